/*
 * Runs a multi-choice picker screen: it ticks checkboxes from an incoming list of integer codes,
 * then sends the user's final choice back to the caller. Each code stands for one checkbox, and
 * the same code-to-box pairing is written out by hand in three places: `initUI` for reading codes
 * in, `getPMDM` for reading codes out, and `getPM` for turning codes into labels. When the OK
 * button is pressed, `onClick` sends the code list and a comma-joined string of the ticked boxes'
 * labels back with result code 8, then closes the screen.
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
 * Listens for its own clicks; only the OK button is registered, so `onClick` handles that one id
 * and ignores the rest.
 */
public class JTPM_NLMY extends Activity implements View.OnClickListener {
	/**
	 * Passed to `setResult` as the result code, so the calling activity sees 8 as `resultCode`
	 * when this screen returns.
	 */
	private final int RESULTCODE = 8;

	private Button btn_nlmy_ok;

	/**
	 * Paired with code 90, not 9, in all three lookup chains; the other boxes use the number in
	 * their name as their code.
	 */
	private CheckBox nlmy_9;
	private CheckBox nlmy_81;
	private CheckBox nlmy_82;
	private CheckBox nlmy_83;
	private CheckBox nlmy_84;
	private CheckBox nlmy_21;
	private CheckBox nlmy_22;
	private CheckBox nlmy_23;
	private CheckBox nlmy_24;
	private CheckBox nlmy_25;
	private CheckBox nlmy_29;
	private CheckBox nlmy_31;
	private CheckBox nlmy_32;
	private CheckBox nlmy_33;
	private CheckBox nlmy_34;
	private CheckBox nlmy_41;
	private CheckBox nlmy_42;
	private CheckBox nlmy_43;
	private CheckBox nlmy_44;
	private CheckBox nlmy_51;
	private CheckBox nlmy_59;
	private CheckBox nlmy_61;
	private CheckBox nlmy_62;
	private CheckBox nlmy_63;
	private CheckBox nlmy_64;
	private CheckBox nlmy_65;
	private CheckBox nlmy_66;
	private CheckBox nlmy_67;
	private CheckBox nlmy_68;
	private CheckBox nlmy_69;
	private CheckBox nlmy_71;
	private CheckBox nlmy_72;
	private CheckBox nlmy_73;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be inflated before `initUI` runs, because every `findViewById` there
		// searches this content view.
		setContentView(R.layout.jtpm_nlmy);
		initUI();
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id; any id other than the OK button falls through and
		// does nothing.
		switch (v.getId()) {
		case R.id.btn_nlmy_ok:
			Intent inte = new Intent();
			// Each call to `getPMDM` builds a new list from the current tick states, so the list
			// stored here and the one passed to `getPM` on the next line hold the same codes in
			// the same order.
			inte.putIntegerArrayListExtra("PMDM_NLMY", getPMDM());
			// Stores the comma-joined labels; this extra is null when nothing is ticked, because
			// `getPM` returns null for an empty list.
			inte.putExtra("PM_NLMY", getPM(getPMDM()));
			setResult(RESULTCODE, inte);
			// The result is set before `finish()`, so the caller receives both extras with code 8.
			finish();
			break;

		default:
			break;
		}
	}

	private void initUI() {
		// Binds each checkbox field to its view. If a field is used later without being bound
		// here, `getPMDM` and `getPM` throw a NullPointerException.
		nlmy_9 = (CheckBox) findViewById(R.id.nlmy_9);
		nlmy_81 = (CheckBox) findViewById(R.id.nlmy_81);
		nlmy_82 = (CheckBox) findViewById(R.id.nlmy_82);
		nlmy_83 = (CheckBox) findViewById(R.id.nlmy_83);
		nlmy_84 = (CheckBox) findViewById(R.id.nlmy_84);
		nlmy_21 = (CheckBox) findViewById(R.id.nlmy_21);
		nlmy_22 = (CheckBox) findViewById(R.id.nlmy_22);
		nlmy_23 = (CheckBox) findViewById(R.id.nlmy_23);
		nlmy_24 = (CheckBox) findViewById(R.id.nlmy_24);
		nlmy_25 = (CheckBox) findViewById(R.id.nlmy_25);
		nlmy_29 = (CheckBox) findViewById(R.id.nlmy_29);
		nlmy_31 = (CheckBox) findViewById(R.id.nlmy_31);
		nlmy_32 = (CheckBox) findViewById(R.id.nlmy_32);
		nlmy_33 = (CheckBox) findViewById(R.id.nlmy_33);
		nlmy_34 = (CheckBox) findViewById(R.id.nlmy_34);
		nlmy_41 = (CheckBox) findViewById(R.id.nlmy_41);
		nlmy_42 = (CheckBox) findViewById(R.id.nlmy_42);
		nlmy_43 = (CheckBox) findViewById(R.id.nlmy_43);
		nlmy_44 = (CheckBox) findViewById(R.id.nlmy_44);
		nlmy_51 = (CheckBox) findViewById(R.id.nlmy_51);
		nlmy_59 = (CheckBox) findViewById(R.id.nlmy_59);
		nlmy_61 = (CheckBox) findViewById(R.id.nlmy_61);
		nlmy_62 = (CheckBox) findViewById(R.id.nlmy_62);
		nlmy_63 = (CheckBox) findViewById(R.id.nlmy_63);
		nlmy_64 = (CheckBox) findViewById(R.id.nlmy_64);
		nlmy_65 = (CheckBox) findViewById(R.id.nlmy_65);
		nlmy_66 = (CheckBox) findViewById(R.id.nlmy_66);
		nlmy_67 = (CheckBox) findViewById(R.id.nlmy_67);
		nlmy_68 = (CheckBox) findViewById(R.id.nlmy_68);
		nlmy_69 = (CheckBox) findViewById(R.id.nlmy_69);
		nlmy_71 = (CheckBox) findViewById(R.id.nlmy_71);
		nlmy_72 = (CheckBox) findViewById(R.id.nlmy_72);
		nlmy_73 = (CheckBox) findViewById(R.id.nlmy_73);

		btn_nlmy_ok = (Button) findViewById(R.id.btn_nlmy_ok);
		// Only the OK button gets a listener; the checkboxes keep their own toggle behaviour and
		// are read only when OK is pressed.
		btn_nlmy_ok.setOnClickListener(this);

		// Restores an earlier choice from the same extra key that `onClick` writes. A missing or
		// empty extra leaves every box in its layout default state.
		ArrayList<Integer> list = getIntent().getIntegerArrayListExtra("PMDM_NLMY");
		if (list != null && !list.isEmpty()) {
			// Each code only ticks a box and never unticks one, so boxes ticked in the layout stay
			// ticked. Duplicate codes tick the same box again with no other effect, and codes
			// outside the chain are skipped. For example, [90, 63, 5] ticks `nlmy_9` and `nlmy_63`
			// and ignores 5.
			for (int i : list) {
				if (i == 90) {
					nlmy_9.setChecked(true);
				} else if (i == 81) {
					nlmy_81.setChecked(true);
				} else if (i == 82) {
					nlmy_82.setChecked(true);
				} else if (i == 83) {
					nlmy_83.setChecked(true);
				} else if (i == 84) {
					nlmy_84.setChecked(true);
				} else if (i == 21) {
					nlmy_21.setChecked(true);
				} else if (i == 22) {
					nlmy_22.setChecked(true);
				} else if (i == 23) {
					nlmy_23.setChecked(true);
				} else if (i == 24) {
					nlmy_24.setChecked(true);
				} else if (i == 25) {
					nlmy_25.setChecked(true);
				} else if (i == 29) {
					nlmy_29.setChecked(true);
				} else if (i == 31) {
					nlmy_31.setChecked(true);
				} else if (i == 32) {
					nlmy_32.setChecked(true);
				} else if (i == 33) {
					nlmy_33.setChecked(true);
				} else if (i == 34) {
					nlmy_34.setChecked(true);
				} else if (i == 41) {
					nlmy_41.setChecked(true);
				} else if (i == 42) {
					nlmy_42.setChecked(true);
				} else if (i == 43) {
					nlmy_43.setChecked(true);
				} else if (i == 44) {
					nlmy_44.setChecked(true);
				} else if (i == 51) {
					nlmy_51.setChecked(true);
				} else if (i == 59) {
					nlmy_59.setChecked(true);
				} else if (i == 61) {
					nlmy_61.setChecked(true);
				} else if (i == 62) {
					nlmy_62.setChecked(true);
				} else if (i == 63) {
					nlmy_63.setChecked(true);
				} else if (i == 64) {
					nlmy_64.setChecked(true);
				} else if (i == 65) {
					nlmy_65.setChecked(true);
				} else if (i == 66) {
					nlmy_66.setChecked(true);
				} else if (i == 67) {
					nlmy_67.setChecked(true);
				} else if (i == 68) {
					nlmy_68.setChecked(true);
				} else if (i == 69) {
					nlmy_69.setChecked(true);
				} else if (i == 71) {
					nlmy_71.setChecked(true);
				} else if (i == 72) {
					nlmy_72.setChecked(true);
				} else if (i == 73) {
					nlmy_73.setChecked(true);
				}
			}
		}
	}

	/**
	 * Returns the codes of the ticked boxes in a fixed order: 90, then 21 through 73 in ascending
	 * order, then 81 to 84. The order follows these checks, not the order in which boxes were
	 * ticked or the order of the field list.
	 */
	public ArrayList<Integer> getPMDM() {
		// A new list is made on every call, so the result reflects only the current tick state and
		// not any earlier call.
		ArrayList<Integer> list = new ArrayList<Integer>();

		// The `contains` check before `add` means each code appears at most once. The else branch
		// only removes a code that is already present.
		if (nlmy_9.isChecked()) {
			if (!list.contains(90))
				list.add(90);
		} else {
			if (list.contains(90))
				list.remove((Integer) 90);
		}

		if (nlmy_21.isChecked()) {
			if (!list.contains(21))
				list.add(21);
		} else {
			if (list.contains(21))
				list.remove((Integer) 21);
		}

		if (nlmy_22.isChecked()) {
			if (!list.contains(22))
				list.add(22);
		} else {
			if (list.contains(22))
				list.remove((Integer) 22);
		}
		if (nlmy_23.isChecked()) {
			if (!list.contains(23))
				list.add(23);
		} else {
			if (list.contains(23))
				list.remove((Integer) 23);
		}
		if (nlmy_24.isChecked()) {
			if (!list.contains(24))
				list.add(24);
		} else {
			if (list.contains(24))
				list.remove((Integer) 24);
		}
		if (nlmy_25.isChecked()) {
			if (!list.contains(25))
				list.add(25);
		} else {
			if (list.contains(25))
				list.remove((Integer) 25);
		}
		if (nlmy_29.isChecked()) {
			if (!list.contains(29))
				list.add(29);
		} else {
			if (list.contains(29))
				list.remove((Integer) 29);
		}
		if (nlmy_31.isChecked()) {
			if (!list.contains(31))
				list.add(31);
		} else {
			if (list.contains(31))
				list.remove((Integer) 31);
		}
		if (nlmy_32.isChecked()) {
			if (!list.contains(32))
				list.add(32);
		} else {
			if (list.contains(32))
				list.remove((Integer) 32);
		}
		if (nlmy_33.isChecked()) {
			if (!list.contains(33))
				list.add(33);
		} else {
			if (list.contains(33))
				list.remove((Integer) 33);
		}
		if (nlmy_34.isChecked()) {
			if (!list.contains(34))
				list.add(34);
		} else {
			if (list.contains(34))
				list.remove((Integer) 34);
		}
		if (nlmy_41.isChecked()) {
			if (!list.contains(41))
				list.add(41);
		} else {
			if (list.contains(41))
				list.remove((Integer) 41);
		}
		if (nlmy_42.isChecked()) {
			if (!list.contains(42))
				list.add(42);
		} else {
			if (list.contains(42))
				list.remove((Integer) 42);
		}
		if (nlmy_43.isChecked()) {
			if (!list.contains(43))
				list.add(43);
		} else {
			if (list.contains(43))
				list.remove((Integer) 43);
		}
		if (nlmy_44.isChecked()) {
			if (!list.contains(44))
				list.add(44);
		} else {
			if (list.contains(44))
				list.remove((Integer) 44);
		}
		if (nlmy_51.isChecked()) {
			if (!list.contains(51))
				list.add(51);
		} else {
			if (list.contains(51))
				list.remove((Integer) 51);
		}
		if (nlmy_59.isChecked()) {
			if (!list.contains(59))
				list.add(59);
		} else {
			if (list.contains(59))
				list.remove((Integer) 59);
		}
		if (nlmy_61.isChecked()) {
			if (!list.contains(61))
				list.add(61);
		} else {
			if (list.contains(61))
				list.remove((Integer) 61);
		}
		if (nlmy_62.isChecked()) {
			if (!list.contains(62))
				list.add(62);
		} else {
			if (list.contains(62))
				list.remove((Integer) 62);
		}
		if (nlmy_63.isChecked()) {
			if (!list.contains(63))
				list.add(63);
		} else {
			if (list.contains(63))
				list.remove((Integer) 63);
		}
		if (nlmy_64.isChecked()) {
			if (!list.contains(64))
				list.add(64);
		} else {
			if (list.contains(64))
				list.remove((Integer) 64);
		}
		if (nlmy_65.isChecked()) {
			if (!list.contains(65))
				list.add(65);
		} else {
			if (list.contains(65))
				list.remove((Integer) 65);
		}
		if (nlmy_66.isChecked()) {
			if (!list.contains(66))
				list.add(66);
		} else {
			if (list.contains(66))
				list.remove((Integer) 66);
		}
		if (nlmy_67.isChecked()) {
			if (!list.contains(67))
				list.add(67);
		} else {
			if (list.contains(67))
				list.remove((Integer) 67);
		}
		if (nlmy_68.isChecked()) {
			if (!list.contains(68))
				list.add(68);
		} else {
			if (list.contains(68))
				list.remove((Integer) 68);
		}
		if (nlmy_69.isChecked()) {
			if (!list.contains(69))
				list.add(69);
		} else {
			if (list.contains(69))
				list.remove((Integer) 69);
		}
		if (nlmy_71.isChecked()) {
			if (!list.contains(71))
				list.add(71);
		} else {
			if (list.contains(71))
				list.remove((Integer) 71);
		}
		if (nlmy_72.isChecked()) {
			if (!list.contains(72))
				list.add(72);
		} else {
			if (list.contains(72))
				list.remove((Integer) 72);
		}
		if (nlmy_73.isChecked()) {
			if (!list.contains(73))
				list.add(73);
		} else {
			if (list.contains(73))
				list.remove((Integer) 73);
		}
		// The 81–84 group is checked last even though its fields are declared right after
		// `nlmy_9`. This puts those codes at the end of the list and, through `getPM`, their
		// labels at the end of the string.
		if (nlmy_81.isChecked()) {
			if (!list.contains(81))
				list.add(81);
		} else {
			if (list.contains(81))
				list.remove((Integer) 81);
		}
		if (nlmy_82.isChecked()) {
			if (!list.contains(82))
				list.add(82);
		} else {
			if (list.contains(82))
				list.remove((Integer) 82);
		}
		if (nlmy_83.isChecked()) {
			if (!list.contains(83))
				list.add(83);
		} else {
			if (list.contains(83))
				list.remove((Integer) 83);
		}
		if (nlmy_84.isChecked()) {
			if (!list.contains(84))
				list.add(84);
		} else {
			if (list.contains(84))
				list.remove((Integer) 84);
		}
		// For example, if only `nlmy_9`, `nlmy_82` and `nlmy_31` are ticked, the result is [90,
		// 31, 82].
		return list;
	}

	/**
	 * Turns a code list into the visible labels of the matching checkboxes, joined by commas in
	 * list order. The list must not be null, because `isEmpty()` is called on it directly. Codes
	 * with no matching box add nothing to the output.
	 */
	public String getPM(List<Integer> list) {
		// Stays null when the list is empty, so callers must handle a null result rather than an
		// empty string.
		String str = null;
		if (!list.isEmpty()) {
			StringBuffer sb = new StringBuffer();
			// Each known code appends its box's current text plus a comma. With [90, 31], for
			// example, the buffer holds "<label of nlmy_9>,<label of nlmy_31>," before trimming.
			for (int i : list) {
				if (i == 90) {
					// `getText()` returns a CharSequence; the string concatenation turns it into
					// its string form before appending.
					sb.append(nlmy_9.getText() + ",");
				} else if (i == 21) {
					sb.append(nlmy_21.getText() + ",");
				} else if (i == 22) {
					sb.append(nlmy_22.getText() + ",");
				} else if (i == 23) {
					sb.append(nlmy_23.getText() + ",");
				} else if (i == 24) {
					sb.append(nlmy_24.getText() + ",");
				} else if (i == 25) {
					sb.append(nlmy_25.getText() + ",");
				} else if (i == 29) {
					sb.append(nlmy_29.getText() + ",");
				} else if (i == 31) {
					sb.append(nlmy_31.getText() + ",");
				} else if (i == 32) {
					sb.append(nlmy_32.getText() + ",");
				} else if (i == 33) {
					sb.append(nlmy_33.getText() + ",");
				} else if (i == 34) {
					sb.append(nlmy_34.getText() + ",");
				} else if (i == 41) {
					sb.append(nlmy_41.getText() + ",");
				} else if (i == 42) {
					sb.append(nlmy_42.getText() + ",");
				} else if (i == 43) {
					sb.append(nlmy_43.getText() + ",");
				} else if (i == 44) {
					sb.append(nlmy_44.getText() + ",");
				} else if (i == 51) {
					sb.append(nlmy_51.getText() + ",");
				} else if (i == 59) {
					sb.append(nlmy_59.getText() + ",");
				} else if (i == 61) {
					sb.append(nlmy_61.getText() + ",");
				} else if (i == 62) {
					sb.append(nlmy_62.getText() + ",");
				} else if (i == 63) {
					sb.append(nlmy_63.getText() + ",");
				} else if (i == 64) {
					sb.append(nlmy_64.getText() + ",");
				} else if (i == 65) {
					sb.append(nlmy_65.getText() + ",");
				} else if (i == 66) {
					sb.append(nlmy_66.getText() + ",");
				} else if (i == 67) {
					sb.append(nlmy_67.getText() + ",");
				} else if (i == 68) {
					sb.append(nlmy_68.getText() + ",");
				} else if (i == 69) {
					sb.append(nlmy_69.getText() + ",");
				} else if (i == 71) {
					sb.append(nlmy_71.getText() + ",");
				} else if (i == 72) {
					sb.append(nlmy_72.getText() + ",");
				} else if (i == 73) {
					sb.append(nlmy_73.getText() + ",");
				} else if (i == 81) {
					sb.append(nlmy_81.getText() + ",");
				} else if (i == 82) {
					sb.append(nlmy_82.getText() + ",");
				} else if (i == 83) {
					sb.append(nlmy_83.getText() + ",");
				} else if (i == 84) {
					sb.append(nlmy_84.getText() + ",");
				}
			}
			// strip trailing separators
			str = sb.toString();
			// Removes every trailing comma, not just the last one. A last label that itself ends
			// in commas loses them too, and a list holding only unknown codes ends up as an empty
			// string rather than null.
			while (str.endsWith(",")) {
				str = str.substring(0, str.length() - 1);
			}
		}

		// The result is null for an empty list; otherwise it is the trimmed string, which is empty
		// when no code in the list matched a box.
		return str;
	}
}
