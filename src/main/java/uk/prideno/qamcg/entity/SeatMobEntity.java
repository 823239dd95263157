package uk.prideno.qamcg.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

import uk.prideno.qamcg.procedures.SeatMobOnEntityTickUpdateProcedure;

/**
 * A seat for a player to ride, removed by its tick procedure once nobody rides it.
 */
public class SeatMobEntity extends PathfinderMob {
	public SeatMobEntity(EntityType<SeatMobEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public void tick() {
		super.tick();
		SeatMobOnEntityTickUpdateProcedure.execute(this);
	}
}
