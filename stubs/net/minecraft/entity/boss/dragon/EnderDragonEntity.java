// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.entity.boss.dragon;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class EnderDragonEntity extends MobEntity {
    public int field_70995_bG;

    public EnderDragonEntity(EntityType<? extends EnderDragonEntity> type, World world) { super(type, world); }
}
