/*
 * Runs a three-page ViewPager form (application, barges, summary with declaration password) for an
 * outbound ship visa application, or for a change application when the intent carries "gqyy"; in
 * that case the earlier record is loaded from the local XK_QZSQ table by its SQDZJ key. Form
 * values are kept in static fields, copied from the widgets on page drags, page selections and
 * navigation buttons, and from the picker activities through onActivityResult. A touch on the
 * commit area validates those values and builds an XK_QZSQ or XK_QZBG record under one map key.
 * With a network connection the map is posted on a worker thread, and updateBarHandler stores it
 * locally and opens a result screen; without one it goes to PostFormBySMS.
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

/**
 * 08表单：出港船舶签证表单填写界面
 */
public class LeaveBasic08Activity extends BaseActivity implements View.OnClickListener,
        ViewPager.OnPageChangeListener, CompoundButton.OnCheckedChangeListener {

    private Button btnsq;
    private Button btntc;
    private Button btnwc;
    private TextView tip_voyage_time;
    private RadioButton rbtn_yes;
    private RadioButton rbtn_no;
    private EditText edt_voyage_time;
    private LinearLayout llayout_voyage_time;
    private TextView txt_voyage_tip;
    private TextView txt_mpc_voyage_in;
    private LinearLayout llayout_mpc_voyage_time;
    private LinearLayout layout_jg;
    private LinearLayout ibnreturn;// 返回按钮
    private LinearLayout layout_btn_nextjg_select;// 下一海事机构
    private LinearLayout layout_btn_gk_out;
    private LinearLayout layout_btn_bw_out;
    private LinearLayout layout_btn_time_out;
    private LinearLayout commint;// 申报表单按钮
    private EditText edtx_lf08_sbmm_out;// 出港船舶签证表单申请，申报密码
    private ViewPager vPager_News;
    private ImageView imageDh;
    /**
     * Holds the three pages in the order added in initContentView (0 application, 1 barges, 2
     * summary); every page index tested in this class refers to that order.
     */
    private List<View> pageList;
    private TextView tip_change_reason;
    /**
     * Built fresh on each commit that passes validation, with exactly one key. It is then read by
     * updateThread on the worker thread, by updateBarHandler when it saves the record, and by
     * postFormBySMS, so it stays null until the first valid commit.
     */
    private Map map = null;
    /**
     * A new dialog is created for each network commit; updateBarHandler dismisses it on success,
     * on rejection and on a parse error.
     */
    private ProgressDialog progressDialog;
    private TextView putintime;
    private ImageButton ibntime;
    private ImageButton ibnport;
    private TextView txtport;
    private ImageButton ibndock;
    private TextView txtdock;
    private ImageButton ibnorg;
    private ImageButton ibnnextorg;
    private TextView textorg;
    private TextView textnextorg;
    private TextView finishjg;
    private TextView finishnextjg;
    private TextView finishgk;
    private TextView finishsj;
    private TextView finishbw;
    private EditText editqcs;
    private EditText edithcs;
    private TextView finishqcs;
    private TextView finishhcs;
    /**
     * These statics are shared by every instance of this activity and outlive it. They keep form
     * values across picker round trips and recreation; only the back button and a fresh onCreate
     * clear them.
     */
    private static String jgname;
    private static String portname;
    private static String dockname;
    private static String gkcode;// 港口名称编号
    private static String bwcode;// 泊位名称编号
    private static String orgcode;// 受理机构名称编号
    private static String nextorgcode;// 下一海事机构名称编号
    /**
     * Time text as shown in putintime; when it is loaded from the database it is cut to minute
     * precision by getQZSQdata.
     */
    private static String ydtime;
    private static String qcs;
    private static String hcs;
    private static String nextjgname;
    // 驳船页
    private EditText editbq;
    private EditText editjzbq;
    private TextView finishbq;
    private TextView finishjzbq;
    /**
     * Barge counts stay as strings until commit, where they are parsed with Integer.parseInt only
     * when non-empty.
     */
    private static String bq;// 驳船数量
    private static String jzbq;// 加载驳船数量
    /**
     * Set from the trimmed password box at commit time and passed to the network and SMS senders
     * together with map.
     */
    private String sbmm; // 申报密码
    /**
     * A random key is generated on each commit and written as SQDZJ into both the application and
     * the change record.
     */
    private String uuid;

    private static String sqbh;
    /**
     * Filled from the server reply in updateBarHandler, or set to "" when the reply row has no
     * LXDH.
     */
    private static String lxdh;// 联系电话
    private static String sljg;// 受理机构
    private static String zt;
    private TextView finishchangeyy;
    /**
     * Read from the loaded row and forwarded to the change-reason picker together with old_sqdzj.
     */
    private static String qzlx;// 签证类型
    private TextView tevt_yy;
    private ImageButton select_yy;
    /**
     * Non-null only when an earlier application was loaded; it is sent as YSQDZJ in the change
     * record.
     */
    private static String old_sqdzj;// 原签证申请单主键
    private SharedPreferences sp;
    /**
     * A non-null value puts the whole activity in change mode: the accepting organisation is
     * locked, the form is prefilled, ChangeVisaServices and ChangeVisaApply are used, and the
     * XK_QZBG key is sent.
     */
    private static String bgyy;// 变更原因
    private static String yydm;// 原因代码
    /**
     * All pickers share this request code, so onActivityResult tells their results apart by which
     * extras come back rather than by the code.
     */
    private static final int REQUESTCODE = 1;// 选择窗口的请求码
    private LinearLayout layout_yy;
    private LinearLayout layout_change;
    private TextView txt_back;
    /**
     * The 0/1 flag written as SFDQQZ at commit. It is overwritten by initvoyage and
     * onCheckedChanged, which is why initContentView saves the loaded value first.
     */
    private int ifvoyage;// 签证申请表里航次字段
    /**
     * Refreshed from the voyage edit box only when the summary page is selected. Commit parses it
     * as an int when the yes button is checked.
     */
    private String voyage_time;// 签证申请表里航次数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Statics set by an earlier instance are cleared here when a new form is opened.
        super.onCreate(savedInstanceState);
        // A null bundle means a fresh launch. On recreation the statics keep the values typed
        // before, and these lines are skipped.
        if (savedInstanceState == null) {
            orgcode = nextorgcode = gkcode = bwcode = null;
            nextjgname = portname = dockname = null;
            ydtime = qcs = hcs = bq = jzbq = null;
        }
        setContentView(R.layout.leave_basic08);
        txt_back = (TextView) findViewById(R.id.txt_back);
        txt_back.setText("出港" + gettype());
        SysApplication.getInstance().addActivity(this);
        // A "gqyy" extra switches on change mode. "sljgmc" gives an organisation name, which the
        // database row below replaces when sqdzj is also present.
        bgyy = getIntent().getStringExtra("gqyy");
        yydm = getIntent().getStringExtra("yydm");
        old_sqdzj = getIntent().getStringExtra("sqdzj");
        jgname = getIntent().getStringExtra("sljgmc");
        // This preference file supplies CBSBH at commit and FLDM and DLMM for the SMS datagram.
        sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // Loading runs before initContentView, so the change-mode prefill there finds the statics,
        // ifvoyage and voyage_time already set.
        if (old_sqdzj != null) {
            getQZSQdata(old_sqdzj);// 获取签证申请表数据
        }

        // initView must come first: it creates pageList and the ViewPager that initContentView
        // fills and gives an adapter.
        initView();
        initContentView();
    }

    /**
     * 从我的申请中根据签证申请单主键获取申请表中的数据
     */
    private void getQZSQdata(String sqdzj) {
        MyDBHelper myDbHelper = new MyDBHelper(this);
        // The key is bound as a query argument. Only the first matching row is read.
        Cursor cursor = myDbHelper.getWritableDatabase().rawQuery(
                "SELECT * FROM XK_QZSQ WHERE SQDZJ=?", new String[] { sqdzj });
        // If no row matches, every static keeps its previous value, which after a fresh onCreate
        // is null.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            orgcode = cursor.getString(cursor.getColumnIndex("SLJGDM"));
            gkcode = cursor.getString(cursor.getColumnIndex("GKBH"));
            bwcode = cursor.getString(cursor.getColumnIndex("TKBWDM"));
            jgname = cursor.getString(cursor.getColumnIndex("SLJGMC"));
            portname = cursor.getString(cursor.getColumnIndex("GKMC"));
            dockname = cursor.getString(cursor.getColumnIndex("TKBW"));
            // Keeps the first 16 characters, so a stored "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd
            // HH:mm", the shape commit expects before it appends seconds. A null or shorter value
            // throws here.
            ydtime = cursor.getString(cursor.getColumnIndex("YJSJ")).substring(0, 16);
            qcs = cursor.getString(cursor.getColumnIndex("QCS"));
            hcs = cursor.getString(cursor.getColumnIndex("HCS"));
            nextorgcode = cursor.getString(cursor.getColumnIndex("XYSLJGDM"));
            nextjgname = cursor.getString(cursor.getColumnIndex("XYSLJGMC"));
            bq = cursor.getString(cursor.getColumnIndex("BCSL"));
            jzbq = cursor.getString(cursor.getColumnIndex("BGBC"));
            qzlx = cursor.getString(cursor.getColumnIndex("QZLX"));
            // 航次数量
            voyage_time = cursor.getString(cursor.getColumnIndex("HCSL"));
            // 是否最后一个航次，0表示否，1表示是
            ifvoyage = cursor.getInt(cursor.getColumnIndex("SFDQQZ"));
        }
        // The cursor and helper are closed whether or not a row was found.
        cursor.close();
        myDbHelper.close();
    }

    private void initView() {
        vPager_News = (ViewPager) findViewById(R.id.vPager_News);
        imageDh = (ImageView) findViewById(R.id.imagego);

        btnsq = (Button) findViewById(R.id.leave_btn_sq);
        btntc = (Button) findViewById(R.id.leave_btn_tc);
        btnwc = (Button) findViewById(R.id.leave_btn_wc);
        // 返回上一界面
        ibnreturn = (LinearLayout) findViewById(R.id.break_visamenu);
        ibnreturn.setOnClickListener(this);
        // 表单界面翻页按钮
        btnsq.setOnClickListener(this);
        btntc.setOnClickListener(this);
        btnwc.setOnClickListener(this);

        // Page-change events drive the snapshots of widget values into the statics in
        // onPageScrollStateChanged and onPageSelected.
        vPager_News.setOnPageChangeListener(this);

        pageList = new ArrayList<View>();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 判断如果resultCode是选择返回的处理
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with code 4 from this activity's pickers are handled; any other result,
        // such as a cancelled picker, leaves the form unchanged.
        if (resultCode == 4 && requestCode == REQUESTCODE) {
            if (data.getStringExtra("jigouName") != null) {
                if (data.getStringExtra("lx").equals("shouli")) {
                    jgname = data.getStringExtra("jigouName");
                    orgcode = data.getStringExtra("jigouDM");
                    // Choosing a new accepting organisation clears the port and berth names,
                    // because those pickers are filtered by orgcode. Commit then rejects the form
                    // until both are picked again, even though gkcode and bwcode still hold the
                    // old codes.
                    portname = null;
                    dockname = null;
                    txtport.setText(portname);
                    txtdock.setText(dockname);

                    textorg.setText(jgname);
                } else if (data.getStringExtra("lx").equals("next")) {
                    nextjgname = data.getStringExtra("jigouName");
                    nextorgcode = data.getStringExtra("jigouDM");
                    textnextorg.setText(nextjgname);

                }
            }
            // Port and berth extras are checked separately from the organisation ones, so one
            // returned intent may update any of them.
            if (data.getStringExtra("portnam") != null) {
                portname = data.getStringExtra("portnam");
                gkcode = data.getStringExtra("gkcode");
                txtport.setText(portname);
            }
            if (data.getStringExtra("docknam") != null) {
                dockname = data.getStringExtra("docknam");
                bwcode = data.getStringExtra("bwcode");
                txtdock.setText(dockname);
            }
        }
    }

    /**
     * 航次时间层
     */
    public void initvoyage(View headPage, View threePage) {
        llayout_voyage_time = (LinearLayout) headPage.findViewById(R.id.llayout_voyage_time);// 是否最后一个航次
        rbtn_yes = (RadioButton) headPage.findViewById(R.id.rbtn_yes);// 选择是的radiobutton
        rbtn_no = (RadioButton) headPage.findViewById(R.id.rbtn_no);// 选择否的radiobutton
        edt_voyage_time = (EditText) headPage.findViewById(R.id.edt_voyage_time);// 航次编辑框
        tip_voyage_time = (TextView) headPage.findViewById(R.id.tip_voyage_time);
        tip_voyage_time.setText(getvoyagetype2());
        txt_voyage_tip = (TextView) headPage.findViewById(R.id.txt_voyage_tip);
        txt_voyage_tip.setText("如是" + getvoyagetype2() + "车客驳、货物、集装箱均输入平均数。");

        // The initial visibility follows the default check state from the layout. The listeners
        // are registered only afterwards, so this setup fires no onCheckedChanged.
        if (rbtn_yes.isChecked()) {
            llayout_voyage_time.setVisibility(View.VISIBLE);
            txt_voyage_tip.setVisibility(View.VISIBLE);
            // Overwrites any value loaded from the database; initContentView keeps a copy in
            // storedVoyage for that reason.
            ifvoyage = 1;
        } else {
            llayout_voyage_time.setVisibility(View.GONE);
            txt_voyage_tip.setVisibility(View.GONE);
            ifvoyage = 0;
        }
        rbtn_yes.setOnCheckedChangeListener(this);
        rbtn_no.setOnCheckedChangeListener(this);

        // The summary page has its own voyage-count row, whose visibility follows the same radio
        // choice as the application page.
        txt_mpc_voyage_in = (TextView) threePage.findViewById(R.id.txt_mpc_voyage_in);
        llayout_mpc_voyage_time = (LinearLayout) threePage
                .findViewById(R.id.llayout_mpc_voyage_time);
        if (rbtn_yes.isChecked()) {
            llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
        } else {
            llayout_mpc_voyage_time.setVisibility(View.GONE);
        }
    }

    private void initContentView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Pages are inflated without a parent; MyPageAdapter attaches them to the ViewPager.
        View headPage = inflater.inflate(R.layout.leave_basic_form, null);// 申请
        View threePage = inflater.inflate(R.layout.leave_finish08tugbpat, null);// 完成

        tip_change_reason = (TextView) threePage.findViewById(R.id.tip_change_reason);
        tip_change_reason.setText(gettypechange() + "原因");
        // Saved before initvoyage resets ifvoyage from the layout's default radio state, so change
        // mode can restore the value read from the database.
        int storedVoyage = ifvoyage;
        initvoyage(headPage, threePage);

        // 申请页
        ibntime = (ImageButton) headPage.findViewById(R.id.ibnt_leave_time);
        putintime = (TextView) headPage.findViewById(R.id.tevt_leave_time);
        ibnport = (ImageButton) headPage.findViewById(R.id.ibnt_leave_gk);
        ibndock = (ImageButton) headPage.findViewById(R.id.ibnt_leave_bw);
        txtport = (TextView) headPage.findViewById(R.id.tevt_leave_gk);
        txtdock = (TextView) headPage.findViewById(R.id.tevt_leave_bw);
        ibnorg = (ImageButton) headPage.findViewById(R.id.ibnt_leave_jg);
        ibnnextorg = (ImageButton) headPage.findViewById(R.id.ibnt_leave_next_jg);
        textorg = (TextView) headPage.findViewById(R.id.tevt_leave_jg);
        textnextorg = (TextView) headPage.findViewById(R.id.tevt_leave_next_jg);
        editqcs = (EditText) headPage.findViewById(R.id.edit_leave_qcs);
        edithcs = (EditText) headPage.findViewById(R.id.edit_leave_hcs);
        // 设置监听
        ibnorg.setOnTouchListener(imagesel);
        ibnnextorg.setOnTouchListener(imagesel);
        ibntime.setOnTouchListener(imagesel);
        ibnport.setOnTouchListener(imagesel);
        ibndock.setOnTouchListener(imagesel);
        layout_btn_nextjg_select = (LinearLayout) headPage
                .findViewById(R.id.layout_btn_nextjg_select);
        layout_btn_gk_out = (LinearLayout) headPage.findViewById(R.id.layout_btn_gk_out);
        layout_btn_bw_out = (LinearLayout) headPage.findViewById(R.id.layout_btn_bw_out);
        layout_btn_time_out = (LinearLayout) headPage.findViewById(R.id.layout_btn_time_out);
        // 申请页选择按钮设置监听
        layout_btn_nextjg_select.setOnClickListener(this);
        layout_btn_gk_out.setOnClickListener(this);
        layout_btn_bw_out.setOnClickListener(this);
        layout_btn_time_out.setOnClickListener(this);

        layout_jg = (LinearLayout) headPage.findViewById(R.id.leave_form_sljg_layout);
        layout_jg.setOnClickListener(this);
        layout_yy = (LinearLayout) headPage.findViewById(R.id.leave_form_change_layout);
        select_yy = (ImageButton) headPage.findViewById(R.id.ibnt_leave_change_yy);
        tevt_yy = (TextView) headPage.findViewById(R.id.tevt_leave_change_yy);
        select_yy.setOnTouchListener(imagesel);
        // In change mode the accepting organisation cannot be changed (its button is hidden and
        // the row is not clickable), the reason row is shown, and every application-page widget is
        // filled from the loaded statics.
        if (bgyy != null) {
            ibnorg.setVisibility(View.INVISIBLE);
            layout_jg.setBackgroundDrawable(getResources().getDrawable(R.drawable.cxyy));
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
            // setChecked now fires onCheckedChanged, because initvoyage already registered the
            // listeners, and that callback rewrites ifvoyage and the row visibility.
            if (storedVoyage == 1) {
                rbtn_yes.setChecked(true);
                rbtn_no.setChecked(false);
                llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
            } else {
                rbtn_yes.setChecked(false);
                rbtn_no.setChecked(true);
                llayout_mpc_voyage_time.setVisibility(View.GONE);
            }
            // Puts back the loaded flag after the setChecked callbacks above changed it.
            ifvoyage = storedVoyage;
            // Set after the radio calls, because checking rbtn_yes in onCheckedChanged empties
            // this box.
            edt_voyage_time.setText(voyage_time);
        }
        // The barge edit boxes are not filled here; in change mode onPageSelected fills them from
        // bq and jzbq each time page 1 is shown.
        View twoPage = inflater.inflate(R.layout.leave_tugbpat, null);// 驳船页
        editbq = (EditText) twoPage.findViewById(R.id.edit_leavetug_bq);
        editjzbq = (EditText) twoPage.findViewById(R.id.edit_leavetug_jzbq);

        finishjg = (TextView) threePage.findViewById(R.id.tevt_leave_finish08_jg);
        finishnextjg = (TextView) threePage.findViewById(R.id.tevt_leave_finish08_nextjg);

        finishgk = (TextView) threePage.findViewById(R.id.tevt_leave_finish08_gk);
        finishsj = (TextView) threePage.findViewById(R.id.tevt_leave_finish08_time);
        finishbw = (TextView) threePage.findViewById(R.id.tevt_leave_finish08_bw);
        finishqcs = (TextView) threePage.findViewById(R.id.tevt_leave_finish08_qcs);
        finishhcs = (TextView) threePage.findViewById(R.id.tevt_leave_finish08_hcs);
        finishbq = (TextView) threePage.findViewById(R.id.tevt_leave_finish08_bq);
        finishjzbq = (TextView) threePage.findViewById(R.id.tevt_leave_finish08_jzbq);

        // 提交界面
        finishchangeyy = (TextView) threePage.findViewById(R.id.tevt_leave_finish_change_yy);
        layout_change = (LinearLayout) threePage.findViewById(R.id.finish_change_yy_layout);
        edtx_lf08_sbmm_out = (EditText) threePage.findViewById(R.id.edtx_lf08_sbmm_out);
        commint = (LinearLayout) threePage.findViewById(R.id.leave_finish08_commit);
        // The commit area reacts through the touch listener, and its clickable flag serves as a
        // lock against sending twice while a network submission is running.
        commint.setOnTouchListener(imagesel);

        pageList.add(headPage);// 申请页
        pageList.add(twoPage);// 驳船页
        pageList.add(threePage);// 申报密码页

        vPager_News.setAdapter(new MyPageAdapter(pageList));

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        // 1 is ViewPager's dragging state. The values on the page being left are copied into the
        // statics before the swipe moves away; button-driven page changes never enter this state.
        if (arg0 == 1) {
            // Only the typed fields are read here. Organisation, port and berth already reach the
            // statics through onActivityResult.
            if (vPager_News.getCurrentItem() == 0) {
                ydtime = putintime.getText().toString();
                qcs = editqcs.getText().toString();
                hcs = edithcs.getText().toString();

            }
            if (vPager_News.getCurrentItem() == 1) {
                // The barge counts are read from their edit boxes here and by the "完成" button.
                bq = editbq.getText().toString();
                jzbq = editjzbq.getText().toString();

            }

        }

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        switch (arg0) {
            case 0:
                imageDh.setBackgroundResource(R.drawable.u53);
                break;
            case 1:
                // In change mode the barge boxes are refilled from the statics, which hold either
                // the loaded values or the ones saved when page 1 was last left.
                if (bgyy != null) {
                    editbq.setText(bq);
                    editjzbq.setText(jzbq);
                }

                imageDh.setBackgroundResource(R.drawable.u131);
                break;
            case 2:
                // Page 0 is read again here, because arriving by a button tap skips the drag
                // snapshot in onPageScrollStateChanged.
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
                // Barge counts come from the statics, which only a drag off page 1 or the sq/wc
                // buttons update.
                finishbq.setText(bq);
                finishjzbq.setText(jzbq);
                txt_mpc_voyage_in.setText(edt_voyage_time.getText().toString());
                // This is the only place voyage_time is refreshed from the form, so commit uses
                // the value present when the summary page was last selected.
                voyage_time = edt_voyage_time.getText().toString();

                if (bgyy != null) {
                    layout_change.setVisibility(View.VISIBLE);
                    finishchangeyy.setText(bgyy);
                }
                imageDh.setBackgroundResource(R.drawable.u262);
                break;

        }

    }

    /**
     * Sends map over the network off the UI thread, then hands the raw response text to
     * updateBarHandler. If the service call throws, an empty message is sent so the handler can
     * dismiss the progress dialog.
     */
    Runnable updateThread = new Runnable() {// 提交数据

        // A fresh Message is sent on both paths, so the handler always runs and can dismiss the
        // progress dialog.
        public void run() {
            Message msg = new Message();
            try {
                String result = "";
                // The service is chosen by mode, the same test that chose the map key at commit.
                if (bgyy == null) {
                    result = new VisaServices().visa(map, false, sbmm);
                } else {
                    result = new ChangeVisaServices().visa(map, false, sbmm);
                }
                msg.obj = result;
                updateBarHandler.sendMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
                // On failure msg.obj stays null. The handler then parses String.valueOf(null),
                // which is "null"; new JSONObject throws on it, and the catch dismisses the
                // dialog, unlocks commit and shows a toast.
                updateBarHandler.sendMessage(msg);
            }
        }
    };

    // 定义更新界面的Handler
    Handler updateBarHandler = new Handler() {
        // Created during construction on the main thread, so replies from the worker thread are
        // handled where the views can be touched.
        public void handleMessage(Message msg) {
            String result = String.valueOf(msg.obj);
            try {
                JSONObject js = new JSONObject(result);
                // 1 means accepted; any other code is a rejection whose "info" text goes to the
                // failure screen.
                int resultCode = js.getInt("result");
                String info = js.getString("info");
                if (resultCode == 1) {
                    progressDialog.dismiss();
                    // The reply must contain datas.table.row; a missing level throws
                    // JSONException, which leads to the catch below.
                    JSONObject row = js.getJSONObject("datas").getJSONObject("table")
                            .getJSONObject("row");
                    String sqdbh = row.getString("SQDBH");
                    sljg = row.getString("SLJG");
                    // LXDH may be absent from the row and becomes "". The other fields are
                    // required.
                    lxdh = row.has("LXDH") ? row.getString("LXDH") : "";
                    zt = row.getString("ZT");

                    Intent intent = new Intent(LeaveBasic08Activity.this, VisaTsSucceedActivity.class);
                    intent.putExtra("SQDBH", sqdbh);
                    intent.putExtra("SLJG", sljg);
                    intent.putExtra("LXDH", lxdh);
                    intent.putExtra("ZT", zt);
                    intent.putExtra("INFO", info);

                    // The record is stored locally only after the server has accepted it, with the
                    // same mode-dependent saver as the SMS path.
                    MyDBHelper mdb = new MyDBHelper(LeaveBasic08Activity.this);
                    if (bgyy == null) {
                        InPortVisaApply visaApply = new InPortVisaApply();
                        visaApply.saveApplayForm(map, mdb.getWritableDatabase());
                    } else {
                        ChangeVisaApply change = new ChangeVisaApply();
                        change.saveApplayForm(map, mdb.getWritableDatabase());
                    }
                    mdb.close();
                    startActivity(intent);
                    // The form closes after success, so going back does not return to an
                    // application already sent; the commit lock is not released on this path.
                    finish();
                } else {
                    progressDialog.dismiss();
                    // On rejection the commit button is re-enabled so the user can correct the
                    // form and resend. A JSON parse error goes to the catch, which does the same.
                    commint.setClickable(true);

                    String title = "";
                    if (bgyy == null) {
                        title = "船舶出港" + gettype() + "申请提交失败";
                    } else {
                        title = "船舶出港" + gettype() + "变更申请提交失败";
                    }

                    Intent intent = new Intent(LeaveBasic08Activity.this, VisaTsFailActivity.class);
                    intent.putExtra("TITLE", title);
                    intent.putExtra("INFO", info);
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
                progressDialog.dismiss();
                commint.setClickable(true);
                Toast.makeText(LeaveBasic08Activity.this, "表单提交失败，请稍后重试",
                        Toast.LENGTH_LONG).show();
            }
        }
    };

    public boolean onTouch(View v, MotionEvent event) {

        return false;
    }

    @Override
    public void onClick(View v) {
        Intent sljgItent;
        switch (v.getId()) {
            case R.id.break_visamenu:
                // Leaving by the back row clears every static form value, so the next form opened
                // starts blank even when it is opened with a saved bundle.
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
                bq = null;
                jzbq = null;

                finish();
                break;

            case R.id.leave_btn_sq:
                // Leaving page 1 by button does not pass through the drag snapshot, so the barge
                // counts are saved here first.
                if (vPager_News.getCurrentItem() == 1) {
                    bq = editbq.getText().toString();
                    jzbq = editjzbq.getText().toString();
                }
                vPager_News.setCurrentItem(0);
                imageDh.setBackgroundResource(R.drawable.u53);
                break;
            case R.id.leave_btn_wc:
                if (vPager_News.getCurrentItem() == 1) {
                    bq = editbq.getText().toString();
                    jzbq = editjzbq.getText().toString();
                }
                vPager_News.setCurrentItem(2);
                imageDh.setBackgroundResource(R.drawable.u262);
                break;
            // Moving to the barge page needs no snapshot; page 0 values are read again when the
            // summary page is selected.
            case R.id.leave_btn_tc:
                vPager_News.setCurrentItem(1);
                imageDh.setBackgroundResource(R.drawable.u131);
                break;
            case R.id.leave_form_sljg_layout:// 受理机构选择
                sljgItent = new Intent(LeaveBasic08Activity.this, SelectJG.class);
                sljgItent.putExtra("lx", "shouli");
                startActivityForResult(sljgItent, REQUESTCODE);
                break;
            case R.id.layout_btn_nextjg_select:// 下一海事机构选择
                sljgItent = new Intent(LeaveBasic08Activity.this, SelectJG.class);
                sljgItent.putExtra("lx", "next");
                startActivityForResult(sljgItent, REQUESTCODE);
                break;
            case R.id.layout_btn_gk_out: // 港口选择
                // The port and berth pickers need orgcode to filter their lists, so they stay
                // closed until an accepting organisation has been chosen.
                if (orgcode == null) {
                    Toast.makeText(LeaveBasic08Activity.this, "必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                Intent intent2 = new Intent(LeaveBasic08Activity.this, PutinPortSelect.class);
                intent2.putExtra("orgcode", orgcode);
                startActivityForResult(intent2, REQUESTCODE);
                break;

            case R.id.layout_btn_bw_out: // 泊位选择
                if (orgcode == null) {
                    Toast.makeText(LeaveBasic08Activity.this, "必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                Intent intent3 = new Intent(LeaveBasic08Activity.this, PutinDockSelect.class);
                intent3.putExtra("orgcode", orgcode);
                startActivityForResult(intent3, REQUESTCODE);
                break;
            case R.id.layout_btn_time_out: // 预抵时间
                // putintime is handed to the time selector, and page changes and commit later read
                // the chosen time from that view.
                TimeSelect timesel = new TimeSelect(this, putintime);
                timesel.selectTime();
                break;
            default:
                break;
        }
    }

    View.OnTouchListener imagesel = new View.OnTouchListener() {
        Intent sljgItent;

        public boolean onTouch(View v, MotionEvent event) {
            vPager_News.getFocusedChild();
            // Only the press-down event acts, so one touch starts at most one picker or one
            // submission. The listener returns false so the view still receives the touch.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                switch (v.getId()) {
                    case R.id.ibnt_leave_jg:
                        sljgItent = new Intent(LeaveBasic08Activity.this, SelectJG.class);
                        sljgItent.putExtra("lx", "shouli");
                        startActivityForResult(sljgItent, REQUESTCODE);
                        break;
                    case R.id.ibnt_leave_next_jg:
                        sljgItent = new Intent(LeaveBasic08Activity.this, SelectJG.class);
                        sljgItent.putExtra("lx", "next");
                        startActivityForResult(sljgItent, REQUESTCODE);
                        break;
                    case R.id.ibnt_leave_gk: // 港口选择
                        if (orgcode == null) {
                            Toast.makeText(LeaveBasic08Activity.this, "必须选择受理机构后，才能进行港口选择",
                                    Toast.LENGTH_SHORT).show();
                            break;
                        }
                        Intent intent2 = new Intent(LeaveBasic08Activity.this,
                                PutinPortSelect.class);
                        intent2.putExtra("orgcode", orgcode);
                        startActivityForResult(intent2, REQUESTCODE);
                        break;

                    case R.id.ibnt_leave_bw: // 泊位选择
                        // Copies the typed application values into the statics before the berth
                        // picker is opened, ahead of the orgcode check.
                        if (putintime.getText() != null) {
                            ydtime = putintime.getText().toString();
                        }
                        qcs = editqcs.getText().toString();
                        hcs = edithcs.getText().toString();

                        if (orgcode == null) {
                            Toast.makeText(LeaveBasic08Activity.this, "必须选择受理机构后，才能进行泊位选择",
                                    Toast.LENGTH_SHORT).show();
                            break;
                        }

                        Intent intent3 = new Intent(LeaveBasic08Activity.this,
                                PutinDockSelect.class);
                        intent3.putExtra("orgcode", orgcode);
                        startActivityForResult(intent3, REQUESTCODE);
                        break;
                    case R.id.ibnt_leave_time:
                        // 选择时间
                        TimeSelect timesel = new TimeSelect(LeaveBasic08Activity.this, putintime);
                        timesel.selectTime();
                        break;
                    case R.id.ibnt_leave_change_yy:
                        // Reason selection opens a separate activity and finishes this one; the
                        // chosen reason comes back through a new instance, which reloads the
                        // record by sqdzj.
                        Intent in = new Intent(LeaveBasic08Activity.this,
                                SelectVisaChangeYYActivity.class);
                        in.putExtra("sqdzj", old_sqdzj);
                        in.putExtra("qzlx", qzlx);
                        startActivity(in);
                        finish();
                        break;
                    // 提交表单
                    case R.id.leave_finish08_commit:
                        // While a network submission is pending the commit area is unclickable,
                        // and this check drops further touches.
                        if (!commint.isClickable())
                            break;
                        // An application record and a change record are filled side by side; only
                        // one of them is put into map, depending on bgyy.
                        List<XK_QZSQ> sqdlist = new ArrayList<XK_QZSQ>();
                        XK_QZSQ sqd = new XK_QZSQ();
                        List<XK_QZBG> bgsqdlist = new ArrayList<XK_QZBG>();
                        XK_QZBG bgsqd = new XK_QZBG();

                        // Validation runs in a fixed order: organisation, next organisation, port,
                        // berth, time, fore draft, aft draft, voyage count, password, then barges.
                        // The first failure shows a toast and breaks out of the switch, so nothing
                        // is sent.
                        if (jgname != null) {
                            sqd.setSLJGDM(orgcode);// SLJGDM
                            sqd.setSLJGMC(jgname);// SLJGMC受理机构
                        } else {
                            Toast.makeText(LeaveBasic08Activity.this, "受理机构不能为空，请返回输入",
                                    Toast.LENGTH_SHORT).show();
                            break;
                        }

                        if (nextjgname != null) {
                            sqd.setXYSLJGDM(nextorgcode);// XYSLJGDM
                            sqd.setXYSLJGMC(nextjgname);// XYSLJGMC
                            // 如果有下一海事机构,则变更申请一样要上传变更下一方信息
                            bgsqd.setXYSLJGMC(nextjgname);
                            bgsqd.setXYSLJGDM(nextorgcode);
                        } else {
                            Toast.makeText(LeaveBasic08Activity.this, "下一海事机构不能为空，请返回输入",
                                    Toast.LENGTH_SHORT).show();
                            break;
                        }

                        if (portname != null) {
                            sqd.setGKBH(gkcode);// GKBH
                            sqd.setGKMC(portname);// GKMC
                            bgsqd.setGKBH(gkcode);
                            bgsqd.setGKMC(portname);
                        } else {
                            Toast.makeText(LeaveBasic08Activity.this, "港口不能为空，请返回输入",
                                    Toast.LENGTH_SHORT).show();
                            break;
                        }

                        if (dockname != null) {
                            sqd.setTKBW(dockname);// TKBW
                            sqd.setTKBWDM(bwcode);// TKBWDM
                            bgsqd.setTKBW(dockname);
                            bgsqd.setTKBWDM(bwcode);
                        } else {
                            Toast.makeText(LeaveBasic08Activity.this, "泊位不能为空，请返回输入",
                                    Toast.LENGTH_SHORT).show();
                            break;
                        }

                        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        if (putintime.getText() != null && !putintime.getText().equals("")) {
                            StringBuffer time = new StringBuffer();
                            // The summary time text with ":13" appended, e.g. "yyyy-MM-dd
                            // HH:mm:13", has the form Timestamp.valueOf accepts. If the picked
                            // minute is the current one and the clock is at second 20, the value
                            // is earlier than now and is rejected; at second 05 it passes.
                            time.append(finishsj.getText());
                            time.append(String.format(":%02d", 13));
                            // Timestamp.valueOf throws IllegalArgumentException on text that is
                            // not in that form, and nothing in this listener catches it.
                            if (Timestamp.valueOf(time.toString()).before(
                                    Timestamp.valueOf(sdf2.format(new Date())))) {
                                Toast.makeText(LeaveBasic08Activity.this, "预抵时间不能小于当前时间",
                                        Toast.LENGTH_SHORT).show();
                                break;
                            }
                            sqd.setYJSJ(Timestamp.valueOf(time.toString()));// YJSJ
                            // Current time is formatted and parsed back, which truncates it to
                            // whole seconds for SQSJ and SPSJ.
                            sqd.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));// SQSJ
                            sqd.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));
                            bgsqd.setYJSJ(Timestamp.valueOf(time.toString()));
                            bgsqd.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));
                            bgsqd.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));

                        } else {
                            Toast.makeText(LeaveBasic08Activity.this, "预抵时间不能为空",
                                    Toast.LENGTH_SHORT).show();
                            break;
                        }

                        // Fore draft must lie in (0, 20]: "0" and "-1" are rejected, "20" passes
                        // and "20.1" is rejected. Text that is not a number makes parseDouble
                        // throw NumberFormatException, which nothing here catches.
                        if (qcs != null && !qcs.equals("")) {
                            if (Double.parseDouble(qcs) > 20.0 || Double.parseDouble(qcs) < 0
                                    || Double.parseDouble(qcs) == 0) {
                                Toast.makeText(LeaveBasic08Activity.this, "前吃水必须大于0且不能大于20",
                                        Toast.LENGTH_SHORT).show();
                                break;
                            }
                            sqd.setQCS(Double.parseDouble(qcs));// QCS
                            bgsqd.setQCS(Double.parseDouble(qcs));
                        } else {
                            Toast.makeText(LeaveBasic08Activity.this, "前吃水不能为空，请返回输入",
                                    Toast.LENGTH_SHORT).show();
                            break;
                        }

                        // Aft draft follows the same (0, 20] rule as the fore draft, e.g. "0.5"
                        // passes and "21" is rejected.
                        if (hcs != null && !hcs.equals("")) {
                            if (Double.parseDouble(hcs) > 20.0 || Double.parseDouble(hcs) < 0
                                    || Double.parseDouble(hcs) == 0) {
                                Toast.makeText(LeaveBasic08Activity.this, "后吃水必须大于0且不能大于20",
                                        Toast.LENGTH_SHORT).show();
                                break;
                            }
                            sqd.setHCS(Double.parseDouble(hcs));// HCS
                            bgsqd.setHCS(Double.parseDouble(hcs));
                        } else {
                            Toast.makeText(LeaveBasic08Activity.this, "后吃水不能为空，请返回输入",
                                    Toast.LENGTH_SHORT).show();
                            break;
                        }

                        // HCSL 航次数量
                        if (rbtn_yes.isChecked() && !StringUtils.isEmpty(voyage_time)) {// 选择是
                            int voyagetime = Integer.parseInt(voyage_time);
                            if (voyagetime == 0) {
                                Toast.makeText(LeaveBasic08Activity.this, "航次数量不能为零",
                                        Toast.LENGTH_SHORT).show();
                                break;
                            }
                            sqd.setHCSL(voyagetime);
                            sqd.setSFDQQZ(ifvoyage);
                            bgsqd.setHCSL(voyagetime);
                            bgsqd.setSFDQQZ(ifvoyage);
                        } else {// 选择否
                            if (rbtn_no.isChecked()) {
                                int voyagetime = 1;
                                sqd.setHCSL(voyagetime);
                                sqd.setSFDQQZ(ifvoyage);
                                bgsqd.setHCSL(voyagetime);
                                bgsqd.setSFDQQZ(ifvoyage);
                            } else {
                                Toast.makeText(LeaveBasic08Activity.this, "航次数量不能为空，请返回输入",
                                        Toast.LENGTH_SHORT).show();
                                break;
                            }

                        }

                        // The password is trimmed and must have at least 6 characters: "12345" is
                        // rejected and "123456" passes. No upper limit is checked here.
                        if (!"".equals(edtx_lf08_sbmm_out.getText().toString().trim())) {
                            sbmm = edtx_lf08_sbmm_out.getText().toString().trim();// 申报密码
                            if (sbmm.length() < 6) {
                                Toast.makeText(LeaveBasic08Activity.this, "申报密码为6位，不能少于6位",
                                        Toast.LENGTH_LONG).show();
                                break;
                            }
                            // Barge counts are optional. Each is set only when present, and the
                            // comparison below runs only when both are given, e.g. loaded 3 with
                            // total 2 is rejected.
                            if (bq != null && !"".equals(bq)) {
                                sqd.setBCSL(Integer.parseInt(bq));
                            }
                            if (jzbq != null && !"".equals(jzbq)) {
                                sqd.setBGBC(Integer.parseInt(jzbq));// BGBC 加载驳船数量
                            }

                            if (bq != null && !"".equals(bq) && jzbq != null && !"".equals(jzbq)) {
                                if (Integer.parseInt(jzbq) > Integer.parseInt(bq)) {
                                    Toast.makeText(LeaveBasic08Activity.this, "加载驳船不能大于驳船",
                                            Toast.LENGTH_LONG).show();
                                    break;
                                }
                            }
                            uuid = UUID.randomUUID().toString();

                            // SQDBH goes out empty; the server's number comes back as SQDBH in the
                            // reply that updateBarHandler reads.
                            sqd.setSQDBH("");
                            sqd.setCBSBH(sp.getString("CBSBH", ""));// 船舶识别号
                            sqd.setQZLX(1);// 签证类型
                            sqd.setSQDZJ(uuid);// 申请单主键
                            sqd.setZTDM("01");// 状态代码
                            sqdlist.add(sqd);
                            // A new map replaces the one from any earlier commit, so a resend
                            // carries only the latest record.
                            map = new HashMap<String, List<XK_QZSQ>>();

                            bgsqd.setSQDBH("");
                            bgsqd.setCBSBH(sp.getString("CBSBH", ""));// 船舶识别号
                            bgsqd.setSQDZJ(uuid);
                            bgsqd.setZTDM("01");// 状态代码
                            bgsqd.setYSQDZJ(old_sqdzj);// 原签证申请单主键
                            bgsqd.setYYDM(yydm);
                            bgsqdlist.add(bgsqd);

                            if (bgyy == null) {
                                // XK_QZSQ请求的key为XK_QZSQ
                                map.put("XK_QZSQ", sqdlist);
                            } else {
                                // XK_QZBG请求的key为XK_QZBG
                                map.put("XK_QZBG", bgsqdlist);
                            }

                            // With a network, commit is locked and the dialog is shown before the
                            // worker thread starts, so the handler always has a dialog to dismiss.
                            // Without one, the same map and password go to PostFormBySMS and
                            // commit stays clickable.
                            if (isNetworkConnected(LeaveBasic08Activity.this)) {
                                commint.setClickable(false);
                                progressDialog = new ProgressDialog(LeaveBasic08Activity.this);
                                progressDialog.setTitle("表单提交中");
                                progressDialog.setCanceledOnTouchOutside(false);
                                progressDialog.setMessage("正在提交数据，请稍等...");
                                progressDialog.show();
                                new Thread(updateThread).start();
                            } else {
                                PostFormBySMS postForm = new PostFormBySMS();
                                postForm.postForm(LeaveBasic08Activity.this, map, sbmm, bgyy, false);
                            }
                        } else {
                            Toast.makeText(LeaveBasic08Activity.this, "申报密码不能为空",
                                    Toast.LENGTH_SHORT).show();
                            break;
                        }
                        break;
                    default:
                        break;
                }
            }
            return false;
        }
    };

    public boolean isNetworkConnected(Context context) {
        // Returns false for a null context or when there is no active network; otherwise it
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
     * 使用短信提交数据
     */
    public void postFormBySMS() {
        // The user must confirm before the SMS is sent; cancelling only closes the dialog.
        new AlertDialog.Builder(this).setTitle("提示")
                .setIcon(android.R.drawable.ic_dialog_info).setMessage("当前网络故障，是否发送短信提交数据？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        SmsManager smsManager = SmsManager.getDefault();
                        ConvertToJson ctj = new ConvertToJson();
                        try {
                            // The map is converted to JSON together with the password, then packed
                            // with FLDM and DLMM from the userInfo preferences.
                            String jsonData = ctj.convert(map, false, sbmm);
                            String mesg = new SMSPackage().packageDatagram(
                                    sp.getString("FLDM", ""), sp.getString("DLMM", ""), jsonData);

                            // Messages of 140 characters or more are refused with a toast pointing
                            // to network submission, and nothing is sent or saved.
                            if (mesg.length() >= 140) {
                                Toast.makeText(LeaveBasic08Activity.this, "由于短信申报内容超长，无法进行短信申报，请选择网络申报。",
                                        Toast.LENGTH_LONG).show();
                            } else {
                                // 短信发送
                                smsManager.sendTextMessage("1069000000000000", null, mesg, null,
                                        null);
                                // 数据库保存草稿
                                if (bgyy == null) {
                                    // sendTextMessage received no sent or delivery intents, so the
                                    // local copy is saved as soon as the message is handed off,
                                    // without waiting for a delivery result.
                                    InPortVisaApply visaApply = new InPortVisaApply();
                                    visaApply.saveApplayForm(map,
                                            new MyDBHelper(LeaveBasic08Activity.this).getMDb());
                                } else {
                                    ChangeVisaApply change = new ChangeVisaApply();
                                    change.saveApplayForm(map,
                                            new MyDBHelper(LeaveBasic08Activity.this).getMDb());
                                }
                                // 跳转到提交结果界面
                                Intent intent = new Intent(LeaveBasic08Activity.this, VisaTsDuanxinActivity.class);
                                // The result screen's title and text differ between a new
                                // application and a change application.
                                if (bgyy == null) {
                                    intent.putExtra("TITLE", "船舶出港" + gettype() + "申请已发送！");
                                    intent.putExtra("CONTENT", "您的船舶出港" + gettype()
                                            + "申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
                                } else {
                                    intent.putExtra("TITLE", "船舶出港" + gettype() + "变更申请已发送！");
                                    intent.putExtra("CONTENT", "您的船舶出港" + gettype()
                                            + "变更申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
                                }
                                startActivity(intent);
                                finish();
                            }
                        } catch (JSONException e) {
                            // Conversion errors are only logged: the dialog has already closed,
                            // nothing is sent and the form stays open.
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
                // Checking rbtn_yes empties the voyage box, so voyage_time is empty after the next
                // summary-page selection.
                edt_voyage_time.setText("");
                break;

            default:
                break;
        }
    }

}
