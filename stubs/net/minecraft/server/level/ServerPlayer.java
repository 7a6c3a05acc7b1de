// Stand-in for Minecraft's ServerPlayer and Player.
package net.minecraft.server.level;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public record ServerPlayer(BlockPos position, ItemStack[] hands, Consumer<Component> chat) {
    public int getBlockX() { return position.x(); }

    public int getBlockZ() { return position.z(); }

    public ItemStack getItemInHand(InteractionHand hand) { return hands[hand.ordinal()]; }

    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }

    public void sendSystemMessage(Component message) { chat.accept(message); }
}
