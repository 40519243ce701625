// Stand-in for Minecraft 1.20.1, not the game: only what Custom Health HUD calls.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(float health, float maxHealth, float absorption, int experienceLevel, int hurtTime) {
        super(health, maxHealth, absorption, 0);
        this.f_36078_ = experienceLevel;
        this.f_20916_ = hurtTime;
    }
}
