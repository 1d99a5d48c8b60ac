// Stand-in for Minecraft's screen type.
package net.minecraft.client.gui.screens;

public abstract class Screen {
}
