package com.valravel.activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.app.BaseActivity;
import java.util.ArrayList;

/**
 * Hosts a five-page ViewPager form (positions 0 to 4). Selecting the last page fills the read-only
 * summary views from the inputs on the earlier pages.
 */
public class MPCShipInActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener,
		CompoundButton.OnCheckedChangeListener {
	private EditText edt_mpc_lvke_sz;
	private EditText edt_mpc_lvke_xk;
	
	private EditText edt_mpc_che_szhuo_in;
	private EditText edt_mpc_che_xzhuo_in;
	
	private EditText edt_mpc_bc_sz_in;
	private EditText edt_mpc_bc_xz_in;
	
	private EditText edt_mpc_szche_in;
	private EditText edt_mpc_xzche_in;
	private EditText edtjzx_mpc_szh_in;
	private EditText edtjzx_mpc_xzh_in;
	private EditText edtjzx_mpc_szteu_in;
	private EditText edtjzx_mpc_xzteu_in;
	
	private EditText edt_voyage_time;
	
	private TextView kx10Last;
	private TextView kx20Last;
	private TextView kx35Last;
	private TextView kx40Last;
	private TextView kx45Last;


	private EditText edtkx10;
	private EditText edtkx20;
	private EditText edtkx35;
	private EditText edtkx40;
	private EditText edtkx45;
	
	private EditText edtzx10;
	private EditText edtzx20;
	private EditText edtzx35;
	private EditText edtzx40;
	private EditText edtzx45;
	
	private EditText edthcs;
	private EditText edtqcs;
	
	
	private EditText edt_mpc_jtpm_ls;
	private EditText edt_mpc_jtpm_mc;
	private EditText edt_mpc_jtpm_fjsks;
	private EditText edt_mpc_jtpm_lk;
	private EditText edt_mpc_jtpm_yan;
	
	private EditText edt_mpc_jtpm_mh;
	private EditText edt_mpc_jtpm_qt;
	private EditText edt_mpc_jtpm_hf;
	private EditText edt_mpc_jtpm_hgyl;
	private EditText edt_mpc_jtpm_qgyy;
	private EditText edt_mpc_jtpm_sy;
	
	private EditText edt_mpc_jtpm_yy;
	private EditText edt_mpc_jtpm_jsks;
	private EditText edt_mpc_jtpm_gt;
	private EditText edt_mpc_jtpm_mt;
	private EditText edt_mpc_jtpm_kwcl;
	private EditText edt_mpc_jtpm_jxsb;
	
	private EditText edt_mpc_jtpm_ysjs;
	private EditText edt_mpc_jtpm_nlym;
	private EditText edt_mpc_jtpm_rygyp;
	private EditText edt_mpc_jtpm_sn;
	
	/**
	 * Each list_/pm_ pair holds the codes and display text returned by one picker. A null list
	 * means nothing is selected. An empty return nulls the list but leaves the pm_ text as it was.
	 */
	private ArrayList<Integer> list_jsks;
	private String pm_jsks;
	private ArrayList<Integer> list_gt;
	private String pm_gt;
	private ArrayList<Integer> list_mt;
	private String pm_mt;
	private ArrayList<Integer> list_kwcl;
	private String pm_kwcl;
	
	
	private ArrayList<Integer> list_sn;
	private String pm_sn;
	private ArrayList<Integer> list_mc;
	private String pm_mc;

	private ArrayList<Integer> list_fjsks;
	private String pm_fjsks;
	
	private ArrayList<Integer> list_lk;
	private String pm_lk;
	private ArrayList<Integer> list_yan;
	private String pm_yan;
	
	private ArrayList<Integer> list_yy;
	private String pm_yy;
	private ArrayList<Integer> list_ysjs;
	private String pm_ysjs;
	private ArrayList<Integer> list_ls;
	private String pm_ls;
	private ArrayList<Integer> list_jxsb;
	private String pm_jxsb;
	
	private ArrayList<Integer> list_mh;
	private String pm_mh;
	private ArrayList<Integer> list_qt;
	private String pm_qt;
	private ArrayList<Integer> list_hf;
	private String pm_hf;
	private ArrayList<Integer> list_hgyl;
	private String pm_hgyl;
	private ArrayList<Integer> list_qgyy;
	private String pm_qgyy;
	private ArrayList<Integer> list_sy;
	private String pm_sy;

	private ArrayList<Integer> list_rygyp;
	private String pm_rygyp;
	private ArrayList<Integer> list_nlym;
	private String pm_nlym;
	
	private String jigouName;
	private String orgcode;
	private String portName;
	private String gkcode;
	private String dockName;
	private String bwcode;
	private String bgyy;
	private TextView textvJigou;
	private TextView textvPort;
	private TextView textvDock;
	private TextView putintime;
	
	private ImageView iv_bottombar_mpc_in;
	private TextView sljgLast;
	private TextView gkLast;
	private TextView bwLast;
	private TextView hcsLast;
	private TextView qcsLast;
	/**
	 * These counts are reassigned every time page 4 is selected, so they only hold values after
	 * that page has been shown once.
	 */
	private Double kxnum10;
	private Double kxnum20;
	private Double kxnum35;
	private Double kxnum40;
	private Double kxnum45;
	private Double sumTEU;
	
	private TextView bgxkLast;
	private TextView szcheLast;
	private TextView cheszhLast;
	private TextView chexzhLast;
	private TextView jzbcLast;
	private TextView jzxszhLast;
	private TextView jzxxzhLast;
	private TextView jzxszteuLast;
	private TextView bcLast;
	private TextView szkLast;
	private TextView jzxxzteuLast;
	
	private LinearLayout ll_select_cargos_mpc_in;
	private TableRow tbr1;
	private TableRow tbr2;
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.v("123", "requestCode------>"+ requestCode + "---recode:"+resultCode);
		// Request code 1 serves several pickers. Result code 4 returns a single location pick, and
		// each result carries exactly one of the three name keys. data must be non-null here,
		// because it is dereferenced without a check.
		if(resultCode == 4 && requestCode == 1) {
			if (data.getStringExtra("jigouName") != null) {
				jigouName = data.getStringExtra("jigouName");
				orgcode = data.getStringExtra("jigouDM");
				textvJigou.setText(jigouName);
				// Picking a new org clears the port and dock text. portName, gkcode, dockName and
				// bwcode keep their earlier values until they are picked again.
				textvPort.setText(null);
				textvDock.setText(null);
			}else if (data.getStringExtra("portnam") != null) {
				portName = data.getStringExtra("portnam");
				gkcode = data.getStringExtra("gkcode");
				textvPort.setText(portName);
			}else if (data.getStringExtra("docknam") != null) {
				dockName = data.getStringExtra("docknam");
				bwcode = data.getStringExtra("bwcode");
				textvDock.setText(dockName);
			}
		}
		
		// Result code 8 returns one code list. Only the first key found in this chain is applied,
		// so if a result carried two keys, the one later in the chain would be ignored.
		if(resultCode == 8 && requestCode == 1) {
			if(data.getIntegerArrayListExtra("PMDM_MTJZP") != null) {
				// An empty list is treated as "deselect all". The field becomes null and the box
				// is cleared.
				if(!data.getIntegerArrayListExtra("PMDM_MTJZP").isEmpty()) {
					list_mt = data.getIntegerArrayListExtra("PMDM_MTJZP");
					pm_mt = data.getStringExtra("PM_MTJZP");
					edt_mpc_jtpm_mt.setText(pm_mt);
				}else{
					list_mt = null;
					edt_mpc_jtpm_mt.setText(null);
				}
			}else if(data.getIntegerArrayListExtra("PMDM_JSKS") != null){
				if(!data.getIntegerArrayListExtra("PMDM_JSKS").isEmpty()) {
					list_jsks = data.getIntegerArrayListExtra("PMDM_JSKS");
					pm_jsks = data.getStringExtra("PM_JSKS");
					edt_mpc_jtpm_jsks.setText(pm_jsks);
				}else {
					list_jsks = null;
					edt_mpc_jtpm_jsks.setText(null);
				}
			}else if(data.getIntegerArrayListExtra("PMDM_GT") != null){
				if(!data.getIntegerArrayListExtra("PMDM_GT").isEmpty()) {
					list_gt = data.getIntegerArrayListExtra("PMDM_GT");
					pm_gt = data.getStringExtra("PM_GT");
					edt_mpc_jtpm_gt.setText(pm_gt);
				}else {
					list_gt = null;
					edt_mpc_jtpm_gt.setText(null);
				}
			}else if(data.getIntegerArrayListExtra("PMDM_KWXJZCL") != null){
				if(!data.getIntegerArrayListExtra("PMDM_KWXJZCL").isEmpty()) {
					list_kwcl = data.getIntegerArrayListExtra("PMDM_KWXJZCL");
					pm_kwcl = data.getStringExtra("PM_KWXJZCL");
					edt_mpc_jtpm_kwcl.setText(pm_kwcl);
				}else {
					list_kwcl = null;
					edt_mpc_jtpm_kwcl.setText(null);
				}
			}else if(data.getIntegerArrayListExtra("PMDM_SN") != null){
				if(!data.getIntegerArrayListExtra("PMDM_SN").isEmpty()) {
					list_sn = data.getIntegerArrayListExtra("PMDM_SN");
					pm_sn = data.getStringExtra("PM_SN");
					edt_mpc_jtpm_sn.setText(pm_sn);
				}else {
					list_sn = null;
					edt_mpc_jtpm_sn.setText(null);
				}
			}else if(data.getIntegerArrayListExtra("PMDM_MC") != null){
				if(!data.getIntegerArrayListExtra("PMDM_MC").isEmpty()) {
					list_mc = data.getIntegerArrayListExtra("PMDM_MC");
					pm_mc = data.getStringExtra("PM_MC");
					edt_mpc_jtpm_mc.setText(pm_mc);
				}else {
					list_mc = null;
					edt_mpc_jtpm_mc.setText(null);
				}
			}else if(data.getIntegerArrayListExtra("PMDM_FJSKS") != null){
				if(!data.getIntegerArrayListExtra("PMDM_FJSKS").isEmpty()) {
					list_fjsks = data.getIntegerArrayListExtra("PMDM_FJSKS");
					pm_fjsks = data.getStringExtra("PM_FJSKS");
					edt_mpc_jtpm_fjsks.setText(pm_fjsks);
				}else {
					list_fjsks = null;
					edt_mpc_jtpm_fjsks.setText(null);
				}
			}else if(data.getIntegerArrayListExtra("PMDM_LK") != null){
				if(!data.getIntegerArrayListExtra("PMDM_LK").isEmpty()) {
					list_lk = data.getIntegerArrayListExtra("PMDM_LK");
					pm_lk = data.getStringExtra("PM_LK");
					edt_mpc_jtpm_lk.setText(pm_lk);
				}else {
					list_lk = null;
					edt_mpc_jtpm_lk.setText(null);
				}
			}else if(data.getIntegerArrayListExtra("PMDM_YAN") != null){
				if(!data.getIntegerArrayListExtra("PMDM_YAN").isEmpty()) {
					list_yan = data.getIntegerArrayListExtra("PMDM_YAN");
					pm_yan = data.getStringExtra("PM_YAN");
					edt_mpc_jtpm_yan.setText(pm_yan);
				}else {
					list_yan = null;
					edt_mpc_jtpm_yan.setText(null);
				}
			}else if(data.getIntegerArrayListExtra("PMDM_LS") != null){
				if(!data.getIntegerArrayListExtra("PMDM_LS").isEmpty()) {
					list_ls = data.getIntegerArrayListExtra("PMDM_LS");
					pm_ls = data.getStringExtra("PM_LS");
					edt_mpc_jtpm_ls.setText(pm_ls);
				}else {
					list_ls = null;
					edt_mpc_jtpm_ls.setText(null);
				}
			}else if(data.getIntegerArrayListExtra("PMDM_JXSB") != null){
				if(!data.getIntegerArrayListExtra("PMDM_JXSB").isEmpty()) {
					list_jxsb = data.getIntegerArrayListExtra("PMDM_JXSB");
					pm_jxsb = data.getStringExtra("PM_JXSB");
					edt_mpc_jtpm_jxsb.setText(pm_jxsb);
				}else {
					list_jxsb = null;
					edt_mpc_jtpm_jxsb.setText(null);
				}
			}else if(data.getIntegerArrayListExtra("PMDM_YSJS") != null){
				if(!data.getIntegerArrayListExtra("PMDM_YSJS").isEmpty()) {
					list_ysjs = data.getIntegerArrayListExtra("PMDM_YSJS");
					pm_ysjs = data.getStringExtra("PM_YSJS");
					edt_mpc_jtpm_ysjs.setText(pm_ysjs);
				}else {
					list_ysjs = null;
					edt_mpc_jtpm_ysjs.setText(null);
				}
			}else if(data.getIntegerArrayListExtra("PMDM_RYGYP") != null){
				if(!data.getIntegerArrayListExtra("PMDM_RYGYP").isEmpty()) {
					list_rygyp = data.getIntegerArrayListExtra("PMDM_RYGYP");
					pm_rygyp = data.getStringExtra("PM_RYGYP");
					edt_mpc_jtpm_rygyp.setText(pm_rygyp);
				}else {
					list_rygyp = null;
					edt_mpc_jtpm_rygyp.setText(null);
				}
			}else if(data.getIntegerArrayListExtra("PMDM_NLMY") != null){
				if(!data.getIntegerArrayListExtra("PMDM_NLMY").isEmpty()) {
					list_nlym = data.getIntegerArrayListExtra("PMDM_NLMY");
					pm_nlym = data.getStringExtra("PM_NLMY");
					edt_mpc_jtpm_nlym.setText(pm_nlym);
				}else {
					list_nlym = null;
					edt_mpc_jtpm_nlym.setText(null);
				}
			}else if(data.getIntegerArrayListExtra("PMDM_MH") != null){
				if(!data.getIntegerArrayListExtra("PMDM_MH").isEmpty()) {
					list_mh = data.getIntegerArrayListExtra("PMDM_MH");
					pm_mh = data.getStringExtra("PM_MH");
					edt_mpc_jtpm_mh.setText(pm_mh);
				}else {
					list_mh = null;
					edt_mpc_jtpm_mh.setText(null);
				}
			}else if(data.getIntegerArrayListExtra("PMDM_QT") != null){
				if(!data.getIntegerArrayListExtra("PMDM_QT").isEmpty()) {
					list_qt = data.getIntegerArrayListExtra("PMDM_QT");
					pm_qt = data.getStringExtra("PM_QT");
					edt_mpc_jtpm_qt.setText(pm_qt);
				}else {
					list_qt = null;
					edt_mpc_jtpm_qt.setText(null);
				}
			}else if(data.getIntegerArrayListExtra("PMDM_FLJNY") != null){
				if(!data.getIntegerArrayListExtra("PMDM_FLJNY").isEmpty()) {
					list_hf = data.getIntegerArrayListExtra("PMDM_FLJNY");
					pm_hf = data.getStringExtra("PM_FLJNY");
					edt_mpc_jtpm_hf.setText(pm_hf);
				}else {
					list_hf = null;
					edt_mpc_jtpm_hf.setText(null);
				}
			}else if(data.getIntegerArrayListExtra("PMDM_HGYL") != null){
				if(!data.getIntegerArrayListExtra("PMDM_HGYL").isEmpty()) {
					list_hgyl = data.getIntegerArrayListExtra("PMDM_HGYL");
					pm_hgyl = data.getStringExtra("PM_HGYL");
					edt_mpc_jtpm_hgyl.setText(pm_hgyl);
				}else {
					list_hgyl = null;
					edt_mpc_jtpm_hgyl.setText(null);
				}
			}else if(data.getIntegerArrayListExtra("PMDM_QGYY") != null){
				if(!data.getIntegerArrayListExtra("PMDM_QGYY").isEmpty()) {
					list_qgyy = data.getIntegerArrayListExtra("PMDM_QGYY");
					pm_qgyy = data.getStringExtra("PM_QGYY");
					edt_mpc_jtpm_qgyy.setText(pm_qgyy);
				}else {
					list_qgyy = null;
					edt_mpc_jtpm_qgyy.setText(null);
				}
			}else if(data.getIntegerArrayListExtra("PMDM_SYTRQ") != null){
				if(!data.getIntegerArrayListExtra("PMDM_SYTRQ").isEmpty()) {
					list_sy = data.getIntegerArrayListExtra("PMDM_SYTRQ");
					pm_sy = data.getStringExtra("PM_SYTRQ");
					edt_mpc_jtpm_sy.setText(pm_sy);
				}else {
					list_sy = null;
					edt_mpc_jtpm_sy.setText(null);
				}
			}else if(data.getIntegerArrayListExtra("PMDM_YY") != null){
				if(!data.getIntegerArrayListExtra("PMDM_YY").isEmpty()) {
					list_yy = data.getIntegerArrayListExtra("PMDM_YY");
					pm_yy = data.getStringExtra("PM_YY");
					edt_mpc_jtpm_yy.setText(pm_yy);
				}else {
					list_yy = null;
					edt_mpc_jtpm_yy.setText(null);
				}
			}
		}
	}


	/**
	 * This empty callback and onPageScrolled exist only to satisfy ViewPager.OnPageChangeListener.
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}


	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}



	/**
	 * Each page sets its own bottom-bar image. The cargo selector is visible only on position 2
	 * and hidden on every other page.
	 */
	@Override
	public void onPageSelected(int position) {
		switch (position) {
		case 0:
			ll_select_cargos_mpc_in.setVisibility(View.INVISIBLE);
			iv_bottombar_mpc_in.setImageResource(R.drawable.fivenode_bg1);
			break;
		case 1:
			ll_select_cargos_mpc_in.setVisibility(View.INVISIBLE);
			iv_bottombar_mpc_in.setImageResource(R.drawable.fivenode_bg2);
			break;
		case 2:
			ll_select_cargos_mpc_in.setVisibility(View.VISIBLE);
			iv_bottombar_mpc_in.setImageResource(R.drawable.fivenode_bg3);
			break;
		case 3:
			ll_select_cargos_mpc_in.setVisibility(View.INVISIBLE);
			iv_bottombar_mpc_in.setImageResource(R.drawable.fivenode_bg4);
			break;
		case 4:
			ll_select_cargos_mpc_in.setVisibility(View.INVISIBLE);
			// These two calls run before any summary view is filled, and showListItem runs only
			// after all of them are set.
			getSQDData();
			getCKBData();
			
			sljgLast.setText(jigouName);
			gkLast.setText(portName);
			bwLast.setText(dockName);
			ydTimeLast.setText(putintime.getText().toString());
			qcsLast.setText(edtqcs.getText().toString());
			hcsLast.setText(edthcs.getText().toString());
			
			txt_mpc_voyage_in.setText(edt_voyage_time.getText().toString());
			// When bgyy is null, the summary keeps whatever text it showed before rather than
			// being cleared.
			if(bgyy != null){
				textv_bgyy_mpcfinish_in.setText(bgyy);
			}
			szkLast.setText(edt_mpc_lvke_sz.getText().toString());
			bgxkLast.setText(edt_mpc_lvke_xk.getText().toString());
			szcheLast.setText(edt_mpc_szche_in.getText().toString());
			xzcheLast.setText(edt_mpc_xzche_in.getText().toString());
			cheszhLast.setText(edt_mpc_che_szhuo_in.getText().toString());
			chexzhLast.setText(edt_mpc_che_xzhuo_in.getText().toString());
			bcLast.setText(edt_mpc_bc_sz_in.getText().toString());
			jzbcLast.setText(edt_mpc_bc_xz_in.getText().toString());
			jzxszhLast.setText(edtjzx_mpc_szh_in.getText().toString());
			jzxxzhLast.setText(edtjzx_mpc_xzh_in.getText().toString());
			
			jzxszteuLast.setText(edtjzx_mpc_szteu_in.getText().toString());
			
			
			// A size row is shown only when both its kx and zx boxes are non-empty. If either box
			// is blank, both counts for that size are set to 0. So one filled box on its own adds
			// nothing to the computed TEU.
			if("".equals(edtkx10.getText().toString()) || "".equals(edtzx10.getText().toString())){
				
				kxnum10 = 0.0;
				zxnum10 = 0.0;
				tbr1.setVisibility(View.GONE);
			}else{
				
				tbr1.setVisibility(View.VISIBLE);
				kx10Last.setText(edtkx10.getText().toString());
				zx10Last.setText(edtzx10.getText().toString());
				// Double.parseDouble throws NumberFormatException on text that is non-empty but
				// not a number, such as "." or "-". This check only guards against the empty
				// string.
				kxnum10 = Double.parseDouble(edtkx10.getText().toString());
				zxnum10 = Double.parseDouble(edtzx10.getText().toString());
			}

			if("".equals(edtkx20.getText().toString()) || "".equals(edtzx20.getText().toString())){
				
				kxnum20 = 0.0;
				zxnum20 = 0.0;
				tbr2.setVisibility(View.GONE);
			}else{
				
				tbr2.setVisibility(View.VISIBLE);
				kx20Last.setText(edtkx20.getText().toString());
				zx20Last.setText(edtzx20.getText().toString());
				
				kxnum20 = Double.parseDouble(edtkx20.getText().toString());
				zxnum20 = Double.parseDouble(edtzx20.getText().toString());
			}
			
			if("".equals(edtkx35.getText().toString()) || "".equals(edtzx35.getText().toString())){
				
				kxnum35 = 0.0;
				zxnum35 = 0.0;
				tbr3.setVisibility(View.GONE);
			}else{
				
				tbr3.setVisibility(View.VISIBLE);
				kx35Last.setText(edtkx35.getText().toString());
				zx35Last.setText(edtzx35.getText().toString());
				
				kxnum35 = Double.parseDouble(edtkx35.getText().toString());
				zxnum35 = Double.parseDouble(edtzx35.getText().toString());
			}
			
			if("".equals(edtkx40.getText().toString()) || "".equals(edtzx40.getText().toString())){
				
				kxnum40 = 0.0;
				zxnum40 = 0.0;
				tbr4.setVisibility(View.GONE);
			}else{
				
				tbr4.setVisibility(View.VISIBLE);
				kx40Last.setText(edtkx40.getText().toString());
				zx40Last.setText(edtzx40.getText().toString());
				
				kxnum40 = Double.parseDouble(edtkx40.getText().toString());
				zxnum40 = Double.parseDouble(edtzx40.getText().toString());
			}
			
			if("".equals(edtkx45.getText().toString()) || "".equals(edtzx45.getText().toString())){
				
				kxnum45 = 0.0;
				zxnum45 = 0.0;
				tbr5.setVisibility(View.GONE);
			}else{
				
				tbr5.setVisibility(View.VISIBLE);
				kx45Last.setText(edtkx45.getText().toString());
				zx45Last.setText(edtzx45.getText().toString());
				
				kxnum45 = Double.parseDouble(edtkx45.getText().toString());
				zxnum45 = Double.parseDouble(edtzx45.getText().toString());
			}
			// When the TEU box is left blank, the total is derived from the per-size counts. Each
			// count is weighted by length/20 and then rounded with Math.round, which rounds half
			// up. Example: 3 kx20 plus 2 zx40 gives (60 + 80) / 20 = 7. A single 45 gives 2.25,
			// which shows as 2. A single 10 gives 0.5, which shows as 1.
			if("".equals(edtjzx_mpc_xzteu_in.getText().toString())){
				// 按箱长折算为TEU（以20英尺为1个单位）
				sumTEU = (10.0*(kxnum10+zxnum10)+(kxnum20+zxnum20)*20.0
						+35.0*(kxnum35+zxnum35)+40.0*(kxnum40+zxnum40)+45.0*(kxnum45+zxnum45))/20.0;
				jzxxzteuLast.setText(String.valueOf(Math.round(sumTEU)));
			}else{
				jzxxzteuLast.setText(edtjzx_mpc_xzteu_in.getText().toString());
				
			}
			showListItem(getFormData());
			
			
			// The fifth bottom-bar image is set only after the summary has been filled, so the bar
			// changes last on this page.
			iv_bottombar_mpc_in.setImageResource(R.drawable.fivenode_bg5);
			break;
		default:
			break;
		}
	}
	

}
