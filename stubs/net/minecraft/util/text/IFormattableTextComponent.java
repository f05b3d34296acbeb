// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.util.text;

public interface IFormattableTextComponent extends ITextComponent {
    default IFormattableTextComponent func_240699_a_(TextFormatting format) { return this; }
}
