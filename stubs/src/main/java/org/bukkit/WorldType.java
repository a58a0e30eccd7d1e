// Stand-in for the Bukkit API.
package org.bukkit;

public enum WorldType {
	NORMAL, FLAT;

	public String getName() {
		return name();
	}
}
