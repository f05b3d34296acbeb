// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;

public class PlayerInteractEvent extends PlayerEvent {
   private ActionResultType cancellationResult = ActionResultType.PASS;
   private final Hand hand;

   public PlayerInteractEvent(PlayerEntity player, Hand hand) {
      super(player);
      this.hand = hand;
   }

   public Hand getHand() {
      return hand;
   }

   public ActionResultType getCancellationResult() {
      return cancellationResult;
   }

   public void setCancellationResult(ActionResultType result) {
      cancellationResult = result;
   }

   public static class EntityInteract extends PlayerInteractEvent {
      private final Entity target;

      public EntityInteract(PlayerEntity player, Hand hand, Entity target) {
         super(player, hand);
         this.target = target;
      }

      public Entity getTarget() {
         return target;
      }

      public boolean isCancelable() {
         return true;
      }
   }
}
