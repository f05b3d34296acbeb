/*
 * Static helpers for the mod's items and combat: client model properties for two bows and a ring,
 * spawning item stacks in the world, reading and writing an entity's field_70172_ad counter, and
 * forcing hurt or kill outcomes. addCustomItemProperties calls get() on ModItems entries, so it
 * can run only once those entries resolve. tryKill hands living targets to simulateKillEntity,
 * which calls makeSound and then reCreateWitherRose. simulateKillEntity reads field_70729_aU, the
 * flag tryKill checks before its own damage call. The class keeps no state of its own.
 */
package com.teltavel.woh.heaven_block.util;

import com.teltavel.woh.heaven_block.init.ModItems;

import java.util.Objects;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.boss.WitherEntity;
import net.minecraft.entity.boss.dragon.EnderDragonEntity;
import net.minecraft.entity.boss.dragon.EnderDragonPartEntity;
import net.minecraft.entity.item.ArmorStandEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemModelsProperties;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.event.ForgeEventFactory;

public class ModHelper
{
   /**
    * Registers the model properties for the three items. Each helper below attaches lambdas that
    * are evaluated per stack.
    */
   public static void addCustomItemProperties()
   {
      makeSkeletalBow(ModItems.METALIZED_SKELETAL_BOW.get());
      makeWitherizedBow(ModItems.WITHERIZED_DIAMOND_BOW.get());
      makeRing(ModItems.OBA_HEBIUM_RING.get());
   }
   
   private static void makeRing(Item item)
   {
      // Returns 1.0 when the stack's func_196082_o() tag holds a true ring_activated boolean, and
      // 0.0 otherwise.
      ItemModelsProperties.func_239418_a_(item, new ResourceLocation("ring_activated"), (stack, clientWorld, livingEntity) ->
      {
         if (stack.func_196082_o().func_74767_n("ring_activated"))
         {
            return 1.0F;
         }
         return 0.0F;
      });
   }
   
   private static void makeSkeletalBow(Item item)
   {
      ItemModelsProperties.func_239418_a_(item, new ResourceLocation("pull"), (stack, clientWorld, living) ->
      {
         if (living == null)
         {
            return 0.0F;
         }
         else
         {
            // Simplifies to (func_77988_m() - func_184605_cv() + 5) / 20. For example, values
            // 72000 and 71990 give 15 / 20 = 0.75. The result is 0.0 when the holder's
            // func_184607_cu() is a different stack, compared by reference.
            return living.func_184607_cu() != stack ? 0.0F : (float) (stack.func_77988_m() + 3 - (living.func_184605_cv() - 2)) / 20.0F;
         }
      });
      ItemModelsProperties.func_239418_a_(item, new ResourceLocation("pulling"), (stack, clientWorld, living) -> {
         // Returns 1.0 only when there is a holder, its func_184587_cr() is true, and its
         // func_184607_cu() is this very stack.
         return living != null && living.func_184587_cr() && living.func_184607_cu() == stack ? 1.0F : 0.0F;
      });
   }
   
   private static void makeWitherizedBow(Item item)
   {
      ItemModelsProperties.func_239418_a_(item, new ResourceLocation("pull"), (stack, clientWorld, living) ->
      {
         // A true maximumOutput boolean in the stack tag pins pull at 1.0 even with no holder,
         // which is why this check comes before the null check.
         if (stack.func_196082_o().func_74767_n("maximumOutput"))
         {
            return 1.0F;
         }
         else
         {
            if (living == null)
            {
               return 0.0F;
            }
            else
            {
               // Simplifies to (func_77988_m() - func_184605_cv() + 12) / 20. The same 10-tick
               // difference therefore gives 22 / 20 = 1.1, and the value is not clamped.
               return living.func_184607_cu() != stack ? 0.0F : (float) (stack.func_77988_m() + 6 - (living.func_184605_cv() - 6)) / 20.0F;
            }
         }
      });
      ItemModelsProperties.func_239418_a_(item, new ResourceLocation("pulling"), (stack, clientWorld, living) -> {
         return living != null && living.func_184587_cr() && living.func_184607_cu() == stack ? 1.0F : 0.0F;
      });
   }
   
   /**
    * Spawns the drop stack at the entity's current position, in the entity's own world.
    */
   public static void addDrop(Entity entity, ItemStack drop)
   {
      ItemEntity dropEnt = new ItemEntity(entity.field_70170_p, entity.func_213303_ch().func_82615_a(), entity.func_213303_ch().field_72448_b, entity.func_213303_ch().field_72449_c, drop);
      dropEnt.func_174867_a(0);
      entity.field_70170_p.func_217376_c(dropEnt);
      dropEnt.onAddedToWorld();
   }
   
   /**
    * These three helpers read and write field_70172_ad with fixed offsets. At a raw value of 15,
    * both getRemainInvulTick and getTickInInvul return 5, and setRemainInvulTick(e, 5) writes 15
    * back. Nothing is clamped, so a raw 0 reads as -10 and 20.
    */
   public static int getRemainInvulTick(Entity entity)
   {
      return entity.field_70172_ad - 10;
   }
   
   public static int getTickInInvul(Entity entity)
   {
      return 20 - entity.field_70172_ad;
   }
   
   public static void setRemainInvulTick(Entity entity, int ticks)
   {
      entity.field_70172_ad = ticks + 10;
   }
   
   /**
    * Pre-fills a living victim's hurt fields from the given attacker, source and amount. It then
    * runs func_70097_a with func_184224_h forced to false and field_70172_ad cleared, and
    * afterwards restores the original func_184224_h value.
    */
   public static void simulateHurtLiving(Entity entity, Entity attacker, DamageSource damageSource, float amount)
   {
      // Saved so the flag can be restored after the damage call.
      boolean invul = entity.func_190530_aW();
      entity.func_184224_h(false);
      entity.field_70172_ad = 0;
      if (entity instanceof LivingEntity)
      {
         LivingEntity victim = (LivingEntity) entity;
         // When func_70608_bn() is true, func_213366_dy() is called first; tryKill and
         // simulateKillEntity use the same pair.
         if (victim.func_70608_bn())
         {
            victim.func_213366_dy();
         }
         victim.func_213332_m(0);
         victim.field_70721_aZ = 1.5F;
         victim.field_110153_bc = amount;
         victim.field_189750_bF = damageSource;
         // Only player attackers set field_70718_bc to 100. Any living attacker, players included,
         // is passed to func_70604_c.
         if (attacker instanceof PlayerEntity)
         {
            victim.field_70718_bc = 100;
         }
         if (attacker instanceof LivingEntity)
         {
            victim.func_70604_c((LivingEntity) attacker);
         }
         // Stamps field_189751_bG with the world's func_82737_E() value at the moment of this
         // call.
         victim.field_189751_bG = entity.field_70170_p.func_82737_E();
      }
      entity.func_70097_a(damageSource, amount);
      entity.func_184224_h(invul);
      
   }
   
   /**
    * Forces the entity to die, but only when the damage source's func_76346_g() is a player; any
    * other source, including none, leaves the entity untouched. func_241209_g_ is set to 1 for the
    * duration and back to 0 at the end. Living targets go through damage, field resets and
    * simulateKillEntity; all other targets are sent two entity events and removed.
    */
   public static void tryKill(Entity entity, DamageSource damageSource)
   {
      Entity sourceEntity = damageSource.func_76346_g();
      if (sourceEntity instanceof PlayerEntity)
      {
         PlayerEntity player = (PlayerEntity) sourceEntity;
         // Multi-part entities are killed through their parent
         if (entity instanceof EnderDragonPartEntity)
         {
            entity = ((EnderDragonPartEntity) entity).getParent();
         }
         else
         {
            // EnderDragonPartEntity is tested first, and any other PartEntity falls to this
            // generic branch.
            if (entity instanceof PartEntity)
            {
               entity = ((PartEntity<?>) entity).getParent();
            }
         }
         entity.func_82142_c(false);
         entity.func_184224_h(false);
         entity.field_70172_ad = 0;
         entity.func_241209_g_(1);
         if (entity instanceof LivingEntity)
         {
            LivingEntity victim = (LivingEntity) entity;
            if (victim.func_70608_bn())
            {
               victim.func_213366_dy();
            }
            // Armor stands, and entities whose func_70089_S() is false, get no func_233627_a_
            // call. Otherwise the source's func_70079_am angle is converted to radians with
            // 0.017453292 (the π/180 factor sweepAndSound also uses) and passed with 0.4 as its
            // sine and negated cosine.
            if (victim.func_70089_S() && !(victim instanceof ArmorStandEntity))
            {
               victim.func_233627_a_(0.4F, MathHelper.func_76126_a(sourceEntity.func_70079_am() * 0.017453292F), -MathHelper.func_76134_b(sourceEntity.func_70079_am() * 0.017453292F));
            }
            // The infinite damage call runs only while field_70729_aU is false and func_70089_S()
            // is true; the steps after it run either way.
            if (!victim.field_70729_aU && victim.func_70089_S())
            {
               victim.func_70097_a(damageSource, Float.POSITIVE_INFINITY);
            }
            // Uses Short.MAX_VALUE here, where simulateHurtLiving passes 0.
            victim.func_213332_m(Short.MAX_VALUE);
            victim.field_70721_aZ = 1.5F;
            victim.field_70718_bc = 100;
            victim.func_230246_e_(player);
            // Each trigger fires only for a server-side player: the first when the victim is one,
            // the second when the source is one, both with infinite amounts.
            if (victim instanceof ServerPlayerEntity)
            {
               CriteriaTriggers.field_192128_h.func_192200_a((ServerPlayerEntity) victim, damageSource, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, false);
            }
            
            if (sourceEntity instanceof ServerPlayerEntity)
            {
               CriteriaTriggers.field_192127_g.func_192220_a((ServerPlayerEntity) sourceEntity, victim, damageSource, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, false);
            }
            // Objects.requireNonNull throws NullPointerException when the victim lacks one of
            // these attributes, so every living target must carry all three. Each attribute found
            // is set to 0.0.
            Objects.requireNonNull(victim.func_110148_a(Attributes.field_233826_i_)).func_111128_a(0.0d);
            Objects.requireNonNull(victim.func_110148_a(Attributes.field_233827_j_)).func_111128_a(0.0d);
            Objects.requireNonNull(victim.func_110148_a(Attributes.field_233820_c_)).func_111128_a(0.0d);
            // Both values are zeroed here and again at the end of simulateKillEntity.
            victim.func_110149_m(0.0F);
            victim.func_70606_j(0.0F);
            simulateKillEntity(victim, damageSource);
         }
         else
         {
            // Non-living targets get the two event bytes shown and have field_70173_aa reset,
            // followed by three removal calls in a row.
            entity.field_70170_p.func_72960_a(entity, (byte) 3);
            entity.field_70170_p.func_72960_a(entity, (byte) 60);
            entity.field_70173_aa = 0;
            entity.onRemovedFromWorld();
            entity.func_70106_y();
            entity.remove(true);
         }
         // Resets the func_241209_g_ value set to 1 earlier; both the living and the non-living
         // branches reach this line.
         entity.func_241209_g_(0);
      }
   }
   
   /**
    * Replays the death steps on the victim: credits the killer, runs the server-side death
    * handling once, plays the sound and places or drops the item. It then sets the DYING pose and
    * zeroes both values.
    */
   private static void simulateKillEntity(LivingEntity victim, DamageSource damageSource)
   {
      victim.field_70725_aQ = 19;
      if (victim instanceof EnderDragonEntity)
      {
         ((EnderDragonEntity) victim).field_70995_bG = 199;
      }
      LivingEntity killer = victim.func_94060_bK();
      // The killer is credited through func_191956_a only when field_70744_aE is not negative and
      // func_94060_bK() returned an entity.
      if (victim.field_70744_aE >= 0 && killer != null)
      {
         killer.func_191956_a(victim, victim.field_70744_aE, damageSource);
      }
      if (victim.func_70608_bn())
      {
         victim.func_213366_dy();
      }
      // The flag is set before the work begins, so any victim whose flag is already true skips
      // this block, including on repeat calls.
      if (!victim.field_70729_aU)
      {
         victim.field_70729_aU = true;
         victim.func_110142_aN().func_94549_h();
         World world = victim.field_70170_p;
         // func_213345_d and the killer's func_241847_a run only on a ServerWorld, but the flag
         // above is set on any world.
         if (world instanceof ServerWorld)
         {
            victim.func_213345_d(damageSource);
            if (killer != null)
            {
               killer.func_241847_a((ServerWorld) world, victim);
            }
         }
      }
      // Plays func_184615_bR() at func_70647_i() pitch; makeSound skips the call when the sound is
      // null.
      makeSound(victim.func_184615_bR(), victim, victim.func_70647_i());
      reCreateWitherRose(victim, killer);
      victim.func_213301_b(Pose.DYING);
      // func_241209_g_ is cleared only when func_223314_ad() is positive.
      if (victim.func_223314_ad() > 0)
      {
         victim.func_241209_g_(0);
      }
      victim.func_110149_m(0.0F);
      victim.func_70606_j(0.0F);
   }
   
   private static void reCreateWitherRose(LivingEntity victim, LivingEntity killer)
   {
      // Nothing is placed or dropped on a client-side world. A null killer fails the instanceof
      // check, so nothing happens for it either.
      if (!victim.field_70170_p.field_72995_K)
      {
         boolean placed = false;
         if (killer instanceof WitherEntity)
         {
            // When the Forge mob griefing event denies, the position is not free per
            // func_175623_d, or the state fails func_196955_c, an item is dropped instead of
            // placing the block.
            if (ForgeEventFactory.getMobGriefingEvent(victim.field_70170_p, victim))
            {
               BlockPos blockpos = victim.func_233580_cy_();
               BlockState blockstate = Blocks.field_222388_bz.func_176223_P();
               if (victim.field_70170_p.func_175623_d(blockpos) && blockstate.func_196955_c(victim.field_70170_p, blockpos))
               {
                  victim.field_70170_p.func_180501_a(blockpos, blockstate, 3);
                  placed = true;
               }
            }
            if (!placed)
            {
               // The fallback item appears at the victim's exact coordinates, not at the block
               // position used for placement.
               ItemEntity itementity = new ItemEntity(victim.field_70170_p, victim.func_226277_ct_(), victim.func_226278_cu_(), victim.func_226281_cx_(), new ItemStack(Items.field_221690_bg));
               victim.field_70170_p.func_217376_c(itementity);
            }
         }
         
      }
   }
   
   /**
    * pitch is a boxed Float that gets unboxed for func_184185_a, so it must be non-null whenever
    * sound is non-null. Volume comes from func_70599_aP().
    */
   public static void makeSound(SoundEvent sound, LivingEntity entity, Float pitch)
   {
      if (sound != null)
      {
         entity.func_184185_a(sound, entity.func_70599_aP(), pitch);
      }
   }
   
   public static void sweepAndSound(World world, PlayerEntity player)
   {
      // The three sounds play at the player's eye height, with volumes shifted by +0.2, +0.3 and
      // -0.38 from func_70599_aP() and a pitch of 1.0.
      world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_() + player.func_70047_e(), player.func_226281_cx_(), SoundEvents.field_187730_dW, player.func_184176_by(), player.func_70599_aP() + 0.2F, 1.0F);
      world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_() + player.func_70047_e(), player.func_226281_cx_(), SoundEvents.field_187721_dT, player.func_184176_by(), player.func_70599_aP() + 0.3F, 1.0F);
      world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_() + player.func_70047_e(), player.func_226281_cx_(), SoundEvents.field_187718_dS, player.func_184176_by(), player.func_70599_aP() - 0.38F, 1.0F);
      // Taking -sin and cos of the func_70079_am angle in radians gives a unit step. An angle of 0
      // gives (0, 1) and an angle of 90 gives (-1, 0).
      double offsetX = -MathHelper.func_76126_a(player.func_70079_am() * ((float) Math.PI / 180F));
      double offsetZ = MathHelper.func_76134_b(player.func_70079_am() * ((float) Math.PI / 180F));
      if (world instanceof ServerWorld)
      {
         ServerWorld serverLevel = (ServerWorld) world;
         // The particle is spawned only on a ServerWorld, one step along that offset, at
         // func_226283_e_(0.5D) height. Count 0 is passed with the offsets as the three spread
         // values and 0.0 as the last argument.
         serverLevel.func_195598_a(ParticleTypes.field_197603_N, player.func_226277_ct_() + offsetX, player.func_226283_e_(0.5D), player.func_226281_cx_() + offsetZ, 0, offsetX, 0.0D, offsetZ, 0.0);
      }
   }
}
