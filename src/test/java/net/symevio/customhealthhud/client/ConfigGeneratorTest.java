/*
 * Tests the writer of config/customhealthhud.json. Client setup writes all 23 default fields when
 * the file is missing, and fills in absent fields while keeping the file's values.
 * regenerateConfig copies a file that fails isConfigValid to a .backup and writes the defaults.
 * Load runs RunClient.start once, and each test then reposts only FMLClientSetupEvent.
 */
package net.symevio.customhealthhud.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import example.RunClient;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.symevio.customhealthhud.GameTest;

class ConfigGeneratorTest extends GameTest {
    static final String FILE = "config/customhealthhud.json";

    @BeforeAll
    static void load() throws Exception {
        RunClient.start();
    }

    /**
     * Reposts only the client setup event to the subscribers that start already found, then parses
     * the file they left.
     */
    static JsonObject setUpClient() throws Exception {
        RunClient.post(Mod.EventBusSubscriber.Bus.MOD, new FMLClientSetupEvent());
        return JsonParser.parseString(read(FILE)).getAsJsonObject();
    }

    @Test
    void clientSetupWritesTheDefaultsWhenTheFileIsMissing() throws Exception {
        Files.delete(Path.of(FILE));

        JsonObject config = setUpClient();

        assertEquals(23, config.size());
        assertEquals("bottom_center", config.get("healthAnchor").getAsString());
        assertEquals(-40, config.get("healthY").getAsInt());
        assertEquals(15, config.get("heartSpacing").getAsInt());
    }

    @Test
    void clientSetupAddsTheMissingFieldsAndKeepsTheFilesValues() throws Exception {
        write(FILE, "{\"healthX\": 7, \"healthColorR\": 1, \"showExperience\": false}");

        JsonObject config = setUpClient();

        assertEquals(23, config.size());
        assertEquals(7, config.get("healthX").getAsInt());
        assertEquals(1, config.get("healthColorR").getAsInt());
        assertEquals(false, config.get("showExperience").getAsBoolean());
        assertEquals(-40, config.get("healthY").getAsInt());
    }

    @Test
    void regenerateKeepsABackupAndTheValidityCheckNeedsTheKeyFields() throws Exception {
        // Five fields are present, yet the file is invalid, so showHealth, showExperience,
        // expAnchor, healthX and healthY alone are not enough.
        write(FILE, "{\"showHealth\": true, \"showExperience\": true, \"expAnchor\": \"center\", \"healthX\": 1, \"healthY\": 2}");
        assertFalse(ConfigGenerator.isConfigValid());

        ConfigGenerator.regenerateConfig();

        // The backup keeps the old text, healthY 2, while the regenerated file has the default
        // -40.
        assertTrue(read(FILE + ".backup").contains("\"healthY\": 2"));
        assertTrue(read(FILE).contains("\"healthY\": -40"));
        assertTrue(ConfigGenerator.isConfigValid());
        // A missing file also counts as invalid.
        Files.delete(Path.of(FILE));
        assertFalse(ConfigGenerator.isConfigValid());
    }
}
