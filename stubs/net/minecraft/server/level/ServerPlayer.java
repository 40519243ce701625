// Stand-in for Minecraft 1.20.1, not the game: only what Custom Health HUD calls.
package net.minecraft.server.level;

import net.minecraft.network.Connection;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /** The player connected to the stand-in's integrated server: the one made last. */
    public static ServerPlayer connected;

    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(new Connection());

    public ServerPlayer(int permissionLevel) {
        // Health fixed at 20 of 20, absorption 0.
        super(20.0f, 20.0f, 0.0f, permissionLevel);
        connected = this;
    }
}
