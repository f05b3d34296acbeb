// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class MobEntity extends LivingEntity {
    public final GoalSelector field_70714_bg = new GoalSelector();
    public final GoalSelector field_70715_bh = new GoalSelector();
    public int field_70728_aV;
    private boolean noAi, persistenceRequired;

    public MobEntity(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
        func_184651_r();
    }

    public static AttributeModifierMap.MutableAttribute func_233666_p_() {
        return LivingEntity.func_233639_cI_().func_233815_a_(Attributes.field_233819_b_, 16.0).func_233814_a_(Attributes.field_233824_g_);
    }

    protected void func_184651_r() { }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70170_p instanceof ServerWorld) func_70619_bc();
    }

    public void func_70619_bc() { }

    public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason, ILivingEntityData data, CompoundNBT tag) {
        return data;
    }

    /**
     * The game's mob returns true here regardless; persistence is checked separately before
     * despawning.
     */
    public boolean func_213397_c(double distance) { return !persistenceRequired; }
    protected int func_70693_a(PlayerEntity player) { return field_70728_aV; }
    public void func_94061_f(boolean value) { noAi = value; }
    public void func_110163_bv() { persistenceRequired = true; }
    public boolean func_98052_bS() { return false; }
}
