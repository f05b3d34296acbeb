/*
 * Forge event handlers that buff, tame and protect entities that pass canApplyBuff, keeping all
 * their state under keys in each entity's persistent data. The right-click handler first sets
 * eatenEGR, but only on an entity canTame rejects, held by a player flagged isUltimateLifeForm. A
 * later click with a second item sets activatedAOM, and a third item resets FreeLifeCooldown or
 * raises TotemCount. Once both flags are true, the death, tick, hurt and attack handlers use those
 * values: deaths can be cancelled, attributes get floors and damage is reduced. The tick handler
 * counts FreeLifeCooldown and hRTR down, and the death and hurt handlers read and reset them.
 */
package com.teltavel.woh.heaven_block.util.custom_events;

import com.teltavel.woh.heaven_block.init.ModItems;

import java.util.Objects;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.passive.FoxEntity;
import net.minecraft.entity.passive.ParrotEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.passive.horse.AbstractHorseEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Items;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Holds no code of its own; all behaviour lives in the nested subscriber class.
 */
public class ModBuffEvents {

    @Mod.EventBusSubscriber
    public static class BuffTameableEntity{

        /**
         * The three checks are independent ifs, not else-ifs, so an entity matching more than one
         * type runs every matching block. Each block records the player's func_110124_au on the
         * entity. An entity matching none of the three checks is left unchanged.
         */
        public static void setTamed(Entity entity, PlayerEntity player){
            if(entity instanceof TameableEntity) {
                TameableEntity tameable = (TameableEntity) entity;
                tameable.func_70903_f(true);
                tameable.func_184754_b(player.func_110124_au());
                tameable.func_233686_v_(false);
                tameable.func_233687_w_(false);
            }
            if(entity instanceof AbstractHorseEntity) {
                AbstractHorseEntity horse = (AbstractHorseEntity) entity;
                horse.func_110234_j(true);
                horse.func_184779_b(player.func_110124_au());
            }
            if(entity instanceof ParrotEntity) {
                ParrotEntity parrot = (ParrotEntity) entity;
                parrot.func_70903_f(true);
                parrot.func_184754_b(player.func_110124_au());
                parrot.func_233686_v_(false);
                parrot.func_233687_w_(false);
            }
        }

        /**
         * Returns true only when the per-type flag of the first matching check is false. Any type
         * no check matches returns false, as a FoxEntity does when none of the checks match it.
         * The right-click handler treats false as "tamed already, or a fox" and only then grants
         * the flags.
         */
        public static boolean canTame(Entity entity){
            if(entity instanceof TameableEntity) {
                TameableEntity tameable = (TameableEntity) entity;
                return !tameable.func_70909_n();
            }
            if(entity instanceof AbstractHorseEntity) {
                AbstractHorseEntity horse = (AbstractHorseEntity) entity;
                return !horse.func_110248_bS();
            }
            if(entity instanceof ParrotEntity) {
                ParrotEntity parrot = (ParrotEntity) entity;
                return !parrot.func_70909_n();
            }
            return false;
        }

        /**
         * Objects.equals avoids a null pointer exception when no id is stored and just returns
         * false. Horses have no branch here, so this returns false for them. Every flag-granting
         * path in rightClickEntity therefore needs either this match or a FoxEntity target.
         */
        public static boolean isSameUUID(Entity entity, PlayerEntity player){
            if(entity instanceof TameableEntity) {
                TameableEntity tameable = (TameableEntity) entity;
                return Objects.equals(tameable.func_184753_b(), player.func_110124_au());
            }
            if(entity instanceof ParrotEntity) {
                ParrotEntity parrot = (ParrotEntity) entity;
                return Objects.equals(parrot.func_184753_b(), player.func_110124_au());
            }
            return false;
        }

        /**
         * Gate used by every handler below. Any entity that is none of these four types, players
         * included, is ignored entirely.
         */
        public static boolean canApplyBuff(Entity entity){
            return entity instanceof TameableEntity || entity instanceof FoxEntity || entity instanceof ParrotEntity || entity instanceof AbstractHorseEntity;
        }

        @SubscribeEvent
        public static void onEntityDeath(LivingDeathEvent event){
            // Runs for every buffable entity's death, before any flag check.
            if(canApplyBuff(event.getEntity())) {
                LivingEntity entity = event.getEntityLiving();
                // This call and both clears happen even when the death goes ahead.
                entity.func_195061_cb();
                entity.func_70651_bq().clear();
                entity.func_193076_bZ().clear();
                // Revival needs both flags; without them the death proceeds after the clearing
                // above.
                if(entity.getPersistentData().func_74767_n("eatenEGR") && entity.getPersistentData().func_74767_n("activatedAOM")) {
                    // revive by consuming a stored totem
                    if(entity.getPersistentData().func_74763_f("FreeLifeCooldown")>0 && entity.getPersistentData().func_74763_f("TotemCount")>0) {
                        // Particles and the command only run on a ServerWorld; the cancellation
                        // and state changes below run either way.
                        if(entity.field_70170_p instanceof ServerWorld) {
                            ((ServerWorld) entity.field_70170_p).func_195598_a(ParticleTypes.field_197604_O, entity.func_226277_ct_(), entity.func_226278_cu_() + 1.0D, entity.func_226281_cx_(), 99, 0.5D, 0.5D, 0.5D, 1.0D);
                            ((ServerWorld) entity.field_70170_p).func_73046_m().func_195571_aL().func_197059_a(entity.func_195051_bN().func_201009_a(entity.func_213303_ch()).func_197033_a(4).func_197031_a(), "execute as @p run playsound minecraft:item.totem.use master @s ~ ~ ~ 0.62 1");
                        }
                        // Cancelling the LivingDeathEvent is what keeps the entity alive; the
                        // calls after it restore it with the shown values.
                        event.setCanceled(true);
                        entity.func_70606_j(6.0F);
                        entity.func_110149_m(8.0F);
                        entity.func_195061_cb();
                        entity.func_70651_bq().clear();
                        entity.func_193076_bZ().clear();
                        // Three EffectInstance buffs, each with duration 1800 and amplifiers 1, 3
                        // and 0.
                        entity.func_195064_c(new EffectInstance(Effects.field_76428_l, 1800, 1, false, true));
                        entity.func_195064_c(new EffectInstance(Effects.field_76429_m, 1800, 3, false, true));
                        entity.func_195064_c(new EffectInstance(Effects.field_76426_n, 1800, 0, false, true));
                        // Cannot go below zero here, because this branch requires TotemCount > 0.
                        entity.getPersistentData().func_74772_a("TotemCount", entity.getPersistentData().func_74763_f("TotemCount") - 1);
                        // Each totem revive adds 1 up to a cap of 13. At 13, onHurt multiplies
                        // damage by 2/15, about 0.13.
                        if (entity.getPersistentData().func_74763_f("protectionAmount") < 13) {
                            entity.getPersistentData().func_74772_a("protectionAmount", entity.getPersistentData().func_74763_f("protectionAmount") + 1);
                        }
                    }
                    // free life once the cooldown has run out
                    else if(entity.getPersistentData().func_74763_f("FreeLifeCooldown")<=1){
                        // This branch also catches a death while TotemCount is 0 and the cooldown
                        // is 0 or 1. A death with a larger cooldown and no totems is not
                        // cancelled.
                        event.setCanceled(true);
                        entity.func_70606_j(1.0F);
                        // 3601 counts down once per update in onEntityTicking, so after 3600
                        // updates the value is 1 and the free-life branch accepts it again.
                        entity.getPersistentData().func_74772_a("FreeLifeCooldown",3000+601);
                    }
                }
            }
        }

        @SubscribeEvent
        public static void onEntityTicking(LivingEvent.LivingUpdateEvent event) {
            // All bookkeeping for buffable entities runs here each update, whatever their flags,
            // except the block inside the flag check.
            if(canApplyBuff(event.getEntity())) {
                LivingEntity entity = event.getEntityLiving();
                // Negative values are reset so onHurt's factor p/(p+2) keeps a positive
                // denominator. The TotemCount test in onEntityDeath also stays meaningful.
                if (entity.getPersistentData().func_74763_f("protectionAmount") < 0)
                    entity.getPersistentData().func_74772_a("protectionAmount", 0);
                if (entity.getPersistentData().func_74763_f("TotemCount") < 0)
                    entity.getPersistentData().func_74772_a("TotemCount", 0);
                // The value is decremented first and then capped, so a positive hRTR never leaves
                // this step above 20. onDamage reads the result.
                if (entity.getPersistentData().func_74763_f("hRTR") > 0)
                    entity.getPersistentData().func_74772_a("hRTR", entity.getPersistentData().func_74763_f("hRTR") - 1);
                if (entity.getPersistentData().func_74763_f("hRTR") > 20)
                    entity.getPersistentData().func_74772_a("hRTR", 20);
                if (entity.getPersistentData().func_74767_n("eatenEGR") && entity.getPersistentData().func_74767_n("activatedAOM")) {
                    // Fires only when field_70173_aa is a multiple of 20 and func_110143_aJ
                    // exceeds 1. Each time it adds 1 through func_70606_j, for example 5.0 to 6.0.
                    if (entity.field_70173_aa % 20 == 0 && entity.func_110143_aJ() > 1 && entity.func_70089_S()) {
                        entity.func_70606_j(entity.func_110143_aJ() + 1.0F);
                    }
                    // Each attribute check only raises a base value to its floor and never lowers
                    // it. A base of 40 becomes 80, while 100 stays. A null attribute is skipped.
                    if ((entity.func_110148_a(Attributes.field_233818_a_) != null) && Objects.requireNonNull(entity.func_110148_a(Attributes.field_233818_a_)).func_111125_b() < 80.0D)
                        Objects.requireNonNull(entity.func_110148_a(Attributes.field_233818_a_)).func_111128_a(80.0D);
                    if ((entity.func_110148_a(Attributes.field_233823_f_) != null) && Objects.requireNonNull(entity.func_110148_a(Attributes.field_233823_f_)).func_111125_b() < 10.0D)
                        Objects.requireNonNull(entity.func_110148_a(Attributes.field_233823_f_)).func_111128_a(10.0D);
                    if ((entity.func_110148_a(Attributes.field_233826_i_) != null) && Objects.requireNonNull(entity.func_110148_a(Attributes.field_233826_i_)).func_111125_b() < 20.0D)
                        Objects.requireNonNull(entity.func_110148_a(Attributes.field_233826_i_)).func_111128_a(20.0D);
                    if ((entity.func_110148_a(Attributes.field_233827_j_) != null) && Objects.requireNonNull(entity.func_110148_a(Attributes.field_233827_j_)).func_111125_b() < 20.0D)
                        Objects.requireNonNull(entity.func_110148_a(Attributes.field_233827_j_)).func_111128_a(20.0D);
                    if ((entity.func_110148_a(Attributes.field_233823_f_) != null) && Objects.requireNonNull(entity.func_110148_a(Attributes.field_233823_f_)).func_111125_b() < 10.0D)
                        Objects.requireNonNull(entity.func_110148_a(Attributes.field_233823_f_)).func_111128_a(10.0D);
                    // The 0.45 floor applies only to AbstractHorseEntity targets.
                    if ((entity instanceof AbstractHorseEntity) && entity.func_110148_a(Attributes.field_233821_d_) != null && Objects.requireNonNull(entity.func_110148_a(Attributes.field_233821_d_)).func_111125_b() < 0.45D)
                        Objects.requireNonNull(entity.func_110148_a(Attributes.field_233821_d_)).func_111128_a(0.45D);
                }
                // Runs regardless of flags, so the cooldown from a free life counts down even
                // before activation.
                if (entity.getPersistentData().func_74763_f("FreeLifeCooldown") > 0)
                    entity.getPersistentData().func_74772_a("FreeLifeCooldown", entity.getPersistentData().func_74763_f("FreeLifeCooldown") - 1);
            }
        }

        @SubscribeEvent
        public static void rightClickEntity(PlayerInteractEvent.EntityInteract event){
            PlayerEntity player = event.getPlayer();
            // EntityInteract fires once per hand; filtering to MAIN_HAND makes each click handled
            // once.
            if(canApplyBuff(event.getTarget()) && event.getHand() == Hand.MAIN_HAND) {
                // The cast holds because canApplyBuff passes only TameableEntity, FoxEntity,
                // ParrotEntity or AbstractHorseEntity, all of which are LivingEntity types.
                LivingEntity target = (LivingEntity) event.getTarget();
                // The buffs, sound and item use below happen on every use of this item, whether or
                // not the target is tamed or owned.
                if(player.func_184614_ca().func_77973_b()== ModItems.ROKAKAKA_ENCHANTED_GOLDEN.get()) {
                    // Particles only appear when func_110143_aJ is more than 0.1 below
                    // func_110138_aP. Three identical calls of count 3 give nine particles.
                    if (target.func_110143_aJ() + 0.1D < target.func_110138_aP() && player.field_70170_p instanceof ServerWorld) {
                        ((ServerWorld) player.field_70170_p).func_195598_a(ParticleTypes.field_197633_z, target.func_213303_ch().field_72450_a, target.func_213303_ch().field_72448_b + 0.5D, target.func_213303_ch().field_72449_c, 3, 0.5D, 0.0D, 0.5D, 3.0D);
                        ((ServerWorld) player.field_70170_p).func_195598_a(ParticleTypes.field_197633_z, target.func_213303_ch().field_72450_a, target.func_213303_ch().field_72448_b + 0.5D, target.func_213303_ch().field_72449_c, 3, 0.5D, 0.0D, 0.5D, 3.0D);
                        ((ServerWorld) player.field_70170_p).func_195598_a(ParticleTypes.field_197633_z, target.func_213303_ch().field_72450_a, target.func_213303_ch().field_72448_b + 0.5D, target.func_213303_ch().field_72449_c, 3, 0.5D, 0.0D, 0.5D, 3.0D);
                    }
                    // Eight EffectInstance buffs, each with duration 12000 and the shown
                    // amplifiers.
                    target.func_195064_c(new EffectInstance(Effects.field_76428_l, 12000, 127, false, true));
                    target.func_195064_c(new EffectInstance(Effects.field_76429_m, 12000, 3, false, true));
                    target.func_195064_c(new EffectInstance(Effects.field_76424_c, 12000, 2, false, true));
                    target.func_195064_c(new EffectInstance(Effects.field_76430_j, 12000, 1, false, true));
                    target.func_195064_c(new EffectInstance(Effects.field_76422_e, 12000, 2, false, true));
                    target.func_195064_c(new EffectInstance(Effects.field_76439_r, 12000, 0, false, true));
                    target.func_195064_c(new EffectInstance(Effects.field_76443_y, 12000, 1, false, true));
                    target.func_195064_c(new EffectInstance(Effects.field_76426_n, 12000, 0, false, true));
                    player.field_70170_p.func_217384_a(null, player, SoundEvents.field_187537_bA, SoundCategory.NEUTRAL, 0.62F, 1.0F);
                    // One item is used unless func_184812_l_ is true.
                    if (!player.func_184812_l_())
                        player.func_184614_ca().func_190920_e(player.func_184614_ca().func_190916_E() - 1);
                    // Reached for an entity canTame rejects: a tamed one, or a fox. eatenEGR is
                    // granted only for an isUltimateLifeForm player who owns it, or for any fox.
                    if (!canTame(target)) {
                        if (player.getPersistentData().func_74767_n("isUltimateLifeForm") && (isSameUUID(target, player) || target instanceof FoxEntity)) {
                            // The sound plays only the first time, while eatenEGR is still false;
                            // setting it again on later clicks changes nothing.
                            if (!target.getPersistentData().func_74767_n("eatenEGR") && player.field_70170_p instanceof ServerWorld) {
                                player.field_70170_p.func_217384_a(null, target, SoundEvents.field_187942_hp, SoundCategory.NEUTRAL, 0.62F, 1.0F);
                            }
                            target.getPersistentData().func_74757_a("eatenEGR", true);
                        }
                    }else if(canTame(target)) {
                        setTamed(target, player);
                        if (player.field_70170_p instanceof ServerWorld) {
                            ServerWorld worldServer = ((ServerWorld) player.field_70170_p);
                            // Particles are raised by func_70047_e above the target's position.
                            worldServer.func_195598_a(ParticleTypes.field_197633_z, target.func_213303_ch().field_72450_a, target.func_213303_ch().field_72448_b + target.func_70047_e(), target.func_213303_ch().field_72449_c, 3, 0.5D, 0.0D, 0.5D, 3.0D);
                            worldServer.func_195598_a(ParticleTypes.field_197633_z, target.func_213303_ch().field_72450_a, target.func_213303_ch().field_72448_b + target.func_70047_e(), target.func_213303_ch().field_72449_c, 3, 0.5D, 0.0D, 0.5D, 3.0D);
                            worldServer.func_195598_a(ParticleTypes.field_197633_z, target.func_213303_ch().field_72450_a, target.func_213303_ch().field_72448_b + target.func_70047_e(), target.func_213303_ch().field_72449_c, 3, 0.5D, 0.0D, 0.5D, 3.0D);
                        }
                    }
                }

                // The second stage needs eatenEGR already set, so the first item must be used
                // before this one has any effect.
                if (player.func_184614_ca().func_77973_b()== ModItems.METALIZED_SKELETAL_INGOT.get() && player.getPersistentData().func_74767_n("isUltimateLifeForm") && target.getPersistentData().func_74767_n("eatenEGR") && !canTame(target)) {
                    if ((isSameUUID(target, player) || target instanceof FoxEntity)) {
                        // Item use, sound and particles only happen on first activation. Repeat
                        // clicks on an active target use nothing, though activatedAOM is written
                        // again.
                        if (!target.getPersistentData().func_74767_n("activatedAOM")) {
                            if (player.field_70170_p instanceof ServerWorld) {
                                ServerWorld worldServer = ((ServerWorld) player.field_70170_p);
                                worldServer.func_217384_a(null, target, SoundEvents.field_187849_gA, SoundCategory.NEUTRAL, 0.62F, 1.0F);
                                worldServer.func_195598_a(ParticleTypes.field_197594_E, target.func_213303_ch().field_72450_a, target.func_213303_ch().field_72448_b + target.func_70047_e(), target.func_213303_ch().field_72449_c, 3, 0.5D, 0.0D, 0.5D, 3.0D);
                                worldServer.func_195598_a(ParticleTypes.field_197594_E, target.func_213303_ch().field_72450_a, target.func_213303_ch().field_72448_b + target.func_70047_e(), target.func_213303_ch().field_72449_c, 3, 0.5D, 0.0D, 0.5D, 3.0D);
                                worldServer.func_195598_a(ParticleTypes.field_197594_E, target.func_213303_ch().field_72450_a, target.func_213303_ch().field_72448_b + target.func_70047_e(), target.func_213303_ch().field_72449_c, 3, 0.5D, 0.0D, 0.5D, 3.0D);
                            }
                            if (!player.func_184812_l_()) {
                                player.func_184614_ca().func_190920_e(player.func_184614_ca().func_190916_E() - 1);
                            }
                        }
                        target.getPersistentData().func_74757_a("activatedAOM", true);
                    }
                }

                // This item only acts on fully activated targets owned by the player, or on foxes.
                if(player.func_184614_ca().func_77973_b()==Items.field_190929_cY) {
                    if (target.getPersistentData().func_74767_n("eatenEGR") && target.getPersistentData().func_74767_n("activatedAOM")) {
                        if (!canTame(target)) {
                            if (isSameUUID(target, player) || target instanceof FoxEntity) {
                                // A running cooldown is cleared first, and that click adds no
                                // totem. For example, with the cooldown at 2000, one click sets it
                                // to 0 and uses one item. The next click can then store a totem.
                                if (target.getPersistentData().func_74763_f("FreeLifeCooldown") > 0) {
                                    target.getPersistentData().func_74772_a("FreeLifeCooldown", 0);
                                    if (player.field_70170_p instanceof ServerWorld) {
                                        ServerWorld worldServer = ((ServerWorld) player.field_70170_p);
                                        worldServer.func_217384_a(null, target, SoundEvents.field_193777_bb, SoundCategory.NEUTRAL, 1.62F, 1.0F);
                                    }
                                    if (!player.func_184812_l_()) {
                                        player.func_184614_ca().func_190920_e(player.func_184614_ca().func_190916_E() - 1);
                                    }
                                } else if (player.func_184812_l_() || target.getPersistentData().func_74763_f("TotemCount") < 5) {
                                    if (player.field_70170_p instanceof ServerWorld) {
                                        ServerWorld worldServer = ((ServerWorld) player.field_70170_p);
                                        worldServer.func_217384_a(null, target, SoundEvents.field_187802_ec, SoundCategory.NEUTRAL, 0.62F, 1.0F);
                                        worldServer.func_195598_a(ParticleTypes.field_197632_y, target.func_213303_ch().field_72450_a, target.func_213303_ch().field_72448_b + target.func_70047_e(), target.func_213303_ch().field_72449_c, 3, 0.5D, 0.0D, 0.5D, 3.0D);
                                        worldServer.func_195598_a(ParticleTypes.field_197632_y, target.func_213303_ch().field_72450_a, target.func_213303_ch().field_72448_b + target.func_70047_e(), target.func_213303_ch().field_72449_c, 3, 0.5D, 0.0D, 0.5D, 3.0D);
                                        worldServer.func_195598_a(ParticleTypes.field_197632_y, target.func_213303_ch().field_72450_a, target.func_213303_ch().field_72448_b + target.func_70047_e(), target.func_213303_ch().field_72449_c, 3, 0.5D, 0.0D, 0.5D, 3.0D);
                                    }
                                    // Without func_184812_l_, one item is used and TotemCount
                                    // rises only below 5, so 4 becomes 5. At 5, the outer
                                    // condition skips the branch and nothing is used. With
                                    // func_184812_l_ true, the count rises with no cap.
                                    if (!player.func_184812_l_()) {
                                        player.func_184614_ca().func_190920_e(player.func_184614_ca().func_190916_E() - 1);
                                        if (target.getPersistentData().func_74763_f("TotemCount") < 5) {
                                            target.getPersistentData().func_74772_a("TotemCount", target.getPersistentData().func_74763_f("TotemCount") + 1);
                                        }
                                    } else {
                                        target.getPersistentData().func_74772_a("TotemCount", target.getPersistentData().func_74763_f("TotemCount") + 1);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        @SubscribeEvent
        public static void onHurt(LivingHurtEvent event){
            if(canApplyBuff(event.getEntity())) {
                LivingEntity entity = event.getEntityLiving();
                // Damage is first capped at 1024 and then cut by 5% for every buffable entity.
                if (event.getAmount() > 2.0F * 512.0F)
                    event.setAmount(2.0F * 512.0F);
                event.setAmount(event.getAmount() * 0.95F);
                if (entity.getPersistentData().func_74767_n("eatenEGR") && entity.getPersistentData().func_74767_n("activatedAOM")) {
                    // For active entities it is multiplied by 0.73 and by 1 - p/(p+2), which is
                    // 2/(p+2). Example: 2000 is capped to 1024, becomes 972.8, then 710.144, and
                    // with p = 2 ends at 355.072. With p = 0 the last factor is 1.
                    event.setAmount(event.getAmount() * 0.73F);
                    event.setAmount(event.getAmount() * (1 - (float) event.getEntity().getPersistentData().func_74763_f("protectionAmount") / (float) (event.getEntity().getPersistentData().func_74763_f("protectionAmount") + 2)));
                }
                // short invulnerability window, counted down each tick
                entity.getPersistentData().func_74772_a("hRTR", 20);
            }
        }

        @SubscribeEvent
        public static void onDamage(LivingAttackEvent event){
            if(canApplyBuff(event.getEntity())) {
                LivingEntity entity = event.getEntityLiving();
                if (entity.getPersistentData().func_74767_n("eatenEGR") && entity.getPersistentData().func_74767_n("activatedAOM")) {
                    // Attacks are cancelled while hRTR is 11 to 20. Since onHurt sets it to 20 and
                    // each update subtracts 1, that lasts about ten updates after a hit. Only
                    // active entities get this cancellation, though every buffable entity has hRTR
                    // set.
                    if (entity.getPersistentData().func_74763_f("hRTR") - 10 > 0) {
                        event.setCanceled(true);
                    }
                }
            }
        }

    }

}
