/*
 * Declares a mixin on ClientPacketListener that adds or changes nothing.
 */
package com.melnemex.chatactions.mixin.client;

import net.minecraft.client.multiplayer.ClientPacketListener;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(ClientPacketListener.class)
public class ChatPacketListenerMixin {
}
