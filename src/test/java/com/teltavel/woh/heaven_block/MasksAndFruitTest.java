/*
 * Tests what the stone masks and the ROKAKAKA fruit do to a player: the flags they set in
 * persistent data, the health, food and blood droplets they cost, and the attributes and effects
 * they reset. fresh builds players with a given max health, health and flags; use puts an item in
 * a hand and uses it at once; droplets puts three BLOOD_DROPLET in the off hand as the stone
 * mask's fuel. raise and the STATS array let tests see a mask or the fruit bring five attributes
 * back to base values. Two tests end by checking that the generic damage source still refuses an
 * invulnerable player after the mask hits.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.jupiter.api.Assertions.*;

import com.teltavel.woh.heaven_block.init.ModItems;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.*;
import net.minecraft.potion.*;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import org.junit.jupiter.api.Test;

import static net.minecraft.entity.ai.attributes.Attributes.*;

class MasksAndFruitTest extends ModTestBase {
    /**
     * The five attributes stats reads, in this order; the first is the one fresh sets as max
     * health, which is why raise gives it 100 and the others 7.
     */
    private static final Attribute[] STATS = {field_233818_a_, field_233823_f_, field_233826_i_, field_233827_j_, field_233820_c_};

    private PlayerEntity fresh(double maxHealth, float health, String... flags) {
        PlayerEntity p = player(world);
        p.func_110148_a(field_233818_a_).func_111128_a(maxHealth);
        p.func_70606_j(health);
        // Flags are written as booleans into persistent data, where flag reads them back.
        for (String f : flags) p.getPersistentData().func_74757_a(f, true);
        return p;
    }

    private ItemStack use(PlayerEntity p, Item item, Hand hand) {
        ItemStack s = new ItemStack(item);
        p.func_184611_a(hand, s);
        s.func_77957_a(world, p, hand);
        return s;
    }

    /**
     * Three droplets in the off hand; tests read the stack's count to see whether the mask used
     * one.
     */
    private ItemStack droplets(PlayerEntity p) {
        ItemStack d = new ItemStack(ModItems.BLOOD_DROPLET.get(), 3);
        p.func_184611_a(Hand.OFF_HAND, d);
        return d;
    }

    private static boolean flag(PlayerEntity p, String f) { return p.getPersistentData().func_74767_n(f); }
    private static double[] stats(PlayerEntity p) {
        double[] v = new double[STATS.length];
        for (int i = 0; i < v.length; i++) v[i] = p.func_110148_a(STATS[i]).func_111125_b();
        return v;
    }

    /**
     * Pushes every tracked attribute up and adds an effect, so that a later reset to base values
     * and cleared effects can be seen.
     */
    private static void raise(PlayerEntity p) {
        for (Attribute a : STATS) p.func_110148_a(a).func_111128_a(a == field_233818_a_ ? 100 : 7);
        p.func_195064_c(new EffectInstance(Effects.field_76424_c, 100, 1));
    }

    /** The masks' hits must leave the game's shared generic source as it was: refused by the invulnerable. */
    private void genericStillSparesTheInvulnerable() {
        PlayerEntity p = fresh(20, 20);
        p.func_184224_h(true);
        assertFalse(p.func_70097_a(DamageSource.field_76377_j, 5));
    }

    @Test
    void stoneMaskTurnsFullHealthPlayerIntoVampire() {
        // Droplets, raised stats and full health are all in place before the mask is used, so
        // conversion sees fuel at full health.
        ItemStack d = droplets(player);
        raise(player);
        player.func_70606_j(20);
        use(player, ModItems.STONE_MASK.get(), Hand.MAIN_HAND);
        assertTrue(flag(player, "isVampire"));
        assertEquals(11, player.func_110143_aJ()); // 9
        assertEquals(0, player.func_71024_bL().func_75116_a());
        assertEquals(0, player.func_71024_bL().func_75115_e());
        // One of the three droplets is used up by the conversion.
        assertEquals(2, d.func_190916_E());
        assertTrue(player.func_70651_bq().isEmpty());
        // Conversion keeps the raised 100 on the first attribute but drops the second to 1 and the
        // last three to 0.
        assertArrayEquals(new double[] {100, 1, 0, 0, 0}, stats(player));
        genericStillSparesTheInvulnerable();
    }

    @Test
    void stoneMaskDamageByState() {
        // At 19 of 40 health the player is not full, so the mask hits without converting.
        PlayerEntity plain = fresh(40, 19);
        droplets(plain);
        plain.func_110149_m(10);
        use(plain, ModItems.STONE_MASK.get(), Hand.MAIN_HAND);
        assertEquals(10, plain.func_110143_aJ()); // 19, 10 of it absorbed
        assertFalse(flag(plain, "isVampire"));

        // An existing vampire loses 9 health, 15 to 6, and its food falls to 0.
        PlayerEntity vampire = fresh(20, 15, "isVampire");
        droplets(vampire);
        use(vampire, ModItems.STONE_MASK.get(), Hand.MAIN_HAND);
        assertEquals(6, vampire.func_110143_aJ());
        assertEquals(0, vampire.func_71024_bL().func_75116_a());

        // An ultimate life form loses only 1 health and keeps its food at 20.
        PlayerEntity ulf = fresh(20, 20, "isVampire", "isUltimateLifeForm");
        droplets(ulf);
        use(ulf, ModItems.STONE_MASK.get(), Hand.MAIN_HAND);
        assertEquals(19, ulf.func_110143_aJ());
        assertEquals(20, ulf.func_71024_bL().func_75116_a());

        // In creative mode the mask still converts but the droplet stack stays at 3.
        PlayerEntity creative = fresh(20, 20);
        creative.field_71075_bZ.field_75098_d = true;
        ItemStack d = droplets(creative);
        use(creative, ModItems.STONE_MASK.get(), Hand.MAIN_HAND);
        assertEquals(3, d.func_190916_E());
        assertTrue(flag(creative, "isVampire"));

        // With no droplets the mask does nothing: no flag, no damage, no food lost.
        PlayerEntity dry = fresh(20, 20);
        use(dry, ModItems.STONE_MASK.get(), Hand.MAIN_HAND);
        assertFalse(flag(dry, "isVampire"));
        assertEquals(20, dry.func_110143_aJ());
        assertEquals(20, dry.func_71024_bL().func_75116_a());
    }

    @Test
    void ajaMaskMakesSunlitVampireUltimate() {
        // A sunlit vampire at 40 health with a raised attribute and an effect becomes ultimate,
        // losing health, the effect, and the raised attribute back to 1.
        PlayerEntity p = fresh(40, 40, "isVampire");
        p.func_195064_c(new EffectInstance(Effects.field_76424_c, 100, 1));
        p.func_110148_a(field_233823_f_).func_111128_a(7);
        use(p, ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get(), Hand.MAIN_HAND);
        assertTrue(flag(p, "isUltimateLifeForm"));
        assertEquals(21, p.func_110143_aJ()); // 19
        assertTrue(p.func_70651_bq().isEmpty());
        assertEquals(1, stats(p)[1]);

        // When the player is already ultimate, the mask costs only 2 health, 40 to 38.
        PlayerEntity again = fresh(40, 40, "isVampire", "isUltimateLifeForm");
        use(again, ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get(), Hand.MAIN_HAND);
        assertEquals(38, again.func_110143_aJ());
    }

    @Test
    void failedAjaMaskUseCosts40() {
        // A player who is not a vampire gains no flag and still pays the cost.
        PlayerEntity plain = fresh(60, 60);
        use(plain, ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get(), Hand.MAIN_HAND);
        assertEquals(20, plain.func_110143_aJ()); // 40
        assertFalse(flag(plain, "isUltimateLifeForm"));
        genericStillSparesTheInvulnerable();

        // A vampire wearing HEBIUM_HELMET in armor slot 3 fails the same way, 60 to 20.
        PlayerEntity helmet = fresh(60, 60, "isVampire");
        helmet.field_71071_by.field_70460_b.set(3, new ItemStack(ModItems.HEBIUM_HELMET.get()));
        use(helmet, ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get(), Hand.MAIN_HAND);
        assertEquals(20, helmet.func_110143_aJ());

        PlayerEntity weak = fresh(40, 22, "isVampire");
        use(weak, ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get(), Hand.MAIN_HAND);
        assertFalse(flag(weak, "isUltimateLifeForm")); // 3 health left after the sun's 19, not above 4
        assertFalse(weak.func_70089_S()); // the 40 lands inside the window for 21

        // From the off hand the mask has no effect: no cost and no flag.
        PlayerEntity offHand = fresh(60, 60, "isVampire");
        use(offHand, ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get(), Hand.OFF_HAND);
        assertEquals(60, offHand.func_110143_aJ());
        assertFalse(flag(offHand, "isUltimateLifeForm"));

        // At night the vampire's attempt fails with the same 40 cost.
        world.setDay(false);
        PlayerEntity night = fresh(60, 60, "isVampire");
        use(night, ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get(), Hand.MAIN_HAND);
        assertEquals(20, night.func_110143_aJ());
        assertFalse(flag(night, "isUltimateLifeForm"));
    }

    @Test
    void creativeMasksSetTheirFlag() {
        // Each creative mask sets only its own flag, works from either hand and costs no health.
        PlayerEntity other = fresh(20, 20);
        use(player, ModItems.CREATIVE_STONE_MASK.get(), Hand.MAIN_HAND);
        use(other, ModItems.CREATIVE_STONE_MASK_WITH_REDSTONE_OF_AJA.get(), Hand.OFF_HAND);
        assertTrue(flag(player, "isVampire"));
        assertFalse(flag(player, "isUltimateLifeForm"));
        assertTrue(flag(other, "isUltimateLifeForm"));
        assertFalse(flag(other, "isVampire"));
        assertEquals(20, player.func_110143_aJ());
        assertEquals(20, other.func_110143_aJ());
    }

    /**
     * Sets the flags, raises the stats and turns on both flight abilities, then eats the fruit and
     * runs one tick so the per-tick update also runs before the checks; every flag given must end
     * cleared and the stats back at 20, 1 and three 0s.
     */
    private void eat(PlayerEntity p, String... flags) {
        for (String f : flags) p.getPersistentData().func_74757_a(f, true);
        raise(p);
        p.field_71075_bZ.field_75101_c = p.field_71075_bZ.field_75100_b = true;
        use(p, ModItems.ROKAKAKA.get(), Hand.MAIN_HAND);
        tick(world, 1);
        for (String f : flags) assertFalse(flag(p, f), f);
        assertArrayEquals(new double[] {20, 1, 0, 0, 0}, stats(p));
    }

    @Test
    void rokakakaUndoesMasksAndTakesSurvivalFlight() {
        // ULF update regrants mayfly earlier in the same tick, so only the fruit can clear it here
        eat(player, "isVampire", "isUltimateLifeForm", "isAdvancedGoldenSpinUser");
        assertFalse(player.field_71075_bZ.field_75101_c);
        assertFalse(player.field_71075_bZ.field_75100_b);
    }

    @Test
    void rokakakaLeavesCreativeFlight() {
        // In creative mode the fruit still clears the vampire flag but leaves both flight
        // abilities on.
        player.field_71075_bZ.field_75098_d = true;
        eat(player, "isVampire");
        assertTrue(player.field_71075_bZ.field_75101_c);
        assertTrue(player.field_71075_bZ.field_75100_b);
    }
}
