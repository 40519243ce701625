/*
 * Checks the /hud command in the dispatcher that RunClient.start fills. At permission level 4 it
 * opens HudConfigScreen. At level 3 it throws CommandSyntaxException and opens no screen.
 */
package net.symevio.customhealthhud.command;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import example.RunClient;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.symevio.customhealthhud.GameTest;
import net.symevio.customhealthhud.client.HudConfigScreen;

class HudCommandTest extends GameTest {
    @BeforeAll
    static void load() throws Exception {
        RunClient.start();
    }

    @Test
    void hudOpensTheConfigScreenForPermissionLevelFour() throws Exception {
        RunClient.COMMANDS.execute("hud", new CommandSourceStack(4));

        assertInstanceOf(HudConfigScreen.class, Minecraft.m_91087_().f_91080_);
    }

    @Test
    void hudIsRefusedBelowPermissionLevelFour() {
        // Clears the current screen first, so a screen left open by the other test cannot pass for
        // one opened here.
        Minecraft.m_91087_().m_91152_(null);

        assertThrows(CommandSyntaxException.class, () -> RunClient.COMMANDS.execute("hud", new CommandSourceStack(3)));
        assertNull(Minecraft.m_91087_().f_91080_);
    }
}
