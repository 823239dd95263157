package uk.prideno.qamcg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import uk.prideno.qamcg.procedures.ResetThisProcedure;

// Runs the jobs through the stand-in server console, as players type them.
class CgModTest {
	private Main server;

	@BeforeEach
	void start() throws Exception {
		server = new Main(Main.class.getClassLoader());
	}

	private String run(String... lines) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			for (String line : lines)
				server.run(line);
		} finally {
			System.setOut(console);
		}
		return out.toString();
	}

	private static void shows(String out, String... texts) {
		for (String text : texts)
			assertTrue(out.contains(text), out);
	}

	@Test
	void joiningWarnsUnlessAnAddonIsLoaded(@TempDir Path addon) throws Exception {
		shows(run("join Alex"), "[Alex] [Warning]: This mod needs one of its add-ons installed");
		Files.createDirectories(addon.resolve("META-INF"));
		Files.writeString(addon.resolve("META-INF/neoforge.mods.toml"), "[[mods]]\nmodId=\"nc\"\n");
		server = new Main(new URLClassLoader(new URL[] {addon.toUri().toURL()}, Main.class.getClassLoader()));
		assertEquals("", run("join Alex"));
	}

	@Test
	void resetThisEmptiesRemoteNappyTrigger() {
		run("join Alex", "data Alex RemoteNappyTrigger change");
		ResetThisProcedure.execute(server.player("Alex"));
		assertEquals("", server.player("Alex").getPersistentData().getStringOr("RemoteNappyTrigger", "absent"));
	}
}
