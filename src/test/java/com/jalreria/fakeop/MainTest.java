/*
 * Drives the plugin through a StandInServer whose output lands in one shared buffer, then compares
 * that text. Each test builds a server with Bob online and the JUnit temporary folder as plugins
 * folder, so the plugin's enable step runs inside the constructor. run clears the buffer before
 * dispatching, so only the replies to its own lines are compared.
 */
package com.jalreria.fakeop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import server.StandInServer;

public class MainTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	private StandInServer start() throws Exception {
		return new StandInServer(folder.getRoot(), new PrintStream(out), "Bob");
	}

	private String run(StandInServer server, String... lines) {
		out.reset();
		for (String line : lines) {
			server.dispatch(line);
		}
		// Drops each section sign together with the character after it, so color codes such as the
		// one RED prints vanish from the compared text.
		return out.toString().replaceAll("\u00a7.", "");
	}

	@Test
	public void fakeopAndInfoAnswer() throws Exception {
		assertEquals("[CONSOLE] FakeOP:  Successfully FakeOpped  Bob!\n[Bob] [CONSOLE: Opped Bob]\n"
				+ "[CONSOLE] FakeOP: Player Zed not found!\n[CONSOLE] /fakeop <player>\n"
				+ "[Eve] You have no permissions to use this Command!\n[Eve] FakeOP: Version: 1.0.5\n"
				+ "[Eve] FakeOP: Author: SkyWarden\n[Eve] FakeOP: MC Versions: 1.10, 1.11, 1.12, 1.12.1, 1.12.2\n",
				run(start(), "fakeop bob", "fakeop Zed", "fakeop", "Eve: fakeop bob", "Eve: fakeopinfo"));
	}

	@Test
	public void configKeepsEditsAndReloadReadsThemAnew() throws Exception {
		Path config = folder.newFolder("FakeOP").toPath().resolve("config.yml");
		// Written before start, so enabling loads this edited message, which the later assertion
		// sees as ' was opped'.
		Files.write(config, "FakeOP.commands.FAKEOP.messages.opped: ' was opped'\n".getBytes());
		StandInServer server = start();
		String text = new String(Files.readAllBytes(config));
		assertTrue(out.toString().contains("successfully loaded!") && text.startsWith("# Config from FakeOP"));
		Files.write(config, text.replace(": FakeOP", ": Fake").getBytes());
		assertEquals("[Eve] You have no permissions to use this Command!\n[CONSOLE] FakeOP: Config Reloaded!\n"
				+ "[CONSOLE] Fake:  Successfully FakeOpped  Bob!\n[Bob] [CONSOLE was opped Bob]\n",
				run(server, "Eve: fakeopreload", "fakeopreload", "fakeop bob"));
	}
}
