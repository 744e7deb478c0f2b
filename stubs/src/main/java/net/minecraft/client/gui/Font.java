// Stand-in for the game: text is printed, not measured.
package net.minecraft.client.gui;

public class Font {
}
