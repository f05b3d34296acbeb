/*
 * Tests the per-tick and event-driven powers the mod ties to the persistent-data flags
 * isUltimateLifeForm, isVampire and isAdvancedGoldenSpinUser. with builds a player carrying given
 * flags, stats reads five attributes in a fixed order, hfs reads health and two food values, and
 * amps reads effect amplifiers with -1 for an absent effect. Tests set flags and values, run one
 * world tick or fire an attack, hurt, fall or Clone event, then compare attributes, effects and
 * persistent-data counters with fixed numbers. The world is sunlit unless world.setDay(false) is
 * called, which the vampire tests depend on.
 */
package com.teltavel.woh.heaven_block;

import static net.minecraft.entity.ai.attributes.Attributes.*;
import static org.junit.jupiter.api.Assertions.*;

import com.teltavel.woh.heaven_block.init.ModItems;
import net.minecraft.entity.*;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.player.*;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.*;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;

import static net.minecraft.potion.Effects.*;

class PlayerPowersTest extends ModTestBase {
    private static final DamageSource GENERIC = DamageSource.field_76377_j;

    private PlayerEntity with(String... flags) {
        PlayerEntity p = player(world);
        for (String f : flags) p.getPersistentData().func_74757_a(f, true);
        return p;
    }

    private static double[] stats(PlayerEntity p) {
        // This order differs from the STATS array in MasksAndFruitTest: here field_233820_c_ is
        // third, so arrays below list the values in this order.
        Attribute[] all = {field_233818_a_, field_233823_f_, field_233820_c_, field_233826_i_, field_233827_j_};
        double[] v = new double[all.length];
        for (int i = 0; i < all.length; i++) v[i] = p.func_110148_a(all[i]).func_111125_b();
        return v;
    }

    private static boolean flag(PlayerEntity p, String f) { return p.getPersistentData().func_74767_n(f); }
    private static long num(PlayerEntity p, String k) { return p.getPersistentData().func_74763_f(k); }

    private static float[] hfs(PlayerEntity p) {
        return new float[] {p.func_110143_aJ(), p.func_71024_bL().func_75116_a(), p.func_71024_bL().func_75115_e()};
    }

    /**
     * The six effects read when a test passes BUFFS; expected amplifier arrays follow this order.
     */
    private static final Effect[] BUFFS = {field_76429_m, field_76424_c, field_76430_j, field_76422_e, field_76439_r, field_76428_l};

    private static int[] amps(LivingEntity e, Effect... effects) {
        int[] v = new int[effects.length];
        // -1 marks an absent effect, since 0 is a real amplifier.
        for (int i = 0; i < v.length; i++) v[i] = e.func_70644_a(effects[i]) ? e.func_70660_b(effects[i]).func_76458_c() : -1;
        return v;
    }

    private static void give(LivingEntity e, Effect... effects) {
        for (Effect f : effects) e.func_195064_c(new EffectInstance(f, 1000, 0));
    }

    @Test
    void ultimateLifeFormPowersEachTick() {
        // Values are set before the tick to show what one tick replaces: the 100 given through
        // func_241209_g_ ends at 0, the 10 given through func_70050_g ends at 300, and both
        // counters advance by one.
        PlayerEntity p = with("isUltimateLifeForm", "recentlyHit");
        p.getPersistentData().func_74772_a("ticksSinceCombat", 200);
        p.func_241209_g_(100);
        p.func_70050_g(10);
        tick(world, 1);
        assertEquals(1, num(p, "idleTicks"));
        assertEquals(201, num(p, "ticksSinceCombat"));
        assertArrayEquals(new double[] {60, 62, 0.62, 20, 20}, stats(p));
        assertArrayEquals(new int[] {3, 2, 1, 2, 0, 1}, amps(p, BUFFS));
        assertEquals(0, p.func_223314_ad());
        assertEquals(300, p.func_70086_ai());
    }

    @Test
    void vampireBurnsInTheSun() {
        // In the sun the vampire's five given effects are removed and field_76438_s is given at
        // amplifier 27, while max health stays at the base 20.
        PlayerEntity p = with("isVampire");
        give(p, field_76428_l, field_76422_e, field_76439_r, field_76429_m, field_76430_j);
        tick(world, 1);
        assertEquals(160, p.func_223314_ad());
        assertArrayEquals(new int[] {-1, -1, -1, -1, -1, 27}, amps(p, field_76428_l, field_76422_e, field_76439_r, field_76429_m, field_76430_j, field_76438_s));
        assertEquals(20, stats(p)[0]);
        assertEquals(900, p.func_70086_ai());
    }

    @Test
    void fedVampireOutOfTheSunIsBuffed() {
        // Wearing HEBIUM_HELMET in armor slot 3 with idleTicks at 300, the vampire gets the buffed
        // stats and the listed buffs and keeps 0 for func_223314_ad.
        PlayerEntity hatted = with("isVampire");
        hatted.field_71071_by.field_70460_b.set(3, new ItemStack(ModItems.HEBIUM_HELMET.get()));
        hatted.getPersistentData().func_74772_a("idleTicks", 300);
        tick(world, 1);
        assertEquals(0, hatted.func_223314_ad());
        assertArrayEquals(new double[] {30, 10, 0.3, 4, 5}, stats(hatted));
        assertArrayEquals(new int[] {1, 1, 0, 1, 0, 0}, amps(hatted, BUFFS));

        // At night with the first food value at 7, the vampire gets the same buffed stats as the
        // helmeted one.
        world.setDay(false);
        PlayerEntity night = with("isVampire");
        night.func_71024_bL().func_75114_a(7);
        tick(world, 1);
        assertEquals(0, night.func_223314_ad());
        assertArrayEquals(new double[] {30, 10, 0.3, 4, 5}, stats(night));
    }

    @Test
    void hungryVampireIsCapped() {
        world.setDay(false);
        PlayerEntity p = with("isVampire");
        // With food at 6 the vampire is capped: attributes set to 50 fall to 20, 2, 0 and 0, and
        // any effect left is field_76438_s; together with the night test at 7, the line lies
        // between 6 and 7.
        p.func_71024_bL().func_75114_a(6);
        for (Attribute a : new Attribute[] {field_233818_a_, field_233823_f_, field_233826_i_, field_233827_j_}) p.func_110148_a(a).func_111128_a(50);
        give(p, field_76428_l, field_76424_c, field_76422_e);
        tick(world, 1);
        assertArrayEquals(new double[] {20, 2, 0, 0, 0}, stats(p));
        assertTrue(p.func_70651_bq().stream().allMatch(e -> e.func_188419_a() == field_76438_s));
    }

    @Test
    void spinUserFloorsAndHealthGate() {
        // Both spin users get max health 24; only p, at full health, gets the second value 3 and
        // the effects, while weak at 4 health has all its given effects removed and none added.
        PlayerEntity p = with("isAdvancedGoldenSpinUser");
        PlayerEntity weak = with("isAdvancedGoldenSpinUser");
        weak.func_70606_j(4);
        give(weak, field_76422_e, field_76439_r, field_76428_l);
        tick(world, 1);
        assertEquals(1, num(p, "idleTicks"));
        assertArrayEquals(new double[] {24, 3}, new double[] {stats(p)[0], stats(p)[1]});
        assertArrayEquals(new int[] {0, 1, -1, 1}, amps(p, field_76429_m, field_76424_c, field_76430_j, field_76422_e));
        assertEquals(24, stats(weak)[0]);
        assertTrue(weak.func_70651_bq().isEmpty());
    }

    @Test
    void ultimateLifeFormFlightSleepAndRevoke() {
        // After one tick the survival ultimate life form has flight allowed and the givenFlight
        // marker; the creative one is kept for the revoke step.
        PlayerEntity p = with("isUltimateLifeForm");
        PlayerEntity creative = with("isUltimateLifeForm");
        creative.field_71075_bZ.field_75098_d = true;
        p.func_213342_e(new BlockPos(0, 0, 0));
        tick(world, 1);
        assertTrue(p.field_71075_bZ.field_75101_c);
        assertTrue(flag(p, "givenFlight"));
        assertEquals(98, p.field_71076_b); // the player tick adds 1 first, then raised to 98
        assertEquals(4, p.field_184617_aD); // floored at 3, then the player tick adds 1

        // With the flag cleared and flying turned on, the next tick takes both abilities from the
        // survival player but not from the creative one, and clears givenFlight on both.
        for (PlayerEntity q : new PlayerEntity[] {p, creative}) {
            q.getPersistentData().func_74757_a("isUltimateLifeForm", false);
            q.field_71075_bZ.field_75100_b = true;
        }
        tick(world, 1);
        assertFalse(p.field_71075_bZ.field_75101_c || p.field_71075_bZ.field_75100_b);
        assertTrue(creative.field_71075_bZ.field_75101_c && creative.field_71075_bZ.field_75100_b);
        assertFalse(flag(p, "givenFlight") || flag(creative, "givenFlight"));
    }

    @Test
    void hurtPlayerLeavesCombatAndRingBlocksHits() {
        // The player holding RING_POWER_SOURCE refuses the hit and keeps 20 health while the plain
        // player takes 2; being hurt resets recentlyHit, idleTicks and ticksSinceCombat on both,
        // even when the hit is refused.
        PlayerEntity ring = player(world);
        ring.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.RING_POWER_SOURCE.get()));
        for (PlayerEntity p : new PlayerEntity[] {player, ring}) {
            p.getPersistentData().func_74757_a("recentlyHit", true);
            p.getPersistentData().func_74772_a("idleTicks", 5);
            p.getPersistentData().func_74772_a("ticksSinceCombat", 5);
        }
        assertTrue(player.func_70097_a(GENERIC, 2));
        assertFalse(ring.func_70097_a(GENERIC, 5));
        assertEquals(18, player.func_110143_aJ());
        assertEquals(20, ring.func_110143_aJ());
        for (PlayerEntity p : new PlayerEntity[] {player, ring}) {
            assertFalse(flag(p, "recentlyHit"));
            assertEquals(0, num(p, "idleTicks") + num(p, "ticksSinceCombat"));
        }
    }

    /**
     * A flagged player at the given health, with its food values set to 10 and 2 and idleTicks to
     * 50, attacks a new victim at x = 1 with an empty hand.
     */
    private PlayerEntity feeder(String flag, float health, EntityType<?> victim) {
        PlayerEntity p = with(flag);
        p.func_70606_j(health);
        p.func_71024_bL().func_75114_a(10);
        p.func_71024_bL().func_75119_b(2);
        p.getPersistentData().func_74772_a("idleTicks", 50);
        p.func_71059_n(spawn(victim, world, 1));
        return p;
    }

    @Test
    void emptyHandedVampireAndUltimateLifeFormHealOnHits() {
        // Hitting a wolf heals the vampire from 10 to 13 and raises the food values from 10 to 13
        // and from 2 to 20.
        PlayerEntity vampire = feeder("isVampire", 10, EntityType.WOLF);
        assertArrayEquals(new float[] {13, 13, 20}, hfs(vampire));
        assertEquals(0, num(vampire, "idleTicks"));
        assertTrue(flag(vampire, "recentlyHit"));

        // An ultimate life form feeds on a zombie too: health 5 to 15, food 10 to 17.
        PlayerEntity ulf = feeder("isUltimateLifeForm", 5, EntityType.ZOMBIE);
        assertArrayEquals(new float[] {15, 17, 20}, hfs(ulf));

        // A vampire hitting a zombie gains nothing, yet the attack still resets idleTicks.
        PlayerEntity notPrey = feeder("isVampire", 10, EntityType.ZOMBIE);
        assertArrayEquals(new float[] {10, 10, 2}, hfs(notPrey));
        assertEquals(0, num(notPrey, "idleTicks"));

        // Holding an item in the main hand stops the heal.
        PlayerEntity armed = with("isVampire");
        armed.func_70606_j(10);
        armed.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.SUPREME_STICK.get()));
        armed.func_71059_n(spawn(EntityType.VILLAGER, world, 1));
        assertEquals(10, armed.func_110143_aJ());
    }

    /**
     * Posts a Forge Clone event from old to a new player; death says whether the copy follows a
     * death.
     */
    private PlayerEntity respawn(PlayerEntity old, boolean death) {
        PlayerEntity fresh = new ServerPlayerEntity(world);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, old, death));
        return fresh;
    }

    @Test
    void respawnCarriesPowers() {
        // After a death the vampire keeps its flag and buffed stats with the first food value at
        // 0, while a clone that is not a death keeps the new player's 20.
        PlayerEntity vampire = respawn(with("isVampire"), true);
        assertTrue(flag(vampire, "isVampire"));
        assertArrayEquals(new double[] {30, 10, 0.3, 4, 5}, stats(vampire));
        assertEquals(0, hfs(vampire)[1]);
        assertEquals(20, hfs(respawn(with("isVampire"), false))[1]);

        PlayerEntity both = with("isVampire", "isUltimateLifeForm");
        both.func_71024_bL().func_75119_b(15);
        PlayerEntity ulf = respawn(both, true);
        assertTrue(flag(ulf, "isUltimateLifeForm") && flag(ulf, "isVampire"));
        assertArrayEquals(new double[] {60, 62, 0.62, 20, 20}, stats(ulf));
        assertArrayEquals(new float[] {20, 15}, new float[] {hfs(ulf)[1], hfs(ulf)[2]});
        // The second food value of 15 is copied, and 25 arrives as 20, so the copied value is
        // capped at 20.
        both.func_71024_bL().func_75119_b(25);
        assertEquals(20, hfs(respawn(both, true))[2]);
        both.func_71024_bL().func_75119_b(4);
        assertEquals(5, hfs(respawn(both, true))[2]); // 4 is not copied: the new player's 5 stays

        PlayerEntity spin = respawn(with("isAdvancedGoldenSpinUser"), true);
        assertTrue(flag(spin, "isAdvancedGoldenSpinUser"));
        assertArrayEquals(new double[] {24, 3}, new double[] {stats(spin)[0], stats(spin)[1]});

        PlayerEntity plain = respawn(player, true);
        assertArrayEquals(new double[] {20, 1, 0, 0, 0}, stats(plain));
        assertFalse(flag(plain, "isVampire"));

        // A new player whose max health is already 100 keeps it instead of the 60 an ultimate life
        // form otherwise gets.
        PlayerEntity big = new ServerPlayerEntity(world);
        big.func_110148_a(field_233818_a_).func_111128_a(100);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(big, both, true));
        assertEquals(100, stats(big)[0]);
    }

    @Test
    void vampiresAndUltimateLifeFormsIgnoreFalls() {
        // Vampires and ultimate life forms refuse a 10-block fall, keep full health and have the
        // fall distance cleared, unlike the plain player checked after the loop.
        for (String flag : new String[] {"isVampire", "isUltimateLifeForm"}) {
            PlayerEntity p = with(flag);
            p.field_70143_R = 10;
            assertFalse(p.func_225503_b_(10, 1));
            assertEquals(20, p.func_110143_aJ());
            assertEquals(0, p.field_70143_R);
        }
        assertTrue(player.func_225503_b_(10, 1));
        assertEquals(13, player.func_110143_aJ()); // 10 blocks cost 7
    }
}
