/*
 * Drives the mod end to end through Main's console: each test starts a fresh server, types lines
 * such as "join Alex" or "Alex /cg carer Sam", and checks what is printed. run() captures standard
 * output only for the lines it is given, and shows() asserts that every expected fragment appears
 * in that capture. "data" lines write a player's persistent data and getPersistentData reads it
 * back, which lets tests arrange diaper state and inspect side effects such as CryAtMe.
 */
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
		// Main's class loader finds this mod's neoforge.mods.toml, so cg is loaded without any
		// add-on.
		server = new Main(Main.class.getClassLoader());
	}

	private String run(String... lines) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// The stream autoflushes, and finally restores the console, so a line that throws cannot
		// leave System.out redirected for later tests.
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
		// The whole capture is the failure message, so a failing test shows everything that was
		// printed.
		for (String text : texts)
			assertTrue(out.contains(text), out);
	}

	@Test
	void joiningWarnsUnlessAnAddonIsLoaded(@TempDir Path addon) throws Exception {
		shows(run("join Alex"), "[Alex] [Warning]: This mod needs one of its add-ons installed");
		// A temporary folder whose mods.toml declares modId "nc" makes Main report that mod as
		// loaded.
		Files.createDirectories(addon.resolve("META-INF"));
		Files.writeString(addon.resolve("META-INF/neoforge.mods.toml"), "[[mods]]\nmodId=\"nc\"\n");
		// URLClassLoader also returns its parent's resources, so cg is still loaded alongside nc,
		// and joining is then expected to print nothing.
		server = new Main(new URLClassLoader(new URL[] {addon.toUri().toURL()}, Main.class.getClassLoader()));
		assertEquals("", run("join Alex"));
	}

	@Test
	void resetThisEmptiesRemoteNappyTrigger() {
		// The word change is stored as a string because it is neither true/false nor a number.
		run("join Alex", "data Alex RemoteNappyTrigger change");
		ResetThisProcedure.execute(server.player("Alex"));
		// The default "absent" tells a removed key apart from one reset to the empty string, which
		// is what the test expects.
		assertEquals("", server.player("Alex").getPersistentData().getStringOr("RemoteNappyTrigger", "absent"));
	}

	@Test
	void cgAloneShowsUsage() {
		shows(run("join Alex", "Alex /cg"), "[Alex] [Caregiver]: to use this command you need to define");
	}

	@Test
	void carerAddsOnlinePlayersOnce() {
		// Bob never joined, so the third carer line gets the offline warning; the expected text
		// keeps the two spaces after "[Warning]:".
		shows(run("join Alex", "join Sam", "Alex /cg carer Sam", "Alex /cg carer Sam", "Alex /cg carer Bob"), "Sam has now been updated as your caregiver.",
				"Sam is already one of your caregivers.", "[Alex] [Warning]:  Bob The user you selected isn't online");
	}

	@Test
	void carerListsEveryCaregiver() {
		shows(run("join Alex", "join Sam", "join Kim", "Alex /cg carer"), "[Alex] [Completed]: You don't have a caregiver");
		// Caregivers are listed in the order added, each followed by ", ", the last one included.
		shows(run("Alex /cg carer Sam", "Alex /cg carer Kim", "Alex /cg carer"), "Kim has now been added as a caregiver.", "Your current caregiver is Sam, Kim, \n");
	}

	@Test
	void replyReachesEveryCaregiver() {
		shows(run("join Alex", "join Sam", "join Kim", "join Lee", "Alex /cg reply hi"), "[Alex] [Caregiver]: You don't have a carer giver");
		String out = run("Alex /cg carer Sam", "Alex /cg carer Kim", "Alex /cg reply all is well");
		shows(out, "[Sam] [Caregiver]: all is well", "[Kim] [Caregiver]: all is well");
		// Lee joined but is nobody's caregiver, so no line may be addressed to Lee.
		assertFalse(out.contains("[Lee]"));
	}

	@Test
	void checkReportsTheDiaper() {
		shows(run("join Alex", "join Sam", "Alex /cg carer Sam", "Sam /cg check Alex"), "[Alex] [Caregiver]: Sam is confused where your diaper",
				"[Sam] [Caregiver]: Alex isn't wearing a diaper");
		// wear puts an item tagged c:nappies_used in the legs slot; data stores 1 and 5 as
		// doubles, hence the reading 1.0/5.0.
		shows(run("wear Alex c:nappies_used", "data Alex wetCount 1", "data Alex newMaxWet 5", "Sam /cg check Alex"), "[Alex] [Caregiver]: Sam is checking your diaper.",
				"[Sam] [Caregiver]: Alex's diaper is fine for now. your littles diaper is 1.0/5.0");
		// The worn item is now plain pants, but with NappyOn true and wetCount at 5 of 5 the check
		// is expected to report that changing is needed.
		shows(run("wear Alex minecraft:pants", "data Alex NappyOn true", "data Alex wetCount 5", "Sam /cg check Alex"), "[Sam] [Caregiver]: Alex's diaper needs changing.");
	}

	@Test
	void checkRefusesOthersAndAbsentPlayers() {
		String out = run("join Alex", "join Sam", "join Kim", "Alex /cg carer Sam", "Kim /cg check Alex", "Sam /cg check Bob");
		shows(out, "[Kim] [Caregiver]: Alex isn't your little", "[Sam] [Caregiver]: Bob isn't a valid user or isn't online");
		// A refused check must not notify Alex.
		assertFalse(out.contains("Kim is checking"));
	}

	@Test
	void subcommandsWithoutTheirArgumentWarn() {
		shows(run("join Alex", "Alex /cg check", "Alex /cg change", "Alex /cg reply"), "You must define a Little to check.",
				"You must define a Little to change.", "To be able to use the reply system");
	}

	@Test
	void cryReachesOnlyTheCallersCaregiver() {
		shows(run("join Alex", "join Sam", "join Kim", "Alex /cg carer Sam", "Alex /cg cry Sam"), "You started to cry about your diaper. will Sam hear you",
				"[Sam] [Caregiver]: Alex as started to cry");
		// One cry raises Sam's CryAtMe to 1; assertEquals widens the int 1 to compare as double.
		assertEquals(1, server.player("Sam").getPersistentData().getDoubleOr("CryAtMe", 0));
		shows(run("Alex /cg cry Kim"), "[Alex] [Caregiver]: The user isn't your caregiver.");
		// Kim is online but not Alex's caregiver, so Kim's CryAtMe stays at the default 0.
		assertEquals(0, server.player("Kim").getPersistentData().getDoubleOr("CryAtMe", 0));
	}

	@Test
	void cryWithoutAnOnlineCarer() {
		run("join Alex", "join Sam", "Alex /cg carer Sam");
		// The bare form is expected to print nothing at all.
		assertEquals("", run("Alex /cg cry"));
		// Bob never joined, so the argument form reports an offline user.
		shows(run("Alex /cg cry Bob"), "[Alex] [Caregiver]: The user you selected isn't online");
	}

	@Test
	void seatIsRemovedOnceNobodyRidesIt() {
		// Alex still rides the seat, so it survives the tick; the tick line lists non-player
		// entities by registry id.
		shows(run("join Alex", "sit Alex cg:seat_mob", "tick"), "entities: [cg:seat_mob]");
		// Once Alex stands the seat has no passenger, so after the next tick the list is expected
		// to be empty.
		shows(run("stand Alex", "tick"), "entities: []");
	}
}
