// Stand-in for Minecraft (not served).
package net.minecraft.world.level;

import java.util.List;

import net.minecraft.world.entity.player.Player;

public interface LevelAccessor {
	List<? extends Player> players();
}
