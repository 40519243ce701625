// Stand-in for Minecraft 1.20.1, not the game: only what Custom Health HUD calls.
package net.minecraft.world.entity.player;

public abstract class Player {
    public int f_20916_;
    public int f_36078_;
    /**
     * Fixed at construction here; in the game, damage and healing change them.
     */
    private final float health;
    private final float maxHealth;
    private final float absorption;
    private final int permissionLevel;

    protected Player(float health, float maxHealth, float absorption, int permissionLevel) {
        this.health = health;
        this.maxHealth = maxHealth;
        this.absorption = absorption;
        this.permissionLevel = permissionLevel;
    }

    public float m_21233_() {
        return maxHealth;
    }

    public float m_21223_() {
        return health;
    }

    public float m_6103_() {
        return absorption;
    }

    public boolean m_20310_(int level) {
        return permissionLevel >= level;
    }
}
