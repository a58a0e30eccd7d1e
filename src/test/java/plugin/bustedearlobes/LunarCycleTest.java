/*
 * Drives the LunarCycle plug-in through a StandInServer whose console output lands in a byte
 * buffer, so every check compares printed text. load puts a config into a temporary plugins
 * folder, edited by regex when edits are given, then loads and enables the plug-in from
 * target/classes. run feeds console lines and returns what they printed. Both reset the buffer
 * first, so each assertion sees only its own step's output.
 */
package plugin.bustedearlobes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

/** Types lines at the stand-in server's console and reads what it prints. */
public class LunarCycleTest {
	static final Path DEFAULT_CONFIG = Paths.get("target/classes/config.yml");
	/**
	 * Suffix for things at StandInServer's default spot, 0,64,0 in world.
	 */
	static final String AT = " in world at 0.0,64.0,0.0\n";
	static final String FULL_MOON = "[alice] The full moon rises. Monsters grow stronger tonight!\n";
	static final String NORMAL_MOON = "[alice] The full moon has set.\n";

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	/**
	 * Not final because the first test swaps in a second server that writes to the same buffer.
	 */
	private StandInServer server = new StandInServer(new PrintStream(output, true));

	/** With edits (regex, replacement, ...), the config is first the default so edited. */
	private Path load(String... edits) throws Exception {
		Path config = plugins.getRoot().toPath().resolve("LunarCycle/config.yml");
		// Without edits no file is written, so the plug-in must generate one when it starts.
		if (edits.length > 0) {
			String text = new String(Files.readAllBytes(DEFAULT_CONFIG));
			// Edits come in pairs of regex and replacement for replaceAll, so $1 in a replacement
			// names a group, as in the monster test.
			for (int i = 0; i < edits.length; i += 2) {
				text = text.replaceAll(edits[i], edits[i + 1]);
			}
			Files.createDirectories(config.getParent());
			Files.write(config, text.getBytes());
		}
		output.reset();
		server.load(new File("target/classes"), plugins.getRoot());
		return config;
	}

	private String run(String... lines) {
		output.reset();
		for (String line : lines) {
			server.line(line);
		}
		return output.toString();
	}

	private long fullTime() {
		return server.getWorlds().get(0).getFullTime();
	}

	@Test
	public void startWritesAMissingConfigKeepsAnEditedOneAndStopEndsTheMoonCheck() throws Exception {
		// There is no config yet, so starting logs Generating and writes an exact copy of the
		// default.
		Path config = load();
		assertTrue(output.toString().contains("[LunarCycle] Generating"));
		assertEquals(Files.readAllLines(DEFAULT_CONFIG), Files.readAllLines(config));
		server.stop();
		// After stop, 13025 ticks from full time 0 reach the full moon, yet only the join prints.
		assertEquals("alice joined world\n", run("join alice", "tick 13025"));

		server = new StandInServer(new PrintStream(output, true));
		// The edited file already exists, so starting prints nothing and the edited message is
		// used.
		load("rises.*", "rises!");
		assertEquals("", output.toString());
		assertEquals("alice joined world\n[alice] The full moon rises!\n", run("join alice", "tick 13025"));
	}

	@Test
	public void fullMoonIsAnnouncedOnceAtItsStartAndEndInNormalWorldsOnly() throws Exception {
		load();
		run("join alice", "join bob flatworld", "join carol world_nether");
		// flatworld is a normal world too; carol in world_nether hears nothing.
		assertEquals(FULL_MOON + FULL_MOON.replace("alice", "bob"), run("tick 13025"));
		assertEquals(NORMAL_MOON + NORMAL_MOON.replace("alice", "bob"), run("tick 11000", "tick 100"));
	}

	@Test
	public void worldFirstSeenAtNightOutsideAFullMoonDayGetsNoMessage() throws Exception {
		// The ticks happen before loading, so the plug-in first sees full time 37000: day 1, time
		// of day 13000.
		run("join alice", "tick 37000");
		load();
		assertEquals("", run("tick 25"));
	}

	@Test
	public void togglemoonMovesTheWorldOnToAFullMoonNightAndPastThatDay() throws Exception {
		load();
		run("join alice", "op alice", "tick 30000");
		String toggle = "as alice lunarcycle togglemoon ";
		assertEquals("[alice] Changed to full moon!\n", run(toggle + "true"));
		// This is day 8 at time of day 13000, and 25 more ticks bring the announcement.
		assertEquals(205000, fullTime());
		assertEquals(FULL_MOON, run("tick 25"));
		assertEquals("[alice] Changed to normal cycle!\n", run(toggle + "false"));
		// 205025 plus 12000 gives day 9, time of day 1025.
		assertEquals(217025, fullTime());
		run(toggle + "false");
		assertEquals(217025, fullTime());
		assertEquals(NORMAL_MOON, run("tick 25"));
	}

	@Test
	public void togglemoonRefusesNonOpsMissingArgumentsAndTheConsole() throws Exception {
		load();
		run("join alice");
		// alice is not op, so she lacks every permission.
		assertTrue(run("as alice lunarcycle togglemoon true").startsWith("[alice] \u00a7cI'm sorry, but you do not"));
		String usage = "/lunarcycle togglemoon <true|false>\n";
		// Missing arguments make the command return false, so the usage prints.
		assertEquals("[alice] " + usage + "[alice] " + usage,
				run("op alice", "as alice lunarcycle togglemoon", "as alice lunarcycle"));
		assertEquals("[LunarCycle] Only a player can call this command!\n" + usage, run("lunarcycle togglemoon true"));
		assertEquals(0, fullTime());
	}

	@Test
	public void monstersSpawnedUnderAFullMoonAreBuffed() throws Exception {
		// The diamond gear and lightning chances become 1000, so gear and lightning show up below
		// on each run.
		load("(chanceof(diamond\\w+|lightning)): \\d+", "$1: 1000");
		run("join alice", "tick 13025");
		String armor = "  helmet: 1 DIAMOND_HELMET, drop chance 0.5\n  chestplate: 1 DIAMOND_CHESTPLATE, drop chance 0.5\n"
				+ "  leggings: 1 DIAMOND_LEGGINGS, drop chance 0.5\n  boots: 1 DIAMOND_BOOTS, drop chance 0.5\n";
		String resistance = "  effect DAMAGE_RESISTANCE strength 1\n";
		assertEquals("ZOMBIE spawned" + AT + "  hand: 1 DIAMOND_SWORD, drop chance 0.5\n" + armor
				+ "  effect SPEED strength 1\n" + resistance, run("spawn zombie"));
		assertEquals("SKELETON spawned" + AT + "  hand: 1 BOW {enchantment 50=1, enchantment 49=2, enchantment 48=3}"
				+ ", drop chance 0.085\n" + armor + resistance, run("spawn skeleton"));
		assertEquals("CREEPER spawned" + AT + resistance + "  effect REGENERATION strength 1\n"
				+ "  effect SPEED strength 1\n  effect FIRE_RESISTANCE strength 1\n", run("spawn creeper", "tick 49"));
		assertEquals("lightning strikes world at 0.0,64.0,0.0\n", run("tick 1"));
		assertEquals("SPIDER spawned" + AT + resistance, run("spawn spider"));
	}

	@Test
	public void noBuffOutsideAFullMoonNoLightningUndergroundNoGearAtChanceZero() throws Exception {
		load("weapon: 25", "weapon: 0", "armor: 25", "armor: 1000", "armordrop: 50", "armordrop: -1", "lightning: 25",
				"lightning: 100");
		run("join alice");
		assertEquals("ZOMBIE spawned" + AT, run("spawn zombie"));
		run("tick 13025");
		assertEquals("ZOMBIE spawned in world_nether at 0.0,64.0,0.0\n", run("spawn zombie 64 world_nether"));
		String zombie = run("spawn zombie");
		// With armordrop -1 the armor shows 0.085, which is StandInEquipment's default, and weapon
		// chance 0 leaves the hand empty.
		assertTrue(zombie.contains("  helmet: 1 DIAMOND_HELMET, drop chance 0.085\n") && !zombie.contains("hand"));
		// A creeper at height 30 draws no lightning in 50 ticks.
		run("spawn creeper 30");
		assertEquals("", run("tick 50"));
	}

	@Test
	public void bedUnderAFullMoonIsRefusedWithAnExplosionAndAnEnderman() throws Exception {
		load();
		run("join alice", "join bob world_nether");
		assertEquals("alice sleeps\n", run("sleep alice"));
		run("tick 13025");
		assertEquals("bob sleeps\n", run("sleep bob"));
		assertEquals("[alice] You cannot sleep under a full moon!\nexplosion of power 2.0" + AT
				+ "alice's bed was refused\n", run("sleep alice", "tick 19"));
		// The 20th tick after the refusal brings an enderman, its teleport sound and its target.
		assertEquals("ENDERMAN spawned" + AT + "sound ENDERMAN_TELEPORT" + AT + "ENDERMAN targets alice\n",
				run("tick 1"));
	}

	@Test
	public void configCanAllowSleepUnderAFullMoon() throws Exception {
		load("allowsleepduringfullmoon: false", "allowsleepduringfullmoon: true");
		run("join alice", "tick 13025");
		assertEquals("alice sleeps\n", run("sleep alice"));
	}
}
