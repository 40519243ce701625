// Stand-in for Brigadier, not Brigadier: only what Custom Health HUD and its host call.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> literals = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        literals.put(command.getLiteral(), command);
    }

    /** Runs the literal typed, when the source meets its requirement; otherwise the command is unknown to it. */
    public int execute(String input, S source) throws CommandSyntaxException {
        LiteralArgumentBuilder<S> literal = literals.get(input.trim());
        if (literal == null || literal.getCommand() == null || !literal.getRequirement().test(source)) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return literal.getCommand().run(new CommandContext<>(source));
    }
}
