// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.item.DyeColor;

public class Blocks {
    public static final Block AIR = new Block("air"), CAVE_AIR = new Block("cave_air"), VOID_AIR = new Block("void_air"),
            BEDROCK = new Block("bedrock"), STONE = new Block("stone"), DIRT = new Block("dirt"),
            NETHER_WART_BLOCK = new Block("nether_wart_block"), SLIME_BLOCK = new Block("slime_block"),
            HONEY_BLOCK = new Block("honey_block"), BONE_BLOCK = new Block("bone_block"),
            DIAMOND_BLOCK = new Block("diamond_block"), EMERALD_BLOCK = new Block("emerald_block"),
            GOLD_BLOCK = new Block("gold_block"), IRON_BLOCK = new Block("iron_block"),
            RAW_IRON_BLOCK = new Block("raw_iron_block"), RAW_GOLD_BLOCK = new Block("raw_gold_block"),
            RAW_COPPER_BLOCK = new Block("raw_copper_block"), COAL_BLOCK = new Block("coal_block"),
            LAPIS_BLOCK = new Block("lapis_block"), REDSTONE_BLOCK = new Block("redstone_block"),
            NETHERITE_BLOCK = new Block("netherite_block"), WHITE_WOOL = new Block("white_wool");

    public static final ColorSet WOOL = Map.of(DyeColor.WHITE, WHITE_WOOL)::get;

    public interface ColorSet {
        Block pick(DyeColor color);
    }
}
