// Stand-in for Forge 47, not Forge: only what Custom Health HUD and its host call.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
