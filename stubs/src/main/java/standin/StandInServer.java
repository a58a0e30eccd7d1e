// Stand-in for a Minecraft server: loads one plug-in and runs it from console lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.World.Environment;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.EntityType;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

import standin.StandInCreature.StandInPlayer;

/** Also the console, which has every permission. */
public class StandInServer implements Server, CommandSender {
	final PrintStream out;
	final StandInScheduler scheduler = new StandInScheduler();
	final StandInPluginManager pluginManager = new StandInPluginManager();
	private final List<StandInWorld> worlds = Arrays.asList(new StandInWorld(this, "world", Environment.NORMAL),
			new StandInWorld(this, "flatworld", Environment.NORMAL),
			new StandInWorld(this, "world_nether", Environment.NETHER));
	private final Map<String, StandInPlayer> players = new HashMap<>();
	private JavaPlugin plugin;

	public StandInServer(PrintStream out) {
		this.out = out;
	}

	public static void main(String[] args) throws IOException, ReflectiveOperationException {
		StandInServer server = new StandInServer(System.out);
		server.load(new File(args[0]), new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				if (!server.line(line.trim())) {
					break;
				}
			} catch (RuntimeException e) {
				System.out.println(e);
			}
		}
		server.stop();
	}

	/** Loads the plug-in as a server does, with its data folder in pluginsFolder, and enables it. */
	public void load(File jar, File pluginsFolder) throws IOException, ReflectiveOperationException {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		plugin = Class.forName(description.getMain(), true, loader).asSubclass(JavaPlugin.class).newInstance();
		plugin.init(this, description, new File(pluginsFolder, description.getName()));
		plugin.getLogger().addHandler(new Handler() {
			public void publish(LogRecord record) {
				out.println("[" + record.getLoggerName() + "] " + record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		// Bukkit calls onLoad before this, but StandInServer never does.
		plugin.onEnable();
	}

	public void stop() {
		// Tasks and listeners stay registered, whereas Bukkit cancels and removes a disabled
		// plugin's.
		plugin.onDisable();
	}

	/** Runs one console line; false when it is stop. */
	public boolean line(String line) {
		String[] words = line.split(" ");
		switch (words[0]) {
		case "join": {
			StandInWorld world = world(words, 2);
			StandInPlayer player = new StandInPlayer(new Location(world, 0, 64, 0), words[1]);
			players.put(words[1], player);
			world.players.add(player);
			out.println(player + " joined " + world);
			break;
		}
		case "op":
			players.get(words[1]).op = true;
			break;
		case "as":
			dispatch(players.get(words[1]), line.split(" ", 3)[2]);
			break;
		case "tick":
			for (int i = Integer.parseInt(words[1]); i > 0; i--) {
				for (StandInWorld world : worlds) {
					world.fullTime++;
				}
				scheduler.tick();
			}
			break;
		case "time":
			for (StandInWorld world : worlds) {
				out.println(world + ": full time " + world.getFullTime() + ", day " + world.getFullTime() / 24000
						+ ", time of day " + world.getTime());
			}
			break;
		case "spawn": {
			StandInWorld world = world(words, 3);
			Location location = new Location(world, 0, words.length > 2 ? Double.parseDouble(words[2]) : 64, 0);
			StandInCreature creature = (StandInCreature) world.spawnEntity(location,
					EntityType.valueOf(words[1].toUpperCase()));
			for (String text : creature.describe()) {
				out.println("  " + text);
			}
			break;
		}
		case "sleep": {
			StandInPlayer player = players.get(words[1]);
			PlayerBedEnterEvent event = new PlayerBedEnterEvent(player,
					player.getWorld().getBlockAt(player.getLocation()));
			pluginManager.callEvent(event);
			out.println(player + (event.isCancelled() ? "'s bed was refused" : " sleeps"));
			break;
		}
		case "stop":
			return false;
		default:
			dispatch(this, line);
		}
		return true;
	}

	private StandInWorld world(String[] words, int index) {
		return words.length > index
				? worlds.stream().filter(world -> world.toString().equals(words[index])).findFirst().get()
				: worlds.get(0);
	}

	private void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			// Bukkit's reply for an unknown command reads differently.
			sender.sendMessage("Unknown command: " + words[0]);
		} else {
			// Neither the plugin.yml permission nor aliases are checked here, whereas Bukkit
			// refuses an unpermitted sender before the executor runs.
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public void sendMessage(String message) {
		out.println(message);
	}

	public boolean hasPermission(String permission) {
		// Even permissions that default to false pass here, whereas Bukkit's console lacks those.
		return true;
	}

	public List<World> getWorlds() {
		return new ArrayList<>(worlds);
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
