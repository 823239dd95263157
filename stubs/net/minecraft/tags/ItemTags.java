// Stand-in for Minecraft (not served).
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public class ItemTags {
	public static TagKey create(ResourceLocation name) {
		return new TagKey(name);
	}
}
