/*
 * Buffs zombies, skeletons, creepers and spiders as they spawn in a world that CheckPhase has
 * marked as under a full moon. Every tuning value is read from the config once, in the
 * constructor, so later config changes do not reach an existing instance. Potion strengths are
 * used as amplifiers and skipped when zero or below; equipment chances are rolled per thousand,
 * the creeper lightning chance per hundred, and drop values are percentages turned into a 0 to 1
 * fraction.
 */
package plugin.bustedearlobes;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.enchantments.EnchantmentWrapper;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class MobBuff implements Listener {

	int id;
	LunarCycle plugin;

	/**
	 * Strength values feed PotionEffect amplifiers; 0 or less turns that effect off.
	 */
	int zombieBuffSpeed;
	int zombieBuffResistance;
	/**
	 * Chance of a diamond sword, counted out of 1000.
	 */
	int zombieBuffWeapon;
	/**
	 * Drop percentages: 0 to 100 maps to 0.0 to 1.0, and a negative value leaves the equipment's
	 * drop chance untouched.
	 */
	int zombieBuffWeaponDrop;
	int zombieBuffArmor;
	int zombieBuffArmorDrop;

	/**
	 * Counted out of 100, unlike the per-thousand equipment chances.
	 */
	int creeperBuffLightning;
	int creeperBuffResistance;
	int creeperBuffRegen;
	int creeperBuffSpeed;
	int creeperBuffFireResist;

	/**
	 * Enchantment levels for the skeleton bow; 0 leaves that enchantment off.
	 */
	int skeletonBuffFire;
	int skeletonBuffKnockback;
	int skeletonBuffPower;
	int skeletonBuffResistance;
	int skeletonBuffArmor;
	int skeletonBuffArmorDrop;

	int spiderBuffResistance;

	public MobBuff(LunarCycle plugin) {
		this.plugin = plugin;

		zombieBuffSpeed = plugin.getConfig().getInt("zombiebuff.speedstrength");
		zombieBuffResistance = plugin.getConfig().getInt(
				"zombiebuff.resistancestrength");
		zombieBuffWeapon = plugin.getConfig().getInt(
				"zombiebuff.chanceofdiamondweapon");
		zombieBuffArmor = plugin.getConfig().getInt(
				"zombiebuff.chanceofdiamondarmor");
		zombieBuffWeaponDrop = plugin.getConfig().getInt(
				"zombiebuff.chanceofweapondrop");
		zombieBuffArmorDrop = plugin.getConfig().getInt(
				"zombiebuff.chanceofarmordrop");

		creeperBuffLightning = plugin.getConfig().getInt(
				"creeperbuff.chanceoflightning");
		creeperBuffResistance = plugin.getConfig().getInt(
				"creeperbuff.resistancestrength");
		creeperBuffRegen = plugin.getConfig().getInt(
				"creeperbuff.regenerationstrength");
		creeperBuffSpeed = plugin.getConfig().getInt(
				"creeperbuff.speedstrength");
		creeperBuffFireResist = plugin.getConfig()
				.getInt("creeperbuff.fireresist");

		skeletonBuffFire = plugin.getConfig().getInt("skeletonbuff.firebuff");
		skeletonBuffKnockback = plugin.getConfig().getInt(
				"skeletonbuff.knockbackbuff");
		skeletonBuffPower = plugin.getConfig().getInt("skeletonbuff.powerbuff");
		skeletonBuffResistance = plugin.getConfig().getInt(
				"skeletonbuff.resistancestrength");
		skeletonBuffArmor = plugin.getConfig().getInt(
				"skeletonbuff.chanceofdiamondarmor");
		skeletonBuffArmorDrop = plugin.getConfig().getInt(
				"skeletonbuff.chanceofarmordrop");

		spiderBuffResistance = plugin.getConfig().getInt(
				"spiderbuff.resistancestrength");
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onCreatureSpawn(CreatureSpawnEvent e) {
		// Check if this creature spawned under a full moon
		LivingEntity entity = e.getEntity();
		// No metadata means CheckPhase has not yet visited this world, so the spawn is treated as
		// outside a full moon and nothing is buffed.
		if (plugin.getMetadata(entity.getWorld(), CheckPhase.MOON_HASH_KEY) == null) {
			return;
		}
		if ((boolean) plugin.getMetadata(entity.getWorld(), CheckPhase.MOON_HASH_KEY)) {
			// Mob kinds are told apart by numeric type id; all other types pass through untouched.
			int entityId = entity.getType().getTypeId();
			if (entityId == EntityType.ZOMBIE.getTypeId()) {
				// Give them a speed boost
				if (zombieBuffSpeed > 0) {
					// Each potion effect in this handler lasts 11000 ticks.
					entity.addPotionEffect(new PotionEffect(
							PotionEffectType.SPEED, 11000, zombieBuffSpeed));
				}
				// Resistance boost
				if (zombieBuffResistance > 0) {
					entity.addPotionEffect(new PotionEffect(
							PotionEffectType.DAMAGE_RESISTANCE, 11000,
							zombieBuffResistance));
				}
				// A chance to have a diamond sword!
				if (zombieBuffWeapon > 0) {
					// nextInt(1000) yields 0 to 999, so a value of 25 gives a 25 in 1000 (2.5%)
					// chance and 1000 or more always succeeds.
					if (new Random().nextInt(1000) < zombieBuffWeapon) {
						entity.getEquipment().setItemInHand(
								new ItemStack(Material.DIAMOND_SWORD, 1));
						if (zombieBuffWeaponDrop >= 0) {
							// E.g. a drop value of 30 becomes 0.3; dividing by 100.0F keeps the
							// result fractional, where integer division would give 0.
							entity.getEquipment().setItemInHandDropChance(
									zombieBuffWeaponDrop / 100.0F);
						}
					}
				}
				// A chance to have diamond armor!
				if (zombieBuffArmor > 0) {
					float armorDrop = 0;
					// The drop fraction is computed once and shared by all four armor pieces.
					boolean isArmorDropValid = zombieBuffArmorDrop >= 0;
					if (isArmorDropValid) {
						armorDrop = zombieBuffArmorDrop / 100.0F;
					}
					// Each piece is rolled on its own, so a mob can get any subset; with a value
					// of 100 each piece has a 10% chance.
					if (new Random().nextInt(1000) < zombieBuffArmor) {
						entity.getEquipment().setHelmet(
								new ItemStack(Material.DIAMOND_HELMET, 1));
						if (isArmorDropValid) {
							entity.getEquipment().setHelmetDropChance(
									armorDrop);
						}
					}
					if (new Random().nextInt(1000) < zombieBuffArmor) {
						entity.getEquipment().setChestplate(
								new ItemStack(Material.DIAMOND_CHESTPLATE, 1));
						if (isArmorDropValid) {
							entity.getEquipment().setChestplateDropChance(
									armorDrop);
						}
					}
					if (new Random().nextInt(1000) < zombieBuffArmor) {
						entity.getEquipment().setLeggings(
								new ItemStack(Material.DIAMOND_LEGGINGS, 1));
						if (isArmorDropValid) {
							entity.getEquipment().setLeggingsDropChance(
									armorDrop);
						}
					}
					if (new Random().nextInt(1000) < zombieBuffArmor) {
						entity.getEquipment().setBoots(
								new ItemStack(Material.DIAMOND_BOOTS, 1));
						if (isArmorDropValid) {
							entity.getEquipment().setBootsDropChance(armorDrop);
						}
					}
				}
			} else if (entityId == EntityType.SKELETON.getTypeId()) {
				// Every skeleton gets an enchanted bow
				ItemStack item = new ItemStack(Material.BOW, 1);
				// addUnsafeEnchantment accepts levels above the normal maximum, so config levels
				// are applied as written; the ids are passed as given.
				if (skeletonBuffFire > 0) {
					item.addUnsafeEnchantment(new EnchantmentWrapper(50), skeletonBuffFire);
				}
				if (skeletonBuffKnockback > 0) {
					item.addUnsafeEnchantment(new EnchantmentWrapper(49), skeletonBuffKnockback);
				}
				if (skeletonBuffPower > 0) {
					item.addUnsafeEnchantment(new EnchantmentWrapper(48), skeletonBuffPower);
				}
				// The bow replaces the held item on every full-moon skeleton, even when no
				// enchantment was added.
				entity.getEquipment().setItemInHand(item);
				// Resistance boost
				if (skeletonBuffResistance > 0) {
					entity.addPotionEffect(new PotionEffect(
							PotionEffectType.DAMAGE_RESISTANCE, 11000,
							skeletonBuffResistance));
				}
				// A chance to have diamond armor
				if (skeletonBuffArmor > 0) {
					float armorDrop = 0;
					boolean isArmorDropValid = skeletonBuffArmorDrop >= 0;
					if (isArmorDropValid) {
						armorDrop = skeletonBuffArmorDrop / 100.0F;
					}
					// Same per-piece rolls as for zombies, using the skeleton's own chance and
					// drop values.
					if (new Random().nextInt(1000) < skeletonBuffArmor) {
						entity.getEquipment().setHelmet(
								new ItemStack(Material.DIAMOND_HELMET, 1));
						if (isArmorDropValid) {
							entity.getEquipment().setHelmetDropChance(
									armorDrop);
						}
					}
					if (new Random().nextInt(1000) < skeletonBuffArmor) {
						entity.getEquipment().setChestplate(
								new ItemStack(Material.DIAMOND_CHESTPLATE, 1));
						if (isArmorDropValid) {
							entity.getEquipment().setChestplateDropChance(
									armorDrop);
						}
					}
					if (new Random().nextInt(1000) < skeletonBuffArmor) {
						entity.getEquipment().setLeggings(
								new ItemStack(Material.DIAMOND_LEGGINGS, 1));
						if (isArmorDropValid) {
							entity.getEquipment().setLeggingsDropChance(
									armorDrop);
						}
					}
					if (new Random().nextInt(1000) < skeletonBuffArmor) {
						entity.getEquipment().setBoots(
								new ItemStack(Material.DIAMOND_BOOTS, 1));
						if (isArmorDropValid) {
							entity.getEquipment().setBootsDropChance(armorDrop);
						}
					}
				}
			} else if (entityId == EntityType.CREEPER.getTypeId()) {
				// See if it can see the sky
				if (entity.getWorld().getBlockAt(entity.getLocation())
						.getLightFromSky() > 0) {
					// Lightning strike?
					if (creeperBuffLightning > 0) {
						// Reached only when the spawn block gets sky light above 0; a value of 20
						// is a 20% chance, and the strike comes 50 ticks later wherever the
						// creeper then stands.
						if (new Random().nextInt(100) < creeperBuffLightning) {
							// LIGHTNING STRIKE
							plugin.getServer()
									.getScheduler()
									.scheduleSyncDelayedTask(plugin,
											new LightningStrike(entity), 50);
						}
					}
				}
				// Resistance to damage
				if (creeperBuffResistance > 0) {
					// Creeper effects are applied independently, each with its own strength and
					// the shared 11000-tick duration.
					entity.addPotionEffect(new PotionEffect(
							PotionEffectType.DAMAGE_RESISTANCE, 11000,
							creeperBuffResistance));
				}
				// Regeneration
				if (creeperBuffRegen > 0) {
					entity.addPotionEffect(new PotionEffect(
							PotionEffectType.REGENERATION, 11000,
							creeperBuffRegen));
				}
				// Speed buff
				if (creeperBuffSpeed > 0) {
					entity.addPotionEffect(new PotionEffect(
							PotionEffectType.SPEED, 11000, creeperBuffSpeed));
				}
				// Fire resistance
				if (creeperBuffFireResist > 0) {
					entity.addPotionEffect(new PotionEffect(
							PotionEffectType.FIRE_RESISTANCE, 11000,
							creeperBuffFireResist));
				}
			} else if (entityId == EntityType.SPIDER.getTypeId()) {
				if (spiderBuffResistance > 0) {
					// Spiders get only the resistance effect.
					entity.addPotionEffect(new PotionEffect(
							PotionEffectType.DAMAGE_RESISTANCE, 11000,
							spiderBuffResistance));
				}
			}
		}
	}
}
