// Stand-in for Minecraft 1.20.1, not the game: only what Custom Health HUD calls.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    VertexConsumer m_6122_(int red, int green, int blue, int alpha);

    VertexConsumer m_85950_(float red, float green, float blue, float alpha);

    void m_5752_();
}
