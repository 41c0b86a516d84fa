/*
 * Lets the user tick any of ten checkboxes, each tied to a fixed integer code, and returns the
 * choice to the calling screen. On start, initUI binds the views and ticks each box whose code
 * arrives in the "PMDM_QT" integer list extra. Pressing OK makes onClick collect the ticked codes
 * with getPMDM, turn them into a comma-separated string of box labels with getPM, and return both
 * under "PMDM_QT" and "PM_QT" with result code 8 before finishing. getPMDM and getPM read the
 * checkbox fields, so they work only after initUI has bound them.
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

public class JTPM_QTHL extends Activity implements android.view.View.OnClickListener{

	/**
	 * setResult is given this value, 8, not RESULT_OK, so the caller sees 8 as the result code.
	 */
	private final int RESULTCODE = 8;
	private Button btn_qt_ok;

	/**
	 * The number after each box is the code it stands for in the lists passed in and out.
	 */
	private CheckBox qt_1;//10
	private CheckBox qt_2;//20
	private CheckBox qt_3;//30
	private CheckBox qt_4;//40
	private CheckBox qt_5;//50
	private CheckBox qt_7;//70
	private CheckBox qt_9;//90
	private CheckBox qt_61;//61
	private CheckBox qt_62;//62
	private CheckBox qt_63;//63
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jtpm_qthl);
		initUI();
	}
	private void initUI(){
		qt_1 = (CheckBox) findViewById(R.id.qt_1);
		qt_2 = (CheckBox) findViewById(R.id.qt_2);
		qt_3 = (CheckBox) findViewById(R.id.qt_3);
		qt_4 = (CheckBox) findViewById(R.id.qt_4);
		qt_5 = (CheckBox) findViewById(R.id.qt_5);
		qt_7 = (CheckBox) findViewById(R.id.qt_7);
		qt_9 = (CheckBox) findViewById(R.id.qt_9);
		qt_61 = (CheckBox) findViewById(R.id.qt_61);
		qt_62 = (CheckBox) findViewById(R.id.qt_62);
		qt_63 = (CheckBox) findViewById(R.id.qt_63);
		btn_qt_ok = (Button) findViewById(R.id.btn_qthl_ok);
		btn_qt_ok.setOnClickListener(this);
		//获得初始时获取到的值
		ArrayList<Integer> pmdms = getIntent().getIntegerArrayListExtra("PMDM_QT");
		//如果为空则不勾选任何项
		if(pmdms == null || pmdms.isEmpty()){
		}else{
			//如果有值则根据值进行checked
			for(int i : pmdms){
				// Codes with no matching box are ignored, and a repeated code ticks the same box
				// again. Boxes whose code is absent keep the state the layout gives them.
				if(i == 10){
					qt_1.setChecked(true);
				}else if(i == 20){
					qt_2.setChecked(true);
				}else if(i == 30){
					qt_3.setChecked(true);
				}else if(i == 40){
					qt_4.setChecked(true);
				}
				else if(i == 50){
					qt_5.setChecked(true);
				}else if(i == 70){
					qt_7.setChecked(true);
				}else if(i == 90){
					qt_9.setChecked(true);
				}else if(i == 61){
					qt_61.setChecked(true);
				}else if(i == 62){
					qt_62.setChecked(true);
				}else if(i == 63){
					qt_63.setChecked(true);
				}
			}
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_qthl_ok:
			Intent inte = new Intent();//生成一个Intent对象
			//将结果put到intent对象中<--传递一个arraylist过去
			inte.putIntegerArrayListExtra("PMDM_QT", getPMDM());
			// getPMDM runs a second time here. It reads the same unchanged boxes, so this string
			// matches the list stored above.
			inte.putExtra("PM_QT", getPM(getPMDM()));
			setResult(RESULTCODE, inte);
			finish();
			break;
		default:
			break;
		}
	}
	
	public ArrayList<Integer> getPMDM(){
		//获取所有的check的值，根据checked的值放入arraylist中
		ArrayList<Integer> pmdms = new ArrayList<Integer>();
		// The list is rebuilt on each call, so codes always come out in the fixed order 10, 20,
		// 30, 40, 50, 70, 90, 61, 62, 63. For example, ticking the 61 and 20 boxes yields [20,
		// 61].
		if(qt_1.isChecked()){
			if(!pmdms.contains(10)){
				pmdms.add(10);
			}			
		}else if(pmdms.contains(10)){
			pmdms.remove((Integer) 10);
		}
		if(qt_2.isChecked()){
			if(!pmdms.contains(20)){
				pmdms.add(20);
			}	
		}else if(pmdms.contains(20)){
			pmdms.remove((Integer) 20);
		}
		if(qt_3.isChecked()){
			if(!pmdms.contains(30)){
				pmdms.add(30);
			}	
		}else if(pmdms.contains(30)){
			pmdms.remove((Integer) 30);
		}
		if(qt_4.isChecked()){
			if(!pmdms.contains(40)){
				pmdms.add(40);
			}	
		}else if(pmdms.contains(40)){
			pmdms.remove((Integer) 40);
		}
		if(qt_5.isChecked()){
			if(!pmdms.contains(50)){
				pmdms.add(50);
			}	
		}else if(pmdms.contains(50)){
			pmdms.remove((Integer) 50);
		}
		if(qt_7.isChecked()){
			if(!pmdms.contains(70)){
				pmdms.add(70);
			}	
		}else if(pmdms.contains(70)){
			pmdms.remove((Integer) 70);
		}
		if(qt_9.isChecked()){
			if(!pmdms.contains(90)){
				pmdms.add(90);
			}	
		}else if(pmdms.contains(90)){
			pmdms.remove((Integer) 90);
		}
		if(qt_61.isChecked()){
			if(!pmdms.contains(61)){
				pmdms.add(61);
			}	
		}else if(pmdms.contains(61)){
			pmdms.remove((Integer) 61);
		}
		if(qt_62.isChecked()){
			if(!pmdms.contains(62)){
				pmdms.add(62);
			}	
		}else if(pmdms.contains(62)){
			pmdms.remove((Integer) 62);
		}
		if(qt_63.isChecked()){
			if(!pmdms.contains(63)){
				pmdms.add(63);
			}	
		}else if(pmdms.contains(63)){
			pmdms.remove((Integer) 63);
		}
		return pmdms;
	}
	/**
	 * 根据当前獲取到的pmdms獲取pm集合
	 */
	public String getPM(ArrayList<Integer> pmdms){
		// With no ticked box this returns null rather than an empty string, so the "PM_QT" extra
		// is null.
		if(pmdms == null || pmdms.isEmpty()){
			return null;
		}
		//根据当前获取到的PMDM来计算PM
		StringBuffer pms = new StringBuffer();
		// Labels follow the order of the given list, and a code no box matches adds nothing.
		for(int i : pmdms){
			if(i == 10){
				pms.append(qt_1.getText() + ",");//qt_1 (10)
			}else if(i == 30){
				pms.append(qt_3.getText() + ",");//qt_3 (30)
			}else if(i == 20){
				pms.append(qt_2.getText() + ",");//qt_2 (20)
			}else if(i == 40){
				pms.append(qt_4.getText() + ",");//qt_4 (40)
			}else if(i == 50){
				pms.append(qt_5.getText() + ",");//qt_5 (50)
			}else if(i == 70){
				pms.append(qt_7.getText() + ",");//qt_7 (70)
			}else if(i == 90){
				pms.append(qt_9.getText() + ",");//qt_9 (90)
			}else if(i == 61){
				pms.append(qt_61.getText() + ",");//qt_61 (61)
			}else if(i == 62){
				pms.append(qt_62.getText() + ",");//qt_62 (62)
			}else if(i == 63){
				pms.append(qt_63.getText() + ",");//qt_63 (63)
			}	
		}
		String result = pms.toString();
		// The loop strips every trailing comma, so "A,B," becomes "A,B".
		while (result.endsWith(",")) {//以，结尾的话去掉
			result = result.substring(0, result.length() - 1);  
		}
		return result;
	}
}
