// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ModifiableAttributeInstance {
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public ModifiableAttributeInstance(Attribute attribute, double baseValue) {
        this.baseValue = baseValue;
    }

    public double func_111125_b() { return baseValue; }
    public void func_111128_a(double value) { baseValue = value; }
    /**
     * A repeated UUID replaces the modifier here; the game throws instead.
     */
    public void func_233767_b_(AttributeModifier modifier) { modifiers.put(modifier.func_111167_a(), modifier); }

    public double func_111126_e() {
        double value = baseValue;
        for (AttributeModifier m : modifiers.values()) if (m.func_220375_c() == AttributeModifier.Operation.ADDITION) value += m.func_111164_d();
        double result = value;
        for (AttributeModifier m : modifiers.values()) if (m.func_220375_c() == AttributeModifier.Operation.MULTIPLY_BASE) result += value * m.func_111164_d();
        for (AttributeModifier m : modifiers.values()) if (m.func_220375_c() == AttributeModifier.Operation.MULTIPLY_TOTAL) result *= 1.0 + m.func_111164_d();
        // No clamping to the attribute's range, unlike the game.
        return result;
    }
}
