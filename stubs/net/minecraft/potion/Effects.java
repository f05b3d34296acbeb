// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.potion;

import static net.minecraft.potion.EffectType.BENEFICIAL;
import static net.minecraft.potion.EffectType.HARMFUL;

public class Effects {
    public static final Effect field_76420_g = new Effect(BENEFICIAL, false); // DAMAGE_BOOST
    public static final Effect field_76422_e = new Effect(BENEFICIAL, false); // DIG_SPEED
    public static final Effect field_76424_c = new Effect(BENEFICIAL, false); // MOVEMENT_SPEED
    public static final Effect field_76426_n = new Effect(BENEFICIAL, false); // FIRE_RESISTANCE
    public static final Effect field_76428_l = new Effect(BENEFICIAL, false); // REGENERATION
    public static final Effect field_76429_m = new Effect(BENEFICIAL, false); // DAMAGE_RESISTANCE
    public static final Effect field_76430_j = new Effect(BENEFICIAL, false); // JUMP
    public static final Effect field_76439_r = new Effect(BENEFICIAL, false); // NIGHT_VISION
    public static final Effect field_76432_h = new Effect(BENEFICIAL, true); // HEAL
    public static final Effect field_76443_y = new Effect(BENEFICIAL, true); // SATURATION
    public static final Effect field_76438_s = new Effect(HARMFUL, false); // HUNGER
}
