// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.advancements.criterion;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.DamageSource;

public class PlayerHurtEntityTrigger {
    public void func_192220_a(ServerPlayerEntity player, Entity entity, DamageSource source, float dealt, float taken, boolean blocked) {
        player.field_70170_p.record.add("advancement player hurt entity");
    }
}
