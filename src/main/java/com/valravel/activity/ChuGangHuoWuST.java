/*
 * Runs a three-page form for an outbound cargo visa application, or for a change to one when the
 * intent carries "gqyy". Page one holds agencies, port, berth, departure time, drafts and voyage
 * count, page two holds two cargo rows, and page three shows a summary, takes the password and
 * submits. Selector activities send their picks back through onActivityResult, and selecting the
 * summary page runs getSQDData and showListItem. Those two calls refresh the fields (jgName,
 * qianCS, voyage_time and others) that dataVilidate and getBean read. Submission either builds the
 * map on a worker thread and posts it, with the Handler saving and routing the reply, or passes it
 * to PostFormBySMS when no network is available.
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
 * One activity serves as click, page-change and check-change listener, so each callback dispatches
 * on the view id or the page index.
 */
public class ChuGangHuoWuST extends BaseActivity implements View.OnClickListener,
		ViewPager.OnPageChangeListener, CompoundButton.OnCheckedChangeListener {
	private ViewPager vp_visa_cargo_all;
	private Button btn_foot_sqd, btn_foot_hw, btn_foot_wc;
	private ImageView iv_foot_bg;
	private View view1, view2, view3;
	private LinearLayout bowei_out_layout, yuligk_out_layout,next_sljg_layout;
	private TextView backBtn;
	private String jgName;
	private String nextjgName;// 下一受理机构名称
	private String portName;
	private String dockName;
	private String yltime;
	private String orgcode, gkcode, bwcode, nextorgcode;// 受理机构编号、港口编号、泊位编号、下一受理机构代码
	/**
	 * -11231127 marks a draft that has not been entered. getSQDData overwrites it, dataVilidate
	 * rejects it, and getBean copies whatever value is present.
	 */
	private double qianCS = -11231127, houCS = -11231127;
	/**
	 * Every startActivityForResult uses this one code, so onActivityResult tells results apart by
	 * resultCode and by which extras are present.
	 */
	private final static int REQUESTCODE = 1;
	/**
	 * Each getBean draws a new value. getFormData stamps the current value on every cargo row, so
	 * rows built inside getBean after the draw carry the new key.
	 */
	private String sqdzj;// [申请单主键]
	private TextView tvOrg, tvPort, tvDock, tvTime, tvNextOrg;
	private EditText edtQianCS, edtHouCS;
	private LinearLayout yulitime_out_layout;// 预离时间
	private ImageButton ibtnSelectJG, ibtnSelectPort, ibtnSelectDock,
			ibtnTime, ibtnSelectNextJG;
	private LinearLayout container_out_sljg_layout, ll_sqd_nexorg;
	private TextView tv_sh2_st_name, tv_sh2_ry_name;
	private EditText et_sh2_ry_sz, et_sh2_ry_xz, et_sh2_st_sz, et_sh2_st_xz;
	private Button btn_sqd_jg_ok;
	private TextView tv_finish_sljg, tv_finish_ydgk, tv_finish_tkbw,
			tv_finish_ylsj;
	private TextView tv_finish_qcs, tv_finish_hcs, txt_wc_zzh, txt_sqd_finish_gk,
			txt_sqd_finish_sj;
	private TextView txt_st_zzh_1, txt_st_zzh_2;
	private RadioGroup rg_hg2_ry_wxp, rg_hg2_st_wxp;
	private ListView lv_finish_cargo;
	private EditText edtx_hw_sbmm_in;
	private String sbmm;

	private Button btn_gen_cargo_back;// 返回按钮
	private TextView tv_finish_nextorg;// 下一受理机构

	/**
	 * Key of the application being changed. It is used to load the original record and is handed
	 * to the change-reason selector.
	 */
	private String old_sqdzj;// 申请单主键
	/**
	 * A non-null value switches the activity into change mode: getBean builds XK_QZBG,
	 * ChangeVisaServices submits, and ChangeVisaApply stores the result locally.
	 */
	private String bgyy;
	private RadioButton rbtn_yes, rbtn_no;
	private LinearLayout llayout_voyage_time;// 航次
	private EditText edt_voyage_time;
	private TextView txt_voyage_tip,tip_voyage_time,txt_mpc_voyage_in;// 提示文字
	/**
	 * Written to SFDQQZ as 1 or 0. It is set by initvoyage, getQZSQdata and onCheckedChanged.
	 */
	private int ifvoyage;// 是否短期抢修航次
	/**
	 * Taken from the voyage edit text in showListItem, or loaded from HCSL in change mode. getBean
	 * and dataVilidate parse it with Integer.parseInt.
	 */
	private String voyage_time;
	private EditText edt_jtpm_yy, edt_jtpm_sytrq;
	private TextView tv_finish_bgyy;// 变更原因

	private TextView textv_yy;// 变更原因
	private ImageButton ibtnSelect_yy;

	private String yydm;// 变更原因代码
	private SharedPreferences sp;// 获取登录数据信息
	private LinearLayout ll_shenqingdan_finish_bgyy;// 变更原因布局

	private LinearLayout container_out_changeyy_layout;// 变更原因

	private VisaTools vt;
	private ProgressDialog progressDialog;
	/**
	 * Set on the worker thread and read by the Handler, so the record saved locally is the same
	 * map that was sent, with the same SQDZJ and SQDBH.
	 */
	private Map submittedBean;// 已提交的申请单数据

	/**
	 * Display names returned by the JTPM selectors. They are stored as JTPM on the matching cargo
	 * row.
	 */
	private String pm_yy, pm_sytrq;
	/**
	 * Integer codes picked in the selectors. listUtil turns them into JTPMDM and sl rebuilds them
	 * in change mode. Each is null when its selector returns an empty list.
	 */
	private ArrayList<Integer> list_yy, list_sytrq;// 选择的集体谱码代码链表

	private JTPMListUtil listUtil = new JTPMListUtil();
	private String2ListUtil sl = new String2ListUtil();
	private LinearLayout llayout_mpc_voyage_time;//集拼船舶航次
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chugang_huowu_shengqingdan);
		// The extras are read before initUI because initUI branches on bgyy and loads the record
		// keyed by old_sqdzj.
		bgyy = getIntent().getStringExtra("gqyy");
		yydm = getIntent().getStringExtra("yydm");
		old_sqdzj = getIntent().getStringExtra("sqdzj");
		jgName = getIntent().getStringExtra("sljgmc");
		orgcode = getIntent().getStringExtra("sljgdm");
		// vt supplies the network check that chooses between posting and SMS on submit.
		vt = new VisaTools(this);
		// Supplies CBSBH for the application and FLDM/DLMM for the SMS packet.
		sp = getSharedPreferences("userInfo", MODE_PRIVATE);
		initUI();
	}

	/**
	 * 船舶航次
	 * 
	 * @param view1
	 *            普货船舶航次
	 * @param view3
	 *            集拼净港船舶航次
	 */
	public void initvoyage(View view1, View view3) {
		llayout_voyage_time = (LinearLayout) view1
				.findViewById(R.id.llayout_voyage_time);
		rbtn_yes = (RadioButton) view1.findViewById(R.id.rbtn_yes);
		rbtn_no = (RadioButton) view1.findViewById(R.id.rbtn_no);
		edt_voyage_time = (EditText) view1.findViewById(R.id.edt_voyage_time);
		tip_voyage_time = (TextView) view1.findViewById(R.id.tip_voyage_time);
		tip_voyage_time.setText(getvoyagetype2());
		txt_voyage_tip = (TextView) view1.findViewById(R.id.txt_voyage_tip);
		txt_voyage_tip.setText("如是"+getvoyagetype2()+"车客驳、货物、集装箱均输入平均数。");
		txt_mpc_voyage_in=(TextView) view3.findViewById(R.id.txt_mpc_voyage_in);
		// The visibility follows rbtn_yes as inflated. In change mode initUI later resyncs the
		// buttons from the loaded ifvoyage.
		if (rbtn_yes.isChecked()) {
			llayout_voyage_time.setVisibility(View.VISIBLE);
			txt_voyage_tip.setVisibility(View.VISIBLE);
			ifvoyage = 1;
		} else {
			llayout_voyage_time.setVisibility(View.GONE);
			txt_voyage_tip.setVisibility(View.GONE);
			ifvoyage = 0;
		}

		// The listeners are attached after the initial state is set, so that setup does not run
		// onCheckedChanged. Later setChecked calls that change a state do run it.
		rbtn_yes.setOnCheckedChangeListener(this);
		rbtn_no.setOnCheckedChangeListener(this);
		llayout_mpc_voyage_time = (LinearLayout) view3
				.findViewById(R.id.llayout_mpc_voyage_time);
		if (rbtn_yes.isChecked()) {
			llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
		} else {
			llayout_mpc_voyage_time.setVisibility(View.GONE);
		}

	}

	/**
	 * Inflates the three pages without a parent, looks up their widgets and routes every click to
	 * onClick. It must run after the intent extras are read.
	 */
	private void initUI() {
		btn_foot_sqd = (Button) findViewById(R.id.btn_foot_sqd);
		btn_foot_hw = (Button) findViewById(R.id.btn_foot_hw);
		btn_foot_wc = (Button) findViewById(R.id.btn_foot_wc);
		vp_visa_cargo_all = (ViewPager) findViewById(R.id.vp_visa_cargo_all);
		iv_foot_bg = (ImageView) findViewById(R.id.iv_foot_bg);
		btn_foot_hw.setOnClickListener(this);
		btn_foot_sqd.setOnClickListener(this);
		btn_foot_wc.setOnClickListener(this);

		btn_gen_cargo_back = (Button) findViewById(R.id.btn_gen_cargo_back);
		btn_gen_cargo_back.setOnClickListener(this);
		btn_gen_cargo_back.setText("出港" + gettype());

		LayoutInflater mLi = LayoutInflater.from(this);
		view1 = mLi.inflate(R.layout.container_out_view1, null);
		view2 = mLi.inflate(R.layout.sanhuahuowu_sh, null);
		view3 = mLi.inflate(R.layout.shenqingdan_jingang_finish, null);
		// initvoyage has to run before the change-mode block below, which uses rbtn_yes,
		// llayout_mpc_voyage_time and edt_voyage_time.
		initvoyage(view1, view3);// 初始化短期航次
		
		tvOrg = (TextView) view1.findViewById(R.id.textv_jigou_out);// 机构
		tvNextOrg = (TextView) view1.findViewById(R.id.textv_nextjigou_out);// 下一机构
		tvPort = (TextView) view1.findViewById(R.id.textv_gk_out);// 港口
		tvDock = (TextView) view1.findViewById(R.id.textv_bw_out);// 泊位
		tvTime = (TextView) view1.findViewById(R.id.textv_time_out);// 时间
		edtQianCS = (EditText) view1.findViewById(R.id.edit_qcs_out);// 前吃水
		edtHouCS = (EditText) view1.findViewById(R.id.edit_hcs_out);// 后吃水

		ibtnSelectJG = (ImageButton) view1.findViewById(R.id.ibtn_jigou_out);// 机构按钮
		ibtnSelectNextJG = (ImageButton) view1
				.findViewById(R.id.ibtn_nextjigou_out);// 下一机构按钮
		ibtnSelectPort = (ImageButton) view1.findViewById(R.id.ibtn_gk_out);// 港口按钮
		ibtnSelectDock = (ImageButton) view1.findViewById(R.id.ibtn_bw_out);// 泊位按钮
		ibtnTime = (ImageButton) view1.findViewById(R.id.ibtn_time_out);// 预计时间按钮
		ibtnSelectJG.setOnClickListener(this);
		ibtnSelectNextJG.setOnClickListener(this);
		ibtnSelectPort.setOnClickListener(this);
		ibtnSelectDock.setOnClickListener(this);
		ibtnTime.setOnClickListener(this);
		next_sljg_layout = (LinearLayout) view1.findViewById(R.id.next_sljg_layout);
		yuligk_out_layout = (LinearLayout) view1
				.findViewById(R.id.yuligk_out_layout);// 预离港口
		bowei_out_layout = (LinearLayout) view1
				.findViewById(R.id.bowei_out_layout);// 预计泊位

		yulitime_out_layout = (LinearLayout) view1
				.findViewById(R.id.yulitime_out_layout);// 预计时间
		next_sljg_layout.setOnClickListener(this);
		yuligk_out_layout.setOnClickListener(this);
		bowei_out_layout.setOnClickListener(this);
		yulitime_out_layout.setOnClickListener(this);

		// 第二页左侧
		tv_sh2_st_name = (TextView) view2.findViewById(R.id.tv_sh2_st_name);// 石头
		tv_sh2_ry_name = (TextView) view2.findViewById(R.id.tv_sh2_ry_name);// 日用品
		et_sh2_ry_sz = (EditText) view2.findViewById(R.id.et_sh2_ry_sz);// 日用品-实载
		et_sh2_ry_xz = (EditText) view2.findViewById(R.id.et_sh2_ry_xz);// 日用品-装载数量
		et_sh2_st_sz = (EditText) view2.findViewById(R.id.et_sh2_st_sz);// 石头-实载数量
		et_sh2_st_xz = (EditText) view2.findViewById(R.id.et_sh2_st_xz);// 石头-装载数量
		rg_hg2_ry_wxp = (RadioGroup) view2.findViewById(R.id.rg_hg2_ry_wxp);// 日用品-是否属于危险品
		rg_hg2_st_wxp = (RadioGroup) view2.findViewById(R.id.rg_hg2_st_wxp);// 石头-是否属于危险品
		txt_st_zzh_1 = (TextView) view2.findViewById(R.id.txt_st_zzh_1);// 装卸货1
		txt_st_zzh_2 = (TextView) view2.findViewById(R.id.txt_st_zzh_2);// 装卸货2
		// Both cargo rows on page two get the same caption.
		txt_st_zzh_1.setText("装载货");
		txt_st_zzh_2.setText("装载货");

		edt_jtpm_yy = (EditText) view2.findViewById(R.id.edt_jtpm_yy);
		edt_jtpm_sytrq = (EditText) view2.findViewById(R.id.edt_jtpm_sytrq);
		edt_jtpm_yy.setOnClickListener(this);
		edt_jtpm_sytrq.setOnClickListener(this);
		// 第三页
		btn_sqd_jg_ok = (Button) view3.findViewById(R.id.btn_sqd_jg_ok);
		btn_sqd_jg_ok.setOnClickListener(this);

		tv_finish_sljg = (TextView) view3.findViewById(R.id.tv_finish_sljg);// 受理机构
		tv_finish_ydgk = (TextView) view3.findViewById(R.id.tv_finish_ydgk);// 预达港口
		tv_finish_tkbw = (TextView) view3.findViewById(R.id.tv_finish_tkbw);// 停靠泊位
		tv_finish_ylsj = (TextView) view3.findViewById(R.id.tv_finish_ylsj);// 预离时间
		tv_finish_qcs = (TextView) view3.findViewById(R.id.tv_finish_qcs);// 前吃水
		tv_finish_hcs = (TextView) view3.findViewById(R.id.tv_finish_hcs);// 后吃水

		txt_wc_zzh = (TextView) view3.findViewById(R.id.txt_wc_zzh);// 完成页面-装卸货
		txt_wc_zzh.setText("装载货(吨)");

		// 申报密码
		edtx_hw_sbmm_in = (EditText) view3.findViewById(R.id.edtx_hw_sbmm_in);
		ll_sqd_nexorg = (LinearLayout) view3.findViewById(R.id.ll_sqd_nexorg);
		// On the summary page the next-agency row is always visible here.
		ll_sqd_nexorg.setVisibility(View.VISIBLE);
		txt_sqd_finish_gk=(TextView) view3.findViewById(R.id.txt_sqd_finish_gk);//离港/锚地
		txt_sqd_finish_gk.setText("预离港口");
		txt_sqd_finish_sj=(TextView) view3.findViewById(R.id.txt_sqd_finish_sj);//离港/锚地时间
		txt_sqd_finish_sj.setText("预离时间");
		
		tv_finish_nextorg = (TextView) view3
				.findViewById(R.id.tv_finish_nextorg);// 下一受理机构

		// --普货首页
		container_out_sljg_layout = (LinearLayout) view1
				.findViewById(R.id.container_out_sljg_layout);// 受理机构
		container_out_sljg_layout.setOnClickListener(this);// 受理机构
		container_out_changeyy_layout = (LinearLayout) view1
				.findViewById(R.id.container_out_changeyy_layout);// 变更原因布局
		textv_yy = (TextView) view1
				.findViewById(R.id.textv_container_change_yy_out);// 变更原因
		ibtnSelect_yy = (ImageButton) view1
				.findViewById(R.id.ibtn_container_changeyy_out);// 变更原因

		// ---完成页
		ll_shenqingdan_finish_bgyy = (LinearLayout) view3
				.findViewById(R.id.ll_shenqingdan_finish_bgyy);
		tv_finish_bgyy = (TextView) view3.findViewById(R.id.tv_finish_bgyy);// 变更原因

		// In change mode the accepting agency can't be picked again: its button is hidden and its
		// layout made non-clickable. The change-reason row is shown and the original record is
		// loaded into the form.
		if (bgyy != null) {// 变更申请
			ll_shenqingdan_finish_bgyy.setVisibility(View.VISIBLE);// --完成页变更原因
			ibtnSelectJG.setVisibility(View.INVISIBLE);
			container_out_sljg_layout
					.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.cxyy));
			// setOnClickListener above made the layout clickable, so this call has to come after
			// it to stick.
			container_out_sljg_layout.setClickable(false);
			container_out_changeyy_layout.setVisibility(View.VISIBLE);// 首页变更原因布局
																		// ---添加变更原因
			textv_yy.setText(bgyy);

			ibtnSelect_yy.setOnClickListener(this);

			// Loads the original record, including ifvoyage and voyage_time, before the radio sync
			// below reads them.
			getQZSQdata(old_sqdzj);

			// setChecked runs onCheckedChanged for each button whose state changes, and that
			// listener rewrites ifvoyage, the visibility and the voyage text. The explicit
			// visibility and setText lines therefore run after it and have the final say.
			if (ifvoyage == 1) {// --短期航次
				rbtn_yes.setChecked(true);
				rbtn_no.setChecked(false);
				llayout_mpc_voyage_time.setVisibility(View.VISIBLE);// 集拼变更
			} else {
				rbtn_yes.setChecked(false);
				rbtn_no.setChecked(true);
				llayout_mpc_voyage_time.setVisibility(View.GONE);// 集拼变更
			}
			edt_voyage_time.setText(voyage_time);
		}

		// The add order fixes the page indexes 0, 1 and 2 that onClick and onPageSelected use.
		ArrayList<View> views = new ArrayList<View>();
		views.add(view1);
		views.add(view2);
		views.add(view3);
		vp_visa_cargo_all.setAdapter(new MyPageAdapter(views));
		vp_visa_cargo_all.setOnPageChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each pair of a layout and its image button starts the same selector. The footer buttons
		// switch pages and move the footer highlight.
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
			// 将申请单数据取出来，显示在完成页
			vp_visa_cargo_all.setCurrentItem(2);
			iv_foot_bg.setImageResource(R.drawable.u262);
			break;
		case R.id.btn_gen_cargo_back:
			finish();
			break;
			case R.id.container_out_sljg_layout:// 受理机构
				// "lx" tells SelectJG which agency slot is being filled. onActivityResult reads
				// "lx" back from the result to decide between the accepting agency and the next
				// agency.
				Intent sljgItent2 = new Intent(ChuGangHuoWuST.this,
						SelectJG.class);
				sljgItent2.putExtra("lx", "shouli");
				startActivityForResult(sljgItent2, REQUESTCODE);
				break;
			
			case R.id.ibtn_jigou_out://机构按钮
				Intent sljgItent = new Intent(ChuGangHuoWuST.this,
				SelectJG.class);
				sljgItent.putExtra("lx", "shouli");
				startActivityForResult(sljgItent, REQUESTCODE);
				break;
				
			case R.id.next_sljg_layout:
				Intent nextjgItent2 = new Intent(ChuGangHuoWuST.this,SelectJG.class);
				nextjgItent2.putExtra("lx", "next");//下一受理机构
				startActivityForResult(nextjgItent2, REQUESTCODE);
				break;
			case R.id.ibtn_nextjigou_out://下一机构按钮
				Intent nextjgItent = new Intent(ChuGangHuoWuST.this,SelectJG.class);
				nextjgItent.putExtra("lx", "next");//下一受理机构
				startActivityForResult(nextjgItent, REQUESTCODE);
				break;
				
			case R.id.yuligk_out_layout://预计港口
				// Port and berth selectors are keyed by orgcode, so an accepting agency must be
				// chosen first. The check reads the agency's displayed text.
				if (!"".equals(tvOrg.getText().toString())) {
					Intent portItent = new Intent(ChuGangHuoWuST.this,PutinPortSelect.class);
					portItent.putExtra("orgcode", orgcode);
					startActivityForResult(portItent, REQUESTCODE);
				} else {
					Toast.makeText(this, "必须选择受理机构后，才能进行港口选择",
							Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.ibtn_gk_out:// 港口按钮
				if (!"".equals(tvOrg.getText().toString())) {
					Intent portItent = new Intent(ChuGangHuoWuST.this,PutinPortSelect.class);
					portItent.putExtra("orgcode", orgcode);
					startActivityForResult(portItent, REQUESTCODE);
				} else {
					Toast.makeText(this, "必须选择受理机构后，才能进行港口选择",
							Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.bowei_out_layout:// 停靠泊位
				if (!"".equals(tvOrg.getText().toString())) {
					Intent dockItent = new Intent(ChuGangHuoWuST.this,PutinDockSelect.class);
					dockItent.putExtra("orgcode", orgcode);
					startActivityForResult(dockItent, REQUESTCODE);
				} else {
					Toast.makeText(this, "必须选择受理机构后，才能进行泊位选择",
							Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.ibtn_bw_out:
				if (!"".equals(tvOrg.getText().toString())) {
					Intent dockItent = new Intent(ChuGangHuoWuST.this,PutinDockSelect.class);
					dockItent.putExtra("orgcode", orgcode);
					startActivityForResult(dockItent, REQUESTCODE);
				} else {
					Toast.makeText(this, "必须选择受理机构后，才能进行泊位选择",
							Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.yulitime_out_layout://预离时间
				// TimeSelect writes into tvTime. getBean and dataVilidate append ":00" and call
				// Timestamp.valueOf, so the text must be in the form yyyy-MM-dd HH:mm.
				TimeSelect ts = new TimeSelect(ChuGangHuoWuST.this, tvTime);
				ts.selectTime();
				break;
			case R.id.ibtn_time_out:
				TimeSelect ts2 = new TimeSelect(ChuGangHuoWuST.this, tvTime);
				ts2.selectTime();
				break;

			case R.id.ibtn_container_changeyy_out:// 申请单-变更原因
				// Opens the reason picker with the original key and qzlx "1", then finishes this
				// activity, so any edits on this form are dropped.
				Intent in = new Intent(this, SelectVisaChangeYYActivity.class);
				in.putExtra("sqdzj", old_sqdzj);
				in.putExtra("qzlx", "1");
				startActivity(in);
				finish();
				break;
			case R.id.edt_jtpm_sytrq:// --集拼谱名
				Intent intent1 = new Intent(this,JTPM_SYTRQ.class);
				if (!"".equals(edt_jtpm_sytrq.getText())) {
					// Passes the codes already picked so the selector can show them. The list may
					// be null.
					intent1.putIntegerArrayListExtra("PMDM_SYTRQ", list_sytrq);
				    }
				startActivityForResult(intent1, REQUESTCODE);
				break;
			case R.id.edt_jtpm_yy:// --集拼谱名
				Intent intent = new Intent(this, JTPM_YY.class);
				if (!"".equals(edt_jtpm_yy.getText())) {
					intent.putIntegerArrayListExtra("PMDM_YY", list_yy);//保存原有的信息
				    }
				startActivityForResult(intent, REQUESTCODE);
				break;
			// Submitting needs a non-blank password of at least 6 characters (for example "12345"
			// is refused by the length check), then dataVilidate, then either the network post or
			// SMS.
			case R.id.btn_sqd_jg_ok:// 最后提交
				if (!"".equals(edtx_hw_sbmm_in.getText().toString().trim())) {
					sbmm = edtx_hw_sbmm_in.getText().toString().trim();
					if (sbmm.length() < 6) {
						Toast.makeText(ChuGangHuoWuST.this, "申报密码为6位，不能少于6位", Toast.LENGTH_LONG).show();
						break;
					}
					if(dataVilidate()){
						if (vt.isNetworkAvailable()) {//网络申请
							// The button stays disabled until the Handler re-enables it on
							// failure, which blocks a second submit while the request is running.
							btn_sqd_jg_ok.setClickable(false);
							progressDialog = new ProgressDialog(ChuGangHuoWuST.this);
							progressDialog.setTitle("提示");
							progressDialog.setMessage("正在提交数据，请稍等...");
							progressDialog.setCanceledOnTouchOutside(false);
							progressDialog.show();
							// VisaThread builds the map and does the request off the UI thread.
							// The reply comes back through handler.
							new Thread(VisaThread).start();
						} else { //无网络时短信申请
							// The offline path gets its own getBean map, so its SQDZJ and SQDBH
							// differ from any earlier draw.
							PostFormBySMS postForm = new PostFormBySMS();
							postForm.postForm(this, getBean(), sbmm, bgyy, false);
						}
					}
				} else {
					Toast.makeText(ChuGangHuoWuST.this, "申报密码不能为空", Toast.LENGTH_LONG).show();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 监听滑动时才执行的状态
	 */
	@Override
	public void onPageScrollStateChanged(int position) {
	}

	/**
	 * 滑动过程中执行的方法
	 */
	@Override
	public void onPageScrolled(int position, float arg1, int argInt) {
	}

	/**
	 * 在滚动的过程中，当前滚动到哪个界面 给底部tab做选中状态
	 */
	@Override
	public void onPageSelected(int arg0) {
		switch (arg0) {
		case 0:
			iv_foot_bg.setImageResource(R.drawable.u53);
			break;
		case 1:
			iv_foot_bg.setImageResource(R.drawable.u131);
			break;
		case 2:// 将申请单数据取出来，显示在完成页
			// getSQDData has to run first so the summary and the later validation see the current
			// view text. showListItem also captures voyage_time here.
			getSQDData();
			showListItem(getFormData());
			iv_foot_bg.setImageResource(R.drawable.u262);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// The current text of all five fields is taken first, so whichever branch handles the
		// result can write the untouched fields back to their views.
		jgName = tvOrg.getText().toString();
		portName = tvPort.getText().toString();
		dockName = tvDock.getText().toString();
		yltime = tvTime.getText().toString();
		nextjgName = tvNextOrg.getText().toString();
		// resultCode 4 carries agency, port or berth picks. Each extra is checked on its own, and
		// only the field it names changes.
		if (resultCode == 4) {
			Log.v("resultCode2", "--resultCode2------------------>" + resultCode);
			if (requestCode == REQUESTCODE) {
				if (data.getStringExtra("jigouName") != null) {
					// A new accepting agency clears the port and berth names, because both
					// selectors depend on orgcode.
					if (data.getStringExtra("lx").equals("shouli")) {
						jgName = data.getStringExtra("jigouName");
						orgcode = data.getStringExtra("jigouDM");
						portName = null;
						dockName = null;
						tvPort.setText(null);
						tvDock.setText(null);
					} else if (data.getStringExtra("lx").equals("next")) {
						nextjgName = data.getStringExtra("jigouName");
						nextorgcode = data.getStringExtra("jigouDM");
						tvPort.setText(portName);
						tvDock.setText(dockName);
					}
					tvOrg.setText(jgName);
					tvNextOrg.setText(nextjgName);
					tvTime.setText(yltime);
				}
				if (data.getStringExtra("portnam") != null) {
					portName = data.getStringExtra("portnam");
					gkcode = data.getStringExtra("gkcode");
					tvOrg.setText(jgName);
					tvNextOrg.setText(nextjgName);
					tvTime.setText(yltime);
					tvDock.setText(dockName);
					tvPort.setText(portName);
				}
				if (data.getStringExtra("docknam") != null) {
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
		// resultCode 2 handles agency picks only, using the same steps as the agency part above.
		if (resultCode == 2) {
			Log.v("resultCode4", "resultCode4-=================>"+ resultCode);
			if (requestCode == REQUESTCODE) {
				if (data.getStringExtra("jigouName") != null) {
					if (data.getStringExtra("lx").equals("shouli")) {
						jgName = data.getStringExtra("jigouName");
						orgcode = data.getStringExtra("jigouDM");
						portName = null;
						dockName = null;
						tvPort.setText(null);
						tvDock.setText(null);
					} else if (data.getStringExtra("lx").equals("next")) {
						nextjgName = data.getStringExtra("jigouName");
						nextorgcode = data.getStringExtra("jigouDM");
						tvPort.setText(portName);
						tvDock.setText(dockName);
					}
					tvOrg.setText(jgName);
					tvNextOrg.setText(nextjgName);
					tvTime.setText(yltime);
				}
			}
		}
		// resultCode 8 comes from the JTPM selectors. PMDM_YY is checked first, and an empty list
		// resets both the stored codes and the field text to null.
		if (resultCode == 8 && requestCode == REQUESTCODE) {
			if (data.getIntegerArrayListExtra("PMDM_YY") != null) {
				if (!data.getIntegerArrayListExtra("PMDM_YY").isEmpty()) {
					list_yy = data.getIntegerArrayListExtra("PMDM_YY");
					pm_yy = data.getStringExtra("PM_YY");
					edt_jtpm_yy.setText(pm_yy);
				} else {
					list_yy = null;
					edt_jtpm_yy.setText(null);
				}
			} else if (data.getIntegerArrayListExtra("PMDM_SYTRQ") != null) {
				if (!data.getIntegerArrayListExtra("PMDM_SYTRQ").isEmpty()) {
					list_sytrq = data.getIntegerArrayListExtra("PMDM_SYTRQ");
					pm_sytrq = data.getStringExtra("PM_SYTRQ");
					edt_jtpm_sytrq.setText(pm_sytrq);
				} else {
					list_sytrq = null;
					edt_jtpm_sytrq.setText(null);
				}
			}
		}
	}
	/**
	 * 获取申请单数据，提交和保存用
	 * 
	 * @return 申请单及货物数据
	 */
	public Map getBean() {
		Map map = new HashMap();
		// SQDBH becomes "DZQZ" followed by a 17-digit timestamp that runs down to milliseconds.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Every call draws a new UUID and a new time-based SQDBH, so a map that is sent and the
		// map saved for it must come from one call.
		sqdzj = UUID.randomUUID().toString();// 申请单主键
		String uuid = "DZQZ" + sdf.format(new Date());

		// The change record carries YSQDZJ to link it to the original, plus the reason code. It
		// does not set the accepting agency or QZLX.
		if (bgyy != null) { //保存变更申请数据
			XK_QZBG xk_qzbg = new XK_QZBG();
			xk_qzbg.setSQDZJ(sqdzj);
			xk_qzbg.setYSQDZJ(old_sqdzj);
			xk_qzbg.setSQDBH(uuid);
			xk_qzbg.setCBSBH(sp.getString("CBSBH", ""));
			xk_qzbg.setXYSLJGDM(nextorgcode);// 下一受理机构代码
			xk_qzbg.setXYSLJGMC(nextjgName);// 下一受理机构名称
			xk_qzbg.setGKBH(gkcode);
			xk_qzbg.setGKMC(portName);
			xk_qzbg.setTKBW(dockName);
			xk_qzbg.setYYDM(yydm);//集拼YYDM
			xk_qzbg.setTKBWDM(bwcode);
			xk_qzbg.setZTDM("01");
			xk_qzbg.setQCS(qianCS);
			xk_qzbg.setHCS(houCS);
			xk_qzbg.setSFDQQZ(ifvoyage);
			// HCSL defaults to 1 when no count was captured; for example, voyage_time "3" gives 3.
			// A non-numeric value throws NumberFormatException.
			int voyagetime=1;
			if(!StringUtils.isEmpty(voyage_time)){
				voyagetime=Integer.parseInt(voyage_time);
			}
			xk_qzbg.setHCSL(voyagetime);
			// yltime "yyyy-MM-dd HH:mm" plus ":00" makes a full timestamp. Any other form makes
			// Timestamp.valueOf throw IllegalArgumentException, and dataVilidate runs the same
			// parse before this point.
			xk_qzbg.setYJSJ(Timestamp.valueOf(yltime + ":00"));
			// SQSJ and SPSJ both take the current time formatted to whole seconds, so the
			// milliseconds are dropped.
			xk_qzbg.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));
			xk_qzbg.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));

			List<XK_QZBG> bgsqd_list = new ArrayList<XK_QZBG>();
			bgsqd_list.add(xk_qzbg);
			map.put("XK_QZBG", bgsqd_list);

			// 申请单货物
			List<XK_QZSQHW> ls = getFormData();
			List<XK_QZBGHW> bghw = new ArrayList<XK_QZBGHW>();
			for (XK_QZSQHW hw : ls) {
				XK_QZBGHW bg = new XK_QZBGHW();
				bg.setKHZLDM(hw.getKHZLDM());
				bg.setSFWXP(hw.getSFWXP());
				bg.setSQDZJ(sqdzj);
				bg.setBGHL(hw.getBGHL());
				bg.setSZHL(hw.getSZHL());
				bg.setJTPMDM(hw.getJTPMDM());
				bg.setJTPM(hw.getJTPM());
				bghw.add(bg);
			}
			map.put("XK_QZBGHW", bghw);
			// The container key is present with a null value, as in the plain branch below.
			map.put("XK_QZBGJZX", null);

		} else {//保存申请数据
			XK_QZSQ xk_qzsq = new XK_QZSQ();
			xk_qzsq.setSQDZJ(sqdzj);// ---添加
			xk_qzsq.setSQDBH(uuid);
			xk_qzsq.setXYSLJGDM(nextorgcode);// 下一受理机构代码
			xk_qzsq.setXYSLJGMC(nextjgName);// 下一受理机构名称
			xk_qzsq.setCBSBH(sp.getString("CBSBH", ""));
			xk_qzsq.setSLJGDM(orgcode);// 受理机构dm
			xk_qzsq.setSLJGMC(jgName);// 受理机构mc
			xk_qzsq.setGKBH(gkcode);
			xk_qzsq.setGKMC(portName);
			xk_qzsq.setTKBW(dockName);
			xk_qzsq.setTKBWDM(bwcode);
			// QZLX 1 marks the application as outbound.
			xk_qzsq.setQZLX(1);// 1出港
			xk_qzsq.setZTDM("01");
			xk_qzsq.setQCS(qianCS);
			xk_qzsq.setHCS(houCS);
			xk_qzsq.setSFDQQZ(ifvoyage);//是否短期抢修 1-是，0-否
			int voyagetime=1;
			if(!StringUtils.isEmpty(voyage_time)){
			voyagetime=Integer.parseInt(voyage_time);
		}
			xk_qzsq.setHCSL(voyagetime);
			xk_qzsq.setYJSJ(Timestamp.valueOf(yltime + ":00"));
			xk_qzsq.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));
			xk_qzsq.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));

			List<XK_QZSQ> list = new ArrayList<XK_QZSQ>();
			list.add(xk_qzsq);
			map.put("XK_QZSQ", list);

			map.put("XK_QZSQHW", getFormData());
			map.put("XK_QZSQJZX", null);
		}

		return map;
	}
	/**
	 * 获取货物数据
	 * @return 货物数据
	 */
	private List<XK_QZSQHW> getFormData() {

		// Builds up to two cargo rows, one for each page-two row where either quantity is filled.
		// A quantity left blank keeps the -11231127 marker, so dataVilidate can name the missing
		// one; for example, stone loaded "50" and capacity "" gives SZHL 50.0 and BGHL -11231127.
		List<XK_QZSQHW> cargos = new ArrayList<XK_QZSQHW>();

		XK_QZSQHW c1 = null, c2 = null;
		if (!"".equals(et_sh2_st_sz.getText().toString())
				|| !"".equals(et_sh2_st_xz.getText().toString())) {
			// 判断是否是危险品
			boolean hg_wxp = false;
			String jtpmdm = null;
			double hg_sz = -11231127, hg_xz = -11231127;
			int checkedId = rg_hg2_st_wxp.getCheckedRadioButtonId();
			// The row counts as dangerous only when the yes button is checked. No selection gives
			// 0.
			if (checkedId == R.id.rb_hg2_st_wxp_y) {
				hg_wxp = true;
			}
			if (!"".equals(et_sh2_st_sz.getText().toString()))
				hg_sz = Double.parseDouble(et_sh2_st_sz.getText().toString());
			if (!"".equals(et_sh2_st_xz.getText().toString()))
				hg_xz = Double.parseDouble(et_sh2_st_xz.getText().toString());
			c1 = new XK_QZSQHW();
			c1.setSQDZJ( sqdzj);
			// getQZSQdata sends stored rows with KHZLDM "0200" back to this stone row and "0201"
			// to the daily-goods row.
			c1.setKHZLDM(
						CargoUtils.getCargoDM(tv_sh2_st_name.getText()
								.toString()));
			c1.setSZHL(hg_sz);
			c1.setBGHL(hg_xz);
			// The stone row takes the codes and names from the SYTRQ selector, and the daily-goods
			// row takes those from the YY selector.
			jtpmdm = listUtil.converPMDM2String(list_sytrq);
			c1.setJTPMDM(jtpmdm);
			c1.setJTPM(pm_sytrq);
			if (hg_wxp) {
				c1.setSFWXP(1);// 是危险品 是：1，否：0
			} else {
				c1.setSFWXP(0);
			}

			cargos.add(c1);
		}

		if (!"".equals(et_sh2_ry_sz.getText().toString())
				|| !"".equals(et_sh2_ry_xz.getText().toString())) {
			boolean ry_wxp = false;
			double ry_sz = -11231127, ry_xz = -11231127;
			String jtpmdm = null;
			int checkedId = rg_hg2_ry_wxp.getCheckedRadioButtonId();
			if (checkedId == R.id.rb_hg2_ry_wxp_y) {
				ry_wxp = true;
			}
			if (!"".equals(et_sh2_ry_sz.getText().toString()))
				ry_sz = Double.parseDouble(et_sh2_ry_sz.getText().toString());
			if (!"".equals(et_sh2_ry_xz.getText().toString()))
				ry_xz = Double.parseDouble(et_sh2_ry_xz.getText().toString());
			c2 = new XK_QZSQHW();
			c2.setSQDZJ( sqdzj);
			c2.setKHZLDM(
						CargoUtils.getCargoDM(tv_sh2_ry_name.getText()
								.toString()));
			c2.setSZHL(ry_sz);
			c2.setBGHL(ry_xz);
			jtpmdm = listUtil.converPMDM2String(list_yy);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_yy);
			if (ry_wxp) {
				c2.setSFWXP(1);// 是危险品 是：1，否：0
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}

		return cargos;
	}

	/**
	 * 显示正在显示的完成单
	 * @param list 货物情况
	 */
	public void showListItem(List<XK_QZSQHW> list) {
		// Copies the page-one view text to the summary, so the summary shows what is on screen
		// even before the fields are parsed.
		tv_finish_sljg.setText(tvOrg.getText());// 受理机构
		tv_finish_ydgk.setText(tvPort.getText());// 预达港口
		tv_finish_tkbw.setText(tvDock.getText());// 停靠泊位
		tv_finish_ylsj.setText(tvTime.getText().toString());// 预计离港时间
		tv_finish_qcs.setText(edtQianCS.getText().toString());// 前吃水
		tv_finish_hcs.setText(edtHouCS.getText().toString());// 后吃水
		// ---添加下一受理机构
		tv_finish_nextorg.setText(tvNextOrg.getText());
		txt_mpc_voyage_in.setText(edt_voyage_time.getText().toString());
		// voyage_time is refreshed only here, so dataVilidate and getBean see the count as of the
		// last time the summary was shown.
		voyage_time = edt_voyage_time.getText().toString();

		if (bgyy != null) {
			tv_finish_bgyy.setText(textv_yy.getText().toString());// ---变更原因
		}


		// Non-dangerous rows get resource 0, which leaves their icon empty in SimpleAdapter.
		int img = 0;
		List<Map<String, Object>> datas = new ArrayList<Map<String, Object>>();
		for (XK_QZSQHW c : list) {
			img = 0;
			if (c.getSFWXP() == 1) {
				img = R.drawable.u403;
			}
			Map<String, Object> m = new HashMap<String, Object>();
			m.put("img", img);
			m.put("cargoName", CargoUtils.getCargoName(c.getKHZLDM()));
			// The marker shows as null, which SimpleAdapter renders as empty text instead of the
			// number.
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
		lv_finish_cargo = (ListView) view3.findViewById(R.id.lv_finish_cargo);
		lv_finish_cargo.setAdapter(new SimpleAdapter(ChuGangHuoWuST.this,
				datas, R.layout.cargo_finish_item, new String[] { "img",
			"cargoName", "sz", "xz" },
			new int[] { R.id.iv_isWXP, R.id.tv_item_cargo_type,
			R.id.tv_sz, R.id.tv_xz }));
		// Sizes the list to the total height of its rows.
		new ListviewUtil().setListViewHeightBasedOnChildren(lv_finish_cargo);
	}

	/**
	 * Runnable接口中的抽象方法，当线程对象启动后，这个run方法会自动被线程自动调用，往web server发送请求，
	 * 将申请表的信息提交给服务器，同时将web server返回来的处理结果转发给handler
	 * 由handler更新UI
	 */
	Runnable VisaThread = new Runnable() {
		@Override
		public void run() {
			// The map is kept in submittedBean so the Handler can save exactly what was sent.
			Message ms = new Message();
			try {
				String result = null;
				submittedBean = getBean();
				if (bgyy == null) {
					result = new VisaServices().visa(submittedBean, false,
							sbmm);
				} else {

					result = new ChangeVisaServices().visa(
							submittedBean,
							false, sbmm);
				}
				ms.obj = result;
				handler.sendMessage(ms);
			} catch (JSONException e) {
				e.printStackTrace();
				// For message 0 the obj stays null, so String.valueOf gives "null". The JSON parse
				// then fails, and the catch re-enables the button and shows the toast.
				handler.sendEmptyMessage(0);
			}
		}
	};
	/**
	 * Created during field initialisation on the main thread, so handleMessage runs there and can
	 * touch views.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String result = String.valueOf(msg.obj);
			try {
				// The dialog is dismissed before parsing, so it closes whether the reply parses or
				// not.
				progressDialog.dismiss();
				JSONObject js = new JSONObject(result);
				int i = js.getInt("result");
				String info = js.getString("info");
				// result 1 means success. The reply row in datas.table.row supplies SQDBH, SLJG
				// and ZT, and LXDH only when present. The submitted map is then saved locally
				// before the success screen opens.
				if (i == 1) {
					JSONObject temp1 = js.getJSONObject("datas").getJSONObject(
							"table");
					JSONObject row = temp1.getJSONObject("row");
					String sqdbh = row.getString("SQDBH");
					String sljg = row.getString("SLJG");
					String lxdh = "";
					if (row.has("LXDH")) {
						lxdh = row.getString("LXDH");
					}
					String zt = row.getString("ZT");
					MyDBHelper dbHelper = new MyDBHelper(ChuGangHuoWuST.this);
					if (bgyy == null) {// 申请表插入本地数据库
						InPortVisaApply visaApply = new InPortVisaApply();
						visaApply.saveApplayForm(submittedBean, dbHelper.getMDb());
					} else {
						ChangeVisaApply change = new ChangeVisaApply();
						change.saveApplayForm(submittedBean, dbHelper.getMDb());
					}
					dbHelper.close();
					Intent intent = new Intent(ChuGangHuoWuST.this,
							VisaTsSucceedActivity.class);
					intent.putExtra("SQDBH", sqdbh);
					intent.putExtra("SLJG", sljg);
					intent.putExtra("LXDH", lxdh);
					intent.putExtra("ZT", zt);
					intent.putExtra("INFO", info);
					startActivity(intent);
					finish();
				} else {
					// On failure the activity stays open with the button enabled again, so the
					// user can fix the data and resubmit.
					btn_sqd_jg_ok.setClickable(true);
					String title = "";
					if (bgyy == null)
						title = "船舶出港" + gettype() + "申请提交失败";
					else
						title = "船舶出港" + gettype() + "变更申请提交失败";
					Intent intent = new Intent(ChuGangHuoWuST.this,
							VisaTsFailActivity.class);
					intent.putExtra("INFO", info);
					intent.putExtra("TITLE", title);
					startActivity(intent);
				}
			} catch (com.valravel.org.json.JSONException e) {
				e.printStackTrace();
				btn_sqd_jg_ok.setClickable(true);
				Toast.makeText(ChuGangHuoWuST.this, "申请提交失败，请稍后重试", Toast.LENGTH_LONG).show();
			}
		}
	};

	/**
	 * Asks for confirmation, then on OK converts a fresh getBean map to JSON and wraps it with
	 * FLDM and DLMM from preferences. It sends the packet by SMS, saves the map locally and opens
	 * the SMS-sent screen.
	 */
	public void postFormBySMS() {
		AlertDialog.Builder builder = new AlertDialog.Builder(ChuGangHuoWuST.this);
		builder.setTitle("提示").setIcon(android.R.drawable.ic_dialog_info)
		.setMessage("当前网络故障，是否发送短信提交数据？")
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// 编码信息
				SmsManager smsManager = SmsManager.getDefault();
				ConvertToJson ctj = new ConvertToJson();
				try {
					Map bean = getBean();
					String str = ctj.convert(bean, false, sbmm);
					SMSPackage smsPackage = new SMSPackage();
					String mesg = smsPackage.packageDatagram(
							sp.getString("FLDM", ""),
							sp.getString("DLMM", ""), str);
					// Packets of 140 characters or more are refused with a toast; for example, 139
					// characters are sent and 140 are not.
					if (mesg.length() >= 140) {
						Toast.makeText(
								ChuGangHuoWuST.this,
								"由于短信申报内容超长，无法进行短信申报，请选择网络申报。",
								Toast.LENGTH_LONG).show();
					} else {
						smsManager.sendTextMessage(
								"1065000000000000", null, mesg, null,
								null);
						// The local save uses the same map that was packaged, so the stored key
						// matches the one sent.
						if (bgyy == null) {
							InPortVisaApply visaApply = new InPortVisaApply();
							visaApply.saveApplayForm(bean,
									new MyDBHelper(ChuGangHuoWuST.this)
											.getMDb());
						} else {
							ChangeVisaApply change = new ChangeVisaApply();
							change.saveApplayForm(bean,
									new MyDBHelper(ChuGangHuoWuST.this)
											.getMDb());
						}
						Intent intent = new Intent(ChuGangHuoWuST.this,
								VisaTsDuanxinActivity.class);
						if (bgyy == null) {
							intent.putExtra("TITLE", "船舶出港" + gettype() + "申请已发送！");
							intent.putExtra(
									"CONTENT",
									"您的船舶出港"
											+ gettype()
											+ "申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
						} else {
							intent.putExtra("TITLE", "船舶出港" + gettype()
									+ "变更申请已发送！");
							intent.putExtra(
									"CONTENT",
									"您的船舶出港"
											+ gettype()
											+ "变更申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
						}

						startActivity(intent);
						finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).show();
	}

	/**
	 * 读取原申请单数据（变更申请用）
	 * 
	 * @param old_sqdzj 原申请单主键
	 */
	public void getQZSQdata(String old_sqdzj) {
		MyDBHelper myDbHelper = new MyDBHelper(this);
		// 转义单引号，防止拼接的查询条件被篡改
		String key = old_sqdzj == null ? null : old_sqdzj.replace("'", "''");
		Cursor cursor = myDbHelper.queryRecordByCondtion("XK_QZSQ", " WHERE SQDZJ='"
				+ key + "'");
		// Only the first matching row is used.
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			tvOrg.setText(cursor.getString(cursor.getColumnIndex("SLJGMC")));// 标题上的内容
			tvNextOrg.setText(cursor.getString(cursor.getColumnIndex("XYSLJGMC")));
			tvPort.setText(cursor.getString(cursor.getColumnIndex("GKMC")));
			tvDock.setText(cursor.getString(cursor.getColumnIndex("TKBW")));
			// YJSJ is cut to its first 16 characters, yyyy-MM-dd HH:mm, so getBean's ":00"
			// rebuilds a full timestamp. A shorter stored value would throw
			// StringIndexOutOfBoundsException.
			String yjsj = cursor.getString(cursor.getColumnIndex("YJSJ")).substring(0, 16);
			tvTime.setText(yjsj);

			edtQianCS.setText(cursor.getString(cursor.getColumnIndex("QCS")));
			edtHouCS.setText(cursor.getString(cursor.getColumnIndex("HCS")));

			orgcode = cursor.getString(cursor.getColumnIndex("SLJGDM"));// 受理机构
			gkcode = cursor.getString(cursor.getColumnIndex("GKBH"));// 港口代码
			bwcode = cursor.getString(cursor.getColumnIndex("TKBWDM"));// 泊位代码
			nextorgcode = cursor.getString(cursor.getColumnIndex("XYSLJGDM"));//下一受理机构代码
			voyage_time = cursor.getString(cursor.getColumnIndex("HCSL"));
			// ifvoyage and voyage_time are read here so initUI can sync the radio buttons and the
			// count field afterwards.
			ifvoyage = cursor.getInt(cursor.getColumnIndex("SFDQQZ"));
		}
		cursor.close();
		cursor = myDbHelper.getAllRecords("XK_QZSQHW", "where SQDZJ = '"+ key + "'");
		if(cursor.getCount()>0){
			// Starting before the first row, moveToNext visits each cargo row. Rows with other
			// codes are ignored, and a later row with the same code overwrites an earlier one.
			while (cursor.moveToNext()) { // 货物信息取两条数据
				String khzldm = cursor.getString(cursor.getColumnIndex("KHZLDM"));
				if ("0201".equals(khzldm)) { // 获取日用品信息
					et_sh2_ry_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh2_ry_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_jtpm_yy.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					// The stored SFWXP doubles as the child index in the radio group: 0 checks the
					// first child and 1 the second.
					list_yy = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton) rg_hg2_ry_wxp.getChildAt(Integer
							.valueOf(cursor.getInt(cursor.getColumnIndex("SFWXP"))))).setChecked(true);
				} else if ("0200".equals(khzldm)) {
					// 获取石头信息
					et_sh2_st_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh2_st_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_jtpm_sytrq.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_sytrq=sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton) rg_hg2_st_wxp.getChildAt(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("SFWXP"))))).setChecked(true);
				}
			}
		}
		if (!cursor.isClosed()) {
			cursor.close();
		}
		myDbHelper.close();
	}

	/**
	 * 获取申请单数据
	 */
	public void getSQDData() {
		// Refreshes the fields that dataVilidate and getBean read from what the views show now.
		jgName = tvOrg.getText().toString();
		nextjgName = tvNextOrg.getText().toString();
		portName = tvPort.getText().toString();
		dockName = tvDock.getText().toString();
		yltime = tvTime.getText().toString();
		// An emptied field resets the draft to the -11231127 marker, so dataVilidate asks for it.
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
	}

	/**
	 * Runs the checks in a fixed order, and the first failure shows a toast and returns false. It
	 * relies on getSQDData and showListItem having already run.
	 */
	public boolean dataVilidate() {
		List<XK_QZSQHW> ls = getFormData();
		Timestamp tp = new Timestamp(System.currentTimeMillis());
		if ("".equals(jgName)) {
			Toast.makeText(this, "请选择机构！", Toast.LENGTH_LONG).show();
			return false;
		} else if ("".equals(nextjgName)) {
			Toast.makeText(this, "请选择下一机构！", Toast.LENGTH_LONG).show();
			return false;
		} else if ("".equals(portName)) {
			Toast.makeText(this, "请选择港口！", Toast.LENGTH_LONG).show();
			return false;
		} else if ("".equals(dockName)) {
			Toast.makeText(this, "请选择泊位！", Toast.LENGTH_LONG).show();
			return false;
		} else if ("".equals(yltime)) {
			Toast.makeText(this, "请选择离港时间！", Toast.LENGTH_LONG).show();
			return false;
		} else if (Timestamp.valueOf(yltime + ":00").getTime() < tp.getTime()) {
			Toast.makeText(this, "离港时间有误！", Toast.LENGTH_LONG).show();
			return false;
		} else if (qianCS == -11231127) {
			Toast.makeText(this, "请输入前吃水深度！", Toast.LENGTH_LONG).show();
			return false;
		} else if (houCS == -11231127) {
			Toast.makeText(this, "请输入后吃水深度！", Toast.LENGTH_LONG).show();
			return false;
		} else if (qianCS <= 0 || qianCS > 20) {
			Toast.makeText(this, "前吃水范围应大于0小于20米！", Toast.LENGTH_LONG).show();
			return false;
		} else if (houCS <= 0 || houCS > 20) {
			Toast.makeText(this, "后吃水范围应大于0小于20米！", Toast.LENGTH_LONG).show();
			return false;
		}else if (rbtn_yes.isChecked()&&StringUtils.isEmpty(voyage_time)) {
			Toast.makeText(this, "请填写航次数量", Toast.LENGTH_LONG).show();
			return false;
		}else if(!StringUtils.isEmpty(voyage_time)&&Integer.parseInt(voyage_time)==0){
			Toast.makeText(this, "航次数量不能为零", Toast.LENGTH_LONG).show();
			return false;
		}
		else if (!ls.isEmpty()) {
			for (XK_QZSQHW hw : ls) {

				if (hw.getSZHL() == -11231127) {
					Toast.makeText(
							this,
							CargoUtils.getCargoName(hw
									.getKHZLDM())
									+ "实载量为空，请填写具体数值！",
									Toast.LENGTH_LONG).show();
					return false;

				} else if (hw.getBGHL() == -11231127) {
					Toast.makeText(
							this,
							CargoUtils.getCargoName(hw
									.getKHZLDM())
									+ "装载量为空，请填写具体数值！",
									Toast.LENGTH_LONG).show();
					return false;
				} else if (hw.getBGHL() > hw.getSZHL()) {
					Toast.makeText(
							this,
							CargoUtils.getCargoName(hw
									.getKHZLDM())
									+ "装载量不能大于实载量！",
									Toast.LENGTH_LONG).show();
					return false;
				} else if (hw.getSZHL() > 1000000) {
					Toast.makeText(
							this,
							CargoUtils.getCargoName(hw
									.getKHZLDM())
									+ "实载货量不能大于1000000！",
									Toast.LENGTH_LONG).show();
					return false;
				} else if (hw.getSZHL() < 0) {
					Toast.makeText(
							this,
							CargoUtils.getCargoName(hw
									.getKHZLDM())
									+ "实载货量不能小于0！",
									Toast.LENGTH_LONG).show();
					return false;
				} else if (hw.getBGHL() > 1000000) {
					Toast.makeText(
							this,
							CargoUtils.getCargoName(hw
									.getKHZLDM())
									+ "装载货量不能大于1000000！",
									Toast.LENGTH_LONG).show();
					return false;
				} else if (hw.getBGHL() < 0) {
					Toast.makeText(
							this,
							CargoUtils.getCargoName(hw
									.getKHZLDM())
									+ "装载货量不能小于0！",
									Toast.LENGTH_LONG).show();
					return false;
				}
			}

		}
		return true;

	}

	/**
	 * 航次
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Acts on the button id alone and ignores isChecked, so any change of either button's
		// state, checked or unchecked, runs that button's branch.
		switch (buttonView.getId()) {
		case R.id.rbtn_no:
			llayout_voyage_time.setVisibility(View.VISIBLE);//短期航次
			llayout_mpc_voyage_time.setVisibility(View.VISIBLE);//集拼航次
			txt_voyage_tip.setVisibility(View.VISIBLE);
			ifvoyage = 1;//是短期
			break;

		case R.id.rbtn_yes:
			llayout_voyage_time.setVisibility(View.GONE);//短期航次
			llayout_mpc_voyage_time.setVisibility(View.GONE);//集拼航次
			txt_voyage_tip.setVisibility(View.GONE);
			ifvoyage = 0;//不是短期
			// Clearing the field lets getBean fall back to a count of 1 once showListItem captures
			// the empty text.
			edt_voyage_time.setText("");
			break;
		default:
			break;
		}
	}

}
