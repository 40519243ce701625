/*
 * Mod entry point that registers the network packets on both sides and loads the HUD config only
 * on the client, where the nested supplier keeps the load from running elsewhere.
 */
package net.symevio.customhealthhud;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.symevio.customhealthhud.config.HudConfig;
import net.symevio.customhealthhud.network.NetworkHandler;

@Mod("customhealthhud")
public class CustomHealthHudMod {
    public CustomHealthHudMod() {
        // Registrar red
        NetworkHandler.register();
        
        // Cargar configuración del cliente
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> HudConfig.load());
    }
}
