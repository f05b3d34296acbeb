// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.potion;

public class Effect {
    private final EffectType category;
    private final boolean instant;

    protected Effect(EffectType category, boolean instant) {
        this.category = category;
        this.instant = instant;
    }

    public boolean func_188408_i() { return instant; }
    public EffectType func_220303_e() { return category; }
}
