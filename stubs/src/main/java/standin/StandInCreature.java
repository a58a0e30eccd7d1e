// Stand-in for a Minecraft server.
package standin;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

class StandInCreature implements LivingEntity {
	private final Location location;
	private final EntityType type;
	private final StandInEquipment equipment = new StandInEquipment();
	private final List<PotionEffect> effects = new ArrayList<>();

	StandInCreature(Location location, EntityType type) {
		this.location = location;
		this.type = type;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	public EntityType getType() {
		return type;
	}

	public EntityEquipment getEquipment() {
		return equipment;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		return effects.add(effect);
	}

	List<String> describe() {
		List<String> lines = equipment.describe();
		for (PotionEffect effect : effects) {
			lines.add("effect " + effect);
		}
		return lines;
	}

	PrintStream out() {
		return ((StandInWorld) getWorld()).server.out;
	}

	public String toString() {
		return type.toString();
	}

	/** Has every permission when an op. */
	static class StandInPlayer extends StandInCreature implements Player {
		boolean op;
		private final String name;

		StandInPlayer(Location location, String name) {
			super(location, EntityType.PLAYER);
			this.name = name;
		}

		public void sendMessage(String message) {
			out().println("[" + name + "] " + message);
		}

		public boolean hasPermission(String permission) {
			// Non-ops are refused every check, even for permissions a server grants everyone by
			// default.
			return op;
		}

		public String toString() {
			return name;
		}
	}

	static class StandInEnderman extends StandInCreature implements Enderman {
		StandInEnderman(Location location) {
			super(location, EntityType.ENDERMAN);
		}

		public void setTarget(LivingEntity target) {
			// This only prints, and no attack on the target follows.
			out().println(this + " targets " + target);
		}
	}

	static class StandInEquipment implements EntityEquipment {
		private static final String[] SLOTS = {"hand", "helmet", "chestplate", "leggings", "boots"};
		private final ItemStack[] items = new ItemStack[5];
		private final float[] dropChances = {0.085F, 0.085F, 0.085F, 0.085F, 0.085F};

		public void setItemInHand(ItemStack item) {
			items[0] = item;
		}

		public void setHelmet(ItemStack helmet) {
			items[1] = helmet;
		}

		public void setChestplate(ItemStack chestplate) {
			items[2] = chestplate;
		}

		public void setLeggings(ItemStack leggings) {
			items[3] = leggings;
		}

		public void setBoots(ItemStack boots) {
			items[4] = boots;
		}

		public void setItemInHandDropChance(float chance) {
			dropChances[0] = chance;
		}

		public void setHelmetDropChance(float chance) {
			dropChances[1] = chance;
		}

		public void setChestplateDropChance(float chance) {
			dropChances[2] = chance;
		}

		public void setLeggingsDropChance(float chance) {
			dropChances[3] = chance;
		}

		public void setBootsDropChance(float chance) {
			dropChances[4] = chance;
		}

		List<String> describe() {
			List<String> lines = new ArrayList<>();
			for (int i = 0; i < SLOTS.length; i++) {
				if (items[i] != null) {
					lines.add(SLOTS[i] + ": " + items[i] + ", drop chance " + dropChances[i]);
				}
			}
			return lines;
		}
	}
}
