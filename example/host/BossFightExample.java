/*
 * Drives one scripted fight outside a real server. main builds a NORMAL world with one player and
 * the boss, then repeats a swing followed by five world ticks until the boss's persistent
 * fullPower flag turns on or 2000 swings have passed. trace prints the boss's name, its health and
 * the player's first boss bar. It then groups the sound and command lines the world recorded since
 * the previous trace and clears that record, so each printout covers only its own stretch of the
 * fight.
 */
package host;

import com.teltavel.woh.heaven_block.HeavenBlock;
import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import com.teltavel.woh.heaven_block.init.ModEntities;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import java.util.Map;
import java.util.TreeMap;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.server.ServerBossInfo;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.ModLoader;

/**
 * Plays the host's part: loads the mod, spawns the battle boss on NORMAL and has one player
 * strike it with the witherized diamond sword tagged maximumOutput until it comes back in its
 * final form, printing a short trace.
 */
public class BossFightExample {
    public static void main(String[] args) throws Exception {
        ModLoader.load(HeavenBlock.class);
        ServerWorld world = new ServerWorld(new MinecraftServer(), Difficulty.NORMAL);
        ServerPlayerEntity player = new ServerPlayerEntity(world);
        world.func_217376_c(player);

        BattleBossEntity boss = ModEntities.BATTLE_BOSS.get().func_200721_a(world);
        boss.func_70107_b(1.0, 0.0, 0.0);
        // The boss is placed at x 1 and given its initial-spawn setup for NORMAL before it is
        // added to the world.
        boss.func_213386_a(world, new DifficultyInstance(Difficulty.NORMAL), SpawnReason.NATURAL, null, null);
        world.func_217376_c(boss);

        NonNullList<ItemStack> tab = NonNullList.func_191196_a();
        // The sword fills a fresh list with the stacks it shows in the mod tab, and the second
        // stack listed is the one put in the main hand.
        ModItems.WITHERIZED_DIAMOND_SWORD.get().func_150895_a(ModTabs.HEAVENLY_REALM, tab);
        player.func_184611_a(Hand.MAIN_HAND, tab.get(1));

        trace("start", boss, player, world);
        boolean finalForm = false;
        for (int swing = 1; swing <= 2000 && !finalForm; swing++) {
            player.func_71059_n(boss);
            // Five world ticks run after every swing, so the 2000-swing limit covers at most 10000
            // ticks.
            for (int tick = 0; tick < 5; tick++) world.tick();
            finalForm = boss.getPersistentData().func_74767_n("fullPower");
            // A line is printed on every 50th swing and once more on the swing that brings the
            // final form, after which the loop condition ends the fight.
            if (finalForm || swing % 50 == 0) trace(finalForm ? "final form after swing " + swing : "swing " + swing, boss, player, world);
        }
    }

    private static void trace(String moment, BattleBossEntity boss, ServerPlayerEntity player, ServerWorld world) {
        // next() needs at least one boss bar on the player; with none it throws.
        ServerBossInfo bar = player.bossBars.iterator().next();
        System.out.printf("%s: %s, health %.1f / %.1f, boss bar %.3f%n", moment, boss.func_200200_C_().getString(),
                boss.func_110143_aJ(), boss.func_110138_aP(), bar.func_186738_f());
        // The TreeMap keeps the lines sorted and merge counts repeats, so a sound played five
        // times prints once with (x5).
        Map<String, Integer> lines = new TreeMap<>();
        for (String line : world.record) {
            if (line.startsWith("sound ") || line.startsWith("command ")) lines.merge(line, 1, Integer::sum);
        }
        lines.forEach((line, count) -> System.out.println("    " + line + (count > 1 ? " (x" + count + ")" : "")));
        world.record.clear();
    }
}
