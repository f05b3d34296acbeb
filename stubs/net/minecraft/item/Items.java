// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.item;

import net.minecraft.block.Blocks;

public class Items {
    public static final Item field_190931_a = item(); // AIR
    public static final Item field_151042_j = item(); // IRON_INGOT
    public static final Item field_190929_cY = item(); // TOTEM_OF_UNDYING
    public static final Item field_221690_bg = new BlockItem(Blocks.field_222388_bz, new Item.Properties()); // WITHER_ROSE
    public static final Item field_196183_dw = item();
    public static final Item field_221964_gn = item();
    public static final Item field_221732_cb = item();

    static {
        new BlockItem(Blocks.field_189880_di, new Item.Properties());
    }

    private static Item item() { return new Item(new Item.Properties()); }
}
