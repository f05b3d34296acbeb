// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class PlayerInventory {
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.EMPTY);

    public ItemStack func_70440_f(int slot) { return field_70460_b.get(slot); }
}
