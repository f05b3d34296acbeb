package com.teltavel.woh.heaven_block;

import static net.minecraft.entity.ai.attributes.Attributes.*;
import static org.junit.jupiter.api.Assertions.*;

import com.teltavel.woh.heaven_block.init.ModItems;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;

import static net.minecraft.potion.Effects.*;

class PlayerPowersTest extends ModTestBase {
    private PlayerEntity with(String... flags) {
        PlayerEntity p = player(world);
        for (String f : flags) p.getPersistentData().func_74757_a(f, true);
        return p;
    }

    private static double[] stats(PlayerEntity p) {
        Attribute[] all = {field_233818_a_, field_233823_f_, field_233820_c_, field_233826_i_, field_233827_j_};
        double[] v = new double[all.length];
        for (int i = 0; i < all.length; i++) v[i] = p.func_110148_a(all[i]).func_111125_b();
        return v;
    }

    private static int amp(LivingEntity e, Effect effect) {
        EffectInstance i = e.func_70660_b(effect);
        return i == null ? -1 : i.func_76458_c();
    }

    private static void give(LivingEntity e, Effect... effects) {
        for (Effect f : effects) e.func_195064_c(new EffectInstance(f, 1000, 0));
    }

    @Test
    void ultimateLifeFormPowersEveryTickPhase() {
        PlayerEntity p = with("isUltimateLifeForm", "recentlyHit");
        CompoundNBT d = p.getPersistentData();
        d.func_74772_a("ticksSinceCombat", 199);
        p.func_241209_g_(100);
        p.func_70050_g(10);
        tick(world, 1);
        assertEquals(2, d.func_74763_f("idleTicks"));
        assertEquals(201, d.func_74763_f("ticksSinceCombat"));
        assertArrayEquals(new double[] {60, 62, 0.62, 20, 20}, stats(p));
        assertArrayEquals(new int[] {3, 2, 1, 2, 0, 1}, new int[] {amp(p, field_76429_m), amp(p, field_76424_c),
                amp(p, field_76430_j), amp(p, field_76422_e), amp(p, field_76439_r), amp(p, field_76428_l)});
        assertEquals(0, p.func_223314_ad());
        assertEquals(300, p.func_70086_ai());
    }

    @Test
    void vampireBurnsInTheSun() {
        PlayerEntity p = with("isVampire");
        give(p, field_76428_l, field_76422_e, field_76439_r, field_76429_m, field_76430_j);
        tick(world, 1);
        assertEquals(160, p.func_223314_ad());
        assertArrayEquals(new int[] {-1, -1, -1, -1, -1, 27}, new int[] {amp(p, field_76428_l), amp(p, field_76422_e),
                amp(p, field_76439_r), amp(p, field_76429_m), amp(p, field_76430_j), amp(p, field_76438_s)});
        assertEquals(20, p.func_110148_a(field_233818_a_).func_111125_b());
        assertEquals(900, p.func_70086_ai());
    }

    @Test
    void fedVampireOutOfTheSunIsBuffed() {
        PlayerEntity hatted = with("isVampire");
        hatted.field_71071_by.field_70460_b.set(3, new ItemStack(ModItems.HEBIUM_HELMET.get()));
        hatted.getPersistentData().func_74772_a("idleTicks", 299);
        tick(world, 1);
        assertEquals(0, hatted.func_223314_ad());
        assertArrayEquals(new double[] {30, 10, 0.3, 4, 5}, stats(hatted));
        assertArrayEquals(new int[] {1, 1, 0, 1, 0, 0}, new int[] {amp(hatted, field_76429_m), amp(hatted, field_76424_c),
                amp(hatted, field_76430_j), amp(hatted, field_76422_e), amp(hatted, field_76439_r), amp(hatted, field_76428_l)});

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
        p.func_71024_bL().func_75114_a(6);
        for (Attribute a : new Attribute[] {field_233818_a_, field_233823_f_, field_233826_i_, field_233827_j_}) p.func_110148_a(a).func_111128_a(50);
        give(p, field_76428_l, field_76424_c, field_76422_e);
        tick(world, 1);
        assertArrayEquals(new double[] {20, 2, 0, 0, 0}, stats(p));
        assertTrue(p.func_70651_bq().stream().allMatch(e -> e.func_188419_a() == field_76438_s));
    }

    @Test
    void spinUserFloorsAndHealthGate() {
        PlayerEntity p = with("isAdvancedGoldenSpinUser");
        PlayerEntity weak = with("isAdvancedGoldenSpinUser");
        weak.func_70606_j(4);
        give(weak, field_76422_e, field_76439_r, field_76428_l);
        tick(world, 1);
        assertEquals(2, p.getPersistentData().func_74763_f("idleTicks"));
        assertEquals(24, p.func_110148_a(field_233818_a_).func_111125_b());
        assertEquals(3, p.func_110148_a(field_233823_f_).func_111125_b());
        assertArrayEquals(new int[] {0, 1, 1}, new int[] {amp(p, field_76429_m), amp(p, field_76424_c), amp(p, field_76422_e)});
        assertEquals(24, weak.func_110148_a(field_233818_a_).func_111125_b());
        assertTrue(weak.func_70651_bq().isEmpty());
    }

    @Test
    void ultimateLifeFormFlightSleepAndRevoke() {
        PlayerEntity p = with("isUltimateLifeForm");
        PlayerEntity creative = with("isUltimateLifeForm");
        creative.field_71075_bZ.field_75098_d = true;
        p.func_213342_e(new BlockPos(0, 0, 0));
        tick(world, 1);
        assertTrue(p.field_71075_bZ.field_75101_c);
        assertTrue(p.getPersistentData().func_74767_n("givenFlight"));
        assertEquals(99, p.field_71076_b); // raised to 98, then the player tick adds 1
        assertEquals(4, p.field_184617_aD); // floored at 3, then the player tick adds 1

        for (PlayerEntity q : new PlayerEntity[] {p, creative}) {
            q.getPersistentData().func_74757_a("isUltimateLifeForm", false);
            q.field_71075_bZ.field_75100_b = true;
        }
        tick(world, 1);
        assertFalse(p.field_71075_bZ.field_75101_c || p.field_71075_bZ.field_75100_b);
        assertTrue(creative.field_71075_bZ.field_75101_c && creative.field_71075_bZ.field_75100_b);
        assertFalse(p.getPersistentData().func_74767_n("givenFlight") || creative.getPersistentData().func_74767_n("givenFlight"));
    }

    @Test
    void hurtPlayerLeavesCombatAndRingBlocksHits() {
        PlayerEntity ring = player(world);
        ring.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.RING_POWER_SOURCE.get()));
        for (PlayerEntity p : new PlayerEntity[] {player, ring}) {
            p.getPersistentData().func_74757_a("recentlyHit", true);
            p.getPersistentData().func_74772_a("idleTicks", 50);
            p.getPersistentData().func_74772_a("ticksSinceCombat", 50);
        }
        assertTrue(player.func_70097_a(DamageSource.field_76377_j, 2));
        assertFalse(ring.func_70097_a(DamageSource.field_76377_j, 5));
        assertEquals(18, player.func_110143_aJ());
        assertEquals(20, ring.func_110143_aJ());
        for (PlayerEntity p : new PlayerEntity[] {player, ring}) {
            assertFalse(p.getPersistentData().func_74767_n("recentlyHit"));
            assertEquals(0, p.getPersistentData().func_74763_f("idleTicks") + p.getPersistentData().func_74763_f("ticksSinceCombat"));
        }
    }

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
        PlayerEntity vampire = feeder("isVampire", 10, EntityType.WOLF);
        assertEquals(13, vampire.func_110143_aJ());
        assertEquals(13, vampire.func_71024_bL().func_75116_a());
        assertEquals(22, vampire.func_71024_bL().func_75115_e());
        assertEquals(0, vampire.getPersistentData().func_74763_f("idleTicks"));
        assertTrue(vampire.getPersistentData().func_74767_n("recentlyHit"));

        PlayerEntity ulf = feeder("isUltimateLifeForm", 5, EntityType.ZOMBIE);
        assertEquals(15, ulf.func_110143_aJ());
        assertEquals(17, ulf.func_71024_bL().func_75116_a());
        assertEquals(22, ulf.func_71024_bL().func_75115_e());

        PlayerEntity notPrey = feeder("isVampire", 10, EntityType.ZOMBIE);
        assertEquals(10, notPrey.func_110143_aJ());
        assertEquals(0, notPrey.getPersistentData().func_74763_f("idleTicks"));

        PlayerEntity armed = player(world);
        armed.getPersistentData().func_74757_a("isVampire", true);
        armed.func_70606_j(10);
        armed.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.SUPREME_STICK.get()));
        armed.func_71059_n(spawn(EntityType.VILLAGER, world, 1));
        assertEquals(10, armed.func_110143_aJ());
    }

    private PlayerEntity respawn(PlayerEntity old, boolean death) {
        PlayerEntity fresh = new ServerPlayerEntity(world);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, old, death));
        return fresh;
    }

    @Test
    void respawnCarriesPowers() {
        PlayerEntity vampire = respawn(with("isVampire"), true);
        assertTrue(vampire.getPersistentData().func_74767_n("isVampire"));
        assertArrayEquals(new double[] {30, 10, 0.3, 4, 5}, stats(vampire));
        assertEquals(0, vampire.func_71024_bL().func_75116_a());
        assertEquals(20, respawn(with("isVampire"), false).func_71024_bL().func_75116_a());

        PlayerEntity both = with("isVampire", "isUltimateLifeForm");
        both.func_71024_bL().func_75119_b(15);
        PlayerEntity ulf = respawn(both, true);
        assertTrue(ulf.getPersistentData().func_74767_n("isUltimateLifeForm") && ulf.getPersistentData().func_74767_n("isVampire"));
        assertArrayEquals(new double[] {60, 62, 0.62, 20, 20}, stats(ulf));
        assertEquals(20, ulf.func_71024_bL().func_75116_a());
        assertEquals(15, ulf.func_71024_bL().func_75115_e());
        both.func_71024_bL().func_75119_b(25);
        assertEquals(20, respawn(both, true).func_71024_bL().func_75115_e());
        both.func_71024_bL().func_75119_b(4);
        assertEquals(5, respawn(both, true).func_71024_bL().func_75115_e()); // 4 is not copied: the new player's 5 stays

        PlayerEntity spin = respawn(with("isAdvancedGoldenSpinUser"), true);
        assertTrue(spin.getPersistentData().func_74767_n("isAdvancedGoldenSpinUser"));
        assertArrayEquals(new double[] {24, 3}, new double[] {stats(spin)[0], stats(spin)[1]});

        PlayerEntity plain = respawn(player, true);
        assertArrayEquals(new double[] {20, 1, 0, 0, 0}, stats(plain));
        assertFalse(plain.getPersistentData().func_74767_n("isVampire"));
    }

    @Test
    void respawnNeverLowersAttributes() {
        PlayerEntity fresh = new ServerPlayerEntity(world);
        fresh.func_110148_a(field_233818_a_).func_111128_a(100);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, with("isUltimateLifeForm"), true));
        assertEquals(100, fresh.func_110148_a(field_233818_a_).func_111125_b());
    }

    @Test
    void vampiresAndUltimateLifeFormsIgnoreFalls() {
        for (String flag : new String[] {"isVampire", "isUltimateLifeForm"}) {
            PlayerEntity p = with(flag);
            p.field_70143_R = 10;
            assertFalse(p.func_225503_b_(10, 1));
            assertEquals(20, p.func_110143_aJ());
            assertEquals(0, p.field_70143_R);
        }
        assertTrue(player.func_225503_b_(10, 1));
        assertEquals(14, player.func_110143_aJ()); // 7, made 6 by the mod's 0.8-and-round of every hurt
    }
}
