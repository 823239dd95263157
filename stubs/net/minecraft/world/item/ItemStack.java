// Stand-in for Minecraft (not served).
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.tags.TagKey;

public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack();
	private final List<TagKey> tags;

	public ItemStack(TagKey... tags) {
		this.tags = List.of(tags);
	}

	/**
	 * Checks only constructor tags, unlike Minecraft's item tags.
	 */
	public boolean is(TagKey tag) {
		return tags.contains(tag);
	}
}
