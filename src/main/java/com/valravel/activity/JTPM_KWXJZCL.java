/*
 * Multi-select screen with eight checkboxes mapped to the codes 10 to 70 and 90, with no box for
 * 80. It pre-ticks boxes from the PMDM_KWXJZCL integer list in the launching intent. On OK it
 * sends back the ticked codes under PMDM_KWXJZCL and their comma-joined labels under PM_KWXJZCL,
 * then finishes. All methods rely on the checkbox fields that initUI assigns, so they are only
 * usable after onCreate.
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
 * 多选界面，确认后回传所选项的代码列表及名称
 */
public class JTPM_KWXJZCL extends Activity implements View.OnClickListener {

	private CheckBox kwjzcl_1;
	private CheckBox kwjzcl_2;
	private CheckBox kwjzcl_3;
	private CheckBox kwjzcl_4;
	private CheckBox kwjzcl_5;
	private CheckBox kwjzcl_6;
	private CheckBox kwjzcl_7;
	/**
	 * This box stands for code 90, not 80; initUI, getPMDM and getPM all map it that way.
	 */
	private CheckBox kwjzcl_9;
	private Button btn_kwjzcl_ok;
	/**
	 * Passed to setResult instead of RESULT_OK, so a confirmed selection, even an empty one, comes
	 * back with code 8.
	 */
	private final int RESULTCODE = 8;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jtpm_kwxjzcl);
		initUI();
	}

	private void initUI() {
		kwjzcl_1 = (CheckBox) findViewById(R.id.kwjzcl_1);
		kwjzcl_2 = (CheckBox) findViewById(R.id.kwjzcl_2);
		kwjzcl_3 = (CheckBox) findViewById(R.id.kwjzcl_3);
		kwjzcl_4 = (CheckBox) findViewById(R.id.kwjzcl_4);
		kwjzcl_5 = (CheckBox) findViewById(R.id.kwjzcl_5);
		kwjzcl_6 = (CheckBox) findViewById(R.id.kwjzcl_6);
		kwjzcl_7 = (CheckBox) findViewById(R.id.kwjzcl_7);
		kwjzcl_9 = (CheckBox) findViewById(R.id.kwjzcl_9);
		// The button field is named btn_kwjzcl_ok but is bound to the id btn_kwxjzcl_ok, and
		// onClick matches that same id.
		btn_kwjzcl_ok = (Button) findViewById(R.id.btn_kwxjzcl_ok);
		btn_kwjzcl_ok.setOnClickListener(this);

		ArrayList<Integer> list = getIntent().getIntegerArrayListExtra("PMDM_KWXJZCL");
		// With no list, every box keeps its layout default; an unknown code such as 80 matches no
		// branch and is skipped.
		if (list == null || list.isEmpty()) {
			return;
		} else {
			for (int i : list) {
				if (i == 10) {
					kwjzcl_1.setChecked(true);
				} else if (i == 20) {
					kwjzcl_2.setChecked(true);
				} else if (i == 30) {
					kwjzcl_3.setChecked(true);
				} else if (i == 40) {
					kwjzcl_4.setChecked(true);
				} else if (i == 50) {
					kwjzcl_5.setChecked(true);
				} else if (i == 60) {
					kwjzcl_6.setChecked(true);
				} else if (i == 70) {
					kwjzcl_7.setChecked(true);
				} else if (i == 90) {
					kwjzcl_9.setChecked(true);
				}

			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_kwxjzcl_ok:
			Intent inte = new Intent();
			// The same key is read in initUI, so passing this list back in when relaunching
			// restores the ticks.
			inte.putIntegerArrayListExtra("PMDM_KWXJZCL", getPMDM());
			// getPMDM is evaluated a second time here; both lists are built from unchanged
			// checkboxes, so the labels match the codes sent above.
			inte.putExtra("PM_KWXJZCL", getPM(getPMDM()));
			JTPM_KWXJZCL.this.setResult(RESULTCODE, inte);
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * 返回已勾选项的代码列表
	 */
	public ArrayList<Integer> getPMDM() {
		// Each box is tested in turn from 10 to 90, so the list is always ascending: ticking 7, 2
		// and 9 yields [20, 70, 90].
		ArrayList<Integer> items = new ArrayList<Integer>();

		if (kwjzcl_1.isChecked()) {
			if (!items.contains(10)) {
				items.add(10);
			}
		} else {
			if (items.contains(10)) {
				items.remove(items.indexOf(10));
			}

		}
		if (kwjzcl_2.isChecked()) {
			if (!items.contains(20)) {
				items.add(20);
			}
		} else {
			if (items.contains(20)) {
				items.remove(items.indexOf(20));
			}

		}
		if (kwjzcl_3.isChecked()) {
			if (!items.contains(30)) {
				items.add(30);
			}
		} else {
			if (items.contains(30)) {
				items.remove(items.indexOf(30));
			}

		}
		if (kwjzcl_4.isChecked()) {
			if (!items.contains(40)) {
				items.add(40);
			}
		} else {
			if (items.contains(40)) {
				items.remove(items.indexOf(40));
			}

		}
		if (kwjzcl_5.isChecked()) {
			if (!items.contains(50)) {
				items.add(50);
			}
		} else {
			if (items.contains(50)) {
				items.remove(items.indexOf(50));
			}

		}
		if (kwjzcl_6.isChecked()) {
			if (!items.contains(60)) {
				items.add(60);
			}
		} else {
			if (items.contains(60)) {
				items.remove(items.indexOf(60));
			}

		}
		if (kwjzcl_7.isChecked()) {
			if (!items.contains(70)) {
				items.add(70);
			}
		} else {
			if (items.contains(70)) {
				items.remove(items.indexOf(70));
			}

		}
		if (kwjzcl_9.isChecked()) {
			if (!items.contains(90)) {
				items.add(90);
			}
		} else {
			if (items.contains(90)) {
				items.remove(items.indexOf(90));
			}

		}
		return items;
	}

	/**
	 * Unlike the other selection screens, this one checks for null, and a null or empty list gives
	 * a null label string.
	 */
	public String getPM(ArrayList<Integer> items) {
		String result = null;
		if (items != null && !items.isEmpty()) {
			StringBuffer reportlist = new StringBuffer();
			for (int item : items) {
				if (item == 10) {
					reportlist.append(kwjzcl_1.getText() + ",");
				} else if (item == 20) {
					reportlist.append(kwjzcl_2.getText() + ",");
				} else if (item == 30) {
					reportlist.append(kwjzcl_3.getText() + ",");
				} else if (item == 40) {
					reportlist.append(kwjzcl_4.getText() + ",");
				} else if (item == 50) {
					reportlist.append(kwjzcl_5.getText() + ",");
				} else if (item == 60) {
					reportlist.append(kwjzcl_6.getText() + ",");
				} else if (item == 70) {
					reportlist.append(kwjzcl_7.getText() + ",");
				} else if (item == 90) {
					reportlist.append(kwjzcl_9.getText() + ",");
				}

			}
			result = reportlist.toString();
			// Removes trailing commas: codes [20, 70] append "label2,label7," and return
			// "label2,label7".
			while (result.endsWith(",")) {
				result = result.substring(0, result.length() - 1);
			}
			return result;
		} else {
			return result;
		}

	}
}
