/*
 * Lets the calling player signal a caregiver. If the "carer" argument resolves and its "#name@"
 * token appears in the caller's CaregiverList, it sets the carer's persistent "CryAtMe" value to 1
 * and messages both players. Unlike the check and update commands, it does not scan world players,
 * so a resolving argument alone counts as online. Each failure sends the caller a single warning.
 */
package uk.prideno.qamcg.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import uk.prideno.qamcg.network.CgModVariables;

public class CrywetProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// online and pass act only as 0/1 flags.
		double online = 0;
		double pass = 0;
		if (commandParameterEntity(arguments, "carer") != null)
			online = 1;
		if (online > 0) {
			String wordToFind = "#" + commandParameterEntity(arguments, "carer").getDisplayName().getString() + "@";
			// This reads the synced CaregiverList attachment, not the persistent "hasCarer" string
			// that CheckEXProcedure checks; UpdateCareEXProcedure writes both.
			String thisinput = entity.getData(CgModVariables.PLAYER_VARIABLES).CaregiverList;
			// Looks for the carer's "#name@" entry in the caller's own CaregiverList.
			if (thisinput.contains(wordToFind)) {
				pass = 1;
			} else {
				pass = 0;
			}
			if (pass > 0) {
				{
					// CryAtMe is stored as the double 1, so running the command again rewrites 1
					// rather than adding up.
					Entity playerEntity = commandParameterEntity(arguments, "carer");
					if (playerEntity != null)
						playerEntity.getPersistentData().putDouble("CryAtMe", 1);
				}
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal((Component.translatable("command.txt.title").getString() + " §rYou started to cry about your diaper. will §9" + commandParameterEntity(arguments, "carer").getDisplayName().getString() + "§r hear you")), false);
				if (commandParameterEntity(arguments, "carer") instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal((Component.translatable("command.txt.title").getString() + entity.getDisplayName().getString() + " §ras started to cry, maybe you should check up on them..")), false);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal((Component.translatable("command.txt.title").getString() + "§eThe user isn't your caregiver.")), false);
			}
		} else {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal((Component.translatable("command.txt.title").getString() + "§eThe user you selected isn't online or isn't a valid user.")), false);
		}
	}

	/**
	 * Parses the entity argument again on each call; a CommandSyntaxException is printed and null
	 * is returned, which execute treats as not online.
	 */
	private static Entity commandParameterEntity(CommandContext<CommandSourceStack> arguments, String parameter) {
		try {
			return EntityArgument.getEntity(arguments, parameter);
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
		}
		return null;
	}
}
