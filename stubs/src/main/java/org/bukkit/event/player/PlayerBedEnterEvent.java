// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * It has no Event base class or Cancellable interface, unlike Bukkit's.
 */
public class PlayerBedEnterEvent {
	private final Player player;
	private final Block bed;
	private boolean cancelled;

	public PlayerBedEnterEvent(Player player, Block bed) {
		this.player = player;
		this.bed = bed;
	}

	public Player getPlayer() {
		return player;
	}

	public Block getBed() {
		return bed;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
