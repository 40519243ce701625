// Starts Custom Health HUD on the stand-in in stubs/, doing Forge's part and the game's and no more:
// loads the mod, posts its events, puts a player in a world, draws a HUD frame, types /hud and saves.
package example;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.mojang.blaze3d.platform.Window;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.symevio.customhealthhud.CustomHealthHudMod;

public final class RunClient {
    /** The gui-scaled size of a 1920x1080 window at gui scale 2. */
    public static final Window WINDOW = new Window(960, 540);
    public static final Map<String, IGuiOverlay> OVERLAYS = new LinkedHashMap<>();
    public static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();
    private static final List<Class<?>> SUBSCRIBERS = new ArrayList<>();

    /** Arguments: health, max health, absorption, experience level, game mode. */
    public static void main(String[] args) throws Exception {
        float health = args.length > 0 ? Float.parseFloat(args[0]) : 15.0f;
        float maxHealth = args.length > 1 ? Float.parseFloat(args[1]) : 20.0f;
        float absorption = args.length > 2 ? Float.parseFloat(args[2]) : 0.0f;
        int level = args.length > 3 ? Integer.parseInt(args[3]) : 7;
        GameType mode = args.length > 4 ? GameType.valueOf(args[4].toUpperCase()) : GameType.SURVIVAL;

        start();
        join(new LocalPlayer(health, maxHealth, absorption, level, 0), mode, false, 4);
        System.out.println("== HUD frame ==");
        drawFrame();
        System.out.println("== /hud ==");
        COMMANDS.execute("hud", new CommandSourceStack(4));
        Minecraft.m_91087_().f_91080_.m_88315_(new GuiGraphics(), 0, 0, 0.0f);
        System.out.println("== Save ==");
        // The Save button, as the screen lays it out on a 960x540 window
        Minecraft.m_91087_().f_91080_.m_6375_(390, 495, 0);
        File saved = new File(Minecraft.m_91087_().f_91069_, "config/customhud.json");
        System.out.println("screen open: " + (Minecraft.m_91087_().f_91080_ != null)
                + ", config/customhud.json written: " + saved.length() + " bytes");
    }

    /** Loads the mod as Forge does, registers its event subscribers, then sets up the client. */
    public static void start() throws Exception {
        new Minecraft(new File("."), WINDOW);
        new CustomHealthHudMod();
        Path classes = Path.of(CustomHealthHudMod.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(classes.resolve("net/symevio/customhealthhud"))) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = classes.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                Mod.EventBusSubscriber subscriber = Class.forName(name, false, RunClient.class.getClassLoader())
                        .getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                    SUBSCRIBERS.add(Class.forName(name));
                }
            }
        }
        post(Mod.EventBusSubscriber.Bus.MOD, new FMLClientSetupEvent());
        post(Mod.EventBusSubscriber.Bus.MOD, new RegisterGuiOverlaysEvent(OVERLAYS));
        post(Mod.EventBusSubscriber.Bus.FORGE, new RegisterClientCommandsEvent(COMMANDS));
    }

    /** Puts the player in a world, and connects its server side with the given permission level. */
    public static void join(LocalPlayer player, GameType mode, boolean hardcore, int permissionLevel) {
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91074_ = player;
        minecraft.f_91072_ = new MultiPlayerGameMode(mode);
        minecraft.f_91073_ = new ClientLevel(hardcore);
        new ServerPlayer(permissionLevel);
    }

    /** One HUD frame: the pre-render event, then each registered overlay from the bottom up. */
    public static void drawFrame() throws Exception {
        GuiGraphics graphics = new GuiGraphics();
        post(Mod.EventBusSubscriber.Bus.FORGE, new RenderGuiEvent.Pre(WINDOW, graphics));
        for (IGuiOverlay overlay : OVERLAYS.values()) {
            overlay.render((ForgeGui) Minecraft.m_91087_().f_91065_, graphics, 0.0f, WINDOW.m_85445_(), WINDOW.m_85446_());
        }
    }

    /** Hands the event to each subscriber method on that bus that takes it. */
    public static void post(Mod.EventBusSubscriber.Bus bus, Object event) throws Exception {
        for (Class<?> subscriber : SUBSCRIBERS) {
            if (subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus() != bus) {
                continue;
            }
            for (Method method : subscriber.getDeclaredMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())
                        && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(null, event);
                }
            }
        }
    }
}
