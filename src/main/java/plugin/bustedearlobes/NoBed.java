package plugin.bustedearlobes;

import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBedEnterEvent;

public class NoBed implements Listener {

	LunarCycle plugin;

	public NoBed(LunarCycle plugin) {
		this.plugin = plugin;
	}

	/**
	 * Runs at lowest priority so other plugins see the cancel and can still change it.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void onBedEnter(PlayerBedEnterEvent event) {
		// Get the world that this bed is in
		World world = event.getBed().getWorld();

		// Check if this world is experiencing a full moon
		if (plugin.getMetadata(world, CheckPhase.MOON_HASH_KEY) != null
				&& (boolean) plugin.getMetadata(world, CheckPhase.MOON_HASH_KEY)) {
			// Check if config setting is true
			if (plugin.getConfig().getBoolean("allowsleepduringfullmoon")) {
				// With sleep allowed, the event is left alone and the player sleeps normally.
				return;
			}
			event.setCancelled(true);
			event.getPlayer().sendMessage(
					plugin.getConfig().getString("bedmessage"));
			// Create an explosion at the bed
			event.getBed()
					.getWorld()
					.createExplosion(event.getBed().getLocation(), 2.0F);
			// The enderman spawns 20 ticks, about one second, after the explosion, at the bed's
			// location, aimed at the sleeper.
			plugin.getServer()
					.getScheduler()
					.scheduleSyncDelayedTask(
							plugin,
							new EndermanSpawnTask(plugin, event.getPlayer(),
									event.getBed().getLocation()), 20);
		}
	}
}
