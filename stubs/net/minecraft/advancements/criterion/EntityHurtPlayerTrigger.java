// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.advancements.criterion;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.DamageSource;

public class EntityHurtPlayerTrigger {
    public void func_192200_a(ServerPlayerEntity player, DamageSource source, float dealt, float taken, boolean blocked) {
        player.field_70170_p.record.add("advancement entity hurt player");
    }
}
