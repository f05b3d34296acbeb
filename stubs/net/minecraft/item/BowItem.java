// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class BowItem extends Item {
    public BowItem(Item.Properties properties) { super(properties); }

    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        player.func_184598_c(hand);
        return new ActionResult<>(ActionResultType.CONSUME, player.func_184586_b(hand));
    }

    public int func_77626_a(ItemStack stack) { return 72000; }
    public UseAction func_77661_b(ItemStack stack) { return UseAction.BOW; }
}
