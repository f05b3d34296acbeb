// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

public class DeferredRegister<T extends ForgeRegistryEntry<T>> {
   private final IForgeRegistry<T> registry;
   private final String modid;
   private final List<Runnable> entries = new ArrayList<>();

   private DeferredRegister(IForgeRegistry<T> registry, String modid) {
      this.registry = registry;
      this.modid = modid;
   }

   public static <B extends ForgeRegistryEntry<B>> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
      return new DeferredRegister<>(registry, modid);
   }

   public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
      // A name used twice is queued twice, and the later value replaces the earlier one in the
      // registry; Forge throws IllegalArgumentException for a duplicate name.
      ResourceLocation id = new ResourceLocation(modid, name);
      RegistryObject<I> object = new RegistryObject<>(id, null);
      entries.add(() -> {
         I value = supplier.get();
         value.setRegistryName(id);
         registry.register(value);
         object.updateReference(value);
      });
      return object;
   }

   public void register(IEventBus bus) {
      bus.addListener(EventPriority.NORMAL, false, RegistryEvent.Register.class, e -> {
         if (e.getRegistry() == registry) entries.forEach(Runnable::run);
      });
   }
}
