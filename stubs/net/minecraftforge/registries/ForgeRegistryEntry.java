// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public abstract class ForgeRegistryEntry<V> {
   private ResourceLocation registryName;

   public V setRegistryName(String name) {
      return setRegistryName(new ResourceLocation(name));
   }

   @SuppressWarnings("unchecked")
   public V setRegistryName(ResourceLocation name) {
      registryName = name;
      return (V) this;
   }

   public ResourceLocation getRegistryName() {
      return registryName;
   }
}
