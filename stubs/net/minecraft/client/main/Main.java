// Stand-in for the game's launcher: loads the mod as Fabric would, then turns console lines into what the player sees and does.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Instant;

import me.shedaniel.clothconfig2.api.ConfigBuilder.ConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.PlayerChatMessage;

public class Main {
    /**
     * Unlike the game's launcher, this opens no window. It builds the client, runs the main and
     * then the client entrypoints named in fabric.mod.json, then turns each stdin line into an
     * event, with one client tick after every line.
     */
    public static void main(String[] args) throws Exception {
        Minecraft minecraft = new Minecraft(new File(args.length > 0 ? args[0] : "run"));
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.split(" ", 2);
            String text = words.length > 1 ? words[1] : "";
            if (words[0].equals("chat")) {
                // The decorated message differs from the signed content, as a server's would.
                ClientReceiveMessageEvents.CHAT.listeners.forEach(l -> l.onReceiveChatMessage(Component.literal("<Player> " + text), new PlayerChatMessage(text), null, null, Instant.now()));
            } else if (words[0].equals("game")) {
                ClientReceiveMessageEvents.GAME.listeners.forEach(l -> l.onReceiveGameMessage(Component.literal(text), false));
            } else if (words[0].equals("key") && text.length() == 1) {
                KeyMapping.click(Character.toUpperCase(text.charAt(0)));
            } else if (!words[0].equals("set") && !line.equals("save")) {
                System.out.println("Unknown line: " + line);
            } else if (!(minecraft.gui.screen() instanceof ConfigScreen screen)) {
                System.out.println("No screen is open");
            } else if (line.equals("save")) {
                screen.save();
            } else {
                String[] field = text.split(" ", 2);
                try {
                    System.out.println(screen.set(Integer.parseInt(field[0]), field.length > 1 ? field[1] : ""));
                } catch (RuntimeException e) {
                    System.out.println("No field " + field[0]);
                }
            }
            ClientTickEvents.END_CLIENT_TICK.listeners.forEach(l -> l.onEndTick(minecraft));
        }
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getConstructor().newInstance();
    }
}
