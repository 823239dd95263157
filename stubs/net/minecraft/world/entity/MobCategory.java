// Stand-in for Minecraft (not served).
package net.minecraft.world.entity;

public enum MobCategory {
	MISC
}
