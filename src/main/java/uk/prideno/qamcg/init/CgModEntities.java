/*
 * Declares the seat entity type through a deferred register, which CgMod attaches to the mod event
 * bus so the type is created during registration under the id cg:seat_mob.
 */
package uk.prideno.qamcg.init;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import uk.prideno.qamcg.CgMod;
import uk.prideno.qamcg.entity.SeatMobEntity;

public class CgModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, CgMod.MODID);
	/**
	 * build() is given the same id as the register name, spelled out in full because it needs a
	 * ResourceKey; the tests summon the seat by cg:seat_mob.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<SeatMobEntity>> SEAT_MOB = REGISTRY.register("seat_mob",
			() -> EntityType.Builder.<SeatMobEntity>of(SeatMobEntity::new, MobCategory.MISC).build(ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse(CgMod.MODID + ":seat_mob"))));
}
