// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.block;

import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.util.IItemProvider;

public class Block extends AbstractBlock implements IItemProvider {
    private final BlockState defaultState = new BlockState(this);

    public Block(AbstractBlock.Properties properties) { super(properties); }

    public BlockState func_176223_P() { return defaultState; }
    public Item func_199767_j() { return Item.field_179220_a.getOrDefault(this, Items.field_190931_a); }
}
