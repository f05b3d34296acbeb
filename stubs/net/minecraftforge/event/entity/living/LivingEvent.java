// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityEvent;

public class LivingEvent extends EntityEvent {
   private final LivingEntity entityLiving;

   public LivingEvent(LivingEntity entity) {
      super(entity);
      entityLiving = entity;
   }

   public LivingEntity getEntityLiving() {
      return entityLiving;
   }

   public static class LivingUpdateEvent extends LivingEvent {
      public LivingUpdateEvent(LivingEntity entity) {
         super(entity);
      }

      public boolean isCancelable() {
         return true;
      }
   }
}
