// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraftforge.entity;

import net.minecraft.entity.Entity;

public abstract class PartEntity<T extends Entity> extends Entity {
   private final T parent;

   public PartEntity(T parent) {
      super(parent.func_200600_R(), parent.field_70170_p);
      this.parent = parent;
   }

   public T getParent() {
      return parent;
   }
}
