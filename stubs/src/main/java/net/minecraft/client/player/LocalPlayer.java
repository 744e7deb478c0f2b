// Stand-in for the game.
package net.minecraft.client.player;

public class LocalPlayer {
    public int hurtTime;
}
