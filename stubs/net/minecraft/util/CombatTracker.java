// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.util;

import net.minecraft.entity.LivingEntity;

public class CombatTracker {
    public CombatTracker(LivingEntity mob) { }

    public void func_94549_h() { }
}
