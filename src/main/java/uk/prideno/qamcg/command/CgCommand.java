/*
 * Builds the /cg tree once, when the command registration event delivers the dispatcher. Each
 * subcommand has two forms: the full form with its player or message argument runs its main
 * procedure, and the bare form runs the matching Failed procedure instead of failing to parse. The
 * server level, the parsed context and the calling entity go straight through, so the argument
 * names given here ("giver", "little", "imsg", "carer") are the keys the procedures must use to
 * read them back from the context. cmdparams is a separate split of the raw typed line for
 * procedures that take positional words.
 */
package uk.prideno.qamcg.command;

import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.MessageArgument;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

import uk.prideno.qamcg.procedures.CheckEXProcedure;
import uk.prideno.qamcg.procedures.CheckLittlesDiaperProcedure;
import uk.prideno.qamcg.procedures.CrywetProcedure;
import uk.prideno.qamcg.procedures.FailedCGEXProcedure;
import uk.prideno.qamcg.procedures.FailedCareEXProcedure;
import uk.prideno.qamcg.procedures.FailedChangeEXProcedure;
import uk.prideno.qamcg.procedures.FailedCheckEXProcedure;
import uk.prideno.qamcg.procedures.FailedCryProcedure;
import uk.prideno.qamcg.procedures.FailedReplyEXProcedure;
import uk.prideno.qamcg.procedures.UpdateCareEXProcedure;

/**
 * Registers /cg and its subcommands, each running its procedure with the caller as entity.
 */
@EventBusSubscriber
public class CgCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("cg")
				.then(Commands.literal("carer").then(Commands.argument("giver", EntityArgument.player()).executes(arguments -> {
					UpdateCareEXProcedure.execute(arguments.getSource().getLevel(), arguments, arguments.getSource().getEntity(), cmdparams(arguments));
					// Every branch returns 0 whatever the procedure did, so the result value
					// reports no outcome.
					return 0;
				})).executes(arguments -> {
					FailedCareEXProcedure.execute(arguments.getSource().getEntity());
					return 0;
				}))
				.then(Commands.literal("check").then(Commands.argument("little", EntityArgument.player()).executes(arguments -> {
					CheckEXProcedure.execute(arguments.getSource().getLevel(), arguments, arguments.getSource().getEntity(), cmdparams(arguments));
					return 0;
				})).executes(arguments -> {
					FailedCheckEXProcedure.execute(arguments.getSource().getEntity());
					return 0;
				}))
				.then(Commands.literal("change").executes(arguments -> {
					FailedChangeEXProcedure.execute(arguments.getSource().getEntity());
					return 0;
				}))
				.then(Commands.literal("reply").then(Commands.argument("imsg", MessageArgument.message()).executes(arguments -> {
					CheckLittlesDiaperProcedure.execute(arguments.getSource().getLevel(), arguments, arguments.getSource().getEntity());
					return 0;
				})).executes(arguments -> {
					FailedReplyEXProcedure.execute(arguments.getSource().getEntity());
					return 0;
				}))
				.then(Commands.literal("cry").then(Commands.argument("carer", EntityArgument.player()).executes(arguments -> {
					CrywetProcedure.execute(arguments, arguments.getSource().getEntity());
					return 0;
				})).executes(arguments -> {
					// The bare cry form passes neither entity nor level to its procedure.
					FailedCryProcedure.execute();
					return 0;
				}))
				.executes(arguments -> {
					FailedCGEXProcedure.execute(arguments.getSource().getEntity(), cmdparams(arguments));
					return 0;
				}));
	}

	/**
	 * The words typed after "cg", keyed "0", "1", ...
	 */
	private static HashMap<String, String> cmdparams(CommandContext<CommandSourceStack> arguments) {
		HashMap<String, String> cmdparams = new HashMap<>();
		// Trimming and splitting on runs of whitespace leaves no empty words; "cg  carer Sam"
		// gives ["cg", "carer", "Sam"], and starting at index 1 drops the command word, yielding
		// {"0": "carer", "1": "Sam"}.
		String[] words = arguments.getInput().trim().split("\\s+");
		for (int index = 1; index < words.length; index++)
			cmdparams.put(Integer.toString(index - 1), words[index]);
		return cmdparams;
	}
}
