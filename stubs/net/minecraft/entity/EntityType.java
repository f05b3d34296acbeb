// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.entity;

import java.util.function.BiFunction;
import net.minecraft.entity.boss.WitherEntity;
import net.minecraft.entity.boss.dragon.EnderDragonEntity;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.HuskEntity;
import net.minecraft.entity.monster.SkeletonEntity;
import net.minecraft.entity.monster.StrayEntity;
import net.minecraft.entity.monster.WitherSkeletonEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.FoxEntity;
import net.minecraft.entity.passive.ParrotEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.passive.horse.AbstractHorseEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    /**
     * With a null factory, func_200721_a throws NullPointerException here, whereas the game's
     * player type returns null.
     */
    public static final EntityType<PlayerEntity> PLAYER = new EntityType<>(null, "player", 0.6F, 1.8F);
    public static final EntityType<ZombieEntity> ZOMBIE = new EntityType<>(ZombieEntity::new, "zombie", 0.6F, 1.95F);
    public static final EntityType<HuskEntity> HUSK = new EntityType<>(HuskEntity::new, "husk", 0.6F, 1.95F);
    public static final EntityType<SkeletonEntity> SKELETON = new EntityType<>(SkeletonEntity::new, "skeleton", 0.6F, 1.99F);
    public static final EntityType<StrayEntity> STRAY = new EntityType<>(StrayEntity::new, "stray", 0.6F, 1.99F);
    public static final EntityType<WitherSkeletonEntity> WITHER_SKELETON = new EntityType<>(WitherSkeletonEntity::new, "wither_skeleton", 0.7F, 2.4F);
    public static final EntityType<WitherEntity> WITHER = new EntityType<>(WitherEntity::new, "wither", 0.9F, 3.5F);
    public static final EntityType<EnderDragonEntity> ENDER_DRAGON = new EntityType<>(EnderDragonEntity::new, "ender_dragon", 16.0F, 8.0F);
    public static final EntityType<WolfEntity> WOLF = new EntityType<>(WolfEntity::new, "wolf", 0.6F, 0.85F);
    public static final EntityType<ParrotEntity> PARROT = new EntityType<>(ParrotEntity::new, "parrot", 0.5F, 0.9F);
    public static final EntityType<FoxEntity> FOX = new EntityType<>(FoxEntity::new, "fox", 0.6F, 0.7F);
    public static final EntityType<AbstractHorseEntity> HORSE = new EntityType<>(AbstractHorseEntity::new, "horse", 1.4F, 1.6F);
    public static final EntityType<VillagerEntity> VILLAGER = new EntityType<>(VillagerEntity::new, "villager", 0.6F, 1.95F);
    /**
     * The factory is null here too, so func_200721_a throws rather than creating an item entity as
     * the game does.
     */
    public static final EntityType<Entity> ITEM = new EntityType<>(null, "item", 0.25F, 0.25F);
    public static final EntityType<ExperienceOrbEntity> EXPERIENCE_ORB = new EntityType<>(ExperienceOrbEntity::new, "experience_orb", 0.5F, 0.5F);
    public static final EntityType<ProjectileEntity> ARROW = new EntityType<>(ProjectileEntity::new, "arrow", 0.5F, 0.5F);

    private final IFactory<T> factory;
    public final String id;
    public final float width, height;

    public EntityType(IFactory<T> factory, String id, float width, float height) {
        this.factory = factory;
        this.id = id;
        this.width = width;
        this.height = height;
    }

    public T func_200721_a(World world) { return factory.create(this, world); }

    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }

    public static class Builder<T extends Entity> {
        private final IFactory<T> factory;
        private float width = 0.6F, height = 1.8F;

        private Builder(IFactory<T> factory) { this.factory = factory; }

        /**
         * The classification argument is dropped; the game's builder keeps it as the type's
         * category.
         */
        public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factory, EntityClassification classification) {
            return new Builder<>(factory);
        }

        public Builder<T> func_220321_a(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * The client factory is ignored here; Forge keeps it for client-side spawning.
         */
        public Builder<T> setCustomClientFactory(BiFunction<FMLPlayMessages.SpawnEntity, World, T> clientFactory) { return this; }

        public EntityType<T> func_206830_a(String id) { return new EntityType<>(factory, id, width, height); }
    }
}
