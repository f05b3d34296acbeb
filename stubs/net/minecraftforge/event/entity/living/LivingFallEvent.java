// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;

public class LivingFallEvent extends LivingEvent {
   private float distance;
   private float damageMultiplier;

   public LivingFallEvent(LivingEntity entity, float distance, float damageMultiplier) {
      super(entity);
      this.distance = distance;
      this.damageMultiplier = damageMultiplier;
   }

   public float getDistance() {
      return distance;
   }

   public void setDistance(float distance) {
      this.distance = distance;
   }

   public float getDamageMultiplier() {
      return damageMultiplier;
   }

   public void setDamageMultiplier(float damageMultiplier) {
      this.damageMultiplier = damageMultiplier;
   }

   public boolean isCancelable() {
      return true;
   }
}
