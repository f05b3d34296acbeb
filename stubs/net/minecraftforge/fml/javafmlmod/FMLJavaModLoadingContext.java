// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
   private static final FMLJavaModLoadingContext CONTEXT = new FMLJavaModLoadingContext();
   private IEventBus modEventBus;

   public static FMLJavaModLoadingContext get() {
      return CONTEXT;
   }

   public IEventBus getModEventBus() {
      return modEventBus;
   }

   public void setModEventBus(IEventBus bus) {
      modEventBus = bus;
   }
}
