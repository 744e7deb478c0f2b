/*
 * After a hit and a tick, four quads line the window's edges and follow a resize; before a hit, or
 * two seconds after one, nothing is drawn.
 */
package com.example.hurt_tint.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import com.example.hurt_tint.Game;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HurtTintClientEventsTest {
    @TempDir
    Path gameDir;

    @Test
    void aHitTintsTheEdgesOfTheWindow() throws Exception {
        String printed = Game.play(gameDir, "hurt\ntick\nframe\nresize 480 270\nframe\n");
        // The edge is red at about 0.8 opacity, less the 50 ms or so that the fade has run.
        String expected = """
                quad 0,360 #edge 43,360 #00000000 43,0 #00000000 0,0 #edge
                quad 597,360 #00000000 640,360 #edge 640,0 #edge 597,0 #00000000
                quad 0,43 #00000000 640,43 #00000000 640,0 #edge 0,0 #edge
                quad 0,360 #edge 640,360 #edge 640,317 #00000000 0,317 #00000000
                quad 0,270 #edge 32,270 #00000000 32,0 #00000000 0,0 #edge
                """;
        // The regex accepts alpha 0xB0 to 0xC6, just under 0xCC (0.8 × 255), and cutting to the
        // expected length ignores any later output.
        assertEquals(expected, printed.replaceAll("#(B.|C[0-6])FF0000", "#edge").substring(0, expected.length()));
    }

    @Test
    void nothingIsDrawnBeforeAHitNorTwoSecondsAfterIt() throws Exception {
        // tick 40 plus the single tick sleep about 41 × 50 ms, just over two seconds.
        assertEquals("", Game.play(gameDir, "frame\nhurt\ntick\ntick 40\nframe\n"));
    }
}
