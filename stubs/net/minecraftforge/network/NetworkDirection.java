// Stand-in for Forge 47, not Forge: only what Custom Health HUD and its host call.
package net.minecraftforge.network;

public enum NetworkDirection {
    PLAY_TO_CLIENT
}
