// Small working replacement for AutoConfig's holder: the loaded config and its save.
package me.shedaniel.autoconfig;

import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

public class ConfigHolder<T extends ConfigData> {
    private final GsonConfigSerializer<T> serializer;
    private final T config;

    ConfigHolder(GsonConfigSerializer<T> serializer) {
        this.serializer = serializer;
        this.config = serializer.deserialize();
    }

    public T getConfig() {
        return config;
    }

    public void save() {
        serializer.serialize(config);
    }
}
