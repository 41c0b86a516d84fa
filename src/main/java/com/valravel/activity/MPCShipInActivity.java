/*
 * Collects a ship's port-entry declaration over a five-page ViewPager. It runs either as a new
 * application or, when the launching intent carries a change reason, as a change whose stored rows
 * are first loaded from the local database. Pickers started for a result fill institution, port,
 * berth and per-cargo item codes through onActivityResult. Selecting the last page copies every
 * input into summary views and parses it into fields. Submit then validates those fields and
 * builds a map of header, cargo and container records, which is posted by a worker thread when the
 * network is up and sent by SMS otherwise.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.adapter.SelectOperatorWindow;
import com.valravel.app.BaseActivity;
import com.valravel.business.ChangeVisaApply;
import com.valravel.business.InPortVisaApply;
import com.valravel.org.json.JSONObject;
import com.valravel.services.ChangeVisaServices;
import com.valravel.services.PostFormBySMS;
import com.valravel.services.VisaServices;
import com.valravel.utils.JTPMListUtil;
import com.valravel.utils.MyDBHelper;
import com.valravel.utils.String2ListUtil;
import com.valravel.utils.VisaTools;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.widget.SimpleAdapter;
import android.widget.Toast;
import com.valravel.adapter.MyPageAdapter;
import com.valravel.adapter.TimeSelect;
import com.valravel.model.XK_QZBG;
import com.valravel.model.XK_QZBGHW;
import com.valravel.model.XK_QZBGJZX;
import com.valravel.model.XK_QZSQ;
import com.valravel.model.XK_QZSQHW;
import com.valravel.model.XK_QZSQJZX;
import com.valravel.utils.CargoUtils;
import com.valravel.utils.ListviewUtil;
import com.valravel.utils.StringUtils;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 船舶进港申报
 *
 * Five-page ViewPager form. This one instance handles clicks, page changes and checkbox changes
 * for every page, so each handler has to tell its sources apart.
 *
 * Hosts a five-page ViewPager form (positions 0 to 4). Selecting the last page fills the read-only
 * summary views from the inputs on the earlier pages.
 *
 * Screen holding one form row per cargo kind, each with two amount fields, a radio group and
 * picked item data. getFormData turns the filled rows into XK_QZSQHW records.
 *
 * This is the ship-in form screen. One click handler dispatches on view id to the institution,
 * port, berth and time pickers, cargo selection, page switching and submission.
 *
 * Entry form for a ship arriving at port. It checks the draft readings, expected arrival,
 * passengers, vehicles, barges, containers and per-cargo rows before anything is submitted.
 */
public class MPCShipInActivity extends BaseActivity implements
		View.OnClickListener, ViewPager.OnPageChangeListener,
		CompoundButton.OnCheckedChangeListener {

	/**
	 * Request code for every startActivityForResult call in this screen. onActivityResult only
	 * acts when requestCode is 1. It then tells the pickers apart by result code (4 for places, 8
	 * for cargo items) and by which extra key is present.
	 */
	private static final int REQUESTCODE = 1;

	/**
	 * Header buttons that jump straight to pages 0 to 4. Each also sets the matching bottom-bar
	 * image, and onPageSelected sets the same image again when the pager reports the change.
	 */
	private Button btn1, btn2, btn3, btn4, btn5;

	/**
	 * Change reason from the launching intent extra "gqyy". When it is non-null the whole screen
	 * runs in change mode: the institution is locked, the old application is reloaded,
	 * ChangeVisaServices posts the data, and getBean builds XK_QZBG records instead of XK_QZSQ.
	 */
	private String bgyy;
	private EditText edt_mpc_bc_xz_in, edt_mpc_bc_sz_in, edt_mpc_szche_in,
			edt_mpc_che_xzhuo_in, edt_mpc_che_szhuo_in, edt_mpc_xzche_in,
			edt_mpc_lvke_xk, edt_mpc_lvke_sz, edtjzx_mpc_xzh_in,
			edtjzx_mpc_xzteu_in, edtjzx_mpc_szh_in, edtjzx_mpc_szteu_in,
			edt_mpc_jtpm_mc, edtx_mpc_sbmm, edt_mpc_jtpm_lk, edt_mpc_jtpm_mt,
			edt_mpc_jtpm_ysjs, edt_mpc_jtpm_ls, edt_mpc_jtpm_qt,
			edt_mpc_jtpm_kwcl, edt_mpc_jtpm_mh, edt_mpc_jtpm_sn,
			edt_mpc_jtpm_rygyp, edt_mpc_jtpm_nlym, edt_mpc_jtpm_qgyy,
			edt_mpc_jtpm_fjsks, edt_mpc_jtpm_gt,
			edt_mpc_jtpm_jxsb, edt_mpc_jtpm_hf, edt_mpc_jtpm_jsks,
			edt_mpc_jtpm_yy, edt_mpc_jtpm_yan, edt_mpc_jtpm_sy,
			edt_mpc_jtpm_hgyl;

	/**
	 * The five inflated pages in pager order. Most widget fields below are looked up inside one of
	 * them, and findViewById on the wrong page returns null.
	 */
	private View view1, view2, view3, view4, view5;
	private ViewPager viewPager;
	private List<View> views;

	/**
	 * A new random id for each instance of this activity.
	 * Created once per activity instance. Every container and cargo row built here gets it as
	 * SQDZJ, so all rows of one submission carry the same key.
	 */
	private String uuid = UUID.randomUUID().toString();

	/**
	 * QZLX value read from the stored application by getQZSQdata.
	 */
	private int qzlx;

	/**
	 * Declaration password taken from edtx_mpc_sbmm on submit. It must be at least six characters
	 * after trimming, and it is passed to both the network services and the SMS path.
	 */
	private String sbmm;
	/**
	 * Set in postThread just before the request is sent, and read back by posthandler when the
	 * reply arrives so that the same map is stored locally.
	 */
	private Map sentBean;
	/**
	 * Read-only summary views on the last page, filled each time onPageSelected(4) runs.
	 * jzxxzteuLast also feeds back into the data: getAllHW and dataVilidate parse its text as the
	 * unloaded TEU value.
	 */
	private TextView cheszhLast, chexzhLast, szcheLast, xzcheLast, bcLast,
			ydTimeLast, gkLast, bwLast, szkLast, putintime, bgxkLast,
			bgyyLast, hcsLast, qcsLast, sljgLast, jzxszhLast, jzxxzhLast,
			jzxszteuLast, jzxxzteuLast, jzbcLast;

	/**
	 * Per-size summary views for the kx and zx box counts, one pair for each of the 10, 20, 35, 40
	 * and 45 size rows. A pair is written only when its row is shown.
	 */
	private TextView zx10Last, zx20Last, zx35Last, zx40Last, zx45Last, kx10Last,
			kx20Last, kx35Last, kx40Last, kx45Last;

	/**
	 * Totals parsed by getCKBData from pages 2 and 4 and range-checked by dataVilidate. As Double
	 * objects they stay null until first parsed. getAllHW parses several of them again from the
	 * current text while building records.
	 */
	private Double che_xzh, che_szh, szche, xzche, xzteu, szteu, jzx_szh,
			jzx_xzh;
	/**
	 * Barge counts from edt_mpc_bc_sz_in and edt_mpc_bc_xz_in. As int fields they start at 0, so
	 * an empty box is sent as BCSL or BGBC 0.
	 */
	private int bc, jzbc;

	/**
	 * Passenger counts sent as SZKL and BGKL, and the 1/0 voyage flag sent as SFDQQZ. ifvoyage is
	 * written by initvoyage, getQZSQdata and onCheckedChanged, so its value is whichever of these
	 * ran last.
	 */
	private int lvkesz, lvkexk, ifvoyage;

	/**
	 * Box counts per size, set by onPageSelected(4) with a blank box counted as 0. sumTEU is
	 * computed from them only when no unloaded TEU has been typed.
	 */
	private Double zxnum10, zxnum20, zxnum35, zxnum40, zxnum45, kxnum10,
			kxnum20, kxnum35, kxnum40, kxnum45, sumTEU;

	private EditText edthcs, edtqcs;
	// 未填写吃水深度时的标记值
	private double qianCS = -1.1231127E07;
	/**
	 * Same marker as qianCS. getSQDData replaces either value only when its box is non-blank.
	 * dataVilidate tests for the marker with exact equality, which holds because the identical
	 * literal is stored.
	 */
	private double houCS = -1.1231127E07;

	private TextView textv_main_title, textv_bgyy_mpcfinish_in, textvPort,
			textvDock, textvJigou, txt_voyage_tip, txt_mpc_voyage_in;

	/**
	 * Voyage count box. getSQDData copies its text into voyage_time, and getBean and dataVilidate
	 * parse that copy with Integer.parseInt.
	 */
	private EditText edt_voyage_time;

	private RadioButton rbtn_yes, rbtn_no;

	/**
	 * ll_sqd_* rows are the tappable areas around the port, berth and time fields; the voyage
	 * layouts are toggled by initvoyage and onCheckedChanged.
	 */
	private LinearLayout ll_sqd_bw_in, ll_sqd_gk_in, ll_sqd_timeselect_in,
			llayout_voyage_time, llayout_mpc_voyage_time;

	/**
	 * Selected names and codes. orgcode gates the port and berth pickers. gkcode and bwcode come
	 * only from those pickers or from a stored application. yudiTime is the arrival text, to which
	 * getBean appends seconds before Timestamp.valueOf parses it.
	 */
	private String yydm, yudiTime, portName, dockName, jigouName, orgcode,
			bwcode, gkcode, voyage_time;

	/**
	 * Row labels on page 3. For most rows getFormData turns the label text into the cargo kind
	 * code through CargoUtils.getCargoDM, so the label text is part of the submitted data.
	 */
	private TextView textv_yy, tip_voyage_time, tv_sh_fjs_name,
			tv_sh_gt_name, tv_sh_hf_name, tv_sh_hgyl_name, tv_sh_jsks_name,
			tv_sh_jxsb_name, tv_sh_kwcl_name, tv_sh_lk_name, tv_sh_ls_name,
			tv_sh_mc_name, tv_sh_mh_name, tv_sh_mt_name, tv_sh_nlym_name,
			tv_sh_qgyy_name, tv_sh_qt_name, tv_sh_rygyp_name, tv_sh_sn_name,
			tv_sh_sy_name, tv_sh_yan_name, tv_sh_ysjs_name, tv_sh_yy_name;

	/**
	 * Summary rows for the 10, 20, 35, 40 and 45 sizes, hidden on page 5 when both boxes of that
	 * size are blank.
	 */
	private TableRow tbr1, tbr2, tbr3, tbr4, tbr5;

	private LinearLayout container_in_changeyy_layout, container_in_sljg_layout,
			bgyy_mpcfinish_layout;

	/**
	 * Cargo kind checkboxes on the selection panel. The OK button maps each of the 21 boxes to
	 * exactly one row layout id kept in list.
	 */
	private CheckBox cb_meitan, cb_linkuang, cb_shiyou, cb_jinshukuangshi,
			cb_feijinshukuangshi, cb_gangtie, cb_jianzhucailiao,
			cb_jixieshebei, cb_qinggongyiyao, cb_huagong, cb_liangshi,
			cb_shuini, cb_mucai, cb_yousejinshu, cb_riyonggongyeping,
			cb_nonglinyumuchanping, cb_mianhua, cb_huafei, cb_yuanyou,
			cb_qita, cb_yan;

	/**
	 * Layout ids of the cargo rows currently chosen on page 3. The OK button fills it from the
	 * checkboxes and getQZSQdata fills it from stored rows; the panel toggle uses it to hide,
	 * reshow and recheck rows. Removal has to pass an Integer object so the id is removed by
	 * value.
	 */
	public ArrayList<Integer> list = new ArrayList<Integer>();
	/**
	 * Each list_/pm_ pair holds the codes and display text returned by one picker. A null list
	 * means nothing is selected. An empty return nulls the list but leaves the pm_ text as it was.
     * Picked item data per row, passed to listUtil.converPMDM2String to build JTPMDM. The list is
     * read only when its row is filled. A row with picked items but both amounts empty yields no
     * record.
	 * These lists hold the codes chosen in each category picker, one list per cargo category.
     * Each list_ field is replaced during load by sl.getList on the JTPMDM column of its cargo
     * row. If the request has no row for that cargo type, the field keeps its earlier value.
	 */
	private ArrayList<Integer> list_yy, list_yan, list_sy, list_hgyl,
			list_jxsb, list_hf, list_jsks, list_ysjs, list_ls, list_qt,
			list_kwcl, list_mh, list_sn, list_rygyp, list_nlym, list_qgyy,
			list_fjsks, list_gt, list_lk, list_mt, list_mc;

	/**
	 * Display text of each picker's selection, sent as JTPM next to the codes from the matching
	 * list_ field.
	 */
	private String pm_yy, pm_yan, pm_sy, pm_hgyl, pm_jxsb, pm_hf, pm_jsks,
			pm_ysjs, pm_ls, pm_qt, pm_kwcl, pm_mh, pm_sn, pm_rygyp, pm_nlym,
			pm_qgyy, pm_fjsks, pm_gt, pm_lk, pm_mt, pm_mc;

	/**
	 * listUtil turns a code list into the JTPMDM string in getFormData. sl does the reverse when
	 * getQZSQdata reloads a stored row into a list_ field.
	 */
	private JTPMListUtil listUtil = new JTPMListUtil();
	private String2ListUtil sl = new String2ListUtil();

	/**
	 * Submit control. It is made unclickable while a network post runs, and posthandler makes it
	 * clickable again on a rejected or unreadable reply.
	 */
	private TextView btn_commit_mpc_in;

	/**
	 * Two amount boxes per cargo row: the _sz box gives SZHL and the _xz box gives BGHL. A row
	 * yields a record when either box is non-empty, and the empty one is then sent as the unfilled
	 * marker.
	 */
	private EditText et_sh_yy_xz, et_sh_yy_sz, et_sh_yan_xz, et_sh_yan_sz,
			et_sh_sy_xz, et_sh_sy_sz, et_sh_hgyl_xz, et_sh_hgyl_sz,
			et_sh_jxsb_xz, et_sh_jxsb_sz, et_sh_hf_xz, et_sh_hf_sz,
			et_sh_jsks_xz, et_sh_jsks_sz, et_sh_ysjs_xz, et_sh_ysjs_sz,
			et_sh_ls_xz, et_sh_ls_sz, et_sh_qt_xz, et_sh_qt_sz, et_sh_kwcl_xz,
			et_sh_kwcl_sz, et_sh_mh_xz, et_sh_mh_sz, et_sh_sn_xz, et_sh_sn_sz,
			et_sh_rygyp_xz, et_sh_rygyp_sz, et_sh_nlym_xz, et_sh_nlym_sz,
			et_sh_qgyy_xz, et_sh_qgyy_sz, et_sh_fjs_xz, et_sh_fjs_sz,
			et_sh_gt_xz, et_sh_gt_sz, et_sh_lk_xz, et_sh_lk_sz, et_sh_mt_xz,
			et_sh_mt_sz, et_sh_mc_xz, et_sh_mc_sz;

	/**
	 * Per-row radio groups. getFormData sets SFWXP to 1 only when the group's rb_sh_*_wxp_y button
	 * is checked, so no selection counts the same as 0.
	 */
	private RadioGroup rg_sh_yy_wxp, rg_sh_yan_wxp, rg_sh_sy_wxp,
			rg_sh_hgyl_wxp, rg_sh_jxsb_wxp, rg_sh_hf_wxp, rg_sh_jsks_wxp,
			rg_sh_ysjs_wxp, rg_sh_ls_wxp, rg_sh_qt_wxp, rg_sh_kwcl_wxp,
			rg_sh_mh_wxp, rg_sh_sn_wxp, rg_sh_rygyp_wxp, rg_sh_nlym_wxp,
			rg_sh_qgyy_wxp, rg_sh_fjs_wxp, rg_sh_gt_wxp, rg_sh_lk_wxp,
			rg_sh_mt_wxp, rg_sh_mc_wxp;

	/** 返回按钮 **/
	private LinearLayout back_from_mpc_jingang;

	/** 进港预申请主界面主要控件 **/
	private ImageButton ibtnSelectJG, timeBtn, ibtn_select_cargos_mpc;
	private ImageButton ivSelectPort, ivSelectDock, ibtnSelect_yy;
	private ImageView iv_bottombar_mpc_in;
	/**
	 * ll_xzhw_ck is the cargo checkbox panel on page 3. While it is visible the chosen rows are
	 * hidden, and closing it shows them again.
	 */
	private LinearLayout ll_xzhw_ck, ll_title_cargo_select;

	/**
	 * Box count inputs per size on page 4. Any non-blank box makes getJZXList emit a record for
	 * that size and adds to the computed TEU on page 5.
	 */
	private EditText edtzx10, edtzx20, edtzx35, edtzx40, edtzx45, edtkx10,
			edtkx20, edtkx35, edtkx40, edtkx45;

	/** 货物类型弹出窗 **/
	private ListView lv_finish_cargo;
	private Button btn_select_cargo_ok;
	/**
	 * Header area that opens the cargo panel. onPageSelected makes it visible only while page 2 is
	 * selected.
	 */
	private LinearLayout ll_select_cargos_mpc_in;

	/**旧的申请单主键*/
	private String old_sqdzj;

	/**
	 * Used here only for the network check on submit.
	 */
	private VisaTools vt;
	/**
	 * userInfo preferences. CBSBH is read from it into each header record, falling back to an
	 * empty string when absent.
	 */
	private SharedPreferences sp;
	/**
	 * Created and shown on each network submit, and dismissed as the first step of posthandler.
	 */
	private ProgressDialog progressDialog;
	private SelectOperatorWindow popwindow;
	private PostFormBySMS postForm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mpc_ship_in_main);

		textv_main_title = (TextView) findViewById(R.id.textv_main_title);
		// The title text combines a fixed prefix with gettype(), which comes from BaseActivity.
		textv_main_title.setText("进港" + gettype());

		// Intent extras decide the mode. gqyy is the change reason, yydm the reason code sent as
		// YYDM, sqdzj the key of the application being changed, and sljgmc/sljgdm preset the
		// institution name and code.
		bgyy = getIntent().getStringExtra("gqyy");
		yydm = getIntent().getStringExtra("yydm");
		old_sqdzj = getIntent().getStringExtra("sqdzj");

		jigouName = getIntent().getStringExtra("sljgmc");
		orgcode = getIntent().getStringExtra("sljgdm");
		vt = new VisaTools(this);

		// Order matters here: initUI wires the header views that onPageSelected touches, and
		// initContentView builds the pages and, in change mode, loads stored data into them.
		sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		initUI();
		initContentView();
	}

	/**
	 * Binds the activity-level header: back, the cargo panel toggle, the bottom bar and the five
	 * page buttons. Every click goes to onClick, which dispatches on view id.
	 */
	private void initUI() {

		back_from_mpc_jingang = (LinearLayout) findViewById(R.id.back_from_mpc_jingang);

		ll_select_cargos_mpc_in = (LinearLayout) findViewById(R.id.ll_select_cargos_mpc_in);
		ibtn_select_cargos_mpc = (ImageButton) findViewById(R.id.ibtn_select_cargos_mpc);

		iv_bottombar_mpc_in = (ImageView) findViewById(R.id.iv_bottombar_mpc_in);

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
	 * Binds the voyage-count controls on page 1 and their mirror on page 5, then sets visibility
	 * from rbtn_yes. Listeners are attached only after that, so the initial state does not reach
	 * onCheckedChanged, but every later setChecked does.
	 */
	public void initvoyage() {
		llayout_voyage_time = (LinearLayout) view1
				.findViewById(R.id.llayout_voyage_time);
		rbtn_yes = (RadioButton) view1.findViewById(R.id.rbtn_yes);
		rbtn_no = (RadioButton) view1.findViewById(R.id.rbtn_no);
		edt_voyage_time = (EditText) view1.findViewById(R.id.edt_voyage_time);
		tip_voyage_time = (TextView) view1.findViewById(R.id.tip_voyage_time);
		tip_voyage_time.setText(getvoyagetype2());
		txt_voyage_tip = (TextView) view1.findViewById(R.id.txt_voyage_tip);
		txt_voyage_tip.setText("如是" + getvoyagetype2() + "车客驳、货物、集装箱均输入平均数。");

		txt_mpc_voyage_in = (TextView) view5
				.findViewById(R.id.txt_mpc_voyage_in);

		// A checked yes button shows the count box and tip and sets ifvoyage to 1. Otherwise both
		// are hidden and the flag is 0.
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

		llayout_mpc_voyage_time = (LinearLayout) view5
				.findViewById(R.id.llayout_mpc_voyage_time);
		// The page 5 copy of the count follows the same yes/no state as page 1.
		if (rbtn_yes.isChecked()) {
			llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
		} else {
			llayout_mpc_voyage_time.setVisibility(View.GONE);
		}
	}

	/**
	 * Runs the network request off the UI thread and passes the raw reply to posthandler. A
	 * JSONException while building the request posts a message with no reply.
	 */
	Runnable postThread = new Runnable() {

		@Override
		public void run() {
			Message ms = new Message();
			try {
				String result;

				// getBean runs here, off the UI thread. It reads the fields parsed when page 5 was
				// selected and the current text of the input views.
				sentBean = getBean();
				// bgyy picks the service: null posts a new application, anything else posts a
				// change. Both receive the map, true and the password.
				if (bgyy == null) {
					result = new VisaServices().visa(sentBean, true, sbmm);
				} else {
					result = new ChangeVisaServices().visa(sentBean, true,
							sbmm);
				}

				ms.obj = result;
				// The reply text travels as msg.obj. When building the request throws, the empty
				// message is sent instead, so msg.obj is null.
				posthandler.sendMessage(ms);

			} catch (JSONException e) {

				e.printStackTrace();
				posthandler.sendMessage(ms);
			}
		}
	};
	/**
	 * Created as the activity is constructed, so it is bound to the UI thread and handleMessage
	 * may touch views. String.valueOf turns a null msg.obj into the text "null".
	 */
	Handler posthandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			String title;
			String result = String.valueOf(msg.obj);
			try {
				// Dismissed before parsing, so the dialog closes on every reply, including ones
				// that fail to parse.
				progressDialog.dismiss();
				JSONObject js = new JSONObject(result);
				Log.d("返回的json", "返回的json--->" + js.toString());
				// result 1 means accepted. datas.table.row must then hold SQDBH, SLJG and ZT; LXDH
				// is optional and defaults to an empty string.
				int i = js.getInt("result");
				String info = js.getString("info");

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

					// The accepted map is stored locally with InPortVisaApply or ChangeVisaApply,
					// depending on mode, and the database helper is closed before leaving.
					MyDBHelper mdb = new MyDBHelper(MPCShipInActivity.this);
					if (bgyy == null) {
						InPortVisaApply visaApply = new InPortVisaApply();
						// The map sent with the request is saved, so the stored copy matches it.
						visaApply.saveApplayForm(sentBean,
								mdb.getWritableDatabase());
					} else {
						ChangeVisaApply change = new ChangeVisaApply();
						change.saveApplayForm(sentBean,
								mdb.getWritableDatabase());
					}
					mdb.close();

					// Opens the success screen with the returned fields and finishes this one, so
					// back navigation does not return to the submitted form.
					Intent intent = new Intent(MPCShipInActivity.this,
							VisaTsSucceedActivity.class);
					intent.putExtra("SQDBH", sqdbh);
					intent.putExtra("SLJG", sljg);
					intent.putExtra("LXDH", lxdh);
					intent.putExtra("ZT", zt);
					intent.putExtra("INFO", info);
					startActivity(intent);
					finish();
				} else {
					// Any other result re-enables submit and opens the failure screen with the
					// server info and a title naming new or change mode. This screen stays open so
					// the user can try again.
					btn_commit_mpc_in.setClickable(true);
					if (bgyy == null) {
						title = "船舶进港" + gettype() + "申请提交失败";
					} else {
						title = "船舶进港" + gettype() + "变更申请提交失败";
					}

					Intent intent2 = new Intent(MPCShipInActivity.this,
							VisaTsFailActivity.class);
					intent2.putExtra("INFO", info);
					intent2.putExtra("TITLE", title);
					startActivity(intent2);
				}
			} catch (com.valravel.org.json.JSONException e) {
				// Reached when parsing the reply or a key lookup throws. The user is asked to
				// retry and submit is made clickable again.
				e.printStackTrace();
				btn_commit_mpc_in.setClickable(true);
				Toast.makeText(MPCShipInActivity.this, "提交失败，请重试", Toast.LENGTH_LONG).show();
			}
		}

	};

    /**
     * Inflates the five pages, hands them to the pager, then binds every input page by page. The
     * change-mode block at the end must stay last because it writes into views bound above.
     */
    private void initContentView() {

        viewPager = (ViewPager) findViewById(R.id.vPager_mpcship_in);

        views = new ArrayList<View>();

        LayoutInflater inflater = getLayoutInflater();

        // 5个界面(布局)
        view1 = inflater.inflate(R.layout.container_in_view1, null);
        view2 = inflater.inflate(R.layout.mpc_ship_in_view2, null);
        view3 = inflater.inflate(R.layout.mpc_cargos, null);
        view4 = inflater.inflate(R.layout.mpc_ship_in_view4, null);
        view5 = inflater.inflate(R.layout.mpc_ship_in_view5, null);

        views.add(view1);
        views.add(view2);
        views.add(view3);
        views.add(view4);
        views.add(view5);

        // MyPageAdapter receives the pages in the order added, so pager positions 0 to 4 are view1
        // to view5.
        viewPager.setAdapter(new MyPageAdapter(views));

        viewPager.setOnPageChangeListener(this);

        // initvoyage looks up views in view1 and view5, so it can only run after both are
        // inflated.
        initvoyage();

        // view1
        textvJigou = (TextView) view1.findViewById(R.id.textv_jigou_in);
        textvPort = (TextView) view1.findViewById(R.id.textv_port_in);
        textvDock = (TextView) view1.findViewById(R.id.textv_dock_in);
        putintime = (TextView) view1.findViewById(R.id.textv_time_in);
        edtqcs = (EditText) view1.findViewById(R.id.edtv_qcs_in);
        edthcs = (EditText) view1.findViewById(R.id.edtv_hcs_in);
        ll_sqd_gk_in = (LinearLayout) view1.findViewById(R.id.ll_sqd_gk_in);
        ll_sqd_bw_in = (LinearLayout) view1.findViewById(R.id.ll_sqd_bw_in);
        ll_sqd_timeselect_in = (LinearLayout) view1.findViewById(R.id.ll_sqd_timeselect_in);
        // Both the whole row and the small image button open the same picker, so each action has
        // two case labels in onClick.
        ll_sqd_gk_in.setOnClickListener(this);
        ll_sqd_bw_in.setOnClickListener(this);
        ll_sqd_timeselect_in.setOnClickListener(this);

        ibtnSelectJG = (ImageButton) view1.findViewById(R.id.ibtn_jigou_in);
        ivSelectPort = (ImageButton) view1.findViewById(R.id.ibtn_gkselect_in);
        ivSelectDock = (ImageButton) view1.findViewById(R.id.ibtn_bwselect_in);
        timeBtn = (ImageButton) view1.findViewById(R.id.ibtn_time_in);
        ibtnSelectJG.setOnClickListener(this);
        ivSelectPort.setOnClickListener(this);
        ivSelectDock.setOnClickListener(this);
        timeBtn.setOnClickListener(this);

        // view2
        edt_mpc_lvke_sz= (EditText)view2.findViewById(R.id.edt_mpc_lvke_sz);
        edt_mpc_lvke_xk= (EditText) view2.findViewById(R.id.edt_mpc_lvke_xk);
        edt_mpc_szche_in= (EditText) view2.findViewById(R.id.edt_mpc_szche_in);
        edt_mpc_xzche_in= (EditText) view2.findViewById(R.id.edt_mpc_xzche_in);
        edt_mpc_che_szhuo_in= (EditText) view2.findViewById(R.id.edt_mpc_che_szhuo_in);
        edt_mpc_che_xzhuo_in= (EditText) view2.findViewById(R.id.edt_mpc_che_xzhuo_in);
        edt_mpc_bc_sz_in= (EditText) view2.findViewById(R.id.edt_mpc_bc_sz_in);
        edt_mpc_bc_xz_in= (EditText) view2.findViewById(R.id.edt_mpc_bc_xz_in);

        // view3
        ll_xzhw_ck = (LinearLayout) view3.findViewById(R.id.ll_xzhw_ck);
        btn_select_cargo_ok = (Button) view3.findViewById(R.id.btn_select_cargo_ok);

        cb_meitan = (CheckBox) view3.findViewById(R.id.cb_meitan);
        cb_shiyou = (CheckBox) view3.findViewById(R.id.cb_shiyou);
        cb_yuanyou = (CheckBox) view3.findViewById(R.id.cb_yuanyou);
        cb_jinshukuangshi = (CheckBox) view3.findViewById(R.id.cb_jinshukuangshi);
        cb_gangtie = (CheckBox) view3.findViewById(R.id.cb_gangtie);
        cb_jianzhucailiao = (CheckBox) view3.findViewById(R.id.cb_jianzhucailiao);
        cb_shuini = (CheckBox) view3.findViewById(R.id.cb_shuini);
        cb_mucai = (CheckBox) view3.findViewById(R.id.cb_mucai);
        cb_feijinshukuangshi = (CheckBox) view3.findViewById(R.id.cb_feijinshukuangshi);
        cb_linkuang = (CheckBox) view3.findViewById(R.id.cb_linkuang);
        cb_huafei = (CheckBox) view3.findViewById(R.id.cb_huafei);
        cb_yan = (CheckBox) view3.findViewById(R.id.cb_yan);
        cb_liangshi = (CheckBox) view3.findViewById(R.id.cb_liangshi);
        cb_jixieshebei = (CheckBox) view3.findViewById(R.id.cb_jixieshebei);
        cb_huagong = (CheckBox) view3.findViewById(R.id.cb_huagong);
        cb_yousejinshu = (CheckBox) view3.findViewById(R.id.cb_yousejinshu);
        cb_qinggongyiyao = (CheckBox) view3.findViewById(R.id.cb_qinggongyiyao);
        cb_riyonggongyeping = (CheckBox) view3.findViewById(R.id.cb_riyonggongyeping);
        cb_nonglinyumuchanping = (CheckBox) view3.findViewById(R.id.cb_nonglinyumuchanping);
        cb_mianhua = (CheckBox) view3.findViewById(R.id.cb_mianhua);
        cb_qita = (CheckBox) view3.findViewById(R.id.cb_qita);

        // Only the OK button is wired on the panel. The checkboxes themselves have no listener and
        // are read when OK is pressed.
        btn_select_cargo_ok.setOnClickListener(this);

        tv_sh_mt_name= (TextView) view3.findViewById(R.id.tv_sh_mt_name);
        tv_sh_sy_name= (TextView) view3.findViewById(R.id.tv_sh_sy_name);
        tv_sh_yy_name= (TextView) view3.findViewById(R.id.tv_sh_yy_name);
        tv_sh_jsks_name= (TextView) view3.findViewById(R.id.tv_sh_jsks_name);
        tv_sh_gt_name= (TextView) view3.findViewById(R.id.tv_sh_gt_name);
        tv_sh_kwcl_name= (TextView) view3.findViewById(R.id.tv_sh_kwcl_name);
        tv_sh_sn_name= (TextView) view3.findViewById(R.id.tv_sh_sn_name);
        tv_sh_mc_name= (TextView) view3.findViewById(R.id.tv_sh_mc_name);
        tv_sh_fjs_name= (TextView) view3.findViewById(R.id.tv_sh_fjs_name);
        tv_sh_lk_name= (TextView) view3.findViewById(R.id.tv_sh_lk_name);
        tv_sh_hf_name= (TextView) view3.findViewById(R.id.tv_sh_hf_name);
        tv_sh_yan_name= (TextView) view3.findViewById(R.id.tv_sh_yan_name);
        tv_sh_ls_name= (TextView) view3.findViewById(R.id.tv_sh_ls_name);
        tv_sh_jxsb_name= (TextView) view3.findViewById(R.id.tv_sh_jxsb_name);
        tv_sh_hgyl_name= (TextView) view3.findViewById(R.id.tv_sh_hgyl_name);
        tv_sh_ysjs_name= (TextView) view3.findViewById(R.id.tv_sh_ysjs_name);
        tv_sh_qgyy_name= (TextView) view3.findViewById(R.id.tv_sh_qgyy_name);
        tv_sh_rygyp_name= (TextView) view3.findViewById(R.id.tv_sh_rygyp_name);
        tv_sh_nlym_name= (TextView) view3.findViewById(R.id.tv_sh_nlym_name);
        tv_sh_mh_name= (TextView) view3.findViewById(R.id.tv_sh_mh_name);
        tv_sh_qt_name= (TextView) view3.findViewById(R.id.tv_sh_qt_name);


        et_sh_mt_sz= (EditText) view3.findViewById(R.id.et_sh_mt_sz);
        et_sh_mt_xz= (EditText) view3.findViewById(R.id.et_sh_mt_xz);
        et_sh_sy_sz= (EditText) view3.findViewById(R.id.et_sh_sy_sz);
        et_sh_sy_xz= (EditText) view3.findViewById(R.id.et_sh_sy_xz);
        et_sh_yy_sz= (EditText) view3.findViewById(R.id.et_sh_yy_sz);
        et_sh_yy_xz= (EditText) view3.findViewById(R.id.et_sh_yy_xz);
        et_sh_jsks_sz= (EditText) view3.findViewById(R.id.et_sh_jsks_sz);
        et_sh_jsks_xz= (EditText) view3.findViewById(R.id.et_sh_jsks_xz);
        et_sh_gt_sz= (EditText) view3.findViewById(R.id.et_sh_gt_sz);
        et_sh_gt_xz= (EditText) view3.findViewById(R.id.et_sh_gt_xz);
        et_sh_kwcl_sz= (EditText) view3.findViewById(R.id.et_sh_kwcl_sz);
        et_sh_kwcl_xz= (EditText) view3.findViewById(R.id.et_sh_kwcl_xz);
        et_sh_sn_sz= (EditText) view3.findViewById(R.id.et_sh_sn_sz);
        et_sh_sn_xz= (EditText) view3.findViewById(R.id.et_sh_sn_xz);
        et_sh_mc_sz= (EditText) view3.findViewById(R.id.et_sh_mc_sz);
        et_sh_mc_xz= (EditText) view3.findViewById(R.id.et_sh_mc_xz);
        et_sh_fjs_sz= (EditText) view3.findViewById(R.id.et_sh_fjs_sz);
        et_sh_fjs_xz= (EditText) view3.findViewById(R.id.et_sh_fjs_xz);
        et_sh_lk_sz= (EditText) view3.findViewById(R.id.et_sh_lk_sz);
        et_sh_lk_xz= (EditText) view3.findViewById(R.id.et_sh_lk_xz);
        et_sh_hf_sz= (EditText) view3.findViewById(R.id.et_sh_hf_sz);
        et_sh_hf_xz= (EditText) view3.findViewById(R.id.et_sh_hf_xz);
        et_sh_yan_sz= (EditText) view3.findViewById(R.id.et_sh_yan_sz);
        et_sh_yan_xz= (EditText) view3.findViewById(R.id.et_sh_yan_xz);
        et_sh_ls_sz= (EditText) view3.findViewById(R.id.et_sh_ls_sz);
        et_sh_ls_xz= (EditText) view3.findViewById(R.id.et_sh_ls_xz);
        et_sh_jxsb_sz= (EditText) view3.findViewById(R.id.et_sh_jxsb_sz);
        et_sh_jxsb_xz= (EditText) view3.findViewById(R.id.et_sh_jxsb_xz);
        et_sh_hgyl_sz= (EditText) view3.findViewById(R.id.et_sh_hgyl_sz);
        et_sh_hgyl_xz= (EditText) view3.findViewById(R.id.et_sh_hgyl_xz);
        et_sh_ysjs_sz= (EditText) view3.findViewById(R.id.et_sh_ysjs_sz);
        et_sh_ysjs_xz= (EditText) view3.findViewById(R.id.et_sh_ysjs_xz);
        et_sh_qgyy_sz= (EditText) view3.findViewById(R.id.et_sh_qgyy_sz);
        et_sh_qgyy_xz= (EditText) view3.findViewById(R.id.et_sh_qgyy_xz);
        et_sh_rygyp_sz= (EditText) view3.findViewById(R.id.et_sh_rygyp_sz);
        et_sh_rygyp_xz= (EditText) view3.findViewById(R.id.et_sh_rygyp_xz);
        et_sh_nlym_sz= (EditText) view3.findViewById(R.id.et_sh_nlym_sz);
        et_sh_nlym_xz= (EditText) view3.findViewById(R.id.et_sh_nlym_xz);
        et_sh_mh_sz= (EditText) view3.findViewById(R.id.et_sh_mh_sz);
        et_sh_mh_xz= (EditText) view3.findViewById(R.id.et_sh_mh_xz);
        et_sh_qt_sz= (EditText) view3.findViewById(R.id.et_sh_qt_sz);
        et_sh_qt_xz= (EditText) view3.findViewById(R.id.et_sh_qt_xz);


        rg_sh_mt_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_mt_wxp);
        rg_sh_sy_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_sy_wxp);
        rg_sh_yy_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_yy_wxp);
        rg_sh_jsks_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_jsks_wxp);
        rg_sh_gt_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_gt_wxp);
        rg_sh_kwcl_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_kwcl_wxp);
        rg_sh_sn_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_sn_wxp);
        rg_sh_mc_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_mc_wxp);
        rg_sh_fjs_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_fjs_wxp);
        rg_sh_lk_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_lk_wxp);
        rg_sh_hf_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_hf_wxp);
        rg_sh_yan_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_yan_wxp);
        rg_sh_ls_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_ls_wxp);
        rg_sh_jxsb_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_jxsb_wxp);
        rg_sh_hgyl_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_hgyl_wxp);
        rg_sh_ysjs_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_ysjs_wxp);
        rg_sh_qgyy_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_qgyy_wxp);
        rg_sh_rygyp_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_rygyp_wxp);
        rg_sh_nlym_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_nlym_wxp);
        rg_sh_mh_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_mh_wxp);
        rg_sh_qt_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_qt_wxp);



        edt_mpc_jtpm_mt= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_mt);
        edt_mpc_jtpm_jsks= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_jsks);
        edt_mpc_jtpm_gt= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_gt);
        edt_mpc_jtpm_kwcl= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_kwcl);
        edt_mpc_jtpm_sn= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_sn);
        edt_mpc_jtpm_mc= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_mc);
        edt_mpc_jtpm_fjsks= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_fjsks);
        edt_mpc_jtpm_lk= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_lk);
        edt_mpc_jtpm_yan= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_yan);
        edt_mpc_jtpm_ls= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_ls);
        edt_mpc_jtpm_jxsb= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_jxsb);
        edt_mpc_jtpm_ysjs= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_ysjs);
        edt_mpc_jtpm_rygyp= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_rygyp);
        edt_mpc_jtpm_nlym= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_nlym);
        edt_mpc_jtpm_mh= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_mh);
        edt_mpc_jtpm_qt= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_qt);
        edt_mpc_jtpm_sy= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_sy);
        edt_mpc_jtpm_yy= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_yy);
        edt_mpc_jtpm_hf= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_hf);
        edt_mpc_jtpm_hgyl= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_hgyl);
        edt_mpc_jtpm_qgyy= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_qgyy);


        // The item boxes act as buttons: each click opens the item picker for that cargo kind.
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
        edtjzx_mpc_szh_in= (EditText) view4.findViewById(R.id.edtjzx_mpc_szh_in);
        edtjzx_mpc_xzh_in= (EditText) view4.findViewById(R.id.edtjzx_mpc_xzh_in);
        edtjzx_mpc_szteu_in= (EditText) view4.findViewById(R.id.edtjzx_mpc_szteu_in);
        edtjzx_mpc_xzteu_in= (EditText) view4.findViewById(R.id.edtjzx_mpc_xzteu_in);
        // The hint reflects page 5 behaviour: a blank unloaded TEU box is replaced there by a
        // value computed from the box counts.
        edtjzx_mpc_xzteu_in.setHint("不填将自动计算");

        edtkx10= (EditText) view4.findViewById(R.id.edt_10_kx);
        edtkx20= (EditText) view4.findViewById(R.id.edt_20_kx);
        edtkx35= (EditText) view4.findViewById(R.id.edt_35_kx);
        edtkx40= (EditText) view4.findViewById(R.id.edt_40_kx);
        edtkx45= (EditText) view4.findViewById(R.id.edt_45_kx);
        edtzx10= (EditText) view4.findViewById(R.id.edt_10_zx);
        edtzx20= (EditText) view4.findViewById(R.id.edt_20_zx);
        edtzx35= (EditText) view4.findViewById(R.id.edt_35_zx);
        edtzx40= (EditText) view4.findViewById(R.id.edt_40_zx);
        edtzx45= (EditText) view4.findViewById(R.id.edt_45_zx);


        // view5
        sljgLast = (TextView) view5.findViewById(R.id.textv_jigou_mpcfinish_in);
        gkLast = (TextView) view5.findViewById(R.id.textv_gk_mpcfinish_in);
        bwLast = (TextView) view5.findViewById(R.id.textv_bw_mpcfinish_in);
        ydTimeLast = (TextView) view5.findViewById(R.id.textv_yuditime_mpcfinish_in);
        qcsLast = (TextView) view5.findViewById(R.id.textv_qcs_mpcfinish_in);
        hcsLast = (TextView) view5.findViewById(R.id.textv_hcs_mpcfinish_in);
        szkLast = (TextView) view5.findViewById(R.id.textv_szklfinish_mpc_in);
        bgxkLast = (TextView) view5.findViewById(R.id.textv_bgxkfinish_mpc_in);
        szcheLast = (TextView) view5.findViewById(R.id.textv_szcfinish_mpc_in);
        xzcheLast = (TextView) view5.findViewById(R.id.textv_xzcfinish_mpc_in);
        cheszhLast = (TextView) view5.findViewById(R.id.textv_che_szhfinish_mpc_in);
        chexzhLast = (TextView) view5.findViewById(R.id.textv_che_xzhfinish_mpc_in);
        bcLast = (TextView) view5.findViewById(R.id.textv_bcfinish_mpc_in);
        jzbcLast = (TextView) view5.findViewById(R.id.textv_jzbcfinish_mpc_in);
        lv_finish_cargo = (ListView) view5.findViewById(R.id.listv_mpcfinish_cargo);

        jzxszhLast = (TextView) view5.findViewById(R.id.textv_jzxszh_mpcfinish_in);
        jzxxzhLast = (TextView) view5.findViewById(R.id.textv_jzxxzh_mpcfinish_in);
        jzxszteuLast = (TextView) view5.findViewById(R.id.textv_jzxszteu_mpcfinish_in);
        jzxxzteuLast = (TextView) view5.findViewById(R.id.textv_jzxxzteu_mpcfinish_in);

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

        tbr1 = (TableRow) view5.findViewById(R.id.tableRow2mpc);
        tbr2 = (TableRow) view5.findViewById(R.id.tableRow3mpc);
        tbr3 = (TableRow) view5.findViewById(R.id.tableRow4mpc);
        tbr4 = (TableRow) view5.findViewById(R.id.tableRow5mpc);
        tbr5 = (TableRow) view5.findViewById(R.id.tableRow6mpc);

        // The password box sits on page 5 next to submit, so it is read only at submit time.
        edtx_mpc_sbmm = (EditText) view5.findViewById(R.id.edtx_mpc_sbmm);

        btn_commit_mpc_in = (TextView) view5.findViewById(R.id.btn_commit_mpc_in);
        btn_commit_mpc_in.setOnClickListener(this);



        // 受理机构切换
        container_in_sljg_layout = (LinearLayout) view1.findViewById(R.id.container_in_sljg_layout);
        container_in_sljg_layout.setOnClickListener(this);
        container_in_changeyy_layout = (LinearLayout) view1.findViewById(R.id.container_in_changeyy_layout);
        ibtnSelect_yy = (ImageButton) view1.findViewById(R.id.ibtn_container_changeyy);

        textv_yy = (TextView) view1.findViewById(R.id.textv_container_change_yy);
        bgyy_mpcfinish_layout = (LinearLayout) view5.findViewById(R.id.bgyy_mpcfinish_layout);
        textv_bgyy_mpcfinish_in = (TextView) view5.findViewById(R.id.textv_bgyy_mpcfinish_in);

        // 变更申请时锁定受理机构并回填原申请数据
        if (bgyy != null) {
            bgyy_mpcfinish_layout.setVisibility(View.VISIBLE);

            // In change mode the institution is locked: its button is hidden, the row is restyled
            // and made unclickable, so orgcode can only come from the stored application.
            ibtnSelectJG.setVisibility(View.INVISIBLE);
            container_in_sljg_layout.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.cxyy));
            container_in_sljg_layout.setClickable(false);


            container_in_changeyy_layout.setVisibility(View.VISIBLE);

            textv_yy.setText(bgyy);
            // The reason button is wired only in change mode, since the reason row is hidden
            // otherwise.
            ibtnSelect_yy.setOnClickListener(this);

            // Hides the checkbox panel so the rows restored by getQZSQdata show directly.
            ll_xzhw_ck.setVisibility(View.GONE);

            // Loads the stored application by its old key into the views. It also sets ifvoyage
            // and voyage_time, which the lines below apply again.
            getQZSQdata(old_sqdzj);

            // These setChecked calls reach onCheckedChanged, which can rewrite ifvoyage and clear
            // the count box. The setText after them runs after any such clearing.
            if (ifvoyage == 1) {
                rbtn_yes.setChecked(true);
                rbtn_no.setChecked(false);
                llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
            } else {
                rbtn_yes.setChecked(false);
                rbtn_no.setChecked(true);
                llayout_mpc_voyage_time.setVisibility(View.GONE);
            }
            edt_voyage_time.setText(voyage_time);

        }

    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.v("123", "requestCode------>"+ requestCode + "---recode:"+resultCode);
		// Result code 4 carries one place pick. The chain applies only the first extra present:
		// institution, then port, then berth.
		if(resultCode == 4 && requestCode == 1) {
			if (data.getStringExtra("jigouName") != null) {
				jigouName = data.getStringExtra("jigouName");
				orgcode = data.getStringExtra("jigouDM");
				textvJigou.setText(jigouName);
				// A new institution clears the shown port and berth, because those pickers are
				// filtered by orgcode.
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
		
		// Result code 8 carries one cargo item pick. Each key pair matches what that row's picker
		// returns; some keys differ from the row names, such as PMDM_FLJNY for the hf row and
		// PMDM_SYTRQ for the sy row.
		if(resultCode == 8 && requestCode == 1) {
			if(data.getIntegerArrayListExtra("PMDM_MTJZP") != null) {
				// A non-empty list replaces both the codes and the display text and shows that
				// text in the row's item box.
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


	@Override
	public void onPageScrollStateChanged(int arg0) {
	}


	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}



	/**
	 * Pages 0 to 3 only move the bottom bar and toggle the cargo button, which is visible on page
	 * 2 alone. Page 4 rebuilds the whole summary from the current inputs every time it is
	 * selected.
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
			// Order matters: getSQDData refreshes names, time and draft, and getCKBData parses the
			// counts that getBean and dataVilidate use later.
			getSQDData();
			getCKBData();
			
			// jigouName, portName and dockName have just been refreshed from the page 1 views by
			// getSQDData.
			sljgLast.setText(jigouName);
			gkLast.setText(portName);
			bwLast.setText(dockName);
			// The summary keeps its own copy of the time text. dataVilidate parses this copy, not
			// putintime.
			ydTimeLast.setText(putintime.getText().toString());
			qcsLast.setText(edtqcs.getText().toString());
			hcsLast.setText(edthcs.getText().toString());
			
			// The page 5 voyage line mirrors the count box even when its layout is hidden.
			txt_mpc_voyage_in.setText(edt_voyage_time.getText().toString());
			if(bgyy != null){
				textv_bgyy_mpcfinish_in.setText(bgyy);
			}
			szkLast.setText(edt_mpc_lvke_sz.getText().toString());
			bgxkLast.setText(edt_mpc_lvke_xk.getText().toString());
			szcheLast.setText(edt_mpc_szche_in.getText().toString());
			xzcheLast.setText(edt_mpc_xzche_in.getText().toString());
			cheszhLast.setText(edt_mpc_che_szhuo_in.getText().toString());
			chexzhLast.setText(edt_mpc_che_xzhuo_in.getText().toString());
			// The barge summary shows the sz box in bcLast and the xz box in jzbcLast.
			bcLast.setText(edt_mpc_bc_sz_in.getText().toString());
			jzbcLast.setText(edt_mpc_bc_xz_in.getText().toString());
			jzxszhLast.setText(edtjzx_mpc_szh_in.getText().toString());
			jzxxzhLast.setText(edtjzx_mpc_xzh_in.getText().toString());
			
			jzxszteuLast.setText(edtjzx_mpc_szteu_in.getText().toString());
			
			
			// A size row is shown when either its kx or zx box is non-empty. A blank box counts
			// as 0, and the row is hidden only when both boxes are blank.
			if("".equals(edtkx10.getText().toString()) && "".equals(edtzx10.getText().toString())){
				
				kxnum10 = 0.0;
				zxnum10 = 0.0;
				tbr1.setVisibility(View.GONE);
			}else{
				
				tbr1.setVisibility(View.VISIBLE);
				kx10Last.setText(edtkx10.getText().toString());
				zx10Last.setText(edtzx10.getText().toString());
				// Double.parseDouble throws NumberFormatException on non-numeric text, which would
				// end the page switch with an exception.
				kxnum10 = "".equals(edtkx10.getText().toString()) ? 0.0 : Double.parseDouble(edtkx10.getText().toString());
				zxnum10 = "".equals(edtzx10.getText().toString()) ? 0.0 : Double.parseDouble(edtzx10.getText().toString());
			}

			if("".equals(edtkx20.getText().toString()) && "".equals(edtzx20.getText().toString())){
				
				kxnum20 = 0.0;
				zxnum20 = 0.0;
				tbr2.setVisibility(View.GONE);
			}else{
				
				tbr2.setVisibility(View.VISIBLE);
				kx20Last.setText(edtkx20.getText().toString());
				zx20Last.setText(edtzx20.getText().toString());
				
				kxnum20 = "".equals(edtkx20.getText().toString()) ? 0.0 : Double.parseDouble(edtkx20.getText().toString());
				zxnum20 = "".equals(edtzx20.getText().toString()) ? 0.0 : Double.parseDouble(edtzx20.getText().toString());
			}
			
			if("".equals(edtkx35.getText().toString()) && "".equals(edtzx35.getText().toString())){
				
				kxnum35 = 0.0;
				zxnum35 = 0.0;
				tbr3.setVisibility(View.GONE);
			}else{
				
				tbr3.setVisibility(View.VISIBLE);
				kx35Last.setText(edtkx35.getText().toString());
				zx35Last.setText(edtzx35.getText().toString());
				
				kxnum35 = "".equals(edtkx35.getText().toString()) ? 0.0 : Double.parseDouble(edtkx35.getText().toString());
				zxnum35 = "".equals(edtzx35.getText().toString()) ? 0.0 : Double.parseDouble(edtzx35.getText().toString());
			}
			
			if("".equals(edtkx40.getText().toString()) && "".equals(edtzx40.getText().toString())){
				
				kxnum40 = 0.0;
				zxnum40 = 0.0;
				tbr4.setVisibility(View.GONE);
			}else{
				
				tbr4.setVisibility(View.VISIBLE);
				kx40Last.setText(edtkx40.getText().toString());
				zx40Last.setText(edtzx40.getText().toString());
				
				kxnum40 = "".equals(edtkx40.getText().toString()) ? 0.0 : Double.parseDouble(edtkx40.getText().toString());
				zxnum40 = "".equals(edtzx40.getText().toString()) ? 0.0 : Double.parseDouble(edtzx40.getText().toString());
			}
			
			if("".equals(edtkx45.getText().toString()) && "".equals(edtzx45.getText().toString())){
				
				kxnum45 = 0.0;
				zxnum45 = 0.0;
				tbr5.setVisibility(View.GONE);
			}else{
				
				tbr5.setVisibility(View.VISIBLE);
				kx45Last.setText(edtkx45.getText().toString());
				zx45Last.setText(edtzx45.getText().toString());
				
				kxnum45 = "".equals(edtkx45.getText().toString()) ? 0.0 : Double.parseDouble(edtkx45.getText().toString());
				zxnum45 = "".equals(edtzx45.getText().toString()) ? 0.0 : Double.parseDouble(edtzx45.getText().toString());
			}
			// When no unloaded TEU is typed, it is computed from the box counts. A typed value is
			// shown unchanged.
			if("".equals(edtjzx_mpc_xzteu_in.getText().toString())){
				// 按箱长折算为TEU（以20英尺为1个单位）
				sumTEU = (10.0*(kxnum10+zxnum10)+(kxnum20+zxnum20)*20.0
						+35.0*(kxnum35+zxnum35)+40.0*(kxnum40+zxnum40)+45.0*(kxnum45+zxnum45))/20.0;
				// Example: three 20-size and two 40-size boxes give (3×20 + 2×40)/20 = 140/20 = 7.
				// One 10-size box alone gives 0.5, which Math.round turns into 1. With all boxes
				// blank the result is 0, shown as "0", which dataVilidate treats as no TEU entry.
				jzxxzteuLast.setText(String.valueOf(Math.round(sumTEU)));
			}else{
				jzxxzteuLast.setText(edtjzx_mpc_xzteu_in.getText().toString());
				
			}
			// The cargo summary is rebuilt from the page 3 rows. getFormData throws if a filled
			// amount is not a number.
			showListItem(getFormData());
			
			
			iv_bottombar_mpc_in.setImageResource(R.drawable.fivenode_bg5);
			break;
		default:
			break;
		}
	}

	// 创建listview的方法
	public void showListItem(List<XK_QZSQHW> list) {
		// Turns each cargo record into one map for SimpleAdapter: an image resource, the display
		// name looked up from the kind code, and the two amounts. img stays 0 for rows not flagged
		// with SFWXP 1.
		List<Map<String, Object>> datas = new ArrayList<Map<String, Object>>();

		for (XK_QZSQHW qzsqhw : list) {
			int img = 0;
			if (qzsqhw.getSFWXP() == 1) {
				//  判断是否是危险品
				img = R.drawable.u403;
			}
			Map<String, Object> elements = new HashMap<String, Object>();
			elements.put("img", img);
			elements.put("cargoName", CargoUtils.getCargoName(qzsqhw.getKHZLDM()));

			// -11231127 equals the unfilled marker -1.1231127E07, so an unfilled amount becomes
			// null. SimpleAdapter then shows an empty cell instead of the marker.
			if (qzsqhw.getSZHL() == -11231127) {
				elements.put("sz", null);
			} else {
				elements.put("sz", qzsqhw.getSZHL());
			}

			if (qzsqhw.getBGHL() == -11231127) {
				elements.put("xz", null);
			} else {
				elements.put("xz", qzsqhw.getBGHL());
			}
			datas.add(elements);
		}
		SimpleAdapter adapter = new SimpleAdapter(MPCShipInActivity.this,
				datas, R.layout.cargo_finish_item, new String[] { "img",
						"cargoName", "sz", "xz" }, new int[] {
						R.id.iv_isWXP, R.id.tv_item_cargo_type,
						R.id.tv_sz, R.id.tv_xz });
		lv_finish_cargo.setAdapter(adapter);
		// Called after setAdapter so the helper works with the new rows.
		new ListviewUtil().setListViewHeightBasedOnChildren(lv_finish_cargo);
	}


	/**
	 * Copies page 1 text into the fields that getBean and dataVilidate read. The draft boxes are
	 * parsed only when non-blank after trimming; Double.parseDouble also tolerates the surrounding
	 * spaces of the untrimmed text.
	 */
	public void getSQDData() {
		jigouName = textvJigou.getText().toString();
		portName = textvPort.getText().toString();
		dockName = textvDock.getText().toString();
		yudiTime = putintime.getText().toString();
        voyage_time = edt_voyage_time.getText().toString();

		if (!"".equals(edtqcs.getText().toString().trim())) {

			qianCS = Double.parseDouble(edtqcs.getText()
					.toString());
		}
		if (!"".equals(edthcs.getText().toString().trim())) {

			houCS = Double.parseDouble(edthcs.getText()
					.toString());
		}

	}

	/**
	 * Parses the passenger, barge, vehicle and container totals in a fixed order. The first
	 * unparsable box shows a toast and stops the method, so later fields keep their earlier
	 * values. Blank boxes are skipped and also keep earlier values.
	 */
	public void getCKBData() {
		if (!"".equals(edt_mpc_lvke_sz.getText().toString().trim())) {
			try {
				// Passenger and barge counts must be whole numbers: "12.5" fails Integer.parseInt
				// and stops parsing here.
				lvkesz = Integer.parseInt(edt_mpc_lvke_sz.getText()
						.toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(this, "输入异常，实载客量数量值有误", Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		if (!"".equals(edt_mpc_lvke_xk.getText().toString().trim())) {
			try {
				lvkexk = Integer.parseInt(edt_mpc_lvke_xk.getText()
						.toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(this, "输入异常，本港下客数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		if (!"".equals(edt_mpc_bc_sz_in.getText().toString().trim())) {
			try {
				bc = Integer.parseInt(edt_mpc_bc_sz_in.getText()
						.toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(this, "输入异常，驳船数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		if (!"".equals(edt_mpc_bc_xz_in.getText().toString().trim())) {
			try {
				jzbc = Integer.parseInt(edt_mpc_bc_xz_in.getText()
						.toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(this, "输入异常，解载驳船数量值有误", Toast.LENGTH_LONG)
						.show();
				e.printStackTrace();
				return;
			}
		}
		// Vehicle and container amounts accept decimals, so "12.5" parses to 12.5.
		if (!"".equals(edt_mpc_szche_in.getText().toString().trim())) {
			try {
				szche = Double.parseDouble(edt_mpc_szche_in.getText()
						.toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(this, "输入异常，实载车数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		if (!"".equals(edt_mpc_xzche_in.getText().toString().trim())) {
			try {
				xzche = Double.parseDouble(edt_mpc_xzche_in.getText()
						.toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(this, "输入异常，卸载车数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		if (!"".equals(edt_mpc_che_szhuo_in.getText().toString().trim())) {
			try {
				che_szh = Double.parseDouble(edt_mpc_che_szhuo_in.getText()
						.toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(this, "输入异常，车辆实载货数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		if (!"".equals(edt_mpc_che_xzhuo_in.getText().toString().trim())) {
			try {
				che_xzh = Double.parseDouble(edt_mpc_che_xzhuo_in.getText()
						.toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(this, "输入异常，车辆卸载货数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		if (!"".equals(edtjzx_mpc_szh_in.getText().toString().trim())) {
			try {
				jzx_szh = Double.parseDouble(edtjzx_mpc_szh_in.getText()
						.toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(this, "输入异常，集装箱实载货数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		if (!"".equals(edtjzx_mpc_xzh_in.getText().toString().trim())) {
			try {
				jzx_xzh = Double.parseDouble(edtjzx_mpc_xzh_in.getText()
						.toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(this, "输入异常，集装箱卸载货数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		if (!"".equals(edtjzx_mpc_szteu_in.getText().toString().trim())) {
			try {
				szteu = Double.parseDouble(edtjzx_mpc_szteu_in.getText()
						.toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(this, "输入异常，集装箱实载TEU数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		// No return follows this toast because the method ends here anyway.
		if (!"".equals(edtjzx_mpc_xzteu_in.getText().toString().trim())) {
			try {
				xzteu = Double.parseDouble(edtjzx_mpc_xzteu_in.getText()
						.toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(this, "输入异常，集装箱卸载TEU数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		}

	}

	/**
	 * Emits one container record per size whose kx or zx box is non-blank. JZXZJ is a 17-digit
	 * yyyyMMddHHmmssSSS stamp plus 21 to 25 for the five sizes, so keys stay distinct within one
	 * call. A blank box of an emitted size is left unset on its record.
	 */
	public List<XK_QZSQJZX> getJZXList() {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");

		String jzxzj = format.format(System.currentTimeMillis());

		List<XK_QZSQJZX> jzxlist = new ArrayList<XK_QZSQJZX>();

		XK_QZSQJZX xk_jzx1 = new XK_QZSQJZX();
		XK_QZSQJZX xk_jzx2 = new XK_QZSQJZX();
		XK_QZSQJZX xk_jzx3 = new XK_QZSQJZX();
		XK_QZSQJZX xk_jzx4 = new XK_QZSQJZX();
		XK_QZSQJZX xk_jzx5 = new XK_QZSQJZX();

		if (!"".equals(edtkx10.getText().toString().trim())|| !"".equals(edtzx10.getText().toString().trim())) {
			xk_jzx1.setJZXZLDM("001");
			xk_jzx1.setXH(12);
			// Every container record gets XH 12 and this instance's uuid as SQDZJ.
			xk_jzx1.setSQDZJ(uuid);
			xk_jzx1.setJZXZJ(jzxzj + "21");

			if (xk_jzx1.getJZXZLDM().equals("001")) {
				if (!"".equals(edtkx10.getText().toString().trim())) {
					// Only non-blank boxes are parsed. Text that is not a number makes
					// Double.parseDouble throw out of getBean.
					xk_jzx1.setKXSL(Double.parseDouble(edtkx10.getText()
							.toString().trim()));
				}
				if (!"".equals(edtzx10.getText().toString().trim())) {
					xk_jzx1.setZXSL(Double.parseDouble(edtzx10.getText()
							.toString().trim()));
				}
			}
			jzxlist.add(xk_jzx1);
		}

		if (!"".equals(edtkx20.getText().toString().trim())|| !"".equals(edtzx20.getText().toString().trim())) {

			xk_jzx2.setJZXZLDM("002");
			xk_jzx2.setXH(12);
			xk_jzx2.setSQDZJ(uuid);
			xk_jzx2.setJZXZJ(jzxzj + "22");

			if (xk_jzx2.getJZXZLDM().equals("002")) {
				if (!"".equals(edtkx20.getText().toString().trim())) {
					xk_jzx2.setKXSL(Double.parseDouble(edtkx20.getText()
							.toString().trim()));
				}
				if (!"".equals(edtzx20.getText().toString().trim())) {
					xk_jzx2.setZXSL(Double.parseDouble(edtzx20.getText()
							.toString().trim()));
				}
			}
			jzxlist.add(xk_jzx2);
		}

		if (!"".equals(edtkx35.getText().toString().trim())|| !"".equals(edtzx35.getText().toString().trim())) {
			xk_jzx3.setJZXZLDM("003");
			xk_jzx3.setXH(12);
			xk_jzx3.setSQDZJ(uuid);
			xk_jzx3.setJZXZJ(jzxzj + "23");

			if (xk_jzx3.getJZXZLDM().equals("003")) {
				if (!"".equals(edtkx35.getText().toString().trim())) {
					xk_jzx3.setKXSL(Double.parseDouble(edtkx35.getText()
							.toString().trim()));
				}
				if (!"".equals(edtzx35.getText().toString().trim())) {
					xk_jzx3.setZXSL(Double.parseDouble(edtzx35.getText()
							.toString().trim()));
				}

			}
			jzxlist.add(xk_jzx3);
		}
		if (!"".equals(edtkx40.getText().toString().trim())|| !"".equals(edtzx40.getText().toString().trim())) {
			xk_jzx4.setJZXZLDM("004");
			xk_jzx4.setXH(12);
			xk_jzx4.setSQDZJ(uuid);
			xk_jzx4.setJZXZJ(jzxzj + "24");

			if (xk_jzx4.getJZXZLDM().equals("004")) {
				if (!"".equals(edtkx40.getText().toString().trim())) {
					xk_jzx4.setKXSL(Double.parseDouble(edtkx40.getText()
							.toString().trim()));
				}
				if (!"".equals(edtzx40.getText().toString().trim())) {
					xk_jzx4.setZXSL(Double.parseDouble(edtzx40.getText()
							.toString().trim()));
				}
			}

			jzxlist.add(xk_jzx4);
		}
		if (!"".equals(edtkx45.getText().toString().trim())|| !"".equals(edtzx45.getText().toString().trim())) {

			xk_jzx5.setJZXZLDM("005");
			xk_jzx5.setXH(12);
			xk_jzx5.setSQDZJ(uuid);
			xk_jzx5.setJZXZJ(jzxzj + "25");

			if (xk_jzx5.getJZXZLDM().equals("005")) {
				if (!"".equals(edtkx45.getText().toString().trim())) {
					xk_jzx5.setKXSL(Double.parseDouble(edtkx45.getText()
							.toString().trim()));
				}
				if (!"".equals(edtzx45.getText().toString().trim())) {
					xk_jzx5.setZXSL(Double.parseDouble(edtzx45.getText()
							.toString().trim()));
				}
			}
			jzxlist.add(xk_jzx5);
		}
		return jzxlist;
	}

	/**
	 * Builds every cargo record for submission. The page 3 rows from getFormData come first. Then
	 * up to four summary rows follow for vehicles (2000), vehicle cargo (2100), container cargo
	 * (1900) and TEU (1800), each added only when one of its two boxes is non-blank.
	 */
	public List<XK_QZSQHW> getAllHW(){

		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");

		// HWZJ of the summary rows is this 17-digit stamp. The later rows append 1, 2 or 3 as
		// text: hwzj + 1 + "" appends the character 1 to the string rather than adding one.
		String hwzj = format.format(System.currentTimeMillis());



		List<XK_QZSQHW> sqhwlist = new ArrayList<XK_QZSQHW>();

		XK_QZSQHW sqhw1 = new XK_QZSQHW();
		XK_QZSQHW sqhw2 = new XK_QZSQHW();
		XK_QZSQHW sqhw3 = new XK_QZSQHW();
		XK_QZSQHW sqhw4 = new XK_QZSQHW();

		// Rows from getFormData keep their own fields; no HWZJ or XH is set on them here.
		List<XK_QZSQHW> list = getFormData();

		for (XK_QZSQHW sqhw : list) {
			sqhwlist.add(sqhw);
		}


		if (!"".equals(edt_mpc_szche_in.getText().toString().trim())|| !"".equals(edt_mpc_xzche_in.getText().toString().trim())) {
			sqhw1.setKHZLDM("2000");// 车
			sqhw1.setSFWXP(0);
			// Summary rows get SFWXP 0 and XH 11111, unlike the page 3 rows.
			sqhw1.setXH(11111);
			sqhw1.setSQDZJ(uuid);
			sqhw1.setHWZJ(hwzj);

			// Re-parses the box even though getCKBData already did, so the record reflects the
			// current text and also refreshes the field.
			if (!"".equals(edt_mpc_szche_in.getText().toString().trim())) {
				szche = Double.parseDouble(edt_mpc_szche_in.getText()
						.toString().trim());
				sqhw1.setSZHL(szche);
			}
			if (!"".equals(edt_mpc_xzche_in.getText().toString().trim())) {
				xzche = Double.parseDouble(edt_mpc_xzche_in.getText()
						.toString().trim());
				sqhw1.setBGHL(xzche);
			}
			sqhwlist.add(sqhw1);
		}

		if (!"".equals(edt_mpc_che_szhuo_in.getText().toString().trim())|| !"".equals(edt_mpc_che_xzhuo_in.getText().toString().trim())) {
			sqhw2.setKHZLDM("2100");// 车装货
			sqhw2.setSFWXP(0);
			sqhw2.setXH(11111);
			sqhw2.setSQDZJ(uuid);
			sqhw2.setHWZJ(hwzj + 1 + "");

			if (!"".equals(edt_mpc_che_szhuo_in.getText().toString().trim())) {
				che_szh = Double.parseDouble(edt_mpc_che_szhuo_in.getText()
						.toString().trim());
				sqhw2.setSZHL(che_szh);
			}

			if (!"".equals(edt_mpc_che_xzhuo_in.getText().toString().trim())) {
				che_xzh = Double.parseDouble(edt_mpc_che_xzhuo_in.getText()
						.toString().trim());
				sqhw2.setBGHL(che_xzh);
			}

			sqhwlist.add(sqhw2);
		}

		if (!"".equals(edtjzx_mpc_szh_in.getText().toString().trim())|| !"".equals(edtjzx_mpc_xzh_in.getText().toString().trim())) {
			sqhw3.setKHZLDM("1900");// 集装箱载货
			sqhw3.setSFWXP(0);
			sqhw3.setXH(11111);
			sqhw3.setSQDZJ(uuid);
			sqhw3.setHWZJ(hwzj + 2 + "");

			if (!"".equals(edtjzx_mpc_szh_in.getText().toString().trim())) {
				jzx_szh = Double.parseDouble(edtjzx_mpc_szh_in.getText()
						.toString().trim());
				sqhw3.setSZHL(jzx_szh);
			}


			if (!"".equals(edtjzx_mpc_xzh_in.getText().toString().trim())) {
				jzx_xzh = Double.parseDouble(edtjzx_mpc_xzh_in.getText()
						.toString().trim());
				sqhw3.setBGHL(jzx_xzh);
			}

			sqhwlist.add(sqhw3);
		}

		// Whether a TEU row exists depends on the typed TEU boxes. Its BGHL comes from
		// jzxxzteuLast, which may hold a value computed from box counts. With both TEU boxes
		// blank, no TEU row is sent even when that computed value is non-zero.
		if (!"".equals(edtjzx_mpc_szteu_in.getText().toString().trim())|| !"".equals(edtjzx_mpc_xzteu_in.getText().toString().trim())) {

			sqhw4.setKHZLDM("1800");// 集装箱总TEU
			sqhw4.setSFWXP(0);
			sqhw4.setXH(11111);
			sqhw4.setSQDZJ(uuid);
			sqhw4.setHWZJ(hwzj + 3 + "");

			if (!"".equals(edtjzx_mpc_szteu_in.getText().toString().trim())) {
				szteu = Double.parseDouble(edtjzx_mpc_szteu_in.getText()
						.toString().trim());
				sqhw4.setSZHL(szteu);
			}

			if (!"".equals(jzxxzteuLast.getText().toString().trim())) {
				xzteu = Double.parseDouble(jzxxzteuLast.getText()
						.toString().trim());
				sqhw4.setBGHL(xzteu);
			}

			sqhwlist.add(sqhw4);
		}
		return  sqhwlist;

	}

    /**
     * Builds one cargo record for every form row where at least one amount was entered.
     * An empty amount field is sent as -1.1231127E07.
     *
     * @return list the cargo records
     */
    private List<XK_QZSQHW> getFormData() {
        // Rows are checked in a fixed order, which also fixes their order in the summary list and
        // the order in which dataVilidate reports their problems.
        List<XK_QZSQHW> list = new ArrayList<XK_QZSQHW>();

        // The row test uses the untrimmed text, so a box holding only spaces counts as filled, and
        // Double.parseDouble then throws NumberFormatException.
        if (!"".equals(et_sh_mt_sz.getText().toString()) ||
                !"".equals(et_sh_mt_xz.getText().toString())) {
            boolean mt_wxp;
            double mt_sz, mt_xz;
            if (rg_sh_mt_wxp.getCheckedRadioButtonId() == R.id.rb_sh_mt_wxp_y) {
                mt_wxp = true;
            } else {
                mt_wxp = false;
            }
            if ("".equals(et_sh_mt_sz.getText().toString())) {
                mt_sz = -1.1231127E07;
            } else {
                mt_sz = Double.parseDouble(et_sh_mt_sz.getText().toString());
            }
            if ("".equals(et_sh_mt_xz.getText().toString())) {
                mt_xz = -1.1231127E07;
            } else {
                mt_xz = Double.parseDouble(et_sh_mt_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            // Most rows derive KHZLDM from their label text through CargoUtils.getCargoDM. The sy,
            // yy, hf, hgyl and qgyy rows use the fixed codes 0200, 0201, 0900, 1300 and 1500
            // instead.
            bean.setKHZLDM(CargoUtils.getCargoDM(tv_sh_mt_name.getText().toString()));
            bean.setSZHL(mt_sz);
            bean.setBGHL(mt_xz);
            // JTPMDM and JTPM come from the last picker result or the reloaded row for this kind,
            // whether or not the item box still shows them.
            String pmdm_mt = listUtil.converPMDM2String(list_mt);
            bean.setJTPMDM(pmdm_mt);
            bean.setJTPM(pm_mt);
            if (mt_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_sy_sz.getText().toString()) ||
                !"".equals(et_sh_sy_xz.getText().toString())) {
            boolean sy_wxp;
            double sy_sz, sy_xz;
            if (rg_sh_sy_wxp.getCheckedRadioButtonId() == R.id.rb_sh_sy_wxp_y) {
                sy_wxp = true;
            } else {
                sy_wxp = false;
            }
            if ("".equals(et_sh_sy_sz.getText().toString())) {
                sy_sz = -1.1231127E07;
            } else {
                sy_sz = Double.parseDouble(et_sh_sy_sz.getText().toString());
            }
            if ("".equals(et_sh_sy_xz.getText().toString())) {
                sy_xz = -1.1231127E07;
            } else {
                sy_xz = Double.parseDouble(et_sh_sy_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            // Fixed code, matching the 0200 branch that getQZSQdata maps back to this row.
            bean.setKHZLDM("0200");
            bean.setSZHL(sy_sz);
            bean.setBGHL(sy_xz);
            String pmdm_sy = listUtil.converPMDM2String(list_sy);
            bean.setJTPMDM(pmdm_sy);
            bean.setJTPM(pm_sy);
            if (sy_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_yy_sz.getText().toString()) ||
                !"".equals(et_sh_yy_xz.getText().toString())) {
            boolean yy_wxp;
            double yy_sz, yy_xz;
            if (rg_sh_yy_wxp.getCheckedRadioButtonId() == R.id.rb_sh_yy_wxp_y) {
                yy_wxp = true;
            } else {
                yy_wxp = false;
            }
            if ("".equals(et_sh_yy_sz.getText().toString())) {
                yy_sz = -1.1231127E07;
            } else {
                yy_sz = Double.parseDouble(et_sh_yy_sz.getText().toString());
            }
            if ("".equals(et_sh_yy_xz.getText().toString())) {
                yy_xz = -1.1231127E07;
            } else {
                yy_xz = Double.parseDouble(et_sh_yy_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            // Fixed code, matching the 0201 branch of getQZSQdata.
            bean.setKHZLDM("0201");
            bean.setSZHL(yy_sz);
            bean.setBGHL(yy_xz);
            String pmdm_yy = listUtil.converPMDM2String(list_yy);
            bean.setJTPMDM(pmdm_yy);
            bean.setJTPM(pm_yy);
            if (yy_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_jsks_sz.getText().toString()) ||
                !"".equals(et_sh_jsks_xz.getText().toString())) {
            boolean jsks_wxp;
            double jsks_sz, jsks_xz;
            if (rg_sh_jsks_wxp.getCheckedRadioButtonId() == R.id.rb_sh_jsks_wxp_y) {
                jsks_wxp = true;
            } else {
                jsks_wxp = false;
            }
            if ("".equals(et_sh_jsks_sz.getText().toString())) {
                jsks_sz = -1.1231127E07;
            } else {
                jsks_sz = Double.parseDouble(et_sh_jsks_sz.getText().toString());
            }
            if ("".equals(et_sh_jsks_xz.getText().toString())) {
                jsks_xz = -1.1231127E07;
            } else {
                jsks_xz = Double.parseDouble(et_sh_jsks_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            bean.setKHZLDM(CargoUtils.getCargoDM(tv_sh_jsks_name.getText().toString()));
            bean.setSZHL(jsks_sz);
            bean.setBGHL(jsks_xz);
            String pmdm_jsks = listUtil.converPMDM2String(list_jsks);
            bean.setJTPMDM(pmdm_jsks);
            bean.setJTPM(pm_jsks);
            if (jsks_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_gt_sz.getText().toString()) ||
                !"".equals(et_sh_gt_xz.getText().toString())) {
            boolean gt_wxp;
            double gt_sz, gt_xz;
            // This row reads its amounts before its radio group; the order has no effect on the
            // record.
            if ("".equals(et_sh_gt_sz.getText().toString())) {
                gt_sz = -1.1231127E07;
            } else {
                gt_sz = Double.parseDouble(et_sh_gt_sz.getText().toString());
            }
            if ("".equals(et_sh_gt_xz.getText().toString())) {
                gt_xz = -1.1231127E07;
            } else {
                gt_xz = Double.parseDouble(et_sh_gt_xz.getText().toString());
            }
            if (rg_sh_gt_wxp.getCheckedRadioButtonId() == R.id.rb_sh_gt_wxp_y) {
                gt_wxp = true;
            } else {
                gt_wxp = false;
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            bean.setKHZLDM(CargoUtils.getCargoDM(tv_sh_gt_name.getText().toString()));
            bean.setSZHL(gt_sz);
            bean.setBGHL(gt_xz);
            String pmdm_gt = listUtil.converPMDM2String(list_gt);
            bean.setJTPMDM(pmdm_gt);
            bean.setJTPM(pm_gt);
            if (gt_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_kwcl_sz.getText().toString()) ||
                !"".equals(et_sh_kwcl_xz.getText().toString())) {
            boolean kwcl_wxp;
            double kwcl_sz, kwcl_xz;
            if (rg_sh_kwcl_wxp.getCheckedRadioButtonId() == R.id.rb_sh_kwcl_wxp_y) {
                kwcl_wxp = true;
            } else {
                kwcl_wxp = false;
            }
            if ("".equals(et_sh_kwcl_sz.getText().toString())) {
                kwcl_sz = -1.1231127E07;
            } else {
                kwcl_sz = Double.parseDouble(et_sh_kwcl_sz.getText().toString());
            }
            if ("".equals(et_sh_kwcl_xz.getText().toString())) {
                kwcl_xz = -1.1231127E07;
            } else {
                kwcl_xz = Double.parseDouble(et_sh_kwcl_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            bean.setKHZLDM(CargoUtils.getCargoDM(tv_sh_kwcl_name.getText().toString()));
            bean.setSZHL(kwcl_sz);
            bean.setBGHL(kwcl_xz);
            String pmdm_kwcl = listUtil.converPMDM2String(list_kwcl);
            bean.setJTPMDM(pmdm_kwcl);
            bean.setJTPM(pm_kwcl);
            if (kwcl_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_sn_sz.getText().toString()) ||
                !"".equals(et_sh_sn_xz.getText().toString())) {
            boolean sn_wxp;
            double sn_sz, sn_xz;
            if (rg_sh_sn_wxp.getCheckedRadioButtonId() == R.id.rb_sh_sn_wxp_y) {
                sn_wxp = true;
            } else {
                sn_wxp = false;
            }
            if ("".equals(et_sh_sn_sz.getText().toString())) {
                sn_sz = -1.1231127E07;
            } else {
                sn_sz = Double.parseDouble(et_sh_sn_sz.getText().toString());
            }
            if ("".equals(et_sh_sn_xz.getText().toString())) {
                sn_xz = -1.1231127E07;
            } else {
                sn_xz = Double.parseDouble(et_sh_sn_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            bean.setKHZLDM(CargoUtils.getCargoDM(tv_sh_sn_name.getText().toString()));
            bean.setSZHL(sn_sz);
            bean.setBGHL(sn_xz);
            String pmdm_sn = listUtil.converPMDM2String(list_sn);
            bean.setJTPMDM(pmdm_sn);
            bean.setJTPM(pm_sn);
            if (sn_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_mc_sz.getText().toString()) ||
                !"".equals(et_sh_mc_xz.getText().toString())) {
            boolean mc_wxp;
            double mc_sz, mc_xz;
            if (rg_sh_mc_wxp.getCheckedRadioButtonId() == R.id.rb_sh_mc_wxp_y) {
                mc_wxp = true;
            } else {
                mc_wxp = false;
            }
            if ("".equals(et_sh_mc_sz.getText().toString())) {
                mc_sz = -1.1231127E07;
            } else {
                mc_sz = Double.parseDouble(et_sh_mc_sz.getText().toString());
            }
            if ("".equals(et_sh_mc_xz.getText().toString())) {
                mc_xz = -1.1231127E07;
            } else {
                mc_xz = Double.parseDouble(et_sh_mc_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            bean.setKHZLDM(CargoUtils.getCargoDM(tv_sh_mc_name.getText().toString()));
            bean.setSZHL(mc_sz);
            bean.setBGHL(mc_xz);
            String pmdm_mc = listUtil.converPMDM2String(list_mc);
            bean.setJTPMDM(pmdm_mc);
            bean.setJTPM(pm_mc);
            if (mc_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_fjs_sz.getText().toString()) ||
                !"".equals(et_sh_fjs_xz.getText().toString())) {
            boolean fjs_wxp;
            double fjs_sz, fjs_xz;
            if (rg_sh_fjs_wxp.getCheckedRadioButtonId() == R.id.rb_sh_fjs_wxp_y) {
                fjs_wxp = true;
            } else {
                fjs_wxp = false;
            }
            if ("".equals(et_sh_fjs_sz.getText().toString())) {
                fjs_sz = -1.1231127E07;
            } else {
                fjs_sz = Double.parseDouble(et_sh_fjs_sz.getText().toString());
            }
            if ("".equals(et_sh_fjs_xz.getText().toString())) {
                fjs_xz = -1.1231127E07;
            } else {
                fjs_xz = Double.parseDouble(et_sh_fjs_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            bean.setKHZLDM(CargoUtils.getCargoDM(tv_sh_fjs_name.getText().toString()));
            bean.setSZHL(fjs_sz);
            bean.setBGHL(fjs_xz);
            String pmdm_fjsks = listUtil.converPMDM2String(list_fjsks);
            bean.setJTPMDM(pmdm_fjsks);
            bean.setJTPM(pm_fjsks);
            if (fjs_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_lk_sz.getText().toString()) ||
                !"".equals(et_sh_lk_xz.getText().toString())) {
            boolean lk_wxp;
            double lk_sz, lk_xz;
            if (rg_sh_lk_wxp.getCheckedRadioButtonId() == R.id.rb_sh_lk_wxp_y) {
                lk_wxp = true;
            } else {
                lk_wxp = false;
            }
            if ("".equals(et_sh_lk_sz.getText().toString())) {
                lk_sz = -1.1231127E07;
            } else {
                lk_sz = Double.parseDouble(et_sh_lk_sz.getText().toString());
            }
            if ("".equals(et_sh_lk_xz.getText().toString())) {
                lk_xz = -1.1231127E07;
            } else {
                lk_xz = Double.parseDouble(et_sh_lk_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            bean.setKHZLDM(CargoUtils.getCargoDM(tv_sh_lk_name.getText().toString()));
            bean.setSZHL(lk_sz);
            bean.setBGHL(lk_xz);
            String pmdm_lk = listUtil.converPMDM2String(list_lk);
            bean.setJTPMDM(pmdm_lk);
            bean.setJTPM(pm_lk);
            if (lk_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_hf_sz.getText().toString()) ||
                !"".equals(et_sh_hf_xz.getText().toString())) {
            boolean hf_wxp;
            double hf_sz, hf_xz;
            if (rg_sh_hf_wxp.getCheckedRadioButtonId() == R.id.rb_sh_hf_wxp_y) {
                hf_wxp = true;
            } else {
                hf_wxp = false;
            }
            if ("".equals(et_sh_hf_sz.getText().toString())) {
                hf_sz = -1.1231127E07;
            } else {
                hf_sz = Double.parseDouble(et_sh_hf_sz.getText().toString());
            }
            if ("".equals(et_sh_hf_xz.getText().toString())) {
                hf_xz = -1.1231127E07;
            } else {
                hf_xz = Double.parseDouble(et_sh_hf_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            // Fixed code, matching the 0900 branch of getQZSQdata for the hf row.
            bean.setKHZLDM("0900");
            bean.setSZHL(hf_sz);
            bean.setBGHL(hf_xz);
            String pmdm_hf = listUtil.converPMDM2String(list_hf);
            bean.setJTPMDM(pmdm_hf);
            bean.setJTPM(pm_hf);
            if (hf_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_yan_sz.getText().toString()) ||
                !"".equals(et_sh_yan_xz.getText().toString())) {
            boolean yan_wxp;
            double yan_sz, yan_xz;
            if (rg_sh_yan_wxp.getCheckedRadioButtonId() == R.id.rb_sh_yan_wxp_y) {
                yan_wxp = true;
            } else {
                yan_wxp = false;
            }
            if ("".equals(et_sh_yan_sz.getText().toString())) {
                yan_sz = -1.1231127E07;
            } else {
                yan_sz = Double.parseDouble(et_sh_yan_sz.getText().toString());
            }
            if ("".equals(et_sh_yan_xz.getText().toString())) {
                yan_xz = -1.1231127E07;
            } else {
                yan_xz = Double.parseDouble(et_sh_yan_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            bean.setKHZLDM(CargoUtils.getCargoDM(tv_sh_yan_name.getText().toString()));
            bean.setSZHL(yan_sz);
            bean.setBGHL(yan_xz);
            String pmdm_yan = listUtil.converPMDM2String(list_yan);
            bean.setJTPMDM(pmdm_yan);
            bean.setJTPM(pm_yan);
            if (yan_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_ls_sz.getText().toString()) ||
                !"".equals(et_sh_ls_xz.getText().toString())) {
            boolean ls_wxp;
            double ls_sz, ls_xz;
            if (rg_sh_ls_wxp.getCheckedRadioButtonId() == R.id.rb_sh_ls_wxp_y) {
                ls_wxp = true;
            } else {
                ls_wxp = false;
            }
            if ("".equals(et_sh_ls_sz.getText().toString())) {
                ls_sz = -1.1231127E07;
            } else {
                ls_sz = Double.parseDouble(et_sh_ls_sz.getText().toString());
            }
            if ("".equals(et_sh_ls_xz.getText().toString())) {
                ls_xz = -1.1231127E07;
            } else {
                ls_xz = Double.parseDouble(et_sh_ls_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            bean.setKHZLDM(CargoUtils.getCargoDM(tv_sh_ls_name.getText().toString()));
            bean.setSZHL(ls_sz);
            bean.setBGHL(ls_xz);
            String pmdm_ls = listUtil.converPMDM2String(list_ls);
            bean.setJTPMDM(pmdm_ls);
            bean.setJTPM(pm_ls);
            if (ls_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_jxsb_sz.getText().toString()) ||
                !"".equals(et_sh_jxsb_xz.getText().toString())) {
            boolean jxsb_wxp;
            double jxsb_sz, jxsb_xz;
            if (rg_sh_jxsb_wxp.getCheckedRadioButtonId() == R.id.rb_sh_jxsb_wxp_y) {
                jxsb_wxp = true;
            } else {
                jxsb_wxp = false;
            }
            if ("".equals(et_sh_jxsb_sz.getText().toString())) {
                jxsb_sz = -1.1231127E07;
            } else {
                jxsb_sz = Double.parseDouble(et_sh_jxsb_sz.getText().toString());
            }
            if ("".equals(et_sh_jxsb_xz.getText().toString())) {
                jxsb_xz = -1.1231127E07;
            } else {
                jxsb_xz = Double.parseDouble(et_sh_jxsb_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            bean.setKHZLDM(CargoUtils.getCargoDM(tv_sh_jxsb_name.getText().toString()));
            bean.setSZHL(jxsb_sz);
            bean.setBGHL(jxsb_xz);
            String pmdm_jxsb = listUtil.converPMDM2String(list_jxsb);
            bean.setJTPMDM(pmdm_jxsb);
            bean.setJTPM(pm_jxsb);
            if (jxsb_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_hgyl_sz.getText().toString()) ||
                !"".equals(et_sh_hgyl_xz.getText().toString())) {
            boolean hgyl_wxp;
            double hgyl_sz, hgyl_xz;
            if (rg_sh_hgyl_wxp.getCheckedRadioButtonId() == R.id.rb_sh_hgyl_wxp_y) {
                hgyl_wxp = true;
            } else {
                hgyl_wxp = false;
            }
            if ("".equals(et_sh_hgyl_sz.getText().toString())) {
                hgyl_sz = -1.1231127E07;
            } else {
                hgyl_sz = Double.parseDouble(et_sh_hgyl_sz.getText().toString());
            }
            if ("".equals(et_sh_hgyl_xz.getText().toString())) {
                hgyl_xz = -1.1231127E07;
            } else {
                hgyl_xz = Double.parseDouble(et_sh_hgyl_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            // Fixed code 1300, matching the hgyl branch of getQZSQdata.
            bean.setKHZLDM("1300");
            bean.setSZHL(hgyl_sz);
            bean.setBGHL(hgyl_xz);
            String pmdm_hgyl = listUtil.converPMDM2String(list_hgyl);
            bean.setJTPMDM(pmdm_hgyl);
            bean.setJTPM(pm_hgyl);
            if (hgyl_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_ysjs_sz.getText().toString()) ||
                !"".equals(et_sh_ysjs_xz.getText().toString())) {
            boolean ysjs_wxp;
            double ysjs_sz, ysjs_xz;
            if (rg_sh_ysjs_wxp.getCheckedRadioButtonId() == R.id.rb_sh_ysjs_wxp_y) {
                ysjs_wxp = true;
            } else {
                ysjs_wxp = false;
            }
            if ("".equals(et_sh_ysjs_sz.getText().toString())) {
                ysjs_sz = -1.1231127E07;
            } else {
                ysjs_sz = Double.parseDouble(et_sh_ysjs_sz.getText().toString());
            }
            if ("".equals(et_sh_ysjs_xz.getText().toString())) {
                ysjs_xz = -1.1231127E07;
            } else {
                ysjs_xz = Double.parseDouble(et_sh_ysjs_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            bean.setKHZLDM(CargoUtils.getCargoDM(tv_sh_ysjs_name.getText().toString()));
            bean.setSZHL(ysjs_sz);
            bean.setBGHL(ysjs_xz);
            String pmdm_ysjs = listUtil.converPMDM2String(list_ysjs);
            bean.setJTPMDM(pmdm_ysjs);
            bean.setJTPM(pm_ysjs);
            if (ysjs_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_qgyy_sz.getText().toString()) ||
                !"".equals(et_sh_qgyy_xz.getText().toString())) {
            boolean qgyy_wxp;
            double qgyy_sz, qgyy_xz;
            if (rg_sh_qgyy_wxp.getCheckedRadioButtonId() == R.id.rb_sh_qgyy_wxp_y) {
                qgyy_wxp = true;
            } else {
                qgyy_wxp = false;
            }
            if ("".equals(et_sh_qgyy_sz.getText().toString())) {
                qgyy_sz = -1.1231127E07;
            } else {
                qgyy_sz = Double.parseDouble(et_sh_qgyy_sz.getText().toString());
            }
            if ("".equals(et_sh_qgyy_xz.getText().toString())) {
                qgyy_xz = -1.1231127E07;
            } else {
                qgyy_xz = Double.parseDouble(et_sh_qgyy_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            // Fixed code 1500, matching the qgyy branch of getQZSQdata.
            bean.setKHZLDM("1500");
            bean.setSZHL(qgyy_sz);
            bean.setBGHL(qgyy_xz);
            String pmdm_qgyy = listUtil.converPMDM2String(list_qgyy);
            bean.setJTPMDM(pmdm_qgyy);
            bean.setJTPM(pm_qgyy);
            if (qgyy_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_rygyp_sz.getText().toString()) ||
                !"".equals(et_sh_rygyp_xz.getText().toString())) {
            boolean rygyp_wxp;
            double rygyp_sz, rygyp_xz;
            if (rg_sh_rygyp_wxp.getCheckedRadioButtonId() == R.id.rb_sh_rygyp_wxp_y) {
                rygyp_wxp = true;
            } else {
                rygyp_wxp = false;
            }
            if ("".equals(et_sh_rygyp_sz.getText().toString())) {
                rygyp_sz = -1.1231127E07;
            } else {
                rygyp_sz = Double.parseDouble(et_sh_rygyp_sz.getText().toString());
            }
            if ("".equals(et_sh_rygyp_xz.getText().toString())) {
                rygyp_xz = -1.1231127E07;
            } else {
                rygyp_xz = Double.parseDouble(et_sh_rygyp_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            bean.setKHZLDM(CargoUtils.getCargoDM(tv_sh_rygyp_name.getText().toString()));
            bean.setSZHL(rygyp_sz);
            bean.setBGHL(rygyp_xz);
            String pmdm_rygyp = listUtil.converPMDM2String(list_rygyp);
            bean.setJTPMDM(pmdm_rygyp);
            bean.setJTPM(pm_rygyp);
            if (rygyp_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_nlym_sz.getText().toString()) ||
                !"".equals(et_sh_nlym_xz.getText().toString())) {
            boolean nlym_wxp;
            double nlym_sz, nlym_xz;
            if (rg_sh_nlym_wxp.getCheckedRadioButtonId() == R.id.rb_sh_nlym_wxp_y) {
                nlym_wxp = true;
            } else {
                nlym_wxp = false;
            }
            if ("".equals(et_sh_nlym_sz.getText().toString())) {
                nlym_sz = -1.1231127E07;
            } else {
                nlym_sz = Double.parseDouble(et_sh_nlym_sz.getText().toString());
            }
            if ("".equals(et_sh_nlym_xz.getText().toString())) {
                nlym_xz = -1.1231127E07;
            } else {
                nlym_xz = Double.parseDouble(et_sh_nlym_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            bean.setKHZLDM(CargoUtils.getCargoDM(tv_sh_nlym_name.getText().toString()));
            bean.setSZHL(nlym_sz);
            bean.setBGHL(nlym_xz);
            String pmdm_nlym = listUtil.converPMDM2String(list_nlym);
            bean.setJTPMDM(pmdm_nlym);
            bean.setJTPM(pm_nlym);
            if (nlym_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_mh_sz.getText().toString()) ||
                !"".equals(et_sh_mh_xz.getText().toString())) {
            boolean mh_wxp;
            double mh_sz, mh_xz;
            if (rg_sh_mh_wxp.getCheckedRadioButtonId() == R.id.rb_sh_mh_wxp_y) {
                mh_wxp = true;
            } else {
                mh_wxp = false;
            }
            if ("".equals(et_sh_mh_sz.getText().toString())) {
                mh_sz = -1.1231127E07;
            } else {
                mh_sz = Double.parseDouble(et_sh_mh_sz.getText().toString());
            }
            if ("".equals(et_sh_mh_xz.getText().toString())) {
                mh_xz = -1.1231127E07;
            } else {
                mh_xz = Double.parseDouble(et_sh_mh_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            bean.setKHZLDM(CargoUtils.getCargoDM(tv_sh_mh_name.getText().toString()));
            bean.setSZHL(mh_sz);
            bean.setBGHL(mh_xz);
            String pmdm_mh = listUtil.converPMDM2String(list_mh);
            bean.setJTPMDM(pmdm_mh);
            bean.setJTPM(pm_mh);
            if (mh_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_qt_sz.getText().toString()) ||
                !"".equals(et_sh_qt_xz.getText().toString())) {
            boolean qt_wxp;
            double qt_sz, qt_xz;
            if (rg_sh_qt_wxp.getCheckedRadioButtonId() == R.id.rb_sh_qt_wxp_y) {
                qt_wxp = true;
            } else {
                qt_wxp = false;
            }
            if ("".equals(et_sh_qt_sz.getText().toString())) {
                qt_sz = -1.1231127E07;
            } else {
                qt_sz = Double.parseDouble(et_sh_qt_sz.getText().toString());
            }
            if ("".equals(et_sh_qt_xz.getText().toString())) {
                qt_xz = -1.1231127E07;
            } else {
                qt_xz = Double.parseDouble(et_sh_qt_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            bean.setKHZLDM(CargoUtils.getCargoDM(tv_sh_qt_name.getText().toString()));
            bean.setSZHL(qt_sz);
            bean.setBGHL(qt_xz);
            String pmdm_qt = listUtil.converPMDM2String(list_qt);
            bean.setJTPMDM(pmdm_qt);
            bean.setJTPM(pm_qt);
            if (qt_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        // Empty when no row has an amount. Callers treat that as no cargo, not as an error.
        return list;
    }

	/** 有变更原因时生成变更单，否则生成新的申请单 */
	@SuppressLint("SimpleDateFormat")
	public Map getBean(){
		// Raw Map keyed by table name. Each value is a list of records for that table, with one
		// header record in it.
		Map map = new HashMap();
		SimpleDateFormat sdf2=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss" );
		if(bgyy!=null){
			XK_QZBG xk_qzbg  =new XK_QZBG();
			xk_qzbg.setSQDZJ(uuid);
			// YSQDZJ ties the change record to the application being changed. SQDZJ is this
			// screen's fresh uuid, shared with every cargo and container record.
			xk_qzbg.setYSQDZJ(old_sqdzj);
			xk_qzbg.setCBSBH(sp.getString("CBSBH", ""));
			xk_qzbg.setGKBH(gkcode);//岸线代码
			xk_qzbg.setGKMC(portName);
			xk_qzbg.setTKBW(dockName);
			xk_qzbg.setTKBWDM(bwcode);
			xk_qzbg.setYYDM(yydm);
			xk_qzbg.setZTDM("01");//未审批
			// Draft, passenger and barge values are the fields parsed on page 5, not the current
			// text.
			xk_qzbg.setQCS(qianCS);
			xk_qzbg.setHCS(houCS);
			xk_qzbg.setSZKL(lvkesz);
			xk_qzbg.setBGKL(lvkexk);
			xk_qzbg.setBCSL(bc);
			xk_qzbg.setBGBC(jzbc);
			xk_qzbg.setSFDQQZ(ifvoyage);
			// A blank voyage count is sent as 1. Text that is not a whole number makes
			// Integer.parseInt throw NumberFormatException out of getBean.
			int voyagetime=1;
			if(!StringUtils.isEmpty(voyage_time)){
				 voyagetime = Integer.parseInt(voyage_time);
				 
			}
		    xk_qzbg.setHCSL(voyagetime);
		    // yudiTime must be yyyy-MM-dd HH:mm. Appending ":00" gives the yyyy-mm-dd hh:mm:ss
		    // form that Timestamp.valueOf requires; any other form throws
		    // IllegalArgumentException.
		    xk_qzbg.setYJSJ(Timestamp.valueOf(yudiTime+":00"));
		    // SQSJ and SPSJ are both the current time formatted to whole seconds, so milliseconds
		    // are dropped.
		    xk_qzbg.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));
		    xk_qzbg.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));
		    List<XK_QZBG> bgsqd_list = new ArrayList<XK_QZBG>();
		    bgsqd_list.add(xk_qzbg);
		    map.put("XK_QZBG", bgsqd_list);
		    // Change cargo and container records are copies of the new-application records, with
		    // the same kind, flag, amounts and items. HWZJ, XH and JZXZJ are not copied.
		    List<XK_QZSQHW> ls = getAllHW();
		    List<XK_QZBGHW> bghw=new ArrayList<XK_QZBGHW>();
		 
		    for (XK_QZSQHW hw : ls) {
				XK_QZBGHW bg=new XK_QZBGHW();
				bg.setKHZLDM(hw.getKHZLDM());//客户种类代码
				bg.setSFWXP(hw.getSFWXP());//是否危险品
				bg.setSQDZJ(uuid);//申请单主键
				bg.setBGHL(hw.getBGHL());//报关货量
				bg.setSZHL(hw.getSZHL());//实载货量
				bg.setJTPM(hw.getJTPM());
				bg.setJTPMDM(hw.getJTPMDM());
				bghw.add(bg);
			}
		     map.put("XK_QZBGHW",bghw );
		     List<XK_QZSQJZX> jzxls = getJZXList();
		     List<XK_QZBGJZX> bgjzxls=new ArrayList<XK_QZBGJZX>();
		     for (XK_QZSQJZX jzx : jzxls) {
				XK_QZBGJZX bgjzx=new XK_QZBGJZX();
				bgjzx.setJZXZLDM(jzx.getJZXZLDM());//集装箱种类代码
				bgjzx.setKXSL(jzx.getKXSL());
				bgjzx.setZXSL(jzx.getZXSL());
				bgjzx.setSQDZJ(uuid);//申请单主键
				bgjzxls.add(bgjzx);
			}
		    map.put("XK_QZBGJZX",bgjzxls);
			return map;
		}else{
			XK_QZSQ xk_qzsq  =new XK_QZSQ();
			xk_qzsq.setSQDZJ(uuid);
			// SQDBH is DZQZ followed by a 17-digit yyyyMMddHHmmssSSS stamp.
			xk_qzsq.setSQDBH("DZQZ"+new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
			xk_qzsq.setCBSBH(sp.getString("CBSBH", ""));
			xk_qzsq.setSLJGDM(orgcode);
			xk_qzsq.setSLJGMC(jigouName);
			xk_qzsq.setGKBH(gkcode);//岸线代码
			xk_qzsq.setGKMC(portName);
			xk_qzsq.setTKBW(dockName);
			xk_qzsq.setTKBWDM(bwcode);
			// A new application also carries the institution code and name, which the change
			// record does not set.
			xk_qzsq.setQZLX(0);
			xk_qzsq.setZTDM("01");
			xk_qzsq.setQCS(qianCS);
			xk_qzsq.setHCS(houCS);
			xk_qzsq.setSZKL(lvkesz);
			xk_qzsq.setBGKL(lvkexk);
			xk_qzsq.setBCSL(bc);
			xk_qzsq.setBGBC(jzbc);
			xk_qzsq.setSFDQQZ(ifvoyage);
			
			int voyagetime=1;
			if(!StringUtils.isEmpty(voyage_time)){
				 voyagetime = Integer.parseInt(voyage_time);
				 
			}
		    xk_qzsq.setHCSL(voyagetime);
		    xk_qzsq.setYJSJ(Timestamp.valueOf(yudiTime+":00"));
		    xk_qzsq.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));
		    xk_qzsq.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));
		    List<XK_QZSQ> sqd_list= new ArrayList<XK_QZSQ>();
		    sqd_list.add(xk_qzsq);
		    map.put("XK_QZSQ", sqd_list);
		    // getAllHW and getJZXList are called here directly, without copying into change types.
		    map.put("XK_QZSQHW",getAllHW());
		    map.put("XK_QZSQJZX", getJZXList());
		    return map;
		}
	}

	/**
	 * One handler for every clickable view on all pages, dispatched by id. Place pickers need
	 * orgcode first, item pickers receive their current code list, page buttons move the pager,
	 * and the submit case validates and sends.
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.ibtn_gkselect_in:// 进口港口选择按钮
			// orgcode comes from the intent, the institution picker or a stored application. Until
			// one of these sets it, the port and berth pickers are refused.
			if (orgcode == null) {
				Toast.makeText(this, "必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT).show();
			} else {

				intent = new Intent(this, PutinPortSelect.class);
				intent.putExtra("orgcode", orgcode);
				startActivityForResult(intent, REQUESTCODE);

			}
			break;

		case R.id.container_in_sljg_layout:// 受理机构选择
			intent = new Intent(this, SelectJG.class);
			startActivityForResult(intent, REQUESTCODE);
			break;
		case R.id.ibtn_jigou_in:
			intent = new Intent(this, SelectJG.class);
			startActivityForResult(intent, REQUESTCODE);
			break;

		case R.id.ll_sqd_gk_in:// 进口港口的选择
			if (orgcode == null) {
				Toast.makeText(this, "必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT).show();
			} else {

				intent = new Intent(this, PutinPortSelect.class);
				intent.putExtra("orgcode", orgcode);
				startActivityForResult(intent, REQUESTCODE);
			}
			break;

		case R.id.ll_sqd_bw_in:// 泊位选择
			if (orgcode == null) {
				Toast.makeText(this, "必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT).show();
			} else {
				intent = new Intent(this, PutinDockSelect.class);
				intent.putExtra("orgcode", orgcode);
				startActivityForResult(intent, REQUESTCODE);
			}
			break;
		case R.id.ibtn_bwselect_in:// 泊位的
			if (orgcode == null) {
				Toast.makeText(this, "必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT).show();
			} else {
				intent = new Intent(this, PutinDockSelect.class);
				intent.putExtra("orgcode", orgcode);
				startActivityForResult(intent, REQUESTCODE);
			}
			break;
		case R.id.ll_sqd_timeselect_in:// 时间选择
			// TimeSelect is given putintime as its target view. getSQDData reads that view back
			// when page 5 is selected.
			new TimeSelect(this, putintime).selectTime();
			break;
		case R.id.ibtn_time_in:// 选择时间
			new TimeSelect(this, putintime).selectTime();
			break;
		// Switching the reason restarts the flow: a reason picker opens with the old key and qzlx
		// "0", and this screen finishes, dropping unsaved input.
		case R.id.ibtn_container_changeyy:

			intent = new Intent(this, SelectVisaChangeYYActivity.class);
			intent.putExtra("sqdzj", old_sqdzj);
			intent.putExtra("qzlx", "0");
			startActivity(intent);
			finish();

			break;

		// Syncs list with the checkboxes. A checked box adds its row id once; an unchecked one
		// removes it and clears that row's two amounts. Item codes and radio choices of removed
		// rows are kept.
		case R.id.btn_select_cargo_ok:// 选择货物, 完成，按钮事件

			if (cb_meitan.isChecked()) {
				if (!list.contains(R.id.ll_cargo_type_1)) {
					list.add(R.id.ll_cargo_type_1);
				}
			} else {
				if (list.contains(R.id.ll_cargo_type_1)) {
					// The Integer cast selects remove(Object). A bare int would call remove(int
					// index) and remove whatever entry sits at that position, or throw.
					list.remove((Integer) R.id.ll_cargo_type_1);
				}
				et_sh_mt_sz.setText(null);
				et_sh_mt_xz.setText(null);
			}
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
			if (cb_huafei.isChecked()) {
				if (!list.contains(R.id.ll_cargo_huafei)) {
					list.add(R.id.ll_cargo_huafei);
				}
			} else {
				if (list.contains(R.id.ll_cargo_huafei)) {
					list.remove((Integer) R.id.ll_cargo_huafei);
				}
				et_sh_hf_sz.setText(null);
				et_sh_hf_xz.setText(null);
			}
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

			// Rows hidden when the panel was opened stay hidden unless they are listed here.
			if (list.isEmpty()) {
				Toast.makeText(this, "请选择货物", Toast.LENGTH_SHORT).show();
			} else {
				ll_xzhw_ck.setVisibility(View.GONE);// 选择货物面板隐藏
				for (Integer in : list) {
					LinearLayout ll = (LinearLayout) view3.findViewById(in);
					ll.setVisibility(View.VISIBLE);
				}
			}
			break;

		// Each item picker starts with the row's current code list, which is null while nothing
		// has been picked.
		case R.id.edt_mpc_jtpm_mt:// 煤炭精种品
			intent = new Intent(this, JTPM_MTJZP.class);
			if (!"".equals(edt_mpc_jtpm_mt.getText())) {
				intent.putIntegerArrayListExtra("PMDM_MTJZP", list_mt);
			}
			startActivityForResult(intent, REQUESTCODE);
			break;

		// PMDM_SYTRQ is both the key sent here and the key onActivityResult reads back for this
		// row.
		case R.id.edt_mpc_jtpm_sy:// 石油
			intent = new Intent(this, JTPM_SYTRQ.class);
			if (!"".equals(edt_mpc_jtpm_yy.getText())) {
				intent.putIntegerArrayListExtra("PMDM_SYTRQ", list_sy);
			}
			startActivityForResult(intent, REQUESTCODE);
			break;
		case R.id.edt_mpc_jtpm_yy:// 原油
			intent = new Intent(this, JTPM_YY.class);
			if (!"".equals(edt_mpc_jtpm_yy.getText())) {
				intent.putIntegerArrayListExtra("PMDM_YY", list_yy);
			}
			startActivityForResult(intent, REQUESTCODE);
			break;
		case R.id.edt_mpc_jtpm_jsks:// 金属矿石
			intent = new Intent(this, JTPM_JSKS.class);
			if (!"".equals(edt_mpc_jtpm_jsks.getText())) {
				intent.putIntegerArrayListExtra("PMDM_JSKS", list_jsks);
			}
			startActivityForResult(intent, REQUESTCODE);
			break;
		case R.id.edt_mpc_jtpm_gt:// 钢铁
			intent = new Intent(this, JTPM_GT.class);
			if (!"".equals(edt_mpc_jtpm_gt.getText())) {
				intent.putIntegerArrayListExtra("PMDM_GT", list_gt);
			}
			startActivityForResult(intent, REQUESTCODE);
			break;
		case R.id.edt_mpc_jtpm_kwcl:// 矿物性建筑材料
			intent = new Intent(this, JTPM_KWXJZCL.class);
			if (!"".equals(edt_mpc_jtpm_kwcl.getText())) {
				intent.putIntegerArrayListExtra("PMDM_KWXJZCL", list_kwcl);
			}
			startActivityForResult(intent, REQUESTCODE);
			break;
		case R.id.edt_mpc_jtpm_sn:// 水泥
			intent = new Intent(this, JTPM_SN.class);
			if (!"".equals(edt_mpc_jtpm_sn.getText())) {
				intent.putIntegerArrayListExtra("PMDM_SN", list_sn);
			}
			startActivityForResult(intent, REQUESTCODE);
			break;
		case R.id.edt_mpc_jtpm_mc:// 木材
			intent = new Intent(this, JTPM_MC.class);
			if (!"".equals(edt_mpc_jtpm_mc.getText())) {
				intent.putIntegerArrayListExtra("PMDM_MC", list_mc);
			}
			startActivityForResult(intent, REQUESTCODE);
			break;
		case R.id.edt_mpc_jtpm_fjsks:// 非金属矿石
			intent = new Intent(this, JTPM_FJSKS.class);
			if (!"".equals(edt_mpc_jtpm_fjsks.getText())) {
				intent.putIntegerArrayListExtra("PMDM_FJSKS", list_fjsks);
			}
			startActivityForResult(intent, REQUESTCODE);
			break;
		case R.id.edt_mpc_jtpm_lk:// 磷矿
			intent = new Intent(this, JTPM_LK.class);
			if (!"".equals(edt_mpc_jtpm_lk.getText())) {
				intent.putIntegerArrayListExtra("PMDM_LK", list_lk);
			}
			startActivityForResult(intent, REQUESTCODE);
			break;
		case R.id.edt_mpc_jtpm_hf:// 化肥
			// The hf row uses the PMDM_FLJNY key both ways.
			intent = new Intent(this, JTPM_HXFLJNY.class);
			if (!"".equals(edt_mpc_jtpm_hf.getText())) {
				intent.putIntegerArrayListExtra("PMDM_FLJNY", list_hf);
			}
			startActivityForResult(intent, REQUESTCODE);
			break;
		case R.id.edt_mpc_jtpm_yan:// 盐
			intent = new Intent(this, JTPM_YAN.class);
			if (!"".equals(edt_mpc_jtpm_yan.getText())) {
				intent.putIntegerArrayListExtra("PMDM_YAN", list_yan);
			}
			startActivityForResult(intent, REQUESTCODE);
			break;
		case R.id.edt_mpc_jtpm_ls:// 粮食
			intent = new Intent(this, JTPM_LS.class);
			if (!"".equals(edt_mpc_jtpm_ls.getText())) {
				intent.putIntegerArrayListExtra("PMDM_LS", list_ls);
			}
			startActivityForResult(intent, REQUESTCODE);
			break;
		case R.id.edt_mpc_jtpm_jxsb:// 机械设备
			intent = new Intent(this, JTPM_JXSB.class);
			if (!"".equals(edt_mpc_jtpm_jxsb.getText())) {
				intent.putIntegerArrayListExtra("PMDM_JXSB", list_jxsb);
			}
			startActivityForResult(intent, REQUESTCODE);
			break;
		case R.id.edt_mpc_jtpm_hgyl:// 化工原料
			intent = new Intent(this, JTPM_HGYL.class);
			if (!"".equals(edt_mpc_jtpm_hgyl.getText())) {
				intent.putIntegerArrayListExtra("PMDM_HGYL", list_hgyl);
			}
			startActivityForResult(intent, REQUESTCODE);
			break;
		case R.id.edt_mpc_jtpm_ysjs:// 有色金属
			intent = new Intent(this, JTPM_YSJS.class);
			if (!"".equals(edt_mpc_jtpm_ysjs.getText())) {
				intent.putIntegerArrayListExtra("PMDM_YSJS", list_ysjs);
			}
			startActivityForResult(intent, REQUESTCODE);
			break;
		case R.id.edt_mpc_jtpm_qgyy:// 轻工医药
			intent = new Intent(this, JTPM_QGYY.class);
			if (!"".equals(edt_mpc_jtpm_qgyy.getText())) {
				intent.putIntegerArrayListExtra("PMDM_QGYY", list_qgyy);
			}
			startActivityForResult(intent, REQUESTCODE);
			break;
		case R.id.edt_mpc_jtpm_rygyp:// 日用工业品
			intent = new Intent(this, JTPM_RYGYP.class);
			if (!"".equals(edt_mpc_jtpm_rygyp.getText())) {
				intent.putIntegerArrayListExtra("PMDM_RYGYP", list_rygyp);
			}
			startActivityForResult(intent, REQUESTCODE);
			break;
		case R.id.edt_mpc_jtpm_nlym:// 农林牧渔
			intent = new Intent(this, JTPM_NLMY.class);
			if (!"".equals(edt_mpc_jtpm_nlym.getText())) {
				intent.putIntegerArrayListExtra("PMDM_NLMY", list_nlym);
			}
			startActivityForResult(intent, REQUESTCODE);
			break;
		case R.id.edt_mpc_jtpm_mh:// 棉花
			intent = new Intent(this, JTPM_MH.class);
			if (!"".equals(edt_mpc_jtpm_mh.getText())) {
				intent.putIntegerArrayListExtra("PMDM_MH", list_mh);
			}
			startActivityForResult(intent, REQUESTCODE);
			break;
		case R.id.edt_mpc_jtpm_qt:// 其他
			intent = new Intent(this, JTPM_QTHL.class);
			if (!"".equals(edt_mpc_jtpm_qt.getText())) {
				intent.putIntegerArrayListExtra("PMDM_QT", list_qt);
			}
			startActivityForResult(intent, REQUESTCODE);
			break;

		case R.id.back_from_mpc_jingang:// 返回
			finish();
			break;
		// Toggles the checkbox panel. Opening it hides the chosen rows and rechecks their boxes,
		// while boxes of unlisted kinds keep their state. Closing it here shows the listed rows
		// again without reading the boxes.
		case R.id.ibtn_select_cargos_mpc:// 选择货物的按钮
			if (ll_xzhw_ck.getVisibility() == View.GONE) {// 货物选择面板隐藏时
				ll_xzhw_ck.setVisibility(View.VISIBLE);// 显示货物选择面板
				// 已经选中的复选框的返选

				if (!list.isEmpty()) {//当集和不为空时
					// Each id in list is compared with every row layout id to find the checkbox it
					// belongs to.
					for (int in : list) {//遍历集和中的所有对象
						LinearLayout ll = (LinearLayout) view3.findViewById(in);
						ll.setVisibility(View.GONE);//隐藏所有已选货物的布局
						// 复选框回选

						if (in == R.id.ll_cargo_type_1) {//煤炭
							cb_meitan.setChecked(true);
						}
						if (in == R.id.ll_cargo_shiyou) {//石油
							cb_shiyou.setChecked(true);
						}
						if (in == R.id.ll_cargo_yuanyou) {//原油
							cb_yuanyou.setChecked(true);
						}
						if (in == R.id.ll_cargo_type_2) {//金属矿石
							cb_jinshukuangshi.setChecked(true);
						}
						if (in == R.id.ll_cargo_type_3) {//钢铁
							cb_gangtie.setChecked(true);
						}
						if (in == R.id.ll_cargo_type_4) {
							cb_jianzhucailiao.setChecked(true);
						}
						if (in == R.id.ll_cargo_type_5) {
							cb_shuini.setChecked(true);
						}
						if (in == R.id.ll_cargo_type_6) {
							cb_mucai.setChecked(true);
						}
						if (in == R.id.ll_cargo_type_7) {
							cb_feijinshukuangshi.setChecked(true);
						}
						if (in == R.id.ll_cargo_type_8) {
							cb_linkuang.setChecked(true);
						}
						if (in == R.id.ll_cargo_huafei) {
							cb_huafei.setChecked(true);
						}
						if (in == R.id.ll_cargo_type_9) {
							cb_yan.setChecked(true);
						}
						if (in == R.id.ll_cargo_type_10) {
							cb_liangshi.setChecked(true);
						}
						if (in == R.id.ll_cargo_type_11) {
							cb_jixieshebei.setChecked(true);
						}
						if (in == R.id.ll_cargo_huagongyl) {
							cb_huagong.setChecked(true);
						}
						if (in == R.id.ll_cargo_type_12) {
							cb_yousejinshu.setChecked(true);
						}
						if (in == R.id.ll_cargo_qinggongyiyao) {
							cb_qinggongyiyao.setChecked(true);
						}
						if (in == R.id.ll_cargo_type_13) {
							cb_riyonggongyeping.setChecked(true);
						}
						if (in == R.id.ll_cargo_type_14) {
							cb_nonglinyumuchanping.setChecked(true);// 农林渔牧
						}
						if (in == R.id.ll_cargo_type_15) {
							cb_mianhua.setChecked(true);
						}
						if (in == R.id.ll_cargo_type_16) {//其他
							cb_qita.setChecked(true);
						}

					}
				}
			} else {// 货物选择面板已显示时
				// An empty list keeps the panel open.
				if (list.isEmpty()) {
					Toast.makeText(this, "请选择货物！", Toast.LENGTH_LONG).show();
				} else {
					ll_xzhw_ck.setVisibility(View.GONE);
					// 显示已选货物的布局
					for (int in : list) {
						LinearLayout ll = (LinearLayout) view3
								.findViewById(in);
						ll.setVisibility(View.VISIBLE);
					}
				}
			}

			break;
			
		// setCurrentItem triggers onPageSelected, so choosing the last button also rebuilds the
		// summary.
		case R.id.btn1_mpc0:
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

		// Order of checks: non-empty password, at least six characters, dataVilidate, then network
		// or SMS.
		case R.id.btn_commit_mpc_in:// 提交按钮
			if (!"".equals(edtx_mpc_sbmm.getText().toString().trim())) {
				sbmm = edtx_mpc_sbmm.getText().toString().trim();
				if (sbmm.length() < 6) {
					Toast.makeText(this, "申报密码为6位，不能少于6位",
							Toast.LENGTH_LONG).show();
				} else {
					if (dataVilidate()) {
						// 有网络时后台提交，否则用短信提交
						if (vt.isNetworkAvailable()) {
							btn_commit_mpc_in.setClickable(false);
							progressDialog = new ProgressDialog(this);
							progressDialog.setTitle("提示");
							progressDialog.setMessage("正在提交数据，请稍等...");
							progressDialog.setCanceledOnTouchOutside(false);
							progressDialog.show();
							new Thread(postThread).start();
						} else {
							postForm = new PostFormBySMS();// 短信
							postForm.postForm(this, getBean(), sbmm, bgyy,
									true);
						}
					} else {
						return;
					}
				}
			} else {
				Toast.makeText(this, "申报密码不能为空", Toast.LENGTH_LONG)
						.show();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Shows a two-button prompt. Both buttons close the dialog; the OK one relies on the builder's
	 * automatic dismissal, since its listener does nothing else.
	 */
	public void postFormBySMS() {
		new AlertDialog.Builder(MPCShipInActivity.this).setTitle("提示")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage("当前网络故障，是否发送短信提交数据？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}


	// 验证表单数据
	public boolean dataVilidate(){
		// getFormData runs first, so a non-numeric cargo amount throws before any check. Checks
		// stop at the first failure, which is shown as a toast.
		List<XK_QZSQHW> ls = getFormData();
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		StringBuffer time = new StringBuffer();
		time.append(ydTimeLast.getText());
		// The arrival text has minute precision, so the current second is appended. Example: at
		// 10:15:42 an arrival of 10:15 becomes 10:15:42, equal to now, and passes; 10:14 becomes
		// 10:14:42 and fails.
		time.append(String.format(":%02d", new Date().getSeconds()));
		// jigouName and the other names were copied from the page 1 views by getSQDData; an empty
		// view gives "".
		if ("".equals(jigouName)) {
			Toast.makeText(this, "请选择受理机构", Toast.LENGTH_LONG).show();
			return false;
			
		} else if ("".equals(portName)) {
			Toast.makeText(this, "请选择预抵港口", Toast.LENGTH_LONG).show();
			return false;
			
		} else if ("".equals(dockName)) {
			Toast.makeText(this, "请选择停靠泊位", Toast.LENGTH_LONG).show();
			return false;
			
		} else if ("".equals(yudiTime)) {
			Toast.makeText(this, "请选择预抵时间", Toast.LENGTH_LONG).show();
			return false;
			
		} else if(Timestamp.valueOf(time.toString()).before(Timestamp.valueOf(sdf2.format(new Date())))){
			Toast.makeText(this, "预抵时间不能小于当前时间", Toast.LENGTH_LONG).show();
			return false;
			
		} else if(qianCS == -1.1231127E07){
			Toast.makeText(this, "请输入前吃水深度", Toast.LENGTH_LONG).show();
			return false;
			
		} else if(houCS == -1.1231127E07){
			Toast.makeText(this, "请输入后吃水深度", Toast.LENGTH_LONG).show();
			return false;
			
		} else if(qianCS <= 0 || qianCS > 20){
			Toast.makeText(this, "前吃水范围应大于0小于20米！", Toast.LENGTH_LONG).show();
			return false;
			
		} else if(houCS <= 0 || houCS > 20){
			Toast.makeText(this, "后吃水范围应大于0小于20米！", Toast.LENGTH_LONG).show();
			return false;
			
		} else {
			//邮轮停靠计划停靠次数
			if(rbtn_yes.isChecked() && StringUtils.isEmpty(voyage_time)){
				Toast.makeText(this, "请填写航次数量", Toast.LENGTH_LONG).show();
				return false;
			}
			// Integer.parseInt throws on text that is not a whole number. The passenger checks
			// below run whether or not a voyage count is given.
			if(!StringUtils.isEmpty(voyage_time)){
				int voyagetime = Integer.parseInt(voyage_time);
				if(voyagetime==0){
					Toast.makeText(this, "航次数量不能为零", Toast.LENGTH_LONG).show();
					return false;
				}
			}
				// Passenger pair: both boxes or neither. lvkesz and lvkexk hold what getCKBData
				// parsed on page 5, so a parse failure there leaves earlier values in them.
				if(!"".equals(edt_mpc_lvke_sz.getText().toString().trim()) ||
						!"".equals(edt_mpc_lvke_xk.getText().toString().trim())){
					if("".equals(edt_mpc_lvke_sz.getText().toString().trim())){
						Toast.makeText(this, "实载客量不能为空", Toast.LENGTH_LONG).show();
						return false;
					}else if("".equals(edt_mpc_lvke_xk.getText().toString().trim())){
						Toast.makeText(this, "本港下客不能为空", Toast.LENGTH_LONG).show();
						return false;
					}else if(lvkesz > 10000){
						Toast.makeText(this, "实载客量必须大于等于0且不能大于10000", Toast.LENGTH_LONG).show();
						return false;
					}else if(lvkexk > 10000){
						Toast.makeText(this, "本港下客必须大于等于0且不能大于10000", Toast.LENGTH_LONG).show();
						return false;
					}else if(lvkexk > lvkesz){
						Toast.makeText(this, "旅客下客不能大于实载客量", Toast.LENGTH_LONG).show();
						return false;
					}
				}
			
			
			//实载车辆数量
			if(!"".equals(edt_mpc_szche_in.getText().toString().trim()) ||
					!"".equals(edt_mpc_xzche_in.getText().toString().trim())){
				if("".equals(edt_mpc_szche_in.getText().toString().trim())){
					Toast.makeText(this, "实载车量数不能为空", Toast.LENGTH_LONG).show();
					return false;
				}else if("".equals(edt_mpc_xzche_in.getText().toString().trim())){
					Toast.makeText(this, "卸载车量数不能为空", Toast.LENGTH_LONG).show();
					return false;
				}else if(szche == null || xzche == null){
					Toast.makeText(this, "输入异常，车数量值有误", Toast.LENGTH_LONG).show();
					return false;
				}else if(szche > 10000){
					Toast.makeText(this, "实载车量数不能大于10000", Toast.LENGTH_LONG).show();
					return false;
				}else if(xzche > 10000){
					Toast.makeText(this, "卸载车量数不能大于10000", Toast.LENGTH_LONG).show();
					return false;
				}else if(xzche > szche){
					Toast.makeText(this, "卸载车不能大于实载车量数", Toast.LENGTH_LONG).show();
					return false;
				}
			}
			
			//车辆滚装
			if(!"".equals(edt_mpc_che_szhuo_in.getText().toString().trim()) ||
					!"".equals(edt_mpc_che_xzhuo_in.getText().toString().trim())){
				if("".equals(edt_mpc_che_szhuo_in.getText().toString().trim())){
					Toast.makeText(this, "车辆实载货不能为空", Toast.LENGTH_LONG).show();
					return false;
				}else if("".equals(edt_mpc_che_xzhuo_in.getText().toString().trim())){
					Toast.makeText(this, "车辆卸载货不能为空", Toast.LENGTH_LONG).show();
					return false;
				}else if(che_szh > 1000000){
					Toast.makeText(this, "实载滚装车辆货运量必须大于等于0且不能大于1000000", Toast.LENGTH_LONG).show();
					return false;
				}else if(che_xzh > 1000000){
					Toast.makeText(this, "本港卸滚装车辆货运量必须大于等于0且不能大于1000000", Toast.LENGTH_LONG).show();
					return false;
				}else if(che_xzh > che_szh){
					Toast.makeText(this, "车辆卸载货不能大于实载货", Toast.LENGTH_LONG).show();
					return false;
				}
			}
			
			//驳船
			if(!"".equals(edt_mpc_bc_sz_in.getText().toString().trim()) ||
					!"".equals(edt_mpc_bc_xz_in.getText().toString().trim())){
				if("".equals(edt_mpc_bc_sz_in.getText().toString().trim())){
					Toast.makeText(this, "请输入驳船数量", Toast.LENGTH_LONG).show();
					return false;
				}else if("".equals(edt_mpc_bc_xz_in.getText().toString().trim())){
					Toast.makeText(this, "请输入解载驳船数量", Toast.LENGTH_LONG).show();
					return false;
				}else if(bc > 100){
					Toast.makeText(this, "驳船数量必须大于等于0且不能大于100", Toast.LENGTH_LONG).show();
					return false;
				}else if(jzbc > 100){
					Toast.makeText(this, "解载驳船数量必须大于等于0且不能大于100", Toast.LENGTH_LONG).show();
					return false;
				}else if(jzbc > bc){
					Toast.makeText(this, "解载驳船数量不能大于驳船数量", Toast.LENGTH_LONG).show();
					return false;
				}
			}
			
			
			//集装箱货
			if(!"".equals(edtjzx_mpc_szh_in.getText().toString().trim()) ||
					!"".equals(edtjzx_mpc_xzh_in.getText().toString().trim())){
				if("".equals(edtjzx_mpc_szh_in.getText().toString().trim())){
					Toast.makeText(this, "集装箱实载货不能为空", Toast.LENGTH_LONG).show();
					return false;
				}else if("".equals(edtjzx_mpc_xzh_in.getText().toString().trim())){
					Toast.makeText(this, "集装箱卸载货不能为空", Toast.LENGTH_LONG).show();
					return false;
				}else if(jzx_szh > 1000000){
					Toast.makeText(this, "实载集装箱货运量必须大于等于0且不能大于1000000", Toast.LENGTH_LONG).show();
					return false;
				}else if(jzx_xzh > 1000000){
					Toast.makeText(this, "本港卸集装箱货运量必须大于等于0且不能大于1000000", Toast.LENGTH_LONG).show();
					return false;
				}else if(jzx_xzh > jzx_szh){
					Toast.makeText(this, "集装箱卸载货不能大于实载货", Toast.LENGTH_LONG).show();
					return false;
				}
			}
			
			//集装箱TEU
			if(!"".equals(edtjzx_mpc_szteu_in.getText().toString().trim()) ||
					!"".equals(edtjzx_mpc_xzteu_in.getText().toString().trim()) ||
					!"0".equals(jzxxzteuLast.getText().toString().trim())){
				// A carried TEU is required whenever the unloaded TEU is non-zero.
				if("".equals(edtjzx_mpc_szteu_in.getText().toString().trim()) 
						&& !"0".equals(jzxxzteuLast.getText().toString().trim())){
					Toast.makeText(this, "集装箱实载TEU不能为空", Toast.LENGTH_LONG).show();
					return false;
				}else if("".equals(jzxxzteuLast.getText().toString().trim())){
					Toast.makeText(this, "集装箱卸载TEU不能为空", Toast.LENGTH_LONG).show();
					return false;
				}else if(szteu > 1000000){
					Toast.makeText(this, "集装箱实载TEU必须大于等于0且不能大于1000000", Toast.LENGTH_LONG).show();
					return false;
				}else{
					// xzteu is re-read from the summary, so a TEU computed from box counts is
					// checked against the typed carried TEU. Example: boxes summing to 7 TEU with
					// carried TEU 5 fail the next test.
					xzteu = Double.parseDouble(jzxxzteuLast.getText().toString().trim());
					if(xzteu > 1000000){
						Toast.makeText(this, "集装箱卸载TEU必须大于等于0且不能大于1000000", Toast.LENGTH_LONG).show();
						return false;
					}else if(xzteu > szteu){
						Toast.makeText(this, "集装箱卸载TEU不能大于实载TEU", Toast.LENGTH_LONG).show();
						return false;
					}
				}
			}
			// Each cargo row needs both amounts, unloaded not above carried, and both between 0
			// and 1000000. The toast names the kind through CargoUtils.getCargoName.
			if(!ls.isEmpty()){
				for (XK_QZSQHW xk_qzsqhw : ls) {
					if(xk_qzsqhw.getSZHL()==-1.1231127E07){
						Toast.makeText(this, CargoUtils.getCargoName(xk_qzsqhw.getKHZLDM())+"实载量为空，请填写具体数值！", Toast.LENGTH_LONG).show();
						return false;
					}
					if(xk_qzsqhw.getBGHL()==-1.1231127E07){
						Toast.makeText(this, CargoUtils.getCargoName(xk_qzsqhw.getKHZLDM())+"卸载量为空，请填写具体数值！", Toast.LENGTH_LONG).show();
						return false;
					}
					if(xk_qzsqhw.getBGHL() > xk_qzsqhw.getSZHL()){
						Toast.makeText(this, CargoUtils.getCargoName(xk_qzsqhw.getKHZLDM())+"卸载量不能大于实载量！", Toast.LENGTH_LONG).show();
						return false;
					}
					if(xk_qzsqhw.getSZHL() > 1000000){
						Toast.makeText(this, CargoUtils.getCargoName(xk_qzsqhw.getKHZLDM())+"实载货量不能大于1000000！", Toast.LENGTH_LONG).show();
						return false;
					}
					if(xk_qzsqhw.getSZHL() < 0){
						Toast.makeText(this, CargoUtils.getCargoName(xk_qzsqhw.getKHZLDM())+"实载货量不能小于0！", Toast.LENGTH_LONG).show();
						return false;
					}
					if(xk_qzsqhw.getBGHL() > 1000000){
						Toast.makeText(this, CargoUtils.getCargoName(xk_qzsqhw.getKHZLDM())+"卸载货量不能大于1000000！", Toast.LENGTH_LONG).show();
						return false;
					}
					if(xk_qzsqhw.getBGHL() < 0){
						Toast.makeText(this, CargoUtils.getCargoName(xk_qzsqhw.getKHZLDM())+"卸载货量不能小于0！", Toast.LENGTH_LONG).show();
						return false;
					}
				}	
			}
		}
		return true;
	}

    /**
     * Reads the stored application, its cargo rows and its container counts from the local tables
     * by SQDZJ. It writes them into the page views, list and the list_ fields, so the form opens
     * already filled. Stored values are shown as text and nothing is validated here.
     */
    public void getQZSQdata(String old_sqdzj) {
        MyDBHelper myDbHelper = new MyDBHelper(this);
        // quotes are doubled so the key cannot break out of the SQL literal
        String sqdzj = old_sqdzj == null ? null : old_sqdzj.replace("'", "''");
        String tableName = "XK_QZSQ";
        String condtion = " WHERE SQDZJ='" + sqdzj + "'";
        Cursor cursor = myDbHelper.queryRecordByCondtion(tableName, condtion);
        // Only the first matching header row is used.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            textvJigou.setText(cursor.getString(cursor.getColumnIndex("SLJGMC")));
            textvPort.setText(cursor.getString(cursor.getColumnIndex("GKMC")));
            textvDock.setText(cursor.getString(cursor.getColumnIndex("TKBW")));
            // Keeps the first 16 characters of YJSJ, the yyyy-MM-dd HH:mm part. substring throws
            // if the stored value is shorter.
            putintime.setText(cursor.getString(cursor.getColumnIndex("YJSJ")).substring(0, 16));
            edtqcs.setText(cursor.getString(cursor.getColumnIndex("QCS")));
            edthcs.setText(cursor.getString(cursor.getColumnIndex("HCS")));
            // The codes are restored as well as the names, so a change can be submitted without
            // reopening the pickers.
            orgcode = cursor.getString(cursor.getColumnIndex("SLJGDM"));
            gkcode = cursor.getString(cursor.getColumnIndex("GKBH"));
            bwcode = cursor.getString(cursor.getColumnIndex("TKBWDM"));
            qzlx = cursor.getInt(cursor.getColumnIndex("QZLX"));
            edt_mpc_lvke_sz.setText(cursor.getString(cursor.getColumnIndex("SZKL")));
            edt_mpc_lvke_xk.setText(cursor.getString(cursor.getColumnIndex("BGKL")));
            edt_mpc_bc_sz_in.setText(cursor.getString(cursor.getColumnIndex("BCSL")));
            edt_mpc_bc_xz_in.setText(cursor.getString(cursor.getColumnIndex("BGBC")));
            // voyage_time and ifvoyage are applied here and again by the caller.
            voyage_time = cursor.getString(cursor.getColumnIndex("HCSL"));
            ifvoyage = cursor.getInt(cursor.getColumnIndex("SFDQQZ"));
            if (ifvoyage == 1) {
                rbtn_yes.setChecked(true);
                rbtn_no.setChecked(false);
                llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
            } else {
                rbtn_yes.setChecked(false);
                rbtn_no.setChecked(true);
                llayout_mpc_voyage_time.setVisibility(View.GONE);
            }
            edt_voyage_time.setText(voyage_time);
        }

        cursor.close();
        tableName = "XK_QZSQHW";
        // Each cargo kind code maps to one page 3 row layout. Codes 1800 to 2100 fill the page 2
        // and page 4 total boxes instead.
        condtion = "where SQDZJ = '" + sqdzj + "'";
        cursor = myDbHelper.getAllRecords(tableName, condtion);
        if (cursor.getCount() > 0) {
            // moveToNext from the initial position visits every row, starting with the first.
            while (cursor.moveToNext()) {
                String khzldm = cursor.getString(cursor.getColumnIndex("KHZLDM"));
                if ("0100".equals(khzldm)) {
                    // The layout id is added to list the same way the OK button adds it, so the
                    // panel toggle can hide and recheck the row later.
                    list.add(R.id.ll_cargo_type_1);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_1);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_mt_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_mt_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_mt.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    // The stored code string is turned back into the list the picker and
                    // getFormData use.
                    list_mt = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_mt_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("0200".equals(khzldm)) {
                    list.add(R.id.ll_cargo_shiyou);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_shiyou);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_sy_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_sy_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_sy.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_sy = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_sy_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("0201".equals(khzldm)) {
                    list.add(R.id.ll_cargo_yuanyou);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_yuanyou);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_yy_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_yy_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_yy.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_yy = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_yy_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("0300".equals(khzldm)) {
                    list.add(R.id.ll_cargo_type_2);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_2);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_jsks_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_jsks_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_jsks.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_jsks = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_jsks_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);

                } else if ("0400".equals(khzldm)) {
                    list.add(R.id.ll_cargo_type_3);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_3);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_gt_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_gt_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_gt.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_gt = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_gt_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("0500".equals(khzldm)) {
                    list.add(R.id.ll_cargo_type_4);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_4);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_kwcl_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_kwcl_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_kwcl.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_kwcl = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_kwcl_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("0600".equals(khzldm)) {
                    list.add(R.id.ll_cargo_type_5);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_5);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_sn_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_sn_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_sn.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_sn = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_sn_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("0700".equals(khzldm)) {
                    list.add(R.id.ll_cargo_type_6);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_6);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_mc_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_mc_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_mc.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_mc = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_mc_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("0800".equals(khzldm)) {
                    list.add(R.id.ll_cargo_type_7);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_7);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_fjs_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_fjs_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_fjsks.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_fjsks = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_fjs_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("0801".equals(khzldm)) {
                    list.add(R.id.ll_cargo_type_8);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_8);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_lk_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_lk_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_lk.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_lk = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_lk_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("0900".equals(khzldm)) {
                    list.add(R.id.ll_cargo_huafei);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_huafei);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_hf_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_hf_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_hf.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_hf = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_hf_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("1000".equals(khzldm)) {
                    list.add(R.id.ll_cargo_type_9);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_9);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_yan_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_yan_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_yan.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_yan = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_yan_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("1100".equals(khzldm)) {
                    list.add(R.id.ll_cargo_type_10);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_10);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_ls_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_ls_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_ls.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_ls = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_ls_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("1200".equals(khzldm)) {
                    list.add(R.id.ll_cargo_type_11);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_11);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_jxsb_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_jxsb_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_jxsb.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_jxsb = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_jxsb_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("1300".equals(khzldm)) {
                    list.add(R.id.ll_cargo_huagongyl);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_huagongyl);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_hgyl_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_hgyl_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_hgyl.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_hgyl = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_hgyl_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("1400".equals(khzldm)) {
                    list.add(R.id.ll_cargo_type_12);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_12);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_ysjs_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_ysjs_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_ysjs.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_ysjs = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_ysjs_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("1500".equals(khzldm)) {
                    list.add(R.id.ll_cargo_qinggongyiyao);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_qinggongyiyao);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_qgyy_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_qgyy_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_qgyy.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_qgyy = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_qgyy_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("1501".equals(khzldm)) {
                    list.add(R.id.ll_cargo_type_13);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_13);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_rygyp_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_rygyp_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_rygyp.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_rygyp = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_rygyp_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("1600".equals(khzldm)) {
                    list.add(R.id.ll_cargo_type_14);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_14);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_nlym_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_nlym_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_nlym.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_nlym = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_nlym_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("1601".equals(khzldm)) {
                    list.add(R.id.ll_cargo_type_15);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_15);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_mh_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_mh_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_mh.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_mh = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_mh_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("1700".equals(khzldm)) {
                    list.add(R.id.ll_cargo_type_16);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_16);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_qt_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_qt_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_qt.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_qt = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_qt_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("1800".equals(khzldm)) {
                    // The stored unloaded TEU fills the typed box, so page 5 shows that value
                    // instead of computing one.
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
            }
        }
        cursor.close();

            //10尺集装箱
            tableName = "XK_QZSQJZX";
            // The container counts are read whether or not the cargo query returned any rows.
            // The comments give the mapping: JZXZLDM 001 to 005
            // stand for 10, 20, 35, 40 and 45 foot boxes.
            condtion = " WHERE SQDZJ='" + sqdzj
                    + "' AND JZXZLDM='001'";
            // Each size is queried on its own and fills only its kx and zx boxes. A missing size
            // leaves both boxes blank.
            cursor = myDbHelper.queryRecordByCondtion(tableName, condtion);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                edtkx10.setText(cursor.getString(cursor
                        .getColumnIndex("KXSL")));
                edtzx10.setText(cursor.getString(cursor
                        .getColumnIndex("ZXSL")));
            }
            cursor.close();
            //20尺集装箱
            cursor = myDbHelper.queryRecordByCondtion(tableName, " WHERE SQDZJ='" + sqdzj + "' AND JZXZLDM='002'");
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                edtkx20.setText(cursor.getString(cursor
                        .getColumnIndex("KXSL")));
                edtzx20.setText(cursor.getString(cursor
                        .getColumnIndex("ZXSL")));
            }
            cursor.close();
            //35尺集装箱
            cursor = myDbHelper.queryRecordByCondtion(tableName, " WHERE SQDZJ='" + sqdzj + "' AND JZXZLDM='003'");
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                edtkx35.setText(cursor.getString(cursor
                        .getColumnIndex("KXSL")));
                edtzx35.setText(cursor.getString(cursor
                        .getColumnIndex("ZXSL")));
            }
            cursor.close();
            //40尺集装箱
            cursor = myDbHelper.queryRecordByCondtion(tableName, " WHERE SQDZJ='" + sqdzj + "' AND JZXZLDM='004'");
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                edtkx40.setText(cursor.getString(cursor
                        .getColumnIndex("KXSL")));
                edtzx40.setText(cursor.getString(cursor
                        .getColumnIndex("ZXSL")));
            }
            cursor.close();
            //45尺集装箱
            cursor = myDbHelper.queryRecordByCondtion(tableName, " WHERE SQDZJ='" + sqdzj + "' AND JZXZLDM='005'");
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                edtkx45.setText(cursor.getString(cursor
                        .getColumnIndex("KXSL")));
                edtzx45.setText(cursor.getString(cursor
                        .getColumnIndex("ZXSL")));
            }
            if (!cursor.isClosed())
                cursor.close();
            // The helper is closed after the last cursor.
            myDbHelper.close();
    }

    /**
     * Handles both voyage radio buttons. isChecked is ignored, so the branch depends only on which
     * button reported a change. rbtn_no shows the count box, its summary and the tip and sets
     * ifvoyage to 1; rbtn_yes hides them, sets 0 and clears the count.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            // 无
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
                // Once page 5 copies this empty text into voyage_time, getBean sends HCSL 1 and
                // dataVilidate skips the count checks.
                edt_voyage_time.setText("");
                break;
        }
    }
}
