// Small working replacement for AutoConfig's Gson serializer: <game directory>/config/<name>.json.
package me.shedaniel.autoconfig.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import net.minecraft.client.Minecraft;

public class GsonConfigSerializer<T extends ConfigData> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final Path file;
    private final Class<T> configClass;

    public GsonConfigSerializer(Config definition, Class<T> configClass) {
        // Here the file sits under the game directory; AutoConfig uses Fabric Loader's config
        // folder.
        this.file = Minecraft.getInstance().gameDirectory.toPath().resolve("config").resolve(definition.name() + ".json");
        this.configClass = configClass;
    }

    public void serialize(T config) {
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(config));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public T deserialize() {
        try {
            return Files.exists(file) ? GSON.fromJson(Files.readString(file), configClass) : configClass.getConstructor().newInstance();
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
