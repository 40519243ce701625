/*
 * Checks that RunClient.start, which builds a new Minecraft and mod object on each call, loads
 * config/customhud.json into the HudConfig singleton, and that an empty or cut-off file still
 * leaves an instance.
 */
package net.symevio.customhealthhud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

import example.RunClient;
import net.symevio.customhealthhud.config.HudConfig;

class CustomHealthHudModTest extends GameTest {
    @Test
    void loadingTheModReadsTheSavedHudConfig() throws Exception {
        write("config/customhud.json", "{\"heartX\": 42, \"showFood\": false}");

        RunClient.start();

        assertEquals(42, HudConfig.getInstance().heartX);
        assertEquals(false, HudConfig.getInstance().showFood);
    }

    @Test
    void anEmptyOrMalformedHudConfigDoesNotStopLoading() throws Exception {
        // The empty text and a truncated object are each written and followed by a new start.
        for (String content : new String[] {"", "{\"heartX\": "}) {
            write("config/customhud.json", content);

            RunClient.start();

            assertNotNull(HudConfig.getInstance());
        }
    }
}
