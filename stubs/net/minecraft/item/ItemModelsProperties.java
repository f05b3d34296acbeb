// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.item;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.util.ResourceLocation;

public class ItemModelsProperties {
    private static final Map<List<Object>, IItemPropertyGetter> GETTERS = new HashMap<>();

    public static void func_239418_a_(Item item, ResourceLocation name, IItemPropertyGetter getter) { GETTERS.put(Arrays.asList(item, name), getter); }
    public static IItemPropertyGetter func_239417_a_(Item item, ResourceLocation name) { return GETTERS.get(Arrays.asList(item, name)); }
}
