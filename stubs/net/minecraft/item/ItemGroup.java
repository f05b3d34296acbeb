// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.item;

import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class ItemGroup {
    private final String label;

    public ItemGroup(String label) { this.label = label; }

    public abstract ItemStack func_78016_d();

    public ITextComponent func_78013_b() { return new TranslationTextComponent("itemGroup." + label); }

    public void func_78018_a(NonNullList<ItemStack> items) {
        for (Item item : ForgeRegistries.ITEMS.getValues()) item.func_150895_a(this, items);
    }
}
