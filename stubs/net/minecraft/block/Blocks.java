// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class Blocks {
    public static final Block field_189880_di = new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200943_b(2.0F)); // BONE_BLOCK
    public static final Block field_222388_bz = new Block(AbstractBlock.Properties.func_200945_a(Material.field_151585_k).func_200943_b(0.0F)); // WITHER_ROSE
}
