/*
 * A husk-based boss mob whose behaviour is split between the entity class and a static event
 * subscriber. Both read and write counters kept in the entity's getPersistentData() compound. The
 * entity fixes base attributes and goals, ties a boss bar to the players passed to its tracking
 * hooks, and picks a starting base for field_233818_a_ by difficulty. The subscriber runs a
 * per-tick state machine, filters incoming attacks and hurts, and on a death outside the fullPower
 * state cancels it and switches the boss into fullPower. Because the attack, hurt and update
 * handlers test the same keys (hRTR, idleTick, damageSkipper and others), changing a threshold in
 * one place usually needs the matching change in the others.
 */
package com.teltavel.woh.heaven_block.entity;

import com.google.common.collect.Lists;
import com.teltavel.woh.heaven_block.init.ModEntities;
import com.teltavel.woh.heaven_block.init.ModSounds;
import com.teltavel.woh.heaven_block.util.ModHelper;

import java.util.ArrayList;
import java.util.Objects;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.monster.HuskEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.BossInfo;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameRules;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerBossInfo;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.FMLPlayMessages;

/**
 * Entity side of the boss: fixed overrides plus the boss bar. The scripted per-tick behaviour,
 * damage filtering and the fullPower switch live in BattleBossEventHandler further down.
 */
@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class BattleBossEntity extends HuskEntity {
    /**
     * Shared by the two tracking hooks and func_70619_bc. The chained func_186741_a(true) result
     * is cast back to ServerBossInfo so the add, remove and progress calls below are available on
     * it.
     */
    private final ServerBossInfo bossInfo = (ServerBossInfo) new ServerBossInfo(new StringTextComponent(TextFormatting.DARK_RED + "Diavolo" + TextFormatting.RESET), BossInfo.Color.GREEN, BossInfo.Overlay.PROGRESS).func_186741_a(true);

    /**
     * Leaves field_70138_W, field_70728_aV and the other values from the spawn-message constructor
     * at their inherited defaults. The per-tick handler still sets field_70138_W on every update.
     */
    public BattleBossEntity(EntityType<? extends HuskEntity> type, World world) {
        super(type, world);
    }

    /**
     * Ignores the spawnEntity argument and uses the registered BATTLE_BOSS type from ModEntities
     * instead of a type passed in.
     */
    public BattleBossEntity(FMLPlayMessages.SpawnEntity spawnEntity, World world) {
        super(ModEntities.BATTLE_BOSS.get(), world);
        // The two opposite checks mean exactly one of 0.6 and 1.1 is written to field_70138_W,
        // chosen by func_70631_g_(). The update handler repeats the same choice each tick.
        if (func_70631_g_()) {
            field_70138_W = 0.6F;
        }
        if (!func_70631_g_()) {
            field_70138_W = 1.1F;
        }
        // The fixed 214748 here is the same value that func_70693_a returns for any player.
        field_70728_aV = 214748;
        func_94061_f(false);
        func_200203_b(new StringTextComponent(TextFormatting.DARK_RED + "Devil" + TextFormatting.RESET));
        func_174805_g(true);
        func_110163_bv();
    }

    public static void init() {
    }

    /**
     * Returns false whatever distance is passed in.
     */
    @Override
    public boolean func_213397_c(double distance) {
        return false;
    }

    /**
     * Ignores the player argument and returns the same 214748 that the spawn-message constructor
     * stores in field_70728_aV.
     */
    @Override
    protected int func_70693_a(PlayerEntity player) {
        return 214748;
    }

    @Override
    public boolean func_184222_aU() {
        return false;
    }

    /**
     * Adds the player to bossInfo before delegating to super. The matching removal is in
     * func_184203_c, so each player passed to this hook sees the bar until passed to that one.
     */
    @Override
    public void func_184178_b(ServerPlayerEntity serverPlayer) {
        this.bossInfo.func_186760_a(serverPlayer);
        super.func_184178_b(serverPlayer);
    }

    /**
     * Mirror of func_184178_b. It removes the player from the bar first, so a player handed to one
     * hook and then the other ends up with no bar.
     */
    @Override
    public void func_184203_c(ServerPlayerEntity serverPlayer) {
        this.bossInfo.func_186761_b(serverPlayer);
        super.func_184203_c(serverPlayer);
    }

    @Override
    public void func_70619_bc() {
        // Progress is the ratio of func_110143_aJ() to func_110138_aP(). For example, 950 over
        // 1900 gives 0.5. It is refreshed before the inherited logic each time this method runs.
        this.bossInfo.func_186735_a(func_110143_aJ() / func_110138_aP());
        super.func_70619_bc();
    }

    /**
     * Static builder starting from MonsterEntity's map. It sets seven attributes to fixed values
     * and adds field_233829_l_ without an explicit value. field_233818_a_ starts at 1900 here and
     * is re-based per difficulty in func_213386_a.
     */
    @MethodsReturnNonnullByDefault
    public static AttributeModifierMap.MutableAttribute func_234342_eQ_() {
        return MonsterEntity.func_233666_p_().func_233815_a_(Attributes.field_233819_b_, 64.0).func_233815_a_(Attributes.field_233821_d_, 0.23).func_233815_a_(Attributes.field_233818_a_, 1900.0).func_233815_a_(Attributes.field_233823_f_, 90.0).func_233815_a_(Attributes.field_233826_i_, 20.0).func_233815_a_(Attributes.field_233827_j_, 20.0).func_233815_a_(Attributes.field_233820_c_, 0.3).func_233814_a_(Attributes.field_233829_l_);
    }

    /**
     * Returns false without calling super for five specific DamageSource constants. These are
     * compared by identity, so only those exact instances match. For any other source, a
     * func_76346_g() that is not a PlayerEntity (null included) sets the amount to 0, but super
     * still runs with that zero amount.
     */
    @Override
    public boolean func_70097_a(DamageSource damagesource, float amount) {
        if (damagesource == DamageSource.field_191291_g) {
            return false;
        }
        if (damagesource == DamageSource.field_76380_i) {
            return false;
        }
        if (damagesource == DamageSource.field_76372_a) {
            return false;
        }
        if (damagesource == DamageSource.field_76370_b) {
            return false;
        }
        if (damagesource == DamageSource.field_76371_c) {
            return false;
        }
        if (!(damagesource.func_76346_g() instanceof PlayerEntity)) amount = 0;
        return super.func_70097_a(damagesource, amount);
    }

    /**
     * Inherited goals are registered first and the new ones are added on top. Movement goals go
     * into field_70714_bg and the two targeting goals into field_70715_bh, so priorities 2 and 5
     * rank only against each other.
     */
    @Override
    protected void func_184651_r() {
        super.func_184651_r();
        this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.2, false) {
            /**
             * Squared attack reach, based on the target's width.
             */
            @Override
            protected double func_179512_a(LivingEntity entity) {
                // For a target of width 0.6 this gives 2.0 + 0.36 = 2.36. The result depends only
                // on the target's width, not on the boss's own size.
                return 2.0F + entity.func_213311_cf() * entity.func_213311_cf();
            }
        });
        // The third argument false turns off the sight check, so a player can be chosen as target
        // without being visible.
        this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, false));
        this.field_70714_bg.func_75776_a(4, new SwimGoal(this));
        this.field_70715_bh.func_75776_a(5, new HurtByTargetGoal(this));
        this.field_70714_bg.func_75776_a(6, new RandomWalkingGoal(this, 1.0D));
        this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
    }

    @Override
    public boolean func_180427_aV() {
        return true;
    }

    @Override
    public boolean func_184613_cA() {
        return false;
    }

    @Override
    public boolean func_70104_M() {
        return false;
    }

    @Override
    public float func_70599_aP() {
        return 2.0F;
    }

    @Override
    public boolean func_98052_bS() {
        return false;
    }

    @Override
    public CreatureAttribute func_70668_bt() {
        return CreatureAttribute.field_223222_a_;
    }

    @Override
    public SoundEvent func_184601_bQ(DamageSource damageSource) {
        return SoundEvents.field_187543_bD;
    }

    @Override
    public SoundEvent func_184615_bR() {
        return SoundEvents.field_187661_by;
    }

    /**
     * Spawn setup picks the base of field_233818_a_ by difficulty: HARD 2300, NORMAL 2000, EASY
     * 1900. On PEACEFUL none match, so the 1900 from func_234342_eQ_ stays.
     * func_70606_j(func_110138_aP()) comes after the base change, so it reads func_110138_aP() as
     * it stands then. Each requireNonNull turns a missing attribute or a null super result into a
     * NullPointerException.
     */
    @Override
    public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason, @Nullable ILivingEntityData livingData, @Nullable CompoundNBT tag) {
        if (world.func_175659_aa() == Difficulty.HARD) {
            Objects.requireNonNull(func_110148_a(Attributes.field_233818_a_)).func_111128_a(2300.0);
        }
        if (world.func_175659_aa() == Difficulty.NORMAL) {
            Objects.requireNonNull(func_110148_a(Attributes.field_233818_a_)).func_111128_a(2000.0);
        }
        if (world.func_175659_aa() == Difficulty.EASY) {
            Objects.requireNonNull(func_110148_a(Attributes.field_233818_a_)).func_111128_a(1900.0);
        }
        func_82227_f(true);
        func_184185_a(ModSounds.BOSS_SIGN_SFX.get(), 0.6F, 1.0F);
        func_70606_j(func_110138_aP());
        return Objects.requireNonNull(super.func_213386_a(world, difficulty, reason, livingData, tag));
    }

    /**
     * Registered on the Forge event bus by annotation. Every handler is static, checks for
     * BattleBossEntity itself, and keeps boss state only in getPersistentData(). That compound is
     * therefore the only channel between ticks and between these handlers.
     */
    @Mod.EventBusSubscriber
    public static class BattleBossEventHandler {

        @SubscribeEvent
        public static void onBossUpdate(LivingEvent.LivingUpdateEvent event) {
            // Per-tick driver. After the type check it returns when func_201670_d() is true or the
            // event phase is null, so everything below runs only while func_201670_d() is false.
            if (event.getEntity() instanceof BattleBossEntity && event.getEntity() != null) {
                BattleBossEntity boss = (BattleBossEntity) event.getEntity();
                if (event.getEntity().field_70170_p.func_201670_d() || event.getPhase() == null) {
                    return;
                }

                // Copying the active effects into a fresh list lets func_195063_d remove entries
                // while the loop walks the copy.
                ArrayList<EffectInstance> effects = Lists.newArrayList(boss.func_70651_bq());

                // In fullPower, each effect whose func_188408_i() is false and whose type is not
                // NEUTRAL is removed every tick. Effects with func_188408_i() true or a NEUTRAL
                // type are kept.
                if (boss.getPersistentData().func_74767_n("fullPower")) {
                    for (EffectInstance potion : effects) {
                        if (!potion.func_188419_a().func_188408_i() && potion.func_188419_a().func_220303_e() != EffectType.NEUTRAL) {
                            boss.func_195063_d(potion.func_188419_a());
                        }
                    }
                }

                // Every counter, heal, explosion and attribute change below is gated on a player
                // being in the boss's world.
                if (!boss.field_70170_p.func_217369_A().isEmpty()){
                    // Each use of player below is null-checked first. x, y and z give the centre
                    // of the boss's block, raised 0.3, and serve as the explosion, particle and
                    // pull-in point.
                    PlayerEntity player = boss.field_70170_p.func_217362_a(boss, 40D);
                    World world = boss.field_70170_p;
                    BlockPos pos = boss.func_233580_cy_();
                    float x = pos.func_177958_n() + 0.5F;
                    float y = pos.func_177956_o() + 0.3F;
                    float z = pos.func_177952_p() + 0.5F;

                    // Repeated each tick, so field_70138_W follows func_70631_g_() even for
                    // entities built by the plain constructor.
                    if (boss.func_70631_g_()) {
                        boss.field_70138_W = 0.6F;
                    }
                    if (!boss.func_70631_g_()) {
                        boss.field_70138_W = 1.1F;
                    }

                    // hRTR is set to 15 by each hurt and counted down by one per tick here,
                    // clamped to at most 20. If field_70172_ad is more than 4 below hRTR, it is
                    // raised to hRTR. Right after a hurt (hRTR 15), any field_70172_ad under 11
                    // becomes 15; hRTR then falls to 14, and so on down to 0.
                    if (boss.field_70172_ad < boss.getPersistentData().func_74763_f("hRTR")-4) {
                        boss.field_70172_ad = (int) boss.getPersistentData().func_74763_f("hRTR");
                    }
                    if (boss.getPersistentData().func_74763_f("hRTR") > 0) {
                        boss.getPersistentData().func_74772_a("hRTR", boss.getPersistentData().func_74763_f("hRTR") - 1);
                    }
                    if (boss.getPersistentData().func_74763_f("hRTR") > 20) {
                        boss.getPersistentData().func_74772_a("hRTR", 20);
                    }

                    // idleTick counts ticks since the last hurt. onBossDamage resets it to 0, so
                    // the regeneration below starts only after more than 600 ticks without a hurt.
                    boss.getPersistentData().func_74772_a("idleTick", boss.getPersistentData().func_74763_f("idleTick") + 1);

                    if (boss.getPersistentData().func_74763_f("idleTick") > 600) {
                        // On every 20th idle tick (620, 640, ...) the boss heals 150 if above 1
                        // health. If that would reach func_110138_aP(), health is set to the base
                        // of field_233818_a_ instead. With both at 1900, 1800 becomes 1900 and
                        // 1700 becomes 1850.
                        if (boss.getPersistentData().func_74763_f("idleTick") % 20 == 0) {
                            if (boss.func_110143_aJ() > 1.0F) {
                                if (boss.func_110143_aJ() + 150 < boss.func_110138_aP()) {
                                    boss.func_70606_j(boss.func_110143_aJ() + 150);
                                }
                                else {
                                    boss.func_70606_j((float)Objects.requireNonNull(boss.func_110148_a(Attributes.field_233818_a_)).func_111125_b());
                                }
                            }

                        }
                        // This check sits inside the idle block. Once a long idle stretch has
                        // refilled health to func_110138_aP(), fullPower is cleared, and the
                        // following ticks apply the non-fullPower attributes and name from the
                        // else branch.
                        if (boss.func_110143_aJ() == boss.func_110138_aP() && boss.getPersistentData().func_74767_n("fullPower")) {
                            boss.getPersistentData().func_74757_a("fullPower", false);
                        }
                    }

                    // Every attribute write in this branch runs on every tick, so any other change
                    // to these attributes is overwritten on the next tick.
                    if (boss.getPersistentData().func_74767_n("fullPower")) {
                        // ultimate is built from func_76358_a(boss) plus three modifier calls. It
                        // is rebuilt each tick and passed to ModHelper.simulateHurtLiving for the
                        // area hits further down.
                        DamageSource ultimate = DamageSource.func_76358_a(boss).func_76348_h().func_151518_m().func_76359_i();
                        // Adds 1 health whenever field_70173_aa is a multiple of 20, but only
                        // while health is above 1 and func_70089_S() is true.
                        if (boss.getPersistentData().func_74767_n("fullPower") && boss.field_70173_aa % 20 == 0 && boss.func_110143_aJ() > 1.0F && boss.func_70089_S()) {
                            boss.func_70606_j(boss.func_110143_aJ() + 1);
                        }
                        boss.func_82227_f(false);
                        boss.getPersistentData().func_74757_a("inSpinDamage", false);
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233826_i_)).func_111128_a(20.0);
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233827_j_)).func_111128_a(20.0);
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233820_c_)).func_111128_a(2.0);
                        boss.func_200203_b(new StringTextComponent(TextFormatting.DARK_RED + "Final Form of Diavolo" + TextFormatting.RESET));
                        // In this EASY block field_233823_f_ is only raised. It goes to 350 once
                        // health is below half of func_110138_aP(), and otherwise to at least 250.
                        // With func_110138_aP() at 2048 and health at 1000, 2000 < 2048, so the
                        // value becomes 350. It then stays at 350, because the 250 check only
                        // lifts values below 250.
                        if (world.func_175659_aa() == Difficulty.EASY) {
                            if (boss.func_110143_aJ() * 2 < boss.func_110138_aP() && Objects.requireNonNull(boss.func_110148_a(Attributes.field_233823_f_)).func_111125_b() < 350) {
                                Objects.requireNonNull(boss.func_110148_a(Attributes.field_233823_f_)).func_111128_a(350);
                            }
                            if (Objects.requireNonNull(boss.func_110148_a(Attributes.field_233823_f_)).func_111125_b() < 250) {
                                Objects.requireNonNull(boss.func_110148_a(Attributes.field_233823_f_)).func_111128_a(250);
                            }
                            if (Objects.requireNonNull(boss.func_110148_a(Attributes.field_233818_a_)).func_111125_b() < 2048) {
                                Objects.requireNonNull(boss.func_110148_a(Attributes.field_233818_a_)).func_111128_a(2048);
                            }
                            Objects.requireNonNull(boss.func_110148_a(Attributes.field_233821_d_)).func_111128_a(0.3);
                        }
                        else if (world.func_175659_aa() == Difficulty.NORMAL) {
                            // NORMAL uses the same raise-only pattern with three steps: 690 below
                            // half health, 733 below a quarter (health*2 < max/2), and at least
                            // 475. With func_110138_aP() at 2200 and health at 500, 1000 < 2200
                            // gives 690, then 1000 < 1100 gives 733.
                            if (boss.func_110143_aJ() * 2 < boss.func_110138_aP() && Objects.requireNonNull(boss.func_110148_a(Attributes.field_233823_f_)).func_111125_b() < 690) {
                                Objects.requireNonNull(boss.func_110148_a(Attributes.field_233823_f_)).func_111128_a(690);
                            }
                            if (boss.func_110143_aJ() * 2 < boss.func_110138_aP() / 2 && Objects.requireNonNull(boss.func_110148_a(Attributes.field_233823_f_)).func_111125_b() < 733) {
                                Objects.requireNonNull(boss.func_110148_a(Attributes.field_233823_f_)).func_111128_a(733);
                            }
                            if (Objects.requireNonNull(boss.func_110148_a(Attributes.field_233823_f_)).func_111125_b() < 475) {
                                Objects.requireNonNull(boss.func_110148_a(Attributes.field_233823_f_)).func_111128_a(475);
                            }
                            if (Objects.requireNonNull(boss.func_110148_a(Attributes.field_233818_a_)).func_111125_b() < 2200) {
                                Objects.requireNonNull(boss.func_110148_a(Attributes.field_233818_a_)).func_111128_a(2200);
                            }
                            Objects.requireNonNull(boss.func_110148_a(Attributes.field_233821_d_)).func_111128_a(0.3);
                        }
                        else {
                            // Every difficulty other than EASY and NORMAL lands here, PEACEFUL
                            // included. field_233823_f_ becomes positive infinity, field_233818_a_
                            // gets a floor of 4000, and field_233821_d_ becomes 0.5.
                            Objects.requireNonNull(boss.func_110148_a(Attributes.field_233823_f_)).func_111128_a(Float.POSITIVE_INFINITY);
                            if (Objects.requireNonNull(boss.func_110148_a(Attributes.field_233818_a_)).func_111125_b() < 4000) {
                                Objects.requireNonNull(boss.func_110148_a(Attributes.field_233818_a_)).func_111128_a(4000);
                            }
                            Objects.requireNonNull(boss.func_110148_a(Attributes.field_233821_d_)).func_111128_a(0.5);
                        }
                        // Overrides the per-difficulty field_233821_d_ with 0.16 while
                        // damageSkipper is above 915, except on HARD. The next tick after
                        // damageSkipper resets, the per-difficulty value is written back.
                        if (boss.getPersistentData().func_74763_f("damageSkipper") > 915 && world.func_175659_aa() != Difficulty.HARD) {
                            Objects.requireNonNull(boss.func_110148_a(Attributes.field_233821_d_)).func_111128_a(0.16);
                        }

                        // Unlike the earlier check, this one has no margin of 4. In fullPower,
                        // field_70172_ad is raised whenever it is below the already-decremented
                        // hRTR.
                        if (boss.field_70172_ad < boss.getPersistentData().func_74763_f("hRTR")) {
                            boss.field_70172_ad = (int) boss.getPersistentData().func_74763_f("hRTR");
                        }

                        // The distanceShortener cycle runs only while damageSkipper is under 900
                        // and pauses otherwise. It counts 1 to 209, warns at 200, acts at 209, and
                        // resets to 0 on the tick it reaches 210, so one cycle is 210 ticks.
                        if (boss.getPersistentData().func_74763_f("damageSkipper") < 900) {
                            boss.getPersistentData().func_74772_a("distanceShortener", boss.getPersistentData().func_74763_f("distanceShortener") + 1);
                            if (boss.getPersistentData().func_74763_f("distanceShortener") == 200 && player != null) {
                                // The warning plays only if the player is within 17 and both
                                // worlds report the same func_230315_m_(). Volume is 0.6 within 9
                                // and 0.38 between 9 and 17.
                                if (boss.func_70032_d(player) <= 17 && boss.field_70170_p.func_230315_m_() == player.field_70170_p.func_230315_m_()) {
                                    if (boss.func_70032_d(player) <= 9) {
                                        world.func_217384_a(null, boss, ModSounds.DISTANCE_SHORTEN_SFX.get(), boss.func_184176_by(), 0.6F, 1.0F);
                                    }
                                    else {
                                        world.func_217384_a(null, boss, ModSounds.DISTANCE_SHORTEN_SFX.get(), boss.func_184176_by(), 0.38F, 1.0F);
                                    }
                                }
                            }
                            if (boss.getPersistentData().func_74763_f("distanceShortener") == 209) {
                                if (player != null && boss.func_70032_d(player) <= 17 && boss.field_70170_p.func_230315_m_() == player.field_70170_p.func_230315_m_()) {
                                    boss.func_70634_a(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_());
                                    // After func_70634_a moves the boss onto the player, the
                                    // command text is run through func_195571_aL() from the boss's
                                    // command source, placed at func_213303_ch(). requireNonNull
                                    // throws if func_73046_m() is null.
                                    Objects.requireNonNull(world.func_73046_m()).func_195571_aL().func_197059_a(boss.func_195051_bN().func_197031_a().func_197033_a(4).func_201009_a(boss.func_213303_ch()), "execute as @s run tp @s @p[limit=1,distance=..17]");

                                }
                                // On HARD this tick also heals 3, capped at func_110138_aP(),
                                // whether or not a player was in range.
                                if (boss.func_110143_aJ() > 1.0F) {
                                    if (world.func_175659_aa() == Difficulty.HARD) {
                                        boss.func_70606_j(Math.min(boss.func_110143_aJ() + 3, boss.func_110138_aP()));
                                    }
                                }
                            }
                            if (boss.getPersistentData().func_74763_f("distanceShortener") > 209) {
                                boss.getPersistentData().func_74772_a("distanceShortener", 0);
                            }
                        }

                        // All three counters advance once per fullPower tick: healTick wraps at
                        // 20, explosionMaker after 640, and damageSkipper after 1115. onBossDeath
                        // zeroes them when fullPower begins.
                        boss.getPersistentData().func_74772_a("healTick", boss.getPersistentData().func_74763_f("healTick") + 1);
                        boss.getPersistentData().func_74772_a("explosionMaker", boss.getPersistentData().func_74763_f("explosionMaker") + 1);
                        boss.getPersistentData().func_74772_a("damageSkipper", boss.getPersistentData().func_74763_f("damageSkipper") + 1);
                        // On HARD this fires when healTick is 20, and both the +9 and the
                        // following +1 apply, each capped: 3990 of 4000 becomes 3999, then 4000.
                        // On NORMAL it fires on every tick where func_72935_r() is false and adds
                        // 1. EASY gets no heal here.
                        if ((boss.getPersistentData().func_74763_f("healTick") == 20 && world.func_175659_aa() == Difficulty.HARD) || (world.func_175659_aa() == Difficulty.NORMAL && !world.func_72935_r())) {
                            if (boss.func_110143_aJ() > 0.0F) {
                                if (world.func_175659_aa() == Difficulty.HARD) {
                                    boss.func_70606_j(Math.min(boss.func_110143_aJ() + 9, boss.func_110138_aP()));
                                }
                                boss.func_70606_j(Math.min(boss.func_110143_aJ() + 1, boss.func_110138_aP()));
                            }
                        }
                        if (boss.getPersistentData().func_74763_f("healTick") >= 20) {
                            boss.getPersistentData().func_74772_a("healTick", 0);
                        }

                        // Explosions follow explosionMaker: power 0.5 at 600, 2.3 at 620, and 3.5
                        // at 641, after which the counter restarts from 0, giving a 641-tick
                        // cycle. When the GameRules field_223599_b rule is false, each one uses
                        // power 0.1 with Explosion.Mode.NONE instead. Each blast sits one block
                        // above y.
                        if (boss.getPersistentData().func_74763_f("explosionMaker") == 600) {
                            if (boss.func_110143_aJ() > 0) {
                                if (boss.field_70170_p.func_82736_K().func_223586_b(GameRules.field_223599_b)) {
                                    boss.field_70170_p.func_217398_a(boss, x, y + 1.0F, z, 0.5F, false, Explosion.Mode.DESTROY);
                                }
                                else {
                                    boss.field_70170_p.func_217398_a(boss, x, y + 1.0F, z, 0.1F, false, Explosion.Mode.NONE);
                                }
                            }
                        }

                        if (boss.getPersistentData().func_74763_f("explosionMaker") == 620 && boss.func_110143_aJ() > 0) {
                            if (boss.field_70170_p.func_82736_K().func_223586_b(GameRules.field_223599_b)) {
                                boss.field_70170_p.func_217398_a(boss, x, y + 1.0F, z, 2.3F, false, Explosion.Mode.DESTROY);
                            }
                            else {
                                boss.field_70170_p.func_217398_a(boss, x, y + 1.0F, z, 0.1F, false, Explosion.Mode.NONE);
                            }
                        }

                        if (boss.getPersistentData().func_74763_f("explosionMaker") > 640) {
                            if (boss.func_110143_aJ() > 0) {
                                if (boss.field_70170_p.func_82736_K().func_223586_b(GameRules.field_223599_b)) {
                                    boss.field_70170_p.func_217398_a(boss, x, y + 1.0F, z, 3.5F, false, Explosion.Mode.DESTROY);
                                }
                                else {
                                    boss.field_70170_p.func_217398_a(boss, x, y + 1.0F, z, 0.1F, false, Explosion.Mode.NONE);
                                }
                            }
                            boss.getPersistentData().func_74772_a("explosionMaker", 0);
                        }

                        // At damageSkipper 900, ABILITY_ACTIVATED_SFX plays the first time and
                        // ABILITY_ACTIVATED_QUICK_SFX afterwards. The switch is recorded in
                        // hasUsedIt, which onBossDeath does not reset.
                        if (boss.getPersistentData().func_74763_f("damageSkipper") == 900) {
                            if (!boss.getPersistentData().func_74767_n("hasUsedIt")) {
                                world.func_217384_a(null, boss, ModSounds.ABILITY_ACTIVATED_SFX.get(), boss.func_184176_by(), 1.0F, 1.0F);
                                boss.getPersistentData().func_74757_a("hasUsedIt", true);
                            }
                            else {
                                world.func_217384_a(null, boss, ModSounds.ABILITY_ACTIVATED_QUICK_SFX.get(), boss.func_184176_by(), 1.0F, 1.0F);
                            }
                        }

                        // The window runs from 916 until the reset at 1116, about 200 ticks, and
                        // in fullPower the attack and hurt handlers cancel everything aimed at the
                        // boss during it. On HARD, each tick hits living entities inside the
                        // bounding box grown by 3, 1, 3 that also pass func_70068_e(...) <= 7.
                        // Non-players take an infinite amount and players take 10, both through
                        // ModHelper.simulateHurtLiving with ultimate.
                        if (boss.getPersistentData().func_74763_f("damageSkipper") >= 916) {
                            if (boss.field_70170_p.func_175659_aa() == Difficulty.HARD) {
                                for (LivingEntity livingEntity : boss.field_70170_p.func_217357_a(LivingEntity.class, boss.func_174813_aQ().func_72314_b(3, 1, 3))) {
                                    if (livingEntity != boss && boss.func_70068_e(livingEntity) <= 7) {
                                        if (livingEntity.func_110143_aJ() > 0.0F && livingEntity.func_70089_S()) {
                                            if (!(livingEntity instanceof PlayerEntity)) {
                                                ModHelper.simulateHurtLiving(livingEntity, boss, ultimate, Float.POSITIVE_INFINITY);
                                            }
                                            else {
                                                ModHelper.simulateHurtLiving(livingEntity, boss, ultimate, 10.0F);
                                            }
                                        }
                                        // The swing runs for each entity that passed the distance
                                        // check, whether or not it was damaged. The sound plays
                                        // only when field_70173_aa is even.
                                        if (boss.field_70170_p instanceof ServerWorld) {
                                            boss.field_184622_au = Hand.MAIN_HAND;
                                            boss.func_184609_a(Hand.MAIN_HAND);
                                            if (boss.field_70173_aa % 2 == 0) {
                                                livingEntity.field_70170_p.func_217384_a(null, boss, SoundEvents.field_187718_dS, boss.func_184176_by(), 1.2F, 1.0F);
                                            }
                                        }
                                    }
                                }
                            }
                            // fullPower cannot change between the branch test above and here, so
                            // this holds and field_70172_ad is pinned to 20 for the whole window.
                            if (boss.getPersistentData().func_74767_n("fullPower")) {
                                boss.field_70172_ad = 20;
                            }
                            if (world instanceof ServerWorld) {
                                ((ServerWorld) world).func_195598_a(RedstoneParticleData.field_197564_a, x, y, z, 3, 0.5, 0.0, 0.5, 3.0);
                            }
                            // On HARD the window also heals 25 at damageSkipper 920, 940, up to
                            // 1100, ten times in all, each capped at func_110138_aP().
                            if (boss.getPersistentData().func_74763_f("damageSkipper") % 20 == 0 && boss.func_110143_aJ() > 1.0F && world.func_175659_aa() == Difficulty.HARD) {
                                boss.func_70606_j(Math.min(boss.func_110143_aJ() + 25, boss.func_110138_aP()));
                            }
                        }

                        // The deactivation sound comes at 1100, 16 ticks before damageSkipper
                        // wraps.
                        if (boss.getPersistentData().func_74763_f("damageSkipper") == 1100) {
                            world.func_217384_a(null, boss, ModSounds.ABILITY_DEACTIVATED_SFX.get(), boss.func_184176_by(), 0.6F, 1.0F);
                        }

                        // At 1116 damageSkipper restarts from 0. The chosen player, if within 13
                        // in the same func_230315_m_(), is moved to x, y, z, and a command from
                        // the boss then teleports the nearest player within 13 to the boss.
                        if (boss.getPersistentData().func_74763_f("damageSkipper") > 1115) {
                            boss.getPersistentData().func_74772_a("damageSkipper", 0);
                            if (player != null && player.func_70032_d(boss) <= 13 && boss.field_70170_p.func_230315_m_() == player.field_70170_p.func_230315_m_()) {
                                player.func_70634_a(x, y, z);
                                Objects.requireNonNull(world.func_73046_m()).func_195571_aL().func_197059_a(boss.func_195051_bN().func_197031_a().func_197033_a(4).func_201009_a(boss.func_213303_ch()), "execute as @s run tp @p[limit=1,distance=..13] @s");

                            }
                        }
                    }

                    else {
                        // Outside fullPower these values are rewritten every tick. The
                        // field_233818_a_ values (1900, 2000, 2300) match the spawn-time bases,
                        // but PEACEFUL falls into the last branch and so gets the 2300 and 9000
                        // set.
                        boss.func_82227_f(true);
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233821_d_)).func_111128_a(0.2);
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233826_i_)).func_111128_a(20.0);
                        boss.func_200203_b(new StringTextComponent(TextFormatting.DARK_RED + "Diavolo" + TextFormatting.RESET));
                        if (world.func_175659_aa() == Difficulty.EASY) {
                            Objects.requireNonNull(boss.func_110148_a(Attributes.field_233823_f_)).func_111128_a(90);
                            Objects.requireNonNull(boss.func_110148_a(Attributes.field_233827_j_)).func_111128_a(0.0);
                            Objects.requireNonNull(boss.func_110148_a(Attributes.field_233818_a_)).func_111128_a(1900);
                            Objects.requireNonNull(boss.func_110148_a(Attributes.field_233820_c_)).func_111128_a(0.3);
                        }
                        else if (world.func_175659_aa() == Difficulty.NORMAL) {
                            Objects.requireNonNull(boss.func_110148_a(Attributes.field_233823_f_)).func_111128_a(200);
                            Objects.requireNonNull(boss.func_110148_a(Attributes.field_233827_j_)).func_111128_a(20.0);
                            Objects.requireNonNull(boss.func_110148_a(Attributes.field_233818_a_)).func_111128_a(2000);
                            Objects.requireNonNull(boss.func_110148_a(Attributes.field_233820_c_)).func_111128_a(0.6);
                        }
                        else {
                            Objects.requireNonNull(boss.func_110148_a(Attributes.field_233823_f_)).func_111128_a(9000);
                            Objects.requireNonNull(boss.func_110148_a(Attributes.field_233827_j_)).func_111128_a(20.0);
                            Objects.requireNonNull(boss.func_110148_a(Attributes.field_233818_a_)).func_111128_a(2300);
                            Objects.requireNonNull(boss.func_110148_a(Attributes.field_233820_c_)).func_111128_a(1.0);
                        }
                    }
                }
            }

        }

        /**
         * Attack filter. setCanceled only marks the event and the handler keeps going, so later
         * steps still run after a cancel. A shot from a living shooter is canceled by the first
         * check, yet it can still pull the boss to the shooter and trigger the hits on a
         * non-player shooter.
         */
        @SubscribeEvent
        public static void onBossBeingAttacked(LivingAttackEvent event) {
            if (event.getEntity() instanceof BattleBossEntity) {
                BattleBossEntity boss = (BattleBossEntity) event.getEntity();
                World world = boss.field_70170_p;
                DamageSource ultimate = DamageSource.func_76358_a(boss).func_76348_h().func_151518_m().func_76359_i();

                // Cancels whenever func_76346_g() and func_76364_f() are different objects,
                // including a null func_76346_g() paired with a non-null func_76364_f().
                if (event.getSource().func_76346_g() != event.getSource().func_76364_f()) {
                    event.setCanceled(true);
                }

                // hRTR is 15 right after a hurt, so only the next update is shielded. In fullPower
                // the check below widens this to hRTR 11..15.
                if (boss.getPersistentData().func_74763_f("hRTR") - 14 > 0)
                    event.setCanceled(true);

                if (boss.getPersistentData().func_74767_n("fullPower")) {

                    // Matches the 916 start of the update handler's window, so in fullPower no
                    // attack gets through while the area damage runs.
                    if (boss.getPersistentData().func_74763_f("damageSkipper") >= 916)
                        event.setCanceled(true);

                    if (boss.getPersistentData().func_74763_f("hRTR") - 10 > 0)
                        event.setCanceled(true);

                    // Only while damageSkipper is under 900: the boss is moved to the shooter by
                    // two position calls and plays DISTANCE_SHORTEN_QUICK_SFX. The shooter must be
                    // a LivingEntity.
                    if (event.getSource().func_76364_f() instanceof ProjectileEntity) {
                        if (event.getSource().func_76346_g() != null) {
                            Entity shooter = event.getSource().func_76346_g();
                            if (event.getSource().func_76346_g() instanceof LivingEntity) {
                                if (boss.getPersistentData().func_74763_f("damageSkipper") < 900) {
                                    boss.func_70634_a(shooter.func_226277_ct_(), shooter.func_226278_cu_(), shooter.func_226281_cx_());
                                    boss.func_70107_b(shooter.func_226277_ct_(), shooter.func_226278_cu_(), shooter.func_226281_cx_());
                                    world.func_217384_a(null, boss, ModSounds.DISTANCE_SHORTEN_QUICK_SFX.get(), boss.func_184176_by(), 0.6F, 1.0F);
                                }
                            }
                        }
                    }

                    // In fullPower a non-player living attacker loses the state set below and
                    // takes an infinite simulated hit. The 200 hit below also follows.
                    if (!(event.getSource().func_76346_g() instanceof PlayerEntity) && !(event.getSource().func_76346_g() instanceof BattleBossEntity) && event.getSource().func_76346_g() instanceof LivingEntity) {
                        LivingEntity attacker = (LivingEntity) event.getSource().func_76346_g();
                        attacker.func_110149_m(0);
                        attacker.field_70172_ad = 0;
                        attacker.func_184224_h(false);
                        attacker.func_82142_c(false);
                        attacker.func_70015_d(20);
                        ModHelper.simulateHurtLiving(attacker, event.getEntity(), ultimate, Float.POSITIVE_INFINITY);
                    }
                }

                // This applies in both states, canceled or not. Another BattleBossEntity as
                // attacker is exempt, and so is any PlayerEntity.
                if (!(event.getSource().func_76346_g() instanceof PlayerEntity) && !(event.getSource().func_76346_g() instanceof BattleBossEntity) && event.getSource().func_76346_g() instanceof LivingEntity) {
                    LivingEntity attacker = (LivingEntity) event.getSource().func_76346_g();
                    ModHelper.simulateHurtLiving(attacker, event.getEntity(), ultimate, 200.0F);
                }

            }
        }

        /**
         * hRTR and idleTick are reset before any check, so even hurts that are canceled or zeroed
         * below restart the hRTR shield and the idle countdown.
         */
        @SubscribeEvent
        public static void onBossDamage(LivingHurtEvent event) {
            if (event.getEntity() instanceof BattleBossEntity) {
                BattleBossEntity boss = (BattleBossEntity) event.getEntity();
                boss.getPersistentData().func_74772_a("hRTR", 15);
                boss.getPersistentData().func_74772_a("idleTick", 0);

                if (event.getSource().func_76346_g() != event.getSource().func_76364_f()) {
                    event.setCanceled(true);
                }

                // Later steps only multiply or cap, so a zero stays zero. Only a PlayerEntity
                // func_76346_g() can leave a nonzero amount.
                if (!(event.getSource().func_76346_g() instanceof PlayerEntity)) event.setAmount(0);

                // Worked trace for a player hit of 4: ×0.7 gives 2.8, which passes both caps and
                // is not a projectile; ×0.8 gives 2.24, which rounds to 2.
                event.setAmount(event.getAmount() * 0.7F);

                // The 61 cap applies only outside fullPower. In fullPower, the damageSkipper
                // window zeroes and cancels the hurt instead.
                if (!boss.getPersistentData().func_74767_n("fullPower")) {
                    if (event.getAmount() > 61.0F) {
                        event.setAmount(61.0F);
                    }
                }
                else {
                    if (boss.getPersistentData().func_74763_f("damageSkipper") >= 916) {
                        event.setAmount(0);
                        event.setCanceled(true);
                    }
                }

                if (event.getAmount() > 11.0F)
                    event.setAmount(11.0F);

                // Anything whose func_76364_f() is a ProjectileEntity deals 0, even from a player.
                if (event.getSource().func_76364_f() instanceof ProjectileEntity)
                    event.setAmount(0);

                // Last, the boss's amount is scaled by 0.8 and rounded. For example, 11 becomes
                // 8.8 and rounds to 9, and 7 becomes 5.6 and rounds to 6.
                event.setAmount(Math.round(event.getAmount() * 0.8F));
            }
        }

        /**
         * A death outside fullPower is canceled and becomes the switch into fullPower. The
         * attribute values match the per-tick fullPower floors (EASY 250/2048/0.3, NORMAL
         * 475/2200/0.3, otherwise infinity/4000/0.5), so they already hold before the next tick.
         * In fullPower this handler does not cancel.
         */
        @SubscribeEvent
        public static void onBossDeath(LivingDeathEvent event) {
            if (event.getEntity() instanceof BattleBossEntity) {
                BattleBossEntity boss = (BattleBossEntity) event.getEntity();
                if (!boss.getPersistentData().func_74767_n("fullPower")) {
                    Objects.requireNonNull(boss.func_110148_a(Attributes.field_233826_i_)).func_111128_a(20.0);
                    Objects.requireNonNull(boss.func_110148_a(Attributes.field_233827_j_)).func_111128_a(20.0);
                    Objects.requireNonNull(boss.func_110148_a(Attributes.field_233820_c_)).func_111128_a(2.0);
                    if (boss.field_70170_p.func_175659_aa() == Difficulty.EASY) {
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233823_f_)).func_111128_a(250);
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233818_a_)).func_111128_a(2048);
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233821_d_)).func_111128_a(0.3);
                    }
                    else if (boss.field_70170_p.func_175659_aa() == Difficulty.NORMAL) {
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233823_f_)).func_111128_a(475);
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233818_a_)).func_111128_a(2200);
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233821_d_)).func_111128_a(0.3);
                    }
                    else {
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233823_f_)).func_111128_a(Float.POSITIVE_INFINITY);
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233818_a_)).func_111128_a(4000);
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233821_d_)).func_111128_a(0.5);
                    }
                    // Zeroing the counters starts fullPower from the beginning: first explosion
                    // after 600 ticks, first window at 916. idleTick and hasUsedIt are left as
                    // they are.
                    boss.getPersistentData().func_74772_a("healTick", 0);
                    boss.getPersistentData().func_74772_a("damageSkipper", 0);
                    boss.getPersistentData().func_74772_a("explosionMaker", 0);
                    boss.getPersistentData().func_74772_a("distanceShortener", 0);

                    event.setCanceled(true);

                    // Runs after the field_233818_a_ base is set, so func_110138_aP() is read
                    // after that change.
                    boss.func_70606_j(boss.func_110138_aP());
                    boss.getPersistentData().func_74757_a("fullPower", true);
                    boss.func_82227_f(false);
                    boss.func_200203_b(new StringTextComponent(TextFormatting.DARK_RED + "The final form of Diavolo" + TextFormatting.RESET));
                }
                // Set on every death event the handler sees, the canceled switch included, so the
                // hRTR checks in the attack and update handlers start again from 15.
                boss.field_70172_ad = 20;
                boss.getPersistentData().func_74772_a("hRTR", 15);
            }
        }
    }
}
