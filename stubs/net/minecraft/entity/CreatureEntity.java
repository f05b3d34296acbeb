// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.entity;

import net.minecraft.world.World;

public class CreatureEntity extends MobEntity {
    public CreatureEntity(EntityType<? extends CreatureEntity> type, World world) { super(type, world); }
}
