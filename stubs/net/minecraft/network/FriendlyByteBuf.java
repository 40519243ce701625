// Stand-in for Minecraft 1.20.1, not the game: only what Custom Health HUD calls.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

/**
 * Unlike the game's, this wrapper is not itself a ByteBuf.
 */
public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public int readInt() {
        return source.readInt();
    }

    public float readFloat() {
        return source.readFloat();
    }

    public boolean readBoolean() {
        return source.readBoolean();
    }

    public ByteBuf writeInt(int value) {
        return source.writeInt(value);
    }

    public ByteBuf writeFloat(float value) {
        return source.writeFloat(value);
    }

    public ByteBuf writeBoolean(boolean value) {
        return source.writeBoolean(value);
    }
}
