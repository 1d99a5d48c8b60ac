// Stand-in for Minecraft's local player: prints what it would show.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;

public class LocalPlayer {
    public final ClientPacketListener connection = new ClientPacketListener();

    public void sendSystemMessage(Component message) {
        System.out.println("Message shown: " + message.getString());
    }
}
