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

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private StandInServer server = new StandInServer(new PrintStream(output, true));

	/** With edits (regex, replacement, ...), the config is first the default so edited. */
	private Path load(String... edits) throws Exception {
		Path config = plugins.getRoot().toPath().resolve("LunarCycle/config.yml");
		if (edits.length > 0) {
			String text = new String(Files.readAllBytes(DEFAULT_CONFIG));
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

	@Test
	public void startWritesAMissingConfigKeepsAnEditedOneAndStopEndsTheMoonCheck() throws Exception {
		Path config = load();
		assertTrue(output.toString().contains("[LunarCycle] Generating"));
		assertEquals(Files.readAllLines(DEFAULT_CONFIG), Files.readAllLines(config));
		server.stop();
		assertEquals("alice joined world\n", run("join alice", "tick 13025"));

		server = new StandInServer(new PrintStream(output, true));
		load("rises.*", "rises!");
		assertEquals("", output.toString());
		assertEquals("alice joined world\n[alice] The full moon rises!\n", run("join alice", "tick 13025"));
	}
}
