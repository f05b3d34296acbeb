/*
 * Tests the ModHelper utilities against a test world that writes sounds, particles, entity events
 * and kills as strings into world.record. It covers the invulnerability tick arithmetic,
 * simulateHurtLiving, tryKill on living, pet-shielded and non-living targets, and the drop, sound
 * and sweep helpers. droplets counts BLOOD_DROPLET item entities, one of which each
 * player-credited kill in these tests adds.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.jupiter.api.Assertions.*;

import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.util.ModHelper;
import java.util.Arrays;
import java.util.Collections;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

class ModHelperTest extends ModTestBase {
    /**
     * Counts only item entities whose stack holds BLOOD_DROPLET, so other drops do not change the
     * count.
     */
    private long droplets() {
        return world.entities.stream().filter(e -> e instanceof ItemEntity
                && ((ItemEntity) e).func_92059_d().func_77973_b() == ModItems.BLOOD_DROPLET.get()).count();
    }

    @Test
    void invulnerabilityTickHelpers() {
        ZombieEntity zombie = spawn(EntityType.ZOMBIE, world, 2.0);
        zombie.field_70172_ad = 18;
        // With field_70718_bc... rather field_70172_ad at 18, remaining is 8 and elapsed is 2,
        // matching a 20-tick window whose last 10 count as remaining; setting 3 remaining writes
        // 10 + 3 = 13.
        assertEquals(8, ModHelper.getRemainInvulTick(zombie));
        assertEquals(2, ModHelper.getTickInInvul(zombie));
        ModHelper.setRemainInvulTick(zombie, 3);
        assertEquals(13, zombie.field_70172_ad);
    }

    @Test
    void simulateHurtLivingHurtsThroughInvulnerability() {
        // The zombie is invulnerable, 15 ticks into the window and given a position through
        // func_213342_e, yet simulateHurtLiving still lowers its health below 20, leaves it
        // invulnerable, records the player as attacker and sets field_70718_bc to 100.
        ZombieEntity zombie = spawn(EntityType.ZOMBIE, world, 2.0);
        zombie.func_184224_h(true);
        zombie.field_70172_ad = 15;
        zombie.func_213342_e(new BlockPos(2, 0, 0));
        ModHelper.simulateHurtLiving(zombie, player, DamageSource.field_76377_j, 5.0F);
        assertTrue(zombie.func_110143_aJ() < 20.0F);
        assertTrue(zombie.func_190530_aW());
        assertFalse(zombie.func_70608_bn());
        assertSame(player, zombie.func_70643_av());
        assertEquals(100, zombie.field_70718_bc);
        // With a zombie as attacker, the attacker is still recorded but field_70718_bc stays 0.
        ZombieEntity other = spawn(EntityType.ZOMBIE, world, 4.0);
        ModHelper.simulateHurtLiving(other, zombie, DamageSource.field_76377_j, 5.0F);
        assertSame(zombie, other.func_70643_av());
        assertEquals(0, other.field_70718_bc);
    }

    @Test
    void tryKillKillsLivingTargetsWithPlayerCredit() {
        // An invulnerable villager is still killed by a player source, credited to that player,
        // drops one droplet and records a kill score of 0.
        LivingEntity villager = spawn(EntityType.VILLAGER, world, 2.0);
        villager.func_184224_h(true);
        ModHelper.tryKill(villager, DamageSource.func_76365_a(player));
        assertFalse(villager.func_70089_S());
        assertSame(player, villager.func_94060_bK());
        assertEquals(1, droplets());
        assertTrue(world.record.contains("kill score 0"));
        // tryKill then forces the wolf's death itself: field_70729_aU set, health 0, pose DYING,
        // the player credited and a second droplet dropped.
        LivingEntity wolf = spawn(EntityType.WOLF, world, 4.0);
        CompoundNBT data = wolf.getPersistentData();
        data.func_74757_a("eatenEGR", true);
        data.func_74757_a("activatedAOM", true);
        data.func_74772_a("hRTR", 20); // the pet's shield refuses the infinite hit, so the simulated kill runs
        ModHelper.tryKill(wolf, DamageSource.func_76365_a(player));
        assertTrue(wolf.field_70729_aU);
        assertEquals(0.0F, wolf.func_110143_aJ());
        assertEquals(Pose.DYING, wolf.func_213283_Z());
        assertSame(player, wolf.func_94060_bK());
        assertTrue(world.record.contains("killed wolf"));
        assertEquals(2, droplets());
    }

    @Test
    void tryKillCreditsAWitherThatOutdidTheRefusedPlayerHitWithAWitherRose() {
        // The wolf at x = 2 stands over the block set below it and leaves field_222388_bz in its
        // place, while the wolf at x = 4, over nothing, leaves one item entity of field_221690_bg
        // instead.
        LivingEntity wither = spawn(EntityType.WITHER, world, 6.0);
        world.func_180501_a(new BlockPos(2, -1, 0), Blocks.field_189880_di.func_176223_P(), 3);
        for (double x : new double[] {2.0, 4.0}) {
            LivingEntity wolf = spawn(EntityType.WOLF, world, x);
            wolf.getPersistentData().func_74757_a("eatenEGR", true);
            wolf.getPersistentData().func_74757_a("activatedAOM", true);
            // the wither's hit lands and arms the pet's shield, which then refuses the player's infinite hit
            assertTrue(wolf.func_70097_a(DamageSource.func_76358_a(wither), 4.0F));
            ModHelper.tryKill(wolf, DamageSource.func_76365_a(player));
            assertTrue(wolf.field_70729_aU);
        }
        assertSame(Blocks.field_222388_bz.func_176223_P(), world.func_180495_p(new BlockPos(2, 0, 0)));
        assertNull(world.func_180495_p(new BlockPos(4, 0, 0)));
        assertEquals(1, world.entities.stream().filter(e -> e instanceof ItemEntity
                && ((ItemEntity) e).func_92059_d().func_77973_b() == Items.field_221690_bg).count());
    }

    @Test
    void tryKillRemovesNonLivingTargetsAndNeedsAPlayerSource() {
        // The experience orb is spawned first so the later record holds only the events of its
        // removal.
        Entity orb = spawn(EntityType.EXPERIENCE_ORB, world, 2.0);
        ZombieEntity zombie = spawn(EntityType.ZOMBIE, world, 4.0);
        zombie.func_184224_h(true);
        // A kill credited to a zombie does nothing: the target lives, stays invulnerable and
        // nothing is recorded.
        ModHelper.tryKill(zombie, DamageSource.func_76358_a(spawn(EntityType.ZOMBIE, world, 6.0)));
        assertTrue(zombie.func_70089_S());
        assertTrue(zombie.func_190530_aW());
        assertTrue(world.record.isEmpty());
        // A non-living target is removed, with entity events 3 and then 60 recorded in that order.
        ModHelper.tryKill(orb, DamageSource.func_76365_a(player));
        assertFalse(orb.func_70089_S());
        assertEquals(Arrays.asList("entity event 3", "entity event 60"), world.record);
    }

    @Test
    void addDropMakeSoundAndSweepAndSound() {
        // addDrop spawns an item entity holding the very same stack at the entity's x; makeSound
        // with a null sound records nothing, and sweepAndSound records three sounds and then the
        // sweep particles, in that order.
        ZombieEntity zombie = spawn(EntityType.ZOMBIE, world, 3.0);
        ItemStack stack = new ItemStack(ModItems.ROKAKAKA.get());
        ModHelper.addDrop(zombie, stack);
        ItemEntity drop = (ItemEntity) world.entities.get(world.entities.size() - 1);
        assertSame(stack, drop.func_92059_d());
        assertEquals(3.0, drop.func_226277_ct_());
        ModHelper.makeSound(null, zombie, 1.0F);
        assertTrue(world.record.isEmpty());
        ModHelper.makeSound(SoundEvents.field_187661_by, zombie, 1.0F);
        assertEquals(Collections.singletonList("sound minecraft:entity.generic.death volume 1.0"), world.record);
        world.record.clear();
        ModHelper.sweepAndSound(world, player);
        assertEquals(Arrays.asList("sound minecraft:entity.player.attack.sweep volume 1.2",
                "sound minecraft:entity.player.attack.knockback volume 1.3",
                "sound minecraft:entity.player.attack.crit volume 0.62", "particles minecraft:sweep_attack x0"), world.record);
    }
}
