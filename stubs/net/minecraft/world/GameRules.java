// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final RuleKey<BooleanValue> field_223599_b = new RuleKey<>("mobGriefing");
    public static final RuleKey<BooleanValue> field_223602_e = new RuleKey<>("doMobLoot");
    private final Map<RuleKey<BooleanValue>, Boolean> values = new HashMap<>();

    public boolean func_223586_b(RuleKey<BooleanValue> key) { return values.getOrDefault(key, true); }
    public void set(RuleKey<BooleanValue> key, boolean value) { values.put(key, value); }

    public static final class RuleKey<T> {
        private final String id;

        public RuleKey(String id) { this.id = id; }
    }

    public static class BooleanValue { }
}
