/*
 * Collects a vessel port-entry application, or a change to an earlier one, across two ViewPager
 * pages: an input form and a summary page with the submit control. The port, berth and
 * accepting-org selections come back from other activities through onActivityResult. The text
 * inputs are copied into static fields whenever the user leaves the form page, and the summary
 * page is filled from those statics. Submitting validates everything and builds an XK_QZSQ record,
 * or an XK_QZBG record in change mode, into map. The record is sent over the network on a worker
 * thread, with the reply handled by updateBarHandler, or handed to PostFormBySMS when no network
 * is available. A "sqdzj" extra puts the screen into change mode, and the original record is then
 * loaded from the local XK_QZSQ table.
 */
package com.valravel.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.valravel.model.XK_QZSQ;
import com.valravel.services.ChangeVisaServices;
import com.valravel.services.PostFormBySMS;
import com.valravel.services.VisaServices;
import com.valravel.utils.ConvertToJson;
import com.valravel.utils.MyDBHelper;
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

import org.json.JSONException;
import org.json.JSONObject;

public class PutinBasic01sqdActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, CompoundButton.OnCheckedChangeListener{
	private ViewPager vPager_News;
	private ImageButton ibnport, ibndock, ibnback,ibnorg,select_yy;
	private TextView txtport, txtdock, putintime,textorg,tevt_yy,finishgk,finishjg,finishsj,finishbw,finishqcs,finishhcs,finishchangeyy,tip_voyage_time,txt_voyage_tip,txt_mpc_voyage_in;
	private TextView tip_change_reason;
	private SharedPreferences sp;
	private EditText editqcs,edithcs,edtx_putinf01_sbmm;
	private Button btnsq, btnwc;
	private LinearLayout layout_btn_gk_in,layout_btn_bw_in,layout_btn_time_in,layout_jg,layout_yy,layout_change;
	private LinearLayout ibnreturn,commint;
	private List<View> pageList;
	private ProgressDialog progressDialog;
	private ImageView imageDh;
	//方法调用中需要的变量
	private String uuid, sbmm, voyage_time;
	/**
	 * These fields are static, so they outlive this activity and are shared by every instance of
	 * it. The back button and a fresh start clear only the form fields, not the ones filled from
	 * the server reply.
	 */
	private static String sljg, lxdh, zt,orgcode, gkcode, bwcode;
	/**
	 * A non-null bgyy switches the whole screen into change mode: the org is locked, the form is
	 * prefilled, and an XK_QZBG record is built and sent through the change services. old_sqdzj is
	 * the key of the original application, and qzlx is its type, which is passed on when the
	 * reason is changed.
	 */
	private static String jgname, portname, dockname, ydtime, qcs, hcs,bgyy,qzlx,yydm,old_sqdzj,sqbh;//部分保存变更前的信息及变更原因
	/**
	 * Null until a submit passes every check, which then puts a single list under "XK_QZSQ" or
	 * "XK_QZBG". Both updateThread and the SMS path read it, so neither may run before a submit.
	 */
	private Map map = null;//Map定义
	/**
	 * The same request code is used for the org, port and berth selectors, so onActivityResult
	 * tells them apart by which extras are present.
	 */
	private static final int REQUESTCODE = 1;
	/**
	 * 1 or 0 depending on the radio buttons; it is stored on the record as SFDQQZ.
	 */
	private int ifvoyage;
	private RadioButton rbtn_yes,rbtn_no;
	private LinearLayout llayout_voyage_time,llayout_mpc_voyage_time;
	private EditText edt_voyage_time;

	public boolean onTouch(View arg0, MotionEvent arg1) {
		
		return false;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.putin_basic01sqd);
		SysApplication.getInstance().addActivity(this);
		// The reason text arrives under the "gqyy" extra; when it is present the activity runs in
		// change mode.
		bgyy=getIntent().getStringExtra("gqyy");
		yydm=getIntent().getStringExtra("yydm");
		old_sqdzj=getIntent().getStringExtra("sqdzj");
		sp = this.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		// A fresh start wipes values left by an earlier instance, since the fields are static. A
		// recreation keeps them so the form is refilled.
		if (savedInstanceState == null)
			orgcode = gkcode = bwcode = jgname = portname = dockname = ydtime = qcs = hcs = null;
		//如果是变更，则获取原申请单的信息
		if (old_sqdzj!=null){
			// This must run before initContentView, because that method copies the loaded statics
			// and ifvoyage into the widgets.
			getQZSQdata(old_sqdzj);
		}
		initView();
		initContentView();

	}
	
	private void getQZSQdata(String sqdzj) {
		MyDBHelper myDbHelper = new MyDBHelper(this);
		// 转义单引号，防止条件语句被注入
		String sql =" WHERE SQDZJ='"+sqdzj.replace("'", "''")+"'";
		Cursor cursor = myDbHelper.queryRecordByCondtion("XK_QZSQ", sql);
		int count = cursor.getCount();
		// When no row matches, the statics stay as onCreate cleared them and the form starts
		// empty.
		if(count>0){
			cursor.moveToFirst();
			orgcode=cursor.getString(cursor.getColumnIndex("SLJGDM"));
			gkcode=cursor.getString(cursor.getColumnIndex("GKBH"));
			bwcode=cursor.getString(cursor.getColumnIndex("TKBWDM"));
			jgname=cursor.getString(cursor.getColumnIndex("SLJGMC"));
			portname=cursor.getString(cursor.getColumnIndex("GKMC"));
			dockname=cursor.getString(cursor.getColumnIndex("TKBW"));
			// Only the first 16 characters are kept, the length of a yyyy-MM-dd HH:mm value;
			// submit later appends seconds to this. A null or shorter stored value makes this call
			// throw.
			ydtime=cursor.getString(cursor.getColumnIndex("YJSJ")).substring(0,16);
			voyage_time=cursor.getString(cursor.getColumnIndex("HCSL"));
			ifvoyage=cursor.getInt(cursor.getColumnIndex("SFDQQZ"));
			qcs=cursor.getString(cursor.getColumnIndex("QCS"));
			hcs=cursor.getString(cursor.getColumnIndex("HCS"));
			qzlx=cursor.getString(cursor.getColumnIndex("QZLX"));
		}
		
		cursor.close();
		myDbHelper.close();
	}
	
	
	
	/* 初始化Top View */
	private void initView() {
		vPager_News = (ViewPager) findViewById(R.id.vPager_News);
		imageDh = (ImageView) findViewById(R.id.imagegosqd);
		btnsq = (Button) findViewById(R.id.putin_btn_sq);
		btnwc = (Button) findViewById(R.id.putin_btn_wc);
		ibnreturn = (LinearLayout) findViewById(R.id.break_visamenu);
		ibnreturn.setOnClickListener(this);
		btnsq.setOnClickListener(this);
		btnwc.setOnClickListener(this);
		vPager_News.setOnPageChangeListener(this);
		pageList = new ArrayList<View>();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Selectors answer with result code 4. Any other code, such as backing out of a selector,
		// leaves the form unchanged.
		if (resultCode == 4&&requestCode==PutinBasic01sqdActivity.REQUESTCODE) {
			// Each extra pair is checked on its own, because a selector returns only its own name
			// and code.
			if(data.getStringExtra("jigouName")!=null){
				jgname=data.getStringExtra("jigouName");
				orgcode=data.getStringExtra("jigouDM");
				// Port and berth are picked per org (the selectors receive orgcode), so a new org
				// empties the port and berth names.
				portname=null;
				dockname=null;
				txtport.setText(null);
				txtdock.setText(null);
				textorg.setText(jgname);
				
			}
			if(data.getStringExtra("portnam")!=null){
				portname=data.getStringExtra("portnam");
				gkcode=data.getStringExtra("gkcode");
				txtport.setText(portname);
			}
			if(data.getStringExtra("docknam")!=null){
				dockname=data.getStringExtra("docknam");
				bwcode=data.getStringExtra("bwcode");
				txtdock.setText(dockname);
			}
		}
	}
	
	/**
	 * 是否要接受航次申请参数
	 * @param headPage
	 * @param threePage
	 */
	public void initvoyage(View headPage, View threePage) {
		llayout_voyage_time = (LinearLayout) headPage.findViewById(R.id.llayout_voyage_time);
		rbtn_yes = (RadioButton) headPage.findViewById(R.id.rbtn_yes);
		rbtn_no = (RadioButton) headPage.findViewById(R.id.rbtn_no);
		edt_voyage_time = (EditText) headPage.findViewById(R.id.edt_voyage_time);
		tip_voyage_time=(TextView) headPage.findViewById(R.id.tip_voyage_time);
		tip_voyage_time.setText(getvoyagetype2());
		txt_voyage_tip=(TextView) headPage.findViewById(R.id.txt_voyage_tip);
		txt_voyage_tip.setText("如是"+getvoyagetype2()+"车客驳、货物、集装箱均输入平均数。");
		// The visibility and ifvoyage follow the radio state at inflate time. This overwrites any
		// loaded ifvoyage, which is why initContentView saves that value first.
		if (rbtn_yes.isChecked()) {
			llayout_voyage_time.setVisibility(View.VISIBLE);
			txt_voyage_tip.setVisibility(View.VISIBLE);
			ifvoyage=1;
		} else {
			llayout_voyage_time.setVisibility(View.GONE);
			txt_voyage_tip.setVisibility(View.GONE);
			ifvoyage=0;
		}
		rbtn_yes.setOnCheckedChangeListener(this);
		rbtn_no.setOnCheckedChangeListener(this);
		txt_mpc_voyage_in = (TextView) threePage.findViewById(R.id.txt_mpc_voyage_in);
		llayout_mpc_voyage_time = (LinearLayout) threePage.findViewById(R.id.llayout_mpc_voyage_time);
		if (rbtn_yes.isChecked()) {
			llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
		} else {
			llayout_mpc_voyage_time.setVisibility(View.GONE);
		}
	}
	
	
	
	/* 初始化ContentView */
	private void initContentView() {
		// 1.初始化第一级列表View
		LayoutInflater inflater = LayoutInflater.from(this);
		View headPage = inflater.inflate(R.layout.puint_basic_form, null);
		View threePage = inflater.inflate(R.layout.putin_finish01basic, null);
		// Kept before initvoyage overwrites ifvoyage, so a change-mode form can restore the
		// original flag at the end of the prefill.
		int storedVoyage=ifvoyage;
		initvoyage(headPage, threePage);
		tip_change_reason=(TextView) threePage.findViewById(R.id.tip_change_reason);
		tip_change_reason.setText(gettypechange()+"原因");
		// 1.1在第一级列表View里初始各控件
		ibnback = (ImageButton) headPage.findViewById(R.id.ibtnydsj02);
		putintime = (TextView) headPage.findViewById(R.id.txtvydsj02);
		ibnport = (ImageButton) headPage.findViewById(R.id.putin_sel_port);
		ibndock = (ImageButton) headPage.findViewById(R.id.putin_sel_dock);
		txtport = (TextView) headPage.findViewById(R.id.tevt_port);
		txtdock = (TextView) headPage.findViewById(R.id.tevt_dock);
		ibnorg=(ImageButton) headPage.findViewById(R.id.ibtn_putin_selorg);
		textorg=(TextView) headPage.findViewById(R.id.tevt_putin_org);
		editqcs = (EditText) headPage.findViewById(R.id.etxtqcs02);
		edithcs = (EditText) headPage.findViewById(R.id.etxthcs02);
		layout_btn_gk_in=(LinearLayout) headPage.findViewById(R.id.layout_btn_gk_in);
		layout_btn_bw_in=(LinearLayout) headPage.findViewById(R.id.layout_btn_bw_in);
		layout_btn_time_in=(LinearLayout) headPage.findViewById(R.id.layout_btn_time_in);
		layout_btn_gk_in.setOnClickListener(this);
		layout_btn_bw_in.setOnClickListener(this);
		layout_btn_time_in.setOnClickListener(this);		
		layout_jg=(LinearLayout)headPage.findViewById(R.id.putin_form_sljg_layout);
		layout_jg.setOnClickListener(this);
		layout_yy=(LinearLayout) headPage.findViewById(R.id.putin_form_change_layout);
		select_yy=(ImageButton) headPage.findViewById(R.id.ibtn_putin_change_yy);
		tevt_yy=(TextView) headPage.findViewById(R.id.tevt_putin_change_yy);
		
		// The touch listener acts on ACTION_DOWN; the reason button opens the reason selector.
		select_yy.setOnTouchListener(imagesel);
		// In change mode the org cannot be changed: its button is hidden and its row is not
		// clickable. The other fields are prefilled from the original application.
		if(bgyy!=null){
			ibnorg.setVisibility(View.INVISIBLE);
			layout_jg.setBackgroundDrawable(getResources().getDrawable(R.drawable.cxyy));
			layout_jg.setClickable(false);
			layout_yy.setVisibility(View.VISIBLE);
			textorg.setText(jgname);
			tevt_yy.setText(bgyy);
			textorg.setText(jgname);
			tevt_yy.setText(bgyy);
			putintime.setText(ydtime);
			txtport.setText(portname);
			txtdock.setText(dockname);
			editqcs.setText(qcs);
			edithcs.setText(hcs);
			if (storedVoyage == 1) {
				rbtn_yes.setChecked(true);
				rbtn_no.setChecked(false);
				llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
			}else{
				rbtn_yes.setChecked(false);
				rbtn_no.setChecked(true);
				llayout_mpc_voyage_time.setVisibility(View.GONE);
			}
			// Setting the radio buttons above fires onCheckedChanged, so the saved flag is written
			// back afterwards.
			ifvoyage=storedVoyage;
			edt_voyage_time.setText(voyage_time);
		}
		
		// These controls react through imagesel on ACTION_DOWN rather than through onClick.
		ibnorg.setOnTouchListener(imagesel);
		ibnback.setOnTouchListener(imagesel);
		ibnport.setOnTouchListener(imagesel);
		ibndock.setOnTouchListener(imagesel);
		// 2.在第三级列表View里初始化各控件
		finishjg=(TextView) threePage.findViewById(R.id.tevt_finish01_jg);
		finishgk=(TextView) threePage.findViewById(R.id.tevt_finish01_gk);
		finishsj=(TextView) threePage.findViewById(R.id.tevt_finish01_time);
		finishbw=(TextView) threePage.findViewById(R.id.tevt_finish01_bw);
		finishqcs=(TextView) threePage.findViewById(R.id.tevt_finish01_qcs);
		finishhcs=(TextView) threePage.findViewById(R.id.tevt_finish01_hcs);
		finishchangeyy=(TextView) threePage.findViewById(R.id.tevt_finish0_change_yy);
		layout_change=(LinearLayout) threePage.findViewById(R.id.finish_change_yy_layout);
		edtx_putinf01_sbmm=(EditText) threePage.findViewById(R.id.edtx_putinf01_sbmm);
		commint=(LinearLayout) threePage.findViewById(R.id.putin_finish01_commint);
		commint.setOnTouchListener(imagesel);
		// 3.将pageList 作为数据源生成Adapter绑到ViewPager里
		pageList.add(headPage);
		pageList.add(threePage);
		vPager_News.setAdapter(new MyPageAdapter(pageList));
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {//页面滑动时触发
		// State 1 is ViewPager.SCROLL_STATE_DRAGGING. Starting a swipe from the form copies its
		// inputs into the statics before the summary is shown.
		if (arg0 == 1) {
			if (vPager_News.getCurrentItem() == 0){
				ydtime=putintime.getText().toString();
				qcs=editqcs.getText().toString();
				hcs=edithcs.getText().toString();
				
			}
		}

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {//页面选择完成后触发
		switch (arg0) {
		case 0:
			imageDh.setBackgroundResource(R.drawable.sqd2);
			break;
		case 1:
			// The draughts are re-read here as well, so the summary is current even when the page
			// is changed by setCurrentItem without a drag.
			qcs = editqcs.getText().toString();
			hcs=edithcs.getText().toString();
			finishjg.setText(jgname);
			finishgk.setText(portname);
			finishsj.setText(ydtime);
			finishbw.setText(dockname);
			finishqcs.setText(qcs);
			finishhcs.setText(hcs);
			txt_mpc_voyage_in.setText(edt_voyage_time.getText().toString());
			// voyage_time is taken from the edit field only here, when the summary page appears.
			// Submit reads this value rather than the field itself.
			voyage_time=edt_voyage_time.getText().toString();
			// Only change mode shows the reason row on the summary page.
			if(bgyy!=null){
				layout_change.setVisibility(View.VISIBLE);
				finishchangeyy.setText(bgyy);
			}
			imageDh.setBackgroundResource(R.drawable.sqd1);
			break;

		}

	}

	@Override
	public void onClick(View v) {
		Intent intent2;
		switch (v.getId()) {
		case R.id.break_visamenu :
			// 将所有静态变量置为null
			orgcode = null;
			gkcode=null;
			bwcode=null;
			jgname = null;
			portname = null;
			dockname = null;
			ydtime = null;
			qcs = null;
			hcs=null;
			bgyy=null;
			yydm=null;
			old_sqdzj=null;
			finish();
			break;
		case R.id.putin_form_sljg_layout://点击受理机构的时候也应该转到受理机构的选择页面
			Intent sljgItent_new = new Intent(PutinBasic01sqdActivity.this,SelectJG.class);
			startActivityForResult(sljgItent_new,PutinBasic01sqdActivity.REQUESTCODE);
			
			break;
		case R.id.layout_btn_gk_in://点击填写港口时应该转到港口选择页面，但事先应选择受理机构,
			// Port choice needs an org code, because the selector lists ports for that org.
			if (orgcode==null){
				Toast.makeText(PutinBasic01sqdActivity.this, "必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT).show();
				break;
			}
			intent2 = new Intent(PutinBasic01sqdActivity.this,PutinPortSelect.class);
			intent2.putExtra("orgcode", orgcode);
			startActivityForResult(intent2, PutinBasic01sqdActivity.REQUESTCODE);
			break;
		case R.id.layout_btn_bw_in://点击填写靠泊位置时应该转到泊位选择页面，但事先应选择受理机构
			if (orgcode==null){
				Toast.makeText(PutinBasic01sqdActivity.this, "必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT).show();
				break;
			}
			Intent intent3 = new Intent(PutinBasic01sqdActivity.this,PutinDockSelect.class);
			intent3.putExtra("orgcode",orgcode);
			startActivityForResult(intent3, PutinBasic01sqdActivity.REQUESTCODE);
			
			break;
		case R.id.layout_btn_time_in://点击计划进泊时间栏，应该要弹出时间选择框
			// TimeSelect receives putintime as the target of the picked time.
			TimeSelect timesel = new TimeSelect(PutinBasic01sqdActivity.this,putintime);
			timesel.selectTime();
			break;
		case R.id.putin_btn_sq:
			vPager_News.setCurrentItem(0);
			imageDh.setBackgroundResource(R.drawable.sqd2);
			break;
		case R.id.putin_btn_wc:
			// This makes the same copy a swipe makes, because moving pages programmatically
			// produces no drag state.
			if (vPager_News.getCurrentItem() == 0){
				ydtime=putintime.getText().toString();
				qcs=editqcs.getText().toString();
				hcs=edithcs.getText().toString();
			}
			vPager_News.setCurrentItem(1);
			imageDh.setBackgroundResource(R.drawable.sqd1);
			break;
		}

	}
	/**
	 * 判断网络是否可用
	 * @param context
	 * @return true表示网络可用，false表示网络不可用
	 */
	public boolean isNetworkConnected(Context context) {    
	    // Returns false for a null context or when there is no active network, and otherwise
	    // returns whether the active network reports itself available.
	    if (context != null) {    
	      ConnectivityManager mConnectivityManager = (ConnectivityManager) context    
	          .getSystemService(Context.CONNECTIVITY_SERVICE);    
	      NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();    
	      if (mNetworkInfo != null) {    
	         return mNetworkInfo.isAvailable();    
	      }    
	    }    
	    return false;    
	}    

	/**
	 * 选择通过短信发送申请单
	 */
	public void postFormBySMS(){
		new AlertDialog.Builder(this)
		.setTitle("提示")
		.setIcon(android.R.drawable.ic_dialog_info)
		.setMessage("当前网络故障，是否发送短信提交数据？")
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				SmsManager smsManager = SmsManager.getDefault();
				String json;
				ConvertToJson ctj = new ConvertToJson();
				try {
					// Uses the map and sbmm left by the last submit, packs them into JSON, then
					// wraps the JSON with the FLDM and DLMM values from the userInfo preferences.
					json = ctj.convert(map, true, sbmm);
					String flm = sp.getString("FLDM", "");
					String dlmm = sp.getString("DLMM", "");
					SMSPackage sms = new SMSPackage();
					String mesg = sms.packageDatagram(flm, dlmm, json);
					// A single text message is limited here to under 140 characters: 139 is sent,
					// while 140 or more is refused with a hint to submit over the network.
					if(mesg.length()>=140){
						Toast.makeText(PutinBasic01sqdActivity.this, "由于短信申报内容超长，无法进行短信申报，请选择网络申报。", Toast.LENGTH_LONG).show();
					}else{
						smsManager.sendTextMessage("1065000000000000", null, mesg, null, null);
						// After sending, a local copy is saved through the insert or change saver,
						// chosen by mode like the record itself.
						if(bgyy==null){
							InPortVisaApply visaApply=new InPortVisaApply();
							MyDBHelper mdb = new MyDBHelper(PutinBasic01sqdActivity.this);
							visaApply.saveApplayForm(map, mdb.getMDb());
						}else{
							ChangeVisaApply change=new ChangeVisaApply();
							MyDBHelper mdb = new MyDBHelper(PutinBasic01sqdActivity.this);
							change.saveApplayForm(map, mdb.getMDb());
						}
						// A confirmation screen is shown and this activity closes; no reply is
						// awaited here.
						Intent intent = new Intent(PutinBasic01sqdActivity.this,VisaTsDuanxinActivity.class);
						if (bgyy==null){
							intent.putExtra("TITLE", "船舶进港"+gettype()+"申请已发送！");
							intent.putExtra("CONTENT", "您的船舶进港"+gettype()+"申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
						}else{
							intent.putExtra("TITLE", "船舶进港"+gettype()+"变更申请已发送！");
							intent.putExtra("CONTENT", "您的船舶进港"+gettype()+"变更申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
						}
						startActivity(intent);
						finish();
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}catch (ParseException e) {
					e.printStackTrace();
				}
			}
		})
		.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		})
		.show();
	}
	//调用申请线程
	Runnable updateThread = new Runnable(){  
		   @Override  
		   public  void  run(){  
		    // Runs on a background thread. The result always goes back through updateBarHandler,
		    // so the UI is only touched on the main thread.
		    Message msg = new Message();  
		    try {
				String result;
				// Mode picks the service: VisaServices for a new application, ChangeVisaServices
				// for a change. Both receive map, sbmm and true.
				if(bgyy==null){
					VisaServices applyServices = new VisaServices();
					String applyxml = applyServices.visa(map, true, sbmm);
					result=applyxml;
				}else{
					ChangeVisaServices applyServices = new ChangeVisaServices();
					String applyxml = applyServices.visa(map, true, sbmm);
					result=applyxml;
				}
				
				msg.obj=result;
				updateBarHandler.sendMessage(msg); 
			} catch (Exception e) {
				e.printStackTrace();
				// On failure the message is sent with a null obj. The handler turns that into
				// "null", JSONObject rejects it, and the catch branch restores the submit control.
				updateBarHandler.sendMessage(msg);
			}
		   }  
		  };
	 Handler updateBarHandler = new Handler() {
			public void handleMessage(Message msg) {
				// The reply is expected as a JSON object with an int "result" and a string "info";
				// a missing key also lands in the catch branch.
				String result=String.valueOf(msg.obj);
				try {
					JSONObject js=new JSONObject(result);
					int resultCode=js.getInt("result");
					String info=js.getString("info");
					if(resultCode == 1){
						PutinBasic01sqdActivity.this.progressDialog.dismiss();//隐藏进度对话框
						// On success the row is read from datas.table.row. SQDBH, SLJG and ZT are
						// required, while LXDH falls back to an empty string.
						JSONObject row = js.getJSONObject("datas").getJSONObject("table").getJSONObject("row");
						String sqdbh = row.getString("SQDBH");
						sljg = row.getString("SLJG");
						lxdh = row.has("LXDH") ? row.getString("LXDH") : "";
						zt = row.getString("ZT");
						Intent intent = new Intent(PutinBasic01sqdActivity.this, VisaTsSucceedActivity.class);
						intent.putExtra("SQDBH", sqdbh);
						intent.putExtra("SLJG", sljg);
						intent.putExtra("LXDH", lxdh);
						intent.putExtra("ZT", zt);
						intent.putExtra("INFO", info);
						MyDBHelper mdb = new MyDBHelper(PutinBasic01sqdActivity.this);
						// The local copy is written only after the server accepts, using the same
						// record type as the request.
						if (bgyy==null){
						InPortVisaApply visaApply=new InPortVisaApply();
						visaApply.saveApplayForm(map, mdb.getWritableDatabase());
						}else{
							ChangeVisaApply change=new ChangeVisaApply();
							change.saveApplayForm(map, mdb.getWritableDatabase());
						}
						mdb.close();
						startActivity(intent);
						finish();
					}else{
						// On rejection the progress dialog closes and the submit control is
						// enabled again, so the user can retry from the same form. The fail screen
						// is opened on top of it.
						PutinBasic01sqdActivity.this.progressDialog.dismiss();
						PutinBasic01sqdActivity.this.commint.setClickable(true);
						String title=null;
						if (bgyy==null){
							title="船舶进港"+gettype()+"申请提交失败";
						}else{
							title="船舶进港"+gettype()+"变更申请提交失败";
						}
						Intent intent = new Intent(PutinBasic01sqdActivity.this, VisaTsFailActivity.class);
						intent.putExtra("TITLE",title);
						intent.putExtra("INFO", info);
						startActivity(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
					progressDialog.dismiss();
					commint.setClickable(true);
					Toast.makeText(PutinBasic01sqdActivity.this, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
				}
				
			}
		};
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Both radio buttons were registered in initvoyage, and each case sets ifvoyage and
			// the visibility of the voyage-count rows.
			switch (buttonView.getId()) {
			case R.id.rbtn_no:
				ifvoyage=1;
				llayout_voyage_time.setVisibility(View.VISIBLE);
				llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
				txt_voyage_tip.setVisibility(View.VISIBLE);
				break;
			case R.id.rbtn_yes:
				llayout_voyage_time.setVisibility(View.GONE);
				ifvoyage=0;
				llayout_mpc_voyage_time.setVisibility(View.GONE);
				edt_voyage_time.setText("");
				txt_voyage_tip.setVisibility(View.GONE);
				break;
			}

		}
		
		
				
		View.OnTouchListener imagesel = new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				Intent intent2;
				// Only ACTION_DOWN is handled. Returning false lets the view go on with its normal
				// touch handling.
				if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
					switch (arg0.getId()) {
						case R.id.ibtnydsj02://时间按钮
							TimeSelect timesel = new TimeSelect(PutinBasic01sqdActivity.this,putintime);
							timesel.selectTime();
							break;
						case R.id.putin_finish01_commint:
							// The submit control is made non-clickable while a network request
							// runs, and this guard stops a second touch from sending again.
							if (!commint.isClickable())
								break;
							// 完成提交按钮：校验表单，组装申请单写入Map后提交
							List<XK_QZSQ> sqdlist = new ArrayList<XK_QZSQ>();
							// Both record types are filled side by side. Only the one matching the
							// mode goes into map, the other is dropped.
							XK_QZSQ sqd = new XK_QZSQ();
							List<XK_QZBG> bgsqdlist = new ArrayList<XK_QZBG>();
							XK_QZBG bgsqd = new XK_QZBG();
							// The checks run in order: org, port, berth, time, draughts, voyage
							// count, password. The first that fails shows a toast and leaves the
							// switch via break.
							if(jgname==null){
								Toast.makeText(PutinBasic01sqdActivity.this, "受理机构不能为空，请返回输入", Toast.LENGTH_SHORT).show();
								break;
							}
							sqd.setSLJGDM(orgcode);
							sqd.setSLJGMC(jgname);
							if(portname==null){
									Toast.makeText(PutinBasic01sqdActivity.this, "港口不能为空，请返回输入", Toast.LENGTH_SHORT).show();
								break;
							}
							sqd.setGKBH(gkcode);
							sqd.setGKMC(portname);
							bgsqd.setGKBH(gkcode);
							bgsqd.setGKMC(portname);
							if(dockname==null){
								Toast.makeText(PutinBasic01sqdActivity.this, "泊位不能为空，请返回输入", Toast.LENGTH_SHORT).show();
								break;
							}
							sqd.setTKBW(dockname);
							sqd.setTKBWDM(bwcode);
							bgsqd.setTKBW(dockname);
							bgsqd.setTKBWDM(bwcode);
							SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							if (putintime.getText() == null ||putintime.getText().equals("")) {
								Toast.makeText(PutinBasic01sqdActivity.this, "预抵时间不能为空", Toast.LENGTH_SHORT).show();
								break;
							}else{
								StringBuffer time = new StringBuffer();
								time.append(finishsj.getText());  
								// The shown time has no seconds, so the seconds field 13 is
								// appended to make a yyyy-MM-dd HH:mm:ss string that
								// Timestamp.valueOf accepts.
								time.append(String.format(":" + "%02d", 13));
							
								// Both sides are second-precision Timestamps, and the planned time
								// must not be earlier than now.
								if (Timestamp.valueOf(time.toString()).before(Timestamp.valueOf((sdf2.format(new Date())))) ) {
									Toast.makeText(PutinBasic01sqdActivity.this, "预抵时间不能小于当前时间", Toast.LENGTH_SHORT).show();
									break;
								} else {
									sqd.setYJSJ(Timestamp.valueOf(time.toString()));
									sqd.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));
									sqd.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));
									bgsqd.setYJSJ(Timestamp.valueOf(time.toString()));
									bgsqd.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));
									bgsqd.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));
								}
							}
							
							if (qcs == null || qcs.equals("")) {
								Toast.makeText(PutinBasic01sqdActivity.this, "前吃水不能为空，请返回输入", Toast.LENGTH_SHORT).show();
								break;
							} else {
								// The front draught must lie in (0, 20]: 20 passes, while 0 and
								// 20.5 are refused. The string must parse as a number.
								if (Double.parseDouble(qcs) > 20 || Double.parseDouble(qcs) < 0|| Double.parseDouble(qcs) == 0) {
									Toast.makeText(PutinBasic01sqdActivity.this, "前吃水必须大于0且不能大于20", Toast.LENGTH_SHORT).show();
									break;
								} else {
									sqd.setQCS(Double.parseDouble(qcs));
									bgsqd.setQCS(Double.parseDouble(qcs));
								}
							}
							if (hcs == null || hcs.equals("")) {
									Toast.makeText(PutinBasic01sqdActivity.this, "后吃水不能为空，请返回输入",Toast.LENGTH_SHORT).show();
									break;
							} else {
								// The rear draught uses the same (0, 20] range as the front
								// draught.
								if (Double.parseDouble(hcs) > 20
										|| Double.parseDouble(hcs) < 0
										|| Double.parseDouble(hcs) == 0) {
									Toast.makeText(PutinBasic01sqdActivity.this, "后吃水必须大于0且不能大于20", Toast.LENGTH_SHORT).show();
									break;
								}else {
									sqd.setHCS(Double.parseDouble(hcs));
									bgsqd.setHCS(Double.parseDouble(hcs));
									// With the yes button checked, a non-empty count must parse as
									// an int and must not be 0. With no checked, the count is
									// fixed at 1. Yes with an empty count is refused.
									if(rbtn_yes.isChecked() && !StringUtils.isEmpty(voyage_time)){
										int voyagetime=Integer.parseInt(voyage_time);
										if(voyagetime==0){
											Toast.makeText(PutinBasic01sqdActivity.this, "航次数量不能为零", Toast.LENGTH_SHORT).show();
											break;
										}
										sqd.setHCSL(voyagetime);
										sqd.setSFDQQZ(ifvoyage);
										bgsqd.setHCSL(voyagetime);
										bgsqd.setSFDQQZ(ifvoyage);
									}else if(rbtn_no.isChecked()){
										int voyagetime=1;
										sqd.setHCSL(voyagetime);
										sqd.setSFDQQZ(ifvoyage);
										bgsqd.setHCSL(voyagetime);
										bgsqd.setSFDQQZ(ifvoyage);
									}else{
										Toast.makeText(PutinBasic01sqdActivity.this, "航次数量不能为空，请返回输入", Toast.LENGTH_SHORT).show();
										break;
									}
									// The password is trimmed and must have at least 6 characters;
									// it is kept in sbmm for the service call.
									if (!"".equals(edtx_putinf01_sbmm.getText().toString().trim())) {
										sbmm = edtx_putinf01_sbmm.getText().toString().trim();
										// 申报密码不能少于6位，否则提示重新输入
										if (sbmm.length() < 6) {
											Toast.makeText(PutinBasic01sqdActivity.this, "申报密码为6位，不能少于6位", Toast.LENGTH_LONG).show();
											break;
										}
										SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
										format.format(new Date(System.currentTimeMillis()));
										// A random UUID becomes the new record's key SQDZJ. A
										// change record also carries the original key as YSQDZJ
										// and the reason code as YYDM.
										uuid = UUID.randomUUID().toString();
										sqd.setSQDBH("");
										sqd.setCBSBH(sp.getString("CBSBH", ""));
										sqd.setQZLX(0);
										sqd.setSQDZJ(uuid);
										sqd.setZTDM("01");
										sqdlist.add(sqd);
										bgsqd.setSQDBH("");
										bgsqd.setCBSBH(sp.getString("CBSBH", ""));
										bgsqd.setSQDZJ(uuid);
										bgsqd.setZTDM("01");
										bgsqd.setYSQDZJ(old_sqdzj);
										bgsqd.setYYDM(yydm);
										bgsqdlist.add(bgsqd);
										// A new map is built on each submit, so a later submit
										// never reuses an earlier record.
										map = new HashMap();
										if(bgyy==null){
											map.put("XK_QZSQ", sqdlist);
										}else{
											map.put("XK_QZBG", bgsqdlist);
										}
										
										if(isNetworkConnected(PutinBasic01sqdActivity.this)){
											// Commit is disabled while the request runs so a
											// second tap cannot submit twice. It is enabled again
											// when the submission fails or the server answers
											// with a result other than 1.
											commint.setClickable(false);
											progressDialog = new ProgressDialog(PutinBasic01sqdActivity.this);
											progressDialog.setTitle("表单提交中");
											progressDialog.setMessage("正在提交数据，请稍等...");
											progressDialog.setCanceledOnTouchOutside(false);
											progressDialog.show();
											new Thread(updateThread).start();//如果网络正常，采用网络方式提交申请单
										}else{//网络故障采用短信方式提交申请单
											// Without a network the form goes to PostFormBySMS
											// with the same map and password, and the submit
											// control stays clickable.
											PostFormBySMS postForm = new PostFormBySMS();
											postForm.postForm(PutinBasic01sqdActivity.this, map, sbmm, bgyy, true);
										}
										
									} else {
										Toast.makeText(PutinBasic01sqdActivity.this, "申报密码不能为空", Toast.LENGTH_SHORT).show();
										break;
									}
								}

							 }
						break;
						case R.id.ibtn_putin_selorg://点击填写受理机构时应该转到受理机构的选择页面
							intent2 = new Intent(PutinBasic01sqdActivity.this,SelectJG.class);
							startActivityForResult(intent2,PutinBasic01sqdActivity.REQUESTCODE);
						break;
						case R.id.putin_sel_port://点击填写港口时应该转到港口选择页面，但事先应选择受理机构
							if (orgcode==null){
								Toast.makeText(PutinBasic01sqdActivity.this, "必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT).show();
								break;
							}
							intent2 = new Intent(PutinBasic01sqdActivity.this,PutinPortSelect.class);
							intent2.putExtra("orgcode", orgcode);
							startActivityForResult(intent2, PutinBasic01sqdActivity.REQUESTCODE);
						break;
						case R.id.putin_sel_dock://点击填写靠泊位置时应该转到泊位选择页面，但事先应选择受理机构
							if (orgcode==null){
								Toast.makeText(PutinBasic01sqdActivity.this, "必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT).show();
								break;
							}
							Intent intent3 = new Intent(PutinBasic01sqdActivity.this,PutinDockSelect.class);
							intent3.putExtra("orgcode",orgcode);
							startActivityForResult(intent3, PutinBasic01sqdActivity.REQUESTCODE);
						break;
						case R.id.ibtn_putin_change_yy:
							 // Picking another reason restarts the flow: the selector gets the
							 // original key and type, and this activity closes.
							 Intent in = new Intent(PutinBasic01sqdActivity.this, SelectVisaChangeYYActivity.class);
							 in.putExtra("sqdzj", old_sqdzj);
							 in.putExtra("qzlx", qzlx);
							 startActivity(in);
							 finish();
						break;
					}
					}
				// The touch is never consumed, for every control handled here.
				return false;
			}
		};
}
