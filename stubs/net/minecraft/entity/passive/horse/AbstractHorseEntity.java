// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.entity.passive.horse;

import java.util.UUID;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.world.World;

public class AbstractHorseEntity extends AnimalEntity {
    private boolean tamed;
    private UUID owner;

    public AbstractHorseEntity(EntityType<? extends AbstractHorseEntity> type, World world) { super(type, world); }

    public boolean func_110248_bS() { return tamed; }
    public void func_110234_j(boolean value) { tamed = value; }
    public UUID func_184780_dh() { return owner; }
    public void func_184779_b(UUID uuid) { owner = uuid; }
}
