/*
 * Owns the mod's single SimpleChannel and the packet registrations on it. register must run on
 * both sides before any send. Both sides must call it in the same order, because packet IDs come
 * from registration order. The send helpers wrap the channel: client to server for
 * HudConfigPacket, and server to one or all players for SyncHudConfigPacket.
 */
package net.symevio.customhealthhud.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    /**
     * Client and server both accept a peer only when its version string equals this one exactly.
     * Changing it therefore breaks connections with peers still on the old value.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("customhealthhud", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Next free discriminator. After register, HudConfigPacket holds 0, SyncHudConfigPacket holds
     * 1 and this is 2.
     */
    private static int packetId = 0;

    public static void register() {
        CHANNEL.registerMessage(packetId++, HudConfigPacket.class,
                HudConfigPacket::encode,
                HudConfigPacket::new,
                HudConfigPacket::handle);
        CHANNEL.registerMessage(packetId++, SyncHudConfigPacket.class,
                SyncHudConfigPacket::encode,
                SyncHudConfigPacket::new,
                SyncHudConfigPacket::handle);
    }

    public static void sendToServer(HudConfigPacket packet) {
        CHANNEL.sendToServer(packet);
    }

    public static void sendToAllPlayers(SyncHudConfigPacket packet) {
        // Sends to every player currently connected to the server.
        CHANNEL.send(PacketDistributor.ALL.noArg(), packet);
    }

    public static void sendToPlayer(ServerPlayer player, SyncHudConfigPacket packet) {
        CHANNEL.sendTo(packet, player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }
}
