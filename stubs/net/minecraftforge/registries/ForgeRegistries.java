// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.SoundEvent;

public class ForgeRegistries {
   public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>();
   public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
   public static final IForgeRegistry<EntityType<?>> ENTITIES = new ForgeRegistry<>();
   public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>();
}
