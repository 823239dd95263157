// Stand-in for Minecraft (not served).
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	private final String name;

	public Player(Level level, String name) {
		super(null, level);
		this.name = name;
	}

	@Override
	public Component getDisplayName() {
		return Component.literal(name);
	}

	/**
	 * Ignores overlay, which in Minecraft selects the action bar.
	 */
	public void displayClientMessage(Component message, boolean overlay) {
		System.out.println("[" + name + "] " + message.getString().replaceAll("§.", ""));
	}
}
