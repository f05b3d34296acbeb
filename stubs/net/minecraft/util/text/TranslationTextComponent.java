// Stand-in for the Minecraft Forge 1.16.5 host, not the real class: only what the heaven_block mod calls.
package net.minecraft.util.text;

import java.util.HashMap;
import java.util.Map;

public class TranslationTextComponent implements IFormattableTextComponent {
    public static final Map<String, String> TRANSLATIONS = new HashMap<>();
    private final String key;

    public TranslationTextComponent(String key) { this.key = key; }

    public String getString() { return TRANSLATIONS.getOrDefault(key, key); }
}
