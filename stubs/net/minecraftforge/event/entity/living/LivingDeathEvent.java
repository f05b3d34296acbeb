// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;

public class LivingDeathEvent extends LivingEvent {
   private final DamageSource source;

   public LivingDeathEvent(LivingEntity entity, DamageSource source) {
      super(entity);
      this.source = source;
   }

   public DamageSource getSource() {
      return source;
   }

   public boolean isCancelable() {
      return true;
   }
}
