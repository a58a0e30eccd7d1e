// Stand-in for the Bukkit API.
package org.bukkit;

public class Location {
	private final World world;
	private final double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public double getY() {
		return y;
	}

	@Override
	public String toString() {
		// Bukkit prints the fields by name, but this prints world at x,y,z.
		return world + " at " + x + "," + y + "," + z;
	}
}
