/*
 * Writes and maintains the mod's JSON settings file in a config folder relative to the working
 * directory, using Gson to serialize it. On client setup, generateConfigFile creates the folder if
 * needed. It then either writes a full set of defaults or merges missing keys into the existing
 * file without touching keys already present. The public helpers rebuild the file from defaults
 * after a backup, check that a few core keys exist, and write three preset files into a sibling
 * folder. generateConfigFile, regenerateConfig, isConfigValid and createPresetConfigs each catch
 * and log their own exceptions.
 */
package net.symevio.customhealthhud.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Registered on the mod event bus for the client distribution only, so the setup handler runs
 * during client loading and not on a dedicated server.
 */
@Mod.EventBusSubscriber(modid = "customhealthhud", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ConfigGenerator {
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * Pretty printing keeps the written files indented for hand editing; the same instance both
     * parses and writes.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the file work to the main thread after the parallel setup phase,
        // instead of running it on the thread that delivered the event.
        event.enqueueWork(() -> {
            generateConfigFile();
        });
    }

    public static void generateConfigFile() {
        try {
            // Obtener el directorio config del juego
            Path configDir = Paths.get("config");
            // Paths here are relative to the process working directory, so the folder lands
            // wherever the game was launched from.
            if (!Files.exists(configDir)) {
                Files.createDirectories(configDir);
                LOGGER.info("Directorio 'config' creado exitosamente");
            }

            // Verificar si el archivo ya existe
            File configFile = new File(configDir.toFile(), "customhealthhud.json");
            // An existing file is never overwritten here; only keys it lacks are added, so the
            // user's values survive.
            if (!configFile.exists()) {
                createDefaultConfig(configFile);
                LOGGER.info("Archivo de configuración 'customhealthhud.json' creado exitosamente en: " + configFile.getAbsolutePath());
            } else {
                LOGGER.info("Archivo de configuración ya existe, no se sobrescribirá");
                // Validar y actualizar configuración existente si es necesario
                validateAndUpdateConfig(configFile);
            }

        } catch (Exception e) {
            // Failures are logged and swallowed, so setup continues even if the folder or file
            // cannot be written.
            LOGGER.error("Error al generar el archivo de configuración: ", e);
        }
    }

    /**
     * Builds the full 23-key default object and writes it. FileWriter truncates any existing file,
     * so callers that must keep old content back it up first.
     */
    private static void createDefaultConfig(File configFile) throws IOException {
        JsonObject config = new JsonObject();

        // Configuración básica
        config.addProperty("showHealth", true);
        config.addProperty("showExperience", true);
        
        // Posiciones de salud
        config.addProperty("healthAnchor", "bottom_center");
        config.addProperty("healthX", 0);
        config.addProperty("healthY", -40);
        
        // Posiciones de experiencia
        config.addProperty("expAnchor", "bottom_center");
        config.addProperty("expX", 0);
        config.addProperty("expY", -60);
        
        // Colores de salud
        config.addProperty("healthColorR", 255);
        config.addProperty("healthColorG", 85);
        config.addProperty("healthColorB", 85);
        
        // Colores de experiencia
        config.addProperty("expColorR", 85);
        config.addProperty("expColorG", 255);
        config.addProperty("expColorB", 85);
        
        // Configuración de animaciones y efectos
        config.addProperty("enableAnimations", true);
        config.addProperty("enableHardcoreHearts", true);
        config.addProperty("heartSpacing", 15);
        config.addProperty("enableAbsorption", true);
        config.addProperty("enableDamageFlash", true);
        // lowHealthThreshold is written as a double while heartSpacing and the positions are ints,
        // so the JSON shows 6.0 here but 15 there.
        config.addProperty("lowHealthThreshold", 6.0);
        
        // Configuración de animaciones de ola
        config.addProperty("waveIntensity", 0.8);
        config.addProperty("waveSpeed", 0.3);
        config.addProperty("waveSpacing", 0.4);

        // Escribir el archivo
        try (FileWriter writer = new FileWriter(configFile)) {
            GSON.toJson(config, writer);
        }
    }

    private static void validateAndUpdateConfig(File configFile) {
        try {
            // If the text is not a JSON object, the parse throws and the catch below logs it,
            // leaving the file unchanged.
            String existingContent = Files.readString(configFile.toPath());
            JsonObject existingConfig = GSON.fromJson(existingContent, JsonObject.class);
            
            boolean needsUpdate = false;
            
            // Verificar si faltan campos importantes y agregarlos
            String[] requiredFields = {
                "showHealth", "showExperience", "healthAnchor", "healthX", "healthY",
                "expAnchor", "expX", "expY", "healthColorR", "healthColorG", "healthColorB",
                "expColorR", "expColorG", "expColorB", "enableAnimations", "enableHardcoreHearts",
                "heartSpacing", "enableAbsorption", "enableDamageFlash", "lowHealthThreshold",
                "waveIntensity", "waveSpeed", "waveSpacing"
            };
            
            // Parallel to requiredFields: defaultValues[i] is the default for requiredFields[i],
            // so both arrays must keep the same order and length, 23 entries each. For example,
            // index 4 pairs "healthY" with -40 and index 19 pairs "lowHealthThreshold" with 6.0.
            // These defaults must also be kept in step with createDefaultConfig.
            Object[] defaultValues = {
                true, true, "bottom_center", 0, -40,
                "bottom_center", 0, -60, 255, 85, 85,
                85, 255, 85, true, true,
                15, true, true, 6.0,
                0.8, 0.3, 0.4
            };
            
            for (int i = 0; i < requiredFields.length; i++) {
                // Only absence is checked; a key that is present with an unexpected type or value
                // is left as it is.
                if (!existingConfig.has(requiredFields[i])) {
                    Object defaultValue = defaultValues[i];
                    // The array literals autobox to Boolean, Integer, Double or String, so this
                    // instanceof chain picks the addProperty overload matching each default's JSON
                    // type.
                    if (defaultValue instanceof Boolean) {
                        existingConfig.addProperty(requiredFields[i], (Boolean) defaultValue);
                    } else if (defaultValue instanceof Integer) {
                        existingConfig.addProperty(requiredFields[i], (Integer) defaultValue);
                    } else if (defaultValue instanceof Double) {
                        existingConfig.addProperty(requiredFields[i], (Double) defaultValue);
                    } else if (defaultValue instanceof String) {
                        existingConfig.addProperty(requiredFields[i], (String) defaultValue);
                    }
                    needsUpdate = true;
                    LOGGER.info("Campo faltante agregado: " + requiredFields[i]);
                }
            }
            
            // Si se agregaron campos, guardar el archivo actualizado
            if (needsUpdate) {
                // The whole merged object replaces the file, with the added keys following the
                // keys that were already there.
                try (FileWriter writer = new FileWriter(configFile)) {
                    GSON.toJson(existingConfig, writer);
                }
                LOGGER.info("Archivo de configuración actualizado con campos faltantes");
            }
            
        } catch (Exception e) {
            LOGGER.error("Error al validar configuración existente: ", e);
        }
    }

    /**
     * Método para regenerar la configuración manualmente
     */
    public static void regenerateConfig() {
        try {
            // Uses the same relative path as generateConfigFile but does not create the config
            // folder; if the folder is absent, the write throws and the error is logged.
            File configFile = new File("config", "customhealthhud.json");
            if (configFile.exists()) {
                // Crear backup del archivo existente
                File backupFile = new File("config", "customhealthhud.json.backup");
                // REPLACE_EXISTING keeps only the latest backup; each regeneration overwrites the
                // previous copy.
                Files.copy(configFile.toPath(), backupFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
                LOGGER.info("Backup de configuración creado: " + backupFile.getAbsolutePath());
            }
            
            // Crear nuevo archivo con configuración por defecto
            createDefaultConfig(configFile);
            LOGGER.info("Configuración regenerada exitosamente");
            
        } catch (Exception e) {
            LOGGER.error("Error al regenerar configuración: ", e);
        }
    }

    /**
     * Método para verificar si la configuración es válida
     */
    public static boolean isConfigValid() {
        try {
            File configFile = new File("config", "customhealthhud.json");
            // A missing file counts as invalid without any attempt to create it.
            if (!configFile.exists()) {
                return false;
            }
            
            String content = Files.readString(configFile.toPath());
            JsonObject config = GSON.fromJson(content, JsonObject.class);
            
            // Verificar campos críticos
            return config.has("showHealth") && 
                   config.has("showExperience") && 
                   config.has("healthAnchor") && 
                   config.has("expAnchor") &&
                   config.has("healthX") &&
                   config.has("healthY");
            
        } catch (Exception e) {
            LOGGER.error("Error al validar configuración: ", e);
            return false;
        }
    }

    /**
     * Método para crear configuraciones predefinidas
     */
    public static void createPresetConfigs() {
        try {
            // Crear directorio de presets
            Path presetsDir = Paths.get("config", "customhealthhud_presets");
            if (!Files.exists(presetsDir)) {
                Files.createDirectories(presetsDir);
            }
            
            // Preset 1: Ambos arriba
            createPresetConfig(presetsDir, "top_center.json", 
                "top_center", 0, 50,    // Salud arriba
                "top_center", 0, 70,    // XP arriba debajo de salud
                255, 0, 0,              // Salud roja
                255, 255, 0             // XP amarilla
            );
            
            // Preset 2: Ambos abajo izquierda
            createPresetConfig(presetsDir, "bottom_left.json", 
                "bottom_left", 50, -50,  // Salud abajo izquierda
                "bottom_left", 50, -30,  // XP abajo izquierda
                0, 255, 0,               // Salud verde
                0, 255, 255              // XP cian
            );
            
            // Preset 3: Ambos lado derecha
            createPresetConfig(presetsDir, "center_right.json", 
                "center_right", -100, 0,   // Salud centro derecha
                "center_right", -100, 20,  // XP centro derecha
                255, 255, 0,               // Salud amarilla
                255, 0, 255                // XP magenta
            );
            
            // Reached only if all three preset files were written; the first failure skips the
            // rest and goes to the catch.
            LOGGER.info("Configuraciones predefinidas creadas en: " + presetsDir.toString());
            
        } catch (Exception e) {
            LOGGER.error("Error al crear configuraciones predefinidas: ", e);
        }
    }

    /**
     * Parameters come in four blocks: health anchor, x, y; experience anchor, x, y; health red,
     * green, blue; experience red, green, blue. For example, top_center.json gets health at offset
     * (0, 50) as 255/0/0 and experience at (0, 70) as 255/255/0.
     */
    private static void createPresetConfig(Path presetsDir, String fileName, 
            String hAnchor, int hX, int hY, String eAnchor, int eX, int eY, 
            int hR, int hG, int hB, int eR, int eG, int eB) throws IOException {
        
        JsonObject preset = new JsonObject();
        preset.addProperty("showHealth", true);
        preset.addProperty("showExperience", true);
        preset.addProperty("healthAnchor", hAnchor);
        preset.addProperty("healthX", hX);
        preset.addProperty("healthY", hY);
        preset.addProperty("expAnchor", eAnchor);
        preset.addProperty("expX", eX);
        preset.addProperty("expY", eY);
        preset.addProperty("healthColorR", hR);
        preset.addProperty("healthColorG", hG);
        preset.addProperty("healthColorB", hB);
        preset.addProperty("expColorR", eR);
        preset.addProperty("expColorG", eG);
        preset.addProperty("expColorB", eB);
        preset.addProperty("enableAnimations", true);
        preset.addProperty("enableHardcoreHearts", true);
        // Every preset uses a heart spacing of 8, while the default file uses 15. The other
        // non-layout keys match the defaults.
        preset.addProperty("heartSpacing", 8);
        preset.addProperty("enableAbsorption", true);
        preset.addProperty("enableDamageFlash", true);
        preset.addProperty("lowHealthThreshold", 6.0);
        preset.addProperty("waveIntensity", 0.8);
        preset.addProperty("waveSpeed", 0.3);
        preset.addProperty("waveSpacing", 0.4);
        
        // The preset folder must already exist here; createPresetConfigs creates it before the
        // first call.
        File presetFile = presetsDir.resolve(fileName).toFile();
        try (FileWriter writer = new FileWriter(presetFile)) {
            GSON.toJson(preset, writer);
        }
    }
}
