// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraftforge.fml;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.Map;
import java.util.stream.Stream;
import com.google.gson.Gson;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class ModLoader {
   @SuppressWarnings("unchecked")
   public static void load(Class<?> modClass) throws Exception {
      IEventBus bus = new EventBus();
      bus.start();
      FMLJavaModLoadingContext.get().setModEventBus(bus);
      ClassLoader loader = modClass.getClassLoader();
      InputStream lang = loader.getResourceAsStream("assets/" + modClass.getAnnotation(Mod.class).value() + "/lang/en_us.json");
      if (lang != null) {
         try (InputStreamReader r = new InputStreamReader(lang, StandardCharsets.UTF_8)) {
            TranslationTextComponent.TRANSLATIONS.putAll(new Gson().fromJson(r, Map.class));
         }
      }
      modClass.getConstructor().newInstance();
      Path source = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
      Path root = Files.isDirectory(source) ? source : FileSystems.newFileSystem(source, (ClassLoader) null).getPath("/");
      try (Stream<Path> files = Files.walk(root)) {
         for (Iterator<Path> i = files.sorted().iterator(); i.hasNext(); ) {
            String name = root.relativize(i.next()).toString();
            if (!name.endsWith(".class")) continue;
            Class<?> c;
            try {
               c = Class.forName(name.substring(0, name.length() - 6).replace(root.getFileSystem().getSeparator(), "."), false, loader);
            } catch (ClassNotFoundException | LinkageError e) {
               continue;
            }
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            // The Dist list and modid of the annotation are ignored, so every subscriber is
            // registered; Forge skips a class whose Dist list lacks the running side or whose
            // modid names another mod.
            if (s != null) (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS).register(c);
         }
      }
      bus.post(new RegistryEvent.Register<>(ForgeRegistries.BLOCKS));
      bus.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
      bus.post(new RegistryEvent.Register<>(ForgeRegistries.ENTITIES));
      bus.post(new RegistryEvent.Register<>(ForgeRegistries.SOUND_EVENTS));
      bus.post(new EntityAttributeCreationEvent());
      bus.post(new FMLCommonSetupEvent());
      // Client setup is posted on every run, with no side check; Forge posts it only on a physical
      // client.
      bus.post(new FMLClientSetupEvent());
      MinecraftForge.EVENT_BUS.start();
   }
}
