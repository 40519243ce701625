// Stand-in for Minecraft 1.20.1, not the game: only what Custom Health HUD calls.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat f_85815_ = new VertexFormat();
}
