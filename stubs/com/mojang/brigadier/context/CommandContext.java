// Stand-in for Brigadier, not Brigadier: only what Custom Health HUD and its host call.
package com.mojang.brigadier.context;

public class CommandContext<S> {
    private final S source;

    public CommandContext(S source) {
        this.source = source;
    }

    public S getSource() {
        return source;
    }
}
