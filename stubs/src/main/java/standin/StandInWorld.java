// Stand-in for a Minecraft server.
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;

class StandInWorld implements World {
	final StandInServer server;
	final List<Player> players = new ArrayList<>();
	long fullTime;
	private final String name;
	private final Environment environment;
	private final Map<String, Map<Plugin, MetadataValue>> metadata = new HashMap<>();

	StandInWorld(StandInServer server, String name, Environment environment) {
		this.server = server;
		this.name = name;
		this.environment = environment;
	}

	public Environment getEnvironment() {
		return environment;
	}

	public long getFullTime() {
		return fullTime;
	}

	public long getTime() {
		return fullTime % 24000;
	}

	/** Moves the clock forward, never back, to the time of day given. */
	public void setTime(long time) {
		fullTime += Math.floorMod(time - fullTime, 24000L);
	}

	public List<Player> getPlayers() {
		return new ArrayList<>(players);
	}

	public Entity spawnEntity(Location location, EntityType type) {
		StandInCreature creature = type == EntityType.ENDERMAN ? new StandInCreature.StandInEnderman(location)
				: new StandInCreature(location, type);
		server.out.println(type + " spawned in " + location);
		// A cancelled event still returns the creature here, while a Bukkit server spawns nothing
		// in that case.
		server.pluginManager.callEvent(new CreatureSpawnEvent(creature));
		return creature;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		server.out.println("sound " + sound + " in " + location);
	}

	public LightningStrike strikeLightning(Location location) {
		server.out.println("lightning strikes " + location);
		return new LightningStrike() {
			public World getWorld() {
				return StandInWorld.this;
			}

			public Location getLocation() {
				return location;
			}

			public EntityType getType() {
				return EntityType.LIGHTNING;
			}
		};
	}

	/** A block at or above the ground sees the sky. */
	public Block getBlockAt(Location location) {
		return new Block() {
			public byte getLightFromSky() {
				// Sky light is 15 at Y 64 or above and 0 below, whatever lies overhead, while a
				// real server takes it from the terrain.
				return (byte) (location.getY() >= 64 ? 15 : 0);
			}

			public World getWorld() {
				return StandInWorld.this;
			}

			public Location getLocation() {
				return location;
			}
		};
	}

	public boolean createExplosion(Location location, float power) {
		server.out.println("explosion of power " + power + " in " + location);
		return true;
	}

	/** Keeps one value per key and owning plug-in. */
	public void setMetadata(String key, MetadataValue value) {
		metadata.computeIfAbsent(key, k -> new LinkedHashMap<>()).put(value.getOwningPlugin(), value);
	}

	public List<MetadataValue> getMetadata(String key) {
		return new ArrayList<>(metadata.getOrDefault(key, Collections.emptyMap()).values());
	}

	public String toString() {
		return name;
	}
}
