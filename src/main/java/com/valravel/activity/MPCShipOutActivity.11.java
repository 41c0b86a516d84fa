package com.valravel.activity;
import android.database.Cursor;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.app.BaseActivity;
import com.valravel.utils.MyDBHelper;
import java.util.ArrayList;

/**
 * Form screen for the outbound application. It reloads saved data into the pages and toggles the
 * voyage-time row through the yes and no radio buttons.
 */
public class MPCShipOutActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	/**
	 * Code values read in getQZSQdata. The matching text views show only the names.
	 */
	private String nextorgcode;
	private String gkcode;
	private String bwcode;

	private EditText edtQianCS;
	private EditText edtHouCS;
	private EditText edt_mpc_lvke_sz;
	private EditText edt_mpc_lvke_xk;
	private EditText edt_mpc_bc_sz_in;
	private EditText edt_mpc_bc_xz_in;
	private EditText edtjzx_mpc_szteu_in;
	private EditText edtjzx_mpc_xzteu_in;
	private EditText edtjzx_mpc_szh_in;
	private EditText edtjzx_mpc_xzh_in;
	private EditText edt_mpc_szche_in;
	private EditText edt_mpc_xzche_in;
	private EditText edt_mpc_che_szhuo_in;
	private EditText edt_mpc_che_xzhuo_in;
	/**
	 * Container count fields paired by size suffix. The 10, 20, 35, 40 and 45 fields take the rows
	 * with JZXZLDM 001 through 005, in that order.
	 */
	private EditText edtzx10;
	private EditText edtzx20;
	private EditText edtzx35;
	private EditText edtzx40;
	private EditText edtzx45;
	private EditText edtkx10;
	private EditText edtkx20;
	private EditText edtkx35;
	private EditText edtkx40;
	private EditText edtkx45;
	private LinearLayout llayout_voyage_time;
	private View llayout_mpc_voyage_time;
	private TextView txt_voyage_tip;
	private EditText edt_voyage_time;

	/*
	 * cargo class starts
	 */
	private EditText et_sh_mt_xz;
	private EditText et_sh_mt_sz;
	private EditText et_sh_sy_xz;
	private EditText et_sh_sy_sz;
	private EditText et_sh_gt_xz;
	private EditText et_sh_gt_sz;
	private EditText et_sh_kwcl_xz;
	private EditText et_sh_kwcl_sz;
	private EditText et_sh_sn_xz;
	private EditText et_sh_sn_sz;
	private EditText et_sh_mc_xz;
	private EditText et_sh_mc_sz;
	private EditText et_sh_fjs_xz;
	private EditText et_sh_fjs_sz;
	private EditText et_sh_lk_xz;
	private EditText et_sh_lk_sz;
	private EditText et_sh_yy_xz;
	private EditText et_sh_yy_sz;
	private EditText et_sh_jsks_xz;
	private EditText et_sh_jsks_sz;
	private EditText et_sh_hf_xz;
	private EditText et_sh_hf_sz;
	private EditText et_sh_yan_xz;
	private EditText et_sh_yan_sz;
	private EditText et_sh_jxsb_xz;
	private EditText et_sh_jxsb_sz;
	private EditText et_sh_ls_xz;
	private EditText et_sh_ls_sz;
	private EditText et_sh_hgyl_xz;
	private EditText et_sh_hgyl_sz;
	private EditText et_sh_ysjs_xz;
	private EditText et_sh_ysjs_sz;
	private EditText et_sh_qgyy_xz;
	private EditText et_sh_qgyy_sz;
	private EditText et_sh_rygyp_xz;
	private EditText et_sh_rygyp_sz;
	private EditText et_sh_nlym_xz;
	private EditText et_sh_nlym_sz;
	private EditText et_sh_mh_xz;
	private EditText et_sh_mh_sz;
	private EditText et_sh_qt_xz;
	private EditText et_sh_qt_sz;
	/**
	 * Per-cargo JTPM text, filled from the cargo row of the matching kind.
	 */
	private EditText edt_mpc_jtpm_mt;
	private EditText edt_mpc_jtpm_sy;
	private EditText edt_mpc_jtpm_gt;
	private EditText edt_mpc_jtpm_kwcl;
	private EditText edt_mpc_jtpm_sn;
	private EditText edt_mpc_jtpm_mc;
	private EditText edt_mpc_jtpm_fjsks;
	private EditText edt_mpc_jtpm_lk;
	private EditText edt_mpc_jtpm_yy;
	private EditText edt_mpc_jtpm_jsks;
	private EditText edt_mpc_jtpm_hf;
	private EditText edt_mpc_jtpm_yan;
	private EditText edt_mpc_jtpm_jxsb;
	private EditText edt_mpc_jtpm_ls;
	private EditText edt_mpc_jtpm_hgyl;
	private EditText edt_mpc_jtpm_ysjs;
	private EditText edt_mpc_jtpm_qgyy;
	private EditText edt_mpc_jtpm_rygyp;
	private EditText edt_mpc_jtpm_nlym;
	private EditText edt_mpc_jtpm_mh;
	private EditText edt_mpc_jtpm_qt;
	/**
	 * Each list stays null until a cargo row with its code is loaded. It is then replaced with the
	 * list built from that row's JTPMDM.
	 */
	private ArrayList<Integer> list_mt=null;
	private ArrayList<Integer> list_sy=null;
	private ArrayList<Integer> list_gt=null;
	private ArrayList<Integer> list_kwcl=null;
	private ArrayList<Integer> list_sn=null;
	private ArrayList<Integer> list_mc=null;
	private ArrayList<Integer> list_fjsks=null;
	private ArrayList<Integer> list_lk=null;
	private ArrayList<Integer> list_jsks=null;
	private ArrayList<Integer> list_hf=null;
	private ArrayList<Integer> list_jxsb=null;
	private ArrayList<Integer> list_ls=null;
	private ArrayList<Integer> list_hgyl=null;
	private ArrayList<Integer> list_qgyy=null;
	private ArrayList<Integer> list_rygyp=null;
	private ArrayList<Integer> list_nlym=null;
	private ArrayList<Integer> list_mh=null;
	private ArrayList<Integer> list_qt=null;

	/**
	 * Set from SFDQQZ on load, then set to 1 or 0 by the radio handler.
	 */
	private int ifvoyage;

	/*
	 * cargo class ends
	 */

	public void getQZSQdata(String old_sqdzj) {
		MyDBHelper myDbHelper = new MyDBHelper(this);
		// Application rows are looked up by SQDZJ. The same key selects the cargo rows and
		// container rows below.
		Cursor cursor = myDbHelper.queryRecordByCondtion("XK_QZSQ", " WHERE SQDZJ='" + old_sqdzj + "'");
		// When no XK_QZSQ row has this SQDZJ, the header fields and codes keep their previous
		// values. Only the first row is used if several match.
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			tvJigou.setText(cursor.getString(cursor.getColumnIndex("SLJGMC"))); // 审批机构
			tvPort.setText(cursor.getString(cursor.getColumnIndex("GKMC"))); // 口岸
			tvDock.setText(cursor.getString(cursor.getColumnIndex("TKBW"))); // 停靠泊位
			// YJSJ must hold at least 16 characters, or substring throws. A value shaped
			// "yyyy-MM-dd HH:mm:ss" shows as "yyyy-MM-dd HH:mm", so the seconds are cut off.
			tvTime.setText(cursor.getString(cursor.getColumnIndex("YJSJ")).substring(0, 16)); // 预计时间
			// QCS and HCS are shown as stored, with no formatting.
			edtQianCS.setText(cursor.getString(cursor.getColumnIndex("QCS")));
			edtHouCS.setText(cursor.getString(cursor.getColumnIndex("HCS")));
			// The code values are stored alongside the names shown in the text views, so the form
			// holds both for each choice.
			orgcode = cursor.getString(cursor.getColumnIndex("SLJGDM"));
			gkcode = cursor.getString(cursor.getColumnIndex("GKBH"));
			bwcode = cursor.getString(cursor.getColumnIndex("TKBWDM"));
			qzlx = cursor.getInt(cursor.getColumnIndex("QZLX"));
			edt_mpc_lvke_sz.setText(cursor.getString(cursor.getColumnIndex("SZKL")));
			edt_mpc_lvke_xk.setText(cursor.getString(cursor.getColumnIndex("BGKL")));
			edt_mpc_bc_sz_in.setText(cursor.getString(cursor.getColumnIndex("BCSL")));
			edt_mpc_bc_xz_in.setText(cursor.getString(cursor.getColumnIndex("BGBC")));
			nextorgcode = cursor.getString(cursor.getColumnIndex("XYSLJGDM"));
			tvNextOrg.setText(cursor.getString(cursor.getColumnIndex("XYSLJGMC")));
			voyage_time=cursor.getString(cursor.getColumnIndex("HCSL"));
			// SFDQQZ equal to 1 checks rbtn_yes and shows the voyage-time row. Any other value,
			// including 0, checks rbtn_no and hides it.
			ifvoyage=cursor.getInt(cursor.getColumnIndex("SFDQQZ"));
			//隐藏控件
			if(ifvoyage==1){
				rbtn_yes.setChecked(true);
				rbtn_no.setChecked(false);
				llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
			}else{
				rbtn_yes.setChecked(false);
				rbtn_no.setChecked(true);
				llayout_mpc_voyage_time.setVisibility(View.GONE);
			}
			// The voyage time is written even when its row is hidden, so the field always mirrors
			// HCSL after a load.
			edt_voyage_time.setText(voyage_time);
		}
		// Cargo rows for the same application, one row per KHZLDM, each carrying SZHL, BGHL, JTPM,
		// JTPMDM and SFWXP.
		cursor = myDbHelper.getAllRecords("XK_QZSQHW", "where SQDZJ = '" + old_sqdzj + "'");
		if (cursor.getCount() > 0) {
			// A fresh cursor sits before the first row, so moveToNext visits every row, including
			// the first. Rows whose KHZLDM matches no branch are skipped.
			while (cursor.moveToNext()) {
				String khzldm = cursor.getString(cursor.getColumnIndex("KHZLDM")); // 货物种类代码
				if ("0100".equals(khzldm)) {
					// One id is appended per matching row. If two rows share a code, the same id
					// is added twice. view3 must already be inflated, or findViewById has nothing
					// to search.
					list.add(R.id.ll_cargo_type_1);// 添加显示货物编号
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_1);
					ll.setVisibility(View.VISIBLE);
					et_sh_mt_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_mt_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_mpc_jtpm_mt.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_mt = sl.getList((cursor.getString(cursor.getColumnIndex("JTPMDM"))));
					((RadioButton) rg_sh_mt_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP"))))
							.setChecked(true);
				} else if ("0200".equals(khzldm)) {
					list.add(R.id.ll_cargo_shiyou);// 添加显示货物编号
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_shiyou);
					ll.setVisibility(View.VISIBLE);
					et_sh_sy_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_sy_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_mpc_jtpm_sy.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_sy = sl.getList((cursor.getString(cursor.getColumnIndex("JTPMDM"))));
					((RadioButton) rg_sh_sy_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP"))))
							.setChecked(true);
				} else if ("0201".equals(khzldm)) {
					list.add(R.id.ll_cargo_yuanyou);// 添加显示货物编号
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_yuanyou);
					ll.setVisibility(View.VISIBLE);
					et_sh_yy_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_yy_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_mpc_jtpm_yy.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_yy = sl.getList((cursor.getString(cursor.getColumnIndex("JTPMDM"))));
					((RadioButton) rg_sh_yy_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP"))))
							.setChecked(true);
				} else if ("0300".equals(khzldm)) {
					list.add(R.id.ll_cargo_type_2);// 添加显示货物编号
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_2);
					ll.setVisibility(View.VISIBLE);
					et_sh_jsks_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_jsks_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_mpc_jtpm_jsks.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_jsks = sl.getList((cursor.getString(cursor.getColumnIndex("JTPMDM"))));
					((RadioButton) rg_sh_jsks_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP"))))
							.setChecked(true);
				} else if ("0400".equals(khzldm)) {
					list.add(R.id.ll_cargo_type_3);// 添加显示货物编号
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_3);
					ll.setVisibility(View.VISIBLE);
					et_sh_gt_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_gt_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_mpc_jtpm_gt.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_gt = sl.getList((cursor.getString(cursor.getColumnIndex("JTPMDM"))));
					((RadioButton) rg_sh_gt_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP"))))
							.setChecked(true);
				} else if ("0500".equals(khzldm)) {
					list.add(R.id.ll_cargo_type_4);// 添加显示货物编号
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_4);
					ll.setVisibility(View.VISIBLE);
					et_sh_kwcl_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_kwcl_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_mpc_jtpm_kwcl.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_kwcl = sl.getList((cursor.getString(cursor.getColumnIndex("JTPMDM"))));
					((RadioButton) rg_sh_kwcl_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP"))))
							.setChecked(true);
				} else if ("0600".equals(khzldm)) {
					list.add(R.id.ll_cargo_type_5);// 添加显示货物编号
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_5);
					ll.setVisibility(View.VISIBLE);
					et_sh_sn_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_sn_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_mpc_jtpm_sn.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_sn = sl.getList((cursor.getString(cursor.getColumnIndex("JTPMDM"))));
					((RadioButton) rg_sh_sn_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP"))))
							.setChecked(true);
				} else if ("0700".equals(khzldm)) {
					list.add(R.id.ll_cargo_type_6);// 添加显示货物编号
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_6);
					ll.setVisibility(View.VISIBLE);
					et_sh_mc_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_mc_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_mpc_jtpm_mc.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_mc = sl.getList((cursor.getString(cursor.getColumnIndex("JTPMDM"))));
					((RadioButton) rg_sh_mc_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP"))))
							.setChecked(true);
				} else if ("0800".equals(khzldm)) {
					list.add(R.id.ll_cargo_type_7);// 添加显示货物编号
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_7);
					ll.setVisibility(View.VISIBLE);
					et_sh_fjs_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_fjs_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_mpc_jtpm_fjsks.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_fjsks = sl.getList((cursor.getString(cursor.getColumnIndex("JTPMDM"))));
					((RadioButton) rg_sh_fjs_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP"))))
							.setChecked(true);
				} else if ("0801".equals(khzldm)) {
					list.add(R.id.ll_cargo_type_8);// 添加显示货物编号
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_8);
					ll.setVisibility(View.VISIBLE);
					et_sh_lk_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_lk_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_mpc_jtpm_lk.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_lk = sl.getList((cursor.getString(cursor.getColumnIndex("JTPMDM"))));
					((RadioButton) rg_sh_lk_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP"))))
							.setChecked(true);
				} else if ("0900".equals(khzldm)) {
					list.add(R.id.ll_cargo_huafei);// 添加显示货物编号
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_huafei);
					ll.setVisibility(View.VISIBLE);
					et_sh_hf_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_hf_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_mpc_jtpm_hf.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_hf = sl.getList((cursor.getString(cursor.getColumnIndex("JTPMDM"))));
					((RadioButton) rg_sh_hf_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP"))))
							.setChecked(true);
				} else if ("1000".equals(khzldm)) {
					list.add(R.id.ll_cargo_type_9);// 添加显示货物编号
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_9);
					ll.setVisibility(View.VISIBLE);
					et_sh_yan_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_yan_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_mpc_jtpm_yan.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_yan = sl.getList((cursor.getString(cursor.getColumnIndex("JTPMDM"))));
					((RadioButton) rg_sh_yan_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP"))))
							.setChecked(true);
				} else if ("1100".equals(khzldm)) {
					list.add(R.id.ll_cargo_type_10);// 添加显示货物编号
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_10);
					ll.setVisibility(View.VISIBLE);
					et_sh_ls_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_ls_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_mpc_jtpm_ls.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_ls = sl.getList((cursor.getString(cursor.getColumnIndex("JTPMDM"))));
					((RadioButton) rg_sh_ls_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP"))))
							.setChecked(true);
				} else if ("1200".equals(khzldm)) {
					list.add(R.id.ll_cargo_type_11);// 添加显示货物编号
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_11);
					ll.setVisibility(View.VISIBLE);
					et_sh_jxsb_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_jxsb_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_mpc_jtpm_jxsb.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_jxsb = sl.getList((cursor.getString(cursor.getColumnIndex("JTPMDM"))));
					((RadioButton) rg_sh_jxsb_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP"))))
							.setChecked(true);
				} else if ("1300".equals(khzldm)) {
					list.add(R.id.ll_cargo_huagongyl);// 添加显示货物编号
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_huagongyl);
					ll.setVisibility(View.VISIBLE);
					et_sh_hgyl_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_hgyl_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_mpc_jtpm_hgyl.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_hgyl = sl.getList((cursor.getString(cursor.getColumnIndex("JTPMDM"))));
					((RadioButton) rg_sh_hgyl_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP"))))
							.setChecked(true);
				} else if ("1400".equals(khzldm)) {
					list.add(R.id.ll_cargo_type_12);// 添加显示货物编号
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_12);
					ll.setVisibility(View.VISIBLE);
					et_sh_ysjs_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_ysjs_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_mpc_jtpm_ysjs.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_ysjs = sl.getList((cursor.getString(cursor.getColumnIndex("JTPMDM"))));
					((RadioButton) rg_sh_ysjs_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP"))))
							.setChecked(true);
				} else if ("1500".equals(khzldm)) {
					list.add(R.id.ll_cargo_qinggongyiyao);// 添加显示货物编号
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_qinggongyiyao);
					ll.setVisibility(View.VISIBLE);
					et_sh_qgyy_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_qgyy_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_mpc_jtpm_qgyy.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_qgyy = sl.getList((cursor.getString(cursor.getColumnIndex("JTPMDM"))));
					((RadioButton) rg_sh_qgyy_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP"))))
							.setChecked(true);
				} else if ("1501".endsWith(khzldm)) {
					list.add(R.id.ll_cargo_type_13);// 添加显示货物编号
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_13);
					ll.setVisibility(View.VISIBLE);
					et_sh_rygyp_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_rygyp_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_mpc_jtpm_rygyp.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_rygyp = sl.getList((cursor.getString(cursor.getColumnIndex("JTPMDM"))));
					((RadioButton) rg_sh_rygyp_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP"))))
							.setChecked(true);
				} else if ("1600".equals(khzldm)) {
					list.add(R.id.ll_cargo_type_14);// 添加显示货物编号
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_14);
					ll.setVisibility(View.VISIBLE);
					et_sh_nlym_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_nlym_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_mpc_jtpm_nlym.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_nlym = sl.getList((cursor.getString(cursor.getColumnIndex("JTPMDM"))));
					((RadioButton) rg_sh_nlym_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP"))))
							.setChecked(true);
				} else if ("1601".equals(khzldm)) {
					list.add(R.id.ll_cargo_type_15);// 添加显示货物编号
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_15);
					ll.setVisibility(View.VISIBLE);
					et_sh_mh_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_mh_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_mpc_jtpm_mh.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_mh = sl.getList((cursor.getString(cursor.getColumnIndex("JTPMDM"))));
					((RadioButton) rg_sh_mh_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP"))))
							.setChecked(true);
				} else if ("1700".equals(khzldm)) {
					list.add(R.id.ll_cargo_type_16);// 添加显示货物编号
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_16);
					ll.setVisibility(View.VISIBLE);
					et_sh_qt_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_qt_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_mpc_jtpm_qt.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_qt = sl.getList((cursor.getString(cursor.getColumnIndex("JTPMDM"))));
					((RadioButton) rg_sh_qt_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP"))))
							.setChecked(true);
				} else if ("1800".equals(khzldm)) {
					// Codes 1800 to 2100 only fill fixed count fields. They add nothing to list,
					// show no layout and set no radio button.
					edtjzx_mpc_szteu_in.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					edtjzx_mpc_xzteu_in.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
				} else if ("1900".equals(khzldm)) {
					edtjzx_mpc_szh_in.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					edtjzx_mpc_xzh_in.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
				} else if ("2000".equals(khzldm)) {
					edt_mpc_szche_in.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					edt_mpc_xzche_in.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
				} else if ("2100".equals(khzldm)) {
					edt_mpc_che_szhuo_in.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					edt_mpc_che_xzhuo_in.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
				}
			} // while

			// These five lookups sit inside the cargo-row branch. When the application has no
			// XK_QZSQHW rows, the container fields keep their current text.
			cursor = myDbHelper.queryRecordByCondtion("XK_QZSQJZX",
					" WHERE SQDZJ='" + old_sqdzj + "' AND JZXZLDM='001'");
			// Each container size code reads only its first matching row. If no row matches, both
			// of that size's fields are left as they are.
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				// KXSL goes to the kx field and ZXSL to the zx field of the same size.
				edtkx10.setText(cursor.getString(cursor.getColumnIndex("KXSL")));
				edtzx10.setText(cursor.getString(cursor.getColumnIndex("ZXSL")));
			}
			cursor = myDbHelper.queryRecordByCondtion("XK_QZSQJZX",
					" WHERE SQDZJ='" + old_sqdzj + "' AND JZXZLDM='002'");
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				edtkx20.setText(cursor.getString(cursor.getColumnIndex("KXSL")));
				edtzx20.setText(cursor.getString(cursor.getColumnIndex("ZXSL")));
			}
			cursor = myDbHelper.queryRecordByCondtion("XK_QZSQJZX",
					" WHERE SQDZJ='" + old_sqdzj + "' AND JZXZLDM='003'");
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				edtkx35.setText(cursor.getString(cursor.getColumnIndex("KXSL")));
				edtzx35.setText(cursor.getString(cursor.getColumnIndex("ZXSL")));
			}
			cursor = myDbHelper.queryRecordByCondtion("XK_QZSQJZX",
					" WHERE SQDZJ='" + old_sqdzj + "' AND JZXZLDM='004'");
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				edtkx40.setText(cursor.getString(cursor.getColumnIndex("KXSL")));
				edtzx40.setText(cursor.getString(cursor.getColumnIndex("ZXSL")));
			}

			cursor = myDbHelper.queryRecordByCondtion("XK_QZSQJZX",
					" WHERE SQDZJ='" + old_sqdzj + "' AND JZXZLDM='005'");
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				edtkx45.setText(cursor.getString(cursor.getColumnIndex("KXSL")));
				edtzx45.setText(cursor.getString(cursor.getColumnIndex("ZXSL")));
			}

			if (!cursor.isClosed()) {
				cursor.close();
			}
			myDbHelper.close();
		} // if
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// isChecked is not read. The branch is chosen only by which button fired, so an uncheck
		// event runs its button's branch too. Ids other than these two are ignored.
		switch (buttonView.getId()) {
		case R.id.rbtn_no:
			llayout_voyage_time.setVisibility(View.VISIBLE);
			// Showing the row also shows the outer voyage-time layout and the tip text, so all
			// three change together.
			llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
			txt_voyage_tip.setVisibility(View.VISIBLE);
			// ifvoyage is kept in step with the visible state here, so it is always 1 or 0 after a
			// radio event.
			ifvoyage = 1;
			break;
		case R.id.rbtn_yes:
			llayout_voyage_time.setVisibility(View.GONE);
			llayout_mpc_voyage_time.setVisibility(View.GONE);
			txt_voyage_tip.setVisibility(View.GONE);
			ifvoyage = 0;
			// Leaving the hidden field empty means no earlier voyage time stays in it while the
			// row is hidden.
			edt_voyage_time.setText("");
			break;
		}
	}

}
