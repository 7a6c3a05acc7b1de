/*
 * Turns a main-hand right-click on a block into a wide swap: the clicked block type becomes the
 * block derived from the held item, in every chunk within currentRadius rings of the player,
 * through AlchemyQueue. The item is looked up in a fixed table first and otherwise mapped to the
 * block that a block item places; items matching neither do nothing. The held stack is not
 * consumed. currentRadius is read at click time, so a later radius change leaves queued work as it
 * was.
 */
package com.telneto.globalalchemymod;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class GlobalAlchemyHandler {

    /**
     * Filled once in the static block below and only read afterwards.
     */
    private static final Map<Item, Block> ITEM_TO_BLOCK = new HashMap<>();
    private static int currentRadius = 50; // Значение по умолчанию

    // Метод для управления радиусом из команды
    public static void setRadius(int radius) {
        currentRadius = Math.max(1, radius);
    }

    static {
        // 1. Мясо -> Блок адского нароста
        ITEM_TO_BLOCK.put(Items.ROTTEN_FLESH, Blocks.NETHER_WART_BLOCK);
        ITEM_TO_BLOCK.put(Items.PORKCHOP, Blocks.NETHER_WART_BLOCK);
        ITEM_TO_BLOCK.put(Items.BEEF, Blocks.NETHER_WART_BLOCK);

        // 2. Слизь -> Блок слизи
        ITEM_TO_BLOCK.put(Items.SLIME_BALL, Blocks.SLIME_BLOCK);

        // 3. Мёд -> Блок мёда
        ITEM_TO_BLOCK.put(Items.HONEY_BOTTLE, Blocks.HONEY_BLOCK);

        // 4. Предметы -> их блоки
        ITEM_TO_BLOCK.put(Items.BONE, Blocks.BONE_BLOCK);
        ITEM_TO_BLOCK.put(Items.DIAMOND, Blocks.DIAMOND_BLOCK);
        ITEM_TO_BLOCK.put(Items.EMERALD, Blocks.EMERALD_BLOCK);
        ITEM_TO_BLOCK.put(Items.GOLD_INGOT, Blocks.GOLD_BLOCK);
        ITEM_TO_BLOCK.put(Items.IRON_INGOT, Blocks.IRON_BLOCK);
        ITEM_TO_BLOCK.put(Items.RAW_IRON, Blocks.RAW_IRON_BLOCK);
        ITEM_TO_BLOCK.put(Items.RAW_GOLD, Blocks.RAW_GOLD_BLOCK);
        ITEM_TO_BLOCK.put(Items.RAW_COPPER, Blocks.RAW_COPPER_BLOCK);
        ITEM_TO_BLOCK.put(Items.COAL, Blocks.COAL_BLOCK);
        ITEM_TO_BLOCK.put(Items.LAPIS_LAZULI, Blocks.LAPIS_BLOCK);
        ITEM_TO_BLOCK.put(Items.REDSTONE, Blocks.REDSTONE_BLOCK);
        ITEM_TO_BLOCK.put(Items.NETHERITE_INGOT, Blocks.NETHERITE_BLOCK);
    // Перо -> Белая шерсть
    ITEM_TO_BLOCK.put(Items.FEATHER, Blocks.WOOL.pick(DyeColor.WHITE));
    }

        public static void register() {
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // Only main-hand use triggers alchemy; off-hand use always passes.
            if (hand != InteractionHand.MAIN_HAND) {
                return InteractionResult.PASS;
            }

            BlockPos clickedPos = hitResult.getBlockPos();
            BlockState targetState = world.getBlockState(clickedPos);
            Block targetBlock = targetState.getBlock();
            
            // Air variants and bedrock are never valid targets, so clicking them passes even with
            // a mapped item.
            if (targetBlock == Blocks.AIR || targetBlock == Blocks.CAVE_AIR || targetBlock == Blocks.VOID_AIR || targetBlock == Blocks.BEDROCK) {
                return InteractionResult.PASS;
            }

            ItemStack heldStack = player.getItemInHand(hand);
            if (heldStack.isEmpty()) {
                return InteractionResult.PASS;
            }

            Block newBlock = getBlockFromItem(heldStack);

            // Holding the item for the clicked block itself, such as stone on stone, does nothing
            // because nothing would change.
            if (newBlock != null && newBlock != targetBlock) {
                // The client reports success without queuing anything, while only the server edits
                // the world.
                if (world.isClientSide()) {
                    return InteractionResult.SUCCESS;
                }
                
                // Only the new block's default state is used, so every state of the target block,
                // such as each orientation, becomes that one state.
                BlockState newBlockState = newBlock.defaultBlockState();
                ServerLevel serverLevel = (ServerLevel) world;

                // Shifting block coordinates right by 4 floors them to chunk coordinates: block X
                // -1 gives chunk -1, and block 31 gives chunk 1.
                int playerChunkX = player.getBlockX() >> 4;
                int playerChunkZ = player.getBlockZ() >> 4;

                AlchemyQueue.queueAlchemy(serverLevel, playerChunkX, playerChunkZ, currentRadius, targetBlock, newBlockState);
                
                ((ServerPlayer) player).sendSystemMessage(Component.translatable(
                    "message.globalalchemymod.alchemy_start", targetBlock.getName(), newBlock.getName()
                ).withStyle(ChatFormatting.LIGHT_PURPLE));

                return InteractionResult.SUCCESS;
            }

            return InteractionResult.PASS;
        });
    }
    
    // Определяет блок по предмету: блок самого предмета или блок из таблицы соответствий
    private static Block getBlockFromItem(ItemStack stack){
        // The table comes first: some of its items, such as redstone dust, place a block too.
        if (!ITEM_TO_BLOCK.containsKey(stack.getItem()) && stack.getItem() instanceof BlockItem blockItem) {
            return blockItem.getBlock();
        }
        // Returns null for items that are neither in the table nor block items, which the caller
        // treats as no transmutation.
        return ITEM_TO_BLOCK.get(stack.getItem());
    }
}
