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
 * This is the ship-in form screen. One click handler dispatches on view id to the institution,
 * port, berth and time pickers, cargo selection, page switching and submission.
 */
public class MPCShipInActivity extends BaseActivity implements
		View.OnClickListener, ViewPager.OnPageChangeListener, CompoundButton.OnCheckedChangeListener {
	private ImageView iv_bottombar_mpc_in;

	private TextView btn_commit_mpc_in;

	private EditText edt_mpc_jtpm_mt, edt_mpc_jtpm_yy,
			edt_mpc_jtpm_jsks, edt_mpc_jtpm_gt, edt_mpc_jtpm_kwcl,
			edt_mpc_jtpm_sn, edt_mpc_jtpm_mc, edt_mpc_jtpm_fjsks,
			edt_mpc_jtpm_lk, edt_mpc_jtpm_hf, edt_mpc_jtpm_yan,
			edt_mpc_jtpm_ls, edt_mpc_jtpm_jxsb, edt_mpc_jtpm_hgyl,
			edt_mpc_jtpm_ysjs, edt_mpc_jtpm_qgyy, edt_mpc_jtpm_rygyp,
			edt_mpc_jtpm_nlym, edt_mpc_jtpm_mh, edt_mpc_jtpm_qt;
	private CheckBox cb_meitan, cb_yuanyou, cb_shiyou, cb_jinshukuangshi,cb_gangtie, cb_jianzhucailiao,
			cb_shuini, cb_mucai, cb_feijinshukuangshi, cb_linkuang,
			cb_huafei, cb_yan, cb_liangshi, cb_jixieshebei, cb_huagong,
			cb_yousejinshu, cb_qinggongyiyao, cb_riyonggongyeping,cb_nonglinyumuchanping, 
			cb_mianhua,cb_qita;
	/**
	 * Each cargo has a pair of fields, one from this group and one from the next. Both are cleared
	 * together when that cargo is deselected.
	 */
	private EditText et_sh_mt_sz,et_sh_sy_sz,et_sh_yy_sz, et_sh_jsks_sz, et_sh_gt_sz, et_sh_kwcl_sz, et_sh_sn_sz,
			 et_sh_hf_sz,et_sh_lk_sz,et_sh_fjs_sz,
			et_sh_mc_sz,et_sh_yan_sz, et_sh_ls_sz,et_sh_jxsb_sz,
			et_sh_hgyl_sz,et_sh_ysjs_sz,et_sh_qgyy_sz,et_sh_rygyp_sz,
			et_sh_nlym_sz, et_sh_mh_sz, et_sh_qt_sz;
	private EditText et_sh_mt_xz,et_sh_sy_xz,et_sh_yy_xz, et_sh_jsks_xz, et_sh_gt_xz, et_sh_kwcl_xz, 
			et_sh_sn_xz, et_sh_hf_xz,et_sh_lk_xz,et_sh_fjs_xz,
			et_sh_mc_xz,et_sh_yan_xz, et_sh_ls_xz,et_sh_jxsb_xz,
			et_sh_hgyl_xz,et_sh_ysjs_xz,et_sh_qgyy_xz,et_sh_rygyp_xz,
			et_sh_nlym_xz,et_sh_mh_xz, et_sh_qt_xz;
	/**
	 * These lists hold the codes chosen in each category picker, one list per cargo category.
	 */
	private ArrayList<Integer> list_mt, list_sy, list_jsks, list_gt, list_kwcl, list_sn,
			list_mc, list_fjsks, list_lk, list_hf, list_yan, list_ls,
			list_jxsb, list_hgyl, list_ysjs, list_qgyy, list_rygyp,
			list_nlym, list_mh, list_qt;
	private EditText edtx_mpc_sbmm;
	/**
	 * orgcode is null until an institution is chosen. While it is null, port and berth selection
	 * is refused.
	 */
	private String orgcode;

	/**
	 * bgyy is passed unchanged to the SMS submission.
	 */
	private String bgyy;
	
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.ibtn_gkselect_in:// 进口港口选择按钮
			// orgcode stays null until an institution has been chosen. Port and berth pickers need
			// it as an extra, so they are blocked until then.
			if (orgcode == null) {
				Toast.makeText(this, "必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT).show();
			} else {

				intent = new Intent(this, PutinPortSelect.class);
				intent.putExtra("orgcode", orgcode);
				// Port, berth and institution pickers all use request code 1, so the code alone
				// does not tell which screen returned a result.
				startActivityForResult(intent, 1);

			}
			break;

		case R.id.container_in_sljg_layout:// 受理机构选择
			intent = new Intent(this, SelectJG.class);
			startActivityForResult(intent, 1);
			break;
		case R.id.ibtn_jigou_in:
			intent = new Intent(this, SelectJG.class);
			startActivityForResult(intent, 1);
			break;

		case R.id.ll_sqd_gk_in:// 进口港口的选择
			if (orgcode == null) {
				Toast.makeText(this, "必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT).show();
			} else {

				intent = new Intent(this, PutinPortSelect.class);
				intent.putExtra("orgcode", orgcode);
				startActivityForResult(intent, 1);
			}
			break;

		case R.id.ll_sqd_bw_in:// 泊位选择
			if (orgcode == null) {
				Toast.makeText(this, "必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT).show();
			} else {
				intent = new Intent(this, PutinDockSelect.class);
				intent.putExtra("orgcode", orgcode);
				startActivityForResult(intent, 1);
			}
			break;
		case R.id.ibtn_bwselect_in:// 泊位的
			if (orgcode == null) {
				Toast.makeText(this, "必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT).show();
			} else {
				intent = new Intent(this, PutinDockSelect.class);
				intent.putExtra("orgcode", orgcode);
				startActivityForResult(intent, 1);
			}
			break;
		case R.id.ll_sqd_timeselect_in:// 时间选择
			// Both the row and its icon open the same time picker, which fills putintime.
			new TimeSelect(this, putintime).selectTime();
			break;
		case R.id.ibtn_time_in:// 选择时间
			new TimeSelect(this, putintime).selectTime();
			break;
		case R.id.ibtn_container_changeyy:

			intent = new Intent(this, SelectVisaChangeYYActivity.class);
			intent.putExtra("sqdzj", old_sqdzj);
			intent.putExtra("qzlx", "0");
			startActivity(intent);
			// This screen closes after the change screen starts, so the user does not come back to
			// this form from there.
			finish();

			break;

		case R.id.btn_select_cargo_ok:// 选择货物, 完成，按钮事件

			// The checkboxes are the source of truth here: each checked box ensures its row id is
			// in list, each unchecked box removes it. Every box maps to one fixed row id, and the
			// same pairs are used when the boxes are re-checked in the ibtn_select_cargos_mpc
			// case.
			if (cb_meitan.isChecked()) {
				// The contains check keeps each row id at most once, so pressing OK again with the
				// same boxes checked adds no duplicates.
				if (!list.contains(R.id.ll_cargo_type_1)) {
					list.add(R.id.ll_cargo_type_1);
				}
			} else {
				if (list.contains(R.id.ll_cargo_type_1)) {
					// The cast to Integer is required: list.remove(int) would treat the id as a
					// list index and remove the wrong entry or throw, while remove(Object) removes
					// the matching id.
					list.remove((Integer) R.id.ll_cargo_type_1);
				}
				// An unchecked cargo loses both of its quantity fields, so values typed earlier
				// for it are not kept once it is deselected.
				et_sh_mt_sz.setText(null);
				et_sh_mt_xz.setText(null);
			}
			if (cb_shiyou.isChecked()) {
				if (!list.contains(R.id.ll_cargo_shiyou)) {
					list.add(R.id.ll_cargo_shiyou);
				}
			} else {
				if (list.contains(R.id.ll_cargo_shiyou)) {
					list.remove((Integer) R.id.ll_cargo_shiyou);
				}
				et_sh_sy_sz.setText(null);
				et_sh_sy_xz.setText(null);
			}
			if (cb_yuanyou.isChecked()) {
				if (!list.contains(R.id.ll_cargo_yuanyou)) {
					list.add(R.id.ll_cargo_yuanyou);
				}
			} else {
				if (list.contains(R.id.ll_cargo_yuanyou)) {
					list.remove((Integer) R.id.ll_cargo_yuanyou);
				}
				et_sh_yy_sz.setText(null);
				et_sh_yy_xz.setText(null);
			}
			if (cb_jinshukuangshi.isChecked()) {
				if (!list.contains(R.id.ll_cargo_type_2)) {
					list.add(R.id.ll_cargo_type_2);
				}
			} else {
				if (list.contains(R.id.ll_cargo_type_2)) {
					list.remove((Integer) R.id.ll_cargo_type_2);
				}
				et_sh_jsks_sz.setText(null);
				et_sh_jsks_xz.setText(null);
			}
			if (cb_gangtie.isChecked()) {
				if (!list.contains(R.id.ll_cargo_type_3)) {
					list.add(R.id.ll_cargo_type_3);
				}
			} else {
				if (list.contains(R.id.ll_cargo_type_3)) {
					list.remove((Integer) R.id.ll_cargo_type_3);
				}
				et_sh_gt_sz.setText(null);
				et_sh_gt_xz.setText(null);
			}
			if (cb_jianzhucailiao.isChecked()) {
				if (!list.contains(R.id.ll_cargo_type_4)) {
					list.add(R.id.ll_cargo_type_4);
				}
			} else {
				if (list.contains(R.id.ll_cargo_type_4)) {
					list.remove((Integer) R.id.ll_cargo_type_4);
				}
				et_sh_kwcl_sz.setText(null);
				et_sh_kwcl_xz.setText(null);
			}
			if (cb_shuini.isChecked()) {
				if (!list.contains(R.id.ll_cargo_type_5)) {
					list.add(R.id.ll_cargo_type_5);
				}
			} else {
				if (list.contains(R.id.ll_cargo_type_5)) {
					list.remove((Integer) R.id.ll_cargo_type_5);
				}
				et_sh_sn_sz.setText(null);
				et_sh_sn_xz.setText(null);
			}
			if (cb_mucai.isChecked()) {
				if (!list.contains(R.id.ll_cargo_type_6)) {
					list.add(R.id.ll_cargo_type_6);
				}
			} else {
				if (list.contains(R.id.ll_cargo_type_6)) {
					list.remove((Integer) R.id.ll_cargo_type_6);
				}
				et_sh_mc_sz.setText(null);
				et_sh_mc_xz.setText(null);
			}
			if (cb_feijinshukuangshi.isChecked()) {
				if (!list.contains(R.id.ll_cargo_type_7)) {
					list.add(R.id.ll_cargo_type_7);
				}
			} else {
				if (list.contains(R.id.ll_cargo_type_7)) {
					list.remove((Integer) R.id.ll_cargo_type_7);
				}
				et_sh_fjs_sz.setText(null);
				et_sh_fjs_xz.setText(null);
			}
			if (cb_linkuang.isChecked()) {
				if (!list.contains(R.id.ll_cargo_type_8)) {
					list.add(R.id.ll_cargo_type_8);
				}
			} else {
				if (list.contains(R.id.ll_cargo_type_8)) {
					list.remove((Integer) R.id.ll_cargo_type_8);
				}
				et_sh_lk_sz.setText(null);
				et_sh_lk_xz.setText(null);
			}
			if (cb_huafei.isChecked()) {
				if (!list.contains(R.id.ll_cargo_huafei)) {
					list.add(R.id.ll_cargo_huafei);
				}
			} else {
				if (list.contains(R.id.ll_cargo_huafei)) {
					list.remove((Integer) R.id.ll_cargo_huafei);
				}
				et_sh_hf_sz.setText(null);
				et_sh_hf_xz.setText(null);
			}
			if (cb_yan.isChecked()) {
				if (!list.contains(R.id.ll_cargo_type_9)) {
					list.add(R.id.ll_cargo_type_9);
				}
			} else {
				if (list.contains(R.id.ll_cargo_type_9)) {
					list.remove((Integer) R.id.ll_cargo_type_9);
				}
				et_sh_yan_sz.setText(null);
				et_sh_yan_xz.setText(null);
			}
			if (cb_liangshi.isChecked()) {
				if (!list.contains(R.id.ll_cargo_type_10)) {
					list.add(R.id.ll_cargo_type_10);
				}
			} else {
				if (list.contains(R.id.ll_cargo_type_10)) {
					list.remove((Integer) R.id.ll_cargo_type_10);
				}
				et_sh_ls_sz.setText(null);
				et_sh_ls_xz.setText(null);
			}
			if (cb_jixieshebei.isChecked()) {
				if (!list.contains(R.id.ll_cargo_type_11)) {
					list.add(R.id.ll_cargo_type_11);
				}
			} else {
				if (list.contains(R.id.ll_cargo_type_11)) {
					list.remove((Integer) R.id.ll_cargo_type_11);
				}
				et_sh_jxsb_sz.setText(null);
				et_sh_jxsb_xz.setText(null);
			}
			if (cb_huagong.isChecked()) {
				if (!list.contains(R.id.ll_cargo_huagongyl)) {
					list.add(R.id.ll_cargo_huagongyl);
				}
			} else {
				if (list.contains(R.id.ll_cargo_huagongyl)) {
					list.remove((Integer) R.id.ll_cargo_huagongyl);
				}
				et_sh_hgyl_sz.setText(null);
				et_sh_hgyl_xz.setText(null);
			}
			if (cb_yousejinshu.isChecked()) {
				if (!list.contains(R.id.ll_cargo_type_12)) {
					list.add(R.id.ll_cargo_type_12);
				}
			} else {
				if (list.contains(R.id.ll_cargo_type_12)) {
					list.remove((Integer) R.id.ll_cargo_type_12);
				}
				et_sh_ysjs_sz.setText(null);
				et_sh_ysjs_xz.setText(null);
			}
			if (cb_qinggongyiyao.isChecked()) {
				if (!list.contains(R.id.ll_cargo_qinggongyiyao)) {
					list.add(R.id.ll_cargo_qinggongyiyao);
				}
			} else {
				if (list.contains(R.id.ll_cargo_qinggongyiyao)) {
					list.remove((Integer) R.id.ll_cargo_qinggongyiyao);
				}
				et_sh_qgyy_sz.setText(null);
				et_sh_qgyy_xz.setText(null);
			}
			if (cb_riyonggongyeping.isChecked()) {
				if (!list.contains(R.id.ll_cargo_type_13)) {
					list.add(R.id.ll_cargo_type_13);
				}
			} else {
				if (list.contains(R.id.ll_cargo_type_13)) {
					list.remove((Integer) R.id.ll_cargo_type_13);
				}
				et_sh_rygyp_sz.setText(null);
				et_sh_rygyp_xz.setText(null);
			}
			if (cb_nonglinyumuchanping.isChecked()) {
				if (!list.contains(R.id.ll_cargo_type_14)) {
					list.add(R.id.ll_cargo_type_14);
				}
			} else {
				if (list.contains(R.id.ll_cargo_type_14)) {
					list.remove((Integer) R.id.ll_cargo_type_14);
				}
				et_sh_nlym_sz.setText(null);
				et_sh_nlym_xz.setText(null);
			}
			if (cb_mianhua.isChecked()) {
				if (!list.contains(R.id.ll_cargo_type_15)) {
					list.add(R.id.ll_cargo_type_15);
				}
			} else {
				if (list.contains(R.id.ll_cargo_type_15)) {
					list.remove((Integer) R.id.ll_cargo_type_15);
				}
				et_sh_mh_sz.setText(null);
				et_sh_mh_xz.setText(null);
			}
			if (cb_qita.isChecked()) {
				if (!list.contains(R.id.ll_cargo_type_16)) {
					list.add(R.id.ll_cargo_type_16);
				}
			} else {
				if (list.contains(R.id.ll_cargo_type_16)) {
					list.remove((Integer) R.id.ll_cargo_type_16);
				}
				et_sh_qt_sz.setText(null);
				et_sh_qt_xz.setText(null);
			}

			// With nothing selected the panel stays open and only a message is shown.
			if (list.isEmpty()) {
				Toast.makeText(this, "请选择货物", Toast.LENGTH_SHORT).show();
			} else {
				ll_xzhw_ck.setVisibility(View.GONE);// 选择货物面板隐藏
				for (Integer in : list) {
					// Every id in list must be a LinearLayout inside view3. findViewById returns
					// null for any other id, and the next line would then throw.
					LinearLayout ll = (LinearLayout) view3.findViewById(in);
					ll.setVisibility(View.VISIBLE);
				}
			}
			break;

		case R.id.edt_mpc_jtpm_mt:// 煤炭精种品
			intent = new Intent(this, JTPM_MTJZP.class);
			// Each category field opens its own picker and passes that category's current code
			// list under its own extra key.
			if (!"".equals(edt_mpc_jtpm_mt.getText())) {
				intent.putIntegerArrayListExtra("PMDM_MTJZP", list_mt);
			}
			startActivityForResult(intent, 1);
			break;

		case R.id.edt_mpc_jtpm_sy:// 石油
			intent = new Intent(this, JTPM_SYTRQ.class);
			if (!"".equals(edt_mpc_jtpm_yy.getText())) {
				intent.putIntegerArrayListExtra("PMDM_SYTRQ", list_sy);
			}
			startActivityForResult(intent, 1);
			break;
		case R.id.edt_mpc_jtpm_yy:// 原油
			intent = new Intent(this, JTPM_YY.class);
			if (!"".equals(edt_mpc_jtpm_yy.getText())) {
				intent.putIntegerArrayListExtra("PMDM_YY", list_yy);
			}
			startActivityForResult(intent, 1);
			break;
		case R.id.edt_mpc_jtpm_jsks:// 金属矿石
			intent = new Intent(this, JTPM_JSKS.class);
			if (!"".equals(edt_mpc_jtpm_jsks.getText())) {
				intent.putIntegerArrayListExtra("PMDM_JSKS", list_jsks);
			}
			startActivityForResult(intent, 1);
			break;
		case R.id.edt_mpc_jtpm_gt:// 钢铁
			intent = new Intent(this, JTPM_GT.class);
			if (!"".equals(edt_mpc_jtpm_gt.getText())) {
				intent.putIntegerArrayListExtra("PMDM_GT", list_gt);
			}
			startActivityForResult(intent, 1);
			break;
		case R.id.edt_mpc_jtpm_kwcl:// 矿物性建筑材料
			intent = new Intent(this, JTPM_KWXJZCL.class);
			if (!"".equals(edt_mpc_jtpm_kwcl.getText())) {
				intent.putIntegerArrayListExtra("PMDM_KWXJZCL", list_kwcl);
			}
			startActivityForResult(intent, 1);
			break;
		case R.id.edt_mpc_jtpm_sn:// 水泥
			intent = new Intent(this, JTPM_SN.class);
			if (!"".equals(edt_mpc_jtpm_sn.getText())) {
				intent.putIntegerArrayListExtra("PMDM_SN", list_sn);
			}
			startActivityForResult(intent, 1);
			break;
		case R.id.edt_mpc_jtpm_mc:// 木材
			intent = new Intent(this, JTPM_MC.class);
			if (!"".equals(edt_mpc_jtpm_mc.getText())) {
				intent.putIntegerArrayListExtra("PMDM_MC", list_mc);
			}
			startActivityForResult(intent, 1);
			break;
		case R.id.edt_mpc_jtpm_fjsks:// 非金属矿石
			intent = new Intent(this, JTPM_FJSKS.class);
			if (!"".equals(edt_mpc_jtpm_fjsks.getText())) {
				intent.putIntegerArrayListExtra("PMDM_FJSKS", list_fjsks);
			}
			startActivityForResult(intent, 1);
			break;
		case R.id.edt_mpc_jtpm_lk:// 磷矿
			intent = new Intent(this, JTPM_LK.class);
			if (!"".equals(edt_mpc_jtpm_lk.getText())) {
				intent.putIntegerArrayListExtra("PMDM_LK", list_lk);
			}
			startActivityForResult(intent, 1);
			break;
		case R.id.edt_mpc_jtpm_hf:// 化肥
			intent = new Intent(this, JTPM_HXFLJNY.class);
			if (!"".equals(edt_mpc_jtpm_hf.getText())) {
				intent.putIntegerArrayListExtra("PMDM_FLJNY", list_hf);
			}
			startActivityForResult(intent, 1);
			break;
		case R.id.edt_mpc_jtpm_yan:// 盐
			intent = new Intent(this, JTPM_YAN.class);
			if (!"".equals(edt_mpc_jtpm_yan.getText())) {
				intent.putIntegerArrayListExtra("PMDM_YAN", list_yan);
			}
			startActivityForResult(intent, 1);
			break;
		case R.id.edt_mpc_jtpm_ls:// 粮食
			intent = new Intent(this, JTPM_LS.class);
			if (!"".equals(edt_mpc_jtpm_ls.getText())) {
				intent.putIntegerArrayListExtra("PMDM_LS", list_ls);
			}
			startActivityForResult(intent, 1);
			break;
		case R.id.edt_mpc_jtpm_jxsb:// 机械设备
			intent = new Intent(this, JTPM_JXSB.class);
			if (!"".equals(edt_mpc_jtpm_jxsb.getText())) {
				intent.putIntegerArrayListExtra("PMDM_JXSB", list_jxsb);
			}
			startActivityForResult(intent, 1);
			break;
		case R.id.edt_mpc_jtpm_hgyl:// 化工原料
			intent = new Intent(this, JTPM_HGYL.class);
			if (!"".equals(edt_mpc_jtpm_hgyl.getText())) {
				intent.putIntegerArrayListExtra("PMDM_HGYL", list_hgyl);
			}
			startActivityForResult(intent, 1);
			break;
		case R.id.edt_mpc_jtpm_ysjs:// 有色金属
			intent = new Intent(this, JTPM_YSJS.class);
			if (!"".equals(edt_mpc_jtpm_ysjs.getText())) {
				intent.putIntegerArrayListExtra("PMDM_YSJS", list_ysjs);
			}
			startActivityForResult(intent, 1);
			break;
		case R.id.edt_mpc_jtpm_qgyy:// 轻工医药
			intent = new Intent(this, JTPM_QGYY.class);
			if (!"".equals(edt_mpc_jtpm_qgyy.getText())) {
				intent.putIntegerArrayListExtra("PMDM_QGYY", list_qgyy);
			}
			startActivityForResult(intent, 1);
			break;
		case R.id.edt_mpc_jtpm_rygyp:// 日用工业品
			intent = new Intent(this, JTPM_RYGYP.class);
			if (!"".equals(edt_mpc_jtpm_rygyp.getText())) {
				intent.putIntegerArrayListExtra("PMDM_RYGYP", list_rygyp);
			}
			startActivityForResult(intent, 1);
			break;
		case R.id.edt_mpc_jtpm_nlym:// 农林牧渔
			intent = new Intent(this, JTPM_NLMY.class);
			if (!"".equals(edt_mpc_jtpm_nlym.getText())) {
				intent.putIntegerArrayListExtra("PMDM_NLMY", list_nlym);
			}
			startActivityForResult(intent, 1);
			break;
		case R.id.edt_mpc_jtpm_mh:// 棉花
			intent = new Intent(this, JTPM_MH.class);
			if (!"".equals(edt_mpc_jtpm_mh.getText())) {
				intent.putIntegerArrayListExtra("PMDM_MH", list_mh);
			}
			startActivityForResult(intent, 1);
			break;
		case R.id.edt_mpc_jtpm_qt:// 其他
			intent = new Intent(this, JTPM_QTHL.class);
			if (!"".equals(edt_mpc_jtpm_qt.getText())) {
				intent.putIntegerArrayListExtra("PMDM_QT", list_qt);
			}
			startActivityForResult(intent, 1);
			break;

		case R.id.back_from_mpc_jingang:// 返回
			finish();
			break;
		case R.id.ibtn_select_cargos_mpc:// 选择货物的按钮
			// This button toggles the cargo panel. Opening it hides the rows already shown and
			// re-checks their boxes.
			if (ll_xzhw_ck.getVisibility() == View.GONE) {// 货物选择面板隐藏时
				ll_xzhw_ck.setVisibility(View.VISIBLE);// 显示货物选择面板
				// 已经选中的复选框的返选

				if (!list.isEmpty()) {//当集和不为空时
					// Boxes are only ever set to checked here, never cleared. Boxes for ids not in
					// list keep whatever state they had.
					for (int in : list) {//遍历集和中的所有对象
						LinearLayout ll = (LinearLayout) view3.findViewById(in);
						ll.setVisibility(View.GONE);//隐藏所有已选货物的布局
						// 复选框回选

						if (in == R.id.ll_cargo_type_1) {//煤炭
							cb_meitan.setChecked(true);
						}
						if (in == R.id.ll_cargo_shiyou) {//石油
							cb_shiyou.setChecked(true);
						}
						if (in == R.id.ll_cargo_yuanyou) {//原油
							cb_yuanyou.setChecked(true);
						}
						if (in == R.id.ll_cargo_type_2) {//金属矿石
							cb_jinshukuangshi.setChecked(true);
						}
						if (in == R.id.ll_cargo_type_3) {//钢铁
							cb_gangtie.setChecked(true);
						}
						if (in == R.id.ll_cargo_type_4) {
							cb_jianzhucailiao.setChecked(true);
						}
						if (in == R.id.ll_cargo_type_5) {
							cb_shuini.setChecked(true);
						}
						if (in == R.id.ll_cargo_type_6) {
							cb_mucai.setChecked(true);
						}
						if (in == R.id.ll_cargo_type_7) {
							cb_feijinshukuangshi.setChecked(true);
						}
						if (in == R.id.ll_cargo_type_8) {
							cb_linkuang.setChecked(true);
						}
						if (in == R.id.ll_cargo_huafei) {
							cb_huafei.setChecked(true);
						}
						if (in == R.id.ll_cargo_type_9) {
							cb_yan.setChecked(true);
						}
						if (in == R.id.ll_cargo_type_10) {
							cb_liangshi.setChecked(true);
						}
						if (in == R.id.ll_cargo_type_11) {
							cb_jixieshebei.setChecked(true);
						}
						if (in == R.id.ll_cargo_huagongyl) {
							cb_huagong.setChecked(true);
						}
						if (in == R.id.ll_cargo_type_12) {
							cb_yousejinshu.setChecked(true);
						}
						if (in == R.id.ll_cargo_qinggongyiyao) {
							cb_qinggongyiyao.setChecked(true);
						}
						if (in == R.id.ll_cargo_type_13) {
							cb_riyonggongyeping.setChecked(true);
						}
						if (in == R.id.ll_cargo_type_14) {
							cb_nonglinyumuchanping.setChecked(true);// 农林渔牧
						}
						if (in == R.id.ll_cargo_type_15) {
							cb_mianhua.setChecked(true);
						}
						if (in == R.id.ll_cargo_type_16) {//其他
							cb_qita.setChecked(true);
						}

					}
				}
			} else {// 货物选择面板已显示时
				// Closing the panel from here shows the rows already in list and does not read the
				// checkboxes. Only btn_select_cargo_ok applies checkbox changes to list.
				if (list.isEmpty()) {
					Toast.makeText(this, "请选择货物！", Toast.LENGTH_LONG).show();
				} else {
					ll_xzhw_ck.setVisibility(View.GONE);
					// 显示已选货物的布局
					for (int in : list) {
						LinearLayout ll = (LinearLayout) view3
								.findViewById(in);
						ll.setVisibility(View.VISIBLE);
					}
				}
			}

			break;
			
		case R.id.btn1_mpc0:
			// The page index and the bottom bar image must change together: page 0 goes with
			// fivenode_bg1, up to page 4 with fivenode_bg5.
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

		case R.id.btn_commit_mpc_in:// 提交按钮
			// The password is trimmed before both the empty check and the length check, so spaces
			// alone count as empty.
			if (!"".equals(edtx_mpc_sbmm.getText().toString().trim())) {
				sbmm = edtx_mpc_sbmm.getText().toString().trim();
				// Only the lower bound is checked here. Any trimmed password of 6 or more
				// characters passes on to validation.
				if (sbmm.length() < 6) {
					Toast.makeText(this, "申报密码为6位，不能少于6位",
							Toast.LENGTH_LONG).show();
				} else {
					// When validation fails, nothing is submitted and no message is shown from
					// here.
					if (dataVilidate()) {
						// 有网络时后台提交，否则用短信提交
						if (vt.isNetworkAvailable()) {
							// The button is disabled before the background thread starts, so a
							// second tap cannot start a second submission. The dialog also cannot
							// be dismissed by touching outside it.
							btn_commit_mpc_in.setClickable(false);
							progressDialog = new ProgressDialog(this);
							progressDialog.setTitle("提示");
							progressDialog.setMessage("正在提交数据，请稍等...");
							progressDialog.setCanceledOnTouchOutside(false);
							progressDialog.show();
							new Thread(postThread).start();
						} else {
							// Without a network the form goes by SMS instead, using the same bean,
							// password and bgyy.
							postForm = new PostFormBySMS();// 短信
							postForm.postForm(this, getBean(), sbmm, bgyy,
									true);
						}
					} else {
						return;
					}
				}
			} else {
				Toast.makeText(this, "申报密码不能为空", Toast.LENGTH_LONG)
						.show();
			}
			break;

		default:
			break;
		}
	}
}
