/*
 * Tests the battle boss in a test world whose game time, record of sounds, commands and
 * explosions, and player boss bars can be read directly. Helpers hit the boss as the player, read
 * attribute bases and persistent counters, advance to an exact game time while keeping only that
 * tick's record, and produce a boss already in its final form. The tests cover spawn values per
 * difficulty, refused damage, scaled player hits, both deaths, idle healing, and the timed
 * final-form cycle on NORMAL and HARD, with and without a player.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.jupiter.api.Assertions.*;

import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IndirectEntityDamageSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.GameRules;
import net.minecraft.world.server.ServerBossInfo;
import org.junit.jupiter.api.Test;

class BattleBossTest extends ModTestBase {
    private static final Difficulty[] LEVELS = {Difficulty.EASY, Difficulty.NORMAL, Difficulty.HARD};
    private static final String SKIPPER = "command execute as @s run tp ";

    private boolean hit(BattleBossEntity b, float amount) {
        // Uses a plain player melee source; callers read the return value to see whether the boss
        // accepted the hit.
        return b.func_70097_a(DamageSource.func_76365_a(player), amount);
    }

    private static double attr(BattleBossEntity b, Attribute a) {
        return b.func_110148_a(a).func_111125_b();
    }

    private static long data(BattleBossEntity b, String key) {
        return b.getPersistentData().func_74763_f(key);
    }

    /** Ticks the world up to game time n; returns the record of that last tick only. */
    private String to(long n) {
        while (world.func_82737_E() < n - 1) world.tick();
        // Clearing just before the last tick leaves nothing from earlier ticks in the returned
        // text. If the time is already past n - 1, exactly one tick still runs.
        world.record.clear();
        world.tick();
        return world.record.toString();
    }

    /** A boss past its first death: health 1 and a player hit of 20 (9 after scaling). */
    private BattleBossEntity finalBoss() {
        BattleBossEntity b = boss(world);
        b.func_70606_j(1);
        assertTrue(hit(b, 20));
        return b;
    }

    @Test
    void spawnSetsHealthSoundAndBossBar() {
        // Expected max and starting health for EASY, NORMAL and HARD, in LEVELS order.
        float[] max = {1900, 2000, 2300};
        for (int i = 0; i < 3; i++) {
            world = world(LEVELS[i]);
            player = player(world);
            BattleBossEntity b = boss(world);
            assertEquals(max[i], b.func_110138_aP());
            assertEquals(max[i], b.func_110143_aJ());
            assertTrue(world.record.contains("sound heaven_block:boss_sign_sfx volume 0.6"));
            assertEquals(1, player.bossBars.size());
            ServerBossInfo bar = player.bossBars.iterator().next();
            hit(b, 20);
            tick(world, 1);
            // The bar catches up after one tick. On NORMAL a 20 hit costs 9, so the bar reads 1991
            // / 2000 = 0.9955.
            assertEquals((max[i] - 9) / max[i], bar.func_186738_f(), 1e-6);
        }
    }

    @Test
    void refusedSourcesProjectilesAndMobRetaliation() {
        BattleBossEntity b = boss(world);
        for (DamageSource s : new DamageSource[]{DamageSource.field_191291_g, DamageSource.field_76380_i,
                DamageSource.field_76372_a, DamageSource.field_76370_b, DamageSource.field_76371_c}) {
            assertFalse(b.func_70097_a(s, 50));
        }
        // An arrow fired by the player is refused as well, while direct player melee is accepted
        // elsewhere in these tests.
        assertFalse(b.func_70097_a(new IndirectEntityDamageSource("arrow", EntityType.ARROW.func_200721_a(world), player), 50));
        ZombieEntity z = spawn(EntityType.ZOMBIE, world, 1);
        z.func_110148_a(Attributes.field_233818_a_).func_111128_a(1000);
        z.func_70606_j(1000);
        // A mob's hit leaves the boss untouched and is answered with damage to the mob, as the two
        // checks below show.
        b.func_70097_a(DamageSource.func_76358_a(z), 50);
        assertEquals(2000, b.func_110143_aJ());
        assertEquals(800, z.func_110143_aJ()); // 200 retaliation
    }

    @Test
    void playerHitsScaledCappedAndShielded() {
        BattleBossEntity b = boss(world);
        assertTrue(hit(b, 20));
        assertEquals(1991, b.func_110143_aJ());
        assertEquals(15, data(b, "hRTR"));
        // Zeroing the vanilla hurt timer still leaves the next hit refused while hRTR, set to 15
        // by the accepted hit, is running.
        b.field_70172_ad = 0;
        assertFalse(hit(b, 20));
        tick(world, 5);
        // Five ticks lower hRTR from 15 to 10 and raise idleTick to 5. The hit below is accepted
        // and sets idleTick back to 0.
        assertEquals(10, data(b, "hRTR"));
        assertEquals(5, data(b, "idleTick"));
        assertTrue(hit(b, 5));
        // 5 x 0.7 x 0.8 = 2.8
        assertEquals(1988, b.func_110143_aJ());
        assertEquals(0, data(b, "idleTick"));
    }

    @Test
    void firstDeathGivesFinalFormSecondKills() {
        // Rows follow order and hold: the first attribute base checked, the health and max health
        // after the revival, and the second attribute base. HARD's first base is infinite.
        double[][] want = {{250, 2048, 0.3}, {Float.POSITIVE_INFINITY, 4000, 0.5}, {475, 2200, 0.3}};
        // NORMAL comes last, so the world left for the second-kill part is a NORMAL one.
        Difficulty[] order = {Difficulty.EASY, Difficulty.HARD, Difficulty.NORMAL};
        BattleBossEntity b = null;
        for (int i = 0; i < 3; i++) {
            world = world(order[i]);
            player = player(world);
            b = finalBoss();
            assertTrue(b.func_70089_S());
            assertEquals(want[i][1], b.func_110143_aJ());
            assertEquals(want[i][1], b.func_110138_aP());
            assertEquals(want[i][0], attr(b, Attributes.field_233823_f_));
            assertEquals(want[i][2], attr(b, Attributes.field_233821_d_), 1e-9);
            assertEquals(2.0, attr(b, Attributes.field_233820_c_));
            assertEquals("§4The final form of Diavolo§r", b.func_200201_e().getString());
        }
        tick(world, 10);
        // After ten ticks a second lethal hit kills the boss for good: it is removed, and its bar
        // leaves the player one tick later.
        b.func_70606_j(1);
        assertTrue(hit(b, 20));
        assertFalse(b.func_70089_S());
        assertTrue(b.field_70128_L);
        tick(world, 1);
        assertTrue(player.bossBars.isEmpty());
    }

    @Test
    void idleHealAfter600QuietTicks() {
        BattleBossEntity b = boss(world);
        b.func_70606_j(1000);
        b.func_195064_c(new EffectInstance(Effects.field_76438_s, 9999, 0));
        to(619);
        assertEquals(1000, b.func_110143_aJ());
        // The heal lands on the tick that reaches game time 620, not at 619, and adds 150, taking
        // health from 1000 to 1150. The effect given above survives it.
        to(620);
        assertEquals(1150, b.func_110143_aJ());
        b.func_70606_j(1990);
        // Healing from 1990 stops at the 2000 maximum rather than overshooting.
        to(640);
        assertEquals(2000, b.func_110143_aJ());
        assertTrue(b.func_70644_a(Effects.field_76438_s));
    }

    @Test
    void finalFormCycleOnNormal() {
        BattleBossEntity b = finalBoss();
        // at health 1 no heal runs on a NORMAL day
        b.func_70606_j(1);
        Effect neutral = new Effect(EffectType.NEUTRAL, false) { };
        for (Effect e : new Effect[]{Effects.field_76420_g, Effects.field_76438_s, Effects.field_76432_h, neutral}) {
            b.func_195064_c(new EffectInstance(e, 9999, 0));
        }
        // At 200 the boss clears two of the four effects, keeps the instant one and the neutral
        // one, and is still at x 2.
        assertTrue(to(200).contains("sound heaven_block:distance_shorten_sfx volume 0.6"));
        assertFalse(b.func_70644_a(Effects.field_76420_g) || b.func_70644_a(Effects.field_76438_s));
        assertTrue(b.func_70644_a(Effects.field_76432_h) && b.func_70644_a(neutral));
        assertEquals(2, b.func_226277_ct_());
        // Nine ticks later it teleports itself to the nearest player within 17 blocks, moving from
        // x 2 to 0.
        assertTrue(to(209).contains(SKIPPER + "@s @p[limit=1,distance=..17]"));
        assertEquals(0, b.func_226277_ct_());
        // Three block-destroying explosions follow, at 600, 620 and 641, each stronger than the
        // last.
        assertTrue(to(600).contains("explosion 0.5 DESTROY"));
        assertTrue(to(620).contains("explosion 2.3 DESTROY"));
        assertTrue(to(641).contains("explosion 3.5 DESTROY"));
        assertTrue(to(900).contains("sound heaven_block:ability_activated_sfx volume 1.0"));
        to(916);
        b.field_70172_ad = 0;
        // Between activation at 900 and deactivation at 1100, the boss refuses a player hit even
        // with the hurt timer cleared.
        assertFalse(hit(b, 20));
        assertTrue(to(1100).contains("sound heaven_block:ability_deactivated_sfx volume 0.6"));
        // At 1116 the nearest player within 13 is pulled to the boss instead, ending at x 0.5. The
        // boss's health is still 1 at that point.
        assertTrue(to(1116).contains(SKIPPER + "@p[limit=1,distance=..13] @s"));
        assertEquals(0.5, player.func_226277_ct_(), 1e-6);
        assertEquals(1, b.func_110143_aJ());
        // With this rule off and night set, the blast at 1241 destroys nothing, and the boss's
        // health goes from 1 to 2.
        world.func_82736_K().set(GameRules.field_223599_b, false);
        to(1240);
        world.setDay(false);
        assertTrue(to(1241).contains("explosion 0.1 NONE"));
        assertEquals(2, b.func_110143_aJ());
    }

    @Test
    void finalFormCycleOnHard() {
        world = world(Difficulty.HARD);
        player = player(world);
        player.func_110148_a(Attributes.field_233818_a_).func_111128_a(100);
        player.func_70606_j(100);
        BattleBossEntity b = finalBoss();
        b.func_70606_j(1);
        // On HARD the health-1 boss is already at 11 by time 20, and the teleport at 209 adds 3
        // more.
        to(20);
        assertEquals(11, b.func_110143_aJ());
        to(208);
        float h = b.func_110143_aJ();
        to(209);
        assertEquals(h + 3, b.func_110143_aJ());
        to(915);
        // A zombie spawned just before 916 dies on that tick, and the player loses 10 of 100 to
        // the same area hit.
        ZombieEntity z = spawn(EntityType.ZOMBIE, world, 1);
        to(916);
        assertFalse(z.func_70089_S());
        assertEquals(90, player.func_110143_aJ()); // the 10 area hit
        to(919);
        h = b.func_110143_aJ();
        to(920);
        // 25 skipper heal, 10 healTick pulse, 150 idle heal, 1 on a tick count that is a multiple of 20
        assertEquals(h + 186, b.func_110143_aJ());
    }

    @Test
    void noCycleWithNoPlayerInTheWorld() {
        BattleBossEntity b = finalBoss();
        b.func_70606_j(1);
        // With the only player removed, 700 ticks run no part of the cycle: no dash sound, no
        // blasts, hRTR stays at 15 and the boss stays at x 2.
        world.entities.remove(player);
        tick(world, 700);
        String record = world.record.toString();
        assertFalse(record.contains("distance_shorten") || record.contains("explosion"));
        assertEquals(15, data(b, "hRTR"));
        assertEquals(2, b.func_226277_ct_());
    }
}
