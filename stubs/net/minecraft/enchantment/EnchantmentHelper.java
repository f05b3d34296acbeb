// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;

public class EnchantmentHelper {
    public static int func_77506_a(Enchantment enchantment, ItemStack stack) { return stack.enchantments.getOrDefault(enchantment, 0); }
    public static Map<Enchantment, Integer> func_82781_a(ItemStack stack) { return new LinkedHashMap<>(stack.enchantments); }
    public static void func_82782_a(Map<Enchantment, Integer> map, ItemStack stack) { stack.enchantments = new LinkedHashMap<>(map); }

    public static float func_191527_a(LivingEntity entity) {
        return 1.0F - 1.0F / (func_77506_a(Enchantments.field_191530_r, entity.func_184614_ca()) + 1);
    }
}
