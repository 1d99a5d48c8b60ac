// Stand-in for Minecraft's client level: prints the sound it would play.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class ClientLevel {
    public void playLocalSound(LocalPlayer player, SoundEvent sound, SoundSource source, float volume, float pitch) {
        System.out.println("Sound played: " + sound.location() + ", " + source + ", volume " + volume + ", pitch " + pitch);
    }
}
