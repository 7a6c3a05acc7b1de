/*
 * Runs the mod end to end through a ServerConsole by feeding it commands, block clicks and ticks,
 * then checks the printed replies, block counts and chunk state. All tests share one dispatcher,
 * built by starting the mod once. Each test gets a fresh console and world.
 */
package com.telneto.globalalchemymod;

import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.*;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.ServerConsole;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.BlockHitResult;

/** The console's world: 9x9 chunks of 768 dirt, the player in chunk (0, 0). */
class GlobalalchemymodTest {
    static CommandDispatcher<CommandSourceStack> dispatcher;
    final ServerConsole console = new ServerConsole(dispatcher);

    @BeforeAll
    static void load() throws Exception { dispatcher = ServerConsole.start(); }

    String run(String... lines) { return console.run(lines); }

    /**
     * Calls the event directly so a test can choose the hand and the level; the console's use line
     * always takes the main hand and its own level.
     */
    InteractionResult use(ServerLevel world, InteractionHand hand, Item item) {
        console.player.setItemInHand(hand, new ItemStack(item));
        return UseBlockCallback.EVENT.invoker().interact(console.player, world, hand, new BlockHitResult(new BlockPos(0, 1, 0)));
    }

    @Test
    void radiusSetsTheSquareOfChunks() {
        // Speed 25 covers all (2*2+1)^2 = 25 chunks of radius 2 in one tick, so 25 * 768 = 19200
        // blocks change.
        run("/alchemy speed 25");
        assertEquals("[GREEN] Alchemy radius set to 2 chunks\n", run("/alchemy radius 2"));
        run("use redstone 0 1 0", "tick");
        assertEquals("19200\n", run("count redstone_block"));
    }

    @Test
    void speedSetsChunksPerTick() {
        run("/alchemy radius 1");
        // Radius 1 gives 3*3 = 9 chunks. At 4 per tick, the first tick converts 4 * 768 = 3072
        // blocks, and two more ticks reach 9 * 768 = 6912.
        assertEquals("""
                [GREEN] Alchemy speed set to 4 chunks per tick
                [LIGHT_PURPLE] Alchemy started: every dirt becomes white_wool
                SUCCESS
                3072
                6912
                """, run("/alchemy speed 4", "use feather 0 1 0", "tick", "count white_wool", "tick 2", "count white_wool"));
    }

    @Test
    void onlyChunksWithTheTargetChangeAndNoneLoads() {
        // Gold replaces the clicked dirt, so only chunk (0, 0) holds the target. Radius 5 reaches
        // chunk (5, 5), which lies beyond the 9x9 world, yet it must stay unloaded.
        console.level.setBlock(new BlockPos(0, 1, 0), Blocks.GOLD_BLOCK.defaultBlockState(), Block.UPDATE_CLIENTS);
        run("/alchemy radius 5", "/alchemy speed 1000", "use emerald_block 0 1 0", "tick");
        assertEquals("1\n0\n", run("count emerald_block", "count gold_block"));
        assertTrue(console.level.getChunk(0, 0).isUnsaved());
        assertFalse(console.level.getChunk(1, 0).isUnsaved());
        assertFalse(console.level.hasChunk(5, 5));
    }

    @Test
    void nonOpsAndOutOfRangeValuesAreRefused() {
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("alchemy radius 5", new CommandSourceStack(false, null)));
        assertEquals("Expected an integer 1..1000, got 0\n", run("/alchemy radius 0"));
    }

    @Test
    void otherClicksPassAndClientsQueueNothing() {
        // Clicks on bedrock and dirt-on-dirt clicks both pass. On a client level the click still
        // answers SUCCESS, but ticking changes nothing there.
        assertEquals("PASS\nPASS\n", run("use diamond 0 -64 0", "use dirt 0 1 0"));
        assertEquals(PASS, use(console.level, OFF_HAND, Items.DIAMOND));
        assertEquals(PASS, use(console.level, MAIN_HAND, new Item()));
        ServerLevel client = new ServerLevel(true);
        client.setBlock(new BlockPos(0, 1, 0), Blocks.DIRT.defaultBlockState(), Block.UPDATE_CLIENTS);
        assertEquals(SUCCESS, use(client, MAIN_HAND, Items.DIAMOND));
        run("tick");
        assertEquals(0, client.count(Blocks.DIAMOND_BLOCK));
    }
}
