/*
 * Clears the entity's persistent "RemoteNappyTrigger" string by overwriting it with an empty
 * string.
 */
package uk.prideno.qamcg.procedures;

import net.minecraft.world.entity.Entity;

public class ResetThisProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().putString("RemoteNappyTrigger", "");
	}
}
