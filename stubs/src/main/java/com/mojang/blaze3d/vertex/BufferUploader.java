// Stand-in for the game: prints each quad in place of drawing it.
package com.mojang.blaze3d.vertex;

public class BufferUploader {
    public static void drawWithShader(BufferBuilder mesh) {
        for (int i = 0; i + 4 <= mesh.vertices.size(); i += 4) {
            System.out.println("quad " + String.join(" ", mesh.vertices.subList(i, i + 4)));
        }
    }
}
