/*
 * Sends the caller a fixed warning that /cg reply needs a carer set and a message after it; it
 * reads no arguments and changes no state.
 */
package uk.prideno.qamcg.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class FailedReplyEXProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal("§c[Warnin]: §r§eTo be able to use the reply system you need to make sure you have your carer set and reply needs a message §6/cg reply {A nice message here} §eafter the reply command as been defined."), false);
	}
}
