/*
 * Drives a three-page form for filing an in-port application, or a change to an earlier
 * application when the intent carries a change reason. Page 0 collects organisation, port, berth,
 * arrival time, draughts and the multi-voyage choice. Page 1 lets the user pick cargo sections and
 * enter amounts. Page 2 shows a summary, the password field and the submit button. Selecting page
 * 2 copies page 0 values into fields and rebuilds the summary; submit validates those cached
 * values, then builds a record map with getBean and either sends it from a worker thread when the
 * network is up or hands it to PostFormBySMS. The handler writes the sent map to the local
 * database only after the server reports success, and in change mode the earlier application is
 * read from that database to prefill every page.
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
 * One onClick switch keyed on view id serves every button, row and detail field. Pager selection
 * drives the summary refresh, and radio check changes toggle the voyage-count widgets, so all
 * three listener roles share the fields below.
 */
public class JinGangHuoWu extends BaseActivity implements View.OnClickListener,
		ViewPager.OnPageChangeListener,CompoundButton.OnCheckedChangeListener {
	// 定义公共变量
	private ViewPager vp_visa_cargo_all;
	/**
	 * Footer indicator image; its drawable is swapped to match the current page both by the footer
	 * buttons and by onPageSelected.
	 */
	private ImageView iv_foot_bg;
	/**
	 * Title strip holding the cargo-select button; onPageSelected shows it only while page 1 is
	 * current.
	 */
	private LinearLayout ll_title_cargo_select;
	/**
	 * btn_back and btn_gen_cargo_back end up as the same view, because both are looked up with
	 * R.id.btn_gen_cargo_back.
	 */
	private Button btn_back, btn_gen_cargo_back;
	private ImageButton ib_cargo_select, ivSelectJG, ivSelectPort,
			ivSelectDock, timeBtn,ibtnSelect_yy;
	private Button btn_sqd_jg_ok, btn_foot_sqd, btn_foot_hw, btn_foot_wc, btn_select_cargo_ok;
	private View view1, view2, view3;

	/**
	 * Each cargo section has a pair of amount fields: the _sz field goes into SZHL and the _xz
	 * field into BGHL in getFormData. A section yields a cargo row when either field of its pair
	 * has text.
	 */
	private EditText edtqcs, edthcs, et_sh_mt_sz, et_sh_mt_xz, et_sh_jsks_sz,
			et_sh_jsks_xz, et_sh_gt_sz, et_sh_gt_xz, et_sh_kwcl_sz,
			et_sh_kwcl_xz, et_sh_sn_sz, et_sh_sn_xz, et_sh_mc_sz, et_sh_mc_xz,
			et_sh_fjs_sz, et_sh_fjs_xz, et_sh_lk_sz, et_sh_lk_xz, et_sh_yan_sz,
			et_sh_yan_xz, et_sh_ls_sz, et_sh_ls_xz, et_sh_jxsb_sz,
			et_sh_jxsb_xz, et_sh_ysjs_sz, et_sh_ysjs_xz, et_sh_rygyp_sz,
			et_sh_rygyp_xz, et_sh_nlym_sz, et_sh_nlym_xz, et_sh_mh_sz,
			et_sh_mh_xz, et_sh_qt_sz, et_sh_qt_xz, edtx_hw_sbmm_in,edt_voyage_time;
	/**
	 * These detail fields are clicked rather than typed into: a click opens a detail picker, and
	 * onActivityResult writes the returned display text back here.
	 */
	private EditText edt_hw_jtpm_mt,edt_hw_jtpm_jsks,edt_hw_jtpm_gt,edt_hw_jtpm_kwcl,
	edt_hw_jtpm_sn,edt_hw_jtpm_mc,edt_hw_jtpm_fjsks,edt_hw_jtpm_lk,edt_hw_jtpm_yan,
	edt_hw_jtpm_ls,edt_hw_jtpm_jxsb,edt_hw_jtpm_ysjs,edt_hw_jtpm_rygyp,edt_hw_jtpm_nlym,
	edt_hw_jtpm_mh,edt_hw_jtpm_qt;

	/**
	 * Checkboxes in the selection panel; their state is turned into the list of chosen section ids
	 * only when btn_select_cargo_ok is pressed.
	 */
	private CheckBox cb_meitan, cb_jinshukuangshi, cb_gangtie,
			cb_jianzhucailiao, cb_shuini, cb_mucai, cb_feijinshukuangshi,
			cb_linkuang, cb_yan, cb_liangshi, cb_jixieshebei, cb_yousejinshu,
			cb_riyonggongyeping, cb_nonglinyumuchanping, cb_mianhua, cb_qita;
	/**
	 * One yes/no group per section; getFormData sets SFWXP to 1 only when the checked id is that
	 * section's rb_sh_*_wxp_y button.
	 */
	private RadioGroup rg_sh_mt_wxp, rg_sh_jsks_wxp, rg_sh_gt_wxp,
			rg_sh_kwcl_wxp, rg_sh_sn_wxp, rg_sh_mc_wxp, rg_sh_fjs_wxp,
			rg_sh_lk_wxp, rg_sh_yan_wxp, rg_sh_ls_wxp, rg_sh_jxsb_wxp,
			rg_sh_ysjs_wxp, rg_sh_rygyp_wxp, rg_sh_nlym_wxp, rg_sh_mh_wxp,
			rg_sh_qt_wxp;
	/**
	 * Multi-voyage choice on page 0; its changes go to onCheckedChanged, which sets ifvoyage and
	 * the visibility of the count fields.
	 */
	private RadioButton rbtn_yes, rbtn_no;

	private ListView lv_finish_cargo;
	private TextView textvJigou, textvPort, textvDock, putintime;
	private TextView tv_sh_mt_name, tv_sh_jsks_name, tv_sh_gt_name,
			tv_sh_kwcl_name, tv_sh_sn_name, tv_sh_mc_name, tv_sh_fjs_name,
			tv_sh_lk_name, tv_sh_yan_name, tv_sh_ls_name, tv_sh_jxsb_name,
			tv_sh_ysjs_name, tv_sh_rygyp_name, tv_sh_nlym_name, tv_sh_mh_name,
			tv_sh_qt_name,tv_finish_bgyy;

	/**
	 * The sljg layout opens the organisation picker, the changeyy layout appears only in change
	 * mode, and the two voyage layouts hold the count input on page 0 and its copy on page 2.
	 */
	private LinearLayout container_in_sljg_layout,container_in_changeyy_layout,llayout_voyage_time,llayout_mpc_voyage_time;
	private TextView textv_yy,txt_mpc_voyage_in,txt_voyage_tip,tip_voyage_time; 
	/**
	 * Detail code lists, one per section. Each stays null until a detail picker returns a
	 * non-empty list or getQZSQdata loads a stored one, and goes back to null when a picker
	 * returns an empty list.
	 */
	private ArrayList<Integer> list_mt, list_jsks, list_gt, list_kwcl, list_sn, list_mc, list_fjsks,
			list_lk, list_yan, list_ls, list_jxsb, list_ysjs, list_rygyp, list_nlym, list_mh, list_qt;
	// 用于保存暂时从控件获取的值
	private String portName, jigouName, dockName, yudiTime, orgcode, gkcode,
			bwcode, sqdzj, old_sqdzj, sbmm, bgyy,yydm,voyage_time;
	/**
	 * Display names returned with the matching code lists; getFormData copies each into JTPM for
	 * its section.
	 */
	private String pm_fjsks, pm_gt, pm_jsks, pm_jxsb, pm_kwcl, pm_lk, pm_ls,
			pm_mc, pm_mh, pm_mt, pm_nlym, pm_qt, pm_rygyp, pm_sn, pm_yan, pm_ysjs;

	/**
	 * Preferences file "userInfo"; getBean reads CBSBH from it, and the SMS path also reads FLDM
	 * and DLMM, each defaulting to an empty string.
	 */
	private SharedPreferences sp;
	// 签证类型、是否多航次
	private int qzlx,ifvoyage;
	/**
	 * A new dialog is created for each network submit and is dismissed first thing in
	 * handleMessage.
	 */
	private ProgressDialog progressDialog;
	// The map sent by VisaThread, kept so that the locally stored copy matches it.
	private Map submittedBean;
	/**
	 * Used only for the isNetworkAvailable check that chooses between network and SMS submission.
	 */
	private VisaTools vt;
	/**
	 * Summary fields on page 2, filled by showListItem from the page 0 widgets each time page 2 is
	 * selected.
	 */
	private TextView tv_finish_ylsj,
			tv_finish_qcs, tv_finish_hcs, tv_finish_sljg, tv_finish_ydgk,
			tv_finish_tkbw;
	/**
	 * ll_sqd_* rows are tap targets that open the same pickers as their icon buttons; ll_xzhw_ck
	 * is the cargo selection panel; the bgyy row shows the change reason on the summary page.
	 */
	private LinearLayout ll_sqd_gk_in, ll_sqd_bw_in, ll_sqd_timeselect_in,
			ll_xzhw_ck,ll_shenqingdan_finish_bgyy;

	// 未填写数值时的标记值
	private double qianCS = -1.1231127E07, houCS = -1.1231127E07;

	/**
	 * Turns the stored JTPMDM text back into a code list when getQZSQdata prefills a change form.
	 */
	private String2ListUtil sl = new String2ListUtil();
	// 勾选货种信息
	public ArrayList<Integer> list = new ArrayList<Integer>();
	/**
	 * Turns a section's code list into the JTPMDM text that getFormData stores on each cargo row.
	 */
	private JTPMListUtil listUtil = new JTPMListUtil();
	
	/**
	 * Every child screen is started with this one request code, so onActivityResult tells the
	 * replies apart by result code and by which extra keys are present.
	 */
	private static final int REQUESTCODE = 1;
	
	/**
	 * Intent extras are read before initUI because initUI checks bgyy to choose change mode and
	 * passes old_sqdzj to getQZSQdata.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chugang_huowu_shengqingdan);
		// 设置界面标题
		btn_back = (Button) findViewById(R.id.btn_gen_cargo_back);
		// The title is set again in initUI on the same view, since both lookups use the same id.
		btn_back.setText("\u8fdb\u6e2f" + gettype());

		// 控制按钮执行的是 气准 还是气准变更
		bgyy = getIntent().getStringExtra("gqyy");
		// Change reason code; getBean copies it into XK_QZBG.YYDM.
		yydm = getIntent().getStringExtra("yydm");
		
		// Key of the earlier application: getQZSQdata uses it to prefill, getBean stores it as
		// YSQDZJ, and the reason picker receives it.
		old_sqdzj = getIntent().getStringExtra("sqdzj");
		// Organisation name and code come preset from the caller; in change mode the organisation
		// row is made unclickable, so these values stay as given unless a stored record replaces
		// orgcode.
		jigouName = getIntent().getStringExtra("sljgmc");
		orgcode = getIntent().getStringExtra("sljgdm");
		
		vt = new VisaTools(this);
		// 登录信息保存到临时参数
		sp = getSharedPreferences("userInfo", MODE_PRIVATE);
		// 创建UI控件对象
		initUI();
	}

	/**
	 * Binds the multi-voyage widgets of page 0 and their copy on page 2, then sets the initial
	 * visibility and ifvoyage from the radio state the layout starts with: checked yes gives 1 and
	 * shows the count field, otherwise 0 and hidden.
	 */
	public void initvoyage(View voyageView,View mpcView) {
		llayout_voyage_time = (LinearLayout) voyageView.findViewById(R.id.llayout_voyage_time);
        rbtn_yes = (RadioButton) voyageView.findViewById(R.id.rbtn_yes);
		rbtn_no = (RadioButton) voyageView.findViewById(R.id.rbtn_no);
		edt_voyage_time = (EditText) voyageView.findViewById(R.id.edt_voyage_time);
		tip_voyage_time =(TextView) voyageView.findViewById(R.id.tip_voyage_time);
		tip_voyage_time.setText(getvoyagetype2());
		txt_voyage_tip = (TextView) voyageView.findViewById(R.id.txt_voyage_tip);
		txt_voyage_tip.setText("\u5982\u662f"+ getvoyagetype2() +"\u8f66\u5ba2\u9a73\u3001\u8d27\u7269\u3001\u96c6\u88c5\u7bb1\u5747\u8f93\u5165\u5e73\u5747\u6570\u3002" );
		//mpc交互
		txt_mpc_voyage_in = (TextView) mpcView.findViewById(R.id.txt_mpc_voyage_in);
		
		// This reads the state before any listener is attached, so the initial setup does not pass
		// through onCheckedChanged.
		if (rbtn_yes.isChecked()) {
			llayout_voyage_time.setVisibility(View.VISIBLE);
			txt_voyage_tip.setVisibility(View.VISIBLE);
			ifvoyage=1;
		} else {
			llayout_voyage_time.setVisibility(View.GONE);
			txt_voyage_tip.setVisibility(View.GONE);
			ifvoyage=0;
		}
		// Listeners are attached only after the initial state has been applied; from here on every
		// check change, including setChecked calls from initUI, runs onCheckedChanged.
		rbtn_yes.setOnCheckedChangeListener(this);
		rbtn_no.setOnCheckedChangeListener(this);
		//mpc交互
		llayout_mpc_voyage_time = (LinearLayout) mpcView.findViewById(R.id.llayout_mpc_voyage_time);
		// The page 2 copy of the count row follows the same initial radio state as the page 0 row.
		if (rbtn_yes.isChecked()) {
			llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
		} else {
			llayout_mpc_voyage_time.setVisibility(View.GONE);
		}
	}
	/*
	 * UI初始化
	 */
	private void initUI() {
		// Binds every widget of the activity layout and of the three inflated pages, wires the
		// shared click listener, and in change mode prefills the pages before handing them to the
		// pager.
		btn_foot_sqd = (Button) findViewById(R.id.btn_foot_sqd);
		btn_foot_hw = (Button) findViewById(R.id.btn_foot_hw);
		btn_foot_wc = (Button) findViewById(R.id.btn_foot_wc);
		vp_visa_cargo_all = (ViewPager) findViewById(R.id.vp_visa_cargo_all);
		iv_foot_bg = (ImageView) findViewById(R.id.iv_foot_bg);
		ll_title_cargo_select = (LinearLayout) findViewById(R.id.ll_title_cargo_select);

		btn_gen_cargo_back = (Button) findViewById(R.id.btn_gen_cargo_back);
		// Same view and text as the title set in onCreate; here it also receives the click
		// listener that finishes the activity.
		btn_gen_cargo_back.setText("\u8fdb\u6e2f" + gettype());
		// 设置监听器
		btn_gen_cargo_back.setOnClickListener(this);
		ib_cargo_select = (ImageButton) findViewById(R.id.ib_cargo_select);
		ib_cargo_select.setOnClickListener(this);

		btn_foot_hw.setOnClickListener(this);
		btn_foot_sqd.setOnClickListener(this);
		btn_foot_wc.setOnClickListener(this);

		// 把声明的三个界面view对象存到一个list泛型中，然后作为mypageradapet的参数传入视图
		ArrayList<View> views = new ArrayList<View>();
		//气准包含的个个子页面
		LayoutInflater inflater = LayoutInflater.from(this);
		// The pages are inflated without a parent and handed to MyPageAdapter, so every widget on
		// them is found through view1, view2 or view3 rather than through findViewById on the
		// activity.
		view1 = inflater.inflate(R.layout.container_in_view1, null);
		view2 = inflater.inflate(R.layout.general_cargo, null);
		view3 = inflater.inflate(R.layout.shenqingdan_jingang_finish, null);
		
		// Has to run before the change-mode block below, which sets the radio buttons and the page
		// 2 count row that this call binds.
		initvoyage(view1,view3);
		// 申请单id
		textvJigou = (TextView) view1.findViewById(R.id.textv_jigou_in);
		textvPort = (TextView) view1.findViewById(R.id.textv_port_in);
		textvDock = (TextView) view1.findViewById(R.id.textv_dock_in);
		putintime = (TextView) view1.findViewById(R.id.textv_time_in);

		edtqcs = (EditText) view1.findViewById(R.id.edtv_qcs_in);
		edthcs = (EditText) view1.findViewById(R.id.edtv_hcs_in);

		// Icon buttons and the rows around them lead to the same pickers; port and berth refuse to
		// open until an organisation name is shown.
		ivSelectJG = (ImageButton) view1.findViewById(R.id.ibtn_jigou_in);
		ivSelectPort = (ImageButton) view1.findViewById(R.id.ibtn_gkselect_in);
		ivSelectDock = (ImageButton) view1.findViewById(R.id.ibtn_bwselect_in);
		timeBtn = (ImageButton) view1.findViewById(R.id.ibtn_time_in);
		ivSelectJG.setOnClickListener(this);
		ivSelectPort.setOnClickListener(this);
		ivSelectDock.setOnClickListener(this);
		timeBtn.setOnClickListener(this);

		// Tapping the whole row has the same effect as tapping its icon button.
		ll_sqd_gk_in = (LinearLayout) view1.findViewById(R.id.ll_sqd_gk_in);
		ll_sqd_bw_in = (LinearLayout) view1.findViewById(R.id.ll_sqd_bw_in);
		ll_sqd_timeselect_in = (LinearLayout) view1
				.findViewById(R.id.ll_sqd_timeselect_in);
		ll_sqd_gk_in.setOnClickListener(this);
		ll_sqd_bw_in.setOnClickListener(this);
		ll_sqd_timeselect_in.setOnClickListener(this);

		// Section labels: getFormData passes their text to CargoUtils.getCargoDM to get the cargo
		// code, so each label's text decides the code stored for its section.
		tv_sh_mt_name = (TextView) view2.findViewById(R.id.tv_sh_mt_name);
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

		// The _sz and _xz fields are bound in pairs in the same section order as the labels and
		// radio groups above.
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
		// 勾选时弹出输入测面板
		ll_xzhw_ck = (LinearLayout) view2.findViewById(R.id.ll_xzhw_ck);
		// 明细
		edt_hw_jtpm_mt = (EditText) view2.findViewById(R.id.edt_hw_jtpm_mt);
		// Detail fields for the remaining sections; like the first one, each opens a picker on
		// click.
		edt_hw_jtpm_jsks= (EditText) view2.findViewById(R.id.edt_hw_jtpm_jsks);
		edt_hw_jtpm_gt= (EditText) view2.findViewById(R.id.edt_hw_jtpm_gt);
		edt_hw_jtpm_kwcl= (EditText) view2.findViewById(R.id.edt_hw_jtpm_kwcl);
		edt_hw_jtpm_sn= (EditText) view2.findViewById(R.id.edt_hw_jtpm_sn);
		edt_hw_jtpm_mc= (EditText) view2.findViewById(R.id.edt_hw_jtpm_mc);
		edt_hw_jtpm_fjsks= (EditText) view2.findViewById(R.id.edt_hw_jtpm_fjsks);
		edt_hw_jtpm_lk= (EditText) view2.findViewById(R.id.edt_hw_jtpm_lk);
		edt_hw_jtpm_yan= (EditText) view2.findViewById(R.id.edt_hw_jtpm_yan);
		edt_hw_jtpm_ls= (EditText) view2.findViewById(R.id.edt_hw_jtpm_ls);
		edt_hw_jtpm_jxsb= (EditText) view2.findViewById(R.id.edt_hw_jtpm_jxsb);
		edt_hw_jtpm_ysjs= (EditText) view2.findViewById(R.id.edt_hw_jtpm_ysjs);
		edt_hw_jtpm_rygyp= (EditText) view2.findViewById(R.id.edt_hw_jtpm_rygyp);
		edt_hw_jtpm_nlym= (EditText) view2.findViewById(R.id.edt_hw_jtpm_nlym);
		edt_hw_jtpm_mh= (EditText) view2.findViewById(R.id.edt_hw_jtpm_mh);
		edt_hw_jtpm_qt= (EditText) view2.findViewById(R.id.edt_hw_jtpm_qt);
		//设置监听
		edt_hw_jtpm_mt.setOnClickListener(this);
		// Each detail field has its own case in onClick that starts the matching picker.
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
		
		
		// Submit button; it is made unclickable while a network submit is in flight and clickable
		// again when the handler reports a refusal or a parse failure.
		btn_sqd_jg_ok = (Button) view3.findViewById(R.id.btn_sqd_jg_ok);
		btn_sqd_jg_ok.setOnClickListener(this);

		tv_finish_sljg = (TextView) view3.findViewById(R.id.tv_finish_sljg);
		tv_finish_ydgk = (TextView) view3.findViewById(R.id.tv_finish_ydgk);
		tv_finish_tkbw = (TextView) view3.findViewById(R.id.tv_finish_tkbw);
		tv_finish_ylsj = (TextView) view3.findViewById(R.id.tv_finish_ylsj);
		tv_finish_qcs = (TextView) view3.findViewById(R.id.tv_finish_qcs);
		tv_finish_hcs = (TextView) view3.findViewById(R.id.tv_finish_hcs);

		// Password entered on page 2; it is trimmed and must have at least six characters before
		// anything is sent.
		edtx_hw_sbmm_in = (EditText) view3.findViewById(R.id.edtx_hw_sbmm_in);
	 
		//选择受理机构外层布局
		container_in_sljg_layout =  (LinearLayout) view1.findViewById(R.id.container_in_sljg_layout);
		//设置监听
		container_in_sljg_layout.setOnClickListener(this);
		
		//变更原因 外层布局
		container_in_changeyy_layout =  (LinearLayout) view1.findViewById(R.id.container_in_changeyy_layout);
		// Button that reopens the change-reason picker; it gets a listener only in change mode.
		ibtnSelect_yy = (ImageButton) view1.findViewById(R.id.ibtn_container_changeyy);
		textv_yy = (TextView) view1.findViewById(R.id.textv_container_change_yy);
		//申请单完成界面变更原因布局
		ll_shenqingdan_finish_bgyy = (LinearLayout) view3.findViewById(R.id.ll_shenqingdan_finish_bgyy);
		tv_finish_bgyy = (TextView) view3.findViewById(R.id.tv_finish_bgyy);
		// A non-null change reason switches to change mode: the summary shows the reason row, the
		// organisation cannot be changed, the reason row appears, and the pages are filled from
		// the stored application.
		if(bgyy!=null){
			ll_shenqingdan_finish_bgyy.setVisibility(View.VISIBLE);
			ivSelectJG.setVisibility(View.INVISIBLE);
			// The organisation row keeps the value loaded from the stored record; clicks on it are
			// switched off.
			container_in_sljg_layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.cxyy));
			container_in_sljg_layout.setClickable(false);
			
			container_in_changeyy_layout.setVisibility(View.VISIBLE);
			textv_yy.setText(bgyy);
			ibtnSelect_yy.setOnClickListener(this);
			// The selection panel is hidden because getQZSQdata shows the stored sections
			// directly.
			ll_xzhw_ck.setVisibility(View.GONE);
			// Fills page 0 and the stored cargo sections, and sets ifvoyage, voyage_time and the
			// chosen-section list used below.
			getQZSQdata(old_sqdzj);
			//按原申请单是否多航次设置选项
			if(ifvoyage == 1){
				// setChecked here runs onCheckedChanged, which also writes ifvoyage and the
				// visibility of the count widgets.
				rbtn_yes.setChecked(true);
				rbtn_no.setChecked(false);
				llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
			}else{
				rbtn_yes.setChecked(false);
				rbtn_no.setChecked(true);
				llayout_mpc_voyage_time.setVisibility(View.GONE);
			}
			// The count is written last because a change callback for rbtn_yes clears
			// edt_voyage_time; setting it earlier could leave the field empty.
			edt_voyage_time.setText(voyage_time);
		}
		// Adding order fixes the page indexes 0, 1 and 2 that the footer buttons and
		// onPageSelected rely on.
		views.add(view1);
		views.add(view2);
		views.add(view3);

		// setAdapter 为viewpager赋值
		vp_visa_cargo_all.setAdapter(new MyPageAdapter(views));
		// 为ViewPagerp配置相应的监听器
		vp_visa_cargo_all.setOnPageChangeListener(this);
		
		// Cargo checkboxes and the confirm button of the selection panel; their states are read
		// only in the btn_select_cargo_ok case of onClick.
		btn_select_cargo_ok = (Button) view2
				.findViewById(R.id.btn_select_cargo_ok);
		cb_meitan = (CheckBox) view2.findViewById(R.id.cb_meitan);
		cb_jinshukuangshi = (CheckBox) view2
				.findViewById(R.id.cb_jinshukuangshi);
		cb_gangtie = (CheckBox) view2.findViewById(R.id.cb_gangtie);
		cb_jianzhucailiao = (CheckBox) view2
				.findViewById(R.id.cb_jianzhucailiao);
		cb_shuini = (CheckBox) view2.findViewById(R.id.cb_shuini);
		cb_mucai = (CheckBox) view2.findViewById(R.id.cb_mucai);
		cb_feijinshukuangshi = (CheckBox) view2
				.findViewById(R.id.cb_feijinshukuangshi);
		cb_linkuang = (CheckBox) view2.findViewById(R.id.cb_linkuang);
		cb_yan = (CheckBox) view2.findViewById(R.id.cb_yan);
		cb_liangshi = (CheckBox) view2.findViewById(R.id.cb_liangshi);
		cb_jixieshebei = (CheckBox) view2.findViewById(R.id.cb_jixieshebei);
		cb_yousejinshu = (CheckBox) view2.findViewById(R.id.cb_yousejinshu);
		cb_riyonggongyeping = (CheckBox) view2
				.findViewById(R.id.cb_riyonggongyeping);
		cb_nonglinyumuchanping = (CheckBox) view2
				.findViewById(R.id.cb_nonglinyumuchanping);
		cb_mianhua = (CheckBox) view2.findViewById(R.id.cb_mianhua);
		cb_qita= (CheckBox) view2.findViewById(R.id.cb_qita);

		btn_select_cargo_ok.setOnClickListener(this);
	}

	/*
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		// Shared by the port and berth cases; the other cases create their own intents.
		Intent itent;
		switch (v.getId()) {
        // The port picker receives orgcode, so it needs an organisation first; the check uses the
        // text on screen, not orgcode itself.
        case R.id.ibtn_gkselect_in:
			
        	if ("".equals(textvJigou.getText().toString())) {
				Toast.makeText(this, "\u5fc5\u987b\u9009\u62e9\u53d7\u7406\u673a\u6784\u540e\uff0c\u624d\u80fd\u8fdb\u884c\u6e2f\u53e3\u9009\u62e9", Toast.LENGTH_SHORT).show();
			} else {
				itent = new Intent(this, PutinPortSelect.class);
				// 把海事机构代码传入港口列表
				itent.putExtra("orgcode", orgcode);
				startActivityForResult(itent, REQUESTCODE);
			}
			break;
		// Footer buttons switch pages directly; the pager then calls onPageSelected, which sets
		// the same indicator image and, for page 2, rebuilds the summary.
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
		// Leaves the form without saving anything.
		case R.id.btn_gen_cargo_back:
			finish();
			break;
		// Toggles the selection panel. Opening it hides the sections already chosen and ticks
		// their boxes; closing it with a non-empty list shows those sections again. Closing here
		// does not read the checkboxes, so box changes count only after btn_select_cargo_ok.
		case R.id.ib_cargo_select:
			if (ll_xzhw_ck.getVisibility() == View.GONE) {
				ll_xzhw_ck.setVisibility(View.VISIBLE);
				// The list holds the layout ids of chosen sections, one entry per section in the
				// normal flow.
				if (!list.isEmpty()) {
					for (int id : list) {
						LinearLayout ll = (LinearLayout) view2
								.findViewById(id);
						ll.setVisibility(View.GONE);
						// Each section id is matched to its own checkbox so that reopening the
						// panel shows the current choice.
						if (id == R.id.ll_cargo_type_1) {
							cb_meitan.setChecked(true);
						}
						if (id == R.id.ll_cargo_type_2) {
							cb_jinshukuangshi.setChecked(true);
						}
						if (id == R.id.ll_cargo_type_3) {
							cb_gangtie.setChecked(true);
						}
						if (id == R.id.ll_cargo_type_4) {
							cb_jianzhucailiao.setChecked(true);
						}
						if (id == R.id.ll_cargo_type_5) {
							cb_shuini.setChecked(true);
						}
						if (id == R.id.ll_cargo_type_6) {
							cb_mucai.setChecked(true);
						}
						if (id == R.id.ll_cargo_type_7) {
							cb_feijinshukuangshi.setChecked(true);
						}
						if (id == R.id.ll_cargo_type_8) {
							cb_linkuang.setChecked(true);
						}
						if (id == R.id.ll_cargo_type_9) {
							cb_yan.setChecked(true);
						}
						if (id == R.id.ll_cargo_type_10) {
							cb_liangshi.setChecked(true);
						}
						if (id == R.id.ll_cargo_type_11) {
							cb_jixieshebei.setChecked(true);
						}
						if (id == R.id.ll_cargo_type_12) {
							cb_yousejinshu.setChecked(true);
						}
						if (id == R.id.ll_cargo_type_13) {
							cb_riyonggongyeping.setChecked(true);
						}
						if (id == R.id.ll_cargo_type_14) {
							cb_nonglinyumuchanping.setChecked(true);
						}
						if (id == R.id.ll_cargo_type_15) {
							cb_mianhua.setChecked(true);
						}
						if (id == R.id.ll_cargo_type_16) {
							cb_qita.setChecked(true);
						}
					}
				}
			} else {
				// With nothing chosen the panel stays open and a toast asks for a selection.
				if (list.isEmpty()) {
					Toast.makeText(this, "\u8bf7\u9009\u62e9\u8d27\u7269\uff01", Toast.LENGTH_LONG)
							.show();
				} else {
					ll_xzhw_ck.setVisibility(View.GONE);

					for (int id : list) {
						LinearLayout ll = (LinearLayout) view2
								.findViewById(id);
						ll.setVisibility(View.VISIBLE);
					}
				}
			}
			break;
		// Organisation picker; its reply arrives with result code 4 or 2, and both branches of
		// onActivityResult clear port and berth.
		case R.id.container_in_sljg_layout:
			Intent sljgItent2 = new Intent(JinGangHuoWu.this, SelectJG.class);
			startActivityForResult(sljgItent2, REQUESTCODE);
			break;
        case R.id.ibtn_jigou_in:
			Intent sljgItent = new Intent(JinGangHuoWu.this, SelectJG.class);
			startActivityForResult(sljgItent, REQUESTCODE);
			break;
        case R.id.ll_sqd_gk_in:
			if ("".equals(textvJigou.getText().toString())) {
				Toast.makeText(this, "\u5fc5\u987b\u9009\u62e9\u53d7\u7406\u673a\u6784\u540e\uff0c\u624d\u80fd\u8fdb\u884c\u6e2f\u53e3\u9009\u62e9", Toast.LENGTH_SHORT).show();
			} else {
				itent = new Intent(this, PutinPortSelect.class);
				// 把海事机构代码传入港口列表
				itent.putExtra("orgcode", orgcode);
				startActivityForResult(itent, REQUESTCODE);
			}
			break;
		// Berth picker, with the same organisation precondition and orgcode extra as the port
		// picker.
		case R.id.ll_sqd_bw_in:
			if ("".equals(textvJigou.getText().toString())) {
				Toast.makeText(this, "\u5fc5\u987b\u9009\u62e9\u53d7\u7406\u673a\u6784\u540e\uff0c\u624d\u80fd\u8fdb\u884c\u6cca\u4f4d\u9009\u62e9", Toast.LENGTH_SHORT).show();
			} else {
				itent = new Intent(this, PutinDockSelect.class);
				itent.putExtra("orgcode", orgcode);
				startActivityForResult(itent, REQUESTCODE);
			}
			break;
		case R.id.ibtn_bwselect_in:
			if ("".equals(textvJigou.getText().toString())) {
				Toast.makeText(this, "\u5fc5\u987b\u9009\u62e9\u53d7\u7406\u673a\u6784\u540e\uff0c\u624d\u80fd\u8fdb\u884c\u6cca\u4f4d\u9009\u62e9", Toast.LENGTH_SHORT).show();
			} else {
				itent = new Intent(this, PutinDockSelect.class);
				itent.putExtra("orgcode", orgcode);
				startActivityForResult(itent, REQUESTCODE);
			}
			break;
		// TimeSelect is given putintime as its target view; the text it leaves there is later read
		// as yudiTime and parsed as a timestamp once ":00" is appended.
		case R.id.ll_sqd_timeselect_in:
			new TimeSelect(this, putintime).selectTime();
			break;
		case R.id.ibtn_time_in:
			new TimeSelect(this, putintime).selectTime();
			break;
		// Reopening the reason picker starts a new flow with the earlier key and type "0", then
		// finishes this screen, so anything typed here is dropped.
		case R.id.ibtn_container_changeyy:
			// 绑定contien_in_changeyy_layout容器事件
			Intent in = new Intent(this,
					SelectVisaChangeYYActivity.class);
			in.putExtra("sqdzj", old_sqdzj);
			in.putExtra("qzlx", "0");
			startActivity(in);
			finish();
			break;

		// Rebuilds the chosen-section list from the checkboxes. A ticked box adds its section id
		// once; an unticked box removes it and clears both amount fields, so getFormData, which
		// picks rows by amount text, no longer produces a row for that section.
		case R.id.btn_select_cargo_ok:
			if (cb_meitan.isChecked()) {
				// The contains check keeps each section id in the list only once.
				if (!list.contains(R.id.ll_cargo_type_1)) {
					list.add(R.id.ll_cargo_type_1);
				}
			} else {
				if (list.contains(R.id.ll_cargo_type_1)) {
					// Casting to Object makes remove match by value; with a bare int it would be
					// taken as a list index.
					list.remove((Object) R.id.ll_cargo_type_1);
				}
				et_sh_mt_sz.setText(null);
				et_sh_mt_xz.setText(null);
			}

			if (cb_jinshukuangshi.isChecked()) {
				if (!list.contains(R.id.ll_cargo_type_2)) {
					list.add(R.id.ll_cargo_type_2);
				}
			} else {
				if (list.contains(R.id.ll_cargo_type_2)) {
					list.remove((Object) R.id.ll_cargo_type_2);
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
					list.remove((Object) R.id.ll_cargo_type_3);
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
					list.remove((Object) R.id.ll_cargo_type_4);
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
					list.remove((Object) R.id.ll_cargo_type_5);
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
					list.remove((Object) R.id.ll_cargo_type_6);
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
					list.remove((Object) R.id.ll_cargo_type_7);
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
					list.remove((Object) R.id.ll_cargo_type_8);
				}
				et_sh_lk_sz.setText(null);
				et_sh_lk_xz.setText(null);
			}

			if (cb_yan.isChecked()) {
				if (!list.contains(R.id.ll_cargo_type_9)) {
					list.add(R.id.ll_cargo_type_9);
				}
			} else {
				if (list.contains(R.id.ll_cargo_type_9)) {
					list.remove((Object) R.id.ll_cargo_type_9);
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
					list.remove((Object) R.id.ll_cargo_type_10);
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
					list.remove((Object) R.id.ll_cargo_type_11);
				}
				et_sh_jxsb_sz.setText(null);
				et_sh_jxsb_xz.setText(null);
			}

			if (cb_yousejinshu.isChecked()) {
				if (!list.contains(R.id.ll_cargo_type_12)) {
					list.add(R.id.ll_cargo_type_12);
				}
			} else {
				if (list.contains(R.id.ll_cargo_type_12)) {
					list.remove((Object) R.id.ll_cargo_type_12);
				}
				et_sh_ysjs_sz.setText(null);
				et_sh_ysjs_xz.setText(null);
			}

			if (cb_riyonggongyeping.isChecked()) {
				if (!list.contains(R.id.ll_cargo_type_13)) {
					list.add(R.id.ll_cargo_type_13);
				}
			} else {
				if (list.contains(R.id.ll_cargo_type_13)) {
					list.remove((Object) R.id.ll_cargo_type_13);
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
					list.remove((Object) R.id.ll_cargo_type_14);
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
					list.remove((Object) R.id.ll_cargo_type_15);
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
					list.remove( (Object) R.id.ll_cargo_type_16);
				}
				et_sh_qt_sz.setText(null);
				et_sh_qt_xz.setText(null);
			}

			// An empty selection keeps the panel open. Otherwise only the chosen sections are
			// shown; sections removed here stay hidden because opening the panel hid every chosen
			// one.
			if (list.isEmpty()) {
				Toast.makeText(this, "\u8bf7\u9009\u62e9\u8d27\u7269", Toast.LENGTH_SHORT).show();
			} else {
				ll_xzhw_ck.setVisibility(View.GONE);

				// Shows the chosen sections in the order their ids were added.
				for (int id : list) {
					LinearLayout ll = (LinearLayout) view2.findViewById(id);
					ll.setVisibility(View.VISIBLE);
				}
			}
			break;
		// Each detail field opens its own picker and passes that section's current code list,
		// which is null when nothing has been chosen. Each picker's list comes back under its own
		// key, which onActivityResult checks.
		case R.id.edt_hw_jtpm_mt:
			Intent intent = new Intent(JinGangHuoWu.this,JTPM_MTJZP.class);
			if(!"".equals(edt_hw_jtpm_mt.getText())){
				intent.putIntegerArrayListExtra("PMDM_MTJZP", list_mt);
			}
			startActivityForResult(intent, REQUESTCODE);
			break;
		case R.id.edt_hw_jtpm_jsks:
			Intent intent1 = new Intent(JinGangHuoWu.this,JTPM_JSKS.class);
			if(!"".equals(edt_hw_jtpm_jsks.getText())){
				intent1.putIntegerArrayListExtra("PMDM_JSKS", list_jsks);
			}
			startActivityForResult(intent1, REQUESTCODE);
			break;
		case R.id.edt_hw_jtpm_gt:
			Intent intent2 = new Intent(JinGangHuoWu.this,JTPM_GT.class);
			if(!"".equals(edt_hw_jtpm_gt.getText())){
				intent2.putIntegerArrayListExtra("PMDM_GT", list_gt);
			}
			startActivityForResult(intent2, REQUESTCODE);
			break;
		case R.id.edt_hw_jtpm_kwcl:
			Intent intent3 = new Intent(JinGangHuoWu.this,JTPM_KWXJZCL.class);
			if(!"".equals(edt_hw_jtpm_kwcl.getText())){
				intent3.putIntegerArrayListExtra("PMDM_KWXJZCL", list_kwcl);
			}
			startActivityForResult(intent3, REQUESTCODE);
			break;
		case R.id.edt_hw_jtpm_sn:
			Intent intent4 = new Intent(JinGangHuoWu.this,JTPM_SN.class);
			if(!"".equals(edt_hw_jtpm_sn.getText())){
				intent4.putIntegerArrayListExtra("PMDM_SN", list_sn);
			}
			startActivityForResult(intent4, REQUESTCODE);
			break;
		case R.id.edt_hw_jtpm_mc:
			Intent intent5 = new Intent(JinGangHuoWu.this,JTPM_MC.class);
			if(!"".equals(edt_hw_jtpm_mc.getText())){
				intent5.putIntegerArrayListExtra("PMDM_MC", list_mc);
			}
			startActivityForResult(intent5, REQUESTCODE);
			break;
		case R.id.edt_hw_jtpm_fjsks:
			Intent intent6 = new Intent(JinGangHuoWu.this,JTPM_FJSKS.class);
			if(!"".equals(edt_hw_jtpm_fjsks.getText())){
				intent6.putIntegerArrayListExtra("PMDM_FJSKS", list_fjsks);
			}
			startActivityForResult(intent6, REQUESTCODE);
			break;
		case R.id.edt_hw_jtpm_lk:
			Intent intent7 = new Intent(JinGangHuoWu.this,JTPM_LK.class);
			if(!"".equals(edt_hw_jtpm_lk.getText())){
				intent7.putIntegerArrayListExtra("PMDM_LK", list_lk);
			}
			startActivityForResult(intent7, REQUESTCODE);
			break;
		case R.id.edt_hw_jtpm_yan:
			Intent intent8 = new Intent(JinGangHuoWu.this,JTPM_YAN.class);
			if(!"".equals(edt_hw_jtpm_yan.getText())){
				intent8.putIntegerArrayListExtra("PMDM_YAN", list_yan);
			}
			startActivityForResult(intent8, REQUESTCODE);
			break;
		case R.id.edt_hw_jtpm_ls:
			Intent intent9 = new Intent(JinGangHuoWu.this,JTPM_LS.class);
			if(!"".equals(edt_hw_jtpm_ls.getText())){
				intent9.putIntegerArrayListExtra("PMDM_LS", list_ls);
			}
			startActivityForResult(intent9, REQUESTCODE);
			break;
		case R.id.edt_hw_jtpm_jxsb:
			Intent intent10 = new Intent(JinGangHuoWu.this,JTPM_JXSB.class);
			if(!"".equals(edt_hw_jtpm_jxsb.getText())){
				intent10.putIntegerArrayListExtra("PMDM_JXSB", list_jxsb);
			}
			startActivityForResult(intent10, REQUESTCODE);
			break;
		case R.id.edt_hw_jtpm_ysjs:
			Intent intent11 = new Intent(JinGangHuoWu.this,JTPM_YSJS.class);
			if(!"".equals(edt_hw_jtpm_ysjs.getText())){
				intent11.putIntegerArrayListExtra("PMDM_YSJS", list_ysjs);
			}
			startActivityForResult(intent11, REQUESTCODE);
			break;
		case R.id.edt_hw_jtpm_rygyp:
			Intent intent12 = new Intent(JinGangHuoWu.this,JTPM_RYGYP.class);
			if(!"".equals(edt_hw_jtpm_rygyp.getText())){
				intent12.putIntegerArrayListExtra("PMDM_RYGYP", list_rygyp);
			}
			startActivityForResult(intent12, REQUESTCODE);
			break;
		case R.id.edt_hw_jtpm_nlym:
			Intent intent13 = new Intent(JinGangHuoWu.this,JTPM_NLMY.class);
			if(!"".equals(edt_hw_jtpm_nlym.getText())){
				intent13.putIntegerArrayListExtra("PMDM_NLMY", list_nlym);
			}
			startActivityForResult(intent13, REQUESTCODE);
			break;
		case R.id.edt_hw_jtpm_mh:
			Intent intent14 = new Intent(JinGangHuoWu.this,JTPM_MH.class);
			if(!"".equals(edt_hw_jtpm_mh.getText())){
				intent14.putIntegerArrayListExtra("PMDM_MH", list_mh);
			}
			startActivityForResult(intent14, REQUESTCODE);
			break;
		case R.id.edt_hw_jtpm_qt:
			Intent intent15 = new Intent(JinGangHuoWu.this,JTPM_QTHL.class);
			if(!"".equals(edt_hw_jtpm_qt.getText())){
				intent15.putIntegerArrayListExtra("PMDM_QT", list_qt);
			}
			startActivityForResult(intent15, REQUESTCODE);
			break;
		// Submit: password check first, then dataVilidate on the values cached when page 2 was
		// last selected, then either a network send or SMS submission.
		case R.id.btn_sqd_jg_ok:
			// 提交单证给海事服务平台
			if (!"".equals(edtx_hw_sbmm_in.getText().toString().trim())) {
				sbmm = edtx_hw_sbmm_in.getText().toString().trim();
				// Example: "12345" is rejected with a toast, while "123456" continues to
				// validation.
				if (sbmm.length() < 6) {
					Toast.makeText(this, "\u7533\u62a5\u5bc6\u7801\u4e3a6\u4f4d\uff0c\u4e0d\u80fd\u5c11\u4e8e6\u4f4d", Toast.LENGTH_LONG)
							.show();
				} else {
				// Returns false after showing one toast for the first problem it finds; nothing is
				// sent in that case.
				if (dataVilidate()) {// 数据验证
					// 如果能联网，直接提交
					if (vt.isNetworkAvailable()) {
						// 在提交之前，首先关闭这个按钮，防止重复提交
						btn_sqd_jg_ok.setClickable(false);
						// 显示进度
						progressDialog = new ProgressDialog(this);
						// Touching outside does not close the dialog; it stays up until the
						// handler dismisses it.
						progressDialog.setTitle("\u63d0\u793a");
						progressDialog.setMessage("\u6b63\u5728\u63d0\u4ea4\u6570\u636e\uff0c\u8bf7\u7a0d\u7b49...");
						progressDialog.setCanceledOnTouchOutside(false);
						progressDialog.show();
						// The worker builds and sends the map; its reply reaches the handler on
						// the main thread.
						new Thread(VisaThread).start();
					} else {
						// 不能联网的时候，改用短信申报
						PostFormBySMS postForm = new PostFormBySMS();
						// Without a network the map from getBean goes to PostFormBySMS with the
						// password and the change reason, which tells it whether this is a change.
						postForm.postForm(this, getBean(), sbmm,bgyy,true); // 调用短信申报			
					}
				}			
				}						
			}else {
				// Shown when the trimmed password is empty.
				Toast.makeText(this, "\u7533\u62a5\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_LONG).show();
			}
			break;
		}
	}

	/**
	 * No action is needed while the pager is scrolling.
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	/**
	 * Page 2 first refreshes the cached page 0 values, then reads the cargo rows, then rebuilds
	 * the summary; showListItem also caches voyage_time, so submit works on what was on screen
	 * when page 2 was last selected.
	 */
	@Override
	public void onPageSelected(int arg0) {
		switch (arg0) {
		case 0:
			ll_title_cargo_select.setVisibility(View.GONE);
			iv_foot_bg.setImageResource(R.drawable.u53);
			break;
		case 1:
			ll_title_cargo_select.setVisibility(View.VISIBLE);
			iv_foot_bg.setImageResource(R.drawable.u131);
			break;
		case 2:
			// Must run before getFormData and showListItem, and before any submit, because
			// dataVilidate and getBean read the fields it sets.
			getSQDData();
			List<XK_QZSQHW> lv = getFormData();
			showListItem(lv);
			ll_title_cargo_select.setVisibility(View.GONE);
			iv_foot_bg.setImageResource(R.drawable.u262);
			break;
		}
	}

	/**
	 * Result code 8 carries detail picks, code 4 carries an organisation, port or berth, and code
	 * 2 carries only an organisation; each is handled only for REQUESTCODE.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		
		
		// Debug logs with the codes of each reply.
		super.onActivityResult(requestCode, resultCode, data);
		
		Log.v("123", "werqwetrq111111111------>" + requestCode+"---recode:"+resultCode);
		// Only the first detail key found in the chain below is handled, because each picker
		// returns a single section's list.
		if (resultCode == (8)) {
			if (requestCode == REQUESTCODE) {
				// 如果MTJZP明细有返回值
				if(data.getIntegerArrayListExtra("PMDM_MTJZP") != null){
					if (!data.getIntegerArrayListExtra("PMDM_MTJZP").isEmpty()) {
						list_mt = data.getIntegerArrayListExtra("PMDM_MTJZP");
						pm_mt = data.getStringExtra("PM_MTJZP");
						edt_hw_jtpm_mt.setText(pm_mt);
					} else {
						// An empty list clears the section's detail: the code list becomes null
						// and the field is emptied, while the pm_ text keeps its earlier value.
						list_mt = null;
						edt_hw_jtpm_mt.setText(null);
					}
					// 如果JSKS明细有返回值
				} else if(data.getIntegerArrayListExtra("PMDM_JSKS") != null){
					if (!data.getIntegerArrayListExtra("PMDM_JSKS").isEmpty()) {
						list_jsks = data.getIntegerArrayListExtra("PMDM_JSKS");
						pm_jsks = data.getStringExtra("PM_JSKS");
						edt_hw_jtpm_jsks.setText(pm_jsks);
					} else {
						list_jsks = null;
						edt_hw_jtpm_jsks.setText(null);
					}
					// 如果GT明细有返回值
				} else if(data.getIntegerArrayListExtra("PMDM_GT") != null){
					if (!data.getIntegerArrayListExtra("PMDM_GT").isEmpty()) {
						list_gt = data.getIntegerArrayListExtra("PMDM_GT");
						pm_gt = data.getStringExtra("PM_GT");
						edt_hw_jtpm_gt.setText(pm_gt);
					} else {
						list_gt = null;
						edt_hw_jtpm_gt.setText(null);
					}
					// 如果KWXJZCL明细有返回值
				} else if(data.getIntegerArrayListExtra("PMDM_KWXJZCL") != null){
					if (!data.getIntegerArrayListExtra("PMDM_KWXJZCL").isEmpty()) {
						list_kwcl = data.getIntegerArrayListExtra("PMDM_KWXJZCL");
						pm_kwcl = data.getStringExtra("PM_KWXJZCL");
						edt_hw_jtpm_kwcl.setText(pm_kwcl);
					} else {
						list_kwcl = null;
						edt_hw_jtpm_kwcl.setText(null);
					}
					// 如果SN明细有返回值
				} else if(data.getIntegerArrayListExtra("PMDM_SN") != null){
					if (!data.getIntegerArrayListExtra("PMDM_SN").isEmpty()) {
						list_sn = data.getIntegerArrayListExtra("PMDM_SN");
						pm_sn = data.getStringExtra("PM_SN");
						edt_hw_jtpm_sn.setText(pm_sn);
					} else {
						list_sn = null;
						edt_hw_jtpm_sn.setText(null);
					}
					// 如果MC明细有返回值
				} else if(data.getIntegerArrayListExtra("PMDM_MC") != null){
					if (!data.getIntegerArrayListExtra("PMDM_MC").isEmpty()) {
						list_mc = data.getIntegerArrayListExtra("PMDM_MC");
						pm_mc = data.getStringExtra("PM_MC");
						edt_hw_jtpm_mc.setText(pm_mc);
					} else {
						list_mc = null;
						edt_hw_jtpm_mc.setText(null);
					}
					// 如果FJSKS明细有返回值
				} else if(data.getIntegerArrayListExtra("PMDM_FJSKS") != null){
					if (!data.getIntegerArrayListExtra("PMDM_FJSKS").isEmpty()) {
						list_fjsks = data.getIntegerArrayListExtra("PMDM_FJSKS");
						pm_fjsks = data.getStringExtra("PM_FJSKS");
						edt_hw_jtpm_fjsks.setText(pm_fjsks);
					} else {
						list_fjsks = null;
						edt_hw_jtpm_fjsks.setText(null);
					}
					// 如果LK明细有返回值
				} else if(data.getIntegerArrayListExtra("PMDM_LK") != null){
					if (!data.getIntegerArrayListExtra("PMDM_LK").isEmpty()) {
						list_lk = data.getIntegerArrayListExtra("PMDM_LK");
						pm_lk = data.getStringExtra("PM_LK");
						edt_hw_jtpm_lk.setText(pm_lk);
					} else {
						list_lk = null;
						edt_hw_jtpm_lk.setText(null);
					}
					// 如果YAN明细有返回值
				} else if(data.getIntegerArrayListExtra("PMDM_YAN") != null){
					if (!data.getIntegerArrayListExtra("PMDM_YAN").isEmpty()) {
						list_yan = data.getIntegerArrayListExtra("PMDM_YAN");
						pm_yan = data.getStringExtra("PM_YAN");
						edt_hw_jtpm_yan.setText(pm_yan);
					} else {
						list_yan = null;
						edt_hw_jtpm_yan.setText(null);
					}
					// 如果LS明细有返回值
				} else if(data.getIntegerArrayListExtra("PMDM_LS") != null){
					if (!data.getIntegerArrayListExtra("PMDM_LS").isEmpty()) {
						list_ls = data.getIntegerArrayListExtra("PMDM_LS");
						pm_ls = data.getStringExtra("PM_LS");
						edt_hw_jtpm_ls.setText(pm_ls);
					} else {
						list_ls = null;
						edt_hw_jtpm_ls.setText(null);
					}
					// 如果JXSB明细有返回值
				} else if(data.getIntegerArrayListExtra("PMDM_JXSB") != null){
					if (!data.getIntegerArrayListExtra("PMDM_JXSB").isEmpty()) {
						list_jxsb = data.getIntegerArrayListExtra("PMDM_JXSB");
						pm_jxsb = data.getStringExtra("PM_JXSB");
						edt_hw_jtpm_jxsb.setText(pm_jxsb);
					} else {
						list_jxsb = null;
						edt_hw_jtpm_jxsb.setText(null);
					}
					// 如果YSJS明细有返回值
				} else if(data.getIntegerArrayListExtra("PMDM_YSJS") != null){
					if (!data.getIntegerArrayListExtra("PMDM_YSJS").isEmpty()) {
						list_ysjs = data.getIntegerArrayListExtra("PMDM_YSJS");
						pm_ysjs = data.getStringExtra("PM_YSJS");
						edt_hw_jtpm_ysjs.setText(pm_ysjs);
					} else {
						list_ysjs = null;
						edt_hw_jtpm_ysjs.setText(null);
					}      
					// 如果RYGYP明细有返回值
				} else if(data.getIntegerArrayListExtra("PMDM_RYGYP") != null){
					if (!data.getIntegerArrayListExtra("PMDM_RYGYP").isEmpty()) {
						list_rygyp = data.getIntegerArrayListExtra("PMDM_RYGYP");
						pm_rygyp = data.getStringExtra("PM_RYGYP");
						edt_hw_jtpm_rygyp.setText(pm_rygyp);
					} else {
						list_rygyp = null;
						edt_hw_jtpm_rygyp.setText(null);
					}
					// 如果NLMY明细有返回值
				} else if(data.getIntegerArrayListExtra("PMDM_NLMY") != null){
					if (!data.getIntegerArrayListExtra("PMDM_NLMY").isEmpty()) {
						list_nlym = data.getIntegerArrayListExtra("PMDM_NLMY");
						pm_nlym = data.getStringExtra("PM_NLMY");
						edt_hw_jtpm_nlym.setText(pm_nlym);
					} else {
						list_nlym = null;
						edt_hw_jtpm_nlym.setText(null);
					}
					// 如果MH明细有返回值
				} else if(data.getIntegerArrayListExtra("PMDM_MH") != null){
					if (!data.getIntegerArrayListExtra("PMDM_MH").isEmpty()) {
						list_mh = data.getIntegerArrayListExtra("PMDM_MH");
						pm_mh = data.getStringExtra("PM_MH");
						edt_hw_jtpm_mh.setText(pm_mh);
					} else {
						list_mh = null;
						edt_hw_jtpm_mh.setText(null);
					}
					// 如果QT明细有返回值
				} else if(data.getIntegerArrayListExtra("PMDM_QT") != null){
					if (!data.getIntegerArrayListExtra("PMDM_QT").isEmpty()) {
						list_qt = data.getIntegerArrayListExtra("PMDM_QT");
						pm_qt = data.getStringExtra("PM_QT");
						edt_hw_jtpm_qt.setText(pm_qt);
					} else {
						list_qt = null;
						edt_hw_jtpm_qt.setText(null);
					}
				}
			}
		}
		
		// A new organisation clears port and berth, because those pickers list entries for one
		// orgcode and the old choices may not belong to the new one.
		if (resultCode == 4 && requestCode == REQUESTCODE) {
			// 返回了受理机构
			if (data.getStringExtra("jigouName") != null) {
				jigouName = data.getStringExtra("jigouName");
				orgcode = data.getStringExtra("jigouDM");
				// 受理机构
				textvJigou.setText(jigouName);
				textvPort.setText(null);
				textvDock.setText(null);
			} else if(data.getStringExtra("portnam")!=null) {
				portName = data.getStringExtra("portnam");
				gkcode = data.getStringExtra("gkcode");
				textvPort.setText(portName);
			} else if (data.getStringExtra("docknam") != null) {
				dockName = data.getStringExtra("docknam");
				bwcode = data.getStringExtra("bwcode");
				textvDock.setText(dockName);
			}

		}
		Log.v("sdfadf", "---------------->>recode4444444444");
		// Second organisation reply path; it applies the same updates as the code 4 branch.
		if (resultCode == (2)) {
			Log.v("resultCode", "===============>>" + resultCode);
			if (requestCode == REQUESTCODE) {
				if (data.getStringExtra("jigouName") != null) {
					jigouName = data.getStringExtra("jigouName");
					orgcode = data.getStringExtra("jigouDM");
					// 受理机构
					textvJigou.setText(jigouName);
					textvPort.setText(null);
					textvDock.setText(null);
				}
			}
		}
	}

	/**
	 * Copies page 0 values into the summary, caches the voyage count in voyage_time, and fills the
	 * summary list with one row per cargo built by getFormData.
	 */
	public void showListItem(List<XK_QZSQHW> list) {
		tv_finish_sljg.setText(textvJigou.getText());
		tv_finish_ydgk.setText(textvPort.getText());
		tv_finish_tkbw.setText(textvDock.getText());
		tv_finish_ylsj.setText(putintime.getText().toString());
		tv_finish_qcs.setText(edtqcs.getText().toString());
		tv_finish_hcs.setText(edthcs.getText().toString());
		//mpc交互
		txt_mpc_voyage_in.setText(edt_voyage_time.getText().toString());
		// This cached copy is what dataVilidate checks and getBean sends, so it reflects the field
		// as it was when page 2 was last selected.
		voyage_time = edt_voyage_time.getText().toString();
		if(bgyy!=null){
			tv_finish_bgyy.setText(textv_yy.getText().toString());	
		}
		List<Map<String, Object>> datas = new ArrayList<Map<String, Object>>();
		for (XK_QZSQHW cargo : list) {
			Map<String, Object> row;
			// Zero means no icon; only rows with SFWXP set to 1 get the marker drawable.
			int img = 0;
			if (cargo.getSFWXP() == 1) {
				img = R.drawable.u403;
			}
			row = new HashMap<String, Object>();
			row.put("img", img);
			row.put("cargoName", CargoUtils.getCargoName(cargo.getKHZLDM()));
			// The empty-field marker is turned into null so the cell shows no number; for example
			// a section with only an unloaded amount shows a blank loaded column.
			if (cargo.getSZHL() == -1.1231127E07) {
				row.put("sz", null);
			} else {
				row.put("sz", cargo.getSZHL()); // 实载航量
			}
			if (cargo.getBGHL() == -1.1231127E07) {
				row.put("xz", null);
			} else {
				row.put("xz", cargo.getBGHL()); // 卸载航量
			}
			datas.add(row);

		}
		lv_finish_cargo = (ListView) view3.findViewById(R.id.lv_finish_cargo);

		// This local adapter shadows the SharedPreferences field sp inside this method only.
		SimpleAdapter sp = new SimpleAdapter(this, datas,
				R.layout.cargo_finish_item, new String[] { "img", "cargoName",
						"sz", "xz" }, new int[] { R.id.iv_isWXP,
						R.id.tv_item_cargo_type, R.id.tv_sz, R.id.tv_xz });
		// 设置listview
		lv_finish_cargo.setAdapter(sp);
		// 计算item的个数，纠正其显示不全的问题
		new ListviewUtil().setListViewHeightBasedOnChildren(lv_finish_cargo);
	}

	/*
	 * 从界面控件读取货物信息
	 */
	private List<XK_QZSQHW> getFormData() {
		// Builds one cargo row per section with text in either amount field, taking the sections
		// in a fixed order from coal through other. An empty field in the pair keeps the marker
		// value, which dataVilidate later rejects. Every row carries the current sqdzj, the cargo
		// code looked up from the label, the detail codes and names, and SFWXP 1 or 0 from the
		// yes/no group.
		List<XK_QZSQHW> cargos = new ArrayList<XK_QZSQHW>();
		// 煤炭及制品

		if (!"".equals(et_sh_mt_sz.getText().toString())
				|| !"".equals(et_sh_mt_xz.getText().toString())) {
			// Both amounts start as the marker so that a field left empty stays recognisable
			// downstream.
			double mt_sz = -1.1231127E07, mt_xz = -1.1231127E07;
			boolean mt_wxp;
			// SFWXP is 1 only when the yes button is checked; no check or the no button both give
			// 0.
			int checkedId = rg_sh_mt_wxp.getCheckedRadioButtonId();
			if (checkedId == R.id.rb_sh_mt_wxp_y) {
				mt_wxp = true;
			} else {
				mt_wxp = false;
			}
			if (!"".equals(et_sh_mt_sz.getText().toString())) {
				mt_sz = Double.parseDouble(et_sh_mt_sz.getText().toString());
			}
			if (!"".equals(et_sh_mt_xz.getText().toString())) {
				mt_xz = Double.parseDouble(et_sh_mt_xz.getText().toString());
			}
			XK_QZSQHW cargo = new XK_QZSQHW();
			// When called from getBean, sqdzj has just been set to the new key; from
			// onPageSelected it still holds the key from the last getBean call, or null before any
			// submit.
			cargo.setSQDZJ(sqdzj);
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_mt_name.getText()
					.toString()));
			cargo.setSZHL(mt_sz);
			cargo.setBGHL(mt_xz);
			// The code list may be null when no details were chosen for this section.
			String jtpmdm = this.listUtil.converPMDM2String(list_mt);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_mt);
			
			if (mt_wxp) {
				cargo.setSFWXP(1);
			} else {
				cargo.setSFWXP(0);
			}
			cargos.add(cargo);
		}

		// 金属矿石
		if (!"".equals(et_sh_jsks_sz.getText().toString())
				|| !"".equals(et_sh_jsks_xz.getText().toString())) {
			double jsks_sz = -1.1231127E07, jsks_xz = -1.1231127E07;
			boolean jsks_wxp;
			int checkedId = rg_sh_jsks_wxp.getCheckedRadioButtonId();
			if (checkedId == R.id.rb_sh_jsks_wxp_y) {
				jsks_wxp = true;
			} else {
				jsks_wxp = false;
			}
			if (!"".equals(et_sh_jsks_sz.getText().toString())) {
				jsks_sz = Double.parseDouble(et_sh_jsks_sz.getText().toString());
			}
			if (!"".equals(et_sh_jsks_xz.getText().toString())) {
				jsks_xz = Double.parseDouble(et_sh_jsks_xz.getText().toString());
			}
			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_jsks_name.getText()
					.toString()));
			cargo.setSZHL(jsks_sz);
			cargo.setBGHL(jsks_xz);
			String jtpmdm = this.listUtil.converPMDM2String(list_jsks);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_jsks);
			if (jsks_wxp) {
				cargo.setSFWXP(1);
			} else {
				cargo.setSFWXP(0);
			}
			cargos.add(cargo);
		}

		// 钢铁
		if (!"".equals(et_sh_gt_sz.getText().toString())
				|| !"".equals(et_sh_gt_xz.getText().toString())) {
			// The steel section reads its amounts before the radio group; the order of these reads
			// does not affect the result.
			double gt_sz = -1.1231127E07, gt_xz = -1.1231127E07;
			if (!"".equals(et_sh_gt_sz.getText().toString())) {
				gt_sz = Double.parseDouble(et_sh_gt_sz.getText().toString());
			}
			if (!"".equals(et_sh_gt_xz.getText().toString())) {
				gt_xz = Double.parseDouble(et_sh_gt_xz.getText().toString());
			}
			boolean gt_wxp;
			int checkedId = rg_sh_gt_wxp.getCheckedRadioButtonId();
			if (checkedId == R.id.rb_sh_gt_wxp_y) {
				gt_wxp = true;
			} else {
				gt_wxp = false;
			}
			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_gt_name.getText()
					.toString()));

			cargo.setSZHL(gt_sz);
			cargo.setBGHL(gt_xz);
			String jtpmdm = this.listUtil.converPMDM2String(list_gt);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_gt);
			if (gt_wxp) {
				cargo.setSFWXP(1);
			} else {
				cargo.setSFWXP(0);
			}
			cargos.add(cargo);
		}

		// 矿物性建筑材料
		if (!"".equals(et_sh_kwcl_sz.getText().toString())
				|| !"".equals(et_sh_kwcl_xz.getText().toString())) {
			double kwcl_sz = -1.1231127E07, kwcl_xz = -1.1231127E07;
			boolean kwcl_wxp;
			int checkedId = rg_sh_kwcl_wxp.getCheckedRadioButtonId();
			if (checkedId == R.id.rb_sh_kwcl_wxp_y) {
				kwcl_wxp = true;
			} else {
				kwcl_wxp = false;
			}
			if (!"".equals(et_sh_kwcl_sz.getText().toString())) {
				kwcl_sz = Double.parseDouble(et_sh_kwcl_sz.getText().toString());
			}
			if (!"".equals(et_sh_kwcl_xz.getText().toString())) {
				kwcl_xz = Double.parseDouble(et_sh_kwcl_xz.getText().toString());
			}
			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_kwcl_name.getText()
					.toString()));
			cargo.setSZHL(kwcl_sz);
			cargo.setBGHL(kwcl_xz);
			String jtpmdm = this.listUtil.converPMDM2String(list_kwcl);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_kwcl);
			if (kwcl_wxp) {
				cargo.setSFWXP(1);
			} else {
				cargo.setSFWXP(0);
			}
			cargos.add(cargo);
		}

		// 水泥
		if (!"".equals(et_sh_sn_sz.getText().toString())
				|| !"".equals(et_sh_sn_xz.getText().toString())) {
			double sn_sz = -1.1231127E07, sn_xz = -1.1231127E07;
			boolean sn_wxp;
			int checkedId = rg_sh_sn_wxp.getCheckedRadioButtonId();
			if (checkedId == R.id.rb_sh_sn_wxp_y) {
				sn_wxp = true;
			} else {
				sn_wxp = false;
			}
			if (!"".equals(et_sh_sn_sz.getText().toString())) {
				sn_sz = Double.parseDouble(et_sh_sn_sz.getText().toString());
			}
			if (!"".equals(et_sh_sn_xz.getText().toString())) {
				sn_xz = Double.parseDouble(et_sh_sn_xz.getText().toString());
			}
			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_sn_name.getText()
					.toString()));
			cargo.setSZHL(sn_sz);
			cargo.setBGHL(sn_xz);
			String jtpmdm = this.listUtil.converPMDM2String(list_sn);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_sn);
			if (sn_wxp) {
				cargo.setSFWXP(1);
			} else {
				cargo.setSFWXP(0);
			}
			cargos.add(cargo);
		}

		// 木材
		if (!"".equals(et_sh_mc_sz.getText().toString())
				|| !"".equals(et_sh_mc_xz.getText().toString())) {
			// Same pattern as the sections above; each section uses its own detail list and name.
			double mc_sz = -1.1231127E07, mc_xz = -1.1231127E07;
			boolean mc_wxp;
			int checkedId = rg_sh_mc_wxp.getCheckedRadioButtonId();
			if (checkedId == R.id.rb_sh_mc_wxp_y) {
				mc_wxp = true;
			} else {
				mc_wxp = false;
			}
			if (!"".equals(et_sh_mc_sz.getText().toString())) {
				mc_sz = Double.parseDouble(et_sh_mc_sz.getText().toString());
			}
			if (!"".equals(et_sh_mc_xz.getText().toString())) {
				mc_xz = Double.parseDouble(et_sh_mc_xz.getText().toString());
			}
			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_mc_name.getText()
					.toString()));
			cargo.setSZHL(mc_sz);
			cargo.setBGHL(mc_xz);
			String jtpmdm = this.listUtil.converPMDM2String(list_mc);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_mc);
			if (mc_wxp) {
				cargo.setSFWXP(1);
			} else {
				cargo.setSFWXP(0);
			}
			cargos.add(cargo);
		}

		// 非金属矿石
		if (!"".equals(et_sh_fjs_sz.getText().toString())
				|| !"".equals(et_sh_fjs_xz.getText().toString())) {
			double fjs_sz = -1.1231127E07, fjs_xz = -1.1231127E07;
			boolean fjs_wxp;
			int checkedId = rg_sh_fjs_wxp.getCheckedRadioButtonId();
			if (checkedId == R.id.rb_sh_fjs_wxp_y) {
				fjs_wxp = true;
			} else {
				fjs_wxp = false;
			}
			if (!"".equals(et_sh_fjs_sz.getText().toString())) {
				fjs_sz = Double.parseDouble(et_sh_fjs_sz.getText().toString());
			}
			if (!"".equals(et_sh_fjs_xz.getText().toString())) {
				fjs_xz = Double.parseDouble(et_sh_fjs_xz.getText().toString());
			}
			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_fjs_name.getText()
					.toString()));
			cargo.setSZHL(fjs_sz);
			cargo.setBGHL(fjs_xz);
			String jtpmdm = this.listUtil.converPMDM2String(list_fjsks);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_fjsks);
			if (fjs_wxp) {
				cargo.setSFWXP(1);
			} else {
				cargo.setSFWXP(0);
			}
			cargos.add(cargo);
		}

		// 磷矿
		if (!"".equals(et_sh_lk_sz.getText().toString())
				|| !"".equals(et_sh_lk_xz.getText().toString())) {
			double lk_sz = -1.1231127E07, lk_xz = -1.1231127E07;
			boolean lk_wxp;
			int checkedId = rg_sh_lk_wxp.getCheckedRadioButtonId();
			if (checkedId == R.id.rb_sh_lk_wxp_y) {
				lk_wxp = true;
			} else {
				lk_wxp = false;
			}
			if (!"".equals(et_sh_lk_sz.getText().toString())) {
				lk_sz = Double.parseDouble(et_sh_lk_sz.getText().toString());
			}
			if (!"".equals(et_sh_lk_xz.getText().toString())) {
				lk_xz = Double.parseDouble(et_sh_lk_xz.getText().toString());
			}
			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_lk_name.getText()
					.toString()));
			cargo.setSZHL(lk_sz);
			cargo.setBGHL(lk_xz);
			String jtpmdm = this.listUtil.converPMDM2String(list_lk);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_lk);
			if (lk_wxp) {
				cargo.setSFWXP(1);
			} else {
				cargo.setSFWXP(0);
			}
			cargos.add(cargo);
		}

		// 盐
		if (!"".equals(et_sh_yan_sz.getText().toString())
				|| !"".equals(et_sh_yan_xz.getText().toString())) {
			double yan_sz = -1.1231127E07, yan_xz = -1.1231127E07;
			boolean yan_wxp;
			int checkedId = rg_sh_yan_wxp.getCheckedRadioButtonId();
			if (checkedId == R.id.rb_sh_yan_wxp_y) {
				yan_wxp = true;
			} else {
				yan_wxp = false;
			}
			if (!"".equals(et_sh_yan_sz.getText().toString())) {
				yan_sz = Double.parseDouble(et_sh_yan_sz.getText().toString());
			}
			if (!"".equals(et_sh_yan_xz.getText().toString())) {
				yan_xz = Double.parseDouble(et_sh_yan_xz.getText().toString());
			}
			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_yan_name.getText()
					.toString()));
			cargo.setSZHL(yan_sz);
			cargo.setBGHL(yan_xz);
			String jtpmdm = this.listUtil.converPMDM2String(list_yan);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_yan);
			if (yan_wxp) {
				cargo.setSFWXP(1);
			} else {
				cargo.setSFWXP(0);
			}
			cargos.add(cargo);
		}

		// 粮食
		if (!"".equals(et_sh_ls_sz.getText().toString())
				|| !"".equals(et_sh_ls_xz.getText().toString())) {
			double ls_sz = -1.1231127E07, ls_xz = -1.1231127E07;
			boolean ls_wxp;
			int checkedId = rg_sh_ls_wxp.getCheckedRadioButtonId();
			if (checkedId == R.id.rb_sh_ls_wxp_y) {
				ls_wxp = true;
			} else {
				ls_wxp = false;
			}
			if (!"".equals(et_sh_ls_sz.getText().toString())) {
				ls_sz = Double.parseDouble(et_sh_ls_sz.getText().toString());
			}
			if (!"".equals(et_sh_ls_xz.getText().toString())) {
				ls_xz = Double.parseDouble(et_sh_ls_xz.getText().toString());
			}
			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_ls_name.getText()
					.toString()));
			cargo.setSZHL(ls_sz);
			cargo.setBGHL(ls_xz);
			String jtpmdm = this.listUtil.converPMDM2String(list_ls);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_ls);
			if (ls_wxp) {
				cargo.setSFWXP(1);
			} else {
				cargo.setSFWXP(0);
			}
			cargos.add(cargo);
		}

		// 机械设备
		if (!"".equals(et_sh_jxsb_sz.getText().toString())
				|| !"".equals(et_sh_jxsb_xz.getText().toString())) {
			// Same row pattern, using the machinery detail list and name.
			double jxsb_sz = -1.1231127E07, jxsb_xz = -1.1231127E07;
			boolean jxsb_wxp;
			int checkedId = rg_sh_jxsb_wxp.getCheckedRadioButtonId();
			if (checkedId == R.id.rb_sh_jxsb_wxp_y) {
				jxsb_wxp = true;
			} else {
				jxsb_wxp = false;
			}
			if (!"".equals(et_sh_jxsb_sz.getText().toString())) {
				jxsb_sz = Double.parseDouble(et_sh_jxsb_sz.getText().toString());
			}
			if (!"".equals(et_sh_jxsb_xz.getText().toString())) {
				jxsb_xz = Double.parseDouble(et_sh_jxsb_xz.getText().toString());
			}
			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_jxsb_name.getText()
					.toString()));
			cargo.setSZHL(jxsb_sz);
			cargo.setBGHL(jxsb_xz);
			String jtpmdm = this.listUtil.converPMDM2String(list_jxsb);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_jxsb);
			if (jxsb_wxp) {
				cargo.setSFWXP(1);
			} else {
				cargo.setSFWXP(0);
			}
			cargos.add(cargo);
		}

		// 有色金属
		if (!"".equals(et_sh_ysjs_sz.getText().toString())
				|| !"".equals(et_sh_ysjs_xz.getText().toString())) {
			double ysjs_sz = -1.1231127E07, ysjs_xz = -1.1231127E07;
			boolean ysjs_wxp;
			int checkedId = rg_sh_ysjs_wxp.getCheckedRadioButtonId();
			if (checkedId == R.id.rb_sh_ysjs_wxp_y) {
				ysjs_wxp = true;
			} else {
				ysjs_wxp = false;
			}
			if (!"".equals(et_sh_ysjs_sz.getText().toString())) {
				ysjs_sz = Double
						.parseDouble(et_sh_ysjs_sz.getText().toString());
			}
			if (!"".equals(et_sh_ysjs_xz.getText().toString())) {
				ysjs_xz = Double
						.parseDouble(et_sh_ysjs_xz.getText().toString());
			}
			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_ysjs_name.getText()
					.toString()));
			cargo.setSZHL(ysjs_sz);
			cargo.setBGHL(ysjs_xz);
			String jtpmdm = this.listUtil.converPMDM2String(list_ysjs);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_ysjs);
			if (ysjs_wxp) {
				cargo.setSFWXP(1);
			} else {
				cargo.setSFWXP(0);
			}
			cargos.add(cargo);
		}

		// 日用工业品
		if (!"".equals(et_sh_rygyp_sz.getText().toString())
				|| !"".equals(et_sh_rygyp_xz.getText().toString())) {
			// Same row pattern; the long parse calls are only wrapped across lines.
			double rygyp_sz = -1.1231127E07, rygyp_xz = -1.1231127E07;
			boolean rygyp_wxp;
			int checkedId = rg_sh_rygyp_wxp.getCheckedRadioButtonId();
			if (checkedId == R.id.rb_sh_rygyp_wxp_y) {
				rygyp_wxp = true;
			} else {
				rygyp_wxp = false;
			}
			if (!"".equals(et_sh_rygyp_sz.getText().toString())) {
				rygyp_sz = Double.parseDouble(et_sh_rygyp_sz.getText()
						.toString());
			}
			if (!"".equals(et_sh_rygyp_xz.getText().toString())) {
				rygyp_xz = Double.parseDouble(et_sh_rygyp_xz.getText()
						.toString());
			}
			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_rygyp_name.getText()
					.toString()));
			cargo.setSZHL(rygyp_sz);
			cargo.setBGHL(rygyp_xz);
			String jtpmdm = this.listUtil.converPMDM2String(list_rygyp);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_rygyp);
			if (rygyp_wxp) {
				cargo.setSFWXP(1);
			} else {
				cargo.setSFWXP(0);
			}
			cargos.add(cargo);
		}

		// 农林牧渔
		if (!"".equals(et_sh_nlym_sz.getText().toString())
				|| !"".equals(et_sh_nlym_xz.getText().toString())) {
			double nlym_sz = -1.1231127E07, nlym_xz = -1.1231127E07;
			boolean nlym_wxp;
			int checkedId = rg_sh_nlym_wxp.getCheckedRadioButtonId();
			if (checkedId == R.id.rb_sh_nlym_wxp_y) {
				nlym_wxp = true;
			} else {
				nlym_wxp = false;
			}
			if (!"".equals(et_sh_nlym_sz.getText().toString())) {
				nlym_sz = Double.parseDouble(et_sh_nlym_sz.getText().toString());
			}
			if (!"".equals(et_sh_nlym_xz.getText().toString())) {
				nlym_xz = Double.parseDouble(et_sh_nlym_xz.getText().toString());
			}
			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_nlym_name.getText()
					.toString()));
			cargo.setSZHL(nlym_sz);
			cargo.setBGHL(nlym_xz);
			String jtpmdm = this.listUtil.converPMDM2String(list_nlym);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_nlym);
			if (nlym_wxp) {
				cargo.setSFWXP(1);
			} else {
				cargo.setSFWXP(0);
			}
			cargos.add(cargo);
		}

		// 棉花
		if (!"".equals(et_sh_mh_sz.getText().toString())
				|| !"".equals(et_sh_mh_xz.getText().toString())) {
			double mh_sz = -1.1231127E07, mh_xz = -1.1231127E07;
			boolean mh_wxp;
			int checkedId = rg_sh_mh_wxp.getCheckedRadioButtonId();
			if (checkedId == R.id.rb_sh_mh_wxp_y) {
				mh_wxp = true;
			} else {
				mh_wxp = false;
			}
			if (!"".equals(et_sh_mh_sz.getText().toString())) {
				mh_sz = Double.parseDouble(et_sh_mh_sz.getText().toString());
			}
			if (!"".equals(et_sh_mh_xz.getText().toString())) {
				mh_xz = Double.parseDouble(et_sh_mh_xz.getText().toString());
			}
			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_mh_name.getText()
					.toString()));
			cargo.setSZHL(mh_sz);
			cargo.setBGHL(mh_xz);
			String jtpmdm = this.listUtil.converPMDM2String(list_mh);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_mh);
			if (mh_wxp) {
				cargo.setSFWXP(1);
			} else {
				cargo.setSFWXP(0);
			}
			cargos.add(cargo);
		}

		// 其他
		if (!"".equals(et_sh_qt_sz.getText().toString())
				|| !"".equals(et_sh_qt_xz.getText().toString())) {
			// Last section; its label decides the cargo code exactly as for the others.
			double qt_sz = -1.1231127E07, qt_xz = -1.1231127E07;
			boolean qt_wxp;
			int checkedId = rg_sh_qt_wxp.getCheckedRadioButtonId();
			if (checkedId == R.id.rb_sh_qt_wxp_y) {
				qt_wxp = true;
			} else {
				qt_wxp = false;
			}
			if (!"".equals(et_sh_qt_sz.getText().toString())) {
				qt_sz = Double.parseDouble(et_sh_qt_sz.getText().toString());
			}
			if (!"".equals(et_sh_qt_xz.getText().toString())) {
				qt_xz = Double.parseDouble(et_sh_qt_xz.getText().toString());
			}
			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_qt_name.getText()
					.toString()));
			cargo.setSZHL(qt_sz);
			cargo.setBGHL(qt_xz);
			String jtpmdm = this.listUtil.converPMDM2String(list_qt);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_qt);
			if (qt_wxp) {
				cargo.setSFWXP(1);
			} else {
				cargo.setSFWXP(0);
			}
			cargos.add(cargo);
		}
		// The list may be empty when no amount field has text; dataVilidate then skips the cargo
		// checks.
		return cargos;
	}

	/*
	 * 组装申请单（或变更申请单）数据
	 */
	public Map getBean() {
		// Builds the map handed to the network and SMS services and to the local save. It
		// generates a fresh key on every call, so two calls give different keys and, for a new
		// application, different SQDBH numbers. Change mode fills the XK_QZBG keys with the
		// earlier key as YSQDZJ; otherwise the XK_QZSQ keys are used with QZLX 0.
		Map map = new HashMap();

		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Set before getFormData is called, so every cargo row built in this call carries the same
		// new key as the header record.
		sqdzj = UUID.randomUUID().toString();
		if(bgyy!=null){
			XK_QZBG xk_qzbg = new XK_QZBG();
			xk_qzbg.setSQDZJ(sqdzj);
			xk_qzbg.setYSQDZJ(old_sqdzj);
			
			// An empty string is sent when the preferences hold no CBSBH.
			xk_qzbg.setCBSBH(sp.getString("CBSBH", ""));
			xk_qzbg.setGKBH(gkcode);
			xk_qzbg.setGKMC(portName);
			xk_qzbg.setTKBW(dockName);
			xk_qzbg.setTKBWDM(bwcode);
			xk_qzbg.setYYDM(yydm);
			// Both kinds of record start with status code "01".
			xk_qzbg.setZTDM("01");
			// The draughts come from getSQDData; after dataVilidate passes they are real values,
			// not the marker.
			xk_qzbg.setQCS(qianCS);
			xk_qzbg.setHCS(houCS);
			xk_qzbg.setSFDQQZ(ifvoyage);
			// A count of 1 is used when the voyage field was empty; otherwise the cached text must
			// parse as an int.
			int voyagetime = 1;
			if (!StringUtils.isEmpty(voyage_time)){
				voyagetime = Integer.parseInt(voyage_time);
			}
			xk_qzbg.setHCSL(voyagetime);
			// yudiTime needs the yyyy-MM-dd HH:mm form, so that appending ":00" yields the form
			// Timestamp.valueOf accepts.
			xk_qzbg.setYJSJ(Timestamp.valueOf(yudiTime + ":00"));
			// Application time and approval time are both formatted from separate new Date calls,
			// so they can differ by the time elapsed between them.
			xk_qzbg.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));
			xk_qzbg.setSPSJ(Timestamp.valueOf(sdf2.format(new Date()))); // 默认审批时间和申请时间一样
			List<XK_QZBG> bgsqd_list = new ArrayList<XK_QZBG>();
			bgsqd_list.add(xk_qzbg);
			// Each record type sits under its table name as a one-element list, with the cargo
			// rows under the matching cargo key.
			map.put("XK_QZBG", bgsqd_list);
			//气准货物映射气准变更货物
            List<XK_QZSQHW> ls = getFormData();
            // Change mode copies each cargo row field by field into the change cargo type, giving
            // it the new key.
            List<XK_QZBGHW> bghw = new ArrayList<XK_QZBGHW>();
            for (XK_QZSQHW sqhw : ls) {
               XK_QZBGHW bg = new XK_QZBGHW();
               bg.setKHZLDM(sqhw.getKHZLDM());
               bg.setSFWXP(sqhw.getSFWXP());
               bg.setSQDZJ(sqdzj);
               bg.setBGHL(sqhw.getBGHL());
               bg.setSZHL(sqhw.getSZHL());
               bg.setJTPM(sqhw.getJTPM());
               bg.setJTPMDM(sqhw.getJTPMDM());
               bghw.add(bg);
            }
			
			map.put("XK_QZBGHW",bghw);
			// The container entry is put in with a null value, so the key exists in the map.
			map.put("XK_QZBGJZX",null);

		}else{
			XK_QZSQ xk_qzsq = new XK_QZSQ();
			xk_qzsq.setSQDZJ(sqdzj);
			// SQDBH is "DZQZ" followed by a 17-digit timestamp down to milliseconds.
			xk_qzsq.setSQDBH("DZQZ"
					+ new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
			xk_qzsq.setCBSBH(sp.getString("CBSBH", ""));
			xk_qzsq.setSLJGDM(orgcode);
			xk_qzsq.setSLJGMC(jigouName);
			xk_qzsq.setGKBH(gkcode);
			xk_qzsq.setGKMC(portName);
			xk_qzsq.setTKBW(dockName);
			xk_qzsq.setTKBWDM(bwcode);
			xk_qzsq.setQZLX(0);// 进港申请单
			xk_qzsq.setZTDM("01");
			xk_qzsq.setQCS(qianCS);
			xk_qzsq.setHCS(houCS);
			xk_qzsq.setSFDQQZ(ifvoyage);
			int voyagetime = 1;
			if (!StringUtils.isEmpty(voyage_time)){
				voyagetime = Integer.parseInt(voyage_time);
			}
			xk_qzsq.setHCSL(voyagetime);
			xk_qzsq.setYJSJ(Timestamp.valueOf(yudiTime + ":00"));
			xk_qzsq.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));
			xk_qzsq.setSPSJ(Timestamp.valueOf(sdf2.format(new Date()))); // 默认审批时间和申请时间一样
			List<XK_QZSQ> sqd_list = new ArrayList<XK_QZSQ>();
			sqd_list.add(xk_qzsq);
			map.put("XK_QZSQ", sqd_list);
			// getFormData runs after sqdzj has been set, so these rows carry the key of this
			// header.
			map.put("XK_QZSQHW", getFormData());
			map.put("XK_QZSQJZX", null);
		}

		return map;
	}

	/*
	 * 网络提交申请单的线程，结果交给handler处理
	 */
	Runnable VisaThread = new Runnable() {

		// Runs on a worker thread: builds the map once, keeps it in submittedBean for the later
		// local save, and posts the service reply to handler.
		@Override
		public void run() {
			Message ms = new Message();
			String result;
			try {
				// The same map object is sent and later saved; calling getBean again would produce
				// a different key.
				submittedBean = getBean();
				if(bgyy==null){
					// bgyy picks the service: VisaServices for a new application,
					// ChangeVisaServices for a change; both get the map, true and the password.
					result = new VisaServices().visa(submittedBean,true,sbmm);
					ms.obj=result;
					handler.sendMessage(ms);
				}
				else{
					result = new ChangeVisaServices().visa(submittedBean,true,sbmm);
					ms.obj=result;
					handler.sendMessage(ms);
				}
			} catch (JSONException e1) {
				// On a JSON error the message is sent with obj left null, so the handler still
				// runs and can dismiss the dialog.
				e1.printStackTrace();
				handler.sendMessage(ms);
			}
		}
	};
	/**
	 * Created as a field while the activity is built on the main thread, so handleMessage runs on
	 * that thread and may touch views and start activities.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			 // String.valueOf turns a null obj into the text "null" rather than throwing.
			 String result = String.valueOf(msg.obj);
			 
			try {
				// Dismissed before parsing, so the dialog closes whether the reply parses or not.
				progressDialog.dismiss();
				JSONObject js = new JSONObject(result);
				// A result value of 1 means the request was accepted; any other value takes the
				// failure branch with the server's info text.
				int flag = js.getInt("result");
				String info = js.getString("info");
				if (flag == 1){//1：表示结果正常返回 0：表示有错误信息返回			    
					JSONObject temp1 = js.getJSONObject("datas").getJSONObject("table");
					JSONObject row = temp1.getJSONObject("row");
					String sqdbh = row.getString("SQDBH");
					String sljg = row.getString("SLJG");
					// LXDH is optional in the reply and defaults to an empty string; the other row
					// fields are read with getString.
					String lxdh = "";
					if (row.has("LXDH")){
						lxdh = row.getString("LXDH");
					}
					String zt = row.getString("ZT");
					//提交成功，执行保存本地数据库单证逻的辑
				    MyDBHelper dbHelper = new MyDBHelper(JinGangHuoWu.this);
				    if(bgyy==null){
				    	// The application is stored locally only after the server accepts it.
				    	// The stored copy is the same map that was sent to the server.
				    	InPortVisaApply visaApply = new InPortVisaApply();
				    	visaApply.saveApplayForm(submittedBean, dbHelper.getMDb());
				    }else{
				    	ChangeVisaApply change = new ChangeVisaApply();
				    	change.saveApplayForm(submittedBean, dbHelper.getMDb());
				    }
				    // The helper is closed right after the save and before the next screen starts.
				    dbHelper.close();
					Intent intent = new Intent(JinGangHuoWu.this,VisaTsSucceedActivity.class);
					intent.putExtra("SQDBH", sqdbh);
					intent.putExtra("SLJG", sljg);
					intent.putExtra("LXDH", lxdh);
					intent.putExtra("ZT", zt);
					intent.putExtra("INFO", info);
					startActivity(intent);
					// Finishing on success keeps the user from returning to this filled-in form
					// and submitting it again.
					finish();
				} else {
					// The button is re-enabled on a server-side refusal, so the user can
					// correct the form and submit again.
					btn_sqd_jg_ok.setClickable(true);
					// The failure title differs between new and change applications; info carries
					// the server's message.
					String title = "";
					if(bgyy==null){
						title = "\u8239\u8236\u8fdb\u6e2f"+ gettype() +"\u7533\u8bf7\u63d0\u4ea4\u5931\u8d25";
					}else{
						title = "\u8239\u8236\u8fdb\u6e2f"+ gettype() +"\u53d8\u66f4\u7533\u8bf7\u63d0\u4ea4\u5931\u8d25";
					}
					Intent intent = new Intent(JinGangHuoWu.this, VisaTsFailActivity.class);
					intent.putExtra("INFO", info);
					intent.putExtra("TITLE", title);
					startActivity(intent);
				}
			} catch (com.valravel.org.json.JSONException e) {
				e.printStackTrace();
				// A reply that cannot be parsed makes the button clickable again and shows a retry
				// toast.
				btn_sqd_jg_ok.setClickable(true);
				Toast.makeText(JinGangHuoWu.this, "\u6570\u636e\u63d0\u4ea4\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5", Toast.LENGTH_LONG).show();
			}
		}
		
	};

	/**
	 * Confirmation dialog for SMS submission. On confirm it builds a fresh map, converts it to
	 * JSON, wraps it with the stored FLDM and DLMM values, sends it as one text message if it is
	 * under 140 characters, saves the same map locally and opens the SMS result screen. Cancel
	 * only closes the dialog.
	 */
	public void postFormBySMS() {
		new AlertDialog.Builder(JinGangHuoWu.this).setTitle("\u63d0\u793a")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage("\u5f53\u524d\u7f51\u7edc\u6545\u969c\uff0c\u662f\u5426\u53d1\u9001\u77ed\u4fe1\u63d0\u4ea4\u6570\u636e\uff1f")
				.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// 发送短信
						SmsManager smsManager = SmsManager.getDefault();
						ConvertToJson ctj = new ConvertToJson();

						try {
							Map bean = getBean();
							// The SMS payload is built from the same map that is saved below.
							String json = ctj.convert(bean, true, sbmm);
							String mesg = new SMSPackage().packageDatagram(sp
									.getString("FLDM", ""), sp.getString("DLMM",
									""), json);
							// Example: a 139-character datagram is sent, while one of 140 or more
							// only shows a toast and nothing is saved.
							if (mesg.length() >= 140) {
								// 短信内容超长，不能进行短信申报
								Toast.makeText(JinGangHuoWu.this,
										"\u7531\u4e8e\u77ed\u4fe1\u7533\u62a5\u5185\u5bb9\u8d85\u957f\uff0c\u65e0\u6cd5\u8fdb\u884c\u77ed\u4fe1\u7533\u62a5\uff0c\u8bf7\u9009\u62e9\u7f51\u7edc\u7533\u62a5\u3002", Toast.LENGTH_LONG)
										.show();
							} else {
								// No sent or delivery intents are passed, so the local save and
								// the result screen follow without any confirmation from the
								// radio.
								smsManager.sendTextMessage("1065755877829000",
										null, mesg, null, null);
								// 保存单证
								MyDBHelper dbHelper = new MyDBHelper(JinGangHuoWu.this);
								// bgyy picks the same save class as the network path:
								// InPortVisaApply or ChangeVisaApply.
								if(bgyy==null){
									InPortVisaApply visaApply = new InPortVisaApply();
									visaApply.saveApplayForm(bean,
											dbHelper.getMDb());
								}else{
									ChangeVisaApply change = new ChangeVisaApply();
									change.saveApplayForm(bean,
											dbHelper.getMDb());
								}
								dbHelper.close();
								
								Intent intent = new Intent(JinGangHuoWu.this,VisaTsDuanxinActivity.class);
								if(bgyy==null){
									intent.putExtra("TITLE", "\u8239\u8236\u8fdb\u6e2f" + gettype()+"\u7533\u8bf7\u5df2\u53d1\u9001\uff01");
									intent.putExtra("CONTENT", "\u60a8\u7684\u8239\u8236\u8fdb\u6e2f"+ gettype() +"\u7533\u8bf7\u5df2\u901a\u8fc7\u77ed\u4fe1\u65b9\u5f0f\u63d0\u4ea4\uff0c\u5904\u7406\u7ed3\u679c\u5c06\u901a\u8fc7\u77ed\u4fe1\u65b9\u5f0f\u53cd\u9988\u7ed9\u60a8\uff01");
								}else{
									intent.putExtra("TITLE", "\u8239\u8236\u8fdb\u6e2f" + gettype()+"\u53d8\u66f4\u7533\u8bf7\u5df2\u53d1\u9001\uff01");
									intent.putExtra("CONTENT", "\u60a8\u7684\u8239\u8236\u8fdb\u6e2f"+ gettype() +"\u53d8\u66f4\u7533\u8bf7\u5df2\u901a\u8fc7\u77ed\u4fe1\u65b9\u5f0f\u63d0\u4ea4\uff0c\u5904\u7406\u7ed3\u679c\u5c06\u901a\u8fc7\u77ed\u4fe1\u65b9\u5f0f\u53cd\u9988\u7ed9\u60a8\uff01");
								}
								startActivity(intent);
								JinGangHuoWu.this.finish();
							}
						} catch (JSONException e) {
							// On a conversion or parse error the stack trace is printed and the
							// dialog simply closes, with nothing sent or saved.
							e.printStackTrace();
						} catch (ParseException e) {
							e.printStackTrace();
						}

					}
				})
				.setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}
	
	//从本地保存的原申请单中读取基本信息和货物信息
	public void getQZSQdata(String old_sqdzj){
		// Prefills the form from the locally stored application: the header row of XK_QZSQ fills
		// page 0 and the codes used by getBean, and each XK_QZSQHW row shows and fills one cargo
		// section. It also adds that section's id to the chosen-section list.
		Cursor cursor = null;
		final MyDBHelper myDbHelper = new MyDBHelper(this);
		// The key is quoted with sqlEscapeString before it is concatenated into both WHERE
		// clauses; String.valueOf turns a null key into the text "null".
		String sqdzjLiteral = DatabaseUtils.sqlEscapeString(String.valueOf(old_sqdzj));
		cursor = myDbHelper.queryRecordByCondtion("XK_QZSQ", " WHERE SQDZJ="+sqdzjLiteral);
		// With no matching header row, the page 0 fields and codes keep whatever they held before.
		if(cursor.getCount()>0){
			cursor.moveToFirst();
			textvJigou.setText(cursor.getString(cursor.getColumnIndex("SLJGMC")));
			
			textvPort.setText(cursor.getString(cursor.getColumnIndex("GKMC")));
			
			textvDock.setText(cursor.getString(cursor.getColumnIndex("TKBW")));
			// 预抵时间只保留到分钟
			putintime.setText(cursor.getString(cursor.getColumnIndex("YJSJ")).substring(0, 16));
			edtqcs.setText(cursor.getString(cursor.getColumnIndex("QCS")));
			
			edthcs.setText(cursor.getString(cursor.getColumnIndex("HCS")));
			//受理机构代码
			orgcode = cursor.getString(cursor.getColumnIndex("SLJGDM"));
			//港口编号
			gkcode = cursor.getString(cursor.getColumnIndex("GKBH"));
			//泊位代码
			bwcode = cursor.getString(cursor.getColumnIndex("TKBWDM"));
			//气准类型
			qzlx = cursor.getInt(cursor.getColumnIndex("QZLX"));
			// The voyage count is kept as text in voyage_time and written to the field at the end
			// of initUI.
			voyage_time = cursor.getString(cursor.getColumnIndex("HCSL"));
			// ifvoyage read here decides which radio button initUI checks after this method
			// returns.
			ifvoyage = cursor.getInt(cursor.getColumnIndex("SFDQQZ"));
		}
		// The same cursor variable is reused for the cargo query, so the header cursor is closed
		// first.
		cursor.close();
		//获取货物信息
		cursor = myDbHelper.getAllRecords("XK_QZSQHW", "where SQDZJ = "+sqdzjLiteral);
		if(cursor.getCount()>0){
			// A fresh cursor sits before the first row, so moveToNext visits every row, starting
			// with the first.
			while(cursor.moveToNext()){
				String khzldm = cursor.getString(cursor.getColumnIndex("KHZLDM"));
				// Each stored cargo code selects exactly one of 16 sections; a code that matches
				// none leaves that row unused.
				if("0100".equals(khzldm)){
					list.add(R.id.ll_cargo_type_1);
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_1);
					ll.setVisibility(View.VISIBLE);
					// SFWXP is used as a child index of the section's radio group, so stored 0 or
					// 1 checks the first or second button, and the layout order must match
					// getFormData's yes-button test.
					et_sh_mt_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_mt_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_hw_jtpm_mt.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_mt = this.sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton)rg_sh_mt_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				}else
				if("0300".equals(khzldm)){
					list.add(R.id.ll_cargo_type_2);
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_2);
					ll.setVisibility(View.VISIBLE);
					et_sh_jsks_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_jsks_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_hw_jtpm_jsks.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_jsks = this.sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton)rg_sh_jsks_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				}else
				if("0400".equals(khzldm)){
					list.add(R.id.ll_cargo_type_3);
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_3);
					ll.setVisibility(View.VISIBLE);
					et_sh_gt_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_gt_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_hw_jtpm_gt.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_gt = this.sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton)rg_sh_gt_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				}else
				if("0500".equals(khzldm)){
					list.add(R.id.ll_cargo_type_4);
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_4);
					ll.setVisibility(View.VISIBLE);
					et_sh_kwcl_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_kwcl_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_hw_jtpm_kwcl.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_kwcl = this.sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton)rg_sh_kwcl_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				}else
				if("0600".equals(khzldm)){
					list.add(R.id.ll_cargo_type_5);
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_5);
					ll.setVisibility(View.VISIBLE);
					et_sh_sn_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_sn_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_hw_jtpm_sn.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_sn = this.sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton)rg_sh_sn_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				}else
				if("0700".equals(khzldm)){
					list.add(R.id.ll_cargo_type_6);
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_6);
					ll.setVisibility(View.VISIBLE);
					et_sh_mc_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_mc_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_hw_jtpm_mc.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_mc = this.sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton)rg_sh_mc_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				}else
				if("0800".equals(khzldm)){
					list.add(R.id.ll_cargo_type_7);
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_7);
					ll.setVisibility(View.VISIBLE);
					et_sh_fjs_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_fjs_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_hw_jtpm_fjsks.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_fjsks = this.sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton)rg_sh_fjs_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				}else
				if("0801".equals(khzldm)){
					list.add(R.id.ll_cargo_type_8);
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_8);
					ll.setVisibility(View.VISIBLE);
					et_sh_lk_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_lk_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_hw_jtpm_lk.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_lk = this.sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton)rg_sh_lk_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				}else
				if("1000".equals(khzldm)){
					list.add(R.id.ll_cargo_type_9);
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_9);
					ll.setVisibility(View.VISIBLE);
					et_sh_yan_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_yan_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_hw_jtpm_yan.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_yan = this.sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton)rg_sh_yan_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				}else
				if("1100".equals(khzldm)){
					list.add(R.id.ll_cargo_type_10);
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_10);
					ll.setVisibility(View.VISIBLE);
					et_sh_ls_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_ls_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_hw_jtpm_ls.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_ls = this.sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton)rg_sh_ls_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				}else
				if("1200".equals(khzldm)){
					list.add(R.id.ll_cargo_type_11);
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_11);
					ll.setVisibility(View.VISIBLE);
					et_sh_jxsb_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_jxsb_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_hw_jtpm_jxsb.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_jxsb = this.sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton)rg_sh_jxsb_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				}else
				if("1400".equals(khzldm)){
					list.add(R.id.ll_cargo_type_12);
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_12);
					ll.setVisibility(View.VISIBLE);
					et_sh_ysjs_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_ysjs_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_hw_jtpm_ysjs.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_ysjs = this.sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton)rg_sh_ysjs_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				}else
				if("1501".endsWith(khzldm)){
					list.add(R.id.ll_cargo_type_13);
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_13);
					ll.setVisibility(View.VISIBLE);
					et_sh_rygyp_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_rygyp_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_hw_jtpm_rygyp.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_rygyp = this.sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton)rg_sh_rygyp_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				}else
				if("1600".equals(khzldm)){
					list.add(R.id.ll_cargo_type_14);
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_14);
					ll.setVisibility(View.VISIBLE);
					et_sh_nlym_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_nlym_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_hw_jtpm_nlym.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_nlym = this.sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton)rg_sh_nlym_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				}else
				if("1601".equals(khzldm)){
					list.add(R.id.ll_cargo_type_15);
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_15);
					ll.setVisibility(View.VISIBLE);
					et_sh_mh_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_mh_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_hw_jtpm_mh.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_mh = this.sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton)rg_sh_mh_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				}else
				if("1700".equals(khzldm)){
					list.add(R.id.ll_cargo_type_16);
					LinearLayout ll = (LinearLayout) view2.findViewById(R.id.ll_cargo_type_16);
					ll.setVisibility(View.VISIBLE);
					et_sh_qt_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_qt_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_hw_jtpm_qt.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					list_qt = this.sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton)rg_sh_qt_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				}
			}
		}
		// Closed only if still open, since the loop ends without closing it.
		if(!cursor.isClosed()){
			cursor.close();
		}		
		// The helper is closed after both cursors are done.
		myDbHelper.close();
	}
	
	/**
	 * 获取界面的各种值，同时对各个变量赋值
	 */
	public void getSQDData() {
		// Caches page 0 values for dataVilidate and getBean. An empty draught field sets the
		// cached value back to the marker.
		jigouName = textvJigou.getText().toString();
		portName = textvPort.getText().toString();
		dockName = textvDock.getText().toString();
		yudiTime = putintime.getText().toString();

		// The emptiness test uses trimmed text, while Double.parseDouble ignores surrounding
		// whitespace itself; for example " 5.2 " caches 5.2.
		if (!"".equals(edtqcs.getText().toString().trim())) {
			qianCS = Double.parseDouble(edtqcs.getText().toString());
		} else {
			qianCS = -1.1231127E07;
		}
		if (!"".equals(edthcs.getText().toString().trim())) {
			houCS = Double.parseDouble(edthcs.getText().toString());
		} else {
			houCS = -1.1231127E07;
		}
	}

	/*
	 * 验证数据有效性，如果有异常，返回false;否则返回true
	 */
	public boolean dataVilidate() {
		// Checks the values cached by getSQDData and showListItem in a fixed order and shows one
		// toast for the first failure. Page 0 comes first, then the voyage count, then each cargo
		// row, stopping at the first bad row.
		boolean flag = true;
		// Cargo rows are read up front, even though they are checked only after every page 0 rule
		// has passed.
		List<XK_QZSQHW> ls = getFormData();
		// The arrival time must not be earlier than this moment.
		Timestamp tp = new Timestamp(System.currentTimeMillis());

		// Empty names are tested with equals on "", so a null name would fall through to the next
		// check.
		if ("".equals(jigouName)) { // 如果受理机构为空就提示
			flag = false;
			Toast.makeText(this, "\u8bf7\u9009\u62e9\u673a\u6784\uff01", Toast.LENGTH_LONG).show();
		} else if ("".equals(portName)) { // 如果选择港口为空就提示
			flag = false;
			Toast.makeText(this, "\u8bf7\u9009\u62e9\u6e2f\u53e3\uff01", Toast.LENGTH_LONG).show();
		} else if ("".equals(dockName)) { // 如果选择泊位为空就提示
			flag = false;
			Toast.makeText(this, "\u8bf7\u9009\u62e9\u6cca\u4f4d\uff01", Toast.LENGTH_LONG).show();
		} else if ("".equals(yudiTime)) { // 如果选择时间为空就提示
			flag = false;
			Toast.makeText(this, "\u8bf7\u9009\u62e9\u62b5\u6e2f\u65f6\u95f4\uff01", Toast.LENGTH_LONG).show();
		} else if (Timestamp.valueOf(yudiTime + ":00").getTime() < tp
				.getTime()) { // 如果抵港时间小于当前时间就提示
			// Example: an arrival time one minute in the past is rejected here, even when all
			// later fields are fine.
			flag = false;
			Toast.makeText(this, "\u62b5\u6e2f\u65f6\u95f4\u6709\u8bef\uff01", Toast.LENGTH_LONG).show();
		} else if (qianCS == -1.1231127E07) {
			// The marker means the field was left empty; it is caught before the range check so
			// the user sees the "enter a value" message.
			flag = false;
			Toast.makeText(this, "\u8bf7\u8f93\u5165\u524d\u5403\u6c34\u6df1\u5ea6\uff01", Toast.LENGTH_LONG).show();
		} else if (houCS == -1.1231127E07) {
			flag = false;
			Toast.makeText(this, "\u8bf7\u8f93\u5165\u540e\u5403\u6c34\u6df1\u5ea6\uff01", Toast.LENGTH_LONG).show();
		} else if (qianCS <= 0 || qianCS > 20) {
			// Example: 0 and 20.5 are rejected, while 0.1 and 20 pass.
			flag = false;
			Toast.makeText(this, "\u524d\u5403\u6c34\u8303\u56f4\u5e94\u5927\u4e8e0\u5c0f\u4e8e20\u7c73\uff01", Toast.LENGTH_LONG).show();
		} else if (houCS <= 0 || houCS > 20) {
			flag = false;
			Toast.makeText(this, "\u540e\u5403\u6c34\u8303\u56f4\u5e94\u5927\u4e8e0\u5c0f\u4e8e20\u7c73\uff01", Toast.LENGTH_LONG).show();
		}
		else if (rbtn_yes.isChecked() && "".equals(voyage_time)){
			// With yes checked the count is required; the test is against the text cached by
			// showListItem.
			flag = false;
			Toast.makeText(this, "\u8bf7\u586b\u5199\u822a\u6b21\u6570\u91cf", Toast.LENGTH_LONG).show();
		} else {
			// A count that is present must parse as an int and must not be zero; this path returns
			// false directly instead of setting flag.
			if (!StringUtils.isEmpty(voyage_time)){
				int voyagetime = Integer.parseInt(voyage_time);
				if (voyagetime == 0){
					Toast.makeText(this, "\u822a\u6b21\u6570\u91cf\u4e0d\u80fd\u4e3a\u96f6", Toast.LENGTH_LONG).show();
					return false;
				}
			}
			// Each row is checked in order: loaded amount present, unloaded amount present,
			// unloaded not above loaded, then each amount between 0 and 1000000.
			if(!ls.isEmpty()){
				for (XK_QZSQHW xk_qzsqhw : ls) {
					// The marker is negative, so an empty amount would also fail the later
					// below-zero test; catching it here gives the "empty" message instead.
					if(xk_qzsqhw.getSZHL() == -1.1231127E07){
						flag =false;
						Toast.makeText(this,
								CargoUtils.getCargoName(xk_qzsqhw.getKHZLDM())+"\u5b9e\u8f7d\u91cf\u4e3a\u7a7a\uff0c\u8bf7\u586b\u5199\u5177\u4f53\u6570\u503c\uff01",
								Toast.LENGTH_LONG).show();
						break;
					}
					
					if(xk_qzsqhw.getBGHL() == -1.1231127E07){
						flag =false;
						Toast.makeText(this,
								CargoUtils.getCargoName(xk_qzsqhw.getKHZLDM())+"\u5378\u8f7d\u91cf\u4e3a\u7a7a\uff0c\u8bf7\u586b\u5199\u5177\u4f53\u6570\u503c\uff01",
								Toast.LENGTH_LONG).show();
						break;
					}
					
					// Example: loaded 100 with unloaded 150 is rejected, while loaded 150 with
					// unloaded 100 passes this rule.
					if(xk_qzsqhw.getBGHL() > xk_qzsqhw.getSZHL()){
						flag =false;
						Toast.makeText(this,
								CargoUtils.getCargoName(xk_qzsqhw.getKHZLDM())+"\u5378\u8f7d\u91cf\u4e0d\u80fd\u5927\u4e8e\u5b9e\u8f7d\u91cf\uff01",
								Toast.LENGTH_LONG).show();
						break;
					}
					
					// Example: 1000000 is accepted and 1000000.5 is rejected.
					if(xk_qzsqhw.getSZHL()>1000000){
						flag =false;
						Toast.makeText(this,
								CargoUtils.getCargoName(xk_qzsqhw.getKHZLDM())+"\u5b9e\u8f7d\u8d27\u91cf\u4e0d\u80fd\u5927\u4e8e1000000\uff01",
								Toast.LENGTH_LONG).show();
						break;
					}
					
					if(xk_qzsqhw.getSZHL()<0){
						flag =false;
						Toast.makeText(this,
								CargoUtils.getCargoName(xk_qzsqhw.getKHZLDM())+"\u5b9e\u8f7d\u8d27\u91cf\u4e0d\u80fd\u5c0f\u4e8e0\uff01",
								Toast.LENGTH_LONG).show();
						break;
					}
					
					if(xk_qzsqhw.getBGHL()>1000000){
						flag =false;
						Toast.makeText(this,
								CargoUtils.getCargoName(xk_qzsqhw.getKHZLDM())+"\u5378\u8f7d\u8d27\u91cf\u4e0d\u80fd\u5927\u4e8e1000000\uff01",
								Toast.LENGTH_LONG).show();
						break;
					}
					
					if(xk_qzsqhw.getBGHL()<0){
						flag =false;
						Toast.makeText(this,
								CargoUtils.getCargoName(xk_qzsqhw.getKHZLDM())+"\u5378\u8f7d\u8d27\u91cf\u4e0d\u80fd\u5c0f\u4e8e0\uff01",
								Toast.LENGTH_LONG).show();
						break;
					}
				}
			}
		}
		// True only when every check above has passed.
		return flag;
	}

	/**
	 * The isChecked argument is not read, so each case runs whether its button was checked or
	 * unchecked. A callback for rbtn_no sets ifvoyage to 1 and shows the count widgets; one for
	 * rbtn_yes sets it to 0, hides them and clears the count. When the selection moves within the
	 * group both buttons report a change, and the end state follows the later callback.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()){
		case R.id.rbtn_no:
			// ifvoyage set here is what getBean sends as SFDQQZ for either record type.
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
			// Clearing the field also affects the cached voyage_time the next time page 2 is
			// selected, so getBean then falls back to a count of 1.
			edt_voyage_time.setText("");
			break;
		}
	}
}
