// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

public class Items {
    /**
     * REDSTONE's block is not in Blocks, unlike Minecraft's Blocks.REDSTONE_WIRE.
     */
    public static final Item ROTTEN_FLESH = new Item(), PORKCHOP = new Item(), BEEF = new Item(),
            SLIME_BALL = new Item(), HONEY_BOTTLE = new Item(), BONE = new Item(), DIAMOND = new Item(),
            EMERALD = new Item(), GOLD_INGOT = new Item(), IRON_INGOT = new Item(), RAW_IRON = new Item(),
            RAW_GOLD = new Item(), RAW_COPPER = new Item(), COAL = new Item(), LAPIS_LAZULI = new Item(),
            REDSTONE = new BlockItem(new net.minecraft.world.level.block.Block("redstone_wire")), NETHERITE_INGOT = new Item(), FEATHER = new Item();
}
