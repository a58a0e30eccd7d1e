// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.World;

public interface Block {
	byte getLightFromSky();

	World getWorld();

	Location getLocation();
}
