/*
 * Contract for a game: reset, X moves, O replies, then win or draw checks.
 */
package com.example.tictactoe;

public interface TTT {
	void init();
	void setChoixX(int cellule);
	int getChoixO();
	boolean gagne(String joueur,int[] position);
	boolean isNulle();
	
	

}
