/*
 * Tells the caller their current caregivers from the CaregiverList attachment, or that there are
 * none when the list is empty.
 */
package uk.prideno.qamcg.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import uk.prideno.qamcg.network.CgModVariables;

public class FailedCareEXProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (!(entity.getData(CgModVariables.PLAYER_VARIABLES).CaregiverList.isEmpty())) {
			if (entity instanceof Player _player && !_player.level().isClientSide()) {
				// Dropping "#" and turning "@" into ", " makes "#A@#B@" read "A, B, ", with the
				// trailing separator kept.
				_player.displayClientMessage(
						Component.literal(("§b[Completed]: §rYour current caregiver is §9" + entity.getData(CgModVariables.PLAYER_VARIABLES).CaregiverList.replace("@", ", ").replace("#", ""))), false);
			}
		} else {
			if (entity instanceof Player _player && !_player.level().isClientSide()) {
				_player.displayClientMessage(Component.literal("§b[Completed]: §rYou don't have a caregiver at this time."), false);
			}
		}
	}
}
