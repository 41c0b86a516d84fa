/*
 * Lets the user pick entries from a fixed set of ten checkboxes and returns the picks to the
 * calling activity. The caller's list under PMDM_FJSKS pre-checks boxes in initUI. On the OK
 * button, onClick rebuilds the list from the checkbox states with getPMDM, turns it into a
 * comma-separated label string with getPM, and finishes with result code 8. Each box is tied to
 * one integer code, 20 to 90 in steps of ten for fjsks_2 to fjsks_9 and 12 and 13 for fjsks_12 and
 * fjsks_13, and the same pairing is repeated in initUI, getPMDM and getPM.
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
 * 附件收口做加收
 */
public class JTPM_FJSKS extends Activity implements View.OnClickListener {

	/**
	 * Sent with setResult in place of the standard RESULT_OK value.
	 */
	private final int RESULTCODE = 8;

	private CheckBox fjsks_2;
	private CheckBox fjsks_3;
	private CheckBox fjsks_4;
	private CheckBox fjsks_5;
	private CheckBox fjsks_6;
	private CheckBox fjsks_7;
	private CheckBox fjsks_8;
	private CheckBox fjsks_9;
	private CheckBox fjsks_12;
	private CheckBox fjsks_13;
	private Button btn_fjsks_ok;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jtpm_fjsks);
		initUI();
	}

	private void initUI() {

		// 绑定控件
		fjsks_2 = (CheckBox) findViewById(R.id.fjsks_2);
		fjsks_3 = (CheckBox) findViewById(R.id.fjsks_3);
		fjsks_4 = (CheckBox) findViewById(R.id.fjsks_4);
		fjsks_5 = (CheckBox) findViewById(R.id.fjsks_5);
		fjsks_6 = (CheckBox) findViewById(R.id.fjsks_6);
		fjsks_7 = (CheckBox) findViewById(R.id.fjsks_7);
		fjsks_8 = (CheckBox) findViewById(R.id.fjsks_8);
		fjsks_9 = (CheckBox) findViewById(R.id.fjsks_9);
		fjsks_12 = (CheckBox) findViewById(R.id.fjsks_12);
		fjsks_13 = (CheckBox) findViewById(R.id.fjsks_13);
		btn_fjsks_ok = (Button) findViewById(R.id.btn_fjsks_ok);
		btn_fjsks_ok.setOnClickListener(this);

		// A missing or empty extra leaves every box in its layout state; codes outside the ten
		// known values are ignored, and a repeated code just checks the same box again.
		ArrayList<Integer> PMDM_FJSKS = getIntent().getIntegerArrayListExtra(
				"PMDM_FJSKS");
		if (PMDM_FJSKS == null || PMDM_FJSKS.isEmpty())
			return;
		// For example [30, 12] checks fjsks_3 and fjsks_12 and leaves the other boxes untouched.
		for (int i : PMDM_FJSKS) {
			if (i == 20) {
				fjsks_2.setChecked(true);
			} else if (i == 30) {
				fjsks_3.setChecked(true);
			} else if (i == 40) {
				fjsks_4.setChecked(true);
			} else if (i == 50) {
				fjsks_5.setChecked(true);
			} else if (i == 60) {
				fjsks_6.setChecked(true);
			} else if (i == 70) {
				fjsks_7.setChecked(true);
			} else if (i == 80) {
				fjsks_8.setChecked(true);
			} else if (i == 90) {
				fjsks_9.setChecked(true);
			} else if (i == 12) {
				fjsks_12.setChecked(true);
			} else if (i == 13) {
				fjsks_13.setChecked(true);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_fjsks_ok:
			Intent inte = new Intent();
			// getPMDM is called twice, each time building a new list from the same checkbox state,
			// so the code list and the label string agree.
			inte.putIntegerArrayListExtra("PMDM_FJSKS", getPMDM());
			inte.putExtra("PM_FJSKS", getPM(getPMDM()));
			setResult(RESULTCODE, inte);
			this.finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 依据附件收口做加收的CheckBox的状态，返回附件收口做加收的代码
	 */
	public ArrayList<Integer> getPMDM() {
		// The list is new and empty on each call, so the remove branches find nothing, and the
		// result holds each checked code once in the fixed order 20, 30, 40, 50, 60, 70, 80, 90,
		// 12, 13, whatever order the boxes were clicked in.
		ArrayList<Integer> PMDM_FJSKS = new ArrayList<Integer>();
		if (fjsks_2.isChecked()) {
			if (!PMDM_FJSKS.contains(20))
				PMDM_FJSKS.add(20);
		} else {
			if (PMDM_FJSKS.contains(20))
				PMDM_FJSKS.remove((Integer) 20);
		}

		if (fjsks_3.isChecked()) {
			if (!PMDM_FJSKS.contains(30))
				PMDM_FJSKS.add(30);
		} else {
			if (PMDM_FJSKS.contains(30))
				PMDM_FJSKS.remove((Integer) 30);
		}

		if (fjsks_4.isChecked()) {
			if (!PMDM_FJSKS.contains(40))
				PMDM_FJSKS.add(40);
		} else {
			if (PMDM_FJSKS.contains(40))
				PMDM_FJSKS.remove((Integer) 40);
		}

		if (fjsks_5.isChecked()) {
			if (!PMDM_FJSKS.contains(50))
				PMDM_FJSKS.add(50);
		} else {
			if (PMDM_FJSKS.contains(50))
				PMDM_FJSKS.remove((Integer) 50);
		}

		if (fjsks_6.isChecked()) {
			if (!PMDM_FJSKS.contains(60))
				PMDM_FJSKS.add(60);
		} else {
			if (PMDM_FJSKS.contains(60))
				PMDM_FJSKS.remove((Integer) 60);
		}

		if (fjsks_7.isChecked()) {
			if (!PMDM_FJSKS.contains(70))
				PMDM_FJSKS.add(70);
		} else {
			if (PMDM_FJSKS.contains(70))
				PMDM_FJSKS.remove((Integer) 70);
		}

		if (fjsks_8.isChecked()) {
			if (!PMDM_FJSKS.contains(80))
				PMDM_FJSKS.add(80);
		} else {
			if (PMDM_FJSKS.contains(80))
				PMDM_FJSKS.remove((Integer) 80);
		}

		if (fjsks_9.isChecked()) {
			if (!PMDM_FJSKS.contains(90))
				PMDM_FJSKS.add(90);
		} else {
			if (PMDM_FJSKS.contains(90))
				PMDM_FJSKS.remove((Integer) 90);
		}

		if (fjsks_12.isChecked()) {
			if (!PMDM_FJSKS.contains(12))
				PMDM_FJSKS.add(12);
		} else {
			if (PMDM_FJSKS.contains(12))
				PMDM_FJSKS.remove((Integer) 12);
		}

		if (fjsks_13.isChecked()) {
			if (!PMDM_FJSKS.contains(13))
				PMDM_FJSKS.add(13);
		} else {
			if (PMDM_FJSKS.contains(13))
				PMDM_FJSKS.remove((Integer) 13);
		}
		return PMDM_FJSKS;
	}

	/**
	 * 依据附件收口做加收的CheckBox的状态，返回附件收口做加收的名称
	 */
	public String getPM(ArrayList<Integer> PMDM_FJSKS) {
		// Returns null rather than an empty string when no code is given, so the PM_FJSKS extra is
		// null when nothing is checked.
		String PM_FJSKS = null;
		if (PMDM_FJSKS == null || PMDM_FJSKS.isEmpty())
			return PM_FJSKS;
		StringBuffer P = new StringBuffer();
		// Labels are taken from the checkboxes' displayed text, so they follow the layout strings;
		// unknown codes add nothing.
		for (int i : PMDM_FJSKS) {
			if (i == 20) {
				P.append(fjsks_2.getText() + ",");
			} else if (i == 30) {
				P.append(fjsks_3.getText() + ",");
			} else if (i == 40) {
				P.append(fjsks_4.getText() + ",");
			} else if (i == 50) {
				P.append(fjsks_5.getText() + ",");
			} else if (i == 60) {
				P.append(fjsks_6.getText() + ",");
			} else if (i == 70) {
				P.append(fjsks_7.getText() + ",");
			} else if (i == 80) {
				P.append(fjsks_8.getText() + ",");
			} else if (i == 90) {
				P.append(fjsks_9.getText() + ",");
			} else if (i == 12) {
				P.append(fjsks_12.getText() + ",");
			} else if (i == 13) {
				P.append(fjsks_13.getText() + ",");
			}
		}
		PM_FJSKS = P.toString();
		// For codes [20, 13] the buffer holds the fjsks_2 label, a comma, the fjsks_13 label and a
		// trailing comma; the loop strips that last comma, and being a loop it also removes any
		// commas that ended the final label itself.
		while (PM_FJSKS.endsWith(",")) {
			// 去掉末尾的逗号
			PM_FJSKS = PM_FJSKS.substring(0, PM_FJSKS.length() - 1);
		}
		return PM_FJSKS;
	}
}
