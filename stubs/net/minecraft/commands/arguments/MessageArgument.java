// Stand-in for Minecraft (not served).
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;

public class MessageArgument implements ArgumentType<String> {
	public static MessageArgument message() {
		return new MessageArgument();
	}

	@Override
	public String parse(StringReader reader) {
		// Takes the rest verbatim; Minecraft can also expand selectors like @p inside.
		String message = reader.getRemaining();
		reader.setCursor(reader.getCursor() + message.length());
		return message;
	}

	public static Component getMessage(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		return Component.literal(context.getArgument(name, String.class));
	}
}
