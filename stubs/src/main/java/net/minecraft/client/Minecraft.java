// Stand-in for the game: a player in a world, the window and the open screen.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static Minecraft instance;
    private final Window window = new Window();
    public LocalPlayer player = new LocalPlayer();
    public Object level = new Object();
    public Screen screen;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public Window getWindow() {
        return window;
    }

    /**
     * Prints the title and calls no removed() on the old screen, unlike the game.
     */
    public void setScreen(Screen screen) {
        this.screen = screen;
        System.out.println("screen: " + (screen == null ? "none" : screen.getTitle().getString()));
        if (screen != null) {
            screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
        }
    }
}
