/*
 * Runs a three-page form for applying for a ship's port entry with cargo, or for changing an
 * earlier application when the intent carries a change reason. Page one holds the accepting
 * organisation, port, berth, arrival time, draughts and voyage count. Page two holds three cargo
 * groups, and page three shows a summary and the submit button. Opening page three copies
 * on-screen values into fields through getSQDData and showListItem, and dataVilidate and getBean
 * read those fields. Submitting either posts the map from getBean on a worker thread, whose reply
 * reaches the main-thread handler, or hands it to PostFormBySMS when no network is available.
 */
package com.valravel.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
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
 * 进港货物申请单
 */
public class JinGangHuoWuHG extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, CompoundButton.OnCheckedChangeListener {
    private String jigouName;//受理机构
    private String gkcode, portName;//港口编号-港口名字
    private String bwcode, dockName;//泊位编号-泊位名字
    /**
     * sqdzj gets a fresh UUID on every getBean call, so each built map has its own key. old_sqdzj
     * comes from the intent and is only set when an existing application is being changed.
     */
    private String sqdzj,old_sqdzj;//申请单主键id
    private ImageButton ivSelectJG, ivSelectPort, ivSelectDock;//选择机构，港口、泊位按钮
    private ImageButton timeBtn, ibtnSelect_yy;//选择抵港时间、变更原因按钮
    private Button btn_foot_sqd, btn_foot_hw, btn_foot_wc; //底部按钮

    private RadioGroup rg_sh2_hfny_wxp, rg_sh2_hgyl_wxp,rg_sh2_qgyy_wxp;

    private ProgressDialog progressDialog;
    private RadioButton rbtn_yes,rbtn_no;
    private Button btn_gen_cargo_back, btn_sqd_jg_ok;// 返回按钮
    private TextView textvJigou, textvPort, textvDock,//机构、港口、泊位
            putintime,textv_yy,tip_voyage_time,txt_voyage_tip,txt_mpc_voyage_in;//时间
    private EditText ed_sh2_hgyl_sz, ed_sh2_hgyl_xz, ed_sh2_hfny_sz, ed_sh2_hfny_xz, ed_sh2_qgyy_sz, ed_sh2_qgyy_xz;//实载量，卸载量
    private EditText edt_hwhg_jtpm_hf, edt_hwhg_jtpm_hgyl, edt_hwhg_jtpm_qgyy;//具体品名
    private EditText edthcs, edtqcs, edtx_hw_sbmm_in;//吃水,申报密码
    private LinearLayout ll_sqd_gk_in, ll_sqd_bw_in, ll_sqd_timeselect_in, container_in_sljg_layout, container_in_changeyy_layout, ll_shenqingdan_finish_bgyy;
    private LinearLayout llayout_voyage_time,llayout_mpc_voyage_time;
    private EditText edt_voyage_time;//航次数量
    private ImageView iv_foot_bg;
    private TextView tv_sh2_qgyy_name, tv_sh2_hgyl_name, tv_sh2_hfny_name;//杂货货类

    private TextView tv_finish_sljg, tv_finish_ydgk, tv_finish_tkbw, tv_finish_ylsj;//填报汇总
    private TextView tv_finish_qcs, tv_finish_hcs, tv_finish_bgyy;//填报汇总


    private ViewPager vp_visa_cargo_all;
    private View view1, view2, view3;
    // 签证申请单
    private String yudiTime;//预计抵港时间
    /**
     * -11231127d is used throughout as a "nothing entered" marker. getSQDData writes it for a
     * blank draught box, and dataVilidate compares against it to ask for input.
     */
    private double qianCS = -11231127d, houCS = -11231127d;//前后吃水
    /**
     * Holds 1 when the multi-voyage option is on and 0 when it is off, and is sent as SFDQQZ. In
     * change mode it is loaded from the stored application.
     */
    private int ifvoyage;//是否多航次
    /**
     * Copied from the voyage edit box in showListItem, or loaded from the stored HCSL column in
     * change mode. getBean parses it as an int and uses 1 when it is empty.
     */
    private String voyage_time;//航次数量

    private ListView lv_finish_cargo;


    /**
     * Every picker is started with this one code, so onActivityResult tells the replies apart by
     * result code and by which extra key is present.
     */
    private static final int REQUESTCODE = 1;//活动跳转码
    private String orgcode;//机构编码
    private String pm_hgyl,pm_hf,pm_qgyy;//具体品名
    private ArrayList<Integer> list_hgyl,list_hf,list_qgyy;//具体品名代码
    private SharedPreferences sp;
    /**
     * A non-null bgyy puts the whole screen into change mode: the organisation is locked, the
     * original form is loaded, and both submit paths use the change services and change tables.
     */
    private String yydm,bgyy;
    private VisaTools vt;
    private JTPMListUtil listUtil = new JTPMListUtil();
    private String2ListUtil sl = new String2ListUtil();
    private String sbmm;//申报密码
    /**
     * Kept so that the success handler saves locally exactly the map that was sent. Calling
     * getBean again would produce a new key.
     */
    private Map submitBean;//已提交的申请单数据

    // 声明处理业务逻辑的线程
    Runnable VisaThread = new Runnable() {
        @Override
        public void run() {
            Message ms = new Message();
            try {
                String result;
                // The map must be built before the service call, since the same object is reused
                // on success. A null bgyy selects the new-application service, and a non-null one
                // selects the change service.
                submitBean = getBean();
                if(bgyy==null){
                    result = new VisaServices().visa(submitBean, true, sbmm);
                }else{
                    result = new ChangeVisaServices().visa(submitBean, true, sbmm);
                }
                ms.obj = result;
                handler.sendMessage(ms);
            } catch (Exception e) {
                e.printStackTrace();
                handler.sendMessage(ms);
            }

        }
    };
    //声明发送消息的Handler
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // String.valueOf turns a null obj from a failed worker into the text "null" rather
            // than throwing here.
            String result = String.valueOf(msg.obj);
            try {
                // The dialog is dismissed before parsing, so it closes whether the reply is a
                // success, a failure or unparsable.
                progressDialog.dismiss();
                JSONObject js = new JSONObject(result);
                int i = js.getInt("result");//判断返回的数值  1表示提交成功，其他表示失败
                String info = js.getString("info");//如果是异常提示就显示采集过来的提示信息
                // The reply's "info" text goes to both the success screen and the failure screen.
                // Only result 1 reads the nested datas.table.row object.
                if (i == 1) {
                    JSONObject temp1 = js.getJSONObject("datas").getJSONObject("table");
                    JSONObject row = temp1.getJSONObject("row");
                    String sqdbh = row.getString("SQDBH");
                    String sljg = row.getString("SLJG");
                    String lxdh;
                    // LXDH may be missing from the row, and an empty string is passed on in that
                    // case so the next screen always gets the extra.
                    if(row.has("LXDH")){
                         lxdh = row.getString("LXDH");
                    }else{
                         lxdh = "";
                    }

                    String zt = row.getString("ZT");
                    // The local copy is saved only on success, using the same data that was
                    // submitted.
                    MyDBHelper dbHelper = new MyDBHelper(JinGangHuoWuHG.this);
                    // The same bgyy test as in VisaThread selects the store, so a change request
                    // is saved through ChangeVisaApply and a new application through
                    // InPortVisaApply.
                    if(bgyy==null){
                        InPortVisaApply visaApply=new InPortVisaApply();
                        visaApply.saveApplayForm(submitBean,dbHelper.getMDb());
                    }else{
                        ChangeVisaApply change=new ChangeVisaApply();
                        change.saveApplayForm(submitBean,dbHelper.getMDb());
                    }
                    dbHelper.close();
                    Intent intent = new Intent(JinGangHuoWuHG.this, VisaTsSucceedActivity.class);
                    intent.putExtra("SQDBH", sqdbh);
                    intent.putExtra("SLJG", sljg);
                    intent.putExtra("LXDH", lxdh);
                    intent.putExtra("ZT", zt);
                    intent.putExtra("INFO", info);
                    startActivity(intent);
                    // Finishing removes the submitted form from the back stack, so Back on the
                    // success screen does not return to it.
                    finish();

                } else {
                    // Submit was disabled before the worker started, and only the failure paths
                    // turn it back on so the user can retry.
                    btn_sqd_jg_ok.setClickable(true);
                    String s = "";
                    if(bgyy==null){
                        s = "船舶进港"+gettype()+"申请提交失败";
                    }else{
                        s = "船舶进港"+gettype()+"变更申请提交失败";
                    }
                    Intent intent2 = new Intent(JinGangHuoWuHG.this, VisaTsFailActivity.class);
                    intent2.putExtra("INFO", info);
                    intent2.putExtra("TITLE", s);
                    startActivity(intent2);

                }
            } catch (com.valravel.org.json.JSONException e) {
                e.printStackTrace();
                // Reached for an unparsable reply and also when a required key such as SQDBH is
                // missing. The button is re-enabled as in the failure branch.
                btn_sqd_jg_ok.setClickable(true);
                Toast.makeText(JinGangHuoWuHG.this, "提交失败，请稍后重试", Toast.LENGTH_LONG).show();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chugang_huowu_shengqingdan);
        // The change reason arrives under the key "gqyy", and its presence alone decides change
        // mode for the rest of the activity. The organisation name and code from the intent preset
        // the fields used when building the application.
        bgyy = getIntent().getStringExtra("gqyy");//变更原因
        yydm = getIntent().getStringExtra("yydm");//原因代码
        old_sqdzj=getIntent().getStringExtra("sqdzj");//原申请单主键id
        jigouName = getIntent().getStringExtra("sljgmc");//变更之前的受理机构
        orgcode = getIntent().getStringExtra("sljgdm");//变更之前的受理机构代码

        vt = new VisaTools(this);
        sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // vt and sp are created first because later submit handling uses both: vt to check the
        // network and sp for CBSBH.
        initUI();
    }

    /**
     * 初始化多航次相关控件
     */
    public void initvoyage(View view1,View view4) {
        // view1 is page one and view4 is the summary page, so both the input row and its summary
        // echo are found here before either is shown.
        llayout_voyage_time = (LinearLayout) view1.findViewById(R.id.llayout_voyage_time);
        rbtn_yes = (RadioButton) view1.findViewById(R.id.rbtn_yes);

        rbtn_no = (RadioButton) view1.findViewById(R.id.rbtn_no);
        edt_voyage_time = (EditText) view1.findViewById(R.id.edt_voyage_time);
        tip_voyage_time = (TextView) view1.findViewById(R.id.tip_voyage_time);
        tip_voyage_time.setText(getvoyagetype2());//显示多航次的类型
        txt_voyage_tip = (TextView) view1.findViewById(R.id.txt_voyage_tip);
        txt_voyage_tip.setText("如是"+getvoyagetype2()+"车客驳、货物、集装箱均输入平均数。");
        txt_mpc_voyage_in = (TextView) view4.findViewById(R.id.txt_mpc_voyage_in);//面板里的航次提示

        //根据是否多航次显示航次输入
        if (this.rbtn_yes.isChecked()) {
            // ifvoyage starts from the radio state in the layout. In change mode initUI later
            // overwrites it from the stored application.
            llayout_voyage_time.setVisibility(View.VISIBLE);
            txt_voyage_tip.setVisibility(View.VISIBLE);
            ifvoyage=1;
        } else {
            llayout_voyage_time.setVisibility(View.GONE);
            txt_voyage_tip.setVisibility(View.GONE);
            ifvoyage =0;
        }
        // The listeners are attached here, so any later setChecked call, such as the ones in
        // change mode, also runs onCheckedChanged.
        rbtn_yes.setOnCheckedChangeListener(this);
        rbtn_no.setOnCheckedChangeListener(this);


        // The summary row for the voyage count follows the same initial radio state as the input
        // row on page one.
        llayout_mpc_voyage_time = (LinearLayout) view4.findViewById(R.id.llayout_mpc_voyage_time);
        if (this.rbtn_yes.isChecked()) {
            llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
        } else {
            llayout_mpc_voyage_time.setVisibility(View.GONE);
        }
    }



    /***
     * 初始化界面UI
     */
    private void initUI() {
        // Finds the footer and pager, inflates the three pages, binds each page's widgets and
        // registers this activity as the click listener. It then applies change-mode locking and
        // installs the pager adapter.
        btn_foot_sqd = (Button) findViewById(R.id.btn_foot_sqd);
        btn_foot_hw = (Button) findViewById(R.id.btn_foot_hw);
        btn_foot_wc = (Button) findViewById(R.id.btn_foot_wc);
        vp_visa_cargo_all = (ViewPager) findViewById(R.id.vp_visa_cargo_all);
        iv_foot_bg = (ImageView) findViewById(R.id.iv_foot_bg);

        btn_gen_cargo_back = (Button) findViewById(R.id.btn_gen_cargo_back);
        btn_gen_cargo_back.setText("进港"+gettype());
        btn_gen_cargo_back.setOnClickListener(this);
        btn_foot_hw.setOnClickListener(this);
        btn_foot_sqd.setOnClickListener(this);
        btn_foot_wc.setOnClickListener(this);
        LayoutInflater mLi = LayoutInflater.from(this);
        // The pages are inflated without a parent because MyPageAdapter receives them as views,
        // and the order view1, view2, view3 sets pager positions 0, 1 and 2.
        view1 = mLi.inflate(R.layout.container_in_view1, null);
        view2 = mLi.inflate(R.layout.sanhuahuowu_sh_2, null);
        view3 = mLi.inflate(R.layout.shenqingdan_jingang_finish, null);
        // Must run before the change-mode block below, otherwise its reading of the radio state
        // would overwrite the ifvoyage loaded by getQZSQdata.
        initvoyage(view1,view3);


        // 第二步填报申请单
        textvJigou = (TextView) view1.findViewById(R.id.textv_jigou_in);
        // Port, berth and time are text views filled from pickers, while the two draughts are
        // free-text boxes parsed later in getSQDData.
        textvPort = (TextView) view1.findViewById(R.id.textv_port_in);
        textvDock = (TextView) view1.findViewById(R.id.textv_dock_in);
        putintime = (TextView) view1.findViewById(R.id.textv_time_in);
        edtqcs = (EditText) view1.findViewById(R.id.edtv_qcs_in);
        edthcs = (EditText) view1.findViewById(R.id.edtv_hcs_in);

        // Each picker can be opened from its image button or from its whole row, and both routes
        // share one case body in onClick.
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
        // The row layouts are clickable as well, so a tap anywhere on the row starts the same
        // picker as the icon.
        ll_sqd_gk_in.setOnClickListener(this);
        ll_sqd_bw_in.setOnClickListener(this);
        ll_sqd_timeselect_in.setOnClickListener(this);


        //第三步填报货物
        ed_sh2_hfny_sz = (EditText) view2.findViewById(R.id.ed_sh2_hfny_sz);
        // Each cargo group has an actual-load box (sz) and an unload box (xz), and getFormData
        // reads them as doubles.
        ed_sh2_hfny_xz = (EditText) view2.findViewById(R.id.ed_sh2_hfny_xz);
        ed_sh2_hgyl_sz = (EditText) view2.findViewById(R.id.ed_sh2_hgyl_sz);
        ed_sh2_hgyl_xz = (EditText) view2.findViewById(R.id.ed_sh2_hgyl_xz);
        ed_sh2_qgyy_sz = (EditText) view2.findViewById(R.id.ed_sh2_qgyy_sz);
        ed_sh2_qgyy_xz = (EditText) view2.findViewById(R.id.ed_sh2_qgyy_xz);

        // Each group's dangerous-goods choice is read by comparing the checked id with its "_y"
        // button id in getFormData.
        rg_sh2_qgyy_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh2_qgyy_wxp);
        rg_sh2_hfny_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh2_hfny_wxp);
        rg_sh2_hgyl_wxp = (RadioGroup) view2.findViewById(R.id.rg_sh2_hgyl_wxp);

        tv_sh2_hfny_name = (TextView) view2.findViewById(R.id.tv_sh2_hfny_name);
        tv_sh2_hgyl_name = (TextView) view2.findViewById(R.id.tv_sh2_hgyl_name);
        tv_sh2_qgyy_name = (TextView) view2.findViewById(R.id.tv_sh2_qgyy_name);

        edt_hwhg_jtpm_hf = (EditText) view2.findViewById(R.id.edt_hwhg_jtpm_hf);
        edt_hwhg_jtpm_hgyl = (EditText) view2.findViewById(R.id.edt_hwhg_jtpm_hgyl);
        edt_hwhg_jtpm_qgyy = (EditText) view2.findViewById(R.id.edt_hwhg_jtpm_qgyy);

        // The item-name boxes act as buttons that open the item pickers. Their text is written
        // from the picker result, not typed.
        edt_hwhg_jtpm_hf.setOnClickListener(this);
        edt_hwhg_jtpm_hgyl.setOnClickListener(this);
        edt_hwhg_jtpm_qgyy.setOnClickListener(this);


        // 第四步填报汇总
        btn_sqd_jg_ok = (Button) view3.findViewById(R.id.btn_sqd_jg_ok);
        // The submit button and the password box are on the summary page, so a submit always
        // follows onPageSelected(2), which refreshes the fields being checked.
        btn_sqd_jg_ok.setOnClickListener(this);
        tv_finish_sljg = (TextView) view3.findViewById(R.id.tv_finish_sljg);
        tv_finish_ydgk = (TextView) view3.findViewById(R.id.tv_finish_ydgk);
        tv_finish_tkbw = (TextView) view3.findViewById(R.id.tv_finish_tkbw);
        tv_finish_ylsj = (TextView) view3.findViewById(R.id.tv_finish_ylsj);
        tv_finish_qcs = (TextView) view3.findViewById(R.id.tv_finish_qcs);
        tv_finish_hcs = (TextView) view3.findViewById(R.id.tv_finish_hcs);
        edtx_hw_sbmm_in = (EditText) view3.findViewById(R.id.edtx_hw_sbmm_in);
        // The organisation row belongs to page one even though it is bound in this block. Change
        // mode below makes it unclickable.
        container_in_sljg_layout = (LinearLayout) view1.findViewById(R.id.container_in_sljg_layout);
        container_in_sljg_layout.setOnClickListener(this);
        container_in_changeyy_layout = (LinearLayout) view1.findViewById(R.id.container_in_changeyy_layout);
        ibtnSelect_yy = (ImageButton) view1.findViewById(R.id.ibtn_container_changeyy);//选择变更原因按钮
        textv_yy = (TextView) view1.findViewById(R.id.textv_container_change_yy);//变更原因
        ll_shenqingdan_finish_bgyy = (LinearLayout) view3.findViewById(R.id.ll_shenqingdan_finish_bgyy);//申请单汇总变更原因item
        tv_finish_bgyy = (TextView) view3.findViewById(R.id.tv_finish_bgyy);

        // 在变更界面会将第一步的受理机构信息锁定
        if(bgyy!=null){
            // In change mode the organisation picker icon is hidden and its row made unclickable,
            // so the organisation can only come from the stored application.
            ll_shenqingdan_finish_bgyy.setVisibility(View.VISIBLE);
            ivSelectJG.setVisibility(View.INVISIBLE);
            container_in_sljg_layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.cxyy));
            container_in_sljg_layout.setClickable(false);
            container_in_changeyy_layout.setVisibility(View.VISIBLE);
            textv_yy.setText(this.bgyy);
            ibtnSelect_yy.setOnClickListener(this);

            // Fills page one and page two from the stored application before the pager shows them,
            // and sets ifvoyage and voyage_time from the stored row.
            getQZSQdata(old_sqdzj);//获取原申请单内容

            // Because the listeners from initvoyage are already attached, these setChecked calls
            // also run onCheckedChanged for the buttons whose state changes.
            if(ifvoyage==1){
                rbtn_yes.setChecked(true);
                rbtn_no.setChecked(false);
                llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
            }else{
                rbtn_yes.setChecked(false);
                rbtn_no.setChecked(true);
                llayout_mpc_voyage_time.setVisibility(View.GONE);
            }

            // Puts the loaded count into the box, from which showListItem later copies it back
            // into voyage_time.
            edt_voyage_time.setText(voyage_time);
        }

        ArrayList<View> views = new ArrayList<View>();
        views.add(view1);
        views.add(view2);
        views.add(view3);

        // The adapter's page order matches the footer buttons, which select items 0, 1 and 2.
        vp_visa_cargo_all.setAdapter(new MyPageAdapter(views));
        vp_visa_cargo_all.setOnPageChangeListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.v("123", "werqwetrq111111111------>" + requestCode + "---recode:" + resultCode);
        // Result code 4 comes from the pickers. The first non-null extra among organisation, port
        // and berth decides which selection is stored.
        if (resultCode == 4 && requestCode == REQUESTCODE) {
            if (data.getStringExtra("jigouName") != null) {
                jigouName = data.getStringExtra("jigouName");
                orgcode = data.getStringExtra("jigouDM");
                textvJigou.setText(jigouName);
                // Port and berth are cleared after an organisation change because their pickers
                // are opened with orgcode. The emptied text then fails validation until both are
                // chosen again.
                textvPort.setText(null);
                textvDock.setText(null);

            } else if (data.getStringExtra("portnam") != null) {
                // The name is shown while the code is kept in gkcode for getBean. The berth branch
                // below works the same way with bwcode.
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
        // Result code 2 only carries an organisation choice and is handled exactly like the
        // organisation branch above.
        if (resultCode == 2) {
            Log.v("resultCode", "===============>>" + resultCode);
            if (requestCode == REQUESTCODE && data.getStringExtra("jigouName") != null) {
                jigouName = data.getStringExtra("jigouName");
                orgcode = data.getStringExtra("jigouDM");
                textvJigou.setText(jigouName);
                textvPort.setText(null);
                textvDock.setText(null);
            }
        }


        //经过JTPM返回
        if (resultCode == 8  && requestCode == REQUESTCODE) {
            // Result code 8 comes from the item-name pickers. The key present tells which cargo
            // group answered, and an empty list clears that group's codes and its text.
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

    @Override
    public void onClick(View v) {
        // Dispatches every click for the three pages and the footer by view id. Paired icon and
        // row ids share identical bodies.
        switch (v.getId()) {
            // 第二步申请单
            case R.id.ibtn_gkselect_in:
                // Port and berth pickers need orgcode, so they are blocked while no organisation
                // name is shown. In change mode the name is preloaded, so they open directly.
                if("".equals(textvJigou.getText().toString())){
                    Toast.makeText(this,"必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT).show();
                }else{
                    Intent portItent = new Intent(this, PutinPortSelect.class);
                    portItent.putExtra("orgcode", orgcode);
                    startActivityForResult(portItent, REQUESTCODE);
                }

                break;
            case R.id.btn_foot_sqd:
                // Footer taps only move the pager. The image is also set in onPageSelected, so
                // both routes show the same footer state.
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


            case R.id.container_in_sljg_layout:
                Intent sljgItent2 = new Intent(this, SelectJG.class);
                startActivityForResult(sljgItent2, REQUESTCODE);
                break;


            case R.id.ibtn_jigou_in:
                Intent sljgItent = new Intent(this, SelectJG.class);
                startActivityForResult(sljgItent, REQUESTCODE);
                break;

            case R.id.ll_sqd_gk_in:
                if("".equals(textvJigou.getText().toString())){
                    Toast.makeText(this,"必须选择受理机构后，才能进行港口选择", Toast.LENGTH_SHORT).show();
                }else{
                    Intent portItent = new Intent(this, PutinPortSelect.class);
                    portItent.putExtra("orgcode", orgcode);
                    startActivityForResult(portItent, REQUESTCODE);
                }

                break;

            case R.id.ll_sqd_bw_in:
                if("".equals(textvJigou.getText().toString())){
                    Toast.makeText(this,"必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT).show();
                }else{
                    Intent dockItent = new Intent(this, PutinDockSelect.class);
                    dockItent.putExtra("orgcode", orgcode);
                    startActivityForResult(dockItent, REQUESTCODE);
                }

                break;

            case R.id.ibtn_bwselect_in:
                if("".equals(textvJigou.getText().toString())){
                    Toast.makeText(this,"必须选择受理机构后，才能进行泊位选择", Toast.LENGTH_SHORT).show();
                }else{
                    Intent dockItent = new Intent(this, PutinDockSelect.class);
                    dockItent.putExtra("orgcode", orgcode);
                    startActivityForResult(dockItent, REQUESTCODE);
                }

                break;

            case R.id.ll_sqd_timeselect_in:
                // TimeSelect writes the chosen time into putintime. getSQDData later copies that
                // text into yudiTime, which must have a yyyy-MM-dd HH:mm form for
                // Timestamp.valueOf once ":00" is appended.
                new TimeSelect(this, putintime).selectTime();
                break;

            case R.id.ibtn_time_in:
                new TimeSelect(this, putintime).selectTime();
                break;

            case R.id.ibtn_container_changeyy: //重新选择变更原因
                // Starts the reason picker with the original key and type "0", then finishes, so
                // the chosen reason reopens this form in a new activity.
                Intent in=new Intent(this,SelectVisaChangeYYActivity.class);
                in.putExtra("sqdzj",old_sqdzj);
                in.putExtra("qzlx","0");
                startActivity(in);
                finish();
                break;

            case R.id.edt_hwhg_jtpm_hf:
                // Passes list_hf to the picker so it can show the current selection. The two cases
                // below do the same for their groups.
                Intent intent = new Intent(JinGangHuoWuHG.this, JTPM_HXFLJNY.class);
                if (!"".equals(edt_hwhg_jtpm_hf.getText())) {
                    intent.putIntegerArrayListExtra("PMDM_FLJNY", list_hf);
                }
                startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.edt_hwhg_jtpm_hgyl:
                Intent intent1 = new Intent(JinGangHuoWuHG.this, JTPM_HGYL.class);
                if (!"".equals(edt_hwhg_jtpm_hgyl.getText())) {
                    intent1.putIntegerArrayListExtra("PMDM_HGYL", list_hgyl);
                }
                startActivityForResult(intent1, REQUESTCODE);
                break;
            case R.id.edt_hwhg_jtpm_qgyy:
                Intent intent2 = new Intent(JinGangHuoWuHG.this, JTPM_QGYY.class);
                if (!"".equals(edt_hwhg_jtpm_qgyy.getText())) {
                    intent2.putIntegerArrayListExtra("PMDM_QGYY", list_qgyy);
                }
                startActivityForResult(intent2, REQUESTCODE);
                break;

            case R.id.btn_sqd_jg_ok:
                // The password is trimmed before use. An empty one is refused in the else branch,
                // and one shorter than 6 characters is refused before any validation runs.
                if (!"".equals(edtx_hw_sbmm_in.getText().toString().trim())) {
                    sbmm = edtx_hw_sbmm_in.getText().toString().trim();
                    if (sbmm.length() < 6) {
                        Toast.makeText(this, "申报密码为6位，不能少于6位", Toast.LENGTH_LONG).show();
                        // Here break leaves the switch, so neither validation nor submission runs.
                        break;
                    }
                    // dataVilidate relies on the fields that getSQDData and showListItem filled
                    // when page three was selected.
                    if (dataVilidate()) {
                        if (vt.isNetworkAvailable()) {
                            // The button is disabled to stop double submission while the worker
                            // runs. Only the failure paths in handler re-enable it.
                            btn_sqd_jg_ok.setClickable(false);
                            progressDialog = new ProgressDialog(this);
                            progressDialog.setTitle("提示");
                            progressDialog.setMessage("正在提交数据，请稍等...");
                            progressDialog.setCanceledOnTouchOutside(false);
                            progressDialog.show();
                            new Thread(VisaThread).start();
                        } else {
                            // Without a network the form is handed to PostFormBySMS together with
                            // the password and bgyy, so the change or new path is chosen there as
                            // well.
                            PostFormBySMS postForm = new PostFormBySMS();
                            postForm.postForm(this, getBean(), sbmm,bgyy,true);
                        }
                    }
                } else {
                    Toast.makeText(this, "申报密码不能为空", Toast.LENGTH_LONG).show();
                }

                break;

            default:
                break;
        }

    }


    @Override
    public void onPageSelected(int position) {
        // Only arriving on the summary page refreshes data. Pages 0 and 1 just update the footer
        // image.
        switch (position) {
            case 0:
                iv_foot_bg.setImageResource(R.drawable.u53);
                break;
            case 1:
                iv_foot_bg.setImageResource(R.drawable.u131);
                break;
            case 2:
                // getSQDData must run before showListItem, which fills the summary and also sets
                // voyage_time. Submitting relies on both having run.
                getSQDData();
                showListItem(getFormData());
                iv_foot_bg.setImageResource(R.drawable.u262);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * 组装提交的申请单数据
     *
     * @return
     */
    public Map getBean() {
        // Builds the upload map for either a change request (XK_QZBG keys) or a new application
        // (XK_QZSQ keys), each with one header row and a list of cargo rows taken from
        // getFormData.
        Map map = new HashMap();
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The key is set before getFormData runs, so every cargo row built below carries the same
        // sqdzj as its header.
        sqdzj = UUID.randomUUID().toString();
        //变更
        if(bgyy!=null){
            // The change header records the original key in YSQDZJ. It carries port, berth,
            // draughts, voyage data and times, but no organisation fields.
            XK_QZBG xk_qzbg=new XK_QZBG();
            xk_qzbg.setSQDZJ(sqdzj);
            xk_qzbg.setYSQDZJ(old_sqdzj);//设置原申请单主键id
            xk_qzbg.setCBSBH(sp.getString("CBSBH", ""));
            xk_qzbg.setGKBH(gkcode);
            xk_qzbg.setGKMC(portName);
            xk_qzbg.setTKBW(dockName);
            xk_qzbg.setTKBWDM(bwcode);
            xk_qzbg.setYYDM(yydm);
            xk_qzbg.setZTDM("01");
            xk_qzbg.setQCS(qianCS);
            xk_qzbg.setHCS(houCS);
            xk_qzbg.setSFDQQZ(ifvoyage);
            // A blank voyage count becomes 1, while a non-numeric one makes Integer.parseInt
            // throw.
            int voyagetime = 1;
            if (!StringUtils.isEmpty(voyage_time)) {
                voyagetime = Integer.parseInt(voyage_time);
            }
            xk_qzbg.setHCSL(voyagetime);
            // yudiTime is in minutes, so ":00" is appended to reach the seconds form that
            // Timestamp.valueOf requires. A value of another form makes it throw
            // IllegalArgumentException.
            xk_qzbg.setYJSJ(Timestamp.valueOf(yudiTime + ":00"));
            // Formatting through sdf2 drops the milliseconds, so both timestamps land on whole
            // seconds of the current time.
            xk_qzbg.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));//申请时间，当前时间
            xk_qzbg.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));//审批时间，当前时间

            List<XK_QZBG> bgsqd_list=new ArrayList<>();
            bgsqd_list.add(xk_qzbg);
            map.put("XK_QZBG", bgsqd_list);
            // Each cargo row is rebuilt as a change row with the same code, flag, amounts and item
            // names, keyed by the new sqdzj.
            List<XK_QZSQHW> ls = getFormData();
            List<XK_QZBGHW> bghw=new ArrayList<>();
            for(XK_QZSQHW   hw:ls){
                XK_QZBGHW bg=new XK_QZBGHW();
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
            // The container list key is present but null, since this form collects no containers.
            map.put("XK_QZBGJZX", null);
            return map;

        }
        // Reached only when bgyy is null. Unlike the change header, this header carries the
        // organisation code and name.
        XK_QZSQ xk_qzsq = new XK_QZSQ();
        xk_qzsq.setSQDZJ(sqdzj);
        // The number is "DZQZ" followed by the current time in yyyyMMddHHmmssSSS form, so two
        // calls in the same millisecond would get the same number.
        xk_qzsq.setSQDBH("DZQZ" + (new SimpleDateFormat("yyyyMMddHHmmssSSS")).format(new Date()));//申请单编号
        xk_qzsq.setCBSBH(sp.getString("CBSBH", ""));
        xk_qzsq.setSLJGDM(orgcode);
        xk_qzsq.setSLJGMC(jigouName);
        xk_qzsq.setGKBH(gkcode);
        xk_qzsq.setGKMC(portName);
        xk_qzsq.setTKBW(dockName);
        xk_qzsq.setTKBWDM(bwcode);
        // Type 0 here matches the "0" passed with qzlx when a change reason is picked again.
        xk_qzsq.setQZLX(0);
        xk_qzsq.setZTDM("01");
        xk_qzsq.setQCS(qianCS);
        xk_qzsq.setHCS(houCS);
        xk_qzsq.setSFDQQZ(ifvoyage);
        int voyagetime = 1;
        if (!StringUtils.isEmpty(voyage_time)) {
            voyagetime = Integer.parseInt(voyage_time);
        }
        xk_qzsq.setHCSL(voyagetime);
        xk_qzsq.setYJSJ(Timestamp.valueOf(yudiTime + ":00"));
        xk_qzsq.setSQSJ(Timestamp.valueOf(sdf2.format(new Date())));//申请时间，当前时间
        xk_qzsq.setSPSJ(Timestamp.valueOf(sdf2.format(new Date())));//审批时间，当前时间

        List<XK_QZSQ> sqd_list = new ArrayList<XK_QZSQ>();
        sqd_list.add(xk_qzsq);
        map.put("XK_QZSQ", sqd_list);
        // getFormData runs again here after sqdzj was set, so these rows carry the new key.
        map.put("XK_QZSQHW", getFormData());
        map.put("XK_QZSQJZX", null);
        return map;
    }

    /**
     * 获取填报货物数据
     * @return
     */
    private List<XK_QZSQHW> getFormData() {
        // Builds one row per cargo group in the order qgyy, hgyl, hfny, and leaves out any group
        // whose two amount boxes are both empty.
        List<XK_QZSQHW> cargos = new ArrayList<XK_QZSQHW>();

        // A group is included when either amount is filled. A missing amount stays at the marker,
        // and dataVilidate then rejects it.
        if (!"".equals(ed_sh2_qgyy_sz.getText().toString()) || !"".equals(ed_sh2_qgyy_xz.getText().toString())) {
            double qgyy_sz = -11231127d, qgyy_xz = -11231127d;
            int qgyy_wxp = 0;
            // The flag is 1 only when the "_y" button is checked, and 0 for the other button or no
            // choice.
            if(rg_sh2_qgyy_wxp.getCheckedRadioButtonId()==R.id.rb_sh_qgyy_wxp_y){
                qgyy_wxp = 1;
            }
            if (!"".equals(ed_sh2_qgyy_sz.getText().toString())) {
                qgyy_sz = Double.parseDouble(ed_sh2_qgyy_sz.getText().toString());
            }
            if (!"".equals(ed_sh2_qgyy_xz.getText().toString())) {
                qgyy_xz = Double.parseDouble(ed_sh2_qgyy_xz.getText().toString());
            }

            XK_QZSQHW c1 = new XK_QZSQHW();
            c1.setSQDZJ(sqdzj);
            // The cargo code is looked up from the group's label text, so the label decides which
            // code is sent.
            c1.setKHZLDM(CargoUtils.getCargoDM(tv_sh2_qgyy_name.getText().toString()));
            c1.setSZHL(qgyy_sz);
            c1.setBGHL(qgyy_xz);

            // list_qgyy holds the picked item codes as integers and is turned into one string for
            // JTPMDM. The name text comes from pm_qgyy.
            String jtpmdm = listUtil.converPMDM2String(list_qgyy);
            c1.setJTPMDM(jtpmdm);
            c1.setJTPM(pm_qgyy);
            c1.setSFWXP(qgyy_wxp);
            cargos.add(c1);
        }


        // Same steps as the group above, applied to the hgyl boxes, radio group and item lists.
        if (!"".equals(ed_sh2_hgyl_sz.getText().toString()) || !"".equals(ed_sh2_hgyl_xz.getText().toString())) {
            double hgyl_sz = -11231127d, hgyl_xz = -11231127d;
            int hgyl_wxp = 0;
            if(rg_sh2_hgyl_wxp.getCheckedRadioButtonId()==R.id.rb_sh_hgyl_wxp_y){
                hgyl_wxp = 1;
            }
            if (!"".equals(ed_sh2_hgyl_sz.getText().toString())) {
                hgyl_sz = Double.parseDouble(ed_sh2_hgyl_sz.getText().toString());
            }

            if (!"".equals(ed_sh2_hgyl_xz.getText().toString())) {
                hgyl_xz = Double.parseDouble(ed_sh2_hgyl_xz.getText().toString());
            }

            XK_QZSQHW c2 = new XK_QZSQHW();
            c2.setSQDZJ(sqdzj);
            c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh2_hgyl_name.getText().toString()));
            c2.setSZHL(hgyl_sz);
            c2.setBGHL(hgyl_xz);

            String jtpmdm = listUtil.converPMDM2String(list_hgyl);
            c2.setJTPMDM(jtpmdm);
            c2.setJTPM(pm_hgyl);
            c2.setSFWXP(hgyl_wxp);
            cargos.add(c2);
        }

        // Same steps as the first group, applied to the hfny boxes, radio group and item lists.
        if (!"".equals(ed_sh2_hfny_sz.getText().toString()) || !"".equals(ed_sh2_hfny_xz.getText().toString())) {
            double hfny_sz = -11231127d, hfny_xz = -11231127d;
            int hfny_wxp = 0;
            if(rg_sh2_hfny_wxp.getCheckedRadioButtonId()==R.id.rb_sh_hfny_wxp_y){
                hfny_wxp = 1;
            }
            if (!"".equals(ed_sh2_hfny_sz.getText().toString())) {
                hfny_sz = Double.parseDouble(ed_sh2_hfny_sz.getText().toString());
            }

            if (!"".equals(ed_sh2_hfny_xz.getText().toString())) {
                hfny_xz = Double.parseDouble(ed_sh2_hfny_xz.getText().toString());
            }

            XK_QZSQHW c1 = new XK_QZSQHW();
            c1.setSQDZJ(sqdzj);
            c1.setKHZLDM(CargoUtils.getCargoDM(tv_sh2_hfny_name.getText().toString()));
            c1.setSZHL(hfny_sz);
            c1.setBGHL(hfny_xz);

            String jtpmdm = listUtil.converPMDM2String(list_hf);
            c1.setJTPMDM(jtpmdm);
            c1.setJTPM(pm_hf);
            c1.setSFWXP(hfny_wxp);
            cargos.add(c1);
        }

        // An empty list means no cargo group was filled. dataVilidate accepts that and skips all
        // cargo checks.
        return cargos;
    }

    /**
     * 查看填报申请单
     *
     * @param list
     */
    public void showListItem(List<XK_QZSQHW> list) {
        // Copies page one's texts into the summary and sets voyage_time from the voyage box, then
        // lists each cargo row with its dangerous-goods icon and amounts.
        tv_finish_sljg.setText(textvJigou.getText());
        tv_finish_ydgk.setText(textvPort.getText());
        tv_finish_tkbw.setText(textvDock.getText());
        tv_finish_ylsj.setText(putintime.getText().toString());
        tv_finish_qcs.setText(edtqcs.getText().toString());
        tv_finish_hcs.setText(edthcs.getText().toString());

        txt_mpc_voyage_in.setText(edt_voyage_time.getText().toString());
        // This is the only place the on-screen voyage count reaches voyage_time before submission.
        voyage_time = edt_voyage_time.getText().toString();

        if(bgyy!=null){
            tv_finish_bgyy.setText(textv_yy.getText().toString());
        }



        List<Map<String, Object>> datas = new ArrayList<Map<String, Object>>();
        for (XK_QZSQHW c : list) {
            // The dangerous-goods icon is set only when the flag is 1, and 0 is passed otherwise.
            int img = 0;
            if (c.getSFWXP() == 1) {
                img = R.drawable.u403;
            }
            Map<String, Object> m = new HashMap<String, Object>();
            m.put("img", img);
            m.put("cargoName", CargoUtils.getCargoName(c.getKHZLDM()));
            // A marker value is shown as an empty cell instead of the marker number.
            if (c.getSZHL() == -11231127d) {
                m.put("sz", null);
            } else {
                m.put("sz", c.getSZHL());
            }
            if (c.getBGHL() == -11231127d) {
                m.put("xz", null);
            } else {
                m.put("xz", c.getBGHL());
            }

            datas.add(m);
        }

        lv_finish_cargo = (ListView) view3.findViewById(R.id.lv_finish_cargo);
        lv_finish_cargo.setAdapter(new SimpleAdapter(this, datas,
                R.layout.cargo_finish_item, new String[]{"img", "cargoName", "sz", "xz"},
                new int[]{R.id.iv_isWXP, R.id.tv_item_cargo_type, R.id.tv_sz, R.id.tv_xz}));
        // The row list is built first and sized afterwards through ListviewUtil.
        ListviewUtil listutil = new ListviewUtil();
        listutil.setListViewHeightBasedOnChildren(lv_finish_cargo);
    }

    /**
     * 短信发送申请
     */
    public void postFormBySMS() {
        // Asks for confirmation, then packs the form from getBean with the stored login values
        // into one SMS. It sends the SMS only if the message is shorter than 140 characters, then
        // saves the form locally and shows the SMS notice screen.
        new AlertDialog.Builder(this).setTitle("提示")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setMessage("当前网络故障，是否发送短信提交数据？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int whichButton) {
                        SmsManager smsManager = SmsManager.getDefault();
                        ConvertToJson ctj = new ConvertToJson();
                        String str;
                        try {
                            // getBean is called here and again for the local save below, and each
                            // call draws a new UUID for sqdzj.
                            str = ctj.convert(getBean(), true, sbmm);
                            String mesg = new SMSPackage().packageDatagram(sp.getString("FLDM", ""),
                                    sp.getString("DLMM", ""), str);
                            // A message of 140 characters or more is refused with a toast and
                            // nothing is sent or saved, for example a packed message of 150
                            // characters.
                            if (mesg.length() >= 140) {
                                Toast.makeText(JinGangHuoWuHG.this, "由于短信申报内容超长，无法进行短信申报，请选择网络申报。", Toast.LENGTH_LONG).show();
                            } else {
                                smsManager.sendTextMessage("1065000000000000", null, mesg, null, null);
                                // The local store is chosen by bgyy, as in the network path.
                                if(bgyy==null){
                                    InPortVisaApply visaApply=new InPortVisaApply();
                                    visaApply.saveApplayForm(getBean(),new MyDBHelper(JinGangHuoWuHG.this).getMDb());
                                }else{
                                    ChangeVisaApply change=new ChangeVisaApply();
                                    change.saveApplayForm(getBean(),new MyDBHelper(JinGangHuoWuHG.this).getMDb());
                                }
                                Intent intent = new Intent(JinGangHuoWuHG.this, VisaTsDuanxinActivity.class);
                                // The title and text name either a change request or a new
                                // application, following bgyy.
                                if(bgyy==null){
                                    intent.putExtra("TITLE", "船舶进港"+gettype()+"申请已发送！");
                                    intent.putExtra("CONTENT", "您的船舶进港"+gettype()+"申请已通过短信方式提交，处理结果将通过短信方式反馈给您！");
                                }else{
                                    intent.putExtra("TITLE","船舶进港"+gettype()+"变更申请已发送！");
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
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Loads the stored application with this key into page one, then loads its cargo rows into
     * page two. The key is escaped with sqlEscapeString before it is placed into the WHERE text.
     */
    public void getQZSQdata(String old_sqdzj){
        MyDBHelper myDbHelper=new MyDBHelper(this);
        Cursor cursor=myDbHelper.queryRecordByCondtion("XK_QZSQ", " WHERE SQDZJ=" + DatabaseUtils.sqlEscapeString(String.valueOf(old_sqdzj)));
        // When no header row matches, page one stays blank and orgcode, gkcode, bwcode,
        // voyage_time and ifvoyage keep their earlier values.
        if(cursor.getCount()>0){
            cursor.moveToFirst();
            textvJigou.setText(cursor.getString(cursor.getColumnIndex("SLJGMC")));
            textvPort.setText(cursor.getString(cursor.getColumnIndex("GKMC")));
            textvDock.setText(cursor.getString(cursor.getColumnIndex("TKBW")));
            // Keeps the first 16 characters of the stored time, the yyyy-MM-dd HH:mm part that
            // getSQDData and getBean extend with ":00".
            putintime.setText(cursor.getString(cursor.getColumnIndex("YJSJ")).substring(0,16));
            edtqcs.setText(cursor.getString(cursor.getColumnIndex("QCS")));
            edthcs.setText(cursor.getString(cursor.getColumnIndex("HCS")));

            // The codes go into fields because getBean reads them from there and not from the
            // texts on screen.
            orgcode=cursor.getString(cursor.getColumnIndex("SLJGDM"));
            gkcode=cursor.getString(cursor.getColumnIndex("GKBH"));
            bwcode=cursor.getString(cursor.getColumnIndex("TKBWDM"));
            voyage_time=cursor.getString(cursor.getColumnIndex("HCSL"));
            ifvoyage=cursor.getInt(cursor.getColumnIndex("SFDQQZ"));
        }
        cursor.close();
        cursor=myDbHelper.getAllRecords("XK_QZSQHW", "where SQDZJ = " + DatabaseUtils.sqlEscapeString(String.valueOf(old_sqdzj)));
        if(cursor.getCount()>0){
            // After getCount the cursor sits before the first row, so moveToNext visits every
            // cargo row.
            while(cursor.moveToNext()){
                String khzldm=cursor.getString(cursor.getColumnIndex("KHZLDM"));
                // Each stored row fills the group whose code it carries. Rows with any other code
                // are ignored.
                if("0900".equals(khzldm)){
                    ed_sh2_hfny_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    ed_sh2_hfny_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_hwhg_jtpm_hf.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    // The stored SFWXP value is used as a child index in the radio group, so 0
                    // checks the first button and 1 the second. This only matches getFormData if
                    // the "_y" button is the second child.
                    list_hf=sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh2_hfny_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                }
                if("1300".equals(khzldm)){
                    ed_sh2_hgyl_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    ed_sh2_hgyl_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_hwhg_jtpm_hgyl.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_hgyl=sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh2_hgyl_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                }
                if("1500".equals(khzldm)){
                    ed_sh2_qgyy_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    ed_sh2_qgyy_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_hwhg_jtpm_qgyy.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_qgyy=sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh2_qgyy_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                }
            }
        }
        // Closes the second cursor and the helper before the screen is shown.
        if(!cursor.isClosed()) cursor.close();
        myDbHelper.close();
    }

    /**
     * 获取申请单数据
     */
    public void getSQDData() {
        // Copies page-one values into fields. A draught field left blank resets it to the marker.
        jigouName = textvJigou.getText().toString();
        portName = textvPort.getText().toString();
        dockName = textvDock.getText().toString();
        yudiTime = putintime.getText().toString();
        // The test trims, and Double.parseDouble ignores surrounding spaces itself. A blank box
        // resets the draught to the marker so validation asks for it.
        if (!"".equals(edtqcs.getText().toString().trim())) {
            qianCS = Double.parseDouble(edtqcs.getText().toString());
        } else {
            qianCS = -11231127d;
        }
        if (!"".equals(edthcs.getText().toString().trim())) {
            houCS = Double.parseDouble(edthcs.getText().toString());
        } else {
            houCS = -11231127d;
        }
    }

    /**
     * 验证数据合法性
     *
     * @return boolean
     */
    public boolean dataVilidate() {
        // Checks the fields filled on page three in a fixed order and stops at the first failure
        // with a toast. The cargo rows are rebuilt here only to be checked.
        List<XK_QZSQHW> ls = getFormData();
        Timestamp tp = new Timestamp(System.currentTimeMillis());
        // These names come from the text views through getSQDData, so an unselected item shows up
        // as "" and not as null.
        if ("".equals(jigouName)) {
            Toast.makeText(this, "请选择机构！", Toast.LENGTH_LONG).show();
            return false;
        }
        if ("".equals(portName)) {
            Toast.makeText(this, "请选择港口！", Toast.LENGTH_LONG).show();
            return false;
        }
        if ("".equals(dockName)) {
            Toast.makeText(this, "请选择泊位！", Toast.LENGTH_LONG).show();
             return false;
        }
        if ("".equals(yudiTime)) {
            Toast.makeText(this, "请选择抵港时间！", Toast.LENGTH_LONG).show();
            return false;
        }
        // The "" check above must come first, since Timestamp.valueOf throws on an empty string
        // plus ":00". Any time earlier than now is refused.
        if (Timestamp.valueOf(yudiTime + ":00").getTime() < tp.getTime()) {
            Toast.makeText(this, "抵港时间有误！", Toast.LENGTH_LONG).show();
            return false;
        }
        if (qianCS == -11231127d) {
            Toast.makeText(this, "请输入前吃水深度！", Toast.LENGTH_LONG).show();
            return false;
        }
        if (houCS == -11231127d) {
            Toast.makeText(this, "请输入后吃水深度！", Toast.LENGTH_LONG).show();
            return false;
        }

        // A draught of 0 or less, or above 20, is rejected.
        if (qianCS <= 0 || qianCS > 20) {
            // For example 20 passes and 20.5 fails, while 0 and negative values fail too.
            Toast.makeText(this, "前吃水范围应大于0小于20米！", Toast.LENGTH_LONG).show();
            return false;
        }

        if (houCS <= 0 || houCS > 20) {
            Toast.makeText(this, "后吃水范围应大于0小于20米！", Toast.LENGTH_LONG).show();
            return false;
        }

        // The count must be filled only when the yes button is checked, and it may not be 0
        // whenever it is filled.
        if (rbtn_yes.isChecked()&&"".equals(voyage_time)){
            Toast.makeText(this, "请填写航次数量", Toast.LENGTH_LONG).show();
            return false;
        }
        if(!StringUtils.isEmpty(voyage_time)){
            // A count such as "3" passes and "0" fails, while non-numeric text makes
            // Integer.parseInt throw.
            int voyagetime = Integer.parseInt(voyage_time);
            if(voyagetime==0){
                Toast.makeText(this, "航次数量不能为零", Toast.LENGTH_LONG).show();
                return false;
            }
        }

        // Caps both amounts at one million. The checks below run per row in list order and stop at
        // the first failing row.
        double maxzx = 1000000;
        if (!ls.isEmpty()) {
            for (XK_QZSQHW hw : ls) {
                // A row exists when either amount was typed, so a row still holding the marker in
                // one amount is reported here.
                if (hw.getSZHL() == -11231127d) {
                    Toast.makeText(this, CargoUtils.getCargoName(hw.getKHZLDM()) + "实载量为空，请填写具体数值！", Toast.LENGTH_LONG).show();
                    return false;
                }

                if (hw.getBGHL() == -11231127d) {
                    Toast.makeText(this, CargoUtils.getCargoName(hw.getKHZLDM()) + "卸载量为空，请填写具体数值！", Toast.LENGTH_LONG).show();
                    return false;
                }

                // For example an actual load of 500 with an unload of 600 is refused, while 500
                // and 500 passes.
                if (hw.getBGHL() > hw.getSZHL()) {
                    Toast.makeText(this, CargoUtils.getCargoName(hw.getKHZLDM()) + "卸载量不能大于实载量！", Toast.LENGTH_LONG).show();
                    return false;
                }

                if (hw.getSZHL() > maxzx) {
                    Toast.makeText(this, CargoUtils.getCargoName(hw.getKHZLDM()) + "实载货量不能大于1000000！", Toast.LENGTH_LONG).show();
                    return false;
                }
                if (hw.getSZHL() < 0) {
                    Toast.makeText(this, CargoUtils.getCargoName(hw.getKHZLDM()) + "实载货量不能小于0！", Toast.LENGTH_LONG).show();
                    return false;
                }
                if (hw.getBGHL() > maxzx) {
                    Toast.makeText(this, CargoUtils.getCargoName(hw.getKHZLDM()) + "卸载货量不能大于1000000！", Toast.LENGTH_LONG).show();
                    return false;
                }
                if (hw.getBGHL() < 0) {
                    Toast.makeText(this, CargoUtils.getCargoName(hw.getKHZLDM()) + "卸载货量不能小于0！", Toast.LENGTH_LONG).show();
                    return false;
                }

            }
        }


        // Reached only when every check passed, including the case of no cargo rows at all.
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked is not read, so the case for a button runs on every change of that button,
        // both when it becomes checked and when it becomes unchecked. Clearing edt_voyage_time
        // here also empties the value that showListItem later copies into voyage_time.
        switch (buttonView.getId()) {
            case R.id.rbtn_yes:
                llayout_voyage_time.setVisibility(View.GONE);
                llayout_mpc_voyage_time.setVisibility(View.GONE);
                txt_voyage_tip.setVisibility(View.GONE);
                ifvoyage=0;
                edt_voyage_time.setText("");
                break;
            case R.id.rbtn_no:
                llayout_voyage_time.setVisibility(View.VISIBLE);
                llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
                txt_voyage_tip.setVisibility(View.VISIBLE);
                ifvoyage=1;
                break;

            default:
                break;
        }
    }


}
