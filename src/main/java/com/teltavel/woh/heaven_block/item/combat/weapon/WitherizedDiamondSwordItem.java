/*
 * A sword item whose stacks carry a boolean "maximumOutput" tag, and whose creative tab listing
 * offers one plain stack and one with that tag set. The tag turns off wear, makes shield disabling
 * unconditional, adds a tooltip line and adds large flat bonuses to attack damage. Player attacks
 * go through onLeftClickEntity, which builds one damage figure for players and one for other
 * entities. It applies them through ModHelper.simulateHurtLiving to the target and, on a
 * qualifying swing, to entities around it. Each struck entity is tagged with a persistent
 * "wsaTick" value that the next attack checks. Every inventory tick lifts some enchantment levels
 * to 7 and removes a "CursePower" tag.
 */
package com.teltavel.woh.heaven_block.item.combat.weapon;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.ModHelper;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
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
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.Rarity;
import net.minecraft.item.SwordItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.entity.PartEntity;

@MethodsReturnNonnullByDefault @ParametersAreNonnullByDefault
public class WitherizedDiamondSwordItem extends SwordItem {
   public WitherizedDiamondSwordItem() {
      // The tier is an anonymous constant set, the same for every stack. Its 29.0F equals the
      // figure onLeftClickEntity starts its damage from, but that method uses its own literal and
      // does not read the tier.
      super(new IItemTier() {
         public int func_200926_a() {
            return 4096;
         }

         public float func_200928_b() {
            return 1.0F;
         }

         public float func_200929_c() {
            return 29.0F;
         }

         public int func_200925_d() {
            return 1;
         }

         public int func_200927_e() {
            return 32;
         }

         @MethodsReturnNonnullByDefault
         public Ingredient func_200924_f() {
            // The tier's ingredient is built from a single Items.field_196183_dw stack.
            return Ingredient.func_193369_a(new ItemStack(Items.field_196183_dw));
         }
      }, 1, 3.0F, new Item.Properties().func_200916_a(ModTabs.HEAVENLY_REALM).func_234689_a_().func_208103_a(Rarity.RARE));
   }

   /**
    * Stacks are added only for the HEAVENLY_REALM group, so every other group gets nothing from
    * this item. The second stack differs from the first only by maximumOutput set to true.
    */
   public void func_150895_a(ItemGroup group, NonNullList<ItemStack> stacks) {
      if (group == ModTabs.HEAVENLY_REALM) {
         ItemStack stack = new ItemStack(this);
         ItemStack stackMaximum = new ItemStack(this);
         stackMaximum.func_196082_o().func_74757_a("maximumOutput", true);
         stacks.add(stack);
         stacks.add(stackMaximum);
      }

   }

   public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
      // The enchantment is refused when its field_77351_y is VANISHABLE or when it is
      // Enchantments.field_190941_k. Every other enchantment follows the parent's rule.
      if (enchantment.field_77351_y != EnchantmentType.VANISHABLE && enchantment != Enchantments.field_190941_k) {
         return super.canApplyAtEnchantingTable(stack, enchantment);
      } else {
         return false;
      }
   }

   public boolean canDisableShield(ItemStack stack, ItemStack shield, LivingEntity entity, LivingEntity attacker) {
      // A maximumOutput stack returns true whatever the shield or entities are. Other stacks defer
      // to the parent.
      if (stack.func_196082_o().func_74767_n("maximumOutput")) {
         return true;
      } else {
         return super.canDisableShield(stack, shield, entity, attacker);
      }
   }

   public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
      // Returning 0 for maximumOutput stacks means the requested amount is dropped entirely and
      // onBroken is never passed on.
      if (stack.func_196082_o().func_74767_n("maximumOutput")) {
         return 0;
      } else {
         return super.damageItem(stack, amount, entity, onBroken);
      }
   }

   public boolean isDamageable(ItemStack stack) {
      if (stack.func_196082_o().func_74767_n("maximumOutput")) {
         return false;
      } else {
         return super.isDamageable(stack);
      }
   }

   @ParametersAreNonnullByDefault
   public void func_77624_a(ItemStack stack, World world, List<ITextComponent> list, ITooltipFlag flag) {
      super.func_77624_a(stack, world, list, flag);
      if (stack.func_196082_o().func_74767_n("maximumOutput")) {
         list.add((new TranslationTextComponent("tip.heaven_block.maximum_output")).func_240699_a_(TextFormatting.GRAY).func_240699_a_(TextFormatting.ITALIC));
      }

   }

   @MethodsReturnNonnullByDefault @ParametersAreNonnullByDefault
   public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType slot) {
      if (slot == EquipmentSlotType.MAINHAND) {
         ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
         builder.putAll(super.func_111205_h(slot));
         // Only the main hand gets the extra modifier: 2.2 is added to ForgeMod.REACH_DISTANCE on
         // top of everything the parent returns, under the inherited field_185050_h id. Other
         // slots get the parent's map unchanged.
         builder.put(ForgeMod.REACH_DISTANCE.get(), new AttributeModifier(field_185050_h, "Tool modifier", 2.2D, AttributeModifier.Operation.ADDITION));
         return builder.build();
      } else {
         return super.func_111205_h(slot);
      }
   }

   public float getXpRepairRatio(ItemStack stack) {
      // A constant 100 is returned for every stack, tagged or not.
      return 100.0F;
   }

   @ParametersAreNonnullByDefault
   public boolean func_179218_a(ItemStack stack, World world, BlockState state, BlockPos pos, LivingEntity miner) {
      if (miner instanceof PlayerEntity) {
         PlayerEntity player = (PlayerEntity)miner;
         // Wear of 1 is applied only when the miner is a player, the stack lacks maximumOutput,
         // state.func_185887_b is not 0 for that position, and player.func_184812_l_ is false. In
         // every case the method returns true.
         if (!stack.func_196082_o().func_74767_n("maximumOutput") && (state.func_185887_b(world, pos) != 0.0F && !player.func_184812_l_())) {
            stack.func_222118_a(1, player, (user) -> {
               user.func_213334_d(Hand.MAIN_HAND);
            });
         }
      }

      return true;
   }

   @ParametersAreNonnullByDefault
   public boolean func_77644_a(ItemStack stack, LivingEntity entity, LivingEntity sourceEntity) {
      if (sourceEntity instanceof PlayerEntity) {
         // This calls the parent's onLeftClickEntity, not the override below, so the damage logic
         // of this class does not run from this path.
         super.onLeftClickEntity(stack, (PlayerEntity)sourceEntity, entity);
      }

      return true;
   }

   public boolean onLeftClickEntity(ItemStack stack, PlayerEntity player, Entity entity) {
      World world = player.field_70170_p;
      // An entity may be hit when its "wsaTick" value is 0 or less (0 when the key is absent), or
      // when ModHelper.getTickInInvul reports 3 or more. The value is written as 3 after every hit
      // here, so a tagged entity passes only through the second test.
      boolean shouldAttack = entity.getPersistentData().func_74763_f("wsaTick") <= 0L || ModHelper.getTickInInvul(entity) >= 3;
      if (!world.field_72995_K && world instanceof ServerWorld && shouldAttack) {
         ServerWorld serverLevel = (ServerWorld)world;
         // The skeleton check is made before a PartEntity is swapped for its parent.
         boolean isSkeletonMain = entity instanceof SkeletonEntity || entity instanceof StrayEntity || entity instanceof WitherSkeletonEntity;
         DamageSource playerSource = DamageSource.func_76365_a(player).func_151518_m().func_76348_h().func_76359_i();
         Multimap<Attribute, AttributeModifier> attributes = stack.func_111283_C(EquipmentSlotType.MAINHAND);
         Collection<AttributeModifier> damageModifiers = attributes.get(Attributes.field_233823_f_);
         int sharpnessLevel = Math.abs(EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, stack));
         float sweepRatio = EnchantmentHelper.func_191527_a(player);
         double damagePlayer = 29.0D;

         // use the largest attack damage modifier, but at least the tier's base damage
         for (AttributeModifier modifier : damageModifiers) {
            if (damagePlayer < Math.abs(modifier.func_111164_d())) {
               damagePlayer = Math.abs(modifier.func_111164_d());
            }
         }

         damagePlayer += 2.0D;
         if (sharpnessLevel > 0) {
            // This adds 2.5 + 0.5 * sharpnessLevel. For level 7 that is 6.0.
            damagePlayer = damagePlayer + 1.0D + (float)(1.5D + 0.5D * sharpnessLevel);
         }

         // Objects.requireNonNull throws if the player has no Attributes.field_233823_f_ instance.
         // The value is taken as an absolute, so a negative reading still adds damage.
         float attackDamage = (float)Math.abs(Objects.requireNonNull(player.func_110148_a(Attributes.field_233823_f_)).func_111125_b());
         // damageEntity is computed before attackDamage is added to damagePlayer, so the attribute
         // value is added once and is not scaled by 2.236. With level 7 and an attribute value of 1:
         // damagePlayer = 29 + 2 + 1 + 5.0 = 37, damageEntity = 37 * 2.236 + 1 = 83.732, and
         // damagePlayer then becomes 38.
         double damageEntity = damagePlayer * 2.236D + attackDamage;
         damagePlayer += attackDamage;
         if (player.func_70644_a(Effects.field_76420_g)) {
            int strengthAmplifier = Math.abs(Objects.requireNonNull(player.func_70660_b(Effects.field_76420_g)).func_76458_c());
            // With amplifier 0 this adds 1 + 5 + 2.08 * 1.3 * 3 = 14.112 to damagePlayer. The next line
            // adds 1 + 10 + 2.56 * (6.5 + 5.75) = 42.36 to damageEntity.
            damagePlayer = damagePlayer + 1.0D + (float)(5.0D + 2.08D * (1.3D * (3.0D + strengthAmplifier / 3.0D)));
            damageEntity = damageEntity + 1.0D + (float)(10.0D + 2.5600000000000005D * (1.3D * (5 + strengthAmplifier) + (5.0D + (strengthAmplifier + 1.5D) / 2.0D)));
         }

         // multipart entities are damaged through their parent
         if (entity instanceof PartEntity) {
            // Swapping to the parent means the living checks, the flags and the final damage all
            // apply to the whole entity.
            entity = ((PartEntity<?>)entity).getParent();
         }

         LivingEntity victim;
         if (entity instanceof LivingEntity) {
            victim = (LivingEntity)entity;
            // Both fields are reset on the main target before damage so the hit lands on a cleared
            // state. The same two steps are repeated for each swept entity.
            victim.func_110149_m(0.0F);
            victim.field_70718_bc = 100;
         }

         // The stack's level of Enchantments.field_77334_n is multiplied by 4. For example, level
         // 2 passes 8, and level 0 passes 0.
         entity.func_70015_d(4 * Math.abs(EnchantmentHelper.func_77506_a(Enchantments.field_77334_n, stack)));
         if (stack.func_196082_o().func_74767_n("maximumOutput")) {
            // These bonuses come after the Strength step, so a maximumOutput stack at level 7
            // Sharpness with an attribute value of 1 and no effect deals 38 + 10240 = 10278 to
            // players and 83.732 + 23456 = 23539.732 to others. Forcing sweepRatio to 1 makes
            // sweep hits as strong as the main hit.
            damagePlayer = damagePlayer + 10240.0D;
            damageEntity = damageEntity + 23456.0D;
            sweepRatio = 1.0F;
         }

         entity.field_70172_ad = 0;
         if (entity.func_70089_S()) {
            // A swing with player.func_184825_o(0.1F) below 0.9 on a plain stack only plays a
            // sound and skips the sweep; the main target is still damaged below. A maximumOutput
            // stack always takes the sweep branch.
            if (!(player.func_184825_o(0.1F) >= 0.9D) && !stack.func_196082_o().func_74767_n("maximumOutput")) {
               player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187733_dX, player.func_184176_by(), 1.0F, 1.0F);
            } else {
               if (sharpnessLevel > 0) {
                  player.func_71047_c(entity);
               } else {
                  player.func_71009_b(entity);
               }

               ModHelper.sweepAndSound(serverLevel, player);
               // sweep damage to everything around the target
               for (Entity nearby : player.field_70170_p.func_217357_a(Entity.class, entity.func_174813_aQ().func_186662_g(1.0D))) {
                  if (nearby != player && nearby != entity && !(nearby instanceof ItemEntity) && !(nearby instanceof ExperienceOrbEntity)) {
                     boolean isSkeletonSweep = nearby instanceof SkeletonEntity || nearby instanceof WitherSkeletonEntity || nearby instanceof StrayEntity;
                     if (nearby instanceof PartEntity) {
                        nearby = ((PartEntity<?>)nearby).getParent();
                     }

                     if (nearby instanceof LivingEntity) {
                        victim = (LivingEntity)nearby;
                        victim.func_110149_m(0.0F);
                        victim.field_70718_bc = 100;
                     }

                     // Only entities past 3 ticks of invulnerability, or skeletons, get the reset,
                     // the "wsaTick" tag and the func_71047_c / func_71009_b call. Damage at the
                     // end of the loop is applied to every candidate regardless.
                     if (ModHelper.getTickInInvul(nearby) >= 3 || isSkeletonSweep) {
                        nearby.field_70172_ad = 0;
                        if (nearby.func_70089_S()) {
                           nearby.getPersistentData().func_74772_a("wsaTick", 3L);
                           if (nearby instanceof LivingEntity) {
                              if (sharpnessLevel > 0) {
                                 player.func_71047_c(nearby);
                              } else {
                                 player.func_71009_b(nearby);
                              }
                           }
                        }
                     }

                     // Sweep damage is scaled by sweepRatio with a floor of 1. For example,
                     // damageEntity 83.732 at ratio 0.5 gives 41.866, while ratio 0 still gives
                     // 1.0.
                     float damagePlayerSweep = Math.max(1.0F, (float)damagePlayer * sweepRatio);
                     float finalDamageAmountSweep = Math.max(1.0F, (float)damageEntity * sweepRatio);
                     // skeletons are killed outright
                     if (isSkeletonSweep) {
                        // Skeleton, stray and wither skeleton candidates receive infinite damage.
                        // Players receive the player figure instead of the entity one.
                        finalDamageAmountSweep = Float.POSITIVE_INFINITY;
                     } else if (nearby instanceof PlayerEntity) {
                        finalDamageAmountSweep = damagePlayerSweep;
                     }

                     ModHelper.simulateHurtLiving(nearby, player, playerSource, finalDamageAmountSweep);
                  }
               }
            }

            // The main target uses the same rule: infinite for skeletons, damagePlayer for
            // players, and damageEntity for everything else.
            float finalDamageAmount = (float)damageEntity;
            if (isSkeletonMain) {
               finalDamageAmount = Float.POSITIVE_INFINITY;
            } else if (entity instanceof PlayerEntity) {
               finalDamageAmount = (float)damagePlayer;
            }

            ModHelper.simulateHurtLiving(entity, player, playerSource, finalDamageAmount);
            // The stack takes 1 wear only when the player's func_184812_l_ is false and the
            // target, after the PartEntity swap, is living.
            if (!player.func_184812_l_() && entity instanceof LivingEntity) {
               stack.func_222118_a(1, player, (user) -> {
                  user.func_213361_c(EquipmentSlotType.MAINHAND);
               });
            }

            // The tag is written after damage, so the next attack on this entity depends on the
            // invulnerability-tick test.
            entity.getPersistentData().func_74772_a("wsaTick", 3L);
         } else {
            // A target that fails func_70089_S takes no damage and no wear; only the sound plays.
            player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187733_dX, player.func_184176_by(), 1.0F, 1.0F);
         }
      }

      // The method returns true on every path, including when the hit was gated off or the world
      // is client side.
      return true;
   }

   @ParametersAreNonnullByDefault
   public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
      MinecraftForge.EVENT_BUS.start();
      if (stack.func_196082_o().func_74767_n("maximumOutput") && selected && entity instanceof PlayerEntity) {
         PlayerEntity player = (PlayerEntity)entity;
         // While a maximumOutput stack is the selected item of a player, that player's
         // field_184617_aD is raised to at least 1024 each tick. It is never lowered.
         if (player.field_184617_aD < 1024) {
            player.field_184617_aD = 1024;
         }
      }

      // This is the enchantment read as sharpnessLevel in onLeftClickEntity; only levels 5 and 6
      // are lifted to 7. Levels 1 to 4 and anything above 6 are left alone.
      if (EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, stack) > 4) {
         stack.func_77966_a(Enchantments.field_185302_k, 7);
         EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185302_k, 7);
         EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
         // The parent tick runs once inside each branch that fires, and again at the end, so one
         // tick can call it up to five times.
         super.func_77663_a(stack, world, entity, slot, selected);
      }

      // For this and the next two enchantments, any level from 3 to 6 becomes 7. For example,
      // level 4 becomes 7, while level 2 stays at 2.
      if (EnchantmentHelper.func_77506_a(Enchantments.field_191530_r, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_191530_r, stack) > 2) {
         stack.func_77966_a(Enchantments.field_191530_r, 7);
         EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_191530_r, 7);
         EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
         super.func_77663_a(stack, world, entity, slot, selected);
      }

      if (EnchantmentHelper.func_77506_a(Enchantments.field_185304_p, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_185304_p, stack) > 2) {
         stack.func_77966_a(Enchantments.field_185304_p, 7);
         EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185304_p, 7);
         EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
         super.func_77663_a(stack, world, entity, slot, selected);
      }

      if (EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) > 2) {
         stack.func_77966_a(Enchantments.field_185307_s, 7);
         EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185307_s, 7);
         EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
         super.func_77663_a(stack, world, entity, slot, selected);
      }

      // The tag is read through func_77978_p, which is null-checked here, and "CursePower" is
      // removed whenever it appears.
      if (stack.func_77978_p() != null && stack.func_77978_p().func_74764_b("CursePower")) {
         stack.func_196083_e("CursePower");
      }

      // This final parent call runs on every tick, whether or not any level was changed above.
      super.func_77663_a(stack, world, entity, slot, selected);
   }
}
