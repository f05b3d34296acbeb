// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.item;

import com.google.common.collect.Multimap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.world.World;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.field_190931_a);
    public Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    private final Item item;
    private int count, damage;
    private CompoundNBT tag;

    public ItemStack(IItemProvider item) { this(item, 1); }

    public ItemStack(IItemProvider item, int count) {
        this.item = item.func_199767_j();
        this.count = count;
    }

    public Item func_77973_b() { return func_190926_b() ? Items.field_190931_a : item; }
    public boolean func_190926_b() { return item == Items.field_190931_a || count <= 0; }
    public int func_190916_E() { return count; }
    public void func_190920_e(int count) { this.count = count; }
    public void func_190918_g(int amount) { count -= amount; }

    public CompoundNBT func_196082_o() {
        if (tag == null) tag = new CompoundNBT();
        return tag;
    }

    public CompoundNBT func_77978_p() { return tag; }

    public void func_196083_e(String key) {
        // Vanilla also drops the whole tag once its last key goes; here an empty tag stays.
        if (tag != null) tag.func_82580_o(key);
    }

    /**
     * Enchantments sit in a plain map rather than in the tag as in vanilla.
     */
    public void func_77966_a(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }
    public Multimap<Attribute, AttributeModifier> func_111283_C(EquipmentSlotType slot) { return item.getAttributeModifiers(slot, this); }

    public <T extends LivingEntity> void func_222118_a(int amount, T entity, Consumer<T> onBroken) {
        if (!item.isDamageable(this)) return;
        // Vanilla spares creative players and lets Unbreaking cancel wear; this stub applies every
        // point.
        damage += item.damageItem(this, amount, entity, onBroken);
        if (damage >= func_77958_k()) {
            onBroken.accept(entity);
            func_190918_g(1);
            damage = 0;
        }
    }

    public int func_77952_i() { return damage; }
    public int func_77958_k() { return item.getMaxDamage(this); }
    public int func_77988_m() { return item.func_77626_a(this); }
    public ActionResult<ItemStack> func_77957_a(World world, PlayerEntity player, Hand hand) { return item.func_77659_a(world, player, hand); }
    public void func_77945_a(World world, Entity entity, int slot, boolean selected) { item.func_77663_a(this, world, entity, slot, selected); }
    public ItemStack func_77654_b(World world, LivingEntity entity) { return item.func_77654_b(this, world, entity); }
}
