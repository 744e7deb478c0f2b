// Stand-in for the game: prints each fill and text in place of drawing it.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    public PoseStack pose() {
        return pose;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d,%d %d,%d #%08X%n", x1, y1, x2, y2, color);
    }

    public void drawString(Font font, String text, int x, int y, int color) {
        System.out.printf("text \"%s\" %d,%d #%06X%n", text, x, y, color);
    }

    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        drawString(font, text, x, y, color);
    }
}
