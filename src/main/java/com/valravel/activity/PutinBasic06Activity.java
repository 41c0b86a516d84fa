/*
 * Runs a three-page pager form for a vessel port-entry application. A new application is the
 * default; when the launching intent carries a change reason, the screen edits an existing
 * application instead, loaded from the local XK_QZSQ and XK_QZSQHW tables. The pages share their
 * values through static fields. Dragging between pages or pressing the tab buttons copies the
 * visible inputs into those fields, and selecting the last page copies them into a read-only
 * summary. Touching the submit area checks the inputs in a fixed order, builds one application
 * record and two cargo records, and keys them into a map by table name. With a network the map
 * goes to a worker thread whose JSON reply reaches updateBarHandler on the UI thread; without one
 * it goes to PostFormBySMS.
 */
package com.valravel.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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
import com.valravel.model.XK_QZBGHW;
import com.valravel.model.XK_QZSQ;
import com.valravel.model.XK_QZSQHW;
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

public class PutinBasic06Activity extends BaseActivity implements View.OnClickListener,ViewPager.OnPageChangeListener,CompoundButton.OnCheckedChangeListener
{

	/**
	 * Hosts the three pages built in initContentView. Its current index (0 form, 1 vehicles, 2
	 * summary) decides which inputs get copied into the static fields.
	 */
	private ViewPager vPager_News;// 页面游标
	private TextView curTxt;
	private TextView txtsqd, txtcar, txtwc;
	private ImageView imageDh;
	private Button btnsq, btncar, btnwc;
	private TextView putintime,textorg;
	/**
	 * These are static, so the form values outlive this instance and are shared by every instance.
	 * The back button (break_visamenu) nulls them all, while a successful online submit clears
	 * only the organization, port and dock values. A non-null bgyy puts the whole screen in change
	 * mode: values are loaded from the database, the organization is locked, the reason row is
	 * shown, and the XK_QZBG tables are used on submit.
	 */
	private static String bgyy,qzlx,yydm; // 变更原因
	/**
	 * Key of the application being changed. It drives getQZSQdata, is passed to the reason picker,
	 * and becomes YSQDZJ on the change record.
	 */
	private static String old_sqdzj;
	/**
	 * The code fields come from the database or from picker results. The port and dock pickers
	 * refuse to open while orgcode is null.
	 */
	private static String jgname, portname, dockname, 
					ydtime, hcs, qcs,
					orgcode,gkcode,bwcode;
	/**
	 * sljg, lxdh and zt are filled only from a successful server reply and are forwarded to the
	 * success screen.
	 */
	private static String carszc, carszh, carxzc, carxzh,
					sljg,lxdh,zt;
	/**
	 * The trimmed declaration password, accepted only at six or more characters. It is passed to
	 * the online services and to both SMS paths.
	 */
	private String sbmm;
	/**
	 * Refreshed from edt_voyage_time only when the summary page is selected, and parsed as an int
	 * on submit.
	 */
	private String voyage_time;
	private LinearLayout ibnreturn,layout_btn_gk_in,layout_btn_bw_in,
				layout_btn_time_in,layout_jg,layout_yy,commint;

	private TextView txtport,txtdock,
				finishjg,finishgk,finishsj,finishbw,
				finishhcs,finishqcs,finishszc,finishszh,
				finishxzc,finishxzh,tip_change_reason,
				finishchangeyy,txt_mpc_voyage_in;	
	private TextView tip_voyage_time,tevt_yy,txt_voyage_tip;
	private RadioButton	rbtn_yes,rbtn_no;
	private EditText editqcs,edithcs,editszc,editszh,editxzc,editxzh,
				edtx_putinf06_sbmm,edt_voyage_time;
		private LinearLayout llayout_voyage_time,llayout_mpc_voyage_time;
	/**
	 * Built by the submit handler and then read by updateThread, handleMessage and postFormBySMS,
	 * so it must be filled before either send path starts.
	 */
	private Map map =null; 
	private ImageButton ibnback, ibnport, ibndock,select_yy,ibnorg;
	private List<View> pageList;
	private String uuid;
	private SharedPreferences sp;
	/**
	 * Every picker is started with this same request code. onActivityResult tells the results
	 * apart by which extras are present.
	 */
	private static final int REQUESTCODE =1;
	private LinearLayout layout_change;
	
	private ProgressDialog progressDialog;
	
	/**
	 * A 0/1 flag that is copied into SFDQQZ on submit. It is set from the database row, from the
	 * radio state in initvoyage, and by onCheckedChanged.
	 */
	private int ifvoyage;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.putin_basic06);
		SysApplication.getInstance().addActivity(this);
		// The intent extras are read first. getQZSQdata then overwrites jgname with the stored
		// name when a matching row exists.
		bgyy =getIntent().getStringExtra("gqyy");
		yydm = getIntent().getStringExtra("yydm");
		old_sqdzj = getIntent().getStringExtra("sqdzj");
		jgname = getIntent().getStringExtra("sljgmc");

		// These preferences supply CBSBH for the submitted records, and FLDM and DLMM for the SMS
		// datagram.
		sp = getSharedPreferences("userInfo", MODE_PRIVATE);
		//根据uuid读取本地数据库，获取要修改或者弃审的签证信息
		if(old_sqdzj!=null)
		{
			// Loading has to come before initContentView, because in change mode that method
			// writes these static values into the freshly inflated views.
			getQZSQdata(old_sqdzj);
		}
		initView();
		initContentView();
	}

	/**
	 * Loads the application with key sqdzj and its two cargo rows into the static fields. It reads
	 * only the first matching row of each query; when nothing matches, the fields keep whatever
	 * they already held.
	 */
	private void getQZSQdata(String sqdzj)
	{
		Cursor cursor;
		MyDBHelper myDbHelper= new MyDBHelper(this);
		SQLiteDatabase db = myDbHelper.getWritableDatabase();
		cursor=db.rawQuery("SELECT * FROM XK_QZSQ WHERE SQDZJ=?", new String[]{sqdzj});
		if(cursor.getCount()>0)
		{
			cursor.moveToFirst();
			orgcode=cursor.getString(cursor.getColumnIndex("SLJGDM"));
			gkcode= cursor.getString(cursor.getColumnIndex("GKBH"));
			bwcode = cursor.getString(cursor.getColumnIndex("TKBWDM"));
			jgname=cursor.getString(cursor.getColumnIndex("SLJGMC"));
			portname = cursor.getString(cursor.getColumnIndex("GKMC"));
			dockname= cursor.getString(cursor.getColumnIndex("TKBW"));
			// Keeps the first 16 characters, which for a yyyy-MM-dd HH:mm:ss value is the part up
			// to the minutes. This is the same shape the time field shows, and the submit step
			// appends seconds to it again.
			ydtime=cursor.getString(cursor.getColumnIndex("YJSJ")).substring(0, 16);
			qcs=cursor.getString(cursor.getColumnIndex("QCS"));
			hcs=cursor.getString(cursor.getColumnIndex("HCS"));
			qzlx = cursor.getString(cursor.getColumnIndex("QZLX"));
			voyage_time=cursor.getString(cursor.getColumnIndex("HCSL"));
			ifvoyage=cursor.getInt(cursor.getColumnIndex("SFDQQZ"));
		}
		cursor.close();
		// The KHZLDM 2000 row supplies carszc and carxzc, and the 2100 row supplies carszh and
		// carxzh. This matches the XH 1 and XH 2 rows written on submit.
		cursor=db.rawQuery("SELECT * FROM XK_QZSQHW WHERE SQDZJ=?  AND KHZLDM ='2000'", new String[]{sqdzj});
		if(cursor.getCount()>0)
		{
			cursor.moveToFirst();
			carszc=cursor.getString(cursor.getColumnIndex("SZHL"));
			carxzc=cursor.getString(cursor.getColumnIndex("BGHL"));
		}
		cursor.close();
		cursor=db.rawQuery("SELECT * FROM XK_QZSQHW WHERE SQDZJ=?  AND KHZLDM ='2100'", new String[]{sqdzj});
		if(cursor.getCount()>0)
		{
			cursor.moveToFirst();
			carszh=cursor.getString(cursor.getColumnIndex("SZHL"));
			carxzh=cursor.getString(cursor.getColumnIndex("BGHL"));
		}
		cursor.close();
		// Closing the helper also closes the database obtained from it. The cursors are already
		// closed at this point.
		myDbHelper.close();
	}
	
	/**
	 * Binds the tab labels, tab buttons, page indicator and back area. It must run before
	 * initContentView, which fills pageList and sets the pager adapter.
	 */
	private void initView()
	{
		// 绑定viewpage控件
		vPager_News = (ViewPager) findViewById(R.id.vPager_News);
		txtsqd = (TextView) findViewById(R.id.txesqd);
		txtcar = (TextView) findViewById(R.id.txecar);
		txtwc = (TextView) findViewById(R.id.txewc);
		imageDh = (ImageView) findViewById(R.id.imagego);

		btnsq = (Button) findViewById(R.id.putin_btn_sq);
		btncar = (Button) findViewById(R.id.putin_btn_car);
		btnwc = (Button) findViewById(R.id.putin_btn_wc);
		
		ibnreturn=(LinearLayout) findViewById(R.id.break_visamenu);	
		ibnreturn.setOnClickListener(this);
		btnsq.setOnClickListener(this);
		btncar.setOnClickListener(this);
		btnwc.setOnClickListener(this);
		// 给Viewpage添加事件监听器
		vPager_News.setOnPageChangeListener(this);

		pageList = new ArrayList<View>();
		
		curTxt = txtsqd;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// The pickers answer with resultCode 4. Each picker returns only its own pair of extras,
		// so only the matching block below runs.
		if(resultCode==4 && requestCode == REQUESTCODE)
		{
			if(data.getStringExtra("jigouName")!=null)
			{
				jgname = data.getStringExtra("jigouName");
				orgcode = data.getStringExtra("jigouDM");
				// The port and dock pickers are filtered by orgcode, so choosing a new
				// organization clears the port and dock names and their displays. The submit
				// checks on portname and dockname then force the user to pick them again.
				portname=null;
				dockname=null;
				txtport.setText(null);
				txtdock.setText(null);
				textorg.setText(jgname);
			}
			if(data.getStringExtra("portnam")!=null)
			{
				portname = data.getStringExtra("portnam");
				gkcode =data.getStringExtra("gkcode");
				txtport.setText(portname);
			}
			if(data.getStringExtra("docknam")!=null)
			{
				dockname = data.getStringExtra("docknam");
				bwcode =data.getStringExtra("bwcode");
				txtdock.setText(dockname);
			}
		}
	}

	/**
	 * Binds the voyage controls on the form page (view) and the summary page (view2). It sets
	 * ifvoyage and visibility from the current state of rbtn_yes. The check listeners are
	 * registered only at the end, so this initial setup does not trigger onCheckedChanged.
	 */
	public void initvoyage(View view,View view2)
	{
		llayout_voyage_time = (LinearLayout) view.findViewById(R.id.llayout_voyage_time);
		rbtn_yes = (RadioButton) view.findViewById(R.id.rbtn_yes);
		rbtn_no = (RadioButton) view.findViewById(R.id.rbtn_no);
		edt_voyage_time = (EditText) view.findViewById(R.id.edt_voyage_time);
		tip_voyage_time = (TextView) view.findViewById(R.id.tip_voyage_time);
		tip_voyage_time.setText(PutinBasic06Activity.this.getvoyagetype2());
		txt_voyage_tip = (TextView) view.findViewById(R.id.txt_voyage_tip);
		txt_voyage_tip.setText("如是"+PutinBasic06Activity.this.getvoyagetype2()+"车客驳、货物、集装箱均输入平均数。");
		if(rbtn_yes.isChecked())
		{
			llayout_voyage_time.setVisibility(View.VISIBLE);
			txt_voyage_tip.setVisibility(View.VISIBLE);
			ifvoyage=1;
		}
		else
		{
			llayout_voyage_time.setVisibility(View.GONE);
			txt_voyage_tip.setVisibility(View.GONE);
			ifvoyage=0;
		}
		rbtn_yes.setOnCheckedChangeListener(this);
		rbtn_no.setOnCheckedChangeListener(this);
	
	
		txt_mpc_voyage_in =(TextView) view2.findViewById(R.id.txt_mpc_voyage_in);
		llayout_mpc_voyage_time = (LinearLayout) view2.findViewById(R.id.llayout_mpc_voyage_time);
		if(rbtn_yes.isChecked())
		{
			llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
		}
		else
		{
			llayout_mpc_voyage_time.setVisibility(View.GONE);
		}
	}
	
	// 初始化表单
	private void initContentView()
	{
		LayoutInflater inflater = LayoutInflater.from(this);
		// 初始化第1个页卡申请表
		View headPage = inflater.inflate(R.layout.puint_basic_form, null);
		// 初始化第3个页卡完成办单
		View threePage = inflater.inflate(R.layout.putin_finish06car, null);
		// initvoyage overwrites ifvoyage from the radio default, so the value loaded from the
		// database is saved here and restored in change mode.
		int storedVoyage=ifvoyage;
		initvoyage(headPage,threePage);
		
		tip_change_reason = (TextView) threePage.findViewById(R.id.tip_change_reason);
		tip_change_reason.setText(PutinBasic06Activity.this.gettypechange()+"原因");
		// 申请表
		ibnback = (ImageButton) headPage.findViewById(R.id.ibtnydsj02);
		putintime = (TextView) headPage.findViewById(R.id.txtvydsj02);

		ibnport = (ImageButton) headPage.findViewById(R.id.putin_sel_port);
		ibndock = (ImageButton) headPage.findViewById(R.id.putin_sel_dock);
		
		txtport = (TextView) headPage.findViewById(R.id.tevt_port);
		txtdock = (TextView) headPage.findViewById(R.id.tevt_dock);
		
		ibnorg = (ImageButton) headPage.findViewById(R.id.ibtn_putin_selorg);
		textorg = (TextView) headPage.findViewById(R.id.tevt_putin_org);

		editqcs = (EditText) headPage.findViewById(R.id.etxtqcs02);
		edithcs = (EditText) headPage.findViewById(R.id.etxthcs02);
		
		layout_jg = (LinearLayout) headPage.findViewById(R.id.putin_form_sljg_layout);
		layout_jg.setOnClickListener(this);
		layout_yy = (LinearLayout) headPage.findViewById(R.id.putin_form_change_layout);
		select_yy = (ImageButton) headPage.findViewById(R.id.ibtn_putin_change_yy);
		tevt_yy = (TextView) headPage.findViewById(R.id.tevt_putin_change_yy);
		// These image buttons, and the submit area below, act through the imagesel touch listener
		// on ACTION_DOWN rather than through onClick.
		select_yy.setOnTouchListener(imagesel);
		ibnorg.setOnTouchListener(imagesel);
		ibnback.setOnTouchListener(imagesel);
		ibnport.setOnTouchListener(imagesel);
		ibndock.setOnTouchListener(imagesel);
		
		layout_btn_gk_in = (LinearLayout) headPage.findViewById(R.id.layout_btn_gk_in);
		layout_btn_bw_in = (LinearLayout) headPage.findViewById(R.id.layout_btn_bw_in);
		layout_btn_time_in = (LinearLayout) headPage.findViewById(R.id.layout_btn_time_in);
		layout_btn_gk_in.setOnClickListener(this);
		layout_btn_bw_in.setOnClickListener(this);
		layout_btn_time_in.setOnClickListener(this);
		// Change mode: the organization cannot be re-picked, and every loaded value is written
		// into the form page.
		if(bgyy!=null)
		{
			ibnorg.setVisibility(View.INVISIBLE);
			layout_jg.setBackgroundDrawable(getResources().getDrawable(R.drawable.cxyy));
			layout_jg.setClickable(false);
			
			layout_yy.setVisibility(View.VISIBLE);
			textorg.setText(jgname);
			tevt_yy.setText(bgyy);
			putintime.setText(ydtime);
			txtport.setText(portname);
			txtdock.setText(dockname);
			editqcs.setText(qcs);
			edithcs.setText(hcs);
			// setChecked fires onCheckedChanged, because the listeners were already registered in
			// initvoyage. That callback changes ifvoyage and the layout visibility, which is why
			// ifvoyage is set back to storedVoyage afterwards.
			if(storedVoyage==1)
			{
				rbtn_yes.setChecked(true);
				rbtn_no.setChecked(false);
				llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
			}
			else
			{
				rbtn_yes.setChecked(false);
				rbtn_no.setChecked(true);
				llayout_mpc_voyage_time.setVisibility(View.GONE);
			}
			ifvoyage=storedVoyage;
			// This is set only after the radio buttons, because the rbtn_yes branch of
			// onCheckedChanged clears this field on every check change of rbtn_yes.
			edt_voyage_time.setText(voyage_time);		
		}
		// 车辆数量
		View twoPage = inflater.inflate(R.layout.putin_car, null);
		editszc = (EditText) twoPage.findViewById(R.id.edit_car_szc);
		editszh = (EditText) twoPage.findViewById(R.id.edit_car_szh);
		editxzc = (EditText) twoPage.findViewById(R.id.edit_car_xzc);
		editxzh = (EditText) twoPage.findViewById(R.id.edit_car_xzh);
		
		// 完成
		finishjg= (TextView) threePage.findViewById(R.id.tevt_finish06_jg);
		finishgk= (TextView) threePage.findViewById(R.id.tevt_finish06_gk);
		finishsj = (TextView) threePage.findViewById(R.id.tevt_finish06_time);
		finishbw= (TextView) threePage.findViewById(R.id.tevt_finish06_bw);
		finishqcs= (TextView) threePage.findViewById(R.id.tevt_finish06_qcs);
		finishhcs= (TextView) threePage.findViewById(R.id.tevt_finish06_hcs);

		finishszc= (TextView) threePage.findViewById(R.id.tevt_finish06_szc);
		finishszh= (TextView) threePage.findViewById(R.id.tevt_finish06_szh);
		finishxzc= (TextView) threePage.findViewById(R.id.tevt_finish06_xzc);
		finishxzh= (TextView) threePage.findViewById(R.id.tevt_finish06_xzh);

		finishchangeyy=(TextView) threePage.findViewById(R.id.tevt_finish0_change_yy);
		layout_change = (LinearLayout) threePage.findViewById(R.id.finish_change_yy_layout);	
		
		edtx_putinf06_sbmm= (EditText)threePage.findViewById(R.id.edtx_putinf06_sbmm);
	
		commint =(LinearLayout) threePage.findViewById(R.id.putin_finish06_commint);
		commint.setOnTouchListener(imagesel);
		// 将构建的View对象放入到List中
		pageList.add(headPage);
		pageList.add(twoPage);
		pageList.add(threePage);

		vPager_News.setAdapter(new MyPageAdapter(pageList));
	}

	@Override
	public void onPageScrollStateChanged(int arg0)
	{
		// State 1 is ViewPager.SCROLL_STATE_DRAGGING. The page being left is still the current
		// item at that moment, so its inputs are copied into the static fields before the switch.
		// The summary page relies on these copies.
		if (arg0 == 1)
		{
			if (vPager_News.getCurrentItem() == 0)
			{

				ydtime = putintime.getText().toString();
				qcs = editqcs.getText().toString();
				hcs = edithcs.getText().toString();
			}
			if (vPager_News.getCurrentItem() == 1)
			{
				carszc = editszc.getText().toString();
				carszh = editszh.getText().toString();
				carxzc = editxzc.getText().toString();
				carxzh = editxzh.getText().toString();
			}
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2)
	{

	}

	@Override
	public void onPageSelected(int arg0)
	{

		switch (arg0)
		{
		case 0:
			imageDh.setBackgroundResource(R.drawable.u53); // 设置选中圆点
		break;
		case 1:
			// In change mode, the vehicle fields are refilled from the static values every time
			// page 1 is shown. Those values come from the database or from an earlier capture.
			if (bgyy != null)
			{
				editszc.setText(carszc);
				editszh.setText(carszh);
				editxzc.setText(carxzc);
				editxzh.setText(carxzh);
			}
			imageDh.setBackgroundResource(R.drawable.u131);
		break;
		case 2:
			// The summary is built only from the static fields, so it shows only values captured
			// by dragging or by a tab button. The submit step reads the arrival time from
			// finishsj, so the time it checks is this copy.
			finishjg.setText(jgname);
			finishgk.setText(portname);
			finishsj.setText(ydtime);
			finishbw.setText(dockname);
			finishqcs.setText(qcs);
			finishhcs.setText(hcs);	
			finishszc.setText(carszc);
			finishszh.setText(carszh);
			finishxzc.setText(carxzc);
			finishxzh.setText(carxzh);
			txt_mpc_voyage_in.setText(edt_voyage_time.getText().toString());
			// voyage_time is refreshed only here. Because the submit area lives on this page, the
			// page has been selected before any submit.
			voyage_time=edt_voyage_time.getText().toString();
			if(bgyy!=null)
			{
				layout_change.setVisibility(View.VISIBLE);
				finishchangeyy.setText(bgyy);
			}
			imageDh.setBackgroundResource(R.drawable.u262);
			break;
		}

	}

	// 监听器：单击事件
	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		switch (id)
		{
		case R.id.putin_btn_sq:
			// Tab buttons change pages through setCurrentItem, which does not pass through the
			// dragging state. Each button therefore repeats the capture that
			// onPageScrollStateChanged does for a drag.
			if (vPager_News.getCurrentItem() == 1)
			{
				carszc = editszc.getText().toString();
				carszh = editszh.getText().toString();
				carxzc = editxzc.getText().toString();
				carxzh = editxzh.getText().toString();
			}
			vPager_News.setCurrentItem(0);
			imageDh.setBackgroundResource(R.drawable.u53);
			break;
		case R.id.putin_btn_car:
			if (vPager_News.getCurrentItem() == 0)
			{
				ydtime = putintime.getText().toString();
				qcs = editqcs.getText().toString();
				hcs = edithcs.getText().toString();
			}
			vPager_News.setCurrentItem(1);
			imageDh.setBackgroundResource(R.drawable.u131);
			break;
		case R.id.putin_btn_wc:
			if (vPager_News.getCurrentItem() == 0)
			{
				ydtime = putintime.getText().toString();
				qcs = editqcs.getText().toString();
				hcs = edithcs.getText().toString();
			}
			if (vPager_News.getCurrentItem() == 1)
			{
				carszc = editszc.getText().toString();
				carszh = editszh.getText().toString();
				carxzc = editxzc.getText().toString();
				carxzh = editxzh.getText().toString();
			}	

			vPager_News.setCurrentItem(3);
			imageDh.setBackgroundResource(R.drawable.u262);
			break;
		case R.id.break_visamenu:
			// Clears every shared static field so that the next opening of this screen starts
			// empty, then closes it.
			orgcode=null;
			gkcode=null;
			bwcode=null;
			
			jgname = null;
			portname = null;
			dockname = null;
			ydtime = null;
			qcs = null;
			hcs = null;
			carszc = null;
			carszh = null;
			carxzc = null;
			carxzh = null;
			bgyy=null;
			yydm = null;
			old_sqdzj=null;
			finish();
			break;
		case R.id.putin_form_sljg_layout:
				Intent sljgItent = new Intent(this,SelectJG.class);
				startActivityForResult(sljgItent,REQUESTCODE);
			break;
		case R.id.layout_btn_gk_in:
			// The port picker receives orgcode to filter its list, so it is not opened until an
			// organization has been chosen.
			if(orgcode==null)
			{
				Toast.makeText(PutinBasic06Activity.this, "必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT).show();
			}
			else
			{
				Intent intent2 = new Intent(PutinBasic06Activity.this,PutinPortSelect.class);
				intent2.putExtra("orgcode", orgcode);
				startActivityForResult(intent2,REQUESTCODE);
			}
			break;
		case R.id.layout_btn_bw_in:
			if(orgcode==null)
			{
				Toast.makeText(PutinBasic06Activity.this, "必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT).show();
			}
			else
			{
				Intent intent3 = new Intent(PutinBasic06Activity.this,PutinDockSelect.class);
				intent3.putExtra("orgcode",orgcode);
				startActivityForResult(intent3,REQUESTCODE);	
			}
			break;
		case R.id.layout_btn_time_in:
			// TimeSelect receives putintime, the view that shows the selected arrival time.
			TimeSelect timesel=new TimeSelect(PutinBasic06Activity.this,putintime);
			timesel.selectTime();
			break;
		default:
		break;
		}
	}
	
	// 按下时处理各选择按钮及表单提交
	View.OnTouchListener imagesel = new View.OnTouchListener()
	{

		public boolean onTouch(View v, MotionEvent event)
		{
			vPager_News.getFocusedChild();

			// Acts only on ACTION_DOWN. Returning false at the end leaves the event unconsumed,
			// whichever branch ran.
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				switch (v.getId())
				{
				case R.id.ibtn_putin_selorg:
				{
					Intent sljgItent = new Intent(PutinBasic06Activity.this,SelectJG.class);
					startActivityForResult(sljgItent,REQUESTCODE);
					break;
				}
				case R.id.ibtnydsj02:
				{
					TimeSelect timesel=new TimeSelect(PutinBasic06Activity.this,putintime);
					timesel.selectTime();
				}
					break;
				case R.id.putin_sel_port:
					if(orgcode==null)
					{
						Toast.makeText(PutinBasic06Activity.this, "必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT).show();
					}
					else
					{
						Intent intent2 = new Intent(PutinBasic06Activity.this,PutinPortSelect.class);
						intent2.putExtra("orgcode", orgcode);
						startActivityForResult(intent2,REQUESTCODE);
					}
					break;
				case R.id.putin_sel_dock:
					if(orgcode==null)
					{
						Toast.makeText(PutinBasic06Activity.this, "必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT).show();
					}
					else
					{					
						Intent intent3 = new Intent(PutinBasic06Activity.this,PutinDockSelect.class);
						intent3.putExtra("orgcode",orgcode);
						startActivityForResult(intent3,REQUESTCODE);
					}
					break;
				// Opens the change-reason picker with the current key and visa type, then closes
				// this screen; the picker takes over from here.
				case R.id.ibtn_putin_change_yy:
					Intent in =new Intent(PutinBasic06Activity.this,SelectVisaChangeYYActivity.class);
					in.putExtra("sqdzj", old_sqdzj);
					in.putExtra("qzlx", qzlx);
					startActivity(in);
					finish();
					break;
				case R.id.putin_finish06_commint:
				{	
					List<XK_QZSQ> sqdlist =new ArrayList<XK_QZSQ>();
					XK_QZSQ sqd = new XK_QZSQ();
					List<XK_QZBG> bgsqdlist =new ArrayList<XK_QZBG>();
					XK_QZBG bgsqd = new XK_QZBG();

					// The checks below are nested, and each failure shows a toast and stops. The
					// order is organization, port, dock, arrival time, time not in the past, fore
					// draft, aft draft, voyage count, password, and finally the vehicle and cargo
					// counts. A break inside this chain leaves the switch, so nothing is
					// submitted.
					if(jgname==null)
					{
						Toast.makeText(PutinBasic06Activity.this, "受理机构不能为空，请返回输入", Toast.LENGTH_SHORT).show();
					}
					else
					{
						sqd.setSLJGDM(orgcode);
						sqd.setSLJGMC(jgname);
						if(portname==null)
						{
							Toast.makeText(PutinBasic06Activity.this, "港口不能为空，请返回输入", Toast.LENGTH_SHORT).show();
						}
						else
						{
							sqd.setGKBH(gkcode);
							sqd.setGKMC(portname);	

							bgsqd.setGKBH(gkcode);
							bgsqd.setGKMC(portname);
							if(dockname==null)
							{
								Toast.makeText(PutinBasic06Activity.this, "泊位不能为空，请返回输入", Toast.LENGTH_SHORT).show();
							}
							else
							{
								sqd.setTKBW(dockname);
								sqd.setTKBWDM(bwcode);
								
								bgsqd.setTKBW(dockname);
								bgsqd.setTKBWDM(bwcode);
								SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
								if(putintime.getText()==null || putintime.getText().equals(""))
								{
									Toast.makeText(PutinBasic06Activity.this, "预抵时间不能为空", Toast.LENGTH_SHORT).show();
								}
								else
								{
									// Builds a full timestamp from the summary time text plus a
									// seconds field formatted as ":%02d", so that
									// Timestamp.valueOf receives yyyy-mm-dd hh:mm:ss. For example,
									// text ending in "08:30" becomes "08:30:13".
									StringBuffer time =new StringBuffer();
									time.append(finishsj.getText());
									time.append(String.format(":%02d", 13));
									//时间大小判断:预计进港时间比当前时间小
									if (Timestamp.valueOf(time.toString()).before(
											Timestamp.valueOf(sdf2.format(new Date()))))
									{
										Toast.makeText(PutinBasic06Activity.this, "预抵时间不能小于当前时间", Toast.LENGTH_SHORT).show();
									}
									else
									{
								
										sqd.setYJSJ(Timestamp.valueOf(time.toString()));
										sqd.setSQSJ(new Timestamp(System.currentTimeMillis()));
										sqd.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));
										
										bgsqd.setYJSJ(Timestamp.valueOf(time.toString()));
										bgsqd.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));
										bgsqd.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));
										if(qcs==null || qcs.equals(""))
										{
											Toast.makeText(PutinBasic06Activity.this, "前吃水不能为空，请返回输入", Toast.LENGTH_SHORT).show();
										}
										else if(Double.parseDouble(qcs)>20.0 || Double.parseDouble(qcs)<0 || Double.parseDouble(qcs)==0)
										{
											Toast.makeText(PutinBasic06Activity.this, "前吃水必须大于0且不能大于20", Toast.LENGTH_SHORT).show();
										}
										else
										{
											sqd.setQCS(Double.parseDouble(qcs));		
											bgsqd.setQCS(Double.parseDouble(qcs));
											if(hcs==null || hcs.equals(""))
											{
												Toast.makeText(PutinBasic06Activity.this, "后吃水不能为空，请返回输入", Toast.LENGTH_SHORT).show();
											}
											else if(Double.parseDouble(hcs)>20.0 || Double.parseDouble(hcs)<0 || Double.parseDouble(hcs)==0)
											{
												Toast.makeText(PutinBasic06Activity.this, "后吃水必须大于0且不能大于20", Toast.LENGTH_SHORT).show();
											}
											else
											{
												sqd.setHCS(Double.parseDouble(hcs));
												bgsqd.setHCS(Double.parseDouble(hcs));
												//航次信息
												if (rbtn_yes.isChecked() && !StringUtils.isEmpty(voyage_time)) {
													int  voyagetime= Integer.parseInt(voyage_time);
													sqd.setHCSL(voyagetime);
													sqd.setSFDQQZ(ifvoyage);
													bgsqd.setHCSL(voyagetime);	
													bgsqd.setSFDQQZ(ifvoyage);
												} else if (rbtn_no.isChecked()) {
													int voyagetime = 1;
													sqd.setHCSL(voyagetime);
													sqd.setSFDQQZ(ifvoyage);
													bgsqd.setHCSL(voyagetime);	
													bgsqd.setSFDQQZ(ifvoyage);
												} else {
													Toast.makeText(
															PutinBasic06Activity.this,
															"航次数量不能为空，请返回输入",
															Toast.LENGTH_SHORT).show();
													break;
												}
												// The password is required. Fewer than six trimmed
												// characters gives a toast and nothing is sent.
												if(!"".equals(edtx_putinf06_sbmm.getText().toString().trim()))
												{
													sbmm = edtx_putinf06_sbmm.getText().toString().trim();
													if(sbmm.length()<6)
													{
														Toast.makeText(PutinBasic06Activity.this, "申报密码为6位，不能少于6位",Toast.LENGTH_LONG).show();
													}
													else
													{
														// This local sqdzj is a yyyyMMddHHmmssSSS time
														// string used only as a prefix for the cargo keys.
														// The random uuid is the application key on both
														// record types.
														SimpleDateFormat sd = new SimpleDateFormat("yyyyMMddHHmmssSSS");
														String sqdzj = sd.format(new Date(System.currentTimeMillis()));
														uuid =  UUID.randomUUID().toString();
														sqd.setSQDBH("");
														sqd.setCBSBH(sp.getString("CBSBH", ""));
														// New records get QZLX 0 and status 01. The change
														// record instead carries the old key and the reason
														// code.
														sqd.setQZLX(0);
														sqd.setSQDZJ(uuid);
														sqd.setZTDM("01");//默认增加暂存
														sqdlist.add(sqd);

														bgsqd.setSQDBH("");
														bgsqd.setCBSBH(sp.getString("CBSBH", ""));
														bgsqd.setSQDZJ(uuid);
														bgsqd.setZTDM("01");//默认增加暂存
														bgsqd.setYSQDZJ(old_sqdzj);
														bgsqd.setYYDM(yydm);
														bgsqdlist.add(bgsqd);
										
														List<XK_QZSQHW> sqhwList = new ArrayList<XK_QZSQHW>();
														XK_QZSQHW sqhw1 = new XK_QZSQHW();
														List<XK_QZBGHW> bgsqhwList = new ArrayList<XK_QZBGHW>();
														XK_QZBGHW bgsqhw1 = new XK_QZBGHW();
														
														XK_QZSQHW sqhw2 = new XK_QZSQHW();
														XK_QZBGHW bgsqhw2 = new XK_QZBGHW();
														// Vehicle and cargo counts are read straight from
														// the page 2 fields, not from the static copies. An
														// empty field leaves that quantity unset on both
														// records, and a value above 10000 breaks out
														// without submitting.
														if(!"".equals(editszc.getText().toString()))
														{
															if(Double.parseDouble(editszc.getText().toString())>10000)
															{
																Toast.makeText(PutinBasic06Activity.this, "实载车辆数不能大于10000", Toast.LENGTH_SHORT).show();
																break;
															}
															else
															{
																carszc=editszc.getText().toString();
																sqhw1.setSZHL(Double.parseDouble(carszc));
																bgsqhw1.setSZHL(Double.parseDouble(carszc));
															}
															
														}
														if(!"".equals(editxzc.getText().toString()))
														{
															if(Double.parseDouble(editxzc.getText().toString())>10000)
															{
																Toast.makeText(PutinBasic06Activity.this, "卸载车不能大于10000", Toast.LENGTH_SHORT).show();
																break;
															}
															else
															{
																carxzc=editxzc.getText().toString();
																sqhw1.setBGHL(Double.parseDouble(carxzc));
																bgsqhw1.setBGHL(Double.parseDouble(carxzc));
															}
										
														}
														if(!"".equals(editszc.getText().toString()) 
																&& !"".equals(editxzc.getText().toString()))
														{
															// Unloaded may not exceed loaded, compared only when
															// both fields are filled. For example, 5 loaded with
															// 6 unloaded is rejected, and 5 with 5 passes.
															if(Double.parseDouble(carxzc)>Double.parseDouble(carszc))
															{
																Toast.makeText(PutinBasic06Activity.this, "卸载车不能大于实载车", Toast.LENGTH_SHORT).show();
																break;
															}
														}
										

														if(!"".equals(editszh.getText().toString()))
														{
															if(Double.parseDouble(editszh.getText().toString())>10000)
															{
																Toast.makeText(PutinBasic06Activity.this, "实载货不能大于10000", Toast.LENGTH_SHORT).show();
																break;										
															}
															else
															{
																carszh=editszh.getText().toString();
																sqhw2.setSZHL(Double.parseDouble(carszh));
																bgsqhw2.setSZHL(Double.parseDouble(carszh));
															}								
														}
														if(!"".equals(editxzh.getText().toString()))
														{
															if(Double.parseDouble(editxzh.getText().toString())>10000)
															{
																Toast.makeText(PutinBasic06Activity.this, "卸载货不能大于10000", Toast.LENGTH_SHORT).show();
																break;	
															}
															else
															{
																carxzh=editxzh.getText().toString();
																sqhw2.setBGHL(Double.parseDouble(carxzh));
																bgsqhw2.setBGHL(Double.parseDouble(carxzh));
															}									
														}	
										
														if(!"".equals(editszh.getText().toString()) 
																&& !"".equals(editxzh.getText().toString()))
														{
															if(Double.parseDouble(carxzh)>Double.parseDouble(carszh))
															{
																Toast.makeText(PutinBasic06Activity.this, "卸载货不能大于实载货", Toast.LENGTH_SHORT).show();
																break;
															}
														}
														// Two cargo rows are written per record type. XH 1
														// has KHZLDM 2000, holds the carszc/carxzc values
														// and gets key suffix 3. XH 2 has KHZLDM 2100, holds
														// carszh/carxzh and gets suffix 4. Both rows point
														// to the same uuid.
														sqhw1.setSFWXP(0);
														sqhw1.setXH(1);
														sqhw1.setSQDZJ(uuid);
														sqhw1.setHWZJ(sqdzj+"3");
														sqhw1.setKHZLDM("2000");
														
														bgsqhw1.setSFWXP(0);
														bgsqhw1.setXH(1);
														bgsqhw1.setSQDZJ(uuid);
														bgsqhw1.setHWZJ(sqdzj+"3");
														bgsqhw1.setKHZLDM("2000");
														
														sqhw2.setSFWXP(0);
														sqhw2.setXH(2);
														sqhw2.setSQDZJ(uuid);
														sqhw2.setHWZJ(sqdzj+"4");
														sqhw2.setKHZLDM("2100");
														
														bgsqhw2.setSFWXP(0);
														bgsqhw2.setXH(2);
														bgsqhw2.setSQDZJ(uuid);
														bgsqhw2.setHWZJ(sqdzj+"4");
														bgsqhw2.setKHZLDM("2100");
														
														sqhwList.add(sqhw1);
														sqhwList.add(sqhw2);
														bgsqhwList.add(bgsqhw1);
														bgsqhwList.add(bgsqhw2);
														
														
														
														
														// Only one pair of lists goes into the map, chosen
														// by bgyy. The services and local savers then work
														// on whichever table names are present.
														map =new HashMap();
														if(bgyy==null)
														{
															map.put("XK_QZSQ", sqdlist);
															map.put("XK_QZSQHW", sqhwList);
														}
								
														else 
														{
															map.put("XK_QZBG", bgsqdlist);
															map.put("XK_QZBGHW", bgsqhwList);
														}													
								
														// A reachable network sends the map on a worker
														// thread. Otherwise the map is handed to
														// PostFormBySMS together with the password and the
														// change mode.
														boolean haveInternet = isNetworkConnected(PutinBasic06Activity.this);
														if (haveInternet){
															// Submit is disabled while the request runs, so a
															// second touch cannot start another upload.
															// handleMessage re-enables it on a failed result
															// or an error; on success the activity finishes.
															commint.setEnabled(false);
															progressDialog = new ProgressDialog(PutinBasic06Activity.this);
															progressDialog.setTitle("表单提交中");
															progressDialog.setMessage("正在提交数据，请稍等...");
															progressDialog.setCanceledOnTouchOutside(false);
															progressDialog.show();
															new Thread(updateThread).start();
														} else {
															
															PostFormBySMS postForm = new PostFormBySMS();
															postForm.postForm(PutinBasic06Activity.this, map, sbmm,bgyy,true);
														}
									
													}

												}
												else
												{
													Toast.makeText(PutinBasic06Activity.this, "申报密码不能为空", Toast.LENGTH_SHORT).show();
												}
										
											}
										}
									}
								}
							}
						}
					}	
				break;
				}
				}
			}

			return false;
		}
	};
	/**
	 * Returns true only when the context is non-null and there is an active network that reports
	 * itself as available. A null context or no active network returns false.
	 */
	public boolean isNetworkConnected(Context context)
	{
		if (context != null)
		{
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if (mNetworkInfo != null)
			{
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}
	/*
	 * 线程类
	 */
	Runnable updateThread = new Runnable() {		
		// Runs off the UI thread and passes the raw reply to the handler in msg.obj. If the
		// service throws, an empty message 0 is sent instead.
		@Override
		public void run() {
			String result = null;
			Message msg = new Message();
			try {
				// The service is chosen by mode, matching the table names that the submit handler
				// put into the map.
				if(bgyy==null){
					VisaServices visaServices = new VisaServices();
					result = visaServices.visa(map, true, sbmm);
				}else{
					ChangeVisaServices changeVisaServices = new ChangeVisaServices();
					result =changeVisaServices.visa(map, true, sbmm);
				}
				msg.obj = result;
				updateBarHandler.sendMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
				updateBarHandler.sendEmptyMessage(0);
			}
		}
	};

	/**
	 * Created during construction of the activity on the main thread, so handleMessage runs on the
	 * UI thread where the views and dialogs can be touched.
	 */
	Handler updateBarHandler = new Handler(){
		public void handleMessage(Message msg) {
			// An empty message has a null obj, which becomes the string "null" here. That fails to
			// parse as a JSON object and lands in the catch block.
			String result = String.valueOf(msg.obj);
			JSONObject js;
			try {
				js = new JSONObject(result);
				int i = js.getInt("result");
				String info = js.getString("info");
				// result 1 means the server accepted the application. The reply's datas.table.row
				// holds SQDBH, SLJG and ZT; LXDH is optional and defaults to "".
				if(i==1){
					progressDialog.dismiss();
					JSONObject datas = js.getJSONObject("datas");
					JSONObject table = datas.getJSONObject("table");
					JSONObject row = table.getJSONObject("row");
					String sqdbh =row.getString("SQDBH");
					sljg =row.getString("SLJG");
					lxdh=row.has("LXDH")?row.getString("LXDH"):"";
					zt=row.getString("ZT");
					Intent intent = new Intent(PutinBasic06Activity.this,VisaTsSucceedActivity.class);
					//申请表编号
					intent.putExtra("SQDBH",sqdbh);
					//受理机构
					intent.putExtra("SLJG",sljg);
					//联系方式
					intent.putExtra("LXDH",lxdh);
					//状态
					intent.putExtra("ZT",zt);
					intent.putExtra("INFO",info);
					// The map is stored locally only after the server accepted it, using the saver
					// that matches the mode.
					MyDBHelper mdb =new MyDBHelper(PutinBasic06Activity.this);
					if(bgyy==null){
						InPortVisaApply visaApply = new InPortVisaApply();
						visaApply.saveApplayForm(map, mdb.getWritableDatabase());
					}else{
						ChangeVisaApply change =new ChangeVisaApply();
						change.saveApplayForm(map, mdb.getWritableDatabase());
					}
					mdb.close();
					// Only the organization code and the port and dock values are cleared here.
					// The other static fields remain until the back button clears them.
					orgcode=null;
					gkcode=null;
					bwcode=null;
					portname = null;
					dockname = null;
					PutinBasic06Activity.this.startActivity(intent);
					PutinBasic06Activity.this.finish();
				}else{
					progressDialog.dismiss();
					commint.setEnabled(true);
					String title = null;
					if(bgyy==null){
						title = "船舶进港"+gettype()+"申请提交失败";
					}else{
						title = "船舶进港"+gettype()+"变更申请提交失败";
					}
					Intent intent = new Intent(PutinBasic06Activity.this,VisaTsFailActivity.class);
					intent.putExtra("TITLE", title);
					intent.putExtra("INFO", info);
					PutinBasic06Activity.this.startActivity(intent);
				}
			} catch (Exception e) {
				// Covers malformed replies and the null reply from a failed request. The dialog
				// closes, submit works again, and a retry toast is shown.
				progressDialog.dismiss();
				commint.setEnabled(true);
				Toast.makeText(PutinBasic06Activity.this, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
				e.printStackTrace();   
			}
		};
	};

	/**
	 * Asks whether to send by SMS. On confirm, the map is converted to JSON with the password and
	 * wrapped by SMSPackage using the FLDM and DLMM preferences. The message is sent only if it is
	 * shorter than 140 characters, then saved locally, after which the SMS-sent screen opens and
	 * this one closes. Cancel only dismisses the dialog.
	 */
	public void postFormBySMS(){
		new AlertDialog.Builder(this).setTitle("提示").setIcon(android.R.drawable.ic_dialog_info).setMessage("当前网络故障，是否发送短信提交数据？").setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						SmsManager smsManager = SmsManager.getDefault();
						ConvertToJson ctj = new ConvertToJson();
						String str;
						try {
							str = ctj.convert(map, true, sbmm);
							String mesg = new SMSPackage().packageDatagram(sp.getString("FLDM",
									""), sp.getString("DLMM", ""), str);
							// The length limit counts the packaged message: 139 characters is
							// sent, 140 is refused with a long toast.
							if(mesg.length()>=140){
								Toast.makeText(PutinBasic06Activity.this, "由于短信申报内容超长，" +
										"无法进行短信申报，请选择网络申报。", Toast.LENGTH_LONG).show();
							}else{
								// No sent or delivery intents are passed, so the outcome of the
								// send is not observed. The local save and the result screen
								// follow at once.
								smsManager.sendTextMessage("1065000000000000", null, mesg, null,
										null);
								//保存申报信息到本地数据库用于查询
								if(bgyy==null){
									InPortVisaApply visaApply = new InPortVisaApply();
									visaApply.saveApplayForm(map, new MyDBHelper(PutinBasic06Activity.this).getMDb());
								}else{
									ChangeVisaApply change =new ChangeVisaApply();
									change.saveApplayForm(map,new MyDBHelper(PutinBasic06Activity.this).getMDb());
								}
								Intent intent = new Intent(PutinBasic06Activity.this, VisaTsDuanxinActivity.class);
								if(bgyy==null){
									intent.putExtra("TITLE", "船舶进港"+gettype()+"申请已发送！");
									intent.putExtra("CONTENT", "您的船舶进港"+gettype()+"申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
								}else{
									intent.putExtra("TITLE", "船舶进港"+gettype()+"变更申请已发送！");
									intent.putExtra("CONTENT", "您的船舶进港"+gettype()+"变更申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
								}
								PutinBasic06Activity.this.startActivity(intent);
								PutinBasic06Activity.this.finish();
							}

						} catch (JSONException e) {
							e.printStackTrace();
						} catch (ParseException e) {
							e.printStackTrace();
						}			
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener()
		{public void onClick(DialogInterface dialog, int which)
		{
			dialog.dismiss();
		}
		}).show();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Runs on each check-state change of either button, whether it became checked or
		// unchecked, since isChecked is never consulted.
		switch (buttonView.getId())
		{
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
				txt_voyage_tip.setVisibility(View.GONE);
				edt_voyage_time.setText("");
				break;
			default:
				break;
		}
	}

}
