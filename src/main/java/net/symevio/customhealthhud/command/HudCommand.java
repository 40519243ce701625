/*
 * Adds a client-only "hud" command that opens HudConfigScreen. The subscriber is limited to the
 * client dist, so a dedicated server never registers it. Brigadier runs the executes body only for
 * sources that pass the requires check.
 */
package net.symevio.customhealthhud.command;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.symevio.customhealthhud.client.HudConfigScreen;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class HudCommand {

    @SubscribeEvent
    public static void registerCommands(RegisterClientCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        // Only sources for which the check with 4 holds can run the command. Others never reach
        // the executes body.
        dispatcher.register(Commands.m_82127_("hud")
                .requires(source -> source.m_6761_(4))
                .executes(context -> {
                    Minecraft.m_91087_().m_6937_(() -> {
                        Minecraft.m_91087_().m_91152_(new HudConfigScreen());
                    });
                    // Brigadier treats the returned int as the command result. The screen opens
                    // through the runnable above, not before this return.
                    return 1;
                }));
    }
}
