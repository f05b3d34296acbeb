// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.particles;

public class ParticleTypes {
    public static final BasicParticleType field_197594_E = new BasicParticleType("large_smoke");
    public static final BasicParticleType field_197603_N = new BasicParticleType("sweep_attack");
    public static final BasicParticleType field_197604_O = new BasicParticleType("totem_of_undying");
    public static final BasicParticleType field_197632_y = new BasicParticleType("happy_villager");
    public static final BasicParticleType field_197633_z = new BasicParticleType("heart");
}
