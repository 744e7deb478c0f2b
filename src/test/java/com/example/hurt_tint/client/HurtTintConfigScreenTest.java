/*
 * Opens the config screen from the mod list, sets red to 0 and green to 255 with two slider
 * clicks, and checks that Done or Escape returns to the list and saves the file.
 */
package com.example.hurt_tint.client;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import com.example.hurt_tint.Game;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HurtTintConfigScreenTest {
    @TempDir
    Path gameDir;

    @Test
    void theSlidersSetTheTintAndDoneSavesIt() throws Exception {
        // x 220 is a slider's left end and gives 0; x 420 is its right end, 220 + 200, and gives
        // 1, so 255.
        String printed = Game.play(gameDir, "mods\nclick 220 50\nclick 420 75\nframe\nclick 320 325\n");
        assertTrue(printed.startsWith("screen: Mods\nscreen: Hurt Tint Settings\nwidget \"Red: 0\" 220,40 200x20\nwidget \"Green: 255\""), printed);
        assertTrue(printed.endsWith("fill 428,235 448,255 #CC00FF00\ntext \"Color\" 453,240 #CCCCCC\nscreen: Mods\n"), printed);
        assertSaved();
    }

    @Test
    void escapeSavesAsDoneDoes() throws Exception {
        assertTrue(Game.play(gameDir, "mods\nclick 220 50\nclick 420 75\nesc\n").endsWith("screen: Mods\n"));
        assertSaved();
    }

    private void assertSaved() throws Exception {
        String file = Files.readString(gameDir.resolve("config/hurt_tint-client.toml"));
        assertTrue(file.contains("red = 0\n") && file.contains("green = 255\n"), file);
    }
}
