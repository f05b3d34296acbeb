// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.server;

import net.minecraft.command.Commands;

public class MinecraftServer {
    private final Commands commands = new Commands();

    public Commands func_195571_aL() { return commands; }
}
