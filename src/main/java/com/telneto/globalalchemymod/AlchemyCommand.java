/*
 * Adds the operator-only /alchemy command with two subcommands: radius sets how many chunk rings a
 * later transmutation covers, and speed sets how many queued chunks are processed per server tick.
 * Each subcommand reads its integer argument, writes a static setting in the handler or queue
 * class, and replies with a translated green message.
 */
package com.telneto.globalalchemymod;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.permissions.Permissions;

public class AlchemyCommand {
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(
                Commands.literal("alchemy")
                    .requires(source -> source.permissions().hasPermission(Permissions.COMMANDS_GAMEMASTER))
                    .then(Commands.literal("radius")
                        .then(Commands.argument("value", IntegerArgumentType.integer(1, 1000))
                            .executes(context -> {
                                int newValue = IntegerArgumentType.getInteger(context, "value");
                                // Brigadier has already rejected values outside 1 to 1000, so the
                                // clamp in setRadius never changes this value.
                                GlobalAlchemyHandler.setRadius(newValue);
                                // The true flag also lets this feedback be broadcast to other
                                // operators and logged.
                                context.getSource().sendSuccess(
                                    () -> Component.translatable("commands.globalalchemymod.radius.success", newValue)
                                            .withStyle(ChatFormatting.GREEN), true);
                                return 1;
                            })))
                    .then(Commands.literal("speed")
                        .then(Commands.argument("value", IntegerArgumentType.integer(1, 1000))
                            .executes(context -> {
                                int newValue = IntegerArgumentType.getInteger(context, "value");
                                // Takes effect from the next tick for every queued chunk,
                                // including those already waiting.
                                AlchemyQueue.setChunksPerTick(newValue);
                                context.getSource().sendSuccess(
                                    () -> Component.translatable("commands.globalalchemymod.speed.success", newValue)
                                            .withStyle(ChatFormatting.GREEN), true);
                                return 1;
                            })))
            );
        });
    }
}
