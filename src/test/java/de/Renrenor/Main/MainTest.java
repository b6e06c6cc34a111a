/*
 * Drives the plug-in through Bukkit.main. run feeds typed lines in through System.in, passes the
 * player's name and permissions as arguments, and returns what was printed. JOBS pairs each
 * subcommand's permission and typed line with the console command and reply it expects. The tests
 * cover help, dispatch, usage replies and a console sender.
 */
package de.Renrenor.Main;

import static org.junit.Assert.*;

import java.io.*;
import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest {
	/**
	 * Each reply prints as "[P] " plus the message plus a newline, so this leading newline lets
	 * several replies join as P + text + P + text.
	 */
	static final String P = "\n[P] §5Rang §8» §9";
	// Permission, typed line, console line, answer.
	static final String[][] JOBS = {
		{"rang.create", "/rang create A", "pex group A create", P + "Gruppe §6A §9erstellt"},
		{"rang.delete", "rang delete A", "pex group A delete", P + "Gruppe §6A §9gelöscht"},
		{"rang.prefix", "rang prefix A [A]", "pex group A prefix [A]", P + "Gruppe §6A §9hat nun den Prefix §6[A]"},
		{"rang.addparents", "rang addparents A B", "pex group A parents add B", P + "Gruppe §6A §9hat nun den Parent §6B"},
		{"rang.removeparents", "rang removeparents A B", "pex group A parents remove B", P + "Gruppe §6A §9hat nun den Parent §6B §9nicht mehr"},
		{"rang.addp", "rang addp A x", "pex group A add x", P + "Permissions §6x §9der Gruppe §6A §9hinzugefügt"},
		{"rang.removep", "rang removep A x", "pex group A remove x", P + "Permissions §6x §9wurde der Gruppe §6A §9entzogen"},
		{"rang.give", "rang give S A", "pex user S group set A", "\n[CONSOLE] §5Rang §8» §9Spieler §6S §9hat nun den Rang §6A" + P + "Spieler §6S §9hat nun den Rang §6A"},
	};
	/**
	 * This stream stays set as System.out after run returns, so later reads still see the output.
	 */
	static ByteArrayOutputStream printed;

	// Runs the server stand-in, a player typing the lines; output stays caught.
	static String run(String lines, String... player) throws Exception {
		System.setIn(new ByteArrayInputStream(lines.getBytes("UTF-8")));
		System.setOut(new PrintStream(printed = new ByteArrayOutputStream(), true, "UTF-8"));
		Bukkit.main(player);
		// The enable message appears in every run and is cut from the result.
		return printed.toString("UTF-8").replace("Das Plugin wurde erfolgreich gestartet\n", "");
	}

	@Test
	public void helpWithNoneOrOneArgument() throws Exception {
		String help = P + ("Plugin by DevUser\n/Rang create <Rang>\n/Rang delete <Rang>\n/Rang addp <Rang> <Rechte>\n"
				+ "/Rang removep <Rang> <Rechte>\n/Rang prefix <Rang><Prefix>\n/Rang addparents <Rang> <Parent>\n"
				+ "/Rang removeparents <Rang> <Parent>\n/Rang give <Name> <Rang>").replace("\n", P);
		// Zero and one argument both give help; the prepended "\n" matches P's leading one, and
		// the trailing "\n" ends the last line.
		assertEquals(help + help + "\n", "\n" + run("/rang\nrang x", "P", "pex.rang"));
	}

	@Test
	public void jobsDispatchAndAnswer() throws Exception {
		for (String[] job : JOBS) {
			// The player holds only the job's own permission; for give the reply is broadcast, so
			// it reaches the console before the player.
			assertEquals("CONSOLE > " + job[2] + job[3] + "\n", run(job[1], "P", job[0]));
		}
	}

	@Test
	public void usageWithoutPermissionOrForUnknownSubcommand() throws Exception {
		assertEquals("[P] /rang\n", run("/rang", "P", "rang.create"));
		for (String[] job : JOBS) {
			// job[1] names the failing line; pex.rang alone opens help but no subcommand.
			assertEquals(job[1], "[P] /rang\n", run(job[1], "P", "pex.rang"));
		}
		assertEquals("[P] /rang\n", run("rang rename A B", "P", "pex.rang", "rang.create"));
	}

	@Test
	public void enabledPluginIgnoresTheConsole() throws Exception {
		run("", "P");
		Main plugin = Main.getPlugin();
		assertNotNull(plugin);
		plugin.onCommand(Bukkit.getConsoleSender(), plugin.getCommand("Rang"), "rang", new String[] {"create", "A"});
		assertEquals("Das Plugin wurde erfolgreich gestartet\n", printed.toString("UTF-8"));
	}
}
