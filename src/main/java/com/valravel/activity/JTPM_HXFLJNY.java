/*
 * A three-checkbox selection screen. It first ticks the boxes whose codes (10, 20, 30) arrive in
 * the launching intent's "PMDM_FLJNY" list. When the confirm button is pressed, it returns the
 * ticked codes under the same key, and their label texts joined by commas under "PM_FLJNY". initUI
 * must run after setContentView because it looks up views in the inflated layout, and getPM reads
 * the same checkbox fields that initUI assigns.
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
import java.util.List;

public class JTPM_HXFLJNY extends Activity implements View.OnClickListener {
	private CheckBox ck_hf_1;
	private CheckBox ck_hf_2;
	private CheckBox ck_hf_3;
	private Button btn_hfjny_ok;
	private final int RESULTCODE = 8; // 返回码

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jtpm_fljny);
		initUI();

	}

	private void initUI() {
		ck_hf_1 = (CheckBox) findViewById(R.id.hf_1);
		ck_hf_2 = (CheckBox) findViewById(R.id.hf_2);
		ck_hf_3 = (CheckBox) findViewById(R.id.hf_3);
		btn_hfjny_ok = (Button) findViewById(R.id.btn_hfjny_ok);
		btn_hfjny_ok.setOnClickListener(this);
		ArrayList<Integer> cg_ids = getIntent()
				.getIntegerArrayListExtra("PMDM_FLJNY");
		// A missing or empty list leaves the boxes as the layout defines them; in the loop below,
		// codes other than 10, 20 and 30 are skipped.
		if(cg_ids==null||cg_ids.isEmpty()){
			return ;
		}	
		Iterator<Integer> cgIter = cg_ids.iterator();
		while (cgIter.hasNext()) {
			int i = cgIter.next();
			if (i == 10) {
				ck_hf_1.setChecked(true);
			} else if (i == 20) {
				ck_hf_2.setChecked(true);
			} else if (i == 30) {
				ck_hf_3.setChecked(true);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_hfjny_ok:
			Intent iR = new Intent();
			// Codes and label text are both computed from the checkbox state at the moment of the
			// click, so they describe the same selection.
			ArrayList<Integer> cgList = getPMDM();
			iR.putIntegerArrayListExtra("PMDM_FLJNY", cgList);
			String pmString = getPM(cgList);
			iR.putExtra("PM_FLJNY", pmString);
			setResult(RESULTCODE, iR);
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Builds the list in box order, so ticking boxes 1 and 3 yields [10, 30] whatever order the
	 * codes originally arrived in.
	 */
	public ArrayList<Integer> getPMDM() {
		ArrayList<Integer> ids = new ArrayList<Integer>();
		if (ck_hf_1.isChecked()) {
			if (!ids.contains(10))
				ids.add(10);
		} else {
			if (ids.contains(10))
				ids.remove(Integer.valueOf(10));
		}
		if (ck_hf_2.isChecked()) {
			if (!ids.contains(20))
				ids.add(20);
		} else {
			if (ids.contains(20))
				ids.remove(Integer.valueOf(20));
		}
		if (ck_hf_3.isChecked()) {
			if (!ids.contains(30))
				ids.add(30);
		} else {
			if (ids.contains(30))
				ids.remove(Integer.valueOf(30));
		}
		return ids;
	}
	

	public String getPM(List<Integer> items){
		// With nothing ticked the result is null, so the caller receives a null "PM_FLJNY" extra.
		if(items.isEmpty()){
			return null;
		}
		StringBuffer sb = new StringBuffer();
		Iterator<Integer> itemIter = items.iterator();
		while(itemIter.hasNext()){
			int i = itemIter.next();
			if(i==10){
				sb.append(ck_hf_1.getText()+",");
			}else if(i==20){
				sb.append(ck_hf_2.getText()+",");
			}else if(i==30){
				sb.append(ck_hf_3.getText()+",");
			}					
		}
		String pm = sb.toString();
		// Strips every trailing comma, e.g. "A,B," becomes "A,B"; a label that itself ends in a
		// comma loses it too.
		while(pm.endsWith(",")){
			pm = pm.substring(0, pm.length()-1);
		}
		return pm;
	}
}
