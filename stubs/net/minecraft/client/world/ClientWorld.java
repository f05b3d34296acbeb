// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.client.world;

import net.minecraft.world.Difficulty;
import net.minecraft.world.World;

public class ClientWorld extends World {
    public ClientWorld(Difficulty difficulty) { super(true, difficulty, null); }
}
