/*
 * Runs a two-page form for a ship departure request. It handles either a new application or, when
 * the launching intent carries a change reason, a change to an earlier application whose row is
 * loaded from the local XK_QZSQ table. The first page collects the accepting organisation, next
 * organisation, port, berth, expected time, drafts and voyage count; pickers started for a result
 * report back through onActivityResult. Selecting the second page copies those inputs into fields
 * and onto a summary. Touching the submit area validates the fields in a fixed order and builds
 * one record into map. That record goes to a background thread whose reply reaches
 * updateBarHandler on the UI thread, or by SMS when no network is available; many selection fields
 * are static, so they outlive one instance and are cleared in onCreate and on the back action.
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

public class LeaveBasic01Activity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, CompoundButton.OnCheckedChangeListener {
	private TextView txt_back;
	/**
	 * Filled from the ZT value of a successful server reply and passed on to the success screen.
	 */
	private static String zt;
	/**
	 * Flag, 1 or 0, written as SFDQQZ on submit; loaded from SFDQQZ in getQZSQdata, then rewritten
	 * by initvoyage and onCheckedChanged.
	 */
	private int ifvoyage;

	/**
	 * Built on each submit with exactly one entry, keyed "XK_QZSQ" for a new application or
	 * "XK_QZBG" for a change; updateThread, updateBarHandler and postFormBySMS all read this
	 * shared instance.
	 */
	private Map map = null;
	private ViewPager vPager_News;
	private List<View> pageList;
	private EditText edithcs, editqcs,edt_voyage_time,edtx_lf01_sbmm_out;
	private Button btnwc, btnsq;
	private ImageView imageDh;
	private LinearLayout ibnreturn,commint;
	private LinearLayout layout_btn_nextjg_select, layout_btn_gk_out,layout_btn_bw_out,
	layout_btn_time_out,layout_jg,layout_yy,layout_change;
	private ImageButton ibntime, ibnport, ibndock, ibnorg, ibnnextorg,select_yy;
	private TextView textorg, textnextorg,tevt_yy;
	private TextView putintime, txtport, txtdock,finishgk,finishjg,finishnextjg, finishsj,
	finishbw,finishqcs,finishhcs,finishchangeyy,tip_voyage_time, txt_voyage_tip,
	tip_change_reason,txt_mpc_voyage_in;
	private ProgressDialog progressDialog = null;
	private LinearLayout llayout_voyage_time;
	private RadioButton rbtn_yes, rbtn_no;
	private LinearLayout llayout_mpc_voyage_time;
	/**
	 * Change reason from the "gqyy" extra. When non-null the screen works in change mode: the
	 * organisation is locked, the reason row is shown, and an XK_QZBG record goes through
	 * ChangeVisaServices and ChangeVisaApply.
	 */
	private static String bgyy;
	/**
	 * Key of an earlier application from the "sqdzj" extra; when present its row prefills the
	 * form, and in change mode it becomes the YSQDZJ of the new record.
	 */
	private static String old_sqdzj;
	private static String qzlx;
	/**
	 * Static state shared by every instance of this activity, with each display name paired to its
	 * code: jgname/orgcode, nextjgname/nextorgcode, portname/gkcode. sljg and lxdh are filled only
	 * from the server reply.
	 */
	private static String orgcode,jgname, sljg, nextjgname, nextorgcode,lxdh,portname,gkcode;
	/**
	 * ydtime, qcs and hcs hold text copied from the first page when the summary page is selected;
	 * submit validates these copies, not the live input fields.
	 */
	private static String dockname,bwcode,ydtime,yydm,qcs, hcs;
	private String  voyage_time;
	/**
	 * New random key made on each submit and used as SQDZJ on both the new-application and change
	 * records.
	 */
	private String uuid;

	/**
	 * Trimmed declaration password from the summary page, passed to the online service or to the
	 * SMS path.
	 */
	private  String sbmm;


	/**
	 * One request code serves every picker; onActivityResult tells replies apart by the extras
	 * they carry.
	 */
	private static final int REQUESTCODE = 1;

	/**
	 * The "userInfo" preferences; supply CBSBH for every record, and FLDM and DLMM for SMS
	 * packaging.
	 */
	private SharedPreferences sp;

	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters here: the static fields are reset and the stored row is loaded before
		// initContentView, so the prefilled form sees the loaded values.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.leave_basic01sqd);
		txt_back = (TextView) findViewById(R.id.txt_back);
		txt_back.setText("出港"+this.gettype());
		SysApplication.getInstance().addActivity(this);
		bgyy = getIntent().getStringExtra("gqyy");
		yydm=getIntent().getStringExtra("yydm");
		old_sqdzj=getIntent().getStringExtra("sqdzj");
		sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		// Only a fresh start clears the static selections; a recreated instance keeps what was
		// already chosen.
		if (savedInstanceState == null)
			orgcode = nextorgcode = gkcode = bwcode = jgname = nextjgname = portname = dockname = ydtime = qcs = hcs = null;
		// Without a previous key the form starts empty; with one, getQZSQdata copies that row into
		// the fields first.
		if(old_sqdzj!=null)
		getQZSQdata(old_sqdzj);
		initView();
		initContentView();

	}


	/**
	 * Looks up the application row by its key and, if found, copies the first row's columns into
	 * the shared fields. The this. prefix still writes the static fields, so the values are
	 * visible to every instance.
	 */
	private void getQZSQdata(String sqdzj) {
		MyDBHelper myDbHelper=new MyDBHelper(this);
		Cursor  cursor=myDbHelper.getWritableDatabase().rawQuery("SELECT * FROM XK_QZSQ WHERE SQDZJ=?", new String[]{sqdzj});
		if(cursor.getCount()>0){
			cursor.moveToFirst();

			this.orgcode=cursor.getString(cursor.getColumnIndex("SLJGDM"));
			this.gkcode=cursor.getString(cursor.getColumnIndex("GKBH"));
			this.nextorgcode=cursor.getString(cursor.getColumnIndex("XYSLJGDM"));
			this.nextjgname=cursor.getString(cursor.getColumnIndex("XYSLJGMC"));
			this.bwcode=cursor.getString(cursor.getColumnIndex("TKBWDM"));
			this.jgname=cursor.getString(cursor.getColumnIndex("SLJGMC"));
			this.portname=cursor.getString(cursor.getColumnIndex("GKMC"));
			this.dockname=cursor.getString(cursor.getColumnIndex("TKBW"));
			// Keeps only the first 16 characters, so a stored value of the form yyyy-MM-dd
			// HH:mm:ss.S becomes yyyy-MM-dd HH:mm, the minute-precision text shown in the time
			// field.
			this.ydtime=cursor.getString(cursor.getColumnIndex("YJSJ")).substring(0, 16);
			this.qcs=cursor.getString(cursor.getColumnIndex("QCS"));
			this.hcs=cursor.getString(cursor.getColumnIndex("HCS"));
			this.qzlx=cursor.getString(cursor.getColumnIndex("QZLX"));
			this.voyage_time=cursor.getString(cursor.getColumnIndex("HCSL"));
			// This flag survives initvoyage only because initContentView saves it as storedVoyage
			// first.
			this.ifvoyage=cursor.getInt(cursor.getColumnIndex("SFDQQZ"));
		}
		// Closed whether or not a row matched; with no match every field keeps the value it had.
		cursor.close();
		myDbHelper.close();
	}

	/**
	 * Binds only the top-level controls; pageList stays empty until initContentView adds the two
	 * pages.
	 */
	private void initView() {
		vPager_News = (ViewPager) findViewById(R.id.vPager_News);
		imageDh = (ImageView) findViewById(R.id.imagegosqd);
		btnsq = (Button) findViewById(R.id.leave_btn_sq);
		btnwc = (Button) findViewById(R.id.leave_btn_wc);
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
		// Only replies carrying result code 4 for this request code are applied; any other result,
		// such as a cancelled picker, leaves the selection untouched.
		if (resultCode == 4 && requestCode == REQUESTCODE) {
			if (data.getStringExtra("jigouName") != null) {
				// "lx" echoes the value set on the request: "shouli" for the accepting
				// organisation, "next" for the next one.
				if(data.getStringExtra("lx").equals("shouli")){
					jgname = data.getStringExtra("jigouName");
					orgcode = data.getStringExtra("jigouDM");
					// Port and berth pickers are opened with orgcode, so a new accepting
					// organisation drops both names; submit then refuses until they are picked
					// again.
					portname = null;
					dockname = null;
					txtport.setText(portname);
					txtdock.setText(dockname);
					textorg.setText(jgname);
				}else if(data.getStringExtra("lx").equals("next")){
					nextjgname = data.getStringExtra("jigouName");
					nextorgcode = data.getStringExtra("jigouDM");
					textnextorg.setText(nextjgname);
				}
			}
			// Each kind of extra is checked on its own, so a reply may update any mix of
			// organisation, port and berth.
			if (data.getStringExtra("portnam") != null) {
				portname = data.getStringExtra("portnam");
				gkcode= data.getStringExtra("gkcode");
				txtport.setText(portname);
			}
			if (data.getStringExtra("docknam") != null) {
				dockname = data.getStringExtra("docknam");
				bwcode=data.getStringExtra("bwcode");
				txtdock.setText(dockname);
			}
		}
	}

	/**
	 * Binds the voyage controls on both pages and sets their visibility from the radio button's
	 * current state. It overwrites ifvoyage to match, which is why initContentView saves the
	 * loaded flag first.
	 */
	public void initvoyage(View headPage,View threePage) {
		llayout_voyage_time = (LinearLayout) headPage.findViewById(R.id.llayout_voyage_time);
		rbtn_yes = (RadioButton) headPage.findViewById(R.id.rbtn_yes);
		rbtn_no = (RadioButton) headPage.findViewById(R.id.rbtn_no);
		edt_voyage_time = (EditText) headPage.findViewById(R.id.edt_voyage_time);
		tip_voyage_time=(TextView) headPage.findViewById(R.id.tip_voyage_time);
		tip_voyage_time.setText(this.getvoyagetype2());
		txt_voyage_tip=(TextView) headPage.findViewById(R.id.txt_voyage_tip);
		txt_voyage_tip.setText("如是"+this.getvoyagetype2()+"车客驳、货物、集装箱均输入平均数。");
		if (rbtn_yes.isChecked()) {
			llayout_voyage_time.setVisibility(View.VISIBLE);
			txt_voyage_tip.setVisibility(View.VISIBLE);
			ifvoyage=1;
		}else {
			llayout_voyage_time.setVisibility(View.GONE);
			txt_voyage_tip.setVisibility(View.GONE);
			ifvoyage=0;
		}
		// The listeners are attached after the initial state is set, so this setup fires no
		// callback. Later setChecked calls in initContentView do fire onCheckedChanged.
		rbtn_yes.setOnCheckedChangeListener(this);
		rbtn_no.setOnCheckedChangeListener(this);
		txt_mpc_voyage_in = (TextView) threePage.findViewById(R.id.txt_mpc_voyage_in);
		llayout_mpc_voyage_time = (LinearLayout) threePage.findViewById(R.id.llayout_mpc_voyage_time);
		if(rbtn_yes.isChecked()) {
			llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
		}else {
			llayout_mpc_voyage_time.setVisibility(View.GONE);
		}
	}

	/**
	 * Inflates the form page and the summary page, binds their controls, and prefills them in
	 * change mode. It then hands both pages to the pager, with index 0 as the form and index 1 as
	 * the summary.
	 */
	private void initContentView() {
		LayoutInflater inflater = LayoutInflater.from(this);

		View headPage = inflater.inflate(R.layout.leave_basic_form, null);
		View threePage = inflater.inflate(R.layout.leave_finish01, null);

		// Saved before initvoyage runs, because initvoyage resets ifvoyage from the radio button's
		// default state and would lose the flag loaded from the stored row.
		int storedVoyage=ifvoyage;
		initvoyage(headPage,threePage);
		ibntime = (ImageButton) headPage.findViewById(R.id.ibnt_leave_time);
		putintime = (TextView) headPage.findViewById(R.id.tevt_leave_time);
		ibnport = (ImageButton) headPage.findViewById(R.id.ibnt_leave_gk);
		ibndock = (ImageButton) headPage.findViewById(R.id.ibnt_leave_bw);
		txtport = (TextView) headPage.findViewById(R.id.tevt_leave_gk);
		txtdock = (TextView) headPage.findViewById(R.id.tevt_leave_bw);
		editqcs = (EditText) headPage.findViewById(R.id.edit_leave_qcs);
		edithcs = (EditText) headPage.findViewById(R.id.edit_leave_hcs);
		ibnorg = (ImageButton) headPage.findViewById(R.id.ibnt_leave_jg);
		textorg = (TextView) headPage.findViewById(R.id.tevt_leave_jg);
		ibnnextorg = (ImageButton) headPage.findViewById(R.id.ibnt_leave_next_jg);
		textnextorg = (TextView) headPage.findViewById(R.id.tevt_leave_next_jg);
		layout_btn_nextjg_select = (LinearLayout) headPage.findViewById(R.id.layout_btn_nextjg_select);
		layout_btn_gk_out = (LinearLayout) headPage.findViewById(R.id.layout_btn_gk_out);
		layout_btn_bw_out = (LinearLayout) headPage.findViewById(R.id.layout_btn_bw_out);
		layout_btn_time_out = (LinearLayout) headPage.findViewById(R.id.layout_btn_time_out);
		layout_btn_nextjg_select.setOnClickListener(this);
		layout_btn_gk_out.setOnClickListener(this);
		layout_btn_bw_out.setOnClickListener(this);
		layout_btn_time_out.setOnClickListener(this);
		// The image buttons go through the imagesel touch listener and the surrounding rows
		// through onClick; both routes open the same pickers.
		ibnorg.setOnTouchListener(imagesel);
		ibnnextorg.setOnTouchListener(imagesel);
		ibntime.setOnTouchListener(imagesel);
		ibnport.setOnTouchListener(imagesel);
		ibndock.setOnTouchListener(imagesel);
		layout_jg=(LinearLayout)headPage.findViewById(R.id.leave_form_sljg_layout);
		layout_jg.setOnClickListener(this);
		layout_yy=(LinearLayout)headPage.findViewById(R.id.leave_form_change_layout);
		select_yy=(ImageButton) headPage.findViewById(R.id.ibnt_leave_change_yy);
		tevt_yy=(TextView) headPage.findViewById(R.id.tevt_leave_change_yy);
		select_yy.setOnTouchListener(imagesel);
		// In change mode the accepting organisation cannot be changed: its button is hidden and
		// its row made non-clickable. The other fields are filled from the values getQZSQdata
		// loaded.
		if (bgyy != null) {
			ibnorg.setVisibility(View.INVISIBLE);
			layout_jg.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.cxyy));
			layout_jg.setClickable(false);
			layout_yy.setVisibility(View.VISIBLE);
			textorg.setText(jgname);
			tevt_yy.setText(bgyy);
			putintime.setText(ydtime);
			txtport.setText(portname);
			txtdock.setText(dockname);
			textnextorg.setText(nextjgname);
			editqcs.setText(qcs);
			edithcs.setText(hcs);
			if(storedVoyage==1) {
				rbtn_yes.setChecked(true);
				rbtn_no.setChecked(false);
				llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
			}else {
				rbtn_yes.setChecked(false);
				rbtn_no.setChecked(true);
				llayout_mpc_voyage_time.setVisibility(View.GONE);
			}
			// The setChecked calls above fire onCheckedChanged, which rewrites ifvoyage; this
			// restores the stored value.
			ifvoyage=storedVoyage;
			edt_voyage_time.setText(this.voyage_time);
		}

		tip_change_reason=(TextView) threePage.findViewById(R.id.tip_change_reason);
		tip_change_reason.setText(this.gettypechange()+"原因");
		finishjg = (TextView) threePage.findViewById(R.id.tevt_leave_finish01_jg);
		finishnextjg = (TextView) threePage.findViewById(R.id.tevt_leave_finish01_nextjg);
		finishgk = (TextView) threePage.findViewById(R.id.tevt_leave_finish01_gk);
		finishsj = (TextView) threePage.findViewById(R.id.tevt_leave_finish01_time);
		finishbw = (TextView) threePage.findViewById(R.id.tevt_leave_finish01_bw);
		finishqcs = (TextView) threePage.findViewById(R.id.tevt_leave_finish01_qcs);
		finishhcs = (TextView) threePage.findViewById(R.id.tevt_leave_finish01_hcs);
		finishchangeyy=(TextView) threePage.findViewById(R.id.tevt_leave_finish_change_yy);
		layout_change=(LinearLayout) threePage.findViewById(R.id.finish_change_yy_layout);
		edtx_lf01_sbmm_out=(EditText) threePage.findViewById(R.id.edtx_lf01_sbmm_out);
		commint = (LinearLayout) threePage.findViewById(R.id.leave_finish01_commint);
		commint.setOnTouchListener(imagesel);
		// The order in which pages are added fixes the indexes that onPageSelected and the two
		// step buttons rely on.
		pageList.add(headPage);
		pageList.add(threePage);

		vPager_News.setAdapter(new MyPageAdapter(pageList));

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int index) {
		// Index 0 is the form page and index 1 the summary page; any other index does nothing.
		switch (index) {
		case 0:
			imageDh.setBackgroundResource(R.drawable.sqd2);
			break;
		case 1:
			// Snapshot of the first page, taken each time the summary opens; later edits on the
			// form count only after the summary is selected again.
			ydtime = putintime.getText().toString();
			qcs = editqcs.getText().toString();
			hcs = edithcs.getText().toString();
			finishjg.setText(jgname);
			finishnextjg.setText(nextjgname);
			finishgk.setText(portname);
			finishsj.setText(ydtime);
			finishbw.setText(dockname);
			finishqcs.setText(qcs);
			finishhcs.setText(hcs);
			voyage_time=edt_voyage_time.getText().toString();
			txt_mpc_voyage_in.setText(voyage_time);
			// The reason row on the summary is made visible only in change mode.
			if (bgyy != null) {
				layout_change.setVisibility(View.VISIBLE);
				finishchangeyy.setText(bgyy);
			}

			imageDh.setBackgroundResource(R.drawable.sqd1);
			break;
		default:
			break;
		}
	}

	/**
	 * Reacts only to ACTION_DOWN and returns false, so the touched view still receives the rest of
	 * the gesture.
	 */
	View.OnTouchListener imagesel = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			vPager_News.getFocusedChild();
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				switch (v.getId()) {
				case R.id.ibnt_leave_jg:

					Intent sljgItent = new Intent(LeaveBasic01Activity.this,SelectJG.class);
					sljgItent.putExtra("lx", "shouli");
					startActivityForResult(sljgItent, REQUESTCODE);

					break;
				case R.id.ibnt_leave_next_jg:
					Intent nextsljgItent = new Intent(LeaveBasic01Activity.this,SelectJG.class);
					nextsljgItent.putExtra("lx", "next");
					startActivityForResult(nextsljgItent, REQUESTCODE);
					break;
				case R.id.ibnt_leave_gk:
					if (orgcode == null) {
						Toast.makeText(LeaveBasic01Activity.this, "必须选择受理机构后，才能进行港口选择",
								Toast.LENGTH_SHORT).show();
					} else {
						Intent intent2 = new Intent(LeaveBasic01Activity.this,PutinPortSelect.class);
						intent2.putExtra("orgcode", orgcode);
						startActivityForResult(intent2, REQUESTCODE);
					}
					break;
				case R.id.ibnt_leave_bw:
					if (orgcode == null) {
						Toast.makeText(LeaveBasic01Activity.this, "必须选择受理机构后，才能进行泊位选择",
								Toast.LENGTH_SHORT).show();
					} else {
						Intent intent3 = new Intent(LeaveBasic01Activity.this,PutinDockSelect.class);
						intent3.putExtra("orgcode", orgcode);
						startActivityForResult(intent3, REQUESTCODE);
					}
					break;
				case R.id.ibnt_leave_time:
					TimeSelect timesel = new TimeSelect(LeaveBasic01Activity.this, putintime);
					timesel.selectTime();
					break;
				// Hands the earlier application's key and type to the reason selector and closes
				// this screen.
				case R.id.ibnt_leave_change_yy:
					Intent in = new Intent(LeaveBasic01Activity.this, SelectVisaChangeYYActivity.class);
					in.putExtra("sqdzj", old_sqdzj);
					in.putExtra("qzlx", qzlx);
					startActivity(in);
					finish();
					break;
				case R.id.leave_finish01_commint:
					// Stops a second submit while a request is running; clickability is turned off
					// before the thread starts and restored by updateBarHandler on failure.
					if (!commint.isClickable())
						break;
					// The checks run in a fixed order: password, accepting organisation, next
					// organisation, port, berth, time, front draft, rear draft, then voyage count.
					// The first failing check shows its message and nothing is sent.
					if(!"".equals(edtx_lf01_sbmm_out.getText().toString().trim())){
						sbmm=edtx_lf01_sbmm_out.getText().toString().trim();
						// Only a minimum length is enforced; a longer password is accepted as is.
						if(sbmm.length()<6){
							Toast.makeText(LeaveBasic01Activity.this, "申报密码为6位，不能少于6位", Toast.LENGTH_LONG).show();
						}else{

							List<XK_QZSQ> sqdlist = new ArrayList<XK_QZSQ>();

							XK_QZSQ sqd = new XK_QZSQ();

							List<XK_QZBG> bgsqdlist=new ArrayList<XK_QZBG>();
							XK_QZBG bgsqd=new XK_QZBG();
							if (jgname != null) {
								sqd.setSLJGDM(orgcode);
								sqd.setSLJGMC(jgname);
								if(nextjgname!=null){
									sqd.setXYSLJGDM(nextorgcode);
									sqd.setXYSLJGMC(nextjgname);
									bgsqd.setXYSLJGMC(nextjgname);
									bgsqd.setXYSLJGDM(nextorgcode);
									if(portname!=null){
										sqd.setGKBH(gkcode);
										sqd.setGKMC(portname);
										bgsqd.setGKBH(gkcode);
										bgsqd.setGKMC(portname);
										if(dockname!=null){
											sqd.setTKBW(dockname);
											sqd.setTKBWDM(bwcode);
											bgsqd.setTKBW(dockname);
											bgsqd.setTKBWDM(bwcode);
											SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
											if(putintime.getText()!=null && !putintime.getText().equals("")){
												// The selected time has minute precision; append fixed seconds
												StringBuffer time=new StringBuffer();
												// Reads the summary copy of the time, which
												// onPageSelected filled, rather than the form field.
												time.append(finishsj.getText());
												// A picked value of the form yyyy-MM-dd HH:mm
												// becomes yyyy-MM-dd HH:mm:13, which
												// Timestamp.valueOf can parse.
												time.append( String.format(":%02d", 13));
												// Compares with the current time formatted to whole
												// seconds; before is strict, so a time equal to now
												// passes.
												if (Timestamp.valueOf(time.toString()).before( Timestamp.valueOf(sdf2.format(new Date())) )) {
													Toast.makeText(LeaveBasic01Activity.this, "预抵时间不能小于当前时间", Toast.LENGTH_SHORT).show();
												}else{
													sqd.setYJSJ(Timestamp.valueOf(time.toString()));
													// Each new Date() is formatted separately, so the
													// request and approval times can differ by a second
													// when a boundary falls between the calls.
													sqd.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));
													sqd.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));

													bgsqd.setYJSJ(Timestamp.valueOf(time.toString()));
													bgsqd.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));
													bgsqd.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));
													if (qcs != null && !qcs.equals("")) {
														// Accepted front draft range is above 0 up to 20
														// inclusive; for example 20 passes, while 0 and 20.5
														// are rejected.
														if (Double.parseDouble(qcs) > 20|| Double.parseDouble(qcs) < 0| Double.parseDouble(qcs) == 0) {
															Toast.makeText(LeaveBasic01Activity.this,"前吃水必须大于0且不能大于20", Toast.LENGTH_SHORT).show();
														} else {
															sqd.setQCS(Double.parseDouble(qcs));
															bgsqd.setQCS(Double.parseDouble(qcs));
															if (hcs != null && !hcs.equals("")) {
																if (Double.parseDouble(hcs) > 20 || Double.parseDouble(hcs) < 0| Double.parseDouble(hcs) == 0) {
																	Toast.makeText(LeaveBasic01Activity.this, "后吃水必须大于0且不能大于20",Toast.LENGTH_SHORT).show();
																} else {
																	sqd.setHCS(Double.parseDouble(hcs));
																	bgsqd.setHCS(Double.parseDouble(hcs));
																	// With yes checked and a count entered, the count
																	// must be non-zero; with no checked the count is 1;
																	// otherwise a message shows. Each break here leaves
																	// the switch before any record is sent.
																	if(rbtn_yes.isChecked() && !StringUtils.isEmpty(voyage_time)) {
																		int voyagetime=Integer.parseInt(voyage_time);
																		if(voyagetime==0) {
																			Toast.makeText(LeaveBasic01Activity.this, "航次数量不能为零", Toast.LENGTH_SHORT).show();
																			break;
																		}else {
																			sqd.setHCSL(voyagetime);
																			sqd.setSFDQQZ(ifvoyage);
																			bgsqd.setHCSL(voyagetime);
																			bgsqd.setSFDQQZ(ifvoyage);
																		}
																	}else if(rbtn_no.isChecked()){
																		int voyagetime=1;
																		sqd.setHCSL(voyagetime);
																		sqd.setSFDQQZ(ifvoyage);

																		bgsqd.setHCSL(voyagetime);
																		bgsqd.setSFDQQZ(ifvoyage);
																	}else{
																		Toast.makeText(LeaveBasic01Activity.this, "航次数量不能为空，请返回输入", Toast.LENGTH_SHORT).show();
																		break;
																	}

																	// Both records share this key, the CBSBH from
																	// preferences and status "01". Only the
																	// new-application record gets QZLX 1; only the
																	// change record gets YSQDZJ and YYDM.
																	uuid = UUID.randomUUID().toString();
																	sqd.setSQDBH("olkaidnene");
																	sqd.setCBSBH(sp.getString("CBSBH", ""));
																	sqd.setQZLX(1);
																	sqd.setSQDZJ(uuid);
																	sqd.setZTDM("01");
																	sqdlist.add(sqd);

																	map = new HashMap();

																	bgsqd.setSQDBH("olkaidnene");
																	bgsqd.setCBSBH(sp.getString("CBSBH", ""));
																	bgsqd.setSQDZJ(uuid);
																	bgsqd.setZTDM("01");
																	bgsqd.setYSQDZJ(old_sqdzj);
																	bgsqd.setYYDM(yydm);
																	bgsqdlist.add(bgsqd);
																	// Only one of the two built records reaches map,
																	// chosen by whether a change reason is present.
																	if(bgyy==null)
																		map.put("XK_QZSQ", sqdlist);
																	else
																		map.put("XK_QZBG", bgsqdlist);
																	// With a network the form is posted on a background
																	// thread behind a progress dialog; without one it
																	// goes to PostFormBySMS, which receives the change
																	// reason as well.
																	if (isNetworkConnected(LeaveBasic01Activity.this)) {

																		commint.setClickable(false);
																		progressDialog = new ProgressDialog(LeaveBasic01Activity.this);
																		progressDialog.setTitle("表单提交中");
																		progressDialog.setMessage("正在提交数据，请稍等...");
																		progressDialog.setCanceledOnTouchOutside(false);
																		progressDialog.show();
																		new Thread(updateThread).start();
																	}else{
																		PostFormBySMS postForm=new PostFormBySMS();
																		postForm.postForm(LeaveBasic01Activity.this, map,sbmm,bgyy,false);
																	}
																}
															} else {
																Toast.makeText(LeaveBasic01Activity.this,"后吃水不能为空，请返回输入",
																		Toast.LENGTH_SHORT).show();
															}
														}
													} else {
														Toast.makeText(LeaveBasic01Activity.this,"前吃水不能为空，请返回输入", Toast.LENGTH_SHORT).show();
													}
												}
											}else{
												Toast.makeText(LeaveBasic01Activity.this, "预抵时间不能为空", Toast.LENGTH_SHORT).show();

											}
										}else{
											Toast.makeText(LeaveBasic01Activity.this, "泊位不能为空，请返回输入", Toast.LENGTH_SHORT).show();
										}
									}else{
										Toast.makeText(LeaveBasic01Activity.this, "港口不能为空，请返回输入", Toast.LENGTH_SHORT).show();
									}
								}else{
									Toast.makeText(LeaveBasic01Activity.this, "下一海事机构不能为空，请返回输入", Toast.LENGTH_SHORT).show();
								}
							}else{
								Toast.makeText(LeaveBasic01Activity.this, "受理机构不能为空，请返回输入", Toast.LENGTH_SHORT).show();
							}
						}
					}else{
						Toast.makeText(LeaveBasic01Activity.this, "申报密码不能为空", Toast.LENGTH_SHORT).show();
					}
					break;
				}
			}
			
			return false;
		}
	};

	/**
	 * Handles the clickable rows and buttons, opening the same pickers as imagesel for the
	 * organisation, next organisation, port, berth and time.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.break_visamenu:
			// Clears the static selections so the next instance opens empty, matching the reset in
			// onCreate.
			orgcode = null;
			nextorgcode = null;
			gkcode = null;
			bwcode = null;
			jgname = null;
			nextjgname = null;
			portname = null;
			dockname = null;
			ydtime = null;
			qcs = null;
			hcs = null;
			finish();

			break;
		case R.id.leave_btn_sq:
			// Besides moving the pager, also swaps the step indicator image to the one for that
			// page.
			vPager_News.setCurrentItem(0);
			imageDh.setBackgroundResource(R.drawable.sqd2);
			break;
		case R.id.leave_btn_wc:
			vPager_News.setCurrentItem(1);
			imageDh.setBackgroundResource(R.drawable.sqd1);
			break;
		case R.id.leave_form_sljg_layout:
			Intent sljgItent = new Intent(LeaveBasic01Activity.this,SelectJG.class);
			sljgItent.putExtra("lx", "shouli");
			startActivityForResult(sljgItent, REQUESTCODE);

			break;
		case R.id.layout_btn_nextjg_select:
			Intent nextsljgItent = new Intent(LeaveBasic01Activity.this,SelectJG.class);
			nextsljgItent.putExtra("lx", "next");
			startActivityForResult(nextsljgItent, REQUESTCODE);
			break;
		case R.id.layout_btn_gk_out:
			if (orgcode == null) {
				Toast.makeText(LeaveBasic01Activity.this, "必须选择受理机构后，才能进行港口选择",
						Toast.LENGTH_SHORT).show();
			} else {
				Intent intent2 = new Intent(LeaveBasic01Activity.this,PutinPortSelect.class);
				intent2.putExtra("orgcode", orgcode);
				startActivityForResult(intent2, REQUESTCODE);
			}
			break;
		case R.id.layout_btn_bw_out:
			if (orgcode == null) {
				Toast.makeText(LeaveBasic01Activity.this, "必须选择受理机构后，才能进行泊位选择",
						Toast.LENGTH_SHORT).show();
			} else {
				Intent intent3 = new Intent(LeaveBasic01Activity.this,PutinDockSelect.class);
				intent3.putExtra("orgcode", orgcode);
				startActivityForResult(intent3, REQUESTCODE);
			}
			break;
		case R.id.layout_btn_time_out:
			TimeSelect timesel = new TimeSelect(LeaveBasic01Activity.this, putintime);
			timesel.selectTime();
			break;
		default:
			break;
		}
	}


	/**
	 * Runs off the UI thread. The handler is reached in either case; if the service call throws,
	 * the message carries no result.
	 */
	Runnable updateThread = new Runnable() {

		@Override
		public void run() {
			Message msg = new Message();
			try {
				String result;

				// The service is picked by mode: no change reason uses VisaServices, otherwise
				// ChangeVisaServices; both receive map and sbmm.
				if (bgyy == null)
					result = new VisaServices().visa(map, false,sbmm);
				else
					result = new ChangeVisaServices().visa(map, false, sbmm);
				msg.obj = result;
				updateBarHandler.sendMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
				// Here msg.obj is null, so updateBarHandler turns it into the text "null"; JSON
				// parsing then fails and the catch branch shows the retry toast.
				updateBarHandler.sendMessage(msg);
			}
		}
	};
	/**
	 * Created while the activity object is built on the UI thread, so handleMessage runs there and
	 * may touch views and start activities.
	 */
	Handler updateBarHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			String result = String.valueOf(msg.obj);
			try {
				JSONObject js = new JSONObject(result);
				// A result of 1 means success; any other code opens the failure screen with the
				// server's info text.
				int code = js.getInt("result");
				String info = js.getString("info");
				if (code == 1) {
					progressDialog.dismiss();
					// Reads datas.table.row; a missing key throws and falls into the catch branch,
					// which re-enables submit.
					JSONObject re = js.getJSONObject("datas").getJSONObject("table").getJSONObject("row");
					String sqdbh = re.getString("SQDBH");
					sljg=re.getString("SLJG");
					// LXDH may be absent from the row; an empty string is passed on instead.
					lxdh=re.has("LXDH")?re.getString("LXDH"):"";
					zt=re.getString("ZT");
					Intent intent = new Intent(LeaveBasic01Activity.this,VisaTsSucceedActivity.class);
					intent.putExtra("SQDBH", sqdbh);
					intent.putExtra("SLJG", sljg);
					intent.putExtra("LXDH", lxdh);
					intent.putExtra("ZT", zt);
					intent.putExtra("INFO", info);
					MyDBHelper mdb=new MyDBHelper(LeaveBasic01Activity.this);
					// The form is saved locally only after the server accepts it, with the saver
					// matching the mode.
					if(bgyy==null){
						InPortVisaApply visaApply=new InPortVisaApply();
						visaApply.saveApplayForm(map, mdb.getWritableDatabase());
					}else{
						ChangeVisaApply change=new ChangeVisaApply();
						change.saveApplayForm(map, mdb.getWritableDatabase());
					}

					mdb.close();
					startActivity(intent);
					finish();
				} else {
					progressDialog.dismiss();
					// Re-enabled so the user can correct the form and submit again after the
					// failure screen.
					commint.setClickable(true);
					String title=null;
					if(bgyy==null)
						title="船舶出港"+gettype()+"申请提交失败";
					else
						title="船舶出港"+gettype()+"变更申请提交失败";
					Intent intent = new Intent(LeaveBasic01Activity.this,VisaTsFailActivity.class);
					intent.putExtra("TITLE", title);
					intent.putExtra("INFO", info);
					startActivity(intent);
				}
			} catch (Exception e) {
				e.printStackTrace();
				progressDialog.dismiss();
				commint.setClickable(true);
				Toast.makeText(LeaveBasic01Activity.this, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * Returns false for a null context or when there is no active network; otherwise returns
	 * whether that network is available.
	 */
	public boolean isNetworkConnected(Context context) {
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}

	/**
	 * Asks the user to confirm and, on confirmation, packages map with the FLDM and DLMM
	 * preferences and sends the result as one SMS. It then saves the form locally and opens the
	 * SMS notice screen.
	 */
	public void postFormBySMS() {
		new AlertDialog.Builder(this).setTitle("提示").setIcon(android.R.drawable.ic_dialog_info).setMessage("当前网络故障，是否发送短信提交数据？")
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				SmsManager smsManager =  SmsManager.getDefault();
				ConvertToJson ctj = new ConvertToJson();
				try {
					String str=ctj.convert(map, false,sbmm);
					String mesg=new SMSPackage().packageDatagram(sp.getString("FLDM", ""), sp.getString("DLMM", ""), str);
					// A message of 140 characters or more is refused; nothing is sent or saved,
					// and the screen stays open.
					if(mesg.length()>=140){
						Toast.makeText(LeaveBasic01Activity.this, "由于短信申报内容超长，无法进行短信申报，请选择网络申报。", Toast.LENGTH_LONG).show();
					}else{
						smsManager.sendTextMessage("1065000000000000", null, mesg, null, null);
						// The local save happens only after sendTextMessage returns, using the
						// mode-matching saver.
						if(bgyy==null){
							InPortVisaApply visaApply=new InPortVisaApply();
							visaApply.saveApplayForm(map, new MyDBHelper(LeaveBasic01Activity.this).getMDb());
						}else{
							ChangeVisaApply change=new ChangeVisaApply();
							change.saveApplayForm(map, new MyDBHelper(LeaveBasic01Activity.this).getMDb());
						}
						Intent intent = new Intent(LeaveBasic01Activity.this,VisaTsDuanxinActivity.class);
						if(bgyy==null){
							intent.putExtra("TITLE", "船舶出港"+gettype()+"申请已发送！");
							intent.putExtra("CONTENT", "您的船舶出港"+gettype()+"申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
						}else{
							intent.putExtra("TITLE", "船舶出港" + gettype() + "变更申请已发送！");
							intent.putExtra("CONTENT", "您的船舶出港" + gettype() + "变更申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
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
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				dialog.dismiss();
			}
		}).show();
	}


	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The branch is chosen by the id of the button whose state changed, without reading
		// isChecked. rbtn_no sets the flag to 1 and shows the count rows; rbtn_yes sets it to 0,
		// clears the count text and hides them.
		switch(buttonView.getId()){
			case R.id.rbtn_no:
				this.ifvoyage=1;
				llayout_voyage_time.setVisibility(View.VISIBLE);
				llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
				txt_voyage_tip.setVisibility(View.VISIBLE);
				break;
			case R.id.rbtn_yes:
				llayout_voyage_time.setVisibility(View.GONE);
				this.ifvoyage=0;
				edt_voyage_time.setText("");
				llayout_mpc_voyage_time.setVisibility(View.GONE);
				txt_voyage_tip.setVisibility(View.GONE);
				break;
		}
	}
}
