/*
 * Checks that a level chosen in SetDiff reaches MainActivity. The radio click closes the choice
 * screen, and after a new game O answers with the easy-level move.
 */
package com.example.tictactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetDiffTest {

	@Test
	public void theChosenLevelPlaysFromTheNextGame() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		SetDiff choix = Robolectric.setupActivity(SetDiff.class);
		choix.findViewById(R.id.radioButton1).performClick();
		assertTrue(choix.isFinishing());

		// A new game is started before playing, since the chosen level is checked from the next
		// game on.
		main.findViewById(R.id.buttonNewGame).performClick();
		// au niveau facile, O repond 6 a X en 1 puis 8 (2 au niveau difficile)
		MainActivityTest.tap(main, 1, 8);
		assertEquals("O", MainActivityTest.label(main, 6));
		assertEquals("", MainActivityTest.label(main, 2));
	}
}
