// Stand-in for Minecraft's Block: its name shows as its id.
package net.minecraft.world.level.block;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;

public record Block(String id) {
    public static final int UPDATE_CLIENTS = 2;

    public BlockState defaultBlockState() { return new BlockState(this); }

    public Component getName() { return Component.translatable(id); }
}
