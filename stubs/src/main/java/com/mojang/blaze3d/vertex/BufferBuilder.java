// Stand-in for the game: records each vertex after the pose matrix, with its colour.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class BufferBuilder {
    final List<String> vertices = new ArrayList<>();
    private Vector3f position;

    public BufferBuilder addVertex(Matrix4f pose, float x, float y, float z) {
        position = pose.transformPosition(x, y, z, new Vector3f());
        return this;
    }

    public BufferBuilder setColor(int argb) {
        vertices.add(String.format("%d,%d #%08X", (int) position.x, (int) position.y, argb));
        return this;
    }

    public BufferBuilder buildOrThrow() {
        return this;
    }
}
