// Stand-in for Minecraft (not served).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class Level implements LevelAccessor {
	private final List<Entity> entities = new ArrayList<>();

	/**
	 * Always false here; Minecraft's client levels return true.
	 */
	public boolean isClientSide() {
		return false;
	}

	@Override
	public List<Player> players() {
		return entities.stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
	}

	public List<Entity> getAllEntities() {
		return entities;
	}

	public boolean addFreshEntity(Entity entity) {
		return entities.add(entity);
	}

	public void tick() {
		for (Entity entity : new ArrayList<>(entities))
			entity.tick();
		entities.removeIf(Entity::isRemoved);
	}
}
