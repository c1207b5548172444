package com.example.tictactoe;

import android.app.Activity;
import android.os.Bundle;

// ecran a propos, ouvert depuis le menu
public class About extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
	}

}
