// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;

public interface LivingEntity extends Entity {
	EntityEquipment getEquipment();

	boolean addPotionEffect(PotionEffect effect);
}
