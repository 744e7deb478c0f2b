/*
 * Tests the mod's client config end to end: the game writes defaults on start, clamps a bad value
 * back into the file, and applies edits on reload; the last test instead posts events in this JVM.
 */
package com.example.hurt_tint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HurtTintConfigTest {
    @TempDir
    Path gameDir;

    @Test
    void theFileIsWrittenOnStartAndAnEditTakesEffectOnReload() throws Exception {
        Process game = Game.start(gameDir);
        BufferedReader printed = game.inputReader();
        Writer input = game.outputWriter();
        // Main loads configs before it reads any input, so once this unknown action is echoed, the
        // file has been written.
        input.write("wait\n");
        input.flush();
        assertEquals("unknown action: wait", printed.readLine());
        Path file = gameDir.resolve("config/hurt_tint-client.toml");
        String defaults = Files.readString(file);
        assertTrue(defaults.startsWith("#Hurt Tint color and appearance settings.\n#Red component (0-255)\nred = 255\n"), defaults);
        Files.writeString(file, defaults.replace("red = 255", "red = 0").replace("green = 0", "green = 255").replace("thickness = 12.0", "thickness = 20"));
        input.write("reload\nhurt\ntick\nframe\n");
        input.close();
        // 72 is 20% of the 360-high window, as 43 is 12% in the default case; any alpha with
        // 00FF00 means the edit turned the tint green.
        assertTrue(printed.readLine().matches("quad 0,360 #..00FF00 72,360 #00000000 72,0 #00000000 0,0 #..00FF00"));
    }

    @Test
    void anOutOfRangeValueIsCorrectedAndWrittenBack() throws Exception {
        Path file = Files.createDirectories(gameDir.resolve("config")).resolve("hurt_tint-client.toml");
        // Only red is given, at 300; the missing values get their defaults.
        Files.writeString(file, "red = 300\n");
        // play returns after the game exits; FF0000 shows that red was clamped to 255.
        assertTrue(Game.play(gameDir, "hurt\ntick\nframe\n").matches("(?s)quad 0,360 #..FF0000 .*"));
        assertTrue(Files.readString(file).contains("red = 255\n"));
    }

    @Test
    void anEventForAnotherSpecLeavesTheCacheAlone() {
        // A refresh would read HurtTintConfig's own spec, which no file has loaded here.
        ModConfig other = new ModConfig(ModConfig.Type.CLIENT, new ModConfigSpec.Builder().build(), "other.toml");
        HurtTintConfig.onConfigLoad(new ModConfigEvent.Loading(other));
        HurtTintConfig.onConfigReload(new ModConfigEvent.Reloading(other));
        assertEquals(1.0f, HurtTintConfig.r);
    }
}
