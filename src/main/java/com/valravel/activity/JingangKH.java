package com.valravel.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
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
import com.valravel.utils.JTPMListUtil;
import com.valravel.utils.ListviewUtil;
import com.valravel.utils.MyDBHelper;
import com.valravel.utils.String2ListUtil;
import com.valravel.utils.StringUtils;
import com.valravel.utils.VisaTools;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;

/**
 * Four-page form for an inbound passenger and cargo application, the in-port twin of ChugangKH.
 * Page 0 holds voyage details, page 1 passengers, page 2 cargo, and page 3 the summary and submit
 * button. When a gqyy extra is present, the screen edits a stored application instead of
 * creating a new one.
 */
public class JingangKH extends BaseActivity implements View.OnClickListener,ViewPager.OnPageChangeListener,CompoundButton.OnCheckedChangeListener {
	private ViewPager vp_visa_cargo_all;
	private ImageView iv_foot_bg1;
	private LinearLayout ll_cargo_foot,ll_kehuo_foot,ll_title_cargo_select;
	private Button btn_foot_sqd1,btn_foot_lk1,btn_foot_hw1,btn_foot_wc1,btn_gen_cargo_back;
	private ListView lv_finish_cargo;
	private View view1,view2,view3,view4;
	private EditText edtQianCS,edtHouCS,et_kehuo_sxk,et_kehuo_szk;
	private TextView tv_kehuo_finish_sxk;
	private RadioGroup rg_sh_mt_wxp,rg_sh_jsks_wxp,rg_sh_gt_wxp,rg_sh_kwcl_wxp,rg_sh_sn_wxp,rg_sh_mc_wxp,
		rg_sh_fjs_wxp,rg_sh_lk_wxp,rg_sh_yan_wxp,rg_sh_ls_wxp,rg_sh_jxsb_wxp,rg_sh_ysjs_wxp,rg_sh_rygyp_wxp,
		rg_sh_nlym_wxp,rg_sh_mh_wxp,rg_sh_qt_wxp;
	private EditText et_sh_mt_sz,et_sh_mt_xz,et_sh_jsks_sz,et_sh_jsks_xz,et_sh_gt_sz,et_sh_gt_xz,et_sh_kwcl_sz,et_sh_kwcl_xz,
		et_sh_sn_sz,et_sh_sn_xz,et_sh_mc_sz,et_sh_mc_xz,et_sh_fjs_sz,et_sh_fjs_xz,et_sh_lk_sz,et_sh_lk_xz,et_sh_yan_sz,et_sh_yan_xz,
		et_sh_ls_sz,et_sh_ls_xz,et_sh_jxsb_sz,et_sh_jxsb_xz,et_sh_ysjs_sz,et_sh_ysjs_xz,et_sh_rygyp_sz,et_sh_rygyp_xz,et_sh_nlym_sz,
		et_sh_nlym_xz,et_sh_mh_sz,et_sh_mh_xz,et_sh_qt_sz,et_sh_qt_xz;
	private EditText edt_hw_jtpm_mt,edt_hw_jtpm_jsks,edt_hw_jtpm_gt,edt_hw_jtpm_kwcl,edt_hw_jtpm_sn,edt_hw_jtpm_mc,edt_hw_jtpm_fjsks,edt_hw_jtpm_lk,
		edt_hw_jtpm_yan,edt_hw_jtpm_ls,edt_hw_jtpm_jxsb,edt_hw_jtpm_ysjs,edt_hw_jtpm_rygyp,edt_hw_jtpm_nlym,edt_hw_jtpm_mh,edt_hw_jtpm_qt;
	private TextView tv_sh_mt_name,tv_sh_jsks_name,tv_sh_gt_name,tv_sh_kwcl_name,tv_sh_sn_name,tv_sh_mc_name,tv_sh_fjs_name,tv_sh_lk_name,tv_sh_yan_name,
		tv_sh_ls_name,tv_sh_jxsb_name,tv_sh_ysjs_name,tv_sh_rygyp_name,tv_sh_nlym_name,tv_sh_mh_name,tv_sh_qt_name;
	private TextView txt_kehuo_sxk;
	private Button btn_sqd_jg_ok,btn_select_cargo_ok;
	private CheckBox cb_meitan,cb_jinshukuangshi,cb_gangtie,cb_jianzhucailiao,cb_shuini,cb_mucai,cb_feijinshukuangshi,
		cb_linkuang,cb_yan,cb_liangshi,cb_jixieshebei,cb_yousejinshu,cb_riyonggongyeping,cb_nonglinyumuchanping,
		cb_mianhua,cb_qita;
	private ImageButton ib_cargo_select;
	private LinearLayout ll_xzhw_ck;
	private LinearLayout ll_finish_lvke;
	/**
	 * Layout ids of the selected cargo rows, without duplicates. getQZSQdata and the checklist
	 * fill it.
	 */
	public ArrayList<Integer>list = new ArrayList<Integer>();
	private EditText edtx_hw_sbmm_in;
	private String jgName,orgcode,portName,dockName,ydtime,gkcode,bwcode;
	private TextView tvOrg,tvPort,tvDock,tvTime,tv_finish_sljg,tv_finish_ydgk,tv_finish_tkbw,tv_finish_ylsj,
		tv_finish_qcs,tv_finish_hcs,txt_finish_sxk,txt_finish_szk;
	private LinearLayout container_in_sljg_layout,ll_sqd_gk_in,
						ll_sqd_bw_in,ll_sqd_timeselect_in;
	private ImageButton ibtnSelectJG,ibtnSelectPort,ibtnSelectDock,ibtnTime;
	/**
	 * -11231127 marks a draught not yet entered; dataVilidate rejects it.
	 */
	private double qianCS=-11231127,houCS=-11231127;
	private int szk,sxk;
	private JTPMListUtil listUtil;
	private static final int REQUESTCODE=1;
	private TextView textv_yy;
	private String yydm;
	private int ifvoyage;
	private EditText edt_voyage_time;
	private String voyage_time;
	private LinearLayout llayout_voyage_time,llayout_mpc_voyage_time;
	private RadioButton rbtn_yes,rbtn_no;
	private TextView txt_mpc_voyage_in,txt_voyage_tip,tip_voyage_time;
	private ImageButton ibtnSelect_yy;
	private LinearLayout container_in_changeyy_layout;
	private String pm_mt,pm_jsks,pm_gt,pm_kwcl,pm_sn,pm_mc,pm_fjsks,pm_lk,pm_yan,pm_ls,pm_jxsb,pm_ysjs,pm_rygyp,pm_nlym,pm_mh,pm_qt;
	private ArrayList<Integer> list_mt,list_jsks,list_gt,list_kwcl,list_sn,list_mc,list_fjsks,list_lk,list_yan,list_ls,list_jxsb,list_ysjs,list_rygyp,list_nlym,list_mh,list_qt;
	private SharedPreferences sp;
	private String2ListUtil sl;
	private String bgyy,sqdzj,old_sqdzj,sbmm;
	private LinearLayout ll_shenqingdan_finish_bgyy; 
	private TextView tv_finish_bgyy;
	private VisaTools vt;
	private ProgressDialog progressDialog;
	private Map submitBean;
	/**
	 * Extras: gqyy holds the change reason and turns on change mode, sqdzj is the original
	 * application's key, and sljgmc and sljgdm preset the shouli organ.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chugang_huowu_shengqingdan);
		bgyy=getIntent().getStringExtra("gqyy");
		yydm=getIntent().getStringExtra("yydm");
		old_sqdzj=getIntent().getStringExtra("sqdzj");
		jgName=getIntent().getStringExtra("sljgmc");
		orgcode=getIntent().getStringExtra("sljgdm");
		vt = new VisaTools(this);
		sp=getSharedPreferences("userInfo", MODE_PRIVATE);
		listUtil=new JTPMListUtil();
		sl=new String2ListUtil();
		initUI();
	}
	/**
	 * ifvoyage is read from the radio state before the listeners are attached, so this first setup
	 * does not run onCheckedChanged.
	 */
	public void initvoyage(View view1,View view4) {
		llayout_voyage_time=(LinearLayout) view1.findViewById(R.id.llayout_voyage_time);
		rbtn_yes=(RadioButton) view1.findViewById(R.id.rbtn_yes);
		rbtn_no=(RadioButton) view1.findViewById(R.id.rbtn_no);
		edt_voyage_time=(EditText) view1.findViewById(R.id.edt_voyage_time);
		tip_voyage_time=(TextView) view1.findViewById(R.id.tip_voyage_time);
		tip_voyage_time.setText(getvoyagetype2());
		txt_voyage_tip=(TextView) view1.findViewById(R.id.txt_voyage_tip);
		txt_voyage_tip.setText("如是"+getvoyagetype2()+"车客驳、货物、集装箱均输入平均数。");
		txt_mpc_voyage_in=(TextView) view4.findViewById(R.id.txt_mpc_voyage_in);
		if(rbtn_yes.isChecked()) {
			llayout_voyage_time.setVisibility(View.VISIBLE);
			txt_voyage_tip.setVisibility(View.VISIBLE);
			ifvoyage=1;
		}else{
			llayout_voyage_time.setVisibility(View.GONE);
			txt_voyage_tip.setVisibility(View.GONE);
			ifvoyage=0;
		}
		rbtn_yes.setOnCheckedChangeListener(this);
		rbtn_no.setOnCheckedChangeListener(this);
		llayout_mpc_voyage_time=(LinearLayout) view4.findViewById(R.id.llayout_mpc_voyage_time);
		if(rbtn_yes.isChecked()) {
			llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
		}else{
			llayout_mpc_voyage_time.setVisibility(View.GONE);
		}
	}
	/**
	 * The pages must be inflated and their views looked up before getQZSQdata runs at the end.
	 */
	private void initUI() {
		ll_cargo_foot = (LinearLayout) findViewById(R.id.ll_cargo_foot);
		ll_cargo_foot.setVisibility(View.GONE);
		
		ll_kehuo_foot = (LinearLayout) findViewById(R.id.ll_kehuo_foot);
		ll_kehuo_foot.setVisibility(View.VISIBLE);
		btn_foot_sqd1 = (Button) findViewById(R.id.btn_foot_sqd1);
		btn_foot_hw1 = (Button) findViewById(R.id.btn_foot_hw1);
		btn_foot_wc1 = (Button) findViewById(R.id.btn_foot_wc1);
		btn_foot_lk1 = (Button) findViewById(R.id.btn_foot_lk1);
		vp_visa_cargo_all = (ViewPager) findViewById(R.id.vp_visa_cargo_all);
		iv_foot_bg1 = (ImageView) findViewById(R.id.iv_foot_bg1);
		
		ll_title_cargo_select = (LinearLayout) findViewById(R.id.ll_title_cargo_select);
		ib_cargo_select = (ImageButton) findViewById(R.id.ib_cargo_select);
		ib_cargo_select.setOnClickListener(this);
		
		btn_foot_hw1.setOnClickListener(this);
		btn_foot_sqd1.setOnClickListener(this);
		btn_foot_wc1.setOnClickListener(this);
		btn_foot_lk1.setOnClickListener(this);
		btn_gen_cargo_back=(Button) findViewById(R.id.btn_gen_cargo_back);
		btn_gen_cargo_back.setOnClickListener(this);
		btn_gen_cargo_back.setText("进港"+gettype());
		
		LayoutInflater mLi = LayoutInflater.from(this);
		view1 = mLi.inflate(R.layout.container_in_view1, null);
		view2 = mLi.inflate(R.layout.kehuo_lvke, null);
		
		view3 = mLi.inflate(R.layout.general_cargo, null);
		view4 = mLi.inflate(R.layout.shenqingdan_jingang_finish, null);
		// Must run before getQZSQdata. It sets ifvoyage from the default radio state, and
		// getQZSQdata then overwrites it with the stored value; in the other order the stored
		// value would be lost.
		initvoyage(view1, view4);
		tvOrg = (TextView) view1.findViewById(R.id.textv_jigou_in);
		tvPort = (TextView) view1.findViewById(R.id.textv_port_in);
		tvDock = (TextView) view1.findViewById(R.id.textv_dock_in);
		tvTime = (TextView) view1.findViewById(R.id.textv_time_in);
		edtQianCS = (EditText) view1.findViewById(R.id.edtv_qcs_in);
		edtHouCS = (EditText) view1.findViewById(R.id.edtv_hcs_in);
		ibtnSelectJG = (ImageButton) view1.findViewById(R.id.ibtn_jigou_in);
		ibtnSelectPort = (ImageButton) view1.findViewById(R.id.ibtn_gkselect_in);
		ibtnSelectDock = (ImageButton) view1.findViewById(R.id.ibtn_bwselect_in);
		ibtnTime = (ImageButton) view1.findViewById(R.id.ibtn_time_in);
		
		ibtnSelectJG.setOnClickListener(this);
		ibtnSelectPort.setOnClickListener(this);
		ibtnSelectDock.setOnClickListener(this);
		ibtnTime.setOnClickListener(this);
		
		ll_sqd_gk_in = (LinearLayout) view1.findViewById(R.id.ll_sqd_gk_in);
		ll_sqd_bw_in = (LinearLayout) view1.findViewById(R.id.ll_sqd_bw_in);
		ll_sqd_timeselect_in = (LinearLayout) view1.findViewById(R.id.ll_sqd_timeselect_in);
		ll_sqd_gk_in.setOnClickListener(this);
		ll_sqd_bw_in.setOnClickListener(this);
		ll_sqd_timeselect_in.setOnClickListener(this);	
		et_kehuo_szk = (EditText) view2.findViewById(R.id.et_kehuo_szk);
		et_kehuo_sxk = (EditText) view2.findViewById(R.id.et_kehuo_sxk);
		txt_kehuo_sxk = (TextView) view2.findViewById(R.id.txt_kehuo_sxk);
		txt_kehuo_sxk.setText("本港下客：");
		tv_kehuo_finish_sxk=(TextView) view4.findViewById(R.id.tv_kehuo_finish_sxk);
		tv_kehuo_finish_sxk.setText("本港下客：");
		tv_sh_mt_name = (TextView) view3.findViewById(R.id.tv_sh_mt_name);
		tv_sh_jsks_name = (TextView) view3.findViewById(R.id.tv_sh_jsks_name);
		tv_sh_gt_name = (TextView) view3.findViewById(R.id.tv_sh_gt_name);
		tv_sh_kwcl_name = (TextView) view3.findViewById(R.id.tv_sh_kwcl_name);
		tv_sh_sn_name = (TextView) view3.findViewById(R.id.tv_sh_sn_name);
		tv_sh_mc_name = (TextView) view3.findViewById(R.id.tv_sh_mc_name);
		tv_sh_fjs_name = (TextView) view3.findViewById(R.id.tv_sh_fjs_name);
		tv_sh_lk_name = (TextView) view3.findViewById(R.id.tv_sh_lk_name);
		tv_sh_yan_name = (TextView) view3.findViewById(R.id.tv_sh_yan_name);
		tv_sh_ls_name = (TextView) view3.findViewById(R.id.tv_sh_ls_name);
		tv_sh_jxsb_name = (TextView) view3.findViewById(R.id.tv_sh_jxsb_name);
		tv_sh_ysjs_name = (TextView) view3.findViewById(R.id.tv_sh_ysjs_name);
		tv_sh_rygyp_name = (TextView) view3.findViewById(R.id.tv_sh_rygyp_name);
		tv_sh_nlym_name = (TextView) view3.findViewById(R.id.tv_sh_nlym_name);
		tv_sh_mh_name = (TextView) view3.findViewById(R.id.tv_sh_mh_name);
		tv_sh_qt_name = (TextView) view3.findViewById(R.id.tv_sh_qt_name);
		rg_sh_mt_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_mt_wxp);
		rg_sh_jsks_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_jsks_wxp);
		rg_sh_gt_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_gt_wxp);
		rg_sh_kwcl_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_kwcl_wxp);
		rg_sh_sn_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_sn_wxp);
		rg_sh_mc_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_mc_wxp);
		rg_sh_fjs_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_fjs_wxp);
		rg_sh_lk_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_lk_wxp);
		rg_sh_yan_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_yan_wxp);
		rg_sh_ls_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_ls_wxp);
		rg_sh_jxsb_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_jxsb_wxp);
		rg_sh_ysjs_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_ysjs_wxp);
		rg_sh_rygyp_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_rygyp_wxp);
		rg_sh_nlym_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_nlym_wxp);
		rg_sh_mh_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_mh_wxp);
		rg_sh_qt_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_qt_wxp);
		et_sh_mt_sz = (EditText) view3.findViewById(R.id.et_sh_mt_sz);
		et_sh_mt_xz = (EditText) view3.findViewById(R.id.et_sh_mt_xz);
		et_sh_jsks_sz = (EditText) view3.findViewById(R.id.et_sh_jsks_sz);
		et_sh_jsks_xz = (EditText) view3.findViewById(R.id.et_sh_jsks_xz);
		et_sh_gt_sz = (EditText) view3.findViewById(R.id.et_sh_gt_sz);
		et_sh_gt_xz = (EditText) view3.findViewById(R.id.et_sh_gt_xz);
		et_sh_kwcl_sz = (EditText) view3.findViewById(R.id.et_sh_kwcl_sz);
		et_sh_kwcl_xz = (EditText) view3.findViewById(R.id.et_sh_kwcl_xz);
		et_sh_sn_sz = (EditText) view3.findViewById(R.id.et_sh_sn_sz);
		et_sh_sn_xz = (EditText) view3.findViewById(R.id.et_sh_sn_xz);
		et_sh_mc_sz = (EditText) view3.findViewById(R.id.et_sh_mc_sz);
		et_sh_mc_xz = (EditText) view3.findViewById(R.id.et_sh_mc_xz);
		et_sh_fjs_sz = (EditText) view3.findViewById(R.id.et_sh_fjs_sz);
		et_sh_fjs_xz = (EditText) view3.findViewById(R.id.et_sh_fjs_xz);
		et_sh_lk_sz = (EditText) view3.findViewById(R.id.et_sh_lk_sz);
		et_sh_lk_xz = (EditText) view3.findViewById(R.id.et_sh_lk_xz);
		et_sh_yan_sz = (EditText) view3.findViewById(R.id.et_sh_yan_sz);
		et_sh_yan_xz = (EditText) view3.findViewById(R.id.et_sh_yan_xz);
		et_sh_ls_sz = (EditText) view3.findViewById(R.id.et_sh_ls_sz);
		et_sh_ls_xz = (EditText) view3.findViewById(R.id.et_sh_ls_xz);
		et_sh_jxsb_sz = (EditText) view3.findViewById(R.id.et_sh_jxsb_sz);
		et_sh_jxsb_xz = (EditText) view3.findViewById(R.id.et_sh_jxsb_xz);
		et_sh_ysjs_sz = (EditText) view3.findViewById(R.id.et_sh_ysjs_sz);
		et_sh_ysjs_xz = (EditText) view3.findViewById(R.id.et_sh_ysjs_xz);
		et_sh_rygyp_sz = (EditText) view3.findViewById(R.id.et_sh_rygyp_sz);
		et_sh_rygyp_xz = (EditText) view3.findViewById(R.id.et_sh_rygyp_xz);
		et_sh_nlym_sz = (EditText) view3.findViewById(R.id.et_sh_nlym_sz);
		et_sh_nlym_xz = (EditText) view3.findViewById(R.id.et_sh_nlym_xz);
		et_sh_mh_sz = (EditText) view3.findViewById(R.id.et_sh_mh_sz);
		et_sh_mh_xz = (EditText) view3.findViewById(R.id.et_sh_mh_xz);
		et_sh_qt_sz = (EditText) view3.findViewById(R.id.et_sh_qt_sz);
		et_sh_qt_xz = (EditText) view3.findViewById(R.id.et_sh_qt_xz);
		
		edt_hw_jtpm_mt = (EditText) view3.findViewById(R.id.edt_hw_jtpm_mt);
		edt_hw_jtpm_jsks = (EditText) view3.findViewById(R.id.edt_hw_jtpm_jsks);
		edt_hw_jtpm_gt = (EditText) view3.findViewById(R.id.edt_hw_jtpm_gt);
		edt_hw_jtpm_kwcl = (EditText) view3.findViewById(R.id.edt_hw_jtpm_kwcl);
		edt_hw_jtpm_sn = (EditText) view3.findViewById(R.id.edt_hw_jtpm_sn);
		edt_hw_jtpm_mc = (EditText) view3.findViewById(R.id.edt_hw_jtpm_mc);
		edt_hw_jtpm_fjsks = (EditText) view3.findViewById(R.id.edt_hw_jtpm_fjsks);
		edt_hw_jtpm_lk = (EditText) view3.findViewById(R.id.edt_hw_jtpm_lk);
		edt_hw_jtpm_yan = (EditText) view3.findViewById(R.id.edt_hw_jtpm_yan);
		edt_hw_jtpm_ls = (EditText) view3.findViewById(R.id.edt_hw_jtpm_ls);
		edt_hw_jtpm_jxsb = (EditText) view3.findViewById(R.id.edt_hw_jtpm_jxsb);
		edt_hw_jtpm_ysjs = (EditText) view3.findViewById(R.id.edt_hw_jtpm_ysjs);
		edt_hw_jtpm_rygyp = (EditText) view3.findViewById(R.id.edt_hw_jtpm_rygyp);
		edt_hw_jtpm_nlym = (EditText) view3.findViewById(R.id.edt_hw_jtpm_nlym);
		edt_hw_jtpm_mh = (EditText) view3.findViewById(R.id.edt_hw_jtpm_mh);
		edt_hw_jtpm_qt = (EditText) view3.findViewById(R.id.edt_hw_jtpm_qt);
		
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
		
		btn_sqd_jg_ok = (Button) view4.findViewById(R.id.btn_sqd_jg_ok);
		btn_sqd_jg_ok.setOnClickListener(this);
		btn_sqd_jg_ok = (Button) view4.findViewById(R.id.btn_sqd_jg_ok);
		btn_sqd_jg_ok.setOnClickListener(this);
		tv_finish_sljg = (TextView) view4.findViewById(R.id.tv_finish_sljg);
		tv_finish_ydgk = (TextView) view4.findViewById(R.id.tv_finish_ydgk);
		tv_finish_tkbw = (TextView) view4.findViewById(R.id.tv_finish_tkbw);
		tv_finish_ylsj = (TextView) view4.findViewById(R.id.tv_finish_ylsj);
		tv_finish_qcs = (TextView) view4.findViewById(R.id.tv_finish_qcs);
		tv_finish_hcs = (TextView) view4.findViewById(R.id.tv_finish_hcs);
		ll_finish_lvke = (LinearLayout) view4.findViewById(R.id.ll_finish_lvke);
		ll_finish_lvke.setVisibility(View.VISIBLE);
		txt_finish_sxk = (TextView) view4.findViewById(R.id.tv_finish_sxk);
		txt_finish_szk = (TextView) view4.findViewById(R.id.tv_finish_szk);
		edtx_hw_sbmm_in = (EditText) view4.findViewById(R.id.edtx_hw_sbmm_in);

		ArrayList<View> views = new ArrayList<View>();  
		views.add(view1);
		views.add(view2);
		views.add(view3);
		views.add(view4);  
		// The page order fixes the indexes used by onPageSelected and the footer buttons.
		vp_visa_cargo_all.setAdapter(new MyPageAdapter(views));
		vp_visa_cargo_all.setOnPageChangeListener(this);

		ll_xzhw_ck = (LinearLayout) view3.findViewById(R.id.ll_xzhw_ck);
		btn_select_cargo_ok = (Button) view3.findViewById(R.id.btn_select_cargo_ok);
		cb_meitan = (CheckBox) view3.findViewById(R.id.cb_meitan);
		cb_jinshukuangshi = (CheckBox) view3.findViewById(R.id.cb_jinshukuangshi);
		cb_gangtie = (CheckBox) view3.findViewById(R.id.cb_gangtie);
		cb_jianzhucailiao = (CheckBox) view3.findViewById(R.id.cb_jianzhucailiao);
		cb_shuini = (CheckBox) view3.findViewById(R.id.cb_shuini);
		cb_mucai = (CheckBox) view3.findViewById(R.id.cb_mucai);	
		cb_feijinshukuangshi = (CheckBox) view3.findViewById(R.id.cb_feijinshukuangshi);
		cb_linkuang = (CheckBox) view3.findViewById(R.id.cb_linkuang);
		cb_yan = (CheckBox) view3.findViewById(R.id.cb_yan);
		cb_liangshi = (CheckBox) view3.findViewById(R.id.cb_liangshi);
		cb_jixieshebei = (CheckBox) view3.findViewById(R.id.cb_jixieshebei);
		cb_yousejinshu = (CheckBox) view3.findViewById(R.id.cb_yousejinshu);
		cb_riyonggongyeping = (CheckBox) view3.findViewById(R.id.cb_riyonggongyeping);
		cb_nonglinyumuchanping = (CheckBox) view3.findViewById(R.id.cb_nonglinyumuchanping);
		cb_mianhua = (CheckBox) view3.findViewById(R.id.cb_mianhua);
		cb_qita = (CheckBox) view3.findViewById(R.id.cb_qita);
	
		btn_select_cargo_ok.setOnClickListener(this);
		
		container_in_sljg_layout = (LinearLayout) view1.findViewById(R.id.container_in_sljg_layout);
		container_in_sljg_layout.setOnClickListener(this);
		container_in_changeyy_layout = (LinearLayout) view1.findViewById(R.id.container_in_changeyy_layout);
		textv_yy = (TextView) view1.findViewById(R.id.textv_container_change_yy);
		ibtnSelect_yy = (ImageButton) view1.findViewById(R.id.ibtn_container_changeyy);
		ll_shenqingdan_finish_bgyy=(LinearLayout) view4.findViewById(R.id.ll_shenqingdan_finish_bgyy);
		tv_finish_bgyy=(TextView) view4.findViewById(R.id.tv_finish_bgyy);
		// A non-null gqyy extra switches to change mode. The shouli organ is locked, the reason
		// row is shown, the cargo checklist starts hidden, and the pages are filled from the
		// stored original.
		if(null!=bgyy){
			ll_shenqingdan_finish_bgyy.setVisibility(View.VISIBLE);
			ibtnSelectJG.setVisibility(View.INVISIBLE);
			container_in_sljg_layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.cxyy));
			container_in_sljg_layout.setClickable(false);
			container_in_changeyy_layout.setVisibility(View.VISIBLE);
			textv_yy.setText(bgyy);
			ibtnSelect_yy.setOnClickListener(this);	
			ll_xzhw_ck.setVisibility(View.GONE);
			
			// Every view this writes into must already be looked up above.
			getQZSQdata(old_sqdzj);
			// At this point ifvoyage holds the SFDQQZ value read by getQZSQdata. The listeners
			// were attached in initvoyage, so the setChecked calls below fire onCheckedChanged and
			// assign ifvoyage again.
			if(ifvoyage==1){
				rbtn_yes.setChecked(true);
				rbtn_no.setChecked(false);
				llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
			}else{
				rbtn_yes.setChecked(false);
				rbtn_no.setChecked(true);
				llayout_mpc_voyage_time.setVisibility(View.GONE);
			}
			// Set only after the radio buttons. Checking rbtn_yes runs onCheckedChanged, whose
			// rbtn_yes case empties edt_voyage_time, so setting the text earlier would wipe the
			// loaded count.
			edt_voyage_time.setText(voyage_time);
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int arg0) {
		switch (arg0) {
		case 0:
			ll_title_cargo_select.setVisibility(View.GONE);
			iv_foot_bg1.setImageResource(R.drawable.u533);
			break;
		case 1:
			ll_title_cargo_select.setVisibility(View.GONE);
			iv_foot_bg1.setImageResource(R.drawable.u799);
			break;
		case 2:
			ll_title_cargo_select.setVisibility(View.VISIBLE);
			iv_foot_bg1.setImageResource(R.drawable.u115);
			
			break;
		case 3:

			// Entering the summary page copies the inputs into jgName, portName, qianCS and the
			// other fields. The submit button sits on this page, so dataVilidate and getBean
			// always see the values taken on the most recent visit here.
			getSQDData();
			List<XK_QZSQHW> data_shenqing = getFormData();
			showListItem(data_shenqing);

			ll_title_cargo_select.setVisibility(View.GONE);
			iv_foot_bg1.setImageResource(R.drawable.u245);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_gen_cargo_back:
			finish();
			break;
		case R.id.ib_cargo_select:
			// Opening the checklist hides the cargo rows currently shown and ticks their boxes.
			// Closing it requires at least one cargo and shows the selected rows again.
			if (ll_xzhw_ck.getVisibility() == View.GONE) {
				ll_xzhw_ck.setVisibility(View.VISIBLE);
				if (!list.isEmpty()) {
					for(int i :list) {
						LinearLayout ll = (LinearLayout) view3.findViewById(i);
						ll.setVisibility(View.GONE);	
						if(i==R.id.ll_cargo_type_1) cb_meitan.setChecked(true);
						if(i==R.id.ll_cargo_type_2) cb_jinshukuangshi.setChecked(true);
						if(i==R.id.ll_cargo_type_3) cb_gangtie.setChecked(true);
						if(i==R.id.ll_cargo_type_4) cb_jianzhucailiao.setChecked(true);					
						if(i==R.id.ll_cargo_type_5) cb_shuini.setChecked(true);
						if(i==R.id.ll_cargo_type_6) cb_mucai.setChecked(true);		
						if(i==R.id.ll_cargo_type_7) cb_feijinshukuangshi.setChecked(true);	
						if(i==R.id.ll_cargo_type_8) cb_linkuang.setChecked(true);
						if(i==R.id.ll_cargo_type_9) cb_yan.setChecked(true);
						if(i==R.id.ll_cargo_type_10) cb_liangshi.setChecked(true);
						if(i==R.id.ll_cargo_type_11) cb_jixieshebei.setChecked(true);
						if(i==R.id.ll_cargo_type_12) cb_yousejinshu.setChecked(true);
						if(i==R.id.ll_cargo_type_13) cb_riyonggongyeping.setChecked(true);
						if(i==R.id.ll_cargo_type_14) cb_nonglinyumuchanping.setChecked(true);
						if(i==R.id.ll_cargo_type_15) cb_mianhua.setChecked(true);
						if(i==R.id.ll_cargo_type_16) cb_qita.setChecked(true);

					}
				}
			} else {
				if (list.isEmpty()) {
					Toast.makeText(JingangKH.this, "请选择货物！", Toast.LENGTH_LONG).show();
				} else {
					ll_xzhw_ck.setVisibility(View.GONE);
					for(int i :list) {
						LinearLayout ll = (LinearLayout) view3.findViewById(i);
						ll.setVisibility(View.VISIBLE);
					}
				}
			}
			break;
		case R.id.container_in_sljg_layout:
			Intent sljgItent2 = new Intent(JingangKH.this,SelectJG.class);
			startActivityForResult(sljgItent2, REQUESTCODE);       //start for result
			break;
		case R.id.ibtn_jigou_in:
			Intent sljgItent = new Intent(JingangKH.this,SelectJG.class);
			startActivityForResult(sljgItent, REQUESTCODE);       //start for result
			break;	
		case R.id.ll_sqd_gk_in:
			// Ports and docks can be picked only once tvOrg has text, and the picker is given
			// orgcode.
			if ("".equals(tvOrg.getText().toString())) {
				Toast.makeText(JingangKH.this, "必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT).show();
			} else {
				Intent portItent2 = new Intent(JingangKH.this,PutinPortSelect.class);
				portItent2.putExtra("orgcode", orgcode);
				startActivityForResult(portItent2, REQUESTCODE);        //start for result
			}
			break;
		case R.id.ibtn_gkselect_in:
			if ("".equals(tvOrg.getText().toString())) {
				Toast.makeText(JingangKH.this, "必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT).show();
			} else {
				Intent portItent = new Intent(JingangKH.this,PutinPortSelect.class);
				portItent.putExtra("orgcode", orgcode);
				startActivityForResult(portItent, REQUESTCODE);        //start for result
			}
			break;
		case R.id.ll_sqd_bw_in:
			if ("".equals(tvOrg.getText().toString())) {
				Toast.makeText(JingangKH.this, "必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT).show();
			} else {
				Intent dockItent2 = new Intent(JingangKH.this,PutinDockSelect.class);
				dockItent2.putExtra("orgcode", orgcode);
				startActivityForResult(dockItent2, REQUESTCODE);          //start for result
			}
			break;
		case R.id.ibtn_bwselect_in:
			if ("".equals(tvOrg.getText().toString())) {
				Toast.makeText(JingangKH.this, "必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT).show();
			} else {
				Intent dockItent = new Intent(JingangKH.this,PutinDockSelect.class);
				dockItent.putExtra("orgcode", orgcode);
				startActivityForResult(dockItent, REQUESTCODE);          //start for result
			}
			break;
		case R.id.ll_sqd_timeselect_in:
			new TimeSelect(JingangKH.this, tvTime).selectTime();
			break;
		case R.id.ibtn_time_in:
			new TimeSelect(JingangKH.this, tvTime).selectTime();
			break;
		case R.id.ibtn_container_changeyy:
			// The reason picker gets the original key and qzlx 0, and this screen finishes.
			Intent in=new Intent(JingangKH.this,SelectVisaChangeYYActivity.class);
			in.putExtra("sqdzj", old_sqdzj);
			in.putExtra("qzlx", "0");
			startActivity(in);
			finish();
			break;
		// Syncs list with the ticked boxes. An unticked cargo also has its SZHL and BGHL boxes
		// cleared so getFormData stops emitting it. Its commodity picks and SFWXP choice are left
		// as they are.
		case R.id.btn_select_cargo_ok:
			if (cb_meitan.isChecked()) {
				// The contains test prevents the same row id from being added twice when OK is
				// pressed again.
				if(!list.contains(R.id.ll_cargo_type_1)){
					list.add(R.id.ll_cargo_type_1);
				}
			} else {
				if(list.contains(R.id.ll_cargo_type_1))	{	
					// The Integer cast selects remove(Object). With a plain int, remove(int) would
					// treat the layout id as a list index.
					list.remove((Integer)R.id.ll_cargo_type_1);
				}
				et_sh_mt_sz.setText(null);
				et_sh_mt_xz.setText(null);
			}
			if (cb_jinshukuangshi.isChecked()) {
				if(!list.contains(R.id.ll_cargo_type_2)){
					list.add(R.id.ll_cargo_type_2);
				}
			} else {
				if(list.contains(R.id.ll_cargo_type_2)){			
					list.remove((Integer)R.id.ll_cargo_type_2);
				}
				et_sh_jsks_sz.setText(null);
				et_sh_jsks_xz.setText(null);
			}

			if (cb_gangtie.isChecked()) {
				if(!list.contains(R.id.ll_cargo_type_3)){
					list.add(R.id.ll_cargo_type_3);
				}
			} else {
				if(list.contains(R.id.ll_cargo_type_3)){
					list.remove((Integer)R.id.ll_cargo_type_3);
				}
				et_sh_gt_sz.setText(null);
				et_sh_gt_xz.setText(null);
			}

			if (cb_jianzhucailiao.isChecked()) {
				if(!list.contains(R.id.ll_cargo_type_4)){
					list.add(R.id.ll_cargo_type_4);
				}
			} else {
				if(list.contains(R.id.ll_cargo_type_4)){
					list.remove((Integer) R.id.ll_cargo_type_4);
				}
				et_sh_kwcl_sz.setText(null);
				et_sh_kwcl_xz.setText(null);
			}	

			if (cb_shuini.isChecked()) {
				if(!list.contains(R.id.ll_cargo_type_5)){
					list.add(R.id.ll_cargo_type_5);
				}
			} else {
				if(list.contains(R.id.ll_cargo_type_5)){
					list.remove((Integer) R.id.ll_cargo_type_5);
				}
				et_sh_sn_sz.setText(null);
				et_sh_sn_xz.setText(null);
			}	

			if (cb_mucai.isChecked()) {
				if(!list.contains(R.id.ll_cargo_type_6)){
					list.add(R.id.ll_cargo_type_6);
				}
			} else {		
				if(list.contains(R.id.ll_cargo_type_6)){
					list.remove((Integer)R.id.ll_cargo_type_6);
				}
				et_sh_mc_sz.setText(null);
				et_sh_mc_xz.setText(null);
			}

			if (cb_feijinshukuangshi.isChecked()) {
				if(!list.contains(R.id.ll_cargo_type_7)){
					list.add(R.id.ll_cargo_type_7);
				}
			} else {
				if(list.contains(R.id.ll_cargo_type_7)){
					list.remove((Integer)R.id.ll_cargo_type_7);
				}
				et_sh_fjs_sz.setText(null);
				et_sh_fjs_xz.setText(null);
			}	

			if (cb_linkuang.isChecked()) {
				if(!list.contains(R.id.ll_cargo_type_8)){
					list.add(R.id.ll_cargo_type_8);
				}
			} else {
				if(list.contains(R.id.ll_cargo_type_8)){
					list.remove((Integer)R.id.ll_cargo_type_8);
				}
				et_sh_lk_sz.setText(null);
				et_sh_lk_xz.setText(null);
			}	

			if (cb_yan.isChecked()) {
				if(!list.contains(R.id.ll_cargo_type_9)){
					list.add(R.id.ll_cargo_type_9);
				}
			} else {
				if(list.contains(R.id.ll_cargo_type_9)){
					list.remove((Integer)R.id.ll_cargo_type_9);
				}
				et_sh_yan_sz.setText(null);
				et_sh_yan_xz.setText(null);
			}		

			if (cb_liangshi.isChecked()) {
				if(!list.contains(R.id.ll_cargo_type_10)){
					list.add(R.id.ll_cargo_type_10);
				}
			} else {
				if(list.contains(R.id.ll_cargo_type_10)){
					list.remove((Integer)R.id.ll_cargo_type_10);
				}
				et_sh_ls_sz.setText(null);
				et_sh_ls_xz.setText(null);
			}	

			if (cb_jixieshebei.isChecked()) {
				if(!list.contains(R.id.ll_cargo_type_11)){
					list.add(R.id.ll_cargo_type_11);
				}
			} else {
				if(list.contains(R.id.ll_cargo_type_11)){	
					list.remove((Integer)R.id.ll_cargo_type_11);
				}
				et_sh_jxsb_sz.setText(null);
				et_sh_jxsb_xz.setText(null);
			}	

			if (cb_yousejinshu.isChecked()) {
				if(!list.contains(R.id.ll_cargo_type_12)){
					list.add(R.id.ll_cargo_type_12);
				}
			} else {
				if(list.contains(R.id.ll_cargo_type_12)){
					list.remove((Integer)R.id.ll_cargo_type_12);
				}
				et_sh_ysjs_sz.setText(null);
				et_sh_ysjs_xz.setText(null);
			}	

			if (cb_riyonggongyeping.isChecked()) {
				if(!list.contains(R.id.ll_cargo_type_13)){
					list.add(R.id.ll_cargo_type_13);
				}
			} else {
				if(list.contains(R.id.ll_cargo_type_13))	{
					list.remove((Integer)R.id.ll_cargo_type_13);
				}
				
				et_sh_rygyp_sz.setText(null);
				et_sh_rygyp_xz.setText(null);
			}	

			if (cb_nonglinyumuchanping.isChecked()) {
				if(!list.contains(R.id.ll_cargo_type_14)){
					list.add(R.id.ll_cargo_type_14);
				}
			} else {
				if(list.contains(R.id.ll_cargo_type_14)){
					list.remove((Integer)R.id.ll_cargo_type_14);
				}
				et_sh_nlym_sz.setText(null);
				et_sh_nlym_xz.setText(null);
			}	

			if (cb_mianhua.isChecked()) {
				if(!list.contains(R.id.ll_cargo_type_15)){
					list.add(R.id.ll_cargo_type_15);
				}
			} else {
				if(list.contains(R.id.ll_cargo_type_15)){
					list.remove((Integer)R.id.ll_cargo_type_15);
				}
				et_sh_mh_sz.setText(null);
				et_sh_mh_xz.setText(null);
			}	

			if (cb_qita.isChecked()) {
				if(!list.contains(R.id.ll_cargo_type_16)){
					list.add(R.id.ll_cargo_type_16);
				}
			} else {
				if(list.contains(R.id.ll_cargo_type_16)){
					list.remove((Integer)R.id.ll_cargo_type_16);	
				}
				
				et_sh_qt_sz.setText(null);
				et_sh_qt_xz.setText(null);
			}	

			if (list.isEmpty()) {
				Toast.makeText(JingangKH.this, "请选择货物", Toast.LENGTH_SHORT).show();
			} else {
				ll_xzhw_ck.setVisibility(View.GONE);
				for (int i : list) {
					LinearLayout ll = (LinearLayout) view3.findViewById(i);
					ll.setVisibility(View.VISIBLE);

				}
			}
				
			break;
		
		// The earlier picks are passed in. The picker answers with resultCode 8.
		case R.id.edt_hw_jtpm_mt:
			Intent intent = new Intent(JingangKH.this, JTPM_MTJZP.class);
			if(!"".equals(edt_hw_jtpm_mt.getText())){
				intent.putIntegerArrayListExtra("PMDM_MTJZP", list_mt);
			}
			startActivityForResult(intent, REQUESTCODE);
			break;
		case R.id.edt_hw_jtpm_jsks:
			Intent intent1 = new Intent(JingangKH.this, JTPM_JSKS.class);
			if(!"".equals(edt_hw_jtpm_jsks.getText())){
				intent1.putIntegerArrayListExtra("PMDM_JSKS", list_jsks);
			}
			startActivityForResult(intent1, REQUESTCODE);	
			break;
		case R.id.edt_hw_jtpm_gt:
			Intent intent2 = new Intent(JingangKH.this, JTPM_GT.class);
			if(!"".equals(edt_hw_jtpm_gt.getText())){
				intent2.putIntegerArrayListExtra("PMDM_GT", list_gt);
			}
			startActivityForResult(intent2, REQUESTCODE);
			break;
		case R.id.edt_hw_jtpm_kwcl:
			Intent intent3 = new Intent(JingangKH.this, JTPM_KWXJZCL.class);
			if(!"".equals(edt_hw_jtpm_kwcl.getText())){
				intent3.putIntegerArrayListExtra("PMDM_KWXJZCL", list_kwcl);
			}
			startActivityForResult(intent3, REQUESTCODE);
			break;
		case R.id.edt_hw_jtpm_sn:
			Intent intent4 = new Intent(JingangKH.this, JTPM_SN.class);
			if(!"".equals(edt_hw_jtpm_sn.getText())){
				intent4.putIntegerArrayListExtra("PMDM_SN", list_sn);
			}
			startActivityForResult(intent4, REQUESTCODE);	
			break;
		case R.id.edt_hw_jtpm_mc:
			Intent intent5 = new Intent(JingangKH.this, JTPM_MC.class);
			if(!"".equals(edt_hw_jtpm_mc.getText())){
				intent5.putIntegerArrayListExtra("PMDM_MC", list_mc);
			}
			
			startActivityForResult(intent5, REQUESTCODE);	
			break;
		case R.id.edt_hw_jtpm_fjsks:
			Intent intent6 = new Intent(JingangKH.this, JTPM_FJSKS.class);
			if(!"".equals(edt_hw_jtpm_fjsks.getText())){
				intent6.putIntegerArrayListExtra("PMDM_FJSKS", list_fjsks);
			}		
			startActivityForResult(intent6, REQUESTCODE);	
			break;
		case R.id.edt_hw_jtpm_lk:
			Intent intent7 = new Intent(JingangKH.this, JTPM_LK.class);
			if(!"".equals(edt_hw_jtpm_lk.getText())){
				intent7.putIntegerArrayListExtra("PMDM_LK", list_lk);
			}		
			startActivityForResult(intent7, REQUESTCODE);	
			break;
		case R.id.edt_hw_jtpm_yan:
			Intent intent8 = new Intent(JingangKH.this, JTPM_YAN.class);
			if(!"".equals(edt_hw_jtpm_yan.getText())){
				intent8.putIntegerArrayListExtra("PMDM_YAN", list_yan);
			}	
			startActivityForResult(intent8, REQUESTCODE);	
			break;
		case R.id.edt_hw_jtpm_ls:
			Intent intent9 = new Intent(JingangKH.this, JTPM_LS.class);
			if(!"".equals(edt_hw_jtpm_ls.getText())){
				intent9.putIntegerArrayListExtra("PMDM_LS", list_ls);
			}	
			startActivityForResult(intent9, REQUESTCODE);	
			break;
		case R.id.edt_hw_jtpm_jxsb:
			Intent intent10 = new Intent(JingangKH.this, JTPM_JXSB.class);
			if(!"".equals(edt_hw_jtpm_jxsb.getText())){
				intent10.putIntegerArrayListExtra("PMDM_JXSB", list_jxsb);
			}	
			startActivityForResult(intent10, REQUESTCODE);	
			break;
			
		case R.id.edt_hw_jtpm_ysjs:
			Intent intent11 = new Intent(JingangKH.this, JTPM_YSJS.class);
			if(!"".equals(edt_hw_jtpm_ysjs.getText())){
				intent11.putIntegerArrayListExtra("PMDM_YSJS", list_ysjs);
			}			
			startActivityForResult(intent11, REQUESTCODE);	
			break;
		case R.id.edt_hw_jtpm_rygyp:
			Intent intent12 = new Intent(JingangKH.this, JTPM_RYGYP.class);
			if(!"".equals(edt_hw_jtpm_rygyp.getText())){
				intent12.putIntegerArrayListExtra("PMDM_RYGYP", list_rygyp);
			}
			startActivityForResult(intent12, REQUESTCODE);	
			break;
		case R.id.edt_hw_jtpm_nlym:
			Intent intent13 = new Intent(JingangKH.this, JTPM_NLMY.class);
			if(!"".equals(edt_hw_jtpm_nlym.getText())){
				intent13.putIntegerArrayListExtra("PMDM_NLMY", list_nlym);
			}				
			startActivityForResult(intent13, REQUESTCODE);	
			break;
		case R.id.edt_hw_jtpm_mh:
			Intent intent14 = new Intent(JingangKH.this, JTPM_MH.class);
			if(!"".equals(edt_hw_jtpm_mh.getText())){
				intent14.putIntegerArrayListExtra("PMDM_MH", list_mh);
			}			
			startActivityForResult(intent14, REQUESTCODE);	
			break;
		case R.id.edt_hw_jtpm_qt:
			Intent intent15 = new Intent(JingangKH.this, JTPM_QTHL.class);	
			if(!"".equals(edt_hw_jtpm_qt.getText())){
				intent15.putIntegerArrayListExtra("PMDM_QT", list_qt);
			}							
			startActivityForResult(intent15, REQUESTCODE);	
			break;
		case R.id.btn_foot_sqd1:
			vp_visa_cargo_all.setCurrentItem(0);
			iv_foot_bg1.setImageResource(R.drawable.u533);
			break;
		case R.id.btn_foot_lk1:
			vp_visa_cargo_all.setCurrentItem(1);
			iv_foot_bg1.setImageResource(R.drawable.u799);
			break;
		case R.id.btn_foot_hw1:
			vp_visa_cargo_all.setCurrentItem(2);
			iv_foot_bg1.setImageResource(R.drawable.u115);
			break;
		case R.id.btn_foot_wc1:
			vp_visa_cargo_all.setCurrentItem(3);
			iv_foot_bg1.setImageResource(R.drawable.u245);
			break;
		case R.id.btn_sqd_jg_ok:              //申请单 提交
			// The declaration password must be non-blank and, after trimming, at least 6
			// characters long.
			if (!"".equals(edtx_hw_sbmm_in.getText().toString().trim())) {
				sbmm=edtx_hw_sbmm_in.getText().toString().trim();
				if(sbmm.length() <6){
					Toast.makeText(this, "申报密码为6位，不能少于6位", Toast.LENGTH_LONG).show();
				}else{
					if (dataVilidate()) {
						// With a network connection the form goes through VisaThread; without one,
						// PostFormBySMS handles it.
						if(vt.isNetworkAvailable()){
							// Disabled to block a second submit while the request runs. The
							// handler re-enables it only on a failed result.
							btn_sqd_jg_ok.setClickable(false);
							progressDialog = new ProgressDialog(this); 
							progressDialog.setTitle("提示");  
							progressDialog.setMessage("正在提交数据，请稍等...");  
							progressDialog.setCanceledOnTouchOutside(false);
							progressDialog.show();
							new Thread(VisaThread).start();
						}else{
							PostFormBySMS postForm = new PostFormBySMS();
							postForm.postForm(this, getBean(), sbmm,bgyy,true);		
						}
					}					
				}
			}else{
				Toast.makeText(this, "申报密码不能为空", Toast.LENGTH_LONG).show();
			}
			break;
		}
	}
	/**
	 * Picker results arrive here. Codes 4 and 2 come from organ, port and dock selection, and 8
	 * from the commodity pickers; only REQUESTCODE is handled.
	 */
	@Override  
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
		super.onActivityResult(requestCode, resultCode, data); 
		if(resultCode==4){//resultCode为回传的标记，
			Log.v("resultCode2", "--resultCode2------------------>"+resultCode);
			if(requestCode==REQUESTCODE){		
				// Ports and docks are picked per organ code, so a new shouli organ clears both.
				if(data.getStringExtra("jigouName")!=null){
					jgName=data.getStringExtra("jigouName");
					orgcode=data.getStringExtra("jigouDM");	
					portName=null;
					dockName=null;
					tvOrg.setText(jgName);
					tvPort.setText(null);
					tvDock.setText(null);
				}else if(data.getStringExtra("portnam")!=null){
					portName=data.getStringExtra("portnam");
					gkcode=data.getStringExtra("gkcode");
					tvPort.setText(portName);
				}else if(data.getStringExtra("docknam")!=null){
					dockName=data.getStringExtra("docknam");	
					bwcode=data.getStringExtra("bwcode");
					tvDock.setText(dockName);
				}		
			}
		}
		if(resultCode==2){//resultCode为回传的标记，
			Log.v("resultCode4", "resultCode4-=================>"+resultCode);
			if(requestCode==REQUESTCODE){	
				if(data.getStringExtra("jigouName")!=null){
					jgName=data.getStringExtra("jigouName");
					orgcode=data.getStringExtra("jigouDM");	
					portName=null;
					dockName=null;
					tvOrg.setText(jgName);
					tvPort.setText(null);
					tvDock.setText(null);
				}
			}
		}
		if(resultCode==8){
			if(requestCode==REQUESTCODE){
				// The keys are tested in an else-if chain, so one result updates at most one cargo
				// type. An empty pick clears both the code list and the text box.
				if(data.getIntegerArrayListExtra("PMDM_MTJZP")!=null){
					if(!data.getIntegerArrayListExtra("PMDM_MTJZP").isEmpty()){
						list_mt=data.getIntegerArrayListExtra("PMDM_MTJZP");
						pm_mt=data.getStringExtra("PM_MTJZP");
						edt_hw_jtpm_mt.setText(pm_mt);
					}else{
						list_mt=null;
						edt_hw_jtpm_mt.setText(null);
					}	

				}else if(data.getIntegerArrayListExtra("PMDM_JSKS")!=null){			
					if(!data.getIntegerArrayListExtra("PMDM_JSKS").isEmpty()){
						list_jsks=data.getIntegerArrayListExtra("PMDM_JSKS");
						pm_jsks=data.getStringExtra("PM_JSKS");
						edt_hw_jtpm_jsks.setText(pm_jsks);
					}else{
						list_jsks=null;
						edt_hw_jtpm_jsks.setText(null);
					}
				}else if(data.getIntegerArrayListExtra("PMDM_GT")!=null){
					if(!data.getIntegerArrayListExtra("PMDM_GT").isEmpty()){
						list_gt=data.getIntegerArrayListExtra("PMDM_GT");
						pm_gt=data.getStringExtra("PM_GT");
						edt_hw_jtpm_gt.setText(pm_gt);
					}else{
						list_gt=null;
						edt_hw_jtpm_gt.setText(null);
					}

				}else if(data.getIntegerArrayListExtra("PMDM_KWXJZCL")!=null){
					if(!data.getIntegerArrayListExtra("PMDM_KWXJZCL").isEmpty()){
						list_kwcl=data.getIntegerArrayListExtra("PMDM_KWXJZCL");
						pm_kwcl=data.getStringExtra("PM_KWXJZCL");
						edt_hw_jtpm_kwcl.setText(pm_kwcl);
					}else{
						list_kwcl=null;
						edt_hw_jtpm_kwcl.setText(null);
					}

				}else if(data.getIntegerArrayListExtra("PMDM_SN")!=null){
					if(!data.getIntegerArrayListExtra("PMDM_SN").isEmpty()){
						list_sn=data.getIntegerArrayListExtra("PMDM_SN");
						pm_sn=data.getStringExtra("PM_SN");
						edt_hw_jtpm_sn.setText(pm_sn);
					}else{
						list_sn=null;
						edt_hw_jtpm_sn.setText(null);
					}

				}else if(data.getIntegerArrayListExtra("PMDM_MC")!=null){
					if(!data.getIntegerArrayListExtra("PMDM_MC").isEmpty()){
						list_mc=data.getIntegerArrayListExtra("PMDM_MC");
						pm_mc=data.getStringExtra("PM_MC");
						edt_hw_jtpm_mc.setText(pm_mc);
					}else{
						list_mc=null;
						edt_hw_jtpm_mc.setText(null);
					}

				}else if(data.getIntegerArrayListExtra("PMDM_FJSKS")!=null){
					if(!data.getIntegerArrayListExtra("PMDM_FJSKS").isEmpty()){
						list_fjsks=data.getIntegerArrayListExtra("PMDM_FJSKS");
						pm_fjsks=data.getStringExtra("PM_FJSKS");
						edt_hw_jtpm_fjsks.setText(pm_fjsks);
					}else{
						list_fjsks=null;
						edt_hw_jtpm_fjsks.setText(null);
					}

				}else if(data.getIntegerArrayListExtra("PMDM_LK")!=null){
					if(!data.getIntegerArrayListExtra("PMDM_LK").isEmpty()){
						list_lk=data.getIntegerArrayListExtra("PMDM_LK");
						pm_lk=data.getStringExtra("PM_LK");
						edt_hw_jtpm_lk.setText(pm_lk);
					}else{
						list_lk=null;
						edt_hw_jtpm_lk.setText(null);
					}
				}else if(data.getIntegerArrayListExtra("PMDM_YAN")!=null){
					if(!data.getIntegerArrayListExtra("PMDM_YAN").isEmpty()){
						list_yan=data.getIntegerArrayListExtra("PMDM_YAN");
						pm_yan=data.getStringExtra("PM_YAN");
						edt_hw_jtpm_yan.setText(pm_yan);
					}else{
						list_yan=null;
						edt_hw_jtpm_yan.setText(null);
					}
				}else if(data.getIntegerArrayListExtra("PMDM_LS")!=null){
					if(!data.getIntegerArrayListExtra("PMDM_LS").isEmpty()){
						list_ls=data.getIntegerArrayListExtra("PMDM_LS");
						pm_ls=data.getStringExtra("PM_LS");
						edt_hw_jtpm_ls.setText(pm_ls);
					}else{
						list_ls=null;
						edt_hw_jtpm_ls.setText(null);
					}
				}else if(data.getIntegerArrayListExtra("PMDM_JXSB")!=null){
					if(!data.getIntegerArrayListExtra("PMDM_JXSB").isEmpty()){
						list_jxsb=data.getIntegerArrayListExtra("PMDM_JXSB");
						pm_jxsb=data.getStringExtra("PM_JXSB");
						edt_hw_jtpm_jxsb.setText(pm_jxsb);
					}else{
						list_jxsb=null;
						edt_hw_jtpm_jxsb.setText(null);
					}
				}else if(data.getIntegerArrayListExtra("PMDM_YSJS")!=null){
					if(!data.getIntegerArrayListExtra("PMDM_YSJS").isEmpty()){
						list_ysjs=data.getIntegerArrayListExtra("PMDM_YSJS");
						pm_ysjs=data.getStringExtra("PM_YSJS");
						edt_hw_jtpm_ysjs.setText(pm_ysjs);
					}else{
						list_ysjs=null;
						edt_hw_jtpm_ysjs.setText(null);
					}
				}else if(data.getIntegerArrayListExtra("PMDM_RYGYP")!=null){
					if(!data.getIntegerArrayListExtra("PMDM_RYGYP").isEmpty()){
						list_rygyp=data.getIntegerArrayListExtra("PMDM_RYGYP");
						pm_rygyp=data.getStringExtra("PM_RYGYP");
						edt_hw_jtpm_rygyp.setText(pm_rygyp);
					}else{
						list_rygyp=null;
						edt_hw_jtpm_rygyp.setText(null);
					}
				}else if(data.getIntegerArrayListExtra("PMDM_NLMY")!=null){
					if(!data.getIntegerArrayListExtra("PMDM_NLMY").isEmpty()){
						list_nlym=data.getIntegerArrayListExtra("PMDM_NLMY");
						pm_nlym=data.getStringExtra("PM_NLMY");
						edt_hw_jtpm_nlym.setText(pm_nlym);
					}else{
						list_nlym=null;
						edt_hw_jtpm_nlym.setText(null);
					}
				}else if(data.getIntegerArrayListExtra("PMDM_MH")!=null){
					if(!data.getIntegerArrayListExtra("PMDM_MH").isEmpty()){
						list_mh=data.getIntegerArrayListExtra("PMDM_MH");
						pm_mh=data.getStringExtra("PM_MH");
						edt_hw_jtpm_mh.setText(pm_mh);
					}else{
						list_mh=null;
						edt_hw_jtpm_mh.setText(null);
					}
				}else if(data.getIntegerArrayListExtra("PMDM_QT")!=null){
					if(!data.getIntegerArrayListExtra("PMDM_QT").isEmpty()){
						list_qt=data.getIntegerArrayListExtra("PMDM_QT");
						pm_qt=data.getStringExtra("PM_QT");
						edt_hw_jtpm_qt.setText(pm_qt);
					}else{
						list_qt=null;
						edt_hw_jtpm_qt.setText(null);
					}
				}
			}
		}
	}  
	/**
	 * Builds the map that is sent and stored locally. An original form produces XK_QZSQ and
	 * XK_QZSQHW; a change produces XK_QZBG and XK_QZBGHW.
	 */
	public Map getBean() {
		Map map = new HashMap();
		// The pattern yields 17 digits, so with the DZQZ prefix SQDBH is 21 characters long.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//格式化时间为系统获取到的时间格式 
		// A new key is made on every call, so each getBean call yields a different SQDZJ and
		// SQDBH. getFormData stamps every cargo row with the current sqdzj, so this assignment
		// must come before the getFormData calls below.
		sqdzj = UUID.randomUUID().toString();
		String uuid = "DZQZ" + sdf.format(new Date());
		// The change form links to the original through YSQDZJ and carries no SLJGDM or SLJGMC,
		// since the shouli organ cannot be changed in change mode.
		if(null!=bgyy){//变更申请单
			XK_QZBG xk_qzbg = new XK_QZBG();
			xk_qzbg.setSQDZJ(sqdzj);
			xk_qzbg.setYSQDZJ(old_sqdzj);
			xk_qzbg.setSQDBH(uuid);
			// An empty string is sent when no CBSBH is stored.
			xk_qzbg.setCBSBH(sp.getString("CBSBH", ""));
			xk_qzbg.setGKBH(gkcode);
			xk_qzbg.setGKMC(portName);
			xk_qzbg.setTKBW(dockName);
			xk_qzbg.setYYDM(yydm);
			xk_qzbg.setTKBWDM(bwcode);
			xk_qzbg.setSZKL(szk);
			xk_qzbg.setBGKL(sxk);
			xk_qzbg.setZTDM("01");
			xk_qzbg.setQCS(qianCS);
			xk_qzbg.setHCS(houCS);
			xk_qzbg.setSFDQQZ(ifvoyage);
			// HCSL is 1 when no voyage count was entered. A non-numeric count throws
			// NumberFormatException.
			int voyagetime=1;
			if(!StringUtils.isEmpty(voyage_time)) voyagetime=Integer.parseInt(voyage_time);
			xk_qzbg.setHCSL(voyagetime);
			// ydtime must be in yyyy-MM-dd HH:mm form (16 characters). Appending :00 gives the
			// yyyy-MM-dd HH:mm:ss form that Timestamp.valueOf requires; any other shape throws
			// IllegalArgumentException.
			xk_qzbg.setYJSJ(Timestamp.valueOf(ydtime+":00"));
			// Formatting through sdf2 and parsing back drops the milliseconds, leaving a .0
			// fraction. SQSJ and SPSJ both get the current time.
			xk_qzbg.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));
			xk_qzbg.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));
			List<XK_QZBG> bgsqd_list=new ArrayList<XK_QZBG>();
			bgsqd_list.add(xk_qzbg);
			map.put("XK_QZBG", bgsqd_list);	

			List<XK_QZSQHW> ls = getFormData();
			List<XK_QZBGHW> bghw = new ArrayList<XK_QZBGHW>();
			// Each cargo row is built as XK_QZSQHW and copied field by field into XK_QZBGHW with
			// the new key. A field added to the cargo model has to be copied here too.
			for (XK_QZSQHW hw : ls) {
				XK_QZBGHW bg = new XK_QZBGHW();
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
			// This form has no container rows, but the key is still put, with a null value.
			map.put("XK_QZBGJZX", null);
			
		}else{//原始申请单
			XK_QZSQ xk_qzsq = new XK_QZSQ();
			xk_qzsq.setSQDZJ(sqdzj);
			xk_qzsq.setSQDBH(uuid);
			xk_qzsq.setCBSBH(sp.getString("CBSBH", ""));
			xk_qzsq.setSLJGDM(orgcode);
			xk_qzsq.setSLJGMC(jgName);
			xk_qzsq.setGKBH(gkcode);
			xk_qzsq.setGKMC(portName);
			xk_qzsq.setTKBW(dockName);
			xk_qzsq.setTKBWDM(bwcode);
			xk_qzsq.setSZKL(szk);
			xk_qzsq.setBGKL(sxk);
			// QZLX 0 (进港) matches the qzlx extra sent to the change-reason picker.
			xk_qzsq.setQZLX(0);
			xk_qzsq.setZTDM("01");
			xk_qzsq.setQCS(qianCS);
			xk_qzsq.setHCS(houCS);
			xk_qzsq.setSFDQQZ(ifvoyage);
			int voyagetime=1;
			if(!StringUtils.isEmpty(voyage_time)) voyagetime=Integer.parseInt(voyage_time);
			xk_qzsq.setHCSL(voyagetime);
			xk_qzsq.setYJSJ(Timestamp.valueOf(ydtime+":00"));
			xk_qzsq.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));
			xk_qzsq.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));
			List<XK_QZSQ> list=new ArrayList<XK_QZSQ>();
			list.add(xk_qzsq);
			map.put("XK_QZSQ", list);	
			map.put("XK_QZSQHW", getFormData());
			map.put("XK_QZSQJZX", null);
		}
		return map;
	}

	/**
	 * Emits one cargo row per cargo type whose SZHL or BGHL box is non-empty; a type with both
	 * boxes empty is left out. Unticking a cargo clears both boxes, which is how it drops out of
	 * the form. An empty box gets -11231127, which dataVilidate rejects and showListItem shows as
	 * blank. Non-numeric text throws NumberFormatException from Double.parseDouble.
	 */
	private List<XK_QZSQHW> getFormData() {
		List<XK_QZSQHW> cargos = new ArrayList<XK_QZSQHW>();
		if (!"".equals(et_sh_mt_sz.getText().toString())
				|| !"".equals(et_sh_mt_xz.getText().toString())) {
			double mt_sz = -11231127;
			double mt_xz = -11231127;
			boolean mt_wxp;
			// SFWXP is 1 only when the _y button is checked; no selection counts as 0.
			if (rg_sh_mt_wxp.getCheckedRadioButtonId() == R.id.rb_sh_mt_wxp_y)
				mt_wxp = true;
			else
				mt_wxp = false;
			if (!"".equals(et_sh_mt_sz.getText().toString()))
				mt_sz = Double.parseDouble(et_sh_mt_sz.getText().toString());
			if (!"".equals(et_sh_mt_xz.getText().toString()))
				mt_xz = Double.parseDouble(et_sh_mt_xz.getText().toString());
			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			// The cargo code is looked up from the row's label text, so changing a label's text
			// changes the code that is sent.
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_mt_name.getText().toString()));
			cargo.setSZHL(mt_sz);
			cargo.setBGHL(mt_xz);
			// list_mt is null until a commodity is picked or loaded, and it is set back to null
			// after an empty pick.
			String  jtpmdm = listUtil.converPMDM2String(list_mt);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_mt);
			if (mt_wxp)
				cargo.setSFWXP(1);
			else
				cargo.setSFWXP(0);
			cargos.add(cargo);
		}
		if (!"".equals(et_sh_jsks_sz.getText().toString())
				|| !"".equals(et_sh_jsks_xz.getText().toString())) {
			double jsks_sz = -11231127;
			double jsks_xz = -11231127;
			boolean jsks_wxp;
			if (rg_sh_jsks_wxp.getCheckedRadioButtonId() == R.id.rb_sh_jsks_wxp_y)
				jsks_wxp = true;
			else
				jsks_wxp = false;
			if (!"".equals(et_sh_jsks_sz.getText().toString()))
				jsks_sz = Double.parseDouble(et_sh_jsks_sz.getText().toString());
			if (!"".equals(et_sh_jsks_xz.getText().toString()))
				jsks_xz = Double.parseDouble(et_sh_jsks_xz.getText().toString());
			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_jsks_name.getText().toString()));
			cargo.setSZHL(jsks_sz);
			cargo.setBGHL(jsks_xz);
			String  jtpmdm = listUtil.converPMDM2String(list_jsks);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_jsks);
			if (jsks_wxp)
				cargo.setSFWXP(1);
			else
				cargo.setSFWXP(0);
			cargos.add(cargo);
		}

		if (!"".equals(et_sh_gt_sz.getText().toString())
				|| !"".equals(et_sh_gt_xz.getText().toString())) {
			double gt_sz = -11231127;
			double gt_xz = -11231127;
			if (!"".equals(et_sh_gt_sz.getText().toString()))
				gt_sz = Double.parseDouble(et_sh_gt_sz.getText().toString());
			if (!"".equals(et_sh_gt_xz.getText().toString()))
				gt_xz = Double.parseDouble(et_sh_gt_xz.getText().toString());
			boolean gt_wxp;
			if (rg_sh_gt_wxp.getCheckedRadioButtonId() == R.id.rb_sh_gt_wxp_y)
				gt_wxp = true;
			else
				gt_wxp = false;
			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_gt_name.getText().toString()));
			cargo.setSZHL(gt_sz);
			cargo.setBGHL(gt_xz);
			String  jtpmdm = listUtil.converPMDM2String(list_gt);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_gt);
			if (gt_wxp)
				cargo.setSFWXP(1);
			else
				cargo.setSFWXP(0);
			cargos.add(cargo);
		}

		if (!"".equals(et_sh_kwcl_sz.getText().toString())
				|| !"".equals(et_sh_kwcl_xz.getText().toString())) {
			double kwcl_sz = -11231127;
			double kwcl_xz = -11231127;
			boolean kwcl_wxp;
			if (rg_sh_kwcl_wxp.getCheckedRadioButtonId() == R.id.rb_sh_kwcl_wxp_y)
				kwcl_wxp = true;
			else
				kwcl_wxp = false;
			if (!"".equals(et_sh_kwcl_sz.getText().toString()))
				kwcl_sz = Double.parseDouble(et_sh_kwcl_sz.getText().toString());
			if (!"".equals(et_sh_kwcl_xz.getText().toString()))
				kwcl_xz = Double.parseDouble(et_sh_kwcl_xz.getText().toString());
			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_kwcl_name.getText().toString()));
			cargo.setSZHL(kwcl_sz);
			cargo.setBGHL(kwcl_xz);
			String  jtpmdm = listUtil.converPMDM2String(list_kwcl);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_kwcl);
			if (kwcl_wxp)
				cargo.setSFWXP(1);
			else
				cargo.setSFWXP(0);
			cargos.add(cargo);
		}
		if (!"".equals(et_sh_sn_sz.getText().toString())
				|| !"".equals(et_sh_sn_xz.getText().toString())) {
			double sn_sz = -11231127;
			double sn_xz = -11231127;
			boolean sn_wxp;
			if (rg_sh_sn_wxp.getCheckedRadioButtonId() == R.id.rb_sh_sn_wxp_y)
				sn_wxp = true;
			else
				sn_wxp = false;
			if (!"".equals(et_sh_sn_sz.getText().toString()))
				sn_sz = Double.parseDouble(et_sh_sn_sz.getText().toString());
			if (!"".equals(et_sh_sn_xz.getText().toString()))
				sn_xz = Double.parseDouble(et_sh_sn_xz.getText().toString());
			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_sn_name.getText().toString()));
			cargo.setSZHL(sn_sz);
			cargo.setBGHL(sn_xz);
			String  jtpmdm = listUtil.converPMDM2String(list_sn);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_sn);
			if (sn_wxp)
				cargo.setSFWXP(1);
			else
				cargo.setSFWXP(0);
			cargos.add(cargo);
		}
		if (!"".equals(et_sh_mc_sz.getText().toString())
				|| !"".equals(et_sh_mc_xz.getText().toString())) {
			double mc_sz = -11231127;
			double mc_xz = -11231127;
			boolean mc_wxp;
			if (rg_sh_mc_wxp.getCheckedRadioButtonId() == R.id.rb_sh_mc_wxp_y)
				mc_wxp = true;
			else
				mc_wxp = false;
			if (!"".equals(et_sh_mc_sz.getText().toString()))
				mc_sz = Double.parseDouble(et_sh_mc_sz.getText().toString());
			if (!"".equals(et_sh_mc_xz.getText().toString()))
				mc_xz = Double.parseDouble(et_sh_mc_xz.getText().toString());
			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_mc_name.getText().toString()));
			cargo.setSZHL(mc_sz);
			cargo.setBGHL(mc_xz);
			String  jtpmdm = listUtil.converPMDM2String(list_mc);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_mc);
			if (mc_wxp)
				cargo.setSFWXP(1);
			else
				cargo.setSFWXP(0);
			cargos.add(cargo);
		}
		if (!"".equals(et_sh_fjs_sz.getText().toString())
				|| !"".equals(et_sh_fjs_xz.getText().toString())) {
			double fjs_sz = -11231127;
			double fjs_xz = -11231127;
			boolean fjs_wxp;
			if (rg_sh_fjs_wxp.getCheckedRadioButtonId() == R.id.rb_sh_fjs_wxp_y)
				fjs_wxp = true;
			else
				fjs_wxp = false;
			if (!"".equals(et_sh_fjs_sz.getText().toString()))
				fjs_sz = Double.parseDouble(et_sh_fjs_sz.getText().toString());
			if (!"".equals(et_sh_fjs_xz.getText().toString()))
				fjs_xz = Double.parseDouble(et_sh_fjs_xz.getText().toString());
			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_fjs_name.getText().toString()));
			cargo.setSZHL(fjs_sz);
			cargo.setBGHL(fjs_xz);
			String  jtpmdm = listUtil.converPMDM2String(list_fjsks);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_fjsks);
			if (fjs_wxp)
				cargo.setSFWXP(1);
			else
				cargo.setSFWXP(0);
			cargos.add(cargo);
		}
		if (!"".equals(et_sh_lk_sz.getText().toString())
				|| !"".equals(et_sh_lk_xz.getText().toString())) {
			double lk_sz = -11231127;
			double lk_xz = -11231127;
			boolean lk_wxp;
			if (rg_sh_lk_wxp.getCheckedRadioButtonId() == R.id.rb_sh_lk_wxp_y)
				lk_wxp = true;
			else
				lk_wxp = false;
			if (!"".equals(et_sh_lk_sz.getText().toString()))
				lk_sz = Double.parseDouble(et_sh_lk_sz.getText().toString());
			if (!"".equals(et_sh_lk_xz.getText().toString()))
				lk_xz = Double.parseDouble(et_sh_lk_xz.getText().toString());
			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_lk_name.getText().toString()));
			cargo.setSZHL(lk_sz);
			cargo.setBGHL(lk_xz);
			String  jtpmdm = listUtil.converPMDM2String(list_lk);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_lk);
			if (lk_wxp)
				cargo.setSFWXP(1);
			else
				cargo.setSFWXP(0);
			cargos.add(cargo);
		}
		if (!"".equals(et_sh_yan_sz.getText().toString())
				|| !"".equals(et_sh_yan_xz.getText().toString())) {
			double yan_sz = -11231127;
			double yan_xz = -11231127;
			boolean yan_wxp;
			if (rg_sh_yan_wxp.getCheckedRadioButtonId() == R.id.rb_sh_yan_wxp_y)
				yan_wxp = true;
			else
				yan_wxp = false;
			if (!"".equals(et_sh_yan_sz.getText().toString()))
				yan_sz = Double.parseDouble(et_sh_yan_sz.getText().toString());
			if (!"".equals(et_sh_yan_xz.getText().toString()))
				yan_xz = Double.parseDouble(et_sh_yan_xz.getText().toString());
			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_yan_name.getText().toString()));
			cargo.setSZHL(yan_sz);
			cargo.setBGHL(yan_xz);
			String  jtpmdm = listUtil.converPMDM2String(list_yan);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_yan);
			if (yan_wxp)
				cargo.setSFWXP(1);
			else
				cargo.setSFWXP(0);
			cargos.add(cargo);
		}
		if (!"".equals(et_sh_ls_sz.getText().toString())
				|| !"".equals(et_sh_ls_xz.getText().toString())) {
			double ls_sz = -11231127;
			double ls_xz = -11231127;
			boolean ls_wxp;
			if (rg_sh_ls_wxp.getCheckedRadioButtonId() == R.id.rb_sh_ls_wxp_y)
				ls_wxp = true;
			else
				ls_wxp = false;
			if (!"".equals(et_sh_ls_sz.getText().toString()))
				ls_sz = Double.parseDouble(et_sh_ls_sz.getText().toString());
			if (!"".equals(et_sh_ls_xz.getText().toString()))
				ls_xz = Double.parseDouble(et_sh_ls_xz.getText().toString());
			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_ls_name.getText().toString()));
			cargo.setSZHL(ls_sz);
			cargo.setBGHL(ls_xz);
			String  jtpmdm = listUtil.converPMDM2String(list_ls);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_ls);
			if (ls_wxp)
				cargo.setSFWXP(1);
			else
				cargo.setSFWXP(0);
			cargos.add(cargo);
		}
		if (!"".equals(et_sh_jxsb_sz.getText().toString())
				|| !"".equals(et_sh_jxsb_xz.getText().toString())) {
			double jxsb_sz = -11231127;
			double jxsb_xz = -11231127;
			boolean jxsb_wxp;
			if (rg_sh_jxsb_wxp.getCheckedRadioButtonId() == R.id.rb_sh_jxsb_wxp_y)
				jxsb_wxp = true;
			else
				jxsb_wxp = false;
			if (!"".equals(et_sh_jxsb_sz.getText().toString()))
				jxsb_sz = Double.parseDouble(et_sh_jxsb_sz.getText().toString());
			if (!"".equals(et_sh_jxsb_xz.getText().toString()))
				jxsb_xz = Double.parseDouble(et_sh_jxsb_xz.getText().toString());
			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_jxsb_name.getText().toString()));
			cargo.setSZHL(jxsb_sz);
			cargo.setBGHL(jxsb_xz);
			String  jtpmdm = listUtil.converPMDM2String(list_jxsb);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_jxsb);
			if (jxsb_wxp)
				cargo.setSFWXP(1);
			else
				cargo.setSFWXP(0);
			cargos.add(cargo);
		}
		if (!"".equals(et_sh_ysjs_sz.getText().toString())
				|| !"".equals(et_sh_ysjs_xz.getText().toString())) {
			double ysjs_sz = -11231127;
			double ysjs_xz = -11231127;
			boolean ysjs_wxp;
			if (rg_sh_ysjs_wxp.getCheckedRadioButtonId() == R.id.rb_sh_ysjs_wxp_y)
				ysjs_wxp = true;
			else
				ysjs_wxp = false;
			if (!"".equals(et_sh_ysjs_sz.getText().toString()))
				ysjs_sz = Double.parseDouble(et_sh_ysjs_sz.getText().toString());
			if (!"".equals(et_sh_ysjs_xz.getText().toString()))
				ysjs_xz = Double.parseDouble(et_sh_ysjs_xz.getText().toString());
			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_ysjs_name.getText().toString()));
			cargo.setSZHL(ysjs_sz);
			cargo.setBGHL(ysjs_xz);
			String  jtpmdm = listUtil.converPMDM2String(list_ysjs);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_ysjs);
			if (ysjs_wxp)
				cargo.setSFWXP(1);
			else
				cargo.setSFWXP(0);
			cargos.add(cargo);
		}
		if (!"".equals(et_sh_rygyp_sz.getText().toString())
				|| !"".equals(et_sh_rygyp_xz.getText().toString())) {
			double rygyp_sz = -11231127;
			double rygyp_xz = -11231127;
			boolean rygyp_wxp;
			if (rg_sh_rygyp_wxp.getCheckedRadioButtonId() == R.id.rb_sh_rygyp_wxp_y)
				rygyp_wxp = true;
			else
				rygyp_wxp = false;
			if (!"".equals(et_sh_rygyp_sz.getText().toString()))
				rygyp_sz = Double.parseDouble(et_sh_rygyp_sz.getText().toString());
			if (!"".equals(et_sh_rygyp_xz.getText().toString()))
				rygyp_xz = Double.parseDouble(et_sh_rygyp_xz.getText().toString());
			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_rygyp_name.getText().toString()));
			cargo.setSZHL(rygyp_sz);
			cargo.setBGHL(rygyp_xz);
			String  jtpmdm = listUtil.converPMDM2String(list_rygyp);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_rygyp);
			if (rygyp_wxp)
				cargo.setSFWXP(1);
			else
				cargo.setSFWXP(0);
			cargos.add(cargo);
		}
		if (!"".equals(et_sh_nlym_sz.getText().toString())
				|| !"".equals(et_sh_nlym_xz.getText().toString())) {
			double nlym_sz = -11231127;
			double nlym_xz = -11231127;
			boolean nlym_wxp;
			if (rg_sh_nlym_wxp.getCheckedRadioButtonId() == R.id.rb_sh_nlym_wxp_y)
				nlym_wxp = true;
			else
				nlym_wxp = false;
			if (!"".equals(et_sh_nlym_sz.getText().toString()))
				nlym_sz = Double.parseDouble(et_sh_nlym_sz.getText().toString());
			if (!"".equals(et_sh_nlym_xz.getText().toString()))
				nlym_xz = Double.parseDouble(et_sh_nlym_xz.getText().toString());
			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_nlym_name.getText().toString()));
			cargo.setSZHL(nlym_sz);
			cargo.setBGHL(nlym_xz);
			String  jtpmdm = listUtil.converPMDM2String(list_nlym);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_nlym);
			if (nlym_wxp)
				cargo.setSFWXP(1);
			else
				cargo.setSFWXP(0);
			cargos.add(cargo);
		}
		if (!"".equals(et_sh_mh_sz.getText().toString())
				|| !"".equals(et_sh_mh_xz.getText().toString())) {
			double mh_sz = -11231127;
			double mh_xz = -11231127;
			boolean mh_wxp;
			if (rg_sh_mh_wxp.getCheckedRadioButtonId() == R.id.rb_sh_mh_wxp_y)
				mh_wxp = true;
			else
				mh_wxp = false;
			if (!"".equals(et_sh_mh_sz.getText().toString()))
				mh_sz = Double.parseDouble(et_sh_mh_sz.getText().toString());
			if (!"".equals(et_sh_mh_xz.getText().toString()))
				mh_xz = Double.parseDouble(et_sh_mh_xz.getText().toString());
			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_mh_name.getText().toString()));
			cargo.setSZHL(mh_sz);
			cargo.setBGHL(mh_xz);
			String  jtpmdm = listUtil.converPMDM2String(list_mh);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_mh);
			if (mh_wxp)
				cargo.setSFWXP(1);
			else
				cargo.setSFWXP(0);
			cargos.add(cargo);
		}
		if (!"".equals(et_sh_qt_sz.getText().toString())
				|| !"".equals(et_sh_qt_xz.getText().toString())) {
			double qt_sz = -11231127;
			double qt_xz = -11231127;
			boolean qt_wxp;
			if (rg_sh_qt_wxp.getCheckedRadioButtonId() == R.id.rb_sh_qt_wxp_y)
				qt_wxp = true;
			else
				qt_wxp = false;
			if (!"".equals(et_sh_qt_sz.getText().toString()))
				qt_sz = Double.parseDouble(et_sh_qt_sz.getText().toString());
			if (!"".equals(et_sh_qt_xz.getText().toString()))
				qt_xz = Double.parseDouble(et_sh_qt_xz.getText().toString());
			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_qt_name.getText().toString()));
			cargo.setSZHL(qt_sz);
			cargo.setBGHL(qt_xz);
			String  jtpmdm = listUtil.converPMDM2String(list_qt);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_qt);
			if (qt_wxp)
				cargo.setSFWXP(1);
			else
				cargo.setSFWXP(0);
			cargos.add(cargo);
		}		
		return cargos;
	}

	/**
	 * Also snapshots voyage_time from the edit box. dataVilidate and getBean read this snapshot,
	 * not the box, so a count typed after the last visit to this page is not used.
	 */
	public void showListItem(List<XK_QZSQHW> list) {
		tv_finish_sljg.setText(tvOrg.getText());
		tv_finish_ydgk.setText(tvPort.getText());	
		tv_finish_tkbw.setText(tvDock.getText());
		tv_finish_ylsj.setText(tvTime.getText().toString());
		tv_finish_qcs.setText(edtQianCS.getText().toString());
		tv_finish_hcs.setText(edtHouCS.getText().toString());
		txt_mpc_voyage_in.setText(edt_voyage_time.getText().toString());
		voyage_time=edt_voyage_time.getText().toString();
		if(null!=bgyy){
			tv_finish_bgyy.setText(textv_yy.getText().toString());
		}
		txt_finish_sxk.setText(et_kehuo_sxk.getText().toString());
		txt_finish_szk.setText(et_kehuo_szk.getText().toString());
		List<Map<String, Object>> datas = new ArrayList<Map<String, Object>>();
		for (XK_QZSQHW c : list) {
			// An img of 0 leaves the icon empty; only SFWXP 1 shows u403.
			int img = 0;
			if(c.getSFWXP()==1) img=R.drawable.u403;

			Map<String, Object> m = new HashMap<String, Object>();
			m.put("img", img);
			m.put("cargoName", CargoUtils.getCargoName(c.getKHZLDM()));
			// The not-entered marker is shown as a blank cell rather than as a number.
			if (c.getSZHL() == -11231127) {
				m.put("sz", null);
			} else {
				m.put("sz", c.getSZHL());
			}
			if (c.getBGHL() == -11231127) {
				m.put("xz", null);
			} else {
				m.put("xz", c.getBGHL());
			}
			datas.add(m);
		}
		lv_finish_cargo = (ListView) view4.findViewById(R.id.lv_finish_cargo);
		SimpleAdapter sa = new SimpleAdapter(JingangKH.this, datas,
				R.layout.cargo_finish_item, new String[] { "img","cargoName", "sz", "xz" },
				new int[] {R.id.iv_isWXP, R.id.tv_item_cargo_type, R.id.tv_sz, R.id.tv_xz });
		lv_finish_cargo.setAdapter(sa);
		new ListviewUtil().setListViewHeightBasedOnChildren(lv_finish_cargo);
	}

	/**
	 * Submits off the main thread and hands the response string to handler. An original form goes
	 * to VisaServices and a change to ChangeVisaServices. On JSONException a message with no reply
	 * is posted.
	 */
	Runnable VisaThread=new Runnable() {
		@Override
		public void run() {
			Message ms=new Message();
			String result;
			try {
				submitBean = getBean();
				if(null==bgyy){
					result = new VisaServices().visa(
							submitBean,true,sbmm);
				}else{
					result = new ChangeVisaServices().visa(submitBean, true,sbmm);
				}
				ms.obj = result;
				handler.sendMessage(ms);
			} catch (JSONException e) {
				e.printStackTrace();
				handler.sendMessage(ms);
			}

		}
	};
	/**
	 * Created on the main thread, so handleMessage runs there and may touch views.
	 */
	Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {	
			// A null obj becomes the text "null", which fails JSON parsing and ends in the catch.
			String result=String.valueOf(msg.obj);
			try {
				// Dismissed before parsing, so it closes even when parsing fails.
				progressDialog.dismiss();
				JSONObject js = new JSONObject(result);
				int i = js.getInt("result");
				String info = js.getString("info");
				// A result of 1 means success: datas.table.row carries SQDBH, SLJG and ZT, and
				// LXDH may be absent. Any other value opens the fail screen and keeps this screen
				// open for another try.
				if (i == 1) {
					JSONObject temp1 = js.getJSONObject("datas")
							.getJSONObject("table");
					JSONObject row = temp1.getJSONObject("row");
					String sqdbh = row.getString("SQDBH");
					String sljg = row.getString("SLJG");
					String lxdh = "";
					if (row.has("LXDH")) {
						lxdh = row.getString("LXDH");
					}
					String zt = row.getString("ZT");
					// The form is written to the local database only after the server reports
					// success.
					if(null==bgyy){
						InPortVisaApply visaApply = new InPortVisaApply();
						visaApply
						.saveApplayForm(
								submitBean,
								new MyDBHelper(
										JingangKH.this)
										.getMDb());

					}else{
						ChangeVisaApply change=new ChangeVisaApply();
						change.saveApplayForm(submitBean, new MyDBHelper(JingangKH.this).getMDb());
					}

					Intent intent = new Intent(JingangKH.this,
							VisaTsSucceedActivity.class);
					intent.putExtra("SQDBH", sqdbh);
					intent.putExtra("SLJG", sljg);
					intent.putExtra("LXDH", lxdh);
					intent.putExtra("ZT", zt);
					intent.putExtra("INFO", info);

					startActivity(intent);
					finish();
				} else {
					btn_sqd_jg_ok.setClickable(true);
					String title;
					if (null == bgyy) {
						title="船舶进港"+gettype()+"申请提交失败";
					}else{
						title="船舶进港"+gettype()+"变更申请提交失败";
					}
					
					Intent intent = new Intent(JingangKH.this,
							VisaTsFailActivity.class);
					intent.putExtra("INFO", info);
					intent.putExtra("TITLE", title);
					startActivity(intent);
				}
			} catch (com.valravel.org.json.JSONException e) {
				e.printStackTrace();
				btn_sqd_jg_ok.setClickable(true);
				Toast.makeText(JingangKH.this, "提交失败，请重试！", Toast.LENGTH_LONG).show();
			}

		}
	};
	/**
	 * Loads the stored original application and its cargo rows into the pages for change mode.
	 * Only the first XK_QZSQ row is read.
	 */
	public void getQZSQdata(String old_sqdzj) {
		MyDBHelper myDbHelper = new MyDBHelper(this);
		// Escape single quotes before the key is placed into the SQL condition
		String condSqdzj = old_sqdzj == null ? null : old_sqdzj.replace("'", "''");
		Cursor cursor = myDbHelper.queryRecordByCondtion("XK_QZSQ", " WHERE SQDZJ='"+condSqdzj+"'");
		if(cursor.getCount()>0){
			cursor.moveToFirst();
			tvOrg.setText(cursor.getString(cursor.getColumnIndex("SLJGMC")));
			tvPort.setText(cursor.getString(cursor.getColumnIndex("GKMC")));
			tvDock.setText(cursor.getString(cursor.getColumnIndex("TKBW")));
			// YJSJ is cut to its first 16 characters (yyyy-MM-dd HH:mm), the form that tvTime,
			// dataVilidate and getBean expect. A stored value shorter than 16 characters throws
			// StringIndexOutOfBoundsException.
			tvTime.setText(cursor.getString(cursor.getColumnIndex("YJSJ")).substring(0, 16));
			edtQianCS.setText(cursor.getString(cursor.getColumnIndex("QCS")));
			edtHouCS.setText(cursor.getString(cursor.getColumnIndex("HCS")));	
			et_kehuo_sxk.setText(cursor.getString(cursor.getColumnIndex("BGKL")));
			et_kehuo_szk.setText(cursor.getString(cursor.getColumnIndex("SZKL")));
			orgcode=cursor.getString(cursor.getColumnIndex("SLJGDM"));
			gkcode=cursor.getString(cursor.getColumnIndex("GKBH"));
			bwcode=cursor.getString(cursor.getColumnIndex("TKBWDM"));
			// HCSL and SFDQQZ are kept for initUI, which sets the voyage radio buttons and the
			// count after this method returns.
			voyage_time=cursor.getString(cursor.getColumnIndex("HCSL"));
			ifvoyage=cursor.getInt(cursor.getColumnIndex("SFDQQZ"));
		}
		cursor.close();
		cursor = myDbHelper.getAllRecords("XK_QZSQHW", "where SQDZJ = '"+ condSqdzj +"'");
		if (cursor.getCount() > 0) {
			while(cursor.moveToNext()){
				// Each known cargo code selects one cargo row. Its layout id goes into list and
				// the row is shown, just as confirming the checklist would do.
				String khzldm=cursor.getString(cursor.getColumnIndex("KHZLDM"));
				// SFWXP is used as a child index into the radio group: 0 checks the first child
				// and 1 the second. getFormData writes 1 only for the _y button, so for the value
				// to survive a load and a resubmit, the _y button must be the group's second
				// child.
				if("0100".equals(khzldm)){
					list.add(R.id.ll_cargo_type_1);
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_1);
					ll.setVisibility(View.VISIBLE);	
					et_sh_mt_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_mt_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_hw_jtpm_mt.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_mt=sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton)rg_sh_mt_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				}else if("0300".equals(khzldm)){
					list.add(R.id.ll_cargo_type_2);
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_2);
					ll.setVisibility(View.VISIBLE);	
					et_sh_jsks_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_jsks_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_hw_jtpm_jsks.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_jsks=sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton)rg_sh_jsks_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				}else if("0400".equals(khzldm)){
					list.add(R.id.ll_cargo_type_3);
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_3);
					ll.setVisibility(View.VISIBLE);
					et_sh_gt_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_gt_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_hw_jtpm_gt.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_gt=sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton)rg_sh_gt_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				}else if("0500".equals(khzldm)){
					list.add(R.id.ll_cargo_type_4);
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_4);
					ll.setVisibility(View.VISIBLE);	
					et_sh_kwcl_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_kwcl_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_hw_jtpm_kwcl.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_kwcl=sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton)rg_sh_kwcl_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				}else if("0600".equals(khzldm)){
					list.add(R.id.ll_cargo_type_5);
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_5);
					ll.setVisibility(View.VISIBLE);	
					et_sh_sn_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_sn_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));	
					edt_hw_jtpm_sn.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_sn=sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton)rg_sh_sn_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				}else if("0700".equals(khzldm)){
					list.add(R.id.ll_cargo_type_6);
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_6);
					ll.setVisibility(View.VISIBLE);	
					et_sh_mc_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_mc_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));	
					edt_hw_jtpm_mc.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_mc=sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton)rg_sh_mc_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				}else if("0800".equals(khzldm)){
					list.add(R.id.ll_cargo_type_7);
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_7);
					ll.setVisibility(View.VISIBLE);	
					et_sh_fjs_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_fjs_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_hw_jtpm_fjsks.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_fjsks=sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton)rg_sh_fjs_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				}else if("0801".equals(khzldm)){
					list.add(R.id.ll_cargo_type_8);
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_8);
					ll.setVisibility(View.VISIBLE);	
					et_sh_lk_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_lk_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_hw_jtpm_lk.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_lk=sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton)rg_sh_lk_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				}else if("1000".equals(khzldm)){
					list.add(R.id.ll_cargo_type_9);
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_9);
					ll.setVisibility(View.VISIBLE);	
					et_sh_yan_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_yan_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));	
					edt_hw_jtpm_yan.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_yan=sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton)rg_sh_yan_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				}else if("1100".equals(khzldm)){
					list.add(R.id.ll_cargo_type_10);
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_10);
					ll.setVisibility(View.VISIBLE);	
					et_sh_ls_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_ls_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_hw_jtpm_ls.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_ls=sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton)rg_sh_ls_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				}else if("1200".equals(khzldm)){
					list.add(R.id.ll_cargo_type_11);
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_11);
					ll.setVisibility(View.VISIBLE);	
					et_sh_jxsb_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_jxsb_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_hw_jtpm_jxsb.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_jxsb=sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton)rg_sh_jxsb_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				}else if("1400".equals(khzldm)){
					list.add(R.id.ll_cargo_type_12);
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_12);
					ll.setVisibility(View.VISIBLE);	
					et_sh_ysjs_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_ysjs_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));	
					edt_hw_jtpm_ysjs.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_ysjs=sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton)rg_sh_ysjs_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				}else if("1501".endsWith(khzldm)){
					list.add(R.id.ll_cargo_type_13);
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_13);
					ll.setVisibility(View.VISIBLE);	
					et_sh_rygyp_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_rygyp_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_hw_jtpm_rygyp.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_rygyp=sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton)rg_sh_rygyp_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				}else if("1600".equals(khzldm)){
					list.add(R.id.ll_cargo_type_14);
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_14);
					ll.setVisibility(View.VISIBLE);	
					et_sh_nlym_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_nlym_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_hw_jtpm_nlym.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_nlym=sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton)rg_sh_nlym_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				}else if("1601".equals(khzldm)){
					list.add(R.id.ll_cargo_type_15);
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_15);
					ll.setVisibility(View.VISIBLE);	
					et_sh_mh_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_mh_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));	
					edt_hw_jtpm_mh.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_mh=sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton)rg_sh_mh_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				}else if("1700".equals(khzldm)){
					list.add(R.id.ll_cargo_type_16);
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_16);
					ll.setVisibility(View.VISIBLE);	
					et_sh_qt_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));	
					et_sh_qt_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_hw_jtpm_qt.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_qt=sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton)rg_sh_qt_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				}
			}
		}
		if (!cursor.isClosed()) {
			cursor.close();
		}
		myDbHelper.close();
}
	/**
	 * A blank draught box sets its field back to -11231127. A blank passenger box skips its
	 * assignment, so the count stays at 0 until something is entered, and a count entered and
	 * later cleared is kept. Non-numeric text throws from the parse calls.
	 */
	public void getSQDData() {
		jgName=tvOrg.getText().toString();
		portName=tvPort.getText().toString();
		dockName=tvDock.getText().toString();
		ydtime=tvTime.getText().toString();
		if (!"".equals(edtQianCS.getText().toString().trim())) {
			qianCS = Double.parseDouble(edtQianCS.getText().toString());
		} else {
			qianCS = -11231127;
		}
		if (!"".equals(edtHouCS.getText().toString().trim())) {
			houCS = Double.parseDouble(edtHouCS.getText().toString());
		} else {
			houCS = -11231127;
		}
		if (!"".equals(et_kehuo_szk.getText().toString().trim())) {
			szk = Integer.parseInt(et_kehuo_szk.getText().toString());
		}
		if (!"".equals(et_kehuo_sxk.getText().toString().trim())) {
			sxk = Integer.parseInt(et_kehuo_sxk.getText().toString());
		}
	}

	/**
	 * Returns true only when every check passes. Each failure shows one toast and stops there, so
	 * only the first problem is reported. It depends on the fields set by getSQDData and on
	 * voyage_time set by showListItem.
	 */
	public boolean dataVilidate() {
		List<XK_QZSQHW> ls = getFormData();
		// 获取当前系统时间
		Timestamp tp = new Timestamp(System.currentTimeMillis());
		int voyagetime=1;
		boolean flag = false;
		if ("".equals(jgName)) {
			Toast.makeText(JingangKH.this, "请选择机构！", Toast.LENGTH_LONG).show();
		} else if ("".equals(portName)) {
			Toast.makeText(JingangKH.this, "请选择港口！", Toast.LENGTH_LONG).show();
		} else if ("".equals(dockName)) {
			Toast.makeText(JingangKH.this, "请选择泊位！", Toast.LENGTH_LONG).show();
		} 
		else if ("".equals(ydtime)) {
			Toast.makeText(JingangKH.this, "请选择抵港时间！", Toast.LENGTH_LONG).show();
		} else if(Timestamp.valueOf(ydtime+":00").getTime()<tp.getTime()) {
			Toast.makeText(JingangKH.this, "抵港时间有误！", Toast.LENGTH_LONG).show();
		}else if (qianCS == -11231127) {
			Toast.makeText(JingangKH.this, "请输入前吃水深度！", Toast.LENGTH_LONG).show();
		} else if (houCS == -11231127) {
			Toast.makeText(JingangKH.this, "请输入后吃水深度！", Toast.LENGTH_LONG).show();
		} else if (qianCS <= 0 || qianCS > 20) {
			Toast.makeText(JingangKH.this, "前吃水范围应大于0小于20米！", Toast.LENGTH_LONG).show();
		}  else if (houCS <= 0 || houCS > 20) {
			Toast.makeText(JingangKH.this, "后吃水范围应大于0小于20米！", Toast.LENGTH_LONG).show();
		}else if(rbtn_yes.isChecked()&&StringUtils.isEmpty(voyage_time)){
			Toast.makeText(JingangKH.this, "请填写航次数量", Toast.LENGTH_LONG).show();
		}else  {
			// A voyage count of zero is rejected; the passenger counts are checked either way.
			// Example: szk 30 with sxk 40 fails the last check, and szk 30 with sxk 30 passes.
			if(!StringUtils.isEmpty(voyage_time)){
				voyagetime=Integer.parseInt(voyage_time);
				if(voyagetime==0){
					Toast.makeText(JingangKH.this, "航次数量不能为零", Toast.LENGTH_LONG).show();
					return false;
				}
			}
					if (szk < 0 || szk > 9999) {
						Toast.makeText(JingangKH.this,"实际载客数量范围为0至9999人！", Toast.LENGTH_LONG).show();
						return false;
					}else
						if (sxk < 0 || sxk > 9999) {
							Toast.makeText(JingangKH.this,"本港下客数量范围为0至9999人！", Toast.LENGTH_LONG).show();
							return false;
						}else
							if (sxk > szk) {
								Toast.makeText(JingangKH.this,"本港下客数量不能大于实载客量！", Toast.LENGTH_LONG).show();
								return false;
							}	
			if(!ls.isEmpty()){
				for (XK_QZSQHW hw : ls) {
					// The marker checks come first. -11231127 is negative, so it would otherwise
					// be caught by the below-zero checks with the wrong message. Example: SZHL 500
					// with BGHL 600 is rejected, and SZHL 1000000 passes while 1000000.5 does not.
					if (hw.getSZHL() == -11231127) {
						Toast.makeText(JingangKH.this,CargoUtils.getCargoName(hw.getKHZLDM())+ "实载量为空，请填写具体数值！", Toast.LENGTH_LONG).show();
						return false;
					}else  if (hw.getBGHL() == -11231127) {
						Toast.makeText(JingangKH.this,CargoUtils.getCargoName(hw.getKHZLDM()) + "卸载量为空，请填写具体数值！", Toast.LENGTH_LONG).show();
						return false;
					}else  if (hw.getBGHL() > hw.getSZHL()) {
						Toast.makeText(JingangKH.this,CargoUtils.getCargoName(hw.getKHZLDM())+"卸载量不能大于实载量！", Toast.LENGTH_LONG).show();
						return false;
				   }else if(hw.getSZHL() > 1000000){
					   Toast.makeText(JingangKH.this, CargoUtils.getCargoName(hw.getKHZLDM())+"实载货量不能大于1000000！", Toast.LENGTH_LONG).show();
					   return false;
				   }else if (hw.getSZHL() < 0) {
					   	Toast.makeText(JingangKH.this, CargoUtils.getCargoName(hw.getKHZLDM())+"实载货量不能小于0！", Toast.LENGTH_LONG).show();
					   	return false;
				   }else if (hw.getBGHL() > 1000000) {
					   	Toast.makeText(JingangKH.this,CargoUtils.getCargoName(hw.getKHZLDM()) + "卸载货量不能大于1000000！", Toast.LENGTH_LONG).show();
					   	return false;
				   } else if (hw.getBGHL() < 0) {
					   	Toast.makeText(JingangKH.this, CargoUtils.getCargoName(hw.getKHZLDM())+"卸载货量不能小于0！", Toast.LENGTH_LONG).show();
					   	return false;
				   }
			}			
			}	
			flag = true;
		}
		return flag;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) { 

		// Also called for the button being unchecked, so each case sets the state of the opposite choice
		switch (buttonView.getId()) {
		case R.id.rbtn_no:
			ifvoyage=1;
			llayout_voyage_time.setVisibility(View.VISIBLE);
			llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
			txt_voyage_tip.setVisibility(View.VISIBLE);
			break;
		case R.id.rbtn_yes:
			llayout_voyage_time.setVisibility(View.GONE);
			ifvoyage=0;
			llayout_mpc_voyage_time.setVisibility(View.GONE);
			txt_voyage_tip.setVisibility(View.GONE);
			edt_voyage_time.setText("");
			break;
		default:
			break;
		}
	}
	
}
