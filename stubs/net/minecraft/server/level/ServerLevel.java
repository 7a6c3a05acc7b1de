// Stand-in for Minecraft's ServerLevel and Level: loaded chunks of 16-high sections from the minimum Y.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.*;

public class ServerLevel {
    private final Map<ChunkPos, LevelChunk> chunks = new HashMap<>();
    private final boolean clientSide;

    public ServerLevel(boolean clientSide) { this.clientSide = clientSide; }

    public boolean isClientSide() { return clientSide; }

    public int getMinY() { return -64; }

    public boolean hasChunk(int x, int z) { return chunks.containsKey(new ChunkPos(x, z)); }

    /** Loads the chunk, as an empty one, when it is not loaded yet. */
    public LevelChunk getChunk(int x, int z) { return chunks.computeIfAbsent(new ChunkPos(x, z), pos -> new LevelChunk()); }

    public BlockState getBlockState(BlockPos pos) {
        return section(pos).getBlockState(pos.x(), pos.y(), pos.z());
    }

    /**
     * Ignores flags, always returns true and leaves the chunk unmarked. Minecraft returns false
     * when nothing changes and marks the chunk unsaved.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        section(pos).setBlockState(pos.x(), pos.y(), pos.z(), state);
        return true;
    }

    public long count(Block block) {
        return chunks.values().stream().flatMap(chunk -> Arrays.stream(chunk.getSections())).mapToLong(s -> s.count(state -> state.is(block))).sum();
    }

    private LevelChunkSection section(BlockPos pos) { return getChunk(pos.x() >> 4, pos.z() >> 4).getSections()[pos.y() + 64 >> 4]; }
}
