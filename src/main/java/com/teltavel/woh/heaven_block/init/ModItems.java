/*
 * Declares every item and block of the mod through two deferred registers. Items with behaviour
 * come from their own classes, and the two bows are stock bows. Each remaining name becomes either
 * a bare item through item() or a block plus a matching block item through block(). Every supplier
 * defers construction, so nothing here is built until Forge fires the registry events. The block
 * item's supplier reads its block back through the RegistryObject.
 */
package com.teltavel.woh.heaven_block.init;

import com.teltavel.woh.heaven_block.HeavenBlock;
import com.teltavel.woh.heaven_block.item.combat.weapon.MetalizedSkeletalSwordItem;
import com.teltavel.woh.heaven_block.item.combat.weapon.WitherizedDiamondSwordItem;
import com.teltavel.woh.heaven_block.item.custom.mask_related.CreativeStoneMaskItem;
import com.teltavel.woh.heaven_block.item.custom.mask_related.CreativeStoneMaskWithRedstoneOfAjaItem;
import com.teltavel.woh.heaven_block.item.custom.mask_related.StoneMaskItem;
import com.teltavel.woh.heaven_block.item.custom.mask_related.StoneMaskWithRedstoneOfAjaItem;
import com.teltavel.woh.heaven_block.item.food.RokakakaItem;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BowItem;
import net.minecraft.item.Item;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Items and blocks of the mod. Each block also gets a block item of the same name, so
 * func_199767_j() gives an item for it.
 */
public class ModItems {
    /**
     * Both registers are keyed by the mod id, so a name like stone_mask is stored as
     * heaven_block:stone_mask.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, HeavenBlock.MOD_ID);
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, HeavenBlock.MOD_ID);

    /**
     * These seven are built by their own classes' no-argument constructors, so their tab and stack
     * size are decided there, not by properties().
     */
    public static final RegistryObject<Item> METALIZED_SKELETAL_SWORD = ITEMS.register("metalized_skeletal_sword", MetalizedSkeletalSwordItem::new);
    public static final RegistryObject<Item> WITHERIZED_DIAMOND_SWORD = ITEMS.register("witherized_diamond_sword", WitherizedDiamondSwordItem::new);
    public static final RegistryObject<Item> STONE_MASK = ITEMS.register("stone_mask", StoneMaskItem::new);
    public static final RegistryObject<Item> STONE_MASK_WITH_REDSTONE_OF_AJA = ITEMS.register("stone_mask_with_redstone_of_aja", StoneMaskWithRedstoneOfAjaItem::new);
    public static final RegistryObject<Item> CREATIVE_STONE_MASK = ITEMS.register("creative_stone_mask", CreativeStoneMaskItem::new);
    public static final RegistryObject<Item> CREATIVE_STONE_MASK_WITH_REDSTONE_OF_AJA = ITEMS.register("creative_stone_mask_with_redstone_of_aja", CreativeStoneMaskWithRedstoneOfAjaItem::new);
    public static final RegistryObject<Item> ROKAKAKA = ITEMS.register("rokakaka", RokakakaItem::new);
    /**
     * Stock bows with a stack limit of 1, added on top of the shared tab properties.
     */
    public static final RegistryObject<Item> METALIZED_SKELETAL_BOW = ITEMS.register("metalized_skeletal_bow", () -> new BowItem(properties().func_200917_a(1)));
    public static final RegistryObject<Item> WITHERIZED_DIAMOND_BOW = ITEMS.register("witherized_diamond_bow", () -> new BowItem(properties().func_200917_a(1)));

    /**
     * Each of these is a bare Item in the mod tab with no behaviour of its own. Anything done with
     * one, such as feeding the golden rokakaka or the ingot to a pet, is handled outside the item
     * class.
     */
    public static final RegistryObject<Item> COMBAT_CANE = item("combat_cane");
    public static final RegistryObject<Item> METALIZED_SKELETAL_INGOT = item("metalized_skeletal_ingot");
    public static final RegistryObject<Item> METALIZED_SKELETAL_HELMET = item("metalized_skeletal_helmet");
    public static final RegistryObject<Item> METALIZED_SKELETAL_CHESTPLATE = item("metalized_skeletal_chestplate");
    public static final RegistryObject<Item> METALIZED_SKELETAL_LEGGINGS = item("metalized_skeletal_leggings");
    public static final RegistryObject<Item> METALIZED_SKELETAL_BOOTS = item("metalized_skeletal_boots");
    public static final RegistryObject<Item> METALIZED_SKELETAL_AXE = item("metalized_skeletal_axe");
    public static final RegistryObject<Item> METALIZED_SKELETAL_PICKAXE = item("metalized_skeletal_pickaxe");
    public static final RegistryObject<Item> METALIZED_SKELETAL_SHOVEL = item("metalized_skeletal_shovel");
    public static final RegistryObject<Item> METALIZED_SKELETAL_HOE = item("metalized_skeletal_hoe");
    public static final RegistryObject<Item> METALIZED_SKELETAL_PAXEL = item("metalized_skeletal_paxel");
    public static final RegistryObject<Item> FULL_SET_OF_NETHERITE = item("full_set_of_netherite");
    public static final RegistryObject<Item> FLAWLESS_AJA = item("flawless_aja");
    public static final RegistryObject<Item> WITHERIZED_DIAMOND_INGOT = item("witherized_diamond_ingot");
    public static final RegistryObject<Item> WITHERIZED_DIAMOND_HELMET = item("witherized_diamond_helmet");
    public static final RegistryObject<Item> WITHERIZED_DIAMOND_CHESTPLATE = item("witherized_diamond_chestplate");
    public static final RegistryObject<Item> WITHERIZED_DIAMOND_LEGGINGS = item("witherized_diamond_leggings");
    public static final RegistryObject<Item> WITHERIZED_DIAMOND_BOOTS = item("witherized_diamond_boots");
    public static final RegistryObject<Item> WITHERIZED_DIAMOND_AXE = item("witherized_diamond_axe");
    public static final RegistryObject<Item> WITHERIZED_DIAMOND_PICKAXE = item("witherized_diamond_pickaxe");
    public static final RegistryObject<Item> WITHERIZED_DIAMOND_SHOVEL = item("witherized_diamond_shovel");
    public static final RegistryObject<Item> WITHERIZED_DIAMOND_HOE = item("witherized_diamond_hoe");
    public static final RegistryObject<Item> WITHERIZED_DIAMOND_PAXEL = item("witherized_diamond_paxel");
    public static final RegistryObject<Item> ARTIFICIAL_BEDROCK_INGOT = item("artificial_bedrock_ingot");
    public static final RegistryObject<Item> ARTIFICIAL_BEDROCK_HIGH_QUALITY_INGOT = item("artificial_bedrock_high_quality_ingot");
    public static final RegistryObject<Item> SUPREME_STICK = item("supreme_stick");
    public static final RegistryObject<Item> HEBIUM_INGOT = item("hebium_ingot");
    public static final RegistryObject<Item> HEBIUM_HELMET = item("hebium_helmet");
    public static final RegistryObject<Item> HEBIUM_CHESTPLATE = item("hebium_chestplate");
    public static final RegistryObject<Item> HEBIUM_LEGGINGS = item("hebium_leggings");
    public static final RegistryObject<Item> HEBIUM_BOOTS = item("hebium_boots");
    public static final RegistryObject<Item> HEBIUM_SWORD = item("hebium_sword");
    public static final RegistryObject<Item> HEBIUM_AXE = item("hebium_axe");
    public static final RegistryObject<Item> HEBIUM_PICKAXE = item("hebium_pickaxe");
    public static final RegistryObject<Item> HEBIUM_SHOVEL = item("hebium_shovel");
    public static final RegistryObject<Item> HEBIUM_HOE = item("hebium_hoe");
    public static final RegistryObject<Item> HEBIUM_PAXEL = item("hebium_paxel");
    public static final RegistryObject<Item> OBA_HEBIUM_RING = item("oba_hebium_ring");
    public static final RegistryObject<Item> BLOOD_DROPLET = item("blood_droplet");
    public static final RegistryObject<Item> ROKAKAKA_ENCHANTED_GOLDEN = item("rokakaka_enchanted_golden");
    public static final RegistryObject<Item> RING_POWER_SOURCE = item("ring_power_source");

    /**
     * Each block() call registers two entries under one name, the block and its block item; for
     * example, hebium_block ends up in both BLOCKS and ITEMS.
     */
    public static final RegistryObject<Block> COMPRESSED_IRON_BLOCK = block("compressed_iron_block");
    public static final RegistryObject<Block> COMPRESSED_EMERALD_BLOCK = block("compressed_emerald_block");
    public static final RegistryObject<Block> COMPRESSED_DIAMOND_BLOCK = block("compressed_diamond_block");
    public static final RegistryObject<Block> COMPRESSED_NETHERITE_BLOCK = block("compressed_netherite_block");
    public static final RegistryObject<Block> WARDEN_SHRINE = block("warden_shrine");
    public static final RegistryObject<Block> MALEVOLENT_SHRINE = block("malevolent_shrine");
    public static final RegistryObject<Block> HARDENED_OBSIDIAN = block("hardened_obsidian");
    public static final RegistryObject<Block> ARTIFICIAL_BEDROCK = block("artificial_bedrock");
    public static final RegistryObject<Block> ARTIFICIAL_BEDROCK_HIGH_QUALITY = block("artificial_bedrock_high_quality");
    public static final RegistryObject<Block> RAW_HEBIUM_BLOCK = block("raw_hebium_block");
    public static final RegistryObject<Block> HEBIUM_BLOCK = block("hebium_block");

    /**
     * Returns fresh Properties on each call, so a builder call such as the bows' stack limit
     * changes only that item's copy.
     */
    private static Item.Properties properties() {
        return new Item.Properties().func_200916_a(ModTabs.HEAVENLY_REALM);
    }

    private static RegistryObject<Item> item(String name) {
        // The lambda defers construction, so the Item itself is only made when Forge fills the
        // item registry.
        return ITEMS.register(name, () -> new Item(properties()));
    }

    private static RegistryObject<Block> block(String name) {
        // Every block shares one material and a strength of 5.0, which sets hardness and blast
        // resistance alike.
        RegistryObject<Block> block = BLOCKS.register(name, () -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200943_b(5.0F)));
        // block.get() sits inside the supplier so it runs during item registration, after Forge
        // has filled the block registry. Calling it while this class initialises would find no
        // block yet.
        ITEMS.register(name, () -> new BlockItem(block.get(), properties()));
        return block;
    }
}
