/*
 * Declares the boss's entity type through a deferred register, which builds it only once the
 * register is attached to the mod bus.
 */
package com.teltavel.woh.heaven_block.init;

import com.teltavel.woh.heaven_block.HeavenBlock;
import com.teltavel.woh.heaven_block.entity.BattleBossEntity;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModEntities {
    /**
     * Nothing is created until HeavenBlock registers this with the mod bus, so BATTLE_BOSS.get()
     * is only usable after registration has run.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITIES, HeavenBlock.MOD_ID);

    // A husk-sized monster; the spawn-message constructor is its client factory.
    public static final RegistryObject<EntityType<BattleBossEntity>> BATTLE_BOSS = ENTITIES.register("battle_boss", () ->
            EntityType.Builder.<BattleBossEntity>func_220322_a(BattleBossEntity::new, EntityClassification.MONSTER)
                    .func_220321_a(0.6F, 1.95F)
                    .setCustomClientFactory(BattleBossEntity::new)
                    .func_206830_a("battle_boss"));
}
