// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.entity.monster;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;

public class MonsterEntity extends CreatureEntity {
    public MonsterEntity(EntityType<? extends MonsterEntity> type, World world) { super(type, world); }

    public static AttributeModifierMap.MutableAttribute func_234295_eP_() {
        return func_233666_p_().func_233814_a_(Attributes.field_233823_f_);
    }
}
