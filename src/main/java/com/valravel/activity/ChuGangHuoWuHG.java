/*
 * Collects a ship departure application on a three-page ViewPager, checks it, and submits it to a
 * server on a worker thread, or by SMS when no network is available. The first page holds the
 * form, the second up to three cargo rows, and the third a summary with the password field and the
 * submit button. When the launching intent carries a change reason (bgyy), the screen works in
 * change mode: it locks the office, prefills itself from the locally stored original application,
 * and getBean builds XK_QZBG rows instead of XK_QZSQ rows. Picker screens answer through
 * onActivityResult, and reaching the summary page copies the labels and drafts into fields that
 * dataVilidate and getBean read. A reply reaches handler, which stores the submitted map locally
 * only when the server returns result 1.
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

public class ChuGangHuoWuHG extends BaseActivity implements View.OnClickListener,
		ViewPager.OnPageChangeListener, CompoundButton.OnCheckedChangeListener {

	/**
	 * 申请单
	 */
	private Button btn_foot_sqd;

	/**
	 * 货物
	 */
	private Button btn_foot_hw;

	/**
	 * 完成
	 */
	private Button btn_foot_wc;

	private ViewPager vp_visa_cargo_all;
	private ImageView iv_foot_bg;

	/**
	 * 申请单
	 */
	private ImageButton ibtnSelectJG, ibtnSelectNextJG, ibtnSelectPort,
			ibtnSelectDock, ibtnTime, ibtnSelect_yy;
	private EditText edtQianCS, edtHouCS;
	private TextView tvOrg, tvNextOrg, tvPort, tvDock, tvTime;

	/**
	 * 货物
	 */
	private EditText ed_sh2_hfny_sz, ed_sh2_hfny_xz, ed_sh2_hgyl_sz,
			ed_sh2_hgyl_xz, ed_sh2_qgyy_sz, ed_sh2_qgyy_xz;
	private TextView tv_sh2_hfny_name, tv_sh2_hgyl_name, tv_sh2_qgyy_name,txt_voyage_tip,tip_voyage_time;
	/**
	 * 危险品
	 */
	private RadioGroup rg_sh2_hfny_wxp, rg_sh2_hgyl_wxp, rg_sh2_qgyy_wxp;
	private RadioButton rbtn_yes,rbtn_no;

	/**
	 * 完成
	 */
	private Button btn_sqd_jg_ok, btn_gen_cargo_back;
	private ListView lv_finish_cargo;

	/**
	 * edtx_hw_sbmm_in is the declaration password field on the summary page; edt_voyage_time holds
	 * the voyage count, which showListItem copies into voyage_time.
	 */
	private EditText edtx_hw_sbmm_in,edt_voyage_time;

	private TextView tv_finish_sljg, tv_finish_ydgk, tv_finish_tkbw,
			tv_finish_ylsj, tv_finish_qcs, tv_finish_hcs,txt_sqd_finish_gk,txt_sqd_finish_sj,tv_finish_nextorg;

	/**
	 * llayout_voyage_time on the form page and llayout_mpc_voyage_time on the summary page are
	 * shown or hidden together by initvoyage and onCheckedChanged.
	 */
	private LinearLayout llayout_voyage_time,llayout_mpc_voyage_time,ll_sqd_nexorg;

	// 货种代码
	private final static String HFNY = "0900";
	/**
	 * HGYL and QGYY, like HFNY above, are matched against the stored KHZLDM column in getQZSQdata
	 * to pick which cargo row a stored row refills.
	 */
	private final static String HGYL = "1300";
	private final static String QGYY = "1500";

	private View view1, view2, view3;
	/**
	 * Codes that go with the displayed names: orgcode, nextorgcode, gkcode and bwcode come from
	 * pickers or from the stored original, while yydm comes only from the intent.
	 */
	private String orgcode, nextorgcode, gkcode, yydm, bwcode;

	/**
	 * A non-null bgyy switches the screen into change mode, and every new-versus-change branch in
	 * this class tests it; old_sqdzj is the key of the application being changed. The name fields
	 * are snapshots of label text taken in onActivityResult and getSQDData.
	 */
	private String jgName, nextjgName, portName, dockName, yltime, bgyy,
			old_sqdzj,voyage_time;
	private TextView textv_yy,txt_mpc_voyage_in,txt_hg_zzh_1,txt_hg_zzh_2,txt_hg_zzh_3,txt_wc_zzh;
	private SharedPreferences sp;

	/**
	 * Both drafts hold -11231127 until getSQDData parses a non-empty field; dataVilidate treats
	 * that value as not entered, and getBean sends whatever value is held.
	 */
	private double qianCS = -11231127, houCS = -11231127;
	/**
	 * 1 or 0 from the radio state; set by initvoyage, onCheckedChanged and getQZSQdata (from the
	 * stored SFDQQZ), and sent as SFDQQZ by getBean.
	 */
	private int ifvoyage;
	private TextView backBtn;

	/**
	 * listUtil turns a picked code list into the JTPMDM string in getFormData, and sl turns a
	 * stored JTPMDM string back into a list in getQZSQdata, so the two formats have to match for
	 * change mode to round-trip.
	 */
	private JTPMListUtil listUtil = new JTPMListUtil();
	private String2ListUtil sl = new String2ListUtil();

	private LinearLayout bowei_out_layout, next_sljg_layout, yuligk_out_layout,
			yulitime_out_layout, container_out_sljg_layout,
			container_out_changeyy_layout;

	private EditText edt_hwhg_jtpm_hf, edt_hwhg_jtpm_hgyl, edt_hwhg_jtpm_qgyy;

	/**
	 * Product codes from the three product pickers; null until a pick is made or after a picker
	 * returns an empty list, and refilled from storage in change mode.
	 */
	private ArrayList<Integer> list_hf, list_hgyl, list_qgyy;
	/**
	 * Display names that go with list_hf, list_hgyl and list_qgyy; getFormData sends them as JTPM.
	 */
	private String pm_hf, pm_hgyl, pm_qgyy;

	private LinearLayout ll_shenqingdan_finish_bgyy;
	private TextView tv_finish_bgyy;

	/**
	 * Used in this class only to ask whether a network is available, which chooses between
	 * VisaThread and the SMS path.
	 */
	private VisaTools vt;

	/**
	 * Trimmed password from the last submit tap, passed to both the server call and the SMS
	 * conversion.
	 */
	private String sbmm;

	/**
	 * Every picker is started with this request code, and onActivityResult only acts when
	 * requestCode is 1.
	 */
	private static final int REQUESTCODE = 1;
	private ProgressDialog progressDialog;

	/**
	 * Key made by the latest getBean call; getFormData stamps whatever value it holds onto each
	 * cargo row.
	 */
	private String sqdzj;

	/**
	 * Map sent by the submit thread, saved locally once the server accepts it.
	 */
	private Map submittedBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chugang_huowu_shengqingdan);
		// These extras are read before initUI, because initUI tests bgyy and passes old_sqdzj to
		// getQZSQdata when prefilling change mode.
		bgyy = getIntent().getStringExtra("gqyy");
		yydm = getIntent().getStringExtra("yydm");
		old_sqdzj = getIntent().getStringExtra("sqdzj");

		jgName = getIntent().getStringExtra("sljgmc");
		orgcode = getIntent().getStringExtra("sljgdm");
		vt = new VisaTools(this);
		// The userInfo preferences supply CBSBH for getBean and FLDM and DLMM for the SMS packet;
		// sp must be set before any of those run.
		sp = getSharedPreferences("userInfo", MODE_PRIVATE);
		initUI();
		
	}
	/**
	 * 航次界面初始化
	 */
	public void initvoyage(View view1,View view4){
		// view1 is the form page and view4 is the summary page passed in by initUI; the summary's
		// voyage-count row follows the same radio state as the form's.
		llayout_voyage_time = (LinearLayout)view1.findViewById(R.id.llayout_voyage_time);
		rbtn_yes = (RadioButton)view1.findViewById(R.id.rbtn_yes);
		rbtn_no = (RadioButton)view1.findViewById(R.id.rbtn_no);
		edt_voyage_time = (EditText)view1.findViewById(R.id.edt_voyage_time);
		tip_voyage_time = (TextView)view1.findViewById(R.id.tip_voyage_time);
		tip_voyage_time.setText(getvoyagetype2());
		txt_voyage_tip = (TextView)view1.findViewById(R.id.txt_voyage_tip);
		txt_voyage_tip.setText("如是"+ getvoyagetype2() + "车客驳、货物、集装箱均输入平均数。");
		
		txt_mpc_voyage_in = (TextView)view4.findViewById(R.id.txt_mpc_voyage_in);
		
		// The radio state from the layout decides visibility and ifvoyage here directly, before
		// any listener is attached, so this first setup does not run onCheckedChanged.
		if (rbtn_yes.isChecked()==true) {
			llayout_voyage_time.setVisibility(View.VISIBLE);
			txt_voyage_tip.setVisibility(View.VISIBLE);
			ifvoyage = 1;
		}else{
			llayout_voyage_time.setVisibility(View.GONE);
			txt_voyage_tip.setVisibility(View.GONE);
			ifvoyage = 0;
		}
		
		// From here on, every setChecked call that changes a button, including those initUI makes
		// in change mode, runs onCheckedChanged.
		rbtn_yes.setOnCheckedChangeListener(this);
		rbtn_no.setOnCheckedChangeListener(this);
		
		llayout_mpc_voyage_time = (LinearLayout)view4.findViewById(R.id.llayout_mpc_voyage_time);
		if (rbtn_yes.isChecked()==true) {
			llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
		}else{
			llayout_mpc_voyage_time.setVisibility(View.GONE);
		}
	}
	

	/**
	 * Binds the widgets of the three inflated pages, then in change mode locks the office choice
	 * and prefills from storage, and only at the end hands the pages to the ViewPager. The pages
	 * are inflated without a parent, so their views are looked up on view1, view2 and view3 rather
	 * than through the activity's own findViewById.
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
		btn_gen_cargo_back.setText("出港"+gettype());

		LayoutInflater mLi = LayoutInflater.from(this);
		view1 = mLi.inflate(R.layout.container_out_view1, null);
		view2 = mLi.inflate(R.layout.sanhuahuowu_sh_2, null);
		view3 = mLi.inflate(R.layout.shenqingdan_jingang_finish, null);
		
		// initvoyage has to run before the change-mode block below, which uses rbtn_yes, rbtn_no,
		// llayout_mpc_voyage_time and edt_voyage_time as bound there.
		initvoyage(view1, view3);
		
		tvOrg = (TextView) view1.findViewById(R.id.textv_jigou_out);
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

		ibtnSelectJG.setOnClickListener(this);
		ibtnSelectNextJG.setOnClickListener(this);
		ibtnSelectPort.setOnClickListener(this);
		ibtnSelectDock.setOnClickListener(this);
		ibtnTime.setOnClickListener(this);

		// 下一受理机构布局
		next_sljg_layout = (LinearLayout) view1
				.findViewById(R.id.next_sljg_layout);
		// 预离港口布局
		yuligk_out_layout = (LinearLayout) view1
				.findViewById(R.id.yuligk_out_layout);
		// 泊位布局
		bowei_out_layout = (LinearLayout) view1
				.findViewById(R.id.bowei_out_layout);
		// 预离时间布局
		yulitime_out_layout = (LinearLayout) view1
				.findViewById(R.id.yulitime_out_layout);

		next_sljg_layout.setOnClickListener(this);
		yuligk_out_layout.setOnClickListener(this);
		bowei_out_layout.setOnClickListener(this);
		yulitime_out_layout.setOnClickListener(this);

		// 危货
		ed_sh2_hfny_sz = (EditText) view2.findViewById(R.id.ed_sh2_hfny_sz);
		ed_sh2_hfny_xz = (EditText) view2.findViewById(R.id.ed_sh2_hfny_xz);
		ed_sh2_hgyl_sz = (EditText) view2.findViewById(R.id.ed_sh2_hgyl_sz);
		ed_sh2_hgyl_xz = (EditText) view2.findViewById(R.id.ed_sh2_hgyl_xz);
		ed_sh2_qgyy_sz = (EditText) view2.findViewById(R.id.ed_sh2_qgyy_sz);
		ed_sh2_qgyy_xz = (EditText) view2.findViewById(R.id.ed_sh2_qgyy_xz);
		rg_sh2_qgyy_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh2_qgyy_wxp);
		rg_sh2_hfny_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh2_hfny_wxp);
		rg_sh2_hgyl_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh2_hgyl_wxp);

		tv_sh2_hfny_name = (TextView) view2.findViewById(R.id.tv_sh2_hfny_name);
		tv_sh2_hgyl_name = (TextView) view2.findViewById(R.id.tv_sh2_hgyl_name);
		tv_sh2_qgyy_name = (TextView) view2.findViewById(R.id.tv_sh2_qgyy_name);
		
		txt_hg_zzh_1 = (TextView) view2.findViewById(R.id.txt_hg_zzh_1);
		txt_hg_zzh_2 = (TextView) view2.findViewById(R.id.txt_hg_zzh_2);
		txt_hg_zzh_3 = (TextView) view2.findViewById(R.id.txt_hg_zzh_3);
		txt_hg_zzh_1.setText("装载货");
		txt_hg_zzh_2.setText("装载货");
		txt_hg_zzh_3.setText("装载货");

		edt_hwhg_jtpm_hf = (EditText) view2.findViewById(R.id.edt_hwhg_jtpm_hf);
		edt_hwhg_jtpm_hgyl = (EditText) view2
				.findViewById(R.id.edt_hwhg_jtpm_hgyl);
		edt_hwhg_jtpm_qgyy = (EditText) view2
				.findViewById(R.id.edt_hwhg_jtpm_qgyy);

		edt_hwhg_jtpm_hf.setOnClickListener(this);
		edt_hwhg_jtpm_hgyl.setOnClickListener(this);
		edt_hwhg_jtpm_qgyy.setOnClickListener(this);

		// 完成
		btn_sqd_jg_ok = (Button) view3.findViewById(R.id.btn_sqd_jg_ok);
		btn_sqd_jg_ok.setOnClickListener(this);

		tv_finish_sljg = (TextView) view3.findViewById(R.id.tv_finish_sljg);
		tv_finish_ydgk = (TextView) view3.findViewById(R.id.tv_finish_ydgk);
		tv_finish_tkbw = (TextView) view3.findViewById(R.id.tv_finish_tkbw);
		tv_finish_ylsj = (TextView) view3.findViewById(R.id.tv_finish_ylsj);
		tv_finish_qcs = (TextView) view3.findViewById(R.id.tv_finish_qcs);
		tv_finish_hcs = (TextView) view3.findViewById(R.id.tv_finish_hcs);

		btn_sqd_jg_ok = (Button) view3.findViewById(R.id.btn_sqd_jg_ok);
		
		txt_wc_zzh = (TextView) view3.findViewById(R.id.txt_wc_zzh);
		txt_wc_zzh.setText("装载货(吨)");
		btn_sqd_jg_ok.setOnClickListener(this);
		edtx_hw_sbmm_in = (EditText) view3.findViewById(R.id.edtx_hw_sbmm_in);
		//下一机构
		ll_sqd_nexorg = (LinearLayout)view3.findViewById(R.id.ll_sqd_nexorg);
		ll_sqd_nexorg.setVisibility(View.VISIBLE);
		//港口、时间标签显示为预离港口、预离时间
		txt_sqd_finish_gk = (TextView)view3.findViewById(R.id.txt_sqd_finish_gk);
		txt_sqd_finish_gk.setText("预离港口");
		txt_sqd_finish_sj = (TextView)view3.findViewById(R.id.txt_sqd_finish_sj);
		txt_sqd_finish_sj.setText("预离时间");
		tv_finish_nextorg = (TextView)view3.findViewById(R.id.tv_finish_nextorg);
		
		container_out_sljg_layout = (LinearLayout) view1.findViewById(R.id.container_out_sljg_layout);
		container_out_sljg_layout.setOnClickListener(this);

		container_out_changeyy_layout = (LinearLayout) view1.findViewById(R.id.container_out_changeyy_layout);
		textv_yy = (TextView) view1.findViewById(R.id.textv_container_change_yy_out);
		ibtnSelect_yy = (ImageButton) view1.findViewById(R.id.ibtn_container_changeyy_out);
		textv_yy = (TextView) view1.findViewById(R.id.textv_container_change_yy_out);
		ibtnSelect_yy = (ImageButton) view1.findViewById(R.id.ibtn_container_changeyy_out);

		ll_shenqingdan_finish_bgyy = (LinearLayout) view3.findViewById(R.id.ll_shenqingdan_finish_bgyy);
		tv_finish_bgyy = (TextView) view3.findViewById(R.id.tv_finish_bgyy);

		// In change mode the office row is not clickable and its picker icon is hidden, so the
		// office stays the stored one; the reason row and its icon take over as the way back to
		// the reason screen.
		if (bgyy != null) {
			ll_shenqingdan_finish_bgyy.setVisibility(View.VISIBLE);
			ibtnSelectJG.setVisibility(View.INVISIBLE);
			container_out_sljg_layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.cxyy));
			container_out_sljg_layout.setClickable(false);
			container_out_changeyy_layout.setVisibility(View.VISIBLE);
			textv_yy.setText(bgyy);
			ibtnSelect_yy.setOnClickListener(this);
			// 变更原因不为空则表明该业务办理为变更，故从数据库中取出原申请单的相关信息对当前窗口进行填充
			getQZSQdata(old_sqdzj);
			
			// getQZSQdata has just set ifvoyage from the stored SFDQQZ, and the radio buttons are
			// set to match it.
			if (ifvoyage ==1) {
				rbtn_yes.setChecked(true);
				rbtn_no.setChecked(false);
				llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
			}else{
				rbtn_yes.setChecked(false);
				rbtn_no.setChecked(true);
				llayout_mpc_voyage_time.setVisibility(View.GONE);
			}
			// The stored count is written after the setChecked calls, because those can run
			// onCheckedChanged, whose rbtn_yes case empties edt_voyage_time and would wipe a value
			// set earlier.
			edt_voyage_time.setText(voyage_time);
		}

		// The order of this list fixes the page indices used by setCurrentItem in onClick and by
		// onPageSelected: 0 form, 1 cargo, 2 summary.
		ArrayList<View> views = new ArrayList<View>();
		views.add(view1);
		views.add(view2);
		views.add(view3);
		vp_visa_cargo_all.setAdapter(new MyPageAdapter(views));
		vp_visa_cargo_all.setOnPageChangeListener(this);
	}

	/*
	 * 底部导航栏监听事件
	 */
	public void onClick(View v) {
		// Each picker can be opened from its whole row or from its icon, and both cases start the
		// same screen with the same extras.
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
			vp_visa_cargo_all.setCurrentItem(2);
			iv_foot_bg.setImageResource(R.drawable.u262);
			break;

		case R.id.btn_gen_cargo_back:
			finish();
			break;
		// SelectJG is told through lx which label it is filling, and onActivityResult reads lx
		// back to decide between the receiving office and the next office.
		case R.id.container_out_sljg_layout:
			Intent sljgItent2 = new Intent(ChuGangHuoWuHG.this,
					SelectJG.class);
			sljgItent2.putExtra("lx", "shouli");
			startActivityForResult(sljgItent2, REQUESTCODE);
			break;
		case R.id.ibtn_jigou_out:// 受理机构选择
			Intent sljgItent = new Intent(ChuGangHuoWuHG.this,
					SelectJG.class);
			sljgItent.putExtra("lx", "shouli");
			startActivityForResult(sljgItent, REQUESTCODE);
			break;
		case R.id.next_sljg_layout:
			Intent nextjgItent2 = new Intent(ChuGangHuoWuHG.this,
					SelectJG.class);
			nextjgItent2.putExtra("lx", "next");
			startActivityForResult(nextjgItent2, REQUESTCODE);
			break;
		case R.id.ibtn_nextjigou_out:// 下一受理机构选择
			Intent nextjgItent = new Intent(ChuGangHuoWuHG.this,
					SelectJG.class);
			nextjgItent.putExtra("lx", "next");
			startActivityForResult(nextjgItent, REQUESTCODE);
			break;

		case R.id.yuligk_out_layout:// 预离港口选择
			// Port and berth pickers get orgcode as their filter, so they stay closed with a toast
			// until the office label holds text.
			if (("").equals(tvOrg.getText().toString())) {
				Toast.makeText(ChuGangHuoWuHG.this,
						"必须选择受理机构后，才能进行港口选择",
						Toast.LENGTH_SHORT).show();
				break;
			}
			Intent portItent2 = new Intent(ChuGangHuoWuHG.this,
					PutinPortSelect.class);
			portItent2.putExtra("orgcode", orgcode);
			startActivityForResult(portItent2, REQUESTCODE);
			break;
		case R.id.ibtn_gk_out:// 出港港口选择
			if (("").equals(tvOrg.getText().toString())) {
				Toast.makeText(ChuGangHuoWuHG.this,
						"必须选择受理机构后，才能进行港口选择",
						Toast.LENGTH_SHORT).show();
				break;
			}
			Intent portItent = new Intent(ChuGangHuoWuHG.this,
					PutinPortSelect.class);
			portItent.putExtra("orgcode", orgcode);
			startActivityForResult(portItent, REQUESTCODE);
			break;
		case R.id.bowei_out_layout:// 泊位选择
			if (("").equals(tvOrg.getText().toString())) {
				Toast.makeText(ChuGangHuoWuHG.this,
						"必须选择受理机构后，才能进行泊位选择",
						Toast.LENGTH_SHORT).show();
				break;
			}
			Intent dockItent2 = new Intent(ChuGangHuoWuHG.this,
					PutinDockSelect.class);
			dockItent2.putExtra("orgcode", orgcode);
			startActivityForResult(dockItent2, REQUESTCODE);
			break;
		case R.id.ibtn_bw_out:// 泊位选择
			if (("").equals(tvOrg.getText().toString())) {
				Toast.makeText(ChuGangHuoWuHG.this,
						"必须选择受理机构后，才能进行泊位选择",
						Toast.LENGTH_SHORT).show();
				break;
			}
			Intent dockItent = new Intent(ChuGangHuoWuHG.this,
					PutinDockSelect.class);
			dockItent.putExtra("orgcode", orgcode);
			startActivityForResult(dockItent, REQUESTCODE);
			break;
		// TimeSelect is given tvTime as its target; the text left there is what getSQDData copies
		// into yltime and what dataVilidate and getBean parse.
		case R.id.yulitime_out_layout:// 预计出港时间
			new TimeSelect(ChuGangHuoWuHG.this, tvTime).selectTime();
			break;
		case R.id.ibtn_time_out:// 预计出港时间
			new TimeSelect(ChuGangHuoWuHG.this, tvTime).selectTime();
			break;

		// Returns to the reason screen with the original key and qzlx "1", the same value getBean
		// sets as QZLX for a new application, and closes this screen rather than waiting for a
		// result.
		case R.id.ibtn_container_changeyy_out: // 回跳至变更原因选择界面
			Intent in = new Intent(ChuGangHuoWuHG.this,
					SelectVisaChangeYYActivity.class);
			in.putExtra("sqdzj", old_sqdzj);
			in.putExtra("qzlx", "1");
			startActivity(in);
			finish();
			break;
		// The current code list, null before any pick, goes to the picker under the same key the
		// picker's result uses; onActivityResult reads that key to tell which of the three rows
		// answered.
		case R.id.edt_hwhg_jtpm_hf:
			Intent intent = new Intent(ChuGangHuoWuHG.this,
					JTPM_HXFLJNY.class);
			if (!"".equals(edt_hwhg_jtpm_hf.getText())) {
				intent.putIntegerArrayListExtra("PMDM_FLJNY", list_hf);
			}
			startActivityForResult(intent, REQUESTCODE);
			break;
		case R.id.edt_hwhg_jtpm_hgyl:
			Intent intent1 = new Intent(ChuGangHuoWuHG.this,
					JTPM_HGYL.class);
			if (!"".equals(edt_hwhg_jtpm_hgyl.getText())) {
				intent1.putIntegerArrayListExtra("PMDM_HGYL", list_hgyl);
			}
			startActivityForResult(intent1, REQUESTCODE);
			break;
		case R.id.edt_hwhg_jtpm_qgyy:
			Intent intent2 = new Intent(ChuGangHuoWuHG.this,
					JTPM_QGYY.class);
			if (!"".equals(edt_hwhg_jtpm_qgyy.getText())) {
				intent2.putIntegerArrayListExtra("PMDM_QGYY", list_qgyy);
			}
			startActivityForResult(intent2, REQUESTCODE);
			break;
		case R.id.btn_sqd_jg_ok:
			// The password is trimmed and must have at least 6 characters; an empty or shorter
			// value stops here with a toast, before validation and before anything is sent.
			if (!"".equals(edtx_hw_sbmm_in.getText().toString().trim())) {
				sbmm = edtx_hw_sbmm_in.getText().toString().trim();
				if (sbmm.length() < 6) {
					Toast.makeText(this, "申报密码为6位，不能少于6位",
							Toast.LENGTH_LONG).show();
					break;
				}
			} else {
				Toast.makeText(this, "申报密码不能为空", Toast.LENGTH_LONG).show();
				break;
			}
			// 校验货单数据
			if (dataVilidate()) {
				// 申请前，先判断网络是否通畅
				if (vt.isNetworkAvailable()) {
					// 申请单提交前，按钮不能被点击
					btn_sqd_jg_ok.setClickable(false);
					// The dialog is kept in a field because handler dismisses it when the reply
					// arrives; touches outside it do not close it while the request runs.
					progressDialog = new ProgressDialog(this);
					progressDialog.setTitle("提示");
					progressDialog.setMessage("正在提交数据，请稍等...");
					progressDialog.setCanceledOnTouchOutside(false);
					progressDialog.show();// 进度条
					// VisaThread builds the map and calls the service off the UI thread; its reply
					// comes back through handler, which also re-enables the button on failure.
					new Thread(VisaThread).start();
				} else {
					// Without a network the form goes to PostFormBySMS together with the password
					// and the change reason, which is null for a new application.
					PostFormBySMS postForm = new PostFormBySMS();
					postForm.postForm(this, getBean(), sbmm,bgyy,false);
				}
			}
			break;
		default:
			break;
		}
	}

	/*
	 * 页面切换改变监听事件
	 */
	public void onPageScrollStateChanged(int arg0) {

	}

	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	/**
	 * Selecting the summary page first refreshes the field copies and then rebuilds the summary,
	 * so the summary and the submit button on that page work on the form as it stood when the page
	 * was reached.
	 */
	public void onPageSelected(int i) {
		switch (i) {
		case 0:
			iv_foot_bg.setImageResource(R.drawable.u53);
			break;
		case 1:
			iv_foot_bg.setImageResource(R.drawable.u131);
			break;
		case 2:
			getSQDData();
			showListItem(getFormData());
			iv_foot_bg.setImageResource(R.drawable.u262);
			break;

		default:
			break;
		}
	}

	/*
	 * 从选择分支界面返回值的处理
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// All labels are first copied into the name fields, so each branch below can rewrite every
		// label from fields while a picker result changes only its own value.
		super.onActivityResult(requestCode, resultCode, data);
		jgName = tvOrg.getText().toString();
		portName = tvPort.getText().toString();
		dockName = tvDock.getText().toString();
		yltime = tvTime.getText().toString();
		nextjgName = tvNextOrg.getText().toString();

		// A cancelled picker returns RESULT_CANCELED (0), which matches none of these branches.
		// resultCode 4 carries office, port or berth results, and the three checks are separate
		// ifs, so a result carrying several of these extras updates each of them.
		if (resultCode == 4) {

			Log.v("resultCode2", "--resultCode2------------------>" + resultCode);
			if (requestCode == 1) {// 分支机构返回
				if (data.getStringExtra("jigouName") != null) {
					// Picking a new receiving office clears port and berth, because both were
					// chosen under the old orgcode that their pickers filter by.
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
				if (data.getStringExtra("portnam") != null) {// 港口返回
					portName = data.getStringExtra("portnam");
					gkcode = data.getStringExtra("gkcode");

					tvOrg.setText(jgName);
					tvNextOrg.setText(nextjgName);
					tvTime.setText(yltime);
					tvDock.setText(dockName);
					tvPort.setText(portName);
				}
				if (data.getStringExtra("docknam") != null) {// 泊位返回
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
		// resultCode 2 handles only office results, with the same office and next-office rules as
		// the branch above.
		if (resultCode == 2) {

			Log.v("resultCode4", "resultCode4-=================>" + resultCode);

			if (requestCode == 1) {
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
		// resultCode 8 comes from the product pickers: the first non-null list among FLJNY, HGYL
		// and QGYY decides which row is updated, and an empty list clears that row's codes and
		// text.
		if (resultCode == 8 && requestCode == 1) {

			if (data.getIntegerArrayListExtra("PMDM_FLJNY") != null) {
				if (!data.getIntegerArrayListExtra("PMDM_FLJNY").isEmpty()) {
					list_hf = data.getIntegerArrayListExtra("PMDM_FLJNY");
					pm_hf = data.getStringExtra("PM_FLJNY");
					edt_hwhg_jtpm_hf.setText(pm_hf);
				} else {
					list_hf = null;
					edt_hwhg_jtpm_hf.setText(null);
				}
			} else if (data.getIntegerArrayListExtra("PMDM_HGYL") != null) {
				if (!data.getIntegerArrayListExtra("PMDM_HGYL").isEmpty()) {
					list_hgyl = data.getIntegerArrayListExtra("PMDM_HGYL");
					pm_hgyl = data.getStringExtra("PM_HGYL");
					edt_hwhg_jtpm_hgyl.setText(pm_hgyl);
				} else {
					list_hgyl = null;
					edt_hwhg_jtpm_hgyl.setText(null);
				}
			} else if (data.getIntegerArrayListExtra("PMDM_QGYY") != null) {
				if (!data.getIntegerArrayListExtra("PMDM_QGYY").isEmpty()) {
					list_qgyy = data.getIntegerArrayListExtra("PMDM_QGYY");
					pm_qgyy = data.getStringExtra("PM_QGYY");
					edt_hwhg_jtpm_qgyy.setText(pm_qgyy);
				} else {
					list_qgyy = null;
					edt_hwhg_jtpm_qgyy.setText(null);
				}
			}

		}
	}
	
	/**
	 * 生成提交数据
	 * 
	 * @return
	 */
	public Map getBean() {
		// Every call makes a new random SQDZJ and a new SQDBH ("DZQZ" followed by the 17-character
		// timestamp from sdf), so two calls never return the same keys. The submit thread and the SMS
		// path each call getBean separately; the local save after a reply reuses the submitted map.
		// sqdzj is assigned before getFormData runs, which is how the cargo rows pick up the current key.
		Map map = new HashMap();
		// sdf2 produces the yyyy-MM-dd HH:mm:ss layout that Timestamp.valueOf requires, which is
		// why the current time is formatted and then parsed back for SQSJ and SPSJ.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		// 生成申请单主键，用于连接申请单与申请单货物
		sqdzj = UUID.randomUUID().toString();
		// 生成申请单编号
		String uuid = "DZQZ" + sdf.format(new Date());
		// Change mode puts a single XK_QZBG row in the map, with YSQDZJ pointing at the original
		// key, copies the cargo rows under the new key, and returns before the new-application
		// branch.
		if (bgyy != null) {
			// 申请单表
			final XK_QZBG xk_qzbg = new XK_QZBG();
			xk_qzbg.setSQDZJ(sqdzj);
			xk_qzbg.setYSQDZJ(old_sqdzj);
			xk_qzbg.setSQDBH(uuid);
			xk_qzbg.setCBSBH(sp.getString("CBSBH", ""));
			xk_qzbg.setXYSLJGDM(nextorgcode);
			xk_qzbg.setXYSLJGMC(nextjgName);
			xk_qzbg.setGKBH(gkcode);
			xk_qzbg.setGKMC(portName);
			xk_qzbg.setTKBW(dockName);
			xk_qzbg.setYYDM(yydm);
			xk_qzbg.setTKBWDM(bwcode);
			xk_qzbg.setZTDM("01");
			xk_qzbg.setQCS(qianCS);
			xk_qzbg.setHCS(houCS);
			xk_qzbg.setSFDQQZ(ifvoyage);
			// The voyage count defaults to 1 when the field is empty; text "3" gives HCSL 3, while
			// non-digit text makes Integer.parseInt throw NumberFormatException.
			int voyagetime = 1;
			if (!StringUtils.isEmpty(voyage_time)) {
				voyagetime = Integer.parseInt(voyage_time);
			}
			xk_qzbg.setHCSL(voyagetime);
			// yltime has to be the 16-character yyyy-MM-dd HH:mm form; appending ":00" completes
			// the layout Timestamp.valueOf needs, and any other form throws
			// IllegalArgumentException.
			xk_qzbg.setYJSJ(Timestamp.valueOf(yltime + ":00"));
			xk_qzbg.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));
			xk_qzbg.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));
			List<XK_QZBG> bgsqd_list = new ArrayList<XK_QZBG>();
			bgsqd_list.add(xk_qzbg);
			map.put("XK_QZBG", bgsqd_list);

			// Each XK_QZSQHW row is copied field by field into an XK_QZBGHW row, and XK_QZBGJZX is
			// put into the map with a null value.
			List<XK_QZSQHW> ls = getFormData();
			List<XK_QZBGHW> bghw = new ArrayList<XK_QZBGHW>();
			// 货物表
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
			return map;
		}
		// 申请单表
		final XK_QZSQ xk_qzsq = new XK_QZSQ();
		// A new application carries the office code and name, QZLX 1 and status "01" on its single
		// XK_QZSQ row, and its cargo rows go in unchanged under XK_QZSQHW.
		xk_qzsq.setSQDZJ(sqdzj);
		xk_qzsq.setSQDBH(uuid);
		xk_qzsq.setXYSLJGDM(nextorgcode);
		xk_qzsq.setXYSLJGMC(nextjgName);
		xk_qzsq.setCBSBH(sp.getString("CBSBH", ""));
		xk_qzsq.setSLJGDM(orgcode);
		xk_qzsq.setSLJGMC(jgName);
		xk_qzsq.setGKBH(gkcode);
		xk_qzsq.setGKMC(portName);
		xk_qzsq.setTKBW(dockName);
		xk_qzsq.setTKBWDM(bwcode);
		xk_qzsq.setQZLX(1);
		xk_qzsq.setZTDM("01");
		xk_qzsq.setQCS(qianCS);
		xk_qzsq.setHCS(houCS);
		xk_qzsq.setSFDQQZ(ifvoyage);
		int voyagetime = 1;
		if (!StringUtils.isEmpty(voyage_time)) {
			voyagetime = Integer.parseInt(voyage_time);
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
		return map;
	}

	
	/**
	 * 获取货物申请数据
	 * 
	 * @return
	 */
	private List<XK_QZSQHW> getFormData() {
		// Rows are built in the fixed order QGYY, HGYL, HFNY, and a row is added only when at
		// least one of its two quantity fields has text. A missing quantity keeps -11231127:
		// typing 500 as the actual load and leaving the loading field empty gives SZHL 500 and
		// BGHL -11231127, which dataVilidate then rejects. Text that is not a number makes
		// Double.parseDouble throw NumberFormatException.
		List<XK_QZSQHW> cargos = new ArrayList<XK_QZSQHW>();
		if (!"".equals(ed_sh2_qgyy_sz.getText().toString())
				|| !"".equals(ed_sh2_qgyy_xz.getText().toString())) {

			double qgyy_sz = -11231127, qgyy_xz = -11231127;
			int qgyy_wxp = 0;

			// The flag is 1 only when the checked id is rb_sh_qgyy_wxp_y; any other state,
			// including no selection, gives 0.
			if (rg_sh2_qgyy_wxp.getCheckedRadioButtonId() == R.id.rb_sh_qgyy_wxp_y) {
				qgyy_wxp = 1;
			}
			if (!"".equals(ed_sh2_qgyy_sz.getText().toString()))
				qgyy_sz = Double
						.parseDouble(ed_sh2_qgyy_sz.getText().toString());
			if (!"".equals(ed_sh2_qgyy_xz.getText().toString()))
				qgyy_xz = Double
						.parseDouble(ed_sh2_qgyy_xz.getText().toString());

			XK_QZSQHW c1 = new XK_QZSQHW();
			// Rows carry whatever sqdzj holds at call time, so rows built for the summary page or
			// for dataVilidate can hold an older key or null; only rows built inside getBean carry
			// that call's key.
			c1.setSQDZJ(sqdzj);
			// The cargo code is derived from the label text through CargoUtils.getCargoDM, so the
			// three name labels decide which code each row gets.
			c1.setKHZLDM(CargoUtils.getCargoDM(tv_sh2_qgyy_name.getText()
					.toString()));
			c1.setSZHL(qgyy_sz);
			c1.setBGHL(qgyy_xz);
			String jtpmdm = listUtil.converPMDM2String(list_qgyy);
			c1.setJTPMDM(jtpmdm);
			c1.setJTPM(pm_qgyy);
			c1.setSFWXP(qgyy_wxp);
			cargos.add(c1);
		}
		if (!"".equals(ed_sh2_hgyl_sz.getText().toString())
				|| !"".equals(ed_sh2_hgyl_xz.getText().toString())) {

			double hgyl_sz = -11231127, hgyl_xz = -11231127;
			int hgyl_wxp = 0;

			if (rg_sh2_hgyl_wxp.getCheckedRadioButtonId() == R.id.rb_sh_hgyl_wxp_y) {
				hgyl_wxp = 1;
			}
			if (!"".equals(ed_sh2_hgyl_sz.getText().toString()))
				hgyl_sz = Double
						.parseDouble(ed_sh2_hgyl_sz.getText().toString());
			if (!"".equals(ed_sh2_hgyl_xz.getText().toString()))
				hgyl_xz = Double
						.parseDouble(ed_sh2_hgyl_xz.getText().toString());

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(sqdzj);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh2_hgyl_name.getText()
					.toString()));
			c2.setSZHL(hgyl_sz);
			c2.setBGHL(hgyl_xz);
			String jtpmdm = listUtil.converPMDM2String(list_hgyl);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_hgyl);

			c2.setSFWXP(hgyl_wxp);

			cargos.add(c2);
		}
		if (!"".equals(ed_sh2_hfny_sz.getText().toString())
				|| !"".equals(ed_sh2_hfny_xz.getText().toString())) {

			double hfny_sz = -11231127, hfny_xz = -11231127;
			int hfny_wxp = 0;

			if (rg_sh2_hfny_wxp.getCheckedRadioButtonId() == R.id.rb_sh_hfny_wxp_y) {
				hfny_wxp = 1;
			}
			if (!"".equals(ed_sh2_hfny_sz.getText().toString()))
				hfny_sz = Double
						.parseDouble(ed_sh2_hfny_sz.getText().toString());
			if (!"".equals(ed_sh2_hfny_xz.getText().toString()))
				hfny_xz = Double
						.parseDouble(ed_sh2_hfny_xz.getText().toString());

			XK_QZSQHW c1 = new XK_QZSQHW();
			c1.setSQDZJ(sqdzj);
			c1.setKHZLDM(CargoUtils.getCargoDM(tv_sh2_hfny_name.getText()
					.toString()));
			c1.setSZHL(hfny_sz);
			c1.setBGHL(hfny_xz);
			String jtpmdm = listUtil.converPMDM2String(list_hf);
			c1.setJTPMDM(jtpmdm);
			c1.setJTPM(pm_hf);
			c1.setSFWXP(hfny_wxp);
			cargos.add(c1);
		}
		return cargos;
	}


	/*
	 * 填写信息——界面内容显示
	 */
	public void showListItem(List<XK_QZSQHW> list) {
		// Fills the summary from the form labels and the given rows. It also copies the
		// voyage-count text into voyage_time, which dataVilidate and getBean read, so they see the
		// current count only after this method has run.
		tv_finish_sljg.setText(tvOrg.getText());
		tv_finish_ydgk.setText(tvPort.getText());
		tv_finish_tkbw.setText(tvDock.getText());
		tv_finish_ylsj.setText(tvTime.getText().toString());
		tv_finish_qcs.setText(edtQianCS.getText().toString());
		tv_finish_hcs.setText(edtHouCS.getText().toString());

		tv_finish_nextorg.setText(tvNextOrg.getText());
		txt_mpc_voyage_in.setText(edt_voyage_time.getText().toString());
		voyage_time = edt_voyage_time.getText().toString();
		if (bgyy != null) {
			tv_finish_bgyy.setText(textv_yy.getText().toString());
		}

		List<Map<String, Object>> datas = new ArrayList<Map<String, Object>>();
		for (XK_QZSQHW c : list) {
			int img = 0;
			// Dangerous rows get the u403 image; 0 leaves the image cell empty.
			if (c.getSFWXP() == 1) { // 危险品
				img = R.drawable.u403;
			}
			Map<String, Object> m = new HashMap<String, Object>();
			m.put("img", img);
			m.put("cargoName", CargoUtils.getCargoName(c.getKHZLDM()));
			// The -11231127 value is mapped to null, which SimpleAdapter binds as empty text, so
			// an unfilled quantity shows as a blank cell.
			if(c.getSZHL() == -11231127 ){
				m.put("sz", null);
			}else{
			m.put("sz", c.getSZHL());
			}
			
			if(c.getBGHL() == -11231127 ){
				m.put("xz", null);
			}else{
			m.put("xz", c.getBGHL());
			}
			datas.add(m);
		}
		// The keys img, cargoName, sz and xz bind in order to the four views of cargo_finish_item.
		lv_finish_cargo = (ListView) view3.findViewById(R.id.lv_finish_cargo);
		lv_finish_cargo.setAdapter(new SimpleAdapter(this, datas,
				R.layout.cargo_finish_item, new String[] { "img", "cargoName",
						"sz", "xz" }, new int[] { R.id.iv_isWXP,
						R.id.tv_item_cargo_type, R.id.tv_sz, R.id.tv_xz }));
		new ListviewUtil().setListViewHeightBasedOnChildren(lv_finish_cargo);
	}

	/*
	 * 短信申报
	 */
	public void postFormBySMS() {
		// Asks before sending. On confirm the map is converted to JSON with the password, wrapped
		// by SMSPackage with the FLDM and DLMM preferences, and sent as one text only when the
		// packed message is shorter than 140 characters. After sending, the form is stored through
		// InPortVisaApply or ChangeVisaApply depending on bgyy, a confirmation screen with
		// matching wording opens, and this screen closes.
		new AlertDialog.Builder(this)
				.setTitle("提示")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage("当前网络故障，是否发送短信提交数据？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						SmsManager smsManager = SmsManager.getDefault();
						ConvertToJson ctj = new ConvertToJson();
						String str;
						try {
							str = ctj.convert(getBean(), false, sbmm);
							String mesg = new SMSPackage().packageDatagram(
									sp.getString("FLDM", ""),
									sp.getString("DLMM", ""), str);
							// The limit is checked on the packed message, so a longer form can
							// exceed it; at 140 characters or more nothing is sent or stored, and
							// only the toast appears.
							if (mesg.length() >= 140) {
								Toast.makeText(ChuGangHuoWuHG.this,
										"由于短信申报内容超长，无法进行短信申报，请选择网络申报。",
										Toast.LENGTH_LONG).show();
							} else {
								smsManager.sendTextMessage("1065000000000000",
										null, mesg, null, null);
								// 将申请单存入轮询表
								if (bgyy == null) {
									InPortVisaApply visaApply = new InPortVisaApply();
									visaApply.saveApplayForm(getBean(),
											new MyDBHelper(ChuGangHuoWuHG.this)
													.getMDb());
								} else {
									ChangeVisaApply change = new ChangeVisaApply();
									change.saveApplayForm(getBean(),
											new MyDBHelper(ChuGangHuoWuHG.this)
													.getMDb());
								}

								Intent intent = new Intent(ChuGangHuoWuHG.this,
										VisaTsDuanxinActivity.class);
								if (bgyy == null) {
									intent.putExtra("TITLE", "船舶出港"+gettype()+"申请已发送！");
									intent.putExtra("CONTENT", "您的船舶出港"+gettype()+"申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
								} else {
									intent.putExtra("TITLE", "船舶出港"+gettype()+"变更申请已发送！");
									intent.putExtra("CONTENT", "您的船舶出港"+gettype()+"变更申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
								}
								startActivity(intent);
								finish();
							}
						} catch (JSONException e) {
							// A conversion failure is only logged, so no text is sent and this
							// screen stays open.
							e.printStackTrace();
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	/**
	 * Field holding the submit job; a new Thread is started on it for each submit tap that passes
	 * validation.
	 */
	Runnable VisaThread = new Runnable() {
		// Builds the map once and keeps it in submittedBean, so handler later saves the same keys
		// that were sent, then posts the service's reply text in msg.obj. On JSONException the
		// message still goes out with obj left null, which handler turns into the text "null"
		// through String.valueOf.
		public void run() {
			Message ms = new Message();
			try {
				String result;
				submittedBean = getBean();
				if (bgyy == null) {
					// bgyy picks the service: VisaServices for a new application,
					// ChangeVisaServices for a change.
					result = new VisaServices().visa(submittedBean, false, sbmm);
				} else {
					result = new ChangeVisaServices().visa(submittedBean, false,sbmm);
				}
				ms.obj = result;
				handler.sendMessage(ms);
			} catch (JSONException e) {
				e.printStackTrace();
				handler.sendMessage(ms);
			}
		}
	};
	
	// JSON格式的结果处理
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The Handler is created along with the activity on the UI thread, so this code may
			// touch views. The reply must be a JSON object whose result is 1 for acceptance; info
			// is read before that test, and on acceptance datas.table.row has to hold SQDBH, SLJG
			// and ZT.
			String result = String.valueOf(msg.obj);
			try {
				progressDialog.dismiss();
				JSONObject js = new JSONObject(result);
				int i = js.getInt("result");
				String info = js.getString("info");
				// On acceptance the map that was actually sent is stored locally, the helper is
				// closed, and the success screen opens with the row values before this screen
				// finishes.
				if (i == 1) {
					JSONObject temp1 = js.getJSONObject("datas").getJSONObject(
							"table");
					JSONObject row = temp1.getJSONObject("row");

					String sqdbh = row.getString("SQDBH");
					String sljg = row.getString("SLJG");
					String lxdh = "";
					// LXDH may be missing from the row, in which case an empty string is passed
					// on.
					if (row.has("LXDH")) {
						lxdh = row.getString("LXDH");
					}

					String zt = row.getString("ZT");
					MyDBHelper dbHelper = new MyDBHelper(ChuGangHuoWuHG.this);
					if (bgyy == null) {
						InPortVisaApply visaApply = new InPortVisaApply();
						visaApply.saveApplayForm(submittedBean, dbHelper.getMDb());
					} else {
						ChangeVisaApply change = new ChangeVisaApply();
						change.saveApplayForm(submittedBean, dbHelper.getMDb());
					}
					dbHelper.close();
					Intent intent = new Intent(ChuGangHuoWuHG.this,
							VisaTsSucceedActivity.class);
					intent.putExtra("SQDBH", sqdbh);
					intent.putExtra("SLJG", sljg);
					intent.putExtra("LXDH", lxdh);
					intent.putExtra("ZT", zt);
					intent.putExtra("INFO", info);
					startActivity(intent);
					finish();
				} else {
					// Any other result re-enables submit and opens the failure screen with info
					// and a title that depends on bgyy, leaving this screen open with its input.
					btn_sqd_jg_ok.setClickable(true);
					String title = "";
					if (bgyy == null) {
						title = "船舶出港"+gettype()+"申请提交失败";
					} else {
						title = "船舶出港"+gettype()+"变更申请提交失败";
					}

					Intent intent = new Intent(ChuGangHuoWuHG.this,
							VisaTsFailActivity.class);
					intent.putExtra("INFO", info);
					intent.putExtra("TITLE", title);
					startActivity(intent);
				}
			} catch (com.valravel.org.json.JSONException e) {
				// The dialog was dismissed before parsing began, so this path only has to
				// re-enable the button and show a toast.
				e.printStackTrace();
				btn_sqd_jg_ok.setClickable(true);
				Toast.makeText(ChuGangHuoWuHG.this, "提交失败，请稍后重试",
						Toast.LENGTH_LONG).show();
			}
		}
	};

	/**
	 * 根据申请单主键，将数据查询出来，对当前界面加以填充,避免用户重复输入
	 * 
	 * @param old_sqdzj
	 */
	public void getQZSQdata(String old_sqdzj) {
		// Refills the form and cargo page from the local XK_QZSQ and XK_QZSQHW rows stored under
		// the given key; when no application row matches, the form fields are left as they were.
		MyDBHelper myDbHelper = new MyDBHelper(this);
		// 单引号转义，防止拼接进查询条件时被篡改
		String escapedSqdzj = old_sqdzj == null ? null : old_sqdzj.replace("'", "''");

		// Doubling each quote keeps the key inside the SQL string literal; a key written a'b
		// becomes a''b.
		Cursor cursor = myDbHelper.queryRecordByCondtion("XK_QZSQ", " WHERE SQDZJ='"
				+ escapedSqdzj + "'");
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			tvOrg.setText(cursor.getString(cursor.getColumnIndex("SLJGMC")));
			tvNextOrg
					.setText(cursor.getString(cursor.getColumnIndex("XYSLJGMC")));
			tvPort.setText(cursor.getString(cursor.getColumnIndex("GKMC")));
			tvDock.setText(cursor.getString(cursor.getColumnIndex("TKBW")));
			// YJSJ is cut to its first 16 characters, matching the yyyy-MM-dd HH:mm label form
			// that getBean and dataVilidate complete with ":00"; a stored value shorter than 16
			// characters makes substring throw.
			tvTime.setText(cursor.getString(cursor.getColumnIndex("YJSJ"))
					.substring(0, 16));
			edtQianCS.setText(cursor.getString(cursor.getColumnIndex("QCS")));
			edtHouCS.setText(cursor.getString(cursor.getColumnIndex("HCS")));
			orgcode = cursor.getString(cursor.getColumnIndex("SLJGDM"));
			gkcode = cursor.getString(cursor.getColumnIndex("GKBH"));
			bwcode = cursor.getString(cursor.getColumnIndex("TKBWDM"));
			nextorgcode = cursor.getString(cursor.getColumnIndex("XYSLJGDM"));
			// voyage_time is filled here so that initUI can put it back into edt_voyage_time after
			// setting the radio buttons.
			voyage_time = cursor.getString(cursor.getColumnIndex("HCSL"));

			ifvoyage = cursor.getInt(cursor.getColumnIndex("SFDQQZ"));

		}

		cursor.close();
		cursor = myDbHelper.getAllRecords("XK_QZSQHW", "where SQDZJ = '"
				+ escapedSqdzj + "'");
		if (cursor.getCount() > 0) {
			// The cursor starts before the first row, so moveToNext visits every cargo row; each
			// one refills the row whose code matches, and rows with any other code are skipped.
			while (cursor.moveToNext()) {
				String khzldm = cursor.getString(cursor.getColumnIndex("KHZLDM"));// 货种代码

				if (HFNY.equals(khzldm)) {
					// SZHL and BGHL go back into the two quantity fields. The stored SFWXP is used
					// as a child index of the radio group, so the layout must keep the button that
					// getFormData reads as 0 at index 0 and the _y button at index 1 for the flag
					// to come back as saved.
					ed_sh2_hfny_sz.setText(cursor.getString(cursor
							.getColumnIndex("SZHL")));
					ed_sh2_hfny_xz.setText(cursor.getString(cursor
							.getColumnIndex("BGHL")));
					edt_hwhg_jtpm_hf.setText(cursor.getString(cursor
							.getColumnIndex("JTPM")));
					list_hf = sl.getList(cursor.getString(cursor
							.getColumnIndex("JTPMDM")));
					((RadioButton) rg_sh2_hfny_wxp.getChildAt(cursor
							.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				} else if (HGYL.equals(khzldm)) {
					ed_sh2_hgyl_sz.setText(cursor.getString(cursor
							.getColumnIndex("SZHL")));
					ed_sh2_hgyl_xz.setText(cursor.getString(cursor
							.getColumnIndex("BGHL")));
					edt_hwhg_jtpm_hgyl.setText(cursor.getString(cursor
							.getColumnIndex("JTPM")));
					list_hgyl = sl.getList(cursor.getString(cursor
							.getColumnIndex("JTPMDM")));
					((RadioButton) rg_sh2_hgyl_wxp.getChildAt(cursor
							.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				} else if (QGYY.equals(khzldm)) {
					ed_sh2_qgyy_sz.setText(cursor.getString(cursor
							.getColumnIndex("SZHL")));
					ed_sh2_qgyy_xz.setText(cursor.getString(cursor
							.getColumnIndex("BGHL")));
					edt_hwhg_jtpm_qgyy.setText(cursor.getString(cursor
							.getColumnIndex("JTPM")));
					list_qgyy = sl.getList(cursor.getString(cursor
							.getColumnIndex("JTPMDM")));
					((RadioButton) rg_sh2_qgyy_wxp.getChildAt(cursor
							.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
				}
			}
		}
		if (!cursor.isClosed()) {
			cursor.close();
		}
		myDbHelper.close();

	}

	/**
	 * 从界面上获取的数据，用于填充完成页面
	 */
	public void getSQDData() {
		// Copies the labels as strings, so empty labels become "" and dataVilidate checks them
		// with "".equals. An empty draft field resets the draft to the marker.
		jgName = tvOrg.getText().toString();
		nextjgName = tvNextOrg.getText().toString();
		portName = tvPort.getText().toString();
		dockName = tvDock.getText().toString();
		yltime = tvTime.getText().toString();
		// The check trims the text, but the parse uses it raw; Double.parseDouble itself ignores
		// surrounding spaces, so " 3.5 " gives 3.5, while "3.5m" throws NumberFormatException.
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
	 * 校验填写数据完整性
	 * 
	 * @return
	 */
	public boolean dataVilidate() {
		// Checks run in a fixed order and stop at the first failure with a toast. The departure
		// time must not be in the past, and each draft must be above zero and at most 20. For each
		// cargo row both quantities must be present, the loading amount may not exceed the actual
		// load (actual 500 with loading 600 is rejected), and each must lie between 0 and 1000000.
		// An empty cargo list passes.
		List<XK_QZSQHW> ls = getFormData();
		// The name fields and drafts come from the latest getSQDData or onActivityResult, and
		// voyage_time from showListItem, so the checks see the form as it stood at the last
		// summary-page visit.
		Timestamp tp = new Timestamp(System.currentTimeMillis());
		if ("".equals(jgName)) {
			Toast.makeText(ChuGangHuoWuHG.this, "请选择机构！",
					Toast.LENGTH_LONG).show();
			return false;
		} else if ("".equals(nextjgName)) {
			Toast.makeText(ChuGangHuoWuHG.this, "请选择下一机构！",
					Toast.LENGTH_LONG).show();
			return false;
		} else if ("".equals(portName)) {
			Toast.makeText(ChuGangHuoWuHG.this, "请选择港口！",
					Toast.LENGTH_LONG).show();
			return false;
		} else if ("".equals(dockName)) {
			Toast.makeText(ChuGangHuoWuHG.this, "请选择泊位！",
					Toast.LENGTH_LONG).show();
			return false;
		} else if ("".equals(yltime)) {
			Toast.makeText(ChuGangHuoWuHG.this, "请选择离港时间！",
					Toast.LENGTH_LONG).show();
			return false;
		} else if (Timestamp.valueOf(yltime + ":00").getTime() < tp.getTime()) {
			// A yltime that is not in yyyy-MM-dd HH:mm form makes the Timestamp.valueOf call above
			// throw IllegalArgumentException instead of returning false.
			Toast.makeText(ChuGangHuoWuHG.this, "离港时间有误！",
					Toast.LENGTH_LONG).show();
			return false;
		} else if (qianCS == -11231127) {
			// Exact double comparison with -11231127 works because that value is only ever
			// assigned as a literal and is never computed.
			Toast.makeText(ChuGangHuoWuHG.this, "请输入前吃水深度！",
					Toast.LENGTH_LONG).show();
			return false;
		} else if (houCS == -11231127) {
			Toast.makeText(ChuGangHuoWuHG.this, "请输入后吃水深度！",
					Toast.LENGTH_LONG).show();
			return false;
		} else if (qianCS <= 0 || qianCS > 20) {
			// A draft of 0 or 20.5 fails this range check, while 20 passes it.
			Toast.makeText(ChuGangHuoWuHG.this, "前吃水范围应大于0小于20米！",
					Toast.LENGTH_LONG).show();
			return false;
		} else if (houCS <= 0 || houCS > 20) {
			Toast.makeText(ChuGangHuoWuHG.this, "后吃水范围应大于0小于20米！",
					Toast.LENGTH_LONG).show();
			return false;
		}	
		else if (rbtn_yes.isChecked()==true&&"".equals(voyage_time)) {
			// The voyage count is required only while rbtn_yes is checked; voyage_time here is the
			// copy made by showListItem.
			Toast.makeText(ChuGangHuoWuHG.this, "请填写航次数量", Toast.LENGTH_LONG).show();
			return false;
		} else if (!ls.isEmpty()) {
			for (XK_QZSQHW hw : ls) {
				if (hw.getSZHL() == -11231127) {
					Toast.makeText(
							ChuGangHuoWuHG.this,
							CargoUtils.getCargoName(hw.getKHZLDM())
									+ "实载量为空，请填写具体数值！",
							Toast.LENGTH_LONG).show();
					return false;
				} else if (hw.getBGHL() == -11231127) {
					Toast.makeText(
							ChuGangHuoWuHG.this,
							CargoUtils.getCargoName(hw.getKHZLDM())
									+ "装载量为空，请填写具体数值！",
							Toast.LENGTH_LONG).show();
					return false;
				} else if (hw.getBGHL() > hw.getSZHL()) {
					Toast.makeText(
							ChuGangHuoWuHG.this,
							CargoUtils.getCargoName(hw.getKHZLDM())
									+ "装载量不能大于实载量！",
							Toast.LENGTH_LONG).show();
					return false;
				} else if (hw.getSZHL() > 1000000) {
					Toast.makeText(
							ChuGangHuoWuHG.this,
							CargoUtils.getCargoName(hw.getKHZLDM())
									+ "实载货量不能大于1000000！",
							Toast.LENGTH_LONG).show();
					return false;
				} else if (hw.getSZHL() < 0) {
					Toast.makeText(
							ChuGangHuoWuHG.this,
							CargoUtils.getCargoName(hw.getKHZLDM())
									+ "实载货量不能小于0！",
							Toast.LENGTH_LONG).show();
					return false;
				} else if (hw.getBGHL() > 1000000) {
					Toast.makeText(
							ChuGangHuoWuHG.this,
							CargoUtils.getCargoName(hw.getKHZLDM())
									+ "装载货量不能大于1000000！",
							Toast.LENGTH_LONG).show();
					return false;
				} else if (hw.getBGHL() < 0) {
					Toast.makeText(
							ChuGangHuoWuHG.this,
							CargoUtils.getCargoName(hw.getKHZLDM())
									+ "装载货量不能小于0！",
							Toast.LENGTH_LONG).show();
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Acts on which button fired and does not read isChecked, so a switch within the group
		// runs the case of each button whose state changes.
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
				edt_voyage_time.setText("");
				break;
	
			default:
				break;
		}
		
	}
}
