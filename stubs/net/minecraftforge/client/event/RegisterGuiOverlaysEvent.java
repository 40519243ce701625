// Stand-in for Forge 47, not Forge: only what Custom Health HUD and its host call.
package net.minecraftforge.client.event;

import java.util.Map;

import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class RegisterGuiOverlaysEvent {
    private final Map<String, IGuiOverlay> overlays;

    /** The host hands in the ordered map it draws from, bottom to top. */
    public RegisterGuiOverlaysEvent(Map<String, IGuiOverlay> overlays) {
        this.overlays = overlays;
    }

    /**
     * Keeps the id as given; Forge prefixes it with the mod's namespace.
     */
    public void registerAboveAll(String id, IGuiOverlay overlay) {
        overlays.put(id, overlay);
    }
}
