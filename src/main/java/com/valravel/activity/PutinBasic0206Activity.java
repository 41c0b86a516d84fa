/*
 * Collects a vessel in-port visa application, or a change to an earlier one, across four pager
 * pages: basics, passengers, vehicles and cargo, and a summary with the submit area. Form values
 * live in static fields, which are copied from the edit boxes when a page is dragged away from,
 * when a tab button is pressed, or when the summary page is selected. For a change request (a
 * non-null "gqyy" extra) the fields are first loaded from the local tables XK_QZSQ and XK_QZSQHW.
 * Submitting validates the fields, builds either an application or a change record with two goods
 * rows under a fresh UUID, and sends the map on a worker thread when a network is active, or
 * through PostFormBySMS when none is. The worker's reply reaches updateBarHandler on the main
 * thread. On success the handler saves the form locally, clears the statics and opens a success
 * screen; on failure it re-enables the submit area.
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

/**
 * 船舶进港申请基本信息类
 **/
public class PutinBasic0206Activity extends BaseActivity implements
		View.OnClickListener, ViewPager.OnPageChangeListener, CompoundButton.OnCheckedChangeListener{

	// 定义可以左右切换的菜单视图适配器和对应的视图
	private ViewPager vPager_News;
	/**
	 * Tab buttons that jump to the basics, passenger, summary and vehicle pages. The passenger,
	 * summary and vehicle buttons first save the fields of the page being left; btnsq saves
	 * nothing.
	 */
	private Button btnsq, btnlk, btnwc, btncar;
	/**
	 * The four inflated pages in pager order: basics, passengers, vehicles and cargo, summary.
	 * initContentView fills this list before the adapter is set.
	 */
	private List<View> pageList;
	/**
	 * Step indicator image. Its background is swapped to a different drawable for each of the four
	 * pages.
	 */
	private ImageView imageDh;
	/**
	 * These values are static, so they outlive this activity instance within the process; the
	 * return button and a new form's onCreate clear them. The time, draft and passenger values that
	 * are submitted are read from here, so each page's fields must be copied in before submitting.
	 */
	private static String orgcode,gkcode, bwcode,jgname, portname, dockname,ydtime,
					qcs, hcs, zkl,xkl, carszc, carszh, carxzc, carxzh;
	/**
	 * Declaration password from the summary page, trimmed. It is set only when submit validation
	 * reaches it, and it is passed to the services or the SMS path along with the map.
	 */
	private String sbmm;
	/**
	 * Fields copied from the server's reply row on a successful network submit and forwarded to
	 * the success screen.
	 */
	private static String sljg, lxdh, zt;
	/**
	 * Built fresh on each submit that passes validation. The worker thread, the result handler and
	 * the SMS path all read this same field.
	 */
	private Map map = null;
	/**
	 * commint is the submit area on the summary page. Its clickable flag doubles as a busy marker
	 * during a network submit.
	 */
	private LinearLayout ibnreturn,layout_btn_gk_in,layout_btn_bw_in,layout_btn_time_in,commint
						,layout_jg,layout_yy,llayout_voyage_time,llayout_mpc_voyage_time;
	private ImageButton ibnport, ibndock,ibnorg,ibnback,select_yy;
	/**
	 * The finish* labels are on the summary page and show the statics each time that page is
	 * selected.
	 */
	private TextView txtport,txtdock,putintime,tip_change_reason,tip_voyage_time,finishbw,finishgk
				,finishsj,finishjg,finishqcs,finishhcs,finishszl,finishxkl,finishxzh,finishxzc,finishszh
				,finishszc,textorg,finishchangeyy,tevt_yy,txt_voyage_tip,txt_mpc_voyage_in;

	private EditText editqcs,edithcs,editzkl,editxkl,editszc,editszh,editxzc,editxzh,
					edt_voyage_time,edtx_putinf0206_sbmm;
	/**
	 * old_sqdzj, bgyy and yydm come from the launching intent, and qzlx comes from the stored
	 * application. A non-null bgyy switches both the screen layout and the submit path to a change
	 * request.
	 */
	private static String old_sqdzj, qzlx, bgyy,yydm;
	/**
	 * 1 or 0, tracking the voyage radio pair. For a change it is loaded from SFDQQZ, and on submit
	 * it is sent back as SFDQQZ.
	 */
	private int ifvoyage;
	private RadioButton rbtn_yes, rbtn_no;
	/**
	 * The userInfo preferences. CBSBH from here goes into both the application and the change
	 * record.
	 */
	private SharedPreferences sp;
	private ProgressDialog progressDialog;
	/**
	 * Random key generated per submit. It is set as SQDZJ on the application, on the change record
	 * and on all four goods rows.
	 */
	private String uuid;
	private LinearLayout layout_change;
	/**
	 * One request code is shared by the org, port and dock pickers. onActivityResult therefore
	 * tells their answers apart by which extras are present, not by the code.
	 */
	private static final int REQUESTCODE=1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.putin_basic0206);
		SysApplication.getInstance().addActivity(this);
		// A non-null reason marks a change request. For a new application this is null, and the
		// org row stays selectable.
		bgyy = this.getIntent().getStringExtra("gqyy");
		yydm  = this.getIntent().getStringExtra("yydm");
		old_sqdzj = this.getIntent().getStringExtra("sqdzj");
		sp = getSharedPreferences("userInfo", MODE_PRIVATE);
		// A new form starts without the values an earlier instance left in the statics.
		if (savedInstanceState == null)
			orgcode = gkcode = bwcode = jgname = portname = dockname = ydtime = qcs = hcs = zkl = xkl = carszc = carszh = carxzc = carxzh = null;

		// Loading must come before initContentView, which writes these statics into the widgets
		// for a change request. It also runs after the clear above, so the loaded values are kept.
		if (old_sqdzj != null)
			getQZSQdata(old_sqdzj);
		initView();
		initContentView();
	}

	/**
	 * Fills the statics from the stored application with this key. It reads the first matching
	 * XK_QZSQ row, then the XK_QZSQHW row of type 2000 for vehicles and the row of type 2100 for
	 * cargo. A query with no match leaves those statics as they were.
	 */
	private void getQZSQdata(String sqdzj) {
		MyDBHelper myDbHelper = new MyDBHelper(this);
		// 转义单引号，防止SQL注入
		String safeSqdzj = sqdzj.replace("'", "''");
		// 查询签证申请表XK_QZSQ
		String condition = " WHERE SQDZJ='" + safeSqdzj + "'";
		Cursor cursor = myDbHelper.queryRecordByCondtion("XK_QZSQ", condition);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			orgcode = cursor.getString(cursor.getColumnIndex("SLJGDM"));
			gkcode = cursor.getString(cursor.getColumnIndex("GKBH"));
			bwcode = cursor.getString(cursor.getColumnIndex("TKBWDM"));
			jgname = cursor.getString(cursor.getColumnIndex("SLJGMC"));
			portname = cursor.getString(cursor.getColumnIndex("GKMC"));
			dockname = cursor.getString(cursor.getColumnIndex("TKBW"));
			// Keeps the first 16 characters, which for a yyyy-MM-dd HH:mm:ss value is the
			// yyyy-MM-dd HH:mm part; submit later extends it with seconds. A stored value shorter
			// than 16 characters throws here.
			ydtime = cursor.getString(cursor.getColumnIndex("YJSJ"))
					.substring(0, 16);
			qcs = cursor.getString(cursor.getColumnIndex("QCS"));
			hcs = cursor.getString(cursor.getColumnIndex("HCS"));
			zkl = cursor.getString(cursor.getColumnIndex("SZKL"));
			xkl = cursor.getString(cursor.getColumnIndex("BGKL"));
			qzlx=cursor.getString(cursor.getColumnIndex("QZLX"));
			voyage_time = cursor.getString(cursor.getColumnIndex("HCSL"));
			// Read as an int. initContentView compares it with 1 to restore the voyage radio
			// choice.
			ifvoyage = cursor.getInt(cursor.getColumnIndex("SFDQQZ"));
		}
		cursor.close();
		condition = " WHERE SQDZJ='" + safeSqdzj + "'  AND KHZLDM ='2000'";
		cursor = myDbHelper.queryRecordByCondtion("XK_QZSQHW", condition);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			// In type 2000 rows, SZHL holds the loaded vehicle count and BGHL the unloaded count.
			// This matches how submit fills sqhw1.
			carszc = cursor.getString(cursor.getColumnIndex("SZHL"));
			carxzc = cursor.getString(cursor.getColumnIndex("BGHL"));
		}
		cursor.close();
		condition = " WHERE SQDZJ='" + safeSqdzj + "'  AND KHZLDM ='2100'";
		cursor = myDbHelper.queryRecordByCondtion("XK_QZSQHW", condition);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			// In type 2100 rows the same two columns hold the loaded and unloaded cargo counts,
			// matching sqhw2.
			carszh = cursor.getString(cursor.getColumnIndex("SZHL"));
			carxzh = cursor.getString(cursor.getColumnIndex("BGHL"));
		}
		cursor.close();
		myDbHelper.close();
	}

	/**
	 * Binds the pager, the indicator and the four tab buttons, and creates the empty page list.
	 * This must run before initContentView, which adds pages to that list.
	 */
	private void initView() {
		vPager_News = (ViewPager) findViewById(R.id.vPager_News);
		imageDh = (ImageView) findViewById(R.id.imagego0206);
		btnsq = (Button) findViewById(R.id.putin_btn_sq);
		btnlk = (Button) findViewById(R.id.putin_btn_lk);
		btnwc = (Button) findViewById(R.id.putin_btn_wc);
		btncar = (Button) findViewById(R.id.putin_btn_car);
		ibnreturn = (LinearLayout) findViewById(R.id.break_visamenu);
		ibnreturn.setOnClickListener(this);
		btnsq.setOnClickListener(this);
		btnlk.setOnClickListener(this);
		btnwc.setOnClickListener(this);
		btncar.setOnClickListener(this);
		vPager_News.setOnPageChangeListener(this);
		pageList = new ArrayList<View>();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 4 is handled. Each extra is checked separately, so one result can
		// update the org, the port or the dock independently.
		if(resultCode == 4 && requestCode == REQUESTCODE)
		{
			if (data.getStringExtra("jigouName") != null)
			{
				jgname=data.getStringExtra("jigouName");
				orgcode=data.getStringExtra("jigouDM");
				// 将受理机构变更时清空已经填写的
				portname=null;
				dockname=null;
				txtport.setText(null);
				txtdock.setText(null);
				textorg.setText(jgname);
			}
			if (data.getStringExtra("portnam") != null)
			{
				portname=data.getStringExtra("portnam");
				gkcode=data.getStringExtra("gkcode");
				txtport.setText(portname);
			}
			if (data.getStringExtra("docknam") != null)
			{
				dockname=data.getStringExtra("docknam");
				bwcode=data.getStringExtra("bwcode");
				txtdock.setText(dockname);
			}
		}
	}

	/**
	 * Inflates the four pages and binds their widgets and listeners. For a change request it also
	 * writes the loaded statics into the basics page and locks the org choice. The pages reach the
	 * pager only at the end.
	 */
	private void initContentView() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View headPage = inflater.inflate(R.layout.puint_basic_form, null);
		View fourPage = inflater.inflate(R.layout.putin_finish0206, null);
		// initvoyage below resets ifvoyage from the radios' initial state. The value loaded from
		// SFDQQZ is therefore kept here so it can be applied afterwards.
		int storedVoyage=ifvoyage;
		initvoyage(headPage,fourPage);

		tip_change_reason=(TextView)fourPage.findViewById(R.id.tip_change_reason);
		tip_change_reason.setText(gettypechange()+"原因");
		tip_change_reason=(TextView)fourPage.findViewById(R.id.tip_change_reason);
		tip_change_reason.setText(gettypechange()+"原因");
		ibnback = (ImageButton) headPage.findViewById(R.id.ibtnydsj02);
		putintime = (TextView) headPage.findViewById(R.id.txtvydsj02);
		ibnport = (ImageButton) headPage.findViewById(R.id.putin_sel_port);
		ibndock = (ImageButton) headPage.findViewById(R.id.putin_sel_dock);
		txtport = (TextView) headPage.findViewById(R.id.tevt_port);
		txtdock = (TextView) headPage.findViewById(R.id.tevt_dock);
		ibnorg = (ImageButton) headPage.findViewById(R.id.ibtn_putin_selorg);
		textorg = (TextView) headPage.findViewById(R.id.tevt_putin_org);
		editqcs=(EditText) headPage.findViewById(R.id.etxtqcs02);
		edithcs=(EditText) headPage.findViewById(R.id.etxthcs02);
		// These are touch listeners rather than click listeners; imagesel acts on ACTION_DOWN.
		ibnorg.setOnTouchListener(imagesel);
		ibnback.setOnTouchListener(imagesel);
		ibnport.setOnTouchListener(imagesel);
		ibndock.setOnTouchListener(imagesel);
		// 港口按钮
		layout_btn_gk_in = (LinearLayout) headPage.findViewById(R.id.layout_btn_gk_in);
		// 泊位按钮
		layout_btn_bw_in = (LinearLayout) headPage.findViewById(R.id.layout_btn_bw_in);
		// 预到时间按钮
		layout_btn_time_in = (LinearLayout) headPage.findViewById(R.id.layout_btn_time_in);
		// 注册事件
		layout_btn_gk_in.setOnClickListener(this);
		layout_btn_bw_in.setOnClickListener(this);
		layout_btn_time_in.setOnClickListener(this);
		// 变更申请中受理机构不能修改  设置变更布局
		layout_jg=(LinearLayout)headPage.findViewById(R.id.putin_form_sljg_layout);
		layout_jg.setOnClickListener(this);
		layout_yy=(LinearLayout)headPage.findViewById(R.id.putin_form_change_layout);
		select_yy=(ImageButton)headPage.findViewById(R.id.ibtn_putin_change_yy);
		tevt_yy=(TextView)headPage.findViewById(R.id.tevt_putin_change_yy);
		select_yy.setOnTouchListener(imagesel);
		// Change request: the org row is hidden from selection and made non-clickable, the reason
		// row is shown, and the basics are filled from the statics that getQZSQdata set.
		if(bgyy!=null)
		{
			ibnorg.setVisibility(Button.INVISIBLE);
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
			// A stored 1 selects yes and shows the voyage count row on the summary page. Any other
			// value selects no and hides that row.
			if(storedVoyage==1){
				rbtn_yes.setChecked(true);
				rbtn_no.setChecked(false);
				llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
			}else{
				rbtn_yes.setChecked(false);
				rbtn_no.setChecked(true);
				llayout_mpc_voyage_time.setVisibility(View.GONE);
			}
			// The radio listeners are already attached, and setChecked can go through
			// onCheckedChanged, which overwrites ifvoyage. The stored value is put back after the
			// radios are set.
			ifvoyage=storedVoyage;
			// At this point voyage_time holds the HCSL value read from the database.
			edt_voyage_time.setText(voyage_time);
		}
		View twoPage = inflater.inflate(R.layout.putin_traveller, null);
		View threePage = inflater.inflate(R.layout.putin_car, null);
		editzkl=(EditText) twoPage.findViewById(R.id.edit_traveller_zkl);
		editxkl=(EditText) twoPage.findViewById(R.id.edit_traveller_xkl);
		editszc=(EditText) threePage.findViewById(R.id.edit_car_szc);
		editszh=(EditText) threePage.findViewById(R.id.edit_car_szh);
		editxzc=(EditText) threePage.findViewById(R.id.edit_car_xzc);
		editxzh=(EditText) threePage.findViewById(R.id.edit_car_xzh);
		finishjg=(TextView)fourPage.findViewById(R.id.tevt_finish0206_hsj);
		finishgk=(TextView)fourPage.findViewById(R.id.tevt_finish0206_gk);
		finishsj=(TextView)fourPage.findViewById(R.id.tevt_finish0206_time);
		finishbw=(TextView)fourPage.findViewById(R.id.tevt_finish0206_bw);
		finishqcs=(TextView)fourPage.findViewById(R.id.tevt_finish0206_qcs);
		finishhcs=(TextView)fourPage.findViewById(R.id.tevt_finish0206_hcs);
		finishszl=(TextView)fourPage.findViewById(R.id.tevt_finish0206_szl);
		finishxkl=(TextView)fourPage.findViewById(R.id.tevt_finish0206_xkl);
		finishszc=(TextView)fourPage.findViewById(R.id.tevt_finish0206_szc);
		finishszh=(TextView)fourPage.findViewById(R.id.tevt_finish0206_szh);
		finishxzc=(TextView)fourPage.findViewById(R.id.tevt_finish0206_xzc);
		finishxzh=(TextView)fourPage.findViewById(R.id.tevt_finish0206_xzh);
		finishchangeyy=(TextView)fourPage.findViewById(R.id.tevt_finish0_change_yy);
		layout_change=(LinearLayout)fourPage.findViewById(R.id.finish_change_yy_layout);
		// Password box on the summary page. It is read only when the submit area is touched.
		edtx_putinf0206_sbmm=(EditText)fourPage.findViewById(R.id.edtx_putinf0206_sbmm);
		commint = (LinearLayout) fourPage.findViewById(R.id.putin_finish0206_commint);
		commint.setOnTouchListener(imagesel);


		pageList.add(headPage);
		pageList.add(twoPage);
		pageList.add(threePage);
		pageList.add(fourPage);
		// MyPageAdapter receives the list in this order. The indexes 0 to 3 used in onPageSelected
		// and by the tab buttons refer to these pages.
		vPager_News.setAdapter(new MyPageAdapter(pageList));

	}


	/**
	 * view is the basics page and view2 the summary page. Sets the tip texts from
	 * getvoyagetype2(). Then derives ifvoyage and the visibility of the voyage rows on both pages
	 * from whether yes is checked at this moment.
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
		if(rbtn_yes.isChecked()){
			llayout_voyage_time.setVisibility(View.VISIBLE);
			txt_voyage_tip.setVisibility(View.VISIBLE);
			ifvoyage=1;
		}else{
			llayout_voyage_time.setVisibility(View.GONE);
			txt_voyage_tip.setVisibility(View.GONE);
			ifvoyage=0;
		}
		// The listeners are attached after the initial visibility and ifvoyage are set directly,
		// so this setup does not pass through onCheckedChanged.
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

	/**
	 * Voyage count text. It is set from HCSL when a change is loaded, then replaced by the edit
	 * box's text each time the summary page is selected. Submit parses this copy, not the edit
	 * box.
	 */
	private String voyage_time;

	@Override
	public void onPageScrollStateChanged(int arg0) {
		// State 1 is ViewPager.SCROLL_STATE_DRAGGING. When a drag starts, the current item is
		// still the page being left, so that page's boxes are saved into the statics before it
		// scrolls away.
		if (arg0 == 1) {
			if (vPager_News.getCurrentItem() == 0) {
				ydtime=putintime.getText().toString();
				qcs=editqcs.getText().toString();
				hcs=edithcs.getText().toString();
			}
			if (vPager_News.getCurrentItem() == 1) {
				zkl=editzkl.getText().toString();
				xkl=editxkl.getText().toString();
			}
			if (vPager_News.getCurrentItem() == 2) {
				carszc=editszc.getText().toString();
				carszh=editszh.getText().toString();
				carxzc=editxzc.getText().toString();
				carxzh=editxzh.getText().toString();
			}
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	/**
	 * Sets the indicator for the selected page. For a change request, pages 1 and 2 are refilled
	 * from the statics. Page 3 copies every form box into the statics and then into the summary
	 * labels.
	 */
	@Override
	public void onPageSelected(int arg0) {
		vPager_News.findViewById(vPager_News.getId());
		switch (arg0) {
		case 0:
			imageDh.setBackgroundResource(R.drawable.u533);
			break;
		case 1:
			// Refilled from the statics on every visit to this page, which replaces whatever the
			// boxes held before.
			if(bgyy!=null){
				  editzkl.setText(zkl);
				  editxkl.setText(xkl);
			}
			imageDh.setBackgroundResource(R.drawable.u799);
			break;
		case 2:
			if(bgyy!=null){
				 editszc.setText(carszc);
				 editszh.setText(carszh);
				 editxzc.setText(carxzc);
				 editxzh.setText(carxzh);
			}
			imageDh.setBackgroundResource(R.drawable.u115);
			break;
		case 3:

			// All boxes are read here rather than relying on earlier saves. The summary and submit
			// then see the current text however the earlier pages were left.
			ydtime=putintime.getText().toString();
			qcs=editqcs.getText().toString();
			hcs=edithcs.getText().toString();
			zkl=editzkl.getText().toString();
			xkl=editxkl.getText().toString();
			carszc=editszc.getText().toString();
			carszh=editszh.getText().toString();
			carxzc=editxzc.getText().toString();
			carxzh=editxzh.getText().toString();
			finishjg.setText(jgname);
			finishgk.setText(portname);
			finishsj.setText(ydtime);
			finishbw.setText(dockname);
			finishqcs.setText(qcs);
			finishhcs.setText(hcs);
			finishszl.setText(zkl);
			finishxkl.setText(xkl);
			finishszc.setText(carszc);
			finishszh.setText(carszh);
			finishxzc.setText(carxzc);
			finishxzh.setText(carxzh);
			txt_mpc_voyage_in.setText(edt_voyage_time.getText().toString());
			// This is the only place voyage_time picks up a count typed by the user.
			voyage_time=edt_voyage_time.getText().toString();
			if(bgyy!=null)
			{
				layout_change.setVisibility(View.VISIBLE);
				finishchangeyy.setText(bgyy);
			}
			imageDh.setBackgroundResource(R.drawable.u245);
			break;
		default:
			break;
		}

	}

	@Override
	public void onClick(View v) {
		// Handles the return link, the org, port, dock and time rows on the basics page, and the
		// four tab buttons.
		switch (v.getId()) {
		// Return clears the shared statics, including the change inputs, so the next form opened
		// in this process does not start from these values. It then closes the screen.
		case R.id.break_visamenu:
			// 置空全局变量
			orgcode=null;
			gkcode=null;
			bwcode=null;
			jgname=null;
			portname=null;
			dockname=null;
			ydtime=null;
			qcs=null;
			hcs=null;
			zkl=null;
			xkl=null;
			carszc=null;
			carszh=null;
			carxzc=null;
			carxzh=null;
			bgyy=null;
			yydm = null;
			old_sqdzj=null;
			finish();
			break;
		case R.id.putin_form_sljg_layout:
			// 受理机构
			 Intent sljgItent =  new Intent (this,SelectJG.class);
			 // Only an answer with result code 4 is used, in onActivityResult.
			 startActivityForResult(sljgItent, REQUESTCODE);
			break;
		case R.id.layout_btn_gk_in:

			// 端口
			if (orgcode == null) {//端口判断
				Toast.makeText(this, "必须选择受理机构后，才能进行港口选择",
						Toast.LENGTH_SHORT).show();
				break;
			}
			Intent intent = new Intent(PutinBasic0206Activity.this, PutinPortSelect.class);
			intent.putExtra("orgcode", orgcode);
			startActivityForResult(intent,REQUESTCODE);
			break;
		case R.id.layout_btn_bw_in:
			// 泊位
			if (orgcode == null) {
				Toast.makeText(this, "必须选择受理机构后，才能进行泊位选择",
						Toast.LENGTH_SHORT).show();
				break;
			}
			Intent intent3 = new Intent(PutinBasic0206Activity.this, PutinDockSelect.class);
			intent3.putExtra("orgcode", orgcode);
			startActivityForResult(intent3,REQUESTCODE);
			break;
		case R.id.layout_btn_time_in:
			//预到时间
			TimeSelect timesel =new TimeSelect(PutinBasic0206Activity.this,putintime);
			timesel.selectTime();
			break;
		case R.id.putin_btn_sq:
			vPager_News.setCurrentItem(0);
			imageDh.setBackgroundResource(R.drawable.u533);
			break;
		// Saves the page being left, then jumps to the summary. When the page actually changes,
		// setCurrentItem fires onPageSelected(3), which rereads every box.
		case R.id.putin_btn_wc:
			if (vPager_News.getCurrentItem() == 0) {
				ydtime=putintime.getText().toString();
				qcs=editqcs.getText().toString();
				hcs=edithcs.getText().toString();
			}
			if (vPager_News.getCurrentItem() == 1) {
				zkl=editzkl.getText().toString();
				xkl=editxkl.getText().toString();
			}
			if (vPager_News.getCurrentItem() == 2) {
				carszc=editszc.getText().toString();
				carszh=editszh.getText().toString();
				carxzc=editxzc.getText().toString();
				carxzh=editxzh.getText().toString();
			}
			vPager_News.setCurrentItem(3);
			imageDh.setBackgroundResource(R.drawable.u245);
			break;
		// The passenger page is not saved here because it is the destination. Only the basics or
		// vehicle page is saved when leaving it.
		case R.id.putin_btn_lk:
			if (vPager_News.getCurrentItem() == 0) {
				ydtime=putintime.getText().toString();
				qcs=editqcs.getText().toString();
				hcs=edithcs.getText().toString();
			}
			if (vPager_News.getCurrentItem() == 2) {
				carszc=editszc.getText().toString();
				carszh=editszh.getText().toString();
				carxzc=editxzc.getText().toString();
				carxzh=editxzh.getText().toString();
			}
			vPager_News.setCurrentItem(1);
			imageDh.setBackgroundResource(R.drawable.u799);
			break;
		case R.id.putin_btn_car:
			if (vPager_News.getCurrentItem() == 0) {
				ydtime=putintime.getText().toString();
				qcs=editqcs.getText().toString();
				hcs=edithcs.getText().toString();
			}
			if (vPager_News.getCurrentItem() == 1) {
				zkl=editzkl.getText().toString();
				xkl=editxkl.getText().toString();
			}
			vPager_News.setCurrentItem(2);
			imageDh.setBackgroundResource(R.drawable.u115);
			break;
		default:
			break;
		}
	}

	/**
	 * Shared touch handler for the image buttons and the submit area. It acts only on ACTION_DOWN
	 * and returns false, so the event still goes on to the view's own handling.
	 */
	View.OnTouchListener imagesel = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			boolean flag = false;
			vPager_News.getFocusedChild();
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				switch (v.getId()) {
				case R.id.ibtnydsj02:
					TimeSelect timesel =new TimeSelect(PutinBasic0206Activity.this,putintime);
					timesel.selectTime();
					break;
				case R.id.ibtn_putin_selorg:
					// 受理机构
					Intent sljgItent =  new Intent (PutinBasic0206Activity.this,SelectJG.class);
					 startActivityForResult(sljgItent, REQUESTCODE);
					break;
				case R.id.putin_sel_port:
					// 港口 如果没有选受理机构 则港口不能选
					if (orgcode != null) {//端口判断
						Intent intent = new Intent(PutinBasic0206Activity.this, PutinPortSelect.class);
						intent.putExtra("orgcode", orgcode);
						startActivityForResult(intent,REQUESTCODE);
					} else
						Toast.makeText(PutinBasic0206Activity.this, "必须选择受理机构后，才能进行港口选择",
								Toast.LENGTH_SHORT).show();
					break;
				case R.id.putin_sel_dock:
					// 泊位
					if (orgcode != null) {//泊位判断
						Intent intent = new Intent(PutinBasic0206Activity.this, PutinDockSelect.class);
						intent.putExtra("orgcode", orgcode);
						startActivityForResult(intent, REQUESTCODE);
					} else {
						Toast.makeText(PutinBasic0206Activity.this,
								"必须选择受理机构后，才能进行泊位选择",
								Toast.LENGTH_SHORT).show();

					}
					break;

				case R.id.ibtn_putin_change_yy:
					Intent in = new Intent(PutinBasic0206Activity.this,SelectVisaChangeYYActivity.class);
					// The reason picker receives the earlier application's key and type. This
					// screen finishes instead of waiting for a result.
					in.putExtra("sqdzj", old_sqdzj);
					in.putExtra("qzlx", qzlx);
					startActivity(in);
					finish();
					break;
				case R.id.putin_finish0206_commint:
					// The flag is cleared just before a network submit starts and set again on
					// failure or error. A second press while a request runs therefore does
					// nothing. The check is needed because a touch listener still fires on a
					// non-clickable view.
					if (!commint.isClickable())
						break;


					// An application record and a change record are filled side by side. Only one
					// pair of lists ends up in the map, chosen by bgyy.
					List<XK_QZSQ> sqdlist = new ArrayList<XK_QZSQ>();
					XK_QZSQ sqd = new XK_QZSQ();
					List<XK_QZBG> bgsqdlist = new ArrayList<XK_QZBG>();
					XK_QZBG bgsqd = new XK_QZBG();

					// Checks run in this order: org, port, dock, time, drafts, voyage, passengers,
					// vehicles, cargo, password. The first failure shows a toast and breaks out of
					// the switch, so nothing is sent.
					if (jgname != null) {
						sqd.setSLJGDM(orgcode);
						sqd.setSLJGMC(jgname);
						if (portname != null){
							sqd.setGKBH(gkcode);
							sqd.setGKMC(portname);
							bgsqd.setGKBH(gkcode);
							bgsqd.setGKMC(portname);

							if (dockname != null) {
								sqd.setTKBW(dockname);
								sqd.setTKBWDM(bwcode);
								bgsqd.setTKBW(dockname);
								bgsqd.setTKBWDM(bwcode);
								SimpleDateFormat sdf2 = new SimpleDateFormat(
										"yyyy-MM-dd HH:mm:ss");
								if (putintime.getText() != null
										&& !putintime.getText().equals("")) {

									// finishsj holds yyyy-MM-dd HH:mm text. A fixed two-digit
									// seconds field is appended to reach the yyyy-MM-dd HH:mm:ss
									// form that Timestamp.valueOf accepts. The result is then
									// compared with the current time formatted the same way, and
									// an earlier time is rejected.
									StringBuffer time = new StringBuffer();
									time.append(finishsj.getText()
											+ String.format(":%02d", 13));
									if (Timestamp.valueOf(time.toString()).before(
											Timestamp.valueOf(sdf2.format(new Date()))))
									{
										Toast.makeText(PutinBasic0206Activity.this,
												"预抵时间不能小于当前时间", Toast.LENGTH_SHORT)
												.show();
										break;
									}
									sqd.setYJSJ(Timestamp.valueOf(time.toString()));
									// The other two timestamps on both records take the current
									// time at submit.
									sqd.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));
									sqd.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));

									bgsqd.setYJSJ(Timestamp.valueOf(time.toString()));
									bgsqd.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));
									bgsqd.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));
								}else{
									Toast.makeText(PutinBasic0206Activity.this, "预抵时间不能为空",
											Toast.LENGTH_SHORT).show();
									break;
								}
								// The draft must lie in the range above 0 up to 20. For example, 0
								// and -1 are rejected, 20 passes and 20.5 is rejected. An empty
								// value gets its own toast. The rear draft below uses the same
								// rule.
								if (qcs != null && !qcs.equals("")) {
									if (Double.parseDouble(qcs) > 20.0
											|| Double.parseDouble(qcs) < 0.0
											|| Double.parseDouble(qcs) == 0.0) {
										Toast.makeText(PutinBasic0206Activity.this,
												"前吃水必须大于0且不能大于20", Toast.LENGTH_SHORT)
												.show();
										break;
									}
									sqd.setQCS(Double.parseDouble(qcs));
									bgsqd.setQCS(Double.parseDouble(qcs));
								} else {
									Toast.makeText(PutinBasic0206Activity.this,
											"前吃水不能为空，请返回输入",
											Toast.LENGTH_SHORT).show();
									break;
								}
								if (hcs != null && !hcs.equals("")) {
									if (Double.parseDouble(hcs) > 20.0
											|| Double.parseDouble(hcs) < 0.0
											|| Double.parseDouble(hcs) == 0.0) {
										Toast.makeText(
												PutinBasic0206Activity.this,
												"后吃水必须大于0且不能大于20",
												Toast.LENGTH_SHORT).show();
										break;
									}
									sqd.setHCS(Double.parseDouble(hcs));
									bgsqd.setHCS(Double.parseDouble(hcs));
								} else {
									Toast.makeText(PutinBasic0206Activity.this,
											"后吃水不能为空，请返回输入",
											Toast.LENGTH_SHORT).show();
									break;
								}

								// Yes with a count parses it and rejects 0; for example "3" sends
								// HCSL 3. No sends a count of 1 whatever the box holds. Yes with
								// an empty count falls through to the error toast.
								if(rbtn_yes.isChecked() && !StringUtils.isEmpty(voyage_time)){
									int voyagetime=Integer.parseInt(voyage_time);
									if(voyagetime==0){
										Toast.makeText(PutinBasic0206Activity.this,"航次数量不能为零",Toast.LENGTH_SHORT).show();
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
									Toast.makeText(PutinBasic0206Activity.this,"航次数量不能为空，请返回输入",Toast.LENGTH_SHORT).show();
									break;
								}
								// Passenger counts go in as a pair: both empty sends neither, and
								// one empty is an error. Each is capped at 10000, and the unloaded
								// count cannot exceed the loaded one; for example, 50 loaded with
								// 60 unloaded is rejected.
								if (!"".equals(zkl)) {
									if(Integer.parseInt(zkl)>10000){
										Toast.makeText(PutinBasic0206Activity.this,
												"载客量不能大于10000",
												Toast.LENGTH_SHORT).show();
										break;
									}
									sqd.setSZKL(Integer.parseInt(zkl));
									bgsqd.setSZKL(Integer.parseInt(zkl));
								} else {
									if(!"".equals(xkl)){
										Toast.makeText(PutinBasic0206Activity.this,
												"请输入实载客量",
												Toast.LENGTH_SHORT).show();
										break;
									}
								}
								if (!"".equals(xkl)) {
									if(Integer.parseInt(xkl)>10000){
										Toast.makeText(PutinBasic0206Activity.this,
												"本港下客不能大于10000",
												Toast.LENGTH_SHORT).show();
										break;
									}
									sqd.setBGKL(Integer.parseInt(xkl));
									bgsqd.setBGKL(Integer.parseInt(xkl));
								} else {
									if(!"".equals(zkl)){
										Toast.makeText(PutinBasic0206Activity.this,
												"请输入本港下客",
												Toast.LENGTH_SHORT).show();
										break;
									}

								}
								if (!"".equals(zkl) && !"".equals(xkl)) {
									if(Integer.parseInt(xkl)>Integer.parseInt(zkl)){
										Toast.makeText(PutinBasic0206Activity.this, "本港下客不能大于载客量",
												Toast.LENGTH_SHORT).show();
										break;
									}
								}

								// 取得船载重量等单据的数据
								List<XK_QZSQHW> sqhwList = new ArrayList<XK_QZSQHW>();
								// Goods row 1 holds vehicles (KHZLDM 2000) and row 2 holds cargo
								// (2100), each with a loaded and an unloaded count. Both rows are
								// mirrored into change rows.
								XK_QZSQHW sqhw1 = new XK_QZSQHW();

								List<XK_QZBGHW> bgsqhwList = new ArrayList<XK_QZBGHW>();
								XK_QZBGHW bgsqhw1 = new XK_QZBGHW();

								XK_QZSQHW sqhw2 = new XK_QZSQHW();
								XK_QZBGHW bgsqhw2 = new XK_QZBGHW();


								// Vehicles and cargo follow the passenger rule: both counts or
								// neither, each at most 10000, and unloaded not above loaded. For
								// example, 5 loaded with 8 unloaded is rejected.
								if (!"".equals(editszc.getText().toString())) {
									if (Double.parseDouble(carszc) > 10000) {
										Toast.makeText(PutinBasic0206Activity.this,
												"实载车辆数不能大于10000",
												Toast.LENGTH_SHORT).show();
										break;
									}
									carszc = editszc.getText().toString();
									sqhw1.setSZHL(Double.parseDouble(carszc));
									bgsqhw1.setSZHL(Double.parseDouble(carszc));
								} else if (!"".equals(editxzc.getText().toString())) {
									Toast.makeText(PutinBasic0206Activity.this,
											"请输入实载车", Toast.LENGTH_SHORT)
											.show();
									break;
								}
								if (!"".equals(editxzc.getText().toString())) {
									if (Double.parseDouble(carxzc) > 10000) {
										Toast.makeText(PutinBasic0206Activity.this,
												"卸载车不能大于10000", Toast.LENGTH_SHORT)
												.show();
										break;
									}

									carxzc = editxzc.getText().toString();
									sqhw1.setBGHL(Double.parseDouble(carxzc));
									bgsqhw1.setBGHL(Double.parseDouble(carxzc));
								} else if (!"".equals(editszc.getText().toString())) {
									Toast.makeText(PutinBasic0206Activity.this,
											"请输入卸载车",
											Toast.LENGTH_SHORT).show();
									break;
								}
								if (!"".equals(editszc.getText().toString())
										&& !"".equals(editxzc.getText().toString())) {
									if (Double.parseDouble(carxzc) > Double.parseDouble(carszc)) {
										Toast.makeText(PutinBasic0206Activity.this,
												"卸载车不能大于实载车",
												Toast.LENGTH_SHORT).show();
										break;
									}
								}
								if (!"".equals(editszh.getText().toString())) {
									if (Double.parseDouble(carszh) > 10000) {
										Toast.makeText(PutinBasic0206Activity.this,
												"实载货不能大于10000",
												Toast.LENGTH_SHORT).show();
										break;
									}

									carszh = editszh.getText().toString();
									sqhw2.setSZHL(Double.parseDouble(carszh));
									bgsqhw2.setSZHL(Double.parseDouble(carszh));
								} else if (!"".equals(editxzh.getText().toString())) {
									Toast.makeText(PutinBasic0206Activity.this,
											"请输入实载货",
											Toast.LENGTH_SHORT).show();
									break;
								}
								if (!"".equals(editxzh.getText().toString())) {
									if (Double.parseDouble(carxzh) > 10000) {
										Toast.makeText(PutinBasic0206Activity.this,
												"卸载货不能大于10000",
												Toast.LENGTH_SHORT).show();
										break;
									}
									carxzh = editxzh.getText().toString();
									sqhw2.setBGHL(Double.parseDouble(carxzh));
									bgsqhw2.setBGHL(Double.parseDouble(carxzh));

								} else if (!"".equals(editszh.getText().toString())) {
									Toast.makeText(PutinBasic0206Activity.this,
											"请输入卸载货",
											Toast.LENGTH_SHORT).show();
									break;
								}

								if (!"".equals(editszh.getText().toString())
										&& !"".equals(editxzh.getText().toString()))
								{
									if (Double.parseDouble(carxzh) > Double.parseDouble(carszh)) {
										Toast.makeText(PutinBasic0206Activity.this,
												"卸载货不能大于实载货",
												Toast.LENGTH_SHORT).show();
										break;
									}
								}
								// The trimmed password must be non-empty and at least 6 characters
								// long. Longer input is accepted as is.
								if (!"".equals(edtx_putinf0206_sbmm.getText().toString().trim())) {
									sbmm=edtx_putinf0206_sbmm.getText().toString().trim();
								if(sbmm.length()<6){
									Toast.makeText(PutinBasic0206Activity.this, "申报密码为6位，不能少于6位", Toast.LENGTH_LONG).show();
									break;
								}
								}else
								{
									Toast.makeText(PutinBasic0206Activity.this, "申报密码不能为空",
											Toast.LENGTH_SHORT).show();
									break;
								}
								// 申请单主键设置
								SimpleDateFormat scc = new SimpleDateFormat("yyyyMMddHHmmssSSS");//设置日期格式
								String sqdzj=scc.format(new Date(System.currentTimeMillis()));
								uuid = UUID.randomUUID().toString();
								sqd.setSQDBH("");
								sqd.setCBSBH(sp.getString("CBSBH", ""));
								sqd.setQZLX(0);//进港
								sqd.setSQDZJ(uuid);
								sqd.setZTDM("01");
								sqdlist.add(sqd);

								bgsqd.setSQDBH("olkaidnene");
								bgsqd.setCBSBH(sp.getString("CBSBH", ""));
								bgsqd.setSQDZJ(uuid);
								bgsqd.setZTDM("01");
								// The change record points back to the application it amends and
								// carries the chosen reason code.
								bgsqd.setYSQDZJ(old_sqdzj);
								bgsqd.setYYDM(yydm);
								bgsqdlist.add(bgsqd);


								// 载货量
								sqhw1.setSFWXP(0);//是否危险品
								sqhw1.setXH(1);//序号
								sqhw1.setSQDZJ(uuid);//申请单主键
								sqhw1.setHWZJ(sqdzj+"3");
								sqhw1.setKHZLDM("2000");//货物类型（车辆）
								bgsqhw1.setSFWXP(0);//是否危险品
								bgsqhw1.setXH(1);//序号
								bgsqhw1.setSQDZJ(uuid);
								bgsqhw1.setHWZJ(sqdzj+"3");
								bgsqhw1.setKHZLDM("2000");//货物类型（车辆）

								sqhw2.setSFWXP(0);//是否危险品
								sqhw2.setXH(2);//序号
								sqhw2.setSQDZJ(uuid);//申请单主键
								sqhw2.setHWZJ(sqdzj+"4");
								sqhw2.setKHZLDM("2100");//货物类型（货物）
								bgsqhw2.setSFWXP(0);//是否危险品
								bgsqhw2.setXH(2);//序号
								bgsqhw2.setSQDZJ(uuid);//申请单主键
								bgsqhw2.setHWZJ(sqdzj+"4");
								bgsqhw2.setKHZLDM("2100");//货物类型（货物）

								sqhwList.add(sqhw1);
								sqhwList.add(sqhw2);
								bgsqhwList.add(bgsqhw1);
								bgsqhwList.add(bgsqhw2);


								// 将表单内容放到map里
								map = new HashMap();
								if (bgyy == null) {
									map.put("XK_QZSQ", sqdlist);
									map.put("XK_QZSQHW", sqhwList);

								}
								else
								{
									map.put("XK_QZBG", bgsqdlist);
									map.put("XK_QZBGHW", bgsqhwList);
								}


								// 提交表单：有网络时通过接口提交，否则通过短信提交
								if(isNetworkConnected(PutinBasic0206Activity.this))
								{
									//向服务器请求提交数据
									commint.setClickable(false);
									progressDialog = new ProgressDialog(
											PutinBasic0206Activity.this);
									progressDialog.setTitle("表单提交中");
									progressDialog.setMessage("正在提交数据，请稍等...");
									progressDialog.setCanceledOnTouchOutside(false);
									progressDialog.show();
									// The request runs off the main thread. updateThread reads
									// map, sbmm and bgyy from the fields just set, so these must
									// not be replaced while it runs.
									new Thread(updateThread).start();

								}
								else
								{
									// With no active network the map goes to PostFormBySMS,
									// together with the password and the change reason.
									PostFormBySMS postForm = new PostFormBySMS();
									postForm.postForm(PutinBasic0206Activity.this, map,sbmm, bgyy,true);
								}

							} else {
								Toast.makeText(PutinBasic0206Activity.this, "泊位不能为空，请返回输入",
										Toast.LENGTH_SHORT).show();
								break;
							}

						} else {
							Toast.makeText(PutinBasic0206Activity.this, "港口不能为空，请返回输入",
									Toast.LENGTH_SHORT).show();
							break;
						}

					} else {
						Toast.makeText(PutinBasic0206Activity.this, "受理机构不能为空，请返回输入",
								Toast.LENGTH_SHORT).show();
						break;

					}
					break;
				default:
					break;
				}
			}
			return flag;
		}
	};
	
	/**
	 * 检测网络连接
	 * @param context
	 * @return
	 */
	public boolean isNetworkConnected(Context context) {  
        // Returns false for a null context or when there is no active network. Otherwise it
        // reports whether the active network is available.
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
	 * 线程用于处理服务器提交的数据信息 并输出提示给客户端
	 * @see java.lang.Runnable#run()
	 */
	Runnable updateThread=new Runnable(){

		@Override
		public void run() {
			// The service's reply string is posted as msg.obj. On any exception an empty message
			// goes out instead. Its null obj becomes the text "null" in the handler, fails JSON
			// parsing, and lands in the handler's catch branch with the retry toast.
			Message msg=new Message();
			try {
				//调用接口提交数据到服务器
				String result="";
				// bgyy chooses the application service or the change service, matching the keys
				// put into map.
				if(bgyy==null)
				{
					//调用进港签证申请
					VisaServices ts = new VisaServices();
					result = ts.visa(map, true,sbmm);
				}
				else
				{
					//调用进港签证变更
					ChangeVisaServices cs = new ChangeVisaServices();
					result = cs.visa(map, true,sbmm);
				}
				// 获得反馈信息
				 msg.obj = result;
				 updateBarHandler.sendMessage(msg);
			} catch (Exception e) {
				updateBarHandler.sendEmptyMessage(0);
				e.printStackTrace();		
			}
		}
	};
	
	
	/**
	 * Created in a field initializer while the activity is built on the main thread. Messages from
	 * the worker are therefore handled on that thread, where the dialog and views can be touched.
	 */
	Handler updateBarHandler = new Handler() {  
	  
        @Override  
        public void handleMessage(Message msg) {  
        	String result = String.valueOf(msg.obj);
        	try {
				// The expected reply is an object with an integer result and a string info. Result
				// 1 means success and carries datas.table.row with SQDBH, SLJG, ZT and an optional
				// LXDH; any other value is a failure.
				JSONObject js = new JSONObject(result);
				int i = js.getInt("result");
				String info =js.getString("info");// 反馈的信息内容
               if(i ==1)
               {
            	   progressDialog.dismiss();
            	   // 提交成功时进入提交成功界面
            	  //返回给用户的信息

            	  JSONObject datas = js.getJSONObject("datas");
            	  JSONObject table = datas.getJSONObject("table");
            	  JSONObject row = table.getJSONObject("row");
            	  String sqdbh = row.getString("SQDBH");//申请单编码
            	  sljg = row.getString("SLJG");//受理机构
            	  // LXDH may be absent from the row; in that case an empty string is passed on.
            	  if(row.has("LXDH"))
            	  {
            		  lxdh = row.getString("LXDH");//联系电话
            	  }
            	  else
            	  {
            		  lxdh="";
            	  }
            	  zt = row.getString("ZT");//申请单状态
            		
            	  // 启动成功界面并传参部分值给成功界面
                  Intent intent = new Intent(PutinBasic0206Activity.this, VisaTsSucceedActivity.class);
                  intent.putExtra("SQDBH", sqdbh);
            	  intent.putExtra("SLJG", sljg);
            	  intent.putExtra("LXDH", lxdh);
            	  intent.putExtra("ZT", zt);
            	  intent.putExtra("INFO", info);
            	  
            	  // 把申报信息插入到本地申报列表
                  MyDBHelper mdb = new MyDBHelper(PutinBasic0206Activity.this);
            	  // Only a successful network submit is stored locally here, through the saver
            	  // that matches the map's keys.
            	  if(bgyy==null)
            	  {
            		  InPortVisaApply visaApply = new InPortVisaApply();
            		  visaApply.saveApplayForm(map, mdb.getWritableDatabase());
            	  }
            	  else
            	  {
            		  ChangeVisaApply change = new ChangeVisaApply();
            		  change.saveApplayForm(map, mdb.getWritableDatabase());
            	  }
            	  mdb.close();
            	  
            	  // 置空全局变量
            	  orgcode=null;
            	  gkcode=null;
            	  bwcode=null;
            	  jgname=null;
            	  portname=null;
            	  dockname=null;
            	  ydtime=null;
            	  qcs=null;
            	  hcs=null;
            	  zkl=null;
            	  xkl=null;
            	  carszc=null;
            	  carszh=null;
            	  carxzc=null;
            	  carxzh=null;
            	  bgyy=null;
            	  yydm = null;
            	  old_sqdzj=null;
            	  startActivity(intent);
            	  PutinBasic0206Activity.this.finish();
               }
               else
               {
            	    //提示提交的失败信息
            	   progressDialog.dismiss();            	   
            	   // Re-enables the submit area so the user can correct and resend. This screen
            	   // stays open beneath the failure screen.
            	   commint.setClickable(true);
            	   		String title = null;
					if(bgyy==null)
            	   		{
							title="船舶进港"+ gettype() +"申请提交失败";
            	   		}
            		else
            		{
            			title="船舶进港"+gettype()+"变更申请提交失败";
            		}
            	   Intent intent = new Intent(PutinBasic0206Activity.this,VisaTsFailActivity.class);
           	   	   intent.putExtra("TITLE", title);
            	   intent.putExtra("INFO", info);
            	   startActivity(intent);
               }
				
			} catch (Exception e) {
				e.printStackTrace();
				// Reached when the reply is not the expected JSON, including the "null" text from
				// the worker's empty error message.
				progressDialog.dismiss();
				commint.setClickable(true);
				Toast.makeText(PutinBasic0206Activity.this, "表单提交失败，请稍后重试",
						Toast.LENGTH_SHORT).show();
			}
        }  
    };

	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	// 此信息询问用户是否进行短信提交
	public void postFormBySMS()
	{

		new AlertDialog.Builder(PutinBasic0206Activity.this)
	      .setTitle(
	              "提示")
	      .setIcon(
	              android.R.drawable.ic_dialog_info)
	      .setMessage(
	              "当前网络故障，是否发送短信提交数据？")
	      .setPositiveButton(
	              "确定",
	              new DialogInterface.OnClickListener() {

	                  @Override
	                  public void onClick(
	                          DialogInterface dialog,
	                          int which) {
						  SmsManager smsManager = SmsManager
								  .getDefault();
						  ConvertToJson ctj = new ConvertToJson();//调用json转化类将map转化为json格式数据
						  String str;
						  try {
							  str = ctj.convert(map, true,sbmm);
							  SMSPackage pr = new SMSPackage();//调用SMSPackage类封装短信报文
							  String mesg = pr.packageDatagram(
									  sp.getString("FLDM", ""),
									  sp.getString("DLMM", ""), str);	 //封装短信报文
							  if (mesg.length() >= 140) {// 控制短信长度在最大发送长度以内
								  Toast.makeText(PutinBasic0206Activity.this,
										  "由于短信申报内容超长，无法进行短信申报，请选择网络申报。",
										  Toast.LENGTH_LONG).show();

							  } else {
								  smsManager
										  .sendTextMessage(
												  "1065000000000000",
												  null,
												  mesg, null,
												  null);
								  if(bgyy==null)
								  {
									  InPortVisaApply visaApply = new InPortVisaApply();
									  visaApply.saveApplayForm(map, new MyDBHelper(PutinBasic0206Activity.this).getMDb());
								  }
								  else
								  {
									  ChangeVisaApply change = new ChangeVisaApply();
									  change.saveApplayForm(map, new MyDBHelper(PutinBasic0206Activity.this).getMDb());
								  }
								  // 用户发送短信成功，显示成功界面
								  Intent intent = new Intent(PutinBasic0206Activity.this, VisaTsDuanxinActivity.class);
								  if(bgyy==null)
								  {
									  intent.putExtra("TITLE", "船舶进港"+gettype()+"申请已发送！");
									  intent.putExtra("CONTENT", "您的船舶进港"+gettype()+"申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
								  }
								  else
								  {
									  intent.putExtra("TITLE", "船舶进港"+gettype()+"变更申请已发送！");
									  intent.putExtra("CONTENT", "您的船舶进港"+gettype()+"变更申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
								  }
								  startActivity(intent);
								  PutinBasic0206Activity.this.finish();

							  }
						  } catch (JSONException e) {
							  e.printStackTrace();
						  } catch (ParseException e) {
							  e.printStackTrace();
						  }
	                  }
	              })
	      .setNegativeButton(
	              "取消",
	              new DialogInterface.OnClickListener() {

	                  @Override
	                  public void onClick(
	                          DialogInterface dialog,
	                          int which) {

	                      dialog.dismiss();
	                  }
	              }).show();
		
			
    }

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId())
		{
		case R.id.rbtn_yes:
			llayout_voyage_time.setVisibility(View.GONE);
			ifvoyage=0;
			llayout_mpc_voyage_time.setVisibility(View.GONE);
			txt_voyage_tip.setVisibility(View.GONE);
			edt_voyage_time.setText("");
			break;
		case R.id.rbtn_no:
			ifvoyage=1;
			llayout_voyage_time.setVisibility(View.VISIBLE);
			llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
			txt_voyage_tip.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}

	}
}
