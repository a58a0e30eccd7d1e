/*
 * Strikes lightning where the entity stands when the task runs, not where it stood when scheduled.
 */
package plugin.bustedearlobes;

import org.bukkit.entity.LivingEntity;
import org.bukkit.scheduler.BukkitRunnable;

public class LightningStrike extends BukkitRunnable {

	LivingEntity entity;

	public LightningStrike(LivingEntity entity) {
		this.entity = entity;
	}

	@Override
	public void run() {
		entity.getWorld().strikeLightning(entity.getLocation());
	}
}
