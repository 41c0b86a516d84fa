/*
 * Single-checkbox variant of the selection screens: it reads PMDM_LK from the launching intent and
 * ticks lk_1 if code 10 is present. On OK it returns either [10] with the box label, or an empty
 * list with a null label, under result code 8.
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
 * 选择界面，确认后回传所选项的代码列表及名称
 */
public class JTPM_LK extends Activity implements View.OnClickListener {

	private CheckBox lk_1;
	private Button btn_lk_ok;
	private final int RESULTCODE = 8;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jtpm_lk);
		initUI();
	}

	private void initUI() {
		lk_1 = (CheckBox) findViewById(R.id.lk_1);
		btn_lk_ok = (Button) findViewById(R.id.btn_lk_ok);
		btn_lk_ok.setOnClickListener(this);
		ArrayList<Integer> list = getIntent().getIntegerArrayListExtra("PMDM_LK");
		// Only code 10 has any effect; every other value in the list is ignored.
		if (list == null || list.isEmpty()) {
			return;
		} else {
			for (int i : list) {
				if (i == 10) {
					lk_1.setChecked(true);
				}
			}
		}

	}

	/**
	 * 返回已勾选项的代码列表
	 */
	public ArrayList<Integer> getPMDM() {
		// Yields [10] when the box is ticked and [] otherwise.
		ArrayList<Integer> items = new ArrayList<Integer>();

		if (lk_1.isChecked()) {
			if (!items.contains(10)) {
				items.add(10);
			}
		} else {
			if (items.contains(10)) {
				items.remove(items.indexOf(10));
			}

		}
		return items;
	}

	public String getPM(ArrayList<Integer> items) {
		String result = null;
		// A null or empty list returns null, so an unticked box sends a null PM_LK extra.
		if (items != null && !items.isEmpty()) {
			StringBuffer reportlist = new StringBuffer();
			for (int item : items) {
				if (item == 10) {
					reportlist.append(lk_1.getText() + ",");
				}
			}
			result = reportlist.toString();
			// With one label, the loop removes its trailing comma and also any comma that the
			// label itself ends with.
			while (result.endsWith(",")) {
				result = result.substring(0, result.length() - 1);
			}
			return result;
		} else {
			return result;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_lk_ok:
			Intent inte = new Intent();
			inte.putIntegerArrayListExtra("PMDM_LK", getPMDM());
			inte.putExtra("PM_LK", getPM(getPMDM()));
			JTPM_LK.this.setResult(RESULTCODE, inte);
			finish();
			break;

		default:
			break;
		}
	}
}
