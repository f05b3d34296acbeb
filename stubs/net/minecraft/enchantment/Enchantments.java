// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.enchantment;

public class Enchantments {
    public static final Enchantment field_185302_k = new Enchantment(EnchantmentType.WEAPON); // SHARPNESS
    public static final Enchantment field_77334_n = new Enchantment(EnchantmentType.WEAPON); // FIRE_ASPECT
    public static final Enchantment field_191530_r = new Enchantment(EnchantmentType.WEAPON); // SWEEPING
    public static final Enchantment field_185304_p = new Enchantment(EnchantmentType.WEAPON); // LOOTING
    public static final Enchantment field_185307_s = new Enchantment(EnchantmentType.BREAKABLE); // UNBREAKING
    public static final Enchantment field_190941_k = new Enchantment(EnchantmentType.WEARABLE); // BINDING_CURSE
}
