package uk.prideno.qamcg.network;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import uk.prideno.qamcg.CgMod;

public class CgModVariables {
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, CgMod.MODID);
	public static final DeferredHolder<AttachmentType<?>, AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.builder(() -> new PlayerVariables()).build());

	/**
	 * Values kept for each player. CaregiverList holds the caregivers as "#name@" entries.
	 */
	public static class PlayerVariables {
		public String CaregiverList = "";
		public boolean _syncDirty = false;

		/**
		 * Marks the values as changed. This mod has no client side, so nothing is sent.
		 */
		public void markSyncDirty() {
			_syncDirty = true;
		}
	}
}
