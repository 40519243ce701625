/*
 * Posts RenderGuiEvent.Pre on the Forge bus. It checks that the level number is drawn as four
 * black copies, each offset by one pixel, around a coloured one, and that nothing is drawn once
 * the player is null.
 */
package net.symevio.customhealthhud.client.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import example.RunClient;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.GameType;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.fml.common.Mod;
import net.symevio.customhealthhud.GameTest;

class ExperienceLevelOverlayTest extends GameTest {
    static List<String> preRender() throws Exception {
        return drawn(() -> RunClient.post(Mod.EventBusSubscriber.Bus.FORGE, new RenderGuiEvent.Pre(RunClient.WINDOW, new GuiGraphics())));
    }

    @Test
    void drawsTheLevelCentredWithABlackOutline() throws Exception {
        RunClient.start();
        RunClient.join(new LocalPlayer(20, 20, 0, 30, 0), GameType.SURVIVAL, false, 4);

        // The centre copy is at (474, 491). The black copies sit one pixel right, left, below and
        // above and come first, so the coloured number is drawn over them.
        assertEquals(List.of(
                "string \"30\" x=475 y=491 colour=FF000000",
                "string \"30\" x=473 y=491 colour=FF000000",
                "string \"30\" x=474 y=492 colour=FF000000",
                "string \"30\" x=474 y=490 colour=FF000000",
                "string \"30\" x=474 y=491 colour=FF21A295"), preRender());

        Minecraft.m_91087_().f_91074_ = null;
        assertEquals(List.of(), preRender());
    }
}
