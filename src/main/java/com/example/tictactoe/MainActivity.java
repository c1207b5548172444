/*
 * Runs a tic-tac-toe screen where the user plays X against the computer's O, using a Jeu to hold
 * moves and choose replies while nine buttons show the board. A click on a cell goes through
 * onClick to play, which records X, checks for a win or a draw, then asks Jeu for O's cell and
 * marks it. The flag end and the button texts are the shared screen state: end blocks further
 * moves, and the texts are what onSaveInstanceState stores so onRestoreInstanceState can rebuild
 * the board after the activity is recreated.
 */
package com.example.tictactoe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends Activity implements View.OnClickListener {

	// definition des diverses variables globales
	private Button[] buttonsTab;
	private Button newGame;
	/**
	 * Replaced by a fresh Jeu on each initialiser call, so a difficulty read from preferences
	 * applies only when a game starts.
	 */
	private Jeu leJeu;
	/**
	 * Filled by gagne with the three cells of a winning line; its length of 3 is how many cells
	 * gagne copies into it.
	 */
	private int[] tabGagne;

	private ImageView homerWoo;
	private ImageView homerDoo;
	/**
	 * True once a win or draw has been shown; play ignores every click while it is set.
	 */
	private boolean end;
	private SharedPreferences sp;
	private int aiLevel;

	// initialisation des diverses preferences
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		if (findViewById(R.id.LineLayLand) != null) {

			LinearLayout ll = (LinearLayout) findViewById(R.id.LineLayLand);

			ll.setBackgroundColor(Color.CYAN);
		}
		LinearLayout ll = (LinearLayout) findViewById(R.id.LinearLayoutMain1);

		ll.setBackgroundColor(Color.CYAN);

		newGame = (Button) findViewById(R.id.buttonNewGame);

		homerWoo = (ImageView) findViewById(R.id.image_homer_woo);
		homerDoo = (ImageView) findViewById(R.id.image_homer_doh);

		sp = getPreferences(Context.MODE_PRIVATE);

		initialiser();

	}

	// initialisation des elements pour une nouvelle partie
	private void initialiser() {

		end = false;
		leJeu = new Jeu();

		// Level 0 means hard, 1 medium and 2 easy; a missing key or any other value falls back to
		// hard.
		aiLevel = sp.getInt("aiLevel", 0);

		switch (aiLevel) {
		case 0:
			leJeu.setHard();
			break;
		case 1:
			leJeu.setMedium();
			break;
		case 2:
			leJeu.setEasy();
			break;
		default:
			leJeu.setHard();
			break;
		}

		tabGagne = new int[3];
		buttonsTab = new Button[9];

		fillTab();

		for (Button b : buttonsTab) {
			b.setOnClickListener(this);
			b.setEnabled(true);
			b.setBackground(getResources().getDrawable(
					android.R.drawable.btn_default));
			b.setText("");
			// The drawable shows the mark, so the text stays transparent; the hidden "X" or "O"
			// text is what onSaveInstanceState records for each cell.
			b.setTextColor(Color.TRANSPARENT);

		}
		((TextView) findViewById(R.id.showResult)).setText("");
		newGame.setOnClickListener(this);

		newGame.setVisibility(Button.INVISIBLE);
		homerWoo.setVisibility(ImageView.INVISIBLE);
		homerDoo.setVisibility(ImageView.INVISIBLE);

	}

	// sauvegarde des informations en cours si elles existent
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("jeuCourant", leJeu);

		String[] XOvalues = new String[9];
		boolean[] butStates = new boolean[9];

		// Index i holds cell i, in the order fillTab assigns.
		for (int i = 0; i < buttonsTab.length; i++) {
			butStates[i] = buttonsTab[i].isEnabled();
			XOvalues[i] = buttonsTab[i].getText().toString();
		}
		outState.putBooleanArray("butStates", butStates);
		outState.putStringArray("XOvalues", XOvalues);
		outState.putBoolean("end", end);
		outState.putString("resultText",
				((TextView) findViewById(R.id.showResult)).getText().toString());
		outState.putIntArray("tabGagne", tabGagne);

		int[] visibElem = { newGame.getVisibility(), homerWoo.getVisibility(),
				homerDoo.getVisibility() };
		outState.putIntArray("visibElem", visibElem);

	}

	// restauration des informations sur la partie qu etait jouee
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Without a saved game in the Bundle, a new game is started instead.
		if (savedInstanceState != null
				&& savedInstanceState.containsKey("jeuCourant")) {
			end = savedInstanceState.getBoolean("end");
			leJeu = (Jeu) savedInstanceState.getSerializable("jeuCourant");
			tabGagne = savedInstanceState.getIntArray("tabGagne");

			boolean[] gotStates = savedInstanceState
					.getBooleanArray("butStates");
			String[] XOvalues = savedInstanceState.getStringArray("XOvalues");

			// Views are looked up again and backgrounds rebuilt from the saved texts, because the
			// Bundle holds only strings and flags for the cells.
			buttonsTab = new Button[9];
			fillTab();

			for (int i = 0; i < buttonsTab.length; i++) {
				buttonsTab[i].setOnClickListener(this);
				buttonsTab[i].setEnabled(gotStates[i]);
				buttonsTab[i].setText(XOvalues[i]);
				if (XOvalues[i] != null && XOvalues[i].equals("X"))
					buttonsTab[i].setBackground(getResources().getDrawable(
							R.drawable.x));
				if (XOvalues[i] != null && XOvalues[i].equals("O"))
					buttonsTab[i].setBackground(getResources().getDrawable(
							R.drawable.o));
				if (XOvalues[i] == null || XOvalues[i].isEmpty())
					buttonsTab[i].setBackground(getResources().getDrawable(
							android.R.drawable.btn_default));

			}

			// For a finished game the winner is recomputed from the restored Jeu; gagne refills
			// tabGagne, so the winning cells are redrawn in red.
			if (end) {
				if (leJeu.gagne("X", tabGagne))
					showWinner(tabGagne, "X");
				else if (leJeu.gagne("O", tabGagne))
					showWinner(tabGagne, "O");
				else
					showNull();
			}
			newGame.setOnClickListener(this);
			// Saved visibilities are applied last, so they override whatever showWinner or
			// showNull just set.
			int[] visibEl = savedInstanceState.getIntArray("visibElem");
			newGame.setVisibility(visibEl[0]);
			homerWoo.setVisibility(visibEl[1]);
			homerDoo.setVisibility(visibEl[2]);

		} else {
			initialiser();
		}

	}

	// creation du menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	// aide
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.action_settings) {
			Toast.makeText(this, getResources().getString(R.string.settingsText)
					, Toast.LENGTH_SHORT).show();
			// The new level is read only by initialiser, so it takes effect at the next new game.
			startActivity(new Intent(getBaseContext(), SetDiff.class));
		}
		if (id == R.id.aboutMenu) {
			startActivity(new Intent(getBaseContext(), About.class));
		}
		return super.onOptionsItemSelected(item);

	}

	// deroulement du jeu et verification des victoires
	protected void play(int i) {
		if (!end) {
			leJeu.setChoixX(i);

			buttonsTab[i].setBackground(getResources().getDrawable(R.drawable.x));
			buttonsTab[i].setText("X");
			buttonsTab[i].setEnabled(false);

			// X always moves first, so the ninth move is X's: after O replies the move count is
			// even and at most 8, which is why a draw is only checked here.
			if (leJeu.gagne("X", tabGagne))
				showWinner(tabGagne, "X");
			else if (!leJeu.isNulle()) {
				// getChoixO returns an index in the same 0 to 8 range and records O's move inside
				// Jeu.
				int o = leJeu.getChoixO();
				buttonsTab[o].setBackground(getResources().getDrawable(
						R.drawable.o));
				buttonsTab[o].setText("O");
				buttonsTab[o].setEnabled(false);
				if (leJeu.gagne("O", tabGagne)) {
					showWinner(tabGagne, "O");
				}
			} else
				showNull();
		}

	}

	// affichage d une egalite + affichage du bouton de nouvelle partie
	private void showNull() {
		((TextView) findViewById(R.id.showResult)).setText(getResources()
				.getString(R.string.tie));
		newGame.setVisibility(Button.VISIBLE);
		homerWoo.setVisibility(ImageView.VISIBLE);
		end = true;
	}

	// affichage de la victoire (d'un vainqueur)
	private void showWinner(int[] cells, String s) {
		Drawable newBack;
		if (s == "X") {
			newBack = getResources().getDrawable(R.drawable.x_red);
			((TextView) findViewById(R.id.showResult)).setText(getResources()
					.getString(R.string.win));
			homerWoo.setVisibility(ImageView.VISIBLE);
			// A sound plays only when X wins; each win creates a new player, which is released in
			// onCompletion.
			MediaPlayer mp = MediaPlayer.create(this, R.raw.w1);
			// liberation du lecteur une fois le son termine
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer player) {
					player.release();
				}
			});
			mp.start();
		}

		else {
			newBack = getResources().getDrawable(R.drawable.o_red);
			((TextView) findViewById(R.id.showResult)).setText(getResources()
					.getString(R.string.loose));
			homerDoo.setVisibility(ImageView.VISIBLE);
		}

		for (int i : cells) {
			buttonsTab[i].setBackground(newBack);
		}
		// Every cell is disabled, so no further clicks reach play.
		for (Button b : buttonsTab)
			b.setEnabled(false);
		newGame.setVisibility(Button.VISIBLE);
		end = true;
	}

	// recuperation de la liste de buttons et transformation en array
	private void fillTab() {
		// Index i is bound to the button whose id ends in i+1, so Jeu's cell numbers equal that
		// digit minus one.
		buttonsTab[0] = (Button) findViewById(R.id.button1);
		buttonsTab[1] = (Button) findViewById(R.id.button2);
		buttonsTab[2] = (Button) findViewById(R.id.button3);
		buttonsTab[3] = (Button) findViewById(R.id.button4);
		buttonsTab[4] = (Button) findViewById(R.id.button5);
		buttonsTab[5] = (Button) findViewById(R.id.button6);
		buttonsTab[6] = (Button) findViewById(R.id.button7);
		buttonsTab[7] = (Button) findViewById(R.id.button8);
		buttonsTab[8] = (Button) findViewById(R.id.button9);
	}

	@Override
	public void onClick(View v) {
		// Only the nine cells and the new-game button get this listener, so every other id is one
		// of the cells.
		if (v.getId() == R.id.buttonNewGame) {
			leJeu.init();
			initialiser();
		} else {

			// le dernier chiffre du nom de la ressource donne le numero de case
			String s = getResources().getResourceName(v.getId());
			// A name ending in "button7" gives 7, which becomes cell 6; this relies on the ids
			// ending in a single digit.
			int x = Integer.parseInt(s.substring(s.length() - 1));
			this.play(x - 1);
		}

	}

}
