/*
 * Built by the loader with the mod event bus; hands that bus to the attachment-type and
 * entity-type deferred registers.
 */
package uk.prideno.qamcg;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

import uk.prideno.qamcg.init.CgModEntities;
import uk.prideno.qamcg.network.CgModVariables;

@Mod(CgMod.MODID)
public class CgMod {
	public static final String MODID = "cg";

	public CgMod(IEventBus modEventBus) {
		CgModVariables.ATTACHMENT_TYPES.register(modEventBus);
		CgModEntities.REGISTRY.register(modEventBus);
	}
}
