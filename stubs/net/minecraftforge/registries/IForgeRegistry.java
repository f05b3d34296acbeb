// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraftforge.registries;

import java.util.Collection;
import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V extends ForgeRegistryEntry<V>> {
   void register(V value);

   boolean containsKey(ResourceLocation key);

   V getValue(ResourceLocation key);

   Collection<V> getValues();
}
