/*
 * Mod entry point. The constructor attaches the block, item, entity-type and sound registers to
 * the mod event bus and subscribes two handlers there. One handler supplies the boss's attribute
 * set when entity attributes are created. The other schedules item property setup during client
 * setup.
 */
package com.teltavel.woh.heaven_block;

import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import com.teltavel.woh.heaven_block.init.ModEntities;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModSounds;
import com.teltavel.woh.heaven_block.util.ModHelper;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Registers the mod's blocks, items, entity type and sounds on the mod bus; the
 * {@link Mod.EventBusSubscriber} classes are picked up by the loader.
 */
@Mod(HeavenBlock.MOD_ID)
public class HeavenBlock {
    public static final String MOD_ID = "heaven_block";

    public HeavenBlock() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.BLOCKS.register(bus);
        ModItems.ITEMS.register(bus);
        ModEntities.ENTITIES.register(bus);
        ModSounds.SOUNDS.register(bus);
        // Entity attribute sets are handed over through this event, so the boss's builder from
        // BattleBossEntity is put here rather than in ModEntities.
        bus.addListener(EventPriority.NORMAL, false, EntityAttributeCreationEvent.class, this::onAttributeCreation);
        bus.addListener(EventPriority.NORMAL, false, FMLClientSetupEvent.class, this::onClientSetup);
    }

    private void onAttributeCreation(EntityAttributeCreationEvent event) {
        event.put(ModEntities.BATTLE_BOSS.get(), BattleBossEntity.func_234342_eQ_().func_233813_a_());
    }

    private void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork runs ModHelper's setup later on the main thread instead of on the parallel
        // setup thread that delivers this event.
        event.enqueueWork(ModHelper::addCustomItemProperties);
    }
}
