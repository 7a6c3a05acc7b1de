// Stand-in for Brigadier's CommandDispatcher: the root node.
package com.mojang.brigadier;

import java.util.*;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> extends ArgumentBuilder<S> {
    public CommandDispatcher() { super("", word -> null); }

    public void register(ArgumentBuilder<S> command) { then(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        // Splits on whitespace; Brigadier parses with a StringReader instead.
        return run(List.of(input.trim().split("\\s+")), source, new HashMap<>());
    }
}
