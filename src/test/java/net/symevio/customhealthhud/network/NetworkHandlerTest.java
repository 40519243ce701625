/*
 * Sends HudConfigPacket and SyncHudConfigPacket through NetworkHandler, then compares the Gson
 * JSON of what the HudConfig singleton and config/customhud.json hold afterwards. A config sent to
 * the server is applied only from a level-4 player. A sync sent to a player is applied and saved.
 */
package net.symevio.customhealthhud.network;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.google.gson.Gson;

import example.RunClient;
import net.minecraft.server.level.ServerPlayer;
import net.symevio.customhealthhud.GameTest;
import net.symevio.customhealthhud.config.HudConfig;

class NetworkHandlerTest extends GameTest {
    static final Gson GSON = new Gson();

    @BeforeAll
    static void load() throws Exception {
        RunClient.start();
    }

    @BeforeEach
    void defaults() {
        HudConfig.getInstance().resetToDefaults();
    }

    /** A config whose every field differs from the defaults and from the others. */
    static HudConfig everyFieldChanged() throws Exception {
        HudConfig config = new HudConfig();
        // Ints get 101, 102 and so on, and floats get 1.5, 2.5 and so on, from one shared counter,
        // so no two numeric fields match. Every other public field is read as a boolean and
        // flipped. If the first two fields are an int and a float, they become 101 and 2.5.
        int n = 1;
        for (Field field : HudConfig.class.getFields()) {
            if (field.getType() == int.class) {
                field.setInt(config, 100 + n++);
            } else if (field.getType() == float.class) {
                field.setFloat(config, n++ + 0.5f);
            } else {
                field.setBoolean(config, !field.getBoolean(config));
            }
        }
        return config;
    }

    @Test
    void aConfigFromAnOperatorReachesEveryPlayerWithAllItsFields() throws Exception {
        HudConfig sent = everyFieldChanged();
        new ServerPlayer(4);

        NetworkHandler.sendToServer(new HudConfigPacket(sent));

        // Comparing the whole JSON checks every field at once, not only a few.
        assertEquals(GSON.toJson(sent), GSON.toJson(HudConfig.getInstance()));
        assertEquals(GSON.toJson(sent), GSON.toJson(GSON.fromJson(read("config/customhud.json"), HudConfig.class)));
    }

    @Test
    void aConfigFromAPlayerBelowLevelFourIsIgnored() throws Exception {
        new ServerPlayer(3);

        NetworkHandler.sendToServer(new HudConfigPacket(everyFieldChanged()));

        assertEquals(GSON.toJson(new HudConfig()), GSON.toJson(HudConfig.getInstance()));
    }

    @Test
    void aSyncSentToOnePlayerIsAppliedAndSaved() throws Exception {
        HudConfig sent = everyFieldChanged();

        NetworkHandler.sendToPlayer(new ServerPlayer(0), new SyncHudConfigPacket(sent));

        assertEquals(GSON.toJson(sent), GSON.toJson(HudConfig.getInstance()));
        // Only heartX is checked in the saved file here, unlike the full comparison for the
        // operator's packet.
        assertEquals(sent.heartX, GSON.fromJson(read("config/customhud.json"), HudConfig.class).heartX);
    }
}
