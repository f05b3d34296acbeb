// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.world.server;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.BossInfo;

/**
 * Adding or removing a player only updates both collections; Minecraft also sends update packets.
 */
public class ServerBossInfo extends BossInfo {
    private final Set<ServerPlayerEntity> players = new LinkedHashSet<>();

    public ServerBossInfo(ITextComponent name, Color color, Overlay overlay) { super(name, color, overlay); }

    public void func_186760_a(ServerPlayerEntity player) {
        players.add(player);
        player.bossBars.add(this);
    }
    public void func_186761_b(ServerPlayerEntity player) {
        players.remove(player);
        player.bossBars.remove(this);
    }
    public Collection<ServerPlayerEntity> func_186757_c() { return players; }
}
