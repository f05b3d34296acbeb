/*
 * Drives two mod swords through a stubbed world and player from ModTestBase. It checks attack
 * damage, sweeps, attack gating, durability, enchanting, repair, tooltips and held-item ticking.
 * Helpers equip a sword (hold), place and size targets (tough, zombie), and swing while reading
 * back the damage the target took (hit). Most side effects are checked against the world's record
 * of sounds and events. That record accumulates within a test, so checks for the weak-attack sound
 * depend on which swings came before them.
 */
package com.teltavel.woh.heaven_block;

import static com.teltavel.woh.heaven_block.init.ModItems.METALIZED_SKELETAL_SWORD;
import static com.teltavel.woh.heaven_block.init.ModItems.WITHERIZED_DIAMOND_SWORD;
import static org.junit.jupiter.api.Assertions.*;

import com.google.common.collect.Iterables;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.google.common.collect.Multimap;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Blocks;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fml.RegistryObject;
import org.junit.jupiter.api.Test;

class SwordsTest extends ModTestBase {
    /**
     * Record entry of the weak-attack sound; whether it is present shows whether a swing counted
     * as uncharged.
     */
    private static final String WEAK = "sound minecraft:entity.player.attack.weak volume 1.0";
    /**
     * Order matters: enchanted and assertLevels pair levels[i] with RAISED[i], so level arrays
     * hold at most four entries.
     */
    private static final Enchantment[] RAISED = {Enchantments.field_185302_k, Enchantments.field_191530_r,
            Enchantments.field_185304_p, Enchantments.field_185307_s};

    /**
     * Returns the equipped stack itself so tests can read its damage value (func_77952_i) after
     * swings.
     */
    private ItemStack hold(RegistryObject<Item> sword) {
        ItemStack stack = new ItemStack(sword.get());
        player.func_184611_a(Hand.MAIN_HAND, stack);
        return stack;
    }

    /**
     * Sets the max-health attribute before the current health so the current value never exceeds
     * the maximum in between; returns the entity so calls can nest inside hit.
     */
    private static <T extends LivingEntity> T tough(T entity, double x, double health) {
        entity.func_70107_b(x, 0.0, 0.0);
        entity.func_110148_a(Attributes.field_233818_a_).func_111128_a(health);
        entity.func_70606_j((float) health);
        return entity;
    }

    private ZombieEntity zombie(double health) {
        return tough(spawn(EntityType.ZOMBIE, world, 2.0), 2.0, health);
    }

    /** The amount the sword hurts the target with (lastHurt). */
    private float hit(LivingEntity target) {
        // Reset to 0 first so a swing that deals nothing reads 0.0 rather than the previous hit's
        // damage, which the gate tests rely on.
        target.field_110153_bc = 0.0F;
        player.func_71059_n(target);
        return target.field_110153_bc;
    }

    private void sharpAndStrong(ItemStack stack, int sharpness) {
        stack.func_77966_a(Enchantments.field_185302_k, sharpness);
        player.func_195064_c(new EffectInstance(Effects.field_76420_g, 100, 0));
    }

    @Test
    void metalizedAttackDamageFromModifiersSharpnessAndStrength() {
        ItemStack stack = hold(METALIZED_SKELETAL_SWORD);
        // No charge is set before this swing, yet it deals full damage and costs one point of
        // durability; only the weak sound marks it as uncharged.
        assertEquals(20.416F, hit(zombie(100)), 1e-3); // (10 + 2) * 1.618 + 1
        assertTrue(world.record.contains(WEAK));
        assertEquals(1, stack.func_77952_i());
        sharpAndStrong(stack, 3);
        assertEquals(40.788F, hit(zombie(100)), 1e-3); // 16 * 1.618 + 1 + 13.9
        // The expected values show the player target gets neither the 1.618 factor nor the +1 that
        // the zombie gets.
        assertEquals(21.9F, hit(tough(player(world), 2.0, 100)), 1e-3); // 16 + 5.9
    }

    @Test
    void metalizedFullSwingSweepsAndSkeletonsDie() {
        ItemStack stack = hold(METALIZED_SKELETAL_SWORD);
        stack.func_77966_a(Enchantments.field_191530_r, 3);
        ZombieEntity near = spawn(EntityType.ZOMBIE, world, 3.0);
        // The stray has 1000 health, far above the 20.416 dealt, yet the test expects this swing
        // to kill it.
        LivingEntity stray = tough(spawn(EntityType.STRAY, world, 0), 1.5, 1000);
        // A charge of 5 passes the metalized five-tick gate, so this swing counts as full: crit
        // and sweep are recorded and the weak sound is not.
        player.field_184617_aD = 5;
        assertEquals(20.416F, hit(zombie(100)), 1e-3);
        // The ratio comes from the stub EnchantmentHelper with sweeping level 3: 1 - 1/(3+1) =
        // 0.75.
        assertEquals(15.312F, near.field_110153_bc, 1e-3); // 20.416 * sweep ratio 0.75
        assertFalse(stray.func_70089_S());
        assertTrue(world.record.contains("crit zombie"));
        assertTrue(world.record.contains("sound minecraft:entity.player.attack.sweep volume 1.2"));
        assertFalse(world.record.contains(WEAK));
        // This swing is uncharged, so the weak sound now appears, but the 1000-health target is
        // still expected to die.
        LivingEntity skeleton = tough(spawn(EntityType.WITHER_SKELETON, world, 0), 9.0, 1000);
        player.func_71059_n(skeleton);
        assertFalse(skeleton.func_70089_S());
        assertTrue(world.record.contains(WEAK));
    }

    @Test
    void metalizedGateAndDurability() {
        ItemStack stack = hold(METALIZED_SKELETAL_SWORD);
        ZombieEntity zombie = zombie(100);
        hit(zombie);
        // Four ticks after a hit the sword deals 0, and one more tick restores full damage, so its
        // gate spans five ticks. The gated swing costs no durability, leaving the count at 2 after
        // two landed hits.
        tick(world, 4);
        assertEquals(0.0F, hit(zombie));
        tick(world, 1);
        assertEquals(20.416F, hit(zombie), 1e-3);
        assertEquals(2, stack.func_77952_i());
        // Neither the arrow target nor the later hit with field_75098_d set adds wear, since the
        // count stays 2.
        player.func_71059_n(spawn(EntityType.ARROW, world, 2.0));
        player.field_71075_bZ.field_75098_d = true;
        hit(zombie(100));
        assertEquals(2, stack.func_77952_i());
    }

    @Test
    void witherizedAttackDamage() {
        ItemStack stack = hold(WITHERIZED_DIAMOND_SWORD);
        assertEquals(72.552F, hit(zombie(1000)), 1e-3); // (30 + 2) * 2.236 + 1
        assertTrue(world.record.contains(WEAK));
        assertEquals(1, stack.func_77952_i());
        sharpAndStrong(stack, 7);
        assertEquals(128.328F, hit(zombie(1000)), 1e-3); // 38 * 2.236 + 1 + 42.36
        // Unlike the metalized player hit, this one includes the +1.
        assertEquals(53.112F, hit(tough(player(world), 2.0, 1000)), 1e-3); // 38 + 1 + 14.112
        // A 1000-health skeleton is expected to die from one swing.
        LivingEntity skeleton = tough(spawn(EntityType.SKELETON, world, 0), 2.0, 1000);
        player.func_71059_n(skeleton);
        assertFalse(skeleton.func_70089_S());
    }

    @Test
    void witherizedMaximumOutputBonusesAndFullSweep() {
        ItemStack stack = hold(WITHERIZED_DIAMOND_SWORD);
        // The maximumOutput tag on the stack switches the witherized sword to its flagged
        // behaviour for the rest of this test.
        stack.func_196082_o().func_74757_a("maximumOutput", true);
        PlayerEntity near = tough(player(world), 3.0, 100000);
        // The tolerance is widened to 0.02 because near 23528 one float step is 2^-9 ≈ 0.002, so
        // 1e-3 could fail on rounding alone.
        assertEquals(23528.552F, hit(zombie(100000)), 0.02); // 72.552 + 23456
        // No sweeping enchantment is set, so the stub's ratio would be 1 - 1/(0+1) = 0; the full
        // ratio of 1 expected here comes with the flag.
        assertEquals(10273.0F, near.field_110153_bc, 0.02); // (33 + 10240) x sweep ratio 1
        assertTrue(world.record.contains("sound minecraft:entity.player.attack.sweep volume 1.2"));
        assertFalse(world.record.contains(WEAK));
        // A flagged swing costs no durability.
        assertEquals(0, stack.func_77952_i());
    }

    @Test
    void witherizedGateReadsWsaTick() {
        hold(WITHERIZED_DIAMOND_SWORD);
        ZombieEntity zombie = zombie(1000);
        hit(zombie);
        // The witherized gate spans three ticks: two ticks after a hit still give 0, and the third
        // restores 72.552.
        tick(world, 2);
        assertEquals(0.0F, hit(zombie));
        tick(world, 1);
        assertEquals(72.552F, hit(zombie), 1e-3);
    }

    @Test
    void enchantingTableReachMiningAndRepair() {
        Attribute reach = ForgeMod.REACH_DISTANCE.get();
        BlockPos pos = new BlockPos(0, 0, 0);
        // Expected reach modifier for each sword, indexed by i in the same order as the loop's
        // array.
        double[] reaches = {1.6, 2.2};
        int i = 0;
        for (RegistryObject<Item> sword : new RegistryObject[] {METALIZED_SKELETAL_SWORD, WITHERIZED_DIAMOND_SWORD}) {
            Item item = sword.get();
            ItemStack stack = new ItemStack(item);
            assertFalse(item.canApplyAtEnchantingTable(stack, new Enchantment(EnchantmentType.VANISHABLE)));
            assertFalse(item.canApplyAtEnchantingTable(stack, Enchantments.field_190941_k));
            assertTrue(item.canApplyAtEnchantingTable(stack, Enchantments.field_185302_k));
            Multimap<Attribute, AttributeModifier> main = stack.func_111283_C(EquipmentSlotType.MAINHAND);
            assertEquals(reaches[i++], Iterables.getOnlyElement(main.get(reach)).func_111164_d());
            assertEquals(1, main.get(Attributes.field_233823_f_).size());
            // The reach modifier applies only in the main hand.
            assertTrue(stack.func_111283_C(EquipmentSlotType.OFFHAND).get(reach).isEmpty());
            assertTrue(item.func_179218_a(stack, world, Blocks.field_189880_di.func_176223_P(), pos, player));
            assertEquals(1, stack.func_77952_i());
            // The second block has strength 0.0 in the stubs. Neither it nor the call with
            // field_75098_d set adds wear, so the count stays at the 1 from the first block.
            item.func_179218_a(stack, world, Blocks.field_222388_bz.func_176223_P(), pos, player);
            player.field_71075_bZ.field_75098_d = true;
            item.func_179218_a(stack, world, Blocks.field_189880_di.func_176223_P(), pos, player);
            player.field_71075_bZ.field_75098_d = false;
            assertEquals(1, stack.func_77952_i());
        }
        ItemStack flagged = new ItemStack(WITHERIZED_DIAMOND_SWORD.get());
        flagged.func_196082_o().func_74757_a("maximumOutput", true);
        flagged.func_77973_b().func_179218_a(flagged, world, Blocks.field_189880_di.func_176223_P(), pos, player);
        // With maximumOutput set, even the strength-2.0 block costs no durability.
        assertEquals(0, flagged.func_77952_i());
        Item metalized = METALIZED_SKELETAL_SWORD.get();
        ItemStack ingot = new ItemStack(ModItems.METALIZED_SKELETAL_INGOT.get());
        // Every call passes the witherized stack as its first argument, so the accepted material
        // depends on the item the method is called on. The metalized item takes the ingot, the
        // block and field_151042_j; the witherized one refuses the ingot but takes
        // field_196183_dw.
        assertTrue(metalized.func_82789_a(flagged, ingot) && metalized.func_82789_a(flagged, new ItemStack(Blocks.field_189880_di)));
        assertTrue(metalized.func_82789_a(flagged, new ItemStack(Items.field_151042_j)));
        assertFalse(flagged.func_77973_b().func_82789_a(flagged, ingot));
        assertTrue(flagged.func_77973_b().func_82789_a(flagged, new ItemStack(Items.field_196183_dw)));
    }

    private static ItemStack enchanted(Item item, int... levels) {
        ItemStack stack = new ItemStack(item);
        // Passing more levels than RAISED has entries throws ArrayIndexOutOfBoundsException.
        // CursePower is set so assertLevels can check that the tick removed it.
        for (int i = 0; i < levels.length; i++) stack.func_77966_a(RAISED[i], levels[i]);
        stack.func_196082_o().func_74757_a("CursePower", true);
        return stack;
    }

    private static void assertLevels(ItemStack stack, int... levels) {
        for (int i = 0; i < levels.length; i++) assertEquals(levels[i], EnchantmentHelper.func_77506_a(RAISED[i], stack));
        // This is checked for every stack, so the tag must be gone from the off-hand stack too,
        // even though its levels stay the same.
        assertFalse(stack.func_77978_p().func_74764_b("CursePower"));
    }

    private void checkRaise(Item sword, int[] raised, int[] to, int[] kept) {
        ItemStack main = enchanted(sword, raised), off = enchanted(sword, kept);
        player.func_184611_a(Hand.MAIN_HAND, main);
        player.func_184611_a(Hand.OFF_HAND, off);
        // One tick runs the item's per-tick handling on the stacks in both hands.
        tick(world, 1);
        assertLevels(main, to);
        assertLevels(off, kept);
    }

    @Test
    void inventoryTickRaisesEnchantmentsAndStripsCursePower() {
        // Main-hand metalized levels rise from 5, 4, 3, 3 to 7, 5, 5, 5; every witherized level
        // below reaches 7. Off-hand stacks keep their levels.
        checkRaise(METALIZED_SKELETAL_SWORD.get(), new int[] {5, 4, 3, 3}, new int[] {7, 5, 5, 5}, new int[] {4, 5, 2, 5});
        checkRaise(WITHERIZED_DIAMOND_SWORD.get(), new int[] {6, 3, 6, 4}, new int[] {7, 7, 7, 7}, new int[] {7, 2, 7, 2});
    }

    @Test
    void witherizedFlaggedTooltipDurabilityShieldAndTicker() {
        ItemStack stack = new ItemStack(WITHERIZED_DIAMOND_SWORD.get());
        Item sword = stack.func_77973_b();
        List<ITextComponent> lines = new ArrayList<>();
        sword.func_77624_a(stack, world, lines, ITooltipFlag.TooltipFlags.NORMAL);
        // An unflagged stack adds no tooltip lines; the same list is reused later, which works
        // only because it is still empty here.
        assertTrue(lines.isEmpty());
        // Unflagged, all five points of damage apply; once flagged, a further five add nothing and
        // the count stays 5.
        stack.func_222118_a(5, player, p -> { });
        assertEquals(5, stack.func_77952_i());
        assertFalse(sword.canDisableShield(stack, ItemStack.EMPTY, player, player));
        stack.func_196082_o().func_74757_a("maximumOutput", true);
        sword.func_77624_a(stack, world, lines, ITooltipFlag.TooltipFlags.NORMAL);
        assertEquals("Maximum Output", Iterables.getOnlyElement(lines).getString());
        stack.func_222118_a(5, player, p -> { });
        assertEquals(5, stack.func_77952_i());
        assertTrue(sword.canDisableShield(stack, ItemStack.EMPTY, player, player));
        // Held only in the off hand, one tick leaves field_184617_aD at 1; in the main hand, one
        // tick brings it to 1024.
        player.func_184611_a(Hand.OFF_HAND, stack);
        tick(world, 1);
        assertEquals(1, player.field_184617_aD);
        player.func_184611_a(Hand.MAIN_HAND, stack);
        tick(world, 1);
        assertEquals(1024, player.field_184617_aD);
    }
}
