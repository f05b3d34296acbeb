// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.util.text;

public class StringTextComponent implements IFormattableTextComponent {
    private final String text;

    public StringTextComponent(String text) { this.text = text; }

    public String getString() { return text; }
}
