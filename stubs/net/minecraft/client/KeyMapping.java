// Stand-in for Minecraft's key mapping: the launcher clicks registered mappings by key code.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

public class KeyMapping {
    public static final List<KeyMapping> ALL = new ArrayList<>();
    private final int key;
    private int clicks;

    /**
     * Name, type and category are dropped here; Minecraft's mapping keeps them.
     */
    public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
        this.key = key;
    }

    public static void click(int key) {
        ALL.stream().filter(k -> k.key == key).forEach(k -> k.clicks++);
    }

    public boolean consumeClick() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    public record Category(Identifier id) {
        public static Category register(Identifier id) {
            return new Category(id);
        }
    }
}
