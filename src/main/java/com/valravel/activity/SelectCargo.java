/*
 * Shows sixteen cargo checkboxes and, when the confirm button is pressed, collects the checked
 * ones as codes 1 to 16 into a list. It starts GeneralCargo with that list in the "cargoTypes"
 * integer list extra. initUI runs from onCreate and again from onResume. Each run replaces the
 * shared static list with an empty one and reattaches the button listener, so the list holds only
 * the choices confirmed since the screen last resumed.
 */
package com.valravel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import com.valravel.R;

import java.util.ArrayList;

public class SelectCargo extends Activity{
	private CheckBox cb_meitan ;       //煤炭
	private CheckBox cb_jinshukuangshi;	//金属矿石
	private CheckBox cb_gangtie;  		//钢铁
	private CheckBox cb_jianzhucailiao;	//建筑材料
	private CheckBox cb_shuini;			//水泥
	private CheckBox cb_mucai;			//木材
	private CheckBox cb_feijinshukuangshi;//非金属矿石
	private CheckBox cb_linkuang;		//磷矿
	private CheckBox cb_yan;			//盐
	private CheckBox cb_liangshi;		//粮食
	private CheckBox cb_jixieshebei;	//机械设备
	private CheckBox cb_yousejinshu;	//有色金属
	private CheckBox cb_riyonggongyeping;//日用工业品
	private CheckBox cb_nonglinyumuchanping;//农林牧产品
	private CheckBox cb_mianhua;		//棉花
	private CheckBox cb_qita;			//其他
	private Button btn_select_cargo_ok;
	/**
	 * Public and static, so it is shared by every instance. Each initUI call replaces it, and the
	 * button handler fills it with codes in ascending checkbox order.
	 */
	public static ArrayList<Integer> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_cargo);
		initUI();
	}

	@Override
	protected void onResume() {

		super.onResume();

		// Running initUI again when returning from GeneralCargo empties the list, so earlier codes
		// are not sent a second time.
		initUI();

	}

	private void initUI() {
		list = new ArrayList<Integer>();

		btn_select_cargo_ok =  (Button)findViewById(R.id.btn_select_cargo_ok);
		cb_meitan =  (CheckBox)findViewById(R.id.cb_meitan);//煤炭
		cb_jinshukuangshi =  (CheckBox)findViewById(R.id.cb_jinshukuangshi);//金属矿石
		cb_gangtie =  (CheckBox)findViewById(R.id.cb_gangtie);//钢铁
		cb_jianzhucailiao =  (CheckBox)findViewById(R.id.cb_jianzhucailiao);//建筑材料
		cb_shuini =  (CheckBox)findViewById(R.id.cb_shuini);//水泥
		cb_mucai =  (CheckBox)findViewById(R.id.cb_mucai);//木材
		cb_feijinshukuangshi =  (CheckBox)findViewById(R.id.cb_feijinshukuangshi);//非金属矿石
		cb_linkuang =  (CheckBox)findViewById(R.id.cb_linkuang);//磷矿
		cb_yan =  (CheckBox)findViewById(R.id.cb_yan);//盐
		cb_liangshi =  (CheckBox)findViewById(R.id.cb_liangshi);//粮食
		cb_jixieshebei =  (CheckBox)findViewById(R.id.cb_jixieshebei);//机械设备
		cb_yousejinshu =  (CheckBox)findViewById(R.id.cb_yousejinshu);//有色金属
		cb_riyonggongyeping =  (CheckBox)findViewById(R.id.cb_riyonggongyeping);//日用工业品
		cb_nonglinyumuchanping =  (CheckBox)findViewById(R.id.cb_nonglinyumuchanping);//农林牧产品
		cb_mianhua =  (CheckBox)findViewById(R.id.cb_mianhua);//棉花
		cb_qita =  (CheckBox)findViewById(R.id.cb_qita);//其他

			// The listener reads the checkbox states only when the button is pressed; checking a
			// box has no effect until then.
			btn_select_cargo_ok.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

				// Each box maps to a fixed code, coal as 1 through other as 16. The contains check
				// stops a second press from adding the same code twice. A code already added stays
				// in the list even if its box is later unchecked, until initUI runs again.
				if(cb_meitan.isChecked()){
					if(!list.contains(1)){
						list.add(1);
					}
				}

				if(cb_jinshukuangshi.isChecked()){
					if(!list.contains(2)){
						list.add(2);
					}
				}
				if(cb_gangtie.isChecked()){
					if(!list.contains(3)){
						list.add(3);
					}
				}
				if(cb_jianzhucailiao.isChecked()){
					if(!list.contains(4)){
						list.add(4);
					}
				}
				if(cb_shuini.isChecked()){
					if(!list.contains(5)){
						list.add(5);
					}
				}
				if(cb_mucai.isChecked()){
					if(!list.contains(6)){
						list.add(6);
					}
				}
				if(cb_feijinshukuangshi.isChecked()){
					if(!list.contains(7)){
						list.add(7);
					}
				}
				if(cb_linkuang.isChecked()){
					if(!list.contains(8)){
						list.add(8);
					}
				}
				if(cb_yan.isChecked()){
					if(!list.contains(9)){
						list.add(9);
					}
				}
				if(cb_liangshi.isChecked()){
					if(!list.contains(10)){
						list.add(10);
					}
				}
				if(cb_jixieshebei.isChecked()){
					if(!list.contains(11)){
						list.add(11);
					}
				}
				if(cb_yousejinshu.isChecked()){
					if(!list.contains(12)){
						list.add(12);
					}
				}
				if(cb_riyonggongyeping.isChecked()){
					if(!list.contains(13)){
						list.add(13);
					}
				}
				if(cb_nonglinyumuchanping.isChecked()){
					if(!list.contains(14)){
						list.add(14);
					}
				}
				if(cb_mianhua.isChecked()){
					if(!list.contains(15)){
						list.add(15);
					}
				}
				if(cb_qita.isChecked()){
					if(!list.contains(16)){
						list.add(16);
					}
				}
				// On an empty selection a toast is shown and GeneralCargo is not started.
				if(list.isEmpty()){
					Toast.makeText(SelectCargo.this, "\ufffd\ufffd\u0461\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd", Toast.LENGTH_SHORT).show();
					return;
				}
				// Example: with coal and salt checked, the extra "cargoTypes" carries [1, 9].
				Intent intent = new Intent(SelectCargo.this,GeneralCargo.class);
				intent.putIntegerArrayListExtra("cargoTypes",list);
				startActivity(intent);
			}


			});
	}




}
