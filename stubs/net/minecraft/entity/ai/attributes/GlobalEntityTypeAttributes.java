// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.PlayerEntity;

public class GlobalEntityTypeAttributes {
    private static final Map<EntityType<?>, AttributeModifierMap> ATTRIBUTES = new HashMap<>();

    static {
        put(EntityType.PLAYER, PlayerEntity.func_234570_el_().func_233813_a_());
        put(EntityType.ZOMBIE, ZombieEntity.func_234342_eQ_().func_233813_a_());
        put(EntityType.HUSK, ZombieEntity.func_234342_eQ_().func_233813_a_());
        for (EntityType<?> type : new EntityType<?>[] {EntityType.SKELETON, EntityType.STRAY, EntityType.WITHER_SKELETON, EntityType.WITHER}) {
            put(type, MonsterEntity.func_234295_eP_().func_233813_a_());
        }
        for (EntityType<?> type : new EntityType<?>[] {EntityType.ENDER_DRAGON, EntityType.PARROT, EntityType.HORSE, EntityType.VILLAGER}) {
            put(type, MobEntity.func_233666_p_().func_233813_a_());
        }
        put(EntityType.WOLF, MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 8.0).func_233815_a_(Attributes.field_233823_f_, 2.0).func_233813_a_());
        put(EntityType.FOX, MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 10.0).func_233815_a_(Attributes.field_233823_f_, 2.0).func_233813_a_());
    }

    public static void put(EntityType<?> type, AttributeModifierMap map) { ATTRIBUTES.put(type, map); }

    public static AttributeModifierMap func_233835_a_(EntityType<?> type) {
        AttributeModifierMap map = ATTRIBUTES.get(type);
        // Unregistered types fall back to plain living defaults here, whereas the game's lookup
        // gives null.
        return map != null ? map : LivingEntity.func_233639_cI_().func_233813_a_();
    }
}
