// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends ForgeRegistryEntry<V>> implements IForgeRegistry<V> {
   private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

   public void register(V value) {
      entries.put(value.getRegistryName(), value);
   }

   public boolean containsKey(ResourceLocation key) {
      return entries.containsKey(key);
   }

   public V getValue(ResourceLocation key) {
      return entries.get(key);
   }

   public Collection<V> getValues() {
      return Collections.unmodifiableCollection(entries.values());
   }
}
