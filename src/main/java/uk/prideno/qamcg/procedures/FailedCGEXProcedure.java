/*
 * Shows the caller a usage message for the /cg command when positional parameter "0" in cmdparams
 * is missing or empty; any non-empty value makes it do nothing.
 */
package uk.prideno.qamcg.procedures;

import java.util.HashMap;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class FailedCGEXProcedure {
	public static void execute(Entity entity, HashMap cmdparams) {
		if (entity == null || cmdparams == null)
			return;
		// A missing key falls back to "", so absent and empty are handled the same.
		if ((cmdparams.containsKey("0") ? cmdparams.get("0").toString() : "").isEmpty()) {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal((Component.translatable("command.txt.title").getString() + "§eto use this command you need to define the sub command eg: §6/cg {carer/check/pat/reply} {options/switchs} §e.")), false);
		}
	}
}
