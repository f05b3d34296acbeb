// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraftforge.common;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;

public class ForgeMod {
   public static final RegistryObject<Attribute> REACH_DISTANCE =
      new RegistryObject<>(new ResourceLocation("forge", "reach_distance"), new Attribute("forge.reachDistance", 5.0));
}
