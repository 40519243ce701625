// Stand-in for Minecraft 1.20.1, not the game: only what Custom Health HUD calls.
package net.minecraft.client;

import java.io.File;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraftforge.client.gui.overlay.ForgeGui;

public class Minecraft {
    private static Minecraft instance;

    public final File f_91069_;
    public LocalPlayer f_91074_;
    public MultiPlayerGameMode f_91072_;
    public ClientLevel f_91073_;
    public final Gui f_91065_ = new ForgeGui();
    public final Font f_91062_ = new Font();
    public Screen f_91080_;
    private final Window window;
    private final RenderBuffers renderBuffers = new RenderBuffers();

    /** The host makes the one game, with its directory and its window. */
    public Minecraft(File gameDirectory, Window window) {
        this.f_91069_ = gameDirectory;
        this.window = window;
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    /** The stand-in has one thread, the game's, so the task runs at once. */
    public void m_6937_(Runnable task) {
        task.run();
    }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) {
            screen.m_6575_(this, window.m_85445_(), window.m_85446_());
        }
    }

    public RenderBuffers m_91269_() {
        return renderBuffers;
    }
}
