/*
 * Collects and submits a ship's port-entry application, or a change to an earlier one, across
 * three ViewPager pages. The first page holds voyage details: acceptance organisation, port,
 * berth, expected time, fore and aft draft, and voyage count. The second holds five cargo
 * categories with loaded and unloaded amounts, and the third is a summary with the submit button.
 * Pickers started with startActivityForResult fill the organisation, port, berth and product-code
 * fields through onActivityResult. Selecting the summary page runs getSQDData and showListItem,
 * which copy widget text into the fields that dataVilidate and getBean read later. On submit, a
 * valid form goes to VisaThread with its reply handled by handler, or to PostFormBySMS without a
 * network; a non-null change reason switches service, payload tables and local save to their
 * change-request forms.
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
 * Acts as its own click, page-change and check-change listener, so onClick, onPageSelected and
 * onCheckedChanged dispatch on the view id or the page index.
 */
public class JinGangHuoWuSanHua extends BaseActivity implements View.OnClickListener,
		ViewPager.OnPageChangeListener, CompoundButton.OnCheckedChangeListener {

	private View view1, view2, view3;
	private Button btn_foot_sqd, btn_foot_hw, btn_foot_wc;
	private ImageView iv_foot_bg;
	private TextView textvJigou, textvPort, textvDock, putintime, txt_mpc_voyage_in;
	private EditText edtqcs, edthcs;
	private TextView textv_yy;
	private ImageButton ivSelectJG, ivSelectPort, ivSelectDock, timeBtn, ibtnSelect_yy;
	private LinearLayout container_in_sljg_layout, ll_sqd_gk_in, container_in_changeyy_layout,
			ll_sqd_bw_in, ll_sqd_timeselect_in;
	private ProgressDialog progressDialog;
	private TextView tv_finish_bgyy, tv_finish_sljg,
			tv_finish_ydgk, tv_finish_tkbw, tv_finish_ylsj, tv_finish_qcs, tv_finish_hcs;
	private TextView tv_sh_sytrq_name, tv_sh_hfny_name, tv_sh_ry_name, tv_sh_hgyl_name,
			tv_sh_qgyy_name;
	private Button btn_gen_cargo_back, btn_sqd_jg_ok;
	private ViewPager vp_visa_cargo_all;
	private ListView lv_finish_cargo;
	private EditText edtx_hw_sbmm_in, edt_shhw_jtpm_sytrq, et_sh_sytrq_sz, edt_shhw_jtpm_yy,
			et_sh_ry_sz, edt_shhw_jtpm_hf, et_sh_hfny_sz, edt_shhw_jtpm_hgyl, et_sh_hgyl_sz,
			edt_shhw_jtpm_qgyy, et_sh_qgyy_sz;
	private EditText et_sh_sytrq_xz, et_sh_ry_xz, et_sh_hfny_xz, et_sh_hgyl_xz, et_sh_qgyy_xz;
	private RadioGroup rg_sh_sytry_wxp, rg_sh_ry_wxp, rg_sh_hfny_wxp, rg_sh_hgyl_wxp, rg_sh_qgyy_wxp;

	/**
	 * orgcode and jigouName come from the intent or the organisation picker; portName and dockName
	 * are refreshed from the shown text by getSQDData; yydm is passed unchanged into a change
	 * request.
	 */
	private String orgcode, dockName, portName, jigouName, yydm;

	private LinearLayout ll_shenqingdan_finish_bgyy;

	// -11231127 表示未填写
	private double qianCS = -11231127, houCS = -11231127;

	/**
	 * sqdzj is the key of the application being built and is regenerated by every getBean call;
	 * old_sqdzj is the earlier application's key from the intent; bgyy, when non-null, puts the
	 * screen in change mode; gkcode and bwcode are the port and berth codes from the pickers or
	 * the earlier application.
	 */
	private String sqdzj, bgyy, bwcode, gkcode, old_sqdzj;
	private VisaTools vt;
	private SharedPreferences sp;
	/**
	 * Product codes chosen in each category's picker; null until chosen or after the picker
	 * returns an empty list. getFormData turns each into its row's JTPMDM string.
	 */
	private ArrayList<Integer> list_sytrq, list_yy, list_hf, list_hgyl, list_qgyy;
	private JTPMListUtil listUtil = new JTPMListUtil();
	private String2ListUtil sl = new String2ListUtil();
	/**
	 * Display text of the chosen products per category, stored as the row's JTPM.
	 */
	private String pm_sytrq, pm_yy, pm_hf, pm_hgyl, pm_qgyy;
	/**
	 * yudiTime holds the expected-arrival text in yyyy-MM-dd HH:mm form, taken by getSQDData; sbmm
	 * is the declaration password from the summary page, passed to the services with the payload.
	 */
	private String yudiTime, sbmm;
	/**
	 * The payload built inside VisaThread, kept so the handler saves exactly the map that was
	 * sent, with the same generated key.
	 */
	private Map submitBean;

	private static final int REQUESTCODE = 1;

	// 航次相关控件
	private LinearLayout llayout_mpc_voyage_time;	
    private LinearLayout llayout_voyage_time;	
    private TextView tip_voyage_time;
    private EditText edt_voyage_time;
    private TextView txt_voyage_tip;   
    private RadioButton rbtn_yes,rbtn_no;
    /**
     * Voyage-count text, refreshed from the edit box in showListItem or loaded from the earlier
     * application; empty means getBean sends a count of 1.
     */
    private String voyage_time;
    /**
     * Sent as SFDQQZ: 1 while the voyage-count section is shown, 0 while it is hidden.
     */
    private int ifvoyage;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chugang_huowu_shengqingdan);
		// The change reason ("gqyy") decides change mode, and the earlier key and organisation are
		// seeded here because initUI's change branch reads them.
		bgyy = this.getIntent().getStringExtra("gqyy");
		yydm = this.getIntent().getStringExtra("yydm");
		old_sqdzj = this.getIntent().getStringExtra("sqdzj");// 上一个申请单主键
		jigouName = this.getIntent().getStringExtra("sljgmc");
		orgcode = this.getIntent().getStringExtra("sljgdm");
		vt = new VisaTools(this);
		sp = getSharedPreferences("userInfo", MODE_PRIVATE);
		initUI();
	}
	
	// 初始化航次相关控件
	public void initvoyage(View view1,View view4){
		// Binds the voyage-count widgets on the first page and the matching summary row on the
		// page passed as view4, then sets their visibility and ifvoyage from rbtn_yes's initial
		// state. The listeners are attached only after that, so this setup does not itself run
		// onCheckedChanged.
		llayout_voyage_time=(LinearLayout) view1.findViewById(R.id.llayout_voyage_time);
		rbtn_yes=(RadioButton) view1.findViewById(R.id.rbtn_yes);
		rbtn_no=(RadioButton) view1.findViewById(R.id.rbtn_no);
		edt_voyage_time=(EditText) view1.findViewById(R.id.edt_voyage_time);
		tip_voyage_time=(TextView) view1.findViewById(R.id.tip_voyage_time);
		tip_voyage_time.setText(getvoyagetype2());
		txt_voyage_tip=(TextView) view1.findViewById(R.id.txt_voyage_tip);
		txt_voyage_tip.setText("如是"+getvoyagetype2()+"车客驳、货物、集装箱均输入平均数。");
		txt_mpc_voyage_in=(TextView) view4.findViewById(R.id.txt_mpc_voyage_in);
		if(rbtn_yes.isChecked()){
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
		
		if(rbtn_yes.isChecked()){
			llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
		}else{
			llayout_mpc_voyage_time.setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * Runs on a worker thread so the network call stays off the main thread; getBean is called
	 * here, so the form widgets are read from this thread. Its only output is the message posted
	 * to handler.
	 */
	Runnable VisaThread = new Runnable() {

		@Override
		public void run() {
			Message ms = new Message();
			String result;
			submitBean = getBean();
			try {
				// A null change reason sends a new application; otherwise the map from getBean's
				// change branch goes to the change-request service.
				if (bgyy == null) {
					result = new VisaServices().visa(submitBean, true, sbmm);
				} else {
					result = new ChangeVisaServices().visa(submitBean, true, sbmm);
				}
				// A call that returns a string posts it. When a JSONException is caught, an empty
				// message is posted so the handler reports the failure.
				ms.obj = result;
				handler.sendMessage(ms);
			} catch (JSONException e) {
				e.printStackTrace();
				handler.sendMessage(ms);
			}
		}
	};

	/**
	 * Created as a field initialiser on the main thread, so handleMessage runs there and may touch
	 * the views and the progress dialog opened by onClick. The reply must be JSON with result and
	 * info; result 1 means accepted and carries datas.table.row.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// String.valueOf turns a missing reply into the text "null", which then goes to the
			// JSON parser like any other reply.
			String result = String.valueOf(msg.obj);
			try {
				// The dialog is dismissed before parsing, so it closes on every reply, including
				// one that fails to parse.
				progressDialog.dismiss();
				JSONObject js = new JSONObject(result);
				int i = js.getInt("result");
				String info = js.getString("info");
				if (i == 1) {
					JSONObject temp = js.getJSONObject("datas").getJSONObject("table").getJSONObject("row");
					String sqdbh = temp.getString("SQDBH");
					String sljg = temp.getString("SLJG");
					String lxdh;
					// LXDH is optional in the accepted row and becomes an empty extra when absent;
					// SQDBH, SLJG and ZT are read unconditionally.
					if (temp.has("LXDH")) {
						lxdh = temp.getString("LXDH");
					} else {
						lxdh = "";
					}
					String zt = temp.getString("ZT");
					// The local copy is written only after the server accepts, using submitBean so
					// the stored key matches the one sent.
					if (bgyy == null) {
						InPortVisaApply visaApply = new InPortVisaApply();
						visaApply.saveApplayForm(submitBean,
								new MyDBHelper(JinGangHuoWuSanHua.this).getMDb());
					} else {
						ChangeVisaApply change = new ChangeVisaApply();
						change.saveApplayForm(submitBean, new MyDBHelper(JinGangHuoWuSanHua.this).getMDb());
					}
					// The success screen receives the server's number, organisation, contact,
					// status and info, and this activity then finishes.
					Intent intent = new Intent(JinGangHuoWuSanHua.this,
							VisaTsSucceedActivity.class);
					intent.putExtra("SQDBH", sqdbh);
					intent.putExtra("SLJG", sljg);
					intent.putExtra("LXDH", lxdh);
					intent.putExtra("ZT", zt);
					intent.putExtra("INFO", info);
					startActivity(intent);
					JinGangHuoWuSanHua.this.finish();
				} else {
					// Any result other than 1 re-enables the submit button and opens the failure
					// screen with the server's info, leaving this form open for another attempt.
					btn_sqd_jg_ok.setClickable(true);
					String title;
					if (bgyy == null) {
						title = "船舶进港" + gettype() + "申请提交失败";
					} else {
						title = "船舶进港" + gettype() + "变更申请提交失败";
					}
					Intent i_fail = new Intent(JinGangHuoWuSanHua.this,
							VisaTsFailActivity.class);
					i_fail.putExtra("INFO", info);
					i_fail.putExtra("TITLE", title);
					startActivity(i_fail);
				}

			} catch (com.valravel.org.json.JSONException e) {
				e.printStackTrace();
				btn_sqd_jg_ok.setClickable(true);
				Toast.makeText(JinGangHuoWuSanHua.this, "提交失败，请稍后重试", Toast.LENGTH_LONG).show();
			}

		}
	};

	// 初始化页面
	private void initUI() {
		btn_foot_sqd = (Button) findViewById(R.id.btn_foot_sqd);
		btn_foot_hw = (Button) findViewById(R.id.btn_foot_hw);
		btn_foot_wc = (Button) findViewById(R.id.btn_foot_wc);
		vp_visa_cargo_all = (ViewPager) findViewById(R.id.vp_visa_cargo_all);
		iv_foot_bg = (ImageView) findViewById(R.id.iv_foot_bg);
		btn_gen_cargo_back = (Button) findViewById(R.id.btn_gen_cargo_back);
		btn_gen_cargo_back.setText("进港" + gettype());
		btn_gen_cargo_back.setOnClickListener(this);

		btn_foot_hw.setOnClickListener(this);
		btn_foot_sqd.setOnClickListener(this);
		btn_foot_wc.setOnClickListener(this);
		LayoutInflater mLi = LayoutInflater.from(this);

		// The three pages are inflated without a parent and handed to MyPageAdapter below; their
		// widgets are looked up from these views, not from the activity's own layout.
		view1 = mLi.inflate(R.layout.container_in_view1, null);
		view2 = mLi.inflate(R.layout.sanhuahuowu_yt, null);
		view3 = mLi.inflate(R.layout.shenqingdan_jingang_finish, null);
		
		// Runs before the change branch below, which relies on rbtn_yes, rbtn_no, edt_voyage_time
		// and llayout_mpc_voyage_time being bound here.
		initvoyage(view1,view3);// 初始化航次相关控件
		textvJigou = (TextView) view1.findViewById(R.id.textv_jigou_in);// 机构显示
		textvPort = (TextView) view1.findViewById(R.id.textv_port_in);// 港口显示
		textvDock = (TextView) view1.findViewById(R.id.textv_dock_in);// 码头显示
		putintime = (TextView) view1.findViewById(R.id.textv_time_in);// 时间显示
		edtqcs = (EditText) view1.findViewById(R.id.edtv_qcs_in);// 前吃水
		edthcs = (EditText) view1.findViewById(R.id.edtv_hcs_in);// 后吃水

		ivSelectJG = (ImageButton) view1.findViewById(R.id.ibtn_jigou_in);
		ivSelectPort = (ImageButton) view1.findViewById(R.id.ibtn_gkselect_in);
		ivSelectDock = (ImageButton) view1.findViewById(R.id.ibtn_bwselect_in);
		timeBtn = (ImageButton) view1.findViewById(R.id.ibtn_time_in);

		ivSelectJG.setOnClickListener(this);
		ivSelectPort.setOnClickListener(this);
		ivSelectDock.setOnClickListener(this);
		timeBtn.setOnClickListener(this);

		ll_sqd_gk_in = (LinearLayout) view1.findViewById(R.id.ll_sqd_gk_in);
		ll_sqd_bw_in = (LinearLayout) view1.findViewById(R.id.ll_sqd_bw_in);
		ll_sqd_timeselect_in = (LinearLayout) view1.findViewById(R.id.ll_sqd_timeselect_in);
		ll_sqd_gk_in.setOnClickListener(this);
		ll_sqd_bw_in.setOnClickListener(this);
		ll_sqd_timeselect_in.setOnClickListener(this);

		tv_sh_sytrq_name = (TextView) view2.findViewById(R.id.tv_sh_sytrq_name);
		tv_sh_hfny_name = (TextView) view2.findViewById(R.id.tv_sh_hfny_name);
		tv_sh_ry_name = (TextView) view2.findViewById(R.id.tv_sh_ry_name);
		tv_sh_hgyl_name = (TextView) view2.findViewById(R.id.tv_sh_hgyl_name);
		tv_sh_qgyy_name = (TextView) view2.findViewById(R.id.tv_sh_qgyy_name);

		rg_sh_qgyy_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_qgyy_wxp);
		rg_sh_hgyl_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_hgyl_wxp);
		rg_sh_hfny_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_hfny_wxp);
		rg_sh_ry_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_ry_wxp);
		rg_sh_sytry_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh_sytrq_wxp);

		et_sh_qgyy_sz = (EditText) view2.findViewById(R.id.et_sh_qgyy_sz);
		et_sh_qgyy_xz = (EditText) view2.findViewById(R.id.et_sh_qgyy_xz);
		et_sh_hgyl_sz = (EditText) view2.findViewById(R.id.et_sh_hgyl_sz);
		et_sh_hgyl_xz = (EditText) view2.findViewById(R.id.et_sh_hgyl_xz);
		et_sh_hfny_sz = (EditText) view2.findViewById(R.id.et_sh_hfny_sz);
		et_sh_hfny_xz = (EditText) view2.findViewById(R.id.et_sh_hfny_xz);
		et_sh_ry_sz = (EditText) view2.findViewById(R.id.et_sh_ry_sz);
		et_sh_ry_xz = (EditText) view2.findViewById(R.id.et_sh_ry_xz);
		et_sh_sytrq_sz = (EditText) view2.findViewById(R.id.et_sh_sytrq_sz);
		et_sh_sytrq_xz = (EditText) view2.findViewById(R.id.et_sh_sytrq_xz);

		edt_shhw_jtpm_sytrq = (EditText) view2.findViewById(R.id.edt_shhw_jtpm_sytrq);
		edt_shhw_jtpm_yy = (EditText) view2.findViewById(R.id.edt_shhw_jtpm_yy);
		edt_shhw_jtpm_hf = (EditText) view2.findViewById(R.id.edt_shhw_jtpm_hf);
		edt_shhw_jtpm_hgyl = (EditText) view2.findViewById(R.id.edt_shhw_jtpm_hgyl);
		edt_shhw_jtpm_qgyy = (EditText) view2.findViewById(R.id.edt_shhw_jtpm_qgyy);

		edt_shhw_jtpm_sytrq.setOnClickListener(this);
		edt_shhw_jtpm_yy.setOnClickListener(this);
		edt_shhw_jtpm_hf.setOnClickListener(this);
		edt_shhw_jtpm_hgyl.setOnClickListener(this);
		edt_shhw_jtpm_qgyy.setOnClickListener(this);

		tv_finish_sljg = (TextView) view3.findViewById(R.id.tv_finish_sljg);
		tv_finish_ydgk = (TextView) view3.findViewById(R.id.tv_finish_ydgk);
		tv_finish_tkbw = (TextView) view3.findViewById(R.id.tv_finish_tkbw);
		tv_finish_ylsj = (TextView) view3.findViewById(R.id.tv_finish_ylsj);
		tv_finish_qcs = (TextView) view3.findViewById(R.id.tv_finish_qcs);
		tv_finish_hcs = (TextView) view3.findViewById(R.id.tv_finish_hcs);

		edtx_hw_sbmm_in = (EditText) view3.findViewById(R.id.edtx_hw_sbmm_in);

		btn_sqd_jg_ok = (Button) view3.findViewById(R.id.btn_sqd_jg_ok);
		btn_sqd_jg_ok.setOnClickListener(this);

		container_in_sljg_layout = (LinearLayout) view1
				.findViewById(R.id.container_in_sljg_layout);
		container_in_sljg_layout.setOnClickListener(this);
		container_in_changeyy_layout = (LinearLayout) view1
				.findViewById(R.id.container_in_changeyy_layout);
		ibtnSelect_yy = (ImageButton) view1.findViewById(R.id.ibtn_container_changeyy);
		textv_yy = (TextView) view1.findViewById(R.id.textv_container_change_yy);

		ll_shenqingdan_finish_bgyy = (LinearLayout) view3
				.findViewById(R.id.ll_shenqingdan_finish_bgyy);
		tv_finish_bgyy = (TextView) view3.findViewById(R.id.tv_finish_bgyy);

		// Change mode: the organisation cannot be picked again, the change-reason row shows the
		// reason from the intent, and the form is prefilled from the earlier application.
		if (bgyy != null) {
			ll_shenqingdan_finish_bgyy.setVisibility(View.VISIBLE);
			ivSelectJG.setVisibility(View.INVISIBLE);
			container_in_sljg_layout.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.cxyy));
			container_in_sljg_layout.setClickable(false);
			container_in_changeyy_layout.setVisibility(View.VISIBLE);
			textv_yy.setText(bgyy);
			ibtnSelect_yy.setOnClickListener(this);

			// Loads the earlier application's fields, codes, voyage flag, count and cargo rows
			// into widgets and fields before the voyage controls are set from them.
			getQZSQdata(old_sqdzj);
			
			// The listeners are already attached, so these setChecked calls also run
			// onCheckedChanged whenever a button's state changes, which rewrites ifvoyage and the
			// layouts' visibility and, for rbtn_yes, clears the voyage-count box.
			if(ifvoyage==1){
				rbtn_yes.setChecked(true);
				rbtn_no.setChecked(false);
				llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
			}else{
				rbtn_yes.setChecked(false);
				rbtn_no.setChecked(true);
				llayout_mpc_voyage_time.setVisibility(View.GONE);
			}
			// Set after the radio buttons so the clearing done by onCheckedChanged does not erase
			// the loaded count.
			edt_voyage_time.setText(voyage_time);
			
			
		}
		// 创建一个list对象
		ArrayList<View> views = new ArrayList<View>();
		// 将要分页显示的View装入数组中
		views.add(view1);
		views.add(view2);
		views.add(view3);
		// The page order fixes the indexes used by the footer buttons and onPageSelected: 0 voyage
		// details, 1 cargo, 2 summary.
		vp_visa_cargo_all.setAdapter(new MyPageAdapter(views));
		// 为ViewPager添加事件
		vp_visa_cargo_all.setOnPageChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent1;
		Intent intent;
		switch (v.getId()) {
		// 申请单部分
		case R.id.ibtn_jigou_in:
			Intent sljgItent = new Intent(this, SelectJG.class);
			startActivityForResult(sljgItent, REQUESTCODE);
			break;
		case R.id.container_in_sljg_layout: {
			Intent sljgItent2 = new Intent(this, SelectJG.class);
			startActivityForResult(sljgItent2, REQUESTCODE);
			break;
		}
		case R.id.ll_sqd_gk_in: {
			// Port and berth lists depend on the organisation, so they are blocked while its text
			// is empty; the picker receives orgcode and answers through onActivityResult with
			// result code 4.
			if ("".equals(textvJigou.getText().toString())) {
				Toast.makeText(this, "必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT).show();
			} else {
				Intent portItent = new Intent(this, PutinPortSelect.class);
				portItent.putExtra("orgcode", orgcode);
				startActivityForResult(portItent, REQUESTCODE);
			}
			break;
		}
		case R.id.ibtn_gkselect_in: {
			if ("".equals(textvJigou.getText().toString())) {
				Toast.makeText(this, "必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT).show();
			} else {
				Intent portItent = new Intent(this, PutinPortSelect.class);
				portItent.putExtra("orgcode", orgcode);
				startActivityForResult(portItent, REQUESTCODE);
			}
			break;
		}
		case R.id.ll_sqd_bw_in: {
			if ("".equals(textvJigou.getText().toString())) {
				Toast.makeText(this, "必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT).show();
			} else {
				Intent dockItent = new Intent(this, PutinDockSelect.class);
				dockItent.putExtra("orgcode", orgcode);
				startActivityForResult(dockItent, REQUESTCODE);
			}
			break;
		}
		case R.id.ibtn_bwselect_in: {
			if ("".equals(textvJigou.getText().toString())) {
				Toast.makeText(this, "必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT).show();
			} else {
				Intent dockItent = new Intent(this, PutinDockSelect.class);
				dockItent.putExtra("orgcode", orgcode);
				startActivityForResult(dockItent, REQUESTCODE);
			}
			break;
		}
		case R.id.ll_sqd_timeselect_in: {
			new TimeSelect(this, putintime).selectTime();
			break;
		}
		case R.id.ibtn_time_in: {
			new TimeSelect(this, putintime).selectTime();
			break;
		}
		case R.id.btn_gen_cargo_back:
			finish();
			break;
		// 货物部分
		case R.id.ibtn_container_changeyy:
			// Choosing another change reason hands only the earlier key and type to the reason
			// screen and closes this one; nothing entered here is passed along.
			intent = new Intent(JinGangHuoWuSanHua.this, SelectVisaChangeYYActivity.class);
			intent.putExtra("sqdzj", old_sqdzj);
			intent.putExtra("qzlx", "0");
			startActivity(intent);
			finish();
			break;
		case R.id.edt_shhw_jtpm_sytrq:
			intent1 = new Intent(this, JTPM_SYTRQ.class);
			// Attaches this category's current code list under the same key the picker returns it
			// with, which onActivityResult uses to tell the categories apart.
			if (!"".equals(edt_shhw_jtpm_sytrq.getText())) {
				intent1.putIntegerArrayListExtra("PMDM_SYTRQ", list_sytrq);
			}
			startActivityForResult(intent1, REQUESTCODE);
			break;
		case R.id.edt_shhw_jtpm_yy:
			intent1 = new Intent(this, JTPM_YY.class);
			if (!"".equals(edt_shhw_jtpm_yy.getText())) {
				intent1.putIntegerArrayListExtra("PMDM_YY", list_yy);
			}
			startActivityForResult(intent1, REQUESTCODE);
			break;
		case R.id.edt_shhw_jtpm_hf:
			intent1 = new Intent(this, JTPM_HXFLJNY.class);
			if (!"".equals(edt_shhw_jtpm_hf.getText())) {
				intent1.putIntegerArrayListExtra("PMDM_FLJNY", list_hf);
			}
			startActivityForResult(intent1, REQUESTCODE);
			break;
		case R.id.edt_shhw_jtpm_hgyl:
			intent1 = new Intent(this, JTPM_HGYL.class);
			if (!"".equals(edt_shhw_jtpm_hgyl.getText())) {
				intent1.putIntegerArrayListExtra("PMDM_HGYL", list_hgyl);
			}
			startActivityForResult(intent1, REQUESTCODE);
			break;
		case R.id.edt_shhw_jtpm_qgyy:
			intent1 = new Intent(this, JTPM_QGYY.class);
			if (!"".equals(edt_shhw_jtpm_qgyy.getText())) {
				intent1.putIntegerArrayListExtra("PMDM_QGYY", list_qgyy);
			}
			startActivityForResult(intent1, REQUESTCODE);
			break;
		// ------------------------
		case R.id.btn_foot_sqd:
			// Footer buttons move the pager and set the footer image; onPageSelected sets the same
			// images when the user swipes.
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
		case R.id.btn_sqd_jg_ok:
			// The trimmed password must be non-empty and at least 6 characters; each failure shows
			// its message and leaves the submit path through break.
			if (!"".equals(edtx_hw_sbmm_in.getText().toString().trim())) {
				sbmm = edtx_hw_sbmm_in.getText().toString().trim();
				if (sbmm.length() < 6) {
					Toast.makeText(this, "申报密码为6位，不能少于6位", Toast.LENGTH_LONG).show();
					break;
				}
			} else {
				Toast.makeText(this, "申报密码不能为空", Toast.LENGTH_LONG).show();
				break;
			}
			// dataVilidate reads the fields last set by getSQDData and showListItem; this button
			// sits on the summary page, whose selection runs both.
			if (!dataVilidate()) {
				break;
			}
			if (vt.isNetworkAvailable()) {
				// The button is made unclickable while the request runs. It is made clickable
				// again on a rejection or an unreadable reply.
				btn_sqd_jg_ok.setClickable(false);
				progressDialog = new ProgressDialog(this);
				progressDialog.setTitle("提示");
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.setMessage("正在提交数据，请稍等...");
				progressDialog.show();
				new Thread(VisaThread).start();
			} else {
				// Without a network, the payload from a fresh getBean call goes with the password
				// and change reason to PostFormBySMS, and no progress dialog is shown.
				PostFormBySMS postForm = new PostFormBySMS();
				postForm.postForm(this, getBean(), sbmm, bgyy, true);
			}
			break;
		default:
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
	public void onPageSelected(int arg0) {
		switch (arg0) {
		case 0:
			iv_foot_bg.setImageResource(R.drawable.u53);
			break;
		case 1:
			iv_foot_bg.setImageResource(R.drawable.u131);
			break;
		case 2:
			// Entering the summary page snapshots the first page's fields before building the
			// cargo rows and summary; showListItem also refreshes voyage_time.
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
		Log.v("123", "werqwetrq111111111------>" + requestCode + "---recode:"
				+ resultCode);
		// Result code 4 comes from the organisation, port and berth pickers; the extra present
		// tells them apart, checked in that order. A new organisation clears the shown port and
		// berth text, while gkcode and bwcode keep their earlier values until new picks replace
		// them.
		if (resultCode == 4 && requestCode == REQUESTCODE) {
			if (data.getStringExtra("jigouName") != null) {
				jigouName = data.getStringExtra("jigouName");
				orgcode = data.getStringExtra("jigouDM");
				textvJigou.setText(jigouName);
				textvPort.setText(null);
				textvDock.setText(null);
			} else if (data.getStringExtra("portnam") != null) {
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
		// Result code 2 carries only an organisation choice and resets the port and berth text the
		// same way.
		if (resultCode == 2) {
			Log.v("resultCode", "===============>>" + resultCode);
			if (requestCode == REQUESTCODE) {
				if (data.getStringExtra("jigouName") != null) {
					jigouName = data.getStringExtra("jigouName");
					orgcode = data.getStringExtra("jigouDM");
					textvJigou.setText(jigouName);
					textvPort.setText(null);
					textvDock.setText(null);
				}

			}
		}

		// Result code 8 comes from the product pickers; the first code-list key present picks the
		// category. An empty list clears that category's codes and text, while its pm_ field keeps
		// the previous value.
		if (resultCode == 8 && requestCode == REQUESTCODE) {
			if (data.getIntegerArrayListExtra("PMDM_FLJNY") != null) {
				if (!data.getIntegerArrayListExtra("PMDM_FLJNY").isEmpty()) {
					list_hf = data.getIntegerArrayListExtra("PMDM_FLJNY");
					pm_hf = data.getStringExtra("PM_FLJNY");
					edt_shhw_jtpm_hf.setText(pm_hf);
				} else {
					list_hf = null;
					edt_shhw_jtpm_hf.setText(null);
				}
			} else if (data.getIntegerArrayListExtra("PMDM_HGYL") != null) {
				if (!data.getIntegerArrayListExtra("PMDM_HGYL").isEmpty()) {
					list_hgyl = data.getIntegerArrayListExtra("PMDM_HGYL");
					pm_hgyl = data.getStringExtra("PM_HGYL");
					edt_shhw_jtpm_hgyl.setText(pm_hgyl);
				} else {
					list_hgyl = null;
					edt_shhw_jtpm_hgyl.setText(null);
				}
			} else if (data.getIntegerArrayListExtra("PMDM_QGYY") != null) {
				if (!data.getIntegerArrayListExtra("PMDM_QGYY").isEmpty()) {
					list_qgyy = data.getIntegerArrayListExtra("PMDM_QGYY");
					pm_qgyy = data.getStringExtra("PM_QGYY");
					edt_shhw_jtpm_qgyy.setText(pm_qgyy);
				} else {
					list_qgyy = null;
					edt_shhw_jtpm_qgyy.setText(null);
				}
			} else if (data.getIntegerArrayListExtra("PMDM_SYTRQ") != null) {
				if (!data.getIntegerArrayListExtra("PMDM_SYTRQ").isEmpty()) {
					list_sytrq = data.getIntegerArrayListExtra("PMDM_SYTRQ");
					pm_sytrq = data.getStringExtra("PM_SYTRQ");
					edt_shhw_jtpm_sytrq.setText(pm_sytrq);
				} else {
					list_sytrq = null;
					edt_shhw_jtpm_sytrq.setText(null);
				}
			} else if (data.getIntegerArrayListExtra("PMDM_YY") != null) {
				if (!data.getIntegerArrayListExtra("PMDM_YY").isEmpty()) {
					list_yy = data.getIntegerArrayListExtra("PMDM_YY");
					pm_yy = data.getStringExtra("PM_YY");
					edt_shhw_jtpm_yy.setText(pm_yy);
				} else {
					list_yy = null;
					edt_shhw_jtpm_yy.setText(null);
				}
			}
		}
	}

	public Map getBean() {
		Map map = new HashMap();
		// sdf2 produces the yyyy-MM-dd HH:mm:ss form that Timestamp.valueOf accepts, so the
		// application and approval times pass through the same parser as the arrival time.
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Every call draws a fresh UUID and stores it in sqdzj before getFormData runs, so the
		// cargo rows built below carry this same key. Two calls yield two different keys, so the
		// submit and save paths keep the map of one call.
		sqdzj = UUID.randomUUID().toString();
		if (bgyy != null) {
			XK_QZBG xk_qzbg = new XK_QZBG();
			xk_qzbg.setSQDZJ(sqdzj);
			xk_qzbg.setYSQDZJ(old_sqdzj);
			xk_qzbg.setCBSBH(sp.getString("CBSBH", ""));
			xk_qzbg.setGKBH(gkcode);
			xk_qzbg.setGKMC(portName);
			xk_qzbg.setTKBW(dockName);
			xk_qzbg.setTKBWDM(bwcode);
			xk_qzbg.setYYDM(yydm);
			xk_qzbg.setZTDM("01");
			xk_qzbg.setQCS(qianCS);
			xk_qzbg.setHCS(houCS);
			
			// A blank count is sent as 1; any other text must parse as an int, or Integer.parseInt
			// throws NumberFormatException out of getBean.
			int voyagetime = 1;
			if(!StringUtils.isEmpty(voyage_time)){
				voyagetime = Integer.parseInt(voyage_time);
			}
			xk_qzbg.setSFDQQZ(ifvoyage);			
			xk_qzbg.setHCSL(voyagetime);
			// yudiTime has minute precision, so ":00" supplies the seconds Timestamp.valueOf
			// needs: "yyyy-MM-dd HH:mm" becomes "yyyy-MM-dd HH:mm:00". Blank text makes valueOf
			// throw IllegalArgumentException.
			xk_qzbg.setYJSJ(Timestamp.valueOf(yudiTime + ":00"));
			xk_qzbg.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));
			xk_qzbg.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));
			List<XK_QZBG> bgsqd_list = new ArrayList<XK_QZBG>();
			bgsqd_list.add(xk_qzbg);
			map.put("XK_QZBG", bgsqd_list);
			List<XK_QZSQHW> ls = getFormData();
			// Change requests reuse the rows built by getFormData, copying each row's fields one
			// by one into XK_QZBGHW objects keyed by the new sqdzj.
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
			map.put("XK_QZBGJZX", null);

		} else {
			XK_QZSQ xk_qzsq = new XK_QZSQ();
			xk_qzsq.setSQDZJ(sqdzj);
			// The number is "DZQZ" followed by the current time as 17 digits, from year through
			// milliseconds.
			xk_qzsq.setSQDBH("DZQZ"
					+ new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));// 申请单编号
			xk_qzsq.setCBSBH(sp.getString("CBSBH", ""));
			xk_qzsq.setSLJGDM(orgcode);
			xk_qzsq.setSLJGMC(jigouName);
			xk_qzsq.setGKBH(gkcode);
			xk_qzsq.setGKMC(portName);
			xk_qzsq.setTKBW(dockName);
			xk_qzsq.setTKBWDM(bwcode);			
			xk_qzsq.setSFDQQZ(ifvoyage);
		
			xk_qzsq.setQZLX(0);
			xk_qzsq.setZTDM("01");
			xk_qzsq.setQCS(qianCS);
			xk_qzsq.setHCS(houCS);
			
			int voyagetime = 1;
			if(!StringUtils.isEmpty(voyage_time)){
				voyagetime = Integer.parseInt(voyage_time);
			}		
			xk_qzsq.setHCSL(voyagetime);
			xk_qzsq.setYJSJ(Timestamp.valueOf(yudiTime + ":00"));
			xk_qzsq.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));
			xk_qzsq.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));

			List<XK_QZSQ> sqd_list = new ArrayList<XK_QZSQ>();
			sqd_list.add(xk_qzsq);
			map.put("XK_QZSQ", sqd_list);

			map.put("XK_QZSQHW", getFormData());
			map.put("XK_QZSQJZX", null);
		}
		return map;
	}

	private List<XK_QZSQHW> getFormData() {
		// Builds one row per cargo category in which either amount box is non-empty, in the fixed
		// order of the five blocks below; with every box empty the list is empty. Each row takes
		// the current sqdzj, so getBean sets that key before calling this.
		List<XK_QZSQHW> cargos = new ArrayList<XK_QZSQHW>();
		if (!"".equals(et_sh_qgyy_sz.getText().toString()) || !"".equals(et_sh_qgyy_xz.getText().toString())) {
			boolean qgyy_wxp;
			// A box left empty keeps -11231127. For example, loaded "500" with unloaded "" gives
			// SZHL 500.0 and BGHL -11231127, which dataVilidate then rejects. Text that is not a
			// number makes Double.parseDouble throw NumberFormatException.
			double qgyy_sz = -11231127;
			double qgyy_xz = -11231127;
			// The dangerous-goods flag is 1 only when this group's "yes" button is checked; no
			// selection counts as 0.
			if (rg_sh_qgyy_wxp.getCheckedRadioButtonId() == R.id.rb_sh_qgyy_wxp_y) {
				qgyy_wxp = true;
			} else {
				qgyy_wxp = false;
			}

			if(!"".equals(et_sh_qgyy_sz.getText().toString())){
				qgyy_sz = Double.parseDouble(et_sh_qgyy_sz.getText().toString());
			}
			if(!"".equals(et_sh_qgyy_xz.getText().toString())){
				qgyy_xz = Double.parseDouble(et_sh_qgyy_xz.getText().toString());
			}
			XK_QZSQHW c1 = new XK_QZSQHW();
			c1.setSQDZJ(sqdzj);
			c1.setKHZLDM(
					CargoUtils.getCargoDM(tv_sh_qgyy_name
							.getText()
							.toString()));
			c1.setSZHL(qgyy_sz);
			c1.setBGHL(qgyy_xz);
			// The category code comes from the label text through CargoUtils, and the product
			// codes from the picker's list, joined into one string.
			String jtpmdm = listUtil.converPMDM2String(list_qgyy);
			c1.setJTPMDM(jtpmdm);
			c1.setJTPM(pm_qgyy);

			if (qgyy_wxp) {
				c1.setSFWXP(1);
			} else {
				c1.setSFWXP(0);
			}
			cargos.add(c1);
		}

		if (!"".equals(et_sh_hgyl_sz.getText().toString()) || !"".equals(et_sh_hgyl_xz.getText().toString())) {
			boolean hgyl_wxp;
			double hgyl_sz = -11231127;
			double hgyl_xz = -11231127;
			if (rg_sh_hgyl_wxp.getCheckedRadioButtonId() == R.id.rb_sh_hgyl_wxp_y) {
				hgyl_wxp = true;
			} else {
				hgyl_wxp = false;
			}
			if(!"".equals(et_sh_hgyl_sz.getText().toString())){
				hgyl_sz = Double.parseDouble(et_sh_hgyl_sz.getText().toString());
			}
			if(!"".equals(et_sh_hgyl_xz.getText().toString())){
				hgyl_xz = Double.parseDouble(et_sh_hgyl_xz.getText().toString());
			}
			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(sqdzj);
			c2.setKHZLDM(
					CargoUtils.getCargoDM(tv_sh_hgyl_name
							.getText()
							.toString()));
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

		if (!"".equals(et_sh_hfny_sz.getText().toString()) || !"".equals(et_sh_hfny_xz.getText().toString())) {
			boolean hfny_wxp;
			double hfny_sz = -11231127;
			double hfny_xz = -11231127;
			if (rg_sh_hfny_wxp.getCheckedRadioButtonId() == R.id.rb_sh_hfny_wxp_y) {
				hfny_wxp = true;
			} else {
				hfny_wxp = false;
			}
			
			if(!"".equals(et_sh_hfny_sz.getText().toString())){				
				hfny_sz = Double.parseDouble(et_sh_hfny_sz.getText().toString());
			}
			if(!"".equals(et_sh_hfny_xz.getText().toString())){				
				hfny_xz = Double.parseDouble(et_sh_hfny_xz.getText().toString());
			}
			
			XK_QZSQHW c1 = new XK_QZSQHW();
			c1.setSQDZJ(sqdzj);
			c1.setKHZLDM(
					CargoUtils.getCargoDM(tv_sh_hfny_name
							.getText()
							.toString()));
			c1.setSZHL(hfny_sz);
			c1.setBGHL(hfny_xz);
			String jtpmdm = listUtil.converPMDM2String(list_hf);
			c1.setJTPMDM(jtpmdm);
			c1.setJTPM(pm_hf);

			if (hfny_wxp) {
				c1.setSFWXP(1);
			} else {
				c1.setSFWXP(0);
			}
			cargos.add(c1);
		}
		// This category's row uses list_yy and pm_yy, which the PMDM_YY picker result fills.
		if (!"".equals(et_sh_ry_sz.getText().toString()) || !"".equals(et_sh_ry_xz.getText().toString())) {
			boolean ry_wxp;
			double ry_sz = -11231127;
			double ry_xz = -11231127;
			if (rg_sh_ry_wxp.getCheckedRadioButtonId() == R.id.rb_sh_ry_wxp_y) {
				ry_wxp = true;
			} else {
				ry_wxp = false;
			}
			if (!"".equals(et_sh_ry_sz.getText().toString())) {
				ry_sz = Double.parseDouble(et_sh_ry_sz.getText().toString());
			}
			if (!"".equals(et_sh_ry_xz.getText().toString())) {
				ry_xz = Double.parseDouble(et_sh_ry_xz.getText().toString());
			}			
			XK_QZSQHW c1 = new XK_QZSQHW();
			c1.setSQDZJ(sqdzj);
			c1.setKHZLDM(
					CargoUtils.getCargoDM(tv_sh_ry_name
							.getText()
							.toString()));
			c1.setSZHL(ry_sz);
			c1.setBGHL(ry_xz);
			String jtpmdm = listUtil.converPMDM2String(list_yy);
			c1.setJTPMDM(jtpmdm);
			c1.setJTPM(pm_yy);

			if (ry_wxp) {
				c1.setSFWXP(1);
			} else {
				c1.setSFWXP(0);
			}
			cargos.add(c1);
		}
		if (!"".equals(et_sh_sytrq_sz.getText().toString()) || !"".equals(et_sh_sytrq_xz.getText().toString())) {

			boolean sytrq_wxp;
			double sytrq_sz = -11231127;
			double sytrq_xz = -11231127;
			if (rg_sh_sytry_wxp.getCheckedRadioButtonId() == R.id.rb_sh_sytrq_wxp_y) {
				sytrq_wxp = true;
			} else {
				sytrq_wxp = false;
			}
			if (!"".equals(et_sh_sytrq_sz.getText().toString())) {
				sytrq_sz = Double.parseDouble(et_sh_sytrq_sz.getText().toString());
			}
			if (!"".equals(et_sh_sytrq_xz.getText().toString())) {
				sytrq_xz = Double.parseDouble(et_sh_sytrq_xz.getText().toString());
			}
			
			XK_QZSQHW c1 = new XK_QZSQHW();
			c1.setSQDZJ(sqdzj);
			c1.setKHZLDM(
					CargoUtils.getCargoDM(tv_sh_sytrq_name
							.getText()
							.toString()));
			c1.setSZHL(sytrq_sz);
			c1.setBGHL(sytrq_xz);
			String jtpmdm = listUtil.converPMDM2String(list_sytrq);
			c1.setJTPMDM(jtpmdm);
			c1.setJTPM(pm_sytrq);

			if (sytrq_wxp) {
				c1.setSFWXP(1);
			} else {
				c1.setSFWXP(0);
			}
			cargos.add(c1);
		}

		return cargos;
	}

	public void showListItem(List<XK_QZSQHW> list) {
		// Copies the first page's text to the summary as shown, without parsing; the submitted
		// values come from getSQDData instead.
		tv_finish_sljg.setText(textvJigou.getText());
		tv_finish_ydgk.setText(textvPort.getText());
		tv_finish_tkbw.setText(textvDock.getText());
		tv_finish_ylsj.setText(putintime.getText().toString());
		tv_finish_qcs.setText(edtqcs.getText().toString());
		tv_finish_hcs.setText(edthcs.getText().toString());
		txt_mpc_voyage_in.setText(edt_voyage_time.getText().toString());
		// voyage_time is refreshed only here and in getQZSQdata, so getBean and dataVilidate see
		// the count as of the last summary visit.
		voyage_time=edt_voyage_time.getText().toString();
		if (bgyy != null) {
			tv_finish_bgyy.setText(textv_yy.getText().toString());
		}

		List<Map<String, Object>> datas = new ArrayList<Map<String, Object>>();
		for (XK_QZSQHW c : list) {
			// SimpleAdapter treats an Integer bound to an ImageView as an image resource; 0 leaves
			// the marker empty for rows that are not dangerous goods.
			int img = 0;
			if (c.getSFWXP() == 1) {
				img = R.drawable.u403;
			}
			Map<String, Object> m = new HashMap<String, Object>();
			m.put("img", img);
			m.put("cargoName",
					CargoUtils.getCargoName(c.getKHZLDM()));
			// Amounts still at the unset marker map to null, so their cells stay empty instead of
			// showing -1.1231127E7.
			if(c.getSZHL() == -11231127){
				m.put("sz", null);
			}else{
				m.put("sz", c.getSZHL());
			}
			if(c.getBGHL() == -11231127){
				m.put("xz", null);
			}else{
				m.put("xz", c.getBGHL());
			}			
			datas.add(m);
		}
		lv_finish_cargo = (ListView) view3
				.findViewById(R.id.lv_finish_cargo);

		lv_finish_cargo.setAdapter(new SimpleAdapter(this, datas,
				R.layout.cargo_finish_item, new String[] { "img", "cargoName", "sz", "xz" }, new int[] {
						R.id.iv_isWXP, R.id.tv_item_cargo_type, R.id.tv_sz,
						R.id.tv_xz }));
		ListviewUtil listviewUtil = new ListviewUtil();
		listviewUtil.setListViewHeightBasedOnChildren(lv_finish_cargo);
	}

	public void postFormBySMS() {
		new AlertDialog.Builder(this).setTitle("提示")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage("当前网络故障，是否发送短信提交数据？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						SmsManager smsManager = SmsManager.getDefault();
						ConvertToJson ctj = new ConvertToJson();
						try {
							// The bean is built once and used for both the message and the local
							// save, so both carry the same key.
							Map bean = getBean();
							String str = ctj.convert(bean, true, sbmm);
							String mesg = new SMSPackage()
									.packageDatagram(sp
											.getString("FLDM", ""), sp
											.getString("DLMM", ""), str);
							Log.d("短信报文",
									"短信报文=========================" + mesg.length());
							// Messages of 140 characters or more are not sent; the user is told to
							// submit online, and the screen stays open.
							if(mesg.length() >= 140){
								Toast.makeText(JinGangHuoWuSanHua.this, "由于短信申报内容超长，无法进行短信申报，请选择网络申报。", Toast.LENGTH_LONG).show();
							}else{
								smsManager.sendTextMessage("1069000000000000", null,
										mesg, null, null);
								// The application is saved locally and the confirmation screen
								// opened only after the text is handed to SmsManager; this
								// activity then finishes.
								if (bgyy == null) {
									InPortVisaApply visaApply = new InPortVisaApply();
									visaApply.saveApplayForm(bean,
											new MyDBHelper(JinGangHuoWuSanHua.this)
													.getMDb());
								} else {
									ChangeVisaApply change = new ChangeVisaApply();
									change.saveApplayForm(bean,
											new MyDBHelper(JinGangHuoWuSanHua.this)
													.getMDb());
								}
								Intent intent = new Intent(JinGangHuoWuSanHua.this,
										VisaTsDuanxinActivity.class);
								if (bgyy == null) {
									intent.putExtra("TITLE", "船舶进港" + gettype() + "申请已发送！");
									intent.putExtra("CONTENT", "您的船舶进港" + gettype()
											+ "申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
								} else {
									intent.putExtra("TITLE", "船舶进港" + gettype()
											+ "变更申请已发送！");
									intent.putExtra("CONTENT", "您的船舶进港" + gettype()
											+ "变更申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
								}
								startActivity(intent);
								JinGangHuoWuSanHua.this.finish();
							}
							
						} catch (JSONException e) {
							// JSON and parse failures are only logged, so the dialog closes with
							// nothing sent and no message shown.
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

	public void getQZSQdata(String old_sqdzj) { // 申请单部分
		MyDBHelper myDbHelper = new MyDBHelper(this);
		// sqlEscapeString wraps the key in single quotes and doubles any quote inside it, so the
		// result can be concatenated into both WHERE clauses; a null key becomes the literal
		// 'null' through String.valueOf.
		String sqdzjLiteral = DatabaseUtils.sqlEscapeString(String.valueOf(old_sqdzj));
		Cursor cursor = myDbHelper.queryRecordByCondtion("XK_QZSQ", " WHERE SQDZJ="
				+ sqdzjLiteral);
		// Only the first matching application row is used.
		if (cursor.getCount() > 0) {

			cursor.moveToFirst();
			textvJigou.setText(cursor.getString(cursor
					.getColumnIndex("SLJGMC")));
			textvPort.setText(cursor.getString(cursor
					.getColumnIndex("GKMC")));
			textvDock.setText(cursor.getString(cursor
					.getColumnIndex("TKBW")));
			// The stored arrival time is cut to its first 16 characters, yyyy-MM-dd HH:mm, the
			// form that getBean and dataVilidate extend with ":00".
			putintime.setText(cursor.getString(
					cursor.getColumnIndex("YJSJ")).substring(0, 16));
			edtqcs.setText(cursor.getString(cursor.getColumnIndex("QCS")));
			edthcs.setText(cursor.getString(cursor.getColumnIndex("HCS")));
			orgcode = cursor.getString(cursor.getColumnIndex("SLJGDM"));
			gkcode = cursor.getString(cursor.getColumnIndex("GKBH"));
			bwcode = cursor.getString(cursor.getColumnIndex("TKBWDM"));
			
			// The voyage count and flag are only stored in fields here; initUI applies them to the
			// radio buttons and the edit box afterwards.
			voyage_time=cursor.getString(cursor.getColumnIndex("HCSL"));
			ifvoyage=cursor.getInt(cursor.getColumnIndex("SFDQQZ"));
		}
		cursor.close();

		cursor = myDbHelper.getAllRecords("XK_QZSQHW",
				"where SQDZJ = " + sqdzjLiteral);// 所有申请单货物的信息
		// moveToNext from the cursor's starting position reaches the first row, so every cargo row
		// is visited. KHZLDM picks the widgets: 0900 the hfny boxes, 1300 hgyl, 1500 qgyy, 0201
		// the ry boxes with list_yy, 0200 sytrq; other codes are ignored.
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				String khzldm = cursor.getString(cursor
						.getColumnIndex("KHZLDM"));

				// In each branch SFWXP is used as a child index of the radio group, so 0 checks
				// its first child and 1 its second; the saved JTPMDM string is split back into a
				// code list for the picker.
				if ("0900".equals(khzldm)) {
					et_sh_hfny_sz.setText(cursor.getString(cursor
							.getColumnIndex("SZHL")));
					et_sh_hfny_xz.setText(cursor.getString(cursor
							.getColumnIndex("BGHL")));
					pm_hf = cursor.getString(cursor
							.getColumnIndex("JTPM"));
					edt_shhw_jtpm_hf.setText(pm_hf);
					list_hf = sl.getList(cursor.getString(cursor
							.getColumnIndex("JTPMDM")));
					((RadioButton) rg_sh_hfny_wxp.getChildAt(cursor
							.getInt(cursor.getColumnIndex("SFWXP"))))
							.setChecked(true);
				} else if ("1300".equals(khzldm)) {
					et_sh_hgyl_sz.setText(cursor.getString(cursor
							.getColumnIndex("SZHL")));
					et_sh_hgyl_xz.setText(cursor.getString(cursor
							.getColumnIndex("BGHL")));
					pm_hgyl = cursor.getString(cursor
							.getColumnIndex("JTPM"));
					edt_shhw_jtpm_hgyl.setText(pm_hgyl);
					list_hgyl = sl.getList(cursor.getString(cursor
							.getColumnIndex("JTPMDM")));
					((RadioButton) rg_sh_hgyl_wxp.getChildAt(cursor
							.getInt(cursor.getColumnIndex("SFWXP"))))
							.setChecked(true);
				} else if ("1500".equals(khzldm)) {
					et_sh_qgyy_sz.setText(cursor.getString(cursor
							.getColumnIndex("SZHL")));
					et_sh_qgyy_xz.setText(cursor.getString(cursor
							.getColumnIndex("BGHL")));
					pm_qgyy = cursor.getString(cursor
							.getColumnIndex("JTPM"));
					edt_shhw_jtpm_qgyy.setText(pm_qgyy);
					list_qgyy = sl.getList(cursor.getString(cursor
							.getColumnIndex("JTPMDM")));
					((RadioButton) rg_sh_qgyy_wxp.getChildAt(cursor
							.getInt(cursor.getColumnIndex("SFWXP"))))
							.setChecked(true);
				} else if ("0201".equals(khzldm)) {
					et_sh_ry_sz.setText(cursor.getString(cursor
							.getColumnIndex("SZHL")));
					et_sh_ry_xz.setText(cursor.getString(cursor
							.getColumnIndex("BGHL")));
					pm_yy = cursor.getString(cursor
							.getColumnIndex("JTPM"));
					edt_shhw_jtpm_yy.setText(pm_yy);
					list_yy = sl.getList(cursor.getString(cursor
							.getColumnIndex("JTPMDM")));
					((RadioButton) rg_sh_ry_wxp.getChildAt(cursor
							.getInt(cursor.getColumnIndex("SFWXP"))))
							.setChecked(true);
				} else if ("0200".equals(khzldm)) {
					et_sh_sytrq_sz.setText(cursor.getString(cursor
							.getColumnIndex("SZHL")));
					et_sh_sytrq_xz.setText(cursor.getString(cursor
							.getColumnIndex("BGHL")));
					pm_sytrq = cursor.getString(cursor
							.getColumnIndex("JTPM"));
					edt_shhw_jtpm_sytrq.setText(pm_sytrq);
					list_sytrq = sl.getList(cursor.getString(cursor
							.getColumnIndex("JTPMDM")));
					((RadioButton) rg_sh_sytry_wxp.getChildAt(cursor
							.getInt(cursor.getColumnIndex("SFWXP"))))
							.setChecked(true);
				}

			}
		}
		if (!cursor.isClosed()) {
			cursor.close();
		}
		myDbHelper.close();

	}

	public void getSQDData() {
		// Snapshots the first page's text into the fields that validation and getBean use; it runs
		// only when the summary page is selected.
		jigouName = textvJigou.getText().toString();
		portName = textvPort.getText().toString();
		dockName = textvDock.getText().toString();
		yudiTime = putintime.getText().toString();
		// Blank or whitespace-only draft text becomes the unset marker; other text goes to
		// Double.parseDouble, which throws NumberFormatException when it is not a number.
		if (!"".equals(edtqcs.getText().toString().trim())) {
			qianCS = Double.parseDouble(edtqcs.getText().toString());
		} else {
			qianCS = -11231127;
		}
		if (!"".equals(edthcs.getText().toString().trim())) {
			houCS = Double.parseDouble(edthcs.getText().toString());
		} else {
			houCS = -11231127;
		}
	}

	public boolean dataVilidate() { // 数据验证

		// The cargo rows are built first, so a non-numeric amount box throws NumberFormatException
		// here before any check runs.
		List<XK_QZSQHW> ls = this.getFormData();

		java.sql.Timestamp tp = new java.sql.Timestamp(
				System.currentTimeMillis());

		// Checks run in order and stop at the first failure with one toast: organisation, port,
		// berth, arrival time present and not in the past, both drafts present and in range,
		// voyage count when requested, then each cargo row. A blank arrival time is caught before
		// Timestamp.valueOf sees it.
		if ("".equals(jigouName)) {
			Toast.makeText(this, "请选择机构！", Toast.LENGTH_LONG).show();
			return false;
		}
		
		else if ("".equals(portName)) {
			Toast.makeText(this, "请选择港口！", Toast.LENGTH_LONG).show();
			return false;
		}
		else if ("".equals(dockName)) {
			Toast.makeText(this, "请选择泊位！", Toast.LENGTH_LONG).show();
			return false;
		}else if ("".equals(yudiTime)) {
			Toast.makeText(this, "请选择抵港时间！", Toast.LENGTH_LONG).show();
			return false;
		}else if (java.sql.Timestamp.valueOf(yudiTime + ":00").getTime() < tp
				.getTime()) {
			Toast.makeText(this, "抵港时间有误！", Toast.LENGTH_LONG).show();
			return false;
		}else if (qianCS == -11231127) {
			Toast.makeText(this, "请输入前吃水深度！", Toast.LENGTH_LONG).show();
			return false;
		}else if (houCS == -11231127) {
			Toast.makeText(this, "请输入后吃水深度！", Toast.LENGTH_LONG).show();
			return false;
		}else if (qianCS <= 0 || !(qianCS <= 20)) {
			Toast.makeText(this, "前吃水范围应大于0小于20米！", Toast.LENGTH_LONG).show();
			return false;
		}else if (houCS <= 0 || !(houCS <= 20)) {
			Toast.makeText(this, "后吃水范围应大于0小于20米！", Toast.LENGTH_LONG).show();
			return false;
		}else if(rbtn_yes.isChecked() && StringUtils.isEmpty(voyage_time)){			
			Toast.makeText(this, "请填写航次数量", Toast.LENGTH_LONG).show();
			return false;
		}
		
		// Any non-blank count must parse as an int, and 0 is refused.
		if(!StringUtils.isEmpty(voyage_time)){
			int voyagetime = Integer.parseInt(voyage_time);
			if(voyagetime == 0){
				Toast.makeText(this, "航次数量不能为零", Toast.LENGTH_LONG).show();
				return false;
			}
		}

		if (!ls.isEmpty()) {
			for (XK_QZSQHW hw : ls) {
				// The empty-box check comes first because the unset marker is negative and would
				// otherwise be reported by the below-zero check. Unloaded must not exceed loaded
				// (300 loaded with 400 unloaded fails), and both amounts must lie between 0 and
				// 1000000 inclusive.
				if (hw.getSZHL() == -11231127) {
					Toast.makeText(
							this,
							CargoUtils.getCargoName(hw.getKHZLDM())
									+ "实载量为空，请填写具体数值！",
							Toast.LENGTH_LONG).show();
					return false;
				}
				if (hw.getBGHL() == -11231127) {
					Toast.makeText(
							this,
							CargoUtils.getCargoName(hw.getKHZLDM())
									+ "卸载量为空，请填写具体数值！",
							Toast.LENGTH_LONG).show();
					return false;
				}
				if (hw.getBGHL() > hw.getSZHL()) {
					Toast.makeText(
							this,
							CargoUtils.getCargoName(hw.getKHZLDM())
									+ "卸载量不能大于实载量！", Toast.LENGTH_LONG).show();
					return false;
				}
				if (hw.getSZHL() > 1000000) {
					Toast.makeText(
							this,
							CargoUtils.getCargoName(hw.getKHZLDM())
									+ "实载货量不能大于1000000！", Toast.LENGTH_LONG).show();
					return false;
				}
				if (hw.getSZHL() < 0) {
					Toast.makeText(
							this,
							CargoUtils.getCargoName(hw.getKHZLDM())
									+ "实载货量不能小于0！", Toast.LENGTH_LONG).show();
					return false;
				}
				if (hw.getBGHL() > 1000000) {
					Toast.makeText(
							this,
							CargoUtils.getCargoName(hw.getKHZLDM())
									+ "卸载货量不能大于1000000！", Toast.LENGTH_LONG).show();
					return false;
				}
				if (hw.getBGHL() < 0) {
					Toast.makeText(
							this,
							CargoUtils.getCargoName(hw.getKHZLDM())
									+ "卸载货量不能小于0！", Toast.LENGTH_LONG).show();
					return false;
				}

			}
		}

		return true;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The branch depends only on which button raised the event; isChecked is not read, so a
		// button's branch runs both when it becomes checked and when it becomes unchecked.
		switch (buttonView.getId()) {
		case R.id.rbtn_no:				
			llayout_voyage_time.setVisibility(View.VISIBLE);		
			llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
			txt_voyage_tip.setVisibility(View.VISIBLE);
			ifvoyage=1;
			break;
			
        // Hiding the count also clears the box, so the next summary visit sets voyage_time to
        // empty and getBean sends a count of 1.
        case R.id.rbtn_yes:
        	llayout_voyage_time.setVisibility(View.GONE);        		
        	llayout_mpc_voyage_time.setVisibility(View.GONE);
        	txt_voyage_tip.setVisibility(View.GONE);
        	ifvoyage=0;
        	edt_voyage_time.setText("");
			break;
		default:
			break;
		}
		
	}
}
