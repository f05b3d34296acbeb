package com.teltavel.woh.heaven_block;

import static org.junit.jupiter.api.Assertions.*;

import com.teltavel.woh.heaven_block.init.ModItems;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.passive.FoxEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.GameRules;
import org.junit.jupiter.api.Test;

class DropsAndPetsTest extends ModTestBase {
    private static void kill(LivingEntity e, DamageSource source) { e.func_70097_a(source, Float.POSITIVE_INFINITY); }

    private List<Item> drops() {
        List<Item> items = new ArrayList<>();
        for (Entity e : world.entities) if (e instanceof ItemEntity) items.add(((ItemEntity) e).func_92059_d().func_77973_b());
        return items;
    }

    private int count(Item item) {
        int n = 0;
        for (Item i : drops()) if (i == item) n++;
        return n;
    }

    @Test
    void wolvesAndVillagersKilledByPlayersDropBlood() {
        WolfEntity wolf = spawn(EntityType.WOLF, world, 3);
        kill(wolf, DamageSource.func_76365_a(player));
        kill(spawn(EntityType.VILLAGER, world, 5), DamageSource.func_76365_a(player));
        assertEquals(2, count(ModItems.BLOOD_DROPLET.get()));
        ItemEntity drop = (ItemEntity) world.entities.stream().filter(e -> e instanceof ItemEntity).findFirst().get();
        assertEquals(1, drop.func_92059_d().func_190916_E());
        assertEquals(3, drop.func_226277_ct_());
    }

    @Test
    void bloodNeedsAPlayerKillOfTheRightMob() {
        kill(spawn(EntityType.WOLF, world, 3), DamageSource.field_76377_j);
        for (int i = 0; i < 20; i++) kill(spawn(EntityType.ZOMBIE, world, 3), DamageSource.func_76365_a(player));
        assertEquals(0, count(ModItems.BLOOD_DROPLET.get()));
    }

    @Test
    void lootRuleOffStopsAllDrops() {
        world.func_82736_K().set(GameRules.field_223602_e, false);
        kill(spawn(EntityType.WOLF, world, 3), DamageSource.func_76365_a(player));
        for (int i = 0; i < 200; i++) kill(EntityType.ZOMBIE.func_200721_a(world), DamageSource.func_76365_a(player));
        assertTrue(drops().isEmpty());
    }

    @Test
    void zombieRollsNeedNoPlayer() {
        for (int i = 0; i < 2000; i++) kill(EntityType.ZOMBIE.func_200721_a(world), DamageSource.field_76377_j);
        int rokakaka = count(ModItems.ROKAKAKA.get());
        // chance 0.35 each: mean 700, standard deviation 21
        assertTrue(rokakaka > 550 && rokakaka < 850, "rokakaka " + rokakaka);
        assertTrue(count(ModItems.STONE_MASK.get()) > 0 && count(ModItems.FLAWLESS_AJA.get()) > 0);
        List<Item> allowed = new ArrayList<>();
        for (Item i : new Item[] {ModItems.ROKAKAKA.get(), ModItems.STONE_MASK.get(), ModItems.FLAWLESS_AJA.get(), ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get()}) allowed.add(i);
        assertTrue(allowed.containsAll(drops()));
    }

    private PlayerEntity holding(Item item, int count, String... flags) {
        PlayerEntity p = player(world);
        p.func_184611_a(Hand.MAIN_HAND, new ItemStack(item, count));
        for (String f : flags) p.getPersistentData().func_74757_a(f, true);
        return p;
    }

    private static int click(PlayerEntity p, Entity target, int times) {
        for (int i = 0; i < times; i++) p.func_190775_a(target, Hand.MAIN_HAND);
        return p.func_184614_ca().func_190916_E();
    }

    private static boolean flag(Entity e, String f) { return e.getPersistentData().func_74767_n(f); }

    @Test
    void goldenRokakakaTamesThenEnhances() {
        WolfEntity wolf = spawn(EntityType.WOLF, world, 1);
        PlayerEntity owner = holding(ModItems.ROKAKAKA_ENCHANTED_GOLDEN.get(), 4);
        assertEquals(3, click(owner, wolf, 1));
        assertTrue(wolf.func_70909_n());
        assertEquals(owner.func_110124_au(), wolf.func_184753_b());
        assertFalse(flag(wolf, "eatenEGR"));
        assertEquals(127, wolf.func_70660_b(Effects.field_76428_l).func_76458_c());
        assertTrue(world.record.contains("sound minecraft:entity.generic.eat volume 0.62"));

        click(owner, wolf, 1);
        assertFalse(flag(wolf, "eatenEGR"));
        click(holding(ModItems.ROKAKAKA_ENCHANTED_GOLDEN.get(), 1, "isUltimateLifeForm"), wolf, 1);
        assertFalse(flag(wolf, "eatenEGR"));
        owner.getPersistentData().func_74757_a("isUltimateLifeForm", true);
        assertEquals(1, click(owner, wolf, 1));
        assertTrue(flag(wolf, "eatenEGR"));

        FoxEntity fox = spawn(EntityType.FOX, world, 2);
        click(holding(ModItems.ROKAKAKA_ENCHANTED_GOLDEN.get(), 1), fox, 1);
        assertFalse(flag(fox, "eatenEGR"));
        click(holding(ModItems.ROKAKAKA_ENCHANTED_GOLDEN.get(), 1, "isUltimateLifeForm"), fox, 1);
        assertTrue(flag(fox, "eatenEGR"));
    }

    private WolfEntity pet(PlayerEntity owner, String... flags) {
        WolfEntity wolf = spawn(EntityType.WOLF, world, 1);
        wolf.func_70903_f(true);
        wolf.func_184754_b(owner.func_110124_au());
        for (String f : flags) wolf.getPersistentData().func_74757_a(f, true);
        return wolf;
    }

    @Test
    void metalizedIngotActivatesAfterTheFruit() {
        PlayerEntity p = holding(ModItems.METALIZED_SKELETAL_INGOT.get(), 3, "isUltimateLifeForm");
        WolfEntity plain = pet(p);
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
        CompoundNBT d = wolf.getPersistentData();
        assertEquals(5, click(p, wolf, 6));
        assertEquals(5, d.func_74763_f("TotemCount"));
        d.func_74772_a("FreeLifeCooldown", 100);
        assertEquals(4, click(p, wolf, 1));
        assertEquals(0, d.func_74763_f("FreeLifeCooldown"));
        assertEquals(5, d.func_74763_f("TotemCount"));

        PlayerEntity creative = holding(Items.field_190929_cY, 1);
        creative.field_71075_bZ.field_75098_d = true;
        FoxEntity fox = spawn(EntityType.FOX, world, 2);
        fox.getPersistentData().func_74757_a("eatenEGR", true);
        fox.getPersistentData().func_74757_a("activatedAOM", true);
        assertEquals(1, click(creative, fox, 7));
        assertEquals(7, fox.getPersistentData().func_74763_f("TotemCount"));
    }

    private WolfEntity buffed(long totems, long cooldown) {
        WolfEntity wolf = pet(player, "eatenEGR", "activatedAOM");
        wolf.getPersistentData().func_74772_a("TotemCount", totems);
        wolf.getPersistentData().func_74772_a("FreeLifeCooldown", cooldown);
        return wolf;
    }

    @Test
    void buffedPetRevivesWithAStoredTotem() {
        WolfEntity wolf = buffed(2, 100);
        kill(wolf, DamageSource.func_76365_a(player));
        assertTrue(wolf.func_70089_S());
        assertEquals(6, wolf.func_110143_aJ());
        assertEquals(8, wolf.func_110139_bj());
        assertArrayEquals(new int[] {1, 3, 0}, new int[] {wolf.func_70660_b(Effects.field_76428_l).func_76458_c(),
                wolf.func_70660_b(Effects.field_76429_m).func_76458_c(), wolf.func_70660_b(Effects.field_76426_n).func_76458_c()});
        assertEquals(1, wolf.getPersistentData().func_74763_f("TotemCount"));
        assertEquals(1, wolf.getPersistentData().func_74763_f("protectionAmount"));
        assertTrue(world.record.contains("particles minecraft:totem_of_undying x99"));
        assertTrue(world.record.contains("command execute as @p run playsound minecraft:item.totem.use master @s ~ ~ ~ 0.62 1"));
        assertTrue(drops().isEmpty());
    }

    @Test
    void freeLifeComesFirstAndDeathOtherwise() {
        WolfEntity free = buffed(3, 0);
        kill(free, DamageSource.field_76377_j);
        assertTrue(free.func_70089_S());
        assertEquals(1, free.func_110143_aJ());
        assertEquals(3601, free.getPersistentData().func_74763_f("FreeLifeCooldown"));
        assertEquals(3, free.getPersistentData().func_74763_f("TotemCount"));

        WolfEntity spent = buffed(0, 100);
        kill(spent, DamageSource.field_76377_j);
        assertFalse(spent.func_70089_S());
        WolfEntity halfBuffed = pet(player, "eatenEGR");
        kill(halfBuffed, DamageSource.field_76377_j);
        assertFalse(halfBuffed.func_70089_S());
    }

    private static double[] stats(LivingEntity e) {
        Attribute[] all = {Attributes.field_233818_a_, Attributes.field_233823_f_, Attributes.field_233826_i_, Attributes.field_233827_j_};
        double[] v = new double[all.length];
        for (int i = 0; i < all.length; i++) v[i] = e.func_110148_a(all[i]).func_111125_b();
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
        wolf.getPersistentData().func_74772_a("protectionAmount", -3);
        wolf.getPersistentData().func_74772_a("hRTR", 30);
        plain.getPersistentData().func_74772_a("FreeLifeCooldown", 50);
        tick(world, 1);
        assertEquals(6, wolf.func_110143_aJ());
        assertArrayEquals(new double[] {80, 10, 20, 20}, stats(wolf));
        assertEquals(0, wolf.getPersistentData().func_74763_f("TotemCount") + wolf.getPersistentData().func_74763_f("protectionAmount"));
        assertEquals(20, wolf.getPersistentData().func_74763_f("hRTR"));
        assertEquals(1, low.func_110143_aJ());
        tick(world, 20);
        assertEquals(7, wolf.func_110143_aJ()); // +1 at tick counts 0 and 20
        assertEquals(29, wolf.getPersistentData().func_74763_f("FreeLifeCooldown"));
        assertEquals(29, plain.getPersistentData().func_74763_f("FreeLifeCooldown"));
        assertEquals(5, plain.func_110143_aJ());
        assertEquals(8, stats(plain)[0]);
    }

    private float damage(WolfEntity wolf, double health, float amount) {
        wolf.func_110148_a(Attributes.field_233818_a_).func_111128_a(health);
        wolf.func_70606_j((float) health);
        wolf.func_70097_a(DamageSource.field_76377_j, amount);
        return (float) health - wolf.func_110143_aJ();
    }

    @Test
    void petDamageIsCut() {
        WolfEntity wolf = buffed(0, 100);
        wolf.getPersistentData().func_74772_a("protectionAmount", 2);
        // 100 x 0.95 x 0.73 x 0.5 = 34.675; the mod then scales every hurt by 0.8 and rounds,
        // before or after this cut (same-priority listeners of two classes, order not fixed)
        assertEquals(27.87, damage(wolf, 200, 100), 0.14);
        // capped at 1024, x 0.95 = 972.8 (778 when the 0.8-and-round comes after); uncapped would be 3800
        float capped = damage(pet(player), 2000, 5000);
        assertTrue(capped >= 778 && capped <= 973, "took " + capped);
    }

    @Test
    void buffedPetShrugsOffAttacksShortlyAfterAHurt() {
        WolfEntity wolf = buffed(0, 100);
        WolfEntity plain = pet(player);
        for (WolfEntity w : new WolfEntity[] {wolf, plain}) assertTrue(w.func_70097_a(DamageSource.field_76377_j, 1));
        tick(world, 9);
        wolf.field_70172_ad = plain.field_70172_ad = 0;
        assertFalse(wolf.func_70097_a(DamageSource.field_76377_j, 1));
        assertTrue(plain.func_70097_a(DamageSource.field_76377_j, 1));
        tick(world, 1);
        wolf.field_70172_ad = 0;
        assertTrue(wolf.func_70097_a(DamageSource.field_76377_j, 1));
    }
}
