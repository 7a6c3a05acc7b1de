// Stand-in for Brigadier's literal and required argument builders.
package com.mojang.brigadier.builder;

import java.util.*;
import java.util.function.*;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class ArgumentBuilder<S> {
    private final List<ArgumentBuilder<S>> children = new ArrayList<>();
    private final String name;
    private final ArgumentType<?> type;
    private Predicate<S> requirement = source -> true;
    private ToIntFunction<CommandContext<S>> command;

    public ArgumentBuilder(String name, ArgumentType<?> type) { this.name = name; this.type = type; }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) { children.add(child); return this; }

    public ArgumentBuilder<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }

    public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) { this.command = command; return this; }

    protected int run(List<String> words, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        if (words.isEmpty() && command != null) {
            return command.applyAsInt(new CommandContext<>(source, arguments));
        }
        // Here the first child that parses wins, and a parse that throws ends the search.
        // Brigadier tries every child, keeps errors per child and picks the best parse.
        for (ArgumentBuilder<S> child : children) {
            Object value = words.isEmpty() || !child.requirement.test(source) ? null : child.type.parse(words.get(0));
            if (value != null) {
                arguments.put(child.name, value);
                return child.run(words.subList(1, words.size()), source, arguments);
            }
        }
        throw new CommandSyntaxException("Unknown or incomplete command");
    }
}
