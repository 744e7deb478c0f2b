// Stand-in for the game.
package com.mojang.blaze3d.vertex;

public class Tesselator {
    /**
     * New per call; the game shares one.
     */
    public static Tesselator getInstance() {
        return new Tesselator();
    }

    public BufferBuilder begin(VertexFormat.Mode mode, VertexFormat format) {
        return new BufferBuilder();
    }
}
