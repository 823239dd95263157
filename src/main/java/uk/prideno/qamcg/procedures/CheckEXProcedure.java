/*
 * Handles a caregiver's check on a named player's diaper. It resolves the "little" command
 * argument and confirms that a player with the same display name is in the world. It then checks
 * that the little's persistent "hasCarer" string holds the caller as a "#name@" token. When that
 * passes, it reports on the little's legs slot item tags or its "NappyOn" flag, comparing
 * "wetCount" with "newMaxWet". Each failed step sends the caller its own message instead. The
 * private helper resolves the argument again on every call and yields null when parsing fails.
 */
package uk.prideno.qamcg.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class CheckEXProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity, HashMap cmdparams) {
		if (entity == null || cmdparams == null)
			return;
		// online stays 0 unless some player in world.players() has the same display name string as
		// the resolved argument, so the match is by name text, not by entity identity.
		double online = 0;
		if (!(commandParameterEntity(arguments, "little") == null)) {
			for (Entity entityiterator : new ArrayList<>(world.players())) {
				if (entityiterator.getDisplayName().getString().equals(commandParameterEntity(arguments, "little").getDisplayName().getString())) {
					online = 1;
				}
			}
		}
		if (online > 0) {
			// The "#" and "@" delimiters make the match whole-entry: a caller named AB is not
			// found in "#ABC@", because the search is for "#AB@".
			if (commandParameterEntity(arguments, "little").getPersistentData().getStringOr("hasCarer", "").contains("#" + entity.getDisplayName().getString() + "@")) {
				// The little counts as wearing one when its legs slot item is in either the
				// c:nappies_dry or c:nappies_used tag, or when NappyOn is true; a non-living
				// entity yields ItemStack.EMPTY, which matches neither tag.
				if ((commandParameterEntity(arguments, "little") instanceof LivingEntity _entGetArmor
						? _entGetArmor.getItemBySlot(EquipmentSlot.LEGS)
						: ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:nappies_dry")))
						|| (commandParameterEntity(arguments, "little") instanceof LivingEntity _entGetArmor1
								? _entGetArmor1.getItemBySlot(EquipmentSlot.LEGS)
								: ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("c:nappies_used")))
						|| commandParameterEntity(arguments, "little").getPersistentData().getBooleanOr("NappyOn", false)) {
					// The little is told about the check before the caller gets the result.
					if (commandParameterEntity(arguments, "little") instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal((Component.translatable("command.txt.title").getString() + entity.getDisplayName().getString() + " §ris checking your diaper.")), false);
					// Missing keys read as 0, so with neither key set 0 >= 0 holds and the caller
					// is told a change is needed; with wetCount 3 and newMaxWet 5 the else branch
					// prints "3.0/5.0 dampness".
					if (commandParameterEntity(arguments, "little").getPersistentData().getDoubleOr("wetCount", 0) >= commandParameterEntity(arguments, "little").getPersistentData().getDoubleOr("newMaxWet", 0)) {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal((Component.translatable("command.txt.title").getString()
									+ commandParameterEntity(arguments, "little").getDisplayName().getString() + "'s §rdiaper needs changing.")), false);
					} else {
						if (entity instanceof Player _player && !_player.level().isClientSide()) {
							_player.displayClientMessage(
									Component.literal(Component.translatable("command.txt.title").getString() + commandParameterEntity(arguments, "little").getDisplayName().getString() + "'s §rdiaper is fine for now. your littles diaper is "
											+ commandParameterEntity(arguments, "little").getPersistentData().getDoubleOr("wetCount", 0) + "/" + commandParameterEntity(arguments, "little").getPersistentData().getDoubleOr("newMaxWet", 0) + " dampness."),
									false);
						}
					}
				} else {
					// Neither tag nor flag matched, so both the little and the caller are told no
					// diaper is worn.
					if (commandParameterEntity(arguments, "little") instanceof Player _player && !_player.level().isClientSide()) {
						_player.displayClientMessage(Component.literal(Component.translatable("command.txt.title").getString() + entity.getDisplayName().getString() + " §ris confused where your diaper as gone."), false);
					}
					if (entity instanceof Player _player && !_player.level().isClientSide()) {
						_player.displayClientMessage(Component.literal(Component.translatable("command.txt.title").getString() + commandParameterEntity(arguments, "little").getDisplayName().getString() + " §risn't wearing a diaper at this time."), false);
					}
				}
			} else {
				// The caller's "#name@" token is absent from the little's hasCarer string, so only
				// the caller is refused.
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(
							Component.literal(Component.translatable("command.txt.title").getString() + commandParameterEntity(arguments, "little").getDisplayName().getString() + "§r isn't your little, you don't have permission to do this action."), false);
				}
			}
		} else {
			// Reached when the argument did not resolve or no online player has its name; the raw
			// positional parameter "1" from cmdparams is echoed, or nothing if that key is absent.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(
						Component.literal(Component.translatable("command.txt.title").getString() + (cmdparams.containsKey("1") ? cmdparams.get("1").toString() : "") + "§r isn't a valid user or isn't online right now."), false);
		}
	}

	/**
	 * Parses the named entity argument again on each call; a CommandSyntaxException is printed and
	 * turned into null, and execute null-checks it only once, before the online scan.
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
