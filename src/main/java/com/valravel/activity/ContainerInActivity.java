/*
 * Runs a four-page form for a port-entry application about container cargo, either new or a change
 * to an earlier application. onCreate reads the intent extras. When an earlier application key is
 * given, getQZSQdata loads that record from local tables before InitViewPager builds and prefills
 * the pages. Organisation, port and dock choices come back through onActivityResult. Selecting the
 * last page copies every input into fields and fills a summary, which the commit handler validates
 * and packs into a map keyed by table name. The map goes to a service on a worker thread when a
 * network is active, otherwise to an SMS poster, and updateBarHandler turns the JSON reply into a
 * success or failure screen.
 */
package com.valravel.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.valravel.R;
import com.valravel.adapter.MyPageAdapter;
import com.valravel.adapter.SysApplication;
import com.valravel.adapter.TimeSelect;
import com.valravel.app.BaseActivity;
import com.valravel.business.ChangeVisaApply;
import com.valravel.business.InPortVisaApply;
import com.valravel.model.XK_QZBG;
import com.valravel.model.XK_QZBGHW;
import com.valravel.model.XK_QZBGJZX;
import com.valravel.model.XK_QZSQ;
import com.valravel.model.XK_QZSQHW;
import com.valravel.model.XK_QZSQJZX;
import com.valravel.services.ChangeVisaServices;
import com.valravel.services.PostFormBySMS;
import com.valravel.services.VisaServices;
import com.valravel.utils.MyDBHelper;
import com.valravel.utils.StringUtils;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class ContainerInActivity extends BaseActivity implements View.OnClickListener,ViewPager.OnPageChangeListener,CompoundButton.OnCheckedChangeListener {
	/**
	 * Summary labels on the last page: the voyage hint on the first page and the voyage count
	 * shown again on the summary.
	 */
	private TextView txt_voyage_tip,txt_mpc_voyage_in;
	private TextView szTEULast, xzTEULast;
	private ViewPager viewPager;
	private ImageView ivBottomBar;
	/**
	 * The four inflated pages handed to the pager in order: basic data, cargo amounts, box counts
	 * per size, and the summary with the commit button.
	 */
	private View view1, view2, view3, view4;
	private List<View> views;

	/**
	 * Tab buttons that jump straight to pages 0 to 3 of the pager.
	 */
	private Button btn1, btn2, btn3, btn4;
	private TextView textv_yy,textvPort,textvDock,putintime;
	
	private String portName,dockName;
	/**
	 * Editors on the first two pages; edt_voyage_time holds the voyage count used only when the
	 * multi-voyage option is in effect.
	 */
	private EditText edtszh,edtxzh,edtszTEU,edtxzTEU,edtqcs,edthcs,edt_voyage_time;
	/**
	 * These static fields are filled from the success reply in updateBarHandler and forwarded to
	 * the success screen.
	 */
	private static String sljg;// 受理机构
	private static String sqbh;// 申请编号
	private static String lxdh;// 联系电话
	private static String zt;// 状态
	private static String info;// 信息

	/**
	 * Per-size empty and full box count editors on the third page, plus the declaration password
	 * editor on the summary page.
	 */
	private EditText edtkx10,edtzx10,edtkx20,edtzx20,edtkx35,edtzx35,edtkx40,edtzx40,edtkx45,edtzx45,edtx_jzx_sbmm_in;
	/**
	 * Text snapshots taken from the editors when the summary page is selected; the commit handler
	 * validates these and not the live editors.
	 */
	private String szhuo,xzhuo,yudiTime,szTEU,sbmm,xzTEU; 
	/**
	 * Empty (kx) and full (zx) box count text for the 10, 20, 35, 40 and 45 foot sizes, as
	 * snapshotted from the third page.
	 */
	private String jzxkx10,jzxkx20,jzxkx35,jzxkx40,jzxkx45,jzxzx10,jzxzx20,jzxzx35,jzxzx40,jzxzx45; 
	private TextView jzxCommit,bgyyLast;
	/**
	 * A non-null change reason switches the whole screen into change mode: fields are prefilled,
	 * the organisation is locked, and the change tables and change service are used.
	 */
	private static String bgyy;
	private TextView sljgLast,gkLast,bwLast,ydTimeLast,qcsLast,hcsLast,szhLast,xzhLast;
	private TextView kx10Last,kx20Last,kx35Last,kx40Last,kx45Last,zx10Last,zx20Last,zx35Last,zx40Last,zx45Last;
	/**
	 * Parsed box counts that feed the TEU estimate; a size counts as 0.0 unless both its counts
	 * were entered.
	 */
	private Double kxnum10,kxnum20,kxnum35,kxnum40,kxnum45,zxnum10,zxnum20,zxnum35,zxnum40,zxnum45,sumTEU;
	private LinearLayout backBtn,bgyy_finish_layout;
	private String mesg = null;
	/**
	 * Built by the commit handler and read later by the worker thread, the SMS poster and the
	 * local save in updateBarHandler, so it must be assigned before any of these run.
	 */
	private Map map = null;
	/**
	 * gkcode and bwcode are the codes of the chosen port and dock; uuid becomes the key of the new
	 * application header.
	 */
	private String gkcode,uuid;
	/**
	 * Reason code and key of the earlier application, both taken from the intent when a change is
	 * being made.
	 */
	private static String yydm,old_sqdzj;
	private String bwcode,orgcode,jigouName,qzlx;
	private Double qianCS,houCS;
	private LinearLayout container_in_sljg_layout,container_in_changeyy_layout;
	private TextView  textvJigou;
	private ImageButton ivSelectDock,ivSelectPort,ibtnSelectJG,ibtnSelect_yy,timeBtn;
	private LinearLayout ll_sqd_gk_in,ll_sqd_bw_in,ll_sqd_timeselect_in;
	/**
	 * One request code serves all three picker screens; onActivityResult tells them apart by which
	 * extra the result carries.
	 */
	private static final int REQUESTCODE = 1; // 请求码
	private TableRow tbr1,tbr2,tbr3,tbr4,tbr5;
	private SharedPreferences sp;
	private ProgressDialog progressDialog;
	/**
	 * Voyage count as text, loaded from HCSL in change mode and snapshotted from edt_voyage_time
	 * on the summary page.
	 */
	private String voyage_time;// 航次数量
	private int ifvoyage;// 对应 SFDQQZ
	private RadioButton rbtn_yes,rbtn_no;
	private LinearLayout llayout_voyage_time, llayout_mpc_voyage_time;
	private TextView tip_voyage_time,txt_back;
	/**
	 * Order matters here: the earlier record must be loaded before the pages are built, because
	 * InitViewPager copies the loaded fields into the editors.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.container_in_main);
		txt_back = (TextView) findViewById(R.id.txt_back);
		// The back label joins a fixed prefix with the type text supplied by gettype().
		txt_back.setText("进港"+gettype());
		SysApplication.getInstance().addActivity(this);// 添加本页到Activity管理器中
		Intent intent = getIntent();
		// Each extra may be absent; a null gqyy means a new application rather than a change.
		bgyy = intent.getStringExtra("gqyy");//返回的变更原因
		yydm = intent.getStringExtra("yydm");//变更原因代码
		old_sqdzj  = intent.getStringExtra("sqdzj");//变更申请单主键
		jigouName = intent.getStringExtra("sljgmc");
		orgcode = intent.getStringExtra("sljgdm");
		// The saved user info supplies CBSBH, which the commit handler copies into both the new
		// and the change header.
		sp = this.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		// Only a change request carries the earlier key, so only then is the local record read.
		if (old_sqdzj != null) {
			getQZSQdata(old_sqdzj);
		}
		
		InitViewPager();
		initContentUI();
	}
	
	/**
	 * Reads the earlier application from local tables into the form fields: one header row, two
	 * cargo rows selected by code 1900 and 1800, and up to five box rows selected by size codes
	 * 001 to 005. Each query that finds no row leaves its fields untouched, so they stay null and
	 * the matching editors are later set to null text.
	 */
	private void getQZSQdata(String sqdzj) {
		MyDBHelper myDbHelper = new MyDBHelper(this);
		// The key is escaped and quoted as an SQL literal before it is concatenated into every
		// WHERE clause below.
		String sqdzjLiteral = DatabaseUtils.sqlEscapeString(sqdzj);
		Cursor cursor=myDbHelper.queryRecordByCondtion("XK_QZSQ", " WHERE SQDZJ=" + sqdzjLiteral);
		// Only the first matching row is read, even if several rows share the key.
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			orgcode = cursor.getString(cursor.getColumnIndex("SLJGDM"));
			gkcode = cursor.getString(cursor.getColumnIndex("GKBH"));
			bwcode = cursor.getString(cursor.getColumnIndex("TKBWDM"));
			jigouName = cursor.getString(cursor.getColumnIndex("SLJGMC"));
			portName = cursor.getString(cursor.getColumnIndex("GKMC"));
			dockName = cursor.getString(cursor.getColumnIndex("TKBW"));
			// Keeps the first 16 characters of the stored arrival time, down to the minute; commit
			// later appends the seconds again. A value shorter than 16 characters would throw
			// here.
			yudiTime = cursor.getString(cursor.getColumnIndex("YJSJ")).substring(0,16);
			qianCS = cursor.getDouble(cursor.getColumnIndex("QCS"));
			houCS = cursor.getDouble(cursor.getColumnIndex("HCS"));
			qzlx = cursor.getString(cursor.getColumnIndex("QZLX"));
			voyage_time = cursor.getString(cursor.getColumnIndex("HCSL"));
			// Voyage mode is stored as an int and restored into ifvoyage, but InitViewPager saves
			// it before initvoyage can overwrite it.
			ifvoyage =cursor.getInt(cursor.getColumnIndex("SFDQQZ"));
		}
		cursor.close();
		// Cargo row with kind code 1900 holds the loaded and discharged cargo amounts, SZHL and
		// BGHL.
		cursor=myDbHelper.queryRecordByCondtion("XK_QZSQHW", " WHERE SQDZJ=" + sqdzjLiteral + "  AND KHZLDM ='1900'");
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			szhuo = cursor.getString(cursor.getColumnIndex("SZHL"));
			xzhuo = cursor.getString(cursor.getColumnIndex("BGHL"));
		}
		cursor.close();
		// Cargo row with kind code 1800 holds the same two columns for TEU amounts.
		cursor=myDbHelper.queryRecordByCondtion("XK_QZSQHW", " WHERE SQDZJ=" + sqdzjLiteral + "  AND KHZLDM ='1800'");
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			szTEU = cursor.getString(cursor.getColumnIndex("SZHL"));
			xzTEU = cursor.getString(cursor.getColumnIndex("BGHL"));
		}
		cursor.close();
		// The box-count table is queried once per size code, 001 for 10 foot through 005 for 45
		// foot, reading the empty (KXSL) and full (ZXSL) counts.
		cursor = myDbHelper.queryRecordByCondtion("XK_QZSQJZX", " WHERE SQDZJ="+sqdzjLiteral+ " AND JZXZLDM='001'");
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			jzxkx10 = cursor.getString(cursor.getColumnIndex("KXSL"));
			jzxzx10 = cursor.getString(cursor.getColumnIndex("ZXSL"));
		}
		cursor.close();
		cursor = myDbHelper.queryRecordByCondtion("XK_QZSQJZX", " WHERE SQDZJ="+sqdzjLiteral+ " AND JZXZLDM='002'");
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			jzxkx20 = cursor.getString(cursor.getColumnIndex("KXSL"));
			jzxzx20 = cursor.getString(cursor.getColumnIndex("ZXSL"));
		}
		cursor.close();
		cursor = myDbHelper.queryRecordByCondtion("XK_QZSQJZX", " WHERE SQDZJ="+sqdzjLiteral+ " AND JZXZLDM='003'");
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			jzxkx35 = cursor.getString(cursor.getColumnIndex("KXSL"));
			jzxzx35 = cursor.getString(cursor.getColumnIndex("ZXSL"));
		}
		cursor.close();
		cursor = myDbHelper.queryRecordByCondtion("XK_QZSQJZX", " WHERE SQDZJ="+sqdzjLiteral+ " AND JZXZLDM='004'");
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			jzxkx40 = cursor.getString(cursor.getColumnIndex("KXSL"));
			jzxzx40 = cursor.getString(cursor.getColumnIndex("ZXSL"));
		}
		cursor.close();
		cursor = myDbHelper.queryRecordByCondtion("XK_QZSQJZX", " WHERE SQDZJ="+sqdzjLiteral+ " AND JZXZLDM='005'");
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			jzxkx45 = cursor.getString(cursor.getColumnIndex("KXSL"));
			jzxzx45 = cursor.getString(cursor.getColumnIndex("ZXSL"));
		}
		cursor.close();
		// Every cursor above is closed before the helper, so no cursor outlives the database
		// connection.
		myDbHelper.close();
	}

	/**
	 * Wires the views in the main layout, not in the pager pages: the back area, the tab buttons
	 * and the bottom indicator image.
	 */
	private void initContentUI() {
		backBtn = (LinearLayout) findViewById(R.id.back_from_jingang);
		ivBottomBar = (ImageView) findViewById(R.id.iv_bottombar);
		btn1 = (Button) findViewById(R.id.btn1_v1);
		btn2 = (Button) findViewById(R.id.btn2_v1);
		btn3 = (Button) findViewById(R.id.btn3_v1);
		btn4 = (Button) findViewById(R.id.btn4_v1);
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		btn3.setOnClickListener(this);
		btn4.setOnClickListener(this);
		backBtn.setOnClickListener(this);
	}
	/**
	 * Binds the voyage controls on the first page and on the summary page, and sets their
	 * visibility and ifvoyage from whichever radio button is checked at inflation time.
	 */
	public void initvoyage(View view1, View view4) {
		llayout_voyage_time = (LinearLayout) view1
				.findViewById(R.id.llayout_voyage_time);
		rbtn_yes = (RadioButton) view1.findViewById(R.id.rbtn_yes);
		rbtn_no = (RadioButton) view1.findViewById(R.id.rbtn_no);
		edt_voyage_time = (EditText) view1.findViewById(R.id.edt_voyage_time);
		tip_voyage_time = (TextView) view1.findViewById(R.id.tip_voyage_time);
		// Both the field hint and the tip sentence embed the text returned by getvoyagetype2().
		tip_voyage_time.setText(getvoyagetype2());
		
		txt_voyage_tip = (TextView) view1.findViewById(R.id.txt_voyage_tip);
		txt_voyage_tip.setText("如是"+getvoyagetype2()+"车客驳、货物、集装箱均输入平均数。");
		// At this point the radio state comes straight from the inflated layout, so ifvoyage is
		// overwritten here; InitViewPager restores the loaded value afterwards in change mode.
		if (rbtn_yes.isChecked()) {
			llayout_voyage_time.setVisibility(View.VISIBLE);
			txt_voyage_tip.setVisibility(View.VISIBLE);
			ifvoyage = 1;
		} else {
			llayout_voyage_time.setVisibility(View.GONE);
			txt_voyage_tip.setVisibility(View.GONE);
			ifvoyage = 0;
		}
		// Both buttons share one listener, onCheckedChanged, which toggles the same layouts later
		// on.
		rbtn_yes.setOnCheckedChangeListener(this);
		rbtn_no.setOnCheckedChangeListener(this);
		txt_mpc_voyage_in = (TextView) view4.findViewById(R.id.txt_mpc_voyage_in);
		llayout_mpc_voyage_time = (LinearLayout) view4.findViewById(R.id.llayout_mpc_voyage_time);
		if (rbtn_yes.isChecked()) {
			llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
		} else {
			llayout_mpc_voyage_time.setVisibility(View.GONE);
		}
	}

	/**
	 * Inflates the four pages, installs the pager adapter and listener, and binds every editor and
	 * summary label. In change mode it then prefills the editors from fields loaded by getQZSQdata
	 * and locks the organisation choice.
	 */
	private void InitViewPager() {
		viewPager = (ViewPager) findViewById(R.id.vPager_container);
		views = new ArrayList<View>();
		// 获得每一个界面
		LayoutInflater lf = getLayoutInflater();
		view1 = lf.inflate(R.layout.container_in_view1, null);
		view2 = lf.inflate(R.layout.container_in_view2, null);
		view3 = lf.inflate(R.layout.container_in_view3, null);
		view4 = lf.inflate(R.layout.container_in_view4, null);
		views.add(view1);
		views.add(view2);
		views.add(view3);
		views.add(view4);
		// Saved before initvoyage, which resets ifvoyage from the default radio state; without
		// this copy the loaded SFDQQZ value would be lost.
		int storedVoyage=ifvoyage;
		initvoyage(view1, view4);
		// The page order in views decides the positions 0 to 3 that onPageSelected and the tab
		// buttons rely on.
		viewPager.setAdapter(new MyPageAdapter(views));
		viewPager.setOnPageChangeListener(this);
		
		textvJigou = (TextView) view1.findViewById(R.id.textv_jigou_in);
		textvPort = (TextView) view1.findViewById(R.id.textv_port_in);
		textvDock = (TextView) view1.findViewById(R.id.textv_dock_in);
		putintime = (TextView) view1.findViewById(R.id.textv_time_in);
		edtqcs = (EditText) view1.findViewById(R.id.edtv_qcs_in);
		edthcs = (EditText) view1.findViewById(R.id.edtv_hcs_in);
		ibtnSelectJG = (ImageButton) view1.findViewById(R.id.ibtn_jigou_in);
		ivSelectPort = (ImageButton) view1.findViewById(R.id.ibtn_gkselect_in);
		ivSelectDock = (ImageButton) view1.findViewById(R.id.ibtn_bwselect_in);
		timeBtn = (ImageButton) view1.findViewById(R.id.ibtn_time_in);
		ll_sqd_gk_in = (LinearLayout) view1.findViewById(R.id.ll_sqd_gk_in);
		ll_sqd_bw_in = (LinearLayout) view1.findViewById(R.id.ll_sqd_bw_in);
		ll_sqd_timeselect_in = (LinearLayout) view1.findViewById(R.id.ll_sqd_timeselect_in);
		
		// The whole port, dock and time rows are clickable as well as their image buttons, and
		// both routes lead to the same picker in onClick.
		ll_sqd_gk_in.setOnClickListener(this);
		ll_sqd_bw_in.setOnClickListener(this);
		ll_sqd_timeselect_in.setOnClickListener(this);
		
		edtszh = (EditText) view2.findViewById(R.id.edtjzx_szh_in);//集装箱实载货
		edtxzh = (EditText) view2.findViewById(R.id.edtjzx_xzh_in);//集装箱卸载货
		edtszTEU = (EditText) view2.findViewById(R.id.edtjzx_szteu_in);//集装箱 TEU
		edtxzTEU = (EditText) view2.findViewById(R.id.edtjzx_xzteu_in);
		// A blank discharged-TEU field is filled on the summary page from the box counts; see
		// onPageSelected.
		edtxzTEU.setHint("不填将自动计算");
		edtkx10 = (EditText) view3.findViewById(R.id.edt_10_kx);//10英尺空箱
		edtkx20 = (EditText) view3.findViewById(R.id.edt_20_kx);
		edtkx35 = (EditText) view3.findViewById(R.id.edt_35_kx);
		edtkx40 = (EditText) view3.findViewById(R.id.edt_40_kx);
		edtkx45 = (EditText) view3.findViewById(R.id.edt_45_kx);
		edtzx10 = (EditText) view3.findViewById(R.id.edt_10_zx);//10英尺重箱
		edtzx20 = (EditText) view3.findViewById(R.id.edt_20_zx);
		edtzx35 = (EditText) view3.findViewById(R.id.edt_35_zx);
		edtzx40 = (EditText) view3.findViewById(R.id.edt_40_zx);
		edtzx45 = (EditText) view3.findViewById(R.id.edt_45_zx);
		//完成界面
		sljgLast = (TextView) view4.findViewById(R.id.textv_jigou_finish_in);
		gkLast = (TextView) view4.findViewById(R.id.textv_gk_finish_in);
		bwLast = (TextView) view4.findViewById(R.id.textv_bw_finish_in);
		ydTimeLast = (TextView) view4.findViewById(R.id.textv_yuditime_finish_in);
		qcsLast = (TextView) view4.findViewById(R.id.textv_qcs_finish_in);
		hcsLast = (TextView) view4.findViewById(R.id.textv_hcs_finish_in);
		bgyyLast = (TextView) view4.findViewById(R.id.textv_bgyy_finish_in);
		szhLast = (TextView) view4.findViewById(R.id.textv_szhfinish_in);
		xzhLast = (TextView) view4.findViewById(R.id.textv_xzhfinish_in);
		szTEULast = (TextView) view4.findViewById(R.id.textv_szteufinish_in);
		xzTEULast = (TextView) view4.findViewById(R.id.textv_xzteufinish_in);
		kx10Last = (TextView) view4.findViewById(R.id.textv_kx10_finish_in);
		zx10Last = (TextView) view4.findViewById(R.id.textv_zx10_finish_in);
		kx20Last = (TextView) view4.findViewById(R.id.textv_kx20_finish_in);
		zx20Last = (TextView) view4.findViewById(R.id.textv_zx20_finish_in);
		kx35Last = (TextView) view4.findViewById(R.id.textv_kx35_finish_in);
		zx35Last = (TextView) view4.findViewById(R.id.textv_zx35_finish_in);
		kx40Last = (TextView) view4.findViewById(R.id.textv_kx40_finish_in);
		zx40Last = (TextView) view4.findViewById(R.id.textv_zx40_finish_in);
		kx45Last = (TextView) view4.findViewById(R.id.textv_kx45_finish_in);
		zx45Last = (TextView) view4.findViewById(R.id.textv_zx45_finish_in);
		edtx_jzx_sbmm_in = (EditText) view4.findViewById(R.id.edtx_jzx_sbmm_in);
		// Table rows on the summary for the 10, 20, 35, 40 and 45 foot sizes; each is shown only
		// when both counts for that size are filled.
		tbr1 = (TableRow) view4.findViewById(R.id.tableRow2);
		tbr2 = (TableRow) view4.findViewById(R.id.tableRow3);
		tbr3 = (TableRow) view4.findViewById(R.id.tableRow4);
		tbr4 = (TableRow) view4.findViewById(R.id.tableRow5);
		tbr5 = (TableRow) view4.findViewById(R.id.tableRow6);
		container_in_sljg_layout = (LinearLayout) view1.findViewById(R.id.container_in_sljg_layout);//受理机构监听
		container_in_sljg_layout.setOnClickListener(this);
		container_in_changeyy_layout = (LinearLayout) view1.findViewById(R.id.container_in_changeyy_layout);//变更原因监听
		ibtnSelect_yy = (ImageButton) view1.findViewById(R.id.ibtn_container_changeyy);
		textv_yy = (TextView) view1.findViewById(R.id.textv_container_change_yy);
		bgyy_finish_layout = (LinearLayout) view4.findViewById(R.id.bgyy_finish_layout);
		// Change mode: the organisation can't be picked again, and every editor is filled from the
		// earlier record.
		if (bgyy != null) {//判断是否为变更申请
			ibtnSelectJG.setVisibility(View.INVISIBLE);//隐藏选择按钮
			container_in_sljg_layout.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.cxyy));//受理机构不可点击变色
			container_in_sljg_layout.setClickable(false);//受理机构不可点击
			textvJigou.setText(jigouName);
			textvPort.setText(portName);
			textvDock.setText(dockName);
			putintime.setText(yudiTime);
			// The draughts are Doubles, so a missing value becomes the text null and a loaded one
			// shows with a decimal, for example 5.0.
			edtqcs.setText(qianCS+"");
			edthcs.setText(houCS+"");
			edtszh.setText(szhuo);
			edtxzh.setText(xzhuo);
			edtszTEU.setText(szTEU);
			edtxzTEU.setText(xzTEU);
			edtkx10.setText(jzxkx10);
			edtzx10.setText(jzxzx10);
			edtkx20.setText(jzxkx20);
			edtzx20.setText(jzxzx20);
			edtkx35.setText(jzxkx35);
			edtzx35.setText(jzxzx35);
			edtkx40.setText(jzxkx40);
			edtzx40.setText(jzxzx40);
			edtkx45.setText(jzxkx45);
			edtzx45.setText(jzxzx45);
			// Setting the radio buttons here fires onCheckedChanged, which changes ifvoyage, so
			// the loaded value is written back afterwards.
			if(storedVoyage == 1){
				rbtn_yes.setChecked(true);
				rbtn_no.setChecked(false);
				llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
			}else{
				rbtn_yes.setChecked(false);
				rbtn_no.setChecked(true);
				llayout_mpc_voyage_time.setVisibility(View.GONE);
			}
			// Restores the loaded voyage mode after the listener calls above have changed
			// ifvoyage.
			ifvoyage=storedVoyage;
			edt_voyage_time.setText(voyage_time);
			container_in_changeyy_layout.setVisibility(View.VISIBLE);//显示变更原因
			textv_yy.setText(bgyy);//显示变更原因
			// Only the image button gets a click listener here; the reason row is handled in
			// onClick by its id.
			ibtnSelect_yy.setOnClickListener(this);
		}
		// The commit button lives on the summary page, so the snapshot in onPageSelected has
		// always run at least once before a commit is possible.
		jzxCommit = (TextView) view4.findViewById(R.id.btn_commit_in);
		ibtnSelectJG.setOnClickListener(this);
		ivSelectPort.setOnClickListener(this);
		ivSelectDock.setOnClickListener(this);
		timeBtn.setOnClickListener(this);
		jzxCommit.setOnClickListener(this);

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		// Pages 0 to 2 only switch the bottom indicator; page 3 also snapshots the whole form and
		// fills the summary.
		switch (arg0) {
		case 0:
			ivBottomBar.setImageResource(R.drawable.u533);
			break;
		case 1:
			ivBottomBar.setImageResource(R.drawable.u799);
			break;
		case 2:
			ivBottomBar.setImageResource(R.drawable.u115);
			break;
		case 3:
			// This snapshot is the only place where the commit inputs are refreshed from the
			// editors, so edits made after leaving the summary are not seen until it is selected
			// again.
			yudiTime = putintime.getText().toString();
			// A blank draught field sets the draught back to null, so the commit asks for it.
			if(!"".equals(edtqcs.getText().toString().trim())){
				// Double.parseDouble throws on text that is not a number, for example a lone dot.
				qianCS = Double.parseDouble(edtqcs.getText().toString());
			}else{
				qianCS = null;
			}
			if(!"".equals(edthcs.getText().toString().trim())){
				houCS = Double.parseDouble(edthcs.getText().toString());
			}else{
				houCS = null;
			}
			szhuo = edtszh.getText().toString();
			xzhuo = edtxzh.getText().toString();
			szTEU =edtszTEU.getText().toString();
			jzxkx10 = edtkx10.getText().toString();
			jzxzx10 = edtzx10.getText().toString();
			jzxkx20 = edtkx20.getText().toString();
			jzxzx20 = edtzx20.getText().toString();
			jzxkx35 = edtkx35.getText().toString();
			jzxzx35 = edtzx35.getText().toString();
			jzxkx40 = edtkx40.getText().toString();
			jzxzx40 = edtzx40.getText().toString();
			jzxkx45 = edtkx45.getText().toString();
			jzxzx45 = edtzx45.getText().toString();
			sljgLast.setText(jigouName);
			gkLast.setText(portName);
			bwLast.setText(dockName);
			ydTimeLast.setText(putintime.getText().toString());
			qcsLast.setText(edtqcs.getText().toString());
			hcsLast.setText(edthcs.getText().toString());
			
			// The voyage count is taken even in single-voyage mode; commit decides from the radio
			// buttons whether to use it.
			voyage_time =edt_voyage_time.getText().toString();
			txt_mpc_voyage_in.setText(voyage_time);
			if(bgyy != null){
				bgyy_finish_layout.setVisibility(View.VISIBLE);//显示变更原因
				bgyyLast.setText(bgyy);
			}
			szhLast.setText(edtszh.getText().toString());
			xzhLast.setText(edtxzh.getText().toString());
			szTEULast.setText(edtszTEU.getText().toString());
			// A size is listed and counted only when both its empty and full counts are non-empty.
			// If either is blank, both count as 0.0 for the TEU estimate.
			if(!"".equals(edtkx10.getText().toString()) && !"".equals(edtzx10.getText().toString())){
				tbr1.setVisibility(View.VISIBLE);
				kx10Last.setText(edtkx10.getText().toString());
				zx10Last.setText(edtzx10.getText().toString());
				kxnum10= Double.parseDouble(jzxkx10);
				zxnum10= Double.parseDouble(jzxzx10);
			}else{
				kxnum10= 0.0;
				zxnum10= 0.0;
				tbr1.setVisibility(View.GONE);
			}
			if(!"".equals(edtkx20.getText().toString()) && !"".equals(edtzx20.getText().toString())){
				tbr2.setVisibility(View.VISIBLE);
				kx20Last.setText(edtkx20.getText().toString());
				zx20Last.setText(edtzx20.getText().toString());
				kxnum20= Double.parseDouble(jzxkx20);
				zxnum20= Double.parseDouble(jzxzx20);
			}else{
				kxnum20= 0.0;
				zxnum20= 0.0;
				tbr2.setVisibility(View.GONE);
			}
			if(!"".equals(edtkx35.getText().toString()) && !"".equals(edtzx35.getText().toString())){
				tbr3.setVisibility(View.VISIBLE);
				kx35Last.setText(edtkx35.getText().toString());
				zx35Last.setText(edtzx35.getText().toString());
				kxnum35= Double.parseDouble(jzxkx35);
				zxnum35= Double.parseDouble(jzxzx35);
			}else{
				kxnum35= 0.0;
				zxnum35= 0.0;
				tbr3.setVisibility(View.GONE);
			}
			if(!"".equals(edtkx40.getText().toString()) && !"".equals(edtzx40.getText().toString())){
				tbr4.setVisibility(View.VISIBLE);
				kx40Last.setText(edtkx40.getText().toString());
				zx40Last.setText(edtzx40.getText().toString());
				kxnum40= Double.parseDouble(jzxkx40);
				zxnum40= Double.parseDouble(jzxzx40);
			}else{
				kxnum40= 0.0;
				zxnum40= 0.0;
				tbr4.setVisibility(View.GONE);
			}
			if(!"".equals(edtkx45.getText().toString()) && !"".equals(edtzx45.getText().toString())){
				tbr5.setVisibility(View.VISIBLE);
				kx45Last.setText(edtkx45.getText().toString());
				zx45Last.setText(edtzx45.getText().toString());
				kxnum45= Double.parseDouble(jzxkx45);
				zxnum45= Double.parseDouble(jzxzx45);
			}else{
				kxnum45= 0.0;
				zxnum45= 0.0;
				tbr5.setVisibility(View.GONE);
			}
			// When the discharged-TEU editor is left blank, it is estimated from the box counts:
			// each box contributes its length in feet, and the sum is divided by 20.
			if("".equals(edtxzTEU.getText().toString())){
				sumTEU = (kxnum10+zxnum10)*10+(kxnum20+zxnum20)*20+(kxnum35+zxnum35)*35+(kxnum40+zxnum40)*40+
						(kxnum45+zxnum45)*45;
				// Example: 3 empty and 2 full 40 foot boxes plus 5 full 20 foot boxes give 5*40 +
				// 5*20 = 300 feet, and 300/20 = 15 TEU, which is rounded for display.
				sumTEU = sumTEU/20;
				xzTEULast.setText(Math.round(sumTEU)+"");
			}else {
				xzTEULast.setText(edtxzTEU.getText().toString());
			}
			// The commit validates this summary text, so an estimated value is submitted as if it
			// had been typed.
			xzTEU=xzTEULast.getText().toString();
			ivBottomBar.setImageResource(R.drawable.u245);
			break;
		default:
			break;
		}

	}

	// 得到返回值
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
		Log.v("123","requestCode------>"+requestCode+"---recode:"+resultCode);
		// Pickers report success with result code 4; any other code, such as a cancel, leaves the
		// form unchanged.
		if (resultCode == 4 && requestCode == REQUESTCODE) {
			// The first non-null extra decides which picker answered: organisation name, then port
			// name, then dock name.
			if (data.getStringExtra("jigouName") != null) {
				jigouName = data.getStringExtra("jigouName");
				// A new organisation clears the port and dock labels, because those pickers are
				// filtered by the organisation code.
				orgcode = data.getStringExtra("jigouDM");
				textvJigou.setText(jigouName);
				//选择受理机构后，清空港口和泊位
				textvPort.setText(null);
				textvDock.setText(null);
			} else if (data.getStringExtra("portnam") != null) {
				portName = data.getStringExtra("portnam");
				gkcode=data.getStringExtra("gkcode");
				textvPort.setText(portName);
			} else if (data.getStringExtra("docknam") != null) {
				dockName = data.getStringExtra("docknam");
				bwcode=data.getStringExtra("bwcode");
				textvDock.setText(dockName);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		// Dispatches on the id of the clicked view; the picker cases start activities for results,
		// and the commit case validates and submits.
		switch (v.getId()) {

		case R.id.ibtn_gkselect_in:
			//未选机构不能进行港口选择
			if(orgcode == null ){
				Toast.makeText(ContainerInActivity.this, "必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT).show();
				break;
			}
			Intent portItent = new Intent(ContainerInActivity.this,PutinPortSelect.class);
			portItent.putExtra("orgcode", orgcode);
			startActivityForResult(portItent, REQUESTCODE);
			break;
			
		case R.id.back_from_jingang:
			finish();
			break;
			
		case R.id.btn1_v1:
			viewPager.setCurrentItem(0);
			ivBottomBar.setImageResource(R.drawable.u533);
			break;

		case R.id.btn2_v1:
			viewPager.setCurrentItem(1);
			ivBottomBar.setImageResource(R.drawable.u799);
			break;
		case R.id.btn3_v1:
			viewPager.setCurrentItem(2);
			ivBottomBar.setImageResource(R.drawable.u115);
			break;
		// Unlike the other tabs, this one doesn't set the indicator image here; onPageSelected
		// sets it when page 3 is shown.
		case R.id.btn4_v1:
			viewPager.setCurrentItem(3);
			break;
		case R.id.container_in_sljg_layout:
			//界面跳转选择受理机构
			Intent sljgItent2 = new Intent(ContainerInActivity.this,
					SelectJG.class);
			startActivityForResult(sljgItent2, REQUESTCODE);
			break;
		case R.id.ibtn_jigou_in:
			Intent sljgItent = new Intent(ContainerInActivity.this,
					SelectJG.class);
			startActivityForResult(sljgItent, REQUESTCODE);
			break;
			
		case R.id.ll_sqd_gk_in:
			//未选机构不能进行港口选择
			if(orgcode == null ){
				Toast.makeText(ContainerInActivity.this, "必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT).show();
				break;
			}
			Intent portItent2 = new Intent(ContainerInActivity.this,PutinPortSelect.class);
			portItent2.putExtra("orgcode", orgcode);
			startActivityForResult(portItent2, REQUESTCODE);
			break;
		case R.id.ll_sqd_bw_in:
			//未选机构不能进行泊位选择
			if(orgcode == null ){
				Toast.makeText(ContainerInActivity.this, "必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT).show();
				break;
			}
			Intent dockItent2 = new Intent(ContainerInActivity.this,PutinDockSelect.class);
			dockItent2.putExtra("orgcode", orgcode);
			startActivityForResult(dockItent2, REQUESTCODE);
			break;
			
		case R.id.ibtn_bwselect_in:
			//未选机构不能进行泊位选择
			if(orgcode == null ){
				Toast.makeText(ContainerInActivity.this, "必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT).show();
				break;
			}
			Intent dockItent = new Intent(ContainerInActivity.this,PutinDockSelect.class);
			dockItent.putExtra("orgcode", orgcode);
			startActivityForResult(dockItent, REQUESTCODE);
			break;
		// TimeSelect writes the chosen time into putintime, and the summary snapshot reads it from
		// there.
		case R.id.ll_sqd_timeselect_in:
			TimeSelect ts2 = new TimeSelect(ContainerInActivity.this,
					putintime);
			ts2.selectTime();
			break;
		case R.id.ibtn_time_in:
			TimeSelect ts = new TimeSelect(ContainerInActivity.this,
					putintime);
			ts.selectTime();
			break;
		// Reopens the change reason chooser for the earlier application and closes this screen, so
		// the form is rebuilt when that chooser starts it again.
		case R.id.container_in_changeyy_layout:
			//点击选择变更原因
			Intent yyintent = new Intent(ContainerInActivity.this,SelectVisaChangeYYActivity.class);
			yyintent.putExtra("sqdzj", old_sqdzj);
			yyintent.putExtra("qzlx", qzlx);
			startActivity(yyintent);
			finish();
			break;
		case R.id.ibtn_container_changeyy:
			Intent in = new Intent(ContainerInActivity.this,
					SelectVisaChangeYYActivity.class);
			in.putExtra("sqdzj", old_sqdzj);
			in.putExtra("qzlx", qzlx);
			startActivity(in);
			finish();
			break;

		// Checks required inputs in a fixed order: organisation, port, dock, time, draughts,
		// voyage count, cargo, TEU, box sizes, password. It stops with a toast at the first
		// failure. Each break leaves the switch, so nothing is sent unless every check passes.
		case R.id.btn_commit_in:
			// 申请单主键
			StringBuffer time = new StringBuffer();
			// The formatted current time, a 17-digit string, becomes the base of the cargo and box
			// row keys, which add suffixes such as 2, 4, 3 and 32.
			SimpleDateFormat df = new SimpleDateFormat("yyyyMMddhhmmssSSS");
			long temp = System.currentTimeMillis();
			String sqdzj = df.format(Long.valueOf(temp));
			
			// Rows are built twice, once for a new application and once for a change; only one set
			// goes into the map, chosen by bgyy.
			List<XK_QZSQ> sqdList = new ArrayList<XK_QZSQ>();
			XK_QZSQ sqd = new XK_QZSQ();
			
			List<XK_QZBG> bgsqdlist = new ArrayList<XK_QZBG>();
			XK_QZBG bgsqd = new XK_QZBG();
			
			List<XK_QZSQHW> sqhwList = new ArrayList<XK_QZSQHW>();
			XK_QZSQHW sqhw1 = new XK_QZSQHW();
			
			XK_QZSQHW sqhw2 = new XK_QZSQHW();
			
			List<XK_QZBGHW> bgsqhwList = new ArrayList<XK_QZBGHW>();
			XK_QZBGHW bgsqhw1 = new XK_QZBGHW();
			
			XK_QZBGHW bgsqhw2 = new XK_QZBGHW();
			
			List<XK_QZSQJZX> jzxList = new ArrayList<XK_QZSQJZX>();
			XK_QZSQJZX jzx1 = new XK_QZSQJZX();
			XK_QZSQJZX jzx2 = new XK_QZSQJZX();
			XK_QZSQJZX jzx3 = new XK_QZSQJZX();
			XK_QZSQJZX jzx4 = new XK_QZSQJZX();
			XK_QZSQJZX jzx5 = new XK_QZSQJZX();
			
			List<XK_QZBGJZX> bgjzxList = new ArrayList<XK_QZBGJZX>();
			XK_QZBGJZX bgjzx1 = new XK_QZBGJZX();
			XK_QZBGJZX bgjzx2 = new XK_QZBGJZX();
			XK_QZBGJZX bgjzx3 = new XK_QZBGJZX();
			XK_QZBGJZX bgjzx4 = new XK_QZBGJZX();
			XK_QZBGJZX bgjzx5 = new XK_QZBGJZX();
			
			// Organisation, port and dock are checked through the names set by pickers or by the
			// loaded record, not through the label text.
			if (jigouName != null) {
				sqd.setSLJGDM(orgcode);
				sqd.setSLJGMC(jigouName);
				if (portName != null) {
					sqd.setGKBH(gkcode);
					sqd.setGKMC(portName);
					bgsqd.setGKBH(gkcode);
					bgsqd.setGKMC(portName);
					if (dockName != null) {
						sqd.setTKBW(dockName);
						sqd.setTKBWDM(bwcode);
						bgsqd.setTKBW(dockName);
						bgsqd.setTKBWDM(bwcode);
						
						SimpleDateFormat sdf2 = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");
						// The time is taken from the summary label, a year-month-day hour:minute
						// string, and the parse only works in that layout.
						if (putintime.getText() != null
								&& !putintime.getText().equals("")) {
							// 预抵时间补上秒数 13
							time.append(ydTimeLast.getText());
							// For example a time of hh:mm becomes hh:mm:13, which
							// Timestamp.valueOf needs because it requires a seconds part.
							time.append(String.format(":%02d", 13));
							// The arrival time is compared with now formatted to whole seconds; an
							// earlier arrival is refused.
							if (Timestamp.valueOf(time.toString()).before(
									Timestamp.valueOf(sdf2
											.format(new Date())))) {
								Toast.makeText(ContainerInActivity.this, "预抵时间不能小于当前时间",
										Toast.LENGTH_SHORT).show();
								break;
							} else {
								sqd.setYJSJ(Timestamp.valueOf(time.toString()));
								// The application and approval times are both set to now here; the
								// service reply supplies the application number.
								sqd.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));
								sqd.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));
								bgsqd.setYJSJ(Timestamp.valueOf(time.toString()));
								bgsqd.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));
								bgsqd.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));
								
								Log.v("qianchishui", "前吃水--------------->>>>"+qianCS);
								// qianCS is null when the draught editor was blank at the last
								// summary snapshot.
								if ("".equals(qianCS)||qianCS == null) {
									Toast.makeText(ContainerInActivity.this, "前吃水不能为空",
											Toast.LENGTH_SHORT).show();
									break;
								} else {
									sqd.setQCS(qianCS);
									bgsqd.setQCS(qianCS);
									// Accepted draughts satisfy 0 < value <= 20, so exactly 0 and
									// 20.5 are refused while 20 passes. The value is set on the
									// rows before this check, but a refusal stops the commit.
									if (qianCS>20 || qianCS<0 || qianCS == 0) {
										Toast.makeText(ContainerInActivity.this,"前吃水必须大于0且不能大于20", Toast.LENGTH_SHORT).show();
										break;
									} 
								}
								Log.v("后吃水", "后吃水--------------->>>>"+houCS);
								if ("".equals(houCS)||houCS == null) {
									Toast.makeText(ContainerInActivity.this, "后吃水不能为空", Toast.LENGTH_SHORT).show();
									break;
								} else {
									sqd.setHCS(houCS);
									bgsqd.setHCS(houCS);
									if (houCS<0 || houCS>20 || houCS == 0) {
										Toast.makeText(ContainerInActivity.this,"后吃水必须大于0且不能大于20", Toast.LENGTH_SHORT).show();
										break;
									}
								}// 上面是吃水
								
								// 航次数量
								if(rbtn_yes.isChecked() && !StringUtils.isEmpty(voyage_time)){
									int voyagetime = Integer.parseInt(voyage_time);
									if (voyagetime == 0) {
										Toast.makeText(ContainerInActivity.this,"航次数量不能为零", Toast.LENGTH_SHORT).show();
										break;
									}
									sqd.setHCSL(voyagetime);
									sqd.setSFDQQZ(ifvoyage);
									bgsqd.setHCSL(voyagetime);
									bgsqd.setSFDQQZ(ifvoyage);
								} else if(rbtn_no.isChecked()){
									int voyagetime = 1;
									sqd.setHCSL(voyagetime);
									sqd.setSFDQQZ(ifvoyage);
									bgsqd.setHCSL(voyagetime);
									bgsqd.setSFDQQZ(ifvoyage);
								} else {
									Toast.makeText(ContainerInActivity.this,"航次数量不能为空，请返回输入", Toast.LENGTH_SHORT).show();
									break;
								}
								// A fresh random key for the new header; in the change tables the
								// same key marks the new change record, and YSQDZJ points at the
								// earlier one.
								uuid = UUID.randomUUID().toString();
								sqd.setSQDBH("");
								sqd.setCBSBH(sp.getString("CBSBH", ""));
								Log.v("船舶识别号--","船舶识别号--==============>>"+sqd.getCBSBH());
								sqd.setQZLX(0);
								sqd.setSQDZJ(uuid);// 申请单主键
								sqd.setZTDM("01");
								bgsqd.setSQDBH("");
								bgsqd.setCBSBH(sp.getString("CBSBH", ""));
								bgsqd.setSQDZJ(uuid);
								bgsqd.setYSQDZJ(old_sqdzj);
								bgsqd.setYYDM(yydm);
								bgsqd.setZTDM("01");
								// Both amounts blank gives one combined message; otherwise each
								// amount is then required on its own below.
								if ((szhuo == null || szhuo.equals(""))
										&& (xzhuo==null || xzhuo.equals(""))) {
									Toast.makeText(ContainerInActivity.this, "集装箱实载卸载货量不能为空，请返回输入",
											Toast.LENGTH_SHORT).show();
									break;
								} else if (szhuo != null
										|| xzhuo != null) {// 集装箱货物不为空时，创建类
	
									// Cargo row 1900 must have both amounts in 0 to 1000000, with
									// the discharged amount no greater than the loaded one. For
									// example, loaded 500 with discharged 600 is refused.
									sqhw1.setKHZLDM("1900");
									sqhw1.setSFWXP(0);// 集装箱货物没有危险品
									sqhw1.setXH(12345);
									sqhw1.setSQDZJ(uuid);// 申请单主键
									// Cargo row keys are the timestamp string plus a fixed suffix,
									// 2 for this row and 4 for the TEU row.
									sqhw1.setHWZJ(sqdzj + "2");
									if (sqhw1.getKHZLDM().toString().equals("1900")) {
										if (szhuo == null || szhuo.equals("")) {
											Toast.makeText(
													ContainerInActivity.this,
													"集装箱实载货不能为空",
													Toast.LENGTH_SHORT).show();
											break;
										} else {
											sqhw1.setSZHL(Double
													.parseDouble(szhuo));
											if (Double.parseDouble(szhuo) > 1000000
													|| Double.parseDouble(szhuo) < 0) {
												Toast.makeText(
														ContainerInActivity.this,
														"集装箱实载货必须大于等于0且不能大于1000000",
														Toast.LENGTH_SHORT)
														.show();
												break;
											} else {
	
												if (xzhuo == null
														|| xzhuo.equals("")) {
													Toast.makeText(
															ContainerInActivity.this,
															"集装箱卸载货不能为空",
															Toast.LENGTH_SHORT)
															.show();
													break;
												} else {
													sqhw1.setBGHL(Double
															.parseDouble(xzhuo));
													if (Double
															.parseDouble(xzhuo) > 1000000
															|| Double.parseDouble(xzhuo) < 0) {
														Toast.makeText(
																ContainerInActivity.this,
																"集装箱卸载货必须大于等于0且不能大于1000000",
																Toast.LENGTH_SHORT)
																.show();
														break;
													} else if (Double
															.parseDouble(xzhuo) > Double
															.parseDouble(szhuo)) {
														Toast.makeText(
																ContainerInActivity.this,
																"集装箱卸载货必须小于等于集装箱实载货",
																Toast.LENGTH_SHORT)
																.show();
														break;
	
													}
	
												}
											}
										}
									}
									// The change version of the same row is checked again with the
									// same rules, and is keyed to the earlier application.
									bgsqhw1.setKHZLDM("1900");
									bgsqhw1.setSFWXP(0);// 集装箱货物没有危险品
									bgsqhw1.setXH(12345);
									bgsqhw1.setSQDZJ(old_sqdzj);// 申请单主键
									bgsqhw1.setHWZJ(sqdzj + "2");
									if (bgsqhw1.getKHZLDM().toString().equals("1900")) {
										if (szhuo == null || szhuo.equals("")) {
											Toast.makeText(
													ContainerInActivity.this,
													"集装箱实载货不能为空",
													Toast.LENGTH_SHORT).show();
											break;
										} else {
											bgsqhw1.setSZHL(Double
													.parseDouble(szhuo));
											if (Double.parseDouble(szhuo) > 1000000
													|| Double.parseDouble(szhuo) < 0) {
												Toast.makeText(
														ContainerInActivity.this,
														"集装箱实载货必须大于等于0且不能大于1000000",
														Toast.LENGTH_SHORT)
														.show();
												break;
											} else {
	
												if (xzhuo == null
														|| xzhuo.equals("")) {
													Toast.makeText(
															ContainerInActivity.this,
															"集装箱卸载货不能为空",
															Toast.LENGTH_SHORT)
															.show();
													break;
												} else {
													bgsqhw1.setBGHL(Double
															.parseDouble(xzhuo));
													if (Double
															.parseDouble(xzhuo) > 1000000
															|| Double
																	.parseDouble(xzhuo) < 0) {
														Toast.makeText(
																ContainerInActivity.this,
																"集装箱卸载货必须大于等于0且不能大于1000000",
																Toast.LENGTH_SHORT)
																.show();
														break;
													} else if (Double
															.parseDouble(xzhuo) > Double
															.parseDouble(szhuo)) {
														Toast.makeText(
																ContainerInActivity.this,
																"集装箱卸载货必须小于等于集装箱实载货",
																Toast.LENGTH_SHORT)
																.show();
														break;
	
													}
	
												}
											}
										}
									}// 集装箱货物
								}

								// TEU rows follow the cargo rules: both values required, each in 0
								// to 1000000, and discharged no greater than loaded. The
								// discharged value may be the estimate from the summary page.
								if ((szTEU == null || szTEU.equals(""))
										&& (xzTEU==null || xzTEU.equals(""))) {
									Toast.makeText(ContainerInActivity.this, "集装箱TEU货量不能为空，请返回输入",
											Toast.LENGTH_SHORT).show();
									break;
								} else if (szTEU != null
										|| xzTEU != null) {// 集装箱货物不为空时，创建类
	
									sqhw2.setKHZLDM("1800");
									sqhw2.setSFWXP(0);// 集装箱货物没有危险品
									sqhw2.setXH(11111);
									sqhw2.setSQDZJ(uuid);// 申请单主键
									sqhw2.setHWZJ(sqdzj + "4");
									if (sqhw2.getKHZLDM().toString().equals("1800")) {
										if (szTEU == null || szTEU.equals("")) {
											Toast.makeText(
													ContainerInActivity.this,
													"集装箱实载TEU不能为空",
													Toast.LENGTH_SHORT).show();
											break;
										} else {
											sqhw2.setSZHL(Double
													.parseDouble(szTEU));
											if (Double.parseDouble(szTEU) > 1000000
													|| Double.parseDouble(szTEU) < 0) {
												Toast.makeText(
														ContainerInActivity.this,
														"集装箱实载TEU必须大于等于0且不能大于1000000",
														Toast.LENGTH_SHORT)
														.show();
												break;
											} else {
	
												if (xzTEU == null
														|| xzTEU.equals("")) {
													Toast.makeText(
															ContainerInActivity.this,
															"集装箱卸载TEU不能为空",
															Toast.LENGTH_SHORT)
															.show();
													break;
												} else {
													sqhw2.setBGHL(Double
															.parseDouble(xzTEU));
													if (Double
															.parseDouble(xzTEU) > 1000000
															|| Double.parseDouble(xzTEU) < 0) {
														Toast.makeText(
																ContainerInActivity.this,
																"集装箱卸载TEU必须大于等于0且不能大于1000000",
																Toast.LENGTH_SHORT)
																.show();
														break;
													} else if (Double
															.parseDouble(xzTEU) > Double
															.parseDouble(szTEU)) {
														Toast.makeText(
																ContainerInActivity.this,
																"集装箱卸载TEU必须小于等于集装箱实载TEU",
																Toast.LENGTH_SHORT)
																.show();
														break;
	
													}
												}
											}
	
										}
									}
									bgsqhw2.setKHZLDM("1800");
									bgsqhw2.setSFWXP(0);// 集装箱货物没有危险品
									bgsqhw2.setXH(11111);
									bgsqhw2.setSQDZJ(old_sqdzj);// 申请单主键
									bgsqhw2.setHWZJ(sqdzj + "4");
									if (bgsqhw2.getKHZLDM().toString().equals("1800")) {
										if (szTEU == null || szTEU.equals("")) {
											Toast.makeText(
													ContainerInActivity.this,
													"集装箱实载TEU不能为空",
													Toast.LENGTH_SHORT).show();
											break;
										} else {
											bgsqhw2.setSZHL(Double
													.parseDouble(szTEU));
											if (Double.parseDouble(szTEU) > 1000000
													|| Double.parseDouble(szTEU) < 0) {
												Toast.makeText(
														ContainerInActivity.this,
														"集装箱实载TEU必须大于等于0且不能大于1000000",
														Toast.LENGTH_SHORT)
														.show();
												break;
											} else {
	
												if (xzTEU == null
														|| xzTEU.equals("")) {
													Toast.makeText(
															ContainerInActivity.this,
															"集装箱卸载TEU不能为空",
															Toast.LENGTH_SHORT)
															.show();
													break;
												} else {
													bgsqhw2.setBGHL(Double
															.parseDouble(xzTEU));
													if (Double
															.parseDouble(xzTEU) > 1000000
															|| Double
																	.parseDouble(xzTEU) < 0) {
														Toast.makeText(
																ContainerInActivity.this,
																"集装箱卸载TEU必须大于等于0且不能大于1000000",
																Toast.LENGTH_SHORT)
																.show();
														break;
													} else if (Double
															.parseDouble(xzTEU) > Double
															.parseDouble(szTEU)) {
														Toast.makeText(
																ContainerInActivity.this,
																"集装箱卸载TEU必须小于等于集装箱实载TEU",
																Toast.LENGTH_SHORT)
																.show();
														break;
	
													}
												}
											}
	
										}
									}
								}
								// 集装箱
								if (!("".equals(jzxkx10)) && jzxkx10!=null || !("".equals(jzxzx10)) && jzxzx10!=null ) {// 判断箱数是否为空
									jzx1.setJZXZLDM("001");
									jzx1.setXH(12);
									jzx1.setSQDZJ(uuid);// 申请单主键
									// Box row keys are the timestamp string plus 3 for the 10 foot
									// size, and 32, 33, 34 and 35 for the 20 to 45 foot sizes.
									jzx1.setJZXZJ(sqdzj + "3");// 集装箱类子项主键
									if (jzx1.getJZXZLDM().equals("001")) {
										if ("".equals(jzxkx10)|| jzxkx10==null || "".equals(jzxzx10)|| jzxzx10==null ) {
											Toast.makeText(
													ContainerInActivity.this,
													"10英尺箱数量不能为空，请返回输入",
													Toast.LENGTH_SHORT).show();
											break;
										} else {
											jzx1.setKXSL(Double
													.parseDouble(jzxkx10));
											jzx1.setZXSL(Double
													.parseDouble(jzxzx10));
											// For 10 foot boxes each count must lie in 0 to 10000,
											// in both the new and the change row.
											if (Double.parseDouble(jzxkx10) < 0
													|| Double
															.parseDouble(jzxkx10) > 10000
													|| Double.parseDouble(jzxzx10) < 0
													|| Double
															.parseDouble(jzxzx10) > 10000) {
												Toast.makeText(
														ContainerInActivity.this,
														"10英尺箱数量必须大于等于0，小于10000",
														Toast.LENGTH_SHORT)
														.show();
												break;
											}
	
										}
									}
									// A size row joins its list only after its checks pass; sizes
									// left blank add no row at all.
									jzxList.add(jzx1);
									
									bgjzx1.setJZXZLDM("001");
									bgjzx1.setXH(12);
									bgjzx1.setSQDZJ(old_sqdzj);// 申请单主键
									bgjzx1.setJZXZJ(sqdzj + "3");// 集装箱类子项主键
									if (bgjzx1.getJZXZLDM().equals("001")) {
										if (jzxkx10.equals("")||
												jzxkx10==null || jzxzx10.equals("") || jzxzx10==null ) {
											Toast.makeText(
													ContainerInActivity.this,
													"10英尺箱数量不能为空，请返回输入",
													Toast.LENGTH_SHORT).show();
											break;
										} else {
											bgjzx1.setKXSL(Double
													.parseDouble(jzxkx10));
											bgjzx1.setZXSL(Double
													.parseDouble(jzxzx10));
											if (Double.parseDouble(jzxkx10) < 0
													|| Double
															.parseDouble(jzxkx10) > 10000
													|| Double.parseDouble(jzxzx10) < 0
													|| Double
															.parseDouble(jzxzx10) > 10000) {
												Toast.makeText(
														ContainerInActivity.this,
														"10英尺箱数量必须大于等于0，小于10000",
														Toast.LENGTH_SHORT)
														.show();
												break;
											}
	
										}
									}
									bgjzxList.add(bgjzx1);
								}
								// The 20 foot block applies the 0 to 10000 range only to the new
								// row; the change row checks only for blanks.
								if (!("".equals(jzxkx20)) && jzxkx20!=null || !("".equals(jzxzx20)) && jzxzx20!=null) {
									jzx2.setJZXZLDM("002");
									jzx2.setXH(22);
									jzx2.setSQDZJ(uuid);// 申请单主键
									jzx2.setJZXZJ(sqdzj + "32");// 集装箱类子项主键
									if (jzx2.getJZXZLDM().equals("002")) {
										if ("".equals(jzxkx20)|| jzxkx20==null || "".equals(jzxzx20)|| jzxzx20==null ) {
											Toast.makeText(
													ContainerInActivity.this,
													"20英尺箱数量不能为空，请返回输入",
													Toast.LENGTH_SHORT).show();
											break;
										} else {
											jzx2.setKXSL(Double
													.parseDouble(jzxkx20));
											jzx2.setZXSL(Double
													.parseDouble(jzxzx20));
											if (Double.parseDouble(jzxkx20) < 0
													|| Double
															.parseDouble(jzxkx20) > 10000
													|| Double.parseDouble(jzxzx20) < 0
													|| Double
															.parseDouble(jzxzx20) > 10000) {
												Toast.makeText(
														ContainerInActivity.this,
														"20英尺箱数量必须大于等于0，小于10000",
														Toast.LENGTH_SHORT)
														.show();
												break;
											}
	
										}
									}
									jzxList.add(jzx2);
									
									bgjzx2.setJZXZLDM("002");
									bgjzx2.setXH(22);
									bgjzx2.setSQDZJ(old_sqdzj);// 申请单主键
									bgjzx2.setJZXZJ(sqdzj + "32");// 集装箱类子项主键
									if (bgjzx2.getJZXZLDM().equals("002")) {
										if ("".equals(jzxkx20)|| jzxkx20==null || "".equals(jzxzx20)|| jzxzx20==null) {
											Toast.makeText(ContainerInActivity.this,
													"20英尺箱数量不能为空，请返回输入",
													Toast.LENGTH_SHORT).show();
											break;
										} else {
											bgjzx2.setKXSL(Double
													.parseDouble(jzxkx20));
											bgjzx2.setZXSL(Double
													.parseDouble(jzxzx20));
											Log.v("集装箱空箱重箱","集装箱空箱============"+jzx2.getKXSL());
										}
									}
									bgjzxList.add(bgjzx2);
								}
								// The 35, 40 and 45 foot blocks check only that both counts are
								// present, not their range.
								if (!("".equals(jzxkx35)) && jzxkx35!=null || !("".equals(jzxzx35)) && jzxzx35!=null) {
									jzx3.setJZXZLDM("003");
									jzx3.setXH(32);
									jzx3.setSQDZJ(uuid);// 申请单主键
									jzx3.setJZXZJ(sqdzj + "33");// 集装箱类子项主键
									if (jzx3.getJZXZLDM().equals("003")) {
										if ("".equals(jzxkx35)|| jzxkx35==null || "".equals(jzxzx35)|| jzxzx35==null ) {
											Toast.makeText(
													ContainerInActivity.this,
													"35英尺箱数量不能为空，请返回输入",
													Toast.LENGTH_SHORT).show();
											break;
										} else {
											jzx3.setKXSL(Double
													.parseDouble(jzxkx35));
											jzx3.setZXSL(Double
													.parseDouble(jzxzx35));
	
										}
									}
									jzxList.add(jzx3);
									
									bgjzx3.setJZXZLDM("003");
									bgjzx3.setXH(32);
									bgjzx3.setSQDZJ(old_sqdzj);// 申请单主键
									bgjzx3.setJZXZJ(sqdzj + "33");// 集装箱类子项主键
									if (bgjzx3.getJZXZLDM().equals("003")) {
										if ("".equals(jzxkx35)|| jzxkx35==null || "".equals(jzxzx35)|| jzxzx35==null ) {
											Toast.makeText(
													ContainerInActivity.this,
													"35英尺箱数量不能为空，请返回输入",
													Toast.LENGTH_SHORT).show();
											break;
										} else {
											bgjzx3.setKXSL(Double
													.parseDouble(jzxkx35));
											bgjzx3.setZXSL(Double
													.parseDouble(jzxzx35));
										}
									}
									bgjzxList.add(bgjzx3);
								}
								if (!("".equals(jzxkx40)) && jzxkx40!=null || !("".equals(jzxzx40)) && jzxzx40!=null) {
									jzx4.setJZXZLDM("004");
									jzx4.setXH(42);
									jzx4.setSQDZJ(uuid);// 申请单主键
									jzx4.setJZXZJ(sqdzj + "34");// 集装箱类子项主键
									if (jzx4.getJZXZLDM().equals("004")) {
										if ("".equals(jzxkx40)|| jzxkx40==null || "".equals(jzxzx40)|| jzxzx40==null ) {
											Toast.makeText(
													ContainerInActivity.this,
													"40英尺箱数量不能为空，请返回输入",
													Toast.LENGTH_SHORT).show();
											break;
										} else {
											jzx4.setKXSL(Double
													.parseDouble(jzxkx40));
											jzx4.setZXSL(Double
													.parseDouble(jzxzx40));
											Log.v("集装箱空箱重箱","集装箱空箱=40==========="+jzx4.getKXSL());
										}
									}
									jzxList.add(jzx4);
									
									bgjzx4.setJZXZLDM("004");
									bgjzx4.setXH(42);
									bgjzx4.setSQDZJ(old_sqdzj);// 申请单主键
									bgjzx4.setJZXZJ(sqdzj + "34");// 集装箱类子项主键
									if (bgjzx4.getJZXZLDM().equals("004")) {
										if ("".equals(jzxkx40)|| jzxkx40==null || "".equals(jzxzx40)|| jzxzx40==null ) {
											Toast.makeText(
													ContainerInActivity.this,
													"40英尺箱数量不能为空，请返回输入",
													Toast.LENGTH_SHORT).show();
											break;
										} else {
											bgjzx4.setKXSL(Double
													.parseDouble(jzxkx40));
											bgjzx4.setZXSL(Double
													.parseDouble(jzxzx40));
											Log.v("集装箱空箱重箱","集装箱空箱=40==========="+jzx4.getKXSL());
										}
									}
									bgjzxList.add(bgjzx4);
								}
								if (!("".equals(jzxkx45)) && jzxkx45!=null || !("".equals(jzxzx45)) && jzxzx45!=null) {
									jzx5.setJZXZLDM("005");
									jzx5.setXH(52);
									jzx5.setSQDZJ(uuid);// 申请单主键
									jzx5.setJZXZJ(sqdzj + "35");// 集装箱类子项主键
									if (jzx5.getJZXZLDM().equals("005")) {
										if ("".equals(jzxkx45)|| jzxkx45==null || "".equals(jzxzx45)|| jzxzx45==null ) {
											Toast.makeText(
													ContainerInActivity.this,
													"45英尺箱数量不能为空，请返回输入",
													Toast.LENGTH_SHORT).show();
											break;
										} else {
											jzx5.setKXSL(Double
													.parseDouble(jzxkx45));
											jzx5.setZXSL(Double
													.parseDouble(jzxzx45));
	
										}
									}
									jzxList.add(jzx5);
									
									bgjzx5.setJZXZLDM("005");
									bgjzx5.setXH(52);
									bgjzx5.setSQDZJ(old_sqdzj);// 申请单主键
									bgjzx5.setJZXZJ(sqdzj + "35");// 集装箱类子项主键
									if (bgjzx5.getJZXZLDM().equals("005")) {
										if ("".equals(jzxkx45)|| jzxkx45==null || "".equals(jzxzx45)|| jzxzx45==null ) {
											Toast.makeText(
													ContainerInActivity.this,
													"45英尺箱数量不能为空，请返回输入",
													Toast.LENGTH_SHORT).show();
											break;
										} else {
											bgjzx5.setKXSL(Double
													.parseDouble(jzxkx45));
											bgjzx5.setZXSL(Double
													.parseDouble(jzxzx45));
										}
									}
									bgjzxList.add(bgjzx5);
								}
								// The declaration password is required and goes to the service
								// call or the SMS poster, not into the map.
								if(!"".equals(edtx_jzx_sbmm_in.getText().toString().trim())){
									sbmm = edtx_jzx_sbmm_in.getText().toString().trim();
								}else {
									Toast.makeText(ContainerInActivity.this, "申报密码不能为空", Toast.LENGTH_SHORT).show();
									break;
								}
								// Any password of six or more characters passes this length check.
								if (sbmm.length() < 6) {
									Toast.makeText(ContainerInActivity.this, "申报密码为6位，不能少于6位", Toast.LENGTH_LONG).show();
									break;
								}
									
								// The two cargo rows and the headers are added only after all
								// checks pass, so no partial lists reach the map.
								sqhwList.add(sqhw1);
								sqhwList.add(sqhw2);
								
								bgsqhwList.add(bgsqhw1);
								bgsqhwList.add(bgsqhw2);
								
								sqdList.add(sqd);
								
								bgsqdlist.add(bgsqd);
								
								// New applications send the three application tables; changes send
								// the three change tables instead, and the reply handler saves
								// locally with the same split.
								map = new HashMap();
								if(bgyy == null){
									map.put("XK_QZSQ", sqdList);
									map.put("XK_QZSQHW", sqhwList);
									map.put("XK_QZSQJZX", jzxList);
								}else{
									map.put("XK_QZBG", bgsqdlist);
									map.put("XK_QZBGHW", bgsqhwList);
									map.put("XK_QZBGJZX", bgjzxList);
								}
								
								// With an active network the form is sent on a worker thread
								// behind a modal progress dialog that updateBarHandler or the
								// error path dismisses.
								if (isNetworkConnected(ContainerInActivity.this)) {//判断网络有无链接
									progressDialog = new ProgressDialog(ContainerInActivity.this);
									progressDialog.setTitle("表单提交中");
									progressDialog.setMessage("正在提交数据，请稍等...");
									progressDialog.setCanceledOnTouchOutside(false);
									progressDialog.show();
									new Thread(updateThread).start();	
								} else {
									// With no active network the same map, password and change
									// reason are handed to the SMS poster instead, and no progress
									// dialog is shown.
									PostFormBySMS postForm = new PostFormBySMS();
									postForm.postForm(ContainerInActivity.this, map, sbmm, bgyy, true);
								}
							}
						} else {
							Toast.makeText(ContainerInActivity.this, "预抵时间不能为空",
									Toast.LENGTH_SHORT).show();
							break;
						}
					} else {
						Toast.makeText(ContainerInActivity.this, "预靠泊位不能为空",
								Toast.LENGTH_SHORT).show();
						break;
					}

				} else {
					Toast.makeText(ContainerInActivity.this, "预抵港口不能为空",
							Toast.LENGTH_SHORT).show();
					break;
				}
			} else {
				Toast.makeText(ContainerInActivity.this, "受理机构不能为空",
						Toast.LENGTH_SHORT).show();
				break;
			}
		}
	}
	
	/**
	 * 检查网络是否链接
	 * 
	 * @param context
	 * @return
	 */
	public boolean isNetworkConnected(Context context) {
		// Returns true only for a non-null context whose active network exists and reports itself
		// available; no active network gives false.
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager
					.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}

	/**
	 * 提交申请表单
	 */
	Runnable updateThread = new Runnable() {
		@Override
		public void run() {//在子线程中提交表单
			// Runs off the main thread, so every UI change goes back through updateBarHandler,
			// either as a message or as a posted Runnable.
			Message msg = new Message();
			String result = "";
			try{
				// The service is chosen by the same bgyy test that decided which tables the map
				// holds.
				if (bgyy == null) {//判断是否为变更申请
					VisaServices vs = new VisaServices();
					result = vs.visa(map, true, sbmm);// 提交申请表单
				} else {
					ChangeVisaServices vs2 = new ChangeVisaServices();
					result = vs2.visa(map, true, sbmm);// 提交变更申请表单
				}
				msg.obj = result;
				updateBarHandler.sendMessage(msg);
			} catch(Exception e) {
				e.printStackTrace();
				updateBarHandler.post(new Runnable() {
					@Override
					public void run() {
						progressDialog.dismiss();
						Toast.makeText(ContainerInActivity.this, "表单提交失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
					}
				});
			}
		}
	};

	/**
	 * Runs on the thread that created the activity and parses the service reply, expected as JSON
	 * with a result flag, an info message and, on success, datas.table.row.
	 */
	Handler updateBarHandler = new Handler() {//子线程处理完后，根据返回值生成不同界面
		@Override
		public void handleMessage(Message msg) {
			String result = String.valueOf(msg.obj);
			JSONObject js;
			try {
				// A reply that is not JSON, or lacks a required key, throws and ends in the catch
				// below with a retry toast.
				js = new JSONObject(result);
				int i = js.getInt("result");
				String info = js.getString("info");//服务接口的返回消息
				// result 1 means accepted; any other value leads to the failure screen with the
				// service message.
				if (i == 1) {
					progressDialog.dismiss();
					JSONObject js1 = js.getJSONObject("datas").getJSONObject(
							"table");
					JSONObject js3 = js1.getJSONObject("row");
					String sqdbh = js3.getString("SQDBH");
					sljg = js3.getString("SLJG");
					// LXDH is optional in the reply, so it becomes an empty string when absent.
					if (js3.has("LXDH")) {
						lxdh = js3.getString("LXDH");
					} else {
						lxdh = "";
					}
					zt = js3.getString("ZT");

					Intent intent = new Intent(ContainerInActivity.this,
							VisaTsSucceedActivity.class);
					intent.putExtra("SQDBH", sqdbh);
					intent.putExtra("SLJG", sljg);
					intent.putExtra("LXDH", lxdh);
					intent.putExtra("ZT", zt);
					intent.putExtra("INFO", info);
					
					// The application is saved locally only after the service accepted it, using
					// the same map that was sent.
					MyDBHelper mdb = new MyDBHelper(ContainerInActivity.this);
					if (bgyy == null) {//判断是否为变更申请
						InPortVisaApply visaApply = new InPortVisaApply();
						visaApply.saveApplayForm(map,mdb.getWritableDatabase());
					} else {
						ChangeVisaApply change = new ChangeVisaApply();
						change.saveApplayForm(map,mdb.getWritableDatabase());
					}
					mdb.close();
					
					startActivity(intent);//启动提交成功页面
					finish();// 成功后关闭本页
				} else {
					//失败界面跳转
					progressDialog.dismiss();
					jzxCommit.setClickable(true);
					String title;
					if (bgyy == null) {
						title = "船舶进港"+gettype()+"申请提交失败";
					} else{
						title = "船舶进港"+gettype()+"变更申请提交失败";
					}
					Intent intent = new Intent(ContainerInActivity.this,
							VisaTsFailActivity.class);
					intent.putExtra("TITLE", title);
					intent.putExtra("INFO", info);
					startActivity(intent);
				}
			} catch (Exception e) {
				e.printStackTrace();
				progressDialog.dismiss();
				Toast.makeText(ContainerInActivity.this, "表单提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// isChecked is ignored, so each case runs whenever its button changes state, whether
		// checked or unchecked. Cases are chosen only by the button id, and the no case sets
		// ifvoyage to 1 and shows the voyage count rows.
		switch (buttonView.getId()) {
		case R.id.rbtn_no:
			ifvoyage = 1;
			llayout_voyage_time.setVisibility(View.VISIBLE);
			llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
			txt_voyage_tip.setVisibility(View.VISIBLE);
			break;
		case R.id.rbtn_yes:
			llayout_voyage_time.setVisibility(View.GONE);
			ifvoyage = 0;
			llayout_mpc_voyage_time.setVisibility(View.GONE);
			txt_voyage_tip.setVisibility(View.GONE);
			// This case clears the voyage count editor as well as hiding its rows, so the count
			// typed earlier is lost.
			edt_voyage_time.setText("");
			break;
		default:
			break;
		}
	}
}
