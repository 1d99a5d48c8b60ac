// Stand-in for Minecraft's gui: holds the open screen and prints each one it opens.
package net.minecraft.client.gui;

import net.minecraft.client.gui.screens.Screen;

public class Gui {
    private Screen screen;

    public Screen screen() {
        return screen;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        System.out.println(screen == null ? "Screen closed" : screen);
    }
}
