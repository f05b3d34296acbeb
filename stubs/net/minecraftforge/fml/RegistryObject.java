// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraftforge.fml;

import java.util.function.Supplier;
import net.minecraft.util.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
   private final ResourceLocation name;
   private T value;

   public RegistryObject(ResourceLocation name, T value) {
      this.name = name;
      this.value = value;
   }

   public T get() {
      if (value == null) throw new NullPointerException("Registry Object not present: " + name);
      return value;
   }

   public void updateReference(T value) {
      this.value = value;
   }
}
