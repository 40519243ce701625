package net.symevio.customhealthhud;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
}
