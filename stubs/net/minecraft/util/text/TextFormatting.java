// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.util.text;

public enum TextFormatting {
    DARK_RED('4'), GRAY('7'), ITALIC('o'), RESET('r');

    private final char code;

    TextFormatting(char code) { this.code = code; }

    public String toString() { return "\u00a7" + code; }
}
