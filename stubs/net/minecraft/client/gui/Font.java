// Stand-in for Minecraft 1.20.1, not the game: only what Custom Health HUD calls.
// No renderer: each string is written as a line to standard output.
package net.minecraft.client.gui;

import org.joml.Matrix4f;

import net.minecraft.client.renderer.MultiBufferSource;

public class Font {
    /** Width of one glyph with its spacing, in gui pixels. */
    private static final int GLYPH_WIDTH = 6;

    public int m_92895_(String text) {
        return text.length() * GLYPH_WIDTH;
    }

    public int m_271703_(String text, float x, float y, int colour, boolean dropShadow, Matrix4f pose,
            MultiBufferSource buffers, DisplayMode mode, int backgroundColour, int packedLight) {
        System.out.println(String.format("string \"%s\" x=%d y=%d colour=%08X", text, (int) x, (int) y, colour));
        return (int) x + m_92895_(text);
    }

    public enum DisplayMode {
        NORMAL
    }
}
