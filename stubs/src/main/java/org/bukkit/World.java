// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.Player;
import org.bukkit.metadata.MetadataValue;

public interface World {
	Environment getEnvironment();

	long getFullTime();

	long getTime();

	void setTime(long time);

	List<Player> getPlayers();

	Entity spawnEntity(Location location, EntityType type);

	void playSound(Location location, Sound sound, float volume, float pitch);

	LightningStrike strikeLightning(Location location);

	Block getBlockAt(Location location);

	boolean createExplosion(Location location, float power);

	void setMetadata(String key, MetadataValue value);

	List<MetadataValue> getMetadata(String key);

	enum Environment {
		/**
		 * Bukkit also has THE_END, but this stub has only these two.
		 */
		NORMAL, NETHER
	}
}
