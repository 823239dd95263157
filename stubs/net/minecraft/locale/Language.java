// Stand-in for Minecraft (not served).
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

public class Language {
	private static final Language INSTANCE = new Language();
	private final Map<String, String> storage = new HashMap<>();

	public static Language getInstance() {
		return INSTANCE;
	}

	/**
	 * Not in Minecraft's Language, which loads its entries from language files.
	 */
	public void putAll(Map<String, String> entries) {
		storage.putAll(entries);
	}

	public String getOrDefault(String key) {
		return storage.getOrDefault(key, key);
	}
}
