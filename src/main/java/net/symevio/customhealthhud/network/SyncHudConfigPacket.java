/*
 * Carries a full HudConfig snapshot from the server to clients. The buffer constructor rebuilds a
 * fresh HudConfig by reading fields in exactly the order encode writes them. handle then applies
 * that snapshot on the receiving client: it copies the values into the shared HudConfig instance
 * and saves it. The fields carry no tags or lengths, so both sides must run the same field list.
 */
package net.symevio.customhealthhud.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;
import net.symevio.customhealthhud.config.HudConfig;

public class SyncHudConfigPacket {
    /**
     * On the sending side this is the caller's object. On the receiving side it is a new instance
     * that belongs only to this packet.
     */
    private final HudConfig config;

    public SyncHudConfigPacket(HudConfig config) {
        this.config = config;
    }

    /**
     * Reads values back in sequence with no field markers. Reordering, adding or removing one
     * field shifts every later read. Each packet holds 19 ints at 4 bytes, 2 floats at 4 bytes and
     * 9 booleans at 1 byte, for 93 bytes in total.
     */
    public SyncHudConfigPacket(FriendlyByteBuf buf) {
        this.config = new HudConfig();
        this.config.heartX = buf.readInt();
        this.config.heartY = buf.readInt();
        this.config.heartScale = buf.readFloat();
        this.config.heartSpacing = buf.readInt();
        this.config.showHotbar = buf.readBoolean();
        this.config.showExpBar = buf.readBoolean();
        this.config.showExpNumber = buf.readBoolean();
        this.config.showFood = buf.readBoolean();
        this.config.showArmor = buf.readBoolean();
        this.config.showMountHealth = buf.readBoolean();
        this.config.showAir = buf.readBoolean();
        this.config.showPlayerHealth = buf.readBoolean();
        this.config.showVanillaPlayerHealth = buf.readBoolean();
        this.config.expBarX = buf.readInt();
        this.config.expBarY = buf.readInt();
        this.config.expNumberX = buf.readInt();
        this.config.expNumberY = buf.readInt();
        this.config.expNumberScale = buf.readFloat();
        this.config.heartColorR = buf.readInt();
        this.config.heartColorG = buf.readInt();
        this.config.heartColorB = buf.readInt();
        this.config.hotbarColorR = buf.readInt();
        this.config.hotbarColorG = buf.readInt();
        this.config.hotbarColorB = buf.readInt();
        this.config.expBarColorR = buf.readInt();
        this.config.expBarColorG = buf.readInt();
        this.config.expBarColorB = buf.readInt();
        this.config.expNumberColorR = buf.readInt();
        this.config.expNumberColorG = buf.readInt();
        this.config.expNumberColorB = buf.readInt();
    }

    /**
     * The write order here must stay identical to the read order in the buffer constructor. Colour
     * components are written as full ints without any range check.
     */
    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(config.heartX);
        buf.writeInt(config.heartY);
        buf.writeFloat(config.heartScale);
        buf.writeInt(config.heartSpacing);
        buf.writeBoolean(config.showHotbar);
        buf.writeBoolean(config.showExpBar);
        buf.writeBoolean(config.showExpNumber);
        buf.writeBoolean(config.showFood);
        buf.writeBoolean(config.showArmor);
        buf.writeBoolean(config.showMountHealth);
        buf.writeBoolean(config.showAir);
        buf.writeBoolean(config.showPlayerHealth);
        buf.writeBoolean(config.showVanillaPlayerHealth);
        buf.writeInt(config.expBarX);
        buf.writeInt(config.expBarY);
        buf.writeInt(config.expNumberX);
        buf.writeInt(config.expNumberY);
        buf.writeFloat(config.expNumberScale);
        buf.writeInt(config.heartColorR);
        buf.writeInt(config.heartColorG);
        buf.writeInt(config.heartColorB);
        buf.writeInt(config.hotbarColorR);
        buf.writeInt(config.hotbarColorG);
        buf.writeInt(config.hotbarColorB);
        buf.writeInt(config.expBarColorR);
        buf.writeInt(config.expBarColorG);
        buf.writeInt(config.expBarColorB);
        buf.writeInt(config.expNumberColorR);
        buf.writeInt(config.expNumberColorG);
        buf.writeInt(config.expNumberColorB);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Network handlers run off the main thread, so the config change is queued to run on the
        // game thread.
        ctx.get().enqueueWork(() -> {
            // On any side other than the client this runnable does nothing, and the packet is
            // dropped.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                // Copying into the existing instance, rather than replacing it, lets every holder
                // of the shared config see the new values.
                HudConfig.getInstance().copyFrom(config);
                HudConfig.getInstance().save();
            });
        });
        // The packet is marked handled right away, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }
}
