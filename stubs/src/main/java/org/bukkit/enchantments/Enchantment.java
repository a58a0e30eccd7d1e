// Stand-in for the Bukkit API.
package org.bukkit.enchantments;

public abstract class Enchantment {
	private final int id;

	protected Enchantment(int id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return "enchantment " + id;
	}
}
