// Stand-in for the Bukkit API.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, DAMAGE_RESISTANCE, REGENERATION, FIRE_RESISTANCE
}
