// Stand-in for the game: prints itself when rendered; takes a click within its bounds, ends included.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;
    private Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        System.out.printf("widget \"%s\" %d,%d %dx%d%n", message.getString(), x, y, width, height);
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Any button counts; the game needs the left button on an active, visible widget and
        // excludes right and bottom edges.
        if (mouseX < x || mouseX > x + width || mouseY < y || mouseY > y + height) {
            return false;
        }
        onClick(mouseX, mouseY);
        return true;
    }

    protected abstract void onClick(double mouseX, double mouseY);
}
