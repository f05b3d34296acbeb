// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
   private final PlayerEntity player;

   public PlayerEvent(PlayerEntity player) {
      super(player);
      this.player = player;
   }

   public PlayerEntity getPlayer() {
      return player;
   }

   public static class Clone extends PlayerEvent {
      private final PlayerEntity original;
      private final boolean wasDeath;

      public Clone(PlayerEntity newPlayer, PlayerEntity oldPlayer, boolean wasDeath) {
         super(newPlayer);
         original = oldPlayer;
         this.wasDeath = wasDeath;
      }

      public PlayerEntity getOriginal() {
         return original;
      }

      public boolean isWasDeath() {
         return wasDeath;
      }
   }
}
