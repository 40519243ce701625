// Stand-in for Forge 47, not Forge: only what Custom Health HUD and its host call.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        /** sender is the player who sent it to the server, null for what reaches the client. */
        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /** The stand-in's client and server share the game's one thread, so the work runs at once. */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        public ServerPlayer getSender() {
            return sender;
        }

        /** Nothing waits on it: the stand-in handles each message as it arrives. */
        public void setPacketHandled(boolean packetHandled) {
        }
    }
}
