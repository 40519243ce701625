/*
 * Drives the /hud config screen with clicks, drags and scroll events at fixed points on the
 * 960x540 window. It then checks the printed draw lines, or the HudConfig singleton after Save.
 * Each test resets the singleton, deletes config/customhud.json and reopens the screen, so all
 * tests start from the same state. Save applies, writes, syncs and closes, while Close only
 * closes.
 */
package net.symevio.customhealthhud.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.google.gson.Gson;

import example.RunClient;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.GameType;
import net.symevio.customhealthhud.GameTest;
import net.symevio.customhealthhud.config.HudConfig;

/** The screen on a 960x540 window: tabs at y 21-51, left panel x 31-344, preview centred at (637, 290), buttons at y 495. */
class HudConfigScreenTest extends GameTest {
    static final Path SAVED = Path.of("config/customhud.json");

    @BeforeAll
    static void load() throws Exception {
        RunClient.start();
        // The player joins once for the whole class, and tests only reopen the screen.
        RunClient.join(new LocalPlayer(20, 20, 0, 0, 0), GameType.SURVIVAL, false, 4);
    }

    @BeforeEach
    void openScreen() throws Exception {
        HudConfig.getInstance().resetToDefaults();
        Files.deleteIfExists(SAVED);
        RunClient.COMMANDS.execute("hud", new CommandSourceStack(4));
    }

    static Screen screen() {
        return Minecraft.m_91087_().f_91080_;
    }

    static void click(double x, double y) {
        screen().m_6375_(x, y, 0);
    }

    /**
     * One drag event carries the whole delta between press and release, so the screen sees no
     * points in between.
     */
    static void drag(double fromX, double fromY, double toX, double toY) {
        click(fromX, fromY);
        screen().m_7979_(toX, toY, 0, toX - fromX, toY - fromY);
        screen().m_6348_(toX, toY, 0);
    }

    static List<String> render() throws Exception {
        return drawn(() -> screen().m_88315_(new GuiGraphics(), 0, 0, 0.0f));
    }

    static HudConfig save() {
        click(390, 495);
        return HudConfig.getInstance();
    }

    @Test
    void saveAppliesWritesSendsToTheServerAndCloses() throws Exception {
        // The press lands on the preview hearts, and a 50-pixel move right gives heartX 50 from
        // its default 0.
        drag(600, 255, 650, 300);

        List<String> sent = drawn(HudConfigScreenTest::save);

        assertEquals(50, HudConfig.getInstance().heartX);
        assertEquals(6, HudConfig.getInstance().heartY);
        assertTrue(read(SAVED.toString()).contains("\"heartX\": 50"));
        assertTrue(sent.contains("[CustomHealthHUD] Configuración sincronizada exitosamente!"));
        assertNull(screen());
    }

    @Test
    void theToolsTabAndBackWithACheckbox() throws Exception {
        click(80, 35);
        assertTrue(render().contains("string \"Custom Health\" x=63 y=77 colour=FFFFFFFF"));
        click(50, 80);

        click(180, 35);
        assertTrue(render().contains("string \"Heart Color (RGB)\" x=45 y=144 colour=FFFFAA00"));
        assertFalse(save().showPlayerHealth);
    }

    @Test
    void slidersTakeTheirValueFromWhereTheyAreClickedAndDragged() throws Exception {
        // Health-tab sliders run from x 45 over 265 pixels, so a click 40% across gives 0.4 × 255
        // = 102 for a colour channel.
        click(45 + 265 * 0.4, 175);
        // x 400 lies past the slider's end at 310, and the saved heartY is 200.
        drag(45 + 265 * 0.5, 90, 400, 90);
        click(80, 35);
        // Tools-tab sliders are 235 wide. The later drag at y 327 replaces the value set by the
        // first click on that same slider.
        click(45 + 235 * 0.4, 327);
        click(45 + 235 * 0.4, 357);
        drag(45, 327, 45 + 235 * 0.8, 327);

        HudConfig saved = save();
        assertEquals(102, saved.heartColorR);
        assertEquals(200, saved.heartY);
        assertEquals(15, saved.heartSpacing);
        assertEquals(2.5f, saved.heartScale, 0.001f);
    }

    @Test
    void theHeartsTheExperienceBarAndTheNumberDragInThePreview() throws Exception {
        drag(600, 255, 650, 300);
        drag(637, 268, 657, 228);
        drag(637, 262, 600, 200);

        HudConfig saved = save();
        assertEquals(List.of(50, 6, 20, -69, -37, -93),
                List.of(saved.heartX, saved.heartY, saved.expBarX, saved.expBarY, saved.expNumberX, saved.expNumberY));
    }

    @Test
    void scrollingStaysBetweenZeroAndItsMaximum() throws Exception {
        assertTrue(screen().m_6050_(100, 300, 1));
        assertTrue(render().contains("string \"Health\" x=45 y=60 colour=FFFFAA00"));
        // Fifty steps down stop at the limit: the heading moves from y 60 to -640, 700 lower.
        for (int i = 0; i < 50; i++) {
            screen().m_6050_(100, 300, -1);
        }
        assertTrue(render().contains("string \"Health\" x=45 y=-640 colour=FFFFAA00"));
        // x 600 is right of the left panel's end at 344, so this scroll is not handled.
        assertFalse(screen().m_6050_(600, 300, 1));

        // Twenty steps back from 700 leave 300, so one step is 20 pixels.
        for (int i = 0; i < 20; i++) {
            screen().m_6050_(100, 300, 1);
        }
        // 300 down, the last colour slider is at 60 - 300 + 666
        click(45 + 265 * 0.4, 430);
        assertEquals(102, save().expNumberColorB);
    }

    @Test
    void resetRestoresTheDefaultsAndCloseSavesNothing() throws Exception {
        drag(600, 255, 650, 300);
        // (500, 495) is Reset. The save that follows stores exactly a fresh HudConfig, undoing the
        // drag.
        click(500, 495);
        assertEquals(new Gson().toJson(new HudConfig()), new Gson().toJson(save()));

        RunClient.COMMANDS.execute("hud", new CommandSourceStack(4));
        // That save wrote the file, so it is removed before checking that Close writes none.
        Files.delete(SAVED);
        drag(600, 255, 650, 300);
        click(590, 495);
        assertNull(screen());
        assertEquals(0, HudConfig.getInstance().heartX);
        assertFalse(Files.exists(SAVED));
    }
}
