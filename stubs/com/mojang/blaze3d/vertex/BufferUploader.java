// Stand-in for Minecraft 1.20.1, not the game: only what Custom Health HUD calls.
// No renderer: the built buffer is accepted and nothing is drawn.
package com.mojang.blaze3d.vertex;

public class BufferUploader {
    public static void m_231202_(BufferBuilder buffer) {
    }
}
