// Stand-in for Minecraft 1.20.1, not the game: only what Custom Health HUD calls.
// No renderer: each blit and each string is written as a line to standard output.
package net.minecraft.client.gui;

import java.util.Locale;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() {
        return pose;
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        float[] colour = RenderSystem.getShaderColor();
        System.out.println(String.format(Locale.ROOT, "blit %s x=%d y=%d u=%d v=%d colour=%.2f,%.2f,%.2f,%.2f",
                texture, x, y, u, v, colour[0], colour[1], colour[2], colour[3]));
    }

    public int m_280056_(Font font, String text, int x, int y, int colour, boolean dropShadow) {
        return font.m_271703_(text, x, y, colour, dropShadow, pose.m_85850_().m_252922_(), null, Font.DisplayMode.NORMAL, 0, 15728880);
    }

    public int m_280614_(Font font, Component text, int x, int y, int colour, boolean dropShadow) {
        return m_280056_(font, text.toString(), x, y, colour, dropShadow);
    }

    public void m_280588_(int x1, int y1, int x2, int y2) {
    }

    public void m_280618_() {
    }
}
