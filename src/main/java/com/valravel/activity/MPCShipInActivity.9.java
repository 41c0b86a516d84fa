package com.valravel.activity;
import android.database.Cursor;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.app.BaseActivity;
import com.valravel.utils.MyDBHelper;
import java.util.ArrayList;

/**
 * 船舶进港申报
 */
public class MPCShipInActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener,
        CompoundButton.OnCheckedChangeListener {

    private LinearLayout llayout_voyage_time;
    private LinearLayout llayout_mpc_voyage_time;
    private EditText edt_voyage_time;
    private TextView txt_voyage_tip;
    /**
     * Loaded from SFDQQZ in getQZSQdata and reassigned whenever onCheckedChanged runs for either
     * radio button.
     */
    private int ifvoyage;

    /**
     * Each list_ field is replaced during load by sl.getList on the JTPMDM column of its cargo
     * row. If the request has no row for that cargo type, the field keeps its earlier value.
     */
    private ArrayList<Integer> list_mt; // 煤炭
    private ArrayList<Integer> list_sy; // 石油
    private ArrayList<Integer> list_jsks; // 金属矿石
    private ArrayList<Integer> list_gt; // 钢铁
    private ArrayList<Integer> list_kwcl;
    private ArrayList<Integer> list_sn; // 水泥
    private ArrayList<Integer> list_mc; // 木材
    private ArrayList<Integer> list_fjsks; // 非金属矿石
    private ArrayList<Integer> list_hf; // 化肥及农药
    private ArrayList<Integer> list_ls; // 粮食
    private ArrayList<Integer> list_jxsb; // 机械设备
    private ArrayList<Integer> list_hgyl; // 化工原料
    private ArrayList<Integer> list_qgyy; // 轻工医药
    private ArrayList<Integer> list_rygyp; // 日用工业品
    private ArrayList<Integer> list_nlym;
    private ArrayList<Integer> list_mh;
    private ArrayList<Integer> list_lk;
    private ArrayList<Integer> list_qt; // 其它
    private EditText edtqcs;
    private EditText edthcs;
    private EditText edt_mpc_lvke_sz;
    private EditText edt_mpc_lvke_xk;
    private EditText edt_mpc_bc_sz_in;
    private EditText edt_mpc_bc_xz_in;
    private EditText edtjzx_mpc_szteu_in;
    private EditText edtjzx_mpc_xzteu_in;
    private EditText edtjzx_mpc_szh_in;
    private EditText edtjzx_mpc_xzh_in;
    private EditText edt_mpc_szche_in;
    private EditText edt_mpc_xzche_in;
    private EditText edt_mpc_che_szhuo_in;
    private EditText edt_mpc_che_xzhuo_in;
    /**
     * The kx fields take KXSL and the zx fields take ZXSL for the container size in their name.
     */
    private EditText edtkx10;
    private EditText edtkx20;
    private EditText edtkx35;
    private EditText edtkx40;
    private EditText edtkx45;
    private EditText edtzx10;
    private EditText edtzx20;
    private EditText edtzx35;
    private EditText edtzx40;
    private EditText edtzx45;
    private EditText et_sh_mt_sz;
    private EditText et_sh_mt_xz;
    private EditText et_sh_sy_sz;
    private EditText et_sh_sy_xz;
    private EditText et_sh_yy_sz;
    private EditText et_sh_yy_xz;
    private EditText et_sh_jsks_sz;
    private EditText et_sh_jsks_xz;
    private EditText et_sh_gt_sz;
    private EditText et_sh_gt_xz;
    private EditText et_sh_kwcl_sz;
    private EditText et_sh_kwcl_xz;
    private EditText et_sh_sn_sz;
    private EditText et_sh_sn_xz;
    private EditText et_sh_mc_sz;
    private EditText et_sh_mc_xz;
    private EditText et_sh_fjs_sz;
    private EditText et_sh_fjs_xz;
    private EditText et_sh_hf_sz;
    private EditText et_sh_hf_xz;
    private EditText et_sh_yan_sz;
    private EditText et_sh_yan_xz;
    private EditText et_sh_ls_sz;
    private EditText et_sh_ls_xz;
    private EditText et_sh_jxsb_sz;
    private EditText et_sh_jxsb_xz;
    private EditText et_sh_hgyl_sz;
    private EditText et_sh_hgyl_xz;
    private EditText et_sh_ysjs_sz;
    private EditText et_sh_ysjs_xz;
    private EditText et_sh_qgyy_sz;
    private EditText et_sh_qgyy_xz;
    private EditText et_sh_rygyp_sz;
    private EditText et_sh_rygyp_xz;
    private EditText et_sh_nlym_sz;
    private EditText et_sh_nlym_xz;
    private EditText et_sh_mh_sz;
    private EditText et_sh_mh_xz;
    private EditText et_sh_lk_sz;
    private EditText et_sh_lk_xz;
    private EditText et_sh_qt_sz;
    private EditText et_sh_qt_xz;
    /**
     * Each JTPM field shows the stored text for one cargo type, while the list_ field of the same
     * type holds the value built from JTPMDM.
     */
    private EditText edt_mpc_jtpm_mt;
    private EditText edt_mpc_jtpm_sy;
    private EditText edt_mpc_jtpm_yy;
    private EditText edt_mpc_jtpm_jsks;
    private EditText edt_mpc_jtpm_gt;
    private EditText edt_mpc_jtpm_kwcl;
    private EditText edt_mpc_jtpm_sn;
    private EditText edt_mpc_jtpm_mc;
    private EditText edt_mpc_jtpm_fjsks;
    private EditText edt_mpc_jtpm_lk;
    private EditText edt_mpc_jtpm_hf;
    private EditText edt_mpc_jtpm_yan;
    private EditText edt_mpc_jtpm_ls;
    private EditText edt_mpc_jtpm_jxsb;
    private EditText edt_mpc_jtpm_hgyl;
    private EditText edt_mpc_jtpm_ysjs;
    private EditText edt_mpc_jtpm_qgyy;
    private EditText edt_mpc_jtpm_rygyp;
    private EditText edt_mpc_jtpm_nlym;
    private EditText edt_mpc_jtpm_mh;
    private EditText edt_mpc_jtpm_qt;
    private String orgcode;
    private String gkcode;
    private String bwcode;

    /**
     * Loads a saved request, keyed by SQDZJ, into the form. It reads the header from XK_QZSQ,
     * cargo rows from XK_QZSQHW and container counts from XK_QZSQJZX. Values are written straight
     * into the bound views, so those views must already be found before this runs.
     */
    public void getQZSQdata(String old_sqdzj) {
        MyDBHelper myDbHelper = new MyDBHelper(this);
        // quotes are doubled so the key cannot break out of the SQL literal
        String sqdzj = old_sqdzj == null ? null : old_sqdzj.replace("'", "''");
        String ColumnName = "XK_QZSQ";
        // The escaped key is placed directly inside the quoted literal. A null key turns into the
        // text null, so the condition matches only a row whose key is that text.
        String condtion = " WHERE SQDZJ='" + sqdzj + "'";
        Cursor cursor = myDbHelper.queryRecordByCondtion(ColumnName, condtion);
        // If no header row exists, the header views and the stored codes are left unchanged. The
        // cargo and container tables are still queried with the same key.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            textvJigou.setText(cursor.getString(cursor.getColumnIndex("SLJGMC")));
            textvPort.setText(cursor.getString(cursor.getColumnIndex("GKMC")));
            textvDock.setText(cursor.getString(cursor.getColumnIndex("TKBW")));
            // YJSJ must be non-null and at least 16 characters long, because only its first 16
            // characters are shown. For example, a value shaped like yyyy-MM-dd HH:mm:ss keeps
            // only its yyyy-MM-dd HH:mm part.
            putintime.setText(cursor.getString(cursor.getColumnIndex("YJSJ")).substring(0, 16));
            edtqcs.setText(cursor.getString(cursor.getColumnIndex("QCS")));
            edthcs.setText(cursor.getString(cursor.getColumnIndex("HCS")));
            // The display names go to the text views, while the matching codes stay in these
            // fields so they can be read later.
            orgcode = cursor.getString(cursor.getColumnIndex("SLJGDM"));
            gkcode = cursor.getString(cursor.getColumnIndex("GKBH"));
            bwcode = cursor.getString(cursor.getColumnIndex("TKBWDM"));
            qzlx = cursor.getInt(cursor.getColumnIndex("QZLX"));
            edt_mpc_lvke_sz.setText(cursor.getString(cursor.getColumnIndex("SZKL")));
            edt_mpc_lvke_xk.setText(cursor.getString(cursor.getColumnIndex("BGKL")));
            edt_mpc_bc_sz_in.setText(cursor.getString(cursor.getColumnIndex("BCSL")));
            edt_mpc_bc_xz_in.setText(cursor.getString(cursor.getColumnIndex("BGBC")));
            voyage_time = cursor.getString(cursor.getColumnIndex("HCSL"));
            ifvoyage = cursor.getInt(cursor.getColumnIndex("SFDQQZ"));
            // Only the value 1 checks rbtn_yes and shows the voyage time layout. Any other value
            // checks rbtn_no and hides that layout.
            if (ifvoyage == 1) {
                rbtn_yes.setChecked(true);
                rbtn_no.setChecked(false);
                llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
            } else {
                rbtn_yes.setChecked(false);
                rbtn_no.setChecked(true);
                llayout_mpc_voyage_time.setVisibility(View.GONE);
            }
            // HCSL is written into the voyage time field whether or not its layout is visible.
            edt_voyage_time.setText(voyage_time);
        }

        ColumnName = "XK_QZSQHW";
        // The same escaped key selects every cargo row of the request.
        condtion = "where SQDZJ = '" + sqdzj + "'";
        cursor = myDbHelper.getAllRecords(ColumnName, condtion);
        if (cursor.getCount() > 0) {
            // Every cargo row is visited, and its KHZLDM selects at most one branch. A null code
            // or a code not listed here matches no equals call and is skipped.
            while (cursor.moveToNext()) {
                String khzldm = cursor.getString(cursor.getColumnIndex("KHZLDM"));
                // Codes 0100 to 1700 all follow the same steps. Each records its layout id in
                // list, makes that layout in view3 visible, fills the two count fields and the
                // JTPM text, replaces the matching list_ field and checks a radio button. If a
                // code appears in two rows, the id is appended twice and the later row's values
                // overwrite the earlier ones.
                if ("0100".equals(khzldm)) {
                    list.add(R.id.ll_cargo_type_1);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_1);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_mt_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_mt_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_mt.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    // On the next line SFWXP is used as a child index into the radio group, so 0
                    // checks the first child and 1 the second. The stored value must be a valid
                    // child index of that group. This holds for every cargo branch below.
                    list_mt = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_mt_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("0200".equals(khzldm)) {
                    list.add(R.id.ll_cargo_shiyou);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_shiyou);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_sy_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_sy_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_sy.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_sy = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_sy_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("0201".equals(khzldm)) {
                    list.add(R.id.ll_cargo_yuanyou);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_yuanyou);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_yy_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_yy_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_yy.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_yy = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_yy_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("0300".equals(khzldm)) {
                    list.add(R.id.ll_cargo_type_2);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_2);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_jsks_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_jsks_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_jsks.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_jsks = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_jsks_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);

                } else if ("0400".equals(khzldm)) {
                    list.add(R.id.ll_cargo_type_3);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_3);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_gt_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_gt_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_gt.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_gt = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_gt_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("0500".equals(khzldm)) {
                    list.add(R.id.ll_cargo_type_4);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_4);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_kwcl_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_kwcl_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_kwcl.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_kwcl = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_kwcl_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("0600".equals(khzldm)) {
                    list.add(R.id.ll_cargo_type_5);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_5);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_sn_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_sn_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_sn.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_sn = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_sn_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("0700".equals(khzldm)) {
                    list.add(R.id.ll_cargo_type_6);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_6);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_mc_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_mc_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_mc.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_mc = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_mc_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("0800".equals(khzldm)) {
                    list.add(R.id.ll_cargo_type_7);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_7);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_fjs_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_fjs_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_fjsks.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_fjsks = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_fjs_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("0801".equals(khzldm)) {
                    list.add(R.id.ll_cargo_type_8);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_8);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_lk_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_lk_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_lk.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_lk = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_lk_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("0900".equals(khzldm)) {
                    list.add(R.id.ll_cargo_huafei);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_huafei);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_hf_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_hf_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_hf.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_hf = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_hf_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("1000".equals(khzldm)) {
                    list.add(R.id.ll_cargo_type_9);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_9);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_yan_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_yan_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_yan.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_yan = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_yan_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("1100".equals(khzldm)) {
                    list.add(R.id.ll_cargo_type_10);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_10);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_ls_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_ls_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_ls.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_ls = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_ls_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("1200".equals(khzldm)) {
                    list.add(R.id.ll_cargo_type_11);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_11);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_jxsb_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_jxsb_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_jxsb.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_jxsb = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_jxsb_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("1300".equals(khzldm)) {
                    list.add(R.id.ll_cargo_huagongyl);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_huagongyl);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_hgyl_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_hgyl_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_hgyl.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_hgyl = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_hgyl_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("1400".equals(khzldm)) {
                    list.add(R.id.ll_cargo_type_12);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_12);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_ysjs_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_ysjs_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_ysjs.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_ysjs = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_ysjs_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("1500".equals(khzldm)) {
                    list.add(R.id.ll_cargo_qinggongyiyao);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_qinggongyiyao);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_qgyy_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_qgyy_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_qgyy.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_qgyy = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_qgyy_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("1501".equals(khzldm)) {
                    list.add(R.id.ll_cargo_type_13);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_13);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_rygyp_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_rygyp_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_rygyp.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_rygyp = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_rygyp_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("1600".equals(khzldm)) {
                    list.add(R.id.ll_cargo_type_14);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_14);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_nlym_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_nlym_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_nlym.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_nlym = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_nlym_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("1601".equals(khzldm)) {
                    list.add(R.id.ll_cargo_type_15);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_15);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_mh_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_mh_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_mh.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_mh = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_mh_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("1700".equals(khzldm)) {
                    list.add(R.id.ll_cargo_type_16);
                    LinearLayout ll = (LinearLayout) view3.findViewById(R.id.ll_cargo_type_16);
                    ll.setVisibility(View.VISIBLE);
                    et_sh_qt_sz.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    et_sh_qt_xz.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                    edt_mpc_jtpm_qt.setText(cursor.getString(cursor.getColumnIndex("JTPM")));
                    list_qt = sl.getList(cursor.getString(cursor.getColumnIndex("JTPMDM")));
                    ((RadioButton) rg_sh_qt_wxp.getChildAt(cursor.getInt(cursor.getColumnIndex("SFWXP")))).setChecked(true);
                } else if ("1800".equals(khzldm)) {
                    // Codes 1800 to 2100 only fill a pair of count fields. They add nothing to
                    // list and change no layout visibility.
                    edtjzx_mpc_szteu_in.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    edtjzx_mpc_xzteu_in.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                } else if ("1900".equals(khzldm)) {
                    edtjzx_mpc_szh_in.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    edtjzx_mpc_xzh_in.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                } else if ("2000".equals(khzldm)) {
                    edt_mpc_szche_in.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    edt_mpc_xzche_in.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                } else if ("2100".equals(khzldm)) {
                    edt_mpc_che_szhuo_in.setText(cursor.getString(cursor.getColumnIndex("SZHL")));
                    edt_mpc_che_xzhuo_in.setText(cursor.getString(cursor.getColumnIndex("BGHL")));
                }
            }

            //10尺集装箱
            ColumnName = "XK_QZSQJZX";
            // The container counts are read only when the cargo query returned at least one row,
            // because this block sits inside that check. A request with containers but no cargo
            // rows shows no container counts. The comments give the mapping: JZXZLDM 001 to 005
            // stand for 10, 20, 35, 40 and 45 foot boxes.
            condtion = " WHERE SQDZJ='" + sqdzj
                    + "' AND JZXZLDM='001'";
            cursor = myDbHelper.queryRecordByCondtion(ColumnName, condtion);
            // Only the first matching row is used. If no row matches, the empty and full counts
            // for this size keep whatever they held before.
            if (cursor.getCount() > 0) {
                // moveToFirst is needed because a new cursor starts before its first row.
                cursor.moveToFirst();
                edtkx10.setText(cursor.getString(cursor
                        .getColumnIndex("KXSL")));
                edtzx10.setText(cursor.getString(cursor
                        .getColumnIndex("ZXSL")));
            }
            //20尺集装箱
            cursor = myDbHelper.queryRecordByCondtion(ColumnName, " WHERE SQDZJ='" + sqdzj + "' AND JZXZLDM='002'");
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                edtkx20.setText(cursor.getString(cursor
                        .getColumnIndex("KXSL")));
                edtzx20.setText(cursor.getString(cursor
                        .getColumnIndex("ZXSL")));
            }
            //35尺集装箱
            cursor = myDbHelper.queryRecordByCondtion(ColumnName, " WHERE SQDZJ='" + sqdzj + "' AND JZXZLDM='003'");
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                edtkx35.setText(cursor.getString(cursor
                        .getColumnIndex("KXSL")));
                edtzx35.setText(cursor.getString(cursor
                        .getColumnIndex("ZXSL")));
            }
            //40尺集装箱
            cursor = myDbHelper.queryRecordByCondtion(ColumnName, " WHERE SQDZJ='" + sqdzj + "' AND JZXZLDM='004'");
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                edtkx40.setText(cursor.getString(cursor
                        .getColumnIndex("KXSL")));
                edtzx40.setText(cursor.getString(cursor
                        .getColumnIndex("ZXSL")));
            }
            //45尺集装箱
            cursor = myDbHelper.queryRecordByCondtion(ColumnName, " WHERE SQDZJ='" + sqdzj + "' AND JZXZLDM='005'");
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                edtkx45.setText(cursor.getString(cursor
                        .getColumnIndex("KXSL")));
                edtzx45.setText(cursor.getString(cursor
                        .getColumnIndex("ZXSL")));
            }
            if (!cursor.isClosed())
                cursor.close();
            myDbHelper.close();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked is never read, so the button id alone decides which branch runs.
        switch (buttonView.getId()) {
            // 无
            case R.id.rbtn_no:
                // rbtn_no shows the tip, the outer voyage layout and the inner voyage layout
                // together.
                llayout_voyage_time.setVisibility(View.VISIBLE);
                llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
                txt_voyage_tip.setVisibility(View.VISIBLE);
                ifvoyage = 1;
                break;

            // rbtn_yes hides the same three views that rbtn_no shows, so the two branches must be
            // kept in step.
            case R.id.rbtn_yes:
                llayout_voyage_time.setVisibility(View.GONE);
                llayout_mpc_voyage_time.setVisibility(View.GONE);
                txt_voyage_tip.setVisibility(View.GONE);
                ifvoyage = 0;
                // The hidden field is emptied, so a value loaded from HCSL or typed earlier does
                // not stay in it.
                edt_voyage_time.setText("");
                break;
        }
    }
}
