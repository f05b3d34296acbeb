// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraftforge.event;

import net.minecraft.entity.Entity;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;

public class ForgeEventFactory {
   public static boolean getMobGriefingEvent(World world, Entity entity) {
      return world.func_82736_K().func_223586_b(GameRules.field_223599_b);
   }
}
