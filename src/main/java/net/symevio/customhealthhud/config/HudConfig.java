/*
 * Holds the HUD layout settings (positions, scales, heart spacing, visibility flags and RGB colour
 * channels) in one shared object reached through getInstance. save writes the current object as
 * pretty-printed JSON to customhud.json inside a config folder under
 * Minecraft.m_91087_().f_91069_, and load reads that file back and replaces the shared object with
 * the parsed one. copyFrom and resetToDefaults overwrite fields in place, so references already
 * held to that object see the new values, while a successful load swaps INSTANCE and leaves
 * earlier references on the previous object.
 */
package net.symevio.customhealthhud.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraft.client.Minecraft;

public class HudConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Not final because load reassigns it; it starts as an object with the field defaults, so
     * getInstance returns a usable config even when no file was ever read.
     */
    private static HudConfig INSTANCE = new HudConfig();

    // Posiciones y tamaños de barras vanilla
    public int heartX = 0, heartY = -39;
    public float heartScale = 1.0f;
    public int heartSpacing = 13; // Separación entre corazones
    
    // Visibilidad de barras
    public boolean showHotbar = true;
    public boolean showExpBar = true;
    public boolean showExpNumber = true;
    public boolean showFood = true;
    public boolean showArmor = true;
    public boolean showMountHealth = true;
    public boolean showAir = true;
    public boolean showPlayerHealth = true;
    
    // Vida vanilla
    public boolean showVanillaPlayerHealth = false;
    
    // Posiciones de barras
    public int expBarX = 0, expBarY = -29;
    public int expNumberX = 0, expNumberY = -31;
    public float expNumberScale = 1.0f;
    
    // Colores RGB (0-255)
    public int heartColorR = 255, heartColorG = 255, heartColorB = 255;
    public int hotbarColorR = 255, hotbarColorG = 255, hotbarColorB = 255;
    public int expBarColorR = 130, expBarColorG = 217, expBarColorB = 130;
    public int expNumberColorR = 128, expNumberColorG = 255, expNumberColorB = 128;

    /**
     * Returns whatever object INSTANCE holds now, so callers that cache the result keep the
     * pre-load object after load succeeds.
     */
    public static HudConfig getInstance() { return INSTANCE; }

    public void save() {
        // mkdirs' result is not checked, so a folder that cannot be created only shows up as the
        // IOException from FileWriter below.
        File configDir = new File(Minecraft.m_91087_().f_91069_, "config");
        if (!configDir.exists()) configDir.mkdirs();
        File configFile = new File(configDir, "customhud.json");
        // FileWriter replaces any existing file contents; Gson writes every non-static field, so
        // GSON and INSTANCE are not part of the JSON.
        try (FileWriter writer = new FileWriter(configFile)) {
            GSON.toJson(this, writer);
        } catch (IOException e) {
            // On a write failure the trace is printed and the in-memory values stay as they were.
            e.printStackTrace();
        }
    }

    public static void load() {
        // Builds the same path that save writes to, in a single step.
        File configFile = new File(Minecraft.m_91087_().f_91069_, "config/customhud.json");
        // Without a file, INSTANCE keeps its current value, normally the built-in defaults.
        if (configFile.exists()) {
            try (FileReader reader = new FileReader(configFile)) {
                // Gson creates the object through the no-arg constructor, so keys missing from the
                // JSON keep their initializer defaults; an empty file yields null, which the next
                // line ignores.
                HudConfig loaded = GSON.fromJson(reader, HudConfig.class);
                if (loaded != null) INSTANCE = loaded;
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Copia todos los valores desde otra configuración
     */
    public void copyFrom(HudConfig other) {
        // Field-by-field copy into this object; a null argument throws NullPointerException here.
        // A new setting has to be added here, in resetToDefaults, and in both the packet encoder
        // and decoder.
        this.heartX = other.heartX;
        this.heartY = other.heartY;
        this.heartScale = other.heartScale;
        this.heartSpacing = other.heartSpacing;
        this.showHotbar = other.showHotbar;
        this.showExpBar = other.showExpBar;
        this.showExpNumber = other.showExpNumber;
        this.showFood = other.showFood;
        this.showArmor = other.showArmor;
        this.showMountHealth = other.showMountHealth;
        this.showAir = other.showAir;
        this.showPlayerHealth = other.showPlayerHealth;
        this.showVanillaPlayerHealth = other.showVanillaPlayerHealth;
        this.expBarX = other.expBarX;
        this.expBarY = other.expBarY;
        this.expNumberX = other.expNumberX;
        this.expNumberY = other.expNumberY;
        this.expNumberScale = other.expNumberScale;
        this.heartColorR = other.heartColorR;
        this.heartColorG = other.heartColorG;
        this.heartColorB = other.heartColorB;
        this.hotbarColorR = other.hotbarColorR;
        this.hotbarColorG = other.hotbarColorG;
        this.hotbarColorB = other.hotbarColorB;
        this.expBarColorR = other.expBarColorR;
        this.expBarColorG = other.expBarColorG;
        this.expBarColorB = other.expBarColorB;
        this.expNumberColorR = other.expNumberColorR;
        this.expNumberColorG = other.expNumberColorG;
        this.expNumberColorB = other.expNumberColorB;
    }
    
    /**
     * Restablece todos los valores a los valores por defecto
     */
    public void resetToDefaults() {
        // These values repeat the field initializers and must be kept equal to them.
        this.heartX = 0;
        this.heartY = -39;
        this.heartScale = 1.0f;
        this.heartSpacing = 13;
        this.showHotbar = true;
        this.showExpBar = true;
        this.showExpNumber = true;
        this.showFood = true;
        this.showArmor = true;
        this.showMountHealth = true;
        this.showAir = true;
        this.showPlayerHealth = true;
        this.showVanillaPlayerHealth = false;
        this.expBarX = 0;
        this.expBarY = -29;
        this.expNumberX = 0;
        this.expNumberY = -31;
        this.expNumberScale = 1.0f;
        this.heartColorR = 255;
        this.heartColorG = 255;
        this.heartColorB = 255;
        this.hotbarColorR = 255;
        this.hotbarColorG = 255;
        this.hotbarColorB = 255;
        this.expBarColorR = 130;
        this.expBarColorG = 217;
        this.expBarColorB = 130;
        this.expNumberColorR = 128;
        this.expNumberColorG = 255;
        this.expNumberColorB = 128;
    }
}
