package com.valravel.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.valravel.app.BaseActivity;
import com.valravel.model.XK_QZSQHW;
import com.valravel.utils.CargoUtils;
import com.valravel.utils.StringUtils;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Entry form for a ship arriving at port. It checks the draft readings, expected arrival,
 * passengers, vehicles, barges, containers and per-cargo rows before anything is submitted.
 */
public class MPCShipInActivity extends BaseActivity implements
		View.OnClickListener, ViewPager.OnPageChangeListener, CompoundButton.OnCheckedChangeListener {

	
	private RadioButton rbtn_yes;
	private EditText  edt_mpc_bc_sz_in,edt_mpc_bc_xz_in,edt_mpc_lvke_sz,edt_mpc_lvke_xk,
			edt_mpc_che_szhuo_in,edt_mpc_che_xzhuo_in,edt_mpc_szche_in,edt_mpc_xzche_in;
			
	private EditText edtjzx_mpc_szh_in,edtjzx_mpc_xzh_in,edtjzx_mpc_szteu_in,edtjzx_mpc_xzteu_in;				
			
	private TextView jzxxzteuLast,ydTimeLast;

	private String jigouName,portName,dockName,yudiTime,voyage_time;

	private Double che_szh,che_xzh,jzx_szh,jzx_xzh,szche,xzche,szteu,xzteu;
	private int bc,jzbc,lvkesz,lvkexk;
	
	
	// 未填写吃水深度时的标记值
	private double qianCS = -1.1231127E07;
	private double houCS = -1.1231127E07;

	
	public void postFormBySMS() {
		new AlertDialog.Builder(MPCShipInActivity.this).setTitle("提示")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage("当前网络故障，是否发送短信提交数据？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}


	// 验证表单数据
	public boolean dataVilidate(){
		// The list is read before any check runs, so it must not be null even when an earlier
		// check rejects the form.
		List<XK_QZSQHW> ls = getFormData();
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		StringBuffer time = new StringBuffer();
		time.append(ydTimeLast.getText());
		// The picker text holds only minutes, so the current seconds are appended to reach the
		// "yyyy-MM-dd HH:mm:ss" form that Timestamp.valueOf needs. Any other text format makes
		// valueOf throw. A time in the current minute gets the same seconds as now, so it is not
		// earlier than now and passes.
		time.append(String.format(":%02d", new Date().getSeconds()));
		if ("".equals(jigouName)) {
			Toast.makeText(this, "请选择受理机构", Toast.LENGTH_LONG).show();
			return false;
			
		} else if ("".equals(portName)) {
			Toast.makeText(this, "请选择预抵港口", Toast.LENGTH_LONG).show();
			return false;
			
		} else if ("".equals(dockName)) {
			Toast.makeText(this, "请选择停靠泊位", Toast.LENGTH_LONG).show();
			return false;
			
		} else if ("".equals(yudiTime)) {
			Toast.makeText(this, "请选择预抵时间", Toast.LENGTH_LONG).show();
			return false;
			
		} else if(Timestamp.valueOf(time.toString()).before(Timestamp.valueOf(sdf2.format(new Date())))){
			Toast.makeText(this, "预抵时间不能小于当前时间", Toast.LENGTH_LONG).show();
			return false;
			
		} else if(qianCS == -1.1231127E07){
			Toast.makeText(this, "请输入前吃水深度", Toast.LENGTH_LONG).show();
			return false;
			
		} else if(houCS == -1.1231127E07){
			Toast.makeText(this, "请输入后吃水深度", Toast.LENGTH_LONG).show();
			return false;
			
		} else if(qianCS == 0 || qianCS > 20){
			Toast.makeText(this, "前吃水范围应大于0小于20米！", Toast.LENGTH_LONG).show();
			return false;
			
		} else if(houCS == 0 || houCS > 20){
			Toast.makeText(this, "后吃水范围应大于0小于20米！", Toast.LENGTH_LONG).show();
			return false;
			
		} else {
			//邮轮停靠计划停靠次数
			if(rbtn_yes.isChecked() && StringUtils.isEmpty(voyage_time)){
				Toast.makeText(this, "请填写航次数量", Toast.LENGTH_LONG).show();
				return false;
			}
			// Integer.parseInt throws on text that is not a whole number. Once a voyage count is
			// given, the passenger checks in the else branch are skipped.
			if(!StringUtils.isEmpty(voyage_time)){
				int voyagetime = Integer.parseInt(voyage_time);
				if(voyagetime==0){
					Toast.makeText(this, "航次数量不能为零", Toast.LENGTH_LONG).show();
					return false;
				}
			}else{
				// Each pair of fields is all-or-nothing: if either one is filled, both must be.
				// The numeric limits are then read from the parsed fields, not from the text, so
				// those fields must be current and non-null before this runs.
				if(!"".equals(edt_mpc_lvke_sz.getText().toString().trim()) ||
						!"".equals(edt_mpc_lvke_xk.getText().toString().trim())){
					if("".equals(edt_mpc_lvke_sz.getText().toString().trim())){
						Toast.makeText(this, "实载客量不能为空", Toast.LENGTH_LONG).show();
						return false;
					}else if("".equals(edt_mpc_lvke_xk.getText().toString().trim())){
						Toast.makeText(this, "本港下客不能为空", Toast.LENGTH_LONG).show();
						return false;
					}else if(lvkesz > 10000){
						Toast.makeText(this, "实载客量必须大于等于0且不能大于10000", Toast.LENGTH_LONG).show();
						return false;
					}else if(lvkexk > 10000){
						Toast.makeText(this, "本港下客必须大于等于0且不能大于10000", Toast.LENGTH_LONG).show();
						return false;
					}else if(lvkexk > lvkesz){
						Toast.makeText(this, "旅客下客不能大于实载客量", Toast.LENGTH_LONG).show();
						return false;
					}
				}
			}
			
			
			//实载车辆数量
			if(!"".equals(edt_mpc_szche_in.getText().toString().trim()) ||
					!"".equals(edt_mpc_xzche_in.getText().toString().trim())){
				if("".equals(edt_mpc_szche_in.getText().toString().trim())){
					Toast.makeText(this, "实载车量数不能为空", Toast.LENGTH_LONG).show();
					return false;
				}else if("".equals(edt_mpc_xzche_in.getText().toString().trim())){
					Toast.makeText(this, "卸载车量数不能为空", Toast.LENGTH_LONG).show();
					return false;
				}else if(szche > 10000){
					Toast.makeText(this, "实载车量数不能大于10000", Toast.LENGTH_LONG).show();
					return false;
				}else if(xzche > 10000){
					Toast.makeText(this, "卸载车量数不能大于10000", Toast.LENGTH_LONG).show();
					return false;
				}else if(xzche > szche){
					Toast.makeText(this, "卸载车不能大于实载车量数", Toast.LENGTH_LONG).show();
					return false;
				}
			}
			
			//车辆滚装
			if(!"".equals(edt_mpc_che_szhuo_in.getText().toString().trim()) ||
					!"".equals(edt_mpc_che_xzhuo_in.getText().toString().trim())){
				if("".equals(edt_mpc_che_szhuo_in.getText().toString().trim())){
					Toast.makeText(this, "车辆实载货不能为空", Toast.LENGTH_LONG).show();
					return false;
				}else if("".equals(edt_mpc_che_xzhuo_in.getText().toString().trim())){
					Toast.makeText(this, "车辆卸载货不能为空", Toast.LENGTH_LONG).show();
					return false;
				}else if(che_szh > 1000000){
					Toast.makeText(this, "实载滚装车辆货运量必须大于等于0且不能大于1000000", Toast.LENGTH_LONG).show();
					return false;
				}else if(che_xzh > 1000000){
					Toast.makeText(this, "本港卸滚装车辆货运量必须大于等于0且不能大于1000000", Toast.LENGTH_LONG).show();
					return false;
				}else if(che_xzh > che_szh){
					Toast.makeText(this, "车辆卸载货不能大于实载货", Toast.LENGTH_LONG).show();
					return false;
				}
			}
			
			//驳船
			if(!"".equals(edt_mpc_bc_sz_in.getText().toString().trim()) ||
					!"".equals(edt_mpc_bc_xz_in.getText().toString().trim())){
				if("".equals(edt_mpc_bc_sz_in.getText().toString().trim())){
					Toast.makeText(this, "请输入驳船数量", Toast.LENGTH_LONG).show();
					return false;
				}else if("".equals(edt_mpc_bc_xz_in.getText().toString().trim())){
					Toast.makeText(this, "请输入解载驳船数量", Toast.LENGTH_LONG).show();
					return false;
				}else if(bc > 100){
					Toast.makeText(this, "驳船数量必须大于等于0且不能大于100", Toast.LENGTH_LONG).show();
					return false;
				}else if(jzbc > 100){
					Toast.makeText(this, "解载驳船数量必须大于等于0且不能大于100", Toast.LENGTH_LONG).show();
					return false;
				}else if(jzbc > bc){
					Toast.makeText(this, "解载驳船数量不能大于驳船数量", Toast.LENGTH_LONG).show();
					return false;
				}
			}
			
			
			//集装箱货
			if(!"".equals(edtjzx_mpc_szh_in.getText().toString().trim()) ||
					!"".equals(edtjzx_mpc_xzh_in.getText().toString().trim())){
				if("".equals(edtjzx_mpc_szh_in.getText().toString().trim())){
					Toast.makeText(this, "集装箱实载货不能为空", Toast.LENGTH_LONG).show();
					return false;
				}else if("".equals(edtjzx_mpc_xzh_in.getText().toString().trim())){
					Toast.makeText(this, "集装箱卸载货不能为空", Toast.LENGTH_LONG).show();
					return false;
				}else if(jzx_szh > 1000000){
					Toast.makeText(this, "实载集装箱货运量必须大于等于0且不能大于1000000", Toast.LENGTH_LONG).show();
					return false;
				}else if(jzx_xzh > 1000000){
					Toast.makeText(this, "本港卸集装箱货运量必须大于等于0且不能大于1000000", Toast.LENGTH_LONG).show();
					return false;
				}else if(jzx_xzh > jzx_szh){
					Toast.makeText(this, "集装箱卸载货不能大于实载货", Toast.LENGTH_LONG).show();
					return false;
				}
			}
			
			//集装箱TEU
			if(!"".equals(edtjzx_mpc_szteu_in.getText().toString().trim()) ||
					!"".equals(edtjzx_mpc_xzteu_in.getText().toString().trim()) ||
					!"0".equals(jzxxzteuLast.getText().toString().trim())){
				if("".equals(edtjzx_mpc_szteu_in.getText().toString().trim()) 
						&& !"0".equals(jzxxzteuLast.getText().toString().trim())){
					Toast.makeText(this, "集装箱实载TEU不能为空", Toast.LENGTH_LONG).show();
					return false;
				}else if("".equals(jzxxzteuLast.getText().toString().trim())){
					Toast.makeText(this, "集装箱卸载TEU不能为空", Toast.LENGTH_LONG).show();
					return false;
				}else if(szteu > 1000000){
					Toast.makeText(this, "集装箱实载TEU必须大于等于0且不能大于1000000", Toast.LENGTH_LONG).show();
					return false;
				}else{
					// This overwrites the xzteu field as a side effect. Non-numeric text makes
					// parseDouble throw.
					xzteu = Double.parseDouble(jzxxzteuLast.getText().toString().trim());
					if(xzteu > 1000000){
						Toast.makeText(this, "集装箱卸载TEU必须大于等于0且不能大于1000000", Toast.LENGTH_LONG).show();
						return false;
					}else if(xzteu > szteu){
						Toast.makeText(this, "集装箱卸载TEU不能大于实载TEU", Toast.LENGTH_LONG).show();
						return false;
					}
				}
			}
			if(!ls.isEmpty()){
				for (XK_QZSQHW xk_qzsqhw : ls) {
					// The cargo rows use the same unfilled marker. It must be caught before the
					// comparisons and range checks, because its negative value would otherwise
					// give the wrong message.
					if(xk_qzsqhw.getSZHL()==-1.1231127E07){
						Toast.makeText(this, CargoUtils.getCargoName(xk_qzsqhw.getKHZLDM())+"实载量为空，请填写具体数值！", Toast.LENGTH_LONG).show();
						return false;
					}
					if(xk_qzsqhw.getBGHL()==-1.1231127E07){
						Toast.makeText(this, CargoUtils.getCargoName(xk_qzsqhw.getKHZLDM())+"卸载量为空，请填写具体数值！", Toast.LENGTH_LONG).show();
						return false;
					}
					if(xk_qzsqhw.getBGHL() > xk_qzsqhw.getSZHL()){
						Toast.makeText(this, CargoUtils.getCargoName(xk_qzsqhw.getKHZLDM())+"卸载量不能大于实载量！", Toast.LENGTH_LONG).show();
						return false;
					}
					if(xk_qzsqhw.getSZHL() > 1000000){
						Toast.makeText(this, CargoUtils.getCargoName(xk_qzsqhw.getKHZLDM())+"实载货量不能大于1000000！", Toast.LENGTH_LONG).show();
						return false;
					}
					if(xk_qzsqhw.getSZHL() < 0){
						Toast.makeText(this, CargoUtils.getCargoName(xk_qzsqhw.getKHZLDM())+"实载货量不能小于0！", Toast.LENGTH_LONG).show();
						return false;
					}
					if(xk_qzsqhw.getBGHL() > 1000000){
						Toast.makeText(this, CargoUtils.getCargoName(xk_qzsqhw.getKHZLDM())+"卸载货量不能大于1000000！", Toast.LENGTH_LONG).show();
						return false;
					}
					if(xk_qzsqhw.getBGHL() < 0){
						Toast.makeText(this, CargoUtils.getCargoName(xk_qzsqhw.getKHZLDM())+"卸载货量不能小于0！", Toast.LENGTH_LONG).show();
						return false;
					}
				}	
			}
		}
		// Reached only when every check above passed. Each failure shows a single toast and
		// returns false at the first problem found.
		return true;
	}
	
}
