/*
 * Keeps three flags in each player's persistent data, "isVampire", "isUltimateLifeForm" and
 * "isAdvancedGoldenSpinUser", and turns them into attribute floors, potion effects, ability
 * changes, fall cancelling and healing through static Forge event handlers. The clone handler
 * copies the flags to the new player, and the per-tick handler reapplies floors and short effects
 * every tick; the ultimate flag takes precedence over the vampire flag, and both over the spin
 * flag. The hurt handlers and the tick handler share the "recentlyHit" flag and the "idleTicks"
 * and "ticksSinceCombat" counters: hurt events reset them, ticks advance them, and crossing a
 * threshold grants a longer effect. A drop handler adds extra item drops from wolves, villagers
 * and zombies.
 */
package com.teltavel.woh.heaven_block.util.custom_events;

import com.teltavel.woh.heaven_block.init.ModItems;

import java.util.Objects;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameRules;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Holds no state or members of its own; the nested class carries every handler.
 */
public class ModJoJoEvents {
    @Mod.EventBusSubscriber
    public static class JoJoReference {

        // Carries the special player states and their attribute minimums over to the cloned player.
        @SubscribeEvent
        public static void onPlayerCloned(PlayerEvent.Clone event) {
            // The vampire floors apply only when the original lacks the ultimate flag, because the
            // ultimate branch below sets higher floors. Each check raises a base value only when
            // it is below the floor and never lowers it, so the later spin branch cannot undo a
            // larger floor. Example: a player with both the ultimate and spin flags ends at 60 for
            // Attributes.field_233818_a_, because 60 < 24 is false.
            if (event.getOriginal().getPersistentData().func_74767_n("isVampire")) {
                event.getPlayer().getPersistentData().func_74757_a("isVampire", true);
                if (!event.getOriginal().getPersistentData().func_74767_n("isUltimateLifeForm")) {
                    // Objects.requireNonNull throws NullPointerException if the new player lacks
                    // that attribute instance, which aborts the rest of the copying for this
                    // clone.
                    if (Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233818_a_)).func_111125_b() < 30) {
                        Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233818_a_)).func_111128_a(30);
                    }
                    if (Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233823_f_)).func_111125_b() < 10) {
                        Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233823_f_)).func_111128_a(10);
                    }
                    if (Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233820_c_)).func_111125_b() < 0.3) {
                        Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233820_c_)).func_111128_a(0.3);
                    }
                    if (Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233826_i_)).func_111125_b() < 4) {
                        Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233826_i_)).func_111128_a(4);
                    }
                    if (Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233827_j_)).func_111125_b() < 5) {
                        Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233827_j_)).func_111128_a(5);
                    }
                    // isWasDeath is true only for a respawn after death, so this value is set to 0
                    // only then; the original's value is not consulted.
                    if (event.isWasDeath()) {event.getPlayer().func_71024_bL().func_75114_a(0);}
                }
            }
            if (event.getOriginal().getPersistentData().func_74767_n("isUltimateLifeForm")) {
                event.getPlayer().getPersistentData().func_74757_a("isUltimateLifeForm", true);
                if (Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233818_a_)).func_111125_b() < 60) {
                    Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233818_a_)).func_111128_a(60);
                }
                if (Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233823_f_)).func_111125_b() < 62) {
                    Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233823_f_)).func_111128_a(62);
                }
                if (Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233820_c_)).func_111125_b() < 0.62) {
                    Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233820_c_)).func_111128_a(0.62);
                }
                if (Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233826_i_)).func_111125_b() < 20) {
                    Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233826_i_)).func_111128_a(20);
                }
                if (Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233827_j_)).func_111125_b() < 20) {
                    Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233827_j_)).func_111128_a(20);
                }
                // Runs on every clone of an ultimate player, death or not, passing -20.0F to
                // func_75113_a.
                event.getPlayer().func_71024_bL().func_75113_a(-20.0F);
                if (event.isWasDeath()) {
                    event.getPlayer().func_71024_bL().func_75114_a(20);
                    // The original's func_75115_e() value v is copied only when 6 < v < 20, and
                    // the next check clamps v >= 20 to 20. For v <= 6 the new player keeps
                    // whatever it already had. Example: 12 copies as 12, 25 becomes 20, and 4 is
                    // not copied.
                    if (event.getOriginal().func_71024_bL().func_75115_e() > 6 && event.getOriginal().func_71024_bL().func_75115_e() < 20) {event.getPlayer().func_71024_bL().func_75119_b(event.getOriginal().func_71024_bL().func_75115_e());}
                    if (event.getOriginal().func_71024_bL().func_75115_e() >= 20) {event.getPlayer().func_71024_bL().func_75119_b(20.0F);}
                }
            }
            // The spin flag is copied independently of the other two flags and sets only two
            // floors, 24 and 3.
            if (event.getOriginal().getPersistentData().func_74767_n("isAdvancedGoldenSpinUser")) {
                event.getPlayer().getPersistentData().func_74757_a("isAdvancedGoldenSpinUser", true);
                if (Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233818_a_)).func_111125_b() < 24) {
                    Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233818_a_)).func_111128_a(24);
                }
                if (Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233823_f_)).func_111125_b() < 3) {
                    Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233823_f_)).func_111128_a(3);
                }
            }
        }

        // True when it is day, the player stands in bright light under open sky and wears no helmet.
        public static boolean shouldBurn(PlayerEntity player) {
            // Returns false as soon as any one of the four tests fails, and true only when all of
            // them pass. The probe keeps the player's block x and z and takes y as block y plus
            // func_70047_e(), truncated by the int cast. Example: block y 64 and 1.62 give (int)
            // 65.62 = 65. The stack at index 3 from field_71071_by.func_70440_f must be empty.
            if (!player.field_70170_p.func_72935_r()
                    || player.func_70013_c() < 0.5F
                    || !player.field_70170_p.func_226660_f_(new BlockPos(player.func_233580_cy_().func_177958_n(), (int) (player.func_233580_cy_().func_177956_o() + (player.func_70047_e())), player.func_233580_cy_().func_177952_p()))
                    || !player.field_71071_by.func_70440_f(3).func_190926_b()) {
                return false;
            }
            return true;
        }

        /**
         * These three readers of the persistent flags are used by the handlers; the clone handler
         * reads the same keys directly from the original player instead.
         */
        public static boolean playerVampires(PlayerEntity player) {
            return player.getPersistentData().func_74767_n("isVampire");
        }

        public static boolean playerUltimateLifeForms(PlayerEntity player) {
            return player.getPersistentData().func_74767_n("isUltimateLifeForm");
        }

        public static boolean playerSpinUsers(PlayerEntity player) {
            return player.getPersistentData().func_74767_n("isAdvancedGoldenSpinUser");
        }

        // Ultimate Life Form handler
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void specialULFHandler(LivingEvent.LivingUpdateEvent event) {
            // HIGHEST priority runs this before default-priority LivingUpdateEvent subscribers.
            // Non-player entities are ignored.
            if (event.getEntity() instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity) event.getEntity();
                boolean kars = playerUltimateLifeForms(player);
                // Read before the block below writes it, so on the first tick the ultimate flag
                // reads false, this still holds the previous tick's true.
                boolean ulfFlight = player.getPersistentData().func_74767_n("givenFlight");

                // Nothing happens while player.field_70170_p.func_201670_d() is true, so the
                // ability fields and givenFlight change only where that check is false.
                if (!player.field_70170_p.func_201670_d()) {
                    if (kars) {
                        // Set on every tick rather than once, and followed by func_71016_p(),
                        // which the revoke path below also calls after its changes.
                        player.field_71075_bZ.field_75101_c = true;
                        player.func_71016_p();

                        // skip most of the sleeping wait
                        if (player.func_70608_bn() && player.field_71076_b < 98) { player.field_71076_b = 98; }

                        // Acts as a floor of 3 on field_184617_aD, rewritten on each tick that it
                        // is lower.
                        if (player.field_184617_aD < 3) {
                            player.field_184617_aD = 3;
                        }

                        // remember that flight was granted so it can be revoked later
                        player.getPersistentData().func_74757_a("givenFlight", true);
                    }

                    // Runs once per grant: it clears givenFlight at the end, so the next tick sees
                    // ulfFlight false. Players for whom func_184812_l_() or func_175149_v() is
                    // true keep their ability fields but still have givenFlight cleared.
                    if (ulfFlight && !kars) {
                        if (!player.func_184812_l_() && !player.func_175149_v()) {
                            player.field_71075_bZ.field_75101_c = false;
                            player.field_71075_bZ.field_75100_b = false;
                            player.func_71016_p();
                        }

                        player.getPersistentData().func_74757_a("givenFlight", false);
                    }
                }
            }
        }

        /**
         * Two handlers listen on LivingHurtEvent. This one acts on the hurt player, and
         * onEntityHurt acts on the attacking player, so a hit between two players touches both
         * players' state. Both use default priority, so their relative order is not fixed.
         */
        @SubscribeEvent
        public static void onPlayerHurt(LivingHurtEvent event) {
            if (event.getEntity() instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity) event.getEntity();

                // When the item in the stack from func_184614_ca() is RING_POWER_SOURCE, the
                // damage is zeroed and the event canceled. Forge then skips any later subscriber
                // that does not receive canceled events.
                if (player.func_184614_ca().func_77973_b() == (ModItems.RING_POWER_SOURCE.get())) {
                    event.setAmount(0);
                    event.setCanceled(true);
                }

                // These resets run whether or not the hit was canceled. Clearing recentlyHit stops
                // ticksSinceCombat from advancing in the tick handler, and zeroing both counters
                // restarts every idle and combat threshold.
                player.getPersistentData().func_74757_a("recentlyHit", false);
                player.getPersistentData().func_74772_a("idleTicks", 0);
                player.getPersistentData().func_74772_a("ticksSinceCombat", 0);
            }
        }

        // Vampirism combat healing handler
        @SubscribeEvent
        public static void onEntityHurt(LivingHurtEvent event) {
            if (event.getEntity() instanceof LivingEntity) {
                LivingEntity entity = event.getEntityLiving();

                // Only a player returned by func_76364_f() counts as the attacker; onLivingDrops
                // checks func_76346_g() instead.
                if (event.getSource().func_76364_f() instanceof PlayerEntity) {
                    PlayerEntity player = (PlayerEntity) event.getSource().func_76364_f();

                    player.getPersistentData().func_74757_a("recentlyHit", true); // player enters combat with another entity

                    boolean kars = playerUltimateLifeForms(player);
                    boolean dio = playerVampires(player);

                    // recentlyHit is set for any hit, but healing happens only when the stack from
                    // func_184614_ca() is empty and func_110143_aJ() exceeds 1.
                    if (player.func_184614_ca().func_190926_b()) {
                        // Adds 10 through func_70606_j, raises func_75116_a() by 7 capped at 20,
                        // and sets func_75115_e() to min(v + 20, 20), which is 20 for any v of 0
                        // or more. Example: values 16 and 3 both become 20.
                        if (kars && player.func_110143_aJ() > 1) {
                            player.func_70606_j(player.func_110143_aJ() + 10);
                            player.func_71024_bL().func_75114_a(Math.min(player.func_71024_bL().func_75116_a() + 7, 20));
                            player.func_71024_bL().func_75119_b(Math.min(player.func_71024_bL().func_75115_e() + 20, 20));

                            player.getPersistentData().func_74772_a("idleTicks", 0); // an entity has been hurt by the player
                        }
                        // Both branches run for a player holding both flags, so one such hit adds
                        // 13. The +3 gains need an AnimalEntity or VillagerEntity victim, but
                        // idleTicks is reset for any victim.
                        if (dio && player.func_110143_aJ() > 1) {
                            if (entity instanceof AnimalEntity || entity instanceof VillagerEntity) {
                                player.func_70606_j(player.func_110143_aJ() + 3);
                                player.func_71024_bL().func_75114_a(Math.min(player.func_71024_bL().func_75116_a() + 3, 20));
                                player.func_71024_bL().func_75119_b(Math.min(player.func_71024_bL().func_75115_e() + 20, 20));
                            }
                            player.getPersistentData().func_74772_a("idleTicks", 0); // an entity has been hurt by the player
                        }
                    }
                }
            }
        }

        /**
         * There is no side check. Forge posts a START and an END phase each tick; only END runs
         * here, so the counters advance once per game tick.
         */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onPlayerAbilitiesUpdate(TickEvent.PlayerTickEvent event) {
            // Each flag branch below adds 1 to idleTicks, so a player with two or three flags
            // counts 2 or 3 per tick and reaches a threshold sooner. Example: with two flags, the
            // threshold of 200 is crossed after about 100 ticks.
            PlayerEntity player = event.player;

            if (event.player instanceof PlayerEntity && event.phase == TickEvent.Phase.END) {

                boolean dio = playerVampires(player);
                boolean kars = playerUltimateLifeForms(player);
                boolean gyro = playerSpinUsers(player);

                // Ultimate lifeform - run-time stuff
                if (kars) {
                    // increment idle ticks
                    player.getPersistentData().func_74772_a("idleTicks", (player.getPersistentData().func_74763_f("idleTicks") + 1));
                    // while the player is flagged as in combat, increment their ticks since combat timer.
                    if (player.getPersistentData().func_74767_n("recentlyHit")) {
                        // ticksSinceCombat advances only while recentlyHit is true; onEntityHurt
                        // sets that flag, and onPlayerHurt clears it together with the counter.
                        player.getPersistentData().func_74772_a("ticksSinceCombat", (player.getPersistentData().func_74763_f("ticksSinceCombat") + 1));
                    }

                    // 60 max health
                    if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233818_a_)).func_111125_b() < 60) {
                        // These floors are rewritten on every tick, so any lower base value set
                        // elsewhere is raised again at the next END phase.
                        Objects.requireNonNull(player.func_110148_a(Attributes.field_233818_a_)).func_111128_a(60);
                    }

                    // 62 attack damage
                    if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233823_f_)).func_111125_b() < 62) {
                        Objects.requireNonNull(player.func_110148_a(Attributes.field_233823_f_)).func_111128_a(62);
                    }

                    if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233820_c_)).func_111125_b() < 0.62) {
                        Objects.requireNonNull(player.func_110148_a(Attributes.field_233820_c_)).func_111128_a(0.62);
                    }

                    if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233826_i_)).func_111125_b() < 20) {
                        Objects.requireNonNull(player.func_110148_a(Attributes.field_233826_i_)).func_111128_a(20);
                    }

                    if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233827_j_)).func_111125_b() < 20) {
                        Objects.requireNonNull(player.func_110148_a(Attributes.field_233827_j_)).func_111128_a(20);
                    }

                    // after 10 seconds on the combat timer, start healing them
                    if (player.getPersistentData().func_74763_f("ticksSinceCombat") > 200) {
                        // ticksSinceCombat must reach 201, about ten seconds at one count per
                        // tick. After that the 150-tick effect is reapplied every tick until the
                        // counter is reset.
                        player.func_195064_c(new EffectInstance(Effects.field_76428_l, 150, 1, false, false));
                    }
                    // if the player has been idle for too long, start healing them
                    if (player.getPersistentData().func_74763_f("idleTicks") > 200) {
                        player.func_195064_c(new EffectInstance(Effects.field_76428_l, 200, 0, false, false));
                    }

                    // effects
                    player.func_195064_c(new EffectInstance(Effects.field_76429_m, 5, 3, false, false));
                    // These 5-tick effects are renewed every tick, so they last only while the
                    // flag holds and run out within 5 ticks after it clears. The 300-tick effect
                    // can linger for up to 300 ticks.
                    player.func_195064_c(new EffectInstance(Effects.field_76424_c, 5, 2, false, false));
                    player.func_195064_c(new EffectInstance(Effects.field_76430_j, 5, 1, false, false));
                    player.func_195064_c(new EffectInstance(Effects.field_76422_e, 5, 2, false, false));
                    player.func_195064_c(new EffectInstance(Effects.field_76439_r, 300, 0, false, false));

                    // effect immunity
                    player.func_70066_B(); // no burning
                    player.func_70050_g(300); // no drowning

                    // short effect every 10 ticks
                    if((player.field_70173_aa % 10 == 0)) {
                        // field_70173_aa % 10 == 0 picks every tenth tick value, such as 10, 20
                        // and 30, and applies a 1-tick effect on each.
                        player.func_195064_c(new EffectInstance(Effects.field_76432_h, 1, 0, false, false));
                    }
                }

                // Vampirism
                if (dio) {
                    // increment idle ticks
                    player.getPersistentData().func_74772_a("idleTicks", (player.getPersistentData().func_74763_f("idleTicks") + 1));
                    // Vampire effects apply only without the ultimate flag, so ultimate takes
                    // precedence; idleTicks has still been advanced above.
                    if (!kars) {

                        // Reapplied every tick with duration 200 and amplifier 27. Unlike the
                        // other effects, this one uses the three-argument constructor, so its
                        // remaining flags keep their defaults.
                        player.func_195064_c(new EffectInstance(Effects.field_76438_s, 200, 27));

                        // applies unless the player is wearing a helmet during the day
                        if (shouldBurn(player)) {
                            // Burning removes five effects, and func_241209_g_(160) runs only
                            // where func_201670_d() is false.
                            player.func_195063_d(Effects.field_76428_l);
                            player.func_195063_d(Effects.field_76422_e);
                            player.func_195063_d(Effects.field_76439_r);
                            player.func_195063_d(Effects.field_76429_m);
                            player.func_195063_d(Effects.field_76430_j);
                            if (!player.field_70170_p.func_201670_d()) {
                                player.func_241209_g_(160);
                            }
                        }
                        // shouldBurn is evaluated a second time instead of using else. When both
                        // calls return true, neither the buff path nor the cap path runs, and
                        // attribute values raised earlier stay as they are.
                        if (!shouldBurn(player)) {
                            // The split point is a func_75116_a() value of 7. At 7 or more the
                            // floors and effects apply; below 7 the else path removes effects and
                            // lowers attributes. Example: a value of 6 takes the else path and
                            // caps field_233818_a_ at 20.
                            if (player.func_71024_bL().func_75116_a() >= 7) {
                                if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233818_a_)).func_111125_b() < 30) {
                                    Objects.requireNonNull(player.func_110148_a(Attributes.field_233818_a_)).func_111128_a(30);
                                }

                                if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233823_f_)).func_111125_b() < 10) {
                                    Objects.requireNonNull(player.func_110148_a(Attributes.field_233823_f_)).func_111128_a(10);
                                }

                                if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233820_c_)).func_111125_b() < 0.3) {
                                    Objects.requireNonNull(player.func_110148_a(Attributes.field_233820_c_)).func_111128_a(0.3);
                                }

                                if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233826_i_)).func_111125_b() < 4) {
                                    Objects.requireNonNull(player.func_110148_a(Attributes.field_233826_i_)).func_111128_a(4);
                                }

                                if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233827_j_)).func_111125_b() < 5) {
                                    Objects.requireNonNull(player.func_110148_a(Attributes.field_233827_j_)).func_111128_a(5);
                                }

                                // if the player has been idle for too long, start healing them
                                if (player.getPersistentData().func_74763_f("idleTicks") > 300) {
                                    // The idle threshold here is 300, compared with 200 for the
                                    // ultimate flag and 350 for the spin flag.
                                    player.func_195064_c(new EffectInstance(Effects.field_76428_l, 200, 0, false, false));
                                }

                                // effects
                                player.func_195064_c(new EffectInstance(Effects.field_76429_m, 5, 1, false, false));
                                player.func_195064_c(new EffectInstance(Effects.field_76424_c, 5, 1, false, false));
                                player.func_195064_c(new EffectInstance(Effects.field_76430_j, 5, 0, false, false));

                                player.func_195064_c(new EffectInstance(Effects.field_76422_e, 200, 1, false, false));
                                player.func_195064_c(new EffectInstance(Effects.field_76439_r, 300, 0, false, false));
                            } else {
                                // effect removal and nerfs
                                player.func_195063_d(Effects.field_76428_l);
                                player.func_195063_d(Effects.field_76422_e);
                                player.func_195063_d(Effects.field_76439_r);
                                player.func_195063_d(Effects.field_76429_m);
                                player.func_195063_d(Effects.field_76430_j);
                                // After the removals, the checks below only lower values: a base
                                // value is set to its cap only when it is above it. Example: 30
                                // drops to 20, and 15 is left alone.
                                player.func_195063_d(Effects.field_76424_c);

                                // 20 max health
                                if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233818_a_)).func_111125_b() > 20) {
                                    Objects.requireNonNull(player.func_110148_a(Attributes.field_233818_a_)).func_111128_a(20);
                                }

                                // 2 attack damage
                                if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233823_f_)).func_111125_b() > 2) {
                                    Objects.requireNonNull(player.func_110148_a(Attributes.field_233823_f_)).func_111128_a(2);
                                }

                                if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233826_i_)).func_111125_b() > 0) {
                                    Objects.requireNonNull(player.func_110148_a(Attributes.field_233826_i_)).func_111128_a(0);
                                }

                                if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233827_j_)).func_111125_b() > 0) {
                                    Objects.requireNonNull(player.func_110148_a(Attributes.field_233827_j_)).func_111128_a(0);
                                }
                            }
                        }
                        // can't breathe while submerged
                        if (!player.func_70090_H()) {
                            // 900 is written only while func_70090_H() is false; while that is
                            // true, the value is left untouched here.
                            player.func_70050_g(900);
                        }
                    }
                }

                // Advanced golden spin users
                if (gyro) {
                    // increment idle ticks
                    player.getPersistentData().func_74772_a("idleTicks", (player.getPersistentData().func_74763_f("idleTicks") + 1));
                    // Spin abilities apply only when neither of the other flags is set, but
                    // idleTicks has still been advanced above.
                    if (!kars && !dio) {
                        // Gyro Spinner abilities
                        // 24 max health
                        if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233818_a_)).func_111125_b() < 24) {
                            Objects.requireNonNull(player.func_110148_a(Attributes.field_233818_a_)).func_111128_a(24);
                        }

                        // 3 attack damage
                        if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233823_f_)).func_111125_b() < 3) {
                            Objects.requireNonNull(player.func_110148_a(Attributes.field_233823_f_)).func_111128_a(3);
                        }

                        // abilities only while the player has at least 5 health
                        if (player.func_110143_aJ() >= 5) {
                            // if the player has been idle for too long, start healing them
                            if (player.getPersistentData().func_74763_f("idleTicks") > 350) {
                                player.func_195064_c(new EffectInstance(Effects.field_76428_l, 200, 0, false, false));
                            }

                            // effects
                            player.func_195064_c(new EffectInstance(Effects.field_76429_m, 5, 0, false, false));
                            // These effects are granted only while func_110143_aJ() is 5 or more.
                            // Below 5 the else path removes three effects, and the floors of 24
                            // and 3 above still apply.
                            player.func_195064_c(new EffectInstance(Effects.field_76424_c, 5, 1, false, false));
                            player.func_195064_c(new EffectInstance(Effects.field_76422_e, 5, 1, false, false));
                        } else {
                            // effect removal
                            player.func_195063_d(Effects.field_76428_l);
                            player.func_195063_d(Effects.field_76422_e);
                            player.func_195063_d(Effects.field_76439_r);
                        }
                    }
                }
            }
        }
        /**
         * At HIGHEST priority this runs before default subscribers, which then skip the canceled
         * fall unless they receive canceled events. It acts only for ultimate or vampire players.
         */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onPlayerFall(LivingFallEvent event) {
            Entity entity = event.getEntity();
            if (entity instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity) event.getEntity();

                boolean kars = playerUltimateLifeForms(player);
                boolean dio = playerVampires(player);

                if (kars || dio) {
                    event.setCanceled(true);
                    event.setDistance(0.0F); // Removes fall distance.
                    event.setDamageMultiplier(0.0F); // Now there's no damage taken.
                    player.field_70143_R = 0.0F; // Removes fall distance.
                }
            }
        }
        @SubscribeEvent
        public static void onLivingDrops(LivingDropsEvent event) {
            // Blood drops need a player from func_76346_g(), the recently-hit flag, and a wolf or
            // villager victim. The condition groups as (hit and wolf) or (hit and villager).
            if (event.getSource().func_76346_g() instanceof PlayerEntity) {
                if (event.isRecentlyHit() && event.getEntity() instanceof WolfEntity || event.isRecentlyHit() && event.getEntity() instanceof VillagerEntity) {
                    // Every extra drop in this method is gated on the boolean game rule
                    // GameRules.field_223602_e.
                    if (event.getEntity().field_70170_p.func_82736_K().func_223586_b(GameRules.field_223602_e)) {
                        ItemEntity itemEntity = new ItemEntity(event.getEntity().field_70170_p, event.getEntity().func_226277_ct_(), event.getEntity().func_226278_cu_(), event.getEntity().func_226281_cx_(), new ItemStack(ModItems.BLOOD_DROPLET.get(), 1));
                        itemEntity.func_174869_p();
                        // Drops are added to the event's collection rather than spawned directly,
                        // so they go through the same handling as the victim's normal drops.
                        event.getDrops().add(itemEntity);
                    }
                }
            }

            // Zombie drops ignore both who killed the zombie and the recently-hit flag.
            if (event.getEntity() instanceof ZombieEntity) {
                // roughly 35 in 100
                if (event.getEntity().field_70170_p.func_82736_K().func_223586_b(GameRules.field_223602_e)) {
                    // Math.random() returns a value x in [0, 1), so Math.round(x * 10) <= 3 holds
                    // when x * 10 < 3.5, a 35% chance.
                    if (Math.round(Math.random() * 10) <= 3) {
                        ItemEntity itemEntity = new ItemEntity(event.getEntity().field_70170_p, event.getEntity().func_226277_ct_(), event.getEntity().func_226278_cu_(), event.getEntity().func_226281_cx_(), new ItemStack(ModItems.ROKAKAKA.get(), 1));
                        itemEntity.func_174869_p();
                        event.getDrops().add(itemEntity);
                    }
                }
                // roughly 1 in 2000
                if (event.getEntity().field_70170_p.func_82736_K().func_223586_b(GameRules.field_223602_e)) {
                    // The same rounding gives x * 10000 < 4.5, about 0.045% or 1 in 2222. The two
                    // mask rolls below run only when this roll fails, so the rarest item never
                    // drops together with them.
                    if (Math.round(Math.random() * 10000) <= 4) {
                        ItemEntity itemEntity = new ItemEntity(event.getEntity().field_70170_p, event.getEntity().func_226277_ct_(), event.getEntity().func_226278_cu_(), event.getEntity().func_226281_cx_(), new ItemStack(ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get(), 1));
                        itemEntity.func_174869_p();
                        event.getDrops().add(itemEntity);
                    } else {
                        // roughly 2.5 in 100 for each of these
                    if (Math.round(Math.random() * 100) <= 2) {
                        ItemEntity itemEntity = new ItemEntity(event.getEntity().field_70170_p, event.getEntity().func_226277_ct_(), event.getEntity().func_226278_cu_(), event.getEntity().func_226281_cx_(), new ItemStack(ModItems.STONE_MASK.get(), 1));
                        itemEntity.func_174869_p();
                        event.getDrops().add(itemEntity);
                    }
                    // Each of the two rolls is independent with x * 100 < 2.5, a 2.5% chance, so
                    // both items drop together 0.0625% of the time on this path.
                    if (Math.round(Math.random() * 100) <= 2) {
                        ItemEntity itemEntity = new ItemEntity(event.getEntity().field_70170_p, event.getEntity().func_226277_ct_(), event.getEntity().func_226278_cu_(), event.getEntity().func_226281_cx_(), new ItemStack(ModItems.FLAWLESS_AJA.get(), 1));
                        itemEntity.func_174869_p();
                        event.getDrops().add(itemEntity);
                    }
                    }
                }
            }
        }
    }
}
