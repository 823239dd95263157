// Stand-in for Brigadier (not served).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

	public void register(LiteralArgumentBuilder<S> command) {
		root.then(command);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		StringReader reader = new StringReader(input);
		Map<String, Object> parsed = new HashMap<>();
		ArgumentBuilder<S, ?> node = root;
		while (reader.canRead()) {
			node = child(node, reader, parsed);
			reader.skipWhitespace();
		}
		if (node.getCommand() == null)
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		return node.getCommand().run(new CommandContext<>(source, input, parsed));
	}

	/**
	 * Takes the first child, in registration order, that parses up to a word boundary; real
	 * Brigadier weighs all children and prefers a matching literal.
	 */
	private ArgumentBuilder<S, ?> child(ArgumentBuilder<S, ?> node, StringReader reader, Map<String, Object> parsed) throws CommandSyntaxException {
		int start = reader.getCursor();
		for (ArgumentBuilder<S, ?> child : node.getArguments()) {
			try {
				if (child.parse(reader, parsed) && (!reader.canRead() || Character.isWhitespace(reader.peek())))
					return child;
			} catch (CommandSyntaxException e) {
			}
			reader.setCursor(start);
		}
		throw new CommandSyntaxException("Unknown or incomplete command: " + reader.getRemaining());
	}
}
