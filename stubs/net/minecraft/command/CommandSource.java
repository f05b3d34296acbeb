// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;

public class CommandSource {
    public final Entity entity;
    private Vector3d position;
    private int permission;
    private boolean silent;

    public CommandSource(Entity entity, Vector3d position, int permission) {
        this.entity = entity;
        this.position = position;
        this.permission = permission;
    }

    public CommandSource func_197031_a() {
        silent = true;
        return this;
    }

    public CommandSource func_197033_a(int level) {
        permission = level;
        return this;
    }

    public CommandSource func_201009_a(Vector3d pos) {
        position = pos;
        return this;
    }
}
