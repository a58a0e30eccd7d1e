// Stand-in for the Bukkit API.
package org.bukkit.entity;

public enum EntityType {
	/**
	 * Bukkit lists many more types.
	 */
	ZOMBIE(54), SKELETON(51), CREEPER(50), SPIDER(52), ENDERMAN(58), PLAYER(-1), LIGHTNING(-1);

	private final short typeId;

	EntityType(int typeId) {
		this.typeId = (short) typeId;
	}

	public short getTypeId() {
		return typeId;
	}
}
