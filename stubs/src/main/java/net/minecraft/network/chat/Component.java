// Stand-in for the game: plain text, or a key in the game's English strings.
package net.minecraft.network.chat;

import java.util.Map;

public class Component {
    private static final Map<String, String> EN_US = Map.of("gui.done", "Done");
    private final String text;

    private Component(String text) {
        this.text = text;
    }

    public static Component literal(String text) {
        return new Component(text);
    }

    public static Component translatable(String key) {
        return new Component(EN_US.getOrDefault(key, key));
    }

    public String getString() {
        return text;
    }
}
