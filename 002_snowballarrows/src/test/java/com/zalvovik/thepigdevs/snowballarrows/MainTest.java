/*
 * Runs the compiled plugin inside StandInServer on scripted console lines and compares the printed
 * transcript, with colour codes stripped, against the expected text.
 */
package com.zalvovik.thepigdevs.snowballarrows;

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
			StandInServer.main(new String[] { "target/classes" });
		} finally {
			System.setOut(out);
		}
		return printed.toString("UTF-8").replaceAll("\u00a7.", "");
	}

	@Test
	public void toggledPlayersHitsPlayTheEffect() throws Exception {
		// Alex is an op but never toggled, and Steve's last shot follows his toggle off, so only
		// Steve's first hit prints the effect.
		assertEquals("[Steve] Arrows >> Particle arrows toggle on.\n"
				+ "effect STEP_SOUND DIAMOND_BLOCK at 1.0 64.0 2.0\n"
				+ "[Steve] Arrows >> Particle arrows toggle off.\n",
				run("op Steve", "op Alex", "Steve /particlearrows", "Steve shoot 1 64 2", "Alex shoot 1 64 2",
						"Steve /particlearrows", "Steve shoot 1 64 2"));
	}

	@Test
	public void answersArgumentsAndTheConsoleButNotOthers() throws Exception {
		// An argument gets the two usage lines instead of a toggle. The console gets the
		// permission refusal, and Alex, who is not an op, gets no reply.
		assertEquals("[Steve] Arrows >> Usage: /particlearrows (arguments)\n[Steve] Arrows >> Arguments: none\n"
				+ "[console] Arrows >> You do not have permission to use particle arrows!\n",
				run("op Steve", "Steve /particlearrows now", "console /particlearrows", "Alex /particlearrows"));
	}
}
