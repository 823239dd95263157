/*
 * Relays a message from the calling player to each online player listed in the caller's
 * CaregiverList, prefixed with the translated command title. An empty or unparsable "imsg"
 * argument makes it do nothing, and an empty CaregiverList tells the caller they have no
 * caregiver.
 */
package uk.prideno.qamcg.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.MessageArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

import uk.prideno.qamcg.network.CgModVariables;

public class CheckLittlesDiaperProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// The helper returns "" when the message fails to parse, so parse errors end in the same
		// silent no-op as an empty message.
		if (!commandParameterMessage(arguments, "imsg").isEmpty()) {
			if (!(entity.getData(CgModVariables.PLAYER_VARIABLES).CaregiverList.isEmpty())) {
				// Only online players are tested, so a listed caregiver who is offline gets
				// nothing and the caller is not told.
				for (Entity entityiterator : new ArrayList<>(world.players())) {
					// caregiver entries are stored as "#name@"
					if (entity.getData(CgModVariables.PLAYER_VARIABLES).CaregiverList.contains("#" + entityiterator.getDisplayName().getString() + "@")) {
						if (entityiterator instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(Component.translatable("command.txt.title").getString() + commandParameterMessage(arguments, "imsg")), false);
					}
				}
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal((Component.translatable("command.txt.title").getString() + "You don't have a carer giver at the moment.")), false);
			}
		}
	}

	/**
	 * Returns the message argument as a plain string, or "" after printing the stack trace on a
	 * CommandSyntaxException.
	 */
	private static String commandParameterMessage(CommandContext<CommandSourceStack> arguments, String parameter) {
		try {
			return MessageArgument.getMessage(arguments, parameter).getString();
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
		}
		return "";
	}
}
