// Stand-in for Minecraft 1.20.1, not the game: only what Custom Health HUD calls.
package net.minecraft.commands;

public class CommandSourceStack {
    private final int permissionLevel;

    public CommandSourceStack(int permissionLevel) {
        this.permissionLevel = permissionLevel;
    }

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }
}
