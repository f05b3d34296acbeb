// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.FoodStats;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class PlayerEntity extends LivingEntity {
    public final PlayerInventory field_71071_by = new PlayerInventory();
    public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
    private final FoodStats foodData = new FoodStats();
    public int field_71076_b;

    public PlayerEntity(World world) { super(EntityType.PLAYER, world); }

    public static AttributeModifierMap.MutableAttribute func_234570_el_() {
        return LivingEntity.func_233639_cI_().func_233815_a_(Attributes.field_233823_f_, 1.0).func_233815_a_(Attributes.field_233821_d_, 0.1)
                .func_233814_a_(Attributes.field_233825_h_).func_233814_a_(ForgeMod.REACH_DISTANCE.get());
    }

    @Override
    public void func_70071_h_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        if (func_70608_bn()) field_71076_b = Math.min(field_71076_b + 1, 100);
        super.func_70071_h_();
        field_184617_aD++;
        func_184614_ca().func_77945_a(field_70170_p, this, 0, true);
        func_184592_cb().func_77945_a(field_70170_p, this, 40, false);
        for (int slot = 0; slot < 4; slot++) field_71071_by.field_70460_b.get(slot).func_77945_a(field_70170_p, this, 36 + slot, false);
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    public void func_71059_n(Entity target) {
        ItemStack stack = func_184614_ca();
        if (!stack.func_77973_b().onLeftClickEntity(stack, this, target)) {
            float damage = (float) func_110148_a(Attributes.field_233823_f_).func_111126_e() * func_184825_o(0.5F);
            // Vanilla attack scales damage by 0.2 + 0.8 times the square of the charge and adds
            // enchantment, crit, sweep and knockback effects; this stub multiplies linearly by
            // charge and does none of that.
            if (target.func_70097_a(DamageSource.func_76365_a(this), damage) && target instanceof LivingEntity) {
                stack.func_77973_b().func_77644_a(stack, (LivingEntity) target, this);
            }
        }
        field_184617_aD = 0;
    }

    public ActionResultType func_190775_a(Entity target, Hand hand) {
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(this, hand, target);
        // When the event is not canceled, vanilla goes on to the target's own interaction and
        // held-item use, while this stub just returns PASS.
        return MinecraftForge.EVENT_BUS.post(event) ? event.getCancellationResult() : ActionResultType.PASS;
    }

    public float func_184825_o(float partialTick) {
        float delay = (float) (20.0 / func_110148_a(Attributes.field_233825_h_).func_111126_e());
        return Math.max(0.0F, Math.min(1.0F, (field_184617_aD + partialTick) / delay));
    }

    public boolean func_71043_e(boolean alwaysEat) { return field_71075_bZ.field_75102_a || alwaysEat || foodData.func_75116_a() < 20; }
    public FoodStats func_71024_bL() { return foodData; }
    public boolean func_184812_l_() { return field_71075_bZ.field_75098_d; }
    /**
     * Always false here; vanilla checks the game mode.
     */
    public boolean func_175149_v() { return false; }
    public void func_71016_p() { }
    public void func_71047_c(Entity target) { field_70170_p.record.add("magic crit " + target.func_200600_R().id); }
    public void func_71009_b(Entity target) { field_70170_p.record.add("crit " + target.func_200600_R().id); }
}
