// Small working replacement for Cloth Config's builder: build() gives a screen of text fields with Save.
package me.shedaniel.clothconfig2.api;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigBuilder {
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    private Screen parent;
    private Component title;
    private Runnable savingRunnable = () -> {};

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(Screen parent) {
        this.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(Component title) {
        this.title = title;
        return this;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    public ConfigCategory getOrCreateCategory(Component name) {
        return categories.computeIfAbsent(name.getString(), key -> new ConfigCategory(name));
    }

    /**
     * Cloth builds an interactive GUI here; this stub's screen only holds texts, prints itself and
     * is driven by set and save.
     */
    public Screen build() {
        return new ConfigScreen();
    }

    /** The built screen: its fields, numbered from 1 across the categories, take text; save() applies them. */
    public class ConfigScreen extends Screen {
        private List<ConfigEntryBuilder.Field> fields() {
            return categories.values().stream().flatMap(category -> category.fields.stream()).toList();
        }

        /**
         * A number outside 1 to the field count throws here; Cloth has no such method.
         */
        public String set(int field, String text) {
            ConfigEntryBuilder.Field typedInto = fields().get(field - 1);
            typedInto.text = text;
            return field + ". " + typedInto;
        }

        public void save() {
            fields().forEach(field -> field.saveConsumer.accept(field.text));
            savingRunnable.run();
            Minecraft.getInstance().gui.setScreen(parent);
        }

        @Override
        public String toString() {
            StringBuilder shown = new StringBuilder("Screen: " + title.getString());
            int number = 0;
            for (ConfigCategory category : categories.values()) {
                shown.append("\nCategory: ").append(category.name.getString());
                for (ConfigEntryBuilder.Field field : category.fields) shown.append("\n").append(++number).append(". ").append(field);
            }
            return shown.toString();
        }
    }
}
