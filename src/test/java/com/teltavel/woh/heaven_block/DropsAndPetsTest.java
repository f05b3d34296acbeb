/*
 * Tests the mod's drop and pet rules by spawning vanilla mobs and players in a test world, then
 * reading the item entities left behind and each entity's persistent data. Helpers kill with
 * infinite damage, set boolean flags, read and write long counters, and click a pet the way a
 * client does. The drop tests check blood droplets, the loot rule and zombie rolls. The pet tests
 * follow golden rokakaka feeding, ingot activation, totem storage, revival, per-tick upkeep of a
 * buffed pet, its damage cuts and its short hurt shield.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.jupiter.api.Assertions.*;

import com.teltavel.woh.heaven_block.init.ModItems;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.entity.*;
import net.minecraft.entity.ai.attributes.*;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.passive.*;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.*;
import net.minecraft.potion.Effects;
import net.minecraft.util.*;
import net.minecraft.world.GameRules;
import org.junit.jupiter.api.Test;

class DropsAndPetsTest extends ModTestBase {
    private static final DamageSource GENERIC = DamageSource.field_76377_j;

    /**
     * Infinite damage makes any accepted hit lethal, so only a refusal or a revival can leave the
     * entity alive.
     */
    private static void kill(LivingEntity e, DamageSource source) { e.func_70097_a(source, Float.POSITIVE_INFINITY); }
    private DamageSource byPlayer() { return DamageSource.func_76365_a(player); }

    /**
     * Scans every entity in the world, so drops from earlier kills in the same test add up.
     */
    private List<Item> drops() {
        List<Item> items = new ArrayList<>();
        for (Entity e : world.entities) if (e instanceof ItemEntity) items.add(((ItemEntity) e).func_92059_d().func_77973_b());
        return items;
    }

    private int count(Item item) { return (int) drops().stream().filter(i -> i == item).count(); }

    private static <E extends Entity> E flags(E e, String... flags) {
        for (String f : flags) e.getPersistentData().func_74757_a(f, true);
        return e;
    }

    private static boolean flag(Entity e, String f) { return e.getPersistentData().func_74767_n(f); }
    private static long num(Entity e, String k) { return e.getPersistentData().func_74763_f(k); }
    private static void put(Entity e, String k, long v) { e.getPersistentData().func_74772_a(k, v); }

    @Test
    void bloodOnlyFromWolvesAndVillagersKilledByPlayers() {
        kill(spawn(EntityType.WOLF, world, 3), byPlayer());
        kill(spawn(EntityType.VILLAGER, world, 5), byPlayer());
        assertEquals(2, count(ModItems.BLOOD_DROPLET.get()));
        // The newest entity is the villager's drop, a stack of one.
        assertEquals(1, ((ItemEntity) world.entities.get(world.entities.size() - 1)).func_92059_d().func_190916_E());
        WolfEntity hit = spawn(EntityType.WOLF, world, 3);
        // A wolf hit by the player but finished by a generic source drops nothing, and neither do
        // twenty player-killed zombies. Only a player kill of a wolf or villager gives blood.
        hit.func_70097_a(byPlayer(), 1);
        hit.field_70172_ad = 0;
        kill(hit, GENERIC);
        for (int i = 0; i < 20; i++) kill(EntityType.ZOMBIE.func_200721_a(world), byPlayer());
        assertEquals(2, count(ModItems.BLOOD_DROPLET.get()));
    }

    @Test
    void lootRuleOffStopsAllDrops() {
        // With this rule off, neither the wolf's blood nor any zombie roll leaves an item entity.
        world.func_82736_K().set(GameRules.field_223602_e, false);
        kill(spawn(EntityType.WOLF, world, 3), byPlayer());
        for (int i = 0; i < 200; i++) kill(EntityType.ZOMBIE.func_200721_a(world), byPlayer());
        assertTrue(drops().isEmpty());
    }

    @Test
    void zombieRollsNeedNoPlayer() {
        for (int i = 0; i < 2000; i++) kill(EntityType.ZOMBIE.func_200721_a(world), GENERIC);
        int rokakaka = count(ModItems.ROKAKAKA.get());
        // chance 0.35 each: mean 700, standard deviation 21
        assertTrue(rokakaka > 550 && rokakaka < 850, "rokakaka " + rokakaka);
        assertTrue(count(ModItems.STONE_MASK.get()) > 0 && count(ModItems.FLAWLESS_AJA.get()) > 0);
        // Every drop in the run is one of these four, so the zombies give no blood droplets here.
        assertTrue(Arrays.asList(ModItems.ROKAKAKA.get(), ModItems.STONE_MASK.get(), ModItems.FLAWLESS_AJA.get(),
                ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get()).containsAll(drops()));
    }

    private PlayerEntity holding(Item item, int count, String... flags) {
        PlayerEntity p = flags(player(world), flags);
        p.func_184611_a(Hand.MAIN_HAND, new ItemStack(item, count));
        return p;
    }

    /** Right-clicks as the client does: the off hand gets its turn when the main hand passes. */
    private static int click(PlayerEntity p, Entity target, int times) {
        for (int i = 0; i < times; i++) {
            if (p.func_190775_a(target, Hand.MAIN_HAND) == ActionResultType.PASS) p.func_190775_a(target, Hand.OFF_HAND);
        }
        // Returns the main-hand stack size, so callers can see how many items the clicks used up.
        return p.func_184614_ca().func_190916_E();
    }

    @Test
    void goldenRokakakaTamesThenEnhances() {
        Item egr = ModItems.ROKAKAKA_ENCHANTED_GOLDEN.get();
        WolfEntity wolf = spawn(EntityType.WOLF, world, 1);
        PlayerEntity owner = holding(egr, 4);
        // The first click eats one of four, tames the wolf to the clicker and gives the checked
        // effect amplifier 127, but does not set eatenEGR.
        assertEquals(3, click(owner, wolf, 1));
        assertTrue(wolf.func_70909_n());
        assertEquals(owner.func_110124_au(), wolf.func_184753_b());
        assertFalse(flag(wolf, "eatenEGR"));
        assertEquals(127, wolf.func_70660_b(Effects.field_76428_l).func_76458_c());
        assertTrue(world.record.contains("sound minecraft:entity.generic.eat volume 0.62"));

        // eatenEGR needs both ownership and the isUltimateLifeForm flag: the owner alone fails,
        // and so does a flagged stranger. The owner's stack falls from 3 to 1 over the two owner
        // clicks.
        click(owner, wolf, 1);
        assertFalse(flag(wolf, "eatenEGR"));
        click(holding(egr, 1, "isUltimateLifeForm"), wolf, 1);
        assertFalse(flag(wolf, "eatenEGR"));
        assertEquals(1, click(flags(owner, "isUltimateLifeForm"), wolf, 1));
        assertTrue(flag(wolf, "eatenEGR"));

        // A fox has no owner check: any isUltimateLifeForm player can feed it, while an unflagged
        // player cannot.
        FoxEntity fox = spawn(EntityType.FOX, world, 2);
        click(holding(egr, 1), fox, 1);
        assertFalse(flag(fox, "eatenEGR"));
        click(holding(egr, 1, "isUltimateLifeForm"), fox, 1);
        assertTrue(flag(fox, "eatenEGR"));
    }

    private WolfEntity pet(PlayerEntity owner, String... flags) {
        WolfEntity wolf = flags(spawn(EntityType.WOLF, world, 1), flags);
        wolf.func_70903_f(true);
        wolf.func_184754_b(owner.func_110124_au());
        return wolf;
    }

    @Test
    void metalizedIngotActivatesAfterTheFruit() {
        PlayerEntity p = holding(ModItems.METALIZED_SKELETAL_INGOT.get(), 3, "isUltimateLifeForm");
        WolfEntity plain = pet(p);
        // Without eatenEGR the pet ignores the ingot and the stack stays at 3. A fed pet takes one
        // and activates, and clicking the active pet again uses none.
        assertEquals(3, click(p, plain, 1));
        assertFalse(flag(plain, "activatedAOM"));
        WolfEntity fed = pet(p, "eatenEGR");
        assertEquals(2, click(p, fed, 1));
        assertTrue(flag(fed, "activatedAOM"));
        assertEquals(2, click(p, fed, 1));
    }

    @Test
    void totemsAreStoredOrResetTheCooldown() {
        PlayerEntity p = holding(Items.field_190929_cY, 10);
        WolfEntity wolf = pet(p, "eatenEGR", "activatedAOM");
        // Six clicks store five totems and leave the sixth in hand, so the stack goes from 10 down
        // to 5.
        assertEquals(5, click(p, wolf, 6));
        assertEquals(5, num(wolf, "TotemCount"));
        put(wolf, "FreeLifeCooldown", 100);
        // With FreeLifeCooldown running, a totem is spent to zero the cooldown instead of being
        // stored, so TotemCount stays 5 and the hand drops to 4.
        assertEquals(4, click(p, wolf, 1));
        assertEquals(0, num(wolf, "FreeLifeCooldown"));
        assertEquals(5, num(wolf, "TotemCount"));

        PlayerEntity creative = holding(Items.field_190929_cY, 1);
        creative.field_71075_bZ.field_75098_d = true;
        FoxEntity fox = flags(spawn(EntityType.FOX, world, 2), "eatenEGR", "activatedAOM");
        // A creative player keeps the single totem yet stores one per click, reaching 7 on an
        // unowned fox.
        assertEquals(1, click(creative, fox, 7));
        assertEquals(7, num(fox, "TotemCount"));
    }

    private WolfEntity buffed(long totems, long cooldown) {
        WolfEntity wolf = pet(player, "eatenEGR", "activatedAOM");
        put(wolf, "TotemCount", totems);
        put(wolf, "FreeLifeCooldown", cooldown);
        return wolf;
    }

    @Test
    void buffedPetRevivesWithAStoredTotem() {
        // The free life is on cooldown, so one of the two stored totems revives the wolf, leaving
        // 1.
        WolfEntity wolf = buffed(2, 100);
        kill(wolf, byPlayer());
        assertTrue(wolf.func_70089_S());
        assertEquals(6, wolf.func_110143_aJ());
        assertEquals(8, wolf.func_110139_bj());
        assertArrayEquals(new int[] {1, 3, 0}, new int[] {wolf.func_70660_b(Effects.field_76428_l).func_76458_c(),
                wolf.func_70660_b(Effects.field_76429_m).func_76458_c(), wolf.func_70660_b(Effects.field_76426_n).func_76458_c()});
        assertEquals(1, num(wolf, "TotemCount"));
        assertEquals(1, num(wolf, "protectionAmount"));
        assertTrue(world.record.contains("particles minecraft:totem_of_undying x99"));
        assertTrue(world.record.contains("command execute as @p run playsound minecraft:item.totem.use master @s ~ ~ ~ 0.62 1"));
        // A revived pet leaves no drops.
        assertTrue(drops().isEmpty());
    }

    @Test
    void freeLifeComesFirstAndDeathOtherwise() {
        // With cooldown 0 the free life is used first: health ends at 1, the cooldown restarts at
        // 3601 and stored totems are untouched.
        WolfEntity free = buffed(3, 0);
        kill(free, GENERIC);
        assertTrue(free.func_70089_S());
        assertEquals(1, free.func_110143_aJ());
        assertEquals(3601, num(free, "FreeLifeCooldown"));
        assertEquals(3, num(free, "TotemCount"));

        // No totems and a cooldown still running means death. A pet with eatenEGR alone gets no
        // revival at all.
        WolfEntity spent = buffed(0, 2);
        kill(spent, GENERIC);
        assertFalse(spent.func_70089_S());
        WolfEntity halfBuffed = pet(player, "eatenEGR");
        kill(halfBuffed, GENERIC);
        assertFalse(halfBuffed.func_70089_S());
    }

    /**
     * Base values of four attributes in a fixed order, compared as one array.
     */
    private static double[] stats(LivingEntity e) {
        double[] v = new double[4];
        int i = 0;
        for (Attribute a : new Attribute[] {Attributes.field_233818_a_, Attributes.field_233823_f_, Attributes.field_233826_i_,
                Attributes.field_233827_j_}) v[i++] = e.func_110148_a(a).func_111125_b();
        return v;
    }

    @Test
    void buffedPetUpkeepEachTick() {
        WolfEntity wolf = buffed(-2, 50);
        WolfEntity plain = pet(player);
        WolfEntity low = buffed(0, 0);
        wolf.func_70606_j(5);
        plain.func_70606_j(5);
        low.func_70606_j(1);
        put(wolf, "protectionAmount", -3);
        put(wolf, "hRTR", 30);
        put(plain, "FreeLifeCooldown", 50);
        // After one tick the two negative counters sum to 0, hRTR drops from 30 to 20 and the
        // buffed stats read 80, 10, 20, 20. The low pet stays at 1 health.
        tick(world, 1);
        assertEquals(5, wolf.func_110143_aJ());
        assertArrayEquals(new double[] {80, 10, 20, 20}, stats(wolf));
        assertEquals(0, num(wolf, "TotemCount") + num(wolf, "protectionAmount"));
        assertEquals(20, num(wolf, "hRTR"));
        assertEquals(1, low.func_110143_aJ());
        // Twenty-one ticks in all take both cooldowns from 50 to 29, so the countdown also runs on
        // plain pets, while only the buffed wolf gains health.
        tick(world, 20);
        assertEquals(6, wolf.func_110143_aJ()); // +1 on the 20th tick
        assertEquals(29, num(wolf, "FreeLifeCooldown"));
        assertEquals(29, num(plain, "FreeLifeCooldown"));
        assertEquals(5, plain.func_110143_aJ());
        assertEquals(8, stats(plain)[0]);
    }

    private float damage(WolfEntity wolf, double health, float amount) {
        // Max health and health are set to the same value, so the returned loss is the damage
        // taken, not cut short by low health.
        wolf.func_110148_a(Attributes.field_233818_a_).func_111128_a(health);
        wolf.func_70606_j((float) health);
        wolf.func_70097_a(GENERIC, amount);
        return (float) health - wolf.func_110143_aJ();
    }

    @Test
    void petDamageIsCut() {
        WolfEntity wolf = buffed(0, 100);
        put(wolf, "protectionAmount", 2);
        assertEquals(34.675, damage(wolf, 200, 100), 1e-3); // 100 x 0.95 x 0.73 x 0.5
        assertEquals(972.8, damage(pet(player), 2000, 5000), 1e-3); // capped: 1024 x 0.95
    }

    @Test
    void buffedPetShrugsOffAttacksShortlyAfterAHurt() {
        WolfEntity wolf = buffed(0, 100);
        WolfEntity plain = pet(player);
        assertTrue(wolf.func_70097_a(GENERIC, 1) && plain.func_70097_a(GENERIC, 1));
        // Nine ticks after a hurt, the buffed wolf still refuses a hit with the vanilla timer
        // cleared, while the plain pet accepts it. One tick more and the buffed wolf accepts
        // again.
        tick(world, 9);
        wolf.field_70172_ad = plain.field_70172_ad = 0;
        assertFalse(wolf.func_70097_a(GENERIC, 1));
        assertTrue(plain.func_70097_a(GENERIC, 1));
        tick(world, 1);
        wolf.field_70172_ad = 0;
        assertTrue(wolf.func_70097_a(GENERIC, 1));
    }
}
