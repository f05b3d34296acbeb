// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

public class CombatTracker {
    private final LivingEntity mob;
    /** Each hurt that landed on the mob: who dealt it (null for none) and how much. */
    private final List<Entity> attackers = new ArrayList<>();
    private final List<Float> amounts = new ArrayList<>();

    public CombatTracker(LivingEntity mob) { this.mob = mob; }

    public void func_94547_a(DamageSource source, float health, float amount) {
        attackers.add(source.func_76346_g());
        amounts.add(amount);
    }

    /** The player with the largest single hurt if it is at least a third of the largest by any living attacker, else that attacker. */
    public LivingEntity func_94550_c() {
        LivingEntity topLiving = null, topPlayer = null;
        float livingMost = 0, playerMost = 0;
        for (int i = 0; i < attackers.size(); i++) {
            Entity attacker = attackers.get(i);
            float amount = amounts.get(i);
            if (attacker instanceof LivingEntity && (topLiving == null || amount > livingMost)) {
                topLiving = (LivingEntity) attacker;
                livingMost = amount;
            }
            if (attacker instanceof PlayerEntity && (topPlayer == null || amount > playerMost)) {
                topPlayer = (LivingEntity) attacker;
                playerMost = amount;
            }
        }
        return topPlayer != null && playerMost >= livingMost / 3 ? topPlayer : topLiving;
    }

    public void func_94549_h() {
        if (!mob.func_70089_S()) {
            attackers.clear();
            amounts.clear();
        }
    }
}
