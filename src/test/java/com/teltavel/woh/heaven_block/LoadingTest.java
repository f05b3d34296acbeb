/*
 * Checks what the mod registers once ModTestBase has loaded it: registry sizes, block items, one
 * sound name, the bow types, base boss values, the HEAVENLY_REALM tab's contents and order, the
 * four drop pools in ModCustomVariables, and item model properties for two bows and
 * OBA_HEBIUM_RING. Every test reads registries filled by that single load, so the counts depend on
 * every entry the mod's init classes declare. The of helper turns a mix of RegistryObjects, blocks
 * and vanilla items into an Item array, and prop and draw read model properties off stacks in the
 * fresh test world.
 */
package com.teltavel.woh.heaven_block;

import static com.teltavel.woh.heaven_block.init.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import com.teltavel.woh.heaven_block.init.ModEntities;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModSounds;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.ModCustomVariables;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.block.Block;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BowItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemModelsProperties;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadingTest extends ModTestBase {
    @Test
    void loadingRegistersEveryEntry() throws Exception {
        // Items and blocks are counted apart so the later size check can require the item registry
        // to hold exactly one entry per counted item plus one per counted block's item.
        int items = 0, blocks = 0;
        for (Class<?> c : new Class<?>[] {ModItems.class, ModEntities.class, ModSounds.class}) {
            for (Field f : c.getFields()) {
                // Only public fields typed exactly as RegistryObject are read; f.get(null) needs
                // them to be static, and get() returns the registered object.
                if (f.getType() != RegistryObject.class) continue;
                Object value = ((RegistryObject<?>) f.get(null)).get();
                if (value instanceof Item) items++;
                if (value instanceof Block) {
                    blocks++;
                    // Every block must have a BlockItem, and that same object must be what the
                    // item registry holds under the block's name; the field name labels a failure.
                    Item blockItem = ((Block) value).func_199767_j();
                    assertTrue(blockItem instanceof BlockItem, f.getName());
                    assertSame(blockItem, ForgeRegistries.ITEMS.getValue(((Block) value).getRegistryName()));
                }
            }
        }
        assertEquals(11, blocks);
        // With 11 blocks the item registry must be the counted items plus 11, so an item
        // registered outside the scanned classes, or a block item that was not counted, breaks the
        // equality.
        assertEquals(items + blocks, ForgeRegistries.ITEMS.getValues().size());
        assertEquals(6, ForgeRegistries.SOUND_EVENTS.getValues().size());
        assertEquals(new ResourceLocation("heaven_block:boss_sign_sfx"), ModSounds.BOSS_SIGN_SFX.get().func_187503_a());
        assertTrue(METALIZED_SKELETAL_BOW.get() instanceof BowItem);
        assertTrue(WITHERIZED_DIAMOND_BOW.get() instanceof BowItem);
        // The boss is only constructed, without the finalizeSpawn step that ModTestBase.boss runs,
        // so these are the values construction alone gives.
        BattleBossEntity boss = ModEntities.BATTLE_BOSS.get().func_200721_a(world);
        assertEquals(1900.0F, boss.func_110138_aP());
        assertEquals(90.0, boss.func_110148_a(Attributes.field_233823_f_).func_111125_b());
    }

    @Test
    void creativeTabListsTheItemsMadeWithIt() {
        // The tab must list every registered item except the two creative masks, with one item
        // listed twice.
        NonNullList<ItemStack> list = NonNullList.func_191196_a();
        ModTabs.HEAVENLY_REALM.func_78018_a(list);
        List<Item> listed = list.stream().map(ItemStack::func_77973_b).collect(Collectors.toList());
        Set<Item> expected = new HashSet<>(ForgeRegistries.ITEMS.getValues());
        expected.remove(CREATIVE_STONE_MASK.get());
        expected.remove(CREATIVE_STONE_MASK_WITH_REDSTONE_OF_AJA.get());
        assertEquals(expected, new HashSet<>(listed));
        // There is one stack more than there are distinct items: the sword appears first with no
        // tag and directly after with maximumOutput set, which is the order the index checks rely
        // on.
        assertEquals(expected.size() + 1, list.size());
        int i = listed.indexOf(WITHERIZED_DIAMOND_SWORD.get());
        assertNull(list.get(i).func_77978_p());
        assertSame(WITHERIZED_DIAMOND_SWORD.get(), listed.get(i + 1));
        assertTrue(list.get(i + 1).func_196082_o().func_74767_n("maximumOutput"));
        assertEquals("Heavenly Realm", ModTabs.HEAVENLY_REALM.func_78013_b().getString());
    }

    /**
     * A RegistryObject is unwrapped, a Block is replaced by its item, and anything else must
     * already be an Item or the cast fails; the assertNotSame stops a block whose item lookup gave
     * Items.field_190931_a from entering the expected array.
     */
    private static Item[] of(Object... entries) {
        Item[] items = new Item[entries.length];
        for (int i = 0; i < entries.length; i++) {
            Object e = entries[i] instanceof RegistryObject ? ((RegistryObject<?>) entries[i]).get() : entries[i];
            items[i] = e instanceof Block ? ((Block) e).func_199767_j() : (Item) e;
            assertNotSame(Items.field_190931_a, items[i]);
        }
        return items;
    }

    @Test
    void dropPoolsHoldTheNamedItems() {
        // assertArrayEquals compares length and order, so each pool must list exactly these
        // entries in exactly this order.
        assertArrayEquals(of(COMBAT_CANE, Items.field_151042_j, Items.field_221964_gn, Items.field_221732_cb), ModCustomVariables.commonDrop);
        assertArrayEquals(of(METALIZED_SKELETAL_INGOT, METALIZED_SKELETAL_HELMET, METALIZED_SKELETAL_CHESTPLATE,
                METALIZED_SKELETAL_LEGGINGS, METALIZED_SKELETAL_BOOTS, METALIZED_SKELETAL_SWORD, METALIZED_SKELETAL_BOW,
                METALIZED_SKELETAL_AXE, METALIZED_SKELETAL_PICKAXE, METALIZED_SKELETAL_SHOVEL, METALIZED_SKELETAL_HOE,
                METALIZED_SKELETAL_PAXEL, COMPRESSED_IRON_BLOCK, COMPRESSED_EMERALD_BLOCK, COMPRESSED_DIAMOND_BLOCK,
                COMPRESSED_NETHERITE_BLOCK, WARDEN_SHRINE, MALEVOLENT_SHRINE, FULL_SET_OF_NETHERITE, STONE_MASK, FLAWLESS_AJA,
                Items.field_196183_dw), ModCustomVariables.uncommonDrop);
        assertArrayEquals(of(STONE_MASK_WITH_REDSTONE_OF_AJA, WITHERIZED_DIAMOND_INGOT, WITHERIZED_DIAMOND_HELMET,
                WITHERIZED_DIAMOND_CHESTPLATE, WITHERIZED_DIAMOND_LEGGINGS, WITHERIZED_DIAMOND_BOOTS, WITHERIZED_DIAMOND_SWORD,
                WITHERIZED_DIAMOND_BOW, WITHERIZED_DIAMOND_AXE, WITHERIZED_DIAMOND_PICKAXE, WITHERIZED_DIAMOND_SHOVEL,
                WITHERIZED_DIAMOND_HOE, WITHERIZED_DIAMOND_PAXEL, HARDENED_OBSIDIAN), ModCustomVariables.rareDrop);
        // HEBIUM_INGOT is listed twice, so the pool must hold it twice as well; duplicates are
        // part of the expected contents.
        assertArrayEquals(of(ARTIFICIAL_BEDROCK, ARTIFICIAL_BEDROCK_HIGH_QUALITY, RAW_HEBIUM_BLOCK, HEBIUM_BLOCK,
                ARTIFICIAL_BEDROCK_INGOT, ARTIFICIAL_BEDROCK_HIGH_QUALITY_INGOT, SUPREME_STICK, HEBIUM_INGOT, HEBIUM_INGOT,
                HEBIUM_HELMET, HEBIUM_CHESTPLATE, HEBIUM_LEGGINGS, HEBIUM_BOOTS, HEBIUM_SWORD, HEBIUM_AXE, HEBIUM_PICKAXE,
                HEBIUM_SHOVEL, HEBIUM_HOE, HEBIUM_PAXEL, OBA_HEBIUM_RING), ModCustomVariables.extremeRareDrop);
    }

    /**
     * Looks up the model property registered for the item under the given name and evaluates it
     * for the stack; the middle argument is null in every call here.
     */
    private static float prop(Item item, String name, ItemStack stack, LivingEntity holder) {
        return ItemModelsProperties.func_239417_a_(item, new ResourceLocation(name)).call(stack, null, holder);
    }

    /**
     * Puts a new bow stack in the player's main hand, starts using it, then advances the world so
     * the pull property has a use duration to read.
     */
    private ItemStack draw(Item bow, int ticks) {
        ItemStack stack = new ItemStack(bow);
        player.func_184611_a(Hand.MAIN_HAND, stack);
        stack.func_77957_a(world, player, Hand.MAIN_HAND);
        tick(world, ticks);
        return stack;
    }

    @Test
    void bowAndRingModelProperties() {
        Item skeletal = METALIZED_SKELETAL_BOW.get(), withered = WITHERIZED_DIAMOND_BOW.get(), ring = OBA_HEBIUM_RING.get();
        ItemStack idle = new ItemStack(skeletal);
        assertEquals(0.0F, prop(skeletal, "pull", idle, null));
        ItemStack drawn = draw(skeletal, 5);
        assertEquals(0.5F, prop(skeletal, "pull", drawn, player), 1e-6); // (5 ticks + 5) / 20
        assertEquals(1.0F, prop(skeletal, "pulling", drawn, player));
        // The idle stack is not the one being used, so it reads 0 even with a holder who is
        // drawing another bow.
        assertEquals(0.0F, prop(skeletal, "pull", idle, player));
        assertEquals(0.0F, prop(skeletal, "pulling", idle, player));
        drawn = draw(withered, 4);
        assertEquals(0.8F, prop(withered, "pull", drawn, player), 1e-6); // (4 ticks + 12) / 20
        assertEquals(1.0F, prop(withered, "pulling", drawn, player));
        // A withered bow stack with maximumOutput in its tag reads full pull with no holder at
        // all, and reads 0 without the tag.
        ItemStack flagged = new ItemStack(withered);
        assertEquals(0.0F, prop(withered, "pull", flagged, null));
        flagged.func_196082_o().func_74757_a("maximumOutput", true);
        assertEquals(1.0F, prop(withered, "pull", flagged, null));
        // The ring property follows the ring_activated boolean in the stack's tag: 0 while it is
        // absent, 1 once it is true.
        ItemStack ringStack = new ItemStack(ring);
        assertEquals(0.0F, prop(ring, "ring_activated", ringStack, null));
        ringStack.func_196082_o().func_74757_a("ring_activated", true);
        assertEquals(1.0F, prop(ring, "ring_activated", ringStack, null));
    }
}
