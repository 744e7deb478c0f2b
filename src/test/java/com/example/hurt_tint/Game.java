/*
 * Runs the game as a child JVM on this classpath, so tests can script it through standard input
 * and read its standard output.
 */
package com.example.hurt_tint;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Path;

/** Starts the game with the mod, as the README's run command does. */
public class Game {
    public static Process start(Path gameDir) throws IOException {
        return new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main", gameDir.toString())
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
    }

    public static String play(Path gameDir, String actions) throws IOException {
        Process game = start(gameDir);
        // Closing the stream ends Main's input loop, so the game plays the whole script and
        // readAllBytes below returns at the end of its output.
        try (OutputStream input = game.getOutputStream()) {
            input.write(actions.getBytes());
        }
        return new String(game.getInputStream().readAllBytes());
    }
}
