/*
 * Sends the caller a fixed warning that /cg check needs a username; it reads no arguments and
 * changes no state.
 */
package uk.prideno.qamcg.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class FailedCheckEXProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal("§c[Warning]: §r§eYou must define a Little to check. §6/cg check {Username} §eplease try again"), false);
	}
}
