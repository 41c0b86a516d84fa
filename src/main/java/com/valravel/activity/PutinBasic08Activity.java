/*
 * Runs the multi-page form for a tugboat or barge port-entry visa application, either a new one or
 * a change to an earlier one, and submits it online or by SMS. A ViewPager holds three pages:
 * berth and time details, barge counts, and a confirmation page that receives copies of the
 * entered values when it is selected. When the "gqyy" extra is present, the earlier application is
 * loaded from the local XK_QZSQ table, the form is prefilled and the institution is locked. On
 * submit, the fields are validated and getBean builds an XK_QZSQ or XK_QZBG map. With a network,
 * updateThread posts that map and updateBarHandler saves it locally on success; otherwise
 * PostFormBySMS takes over.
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

/**
 * The activity listens for its own clicks, page changes and radio-button changes, so onClick,
 * onPageSelected and onCheckedChanged all dispatch on view ids or positions.
 */
public class PutinBasic08Activity extends BaseActivity implements
		View.OnClickListener, ViewPager.OnPageChangeListener, CompoundButton.OnCheckedChangeListener {
	private LinearLayout commit;
	private TextView putintime;
	private ImageButton timeBtn;
	private ImageButton ibtnSelectJG,ibtnSelect_yy, ivSelectPort, ivSelectDock;
	private TextView textvJigou;
	private TextView textvPort;
	private TextView textvDock;
	private EditText edtqcs;
	private EditText edthcs;
	private EditText edtbc;
	private EditText edtjzbc;
	private TextView textv_yy;
	private Double qianCS,houCS;
	private TextView finishjg,finishgk, finishbw, finishsj,finishbc,finishjzbc, finishqcs, finishhcs;
	private ViewPager vPager_News;
	private ImageView bottombg;

	private LinearLayout back_from_tuochuan;
	private LinearLayout layout_change;
	private Button btn1, btn2, btn3;
	private List<View> views;
	/**
	 * These fields are static, so a value set by an earlier instance of this screen stays until
	 * something overwrites it; onCreate always overwrites bgyy, yydm and old_sqdzj, but the codes
	 * and names are reloaded only when getQZSQdata finds a row.
	 */
	private static String sljg, lxdh, zt,bgyy,yydm,old_sqdzj,gkcode,bwcode,orgcode,qzlx,jigouName,portName,dockName;
	private static String ydtime,sqbh;
	private String voyage_time;
	private LinearLayout ll_sqd_timeselect_in,container_in_sljg_layout,container_in_changeyy_layout,ll_sqd_bw_in,ll_sqd_gk_in;
	/**
	 * bc is the barge count and jzbc the count checked against it on submit; ifvoyage holds 1 or 0
	 * and is sent as SFDQQZ.
	 */
	private int bc,jzbc,ifvoyage;
	private LinearLayout bgyy_finish_layout,llayout_mpc_voyage_time;
	private TextView tevt_finish0_change_yy,tip_change_reason,txt_mpc_voyage_in,txt_voyage_tip;
	private EditText edtx_putinf08_sbmm;
	private String sbmm;
	private static final int REQUESTCODE = 1;
	private ProgressDialog progressDialog;
	private View view1, view2, view3;
	private TextView tip_voyage_time;
	private LinearLayout llayout_voyage_time;
    private RadioButton rbtn_yes,rbtn_no;
	private EditText edt_voyage_time;
	private String uuid;
	/**
	 * Holds the exact map that updateThread sent, so the handler saves a record with the same
	 * SQDZJ the server received instead of calling getBean again and getting a new UUID.
	 */
	private Map sentBean;
    private SharedPreferences sp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.putin_basic08);
		SysApplication.getInstance().addActivity(this);
		// A non-null bgyy switches every later branch (prefill, confirmation reason row, bean
		// type, success and failure titles) into change mode.
		bgyy=getIntent().getStringExtra("gqyy");
		yydm=getIntent().getStringExtra("yydm");
		old_sqdzj=getIntent().getStringExtra("sqdzj");
		
		sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		// Only a change request carries the earlier key; without it, the static fields keep
		// whatever they last held.
		if(old_sqdzj!=null){
			getQZSQdata(old_sqdzj);
		}
		initContentUI();
		initContentView();
	}
	/**
	 * Reads the first matching XK_QZSQ row into the static fields. If no row matches, nothing is
	 * assigned and the cursor and helper are still closed.
	 */
	private void getQZSQdata(String sqdzj) {
		MyDBHelper myDbHelper=new MyDBHelper(this);
		// 单引号转义，防止拼接条件被注入
		Cursor cursor=myDbHelper.queryRecordByCondtion("XK_QZSQ", " WHERE SQDZJ='"+sqdzj.replace("'", "''")+"'");
		if(cursor.getCount()>0){
			cursor.moveToFirst();
			orgcode=cursor.getString(cursor.getColumnIndex("SLJGDM"));
			gkcode=cursor.getString(cursor.getColumnIndex("GKBH"));
			bwcode=cursor.getString(cursor.getColumnIndex("TKBWDM"));
			jigouName=cursor.getString(cursor.getColumnIndex("SLJGMC"));
			portName=cursor.getString(cursor.getColumnIndex("GKMC"));
			dockName=cursor.getString(cursor.getColumnIndex("TKBW"));
			// Keeps the first 16 characters ("yyyy-MM-dd HH:mm"), the same shape the time picker
			// writes, because submit appends ":13" to build a full timestamp.
			ydtime=cursor.getString(cursor.getColumnIndex("YJSJ")).substring(0, 16);
			qianCS=cursor.getDouble(cursor.getColumnIndex("QCS"));
			houCS=cursor.getDouble(cursor.getColumnIndex("HCS"));
			qzlx=cursor.getString(cursor.getColumnIndex("QZLX"));
			bc=cursor.getInt(cursor.getColumnIndex("BCSL"));
			jzbc=cursor.getInt(cursor.getColumnIndex("BGBC"));
			voyage_time=cursor.getString(cursor.getColumnIndex("HCSL"));
			ifvoyage=cursor.getInt(cursor.getColumnIndex("SFDQQZ"));
		}
		cursor.close();
		myDbHelper.close();
		
	}

	private void initContentUI() {

		back_from_tuochuan = (LinearLayout) findViewById(R.id.back_from_tuochuan);
		btn1 = (Button) findViewById(R.id.btn1_tuochuan);
		btn2 = (Button) findViewById(R.id.btn2_tuochuan);
		btn3 = (Button) findViewById(R.id.btn3_tuochuan);
		bottombg = (ImageView) findViewById(R.id.img_tc_bottom);
		
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		btn3.setOnClickListener(this);
		back_from_tuochuan.setOnClickListener(this);

	}
	
	/**
	 * Builds the three pages and wires their widgets. The voyage widgets must be bound through
	 * initvoyage before the change-mode block, because that block sets rbtn_yes, rbtn_no and
	 * edt_voyage_time.
	 */
	private void initContentView() {
		vPager_News = (ViewPager) findViewById(R.id.vPager_tuochuan);
		views = new ArrayList<View>();
		LayoutInflater inflater = getLayoutInflater();
		view1 = inflater.inflate(R.layout.container_in_view1, null);
		view2 = inflater.inflate(R.layout.putin_tugboat, null);
		view3 = inflater.inflate(R.layout.putin_finish08tugbpat, null);
		views.add(view1);
		views.add(view2);
		views.add(view3);

		// initvoyage overwrites ifvoyage from the layout's default radio state, so the loaded
		// value is saved here and written back at the end of the change-mode block.
		int storedVoyage=ifvoyage;
		initvoyage(view1,view3);
		tip_change_reason=(TextView) view3.findViewById(R.id.tip_change_reason);
		tip_change_reason.setText(gettypechange()+"原因");

		textvJigou = (TextView) view1.findViewById(R.id.textv_jigou_in);
		textvPort = (TextView) view1.findViewById(R.id.textv_port_in);
		textvDock = (TextView) view1.findViewById(R.id.textv_dock_in);
		putintime = (TextView) view1.findViewById(R.id.textv_time_in);
		edtqcs = (EditText) view1.findViewById(R.id.edtv_qcs_in);
		edthcs = (EditText) view1.findViewById(R.id.edtv_hcs_in);
		//ivSelectPort 选择港口,ivSelectDock选择泊位 ibtn_time_in选择时间

		ibtnSelectJG = (ImageButton) view1.findViewById(R.id.ibtn_jigou_in);
		ivSelectPort = (ImageButton) view1.findViewById(R.id.ibtn_gkselect_in);
		ivSelectDock = (ImageButton) view1.findViewById(R.id.ibtn_bwselect_in);
		timeBtn = (ImageButton) view1.findViewById(R.id.ibtn_time_in);
		ll_sqd_gk_in=(LinearLayout) view1.findViewById(R.id.ll_sqd_gk_in);
		ll_sqd_bw_in=(LinearLayout) view1.findViewById(R.id.ll_sqd_bw_in);
		ll_sqd_timeselect_in=(LinearLayout) view1.findViewById(R.id.ll_sqd_timeselect_in);
		ll_sqd_gk_in.setOnClickListener(this);
		ll_sqd_bw_in.setOnClickListener(this);
		ll_sqd_timeselect_in.setOnClickListener(this);
		
		edtbc=(EditText) view2.findViewById(R.id.edit_tugboat_bc);
		edtjzbc=(EditText) view2.findViewById(R.id.edit_tugboat_xzbc);

		finishjg = (TextView) view3.findViewById(R.id.tevt_finish08_jg);
		finishgk = (TextView) view3.findViewById(R.id.tevt_finish08_gk);
		finishbw = (TextView) view3.findViewById(R.id.tevt_finish08_bw);
		finishsj = (TextView) view3.findViewById(R.id.tevt_finish08_time);
		finishqcs = (TextView) view3.findViewById(R.id.tevt_finish08_qcs);
		finishhcs = (TextView) view3.findViewById(R.id.tevt_finish08_hcs);
		finishbc=(TextView) view3.findViewById(R.id.tevt_finish08_bc);
		finishjzbc=(TextView) view3.findViewById(R.id.tevt_finish08_jzbc);
		
		bgyy_finish_layout=(LinearLayout) view3.findViewById(R.id.finish_change_yy_layout);
		tevt_finish0_change_yy=(TextView) view3.findViewById(R.id.tevt_finish0_change_yy);
		edtx_putinf08_sbmm=(EditText) view3.findViewById(R.id.edtx_putinf08_sbmm);
		commit = (LinearLayout) view3.findViewById(R.id.putin_finish08_commit);
		
		ibtnSelectJG.setOnClickListener(this);
		ivSelectPort.setOnClickListener(this);
		ivSelectDock.setOnClickListener(this);
		timeBtn.setOnClickListener(this);
		commit.setOnClickListener(this);
		// MyPageAdapter receives the pages in the order view1, view2, view3, which is the position
		// order onPageSelected switches on.
		vPager_News.setAdapter(new MyPageAdapter(views));
		vPager_News.setOnPageChangeListener(this);
		
		container_in_sljg_layout=(LinearLayout) view1.findViewById(R.id.container_in_sljg_layout);
		container_in_sljg_layout.setOnClickListener(this);		
		container_in_changeyy_layout=(LinearLayout) view1.findViewById(R.id.container_in_changeyy_layout);
		ibtnSelect_yy=(ImageButton) view1.findViewById(R.id.ibtn_container_changeyy);
		textv_yy=(TextView) view1.findViewById(R.id.textv_container_change_yy);
		
		// In change mode, the institution cannot be reselected and all values come from the loaded
		// record. For example, a stored SFDQQZ of 1 checks rbtn_yes and shows the voyage count row
		// on the confirmation page.
		if(bgyy!=null){
			ibtnSelectJG.setVisibility(View.INVISIBLE);
			container_in_sljg_layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.cxyy));
			container_in_sljg_layout.setClickable(false);
			
			textvJigou.setText(jigouName);
			textvPort.setText(portName);
			textvDock.setText(dockName);
			putintime.setText(ydtime);
			edtqcs.setText(qianCS.toString());
			edthcs.setText(houCS.toString());
			edtbc.setText(bc+"");
			edtjzbc.setText(jzbc+"");
			if(storedVoyage==1){
				rbtn_yes.setChecked(true);
				rbtn_no.setChecked(false);
				llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
			}else{
				rbtn_yes.setChecked(false);
				rbtn_no.setChecked(true);
				llayout_mpc_voyage_time.setVisibility(View.GONE);
			}
			// Restores the value saved before initvoyage reset it.
			ifvoyage=storedVoyage;
			edt_voyage_time.setText(voyage_time);
			
			container_in_changeyy_layout.setVisibility(View.VISIBLE);
			textv_yy.setText(bgyy);
			ibtnSelect_yy.setOnClickListener(this);
		}
		
	}	
	/**
	 * Binds the voyage-count widgets on the first page (view) and the matching summary row on the
	 * confirmation page (view2). It sets ifvoyage and the visibility of both rows from whichever
	 * radio button is checked when the layout is inflated.
	 */
	public void initvoyage(View view,View view2){
		 llayout_voyage_time=(LinearLayout) view.findViewById(R.id.llayout_voyage_time);
		 rbtn_yes=(RadioButton) view.findViewById(R.id.rbtn_yes);
		 rbtn_no=(RadioButton) view.findViewById(R.id.rbtn_no);
		 edt_voyage_time=(EditText) view.findViewById(R.id.edt_voyage_time);
		 tip_voyage_time=(TextView) view.findViewById(R.id.tip_voyage_time);
		 tip_voyage_time.setText(getvoyagetype2());
		 txt_voyage_tip=(TextView) view.findViewById(R.id.txt_voyage_tip);
		 txt_voyage_tip.setText("如是"+getvoyagetype2()+"车客驳、货物、集装箱均输入平均数。");
		 // At this point the checked state comes only from the layout, because the change-mode
		 // prefill runs later in initContentView.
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
		 
		 txt_mpc_voyage_in=(TextView) view2.findViewById(R.id.txt_mpc_voyage_in);
		 llayout_mpc_voyage_time=(LinearLayout) view2.findViewById(R.id.llayout_mpc_voyage_time);
		 if(rbtn_yes.isChecked()){
			llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
		 }else{
			 llayout_mpc_voyage_time.setVisibility(View.GONE);
		 }
		 
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 4) {
			if (requestCode == REQUESTCODE) {
				// Ports and berths are picked per institution (orgcode is passed to those
				// pickers), so a new institution clears the port and dock names already shown.
				if(data.getStringExtra("jigouName")!=null){
					jigouName=data.getStringExtra("jigouName");
					orgcode=data.getStringExtra("jigouDM");
					portName = null;
					dockName = null;
					textvPort.setText(portName);
					textvDock.setText(dockName);
					textvJigou.setText(jigouName);
				}
				if (data.getStringExtra("portnam") != null) {
					portName = data.getStringExtra("portnam");
					gkcode=data.getStringExtra("gkcode");
					textvPort.setText(portName);
				}
				if (data.getStringExtra("docknam") != null) {
					dockName = data.getStringExtra("docknam");
					bwcode=data.getStringExtra("bwcode");
					textvDock.setText(dockName);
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

	@Override
	public void onPageSelected(int position) {
		switch (position) {
		case 0:
			bottombg.setImageResource(R.drawable.u53);
			break;
		case 1:
			bottombg.setImageResource(R.drawable.u131);
			break;
		case 2:
			//手动输入不及时，需要点击跳转到确认页面的时候就赋予值
			if(!"".equals(edtqcs.getText().toString().trim())){
				qianCS=Double.parseDouble(edtqcs.getText().toString());
			}
			if(!"".equals(edthcs.getText().toString().trim())){
				houCS=Double.parseDouble(edthcs.getText().toString());
			}
			if(!"".equals(edtbc.getText().toString().trim())){
				bc=Integer.parseInt(edtbc.getText().toString());
			}
			if(!"".equals(edtjzbc.getText().toString().trim())){
				jzbc=Integer.parseInt(edtjzbc.getText().toString());
			}
			// The reason text is copied only in change mode. In new-application mode, the reason
			// row keeps its layout visibility.
			if(bgyy!=null){
				bgyy_finish_layout.setVisibility(View.VISIBLE);
				tevt_finish0_change_yy.setText(textv_yy.getText().toString());
			}
			
			finishjg.setText(textvJigou.getText().toString());
			finishgk.setText(textvPort.getText().toString());
			finishbw.setText(textvDock.getText().toString());
			finishsj.setText(putintime.getText().toString());
			finishqcs.setText(edtqcs.getText().toString());
			finishhcs.setText(edthcs.getText().toString());
			finishbc.setText(edtbc.getText().toString());
			finishjzbc.setText(edtjzbc.getText().toString());
			txt_mpc_voyage_in.setText(edt_voyage_time.getText().toString());
			// Submit and getBean use this copy, not the live EditText, so an edit made after
			// leaving the confirmation page is read only when the page is selected again.
			voyage_time=edt_voyage_time.getText().toString();
			bottombg.setImageResource(R.drawable.u262);

			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibtn_gkselect_in:
			// Port and berth lists depend on the institution code, so each port or berth entry
			// point first requires orgcode.
			if(orgcode==null){
				Toast.makeText(this, "必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT).show();
				break;
			}
			Intent portItent = new Intent(this, PutinPortSelect.class);
			portItent.putExtra("orgcode", orgcode);
			startActivityForResult(portItent, REQUESTCODE);
			break;
		case R.id.container_in_sljg_layout:
			Intent sljgItent2 = new Intent(this, SelectJG.class);
			startActivityForResult(sljgItent2, REQUESTCODE);
			break;
		case R.id.ibtn_jigou_in:
			Intent sljgItent = new Intent(this, SelectJG.class);
			startActivityForResult(sljgItent, REQUESTCODE);
			break;
		case R.id.ll_sqd_gk_in:
			if(orgcode==null){
				Toast.makeText(this, "必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT).show();
				break;
			}
			Intent portItent2 = new Intent(this, PutinPortSelect.class);
			portItent2.putExtra("orgcode", orgcode);
			startActivityForResult(portItent2, REQUESTCODE);
			break;
		case R.id.ll_sqd_bw_in:
			if(orgcode==null){
				Toast.makeText(this, "必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT).show();
				break;
			}
			Intent dockItent2 = new Intent(this, PutinDockSelect.class);
			dockItent2.putExtra("orgcode", orgcode);
			startActivityForResult(dockItent2, REQUESTCODE);
			break;
		case R.id.ibtn_bwselect_in:
			if(orgcode==null){
				Toast.makeText(this, "必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT).show();
				break;
			}
			Intent dockItent = new Intent(this, PutinDockSelect.class);
			dockItent.putExtra("orgcode", orgcode);
			startActivityForResult(dockItent, REQUESTCODE);
			break;
		case R.id.ll_sqd_timeselect_in:
			new TimeSelect(this, putintime).selectTime();
			break;
		case R.id.ibtn_time_in:
			new TimeSelect(this, putintime).selectTime();
			break;
		case R.id.ibtn_container_changeyy://变更原因
			// Choosing a new change reason is done on another screen, which receives the earlier
			// key and visa type. This screen then closes, so the form is rebuilt from scratch
			// afterwards.
			Intent in=new Intent(this, SelectVisaChangeYYActivity.class);
			in.putExtra("sqdzj", old_sqdzj);
			in.putExtra("qzlx",qzlx);
			startActivity(in);
			finish();
			break;
		case R.id.back_from_tuochuan:
			finish();
			break;
		case R.id.btn1_tuochuan:
			vPager_News.setCurrentItem(0);
			bottombg.setImageResource(R.drawable.u53);
			break;
		case R.id.btn2_tuochuan:
			vPager_News.setCurrentItem(1);
			bottombg.setImageResource(R.drawable.u131);
			break;
		case R.id.btn3_tuochuan:
			vPager_News.setCurrentItem(2);
			bottombg.setImageResource(R.drawable.u262);
			break;
		case R.id.putin_finish08_commit:// 提交
			// Submit checks run in order, and the first failure shows a toast and breaks out:
			// password, institution, port, berth, time, time not in the past, draughts, draught
			// range, voyage count, then barge counts. Only after all of them pass is the data
			// sent.
			if(!"".equals(edtx_putinf08_sbmm.getText().toString().trim())){
				sbmm=edtx_putinf08_sbmm.getText().toString().trim();
				// Trimmed passwords shorter than 6 characters are rejected; longer ones pass this
				// check.
				if(sbmm.length()<6){
					Toast.makeText(this, "申报密码为6位，不能少于6位", Toast.LENGTH_LONG).show();
					break;
				}
				SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				StringBuffer time = new StringBuffer();
				time.append(putintime.getText().toString());
				// The picked time has minutes only, so the fixed seconds value 13 is appended:
				// "yyyy-MM-dd HH:mm" becomes "yyyy-MM-dd HH:mm:13", which Timestamp.valueOf can
				// parse.
				time.append(String.format(":%02d", 13));
				 if ("".equals(textvJigou.getText().toString())) {
					 Toast.makeText(this, "受理机构不能为空", Toast.LENGTH_SHORT).show();
					 break;
				 }
				 if ("".equals(textvPort.getText().toString())) {
					 Toast.makeText(this, "预抵港口不能为空", Toast.LENGTH_SHORT).show();
					 break;
				 }
				 if ("".equals(textvDock.getText().toString())) {
					 Toast.makeText(this, "泊位不能为空", Toast.LENGTH_SHORT).show();
					 break;
				 }
				 if ("".equals(putintime.getText().toString())) {
					 Toast.makeText(this, "预抵时间不能为空", Toast.LENGTH_SHORT).show();
					 break;
				 }
				 // The current time is formatted and parsed again, which drops milliseconds so
				 // both sides are compared at second precision.
				 if (Timestamp.valueOf(time.toString()).before(
						 Timestamp.valueOf(sdf2
								 .format(new Date())))) {
					 Toast.makeText(this, "预抵时间不能小于当前时间",
							 Toast.LENGTH_SHORT).show();
					 break;
				 }
				 if ("".equals(edtqcs.getText().toString())) {
					 Toast.makeText(this, "前吃水不能为空", Toast.LENGTH_SHORT).show();
					 break;
				 }
				 if ("".equals(edthcs.getText().toString())) {
					 Toast.makeText(this, "后吃水不能为空", Toast.LENGTH_SHORT).show();
					 break;
				 }
				 // The empty if-branch means the value passes. The check rejects exactly 0 and
				 // anything above 20, so 20.0 passes and 20.5 shows the toast; the same rule
				 // applies to houCS below.
				 if(qianCS!=0&&!(qianCS>20)){
					 
				 }else{
					 Toast.makeText(this, "前吃水范围应大于0小于20米！", Toast.LENGTH_LONG).show();
					 break;
				 }
				 if(houCS!=0&&!(houCS>20)){
					 
				 }else{
					 Toast.makeText(this, "后吃水范围应大于0小于20米！", Toast.LENGTH_LONG).show();
					 break;
				 }
				 if(rbtn_yes.isChecked()){//选中有不定期情况
					 if(StringUtils.isEmpty(voyage_time)){
						 Toast.makeText(this, "请填写航次数量", Toast.LENGTH_LONG).show();
						 break;
					 }
				 }
				 // This applies whether or not the box is ticked: a voyage count of "0" is
				 // refused, while a blank one passes here and becomes 1 in getBean.
				 if(!StringUtils.isEmpty(voyage_time)){
					 if(Integer.parseInt(voyage_time)==0){
						 Toast.makeText(this, "航次数量不能为零", Toast.LENGTH_LONG).show();
						 break;
					 } 
				 }
				 // For example, bc 3 with jzbc 4 is refused; equal counts pass.
				 if(jzbc>bc){
					 Toast.makeText(this, "解载驳船不能大于驳船", Toast.LENGTH_LONG).show();
					 break;
				 }
					// The commit view is made unclickable while the request runs, so a second tap
					// cannot start a second upload. The handler makes it clickable again on
					// failure.
					if(isNetworkConnected(this)){//有网络
						 commit.setClickable(false);
						 
						 progressDialog=new ProgressDialog(PutinBasic08Activity.this);
						 progressDialog.setTitle("表单提交中");
						 progressDialog.setMessage("正在提交数据，请稍等...");
						 progressDialog.setCanceledOnTouchOutside(false);
						 progressDialog.show();
						
						 // The network call runs on a worker thread; its result comes back through
						 // updateBarHandler.
						 new Thread(updateThread).start();
					}else{
						 // Without a network, the form goes to PostFormBySMS with the same bean,
						 // password and change-mode flag.
						 PostFormBySMS postForm=new PostFormBySMS();
						 postForm.postForm(this, getBean(),sbmm,bgyy, true);
					}
					
			}else{//申报密码为空
				Toast.makeText(this, "申报密码不能为空", Toast.LENGTH_LONG).show();
			}
			
		default:
			break;
		}

	}

	/**
	 * Builds the upload map from the current static and field values. New applications get a
	 * one-element "XK_QZSQ" list; changes get a one-element "XK_QZBG" list that also points to the
	 * earlier key. Times are parsed with Timestamp.valueOf, so a confirmation time not in
	 * "yyyy-MM-dd HH:mm" form throws IllegalArgumentException.
	 */
	public Map getBean() {
		Map map=new HashMap();
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		StringBuffer time = new StringBuffer();
		// The time is read from the confirmation page, which onPageSelected filled from putintime.
		time.append(finishsj.getText());
		time.append(String.format(":%02d", 13));
		
		// Every call draws a new UUID, so each getBean call yields a different SQDZJ; a map sent
		// to the server and saved locally must come from one call to share a key.
		uuid=UUID.randomUUID().toString();
		// A null bgyy means a new application; otherwise the map describes a change to old_sqdzj
		// with reason code yydm.
		if(bgyy==null){
			List<XK_QZSQ> sqdList=new ArrayList<XK_QZSQ>();
			XK_QZSQ sqd=new XK_QZSQ();
			sqd.setSLJGDM(orgcode);
			sqd.setSLJGMC(jigouName);
			sqd.setGKBH(gkcode);
			sqd.setGKMC(portName);
			sqd.setTKBW(dockName);
			sqd.setTKBWDM(bwcode);
			sqd.setYJSJ(Timestamp.valueOf(time.toString()));
			sqd.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));
			sqd.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));
			sqd.setQCS(qianCS);
			sqd.setHCS(houCS);
			sqd.setSFDQQZ(ifvoyage);
			
			// A blank voyage count defaults to one voyage; for example, voyage_time "3" gives HCSL
			// 3.
			int voyagetime=1;
			if(!StringUtils.isEmpty(voyage_time)){
				voyagetime=Integer.parseInt(voyage_time);
			}
			sqd.setHCSL(voyagetime);
			sqd.setBCSL(bc);
			sqd.setBGBC(jzbc);
			
			sqd.setSQDBH("");
			sqd.setCBSBH(sp.getString("CBSBH", ""));
			// New applications are built with visa type 0, status "01" and an empty application
			// number; the same status and empty number are used in the change branch.
			sqd.setQZLX(0);
			sqd.setSQDZJ(uuid);
			sqd.setZTDM("01");

			sqdList.add(sqd);
			map.put("XK_QZSQ", sqdList);
		}else{
			XK_QZBG xk_qzbg=new XK_QZBG();
			xk_qzbg.setSQDZJ(uuid);
			// YSQDZJ links the change to the record loaded in getQZSQdata, while SQDZJ is the
			// fresh UUID for the change itself.
			xk_qzbg.setYSQDZJ(old_sqdzj);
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
			xk_qzbg.setSFDQQZ(ifvoyage);
			int voyagetime=1;
			if(!StringUtils.isEmpty(voyage_time)){//航次数量默认为1
				voyagetime=Integer.parseInt(voyage_time);
			}
			xk_qzbg.setHCSL(voyagetime);
			xk_qzbg.setBCSL(bc);
			xk_qzbg.setBGBC(jzbc);
			xk_qzbg.setYJSJ(Timestamp.valueOf(time.toString()));
			xk_qzbg.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));
			xk_qzbg.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));
			
			List<XK_QZBG> bgsqd_list = new ArrayList<XK_QZBG>();
			bgsqd_list.add(xk_qzbg);
			map.put("XK_QZBG", bgsqd_list);
		}
		return map;
	}
	//判断网络是否可用
		public boolean isNetworkConnected(Context context) {  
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
		//网络状况不好，用短信提交
		public void postFormBySMS(){
			 new AlertDialog.Builder(this)
			  .setTitle("提示")
			  .setIcon(android.R.drawable.ic_dialog_info)
			  .setMessage("当前网络故障，是否发送短信提交数据？")
			        .setPositiveButton("确定",
			                new DialogInterface.OnClickListener() {
			                    public void onClick(DialogInterface dialog,
			                            int which) {
			                    	SmsManager smsManager = SmsManager.getDefault(); 
		              		  	    ConvertToJson ctj = new ConvertToJson();
			                    	    String jsonData;
			                    	    String mesg;
										try {
											jsonData = ctj.convert(getBean(),true,sbmm);
											mesg= new SMSPackage().packageDatagram(sp.getString("FLDM",""), sp.getString("DLMM",""), jsonData);
											// A message of 140 or more characters is not sent;
											// only the toast is shown and the screen stays open.
											if(mesg.length()>=140){
											 	 Toast.makeText(PutinBasic08Activity.this, "由于短信申报内容超长，无法进行短信申报，请选择网络申报。", Toast.LENGTH_LONG).show();
											 }else{
					                    		smsManager.sendTextMessage("1065000000000000", 
					                    		null, mesg , null, null);
					                    		//保存到数据库
					                    		if(bgyy==null){
					                    			// The local save follows the same new-or-change
					                    			// split as getBean and uses the matching apply
					                    			// class.
					                    			InPortVisaApply visaApply=new InPortVisaApply();
						        					visaApply.saveApplayForm(getBean(),new MyDBHelper(PutinBasic08Activity.this).getMDb());
						        				}else{
						        					ChangeVisaApply change=new ChangeVisaApply();
						        					change.saveApplayForm(getBean(),new MyDBHelper(PutinBasic08Activity.this).getMDb());
						        				}
					                    		// The notice title and text differ only by the word
					                    		// for a change request, chosen by bgyy.
					                    		Intent intent=new Intent(PutinBasic08Activity.this, VisaTsDuanxinActivity.class);
					                    		if(bgyy==null){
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
										} catch (ParseException e) {
											e.printStackTrace();
										}

			                    	
			                    }
			                }).setNegativeButton("取消",
			                new DialogInterface.OnClickListener() {
			                    public void onClick(DialogInterface dialog,
			                            int which) {
			                        dialog.dismiss();
			                    }
			                }).show();
		}
		/**
		 * Builds the bean once, stores it in sentBean, and posts it with the service that matches
		 * the mode. The service's reply string goes to the handler as msg.obj; any exception sends
		 * an empty message with what 0 instead.
		 */
		Runnable updateThread = new Runnable() {

			@Override
			public void run() {
				Message msg=new Message();
		    	try {
		    		String result="";
		    		// Stored before sending so the handler can save the same map, with the same
		    		// SQDZJ, that the server received.
		    		sentBean=getBean();
		        if(bgyy==null){
		        	
		        	 VisaServices check = new VisaServices();
		    		 result = check.visa(sentBean,true,sbmm);
		        }else{
		        	ChangeVisaServices check = new ChangeVisaServices();
		    		 result = check.visa(sentBean,true,sbmm);
		        }

				msg.obj=result;
		    	updateBarHandler.sendMessage( msg);
		    	}catch( Exception e ){
		    		e.printStackTrace();
		    		// An empty message has a null obj, which the handler turns into the string
		    		// "null". Parsing that as a JSON object throws, so this path ends in the
		    		// generic failure toast.
		    		updateBarHandler.sendEmptyMessage(0);
		    	}
			}
		};
		/**
		 * Created with the no-argument constructor while the activity is being constructed, so it
		 * runs on the main thread's looper and may update dialogs, views and start activities.
		 */
		Handler updateBarHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// The expected reply is a JSON object with an int "result", a string "info" and,
				// on success, "datas" holding "table" holding "row".
				String result=String.valueOf(msg.obj);
				
		    	try {
					JSONObject js=new JSONObject(result);
					int i = js.getInt("result");
					String info=js.getString("info");
					// Result 1 means accepted. The row's SQDBH, SLJG, ZT and optional LXDH are
					// passed to the success screen, and the sent map is saved locally before this
					// screen closes.
					if(i == 1){
						progressDialog.dismiss();
						JSONObject json = null;
						JSONObject table = null;
						json = js.getJSONObject("datas");
						table = json.getJSONObject("table");

						JSONObject row = table.getJSONObject("row");

						String sqdbh= row.getString("SQDBH");
						sljg= row.getString("SLJG");
						// LXDH may be absent from the row; an empty string is passed instead so
						// the next screen always gets the extra.
						if (row.has("LXDH")) {
							lxdh = row.getString("LXDH");
						} else {
							lxdh = "";
						}
						zt = row.getString("ZT");
						Intent intent = new Intent(PutinBasic08Activity.this,VisaTsSucceedActivity.class);
						intent.putExtra("SQDBH", sqdbh);
						intent.putExtra("SLJG", sljg);
						intent.putExtra("LXDH", lxdh);
						intent.putExtra("ZT", zt);
						intent.putExtra("INFO", info);
						Log.d("返回info", new StringBuilder("返回info---->").append(info).toString());
						MyDBHelper mdb=new MyDBHelper(PutinBasic08Activity.this);
						// The local save uses sentBean rather than a new getBean call, so the
						// stored key matches the uploaded one.
						if(bgyy==null){
	        				InPortVisaApply visaApply=new InPortVisaApply();
		        			visaApply.saveApplayForm(sentBean,mdb.getWritableDatabase());
	        			}else{
	        				ChangeVisaApply change=new ChangeVisaApply();
		        			change.saveApplayForm(sentBean,mdb.getWritableDatabase());
	        			}
						mdb.close();
						
						startActivity(intent);
						finish();
						
					}else{
						// On any other result code, the dialog closes and the commit view is
						// enabled again. The failure screen opens on top, and this form stays
						// underneath for another attempt.
						progressDialog.dismiss();
						commit.setClickable(true);
						String title;
						if(bgyy==null){
							title="船舶进港"+gettype()+"申请提交失败";
						}else{
							title="船舶进港"+gettype()+"变更申请提交失败";
						}
						Intent intent = new Intent(PutinBasic08Activity.this, VisaTsFailActivity.class);
						intent.putExtra("TITLE", title);
						intent.putExtra("INFO", info);
						
						startActivity(intent);
						}
		    	}catch(Exception e){
		    		// Covers malformed replies, missing keys in a success reply and the "null"
		    		// string from a failed upload, restoring the commit view so the user can
		    		// retry.
		    		e.printStackTrace();
		    		progressDialog.dismiss();
		    		commit.setClickable(true);
		    		Toast.makeText(PutinBasic08Activity.this, "提交失败，请稍后重试", Toast.LENGTH_LONG).show();
		    	}
		    }
		};
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			switch(buttonView.getId()){
			case R.id.rbtn_no://有不定期
				llayout_voyage_time.setVisibility(View.VISIBLE);
				llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
				txt_voyage_tip.setVisibility(View.VISIBLE);
				ifvoyage=1;
				break;			
			case R.id.rbtn_yes:
				llayout_voyage_time.setVisibility(View.GONE);
				llayout_mpc_voyage_time.setVisibility(View.GONE);
				txt_voyage_tip.setVisibility(View.GONE);
				ifvoyage=0;
				// Clearing the count empties voyage_time when the confirmation page is next
				// selected, so getBean then falls back to one voyage.
				edt_voyage_time.setText("");
				break;
			}
		}
}
