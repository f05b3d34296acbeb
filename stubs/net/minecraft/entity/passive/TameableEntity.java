// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.entity.passive;

import java.util.UUID;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class TameableEntity extends AnimalEntity {
    private boolean tame, orderedToSit, inSittingPose;
    private UUID owner;

    public TameableEntity(EntityType<? extends TameableEntity> type, World world) { super(type, world); }

    public boolean func_70909_n() { return tame; }
    public void func_70903_f(boolean value) { tame = value; }
    public UUID func_184753_b() { return owner; }
    public void func_184754_b(UUID uuid) { owner = uuid; }
    public void func_233686_v_(boolean value) { inSittingPose = value; }
    public void func_233687_w_(boolean value) { orderedToSit = value; }
}
