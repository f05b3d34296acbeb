/*
 * Right-clicking this single-stack, fire-immune, epic-rarity item swings the clicked hand and sets
 * isUltimateLifeForm in the player's persistent data. It does not check for vampirism, daylight or
 * health, and it does no damage. The item always shows the enchantment glint.
 */
package com.teltavel.woh.heaven_block.item.custom.mask_related;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class CreativeStoneMaskWithRedstoneOfAjaItem extends Item {
    public CreativeStoneMaskWithRedstoneOfAjaItem() {
        super(new Properties().func_200917_a(1).func_234689_a_().func_208103_a(Rarity.EPIC));
    }
    public  ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack itemstack = player.func_184586_b(hand);
        player.field_82175_bq = true;
        player.field_184622_au = hand;
        player.func_184609_a(hand);
        // Only this flag is written and isVampire keeps its old value, so a player can carry the
        // ultimate flag without the vampire flag.
        player.getPersistentData().func_74757_a("isUltimateLifeForm",true);

        return new ActionResult<>(ActionResultType.SUCCESS,itemstack);
    }
    @OnlyIn(Dist.CLIENT)
    public boolean func_77636_d(ItemStack itemstack){
        return true;
    }
}
