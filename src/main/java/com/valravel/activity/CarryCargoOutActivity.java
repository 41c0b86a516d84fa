/*
 * Collects an outbound loading form on four ViewPager pages, submits it by network or, when none
 * is reported, by SMS, and saves a local SQLite copy through InPortVisaApply or ChangeVisaApply.
 * Picker activities return agency, port and dock choices through onActivityResult into static
 * fields, and list tracks which cargo sections are shown. Selecting the summary page copies the
 * typed values into fields that dataVerify and getBean read, so that page must be selected before
 * commit. getBean builds XK_QZSQ rows for a new form, or XK_QZBG rows when a change reason was
 * passed, with cargo rows from getAllHW and containers from getJZXList. Change mode first prefills
 * the pages through getQZSQdata.
 */
package com.valravel.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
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

public class CarryCargoOutActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
	/**
	 * One request code serves the agency, port and dock pickers; onActivityResult tells their
	 * results apart by which extra is present, not by this code.
	 */
	private static final int REQUESTCODE = 1;
	/**
	 * These static fields outlive the activity instance, so values picked or typed in one launch
	 * stay visible to the next until onCreate clears or overwrites them; the agency name and code
	 * are overwritten from the launch extras on every onCreate.
	 */
	private static String jigouName;
	private static String orgcode;
	private static String nextjgName;
	private static String nextorgcode;
	private static String portName;
	private static String gkcode;
	private static String dockName;
	private static String bwcode;
	private static String yudiTime;
	/**
	 * Boxed draft values. They stay null until the summary page is shown with a non-blank draft
	 * field. They are static, so onCreate clears them for a new form.
	 */
	private static Double qianCS;
	private static Double houCS;
	/**
	 * Filled from their fields when the summary page is selected; a blank field leaves the int at
	 * its last value, 0 on a fresh instance, and getBean sends it as it is.
	 */
	private int bc;
	private int jzbc;
	private static String szTEU;
	private static String xzTEU;
	/**
	 * Instance Doubles that hold the empty-field mark -1.1231127E7 while their field is blank.
	 * getAllHW passes them unchanged into the passenger and vehicle rows, and dataVerify asks for
	 * them.
	 */
	private Double szke = -1.1231127E7;
	private Double bgxke = -1.1231127E7;
	private Double szche = -1.1231127E7;
	private Double xzche = -1.1231127E7;
	
	/**
	 * Raw text of the ten container count fields, copied when the summary page is selected;
	 * getJZXList builds a row for each size that has at least one non-empty count.
	 */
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
	/**
	 * Key for the form being built: every cargo and container row and the XK_QZSQ or XK_QZBG
	 * record carry it as SQDZJ. It is generated once per activity instance, so repeated getBean
	 * calls reuse it.
	 */
	private String uuid = UUID.randomUUID().toString();
	private static String info;
	/**
	 * sljg, zt and lxdh are written by visaBarHandler from the response row just before they are
	 * put into the success intent.
	 */
	private static String sljg;
	private static String zt; 
	private static String lxdh;
	/**
	 * Change reason from the launch extra gqyy; a non-null value puts the activity in change mode,
	 * which InitViewPager, getBean, visaBarHandler and the SMS save each test to pick their
	 * branch.
	 */
	private static String bgyy;
	/**
	 * Reason code from the launch, stored only on the XK_QZBG record.
	 */
	private static String yydm;
	/**
	 * Key of the earlier form in change mode; getQZSQdata loads the old records by it and getBean
	 * stores it as YSQDZJ.
	 */
	private static String old_sqdzj;

	private LinearLayout btnSelectCargo;
	private LinearLayout back_from_zaihuo_layout;
	private LinearLayout all_cargo_layout;
	private ViewPager viewPager; // 对应的viewPager
	private ImageView ivBottomBar;
	private Button btn1;
	private Button btn2;
	private Button btn3;
	private Button btn4;
	private TextView txt_back;
	/**
	 * Pages in adapter order; the position passed to onPageSelected and setCurrentItem is an index
	 * into this list, with 3 being the summary page.
	 */
	private List<View> views;// Tab页面列表
	private View view1, view2, view3, view4;// 各个页面

	// view1
	private TextView textv_jigou_zaihuo;
	private TextView textv_next_jigou;
	private TextView textv_port_zaihuo;
	private TextView textv_dock_zaihuo;
	private TextView textv_time_zaihuo;
	private EditText edtv_qcs_zaihuo;
	private EditText edtv_hcs_zaihuo;
	private LinearLayout ivSelectJG;
	private LinearLayout nextJGSelect;
	private LinearLayout ivSelectPort;
	private LinearLayout ivSelectDock;
	private LinearLayout ibtn_time_zaihuo;
	// 更改原因
	private TextView textv_yy;
	private ImageButton ibtnSelect_yy;
	private LinearLayout zaihuo_changeyy_layout;
	private LinearLayout zaihuo_sljg_layout;

	// view2
	private LinearLayout ll_xzhw_ck;

	// 出港船舶 装货 模块
	// 船舶基本信息
	private LinearLayout pthuowu_layout;
	private LinearLayout bochuan_layout;
	private LinearLayout lvke_layout;
	private LinearLayout cheliang_layout;
	private LinearLayout jzx_teu_layout;
	private TableRow tbr1;
	private TableRow tbr2;
	private TableRow tbr3;
	private TableRow tbr4;
	private TableRow tbr5;
	private ToggleButton tgbtn_lvke;
	private ToggleButton tgbtn_cheliang;
	private ToggleButton tgbtn_huowu;
	private ToggleButton tgbtn_jzx;
	private ToggleButton tgbtn_bochuan;
	private EditText edtkx10;
	private EditText edtzx10;
	private EditText edtkx20;
	private EditText edtzx20;
	private EditText edtkx35;
	private EditText edtzx35;
	private EditText edtkx40;
	private EditText edtzx40;
	private EditText edtkx45;
	private EditText edtzx45;

	private EditText edt_lvke_sz;
	private EditText edt_lvke_xk;
	private EditText edt_szche;
	private EditText edt_xzche;
	private EditText edt_bc_zaihuo;
	private EditText edt_jzbc_zaihuo;
	private EditText szteu;
	private EditText xzteu;

	// 货物类型选择
	private CheckBox cb_meitan;
	private CheckBox cb_jinshukuangshi;
	private CheckBox cb_gangtie;
	private CheckBox cb_jianzhucailiao;
	private CheckBox cb_shuini;
	private CheckBox cb_mucai;
	private CheckBox cb_feijinshukuangshi;
	private CheckBox cb_linkuang;
	private CheckBox cb_yan;
	private CheckBox cb_liangshi;
	private CheckBox cb_jixieshebei;
	private CheckBox cb_yousejinshu;
	private CheckBox cb_riyonggongyeping;
	private CheckBox cb_nonglinyumuchanping;
	private CheckBox cb_mianhua;
	private CheckBox cb_qita;
	// 原油
	private CheckBox cb_yuanyou;
	// 石油
	private CheckBox cb_shiyou;
	// 化肥
	private CheckBox cb_huafei;
	// 化工原料
	private CheckBox cb_huagong;
	// 轻工医药
	private CheckBox cb_qinggongyiyao;
	// 集装箱货运量
	private CheckBox cb_jzxhuoyunliang;
	// 滚装车货运量
	private CheckBox cb_gzchehuoyunliang;
	// 货物选择确定
	private Button btn_select_cargo_ok;
	private LinearLayout cb_group_layout;

	// 煤炭
	private TextView tv_sh_mt_name;
	private EditText et_sh_mt_sz;
	private EditText et_sh_mt_xz;
	private RadioGroup rg_sh_mt_wxp;

	// 石油
	private TextView tv_sh_sy_name;
	private EditText et_sh_sy_sz;
	private EditText et_sh_sy_xz;
	private RadioGroup rg_sh_sy_wxp;

	// 原油
	private EditText et_sh_yy_sz;
	private EditText et_sh_yy_xz;
	private RadioGroup rg_sh_yy_wxp;

	// 金属矿石
	private TextView tv_sh_jsks_name;
	private EditText et_sh_jsks_sz;
	private EditText et_sh_jsks_xz;
	private RadioGroup rg_sh_jsks_wxp;

	// 钢铁
	private TextView tv_sh_gt_name;
	private EditText et_sh_gt_sz;
	private EditText et_sh_gt_xz;
	private RadioGroup rg_sh_gt_wxp;

	// 矿物材料
	private TextView tv_sh_kwcl_name;
	private EditText et_sh_kwcl_sz;
	private EditText et_sh_kwcl_xz;
	private RadioGroup rg_sh_kwcl_wxp;

	// 水泥
	private TextView tv_sh_sn_name;
	private EditText et_sh_sn_sz;
	private EditText et_sh_sn_xz;
	private RadioGroup rg_sh_sn_wxp;

	// 木材
	private TextView tv_sh_mc_name;
	private EditText et_sh_mc_sz;
	private EditText et_sh_mc_xz;
	private RadioGroup rg_sh_mc_wxp;

	// 非金属矿石
	private TextView tv_sh_fjs_name;
	private EditText et_sh_fjs_sz;
	private EditText et_sh_fjs_xz;
	private RadioGroup rg_sh_fjs_wxp;

	// 磷矿
	private TextView tv_sh_lk_name;
	private EditText et_sh_lk_sz;
	private EditText et_sh_lk_xz;
	private RadioGroup rg_sh_lk_wxp;

	// 化肥及农药
	private EditText et_sh_hf_sz;
	private EditText et_sh_hf_xz;
	private RadioGroup rg_sh_hf_wxp;

	// 酒盐糖
	private TextView tv_sh_yan_name;
	private EditText et_sh_yan_sz;
	private EditText et_sh_yan_xz;
	private RadioGroup rg_sh_yan_wxp;

	// 粮食
	private TextView tv_sh_ls_name;
	private EditText et_sh_ls_sz;
	private EditText et_sh_ls_xz;
	private RadioGroup rg_sh_ls_wxp;

	// 机械设备
	private TextView tv_sh_jxsb_name;
	private EditText et_sh_jxsb_sz;
	private EditText et_sh_jxsb_xz;
	private RadioGroup rg_sh_jxsb_wxp;

	// 化工原料
	private EditText et_sh_hgyl_sz;
	private EditText et_sh_hgyl_xz;
	private RadioGroup rg_sh_hgyl_wxp;
	// 轻工医药
	private EditText et_sh_qgyy_sz;
	private EditText et_sh_qgyy_xz;
	private RadioGroup rg_sh_qgyy_wxp;
	// 集装箱货运量
	private EditText et_sh_jzxhyl_sz;
	private EditText et_sh_jzxhyl_xz;
	private RadioGroup rg_sh_jzxhyl_wxp;

	// 滚装车货运量
	private EditText et_sh_gzchyl_sz;
	private EditText et_sh_gzchyl_xz;
	private RadioGroup rg_sh_gzchyl_wxp;

	// 有色金属
	private TextView tv_sh_ysjs_name;
	private EditText et_sh_ysjs_sz;
	private EditText et_sh_ysjs_xz;
	private RadioGroup rg_sh_ysjs_wxp;

	// 日用工业品
	private TextView tv_sh_rygyp_name;
	private EditText et_sh_rygyp_sz;
	private EditText et_sh_rygyp_xz;
	private RadioGroup rg_sh_rygyp_wxp;

	// 农林牧产品
	private TextView tv_sh_nlym_name;
	private EditText et_sh_nlym_sz;
	private EditText et_sh_nlym_xz;
	private RadioGroup rg_sh_nlym_wxp;

	// 棉花
	private TextView tv_sh_mh_name;
	private EditText et_sh_mh_sz;
	private EditText et_sh_mh_xz;
	private RadioGroup rg_sh_mh_wxp;

	// 其他货物
	private TextView tv_sh_qt_name;
	private EditText et_sh_qt_sz;
	private EditText et_sh_qt_xz;
	private RadioGroup rg_sh_qt_wxp;

	//view4
	private LinearLayout nextjigou_finish_layout;
	private TextView sljgLast;
	private TextView nextjgLast;
	private TextView gkLast;
	private TextView bwLast;
	private TextView ydTimeLast;
	private TextView szcLast;
	private TextView xzcLast;
	private TextView bcLast;
	private TextView jzbcLast;
	private TextView szTEULast;
	private TextView xzTEULast;
	private ListView lv_finish_cargo;

	private TextView qcsLast;
	private TextView hcsLast;
	private TextView szklLast;
	private TextView bgxkLast;
	// 完成提交
	private TextView zaihuoCommit;
	private VisaTools vt;
	private TextView kx10Last;
	private TextView zx10Last;
	private TextView kx20Last;
	private TextView zx20Last;
	private TextView kx35Last;
	private TextView zx35Last;
	private TextView kx40Last;
	private TextView zx40Last;
	private TextView kx45Last;
	private TextView zx45Last;
	private LinearLayout ll_title_cargo_select;
	/**
	 * The userInfo preferences; getBean reads CBSBH from them and the SMS path reads FLDM and
	 * DLMM, each defaulting to an empty string when the key is absent.
	 */
	private SharedPreferences sp;
	/**
	 * Ids of the cargo section layouts in view2 that are currently selected. The picker's confirm
	 * button rebuilds it from the checkboxes and toggles, getQZSQdata seeds it through
	 * addSelected, and reopening the picker reads it back to hide those sections and recheck their
	 * boxes. InitViewPager replaces this initial list.
	 */
	public ArrayList<Integer> list = new ArrayList<Integer>();
	/**
	 * Created and shown only on the network commit path; visaBarHandler dismisses it in both its
	 * success and failure branches.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Shared by the five toggles; of them only the cargo toggle has an effect, showing the
	 * checkbox group while it is checked and hiding it otherwise. Because setChecked fires this
	 * listener, reopening the picker with the cargo section listed also shows the group.
	 */
	CompoundButton.OnCheckedChangeListener checkChange = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (tgbtn_lvke.isChecked()) {

			}
			if (tgbtn_cheliang.isChecked()) {

			}
			// 如果选中一种或者多种货物
			if (tgbtn_huowu.isChecked()) {
				cb_group_layout.setVisibility(View.VISIBLE);
			} else {
				cb_group_layout.setVisibility(View.GONE);
			}
			if (tgbtn_jzx.isChecked()) {

			}
		}
	};

	/**
	 * Reads the launch extras before building the pages because InitViewPager tests bgyy and may
	 * call getQZSQdata with old_sqdzj. The clearing step runs only when there is no saved state,
	 * so a recreated instance keeps the static selections made before recreation.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chugang_zaihuo_main);
		// When the gqyy extra is absent, bgyy is null and every later branch treats the form as a
		// new one.
		bgyy = getIntent().getStringExtra("gqyy");
		yydm = getIntent().getStringExtra("yydm");
		old_sqdzj = getIntent().getStringExtra("sqdzj");
		// The agency name and code come from the launch. A new form also clears the static
		// fields an earlier launch picked or typed; getQZSQdata fills them again for a change.
		jigouName = getIntent().getStringExtra("sljgmc");
		orgcode = getIntent().getStringExtra("sljgdm");
		if (savedInstanceState == null) {
			nextjgName = nextorgcode = portName = gkcode = dockName = bwcode = yudiTime = null;
			qianCS = houCS = null;
		}
		vt = new VisaTools(this);
		sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		// InitViewPager must run first: it inflates the pages and, in change mode, fills them from
		// the old records, while initContentUI only wires the header buttons and the title.
		InitViewPager();
		initContentUI();

	}

	/**
	 * Binds the four tab buttons, the back area and the cargo picker button of the activity layout
	 * to onClick, and sets the title to 出港 followed by whatever gettype returns.
	 */
	private void initContentUI() {
		ivBottomBar = (ImageView) findViewById(R.id.iv_bottombar_zaihuo_out);
		btn1 = (Button) findViewById(R.id.btn1_carryCargo_out);
		btn2 = (Button) findViewById(R.id.btn2_carryCargo_out);
		btn3 = (Button) findViewById(R.id.btn3_carryCargo_out);
		btn4 = (Button) findViewById(R.id.btn4_carryCargo_out);
		txt_back = (TextView) findViewById(R.id.txt_back);
		back_from_zaihuo_layout = (LinearLayout) findViewById(R.id.back_out_zaihuo_layout);
		btnSelectCargo = (LinearLayout) findViewById(R.id.btn_select_cargos_out);

		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		btn3.setOnClickListener(this);
		btn4.setOnClickListener(this);
		btnSelectCargo.setOnClickListener(this);
		back_from_zaihuo_layout.setOnClickListener(this);
		txt_back.setText("出港" + gettype());
	}

	/**
	 * Inflates the four pages, hands them to MyPageAdapter and binds every view the rest of the
	 * class reads. All lookups must finish before getQZSQdata runs at the end, since it writes
	 * straight into these views.
	 */
	private void InitViewPager() {
		viewPager = (ViewPager) findViewById(R.id.vPager_zaihuo_out);
		// Starts a fresh selection list for this instance; getQZSQdata below adds to it in change
		// mode.
		list = new ArrayList<Integer>();
		views = new ArrayList<View>();
		LayoutInflater inflater = getLayoutInflater();

		view1 = inflater.inflate(R.layout.container_out_view1, null);
		view2 = inflater.inflate(R.layout.general_cargo_zaihuo, null);
		view3 = inflater.inflate(R.layout.jingang_zaihuo_view3, null);
		view4 = inflater.inflate(R.layout.jingang_zaihuo_view4, null);
		views.add(view1);
		views.add(view2);
		views.add(view3); // 添加各个页面
		views.add(view4);
		viewPager.setAdapter(new MyPageAdapter(views));
		// Registers this activity so that landing on the summary page triggers the copy of input
		// values in onPageSelected.
		viewPager.setOnPageChangeListener(this);

		// 界面1
		textv_jigou_zaihuo = (TextView) view1.findViewById(R.id.textv_jigou_out);
		textv_next_jigou = (TextView) view1.findViewById(R.id.textv_nextjigou_out);
		textv_port_zaihuo = (TextView) view1.findViewById(R.id.textv_gk_out);
		textv_dock_zaihuo = (TextView) view1.findViewById(R.id.textv_bw_out);
		textv_time_zaihuo = (TextView) view1.findViewById(R.id.textv_time_out);
		edtv_qcs_zaihuo = (EditText) view1.findViewById(R.id.edit_qcs_out);
		edtv_hcs_zaihuo = (EditText) view1.findViewById(R.id.edit_hcs_out);
		ivSelectJG = (LinearLayout) view1.findViewById(R.id.container_out_sljg_layout);
		nextJGSelect = (LinearLayout) view1.findViewById(R.id.next_sljg_layout);
		ivSelectPort = (LinearLayout) view1.findViewById(R.id.yuligk_out_layout);
		ivSelectDock = (LinearLayout) view1.findViewById(R.id.bowei_out_layout);
		ibtn_time_zaihuo = (LinearLayout) view1.findViewById(R.id.yulitime_out_layout);
		// All five areas on the first page route to onClick, which opens a picker activity or the
		// time dialog.
		ivSelectJG.setOnClickListener(this);
		nextJGSelect.setOnClickListener(this);
		ivSelectPort.setOnClickListener(this);
		ivSelectDock.setOnClickListener(this);
		ibtn_time_zaihuo.setOnClickListener(this);

		// 界面2
		ll_xzhw_ck = (LinearLayout) view2.findViewById(R.id.ll_xzhw_ck);
		btn_select_cargo_ok = (Button) view2.findViewById(R.id.btn_select_cargo_ok);
		cb_meitan = (CheckBox) view2.findViewById(R.id.cb_meitan);
		cb_shiyou = (CheckBox) view2.findViewById(R.id.cb_shiyou);
		cb_yuanyou = (CheckBox) view2.findViewById(R.id.cb_yuanyou);
		cb_jinshukuangshi = (CheckBox) view2.findViewById(R.id.cb_jinshukuangshi);
		cb_gangtie = (CheckBox) view2.findViewById(R.id.cb_gangtie);
		cb_jianzhucailiao = (CheckBox) view2.findViewById(R.id.cb_jianzhucailiao);
		cb_shuini = (CheckBox) view2.findViewById(R.id.cb_shuini);
		cb_mucai = (CheckBox) view2.findViewById(R.id.cb_mucai);
		cb_feijinshukuangshi = (CheckBox) view2.findViewById(R.id.cb_feijinshukuangshi);
		cb_linkuang = (CheckBox) view2.findViewById(R.id.cb_linkuang);
		cb_huafei = (CheckBox) view2.findViewById(R.id.cb_huafei);
		cb_yan = (CheckBox) view2.findViewById(R.id.cb_yan);
		cb_liangshi = (CheckBox) view2.findViewById(R.id.cb_liangshi);
		cb_jixieshebei = (CheckBox) view2.findViewById(R.id.cb_jixieshebei);
		cb_huagong = (CheckBox) view2.findViewById(R.id.cb_huagong);
		cb_yousejinshu = (CheckBox) view2.findViewById(R.id.cb_yousejinshu);
		cb_qinggongyiyao = (CheckBox) view2.findViewById(R.id.cb_qinggongyiyao);
		cb_riyonggongyeping = (CheckBox) view2.findViewById(R.id.cb_riyonggongyeping);
		cb_nonglinyumuchanping = (CheckBox) view2.findViewById(R.id.cb_nonglinyumuchanping);
		cb_mianhua = (CheckBox) view2.findViewById(R.id.cb_mianhua);
		cb_qita = (CheckBox) view2.findViewById(R.id.cb_qita);
		cb_jzxhuoyunliang = (CheckBox) view2.findViewById(R.id.cb_jzxhuoyunliang);
		cb_gzchehuoyunliang = (CheckBox) view2.findViewById(R.id.cb_gzchehuoyunliang);
		pthuowu_layout = (LinearLayout) view2.findViewById(R.id.pthuowu_layout);
		btn_select_cargo_ok.setOnClickListener(this);
		all_cargo_layout = (LinearLayout) view2.findViewById(R.id.all_cargo_layout);
		cb_group_layout = (LinearLayout) view2.findViewById(R.id.cb_group_layout);

		tv_sh_mt_name = (TextView) view2.findViewById(R.id.tv_sh_mt_name);
		tv_sh_sy_name = (TextView) view2.findViewById(R.id.tv_sh_sy_name);
		tv_sh_jsks_name = (TextView) view2.findViewById(R.id.tv_sh_jsks_name);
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

		et_sh_qt_sz = (EditText) view2.findViewById(R.id.et_sh_qt_sz);// 其他货物
		et_sh_qt_xz = (EditText) view2.findViewById(R.id.et_sh_qt_xz);

		et_sh_jzxhyl_sz = (EditText) view2.findViewById(R.id.et_sh_jzxhyl_sz);// 集装箱货运量
		et_sh_jzxhyl_xz = (EditText) view2.findViewById(R.id.et_sh_jzxhyl_xz);

		et_sh_gzchyl_sz = (EditText) view2.findViewById(R.id.et_sh_gzchyl_sz);// 滚装车货运量
		et_sh_gzchyl_xz = (EditText) view2.findViewById(R.id.et_sh_gzchyl_xz);

		// 旅客、车辆

		edt_lvke_sz = (EditText) view2.findViewById(R.id.edt_lvke_sz); // 旅客
		edt_lvke_xk = (EditText) view2.findViewById(R.id.edt_lvke_xk);

		edt_szche = (EditText) view2.findViewById(R.id.edt_szche);
		edt_xzche = (EditText) view2.findViewById(R.id.edt_xzche);

		edt_bc_zaihuo = (EditText) view2.findViewById(R.id.edt_bc_zaihuo);

		edt_jzbc_zaihuo = (EditText) view2.findViewById(R.id.edt_jzbc_zaihuo);

		// 集装箱
		szteu = (EditText) view2.findViewById(R.id.edtjzx_szteu_zaihuo);
		xzteu = (EditText) view2.findViewById(R.id.edtjzx_xzteu_zaihuo);

		tgbtn_lvke = (ToggleButton) view2.findViewById(R.id.tgbtn_lvke); // 旅客
		tgbtn_cheliang = (ToggleButton) view2.findViewById(R.id.tgbtn_cheliang);
		tgbtn_huowu = (ToggleButton) view2.findViewById(R.id.tgbtn_huowu);
		tgbtn_jzx = (ToggleButton) view2.findViewById(R.id.tgbtn_jzx);
		tgbtn_bochuan = (ToggleButton) view2.findViewById(R.id.tgbtn_bochuan);

		lvke_layout = (LinearLayout) view2.findViewById(R.id.lvke_layout);
		cheliang_layout = (LinearLayout) view2.findViewById(R.id.cheliang_layout);
		jzx_teu_layout = (LinearLayout) view2.findViewById(R.id.jzx_teu_layout);
		bochuan_layout = (LinearLayout) view2.findViewById(R.id.bochuan_layout);

		// Each toggle reports to checkChange; the toggles are read again when the picker's confirm
		// button syncs list.
		tgbtn_lvke.setOnCheckedChangeListener(checkChange);
		tgbtn_cheliang.setOnCheckedChangeListener(checkChange);
		tgbtn_huowu.setOnCheckedChangeListener(checkChange);
		tgbtn_jzx.setOnCheckedChangeListener(checkChange);
		tgbtn_bochuan.setOnCheckedChangeListener(checkChange);

		// 界面3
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
		// The next-agency row of the summary page is forced visible for this outbound form.
		nextjigou_finish_layout = (LinearLayout) view4.findViewById(R.id.nextjigou_finish_layout);
		nextjigou_finish_layout.setVisibility(View.VISIBLE);
		// 界面4
		sljgLast = (TextView) view4.findViewById(R.id.textv_jigou_finish_zaihuo); // 受理机构
		nextjgLast = (TextView) view4.findViewById(R.id.textv_nextjg_finish_zaihuo); // 下一受理机构
		gkLast = (TextView) view4.findViewById(R.id.textv_gk_finish_zaihuo); // 港口
		bwLast = (TextView) view4.findViewById(R.id.textv_bw_finish_zaihuo); // 泊位
		ydTimeLast = (TextView) view4.findViewById(R.id.textv_yuditime_finish_zaihuo); // 预抵时间

		qcsLast = (TextView) view4.findViewById(R.id.textv_qcs_finish_zaihuo); // 前吃水
		hcsLast = (TextView) view4.findViewById(R.id.textv_hcs_finish_zaihuo); // 后吃水

		szklLast = (TextView) view4.findViewById(R.id.textv_szklfinish_zaihuo);
		bgxkLast = (TextView) view4.findViewById(R.id.textv_bgxkfinish_zaihuo);
		szcLast = (TextView) view4.findViewById(R.id.textv_szcfinish_zaihuo);
		xzcLast = (TextView) view4.findViewById(R.id.textv_xzcfinish_zaihuo);
		bcLast = (TextView) view4.findViewById(R.id.textv_bcfinish_zaihuo);

		jzbcLast = (TextView) view4.findViewById(R.id.textv_jzbcfinish_zaihuo);

		szTEULast = (TextView) view4.findViewById(R.id.textv_szteufinish_zaihuo);
		xzTEULast = (TextView) view4.findViewById(R.id.textv_xzteufinish_zaihuo);

		kx10Last = (TextView) view4.findViewById(R.id.textv_kx10_finish_in); // 10英尺
		zx10Last = (TextView) view4.findViewById(R.id.textv_zx10_finish_in);
		kx20Last = (TextView) view4.findViewById(R.id.textv_kx20_finish_in); // 20英尺
		zx20Last = (TextView) view4.findViewById(R.id.textv_zx20_finish_in);
		kx35Last = (TextView) view4.findViewById(R.id.textv_kx35_finish_in); // 35英尺
		zx35Last = (TextView) view4.findViewById(R.id.textv_zx35_finish_in);
		kx40Last = (TextView) view4.findViewById(R.id.textv_kx40_finish_in); // 40英尺
		zx40Last = (TextView) view4.findViewById(R.id.textv_zx40_finish_in);
		kx45Last = (TextView) view4.findViewById(R.id.textv_kx45_finish_in); // 45英尺
		zx45Last = (TextView) view4.findViewById(R.id.textv_zx45_finish_in);

		// One table row per container size, shown on the summary page only when that size has a
		// count.
		tbr1 = (TableRow) view4.findViewById(R.id.tableRow2_zh);
		tbr2 = (TableRow) view4.findViewById(R.id.tableRow3_zh);
		tbr3 = (TableRow) view4.findViewById(R.id.tableRow4_zh);
		tbr4 = (TableRow) view4.findViewById(R.id.tableRow5_zh);
		tbr5 = (TableRow) view4.findViewById(R.id.tableRow6_zh);
		zaihuoCommit = (TextView) view4.findViewById(R.id.btn_commit_zaihuo);
		zaihuoCommit.setOnClickListener(this);

		// 变更申请
		zaihuo_sljg_layout = (LinearLayout) view1.findViewById(R.id.container_out_sljg_layout);
		zaihuo_changeyy_layout = (LinearLayout) view1.findViewById(R.id.container_out_changeyy_layout);
		ibtnSelect_yy = (ImageButton) view1.findViewById(R.id.ibtn_container_changeyy_out);
		textv_yy = (TextView) view1.findViewById(R.id.textv_container_change_yy_out); // 变更原因
		// 如果是更改申请，不能选择受理机构，只能选择唯一机构
		if (bgyy != null) {
			// Change mode: the agency stays as passed in the launch, so its picker is hidden, the
			// reason row is shown, the cargo picker panel is closed and the cargo area is opened
			// so the prefilled sections can show.
			ivSelectJG.setVisibility(View.INVISIBLE);
			zaihuo_sljg_layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.cxyy));
			zaihuo_changeyy_layout.setVisibility(View.VISIBLE);
			textv_yy.setText(bgyy);
			ibtnSelect_yy.setOnClickListener(this);
			ll_xzhw_ck.setVisibility(View.GONE);
			all_cargo_layout.setVisibility(View.VISIBLE);
			// Runs after every view lookup above because it writes into the page fields and adds
			// to list.
			getQZSQdata(old_sqdzj);
		}

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	/**
	 * Adjusts the cargo picker button and the bottom bar image for each page, and for the summary
	 * page also takes a snapshot of the inputs. The tab buttons reach here through setCurrentItem
	 * as well as by swiping.
	 */
	@Override
	public void onPageSelected(int position) {
		switch (position) {
		case 0:

			// The cargo picker button is visible only on the cargo page.
			btnSelectCargo.setVisibility(View.INVISIBLE);
			ivBottomBar.setImageResource(R.drawable.u533);
			break;
		case 1:
			// The click listener is registered again each time this page is shown; setting the
			// same listener object replaces the earlier registration.
			btnSelectCargo.setVisibility(View.VISIBLE);
			btnSelectCargo.setOnClickListener(this);
			ivBottomBar.setImageResource(R.drawable.u799);
			break;
		case 2:

			btnSelectCargo.setVisibility(View.INVISIBLE);
			ivBottomBar.setImageResource(R.drawable.u115);

			break;
		case 3:
			// Snapshot for submission: the time text, drafts, counts and container strings are
			// copied into fields here because dataVerify, getAllHW, getJZXList and getBean read
			// those fields, not the views.
			yudiTime = textv_time_zaihuo.getText().toString();
			// Each numeric box is parsed only when its trimmed text is non-empty, so a blank box
			// leaves the field's previous value; text that is not a number makes parseDouble or
			// parseInt throw NumberFormatException. Example: a blank front-draft box on a fresh
			// form keeps qianCS null, which dataVerify then reports.
			if (!"".equals(edtv_qcs_zaihuo.getText().toString().trim())) {
				qianCS = Double.parseDouble(edtv_qcs_zaihuo.getText().toString());
			}
			if (!"".equals(edtv_hcs_zaihuo.getText().toString().trim())) {
				houCS = Double.parseDouble(edtv_hcs_zaihuo.getText().toString());
			}
			if (!"".equals(edt_bc_zaihuo.getText().toString().trim())) {
				bc = Integer.parseInt(edt_bc_zaihuo.getText().toString());
			}
			if (!"".equals(edt_jzbc_zaihuo.getText().toString().trim())) {
				jzbc = Integer.parseInt(edt_jzbc_zaihuo.getText().toString());
			}
			// TEU strings are copied raw, blank included; getAllHW adds the TEU row only if one of
			// them is non-empty.
			szTEU = szteu.getText().toString();
			xzTEU = xzteu.getText().toString();
			// Passenger and vehicle amounts keep the empty-field mark until their box holds text;
			// getAllHW passes the mark through and dataVerify reports it.
			if (!"".equals(edt_lvke_sz.getText().toString().trim())) {
				szke = Double.parseDouble(edt_lvke_sz.getText().toString());
			}
			if (!"".equals(edt_lvke_xk.getText().toString().trim())) {
				bgxke = Double.parseDouble(edt_lvke_xk.getText().toString());
			}
			if (!"".equals(edt_szche.getText().toString().trim())) {
				szche = Double.parseDouble(edt_szche.getText().toString());
			}
			if (!"".equals(edt_xzche.getText().toString().trim())) {
				xzche = Double.parseDouble(edt_xzche.getText().toString());
			}
			// Copied even when blank so getJZXList can test each string on its own.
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

			// The summary repeats the text of the input views rather than the parsed numbers, so
			// it shows exactly what was typed.
			sljgLast.setText(textv_jigou_zaihuo.getText().toString());
			nextjgLast.setText(textv_next_jigou.getText().toString());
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

			/** 集装箱 **/
			if (!edtkx10.getText().toString().equals("") && edtkx10.getText().toString() != null
					|| !edtzx10.getText().toString().equals("") && edtzx10.getText().toString() != null) {
				// A size row appears when either count text is non-empty, the same test getJZXList
				// uses to decide whether that size gets a row.
				tbr1.setVisibility(View.VISIBLE);
				kx10Last.setText(edtkx10.getText().toString());
				zx10Last.setText(edtzx10.getText().toString());
			} else {
				tbr1.setVisibility(View.GONE);
			}
			if (!edtkx20.getText().toString().equals("") && edtkx20.getText().toString() != null
					|| !edtzx20.getText().toString().equals("") && edtzx20.getText().toString() != null) {
				tbr2.setVisibility(View.VISIBLE);
				kx20Last.setText(edtkx20.getText().toString());
				zx20Last.setText(edtzx20.getText().toString());
			} else {
				tbr2.setVisibility(View.GONE);
			}
			if (!edtkx35.getText().toString().equals("") && edtkx35.getText().toString() != null
					|| !edtzx35.getText().toString().equals("") && edtzx35.getText().toString() != null) {
				tbr3.setVisibility(View.VISIBLE);
				kx35Last.setText(edtkx35.getText().toString());
				zx35Last.setText(edtzx35.getText().toString());
			} else {
				tbr3.setVisibility(View.GONE);
			}
			if (!edtkx40.getText().toString().equals("") && edtkx40.getText().toString() != null
					|| !edtzx40.getText().toString().equals("") && edtzx40.getText().toString() != null) {
				tbr4.setVisibility(View.VISIBLE);
				kx40Last.setText(edtkx40.getText().toString());
				zx40Last.setText(edtzx40.getText().toString());
			} else {
				tbr4.setVisibility(View.GONE);
			}
			if (!edtkx45.getText().toString().equals("") && edtkx45.getText().toString() != null
					|| !edtzx45.getText().toString().equals("") && edtzx45.getText().toString() != null) {
				tbr5.setVisibility(View.VISIBLE);
				kx45Last.setText(edtkx45.getText().toString());
				zx45Last.setText(edtzx45.getText().toString());
			} else {
				tbr5.setVisibility(View.GONE);
			}

			// The cargo list is redrawn only when getFormData finds at least one cargo with both
			// amounts filled; each call parses the amount fields afresh.
			if (getFormData().size() > 0) {
				showListItem(getFormData());

			}

			btnSelectCargo.setVisibility(View.INVISIBLE);
			ivBottomBar.setImageResource(R.drawable.u245);

		default:
			break;
		}

	}

	/**
	 * Handles results from SelectJG, PutinPortSelect and PutinDockSelect. Only result code 4 with
	 * REQUESTCODE is acted on, and the branch is picked by which extra is non-null, tested in the
	 * order jigouName, portnam, docknam.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 4) {
			Log.v("resultCode", "===============>>" + resultCode);
			switch (requestCode) {
			case REQUESTCODE:

				if (data.getStringExtra("jigouName") != null) {
					// An agency result must carry lx as shouli or next; a missing lx makes equals
					// throw NullPointerException.
					if (data.getStringExtra("lx").equals("shouli")) {
						jigouName = data.getStringExtra("jigouName");
						orgcode = data.getStringExtra("jigouDM");
						// 重置
						portName = null;
						dockName = null;
						textv_port_zaihuo.setText(null);
						textv_dock_zaihuo.setText(null);
					} else if (data.getStringExtra("lx").equals("next")) {
						nextjgName = data.getStringExtra("jigouName");
						nextorgcode = data.getStringExtra("jigouDM");
						// Choosing the next agency leaves port and dock as they were and just
						// redisplays them.
						textv_port_zaihuo.setText(portName);
						textv_dock_zaihuo.setText(dockName);
					}
					// Both agency labels are refreshed after either choice, from the static fields
					// rather than the intent.
					textv_jigou_zaihuo.setText(jigouName);
					textv_next_jigou.setText(nextjgName);

				} else if (data.getStringExtra("portnam") != null) {
					portName = data.getStringExtra("portnam");
					gkcode = data.getStringExtra("gkcode");
					textv_port_zaihuo.setText(portName);

				} else if (data.getStringExtra("docknam") != null) {
					dockName = data.getStringExtra("docknam");
					bwcode = data.getStringExtra("bwcode");
					textv_dock_zaihuo.setText(dockName);
				}

				break;
			}

		}
	}

	/**
	 * Dispatches every click: back, the cargo picker and its confirm button, the four tab buttons,
	 * the first-page pickers and time dialog, and the commit button. Ids with no case fall to
	 * default and do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_out_zaihuo_layout:
			
			finish();

			break;
		case R.id.btn_select_cargos_out:
			LinearLayout layout = null;
			// The picker opens only when its panel is hidden; a second tap while it is open does
			// nothing. For each listed section the layout is hidden and its checkbox or toggle
			// rechecked, so the picker opens reflecting the current selection and the sections
			// reappear only through the confirm button.
			if (ll_xzhw_ck.getVisibility() == View.GONE) {
				ll_xzhw_ck.setVisibility(View.VISIBLE);
				if (!list.isEmpty()) {
					for (int tempID : list) {
						layout = (LinearLayout) view2.findViewById(tempID);
						layout.setVisibility(View.GONE);
						if (tempID == R.id.ll_cargo_type_1) {
							cb_meitan.setChecked(true);
						}
						if (tempID == R.id.ll_cargo_type_2) {
							cb_jinshukuangshi.setChecked(true);
						}
						if (tempID == R.id.ll_cargo_type_3) {
							cb_gangtie.setChecked(true);
						}
						if (tempID == R.id.ll_cargo_type_4) {
							cb_jianzhucailiao.setChecked(true);
						}
						if (tempID == R.id.ll_cargo_type_5) {
							cb_shuini.setChecked(true);
						}
						if (tempID == R.id.ll_cargo_type_6) {
							cb_mucai.setChecked(true);
						}
						if (tempID == R.id.ll_cargo_type_7) {
							cb_feijinshukuangshi.setChecked(true);
						}
						if (tempID == R.id.ll_cargo_type_8) {
							cb_linkuang.setChecked(true);
						}
						if (tempID == R.id.ll_cargo_type_9) {
							cb_yan.setChecked(true);
						}
						if (tempID == R.id.ll_cargo_type_10) {
							cb_liangshi.setChecked(true);
						}
						if (tempID == R.id.ll_cargo_type_11) {
							cb_jixieshebei.setChecked(true);
						}
						if (tempID == R.id.ll_cargo_type_12) {
							cb_yousejinshu.setChecked(true);
						}
						if (tempID == R.id.ll_cargo_type_13) {
							cb_riyonggongyeping.setChecked(true);
						}
						if (tempID == R.id.ll_cargo_type_14) {
							cb_nonglinyumuchanping.setChecked(true);
						}
						if (tempID == R.id.ll_cargo_type_15) {
							cb_mianhua.setChecked(true);
						}
						if (tempID == R.id.ll_cargo_type_16) {
							cb_qita.setChecked(true);
						}
						if (tempID == R.id.ll_cargo_shiyou) {
							cb_shiyou.setChecked(true);
						}
						if (tempID == R.id.ll_cargo_yuanyou) {
							cb_yuanyou.setChecked(true);
						}
						if (tempID == R.id.ll_cargo_huafei) {
							cb_huafei.setChecked(true);
						}
						if (tempID == R.id.ll_cargo_huagongyl) {
							cb_huagong.setChecked(true);
						}
						if (tempID == R.id.ll_cargo_qinggongyiyao) {
							cb_qinggongyiyao.setChecked(true);
						}

						if (tempID == R.id.ll_cargo_jzxhuoyunliang) {
							cb_jzxhuoyunliang.setChecked(true);
						}
						if (tempID == R.id.ll_cargo_gzchuoyunliang) {
							cb_gzchehuoyunliang.setChecked(true);
						}
						// The five section ids below belong to toggles rather than checkboxes;
						// rechecking the cargo toggle also fires checkChange.
						if (tempID == R.id.lvke_layout) {
							tgbtn_lvke.setChecked(true);
						}
						if (tempID == R.id.cheliang_layout) {
							tgbtn_cheliang.setChecked(true);
						}
						if (tempID == R.id.pthuowu_layout) {
							tgbtn_huowu.setChecked(true);
						}

						if (tempID == R.id.jzx_teu_layout) {
							tgbtn_jzx.setChecked(true);
						}
						if (tempID == R.id.bochuan_layout) {
							tgbtn_bochuan.setChecked(true);
						}

					}
				}
			}

			break;
		case R.id.btn1_carryCargo_out:
			// setCurrentItem triggers onPageSelected when the page actually changes, so tapping
			// the summary tab also takes the input snapshot.
			viewPager.setCurrentItem(0);
			ivBottomBar.setImageResource(R.drawable.u533);
			break;
		case R.id.btn2_carryCargo_out:
			viewPager.setCurrentItem(1);
			btnSelectCargo.setVisibility(View.VISIBLE);
			ivBottomBar.setImageResource(R.drawable.u799);
			break;
		case R.id.btn3_carryCargo_out:
			viewPager.setCurrentItem(2);
			ivBottomBar.setImageResource(R.drawable.u115);
			break;

		case R.id.btn4_carryCargo_out:
			viewPager.setCurrentItem(3);
			ivBottomBar.setImageResource(R.drawable.u245);
			break;
		// Both agency pickers share SelectJG and REQUESTCODE; the lx extra tells the result
		// handler which agency the answer is for.
		case R.id.container_out_sljg_layout:
			Intent sljgItent = new Intent(this, SelectJG.class);
			sljgItent.putExtra("lx", "shouli");
			startActivityForResult(sljgItent, REQUESTCODE);
			break;
		case R.id.next_sljg_layout:
			Intent nextjgItent = new Intent(this, SelectJG.class);
			nextjgItent.putExtra("lx", "next");
			startActivityForResult(nextjgItent, REQUESTCODE);
			break;
		case R.id.yuligk_out_layout:
			// Port and dock lists are opened with the accepting agency code, so they stay closed
			// until orgcode is set, either by the picker or from the launch extras.
			if (orgcode == null) {
				Toast.makeText(this, "必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT).show();
			} else {
				Intent portItent = new Intent(this, PutinPortSelect.class);
				portItent.putExtra("orgcode", orgcode);
				startActivityForResult(portItent, REQUESTCODE);
			}
			break;
		case R.id.bowei_out_layout:
			if (orgcode == null) {
				Toast.makeText(this, "必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT).show();
			} else {
				Intent dockItent = new Intent(this, PutinDockSelect.class);
				dockItent.putExtra("orgcode", orgcode);
				startActivityForResult(dockItent, REQUESTCODE);
			}
			break;
		case R.id.yulitime_out_layout:
			// TimeSelect writes the chosen time into textv_time_zaihuo; the value reaches yudiTime
			// only when the summary page is next selected.
			TimeSelect ts = new TimeSelect(this, textv_time_zaihuo);
			ts.selectTime();
			break;
		// Confirming the picker syncs list with every checkbox and toggle: a checked item adds its
		// section id once, and an unchecked one removes it and clears its two amounts.
		case R.id.btn_select_cargo_ok:
			// 煤炭
			if (cb_meitan.isChecked()) {
				if (!list.contains(R.id.ll_cargo_type_1)) {
					list.add(R.id.ll_cargo_type_1);
				}
			} else {
				if (list.contains(R.id.ll_cargo_type_1)) {
					// The cast selects remove(Object); remove(int) would treat the resource id as
					// a list index and throw IndexOutOfBoundsException.
					list.remove((Integer) R.id.ll_cargo_type_1);
				}
				// Amounts of an unchecked cargo are cleared because getFormData builds a row from
				// any pair of filled amounts whether or not its section is visible.
				et_sh_mt_sz.setText(null);
				et_sh_mt_xz.setText(null);
			}
			// 石油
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
			// 原油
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
			// 金属矿石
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
			// 钢铁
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
			// 矿物建筑材料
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
			// 水泥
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
			// 木材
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
			// 非金属矿石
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
			// 磷矿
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

			// 化肥及农药
			if (cb_huafei.isChecked()) {
				if (!list.contains(R.id.ll_cargo_huafei)) {
					list.add(R.id.ll_cargo_huafei);
				}
			}
			else {
				if (list.contains(R.id.ll_cargo_huafei)) {
					list.remove((Integer) R.id.ll_cargo_huafei);
				}
				et_sh_hf_sz.setText(null);
				et_sh_hf_xz.setText(null);
			}
			// 盐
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
			// 粮食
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

			// 机械设备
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

			// 化工原料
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

			// 有色金属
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

			// 轻工医药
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

			// 日用工业品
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

			// 农林牧产品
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

			// 棉花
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

			// 其他货物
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
			// 集装箱货运量
			if (cb_jzxhuoyunliang.isChecked()) {
				if (!list.contains(R.id.ll_cargo_jzxhuoyunliang)) {
					list.add(R.id.ll_cargo_jzxhuoyunliang);
				}
			} else {
				if (list.contains(R.id.ll_cargo_jzxhuoyunliang)) {
					list.remove((Integer) R.id.ll_cargo_jzxhuoyunliang);
				}
				et_sh_jzxhyl_sz.setText(null);
				et_sh_jzxhyl_xz.setText(null);
			}
			// 滚装车货运量
			if (cb_gzchehuoyunliang.isChecked()) {
				if (!list.contains(R.id.ll_cargo_gzchuoyunliang)) {
					list.add(R.id.ll_cargo_gzchuoyunliang);
				}
			} else {
				if (list.contains(R.id.ll_cargo_gzchuoyunliang)) {
					list.remove((Integer) R.id.ll_cargo_gzchuoyunliang);
				}
				et_sh_gzchyl_sz.setText(null);
				et_sh_gzchyl_xz.setText(null);
			}
			// 装卸旅客
			if (tgbtn_lvke.isChecked()) {
				// The five toggles only add or remove their section id; their boxes are not
				// cleared, and getAllHW adds the passenger and vehicle rows whether or not those
				// toggles are on.
				if (!list.contains(R.id.lvke_layout)) {
					list.add(R.id.lvke_layout);
				}
			} else {
				if (list.contains(R.id.lvke_layout)) {
					list.remove((Integer) R.id.lvke_layout);

				}
			}

			// 装卸车辆
			if (tgbtn_cheliang.isChecked()) {
				if (!list.contains(R.id.cheliang_layout)) {
					list.add(R.id.cheliang_layout);
				}
			} else {
				if (list.contains(R.id.cheliang_layout)) {
					list.remove((Integer) R.id.cheliang_layout);
				}
			}

			// 装卸普通货物
			if (tgbtn_huowu.isChecked()) {
				if (!list.contains(R.id.pthuowu_layout)) {
					list.add(R.id.pthuowu_layout);
				}
			} else {
				if (list.contains(R.id.pthuowu_layout)) {
					list.remove((Integer) R.id.pthuowu_layout);
				}
			}

			// 装卸集装箱
			if (tgbtn_jzx.isChecked()) {
				if (!list.contains(R.id.jzx_teu_layout)) {
					list.add(R.id.jzx_teu_layout);
				}
			} else {
				if (list.contains(R.id.jzx_teu_layout)) {
					list.remove((Integer) R.id.jzx_teu_layout);
				}
			}

			// 驳船

			if (tgbtn_bochuan.isChecked()) {
				if (!list.contains(R.id.bochuan_layout)) {
					list.add(R.id.bochuan_layout);
				}
			} else {
				if (list.contains(R.id.bochuan_layout)) {
					list.remove((Integer) R.id.bochuan_layout);
				}
			}
			// 防止什么也不选择的时候，界面还是显示在界面上
			if (list.isEmpty()) {
				pthuowu_layout.setVisibility(View.GONE);
				all_cargo_layout.setVisibility(View.GONE);
			} else {
				pthuowu_layout.setVisibility(View.VISIBLE);
				all_cargo_layout.setVisibility(View.VISIBLE);
			}
			// The picker closes, then every listed section is shown; sections just unchecked stay
			// hidden because opening the picker hid every section that was listed.
			ll_xzhw_ck.setVisibility(View.GONE);
			for (int tempID : list) {
				layout = (LinearLayout) view2.findViewById(tempID);
				layout.setVisibility(View.VISIBLE);
			}

			break;
		case R.id.btn_commit_zaihuo:

			// Submits only after dataVerify passes. With a network, a progress dialog that ignores
			// outside touches is shown and visaThread runs on a new thread; without one, the SMS
			// confirmation dialog is offered instead.
			if (dataVerify()) {

				if (vt.isNetworkAvailable()) {
					progressDialog = new ProgressDialog(this);
					// 设置ProgressDialog 标题
					progressDialog.setTitle("表单提交中");
					// 设置ProgressDialog提示信息
					progressDialog.setMessage("正在提交数据，请稍等...");
					progressDialog.setCanceledOnTouchOutside(false);
					progressDialog.show();
					new Thread(visaThread).start();
				} else {
					// 短信预申报
					postFormBySMS();
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Checks the form in a fixed order, shows a toast for the first problem found and returns
	 * false; it returns true only when every check passes. It reads the static snapshot fields, so
	 * it sees the values from the last time the summary page was selected.
	 */
	private boolean dataVerify() {
		boolean result = false;
		// Built first so each cargo row can be checked. Because getAllHW always appends the
		// passenger and vehicle rows, ls is never empty and those two rows are checked too, so
		// their amounts must be filled for the form to pass.
		List<XK_QZSQHW> ls = getAllHW();
		// The agency name is checked first, then port, dock and time, each failing on null or
		// empty with its own message.
		if (jigouName == null || "".equals(jigouName)) {
			Toast.makeText(this, "受理机构不能为空，请返回输入", Toast.LENGTH_SHORT).show();
		} else if (portName == null || "".equals(portName)) {
			Toast.makeText(this, "港口不能为空，请返回输入", Toast.LENGTH_SHORT).show();
		} else if (dockName == null || "".equals(dockName)) {
			Toast.makeText(this, "泊位不能为空，请返回输入", Toast.LENGTH_SHORT).show();
		} else if (yudiTime == null || "".equals(yudiTime)) {
			Toast.makeText(this, "时间不能为空，请返回输入", Toast.LENGTH_SHORT).show();
		} else if (qianCS == null || qianCS < 0) {
			// A missing or negative draft gets its own message before the range check below.
			Toast.makeText(this, "请输入前吃水深度！", Toast.LENGTH_LONG).show();
		} else if (houCS == null || houCS < 0) {
			Toast.makeText(this, "请输入前后水深度！", Toast.LENGTH_LONG).show();
		} else if (qianCS == 0 || qianCS > 20) {
			Toast.makeText(this, "前吃水范围应大于0小于20米！", Toast.LENGTH_LONG).show();
		} else if (houCS == 0 || houCS > 20) {
			Toast.makeText(this, "后吃水范围应大于0小于20米！", Toast.LENGTH_LONG).show();
		} else if (!ls.isEmpty()) {
			for (XK_QZSQHW hw : ls) {
				// Rows are tested one at a time and the first failing row ends the method with
				// false. The empty-field mark in either amount means that amount was never typed.
				if (hw.getSZHL() == -1.1231127E7) {
					Toast.makeText(this, CargoUtils.getCargoName(hw.getKHZLDM()) + "实载量为空，请填写具体数值！", Toast.LENGTH_LONG).show();
					return result;
				} else if (hw.getBGHL() == -1.1231127E7) {
					Toast.makeText(this, CargoUtils.getCargoName(hw.getKHZLDM()) + "卸载量为空，请填写具体数值！", Toast.LENGTH_LONG).show();
					return result;
				} else if (hw.getBGHL() > hw.getSZHL()) {
					Toast.makeText(this, CargoUtils.getCargoName(hw.getKHZLDM()) + "卸载量不能大于实载量！", Toast.LENGTH_LONG).show();
					return result;
				}else if (hw.getSZHL() > 1000000) {
					Toast.makeText(this, CargoUtils.getCargoName(hw.getKHZLDM()) + "实载货量不能大于1000000！", Toast.LENGTH_LONG).show();
					return result;
				}else if (hw.getSZHL() < 0) {
					Toast.makeText(this, CargoUtils.getCargoName(hw.getKHZLDM()) + "实载货量不能小于0！", Toast.LENGTH_LONG).show();
					return result;
				}else if (hw.getBGHL() > 1000000) {
					Toast.makeText(this, CargoUtils.getCargoName(hw.getKHZLDM()) + "卸载货量不能大于1000000！", Toast.LENGTH_LONG).show();
					return result;
				} else if ((hw.getBGHL() < 0)) {
					Toast.makeText(this, CargoUtils.getCargoName(hw.getKHZLDM()) + "卸载货量不能小于0！", Toast.LENGTH_LONG).show();
					return result;
				}

			}
			// Reached only when every row passed all checks.
			result = true;
		} else

			return true;
		return result;
	}

	/**
	 * 同一填写完所有表单之后的列表
	 * 
	 * @param list
	 */
	public void showListItem(List<XK_QZSQHW> list) {

		// Builds one map per row for SimpleAdapter, keyed by the names bound to the item layout's
		// icon, name and two amount views.
		List<Map<String, Object>> datas = new ArrayList<Map<String, Object>>();
		for (XK_QZSQHW c : list) {
			// Rows with SFWXP 1 get the u403 icon; any other value leaves img at 0.
			int img = 0;
			if (c.getSFWXP() == 1) {
				img = R.drawable.u403;
			}
			Map<String, Object> m = new HashMap<String, Object>();
			m.put("img", img);
			m.put("cargoName", CargoUtils.getCargoName(c.getKHZLDM()));
			m.put("sz", c.getSZHL());
			m.put("xz", c.getBGHL());
			datas.add(m);
		}
		// The list view is looked up on each call and gets a new adapter, so the list always
		// matches the rows passed in.
		lv_finish_cargo = (ListView) view4.findViewById(R.id.listv_finish_cargo);
		lv_finish_cargo.setAdapter(new SimpleAdapter(this, datas, R.layout.cargo_finish_item, new String[] { "img",
				"cargoName", "sz", "xz" }, new int[] { R.id.iv_isWXP, R.id.tv_item_cargo_type, R.id.tv_sz, R.id.tv_xz }));
		new ListviewUtil().setListViewHeightBasedOnChildren(lv_finish_cargo);
	}

	/**
	 * 获取所有填写后的list 用于发送数据到服务端
	 * 
	 */
	private List<XK_QZSQHW> getFormData() {
		// Reads the amount pair and hazard choice of every cargo section and returns one row per
		// section whose two amounts are both non-empty. Rows carry the instance uuid as SQDZJ; XH
		// and HWZJ are not set here. Visibility is not checked, which is why the picker's confirm
		// button clears the amounts of unchecked sections.
		List<XK_QZSQHW> cargos = new ArrayList<XK_QZSQHW>();

		// 煤炭
		String mt_sz = et_sh_mt_sz.getText().toString();
		String mt_xz = et_sh_mt_xz.getText().toString();
		// 石油
		String sy_sz = et_sh_sy_sz.getText().toString();
		String sy_xz = et_sh_sy_xz.getText().toString();
		// 原油
		String yy_sz = et_sh_yy_sz.getText().toString();
		String yy_xz = et_sh_yy_xz.getText().toString();

		// 金属矿石
		String jsks_sz = et_sh_jsks_sz.getText().toString();
		String jsks_xz = et_sh_jsks_xz.getText().toString();

		// 钢铁
		String gt_sz = et_sh_gt_sz.getText().toString();
		String gt_xz = et_sh_gt_xz.getText().toString();

		// 矿物建筑材料
		String kwcl_sz = et_sh_kwcl_sz.getText().toString();
		String kwcl_xz = et_sh_kwcl_xz.getText().toString();

		// 水泥
		String sn_sz = et_sh_sn_sz.getText().toString();
		String sn_xz = et_sh_sn_xz.getText().toString();

		// 木材
		String mc_sz = et_sh_mc_sz.getText().toString();
		String mc_xz = et_sh_mc_xz.getText().toString();

		// 非金属矿石
		String fjs_sz = et_sh_fjs_sz.getText().toString();
		String fjs_xz = et_sh_fjs_xz.getText().toString();

		// 磷矿
		String lk_sz = et_sh_lk_sz.getText().toString();
		String lk_xz = et_sh_lk_xz.getText().toString();

		// 农药化肥
		String hf_sz = et_sh_hf_sz.getText().toString();
		String hf_xz = et_sh_hf_xz.getText().toString();

		// 酒精盐糖
		String yan_sz = et_sh_yan_sz.getText().toString();
		String yan_xz = et_sh_yan_xz.getText().toString();

		// 粮食
		String ls_sz = et_sh_ls_sz.getText().toString();
		String ls_xz = et_sh_ls_xz.getText().toString();

		// 机械设备
		String jxsb_sz = et_sh_jxsb_sz.getText().toString();
		String jxsb_xz = et_sh_jxsb_xz.getText().toString();

		// 化工原料
		String hgyl_sz = et_sh_hgyl_sz.getText().toString();
		String hgyl_xz = et_sh_hgyl_xz.getText().toString();
		// 轻工医药
		String qgyy_sz = et_sh_qgyy_sz.getText().toString();
		String qgyy_xz = et_sh_qgyy_xz.getText().toString();
		// 有色金属
		String ysjs_sz = et_sh_ysjs_sz.getText().toString();
		String ysjs_xz = et_sh_ysjs_xz.getText().toString();

		// 日用工业品
		String rygyp_sz = et_sh_rygyp_sz.getText().toString();
		String rygyp_xz = et_sh_rygyp_xz.getText().toString();

		// 农林牧产品
		String nlym_sz = et_sh_nlym_sz.getText().toString();
		String nlym_xz = et_sh_nlym_xz.getText().toString();

		// 棉花
		String mh_sz = et_sh_mh_sz.getText().toString();
		String mh_xz = et_sh_mh_xz.getText().toString();
		// 其他货物
		String qt_sz = et_sh_qt_sz.getText().toString();
		String qt_xz = et_sh_qt_xz.getText().toString();
		// 集装箱货运量
		String jzxhyl_sz = et_sh_jzxhyl_sz.getText().toString();
		String jzxhyl_xz = et_sh_jzxhyl_xz.getText().toString();
		// 滚装车货运量
		String gzchyl_sz = et_sh_gzchyl_sz.getText().toString();
		String gzchyl_xz = et_sh_gzchyl_xz.getText().toString();

		// 危险品
		boolean mt_wxp = (rg_sh_mt_wxp.getCheckedRadioButtonId() == R.id.rb_sh_mt_wxp_y) ? true : false;
		// Each hazard flag is true when the group's checked button is that section's yes button;
		// with nothing checked getCheckedRadioButtonId returns -1 and the flag is false.
		boolean sy_wxp = (rg_sh_sy_wxp.getCheckedRadioButtonId() == R.id.rb_sh_sy_wxp_y) ? true : false;
		boolean yy_wxp = (rg_sh_yy_wxp.getCheckedRadioButtonId() == R.id.rb_sh_yy_wxp_y) ? true : false;
		boolean jsks_wxp = (rg_sh_jsks_wxp.getCheckedRadioButtonId() == R.id.rb_sh_jsks_wxp_y) ? true : false;
		boolean gt_wxp = (rg_sh_gt_wxp.getCheckedRadioButtonId() == R.id.rb_sh_gt_wxp_y) ? true : false;
		boolean kwcl_wxp = (rg_sh_kwcl_wxp.getCheckedRadioButtonId() == R.id.rb_sh_kwcl_wxp_y) ? true : false;
		boolean sn_wxp = (rg_sh_sn_wxp.getCheckedRadioButtonId() == R.id.rb_sh_sn_wxp_y) ? true : false;
		boolean mc_wxp = (rg_sh_mc_wxp.getCheckedRadioButtonId() == R.id.rb_sh_mc_wxp_y) ? true : false;
		boolean fjs_wxp = (rg_sh_fjs_wxp.getCheckedRadioButtonId() == R.id.rb_sh_fjs_wxp_y) ? true : false;
		boolean lk_wxp = (rg_sh_lk_wxp.getCheckedRadioButtonId() == R.id.rb_sh_lk_wxp_y) ? true : false;
		boolean hf_wxp = (rg_sh_hf_wxp.getCheckedRadioButtonId() == R.id.rb_sh_hf_wxp_y) ? true : false;
		boolean yan_wxp = (rg_sh_yan_wxp.getCheckedRadioButtonId() == R.id.rb_sh_yan_wxp_y) ? true : false;
		boolean ls_wxp = (rg_sh_ls_wxp.getCheckedRadioButtonId() == R.id.rb_sh_ls_wxp_y) ? true : false;
		boolean jxsb_wxp = (rg_sh_jxsb_wxp.getCheckedRadioButtonId() == R.id.rb_sh_jxsb_wxp_y) ? true : false;
		boolean hgyl_wxp = (rg_sh_hgyl_wxp.getCheckedRadioButtonId() == R.id.rb_sh_hgyl_wxp_y) ? true : false;
		boolean ysjs_wxp = (rg_sh_ysjs_wxp.getCheckedRadioButtonId() == R.id.rb_sh_ysjs_wxp_y) ? true : false;
		boolean qgyy_wxp = (rg_sh_qgyy_wxp.getCheckedRadioButtonId() == R.id.rb_sh_qgyy_wxp_y) ? true : false;
		boolean rygyp_wxp = (rg_sh_rygyp_wxp.getCheckedRadioButtonId() == R.id.rb_sh_rygyp_wxp_y) ? true : false;

		boolean nlym_wxp = (rg_sh_nlym_wxp.getCheckedRadioButtonId() == R.id.rb_sh_nlym_wxp_y) ? true : false;
		boolean mh_wxp = (rg_sh_mh_wxp.getCheckedRadioButtonId() == R.id.rb_sh_mh_wxp_y) ? true : false;
		boolean qt_wxp = (rg_sh_qt_wxp.getCheckedRadioButtonId() == R.id.rb_sh_qt_wxp_y) ? true : false;

		boolean jzxhyl_wxp = (rg_sh_jzxhyl_wxp.getCheckedRadioButtonId() == R.id.rb_sh_jzxhyl_wxp_y) ? true : false;
		// This group is compared against its second child's id rather than a named button;
		// getQZSQdata checks the child at index SFWXP, so child 1 corresponds to SFWXP 1.
		boolean gzchyl_wxp = (rg_sh_gzchyl_wxp.getCheckedRadioButtonId() == rg_sh_gzchyl_wxp.getChildAt(1).getId()) ? true : false;

		XK_QZSQHW cargo1;
		// Both amounts must be non-empty. Example: a load of 500 with a blank unload adds no row,
		// so the cargo is left out of the submission, the summary list and dataVerify.
		if (!"".equals(mt_sz) && !"".equals(mt_xz)) {
			cargo1 = new XK_QZSQHW();
			cargo1.setSQDZJ(uuid);
			// The code comes from CargoUtils.getCargoDM applied to the section label's text, so
			// changing the label text changes the code sent.
			cargo1.setKHZLDM(CargoUtils.getCargoDM(tv_sh_mt_name.getText().toString()));
			cargo1.setSZHL(Double.parseDouble(mt_sz));
			cargo1.setBGHL(Double.parseDouble(mt_xz));
			if (mt_wxp) {
				cargo1.setSFWXP(1);
			} else {
				cargo1.setSFWXP(0);
			}
			cargos.add(cargo1);
		}

		if (!"".equals(sy_sz) && !"".equals(sy_xz)) {
			cargo1 = new XK_QZSQHW();
			cargo1.setSQDZJ(uuid);
			// Sections with no label field use a literal code; these literals match the branches
			// getQZSQdata uses to restore them.
			cargo1.setKHZLDM("0200");
			cargo1.setSZHL(Double.parseDouble(sy_sz));
			cargo1.setBGHL(Double.parseDouble(sy_xz));
			if (sy_wxp) {
				cargo1.setSFWXP(1);
			} else {
				cargo1.setSFWXP(0);
			}
			cargos.add(cargo1);
		}

		if (!"".equals(yy_sz) && !"".equals(yy_xz)) {
			cargo1 = new XK_QZSQHW();
			cargo1.setSQDZJ(uuid);
			cargo1.setKHZLDM("0201");
			cargo1.setSZHL(Double.parseDouble(yy_sz));
			cargo1.setBGHL(Double.parseDouble(yy_xz));
			if (yy_wxp) {
				cargo1.setSFWXP(1);
			} else {
				cargo1.setSFWXP(0);
			}
			cargos.add(cargo1);
		}

		XK_QZSQHW cargo2;
		if (!"".equals(jsks_sz) && !"".equals(jsks_xz)) {
			cargo2 = new XK_QZSQHW();
			cargo2.setSQDZJ(uuid);
			cargo2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_jsks_name.getText().toString()));
			cargo2.setSZHL(Double.parseDouble(jsks_sz));
			cargo2.setBGHL(Double.parseDouble(jsks_xz));
			if (jsks_wxp) {
				cargo2.setSFWXP(1);
			} else {
				cargo2.setSFWXP(0);
			}
			cargos.add(cargo2);
		}

		if (!"".equals(gt_sz) && !"".equals(gt_xz)) {
			cargo2 = new XK_QZSQHW();
			cargo2.setSQDZJ(uuid);
			cargo2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_gt_name.getText().toString()));
			cargo2.setSZHL(Double.parseDouble(gt_sz));
			cargo2.setBGHL(Double.parseDouble(gt_xz));
			if (gt_wxp) {
				cargo2.setSFWXP(1);
			} else {
				cargo2.setSFWXP(0);
			}
			cargos.add(cargo2);
		}

		if (!"".equals(kwcl_sz) && !"".equals(kwcl_xz)) {
			cargo2 = new XK_QZSQHW();
			cargo2.setSQDZJ(uuid);
			cargo2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_kwcl_name.getText().toString()));
			cargo2.setSZHL(Double.parseDouble(kwcl_sz));
			cargo2.setBGHL(Double.parseDouble(kwcl_xz));
			if (kwcl_wxp) {
				cargo2.setSFWXP(1);
			} else {
				cargo2.setSFWXP(0);
			}
			cargos.add(cargo2);
		}

		if (!"".equals(sn_sz) && !"".equals(sn_xz)) {
			cargo2 = new XK_QZSQHW();
			cargo2.setSQDZJ(uuid);
			cargo2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_sn_name.getText().toString()));
			cargo2.setSZHL(Double.parseDouble(sn_sz));
			cargo2.setBGHL(Double.parseDouble(sn_xz));
			if (sn_wxp) {
				cargo2.setSFWXP(1);
			} else {
				cargo2.setSFWXP(0);
			}
			cargos.add(cargo2);

		}
		if (!"".equals(mc_sz) && !"".equals(mc_xz)) {
			cargo2 = new XK_QZSQHW();
			cargo2.setSQDZJ(uuid);
			cargo2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_mc_name.getText().toString()));
			cargo2.setSZHL(Double.parseDouble(mc_sz));
			cargo2.setBGHL(Double.parseDouble(mc_xz));
			if (mc_wxp) {
				cargo2.setSFWXP(1);
			} else {
				cargo2.setSFWXP(0);
			}
			cargos.add(cargo2);

		}

		if (!"".equals(fjs_sz) && !"".equals(fjs_xz)) {
			cargo2 = new XK_QZSQHW();
			cargo2.setSQDZJ(uuid);
			cargo2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_fjs_name.getText().toString()));
			cargo2.setSZHL(Double.parseDouble(fjs_sz));
			cargo2.setBGHL(Double.parseDouble(fjs_xz));
			if (fjs_wxp) {
				cargo2.setSFWXP(1);
			} else {
				cargo2.setSFWXP(0);
			}
			cargos.add(cargo2);

		}

		if (!"".equals(lk_sz) && !"".equals(lk_xz)) {
			cargo2 = new XK_QZSQHW();
			cargo2.setSQDZJ(uuid);
			cargo2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_lk_name.getText().toString()));
			cargo2.setSZHL(Double.parseDouble(lk_sz));
			cargo2.setBGHL(Double.parseDouble(lk_xz));
			if (lk_wxp) {
				cargo2.setSFWXP(1);
			} else {
				cargo2.setSFWXP(0);
			}
			cargos.add(cargo2);

		}

		if (!"".equals(hf_sz) && !"".equals(hf_xz)) {
			cargo2 = new XK_QZSQHW();
			cargo2.setSQDZJ(uuid);
			cargo2.setKHZLDM("0900");
			cargo2.setSZHL(Double.parseDouble(hf_sz));
			cargo2.setBGHL(Double.parseDouble(hf_xz));
			if (hf_wxp) {
				cargo2.setSFWXP(1);
			} else {
				cargo2.setSFWXP(0);
			}
			cargos.add(cargo2);

		}

		if (!"".equals(yan_sz) && !"".equals(yan_xz)) {
			cargo2 = new XK_QZSQHW();
			cargo2.setSQDZJ(uuid);
			cargo2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_yan_name.getText().toString()));
			cargo2.setSZHL(Double.parseDouble(yan_sz));
			cargo2.setBGHL(Double.parseDouble(yan_xz));
			if (yan_wxp) {
				cargo2.setSFWXP(1);
			} else {
				cargo2.setSFWXP(0);
			}
			cargos.add(cargo2);

		}

		if (!"".equals(ls_sz) && !"".equals(ls_xz)) {

			cargo2 = new XK_QZSQHW();
			cargo2.setSQDZJ(uuid);
			cargo2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_ls_name.getText().toString()));
			cargo2.setSZHL(Double.parseDouble(ls_sz));
			cargo2.setBGHL(Double.parseDouble(ls_xz));
			if (ls_wxp) {
				cargo2.setSFWXP(1);
			} else {
				cargo2.setSFWXP(0);
			}
			cargos.add(cargo2);
		}

		if (!"".equals(jxsb_sz) && !"".equals(jxsb_xz)) {

			cargo2 = new XK_QZSQHW();
			cargo2.setSQDZJ(uuid);
			cargo2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_jxsb_name.getText().toString()));
			cargo2.setSZHL(Double.parseDouble(jxsb_sz));
			cargo2.setBGHL(Double.parseDouble(jxsb_xz));
			if (jxsb_wxp) {
				cargo2.setSFWXP(1);
			} else {
				cargo2.setSFWXP(0);
			}
			cargos.add(cargo2);
		}

		if (!"".equals(hgyl_sz) && !"".equals(hgyl_xz)) {

			cargo2 = new XK_QZSQHW();
			cargo2.setSQDZJ(uuid);
			cargo2.setKHZLDM("1300");
			cargo2.setSZHL(Double.parseDouble(hgyl_sz));
			cargo2.setBGHL(Double.parseDouble(hgyl_xz));
			if (hgyl_wxp) {
				cargo2.setSFWXP(1);
			} else {
				cargo2.setSFWXP(0);
			}
			cargos.add(cargo2);
		}

		if (!"".equals(ysjs_sz) && !"".equals(ysjs_xz)) {

			cargo2 = new XK_QZSQHW();
			cargo2.setSQDZJ(uuid);
			cargo2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_ysjs_name.getText().toString()));
			cargo2.setSZHL(Double.parseDouble(ysjs_sz));
			cargo2.setBGHL(Double.parseDouble(ysjs_xz));
			if (ysjs_wxp) {
				cargo2.setSFWXP(1);
			} else {
				cargo2.setSFWXP(0);
			}
			cargos.add(cargo2);
		}

		if (!"".equals(qgyy_sz) && !"".equals(qgyy_xz)) {

			cargo2 = new XK_QZSQHW();
			cargo2.setSQDZJ(uuid);
			cargo2.setKHZLDM("1500");
			cargo2.setSZHL(Double.parseDouble(qgyy_sz));
			cargo2.setBGHL(Double.parseDouble(qgyy_xz));
			if (qgyy_wxp) {
				cargo2.setSFWXP(1);
			} else {
				cargo2.setSFWXP(0);
			}
			cargos.add(cargo2);
		}

		if (!"".equals(rygyp_sz) && !"".equals(rygyp_xz)) {

			cargo2 = new XK_QZSQHW();
			cargo2.setSQDZJ(uuid);
			cargo2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_rygyp_name.getText().toString()));
			cargo2.setSZHL(Double.parseDouble(rygyp_sz));
			cargo2.setBGHL(Double.parseDouble(rygyp_xz));
			if (rygyp_wxp) {
				cargo2.setSFWXP(1);
			} else {
				cargo2.setSFWXP(0);
			}
			cargos.add(cargo2);
		}

		if (!"".equals(nlym_sz) && !"".equals(nlym_xz)) {

			cargo2 = new XK_QZSQHW();
			cargo2.setSQDZJ(uuid);
			cargo2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_nlym_name.getText().toString()));
			cargo2.setSZHL(Double.parseDouble(nlym_sz));
			cargo2.setBGHL(Double.parseDouble(nlym_xz));
			if (nlym_wxp) {
				cargo2.setSFWXP(1);
			} else {
				cargo2.setSFWXP(0);
			}
			cargos.add(cargo2);
		}

		if (!"".equals(mh_sz) && !"".equals(mh_xz)) {

			cargo2 = new XK_QZSQHW();
			cargo2.setSQDZJ(uuid);
			cargo2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_mh_name.getText().toString()));
			cargo2.setSZHL(Double.parseDouble(mh_sz));
			cargo2.setBGHL(Double.parseDouble(mh_xz));
			if (mh_wxp) {
				cargo2.setSFWXP(1);
			} else {
				cargo2.setSFWXP(0);
			}
			cargos.add(cargo2);
		}

		if (!"".equals(qt_sz) && !"".equals(qt_xz)) {

			cargo2 = new XK_QZSQHW();
			cargo2.setSQDZJ(uuid);
			cargo2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_qt_name.getText().toString()));
			cargo2.setSZHL(Double.parseDouble(qt_sz));
			cargo2.setBGHL(Double.parseDouble(qt_xz));
			if (qt_wxp) {
				cargo2.setSFWXP(1);
			} else {
				cargo2.setSFWXP(0);
			}
			cargos.add(cargo2);
		}

		if (!"".equals(jzxhyl_sz) && !"".equals(jzxhyl_xz)) {

			cargo2 = new XK_QZSQHW();
			cargo2.setSQDZJ(uuid);
			cargo2.setKHZLDM("1900");

			cargo2.setSZHL(Double.parseDouble(jzxhyl_sz));
			cargo2.setBGHL(Double.parseDouble(jzxhyl_xz));
			if (jzxhyl_wxp) {
				cargo2.setSFWXP(1);
			} else {
				cargo2.setSFWXP(0);
			}
			cargos.add(cargo2);
		}
		if (!"".equals(gzchyl_sz) && !"".equals(gzchyl_xz)) {

			cargo2 = new XK_QZSQHW();
			cargo2.setSQDZJ(uuid);
			cargo2.setKHZLDM("2100");

			cargo2.setSZHL(Double.parseDouble(gzchyl_sz));
			cargo2.setBGHL(Double.parseDouble(gzchyl_xz));
			if (gzchyl_wxp) {
				cargo2.setSFWXP(1);
			} else {
				cargo2.setSFWXP(0);
			}
			cargos.add(cargo2);
		}

		return cargos;

	}

	/**
	 * 集装箱信息
	 */
	public List<XK_QZSQJZX> getJZXList() {
		// Builds up to five container rows, one per size whose empty or loaded count text is
		// non-empty, reading the strings copied on the summary page. Each row gets a fixed type
		// code and XH, the instance uuid, and a key made of the current time as a 17-digit string
		// plus a two-digit size suffix.
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddhhmmssSSS");
		// The time is formatted once per call, so every container key from one call shares the
		// same prefix.
		String sqdzj = sdf1.format(System.currentTimeMillis());
		List<XK_QZSQJZX> jzxList = new ArrayList<XK_QZSQJZX>();
		XK_QZSQJZX jzx1 = new XK_QZSQJZX();
		XK_QZSQJZX jzx2 = new XK_QZSQJZX();
		XK_QZSQJZX jzx3 = new XK_QZSQJZX();
		XK_QZSQJZX jzx4 = new XK_QZSQJZX();
		XK_QZSQJZX jzx5 = new XK_QZSQJZX();
		// 1
		if ((!jzxkx10.equals("") && jzxkx10 != null) || (!jzxzx10.equals("") && jzxzx10 != null)) {
			jzx1.setJZXZLDM("001");
			jzx1.setXH(12);
			jzx1.setSQDZJ(uuid);
			// Example: a 17-digit time string T gives the key T followed by 31, 19 characters in
			// all; the other sizes end in 32 to 35.
			jzx1.setJZXZJ(sqdzj + "31");
			if (jzx1.getJZXZLDM().equals("001")) {
				// Each count is parsed only when it is non-blank, so a row with just one count
				// filled carries that count.
				if (!jzxkx10.equals("") && jzxkx10 != null) {
					jzx1.setKXSL(Double.parseDouble(jzxkx10));
				}
				if (!jzxzx10.equals("") && jzxzx10 != null) {
					jzx1.setZXSL(Double.parseDouble(jzxzx10));
				}
			}
			jzxList.add(jzx1);
		}

		// 2
		if ((!jzxkx20.equals("") && jzxkx20 != null) || (!jzxzx20.equals("") && jzxzx20 != null)) {
			jzx2.setJZXZLDM("002");
			jzx2.setXH(22);
			jzx2.setSQDZJ(uuid);
			jzx2.setJZXZJ(sqdzj + "32");
			if (jzx2.getJZXZLDM().equals("002")) {
				if (!jzxkx20.equals("") && jzxkx20 != null) {
					jzx2.setKXSL(Double.parseDouble(jzxkx20));
				}
				if (!jzxzx20.equals("") && jzxzx20 != null) {
					jzx2.setZXSL(Double.parseDouble(jzxzx20));
				}
			}
			jzxList.add(jzx2);
		}

		// 3
		if ((!jzxkx35.equals("") && jzxkx35 != null) || (!jzxzx35.equals("") && jzxzx35 != null)) {
			jzx3.setJZXZLDM("003");
			jzx3.setXH(32);
			jzx3.setSQDZJ(uuid);
			jzx3.setJZXZJ(sqdzj + "33");
			if (jzx3.getJZXZLDM().equals("003")) {
				if (!jzxkx35.equals("") && jzxkx35 != null) {
					jzx3.setKXSL(Double.parseDouble(jzxkx35));
				}
				if (!jzxzx35.equals("") && jzxzx35 != null) {
					jzx3.setZXSL(Double.parseDouble(jzxzx35));
				}
			}
			jzxList.add(jzx3);
		}

		// 4
		if ((!jzxkx40.equals("") && jzxkx40 != null) || (!jzxzx40.equals("") && jzxzx40 != null)) {
			jzx4.setJZXZLDM("004");
			jzx4.setXH(42);
			jzx4.setSQDZJ(uuid);
			jzx4.setJZXZJ(sqdzj + "34");
			if (jzx4.getJZXZLDM().equals("004")) {
				if (!jzxkx40.equals("") && jzxkx40 != null) {
					jzx4.setKXSL(Double.parseDouble(jzxkx40));
				}
				if (!jzxzx40.equals("") && jzxzx40 != null) {
					jzx4.setZXSL(Double.parseDouble(jzxzx40));
				}
			}
			jzxList.add(jzx4);
		}

		// 5
		if ((!jzxkx45.equals("") && jzxkx45 != null) || (!jzxzx45.equals("") && jzxzx45 != null)) {
			jzx5.setJZXZLDM("005");
			jzx5.setXH(52);
			jzx5.setSQDZJ(uuid);
			jzx5.setJZXZJ(sqdzj + "35");
			if (jzx5.getJZXZLDM().equals("005")) {
				if (!jzxkx45.equals("") && jzxkx45 != null) {
					jzx5.setKXSL(Double.parseDouble(jzxkx45));
				}
				if (!jzxzx45.equals("") && jzxzx45 != null) {
					jzx5.setZXSL(Double.parseDouble(jzxzx45));
				}
			}
			jzxList.add(jzx5);
		}
		return jzxList;
	}

	/**
	 * 获取所有货物，包括集装箱，旅客，车辆，和其他
	 */
	public List<XK_QZSQHW> getAllHW() {

		// Returns the getFormData rows, then a TEU row when either TEU string is non-empty, then a
		// passenger row and a vehicle row that are always added. The three extra rows get fixed
		// codes, XH values and HWZJ keys built from the current time, so each call yields
		// different keys.
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddhhmmssSSS");
		String sqdzj = sdf1.format(System.currentTimeMillis());
		List<XK_QZSQHW> sqhwList = new ArrayList<XK_QZSQHW>();
		new XK_QZSQHW();
		XK_QZSQHW sqhw2 = new XK_QZSQHW();
		XK_QZSQHW sqhw3 = new XK_QZSQHW();
		XK_QZSQHW sqhw4 = new XK_QZSQHW();
		for (XK_QZSQHW hw : getFormData()) {
			sqhwList.add(hw);
		}
		// Only the non-empty side is parsed and a blank count stays unset on the row. Example:
		// szTEU 12 with xzTEU blank gives code 1800 with SZHL 12 and BGHL untouched.
		if ((szTEU != null && !szTEU.equals("")) || (xzTEU != null && !xzTEU.equals(""))) {

			sqhw2.setKHZLDM("1800");
			sqhw2.setSFWXP(0);
			sqhw2.setXH(11111);
			sqhw2.setSQDZJ(uuid);
			// The key suffixes 4, 33 and 34 tell the TEU, passenger and vehicle rows apart within
			// one call.
			sqhw2.setHWZJ(sqdzj + "4");

			if (sqhw2.getKHZLDM().toString().equals("1800")) {
				if (szTEU != null && !szTEU.equals("")) {
					sqhw2.setSZHL(Double.parseDouble(szTEU));
				}

				if (xzTEU != null && !xzTEU.equals("")) {
					sqhw2.setBGHL(Double.parseDouble(xzTEU));
				}
			}

			sqhwList.add(sqhw2);
		}

		// Added even when both passenger fields are blank, in which case szke and bgxke hold the
		// empty-field mark.
		sqhw3.setKHZLDM("0000");
		sqhw3.setSFWXP(0);
		sqhw3.setXH(1234);
		sqhw3.setSQDZJ(uuid);
		sqhw3.setHWZJ(sqdzj + "33");

		if (sqhw3.getKHZLDM().toString().equals("0000")) {
			sqhw3.setSZHL(szke);
			sqhw3.setBGHL(bgxke);
		}

		sqhwList.add(sqhw3);

		// The vehicle row mirrors the passenger row: it is always added and carries szche and
		// xzche, or the empty-field mark when those boxes were blank.
		sqhw4.setKHZLDM("2000");
		sqhw4.setSFWXP(0);
		sqhw4.setXH(12345);
		sqhw4.setSQDZJ(uuid);
		sqhw4.setHWZJ(sqdzj + "34");

		if (sqhw4.getKHZLDM().toString().equals("2000")) {
			sqhw4.setSZHL(szche);
			sqhw4.setBGHL(xzche);
		}

		sqhwList.add(sqhw4);
		return sqhwList;
	}

	/**
	 * Assembles the map handed to the local save classes and to ConvertToJson. A change form
	 * yields keys XK_QZBG, XK_QZBGHW and XK_QZBGJZX, a new form XK_QZSQ, XK_QZSQHW and XK_QZSQJZX,
	 * each mapped to a list. It reads the static snapshot and the summary time label, so it relies
	 * on dataVerify having passed and the summary page having been shown.
	 */
	public Map getBean() {

		Map map = new HashMap();
		// 计算主键
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddhhmmssSSS");
		// times uses the same 17-digit format as the row keys and is used to rekey the change
		// form's container rows.
		String times = sdf1.format(System.currentTimeMillis());
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if (bgyy != null) {
			// 保存变更单的数据
			XK_QZBG xk_qzbg = new XK_QZBG();
			xk_qzbg.setSQDZJ(uuid);
			// The change record has no accepting-agency fields; it links back to the earlier form
			// through YSQDZJ and carries the reason code.
			xk_qzbg.setYSQDZJ(old_sqdzj);
			xk_qzbg.setSQDBH("");
			xk_qzbg.setCBSBH(sp.getString("CBSBH", ""));
			xk_qzbg.setGKBH(gkcode);
			xk_qzbg.setGKMC(portName);
			xk_qzbg.setTKBW(dockName);
			xk_qzbg.setTKBWDM(bwcode);
			xk_qzbg.setXYSLJGDM(nextorgcode);
			xk_qzbg.setXYSLJGMC(nextjgName);
			xk_qzbg.setZTDM("01");
			xk_qzbg.setYYDM(yydm);
			xk_qzbg.setQCS(qianCS);
			xk_qzbg.setHCS(houCS);
			xk_qzbg.setBCSL(bc);
			xk_qzbg.setBGBC(jzbc);
			// Timestamp.valueOf needs yyyy-[m]m-[d]d hh:mm:ss, so the time label must read like
			// yyyy-MM-dd HH:mm; appending :00 supplies the seconds, and any other shape throws
			// IllegalArgumentException.
			xk_qzbg.setYJSJ(Timestamp.valueOf(ydTimeLast.getText().toString() + ":00"));
			// Submission and approval times are both set to now, formatted with sdf2 so valueOf
			// accepts them.
			xk_qzbg.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));
			xk_qzbg.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));
			List<XK_QZBG> bgsqd_list = new ArrayList<XK_QZBG>();
			bgsqd_list.add(xk_qzbg);
			List<XK_QZSQHW> ls = getAllHW();
			// 将getAllHW的结果转换成XK_QZBGHW，并且加到list中
			List<XK_QZBGHW> bghw = new ArrayList<XK_QZBGHW>();
			// Each cargo row is copied field by field into an XK_QZBGHW with the same code, hazard
			// flag and amounts; XH and HWZJ are not copied.
			for (XK_QZSQHW hw : ls) {
				XK_QZBGHW bg = new XK_QZBGHW();
				bg.setKHZLDM(hw.getKHZLDM());
				bg.setSFWXP(hw.getSFWXP());
				bg.setSQDZJ(uuid);
				bg.setBGHL(hw.getBGHL());
				bg.setSZHL(hw.getSZHL());
				bghw.add(bg);
			}
			List<XK_QZSQJZX> jzxlist = getJZXList();
			List<XK_QZBGJZX> bgjzxlist = new ArrayList<XK_QZBGJZX>();
			// Container rows are renumbered from 1: with two sizes filled they get XH 1 and 2 and
			// keys times plus 1 and times plus 2, replacing the fixed XH and suffix that
			// getJZXList set.
			int count = 1;
			for (XK_QZSQJZX jzx : jzxlist) {
				XK_QZBGJZX bgjzx = new XK_QZBGJZX();
				bgjzx.setJZXZLDM(jzx.getJZXZLDM());
				bgjzx.setJZXZJ(times + count + "");
				bgjzx.setKXSL(jzx.getKXSL());
				bgjzx.setSQDZJ(uuid);
				bgjzx.setXH(count);
				bgjzx.setZXSL(jzx.getZXSL());
				count++;
				bgjzxlist.add(bgjzx);
			}
			map.put("XK_QZBG", bgsqd_list);
			map.put("XK_QZBGHW", bghw);
			map.put("XK_QZBGJZX", bgjzxlist);

			return map;
		} else {
			// 保存申请单的数据
			List<XK_QZSQ> sqdList = new ArrayList<XK_QZSQ>();
			// The new form record carries the accepting agency chosen on the first page, QZLX 1
			// and status code 01, the same status the change record uses.
			XK_QZSQ sqd = new XK_QZSQ();
			sqd.setSLJGDM(orgcode);
			sqd.setSLJGMC(jigouName);
			sqd.setGKBH(gkcode);
			sqd.setGKMC(portName);
			sqd.setTKBW(dockName);
			sqd.setTKBWDM(bwcode);
			sqd.setXYSLJGDM(nextorgcode);
			sqd.setXYSLJGMC(nextjgName);
			sqd.setYJSJ(Timestamp.valueOf(ydTimeLast.getText().toString() + ":00"));
			sqd.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));
			sqd.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));
			sqd.setQCS(qianCS);
			sqd.setHCS(houCS);
			sqd.setBCSL(bc);
			sqd.setBGBC(jzbc);
			sqd.setSQDBH("");
			sqd.setCBSBH(sp.getString("CBSBH", ""));
			sqd.setQZLX(1);// 1代表出
			sqd.setSQDZJ(uuid);
			sqd.setZTDM("01");
			sqdList.add(sqd);

			map.put("XK_QZSQ", sqdList);

			// getAllHW and getJZXList are called here at build time, so their time-based keys
			// differ from those of any earlier call.
			map.put("XK_QZSQHW", getAllHW());
			map.put("XK_QZSQJZX", getJZXList());
			return map;

		}

	}

	/**
	 * Handed to a new thread by the commit button when a network is reported.
	 */
	Runnable visaThread = new Runnable() {
		@Override
		public void run() {
		}
	};

	/**
	 * Handles the response message on the thread that created it: msg.obj is turned into text and
	 * parsed as JSON with an int result, an info string and, on success, a row under
	 * datas.table.row. Both outcomes open a result screen and then finish this activity.
	 */
	Handler visaBarHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// A null obj becomes the text null, which fails to parse and is caught below.
			String result = String.valueOf(msg.obj);
			try {
				// 解析返回字符串
				JSONObject js = new JSONObject(result);
				int i = js.getInt("result");
				String info = js.getString("info");

				// result 1 is the success value; any other number opens the failure screen.
				if (i == 1) {
					progressDialog.dismiss();
					// The dialog is already dismissed at this point, so a missing datas, table or
					// row object throws after it is gone and the catch leaves this activity open
					// with no result screen.
					JSONObject datas = js.getJSONObject("datas");
					JSONObject table = datas.getJSONObject("table");
					JSONObject row = table.getJSONObject("row");
					String sqdbh = row.getString("SQDBH");
					sljg = row.getString("SLJG");
					lxdh = row.getString("LXDH");
					zt = row.getString("ZT");
					Intent intent = new Intent(CarryCargoOutActivity.this, VisaTsSucceedActivity.class);

					intent.putExtra("SQDBH", sqdbh);
					intent.putExtra("SLJG", sljg);
					intent.putExtra("LXDH", lxdh);
					intent.putExtra("ZT", zt);
					intent.putExtra("INFO", info);
					// 保存到sqlite中
					MyDBHelper mdb = new MyDBHelper(CarryCargoOutActivity.this);
					// The local save uses a fresh getBean map and the class matching the form
					// type, and the helper is closed before the success screen starts.
					if (bgyy == null) {
						InPortVisaApply visaApply = new InPortVisaApply();
						visaApply.saveApplayForm(getBean(), mdb.getWritableDatabase());
					} else {
						ChangeVisaApply change = new ChangeVisaApply();
						change.saveApplayForm(getBean(), mdb.getWritableDatabase());
					}

					mdb.close();
					startActivity(intent);
				} else {
					// The failure title differs for a change form; both titles embed the text
					// gettype returns.
					progressDialog.dismiss();
					String title = null;
					if (bgyy == null) {
						title = "船舶出港" + gettype() + "申请提交失败";
					} else {
						title = "船舶出港" + gettype() + "变更申请提交失败";
					}
					Intent intent = new Intent(CarryCargoOutActivity.this, VisaTsFailActivity.class);
					intent.putExtra("TITLE", title);
					intent.putExtra("INFO", info);
					startActivity(intent);
				}
				Log.d("返回info", "返回info--->" + info);

				// Runs for both outcomes, so leaving either result screen does not come back to
				// this form.
				finish();
			} catch (Exception e) {

				// Any JSON or save error lands here and is only printed; nothing after the failing
				// statement runs.
				e.printStackTrace();
			}
		};
	};

	// 转义SQL字符串中的单引号
	private static String escapeSql(String value) {
		// Doubles each single quote so the value can sit inside the quoted literals of the WHERE
		// clauses built in getQZSQdata; null passes through as null. Example: A'B becomes A''B.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 通过原申请单的申请单主键，获取之前填写的信息
	 * 
	 * @param old_sqdzj
	 *            -原申请单主键
	 */
	public void getQZSQdata(String old_sqdzj) {
		// 创建sqlitehelper对象
		MyDBHelper myDbHelper = new MyDBHelper(this);
		// Fills the pages from the earlier form's local records: the XK_QZSQ header row, then its
		// XK_QZSQHW cargo rows, then one XK_QZSQJZX query per container type. The header also sets
		// the static port, dock and next-agency fields that the later submission reads, while the
		// accepting agency comes from the launch extras instead.
		Cursor cursor = myDbHelper.queryRecordByCondtion("XK_QZSQ", " WHERE SQDZJ='" + escapeSql(old_sqdzj) + "'");
		// Only the first matching header row is used.
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();// 默认指向第一行
			// 表单申请一
			textv_jigou_zaihuo.setText(cursor.getString(cursor.getColumnIndex("SLJGMC")));
			portName = cursor.getString(cursor.getColumnIndex("GKMC"));
			gkcode = cursor.getString(cursor.getColumnIndex("GKBH"));
			dockName = cursor.getString(cursor.getColumnIndex("TKBW"));
			bwcode = cursor.getString(cursor.getColumnIndex("TKBWDM"));
			textv_next_jigou.setText(cursor.getString(cursor.getColumnIndex("XYSLJGMC")));
			textv_port_zaihuo.setText(cursor.getString(cursor.getColumnIndex("GKMC")));
			textv_dock_zaihuo.setText(cursor.getString(cursor.getColumnIndex("TKBW")));
			// Keeps the first 16 characters, the length of a yyyy-MM-dd HH:mm value, which getBean
			// later extends with :00; a stored value shorter than 16 characters would throw
			// StringIndexOutOfBoundsException.
			textv_time_zaihuo.setText(cursor.getString(cursor.getColumnIndex("YJSJ")).substring(0, 16));
			edtv_qcs_zaihuo.setText(cursor.getString(cursor.getColumnIndex("QCS")));
			edtv_hcs_zaihuo.setText(cursor.getString(cursor.getColumnIndex("HCS")));
			// 下一目的受理机构的code和name
			nextorgcode = cursor.getString(cursor.getColumnIndex("XYSLJGDM"));
			nextjgName = cursor.getString(cursor.getColumnIndex("XYSLJGMC"));
			// The section for BCSL and BGBC is shown only when both columns are non-null.
			if (cursor.getString(cursor.getColumnIndex("BCSL")) != null
					&& cursor.getString(cursor.getColumnIndex("BGBC")) != null) {
				LinearLayout layout = (LinearLayout) view2.findViewById(R.id.bochuan_layout);
				layout.setVisibility(View.VISIBLE);
				edt_bc_zaihuo.setText(cursor.getString(cursor.getColumnIndex("BCSL")));
				edt_jzbc_zaihuo.setText(cursor.getString(cursor.getColumnIndex("BGBC")));
			}
		}
		cursor.close();
		// Each cargo row is mapped back to its section by code: the section is shown, added to
		// list so the picker reflects it, and its amounts and hazard button are restored.
		cursor = myDbHelper.getAllRecords("XK_QZSQHW", "where SQDZJ = '" + escapeSql(old_sqdzj) + "'");
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				String khzldm = cursor.getString(cursor.getColumnIndex("KHZLDM"));
				if ("0100".equals(khzldm)) {
					LinearLayout layout = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_1);
					layout.setVisibility(View.VISIBLE);
					addSelected(R.id.ll_cargo_type_1);
					// The hazard group's child at index SFWXP is then checked, so SFWXP 0 selects
					// the first button and 1 the second; an index past the group's children gives
					// null and a NullPointerException.
					et_sh_mt_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_mt_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_mt_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				} else if ("0300".equals(khzldm)) {
					LinearLayout layout = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_2);
					layout.setVisibility(View.VISIBLE);
					addSelected(R.id.ll_cargo_type_2);
					et_sh_jsks_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_jsks_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_jsks_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				} else if ("0400".equals(khzldm)) {
					LinearLayout layout = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_3);
					layout.setVisibility(View.VISIBLE);
					addSelected(R.id.ll_cargo_type_3);
					et_sh_gt_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_gt_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_gt_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				} else if ("0500".equals(khzldm)) {
					LinearLayout layout = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_4);
					layout.setVisibility(View.VISIBLE);
					addSelected(R.id.ll_cargo_type_4);
					et_sh_kwcl_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_kwcl_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_kwcl_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				} else if ("0600".equals(khzldm)) {
					LinearLayout layout = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_5);
					layout.setVisibility(View.VISIBLE);
					addSelected(R.id.ll_cargo_type_5);
					et_sh_sn_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_sn_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_sn_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				} else if ("0700".equals(khzldm)) {
					LinearLayout layout = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_6);
					layout.setVisibility(View.VISIBLE);
					addSelected(R.id.ll_cargo_type_6);
					et_sh_mc_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_mc_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_mc_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				} else if ("0800".equals(khzldm)) {
					LinearLayout layout = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_7);
					layout.setVisibility(View.VISIBLE);
					addSelected(R.id.ll_cargo_type_7);
					et_sh_fjs_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_fjs_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_fjs_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				} else if ("0801".equals(khzldm)) {
					LinearLayout layout = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_8);
					layout.setVisibility(View.VISIBLE);
					addSelected(R.id.ll_cargo_type_8);
					et_sh_lk_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_lk_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_lk_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				}

				else if ("1000".equals(khzldm)) {
					LinearLayout layout = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_9);
					layout.setVisibility(View.VISIBLE);
					addSelected(R.id.ll_cargo_type_9);
					et_sh_yan_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_yan_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_yan_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				}

				else if ("1100".equals(khzldm)) {
					LinearLayout layout = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_10);
					layout.setVisibility(View.VISIBLE);
					addSelected(R.id.ll_cargo_type_10);
					et_sh_ls_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_ls_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_ls_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);

				} else if ("1200".equals(khzldm)) {
					LinearLayout layout = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_11);
					layout.setVisibility(View.VISIBLE);
					addSelected(R.id.ll_cargo_type_11);
					et_sh_jxsb_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_jxsb_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_jxsb_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);

				} else if ("1400".equals(khzldm)) {
					LinearLayout layout = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_12);
					layout.setVisibility(View.VISIBLE);
					addSelected(R.id.ll_cargo_type_12);
					et_sh_ysjs_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_ysjs_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_ysjs_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);

				} else if ("1501".endsWith(khzldm)) {
					LinearLayout layout = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_13);
					layout.setVisibility(View.VISIBLE);
					addSelected(R.id.ll_cargo_type_13);
					et_sh_rygyp_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_rygyp_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_rygyp_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);

				} else if ("1601".equals(khzldm)) {
					LinearLayout layout = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_15);
					layout.setVisibility(View.VISIBLE);
					addSelected(R.id.ll_cargo_type_15);
					et_sh_mh_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_mh_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_mh_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);

				} else if ("1600".equals(khzldm)) {
					LinearLayout layout = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_14);
					layout.setVisibility(View.VISIBLE);
					addSelected(R.id.ll_cargo_type_14);
					et_sh_nlym_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_nlym_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_nlym_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);

				} else if ("1700".equals(khzldm)) {
					LinearLayout layout = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_16);
					layout.setVisibility(View.VISIBLE);
					addSelected(R.id.ll_cargo_type_16);
					et_sh_qt_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_qt_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_qt_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);

				} else if (khzldm.equals("0000")) {
					// Passenger, TEU and vehicle rows show their sections and fill their boxes but
					// are not added to list.
					LinearLayout layout = (LinearLayout) view2.findViewById(R.id.lvke_layout);
					layout.setVisibility(View.VISIBLE);
					edt_lvke_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					edt_lvke_xk.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
				} else if (khzldm.equals("0200")) {
					LinearLayout layout = (LinearLayout) view2.findViewById(R.id.ll_cargo_shiyou);
					layout.setVisibility(View.VISIBLE);
					addSelected(R.id.ll_cargo_shiyou);
					et_sh_sy_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_sy_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_sy_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				} else if (khzldm.equals("0201")) {
					LinearLayout layout = (LinearLayout) view2.findViewById(R.id.ll_cargo_yuanyou);
					layout.setVisibility(View.VISIBLE);
					addSelected(R.id.ll_cargo_yuanyou);
					et_sh_yy_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_yy_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_yy_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				} else if (khzldm.equals("0900")) {
					LinearLayout layout = (LinearLayout) view2.findViewById(R.id.ll_cargo_huafei);
					layout.setVisibility(View.VISIBLE);
					addSelected(R.id.ll_cargo_huafei);
					et_sh_hf_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_hf_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_hf_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				} else if (khzldm.equals("1300")) {
					LinearLayout layout = (LinearLayout) view2.findViewById(R.id.ll_cargo_huagongyl);
					layout.setVisibility(View.VISIBLE);
					addSelected(R.id.ll_cargo_huagongyl);
					et_sh_hgyl_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_hgyl_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_hgyl_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				} else if (khzldm.equals("1900")) {
					LinearLayout layout = (LinearLayout) view2.findViewById(R.id.ll_cargo_jzxhuoyunliang);
					layout.setVisibility(View.VISIBLE);
					addSelected(R.id.ll_cargo_jzxhuoyunliang);
					et_sh_jzxhyl_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_jzxhyl_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_jzxhyl_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				} else if (khzldm.equals("2100")) {
					LinearLayout layout = (LinearLayout) view2.findViewById(R.id.ll_cargo_gzchuoyunliang);
					layout.setVisibility(View.VISIBLE);
					addSelected(R.id.ll_cargo_gzchuoyunliang);
					et_sh_gzchyl_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_gzchyl_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_gzchyl_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				} else if (khzldm.equals("1500")) {
					LinearLayout layout = (LinearLayout) view2.findViewById(R.id.ll_cargo_qinggongyiyao);
					layout.setVisibility(View.VISIBLE);
					addSelected(R.id.ll_cargo_qinggongyiyao);
					et_sh_qgyy_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_qgyy_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					((RadioButton) rg_sh_qgyy_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				} else if (khzldm.equals("1800")) {
					LinearLayout layout = (LinearLayout) view2.findViewById(R.id.jzx_teu_layout);
					layout.setVisibility(View.VISIBLE);
					szteu.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					xzteu.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
				} else if (khzldm.equals("2000")) {
					LinearLayout layout = (LinearLayout) view2.findViewById(R.id.cheliang_layout);
					layout.setVisibility(View.VISIBLE);
					edt_szche.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					edt_xzche.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
				}
			}

			// 集装箱
			cursor.close();
			// The container queries sit inside the cargo-rows branch, so they run only when the
			// old form had at least one cargo row.
			cursor = myDbHelper.queryRecordByCondtion("XK_QZSQJZX", " WHERE SQDZJ='" + escapeSql(old_sqdzj) + "' AND JZXZLDM='001'");
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				edtkx10.setText(cursor.getString((cursor.getColumnIndex("KXSL"))));
				edtzx10.setText(cursor.getString((cursor.getColumnIndex("ZXSL"))));
			}
			cursor.close();
			cursor = myDbHelper.queryRecordByCondtion("XK_QZSQJZX", " WHERE SQDZJ='" + escapeSql(old_sqdzj) + "' AND JZXZLDM='002'");
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				edtkx20.setText(cursor.getString((cursor.getColumnIndex("KXSL"))));
				edtzx20.setText(cursor.getString((cursor.getColumnIndex("ZXSL"))));
			}
			cursor.close();
			cursor = myDbHelper.queryRecordByCondtion("XK_QZSQJZX", " WHERE SQDZJ='" + escapeSql(old_sqdzj) + "' AND JZXZLDM='003'");
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				edtkx35.setText(cursor.getString((cursor.getColumnIndex("KXSL"))));
				edtzx35.setText(cursor.getString((cursor.getColumnIndex("ZXSL"))));
			}
			cursor.close();
			cursor = myDbHelper.queryRecordByCondtion("XK_QZSQJZX", " WHERE SQDZJ='" + escapeSql(old_sqdzj) + "' AND JZXZLDM='004'");
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				edtkx40.setText(cursor.getString((cursor.getColumnIndex("KXSL"))));
				edtzx40.setText(cursor.getString((cursor.getColumnIndex("ZXSL"))));
			}
			cursor.close();
			cursor = myDbHelper.queryRecordByCondtion("XK_QZSQJZX", " WHERE SQDZJ='" + escapeSql(old_sqdzj) + "' AND JZXZLDM='005'");
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				edtkx45.setText(cursor.getString((cursor.getColumnIndex("KXSL"))));
				edtzx45.setText(cursor.getString((cursor.getColumnIndex("ZXSL"))));
			}
		}
		// The last cursor opened is still open on either path, the fifth container query or the
		// cargo-row query when it found nothing, so it is closed here before the helper.
		if (!cursor.isClosed()) {
			cursor.close();
		}
		myDbHelper.close();
		
	}

	/**
	 * Adds a section id once, keeping list free of duplicates the same way the picker's confirm
	 * button does.
	 */
	private void addSelected(int id) {
		if (!list.contains(id)) {
			list.add(id);
		}
	}

	/**
	 * Asks before falling back to SMS. On confirm, the getBean map is converted to text, packed
	 * with SMSPackage, sent to a fixed number in one or several parts, then saved locally like the
	 * network success path. Unlike that path, this activity is not finished and no result screen
	 * is opened.
	 */
	public void postFormBySMS(  ) {
		new AlertDialog.Builder(this)
				.setTitle("提示")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage("无网络连接，改用短信提交？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// 短信发送
						SmsManager smsManager = SmsManager.getDefault();
						ConvertToJson ctj = new ConvertToJson();
						

						// content stays empty if conversion fails, and the catch blocks then skip
						// the send and the save.
						String content = "";
						try {
							// The datagram is packed from the converted form, with FLDM and DLMM read
							// from the "userInfo" preferences.
							content = ctj.convert(getBean(), false, null);
							SMSPackage sms = new SMSPackage();
							content = sms.packageDatagram(sp.getString("FLDM", ""), sp.getString("DLMM", ""), content);
							
							// 判断字符串的长度，是否可以一条短信发送
							if (content.length() > 70) {
								// 采用拆分方式多条短信发送
								ArrayList<String> list = smsManager.divideMessage(content);
								// content longer than 70 characters is split by divideMessage and
								// sent as a multipart message, while 70 or fewer goes as one. The
								// parts list here is local and shadows the section-id field list
								// inside this block.
								smsManager.sendMultipartTextMessage("10690000000000", null, list, null, null);
							} else {
								smsManager.sendTextMessage("10690000000000", null, content, null, null);
							}
							// 保存到sqlite中
							MyDBHelper smsDbHelper = new MyDBHelper(CarryCargoOutActivity.this);
							// A second getBean call builds the map afresh for the save, and getMDb
							// is used here where the network path uses getWritableDatabase.
							if (bgyy==null ) {
								InPortVisaApply visaApply = new InPortVisaApply();
								visaApply.saveApplayForm(getBean(),smsDbHelper.getMDb());	
							} else {
								ChangeVisaApply change = new ChangeVisaApply();
								change.saveApplayForm(getBean(), smsDbHelper.getMDb());
							}
							smsDbHelper.close();
							

							
						} catch (JSONException e) {
							// A JSONException from any step shows a toast and skips every step
							// after the throw.
							e.printStackTrace();
							Toast.makeText(CarryCargoOutActivity.this, "短信数据打包失败，未能提交", Toast.LENGTH_LONG).show();
						} catch (ParseException e) {
							// A ParseException is only printed, with no message to the user.
							e.printStackTrace();
						}
					}

				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Cancel only closes the dialog and leaves the form as it was filled.
						dialog.dismiss();
					}
				})

				.show();

	}



}
