/*
 * Shows eight checkboxes, each tied to a fixed integer code, and returns the user's choice to the
 * calling screen. initUI binds the views and pre-ticks each box whose code is in the "PMDM_RYGYP"
 * integer list extra. On the OK button, onClick gathers the ticked codes through getPMDM and a
 * comma-joined string of their labels through getPM. It returns them as "PMDM_RYGYP" and
 * "PM_RYGYP" with result code 8, then finishes. Both getters read the checkbox fields and depend
 * on initUI having run first.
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

public class JTPM_RYGYP extends Activity implements android.view.View.OnClickListener{

	/**
	 * setResult is given 8, not RESULT_OK, so the caller receives 8 as the result code.
	 */
	private final int RESULTCODE = 8;
	private Button btn_rygyp_ok;

	/**
	 * Each box's trailing number is the code it represents.
	 */
	private CheckBox rygyp_21;//21
	private CheckBox rygyp_22;//22
	private CheckBox rygyp_23;//23
	private CheckBox rygyp_24;//24
	private CheckBox rygyp_25;//25
	private CheckBox rygyp_26;//26
	private CheckBox rygyp_27;//27
	private CheckBox rygyp_29;//29

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jtpm_rygyp);
		initUI();
	}
	private void initUI(){
		rygyp_21 = (CheckBox) findViewById(R.id.rygyp_21);
		rygyp_22 = (CheckBox) findViewById(R.id.rygyp_22);
		rygyp_23 = (CheckBox) findViewById(R.id.rygyp_23);
		rygyp_24 = (CheckBox) findViewById(R.id.rygyp_24);
		rygyp_25 = (CheckBox) findViewById(R.id.rygyp_25);
		rygyp_26 = (CheckBox) findViewById(R.id.rygyp_26);
		rygyp_27 = (CheckBox) findViewById(R.id.rygyp_27);
		rygyp_29 = (CheckBox) findViewById(R.id.rygyp_29);
		btn_rygyp_ok = (Button) findViewById(R.id.btn_rygyp_ok);
		btn_rygyp_ok.setOnClickListener(this);
		//获得初始时获取到的值
		ArrayList<Integer> pmdms = getIntent().getIntegerArrayListExtra("PMDM_RYGYP");
		//如果为空则不勾选任何项
		if(pmdms == null || pmdms.isEmpty()){
		}else{
			//如果有值则根据值进行checked
			for(int i : pmdms){
				// Unknown codes are skipped and duplicates re-tick the same box. Boxes not named
				// keep their layout state.
				if(i == 21){
					rygyp_21.setChecked(true);
				}else if(i == 22){
					rygyp_22.setChecked(true);
				}else if(i == 23){
					rygyp_23.setChecked(true);
				}else if(i == 24){
					rygyp_24.setChecked(true);
				}else if(i == 25){
					rygyp_25.setChecked(true);
				}else if(i == 26){
					rygyp_26.setChecked(true);
				}else if(i == 27){
					rygyp_27.setChecked(true);
				}else if(i == 29){
					rygyp_29.setChecked(true);
				}
			}
		}
	}

	public ArrayList<Integer> getPMDM(){
		//获取所有的check的值，根据checked的值放入arraylist中
		ArrayList<Integer> pmdms = new ArrayList<Integer>();
		// A fresh list is filled in box order, so the result is always sorted as 21, 22, 23, 24,
		// 25, 26, 27, 29. For example, ticking 29 and 22 gives [22, 29].
		if(rygyp_21.isChecked()){
			if(!pmdms.contains(21)){
				pmdms.add(21);
			}			
		}else if(pmdms.contains(21)){
			pmdms.remove((Integer) 21);
		}
		if(rygyp_22.isChecked()){
			if(!pmdms.contains(22)){
				pmdms.add(22);
			}	
		}else if(pmdms.contains(22)){
			pmdms.remove((Integer) 22);
		}
		if(rygyp_23.isChecked()){
			if(!pmdms.contains(23)){
				pmdms.add(23);
			}	
		}else if(pmdms.contains(23)){
			pmdms.remove((Integer) 23);
		}
		if(rygyp_24.isChecked()){
			if(!pmdms.contains(24)){
				pmdms.add(24);
			}	
		}else if(pmdms.contains(24)){
			pmdms.remove((Integer) 24);
		}
		if(rygyp_25.isChecked()){
			if(!pmdms.contains(25)){
				pmdms.add(25);
			}	
		}else if(pmdms.contains(25)){
			pmdms.remove((Integer) 25);
		}
		if(rygyp_26.isChecked()){
			if(!pmdms.contains(26)){
				pmdms.add(26);
			}	
		}else if(pmdms.contains(26)){
			pmdms.remove((Integer) 26);
		}
		if(rygyp_27.isChecked()){
			if(!pmdms.contains(27)){
				pmdms.add(27);
			}	
		}else if(pmdms.contains(27)){
			pmdms.remove((Integer) 27);
		}
		if(rygyp_29.isChecked()){
			if(!pmdms.contains(29)){
				pmdms.add(29);
			}	
		}else if(pmdms.contains(29)){
			pmdms.remove((Integer) 29);
		}
		return pmdms;
	}
	/**
	 * 根据当前獲取到的pmdms獲取pm集合
	 */
	public String getPM(ArrayList<Integer> pmdms){
		// No ticked box gives null instead of an empty string.
		if(pmdms == null || pmdms.isEmpty()){
			return null;
		}
		//根据当前获取到的PMDM来计算PM
		StringBuffer pms = new StringBuffer();
		// Labels are appended in list order, and codes without a box are passed over.
		for(int i : pmdms){
			if(i == 21){
				pms.append(rygyp_21.getText() + ",");//rygyp_21 (21)
			}else if(i == 22){
				pms.append(rygyp_22.getText() + ",");//rygyp_22 (22)
			}else if(i == 23){
				pms.append(rygyp_23.getText() + ",");//rygyp_23 (23)
			}else if(i == 24){
				pms.append(rygyp_24.getText() + ",");//rygyp_24 (24)
			}else if(i == 25){
				pms.append(rygyp_25.getText() + ",");//rygyp_25 (25)
			}else if(i == 26){
				pms.append(rygyp_26.getText() + ",");//rygyp_26 (26)
			}else if(i == 27){
				pms.append(rygyp_27.getText() + ",");//rygyp_27 (27)
			}else if(i == 29){
				pms.append(rygyp_29.getText() + ",");//rygyp_29 (29)
			}	
		}
		String result = pms.toString();
		// All trailing commas go, so "X,Y," becomes "X,Y".
		while (result.endsWith(",")) {//以，结尾的话去掉
			result = result.substring(0, result.length() - 1);  
		}
		return result;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_rygyp_ok:
			Intent inte = new Intent();//生成一个Intent对象
			//将结果put到intent对象中<--传递一个arraylist过去
			inte.putIntegerArrayListExtra("PMDM_RYGYP", getPMDM());
			// The second getPMDM call reads the same boxes, so the label string agrees with the
			// stored list.
			inte.putExtra("PM_RYGYP", getPM(getPMDM()));
			setResult(RESULTCODE, inte);
			finish();
			break;
		default:
			break;
		}
	}
}
