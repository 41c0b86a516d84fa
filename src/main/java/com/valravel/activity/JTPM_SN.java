/*
 * Offers three checkboxes tied to the codes 10, 20 and 90, and returns the user's choice to the
 * calling screen. initUI binds the views and ticks each box whose code is in the "PMDM_SN" list
 * extra. On OK, onClick sends back the ticked codes as "PMDM_SN" and their comma-joined labels as
 * "PM_SN", with result code 8, then finishes.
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

public class JTPM_SN extends Activity implements android.view.View.OnClickListener{

	/**
	 * setResult is given 8, not RESULT_OK.
	 */
	private final int RESULTCODE = 8;
	private Button btn_sn_ok;

	private CheckBox sn_1;//10
	private CheckBox sn_2;//20
	private CheckBox sn_9;//90
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jtpm_sn);
		initUI();
	}
	private void initUI(){
		sn_1 = (CheckBox) findViewById(R.id.sn_1);
		sn_2 = (CheckBox) findViewById(R.id.sn_2);
		sn_9 = (CheckBox) findViewById(R.id.sn_9);
		btn_sn_ok = (Button) findViewById(R.id.btn_sn_ok);
		btn_sn_ok.setOnClickListener(this);
		//获得初始时获取到的值
		ArrayList<Integer> pmdms = getIntent().getIntegerArrayListExtra("PMDM_SN");
		//如果为空则不勾选任何项
		if(pmdms == null || pmdms.isEmpty()){
		}else{
			//如果有值则根据值进行checked
			for(int i : pmdms){
				// Codes other than 10, 20 and 90 are ignored. Unlisted boxes keep their layout
				// state.
				if(i == 10){
					sn_1.setChecked(true);
				}else if(i == 20){
					sn_2.setChecked(true);
				}else if(i == 90){
					sn_9.setChecked(true);
				}
			}
		}
	}
	public ArrayList<Integer> getPMDM(){
		//获取所有的check的值，根据checked的值放入arraylist中
		ArrayList<Integer> pmdms = new ArrayList<Integer>();
		// Codes are added in the fixed order 10, 20, 90, so ticking the 90 and 10 boxes returns
		// [10, 90].
		if(sn_1.isChecked()){
			if(!pmdms.contains(10)){
				pmdms.add(10);
			}			
		}else if(pmdms.contains(10)){
			pmdms.remove((Integer) 10);
		}
		if(sn_2.isChecked()){
			if(!pmdms.contains(20)){
				pmdms.add(20);
			}	
		}else if(pmdms.contains(20)){
			pmdms.remove((Integer) 20);
		}
		if(sn_9.isChecked()){
			if(!pmdms.contains(90)){
				pmdms.add(90);
			}	
		}else if(pmdms.contains(90)){
			pmdms.remove((Integer) 90);
		}
		return pmdms;
	}
	/**
	 * 根据当前獲取到的pmdms獲取pm集合
	 */
	public String getPM(ArrayList<Integer> pmdms){
		// Nothing ticked yields null, so "PM_SN" carries null.
		if(pmdms == null || pmdms.isEmpty()){
			return null;
		}
		//根据当前获取到的PMDM来计算PM
		StringBuffer pms = new StringBuffer();
		for(int i : pmdms){
			if(i == 10){
				pms.append(sn_1.getText() + ",");//sn_1 (10)
			}else if(i == 20){
				pms.append(sn_2.getText() + ",");//sn_2 (20)
			}else if(i == 90){
				pms.append(sn_9.getText() + ",");//sn_9 (90)
			}	
		}
		String result = pms.toString();
		// Every trailing comma is removed, so "A,B," becomes "A,B".
		while (result.endsWith(",")) {//以，结尾的话去掉
			result = result.substring(0, result.length() - 1);  
		}
		return result;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_sn_ok:
			Intent inte = new Intent();//生成一个Intent对象
			//将结果put到intent对象中<--传递一个arraylist过去
			inte.putIntegerArrayListExtra("PMDM_SN", getPMDM());
			// getPMDM is read again from the unchanged boxes, so this matches the list above.
			inte.putExtra("PM_SN", getPM(getPMDM()));
			setResult(RESULTCODE, inte);
			finish();
			break;
		default:
			break;
		}
	}
}
