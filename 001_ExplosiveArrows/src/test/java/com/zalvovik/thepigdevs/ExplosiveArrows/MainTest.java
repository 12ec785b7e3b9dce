/*
 * Runs the compiled plugin inside StandInServer on scripted console lines and compares the whole
 * printed transcript, so any extra or missing line fails a test.
 */
package com.zalvovik.thepigdevs.ExplosiveArrows;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.standin.StandInServer;
import org.junit.Test;

public class MainTest {
	private static String run(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			// The plugin.yml and main class are loaded from this module's compiled output.
			StandInServer.main(new String[] { "target/classes" });
		} finally {
			System.setOut(out);
		}
		// Each section sign and the one character after it are removed, so "§6Arrows" compares as
		// "Arrows".
		return printed.toString("UTF-8").replaceAll("\u00a7.", "");
	}

	@Test
	public void eachModeExplodesAHitWithItsPowerUntilTurnedOff() throws Exception {
		// Each hit at 1 64 2 prints these three lines and only the power differs: 1.2, 2.5 or 10.5
		// by mode; the last shot, after the toggle off, prints nothing.
		String hit = "effect STEP_SOUND DIAMOND_BLOCK at 1.0 64.0 2.0\nexplosion of power %s at 1.0 64.0 2.0\narrow removed\n";
		assertEquals("[Steve] Arrows >> TNT arrows toggled on.\n" + String.format(hit, "1.2")
				+ "[Steve] Arrows >> Bomb arrows toggled on.\n" + String.format(hit, "2.5")
				+ "[Steve] Arrows >> NUKE arrows toggled on.\n" + String.format(hit, "10.5")
				+ "[Steve] Arrows >> NUKE arrows toggled off.\n",
				run("op Steve", "Steve /tntarrows", "Steve shoot 1 64 2", "Steve /bombarrows", "Steve shoot 1 64 2",
						"Steve /nukearrows", "Steve shoot 1 64 2", "Steve /nukearrows", "Steve shoot 1 64 2"));
	}

	@Test
	public void refusesOthersAndIgnoresArguments() throws Exception {
		// Only Steve is an op. His nuke command with an argument prints nothing and arms no mode,
		// so his later shot prints nothing either.
		assertEquals("[Alex] Arrows >> You cannot do that.\n[console] Arrows >> Player only command\n",
				run("Alex /tntarrows", "console /bombarrows", "op Steve", "Steve /nukearrows now", "Steve shoot 1 64 2"));
	}
}
