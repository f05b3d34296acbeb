// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraftforge.event.entity.living;

import java.util.Collection;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.util.DamageSource;

public class LivingDropsEvent extends LivingEvent {
   private final DamageSource source;
   private final Collection<ItemEntity> drops;
   private final boolean recentlyHit;

   /**
    * The lootingLevel argument is thrown away in this stub, unlike Forge, which keeps it and
    * returns it from getLootingLevel.
    */
   public LivingDropsEvent(LivingEntity entity, DamageSource source, Collection<ItemEntity> drops, int lootingLevel, boolean recentlyHit) {
      super(entity);
      this.source = source;
      this.drops = drops;
      this.recentlyHit = recentlyHit;
   }

   public DamageSource getSource() {
      return source;
   }

   public Collection<ItemEntity> getDrops() {
      return drops;
   }

   public boolean isRecentlyHit() {
      return recentlyHit;
   }

   public boolean isCancelable() {
      return true;
   }
}
