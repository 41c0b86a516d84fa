/*
 * Collects a ship port-entry application over a three-page ViewPager and submits it either as a
 * new XK_QZSQ record or, when the launching intent carries "gqyy", as an XK_QZBG change record
 * prefilled from the stored record named by the "sqdzj" extra. Page-change callbacks and the
 * navigation buttons copy what the user typed into static fields, and the commit touch handler
 * reads those statics, validates them and packs one record into map. With a network connection
 * updateThread posts map in the background and updateBarHandler reads the JSON reply on the main
 * thread, saving the record locally and opening the success screen only when the reply's result is
 * 1. Without a connection map goes to PostFormBySMS instead. Whether bgyy is null decides the
 * record type, the service and the screen texts in every one of these steps.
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
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the layouts and navigation buttons, as the page listener that
 * captures input, and as the check listener for the voyage radio pair; image buttons and the
 * commit area use the imagesel touch listener instead.
 */
public class PutinBasic02Activity extends BaseActivity implements View.OnClickListener,
        ViewPager.OnPageChangeListener, CompoundButton.OnCheckedChangeListener {

	/**
	 * The organisation, port and dock pickers all share this code, so onActivityResult tells their
	 * replies apart by which extra is non-null rather than by request code.
	 */
	private static final int REQUESTCODE = 1;
	/**
	 * These fields are static, so their values outlive this activity. The return button and a new
	 * form's onCreate clear them for that reason, and getQZSQdata overwrites them only when an
	 * sqdzj extra is present.
	 */
	private static String jgname, portname, dockname,old_sqdzj,ydtime,qcs,hcs ,zkl,qzlx,xkl,bgyy,gkcode,bwcode,orgcode,zt,sqbh,sljg,lxdh,yydm;
	/**
	 * Holds the three pages in the order form, traveller, finish; getCurrentItem indexes 0, 1 and
	 * 2 throughout the class refer to this order.
	 */
	private List<View> pageList;
	private ViewPager vPager_News;

	private Button btnsq, btnlk, btnwc;
	private LinearLayout ibnreturn;

	private ImageButton  select_yy;
	private ImageButton ibnback,ibndock,ibnport,ibnorg;
	private TextView putintime,txtport,txtdock,textorg,tip_change_reason,tevt_yy;
	private EditText editqcs, edithcs;
	private EditText editzkl,edtx_putinf02_sbmm, editxkl,edt_voyage_time;
    /**
     * A 0/1 flag set by initvoyage, onCheckedChanged and getQZSQdata, and copied into SFDQQZ of
     * both records on commit.
     */
    private int ifvoyage;
    private LinearLayout layout_jg,layout_yy;
    private TextView tip_voyage_time,txt_voyage_tip,txt_mpc_voyage_in;
    
	private TextView finishjg;
	private TextView finishgk;
	private TextView finishsj;
	private TextView finishbw;
	private TextView finishqcs;
	private TextView finishhcs;
	private TextView finishszl;
	private TextView finishxkl;
	private TextView finishchangeyy;
	private LinearLayout commint,layout_btn_gk_in,layout_btn_bw_in,layout_btn_time_in;
    private LinearLayout layout_change;
    private RadioButton rbtn_yes,rbtn_no;
    private LinearLayout llayout_mpc_voyage_time,llayout_voyage_time;

	/**
	 * Built only by a commit that passes every check; it holds a one-element list under XK_QZSQ or
	 * XK_QZBG, and updateThread, updateBarHandler and postFormBySMS all read it, so they rely on a
	 * commit having run first.
	 */
	private Map map = null;
    private ImageView imageDh;

    /**
     * sbmm is the trimmed text of the edtx_putinf02_sbmm field, at least six characters long; it
     * is passed to the services along with map.
     */
    private String uuid,sbmm;
    /**
     * Text of edt_voyage_time, captured when the finish page is selected, or the HCSL column
     * loaded by getQZSQdata; commit parses it as an int.
     */
    private String voyage_time;

	/**
	 * Created only when commit takes the network path; updateBarHandler dismisses it on every
	 * outcome and assumes it exists.
	 */
	private ProgressDialog progressDialog;
    private SharedPreferences sp;


    @Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.putin_basic02);
        SysApplication.getInstance().addActivity(this);
        // A non-null bgyy switches the whole screen into change mode: organisation locked, change
        // reason shown, XK_QZBG sent, change service used.
        bgyy=this.getIntent().getStringExtra("gqyy");
        yydm=this.getIntent().getStringExtra("yydm");
        // Key of the stored record that a change refers to; it also becomes YSQDZJ of the change
        // record.
        old_sqdzj=this.getIntent().getStringExtra("sqdzj");

        // The same preferences supply CBSBH on commit and FLDM and DLMM for the SMS path.
        sp = this.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // A new form starts without the values an earlier instance left in the statics.
        if (savedInstanceState == null)
            orgcode = gkcode = bwcode = jgname = portname = dockname = ydtime = qcs = hcs = zkl = xkl = null;

        // Loading runs before the views exist, so initContentView can push the loaded values into
        // the fields in change mode.
        if(old_sqdzj!=null){  getQZSQdata(old_sqdzj);  }

		// initView must come first because it creates the empty pageList that initContentView
		// fills and hands to the pager adapter.
		initView();
		initContentView();
	}

    /**
     * Reads the first XK_QZSQ row whose SQDZJ matches and copies its columns into the static form
     * fields, ifvoyage and voyage_time; if no row matches, the fields keep the values onCreate
     * cleared.
     */
    private void getQZSQdata(String sqdzj){
        MyDBHelper myDbHelper = new MyDBHelper(PutinBasic02Activity.this);
        // 转义单引号，防止拼接SQL时被注入
        String safeSqdzj = sqdzj.replace("'", "''");
        Cursor cursor=myDbHelper.queryRecordByCondtion("XK_QZSQ", " WHERE SQDZJ='" + safeSqdzj + "'");
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            orgcode = cursor.getString(cursor.getColumnIndex("SLJGDM"));
            gkcode = cursor.getString(cursor.getColumnIndex("GKBH"));
            bwcode = cursor.getString(cursor.getColumnIndex("TKBWDM"));
            jgname = cursor.getString(cursor.getColumnIndex("SLJGMC"));
            portname = cursor.getString(cursor.getColumnIndex("GKMC"));
            dockname = cursor.getString(cursor.getColumnIndex("TKBW"));

            // Keeps only the first 16 characters, so text in yyyy-MM-dd HH:mm:ss form loses its
            // ":ss" tail and matches what the time picker writes into putintime; a shorter value
            // makes substring throw StringIndexOutOfBoundsException.
            ydtime = cursor.getString(cursor.getColumnIndex("YJSJ")).substring(0,16);

            qcs = cursor.getString(cursor.getColumnIndex("QCS"));
            hcs = cursor.getString(cursor.getColumnIndex("HCS"));
            zkl = cursor.getString(cursor.getColumnIndex("SZKL"));
            xkl = cursor.getString(cursor.getColumnIndex("BGKL"));
            qzlx= cursor.getString(cursor.getColumnIndex("QZLX"));
            voyage_time=cursor.getString(cursor.getColumnIndex("HCSL"));
            // SFDQQZ is read as an int and later restored into ifvoyage in initContentView.
            ifvoyage=cursor.getInt(cursor.getColumnIndex("SFDQQZ"));



        }
        // The first cursor is closed before the second query opens another on the same helper.
        cursor.close();
        Cursor cursor01=myDbHelper.queryRecordByCondtion("XK_QZSQHW", " WHERE SQDZJ='" + safeSqdzj + "'"+ "  AND KHZLDM "+"="+"'2000'");
        cursor01.close();
        myDbHelper.close();

    }
	/**
	 * Binds the pager, the step indicator image and the three navigation buttons, and wires them
	 * to this activity.
	 */
	private void initView() {
		vPager_News = (ViewPager) findViewById(R.id.vPager_News);
        imageDh=(ImageView)findViewById(R.id.imagego);
        ibnreturn=(LinearLayout)findViewById(R.id.break_visamenu);

        btnsq=(Button)findViewById(R.id.putin_btn_sq);
        btnlk=(Button)findViewById(R.id.putin_btn_lk);
        btnwc=(Button)findViewById(R.id.putin_btn_wc);

        ibnreturn.setOnClickListener(this);

        btnsq.setOnClickListener(this);
        btnlk.setOnClickListener(this);
        btnwc.setOnClickListener(this);

		vPager_News.setOnPageChangeListener(this);

		// Stays empty until initContentView adds the three inflated pages.
		pageList = new ArrayList<View>();

	}


    /**
     * Applies a picker's result to the statics and the head-page labels; only resultCode 4 for
     * REQUESTCODE is handled, so any other result, such as a cancelled picker, leaves the form
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 4 && requestCode == REQUESTCODE) {
            // A new organisation clears port and dock, because those pickers were given the
            // previous orgcode and their choices belong to it.
            if (data.getStringExtra("jigouName") != null) {
                jgname = data.getStringExtra("jigouName");
                orgcode = data.getStringExtra("jigouDM");
                portname=null;
                dockname=null;
                txtport.setText(portname);
                txtdock.setText(dockname);
                textorg.setText(jgname);
            }
            // Each extra is checked on its own, so one reply carrying several names updates every
            // matching label; the codes gkcode and bwcode are stored with the names for the
            // commit.
            if (data.getStringExtra("portnam") != null) {
                portname = data.getStringExtra("portnam");
                gkcode = data.getStringExtra("gkcode");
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
     * Handles only ACTION_DOWN and always returns false, so the touched view still gets its normal
     * handling of the event after this runs.
     */
    View.OnTouchListener imagesel = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            vPager_News.getFocusedChild();

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                switch (v.getId()) {
                    case R.id.putin_sel_port:
                        // Port and dock choices depend on the organisation because the chosen
                        // orgcode is passed to the picker; without it only a toast is shown.
                        if(orgcode==null){
                            Toast.makeText(PutinBasic02Activity.this, "必须选择受理机构后，才能进行港口选择",
                                    Toast.LENGTH_SHORT).show();
                            break;
                        }
                        Intent intent2 = new Intent(PutinBasic02Activity.this, PutinPortSelect.class);
                        intent2.putExtra("orgcode", orgcode);
                        startActivityForResult(intent2, REQUESTCODE);
                        break;
                    case R.id.putin_sel_dock:
                        if(orgcode==null){
                            Toast.makeText(PutinBasic02Activity.this,
                                    "必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT)
                                    .show();
                            break;
                        }
                        Intent intent3 = new Intent(PutinBasic02Activity.this, PutinDockSelect.class);
                        intent3.putExtra("orgcode", orgcode);
                        startActivityForResult(intent3, REQUESTCODE);

                        break;
                    // Opens the reason picker with the record key and qzlx and finishes this
                    // screen, so the form is rebuilt by whatever that screen starts next; the
                    // statics keep their values across that step.
                    case R.id.ibtn_putin_change_yy:

                        Intent in = new Intent(PutinBasic02Activity.this, SelectVisaChangeYYActivity.class);
                        in.putExtra("sqdzj", old_sqdzj);
                        in.putExtra("qzlx", qzlx);
                        startActivity(in);
                        // Finishing right after startActivity removes this screen from the back
                        // stack.
                        PutinBasic02Activity.this.finish();
                        break;

                    case R.id.ibtn_putin_selorg:
                        Intent sljgItent = new Intent(PutinBasic02Activity.this, SelectJG.class);
                        startActivityForResult(sljgItent, REQUESTCODE);
                        break;
                    case R.id.ibtnydsj02:
                        TimeSelect timesel = new TimeSelect(PutinBasic02Activity.this,
                                putintime);
                        timesel.selectTime();
                        break;
                    // Commit: checks every captured value in a fixed order, and each failure shows
                    // a toast and breaks out of the switch, so nothing is built or sent until
                    // every check passes.
                    case R.id.putin_finish02_commint:
                        // The touch listener fires whether or not the view is clickable, so this
                        // check is what stops a second submission while the network request
                        // started below is still running.
                        if (!commint.isClickable())
                            break;
                        // Both record kinds are filled side by side with the same values; only one
                        // of them is placed in map, chosen by bgyy.
                        List<XK_QZSQ> sqdlist = new ArrayList<XK_QZSQ>();
                        XK_QZSQ sqd = new XK_QZSQ();
                        List<XK_QZBG> bgsqdlist = new ArrayList<XK_QZBG>();
                        XK_QZBG bgsqd = new XK_QZBG();

                        // The checks are nested: organisation, then port, then dock, then arrival
                        // time, and the else branches at the bottom report whichever one is
                        // missing first.
                        if (jgname != null) {
                            sqd.setSLJGDM(orgcode);
                            sqd.setSLJGMC( jgname);

                            if(portname!=null){
                                sqd.setGKBH(gkcode);
                                sqd.setGKMC(portname);
                                bgsqd.setGKBH(gkcode);
                                bgsqd.setGKMC(portname);


                                if (dockname != null) {
                                    sqd.setTKBW(dockname);
                                    sqd.setTKBWDM(bwcode);

                                    bgsqd.setTKBW(dockname);
                                    bgsqd.setTKBWDM(bwcode);

                                    // Formats the current time to whole seconds, so the arrival
                                    // time is compared against now with no millisecond part.
                                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    if (putintime.getText() != null && !putintime.getText().equals("")) {
                                        // Starts from finishsj, the copy of the arrival time shown
                                        // on the finish page, and appends a ":ss" part so the text
                                        // has the yyyy-mm-dd hh:mm:ss form Timestamp.valueOf
                                        // accepts.
                                        StringBuffer time = new StringBuffer();
                                        time.append(finishsj.getText());
                                        time.append(String.format(":%02d", Calendar.SECOND));
                                        // An arrival time earlier than now is rejected; an equal
                                        // time passes.
                                        if (Timestamp.valueOf(time.toString()).before(Timestamp.valueOf(sdf2.format(new Date())))) {
                                            Toast.makeText(PutinBasic02Activity.this, "预抵时间不能小于当前时间",
                                                    Toast.LENGTH_SHORT).show();
                                            break;
                                        }
                                        // SQSJ and SPSJ both get the same current time, and the
                                        // change record gets identical values.
                                        sqd.setYJSJ(Timestamp.valueOf(time.toString()));
                                        sqd.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));
                                        sqd.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));
                                        bgsqd.setYJSJ(Timestamp.valueOf(time.toString()));
                                        bgsqd.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));
                                        bgsqd.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));
                                        // qcs must be above 0 and at most 20: 0 and -1 are
                                        // rejected, 20 passes, 20.5 is rejected; an empty or null
                                        // value gets its own message.
                                        if (qcs != null && !qcs.equals("")) {
                                            if (Double.parseDouble(qcs) > 20 ||
                                                    Double.parseDouble(qcs) < 0 ||
                                                    Double.parseDouble(qcs) == 0) {
                                                Toast.makeText(PutinBasic02Activity.this,
                                                        "前吃水必须大于0且不能大于20",
                                                        Toast.LENGTH_SHORT).show();
                                                break;
                                            }
                                            sqd.setQCS(Double.parseDouble(qcs));
                                            bgsqd.setQCS(Double.parseDouble(qcs));
                                        } else {
                                            Toast.makeText(PutinBasic02Activity.this,
                                                    "前吃水不能为空，请返回输入",
                                                    Toast.LENGTH_SHORT).show();
                                            break;
                                        }

                                        // hcs follows the same rule as qcs: greater than 0 and no
                                        // more than 20.
                                        if (hcs != null && !hcs.equals("")) {
                                            if (Double.parseDouble(hcs) > 20 ||
                                                    Double.parseDouble(hcs) < 0 ||
                                                    Double.parseDouble(hcs) == 0) {
                                                Toast.makeText(PutinBasic02Activity.this,
                                                        "后吃水必须大于0且不能大于20",
                                                        Toast.LENGTH_SHORT).show();
                                                break;
                                            }
                                            sqd.setHCS(Double.parseDouble(hcs));
                                            bgsqd.setHCS(Double.parseDouble(hcs));
                                        } else {
                                            Toast.makeText(PutinBasic02Activity.this,
                                                    "后吃水不能为空，请返回输入",
                                                    Toast.LENGTH_SHORT).show();
                                            break;
                                        }

                                        // With rbtn_yes checked and voyage_time non-empty the
                                        // parsed count is stored, and 0 is refused; with rbtn_no
                                        // checked the count is fixed at 1; any other state is
                                        // reported as an empty count.
                                        if (rbtn_yes.isChecked() == true && !StringUtils.isEmpty(voyage_time)) {
                                            int voyagetime = Integer.parseInt(voyage_time);
                                            if (voyagetime != 0) {
                                                sqd.setHCSL(voyagetime);
                                                sqd.setSFDQQZ(ifvoyage);

                                                bgsqd.setHCSL(voyagetime);
                                                bgsqd.setSFDQQZ(ifvoyage);
                                            } else {
                                                Toast.makeText(PutinBasic02Activity.this,
                                                        "航次数量不能为零",
                                                        Toast.LENGTH_SHORT).show();
                                                break;
                                            }
                                        } else if (rbtn_no.isChecked() == true) {
                                            sqd.setHCSL(1);
                                            sqd.setSFDQQZ(ifvoyage);

                                            bgsqd.setHCSL(1);
                                            bgsqd.setSFDQQZ(ifvoyage);
                                        } else {
                                            Toast.makeText(PutinBasic02Activity.this,
                                                    "航次数量不能为空，请返回输入",
                                                    Toast.LENGTH_SHORT).show();
                                            break;
                                        }


                                        // The block runs unless both zkl and xkl are exactly
                                        // empty; null also counts as not empty, so a page that was
                                        // never captured still enters the block. When both are
                                        // empty, SZKL and BGKL are left unset on both records.
                                        if (!("").equals(zkl) || !("").equals(xkl)) {
                                            try {
                                                if ("".equals(zkl)) {
                                                    Toast.makeText(PutinBasic02Activity.this, "请输入载客量",
                                                            Toast.LENGTH_SHORT).show();
                                                    break;
                                                }
                                                if ("".equals(xkl)) {
                                                    Toast.makeText(PutinBasic02Activity.this, "请输入本港下客量",
                                                            Toast.LENGTH_SHORT).show();
                                                    break;
                                                }
                                                // Each count may be at most 10000, and xkl may not
                                                // exceed zkl: zkl "300" with xkl "350" is rejected,
                                                // while "300" with "300" passes.
                                                if (Integer.parseInt(zkl) > 10000) {
                                                    Toast.makeText(PutinBasic02Activity.this, "载客量不能大于10000",
                                                            Toast.LENGTH_SHORT).show();
                                                    break;
                                                }
                                                if (Integer.parseInt(xkl) > 10000) {
                                                    Toast.makeText(PutinBasic02Activity.this, "本港下客不能大于10000",
                                                            Toast.LENGTH_SHORT).show();
                                                    break;
                                                }
                                                // A null zkl or xkl reaches Integer.parseInt here or
                                                // above and throws, which the catch below turns into
                                                // a toast.
                                                if (Integer.parseInt(xkl) > Integer.parseInt(zkl)) {
                                                    Toast.makeText(PutinBasic02Activity.this, "本港下客不能大于载客量",
                                                            Toast.LENGTH_SHORT).show();
                                                    break;
                                                }

                                            } catch (NumberFormatException e) {
                                                Toast.makeText(PutinBasic02Activity.this, "输入异常，客量数量值过大",
                                                        Toast.LENGTH_LONG).show();
                                                e.printStackTrace();
                                                break;
                                            }
                                            sqd.setSZKL(Integer.parseInt(zkl));
                                            sqd.setBGKL(Integer.parseInt(xkl));

                                            bgsqd.setSZKL(Integer.parseInt(zkl));
                                            bgsqd.setBGKL(Integer.parseInt(xkl));


                                        }




                                        // The text is trimmed first, so spaces around it don't
                                        // count toward the six-character minimum; longer values
                                        // are accepted.
                                        if (!("").equals(edtx_putinf02_sbmm.getText().toString().trim())) {
                                            sbmm = edtx_putinf02_sbmm.getText().toString().trim();
                                            // Five characters such as "12345" are rejected;
                                            // "123456" and anything longer pass.
                                            if (sbmm.length() < 6) {
                                                Toast.makeText(PutinBasic02Activity.this, "申报密码为6位，不能少于6位",
                                                        Toast.LENGTH_LONG).show();
                                                break;
                                            }
                                        } else{Toast.makeText(PutinBasic02Activity.this, "申报密码不能为空",
                                                Toast.LENGTH_SHORT).show();
                                            break;
                                        }

                                        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                                        Date currentDate = new Date(System.currentTimeMillis());
                                        uuid = f.format(currentDate);
                                        uuid = UUID.randomUUID().toString();
                                        // The new record's key is a random UUID string, and the
                                        // same key is used for the change record's SQDZJ.
                                        sqd.setSQDZJ(uuid);
                                        // YSQDZJ ties the change record to the stored record it
                                        // replaces; it is null when no sqdzj extra was given.
                                        bgsqd.setYSQDZJ(old_sqdzj);
                                        sqd.setSQDBH("");
                                        bgsqd.setSQDBH("");
                                        // CBSBH comes from the "userInfo" preferences and falls
                                        // back to an empty string when it was never stored.
                                        sqd.setCBSBH(sp.getString("CBSBH", ""));
                                        bgsqd.setCBSBH(sp.getString("CBSBH", ""));
                                        // A new record always goes out with QZLX 0 and status code
                                        // "01"; the change record gets the same status code and
                                        // the yydm reason code from the intent.
                                        sqd.setQZLX(0);
                                        sqd.setZTDM("01");
                                        bgsqd.setSQDZJ(uuid);
                                        bgsqd.setZTDM("01");

                                        // yydm is the reason code from the launching intent, so a
                                        // change record built without that extra carries a null
                                        // YYDM.
                                        bgsqd.setYYDM(yydm);

                                        sqdlist.add(sqd);
                                        bgsqdlist.add(bgsqd);
                                        map = new HashMap();




                                        // The key name tells the receiving services which table
                                        // the single record belongs to; updateThread,
                                        // updateBarHandler and postFormBySMS make the same bgyy
                                        // choice.
                                        if(bgyy==null){

                                            map.put("XK_QZSQ", sqdlist);

                                        }else{
                                            map.put("XK_QZBG", bgsqdlist);

                                        }





                                        // With an active network the form goes through
                                        // updateThread; otherwise PostFormBySMS gets the map,
                                        // password and bgyy, and the progress dialog and click
                                        // lock are not used.
                                        if (isNetworkConnected(PutinBasic02Activity.this)) {
                                            // Commit stays locked until updateBarHandler reports a
                                            // failure or finishes the activity on success.
                                            commint.setClickable(false);
                                            progressDialog = new ProgressDialog(
                                                    PutinBasic02Activity.this);
                                            progressDialog.setTitle("表单提交中");
                                            progressDialog.setMessage("正在提交数据，请稍等...");
                                            progressDialog.setCanceledOnTouchOutside(false);
                                            progressDialog.show();
                                            // Runs the network call off the main thread; its reply
                                            // comes back through updateBarHandler.
                                            new Thread(updateThread).start();
                                        } else {
                                            PostFormBySMS postForm = new PostFormBySMS();
                                            postForm.postForm(PutinBasic02Activity.this, map, sbmm, bgyy,true);
                                        }

                                    } else {
                                        Toast.makeText(PutinBasic02Activity.this,
                                                "预抵时间不能小于当前时间且不能为空", Toast.LENGTH_SHORT)
                                                .show();
                                        break;
                                    }
                                } else {
                                    Toast.makeText(PutinBasic02Activity.this,
                                            "泊位不能为空，请返回输入", Toast.LENGTH_SHORT).show();
                                    break;
                                }
                            }else {
                                Toast.makeText(PutinBasic02Activity.this, "港口不能为空，请返回输入",
                                        Toast.LENGTH_SHORT).show();
                                break;
                            }
                        } else {
                            Toast.makeText(PutinBasic02Activity.this, "受理机构不能为空，请返回输入",
                                    Toast.LENGTH_SHORT).show();
                            break;
                        }
                        break;

                    default:
                        break;
                }
            }

            // Returning false leaves the event unconsumed for every view this listener is attached
            // to.
            return false;

        }
    };

	/**
	 * Inflates the three pages, binds their widgets, fills them from the statics in change mode,
	 * and hands all three pages to the pager adapter.
	 */
	private void initContentView() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View headPage = inflater.inflate(R.layout.puint_basic_form, null);
        View twoPage = inflater.inflate(R.layout.putin_traveller, null);
		View threePage = inflater.inflate(R.layout.putin_finish02taveller, null);

        // initvoyage resets ifvoyage from the radio buttons' initial state, so the value loaded by
        // getQZSQdata is kept here and put back after the prefill.
        int storedVoyage=ifvoyage;
        initvoyage(headPage,threePage);
        tip_change_reason=(TextView)threePage.findViewById(R.id.tip_change_reason);
        // The label on the finish page combines gettypechange with a fixed suffix.
        tip_change_reason.setText(gettypechange()+"原因");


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

        ibnorg.setOnTouchListener(imagesel);
        ibnback.setOnTouchListener(imagesel);
        ibnport.setOnTouchListener(imagesel);
        ibndock.setOnTouchListener(imagesel);

        layout_btn_gk_in=(LinearLayout)headPage.findViewById(R.id.layout_btn_gk_in);
        layout_btn_bw_in=(LinearLayout)headPage.findViewById(R.id.layout_btn_bw_in);
        layout_btn_time_in=(LinearLayout)headPage.findViewById(R.id.layout_btn_time_in);
        layout_btn_gk_in.setOnClickListener(this);
        layout_btn_bw_in.setOnClickListener(this);
        layout_btn_time_in.setOnClickListener(this);

        layout_jg= (LinearLayout) headPage.findViewById(R.id.putin_form_sljg_layout);
        layout_jg.setOnClickListener(this);

        layout_yy= (LinearLayout) headPage.findViewById(R.id.putin_form_change_layout);
        select_yy=(ImageButton)headPage.findViewById(R.id.ibtn_putin_change_yy);
        tevt_yy=(TextView)headPage.findViewById(R.id.tevt_putin_change_yy);
        select_yy.setOnTouchListener(imagesel);




        // In change mode the organisation row is hidden and unclickable, because port and dock
        // depend on it, and the reason row plus every loaded value are shown for editing.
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
            // A stored flag of 1 checks rbtn_yes and shows the voyage count row on the finish
            // page; any other value checks rbtn_no.
            if(storedVoyage==1){
                rbtn_yes.setChecked(true);
                rbtn_no.setChecked(false);
                llayout_mpc_voyage_time.setVisibility(View.VISIBLE);

            }else{
                rbtn_yes.setChecked(false);
                rbtn_no.setChecked(true);
                llayout_mpc_voyage_time.setVisibility(View.GONE);

            }
            // setChecked above fires onCheckedChanged, which rewrites ifvoyage, so the loaded
            // value is restored once the buttons are set.
            ifvoyage=storedVoyage;
            edt_voyage_time.setText(voyage_time);


        }


		// Page-two fields; their text reaches zkl and xkl only when a drag starts on that page,
		// when the wc button is pressed there, or when the finish page is selected.
		editzkl = (EditText) twoPage.findViewById(R.id.edit_traveller_zkl);
		editxkl = (EditText) twoPage
				.findViewById(R.id.edit_traveller_xkl);

		finishjg = (TextView) threePage.findViewById(R.id.tevt_finish02_hsj);
		finishgk = (TextView) threePage.findViewById(R.id.tevt_finish02_gk);
		finishsj = (TextView) threePage.findViewById(R.id.tevt_finish02_time);
		finishbw = (TextView) threePage.findViewById(R.id.tevt_finish02_bw);
		finishqcs = (TextView) threePage.findViewById(R.id.tevt_finish02_qcs);
		finishhcs = (TextView) threePage.findViewById(R.id.tevt_finish02_hcs);
		finishszl = (TextView) threePage.findViewById(R.id.tevt_finish02_szl);
		finishxkl = (TextView) threePage.findViewById(R.id.tevt_finish02_xkl);
        finishchangeyy= (TextView)threePage.findViewById(R.id.tevt_finish0_change_yy);
        layout_change=(LinearLayout)threePage.findViewById(R.id.finish_change_yy_layout);

        edtx_putinf02_sbmm=(EditText)threePage.findViewById(R.id.edtx_putinf02_sbmm);
		// Commit uses the touch listener, so its clickable state is checked by hand inside
		// imagesel.
		commint = (LinearLayout) threePage.findViewById(R.id.putin_finish02_commint);
		commint.setOnTouchListener(imagesel);

		pageList.add(headPage);
		pageList.add(twoPage);
		pageList.add(threePage);

		// MyPageAdapter receives the list in page order, which sets the indexes the capture code
		// relies on.
		vPager_News.setAdapter(new MyPageAdapter(pageList));

	}
    /**
     * Binds the voyage widgets on the head and finish pages, sets their labels from
     * getvoyagetype2, and sets visibility and ifvoyage from rbtn_yes's state as inflated;
     * initContentView calls it before the change-mode prefill uses the radio buttons.
     */
    public void initvoyage(View headPage,View threePage){

        llayout_voyage_time=(LinearLayout) headPage.findViewById(R.id.llayout_voyage_time);
        rbtn_yes=(RadioButton)headPage.findViewById(R.id.rbtn_yes);
        rbtn_no=(RadioButton)headPage.findViewById(R.id.rbtn_no);
        edt_voyage_time=(EditText)headPage.findViewById(R.id.edt_voyage_time);
        tip_voyage_time=(TextView)headPage.findViewById(R.id.tip_voyage_time);
        tip_voyage_time.setText(getvoyagetype2());
        txt_voyage_tip=(TextView)headPage.findViewById(R.id.txt_voyage_tip);
        txt_voyage_tip.setText("如是"+getvoyagetype2()+"车客驳、货物、集装箱均输入平均数。");
        // Reads the state the layout gives rbtn_yes at inflation, before any listener is
        // registered.
        if(rbtn_yes.isChecked()){
            llayout_voyage_time.setVisibility(View.VISIBLE);
            txt_voyage_tip.setVisibility(View.VISIBLE);
            ifvoyage=1;
        }else{
            llayout_voyage_time.setVisibility(View.GONE);
            txt_voyage_tip.setVisibility(View.GONE);
            ifvoyage=0;
        }
        // Listeners are registered only after the initial sync, so that sync doesn't pass through
        // onCheckedChanged.
        rbtn_yes.setOnCheckedChangeListener(this);
        rbtn_no.setOnCheckedChangeListener(this);


        // The finish-page copy of the voyage count follows the same rbtn_yes state as the head
        // page.
        txt_mpc_voyage_in=(TextView)threePage.findViewById(R.id.txt_mpc_voyage_in);
        llayout_mpc_voyage_time=(LinearLayout) threePage.findViewById(R.id.llayout_mpc_voyage_time);
        if(rbtn_yes.isChecked()){
            llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
        }else{
            llayout_mpc_voyage_time.setVisibility(View.GONE);
        }
    }





	public boolean onTouch(View v, MotionEvent event) {

		return false;
	}

	/**
	 * Saves the fields of the page being left as soon as a drag starts, so the statics hold what
	 * was typed before the next page shows; edits made without a later drag, button press or
	 * selection of the finish page are not captured.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
		//state==1的时候表示正在滑动，state==2的时候表示滑动完毕了，state==0的时候表示什么都没做，就是停在那。
		if(state==1){
		    //获得页面1 的填写数据
			if(vPager_News.getCurrentItem() == 0){
                ydtime=putintime.getText().toString();
    			qcs=editqcs.getText().toString();
    			hcs=edithcs.getText().toString();
			}
            //获得页面2 的填写数据
			if(vPager_News.getCurrentItem() == 1){ 
                // Page two's counts are stored as raw text; validation and parsing happen only at
                // commit.
                zkl= editzkl.getText().toString();
                xkl= editxkl.getText().toString();
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Also updates the step image that the navigation buttons set, so swiping and button
		// presses show the same indicator.
		switch (position) {
		case 0:
            imageDh.setBackgroundResource(R.drawable.u53);
			break;
		case 1:

            // In change mode page two is refilled from the statics each time it is selected, which
            // also brings back the values getQZSQdata loaded.
            if(bgyy!=null){
                editzkl.setText(zkl);
                editxkl.setText(xkl);
            }
			imageDh.setBackgroundResource(R.drawable.u131);
			break;
		// Selecting the finish page captures every field again and copies them into the summary
		// views; commit reads the arrival time from finishsj, so it depends on this copy having
		// been made.
		case 2:
            ydtime=putintime.getText().toString();
            qcs=editqcs.getText().toString();
            hcs=edithcs.getText().toString();
            zkl= editzkl.getText().toString();
            xkl= editxkl.getText().toString();

            finishjg.setText(jgname);
            finishgk.setText(portname);
            finishsj.setText(ydtime);
            finishbw.setText(dockname);
            finishqcs.setText(qcs);
            finishhcs.setText(hcs);
            finishszl.setText(zkl);
            finishxkl.setText(xkl);
            txt_mpc_voyage_in.setText(edt_voyage_time.getText().toString());
            // voyage_time is captured only here, so a count typed after the finish page was last
            // selected doesn't reach the commit.
            voyage_time=edt_voyage_time.getText().toString();
            // The change reason row on the finish page appears only in change mode.
            if(bgyy!=null){
                layout_change.setVisibility(View.VISIBLE);
                finishchangeyy.setText(bgyy);
            }
			imageDh.setBackgroundResource(R.drawable.u262);
            break;
		}
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Leaving by the return row clears the statics and the change extras, so the next form
		// doesn't inherit them.
		case R.id.break_visamenu:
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
            bgyy=null;
            yydm=null;
            old_sqdzj=null;
			finish();
			break;
        // Same organisation picker as the image button in imagesel, reached through the whole row.
        case R.id.putin_form_sljg_layout:
            Intent sljgItent = new Intent(PutinBasic02Activity.this, SelectJG.class);
            startActivityForResult(sljgItent, REQUESTCODE);
            break;
        case R.id.layout_btn_gk_in:
            if(orgcode==null){
                Toast.makeText(PutinBasic02Activity.this, "必须选择受理机构后，才能进行港口选择",
                        Toast.LENGTH_SHORT).show();
                break;
            }
            Intent intent2 = new Intent(PutinBasic02Activity.this, PutinPortSelect.class);
            intent2.putExtra("orgcode", orgcode);
            startActivityForResult(intent2, REQUESTCODE);
            break;
        case R.id.layout_btn_bw_in:
            if(orgcode==null){
                Toast.makeText(PutinBasic02Activity.this,
                        "必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT)
                        .show();
                break;
            }
            Intent intent3 = new Intent(PutinBasic02Activity.this, PutinDockSelect.class);
            intent3.putExtra("orgcode", orgcode);
            startActivityForResult(intent3, REQUESTCODE);
            break;

        case R.id.layout_btn_time_in:
            TimeSelect timesel = new TimeSelect(PutinBasic02Activity.this,
                    putintime);
            timesel.selectTime();
            break;

		case R.id.putin_btn_sq:
			vPager_News.setCurrentItem(0);
			imageDh.setBackgroundResource(R.drawable.u53);
			break;
		case R.id.putin_btn_wc:
            // The navigation buttons capture the current page before moving, the same way a drag
            // does.
            if(vPager_News.getCurrentItem() == 0){
                ydtime=putintime.getText().toString();
                qcs=editqcs.getText().toString();
                hcs=edithcs.getText().toString();
            }
            if(vPager_News.getCurrentItem() == 1){
                zkl= editzkl.getText().toString();
                xkl= editxkl.getText().toString();
            }
			vPager_News.setCurrentItem(2);
			imageDh.setBackgroundResource(R.drawable.u262);
			break;
		// Going to page two only needs page one's values captured; coming from page three captures
		// nothing.
		case R.id.putin_btn_lk:
            if(vPager_News.getCurrentItem() == 0){
                ydtime=putintime.getText().toString();
                qcs=editqcs.getText().toString();
                hcs=edithcs.getText().toString();
            }
			vPager_News.setCurrentItem(1);
			imageDh.setBackgroundResource(R.drawable.u131);
			break;

		default:
			break;
		}

	}

    /**
     * Returns false for a null context or when there is no active network; otherwise it returns
     * the active network's isAvailable result.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager
                    .getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Runs on a background thread and passes the service reply to updateBarHandler as msg.obj; on
     * an exception the message goes with a null obj, which the handler turns into the text "null"
     * and then its parse-failure path.
     */
    Runnable updateThread = new Runnable() {
        public void run() {
            Message msg = new Message();
            String result = "";

            try {
                // Picks the service with the same bgyy test that chose the map key on commit.
                if(bgyy==null) {
                    VisaServices vs = new VisaServices();
                    result = vs.visa(map, true, sbmm);
                }else {
                    ChangeVisaServices vs = new ChangeVisaServices();
                    result = vs.visa(map, true, sbmm);
                }
                msg.obj = result;
                updateBarHandler.sendMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
                updateBarHandler.sendMessage(msg);
            }

        }
    };
    /**
     * Created as a field of the activity, so it handles messages on the main thread, which lets it
     * touch views and start activities.
     */
    Handler updateBarHandler = new Handler() {

        // Expects JSON with an int "result" and a string "info". A result of 1 means accepted, and
        // datas.table.row must then carry SQDBH, SLJG and ZT; LXDH may be absent and becomes "".
        // A parse error closes the dialog, re-enables commit and opens the fail screen.
        public void handleMessage(Message msg) {
            JSONObject js;

            // String.valueOf turns a null obj into "null", which JSONObject rejects, sending the
            // exception-path message to the fail screen.
            String result = String.valueOf(msg.obj);
            try {
                js = new JSONObject(result);
                int code = js.getInt("result");
                String info = js.getString("info");

                // Only code 1 counts as accepted; any other code, including 0, shows the fail
                // screen with the server's info text.
                if (code == 1) {
                    progressDialog.dismiss();
                    JSONObject datas = js.getJSONObject("datas");
                    JSONObject objtable = datas.getJSONObject("table");
                    JSONObject objrow = objtable.getJSONObject("row");
                    String sqdbh = objrow.getString("SQDBH");
                    sljg = objrow.getString("SLJG");
                    lxdh = objrow.has("LXDH") ? objrow.getString("LXDH") : "";
                    zt = objrow.getString("ZT");



                    Intent intent = new Intent(PutinBasic02Activity.this, VisaTsSucceedActivity.class);
                    intent.putExtra("SQDBH", sqdbh);
                    intent.putExtra("SLJG", sljg);
                    intent.putExtra("LXDH", lxdh);
                    intent.putExtra("ZT", zt);
                    intent.putExtra("INFO", info);

                    // The record is written locally only after the server accepts it, using the
                    // same map that was sent.
                    MyDBHelper mdb=new MyDBHelper(PutinBasic02Activity.this);
                    if(bgyy==null){
                        InPortVisaApply visaApply= new InPortVisaApply();
                        visaApply.saveApplayForm(map,mdb.getWritableDatabase());
                    }else{
                        ChangeVisaApply change=new ChangeVisaApply();
                        change.saveApplayForm(map,mdb.getWritableDatabase());
                    }
                    mdb.close();
                    // The form statics are cleared before the activity finishes; bgyy, yydm and
                    // old_sqdzj are left as they are here.
                    orgcode=gkcode=bwcode=jgname=portname=dockname=ydtime=qcs=hcs=zkl=xkl=null;
                    startActivity(intent);
                    //关闭当前Activity
                    PutinBasic02Activity.this.finish();
                } else {
                    // Unlocks commit so the user can correct the form and submit again from the
                    // same screen.
                    progressDialog.dismiss();
                    commint.setClickable(true);
                    String title;
                    if(bgyy==null) {
                        title = "船舶进港"+gettype()+"申请提交失败";
                    }else {
                        title = "船舶进港"+gettype()+"变更申请提交失败";
                    }
                    Intent intent = new Intent(PutinBasic02Activity.this, VisaTsFailActivity.class);
                    intent.putExtra("TITLE", title);
                    intent.putExtra("INFO", info);
                    startActivity(intent);
                }

            } catch (Exception e) {
                // Reached for malformed JSON and for missing keys under datas.table.row alike.
                e.printStackTrace();
                progressDialog.dismiss();
                commint.setClickable(true);
                Intent failIntent = new Intent(PutinBasic02Activity.this, VisaTsFailActivity.class);
                failIntent.putExtra("TITLE", "船舶进港"+gettype()+(bgyy==null?"":"变更")+"申请提交失败");
                failIntent.putExtra("INFO", "服务器返回数据异常，请稍后重试");
                startActivity(failIntent);
            }
        }
    };

    /**
     * Asks for confirmation, then converts map to JSON with sbmm, wraps it with the FLDM and DLMM
     * preferences through SMSPackage, sends one text message, saves the record locally and opens
     * the SMS confirmation screen; it reads map, so a commit must have built it first.
     */
    public void postFormBySMS(){
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setMessage("当前网络故障，是否发送短信提交数据？")
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            // 确认按钮响应事件
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                SmsManager smsManager = SmsManager.getDefault();
                                ConvertToJson ctj = new ConvertToJson();
                                try {
                                    // ConvertToJson receives the same map and password the network
                                    // services get.
                                    String json = ctj.convert(map,true,sbmm);

                                    SMSPackage sms= new SMSPackage();
                                    // SMSPackage wraps the JSON together with the FLDM and DLMM
                                    // values from preferences, each defaulting to an empty string.
                                    String mesg = sms.packageDatagram(sp.getString("FLDM", ""),sp.getString("DLMM",""),json);

                                    // A packed message of 140 characters or more is refused with a
                                    // toast, and nothing is sent or saved.
                                    if(mesg.length()>=140){
                                        Toast.makeText(PutinBasic02Activity.this,"由于短信申报内容超长，无法进行短信申报，请选择网络申报。",
                                                Toast.LENGTH_LONG).show();
                                    }else {
                                        // No sent or delivery intents are passed, so the record is
                                        // saved and the screen closed without waiting for any
                                        // confirmation that the message went out.
                                        smsManager.sendTextMessage("1065700000000000", null, mesg, null, null);
                                        // The local save branches on bgyy the same way the network
                                        // path does.
                                        if(bgyy==null) {
                                            InPortVisaApply visaApply = new InPortVisaApply();
                                            visaApply.saveApplayForm(map, new MyDBHelper(PutinBasic02Activity.this).getMDb());
                                        }else{
                                            ChangeVisaApply change=new ChangeVisaApply();
                                            change.saveApplayForm(map,new MyDBHelper(PutinBasic02Activity.this).getMDb());
                                        }
                                        Intent intent = new Intent(PutinBasic02Activity.this, VisaTsDuanxinActivity.class);

                                        if (bgyy == null) {
                                            intent.putExtra("TITLE","船舶进港"+gettype()+"申请已发送！");
                                            intent.putExtra("CONTENT", "您的船舶进港"+gettype()+"申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
                                        } else {
                                            intent.putExtra("TITLE","船舶进港"+gettype()+"变更申请已发送！");
                                            intent.putExtra("CONTENT", "您的船舶进港"+gettype()+"变更申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
                                        }
                                        startActivity(intent);
                                        PutinBasic02Activity.this.finish();

                                    }
                                } catch (JSONException e) {
                                    // A conversion failure is only logged; the dialog closes and
                                    // no record is sent or saved.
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
     * The isChecked argument is ignored, so each button's branch runs whenever that button reports
     * any change, checked or unchecked.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            // Each branch sets ifvoyage and the visibility of both voyage rows and the tip
            // together; the other branch also empties edt_voyage_time, so a count typed earlier is
            // gone at the next capture.
            case R.id.rbtn_no:
                ifvoyage = 1;
                llayout_voyage_time.setVisibility(View.VISIBLE);
                llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
                txt_voyage_tip.setVisibility(View.VISIBLE);
                break;

            case R.id.rbtn_yes:

                llayout_voyage_time.setVisibility(View.GONE);
                ifvoyage = 0;
                llayout_mpc_voyage_time.setVisibility(View.GONE);
                txt_voyage_tip.setVisibility(View.GONE);
                edt_voyage_time.setText("");
                break;
        }

    }

}
