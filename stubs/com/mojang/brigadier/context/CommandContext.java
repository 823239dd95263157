// Stand-in for Brigadier (not served).
package com.mojang.brigadier.context;

import java.util.Map;

public record CommandContext<S>(S source, String input, Map<String, Object> arguments) {
	public S getSource() {
		return source;
	}

	public String getInput() {
		return input;
	}

	public <V> V getArgument(String name, Class<V> clazz) {
		// Absent names give null; Brigadier throws.
		return clazz.cast(arguments.get(name));
	}
}
