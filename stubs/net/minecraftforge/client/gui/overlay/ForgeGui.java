// Stand-in for Forge 47, not Forge: only what Custom Health HUD calls.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.gui.Gui;

public class ForgeGui extends Gui {
}
