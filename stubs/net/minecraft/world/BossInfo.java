// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.world;

import net.minecraft.util.text.ITextComponent;

public abstract class BossInfo {
    private final ITextComponent name;
    private float percent = 1.0F;
    private boolean darkenScreen;

    public BossInfo(ITextComponent name, Color color, Overlay overlay) { this.name = name; }

    public ITextComponent func_186744_e() { return name; }
    public float func_186738_f() { return percent; }
    public void func_186735_a(float value) { percent = value; }
    public BossInfo func_186741_a(boolean value) {
        darkenScreen = value;
        return this;
    }

    public enum Color { PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE }

    public enum Overlay { PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20 }
}
