// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.enchantment;

import java.util.function.Predicate;
import net.minecraft.item.Item;
import net.minecraft.item.SwordItem;

public enum EnchantmentType {
    VANISHABLE(Item::func_77645_m), WEAPON(item -> item instanceof SwordItem), BREAKABLE(Item::func_77645_m), WEARABLE(item -> false);

    private final Predicate<Item> fits;

    EnchantmentType(Predicate<Item> fits) { this.fits = fits; }

    public boolean func_77557_a(Item item) { return fits.test(item); }
}
