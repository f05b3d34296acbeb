// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundNBT {
    private final Map<String, Number> values = new HashMap<>();

    private Number get(String key) { return values.getOrDefault(key, 0); }

    public boolean func_74767_n(String key) { return get(key).byteValue() != 0; }
    public void func_74757_a(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }
    public long func_74763_f(String key) { return get(key).longValue(); }
    public void func_74772_a(String key, long value) { values.put(key, value); }
    public boolean func_74764_b(String key) { return values.containsKey(key); }
    public void func_82580_o(String key) { values.remove(key); }
}
