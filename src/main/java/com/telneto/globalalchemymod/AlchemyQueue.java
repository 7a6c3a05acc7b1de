/*
 * Spreads block replacement over many server ticks. queueAlchemy adds one task per chunk in square
 * rings around a centre chunk, and an end-of-tick listener polls up to chunksPerTick tasks each
 * tick, rewriting every matching block in that chunk. The queue and the speed are static and
 * shared by all levels and players, so tasks from several clicks run one after another in FIFO
 * order.
 */
package com.telneto.globalalchemymod;

import java.util.LinkedList;
import java.util.Queue;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;

public class AlchemyQueue {
    /**
     * Only queueAlchemy adds to this queue, and tasks leave it only by being polled in the tick
     * listener.
     */
    private static final Queue<AlchemyTask> TASK_QUEUE = new LinkedList<>();
    private static int chunksPerTick = 150; // Скорость по умолчанию

    public static void setChunksPerTick(int value) {
        chunksPerTick = Math.max(1, value);
    }


    record AlchemyTask(ServerLevel level, ChunkPos chunkPos, Block targetBlock, BlockState newBlockState) {}

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            if (TASK_QUEUE.isEmpty()) {
                return;
            }
            // Обрабатываем не более N чанков за тик
            for (int i = 0; !TASK_QUEUE.isEmpty() && i < chunksPerTick; i++) {
                processChunk(TASK_QUEUE.poll());
            }
        });
    }

    /**
     * Ring r holds the chunks whose larger axis distance from the centre is exactly r, so nearer
     * chunks are processed first. Radius 2 queues 1, 8 and 16 chunks, (2r+1)² = 25 in all. The
     * default radius of 50 gives 10201 tasks, about 69 ticks at 150 per tick.
     */
    public static void queueAlchemy(ServerLevel level, int playerChunkX, int playerChunkZ, int radius, Block target, BlockState replacement) {
        // Добавляем чанки кольцами в порядке увеличения расстояния
        for (int r = 0; r <= radius; r++) {
            for (int x = playerChunkX - r; x <= playerChunkX + r; x++) {
                for (int z = playerChunkZ - r; z <= playerChunkZ + r; z++) {
                    if (Math.max(Math.abs(x - playerChunkX), Math.abs(z - playerChunkZ)) == r) {
                        TASK_QUEUE.add(new AlchemyTask(level, new ChunkPos(x, z), target, replacement));
                    }
                }
            }
        }
    }

    private static void processChunk(AlchemyTask task) {
        ServerLevel level = task.level();
        ChunkPos cPos = task.chunkPos();
        int chunkX = cPos.x();
        int chunkZ = cPos.z();

        // A chunk that is not loaded when its turn comes is skipped and not queued again, so that
        // area stays unchanged.
        if (!level.hasChunk(chunkX, chunkZ)) {
            return;
        }

        LevelChunk chunk = level.getChunk(chunkX, chunkZ);
        LevelChunkSection[] sections = chunk.getSections();
        int minY = level.getMinY();
        boolean chunkHasChanged = false;

        for (int sectionIndex = 0; sectionIndex < sections.length; sectionIndex++) {
            LevelChunkSection section = sections[sectionIndex];
            // Пропускаем, если в секции нет нужного блока
            if (section == null || section.hasOnlyAir() || !section.maybeHas(state -> state.is(task.targetBlock()))) {
                continue;
            }

            // Section index counts up from the world's lowest Y; with minY -64, index 4 starts at
            // Y 0.
            int sectionY = minY + sectionIndex * 16;
            for (int x = 0; x < 16; x++) {
                for (int y = 0; y < 16; y++) {
                    for (int z = 0; z < 16; z++) {
                        if (section.getBlockState(x, y, z).is(task.targetBlock())) {
                            // Shifting chunk coordinates left by 4 gives the chunk's first block,
                            // so chunk -2 starts at block -32.
                            BlockPos blockPos = new BlockPos((chunkX << 4) + x, sectionY + y, (chunkZ << 4) + z);
                            // UPDATE_CLIENTS sends the change to clients without neighbour block updates,
                            // so replaced blocks do not trigger physics or redstone reactions.
                            level.setBlock(blockPos, task.newBlockState(), Block.UPDATE_CLIENTS);
                            chunkHasChanged = true;
                        }
                    }
                }
            }
        }
        if (chunkHasChanged) {
            // Flags the chunk so the edits are written out on the next save.
            chunk.markUnsaved();
        }
    }
}
