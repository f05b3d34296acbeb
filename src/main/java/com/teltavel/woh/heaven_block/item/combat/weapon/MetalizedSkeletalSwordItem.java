/*
 * Defines a sword whose hits are computed by hand: onLeftClickEntity derives one damage value for
 * players and a larger one for other entities from the stack's main-hand modifiers, its
 * enchantment levels and the attacker's effects. It then applies them through
 * ModHelper.simulateHurtLiving to the target and, on a full swing, to entities around it, with
 * skeleton kinds receiving infinite damage. A per-entity "msaTick" value in persistent data,
 * written after each hit, gates repeat hits together with ModHelper.getTickInInvul. The inventory
 * tick raises certain enchantment levels and strips a "CursePower" tag, and the attribute override
 * adds reach in the main hand.
 */
package com.teltavel.woh.heaven_block.item.combat.weapon;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.ModHelper;

import java.util.Collection;
import java.util.Objects;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.SkeletonEntity;
import net.minecraft.entity.monster.StrayEntity;
import net.minecraft.entity.monster.WitherSkeletonEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.Rarity;
import net.minecraft.item.SwordItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.entity.PartEntity;

public class MetalizedSkeletalSwordItem extends SwordItem {

    public MetalizedSkeletalSwordItem() {

        // The tier is an anonymous implementation with fixed numbers, so each constructed sword
        // builds its own instance and shares the values with no other item.
        super(new IItemTier() {

            @Override
            public int func_200926_a() {
                return 2048;
            }

            @Override
            public float func_200928_b() {
                return 1.0f;
            }

            @Override
            public float func_200929_c() {
                return 9.0f;
            }

            @Override
            public int func_200925_d() {
                return 1;
            }

            @Override
            public int func_200927_e() {
                return 25;
            }

            @Override
            @MethodsReturnNonnullByDefault
            public Ingredient func_200924_f() {
                // The ingot is looked up from ModItems each time this method runs, not when the
                // sword is constructed, so its registry entry only has to exist by the time a
                // repair ingredient is requested.
                return Ingredient.func_193369_a(new ItemStack(Blocks.field_189880_di),
                            new ItemStack(Items.field_151042_j),
                            new ItemStack(ModItems.METALIZED_SKELETAL_INGOT.get()));
            }
        }, 1, 0.0F, new Item.Properties().func_200916_a(ModTabs.HEAVENLY_REALM).func_208103_a(Rarity.UNCOMMON));
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Enchantments whose category is VANISHABLE and the single enchantment field_190941_k are
        // refused here; every other enchantment falls back to SwordItem's own rule.
        if (enchantment.field_77351_y == EnchantmentType.VANISHABLE) {
            return false;
        } else if (enchantment == Enchantments.field_190941_k) {
            return false;
        } else {
            return super.canApplyAtEnchantingTable(stack, enchantment);
        }
    }

    @MethodsReturnNonnullByDefault
    @SuppressWarnings("deprecation")
    public Multimap<Attribute, AttributeModifier> func_111205_h(@ParametersAreNonnullByDefault EquipmentSlotType slotType) {
        // Only the main hand gets the extra modifier, and other slots return the inherited map
        // unchanged. A new immutable map is built on each call, copying every inherited entry and
        // adding 1.6 reach as an ADDITION under the inherited field_185050_h id.
        if (slotType == EquipmentSlotType.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.putAll(super.func_111205_h(slotType));
            builder.put(ForgeMod.REACH_DISTANCE.get(), new AttributeModifier(field_185050_h,
                        "Tool modifier", 1.6, AttributeModifier.Operation.ADDITION));
            return builder.build();
        } else {
            return super.func_111205_h(slotType);
        }
    }

    @Override
    public boolean func_179218_a(@ParametersAreNonnullByDefault ItemStack stack, @ParametersAreNonnullByDefault
                World world, @ParametersAreNonnullByDefault BlockState state, @ParametersAreNonnullByDefault BlockPos pos,
                @ParametersAreNonnullByDefault LivingEntity miner) {
        // Only players wear the blade down when mining. For them it loses 1 through func_222118_a
        // unless the state's func_185887_b value is exactly 0 or func_184812_l_ is true, and the
        // callback runs func_213361_c for the main hand.
        if (miner instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) miner;
            if (state.func_185887_b(world, pos) != 0.0f && !player.func_184812_l_()) {
                stack.func_222118_a(1, player, (user) -> {
                    user.func_213361_c(EquipmentSlotType.MAINHAND);
                });
            }
        }
        return true;
    }

    @Override
    public boolean func_77644_a(@ParametersAreNonnullByDefault ItemStack stack, @ParametersAreNonnullByDefault LivingEntity entity,
                @ParametersAreNonnullByDefault LivingEntity sourceEntity) {
        // Non-player attackers cause nothing here; for players the call goes to the inherited
        // onLeftClickEntity rather than the override below, and the method returns true either
        // way.
        if (sourceEntity instanceof PlayerEntity) {
            super.onLeftClickEntity(stack, (PlayerEntity) sourceEntity, entity);
        }
        return true;
    }

    @Override
    public boolean onLeftClickEntity(ItemStack stack, PlayerEntity player, Entity entity) {
        World world = player.field_70170_p;
        // "msaTick" marks a target that was hit recently
        boolean shouldAttack = entity.getPersistentData().func_74763_f("msaTick") <= 0L || ModHelper.getTickInInvul(entity) >= 5;
        // The whole computation runs only on a server world and only when shouldAttack holds:
        // msaTick is zero or below, or getTickInInvul reports at least 5. This class only ever
        // writes 5 into msaTick, so a tagged entity is hit again only through the getTickInInvul
        // branch.
        if (!world.field_72995_K && world instanceof ServerWorld && shouldAttack) {
            ServerWorld serverLevel = (ServerWorld) world;
            // Checked before the PartEntity redirect below, so a part whose parent is a skeleton
            // is not treated as one.
            boolean isSkeletonMain = entity instanceof SkeletonEntity || entity instanceof StrayEntity || entity instanceof WitherSkeletonEntity;
            DamageSource playerSource = DamageSource.func_76365_a(player).func_151518_m().func_76348_h().func_76359_i();
            Multimap<Attribute, AttributeModifier> attributes = stack.func_111283_C(EquipmentSlotType.MAINHAND);
            Collection<AttributeModifier> damageModifiers = attributes.get(Attributes.field_233823_f_);
            int sharpnessLevel = Math.abs(EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, stack));
            float sweepRatio = EnchantmentHelper.func_191527_a(player);
            // damagePlayer starts at 9 and is raised to the largest absolute amount among the
            // stack's main-hand modifiers for field_233823_f_; with no modifier above 9 it stays 9
            // and becomes 11 after the +2.
            double damagePlayer = 9;
            for (AttributeModifier modifier : damageModifiers) {
                if (damagePlayer < Math.abs(modifier.func_111164_d())) {
                    damagePlayer = Math.abs(modifier.func_111164_d());
                }
            }
            // Worked example: a largest modifier of 10 gives 12. At level 3 this becomes 12 + 1 +
            // (1.5 + 1.5) = 16.
            damagePlayer = damagePlayer + 2;
            if (sharpnessLevel > 0) {
                damagePlayer = ((damagePlayer + 1) + (float) (1.5 + 0.5 * sharpnessLevel));
            }
            // Objects.requireNonNull makes the player's attribute instance mandatory: a player
            // without it throws NullPointerException here.
            float attackDamage = (float) Math.abs(Objects.requireNonNull(player.func_110148_a(Attributes.field_233823_f_)).func_111125_b());
            // Non-player targets get 1.618 times the player figure plus the attacker's attribute
            // value; with damagePlayer 16 and a value of 1 this is 25.888 + 1 = 26.888.
            double damageEntity = damagePlayer * 1.618 + attackDamage;
            // The effect bonus is added to each figure separately after damageEntity was derived,
            // so it is not multiplied by 1.618. With amplifier 0, damagePlayer gains 1 + 3.9 + 1 =
            // 5.9 and damageEntity gains 1 + 7.15 + 5.75 = 13.9; amplifier 1 gives about 6.33 and
            // 1 + 8.58 + 6.25 = 15.83.
            if (player.func_70644_a(Effects.field_76420_g)) {
                int strengthAmplifier = Math.abs(Objects.requireNonNull(player.func_70660_b(Effects.field_76420_g)).func_76458_c());
                damagePlayer = damagePlayer + 1 + ((float) (1.3 * (3 + (double) strengthAmplifier / 3))) + 1.0;
                damageEntity = damageEntity + 1 + ((float) (1.4300000000000002 * (5 + strengthAmplifier) + (5 + ((double) strengthAmplifier + 1.5) / 2)));
            }
            // Multi-part entities are redirected to their parent so the damage and the msaTick
            // mark land on the whole entity, not on one part.
            if (entity instanceof PartEntity) {
                entity = ((PartEntity<?>) entity).getParent();
            }
            if (entity instanceof LivingEntity) {
                ((LivingEntity) entity).func_110149_m(0.0f);
                ((LivingEntity) entity).field_70718_bc = 100;
            }
            // The argument is four times the stack's field_77334_n level, so with that enchantment
            // absent it is 0.
            entity.func_70015_d(4 * Math.abs(EnchantmentHelper.func_77506_a(Enchantments.field_77334_n, stack)));
            entity.field_70172_ad = 0;
            // If func_70089_S is false, nothing is hurt, no durability is spent and only the sound
            // is played.
            if (entity.func_70089_S()) {
                // The sweep happens only when func_184825_o(0.1f) is at least 0.9; otherwise a
                // sound plays, but the main target below is hurt in both cases.
                if (player.func_184825_o(0.1f) >= 0.9) {
                    if (sharpnessLevel > 0) {
                        player.func_71047_c(entity);
                    } else {
                        player.func_71009_b(entity);
                    }
                    ModHelper.sweepAndSound(serverLevel, player);
                    // Candidates are every entity in the target's func_174813_aQ box after
                    // func_186662_g(1.0), minus the attacker, the main target, item entities and
                    // experience orbs.
                    for (Entity nearby : player.field_70170_p.func_217357_a(Entity.class, entity.func_174813_aQ().func_186662_g(1.0))) {
                        if (nearby != player && nearby != entity && !(nearby instanceof ItemEntity) && !(nearby instanceof  ExperienceOrbEntity)) {
                            boolean isSkeletonSweep = nearby instanceof SkeletonEntity || nearby instanceof WitherSkeletonEntity || nearby instanceof StrayEntity;
                            if (nearby instanceof PartEntity) {
                                nearby = ((PartEntity<?>) nearby).getParent();
                            }
                            if (nearby instanceof LivingEntity) {
                                ((LivingEntity) nearby).func_110149_m(0.0f);
                                ((LivingEntity) nearby).field_70718_bc = 100;
                            }
                            // The extra func_71047_c or func_71009_b call and the msaTick mark
                            // need getTickInInvul of at least 5 or a skeleton kind, but the sweep
                            // damage after this block reaches every candidate regardless.
                            if (ModHelper.getTickInInvul(nearby) >= 5 || isSkeletonSweep) {
                                if (nearby.func_70089_S()) {
                                    nearby.getPersistentData().func_74772_a("msaTick", 5);
                                    if (nearby instanceof LivingEntity) {
                                        if (sharpnessLevel > 0) {
                                            player.func_71047_c(nearby);
                                        } else {
                                            player.func_71009_b(nearby);
                                        }
                                    }
                                }
                            }
                            // Both sweep figures scale by sweepRatio and never fall below 1: with
                            // ratio 0.5 and damageEntity 26.888 a non-player takes 13.444, and
                            // with ratio 0 every sweep hit is 1.
                            float damagePlayerSweep = Math.max(1.0f, (float) damagePlayer * sweepRatio);
                            float finalDamageAmountSweep = Math.max(1.0f, (float) damageEntity * sweepRatio);
                            // Skeletons are always killed
                            if (isSkeletonSweep) {
                                finalDamageAmountSweep = Float.POSITIVE_INFINITY;
                            } else if (nearby instanceof PlayerEntity) {
                                finalDamageAmountSweep = damagePlayerSweep;
                            }
                            ModHelper.simulateHurtLiving(nearby, player, playerSource, finalDamageAmountSweep);
                        }
                    }
                } else {
                    player.field_70170_p.func_184133_a(player, player.func_233580_cy_(), SoundEvents.field_187733_dX,
                              player.func_184176_by(), 1.0F, 1.0F);
                }
                // Skeleton kinds get infinite damage, players get damagePlayer, and everything
                // else gets damageEntity.
                float finalDamageAmount = (float) damageEntity;
                if (isSkeletonMain) {
                    finalDamageAmount = Float.POSITIVE_INFINITY;
                } else if (entity instanceof PlayerEntity) {
                    finalDamageAmount = (float) damagePlayer;
                }
                ModHelper.simulateHurtLiving(entity, player, playerSource, finalDamageAmount);
                // Durability drops by one point per swing, and only for LivingEntity targets while
                // func_184812_l_ is false, no matter how many entities the sweep reached.
                if (!player.func_184812_l_() && entity instanceof LivingEntity) {
                    stack.func_222118_a(1, player, (user) -> user.func_213361_c(EquipmentSlotType.MAINHAND));
                }
                // Written after the damage, so the next swing's shouldAttack check sees the target
                // as recently hit.
                entity.getPersistentData().func_74772_a("msaTick", 5);
            } else {
                player.field_70170_p.func_184133_a(player, player.func_233580_cy_(), SoundEvents.field_187733_dX,
                            player.func_184176_by(), 1.0F, 1.0F);
            }
        }

        // Returning true tells Forge the click was handled, so the normal attack is skipped and
        // all damage comes from the simulated hits above.
        return true;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void func_77663_a(@ParametersAreNonnullByDefault ItemStack stack,@ParametersAreNonnullByDefault World world,
               @ParametersAreNonnullByDefault Entity entity, int slot, boolean selected) {
        // Raise mid-level enchantments to their boosted levels
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, stack) < 7 &&  EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, stack) > 4) {
            // Levels 5 and 6 of field_185302_k become 7; level 4 and below, or 7 and above, are
            // left alone.
            stack.func_77966_a(Enchantments.field_185302_k, 7);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185302_k, 7);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            // Each matching branch also calls the inherited tick, so with several matches the
            // inherited tick runs more than once in one call, counting the unconditional call at
            // the end.
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        // The other three enchantments use the range 3 to 4 and are added at level 5.
        if (EnchantmentHelper.func_77506_a(Enchantments.field_191530_r, stack) < 5 &&  EnchantmentHelper.func_77506_a(Enchantments.field_191530_r, stack) > 2) {
            stack.func_77966_a(Enchantments.field_191530_r, 5);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_191530_r, 5);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185304_p, stack) < 5 &&  EnchantmentHelper.func_77506_a(Enchantments.field_185304_p, stack) > 2) {
            stack.func_77966_a(Enchantments.field_185304_p, 5);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185304_p, 5);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) < 5 &&  EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) > 2) {
            stack.func_77966_a(Enchantments.field_185307_s, 5);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185307_s, 7);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        // func_77978_p is checked for null first, so untagged stacks skip the lookup; a present
        // CursePower entry is removed on every tick.
        if (stack.func_77978_p() != null && stack.func_77978_p().func_74764_b("CursePower")) {
            stack.func_196083_e("CursePower");
        }
        super.func_77663_a(stack, world, entity, slot, selected);
    }
}
