// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.inventory.EquipmentSlotType;

public class SwordItem extends Item {
    private final IItemTier tier;
    private final Multimap<Attribute, AttributeModifier> modifiers;

    public SwordItem(IItemTier tier, int damage, float speed, Item.Properties properties) {
        super(properties);
        this.tier = tier;
        maxDamage = tier.func_200926_a();
        modifiers = ImmutableMultimap.of(
            Attributes.field_233823_f_, new AttributeModifier(field_185050_h, "Weapon modifier", damage + tier.func_200929_c(), AttributeModifier.Operation.ADDITION),
            Attributes.field_233825_h_, new AttributeModifier(field_185051_i, "Weapon modifier", speed, AttributeModifier.Operation.ADDITION));
    }

    /**
     * Vanilla SwordItem also overrides hurtEnemy to wear the blade and return true; here hits do
     * neither.
     */
    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) { return tier.func_200924_f().test(repair); }

    public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType slot) {
        return slot == EquipmentSlotType.MAINHAND ? modifiers : super.func_111205_h(slot);
    }
}
