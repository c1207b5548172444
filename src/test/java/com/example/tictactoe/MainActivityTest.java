/*
 * Robolectric tests run MainActivity as a whole. Taps on the nine cell buttons go through the
 * activity to the game. The checks read back cell labels, enabled state, background drawables, the
 * result text, and which images and buttons are visible. The static helpers are also used by
 * SetDiffTest. One test seeds the saved level and counts media players, and another recreates the
 * activity to check that a finished board is shown again.
 */
package com.example.tictactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Cell indexes 0 to 8 use the same numbering as the moves passed to Jeu in JeuTest, so a tie
	 * here needs the same taps as the tie there.
	 */
	private static final int[] CELLS = { R.id.button1, R.id.button2, R.id.button3, R.id.button4,
			R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9 };

	static Button cell(MainActivity a, int i) {
		return (Button) a.findViewById(CELLS[i]);
	}

	/**
	 * Each click is one X move, after which the activity has already placed O's answer before the
	 * next index is tapped.
	 */
	static void tap(MainActivity a, int... cells) {
		for (int i : cells)
			cell(a, i).performClick();
	}

	static String text(MainActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static boolean shown(MainActivity a, int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/**
	 * Tells x, x_red, o and o_red apart by the resource id each background was created from.
	 */
	static int background(MainActivity a, int i) {
		return shadowOf(cell(a, i).getBackground()).getCreatedFromResId();
	}

	static String label(MainActivity a, int i) {
		return cell(a, i).getText().toString();
	}

	static void assertEmptyBoard(MainActivity a) {
		for (int i = 0; i < 9; i++) {
			assertTrue(cell(a, i).isEnabled());
			assertEquals("", label(a, i));
		}
		assertEquals("", text(a, R.id.showResult));
		assertFalse(shown(a, R.id.buttonNewGame));
		assertFalse(shown(a, R.id.image_homer_woo));
		assertFalse(shown(a, R.id.image_homer_doh));
	}

	@Test
	public void startShowsAnEmptyBoard() {
		MainActivity a = Robolectric.setupActivity(MainActivity.class);
		assertEmptyBoard(a);
	}

	@Test
	public void aMoveIsMarkedAndAnswered() {
		MainActivity a = Robolectric.setupActivity(MainActivity.class);
		tap(a, 0);
		assertEquals("X", label(a, 0));
		assertFalse(cell(a, 0).isEnabled());
		assertEquals(R.drawable.x, background(a, 0));
		// O prend le centre
		assertEquals("O", label(a, 4));
		assertFalse(cell(a, 4).isEnabled());
		assertEquals(R.drawable.o, background(a, 4));
		int marks = 0;
		for (int i = 0; i < 9; i++)
			marks += label(a, i).isEmpty() ? 0 : 1;
		assertEquals(2, marks);
	}

	@Test
	public void xWinsAtMedium() {
		// Level 1 is stored under the preferences name and key this test gives before the activity
		// starts. O then answers X at 5 and 7 with 0, as at medium in JeuTest, and X can still
		// complete 6, 7, 8.
		RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE)
				.edit().putInt("aiLevel", 1).commit();
		// Gives the shadow player a 500 ms clip for the win sound's resource URI, so the player
		// created for it can load and start.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.example.tictactoe/"
				+ R.raw.w1), new ShadowMediaPlayer.MediaInfo(500, 0));
		final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
		// Records every MediaPlayer the activity creates, so the test can check that a win makes
		// exactly one and starts it.
		ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
			@Override
			public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
				players.add(shadow);
			}
		});
		MainActivity a = Robolectric.setupActivity(MainActivity.class);
		tap(a, 5, 7, 8, 6);
		for (int i : new int[] { 6, 7, 8 })
			assertEquals(R.drawable.x_red, background(a, i));
		// Only the three cells of the winning line turn red, and the X at 5 keeps its normal mark.
		assertEquals(R.drawable.x, background(a, 5));
		assertEquals(a.getString(R.string.win), text(a, R.id.showResult));
		assertTrue(shown(a, R.id.image_homer_woo));
		assertEquals(1, players.size());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
		// A finished game disables every cell, including cells still empty.
		for (int i = 0; i < 9; i++)
			assertFalse(cell(a, i).isEnabled());
		assertTrue(shown(a, R.id.buttonNewGame));
	}

	@Test
	public void oWinsAndTheBoardSurvivesRecreation() {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		// O bloque en 0 puis gagne sur la diagonale 0, 4, 8
		tap(c.get(), 1, 2, 3);
		// The array is filled left to right. The first pass checks the original activity, and the
		// second checks the one made by recreate, which has to show the same finished board.
		for (MainActivity a : new MainActivity[] { c.get(), c.recreate().get() }) {
			for (int i : new int[] { 0, 4, 8 })
				assertEquals(R.drawable.o_red, background(a, i));
			assertEquals(R.drawable.x, background(a, 1));
			assertEquals("X", label(a, 3));
			// Cell 5 was never played, yet it stays disabled once O has won.
			assertFalse(cell(a, 5).isEnabled());
			assertEquals(a.getString(R.string.loose), text(a, R.id.showResult));
			assertTrue(shown(a, R.id.image_homer_doh));
			assertFalse(shown(a, R.id.image_homer_woo));
			assertTrue(shown(a, R.id.buttonNewGame));
		}
	}

	@Test
	public void aFullBoardWithNoLineIsATie() {
		MainActivity a = Robolectric.setupActivity(MainActivity.class);
		// Same moves as the tie in JeuTest: after X at 5 all nine cells hold a mark and none forms
		// a line.
		tap(a, 1, 8, 6, 3, 5);
		for (int i = 0; i < 9; i++)
			assertFalse(label(a, i).isEmpty());
		assertEquals(a.getString(R.string.tie), text(a, R.id.showResult));
		assertTrue(shown(a, R.id.buttonNewGame));
	}

	@Test
	public void newGameResetsTheBoard() {
		MainActivity a = Robolectric.setupActivity(MainActivity.class);
		tap(a, 1, 2, 3);
		// The button is visible after a result, and assertEmptyBoard then checks that it is hidden
		// again.
		a.findViewById(R.id.buttonNewGame).performClick();
		assertEmptyBoard(a);
		// la nouvelle partie repart de zero
		tap(a, 0);
		assertEquals("O", label(a, 4));
	}

	@Test
	public void menuItemsOpenAboutAndSetDiff() {
		MainActivity a = Robolectric.setupActivity(MainActivity.class);
		shadowOf(a).clickMenuItem(R.id.aboutMenu);
		Intent about = shadowOf(a).getNextStartedActivity();
		assertEquals(About.class.getName(), about.getComponent().getClassName());
		// R.java ne fixe pas l'id de aboutText, que seule la vue d'About nomme
		int aboutText = a.getResources().getIdentifier("aboutText", "string", a.getPackageName());
		// The About screen's content root holds the text view as its first child, and its text is
		// compared with the string found by name.
		ViewGroup content = (ViewGroup) Robolectric.buildActivity(About.class, about).setup().get()
				.findViewById(android.R.id.content);
		assertEquals(a.getString(aboutText), ((TextView) content.getChildAt(0)).getText().toString());
		// The About intent has already been taken from the queue, so the next started activity
		// comes from the settings item, after its toast.
		shadowOf(a).clickMenuItem(R.id.action_settings);
		assertEquals(a.getString(R.string.settingsText), ShadowToast.getTextOfLatestToast());
		assertEquals(SetDiff.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
