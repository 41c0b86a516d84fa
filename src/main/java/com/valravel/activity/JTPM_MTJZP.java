/*
 * Ten check boxes, each bound to one integer code (10, 30, 40, 50, 60, 70, 90, 21, 22, 23), let
 * the user pick several codes. Boxes whose codes are in the incoming "PMDM_MTJZP" list start
 * checked. The OK button (btn_mtzp_ok in layout jtpm_mtzp) sends back the checked codes under
 * "PMDM_MTJZP" and their comma-joined labels under "PM_MTJZP" with result code 8, then finishes.
 * initUI depends on setContentView having run first. getPMDM and getPM share the same code-to-box
 * table, so a new box has to be added to initUI, getPMDM and getPM alike.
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

/**
 * 多选页面：回传所选代码（PMDM_MTJZP）及其名称（PM_MTJZP）
 */
public class JTPM_MTJZP extends Activity implements View.OnClickListener {

	/**
	 * Value 8 is given to setResult; the caller must compare against the same number.
	 */
	private final int RESULTCODE = 0x8;

	private CheckBox mt_1;
	private CheckBox mt_3;
	private CheckBox mt_4;
	private CheckBox mt_5;
	private CheckBox mt_6;
	private CheckBox mt_7;
	private CheckBox mt_9;
	private CheckBox mt_21;
	private CheckBox mt_22;
	private CheckBox mt_23;
	private Button btn_mt_ok;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jtpm_mtzp);
		initUI();
	}

	private void initUI() {
		mt_1 = (CheckBox) findViewById(R.id.mt_1);
		mt_3 = (CheckBox) findViewById(R.id.mt_3);
		mt_4 = (CheckBox) findViewById(R.id.mt_4);
		mt_5 = (CheckBox) findViewById(R.id.mt_5);
		mt_6 = (CheckBox) findViewById(R.id.mt_6);
		mt_7 = (CheckBox) findViewById(R.id.mt_7);
		mt_9 = (CheckBox) findViewById(R.id.mt_9);
		mt_21 = (CheckBox) findViewById(R.id.mt_21);
		mt_22 = (CheckBox) findViewById(R.id.mt_22);
		mt_23 = (CheckBox) findViewById(R.id.mt_23);

		btn_mt_ok = (Button) findViewById(R.id.btn_mtzp_ok);
		btn_mt_ok.setOnClickListener(this);

		// A null or empty extra leaves every box unchecked; unknown codes are ignored, and
		// repeated codes recheck the same box.
		ArrayList<Integer> list = getIntent().getIntegerArrayListExtra(
				"PMDM_MTJZP");
		if (list != null && !list.isEmpty()) {
			for (int pmdm : list) {
				if (pmdm == 10) {
					mt_1.setChecked(true);
				} else if (pmdm == 30) {
					mt_3.setChecked(true);
				} else if (pmdm == 40) {
					mt_4.setChecked(true);
				} else if (pmdm == 50) {
					mt_5.setChecked(true);
				} else if (pmdm == 60) {
					mt_6.setChecked(true);
				} else if (pmdm == 70) {
					mt_7.setChecked(true);
				} else if (pmdm == 90) {
					mt_9.setChecked(true);
				} else if (pmdm == 21) {
					mt_21.setChecked(true);
				} else if (pmdm == 22) {
					mt_22.setChecked(true);
				} else if (pmdm == 23) {
					mt_23.setChecked(true);
				}
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_mtzp_ok:
			Intent inte = new Intent();
			inte.putIntegerArrayListExtra("PMDM_MTJZP", getPMDM());
			// Builds the code list again rather than reusing the one above; both calls read the
			// same box states, so the two extras agree.
			inte.putExtra("PM_MTJZP", getPM(getPMDM()));
			setResult(RESULTCODE, inte);
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * Output order follows the order of the checks below, not numeric order: with mt_1, mt_9 and
	 * mt_21 checked the result is [10, 90, 21]. Because the list is new on each call, each code
	 * appears at most once.
	 */
	public ArrayList<Integer> getPMDM() {
		ArrayList<Integer> list = new ArrayList<Integer>();
		if (mt_1.isChecked()) {
			if (!list.contains(10)) {
				list.add(10);
			}
		} else {
			if (list.contains(10)) {
				list.remove((Integer) 10);
			}
		}
		if (mt_3.isChecked()) {
			if (!list.contains(30)) {
				list.add(30);
			}
		} else {
			if (list.contains(30)) {
				list.remove((Integer) 30);
			}
		}
		if (mt_4.isChecked()) {
			if (!list.contains(40)) {
				list.add(40);
			}
		} else {
			if (list.contains(40)) {
				list.remove((Integer) 40);
			}
		}
		if (mt_5.isChecked()) {
			if (!list.contains(50)) {
				list.add(50);
			}
		} else {
			if (list.contains(50)) {
				list.remove((Integer) 50);
			}
		}
		if (mt_6.isChecked()) {
			if (!list.contains(60)) {
				list.add(60);
			}
		} else {
			if (list.contains(60)) {
				list.remove((Integer) 60);
			}
		}
		if (mt_7.isChecked()) {
			if (!list.contains(70)) {
				list.add(70);
			}
		} else {
			if (list.contains(70)) {
				list.remove((Integer) 70);
			}
		}
		if (mt_9.isChecked()) {
			if (!list.contains(90)) {
				list.add(90);
			}
		} else {
			if (list.contains(90)) {
				list.remove((Integer) 90);
			}
		}
		if (mt_21.isChecked()) {
			if (!list.contains(21)) {
				list.add(21);
			}
		} else {
			if (list.contains(21)) {
				list.remove((Integer) 21);
			}
		}
		if (mt_22.isChecked()) {
			if (!list.contains(22)) {
				list.add(22);
			}
		} else {
			if (list.contains(22)) {
				list.remove((Integer) 22);
			}
		}
		if (mt_23.isChecked()) {
			if (!list.contains(23)) {
				list.add(23);
			}
		} else {
			if (list.contains(23)) {
				list.remove((Integer) 23);
			}
		}

		return list;
	}

	/**
	 * Maps each code back to its box label in list order, so [10, 21] gives mt_1's text, then
	 * mt_21's. Null or empty input returns null, and a list with no known codes returns an empty
	 * string.
	 */
	public String getPM(ArrayList<Integer> pmdm) {
		String pm = null;
		if (pmdm != null && !pmdm.isEmpty()) {
			StringBuffer sb = new StringBuffer();
			for (int s : pmdm) {
				if (s == 10) {
					sb.append(mt_1.getText() + ",");
				} else if (s == 30) {
					sb.append(mt_3.getText() + ",");
				} else if (s == 40) {
					sb.append(mt_4.getText() + ",");
				} else if (s == 50) {
					sb.append(mt_5.getText() + ",");
				} else if (s == 60) {
					sb.append(mt_6.getText() + ",");
				} else if (s == 70) {
					sb.append(mt_7.getText() + ",");
				} else if (s == 90) {
					sb.append(mt_9.getText() + ",");
				} else if (s == 21) {
					sb.append(mt_21.getText() + ",");
				} else if (s == 22) {
					sb.append(mt_22.getText() + ",");
				} else if (s == 23) {
					sb.append(mt_23.getText() + ",");
				}
			}

			pm = sb.toString();
			// Strips every trailing comma, including the separator after the last label, so labels
			// "A" and "B" yield "A,B".
			while (pm.endsWith(",")) {
				pm = pm.substring(0, pm.length() - 1);
			}

		}

		return pm;
	}

}
