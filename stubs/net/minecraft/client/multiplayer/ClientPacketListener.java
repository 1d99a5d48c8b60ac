// Stand-in for Minecraft's connection: prints what it would send or show.
package net.minecraft.client.multiplayer;

import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;

/**
 * Each method only prints; the game's listener sends packets or shows text.
 */
public class ClientPacketListener {
    public void sendCommand(String command) {
        System.out.println("Command sent: " + command);
    }

    public void sendChat(String message) {
        System.out.println("Chat sent: " + message);
    }

    public void setTitleText(ClientboundSetTitleTextPacket packet) {
        System.out.println("Title shown: " + packet.text().getString());
    }

    public void setSubtitleText(ClientboundSetSubtitleTextPacket packet) {
        System.out.println("Subtitle shown: " + packet.text().getString());
    }
}
