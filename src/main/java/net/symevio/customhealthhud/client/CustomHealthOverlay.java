/*
 * Draws a client-side HUD overlay of heart icons and a numeric experience value, with each
 * position, colour and animation read from config/customhealthhud.json. A static initializer loads
 * the file once when the class is first used, and the shared static config object is then read on
 * every frame by the registered overlay lambda. Each frame the lambda throttles a
 * file-modification check, gathers player and world values, and hands them to drawHealthBar and
 * drawExperience. Both drawing methods place their element through calculateAnchorPosition, which
 * picks a screen point that the configured offsets then shift.
 */
package net.symevio.customhealthhud.client;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mojang.blaze3d.systems.RenderSystem;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CustomHealthOverlay {
    
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * Sprite sheet that every heart is cut from, always as a 9x9 region at the u/v coordinates
     * chosen in drawHealthBar.
     */
    private static final ResourceLocation GUI_ICONS = new ResourceLocation("minecraft", "textures/gui/icons.png");
    
    private static final Gson GSON = new Gson();
    /**
     * Shared mutable state: loadConfig overwrites fields in place or swaps in a fresh instance on
     * error, and the render lambda reads it each frame.
     */
    private static ConfigData config = new ConfigData();
    private static File configFile;
    /**
     * Zero on first use, so the first reload check sees any existing file's modification time as
     * newer and reloads it.
     */
    private static long lastConfigCheck = 0;
    /**
     * Milliseconds, compared against System.currentTimeMillis differences in checkConfigReload.
     */
    private static final long CONFIG_CHECK_INTERVAL = 5000;
    
    // Clase para almacenar la configuración
    public static class ConfigData {
        public boolean showHealth = true;
        public boolean showExperience = true;
        
        // Salud - posición por anchor + offsets
        public String healthAnchor = "bottom_center";
        public int healthX = 0;
        public int healthY = -10;
        
        // Experiencia - posición por anchor + offsets
        public String expAnchor = "bottom_center";
        public int expX = 0;
        public int expY = -30;
        
        public int healthColorR = 255;
        public int healthColorG = 85;
        public int healthColorB = 85;
        
        public int expColorR = 85;
        public int expColorG = 255;
        public int expColorB = 85;

        public boolean enableAnimations = true;
        public boolean enableHardcoreHearts = true;
        public int heartSpacing = 8;
        public boolean enableAbsorption = true;
        public boolean enableDamageFlash = true;
        
        public double lowHealthThreshold = 6.0;
        public double waveIntensity = 0.8;
        public double waveSpeed = 0.3;
        public double waveSpacing = 0.4;
    }
    
    static {
        // Runs once, at class initialization, so any exception here is only logged and the class
        // keeps the default ConfigData.
        try {
            configFile = new File("config", "customhealthhud.json");
            
            // Verificar si el archivo de configuración existe, si no, generarlo
            if (!configFile.exists()) {
                LOGGER.info("Archivo de configuración no encontrado, será generado automáticamente");
                ConfigGenerator.generateConfigFile();
            }
            
            // Loading precedes preset creation, so a failing preset step leaves an already loaded
            // config in place.
            loadConfig();
            
            // Crear las configuraciones predefinidas después de cargar la configuración principal
            ConfigGenerator.createPresetConfigs();
            
        } catch (Exception e) {
            LOGGER.error("Error durante la inicialización: ", e);
        }
    }
    
    /**
     * Reads keys one by one and writes each into the existing config object, so a partly applied
     * load is possible only until an exception replaces the whole object.
     */
    private static void loadConfig() {
        try {
            // Verificar si el archivo es válido antes de cargarlo
            if (!ConfigGenerator.isConfigValid()) {
                LOGGER.warn("Configuración inválida o faltante, regenerando...");
                ConfigGenerator.generateConfigFile();
            }
            
            // Checked again because the generator call above is not known to succeed; returning
            // here leaves the current config untouched.
            if (!configFile.exists()) {
                LOGGER.error("No se pudo crear el archivo de configuración");
                return;
            }
            
            String content = Files.readString(configFile.toPath());
            // If parsing yields null, no field is changed and the previous values stay in effect.
            JsonObject json = GSON.fromJson(content, JsonObject.class);
            
            if (json != null) {
                // Configurar visibilidad
                config.showHealth = getJsonBoolean(json, "showHealth", true);
                config.showExperience = getJsonBoolean(json, "showExperience", true);
                
                // Configurar salud - SOLO por anchor + offsets
                config.healthAnchor = getJsonString(json, "healthAnchor", "bottom_center");
                config.healthX = getJsonInt(json, "healthX", 0);
                // A missing key gives -40 here, not the ConfigData initial -10; likewise expY
                // falls back to -60 and heartSpacing to 15.
                config.healthY = getJsonInt(json, "healthY", -40);
                
                // Configurar experiencia - SOLO por anchor + offsets
                config.expAnchor = getJsonString(json, "expAnchor", "bottom_center");
                config.expX = getJsonInt(json, "expX", 0);
                config.expY = getJsonInt(json, "expY", -60);
                
                // Configurar colores
                config.healthColorR = getJsonInt(json, "healthColorR", 255);
                config.healthColorG = getJsonInt(json, "healthColorG", 85);
                config.healthColorB = getJsonInt(json, "healthColorB", 85);
                
                config.expColorR = getJsonInt(json, "expColorR", 85);
                config.expColorG = getJsonInt(json, "expColorG", 255);
                config.expColorB = getJsonInt(json, "expColorB", 85);
                
                config.enableAnimations = getJsonBoolean(json, "enableAnimations", true);
                config.enableHardcoreHearts = getJsonBoolean(json, "enableHardcoreHearts", true);
                config.heartSpacing = getJsonInt(json, "heartSpacing", 15);
                config.enableAbsorption = getJsonBoolean(json, "enableAbsorption", true);
                config.enableDamageFlash = getJsonBoolean(json, "enableDamageFlash", true);
                
                config.lowHealthThreshold = getJsonDouble(json, "lowHealthThreshold", 6.0);
                config.waveIntensity = getJsonDouble(json, "waveIntensity", 0.8);
                config.waveSpeed = getJsonDouble(json, "waveSpeed", 0.3);
                config.waveSpacing = getJsonDouble(json, "waveSpacing", 0.4);
                
                LOGGER.debug("Configuración cargada exitosamente");
            }
            
        } catch (Exception e) {
            LOGGER.error("Error al cargar configuración, usando valores por defecto: ", e);
            // A value of the wrong type (for example a string where getAsInt is called) throws,
            // and the catch resets every setting, not just that key.
            config = new ConfigData();
        }
    }
    
    // Métodos helper para leer valores JSON
    private static boolean getJsonBoolean(JsonObject json, String key, boolean defaultValue) {
        // Only presence is tested; a key whose value cannot convert throws from getAs*, which
        // loadConfig's catch turns into a full reset.
        return json.has(key) ? json.get(key).getAsBoolean() : defaultValue;
    }
    
    private static int getJsonInt(JsonObject json, String key, int defaultValue) {
        return json.has(key) ? json.get(key).getAsInt() : defaultValue;
    }
    
    private static double getJsonDouble(JsonObject json, String key, double defaultValue) {
        return json.has(key) ? json.get(key).getAsDouble() : defaultValue;
    }
    
    private static String getJsonString(JsonObject json, String key, String defaultValue) {
        return json.has(key) ? json.get(key).getAsString() : defaultValue;
    }
    
    /**
     * Runs at most once per CONFIG_CHECK_INTERVAL and reloads only when the file's modification
     * time is newer than the previous check time.
     */
    private static void checkConfigReload() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastConfigCheck > CONFIG_CHECK_INTERVAL) {
            try {
                if (configFile.exists() && configFile.lastModified() > lastConfigCheck) {
                    loadConfig();
                    LOGGER.debug("Configuración recargada");
                }
            } catch (Exception e) {
                LOGGER.error("Error al verificar cambios en configuración: ", e);
            }
            // Updated even when the check throws, so a failing file is retried no sooner than the
            // next interval.
            lastConfigCheck = currentTime;
        }
    }
    
    // Método para calcular posición basada en anchor
    private static int[] calculateAnchorPosition(String anchor, int screenWidth, int screenHeight, int elementWidth) {
        int x, y;
        
        // Matching is case-insensitive; an unknown anchor falls to default, which repeats
        // bottom_center. A null anchor (e.g. a JSON null) would throw here.
        switch (anchor.toLowerCase()) {
            case "top_left":
                x = 0;
                y = 0;
                break;
            case "top_center":
                x = (screenWidth / 2) - (elementWidth / 2);
                y = 0;
                break;
            case "top_right":
                x = screenWidth - elementWidth;
                y = 0;
                break;
            case "center_left":
                x = 0;
                y = (screenHeight / 2);
                break;
            case "center":
                x = (screenWidth / 2) - (elementWidth / 2);
                y = (screenHeight / 2);
                break;
            case "center_right":
                x = screenWidth - elementWidth;
                y = (screenHeight / 2);
                break;
            case "bottom_left":
                x = 0;
                y = screenHeight;
                break;
            case "bottom_center":
                x = (screenWidth / 2) - (elementWidth / 2);
                y = screenHeight;
                break;
            case "bottom_right":
                x = screenWidth - elementWidth;
                y = screenHeight;
                break;
            default:
                x = (screenWidth / 2) - (elementWidth / 2);
                y = screenHeight;
                break;
        }
        
        return new int[]{x, y};
    }
    
    /**
     * Per-frame entry point with the IGuiOverlay signature; partialTick and gui are not used.
     */
    public static final IGuiOverlay CUSTOM_HEALTH_BAR = (gui, guiGraphics, partialTick, screenWidth, screenHeight) -> {
        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;
        
        // Nothing is drawn without a local player or when the value from m_105295_ is CREATIVE or
        // SPECTATOR, and in those cases the config reload check is skipped too.
        if (player == null || minecraft.f_91072_.m_105295_() == GameType.CREATIVE || minecraft.f_91072_.m_105295_() == GameType.SPECTATOR) {
            return;
        }
        
        checkConfigReload();
        
        float maxHealth = player.m_21233_();
        float health = player.m_21223_();
        float absorption = player.m_6103_();
        // True while the player field f_20916_ is positive; this drives both the shake and the
        // alpha flash.
        boolean isTakingDamage = player.f_20916_ > 0;
        // The null check on f_91073_ guards the m_6106_ call; with no level the hardcore sprites
        // are never chosen.
        boolean isHardcore = minecraft.f_91073_ != null && minecraft.f_91073_.m_6106_().m_5466_();
        
        // Dibujar corazones si está habilitado
        if (config.showHealth) {
            drawHealthBar(guiGraphics, minecraft, screenWidth, screenHeight, 
                          maxHealth, health, absorption, isTakingDamage, isHardcore);
        }
        
        // Dibujar experiencia si está habilitado
        if (config.showExperience) {
            drawExperience(guiGraphics, minecraft, screenWidth, screenHeight, player);
        }
    };
    
    private static void drawHealthBar(GuiGraphics guiGraphics, Minecraft minecraft, int screenWidth, int screenHeight,
                                      float maxHealth, float health, float absorption, boolean isTakingDamage, boolean isHardcore) {
        
        // Absorption widens the row only when enabled. Example: max 20, absorption 4 gives 24 / 2
        // = 12 hearts.
        float totalHealth = config.enableAbsorption ? maxHealth + absorption : maxHealth;
        int hearts = (int) Math.ceil(totalHealth / 2.0);
        
        // Calcular el ancho de la barra de salud dinámicamente
        int totalWidth = hearts * config.heartSpacing;
        
        // Calcular posición basada en anchor
        int[] anchorPos = calculateAnchorPosition(config.healthAnchor, screenWidth, screenHeight, totalWidth);
        int startX = anchorPos[0] + config.healthX;
        int startY = anchorPos[1] + config.healthY;
        
        RenderSystem.enableBlend();
        
        // Colour channels are clamped to 0..1, so config values outside 0..255 saturate instead of
        // wrapping.
        float colorR = Math.max(0.0f, Math.min(1.0f, config.healthColorR / 255.0f));
        float colorG = Math.max(0.0f, Math.min(1.0f, config.healthColorG / 255.0f));
        float colorB = Math.max(0.0f, Math.min(1.0f, config.healthColorB / 255.0f));
        
        for (int i = 0; i < hearts; i++) {
            int heartX = startX + (i * config.heartSpacing);
            int heartY = startY;
            
            // The shake uses a phase of i * 3 per heart so neighbouring hearts move out of step.
            if (config.enableAnimations) {
                if (config.enableDamageFlash && isTakingDamage) {
                    float shakeX = (float) Math.sin((minecraft.f_91065_.m_93079_() + i * 3) * 0.8) * 2.0f;
                    float shakeY = (float) Math.cos((minecraft.f_91065_.m_93079_() + i * 3) * 0.8) * 2.0f;
                    // Compound assignment truncates the float offset toward zero; a shake of 1.7
                    // moves the heart by 1 pixel.
                    heartX += shakeX;
                    heartY += shakeY;
                }
                // Every pose push here must be matched by the pop at the loop's end, which tests
                // the same two conditions; changing one without the other unbalances the pose
                // stack.
                if (health <= config.lowHealthThreshold) {
                    // Grows from 0 at the threshold to 1 at zero health. Example: threshold 6,
                    // health 3 gives 0.5, so total intensity 0.8 * (0.3 + 0.35) = 0.52 and the
                    // scale swings between 0.48 and 1.52.
                    float healthIntensity = (float) (config.lowHealthThreshold - health) / (float) config.lowHealthThreshold;
                    float waveOffset = i * (float) config.waveSpacing;
                    float waveTime = minecraft.f_91065_.m_93079_() * (float) config.waveSpeed;
                    float baseIntensity = (float) config.waveIntensity; 
                    float totalIntensity = baseIntensity * (0.3f + healthIntensity * 0.7f);
                    float pulse = (float) Math.sin(waveTime + waveOffset) * totalIntensity + 1.0f;
                    
                    // Escalar el corazón alrededor de su centro
                    guiGraphics.m_280168_().m_85836_();
                    // Translate, scale, translate back makes the scale pivot on the 9x9 icon's
                    // centre (offset 4.5) instead of the screen origin.
                    guiGraphics.m_280168_().m_252880_(heartX + 4.5f, heartY + 4.5f, 0.0f);
                    guiGraphics.m_280168_().m_85841_(pulse, pulse, 1.0f);
                    guiGraphics.m_280168_().m_252880_(-(heartX + 4.5f), -(heartY + 4.5f), 0.0f);
                }
            }
            
            // Example: health 7 gives 7 / 2 = 3, so hearts 0 to 2 are full and heart 3 is half
            // because 7 % 2 is 1.
            boolean drawFullHeart = i < (int) (health / 2.0f);
            boolean drawHalfHeart = i == (int) (health / 2.0f) && (health % 2.0f) != 0.0f;
            // Absorption slots start after the hearts for max health. Example: max 20, absorption
            // 4 marks hearts 10 and 11.
            boolean drawAbsorption = config.enableAbsorption && i >= (int) Math.ceil(maxHealth / 2.0f) && i < (int) Math.ceil((maxHealth + absorption) / 2.0f);
            
            // During damage alpha oscillates between 0.4 and 0.8; otherwise it stays at 1.
            float alpha = config.enableDamageFlash && isTakingDamage ? 0.6f + (float) Math.sin(minecraft.f_91065_.m_93079_() * 0.5) * 0.2f : 1.0f;
            
            RenderSystem.setShaderColor(colorR, colorG, colorB, alpha);
            
            int heartBgU = 16;
            int heartBgV = (isHardcore && config.enableHardcoreHearts) ? 45 : 0;
            // Each heart first draws the background sprite; full or half sprites are then layered
            // on the same spot.
            guiGraphics.m_280218_(GUI_ICONS, heartX, heartY, heartBgU, heartBgV, 9, 9);
            
            if (drawFullHeart) {
                guiGraphics.m_280218_(GUI_ICONS, heartX, heartY, 52, heartBgV, 9, 9);
            } else if (drawHalfHeart) {
                guiGraphics.m_280218_(GUI_ICONS, heartX, heartY, 61, heartBgV, 9, 9);
            }
            
            if (drawAbsorption) {
                // Overrides the configured tint for the absorption layer only; the next heart sets
                // the tint again before drawing.
                RenderSystem.setShaderColor(1.0f, 0.8f, 0.0f, alpha);
                
                // Measured against the combined total, so with max 20 and absorption 3 the total
                // 23 gives full at heart 10 and half at heart 11.
                boolean absorbFull = i < (int) ((maxHealth + absorption) / 2.0f);
                boolean absorbHalf = i == (int) ((maxHealth + absorption) / 2.0f) && ((maxHealth + absorption) % 2.0f) != 0.0f;
                
                if (absorbFull) {
                    guiGraphics.m_280218_(GUI_ICONS, heartX, heartY, 160, heartBgV, 9, 9);
                } else if (absorbHalf) {
                    guiGraphics.m_280218_(GUI_ICONS, heartX, heartY, 169, heartBgV, 9, 9);
                }
            }
            
            if (config.enableAnimations && health <= config.lowHealthThreshold) {
                guiGraphics.m_280168_().m_85849_();
            }
        }
        
        // Restores white and disables blending so HUD elements drawn after this overlay are not
        // tinted or blended.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.disableBlend();
    }
    
    /**
     * Draws the player's int field f_36078_ as text, so the element width changes with the number
     * of digits.
     */
    private static void drawExperience(GuiGraphics guiGraphics, Minecraft minecraft, int screenWidth, int screenHeight, Player player) {
        Font font = minecraft.f_91062_;
        
        int experience = player.f_36078_;
        
        int r = Math.max(0, Math.min(255, config.expColorR));
        int g = Math.max(0, Math.min(255, config.expColorG));
        int b = Math.max(0, Math.min(255, config.expColorB));
        // Channels are clamped to 0..255 first so one channel cannot spill into another's bits;
        // defaults 85, 255, 85 pack to 0x55FF55.
        int expColor = (r << 16) | (g << 8) | b;
        
        String expText = String.valueOf(experience);
        
        int textWidth = font.m_92895_(expText);
        
        // Calcular posición basada en anchor
        int[] anchorPos = calculateAnchorPosition(config.expAnchor, screenWidth, screenHeight, textWidth);
        int expX = anchorPos[0] + config.expX;
        int expY = anchorPos[1] + config.expY;
        
        // The final argument draws the text with a drop shadow.
        guiGraphics.m_280056_(font, expText, expX, expY, expColor, true);
    }
    
    /**
     * Called on the mod event bus on the client only, as set by the class annotation.
     */
    @SubscribeEvent
    public static void registerOverlays(RegisterGuiOverlaysEvent event) {
        // Placed above all other registered overlays under the id custom_health.
        event.registerAboveAll("custom_health", CUSTOM_HEALTH_BAR);
    }
    
    /**
     * Reloads at once without the time throttle and without updating lastConfigCheck, so the
     * periodic check may load the file again later.
     */
    public static void reloadConfig() {
        loadConfig();
        LOGGER.info("Configuración recargada manualmente");
    }
}
