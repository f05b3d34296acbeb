// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Food;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.CombatTracker;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
    private final Map<Attribute, ModifiableAttributeInstance> attributes;
    private final Map<Effect, EffectInstance> activeEffects = new LinkedHashMap<>();
    private final CombatTracker combatTracker = new CombatTracker(this);
    private float health, absorption;
    private ItemStack mainHand = ItemStack.EMPTY, offHand = ItemStack.EMPTY, useItem = ItemStack.EMPTY;
    private Hand usedHand;
    private int useItemRemaining;
    private boolean sleeping;
    private LivingEntity lastHurtByMob;
    private PlayerEntity lastHurtByPlayer;
    public float field_70721_aZ, field_110153_bc;
    public DamageSource field_189750_bF;
    public long field_189751_bG;
    public int field_70718_bc, field_70725_aQ, field_70744_aE, field_184617_aD, noActionTime;
    public boolean field_70729_aU, field_82175_bq;
    public Hand field_184622_au;

    public LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
        attributes = GlobalEntityTypeAttributes.func_233835_a_(type).createInstances();
        health = func_110138_aP();
    }

    public static AttributeModifierMap.MutableAttribute func_233639_cI_() {
        return AttributeModifierMap.func_233803_a_().func_233814_a_(Attributes.field_233818_a_).func_233814_a_(Attributes.field_233820_c_)
                .func_233814_a_(Attributes.field_233821_d_).func_233814_a_(Attributes.field_233826_i_).func_233814_a_(Attributes.field_233827_j_);
    }

    @Override
    public void func_70071_h_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
        super.func_70071_h_();
        // Expiring effects are simply dropped here, without the game's removal callbacks that undo
        // their attribute modifiers or Forge's expiry event.
        activeEffects.values().removeIf(effect -> !effect.func_76455_a(this, () -> { }));
        if (!useItem.func_190926_b() && --useItemRemaining <= 0) {
            ItemStack result = useItem.func_77654_b(field_70170_p, this);
            func_184611_a(usedHand, result);
            useItem = ItemStack.EMPTY;
        }
        if (func_110143_aJ() <= 0 && ++field_70725_aQ >= 20) func_70106_y();
    }

    @Override
    public boolean func_70089_S() { return super.func_70089_S() && health > 0; }

    /**
     * Armor, resistance, shield blocking, knockback and LivingDamageEvent are all skipped in this
     * stub, and a cancelled LivingHurtEvent makes it return false, where the game still returns
     * true.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if ((func_190530_aW() && !source.func_76357_e()) || field_70170_p.field_72995_K || !func_70089_S()) return false;
        // Inside the window only a larger hit lands, for the difference, and the window goes on.
        boolean inWindow = field_70172_ad > 10;
        if (inWindow && amount <= field_110153_bc) return false;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, inWindow ? amount - field_110153_bc : amount);
        field_110153_bc = amount;
        if (!inWindow) field_70172_ad = 20;
        if (MinecraftForge.EVENT_BUS.post(hurt)) return false;
        amount = hurt.getAmount();
        field_189750_bF = source;
        field_189751_bG = field_70170_p.func_82737_E();
        if (source.func_76346_g() instanceof LivingEntity) func_70604_c((LivingEntity) source.func_76346_g());
        if (source.func_76346_g() instanceof PlayerEntity) func_230246_e_((PlayerEntity) source.func_76346_g());
        float absorbed = Math.min(absorption, amount);
        absorption -= absorbed;
        if (amount - absorbed != 0) combatTracker.func_94547_a(source, health, amount - absorbed);
        func_70606_j(health - (amount - absorbed));
        if (health <= 0) die(source);
        return true;
    }

    /**
     * The entity is removed at once here; the game keeps a dying entity for the death ticks that
     * tick counts.
     */
    private void die(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        field_70729_aU = true;
        func_213345_d(source);
        func_70106_y();
    }

    /**
     * No loot is gathered, so LivingDropsEvent always sees an empty list and a looting level of 0.
     */
    public void func_213345_d(DamageSource source) {
        Collection<ItemEntity> drops = new ArrayList<>();
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, 0, field_70718_bc > 0))) {
            for (ItemEntity drop : drops) field_70170_p.func_217376_c(drop);
        }
    }

    /**
     * Unlike the game, the jump boost effect does not lower the fall damage.
     */
    public boolean func_225503_b_(float distance, float multiplier) {
        LivingFallEvent event = new LivingFallEvent(this, distance, multiplier);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        int damage = (int) Math.ceil((event.getDistance() - 3.0F) * event.getDamageMultiplier());
        return damage > 0 && func_70097_a(DamageSource.field_76379_h, damage);
    }

    public float func_110143_aJ() { return health; }
    public float func_110138_aP() { return (float) func_110148_a(Attributes.field_233818_a_).func_111126_e(); }
    public void func_70606_j(float value) { health = Math.max(0.0F, Math.min(value, func_110138_aP())); }
    public float func_110139_bj() { return absorption; }
    public void func_110149_m(float value) { absorption = Math.max(0.0F, value); }
    public ModifiableAttributeInstance func_110148_a(Attribute attribute) { return attributes.get(attribute); }

    /**
     * A weaker but longer effect is rejected here rather than stored as a hidden effect, and no
     * attribute modifiers or Forge potion events are applied.
     */
    public boolean func_195064_c(EffectInstance effect) {
        EffectInstance old = activeEffects.get(effect.func_188419_a());
        if (old != null && (old.func_76458_c() > effect.func_76458_c() || old.func_76458_c() == effect.func_76458_c() && old.func_76459_b() >= effect.func_76459_b())) return false;
        activeEffects.put(effect.func_188419_a(), effect);
        return true;
    }
    public boolean func_195063_d(Effect effect) { return activeEffects.remove(effect) != null; }
    public boolean func_195061_cb() {
        boolean any = !activeEffects.isEmpty();
        activeEffects.clear();
        return any;
    }
    public Collection<EffectInstance> func_70651_bq() { return activeEffects.values(); }
    public Map<Effect, EffectInstance> func_193076_bZ() { return activeEffects; }
    public boolean func_70644_a(Effect effect) { return activeEffects.containsKey(effect); }
    public EffectInstance func_70660_b(Effect effect) { return activeEffects.get(effect); }

    public ItemStack func_184586_b(Hand hand) { return hand == Hand.MAIN_HAND ? mainHand : offHand; }
    public ItemStack func_184614_ca() { return mainHand; }
    public ItemStack func_184592_cb() { return offHand; }
    public void func_184611_a(Hand hand, ItemStack stack) {
        if (hand == Hand.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }
    public void func_184598_c(Hand hand) {
        useItem = func_184586_b(hand);
        usedHand = hand;
        useItemRemaining = useItem.func_77988_m();
    }
    public ItemStack func_184607_cu() { return useItem; }
    public int func_184605_cv() { return useItemRemaining; }
    public boolean func_184587_cr() { return !useItem.func_190926_b(); }
    /**
     * Only players gain food or lose an item here; the game also applies food effects and shrinks
     * the stack for other eaters.
     */
    public ItemStack func_213357_a(World world, ItemStack stack) {
        Food food = stack.func_77973_b().func_219967_s();
        if (food != null && this instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) this;
            player.func_71024_bL().func_75122_a(food.func_221466_a(), food.func_221469_b());
            if (!player.func_184812_l_()) stack.func_190918_g(1);
        }
        return stack;
    }
    public void func_213361_c(EquipmentSlotType slot) { field_70170_p.record.add("break " + slot); }
    public void func_213334_d(Hand hand) { field_70170_p.record.add("break " + hand); }
    public void func_184609_a(Hand hand) {
        field_82175_bq = true;
        field_184622_au = hand;
    }

    public boolean func_70608_bn() { return sleeping; }
    public void func_213342_e(BlockPos pos) { sleeping = true; }
    public void func_213366_dy() { sleeping = false; }
    public boolean func_70631_g_() { return false; }
    public void func_213332_m(int ticks) { noActionTime = ticks; }
    public void func_70604_c(LivingEntity attacker) { lastHurtByMob = attacker; }
    public LivingEntity func_70643_av() { return lastHurtByMob; }
    public void func_230246_e_(PlayerEntity player) {
        lastHurtByPlayer = player;
        field_70718_bc = 100;
    }
    public LivingEntity func_94060_bK() {
        LivingEntity killer = combatTracker.func_94550_c();
        return killer != null ? killer : lastHurtByPlayer != null ? lastHurtByPlayer : lastHurtByMob;
    }
    public void func_241847_a(ServerWorld world, LivingEntity killed) { world.record.add("killed " + killed.func_200600_R().id); }
    public CombatTracker func_110142_aN() { return combatTracker; }
    /**
     * Both sounds are null here, where the game gives generic death and hurt sounds.
     */
    public SoundEvent func_184615_bR() { return null; }
    public SoundEvent func_184601_bQ(DamageSource source) { return null; }
    public float func_70647_i() { return 1.0F; }
    public float func_70599_aP() { return 1.0F; }
    public void func_233627_a_(float strength, double x, double z) { field_70170_p.record.add("knockback " + strength); }
    public boolean func_184613_cA() { return false; }
    public CreatureAttribute func_70668_bt() { return CreatureAttribute.field_223222_a_; }
}
