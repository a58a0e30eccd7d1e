package plugin.bustedearlobes;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import org.bukkit.World;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.java.JavaPlugin;

public class LunarCycle extends JavaPlugin {
	int configVersion = 1;
	int checkPhaseTask;

	public void onEnable() {
		// Only writes the bundled default when no file exists, so an edited config is never
		// overwritten.
		File configF = new File(getDataFolder() + "/config.yml");
		if (!configF.exists()) {
			getLogger().info("Generating a new configuration file...");
			this.saveDefaultConfig();
			getLogger().info("Done.");
		}

		// Start the task
		checkPhaseTask = getServer().getScheduler().scheduleSyncRepeatingTask(
				this, new CheckPhase(this), 0L, 25L);

		// Register events
		getServer().getPluginManager().registerEvents(new MobBuff(this), this);
		getServer().getPluginManager().registerEvents(new NoBed(this), this);

		// Register commands
		getCommand("lunarcycle").setExecutor(new CommandListener(this));
	}

	public void onDisable() {
		getServer().getScheduler().cancelTask(checkPhaseTask);
	}
	
	/**
	 * Sets a piece of metadata on the world.
	 * @param key The key
	 * @param value Something that can be cast to Object
	 */
	public void setMetadata(World world, String key, Object value) {
		// Metadata is tagged with this plugin as owner, which getMetadata relies on to find it
		// again.
		world.setMetadata(key, new FixedMetadataValue(this, value));
	}
	
	/**
	 * Obtain a piece of metadata attached to the world. Returns <tt>null</tt>
	 * if there is no previous metadata associated with this key.
	 * @param key
	 * @return Metadata
	 */
	public Object getMetadata(World world, String key) {
		// Other plugins may store values under the same key; only the first entry owned by a
		// plugin with this name is returned.
		List<MetadataValue> meta = world.getMetadata(key);
		for (Iterator<MetadataValue> i = meta.iterator(); i.hasNext();) {
			MetadataValue v = i.next();
			if (v != null) {
				if (v.getOwningPlugin().getDescription().getName()
						.equals(getDescription().getName())) {
					return v.value();
				}
			}
		}
		// Null means this plugin has never marked the world; callers treat it as "not full moon".
		return null;
	}
}
