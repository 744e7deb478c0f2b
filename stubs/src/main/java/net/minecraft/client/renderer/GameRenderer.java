// Stand-in for the game: no shaders here.
package net.minecraft.client.renderer;

public class GameRenderer {
    public static Object getPositionColorShader() {
        return null;
    }
}
