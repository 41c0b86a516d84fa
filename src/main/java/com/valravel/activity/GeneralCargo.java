/*
 * Shows one layout section per entry in the "cargoTypes" integer list from the launching intent.
 * Values 1 through 15 each reveal their own section, and any other value reveals section 16. The
 * same intent is read in onCreate and again in onResume. Because sections are only ever made
 * visible, repeated runs give the same screen. Sections not named in the list keep the visibility
 * the layout gives them.
 */
package com.valravel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.valravel.R;

import java.util.ArrayList;

public class GeneralCargo extends Activity {
	private ArrayList<Integer> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.general_cargo);
		// The launching intent must carry "cargoTypes", since initUI iterates the list directly.
		list = getIntent().getIntegerArrayListExtra("cargoTypes");
		initUI(list);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-reads the same intent, so resuming shows the same sections again.
		list = getIntent().getIntegerArrayListExtra("cargoTypes");
		initUI(list);
	}

	/**
	 * For [2, 2, 20], section 2 is shown (the duplicate changes nothing) and 20 falls to section
	 * 16.
	 */
	private void initUI(ArrayList<Integer> arrayList) {
		for (Integer i : arrayList) {
			switch (i) {
			case 1:
				LinearLayout ll1 = (LinearLayout) findViewById(R.id.ll_cargo_type_1);
				ll1.setVisibility(View.VISIBLE);
				break;
			case 2:
				LinearLayout ll2 = (LinearLayout) findViewById(R.id.ll_cargo_type_2);
				ll2.setVisibility(View.VISIBLE);
				break;
			case 3:
				LinearLayout ll3 = (LinearLayout) findViewById(R.id.ll_cargo_type_3);
				ll3.setVisibility(View.VISIBLE);
				break;
			case 4:
				LinearLayout ll4 = (LinearLayout) findViewById(R.id.ll_cargo_type_4);
				ll4.setVisibility(View.VISIBLE);
				break;
			case 5:
				LinearLayout ll5 = (LinearLayout) findViewById(R.id.ll_cargo_type_5);
				ll5.setVisibility(View.VISIBLE);
				break;
			case 6:
				LinearLayout ll6 = (LinearLayout) findViewById(R.id.ll_cargo_type_6);
				ll6.setVisibility(View.VISIBLE);
				break;
			case 7:
				LinearLayout ll7 = (LinearLayout) findViewById(R.id.ll_cargo_type_7);
				ll7.setVisibility(View.VISIBLE);
				break;
			case 8:
				LinearLayout ll8 = (LinearLayout) findViewById(R.id.ll_cargo_type_8);
				ll8.setVisibility(View.VISIBLE);
				break;
			case 9:
				LinearLayout ll9 = (LinearLayout) findViewById(R.id.ll_cargo_type_9);
				ll9.setVisibility(View.VISIBLE);
				break;
			case 10:
				LinearLayout ll10 = (LinearLayout) findViewById(R.id.ll_cargo_type_10);
				ll10.setVisibility(View.VISIBLE);
				break;
			case 11:
				LinearLayout ll11 = (LinearLayout) findViewById(R.id.ll_cargo_type_11);
				ll11.setVisibility(View.VISIBLE);
				break;
			case 12:
				LinearLayout ll12 = (LinearLayout) findViewById(R.id.ll_cargo_type_12);
				ll12.setVisibility(View.VISIBLE);
				break;
			case 13:
				LinearLayout ll13 = (LinearLayout) findViewById(R.id.ll_cargo_type_13);
				ll13.setVisibility(View.VISIBLE);
				break;
			case 14:
				LinearLayout ll14 = (LinearLayout) findViewById(R.id.ll_cargo_type_14);
				ll14.setVisibility(View.VISIBLE);
				break;
			case 15:
				LinearLayout ll15 = (LinearLayout) findViewById(R.id.ll_cargo_type_15);
				ll15.setVisibility(View.VISIBLE);
				break;
			// Catches 0, negative values and anything above 15.
			default:
				LinearLayout ll16 = (LinearLayout) findViewById(R.id.ll_cargo_type_16);
				ll16.setVisibility(View.VISIBLE);
				break;
			}
		}
	}

}
