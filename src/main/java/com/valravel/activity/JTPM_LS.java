/*
 * Shows seventeen checkboxes and returns which of them the user ticked. Six boxes use multiples of
 * ten (10 to 50 and 90), and the rest use the two-digit code in their name, such as 61 or 82.
 * initUI ticks boxes from the PMDM_LS list in the launching intent. Pressing OK makes getPMDM
 * collect the ticked codes and getPM join their labels with commas. Both go back under PMDM_LS and
 * PM_LS with result code 8, then the screen finishes. Every method reads the fields initUI fills,
 * so none may run before onCreate.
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
public class JTPM_LS extends Activity implements View.OnClickListener {

	/**
	 * ls_1 to ls_5 and ls_9 carry the codes 10 to 50 and 90; the other boxes carry the number in
	 * their name.
	 */
	private CheckBox ls_1;
	private CheckBox ls_2;
	private CheckBox ls_3;
	private CheckBox ls_4;
	private CheckBox ls_5;
	private CheckBox ls_9;
	private CheckBox ls_61;
	private CheckBox ls_62;
	private CheckBox ls_63;
	private CheckBox ls_64;
	private CheckBox ls_69;
	private CheckBox ls_71;
	private CheckBox ls_72;
	private CheckBox ls_73;
	private CheckBox ls_74;
	private CheckBox ls_81;
	private CheckBox ls_82;
	private Button btn_ls_ok;
	/**
	 * Used as the setResult code in place of RESULT_OK, so a confirmed selection is reported as 8
	 * even when nothing is ticked.
	 */
	private final int RESULTCODE = 8;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jtpm_ls);
		initUI();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_ls_ok:
			Intent inte = new Intent();
			inte.putIntegerArrayListExtra("PMDM_LS", getPMDM());
			// Calls getPMDM a second time; since no box changes in between, the labels line up
			// with the codes put just above.
			inte.putExtra("PM_LS", getPM(getPMDM()));
			JTPM_LS.this.setResult(RESULTCODE, inte);
			finish();
			break;

		default:
			break;
		}
	}

	private void initUI() {
		ls_1 = (CheckBox) findViewById(R.id.ls_1);
		ls_2 = (CheckBox) findViewById(R.id.ls_2);
		ls_3 = (CheckBox) findViewById(R.id.ls_3);
		ls_4 = (CheckBox) findViewById(R.id.ls_4);
		ls_5 = (CheckBox) findViewById(R.id.ls_5);
		ls_9 = (CheckBox) findViewById(R.id.ls_9);
		ls_61 = (CheckBox) findViewById(R.id.ls_61);
		ls_62 = (CheckBox) findViewById(R.id.ls_62);
		ls_63 = (CheckBox) findViewById(R.id.ls_63);
		ls_64 = (CheckBox) findViewById(R.id.ls_64);
		ls_69 = (CheckBox) findViewById(R.id.ls_69);
		ls_71 = (CheckBox) findViewById(R.id.ls_71);
		ls_72 = (CheckBox) findViewById(R.id.ls_72);
		ls_73 = (CheckBox) findViewById(R.id.ls_73);
		ls_74 = (CheckBox) findViewById(R.id.ls_74);
		ls_81 = (CheckBox) findViewById(R.id.ls_81);
		ls_82 = (CheckBox) findViewById(R.id.ls_82);
		btn_ls_ok = (Button) findViewById(R.id.btn_ls_ok);
		btn_ls_ok.setOnClickListener(this);

		ArrayList<Integer> list = getIntent().getIntegerArrayListExtra("PMDM_LS");
		// A null or empty list leaves the boxes as the layout defines them. Codes without a box,
		// such as 60 or 65, fall through every branch, and a repeated code only ticks its box
		// again.
		if (list == null || list.isEmpty()) {
			return;
		} else {
			for (int i : list) {
				// Single-digit boxes map to tens (ls_3 is 30), while two-digit boxes map to the
				// number itself (ls_63 is 63).
				if (i == 10) {
					ls_1.setChecked(true);
				} else if (i == 20) {
					ls_2.setChecked(true);
				} else if (i == 30) {
					ls_3.setChecked(true);
				} else if (i == 40) {
					ls_4.setChecked(true);
				} else if (i == 50) {
					ls_5.setChecked(true);
				} else if (i == 90) {
					ls_9.setChecked(true);
				}

				else if (i == 61) {
					ls_61.setChecked(true);
				} else if (i == 62) {
					ls_62.setChecked(true);
				} else if (i == 63) {
					ls_63.setChecked(true);
				} else if (i == 64) {
					ls_64.setChecked(true);
				} else if (i == 69) {
					ls_69.setChecked(true);
				}

				else if (i == 71) {
					ls_71.setChecked(true);
				} else if (i == 72) {
					ls_72.setChecked(true);
				} else if (i == 73) {
					ls_73.setChecked(true);
				} else if (i == 74) {
					ls_74.setChecked(true);
				} else if (i == 81) {
					ls_81.setChecked(true);
				}

				else if (i == 82) {
					ls_82.setChecked(true);
				}
			}
		}

	}

	/**
	 * 返回已勾选项的代码列表
	 */
	public ArrayList<Integer> getPMDM() {
		// The order of the checks fixes the list order, and 90 is tested before 61: ticking ls_61,
		// ls_9 and ls_2 yields [20, 90, 61], not numeric order.
		ArrayList<Integer> items = new ArrayList<Integer>();

		if (ls_1.isChecked()) {
			if (!items.contains(10)) {
				items.add(10);
			}
		} else {
			if (items.contains(10)) {
				items.remove(items.indexOf(10));
			}

		}
		if (ls_2.isChecked()) {
			if (!items.contains(20)) {
				items.add(20);
			}
		} else {
			if (items.contains(20)) {
				items.remove(items.indexOf(20));
			}

		}
		if (ls_3.isChecked()) {
			if (!items.contains(30)) {
				items.add(30);
			}
		} else {
			if (items.contains(30)) {
				items.remove(items.indexOf(30));
			}

		}
		if (ls_4.isChecked()) {
			if (!items.contains(40)) {
				items.add(40);
			}
		} else {
			if (items.contains(40)) {
				items.remove(items.indexOf(40));
			}

		}
		if (ls_5.isChecked()) {
			if (!items.contains(50)) {
				items.add(50);
			}
		} else {
			if (items.contains(50)) {
				items.remove(items.indexOf(50));
			}

		}
		if (ls_9.isChecked()) {
			if (!items.contains(90)) {
				items.add(90);
			}
		} else {
			if (items.contains(90)) {
				items.remove(items.indexOf(90));
			}

		}
		// From here on, each code equals the box's name number, so ls_61 adds 61.
		if (ls_61.isChecked()) {
			if (!items.contains(61)) {
				items.add(61);
			}
		} else {
			if (items.contains(61)) {
				items.remove(items.indexOf(61));
			}

		}

		if (ls_62.isChecked()) {
			if (!items.contains(62)) {
				items.add(62);
			}
		} else {
			if (items.contains(62)) {
				items.remove(items.indexOf(62));
			}

		}

		if (ls_63.isChecked()) {
			if (!items.contains(63)) {
				items.add(63);
			}
		} else {
			if (items.contains(63)) {
				items.remove(items.indexOf(63));
			}

		}

		if (ls_64.isChecked()) {
			if (!items.contains(64)) {
				items.add(64);
			}
		} else {
			if (items.contains(64)) {
				items.remove(items.indexOf(64));
			}

		}

		if (ls_69.isChecked()) {
			if (!items.contains(69)) {
				items.add(69);
			}
		} else {
			if (items.contains(69)) {
				items.remove(items.indexOf(69));
			}

		}

		if (ls_71.isChecked()) {
			if (!items.contains(71)) {
				items.add(71);
			}
		} else {
			if (items.contains(71)) {
				items.remove(items.indexOf(71));
			}

		}

		if (ls_72.isChecked()) {
			if (!items.contains(72)) {
				items.add(72);
			}
		} else {
			if (items.contains(72)) {
				items.remove(items.indexOf(72));
			}

		}

		if (ls_73.isChecked()) {
			if (!items.contains(73)) {
				items.add(73);
			}
		} else {
			if (items.contains(73)) {
				items.remove(items.indexOf(73));
			}

		}

		if (ls_74.isChecked()) {
			if (!items.contains(74)) {
				items.add(74);
			}
		} else {
			if (items.contains(74)) {
				items.remove(items.indexOf(74));
			}

		}

		if (ls_81.isChecked()) {
			if (!items.contains(81)) {
				items.add(81);
			}
		} else {
			if (items.contains(81)) {
				items.remove(items.indexOf(81));
			}

		}
		if (ls_82.isChecked()) {
			if (!items.contains(82)) {
				items.add(82);
			}
		} else {
			if (items.contains(82)) {
				items.remove(items.indexOf(82));
			}

		}
		return items;

	}

	/**
	 * Returns null for an empty list. It calls isEmpty without a null check, so a null list
	 * throws. The label order follows the list order, so the [20, 90, 61] example gives
	 * "label2,label9,label61".
	 */
	public String getPM(List<Integer> items) {
		String result = null;
		if (!items.isEmpty()) {
			StringBuffer reportlist = new StringBuffer();
			// Each code selects one box's label; a code with no branch, such as 65, adds nothing
			// to the string.
			for (int item : items) {
				if (item == 10) {
					reportlist.append(ls_1.getText() + ",");
				} else if (item == 20) {
					reportlist.append(ls_2.getText() + ",");
				} else if (item == 30) {
					reportlist.append(ls_3.getText() + ",");
				} else if (item == 40) {
					reportlist.append(ls_4.getText() + ",");
				} else if (item == 50) {
					reportlist.append(ls_5.getText() + ",");
				} else if (item == 90) {
					reportlist.append(ls_9.getText() + ",");
				} else if (item == 61) {
					reportlist.append(ls_61.getText() + ",");
				} else if (item == 62) {
					reportlist.append(ls_62.getText() + ",");
				} else if (item == 63) {
					reportlist.append(ls_63.getText() + ",");
				} else if (item == 64) {
					reportlist.append(ls_64.getText() + ",");
				} else if (item == 69) {
					reportlist.append(ls_69.getText() + ",");
				} else if (item == 71) {
					reportlist.append(ls_71.getText() + ",");
				} else if (item == 72) {
					reportlist.append(ls_72.getText() + ",");
				} else if (item == 73) {
					reportlist.append(ls_73.getText() + ",");
				} else if (item == 74) {
					reportlist.append(ls_74.getText() + ",");
				} else if (item == 81) {
					reportlist.append(ls_81.getText() + ",");
				} else if (item == 82) {
					reportlist.append(ls_82.getText() + ",");
				}

			}
			result = reportlist.toString();
			// Trims trailing commas one at a time: "A,B," becomes "A,B". A last label that itself
			// ends in commas loses those as well.
			while (result.endsWith(",")) {
				result = result.substring(0, result.length() - 1);
			}
			// When the list holds only unmatched codes, the buffer stays empty and an empty string
			// comes back rather than null.
			return result;
		} else {
			return result;
		}

	}
}
