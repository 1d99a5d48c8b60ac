// Stand-in for Minecraft's signed chat message.
package net.minecraft.network.chat;

public record PlayerChatMessage(String signedContent) {
}
