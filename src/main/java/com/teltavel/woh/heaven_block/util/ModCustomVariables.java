/*
 * Holds four fixed item pools, ranked by tier from common to extreme rare, as public static arrays
 * for drop code to pick from. Each array is built once, when the class is first loaded, by calling
 * get() on ModItems entries. Block entries are turned into their items with func_199767_j(), so
 * every slot holds an Item. The class must therefore be touched only after those entries can
 * supply values.
 */
package com.teltavel.woh.heaven_block.util;

import com.teltavel.woh.heaven_block.init.ModItems;

import net.minecraft.item.Item;
import net.minecraft.item.Items;

public class ModCustomVariables
{
   /**
    * Four entries: one mod item followed by three vanilla items.
    */
   public static final Item[] commonDrop = new Item[] {
         ModItems.COMBAT_CANE.get(),
         Items.field_151042_j,
         Items.field_221964_gn,
         Items.field_221732_cb
   };
   /**
    * Twenty-two entries. The trailing comma after the last element is legal Java and adds no extra
    * slot.
    */
   public static final Item[] uncommonDrop = new Item[] {
         ModItems.METALIZED_SKELETAL_INGOT.get(),
         ModItems.METALIZED_SKELETAL_HELMET.get(),
         ModItems.METALIZED_SKELETAL_CHESTPLATE.get(),
         ModItems.METALIZED_SKELETAL_LEGGINGS.get(),
         ModItems.METALIZED_SKELETAL_BOOTS.get(),
         ModItems.METALIZED_SKELETAL_SWORD.get(),
         ModItems.METALIZED_SKELETAL_BOW.get(),
         ModItems.METALIZED_SKELETAL_AXE.get(),
         ModItems.METALIZED_SKELETAL_PICKAXE.get(),
         ModItems.METALIZED_SKELETAL_SHOVEL.get(),
         ModItems.METALIZED_SKELETAL_HOE.get(),
         ModItems.METALIZED_SKELETAL_PAXEL.get(),
         ModItems.COMPRESSED_IRON_BLOCK.get().func_199767_j(),
         ModItems.COMPRESSED_EMERALD_BLOCK.get().func_199767_j(),
         ModItems.COMPRESSED_DIAMOND_BLOCK.get().func_199767_j(),
         ModItems.COMPRESSED_NETHERITE_BLOCK.get().func_199767_j(),
         ModItems.WARDEN_SHRINE.get().func_199767_j(),
         ModItems.MALEVOLENT_SHRINE.get().func_199767_j(),
         ModItems.FULL_SET_OF_NETHERITE.get(),
         ModItems.STONE_MASK.get(),
         ModItems.FLAWLESS_AJA.get(),
         Items.field_196183_dw,
   };
   /**
    * Fourteen entries, the last being a block converted to its item.
    */
   public static final Item[] rareDrop = new Item[] {
         ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get(),
         ModItems.WITHERIZED_DIAMOND_INGOT.get(),
         ModItems.WITHERIZED_DIAMOND_HELMET.get(),
         ModItems.WITHERIZED_DIAMOND_CHESTPLATE.get(),
         ModItems.WITHERIZED_DIAMOND_LEGGINGS.get(),
         ModItems.WITHERIZED_DIAMOND_BOOTS.get(),
         ModItems.WITHERIZED_DIAMOND_SWORD.get(),
         ModItems.WITHERIZED_DIAMOND_BOW.get(),
         ModItems.WITHERIZED_DIAMOND_AXE.get(),
         ModItems.WITHERIZED_DIAMOND_PICKAXE.get(),
         ModItems.WITHERIZED_DIAMOND_SHOVEL.get(),
         ModItems.WITHERIZED_DIAMOND_HOE.get(),
         ModItems.WITHERIZED_DIAMOND_PAXEL.get(),
         ModItems.HARDENED_OBSIDIAN.get().func_199767_j(),
   };
   /**
    * Twenty entries, but HEBIUM_INGOT is listed twice, so only nineteen are distinct. A uniform
    * pick by index would return that ingot with 2 chances in 20.
    */
   public static final Item[] extremeRareDrop = new Item[] {
         ModItems.ARTIFICIAL_BEDROCK.get().func_199767_j(),
         ModItems.ARTIFICIAL_BEDROCK_HIGH_QUALITY.get().func_199767_j(),
         ModItems.RAW_HEBIUM_BLOCK.get().func_199767_j(),
         ModItems.HEBIUM_BLOCK.get().func_199767_j(),
         ModItems.ARTIFICIAL_BEDROCK_INGOT.get(),
         ModItems.ARTIFICIAL_BEDROCK_HIGH_QUALITY_INGOT.get(),
         ModItems.SUPREME_STICK.get(),
         ModItems.HEBIUM_INGOT.get(),
         ModItems.HEBIUM_INGOT.get(),
         ModItems.HEBIUM_HELMET.get(),
         ModItems.HEBIUM_CHESTPLATE.get(),
         ModItems.HEBIUM_LEGGINGS.get(),
         ModItems.HEBIUM_BOOTS.get(),
         ModItems.HEBIUM_SWORD.get(),
         ModItems.HEBIUM_AXE.get(),
         ModItems.HEBIUM_PICKAXE.get(),
         ModItems.HEBIUM_SHOVEL.get(),
         ModItems.HEBIUM_HOE.get(),
         ModItems.HEBIUM_PAXEL.get(),
         ModItems.OBA_HEBIUM_RING.get()
   };
   
}
