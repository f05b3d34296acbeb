/*
 * Every entity helper places its entity on the x axis at y = 0 and z = 0 before adding it to the
 * world, so tests reason about positions by x alone. world builds a ServerWorld at a chosen
 * difficulty, player adds a new player to it, and tick advances a world one world.tick() at a time
 * so per-tick updates run.
 */
package com.teltavel.woh.heaven_block;

import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import com.teltavel.woh.heaven_block.init.ModEntities;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/** Loads the mod once per run through its @Mod class, and gives each test a fresh world and player. */
abstract class ModTestBase {
    private static boolean loaded;
    protected ServerWorld world;
    protected ServerPlayerEntity player;

    @BeforeAll
    static void loadMod() throws Exception {
        if (!loaded) {
            ModLoader.load(HeavenBlock.class);
            loaded = true;
        }
    }

    @BeforeEach
    void newWorld() {
        // Both are replaced before every test, so state set on one test's world or player does not
        // carry into the next.
        world = world(Difficulty.NORMAL);
        player = player(world);
    }

    static ServerWorld world(Difficulty difficulty) {
        return new ServerWorld(new MinecraftServer(), difficulty);
    }

    static ServerPlayerEntity player(ServerWorld world) {
        ServerPlayerEntity player = new ServerPlayerEntity(world);
        world.func_217376_c(player);
        return player;
    }

    static <T extends Entity> T spawn(EntityType<T> type, World world, double x) {
        T entity = type.func_200721_a(world);
        entity.func_70107_b(x, 0.0, 0.0);
        world.func_217376_c(entity);
        return entity;
    }

    /** A boss spawned as the game spawns it: finalizeSpawn, then added to the world at x = 2. */
    static BattleBossEntity boss(ServerWorld world) {
        BattleBossEntity boss = ModEntities.BATTLE_BOSS.get().func_200721_a(world);
        boss.func_70107_b(2.0, 0.0, 0.0);
        // The difficulty instance is built from the world's own difficulty.
        boss.func_213386_a(world, new DifficultyInstance(world.func_175659_aa()), SpawnReason.NATURAL, null, null);
        world.func_217376_c(boss);
        return boss;
    }

    static void tick(World world, int ticks) {
        for (int i = 0; i < ticks; i++) world.tick();
    }
}
