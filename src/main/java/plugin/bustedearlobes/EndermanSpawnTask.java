/*
 * Spawns an enderman at a fixed location, plays the teleport sound there and makes the given
 * player its target; NoBed schedules it 20 ticks after the bed explosion.
 */
package plugin.bustedearlobes;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class EndermanSpawnTask extends BukkitRunnable {

	JavaPlugin plugin;
	Player player;
	Location location;
	World world;
	
	public EndermanSpawnTask(JavaPlugin plugin, Player player, Location location) {
		this.plugin = plugin;
		this.player = player;
		this.location = location;
		// The world is taken from the location once, at construction.
		world = this.location.getWorld();
	}
	
	@Override
	public void run() {
		// The cast relies on spawnEntity with ENDERMAN returning an Enderman.
		Enderman entity = (Enderman) world.spawnEntity(location, EntityType.ENDERMAN);
		world.playSound(location, Sound.ENDERMAN_TELEPORT, 1, 1);
		entity.setTarget(player);
	}

}
