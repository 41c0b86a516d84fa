/*
 * Runs a three-page outbound cargo visa form: page one takes offices, port, berth, departure time,
 * drafts and the multi-voyage choice, page two up to five cargo rows, and page three shows a
 * summary with the password and submit button. Pickers return through onActivityResult into shared
 * name and code fields, and reaching pages two and three copies page one's views into them. Submit
 * validates, builds a map with getBean and sends it on a worker thread, or by SMS without network;
 * the handler saves the sent map and opens a result screen. A non-null "gqyy" extra switches to
 * change mode, which reloads the earlier form from the local database.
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
 * 签证申请  出港  货物
 */
public class ChuGangHuoWuSanHua extends BaseActivity implements View.OnClickListener ,ViewPager.OnPageChangeListener,CompoundButton.OnCheckedChangeListener {
	
	/**
	 * Page-one rows that open the office, port, berth and time pickers, plus the two change-mode
	 * rows; initUI gives each this activity as its click listener so onClick can dispatch on their
	 * ids.
	 */
	private LinearLayout next_sljg_layout,yuligk_out_layout,
	bowei_out_layout,yulitime_out_layout,
	container_out_sljg_layout,container_out_changeyy_layout,ll_sqd_nexorg;
	private Button btn_foot_sqd,btn_foot_hw,btn_foot_wc,btn_sqd_jg_ok;
	private ImageView iv_foot_bg;
	private TextView backBtn,tvOrg,tvNextOrg,tvPort,tvDock,tvTime,txt_wc_zzh,tv_finish_nextorg
	,txt_mpc_voyage_in,textv_yy,tv_finish_bgyy;
	private EditText edtQianCS,edtHouCS,et_sh_sytrq_sz,et_sh_sytrq_xz,et_sh_ry_sz,
	et_sh_ry_xz,et_sh_hfny_sz,et_sh_hfny_xz,et_sh_hgyl_sz,
	et_sh_hgyl_xz,et_sh_qgyy_sz,et_sh_qgyy_xz,
	edt_shhw_jtpm_sytrq,edt_shhw_jtpm_yy,edt_shhw_jtpm_hf,edt_shhw_jtpm_hgyl,edt_shhw_jtpm_qgyy,
	edtx_hw_sbmm_in;
	/**
	 * Holds view1, view2 and view3 in that order; onClick and onPageSelected rely on indexes 0, 1
	 * and 2 to decide which page to show and when to copy fields.
	 */
	private ViewPager vp_visa_cargo_all;
	private View view1,view2,view3;
	private ListView lv_finish_cargo;
	private TextView txt_sh_zzh_1,txt_sh_zzh_2,txt_sh_zzh_3,txt_sh_zzh_4,
	txt_sh_zzh_5,txt_sqd_finish_gk,txt_sqd_finish_sj;
	/**
	 * One yes/no group per cargo row; getFormData reads each as the row's SFWXP and getQZSQdata
	 * checks one of its children when reloading.
	 */
	private RadioGroup rg_sh_qgyy_wxp,rg_sh_hgyl_wxp,rg_sh_hfny_wxp,rg_sh_ry_wxp,rg_sh_sytry_wxp;
	private RadioButton rbtn_yes,rbtn_no;
	private LinearLayout llayout_voyage_time,llayout_mpc_voyage_time,ll_shenqingdan_finish_bgyy;
	private EditText edt_voyage_time;
	private TextView tip_voyage_time,txt_voyage_tip;
	private ImageButton ibtnSelectPort;
	private ImageButton ibtnSelectDock;
	private ImageButton ibtnTime;
	private ImageButton ibtnSelectJG;
	private ImageButton ibtnSelectNextJG;
	private ImageButton ibtnSelect_yy;
	private Button btn_gen_cargo_back;
	private TextView tv_sh_sytrq_name,tv_sh_ry_name,
	tv_sh_qgyy_name,tv_sh_hgyl_name,tv_sh_hfny_name;
	/**
	 * Summary-page text views, filled by showListItem from the page-one views each time page three
	 * is selected.
	 */
	private TextView tv_finish_sljg,tv_finish_hcs,tv_finish_ydgk,
	tv_finish_tkbw,tv_finish_ylsj,tv_finish_qcs;
	/**
	 * -1.1231127E07 marks "nothing entered" for both drafts and every cargo weight. dataVilidate
	 * and showListItem compare against this exact value. getSQDData sets a draft back to this
	 * value when its field is empty.
	 */
	private double qianCS = -1.1231127E07,houCS = -1.1231127E07;
	/**
	 * Every picker is started with this one request code, so onActivityResult tells the pickers
	 * apart by resultCode and by which extras come back, not by request code.
	 */
	private static final int REQUESTCODE = 1;
	/**
	 * 1 when multi-voyage is chosen and 0 otherwise; getBean sends it as SFDQQZ, and change mode
	 * restores it from the stored form before the radio buttons are set.
	 */
	private int ifvoyage;
	/**
	 * Shared form state. Names and times are copied from the page-one views by getSQDData and
	 * onActivityResult, codes come only from picker results or the stored form, and voyage_time is
	 * read from its box in showListItem. sqdzj gets a new key on every getBean call, while
	 * old_sqdzj keeps the key of the form being changed.
	 */
	private String portName,dockName,jgName,nextjgName,yltime,gkcode,bwcode,
	orgcode,nextorgcode,voyage_time,bgyy,yydm,sbmm,sqdzj,old_sqdzj;
	/**
	 * Created for each submission and dismissed by the handler as soon as the worker's reply
	 * arrives.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Product codes chosen for each cargo row, set from picker results or the stored form, and set
	 * to null when a picker returns an empty selection. Note that list_yy feeds the ry row.
	 */
	private ArrayList<Integer> list_sytrq;
	private ArrayList<Integer> list_yy;
	private ArrayList<Integer> list_hf;
	private ArrayList<Integer> list_hgyl;
	private ArrayList<Integer> list_qgyy;
	/**
	 * Used for the network check that picks between the worker-thread submission and the SMS
	 * route.
	 */
	private VisaTools vt;
	/**
	 * Display names of the picked products, sent as JTPM next to the matching code list.
	 */
	private String pm_sytrq,pm_yy,pm_hf,pm_hgyl,pm_qgyy;
	/**
	 * Turns a picked code list into the JTPMDM text that getFormData puts on each cargo row.
	 */
	private JTPMListUtil listUtil = new JTPMListUtil();
	/**
	 * The "userInfo" preferences; they supply CBSBH for every header record and FLDM and DLMM for
	 * the SMS packet.
	 */
	private SharedPreferences sp;
	/**
	 * Written on the worker thread and read by the handler on the UI thread after the reply
	 * message has been posted.
	 */
	private Map submittedBean;
	/**
	 * Turns a stored JTPMDM text back into a code list when change mode reloads a form.
	 */
	private String2ListUtil sl = new String2ListUtil();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chugang_huowu_shengqingdan);
		//标识变更来源页
		bgyy = getIntent().getStringExtra("gqyy");
		yydm = getIntent().getStringExtra("yydm");
		//原申请单zj
		old_sqdzj = getIntent().getStringExtra("sqdzj");
		//基础机构信息
		jgName = getIntent().getStringExtra("sljgmc");
		// The caller's office name and code seed jgName and orgcode; jgName is later overwritten
		// from tvOrg by getSQDData and onActivityResult.
		orgcode = getIntent().getStringExtra("sljgdm");
		vt = new VisaTools(this);
		sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		//加载控件
		initUI();
	}
	
	/**
	 * Binds the multi-voyage controls on page one and the voyage count line on the summary page,
	 * and sets ifvoyage and both visibilities from the state rbtn_yes has at this moment. It must
	 * run before the change-mode block in initUI, which re-checks the buttons and restores the
	 * count from the stored form.
	 */
	public void initvoyage(View v1,View v2) {
		llayout_voyage_time = (LinearLayout) v1.findViewById(R.id.llayout_voyage_time);
		rbtn_yes = (RadioButton) v1.findViewById(R.id.rbtn_yes);
		rbtn_no = (RadioButton) v1.findViewById(R.id.rbtn_no);
		edt_voyage_time = (EditText) v1.findViewById(R.id.edt_voyage_time);
		tip_voyage_time = (TextView) v1.findViewById(R.id.tip_voyage_time);   
		tip_voyage_time.setText(getvoyagetype2());
		txt_voyage_tip = (TextView) v1.findViewById(R.id.txt_voyage_tip);
		txt_voyage_tip.setText("如是"+getvoyagetype2()+"车客驳、货物、集装箱均输入平均数。");
		//第3界面
		txt_mpc_voyage_in = (TextView) v2.findViewById(R.id.txt_mpc_voyage_in);
		if (rbtn_yes.isChecked()) {
			llayout_voyage_time.setVisibility(View.VISIBLE);
			txt_voyage_tip.setVisibility(View.VISIBLE);
			ifvoyage = 1;
		} else {
			llayout_voyage_time.setVisibility(View.GONE);
			txt_voyage_tip.setVisibility(View.GONE);
			ifvoyage = 0;
		}
		// Listeners are attached only after the first visibility pass, so that pass does not run
		// onCheckedChanged.
		rbtn_yes.setOnCheckedChangeListener(this);
		rbtn_no.setOnCheckedChangeListener(this);
		//第3 是否多航次
		llayout_mpc_voyage_time = (LinearLayout) v2.findViewById(R.id.llayout_mpc_voyage_time);
		if (rbtn_yes.isChecked()) {
			llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
		}else {
			llayout_mpc_voyage_time.setVisibility(View.GONE);
		}
	}
	/**
	 * Inflates the three pages, finds every control and wires clicks. All lookups come before the
	 * change-mode block because getQZSQdata writes straight into these views, and the pager
	 * adapter is set last.
	 */
	private void initUI() {
		//底部
		btn_foot_sqd = (Button) findViewById(R.id.btn_foot_sqd);
		btn_foot_hw = (Button) findViewById(R.id.btn_foot_hw);
		btn_foot_wc = (Button) findViewById(R.id.btn_foot_wc);
		vp_visa_cargo_all = (ViewPager) findViewById(R.id.vp_visa_cargo_all);
		iv_foot_bg = (ImageView) findViewById(R.id.iv_foot_bg);
		btn_foot_hw.setOnClickListener(this);
		btn_foot_sqd.setOnClickListener(this);
		btn_foot_wc.setOnClickListener(this);
		btn_gen_cargo_back = (Button) this.findViewById(R.id.btn_gen_cargo_back);
		btn_gen_cargo_back.setOnClickListener(this);
		btn_gen_cargo_back.setText("出港"+gettype());
		
		/*底部*/
		//第一层
		LayoutInflater mLi = LayoutInflater.from(this);
		// The pages are inflated without a parent, so their controls are looked up on view1, view2
		// and view3 directly rather than through the activity's own layout.
		view1 = mLi.inflate(R.layout.container_out_view1,null);
		view2 = mLi.inflate(R.layout.sanhuahuowu_yt,null);
		view3 = mLi.inflate(R.layout.shenqingdan_jingang_finish, null);
		
		//航次复用
		initvoyage(view1,view3);
		
		tvOrg = (TextView) view1.findViewById(R.id.textv_jigou_out);
		tvNextOrg = (TextView) view1.findViewById(R.id.textv_nextjigou_out);
		tvPort = (TextView) view1.findViewById(R.id.textv_gk_out);
		tvDock = (TextView) view1.findViewById(R.id.textv_bw_out);
		//预计离港时间
		tvTime = (TextView) view1.findViewById(R.id.textv_time_out);
		//前吃水
		edtQianCS = (EditText) view1.findViewById(R.id.edit_qcs_out);
		//后吃水
		edtHouCS = (EditText) view1.findViewById(R.id.edit_hcs_out);
		
		ibtnSelectJG = (ImageButton) view1.findViewById(R.id.ibtn_jigou_out);
		ibtnSelectNextJG = (ImageButton) view1.findViewById(R.id.ibtn_nextjigou_out);
		ibtnSelectPort = (ImageButton) view1.findViewById(R.id.ibtn_gk_out);
		ibtnSelectDock = (ImageButton) view1.findViewById(R.id.ibtn_bw_out);
		ibtnTime = (ImageButton) view1.findViewById(R.id.ibtn_time_out);
		
		ibtnSelectJG.setOnClickListener(this);
		ibtnSelectNextJG.setOnClickListener(this);
		ibtnSelectPort.setOnClickListener(this);
		ibtnSelectDock.setOnClickListener(this);
		ibtnTime.setOnClickListener(this);
		
		next_sljg_layout = (LinearLayout) view1.findViewById(R.id.next_sljg_layout);
		yuligk_out_layout = (LinearLayout) view1.findViewById(R.id.yuligk_out_layout);
		bowei_out_layout = (LinearLayout) view1.findViewById(R.id.bowei_out_layout);
		yulitime_out_layout = (LinearLayout) view1.findViewById(R.id.yulitime_out_layout);
		
		next_sljg_layout.setOnClickListener(this);
		yuligk_out_layout.setOnClickListener(this);
		bowei_out_layout.setOnClickListener(this);
		yulitime_out_layout.setOnClickListener(this);
		
		//第二层
		//货物名称
		tv_sh_sytrq_name = (TextView) view2.findViewById(R.id.tv_sh_sytrq_name);
		tv_sh_hfny_name = (TextView) view2.findViewById(R.id.tv_sh_hfny_name);
		tv_sh_ry_name = (TextView) view2.findViewById(R.id.tv_sh_ry_name);
		tv_sh_hgyl_name = (TextView) view2.findViewById(R.id.tv_sh_hgyl_name);
		tv_sh_qgyy_name = (TextView) view2.findViewById(R.id.tv_sh_qgyy_name);
		
		//危险品 是
		rg_sh_qgyy_wxp =  (RadioGroup) view2.findViewById(R.id.rg_sh_qgyy_wxp);
		rg_sh_hgyl_wxp =  (RadioGroup) view2.findViewById(R.id.rg_sh_hgyl_wxp);
		rg_sh_hfny_wxp =  (RadioGroup) view2.findViewById(R.id.rg_sh_hfny_wxp);
		rg_sh_ry_wxp =  (RadioGroup) view2.findViewById(R.id.rg_sh_ry_wxp);
		rg_sh_sytry_wxp =  (RadioGroup) view2.findViewById(R.id.rg_sh_sytrq_wxp);
		
		//实载重量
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
		
		txt_sh_zzh_1 = (TextView) view2.findViewById(R.id.txt_sh_zzh_1);
		txt_sh_zzh_2 = (TextView) view2.findViewById(R.id.txt_sh_zzh_2);
		txt_sh_zzh_3 = (TextView) view2.findViewById(R.id.txt_sh_zzh_3);
		txt_sh_zzh_4 = (TextView) view2.findViewById(R.id.txt_sh_zzh_4);
		txt_sh_zzh_5 = (TextView) view2.findViewById(R.id.txt_sh_zzh_5);
		// All five cargo rows get the same loaded-cargo label.
		txt_sh_zzh_1.setText("装载货");
		txt_sh_zzh_2.setText("装载货");
		txt_sh_zzh_3.setText("装载货");
		txt_sh_zzh_4.setText("装载货");
		txt_sh_zzh_5.setText("装载货");
		
		// 加入监听事件
		edt_shhw_jtpm_sytrq = (EditText)view2.findViewById(R.id.edt_shhw_jtpm_sytrq);
		edt_shhw_jtpm_yy = (EditText)view2.findViewById(R.id.edt_shhw_jtpm_yy);
		edt_shhw_jtpm_hf = (EditText)view2.findViewById(R.id.edt_shhw_jtpm_hf);
		edt_shhw_jtpm_hgyl = (EditText)view2.findViewById(R.id.edt_shhw_jtpm_hgyl);
		edt_shhw_jtpm_qgyy = (EditText)view2.findViewById(R.id.edt_shhw_jtpm_qgyy);
		
		edt_shhw_jtpm_sytrq.setOnClickListener(this);
		edt_shhw_jtpm_yy.setOnClickListener(this);
		edt_shhw_jtpm_hf.setOnClickListener(this);
		edt_shhw_jtpm_hgyl.setOnClickListener(this);
		edt_shhw_jtpm_qgyy.setOnClickListener(this);
		
		//第三层
		btn_sqd_jg_ok = (Button) view3.findViewById(R.id.btn_sqd_jg_ok);
		btn_sqd_jg_ok.setOnClickListener(this);
		tv_finish_sljg = (TextView) view3.findViewById(R.id.tv_finish_sljg);
		tv_finish_ydgk = (TextView) view3.findViewById(R.id.tv_finish_ydgk);
		tv_finish_tkbw = (TextView) view3.findViewById(R.id.tv_finish_tkbw);
		tv_finish_ylsj = (TextView) view3.findViewById(R.id.tv_finish_ylsj);
		tv_finish_qcs = (TextView) view3.findViewById(R.id.tv_finish_qcs);
		tv_finish_hcs = (TextView) view3.findViewById(R.id.tv_finish_hcs);
		//装载货量标题
		txt_wc_zzh = (TextView) view3.findViewById(R.id.txt_wc_zzh);
		txt_wc_zzh.setText("装载货(吨)");
		
		edtx_hw_sbmm_in = (EditText) view3.findViewById(R.id.edtx_hw_sbmm_in);
		//下一机构
		ll_sqd_nexorg = (LinearLayout) view3.findViewById(R.id.ll_sqd_nexorg);
		// The next-office line on the summary is forced visible for this outbound form.
		ll_sqd_nexorg.setVisibility(View.VISIBLE);
		txt_sqd_finish_gk = (TextView) view3.findViewById(R.id.txt_sqd_finish_gk);
		txt_sqd_finish_gk.setText("预离港口");
		txt_sqd_finish_sj = (TextView) view3.findViewById(R.id.txt_sqd_finish_sj);
		txt_sqd_finish_sj.setText("预离时间");
		
		tv_finish_nextorg = (TextView) view3.findViewById(R.id.tv_finish_nextorg);
		
		container_out_sljg_layout = (LinearLayout)view1.findViewById(R.id.container_out_sljg_layout);
		container_out_sljg_layout.setOnClickListener(this);
		container_out_changeyy_layout = (LinearLayout)view1.findViewById(R.id.container_out_changeyy_layout);
		textv_yy = (TextView)view1.findViewById(R.id.textv_container_change_yy_out);
		ibtnSelect_yy = (ImageButton)view1.findViewById(R.id.ibtn_container_changeyy_out);
		ll_shenqingdan_finish_bgyy = 
			(LinearLayout)view3.findViewById(R.id.ll_shenqingdan_finish_bgyy);
		tv_finish_bgyy = (TextView)view3.findViewById(R.id.tv_finish_bgyy);
		// Change mode: the accepting office is shown but cannot be re-picked, the change-reason
		// row appears with a button to pick another reason, and the earlier form is loaded into
		// the views. getQZSQdata sets ifvoyage and voyage_time, which the lines after it then push
		// into the radio buttons and the count box.
		if (bgyy!=null) {
			ll_shenqingdan_finish_bgyy.setVisibility(View.VISIBLE);
			ibtnSelectJG.setVisibility(View.INVISIBLE);
			container_out_sljg_layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.cxyy));
			container_out_sljg_layout.setClickable(false);
			container_out_changeyy_layout.setVisibility(View.VISIBLE);
			textv_yy.setText(bgyy);
			ibtnSelect_yy.setOnClickListener(this);
			//读取原始数据
			getQZSQdata(old_sqdzj);
			if (ifvoyage==1) {
				// The listeners from initvoyage are already attached, so these setChecked calls
				// also run onCheckedChanged.
				rbtn_yes.setChecked(true);
				rbtn_no.setChecked(false);
				llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
			}else {
				rbtn_yes.setChecked(false);
				rbtn_no.setChecked(true);
				llayout_mpc_voyage_time.setVisibility(View.GONE);
			}
			//航次数量
			edt_voyage_time.setText(voyage_time);
		}
		
		// The order added here fixes the page indexes that onClick and onPageSelected use.
		ArrayList<View> pageViews = new ArrayList<View>();
		pageViews.add(view1);
		pageViews.add(view2);
		pageViews.add(view3);
		vp_visa_cargo_all.setAdapter(new MyPageAdapter(pageViews));
		vp_visa_cargo_all.setOnPageChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_foot_sqd:
			// Changing the page also triggers onPageSelected, which copies the form fields; the
			// footer image is set here and there.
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
		case R.id.container_out_sljg_layout:
			// The "lx" extra comes back with the picked office, so onActivityResult can tell an
			// accepting-office pick ("shouli") from a next-office pick ("next").
			Intent sljgItent2 = new Intent(this ,SelectJG.class);
			sljgItent2.putExtra("lx", "shouli");
			startActivityForResult(sljgItent2, REQUESTCODE);
			break;
		case R.id.ibtn_jigou_out:
			Intent sljgItent = new Intent(this ,SelectJG.class);
			sljgItent.putExtra("lx", "shouli");
			startActivityForResult(sljgItent, REQUESTCODE);
			break;
		case R.id.next_sljg_layout:
			Intent nextjgItent2 = new Intent(this ,SelectJG.class);
			nextjgItent2.putExtra("lx", "next");
			startActivityForResult(nextjgItent2, REQUESTCODE);
			break;
		case R.id.ibtn_nextjigou_out:
			Intent nextjgItent = new Intent(this ,SelectJG.class);
			nextjgItent.putExtra("lx", "next");
			startActivityForResult(nextjgItent, REQUESTCODE);
			break;
		case R.id.yuligk_out_layout:
			// The port and berth pickers are given orgcode, so they are blocked until an office
			// name is shown; the check reads the text view, not orgcode.
			if("".equals(tvOrg.getText().toString())){
				Toast.makeText(this, "必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT).show();
			}else{
				Intent portItent = new Intent(this ,PutinPortSelect.class);
				portItent.putExtra("orgcode", orgcode);
				startActivityForResult(portItent, REQUESTCODE);
			}
			break;
		case R.id.ibtn_gk_out:
			if("".equals(tvOrg.getText().toString())){
				Toast.makeText(this, "必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT).show();
			}else{
				Intent portItent2 = new Intent(this ,PutinPortSelect.class);
				portItent2.putExtra("orgcode", orgcode);
				startActivityForResult(portItent2, REQUESTCODE);
			}
			
			break;
		case R.id.bowei_out_layout:
			if("".equals(tvOrg.getText().toString())){
				Toast.makeText(this, "必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT).show();
			}else{
				Intent dockItent2 = new Intent(this ,PutinDockSelect.class);
				dockItent2.putExtra("orgcode", orgcode);
				startActivityForResult(dockItent2, REQUESTCODE);
			}
			
			break;
		case R.id.ibtn_bw_out:
			if("".equals(tvOrg.getText().toString())){
				Toast.makeText(this, "必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT).show();
			}else{
				Intent dockItent = new Intent(this ,PutinDockSelect.class);
				dockItent.putExtra("orgcode", orgcode);
				startActivityForResult(dockItent, REQUESTCODE);
			}
			break;
		case R.id.yulitime_out_layout:
			// TimeSelect writes the chosen time into tvTime, and getSQDData later reads it back as
			// yltime.
			new TimeSelect(this, tvTime).selectTime();
			break;
		case R.id.ibtn_time_out:
			new TimeSelect(this, tvTime).selectTime();
			break;
		case R.id.ibtn_container_changeyy_out:
			// Picking another change reason leaves this screen: the reason screen gets the earlier
			// form's key and the outbound type "1", and this activity finishes.
			Intent in = new Intent(this ,SelectVisaChangeYYActivity.class);
			in.putExtra("sqdzj", old_sqdzj);
			in.putExtra("qzlx", "1");
			startActivity(in);
			finish();
			break;
			
			/**
			 * 具体品名选择
			 */
		case R.id.edt_shhw_jtpm_sytrq:
			// Each product picker receives the codes already chosen for its row; its reply is
			// handled in the resultCode 8 branch of onActivityResult.
			Intent intent3 = new Intent(this, JTPM_SYTRQ.class);
			// 如若包含品名，则传入品名代码
			if (!"".equals(edt_shhw_jtpm_sytrq.getText())) {
				intent3.putIntegerArrayListExtra("PMDM_SYTRQ", list_sytrq);
			}
			startActivityForResult(intent3, REQUESTCODE);
			break;
		case R.id.edt_shhw_jtpm_yy:
			Intent intent5 = new Intent(this, JTPM_YY.class);
			// 如若包含品名，则传入品名代码
			if (!"".equals(edt_shhw_jtpm_yy.getText())) {
				intent5.putIntegerArrayListExtra("PMDM_YY", list_yy);
			}
			startActivityForResult(intent5, REQUESTCODE);
			break;
		case R.id.edt_shhw_jtpm_hf:
			// The hfny row's picker uses the PMDM_FLJNY key in both directions.
			Intent intent = new Intent(this, JTPM_HXFLJNY.class);
			if (!"".equals(edt_shhw_jtpm_hf.getText())) {
				intent.putIntegerArrayListExtra("PMDM_FLJNY", list_hf);
			}
			startActivityForResult(intent, REQUESTCODE);
			break;
		case R.id.edt_shhw_jtpm_hgyl:
			Intent intent1 = new Intent(this, JTPM_HGYL.class);
			// 如若包含品名，则传入品名代码
			if (!"".equals(edt_shhw_jtpm_hgyl.getText())) {
				intent1.putIntegerArrayListExtra("PMDM_HGYL", list_hgyl);
			}
			startActivityForResult(intent1, REQUESTCODE);
			break;
		case R.id.edt_shhw_jtpm_qgyy:
			Intent intent2 = new Intent(this, JTPM_QGYY.class);
			// 如若包含品名，则传入品名代码
			if (!"".equals(edt_shhw_jtpm_qgyy.getText())) {
				intent2.putIntegerArrayListExtra("PMDM_QGYY", list_qgyy);
			}
			startActivityForResult(intent2, REQUESTCODE);
			break;
		case R.id.btn_sqd_jg_ok:
			//判断申报密码不能为空
			if (!"".equals(edtx_hw_sbmm_in.getText().toString().trim())) {
				sbmm = edtx_hw_sbmm_in.getText().toString().trim();
				if(sbmm.length()<6){
					Toast.makeText(this, "申报密码为6位，不能少于6位", Toast.LENGTH_LONG).show();
					return;
				}
				// 进行数据验证
				if (dataVilidate()) {
					//判断当前网络状况
					if (vt.isNetworkAvailable()) {
						// The button stays disabled while the request runs; the handler enables it
						// again on any failure, and on success the activity finishes.
						btn_sqd_jg_ok.setClickable(false);
						//提交申请单
						progressDialog = new ProgressDialog(this);
						progressDialog.setTitle("提示");
						progressDialog.setMessage("正在提交数据，请稍等...");
						progressDialog.setCanceledOnTouchOutside(false);
						progressDialog.show();
						new Thread(VisaThread).start();
					}else {
						// Without network, PostFormBySMS gets a freshly built map together with
						// the password and bgyy, and no progress dialog is shown.
						PostFormBySMS postForm = new PostFormBySMS(); 
						postForm.postForm(this, getBean(), sbmm, bgyy, false);
					}
				} 
			}else {
				Toast.makeText(this, "申报密码不能为空", Toast.LENGTH_LONG).show();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Runs off the UI thread. bgyy chooses between the new-form and change-form services. A reply
	 * is always posted; its obj is null when the call throws a JSONException.
	 */
	Runnable VisaThread = new Runnable() {
		@Override
		public void run() {
			// The message is created before the try so the catch can still post it with a null
			// obj, letting the handler dismiss the dialog.
			Message ms = new Message();
			try {
				String result;
				// submittedBean is stored before the service call so the handler saves this same
				// map and not a new one with new keys.
				submittedBean = getBean();
				if (bgyy==null) {
					result = new VisaServices().visa(submittedBean,false, sbmm);
				}else {
					result = new ChangeVisaServices().visa(submittedBean,false, sbmm);
				}
				ms.obj = result;
				handler.sendMessage(ms);
			} catch (JSONException e) {
				e.printStackTrace();
				handler.sendMessage(ms);
			}
		}
	};
	
	
	/**
	 * Created on the UI thread as a field, so handleMessage runs there and may touch the views and
	 * start activities.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// A null obj becomes the text "null" here, so a failed call still reaches the parse
			// below.
			String result = String.valueOf(msg.obj);
			JSONObject js;
			try {
				// The dialog is dismissed before parsing, so it closes whatever the parse outcome
				// is.
				progressDialog.dismiss();
				js = new JSONObject(result);
				int i = js.getInt("result");
				String info = js.getString("info");
				// A result of 1 means accepted. datas.table.row supplies the form number, office,
				// status and an optional phone; the submitted map is saved to the local tables for
				// the current mode, and the success screen opens. Any other value shows the
				// failure screen with the server's info and keeps this form open for another try.
				if (i == 1) {
					//json对象
					JSONObject temp1 = js.getJSONObject("datas").getJSONObject("table");
					JSONObject row = temp1.getJSONObject("row");
					String sqdbh = row.getString("SQDBH");
					String sljg = row.getString("SLJG");
					String lxdh = "";
					// LXDH may be absent from the row; it is then passed on as an empty string.
					if (row.has("LXDH")) {
						lxdh = row.getString("LXDH");
					}
					String zt = row.getString("ZT");
					if (bgyy==null) {
						InPortVisaApply visaApply = new InPortVisaApply();
						visaApply.saveApplayForm(submittedBean, new MyDBHelper(ChuGangHuoWuSanHua.this).getMDb());
					}else {
						ChangeVisaApply change = new ChangeVisaApply();
						change.saveApplayForm(submittedBean, new MyDBHelper(ChuGangHuoWuSanHua.this).getMDb());
					}
					Intent intent = new Intent(ChuGangHuoWuSanHua.this,VisaTsSucceedActivity.class);
					intent.putExtra("SQDBH", sqdbh);
					intent.putExtra("SLJG", sljg);
					intent.putExtra("LXDH", lxdh);
					intent.putExtra("ZT", zt);
					intent.putExtra("INFO", info);
					startActivity(intent);
					finish();
				}else {
					btn_sqd_jg_ok.setClickable(true);
					String title = "";
					if (bgyy==null) {
						title = "船舶出港"+gettype()+"申请提交失败";
					}else {
						title = "船舶出港"+gettype()+"变更申请提交失败";
					}
					Intent intent = new Intent(ChuGangHuoWuSanHua.this,VisaTsFailActivity.class);
					intent.putExtra("INFO", info);
					intent.putExtra("TITLE", title);
					startActivity(intent);
				}
			} catch (com.valravel.org.json.JSONException e) {
				e.printStackTrace();
				btn_sqd_jg_ok.setClickable(true);
				Toast.makeText(ChuGangHuoWuSanHua.this, "提交失败，请重试", Toast.LENGTH_LONG).show();
			}
		};
	};
	//显示上下页
	@Override
	public void onPageSelected(int page) {
		// Pages 1 and 2 pull the page-one views into fields, and page 2 also rebuilds the summary
		// from the current cargo rows. The submit button sits on page 2, so the fields
		// dataVilidate reads are refreshed whenever the user reaches that page.
		switch (page) {
		case 0:
			iv_foot_bg.setImageResource(R.drawable.u53);
			break;
		case 1:
			getSQDData();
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
	@Override
	public void onPageScrollStateChanged(int arg0) {}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}
	
	//获得返回值
	@Override
	protected void onActivityResult(int requestCode,
			int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The selector fields are refreshed from the views, so the choices shown there survive
		// the rewrites below.
		if (resultCode==4 || resultCode==2) {
			jgName = tvOrg.getText().toString();
			nextjgName = tvNextOrg.getText().toString();
			portName = tvPort.getText().toString();
			dockName = tvDock.getText().toString();
			yltime = tvTime.getText().toString();
		}
		// Result code 4 carries office, port or berth picks. Each branch rewrites the page-one
		// text views from the fields, so they show the new pick together with the earlier ones.
		if (resultCode==4) {
			Log.v("resultCode2", "--resultCode2------------------>"+resultCode);
			if (requestCode == REQUESTCODE) {
				//机构选择
				if (data.getStringExtra("jigouName")!=null) {
					// Choosing a new accepting office clears the port and berth names, because
					// both pickers were filtered by the old orgcode.
					if (data.getStringExtra("lx").equals("shouli")) {
						jgName = data.getStringExtra("jigouName");
						orgcode = data.getStringExtra("jigouDM");
						//受理机构选择后 港口，泊位置空
						portName = null;
						dockName = null;
						tvPort.setText(null);
						tvDock.setText(null);
					}else if (data.getStringExtra("lx").equals("next")) {
						nextjgName = data.getStringExtra("jigouName");
						nextorgcode = data.getStringExtra("jigouDM");
						tvPort.setText(portName);
						tvDock.setText(dockName);
					}

					tvOrg.setText(jgName);
					tvNextOrg.setText(nextjgName);
					tvTime.setText(yltime);
				}
				//港口选择
				if (data.getStringExtra("portnam")!=null) {
					portName = data.getStringExtra("portnam");
					gkcode = data.getStringExtra("gkcode");
					tvOrg.setText(jgName);
					tvNextOrg.setText(nextjgName);
					tvTime.setText(yltime);
					tvDock.setText(dockName);
					tvPort.setText(portName);
				}
				//泊位选择
				if (data.getStringExtra("docknam")!=null) {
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
		// Result code 2 handles office picks only, in the same way as code 4.
		if (resultCode==2) {
			Log.v("resultCode4", "resultCode4-=================>"+resultCode);
			if (requestCode == REQUESTCODE) {
				// 机构选择
				if (data.getStringExtra("jigouName") != null) {
					if (data.getStringExtra("lx").equals("shouli")) {
						jgName = data.getStringExtra("jigouName");
						orgcode = data.getStringExtra("jigouDM");
						//受理机构选择后 港口，泊位置空
						portName = null;
						dockName = null;
						tvPort.setText(null);
						tvDock.setText(null);
					}else if (data.getStringExtra("lx").equals("next")) {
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
		
		// Result code 8 is a product pick. The else-if chain applies only the first code list
		// present, in the order FLJNY, HGYL, QGYY, SYTRQ, YY. An empty list clears that row's
		// codes and the name shown.
		if (resultCode == 8) {
			if (requestCode == REQUESTCODE) {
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
		
	}
	
	//获得bean
	public Map getBean(){
		// Every call makes a fresh SQDZJ (a random UUID) and a fresh SQDBH, so two calls never
		// return the same keys. The map that is submitted is therefore also the one saved as the
		// local copy. sqdzj is assigned before getFormData runs because each cargo row copies
		// it.
		Map map = new HashMap();
		// sdf builds the form number; sdf2 gives the yyyy-MM-dd HH:mm:ss text that
		// Timestamp.valueOf parses for the request and approval times.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		//申请单主键
		sqdzj = UUID.randomUUID().toString();
		// SQDBH is "DZQZ" plus the 17-character yyyyMMddHHmmssSSS stamp, 21 characters in all.
		String uuid = "DZQZ"+sdf.format(new Date());
		//变更申请单
		if (bgyy!=null) {
			// The change header keeps the earlier key as YSQDZJ and the reason code yydm, and
			// unlike the new-form header it has no accepting-office fields.
			XK_QZBG xk_qzbg = new XK_QZBG();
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
			/**
			 * 吃水
			 */
			xk_qzbg.setQCS(qianCS);
			xk_qzbg.setHCS(houCS);
			xk_qzbg.setSFDQQZ(ifvoyage);//是否多航次
			// HCSL defaults to 1 when no count was typed; a typed "3" gives 3.
			int voyagetime = 1;
			if (!StringUtils.isEmpty(voyage_time)) {
				voyagetime = Integer.parseInt(voyage_time);
			}
			xk_qzbg.setHCSL(voyagetime);
			// yltime is expected as yyyy-MM-dd HH:mm, the same 16 characters getQZSQdata cuts the
			// stored time to; appending ":00" supplies the seconds Timestamp.valueOf needs.
			xk_qzbg.setYJSJ(Timestamp.valueOf(yltime+":00"));
			xk_qzbg.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));
			xk_qzbg.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));
			List<XK_QZBG> bgsqd_list = new ArrayList<XK_QZBG>();
			bgsqd_list.add(xk_qzbg);
			map.put("XK_QZBG", bgsqd_list);
			
			// The cargo rows are built as new-form rows and then copied field by field into change
			// rows that carry the new key.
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
			// The container list is sent as a key with a null value for this cargo form.
			map.put("XK_QZBGJZX", null);	
		}else {
			//正常申请单
			XK_QZSQ xk_qzsq = new XK_QZSQ();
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
			xk_qzsq.setQZLX(1);   //签证类型 出港：1
			xk_qzsq.setZTDM("01");  //状态代码
			/**
			 * 吃水
			 */
			xk_qzsq.setQCS(qianCS);
			xk_qzsq.setHCS(houCS);
			xk_qzsq.setSFDQQZ(ifvoyage);//是否多航次
			int voyagetime = 1;
			if (!StringUtils.isEmpty(voyage_time)) {
				voyagetime = Integer.parseInt(voyage_time);
			}
			xk_qzsq.setHCSL(voyagetime);
			xk_qzsq.setYJSJ(Timestamp.valueOf(yltime+":00"));
			xk_qzsq.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));
			xk_qzsq.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));
			List<XK_QZSQ> list = new ArrayList<XK_QZSQ>();
			list.add(xk_qzsq);
			map.put("XK_QZSQ", list);
			//获取所有货物
			map.put("XK_QZSQHW", getFormData());
			map.put("XK_QZSQJZX", null);
		}
		return map;
	}

	/**
	 * Reads the five cargo rows straight from page two's views on every call, in the fixed order
	 * qgyy, hgyl, hfny, ry, sytrq. Each row carries the current sqdzj, a cargo code looked up from
	 * its label, and the picked codes and names.
	 */
	private List<XK_QZSQHW> getFormData() {
		List<XK_QZSQHW> cargos = new ArrayList<XK_QZSQHW>();
		String jtpmdm;
		// A row is added when either weight box has text. Example: actual "120" with loaded empty
		// gives SZHL 120.0 and BGHL at -1.1231127E07, which dataVilidate then reports; both boxes
		// empty give no row.
		if (!"".equals(et_sh_qgyy_sz.getText().toString())
				|| !"".equals(et_sh_qgyy_xz.getText().toString())) {
			boolean qgyy_wxp;
			double qgyy_sz = -1.1231127E07, qgyy_xz = -1.1231127E07;
			// The row is dangerous only when the group's yes button is checked; no selection
			// counts as not dangerous.
			if (rg_sh_qgyy_wxp.getCheckedRadioButtonId() == R.id.rb_sh_qgyy_wxp_y) {
				qgyy_wxp = true;
			} else {
				qgyy_wxp = false;
			}
			if (!"".equals(et_sh_qgyy_sz.getText().toString()))
				qgyy_sz = Double
						.parseDouble(et_sh_qgyy_sz.getText().toString());
			if (!"".equals(et_sh_qgyy_xz.getText().toString()))
				qgyy_xz = Double
						.parseDouble(et_sh_qgyy_xz.getText().toString());

			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			// KHZLDM is looked up from the row's label text, so that label decides which cargo
			// code the row sends.
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_qgyy_name.getText().toString()));
			cargo.setSZHL(qgyy_sz);
			cargo.setBGHL(qgyy_xz);
			// getQZSQdata reverses this conversion with sl when a form is reloaded.
			jtpmdm = listUtil.converPMDM2String(list_qgyy);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_qgyy);
			if (qgyy_wxp) {
				cargo.setSFWXP(1);
			} else {
				cargo.setSFWXP(0);
			}
			cargos.add(cargo);
		}
		if (!"".equals(et_sh_hgyl_sz.getText().toString())
				|| !"".equals(et_sh_hgyl_xz.getText().toString())) {
			boolean hgyl_wxp;
			double hgyl_sz = -1.1231127E07, hgyl_xz = -1.1231127E07;
			if (rg_sh_hgyl_wxp.getCheckedRadioButtonId() == R.id.rb_sh_hgyl_wxp_y) {
				hgyl_wxp = true;
			} else {
				hgyl_wxp = false;
			}
			if (!"".equals(et_sh_hgyl_sz.getText().toString()))
				hgyl_sz = Double
						.parseDouble(et_sh_hgyl_sz.getText().toString());
			if (!"".equals(et_sh_hgyl_xz.getText().toString()))
				hgyl_xz = Double
						.parseDouble(et_sh_hgyl_xz.getText().toString());
		
			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_hgyl_name.getText().toString()));
			cargo.setSZHL(hgyl_sz);
			cargo.setBGHL(hgyl_xz);
			jtpmdm = listUtil.converPMDM2String(list_hgyl);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_hgyl);
			if (hgyl_wxp) {
				cargo.setSFWXP(1);
			} else {
				cargo.setSFWXP(0);
			}
			cargos.add(cargo);
		}
		if (!"".equals(et_sh_hfny_sz.getText().toString())
				|| !"".equals(et_sh_hfny_xz.getText().toString())) {
			boolean hfny_wxp;
			double hfny_sz = -1.1231127E07, hfny_xz = -1.1231127E07;
			if (rg_sh_hfny_wxp.getCheckedRadioButtonId() == R.id.rb_sh_hfny_wxp_y) {
				hfny_wxp = true;
			} else {
				hfny_wxp = false;
			}
			if (!"".equals(et_sh_hfny_sz.getText().toString()))
				hfny_sz = Double
						.parseDouble(et_sh_hfny_sz.getText().toString());
			if (!"".equals(et_sh_hfny_xz.getText().toString()))
				hfny_xz = Double
						.parseDouble(et_sh_hfny_xz.getText().toString());

			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_hfny_name.getText().toString()));
			cargo.setSZHL(hfny_sz);
			cargo.setBGHL(hfny_xz);
			jtpmdm = listUtil.converPMDM2String(list_hf);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_hf);
			if (hfny_wxp) {
				cargo.setSFWXP(1);
			} else {
				cargo.setSFWXP(0);
			}
			cargos.add(cargo);
		}

		if (!"".equals(et_sh_ry_sz.getText().toString())
				|| !"".equals(et_sh_ry_xz.getText().toString())) {
			boolean ry_wxp;
			double ry_sz = -1.1231127E07, ry_xz = -1.1231127E07;
			if (rg_sh_ry_wxp.getCheckedRadioButtonId() == R.id.rb_sh_ry_wxp_y) {
				ry_wxp = true;
			} else {
				ry_wxp = false;
			}
			if (!"".equals(et_sh_ry_sz.getText().toString()))
				ry_sz = Double.parseDouble(et_sh_ry_sz.getText().toString());
			if (!"".equals(et_sh_ry_xz.getText().toString()))
				ry_xz = Double.parseDouble(et_sh_ry_xz.getText().toString());

			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_ry_name.getText().toString()));
			cargo.setSZHL(ry_sz);
			cargo.setBGHL(ry_xz);
			// The ry row takes its codes and name from list_yy and pm_yy.
			jtpmdm = listUtil.converPMDM2String(list_yy);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_yy);
			if (ry_wxp) {
				cargo.setSFWXP(1);
			} else {
				cargo.setSFWXP(0);
			}
			cargos.add(cargo);
		}

		if (!"".equals(et_sh_sytrq_sz.getText().toString())
				|| !"".equals(et_sh_sytrq_xz.getText().toString())) {

			boolean sytrq_wxp;
			double sytrq_sz = -1.1231127E07, sytrq_xz = -1.1231127E07;
			// This row's group field is rg_sh_sytry_wxp.
			if (rg_sh_sytry_wxp.getCheckedRadioButtonId() == R.id.rb_sh_sytrq_wxp_y) {
				sytrq_wxp = true;
			} else {
				sytrq_wxp = false;
			}
			if (!"".equals(et_sh_sytrq_sz.getText().toString()))
				sytrq_sz = Double.parseDouble(et_sh_sytrq_sz.getText()
						.toString());
			if (!"".equals(et_sh_sytrq_xz.getText().toString()))
				sytrq_xz = Double.parseDouble(et_sh_sytrq_xz.getText()
						.toString());

			XK_QZSQHW cargo = new XK_QZSQHW();
			cargo.setSQDZJ(sqdzj);
			cargo.setKHZLDM(CargoUtils.getCargoDM(tv_sh_sytrq_name.getText().toString()));
			cargo.setSZHL(sytrq_sz);
			cargo.setBGHL(sytrq_xz);
			jtpmdm = listUtil.converPMDM2String(list_sytrq);
			cargo.setJTPMDM(jtpmdm);
			cargo.setJTPM(pm_sytrq);
			if (sytrq_wxp) {
				cargo.setSFWXP(1);
			} else {
				cargo.setSFWXP(0);
			}
			cargos.add(cargo);
		}
		
		return cargos;
	}

	/**
	 * 显示申请单内容
	 */
	public void showListItem(List<XK_QZSQHW> list) {
		// The summary copies the page-one text straight from the views, so it matches what is
		// shown on screen.
		tv_finish_sljg.setText(tvOrg.getText());
		tv_finish_ydgk.setText(tvPort.getText());
		tv_finish_tkbw.setText(tvDock.getText());
		tv_finish_ylsj.setText(tvTime.getText().toString());
		tv_finish_qcs.setText(edtQianCS.getText().toString());
		tv_finish_hcs.setText(edtHouCS.getText().toString());
		tv_finish_nextorg.setText(tvNextOrg.getText());
		//航次
		txt_mpc_voyage_in.setText(edt_voyage_time.getText().toString());
		// This is where voyage_time is taken from the count box; getBean and dataVilidate read it
		// afterwards.
		voyage_time = edt_voyage_time.getText().toString();
		
		if (bgyy!=null) {
			tv_finish_bgyy.setText(textv_yy.getText().toString());
		}

		// listview的展示
		Map<String, Object> m;
		int img;
		List<Map<String, Object>> datas = new ArrayList<Map<String, Object>>();
		for (XK_QZSQHW c : list) {
			// SFWXP 1 shows the dangerous-goods icon; resource 0 leaves the image empty.
			if (c.getSFWXP() == 1) {
				img = R.drawable.u403;
			} else {
				img = 0;
			}
			m = new HashMap<String, Object>();
			m.put("img", img);
			m.put("cargoName", CargoUtils.getCargoName(c.getKHZLDM()));
			// Weights still at -1.1231127E07 are mapped to null, so SimpleAdapter shows an empty
			// cell rather than that number.
			if (c.getSZHL() == -1.1231127E07) {
				m.put("sz", null);
			} else {
				m.put("sz", c.getSZHL());
			}
			if (c.getBGHL() == -1.1231127E07) {
				m.put("xz", null);
			} else {
				m.put("xz", c.getBGHL());
			}
			datas.add(m);
		}
		lv_finish_cargo = (ListView) view3.findViewById(R.id.lv_finish_cargo);
		// The keys map in order onto the icon, cargo name, actual weight and loaded weight views
		// of each list item.
		lv_finish_cargo.setAdapter(new SimpleAdapter(this, datas,
				R.layout.cargo_finish_item,
				new String[] { "img", "cargoName", "sz", "xz" },
				new int[] { R.id.iv_isWXP, R.id.tv_item_cargo_type,
						R.id.tv_sz, R.id.tv_xz }));
		
		//按子项计算列表高度
		ListviewUtil lu = new ListviewUtil();
		lu.setListViewHeightBasedOnChildren(lv_finish_cargo);
	}
	
	/** 通过短信提交申请单 */
	public void postFormBySMS()
	{
		// The user is asked first; only the positive button builds and sends the form.
		new AlertDialog.Builder(this)
			.setTitle("提示")
			.setIcon(android.R.drawable.ic_dialog_info)
			.setMessage("当前网络故障，是否发送短信提交数据？")
			.setPositiveButton("确定", new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog,int which)
				{
					SmsManager smsManager = SmsManager.getDefault();
					ConvertToJson ctj = new ConvertToJson();
					String str;
					try
					{
						// One new map is built here, and that same map is both sent and saved
						// locally.
						Map bean = getBean();
						str = ctj.convert(bean,false, sbmm);
						SMSPackage smsPackage = new SMSPackage();
						//填入短信内容
						String mesg = smsPackage.packageDatagram(
								sp.getString("FLDM", ""),
								sp.getString("DLMM", ""), str);
						// The packet, made from the JSON form plus FLDM and DLMM from preferences,
						// must stay under 140 characters: 139 is sent, while 140 or more only
						// shows a toast.
						if (mesg.length() >= 140) {
							Toast.makeText(
									ChuGangHuoWuSanHua.this,
									"由于短信申报内容超长，无法进行短信申报，请选择网络申报。",
									Toast.LENGTH_LONG).show();
						} else {
							// 申报短信号码，按服务包号码填。
							String targetPhoneNumber = "10650000000000";
							// No sent or delivery intents are passed, so the form is saved and the
							// activity finishes right after the message is handed to SmsManager.
							smsManager.sendTextMessage(targetPhoneNumber, null,
									mesg, null, null);
							if (bgyy==null) {
								InPortVisaApply visaApply = new InPortVisaApply();
								visaApply.saveApplayForm(bean, new MyDBHelper(ChuGangHuoWuSanHua.this).getMDb());
							}else {
								ChangeVisaApply change = new ChangeVisaApply();
								change.saveApplayForm(bean, new MyDBHelper(ChuGangHuoWuSanHua.this).getMDb());
							}
							Intent intent = new Intent(ChuGangHuoWuSanHua.this,VisaTsDuanxinActivity.class);
							if (bgyy==null) {
								intent.putExtra("TITLE", "船舶出港"+gettype()+"申请已发送！");
								intent.putExtra("CONTENT", "您的船舶出港"+gettype()+"申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
							}else {
								intent.putExtra("TITLE", "船舶出港"+gettype()+"变更申请已发送！");
								intent.putExtra("CONTENT", "您的船舶出港"+gettype()+"变更申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
							}
							startActivity(intent);
							finish();
						}
					} catch (JSONException e)
					{
						// Conversion failures only print a stack trace; the dialog has already
						// closed and nothing is shown to the user.
						e.printStackTrace();
					} catch (ParseException e)
					{
						e.printStackTrace();
					}
				}
			})
			.setNegativeButton("取消", new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog,int which)
				{
					dialog.dismiss();
				}
			})
			.show();
	}
	
	/**
	 * 获得签证申请单(取得前吃水，后吃水)
	 * @param old_sqdzj 原申请单主键
	 */
	public void getQZSQdata(String old_sqdzj){
		// Loads the earlier form into the page-one and page-two views and restores the codes,
		// ifvoyage and voyage_time that getBean sends again.
		MyDBHelper myDbHelper = new MyDBHelper(this);
		//单引号转义后拼入条件
		String escapedSqdzj = String.valueOf(old_sqdzj).replace("'", "''");
		//申请单
		Cursor cursor = myDbHelper.queryRecordByCondtion("XK_QZSQ", " WHERE SQDZJ='"+escapedSqdzj+"'");
		// Only the first matching header row is read. YJSJ is cut to its first 16 characters, the
		// yyyy-MM-dd HH:mm form that getBean later extends with ":00".
		if (cursor.getCount()>0) {
			cursor.moveToFirst();
			tvOrg.setText(cursor.getString(cursor.getColumnIndex("SLJGMC")));
			tvNextOrg.setText(cursor.getString(cursor.getColumnIndex("XYSLJGMC")));
			tvPort.setText(cursor.getString(cursor.getColumnIndex("GKMC")));
			tvDock.setText(cursor.getString(cursor.getColumnIndex("TKBW")));
			tvTime.setText(cursor.getString(cursor.getColumnIndex("YJSJ")).substring(0, 16));
			// The drafts are put in the boxes as text; getSQDData parses them back into qianCS and
			// houCS when page two is selected.
			edtQianCS.setText(cursor.getString(cursor.getColumnIndex("QCS")));
			edtHouCS.setText(cursor.getString(cursor.getColumnIndex("HCS")));
			orgcode = cursor.getString(cursor.getColumnIndex("SLJGDM"));
			gkcode = cursor.getString(cursor.getColumnIndex("GKBH"));
			bwcode = cursor.getString(cursor.getColumnIndex("TKBWDM"));
			nextorgcode = cursor.getString(cursor.getColumnIndex("XYSLJGDM"));
			voyage_time = cursor.getString(cursor.getColumnIndex("HCSL"));
			ifvoyage = cursor.getInt(cursor.getColumnIndex("SFDQQZ"));
		}
		//申请单货物
		cursor.close();
		// The first cursor is closed before the variable is reused for the cargo query.
		cursor = myDbHelper.getAllRecords("XK_QZSQHW", "where SQDZJ = '"+escapedSqdzj+"'");
		if (cursor.getCount()>0) {
			// A fresh cursor starts before the first row, so moveToNext visits every row. Each
			// known cargo code fills its own page-two row, and rows with other codes are skipped.
			while (cursor.moveToNext()) {
				String khzldm = cursor.getString(cursor.getColumnIndex("KHZLDM"));
				if ("0900".equals(khzldm)) {
					pm_hf = cursor.getString(cursor.getColumnIndex("JTPM"));
					edt_shhw_jtpm_hf.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					et_sh_hfny_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_hfny_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					edt_shhw_jtpm_hf.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
					// The stored SFWXP, 0 or 1, is used as a child index in the group, so it
					// checks the group's first or second radio button.
					list_hf = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton) rg_sh_hfny_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP"))))
					.setChecked(true);
				} else if ("1300".equals(khzldm)) {
					et_sh_hgyl_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_hgyl_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					pm_hgyl = cursor.getString(cursor.getColumnIndex("JTPM"));
					edt_shhw_jtpm_hgyl.setText(pm_hgyl);
					list_hgyl = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton) rg_sh_hgyl_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP"))))
					.setChecked(true);
				} else if ("1500".equals(khzldm)) {
					et_sh_qgyy_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_qgyy_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					pm_qgyy = cursor.getString(cursor.getColumnIndex("JTPM"));
					edt_shhw_jtpm_qgyy.setText(pm_qgyy);
					list_qgyy = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton) rg_sh_qgyy_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP"))))
					.setChecked(true);
				} else if ("0201".equals(khzldm)) {
					et_sh_ry_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_ry_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					pm_yy = cursor.getString(cursor.getColumnIndex("JTPM"));
					edt_shhw_jtpm_yy.setText(pm_yy);
					list_yy = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton) rg_sh_ry_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP"))))
					.setChecked(true);
				} else if ("0200".equals(khzldm)) {
					et_sh_sytrq_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
					et_sh_sytrq_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
					pm_sytrq = cursor.getString(cursor.getColumnIndex("JTPM"));
					edt_shhw_jtpm_sytrq.setText(pm_sytrq);
					list_sytrq = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
					((RadioButton) rg_sh_sytry_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP"))))
					.setChecked(true);
				}
			}
		}
		if (!cursor.isClosed()) cursor.close();
		myDbHelper.close();
	}
	
	/**
	 * Copies the page-one text into the name and time fields and parses both drafts, resetting a
	 * blank box to -1.1231127E07. It is the only place that refreshes qianCS and houCS, and
	 * onPageSelected calls it for pages 1 and 2.
	 */
	public void getSQDData() {
		jgName = tvOrg.getText().toString();
		nextjgName = tvNextOrg.getText().toString();
		portName = tvPort.getText().toString();
		dockName = tvDock.getText().toString();
		yltime = tvTime.getText().toString();
		// 吃水
		if (!"".equals(edtQianCS.getText().toString().trim())) {
			qianCS = Double.parseDouble(edtQianCS.getText().toString());
		} else {
			qianCS = -1.1231127E07;
		}
		if (!"".equals(edtHouCS.getText().toString().trim())) {
			houCS = Double.parseDouble(edtHouCS.getText().toString());
		} else {
			houCS = -1.1231127E07;
		}
	}
	/**
	 * 点提交申请单时进行数据校验 返回值：true为通过验证
	 */
	public boolean dataVilidate() {
		// The checks form one else-if chain, so only the first failure is reported. The text
		// checks compare with "" because getSQDData fills these fields from the view text.
		boolean f = true;
		List<XK_QZSQHW> ls = getFormData();
		Timestamp tp = new Timestamp(System.currentTimeMillis());
		if ("".equals(jgName)) {
			Toast.makeText(this, "请选择机构！", Toast.LENGTH_LONG).show();
			f = false;
		} else if ("".equals(nextjgName)) {
			Toast.makeText(this, "请选择下一机构！", Toast.LENGTH_LONG).show();
			f = false;
		} else if ("".equals(portName)) {
			Toast.makeText(this, "请选择港口！", Toast.LENGTH_LONG).show();
			f = false;
		} else if ("".equals(dockName)) {
			Toast.makeText(this, "请选择泊位！", Toast.LENGTH_LONG).show();
			f = false;
		} else if ("".equals(yltime)) {
			Toast.makeText(this, "请选择离港时间！", Toast.LENGTH_LONG).show();
			f = false;
		} else if (Timestamp.valueOf(yltime + ":00").getTime() < tp.getTime()) {
			Toast.makeText(this, "离港时间有误！", Toast.LENGTH_LONG).show();
			f = false;
		} else if (qianCS == -1.1231127E07) {
			Toast.makeText(this, "请输入前吃水深度！", Toast.LENGTH_LONG).show();
			f = false;
		} else if (houCS == -1.1231127E07) {
			Toast.makeText(this, "请输入后吃水深度！", Toast.LENGTH_LONG).show();
			f = false;
		} else if (qianCS <= 0 || qianCS > 20) {
			// This rejects 0 or less and anything above 20. The same rule applies to the aft draft
			// below.
			Toast.makeText(this, "前吃水范围应大于0小于20米！", Toast.LENGTH_LONG).show();
			f = false;
		} else if (houCS <= 0 || houCS > 20) {
			Toast.makeText(this, "后吃水范围应大于0小于20米！", Toast.LENGTH_LONG).show();
			f = false;
		} else if (rbtn_yes.isChecked() && StringUtils.isEmpty(voyage_time)) {
			Toast.makeText(this, "请填写航次数量", Toast.LENGTH_LONG).show();
			f = false;
		} else {
			// A typed count of 0 fails at once with its own message and skips the cargo checks.
			if (!StringUtils.isEmpty(voyage_time)) {
				int voyagetime = Integer.parseInt(voyage_time);
				if (voyagetime == 0) {
					Toast.makeText(this, "航次数量不能为零", Toast.LENGTH_LONG).show();
					return false;
				}
			}
			if (!ls.isEmpty()) {
				// Rows are checked in order and the loop stops at the first bad one. Example: SZHL
				// 50 with BGHL 60 fails the loaded-over-actual check. SZHL -5 with BGHL -10 passes
				// that check, since -10 is not above -5, and fails at SZHL < 0.
				for (XK_QZSQHW hw : ls) {
					if (hw.getSZHL() == -1.1231127E07) {
						Toast.makeText(this,
								CargoUtils.getCargoName(hw.getKHZLDM()) + "实载量为空，请填写具体数值！",
								Toast.LENGTH_LONG).show();
						f = false;
						break;
					} else if (hw.getBGHL() == -1.1231127E07) {
						Toast.makeText(this,
								CargoUtils.getCargoName(hw.getKHZLDM()) + "装载量为空，请填写具体数值！",
								Toast.LENGTH_LONG).show();
						f = false;
						break;
					}
					// 数量不可超过总量.
					else if (hw.getBGHL() > hw.getSZHL()) {
						Toast.makeText(this,
								CargoUtils.getCargoName(hw.getKHZLDM()) + "装载量不能大于实载量！",
								Toast.LENGTH_LONG).show();
						f = false;
						break;
					} else if (hw.getSZHL() > 1000000.0) {
						Toast.makeText(this,
								CargoUtils.getCargoName(hw.getKHZLDM()) + "实载货量不能大于1000000！",
								Toast.LENGTH_LONG).show();
						f = false;
						break;
					} else if (hw.getSZHL() < 0) {
						Toast.makeText(this,
								CargoUtils.getCargoName(hw.getKHZLDM()) + "实载货量不能小于0！",
								Toast.LENGTH_LONG).show();
						f = false;
						break;
					} else if (hw.getBGHL() > 1000000.0) {
						Toast.makeText(this,
								CargoUtils.getCargoName(hw.getKHZLDM()) + "装载货量不能大于1000000！",
								Toast.LENGTH_LONG).show();
						f = false;
						break;
					} else if (hw.getBGHL() < 0) {
						Toast.makeText(this,
								CargoUtils.getCargoName(hw.getKHZLDM()) + "装载货量不能小于0！",
								Toast.LENGTH_LONG).show();
						f = false;
						break;
					}
				}
			}
		}
		return f;
	}

	//航次选择2
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Shows or hides both voyage rows and sets ifvoyage according to which button fired; only
		// the rbtn_yes case also empties the count box.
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
			//使输入框为空
			edt_voyage_time.setText("");
			break;
		default:
			break;
		}
	}

}
