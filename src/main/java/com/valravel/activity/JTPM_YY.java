/*
 * Shows two checkboxes for the codes 11 and 12 and pre-ticks them from the integer list passed in
 * the PMDM_YY extra. On OK it returns the ticked codes, plus their joined labels, to the caller
 * with result code 8. getPMDM reads the checkbox state and getPM turns that code list into text,
 * so onClick calls both before finishing.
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

public class JTPM_YY extends Activity implements View.OnClickListener{
	private CheckBox ck_yy_11,ck_yy_12;
	private Button btn_yy_ok;
	//返回码
	private final int RESULTCODE = 8;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jtpm_yy);
		ck_yy_11 = (CheckBox) findViewById(R.id.yy_11);
		ck_yy_12 = (CheckBox) findViewById(R.id.yy_12);
		btn_yy_ok = (Button) findViewById(R.id.btn_yy_ok);
		btn_yy_ok.setOnClickListener(this);
		// A missing or empty extra leaves both boxes unticked, and values other than 11 or 12 are
		// ignored.
		ArrayList<Integer> pmarr = getIntent().getIntegerArrayListExtra(
				"PMDM_YY");
		if (pmarr == null || pmarr.isEmpty())
			return;

		for (int pm : pmarr) {
			if (pm == 11)
				ck_yy_11.setChecked(true);
			else if (pm == 12)
				ck_yy_12.setChecked(true);
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.btn_yy_ok:
				Intent inte = new Intent();
				inte.putIntegerArrayListExtra("PMDM_YY", getPMDM());
				inte.putExtra("PM_YY", getPM(getPMDM()));
				setResult(RESULTCODE, inte);
				finish();
				break;
		}
	}
	
	/**
	 * Builds a fresh list on each call, so 11 always comes before 12: both ticked gives [11, 12],
	 * only the second gives [12], and none gives [].
	 */
	public ArrayList<Integer> getPMDM() {
		ArrayList<Integer> list = new ArrayList<Integer>();

		if (ck_yy_11.isChecked()) {
			if (!list.contains(11))
				list.add(11);
		} else {
			if (list.contains(11))
				list.remove((Integer) 11);
		}
		if (ck_yy_12.isChecked()) {
			if (!list.contains(12))
				list.add(12);
		} else {
			if (list.contains(12))
				list.remove((Integer) 12);
		}

		return list;
	}

	/**
	 * Returns null for an empty list. Otherwise it joins the labels of the matching checkboxes
	 * with commas, so [11, 12] gives the first box's label, a comma, then the second box's label,
	 * once the loop strips every trailing comma.
	 */
	public String getPM(List<Integer> pmarr) {
		String res = null;
		if (pmarr.isEmpty())
			return res;

		StringBuffer sb = new StringBuffer();
		for (int pm : pmarr) {
			if (pm == 11)
				sb.append(ck_yy_11.getText() + ",");
			else if (pm == 12)
				sb.append(ck_yy_12.getText() + ",");
		}
		res = sb.toString();
		while (res.endsWith(",")) {
			res = res.substring(0, res.length() - 1);
		}
		return res;
	}
}
