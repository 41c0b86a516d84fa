/*
 * Displays the general_cargo_zaihuo layout and adds no logic, listeners or data of its own.
 */
package com.valravel.activity;

import android.app.Activity;
import android.os.Bundle;

import com.valravel.R;

public class SelectGNcargo extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.general_cargo_zaihuo);

	}



}
