/*
 * Draws the local player's experience level as a centred number near the bottom of the screen on
 * every pre-render GUI event, with a black outline behind a coloured fill.
 */
package net.symevio.customhealthhud.client.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The subscription is client-side only, and the handler is static, so it runs without an instance.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class ExperienceLevelOverlay {
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void renderExperienceLevel(RenderGuiEvent.Pre event) {
		int w = event.getWindow().m_85445_();
		int h = event.getWindow().m_85446_();
		LocalPlayer player = Minecraft.m_91087_().f_91074_;
		// Nothing is drawn while there is no local player.
		if (player != null) {
			int experienceLevel = player.f_36078_;
			String levelText = String.valueOf(experienceLevel);
			// Centres the text by subtracting half its width from the screen centre; e.g. w=320
			// and text width 12 gives x=154.
			int x = w / 2 - Minecraft.m_91087_().f_91062_.m_92895_(levelText) / 2;
			// This is a fixed offset of 49 pixels above the bottom edge.
			int y = h - 49;
			// black outline drawn at one-pixel offsets, then the coloured text on top
			event.getGuiGraphics().m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237113_(levelText), x + 1, y, 0xFF000000, false);
			event.getGuiGraphics().m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237113_(levelText), x - 1, y, 0xFF000000, false);
			event.getGuiGraphics().m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237113_(levelText), x, y + 1, 0xFF000000, false);
			event.getGuiGraphics().m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237113_(levelText), x, y - 1, 0xFF000000, false);
			// This is drawn last so the fully opaque fill covers the middle of the four black
			// copies, leaving only their one-pixel edges visible.
			event.getGuiGraphics().m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237113_(levelText), x, y, 0xFF21A295, false);
		}
	}
}
