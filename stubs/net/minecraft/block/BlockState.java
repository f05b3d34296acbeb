// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.block;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;

public class BlockState {
    private final Block block;

    BlockState(Block block) { this.block = block; }

    public float func_185887_b(IBlockReader level, BlockPos pos) { return block.strength; }
    public boolean func_196955_c(IWorldReader level, BlockPos pos) { return level.func_180495_p(pos.func_177977_b()) != null; }
}
