/*
 * Defines the mod's creative tab, whose icon is a witherized diamond sword built on request.
 */
package com.teltavel.woh.heaven_block.init;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;

public class ModTabs {
    public static final ItemGroup HEAVENLY_REALM = new ItemGroup("heavenly_realm") {
        @Override
        @MethodsReturnNonnullByDefault
        public ItemStack func_78016_d() {
            // The sword is read lazily here, because the tab object exists before the item
            // registry is filled.
            return new ItemStack(ModItems.WITHERIZED_DIAMOND_SWORD.get());
        }
    };
}
