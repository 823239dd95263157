/*
 * Adds the player named by the "giver" argument as a caregiver of the calling player. After
 * confirming that a player with that display name is in world.players(), it keeps two copies of
 * the list in step. One is the persistent "hasCarer" string, which CheckEXProcedure checks. The
 * other is the synced CaregiverList attachment, which the cry, message-relay and listing
 * procedures read. Entries are "#name@" tokens appended in order, and a name already in hasCarer
 * is reported rather than added twice.
 */
package uk.prideno.qamcg.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

import uk.prideno.qamcg.network.CgModVariables;

public class UpdateCareEXProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity, HashMap cmdparams) {
		if (entity == null || cmdparams == null)
			return;
		// Set to 1 only when an online player's display name equals the resolved argument's name.
		double online = 0;
		if (!(commandParameterEntity(arguments, "giver") == null)) {
			for (Entity entityiterator : new ArrayList<>(world.players())) {
				if (entityiterator.getDisplayName().getString().equals(commandParameterEntity(arguments, "giver").getDisplayName().getString())) {
					online = 1;
				}
			}
		}
		if (online > 0) {
			// An empty hasCarer is treated as the first caregiver, so both stores are set to the
			// single token, and any existing CaregiverList value is overwritten rather than
			// appended to.
			if (entity.getPersistentData().getStringOr("hasCarer", "").isEmpty()) {
				{
					Entity _ent = entity;
					_ent.getPersistentData().putString("hasCarer", "#" + commandParameterEntity(arguments, "giver").getDisplayName().getString() + "@");
				}
				{
					CgModVariables.PlayerVariables _vars = entity.getData(CgModVariables.PLAYER_VARIABLES);
					_vars.CaregiverList = "#" + commandParameterEntity(arguments, "giver").getDisplayName().getString() + "@";
					// markSyncDirty follows the CaregiverList write on the same attachment, as in
					// the append branch below.
					_vars.markSyncDirty();
				}
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(Component.translatable("command.txt.title").getString() + commandParameterEntity(arguments, "giver").getDisplayName().getString() + "§r has now been updated as your caregiver."), false);
			} else if (entity.getPersistentData().getStringOr("hasCarer", "").contains("#" + commandParameterEntity(arguments, "giver").getDisplayName().getString() + "@")) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("§b[Completed]: §9" + commandParameterEntity(arguments, "giver").getDisplayName().getString() + " §ris already one of your caregivers.")), false);
			} else {
				{
					Entity _ent = entity;
					// Appends to hasCarer and CaregiverList alike, so "#Alex@" plus Sam gives
					// "#Alex@#Sam@" in both.
					_ent.getPersistentData().putString("hasCarer", _ent.getPersistentData().getStringOr("hasCarer", "") + "#" + commandParameterEntity(arguments, "giver").getDisplayName().getString() + "@");
				}
				{
					CgModVariables.PlayerVariables _vars = entity.getData(CgModVariables.PLAYER_VARIABLES);
					// Appending keeps earlier tokens in their original order ahead of the new one.
					_vars.CaregiverList = _vars.CaregiverList + "#" + commandParameterEntity(arguments, "giver").getDisplayName().getString() + "@";
					_vars.markSyncDirty();
				}
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("§b[Completed]: §9" + commandParameterEntity(arguments, "giver").getDisplayName().getString() + " §rhas now been added as a caregiver.")), false);
			}
		} else {
			// Reached when the argument did not resolve or no online player has that name;
			// positional parameter "1" from cmdparams is echoed, or nothing if absent.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(
						Component.literal(("§c[Warning]: §r " + (cmdparams.containsKey("1") ? cmdparams.get("1").toString() : "") + " §eThe user you selected isn't online or isn't a valid user.")), false);
		}
	}

	/**
	 * Parses the entity argument again on each call; on a CommandSyntaxException it prints the
	 * trace and returns null, which leaves online at 0.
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
