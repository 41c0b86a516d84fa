package com.valravel.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valravel.R;
import com.valravel.adapter.TimeSelect;
import com.valravel.app.BaseActivity;
import com.valravel.services.PostFormBySMS;
import java.util.ArrayList;

/**
 * Departure declaration form spread over a five-page ViewPager. One click listener serves every
 * button, picker field and the cargo checkbox panel on all pages.
 */
public class MPCShipOutActivity extends BaseActivity
	implements View.OnClickListener, ViewPager.OnPageChangeListener, CompoundButton.OnCheckedChangeListener
{	
	private EditText edtx_mpc_sbmm;							//申报密码
	/**
	 * Change-reason code; it is passed to PostFormBySMS when the form is sent without a network
	 * connection.
	 */
	private String bgyy;																				//变更原因编码
	//守信激励
	private CheckBox cb_meitan;
	private CheckBox cb_shiyou;
	private CheckBox cb_yuanyou;
	private CheckBox cb_jinshukuangshi;
	private CheckBox cb_gangtie;
	private CheckBox cb_jianzhucailiao;
	private CheckBox cb_shuini;
	private CheckBox cb_mucai;
	private CheckBox cb_feijinshukuangshi;
	private CheckBox cb_linkuang;
	private CheckBox cb_huafei;
	private CheckBox cb_yan;
	private CheckBox cb_liangshi;
	private CheckBox cb_jixieshebei;
	private CheckBox cb_huagong;
	private CheckBox cb_yousejinshu;
	private CheckBox cb_qinggongyiyao;
	private CheckBox cb_riyonggongyeping;
	private CheckBox cb_nonglinyumuchanping;
	private CheckBox cb_mianhua;
	private CheckBox cb_qita;
	
	/**
	 * Each cargo has a pair of inputs: _sz holds the quantity and _xz the density. Both are
	 * cleared when that cargo is unchecked.
	 */
	private EditText et_sh_mt_sz,et_sh_mt_xz;			//煤炭数值输入框,煤炭密度选择输入框
	private EditText et_sh_sy_sz,et_sh_sy_xz;		//石油数值输入框，石油密度选择输入框
	private EditText et_sh_yy_sz,et_sh_yy_xz;
	private EditText et_sh_jsks_sz,et_sh_jsks_xz;
	private EditText et_sh_gt_sz,et_sh_gt_xz;
	private EditText et_sh_kwcl_sz,et_sh_kwcl_xz;
	private EditText et_sh_sn_sz,et_sh_sn_xz;
	private EditText et_sh_mc_sz,et_sh_mc_xz;
	private EditText et_sh_fjs_sz,et_sh_fjs_xz;
	private EditText et_sh_lk_sz,et_sh_lk_xz;
	private EditText et_sh_hf_sz,et_sh_hf_xz;
	private EditText et_sh_yan_sz,et_sh_yan_xz;
	private EditText et_sh_ls_sz,et_sh_ls_xz;
	private EditText et_sh_jxsb_sz,et_sh_jxsb_xz;
	private EditText et_sh_hgyl_sz,et_sh_hgyl_xz;
	private EditText et_sh_ysjs_sz,et_sh_ysjs_xz;
	private EditText et_sh_qgyy_sz,et_sh_qgyy_xz;
	private EditText et_sh_rygyp_sz,et_sh_rygyp_xz;
	private EditText et_sh_nlym_sz,et_sh_nlym_xz;
	private EditText et_sh_mh_sz,et_sh_mh_xz;
	private EditText et_sh_qt_sz,et_sh_qt_xz;
	
	private EditText edt_mpc_jtpm_mt,edt_mpc_jtpm_yy;			//煤炭品名选择，原油品名选择
	private EditText edt_mpc_jtpm_jsks,edt_mpc_jtpm_gt,edt_mpc_jtpm_kwcl, edt_mpc_jtpm_sn;	//金属矿石品名选择，钢铁品名选择，矿物性建筑材料品名选择，水泥品名选择
	private EditText edt_mpc_jtpm_mc,edt_mpc_jtpm_fjsks,edt_mpc_jtpm_lk, edt_mpc_jtpm_hf;			//木材品名选择，非金属矿石品名选择，磷矿品名选择，化肥品名选择
	private EditText edt_mpc_jtpm_yan,edt_mpc_jtpm_ls,edt_mpc_jtpm_jxsb, edt_mpc_jtpm_hgyl;	//烟和罂粟品名选择，粮食（谷物）品名选择，机械设备品名选择，化工原料品名选择
	private EditText edt_mpc_jtpm_ysjs,edt_mpc_jtpm_qgyy,edt_mpc_jtpm_rygyp, edt_mpc_jtpm_nlym;	//有色金属及制品品名选择，轻工医药品名选择，日用工业品品名选择, 农林牧业及渔业产品品名选择
	private EditText edt_mpc_jtpm_mh,edt_mpc_jtpm_qt;				//棉花，其它品名选择
	
	/**
	 * Each list holds the product codes chosen for one cargo category. The matching picker field
	 * hands it to that category's picker.
	 */
	private ArrayList<Integer> list_mt;	//选中煤炭种类
	private ArrayList<Integer> list_sy;	//选中石油种类
	private ArrayList<Integer> list_jsks;	//选中金属矿石种类
	private ArrayList<Integer> list_gt;	//选中钢铁种类
	private ArrayList<Integer> list_kwcl;	//选中矿物性建筑材料种类
	private ArrayList<Integer> list_sn;	//选中水泥种类
	private ArrayList<Integer> list_mc;	//选中木材种类
	private ArrayList<Integer> list_fjsks;	//非金属矿石种类
	private ArrayList<Integer> list_lk;	//磷矿种类
	private ArrayList<Integer> list_hf;	//选中化肥种类
	private ArrayList<Integer> list_yan;	//选中烟和罂粟种类
	private ArrayList<Integer> list_ls;	//选中粮食（谷物）种类
	private ArrayList<Integer> list_jxsb;	//选中机械设备种类
	private ArrayList<Integer> list_hgyl;	//选中化工原料种类
	private ArrayList<Integer> list_ysjs;	//选中有色金属及制品种类
	private ArrayList<Integer> list_qgyy;	//选中轻工医药种类
	private ArrayList<Integer> list_rygyp;	//选中日用工业品种类
	private ArrayList<Integer> list_nlym;	//选中农林牧渔业产品种类
	private ArrayList<Integer> list_mh;	//选中棉花种类
	private ArrayList<Integer> list_qt;	//选中其它种类
	
	/**
	 * Bottom-bar progress image. The navigation buttons swap it to fivenode_bg1..5 to match pages
	 * 0..4.
	 */
	private ImageView iv_bottombar_mpc_in;
	
	private TextView btn_commit_mpc_in;					//提交按钮
	
	/**
	 * Stays null until an acceptance organisation is picked. Port and berth selection will not
	 * open while it is null.
	 */
	private String orgcode;											//机构
	@Override
	public void onClick(View v) {
		// Each button shares a case with its surrounding row layout, so tapping either one opens
		// the same picker.
		switch (v.getId()) {
//受理机构选择
		// 受理机构选择-1
		case R.id.ibtn_jigou_out:
		case R.id.container_out_sljg_layout:
			Intent sljgItent = new Intent(MPCShipOutActivity.this, SelectJG.class);			
			// "shouli" and "next" tell SelectJG which organisation field the pick is for. Both
			// requests reuse request code 1.
			sljgItent.putExtra("lx", "shouli");
			// Every picker started in this method uses request code 1, so results cannot be told
			// apart by request code alone.
			startActivityForResult(sljgItent, 1);
			break;

		// 下一环节机构选择-1
		case R.id.ibtn_nextjigou_out:
		case R.id.next_sljg_layout:
			Intent nextjgItent = new Intent(MPCShipOutActivity.this, SelectJG.class);
			nextjgItent.putExtra("lx", "next");
			startActivityForResult(nextjgItent, 1);
			break;


			
//港口选择
		// 预计离港港口-2
		case R.id.ibtn_gk_out:
		case R.id.yuligk_out_layout:

			// The port picker needs the organisation code, so it is not opened before one exists.
			if (orgcode == null) {
				Toast.makeText(MPCShipOutActivity.this, "必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT).show();
				return;
			}
			
			Intent portItent = new Intent(MPCShipOutActivity.this, PutinPortSelect.class);
			portItent.putExtra("orgcode", orgcode);
			startActivityForResult(portItent, 1);
			break;
// 泊位选择
		// 预离港泊位-3
		case R.id.ibtn_bw_out:
		case R.id.bowei_out_layout:
			if (orgcode == null) {
				Toast.makeText(MPCShipOutActivity.this, "必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT).show();
				return;
			}
			
			Intent dockItent = new Intent(MPCShipOutActivity.this, PutinDockSelect.class);
			dockItent.putExtra("orgcode", orgcode);
			startActivityForResult(dockItent, 1);		
			break;
// 预离港时间
		// 预离港时间选择-4
		case R.id.ibtn_time_out:
		case R.id.yulitime_out_layout:
			new TimeSelect(MPCShipOutActivity.this, tvTime).selectTime();
			break;

// 变更获准申请初审签证
		case R.id.ibtn_container_changeyy_out:
			// 跳转
			Intent in = new Intent(MPCShipOutActivity.this,SelectVisaChangeYYActivity.class);
			// qzlx is sent as a String, so the receiving activity has to read it with
			// getStringExtra.
			in.putExtra("sqdzj", old_sqdzj);
			in.putExtra("qzlx", String.valueOf(qzlx));
			startActivity(in);
			// This form is finished rather than kept on the back stack, so anything entered here
			// is dropped when switching to the change-visa flow.
			finish();
			break;

		case R.id.back_from_mpc_jingang:
			finish();
			break;

//守信激励
		//货物类型
		case R.id.ibtn_select_cargos_mpc:
			// The panel toggles. Opening it hides the detail rows of cargo already selected and
			// ticks their boxes; closing it shows those rows again.
			if (ll_xzhw_ck.getVisibility() == View.GONE) {
				ll_xzhw_ck.setVisibility(View.VISIBLE);
				// With nothing selected there are no rows to hide or boxes to tick, so the panel
				// just stays open.
				if (list.isEmpty()) {
					return;
				}
				// list holds layout ids of rows inside view3. Each id pairs with exactly one
				// checkbox, and this pairing must match the one used by the confirm button below.
				for (int cc : list) {
					LinearLayout ll = (LinearLayout) view3.findViewById(cc);
					ll.setVisibility(View.GONE);
					if (cc == R.id.ll_cargo_type_1) {
						cb_meitan.setChecked(true);
					}
					if(cc==R.id.ll_cargo_shiyou){
						cb_shiyou.setChecked(true);
					}
					if(cc==R.id.ll_cargo_yuanyou){
						cb_yuanyou.setChecked(true);
					}
					if(cc==R.id.ll_cargo_type_2){
						cb_jinshukuangshi.setChecked(true);
					}
					if(cc==R.id.ll_cargo_type_3){
						cb_gangtie.setChecked(true);
					}
					if(cc==R.id.ll_cargo_type_4){
						cb_jianzhucailiao.setChecked(true);
					}
					if(cc==R.id.ll_cargo_type_5){
						cb_shuini.setChecked(true);
					}
					if(cc==R.id.ll_cargo_type_6){
						cb_mucai.setChecked(true);
					}
					if(cc==R.id.ll_cargo_type_7){
						cb_feijinshukuangshi.setChecked(true);
					}
					if(cc==R.id.ll_cargo_type_8){
						cb_linkuang.setChecked(true);
					}
					if(cc==R.id.ll_cargo_huafei){
						cb_huafei.setChecked(true);
					}
					if(cc==R.id.ll_cargo_type_9){
						cb_yan.setChecked(true);
					}
					if(cc==R.id.ll_cargo_type_10){
						cb_liangshi.setChecked(true);
					}
					if(cc==R.id.ll_cargo_type_11){
						cb_jixieshebei.setChecked(true);
					}
					if(cc==R.id.ll_cargo_huagongyl){
						cb_huagong.setChecked(true);
					}
					if(cc==R.id.ll_cargo_type_12){
						cb_yousejinshu.setChecked(true);
					}
					if(cc==R.id.ll_cargo_qinggongyiyao){
						cb_qinggongyiyao.setChecked(true);
					}
					if(cc==R.id.ll_cargo_type_13){
						cb_riyonggongyeping.setChecked(true);
					}
					if(cc==R.id.ll_cargo_type_14){
						cb_nonglinyumuchanping.setChecked(true);
					}
					if(cc==R.id.ll_cargo_type_15){
						cb_mianhua.setChecked(true);
					}
					if(cc==R.id.ll_cargo_type_16){
						cb_qita.setChecked(true);
					}
				}
			} else {
				// The panel cannot be closed while no cargo is chosen; it stays open with a
				// prompt.
				if (list.isEmpty()) {
					// A duration of 1 is the value of Toast.LENGTH_LONG.
					Toast.makeText(MPCShipOutActivity.this,"请选择货物！",1).show();
					return;
				}
				ll_xzhw_ck.setVisibility(View.GONE);	
				for (int cc : list) {
					LinearLayout ll = (LinearLayout) view3.findViewById(cc);
					ll.setVisibility(View.VISIBLE);
				}
			}
			break;
		//确定按钮
		case R.id.btn_select_cargo_ok:
			// Each checkbox is mirrored into list. Checked adds its row id once, and the contains
			// check keeps list free of duplicates. Unchecked removes the id.
			if (cb_meitan.isChecked()) {
				if (!list.contains(R.id.ll_cargo_type_1)) {
					list.add(R.id.ll_cargo_type_1);
				}
			} else {
				if (list.contains(R.id.ll_cargo_type_1)) {
					// The cast makes this call remove(Object) rather than remove(int index).
					// Without it the resource id would be treated as a list position.
					list.remove((Integer) R.id.ll_cargo_type_1);
				}
				// Unchecking a cargo clears its quantity and density inputs, so no stale values
				// stay behind for cargo that is no longer declared.
				et_sh_mt_sz.setText(null);
				et_sh_mt_xz.setText(null);
			}
			if(cb_shiyou.isChecked()){
				if (!list.contains(R.id.ll_cargo_shiyou)) {
					list.add(R.id.ll_cargo_shiyou);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_shiyou)) {
					list.remove((Integer) R.id.ll_cargo_shiyou);
				}
				et_sh_sy_sz.setText(null);
				et_sh_sy_xz.setText(null);
			}
			if(cb_yuanyou.isChecked()){
				if (!list.contains(R.id.ll_cargo_yuanyou)) {
					list.add(R.id.ll_cargo_yuanyou);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_yuanyou)) {
					list.remove((Integer) R.id.ll_cargo_yuanyou);
				}
				et_sh_yy_sz.setText(null);
				et_sh_yy_xz.setText(null);
			}
			if(cb_jinshukuangshi.isChecked()){
				if (!list.contains(R.id.ll_cargo_type_2)) {
					list.add(R.id.ll_cargo_type_2);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_type_2)) {
					list.remove((Integer) R.id.ll_cargo_type_2);
				}
				et_sh_jsks_sz.setText(null);
				et_sh_jsks_xz.setText(null);
			}
			
			if(cb_gangtie.isChecked()){
				if (!list.contains(R.id.ll_cargo_type_3)) {
					list.add(R.id.ll_cargo_type_3);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_type_3)) {
					list.remove((Integer) R.id.ll_cargo_type_3);
				}
				et_sh_gt_sz.setText(null);
				et_sh_gt_xz.setText(null);
			}
			if(cb_jianzhucailiao.isChecked()){
				if (!list.contains(R.id.ll_cargo_type_4)) {
					list.add(R.id.ll_cargo_type_4);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_type_4)) {
					list.remove((Integer) R.id.ll_cargo_type_4);
				}
				et_sh_kwcl_sz.setText(null);
				et_sh_kwcl_xz.setText(null);
			}
			if(cb_shuini.isChecked()){
				if (!list.contains(R.id.ll_cargo_type_5)) {
					list.add(R.id.ll_cargo_type_5);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_type_5)) {
					list.remove((Integer) R.id.ll_cargo_type_5);
				}
				et_sh_sn_sz.setText(null);
				et_sh_sn_xz.setText(null);
			}
			if(cb_mucai.isChecked()){
				if (!list.contains(R.id.ll_cargo_type_6)) {
					list.add(R.id.ll_cargo_type_6);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_type_6)) {
					list.remove((Integer) R.id.ll_cargo_type_6);
				}
				et_sh_mc_sz.setText(null);
				et_sh_mc_xz.setText(null);
			}
			if(cb_feijinshukuangshi.isChecked()){
				if (!list.contains(R.id.ll_cargo_type_7)) {
					list.add(R.id.ll_cargo_type_7);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_type_7)) {
					list.remove((Integer) R.id.ll_cargo_type_7);
				}
				et_sh_fjs_sz.setText(null);
				et_sh_fjs_xz.setText(null);
			}
			if(cb_linkuang.isChecked()){
				if (!list.contains(R.id.ll_cargo_type_8)) {
					list.add(R.id.ll_cargo_type_8);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_type_8)) {
					list.remove((Integer) R.id.ll_cargo_type_8);
				}
				et_sh_lk_sz.setText(null);
				et_sh_lk_xz.setText(null);
			}
			if(cb_huafei.isChecked()){
				if (!list.contains(R.id.ll_cargo_huafei)) {
					list.add(R.id.ll_cargo_huafei);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_huafei)) {
					list.remove((Integer) R.id.ll_cargo_huafei);
				}
				et_sh_hf_sz.setText(null);
				et_sh_hf_xz.setText(null);
			}
			if(cb_yan.isChecked()){
				if (!list.contains(R.id.ll_cargo_type_9)) {
					list.add(R.id.ll_cargo_type_9);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_type_9)) {
					list.remove((Integer) R.id.ll_cargo_type_9);
				}
				et_sh_yan_sz.setText(null);
				et_sh_yan_xz.setText(null);
			}
			if(cb_liangshi.isChecked()){
				if (!list.contains(R.id.ll_cargo_type_10)) {
					list.add(R.id.ll_cargo_type_10);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_type_10)) {
					list.remove((Integer) R.id.ll_cargo_type_10);
				}
				et_sh_ls_sz.setText(null);
				et_sh_ls_xz.setText(null);
			}
			if(cb_jixieshebei.isChecked()){
				if (!list.contains(R.id.ll_cargo_type_11)) {
					list.add(R.id.ll_cargo_type_11);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_type_11)) {
					list.remove((Integer) R.id.ll_cargo_type_11);
				}
				et_sh_jxsb_sz.setText(null);
				et_sh_jxsb_xz.setText(null);
			}
			if(cb_huagong.isChecked()){
				if (!list.contains(R.id.ll_cargo_huagongyl)) {
					list.add(R.id.ll_cargo_huagongyl);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_huagongyl)) {
					list.remove((Integer) R.id.ll_cargo_huagongyl);
				}
				et_sh_hgyl_sz.setText(null);
				et_sh_hgyl_xz.setText(null);
			}
			if(cb_yousejinshu.isChecked()){
				if (!list.contains(R.id.ll_cargo_type_12)) {
					list.add(R.id.ll_cargo_type_12);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_type_12)) {
					list.remove((Integer) R.id.ll_cargo_type_12);
				}
				et_sh_ysjs_sz.setText(null);
				et_sh_ysjs_xz.setText(null);
			}
			if(cb_qinggongyiyao.isChecked()){
				if (!list.contains(R.id.ll_cargo_qinggongyiyao)) {
					list.add(R.id.ll_cargo_qinggongyiyao);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_qinggongyiyao)) {
					list.remove((Integer) R.id.ll_cargo_qinggongyiyao);
				}
				et_sh_qgyy_sz.setText(null);
				et_sh_qgyy_xz.setText(null);
			}
			if(cb_riyonggongyeping.isChecked()){
				if (!list.contains(R.id.ll_cargo_type_13)) {
					list.add(R.id.ll_cargo_type_13);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_type_13)) {
					list.remove((Integer) R.id.ll_cargo_type_13);
				}
				et_sh_rygyp_sz.setText(null);
				et_sh_rygyp_xz.setText(null);
			}
			if(cb_nonglinyumuchanping.isChecked()){
				if (!list.contains(R.id.ll_cargo_type_14)) {
					list.add(R.id.ll_cargo_type_14);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_type_14)) {
					list.remove((Integer) R.id.ll_cargo_type_14);
				}
				et_sh_nlym_sz.setText(null);
				et_sh_nlym_xz.setText(null);
			}
			if(cb_mianhua.isChecked()){
				if (!list.contains(R.id.ll_cargo_type_15)) {
					list.add(R.id.ll_cargo_type_15);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_type_15)) {
					list.remove((Integer) R.id.ll_cargo_type_15);
				}
				et_sh_mh_sz.setText(null);
				et_sh_mh_xz.setText(null);
			}
			if(cb_qita.isChecked()){
				if (!list.contains(R.id.ll_cargo_type_16)) {
					list.add(R.id.ll_cargo_type_16);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_type_16)) {
					list.remove((Integer) R.id.ll_cargo_type_16);
				}
				et_sh_qt_sz.setText(null);
				et_sh_qt_xz.setText(null);
			}
			// With an empty selection the panel stays open. Otherwise it closes and every selected
			// row is shown, in list order.
			if(list.isEmpty()){
				Toast.makeText(MPCShipOutActivity.this, "请选择货物", Toast.LENGTH_SHORT).show();
			}else{
				ll_xzhw_ck.setVisibility(View.GONE);	
				for (int cc : list) {
					LinearLayout ll = (LinearLayout) view3.findViewById(cc);
					ll.setVisibility(View.VISIBLE);
				}
			}
			break;
			
//申报细目
			//煤炭
		case R.id.edt_mpc_jtpm_mt:
			// Each category picker gets that category's code list under its own extra key, here
			// PMDM_MTJZP for coal.
			Intent intent = new Intent(MPCShipOutActivity.this,JTPM_MTJZP.class);
			if(!"".equals(edt_mpc_jtpm_mt.getText())){
				intent.putIntegerArrayListExtra("PMDM_MTJZP", list_mt);
			}
			startActivityForResult(intent, 1);
			break;
			//石油
		case R.id.edt_mpc_jtpm_sy:
			Intent intent17 = new Intent(MPCShipOutActivity.this,JTPM_SYTRQ.class);
			if(!"".equals(edt_mpc_jtpm_yy.getText())){
				intent17.putIntegerArrayListExtra("PMDM_SYTRQ", list_sy);
			}
			startActivityForResult(intent17, 1);
			break;
			//原油
		case R.id.edt_mpc_jtpm_yy:
			Intent intent16 = new Intent(MPCShipOutActivity.this,JTPM_YY.class);
			if(!"".equals(edt_mpc_jtpm_yy.getText())){
				intent16.putIntegerArrayListExtra("PMDM_YY", list_yy);
			}
			startActivityForResult(intent16, 1);
			break;
			//金属矿石
		case R.id.edt_mpc_jtpm_jsks:
			Intent intent1 = new Intent(MPCShipOutActivity.this,JTPM_JSKS.class);
			if(!"".equals(edt_mpc_jtpm_jsks.getText())){
				intent1.putIntegerArrayListExtra("PMDM_JSKS", list_jsks);
			}
			startActivityForResult(intent1, 1);
			break;
			//钢铁
		case R.id.edt_mpc_jtpm_gt:
			Intent intent2 = new Intent(MPCShipOutActivity.this,JTPM_GT.class);
			if(!"".equals(edt_mpc_jtpm_gt.getText())){
				intent2.putIntegerArrayListExtra("PMDM_GT", list_gt);
			}
			startActivityForResult(intent2, 1);
			break;
			//矿物性建筑材料
		case R.id.edt_mpc_jtpm_kwcl:
			Intent intent3 = new Intent(MPCShipOutActivity.this,JTPM_KWXJZCL.class);
			if(!"".equals(edt_mpc_jtpm_kwcl.getText())){
				intent3.putIntegerArrayListExtra("PMDM_KWXJZCL", list_kwcl);
			}
			startActivityForResult(intent3, 1);
			break;
			//水泥
		case R.id.edt_mpc_jtpm_sn:
			Intent intent4 = new Intent(MPCShipOutActivity.this,JTPM_SN.class);
			if(!"".equals(edt_mpc_jtpm_sn.getText())){
				intent4.putIntegerArrayListExtra("PMDM_SN", list_sn);
			}
			startActivityForResult(intent4, 1);
			break;
			//木材
		case R.id.edt_mpc_jtpm_mc:
			Intent intent5 = new Intent(MPCShipOutActivity.this,JTPM_MC.class);
			if(!"".equals(edt_mpc_jtpm_mc.getText())){
				intent5.putIntegerArrayListExtra("PMDM_MC", list_mc);
			}
			startActivityForResult(intent5, 1);
			break;
			//非金属矿石
		case R.id.edt_mpc_jtpm_fjsks:
			Intent intent6 = new Intent(MPCShipOutActivity.this,JTPM_FJSKS.class);
			if(!"".equals(edt_mpc_jtpm_fjsks.getText())){
				intent6.putIntegerArrayListExtra("PMDM_FJSKS", list_fjsks);
			}
			startActivityForResult(intent6, 1);
			break;
			//磷矿
		case R.id.edt_mpc_jtpm_lk:
			Intent intent7 = new Intent(MPCShipOutActivity.this,JTPM_LK.class);
			if(!"".equals(edt_mpc_jtpm_lk.getText())){
				intent7.putIntegerArrayListExtra("PMDM_LK", list_lk);
			}
			startActivityForResult(intent7, 1);
			break;
			//化肥
		case R.id.edt_mpc_jtpm_hf:
			Intent intent18 = new Intent(MPCShipOutActivity.this,JTPM_HXFLJNY.class);
			if(!"".equals(edt_mpc_jtpm_hf.getText())){
				intent18.putIntegerArrayListExtra("PMDM_FLJNY", list_hf);
			}
			startActivityForResult(intent18, 1);
			break;
			//烟和罂粟
		case R.id.edt_mpc_jtpm_yan:
			Intent intent8 = new Intent(MPCShipOutActivity.this,JTPM_YAN.class);
			if(!"".equals(edt_mpc_jtpm_yan.getText())){
				intent8.putIntegerArrayListExtra("PMDM_YAN", list_yan);
			}
			startActivityForResult(intent8, 1);
			break;
			//粮食（谷物）
		case R.id.edt_mpc_jtpm_ls:
			Intent intent9 = new Intent(MPCShipOutActivity.this,JTPM_LS.class);
			if(!"".equals(edt_mpc_jtpm_ls.getText())){
				intent9.putIntegerArrayListExtra("PMDM_LS", list_ls);
			}
			startActivityForResult(intent9, 1);
			break;
			//机械设备
		case R.id.edt_mpc_jtpm_jxsb:
			Intent intent10 = new Intent(MPCShipOutActivity.this,JTPM_JXSB.class);
			if(!"".equals(edt_mpc_jtpm_jxsb.getText())){
				intent10.putIntegerArrayListExtra("PMDM_JXSB", list_jxsb);
			}
			startActivityForResult(intent10, 1);
			break;
			//化工原料
		case R.id.edt_mpc_jtpm_hgyl:
			Intent intent19 = new Intent(MPCShipOutActivity.this,JTPM_HGYL.class);
			if(!"".equals(edt_mpc_jtpm_hgyl.getText())){
				intent19.putIntegerArrayListExtra("PMDM_HGYL", list_hgyl);
			}
			startActivityForResult(intent19, 1);
			break;
			//有色金属及制品
		case R.id.edt_mpc_jtpm_ysjs:
			Intent intent11 = new Intent(MPCShipOutActivity.this,JTPM_YSJS.class);
			if(!"".equals(edt_mpc_jtpm_ysjs.getText())){
				intent11.putIntegerArrayListExtra("PMDM_YSJS", list_ysjs);
			}
			startActivityForResult(intent11, 1);
			break;
			//轻工医药
		case R.id.edt_mpc_jtpm_qgyy:
			Intent intent20 = new Intent(MPCShipOutActivity.this,JTPM_QGYY.class);
			if(!"".equals(edt_mpc_jtpm_qgyy.getText())){
				intent20.putIntegerArrayListExtra("PMDM_QGYY", list_qgyy);
			}
			startActivityForResult(intent20, 1);
			break;
			//日用工业品
		case R.id.edt_mpc_jtpm_rygyp:
			Intent intent12 = new Intent(MPCShipOutActivity.this,JTPM_RYGYP.class);
			if(!"".equals(edt_mpc_jtpm_rygyp.getText())){
				intent12.putIntegerArrayListExtra("PMDM_RYGYP", list_rygyp);
			}
			startActivityForResult(intent12, 1);
			break;
			//农林牧渔业
		case R.id.edt_mpc_jtpm_nlym:
			Intent intent13 = new Intent(MPCShipOutActivity.this,JTPM_NLMY.class);
			if(!"".equals(edt_mpc_jtpm_nlym.getText())){
				intent13.putIntegerArrayListExtra("PMDM_NLMY", list_nlym);
			}
			startActivityForResult(intent13, 1);
			break;
			//棉花
		case R.id.edt_mpc_jtpm_mh:
			Intent intent14 = new Intent(MPCShipOutActivity.this,JTPM_MH.class);
			if(!"".equals(edt_mpc_jtpm_mh.getText())){
				intent14.putIntegerArrayListExtra("PMDM_MH", list_mh);
			}
			startActivityForResult(intent14, 1);
			break;
			//其它
		case R.id.edt_mpc_jtpm_qt:
			Intent intent15 = new Intent(MPCShipOutActivity.this,JTPM_QTHL.class);
			if(!"".equals(edt_mpc_jtpm_qt.getText())){
				intent15.putIntegerArrayListExtra("PMDM_QT", list_qt);
			}
			startActivityForResult(intent15, 1);
			break;
			
		//导航
		case R.id.btn1_mpc0:
			// Page index and bottom-bar image must change together: page n (0-based) pairs with
			// fivenode_bg(n+1).
			viewPager.setCurrentItem(0);
			iv_bottombar_mpc_in.setImageResource(R.drawable.fivenode_bg1);
			break;
		case R.id.btn2_mpc0:
			viewPager.setCurrentItem(1);
			iv_bottombar_mpc_in.setImageResource(R.drawable.fivenode_bg2);
			break;
		case R.id.btn3_mpc0:
			viewPager.setCurrentItem(2);
			iv_bottombar_mpc_in.setImageResource(R.drawable.fivenode_bg3);
			break;
		case R.id.btn4_mpc0:
			viewPager.setCurrentItem(3);
			iv_bottombar_mpc_in.setImageResource(R.drawable.fivenode_bg4);
			break;
		case R.id.btn5_mpc0:
			viewPager.setCurrentItem(4);
			iv_bottombar_mpc_in.setImageResource(R.drawable.fivenode_bg5);
			break;
			
		//申报按钮
		case R.id.btn_commit_mpc_in:
			
			// Checked before the length test so an empty password gets its own message.
			// Surrounding spaces are trimmed, so "  123456 " counts as six characters.
			if("".equals(edtx_mpc_sbmm.getText().toString().trim())){
				Toast.makeText(MPCShipOutActivity.this, "申报密码不能为空", Toast.LENGTH_LONG).show();
				return;
			}
			sbmm = edtx_mpc_sbmm.getText().toString().trim();
			//判断密码长度
			if(sbmm.length()<6){
				Toast.makeText(MPCShipOutActivity.this, "申报密码为6位，不能少于6位", Toast.LENGTH_LONG).show();
				return;
			}
			// Field validation runs only after the password has passed both checks.
			if(dataVilidate()){
				// 判断网络环境
				if (vt.isNetworkAvailable()) {
					// Disabled before the upload starts, so a second tap cannot launch a second
					// submission.
					btn_commit_mpc_in.setClickable(false);

					progressDialog = new ProgressDialog(MPCShipOutActivity.this);
					progressDialog.setTitle("提示");
					progressDialog.setMessage("正在提交数据，请稍等...");
					// Taps outside the dialog do not dismiss it while postThread is running.
					progressDialog.setCanceledOnTouchOutside(false);
					progressDialog.show();

					// The upload runs off the UI thread, so the dialog stays responsive while data
					// is sent.
					new Thread(postThread).start();

				} else {
					
					// Without a network connection, the same form data, password and change-reason
					// code go out by SMS instead, and no progress dialog is shown.
					PostFormBySMS postForm = new PostFormBySMS();
					postForm.postForm(MPCShipOutActivity.this, getBean(), sbmm, bgyy, false);
				}
			}
			break;
		default:
			break;
		}
	}

}
