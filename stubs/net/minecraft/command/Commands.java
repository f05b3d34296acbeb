// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.command;

public class Commands {
    public int func_197059_a(CommandSource source, String command) {
        source.entity.field_70170_p.record.add("command " + command);
        return 0;
    }
}
