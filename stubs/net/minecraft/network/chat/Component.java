// Stand-in for Minecraft's Component and MutableComponent.
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.ChatFormatting;

public record Component(String key, Object[] args, ChatFormatting style) {
    /** Filled by the host from the language files. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    public static Component translatable(String key, Object... args) { return new Component(key, args, null); }

    /**
     * Makes a new component; Minecraft's withStyle alters and returns the same one.
     */
    public Component withStyle(ChatFormatting style) { return new Component(key, args, style); }

    public String getString() {
        Object[] values = Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray();
        return String.format(LANGUAGE.getOrDefault(key, key), values);
    }
}
