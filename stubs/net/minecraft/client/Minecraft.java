// Stand-in for Minecraft's client: the player, level and gui the mod reaches, and the game directory.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static Minecraft instance;
    public final File gameDirectory;
    public final Gui gui = new Gui();
    public final LocalPlayer player = new LocalPlayer();
    public final ClientLevel level = new ClientLevel();

    public Minecraft(File gameDirectory) {
        this.gameDirectory = gameDirectory;
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    /**
     * The player always exists here, so this never returns null, unlike the game's.
     */
    public ClientPacketListener getConnection() {
        return player.connection;
    }
}
