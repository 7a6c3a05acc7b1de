// Stand-in for Minecraft's LevelChunkSection.
package net.minecraft.world.level.chunk;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunkSection {
    private final BlockState[] states = new BlockState[4096];

    public LevelChunkSection() { Arrays.fill(states, Blocks.AIR.defaultBlockState()); }

    public BlockState getBlockState(int x, int y, int z) { return states[(y & 15) << 8 | (z & 15) << 4 | x & 15]; }

    public void setBlockState(int x, int y, int z, BlockState state) { states[(y & 15) << 8 | (z & 15) << 4 | x & 15] = state; }

    public boolean hasOnlyAir() { return !maybeHas(state -> !state.isAir()); }

    /**
     * Checks each block exactly; Minecraft checks the palette, which may hold states no block
     * uses.
     */
    public boolean maybeHas(Predicate<BlockState> predicate) { return Arrays.stream(states).anyMatch(predicate); }

    public long count(Predicate<BlockState> predicate) { return Arrays.stream(states).filter(predicate).count(); }
}
