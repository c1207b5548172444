package com.example.tictactoe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;

/**
 * Cells are numbered 0 to 8 row by row, and each side's moves are kept as a list of cell numbers.
 * The class is Serializable so the activity can store the whole game in its saved state.
 */
public class Jeu implements TTT, Serializable {
	// variable et constantes universelles
	private static final long serialVersionUID = 1L;

	private ArrayList<Integer> coupsO;
	private ArrayList<Integer> coupsX;
	/**
	 * This counts the moves of both sides, so it is odd whenever the computer is asked to answer
	 * X.
	 */
	private int nbCoups;
	private final int wins[][] = { { 0, 1, 2 }, { 0, 4, 8 }, { 0, 3, 6 },
			{ 6, 7, 8 }, { 6, 4, 2 }, { 3, 4, 5 }, { 1, 4, 7 }, { 2, 5, 8 } };
	/**
	 * Each row reads as follows: if X holds the first two cells while O has the center, O plays
	 * the third. These rows are used only when medium is set.
	 */
	private final int check1[][] = { { 7, 0, 6 }, { 3, 2, 0 }, { 1, 8, 2 },
			{ 6, 5, 8 }, { 7, 2, 8 }, { 8, 3, 6 }, { 1, 6, 0 }, { 0, 5, 2 } };
	/**
	 * The rows have the same form as check1 but are applied only at hard.
	 */
	private final int check2[][] = { { 3, 1, 0 }, { 1, 5, 2 }, { 5, 7, 8 },
			{ 7, 3, 6 } };
	private final int corners[] = { 0, 2, 6, 8 };
	private boolean hard;
	private boolean medium;

	// constructeur
	public Jeu() {
		setHard();
		init();
	}

	// definition de la difficulte
	public void setHard() {
		hard = true;
		medium = true;
	}

	public void setMedium() {
		medium = true;
		hard = false;
	}

	public void setEasy() {
		hard = false;
		medium = false;
	}

	// remise a zero du jeu
	public final void init() {
		// initialisation des coups et du nombre de coups
		coupsO = new ArrayList<Integer>();
		coupsX = new ArrayList<Integer>();
		nbCoups = 0;

	}

	// X fait son coup, ici transformation du coup du joueur en array list de
	// ses coups puis incrementation du nombre de coups
	public void setChoixX(int cellule) {
		coupsX.add(cellule);
		nbCoups++;

	}

	// choix du coup de l ordinateur
	public int getChoixO() {
		// utilisation du nombre de coups pour va chercher le coup de l
		// ordinateur
		switch (nbCoups) {
		case 0:
		case 1:
			// The computer takes the center first, or a random corner if X took it.
			return isFree(4) ? makeMoveO(4) : makeMoveO(corners[new Random()
					.nextInt(corners.length)]);
		case 2:
		case 3:
			// An immediate X line is blocked before any other rule applies.
			int t = mightWin("X");
			if (t >= 0)
				return makeMoveO(t);
			if (oHasCenter() && nbCornersX() == 2) {
				int r = new Random().nextInt(4);
				int[] values = new int[] { 1, 3, 5, 7 };
				return makeMoveO(values[r]);
			} else if (!oHasCenter() && nbCornersX() == 1) {
				for (int i : corners)
					if (isFree(i))
						return makeMoveO(i);
			} else {
				for (int[] i : check1) {
					if (oHasCenter() && coupsX.contains(i[0]) && medium
							&& coupsX.contains(i[1])) {
						return makeMoveO(i[2]);
					}
				}
				for (int[] i : check2) {
					if (oHasCenter() && coupsX.contains(i[0]) && hard
							&& coupsX.contains(i[1])) {
						return makeMoveO(i[2]);
					}
				}

			}
		case 4:
		case 5:

			int temp = getBestMove();
			// This falls back to the lowest free cell when no line is worth playing.
			return temp > -1 ? makeMoveO(temp) : makeMoveO(returnFree());
		case 6:
		case 7:

			int temp2 = getBestMove();
			return temp2 > -1 ? makeMoveO(temp2) : makeMoveO(returnFree());
		case 8:
		case 9:
			int temp3 = getBestMove();
			return temp3 > -1 ? makeMoveO(temp3) : makeMoveO(returnFree());
		default:
			return makeMoveO(returnFree());
		}
	}

	// verification de la victoire avec envoi des cases gagnantes
	public boolean gagne(String joueur, int[] pos) {

		ArrayList<Integer> liste;
		if (joueur.equals("X"))
			liste = coupsX;
		else
			liste = coupsO;
		boolean win = true;

		for (int[] i : wins) {
			win = true;
			for (int j : i) {
				if (win && liste.contains(j))
					win = true;
				else
					win = false;
			}

			if (win) {

				// mise a jour des cases gagnantes
				System.arraycopy(i, 0, pos, 0, pos.length);
				break;
			}

		}

		// This is true only when some line is fully held, because each failed line leaves win
		// false.
		return win;
	}

	// condition de partie nulle
	public boolean isNulle() {
		// A tie means a full board with no line for either side, so a ninth move that completes a
		// line counts as a win.
		return (nbCoups == 9 && !gagne("X", new int[0]) && !gagne("O", new int[0]));
	}

	public String toString() {
		return "Nb coups:" + nbCoups + "/O/" + coupsO + "/X/" + coupsX;
	}

	// verification si une case est vide

	private boolean isFree(int x) {
		return !(coupsO.contains(x) || coupsX.contains(x));
	}

	// les 3 methodes suivantes servent a effectuer le tour de jeu de
	// l ordinateur en comptabilisant les coups
	private int returnFree() {
		for (int i = 0; i < 9; i++) {
			if (isFree(i))
				return i;
		}
		// This returns 0 when every cell is taken.
		return 0;

	}

	/**
	 * Every computer move goes through here so that nbCoups and coupsO stay in step.
	 */
	private int makeMoveO(int m) {
		nbCoups++;
		coupsO.add(m);
		return m;

	}

	private boolean oHasCenter() {
		return coupsO.contains(4);

	}

	private boolean checkWin(ArrayList<Integer> liste) {
		boolean win = true;

		for (int[] i : wins) {
			win = true;
			for (int j : i) {
				if (win && liste.contains(j))
					win = true;
				else
					win = false;
			}

			if (win) {

				break;
			}

		}

		return win;
	}

	// methode basique d'intelligence artificielle cherchant la case libre
	// qui ferait gagner le joueur, -1 si aucune
	private int mightWin(String player) {
		// The method works on a copy so that trial cells never reach the real move list.
		ArrayList<Integer> tempList = new ArrayList<Integer>(
				player.equals("X") ? coupsX : coupsO);
		// Cells are tried in order, so the lowest winning cell is the one returned.
		for (int i = 0; i < 9; i++) {
			if (isFree(i)) {
				tempList.add(i);
				if (checkWin(tempList))
					return i;
				else
					tempList.remove(tempList.size() - 1);
			}
		}
		return -1;
	}

	// methode basique d'IA permettant de chercher le meilleur coup a jouer par
	// l ordinateur
	private int getBestMove() {
		int move = -1;
		// The order of preference is to win now, then block X, then extend a line that holds O and
		// no X.
		move = mightWin("O");
		if (move < 0) {
			move = mightWin("X");
			if (move < 0) {
				for (int[] q : wins) {
					int nbO = 0;
					int nbX = 0;
					for (int k : q) {
						nbO += coupsO.contains(k) ? 1 : 0;
						nbX += coupsX.contains(k) ? 1 : 0;
					}
					if (nbO > 0 && nbX == 0) {
						for (int i : q) {
							if (isFree(i)) {
								return i;
							}
						}
					}
				}
				return -1;
			}
		}
		return move;
	}

	private int nbCornersX() {
		int nb = 0;
		for (int i : corners) {
			nb += coupsX.contains(i) ? 1 : 0;

		}
		return nb;
	}

}
