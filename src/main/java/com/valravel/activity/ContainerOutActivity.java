/*
 * Runs a four-page form for a ship's container outbound application, either as a new application
 * or as a change to an earlier one, and submits it over the network or by SMS. onCreate reads the
 * launch extras and, for a change, loads the earlier application from the local database into
 * static fields before the pages are built. Pickers return organisation, port and berth through
 * onActivityResult. Opening the last page copies the page inputs into the static fields and fills
 * the preview. The commit button checks those static fields, builds the application objects and
 * either posts them on a background thread or hands them to PostFormBySMS. On a successful network
 * result the same map is saved locally.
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

/**
 * Acts as its own listener for clicks, page changes and the two voyage radio buttons, so every
 * handler dispatches on the view id or page index.
 */
public class ContainerOutActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener,CompoundButton.OnCheckedChangeListener{
	private TextView backBtn;
	private ImageView ivBottomBar;//导航栏底部游标
	private ImageButton ibtnSelectJG;//机构选择
	private ImageButton ibtnSelectNextJG;//下一海事机构选择
	private ImageButton ibtnSelectPort;//港口选择
	private ImageButton ibtnSelectDock;//泊位选择
	private ImageButton ibtnTime;//时间选着
	private ImageButton ibtnSelect_yy;//变更原因选择
	private LinearLayout bgyy_finish_out;//变更原因
	private LinearLayout container_out_sljg_layout;// 受理机构
	private LinearLayout container_out_changeyy_layout;// 变更原因
	private LinearLayout next_sljg_layout;//下一港 机构
	private LinearLayout yuligk_out_layout;//预离港口
	private LinearLayout bowei_out_layout;	//预离泊位
	private LinearLayout yulitime_out_layout;// 预离时间
	private TextView textv_yy;//变更原因
	private TextView sljgLast;//最后预览页机构
	private TextView nextjgLast;//最后预览页下一海事机构
	private TextView gkLast;//最后预览页港口
	private TextView bwLast;//最后预览页泊位
	private TextView ydTimeLast;//最后预览页时间
	private TextView qcsLast;//最后预览页前吃水
	private TextView hcsLast;//最后预览页后吃水
	private TextView bgyyLast;//最后预览页变更原因
	private TextView szhLast;//实载货
	private TextView xzhLast;//卸载货
	private TextView szTEULast;//实载TEU
	private TextView xzTEULast;//卸载TEU
	private TextView kx10Last;// 10空箱
	private TextView kx20Last;// 20空箱
	private TextView kx35Last;// 35空箱
	private TextView kx40Last;// 40空箱
	private TextView kx45Last;// 45空箱
	private TextView zx10Last;// 10重箱
	private TextView zx20Last;// 20重箱
	private TextView zx35Last;// 35重箱
	private TextView zx40Last;// 40重箱
	private TextView zx45Last;// 45重箱
	private EditText szh;//实载货
	private EditText xzh;//卸载货
	private EditText szteu;//实载TEU
	private EditText xzteu;//卸载TEU
	private EditText edtkx10;// 10空箱
	private EditText edtkx20;// 20空箱
	private EditText edtkx35;// 35空箱
	private EditText edtkx40;// 40空箱
	private EditText edtkx45;// 45空箱
	private EditText edtzx10;//　10重箱
	private EditText edtzx20;//　20重箱
	private EditText edtzx35;//　35重箱
	private EditText edtzx40;//　40重箱
	private EditText edtzx45;//　45重箱
	private EditText edtx_jzx_sbmm_out;//　输入申报密码
	private TextView tvJigou,tvNextOrg,tvPort,tvDock,tvTime;//预抵时间
	private EditText edtHouCS,edtQianCS;//前吃水，后吃水
	
	private TextView commit;//提交按钮
	private TableRow tbr1,tbr2,tbr3,tbr4,tbr5;
	
	private ViewPager viewPager;
	private List<View> views;
	private View view1, view2, view3,view4;
	
	/**
	 * These form values are static, so they outlive this activity instance. The back button nulls
	 * most of them before finishing, and a new form's onCreate nulls the picked ones.
	 */
	private static String qzlx = null;
	/**
	 * Change-reason code passed in by the launching screen; it is copied into the change header on
	 * commit and is never read from the database.
	 */
	private static String yydm = null;
	private static String sqbh = null;
	/**
	 * 1 or 0 depending on the voyage radio buttons; it is written into SFDQQZ on commit and loaded
	 * from the earlier application's SFDQQZ column.
	 */
	private int ifvoyage;
	/**
	 * The same request code is used for all three pickers, so onActivityResult tells their results
	 * apart by which extras are present, not by the code.
	 */
	private static final int REQUESTCODE = 1; 
	private static String orgcode = null;//受理机构代码
	private static String nextorgcode = null;//下一海事机构代码
	private static String gkcode = null;//港口代码
	private static String bwcode = null;//泊位代码
	private static String jigouName = null;//受理机构
	private static String nextjgName = null;//下一海事机构
	private static String portName = null;//港口名称
	private static String dockName = null;//泊位名称
	private static String yltime = null;//预离时间
	private static Double qianCS = null;//前吃水
	private static Double houCS = null;//后吃水
	private static String zt = null;//状态
	private static String szhuo = null;//实载货
	private static String xzhuo = null;//装载货
	private static String szTEU = null;//实载TEU
	private static String xzTEU = null;//装载TEU
	/**
	 * Set only when the commit button is pressed; the background thread and PostFormBySMS both
	 * read it, so it must be assigned before either starts.
	 */
	private String sbmm = null;//申报密码
	private static String jzxkx10 = null;//10英尺集装箱空箱数
	private static String jzxzx10 = null;//10英尺集装箱实载数
	private static String jzxkx20 = null;//20英尺集装箱空箱数
	private static String jzxzx20 = null;//20英尺集装箱实载数
	private static String jzxkx35 = null;//35英尺集装箱空箱数
	private static String jzxzx35 = null;//35英尺集装箱实载数
	private static String jzxkx40 = null;//40英尺集装箱空箱数
	private static String jzxzx40 = null;//40英尺集装箱实载数
	private static String jzxkx45 = null;//45英尺集装箱空箱数
	private static String jzxzx45 = null;//45英尺集装箱实载数
	/**
	 * Numeric container counts parsed on the last page; an unfilled size becomes 0.0 so the TEU
	 * sum below still works.
	 */
	private Double kxnum10 = null;//10英尺空箱
	private Double zxnum10 = null;//10英尺实载
	private Double kxnum20 = null;//20英尺空箱
	private Double zxnum20 = null;//20英尺实载
	private Double kxnum35 = null;//35英尺空箱
	private Double zxnum35 = null;//35英尺实载
	private Double kxnum40 = null;//40英尺空箱
	private Double zxnum40 = null;//40英尺实载
	private Double kxnum45 = null;//45英尺空箱
	private Double zxnum45 = null;//45英尺实载
	/**
	 * Auto-computed outbound TEU, used only when the user leaves that field empty.
	 */
	private Double sumTEU = null;//总TEU
	/**
	 * Besides reloading the earlier data, this key becomes the foreign key of every change child
	 * row and the YSQDZJ of the change header.
	 */
	private static String old_sqdzj = null;//保存原始的申请单主键
	private static String bgyy = null;//变更原因
	private SharedPreferences sp = null;
	/**
	 * Built on commit and shared by the submitting thread, the SMS sender and the local save in
	 * the result handler; keys are table names and values are row lists.
	 */
	private Map map = null;
	private String mesg = null;
	/**
	 * New primary key for the header row, regenerated on each commit press; new-application child
	 * rows point to it.
	 */
	private String uuid;//申请单主键ID
	private TextView tip_voyage_time,txt_voyage_tip,txt_mpc_voyage_in;
	private LinearLayout llayout_voyage_time,llayout_mpc_voyage_time;
	//航次相关
	private String voyage_time;//航次数量
	private RadioButton rbtn_yes,rbtn_no;
	private EditText edt_voyage_time;//航次时间
	private TextView txt_back;//头标题
	/**
	 * Created just before the background submission and dismissed by whichever path ends it: the
	 * result handler or the thread's failure callback.
	 */
	private ProgressDialog progressDialog;
	private static String lxdh = null;//电话
	private static String sljg = null;//受理机构
	@Override
	protected void onCreate(
			Bundle savedInstanceState) {
		super
				.onCreate(savedInstanceState);
		setContentView(
				R.layout.container_out_main);
		SysApplication.getInstance()
				.addActivity(this); 

		txt_back = (TextView)findViewById(R.id.txt_back);
		txt_back.setText("出港"+ gettype());
		// The presence of this extra is what switches the whole screen into change mode: a locked
		// acceptance organisation, a preloaded form and the change tables on commit.
		bgyy = getIntent().getStringExtra("gqyy");
		yydm = getIntent().getStringExtra("yydm");
		old_sqdzj = getIntent().getStringExtra("sqdzj");
		jigouName = getIntent().getStringExtra("sljgmc");
		orgcode = getIntent().getStringExtra("sljgdm");
		// Read on commit for the ship identifier CBSBH, which defaults to an empty string when
		// absent.
		sp=getSharedPreferences("userInfo",Context.MODE_PRIVATE);
		// A new form starts without the organisation, port and berth an earlier instance picked.
		if (savedInstanceState == null)
			nextorgcode = nextjgName = gkcode = portName = bwcode = dockName = null;
		// Database values overwrite the organisation extras read above when the earlier
		// application's row is found.
		if(old_sqdzj != null){//读取原申请单数据
			getQZSQdata(old_sqdzj);
		}
		
		// The pager must be built after the load above, because InitViewPager copies the loaded
		// static values into the page widgets in change mode.
		InitViewPager();// 初始化Viewpager

		initContentUI();
	}
	
	private void getQZSQdata(String old_sqdzj){
		MyDBHelper myDbHelper = new MyDBHelper(this);
		// The key is turned into a quoted SQL literal once and then spliced into all seven WHERE
		// clauses below.
		String sqdzjLiteral = DatabaseUtils.sqlEscapeString(old_sqdzj);
		Cursor cursor =	myDbHelper.queryRecordByCondtion("XK_QZSQ", " WHERE SQDZJ="+sqdzjLiteral);
		// When no header row is found, the static fields keep whatever values they already had,
		// including values left by an earlier instance.
		if(cursor.getCount() > 0){
			cursor.moveToFirst();
			orgcode = cursor.getString(cursor.getColumnIndex("SLJGDM"));;
			gkcode = cursor.getString(cursor.getColumnIndex("GKBH"));;
			bwcode = cursor.getString(cursor.getColumnIndex("TKBWDM"));;
			jigouName = cursor.getString(cursor.getColumnIndex("SLJGMC"));;
			portName = cursor.getString(cursor.getColumnIndex("GKMC"));;
			dockName = cursor.getString(cursor.getColumnIndex("TKBW"));;
			// Keeps the first 16 characters, the "yyyy-MM-dd HH:mm" part, to match the
			// minute-level text of the time picker; the commit step later appends seconds.
			yltime = cursor.getString(cursor.getColumnIndex("YJSJ")).substring(0, 16);;
			qianCS = cursor.getDouble(cursor.getColumnIndex("QCS"));;
			houCS = cursor.getDouble(cursor.getColumnIndex("HCS"));;
			qzlx = cursor.getString(cursor.getColumnIndex("QZLX"));;
			nextorgcode = cursor.getString(cursor.getColumnIndex("XYSLJGDM"));;
			nextjgName = cursor.getString(cursor.getColumnIndex("XYSLJGMC"));;
			voyage_time = cursor.getString(cursor.getColumnIndex("HCSL"));;
			ifvoyage =	cursor.getInt(cursor.getColumnIndex("SFDQQZ"));;

		}
		cursor.close();
		// The cargo table holds one row per KHZLDM code; the '1900' row fills the cargo pair and
		// the '1800' row fills the TEU pair, each as actual and declared amounts.
		cursor =	myDbHelper.queryRecordByCondtion("XK_QZSQHW", " WHERE SQDZJ="+sqdzjLiteral+"  AND KHZLDM ='1900'");
		if(cursor.getCount() > 0){
			cursor.moveToFirst();
			szhuo =	cursor.getString(cursor.getColumnIndex("SZHL"));//实载货量
			xzhuo = cursor.getString(cursor.getColumnIndex("BGHL"));//装载货量
		}
		cursor.close();
		cursor =	myDbHelper.queryRecordByCondtion("XK_QZSQHW", " WHERE SQDZJ="+sqdzjLiteral+"  AND KHZLDM ='1800'");
		if(cursor.getCount() > 0){
			cursor.moveToFirst();
			szTEU =	cursor.getString(cursor.getColumnIndex("SZHL"));//实载货量
			xzTEU = cursor.getString(cursor.getColumnIndex("BGHL"));//装载货量
		}
		cursor.close();
		// Each JZXZLDM code from '001' to '005' maps to one container size (10, 20, 35, 40, 45
		// feet in that order), giving empty and full counts; a missing size leaves its fields
		// unchanged.
		cursor =	myDbHelper.queryRecordByCondtion("XK_QZSQJZX", " WHERE SQDZJ="+sqdzjLiteral+" AND JZXZLDM='001'");
		if(cursor.getCount() > 0){
			cursor.moveToFirst();
			jzxkx10 =	cursor.getString(cursor.getColumnIndex("KXSL"));
			jzxzx10 = cursor.getString(cursor.getColumnIndex("ZXSL"));
		}		
		cursor.close();
		cursor =	myDbHelper.queryRecordByCondtion("XK_QZSQJZX", " WHERE SQDZJ="+sqdzjLiteral+" AND JZXZLDM='002'");
		if(cursor.getCount() > 0){
			cursor.moveToFirst();
			jzxkx20 =	cursor.getString(cursor.getColumnIndex("KXSL"));
			jzxzx20 = cursor.getString(cursor.getColumnIndex("ZXSL"));
		}
		cursor.close();
		cursor =	myDbHelper.queryRecordByCondtion("XK_QZSQJZX", " WHERE SQDZJ="+sqdzjLiteral+" AND JZXZLDM='003'");
		if(cursor.getCount() > 0){
			cursor.moveToFirst();
			jzxkx35 =	cursor.getString(cursor.getColumnIndex("KXSL"));
			jzxzx35 = cursor.getString(cursor.getColumnIndex("ZXSL"));
		}
		cursor.close();
		cursor =	myDbHelper.queryRecordByCondtion("XK_QZSQJZX", " WHERE SQDZJ="+sqdzjLiteral+" AND JZXZLDM='004'");
		if(cursor.getCount() > 0){
			cursor.moveToFirst();
			jzxkx40 =	cursor.getString(cursor.getColumnIndex("KXSL"));
			jzxzx40 = cursor.getString(cursor.getColumnIndex("ZXSL"));
		}
		cursor.close();
		cursor =	myDbHelper.queryRecordByCondtion("XK_QZSQJZX", " WHERE SQDZJ="+sqdzjLiteral+" AND JZXZLDM='005'");
		if(cursor.getCount() > 0){
			cursor.moveToFirst();
			jzxkx45 =	cursor.getString(cursor.getColumnIndex("KXSL"));
			jzxzx45 = cursor.getString(cursor.getColumnIndex("ZXSL"));
		}
		cursor.close();
		myDbHelper.close();
	}
	//初始化航次信息
	/**
	 * m1为第一页视图
	 * m2为最后预览页视图
	 */

	public void initvoyage(View m1,View m2)
	{
		// All views come from the first page m1 except the two preview widgets, which come from
		// the last page m2.
		llayout_voyage_time = (LinearLayout)m1.findViewById(R.id.llayout_voyage_time);
		rbtn_yes = (RadioButton)m1.findViewById(R.id.rbtn_yes);
		rbtn_no = (RadioButton)m1.findViewById(R.id.rbtn_no);
		edt_voyage_time = (EditText)m1.findViewById(R.id.edt_voyage_time);
		tip_voyage_time = (TextView)m1.findViewById(R.id.tip_voyage_time);
		tip_voyage_time.setText(getvoyagetype2());
		txt_voyage_tip = (TextView)m1.findViewById(R.id.txt_voyage_tip);
		txt_voyage_tip.setText("如是"+getvoyagetype2()+"车客驳、货物、集装箱均输入平均数。");

		// Sets ifvoyage from the layout's initial radio state; InitViewPager saves the loaded
		// value beforehand because this overwrites it.
		if(rbtn_yes.isChecked())//以航次计费
		{
			llayout_voyage_time.setVisibility(View.VISIBLE);
			txt_voyage_tip.setVisibility(View.VISIBLE);
			ifvoyage = 1;
		}
		else 
		{
			llayout_voyage_time.setVisibility(View.GONE);
			txt_voyage_tip.setVisibility(View.GONE);
			ifvoyage = 0;
		}

		// Registered after the initial visibility is set, so the default state does not pass
		// through onCheckedChanged.
		rbtn_yes.setOnCheckedChangeListener(ContainerOutActivity.this);
		rbtn_no.setOnCheckedChangeListener(ContainerOutActivity.this);

		txt_mpc_voyage_in = (TextView)m2.findViewById(R.id.txt_mpc_voyage_in);
		llayout_mpc_voyage_time = (LinearLayout)m2.findViewById(R.id.llayout_mpc_voyage_time);
		// The preview's voyage row follows the same initial radio state as the first page's input
		// row.
		if(rbtn_yes.isChecked())
			llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
		else 
			llayout_mpc_voyage_time.setVisibility(View.GONE);
	}
	/**
	 * 初始化UI
	 */
	private void initContentUI() {
		// Binds the header back control and the four tab buttons, which only live in the activity
		// layout, not in the pager pages.
		backBtn = (TextView) findViewById(R.id.back_from_chugang);
		ivBottomBar = (ImageView) findViewById(R.id.iv_bottombar_outport);
		btn1 = (Button) findViewById(R.id.btn1_outport);
		btn2 = (Button) findViewById(R.id.btn2_outport);
		btn3 = (Button) findViewById(R.id.btn3_outport);
		btn4 = (Button) findViewById(R.id.btn4_outport);
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		btn3.setOnClickListener(this);
		btn4.setOnClickListener(this);
		backBtn.setOnClickListener(this);
	}

	/**
	 * Tab buttons that jump directly to pages 0 to 3.
	 */
	private Button btn1, btn2, btn3, btn4;

	// 初始化
	private void InitViewPager() {
		// The four inflated pages are kept in order in views, so pager index 0 is the basics, 1
		// the cargo, 2 the container counts and 3 the preview with commit.
		viewPager = (ViewPager) findViewById(R.id.vPager_container_outport);
		views = new ArrayList<View>();
		LayoutInflater inflater = getLayoutInflater();
		view1 = inflater.inflate(R.layout.container_out_view1, null);
		view2 = inflater.inflate(R.layout.container_out_view2, null);
		view3 = inflater.inflate(R.layout.container_out_view3, null);
		view4 = inflater.inflate(R.layout.container_out_view4, null);
		views.add(view1);
		views.add(view2);
		views.add(view3);
		views.add(view4);
		// initvoyage on the next line resets ifvoyage from the radio default, so the value loaded
		// from the database is kept here and restored in change mode.
		int storedVoyage=ifvoyage;
		this.initvoyage(view1,view4);
		// The page-change listener is what copies inputs into the static fields, so it must stay
		// registered for commit to see current values.
		viewPager.setAdapter(new MyPageAdapter(views));
		viewPager.setOnPageChangeListener(this);
		
		tvJigou = (TextView) view1.findViewById(R.id.textv_jigou_out);//受理机构名称
		tvNextOrg = (TextView) view1.findViewById(R.id.textv_nextjigou_out);//下一海事机构名称
		tvPort = (TextView) view1.findViewById(R.id.textv_gk_out);//港口
		tvDock = (TextView) view1.findViewById(R.id.textv_bw_out);//泊位
		tvTime = (TextView) view1.findViewById(R.id.textv_time_out);//预计开船时间
		edtQianCS = (EditText) view1.findViewById(R.id.edit_qcs_out);//前吃水
		edtHouCS = (EditText) view1.findViewById(R.id.edit_hcs_out);//后吃水
		
		ibtnSelectJG = (ImageButton) view1.findViewById(R.id.ibtn_jigou_out);
		ibtnSelectNextJG = (ImageButton) view1.findViewById(R.id.ibtn_nextjigou_out);
		ibtnSelectPort = (ImageButton) view1.findViewById(R.id.ibtn_gk_out);
		ibtnSelectDock = (ImageButton) view1.findViewById(R.id.ibtn_bw_out);
		ibtnTime = (ImageButton) view1.findViewById(R.id.ibtn_time_out);
		next_sljg_layout = (LinearLayout) view1.findViewById(R.id.next_sljg_layout);
		yuligk_out_layout = (LinearLayout) view1.findViewById(R.id.yuligk_out_layout);
		bowei_out_layout = (LinearLayout) view1.findViewById(R.id.bowei_out_layout);
		yulitime_out_layout = (LinearLayout) view1.findViewById(R.id.yulitime_out_layout);
		next_sljg_layout.setOnClickListener(this);
		yuligk_out_layout.setOnClickListener(this);
		bowei_out_layout.setOnClickListener(this);
		yulitime_out_layout.setOnClickListener(this);
		container_out_sljg_layout = (LinearLayout) view1
				.findViewById(R.id.container_out_sljg_layout);
		container_out_sljg_layout.setOnClickListener(this);
		container_out_changeyy_layout = (LinearLayout)view1.findViewById(R.id.container_out_changeyy_layout);
		textv_yy =  (TextView)view1.findViewById(R.id.textv_container_change_yy_out);
		ibtnSelect_yy = (ImageButton) view1.findViewById(R.id.ibtn_container_changeyy_out);
		 
		szh = (EditText)view2.findViewById(R.id.edtjzx_szh_out); //实载货
		xzh = (EditText)view2.findViewById(R.id.edtjzx_xzh_out); //卸载货
		szteu = (EditText)view2.findViewById(R.id.edtjzx_szteu_out);//实载TEU
		xzteu = (EditText)view2.findViewById(R.id.edtjzx_xzteu_out);//卸载TEU
		// The hint tells the user that an empty outbound TEU is filled in from the container
		// counts when the preview page opens.
		xzteu.setHint("不填将自动计算");
		edtkx10 = (EditText)view3.findViewById(R.id.edt_10_kx_out); //10英尺空箱
		edtkx20 = (EditText)view3.findViewById(R.id.edt_20_kx_out); //20英尺空箱
		edtkx35 = (EditText)view3.findViewById(R.id.edt_35_kx_out); //35英尺空箱
		edtkx40 = (EditText)view3.findViewById(R.id.edt_40_kx_out); //40英尺空箱
		edtkx45 = (EditText)view3.findViewById(R.id.edt_45_kx_out);//45英尺空箱
		edtzx10 = (EditText)view3.findViewById(R.id.edt_10_zx_out);//10英尺重箱
		edtzx20 = (EditText)view3.findViewById(R.id.edt_20_zx_out);//20英尺重箱
		edtzx35 = (EditText)view3.findViewById(R.id.edt_35_zx_out);//35英尺重箱
		edtzx40 = (EditText)view3.findViewById(R.id.edt_40_zx_out);//40英尺重箱
		edtzx45 = (EditText)view3.findViewById(R.id.edt_45_zx_out);//45英尺重箱
		
		sljgLast = (TextView) view4.findViewById(R.id.textv_jigou_finish_out);//最后预览页机构
		nextjgLast = (TextView) view4.findViewById(R.id.textv_nextjg_finish_out);//最后预览页下一海事机构
		gkLast = (TextView) view4.findViewById(R.id.textv_gk_finish_out);//最后预览页港口
		bwLast = (TextView) view4.findViewById(R.id.textv_bw_finish_out);//最后预览页泊位
		ydTimeLast = (TextView) view4.findViewById(R.id.textv_yuditime_finish_out);//最后预览页预抵时间
		qcsLast = (TextView) view4.findViewById(R.id.textv_qcs_finish_out);//最后预览页前吃水
		hcsLast = (TextView) view4.findViewById(R.id.textv_hcs_finish_out);//最后预览页后吃水
	
		bgyy_finish_out = (LinearLayout)view4.findViewById(R.id.bgyy_finish_out);
		bgyyLast = (TextView)view4.findViewById(R.id.textv_bgyy_finish_out);
		szhLast = (TextView) view4.findViewById(R.id.textv_szhfinish_out);//最后预览页实载货
		xzhLast = (TextView) view4.findViewById(R.id.textv_xzhfinish_out);//最后预览页装载货
		szTEULast = (TextView) view4.findViewById(R.id.textv_szteufinish_out);//最后预览页实载TEU
		xzTEULast = (TextView) view4.findViewById(R.id.textv_xzteufinish_out);//最后预览页装载TEU
		kx10Last = (TextView) view4.findViewById(R.id.textv_kx10_finish_out);
		kx20Last = (TextView) view4.findViewById(R.id.textv_kx20_finish_out);
		kx35Last = (TextView) view4.findViewById(R.id.textv_kx35_finish_out);
		kx40Last = (TextView) view4.findViewById(R.id.textv_kx40_finish_out);
		kx45Last = (TextView) view4.findViewById(R.id.textv_kx45_finish_out);
		zx10Last = (TextView) view4.findViewById(R.id.textv_zx10_finish_out);
		zx20Last = (TextView) view4.findViewById(R.id.textv_zx20_finish_out);
		zx35Last = (TextView) view4.findViewById(R.id.textv_zx35_finish_out);
		zx40Last = (TextView) view4.findViewById(R.id.textv_zx40_finish_out);
		zx45Last = (TextView) view4.findViewById(R.id.textv_zx45_finish_out);
		edtx_jzx_sbmm_out = (EditText)view4.findViewById(R.id.edtx_jzx_sbmm_out);
		commit = (TextView) view4.findViewById(R.id.btn_commit_out);
		ibtnSelectJG.setOnClickListener(this);
		ibtnSelectNextJG.setOnClickListener(this);
		ibtnSelectPort.setOnClickListener(this);
		ibtnSelectDock.setOnClickListener(this);
		ibtnTime.setOnClickListener(this);
		commit.setOnClickListener(this);
		
		tbr1 = (TableRow) view4.findViewById(R.id.tableRow2_out);
		tbr2 = (TableRow) view4.findViewById(R.id.tableRow3_out);
		tbr3 = (TableRow) view4.findViewById(R.id.tableRow4_out);
		tbr4 = (TableRow) view4.findViewById(R.id.tableRow5_out);
		tbr5 = (TableRow) view4.findViewById(R.id.tableRow6_out);

		// Only in change mode are the pages filled from the static fields; a new form starts with
		// empty widgets even though some static fields may hold old values.
		if(bgyy != null)
		{
			ibtnSelectJG.setVisibility(View.INVISIBLE);//原申请单受理机构不可以修改				
			container_out_sljg_layout.setBackgroundDrawable(
					getResources().getDrawable(R.drawable.cxyy));
			container_out_sljg_layout.setClickable(false);//原申请单受理机构不可点击
			tvJigou.setText(jigouName);
			tvNextOrg.setText(nextjgName);
			tvPort.setText(portName);
			tvDock.setText(dockName);
			tvTime.setText(yltime);
			// Needs qianCS and houCS to be non-null here, which holds when getQZSQdata found the
			// header row, since getDouble returns a primitive.
			edtQianCS.setText(qianCS.toString());
			edtHouCS.setText(houCS.toString());
			szh.setText(szhuo);
			xzh.setText(xzhuo);
			szteu.setText(szTEU);
			xzteu.setText(xzTEU);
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
			// Sets both buttons explicitly, which runs onCheckedChanged for each button whose
			// state changes; ifvoyage is then forced back to the stored value on the next lines.
			if(storedVoyage ==1){
				rbtn_yes.setChecked(true);
				rbtn_no.setChecked(false);
				llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
			}else{
				rbtn_yes.setChecked(false);
				rbtn_no.setChecked(true);
				llayout_mpc_voyage_time.setVisibility(View.GONE);
			}
			// Restores the loaded flag after the radio listener callbacks above may have changed
			// it.
			ifvoyage=storedVoyage;
			edt_voyage_time.setText(voyage_time);
			container_out_changeyy_layout.setVisibility(View.VISIBLE);
			textv_yy.setText(bgyy);
			ibtnSelect_yy.setOnClickListener(this);
		}
	}

	// 跳转Activity返回
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
 		super.onActivityResult(requestCode, resultCode, data);
 		// All pickers return result code 4 with REQUESTCODE; other results, including a cancelled
 		// picker, leave the form as it was.
 		if(resultCode == 4 && requestCode == REQUESTCODE){
 			if(data.getStringExtra("jigouName")!=null){
 				// "lx" echoes the value sent when launching SelectJG, telling whether the
 				// acceptance or the next organisation was picked.
 				if(data.getStringExtra("lx").equals("shouli")){
					jigouName = data.getStringExtra("jigouName");
					orgcode = data.getStringExtra("jigouDM");
					//重置港口名称，泊位名称
					portName = null;
					dockName = null;
					tvPort.setText(portName);
					tvDock.setText(dockName);
				}else if(data.getStringExtra("lx").equals("next")){
					nextjgName = data.getStringExtra("jigouName");
					nextorgcode = data.getStringExtra("jigouDM");
					tvPort.setText(portName);
					tvDock.setText(dockName);
				}
				tvJigou.setText(jigouName);
				tvNextOrg.setText(nextjgName);
 			}
 			// Checked independently of the organisation branch, so one result may carry any
 			// combination of organisation, port and berth extras.
 			if(data.getStringExtra("portnam") != null){
 				portName = data.getStringExtra("portnam");
 				gkcode = data.getStringExtra("gkcode");
 				tvPort.setText(portName);
 			}
 			if(data.getStringExtra("docknam") != null){
 				dockName = data.getStringExtra("docknam");
 				bwcode = data.getStringExtra("bwcode");
 				tvDock.setText(dockName);
 			}
	}
 		
 	}
	// * 0：没有动 1：正在滑动 2：滑动完毕
	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {

		// Besides moving the tab indicator, only page 3 does work: it snapshots every input into
		// the static fields and builds the preview that commit relies on.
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
			// Commit reads these static copies, not the widgets, so edits made after leaving page
			// 3 are not submitted until the preview page is selected again.
			yltime = tvTime.getText().toString();
			// A blank draft becomes null, which the commit step rejects; non-blank text is parsed
			// as a double here.
			if(!"".equals(edtQianCS.getText().toString().trim())){
				qianCS = Double.parseDouble(edtQianCS.getText().toString());
			}else{
				qianCS = null;
			}
			if(!"".equals(edtHouCS.getText().toString().trim())){
				houCS = Double.parseDouble(edtHouCS.getText().toString());
			}else{
				houCS = null;
			}
			szhuo = szh.getText().toString(); //实载货
			xzhuo = xzh.getText().toString();//卸载货
			szTEU = szteu.getText().toString();//实载TEU
			jzxkx10 = edtkx10.getText().toString();//10英尺集装箱空箱数
			jzxkx20 = edtkx20.getText().toString();//20英尺集装箱空箱数
			jzxkx35 = edtkx35.getText().toString();//35英尺集装箱空箱数
			jzxkx40 = edtkx40.getText().toString();//40英尺集装箱空箱数
			jzxkx45 = edtkx45.getText().toString();//45英尺集装箱空箱数
			jzxzx10 = edtzx10.getText().toString();//10英尺集装箱实载数
			jzxzx20 = edtzx20.getText().toString();//20英尺集装箱实载数
			jzxzx35 = edtzx35.getText().toString();//35英尺集装箱实载数
			jzxzx40 = edtzx40.getText().toString();//40英尺集装箱实载数
			jzxzx45 = edtzx45.getText().toString();//45英尺集装箱实载数
			sljgLast.setText(jigouName);//受理机构
			nextjgLast.setText(tvNextOrg.getText().toString());//下一个受理机构
			gkLast.setText(tvPort.getText().toString());//港口
			bwLast.setText(dockName);//泊位
			ydTimeLast.setText(tvTime.getText().toString());//预抵时间
			qcsLast.setText(edtQianCS.getText().toString());//前吃水
			hcsLast.setText(edtHouCS.getText().toString());//后吃水
			szhLast.setText(szh.getText().toString());//实载货
			xzhLast.setText(xzh.getText().toString());//装载货
			szTEULast.setText(szteu.getText().toString());//实载TEU
			voyage_time = edt_voyage_time.getText().toString();
			txt_mpc_voyage_in.setText(voyage_time);
			if(bgyy != null)
			{
				bgyy_finish_out.setVisibility(View.VISIBLE);
				bgyyLast.setText(bgyy);
			}

			// A size row appears in the preview only when both its empty and full counts are
			// filled; if either is blank, both counts are 0.0 for the TEU sum.
			if(!"".equals(edtkx10.getText().toString()) 
					&& !"".equals(edtzx10.getText().toString())){
				tbr1.setVisibility(View.VISIBLE);
				kx10Last.setText(edtkx10.getText().toString());
				zx10Last.setText(edtzx10.getText().toString());
				kxnum10 = Double.parseDouble(jzxkx10);
				zxnum10 = Double.parseDouble(jzxzx10);
			}else{
				kxnum10 = 0.0;
				zxnum10 = 0.0;
				tbr1.setVisibility(View.GONE);
			}
			if(!"".equals(edtkx20.getText().toString())
					&& !"".equals(edtzx20.getText().toString())){
				tbr2.setVisibility(View.VISIBLE);
				kx20Last.setText(edtkx20.getText().toString());
				zx20Last.setText(edtzx20.getText().toString());
				kxnum20 = Double.parseDouble(jzxkx20);
				zxnum20 = Double.parseDouble(jzxzx20);
			}else{
				kxnum20 = 0.0;
				zxnum20 = 0.0;
				tbr2.setVisibility(View.GONE);
			}
			if(!"".equals(edtkx35.getText().toString()) 
					&& !"".equals(edtzx35.getText().toString())){
				tbr3.setVisibility(View.VISIBLE);
				kx35Last.setText(edtkx35.getText().toString());
				zx35Last.setText(edtzx35.getText().toString());
				kxnum35 = Double.parseDouble(jzxkx35);
				zxnum35 = Double.parseDouble(jzxzx35);
				
			}else{
				kxnum35 = 0.0;
				zxnum35 = 0.0;
				tbr3.setVisibility(View.GONE);
			}
			if(!"".equals(edtkx40.getText().toString())
					&& !"".equals(edtzx40.getText().toString())){
				tbr4.setVisibility(View.VISIBLE);
				kx40Last.setText(edtkx40.getText().toString());
				zx40Last.setText(edtzx40.getText().toString());
				kxnum40 = Double.parseDouble(jzxkx40);
				zxnum40 = Double.parseDouble(jzxzx40);
			}else{
				kxnum40 = 0.0;
				zxnum40 = 0.0;
				tbr4.setVisibility(View.GONE);
			}
			if(!"".equals(edtkx45.getText().toString()) 
					&& !"".equals(edtzx45.getText().toString())){
				tbr5.setVisibility(View.VISIBLE);
				kx45Last.setText(edtkx45.getText().toString());
				zx45Last.setText(edtzx45.getText().toString());
				kxnum45 = Double.parseDouble(jzxkx45);
				zxnum45 = Double.parseDouble(jzxzx45);
			}else{
				kxnum45 = 0.0;
				zxnum45 = 0.0;
				tbr5.setVisibility(View.GONE);
			}
			//计算TEU并显示
			if("".equals(xzteu.getText().toString())){
				sumTEU = (10*(kxnum10 + zxnum10) + 20*(kxnum20 + zxnum20) + 35*(kxnum35 + zxnum35) +
						40*(kxnum40 + zxnum40) + 45*(kxnum45 + zxnum45))/20;
				xzTEULast.setText(Math.round(sumTEU)+"");
			}else{
				xzTEULast.setText(xzteu.getText().toString());
			}
			// Taken from the preview rather than the input, so a computed TEU is what commit
			// validates and sends.
			xzTEU = xzTEULast.getText().toString();
			
			ivBottomBar.setImageResource(R.drawable.u245);
			break;

		default:
			break;
		}

	}

	@Override
	public void onClick(View v) {
		// Listens to the page 1 layouts and their image buttons alike; each pair opens the same
		// picker with the same extras.
		switch (v.getId()) {
		// 返回
		case R.id.back_from_chugang:
			// Clears the static form values so the next opening of this screen does not show them,
			// then closes the screen.
			orgcode = null;//受理机构代码
			jigouName = null;//受理机构
			nextjgName = null;//下一海事机构
			portName = null;//港口名称
			bwcode = null;//泊位代码
			yltime = null;//预离时间
			qianCS = null;//前吃水
			houCS = null;//后吃水
			szhuo = null;//实载货
			xzhuo = null;//装载货
			szTEU = null;//实载TEU
			xzTEU = null;//装载TEU
			jzxkx10 = null;//10英尺集装箱空箱数
			jzxkx20 = null;//20英尺集装箱空箱数
			jzxkx35 = null;//35英尺集装箱空箱数
			jzxkx40 = null;//40英尺集装箱空箱数
			jzxkx45 = null;//45英尺集装箱空箱数
			jzxzx10 = null;//10英尺集装箱实载数
			jzxzx20 = null;//20英尺集装箱实载数
			jzxzx35 = null;//35英尺集装箱实载数
			jzxzx40 = null;//40英尺集装箱实载数
			jzxzx45 = null;//45英尺集装箱实载数
			finish();
			break;

		// setCurrentItem also fires onPageSelected, so choosing the fourth tab refreshes the
		// preview just as swiping to it does.
		case R.id.btn1_outport:
			viewPager.setCurrentItem(0);
			ivBottomBar.setImageResource(R.drawable.u533);
			break;
		case R.id.btn2_outport:
			viewPager.setCurrentItem(1);
			ivBottomBar.setImageResource(R.drawable.u799);
			break;
		case R.id.btn3_outport:
			viewPager.setCurrentItem(2);
			ivBottomBar.setImageResource(R.drawable.u115);
			break;
		case R.id.btn4_outport:
			viewPager.setCurrentItem(3);
			ivBottomBar.setImageResource(R.drawable.u245);
			break;
		
		// The acceptance organisation row is made unclickable in change mode, so this path is only
		// reachable for a new form.
		case R.id.container_out_sljg_layout://受理机构
		{
			Intent sljgItent2 = new Intent(ContainerOutActivity.this, SelectJG.class);
			sljgItent2.putExtra("lx", "shouli");
			startActivityForResult(sljgItent2, REQUESTCODE);
			break;
		}
		case R.id.ibtn_jigou_out://受理机构
			{
				Intent sljgItent = new Intent(ContainerOutActivity.this, SelectJG.class);
				sljgItent.putExtra("lx", "shouli");
				startActivityForResult(sljgItent, REQUESTCODE);
				break;
			
			}

		case R.id.next_sljg_layout://下一港选择机构
			{
				Intent nextjgItent2 = new Intent(ContainerOutActivity.this, SelectJG.class);
				nextjgItent2.putExtra("lx", "next");
				startActivityForResult(nextjgItent2, REQUESTCODE);
				break;
			
			}
		case R.id.ibtn_nextjigou_out://下一海事机构
			{
				Intent nextjgItent = new Intent(ContainerOutActivity.this, SelectJG.class);
				nextjgItent.putExtra("lx", "next");
				startActivityForResult(nextjgItent, REQUESTCODE);
				break;
			
			}
		
		// Port and berth lists depend on the acceptance organisation, so both pickers are blocked
		// with a toast until orgcode is set.
		case R.id.yuligk_out_layout://出泊港口
		{
			if(orgcode == null){
				Toast.makeText(ContainerOutActivity.this, "必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT).show();
				
			}else{
				Intent portItent2 = new Intent(ContainerOutActivity.this, PutinPortSelect.class);
				portItent2.putExtra("orgcode", orgcode);
				startActivityForResult(portItent2, REQUESTCODE);
			}
			break;
		}
		case R.id.ibtn_gk_out://出泊港口
			{
				if(orgcode == null){
					Toast.makeText(ContainerOutActivity.this, "必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT).show();
					
				}else{
					Intent portItent = new Intent(ContainerOutActivity.this, PutinPortSelect.class);
					portItent.putExtra("orgcode", orgcode);
					startActivityForResult(portItent, REQUESTCODE);
				}
				break;
			
			}
		
		case R.id.bowei_out_layout://出泊泊位
		{
			if(orgcode == null){
				Toast.makeText(ContainerOutActivity.this, "必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT).show();
				
			}else{
				Intent dockItent2 = new Intent(ContainerOutActivity.this, PutinDockSelect.class);
				dockItent2.putExtra("orgcode", orgcode);
				startActivityForResult(dockItent2, REQUESTCODE);
			}
			break;
		}
		case R.id.ibtn_bw_out://出泊泊位
			{
				if(orgcode == null){
					Toast.makeText(ContainerOutActivity.this, "必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT).show();
					
				}else{
					Intent dockItent = new Intent(ContainerOutActivity.this, PutinDockSelect.class);
					dockItent.putExtra("orgcode", orgcode);
					startActivityForResult(dockItent, REQUESTCODE);
				}
				break;
			
			}
		// TimeSelect writes the chosen time into tvTime; it reaches yltime only when the preview
		// page is next selected.
		case R.id.yulitime_out_layout://出泊开船时间
			new TimeSelect(this,tvTime).selectTime();
			break;
		case R.id.ibtn_time_out://出泊开船时间
			new TimeSelect(this,tvTime).selectTime();
			break;
		// Reselecting the change reason restarts the flow: the reason screen gets the earlier key
		// and visa type, and this screen finishes.
		case R.id.ibtn_container_changeyy_out://返回重新选择变更原因
		{
			Intent in = new Intent(ContainerOutActivity.this,SelectVisaChangeYYActivity.class);
			in.putExtra("sqdzj", old_sqdzj);
			in.putExtra("qzlx", qzlx);
			startActivity(in);
			finish();
			break;
		}
		case R.id.btn_commit_out://提交按钮
		{
			// The current time with milliseconds forms a prefix for child row keys; each child
			// adds its own suffix, so keys differ within one commit.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmssSSS");
			//实例化当前时间
			String sqdzj = sdf.format(System.currentTimeMillis());//用于生成子表主键
			List<XK_QZSQ> sqdList = new ArrayList<XK_QZSQ>();
			XK_QZSQ sqd = new XK_QZSQ();
			List<XK_QZBG> bgsqdList = new ArrayList<XK_QZBG>();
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

			// Checks run in screen order and each failure shows a toast and returns before
			// anything is stored or sent; the new-application and change objects are filled side
			// by side.
			if(jigouName == null){
				Toast.makeText(ContainerOutActivity.this, "受理机构不能为空，请返回输入", Toast.LENGTH_SHORT).show();return;
			}else{
				sqd.setSLJGDM(orgcode);
				sqd.setSLJGMC(jigouName);
			}
			if(nextjgName == null){
				Toast.makeText(ContainerOutActivity.this, "下一海事机构不能为空，请返回输入", Toast.LENGTH_SHORT).show();return;
			}else{
				sqd.setXYSLJGDM(nextorgcode);
				sqd.setXYSLJGMC(nextjgName);
			}
			if(portName == null){
				Toast.makeText(ContainerOutActivity.this, "港口不能为空，请返回输入", Toast.LENGTH_SHORT).show();return;
			}else{
				sqd.setGKBH(gkcode);
				sqd.setGKMC(portName);
				bgsqd.setGKBH(gkcode);
				bgsqd.setGKMC(portName);
			}
			if(dockName == null){
				Toast.makeText(ContainerOutActivity.this, "泊位不能为空，请返回输入", Toast.LENGTH_SHORT).show();return;
			}else{
				sqd.setTKBW(dockName);
				sqd.setTKBWDM(bwcode);
				bgsqd.setTKBW(dockName);
				bgsqd.setTKBWDM(bwcode);
			}
			// Timestamp.valueOf needs the "yyyy-MM-dd HH:mm:ss" shape, which is why both the
			// entered time and now are formatted this way before parsing.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			if(StringUtils.isEmpty(yltime)){
				Toast.makeText(ContainerOutActivity.this, "时间不能为空，请返回输入", Toast.LENGTH_SHORT).show();return;
			}else{
				// The preview holds minutes only, so the current second is appended; a picked
				// "yyyy-MM-dd HH:mm" becomes "yyyy-MM-dd HH:mm:ss" with ss taken from the clock.
				StringBuffer time = new StringBuffer();
				time.append(ydTimeLast.getText());
				time.append(String.format(":%02d", new Date().getSeconds()));
				// An expected time earlier than now is rejected; the same minute passes, since
				// seconds come from the same clock.
				if(Timestamp.valueOf(time.toString()).before(Timestamp.valueOf(format.format(new Date())))){
					Toast.makeText(ContainerOutActivity.this, "预抵时间不能小于当前时间", Toast.LENGTH_SHORT).show();return;
				}
				sqd.setYJSJ(Timestamp.valueOf(time.toString()));
				sqd.setSQSJ(Timestamp.valueOf(format.format(new Date())));
				sqd.setSPSJ(Timestamp.valueOf(format.format(new Date())));
				bgsqd.setYJSJ(Timestamp.valueOf(time.toString()));//yltime
				bgsqd.setSQSJ(Timestamp.valueOf(format.format(new Date())));
				bgsqd.setSPSJ(Timestamp.valueOf(format.format(new Date())));
			}
			// Drafts must be strictly above 0 and at most 20: 0 and 20.5 are rejected, 20 is
			// accepted.
			if(qianCS == null || qianCS.equals("")){
				Toast.makeText(ContainerOutActivity.this, "前吃水不能为空，请返回输入", Toast.LENGTH_SHORT).show();return;
			}else{
				sqd.setQCS(qianCS);
				bgsqd.setQCS(qianCS);
				if(qianCS > 20 || qianCS < 0 || qianCS == 0){
					Toast.makeText(ContainerOutActivity.this, "前吃水必须大于0且不能大于20", Toast.LENGTH_SHORT).show();return;
				}
			}
			Log.v("后吃水", "后吃水--------------->>>>"+houCS);
			if(houCS == null || houCS.equals("") ){
				Toast.makeText(ContainerOutActivity.this, "后吃水不能为空，请返回输入", Toast.LENGTH_SHORT).show();return;
			}else{
				sqd.setHCS(houCS);
				bgsqd.setHCS(houCS);
				if(houCS < 0 || houCS > 20|| houCS == 0){
					Toast.makeText(ContainerOutActivity.this, "后吃水必须大于0且不能大于20", Toast.LENGTH_SHORT).show();return;
				}
			}

			// With voyage billing chosen, a count entered on page 1 is required and must not be 0;
			// choosing no stores a count of 1.
			if (rbtn_yes.isChecked()&&!StringUtils.isEmpty(voyage_time))
			{
				int voyagetime=Integer.parseInt(voyage_time);
				if(voyagetime==0){
					Toast.makeText(ContainerOutActivity.this, "航次数量不能为零", Toast.LENGTH_SHORT).show();return;
				}
				sqd.setHCSL(voyagetime);
				sqd.setSFDQQZ(ifvoyage);
				bgsqd.setHCSL(voyagetime);
				bgsqd.setSFDQQZ(ifvoyage);
			}
			else if(rbtn_no.isChecked()){
				int voyagetime = 1;
				sqd.setHCSL(voyagetime);
				sqd.setSFDQQZ(ifvoyage);
				bgsqd.setHCSL(voyagetime);
				bgsqd.setSFDQQZ(ifvoyage);
			}
			else{
				Toast.makeText(ContainerOutActivity.this, "航次数量不能为空，请返回输入", Toast.LENGTH_SHORT).show();return;
			}

			// A fresh UUID per commit press, so a failed and retried submission gets a new header
			// key.
			uuid = UUID.randomUUID().toString();
			// QZLX and ZTDM are fixed values for this screen and SQDBH is sent empty; the header's
			// form number is read from the server's reply.
			sqd.setCBSBH(sp.getString("CBSBH", ""));
			Log.v("船舶识别号--", "船舶识别号--==============>>"+sqd.getCBSBH());
			sqd.setQZLX(1);
			sqd.setSQDBH("");
			sqd.setSQDZJ(uuid);
			sqd.setZTDM("01");
			Log.d("下一海事机构名称", "下一海事机构名称-------->"+nextjgName);
			Log.d("下一海事机构代码", "下一海事机构代码-------->"+nextorgcode);
			bgsqd.setCBSBH(sp.getString("CBSBH",""));
			bgsqd.setSQDBH("");
			bgsqd.setSQDZJ(uuid);
			bgsqd.setYSQDZJ(old_sqdzj);
			bgsqd.setZTDM("01");
			bgsqd.setXYSLJGDM(nextorgcode);
			bgsqd.setXYSLJGMC(nextjgName);
			bgsqd.setYYDM(yydm);
			if(szhuo != null && !szhuo.equals("") || xzhuo != null && xzhuo.equals("")){
				sqhw1.setKHZLDM("1900");//货物种类代码
				sqhw1.setSFWXP(0);//是否为危险品
				sqhw1.setXH(12345);//序号
				sqhw1.setSQDZJ(uuid);//申请单主键为子表外键
				// The key suffix keeps this row distinct from the other children that share the
				// same timestamp prefix.
				sqhw1.setHWZJ(sqdzj+"2");
				if(sqhw1.getKHZLDM().toString().equals("1900")){
					if(szhuo == null || szhuo.equals("")){//实载货量
						Toast.makeText(ContainerOutActivity.this, "实载货量不能为空，请返回输入", Toast.LENGTH_SHORT).show();return;
					}else{
						sqhw1.setSZHL(Double.parseDouble(szhuo));
						if(Double.parseDouble(szhuo)>1000000 || Double.parseDouble(szhuo)<0){
							Toast.makeText(ContainerOutActivity.this, "集装箱实载货必须大于等于0且不能大于1000000", Toast.LENGTH_SHORT).show();return;
						}
					}
					if(xzhuo == null || xzhuo.equals("")){//卸载货量
						Toast.makeText(ContainerOutActivity.this, "装载货量不能为空，请返回输入", Toast.LENGTH_SHORT).show();return;
					}else{
						sqhw1.setBGHL(Double.parseDouble(xzhuo));
						if(Double.parseDouble(xzhuo)>1000000 || Double.parseDouble(xzhuo)<0){
							Toast.makeText(ContainerOutActivity.this, "集装箱装载货必须大于等于0且不能大于1000000", Toast.LENGTH_SHORT).show();return;
						}
						// Declared cargo may not exceed actual cargo: actual 500 with declared 600
						// is rejected, while equal values pass.
						if(Double.parseDouble(xzhuo)>Double.parseDouble(szhuo)){
							Toast.makeText(ContainerOutActivity.this, "集装箱装载货必须小于等于集装箱实载货", Toast.LENGTH_SHORT).show();return;
						}
					}
				}
				sqhwList.add(sqhw1);
				bgsqhw1.setKHZLDM("1900");//货物种类代码
				bgsqhw1.setSFWXP(0);//是否为危险品
				bgsqhw1.setXH(12345);//序号
				// Change child rows point at the earlier application's key, not at the new uuid.
				bgsqhw1.setSQDZJ(old_sqdzj);//申请单主键为子表外键
				bgsqhw1.setHWZJ(sqdzj+"90");
				if(bgsqhw1.getKHZLDM().toString().equals("1900")){
					if(szhuo == null || szhuo.equals("")){//实载货量
						Toast.makeText(ContainerOutActivity.this, "实载货量不能为空，请返回输入", Toast.LENGTH_SHORT).show();return;
					}else{
						bgsqhw1.setSZHL(Double.parseDouble(szhuo));
						if(Double.parseDouble(szhuo)>1000000 && Double.parseDouble(szhuo)<0){
							Toast.makeText(ContainerOutActivity.this, "集装箱实载货必须大于等于0且不能大于1000000", Toast.LENGTH_SHORT).show();return;
						}
					}
					if(xzhuo == null || xzhuo.equals("")){//卸载货量
						Toast.makeText(ContainerOutActivity.this, "卸载货量不能为空，请返回输入", Toast.LENGTH_SHORT).show();return;
					}else{
						bgsqhw1.setBGHL(Double.parseDouble(xzhuo));
						if(Double.parseDouble(xzhuo)>1000000 || Double.parseDouble(xzhuo)<0){
							Toast.makeText(ContainerOutActivity.this, "集装箱装载货必须大于等于0且不能大于1000000", Toast.LENGTH_SHORT).show();return;
						}
						if(Double.parseDouble(xzhuo)>Double.parseDouble(szhuo)){
							Toast.makeText(ContainerOutActivity.this, "集装箱装载货必须小于等于集装箱实载货", Toast.LENGTH_SHORT).show();return;
						}
					}
					
				}
				bgsqhwList.add(bgsqhw1);
			}else{
				Toast.makeText(ContainerOutActivity.this, "集装箱实载装载货量不能为空，请返回输入", Toast.LENGTH_SHORT).show();return;
			}
			// Outbound TEU is normally filled by the preview page, so this check mostly depends on
			// the actual TEU.
			if("".equals(szTEU) && "".equals(xzTEU)){//是否填写集装箱TEU
				Toast.makeText(ContainerOutActivity.this, "集装箱TEU货量不能为空，请返回输入", Toast.LENGTH_SHORT).show();return;
			}
			sqhw2.setKHZLDM("1800");//货物种类代码
			sqhw2.setSFWXP(0);//是否为危险品
			sqhw2.setXH(111);//序号
			sqhw2.setSQDZJ(uuid);//申请单主键为子表外键
			sqhw2.setHWZJ(sqdzj+"4");
			
			if(sqhw2.getKHZLDM().toString().equals("1800")){
				if(szTEU == null || szTEU.equals("")){//实载TEU
					Toast.makeText(ContainerOutActivity.this, "集装箱实载TEU不能为空", Toast.LENGTH_SHORT).show();return;
				}else{
					Log.v("实载货量==", "-实载货量------>>"+szTEU);
					sqhw2.setSZHL(Double.parseDouble(szTEU));
					Log.v("实载货量==", "-endendeendend实载货量------>>"+szTEU);
					if(Double.parseDouble(szTEU)>1000000 || Double.parseDouble(szTEU)<0){
						Toast.makeText(ContainerOutActivity.this, "集装箱实载TEU必须大于等于0且不能大于1000000", Toast.LENGTH_SHORT).show();return;
					}
				}
				if(xzTEU == null || "".equals(xzTEU)){//卸载TEU
					Toast.makeText(ContainerOutActivity.this, "集装箱装载TEU不能为空", Toast.LENGTH_SHORT).show();return;
				}else{
					sqhw2.setBGHL(Double.parseDouble(xzTEU));
					if(Double.parseDouble(xzTEU)>1000000 || Double.parseDouble(xzTEU)<0){
						Toast.makeText(ContainerOutActivity.this, "集装箱装载TEU必须大于等于0且不能大于1000000", Toast.LENGTH_SHORT).show();return;
					}
					// As with cargo, declared TEU must be no greater than actual TEU, each within
					// 0 to 1000000.
					if(Double.parseDouble(xzTEU)>Double.parseDouble(szTEU)){
						Toast.makeText(ContainerOutActivity.this, "集装箱装载TEU必须小于等于集装箱实载TEU", Toast.LENGTH_SHORT).show();return;
					}
				}
				
			}
			sqhwList.add(sqhw2);
			bgsqhw2.setKHZLDM("1800");//货物种类代码
			bgsqhw2.setSFWXP(0);//是否为危险品
			bgsqhw2.setXH(11111);//序号
			bgsqhw2.setSQDZJ(old_sqdzj);//申请单主键为子表外键
			bgsqhw2.setHWZJ(sqdzj+"80");
			
			if(bgsqhw2.getKHZLDM().toString().equals("1800")){
				if(szTEU == null || "".equals(szTEU)){//实载TEU
					Toast.makeText(ContainerOutActivity.this, "集装箱实载TEU不能为空", Toast.LENGTH_SHORT).show();return;
				}else{
					bgsqhw2.setSZHL(Double.parseDouble(szTEU));
					if(Double.parseDouble(szTEU)>1000000 && Double.parseDouble(szTEU)<0){
						Toast.makeText(ContainerOutActivity.this, "集装箱实载TEU必须大于等于0且不能大于1000000", Toast.LENGTH_SHORT).show();return;
					}
				}
				if(xzTEU == null || "".equals(xzTEU)){//卸载TEU
					Toast.makeText(ContainerOutActivity.this, "集装箱装载TEU不能为空", Toast.LENGTH_SHORT).show();return;
				}else{
					bgsqhw2.setBGHL(Double.parseDouble(xzTEU));
					if(Double.parseDouble(xzTEU)>1000000 || Double.parseDouble(xzTEU)<0){
						Toast.makeText(ContainerOutActivity.this, "集装箱装载TEU必须大于等于0且不能大于1000000", Toast.LENGTH_SHORT).show();return;
					}
					if(Double.parseDouble(xzTEU)>Double.parseDouble(szTEU)){
						Toast.makeText(ContainerOutActivity.this, "集装箱装载TEU必须小于等于集装箱实载TEU", Toast.LENGTH_SHORT).show();return;
					}
				}
				
			}
			bgsqhwList.add(bgsqhw2);
			if(!jzxkx10.equals("") && jzxkx10 != null || !jzxzx10.equals("") && jzxzx10 != null){
				jzx1.setJZXZLDM("001");
				jzx1.setXH(12);
				jzx1.setSQDZJ(uuid);
				// Each container size gets its own key suffix on the shared timestamp prefix, and
				// a size row is added only when its counts were entered.
				jzx1.setJZXZJ(sqdzj+"3");
				if(jzx1.getJZXZLDM().equals("001")){
					if(jzxkx10.equals("") || jzxkx10==null || jzxzx10.equals("") || jzxzx10==null){
						Toast.makeText(ContainerOutActivity.this, "10英尺箱数量不能为空，请返回输入", Toast.LENGTH_SHORT).show();return;
					}else{
						jzx1.setKXSL(Double.parseDouble(jzxkx10));
						jzx1.setZXSL(Double.parseDouble(jzxzx10));
					}
				}
				jzxList.add(jzx1);
				bgjzx1.setJZXZLDM("001");
				bgjzx1.setXH(12);
				bgjzx1.setSQDZJ(old_sqdzj);
				bgjzx1.setJZXZJ(sqdzj+"10");
				if(bgjzx1.getJZXZLDM().equals("001")){
					if(jzxkx10.equals("") || jzxkx10==null || jzxzx10.equals("") || jzxzx10==null){
						Toast.makeText(ContainerOutActivity.this, "10英尺箱数量不能为空，请返回输入", Toast.LENGTH_SHORT).show();return;
					}else{
						bgjzx1.setKXSL(Double.parseDouble(jzxkx10));
						bgjzx1.setZXSL(Double.parseDouble(jzxzx10));
					}
				}
				bgjzxList.add(bgjzx1);
			}
			if(!jzxkx20.equals("") && jzxkx20 != null || !jzxzx20.equals("") && jzxzx20 != null){
				jzx2.setJZXZLDM("002");
				jzx2.setXH(22);
				jzx2.setSQDZJ(uuid);
				jzx2.setJZXZJ(sqdzj+"32");
				if(jzx2.getJZXZLDM().equals("002")){
					if(jzxkx20.equals("") || jzxkx20==null || jzxzx20.equals("") || jzxzx20==null){
						Toast.makeText(ContainerOutActivity.this, "20英尺箱数量不能为空，请返回输入", Toast.LENGTH_SHORT).show();return;
					}else{
						jzx2.setKXSL(Double.parseDouble(jzxkx20));
						jzx2.setZXSL(Double.parseDouble(jzxzx20));
						Log.v("集装箱空箱重箱", "集装箱空箱============"+jzx2.getKXSL());
					}
				}
				jzxList.add(jzx2);
				bgjzx2.setJZXZLDM("002");
				bgjzx2.setXH(22);
				bgjzx2.setSQDZJ(old_sqdzj);
				bgjzx2.setJZXZJ(sqdzj+"20");
				if(bgjzx2.getJZXZLDM().equals("002")){
					if(jzxkx20.equals("") || jzxkx20==null || jzxzx20.equals("") || jzxzx20==null){
						Toast.makeText(ContainerOutActivity.this, "20英尺箱数量不能为空，请返回输入", Toast.LENGTH_SHORT).show();return;
					}else{
						bgjzx2.setKXSL(Double.parseDouble(jzxkx20));
						bgjzx2.setZXSL(Double.parseDouble(jzxzx20));
						Log.v("集装箱空箱重箱", "集装箱空箱============"+jzx2.getKXSL());
					}
				}
				bgjzxList.add(bgjzx2);
			}
			if(!jzxkx35.equals("") && jzxkx35 != null || !jzxzx35.equals("") && jzxzx35 != null){
				jzx3.setJZXZLDM("003");
				jzx3.setXH(32);
				jzx3.setSQDZJ(uuid);
				jzx3.setJZXZJ(sqdzj+"33");
				if(jzx3.getJZXZLDM().equals("003")){
					if(jzxkx35.equals("") || jzxkx35==null || jzxzx35.equals("") || jzxzx35==null){
						Toast.makeText(ContainerOutActivity.this, "35英尺箱数量不能为空，请返回输入", Toast.LENGTH_SHORT).show();return;
					}else{
						jzx3.setKXSL(Double.parseDouble(jzxkx35));
						jzx3.setZXSL(Double.parseDouble(jzxzx35));
					}
				}
				jzxList.add(jzx3);
				bgjzx3.setJZXZLDM("003");
				bgjzx3.setXH(32);
				bgjzx3.setSQDZJ(old_sqdzj);
				bgjzx3.setJZXZJ(sqdzj+"35");
				if(bgjzx3.getJZXZLDM().equals("003")){
					if(jzxkx35.equals("") || jzxkx35==null || jzxzx35.equals("") || jzxzx35==null){
						Toast.makeText(ContainerOutActivity.this, "35英尺箱数量不能为空，请返回输入", Toast.LENGTH_SHORT).show();return;
					}else{
						bgjzx3.setKXSL(Double.parseDouble(jzxkx35));
						bgjzx3.setZXSL(Double.parseDouble(jzxzx35));
					}
				}
				bgjzxList.add(bgjzx3);
			}
			if(!jzxkx40.equals("") && jzxkx40 != null || !jzxzx40.equals("") && jzxzx40 != null){
				jzx4.setJZXZLDM("004");
				jzx4.setXH(42);
				jzx4.setSQDZJ(uuid);
				jzx4.setJZXZJ(sqdzj+"34");
				if(jzx4.getJZXZLDM().equals("004")){
					if(jzxkx40.equals("") || jzxkx40==null || jzxzx40.equals("") || jzxzx40==null){
						Toast.makeText(ContainerOutActivity.this, "40英尺箱数量不能为空，请返回输入", Toast.LENGTH_SHORT).show();return;
					}else{
						jzx4.setKXSL(Double.parseDouble(jzxkx40));
						jzx4.setZXSL(Double.parseDouble(jzxzx40));
						Log.v("集装箱空箱重箱", "集装箱空箱=40==========="+jzx4.getKXSL());
					}
				}
				jzxList.add(jzx4);
				bgjzx4.setJZXZLDM("004");
				bgjzx4.setXH(42);
				bgjzx4.setSQDZJ(old_sqdzj);
				bgjzx4.setJZXZJ(sqdzj+"40");
				if(bgjzx4.getJZXZLDM().equals("004")){
					if(jzxkx40.equals("") || jzxkx40==null || jzxzx40.equals("") || jzxzx40==null){
						Toast.makeText(ContainerOutActivity.this, "40英尺箱数量不能为空，请返回输入", Toast.LENGTH_SHORT).show();return;
					}else{
						bgjzx4.setKXSL(Double.parseDouble(jzxkx40));
						bgjzx4.setZXSL(Double.parseDouble(jzxzx40));
						Log.v("集装箱空箱重箱", "集装箱空箱=40==========="+jzx4.getKXSL());
					}
				}
				bgjzxList.add(bgjzx4);
			}
			if(!jzxkx45.equals("") && jzxkx45 != null || !jzxzx45.equals("") && jzxzx45 != null){
				jzx5.setJZXZLDM("005");
				jzx5.setXH(52);
				jzx5.setSQDZJ(uuid);
				jzx5.setJZXZJ(sqdzj+"35");
				if(jzx5.getJZXZLDM().equals("005")){
					if(jzxkx45.equals("") || jzxkx45==null || jzxzx45.equals("") || jzxzx45==null){
						Toast.makeText(ContainerOutActivity.this, "45英尺箱数量不能为空，请返回输入", Toast.LENGTH_SHORT).show();return;
					}else{
						jzx5.setKXSL(Double.parseDouble(jzxkx45));
						jzx5.setZXSL(Double.parseDouble(jzxzx45));
					}
				}
				jzxList.add(jzx5);
				bgjzx5.setJZXZLDM("005");
				bgjzx5.setXH(52);
				bgjzx5.setSQDZJ(old_sqdzj);
				bgjzx5.setJZXZJ(sqdzj+"45");
				if(bgjzx5.getJZXZLDM().equals("005")){
					if(jzxkx45.equals("") || jzxkx45==null || jzxzx45.equals("") || jzxzx45==null){
						Toast.makeText(ContainerOutActivity.this, "45英尺箱数量不能为空，请返回输入", Toast.LENGTH_SHORT).show();return;
					}else{
						bgjzx5.setKXSL(Double.parseDouble(jzxkx45));
						bgjzx5.setZXSL(Double.parseDouble(jzxzx45));
					}
				}
				bgjzxList.add(bgjzx5);
			}
			
			// The declaration password is required, trimmed and at least 6 characters long; a
			// shorter one shows a toast and nothing is sent.
			if(!("".equals(edtx_jzx_sbmm_out.getText().toString().trim()))){
				sbmm = edtx_jzx_sbmm_out.getText().toString().trim();
				if(sbmm.length() < 6){
					Toast.makeText(this,"申报密码为6位，不能少于6位",Toast.LENGTH_LONG).show();
				}else{
					/******最后保存申请单信息**********************/
					sqdList.add(sqd);
					bgsqdList.add(bgsqd);
					map = new HashMap();
					MyDBHelper db = new MyDBHelper(this);
					if(bgyy == null){
						map.put("XK_QZSQ",sqdList);
						map.put("XK_QZSQHW", sqhwList);
						map.put("XK_QZSQJZX", jzxList);
					}else{
						map.put("XK_QZBG", bgsqdList);
						map.put("XK_QZBGHW", bgsqhwList);
						map.put("XK_QZBGJZX", bgjzxList);
					}
					// With a network, the map is posted on a background thread and the reply
					// arrives in updateBarHandler; otherwise it is handed to PostFormBySMS with
					// the same password and reason.
					if(isNetworkConnected(ContainerOutActivity.this)){
						progressDialog = new ProgressDialog(ContainerOutActivity.this);
						progressDialog.setTitle("表单提交中");
						progressDialog.setMessage("正在提交数据，请稍等...");
						progressDialog.setCanceledOnTouchOutside(false);
						progressDialog.show();
						new Thread(updateThread).start();
					}else{
						PostFormBySMS  postForm = new PostFormBySMS();
						postForm.postForm(this,map, sbmm,bgyy,false);
					}
					
				}
			}else{
				Toast.makeText(ContainerOutActivity.this, "申报密码不能为空", Toast.LENGTH_SHORT).show();return;
			}
			break;
		}
		default:
			break;
		}
	}
	
	
	/**
	 * 判断网络是否连接
	 * 
	 */
	public boolean isNetworkConnected(Context context) {
		// Returns false for a null context or when there is no active network; otherwise whether
		// the active network reports itself available.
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
	/*
	 * 通过下面这个线程提交表单信息，非短信表单
	 */
	Runnable updateThread = new Runnable() {
		@Override
		public void run()
		{
			// Runs off the main thread; everything that touches views goes back through
			// updateBarHandler.
			Message msg = new Message();
			try {
				String result =null;
				// The change reason picks the service, matching the tables that onClick put into
				// the map.
				if(bgyy ==null)
					result = new VisaServices().visa(map, false,sbmm);
				else{
					result = new ChangeVisaServices().visa(map, false,sbmm);
				}
				// The raw reply string is the message payload; parsing and any UI change happen in
				// handleMessage on the main thread.
				msg.obj = result;
				// 向Handler发送消息,更新UI
				updateBarHandler.sendMessage(msg);			
			} catch (Exception e) {
				e.printStackTrace();
				// post runs the dismissal and toast on the handler's thread, since the dialog
				// cannot be touched from this worker thread.
				updateBarHandler.post(new Runnable() {
					@Override
					public void run() {
						progressDialog.dismiss();
						Toast.makeText(ContainerOutActivity.this, "表单提交失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
					}
				});
			}
		}
	};
	
	
	/**
	 *  后置事件队列--处理提交结果
	 */
	Handler updateBarHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// A null payload becomes the text "null", which fails JSON parsing and lands in the
			// catch block below.
			String result = String.valueOf(msg.obj);
			try 
			{
				// Expects a top-level "result" and "info"; on success the form data is nested at
				// datas.table.row.
				JSONObject js = new JSONObject(result);
				int i = js.getInt("result");
				String info = js.getString("info");
				// Only result 1 counts as success; then the form is also saved to the local
				// database, the success screen opens and this screen closes.
				if(i==1)
				{
					progressDialog.dismiss();
					JSONObject data = js.getJSONObject("datas");
					JSONObject table = data.getJSONObject("table");
					JSONObject row = table.getJSONObject("row");
					String sqdbh = row.getString("SQDBH");
					sljg = row.getString("SLJG");//受理机构
					// LXDH is optional in the reply and defaults to an empty string; SQDBH, SLJG
					// and ZT must be present or the catch block handles the failure.
					lxdh = row.has("LXDH")?row.getString("LXDH"):"";
					zt = row.getString("ZT");//状态
					Intent intent = new Intent(ContainerOutActivity.this,VisaTsSucceedActivity.class);
					intent.putExtra("SQDBH", sqdbh);
					intent.putExtra("SLJG", sljg);
					intent.putExtra("LXDH", lxdh);
					intent.putExtra("ZT", zt);
					intent.putExtra("INFO", info);
					// The same map that was sent is saved, so the local tables match what the
					// server accepted; the saver is chosen by the change reason, as for the
					// service.
					MyDBHelper mdb = new MyDBHelper(ContainerOutActivity.this);
					if(bgyy == null){
						InPortVisaApply visaApply = new InPortVisaApply();
						visaApply.saveApplayForm(map, mdb.getWritableDatabase());
					}else{
						com.valravel.business.ChangeVisaApply change = new com.valravel.business.ChangeVisaApply();
						change.saveApplayForm(map, mdb.getWritableDatabase());
					}
					mdb.close();
					startActivity(intent);
					finish();
				}else{
					progressDialog.dismiss();
					commit.setClickable(true);
					String title = null;
					if(bgyy == null)
					{
						title = "船舶出港"+gettype()+"申请提交失败";
					}
					else
					{
						title = "船舶出港"+gettype()+"变更申请提交失败";
					}
					Intent intent = new Intent(ContainerOutActivity.this,VisaTsFailActivity.class);
					intent.putExtra("INFO", info);
					intent.putExtra("TITLE", title);
					startActivity(intent);
				}
			} 
			catch (Exception e)
			{
				// Any parsing or saving error is treated as a submission failure: the dialog
				// closes, commit is re-enabled and a toast asks to retry.
				e.printStackTrace();
				progressDialog.dismiss();
				commit.setClickable(true);
				Toast.makeText(ContainerOutActivity.this, "表单提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// isChecked is not consulted, so each branch runs whenever its own button changes state,
		// whether it becomes checked or unchecked.
		switch (buttonView.getId()) {
		case R.id.rbtn_no://以航次计费，航次时间不为空
		{
			ifvoyage = 1;
			llayout_voyage_time.setVisibility(View.VISIBLE);
			llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
			txt_voyage_tip.setVisibility(View.VISIBLE);
			break;
		}
		case R.id.rbtn_yes://不以航次计费，航次时间为空
		{
			llayout_voyage_time.setVisibility(View.GONE);
			ifvoyage = 0;
			llayout_mpc_voyage_time.setVisibility(View.GONE);
			txt_voyage_tip.setVisibility(View.GONE);
			// Clearing the count field means the next preview snapshot has an empty voyage count.
			edt_voyage_time.setText("");
			break;
		}

		default:
			break;
		}

	}
}
