// Stand-in for the game: the window, by its GUI-scaled size.
package com.mojang.blaze3d.platform;

public class Window {
    public int guiScaledWidth = 640;
    public int guiScaledHeight = 360;

    public int getGuiScaledWidth() {
        return guiScaledWidth;
    }

    public int getGuiScaledHeight() {
        return guiScaledHeight;
    }
}
