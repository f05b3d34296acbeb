/*
 * Right-clicking while holding this mask in the main hand promotes a vampire to the ultimate life
 * form, but only through sunlight exposure that the player survives. A vampire first has effects
 * cleared and combat attributes reset, then takes a 19-point hit (2 if already ultimate) when
 * exposed. A vampire who keeps more than 4 health after that hit is promoted. A later check deals
 * 40 damage to any main-hand user still not marked ultimate, so the order of the two blocks
 * decides who is spared.
 */
package com.teltavel.woh.heaven_block.item.custom.mask_related;

import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;

import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class StoneMaskWithRedstoneOfAjaItem extends Item {
    public StoneMaskWithRedstoneOfAjaItem() {
        // Stacks to five, is fire-immune, has rare rarity, and is listed in the mod's creative
        // tab.
        super(new Properties().func_200917_a(5).func_234689_a_().func_208103_a(Rarity.RARE).func_200916_a(ModTabs.HEAVENLY_REALM));
    }
    public  ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack itemstack = player.func_184586_b(hand);

        player.field_82175_bq = true;
        player.field_184622_au = hand;
        player.func_184609_a(hand);

        super.onEntitySwing(itemstack,player);

        // The test looks at the item in the main hand, not the hand that was used, so using the
        // mask from the off hand skips this block and the penalty below unless another one is held
        // in the main hand.
        if (player.func_184614_ca().func_77973_b() == ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get() && player.getPersistentData().func_74767_n("isVampire")){

            player.func_195061_cb();
            player.func_110148_a(Attributes.field_233823_f_).func_111128_a(1.0d);
            player.func_110148_a(Attributes.field_233826_i_).func_111128_a(0.0);
            player.func_110148_a(Attributes.field_233827_j_).func_111128_a(0.0);
            player.func_110148_a(Attributes.field_233820_c_).func_111128_a(0.0);

        // Daytime, bright, open sky above the head and no helmet
        if (player.field_70170_p.func_72935_r() && player.func_70013_c() > 0.5f && player.field_70170_p.func_226660_f_(new BlockPos(player.func_233580_cy_().func_177958_n(), (int) (player.func_233580_cy_().func_177956_o() + player.func_70047_e()), player.func_233580_cy_().func_177952_p())) && player.field_71071_by.field_70460_b.get(3).func_190926_b()) {
            if (!player.getPersistentData().func_74767_n("isUltimateLifeForm")){
                player.func_70097_a(new DamageSource("generic").func_76348_h().func_151518_m().func_76359_i(), 19.0f);
            } else {
                player.func_70097_a(new DamageSource("generic").func_76348_h().func_151518_m().func_76359_i(), 2.0f);
            }
            // Health is checked after the hit: a non-ultimate player at 20 health drops to 1 if
            // the 19-point hit lands, so promotion needs more than 23 health beforehand.
            if (player.func_110143_aJ() > 4) {
                    player.getPersistentData().func_74757_a("isUltimateLifeForm",true);
                }
        }
        }

        // This runs after the promotion above, so a player promoted on this same use avoids the
        // 40-point hit.
        if (player.func_184614_ca().func_77973_b() == ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get()){
            if (!player.getPersistentData().func_74767_n("isUltimateLifeForm")){

                player.func_195061_cb();

                player.func_70097_a(new DamageSource("generic").func_76348_h().func_151518_m().func_76359_i(),40.0f);
            }
        }

        if (player.getPersistentData().func_74767_n("isUltimateLifeForm")){
            player.getPersistentData().func_74757_a("isUltimateLifeForm",true);
        }

        return new ActionResult<>(ActionResultType.SUCCESS,itemstack);
    }
}
