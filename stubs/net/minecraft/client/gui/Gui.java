// Stand-in for Minecraft 1.20.1, not the game: only what Custom Health HUD calls.
package net.minecraft.client.gui;

public class Gui {
    /** The stand-in does not tick, so the gui's tick count stays where it starts. */
    protected int tickCount;

    public int m_93079_() {
        return tickCount;
    }
}
