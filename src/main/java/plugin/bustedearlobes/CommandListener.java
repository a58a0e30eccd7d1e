/*
 * Handles the lunarcycle command for players, whose togglemoon subcommand pushes the sender's
 * world clock forward until the moon state named by the argument is reached. Returning false lets
 * the server reply with the command's usage text, while returning true marks the command as
 * handled.
 */
package plugin.bustedearlobes;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandListener implements CommandExecutor {

	LunarCycle plugin;

	public CommandListener(LunarCycle plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		// Console and other non-player senders are only logged and fall through to return false,
		// because the time change needs the sender's own world.
		if (sender instanceof Player) {
			if (cmd.getName().equalsIgnoreCase("lunarcycle")) {
				if (args.length < 1) {
					return false;
				}
				if (args[0].equalsIgnoreCase("togglemoon")) {
					if (!sender.hasPermission("lunarcycle.togglemoon")) {
						sender.sendMessage(ChatColor.RED + "I'm sorry, but you do not have permission to " +
								"perform this command. Please contact the server administrators if you believe" +
								" that this is in error.");
						// Returning true here shows only the denial message instead of the usage
						// text.
						return true;
					}
					if (args.length < 2) {
						return false;
					}
					// Boolean.parseBoolean accepts only "true" in any case, so every other word
					// selects the normal-cycle branch.
					if (Boolean.parseBoolean(args[1])) {
						World world = ((Player) sender).getWorld();
						long day = world.getFullTime() / 24000;
						int phase = (int) (day % 8);
						// Steps time forward 1000 ticks at a time until the day index mod 8 is 0
						// and the time of day is at least 13000, the same full-moon test
						// CheckPhase uses; e.g. a full time of 50000 gives day 2, phase 2, so the
						// loop keeps advancing.
						while (!(phase == 0 && world.getTime() >= 13000)) {
							day = world.getFullTime() / 24000;
							phase = (int) (day % 8);
							world.setTime(world.getTime() + 1000);
						}
						sender.sendMessage("Changed to full moon!");
						return true;
					} else {
						World world = ((Player) sender).getWorld();
						long day = world.getFullTime() / 24000;
						long phase = day % 8;
						// Advances only while the day is a phase-0 day; on any other day the loop
						// does not run at all.
						while (phase == 0) {
							day = world.getFullTime() / 24000;
							phase = (day % 8);
							world.setTime(world.getTime() + 1000);
						}
						sender.sendMessage("Changed to normal cycle!");
						return true;
					}
				}
			}
		} else {
			plugin.getLogger().info("Only a player can call this command!");
		}
		return false;
	}

	

}
