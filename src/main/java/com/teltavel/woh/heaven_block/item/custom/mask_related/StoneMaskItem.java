/*
 * Right-clicking the mask with a blood droplet in the off hand turns the player into a vampire;
 * with anything else it only swings the arm. The conversion clears effects, resets the combat
 * attributes, may drain food, and uses up one droplet outside creative mode. It then deals
 * absolute, armor-bypassing damage whose amount depends on the isVampire and isUltimateLifeForm
 * persistent flags, which the other mask items share.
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
import net.minecraft.world.World;

public class StoneMaskItem extends Item {
    public StoneMaskItem() {
        // Stacks to five, is fire-immune, and is listed in the mod's creative tab.
        super(new Properties().func_200917_a(5).func_234689_a_().func_208103_a(Rarity.UNCOMMON).func_200916_a(ModTabs.HEAVENLY_REALM));
    }

    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack itemstack = player.func_184586_b(hand);
        player.field_82175_bq = true;
        player.field_184622_au = hand;
        player.func_184609_a(hand);

        super.onEntitySwing(itemstack,player);

        // Make the player turn into Vampire
        if (player.func_184592_cb().func_77973_b() == ModItems.BLOOD_DROPLET.get()){

            //Clear potion effects and reset base combat attributes
            player.func_195061_cb();
            player.func_110148_a(Attributes.field_233823_f_).func_111128_a(1.0d);
            player.func_110148_a(Attributes.field_233826_i_).func_111128_a(0.0);
            player.func_110148_a(Attributes.field_233827_j_).func_111128_a(0.0);
            player.func_110148_a(Attributes.field_233820_c_).func_111128_a(0.0);

            //Drain food and saturation
            if (!player.getPersistentData().func_74767_n("isVampire") || !player.getPersistentData().func_74767_n("isUltimateLifeForm")){
                player.func_71024_bL().func_75114_a(0);
                player.func_71024_bL().func_75119_b(0);
            }

            // Health is read before any damage from this use, so only a player above 19 becomes a
            // vampire, which means full health at the default maximum of 20.
            if (player.func_110143_aJ() > 19)
                player.getPersistentData().func_74757_a("isVampire",true);

            // The droplet is taken from the off hand even when the mask was used from the main
            // hand.
            if (!(player.func_184812_l_()))
                player.func_184592_cb().func_190918_g(1);

            // Worked example at 20 health: the flag was just set, so the 9-point branch runs and
            // 11 health remains. At 15 health the flag stays unset and the 19-point hit is larger
            // than the remaining health.
            if (player.getPersistentData().func_74767_n("isUltimateLifeForm"))
                player.func_70097_a(new DamageSource("generic").func_151518_m().func_76348_h().func_76359_i(),1.0f);
            else {
                if (!player.getPersistentData().func_74767_n("isVampire")){
                    player.func_71024_bL().func_75114_a(0);
                    player.func_71024_bL().func_75119_b(0);
                    player.func_70097_a(new DamageSource("generic").func_76348_h().func_151518_m().func_76359_i(),19.0f);
                }else {
                    player.func_70097_a(new DamageSource("generic").func_76348_h().func_151518_m().func_76359_i(),9.0f);
                }
            }
        }

        if (player.getPersistentData().func_74767_n("isVampire"))
            player.getPersistentData().func_74757_a("isVampire",true);

        return new ActionResult<>(ActionResultType.SUCCESS,itemstack);
    }}
