/*
 * An eleven-checkbox selection screen. Boxes are pre-ticked from the integer codes in the intent's
 * "PMDM_JSKS" list. Confirming returns the ticked codes under "PMDM_JSKS" and their comma-joined
 * labels under "PM_JSKS", with result code 8. Each box is bound to one code: jsks_1 to jsks_7 take
 * 10 to 70, jsks_9 takes 90, and jsks_81 to jsks_83 take 81 to 83. The same code-to-box table is
 * repeated in initUI, getPMDM and getPM, so adding or renumbering a box means editing all three
 * consistently.
 */
package com.valravel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.valravel.R;

import java.util.ArrayList;
import java.util.Iterator;

public class JTPM_JSKS extends Activity implements View.OnClickListener {
	private CheckBox jsks_1;
	private CheckBox jsks_2;
	private CheckBox jsks_3;
	private CheckBox jsks_4;
	private CheckBox jsks_5;
	private CheckBox jsks_6;
	private CheckBox jsks_7;
	private CheckBox jsks_9;
	private CheckBox jsks_81;
	private CheckBox jsks_82;
	private CheckBox jsks_83;
	private Button btn_jsks_ok;
	private final int RESULTCODE = 8; // 返回码

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jtpm_jsks);
		initUI();
		

	}

	/**
	 * Must run after setContentView in onCreate, because every findViewById here reads the
	 * inflated jtpm_jsks layout; the click listener is set before the early return, so the button
	 * works even with no preselection.
	 */
	private void initUI() {
		jsks_1 = (CheckBox) findViewById(R.id.jsks_1);
		jsks_2 = (CheckBox) findViewById(R.id.jsks_2);
		jsks_3 = (CheckBox) findViewById(R.id.jsks_3);
		jsks_4 = (CheckBox) findViewById(R.id.jsks_4);
		jsks_5 = (CheckBox) findViewById(R.id.jsks_5);
		jsks_6 = (CheckBox) findViewById(R.id.jsks_6);
		jsks_7 = (CheckBox) findViewById(R.id.jsks_7);
		jsks_9 = (CheckBox) findViewById(R.id.jsks_9);
		jsks_81 = (CheckBox) findViewById(R.id.jsks_81);
		jsks_82 = (CheckBox) findViewById(R.id.jsks_82);
		jsks_83 = (CheckBox) findViewById(R.id.jsks_83);
		btn_jsks_ok = (Button) findViewById(R.id.btn_jsks_ok);
		btn_jsks_ok.setOnClickListener(this);
		ArrayList<Integer> jsks_ids = getIntent()
				.getIntegerArrayListExtra("PMDM_JSKS");
		// A missing or empty list leaves the boxes as the layout defines them.
		if (jsks_ids == null || jsks_ids.isEmpty()) {
			return;
		}
		Iterator<Integer> ksIter = jsks_ids.iterator();
		while (ksIter.hasNext()) {
			// Codes that match no branch, such as 80, are ignored; a code listed twice just ticks
			// the same box again.
			int i = ksIter.next();
			if (i == 10) {
				jsks_1.setChecked(true);
			} else if (i == 20) {
				jsks_2.setChecked(true);
			} else if (i == 30) {
				jsks_3.setChecked(true);
			} else if (i == 40) {
				jsks_4.setChecked(true);
			} else if (i == 50) {
				jsks_5.setChecked(true);
			} else if (i == 60) {
				jsks_6.setChecked(true);
			} else if (i == 70) {
				jsks_7.setChecked(true);
			} else if (i == 90) {
				jsks_9.setChecked(true);
			} else if (i == 81) {
				jsks_81.setChecked(true);
			} else if (i == 82) {
				jsks_82.setChecked(true);
			} else if (i == 83) {
				jsks_83.setChecked(true);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// getPMDM and getPM both read the live checkbox state when the button is clicked, so the
		// returned codes and label text always describe the same selection.
		case R.id.btn_jsks_ok:
			Intent iR = new Intent();
			ArrayList<Integer> cgList = getPMDM();		
			
			iR.putIntegerArrayListExtra("PMDM_JSKS", cgList);
			String pmString = getPM(cgList);
			iR.putExtra("PM_JSKS", pmString);
			setResult(RESULTCODE, iR);
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Walks the boxes in a fixed order, so codes come out as 10 through 70, then 90, then 81, 82,
	 * 83; e.g. ticking jsks_9 and jsks_81 yields [90, 81], not [81, 90].
	 */
	public ArrayList<Integer> getPMDM() {
		ArrayList<Integer> ids = new ArrayList<Integer>();
		if (jsks_1.isChecked()) {
			if (!ids.contains(10))
				ids.add(10);
		} else {
			if (ids.contains(10))
				ids.remove(Integer.valueOf(10));
		}
		if (jsks_2.isChecked()) {
			if (!ids.contains(20))
				ids.add(20);
		} else {
			if (ids.contains(20))
				ids.remove(Integer.valueOf(20));
		}
		if (jsks_3.isChecked()) {
			if (!ids.contains(30))
				ids.add(30);
		} else {
			if (ids.contains(30))
				ids.remove(Integer.valueOf(30));
		}
		if (jsks_4.isChecked()) {
			if (!ids.contains(40))
				ids.add(40);
		} else {
			if (ids.contains(40))
				ids.remove(Integer.valueOf(40));
		}
		if (jsks_5.isChecked()) {
			if (!ids.contains(50))
				ids.add(50);
		} else {
			if (ids.contains(50))
				ids.remove(Integer.valueOf(50));
		}
		if (jsks_6.isChecked()) {
			if (!ids.contains(60))
				ids.add(60);
		} else {
			if (ids.contains(60))
				ids.remove(Integer.valueOf(60));
		}
		if (jsks_7.isChecked()) {
			if (!ids.contains(70))
				ids.add(70);
		} else {
			if (ids.contains(70))
				ids.remove(Integer.valueOf(70));
		}
		if (jsks_9.isChecked()) {
			if (!ids.contains(90))
				ids.add(90);
		} else {
			if (ids.contains(90))
				ids.remove(Integer.valueOf(90));
		}
		if (jsks_81.isChecked()) {
			if (!ids.contains(81))
				ids.add(81);
		} else {
			if (ids.contains(81))
				ids.remove(Integer.valueOf(81));
		}
		if (jsks_82.isChecked()) {
			if (!ids.contains(82))
				ids.add(82);
		} else {
			if (ids.contains(82))
				ids.remove(Integer.valueOf(82));
		}
		if (jsks_83.isChecked()) {
			if (!ids.contains(83))
				ids.add(83);
		} else {
			if (ids.contains(83))
				ids.remove(Integer.valueOf(83));
		}
		return ids;
	}

	/**
	 * Labels follow the order of items rather than box order; a null or empty list gives null,
	 * which onClick stores as the "PM_JSKS" extra.
	 */
	public String getPM(ArrayList<Integer> items) {
		if (items == null || items.isEmpty()) {
			return null;
		}
		StringBuffer sb = new StringBuffer();
		Iterator<Integer> itemIter = items.iterator();
		while (itemIter.hasNext()) {
			int i = itemIter.next();
			if (i == 10) {
				sb.append(jsks_1.getText() + ",");
			} else if (i == 20) {
				sb.append(jsks_2.getText() + ",");
			} else if (i == 30) {
				sb.append(jsks_3.getText() + ",");
			} else if (i == 40) {
				sb.append(jsks_4.getText() + ",");
			} else if (i == 50) {
				sb.append(jsks_5.getText() + ",");
			} else if (i == 60) {
				sb.append(jsks_6.getText() + ",");
			} else if (i == 70) {
				sb.append(jsks_7.getText() + ",");
			} else if (i == 90) {
				sb.append(jsks_9.getText() + ",");
			} else if (i == 81) {
				sb.append(jsks_81.getText() + ",");
			} else if (i == 82) {
				sb.append(jsks_82.getText() + ",");
			} else if (i == 83) {
				sb.append(jsks_83.getText() + ",");
			}
		}
		String pm = sb.toString();
		// Removes all trailing commas, so [10, 20] with labels A and B builds "A,B," and returns
		// "A,B".
		while (pm.endsWith(",")) {
			pm = pm.substring(0, pm.length() - 1);
		}
		return pm;
	}
}
