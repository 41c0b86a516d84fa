/*
 * Shows a checklist of sixteen cargo kinds and, when OK is pressed, turns each ticked box into a
 * code from 1 to 16, gathers the codes in the shared static list and starts GeneralCargo with that
 * list as the "cargoTypes" extra. The list and the view references are rebuilt by initUI, which
 * runs from onCreate and again from each onResume, so the list starts empty whenever the screen
 * returns to the foreground.
 */
package com.valravel.visa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.valravel.R;

import java.util.ArrayList;

public class SelectCargo extends Activity {

	private TextView txt_back;
	private Button btn_select_cargo_ok;
	
	private CheckBox cb_meitan, cb_jinshukuangshi, cb_gangtie, cb_jianzhucailiao, cb_shuini;
	private CheckBox cb_mucai, cb_feijinshukuangshi, cb_linkuang, cb_yan, cb_liangshi, cb_jixieshebei;
	private CheckBox cb_yousejinshu, cb_riyonggongyeping, cb_nonglinyumuchanping, cb_mianhua, cb_qita;
	
	/**
	 * Public and static, so other classes can read the last submitted codes directly; initUI
	 * replaces it with a new empty list, and between those calls each OK press only adds to it.
	 */
	static public ArrayList<Integer> list;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jinggang_huowu_all_select);
		
		txt_back = (TextView)findViewById(R.id.txt_back);
		
		initUI();
	}
	@Override
	protected void onResume() {
		super.onResume();
		initUI();
	}
	/**
	 * Called from both onCreate and onResume, so a first launch runs it twice; each run resets
	 * list and sets a new click listener on the OK button.
	 */
	private void initUI() {
		list = new ArrayList<Integer>();
		btn_select_cargo_ok = (Button)findViewById(R.id.btn_select_cargo_ok);
		cb_meitan = (CheckBox)findViewById(R.id.cb_meitan);
		cb_jinshukuangshi = (CheckBox)findViewById(R.id.cb_jinshukuangshi);
		cb_gangtie = (CheckBox)findViewById(R.id.cb_gangtie);
		cb_jianzhucailiao = (CheckBox)findViewById(R.id.cb_jianzhucailiao);
		cb_shuini = (CheckBox)findViewById(R.id.cb_shuini);
		cb_mucai = (CheckBox)findViewById(R.id.cb_mucai);
		cb_feijinshukuangshi = (CheckBox)findViewById(R.id.cb_feijinshukuangshi);
		cb_linkuang = (CheckBox)findViewById(R.id.cb_linkuang);
		cb_yan = (CheckBox)findViewById(R.id.cb_yan);
		cb_liangshi = (CheckBox)findViewById(R.id.cb_liangshi);
		cb_jixieshebei = (CheckBox)findViewById(R.id.cb_jixieshebei);
		cb_yousejinshu = (CheckBox)findViewById(R.id.cb_yousejinshu);
		cb_riyonggongyeping = (CheckBox)findViewById(R.id.cb_riyonggongyeping);
		cb_nonglinyumuchanping = (CheckBox)findViewById(R.id.cb_nonglinyumuchanping);
		cb_mianhua = (CheckBox)findViewById(R.id.cb_mianhua);
		cb_qita = (CheckBox)findViewById(R.id.cb_qita);
		btn_select_cargo_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Codes follow the checkbox order, meitan 1 through qita 16. The contains check
				// stops a code being added twice when OK is pressed again, while a box unticked
				// after an earlier press keeps its code until initUI next resets the list.
				if(cb_meitan.isChecked() && !list.contains(1)){
					list.add(1);
				}
				if(cb_jinshukuangshi.isChecked() && !list.contains(2)){
					list.add(2);
				}
				if(cb_gangtie.isChecked() && !list.contains(3)){
					list.add(3);
				}
				if(cb_jianzhucailiao.isChecked() && !list.contains(4)){
					list.add(4);
				}
				if(cb_shuini.isChecked() && !list.contains(5)){
					list.add(5);
				}
				if(cb_mucai.isChecked() && !list.contains(6)){
					list.add(6);
				}
				if(cb_feijinshukuangshi.isChecked() && !list.contains(7)){
					list.add(7);
				}
				if(cb_linkuang.isChecked() && !list.contains(8)){
					list.add(8);
				}
				if(cb_yan.isChecked() && !list.contains(9)){
					list.add(9);
				}
				if(cb_liangshi.isChecked() && !list.contains(10)){
					list.add(10);
				}
				if(cb_jixieshebei.isChecked() && !list.contains(11)){
					list.add(11);
				}
				if(cb_yousejinshu.isChecked() && !list.contains(12)){
					list.add(12);
				}
				if(cb_riyonggongyeping.isChecked() && !list.contains(13)){
					list.add(13);
				}
				if(cb_nonglinyumuchanping.isChecked() && !list.contains(14)){
					list.add(14);
				}
				if(cb_mianhua.isChecked() && !list.contains(15)){
					list.add(15);
				}
				if(cb_qita.isChecked() && !list.contains(16)){
					list.add(16);
				}
				// On an empty selection a toast is shown and GeneralCargo is not started.
				if(list.isEmpty()){
					Toast.makeText(SelectCargo.this, "\ufffd\ufffd\u0461\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd", Toast.LENGTH_SHORT).show();
					return;
				}
				Intent intent = new Intent(SelectCargo.this, GeneralCargo.class);
				// The list itself is passed, in checkbox order rather than tick order; e.g.
				// ticking mianhua then gangtie on a fresh list sends [3, 15].
				intent.putIntegerArrayListExtra("cargoTypes", list);
				startActivity(intent);
			}
		});
	}

}
