package plugin.bustedearlobes;

import java.util.ArrayList;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Periodically checks the moon phase of every normal world and announces
 * changes between the full moon and the normal cycle.
 */
public class CheckPhase extends BukkitRunnable {

	LunarCycle plugin;
	ArrayList<MobBuff> mobBuffs = new ArrayList<MobBuff>();
	public final static String MOON_HASH_KEY = "FullMoon";
	
	public CheckPhase(LunarCycle lunarCycle) {
		plugin = lunarCycle;
	}

	@Override
	public void run() {
		for(World world : plugin.getServer().getWorlds()) {
			if (world.getEnvironment() == World.Environment.NORMAL) {
				// Day 0 is a full moon phase
				long day = world.getFullTime() / 24000;
				// A world day is 24000 ticks and the moon cycles every 8 days, so day 0, 8, 16 and
				// so on are full moon days. Example: full time 200000 gives day 8, phase 0.
				long phase = day % 8;
				
				// Do fullmoon stuff
				if (phase == 0 && world.getTime() >= 13000) {
					// The flag only flips on a change, so players get each message once per
					// transition, not every 25 ticks.
					if (plugin.getMetadata(world, MOON_HASH_KEY) == null) {
						// No metadata set yet, set it now
						plugin.setMetadata(world, MOON_HASH_KEY, true);
						for (Player player : world.getPlayers()) {
							player.sendMessage(plugin.getConfig().getString("fullmoonmessage"));
						}
					} else {
						// The stored value is always a Boolean set by this class, so the cast
						// holds as long as nothing else writes this key for this plugin.
						if (! (boolean) plugin.getMetadata(world, MOON_HASH_KEY)) {
							plugin.setMetadata(world, MOON_HASH_KEY, true);
							for (Player player : world.getPlayers()) {
								player.sendMessage(plugin.getConfig().getString("fullmoonmessage"));
							}
						}
					}
				} 
				
				// Do normal moon stuff
				else {
					// A world first seen outside a full moon is only marked false, so no "normal
					// moon" message is sent on startup.
					if (plugin.getMetadata(world, MOON_HASH_KEY) == null) {
						// No metadata set yet, set it now
						plugin.setMetadata(world, MOON_HASH_KEY, false);
					} else {
						if ( (boolean) plugin.getMetadata(world, MOON_HASH_KEY)) {
							for (Player player : world.getPlayers()) {
								player.sendMessage(plugin.getConfig().getString("normalmoonmessage"));
							}
							plugin.setMetadata(world, MOON_HASH_KEY, false);
						}
					}					
				}
			}
		}
	}
}
