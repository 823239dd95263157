// Stand-in for NeoForge (not served).
package net.neoforged.fml;

import java.util.Set;

public class ModList {
	private static final ModList INSTANCE = new ModList();
	private static Set<String> loadedMods = Set.of();

	public static ModList get() {
		return INSTANCE;
	}

	/**
	 * Not in NeoForge, where the loader fixes the set of loaded mods.
	 */
	public static void setLoadedMods(Set<String> modIds) {
		loadedMods = modIds;
	}

	public boolean isLoaded(String modId) {
		return loadedMods.contains(modId);
	}
}
