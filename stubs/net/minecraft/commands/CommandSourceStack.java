// Stand-in for Minecraft (not served).
package net.minecraft.commands;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/**
 * Holds only an entity and a level, unlike Minecraft's fuller command source.
 */
public record CommandSourceStack(Entity entity, Level level) {
	public Entity getEntity() {
		return entity;
	}

	public Level getLevel() {
		return level;
	}
}
