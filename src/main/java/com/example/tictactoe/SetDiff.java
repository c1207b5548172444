/*
 * Lets the user pick the computer's difficulty: each of three radio buttons stores a level under
 * the key aiLevel in preferences named after MainActivity, then closes the screen. The first
 * button stores 2, which MainActivity's initialiser maps to easy, and the third stores 0, mapped
 * to hard.
 */
package com.example.tictactoe;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class SetDiff extends Activity {

	//variables globales
	RadioButton[] rbs;
	private SharedPreferences sp;
	private SharedPreferences.Editor ed;

	//methodes utilisees afin de definir la difficulte du jeu a la demande de l utilisateur
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_diff);

		RadioGroup rg = (RadioGroup) findViewById(R.id.RadioGroup1);
		rg.setBackgroundColor(Color.TRANSPARENT);
		sp = getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		rbs = new RadioButton[3];
		rbs[0] = (RadioButton) findViewById(R.id.radioButton1);
		rbs[1] = (RadioButton) findViewById(R.id.radioButton2);
		rbs[2] = (RadioButton) findViewById(R.id.radioButton3);

		rbs[0].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				changeDiff(2);
				finish();
			}
		});
		rbs[1].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				changeDiff(1);
				finish();
			}
		});
		rbs[2].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				changeDiff(0);
				finish();
			}
		});

	}

	// changement de la difficulter si besoin
	public void changeDiff(int lvl) {
		// apply updates the in-memory preferences at once and writes them to storage in the
		// background, so the finish call right after it does not wait.
		ed = sp.edit();
		ed.putInt("aiLevel", lvl);
		ed.apply();
	}

}
