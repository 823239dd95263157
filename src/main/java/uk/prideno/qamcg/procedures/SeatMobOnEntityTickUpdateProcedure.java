/*
 * When called on the server for an entity with no passengers, discards that entity; on the client,
 * or while ridden, it does nothing.
 */
package uk.prideno.qamcg.procedures;

import net.minecraft.world.entity.Entity;

public class SeatMobOnEntityTickUpdateProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (!entity.isVehicle() && !entity.level().isClientSide()) {
			entity.discard();
		}
	}
}
