// Stand-in for Minecraft 1.20.1, not the game: only what Custom Health HUD calls.
package net.minecraft.network;

/** A player's link to the stand-in's integrated server, which runs in the same game. */
public class Connection {
}
