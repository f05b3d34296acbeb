// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.block.material;

public final class Material {
    public static final Material field_151576_e = new Material(); // STONE
    public static final Material field_151585_k = new Material(); // PLANT
}
