/*
 * Collects a ship departure declaration over the five pages of a ViewPager, checks it, and sends
 * it either as a new application or, when the intent carries a change reason, as a change to a
 * stored one. Opening the last page reads every field into the activity's state and fills the
 * preview. The commit button then runs dataVilidate on that state. With a network, a worker thread
 * builds the map in getBean and posthandler, on success, saves that map locally and opens a result
 * screen; without one, the form goes to PostFormBySMS. Pickers for organisation, port, dock and
 * product codes answer through onActivityResult.
 */
package com.valravel.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.app.BaseActivity;
import com.valravel.business.ChangeVisaApply;
import com.valravel.business.InPortVisaApply;
import org.json.JSONException;
import com.valravel.org.json.JSONObject;
import com.valravel.utils.MyDBHelper;
import com.valravel.utils.VisaTools;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TableRow;
import android.widget.Toast;
import com.valravel.adapter.MyPageAdapter;
import com.valravel.adapter.TimeSelect;
import com.valravel.model.XK_QZBG;
import com.valravel.model.XK_QZBGHW;
import com.valravel.model.XK_QZBGJZX;
import com.valravel.model.XK_QZSQ;
import com.valravel.model.XK_QZSQHW;
import com.valravel.model.XK_QZSQJZX;
import com.valravel.services.ChangeVisaServices;
import com.valravel.services.PostFormBySMS;
import com.valravel.services.VisaServices;
import com.valravel.utils.CargoUtils;
import com.valravel.utils.ConvertToJson;
import com.valravel.utils.JTPMListUtil;
import com.valravel.utils.ListviewUtil;
import com.valravel.utils.String2ListUtil;
import com.valravel.utils.StringUtils;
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

/**
 * Departure application form. When the "gqyy" extra is present, the form submits a change to an
 * existing application instead of a new one, and this choice drives both the local save and the
 * failure title.
 *
 * Multi-page form hosted in a ViewPager. The activity is the single click, page-change and
 * checked-change listener for its widgets, so those callbacks must tell widgets apart by the view
 * they receive.
 *
 * Handles the results returned to the activity from other screens: it stores the selected
 * organisation, port and dock values, and fills in the matching text fields for each
 * selected item list.
 *
 * Screen for the ship-out form. Each cargo kind is one row with a name label, two amount boxes
 * (_sz and _xz) and a yes/no radio group for 危险品. A row is keyed by the same short name across the
 * et_, rg_, pm_ and list_ fields.
 *
 * Departure declaration form spread over a five-page ViewPager. One click listener serves every
 * button, picker field and the cargo checkbox panel on all pages.
 *
 * Form screen for the outbound application. It reloads saved data into the pages and toggles the
 * voyage-time row through the yes and no radio buttons.
 */
public class MPCShipOutActivity extends BaseActivity implements
		View.OnClickListener, ViewPager.OnPageChangeListener, CompoundButton.OnCheckedChangeListener {

	/**
	 * Root of the first page, inflated in initContentView. initvoyage and every page-one lookup
	 * search inside it, so they can only run after inflation.
	 */
	private View view1;
	/**
	 * Root of the last page. It holds the commit control, the password box and all the *Last
	 * preview views that onPageSelected fills each time this page opens.
	 */
	private View view5;
	/**
	 * Voyage yes/no pair. Both report to onCheckedChanged, and dataVilidate asks for a voyage
	 * count only while rbtn_yes is checked.
	 */
	private RadioButton rbtn_yes;
	private RadioButton rbtn_no;
	/**
	 * Voyage count box. getSQDData copies its text into voyage_time, which getBean and
	 * dataVilidate parse with Integer.parseInt; getBean sends a blank count as 1.
	 */
	private EditText edt_voyage_time;
	/**
	 * Label on page one whose text comes from getvoyagetype2 when initvoyage runs.
	 */
	private TextView tip_voyage_time;
	private TextView txt_voyage_tip;
	/**
	 * Page-one row holding the voyage count. Its preview twin is llayout_mpc_voyage_time, and
	 * every place that shows or hides one does the same to the other.
	 */
	private LinearLayout llayout_voyage_time;
	/**
	 * Declared as View but bound through a LinearLayout cast; only its visibility is ever changed.
	 */
	private View llayout_mpc_voyage_time;
	/**
	 * Back control in the title bar; a tap simply finishes the activity and drops whatever was
	 * typed.
	 */
	private LinearLayout back_from_mpc_jingang;
	/**是否选择所有货物信息的线性布局*/
	private LinearLayout ll_select_cargos_mpc_in;
	/**
	 * Toggles the checkbox panel ll_xzhw_ck on the cargo page. It is shown only while the cargo
	 * page is selected, and its click case in onClick opens or closes the panel.
	 */
	private ImageButton ibtn_select_cargos_mpc;
	/**
	 * Bottom bar image whose drawable marks the current page. Both onPageSelected and the five
	 * page buttons set it.
	 */
	private ImageView iv_bottombar_mpc_in;
	private TextView textv_main_title;
	/**
	 * Page buttons; onClick maps btn1 to btn5 onto pager positions 0 to 4.
	 */
	private Button btn1;
	private Button btn2;
	private Button btn3;
	private Button btn4;
	private Button btn5;
	/**
	 * Commit control on the last page, a TextView used as a button. It is made unclickable while a
	 * network post runs and made clickable again when the reply reports failure or cannot be
	 * parsed.
	 */
	private TextView btn_commit_mpc_in;
	/**用于传递的机构名称*/
	private String jigouName;
	/**
	 * Code of the handling organisation. It starts from the intent extra, can be replaced by the
	 * picker or by getQZSQdata, and the port and dock pickers refuse to open while it is null
	 * because they receive it as an extra.
	 */
	private String orgcode;
	/**
	 * 1 when a voyage count applies and 0 otherwise; getBean sends it as SFDQQZ. initvoyage,
	 * onCheckedChanged and getQZSQdata all write it.
	 */
	private int ifvoyage;
	/**
	 * A non-null value puts initContentView into change-reason mode. The text is also shown as the
	 * selected reason on the first page.
	 * Change-reason code; it is passed to PostFormBySMS when the form is sent without a network
	 * connection.
	 */
	private String bgyy;
	/**
	 * Primary key of the stored application being changed. getQZSQdata loads by it, getBean sends
	 * it as YSQDZJ, and the change-reason picker receives it as sqdzj.
	 */
	private String old_sqdzj;
	/**
	 * Reason code from the intent, copied only into YYDM of the change record.
	 */
	private String yydm;
	/**
	 * The userInfo preferences. CBSBH goes into every main record, and FLDM and DLMM are read only
	 * by the SMS path.
	 */
	private SharedPreferences sp;
	/**
	 * Created only when a network commit starts. posthandler dismisses it first, and posthandler
	 * only runs after such a commit, so it is set by then.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Preview view that mirrors the voyage count typed on page one.
	 */
	private TextView txt_mpc_voyage_in;
	/**
	 * Used only for isNetworkAvailable, which chooses between the network post and the SMS path on
	 * commit.
	 */
	private VisaTools vt;
	/**
	 * Page-two counts for passengers, vehicles, vehicle cargo and barges, the page-four container
	 * cargo and TEU boxes, and the page-five password box. getCKBData parses most of them into the
	 * numeric fields below.
	 */
	private EditText edt_mpc_lvke_sz, edt_mpc_lvke_xk, edt_mpc_szche_in,
			edt_mpc_che_szhuo_in, edtjzx_mpc_szh_in, edtjzx_mpc_szteu_in,edtjzx_mpc_xzh_in,
			edtjzx_mpc_xzteu_in, edtx_mpc_sbmm, edt_mpc_bc_sz_in, edt_mpc_bc_xz_in,
			edt_mpc_xzche_in, edt_mpc_che_xzhuo_in;
	/**
	 * Preview row for the change reason, made visible only in change mode.
	 */
	private LinearLayout bgyy_mpcfinish_layout;
	/**
	 * These fields belong to the first page (edtQianCS, edtHouCS) and the fourth page (the kx/zx
	 * size inputs).
	 * Container count fields paired by size suffix. The 10, 20, 35, 40 and 45 fields take the rows
	 * with JZXZLDM 001 through 005, in that order.
	 */
	private EditText edtQianCS, edtHouCS, edtkx10, edtkx20, edtkx35, edtkx40,
			edtkx45, edtzx10, edtzx20, edtzx35, edtzx40, edtzx45;
	/**
	 * Tappable dock row; onClick gives it the same case as the dock image button.
	 */
	private LinearLayout bowei_out_layout;
	/**
	 * container_out_sljg_layout opens the organisation picker but is made unclickable in change
	 * mode so the organisation stays as stored. container_out_changeyy_layout shows the change
	 * reason and is made visible only in change mode.
	 */
	private LinearLayout container_out_sljg_layout, container_out_changeyy_layout;
	/**
	 * One checkbox per cargo row on the panel. onClick ties each to one row layout id, and the
	 * confirm button turns the ticked set into the list field.
	 */
	private CheckBox cb_meitan, cb_shiyou, cb_yuanyou, cb_jinshukuangshi,
			cb_gangtie, cb_jianzhucailiao, cb_shuini, cb_mucai,
			cb_feijinshukuangshi, cb_linkuang, cb_huafei, cb_yan, cb_liangshi,
			cb_jixieshebei, cb_huagong, cb_yousejinshu, cb_qinggongyiyao,
			cb_riyonggongyeping, cb_nonglinyumuchanping, cb_mianhua, cb_qita;
	/**
	 * Confirms the checkbox panel; its case in onClick syncs list with the ticks.
	 */
	private Button btn_select_cargo_ok;
	/**
	 * Amount boxes for each cargo row. Unticking a row in the panel blanks both, so getFormData
	 * stops building a record for it.
	 */
	private EditText et_sh_mt_sz, et_sh_mt_xz,
			et_sh_jsks_sz, et_sh_jsks_xz,
			et_sh_gt_sz, et_sh_gt_xz, et_sh_kwcl_sz, et_sh_kwcl_xz,
			et_sh_mc_sz, et_sh_mc_xz, et_sh_fjs_sz,
			et_sh_fjs_xz, et_sh_lk_sz, et_sh_lk_xz, et_sh_hf_sz, et_sh_hf_xz,
			et_sh_ls_sz, et_sh_ls_xz,
			et_sh_jxsb_sz, et_sh_jxsb_xz, et_sh_hgyl_sz, et_sh_hgyl_xz,
			et_sh_qgyy_sz, et_sh_qgyy_xz,
			et_sh_rygyp_sz, et_sh_nlym_sz, et_sh_nlym_xz,
			et_sh_mh_sz, et_sh_mh_xz, et_sh_qt_sz, et_sh_qt_xz;
	/**
	 * This is one jtpm input per cargo type. Each also routes taps to onClick.
	 * Per-cargo JTPM text, filled from the cargo row of the matching kind.
	 */
	private EditText edt_mpc_jtpm_mt, edt_mpc_jtpm_jsks, edt_mpc_jtpm_gt,
			edt_mpc_jtpm_kwcl, edt_mpc_jtpm_sn, edt_mpc_jtpm_mc,
			edt_mpc_jtpm_fjsks, edt_mpc_jtpm_lk, edt_mpc_jtpm_yan,
			edt_mpc_jtpm_ls, edt_mpc_jtpm_jxsb, edt_mpc_jtpm_ysjs,
			edt_mpc_jtpm_rygyp, edt_mpc_jtpm_nlym, edt_mpc_jtpm_mh,
			edt_mpc_jtpm_qt, edt_mpc_jtpm_sy, edt_mpc_jtpm_yy,
			edt_mpc_jtpm_hf, edt_mpc_jtpm_hgyl, edt_mpc_jtpm_qgyy;
    // 物品类别列表(多个)
	/**
	 * Per-row lists that listUtil.converPMDM2String joins into JTPMDM of the matching record.
	 * Each list holds the product codes chosen for one cargo category. The matching picker field
	 * hands it to that category's picker.
	 * Each list stays null until a cargo row with its code is loaded. It is then replaced with the
	 * list built from that row's JTPMDM.
	 */
    private ArrayList<Integer> list_mt, list_jsks, list_gt, list_kwcl, list_sn,
            list_mc, list_fjsks, list_lk, list_yan, list_ls, list_jxsb,
            list_ysjs, list_rygyp, list_nlym, list_mh,list_qt,list_hf,list_hgyl,
            list_qgyy,list_sy,list_yy; // 大类所对应的小类列表
    /**
     * Each pm_ field holds the display text for its category's selection. Clearing a category sets
     * the matching list_ field to null but leaves this string as it was.
	 * Per-row text that getFormData copies into JTPM of the matching record.
     */
    private String pm_mt, pm_jsks, pm_gt, pm_kwcl, pm_sn, pm_mc, pm_fjsks, pm_lk,
            pm_yan, pm_ls, pm_jxsb, pm_ysjs, pm_rygyp, pm_nlym, pm_mh,pm_qt,
            pm_hf,pm_hgyl,
            pm_qgyy,pm_sy,pm_yy; // 大类所对应的小类
	/**底部结束时显示的信息*/
	private TextView sljgLast,gkLast,bwLast,ydTimeLast,qcsLast,hcsLast;
	/**
	 * Preview views for the next organisation and for the change reason.
	 */
	private TextView textv_nextjg_mpcfinish,textv_bgyy_mpcfinish_in;
	/**显示车载货信息*/
	private TextView cheszhLast,chexzhLast,bcLast,jzbcLast;
	/**显示集装箱舱单信息*/
	private TextView jzxszhLast,jzxxzhLast,jzxszteuLast,jzxxzteuLast;
	/**显示申请单信息操作状态*/
	private TextView szcheLast,xzcheLast;
	/**显示申请单信息上下客信息状态*/
	private TextView szkLast,bgxkLast;
	/**显示空箱信息*/
	private TextView kx10Last,kx20Last,kx35Last,kx40Last,kx45Last;
	/**显示装箱信息*/
	private TextView zx10Last,zx20Last,zx35Last,zx40Last,zx45Last;
	/**展示装卸箱信息的TabeRow*/
	private TableRow tbr1,tbr2,tbr3,tbr4,tbr5;
	/**各尺寸箱的数量*/
	private Double kxnum10,kxnum20,kxnum35,kxnum40,kxnum45;
	/**
	 * Loaded counts per container size, set next to the kxnum fields in onPageSelected; a blank
	 * box counts as 0 in the TEU sum.
	 */
	private Double zxnum10,zxnum20,zxnum35,zxnum40,zxnum45;
	/**汇总的TEU数量*/
	private Double sumTEU;
	/**
	 * Page-one views for next organisation, organisation, port, dock and departure time.
	 * getSQDData copies their text into the name fields, so whatever they show is what gets
	 * submitted and checked.
	 */
	private TextView tvNextOrg,tvJigou,tvPort,tvDock,tvTime;
	/**用于传递的前后船吃水信息*/
	private double qianCS=-1.1231127E07,houCS=-1.1231127E07;
	/**ListView标签集合*/
	public ArrayList<Integer> list = new ArrayList<Integer>();
	/**显示标签数量的ListView*/
	private ListView lv_finish_cargo;
	/**
	 * Generated once per activity instance and used as SQDZJ of the main record and of every cargo
	 * and container record. All rows of one submission therefore share it, even when getBean runs
	 * several times.
	 */
	private String uuid = UUID.randomUUID().toString();
	/**
	 * Passenger and barge counts. They stay 0 until getCKBData parses a non-blank box, and a later
	 * failed parse leaves the last good value in place.
	 */
	private int lvkesz, lvkexk, bc, jzbc;
	/**车、货、集装箱数量值*/
	private Double szche,xzche,che_szh,che_xzh,jzx_szh,jzx_xzh,szteu,xzteu;	
	/**
	 * Row name labels. For most rows getFormData passes the label text to CargoUtils.getCargoDM to
	 * get KHZLDM.
	 */
	private TextView tv_sh_jsks_name, tv_sh_gt_name, tv_sh_kwcl_name,
			tv_sh_mc_name, tv_sh_fjs_name, tv_sh_lk_name,
			tv_sh_ls_name, tv_sh_jxsb_name;
	/**
	 * Dangerous-goods groups, one per cargo row. getFormData compares the checked id with the
	 * row's _y button, and getQZSQdata checks the child at index SFWXP.
	 */
	private RadioGroup rg_sh_mt_wxp, rg_sh_sy_wxp, rg_sh_yy_wxp, rg_sh_jsks_wxp,
			rg_sh_gt_wxp, rg_sh_kwcl_wxp, rg_sh_sn_wxp, rg_sh_mc_wxp,
			rg_sh_fjs_wxp, rg_sh_lk_wxp, rg_sh_hf_wxp, rg_sh_yan_wxp,
			rg_sh_ls_wxp, rg_sh_jxsb_wxp, rg_sh_hgyl_wxp, rg_sh_ysjs_wxp,
			rg_sh_qgyy_wxp, rg_sh_rygyp_wxp, rg_sh_nlym_wxp,
			rg_sh_mh_wxp, rg_sh_qt_wxp;
    /**
     * gkcode and bwcode hold the codes of the chosen port and dock, and orgcode and nextorgcode
     * those of the two organisations. The matching names are the values written to the text views.
	 * Code values read in getQZSQdata. The matching text views show only the names.
     */
	private String bwcode;//泊位代码
	private String gkcode;//港口代码
	private String nextorgcode;//下一受理机构代码
	private String nextjgName;//下一受理机构
	private String portName;//港口名称
	private String dockName;
	/**
	 * Voyage count text copied from edt_voyage_time by getSQDData; getBean and dataVilidate parse
	 * it as an int.
	 */
	private String voyage_time;
	/**
	 * Departure time text copied from tvTime by getSQDData. getBean appends ":00" and hands it to
	 * Timestamp.valueOf, so it must be a date with hours and minutes in the form that method
	 * accepts once seconds are added.
	 */
	private String yudiTime;
	private EditText et_sh_sy_sz,et_sh_sy_xz;		//石油数值输入框，石油密度选择输入框
	private EditText et_sh_yy_sz,et_sh_yy_xz;
	private EditText et_sh_sn_sz,et_sh_sn_xz;
	private EditText et_sh_yan_sz,et_sh_yan_xz;
	private EditText et_sh_ysjs_sz,et_sh_ysjs_xz;
	/**
	 * Declaration password, set from edtx_mpc_sbmm only after the blank and length checks pass,
	 * and passed to the services and the SMS path.
	 */
	private String sbmm;
	/**
	 * Map built by postThread on the worker thread and saved by posthandler when the reply
	 * succeeds, so the stored data is exactly what was sent.
	 */
	private Map sentBean;
	/**
	 * Second amount box of the rygyp cargo row, bound in initContentView like the other amount
	 * boxes.
	 */
	private EditText et_sh_rygyp_xz;

	/**
	 * The pager and the page widgets bound in initContentView, the type of the loaded request
	 * (qzlx), and the converters for the picked item lists, as in MPCShipInActivity.
	 */
	private ViewPager viewPager;
	/**
	 * Page roots in pager order; the position onPageSelected receives is an index into this list.
	 */
	private List<View> views;
	private View view2, view3, view4;
	/**
	 * Image buttons on page one that open the pickers. ibtnSelect_yy gets its click listener only
	 * in change mode.
	 */
	private ImageButton ibtnSelectJG, ibtnSelectNextJG, ibtnSelectPort, ibtnSelectDock, ibtnTime,
			ibtnSelect_yy;
	/**
	 * ll_xzhw_ck is the checkbox panel on the cargo page; the others are tappable page-one rows
	 * and the preview row for the next organisation.
	 */
	private LinearLayout next_sljg_layout, yuligk_out_layout, yulitime_out_layout, ll_xzhw_ck,
			layout_nextjg_mpcfinish;
	/**
	 * Page-two labels whose departure wording is set in code in initContentView.
	 */
	private TextView textv_mpc_bgsk, textv_mpc_zzche, textv_mpc_zzhuo, textv_mpc_jjbc, textv_yy;
	private TextView tv_sh_mt_name, tv_sh_sy_name, tv_sh_yy_name, tv_sh_sn_name, tv_sh_hf_name,
			tv_sh_yan_name, tv_sh_hgyl_name, tv_sh_ysjs_name, tv_sh_qgyy_name, tv_sh_rygyp_name,
			tv_sh_nlym_name, tv_sh_mh_name, tv_sh_qt_name;
	/**
	 * Per-row tags on the cargo page, all given the same loading wording in initContentView.
	 */
	private TextView mt_xzh_tag, sy_xzh_tag, yy_xzh_tag, jsks_xzh_tag, gt_xzh_tag, kwcl_xzh_tag,
			sn_xzh_tag, mc_xzh_tag, fjsks_xzh_tag, lk_xzh_tag, hf_xzh_tag, yan_xzh_tag, ls_xzh_tag,
			jxsb_xzh_tag, hgyl_xzh_tag, ysjs_xzh_tag, qgyy_xzh_tag, rygyp_xzh_tag, nlym_xzh_tag,
			mh_xzh_tag, qt_xzh_tag;
	/**
	 * Page-four labels for loaded container cargo and loaded TEU, set in initContentView.
	 */
	private TextView textv_mpc_jzxzzhuo_tag, textv_mpc_jzxzzteu_tag;
	/**
	 * Preview labels, each given departure wording in initContentView.
	 */
	private TextView textv_mpc_gkfinish_tag, textv_mpc_timefinishu_tag, textv_mpc_bgskfinish_tag,
			textv_mpc_zzchefinish_tag, textv_mpc_zzhuofinish_tag, textv_mpc_jjbcfinish_tag,
			textv_mpc_jzxzzhfinishu_tag, textv_mpc_zzteufinish_tag, tx_wc_xzh_tag;
	/**
	 * Visa type read from QZLX in getQZSQdata. It stays 0 for a new application and goes to the
	 * change-reason picker as a string.
	 */
	private int qzlx;
	/**
	 * Joins a row's product-code list into the JTPMDM string in getFormData.
	 */
	private JTPMListUtil listUtil = new JTPMListUtil();
	/**
	 * Splits a stored JTPMDM string back into a list in getQZSQdata, so unchanged codes
	 * round-trip.
	 */
	private String2ListUtil sl = new String2ListUtil();

	/**
	 * The intent extras are read before any page is built, because initContentView branches on
	 * bgyy and loads old_sqdzj from the database when it is set. The title text is set here and
	 * again in initUI.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mpc_ship_in_main);


		textv_main_title = (TextView) findViewById(R.id.textv_main_title);
		textv_main_title.setText("出港"+gettype());

		// A non-null gqyy extra switches the whole screen into change mode: different service,
		// different local saver, fixed organisation and different failure title.
		bgyy = getIntent().getStringExtra("gqyy");
		yydm = getIntent().getStringExtra("yydm");
		old_sqdzj = getIntent().getStringExtra("sqdzj");
		jigouName = getIntent().getStringExtra("sljgmc");
		// The organisation code may be null here; port and dock selection then stays blocked until
		// an organisation is picked or loaded.
		orgcode = getIntent().getStringExtra("sljgdm");
		vt = new VisaTools(this);

		sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		
		// initUI binds the title-bar widgets of the activity layout; initContentView then inflates
		// the pages and, in change mode, fills them from the database.
		initUI();
		initContentView();
	}

	/**
	 * 初始化页面
	 */
	private void initUI() {
		// Binds only widgets that live in the activity layout itself. The page widgets live in
		// inflated views and are bound in initContentView, and every control here uses this
		// activity as its click listener.
		back_from_mpc_jingang = (LinearLayout) findViewById(R.id.back_from_mpc_jingang);
		ll_select_cargos_mpc_in = (LinearLayout) findViewById(R.id.ll_select_cargos_mpc_in);
		ibtn_select_cargos_mpc = (ImageButton) findViewById(R.id.ibtn_select_cargos_mpc);
		// 底部横线（标识当前选的哪页）
		iv_bottombar_mpc_in = (ImageView) findViewById(R.id.iv_bottombar_mpc_in);
		
		textv_main_title = (TextView) findViewById(R.id.textv_main_title);
		textv_main_title.setText("出港"+gettype());
		// The five page buttons; onClick maps each id to a pager position and a bottom bar image.
		btn1 = (Button) findViewById(R.id.btn1_mpc0);
		btn2 = (Button) findViewById(R.id.btn2_mpc0);
		btn3 = (Button) findViewById(R.id.btn3_mpc0);
		btn4 = (Button) findViewById(R.id.btn4_mpc0);
		btn5 = (Button) findViewById(R.id.btn5_mpc0);

		back_from_mpc_jingang.setOnClickListener(this);
		ll_select_cargos_mpc_in.setOnClickListener(this);
		ibtn_select_cargos_mpc.setOnClickListener(this);

		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		btn3.setOnClickListener(this);
		btn4.setOnClickListener(this);
		btn5.setOnClickListener(this);

	}

	/**
	 * 进出港航次
	 */
	public void initvoyage() {
		// Needs both view1 and view5, since the voyage row and its preview twin live on different
		// pages. The starting visibility is read from whatever checked state the layout defines.
		llayout_voyage_time = (LinearLayout) view1
				.findViewById(R.id.llayout_voyage_time);
		rbtn_yes = (RadioButton) view1.findViewById(R.id.rbtn_yes);
		rbtn_no = (RadioButton) view1.findViewById(R.id.rbtn_no);
		edt_voyage_time = (EditText) view1.findViewById(R.id.edt_voyage_time);
		tip_voyage_time = (TextView) view1.findViewById(R.id.tip_voyage_time);
		tip_voyage_time.setText(getvoyagetype2());

		txt_voyage_tip = (TextView) view1.findViewById(R.id.txt_voyage_tip);
		txt_voyage_tip.setText("如是" + getvoyagetype2() + "车客驳、货物、集装箱均输入平均数。");
		//tab5中航次页面
		txt_mpc_voyage_in = (TextView) view5.findViewById(R.id.txt_mpc_voyage_in);
		
		// The first state comes from the layout default before the listeners are attached; every
		// later change goes through onCheckedChanged instead.
		if (rbtn_yes.isChecked()) {
			llayout_voyage_time.setVisibility(View.VISIBLE);
			txt_voyage_tip.setVisibility(View.VISIBLE);
			ifvoyage = 1;
		} else {
			llayout_voyage_time.setVisibility(View.GONE);
			txt_voyage_tip.setVisibility(View.GONE);
			ifvoyage = 0;
		}
		rbtn_yes.setOnCheckedChangeListener(this);
		rbtn_no.setOnCheckedChangeListener(this);
		
		// tab5中航次时间区域随选择显示或隐藏
		llayout_mpc_voyage_time= (LinearLayout)view5.findViewById(R.id.llayout_mpc_voyage_time);
		if (rbtn_yes.isChecked()) {
			llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
		} else {
			llayout_mpc_voyage_time.setVisibility(View.GONE);
		}
	}



	/**
	 * Runs the network request off the UI thread and passes the raw reply to posthandler. The
	 * form goes out as a departure (isinport false: DU005, or DU010 for a change). A
	 * JSONException while building the request posts a message with no reply.
	 */
	Runnable postThread = new Runnable() {

		@Override
		public void run() {
			// Made before the try so the catch can still post it. posthandler then turns the null
			// obj into the text "null", fails to parse it and shows the retry toast.
			Message ms = new Message();
			try {
				String result;

				// getBean reads the widget-derived fields again here, on the worker thread;
				// keeping the result in sentBean lets the handler save the very map that was sent.
				sentBean = getBean();
				// bgyy picks the service: ChangeVisaServices for a change, VisaServices for a new
				// application. Both receive the same map and password.
				if (bgyy == null) {
					result = new VisaServices().visa(sentBean, false, sbmm);
				} else {
					result = new ChangeVisaServices().visa(sentBean, false,
							sbmm);
				}

				ms.obj = result;
				posthandler.sendMessage(ms);

			} catch (JSONException e) {

				e.printStackTrace();
				posthandler.sendMessage(ms);
			}
		}
	};
	/**
	 * Built together with the activity, so the no-argument Handler attaches to the UI thread and
	 * can touch views. It expects JSON with result and info and, when result is 1, datas.table.row
	 * carrying SQDBH, SLJG, ZT and optionally LXDH.
	 */
	Handler posthandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// String.valueOf turns a null obj into "null", which the JSONObject constructor
			// rejects, sending control to the catch below.
			String result = String.valueOf(msg.obj);
			int i = 0;
			try {
				// Dismissed before parsing so the dialog closes even when the reply is malformed.
				progressDialog.dismiss();
				JSONObject js = new JSONObject(result);
				Log.d("返回的json", "返回的json--->" + js.toString());
				i = js.getInt("result");
				String info = js.getString("info");
				// Only result 1 counts as success; any other value opens the failure screen with
				// the server's info text.
				if (i == 1) {
					JSONObject temp1 = js.getJSONObject("datas").getJSONObject(
							"table");
					JSONObject row = temp1.getJSONObject("row");
					String sqdbh = row.getString("SQDBH");
					String sljg = row.getString("SLJG");
					String lxdh = "";
					// LXDH is optional in the reply and falls back to an empty string.
					if (row.has("LXDH")) {
						lxdh = row.getString("LXDH");
					} else {
						lxdh = "";
					}

					String zt = row.getString("ZT");
					// The sent map, not the reply, is stored locally, through the saver that
					// matches the mode.
					MyDBHelper mdb = new MyDBHelper(MPCShipOutActivity.this);
					if (bgyy == null) {
						InPortVisaApply visaApply = new InPortVisaApply();
						visaApply.saveApplayForm(sentBean,
								mdb.getWritableDatabase());
					} else {
						ChangeVisaApply change = new ChangeVisaApply();
						change.saveApplayForm(sentBean,
								mdb.getWritableDatabase());
					}
					// Closed right after the save, before the next screen is started.
					mdb.close();
					Intent intent = new Intent(MPCShipOutActivity.this,
							VisaTsSucceedActivity.class);
					intent.putExtra("SQDBH", sqdbh);
					intent.putExtra("SLJG", sljg);
					intent.putExtra("LXDH", lxdh);
					intent.putExtra("ZT", zt);
					intent.putExtra("INFO", info);
					startActivity(intent);
					// Finishing on success means Back from the success screen does not return to
					// the filled form.
					finish();

				} else {
					// Made clickable again so the user can fix the form and resend; this branch
					// does not finish, so the form stays as typed.
					btn_commit_mpc_in.setClickable(true);
					String title;

					if (bgyy == null) {
						title = "船舶出港" + gettype() + "申请提交失败";
					} else {
						title = "船舶出港" + gettype() + "变更申请提交失败";
					}

					// 提交失败通用页面
					Intent intent2 = new Intent(MPCShipOutActivity.this,
							VisaTsFailActivity.class);
					intent2.putExtra("INFO", info);
					intent2.putExtra("TITLE", title);
					startActivity(intent2);
				}

			} catch (com.valravel.org.json.JSONException e) {
				// Covers both a malformed reply and a missing key. The control is made clickable
				// again so the user can resend.
				e.printStackTrace();
				btn_commit_mpc_in.setClickable(true);
				Toast.makeText(MPCShipOutActivity.this, "提交失败，请重试", Toast.LENGTH_LONG).show();
			}
		};
	};



	/**
	 * Inflates the five pages, hands them to MyPageAdapter in order, binds every widget and sets
	 * departure wording on labels. When bgyy is set it locks the organisation, shows the change
	 * reason, hides the cargo checkbox panel and fills all pages from the stored application
	 * through getQZSQdata.
	 */
	private void initContentView() {
		viewPager = (ViewPager) findViewById(R.id.vPager_mpcship_in);
		views = new ArrayList<View>();
		LayoutInflater inflater = getLayoutInflater();
		// Inflated without a parent. They go to MyPageAdapter in this order, which is the position
		// order that onPageSelected switches on.
		view1 = inflater.inflate(R.layout.container_out_view1, null);
		view2 = inflater.inflate(R.layout.mpc_ship_in_view2, null);
		view3 = inflater.inflate(R.layout.mpc_cargos, null);
		view4 = inflater.inflate(R.layout.mpc_ship_in_view4, null);
		view5 = inflater.inflate(R.layout.mpc_ship_in_view5, null);
		views.add(view1);
		views.add(view2);
		views.add(view3);
		views.add(view4);
		views.add(view5);
		viewPager.setAdapter(new MyPageAdapter(views));
		// The activity itself handles page changes; onPageSelected does the real work when the
		// last page opens.
		viewPager.setOnPageChangeListener(this);

		// view1
		initvoyage();
		tvJigou = (TextView) view1.findViewById(R.id.textv_jigou_out);
		tvNextOrg = (TextView) view1.findViewById(R.id.textv_nextjigou_out);
		tvPort = (TextView) view1.findViewById(R.id.textv_gk_out);
		tvDock = (TextView) view1.findViewById(R.id.textv_bw_out);
		tvTime = (TextView) view1.findViewById(R.id.textv_time_out);
		edtQianCS = (EditText) view1.findViewById(R.id.edit_qcs_out);
		edtHouCS = (EditText) view1.findViewById(R.id.edit_hcs_out);

		ibtnSelectJG = (ImageButton) view1.findViewById(R.id.ibtn_jigou_out);
		ibtnSelectNextJG = (ImageButton) view1
				.findViewById(R.id.ibtn_nextjigou_out);
		ibtnSelectPort = (ImageButton) view1.findViewById(R.id.ibtn_gk_out);
		ibtnSelectDock = (ImageButton) view1.findViewById(R.id.ibtn_bw_out);
		ibtnTime = (ImageButton) view1.findViewById(R.id.ibtn_time_out);

		// Each picker has both an image button and a tappable row; onClick gives the two ids the
		// same case.
		ibtnSelectJG.setOnClickListener(this);
		ibtnSelectNextJG.setOnClickListener(this);
		ibtnSelectPort.setOnClickListener(this);
		ibtnSelectDock.setOnClickListener(this);
		ibtnTime.setOnClickListener(this);

		next_sljg_layout = (LinearLayout) view1.findViewById(R.id.next_sljg_layout);
		yuligk_out_layout=(LinearLayout) view1.findViewById(R.id.yuligk_out_layout);
		bowei_out_layout=(LinearLayout) view1.findViewById(R.id.bowei_out_layout);
		yulitime_out_layout=(LinearLayout) view1.findViewById(R.id.yulitime_out_layout);

		next_sljg_layout.setOnClickListener(this);
		yuligk_out_layout.setOnClickListener(this);
		bowei_out_layout.setOnClickListener(this);
		yulitime_out_layout.setOnClickListener(this);

		// view2
		edt_mpc_lvke_sz = (EditText) view2.findViewById(R.id.edt_mpc_lvke_sz);
		edt_mpc_lvke_xk = (EditText) view2.findViewById(R.id.edt_mpc_lvke_xk);
		edt_mpc_szche_in = (EditText) view2
				.findViewById(R.id.edt_mpc_szche_in);
		edt_mpc_xzche_in = (EditText) view2.findViewById(R.id.edt_mpc_xzche_in);
		edt_mpc_che_szhuo_in = (EditText) view2
				.findViewById(R.id.edt_mpc_che_szhuo_in);
		edt_mpc_che_xzhuo_in = (EditText) view2
				.findViewById(R.id.edt_mpc_che_xzhuo_in);
		edt_mpc_bc_sz_in = (EditText) view2.findViewById(R.id.edt_mpc_bc_sz_in);
		edt_mpc_bc_xz_in = (EditText) view2.findViewById(R.id.edt_mpc_bc_xz_in);

		// Labels on page two get their departure wording here in code rather than from the layout.
		textv_mpc_bgsk = (TextView) view2.findViewById(R.id.textv_mpc_bgsk);
		textv_mpc_zzche = (TextView) view2.findViewById(R.id.textv_mpc_zzche);
		textv_mpc_zzhuo = (TextView) view2.findViewById(R.id.textv_mpc_zzhuo);
		textv_mpc_jjbc = (TextView) view2.findViewById(R.id.textv_mpc_jjbc);

		textv_mpc_bgsk.setText("本港上客：");
		textv_mpc_zzche.setText("装载车：");
		textv_mpc_zzhuo.setText("装载货：");
		textv_mpc_jjbc.setText("加载驳船：");

		// view3
		ll_xzhw_ck = (LinearLayout) view3.findViewById(R.id.ll_xzhw_ck);
		btn_select_cargo_ok = (Button) view3
				.findViewById(R.id.btn_select_cargo_ok);

		cb_meitan = (CheckBox) view3.findViewById(R.id.cb_meitan);
		cb_shiyou = (CheckBox) view3.findViewById(R.id.cb_shiyou);
		cb_yuanyou = (CheckBox) view3.findViewById(R.id.cb_yuanyou);
		cb_jinshukuangshi = (CheckBox) view3
				.findViewById(R.id.cb_jinshukuangshi);
		cb_gangtie = (CheckBox) view3.findViewById(R.id.cb_gangtie);
		cb_jianzhucailiao = (CheckBox) view3
				.findViewById(R.id.cb_jianzhucailiao);
		cb_shuini = (CheckBox) view3.findViewById(R.id.cb_shuini);
		cb_mucai = (CheckBox) view3.findViewById(R.id.cb_mucai);
		cb_feijinshukuangshi = (CheckBox) view3
				.findViewById(R.id.cb_feijinshukuangshi);
		cb_linkuang = (CheckBox) view3.findViewById(R.id.cb_linkuang);
		cb_huafei = (CheckBox) view3.findViewById(R.id.cb_huafei);
		cb_yan = (CheckBox) view3.findViewById(R.id.cb_yan);
		cb_liangshi = (CheckBox) view3.findViewById(R.id.cb_liangshi);
		cb_jixieshebei = (CheckBox) view3.findViewById(R.id.cb_jixieshebei);
		cb_huagong = (CheckBox) view3.findViewById(R.id.cb_huagong);
		cb_yousejinshu = (CheckBox) view3.findViewById(R.id.cb_yousejinshu);
		cb_qinggongyiyao = (CheckBox) view3.findViewById(R.id.cb_qinggongyiyao);
		cb_riyonggongyeping = (CheckBox) view3
				.findViewById(R.id.cb_riyonggongyeping);
		cb_nonglinyumuchanping = (CheckBox) view3
				.findViewById(R.id.cb_nonglinyumuchanping);
		cb_mianhua = (CheckBox) view3.findViewById(R.id.cb_mianhua);
		cb_qita = (CheckBox) view3.findViewById(R.id.cb_qita);
		btn_select_cargo_ok.setOnClickListener(this);
		tv_sh_mt_name = (TextView) view3.findViewById(R.id.tv_sh_mt_name);
		tv_sh_sy_name = (TextView) view3.findViewById(R.id.tv_sh_sy_name);
		tv_sh_yy_name = (TextView) view3.findViewById(R.id.tv_sh_yy_name);
		tv_sh_jsks_name = (TextView) view3.findViewById(R.id.tv_sh_jsks_name);
		tv_sh_gt_name = (TextView) view3.findViewById(R.id.tv_sh_gt_name);
		tv_sh_kwcl_name = (TextView) view3.findViewById(R.id.tv_sh_kwcl_name);
		tv_sh_sn_name = (TextView) view3.findViewById(R.id.tv_sh_sn_name);
		tv_sh_mc_name = (TextView) view3.findViewById(R.id.tv_sh_mc_name);
		tv_sh_fjs_name = (TextView) view3.findViewById(R.id.tv_sh_fjs_name);
		tv_sh_lk_name = (TextView) view3.findViewById(R.id.tv_sh_lk_name);
		tv_sh_hf_name = (TextView) view3.findViewById(R.id.tv_sh_hf_name);
		tv_sh_yan_name = (TextView) view3.findViewById(R.id.tv_sh_yan_name);
		tv_sh_ls_name = (TextView) view3.findViewById(R.id.tv_sh_ls_name);
		tv_sh_jxsb_name = (TextView) view3.findViewById(R.id.tv_sh_jxsb_name);
		tv_sh_hgyl_name = (TextView) view3.findViewById(R.id.tv_sh_hgyl_name);
		tv_sh_ysjs_name = (TextView) view3.findViewById(R.id.tv_sh_ysjs_name);
		tv_sh_qgyy_name = (TextView) view3.findViewById(R.id.tv_sh_qgyy_name);
		tv_sh_rygyp_name = (TextView) view3.findViewById(R.id.tv_sh_rygyp_name);
		tv_sh_nlym_name = (TextView) view3.findViewById(R.id.tv_sh_nlym_name);
		tv_sh_mh_name = (TextView) view3.findViewById(R.id.tv_sh_mh_name);
		tv_sh_qt_name = (TextView) view3.findViewById(R.id.tv_sh_qt_name);

		// Amount boxes read by getFormData. Text that is not blank must parse as a double there,
		// or parseDouble throws.
		et_sh_mt_sz = (EditText) view3.findViewById(R.id.et_sh_mt_sz);
		et_sh_mt_xz = (EditText) view3.findViewById(R.id.et_sh_mt_xz);
		et_sh_sy_sz = (EditText) view3.findViewById(R.id.et_sh_sy_sz);
		et_sh_sy_xz = (EditText) view3.findViewById(R.id.et_sh_sy_xz);
		et_sh_yy_sz = (EditText) view3.findViewById(R.id.et_sh_yy_sz);
		et_sh_yy_xz = (EditText) view3.findViewById(R.id.et_sh_yy_xz);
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
		et_sh_hf_sz = (EditText) view3.findViewById(R.id.et_sh_hf_sz);
		et_sh_hf_xz = (EditText) view3.findViewById(R.id.et_sh_hf_xz);
		et_sh_yan_sz = (EditText) view3.findViewById(R.id.et_sh_yan_sz);
		et_sh_yan_xz = (EditText) view3.findViewById(R.id.et_sh_yan_xz);
		et_sh_ls_sz = (EditText) view3.findViewById(R.id.et_sh_ls_sz);
		et_sh_ls_xz = (EditText) view3.findViewById(R.id.et_sh_ls_xz);
		et_sh_jxsb_sz = (EditText) view3.findViewById(R.id.et_sh_jxsb_sz);
		et_sh_jxsb_xz = (EditText) view3.findViewById(R.id.et_sh_jxsb_xz);
		et_sh_hgyl_sz = (EditText) view3.findViewById(R.id.et_sh_hgyl_sz);
		et_sh_hgyl_xz = (EditText) view3.findViewById(R.id.et_sh_hgyl_xz);
		et_sh_ysjs_sz = (EditText) view3.findViewById(R.id.et_sh_ysjs_sz);
		et_sh_ysjs_xz = (EditText) view3.findViewById(R.id.et_sh_ysjs_xz);
		et_sh_qgyy_sz = (EditText) view3.findViewById(R.id.et_sh_qgyy_sz);
		et_sh_qgyy_xz = (EditText) view3.findViewById(R.id.et_sh_qgyy_xz);
		et_sh_rygyp_sz = (EditText) view3.findViewById(R.id.et_sh_rygyp_sz);
		et_sh_rygyp_xz = (EditText) view3.findViewById(R.id.et_sh_rygyp_xz);
		et_sh_nlym_sz = (EditText) view3.findViewById(R.id.et_sh_nlym_sz);
		et_sh_nlym_xz = (EditText) view3.findViewById(R.id.et_sh_nlym_xz);
		et_sh_mh_sz = (EditText) view3.findViewById(R.id.et_sh_mh_sz);
		et_sh_mh_xz = (EditText) view3.findViewById(R.id.et_sh_mh_xz);
		et_sh_qt_sz = (EditText) view3.findViewById(R.id.et_sh_qt_sz);
		et_sh_qt_xz = (EditText) view3.findViewById(R.id.et_sh_qt_xz);

		// The dangerous-goods groups. getQZSQdata checks one of their children by index, so the
		// order of the buttons in the layout matters.
		rg_sh_mt_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_mt_wxp);
		rg_sh_sy_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_sy_wxp);
		rg_sh_yy_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_yy_wxp);
		rg_sh_jsks_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_jsks_wxp);
		rg_sh_gt_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_gt_wxp);
		rg_sh_kwcl_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_kwcl_wxp);
		rg_sh_sn_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_sn_wxp);
		rg_sh_mc_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_mc_wxp);
		rg_sh_fjs_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_fjs_wxp);
		rg_sh_lk_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_lk_wxp);
		rg_sh_hf_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_hf_wxp);
		rg_sh_yan_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_yan_wxp);
		rg_sh_ls_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_ls_wxp);
		rg_sh_jxsb_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_jxsb_wxp);
		rg_sh_hgyl_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_hgyl_wxp);
		rg_sh_ysjs_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_ysjs_wxp);
		rg_sh_qgyy_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_qgyy_wxp);
		rg_sh_rygyp_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_rygyp_wxp);
		rg_sh_nlym_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_nlym_wxp);
		rg_sh_mh_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_mh_wxp);
		rg_sh_qt_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_qt_wxp);

		mt_xzh_tag = (TextView) view3.findViewById(R.id.mt_xzh_tag);
		sy_xzh_tag = (TextView) view3.findViewById(R.id.sy_xzh_tag);
		yy_xzh_tag = (TextView) view3.findViewById(R.id.yy_xzh_tag);
		jsks_xzh_tag = (TextView) view3.findViewById(R.id.jsks_xzh_tag);
		gt_xzh_tag = (TextView) view3.findViewById(R.id.gt_xzh_tag);
		kwcl_xzh_tag = (TextView) view3.findViewById(R.id.kwcl_xzh_tag);
		sn_xzh_tag = (TextView) view3.findViewById(R.id.sn_xzh_tag);
		mc_xzh_tag = (TextView) view3.findViewById(R.id.mc_xzh_tag);
		fjsks_xzh_tag = (TextView) view3.findViewById(R.id.fjsks_xzh_tag);
		lk_xzh_tag = (TextView) view3.findViewById(R.id.lk_xzh_tag);
		hf_xzh_tag = (TextView) view3.findViewById(R.id.hf_xzh_tag);
		yan_xzh_tag = (TextView) view3.findViewById(R.id.yan_xzh_tag);
		ls_xzh_tag = (TextView) view3.findViewById(R.id.ls_xzh_tag);
		jxsb_xzh_tag = (TextView) view3.findViewById(R.id.jxsb_xzh_tag);
		hgyl_xzh_tag = (TextView) view3.findViewById(R.id.hgyl_xzh_tag);
		ysjs_xzh_tag = (TextView) view3.findViewById(R.id.ysjs_xzh_tag);
		qgyy_xzh_tag = (TextView) view3.findViewById(R.id.qgyy_xzh_tag);
		rygyp_xzh_tag = (TextView) view3.findViewById(R.id.rygyp_xzh_tag);
		nlym_xzh_tag = (TextView) view3.findViewById(R.id.nlym_xzh_tag);
		mh_xzh_tag = (TextView) view3.findViewById(R.id.mh_xzh_tag);
		qt_xzh_tag = (TextView) view3.findViewById(R.id.qt_xzh_tag);

		// Every row's second amount tag gets the same loading wording.
		mt_xzh_tag.setText("装载货");
		sy_xzh_tag.setText("装载货");
		yy_xzh_tag.setText("装载货");
		jsks_xzh_tag.setText("装载货");
		gt_xzh_tag.setText("装载货");
		kwcl_xzh_tag.setText("装载货");
		sn_xzh_tag.setText("装载货");
		mc_xzh_tag.setText("装载货");
		fjsks_xzh_tag.setText("装载货");
		lk_xzh_tag.setText("装载货");
		hf_xzh_tag.setText("装载货");
		yan_xzh_tag.setText("装载货");
		ls_xzh_tag.setText("装载货");
		jxsb_xzh_tag.setText("装载货");
		hgyl_xzh_tag.setText("装载货");
		ysjs_xzh_tag.setText("装载货");
		qgyy_xzh_tag.setText("装载货");
		rygyp_xzh_tag.setText("装载货");
		nlym_xzh_tag.setText("装载货");
		mh_xzh_tag.setText("装载货");
		qt_xzh_tag.setText("装载货");

		edt_mpc_jtpm_mt = (EditText) view3.findViewById(R.id.edt_mpc_jtpm_mt);
		edt_mpc_jtpm_jsks = (EditText) view3
				.findViewById(R.id.edt_mpc_jtpm_jsks);
		edt_mpc_jtpm_gt = (EditText) view3.findViewById(R.id.edt_mpc_jtpm_gt);
		edt_mpc_jtpm_kwcl = (EditText) view3
				.findViewById(R.id.edt_mpc_jtpm_kwcl);
		edt_mpc_jtpm_sn = (EditText) view3.findViewById(R.id.edt_mpc_jtpm_sn);
		edt_mpc_jtpm_mc = (EditText) view3.findViewById(R.id.edt_mpc_jtpm_mc);
		edt_mpc_jtpm_fjsks = (EditText) view3
				.findViewById(R.id.edt_mpc_jtpm_fjsks);
		edt_mpc_jtpm_lk = (EditText) view3.findViewById(R.id.edt_mpc_jtpm_lk);
		edt_mpc_jtpm_yan = (EditText) view3
				.findViewById(R.id.edt_mpc_jtpm_yan);
		edt_mpc_jtpm_ls = (EditText) view3.findViewById(R.id.edt_mpc_jtpm_ls);
		edt_mpc_jtpm_jxsb = (EditText) view3
				.findViewById(R.id.edt_mpc_jtpm_jxsb);
		edt_mpc_jtpm_ysjs = (EditText) view3
				.findViewById(R.id.edt_mpc_jtpm_ysjs);
		edt_mpc_jtpm_rygyp = (EditText) view3
				.findViewById(R.id.edt_mpc_jtpm_rygyp);
		edt_mpc_jtpm_nlym = (EditText) view3
				.findViewById(R.id.edt_mpc_jtpm_nlym);
		edt_mpc_jtpm_mh = (EditText) view3.findViewById(R.id.edt_mpc_jtpm_mh);
		edt_mpc_jtpm_qt = (EditText) view3.findViewById(R.id.edt_mpc_jtpm_qt);
		edt_mpc_jtpm_sy = (EditText) view3.findViewById(R.id.edt_mpc_jtpm_sy);
		edt_mpc_jtpm_yy = (EditText) view3.findViewById(R.id.edt_mpc_jtpm_yy);
		edt_mpc_jtpm_hf = (EditText) view3.findViewById(R.id.edt_mpc_jtpm_hf);
		edt_mpc_jtpm_hgyl = (EditText) view3
				.findViewById(R.id.edt_mpc_jtpm_hgyl);
		edt_mpc_jtpm_qgyy = (EditText) view3
				.findViewById(R.id.edt_mpc_jtpm_qgyy);

		// The product-code boxes act as buttons: a tap opens the matching picker, and its answer
		// comes back through onActivityResult.
		edt_mpc_jtpm_sy.setOnClickListener(this);
		edt_mpc_jtpm_yy.setOnClickListener(this);
		edt_mpc_jtpm_hf.setOnClickListener(this);
		edt_mpc_jtpm_hgyl.setOnClickListener(this);
		edt_mpc_jtpm_qgyy.setOnClickListener(this);
		edt_mpc_jtpm_mt.setOnClickListener(this);
		edt_mpc_jtpm_jsks.setOnClickListener(this);
		edt_mpc_jtpm_gt.setOnClickListener(this);
		edt_mpc_jtpm_kwcl.setOnClickListener(this);
		edt_mpc_jtpm_sn.setOnClickListener(this);
		edt_mpc_jtpm_mc.setOnClickListener(this);
		edt_mpc_jtpm_fjsks.setOnClickListener(this);
		edt_mpc_jtpm_lk.setOnClickListener(this);
		edt_mpc_jtpm_yan.setOnClickListener(this);
		edt_mpc_jtpm_ls.setOnClickListener(this);
		edt_mpc_jtpm_jxsb.setOnClickListener(this);
		edt_mpc_jtpm_ysjs.setOnClickListener(this);
		edt_mpc_jtpm_rygyp.setOnClickListener(this);
		edt_mpc_jtpm_nlym.setOnClickListener(this);
		edt_mpc_jtpm_mh.setOnClickListener(this);
		edt_mpc_jtpm_qt.setOnClickListener(this);

		// view4

		edtjzx_mpc_szh_in = (EditText) view4
				.findViewById(R.id.edtjzx_mpc_szh_in);
		edtjzx_mpc_xzh_in=(EditText) view4.findViewById(R.id.edtjzx_mpc_xzh_in);
		edtjzx_mpc_szteu_in = (EditText) view4
				.findViewById(R.id.edtjzx_mpc_szteu_in);
		edtjzx_mpc_xzteu_in = (EditText) view4
				.findViewById(R.id.edtjzx_mpc_xzteu_in);
		// The hint marks this box as optional. When it is blank, onPageSelected computes the
		// loaded TEU from the size counts instead.
		edtjzx_mpc_xzteu_in.setHint("不填将自动计算");

		// Empty and loaded counts per container size. getJZXList makes one record for each size
		// where either box is filled.
		edtkx10 = (EditText) view4.findViewById(R.id.edt_10_kx);
		edtkx20 = (EditText) view4.findViewById(R.id.edt_20_kx);
		edtkx35 = (EditText) view4.findViewById(R.id.edt_35_kx);
		edtkx40 = (EditText) view4.findViewById(R.id.edt_40_kx);
		edtkx45 = (EditText) view4.findViewById(R.id.edt_45_kx);
		edtzx10 = (EditText) view4.findViewById(R.id.edt_10_zx);
		edtzx20 = (EditText) view4.findViewById(R.id.edt_20_zx);
		edtzx35 = (EditText) view4.findViewById(R.id.edt_35_zx);
		edtzx40 = (EditText) view4.findViewById(R.id.edt_40_zx);
		edtzx45 = (EditText) view4.findViewById(R.id.edt_45_zx);

		textv_mpc_jzxzzhuo_tag=(TextView) view4.findViewById(R.id.textv_mpc_jzxzzhuo_tag);
		textv_mpc_jzxzzteu_tag=(TextView) view4.findViewById(R.id.textv_mpc_jzxzzteu_tag);
		
		textv_mpc_jzxzzhuo_tag.setText("装载货");
		textv_mpc_jzxzzteu_tag.setText("装载TEU");
		// 最终界面控件
		// view5
		sljgLast = (TextView) view5.findViewById(R.id.textv_jigou_mpcfinish_in);
		gkLast = (TextView) view5.findViewById(R.id.textv_gk_mpcfinish_in);
		bwLast = (TextView) view5.findViewById(R.id.textv_bw_mpcfinish_in);
		ydTimeLast = (TextView) view5
				.findViewById(R.id.textv_yuditime_mpcfinish_in);
		qcsLast = (TextView) view5.findViewById(R.id.textv_qcs_mpcfinish_in);
		hcsLast = (TextView) view5.findViewById(R.id.textv_hcs_mpcfinish_in);
		szkLast = (TextView) view5.findViewById(R.id.textv_szklfinish_mpc_in);
		bgxkLast = (TextView) view5.findViewById(R.id.textv_bgxkfinish_mpc_in);
		szcheLast = (TextView) view5.findViewById(R.id.textv_szcfinish_mpc_in);
		xzcheLast = (TextView) view5.findViewById(R.id.textv_xzcfinish_mpc_in);
		cheszhLast = (TextView) view5
				.findViewById(R.id.textv_che_szhfinish_mpc_in);
		chexzhLast = (TextView) view5
				.findViewById(R.id.textv_che_xzhfinish_mpc_in);
		bcLast = (TextView) view5.findViewById(R.id.textv_bcfinish_mpc_in);
		jzbcLast = (TextView) view5.findViewById(R.id.textv_jzbcfinish_mpc_in);
		lv_finish_cargo = (ListView) view5
				.findViewById(R.id.listv_mpcfinish_cargo);
		jzxszhLast= (TextView) view5.findViewById(R.id.textv_jzxszh_mpcfinish_in);
		jzxxzhLast= (TextView) view5.findViewById(R.id.textv_jzxxzh_mpcfinish_in);

		

		jzxszteuLast = (TextView) view5
				.findViewById(R.id.textv_jzxszteu_mpcfinish_in);
		jzxxzteuLast = (TextView) view5
				.findViewById(R.id.textv_jzxxzteu_mpcfinish_in);

		kx10Last = (TextView) view5.findViewById(R.id.textv_kx10_mpcfinish_in);
		zx10Last = (TextView) view5.findViewById(R.id.textv_zx10_mpcfinish_in);
		kx20Last = (TextView) view5.findViewById(R.id.textv_kx20_mpcfinish_in);
		zx20Last = (TextView) view5.findViewById(R.id.textv_zx20_mpcfinish_in);
		kx35Last = (TextView) view5.findViewById(R.id.textv_kx35_mpcfinish_in);
		zx35Last = (TextView) view5.findViewById(R.id.textv_zx35_mpcfinish_in);
		kx40Last = (TextView) view5.findViewById(R.id.textv_kx40_mpcfinish_in);
		zx40Last = (TextView) view5.findViewById(R.id.textv_zx40_mpcfinish_in);
		kx45Last = (TextView) view5.findViewById(R.id.textv_kx45_mpcfinish_in);
		zx45Last = (TextView) view5.findViewById(R.id.textv_zx45_mpcfinish_in);

		// One table row per container size, hidden in the preview when both counts for that size
		// are blank.
		tbr1 = (TableRow) view5.findViewById(R.id.tableRow2mpc);
		tbr2 = (TableRow) view5.findViewById(R.id.tableRow3mpc);
		tbr3 = (TableRow) view5.findViewById(R.id.tableRow4mpc);
		tbr4 = (TableRow) view5.findViewById(R.id.tableRow5mpc);
		tbr5 = (TableRow) view5.findViewById(R.id.tableRow6mpc);

		// Declaration password box, checked on commit for blank and for a minimum length of six.
		edtx_mpc_sbmm = (EditText) view5.findViewById(R.id.edtx_mpc_sbmm);

		btn_commit_mpc_in = (TextView) view5
				.findViewById(R.id.btn_commit_mpc_in);
		btn_commit_mpc_in.setOnClickListener(this);

		layout_nextjg_mpcfinish = (LinearLayout) view5
				.findViewById(R.id.layout_nextjg_mpcfinish);
		// The next-organisation preview row is always visible on this screen.
		layout_nextjg_mpcfinish.setVisibility(View.VISIBLE);
		textv_nextjg_mpcfinish = (TextView) view5
				.findViewById(R.id.textv_nextjg_mpcfinish);

		// 提交预览最终信息
		textv_mpc_gkfinish_tag = (TextView) view5
				.findViewById(R.id.textv_mpc_gkfinish_tag);
		textv_mpc_gkfinish_tag.setText("预离港口：");
		textv_mpc_timefinishu_tag = (TextView) view5
				.findViewById(R.id.textv_mpc_timefinishu_tag);
		textv_mpc_timefinishu_tag.setText("预离时间：");

		textv_mpc_bgskfinish_tag = (TextView) view5
				.findViewById(R.id.textv_mpc_bgskfinish_tag);
		textv_mpc_bgskfinish_tag.setText("本港上客：");

		textv_mpc_zzchefinish_tag = (TextView) view5
				.findViewById(R.id.textv_mpc_zzchefinish_tag);
		textv_mpc_zzchefinish_tag.setText("装载车：");
		textv_mpc_zzhuofinish_tag = (TextView) view5
				.findViewById(R.id.textv_mpc_zzhuofinish_tag);
		textv_mpc_zzhuofinish_tag.setText("装载货：");
		textv_mpc_jjbcfinish_tag = (TextView) view5
				.findViewById(R.id.textv_mpc_jjbcfinish_tag);
		textv_mpc_jjbcfinish_tag.setText("加载驳船：");
		textv_mpc_jzxzzhfinishu_tag = (TextView) view5
				.findViewById(R.id.textv_mpc_jzxzzhfinishu_tag);
		textv_mpc_jzxzzhfinishu_tag.setText("装载货：");
		textv_mpc_zzteufinish_tag = (TextView) view5
				.findViewById(R.id.textv_mpc_zzteufinish_tag);
		textv_mpc_zzteufinish_tag.setText("装载TEU：");
		tx_wc_xzh_tag = (TextView) view5.findViewById(R.id.tx_wc_xzh_tag);
		tx_wc_xzh_tag.setText("装载货（吨）");

		// Tapping the organisation row opens the organisation picker, unless change mode makes it
		// unclickable below.
		container_out_sljg_layout = (LinearLayout) view1
				.findViewById(R.id.container_out_sljg_layout);
		container_out_sljg_layout.setOnClickListener(this);

		container_out_changeyy_layout = (LinearLayout) view1
				.findViewById(R.id.container_out_changeyy_layout);
		textv_yy = (TextView) view1.findViewById(R.id.textv_container_change_yy_out);
		ibtnSelect_yy = (ImageButton) view1.findViewById(R.id.ibtn_container_changeyy_out);
		bgyy_mpcfinish_layout = (LinearLayout) view5.findViewById(R.id.bgyy_mpcfinish_layout);
		textv_bgyy_mpcfinish_in = (TextView) view5
				.findViewById(R.id.textv_bgyy_mpcfinish_in);
		// 若有变更原因,则进去一切以变更原因为主
		if (bgyy != null) {
			// Change mode: the organisation stays as stored, the reason is shown on page one and
			// in the preview, and cargo rows come from the database instead of the checkbox panel.
			bgyy_mpcfinish_layout.setVisibility(View.VISIBLE);
			ibtnSelectJG.setVisibility(View.INVISIBLE);
			container_out_sljg_layout.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.cxyy));
			// Effective only because it comes after setOnClickListener above, which would
			// otherwise make the row clickable again.
			container_out_sljg_layout.setClickable(false);
			container_out_changeyy_layout.setVisibility(View.VISIBLE);
			textv_yy.setText(bgyy);
			// The reason picker is wired only in change mode; its case in onClick hands over to
			// the picker and finishes this screen.
			ibtnSelect_yy.setOnClickListener(this);
			ll_xzhw_ck.setVisibility(View.GONE);
			
			// Fills every page from the stored application. The listeners are already attached, so
			// the setChecked calls here and inside getQZSQdata also run onCheckedChanged.
			getQZSQdata(old_sqdzj);
			if(ifvoyage==1){
				rbtn_yes.setChecked(true);
				rbtn_no.setChecked(false);
				llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
			}else{
				rbtn_yes.setChecked(false);
				rbtn_no.setChecked(true);
				llayout_mpc_voyage_time.setVisibility(View.GONE);
			}
			
			// Puts the loaded voyage count back after the radio changes, since the rbtn_yes branch
			// of onCheckedChanged blanks the box.
			edt_voyage_time.setText(voyage_time);
		}

	}

    /**
     * Every picker uses request code 1, so the result code tells them apart: 8 for a product-code
     * picker and 4 for organisation, port or dock. Any other result code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.v("123", "requestCode------>" + requestCode + "---recode:" + resultCode);
        // 物品类别返回
        if (resultCode == 8 && requestCode == 1) {
            // Each product picker answers under its own key, so the first key present decides the
            // category and the chain stops there. A non-empty list replaces the category's codes
            // and display text; an empty one clears the codes and blanks the box.
            if (data.getIntegerArrayListExtra("PMDM_MTJZP") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_MTJZP").isEmpty()) {
                    list_mt = data.getIntegerArrayListExtra("PMDM_MTJZP");
                    pm_mt = data.getStringExtra("PM_MTJZP");
                    edt_mpc_jtpm_mt.setText(pm_mt);
                } else {
                    list_mt = null;
                    edt_mpc_jtpm_mt.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_JSKS") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_JSKS").isEmpty()) {
                    list_jsks = data.getIntegerArrayListExtra("PMDM_JSKS");
                    pm_jsks = data.getStringExtra("PM_JSKS");
                    edt_mpc_jtpm_jsks.setText(pm_jsks);
                } else {
                    list_jsks = null;
                    edt_mpc_jtpm_jsks.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_GT") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_GT").isEmpty()) {
                    list_gt = data.getIntegerArrayListExtra("PMDM_GT");
                    pm_gt = data.getStringExtra("PM_GT");
                    edt_mpc_jtpm_gt.setText(pm_gt);
                } else {
                    list_gt = null;
                    edt_mpc_jtpm_gt.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_KWXJZCL") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_KWXJZCL")
                        .isEmpty()) {
                    list_kwcl = data
                            .getIntegerArrayListExtra("PMDM_KWXJZCL");
                    pm_kwcl = data.getStringExtra("PM_KWXJZCL");
                    edt_mpc_jtpm_kwcl.setText(pm_kwcl);
                } else {
                    list_kwcl = null;
                    edt_mpc_jtpm_kwcl.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_SN") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_SN").isEmpty()) {
                    list_sn = data.getIntegerArrayListExtra("PMDM_SN");
                    pm_sn = data.getStringExtra("PM_SN");
                    edt_mpc_jtpm_sn.setText(pm_sn);
                } else {
                    list_sn = null;
                    edt_mpc_jtpm_sn.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_MC") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_MC").isEmpty()) {
                    list_mc = data.getIntegerArrayListExtra("PMDM_MC");
                    pm_mc = data.getStringExtra("PM_MC");
                    edt_mpc_jtpm_mc.setText(pm_mc);
                } else {
                    list_mc = null;
                    edt_mpc_jtpm_mc.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_FJSKS") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_FJSKS").isEmpty()) {
                    list_fjsks = data
                            .getIntegerArrayListExtra("PMDM_FJSKS");
                    pm_fjsks = data.getStringExtra("PM_FJSKS");
                    edt_mpc_jtpm_fjsks.setText(pm_fjsks);
                } else {
                    list_fjsks = null;
                    edt_mpc_jtpm_fjsks.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_LK") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_LK").isEmpty()) {
                    list_lk = data.getIntegerArrayListExtra("PMDM_LK");
                    pm_lk = data.getStringExtra("PM_LK");
                    edt_mpc_jtpm_lk.setText(pm_lk);
                } else {
                    list_lk = null;
                    edt_mpc_jtpm_lk.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_YAN") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_YAN").isEmpty()) {
                    list_yan = data.getIntegerArrayListExtra("PMDM_YAN");
                    pm_yan = data.getStringExtra("PM_YAN");
                    edt_mpc_jtpm_yan.setText(pm_yan);
                } else {
                    list_yan = null;
                    edt_mpc_jtpm_yan.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_LS") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_LS").isEmpty()) {
                    list_ls = data.getIntegerArrayListExtra("PMDM_LS");
                    pm_ls = data.getStringExtra("PM_LS");
                    edt_mpc_jtpm_ls.setText(pm_ls);
                } else {
                    list_ls = null;
                    edt_mpc_jtpm_ls.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_JXSB") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_JXSB").isEmpty()) {
                    list_jxsb = data
                            .getIntegerArrayListExtra("PMDM_JXSB");
                    pm_jxsb = data.getStringExtra("PM_JXSB");
                    edt_mpc_jtpm_jxsb.setText(pm_jxsb);
                } else {
                    list_jxsb = null;
                    edt_mpc_jtpm_jxsb.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_YSJS") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_YSJS").isEmpty()) {
                    list_ysjs = data
                            .getIntegerArrayListExtra("PMDM_YSJS");
                    pm_ysjs = data.getStringExtra("PM_YSJS");
                    edt_mpc_jtpm_ysjs.setText(pm_ysjs);
                } else {
                    list_ysjs = null;
                    edt_mpc_jtpm_ysjs.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_RYGYP") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_RYGYP")
                        .isEmpty()) {
                    list_rygyp = data
                            .getIntegerArrayListExtra("PMDM_RYGYP");
                    pm_rygyp = data.getStringExtra("PM_RYGYP");
                    edt_mpc_jtpm_rygyp.setText(pm_rygyp);
                } else {
                    list_rygyp = null;
                    edt_mpc_jtpm_rygyp.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_NLMY") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_NLMY")
                        .isEmpty()) {
                    list_nlym = data
                            .getIntegerArrayListExtra("PMDM_NLMY");
                    pm_nlym = data.getStringExtra("PM_NLMY");
                    edt_mpc_jtpm_nlym.setText(pm_nlym);
                } else {
                    list_nlym = null;
                    edt_mpc_jtpm_nlym.setText(null);
                }

            }
            else if (data.getIntegerArrayListExtra("PMDM_MH") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_MH").isEmpty()) {
                    list_mh = data.getIntegerArrayListExtra("PMDM_MH");
                    pm_mh = data.getStringExtra("PM_MH");
                    edt_mpc_jtpm_mh.setText(pm_mh);
                } else {
                    list_mh = null;
                    edt_mpc_jtpm_mh.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_QT") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_QT").isEmpty()) {
                    list_qt = data
                            .getIntegerArrayListExtra("PMDM_QT");
                    pm_qt = data.getStringExtra("PM_QT");
                    edt_mpc_jtpm_qt.setText(pm_qt);
                } else {
                    list_qt = null;
                    edt_mpc_jtpm_qt.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_FLJNY") != null) {

                // The FLJNY keys fill the hf fields, matching the picker opened from
                // edt_mpc_jtpm_hf.
                if (!data.getIntegerArrayListExtra("PMDM_FLJNY").isEmpty()) {
                    list_hf = data
                            .getIntegerArrayListExtra("PMDM_FLJNY");
                    pm_hf = data.getStringExtra("PM_FLJNY");
                    edt_mpc_jtpm_hf.setText(pm_hf);
                } else {
                    list_hf = null;
                    edt_mpc_jtpm_hf.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_HGYL") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_HGYL").isEmpty()) {
                    list_hgyl = data
                            .getIntegerArrayListExtra("PMDM_HGYL");
                    pm_hgyl = data.getStringExtra("PM_HGYL");
                    edt_mpc_jtpm_hgyl.setText(pm_hgyl);
                } else {
                    list_hgyl = null;
                    edt_mpc_jtpm_hgyl.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_QGYY") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_QGYY").isEmpty()) {
                    list_qgyy = data
                            .getIntegerArrayListExtra("PMDM_QGYY");
                    pm_qgyy = data.getStringExtra("PM_QGYY");
                    edt_mpc_jtpm_qgyy.setText(pm_qgyy);
                } else {
                    list_qgyy = null;
                    edt_mpc_jtpm_qgyy.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_SYTRQ") != null) {

                // The SYTRQ keys fill the sy fields, matching the picker opened from
                // edt_mpc_jtpm_sy.
                if (!data.getIntegerArrayListExtra("PMDM_SYTRQ").isEmpty()) {
                    list_sy = data
                            .getIntegerArrayListExtra("PMDM_SYTRQ");
                    pm_sy = data.getStringExtra("PM_SYTRQ");
                    edt_mpc_jtpm_sy.setText(pm_sy);
                } else {
                    list_sy = null;
                    edt_mpc_jtpm_sy.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_YY") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_YY").isEmpty()) {
                    list_yy = data
                            .getIntegerArrayListExtra("PMDM_YY");
                    pm_yy = data.getStringExtra("PM_YY");
                    edt_mpc_jtpm_yy.setText(pm_yy);
                } else {
                    list_yy = null;
                    edt_mpc_jtpm_yy.setText(null);
                }
            }
        }
        // 机构、港口、泊位返回
        if (resultCode == 4 && requestCode == 1) {
            // The organisation picker returns jigouName together with lx, which says which of the
            // two organisation slots the answer fills.
            if (data.getStringExtra("jigouName")!=null) {
                if (data.getStringExtra("lx").equals("shouli")) {
                    // A new handling organisation blanks the port and dock names, since those
                    // pickers were opened with the old organisation's code.
                    jigouName = data.getStringExtra("jigouName");
                    orgcode = data.getStringExtra("jigouDM");
                    portName = null;
                    dockName = null;
                    tvPort.setText(null);
                    tvDock.setText(null);
                    tvJigou.setText(jigouName);
                }else if (data.getStringExtra("lx").equals("next")) {
                    nextjgName = data.getStringExtra("jigouName");
                    nextorgcode = data.getStringExtra("jigouDM");
                    // Writes the current port and dock names back; they are unchanged unless a
                    // handling-organisation answer blanked them earlier.
                    tvPort.setText(portName);
                    tvDock.setText(dockName);
                    tvNextOrg.setText(nextjgName);
                }
            }
            // 港口
            if (data.getStringExtra("portnam")!=null) {
                portName = data.getStringExtra("portnam");
                gkcode = data.getStringExtra("gkcode");

                tvPort.setText(portName);
            }
            //泊位
            if (data.getStringExtra("docknam")!=null) {
                dockName = data.getStringExtra("docknam");
                bwcode = data.getStringExtra("bwcode");
                tvDock.setText(dockName);
            }
        }

    }

    /**
     * Required by ViewPager.OnPageChangeListener; scroll progress is not used.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Required by the same listener; scroll state is not used.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

	/**
	 * Shows the cargo-panel toggle only on the cargo page and moves the bottom bar. Opening the
	 * last page reads every field into the activity state, fills the preview, computes the loaded
	 * TEU when left blank and lists the cargo rows. dataVilidate and getBean rely on that state,
	 * so this must have run before a commit.
	 */
	@Override
	public void onPageSelected(int arg0) {
		switch (arg0) {

		case 4:
			ll_select_cargos_mpc_in.setVisibility(View.INVISIBLE);
			//获取输入框信息
			getSQDData();
			//从数据库获取货物数据
			getCKBData();

			// The name fields were just refreshed from the page-one views by getSQDData, so these
			// show exactly what will be sent.
			sljgLast.setText(jigouName);
			gkLast.setText(portName);
			bwLast.setText(dockName);
			ydTimeLast.setText(tvTime.getText().toString());
			qcsLast.setText(edtQianCS.getText().toString());
			hcsLast.setText(edtHouCS.getText().toString());
			textv_nextjg_mpcfinish.setText(tvNextOrg.getText().toString());
			txt_mpc_voyage_in.setText(edt_voyage_time.getText().toString());
			
			if(bgyy!=null)
			{
				textv_bgyy_mpcfinish_in.setText(bgyy);
			}
			/////////获取车载货的信息////////
	 
		szkLast.setText(edt_mpc_lvke_sz.getText().toString());
		// The preview copies raw text, so a blank box shows blank here even though the parsed
		// field may hold an older value.
		bgxkLast.setText(edt_mpc_lvke_xk.getText().toString());

		szcheLast.setText(edt_mpc_szche_in.getText().toString());
		xzcheLast.setText(edt_mpc_xzche_in.getText().toString());

		cheszhLast.setText(edt_mpc_che_szhuo_in.getText().toString());
		chexzhLast.setText(edt_mpc_che_xzhuo_in.getText().toString());

		bcLast.setText(edt_mpc_bc_sz_in.getText().toString());
		jzbcLast.setText(edt_mpc_bc_xz_in.getText().toString());
		
		/////////集装箱舱单信息++++++++
 
		jzxszhLast.setText(edtjzx_mpc_szh_in.getText().toString());
		jzxxzhLast.setText(edtjzx_mpc_xzh_in.getText().toString());
		jzxszteuLast.setText(edtjzx_mpc_szteu_in.getText().toString());
		/////装卸船部分箱的信息
		
		if(!"".equals(edtkx10.getText().toString())||!"".equals(edtzx10.getText().toString()))
		{
			// A size row is shown and counted when either its empty or loaded count is filled
			// in. A blank count is 0, and the row is hidden only when both are blank. Text that
			// is not empty but is not a number makes parseDouble throw here.
			tbr1.setVisibility(View.VISIBLE);
			kx10Last.setText(edtkx10.getText().toString());
			zx10Last.setText(edtzx10.getText().toString());
			
			kxnum10="".equals(edtkx10.getText().toString()) ? 0.0d : Double.parseDouble(edtkx10.getText().toString());
			zxnum10="".equals(edtzx10.getText().toString()) ? 0.0d : Double.parseDouble(edtzx10.getText().toString());
		}else{
			kxnum10=0.0d;
			zxnum10=0.0d;
			tbr1.setVisibility(View.GONE);
		}
		if(!"".equals(edtkx20.getText().toString())||!"".equals(edtzx20.getText().toString()))
		{
			tbr2.setVisibility(View.VISIBLE);
			kx20Last.setText(edtkx20.getText().toString());
			zx20Last.setText(edtzx20.getText().toString());
			
			kxnum20="".equals(edtkx20.getText().toString()) ? 0.0d : Double.parseDouble(edtkx20.getText().toString());
			zxnum20="".equals(edtzx20.getText().toString()) ? 0.0d : Double.parseDouble(edtzx20.getText().toString());
		}else{
			kxnum20=0.0d;
			zxnum20=0.0d;
			tbr2.setVisibility(View.GONE);
		}
		if(!"".equals(edtkx35.getText().toString())||!"".equals(edtzx35.getText().toString()))
		{
			tbr3.setVisibility(View.VISIBLE);
			kx35Last.setText(edtkx35.getText().toString());
			zx35Last.setText(edtzx35.getText().toString());
			
			kxnum35="".equals(edtkx35.getText().toString()) ? 0.0d : Double.parseDouble(edtkx35.getText().toString());
			zxnum35="".equals(edtzx35.getText().toString()) ? 0.0d : Double.parseDouble(edtzx35.getText().toString());
		}else{
			kxnum35=0.0d;
			zxnum35=0.0d;
			tbr3.setVisibility(View.GONE);
		}
		if(!"".equals(edtkx40.getText().toString())||!"".equals(edtzx40.getText().toString()))
		{
			tbr4.setVisibility(View.VISIBLE);
			kx40Last.setText(edtkx40.getText().toString());
			zx40Last.setText(edtzx40.getText().toString());
			
			kxnum40="".equals(edtkx40.getText().toString()) ? 0.0d : Double.parseDouble(edtkx40.getText().toString());
			zxnum40="".equals(edtzx40.getText().toString()) ? 0.0d : Double.parseDouble(edtzx40.getText().toString());
		}else{
			kxnum40=0.0d;
			zxnum40=0.0d;
			tbr4.setVisibility(View.GONE);
		}
		if(!"".equals(edtkx45.getText().toString())||!"".equals(edtzx45.getText().toString()))
		{
			tbr5.setVisibility(View.VISIBLE);
			kx45Last.setText(edtkx45.getText().toString());
			zx45Last.setText(edtzx45.getText().toString());
			
			kxnum45="".equals(edtkx45.getText().toString()) ? 0.0d : Double.parseDouble(edtkx45.getText().toString());
			zxnum45="".equals(edtzx45.getText().toString()) ? 0.0d : Double.parseDouble(edtzx45.getText().toString());
		}else{
			kxnum45=0.0d;
			zxnum45=0.0d;
			tbr5.setVisibility(View.GONE);
		}
		//汇总的TEU数量
		if("".equals(edtjzx_mpc_xzteu_in.getText().toString()))
		{
			
			// Each size counts its length over 20, summed over empty and loaded boxes. Two empty
			// 20 boxes and one loaded 40 box give (20*2 + 40*1) / 20 = 4. One empty 10 box alone
			// gives 0.5, which Math.round shows as 1.
			sumTEU=(10*(kxnum10+zxnum10)+20*(kxnum20+zxnum20)+35*(kxnum35+zxnum35)+40*(kxnum40+zxnum40)+45*(kxnum45+zxnum45)+0d)/20;
			// This rounded text is what getAllHW and dataVilidate later read as the loaded TEU.
			jzxxzteuLast.setText(Math.round(sumTEU)+"");
		}else{
			// A typed value is shown as typed and takes the place of the computed sum.
			jzxxzteuLast.setText(edtjzx_mpc_xzteu_in.getText().toString());	
		}
	// getFormData runs here only to feed the preview list; cargo amounts that are not blank must
	// already parse as numbers at this point.
	List<XK_QZSQHW> listCargos=getFormData();
	
	showListItem(listCargos);
		iv_bottombar_mpc_in.setImageResource(R.drawable.fivenode_bg5);
			break;
		case 1:
			ll_select_cargos_mpc_in.setVisibility(View.INVISIBLE);
			
			iv_bottombar_mpc_in.setImageResource(R.drawable.fivenode_bg2);

			break;
		case 0:
			ll_select_cargos_mpc_in.setVisibility(View.INVISIBLE);
			iv_bottombar_mpc_in.setImageResource(R.drawable.fivenode_bg1);
	
			break;
		case 3:
			ll_select_cargos_mpc_in.setVisibility(View.INVISIBLE);
			iv_bottombar_mpc_in.setImageResource(R.drawable.fivenode_bg4);
		
			break;
		case 2:
			// Only the cargo page shows the control that opens the checkbox panel.
			ll_select_cargos_mpc_in.setVisibility(View.VISIBLE);
			iv_bottombar_mpc_in.setImageResource(R.drawable.fivenode_bg3);
		
			break;
		
		}
		
	}
	/**展示货物列表信息*/
	public void showListItem(List<XK_QZSQHW> list)
	{
		// Builds one map per cargo record for SimpleAdapter; the four keys line up with the four
		// view ids given below.
		List<Map<String,Object>> data=new  ArrayList<Map<String,Object>>();
 
 
		for(XK_QZSQHW c:list)
		{
			// 0 for an ordinary row, the warning drawable when SFWXP is 1.
			int iswxp=0;
			if(c.getSFWXP()==1)
			{
				iswxp=R.drawable.u403;
			}
			Map<String, Object> map=new HashMap<String, Object>();
			map.put("img", iswxp);
			map.put("cargoName", CargoUtils.getCargoName(c.getKHZLDM()));
			
			// A blank amount arrives as the -1.1231127E07 value getFormData sets; it is mapped to
			// null so the list shows no number instead of that value.
			if(c.getSZHL()==-1.1231127E07)
			{
				map.put("sz", null);
			}else{
				map.put("sz", c.getSZHL());
			}
			if(c.getBGHL()==-1.1231127E07)
			{
				map.put("xz", null);
			}else{
				map.put("xz", c.getBGHL());
			}
			data.add(map);
		}
		
		// 创建简易适配器对象
		SimpleAdapter madapter = new SimpleAdapter(this, data,
				R.layout.cargo_finish_item, new String[] 
					{ "img","cargoName","sz","xz" },
				new int[] { R.id.iv_isWXP,R.id.tv_item_cargo_type,R.id.tv_sz,R.id.tv_xz });
		
		lv_finish_cargo.setAdapter(madapter);
		//设置ListView属性
		ListviewUtil util=new ListviewUtil();
		// Called after setAdapter so the height is worked out from the new rows.
		util.setListViewHeightBasedOnChildren(lv_finish_cargo);
		
	}
	
	
	/**在准备完毕界面获取申请单数据*/
	public void getSQDData()
	{
		// Copies page-one text into the fields that getBean and dataVilidate read. Names come from
		// the views, so a value restored by getQZSQdata counts as chosen even though no picker
		// ran.
		jigouName=tvJigou.getText().toString();
		nextjgName=tvNextOrg.getText().toString();
		portName=tvPort.getText().toString();
		dockName=tvDock.getText().toString();
		yudiTime=tvTime.getText().toString();
		voyage_time=edt_voyage_time.getText().toString();
		//获取前后船吃水
		if(!"".equals(edtQianCS.getText().toString().trim()))
		{
			// A blank draft box is skipped, so the field keeps its previous value, at first the
			// -1.1231127E07 that dataVilidate reports as missing. Text that is not a number makes
			// parseDouble throw.
			qianCS=Double.parseDouble(edtQianCS.getText().toString());
		}
		if(!"".equals(edtHouCS.getText().toString().trim()))
		{
			houCS=Double.parseDouble(edtHouCS.getText().toString());
		}
	}

	/**
	 * Parses the page-two and page-four counts into fields, each box guarded by a blank check. At
	 * the first box that does not parse it shows a toast and returns, so later boxes keep whatever
	 * they held before; blank boxes also leave their field unchanged.
	 */
	public void getCKBData() {
		/**实载客量数量值*/
		if (!"".equals(edt_mpc_lvke_sz.getText().toString().trim())) {
			try {
				// trim lets " 12 " parse as 12. Passenger and barge counts use Integer.parseInt,
				// so "1.5" fails for them, while the vehicle, cargo and TEU counts accept
				// decimals.
				lvkesz = Integer.parseInt(edt_mpc_lvke_sz.getText().toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(MPCShipOutActivity.this, "输入异常，实载客量数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		/**本港下客数量值*/
		if (!"".equals(edt_mpc_lvke_xk.getText().toString().trim())) {
			try {
				lvkexk = Integer.parseInt(edt_mpc_lvke_xk.getText().toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(MPCShipOutActivity.this, "输入异常，本港下客数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		/**驳船数量值*/
		if (!"".equals(edt_mpc_bc_sz_in.getText().toString().trim())) {
			try {
				bc = Integer.parseInt(edt_mpc_bc_sz_in.getText().toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(MPCShipOutActivity.this, "输入异常，驳船数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		/**解载驳船数量值*/
		if (!"".equals(edt_mpc_bc_xz_in.getText().toString().trim())) {
			try {
				jzbc = Integer.parseInt(edt_mpc_bc_xz_in.getText().toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(MPCShipOutActivity.this, "输入异常，解载驳船数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		/**实载车数量值*/
		if (!"".equals(edt_mpc_szche_in.getText().toString().trim())) {
			try {
				szche = Double.parseDouble(edt_mpc_szche_in.getText().toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(MPCShipOutActivity.this, "输入异常，实载车数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		/**卸载车数量值*/
		if (!"".equals(edt_mpc_xzche_in.getText().toString().trim())) {
			try {
				xzche = Double.parseDouble(edt_mpc_xzche_in.getText().toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(MPCShipOutActivity.this, "输入异常，卸载车数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		/**车辆实载货数量值*/
		if (!"".equals(edt_mpc_che_szhuo_in.getText().toString().trim())) {
			try {
				che_szh = Double.parseDouble(edt_mpc_che_szhuo_in.getText().toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(MPCShipOutActivity.this, "输入异常，车辆实载货数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		/**车辆装载货数量值*/
		if (!"".equals(edt_mpc_che_xzhuo_in.getText().toString().trim())) {
			try {
				che_xzh = Double.parseDouble(edt_mpc_che_xzhuo_in.getText().toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(MPCShipOutActivity.this, "输入异常，车辆装载货数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		
		/**集装箱实载货数量值*/
		if (!"".equals(edtjzx_mpc_szh_in.getText().toString().trim())) {
			try {
				jzx_szh = Double.parseDouble(edtjzx_mpc_szh_in.getText().toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(MPCShipOutActivity.this, "输入异常，集装箱实载货数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		/**集装箱卸载货数量值*/
		if (!"".equals(edtjzx_mpc_xzh_in.getText().toString().trim())) {
			try {
				jzx_xzh = Double.parseDouble(edtjzx_mpc_xzh_in.getText().toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(MPCShipOutActivity.this, "输入异常，集装箱卸载货数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		/**集装箱实载teu数量值*/
		if (!"".equals(edtjzx_mpc_szteu_in.getText().toString().trim())) {
			try {
				szteu = Double.parseDouble(edtjzx_mpc_szteu_in.getText().toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(MPCShipOutActivity.this, "输入异常，集装箱实载TEU数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		/**集装箱卸载TEU数量值*/
		if (!"".equals(edtjzx_mpc_xzteu_in.getText().toString().trim())) {
			try {
				xzteu = Double.parseDouble(edtjzx_mpc_xzteu_in.getText().toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(MPCShipOutActivity.this, "输入异常，集装箱卸载TEU数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
	}
	
// 集装箱
	public List<XK_QZSQJZX> getJZXList() {
		// Millisecond timestamp that prefixes every container key made in this call; the two-digit
		// suffix per size keeps the five keys distinct.
		String jzxzj = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(System
				.currentTimeMillis());
		List<XK_QZSQJZX> list = new ArrayList<XK_QZSQJZX>();
		XK_QZSQJZX jzx1 = new XK_QZSQJZX();
		XK_QZSQJZX jzx2 = new XK_QZSQJZX();
		XK_QZSQJZX jzx3 = new XK_QZSQJZX();
		XK_QZSQJZX jzx4 = new XK_QZSQJZX();
		XK_QZSQJZX jzx5 = new XK_QZSQJZX();
		// A size gets a record when either count is filled; a blank count is simply left unset on
		// the record.
		if (!"".equals(edtkx10.getText().toString().trim()) || !"".equals(edtzx10.getText().toString().trim())) {
			jzx1.setJZXZLDM("001");
			jzx1.setXH(12);
			jzx1.setSQDZJ(uuid);
			// Suffixes 21 to 25 follow the size order 10, 20, 35, 40, 45, each with XH 12 and the
			// shared uuid.
			jzx1.setJZXZJ(jzxzj + "21");
			if (jzx1.getJZXZLDM().equals("001")) {
				if (!"".equals(edtkx10.getText().toString().trim())) {
					jzx1.setKXSL(Double.parseDouble(edtkx10.getText()
							.toString().trim()));
				}
				if (!"".equals(edtzx10.getText().toString())) {
					jzx1.setZXSL(Double.parseDouble(edtzx10.getText()
							.toString().trim()));
				}
			}
			list.add(jzx1);
		}
		if (!"".equals(edtkx20.getText().toString().trim()) || !"".equals(edtzx20.getText().toString().trim())) {
			jzx2.setJZXZLDM("002");
			jzx2.setXH(12);
			jzx2.setSQDZJ(uuid);
			jzx2.setJZXZJ(jzxzj + "22");
			if (jzx2.getJZXZLDM().equals("002")) {
				if (!"".equals(edtkx20.getText().toString()
						.trim())) {
					jzx2.setKXSL(Double.parseDouble(edtkx20
							.getText().toString().trim()));
				}
				if (!"".equals(edtzx20.getText().toString())) {
					jzx2.setZXSL(Double.parseDouble(edtzx20
							.getText().toString().trim()));
				}
			}
			list.add(jzx2);
		}
		if (!"".equals(edtkx35.getText().toString().trim()) || !"".equals(edtzx35.getText().toString().trim())) {
			jzx3.setJZXZLDM("003");
			jzx3.setXH(12);
			jzx3.setSQDZJ(uuid);
			jzx3.setJZXZJ(jzxzj + "23");
			if (jzx3.getJZXZLDM().equals("003")) {
				if (!"".equals(edtkx35.getText().toString()
						.trim())) {
					jzx3.setKXSL(Double.parseDouble(edtkx35
							.getText().toString().trim()));
				}
				if (!"".equals(edtzx35.getText().toString())) {
					jzx3.setZXSL(Double.parseDouble(edtzx35
							.getText().toString().trim()));
				}
			}
			list.add(jzx3);
		}
		if (!"".equals(edtkx40.getText().toString().trim()) || !"".equals(edtzx40.getText().toString().trim())) {
			jzx4.setJZXZLDM("004");
			jzx4.setXH(12);
			jzx4.setSQDZJ(uuid);
			jzx4.setJZXZJ(jzxzj + "24");
			if (jzx4.getJZXZLDM().equals("004")) {
				if (!"".equals(edtkx40.getText().toString()
						.trim())) {
					jzx4.setKXSL(Double.parseDouble(edtkx40
							.getText().toString().trim()));
				}
				if (!"".equals(edtzx40.getText().toString())) {
					jzx4.setZXSL(Double.parseDouble(edtzx40
							.getText().toString().trim()));
				}
			}
			list.add(jzx4);
		}
		if (!"".equals(edtkx45.getText().toString().trim()) || !"".equals(edtzx45.getText().toString().trim())) {
			jzx5.setJZXZLDM("005");
			jzx5.setXH(12);
			jzx5.setSQDZJ(uuid);
			jzx5.setJZXZJ(jzxzj + "25");
			if (jzx5.getJZXZLDM().equals("005")) {
				if (!"".equals(edtkx45.getText().toString().trim())) {
					jzx5.setKXSL(Double.parseDouble(edtkx45
							.getText().toString().trim()));
				}
				if (!"".equals(edtzx45.getText().toString())) {
					jzx5.setZXSL(Double.parseDouble(edtzx45
							.getText().toString().trim()));
				}
			}
			list.add(jzx5);
		}
		// An empty list comes back when no container count is filled.
		return list;
	}
    /**货物总集*/
	public List<XK_QZSQHW> getAllHW() {
		// Suffixes "", 1, 2 and 3 on this timestamp keep the four summary keys apart within one
		// call.
		String hwzj = new SimpleDateFormat("yyyyMMddHHmmssSSS")
				.format(System.currentTimeMillis());
		List<XK_QZSQHW> hwjsList = new ArrayList<XK_QZSQHW>();
		XK_QZSQHW hw1 = new XK_QZSQHW();
		XK_QZSQHW hw2 = new XK_QZSQHW();
		XK_QZSQHW hw3 = new XK_QZSQHW();
		XK_QZSQHW hw4 = new XK_QZSQHW();
		// Starts from the per-cargo records of the cargo page, then appends up to four summary
		// records for cars, vehicle cargo, container cargo and TEU, each added only when one of
		// its two boxes is filled.
		List<XK_QZSQHW> hwList = getFormData();
		for (XK_QZSQHW hw: hwList) {
			hwjsList.add(hw);
		}
		if (!"".equals(edt_mpc_szche_in.getText().toString().trim()) || !"".equals(edt_mpc_xzche_in.getText().toString().trim())) {
			// 2000, 2100, 1900 and 1800 are the same codes getQZSQdata maps back onto the car,
			// vehicle cargo, container cargo and TEU boxes, so a saved form reloads into the same
			// boxes.
			hw1.setKHZLDM("2000");
			hw1.setSFWXP(0);
			hw1.setXH(11111);
			hw1.setSQDZJ(uuid);
			hw1.setHWZJ(hwzj);
			// The boxes are parsed again here, so the numeric fields are refreshed as a side
			// effect of building the list.
			if (!"".equals(edt_mpc_szche_in.getText().toString().trim())) {
				szche = Double.parseDouble(edt_mpc_szche_in.getText()
						.toString().trim());
				hw1.setSZHL(szche);
			}
			if (!"".equals(edt_mpc_xzche_in.getText().toString().trim())) {
				xzche = Double.parseDouble(edt_mpc_xzche_in.getText()
						.toString().trim());
				hw1.setBGHL(xzche);
			}
			hwjsList.add(hw1);
		}
		if (!"".equals(edt_mpc_che_szhuo_in.getText().toString().trim()) || !"".equals(edt_mpc_che_xzhuo_in.getText().toString().trim())) {
			hw2.setKHZLDM("2100");
			hw2.setSFWXP(0);
			hw2.setXH(11111);
			hw2.setSQDZJ(uuid);
			hw2.setHWZJ(hwzj + "1");
			if (!"".equals(edt_mpc_che_szhuo_in.getText().toString().trim())) {
				che_szh = Double.parseDouble(edt_mpc_che_szhuo_in.getText()
						.toString().trim());
				hw2.setSZHL(che_szh);
			}
			if (!"".equals(edt_mpc_che_xzhuo_in.getText().toString().trim())) {
				che_xzh = Double.parseDouble(edt_mpc_che_xzhuo_in.getText()
						.toString().trim());
				hw2.setBGHL(che_xzh);
			}
			hwjsList.add(hw2);
		}
		if (!"".equals(edtjzx_mpc_szh_in.getText().toString().trim()) || !"".equals(edtjzx_mpc_xzh_in.getText().toString().trim())) {
			hw3.setKHZLDM("1900");
			hw3.setSFWXP(0);
			hw3.setXH(11111);
			hw3.setSQDZJ(uuid);
			hw3.setHWZJ(hwzj + "2");
			if (!"".equals(edtjzx_mpc_szh_in.getText().toString().trim())) {
				jzx_szh = Double.parseDouble(edtjzx_mpc_szh_in.getText()
						.toString().trim());
				hw3.setSZHL(jzx_szh);
			}
			if (!"".equals(edtjzx_mpc_xzh_in.getText().toString().trim())) {
				jzx_xzh = Double.parseDouble(edtjzx_mpc_xzh_in.getText()
						.toString().trim());
				hw3.setBGHL(jzx_xzh);
			}
			hwjsList.add(hw3);
		}
		if (!"".equals(edtjzx_mpc_szteu_in.getText().toString().trim()) || !"".equals(edtjzx_mpc_xzteu_in.getText().toString().trim())) {
			hw4.setKHZLDM("1800");
			hw4.setSFWXP(0);
			hw4.setXH(11111);
			hw4.setSQDZJ(uuid);
			hw4.setHWZJ(hwzj + "3");
			if (!"".equals(edtjzx_mpc_szteu_in.getText().toString().trim())) {
				szteu = Double.parseDouble(edtjzx_mpc_szteu_in.getText()
						.toString().trim());
				hw4.setSZHL(szteu);
			}
			// The loaded TEU comes from the preview text, not the input box, so it is the computed
			// value when the box was left blank. This depends on onPageSelected having handled the
			// last page.
			if (!"".equals(jzxxzteuLast.getText().toString().trim())) {
				xzteu = Double.parseDouble(jzxxzteuLast.getText()
						.toString().trim());
				hw4.setBGHL(xzteu);
			}
			hwjsList.add(hw4);
		}
		return hwjsList;
	}

	/**
	 * 从界面获取数据
	 */
	private List<XK_QZSQHW> getFormData() {
		// Builds one record per cargo row with either amount box filled, whether or not the row is
		// shown. Each record gets the shared uuid, KHZLDM from the label or a fixed code, both
		// amounts, JTPMDM joined from the row's code list, JTPM from its display text and SFWXP 1
		// or 0.
		List<XK_QZSQHW> cargos = new ArrayList<XK_QZSQHW>();

		if (!"".equals(et_sh_mt_sz.getText().toString())
				|| !"".equals(et_sh_mt_xz.getText().toString())) {
			// -1.1231127E07 stands for an empty amount field
			double mt_sz = -1.1231127E07, mt_xz = -1.1231127E07;
			boolean mt_wxp;// 危险品
			// Only the _y button counts as dangerous; no selection at all gives SFWXP 0.
			if (rg_sh_mt_wxp.getCheckedRadioButtonId() == R.id.rb_sh_mt_wxp_y) {
				mt_wxp = true;
			} else {
				mt_wxp = false;
			}
			// An amount that is not blank must parse as a double; a blank one keeps -1.1231127E07,
			// which dataVilidate reports by name.
			if (!"".equals(et_sh_mt_sz.getText().toString())) {
				mt_sz = Double.parseDouble(et_sh_mt_sz.getText().toString());
			}
			if (!"".equals(et_sh_mt_xz.getText().toString())) {
				mt_xz = Double.parseDouble(et_sh_mt_xz.getText().toString());
			}

			XK_QZSQHW c1 = new XK_QZSQHW();
			c1.setSQDZJ(uuid);
			// KHZLDM comes from the label text through CargoUtils, so the label must match a name
			// that helper knows.
			c1.setKHZLDM(CargoUtils.getCargoDM(tv_sh_mt_name.getText()
					.toString()));
			c1.setSZHL(mt_sz);
			c1.setBGHL(mt_xz);
			// A null list is passed when no product codes were chosen for this row.
			String jtpmdm = listUtil.converPMDM2String(list_mt);
			c1.setJTPMDM(jtpmdm);
			c1.setJTPM(pm_mt);
			if (mt_wxp) {
				c1.setSFWXP(1);
			} else {
				c1.setSFWXP(0);
			}
			cargos.add(c1);
		}
		if (!"".equals(et_sh_sy_sz.getText().toString())
				|| !"".equals(et_sh_sy_xz.getText().toString())) {
			double sy_sz = -1.1231127E07, sy_xz = -1.1231127E07;
			boolean sy_wxp;// 危险品
			if (rg_sh_sy_wxp.getCheckedRadioButtonId() == R.id.rb_sh_sy_wxp_y) {
				sy_wxp = true;
			} else {
				sy_wxp = false;
			}
			if (!"".equals(et_sh_sy_sz.getText().toString())) {
				sy_sz = Double.parseDouble(et_sh_sy_sz.getText().toString());
			}
			if (!"".equals(et_sh_sy_xz.getText().toString())) {
				sy_xz = Double.parseDouble(et_sh_sy_xz.getText().toString());
			}

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			// The sy, yy, hf, hgyl and qgyy rows use fixed codes 0200, 0201, 0900, 1300 and 1500
			// instead of their label text; getQZSQdata maps those same codes back to these rows.
			c2.setKHZLDM("0200");
			c2.setSZHL(sy_sz);
			c2.setBGHL(sy_xz);
			String jtpmdm = listUtil.converPMDM2String(list_sy);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_sy);
			if (sy_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		if (!"".equals(et_sh_yy_sz.getText().toString())
				|| !"".equals(et_sh_yy_xz.getText().toString())) {
			double yy_sz = -1.1231127E07, yy_xz = -1.1231127E07;
			boolean yy_wxp;// 危险品
			if (rg_sh_yy_wxp.getCheckedRadioButtonId() == R.id.rb_sh_yy_wxp_y) {
				yy_wxp = true;
			} else {
				yy_wxp = false;
			}
			if (!"".equals(et_sh_yy_sz.getText().toString())) {
				yy_sz = Double.parseDouble(et_sh_yy_sz.getText().toString());
			}
			if (!"".equals(et_sh_yy_xz.getText().toString())) {
				yy_xz = Double.parseDouble(et_sh_yy_xz.getText().toString());
			}

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			c2.setKHZLDM("0201");
			c2.setSZHL(yy_sz);
			c2.setBGHL(yy_xz);
			String jtpmdm = listUtil.converPMDM2String(list_yy);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_yy);
			if (yy_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}

		if (!"".equals(et_sh_jsks_sz.getText().toString())
				|| !"".equals(et_sh_jsks_xz.getText().toString())) {
			double jsks_sz = -1.1231127E07, jsks_xz = -1.1231127E07;
			boolean jsks_wxp;// 危险品
			if (rg_sh_jsks_wxp.getCheckedRadioButtonId() == R.id.rb_sh_jsks_wxp_y) {
				jsks_wxp = true;
			} else {
				jsks_wxp = false;
			}
			if (!"".equals(et_sh_jsks_sz.getText().toString())) {
				jsks_sz = Double
						.parseDouble(et_sh_jsks_sz.getText().toString());
			}
			if (!"".equals(et_sh_jsks_xz.getText().toString())) {
				jsks_xz = Double
						.parseDouble(et_sh_jsks_xz.getText().toString());
			}

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_jsks_name.getText()
					.toString()));
			c2.setSZHL(jsks_sz);
			c2.setBGHL(jsks_xz);
			String jtpmdm = listUtil.converPMDM2String(list_jsks);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_jsks);
			if (jsks_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		if (!"".equals(et_sh_gt_sz.getText().toString())
				|| !"".equals(et_sh_gt_xz.getText().toString())) {
			double gt_sz = -1.1231127E07, gt_xz = -1.1231127E07;
			if (!"".equals(et_sh_gt_sz.getText().toString())) {
				gt_sz = Double.parseDouble(et_sh_gt_sz.getText().toString());
			}
			if (!"".equals(et_sh_gt_xz.getText().toString())) {
				gt_xz = Double.parseDouble(et_sh_gt_xz.getText().toString());
			}
			boolean gt_wxp;// 危险品
			if (rg_sh_gt_wxp.getCheckedRadioButtonId() == R.id.rb_sh_gt_wxp_y) {
				gt_wxp = true;
			} else {
				gt_wxp = false;
			}

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_gt_name.getText()
					.toString()));
			c2.setSZHL(gt_sz);
			c2.setBGHL(gt_xz);
			String jtpmdm = listUtil.converPMDM2String(list_gt);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_gt);
			if (gt_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		if (!"".equals(et_sh_kwcl_sz.getText().toString())
				|| !"".equals(et_sh_kwcl_xz.getText().toString())) {
			double kwcl_sz = -1.1231127E07, kwcl_xz = -1.1231127E07;
			boolean kwcl_wxp;// 危险品
			if (rg_sh_kwcl_wxp.getCheckedRadioButtonId() == R.id.rb_sh_kwcl_wxp_y) {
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

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_kwcl_name.getText()
					.toString()));
			c2.setSZHL(kwcl_sz);
			c2.setBGHL(kwcl_xz);
			String jtpmdm = listUtil.converPMDM2String(list_kwcl);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_kwcl);
			if (kwcl_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		if (!"".equals(et_sh_sn_sz.getText().toString())
				|| !"".equals(et_sh_sn_xz.getText().toString())) {
			double sn_sz = -1.1231127E07, sn_xz = -1.1231127E07;
			boolean sn_wxp;// 危险品
			if (rg_sh_sn_wxp.getCheckedRadioButtonId() == R.id.rb_sh_sn_wxp_y) {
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

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_sn_name.getText()
					.toString()));
			c2.setSZHL(sn_sz);
			c2.setBGHL(sn_xz);
			String jtpmdm = listUtil.converPMDM2String(list_sn);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_sn);
			if (sn_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		if (!"".equals(et_sh_mc_sz.getText().toString())
				|| !"".equals(et_sh_mc_xz.getText().toString())) {
			double mc_sz = -1.1231127E07, mc_xz = -1.1231127E07;
			boolean mc_wxp;// 危险品
			if (rg_sh_mc_wxp.getCheckedRadioButtonId() == R.id.rb_sh_mc_wxp_y) {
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

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_mc_name.getText()
					.toString()));
			c2.setSZHL(mc_sz);
			c2.setBGHL(mc_xz);
			String jtpmdm = listUtil.converPMDM2String(list_mc);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_mc);
			if (mc_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		if (!"".equals(et_sh_fjs_sz.getText().toString())
				|| !"".equals(et_sh_fjs_xz.getText().toString())) {
			double fjs_sz = -1.1231127E07, fjs_xz = -1.1231127E07;
			boolean fjs_wxp;// 危险品
			if (rg_sh_fjs_wxp.getCheckedRadioButtonId() == R.id.rb_sh_fjs_wxp_y) {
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

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_fjs_name.getText()
					.toString()));
			c2.setSZHL(fjs_sz);
			c2.setBGHL(fjs_xz);
			String jtpmdm = listUtil.converPMDM2String(list_fjsks);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_fjsks);
			if (fjs_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		if (!"".equals(et_sh_lk_sz.getText().toString())
				|| !"".equals(et_sh_lk_xz.getText().toString())) {
			double lk_sz = -1.1231127E07, lk_xz = -1.1231127E07;
			boolean lk_wxp;// 危险品
			if (rg_sh_lk_wxp.getCheckedRadioButtonId() == R.id.rb_sh_lk_wxp_y) {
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

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_lk_name.getText()
					.toString()));
			c2.setSZHL(lk_sz);
			c2.setBGHL(lk_xz);
			String jtpmdm = listUtil.converPMDM2String(list_lk);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_lk);
			if (lk_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		if (!"".equals(et_sh_hf_sz.getText().toString())
				|| !"".equals(et_sh_hf_xz.getText().toString())) {
			double hf_sz = -1.1231127E07, hf_xz = -1.1231127E07;
			boolean hf_wxp;// 危险品
			if (rg_sh_hf_wxp.getCheckedRadioButtonId() == R.id.rb_sh_hf_wxp_y) {
				hf_wxp = true;
			} else {
				hf_wxp = false;
			}
			if (!"".equals(et_sh_hf_sz.getText().toString())) {
				hf_sz = Double.parseDouble(et_sh_hf_sz.getText().toString());
			}
			if (!"".equals(et_sh_hf_xz.getText().toString())) {
				hf_xz = Double.parseDouble(et_sh_hf_xz.getText().toString());
			}

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			c2.setKHZLDM("0900");
			c2.setSZHL(hf_sz);
			c2.setBGHL(hf_xz);
			String jtpmdm = listUtil.converPMDM2String(list_hf);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_hf);
			if (hf_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		if (!"".equals(et_sh_yan_sz.getText().toString())
				|| !"".equals(et_sh_yan_xz.getText().toString())) {
			double yan_sz = -1.1231127E07, yan_xz = -1.1231127E07;
			boolean yan_wxp;// 危险品
			if (rg_sh_yan_wxp.getCheckedRadioButtonId() == R.id.rb_sh_yan_wxp_y) {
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

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_yan_name.getText()
					.toString()));
			c2.setSZHL(yan_sz);
			c2.setBGHL(yan_xz);
			String jtpmdm = listUtil.converPMDM2String(list_yan);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_yan);
			if (yan_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		if (!"".equals(et_sh_ls_sz.getText().toString())
				|| !"".equals(et_sh_ls_xz.getText().toString())) {
			double ls_sz = -1.1231127E07, ls_xz = -1.1231127E07;
			boolean ls_wxp;// 危险品
			if (rg_sh_ls_wxp.getCheckedRadioButtonId() == R.id.rb_sh_ls_wxp_y) {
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

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_ls_name.getText()
					.toString()));
			c2.setSZHL(ls_sz);
			c2.setBGHL(ls_xz);
			String jtpmdm = listUtil.converPMDM2String(list_ls);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_ls);
			if (ls_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		if (!"".equals(et_sh_jxsb_sz.getText().toString())
				|| !"".equals(et_sh_jxsb_xz.getText().toString())) {
			double jxsb_sz = -1.1231127E07, jxsb_xz = -1.1231127E07;
			boolean jxsb_wxp;// 危险品
			if (rg_sh_jxsb_wxp.getCheckedRadioButtonId() == R.id.rb_sh_jxsb_wxp_y) {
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

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_jxsb_name.getText()
					.toString()));
			c2.setSZHL(jxsb_sz);
			c2.setBGHL(jxsb_xz);
			String jtpmdm = listUtil.converPMDM2String(list_jxsb);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_jxsb);
			if (jxsb_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		if (!"".equals(et_sh_hgyl_sz.getText().toString())
				|| !"".equals(et_sh_hgyl_xz.getText().toString())) {
			double hgyl_sz = -1.1231127E07, hgyl_xz = -1.1231127E07;
			boolean hgyl_wxp;// 危险品
			if (rg_sh_hgyl_wxp.getCheckedRadioButtonId() == R.id.rb_sh_hgyl_wxp_y) {
				hgyl_wxp = true;
			} else {
				hgyl_wxp = false;
			}
			if (!"".equals(et_sh_hgyl_sz.getText().toString())) {
				hgyl_sz = Double.parseDouble(et_sh_hgyl_sz.getText().toString());
			}
			if (!"".equals(et_sh_hgyl_xz.getText().toString())) {
				hgyl_xz = Double.parseDouble(et_sh_hgyl_xz.getText().toString());
			}

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			c2.setKHZLDM("1300");
			c2.setSZHL(hgyl_sz);
			c2.setBGHL(hgyl_xz);
			String jtpmdm = listUtil.converPMDM2String(list_hgyl);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_hgyl);
			if (hgyl_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		if (!"".equals(et_sh_ysjs_sz.getText().toString())
				|| !"".equals(et_sh_ysjs_xz.getText().toString())) {
			double ysjs_sz = -1.1231127E07, ysjs_xz = -1.1231127E07;
			boolean ysjs_wxp;// 危险品
			if (rg_sh_ysjs_wxp.getCheckedRadioButtonId() == R.id.rb_sh_ysjs_wxp_y) {
				ysjs_wxp = true;
			} else {
				ysjs_wxp = false;
			}
			if (!"".equals(et_sh_ysjs_sz.getText().toString())) {
				ysjs_sz = Double.parseDouble(et_sh_ysjs_sz.getText().toString());
			}
			if (!"".equals(et_sh_ysjs_xz.getText().toString())) {
				ysjs_xz = Double.parseDouble(et_sh_ysjs_xz.getText().toString());
			}

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_ysjs_name.getText()
					.toString()));
			c2.setSZHL(ysjs_sz);
			c2.setBGHL(ysjs_xz);
			String jtpmdm = listUtil.converPMDM2String(list_ysjs);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_ysjs);
			if (ysjs_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		if (!"".equals(et_sh_qgyy_sz.getText().toString())
				|| !"".equals(et_sh_qgyy_xz.getText().toString())) {
			double qgyy_sz = -1.1231127E07, qgyy_xz = -1.1231127E07;
			boolean qgyy_wxp;// 危险品
			if (rg_sh_qgyy_wxp.getCheckedRadioButtonId() == R.id.rb_sh_qgyy_wxp_y) {
				qgyy_wxp = true;
			} else {
				qgyy_wxp = false;
			}
			if (!"".equals(et_sh_qgyy_sz.getText().toString())) {
				qgyy_sz = Double.parseDouble(et_sh_qgyy_sz.getText().toString());
			}
			if (!"".equals(et_sh_qgyy_xz.getText().toString())) {
				qgyy_xz = Double.parseDouble(et_sh_qgyy_xz.getText().toString());
			}

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			c2.setKHZLDM("1500");
			c2.setSZHL(qgyy_sz);
			c2.setBGHL(qgyy_xz);
			String jtpmdm = listUtil.converPMDM2String(list_qgyy);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_qgyy);
			if (qgyy_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		if (!"".equals(et_sh_rygyp_sz.getText().toString())
				|| !"".equals(et_sh_rygyp_xz.getText().toString())) {
			double rygyp_sz = -1.1231127E07, rygyp_xz = -1.1231127E07;
			boolean rygyp_wxp;// 危险品
			if (rg_sh_rygyp_wxp.getCheckedRadioButtonId() == R.id.rb_sh_rygyp_wxp_y) {
				rygyp_wxp = true;
			} else {
				rygyp_wxp = false;
			}
			if (!"".equals(et_sh_rygyp_sz.getText().toString())) {
				rygyp_sz = Double
						.parseDouble(et_sh_rygyp_sz.getText().toString());
			}
			if (!"".equals(et_sh_rygyp_xz.getText().toString())) {
				rygyp_xz = Double
						.parseDouble(et_sh_rygyp_xz.getText().toString());
			}

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_rygyp_name.getText()
					.toString()));
			c2.setSZHL(rygyp_sz);
			c2.setBGHL(rygyp_xz);
			String jtpmdm = listUtil.converPMDM2String(list_rygyp);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_rygyp);
			if (rygyp_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		if (!"".equals(et_sh_nlym_sz.getText().toString())
				|| !"".equals(et_sh_nlym_xz.getText().toString())) {
			double nlym_sz = -1.1231127E07, nlym_xz = -1.1231127E07;
			boolean nlym_wxp;// 危险品
			if (rg_sh_nlym_wxp.getCheckedRadioButtonId() == R.id.rb_sh_nlym_wxp_y) {
				nlym_wxp = true;
			} else {
				nlym_wxp = false;
			}
			if (!"".equals(et_sh_nlym_sz.getText().toString())) {
				nlym_sz = Double
						.parseDouble(et_sh_nlym_sz.getText().toString());
			}
			if (!"".equals(et_sh_nlym_xz.getText().toString())) {
				nlym_xz = Double
						.parseDouble(et_sh_nlym_xz.getText().toString());
			}

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_nlym_name.getText()
					.toString()));
			c2.setSZHL(nlym_sz);
			c2.setBGHL(nlym_xz);
			String jtpmdm = listUtil.converPMDM2String(list_nlym);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_nlym);
			if (nlym_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		if (!"".equals(et_sh_mh_sz.getText().toString())
				|| !"".equals(et_sh_mh_xz.getText().toString())) {
			double mh_sz = -1.1231127E07, mh_xz = -1.1231127E07;
			boolean mh_wxp;// 危险品
			if (rg_sh_mh_wxp.getCheckedRadioButtonId() == R.id.rb_sh_mh_wxp_y) {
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

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_mh_name.getText()
					.toString()));
			c2.setSZHL(mh_sz);
			c2.setBGHL(mh_xz);
			String jtpmdm = listUtil.converPMDM2String(list_mh);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_mh);
			if (mh_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		// 其他
		if (!"".equals(et_sh_qt_sz.getText().toString())
				|| !"".equals(et_sh_qt_xz.getText().toString())) {
			double qt_sz = -1.1231127E07, qt_xz = -1.1231127E07;
			boolean qt_wxp;// 危险品
			if (rg_sh_qt_wxp.getCheckedRadioButtonId() == R.id.rb_sh_qt_wxp_y) {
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

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_qt_name.getText()
					.toString()));
			c2.setSZHL(qt_sz);
			c2.setBGHL(qt_xz);
			String jtpmdm = listUtil.converPMDM2String(list_qt);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_qt);
			if (qt_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}

		// An empty list means no cargo row has an amount; dataVilidate then has no cargo records
		// to check.
		return cargos;
	}

	/**
	 * 生成申请单或变更单的数据Map
	 */
	public Map getBean() {

		// Builds the submission map from the fields set by getSQDData and getCKBData plus fresh
		// reads of the cargo and container boxes. Change mode gives keys XK_QZBG, XK_QZBGHW and
		// XK_QZBGJZX; a new application gives XK_QZSQ, XK_QZSQHW and XK_QZSQJZX, each mapped to a
		// list.
		Map map = new HashMap();
		SimpleDateFormat dft1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if (bgyy != null) {//变更申请
			// The change record points back to the stored application through YSQDZJ and is sent
			// without an organisation code of its own.
			XK_QZBG xk_qzbg_bean = new XK_QZBG();
			xk_qzbg_bean.setSQDZJ(uuid);// 主键
			xk_qzbg_bean.setYSQDZJ(old_sqdzj);
			// 外键
			xk_qzbg_bean.setCBSBH(sp.getString("CBSBH", ""));
			xk_qzbg_bean.setGKBH(gkcode);
			xk_qzbg_bean.setGKMC(portName);
			xk_qzbg_bean.setTKBW(dockName);
			xk_qzbg_bean.setTKBWDM(bwcode);
			xk_qzbg_bean.setXYSLJGDM(nextorgcode);
			xk_qzbg_bean.setXYSLJGMC(nextjgName);
			xk_qzbg_bean.setYYDM(yydm);
			// ZTDM is set to 01 for both the change record and the new record.
			xk_qzbg_bean.setZTDM("01");
			// 属性
			xk_qzbg_bean.setQCS(qianCS);
			xk_qzbg_bean.setHCS(houCS);
			xk_qzbg_bean.setSZKL(lvkesz);
			xk_qzbg_bean.setBGKL(lvkexk);
			xk_qzbg_bean.setBCSL(bc);
			xk_qzbg_bean.setBGBC(jzbc);
			// yudiTime holds minutes only, so ":00" supplies the seconds Timestamp.valueOf needs.
			// Request and approval times are both now, formatted and parsed back, which drops the
			// milliseconds.
			xk_qzbg_bean.setYJSJ(Timestamp.valueOf(yudiTime+":00"));
			xk_qzbg_bean.setSQSJ(Timestamp.valueOf(dft1.format(new Date())));
			xk_qzbg_bean.setSPSJ(Timestamp.valueOf(dft1.format(new Date())));
			xk_qzbg_bean.setSFDQQZ(ifvoyage);
			// A blank voyage count is sent as 1; otherwise the text is parsed as an int.
			int voyagetime =1;
			if(!StringUtils.isEmpty(voyage_time)){
				voyagetime = Integer.parseInt(voyage_time);
			}
			xk_qzbg_bean.setHCSL(voyagetime);
			
			List<XK_QZBG> bgsqd_list = new ArrayList<XK_QZBG>();
			bgsqd_list.add(xk_qzbg_bean);
			map.put("XK_QZBG",bgsqd_list);
			//获取货物信息并加入Map
			List<XK_QZSQHW> ls = getAllHW();
			List<XK_QZBGHW> bghw = new ArrayList<XK_QZBGHW>();
			// Cargo records are copied field by field into change records, each keyed to this
			// uuid; HWZJ and XH are not carried over.
			for(XK_QZSQHW hw : ls){
				XK_QZBGHW bg = new XK_QZBGHW();
				bg.setKHZLDM(hw.getKHZLDM());
				bg.setSFWXP(hw.getSFWXP());
				bg.setSQDZJ(uuid);
				bg.setBGHL(hw.getBGHL());
				bg.setSZHL(hw.getSZHL());
				bg.setJTPM(hw.getJTPM());
				bg.setJTPMDM(hw.getJTPMDM());
				bghw.add(bg);
			}
			map.put("XK_QZBGHW",bghw);
			//获取集装箱信息并加入Map
			List<XK_QZSQJZX> jzxls = getJZXList();
			List<XK_QZBGJZX> bgjzxls = new ArrayList<XK_QZBGJZX>();
			// Container records are copied the same way, leaving out JZXZJ and XH.
			for(XK_QZSQJZX jzx : jzxls){
				XK_QZBGJZX bgjzx = new XK_QZBGJZX();
				bgjzx.setJZXZLDM(jzx.getJZXZLDM());
				bgjzx.setKXSL(jzx.getKXSL());
				bgjzx.setZXSL(jzx.getZXSL());
				bgjzx.setSQDZJ(uuid);
				bgjzxls.add(bgjzx);
			}
			map.put("XK_QZBGJZX",bgjzxls);
			return map;//返回对象
		} else {
			XK_QZSQ xk_qzsq_bean = new XK_QZSQ();
			xk_qzsq_bean.setSQDZJ(uuid);// 主键
			//申请单编号
			SimpleDateFormat dft = new SimpleDateFormat("yyyyMMddHHmmssSSS");
			String temp_dft = dft.format(new Date());
			xk_qzsq_bean.setSQDBH("DZQZ"+temp_dft);
			// 外键
			xk_qzsq_bean.setCBSBH(sp.getString("CBSBH", ""));
			xk_qzsq_bean.setSLJGDM(orgcode);
			xk_qzsq_bean.setSLJGMC(jigouName);
			xk_qzsq_bean.setGKBH(gkcode);
			xk_qzsq_bean.setGKMC(portName);
			xk_qzsq_bean.setTKBW(dockName);
			xk_qzsq_bean.setTKBWDM(bwcode);
			xk_qzsq_bean.setXYSLJGDM(nextorgcode);
			xk_qzsq_bean.setXYSLJGMC(nextjgName);
			// 属性
			xk_qzsq_bean.setQZLX(1);
			xk_qzsq_bean.setZTDM("01");
			xk_qzsq_bean.setQCS(qianCS);
			xk_qzsq_bean.setHCS(houCS);
			xk_qzsq_bean.setSZKL(lvkesz);
			xk_qzsq_bean.setBGKL(lvkexk);
			xk_qzsq_bean.setBCSL(bc);
			xk_qzsq_bean.setBGBC(jzbc);
			xk_qzsq_bean.setSFDQQZ(ifvoyage);
			int voyagetime =1;
			if(!StringUtils.isEmpty(voyage_time)){
				voyagetime = Integer.parseInt(voyage_time);
			}
			xk_qzsq_bean.setHCSL(voyagetime);
			xk_qzsq_bean.setYJSJ(Timestamp.valueOf(yudiTime+":00"));
			xk_qzsq_bean.setSQSJ(Timestamp.valueOf(dft1.format(new Date())));
			xk_qzsq_bean.setSPSJ(Timestamp.valueOf(dft1.format(new Date())));
			
			// The new-application lists go in straight from getAllHW and getJZXList, so those
			// records keep their own keys and XH values.
			List<XK_QZSQ> sqd_list = new ArrayList<XK_QZSQ>();
			sqd_list.add(xk_qzsq_bean);
			map.put("XK_QZSQ",sqd_list);
			//获取货物信息并加入Map
			map.put("XK_QZSQHW", getAllHW());
			//获取集装箱信息并加入Map
			map.put("XK_QZSQJZX", getJZXList());
			return map;//返回对象
		}
	}

	/**
	 * Single handler for every clickable widget on all pages; the view id picks the case. Pickers
	 * are started with request code 1 and answer through onActivityResult.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
//受理机构选择
		// 受理机构选择-1
		case R.id.ibtn_jigou_out:
		case R.id.container_out_sljg_layout:
			Intent sljgItent = new Intent(MPCShipOutActivity.this, SelectJG.class);			
			sljgItent.putExtra("lx", "shouli");
			// lx tells the picker, and later onActivityResult, which organisation slot is being
			// filled.
			startActivityForResult(sljgItent, 1);
			break;

		// 下一环节机构选择-1
		case R.id.ibtn_nextjigou_out:
		case R.id.next_sljg_layout:
			Intent nextjgItent = new Intent(MPCShipOutActivity.this, SelectJG.class);
			nextjgItent.putExtra("lx", "next");
			startActivityForResult(nextjgItent, 1);
			break;


			
//港口选择
		// 预计离港港口-2
		case R.id.ibtn_gk_out:
		case R.id.yuligk_out_layout:

			// Ports depend on the handling organisation, whose code goes to the picker; without
			// one the picker is not opened.
			if (orgcode == null) {
				Toast.makeText(MPCShipOutActivity.this, "必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT).show();
				return;
			}
			
			Intent portItent = new Intent(MPCShipOutActivity.this, PutinPortSelect.class);
			portItent.putExtra("orgcode", orgcode);
			startActivityForResult(portItent, 1);
			break;
// 泊位选择
		// 预离港泊位-3
		case R.id.ibtn_bw_out:
		case R.id.bowei_out_layout:
			// Docks follow the same rule as ports and also receive the organisation code.
			if (orgcode == null) {
				Toast.makeText(MPCShipOutActivity.this, "必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT).show();
				return;
			}
			
			Intent dockItent = new Intent(MPCShipOutActivity.this, PutinDockSelect.class);
			dockItent.putExtra("orgcode", orgcode);
			startActivityForResult(dockItent, 1);		
			break;
// 预离港时间
		// 预离港时间选择-4
		case R.id.ibtn_time_out:
		case R.id.yulitime_out_layout:
			// TimeSelect gets tvTime itself; that view's text is what getSQDData later reads as
			// the departure time.
			new TimeSelect(MPCShipOutActivity.this, tvTime).selectTime();
			break;

// 变更获准申请初审签证
		case R.id.ibtn_container_changeyy_out:
			// 跳转
			Intent in = new Intent(MPCShipOutActivity.this,SelectVisaChangeYYActivity.class);
			// The reason picker gets the old key and the visa type, and this screen finishes, so
			// the flow continues from the picker.
			in.putExtra("sqdzj", old_sqdzj);
			in.putExtra("qzlx", String.valueOf(qzlx));
			startActivity(in);
			finish();
			break;

		case R.id.back_from_mpc_jingang:
			finish();
			break;

//守信激励
		//货物类型
		case R.id.ibtn_select_cargos_mpc:
			// Opening the panel hides every shown row and ticks its checkbox, so rows unticked
			// before confirming stay hidden afterwards. With an empty list the panel opens with
			// nothing ticked.
			if (ll_xzhw_ck.getVisibility() == View.GONE) {
				ll_xzhw_ck.setVisibility(View.VISIBLE);
				if (list.isEmpty()) {
					return;
				}
				for (int cc : list) {
					LinearLayout ll = (LinearLayout) view3.findViewById(cc);
					ll.setVisibility(View.GONE);
					// Each row layout id maps to exactly one checkbox; the ifs are independent, so
					// their order does not matter.
					if (cc == R.id.ll_cargo_type_1) {
						cb_meitan.setChecked(true);
					}
					if(cc==R.id.ll_cargo_shiyou){
						cb_shiyou.setChecked(true);
					}
					if(cc==R.id.ll_cargo_yuanyou){
						cb_yuanyou.setChecked(true);
					}
					if(cc==R.id.ll_cargo_type_2){
						cb_jinshukuangshi.setChecked(true);
					}
					if(cc==R.id.ll_cargo_type_3){
						cb_gangtie.setChecked(true);
					}
					if(cc==R.id.ll_cargo_type_4){
						cb_jianzhucailiao.setChecked(true);
					}
					if(cc==R.id.ll_cargo_type_5){
						cb_shuini.setChecked(true);
					}
					if(cc==R.id.ll_cargo_type_6){
						cb_mucai.setChecked(true);
					}
					if(cc==R.id.ll_cargo_type_7){
						cb_feijinshukuangshi.setChecked(true);
					}
					if(cc==R.id.ll_cargo_type_8){
						cb_linkuang.setChecked(true);
					}
					if(cc==R.id.ll_cargo_huafei){
						cb_huafei.setChecked(true);
					}
					if(cc==R.id.ll_cargo_type_9){
						cb_yan.setChecked(true);
					}
					if(cc==R.id.ll_cargo_type_10){
						cb_liangshi.setChecked(true);
					}
					if(cc==R.id.ll_cargo_type_11){
						cb_jixieshebei.setChecked(true);
					}
					if(cc==R.id.ll_cargo_huagongyl){
						cb_huagong.setChecked(true);
					}
					if(cc==R.id.ll_cargo_type_12){
						cb_yousejinshu.setChecked(true);
					}
					if(cc==R.id.ll_cargo_qinggongyiyao){
						cb_qinggongyiyao.setChecked(true);
					}
					if(cc==R.id.ll_cargo_type_13){
						cb_riyonggongyeping.setChecked(true);
					}
					if(cc==R.id.ll_cargo_type_14){
						cb_nonglinyumuchanping.setChecked(true);
					}
					if(cc==R.id.ll_cargo_type_15){
						cb_mianhua.setChecked(true);
					}
					if(cc==R.id.ll_cargo_type_16){
						cb_qita.setChecked(true);
					}
				}
			} else {
				// Closing without confirming is refused while no row is chosen. Otherwise the
				// panel closes and the listed rows are shown again, ignoring ticks that were not
				// confirmed.
				if (list.isEmpty()) {
					Toast.makeText(MPCShipOutActivity.this,"请选择货物！",Toast.LENGTH_LONG).show();
					return;
				}
				ll_xzhw_ck.setVisibility(View.GONE);	
				for (int cc : list) {
					LinearLayout ll = (LinearLayout) view3.findViewById(cc);
					ll.setVisibility(View.VISIBLE);
				}
			}
			break;
		//确定按钮
		case R.id.btn_select_cargo_ok:
			// Syncs list with the ticks: a ticked box adds its row id once, an unticked one
			// removes it and blanks both amount boxes so getFormData stops building a record for
			// that row.
			if (cb_meitan.isChecked()) {
				if (!list.contains(R.id.ll_cargo_type_1)) {
					list.add(R.id.ll_cargo_type_1);
				}
			} else {
				if (list.contains(R.id.ll_cargo_type_1)) {
					// The Integer cast picks remove(Object); a plain int would be taken as a list
					// index.
					list.remove((Integer) R.id.ll_cargo_type_1);
				}
				et_sh_mt_sz.setText(null);
				et_sh_mt_xz.setText(null);
			}
			if(cb_shiyou.isChecked()){
				if (!list.contains(R.id.ll_cargo_shiyou)) {
					list.add(R.id.ll_cargo_shiyou);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_shiyou)) {
					list.remove((Integer) R.id.ll_cargo_shiyou);
				}
				et_sh_sy_sz.setText(null);
				et_sh_sy_xz.setText(null);
			}
			if(cb_yuanyou.isChecked()){
				if (!list.contains(R.id.ll_cargo_yuanyou)) {
					list.add(R.id.ll_cargo_yuanyou);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_yuanyou)) {
					list.remove((Integer) R.id.ll_cargo_yuanyou);
				}
				et_sh_yy_sz.setText(null);
				et_sh_yy_xz.setText(null);
			}
			if(cb_jinshukuangshi.isChecked()){
				if (!list.contains(R.id.ll_cargo_type_2)) {
					list.add(R.id.ll_cargo_type_2);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_type_2)) {
					list.remove((Integer) R.id.ll_cargo_type_2);
				}
				et_sh_jsks_sz.setText(null);
				et_sh_jsks_xz.setText(null);
			}
			
			if(cb_gangtie.isChecked()){
				if (!list.contains(R.id.ll_cargo_type_3)) {
					list.add(R.id.ll_cargo_type_3);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_type_3)) {
					list.remove((Integer) R.id.ll_cargo_type_3);
				}
				et_sh_gt_sz.setText(null);
				et_sh_gt_xz.setText(null);
			}
			if(cb_jianzhucailiao.isChecked()){
				if (!list.contains(R.id.ll_cargo_type_4)) {
					list.add(R.id.ll_cargo_type_4);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_type_4)) {
					list.remove((Integer) R.id.ll_cargo_type_4);
				}
				et_sh_kwcl_sz.setText(null);
				et_sh_kwcl_xz.setText(null);
			}
			if(cb_shuini.isChecked()){
				if (!list.contains(R.id.ll_cargo_type_5)) {
					list.add(R.id.ll_cargo_type_5);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_type_5)) {
					list.remove((Integer) R.id.ll_cargo_type_5);
				}
				et_sh_sn_sz.setText(null);
				et_sh_sn_xz.setText(null);
			}
			if(cb_mucai.isChecked()){
				if (!list.contains(R.id.ll_cargo_type_6)) {
					list.add(R.id.ll_cargo_type_6);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_type_6)) {
					list.remove((Integer) R.id.ll_cargo_type_6);
				}
				et_sh_mc_sz.setText(null);
				et_sh_mc_xz.setText(null);
			}
			if(cb_feijinshukuangshi.isChecked()){
				if (!list.contains(R.id.ll_cargo_type_7)) {
					list.add(R.id.ll_cargo_type_7);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_type_7)) {
					list.remove((Integer) R.id.ll_cargo_type_7);
				}
				et_sh_fjs_sz.setText(null);
				et_sh_fjs_xz.setText(null);
			}
			if(cb_linkuang.isChecked()){
				if (!list.contains(R.id.ll_cargo_type_8)) {
					list.add(R.id.ll_cargo_type_8);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_type_8)) {
					list.remove((Integer) R.id.ll_cargo_type_8);
				}
				et_sh_lk_sz.setText(null);
				et_sh_lk_xz.setText(null);
			}
			if(cb_huafei.isChecked()){
				if (!list.contains(R.id.ll_cargo_huafei)) {
					list.add(R.id.ll_cargo_huafei);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_huafei)) {
					list.remove((Integer) R.id.ll_cargo_huafei);
				}
				et_sh_hf_sz.setText(null);
				et_sh_hf_xz.setText(null);
			}
			if(cb_yan.isChecked()){
				if (!list.contains(R.id.ll_cargo_type_9)) {
					list.add(R.id.ll_cargo_type_9);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_type_9)) {
					list.remove((Integer) R.id.ll_cargo_type_9);
				}
				et_sh_yan_sz.setText(null);
				et_sh_yan_xz.setText(null);
			}
			if(cb_liangshi.isChecked()){
				if (!list.contains(R.id.ll_cargo_type_10)) {
					list.add(R.id.ll_cargo_type_10);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_type_10)) {
					list.remove((Integer) R.id.ll_cargo_type_10);
				}
				et_sh_ls_sz.setText(null);
				et_sh_ls_xz.setText(null);
			}
			if(cb_jixieshebei.isChecked()){
				if (!list.contains(R.id.ll_cargo_type_11)) {
					list.add(R.id.ll_cargo_type_11);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_type_11)) {
					list.remove((Integer) R.id.ll_cargo_type_11);
				}
				et_sh_jxsb_sz.setText(null);
				et_sh_jxsb_xz.setText(null);
			}
			if(cb_huagong.isChecked()){
				if (!list.contains(R.id.ll_cargo_huagongyl)) {
					list.add(R.id.ll_cargo_huagongyl);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_huagongyl)) {
					list.remove((Integer) R.id.ll_cargo_huagongyl);
				}
				et_sh_hgyl_sz.setText(null);
				et_sh_hgyl_xz.setText(null);
			}
			if(cb_yousejinshu.isChecked()){
				if (!list.contains(R.id.ll_cargo_type_12)) {
					list.add(R.id.ll_cargo_type_12);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_type_12)) {
					list.remove((Integer) R.id.ll_cargo_type_12);
				}
				et_sh_ysjs_sz.setText(null);
				et_sh_ysjs_xz.setText(null);
			}
			if(cb_qinggongyiyao.isChecked()){
				if (!list.contains(R.id.ll_cargo_qinggongyiyao)) {
					list.add(R.id.ll_cargo_qinggongyiyao);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_qinggongyiyao)) {
					list.remove((Integer) R.id.ll_cargo_qinggongyiyao);
				}
				et_sh_qgyy_sz.setText(null);
				et_sh_qgyy_xz.setText(null);
			}
			if(cb_riyonggongyeping.isChecked()){
				if (!list.contains(R.id.ll_cargo_type_13)) {
					list.add(R.id.ll_cargo_type_13);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_type_13)) {
					list.remove((Integer) R.id.ll_cargo_type_13);
				}
				et_sh_rygyp_sz.setText(null);
				et_sh_rygyp_xz.setText(null);
			}
			if(cb_nonglinyumuchanping.isChecked()){
				if (!list.contains(R.id.ll_cargo_type_14)) {
					list.add(R.id.ll_cargo_type_14);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_type_14)) {
					list.remove((Integer) R.id.ll_cargo_type_14);
				}
				et_sh_nlym_sz.setText(null);
				et_sh_nlym_xz.setText(null);
			}
			if(cb_mianhua.isChecked()){
				if (!list.contains(R.id.ll_cargo_type_15)) {
					list.add(R.id.ll_cargo_type_15);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_type_15)) {
					list.remove((Integer) R.id.ll_cargo_type_15);
				}
				et_sh_mh_sz.setText(null);
				et_sh_mh_xz.setText(null);
			}
			if(cb_qita.isChecked()){
				if (!list.contains(R.id.ll_cargo_type_16)) {
					list.add(R.id.ll_cargo_type_16);
				}
			}else{	
				if (list.contains(R.id.ll_cargo_type_16)) {
					list.remove((Integer) R.id.ll_cargo_type_16);
				}
				et_sh_qt_sz.setText(null);
				et_sh_qt_xz.setText(null);
			}
			// With nothing ticked the panel stays open and a toast asks for a choice.
			if(list.isEmpty()){
				Toast.makeText(MPCShipOutActivity.this, "请选择货物", Toast.LENGTH_SHORT).show();
			}else{
				ll_xzhw_ck.setVisibility(View.GONE);	
				for (int cc : list) {
					LinearLayout ll = (LinearLayout) view3.findViewById(cc);
					ll.setVisibility(View.VISIBLE);
				}
			}
			break;
			
//申报细目
			//煤炭
		case R.id.edt_mpc_jtpm_mt:
			// Each product picker receives the row's current code list, which is null until codes
			// are chosen or loaded; its answer returns through onActivityResult under the matching
			// key.
			Intent intent = new Intent(MPCShipOutActivity.this,JTPM_MTJZP.class);
			if(!"".equals(edt_mpc_jtpm_mt.getText())){
				intent.putIntegerArrayListExtra("PMDM_MTJZP", list_mt);
			}
			startActivityForResult(intent, 1);
			break;
			//石油
		case R.id.edt_mpc_jtpm_sy:
			// The sy row opens its own picker with list_sy, whose answer arrives under the SYTRQ
			// keys.
			Intent intent17 = new Intent(MPCShipOutActivity.this,JTPM_SYTRQ.class);
			if(!"".equals(edt_mpc_jtpm_yy.getText())){
				intent17.putIntegerArrayListExtra("PMDM_SYTRQ", list_sy);
			}
			startActivityForResult(intent17, 1);
			break;
			//原油
		case R.id.edt_mpc_jtpm_yy:
			Intent intent16 = new Intent(MPCShipOutActivity.this,JTPM_YY.class);
			if(!"".equals(edt_mpc_jtpm_yy.getText())){
				intent16.putIntegerArrayListExtra("PMDM_YY", list_yy);
			}
			startActivityForResult(intent16, 1);
			break;
			//金属矿石
		case R.id.edt_mpc_jtpm_jsks:
			Intent intent1 = new Intent(MPCShipOutActivity.this,JTPM_JSKS.class);
			if(!"".equals(edt_mpc_jtpm_jsks.getText())){
				intent1.putIntegerArrayListExtra("PMDM_JSKS", list_jsks);
			}
			startActivityForResult(intent1, 1);
			break;
			//钢铁
		case R.id.edt_mpc_jtpm_gt:
			Intent intent2 = new Intent(MPCShipOutActivity.this,JTPM_GT.class);
			if(!"".equals(edt_mpc_jtpm_gt.getText())){
				intent2.putIntegerArrayListExtra("PMDM_GT", list_gt);
			}
			startActivityForResult(intent2, 1);
			break;
			//矿物性建筑材料
		case R.id.edt_mpc_jtpm_kwcl:
			Intent intent3 = new Intent(MPCShipOutActivity.this,JTPM_KWXJZCL.class);
			if(!"".equals(edt_mpc_jtpm_kwcl.getText())){
				intent3.putIntegerArrayListExtra("PMDM_KWXJZCL", list_kwcl);
			}
			startActivityForResult(intent3, 1);
			break;
			//水泥
		case R.id.edt_mpc_jtpm_sn:
			Intent intent4 = new Intent(MPCShipOutActivity.this,JTPM_SN.class);
			if(!"".equals(edt_mpc_jtpm_sn.getText())){
				intent4.putIntegerArrayListExtra("PMDM_SN", list_sn);
			}
			startActivityForResult(intent4, 1);
			break;
			//木材
		case R.id.edt_mpc_jtpm_mc:
			Intent intent5 = new Intent(MPCShipOutActivity.this,JTPM_MC.class);
			if(!"".equals(edt_mpc_jtpm_mc.getText())){
				intent5.putIntegerArrayListExtra("PMDM_MC", list_mc);
			}
			startActivityForResult(intent5, 1);
			break;
			//非金属矿石
		case R.id.edt_mpc_jtpm_fjsks:
			Intent intent6 = new Intent(MPCShipOutActivity.this,JTPM_FJSKS.class);
			if(!"".equals(edt_mpc_jtpm_fjsks.getText())){
				intent6.putIntegerArrayListExtra("PMDM_FJSKS", list_fjsks);
			}
			startActivityForResult(intent6, 1);
			break;
			//磷矿
		case R.id.edt_mpc_jtpm_lk:
			Intent intent7 = new Intent(MPCShipOutActivity.this,JTPM_LK.class);
			if(!"".equals(edt_mpc_jtpm_lk.getText())){
				intent7.putIntegerArrayListExtra("PMDM_LK", list_lk);
			}
			startActivityForResult(intent7, 1);
			break;
			//化肥
		case R.id.edt_mpc_jtpm_hf:
			// This row opens the HXFLJNY picker and sends the hf list under PMDM_FLJNY, the key
			// onActivityResult reads back.
			Intent intent18 = new Intent(MPCShipOutActivity.this,JTPM_HXFLJNY.class);
			if(!"".equals(edt_mpc_jtpm_hf.getText())){
				intent18.putIntegerArrayListExtra("PMDM_FLJNY", list_hf);
			}
			startActivityForResult(intent18, 1);
			break;
			//烟和罂粟
		case R.id.edt_mpc_jtpm_yan:
			Intent intent8 = new Intent(MPCShipOutActivity.this,JTPM_YAN.class);
			if(!"".equals(edt_mpc_jtpm_yan.getText())){
				intent8.putIntegerArrayListExtra("PMDM_YAN", list_yan);
			}
			startActivityForResult(intent8, 1);
			break;
			//粮食（谷物）
		case R.id.edt_mpc_jtpm_ls:
			Intent intent9 = new Intent(MPCShipOutActivity.this,JTPM_LS.class);
			if(!"".equals(edt_mpc_jtpm_ls.getText())){
				intent9.putIntegerArrayListExtra("PMDM_LS", list_ls);
			}
			startActivityForResult(intent9, 1);
			break;
			//机械设备
		case R.id.edt_mpc_jtpm_jxsb:
			Intent intent10 = new Intent(MPCShipOutActivity.this,JTPM_JXSB.class);
			if(!"".equals(edt_mpc_jtpm_jxsb.getText())){
				intent10.putIntegerArrayListExtra("PMDM_JXSB", list_jxsb);
			}
			startActivityForResult(intent10, 1);
			break;
			//化工原料
		case R.id.edt_mpc_jtpm_hgyl:
			Intent intent19 = new Intent(MPCShipOutActivity.this,JTPM_HGYL.class);
			if(!"".equals(edt_mpc_jtpm_hgyl.getText())){
				intent19.putIntegerArrayListExtra("PMDM_HGYL", list_hgyl);
			}
			startActivityForResult(intent19, 1);
			break;
			//有色金属及制品
		case R.id.edt_mpc_jtpm_ysjs:
			Intent intent11 = new Intent(MPCShipOutActivity.this,JTPM_YSJS.class);
			if(!"".equals(edt_mpc_jtpm_ysjs.getText())){
				intent11.putIntegerArrayListExtra("PMDM_YSJS", list_ysjs);
			}
			startActivityForResult(intent11, 1);
			break;
			//轻工医药
		case R.id.edt_mpc_jtpm_qgyy:
			Intent intent20 = new Intent(MPCShipOutActivity.this,JTPM_QGYY.class);
			if(!"".equals(edt_mpc_jtpm_qgyy.getText())){
				intent20.putIntegerArrayListExtra("PMDM_QGYY", list_qgyy);
			}
			startActivityForResult(intent20, 1);
			break;
			//日用工业品
		case R.id.edt_mpc_jtpm_rygyp:
			Intent intent12 = new Intent(MPCShipOutActivity.this,JTPM_RYGYP.class);
			if(!"".equals(edt_mpc_jtpm_rygyp.getText())){
				intent12.putIntegerArrayListExtra("PMDM_RYGYP", list_rygyp);
			}
			startActivityForResult(intent12, 1);
			break;
			//农林牧渔业
		case R.id.edt_mpc_jtpm_nlym:
			Intent intent13 = new Intent(MPCShipOutActivity.this,JTPM_NLMY.class);
			if(!"".equals(edt_mpc_jtpm_nlym.getText())){
				intent13.putIntegerArrayListExtra("PMDM_NLMY", list_nlym);
			}
			startActivityForResult(intent13, 1);
			break;
			//棉花
		case R.id.edt_mpc_jtpm_mh:
			Intent intent14 = new Intent(MPCShipOutActivity.this,JTPM_MH.class);
			if(!"".equals(edt_mpc_jtpm_mh.getText())){
				intent14.putIntegerArrayListExtra("PMDM_MH", list_mh);
			}
			startActivityForResult(intent14, 1);
			break;
			//其它
		case R.id.edt_mpc_jtpm_qt:
			Intent intent15 = new Intent(MPCShipOutActivity.this,JTPM_QTHL.class);
			if(!"".equals(edt_mpc_jtpm_qt.getText())){
				intent15.putIntegerArrayListExtra("PMDM_QT", list_qt);
			}
			startActivityForResult(intent15, 1);
			break;
			
		//导航
		case R.id.btn1_mpc0:
			// Each button sets the bar itself, and onPageSelected sets it again when the page
			// actually changes; jumping to position 4 runs the full preview refresh.
			viewPager.setCurrentItem(0);
			iv_bottombar_mpc_in.setImageResource(R.drawable.fivenode_bg1);
			break;
		case R.id.btn2_mpc0:
			viewPager.setCurrentItem(1);
			iv_bottombar_mpc_in.setImageResource(R.drawable.fivenode_bg2);
			break;
		case R.id.btn3_mpc0:
			viewPager.setCurrentItem(2);
			iv_bottombar_mpc_in.setImageResource(R.drawable.fivenode_bg3);
			break;
		case R.id.btn4_mpc0:
			viewPager.setCurrentItem(3);
			iv_bottombar_mpc_in.setImageResource(R.drawable.fivenode_bg4);
			break;
		case R.id.btn5_mpc0:
			viewPager.setCurrentItem(4);
			iv_bottombar_mpc_in.setImageResource(R.drawable.fivenode_bg5);
			break;
			
		//申报按钮
		case R.id.btn_commit_mpc_in:
			
			// The password is trimmed before both checks, so spaces alone count as blank.
			if("".equals(edtx_mpc_sbmm.getText().toString().trim())){
				Toast.makeText(MPCShipOutActivity.this, "申报密码不能为空", Toast.LENGTH_LONG).show();
				return;
			}
			sbmm = edtx_mpc_sbmm.getText().toString().trim();
			//判断密码长度
			if(sbmm.length()<6){
				// Six characters is the minimum; longer input passes this check.
				Toast.makeText(MPCShipOutActivity.this, "申报密码为6位，不能少于6位", Toast.LENGTH_LONG).show();
				return;
			}
			// dataVilidate uses values read when the last page opened; the commit control sits on
			// that page, so they are current.
			if(dataVilidate()){
				// 判断网络环境
				if (vt.isNetworkAvailable()) {
					// Made unclickable before the thread starts so a second tap cannot send twice;
					// posthandler makes it clickable again on failure.
					btn_commit_mpc_in.setClickable(false);

					progressDialog = new ProgressDialog(MPCShipOutActivity.this);
					progressDialog.setTitle("提示");
					progressDialog.setMessage("正在提交数据，请稍等...");
					progressDialog.setCanceledOnTouchOutside(false);
					progressDialog.show();

					// The network call runs off the UI thread and the reply comes back through
					// posthandler.
					new Thread(postThread).start();

				} else {
					
					// Offline, PostFormBySMS gets a freshly built map, the password, the change
					// reason and false.
					PostFormBySMS postForm = new PostFormBySMS();
					postForm.postForm(MPCShipOutActivity.this, getBean(), sbmm, bgyy, false);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Asks whether to send by SMS and, on confirm, converts a freshly built getBean map to JSON,
	 * wraps it with the FLDM and DLMM preferences and sends it if short enough. After sending it
	 * saves the form with the saver for the current mode and opens the SMS result screen with
	 * mode-specific texts.
	 */
	public void postFormBySMS() {
		new AlertDialog.Builder(MPCShipOutActivity.this)
				.setTitle("提示")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage("当前网络故障，是否发送短信提交数据？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						SmsManager smsManager = SmsManager.getDefault();
						ConvertToJson ctj=new ConvertToJson();
						
						try {
							// getBean runs several times in this callback; SQDZJ stays the same
							// each time because uuid is fixed for the screen.
							String json=ctj.convert(getBean(), false, sbmm);
							SMSPackage smsPackage=new SMSPackage();
							String mesg = smsPackage.packageDatagram(
									sp.getString("FLDM", ""), sp.getString("DLMM", ""),
									json);
							// an SMS declaration must stay below 140 characters
							if(mesg.length()>=140){
								Toast.makeText(MPCShipOutActivity.this, "由于短信申报内容超长，无法进行短信申报，请选择网络申报。", Toast.LENGTH_LONG).show();
							}else{
							smsManager.sendTextMessage("1065500000000000", null,
									mesg, null, null);
							if(bgyy==null){
								InPortVisaApply visaApply=new InPortVisaApply();
								// Saved through MyDBHelper.getMDb, whereas the network path saves
								// through getWritableDatabase and then closes the helper.
								visaApply.saveApplayForm(getBean(),new MyDBHelper(MPCShipOutActivity.this).getMDb());
								
							}else{
								ChangeVisaApply change=new ChangeVisaApply();
								change.saveApplayForm(getBean(),new MyDBHelper(MPCShipOutActivity.this).getMDb());
								
							}
							Intent intent=new Intent(MPCShipOutActivity.this,VisaTsDuanxinActivity.class);
							if(bgyy==null){
								intent.putExtra("TITLE", "船舶出港"+gettype()+"申请已发送！");
								intent.putExtra("CONTENT", "您的船舶出港"+gettype()+"申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
							}else{
								intent.putExtra("TITLE", "船舶出港"+gettype()+"变更申请已发送！");
								intent.putExtra("CONTENT", "您的船舶出港"+gettype()+"变更申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
								
							}
							
							startActivity(intent);
							// Finishes after opening the result screen so Back does not return to
							// a form already sent.
							finish();
							}
						} catch (JSONException e) {
							// A failed conversion is only logged; the dialog closes as usual and
							// nothing is sent.
							e.printStackTrace();
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	

	}

	/**
	 * Checks the form in a fixed order and shows a toast for the first failure. It reads the
	 * fields set when the last page opened and the preview texts, and it rebuilds the cargo
	 * records through getFormData.
	 */
	public boolean dataVilidate() {

		boolean temp = true;
		// Built up front; the cargo records are checked only after every other group has passed.
		List<XK_QZSQHW> ls = getFormData();
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Adds the current seconds to the minute-level preview time, so a time in the current
		// minute equals now and passes. With the clock at 10:15:42, a preview time of 10:15
		// becomes 10:15:42 and is accepted, while 10:14 becomes 10:14:42 and is rejected as past.
		StringBuffer time = new StringBuffer();
		time.append(ydTimeLast.getText());
		time.append(String.format(":%02d", new Date().getSeconds()));

		// The names come from view text, so an unpicked value is an empty string rather than null.
		if ("".equals(jigouName)) {
			Toast.makeText(this, "请选择受理机构", Toast.LENGTH_LONG).show();
			temp = false;

		} else if ("".equals(nextjgName)) {

			Toast.makeText(this, "请选择下一受理机构", Toast.LENGTH_LONG).show();
			temp = false;

		} else if ("".equals(portName)) {
			Toast.makeText(this, "请选择预离港口", Toast.LENGTH_LONG).show();
			temp = false;

		} else if ("".equals(dockName)) {
			Toast.makeText(this, "请选择停靠泊位", Toast.LENGTH_LONG).show();
			temp = false;

		} else if ("".equals(yudiTime)) {
			Toast.makeText(this, "请选择预离时间", Toast.LENGTH_LONG).show();
			temp = false;

		} else if (Timestamp.valueOf(time.toString()).before(
				Timestamp.valueOf(sdf2.format(new Date())))) {

			Toast.makeText(this, "预离时间不能小于当前时间", Toast.LENGTH_LONG).show();
			temp = false;

		} else if (qianCS == -11231127) {
			// -11231127 equals the -1.1231127E07 the draft fields start with, so this catches a
			// draft box that was never filled.
			Toast.makeText(this, "请输入前吃水深度", Toast.LENGTH_LONG).show();
			temp = false;

		} else if (houCS == -11231127) {
			Toast.makeText(this, "请输入后吃水深度", Toast.LENGTH_LONG).show();
			temp = false;

		} else if ((qianCS <= 0 || qianCS > 20)) {
			// Drafts must lie in (0, 20]: 20 passes, while 0 and 20.5 fail.
			Toast.makeText(this, "前吃水范围应大于0小于20米！", Toast.LENGTH_LONG).show();
			temp = false;

		} else if ((houCS <= 0 || houCS > 20)) {
			Toast.makeText(this, "后吃水范围应大于0小于20米！", Toast.LENGTH_LONG).show();
			temp = false;

		}

		else if ((rbtn_yes.isChecked() && StringUtils.isEmpty(voyage_time))) {

			// A count is required only while rbtn_yes is checked; whenever one is present it must
			// parse as an int and not be 0.
			Toast.makeText(this, "请填写航次数量", Toast.LENGTH_LONG).show();
			temp = false;

		} else if (!StringUtils.isEmpty(voyage_time)
				&& Integer.parseInt(voyage_time) == 0) {
			Toast.makeText(this, "航次数量不能为零", Toast.LENGTH_LONG).show();
			// Returns at once, while the earlier checks set temp and reach the early exit further
			// down.
			return false;
		} else if (!"".equals(edt_mpc_lvke_sz.getText().toString().trim())
				|| !"".equals(edt_mpc_lvke_xk.getText().toString().trim())) {

			// When either passenger box is filled both are required, each is capped at 10000, and
			// the boarding count may not exceed the total: 50 total with 60 boarding fails.
			if ("".equals(edt_mpc_lvke_sz.getText().toString().trim())) {
				Toast.makeText(this, "实载客量不能为空", Toast.LENGTH_LONG).show();
				return false;
			} else if ("".equals(edt_mpc_lvke_xk.getText().toString().trim())) {

				Toast.makeText(this, "本港上客不能为空", Toast.LENGTH_LONG).show();
				return false;
			}

			// These compare the ints parsed by getCKBData, not the box text, so they reflect the
			// last successful parse.
			if (lvkesz > 10000) {

				Toast.makeText(this, "实载客量必须大于等于0且不能大于10000",
						Toast.LENGTH_LONG).show();
				return false;

			} else if (lvkexk > 10000) {

				Toast.makeText(this, "本港上客必须大于等于0且不能大于10000",
						Toast.LENGTH_LONG).show();
				return false;

			} else if (lvkexk > lvkesz) {

				Toast.makeText(this, "旅客上客不能大于实载客量", Toast.LENGTH_LONG)
						.show();
				return false;
			}

		}

		// Stop at the first failed check so only one message is shown
		if (!temp) {
			return false;
		}

		// Vehicle counts follow the same pattern: both boxes or neither, each at most 10000,
		// loaded not above carried.
		if (!"".equals(edt_mpc_szche_in.getText().toString().trim())
				|| !"".equals(edt_mpc_xzche_in.getText().toString().trim())) {

			if ("".equals(edt_mpc_szche_in.getText().toString().trim())) {
				Toast.makeText(this, "实载车量数不能为空", Toast.LENGTH_LONG).show();
				return false;
			} else if ("".equals(edt_mpc_xzche_in.getText().toString().trim())) {
				Toast.makeText(this, "装载车量数不能为空", Toast.LENGTH_LONG).show();
				return false;
			}

			// The Double fields start null, so this guards the unboxing below when getCKBData
			// never parsed them.
			if (szche == null || xzche == null) {
				Toast.makeText(this, "输入异常，车数量值有误", Toast.LENGTH_LONG).show();
				return false;
			}
			if (szche > 10000) {

				Toast.makeText(this, "实载车量数不能大于10000", Toast.LENGTH_LONG)
						.show();
				return false;

			} else if (xzche > 10000) {
				Toast.makeText(this, "装载车量数不能大于10000", Toast.LENGTH_LONG)
						.show();
				return false;
			} else if (xzche > szche) {

				Toast.makeText(this, "装载车不能大于实载车量数", Toast.LENGTH_LONG)
						.show();
				return false;

			}
		}

		// Vehicle cargo uses the same pair rule with a limit of 1000000 and loaded not above
		// carried.
		if (!"".equals(edt_mpc_che_szhuo_in.getText().toString().trim())
				|| !"".equals(edt_mpc_che_xzhuo_in.getText().toString().trim())) {

			if ("".equals(edt_mpc_che_szhuo_in.getText().toString().trim())) {
				Toast.makeText(this, "车辆实载货不能为空", Toast.LENGTH_LONG).show();
				return false;
			} else if ("".equals(edt_mpc_che_xzhuo_in.getText().toString()
					.trim())) {
				Toast.makeText(this, "车辆装载货不能为空", Toast.LENGTH_LONG).show();
				return false;
			}
			if (che_szh > 1000000) {

				Toast.makeText(this, "实载滚装车辆货运量必须大于等于0且不能大于1000000",
						Toast.LENGTH_LONG).show();
				return false;

			} else if (che_xzh > 1000000) {
				Toast.makeText(this, "本港装载滚装车辆货运量必须大于等于0且不能大于1000000",
						Toast.LENGTH_LONG).show();
				return false;
			} else if (che_xzh > che_szh) {

				Toast.makeText(this, "车辆装载货不能大于实载货", Toast.LENGTH_LONG)
						.show();
				return false;

			}

		}

		// Barge counts allow at most 100 each, and the loaded barges may not exceed the total.
		if (!"".equals(edt_mpc_bc_sz_in.getText().toString().trim())
				|| !"".equals(edt_mpc_bc_xz_in.getText().toString().trim())) {

			if ("".equals(edt_mpc_bc_sz_in.getText().toString().trim())) {

				Toast.makeText(this, "请输入驳船数量", Toast.LENGTH_LONG).show();
				return false;
			} else if ("".equals(edt_mpc_bc_xz_in.getText().toString().trim())) {

				Toast.makeText(this, "请输入加载驳船数量", Toast.LENGTH_LONG).show();
				return false;
			}

			if (bc > 100) {

				Toast.makeText(this, "驳船数量必须大于等于0且不能大于100", Toast.LENGTH_LONG)
						.show();
				return false;

			} else if (jzbc > 100) {

				Toast.makeText(this, "加载驳船数量必须大于等于0且不能大于100",
						Toast.LENGTH_LONG).show();
				return false;

			} else if (jzbc > bc) {

				Toast.makeText(this, "加载驳船数量不能大于驳船数量", Toast.LENGTH_LONG)
						.show();
				return false;
			}

		}

		// Container cargo uses the same pair rule with a limit of 1000000.
		if (!"".equals(edtjzx_mpc_szh_in.getText().toString().trim())
				|| !"".equals(edtjzx_mpc_xzh_in.getText().toString().trim())) {

			if ("".equals(edtjzx_mpc_szh_in.getText().toString().trim())) {
				Toast.makeText(this, "集装箱实载货不能为空", Toast.LENGTH_LONG).show();
				return false;

			} else if ("".equals(edtjzx_mpc_xzh_in.getText().toString().trim())) {
				Toast.makeText(this, "集装箱装载货不能为空", Toast.LENGTH_LONG).show();
				return false;
			}

			if (jzx_szh > 1000000) {

				Toast.makeText(this, "实载集装箱货运量必须大于等于0且不能大于1000000",
						Toast.LENGTH_LONG).show();
				return false;

			} else if (jzx_xzh > 1000000) {
				Toast.makeText(this, "本港装载集装箱货运量必须大于等于0且不能大于1000000",
						Toast.LENGTH_LONG).show();
				return false;
			} else if (jzx_xzh > jzx_szh) {

				Toast.makeText(this, "集装箱装载货不能大于实载货", Toast.LENGTH_LONG)
						.show();
				return false;
			}

		}

		// Entered when either TEU box is filled or the preview shows a computed TEU other than 0.
		// Entering only size counts that sum to 4 puts 4 in the preview, and with the carried TEU
		// box blank the check fails.
		if (!"".equals(edtjzx_mpc_szteu_in.getText().toString().trim())
				|| !"".equals(edtjzx_mpc_xzteu_in.getText().toString().trim())
				|| !"0".equals(jzxxzteuLast.getText().toString().trim())) {

			if ("".equals(edtjzx_mpc_szteu_in.getText().toString().trim())
					&& !"0".equals(jzxxzteuLast.getText().toString().trim())) {
				Toast.makeText(this, "集装箱实载TEU不能为空", Toast.LENGTH_LONG).show();
				return false;

			} else if ("".equals(jzxxzteuLast.getText().toString().trim())) {
				Toast.makeText(this, "集装箱装载TEU不能为空", Toast.LENGTH_LONG).show();
				return false;
			}

			if (szteu > 1000000) {

				Toast.makeText(this, "集装箱实载TEU必须大于等于0且不能大于1000000",
						Toast.LENGTH_LONG).show();
				return false;

			}

			// The loaded TEU is parsed again from the preview text, which holds either the typed
			// value or the rounded sum.
			xzteu = Double.parseDouble(jzxxzteuLast.getText().toString()
					.trim());

			if (xzteu > 1000000) {

				Toast.makeText(this, "集装箱装载TEU必须大于等于0且不能大于1000000",
						Toast.LENGTH_LONG).show();
				return false;

			} else if (xzteu > szteu) {

				Toast.makeText(this, "集装箱装载TEU不能大于实载TEU", Toast.LENGTH_LONG)
						.show();
				return false;
			}

		}

		// Each cargo record is checked in order and the first problem ends the method: a blank
		// amount, compared here as -11231127, then loaded above carried, then the bounds 0 to
		// 1000000 for each amount.
		if (!ls.isEmpty()) {

			for (XK_QZSQHW hw : ls) {
				if (hw.getSZHL() == -11231127) {
					Toast.makeText(
							this,
							CargoUtils.getCargoName(hw.getKHZLDM())
									+ "实载量为空，请填写具体数值！", Toast.LENGTH_LONG)
							.show();
					return false;
				} else if (hw.getBGHL() == -11231127) {
					Toast.makeText(
							this,
							CargoUtils.getCargoName(hw.getKHZLDM())
									+ "装载量为空，请填写具体数值！", Toast.LENGTH_LONG)
							.show();
					return false;
				} else if (hw.getBGHL() > hw.getSZHL()) {

					Toast.makeText(
							this,
							CargoUtils.getCargoName(hw.getKHZLDM())
									+ "装载量不能大于实载量！", Toast.LENGTH_LONG)
							.show();
					return false;

				} else if (hw.getSZHL() > 1000000) {

					Toast.makeText(
							this,
							CargoUtils.getCargoName(hw.getKHZLDM())
									+ "实载货量不能大于1000000！", Toast.LENGTH_LONG)
							.show();
					return false;
				} else if (hw.getSZHL() < 0) {

					Toast.makeText(
							this,
							CargoUtils.getCargoName(hw.getKHZLDM())
									+ "实载货量不能小于0！", Toast.LENGTH_LONG).show();
					return false;
				} else if (hw.getBGHL() > 1000000) {

					Toast.makeText(
							this,
							CargoUtils.getCargoName(hw.getKHZLDM())
									+ "装载货量不能大于1000000！", Toast.LENGTH_LONG)
							.show();
					return false;
				} else if (hw.getBGHL() < 0) {

					Toast.makeText(
							this,
							CargoUtils.getCargoName(hw.getKHZLDM())
									+ "装载货量不能小于0！", Toast.LENGTH_LONG).show();
					return false;
				}

			}

		}

		// temp is true by this point, since a false temp has already returned.
		return temp;
	}

	/*
	 * cargo class ends
	 */

	public void getQZSQdata(String old_sqdzj) {
		// Fills every page from the stored application keyed old_sqdzj: the main XK_QZSQ row, then
		// each XK_QZSQHW row by KHZLDM, then one XK_QZSQJZX row per container size. Cargo rows it
		// finds are added to list and shown, as the checkbox panel would have done.
		MyDBHelper myDbHelper = new MyDBHelper(this);
		Cursor cursor = myDbHelper.queryRecordByCondtion("XK_QZSQ", " WHERE SQDZJ='" + old_sqdzj + "'");
		// Only the first matching main row is read; with none, the page-one fields stay as they
		// were.
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			tvJigou.setText(cursor.getString(cursor.getColumnIndex("SLJGMC"))); // 审批机构
			tvPort.setText(cursor.getString(cursor.getColumnIndex("GKMC"))); // 口岸
			tvDock.setText(cursor.getString(cursor.getColumnIndex("TKBW"))); // 停靠泊位
			// Keeps the first 16 characters, the date with hours and minutes, which is the form
			// getBean later extends with ":00".
			tvTime.setText(cursor.getString(cursor.getColumnIndex("YJSJ")).substring(0, 16)); // 预计时间
			edtQianCS.setText(cursor.getString(cursor.getColumnIndex("QCS")));
			edtHouCS.setText(cursor.getString(cursor.getColumnIndex("HCS")));
			// Codes are restored into fields alongside the names in views, because getBean sends
			// the codes from the fields.
			orgcode = cursor.getString(cursor.getColumnIndex("SLJGDM"));
			gkcode = cursor.getString(cursor.getColumnIndex("GKBH"));
			bwcode = cursor.getString(cursor.getColumnIndex("TKBWDM"));
			// QZLX is read only to pass on to the change-reason picker.
			qzlx = cursor.getInt(cursor.getColumnIndex("QZLX"));
			edt_mpc_lvke_sz.setText(cursor.getString(cursor.getColumnIndex("SZKL")));
			edt_mpc_lvke_xk.setText(cursor.getString(cursor.getColumnIndex("BGKL")));
			edt_mpc_bc_sz_in.setText(cursor.getString(cursor.getColumnIndex("BCSL")));
			edt_mpc_bc_xz_in.setText(cursor.getString(cursor.getColumnIndex("BGBC")));
			nextorgcode = cursor.getString(cursor.getColumnIndex("XYSLJGDM"));
			tvNextOrg.setText(cursor.getString(cursor.getColumnIndex("XYSLJGMC")));
			voyage_time=cursor.getString(cursor.getColumnIndex("HCSL"));
			ifvoyage=cursor.getInt(cursor.getColumnIndex("SFDQQZ"));
			//隐藏控件
			if(ifvoyage==1){
				// These setChecked calls also run onCheckedChanged, since the listeners are
				// attached before this method is called.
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
		cursor.close();
		// The cursor starts before the first row, so moveToNext reads every row including the
		// first.
		cursor = myDbHelper.getAllRecords("XK_QZSQHW", "where SQDZJ = '" + old_sqdzj + "'");
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				String khzldm = cursor.getString(cursor.getColumnIndex("KHZLDM")); // 货物种类代码
				// Each known code shows its row, fills both amounts and the product text, rebuilds
				// the code list and restores the dangerous-goods choice.
				if ("0100".equals(khzldm)) {
					list.add(R.id.ll_cargo_type_1);// 添加显示货物编号
					LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_1);
					ll.setVisibility(View.VISIBLE);
					et_sh_mt_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_mt_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_mpc_jtpm_mt.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					// The radio child at index SFWXP is checked, so the yes button must be child 1
					// and the other child 0 for the flag to round-trip with getFormData.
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
					// Codes 1800, 1900, 2000 and 2100 fill the summary boxes that getAllHW turns
					// back into those codes.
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
		} // if

			// These five lookups run whether or not the application has XK_QZSQHW rows.
			cursor.close();
			// Each size query reads only its first row; a size with no row leaves both of its
			// boxes as they are.
			cursor = myDbHelper.queryRecordByCondtion("XK_QZSQJZX",
					" WHERE SQDZJ='" + old_sqdzj + "' AND JZXZLDM='001'");
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				edtkx10.setText(cursor.getString(cursor.getColumnIndex("KXSL")));
				edtzx10.setText(cursor.getString(cursor.getColumnIndex("ZXSL")));
			}
			cursor.close();
			cursor = myDbHelper.queryRecordByCondtion("XK_QZSQJZX",
					" WHERE SQDZJ='" + old_sqdzj + "' AND JZXZLDM='002'");
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				edtkx20.setText(cursor.getString(cursor.getColumnIndex("KXSL")));
				edtzx20.setText(cursor.getString(cursor.getColumnIndex("ZXSL")));
			}
			cursor.close();
			cursor = myDbHelper.queryRecordByCondtion("XK_QZSQJZX",
					" WHERE SQDZJ='" + old_sqdzj + "' AND JZXZLDM='003'");
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				edtkx35.setText(cursor.getString(cursor.getColumnIndex("KXSL")));
				edtzx35.setText(cursor.getString(cursor.getColumnIndex("ZXSL")));
			}
			cursor.close();
			cursor = myDbHelper.queryRecordByCondtion("XK_QZSQJZX",
					" WHERE SQDZJ='" + old_sqdzj + "' AND JZXZLDM='004'");
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				edtkx40.setText(cursor.getString(cursor.getColumnIndex("KXSL")));
				edtzx40.setText(cursor.getString(cursor.getColumnIndex("ZXSL")));
			}

			cursor.close();
			cursor = myDbHelper.queryRecordByCondtion("XK_QZSQJZX",
					" WHERE SQDZJ='" + old_sqdzj + "' AND JZXZLDM='005'");
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				edtkx45.setText(cursor.getString(cursor.getColumnIndex("KXSL")));
				edtzx45.setText(cursor.getString(cursor.getColumnIndex("ZXSL")));
			}

		// The cursor from the last size lookup is still open here; closing it and the helper ends
		// the method's database use.
		if (!cursor.isClosed()) {
			cursor.close();
		}
		myDbHelper.close();
	}

	/**
	 * Runs for either radio button whenever its checked state changes. isChecked is not read, so
	 * the branch depends only on which button fired, and one choice can run it for both buttons.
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
			// Only this branch blanks the count; initContentView sets the loaded count again after
			// its radio changes.
			edt_voyage_time.setText("");
			break;
		}
	}
}
