// Stand-in for Brigadier's IntegerArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record IntegerArgumentType(int min, int max) implements ArgumentType<Integer> {
    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }

    public static int getInteger(CommandContext<?> context, String name) { return (Integer) context.arguments().get(name); }

    @Override
    public Integer parse(String word) throws CommandSyntaxException {
        Integer value = word.matches("-?\\d{1,9}") ? Integer.valueOf(word) : null;
        // Brigadier reports too-low and too-high values with separate messages.
        if (value == null || value < min || value > max) {
            throw new CommandSyntaxException("Expected an integer " + min + ".." + max + ", got " + word);
        }
        return value;
    }
}
