/*
 * Reacts on the client to incoming chat and game messages by running a configured action. Each
 * message has its &- and §-prefixed codes stripped and is compared whole against the trigger list.
 * The action at the same index is then run as a command, chat line, local message, title, subtitle
 * or sound. Triggers and actions are two parallel lists in the shared static config, paired by
 * index. A tick handler keeps the count of complete pairs current and opens the editing screen
 * when its key is pressed.
 */
package com.melnemex.chatactions;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

import org.lwjgl.glfw.GLFW;

public class ChatActionsClient implements ClientModInitializer {
    /**
     * Static so the config screen edits the same lists this class matches against; it is set in
     * onInitializeClient before any handler is registered.
     */
    public static ChatConfig CONFIG;
    /**
     * Number of complete pairs, the smaller of the two list sizes; a trigger at or above this
     * index has no action and is not acted on.
     */
    int minumum;
    @Override
    public void onInitializeClient() {
        AutoConfig.register(ChatConfig.class, GsonConfigSerializer::new);
        CONFIG = AutoConfig.getConfigHolder(ChatConfig.class).getConfig();

        // The fields have no initializer, so lists absent from the loaded config are null; empty
        // lists let the later size, contains and stream calls run.
        if (CONFIG.CHAT_ACTIONS == null) CONFIG.CHAT_ACTIONS = new ArrayList<>();
        if (CONFIG.CHAT_WATCHER == null) CONFIG.CHAT_WATCHER = new ArrayList<>();
        this.minumum = Math.min(CONFIG.CHAT_ACTIONS.size(), CONFIG.CHAT_WATCHER.size());

        // Register keybinding
        final KeyMapping.Category CATEGORY = KeyMapping.Category.register(Identifier.fromNamespaceAndPath(ChatActions.MOD_ID, "configscreen"));
        KeyMapping keyMapping = KeyMappingHelper.registerKeyMapping(new KeyMapping("Open Chat Actions Screen", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_I, CATEGORY));

        ClientTickEvents.END_CLIENT_TICK.register(minecraft -> {
            if (keyMapping.consumeClick()) {
                // The new screen records whatever screen is open at this moment as its parent.
                Minecraft.getInstance().gui.setScreen(new ChatConfigScreen().createBuilder());
            }
            // Recomputed every tick so pairs added or removed in the config screen take effect
            // without a restart; e.g. 3 triggers and 2 actions give 2.
            minumum = Math.min(CONFIG.CHAT_ACTIONS.size(), CONFIG.CHAT_WATCHER.size());
        });
        // Player chat is matched on the signed message body rather than the decorated component.
        ClientReceiveMessageEvents.CHAT.register((component, signedMessage, player, bound, instant) -> activateResponse(signedMessage.signedContent()));
        // System and game messages are matched on the component's flattened text.
        ClientReceiveMessageEvents.GAME.register((component, overlay) -> activateResponse(component.getString()));
    }

    private void activateResponse(String packetContent) {
        // Removes each two-character sequence of & or § followed by 0–9 or a–g; none of the
        // patterns holds a regex metacharacter, so replaceAll acts as a literal replace. Example:
        // "§aHello &fthere" becomes "Hello there".
        String finalContent = packetContent.replaceAll("&0", "")
                .replaceAll("&1", "")
                .replaceAll("&2", "")
                .replaceAll("&3", "")
                .replaceAll("&4", "")
                .replaceAll("&5", "")
                .replaceAll("&6", "")
                .replaceAll("&7", "")
                .replaceAll("&8", "")
                .replaceAll("&9", "")
                .replaceAll("&a", "")
                .replaceAll("&b", "")
                .replaceAll("&c", "")
                .replaceAll("&d", "")
                .replaceAll("&e", "")
                .replaceAll("&f", "")
                .replaceAll("&g", "")

                .replaceAll("§0", "")
                .replaceAll("§1", "")
                .replaceAll("§2", "")
                .replaceAll("§3", "")
                .replaceAll("§4", "")
                .replaceAll("§5", "")
                .replaceAll("§6", "")
                .replaceAll("§7", "")
                .replaceAll("§8", "")
                .replaceAll("§9", "")
                .replaceAll("§1", "")
                .replaceAll("§a", "")
                .replaceAll("§b", "")
                .replaceAll("§c", "")
                .replaceAll("§d", "")
                .replaceAll("§e", "")
                .replaceAll("§f", "")
                .replaceAll("§g", "");

        // A trigger must equal the whole stripped message; a trigger that is only part of the
        // message does not fire.
        boolean isMatch = CONFIG.CHAT_WATCHER.stream().anyMatch(finalContent::equals);
        if (isMatch) {
            String trigger = CONFIG.CHAT_WATCHER.stream().filter(finalContent::equals).findFirst().orElse("");
            // indexOf gives the first position holding this text, which is also the index of its
            // action.
            int pos = CONFIG.CHAT_WATCHER.indexOf(trigger);
            // Drops a trigger with no action yet, e.g. position 2 when only 2 actions exist.
            if (pos >= minumum) return;

            LocalPlayer player = Minecraft.getInstance().player;
            ClientPacketListener connection = Minecraft.getInstance().getConnection();

            // Prefixes are checked in this order and the first match wins; text with none of them
            // is sent as plain chat.
            if (CONFIG.CHAT_ACTIONS.get(pos).startsWith("/")){
                String commandString = CONFIG.CHAT_ACTIONS.get(pos).substring(1);
                // The leading slash is removed because sendCommand takes the command text without
                // it.
                player.connection.sendCommand(commandString);
            }else if (CONFIG.CHAT_ACTIONS.get(pos).startsWith("displayClientMessage:")){
                String messageString = CONFIG.CHAT_ACTIONS.get(pos).replace("displayClientMessage:", "");
                player.sendSystemMessage(Component.literal(messageString));
            }else if (CONFIG.CHAT_ACTIONS.get(pos).startsWith("displayTitle:")){
                String titleString = CONFIG.CHAT_ACTIONS.get(pos).replace("displayTitle:", "");
                // The packets are handled locally as if the server had sent them; the subtitle is
                // blanked first so one left from an earlier action does not show with the new
                // title.
                connection.setSubtitleText(new ClientboundSetSubtitleTextPacket(Component.literal("")));
                connection.setTitleText(new ClientboundSetTitleTextPacket(Component.literal(titleString)));
            }else if (CONFIG.CHAT_ACTIONS.get(pos).startsWith("displaySubtitle:")){
                String subtitleString = CONFIG.CHAT_ACTIONS.get(pos).replace("displaySubtitle:", "");
                // The title is set to empty text so only the subtitle carries content.
                connection.setTitleText(new ClientboundSetTitleTextPacket(Component.literal("")));
                connection.setSubtitleText(new ClientboundSetSubtitleTextPacket(Component.literal(subtitleString)));
            }else if (CONFIG.CHAT_ACTIONS.get(pos).startsWith("playSound:")){
                // "playSound: minecraft:block.note_block.pling" loses its spaces and prefix, then
                // splits into "minecraft" and "block.note_block.pling"; with no colon, namespace
                // and path are the same piece.
                List<String> soundStrings = List.of(CONFIG.CHAT_ACTIONS.get(pos).replaceAll(" ", "").replaceAll("::", "").replace("playSound:", "").split(":"));
                String namespace = soundStrings.getFirst();
                String path = soundStrings.getLast();
                // Played for this client only, at the player, with volume 1 and pitch 1, from a
                // sound event built on the fly from the parsed identifier.
                Minecraft.getInstance().level.playLocalSound(player, SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath(namespace, path)), SoundSource.AMBIENT, 1, 1);
            }else {
                // Anything without a known prefix is sent to the server as an ordinary chat
                // message.
                player.connection.sendChat(CONFIG.CHAT_ACTIONS.get(pos));
            }
        }
    }


}
