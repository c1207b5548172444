/*
 * Unit tests drive Jeu directly. setChoixX places X marks and getChoixO asks for O's answer. The
 * tests check gagne, isNulle and the level setters against fixed move sequences, calling init
 * before a Jeu is reused.
 */
package com.example.tictactoe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class JeuTest {

	// joue les coups de X et renvoie la derniere reponse de O
	private static int play(Jeu jeu, int... coupsX) {
		int o = -1;
		for (int x : coupsX) {
			jeu.setChoixX(x);
			o = jeu.getChoixO();
		}
		return o;
	}

	@Test
	public void gagneFillsTheWinningLine() {
		Jeu jeu = new Jeu();
		jeu.setChoixX(2);
		// getChoixO is never called, so only X marks are on the board and 2 and 6 alone are not
		// yet a line.
		jeu.setChoixX(6);
		int[] position = new int[3];
		assertFalse(jeu.gagne("X", position));
		jeu.setChoixX(4);
		assertTrue(jeu.gagne("X", position));
		// gagne copies the winning cells into the caller's array, here in the order 6, 4, 2.
		assertArrayEquals(new int[] { 6, 4, 2 }, position);
		assertFalse(jeu.gagne("O", position));
	}

	@Test
	public void tieOnlyOnAFullBoardWithNoLine() {
		Jeu jeu = new Jeu();
		// Four X moves plus four O answers fill eight cells, so X at 5 fills the board.
		play(jeu, 1, 8, 6, 3);
		assertFalse(jeu.isNulle());
		jeu.setChoixX(5);
		assertTrue(jeu.isNulle());
	}

	@Test
	public void oBlocksAnXLineEvenAtEasy() {
		Jeu jeu = new Jeu();
		jeu.setEasy();
		assertEquals(2, play(jeu, 0, 1));
	}

	@Test
	public void theLevelsAnswerDifferently() {
		Jeu jeu = new Jeu();
		// The same X moves at 5 and 7 get 8 by default but 0 at medium.
		assertEquals(8, play(jeu, 5, 7));
		jeu.init();
		jeu.setMedium();
		assertEquals(0, play(jeu, 5, 7));
		jeu.init();
		assertEquals(2, play(jeu, 1, 8));
		jeu.init();
		jeu.setEasy();
		assertEquals(6, play(jeu, 1, 8));
	}
}
