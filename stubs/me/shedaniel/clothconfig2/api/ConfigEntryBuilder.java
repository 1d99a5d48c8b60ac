// Small working replacement for Cloth Config's entry builder: text fields only.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public class ConfigEntryBuilder {
    public Field startStrField(Component label, String value) {
        return new Field(label, value);
    }

    /** A text field; build() hands the field itself to its category. */
    public static class Field {
        final Component label;
        String text;
        Consumer<String> saveConsumer = text -> {};

        Field(Component label, String text) {
            this.label = label;
            this.text = text;
        }

        public Field setDefaultValue(String value) {
            return this;
        }

        public Field setTooltip(Component tooltip) {
            return this;
        }

        public Field setSaveConsumer(Consumer<String> saveConsumer) {
            this.saveConsumer = saveConsumer;
            return this;
        }

        public Field build() {
            return this;
        }

        @Override
        public String toString() {
            return label.getString() + ": " + text;
        }
    }
}
