/*
 * Collects a multi-step application for a ship's departure with its cargo and submits it to a
 * server, or by SMS when there is no network. Three pages sit in one ViewPager: ship details,
 * per-category cargo quantities and a read-only summary. Field values are copied from the views
 * into instance fields when pages change or pickers return, and getBean turns those fields into a
 * map of model objects. If the launching intent carries a change reason (the "gqyy" extra), the
 * activity switches to change mode: it refills the form from the locally stored application and
 * submits a change record instead of a new one.
 */
package com.valravel.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.valravel.R;
import com.valravel.adapter.MyPageAdapter;
import com.valravel.adapter.TimeSelect;
import com.valravel.app.BaseActivity;
import com.valravel.business.ChangeVisaApply;
import com.valravel.business.InPortVisaApply;
import com.valravel.model.XK_QZBG;
import com.valravel.model.XK_QZBGHW;
import com.valravel.model.XK_QZSQ;
import com.valravel.model.XK_QZSQHW;
import com.valravel.org.json.JSONObject;
import com.valravel.services.ChangeVisaServices;
import com.valravel.services.PostFormBySMS;
import com.valravel.services.VisaServices;
import com.valravel.utils.CargoUtils;
import com.valravel.utils.ConvertToJson;
import com.valravel.utils.JTPMListUtil;
import com.valravel.utils.ListviewUtil;
import com.valravel.utils.MyDBHelper;
import com.valravel.utils.String2ListUtil;
import com.valravel.utils.StringUtils;
import com.valravel.utils.VisaTools;

import drarenor.security.accesscontrol.SMSPackage;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;

/**
 * All clicks go through one onClick switch keyed on the view id. Page changes drive the summary
 * refresh, and radio-button changes drive the voyage-count section. The three pages share state
 * only through the instance fields below, so the order in which those fields are refreshed
 * matters.
 */
public class ChuGangHuoWu extends BaseActivity implements View.OnClickListener,ViewPager.OnPageChangeListener,CompoundButton.OnCheckedChangeListener{

	private LinearLayout ll_sqd_nexorg,llayout_voyage_time,llayout_mpc_voyage_time;
	private Button btn_foot_sqd,btn_foot_hw,btn_foot_wc,btn_select_cargo_ok,btn_back,btn_gen_cargo_back,btn_sqd_jg_ok;
	private ViewPager vp_visa_cargo_all;
	private ImageView iv_foot_bg;
	private View view1,view2,view3;
	private LinearLayout ll_title_cargo_select,ll_xzhw_ck,next_sljg_layout,yuligk_out_layout,bowei_out_layout,yulitime_out_layout,container_out_sljg_layout,container_out_changeyy_layout;
	private ImageButton ib_cargo_select;
	/**
	 * Every picker activity is started with this same request code. onActivityResult tells the
	 * results apart by resultCode (4, 2 or 8) and by which extras are present, not by the request
	 * code.
	 */
	private static final int REQUESTCODE = 1;
	private TextView tv_finish_sljg,tv_finish_ydgk,tv_finish_tkbw,txt_sqd_finish_gk,txt_sqd_finish_sj,tv_finish_ylsj,tv_finish_qcs,tv_finish_hcs,tv_finish_nextorg;
	private TextView tv_sh_mt_name,tv_sh_jsks_name,tv_sh_gt_name,tv_sh_kwcl_name,tv_sh_sn_name,tv_sh_mc_name,tv_sh_fjs_name,tv_sh_lk_name,tv_sh_yan_name,tv_sh_ls_name,tv_sh_jxsb_name,tv_sh_ysjs_name,tv_sh_rygyp_name,tv_sh_nlym_name,tv_sh_mh_name,tv_sh_qt_name;
	private TextView txt_zzh_1,txt_zzh_2,txt_zzh_3,txt_zzh_4,txt_zzh_5,txt_zzh_6,txt_zzh_7,txt_zzh_8,txt_zzh_9,txt_zzh_10,txt_zzh_11,txt_zzh_12,txt_zzh_13,txt_zzh_14,txt_zzh_15,txt_zzh_16,txt_wc_zzh,txt_voyage_tip,txt_mpc_voyage_in;
	private RadioGroup rg_sh_mt_wxp,rg_sh_jsks_wxp,rg_sh_gt_wxp,rg_sh_kwcl_wxp,rg_sh_sn_wxp,rg_sh_mc_wxp,rg_sh_fjs_wxp,rg_sh_lk_wxp,rg_sh_yan_wxp,rg_sh_ls_wxp,rg_sh_jxsb_wxp,rg_sh_ysjs_wxp,rg_sh_rygyp_wxp,rg_sh_nlym_wxp,rg_sh_mh_wxp,rg_sh_qt_wxp;
	private EditText et_sh_mt_sz,et_sh_mt_xz,et_sh_jsks_sz,et_sh_jsks_xz,et_sh_gt_sz,et_sh_gt_xz,et_sh_kwcl_sz,et_sh_kwcl_xz,et_sh_sn_sz,et_sh_sn_xz,et_sh_mc_sz,et_sh_mc_xz,et_sh_fjs_sz,et_sh_fjs_xz,et_sh_lk_sz,et_sh_lk_xz,et_sh_yan_sz,et_sh_yan_xz,et_sh_ls_sz,et_sh_ls_xz,et_sh_jxsb_sz,et_sh_jxsb_xz,et_sh_ysjs_sz,et_sh_ysjs_xz,et_sh_rygyp_sz,et_sh_rygyp_xz,et_sh_nlym_sz,et_sh_nlym_xz,et_sh_mh_sz,et_sh_mh_xz,et_sh_qt_sz,et_sh_qt_xz;
	private EditText edt_hw_jtpm_mt,edt_hw_jtpm_jsks,edt_hw_jtpm_gt,edt_hw_jtpm_kwcl,edt_hw_jtpm_sn,edt_hw_jtpm_mc,edt_hw_jtpm_fjsks,edt_hw_jtpm_lk,edt_hw_jtpm_yan,edt_hw_jtpm_ls,edt_hw_jtpm_jxsb,edt_hw_jtpm_ysjs,edt_hw_jtpm_rygyp,edt_hw_jtpm_nlym,edt_hw_jtpm_mh,edt_hw_jtpm_qt;
	private CheckBox cb_meitan,cb_jinshukuangshi,cb_gangtie,cb_jianzhucailiao,cb_shuini,cb_mucai,cb_feijinshukuangshi,cb_linkuang,cb_yan,cb_liangshi,cb_jixieshebei,cb_yousejinshu,cb_riyonggongyeping,cb_nonglinyumuchanping,cb_mianhua,cb_qita;
	private ImageButton ibtnSelectJG,ibtnSelectNextJG,ibtnSelectDock,ibtnSelectPort,ibtnTime,ibtnSelect_yy;
	private TextView tvOrg,tvNextOrg,tvPort,tvDock,tvTime,textv_yy;
	private TextView tip_voyage_time;
	private  LinearLayout ll_shenqingdan_finish_bgyy;
	private EditText edtQianCS,edtHouCS,edtx_hw_sbmm_in,edt_voyage_time;
	private TextView tv_finish_bgyy;
	private RadioButton rbtn_yes,rbtn_no;
	/**
	 * Holds the layout ids of the cargo categories currently shown on the cargo page, in the order
	 * they were added. The checkbox handler keeps it free of duplicates by testing contains before
	 * each add. getQZSQdata appends one id per stored cargo row.
	 */
	public  ArrayList<Integer> list = new  ArrayList<Integer>();
	private  ProgressDialog progressDialog;
	/**
	 * Assigned on the worker thread in VisaThread and read later by the handler on the main
	 * thread, after the server reply arrives.
	 */
	private Map submittedBean;//已提交的申请单数据
	/**
	 * The names are refreshed from the text views in getSQDData and at the start of
	 * onActivityResult. The codes (orgcode, gkcode, bwcode, nextorgcode) change only when a picker
	 * returns a result or when getQZSQdata restores a stored application. sqdzj is regenerated on
	 * every getBean call.
	 */
	private String jgName,nextjgName,portName,dockName,yltime,orgcode,gkcode,bwcode,nextorgcode,sqdzj,old_sqdzj,sbmm;
	/**
	 * Both draughts start at the marker value that dataVilidate treats as "not entered".
	 * getSQDData replaces each one with the parsed input, or resets it to the marker when the
	 * field is blank.
	 */
	private double qianCS = -1.1231127E07,houCS = -1.1231127E07;
	/**
	 * Holds 0 or 1 and is sent as SFDQQZ by getBean. It is set by initvoyage, by onCheckedChanged,
	 * and by getQZSQdata in change mode.
	 */
	private int ifvoyage;
	private  VisaTools vt;
	private  SharedPreferences sp;
	/**
	 * A non-null bgyy selects change mode everywhere in this class: the layout tweaks in initUI,
	 * the record type built by getBean, the service used in VisaThread, and the titles shown after
	 * submission. yydm is passed through unchanged as YYDM.
	 */
	private  String bgyy,yydm;
	/**
	 * Raw text of the voyage count. It is copied from edt_voyage_time in showListItem, or restored
	 * from the HCSL column in getQZSQdata. getBean and dataVilidate parse it with
	 * Integer.parseInt, so non-integer text there throws NumberFormatException. getBean uses 1
	 * when it is empty.
	 */
	private  String voyage_time;
	
	private  JTPMListUtil listUtil = new JTPMListUtil();
	private  String2ListUtil sl = new String2ListUtil();
	/**
	 * Product-code lists, one per cargo category, filled from the picker results that arrive with
	 * resultCode 8. A list is set to null when its picker returns an empty list, and getFormData
	 * passes it to converPMDM2String when building that category's record.
	 */
	private  ArrayList<Integer> list_mt,list_jsks,list_gt,list_kwcl,list_sn,list_mc,list_fjsks,list_lk,list_yan,list_ls,list_jxsb,list_ysjs,list_rygyp,list_nlym,list_mh,list_qt;
	/**
	 * Display text for the chosen products, one per category. It is returned by the same picker
	 * result as the matching list_ field and is copied into the JTPM of the cargo record.
	 */
	private  String pm_mt,pm_jsks,pm_gt,pm_kwcl,pm_sn,pm_mc,pm_fjsks,pm_lk,pm_yan,pm_ls,pm_jxsb,pm_ysjs,pm_rygyp,pm_nlym,pm_mh,pm_qt;
	private  ListView lv_finish_cargo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chugang_huowu_shengqingdan);
		btn_back = (Button) this.findViewById(R.id.btn_gen_cargo_back);
		btn_back.setText("进港"+gettype());
		
		// The extras must be read before initUI runs, because initUI branches on bgyy and passes
		// old_sqdzj to getQZSQdata. When "gqyy" is absent, bgyy stays null and the form behaves as
		// a new application. The org name and code preset here are overwritten by getQZSQdata in
		// change mode.
		bgyy = getIntent().getStringExtra("gqyy");
		yydm = getIntent().getStringExtra("yydm");
		old_sqdzj = getIntent().getStringExtra("sqdzj");
		jgName = getIntent().getStringExtra("sljgmc");
		orgcode = getIntent().getStringExtra("sljgdm");
		
		// sp supplies CBSBH to getBean and FLDM and DLMM to the SMS path. vt is consulted only
		// when submitting, to choose between the network and SMS.
		vt =  new VisaTools(this);
		sp = getSharedPreferences("userInfo", MODE_PRIVATE);
		initUI();
		
	    
	}
	/**
	 * Sets up the voyage-count controls on the first page and the matching summary row on the
	 * third page. Their initial visibility follows the checked state of rbtn_yes as declared in
	 * the layout: checked gives ifvoyage 1 and visible sections, otherwise ifvoyage 0 and hidden
	 * sections.
	 */
	public  void initvoyage(View view1,View view3){
		llayout_voyage_time = (LinearLayout) view1.findViewById(R.id.llayout_voyage_time);
		rbtn_yes = (RadioButton) view1.findViewById(R.id.rbtn_yes);
		rbtn_no = (RadioButton) view1.findViewById(R.id.rbtn_no);
		edt_voyage_time = (EditText) view1.findViewById(R.id.edt_voyage_time);
		tip_voyage_time = (TextView) view1.findViewById(R.id.tip_voyage_time);
		tip_voyage_time.setText(getvoyagetype2());
		
		txt_voyage_tip = (TextView) view1.findViewById(R.id.txt_voyage_tip);
		txt_voyage_tip.setText("如是"+getvoyagetype2()+"车客驳、货物、集装箱均输入平均数。");
		txt_mpc_voyage_in = (TextView) view3.findViewById(R.id.txt_mpc_voyage_in);
		
		if(rbtn_yes.isChecked()){
			llayout_voyage_time.setVisibility(View.VISIBLE);
			txt_voyage_tip.setVisibility(View.VISIBLE);
			ifvoyage = 1;
		}else{
			llayout_voyage_time.setVisibility(View.GONE);
			txt_voyage_tip.setVisibility(View.GONE);
			ifvoyage = 0;
		}
		// The listeners are attached only after the initial visibility pass, so that pass does not
		// go through onCheckedChanged. Any later setChecked call, such as the change-mode restore
		// in initUI, does reach it.
		rbtn_yes.setOnCheckedChangeListener(this);
		rbtn_no.setOnCheckedChangeListener(this);
		
		// The summary page repeats the voyage row. It is toggled from the same rbtn_yes state so
		// that both pages agree when the activity opens.
		llayout_mpc_voyage_time = (LinearLayout) view3.findViewById(R.id.llayout_mpc_voyage_time);
		if(rbtn_yes.isChecked()){
			llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
		}else{
			llayout_mpc_voyage_time.setVisibility(View.GONE);
		}
		
	}
	/**
	 * Binds the views of all three pages, wires their listeners, and in change mode restores the
	 * stored application. initvoyage must run before the change-mode block, because that block
	 * uses rbtn_yes, llayout_mpc_voyage_time and edt_voyage_time, which initvoyage assigns.
	 */
	private void initUI() {
		btn_foot_sqd = (Button) findViewById(R.id.btn_foot_sqd);
		btn_foot_hw = (Button) findViewById(R.id.btn_foot_hw);
		btn_foot_wc = (Button) findViewById(R.id.btn_foot_wc);
		vp_visa_cargo_all = (ViewPager)findViewById(R.id.vp_visa_cargo_all);
		iv_foot_bg = (ImageView) findViewById(R.id.iv_foot_bg);
		ll_title_cargo_select = (LinearLayout) findViewById(R.id.ll_title_cargo_select);
		ib_cargo_select = (ImageButton) findViewById(R.id.ib_cargo_select);
		ib_cargo_select.setOnClickListener(this);
		btn_foot_hw.setOnClickListener(this);
		btn_foot_sqd.setOnClickListener(this);
		btn_foot_wc.setOnClickListener(this);
			btn_gen_cargo_back = (Button) this.findViewById(R.id.btn_gen_cargo_back);
			btn_gen_cargo_back.setOnClickListener(this);
			btn_gen_cargo_back.setText("出港"+gettype());
		// The pages are inflated without a parent and handed to the pager below. Their position in
		// the views list (0, 1, 2) is the index that the footer buttons and onPageSelected rely
		// on.
		LayoutInflater mLi = LayoutInflater.from(this);	
		view1 = mLi.inflate(R.layout.container_out_view1, null);
		view2 = mLi.inflate(R.layout.general_cargo, null);
		view3 = mLi.inflate(R.layout.shenqingdan_jingang_finish, null);
		initvoyage(view1,view3);//处理航次数量
		
		tvOrg = (TextView) view1.findViewById(R.id.textv_jigou_out);
		tvNextOrg = (TextView) view1.findViewById(R.id.textv_nextjigou_out);
		tvPort = (TextView) view1.findViewById(R.id.textv_gk_out);
		tvDock = (TextView) view1.findViewById(R.id.textv_bw_out);
		tvTime = (TextView) view1.findViewById(R.id.textv_time_out);
		
		edtQianCS = (EditText) view1.findViewById(R.id.edit_qcs_out);
		edtHouCS = (EditText) view1.findViewById(R.id.edit_hcs_out);
		
		ibtnSelectJG = (ImageButton) view1.findViewById(R.id.ibtn_jigou_out);
		ibtnSelectNextJG = (ImageButton) view1.findViewById(R.id.ibtn_nextjigou_out);
		ibtnSelectPort = (ImageButton) view1.findViewById(R.id.ibtn_gk_out);
		ibtnSelectDock = (ImageButton) view1.findViewById(R.id.ibtn_bw_out);
		ibtnTime = (ImageButton) view1.findViewById(R.id.ibtn_time_out);
		
		ibtnSelectJG.setOnClickListener(this);
		ibtnSelectNextJG.setOnClickListener(this);
		ibtnSelectPort.setOnClickListener(this);
		ibtnSelectDock.setOnClickListener(this);
		ibtnTime.setOnClickListener(this);
		
		// The whole row layouts are made clickable as well as the small image buttons. onClick
		// treats each row and its button the same way, starting the same picker.
		next_sljg_layout = (LinearLayout) view1.findViewById(R.id.next_sljg_layout);
		yuligk_out_layout = (LinearLayout) view1.findViewById(R.id.yuligk_out_layout);
		bowei_out_layout = (LinearLayout) view1.findViewById(R.id.bowei_out_layout);
		yulitime_out_layout = (LinearLayout) view1.findViewById(R.id.yulitime_out_layout);
		next_sljg_layout.setOnClickListener(this);
		yuligk_out_layout.setOnClickListener(this);
		bowei_out_layout.setOnClickListener(this);
		yulitime_out_layout.setOnClickListener(this);
		
		//货物的滑动View
		tv_sh_mt_name = (TextView) view2.findViewById(R.id.tv_sh_mt_name);
		tv_sh_jsks_name =  (TextView) view2.findViewById(R.id.tv_sh_jsks_name);
		tv_sh_gt_name = (TextView) view2.findViewById(R.id.tv_sh_gt_name);
		tv_sh_kwcl_name = (TextView) view2.findViewById(R.id.tv_sh_kwcl_name);
		tv_sh_sn_name = (TextView) view2.findViewById(R.id.tv_sh_sn_name);
		tv_sh_mc_name = (TextView) view2.findViewById(R.id.tv_sh_mc_name);
		tv_sh_fjs_name = (TextView) view2.findViewById(R.id.tv_sh_fjs_name);
		tv_sh_lk_name = (TextView) view2.findViewById(R.id.tv_sh_lk_name);
		tv_sh_yan_name = (TextView) view2.findViewById(R.id.tv_sh_yan_name);
		tv_sh_ls_name = (TextView) view2.findViewById(R.id.tv_sh_ls_name);
		tv_sh_jxsb_name = (TextView) view2.findViewById(R.id.tv_sh_jxsb_name);
		tv_sh_ysjs_name = (TextView) view2.findViewById(R.id.tv_sh_ysjs_name);
		tv_sh_rygyp_name = (TextView) view2.findViewById(R.id.tv_sh_rygyp_name);
		tv_sh_nlym_name = (TextView) view2.findViewById(R.id.tv_sh_nlym_name);
		tv_sh_mh_name = (TextView) view2.findViewById(R.id.tv_sh_mh_name);
		tv_sh_qt_name = (TextView) view2.findViewById(R.id.tv_sh_qt_name);
		
		rg_sh_mt_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_mt_wxp);
		rg_sh_jsks_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_jsks_wxp);
		rg_sh_gt_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_gt_wxp);
		rg_sh_kwcl_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_kwcl_wxp);
		rg_sh_sn_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_sn_wxp);
		rg_sh_mc_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_mc_wxp);
		rg_sh_fjs_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_fjs_wxp);
		rg_sh_lk_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_lk_wxp);
		rg_sh_yan_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_yan_wxp);
		rg_sh_ls_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_ls_wxp);
		rg_sh_jxsb_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_jxsb_wxp);
		rg_sh_ysjs_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_ysjs_wxp);
		rg_sh_rygyp_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_rygyp_wxp);
		rg_sh_nlym_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_nlym_wxp);
		rg_sh_mh_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_mh_wxp);
		rg_sh_qt_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_qt_wxp);
		
		et_sh_mt_sz = (EditText) view2.findViewById(R.id.et_sh_mt_sz);
		et_sh_mt_xz = (EditText) view2.findViewById(R.id.et_sh_mt_xz);
		et_sh_jsks_sz = (EditText) view2.findViewById(R.id.et_sh_jsks_sz);
		et_sh_jsks_xz = (EditText) view2.findViewById(R.id.et_sh_jsks_xz);
		et_sh_gt_sz = (EditText) view2.findViewById(R.id.et_sh_gt_sz);
		et_sh_gt_xz = (EditText) view2.findViewById(R.id.et_sh_gt_xz);
		et_sh_kwcl_sz = (EditText) view2.findViewById(R.id.et_sh_kwcl_sz);
		et_sh_kwcl_xz = (EditText) view2.findViewById(R.id.et_sh_kwcl_xz);
		et_sh_sn_sz = (EditText) view2.findViewById(R.id.et_sh_sn_sz);
		et_sh_sn_xz = (EditText) view2.findViewById(R.id.et_sh_sn_xz);
		et_sh_mc_sz = (EditText) view2.findViewById(R.id.et_sh_mc_sz);
		et_sh_mc_xz = (EditText) view2.findViewById(R.id.et_sh_mc_xz);
		et_sh_fjs_sz = (EditText) view2.findViewById(R.id.et_sh_fjs_sz);
		et_sh_fjs_xz = (EditText) view2.findViewById(R.id.et_sh_fjs_xz);
		et_sh_lk_sz = (EditText) view2.findViewById(R.id.et_sh_lk_sz);
		et_sh_lk_xz = (EditText) view2.findViewById(R.id.et_sh_lk_xz);
		et_sh_yan_sz = (EditText) view2.findViewById(R.id.et_sh_yan_sz);
		et_sh_yan_xz = (EditText) view2.findViewById(R.id.et_sh_yan_xz);
		et_sh_ls_sz = (EditText) view2.findViewById(R.id.et_sh_ls_sz);
		et_sh_ls_xz = (EditText) view2.findViewById(R.id.et_sh_ls_xz);
		et_sh_jxsb_sz = (EditText) view2.findViewById(R.id.et_sh_jxsb_sz);
		et_sh_jxsb_xz = (EditText) view2.findViewById(R.id.et_sh_jxsb_xz);
		et_sh_ysjs_sz = (EditText) view2.findViewById(R.id.et_sh_ysjs_sz);
		et_sh_ysjs_xz = (EditText) view2.findViewById(R.id.et_sh_ysjs_xz);
		et_sh_rygyp_sz = (EditText) view2.findViewById(R.id.et_sh_rygyp_sz);
		et_sh_rygyp_xz = (EditText) view2.findViewById(R.id.et_sh_rygyp_xz);
		et_sh_nlym_sz = (EditText) view2.findViewById(R.id.et_sh_nlym_sz);
		et_sh_nlym_xz = (EditText) view2.findViewById(R.id.et_sh_nlym_xz);
		et_sh_mh_sz = (EditText) view2.findViewById(R.id.et_sh_mh_sz);
		et_sh_mh_xz = (EditText) view2.findViewById(R.id.et_sh_mh_xz);
		et_sh_qt_sz = (EditText) view2.findViewById(R.id.et_sh_qt_sz);
		et_sh_qt_xz = (EditText) view2.findViewById(R.id.et_sh_qt_xz);
		
		txt_zzh_1 = (TextView) view2.findViewById(R.id.txt_zzh_1);
		txt_zzh_2 = (TextView) view2.findViewById(R.id.txt_zzh_2);
		txt_zzh_3 = (TextView) view2.findViewById(R.id.txt_zzh_3);
		txt_zzh_4 = (TextView) view2.findViewById(R.id.txt_zzh_4);
		txt_zzh_5 = (TextView) view2.findViewById(R.id.txt_zzh_5);
		txt_zzh_6 = (TextView) view2.findViewById(R.id.txt_zzh_6);
		txt_zzh_7 = (TextView) view2.findViewById(R.id.txt_zzh_7);
		txt_zzh_8 = (TextView) view2.findViewById(R.id.txt_zzh_8);
		txt_zzh_9 = (TextView) view2.findViewById(R.id.txt_zzh_9);
		txt_zzh_10 = (TextView) view2.findViewById(R.id.txt_zzh_10);
		txt_zzh_11 = (TextView) view2.findViewById(R.id.txt_zzh_11);
		txt_zzh_12 = (TextView) view2.findViewById(R.id.txt_zzh_12);
		txt_zzh_13 = (TextView) view2.findViewById(R.id.txt_zzh_13);
		txt_zzh_14 = (TextView) view2.findViewById(R.id.txt_zzh_14);
		txt_zzh_15 = (TextView) view2.findViewById(R.id.txt_zzh_15);
		txt_zzh_16 = (TextView) view2.findViewById(R.id.txt_zzh_16);
		txt_zzh_1.setText("装载货");
		txt_zzh_2.setText("装载货");
		txt_zzh_3.setText("装载货");
		txt_zzh_4.setText("装载货");
		txt_zzh_5.setText("装载货");
		txt_zzh_6.setText("装载货");
		txt_zzh_7.setText("装载货");
		txt_zzh_8.setText("装载货");
		txt_zzh_9.setText("装载货");
		txt_zzh_10.setText("装载货");
		txt_zzh_11.setText("装载货");
		txt_zzh_12.setText("装载货");
		txt_zzh_13.setText("装载货");
		txt_zzh_14.setText("装载货");
		txt_zzh_15.setText("装载货");
		txt_zzh_16.setText("装载货");
		
		edt_hw_jtpm_mt = (EditText) view2.findViewById(R.id.edt_hw_jtpm_mt);
		edt_hw_jtpm_jsks = (EditText) view2.findViewById(R.id.edt_hw_jtpm_jsks);
		edt_hw_jtpm_gt = (EditText) view2.findViewById(R.id.edt_hw_jtpm_gt);
		edt_hw_jtpm_kwcl = (EditText) view2.findViewById(R.id.edt_hw_jtpm_kwcl);
		edt_hw_jtpm_sn = (EditText) view2.findViewById(R.id.edt_hw_jtpm_sn);
		edt_hw_jtpm_mc = (EditText) view2.findViewById(R.id.edt_hw_jtpm_mc);
		edt_hw_jtpm_fjsks = (EditText) view2.findViewById(R.id.edt_hw_jtpm_fjsks);
		edt_hw_jtpm_lk = (EditText) view2.findViewById(R.id.edt_hw_jtpm_lk);
		edt_hw_jtpm_yan = (EditText) view2.findViewById(R.id.edt_hw_jtpm_yan);
		edt_hw_jtpm_ls = (EditText) view2.findViewById(R.id.edt_hw_jtpm_ls);
		edt_hw_jtpm_jxsb = (EditText) view2.findViewById(R.id.edt_hw_jtpm_jxsb);
		edt_hw_jtpm_ysjs = (EditText) view2.findViewById(R.id.edt_hw_jtpm_ysjs);
		edt_hw_jtpm_rygyp = (EditText) view2.findViewById(R.id.edt_hw_jtpm_rygyp);
		edt_hw_jtpm_nlym = (EditText) view2.findViewById(R.id.edt_hw_jtpm_nlym);
		edt_hw_jtpm_mh = (EditText) view2.findViewById(R.id.edt_hw_jtpm_mh);
		edt_hw_jtpm_qt = (EditText) view2.findViewById(R.id.edt_hw_jtpm_qt);
		
		// The product fields are not typed into. A click opens the matching picker activity, whose
		// result arrives in onActivityResult with resultCode 8 and fills the field.
		edt_hw_jtpm_mt.setOnClickListener(this);
		edt_hw_jtpm_jsks.setOnClickListener(this);
		edt_hw_jtpm_gt.setOnClickListener(this);
		edt_hw_jtpm_kwcl.setOnClickListener(this);
		edt_hw_jtpm_sn.setOnClickListener(this);
		edt_hw_jtpm_mc.setOnClickListener(this);
		edt_hw_jtpm_fjsks.setOnClickListener(this);
		edt_hw_jtpm_lk.setOnClickListener(this);
		edt_hw_jtpm_yan.setOnClickListener(this);
		edt_hw_jtpm_ls.setOnClickListener(this);
		edt_hw_jtpm_jxsb.setOnClickListener(this);
		edt_hw_jtpm_ysjs.setOnClickListener(this);
		edt_hw_jtpm_rygyp.setOnClickListener(this);
		edt_hw_jtpm_nlym.setOnClickListener(this);
		edt_hw_jtpm_mh.setOnClickListener(this);
		edt_hw_jtpm_qt.setOnClickListener(this);
		
		//new shengqingdan_finish
		btn_sqd_jg_ok = (Button) view3.findViewById(R.id.btn_sqd_jg_ok);
		btn_sqd_jg_ok.setOnClickListener(this);
		btn_sqd_jg_ok = (Button) view3.findViewById(R.id.btn_sqd_jg_ok);
		btn_sqd_jg_ok.setOnClickListener(this);
		tv_finish_sljg = (TextView) view3.findViewById(R.id.tv_finish_sljg);
		tv_finish_ydgk = (TextView) view3.findViewById(R.id.tv_finish_ydgk);
		tv_finish_tkbw = (TextView) view3.findViewById(R.id.tv_finish_tkbw);
		tv_finish_ylsj = (TextView) view3.findViewById(R.id.tv_finish_ylsj);
		tv_finish_qcs = (TextView) view3.findViewById(R.id.tv_finish_qcs);
		tv_finish_hcs = (TextView) view3.findViewById(R.id.tv_finish_hcs);
		edtx_hw_sbmm_in = (EditText) view3.findViewById(R.id.edtx_hw_sbmm_in);
		ll_sqd_nexorg= (LinearLayout) view3.findViewById(R.id.ll_sqd_nexorg);
		txt_wc_zzh= (TextView) view3.findViewById(R.id.txt_wc_zzh);
		txt_wc_zzh.setText("装载货(吨)");
		ll_sqd_nexorg.setVisibility(View.VISIBLE);
		
		txt_sqd_finish_gk= (TextView) view3.findViewById(R.id.txt_sqd_finish_gk);
		txt_sqd_finish_gk.setText("预离港口");
		txt_sqd_finish_sj = (TextView) view3.findViewById(R.id.txt_sqd_finish_sj);
		txt_sqd_finish_sj.setText("预离时间");
		
		tv_finish_nextorg = (TextView) view3.findViewById(R.id.tv_finish_nextorg);
		
		//View List
		ArrayList<View> views = new ArrayList<View>();
		// Adding the views in this order fixes page 0 as ship details, page 1 as cargo and page 2
		// as the summary with the submit button.
		views.add(view1);
		views.add(view2);
		views.add(view3);
		vp_visa_cargo_all.setAdapter(new MyPageAdapter(views));
		vp_visa_cargo_all.setOnPageChangeListener(this);
		
		//general_cargo_layout
		ll_xzhw_ck = (LinearLayout) view2.findViewById(R.id.ll_xzhw_ck);
		// btn_select_cargo_ok closes the category checkbox panel ll_xzhw_ck and applies the ticked
		// boxes to list. ib_cargo_select on the title bar opens and closes the same panel.
		btn_select_cargo_ok = (Button) view2.findViewById(R.id.btn_select_cargo_ok);
		cb_meitan = (CheckBox) view2.findViewById(R.id.cb_meitan);
		cb_jinshukuangshi = (CheckBox) view2.findViewById(R.id.cb_jinshukuangshi);
		cb_gangtie = (CheckBox) view2.findViewById(R.id.cb_gangtie);
		cb_jianzhucailiao = (CheckBox) view2.findViewById(R.id.cb_jianzhucailiao);
		cb_shuini = (CheckBox) view2.findViewById(R.id.cb_shuini);
		cb_mucai = (CheckBox) view2.findViewById(R.id.cb_mucai);
		cb_feijinshukuangshi = (CheckBox) view2.findViewById(R.id.cb_feijinshukuangshi);
		cb_linkuang = (CheckBox) view2.findViewById(R.id.cb_linkuang);
		cb_yan = (CheckBox) view2.findViewById(R.id.cb_yan);
		cb_liangshi = (CheckBox) view2.findViewById(R.id.cb_liangshi);
		cb_jixieshebei = (CheckBox) view2.findViewById(R.id.cb_jixieshebei);
		cb_yousejinshu = (CheckBox) view2.findViewById(R.id.cb_yousejinshu);
		cb_riyonggongyeping = (CheckBox) view2.findViewById(R.id.cb_riyonggongyeping);
		cb_nonglinyumuchanping = (CheckBox) view2.findViewById(R.id.cb_nonglinyumuchanping);
		cb_mianhua = (CheckBox) view2.findViewById(R.id.cb_mianhua);
		cb_qita = (CheckBox) view2.findViewById(R.id.cb_qita);
		
		btn_select_cargo_ok.setOnClickListener(this);
		
		//container_out_sljg_layout
		container_out_sljg_layout = (LinearLayout) view1.findViewById(R.id.container_out_sljg_layout);
		// This row opens the accepting-organisation picker. Change mode below makes it unclickable
		// and hides ibtnSelectJG, so the organisation restored from the stored application stays
		// fixed.
		container_out_sljg_layout.setOnClickListener(this);
		container_out_changeyy_layout = (LinearLayout) view1.findViewById(R.id.container_out_changeyy_layout);
		textv_yy = (TextView) view1.findViewById(R.id.textv_container_change_yy_out);
		ibtnSelect_yy = (ImageButton) view1.findViewById(R.id.ibtn_container_changeyy_out);
		
		//finish change 
		ll_shenqingdan_finish_bgyy = (LinearLayout) view3.findViewById(R.id.ll_shenqingdan_finish_bgyy);
		tv_finish_bgyy = (TextView) view3.findViewById(R.id.tv_finish_bgyy);
		
		/**
		 * 判断是变更还是申请，并从本地取出信息
		 */
		if(bgyy!=null){// 变更
			// Change mode shows the change-reason rows on the first and last pages and hides the
			// checkbox panel. It then loads the old application, whose values decide the voyage
			// radio buttons set right after.
			ll_shenqingdan_finish_bgyy.setVisibility(View.VISIBLE);
			ibtnSelectJG.setVisibility(View.INVISIBLE);//管理所不能改变
			container_out_sljg_layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.cxyy));
			container_out_sljg_layout.setClickable(false);
			
			container_out_changeyy_layout.setVisibility(View.VISIBLE);
			textv_yy.setText(bgyy);
			ibtnSelect_yy.setOnClickListener(this);
			ll_xzhw_ck.setVisibility(View.GONE);//不显示货物选择
			// Fills the first two pages, list, the product lists, ifvoyage and voyage_time from
			// the local tables. It must run before the radio buttons are set below, because those
			// read the ifvoyage it restores.
			getQZSQdata(old_sqdzj);
			// setvoyageinfo
			if(ifvoyage == 1){
				// These setChecked calls also reach onCheckedChanged through the listeners
				// attached in initvoyage, so that method's branches run after the restore and can
				// update ifvoyage and visibility again.
				rbtn_yes.setChecked(true);
				rbtn_no.setChecked(false);
				llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
			}else{
				rbtn_yes.setChecked(false);
				rbtn_no.setChecked(true);
				llayout_mpc_voyage_time.setVisibility(View.GONE);
			}
			edt_voyage_time.setText(voyage_time);
		}
		
	
	}
	/**
	 * Dispatches every click in the activity by view id. Picker launches use
	 * startActivityForResult with REQUESTCODE, while the time picker writes straight into tvTime.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_foot_sqd:
			vp_visa_cargo_all.setCurrentItem(0);
			iv_foot_bg.setImageResource(R.drawable.u53);
			break;
		case R.id.btn_foot_hw:
			vp_visa_cargo_all.setCurrentItem(1);
			iv_foot_bg.setImageResource(R.drawable.u131);
			break;
		case R.id.btn_foot_wc:
			vp_visa_cargo_all.setCurrentItem(2);
			iv_foot_bg.setImageResource(R.drawable.u262);
			break;
		case R.id.btn_gen_cargo_back :
			finish();
			break;
		// Toggles the category panel. Opening it hides each selected category row and ticks its
		// checkbox, so the current selection survives the next confirmation. Closing it requires
		// at least one category and shows every row in list again.
		case R.id.ib_cargo_select :
			if(ll_xzhw_ck.getVisibility() == View.GONE){
				ll_xzhw_ck.setVisibility(View.VISIBLE);
				if(!list.isEmpty()){//变更时候，将list初始化
					// Only categories already in list are ticked here. Boxes for other categories
					// keep whatever state they had, and btn_select_cargo_ok later reconciles list
					// with every box.
					for(int i : list){
						LinearLayout ll = (LinearLayout) view2.findViewById(i);
						ll.setVisibility(View.GONE);
						if(i==R.id.ll_cargo_type_1){
							cb_meitan.setChecked(true);
						}
						if(i==R.id.ll_cargo_type_2){
							cb_jinshukuangshi.setChecked(true);
						}
						if(i==R.id.ll_cargo_type_3){
							cb_gangtie.setChecked(true);
						}
						if(i==R.id.ll_cargo_type_4){
							cb_jianzhucailiao.setChecked(true);
						}
						if(i==R.id.ll_cargo_type_5){
							cb_shuini.setChecked(true);
						}
						if(i==R.id.ll_cargo_type_6){
							cb_mucai.setChecked(true);
						}
						if(i==R.id.ll_cargo_type_7){
							cb_feijinshukuangshi.setChecked(true);
						}
						if(i==R.id.ll_cargo_type_8){
							cb_linkuang.setChecked(true);
						}
						if(i==R.id.ll_cargo_type_9){
							cb_yan.setChecked(true);
						}
						if(i==R.id.ll_cargo_type_10){
							cb_liangshi.setChecked(true);
						}
						if(i==R.id.ll_cargo_type_11){
							cb_jixieshebei.setChecked(true);
						}
						if(i==R.id.ll_cargo_type_12){
							cb_yousejinshu.setChecked(true);
						}
						if(i==R.id.ll_cargo_type_13){
							cb_riyonggongyeping.setChecked(true);
						}
						if(i==R.id.ll_cargo_type_14){
							cb_nonglinyumuchanping.setChecked(true);
						}
						if(i==R.id.ll_cargo_type_15){
							cb_mianhua.setChecked(true);
						}
						if(i==R.id.ll_cargo_type_16){
							cb_qita.setChecked(true);
						}
					}	
			}
			}else{
				
				// An empty selection leaves the panel open with a prompt, so the cargo page is
				// never left showing no category rows.
				if(list.isEmpty()){
					Toast.makeText(this, "请选择货物！", Toast.LENGTH_LONG).show();
					break;
				}
				ll_xzhw_ck.setVisibility(View.GONE);
				for(int i : list){
					LinearLayout ll = (LinearLayout) view2.findViewById(i);
					ll.setVisibility(View.VISIBLE);
				}
			}
			break;
	
		// The row and the image button open the same picker. The "lx" extra ("shouli" for the
		// accepting organisation, "next" for the next one) comes back in the result, and
		// onActivityResult uses it to decide which name and code to update.
		case R.id.container_out_sljg_layout:
			Intent sljgItent2 = new Intent(this,SelectJG.class);
			sljgItent2.putExtra("lx", "shouli");
			startActivityForResult(sljgItent2, REQUESTCODE);
			break;
		case R.id.ibtn_jigou_out:
			Intent sljgItent = new Intent(this,SelectJG.class);
			sljgItent.putExtra("lx", "shouli");
			startActivityForResult(sljgItent, REQUESTCODE);
			break;
		case R.id.next_sljg_layout:
			Intent nextjgItent2 = new Intent(this,SelectJG.class);
			nextjgItent2.putExtra("lx", "next");
			startActivityForResult(nextjgItent2, REQUESTCODE);
			break;
		case R.id.ibtn_nextjigou_out:
			Intent nextjgItent = new Intent(this,SelectJG.class);
			nextjgItent.putExtra("lx", "next");
			startActivityForResult(nextjgItent, REQUESTCODE);
			break;
		case R.id.yuligk_out_layout:
			// The port and berth pickers are filtered by orgcode, so they are blocked until tvOrg
			// shows text. A blank organisation gives a toast and no picker.
			if("".equals(tvOrg.getText().toString())){
				Toast.makeText(this, "必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT).show();
				break;
			}
			Intent portItent2 = new Intent(this,PutinPortSelect.class);
			portItent2.putExtra("orgcode", orgcode);
			startActivityForResult(portItent2, REQUESTCODE);
			break;
		case R.id.ibtn_gk_out:
			if("".equals(tvOrg.getText().toString())){
				Toast.makeText(this, "必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT).show();
				break;
			}
			Intent portItent = new Intent(this,PutinPortSelect.class);
			portItent.putExtra("orgcode", orgcode);
			startActivityForResult(portItent, REQUESTCODE);
			break;
		case R.id.bowei_out_layout:
			if("".equals(tvOrg.getText().toString())){
				Toast.makeText(this, "必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT).show();
				break;
			}
			Intent dockItent2 = new Intent(this,PutinDockSelect.class);
			dockItent2.putExtra("orgcode", orgcode);
			startActivityForResult(dockItent2, REQUESTCODE);
			break;
		case R.id.ibtn_bw_out:
			if("".equals(tvOrg.getText().toString())){
				Toast.makeText(this, "必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT).show();
				break;
			}
			Intent dockItent = new Intent(this,PutinDockSelect.class);
			dockItent.putExtra("orgcode", orgcode);
			startActivityForResult(dockItent, REQUESTCODE);
			break;
		case R.id.yulitime_out_layout:
			// TimeSelect writes the chosen time into tvTime. yltime is only refreshed from that
			// view later, in getSQDData or at the start of onActivityResult.
			new TimeSelect(this,tvTime).selectTime();
			break;
		case R.id.ibtn_time_out:
			new TimeSelect(this,tvTime).selectTime();
			break;
			
		// Opens the change-reason screen with the old application key and qzlx "1", then finishes
		// this activity, so anything edited here and not yet submitted is dropped.
		case R.id.ibtn_container_changeyy_out:
			//to changeyy
			Intent in=new Intent(this,SelectVisaChangeYYActivity.class);
			in.putExtra("sqdzj", old_sqdzj);
			in.putExtra("qzlx", "1");
			startActivity(in);
			this.finish();
			break;
		// Reconciles list with the sixteen checkboxes. A ticked box adds its row id if missing. An
		// unticked box removes the id and clears both quantity fields, and because getFormData
		// only emits categories with a non-empty quantity field, that category leaves the
		// submission. For example, unticking cb_meitan empties et_sh_mt_sz and et_sh_mt_xz, so no
		// record is built for that row.
		case R.id.btn_select_cargo_ok :
			if(cb_meitan.isChecked()){
				if(!list.contains(R.id.ll_cargo_type_1)){
					list.add(R.id.ll_cargo_type_1);
				}
			}else{
				if(list.contains(R.id.ll_cargo_type_1)){
					// The cast to Integer makes this call remove(Object) and drop the matching id.
					// Without it, remove(int) would treat the resource id as a list index and
					// throw IndexOutOfBoundsException.
					list.remove((Integer)R.id.ll_cargo_type_1);
				}
				et_sh_mt_sz.setText(null);
				et_sh_mt_xz.setText(null);
				
			}
			if(cb_jinshukuangshi.isChecked()){
				if(!list.contains(R.id.ll_cargo_type_2)){
					list.add(R.id.ll_cargo_type_2);
				}
			}else{
				if(list.contains(R.id.ll_cargo_type_2)){
					list.remove((Integer)R.id.ll_cargo_type_2);
				}
				et_sh_jsks_sz.setText(null);
				et_sh_jsks_xz.setText(null);
			}
			if(cb_gangtie.isChecked()){
				if(!list.contains(R.id.ll_cargo_type_3)){
					list.add(R.id.ll_cargo_type_3);
				}
			}else {
				if(list.contains(R.id.ll_cargo_type_3)){
					list.remove((Integer)R.id.ll_cargo_type_3);
				}
				et_sh_gt_sz.setText(null);
				et_sh_gt_xz.setText(null);
			}
			if(cb_jianzhucailiao.isChecked()){
				if(!list.contains(R.id.ll_cargo_type_4)){
					list.add(R.id.ll_cargo_type_4);
				}
			}else {
				if(list.contains(R.id.ll_cargo_type_4)){
					list.remove((Integer)R.id.ll_cargo_type_4);
				}
				et_sh_kwcl_sz.setText(null);
				et_sh_kwcl_xz.setText(null);
			}
			if(cb_shuini.isChecked()){
				if(!list.contains(R.id.ll_cargo_type_5)){
					list.add(R.id.ll_cargo_type_5);
				}
			}else {
				if(list.contains(R.id.ll_cargo_type_5)){
					list.remove((Integer)R.id.ll_cargo_type_5);
				}
				et_sh_sn_sz.setText(null);
				et_sh_sn_xz.setText(null);
			}
			if(cb_mucai.isChecked()){
				if(!list.contains(R.id.ll_cargo_type_6)){
					list.add(R.id.ll_cargo_type_6);
				}
				
			}else {
				if(list.contains(R.id.ll_cargo_type_6)){
					list.remove((Integer)R.id.ll_cargo_type_6);
				}
				et_sh_mc_sz.setText(null);
				et_sh_mc_xz.setText(null);
			}
			if(cb_feijinshukuangshi.isChecked()){
				if(!list.contains(R.id.ll_cargo_type_7)){
					list.add(R.id.ll_cargo_type_7);
				}
			}else {
				if(list.contains(R.id.ll_cargo_type_7)){
					list.remove((Integer)R.id.ll_cargo_type_7);
				}
				et_sh_fjs_sz.setText(null);
				et_sh_fjs_xz.setText(null);
			}
			if(cb_linkuang.isChecked()){
				if(!list.contains(R.id.ll_cargo_type_8)){
					list.add(R.id.ll_cargo_type_8);
				}
			}else {
				if(list.contains(R.id.ll_cargo_type_8)){
					list.remove((Integer)R.id.ll_cargo_type_8);
				}
				et_sh_lk_sz.setText(null);
				et_sh_lk_xz.setText(null);
			}
			if(cb_yan.isChecked()){
				if(!list.contains(R.id.ll_cargo_type_9)){
					list.add(R.id.ll_cargo_type_9);
				}
			}else {
				if(list.contains(R.id.ll_cargo_type_9)){
					list.remove((Integer)R.id.ll_cargo_type_9);
				}
				et_sh_yan_sz.setText(null);
				et_sh_yan_xz.setText(null);
			}
			if(cb_liangshi.isChecked()){
				if(!list.contains(R.id.ll_cargo_type_10)){
					list.add(R.id.ll_cargo_type_10);
				}
			}else {
				if(list.contains(R.id.ll_cargo_type_10)){
					list.remove((Integer)R.id.ll_cargo_type_10);
				}
				et_sh_ls_sz.setText(null);
				et_sh_ls_xz.setText(null);
			}
			if(cb_jixieshebei.isChecked()){
				if(!list.contains(R.id.ll_cargo_type_11)){
					list.add(R.id.ll_cargo_type_11);
				}
			}else {
				if(list.contains(R.id.ll_cargo_type_11)){
					list.remove((Integer)R.id.ll_cargo_type_11);
				}
				et_sh_jxsb_sz.setText(null);
				et_sh_jxsb_xz.setText(null);
			}
			if(cb_yousejinshu.isChecked()){
				if(!list.contains(R.id.ll_cargo_type_12)){
					list.add(R.id.ll_cargo_type_12);
				}
			}else {
				if(list.contains(R.id.ll_cargo_type_12)){
					list.remove((Integer)R.id.ll_cargo_type_12);
				}
				et_sh_ysjs_sz.setText(null);
				et_sh_ysjs_xz.setText(null);
			}
			if(cb_riyonggongyeping.isChecked()){
				if(!list.contains(R.id.ll_cargo_type_13)){
					list.add(R.id.ll_cargo_type_13);
				}
			}else {
				if(list.contains(R.id.ll_cargo_type_13)){
					list.remove((Integer)R.id.ll_cargo_type_13);
				}
				et_sh_rygyp_sz.setText(null);
				et_sh_rygyp_xz.setText(null);
			}
			if(cb_nonglinyumuchanping.isChecked()){
				if(!list.contains(R.id.ll_cargo_type_14)){
					list.add(R.id.ll_cargo_type_14);
				}
			}else {
				if(list.contains(R.id.ll_cargo_type_14)){
					list.remove((Integer)R.id.ll_cargo_type_14);
				}
				et_sh_nlym_sz.setText(null);
				et_sh_nlym_xz.setText(null);
			}
			if(cb_mianhua.isChecked()){
				if(!list.contains(R.id.ll_cargo_type_15)){
					list.add(R.id.ll_cargo_type_15);
				}
			}else {
				if(list.contains(R.id.ll_cargo_type_15)){
					list.remove((Integer)R.id.ll_cargo_type_15);
				}
				et_sh_mh_sz.setText(null);
				et_sh_mh_xz.setText(null);
			}
			if(cb_qita.isChecked()){
				if(!list.contains(R.id.ll_cargo_type_16)){
					list.add(R.id.ll_cargo_type_16);
				}
			}else {
				if(list.contains(R.id.ll_cargo_type_16)){
					list.remove((Integer)R.id.ll_cargo_type_16);
				}
				et_sh_qt_sz.setText(null);
				et_sh_qt_xz.setText(null);
			}
			
			// When nothing is ticked, the panel stays open and no row is shown.
			if(list.isEmpty()){
				Toast.makeText(this, "请选择货物", Toast.LENGTH_SHORT).show();
				break;
			}
			ll_xzhw_ck.setVisibility(View.GONE);
			for(int i : list){
				LinearLayout ll = (LinearLayout) view2.findViewById(i);
				ll.setVisibility(View.VISIBLE);
			}
			break;
		// Each product field starts its own picker and passes the category's current code list
		// under a category-specific key; the list may be null. The picker answers with resultCode
		// 8 under the same key, and onActivityResult matches on that key.
		case R.id.edt_hw_jtpm_mt :
			Intent intent = new Intent(this,JTPM_MTJZP.class);
			if(!"".equals(edt_hw_jtpm_mt.getText())){
				intent.putIntegerArrayListExtra("PMDM_MTJZP", list_mt);
			}
			startActivityForResult(intent, REQUESTCODE);
			break;
		case R.id.edt_hw_jtpm_jsks :
			Intent intent1 = new Intent(this,JTPM_JSKS.class);
			if(!"".equals(edt_hw_jtpm_jsks.getText())){
				intent1.putIntegerArrayListExtra("PMDM_JSKS", list_jsks);
			}
			startActivityForResult(intent1, REQUESTCODE);
			break;
		case R.id.edt_hw_jtpm_gt :
			Intent intent2 = new Intent(this,JTPM_GT.class);
			if(!"".equals(edt_hw_jtpm_gt.getText())){
				intent2.putIntegerArrayListExtra("PMDM_GT", list_gt);
			}
			startActivityForResult(intent2, REQUESTCODE);
			break;
		case R.id.edt_hw_jtpm_kwcl :
			Intent intent3 = new Intent(this,JTPM_KWXJZCL.class);
			if(!"".equals(edt_hw_jtpm_kwcl.getText())){
				intent3.putIntegerArrayListExtra("PMDM_KWXJZCL", list_kwcl);
			}
			startActivityForResult(intent3, REQUESTCODE);
			break;
		case R.id.edt_hw_jtpm_sn :
			Intent intent4 = new Intent(this,JTPM_SN.class);
			if(!"".equals(edt_hw_jtpm_sn.getText())){
				intent4.putIntegerArrayListExtra("PMDM_SN", list_sn);
			}
			startActivityForResult(intent4, REQUESTCODE);
			break;
		case R.id.edt_hw_jtpm_mc :
			Intent intent5 = new Intent(this,JTPM_MC.class);
			if(!"".equals(edt_hw_jtpm_mc.getText())){
				intent5.putIntegerArrayListExtra("PMDM_MC", list_mc);
			}
			startActivityForResult(intent5, REQUESTCODE);
			break;
		case R.id.edt_hw_jtpm_fjsks :
			Intent intent6 = new Intent(this,JTPM_FJSKS.class);
			if(!"".equals(edt_hw_jtpm_fjsks.getText())){
				intent6.putIntegerArrayListExtra("PMDM_FJSKS", list_fjsks);
			}
			startActivityForResult(intent6, REQUESTCODE);
			break;
		case R.id.edt_hw_jtpm_lk :
			Intent intent7 = new Intent(this,JTPM_LK.class);
			if(!"".equals(edt_hw_jtpm_lk.getText())){
				intent7.putIntegerArrayListExtra("PMDM_LK", list_lk);
			}
			startActivityForResult(intent7, REQUESTCODE);
			break;
		case R.id.edt_hw_jtpm_yan :
			Intent intent8 = new Intent(this,JTPM_YAN.class);
			if(!"".equals(edt_hw_jtpm_yan.getText())){
				intent8.putIntegerArrayListExtra("PMDM_YAN", list_yan);
			}
			startActivityForResult(intent8, REQUESTCODE);
			break;
		case R.id.edt_hw_jtpm_ls :
			Intent intent9 = new Intent(this,JTPM_LS.class);
			if(!"".equals(edt_hw_jtpm_ls.getText())){
				intent9.putIntegerArrayListExtra("PMDM_LS", list_ls);
			}
			startActivityForResult(intent9, REQUESTCODE);
			break;
		case R.id.edt_hw_jtpm_jxsb :
			Intent intent10 = new Intent(this,JTPM_JXSB.class);
			if(!"".equals(edt_hw_jtpm_jxsb.getText())){
				intent10.putIntegerArrayListExtra("PMDM_JXSB", list_jxsb);
			}
			startActivityForResult(intent10, REQUESTCODE);
			break;
		case R.id.edt_hw_jtpm_ysjs :
			Intent intent11 = new Intent(this,JTPM_YSJS.class);
			if(!"".equals(edt_hw_jtpm_ysjs.getText())){
				intent11.putIntegerArrayListExtra("PMDM_YSJS", list_ysjs);
			}
			startActivityForResult(intent11, REQUESTCODE);
			break;
		case R.id.edt_hw_jtpm_rygyp :
			Intent intent12 = new Intent(this,JTPM_RYGYP.class);
			if(!"".equals(edt_hw_jtpm_rygyp.getText())){
				intent12.putIntegerArrayListExtra("PMDM_RYGYP", list_rygyp);
			}
			startActivityForResult(intent12, REQUESTCODE);
			break;
		case R.id.edt_hw_jtpm_nlym :
			Intent intent13 = new Intent(this,JTPM_NLMY.class);
			if(!"".equals(edt_hw_jtpm_nlym.getText())){
				intent13.putIntegerArrayListExtra("PMDM_NLMY", list_nlym);
			}
			startActivityForResult(intent13, REQUESTCODE);
			break;
		case R.id.edt_hw_jtpm_mh :
			Intent intent14 = new Intent(this,JTPM_MH.class);
			if(!"".equals(edt_hw_jtpm_mh.getText())){
				intent14.putIntegerArrayListExtra("PMDM_MH", list_mh);
			}
			startActivityForResult(intent14, REQUESTCODE);
			break;
		case R.id.edt_hw_jtpm_qt :
			Intent intent15 = new Intent(this,JTPM_QTHL.class);
			if(!"".equals(edt_hw_jtpm_qt.getText())){
				intent15.putIntegerArrayListExtra("PMDM_QT", list_qt);
			}
			startActivityForResult(intent15, REQUESTCODE);
			break;
			
			//声明单完成
		case R.id.btn_sqd_jg_ok :
			if(!"".equals(edtx_hw_sbmm_in.getText().toString().trim())){	
				sbmm = edtx_hw_sbmm_in.getText().toString().trim();
				if(sbmm.length()<6){
					Toast.makeText(this, "申报密码为6位，不能少于6位", Toast.LENGTH_LONG).show();
					break;
				}
				// dataVilidate reads jgName, yltime, qianCS, voyage_time and the other fields as
				// they were last refreshed. This button sits on page 2, and selecting that page
				// runs getSQDData and showListItem first, which refresh them.
				if(dataVilidate()){
					if(vt.isNetworkAvailable()){
						// The button stays disabled while the request is in flight. The handler
						// enables it again on a failure reply or a parse error, and a success
						// reply finishes the activity instead.
						btn_sqd_jg_ok.setClickable(false);
						progressDialog = new ProgressDialog(ChuGangHuoWu.this);
						progressDialog.setTitle("提示");
						progressDialog.setMessage("正在提交数据，请稍等...");
						progressDialog.setCanceledOnTouchOutside(false);
						progressDialog.show();
						//与网络新建连接，将数据提交
						new Thread(VisaThread).start();	
					}else{
						//申请单接口短信提交给服务器
						PostFormBySMS postForm = new PostFormBySMS();
						// The SMS route receives a freshly built map, the password and the change
						// reason, so new and change applications both go through it.
						postForm.postForm(this, getBean(), sbmm,bgyy,false);	
					}
				}
			}else{
				Toast.makeText(this, "申报密码不能为空", Toast.LENGTH_LONG).show();
			}
			break;
		}
	}
	/**
	 * Only selecting page 2 refreshes the instance fields from the first page (getSQDData) and
	 * rebuilds the summary (showListItem). Those are the only calls to these two methods in this
	 * class, so the summary and the validated values reflect the form as of the last visit to page
	 * 2.
	 */
	@Override
	public void onPageSelected(int position) {
		switch (position) {
		case 0:
			ll_title_cargo_select.setVisibility(View.GONE);
			iv_foot_bg.setImageResource(R.drawable.u53);
			break;
		case 1:
			ll_title_cargo_select.setVisibility(View.VISIBLE);
			iv_foot_bg.setImageResource(R.drawable.u131);
			break;
		case 2:
			getSQDData();
			showListItem(getFormData());
			ll_title_cargo_select.setVisibility(View.GONE);
			iv_foot_bg.setImageResource(R.drawable.u262);
			break;
		}	
	}
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result, including a cancelled one, first copies all five text views into the name
		// and time fields. The branches below then rewrite several views at once from these
		// fields, so a view that a result does not change keeps its current text.
		jgName = tvOrg.getText().toString();
		portName = tvPort.getText().toString();
		dockName = tvDock.getText().toString();
		yltime = tvTime.getText().toString();
		nextjgName = tvNextOrg.getText().toString();


		// resultCode 4 carries an organisation, a port or a berth, told apart by which extra is
		// non-null. A new accepting organisation clears the port and berth, because their pickers
		// are filtered by orgcode and the old choices may not belong to it.
		if(resultCode==4){
			Log.v("resultCode2", "--resultCode2------------------>"+resultCode);
			if(requestCode == REQUESTCODE){
				if(data.getStringExtra("jigouName")!=null){
					if(data.getStringExtra("lx").equals("shouli")){
						jgName = data.getStringExtra("jigouName");
						orgcode = data.getStringExtra("jigouDM");
						portName = null;
						dockName = null;
						tvPort.setText(null);
						tvDock.setText(null);				
						}
					else if(data.getStringExtra("lx").equals("next")){
						nextjgName = data.getStringExtra("jigouName");
						nextorgcode = data.getStringExtra("jigouDM");
						tvPort.setText(portName);
						tvDock.setText(dockName);
					}
					tvOrg.setText(jgName);
					tvNextOrg.setText(nextjgName);
					tvTime.setText(yltime);
				}
				if(data.getStringExtra("portnam")!=null){
					portName = data.getStringExtra("portnam");
					gkcode = data.getStringExtra("gkcode");
					tvOrg.setText(jgName);
					tvNextOrg.setText(nextjgName);
					tvTime.setText(yltime);
					tvDock.setText(dockName);
					tvPort.setText(portName);
				}
				if(data.getStringExtra("docknam")!=null){
					dockName = data.getStringExtra("docknam");
					bwcode = data.getStringExtra("bwcode");
					tvOrg.setText(jgName);
					tvNextOrg.setText(nextjgName);
					tvTime.setText(yltime);
					tvPort.setText(portName);
					tvDock.setText(dockName);
				}
			}
			}
		// resultCode 2 only carries organisation results. It is handled the same way as the
		// organisation part of resultCode 4, with no port or berth extras read.
		if(resultCode==2){
			Log.v("resultCode4", "resultCode4-=================>"+resultCode);
			if(requestCode == REQUESTCODE){
				if(data.getStringExtra("jigouName")!=null){
					if(data.getStringExtra("lx").equals("shouli")){
						jgName = data.getStringExtra("jigouName");
						orgcode = data.getStringExtra("jigouDM");
						portName = null;
						dockName = null;
						tvPort.setText(null);
						tvDock.setText(null);				
						}
					else if(data.getStringExtra("lx").equals("next")){
						nextjgName = data.getStringExtra("jigouName");
						nextorgcode = data.getStringExtra("jigouDM");
						tvPort.setText(portName);
						tvDock.setText(dockName);
					}
					tvOrg.setText(jgName);
					tvNextOrg.setText(nextjgName);
					tvTime.setText(yltime);
				}
			}}
		// A product picker result carries exactly one category key. The else-if chain stops at the
		// first key with a non-null list, and an empty list clears both the stored codes and the
		// field text.
		if(resultCode==8){
           if(requestCode == REQUESTCODE){
				if(data.getIntegerArrayListExtra("PMDM_MTJZP")!= null){
					if(!data.getIntegerArrayListExtra("PMDM_MTJZP").isEmpty()){
						list_mt = data.getIntegerArrayListExtra("PMDM_MTJZP");
						pm_mt = data.getStringExtra("PM_MTJZP");
						edt_hw_jtpm_mt.setText(pm_mt);
					}else{
						list_mt = null;
						edt_hw_jtpm_mt.setText(null);
					}
				}else if(data.getIntegerArrayListExtra("PMDM_JSKS")!= null){
					if(!data.getIntegerArrayListExtra("PMDM_JSKS").isEmpty()){
						list_jsks = data.getIntegerArrayListExtra("PMDM_JSKS");
						pm_jsks = data.getStringExtra("PM_JSKS");
						edt_hw_jtpm_jsks.setText(pm_jsks);
					}else{
						list_jsks = null;
						edt_hw_jtpm_jsks.setText(null);
					}
				}else if(data.getIntegerArrayListExtra("PMDM_GT")!= null){
					if(!data.getIntegerArrayListExtra("PMDM_GT").isEmpty()){
						list_gt = data.getIntegerArrayListExtra("PMDM_GT");
						pm_gt = data.getStringExtra("PM_GT");
						edt_hw_jtpm_gt.setText(pm_gt);
					}else{
						list_gt = null;
						edt_hw_jtpm_gt.setText(null);
					}
				}else if(data.getIntegerArrayListExtra("PMDM_KWXJZCL")!= null){
					if(!data.getIntegerArrayListExtra("PMDM_KWXJZCL").isEmpty()){
						list_kwcl = data.getIntegerArrayListExtra("PMDM_KWXJZCL");
						pm_kwcl = data.getStringExtra("PM_KWXJZCL");
						edt_hw_jtpm_kwcl.setText(pm_kwcl);
					}else{
						list_kwcl = null;
						edt_hw_jtpm_kwcl.setText(null);
					}
				}else if(data.getIntegerArrayListExtra("PMDM_SN")!= null){
					if(!data.getIntegerArrayListExtra("PMDM_SN").isEmpty()){
						list_sn = data.getIntegerArrayListExtra("PMDM_SN");
						pm_sn = data.getStringExtra("PM_SN");
						edt_hw_jtpm_sn.setText(pm_sn);
					}else{
						list_sn = null;
						edt_hw_jtpm_sn.setText(null);
					}
				}else if(data.getIntegerArrayListExtra("PMDM_MC")!= null){
					if(!data.getIntegerArrayListExtra("PMDM_MC").isEmpty()){
						list_mc = data.getIntegerArrayListExtra("PMDM_MC");
						pm_mc = data.getStringExtra("PM_MC");
						edt_hw_jtpm_mc.setText(pm_mc);
					}else{
						list_mc = null;
						edt_hw_jtpm_mc.setText(null);
					}
				}else if(data.getIntegerArrayListExtra("PMDM_FJSKS")!= null){
					if(!data.getIntegerArrayListExtra("PMDM_FJSKS").isEmpty()){
						list_fjsks = data.getIntegerArrayListExtra("PMDM_FJSKS");
						pm_fjsks = data.getStringExtra("PM_FJSKS");
						edt_hw_jtpm_fjsks.setText(pm_fjsks);
					}else{
						list_fjsks = null;
						edt_hw_jtpm_fjsks.setText(null);
					}
				}else if(data.getIntegerArrayListExtra("PMDM_LK")!= null){
					if(!data.getIntegerArrayListExtra("PMDM_LK").isEmpty()){
						list_lk = data.getIntegerArrayListExtra("PMDM_LK");
						pm_lk = data.getStringExtra("PM_LK");
						edt_hw_jtpm_lk.setText(pm_lk);
					}else{
						list_lk = null;
						edt_hw_jtpm_lk.setText(null);
					}
				}else if(data.getIntegerArrayListExtra("PMDM_YAN")!= null){
					if(!data.getIntegerArrayListExtra("PMDM_YAN").isEmpty()){
						list_yan = data.getIntegerArrayListExtra("PMDM_YAN");
						pm_yan = data.getStringExtra("PM_YAN");
						edt_hw_jtpm_yan.setText(pm_yan);
					}else{
						list_yan = null;
						edt_hw_jtpm_yan.setText(null);
					}
				}else if(data.getIntegerArrayListExtra("PMDM_LS")!= null){					
					if(!data.getIntegerArrayListExtra("PMDM_LS").isEmpty()){
						list_ls = data.getIntegerArrayListExtra("PMDM_LS");
						pm_ls = data.getStringExtra("PM_LS");
						edt_hw_jtpm_ls.setText(pm_ls);
					}else{
						list_ls = null;
						edt_hw_jtpm_ls.setText(null);
					}
				}else if(data.getIntegerArrayListExtra("PMDM_JXSB")!= null){					
					if(!data.getIntegerArrayListExtra("PMDM_JXSB").isEmpty()){
						list_jxsb = data.getIntegerArrayListExtra("PMDM_JXSB");
						pm_jxsb = data.getStringExtra("PM_JXSB");
						edt_hw_jtpm_jxsb.setText(pm_jxsb);
					}else{
						list_jxsb = null;
						edt_hw_jtpm_jxsb.setText(null);
					}
				}else if(data.getIntegerArrayListExtra("PMDM_YSJS")!= null){					
					if(!data.getIntegerArrayListExtra("PMDM_YSJS").isEmpty()){
						list_ysjs = data.getIntegerArrayListExtra("PMDM_YSJS");
						pm_ysjs = data.getStringExtra("PM_YSJS");
						edt_hw_jtpm_ysjs.setText(pm_ysjs);
					}else{
						list_ysjs = null;
						edt_hw_jtpm_ysjs.setText(null);
					}
				}else if(data.getIntegerArrayListExtra("PMDM_RYGYP")!= null){
					if(!data.getIntegerArrayListExtra("PMDM_RYGYP").isEmpty()){
						list_rygyp = data.getIntegerArrayListExtra("PMDM_RYGYP");
						pm_rygyp = data.getStringExtra("PM_RYGYP");
						edt_hw_jtpm_rygyp.setText(pm_rygyp);
					}else{
						list_rygyp = null;
						edt_hw_jtpm_rygyp.setText(null);
					}
				}else if(data.getIntegerArrayListExtra("PMDM_NLMY")!= null){
					if(!data.getIntegerArrayListExtra("PMDM_NLMY").isEmpty()){
						list_nlym = data.getIntegerArrayListExtra("PMDM_NLMY");
						pm_nlym = data.getStringExtra("PM_NLMY");
						edt_hw_jtpm_nlym.setText(pm_nlym);
					}else{
						list_nlym = null;
						edt_hw_jtpm_nlym.setText(null);
					}
				}else if(data.getIntegerArrayListExtra("PMDM_MH")!= null){
					if(!data.getIntegerArrayListExtra("PMDM_MH").isEmpty()){
						list_mh = data.getIntegerArrayListExtra("PMDM_MH");
						pm_mh = data.getStringExtra("PM_MH");
						edt_hw_jtpm_mh.setText(pm_mh);
					}else{
						list_mh = null;
						edt_hw_jtpm_mh.setText(null);
					}
				}else if(data.getIntegerArrayListExtra("PMDM_QT")!= null){
					if(!data.getIntegerArrayListExtra("PMDM_QT").isEmpty()){
						list_qt = data.getIntegerArrayListExtra("PMDM_QT");
						pm_qt = data.getStringExtra("PM_QT");
						edt_hw_jtpm_qt.setText(pm_qt);
					}else{
						list_qt = null;
						edt_hw_jtpm_qt.setText(null);
					}
				}
				
			}
		}
	}
	/**
	 * Builds the submission map from the instance fields and the current cargo rows. Each call
	 * creates a new random sqdzj and a new time-based SQDBH, so two calls never yield the same
	 * keys. New applications go under XK_QZSQ and XK_QZSQHW, changes under XK_QZBG and XK_QZBGHW,
	 * and each type's container key maps to null.
	 */
	public   Map getBean(){
		Map map = new HashMap();
		// yyyyMMddHHmmssSSS is 4+2+2+2+2+2+3 = 17 characters, so SQDBH is "DZQZ" plus 17
		// characters, 21 in all.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		// sqdzj is assigned before getFormData runs further down, so every cargo record built in
		// this call carries the new key.
		sqdzj = UUID.randomUUID().toString();
		String uuid ="DZQZ"+ sdf.format(new Date());
		
		
		// In change mode, YSQDZJ links the new change record to the original application, and the
		// restored codes (gkcode, bwcode, nextorgcode) are sent along with their names.
		if(bgyy != null){//变更
			XK_QZBG xk_qzbg = new XK_QZBG();
			xk_qzbg.setSQDZJ(this.sqdzj);	
			xk_qzbg.setYSQDZJ(old_sqdzj);//旧的申请单主键
			xk_qzbg.setSQDBH(uuid);
			xk_qzbg.setCBSBH(sp.getString("CBSBH", ""));
			xk_qzbg.setXYSLJGDM(nextorgcode);//下一受理机关代码
			
			xk_qzbg.setXYSLJGMC(nextjgName);//下一受理机关名称
			xk_qzbg.setGKBH(gkcode);//港口代码
			xk_qzbg.setGKMC(portName);//港口名称
			xk_qzbg.setTKBW(dockName);//停靠泊位名称
			xk_qzbg.setYYDM(yydm);//申请单变更原因代码
			xk_qzbg.setTKBWDM(bwcode);//停靠泊位代码
			
			xk_qzbg.setZTDM("01");
			xk_qzbg.setQCS(qianCS);//前吃水
			xk_qzbg.setHCS(houCS);//后吃水
			xk_qzbg.setSFDQQZ(ifvoyage);
			// An empty voyage count defaults to 1. Text "3" becomes 3, and text that is not an
			// integer throws NumberFormatException here.
			int voyagetime = 1;
			if(!StringUtils.isEmpty(voyage_time)){
				voyagetime = Integer.parseInt(voyage_time);
			}
			xk_qzbg.setHCSL(voyagetime);//航次数量
			// yltime must be a date, a space and hours:minutes, so that appending ":00" produces
			// the seconds field Timestamp.valueOf requires. Any other shape throws
			// IllegalArgumentException. dataVilidate parses the same string first.
			xk_qzbg.setYJSJ(Timestamp.valueOf(yltime+":00"));//预计时间
			// The application time and the SPSJ time are both taken from the current clock,
			// formatted to whole seconds, so any milliseconds are dropped before Timestamp.valueOf
			// parses them back.
			xk_qzbg.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));//申请时间
			xk_qzbg.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));
			 
			List<XK_QZBG> bgsqd_list=new ArrayList<XK_QZBG>();
			bgsqd_list.add(xk_qzbg);
			map.put("XK_QZBG", bgsqd_list);
			
			//XK_QZSQHW
			List<XK_QZSQHW> ls = getFormData();
			// The change record needs XK_QZBGHW rows. Each XK_QZSQHW from getFormData is copied
			// field by field, and the key is set to the new sqdzj.
			List<XK_QZBGHW> bghw=new ArrayList<XK_QZBGHW>();
			for(XK_QZSQHW hw:ls){
				XK_QZBGHW bg=new XK_QZBGHW();
				bg.setKHZLDM(hw.getKHZLDM());
				bg.setSFWXP(hw.getSFWXP());
				bg.setSQDZJ(sqdzj);
				bg.setBGHL(hw.getBGHL());
				bg.setSZHL(hw.getSZHL());
				bg.setJTPM(hw.getJTPM());
				bg.setJTPMDM(hw.getJTPMDM());
				bghw.add(bg);
			 }
			 map.put("XK_QZBGHW", bghw);
			 // HashMap accepts a null value, so the container key is present in the map but holds
			 // nothing.
			 map.put("XK_QZBGJZX", null);
			 return map;
			 
		}else{//非变更添加货物
			// Only the new-application record sets SLJGDM, SLJGMC and QZLX. The change record
			// instead carries YSQDZJ and YYDM.
			XK_QZSQ xk_qzsq = new XK_QZSQ();
			xk_qzsq.setSQDZJ(sqdzj);
			xk_qzsq.setSQDBH(uuid);
			xk_qzsq.setXYSLJGDM(nextorgcode);
			xk_qzsq.setXYSLJGMC(nextjgName);
			xk_qzsq.setCBSBH(sp.getString("CBSBH", ""));
			xk_qzsq.setSLJGDM(orgcode);
			xk_qzsq.setSLJGMC(jgName);
			xk_qzsq.setGKBH(gkcode);
			xk_qzsq.setGKMC(portName);
			xk_qzsq.setTKBW(dockName);
			xk_qzsq.setTKBWDM(bwcode);
			xk_qzsq.setQZLX(1);
			xk_qzsq.setZTDM("01");
			xk_qzsq.setQCS(qianCS);
			xk_qzsq.setHCS(houCS);
			
			xk_qzsq.setSFDQQZ(ifvoyage);
			int voyagetime = 1;
			if(!StringUtils.isEmpty(voyage_time)){
				voyagetime = Integer.parseInt(voyage_time);
			}
			xk_qzsq.setHCSL(voyagetime);
			
			xk_qzsq.setYJSJ(Timestamp.valueOf(yltime +":00"));
			xk_qzsq.setSQSJ( Timestamp.valueOf(sdf2.format(new Date())) );
			xk_qzsq.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));
			
			List<XK_QZSQ> ls = new ArrayList<XK_QZSQ>();
			ls.add(xk_qzsq);
			map.put("XK_QZSQ", ls);
			map.put("XK_QZSQHW", getFormData());
			map.put("XK_QZSQJZX", null);
			return map;
		}
		
	}

	/**
	 * Builds one cargo record for each of the sixteen category rows on page 1 that has text in
	 * either quantity field. Rows with both fields empty are skipped, whether or not their
	 * category is in list. A blank field becomes the marker value, and non-numeric text throws
	 * NumberFormatException to the caller. For example, actual "120" and loaded "" give SZHL 120.0
	 * and BGHL as the marker, which dataVilidate then rejects.
	 */
	private List<XK_QZSQHW> getFormData() {
		List<XK_QZSQHW> cargos = new ArrayList<XK_QZSQHW>();
		
		// The OR means a record is built as soon as one of the two fields is filled. The missing
		// one is caught later by the marker checks in dataVilidate.
		if(!"".equals(et_sh_mt_sz.getText().toString()) || !"".equals(et_sh_mt_xz.getText().toString())){
			double mt_sz = -1.1231127E07,mt_xz = -1.1231127E07;
			boolean mt_wxp;
			// SFWXP is 1 only when the "_y" radio button is the checked one. No selection, or any
			// other button, gives 0.
			if(rg_sh_mt_wxp.getCheckedRadioButtonId()==R.id.rb_sh_mt_wxp_y){
				mt_wxp = true;
			}
			else{
				mt_wxp = false;
			}
			if(!"".equals(et_sh_mt_sz.getText().toString())){
			   mt_sz =  Double.parseDouble(et_sh_mt_sz.getText().toString());
			}
			if(!"".equals(et_sh_mt_xz.getText().toString())){
				   mt_xz =  Double.parseDouble(et_sh_mt_xz.getText().toString());
			}
			
			XK_QZSQHW c1 = new XK_QZSQHW();
			c1.setSQDZJ(sqdzj);
			// The category code is looked up from the row's label text via CargoUtils, so the
			// label must keep the wording that lookup expects.
			c1.setKHZLDM(CargoUtils.getCargoDM(tv_sh_mt_name.getText().toString()));
			c1.setSZHL(mt_sz);
			c1.setBGHL(mt_xz);
			// The product codes come from the list returned by the picker. The list is null if
			// that picker was never used or returned an empty selection.
			String jtpmdm = listUtil.converPMDM2String(list_mt);
			c1.setJTPMDM(jtpmdm);
			c1.setJTPM(pm_mt);
			if(mt_wxp)
				c1.setSFWXP(1);
			else 
				c1.setSFWXP(0);
			
			cargos.add(c1);		
		}
		
		if(!"".equals(et_sh_jsks_sz.getText().toString()) || !"".equals(et_sh_jsks_xz.getText().toString())){
			double jsks_sz = -1.1231127E07,jsks_xz = -1.1231127E07;
			boolean jsks_wxp;
			if(rg_sh_jsks_wxp.getCheckedRadioButtonId()==R.id.rb_sh_jsks_wxp_y){
				jsks_wxp = true;
			}
			else{
				jsks_wxp = false;
			}
			if(!"".equals(et_sh_jsks_sz.getText().toString())){
			   jsks_sz =  Double.parseDouble(et_sh_jsks_sz.getText().toString());
			}
			if(!"".equals(et_sh_jsks_xz.getText().toString())){
				   jsks_xz =  Double.parseDouble(et_sh_jsks_xz.getText().toString());
			}
			
			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(sqdzj);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_jsks_name.getText().toString()));
			c2.setSZHL(jsks_sz);
			c2.setBGHL(jsks_xz);
			String jtpmdm = listUtil.converPMDM2String(list_jsks);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_jsks);
			if(jsks_wxp)
				c2.setSFWXP(1);
			else
				c2.setSFWXP(0);
			cargos.add(c2);
		}

		// This block parses the quantities before reading the radio group, unlike the others. The
		// order does not change the record built.
		if(!"".equals(et_sh_gt_sz.getText().toString()) || !"".equals(et_sh_gt_xz.getText().toString())){
			double gt_sz = -1.1231127E07,gt_xz = -1.1231127E07;
			if(!"".equals(et_sh_gt_sz.getText().toString())){
				gt_sz =  Double.parseDouble(et_sh_gt_sz.getText().toString());
			}
			if(!"".equals(et_sh_gt_xz.getText().toString())){
				gt_xz =  Double.parseDouble(et_sh_gt_xz.getText().toString());
			}
			boolean gt_wxp;
			if(rg_sh_gt_wxp.getCheckedRadioButtonId()==R.id.rb_sh_gt_wxp_y){
				gt_wxp = true;
			}
			else{
				gt_wxp = false;
			}
			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(sqdzj);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_gt_name.getText().toString()));
			c2.setSZHL(gt_sz);
			c2.setBGHL(gt_xz);
			String jtpmdm = listUtil.converPMDM2String(list_gt);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_gt);
			if(gt_wxp)
				c2.setSFWXP(1);
			else
				c2.setSFWXP(0);
			cargos.add(c2);
		}
		
		if(!"".equals(et_sh_kwcl_sz.getText().toString()) || !"".equals(et_sh_kwcl_xz.getText().toString())){
			double kwcl_sz = -1.1231127E07,kwcl_xz = -1.1231127E07;
			boolean kwcl_wxp;
			if(rg_sh_kwcl_wxp.getCheckedRadioButtonId()==R.id.rb_sh_kwcl_wxp_y){
				kwcl_wxp = true;
			}
			else{
				kwcl_wxp = false;
			}
			if(!"".equals(et_sh_kwcl_sz.getText().toString())){
			   kwcl_sz =  Double.parseDouble(et_sh_kwcl_sz.getText().toString());
			}
			if(!"".equals(et_sh_kwcl_xz.getText().toString())){
				   kwcl_xz =  Double.parseDouble(et_sh_kwcl_xz.getText().toString());
			}
			
			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(sqdzj);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_kwcl_name.getText().toString()));
			c2.setSZHL(kwcl_sz);
			c2.setBGHL(kwcl_xz);
			String jtpmdm = listUtil.converPMDM2String(list_kwcl);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_kwcl);
			if(kwcl_wxp)
				c2.setSFWXP(1);
			else 
				c2.setSFWXP(0);
			cargos.add(c2);
			
		}
		
		if(!"".equals(et_sh_sn_sz.getText().toString()) || !"".equals(et_sh_sn_xz.getText().toString())){
			double sn_sz = -1.1231127E07,sn_xz = -1.1231127E07;
			boolean sn_wxp;
			if(rg_sh_sn_wxp.getCheckedRadioButtonId()==R.id.rb_sh_sn_wxp_y){
				sn_wxp = true;
			}
			else{
				sn_wxp = false;
			}
			if(!"".equals(et_sh_sn_sz.getText().toString())){
			   sn_sz =  Double.parseDouble(et_sh_sn_sz.getText().toString());
			}
			if(!"".equals(et_sh_sn_xz.getText().toString())){
				   sn_xz =  Double.parseDouble(et_sh_sn_xz.getText().toString());
			}
			
			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(sqdzj);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_sn_name.getText().toString()));
			c2.setSZHL(sn_sz);
			c2.setBGHL(sn_xz);
			String jtpmdm = listUtil.converPMDM2String(list_sn);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_sn);
			if(sn_wxp)
				c2.setSFWXP(1);
			else
				c2.setSFWXP(0);
			cargos.add(c2);
			
		}
		
		if(!"".equals(et_sh_mc_sz.getText().toString()) || !"".equals(et_sh_mc_xz.getText().toString())){
			double mc_sz = -1.1231127E07,mc_xz = -1.1231127E07;
			boolean mc_wxp;
			if(rg_sh_mc_wxp.getCheckedRadioButtonId()==R.id.rb_sh_mc_wxp_y){
				mc_wxp = true;
			}
			else{
				mc_wxp = false;
			}
			if(!"".equals(et_sh_mc_sz.getText().toString())){
			   mc_sz =  Double.parseDouble(et_sh_mc_sz.getText().toString());
			}
			if(!"".equals(et_sh_mc_xz.getText().toString())){
				   mc_xz =  Double.parseDouble(et_sh_mc_xz.getText().toString());
			}
			
			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(sqdzj);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_mc_name.getText().toString()));
			c2.setSZHL(mc_sz);
			c2.setBGHL(mc_xz);
			String jtpmdm = listUtil.converPMDM2String(list_mc);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_mc);
			if(mc_wxp)
				c2.setSFWXP(1);
			else
				c2.setSFWXP(0);
			cargos.add(c2);
			
		}
		
		if(!"".equals(et_sh_fjs_sz.getText().toString()) || !"".equals(et_sh_fjs_xz.getText().toString())){
			double fjs_sz = -1.1231127E07,fjs_xz = -1.1231127E07;
			boolean fjs_wxp;
			if(rg_sh_fjs_wxp.getCheckedRadioButtonId()==R.id.rb_sh_fjs_wxp_y){
				fjs_wxp = true;
			}
			else{
				fjs_wxp = false;
			}
			if(!"".equals(et_sh_fjs_sz.getText().toString())){
			   fjs_sz =  Double.parseDouble(et_sh_fjs_sz.getText().toString());
			}
			if(!"".equals(et_sh_fjs_xz.getText().toString())){
				   fjs_xz =  Double.parseDouble(et_sh_fjs_xz.getText().toString());
			}
			
			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(sqdzj);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_fjs_name.getText().toString()));
			c2.setSZHL(fjs_sz);
			c2.setBGHL(fjs_xz);
			String jtpmdm = listUtil.converPMDM2String(list_fjsks);
			c2.setJTPMDM(jtpmdm);		
			c2.setJTPM(pm_fjsks);
			if(fjs_wxp)
				c2.setSFWXP(1);
			else
				c2.setSFWXP(0);
			cargos.add(c2);
			
		}
		
		if(!"".equals(et_sh_lk_sz.getText().toString()) || !"".equals(et_sh_lk_xz.getText().toString())){
			double lk_sz = -1.1231127E07,lk_xz = -1.1231127E07;
			boolean lk_wxp;
			if(rg_sh_lk_wxp.getCheckedRadioButtonId()==R.id.rb_sh_lk_wxp_y){
				lk_wxp = true;
			}
			else{
				lk_wxp = false;
			}
			if(!"".equals(et_sh_lk_sz.getText().toString())){
			   lk_sz =  Double.parseDouble(et_sh_lk_sz.getText().toString());
			}
			if(!"".equals(et_sh_lk_xz.getText().toString())){
				   lk_xz =  Double.parseDouble(et_sh_lk_xz.getText().toString());
			}
			
			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(sqdzj);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_lk_name.getText().toString()));
			c2.setSZHL(lk_sz);
			c2.setBGHL(lk_xz);
			String jtpmdm = listUtil.converPMDM2String(list_lk);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_lk);
			if(lk_wxp)
				c2.setSFWXP(1);
			else 
				c2.setSFWXP(0);
			cargos.add(c2);
			
		}
		
		if(!"".equals(et_sh_yan_sz.getText().toString()) || !"".equals(et_sh_yan_xz.getText().toString())){
			double yan_sz = -1.1231127E07,yan_xz = -1.1231127E07;
			boolean yan_wxp;
			if(rg_sh_yan_wxp.getCheckedRadioButtonId()==R.id.rb_sh_yan_wxp_y){
				yan_wxp = true;
			}
			else{
				yan_wxp = false;
			}
			if(!"".equals(et_sh_yan_sz.getText().toString())){
			   yan_sz =  Double.parseDouble(et_sh_yan_sz.getText().toString());
			}
			if(!"".equals(et_sh_yan_xz.getText().toString())){
				   yan_xz =  Double.parseDouble(et_sh_yan_xz.getText().toString());
			}
			
			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(sqdzj);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_yan_name.getText().toString()));
			c2.setSZHL(yan_sz);
			c2.setBGHL(yan_xz);
			String jtpmdm = listUtil.converPMDM2String(list_yan);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_yan);
			if(yan_wxp)
				c2.setSFWXP(1);
			else
				c2.setSFWXP(0);
			cargos.add(c2);
		}
		
		if(!"".equals(et_sh_ls_sz.getText().toString()) || !"".equals(et_sh_ls_xz.getText().toString())){
			double ls_sz = -1.1231127E07,ls_xz = -1.1231127E07;
			boolean ls_wxp;
			if(rg_sh_ls_wxp.getCheckedRadioButtonId()==R.id.rb_sh_ls_wxp_y){
				ls_wxp = true;
			}
			else{
				ls_wxp = false;
			}
			if(!"".equals(et_sh_ls_sz.getText().toString())){
			   ls_sz =  Double.parseDouble(et_sh_ls_sz.getText().toString());
			}
			if(!"".equals(et_sh_ls_xz.getText().toString())){
				   ls_xz =  Double.parseDouble(et_sh_ls_xz.getText().toString());
			}
			
			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(sqdzj);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_ls_name.getText().toString()));
			c2.setSZHL(ls_sz);
			c2.setBGHL(ls_xz);
			String jtpmdm = listUtil.converPMDM2String(list_ls);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_ls);
			if(ls_wxp)
				c2.setSFWXP(1);
			else
				c2.setSFWXP(0);
			cargos.add(c2);
			
		}
		
		if(!"".equals(et_sh_jxsb_sz.getText().toString()) || !"".equals(et_sh_jxsb_xz.getText().toString())){
			double jxsb_sz = -1.1231127E07,jxsb_xz = -1.1231127E07;
			boolean jxsb_wxp;
			if(rg_sh_jxsb_wxp.getCheckedRadioButtonId()==R.id.rb_sh_jxsb_wxp_y){
				jxsb_wxp = true;
			}
			else{
				jxsb_wxp = false;
			}
			if(!"".equals(et_sh_jxsb_sz.getText().toString())){
			   jxsb_sz =  Double.parseDouble(et_sh_jxsb_sz.getText().toString());
			}
			if(!"".equals(et_sh_jxsb_xz.getText().toString())){
				   jxsb_xz =  Double.parseDouble(et_sh_jxsb_xz.getText().toString());
			}
			
			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(sqdzj);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_jxsb_name.getText().toString()));
			c2.setSZHL(jxsb_sz);
			c2.setBGHL(jxsb_xz);
			String jtpmdm = listUtil.converPMDM2String(list_jxsb);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_jxsb);
			if(jxsb_wxp)
				c2.setSFWXP(1);
			else
				c2.setSFWXP(0);
			cargos.add(c2);
			
		}
		
		if(!"".equals(et_sh_ysjs_sz.getText().toString()) || !"".equals(et_sh_ysjs_xz.getText().toString())){
			double ysjs_sz = -1.1231127E07,ysjs_xz = -1.1231127E07;
			boolean ysjs_wxp;
			if(rg_sh_ysjs_wxp.getCheckedRadioButtonId()==R.id.rb_sh_ysjs_wxp_y){
				ysjs_wxp = true;
			}
			else{
				ysjs_wxp = false;
			}
			if(!"".equals(et_sh_ysjs_sz.getText().toString())){
			   ysjs_sz =  Double.parseDouble(et_sh_ysjs_sz.getText().toString());
			}
			if(!"".equals(et_sh_ysjs_xz.getText().toString())){
				   ysjs_xz =  Double.parseDouble(et_sh_ysjs_xz.getText().toString());
			}
			
			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(sqdzj);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_ysjs_name.getText().toString()));
			c2.setSZHL(ysjs_sz);
			c2.setBGHL(ysjs_xz);
			String jtpmdm = listUtil.converPMDM2String(list_ysjs);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_ysjs);
			if(ysjs_wxp)
				c2.setSFWXP(1);
			else
				c2.setSFWXP(0);
			cargos.add(c2);
			
		}
		
		if(!"".equals(et_sh_rygyp_sz.getText().toString()) || !"".equals(et_sh_rygyp_xz.getText().toString())){
			double rygyp_sz = -1.1231127E07,rygyp_xz = -1.1231127E07;
			boolean rygyp_wxp;
			if(rg_sh_rygyp_wxp.getCheckedRadioButtonId()==R.id.rb_sh_rygyp_wxp_y){
				rygyp_wxp = true;
			}
			else{
				rygyp_wxp = false;
			}
			if(!"".equals(et_sh_rygyp_sz.getText().toString())){
			   rygyp_sz =  Double.parseDouble(et_sh_rygyp_sz.getText().toString());
			}
			if(!"".equals(et_sh_rygyp_xz.getText().toString())){
				   rygyp_xz =  Double.parseDouble(et_sh_rygyp_xz.getText().toString());
			}
			
			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(sqdzj);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_rygyp_name.getText().toString()));
			c2.setSZHL(rygyp_sz);
			c2.setBGHL(rygyp_xz);
			String jtpmdm = listUtil.converPMDM2String(list_rygyp);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_rygyp);
			if(rygyp_wxp)
				c2.setSFWXP(1);
			else
				c2.setSFWXP(0);
			cargos.add(c2);
				
			}
		
		if(!"".equals(et_sh_nlym_sz.getText().toString()) || !"".equals(et_sh_nlym_xz.getText().toString())){
			double nlym_sz = -1.1231127E07,nlym_xz = -1.1231127E07;
			boolean nlym_wxp;
			if(rg_sh_nlym_wxp.getCheckedRadioButtonId()==R.id.rb_sh_nlym_wxp_y){
				nlym_wxp = true;
			}
			else{
				nlym_wxp = false;
			}
			if(!"".equals(et_sh_nlym_sz.getText().toString())){
			   nlym_sz =  Double.parseDouble(et_sh_nlym_sz.getText().toString());
			}
			if(!"".equals(et_sh_nlym_xz.getText().toString())){
				   nlym_xz =  Double.parseDouble(et_sh_nlym_xz.getText().toString());
			}
			
			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(sqdzj);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_nlym_name.getText().toString()));
			c2.setSZHL(nlym_sz);
			c2.setBGHL(nlym_xz);
			String jtpmdm = listUtil.converPMDM2String(list_nlym);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_nlym);
			if(nlym_wxp)
				c2.setSFWXP(1);
			else
				c2.setSFWXP(0);
			cargos.add(c2);
			
		}
		
		if(!"".equals(et_sh_mh_sz.getText().toString()) || !"".equals(et_sh_mh_xz.getText().toString())){
			double mh_sz = -1.1231127E07,mh_xz = -1.1231127E07;
			boolean mh_wxp;
			if(rg_sh_mh_wxp.getCheckedRadioButtonId()==R.id.rb_sh_mh_wxp_y){
				mh_wxp = true;
			}
			else{
				mh_wxp = false;
			}
			if(!"".equals(et_sh_mh_sz.getText().toString())){
			   mh_sz =  Double.parseDouble(et_sh_mh_sz.getText().toString());
			}
			if(!"".equals(et_sh_mh_xz.getText().toString())){
				   mh_xz =  Double.parseDouble(et_sh_mh_xz.getText().toString());
			}
			
			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(sqdzj);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_mh_name.getText().toString()));
			c2.setSZHL(mh_sz);
			c2.setBGHL(mh_xz);
			String jtpmdm = listUtil.converPMDM2String(list_mh);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_mh);
			if(mh_wxp)
				c2.setSFWXP(1);
			else
				c2.setSFWXP(0);
			cargos.add(c2);
			
		}
		
		if(!"".equals(et_sh_qt_sz.getText().toString()) || !"".equals(et_sh_qt_xz.getText().toString())){
			double qt_sz = -1.1231127E07,qt_xz = -1.1231127E07;
			boolean qt_wxp;
			if(rg_sh_qt_wxp.getCheckedRadioButtonId()==R.id.rb_sh_qt_wxp_y){
				qt_wxp = true;
			}
			else{
				qt_wxp = false;
			}
			if(!"".equals(et_sh_qt_sz.getText().toString())){
			   qt_sz =  Double.parseDouble(et_sh_qt_sz.getText().toString());
			}
			if(!"".equals(et_sh_qt_xz.getText().toString())){
				   qt_xz =  Double.parseDouble(et_sh_qt_xz.getText().toString());
			}
			
			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(sqdzj);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_qt_name.getText().toString()));
			c2.setSZHL(qt_sz);
			c2.setBGHL(qt_xz);
			String jtpmdm = listUtil.converPMDM2String(list_qt);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_qt);
			if(qt_wxp)
				c2.setSFWXP(1);
			else
				c2.setSFWXP(0);
			cargos.add(c2);
		}
 		return cargos;
	}
	
	/**
	 * Copies the first page's current values into the summary views and lists one row per cargo
	 * record. It also stores the voyage-count text into voyage_time, which getBean and
	 * dataVilidate read later.
	 */
	public void showListItem(List<XK_QZSQHW> list){
		tv_finish_sljg.setText(tvOrg.getText());
		tv_finish_ydgk.setText(tvPort.getText());
		tv_finish_tkbw.setText(tvDock.getText());
		tv_finish_ylsj.setText(tvTime.getText().toString());
		tv_finish_qcs.setText(edtQianCS.getText().toString());
		tv_finish_hcs.setText(edtHouCS.getText().toString());
		tv_finish_nextorg.setText(tvNextOrg.getText());
		txt_mpc_voyage_in.setText(edt_voyage_time.getText().toString());
		
		// This is where voyage_time picks up the user's latest input. Without a visit to page 2 it
		// keeps the value restored by getQZSQdata, or null.
		voyage_time = edt_voyage_time.getText().toString();
		
		if(bgyy != null){
			tv_finish_bgyy.setText(textv_yy.getText().toString());
		}
			
		// Each map becomes one list row. SimpleAdapter binds the keys img, cargoName, sz and xz to
		// the four view ids in the same order.
		List<Map<String, Object>> datas = new ArrayList<Map<String,Object>>();
		for(XK_QZSQHW c : list){
			int img = 0;
			// Rows with SFWXP other than 1 keep img at 0, which is not a drawable resource, so no
			// icon is shown.
			if(c.getSFWXP() == 1){
				img = R.drawable.u403;
			}
			Map<String, Object> m = new HashMap<String,Object>();
			m.put("img", img);
			m.put("cargoName", CargoUtils.getCargoName(c.getKHZLDM()));
			// Comparing a double with == works here because the marker is always assigned from the
			// same literal and never computed. A marker value is shown as an empty cell rather
			// than as the number.
			if(c.getSZHL() == -1.1231127E07){
				m.put("sz", null);
			}else{
				m.put("sz", c.getSZHL());
			}
			if(c.getBGHL() == -1.1231127E07)
				m.put("xz", null);
			else
				m.put("xz", c.getBGHL());
			datas.add(m);
		}
		// The list is looked up on every refresh and given a new adapter, so the summary always
		// shows the cargo rows as they are at this moment.
		lv_finish_cargo = (ListView) view3.findViewById(R.id.lv_finish_cargo);
		lv_finish_cargo.setAdapter(new SimpleAdapter(this, datas, R.layout.cargo_finish_item,
				new String[]{"img","cargoName","sz","xz"},
				new int[]{R.id.iv_isWXP,R.id.tv_item_cargo_type,R.id.tv_sz,R.id.tv_xz}));
		new ListviewUtil().setListViewHeightBasedOnChildren(lv_finish_cargo);
	}
	/**
	 * Asks for confirmation and then sends the form as one SMS. The map is converted to JSON with
	 * the password, then wrapped with the FLDM and DLMM values from preferences. After sending, it
	 * saves the application locally, opens the SMS confirmation screen and finishes.
	 */
	public  void postFormBySMS() {
		new AlertDialog.Builder(this) 
		.setTitle("提示")
		.setIcon(android.R.drawable.ic_dialog_info) 
		.setMessage("当前网络故障，是否发送短信提交数据？") 
		.setPositiveButton("确定", new DialogInterface.OnClickListener() { 

		@Override 
		public void onClick(DialogInterface dialog, int which) { 
				// SmsManager.getDefault uses the device's default SMS subscription, and
				// sendTextMessage is called without sent or delivery intents, so no delivery
				// result comes back here.
				SmsManager smsManager = SmsManager.getDefault( );  
				ConvertToJson ctj = new ConvertToJson();
				try {
					// Conversion and packaging can throw JSONException or ParseException. Both are
					// only printed, and the dialog closes without sending anything.
					String str = ctj.convert(getBean(),false,sbmm);
					String mesg = new SMSPackage().packageDatagram(
							sp.getString("FLDM", ""),
							sp.getString("DLMM", ""), str);
					// Sending is refused once the packaged message reaches 140 characters. A
					// 139-character message is sent, while one of 140 gets the "too long" toast.
					if(mesg.length() >= 140){
						Toast.makeText(ChuGangHuoWu.this, "由于短信申报内容超长，无法进行短信申报，请选择网络申报。", Toast.LENGTH_LONG).show();
					}else{
						smsManager.sendTextMessage("1065000000000000", null,mesg, null, null);		
						// The local save uses the business class that matches the mode:
						// InPortVisaApply for a new application, ChangeVisaApply for a change.
						if(bgyy == null){
							//非变更   InPort_requisition
							InPortVisaApply visaApply = new InPortVisaApply();
							visaApply.saveApplayForm(getBean(), new MyDBHelper(ChuGangHuoWu.this).getMDb());
						 }else{
							//变更 
							ChangeVisaApply change = new ChangeVisaApply();
							change.saveApplayForm(getBean(), new MyDBHelper(ChuGangHuoWu.this).getMDb());
						}
						
						Intent intent = new Intent(ChuGangHuoWu.this, VisaTsDuanxinActivity.class);
						if(bgyy == null){
							intent.putExtra("TITLE", "船舶出港"+gettype()+"申请已发送！");
							intent.putExtra("CONTENT", "您的船舶出港"+gettype()+"申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
						}else{
							intent.putExtra("TITLE", "船舶出港"+gettype()+"变更申请已发送！");
							intent.putExtra("CONTENT", "您的船舶出港"+gettype()+"变更申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
						}
						ChuGangHuoWu.this.startActivity(intent);
						ChuGangHuoWu.this.finish();
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (ParseException e) {
					e.printStackTrace();
				}
		} 

		}).setNegativeButton("取消", new DialogInterface.OnClickListener() { 
		public void onClick(DialogInterface dialog, int which) { 
			dialog.dismiss();
		} 
		}) .show(); 

	}
	
	/**
	 * Restores an application from the local XK_QZSQ table and its cargo rows from XK_QZSQHW. It
	 * fills the first-page views, the codes, ifvoyage and voyage_time, and then for each cargo row
	 * shows its category layout, fills its fields and adds its layout id to list. Category codes
	 * that match no branch are skipped.
	 */
	public  void getQZSQdata(String old_sqdzj) {
		MyDBHelper myDbHelper = new MyDBHelper(this);
		// 转义单引号，避免拼接的查询条件被篡改
		String sqdzjKey = old_sqdzj == null ? null : old_sqdzj.replace("'", "''");
		Cursor cursor = myDbHelper.queryRecordByCondtion("XK_QZSQ", " WHERE SQDZJ='"+sqdzjKey+"'");
			// When no row matches, the first-page views and codes keep what onCreate and initUI
			// set, and only the cargo query below still runs.
			if(cursor.getCount()>0){
				cursor.moveToFirst();
				tvOrg.setText(cursor.getString(cursor.getColumnIndex("SLJGMC"))); //受理机关名称
				tvNextOrg.setText(cursor.getString(cursor.getColumnIndex("XYSLJGMC")));//下一受理机关名称
				tvPort.setText(cursor.getString(cursor.getColumnIndex("GKMC")));//港口名称
				tvDock.setText(cursor.getString(cursor.getColumnIndex("TKBW")));//停靠泊位名称
				// Keeps the first 16 characters of the stored time: ten for the date, one space
				// and five for hours:minutes. That is the shape getBean and dataVilidate expect
				// before they append ":00".
				tvTime.setText(cursor.getString(cursor.getColumnIndex("YJSJ")).substring(0, 16));
				edtQianCS.setText(cursor.getString(cursor.getColumnIndex("QCS")));
				edtHouCS.setText(cursor.getString(cursor.getColumnIndex("HCS")));
				// The codes are restored alongside the names, so an unchanged form resubmits the
				// same organisation, port and berth codes without reopening the pickers.
				orgcode = cursor.getString(cursor.getColumnIndex("SLJGDM"));//受理机构代码
				gkcode = cursor.getString(cursor.getColumnIndex("GKBH"));// 港口代码 
				bwcode = cursor.getString(cursor.getColumnIndex("TKBWDM"));//停靠泊位代码
				nextorgcode = cursor.getString(cursor.getColumnIndex("XYSLJGDM"));
				voyage_time = cursor.getString(cursor.getColumnIndex("HCSL"));
				ifvoyage = cursor.getInt(cursor.getColumnIndex("SFDQQZ"));
			}
		
			// The cargo rows are read with the same quote-escaped key as the header row above.
			cursor = myDbHelper.getAllRecords("XK_QZSQHW", "where SQDZJ = '"+sqdzjKey+"'");
			if(cursor.getCount()>0){
				while(cursor.moveToNext()){
					String khzldm = cursor.getString(cursor.getColumnIndex("KHZLDM"));
					// Each stored category code selects one of the sixteen row layouts, in the
					// same numbering that the checkbox handling in onClick uses for
					// ll_cargo_type_1 to ll_cargo_type_16.
					if("0100".equals(khzldm)){
						// The id is appended without a contains check. A category stored in two
						// rows is therefore added to list twice, and both add the same visible
						// layout.
						list.add(R.id.ll_cargo_type_1);
						LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_1);
						ll.setVisibility(View.VISIBLE);
						et_sh_mt_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
						et_sh_mt_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
						edt_hw_jtpm_mt.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
						// The stored product-code string is turned back into a list, so reopening
						// the picker starts from the saved selection.
						list_mt = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
						((RadioButton) rg_sh_mt_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					}else if("0300".equals(khzldm)){
						list.add(R.id.ll_cargo_type_2);
						LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_2);
						ll.setVisibility(View.VISIBLE);
						et_sh_jsks_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
						et_sh_jsks_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
						edt_hw_jtpm_jsks.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
						list_jsks = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
						((RadioButton) rg_sh_jsks_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					}else if("0400".equals(khzldm)){
						list.add(R.id.ll_cargo_type_3);
						LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_3);
						ll.setVisibility(View.VISIBLE);
						et_sh_gt_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
						et_sh_gt_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
						edt_hw_jtpm_gt.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
						list_gt = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
						((RadioButton) rg_sh_gt_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					}else if("0500".equals(khzldm)){
						list.add(R.id.ll_cargo_type_4);
						LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_4);
						ll.setVisibility(View.VISIBLE);
						et_sh_kwcl_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
						et_sh_kwcl_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
						edt_hw_jtpm_kwcl.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
						list_kwcl = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
						((RadioButton) rg_sh_kwcl_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					}else if("0600".equals(khzldm)){
						list.add(R.id.ll_cargo_type_5);
						LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_5);
						ll.setVisibility(View.VISIBLE);
						et_sh_sn_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
						et_sh_sn_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
						edt_hw_jtpm_sn.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
						list_sn = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
						((RadioButton) rg_sh_sn_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					}else if("0700".equals(khzldm)){
						list.add(R.id.ll_cargo_type_6);
						LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_6);
						ll.setVisibility(View.VISIBLE);
						et_sh_mc_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
						et_sh_mc_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
						edt_hw_jtpm_mc.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
						list_mc = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
						((RadioButton) rg_sh_mc_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					}else if("0800".equals(khzldm)){
						list.add(R.id.ll_cargo_type_7);
						LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_7);
						ll.setVisibility(View.VISIBLE);
						et_sh_fjs_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
						et_sh_fjs_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
						edt_hw_jtpm_fjsks.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
						list_fjsks = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
						((RadioButton) rg_sh_fjs_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					}else if("0801".equals(khzldm)){
						list.add(R.id.ll_cargo_type_8);
						LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_8);
						ll.setVisibility(View.VISIBLE);
						et_sh_lk_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
						et_sh_lk_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
						edt_hw_jtpm_lk.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
						list_lk = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
						((RadioButton) rg_sh_lk_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					}else if("1000".equals(khzldm)){
						list.add(R.id.ll_cargo_type_9);
						LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_9);
						ll.setVisibility(View.VISIBLE);
						et_sh_yan_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
						et_sh_yan_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
						edt_hw_jtpm_yan.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
						list_yan = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
						((RadioButton) rg_sh_yan_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					}else if("1100".equals(khzldm)){
						list.add(R.id.ll_cargo_type_10);
						LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_10);
						ll.setVisibility(View.VISIBLE);
						et_sh_ls_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
						et_sh_ls_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
						edt_hw_jtpm_ls.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
						list_ls = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
						((RadioButton) rg_sh_ls_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					}else if("1200".equals(khzldm)){
						list.add(R.id.ll_cargo_type_11);
						LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_11);
						ll.setVisibility(View.VISIBLE);
						et_sh_jxsb_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
						et_sh_jxsb_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
						edt_hw_jtpm_jxsb.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
						list_jxsb = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
						((RadioButton) rg_sh_jxsb_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					}else if("1400".equals(khzldm)){
						list.add(R.id.ll_cargo_type_12);
						LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_12);
						ll.setVisibility(View.VISIBLE);
						et_sh_ysjs_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
						et_sh_ysjs_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
						edt_hw_jtpm_ysjs.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
						list_ysjs = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
						((RadioButton) rg_sh_ysjs_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					}else if("1501".endsWith(khzldm)){
						list.add(R.id.ll_cargo_type_13);
						LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_13);
						ll.setVisibility(View.VISIBLE);
						et_sh_rygyp_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
						et_sh_rygyp_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
						edt_hw_jtpm_rygyp.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
						list_rygyp = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
						((RadioButton) rg_sh_rygyp_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					}else if("1600".equals(khzldm)){
						list.add(R.id.ll_cargo_type_14);
						LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_14);
						ll.setVisibility(View.VISIBLE);
						et_sh_nlym_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
						et_sh_nlym_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
						edt_hw_jtpm_nlym.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
						list_nlym = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
						((RadioButton) rg_sh_nlym_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					}else if("1601".equals(khzldm)){
						list.add(R.id.ll_cargo_type_15);
						LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_15);
						ll.setVisibility(View.VISIBLE);
						et_sh_mh_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
						et_sh_mh_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
						edt_hw_jtpm_mh.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
						list_mh = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
						((RadioButton) rg_sh_mh_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					}else if("1700".equals(khzldm)){
						list.add(R.id.ll_cargo_type_16);
						LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_16);
						ll.setVisibility(View.VISIBLE);
						et_sh_qt_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
						et_sh_qt_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
						edt_hw_jtpm_qt.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
						list_qt = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
						((RadioButton) rg_sh_qt_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					}
				}
				// The cursor from the cargo query is closed after all of its rows have been read.
				if(!cursor.isClosed()){
					cursor.close();
				}
			myDbHelper.close();
		}
	}
	
	// 取得表格数据
		public   void getSQDData(){
			
				// Copies the first page's text views into the fields that dataVilidate and getBean
				// read. Only the draughts are parsed: a blank field resets the value to the
				// marker, while non-numeric text throws NumberFormatException.
				jgName = tvOrg.getText().toString();
				nextjgName = tvNextOrg.getText().toString();
				portName = tvPort.getText().toString();
				dockName = tvDock.getText().toString();
				yltime = tvTime.getText().toString();
				// A blank draft resets the value to the marker. Non-numeric text throws
				// NumberFormatException.
				if(!"".equals(edtQianCS.getText().toString().trim())){
					qianCS= Double.parseDouble(edtQianCS.getText().toString());
				}else{
					qianCS = -1.1231127E07;
				}
				if(!"".equals(edtHouCS.getText().toString().trim())){
					houCS = Double.parseDouble(edtHouCS.getText().toString());
				}else{
					houCS = -1.1231127E07;
				}
		
		}
		/**
		 * Returns false at the first failed check, after a toast that names the problem.
		 * getFormData runs first, so bad number text in a cargo row throws before any check is
		 * reached. The checks go in this order: names chosen, departure time not in the past, both
		 * draughts entered and within range, voyage count, then each cargo record.
		 */
		public  boolean dataVilidate(){
			List<XK_QZSQHW> ls = getFormData();
			// Now is captured once, before the checks. A departure time even one minute earlier
			// than this moment fails the time check below.
			Timestamp tp = new Timestamp(System.currentTimeMillis());
			// The draught range accepts values above 0 up to and including 20. So 0 is rejected,
			// 20 passes, and 20.01 is rejected. The marker checks come first, so an empty draught
			// gets the "enter" message rather than the range message.
			if("".equals(jgName)){
				Toast.makeText(this, "请选择机构！", Toast.LENGTH_LONG).show();
			    return false;
			}
			if("".equals(nextjgName)){
				Toast.makeText(this, "请选择下一机构！", Toast.LENGTH_LONG).show();
			    return false;
			}
			else if("".equals(portName)){
				Toast.makeText(this, "请选择港口！", Toast.LENGTH_LONG).show();
				return false;
			}else if("".equals(dockName)){
				Toast.makeText(this, "请选择泊位！", Toast.LENGTH_LONG).show();
				return false;
			}else if("".equals(yltime)){
				Toast.makeText(this, "请选择离港时间！", Toast.LENGTH_LONG).show();
				return false;
			}else if(Timestamp.valueOf(yltime+":00").getTime() < tp.getTime()){
				Toast.makeText(this, "离港时间有误！", Toast.LENGTH_LONG).show();
				return false;
			} else if(qianCS == -1.1231127E07){
				Toast.makeText(this, "请输入前吃水深度！", Toast.LENGTH_LONG).show();
				return false;
			} else if(houCS == -1.1231127E07){
				Toast.makeText(this, "请输入后吃水深度！", Toast.LENGTH_LONG).show();
				return false;
			}else if(qianCS<=0||qianCS>20){
				Toast.makeText(this, "前吃水范围应大于0小于20米！",Toast.LENGTH_LONG).show();
				return false;
			}else if(houCS<=0||houCS>20){
				Toast.makeText(this, "后吃水范围应大于0小于20米！",Toast.LENGTH_LONG).show();
				return false;
			}else if(rbtn_yes.isChecked() && StringUtils.isEmpty(voyage_time)){
				Toast.makeText(this, "请填写航次数量", Toast.LENGTH_LONG).show();
				return false;
			}
			// This check runs whenever the voyage text is non-empty, whether or not rbtn_yes is
			// checked. So "0" is always rejected, and non-integer text throws
			// NumberFormatException.
			if(!StringUtils.isEmpty(voyage_time)){
				int voyagetime =  Integer.parseInt(voyage_time);
				if(voyagetime==0){
					Toast.makeText(this, "航次数量不能为零", Toast.LENGTH_LONG).show();
					return false;
				}
			}
			// Every cargo record needs both quantities, with the loaded amount not above the
			// actual amount and each value in 0 to 1000000 inclusive. For example, actual 100 and
			// loaded 150 fails on the second rule, while actual 1000000 and loaded 0 passes.
			if(!ls.isEmpty()){
				for( XK_QZSQHW hw : ls ){
					if(hw.getSZHL() == -1.1231127E07) {
						Toast.makeText(this, CargoUtils.getCargoName(hw.getKHZLDM())+"实载量为空，请填写具体数值！",  Toast.LENGTH_LONG).show();
						return false;
					}
					if(hw.getBGHL() == -1.1231127E07) {
						Toast.makeText(this, CargoUtils.getCargoName(hw.getKHZLDM())+"装载量为空，请填写具体数值！",  Toast.LENGTH_LONG).show();
						return false;
					}
					if(hw.getBGHL()>hw.getSZHL()){
						Toast.makeText(this, CargoUtils.getCargoName(hw.getKHZLDM())+"装载量不能大于实载量！",  Toast.LENGTH_LONG).show();
						return false;
					}
					if(hw.getSZHL()>1000000){
						Toast.makeText(this, CargoUtils.getCargoName(hw.getKHZLDM())+"实载货量不能大于1000000！",  Toast.LENGTH_LONG).show();
						return false;
					}
					if(hw.getSZHL()<0){
						Toast.makeText(this, CargoUtils.getCargoName(hw.getKHZLDM())+"实载货量不能小于0！",Toast.LENGTH_LONG).show();
						return false;
					}
					if(hw.getBGHL()>1000000){
						Toast.makeText(this, CargoUtils.getCargoName(hw.getKHZLDM())+"装载货量不能大于1000000！",  Toast.LENGTH_LONG).show();
						return false;
					}
					if(hw.getBGHL()<0){
						Toast.makeText(this, CargoUtils.getCargoName(hw.getKHZLDM())+"装载货量不能小于0！",Toast.LENGTH_LONG).show();
						return false;
					}
				}
			}	
			return true;
		}
		/**
		 * Runs the network submission off the main thread and hands the raw reply string to the
		 * handler through Message.obj. The map it submits is kept in submittedBean, because a
		 * second getBean call would produce new keys.
		 */
		Runnable VisaThread = new Runnable() {
			public void run() {
				try {
					Message ms = new Message();
					String result;
					// The service is chosen by mode: VisaServices for a new application,
					// ChangeVisaServices when bgyy is set. Both get the same map, the same false
					// flag and the password.
					submittedBean = getBean();
					if(bgyy==null){
						result = new VisaServices().visa(submittedBean,false,sbmm);
					}else{
						result = new ChangeVisaServices().visa(submittedBean,false,sbmm);
					}
					ms.obj = result;
					handler.sendMessage(ms);
				} catch (JSONException e) {
					// On a JSON failure an empty message with what 0 is sent, so msg.obj is null.
					// The handler then turns it into the string "null" before parsing.
					e.printStackTrace();
					handler.sendEmptyMessage(0);
				}	
			} 
		};


		/**
		 * The handler is created as a field on the main thread, so handleMessage runs there and
		 * can update the dialog and the views. It expects a reply with an integer "result", an
		 * "info" text and, on success, datas.table.row.
		 */
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				String result = String.valueOf(msg.obj);
				try {
					// The progress dialog shown in onClick is dismissed before parsing, so it
					// closes whether the reply is accepted, rejected or unparseable.
					progressDialog.dismiss();
					JSONObject js = new JSONObject(result);
					// A result of exactly 1 counts as accepted. Any other value shows the failure
					// screen with the server's info text and leaves this form open for another
					// try.
					int i = js.getInt("result");
					String info = js.getString("info");
					if(i==1){
						JSONObject temp1 = js.getJSONObject("datas")
								.getJSONObject("table");
						JSONObject row = temp1.getJSONObject("row");
						//提交数据成功跳转到成功界面
						String sqdbh = row.getString("SQDBH");
						String sljg = row.getString("SLJG");
						String lxdh = "";
						// LXDH is optional in the reply. When it is absent, the success screen
						// gets an empty string.
						if(row.has("LXDH"))
						 lxdh = row.getString("LXDH");
						String zt = row.getString("ZT");
						
						// The form is saved locally only after the server accepts it. The map
						// that was submitted is saved, so the key matches.
						MyDBHelper dbHelper = new MyDBHelper(ChuGangHuoWu.this);
						// The local copy is written only on this path, so applications rejected by
						// the server are never stored. The helper is closed right after the save.
						if(bgyy == null){
							//非变更   InPort_requisition
							InPortVisaApply visaApply = new InPortVisaApply();
							visaApply.saveApplayForm(submittedBean, dbHelper.getMDb());
						 }else{
							//变更 
							ChangeVisaApply change = new ChangeVisaApply();
							change.saveApplayForm(submittedBean, dbHelper.getMDb());
						}
						dbHelper.close();
						
						Intent intent = new Intent(ChuGangHuoWu.this, VisaTsSucceedActivity.class);
						intent.putExtra(
								"SQDBH",
								sqdbh);
						intent.putExtra("SLJG",
								sljg);
						intent.putExtra("LXDH",lxdh);
						intent.putExtra("ZT",zt);
						intent.putExtra("INFO",info);
						ChuGangHuoWu.this.startActivity(intent);
						ChuGangHuoWu.this.finish();
							
					}else{
						//提交数据失败跳转到失败界面
						btn_sqd_jg_ok.setClickable(true);
						// The failure title depends on the mode. The activity is not finished, so
						// the user comes back to the filled-in form.
						String title ="";
						if(bgyy == null){
							title = "船舶出港"+gettype()+"申请提交失败";
						}else{
							title = "船舶出港"+gettype()+"变更申请提交失败";
						}
						Intent intent = new Intent(ChuGangHuoWu.this, VisaTsFailActivity.class);
						intent.putExtra("INFO", info);
						intent.putExtra("TITLE", title);
						ChuGangHuoWu.this.startActivity(intent);	
					}
					
				} catch (com.valravel.org.json.JSONException e) {
					e.printStackTrace();
					btn_sqd_jg_ok.setClickable(true);
					Toast.makeText(ChuGangHuoWu.this, "提交失败，请稍后重试", Toast.LENGTH_LONG).show();
				}
			}
		};
		
		/**
		 * Both voyage radio buttons registered in initvoyage report here, keyed by view id. Each
		 * branch sets the visibility of the input row, the summary row and the hint together, and
		 * also sets ifvoyage, which getBean sends as SFDQQZ.
		 */
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			switch (buttonView.getId()) {
			case R.id.rbtn_no:
				llayout_voyage_time.setVisibility(View.VISIBLE);
				llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
				txt_voyage_tip.setVisibility(View.VISIBLE);
				ifvoyage = 1;
				break;
			
			case R.id.rbtn_yes:
				llayout_voyage_time.setVisibility(View.GONE);
				llayout_mpc_voyage_time.setVisibility(View.GONE);
				txt_voyage_tip.setVisibility(View.GONE);
				ifvoyage = 0;
				// Clearing the field means the next visit to page 2 stores an empty voyage_time.
				// getBean then sends a voyage count of 1, and dataVilidate skips its zero check.
				edt_voyage_time.setText("");
				break;
			}
		}
		
		
		
}
