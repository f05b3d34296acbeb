// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

/**
 * Constants set no flags: out-of-world damage gives func_76357_e false here, while Minecraft's
 * bypasses armor and invulnerability, and fire sources lack Minecraft's fire marking.
 */
public class DamageSource {
    public static final DamageSource field_191291_g = new DamageSource("dragonBreath");
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld");
    public static final DamageSource field_76372_a = new DamageSource("inFire");
    public static final DamageSource field_76370_b = new DamageSource("onFire");
    public static final DamageSource field_76371_c = new DamageSource("lava");
    public static final DamageSource field_76377_j = new DamageSource("generic");
    public static final DamageSource field_76379_h = new DamageSource("fall");
    public final String field_76373_n;
    private final Entity direct, owner;
    private boolean bypassArmor, bypassInvul, bypassMagic;

    public DamageSource(String msgId) { this(msgId, null, null); }

    protected DamageSource(String msgId, Entity direct, Entity owner) {
        this.field_76373_n = msgId;
        this.direct = direct;
        this.owner = owner;
    }

    public static DamageSource func_76358_a(LivingEntity mob) { return new DamageSource("mob", mob, mob); }
    public static DamageSource func_76365_a(PlayerEntity player) { return new DamageSource("player", player, player); }

    public Entity func_76346_g() { return owner; }
    public Entity func_76364_f() { return direct; }
    public DamageSource func_76348_h() { bypassArmor = true; return this; }
    public DamageSource func_151518_m() { bypassInvul = true; return this; }
    public DamageSource func_76359_i() { bypassMagic = true; return this; }
    public boolean func_76357_e() { return bypassInvul; }
}
