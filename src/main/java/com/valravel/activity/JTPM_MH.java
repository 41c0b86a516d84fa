/*
 * Single-box form of the same pattern: one check box bound to code 10 starts checked if 10 is in
 * the incoming "PMDM_MH" list. The OK button returns either [10] with the box's label, or an empty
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
 * 多选页面：回传所选代码（PMDM_MH）及其名称（PM_MH）
 */
public class JTPM_MH extends Activity implements View.OnClickListener{
	
	private final int RESULTCODE=0x8;
	
	
	private CheckBox mh_1;

	
	private Button btn_mh_ok;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jtpm_mh);
		initUI();
	}
	
	private void initUI() {
		mh_1 = (CheckBox) findViewById(R.id.mh_1);

		btn_mh_ok = (Button) findViewById(R.id.btn_mh_ok);
		btn_mh_ok.setOnClickListener(this);
		
		// A null or empty extra leaves the box unchecked, and any code other than 10 is ignored.
		ArrayList<Integer> list=getIntent().getIntegerArrayListExtra("PMDM_MH");
		if(list != null && !list.isEmpty()){
			for(int pmdm : list){
				if(pmdm == 10){
					mh_1.setChecked(true);
				}
			}
		}
		
		
	}
	
	
	public ArrayList<Integer> getPMDM(){
		ArrayList<Integer> list=new ArrayList<Integer>();
		if(mh_1.isChecked()){
			if(!list.contains(10)){
				list.add(10);
			}
		}else{
			if(list.contains(10)){
				list.remove((Integer)10);
			}
		}
		return list;
	}
	
	
	
	/**
	 * Returns null for null or empty input; with [10] the result is the box text with its trailing
	 * comma stripped.
	 */
	public String getPM(ArrayList<Integer> pmdm){
		 String pm = null;
		if(pmdm != null && !pmdm.isEmpty()){
			StringBuffer sb = new StringBuffer();
			for(int s : pmdm){
				  if(s == 10){
					sb.append(mh_1.getText()+",");  
				  }
			}
			
			pm = sb.toString();
			while(pm.endsWith(",")){
				pm = pm.substring(0,pm.length()-1);
			}
		
		}
		
		return pm;
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_mh_ok:
			Intent inte = new Intent();
			inte.putIntegerArrayListExtra("PMDM_MH", getPMDM());
			inte.putExtra("PM_MH",getPM(getPMDM()) );
			setResult(RESULTCODE, inte);
			finish();
			break;

		default:
			break;
		}
	}
	
	

	
	
}
