// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.entity.player;

import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.world.server.ServerBossInfo;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
    /** The boss bars this player's screen shows. */
    public final Set<ServerBossInfo> bossBars = new LinkedHashSet<>();

    public ServerPlayerEntity(ServerWorld world) { super(world); }
}
