/*
 * Lets the user tick any of four checkboxes, tied to the codes 10, 20, 30 and 40, and hands the
 * choice back to the activity that launched it. initUI pre-ticks boxes from the PMDM_JZX integer
 * list in the incoming intent. Pressing OK calls getPMDM for the ticked codes and getPM for their
 * labels, returns both and closes. initUI must run before the other methods, since they all read
 * the checkbox fields it assigns.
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
import java.util.List;

/**
 * 多选界面，确认后回传所选项的代码列表及名称
 */
public class JTPM_JZX extends Activity implements View.OnClickListener {

	private CheckBox jzx_1;
	private CheckBox jzx_2;
	private CheckBox jzx_3;
	private CheckBox jzx_4;
	private Button btn_jzx_ok;
	/**
	 * Sent to setResult instead of RESULT_OK, so the result code is 8 whether or not any box is
	 * ticked.
	 */
	private final int RESULTCODE = 8;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jtpm_jzx);
		initUI();
	}

	private void initUI() {
		jzx_1 = (CheckBox) findViewById(R.id.jzx_1);
		jzx_2 = (CheckBox) findViewById(R.id.jzx_2);
		jzx_3 = (CheckBox) findViewById(R.id.jzx_3);
		jzx_4 = (CheckBox) findViewById(R.id.jzx_4);
		btn_jzx_ok = (Button) findViewById(R.id.btn_jzx_ok);
		btn_jzx_ok.setOnClickListener(this);

		ArrayList<Integer> list = getIntent().getIntegerArrayListExtra("PMDM_JZX");
		// A missing or empty list leaves every box unticked; codes outside 10–40 are ignored, and
		// a repeated code just ticks the same box again.
		if (list == null || list.isEmpty()) {
			return;
		} else {
			for (int i : list) {
				if (i == 10) {
					jzx_1.setChecked(true);
				} else if (i == 20) {
					jzx_2.setChecked(true);
				} else if (i == 30) {
					jzx_3.setChecked(true);
				} else if (i == 40) {
					jzx_4.setChecked(true);
				}
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_jzx_ok:
			Intent inte = new Intent();
			// getPMDM runs twice and builds two equal lists from the same checkbox state, so the
			// code list and the label string stay in step.
			inte.putIntegerArrayListExtra("PMDM_JZX", getPMDM());
			inte.putExtra("PM_JZX", getPM(getPMDM()));
			JTPM_JZX.this.setResult(RESULTCODE, inte);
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
		// Codes are appended in box order, not click order: ticking box 3 and then box 1 yields
		// [10, 30].
		ArrayList<Integer> items = new ArrayList<Integer>();

		if (jzx_1.isChecked()) {
			if (!items.contains(10)) {
				items.add(10);
			}
		} else {
			if (items.contains(10)) {
				items.remove(items.indexOf(10));
			}

		}
		if (jzx_2.isChecked()) {
			if (!items.contains(20)) {
				items.add(20);
			}
		} else {
			if (items.contains(20)) {
				items.remove(items.indexOf(20));
			}

		}
		if (jzx_3.isChecked()) {
			if (!items.contains(30)) {
				items.add(30);
			}
		} else {
			if (items.contains(30)) {
				items.remove(items.indexOf(30));
			}

		}
		if (jzx_4.isChecked()) {
			if (!items.contains(40)) {
				items.add(40);
			}
		} else {
			if (items.contains(40)) {
				items.remove(items.indexOf(40));
			}
		}
		return items;

	}

	/**
	 * Returns null for an empty list; a null list throws, because isEmpty is called with no check
	 * first.
	 */
	public String getPM(List<Integer> items) {
		String result = null;
		if (!items.isEmpty()) {
			StringBuffer reportlist = new StringBuffer();
			for (int item : items) {
				if (item == 10) {
					reportlist.append(jzx_1.getText() + ",");
				} else if (item == 20) {
					reportlist.append(jzx_2.getText() + ",");
				} else if (item == 30) {
					reportlist.append(jzx_3.getText() + ",");
				} else if (item == 40) {
					reportlist.append(jzx_4.getText() + ",");
				}

			}
			result = reportlist.toString();
			// Strips the trailing separator, so labels A and C give "A,C," and then "A,C"; the
			// loop also drops any comma that ends the last label itself.
			while (result.endsWith(",")) {
				result = result.substring(0, result.length() - 1);
			}
			return result;
		} else {
			return result;
		}

	}
}
