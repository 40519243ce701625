/*
 * Starts the mod on a config file holding only three fields, then runs its tests in the order the
 * Order annotations fix. Loading must repair the file while keeping its values, and must write
 * three preset files. A later edit to the file must reach the drawn hearts only after more than
 * five seconds.
 */
package net.symevio.customhealthhud.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import example.RunClient;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.GameType;
import net.symevio.customhealthhud.GameTest;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class OverlayConfigFileTest extends GameTest {
    static final String FIRST_HEART = "blit minecraft:textures/gui/icons.png x=%d y=500 u=16 v=0 colour=0.00,0.33,0.33,1.00";

    @BeforeAll
    static void loadWithAnInvalidFile() throws Exception {
        // healthColorR 0 makes the first heart's red channel 0.00, which marks hearts drawn from
        // this file's values.
        write(ConfigGeneratorTest.FILE, "{\"showHealth\": true, \"healthColorR\": 0, \"healthX\": 5}");
        RunClient.start();
        RunClient.join(new LocalPlayer(20, 20, 0, 0, 0), GameType.SURVIVAL, false, 4);
    }

    static String firstHeart() throws Exception {
        return drawn(RunClient::drawFrame).stream().filter(line -> line.startsWith("blit")).findFirst().orElseThrow();
    }

    @Test
    @Order(1)
    void anInvalidFileIsRepairedAndLoadedAndThePresetsWritten() throws Exception {
        assertTrue(ConfigGenerator.isConfigValid());
        assertTrue(read(ConfigGeneratorTest.FILE).contains("\"healthColorR\": 0"));
        // the added fields: heartSpacing 15, healthY -40
        assertEquals(String.format(FIRST_HEART, 480 - 75 + 5), firstHeart());
        String[] presets = new File("config/customhealthhud_presets").list();
        Arrays.sort(presets);
        assertEquals(List.of("bottom_left.json", "center_right.json", "top_center.json"), List.of(presets));
    }

    @Test
    @Order(2)
    void aChangedFileIsPickedUpAtMostEveryFiveSeconds() throws Exception {
        // This frame starts the wait. The edit made just after it is not read on the next frame,
        // which still draws at 480 - 75 + 5 = 410.
        firstHeart();
        write(ConfigGeneratorTest.FILE, read(ConfigGeneratorTest.FILE).replace("\"healthX\": 5", "\"healthX\": 100"));
        assertEquals(String.format(FIRST_HEART, 410), firstHeart());

        // After 5.1 seconds, touching the modification time makes the next frame reload: 480 - 75
        // + 100 = 505.
        Thread.sleep(5100);
        new File(ConfigGeneratorTest.FILE).setLastModified(System.currentTimeMillis());
        assertEquals(String.format(FIRST_HEART, 505), firstHeart());
    }
}
