/*
 * Shows seven check boxes, each tied to a fixed integer code (10 to 60 in steps of 10, and 90).
 * Boxes whose codes arrive in the launching Intent's "PMDM_MC" list start checked. The OK button
 * returns the checked codes and a comma-joined string of their labels, using result code 8, then
 * finishes. initUI must run after setContentView because it looks up views in that layout. getPMDM
 * reads the box states, and getPM maps codes back to labels through the same code-to-box table.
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
 * 多选页面：回传所选代码（PMDM_MC）及其名称（PM_MC）
 */
public class JTPM_MC extends Activity implements View.OnClickListener{
	
	/**
	 * Result code passed to setResult; the launching activity has to test for this value (8) to
	 * recognize the reply.
	 */
	private final int RESULTCODE=0x8;
	
	private CheckBox mc_1;
	private CheckBox mc_2;
	private CheckBox mc_3;
	private CheckBox mc_4;
	private CheckBox mc_5;
	private CheckBox mc_6;
	private CheckBox mc_9;
	
	private Button btn_mc_ok;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jtpm_mc);
		initUI();
	}
	
	private void initUI() {
		mc_1 = (CheckBox) findViewById(R.id.mc_1);
		mc_2 = (CheckBox) findViewById(R.id.mc_2);
		mc_3 = (CheckBox) findViewById(R.id.mc_3);
		mc_4 = (CheckBox) findViewById(R.id.mc_4);
		mc_5 = (CheckBox) findViewById(R.id.mc_5);
		mc_6 = (CheckBox) findViewById(R.id.mc_6);
		mc_9 = (CheckBox) findViewById(R.id.mc_9);
		
		btn_mc_ok = (Button) findViewById(R.id.btn_mc_ok);
		btn_mc_ok.setOnClickListener(this);
		
		// A missing extra gives null and is skipped. Codes with no matching box are ignored, and a
		// repeated code just checks the same box again.
		ArrayList<Integer> list=getIntent().getIntegerArrayListExtra("PMDM_MC");
		if(list != null && !list.isEmpty()){
			for(int pmdm : list){
				if(pmdm == 10){
					mc_1.setChecked(true);
				}else if(pmdm == 20){
					mc_2.setChecked(true);
				}else if(pmdm == 30){
					mc_3.setChecked(true);
				}else if(pmdm == 40){
					mc_4.setChecked(true);
				}else if(pmdm == 50){
					mc_5.setChecked(true);
				}else if(pmdm == 60){
					mc_6.setChecked(true);
				}else if(pmdm == 90){
					mc_9.setChecked(true);
				}
			}
		}
		
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_mc_ok:
			Intent inte = new Intent();
			inte.putIntegerArrayListExtra("PMDM_MC", getPMDM());
			// getPMDM runs a second time here, building a fresh list with the same content as the
			// one put under "PMDM_MC".
			inte.putExtra("PM_MC",getPM(getPMDM()) );
			setResult(RESULTCODE, inte);
			finish();
			break;

		default:
			break;
		}
	}
	
	
	/**
	 * Builds the list in fixed box order, not click order, so with mc_2 and mc_9 checked it
	 * returns [20, 90]. The list starts empty on each call, so each code appears at most once.
	 */
	public ArrayList<Integer> getPMDM(){
		ArrayList<Integer> list=new ArrayList<Integer>();
		if(mc_1.isChecked()){
			if(!list.contains(10)){
				list.add(10);
			}
		}else{
			if(list.contains(10)){
				list.remove((Integer)10);
			}
		}
		if(mc_2.isChecked()){
			if(!list.contains(20)){
				list.add(20);
			}
		}else{
			if(list.contains(20)){
				list.remove((Integer)20);
			}
		}
		if(mc_3.isChecked()){
			if(!list.contains(30)){
				list.add(30);
			}
		}else{
			if(list.contains(30)){
				list.remove((Integer)30);
			}
		}
		if(mc_4.isChecked()){
			if(!list.contains(40)){
				list.add(40);
			}
		}else{
			if(list.contains(40)){
				list.remove((Integer)40);
			}
		}
		if(mc_5.isChecked()){
			if(!list.contains(50)){
				list.add(50);
			}
		}else{
			if(list.contains(50)){
				list.remove((Integer)50);
			}
		}
		if(mc_6.isChecked()){
			if(!list.contains(60)){
				list.add(60);
			}
		}else{
			if(list.contains(60)){
				list.remove((Integer)60);
			}
		}
		if(mc_9.isChecked()){
			if(!list.contains(90)){
				list.add(90);
			}
		}else{
			if(list.contains(90)){
				list.remove((Integer)90);
			}
		}
		return list;
	}
	
	
	
	/**
	 * Labels come out in the order of the given list. Null or empty input returns null, and a list
	 * with no known codes returns an empty string.
	 */
	public String getPM(ArrayList<Integer> pmdm){
		 String pm = null;
		if(pmdm != null && !pmdm.isEmpty()){
			StringBuffer sb = new StringBuffer();
			for(int s : pmdm){
				  if(s == 10){
					sb.append(mc_1.getText()+",");  
				  }else if(s == 20){
					sb.append(mc_2.getText()+",");	  
				  }else if(s == 30){
					sb.append(mc_3.getText()+",");	  
				  }else if(s == 40){
					sb.append(mc_4.getText()+",");	  
				  }else if(s == 50){
					sb.append(mc_5.getText()+",");	  
				  }else if(s == 60){
					sb.append(mc_6.getText()+",");	  
				  }else if(s == 90){
					sb.append(mc_9.getText()+",");	  
				  }
			}
			
			pm = sb.toString();
			// Removes the trailing separator, so labels "A" and "B" give "A,B"; a last label that
			// itself ends in commas loses those too.
			while(pm.endsWith(",")){
				pm = pm.substring(0,pm.length()-1);
			}
		
		}
		
		return pm;
	}
	
	

	
	
}
