// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class AbstractBlock extends ForgeRegistryEntry<Block> {
    final float strength;

    public AbstractBlock(Properties properties) { strength = properties.strength; }

    public static class Properties {
        private float strength;

        public static Properties func_200945_a(Material material) { return new Properties(); }

        public Properties func_200943_b(float strength) {
            this.strength = strength;
            return this;
        }
    }
}
