// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.entity.player;

public class PlayerAbilities {
    public boolean field_75102_a, field_75100_b, field_75101_c, field_75098_d;
}
