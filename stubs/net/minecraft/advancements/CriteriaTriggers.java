// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.advancements;

import net.minecraft.advancements.criterion.EntityHurtPlayerTrigger;
import net.minecraft.advancements.criterion.PlayerHurtEntityTrigger;

public class CriteriaTriggers {
    public static final EntityHurtPlayerTrigger field_192128_h = new EntityHurtPlayerTrigger();
    public static final PlayerHurtEntityTrigger field_192127_g = new PlayerHurtEntityTrigger();
}
