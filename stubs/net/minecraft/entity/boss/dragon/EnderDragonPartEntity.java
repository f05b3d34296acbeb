// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.entity.boss.dragon;

import net.minecraftforge.entity.PartEntity;

public class EnderDragonPartEntity extends PartEntity<EnderDragonEntity> {
    public EnderDragonPartEntity(EnderDragonEntity parent) { super(parent); }
}
