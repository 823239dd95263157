// Stand-in for Minecraft (not served).
package net.minecraft.world.entity;

public enum EquipmentSlot {
	LEGS
}
