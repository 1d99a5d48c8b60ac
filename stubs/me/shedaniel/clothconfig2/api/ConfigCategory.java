// Small working replacement for Cloth Config's category: its fields in order.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class ConfigCategory {
    final Component name;
    final List<ConfigEntryBuilder.Field> fields = new ArrayList<>();

    ConfigCategory(Component name) {
        this.name = name;
    }

    public ConfigCategory addEntry(ConfigEntryBuilder.Field field) {
        fields.add(field);
        return this;
    }

    /**
     * Ignores the texture, unlike Cloth.
     */
    public void setBackground(Identifier texture) {
    }
}
