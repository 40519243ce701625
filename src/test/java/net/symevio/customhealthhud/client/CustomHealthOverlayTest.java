/*
 * Renders one frame of the custom_health overlay for each case and matches the printed blit and
 * string lines. The cases are heart and level positions, absorption and hardcore variants, nothing
 * drawn in creative or spectator, and the showHealth and showExperience switches. Each test first
 * regenerates the defaults and reloads them into the overlay, so file edits from an earlier test
 * do not carry over.
 */
package net.symevio.customhealthhud.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import example.RunClient;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.GameType;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.symevio.customhealthhud.GameTest;

class CustomHealthOverlayTest extends GameTest {
    static final String HEART = "blit minecraft:textures/gui/icons.png ";

    @BeforeAll
    static void load() throws Exception {
        RunClient.start();
    }

    @BeforeEach
    void defaults() {
        ConfigGenerator.regenerateConfig();
        CustomHealthOverlay.reloadConfig();
    }

    /** One frame of the overlay registered as custom_health, for this player. */
    static List<String> drawFor(LocalPlayer player, GameType mode, boolean hardcore) throws Exception {
        // join replaces the player, game mode and level on the shared Minecraft, so each call sets
        // the whole scene.
        RunClient.join(player, mode, hardcore, 4);
        return drawn(() -> RunClient.OVERLAYS.get("custom_health").render((ForgeGui) Minecraft.m_91087_().f_91065_,
                new GuiGraphics(), 0.0f, RunClient.WINDOW.m_85445_(), RunClient.WINDOW.m_85446_()));
    }

    static long count(List<String> frame, String part) {
        return frame.stream().filter(line -> line.contains(part)).count();
    }

    @Test
    void drawsTheHeartsAndTheLevelAtTheirAnchors() throws Exception {
        List<String> frame = drawFor(new LocalPlayer(15, 20, 0, 7, 0), GameType.SURVIVAL, false);

        // bottom_center, 10 hearts 15 apart, offset (0, -40)
        assertEquals(HEART + "x=405 y=500 u=16 v=0 colour=1.00,0.33,0.33,1.00", frame.get(0));
        // x 405 is 480 - 75, half of ten 15-wide slots, and y 500 is 540 - 40. With 15 of 20
        // health there are seven u=52 sprites and one u=61 at x 510, the eighth slot: 405 + 7 ×
        // 15.
        assertEquals(10, count(frame, "u=16 v=0"));
        assertEquals(7, count(frame, "u=52 v=0"));
        assertEquals(1, count(frame, "x=510 y=500 u=61 v=0"));
        // The level string comes last, 20 above the hearts.
        assertEquals("string \"7\" x=477 y=480 colour=0055FF55", frame.get(frame.size() - 1));
    }

    @Test
    void absorptionHardcoreAndDamageChangeTheHearts() throws Exception {
        List<String> frame = drawFor(new LocalPlayer(20, 20, 3, 0, 10), GameType.ADVENTURE, true);

        // Three absorption raises the u=16 count from ten to twelve, and in this hardcore frame
        // every counted sprite sits on row v=45 instead of 0.
        assertEquals(12, count(frame, "u=16 v=45"));
        assertEquals(10, count(frame, "u=52 v=45"));
        assertEquals(1, count(frame, "u=160 v=45 colour=1.00,0.80,0.00,0.60"));
        assertEquals(1, count(frame, "u=169 v=45"));
    }

    @Test
    void creativeAndSpectatorDrawNothing() throws Exception {
        // An empty capture means the overlay returns before its first blit or string.
        assertTrue(drawFor(new LocalPlayer(15, 20, 0, 7, 0), GameType.CREATIVE, false).isEmpty());
        assertTrue(drawFor(new LocalPlayer(15, 20, 0, 7, 0), GameType.SPECTATOR, false).isEmpty());
    }

    @Test
    void showHealthAndShowExperienceSwitchTheirParts() throws Exception {
        // The replace must match the generator's exact text, spacing included, and the reload then
        // makes the overlay read it.
        write(ConfigGeneratorTest.FILE, read(ConfigGeneratorTest.FILE).replace("\"showHealth\": true", "\"showHealth\": false"));
        CustomHealthOverlay.reloadConfig();
        assertEquals(List.of("string \"7\" x=477 y=480 colour=0055FF55"), drawFor(new LocalPlayer(15, 20, 0, 7, 0), GameType.SURVIVAL, false));

        ConfigGenerator.regenerateConfig();
        write(ConfigGeneratorTest.FILE, read(ConfigGeneratorTest.FILE).replace("\"showExperience\": true", "\"showExperience\": false"));
        CustomHealthOverlay.reloadConfig();
        assertEquals(0, count(drawFor(new LocalPlayer(15, 20, 0, 7, 0), GameType.SURVIVAL, false), "string"));
    }
}
