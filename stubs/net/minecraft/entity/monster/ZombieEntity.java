// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public class ZombieEntity extends MonsterEntity {
    private boolean canBreakDoors;

    public ZombieEntity(EntityType<? extends ZombieEntity> type, World world) { super(type, world); }

    public static AttributeModifierMap.MutableAttribute func_234342_eQ_() {
        return func_234295_eP_().func_233815_a_(Attributes.field_233819_b_, 35.0).func_233815_a_(Attributes.field_233821_d_, 0.23)
                .func_233815_a_(Attributes.field_233823_f_, 3.0).func_233815_a_(Attributes.field_233826_i_, 2.0).func_233814_a_(Attributes.field_233829_l_);
    }

    public boolean func_204900_dz() { return canBreakDoors; }
    public void func_82227_f(boolean value) { canBreakDoors = value; }

    @Override
    public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason, ILivingEntityData data, CompoundNBT tag) {
        // Vanilla finalizeSpawn also rolls baby and jockey state, equipment and door breaking;
        // this stub only supplies group data when it is missing.
        return data == null ? new GroupData() : data;
    }

    public static class GroupData implements ILivingEntityData { }
}
