/*
 * Declares six sound events through a deferred register. register() gives each one the same id for
 * its registry name and its sound location.
 */
package com.teltavel.woh.heaven_block.init;

import com.teltavel.woh.heaven_block.HeavenBlock;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, HeavenBlock.MOD_ID);

    public static final RegistryObject<SoundEvent> BOSS_SIGN_SFX = register("boss_sign_sfx");
    public static final RegistryObject<SoundEvent> DISTANCE_SHORTEN_SFX = register("distance_shorten_sfx");
    public static final RegistryObject<SoundEvent> DISTANCE_SHORTEN_QUICK_SFX = register("distance_shorten_quick_sfx");
    public static final RegistryObject<SoundEvent> ABILITY_ACTIVATED_SFX = register("ability_activated_sfx");
    public static final RegistryObject<SoundEvent> ABILITY_ACTIVATED_QUICK_SFX = register("ability_activated_quick_sfx");
    public static final RegistryObject<SoundEvent> ABILITY_DEACTIVATED_SFX = register("ability_deactivated_sfx");

    /**
     * With name boss_sign_sfx, both ids become heaven_block:boss_sign_sfx, the string the tests
     * find in the world's sound record. The client looks up the sound to play by this id.
     */
    private static RegistryObject<SoundEvent> register(String name) {
        return SOUNDS.register(name, () -> new SoundEvent(new ResourceLocation(HeavenBlock.MOD_ID, name)));
    }
}
