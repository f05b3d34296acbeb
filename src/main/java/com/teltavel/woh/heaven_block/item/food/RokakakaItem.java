/*
 * Defines a fast, always-edible food that undoes the mod's transformations when eaten. After
 * normal eating, a player outside creative and spectator modes loses flight. Every eating player
 * has the vampire, ultimate life form and advanced golden spin flags cleared, and has maximum
 * health and the combat attributes set back to fixed base values.
 */
package com.teltavel.woh.heaven_block.item.food;

import com.teltavel.woh.heaven_block.init.ModTabs;

import java.util.Objects;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.item.UseAction;
import net.minecraft.world.World;

public class RokakakaItem extends Item {
    public RokakakaItem(){
        // Restores one hunger point with a saturation modifier of one, counts as meat, eats fast,
        // and can be eaten at full hunger.
        super(new Item.Properties()
        .func_200916_a(ModTabs.HEAVENLY_REALM).func_200917_a(64)
                .func_208103_a(Rarity.COMMON).func_221540_a(new Food.Builder().func_221456_a(1)
                        .func_221454_a(1)
                        .func_221455_b()
                        .func_221457_c()
                        .func_221453_d()));
    }


    @MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
@Override
    public UseAction func_77661_b(ItemStack stack){
        return UseAction.EAT;
    }

@ParametersAreNonnullByDefault
@Override
    public int func_77626_a(ItemStack stack){
        return 1;
    }

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
@Override
    public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity){
        // The superclass call applies the food; its return value is discarded, and the same stack
        // object is returned at the end.
        super.func_77654_b(stack,world,entity);
        if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity)entity;
            if (!(player.func_184812_l_() || player.func_175149_v())){
                // Clears both active flight and the permission to fly, then sends the updated
                // abilities to the client.
                player.field_71075_bZ.field_75100_b = false;
                player.field_71075_bZ.field_75101_c = false;
                player.func_71016_p();
            }
            player.getPersistentData().func_74757_a("isVampire",false);
            player.getPersistentData().func_74757_a("isUltimateLifeForm",false);
            player.getPersistentData().func_74757_a("isAdvancedGoldenSpinUser",false);


            // Max health returns to 20, attack to 1, and the other three values to 0;
            // requireNonNull throws if the player lacks one of these attributes.
            Objects.requireNonNull(player.func_110148_a(Attributes.field_233818_a_)).func_111128_a(20.0d);
            Objects.requireNonNull(player.func_110148_a(Attributes.field_233823_f_)).func_111128_a(1.0d);
            Objects.requireNonNull(player.func_110148_a(Attributes.field_233826_i_)).func_111128_a(0.0d);
            Objects.requireNonNull(player.func_110148_a(Attributes.field_233827_j_)).func_111128_a(0.0d);
            Objects.requireNonNull(player.func_110148_a(Attributes.field_233820_c_)).func_111128_a(0.0d);

            if (!(player.func_184812_l_() || player.func_175149_v())){
                player.field_71075_bZ.field_75100_b = false;
                player.field_71075_bZ.field_75101_c = false;
                player.func_71016_p();
            }
        }
        return stack;
    }
}
