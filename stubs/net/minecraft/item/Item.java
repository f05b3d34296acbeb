// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    public static final Map<Block, Item> field_179220_a = new HashMap<>();
    /**
     * These UUIDs are not vanilla's attack-damage and attack-speed modifier IDs, so modifiers
     * keyed on them won't match the real ones.
     */
    protected static final UUID field_185050_h = new UUID(0L, 1L);
    protected static final UUID field_185051_i = new UUID(0L, 2L);
    private final ItemGroup tab;
    private final Food food;
    int maxDamage;

    /**
     * Vanilla also takes durability from Properties; here maxDamage stays 0 unless a subclass such
     * as SwordItem sets it.
     */
    public Item(Item.Properties properties) {
        tab = properties.tab;
        food = properties.food;
    }

    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (food != null && player.func_71043_e(food.func_221468_d())) {
            player.func_184598_c(hand);
            return new ActionResult<>(ActionResultType.CONSUME, stack);
        }
        // When the food cannot be eaten, this stub still returns PASS, where vanilla returns FAIL.
        return new ActionResult<>(ActionResultType.PASS, stack);
    }

    public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) {
        return food != null ? entity.func_213357_a(world, stack) : stack;
    }

    public UseAction func_77661_b(ItemStack stack) { return food != null ? UseAction.EAT : UseAction.NONE; }
    public int func_77626_a(ItemStack stack) { return food == null ? 0 : food.func_221465_e() ? 16 : 32; }
    public boolean func_77636_d(ItemStack stack) { return !stack.enchantments.isEmpty(); }
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) { }
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }
    public boolean func_179218_a(ItemStack stack, World world, BlockState state, BlockPos pos, LivingEntity miner) { return false; }
    public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType slot) { return ImmutableMultimap.of(); }

    public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items) {
        if (group == tab) items.add(new ItemStack(this));
    }

    public void func_77624_a(ItemStack stack, World world, List<ITextComponent> tooltip, ITooltipFlag flag) { }
    public Food func_219967_s() { return food; }
    public boolean func_77645_m() { return maxDamage > 0; }
    public Item func_199767_j() { return this; }

    public boolean onLeftClickEntity(ItemStack stack, PlayerEntity player, Entity entity) { return false; }
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) { return false; }
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) { return enchantment.field_77351_y.func_77557_a(stack.func_77973_b()); }
    public boolean canDisableShield(ItemStack stack, ItemStack shield, LivingEntity entity, LivingEntity attacker) { return false; }
    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) { return amount; }
    public boolean isDamageable(ItemStack stack) { return func_77645_m(); }
    public float getXpRepairRatio(ItemStack stack) { return 2.0F; }
    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) { return false; }
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlotType slot, ItemStack stack) { return func_111205_h(slot); }
    public int getMaxDamage(ItemStack stack) { return maxDamage; }

    public static class Properties {
        private ItemGroup tab;
        private Food food;

        public Properties func_200916_a(ItemGroup tab) {
            this.tab = tab;
            return this;
        }

        /**
         * This stub drops stack size, rarity and fire resistance, which vanilla Properties stores
         * and passes on to the item.
         */
        public Properties func_200917_a(int maxStackSize) { return this; }
        public Properties func_208103_a(Rarity rarity) { return this; }
        public Properties func_234689_a_() { return this; }

        public Properties func_221540_a(Food food) {
            this.food = food;
            return this;
        }
    }
}
