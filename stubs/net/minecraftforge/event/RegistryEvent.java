// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistryEntry;
import net.minecraftforge.registries.IForgeRegistry;

public class RegistryEvent extends Event {
   public static class Register<T extends ForgeRegistryEntry<T>> extends RegistryEvent {
      private final IForgeRegistry<T> registry;

      public Register(IForgeRegistry<T> registry) {
         this.registry = registry;
      }

      public IForgeRegistry<T> getRegistry() {
         return registry;
      }
   }
}
