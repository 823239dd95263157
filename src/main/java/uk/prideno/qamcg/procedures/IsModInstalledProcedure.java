/*
 * On each player login, checks whether any mod with the id "nc", "nctsmuk" or "qal" is loaded. If
 * none is, it sends that player the translated "caregiver.warning.needaddon" text. The public
 * one-argument execute runs the same check without an event, through the shared private overload.
 */
package uk.prideno.qamcg.procedures;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber
public class IsModInstalledProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// The three isLoaded checks act as an OR: any one loaded id is enough to skip the warning.
		boolean addon = false;
		if (ModList.get().isLoaded("nc"))
			addon = true;
		if (ModList.get().isLoaded("nctsmuk"))
			addon = true;
		if (ModList.get().isLoaded("qal"))
			addon = true;
		if (addon == false) {
			// The client-side guard sends the message from the server-side player instance only.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(Component.translatable("caregiver.warning.needaddon").getString()), false);
		}
	}
}
