// Stand-in for the Bukkit API.
package org.bukkit.entity;

public interface Enderman extends LivingEntity {
	void setTarget(LivingEntity target);
}
