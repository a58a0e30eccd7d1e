// Stand-in for the Bukkit API.
package org.bukkit.inventory;

/**
 * This has setters only, while Bukkit's also has getters.
 */
public interface EntityEquipment {
	void setItemInHand(ItemStack item);

	void setHelmet(ItemStack helmet);

	void setChestplate(ItemStack chestplate);

	void setLeggings(ItemStack leggings);

	void setBoots(ItemStack boots);

	void setItemInHandDropChance(float chance);

	void setHelmetDropChance(float chance);

	void setChestplateDropChance(float chance);

	void setLeggingsDropChance(float chance);

	void setBootsDropChance(float chance);
}
