/*
 * Runs a four-page form for a port-entry visa application that carries general cargo. The form is
 * a new application, or, when the launching Intent has a "gqyy" extra, a change to an earlier
 * application that is loaded from the local database. Page one takes the organization, port,
 * berth, arrival time and draughts, using picker activities and onActivityResult. Page two toggles
 * cargo sections whose layout ids are kept in list, and page three takes container counts.
 * Selecting page four copies every input into fields and summary views. Commit runs dataVerify,
 * then either starts visaThread behind a progress dialog or, without a network, offers to send the
 * form by SMS. getFormData, getAllHW and getJZXList turn the inputs into rows that share uuid, and
 * getBean groups them into the map that visaBarHandler and the SMS path save.
 */
package com.valravel.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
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
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.valravel.R;
import com.valravel.adapter.MyPageAdapter;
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
import com.valravel.utils.CargoUtils;
import com.valravel.utils.ConvertToJson;
import com.valravel.utils.ListviewUtil;
import com.valravel.utils.MyDBHelper;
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
import org.json.JSONObject;

/**
 * 船舶进港签证
 * 通用货物申请
 */
public class CarryCargoActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
	private View view1, view2, view3, view4;																	/*界面名*/
	private ViewPager viewPager;																		/*管理器*/
	/**
	 * Holds the four pages in order; their positions 0 to 3 are the cases of onPageSelected and
	 * the targets of the btn1 to btn4 handlers.
	 */
	private List<View> views;																			/*ViewPager界面集合*/
	private ImageButton ivSelectJG, ivSelectPort, ivSelectDock;											/*签证栏上的三个按钮*/
	private TextView textv_jigou_zaihuo, textv_port_zaihuo, textv_dock_zaihuo, textv_time_zaihuo;		/*签证栏上的四个文本框*/
	private EditText edtv_qcs_zaihuo, edtv_hcs_zaihuo, edt_lvke_sz, edt_lvke_xk, edt_szche, edt_xzche, 
	edt_bc_zaihuo, edt_jzbc_zaihuo,szteu,xzteu;		/*吃水、旅客、车辆、驳船及TEU输入框*/
	private EditText edtkx10,edtkx20,edtkx35,edtkx40,edtkx45,
	edtzx10,edtzx20,edtzx35,edtzx40,edtzx45;		/*集装箱空箱、重箱数量输入框*/
	private Button btn1, btn2, btn3, btn4;
	private Button btn_select_cargo_ok;																	/*选择货物时跳出的对话框OK*/
	private ImageButton ibtn_time_zaihuo;
	private LinearLayout btnSelectCargo;
	private ImageView ivBottomBar;
	private LinearLayout back_from_zaihuo_layout;
	private LinearLayout all_cargo_layout;
	private LinearLayout ll_xzhw_ck,cb_group_layout;
	private CheckBox cb_meitan,cb_shiyou,cb_yuanyou,cb_jinshukuangshi,cb_gangtie,cb_jianzhucailiao,cb_shuini,
	cb_mucai,cb_feijinshukuangshi,cb_linkuang,cb_yan,cb_huafei,cb_liangshi,cb_huagong,
	cb_jixieshebei,cb_yousejinshu,cb_riyonggongyeping,cb_nonglinyumuchanping,
	cb_mianhua,cb_qita,cb_qinggongyiyao,cb_jzxhuoyunliang,cb_gzchehuoyunliang;
	private ToggleButton tgbtn_lvke,tgbtn_cheliang,tgbtn_huowu,tgbtn_jzx,tgbtn_bochuan;
	private LinearLayout lvke_layout,cheliang_layout,pthuowu_layout,jzx_teu_layout,bochuan_layout;
	
	//商化名称TextView
	private TextView tv_sh_gt_name,tv_sh_mt_name,tv_sh_sy_name,
	tv_sh_jsks_name,tv_sh_kwcl_name,tv_sh_sn_name,tv_sh_mc_name,
	tv_sh_fjs_name,tv_sh_lk_name,tv_sh_yan_name,tv_sh_ls_name,tv_sh_jxsb_name,
	tv_sh_ysjs_name,tv_sh_rygyp_name,tv_sh_nlym_name,tv_sh_mh_name,tv_sh_qt_name;
	
	//商化资料RadioGroup
	private RadioGroup rg_sh_gt_wxp,rg_sh_mt_wxp,rg_sh_sy_wxp,rg_sh_yy_wxp,
	rg_sh_jsks_wxp,rg_sh_kwcl_wxp,rg_sh_sn_wxp,rg_sh_mc_wxp,
	rg_sh_fjs_wxp,rg_sh_lk_wxp,rg_sh_hf_wxp,rg_sh_yan_wxp,
	rg_sh_ls_wxp,rg_sh_jxsb_wxp,rg_sh_hgyl_wxp,rg_sh_ysjs_wxp,
	rg_sh_qgyy_wxp,rg_sh_rygyp_wxp,rg_sh_nlym_wxp,rg_sh_mh_wxp,rg_sh_qt_wxp,
	rg_sh_jzxhyl_wxp,rg_sh_gzchyl_wxp;
	
	//商化资料EditText
	private EditText et_sh_gt_sz,et_sh_gt_xz,et_sh_mt_sz,et_sh_mt_xz,et_sh_sy_sz,et_sh_sy_xz,et_sh_yy_sz,et_sh_yy_xz,
	et_sh_jsks_sz,et_sh_jsks_xz,et_sh_kwcl_sz,et_sh_kwcl_xz,et_sh_sn_sz,et_sh_sn_xz,
	et_sh_mc_sz,et_sh_mc_xz,et_sh_fjs_sz,et_sh_fjs_xz,et_sh_lk_sz,et_sh_lk_xz,et_sh_hf_sz,et_sh_hf_xz,
	et_sh_yan_sz,et_sh_yan_xz,et_sh_ls_sz,et_sh_ls_xz,et_sh_jxsb_sz,et_sh_jxsb_xz,
	et_sh_hgyl_sz,et_sh_hgyl_xz,et_sh_ysjs_sz,et_sh_ysjs_xz,et_sh_qgyy_sz,et_sh_qgyy_xz,
	et_sh_rygyp_sz,et_sh_rygyp_xz,et_sh_nlym_sz,et_sh_nlym_xz,
	et_sh_mh_sz,et_sh_mh_xz,et_sh_qt_sz,et_sh_qt_xz,et_sh_jzxhyl_sz,et_sh_jzxhyl_xz,et_sh_gzchyl_sz,et_sh_gzchyl_xz;
	
	private LinearLayout zaihuo_sljg_layout,zaihuo_changeyy_layout;
	private ImageButton ibtnSelect_yy;
	private TextView textv_yy;
	
	private static String info;
	private TextView zaihuoCommit;
	/**
	 * Layout ids of the cargo and single-item sections chosen on page two. The chooser's OK button
	 * adds or removes ids to match the checkboxes and toggles, opening the chooser re-checks boxes
	 * from it, and getQZSQdata adds the ids of restored cargo; each path checks contains first, so
	 * an id appears at most once.
	 */
	public ArrayList<Integer> list = new ArrayList<Integer>();//已选货物布局ID
	/**
	 * Generated once per activity instance and never reassigned, so every header, cargo and
	 * container row built from this form carries the same SQDZJ, even when getBean runs more than
	 * once.
	 */
	private String uuid = UUID.randomUUID().toString();
	private VisaTools vt;
	/**
	 * Shown by the commit button when a network is available; visaBarHandler is the only place
	 * that dismisses it.
	 */
	private ProgressDialog progressDialog;
	/**
	 * These fields are static, so their values are shared by all instances and stay after this
	 * activity finishes. onCreate clears the picked and typed ones for a new form.
	 */
	private static String jigouName;
	private static String portName;
	private static String dockName;
	private static String sqbh;
	private static String sljg;
	private static String lxdh;
	private static String zt;
	private static String szTEU;
	private static String xzTEU;
	private static String jzxkx10;
	private static String jzxzx10;
	private static String jzxkx20;
	private static String jzxzx20;
	private static String jzxkx35;
	private static String jzxzx35;
	private static String jzxkx40;
	private static String jzxzx40;
	private static String jzxkx45;	
	private static String jzxzx45;	
	private static String orgcode;
	private static String yydm ;
	private static String gkcode;
	private static String bwcode;
	/**
	 * bc and jzbc stay 0 unless page four is selected while their boxes hold text, and getBean
	 * writes them into BCSL and BGBC either way.
	 */
	private int bc;
	private int jzbc;
	/**
	 * Starts at -1.1231127E7, the same number as the -11231127 that dataVerify reports as an empty
	 * amount. onPageSelected replaces it only when the matching box has text, and getAllHW always
	 * puts szke and bgxke into the passenger row, so submitting is refused until both were typed
	 * before page four was last selected.
	 */
	private Double szke = -1.1231127E7;
	private Double bgxke = -1.1231127E7;
	/**
	 * Same starting value and rule as szke and bgxke, for the vehicle row that getAllHW adds to
	 * every form; either one left unset stops dataVerify.
	 */
	private Double szche = -1.1231127E7;
	private Double xzche = -1.1231127E7;
	/**
	 * qianCS and houCS are null until page four is selected with the draught boxes filled;
	 * dataVerify then needs each one above 0 and at most 20.
	 */
	private static Double qianCS;
	private static Double houCS;
	/**
	 * Copied from the time text view on page four; getBean reads ydTimeLast rather than this field
	 * when it builds the Timestamp.
	 */
	private static String yudiTime;//预抵时间
	private TextView sljgLast,gkLast,bwLast,ydTimeLast,qcsLast,hcsLast,bcLast,jzbcLast,//船舶进港签证申请完结点界面组件
	szcLast,xzcLast,bgxkLast,szklLast,szTEULast,xzTEULast;
	private TextView kx10Last,zx10Last,kx20Last,zx20Last,kx35Last,
	              zx35Last,kx40Last,zx40Last,kx45Last,zx45Last,bgyyLast;
	private TableRow tbr1,tbr2,tbr3,tbr4,tbr5;
	private static String old_sqdzj;//原签证申请单主键
	/**
	 * A non-null value puts the whole activity into change mode: initContentUI locks the
	 * organization and loads the old form, getBean builds XK_QZBG tables instead of XK_QZSQ, and
	 * the save step picks ChangeVisaApply.
	 */
	private static String bgyy;//变更原因
	private LinearLayout bgyy_finish_zaihuo_layout;
	/**
	 * Shared by the organization, port and berth pickers; onActivityResult tells their results
	 * apart by which extra is present.
	 */
	private static final int REQUESTCODE = 1;
	private ListView lv_finish_cargo;
	private LinearLayout ll_title_cargo_select;
	private TextView txt_back;
	/**
	 * Preferences file "userInfo"; getBean reads "CBSBH" from it for both form types, and the SMS
	 * path reads "FLDM" and "DLMM" with "" as the default.
	 */
	private SharedPreferences sp;	
	
	
	
	/**
	 * 通用货物申请
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jingang_zaihuo_main);
		txt_back=(TextView) findViewById(R.id.txt_back);
		txt_back.setText("进港"+gettype());
		// An absent "gqyy" extra leaves bgyy null, which keeps the activity in new-application
		// mode.
		bgyy = this.getIntent().getStringExtra("gqyy");
		yydm = this.getIntent().getStringExtra("yydm");
		old_sqdzj = this.getIntent().getStringExtra("sqdzj");
		// jigouName and orgcode are set from the Intent on every launch. Without a "sljgdm" extra,
		// orgcode becomes null and the port and berth buttons show a toast instead of opening
		// their picker until an organization is picked.
		jigouName = this.getIntent().getStringExtra("sljgmc");
		orgcode = this.getIntent().getStringExtra("sljgdm");
		// A new form starts without the port, berth, time and draughts of an earlier launch.
		if (savedInstanceState == null) {
			portName = gkcode = dockName = bwcode = yudiTime = null;
			qianCS = houCS = null;
		}
		vt=new VisaTools(this);
		sp=this.getSharedPreferences("userInfo", MODE_PRIVATE);
		// InitViewPager has to run first: initContentUI's change-mode branch uses the page views
		// and controls found there and then loads the old form into them.
		InitViewPager();
		initContentUI();
	}
	/**
	 * 初始化控件
	 */
	private void initContentUI(){
		// The bottom image changes with each page; onPageSelected and the four page buttons set
		// it.
		ivBottomBar = (ImageView) findViewById(R.id.iv_bottombar_zaihuo);
		
		btn1 = (Button) findViewById(R.id.btn1_carryCargo);
		btn2 = (Button) findViewById(R.id.btn2_carryCargo);
		btn3 = (Button) findViewById(R.id.btn3_carryCargo);
		btn4 = (Button) findViewById(R.id.btn4_carryCargo);
		back_from_zaihuo_layout = (LinearLayout) findViewById(R.id.back_from_zaihuo_layout);
		btnSelectCargo = (LinearLayout) findViewById(R.id.btn_select_cargos_zaihuo);
		
		// All six views share onClick, which dispatches on the view id.
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		btn3.setOnClickListener(this);
		btn4.setOnClickListener(this);
		btnSelectCargo.setOnClickListener(this);
		back_from_zaihuo_layout.setOnClickListener(this);
	}

	/**
	 * 初始化ViewPager
	 */
	private void InitViewPager() {
		viewPager = (ViewPager) findViewById(R.id.vPager_zaihuo);
		// A fresh empty list means the chooser opens with nothing checked unless getQZSQdata adds
		// restored sections later.
		list = new ArrayList<Integer>();
		views = new ArrayList<View>();
		// 获取窗口上下文
		LayoutInflater inflater = getLayoutInflater();
		view1 = inflater.inflate(R.layout.jingang_zaihuo_view1, null);
		view2 = inflater.inflate(R.layout.general_cargo_zaihuo, null);
		view3 = inflater.inflate(R.layout.jingang_zaihuo_view3, null);
		view4 = inflater.inflate(R.layout.jingang_zaihuo_view4, null);

		// 向ViewPager添加Views
		views.add(view1);
		views.add(view2);
		views.add(view3);
		views.add(view4);

		// The order of views fixes page positions: 0 is the header page, 1 the cargo page, 2 the
		// container page and 3 the summary with the commit button.
		viewPager.setAdapter(new MyPageAdapter(views));
		viewPager.setOnPageChangeListener(this);
		
		//view1 对应的控件初始化
		textv_jigou_zaihuo = (TextView) view1.findViewById(R.id.textv_jigou_zaihuo);	/*受理机构*/
		textv_port_zaihuo = (TextView) view1.findViewById(R.id.textv_port_zaihuo);		/*目的港口*/
		textv_time_zaihuo = (TextView) view1.findViewById(R.id.textv_time_zaihuo);		/*计划抵港时间*/
		textv_dock_zaihuo = (TextView) view1.findViewById(R.id.textv_dock_zaihuo);		/*停靠泊位*/
		edtv_qcs_zaihuo = (EditText) view1.findViewById(R.id.edtv_qcs_zaihuo);			/*前吃水*/
		edtv_hcs_zaihuo = (EditText) view1.findViewById(R.id.edtv_hcs_zaihuo);			/*后吃水*/
		ivSelectJG = (ImageButton) view1.findViewById(R.id.ibtn_jigou_zaihuo);			/*选择机构按钮*/
		ivSelectPort = (ImageButton) view1.findViewById(R.id.ibtn_gkselect_zaihuo);		/*选择港口按钮*/
		ivSelectDock = (ImageButton) view1.findViewById(R.id.ibtn_bwselect_zaihuo);		/*选择泊位按钮*/
		ibtn_time_zaihuo = (ImageButton) view1.findViewById(R.id.ibtn_time_zaihuo);		/*选择时间按钮*/
		
		// The four header buttons all go to onClick; the port and berth buttons there depend on
		// orgcode being set.
		ivSelectJG.setOnClickListener(this);
		ivSelectPort.setOnClickListener(this);
		ivSelectDock.setOnClickListener(this);
		ibtn_time_zaihuo.setOnClickListener(this);

		//view2 对应的控件初始化
		ll_xzhw_ck=(LinearLayout) view2.findViewById(R.id.ll_xzhw_ck);					/*选择货物对话框*/
		btn_select_cargo_ok = (Button) view2.findViewById(R.id.btn_select_cargo_ok);	/*选择货物对话框OK*/
		cb_meitan=(CheckBox) view2.findViewById(R.id.cb_meitan);
		cb_shiyou=(CheckBox) view2.findViewById(R.id.cb_shiyou);
		cb_yuanyou=(CheckBox) view2.findViewById(R.id.cb_yuanyou);
		cb_jinshukuangshi=(CheckBox) view2.findViewById(R.id.cb_jinshukuangshi);
		cb_gangtie=(CheckBox) view2.findViewById(R.id.cb_gangtie);
		cb_jianzhucailiao=(CheckBox) view2.findViewById(R.id.cb_jianzhucailiao);
		cb_shuini=(CheckBox) view2.findViewById(R.id.cb_shuini);
		cb_mucai=(CheckBox) view2.findViewById(R.id.cb_mucai);
		cb_feijinshukuangshi=(CheckBox) view2.findViewById(R.id.cb_feijinshukuangshi);
		cb_linkuang=(CheckBox) view2.findViewById(R.id.cb_linkuang);
		cb_huafei=(CheckBox) view2.findViewById(R.id.cb_huafei);
		cb_yan=(CheckBox) view2.findViewById(R.id.cb_yan);
		cb_liangshi=(CheckBox) view2.findViewById(R.id.cb_liangshi);
		cb_jixieshebei=(CheckBox) view2.findViewById(R.id.cb_jixieshebei);
		cb_huagong=(CheckBox) view2.findViewById(R.id.cb_huagong);
		cb_yousejinshu=(CheckBox) view2.findViewById(R.id.cb_yousejinshu);
		cb_qinggongyiyao=(CheckBox) view2.findViewById(R.id.cb_qinggongyiyao);
		cb_riyonggongyeping=(CheckBox) view2.findViewById(R.id.cb_riyonggongyeping);
		cb_nonglinyumuchanping=(CheckBox) view2.findViewById(R.id.cb_nonglinyumuchanping);
		cb_mianhua=(CheckBox) view2.findViewById(R.id.cb_mianhua);
		cb_qita=(CheckBox) view2.findViewById(R.id.cb_qita);
		cb_jzxhuoyunliang=(CheckBox) view2.findViewById(R.id.cb_jzxhuoyunliang);
		cb_gzchehuoyunliang=(CheckBox) view2.findViewById(R.id.cb_gzchehuoyunliang);
		pthuowu_layout=(LinearLayout) view2.findViewById(R.id.pthuowu_layout);
		
		// The chooser's OK button is the only place where the checkbox states are turned into list
		// entries.
		btn_select_cargo_ok.setOnClickListener(this);
		all_cargo_layout = (LinearLayout) view2.findViewById(R.id.all_cargo_layout); 	/*所有货物展示的界面*/
		cb_group_layout=(LinearLayout) view2.findViewById(R.id.cb_group_layout);
		//商化名称关联控件
		tv_sh_mt_name=(TextView)view2.findViewById(R.id.tv_sh_mt_name);
		tv_sh_sy_name=(TextView)view2.findViewById(R.id.tv_sh_sy_name);
		tv_sh_jsks_name=(TextView)view2.findViewById(R.id.tv_sh_jsks_name);
		tv_sh_gt_name=(TextView)view2.findViewById(R.id.tv_sh_gt_name);
		tv_sh_kwcl_name=(TextView)view2.findViewById(R.id.tv_sh_kwcl_name);
		tv_sh_sn_name=(TextView)view2.findViewById(R.id.tv_sh_sn_name);
		tv_sh_mc_name=(TextView)view2.findViewById(R.id.tv_sh_mc_name);
		tv_sh_fjs_name=(TextView)view2.findViewById(R.id.tv_sh_fjs_name);
		tv_sh_lk_name=(TextView)view2.findViewById(R.id.tv_sh_lk_name);
		tv_sh_yan_name=(TextView)view2.findViewById(R.id.tv_sh_yan_name);
		tv_sh_ls_name=(TextView)view2.findViewById(R.id.tv_sh_ls_name);
		tv_sh_jxsb_name=(TextView)view2.findViewById(R.id.tv_sh_jxsb_name);
		tv_sh_ysjs_name=(TextView)view2.findViewById(R.id.tv_sh_ysjs_name);
		tv_sh_rygyp_name=(TextView)view2.findViewById(R.id.tv_sh_rygyp_name);
		tv_sh_nlym_name=(TextView)view2.findViewById(R.id.tv_sh_nlym_name);
		tv_sh_mh_name=(TextView)view2.findViewById(R.id.tv_sh_mh_name);
		tv_sh_qt_name=(TextView)view2.findViewById(R.id.tv_sh_qt_name);
		
		
		//商化 wxp RadioGroup关联控件
		rg_sh_mt_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_mt_wxp);
		rg_sh_sy_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_sy_wxp);
		rg_sh_yy_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_yy_wxp);
		rg_sh_jsks_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_jsks_wxp);
		rg_sh_gt_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_gt_wxp);
		rg_sh_kwcl_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_kwcl_wxp);
		rg_sh_sn_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_sn_wxp);
		rg_sh_mc_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_mc_wxp);
		rg_sh_fjs_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_fjs_wxp);
		rg_sh_lk_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_lk_wxp);
		rg_sh_hf_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_hf_wxp);
		rg_sh_yan_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_yan_wxp);
		rg_sh_ls_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_ls_wxp);
		rg_sh_jxsb_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_jxsb_wxp);
		rg_sh_hgyl_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_hgyl_wxp);
		rg_sh_ysjs_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_ysjs_wxp);
		rg_sh_qgyy_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_qgyy_wxp);
		rg_sh_rygyp_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_rygyp_wxp);
		rg_sh_nlym_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_nlym_wxp);
		rg_sh_mh_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_mh_wxp);
		rg_sh_qt_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_qt_wxp);
		rg_sh_jzxhyl_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_jzxhyl_wxp);
		rg_sh_gzchyl_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_gzchyl_wxp);
		
		//商化 sz,xz Edittext关联控件
		et_sh_mt_sz = (EditText) view2.findViewById(R.id.et_sh_mt_sz);
		et_sh_mt_xz = (EditText) view2.findViewById(R.id.et_sh_mt_xz);
		et_sh_sy_sz = (EditText) view2.findViewById(R.id.et_sh_sy_sz);
		et_sh_sy_xz = (EditText) view2.findViewById(R.id.et_sh_sy_xz);
		et_sh_yy_sz = (EditText) view2.findViewById(R.id.et_sh_yy_sz);
		et_sh_yy_xz = (EditText) view2.findViewById(R.id.et_sh_yy_xz);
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
		et_sh_hf_sz = (EditText) view2.findViewById(R.id.et_sh_hf_sz);
		et_sh_hf_xz = (EditText) view2.findViewById(R.id.et_sh_hf_xz);
		et_sh_yan_sz = (EditText) view2.findViewById(R.id.et_sh_yan_sz);
		et_sh_yan_xz = (EditText) view2.findViewById(R.id.et_sh_yan_xz);
		et_sh_ls_sz = (EditText) view2.findViewById(R.id.et_sh_ls_sz);
		et_sh_ls_xz = (EditText) view2.findViewById(R.id.et_sh_ls_xz);
		et_sh_jxsb_sz = (EditText) view2.findViewById(R.id.et_sh_jxsb_sz);
		et_sh_jxsb_xz = (EditText) view2.findViewById(R.id.et_sh_jxsb_xz);
		et_sh_hgyl_sz = (EditText) view2.findViewById(R.id.et_sh_hgyl_sz);
		et_sh_hgyl_xz = (EditText) view2.findViewById(R.id.et_sh_hgyl_xz);
		et_sh_ysjs_sz = (EditText) view2.findViewById(R.id.et_sh_ysjs_sz);
		et_sh_ysjs_xz = (EditText) view2.findViewById(R.id.et_sh_ysjs_xz);
		et_sh_qgyy_sz = (EditText) view2.findViewById(R.id.et_sh_qgyy_sz);
		et_sh_qgyy_xz = (EditText) view2.findViewById(R.id.et_sh_qgyy_xz);
		et_sh_rygyp_sz = (EditText) view2.findViewById(R.id.et_sh_rygyp_sz);
		et_sh_rygyp_xz = (EditText) view2.findViewById(R.id.et_sh_rygyp_xz);
		et_sh_nlym_sz = (EditText) view2.findViewById(R.id.et_sh_nlym_sz);
		et_sh_nlym_xz = (EditText) view2.findViewById(R.id.et_sh_nlym_xz);
		et_sh_mh_sz = (EditText) view2.findViewById(R.id.et_sh_mh_sz);
		et_sh_mh_xz = (EditText) view2.findViewById(R.id.et_sh_mh_xz);
		et_sh_qt_sz = (EditText) view2.findViewById(R.id.et_sh_qt_sz);
		et_sh_qt_xz = (EditText) view2.findViewById(R.id.et_sh_qt_xz);
		et_sh_jzxhyl_sz = (EditText) view2.findViewById(R.id.et_sh_jzxhyl_sz);
		et_sh_jzxhyl_xz = (EditText) view2.findViewById(R.id.et_sh_jzxhyl_xz);
		et_sh_gzchyl_sz = (EditText) view2.findViewById(R.id.et_sh_gzchyl_sz);
		et_sh_gzchyl_xz = (EditText) view2.findViewById(R.id.et_sh_gzchyl_xz);
		edt_lvke_sz=(EditText) view2.findViewById(R.id.edt_lvke_sz);
		edt_lvke_xk=(EditText) view2.findViewById(R.id.edt_lvke_xk);
		edt_szche=(EditText) view2.findViewById(R.id.edt_szche);
		edt_xzche=(EditText) view2.findViewById(R.id.edt_xzche);
		edt_bc_zaihuo=(EditText) view2.findViewById(R.id.edt_bc_zaihuo);
		edt_jzbc_zaihuo=(EditText) view2.findViewById(R.id.edt_jzbc_zaihuo);
		szteu=(EditText) view2.findViewById(R.id.edtjzx_szteu_zaihuo);
		xzteu=(EditText) view2.findViewById(R.id.edtjzx_xzteu_zaihuo);
		
		
		//单独申请关联控件
		tgbtn_lvke=(ToggleButton) view2.findViewById(R.id.tgbtn_lvke);
		tgbtn_cheliang=(ToggleButton) view2.findViewById(R.id.tgbtn_cheliang);
		tgbtn_huowu=(ToggleButton) view2.findViewById(R.id.tgbtn_huowu);
		tgbtn_jzx=(ToggleButton) view2.findViewById(R.id.tgbtn_jzx);
		tgbtn_bochuan=(ToggleButton) view2.findViewById(R.id.tgbtn_bochuan);
		lvke_layout=(LinearLayout) view2.findViewById(R.id.lvke_layout);
		cheliang_layout=(LinearLayout) view2.findViewById(R.id.cheliang_layout);
		jzx_teu_layout=(LinearLayout) view2.findViewById(R.id.jzx_teu_layout);
		bochuan_layout=(LinearLayout) view2.findViewById(R.id.bochuan_layout);
		
		//单独申请tgbtn添加监听
		tgbtn_lvke.setOnCheckedChangeListener(checkChange);
		tgbtn_cheliang.setOnCheckedChangeListener(checkChange);
		tgbtn_huowu.setOnCheckedChangeListener(checkChange);
		tgbtn_jzx.setOnCheckedChangeListener(checkChange);
		tgbtn_bochuan.setOnCheckedChangeListener(checkChange);
		
		
		//view3 对应的控件初始化
		edtkx10 = (EditText) view3.findViewById(R.id.edt_10_kx);
		edtkx20 = (EditText) view3.findViewById(R.id.edt_20_kx);
		edtkx35 = (EditText) view3.findViewById(R.id.edt_35_kx);
		edtkx40 = (EditText) view3.findViewById(R.id.edt_40_kx);
		edtkx45 = (EditText) view3.findViewById(R.id.edt_45_kx);
		edtzx10 = (EditText) view3.findViewById(R.id.edt_10_zx);
		edtzx20 = (EditText) view3.findViewById(R.id.edt_20_zx);
		edtzx35 = (EditText) view3.findViewById(R.id.edt_35_zx);
		edtzx40 = (EditText) view3.findViewById(R.id.edt_40_zx);
		edtzx45 = (EditText) view3.findViewById(R.id.edt_45_zx);
		
		//view4（签证完结点）对应的控件初始化
		sljgLast = (TextView) view4.findViewById(R.id.textv_jigou_finish_zaihuo);	/*受理机构*/
		gkLast = (TextView) view4.findViewById(R.id.textv_gk_finish_zaihuo);		/*目的港口*/
		bwLast = (TextView) view4.findViewById(R.id.textv_bw_finish_zaihuo);		/*停靠泊位*/
		ydTimeLast = (TextView) view4.findViewById(R.id.textv_yuditime_finish_zaihuo);		/*计划抵港时间*/
		qcsLast = (TextView) view4.findViewById(R.id.textv_qcs_finish_zaihuo);			/*前吃水*/
		hcsLast = (TextView) view4.findViewById(R.id.textv_hcs_finish_zaihuo);			/*后吃水*/
		bgyyLast = (TextView) view4.findViewById(R.id.textv_bgyy_finish_zaihuo);			/*变更原因*/
		szklLast = (TextView) view4.findViewById(R.id.textv_szklfinish_zaihuo);			/*实载旅客*/
		bgxkLast = (TextView) view4.findViewById(R.id.textv_bgxkfinish_zaihuo);			/*变更限客*/
		szcLast = (TextView) view4.findViewById(R.id.textv_szcfinish_zaihuo);			/*实载车*/
		xzcLast = (TextView) view4.findViewById(R.id.textv_xzcfinish_zaihuo);			/*限载车*/
		bcLast = (TextView) view4.findViewById(R.id.textv_bcfinish_zaihuo);				/*驳船*/
		jzbcLast = (TextView) view4.findViewById(R.id.textv_jzbcfinish_zaihuo);			/*集装驳船*/
		szTEULast = (TextView) view4.findViewById(R.id.textv_szteufinish_zaihuo);		/*集装箱实载TEU*/
		xzTEULast = (TextView) view4.findViewById(R.id.textv_xzteufinish_zaihuo);		/*集装箱限载TEU*/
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
		tbr1 = (TableRow) view4.findViewById(R.id.tableRow2_zh);
		tbr2 = (TableRow) view4.findViewById(R.id.tableRow3_zh);
		tbr3 = (TableRow) view4.findViewById(R.id.tableRow4_zh);
		tbr4 = (TableRow) view4.findViewById(R.id.tableRow5_zh);
		tbr5 = (TableRow) view4.findViewById(R.id.tableRow6_zh);
		zaihuoCommit = (TextView) view4.findViewById(R.id.btn_commit_zaihuo);
		
		// The commit button sits on page four, so onPageSelected(3) has filled the fields that
		// dataVerify and getBean read by the time it can be pressed.
		zaihuoCommit.setOnClickListener(this);
				
		zaihuo_sljg_layout=(LinearLayout) view1.findViewById(R.id.zaihuo_sljg_layout);
		zaihuo_changeyy_layout=(LinearLayout) view1.findViewById(R.id.zaihuo_changeyy_layout);
		ibtnSelect_yy=(ImageButton) view1.findViewById(R.id.ibtn_zaihuo_changeyy);
		textv_yy=(TextView) view1.findViewById(R.id.textv_zaihuo_change_yy);
		
		bgyy_finish_zaihuo_layout=(LinearLayout) view4.findViewById(R.id.bgyy_finish_zaihuo_layout);
		
		//是否有变更原因传过来,如果有显示变更原因
		if(bgyy != null){
			ivSelectJG.setVisibility(View.INVISIBLE);//隐藏选择机构按钮
			
			zaihuo_sljg_layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.cxyy));
			zaihuo_changeyy_layout.setVisibility(View.VISIBLE);//显示变更原因
			
			textv_yy.setText(bgyy);//变更原因
			ibtnSelect_yy.setOnClickListener(this);
			
			ll_xzhw_ck.setVisibility(View.GONE);
			all_cargo_layout.setVisibility(View.VISIBLE);
			bgyy_finish_zaihuo_layout.setVisibility(View.VISIBLE);
			
			bgyyLast.setText(bgyy);
			// Runs after every lookup above, because getQZSQdata writes into views on pages one,
			// two and three and adds the restored section ids to list.
			getQZSQdata(old_sqdzj);
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	/**
	 * Whichever toggle fired, shows the cargo checkbox group when tgbtn_huowu is on and hides it
	 * otherwise; the setChecked(true) calls made when the chooser reopens also reach this listener
	 * when they change a toggle.
	 */
	CompoundButton.OnCheckedChangeListener checkChange=new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			tgbtn_lvke.isChecked();
			tgbtn_cheliang.isChecked();
			if(tgbtn_huowu.isChecked()==true){
				cb_group_layout.setVisibility(View.VISIBLE);
			}else{
				cb_group_layout.setVisibility(View.GONE);
			}
			
			tgbtn_jzx.isChecked();
	
		}
	};
	@Override
	public void onPageSelected(int arg0) {
		// Pages 0 and 2 hide the chooser button, page 1 shows it, and page 3 also hides it after
		// taking the snapshot.
		switch (arg0) {
		case 0:
			btnSelectCargo.setVisibility(View.INVISIBLE);
			ivBottomBar.setImageResource(R.drawable.u533);
			break;
		case 1:
			btnSelectCargo.setVisibility(View.VISIBLE);
			btnSelectCargo.setOnClickListener(this);
			ivBottomBar.setImageResource(R.drawable.u799);
			break;
		case 2:
			btnSelectCargo.setVisibility(View.INVISIBLE);
			ivBottomBar.setImageResource(R.drawable.u115);
			break;
		case 3://签证申请完结点（第四个ViewPager）
			// Page four is the snapshot point. dataVerify, getAllHW, getJZXList and getBean read
			// the fields filled here, so edits made on earlier pages reach them only when this
			// page is selected again.
			yudiTime=textv_time_zaihuo.getText().toString();//预抵时间
			
			// An empty box leaves the previous value in place, and text that is not a number, such
			// as ".", makes parseDouble throw NumberFormatException.
			if(!"".equals(edtv_qcs_zaihuo.getText().toString().trim())){
				qianCS=Double.parseDouble(edtv_qcs_zaihuo.getText().toString());//前吃水
			}
			if(!"".equals(edtv_hcs_zaihuo.getText().toString().trim())){
				houCS=Double.parseDouble(edtv_hcs_zaihuo.getText().toString());//后吃水
			}
			
			// Integer.parseInt accepts whole numbers only, so "2.5" in either barge box throws
			// NumberFormatException.
			if (!"".equals(edt_bc_zaihuo.getText().toString().trim())){
				bc = Integer.parseInt(edt_bc_zaihuo.getText().toString());/*驳船*/
			}
			if (!"".equals(edt_jzbc_zaihuo.getText().toString().trim())){
				jzbc = Integer.parseInt(edt_jzbc_zaihuo.getText().toString());/*集装驳船*/
			}
			
			// The TEU strings are copied as typed, empty ones included; getAllHW adds a TEU row
			// only when at least one of them has text.
			szTEU =szteu.getText().toString();
			xzTEU=xzteu.getText().toString();
			
			if(!"".equals(edt_lvke_sz.getText().toString().trim())){
				szke = Double.parseDouble(edt_lvke_sz.getText().toString());/*实载旅客*/
			}
			if(!"".equals(edt_lvke_xk.getText().toString().trim())){
				bgxke = Double.parseDouble(edt_lvke_xk.getText().toString());/*变更后限客*/
			}
			if(!"".equals(edt_szche.getText().toString().trim())){
				szche = Double.parseDouble(edt_szche.getText().toString());/*实载车*/
			}
			if(!"".equals(edt_xzche.getText().toString().trim())){
				xzche = Double.parseDouble(edt_xzche.getText().toString());/*限载车*/
			}
			
			// The container strings are copied into statics, and getJZXList reads these statics
			// rather than the boxes, so they must have been set by this branch before getBean
			// runs.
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
		
			// The summary text views mirror the inputs as typed; getBean later parses the arrival
			// time from ydTimeLast.
			sljgLast.setText(textv_jigou_zaihuo.getText().toString());//显示在签证完结点界面上
			
			gkLast.setText(textv_port_zaihuo.getText().toString());
			
			bwLast.setText(textv_dock_zaihuo.getText().toString());
			
			ydTimeLast.setText(textv_time_zaihuo.getText().toString());
			
			qcsLast.setText(edtv_qcs_zaihuo.getText().toString());
			
			hcsLast.setText(edtv_hcs_zaihuo.getText().toString());
			
			szklLast.setText(edt_lvke_sz.getText().toString());
			
			bgxkLast.setText(edt_lvke_xk.getText().toString());
			
			szcLast.setText(edt_szche.getText().toString());
			
			xzcLast.setText(edt_xzche.getText().toString());
			
			bcLast.setText(edt_bc_zaihuo.getText().toString());
			
			jzbcLast.setText(edt_jzbc_zaihuo.getText().toString());
			
			szTEULast.setText(szteu.getText().toString());
			
			xzTEULast.setText(xzteu.getText().toString());
			
			//kx10
			if((!edtkx10.getText().toString().equals("") && edtkx10.getText().toString() != null)
					|| (!edtzx10.getText().toString().equals("") && edtzx10.getText().toString() != null)){
				tbr1.setVisibility(View.VISIBLE);
				kx10Last.setText(edtkx10.getText().toString());
				zx10Last.setText(edtzx10.getText().toString());
			}else{
				tbr1.setVisibility(View.GONE);
			}
			if((!edtkx20.getText().toString().equals("") && edtkx20.getText().toString() != null)
					|| (!edtzx20.getText().toString().equals("") && edtzx20.getText().toString() != null)){
				tbr2.setVisibility(View.VISIBLE);
				kx20Last.setText(edtkx20.getText().toString());
				zx20Last.setText(edtzx20.getText().toString());
			}else{
				tbr2.setVisibility(View.GONE);
			}
			if((!edtkx35.getText().toString().equals("") && edtkx35.getText().toString() != null)
					|| (!edtzx35.getText().toString().equals("") && edtzx35.getText().toString() != null)){
				tbr3.setVisibility(View.VISIBLE);
				kx35Last.setText(edtkx35.getText().toString());
				zx35Last.setText(edtzx35.getText().toString());
			}else{
				tbr3.setVisibility(View.GONE);
			}
			if((!edtkx40.getText().toString().equals("") && edtkx40.getText().toString() != null)
					|| (!edtzx40.getText().toString().equals("") && edtzx40.getText().toString() != null)){
				tbr4.setVisibility(View.VISIBLE);
				kx40Last.setText(edtkx40.getText().toString());
				zx40Last.setText(edtzx40.getText().toString());
			}else{
				tbr4.setVisibility(View.GONE);
			}
			if((!edtkx45.getText().toString().equals("") && edtkx45.getText().toString() != null)
					|| (!edtzx45.getText().toString().equals("") && edtzx45.getText().toString() != null)){
				tbr5.setVisibility(View.VISIBLE);
				kx45Last.setText(edtkx45.getText().toString());
				zx45Last.setText(edtzx45.getText().toString());
			}else{
				tbr5.setVisibility(View.GONE);
			}
			
			// getFormData builds new rows on every call, so it runs twice here, and the list is
			// refreshed only when at least one cargo has both amounts filled.
			if(getFormData().size()>0){
				this.showListItem(getFormData());
			}
			
			btnSelectCargo.setVisibility(View.INVISIBLE);
			ivBottomBar.setImageResource(R.drawable.u245);
			
			break;

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The checks go in a fixed order, organization, then port, then berth, and the first
		// non-null extra decides which values are updated.
		if(resultCode == 2 && requestCode == REQUESTCODE) {
			if(data.getStringExtra("jigouName") != null){
				jigouName = data.getStringExtra("jigouName");	/*从返回的Intent获取机构名称*/
				orgcode = data.getStringExtra("jigouDM");		/*从返回的Intent获取机构代码*/
				//为机构文本框赋值
				textv_jigou_zaihuo.setText(jigouName);
				//重新选择机构后一定要清空之前填写的港口和泊位
				textv_port_zaihuo.setText(null);
				textv_dock_zaihuo.setText(null);
			}else if(data.getStringExtra("portnam") != null){
				portName = data.getStringExtra("portnam");		/*从返回的Intent中获取港口名称*/
				gkcode = data.getStringExtra("gkcode");			/*从返回的Intent中获取港口代码*/
				textv_port_zaihuo.setText(portName);
			}else if(data.getStringExtra("docknam") != null){
				dockName = data.getStringExtra("docknam");		/*给全局变量dockName赋值*/
				bwcode = data.getStringExtra("bwcode");			/*给泊位代码赋值*/
				textv_dock_zaihuo.setText(dockName);
			}
		}
		// Result code 4 takes the same steps as result code 2, so a change to one branch has to be
		// made in the other one as well.
		if(resultCode==4){
			Log.v("resultCode", "===============>>"+resultCode);
            if(requestCode==REQUESTCODE){
            	if(data.getStringExtra("jigouName") != null){
    				jigouName = data.getStringExtra("jigouName");	/*从返回的Intent获取机构名称*/
    				orgcode = data.getStringExtra("jigouDM");		/*从返回的Intent获取机构代码*/
    				//为机构文本框赋值
    				textv_jigou_zaihuo.setText(jigouName);
    				//重新选择机构后一定要清空之前填写的港口和泊位
    				textv_port_zaihuo.setText(null);
    				textv_dock_zaihuo.setText(null);
    			}else if(data.getStringExtra("portnam") != null){
    				portName = data.getStringExtra("portnam");		/*从返回的Intent中获取港口名称*/
    				gkcode = data.getStringExtra("gkcode");			/*从返回的Intent中获取港口代码*/
    				textv_port_zaihuo.setText(portName);
    			}else if(data.getStringExtra("docknam") != null){
    				dockName = data.getStringExtra("docknam");		/*给全局变量dockName赋值*/
    				bwcode = data.getStringExtra("bwcode");			/*给泊位代码赋值*/
    				textv_dock_zaihuo.setText(dockName);
    			}
            }
        }
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Syncs list with every checkbox and toggle, shows the chosen sections and closes the
		// chooser.
		case R.id.btn_select_cargo_ok:
			// Each checkbox belongs to one section layout id. Unchecking a box also clears its two
			// amount boxes; because getFormData needs both boxes filled, that cargo then drops out
			// of the submitted rows.
			if(cb_meitan.isChecked()){
				if(!list.contains(R.id.ll_cargo_type_1)){
					list.add(R.id.ll_cargo_type_1);
				}
			}else{
				if(list.contains(R.id.ll_cargo_type_1)){
					// The Integer cast selects List.remove(Object). Without it, remove(int) would
					// treat the resource id as an index and throw IndexOutOfBoundsException.
					list.remove((Integer)R.id.ll_cargo_type_1);
				}
				et_sh_mt_sz.setText(null);					//煤炭实载
				et_sh_mt_xz.setText(null);					//煤炭卸载
			}
			if(cb_shiyou.isChecked()){									
				if(!list.contains(R.id.ll_cargo_shiyou)){
					list.add(R.id.ll_cargo_shiyou);
				}
			}else{
				if(list.contains(R.id.ll_cargo_shiyou)){
					list.remove((Integer)R.id.ll_cargo_shiyou);
				}
				et_sh_sy_sz.setText(null);
				et_sh_sy_xz.setText(null);
			}
			if(cb_yuanyou.isChecked()){
				if(!list.contains(R.id.ll_cargo_yuanyou)){
					list.add(R.id.ll_cargo_yuanyou);
				}
			}else{
				if(list.contains(R.id.ll_cargo_yuanyou)){
					list.remove((Integer)R.id.ll_cargo_yuanyou);
				}
				et_sh_yy_sz.setText(null);
				et_sh_yy_xz.setText(null);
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
			}else{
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
			}else{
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
			}else{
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
			}else{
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
			}else{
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
			}else{
				if(list.contains(R.id.ll_cargo_type_8)){
					list.remove((Integer)R.id.ll_cargo_type_8);
				}
				et_sh_lk_sz.setText(null);
				et_sh_lk_xz.setText(null);
			}
			if(cb_huafei.isChecked()){
				if(!list.contains(R.id.ll_cargo_huafei)){
					list.add(R.id.ll_cargo_huafei);
				}
			}else{
				if(list.contains(R.id.ll_cargo_huafei)){
					list.remove((Integer)R.id.ll_cargo_huafei);
				}
				et_sh_hf_sz.setText(null);
				et_sh_hf_xz.setText(null);
			}
			if(cb_yan.isChecked()){
				if(!list.contains(R.id.ll_cargo_type_9)){
					list.add(R.id.ll_cargo_type_9);
				}
			}else{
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
			}else{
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
			}else{
				if(list.contains(R.id.ll_cargo_type_11)){
					list.remove((Integer)R.id.ll_cargo_type_11);
				}
				et_sh_jxsb_sz.setText(null);
				et_sh_jxsb_xz.setText(null);
			}
			if(cb_huagong.isChecked()){								
				if(!list.contains(R.id.ll_cargo_huagongyl)){
					list.add(R.id.ll_cargo_huagongyl);
				}
			}else{
				if(list.contains(R.id.ll_cargo_huagongyl)){
					list.remove((Integer)R.id.ll_cargo_huagongyl);
				}
				et_sh_hgyl_sz.setText(null);
				et_sh_hgyl_xz.setText(null);
			}
			
			if(cb_yousejinshu.isChecked()){
				if(!list.contains(R.id.ll_cargo_type_12)){
					list.add(R.id.ll_cargo_type_12);
				}
			}else{
				if(list.contains(R.id.ll_cargo_type_12)){
					list.remove((Integer)R.id.ll_cargo_type_12);
				}
				et_sh_ysjs_sz.setText(null);
				et_sh_ysjs_xz.setText(null);
			}
			if(cb_qinggongyiyao.isChecked()){
				if(!list.contains(R.id.ll_cargo_qinggongyiyao)){
					list.add(R.id.ll_cargo_qinggongyiyao);
				}
			}else{
				if(list.contains(R.id.ll_cargo_qinggongyiyao)){
					list.remove((Integer)R.id.ll_cargo_qinggongyiyao);
				}
				et_sh_qgyy_sz.setText(null);
				et_sh_qgyy_xz.setText(null);
			}
			if(cb_riyonggongyeping.isChecked()){
				if(!list.contains(R.id.ll_cargo_type_13)){
					list.add(R.id.ll_cargo_type_13);
				}
			}else{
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
			}else{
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
			}else{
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
			}else{
				if(list.contains(R.id.ll_cargo_type_16)){
					list.remove((Integer)R.id.ll_cargo_type_16);
				}
				et_sh_qt_sz.setText(null);
				et_sh_qt_xz.setText(null);
			}
			if(cb_jzxhuoyunliang.isChecked()){
				if(!list.contains(R.id.ll_cargo_jzxhuoyunliang)){
					list.add(R.id.ll_cargo_jzxhuoyunliang);
				}
			}else{
				if(list.contains(R.id.ll_cargo_jzxhuoyunliang)){
					list.remove((Integer)R.id.ll_cargo_jzxhuoyunliang);
				}
				et_sh_jzxhyl_sz.setText(null);
				et_sh_jzxhyl_xz.setText(null);
			}
			if(cb_gzchehuoyunliang.isChecked()){
				if(!list.contains(R.id.ll_cargo_gzchuoyunliang)){
					list.add(R.id.ll_cargo_gzchuoyunliang);
				}
			}else{
				if(list.contains(R.id.ll_cargo_gzchuoyunliang)){
					list.remove((Integer)R.id.ll_cargo_gzchuoyunliang);
				}
				et_sh_gzchyl_sz.setText(null);
				et_sh_gzchyl_xz.setText(null);
			}
			
			
			//单独申请项
			if(tgbtn_lvke.isChecked()){
				if(!list.contains(R.id.lvke_layout)){
					list.add(R.id.lvke_layout);
				}
			}else{
				if(list.contains(R.id.lvke_layout)){
					list.remove((Integer)R.id.lvke_layout);
				}
			}
			if(tgbtn_cheliang.isChecked()){
				if(!list.contains(R.id.cheliang_layout)){
					list.add(R.id.cheliang_layout);
				}
			}else{
				if(list.contains(R.id.cheliang_layout)){
					list.remove((Integer)R.id.cheliang_layout);
				}
			}
			if(tgbtn_huowu.isChecked()){
				if(!list.contains(R.id.pthuowu_layout)){
					list.add(R.id.pthuowu_layout);
				}
			}else{
				if(list.contains(R.id.pthuowu_layout)){
					list.remove((Integer)R.id.pthuowu_layout);
				}
			}
			if(tgbtn_jzx.isChecked()){
				if(!list.contains(R.id.jzx_teu_layout)){
					list.add(R.id.jzx_teu_layout);
				}
			}else{
				if(list.contains(R.id.jzx_teu_layout)){
					list.remove((Integer)R.id.jzx_teu_layout);
				}
			}
			if(tgbtn_bochuan.isChecked()){
				if(!list.contains(R.id.bochuan_layout)){
					list.add(R.id.bochuan_layout);
				}
			}else{
				if(list.contains(R.id.bochuan_layout)){
					list.remove((Integer)R.id.bochuan_layout);
				}
			}
			
			// With nothing selected, both containers are hidden, so page two shows no section
			// area.
			if(list.isEmpty()){
				pthuowu_layout.setVisibility(View.GONE);
				all_cargo_layout.setVisibility(View.GONE);
			}else{
				pthuowu_layout.setVisibility(View.VISIBLE);
				all_cargo_layout.setVisibility(View.VISIBLE);
			}
			
			
			// Layouts of sections that were dropped were already hidden when the chooser opened,
			// so making only the listed ids visible leaves exactly the chosen sections on screen.
			ll_xzhw_ck.setVisibility(View.GONE);
			for(int i : list){
				LinearLayout ll = (LinearLayout) view2.findViewById(i);
				ll.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.back_from_zaihuo_layout:
			finish();break;
		// Opens the chooser only while it is hidden; a second tap while it is open does nothing.
		case R.id.btn_select_cargos_zaihuo:
			if(ll_xzhw_ck.getVisibility() == View.GONE){
				ll_xzhw_ck.setVisibility(View.VISIBLE);
				
				if(!list.isEmpty()){
					// Hides each chosen layout while the user picks and re-checks its checkbox or
					// toggle, so the controls start from the current list. Boxes not in list keep
					// the unchecked state the last OK left them in.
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
						if(i==R.id.ll_cargo_shiyou){
							cb_shiyou.setChecked(true);
						}
						if(i==R.id.ll_cargo_yuanyou){
							cb_yuanyou.setChecked(true);
						}
						if(i==R.id.ll_cargo_huafei){
							cb_huafei.setChecked(true);
						}
						if(i==R.id.ll_cargo_huagongyl){
							cb_huagong.setChecked(true);
						}
						if(i==R.id.ll_cargo_qinggongyiyao){
							cb_qinggongyiyao.setChecked(true);
						}
						if(i==R.id.ll_cargo_jzxhuoyunliang){
							cb_jzxhuoyunliang.setChecked(true);
						}						
						if(i==R.id.ll_cargo_gzchuoyunliang){
							cb_gzchehuoyunliang.setChecked(true);
						}
						
						//单独申请cb点击比较
						if(i==R.id.lvke_layout){
							tgbtn_lvke.setChecked(true);
						}
						if(i==R.id.cheliang_layout){
							tgbtn_cheliang.setChecked(true);
						}
						if(i==R.id.pthuowu_layout){
							tgbtn_huowu.setChecked(true);
						}
						if(i==R.id.jzx_teu_layout){
							tgbtn_jzx.setChecked(true);
						}
						if(i==R.id.bochuan_layout){
							tgbtn_bochuan.setChecked(true);
						}	
						
						
					}
				}
			}
			break;

		case R.id.btn1_carryCargo:
			// The bottom image is also set here because ViewPager does not call onPageSelected
			// when setCurrentItem targets the page that is already current.
			viewPager.setCurrentItem(0);
			ivBottomBar.setImageResource(R.drawable.u533);
			break;
		case R.id.btn2_carryCargo:
			viewPager.setCurrentItem(1);
			// Only this button also shows the chooser button, in the same way onPageSelected does
			// for page 1.
			btnSelectCargo.setVisibility(View.VISIBLE);
			ivBottomBar.setImageResource(R.drawable.u799);
			break;
		case R.id.btn3_carryCargo:
			viewPager.setCurrentItem(2);
			ivBottomBar.setImageResource(R.drawable.u115);
			break;
			
		case R.id.btn4_carryCargo:
			viewPager.setCurrentItem(3);
			ivBottomBar.setImageResource(R.drawable.u245);
			break;
		case R.id.ibtn_jigou_zaihuo:/*选择受理机构（第一个ViewPager）*/
			Intent sljgItent = new Intent(this, SelectJG.class);
			// The result comes back to onActivityResult with the "jigouName" and "jigouDM" extras.
			startActivityForResult(sljgItent, REQUESTCODE);
			break;		
			
		case R.id.ibtn_gkselect_zaihuo:/*选择港口*/
			// Port and berth lists are requested for orgcode, which comes either from the launch
			// Intent or from the organization picker's result.
			if(orgcode == null){
				Toast.makeText(this, "必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT).show();
				break;
			}
			Intent portItent = new Intent(this, PutinPortSelect.class);
			portItent.putExtra("orgcode", orgcode);
			startActivityForResult(portItent, REQUESTCODE);
			break;
		case R.id.ibtn_bwselect_zaihuo:/*选择泊位*/
			if(orgcode == null){
				Toast.makeText(this, "必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT).show();
				break;
			}
			Intent dockItent = new Intent(this, PutinDockSelect.class);
			dockItent.putExtra("orgcode", orgcode);
			startActivityForResult(dockItent, REQUESTCODE);
			break;
		case R.id.ibtn_time_zaihuo:/*选择计划抵港时间*/
			// TimeSelect is given textv_time_zaihuo to fill; page four copies that text into
			// yudiTime and ydTimeLast.
			TimeSelect ts = new TimeSelect(this, textv_time_zaihuo);/*给时间选择适配器传递参数*/
			ts.selectTime();
			break;
			
		case R.id.btn_commit_zaihuo:
			// Invalid input ends at the toast from dataVerify. Otherwise isNetworkAvailable
			// chooses between visaThread behind the progress dialog and the SMS prompt.
			if(dataVerify()){
				if (vt.isNetworkAvailable()){
					progressDialog = new ProgressDialog(this);
					progressDialog.setTitle("表单提交中");
					progressDialog.setMessage("正在提交数据，请稍等...");
					progressDialog.setCanceledOnTouchOutside(false);
					progressDialog.show();
					// visaThread runs off the UI thread; the dialog stays up until visaBarHandler
					// handles a message.
					new Thread(visaThread).start();
				}else{
					postFormBySMS();
				}
			}
			
			break;
		}
	}
	
	/**
	 * 校验表单数据
	 * 
	 * @return
	 */
	private boolean dataVerify() {
		// Built before the checks so the cargo loop can use it; getAllHW always returns at least
		// the passenger and vehicle rows.
		List<XK_QZSQHW> ls = this.getAllHW();
		// The checks run in order, and the first failure shows its toast and falls through to the
		// false return at the end.
		if ("".equals(textv_jigou_zaihuo.getText().toString())) {
			Toast.makeText(this, "受理机构不能为空，请返回输入", Toast.LENGTH_SHORT).show();
		} else if ("".equals(textv_port_zaihuo.getText().toString())) {
			Toast.makeText(this, "港口不能为空，请返回输入", Toast.LENGTH_SHORT).show();
		} else if (dockName == null || "".equals(dockName)) {
			Toast.makeText(this, "泊位不能为空，请返回输入", Toast.LENGTH_SHORT).show();
		} else if ("".equals(yudiTime)) {
			Toast.makeText(this, "时间不能为空，请返回输入", Toast.LENGTH_SHORT).show();
		}else if(qianCS == null || qianCS<0){
			Toast.makeText(this, "请输入前吃水深度！", Toast.LENGTH_LONG).show();
		}else if(houCS == null || houCS<0){
			Toast.makeText(this, "请输入前后水深度！", Toast.LENGTH_LONG).show();
		}else if(qianCS==0||qianCS>20){
			Toast.makeText(this, "前吃水范围应大于0小于20米！", Toast.LENGTH_LONG).show();
		}
		else if(houCS==0||houCS>20){
			Toast.makeText(this, "后吃水范围应大于0小于20米！", Toast.LENGTH_LONG).show();
		}
		else {
			// Each row is checked in order: either amount still at -11231127, unloaded above
			// loaded, then 0 to 1000000 inclusive for each amount. For example, SZHL 500 with BGHL
			// 600 stops at the "cannot exceed" toast before the bounds are tested;
			// CargoUtils.getCargoName on KHZLDM names the cargo in every message.
			if (!ls.isEmpty()) {
				for (XK_QZSQHW hw : ls) {
					// -11231127 equals the -1.1231127E7 that szke, bgxke, szche and xzche start
					// with. Rows from getFormData can't carry it because they need both boxes
					// filled, so in practice this catches the passenger and vehicle rows.
					if(hw.getSZHL()==-11231127){
						Toast.makeText(this, CargoUtils.getCargoName(hw.getKHZLDM())+"实载量为空，请填写具体数值！",
								Toast.LENGTH_LONG).show();
						return false;
					}
					if(hw.getBGHL()==-11231127){
						Toast.makeText(this, CargoUtils.getCargoName(hw.getKHZLDM())+"卸载量为空，请填写具体数值！",
								Toast.LENGTH_LONG).show();
						return false;
					}
					if(hw.getBGHL()>hw.getSZHL()){
						Toast.makeText(this, CargoUtils.getCargoName(hw.getKHZLDM())+"卸载量不能大于实载量！",
								Toast.LENGTH_LONG).show();
						return false;
					}
					if(hw.getSZHL()>1000000){
						Toast.makeText(this, CargoUtils.getCargoName(hw.getKHZLDM())+"实载货量不能大于1000000！",
								Toast.LENGTH_LONG).show();
						return false;
					}
					if(hw.getSZHL()<0){
						Toast.makeText(this, CargoUtils.getCargoName(hw.getKHZLDM())+"实载货量不能小于0！",
								Toast.LENGTH_LONG).show();
						return false;
					}
					if(hw.getBGHL()>1000000){
						Toast.makeText(this, CargoUtils.getCargoName(hw.getKHZLDM())+"卸载货量不能大于1000000！",
								Toast.LENGTH_LONG).show();
						return false;
					}
					if(hw.getBGHL()<0){
						Toast.makeText(this, CargoUtils.getCargoName(hw.getKHZLDM())+"卸载货量不能小于0！",
								Toast.LENGTH_LONG).show();
						return false;
					}
				}
			}
			// Every row passed, or the list was empty.
			return true;
		}
		return false;
	}
	/**
	 * 获取表单数据并封装成对象
	 * @return
	 */
	private List<XK_QZSQHW> getFormData(){
		
		// Builds one XK_QZSQHW for each cargo whose two amount boxes both hold text. A cargo with
		// one box empty is skipped silently, so dataVerify never sees it.
		List<XK_QZSQHW> cargos = new ArrayList<XK_QZSQHW>();
		XK_QZSQHW c1 = null;
		
		//商化sz,xz value关联控件
		String mt_sz = et_sh_mt_sz.getText().toString();
		String mt_xz = et_sh_mt_xz.getText().toString();
		String sy_sz = et_sh_sy_sz.getText().toString();
		String sy_xz = et_sh_sy_xz.getText().toString();
		String yy_sz = et_sh_yy_sz.getText().toString();
		String yy_xz = et_sh_yy_xz.getText().toString();
		String jsks_sz = et_sh_jsks_sz.getText().toString();
		String jsks_xz = et_sh_jsks_xz.getText().toString();
		String gt_sz = et_sh_gt_sz.getText().toString();
		String gt_xz = et_sh_gt_xz.getText().toString();
		String kwcl_sz = et_sh_kwcl_sz.getText().toString();
		String kwcl_xz = et_sh_kwcl_xz.getText().toString();
		String sn_sz = et_sh_sn_sz.getText().toString();
		String sn_xz = et_sh_sn_xz.getText().toString();
		String mc_sz = et_sh_mc_sz.getText().toString();
		String mc_xz = et_sh_mc_xz.getText().toString();
		String fjs_sz = et_sh_fjs_sz.getText().toString();
		String fjs_xz = et_sh_fjs_xz.getText().toString();
		String lk_sz = et_sh_lk_sz.getText().toString();
		String lk_xz = et_sh_lk_xz.getText().toString();
		String hf_sz = et_sh_hf_sz.getText().toString();
		String hf_xz = et_sh_hf_xz.getText().toString();
		String yan_sz = et_sh_yan_sz.getText().toString();
		String yan_xz = et_sh_yan_xz.getText().toString();
		String ls_sz = et_sh_ls_sz.getText().toString();
		String ls_xz = et_sh_ls_xz.getText().toString();
		String jxsb_sz = et_sh_jxsb_sz.getText().toString();
		String jxsb_xz = et_sh_jxsb_xz.getText().toString();
		String hgyl_sz = et_sh_hgyl_sz.getText().toString();
		String hgyl_xz = et_sh_hgyl_xz.getText().toString();
		String ysjs_sz = et_sh_ysjs_sz.getText().toString();
		String ysjs_xz = et_sh_ysjs_xz.getText().toString();
		String qgyy_sz = et_sh_qgyy_sz.getText().toString();
		String qgyy_xz = et_sh_qgyy_xz.getText().toString();
		String rygyp_sz = et_sh_rygyp_sz.getText().toString();
		String rygyp_xz = et_sh_rygyp_xz.getText().toString();
		String nlym_sz = et_sh_nlym_sz.getText().toString();
		String nlym_xz = et_sh_nlym_xz.getText().toString();
		String mh_sz = et_sh_mh_sz.getText().toString();
		String mh_xz = et_sh_mh_xz.getText().toString();
		String qt_sz = et_sh_qt_sz.getText().toString();
		String qt_xz = et_sh_qt_xz.getText().toString();
		String jzxhyl_sz = et_sh_jzxhyl_sz.getText().toString();
		String jzxhyl_xz = et_sh_jzxhyl_xz.getText().toString();
		String gzchyl_sz = et_sh_gzchyl_sz.getText().toString();
		String gzchyl_xz = et_sh_gzchyl_xz.getText().toString();
		
		//商化wxp判断
		boolean mt_wxp=false;
		if(rg_sh_mt_wxp.getCheckedRadioButtonId()==R.id.rb_sh_mt_wxp_y){
			mt_wxp=true;
		}
		boolean sy_wxp=false;
		if(rg_sh_sy_wxp.getCheckedRadioButtonId()==R.id.rb_sh_sy_wxp_y){
			sy_wxp=true;
		}
		boolean yy_wxp=false;
		if(rg_sh_yy_wxp.getCheckedRadioButtonId()==R.id.rb_sh_yy_wxp_y){
			yy_wxp=true;
		}
		boolean jsks_wxp=false;
		if(rg_sh_jsks_wxp.getCheckedRadioButtonId()==R.id.rb_sh_jsks_wxp_y){
			jsks_wxp=true;
		}
		boolean gt_wxp=false;
		if(rg_sh_gt_wxp.getCheckedRadioButtonId()==R.id.rb_sh_gt_wxp_y){
			gt_wxp=true;
		}
		boolean kwcl_wxp=false;
		if(rg_sh_kwcl_wxp.getCheckedRadioButtonId()==R.id.rb_sh_kwcl_wxp_y){
			kwcl_wxp=true;
		}
		boolean sn_wxp=false;
		if(rg_sh_sn_wxp.getCheckedRadioButtonId()==R.id.rb_sh_sn_wxp_y){
			sn_wxp=true;
		}
		boolean mc_wxp=false;
		if(rg_sh_mc_wxp.getCheckedRadioButtonId()==R.id.rb_sh_mc_wxp_y){
			mc_wxp=true;
		}
		boolean fjs_wxp=false;
		if(rg_sh_fjs_wxp.getCheckedRadioButtonId()==R.id.rb_sh_fjs_wxp_y){
			fjs_wxp=true;
		}
		boolean lk_wxp=false;
		if(rg_sh_lk_wxp.getCheckedRadioButtonId()==R.id.rb_sh_lk_wxp_y){
			lk_wxp=true;
		}
		boolean hf_wxp=false;
		if(rg_sh_hf_wxp.getCheckedRadioButtonId()==R.id.rb_sh_hf_wxp_y){
			hf_wxp=true;
		}
		boolean yan_wxp=false;
		if(rg_sh_yan_wxp.getCheckedRadioButtonId()==R.id.rb_sh_yan_wxp_y){
			yan_wxp=true;
		}
		boolean ls_wxp=false;
		if(rg_sh_ls_wxp.getCheckedRadioButtonId()==R.id.rb_sh_ls_wxp_y){
			ls_wxp=true;
		}
		boolean jxsb_wxp=false;
		if(rg_sh_jxsb_wxp.getCheckedRadioButtonId()==R.id.rb_sh_jxsb_wxp_y){
			jxsb_wxp=true;
		}
		boolean hgyl_wxp=false;
		if(rg_sh_hgyl_wxp.getCheckedRadioButtonId()==R.id.rb_sh_hgyl_wxp_y){
			hgyl_wxp=true;
		}
		boolean ysjs_wxp=false;
		if(rg_sh_ysjs_wxp.getCheckedRadioButtonId()==R.id.rb_sh_ysjs_wxp_y){
			ysjs_wxp=true;
		}
		boolean qgyy_wxp=false;
		if(rg_sh_qgyy_wxp.getCheckedRadioButtonId()==R.id.rb_sh_qgyy_wxp_y){
			qgyy_wxp=true;
		}
		boolean rygyp_wxp=false;
		if(rg_sh_rygyp_wxp.getCheckedRadioButtonId()==R.id.rb_sh_rygyp_wxp_y){
			rygyp_wxp=true;
		}
		boolean nlym_wxp=false;
		if(rg_sh_nlym_wxp.getCheckedRadioButtonId()==R.id.rb_sh_nlym_wxp_y){
			nlym_wxp=true;
		}
		boolean mh_wxp=false;
		if(rg_sh_mh_wxp.getCheckedRadioButtonId()==R.id.rb_sh_mh_wxp_y){
			mh_wxp=true;
		}
		boolean qt_wxp=false;
		if(rg_sh_qt_wxp.getCheckedRadioButtonId()==R.id.rb_sh_qt_wxp_y){
			qt_wxp=true;
		}
		boolean jzxhyl_wxp=false;
		if(rg_sh_jzxhyl_wxp.getCheckedRadioButtonId()==R.id.rb_sh_jzxhyl_wxp_y){
			jzxhyl_wxp=true;
		}
		boolean gzchyl_wxp=false;
		// This group is compared with the id of its second child, so the flag follows whichever
		// button sits at index 1, which is also the index that getQZSQdata checks for SFWXP 1.
		if(rg_sh_gzchyl_wxp.getCheckedRadioButtonId()==rg_sh_gzchyl_wxp.getChildAt(1).getId()){
			gzchyl_wxp=true;
		}
		
		//煤炭
		if(!("".equals(mt_sz)||"".equals(mt_xz))){
			c1 = new XK_QZSQHW();
			c1.setSQDZJ(uuid);
			c1.setKHZLDM(CargoUtils.getCargoDM(tv_sh_mt_name.getText().toString()));
			c1.setSZHL(Double.parseDouble(mt_sz));
			c1.setBGHL(Double.parseDouble(mt_xz));
			if(mt_wxp){
				c1.setSFWXP(1);
			}else {
				c1.setSFWXP(0);
			}
			cargos.add(c1);
		}
		
		//石油
		if(!("".equals(sy_sz)||"".equals(sy_xz))){
			c1 = new XK_QZSQHW();
			c1.setSQDZJ(uuid);
			// This cargo and a few others below get a fixed code instead of a label lookup;
			// getQZSQdata maps the same codes back to their sections.
			c1.setKHZLDM("0200");
			c1.setSZHL(Double.parseDouble(sy_sz));
			c1.setBGHL(Double.parseDouble(sy_xz));
			if(sy_wxp){
				c1.setSFWXP(1);
			}else {
				c1.setSFWXP(0);
			}
			cargos.add(c1);
		}
		
		//原油
		if(!("".equals(yy_sz)||"".equals(yy_xz))){
			c1 = new XK_QZSQHW();
			c1.setSQDZJ(uuid);
			c1.setKHZLDM("0201");
			c1.setSZHL(Double.parseDouble(yy_sz));
			c1.setBGHL(Double.parseDouble(yy_xz));
			if(yy_wxp){
				c1.setSFWXP(1);
			}else {
				c1.setSFWXP(0);
			}
			cargos.add(c1);
		}
		
		//金属矿石
		if(!("".equals(jsks_sz)||"".equals(jsks_xz))){
			c1 = new XK_QZSQHW();
			c1.setSQDZJ(uuid);
			c1.setKHZLDM(CargoUtils.getCargoDM(tv_sh_jsks_name.getText().toString()));
			c1.setSZHL(Double.parseDouble(jsks_sz));
			c1.setBGHL(Double.parseDouble(jsks_xz));
			if(jsks_wxp){
				c1.setSFWXP(1);
			}else {
				c1.setSFWXP(0);
			}
			cargos.add(c1);
		}
		
		//钢铁
		if(!("".equals(gt_sz)||"".equals(gt_xz))){
			c1 = new XK_QZSQHW();
			c1.setSQDZJ(uuid);
			c1.setKHZLDM(CargoUtils.getCargoDM(tv_sh_gt_name.getText().toString()));
			c1.setSZHL(Double.parseDouble(gt_sz));
			c1.setBGHL(Double.parseDouble(gt_xz));
			if(gt_wxp){
				c1.setSFWXP(1);
			}else {
				c1.setSFWXP(0);
			}
			cargos.add(c1);
		}
		
		//建筑材料
		if(!("".equals(kwcl_sz)||"".equals(kwcl_xz))){
			c1 = new XK_QZSQHW();
			c1.setSQDZJ(uuid);
			c1.setKHZLDM(CargoUtils.getCargoDM(tv_sh_kwcl_name.getText().toString()));
			c1.setSZHL(Double.parseDouble(kwcl_sz));
			c1.setBGHL(Double.parseDouble(kwcl_xz));
			if(kwcl_wxp){
				c1.setSFWXP(1);
			}else {
				c1.setSFWXP(0);
			}
			cargos.add(c1);
		}
		
		//水泥
		if(!("".equals(sn_sz)||"".equals(sn_xz))){
			c1 = new XK_QZSQHW();
			c1.setSQDZJ(uuid);
			c1.setKHZLDM(CargoUtils.getCargoDM(tv_sh_sn_name.getText().toString()));
			c1.setSZHL(Double.parseDouble(sn_sz));
			c1.setBGHL(Double.parseDouble(sn_xz));
			if(sn_wxp){
				c1.setSFWXP(1);
			}else {
				c1.setSFWXP(0);
			}
			cargos.add(c1);
		}
		
		//木材
		if(!("".equals(mc_sz)||"".equals(mc_xz))){
			c1 = new XK_QZSQHW();
			c1.setSQDZJ(uuid);
			c1.setKHZLDM(CargoUtils.getCargoDM(tv_sh_mc_name.getText().toString()));
			c1.setSZHL(Double.parseDouble(mc_sz));
			c1.setBGHL(Double.parseDouble(mc_xz));
			if(mc_wxp){
				c1.setSFWXP(1);
			}else {
				c1.setSFWXP(0);
			}
			cargos.add(c1);
		}
		
		//非金属矿石
		if(!("".equals(fjs_sz)||"".equals(fjs_xz))){
			c1 = new XK_QZSQHW();
			c1.setSQDZJ(uuid);
			c1.setKHZLDM(CargoUtils.getCargoDM(tv_sh_fjs_name.getText().toString()));
			c1.setSZHL(Double.parseDouble(fjs_sz));
			c1.setBGHL(Double.parseDouble(fjs_xz));
			if(fjs_wxp){
				c1.setSFWXP(1);
			}else {
				c1.setSFWXP(0);
			}
			cargos.add(c1);
		}
		
		//磷矿
		if(!("".equals(lk_sz)||"".equals(lk_xz))){
			c1 = new XK_QZSQHW();
			c1.setSQDZJ(uuid);
			c1.setKHZLDM(CargoUtils.getCargoDM(tv_sh_lk_name.getText().toString()));
			c1.setSZHL(Double.parseDouble(lk_sz));
			c1.setBGHL(Double.parseDouble(lk_xz));
			if(lk_wxp){
				c1.setSFWXP(1);
			}else {
				c1.setSFWXP(0);
			}
			cargos.add(c1);
		}
		
		//化肥
		if(!("".equals(hf_sz)||"".equals(hf_xz))){
			c1 = new XK_QZSQHW();
			c1.setSQDZJ(uuid);
			c1.setKHZLDM("0900");
			c1.setSZHL(Double.parseDouble(hf_sz));
			c1.setBGHL(Double.parseDouble(hf_xz));
			if(hf_wxp){
				c1.setSFWXP(1);
			}else {
				c1.setSFWXP(0);
			}
			cargos.add(c1);
		}
		
		//烟
		if(!("".equals(yan_sz)||"".equals(yan_xz))){
			c1 = new XK_QZSQHW();
			c1.setSQDZJ(uuid);
			c1.setKHZLDM(CargoUtils.getCargoDM(tv_sh_yan_name.getText().toString()));
			c1.setSZHL(Double.parseDouble(yan_sz));
			c1.setBGHL(Double.parseDouble(yan_xz));
			if(yan_wxp){
				c1.setSFWXP(1);
			}else {
				c1.setSFWXP(0);
			}
			cargos.add(c1);
		}
		
		//粮食
		if(!("".equals(ls_sz)||"".equals(ls_xz))){
			c1 = new XK_QZSQHW();
			c1.setSQDZJ(uuid);
			c1.setKHZLDM(CargoUtils.getCargoDM(tv_sh_ls_name.getText().toString()));
			c1.setSZHL(Double.parseDouble(ls_sz));
			c1.setBGHL(Double.parseDouble(ls_xz));
			if(ls_wxp){
				c1.setSFWXP(1);
			}else {
				c1.setSFWXP(0);
			}
			cargos.add(c1);
		}
		
		//机械设备
		if(!("".equals(jxsb_sz)||"".equals(jxsb_xz))){
			c1 = new XK_QZSQHW();
			c1.setSQDZJ(uuid);
			c1.setKHZLDM(CargoUtils.getCargoDM(tv_sh_jxsb_name.getText().toString()));
			c1.setSZHL(Double.parseDouble(jxsb_sz));
			c1.setBGHL(Double.parseDouble(jxsb_xz));
			if(jxsb_wxp){
				c1.setSFWXP(1);
			}else {
				c1.setSFWXP(0);
			}
			cargos.add(c1);
		}
		
		//化工原料
		if(!("".equals(hgyl_sz)||"".equals(hgyl_xz))){
			c1 = new XK_QZSQHW();
			c1.setSQDZJ(uuid);
			c1.setKHZLDM("1300");
			c1.setSZHL(Double.parseDouble(hgyl_sz));
			c1.setBGHL(Double.parseDouble(hgyl_xz));
			if(hgyl_wxp){
				c1.setSFWXP(1);
			}else {
				c1.setSFWXP(0);
			}
			cargos.add(c1);
		}
		
		//有色金属
		if(!("".equals(ysjs_sz)||"".equals(ysjs_xz))){
			c1 = new XK_QZSQHW();
			c1.setSQDZJ(uuid);
			c1.setKHZLDM(CargoUtils.getCargoDM(tv_sh_ysjs_name.getText().toString()));
			c1.setSZHL(Double.parseDouble(ysjs_sz));
			c1.setBGHL(Double.parseDouble(ysjs_xz));
			if(ysjs_wxp){
				c1.setSFWXP(1);
			}else {
				c1.setSFWXP(0);
			}
			cargos.add(c1);
		}
		
		//轻工医药
		if(!("".equals(qgyy_sz)||"".equals(qgyy_xz))){
			c1 = new XK_QZSQHW();
			c1.setSQDZJ(uuid);
			c1.setKHZLDM("1500");
			c1.setSZHL(Double.parseDouble(qgyy_sz));
			c1.setBGHL(Double.parseDouble(qgyy_xz));
			if(qgyy_wxp){
				c1.setSFWXP(1);
			}else {
				c1.setSFWXP(0);
			}
			cargos.add(c1);
		}
		
		//日用工业品
		if(!("".equals(rygyp_sz)||"".equals(rygyp_xz))){
			c1 = new XK_QZSQHW();
			c1.setSQDZJ(uuid);
			c1.setKHZLDM(CargoUtils.getCargoDM(tv_sh_rygyp_name.getText().toString()));
			c1.setSZHL(Double.parseDouble(rygyp_sz));
			c1.setBGHL(Double.parseDouble(rygyp_xz));
			if(rygyp_wxp){
				c1.setSFWXP(1);
			}else {
				c1.setSFWXP(0);
			}
			cargos.add(c1);
		}
		
		//农林牧渔副产品
		if(!("".equals(nlym_sz)||"".equals(nlym_xz))){
			c1 = new XK_QZSQHW();
			c1.setSQDZJ(uuid);
			c1.setKHZLDM(CargoUtils.getCargoDM(tv_sh_nlym_name.getText().toString()));
			c1.setSZHL(Double.parseDouble(nlym_sz));
			c1.setBGHL(Double.parseDouble(nlym_xz));
			if(nlym_wxp){
				c1.setSFWXP(1);
			}else {
				c1.setSFWXP(0);
			}
			cargos.add(c1);
		}
		
		//棉花
		if(!("".equals(mh_sz)||"".equals(mh_xz))){
			c1 = new XK_QZSQHW();
			c1.setSQDZJ(uuid);
			c1.setKHZLDM(CargoUtils.getCargoDM(tv_sh_mh_name.getText().toString()));
			c1.setSZHL(Double.parseDouble(mh_sz));
			c1.setBGHL(Double.parseDouble(mh_xz));
			if(mh_wxp){
				c1.setSFWXP(1);
			}else {
				c1.setSFWXP(0);
			}
			cargos.add(c1);
		}
		
		//其他
		if(!("".equals(qt_sz)||"".equals(qt_xz))){
			c1 = new XK_QZSQHW();
			c1.setSQDZJ(uuid);
			c1.setKHZLDM(CargoUtils.getCargoDM(tv_sh_qt_name.getText().toString()));
			c1.setSZHL(Double.parseDouble(qt_sz));
			c1.setBGHL(Double.parseDouble(qt_xz));
			if(qt_wxp){
				c1.setSFWXP(1);
			}else {
				c1.setSFWXP(0);
			}
			cargos.add(c1);
		}
		
		//集装箱货运量
		if(!("".equals(jzxhyl_sz)||"".equals(jzxhyl_xz))){
			c1 = new XK_QZSQHW();
			c1.setSQDZJ(uuid);
			c1.setKHZLDM("1900");
			c1.setSZHL(Double.parseDouble(jzxhyl_sz));
			c1.setBGHL(Double.parseDouble(jzxhyl_xz));
			if(jzxhyl_wxp){
				c1.setSFWXP(1);
			}else {
				c1.setSFWXP(0);
			}
			cargos.add(c1);
		}
		
		//滚装车货运量
		if(!("".equals(gzchyl_sz)||"".equals(gzchyl_xz))){
			c1 = new XK_QZSQHW();
			c1.setSQDZJ(uuid);
			c1.setKHZLDM("2100");
			c1.setSZHL(Double.parseDouble(gzchyl_sz));
			c1.setBGHL(Double.parseDouble(gzchyl_xz));
			if(gzchyl_wxp){
				c1.setSFWXP(1);
			}else {
				c1.setSFWXP(0);
			}
			cargos.add(c1);
		}
		// HWZJ and XH are left unset on these rows; getAllHW sets them only on the TEU, passenger
		// and vehicle rows it adds.
		return cargos;
	}
	
	/**
	 * 从控件上获取集装箱
	 * @return
	 */
	public List<XK_QZSQJZX> getJZXList(){
		// A time string down to the millisecond is used as a key prefix, and each size appends its
		// own suffix, 31 to 35, so keys differ between calls made at different moments.
		String sqdzj =  new SimpleDateFormat("yyyyMMddhhmmssSSS").format(System.currentTimeMillis());//联合主键
		List<XK_QZSQJZX> jzxList = new ArrayList<XK_QZSQJZX>();
		XK_QZSQJZX jzx1 = new XK_QZSQJZX();
		XK_QZSQJZX jzx2 = new XK_QZSQJZX();
		XK_QZSQJZX jzx3 = new XK_QZSQJZX();
		XK_QZSQJZX jzx4 = new XK_QZSQJZX();
		XK_QZSQJZX jzx5 = new XK_QZSQJZX();
		//10
		if((!jzxkx10.equals("") && jzxkx10 != null)||(!jzxzx10.equals("") && jzxzx10 != null)){
			jzx1.setJZXZLDM("001");
			// The XH values 12, 22, 32, 42 and 52 are fixed per size; getBean renumbers XH from 1
			// when it builds change rows.
			jzx1.setXH(12);
			jzx1.setSQDZJ(uuid);
			jzx1.setJZXZJ(sqdzj+"31");
			
			if(jzx1.getJZXZLDM().equals("001") && !jzxkx10.equals("") && jzxkx10 != null){
				jzx1.setKXSL(Double.parseDouble(jzxkx10));
			}
			if(jzx1.getJZXZLDM().equals("001") && !jzxzx10.equals("") && jzxzx10 != null){
				jzx1.setZXSL(Double.parseDouble(jzxzx10));
			}
			jzxList.add(jzx1);
		}
		//20
		if((!jzxkx20.equals("") && jzxkx20 != null)||(!jzxzx20.equals("") && jzxzx20 != null)){
			jzx2.setJZXZLDM("002");
			jzx2.setXH(22);
			jzx2.setSQDZJ(uuid);
			jzx2.setJZXZJ(sqdzj+"32");
			if(jzx2.getJZXZLDM().equals("002") && !jzxkx20.equals("") && jzxkx20 != null){
				jzx2.setKXSL(Double.parseDouble(jzxkx20));
			}
			if(jzx2.getJZXZLDM().equals("002") && !jzxzx20.equals("") && jzxzx20 != null){
				jzx2.setZXSL(Double.parseDouble(jzxzx20));
			}
			jzxList.add(jzx2);
		}
		//35
		if((!jzxkx35.equals("") && jzxkx35 != null)||(!jzxzx35.equals("") && jzxzx35 != null)){
			jzx3.setJZXZLDM("003");
			jzx3.setXH(32);
			jzx3.setSQDZJ(uuid);
			jzx3.setJZXZJ(sqdzj+"33");
			if(jzx3.getJZXZLDM().equals("003") && !jzxkx35.equals("") && jzxkx35 != null){
				jzx3.setKXSL(Double.parseDouble(jzxkx35));
			}
			if(jzx3.getJZXZLDM().equals("003") && !jzxzx35.equals("") && jzxzx35 != null){
				jzx3.setZXSL(Double.parseDouble(jzxzx35));
			}
			jzxList.add(jzx3);
		}
		//40
		if((!jzxkx40.equals("") && jzxkx40 != null)||(!jzxzx40.equals("") && jzxzx40 != null)){
			jzx4.setJZXZLDM("004");
			jzx4.setXH(42);
			jzx4.setSQDZJ(uuid);
			jzx4.setJZXZJ(sqdzj+"34");
			if(jzx4.getJZXZLDM().equals("004") && !jzxkx40.equals("") && jzxkx40 != null){
				jzx4.setKXSL(Double.parseDouble(jzxkx40));
			}
			if(jzx4.getJZXZLDM().equals("004") && !jzxzx40.equals("") && jzxzx40 != null){
				jzx4.setZXSL(Double.parseDouble(jzxzx40));
			}
			jzxList.add(jzx4);
		}
		//45
		if((!jzxkx45.equals("") && jzxkx45 != null)||(!jzxzx45.equals("") && jzxzx45 != null)){
			jzx5.setJZXZLDM("005");
			jzx5.setXH(52);
			jzx5.setSQDZJ(uuid);
			jzx5.setJZXZJ(sqdzj+"35");
			if(jzx5.getJZXZLDM().equals("005") && !jzxkx45.equals("") && jzxkx45 != null){
				jzx5.setKXSL(Double.parseDouble(jzxkx45));
			}
			if(jzx5.getJZXZLDM().equals("005") && !jzxzx45.equals("") && jzxzx45 != null){
				jzx5.setZXSL(Double.parseDouble(jzxzx45));
			}
			jzxList.add(jzx5);
		}
		// Returns zero to five rows, in the order of the blocks above.
		return jzxList;
	}
	
	/**
	 * 船舶申请所有货物、TEU、旅客和车辆List
	 * @return
	 */
	public List<XK_QZSQHW> getAllHW(){
		// Time-based prefix for HWZJ; the TEU, passenger and vehicle rows append 4, 33 and 34.
		String sqdzj =  new SimpleDateFormat("yyyyMMddhhmmssSSS").format(System.currentTimeMillis());//联合主键
		List<XK_QZSQHW> sqhwList = new ArrayList<XK_QZSQHW>();
		XK_QZSQHW sqhw1 = new XK_QZSQHW();
		XK_QZSQHW sqhw2 = new XK_QZSQHW();
		XK_QZSQHW sqhw3 = new XK_QZSQHW();
		XK_QZSQHW sqhw4 = new XK_QZSQHW();
		//所有货物
		for (XK_QZSQHW hw : this.getFormData()) {
			sqhwList.add(hw);
		}
		//TEU
		if((szTEU != null && !szTEU.equals("")) || (xzTEU != null && !xzTEU.equals(""))){
			sqhw2.setKHZLDM("1800");/*TEU货种代码*/
			sqhw2.setSFWXP(0);
			sqhw2.setXH(11111);
			sqhw2.setSQDZJ(uuid);
			sqhw2.setHWZJ(sqdzj+"4");
			if(sqhw2.getKHZLDM().toString().equals("1800")){
				if(szTEU != null && !szTEU.equals("")){
					sqhw2.setSZHL(Double.parseDouble(szTEU));
				}
				if(xzTEU != null && !xzTEU.equals("")){
					sqhw2.setBGHL(Double.parseDouble(xzTEU));
				}
			}
			sqhwList.add(sqhw2);
		}
		//旅客
		sqhw3.setKHZLDM("0000");/*旅客货种代码*/
		sqhw3.setSFWXP(0);
		sqhw3.setXH(1234);
		sqhw3.setSQDZJ(uuid);
		sqhw3.setHWZJ(sqdzj+"33");
		if(sqhw3.getKHZLDM().toString().equals("0000")){
			sqhw3.setSZHL(szke);
			sqhw3.setBGHL(bgxke);
		}
		sqhwList.add(sqhw3);
		//车辆
		sqhw4.setKHZLDM("2000");/*车辆货种代码*/
		sqhw4.setSFWXP(0);
		sqhw4.setXH(12345);
		sqhw4.setSQDZJ(uuid);
		sqhw4.setHWZJ(sqdzj+"34");
		if(sqhw4.getKHZLDM().toString().equals("2000")){
			sqhw4.setSZHL(szche);
			sqhw4.setBGHL(xzche);
		}
		sqhwList.add(sqhw4);
		// For example, two cargos plus TEU text give five rows, and no cargo and no TEU give two.
		return sqhwList;
	}
	
	/**
	 * Keys name the table each list belongs to. Every call rebuilds the time-based keys from
	 * getAllHW and getJZXList, while uuid keeps SQDZJ the same across calls.
	 */
	public Map getBean(){
		Map map = new HashMap();
		String times =  new SimpleDateFormat("yyyyMMddhhmmssSSS").format(System.currentTimeMillis());
		// Now is formatted with sdf2 and parsed back with Timestamp.valueOf, which gives a
		// Timestamp truncated to whole seconds.
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");/*创建实例化对象用来给时间赋值*/
		
		//变更申请单
		if(bgyy != null){
			XK_QZBG xk_qzbg = new XK_QZBG();
			xk_qzbg.setSQDZJ(uuid);/*主键*/
			xk_qzbg.setYSQDZJ(old_sqdzj);/*原申请单主键*/
			xk_qzbg.setSQDBH("");
			xk_qzbg.setCBSBH(sp.getString("CBSBH", ""));
			xk_qzbg.setGKBH(gkcode);
			xk_qzbg.setGKMC(portName);
			xk_qzbg.setTKBW(dockName);
			xk_qzbg.setTKBWDM(bwcode);
			
			xk_qzbg.setZTDM("01");
			xk_qzbg.setYYDM(yydm);
			xk_qzbg.setQCS(qianCS);
			xk_qzbg.setHCS(houCS);
			xk_qzbg.setBCSL(bc);
			xk_qzbg.setBGBC(jzbc);
			// ydTimeLast has to hold yyyy-MM-dd HH:mm. With ":00" appended it matches the form
			// Timestamp.valueOf accepts, and any other text throws IllegalArgumentException.
			xk_qzbg.setYJSJ(Timestamp.valueOf(ydTimeLast.getText().toString()+":00"));
			xk_qzbg.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));/*创建日期*/
			xk_qzbg.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));
			List<XK_QZBG> bgsqd_list = new ArrayList<XK_QZBG>();
			bgsqd_list.add(xk_qzbg);
			List<XK_QZSQHW> ls = this.getAllHW();
			// Only the code, flag, amounts and SQDZJ are copied; the HWZJ and XH of the source
			// rows are dropped.
			List<XK_QZBGHW> bghw = new ArrayList<XK_QZBGHW>();
			for(XK_QZSQHW hw : ls){
				XK_QZBGHW bg = new XK_QZBGHW();
				bg.setKHZLDM(hw.getKHZLDM());
				bg.setSFWXP(hw.getSFWXP());
				bg.setSQDZJ(uuid);
				bg.setBGHL(hw.getBGHL());
				bg.setSZHL(hw.getSZHL());
				bghw.add(bg);
			}
			List<XK_QZSQJZX> jzxlist = this.getJZXList();
			List<XK_QZBGJZX> bgjzxlist = new ArrayList<XK_QZBGJZX>();
			// count numbers the container rows 1, 2, … and also ends their keys; with three sizes
			// filled, the keys are times+"1" to times+"3".
			int count = 1;
			for(XK_QZSQJZX jzx : jzxlist){
				XK_QZBGJZX bgjzx = new XK_QZBGJZX();
				bgjzx.setJZXZLDM(jzx.getJZXZLDM());
				bgjzx.setJZXZJ(times+count);
				bgjzx.setKXSL(jzx.getKXSL());/*空箱数量*/
				bgjzx.setSQDZJ(uuid);
				bgjzx.setXH(count);/*序号*/
				bgjzx.setZXSL(jzx.getZXSL());/*重箱数量*/
				count ++;
				bgjzxlist.add(bgjzx);
			}
			
			map.put("XK_QZBG", bgsqd_list);/*变更签证申请单*/
			map.put("XK_QZBGHW", bghw);/*变更签证申请单货物集合*/
			map.put("XK_QZBGJZX", bgjzxlist);/*变更签证申请单集装箱集合*/
			// Returning here keeps the new-application tables out of a change map.
			return map;
		}
		
		//新申请单
		List<XK_QZSQ> sqdList = new ArrayList<XK_QZSQ>();
		XK_QZSQ sqd = new XK_QZSQ();
		sqd.setSLJGDM(orgcode);
		sqd.setSLJGMC(jigouName);
		sqd.setGKBH(gkcode);
		sqd.setGKMC(portName);
		sqd.setTKBW(dockName);
		sqd.setTKBWDM(bwcode);
		sqd.setYJSJ(Timestamp.valueOf(ydTimeLast.getText().toString()+":00"));
		sqd.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));
		sqd.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));
		sqd.setQCS(qianCS);
		sqd.setHCS(houCS);
		sqd.setBCSL(bc);
		sqd.setBGBC(jzbc);
		sqd.setSQDBH("");
		sqd.setCBSBH(sp.getString("CBSBH", ""));
		sqd.setQZLX(0);
		sqd.setSQDZJ(uuid);
		sqd.setZTDM("01");
		sqdList.add(sqd);
		map.put("XK_QZSQ", sqdList);
		// Both lists are built fresh here, so their keys come from the moment of this call.
		map.put("XK_QZSQHW", this.getAllHW());
		map.put("XK_QZSQJZX", this.getJZXList());
		return map;
	}
	
	/**
	 * 根据原申请单主键从本地数据库加载原申请数据
	 */
	public void getQZSQdata(String old_sqdzj){
		MyDBHelper myDbHelper = new MyDBHelper(this);
		// String.valueOf turns a null key into the text "null", and sqlEscapeString wraps the
		// result in single quotes with any inner quote doubled, so every condition below gets one
		// quoted literal.
		String sqdzjLiteral = DatabaseUtils.sqlEscapeString(String.valueOf(old_sqdzj));
		Cursor cursor = myDbHelper.queryRecordByCondtion("XK_QZSQ", " WHERE SQDZJ="+sqdzjLiteral);		
		
		// Only the first matching header row is read.
		if(cursor.getCount()>0){
			cursor.moveToFirst();
			
			textv_jigou_zaihuo.setText(cursor.getString(cursor.getColumnIndex("SLJGMC")));
			// The static port and berth names and codes are set as well as the text, because
			// dataVerify and getBean read the statics.
			portName = cursor.getString(cursor.getColumnIndex("GKMC"));
			gkcode = cursor.getString(cursor.getColumnIndex("GKBH"));
			dockName = cursor.getString(cursor.getColumnIndex("TKBW"));
			bwcode = cursor.getString(cursor.getColumnIndex("TKBWDM"));
			textv_port_zaihuo.setText(cursor.getString(cursor.getColumnIndex("GKMC")));	
			textv_dock_zaihuo.setText(cursor.getString(cursor.getColumnIndex("TKBW")));	
			// Keeps the first 16 characters, and getBean later appends ":00", so the stored value
			// has to start in yyyy-MM-dd HH:mm form; a null or shorter value throws here.
			textv_time_zaihuo.setText(cursor.getString(cursor.getColumnIndex("YJSJ")).substring(0,16));			
			edtv_qcs_zaihuo.setText(cursor.getString(cursor.getColumnIndex("QCS")));	
			edtv_hcs_zaihuo.setText(cursor.getString(cursor.getColumnIndex("HCS")));
			
			// The barge section opens and is filled only when both columns are non-null; it is not
			// added to list.
			if(cursor.getString(cursor.getColumnIndex("BCSL")) != null && cursor.getString(cursor.getColumnIndex("BGBC")) != null){
				LinearLayout ll = (LinearLayout) view2.findViewById(R.id.bochuan_layout);
				ll.setVisibility(View.VISIBLE);
				edt_bc_zaihuo.setText(cursor.getString(cursor.getColumnIndex("BCSL")));
				edt_jzbc_zaihuo.setText(cursor.getString(cursor.getColumnIndex("BGBC")));
			}
			
		}
		
		cursor.close();
		// Cargo rows of the old form; this cursor replaces the closed header cursor.
		cursor = myDbHelper.getAllRecords("XK_QZSQHW", "where SQDZJ = "+sqdzjLiteral);
		if(cursor.getCount() >0){
			while(cursor.moveToNext()){
				
				// Each code picks one section: the section is made visible, addSelected puts its
				// id in list so reopening the chooser checks its box, the amounts are filled, and
				// the radio child at index SFWXP is checked, so SFWXP has to be a valid
				// RadioButton index.
				String khzldm = cursor.getString(cursor.getColumnIndex("KHZLDM"));
				if("0100".equals(khzldm)){
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_1);
					ll.setVisibility(View.VISIBLE);
					
					addSelected(R.id.ll_cargo_type_1);
					et_sh_mt_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_mt_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_mt_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					
				}else if("0300".equals(khzldm)){
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_2);
					ll.setVisibility(View.VISIBLE);
					
					addSelected(R.id.ll_cargo_type_2);
					et_sh_jsks_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_jsks_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_jsks_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					
				}else if("0400".equals(khzldm)){
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_3);
					ll.setVisibility(View.VISIBLE);
					
					addSelected(R.id.ll_cargo_type_3);
					et_sh_gt_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_gt_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_gt_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					
				}else if("0500".equals(khzldm)){
					LinearLayout ll = (LinearLayout)view2. findViewById(R.id.ll_cargo_type_4);
					ll.setVisibility(View.VISIBLE);
					
					addSelected(R.id.ll_cargo_type_4);
					et_sh_kwcl_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_kwcl_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_kwcl_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					
				}else if("0600".equals(khzldm)){
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_5);
					ll.setVisibility(View.VISIBLE);
					
					addSelected(R.id.ll_cargo_type_5);
					et_sh_sn_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_sn_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_sn_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					
				}else if("0700".equals(khzldm)){
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_6);
					ll.setVisibility(View.VISIBLE);
					
					addSelected(R.id.ll_cargo_type_6);
					et_sh_mc_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_mc_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_mc_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					
				}else if("0800".equals(khzldm)){
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_7);
					ll.setVisibility(View.VISIBLE);
					
					addSelected(R.id.ll_cargo_type_7);
					et_sh_fjs_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_fjs_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_fjs_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					
				}else if("0801".equals(khzldm)){
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_8);
					ll.setVisibility(View.VISIBLE);
					
					addSelected(R.id.ll_cargo_type_8);
					et_sh_lk_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_lk_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_lk_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					
				}else if("1000".equals(khzldm)){
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_9);
					ll.setVisibility(View.VISIBLE);
					
					addSelected(R.id.ll_cargo_type_9);
					et_sh_yan_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_yan_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_yan_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					
				}else if("1100".equals(khzldm)){
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_10);
					ll.setVisibility(View.VISIBLE);
					
					addSelected(R.id.ll_cargo_type_10);
					et_sh_ls_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_ls_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_ls_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					
				}else if("1200".equals(khzldm)){
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_11);
					ll.setVisibility(View.VISIBLE);
					
					addSelected(R.id.ll_cargo_type_11);
					et_sh_jxsb_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_jxsb_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_jxsb_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					
				}else if("1400".equals(khzldm)){
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_12);
					ll.setVisibility(View.VISIBLE);
					
					addSelected(R.id.ll_cargo_type_12);
					et_sh_ysjs_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_ysjs_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_ysjs_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					
				}else if("1501".endsWith(khzldm)){
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_13);		
					ll.setVisibility(View.VISIBLE);
					
					addSelected(R.id.ll_cargo_type_13);
					et_sh_rygyp_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_rygyp_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_rygyp_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					
				}else if("1601".equals(khzldm)){
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_15);
					ll.setVisibility(View.VISIBLE);
					
					addSelected(R.id.ll_cargo_type_15);
					et_sh_mh_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_mh_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_mh_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					
				}else if("1600".equals(khzldm)){
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_14);
					ll.setVisibility(View.VISIBLE);
					
					addSelected(R.id.ll_cargo_type_14);
					et_sh_nlym_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_nlym_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_nlym_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					
				}else if("1700".equals(khzldm)){
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_16);		
					ll.setVisibility(View.VISIBLE);
					
					addSelected(R.id.ll_cargo_type_16);
					et_sh_qt_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_qt_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_qt_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					
				}else if(khzldm.equals("0000")){
					// The passenger, TEU and vehicle rows fill their boxes and show their layouts
					// but are not added to list, so their toggles aren't switched on when the
					// chooser opens.
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.lvke_layout);		
					ll.setVisibility(View.VISIBLE);
					
					edt_lvke_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					edt_lvke_xk.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
				}else if(khzldm.equals("0200")){/* 石油*/
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_shiyou);		
					ll.setVisibility(View.VISIBLE);
					
					addSelected(R.id.ll_cargo_shiyou);
					et_sh_sy_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_sy_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_sy_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					
				}else if(khzldm.equals("0201")){/*原油*/
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_yuanyou);		
					ll.setVisibility(View.VISIBLE);
					
					addSelected(R.id.ll_cargo_yuanyou);
					et_sh_yy_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_yy_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_yy_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					
				}else if(khzldm.equals("0900")){
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_huafei);		
					ll.setVisibility(View.VISIBLE);
					
					addSelected(R.id.ll_cargo_huafei);
					et_sh_hf_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_hf_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_hf_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					
				}else if(khzldm.equals("1300")){
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_huagongyl);		
					ll.setVisibility(View.VISIBLE);
					
					addSelected(R.id.ll_cargo_huagongyl);
					et_sh_hgyl_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_hgyl_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_hgyl_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					
				}else if(khzldm.equals("1900")){
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_jzxhuoyunliang);	
					ll.setVisibility(View.VISIBLE);
					
					addSelected(R.id.ll_cargo_jzxhuoyunliang);
					et_sh_jzxhyl_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_jzxhyl_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_jzxhyl_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);

				}else if(khzldm.equals("2100")){
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_gzchuoyunliang);		
					ll.setVisibility(View.VISIBLE);
					
					addSelected(R.id.ll_cargo_gzchuoyunliang);
					et_sh_gzchyl_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_gzchyl_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_gzchyl_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					
				}else if(khzldm.equals("1500")){
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_qinggongyiyao);		
					ll.setVisibility(View.VISIBLE);
					
					addSelected(R.id.ll_cargo_qinggongyiyao);
					et_sh_qgyy_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_qgyy_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_qgyy_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
					
				}else if(khzldm.equals("1800")){
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.jzx_teu_layout);	//集装箱teu	
					ll.setVisibility(View.VISIBLE);
					
					szteu.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					xzteu.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					
				}else if(khzldm.equals("2000")){
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.cheliang_layout);		
					ll.setVisibility(View.VISIBLE);
					
					edt_szche.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					edt_xzche.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
				}			
			}
			
			// The container rows are read one size code at a time, "001" to "005", filling the
			// boxes from the first match of each; this happens only when the old form had at least
			// one row in XK_QZSQHW.
			cursor.close();
			cursor = myDbHelper.queryRecordByCondtion("XK_QZSQJZX", " WHERE SQDZJ="+sqdzjLiteral+" AND JZXZLDM='001'");						
			if(cursor.getCount()>0){
				cursor.moveToFirst();
				edtkx10.setText(cursor.getString(cursor.getColumnIndex("KXSL")));
				edtzx10.setText(cursor.getString(cursor.getColumnIndex("ZXSL")));
			}
			
			cursor.close();
			cursor = myDbHelper.queryRecordByCondtion("XK_QZSQJZX", " WHERE SQDZJ="+sqdzjLiteral+" AND JZXZLDM='002'");
			if(cursor.getCount()>0){
				cursor.moveToFirst();
				edtkx20.setText(cursor.getString(cursor.getColumnIndex("KXSL")));
				edtzx20.setText(cursor.getString(cursor.getColumnIndex("ZXSL")));
			}
			
			cursor.close();
			cursor = myDbHelper.queryRecordByCondtion("XK_QZSQJZX", " WHERE SQDZJ="+sqdzjLiteral+" AND JZXZLDM='003'");
			if(cursor.getCount()>0){
				cursor.moveToFirst();
				edtkx35.setText(cursor.getString(cursor.getColumnIndex("KXSL")));
				edtzx35.setText(cursor.getString(cursor.getColumnIndex("ZXSL")));
			}
			cursor.close();
			cursor = myDbHelper.queryRecordByCondtion("XK_QZSQJZX", " WHERE SQDZJ="+sqdzjLiteral+" AND JZXZLDM='004'");
			if(cursor.getCount()>0){
				cursor.moveToFirst();
				edtkx40.setText(cursor.getString(cursor.getColumnIndex("KXSL")));
				edtzx40.setText(cursor.getString(cursor.getColumnIndex("ZXSL")));
			}
			
			cursor.close();
			cursor = myDbHelper.queryRecordByCondtion("XK_QZSQJZX", " WHERE SQDZJ="+sqdzjLiteral+" AND JZXZLDM='005'");
			if(cursor.getCount()>0){
				cursor.moveToFirst();
				edtkx45.setText(cursor.getString(cursor.getColumnIndex("KXSL")));
				edtzx45.setText(cursor.getString(cursor.getColumnIndex("ZXSL")));
			}
		}
		// When there were no cargo rows, the XK_QZSQHW cursor is still open at this point and is
		// closed here.
		if(!cursor.isClosed()){
			cursor.close();
		}
		myDbHelper.close();
	}
	
	
	// 该线程不执行任何提交操作
	Runnable visaThread = new Runnable() {
		@Override
		public void run() {
		}
	};
	
	/**
	 * Created on the UI thread, so handleMessage runs there and can update views and start
	 * activities. msg.obj is turned into text and parsed as JSON with an int "result" and a string
	 * "info".
	 */
	Handler visaBarHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String result=String.valueOf(msg.obj);
			try {
				JSONObject js=new JSONObject(result);
				int i=js.getInt("result");
				String info=js.getString("info");
				
				// A result of 1 is success: the object under datas.table.row supplies the values
				// passed to VisaTsSucceedActivity, and the form is saved locally before that
				// screen starts.
				if(i==1){
					progressDialog.dismiss();
					JSONObject row = js.getJSONObject("datas").getJSONObject("table").getJSONObject("row");
					String sqdbh = row.getString("SQDBH");
					sljg=row.getString("SLJG");
					lxdh=row.getString("LXDH");
					zt=row.getString("ZT");
				 	Intent intent = new Intent(CarryCargoActivity.this, VisaTsSucceedActivity.class);
				 	intent.putExtra("SQDBH", sqdbh);
				 	intent.putExtra("SLJG", sljg);
				 	intent.putExtra("LXDH", lxdh);
				 	intent.putExtra("ZT", zt);
				 	intent.putExtra("INFO", info);
				 	MyDBHelper mdb = new MyDBHelper(CarryCargoActivity.this);
				 			// New forms are saved through InPortVisaApply and change forms through
				 			// ChangeVisaApply, each with a fresh getBean map.
				 			if(bgyy == null){
				 				InPortVisaApply visaApply = new InPortVisaApply();
						 		visaApply.saveApplayForm(getBean(), mdb.getWritableDatabase());
					 		}else{
					 			ChangeVisaApply change = new ChangeVisaApply();
					 			change.saveApplayForm(getBean(), mdb.getWritableDatabase());
					 		}
					 		mdb.close();
						startActivity(intent);
				    }
					else{
						// Any other result opens VisaTsFailActivity with a title that says whether
						// a new application or a change failed, plus the server's info text.
						progressDialog.dismiss();
				    	Intent intent;
				    	String title;
				    	if(bgyy == null){
				    		title = "船舶进港"+gettype()+"申请提交失败";
				    	}else{
				    		title = "船舶进港"+gettype()+"变更申请提交失败";
				    	}
				 		intent = new Intent(CarryCargoActivity.this, VisaTsFailActivity.class);
				 		intent.putExtra("TITLE", title);
					 	intent.putExtra("INFO", info);
					 	startActivity(intent);
				    	}
				Log.d("返回info", "返回info--->"+info);
				// Both outcomes close this activity. An exception thrown earlier skips this step,
				// so the progress dialog stays up and the activity stays open.
				CarryCargoActivity.this.finish();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	
	/**
	 * 显示所选择的货物
	 * @param list
	 */
	public void showListItem(List<XK_QZSQHW> list){
		//将XK_QZSQHW对象中的信息取出显示在界面上
		List<Map<String, Object>> datas = new ArrayList<Map<String, Object>>();
		// Builds one map per row, keyed to match the from array below in order: "img" goes to
		// iv_isWXP, "cargoName" to the type text, then the two amounts.
		for (XK_QZSQHW c: list) {
			// Rows with SFWXP other than 1 keep 0, so no image resource is shown for them.
			int img = 0;
			if(c.getSFWXP() == 1){
				img = R.drawable.u403;
			}
			Map<String, Object> m = new HashMap<String, Object>();
			m.put("img", img);
			m.put("cargoName", CargoUtils.getCargoName(c.getKHZLDM()));
			m.put("sz", c.getSZHL());
			m.put("xz", c.getBGHL());
			datas.add(m);
		}
		// Looked up on each call from page four, where the list lives.
		lv_finish_cargo = (ListView) view4.findViewById(R.id.listv_finish_cargo);
	
		lv_finish_cargo.setAdapter(new SimpleAdapter(this, datas, 
				R.layout.cargo_finish_item,
			              new String[] { "img","cargoName", "sz", "xz" }, 
			              new int[] {R.id.iv_isWXP, R.id.tv_item_cargo_type, R.id.tv_sz, R.id.tv_xz }));
		
		//执行动态设置ListView高度算法
		new ListviewUtil().setListViewHeightBasedOnChildren(lv_finish_cargo);
		
	}
	
	/**
	 * Adds an id only if it is absent, which keeps each section id in list at most once when
	 * getQZSQdata meets a code twice.
	 */
	private void addSelected(int id){
		if(!list.contains(id)){
			list.add(id);
		}
	}
	
	/**
	 * 无网络时改用短信提交
	 */
	public void postFormBySMS(){
		// Nothing is sent or saved unless the user confirms; cancel only closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(CarryCargoActivity.this);
		builder.setTitle("提示");
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setMessage("无网络连接，改用短信提交？");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
	         
	           	String destinationAddress = "10690000000000";/*短信网关号码*/
				// A null service-centre address makes SmsManager use the device's default.
				String scAddress = null;
				SmsManager smsManager = SmsManager.getDefault();/*创建短信管理器对象*/
				String extra = "";
				try {
					// The datagram is built from the converted form and the "FLDM" and "DLMM"
					// preference values.
					extra = new ConvertToJson().convert(getBean(), true, null);
					String mesg = new SMSPackage().packageDatagram(sp.getString("FLDM", ""), sp.getString("DLMM", ""), extra);
					   
				// divideMessage splits the text into parts that each fit one message. Because the
				// sent and delivery intents are null, no result of the send comes back.
				if (mesg.length() > 70) {/*分割短信  一条最多支持70个中文*/
					ArrayList<String> list = smsManager.divideMessage(mesg);
					smsManager.sendMultipartTextMessage(destinationAddress, scAddress, list, null, null);
				}else{
					smsManager.sendTextMessage(destinationAddress, scAddress, mesg, null, null);
				}
				
				// The local copy is saved only after the send call returned without throwing, and
				// getBean is called again here, so its time-based keys can differ from the ones in
				// the message while SQDZJ stays uuid.
				MyDBHelper smsDbHelper = new MyDBHelper(CarryCargoActivity.this);
				if(bgyy == null){
					InPortVisaApply visaApply = new InPortVisaApply();
					visaApply.saveApplayForm(getBean(), smsDbHelper.getMDb());
				}else{
					ChangeVisaApply change = new ChangeVisaApply();
					change.saveApplayForm(getBean(), smsDbHelper.getMDb());
				}
				smsDbHelper.close();
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(CarryCargoActivity.this, "短信数据打包失败，未能提交", Toast.LENGTH_LONG).show();
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		});
		
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		
		// The activity stays open after the SMS path, unlike the network path, where
		// visaBarHandler calls finish.
		builder.show();	
	}
	
}
