// Stand-in for Forge 47, not Forge: only what Custom Health HUD and its host call.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent {
    /** The stand-in sets up on the game's one thread, so the work runs at once. */
    public void enqueueWork(Runnable work) {
        work.run();
    }
}
