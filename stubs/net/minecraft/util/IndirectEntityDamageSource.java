// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class IndirectEntityDamageSource extends DamageSource {
    public IndirectEntityDamageSource(String msgId, Entity direct, Entity owner) { super(msgId, direct, owner); }
}
