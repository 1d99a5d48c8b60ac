// Small working replacement for AutoConfig: one loaded config per registered class.
package me.shedaniel.autoconfig;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

public final class AutoConfig {
    private static final Map<Class<?>, ConfigHolder<?>> HOLDERS = new HashMap<>();

    public static <T extends ConfigData> void register(Class<T> configClass, BiFunction<Config, Class<T>, GsonConfigSerializer<T>> serializer) {
        HOLDERS.put(configClass, new ConfigHolder<>(serializer.apply(configClass.getAnnotation(Config.class), configClass)));
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> configClass) {
        // An unregistered class gives null in this stub, where AutoConfig throws.
        return (ConfigHolder<T>) HOLDERS.get(configClass);
    }
}
