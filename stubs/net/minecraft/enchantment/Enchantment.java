// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.enchantment;

public class Enchantment {
    public final EnchantmentType field_77351_y;

    public Enchantment(EnchantmentType category) { field_77351_y = category; }
}
