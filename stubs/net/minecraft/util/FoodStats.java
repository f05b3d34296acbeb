// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.util;

public class FoodStats {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F, exhaustionLevel;

    public void func_75122_a(int nutrition, float saturationModifier) {
        foodLevel = Math.min(foodLevel + nutrition, 20);
        saturationLevel = Math.min(saturationLevel + nutrition * saturationModifier * 2.0F, foodLevel);
    }

    public int func_75116_a() { return foodLevel; }
    public void func_75114_a(int value) { foodLevel = value; }
    public float func_75115_e() { return saturationLevel; }
    public void func_75119_b(float value) { saturationLevel = value; }
    public void func_75113_a(float exhaustion) { exhaustionLevel = Math.min(exhaustionLevel + exhaustion, 40.0F); }
}
