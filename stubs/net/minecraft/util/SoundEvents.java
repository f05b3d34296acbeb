// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.util;

/**
 * Events are never registered here, unlike Minecraft's, and three have paths not in Minecraft's
 * dotted id form.
 */
public class SoundEvents {
    public static final SoundEvent field_187537_bA = s("entity.generic.eat");
    public static final SoundEvent field_187543_bD = s("entity.generic.hurt");
    public static final SoundEvent field_187661_by = s("entity.generic.death");
    public static final SoundEvent field_187718_dS = s("entity.player.attack.crit");
    public static final SoundEvent field_187721_dT = s("entity.player.attack.knockback");
    public static final SoundEvent field_187730_dW = s("entity.player.attack.sweep");
    public static final SoundEvent field_187733_dX = s("entity.player.attack.weak");
    public static final SoundEvent field_187802_ec = s("entity.player.levelup");
    public static final SoundEvent field_187849_gA = s("sound_187849");
    public static final SoundEvent field_187942_hp = s("sound_187942");
    public static final SoundEvent field_193777_bb = s("sound_193777");

    private static SoundEvent s(String name) { return new SoundEvent(new ResourceLocation("minecraft", name)); }
}
