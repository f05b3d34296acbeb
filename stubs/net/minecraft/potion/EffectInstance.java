// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;

/**
 * Drops the ambient and visible flags; ticking only counts down, never applying the effect.
 */
public class EffectInstance {
    private final Effect effect;
    private final int amplifier;
    private int duration;

    public EffectInstance(Effect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public EffectInstance(Effect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier);
    }

    public Effect func_188419_a() { return effect; }
    public int func_76458_c() { return amplifier; }
    public int func_76459_b() { return duration; }
    public boolean func_76455_a(LivingEntity entity, Runnable onHiddenExpired) { return duration > 0 && --duration > 0; }
}
