// Stand-in for Minecraft 1.20.1, not the game: only what Custom Health HUD calls.
package net.minecraft.client.multiplayer;

public class ClientLevel {
    private final ClientLevelData levelData;

    public ClientLevel(boolean hardcore) {
        this.levelData = new ClientLevelData(hardcore);
    }

    public ClientLevelData m_6106_() {
        return levelData;
    }

    public static class ClientLevelData {
        private final boolean hardcore;

        public ClientLevelData(boolean hardcore) {
            this.hardcore = hardcore;
        }

        public boolean m_5466_() {
            return hardcore;
        }
    }
}
