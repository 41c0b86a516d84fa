/*
 * Shows a screen of check boxes, each standing for one integer code, and returns the user's choice
 * to the activity that started it. On creation the layout is inflated, each box is looked up into
 * its field, and any codes passed in under the extra "PMDM_QGYY" tick the matching boxes. When OK
 * is pressed, getPMDM reads the boxes into a list of codes and getPM turns that list into a
 * comma-joined string of the boxes' labels. Both go back through setResult with result code 8, and
 * then the activity finishes. The fields filled by initUI are shared by every later method, so
 * initUI has to run before either getter is called.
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

public class JTPM_QGYY extends Activity implements View.OnClickListener {

	/**
	 * One field per check box in the layout; the number in each name is the integer code that box
	 * reports and accepts, except qgyy_9, which uses code 90 in initUI, getPMDM and getPM alike.
	 * The fields stay null until initUI assigns them.
	 */
	private CheckBox qgyy_9;
	private CheckBox qgyy_11;
	private CheckBox qgyy_12;
	private CheckBox qgyy_13;
	private CheckBox qgyy_14;
	private CheckBox qgyy_15;
	private CheckBox qgyy_16;
	private CheckBox qgyy_19;
	private CheckBox qgyy_31;
	private CheckBox qgyy_32;
	private CheckBox qgyy_33;
	private CheckBox qgyy_34;
	private CheckBox qgyy_35;
	private CheckBox qgyy_36;
	private CheckBox qgyy_37;
	private CheckBox qgyy_38;
	private CheckBox qgyy_39;
	private CheckBox qgyy_41;
	private CheckBox qgyy_42;
	private CheckBox qgyy_43;
	private CheckBox qgyy_44;
	private CheckBox qgyy_49;
	private CheckBox qgyy_51;
	private CheckBox qgyy_52;
	private CheckBox qgyy_53;
	private CheckBox qgyy_54;
	private CheckBox qgyy_55;
	private CheckBox qgyy_56;
	private CheckBox qgyy_57;
	private CheckBox qgyy_58;
	private CheckBox qgyy_59;
	private CheckBox qgyy_61;
	private CheckBox qgyy_62;
	private CheckBox qgyy_63;
	private CheckBox qgyy_64;
	private CheckBox qgyy_65;
	private CheckBox qgyy_66;
	private CheckBox qgyy_69;
	private CheckBox qgyy_71;
	private CheckBox qgyy_72;
	private CheckBox qgyy_73;
	private CheckBox qgyy_74;
	private CheckBox qgyy_75;
	private CheckBox qgyy_76;
	private CheckBox qgyy_77;
	private CheckBox qgyy_79;
	/**
	 * The confirm button; it is the only view initUI registers this activity on as click listener.
	 */
	private Button btn_qgyy_ok;

	/**
	 * Result code handed to setResult, so the starting activity can recognise this screen's reply
	 * by it when its result arrives.
	 */
	private final int RESULTCODE = 8;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initUI, because findViewById searches the current content
		// view and would return null without it, making the listener registration in initUI throw.
		setContentView(R.layout.jtpm_qgyy);
		initUI();
	}

	@Override
	public void onClick(View v) {
		// Only the OK button carries this listener, so the default branch is reached only if
		// another view is later wired to it.
		switch (v.getId()) {
		case R.id.btn_qgyy_ok:
			// Reply intent with no target; it only carries the extras back through setResult.
			Intent inte = new Intent();
			// The chosen codes go back under the same key that initUI reads from the launching
			// intent, so a caller that passes this list into the next launch gets the same boxes
			// ticked again.
			inte.putIntegerArrayListExtra("PMDM_QGYY", getPMDM());
			// getPMDM runs a second time here, but both calls read the same box states, so codes
			// and labels agree; when nothing is ticked the list is empty, getPM returns null and
			// the "PM_QGYY" extra is null.
			inte.putExtra("PM_QGYY", getPM(getPMDM()));
			// setResult has to come before finish for the reply to reach the caller.
			setResult(RESULTCODE, inte);
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 初始化UI
	 **/
	private void initUI() {
		// Binds each box to its field by layout id; a box missing from the layout would leave its
		// field null, and the later setChecked, isChecked or getText call on it would throw.
		qgyy_9 = (CheckBox) findViewById(R.id.qgyy_9);
		qgyy_11 = (CheckBox) findViewById(R.id.qgyy_11);
		qgyy_12 = (CheckBox) findViewById(R.id.qgyy_12);
		qgyy_13 = (CheckBox) findViewById(R.id.qgyy_13);
		qgyy_14 = (CheckBox) findViewById(R.id.qgyy_14);
		qgyy_15 = (CheckBox) findViewById(R.id.qgyy_15);
		qgyy_16 = (CheckBox) findViewById(R.id.qgyy_16);
		qgyy_19 = (CheckBox) findViewById(R.id.qgyy_19);
		qgyy_31 = (CheckBox) findViewById(R.id.qgyy_31);
		qgyy_32 = (CheckBox) findViewById(R.id.qgyy_32);
		qgyy_33 = (CheckBox) findViewById(R.id.qgyy_33);
		qgyy_34 = (CheckBox) findViewById(R.id.qgyy_34);
		qgyy_35 = (CheckBox) findViewById(R.id.qgyy_35);
		qgyy_36 = (CheckBox) findViewById(R.id.qgyy_36);
		qgyy_37 = (CheckBox) findViewById(R.id.qgyy_37);
		qgyy_38 = (CheckBox) findViewById(R.id.qgyy_38);
		qgyy_39 = (CheckBox) findViewById(R.id.qgyy_39);
		qgyy_41 = (CheckBox) findViewById(R.id.qgyy_41);
		qgyy_42 = (CheckBox) findViewById(R.id.qgyy_42);
		qgyy_43 = (CheckBox) findViewById(R.id.qgyy_43);
		qgyy_44 = (CheckBox) findViewById(R.id.qgyy_44);
		qgyy_49 = (CheckBox) findViewById(R.id.qgyy_49);
		qgyy_51 = (CheckBox) findViewById(R.id.qgyy_51);
		qgyy_52 = (CheckBox) findViewById(R.id.qgyy_52);
		qgyy_53 = (CheckBox) findViewById(R.id.qgyy_53);
		qgyy_54 = (CheckBox) findViewById(R.id.qgyy_54);
		qgyy_55 = (CheckBox) findViewById(R.id.qgyy_55);
		qgyy_56 = (CheckBox) findViewById(R.id.qgyy_56);
		qgyy_57 = (CheckBox) findViewById(R.id.qgyy_57);
		qgyy_58 = (CheckBox) findViewById(R.id.qgyy_58);
		qgyy_59 = (CheckBox) findViewById(R.id.qgyy_59);
		qgyy_61 = (CheckBox) findViewById(R.id.qgyy_61);
		qgyy_62 = (CheckBox) findViewById(R.id.qgyy_62);
		qgyy_63 = (CheckBox) findViewById(R.id.qgyy_63);
		qgyy_64 = (CheckBox) findViewById(R.id.qgyy_64);
		qgyy_65 = (CheckBox) findViewById(R.id.qgyy_65);
		qgyy_66 = (CheckBox) findViewById(R.id.qgyy_66);
		qgyy_69 = (CheckBox) findViewById(R.id.qgyy_69);
		qgyy_71 = (CheckBox) findViewById(R.id.qgyy_71);
		qgyy_72 = (CheckBox) findViewById(R.id.qgyy_72);
		qgyy_73 = (CheckBox) findViewById(R.id.qgyy_73);
		qgyy_74 = (CheckBox) findViewById(R.id.qgyy_74);
		qgyy_75 = (CheckBox) findViewById(R.id.qgyy_75);
		qgyy_76 = (CheckBox) findViewById(R.id.qgyy_76);
		qgyy_77 = (CheckBox) findViewById(R.id.qgyy_77);
		qgyy_79 = (CheckBox) findViewById(R.id.qgyy_79);
		btn_qgyy_ok = (Button) findViewById(R.id.btn_qgyy_ok);
		// Sends OK clicks to onClick, which builds and returns the result.
		btn_qgyy_ok.setOnClickListener(this);
		// Codes from an earlier selection, if the caller supplied them; without the extra this is
		// null, which the next check skips so every box keeps its layout default.
		ArrayList<Integer> list = getIntent().getIntegerArrayListExtra("PMDM_QGYY");
		if (list != null && !list.isEmpty()) {
			// Each code ticks the single box that reports it; a code no box reports is ignored and
			// a repeated code just ticks the same box again. Example: [90, 31] ticks qgyy_9 and
			// qgyy_31.
			for (int i : list) {
				// Code 90, not 9, belongs to qgyy_9, matching what getPMDM emits for that box.
				if (i == 90) {
					qgyy_9.setChecked(true);
				} else if (i == 11) {
					qgyy_11.setChecked(true);
				} else if (i == 12) {
					qgyy_12.setChecked(true);
				} else if (i == 13) {
					qgyy_13.setChecked(true);
				} else if (i == 14) {
					qgyy_14.setChecked(true);
				} else if (i == 15) {
					qgyy_15.setChecked(true);
				} else if (i == 16) {
					qgyy_16.setChecked(true);
				} else if (i == 19) {
					qgyy_19.setChecked(true);
				} else if (i == 31) {
					qgyy_31.setChecked(true);
				} else if (i == 32) {
					qgyy_32.setChecked(true);
				} else if (i == 33) {
					qgyy_33.setChecked(true);
				} else if (i == 34) {
					qgyy_34.setChecked(true);
				} else if (i == 35) {
					qgyy_35.setChecked(true);
				} else if (i == 36) {
					qgyy_36.setChecked(true);
				} else if (i == 37) {
					qgyy_37.setChecked(true);
				} else if (i == 38) {
					qgyy_38.setChecked(true);
				} else if (i == 39) {
					qgyy_39.setChecked(true);
				} else if (i == 41) {
					qgyy_41.setChecked(true);
				} else if (i == 42) {
					qgyy_42.setChecked(true);
				} else if (i == 43) {
					qgyy_43.setChecked(true);
				} else if (i == 44) {
					qgyy_44.setChecked(true);
				} else if (i == 49) {
					qgyy_49.setChecked(true);
				} else if (i == 51) {
					qgyy_51.setChecked(true);
				} else if (i == 52) {
					qgyy_52.setChecked(true);
				} else if (i == 53) {
					qgyy_53.setChecked(true);
				} else if (i == 54) {
					qgyy_54.setChecked(true);
				} else if (i == 55) {
					qgyy_55.setChecked(true);
				} else if (i == 56) {
					qgyy_56.setChecked(true);
				} else if (i == 57) {
					qgyy_57.setChecked(true);
				} else if (i == 58) {
					qgyy_58.setChecked(true);
				} else if (i == 59) {
					qgyy_59.setChecked(true);
				} else if (i == 61) {
					qgyy_61.setChecked(true);
				} else if (i == 62) {
					qgyy_62.setChecked(true);
				} else if (i == 63) {
					qgyy_63.setChecked(true);
				} else if (i == 64) {
					qgyy_64.setChecked(true);
				} else if (i == 65) {
					qgyy_65.setChecked(true);
				} else if (i == 66) {
					qgyy_66.setChecked(true);
				} else if (i == 69) {
					qgyy_69.setChecked(true);
				} else if (i == 71) {
					qgyy_71.setChecked(true);
				} else if (i == 72) {
					qgyy_72.setChecked(true);
				} else if (i == 73) {
					qgyy_73.setChecked(true);
				} else if (i == 74) {
					qgyy_74.setChecked(true);
				} else if (i == 75) {
					qgyy_75.setChecked(true);
				} else if (i == 76) {
					qgyy_76.setChecked(true);
				} else if (i == 77) {
					qgyy_77.setChecked(true);
				} else if (i == 79) {
					qgyy_79.setChecked(true);
				}
			}
		}
	}

	/** 获取用户选中的项所对应的代码 */
	public ArrayList<Integer> getPMDM() {
		// Builds a fresh list on each call by testing the boxes one after another in field order,
		// so codes come out in that order (90 first, then 11 up to 79) no matter in which order
		// the user ticked them. Example: with qgyy_31 and qgyy_9 ticked the result is [90, 31].
		ArrayList<Integer> list = new ArrayList<Integer>();
		// The contains test before add keeps each code at most once in the list.
		if (qgyy_9.isChecked()) {
			if (!list.contains(90)) {
				list.add(90);
			}
		} else {
			if (list.contains(90)) {
				// remove receives an Integer object so ArrayList removes by value; a plain int
				// would select the overload that removes by index.
				list.remove(new Integer(90));
			}
		}
		// Each block from here on repeats the same test for the next box and its code.
		if (qgyy_11.isChecked()) {
			if (!list.contains(11)) {
				list.add(11);
			}
		} else {
			if (list.contains(11)) {
				list.remove(new Integer(11));
			}
		}
		if (qgyy_12.isChecked()) {
			if (!list.contains(12)) {
				list.add(12);
			}
		} else {
			if (list.contains(12)) {
				list.remove(new Integer(12));
			}
		}
		if (qgyy_13.isChecked()) {
			if (!list.contains(13)) {
				list.add(13);
			}
		} else {
			if (list.contains(13)) {
				list.remove(new Integer(13));
			}
		}
		if (qgyy_14.isChecked()) {
			if (!list.contains(14)) {
				list.add(14);
			}
		} else {
			if (list.contains(14)) {
				list.remove(new Integer(14));
			}
		}
		if (qgyy_15.isChecked()) {
			if (!list.contains(15)) {
				list.add(15);
			}
		} else {
			if (list.contains(15)) {
				list.remove(new Integer(15));
			}
		}
		if (qgyy_16.isChecked()) {
			if (!list.contains(16)) {
				list.add(16);
			}
		} else {
			if (list.contains(16)) {
				list.remove(new Integer(16));
			}
		}
		if (qgyy_19.isChecked()) {
			if (!list.contains(19)) {
				list.add(19);
			}
		} else {
			if (list.contains(19)) {
				list.remove(new Integer(19));
			}
		}
		if (qgyy_31.isChecked()) {
			if (!list.contains(31)) {
				list.add(31);
			}
		} else {
			if (list.contains(31)) {
				list.remove(new Integer(31));
			}
		}
		if (qgyy_32.isChecked()) {
			if (!list.contains(32)) {
				list.add(32);
			}
		} else {
			if (list.contains(32)) {
				list.remove(new Integer(32));
			}
		}
		if (qgyy_33.isChecked()) {
			if (!list.contains(33)) {
				list.add(33);
			}
		} else {
			if (list.contains(33)) {
				list.remove(new Integer(33));
			}
		}
		if (qgyy_34.isChecked()) {
			if (!list.contains(34)) {
				list.add(34);
			}
		} else {
			if (list.contains(34)) {
				list.remove(new Integer(34));
			}
		}
		if (qgyy_35.isChecked()) {
			if (!list.contains(35)) {
				list.add(35);
			}
		} else {
			if (list.contains(35)) {
				list.remove(new Integer(35));
			}
		}
		if (qgyy_36.isChecked()) {
			if (!list.contains(36)) {
				list.add(36);
			}
		} else {
			if (list.contains(36)) {
				list.remove(new Integer(36));
			}
		}
		if (qgyy_37.isChecked()) {
			if (!list.contains(37)) {
				list.add(37);
			}
		} else {
			if (list.contains(37)) {
				list.remove(new Integer(37));
			}
		}
		if (qgyy_38.isChecked()) {
			if (!list.contains(38)) {
				list.add(38);
			}
		} else {
			if (list.contains(38)) {
				list.remove(new Integer(38));
			}
		}
		if (qgyy_39.isChecked()) {
			if (!list.contains(39)) {
				list.add(39);
			}
		} else {
			if (list.contains(39)) {
				list.remove(new Integer(39));
			}
		}
		if (qgyy_41.isChecked()) {
			if (!list.contains(41)) {
				list.add(41);
			}
		} else {
			if (list.contains(41)) {
				list.remove(new Integer(41));
			}
		}
		if (qgyy_42.isChecked()) {
			if (!list.contains(42)) {
				list.add(42);
			}
		} else {
			if (list.contains(42)) {
				list.remove(new Integer(42));
			}
		}
		if (qgyy_43.isChecked()) {
			if (!list.contains(43)) {
				list.add(43);
			}
		} else {
			if (list.contains(43)) {
				list.remove(new Integer(43));
			}
		}
		if (qgyy_44.isChecked()) {
			if (!list.contains(44)) {
				list.add(44);
			}
		} else {
			if (list.contains(44)) {
				list.remove(new Integer(44));
			}
		}
		if (qgyy_49.isChecked()) {
			if (!list.contains(49)) {
				list.add(49);
			}
		} else {
			if (list.contains(49)) {
				list.remove(new Integer(49));
			}
		}
		if (qgyy_51.isChecked()) {
			if (!list.contains(51)) {
				list.add(51);
			}
		} else {
			if (list.contains(51)) {
				list.remove(new Integer(51));
			}
		}
		if (qgyy_52.isChecked()) {
			if (!list.contains(52)) {
				list.add(52);
			}
		} else {
			if (list.contains(52)) {
				list.remove(new Integer(52));
			}
		}
		if (qgyy_53.isChecked()) {
			if (!list.contains(53)) {
				list.add(53);
			}
		} else {
			if (list.contains(53)) {
				list.remove(new Integer(53));
			}
		}
		if (qgyy_54.isChecked()) {
			if (!list.contains(54)) {
				list.add(54);
			}
		} else {
			if (list.contains(54)) {
				list.remove(new Integer(54));
			}
		}
		if (qgyy_55.isChecked()) {
			if (!list.contains(55)) {
				list.add(55);
			}
		} else {
			if (list.contains(55)) {
				list.remove(new Integer(55));
			}
		}
		if (qgyy_56.isChecked()) {
			if (!list.contains(56)) {
				list.add(56);
			}
		} else {
			if (list.contains(56)) {
				list.remove(new Integer(56));
			}
		}
		if (qgyy_57.isChecked()) {
			if (!list.contains(57)) {
				list.add(57);
			}
		} else {
			if (list.contains(57)) {
				list.remove(new Integer(57));
			}
		}
		if (qgyy_58.isChecked()) {
			if (!list.contains(58)) {
				list.add(58);
			}
		} else {
			if (list.contains(58)) {
				list.remove(new Integer(58));
			}
		}
		if (qgyy_59.isChecked()) {
			if (!list.contains(59)) {
				list.add(59);
			}
		} else {
			if (list.contains(59)) {
				list.remove(new Integer(59));
			}
		}
		if (qgyy_61.isChecked()) {
			if (!list.contains(61)) {
				list.add(61);
			}
		} else {
			if (list.contains(61)) {
				list.remove(new Integer(61));
			}
		}
		if (qgyy_62.isChecked()) {
			if (!list.contains(62)) {
				list.add(62);
			}
		} else {
			if (list.contains(62)) {
				list.remove(new Integer(62));
			}
		}
		if (qgyy_63.isChecked()) {
			if (!list.contains(63)) {
				list.add(63);
			}
		} else {
			if (list.contains(63)) {
				list.remove(new Integer(63));
			}
		}
		if (qgyy_64.isChecked()) {
			if (!list.contains(64)) {
				list.add(64);
			}
		} else {
			if (list.contains(64)) {
				list.remove(new Integer(64));
			}
		}
		if (qgyy_65.isChecked()) {
			if (!list.contains(65)) {
				list.add(65);
			}
		} else {
			if (list.contains(65)) {
				list.remove(new Integer(65));
			}
		}
		if (qgyy_66.isChecked()) {
			if (!list.contains(66)) {
				list.add(66);
			}
		} else {
			if (list.contains(66)) {
				list.remove(new Integer(66));
			}
		}
		if (qgyy_69.isChecked()) {
			if (!list.contains(69)) {
				list.add(69);
			}
		} else {
			if (list.contains(69)) {
				list.remove(new Integer(99));
			}
		}
		if (qgyy_71.isChecked()) {
			if (!list.contains(71)) {
				list.add(71);
			}
		} else {
			if (list.contains(71)) {
				list.remove(new Integer(71));
			}
		}
		if (qgyy_72.isChecked()) {
			if (!list.contains(72)) {
				list.add(72);
			}
		} else {
			if (list.contains(72)) {
				list.remove(new Integer(72));
			}
		}
		if (qgyy_73.isChecked()) {
			if (!list.contains(73)) {
				list.add(73);
			}
		} else {
			if (list.contains(73)) {
				list.remove(new Integer(73));
			}
		}
		if (qgyy_74.isChecked()) {
			if (!list.contains(74)) {
				list.add(74);
			}
		} else {
			if (list.contains(74)) {
				list.remove(new Integer(74));
			}
		}
		if (qgyy_75.isChecked()) {
			if (!list.contains(75)) {
				list.add(75);
			}
		} else {
			if (list.contains(75)) {
				list.remove(new Integer(75));
			}
		}
		if (qgyy_76.isChecked()) {
			if (!list.contains(76)) {
				list.add(76);
			}
		} else {
			if (list.contains(76)) {
				list.remove(new Integer(76));
			}
		}
		if (qgyy_77.isChecked()) {
			if (!list.contains(77)) {
				list.add(77);
			}
		} else {
			if (list.contains(77)) {
				list.remove(new Integer(77));
			}
		}
		// The last box tested, so code 79, when ticked, is always the final element.
		if (qgyy_79.isChecked()) {
			if (!list.contains(79)) {
				list.add(79);
			}
		} else {
			if (list.contains(79)) {
				list.remove(new Integer(79));
			}
		}
		// When no box is ticked this is an empty list, not null, so getPM can call isEmpty on it
		// without a null check.
		return list;
	}

	/** 获取用户选中的项所对应的名字 */
	public String getPM(List<Integer> list) {
		// Stays null for an empty list, so the caller receives null rather than an empty string.
		String PM = null;
		if (!list.isEmpty()) {
			// Collects each label followed by a comma; the last comma is cut off after the loop.
			StringBuffer s = new StringBuffer();
			// Labels are appended in the order of the given list, so the names line up with the
			// codes returned by getPMDM; a code that matches no box adds nothing. Example: [90,
			// 31] with labels A and B builds "A,B,".
			for (int i : list) {
				// Uses the same 90-to-qgyy_9 mapping as initUI and getPMDM.
				if (i == 90) {
					s.append(qgyy_9.getText() + ",");
				} else if (i == 11) {
					s.append(qgyy_11.getText() + ",");
				} else if (i == 12) {
					s.append(qgyy_12.getText() + ",");
				} else if (i == 13) {
					s.append(qgyy_13.getText() + ",");
				} else if (i == 14) {
					s.append(qgyy_14.getText() + ",");
				} else if (i == 15) {
					s.append(qgyy_15.getText() + ",");
				} else if (i == 16) {
					s.append(qgyy_16.getText() + ",");
				} else if (i == 19) {
					s.append(qgyy_19.getText() + ",");
				} else if (i == 31) {
					s.append(qgyy_31.getText() + ",");
				} else if (i == 32) {
					s.append(qgyy_32.getText() + ",");
				} else if (i == 33) {
					s.append(qgyy_33.getText() + ",");
				} else if (i == 34) {
					s.append(qgyy_34.getText() + ",");
				} else if (i == 35) {
					s.append(qgyy_35.getText() + ",");
				} else if (i == 36) {
					s.append(qgyy_36.getText() + ",");
				} else if (i == 37) {
					s.append(qgyy_37.getText() + ",");
				} else if (i == 38) {
					s.append(qgyy_38.getText() + ",");
				} else if (i == 39) {
					s.append(qgyy_39.getText() + ",");
				} else if (i == 41) {
					s.append(qgyy_41.getText() + ",");
				} else if (i == 42) {
					s.append(qgyy_42.getText() + ",");
				} else if (i == 43) {
					s.append(qgyy_43.getText() + ",");
				} else if (i == 44) {
					s.append(qgyy_44.getText() + ",");
				} else if (i == 49) {
					s.append(qgyy_49.getText() + ",");
				} else if (i == 51) {
					s.append(qgyy_51.getText() + ",");
				} else if (i == 52) {
					s.append(qgyy_52.getText() + ",");
				} else if (i == 53) {
					s.append(qgyy_53.getText() + ",");
				} else if (i == 54) {
					s.append(qgyy_54.getText() + ",");
				} else if (i == 55) {
					s.append(qgyy_55.getText() + ",");
				} else if (i == 56) {
					s.append(qgyy_56.getText() + ",");
				} else if (i == 57) {
					s.append(qgyy_57.getText() + ",");
				} else if (i == 58) {
					s.append(qgyy_58.getText() + ",");
				} else if (i == 59) {
					s.append(qgyy_59.getText() + ",");
				} else if (i == 61) {
					s.append(qgyy_61.getText() + ",");
				} else if (i == 62) {
					s.append(qgyy_62.getText() + ",");
				} else if (i == 63) {
					s.append(qgyy_63.getText() + ",");
				} else if (i == 64) {
					s.append(qgyy_64.getText() + ",");
				} else if (i == 65) {
					s.append(qgyy_65.getText() + ",");
				} else if (i == 66) {
					s.append(qgyy_66.getText() + ",");
				} else if (i == 69) {
					s.append(qgyy_69.getText() + ",");
				} else if (i == 71) {
					s.append(qgyy_71.getText() + ",");
				} else if (i == 72) {
					s.append(qgyy_72.getText() + ",");
				} else if (i == 73) {
					s.append(qgyy_73.getText() + ",");
				} else if (i == 74) {
					s.append(qgyy_74.getText() + ",");
				} else if (i == 75) {
					s.append(qgyy_75.getText() + ",");
				} else if (i == 76) {
					s.append(qgyy_76.getText() + ",");
				} else if (i == 77) {
					s.append(qgyy_77.getText() + ",");
				} else if (i == 79) {
					s.append(qgyy_79.getText() + ",");
				}
			}
			// Holds at least one trailing comma when any code matched a box, and is empty when
			// none did.
			PM = s.toString();
			// Strips the trailing comma left by the last append, turning "A,B," into "A,B";
			// because it loops, any further commas at the very end are dropped too.
			while (PM.endsWith(",")) {
				PM = PM.substring(0, PM.length() - 1);
			}
		}
		// Either null for an empty list, or the joined labels; a non-empty list whose codes match
		// no box yields an empty string.
		return PM;
	}
}
