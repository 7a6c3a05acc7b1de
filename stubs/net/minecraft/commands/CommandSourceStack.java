// Stand-in for Minecraft's CommandSourceStack: an op holds every permission.
package net.minecraft.commands;

import java.util.function.*;

import net.minecraft.network.chat.Component;
import net.minecraft.server.permissions.Permissions;

public record CommandSourceStack(boolean op, Consumer<Component> feedback) {
    public CommandSourceStack permissions() { return this; }

    public boolean hasPermission(Permissions permission) { return op; }

    /**
     * Drops broadcastToAdmins; Minecraft uses it to tell other ops.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) { feedback.accept(message.get()); }
}
