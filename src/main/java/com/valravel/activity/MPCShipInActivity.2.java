package com.valravel.activity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.adapter.MyPageAdapter;
import com.valravel.app.BaseActivity;
import java.util.ArrayList;

/**
 * Five-page ViewPager form. This one instance handles clicks, page changes and checkbox changes
 * for every page, so each handler has to tell its sources apart.
 */
public class MPCShipInActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener,
        CompoundButton.OnCheckedChangeListener {
    private TextView bcLast;
    private TextView bgxkLast;
    private String bgyy;
    private LinearLayout bgyy_mpcfinish_layout;
    private TextView btn_commit_mpc_in;
    private Button btn_select_cargo_ok;
    private TextView bwLast;
    private CheckBox cb_feijinshukuangshi;
    private CheckBox cb_gangtie;
    private CheckBox cb_huafei;
    private CheckBox cb_huagong;
    private CheckBox cb_jianzhucailiao;
    private CheckBox cb_jinshukuangshi;
    private CheckBox cb_jixieshebei;
    private CheckBox cb_liangshi;
    private CheckBox cb_linkuang;
    private CheckBox cb_meitan;
    private CheckBox cb_mianhua;
    private CheckBox cb_mucai;
    private CheckBox cb_nonglinyumuchanping;
    private CheckBox cb_qinggongyiyao;
    private CheckBox cb_qita;
    private CheckBox cb_riyonggongyeping;
    private CheckBox cb_shiyou;
    private CheckBox cb_shuini;
    private CheckBox cb_yan;
    private CheckBox cb_yousejinshu;
    private CheckBox cb_yuanyou;
    private TextView cheszhLast;
    private TextView chexzhLast;
    private LinearLayout container_in_changeyy_layout;
    private LinearLayout container_in_sljg_layout;
    private EditText edt_mpc_bc_sz_in;
    private EditText edt_mpc_bc_xz_in;
    private EditText edt_mpc_che_szhuo_in;
    private EditText edt_mpc_che_xzhuo_in;
    private EditText edt_mpc_jtpm_fjsks;
    private EditText edt_mpc_jtpm_gt;
    private EditText edt_mpc_jtpm_hf;
    private EditText edt_mpc_jtpm_hgyl;
    private EditText edt_mpc_jtpm_jsks;
    private EditText edt_mpc_jtpm_jxsb;
    private EditText edt_mpc_jtpm_kwcl;
    private EditText edt_mpc_jtpm_lk;
    private EditText edt_mpc_jtpm_ls;
    private EditText edt_mpc_jtpm_mc;
    private EditText edt_mpc_jtpm_mh;
    private EditText edt_mpc_jtpm_mt;
    private EditText edt_mpc_jtpm_nlym;
    private EditText edt_mpc_jtpm_qgyy;
    private EditText edt_mpc_jtpm_qt;
    private EditText edt_mpc_jtpm_rygyp;
    private EditText edt_mpc_jtpm_sn;
    private EditText edt_mpc_jtpm_sy;
    private EditText edt_mpc_jtpm_yan;
    private EditText edt_mpc_jtpm_ysjs;
    private EditText edt_mpc_jtpm_yy;
    private EditText edt_mpc_lvke_sz;
    private EditText edt_mpc_lvke_xk;
    private EditText edt_mpc_szche_in;
    private EditText edt_mpc_xzche_in;
    private EditText edt_voyage_time;
    private EditText edthcs;
    private EditText edtjzx_mpc_szh_in;
    private EditText edtjzx_mpc_szteu_in;
    private EditText edtjzx_mpc_xzh_in;
    private EditText edtjzx_mpc_xzteu_in;
    private EditText edtkx10;
    private EditText edtkx20;
    private EditText edtkx35;
    private EditText edtkx40;
    private EditText edtkx45;
    private EditText edtqcs;
    private EditText edtx_mpc_sbmm;
    private EditText edtzx10;
    private EditText edtzx20;
    private EditText edtzx35;
    private EditText edtzx40;
    private EditText edtzx45;
    private EditText et_sh_fjs_sz;
    private EditText et_sh_fjs_xz;
    private EditText et_sh_gt_sz;
    private EditText et_sh_gt_xz;
    private EditText et_sh_hf_sz;
    private EditText et_sh_hf_xz;
    private EditText et_sh_hgyl_sz;
    private EditText et_sh_hgyl_xz;
    private EditText et_sh_jsks_sz;
    private EditText et_sh_jsks_xz;
    private EditText et_sh_jxsb_sz;
    private EditText et_sh_jxsb_xz;
    private EditText et_sh_kwcl_sz;
    private EditText et_sh_kwcl_xz;
    private EditText et_sh_lk_sz;
    private EditText et_sh_lk_xz;
    private EditText et_sh_ls_sz;
    private EditText et_sh_ls_xz;
    private EditText et_sh_mc_sz;
    private EditText et_sh_mc_xz;
    private EditText et_sh_mh_sz;
    private EditText et_sh_mh_xz;
    private EditText et_sh_mt_sz;
    private EditText et_sh_mt_xz;
    private EditText et_sh_nlym_sz;
    private EditText et_sh_nlym_xz;
    private EditText et_sh_qgyy_sz;
    private EditText et_sh_qgyy_xz;
    private EditText et_sh_qt_sz;
    private EditText et_sh_qt_xz;
    private EditText et_sh_rygyp_sz;
    private EditText et_sh_rygyp_xz;
    private View view1;

    /**
     * Builds the five pages, looks up their widgets and wires the click listeners. When bgyy is
     * set, it also locks the institution choice and fills in the earlier request. The widget
     * fields stay null until this method has run.
     */
    private void initContentView() {

        viewPager = (ViewPager) findViewById(R.id.vPager_mpcship_in);

        views = new ArrayList<View>();

        LayoutInflater inflater = getLayoutInflater();

        // 5个界面(布局)
        view1 = inflater.inflate(R.layout.container_in_view1, null);
        view2 = inflater.inflate(R.layout.mpc_ship_in_view2, null);
        view3 = inflater.inflate(R.layout.mpc_cargos, null);
        view4 = inflater.inflate(R.layout.mpc_ship_in_view4, null);
        view5 = inflater.inflate(R.layout.mpc_ship_in_view5, null);

        // Insertion order is page order: view1 is position 0 and view5 is position 4. Reordering
        // these lines reorders the pages that the adapter and the page-change callbacks see.
        views.add(view1);
        views.add(view2);
        views.add(view3);
        views.add(view4);
        views.add(view5);

        viewPager.setAdapter(new MyPageAdapter(views));

        // Page-change callbacks report positions in the order the pages were added above.
        viewPager.setOnPageChangeListener(this);

        // Runs after the adapter is set but before any widget lookup below, so the fields this
        // method assigns further down are not yet set when it runs.
        initvoyage();

        // view1
        textvJigou = (TextView) view1.findViewById(R.id.textv_jigou_in);
        textvPort = (TextView) view1.findViewById(R.id.textv_port_in);
        textvDock = (TextView) view1.findViewById(R.id.textv_dock_in);
        putintime = (TextView) view1.findViewById(R.id.textv_time_in);
        edtqcs = (EditText) view1.findViewById(R.id.edtv_qcs_in);
        edthcs = (EditText) view1.findViewById(R.id.edtv_hcs_in);
        ll_sqd_gk_in = (LinearLayout) view1.findViewById(R.id.ll_sqd_gk_in);
        ll_sqd_bw_in = (LinearLayout) view1.findViewById(R.id.ll_sqd_bw_in);
        ll_sqd_timeselect_in = (LinearLayout) view1.findViewById(R.id.ll_sqd_timeselect_in);
        // One listener serves all of these. onClick tells them apart by view id. The row and its
        // image button are both registered, so a tap on either one reaches onClick.
        ll_sqd_gk_in.setOnClickListener(this);
        ll_sqd_bw_in.setOnClickListener(this);
        ll_sqd_timeselect_in.setOnClickListener(this);

        ibtnSelectJG = (ImageButton) view1.findViewById(R.id.ibtn_jigou_in);
        ivSelectPort = (ImageButton) view1.findViewById(R.id.ibtn_gkselect_in);
        ivSelectDock = (ImageButton) view1.findViewById(R.id.ibtn_bwselect_in);
        timeBtn = (ImageButton) view1.findViewById(R.id.ibtn_time_in);
        ibtnSelectJG.setOnClickListener(this);
        ivSelectPort.setOnClickListener(this);
        ivSelectDock.setOnClickListener(this);
        timeBtn.setOnClickListener(this);

        // view2
        edt_mpc_lvke_sz= (EditText)view2.findViewById(R.id.edt_mpc_lvke_sz);
        edt_mpc_lvke_xk= (EditText) view2.findViewById(R.id.edt_mpc_lvke_xk);
        edt_mpc_szche_in= (EditText) view2.findViewById(R.id.edt_mpc_szche_in);
        edt_mpc_xzche_in= (EditText) view2.findViewById(R.id.edt_mpc_xzche_in);
        edt_mpc_che_szhuo_in= (EditText) view2.findViewById(R.id.edt_mpc_che_szhuo_in);
        edt_mpc_che_xzhuo_in= (EditText) view2.findViewById(R.id.edt_mpc_che_xzhuo_in);
        edt_mpc_bc_sz_in= (EditText) view2.findViewById(R.id.edt_mpc_bc_sz_in);
        edt_mpc_bc_xz_in= (EditText) view2.findViewById(R.id.edt_mpc_bc_xz_in);

        // view3
        ll_xzhw_ck = (LinearLayout) view3.findViewById(R.id.ll_xzhw_ck);
        btn_select_cargo_ok = (Button) view3.findViewById(R.id.btn_select_cargo_ok);

        // The third page repeats one widget set per cargo kind, 21 kinds in all: a checkbox, a
        // name label, an sz/xz pair, a radio group and a jtpm field. Adding or removing a kind
        // means changing every group below.
        cb_meitan = (CheckBox) view3.findViewById(R.id.cb_meitan);
        cb_shiyou = (CheckBox) view3.findViewById(R.id.cb_shiyou);
        cb_yuanyou = (CheckBox) view3.findViewById(R.id.cb_yuanyou);
        cb_jinshukuangshi = (CheckBox) view3.findViewById(R.id.cb_jinshukuangshi);
        cb_gangtie = (CheckBox) view3.findViewById(R.id.cb_gangtie);
        cb_jianzhucailiao = (CheckBox) view3.findViewById(R.id.cb_jianzhucailiao);
        cb_shuini = (CheckBox) view3.findViewById(R.id.cb_shuini);
        cb_mucai = (CheckBox) view3.findViewById(R.id.cb_mucai);
        cb_feijinshukuangshi = (CheckBox) view3.findViewById(R.id.cb_feijinshukuangshi);
        cb_linkuang = (CheckBox) view3.findViewById(R.id.cb_linkuang);
        cb_huafei = (CheckBox) view3.findViewById(R.id.cb_huafei);
        cb_yan = (CheckBox) view3.findViewById(R.id.cb_yan);
        cb_liangshi = (CheckBox) view3.findViewById(R.id.cb_liangshi);
        cb_jixieshebei = (CheckBox) view3.findViewById(R.id.cb_jixieshebei);
        cb_huagong = (CheckBox) view3.findViewById(R.id.cb_huagong);
        cb_yousejinshu = (CheckBox) view3.findViewById(R.id.cb_yousejinshu);
        cb_qinggongyiyao = (CheckBox) view3.findViewById(R.id.cb_qinggongyiyao);
        cb_riyonggongyeping = (CheckBox) view3.findViewById(R.id.cb_riyonggongyeping);
        cb_nonglinyumuchanping = (CheckBox) view3.findViewById(R.id.cb_nonglinyumuchanping);
        cb_mianhua = (CheckBox) view3.findViewById(R.id.cb_mianhua);
        cb_qita = (CheckBox) view3.findViewById(R.id.cb_qita);

        btn_select_cargo_ok.setOnClickListener(this);

        tv_sh_mt_name= (TextView) view3.findViewById(R.id.tv_sh_mt_name);
        tv_sh_sy_name= (TextView) view3.findViewById(R.id.tv_sh_sy_name);
        tv_sh_yy_name= (TextView) view3.findViewById(R.id.tv_sh_yy_name);
        tv_sh_jsks_name= (TextView) view3.findViewById(R.id.tv_sh_jsks_name);
        tv_sh_gt_name= (TextView) view3.findViewById(R.id.tv_sh_gt_name);
        tv_sh_kwcl_name= (TextView) view3.findViewById(R.id.tv_sh_kwcl_name);
        tv_sh_sn_name= (TextView) view3.findViewById(R.id.tv_sh_sn_name);
        tv_sh_mc_name= (TextView) view3.findViewById(R.id.tv_sh_mc_name);
        tv_sh_fjs_name= (TextView) view3.findViewById(R.id.tv_sh_fjs_name);
        tv_sh_lk_name= (TextView) view3.findViewById(R.id.tv_sh_lk_name);
        tv_sh_hf_name= (TextView) view3.findViewById(R.id.tv_sh_hf_name);
        tv_sh_yan_name= (TextView) view3.findViewById(R.id.tv_sh_yan_name);
        tv_sh_ls_name= (TextView) view3.findViewById(R.id.tv_sh_ls_name);
        tv_sh_jxsb_name= (TextView) view3.findViewById(R.id.tv_sh_jxsb_name);
        tv_sh_hgyl_name= (TextView) view3.findViewById(R.id.tv_sh_hgyl_name);
        tv_sh_ysjs_name= (TextView) view3.findViewById(R.id.tv_sh_ysjs_name);
        tv_sh_qgyy_name= (TextView) view3.findViewById(R.id.tv_sh_qgyy_name);
        tv_sh_rygyp_name= (TextView) view3.findViewById(R.id.tv_sh_rygyp_name);
        tv_sh_nlym_name= (TextView) view3.findViewById(R.id.tv_sh_nlym_name);
        tv_sh_mh_name= (TextView) view3.findViewById(R.id.tv_sh_mh_name);
        tv_sh_qt_name= (TextView) view3.findViewById(R.id.tv_sh_qt_name);


        et_sh_mt_sz= (EditText) view3.findViewById(R.id.et_sh_mt_sz);
        et_sh_mt_xz= (EditText) view3.findViewById(R.id.et_sh_mt_xz);
        et_sh_sy_sz= (EditText) view3.findViewById(R.id.et_sh_sy_sz);
        et_sh_sy_xz= (EditText) view3.findViewById(R.id.et_sh_sy_xz);
        et_sh_yy_sz= (EditText) view3.findViewById(R.id.et_sh_yy_sz);
        et_sh_yy_xz= (EditText) view3.findViewById(R.id.et_sh_yy_xz);
        et_sh_jsks_sz= (EditText) view3.findViewById(R.id.et_sh_jsks_sz);
        et_sh_jsks_xz= (EditText) view3.findViewById(R.id.et_sh_jsks_xz);
        et_sh_gt_sz= (EditText) view3.findViewById(R.id.et_sh_gt_sz);
        et_sh_gt_xz= (EditText) view3.findViewById(R.id.et_sh_gt_xz);
        et_sh_kwcl_sz= (EditText) view3.findViewById(R.id.et_sh_kwcl_sz);
        et_sh_kwcl_xz= (EditText) view3.findViewById(R.id.et_sh_kwcl_xz);
        et_sh_sn_sz= (EditText) view3.findViewById(R.id.et_sh_sn_sz);
        et_sh_sn_xz= (EditText) view3.findViewById(R.id.et_sh_sn_xz);
        et_sh_mc_sz= (EditText) view3.findViewById(R.id.et_sh_mc_sz);
        et_sh_mc_xz= (EditText) view3.findViewById(R.id.et_sh_mc_xz);
        et_sh_fjs_sz= (EditText) view3.findViewById(R.id.et_sh_fjs_sz);
        et_sh_fjs_xz= (EditText) view3.findViewById(R.id.et_sh_fjs_xz);
        et_sh_lk_sz= (EditText) view3.findViewById(R.id.et_sh_lk_sz);
        et_sh_lk_xz= (EditText) view3.findViewById(R.id.et_sh_lk_xz);
        et_sh_hf_sz= (EditText) view3.findViewById(R.id.et_sh_hf_sz);
        et_sh_hf_xz= (EditText) view3.findViewById(R.id.et_sh_hf_xz);
        et_sh_yan_sz= (EditText) view3.findViewById(R.id.et_sh_yan_sz);
        et_sh_yan_xz= (EditText) view3.findViewById(R.id.et_sh_yan_xz);
        et_sh_ls_sz= (EditText) view3.findViewById(R.id.et_sh_ls_sz);
        et_sh_ls_xz= (EditText) view3.findViewById(R.id.et_sh_ls_xz);
        et_sh_jxsb_sz= (EditText) view3.findViewById(R.id.et_sh_jxsb_sz);
        et_sh_jxsb_xz= (EditText) view3.findViewById(R.id.et_sh_jxsb_xz);
        et_sh_hgyl_sz= (EditText) view3.findViewById(R.id.et_sh_hgyl_sz);
        et_sh_hgyl_xz= (EditText) view3.findViewById(R.id.et_sh_hgyl_xz);
        et_sh_ysjs_sz= (EditText) view3.findViewById(R.id.et_sh_ysjs_sz);
        et_sh_ysjs_xz= (EditText) view3.findViewById(R.id.et_sh_ysjs_xz);
        et_sh_qgyy_sz= (EditText) view3.findViewById(R.id.et_sh_qgyy_sz);
        et_sh_qgyy_xz= (EditText) view3.findViewById(R.id.et_sh_qgyy_xz);
        et_sh_rygyp_sz= (EditText) view3.findViewById(R.id.et_sh_rygyp_sz);
        et_sh_rygyp_xz= (EditText) view3.findViewById(R.id.et_sh_rygyp_xz);
        et_sh_nlym_sz= (EditText) view3.findViewById(R.id.et_sh_nlym_sz);
        et_sh_nlym_xz= (EditText) view3.findViewById(R.id.et_sh_nlym_xz);
        et_sh_mh_sz= (EditText) view3.findViewById(R.id.et_sh_mh_sz);
        et_sh_mh_xz= (EditText) view3.findViewById(R.id.et_sh_mh_xz);
        et_sh_qt_sz= (EditText) view3.findViewById(R.id.et_sh_qt_sz);
        et_sh_qt_xz= (EditText) view3.findViewById(R.id.et_sh_qt_xz);


        rg_sh_mt_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_mt_wxp);
        rg_sh_sy_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_sy_wxp);
        rg_sh_yy_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_yy_wxp);
        rg_sh_jsks_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_jsks_wxp);
        rg_sh_gt_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_gt_wxp);
        rg_sh_kwcl_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_kwcl_wxp);
        rg_sh_sn_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_sn_wxp);
        rg_sh_mc_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_mc_wxp);
        rg_sh_fjs_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_fjs_wxp);
        rg_sh_lk_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_lk_wxp);
        rg_sh_hf_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_hf_wxp);
        rg_sh_yan_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_yan_wxp);
        rg_sh_ls_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_ls_wxp);
        rg_sh_jxsb_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_jxsb_wxp);
        rg_sh_hgyl_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_hgyl_wxp);
        rg_sh_ysjs_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_ysjs_wxp);
        rg_sh_qgyy_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_qgyy_wxp);
        rg_sh_rygyp_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_rygyp_wxp);
        rg_sh_nlym_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_nlym_wxp);
        rg_sh_mh_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_mh_wxp);
        rg_sh_qt_wxp= (RadioGroup) view3.findViewById(R.id.rg_sh_qt_wxp);



        edt_mpc_jtpm_mt= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_mt);
        edt_mpc_jtpm_jsks= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_jsks);
        edt_mpc_jtpm_gt= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_gt);
        edt_mpc_jtpm_kwcl= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_kwcl);
        edt_mpc_jtpm_sn= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_sn);
        edt_mpc_jtpm_mc= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_mc);
        edt_mpc_jtpm_fjsks= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_fjsks);
        edt_mpc_jtpm_lk= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_lk);
        edt_mpc_jtpm_yan= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_yan);
        edt_mpc_jtpm_ls= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_ls);
        edt_mpc_jtpm_jxsb= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_jxsb);
        edt_mpc_jtpm_ysjs= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_ysjs);
        edt_mpc_jtpm_rygyp= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_rygyp);
        edt_mpc_jtpm_nlym= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_nlym);
        edt_mpc_jtpm_mh= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_mh);
        edt_mpc_jtpm_qt= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_qt);
        edt_mpc_jtpm_sy= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_sy);
        edt_mpc_jtpm_yy= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_yy);
        edt_mpc_jtpm_hf= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_hf);
        edt_mpc_jtpm_hgyl= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_hgyl);
        edt_mpc_jtpm_qgyy= (EditText) view3.findViewById(R.id.edt_mpc_jtpm_qgyy);


        // These text fields send clicks to the same onClick as the buttons, so each must be
        // matched there by its id. The two blocks differ only in order, and registration order has
        // no effect.
        edt_mpc_jtpm_sy.setOnClickListener(this);
        edt_mpc_jtpm_yy.setOnClickListener(this);
        edt_mpc_jtpm_hf.setOnClickListener(this);
        edt_mpc_jtpm_hgyl.setOnClickListener(this);
        edt_mpc_jtpm_qgyy.setOnClickListener(this);

        edt_mpc_jtpm_mt.setOnClickListener(this);
        edt_mpc_jtpm_jsks.setOnClickListener(this);
        edt_mpc_jtpm_gt.setOnClickListener(this);
        edt_mpc_jtpm_kwcl.setOnClickListener(this);
        edt_mpc_jtpm_sn.setOnClickListener(this);
        edt_mpc_jtpm_mc.setOnClickListener(this);
        edt_mpc_jtpm_fjsks.setOnClickListener(this);
        edt_mpc_jtpm_lk.setOnClickListener(this);
        edt_mpc_jtpm_yan.setOnClickListener(this);
        edt_mpc_jtpm_ls.setOnClickListener(this);
        edt_mpc_jtpm_jxsb.setOnClickListener(this);
        edt_mpc_jtpm_ysjs.setOnClickListener(this);
        edt_mpc_jtpm_rygyp.setOnClickListener(this);
        edt_mpc_jtpm_nlym.setOnClickListener(this);
        edt_mpc_jtpm_mh.setOnClickListener(this);
        edt_mpc_jtpm_qt.setOnClickListener(this);


        // view4
        edtjzx_mpc_szh_in= (EditText) view4.findViewById(R.id.edtjzx_mpc_szh_in);
        edtjzx_mpc_xzh_in= (EditText) view4.findViewById(R.id.edtjzx_mpc_xzh_in);
        edtjzx_mpc_szteu_in= (EditText) view4.findViewById(R.id.edtjzx_mpc_szteu_in);
        edtjzx_mpc_xzteu_in= (EditText) view4.findViewById(R.id.edtjzx_mpc_xzteu_in);
        // A hint set here overrides any hint the layout gives this field.
        edtjzx_mpc_xzteu_in.setHint("不填将自动计算");

        // Field names put the kind first (kx, zx), while the ids put the size first (edt_10_kx).
        // Pair fields by id when adding a size. Each size, 10, 20, 35, 40 and 45, has one kx field
        // and one zx field.
        edtkx10= (EditText) view4.findViewById(R.id.edt_10_kx);
        edtkx20= (EditText) view4.findViewById(R.id.edt_20_kx);
        edtkx35= (EditText) view4.findViewById(R.id.edt_35_kx);
        edtkx40= (EditText) view4.findViewById(R.id.edt_40_kx);
        edtkx45= (EditText) view4.findViewById(R.id.edt_45_kx);
        edtzx10= (EditText) view4.findViewById(R.id.edt_10_zx);
        edtzx20= (EditText) view4.findViewById(R.id.edt_20_zx);
        edtzx35= (EditText) view4.findViewById(R.id.edt_35_zx);
        edtzx40= (EditText) view4.findViewById(R.id.edt_40_zx);
        edtzx45= (EditText) view4.findViewById(R.id.edt_45_zx);


        // view5
        sljgLast = (TextView) view5.findViewById(R.id.textv_jigou_mpcfinish_in);
        gkLast = (TextView) view5.findViewById(R.id.textv_gk_mpcfinish_in);
        bwLast = (TextView) view5.findViewById(R.id.textv_bw_mpcfinish_in);
        ydTimeLast = (TextView) view5.findViewById(R.id.textv_yuditime_mpcfinish_in);
        qcsLast = (TextView) view5.findViewById(R.id.textv_qcs_mpcfinish_in);
        hcsLast = (TextView) view5.findViewById(R.id.textv_hcs_mpcfinish_in);
        szkLast = (TextView) view5.findViewById(R.id.textv_szklfinish_mpc_in);
        bgxkLast = (TextView) view5.findViewById(R.id.textv_bgxkfinish_mpc_in);
        szcheLast = (TextView) view5.findViewById(R.id.textv_szcfinish_mpc_in);
        xzcheLast = (TextView) view5.findViewById(R.id.textv_xzcfinish_mpc_in);
        cheszhLast = (TextView) view5.findViewById(R.id.textv_che_szhfinish_mpc_in);
        chexzhLast = (TextView) view5.findViewById(R.id.textv_che_xzhfinish_mpc_in);
        bcLast = (TextView) view5.findViewById(R.id.textv_bcfinish_mpc_in);
        jzbcLast = (TextView) view5.findViewById(R.id.textv_jzbcfinish_mpc_in);
        lv_finish_cargo = (ListView) view5.findViewById(R.id.listv_mpcfinish_cargo);

        jzxszhLast = (TextView) view5.findViewById(R.id.textv_jzxszh_mpcfinish_in);
        jzxxzhLast = (TextView) view5.findViewById(R.id.textv_jzxxzh_mpcfinish_in);
        jzxszteuLast = (TextView) view5.findViewById(R.id.textv_jzxszteu_mpcfinish_in);
        jzxxzteuLast = (TextView) view5.findViewById(R.id.textv_jzxxzteu_mpcfinish_in);

        kx10Last = (TextView) view5.findViewById(R.id.textv_kx10_mpcfinish_in);
        zx10Last = (TextView) view5.findViewById(R.id.textv_zx10_mpcfinish_in);
        kx20Last = (TextView) view5.findViewById(R.id.textv_kx20_mpcfinish_in);
        zx20Last = (TextView) view5.findViewById(R.id.textv_zx20_mpcfinish_in);
        kx35Last = (TextView) view5.findViewById(R.id.textv_kx35_mpcfinish_in);
        zx35Last = (TextView) view5.findViewById(R.id.textv_zx35_mpcfinish_in);
        kx40Last = (TextView) view5.findViewById(R.id.textv_kx40_mpcfinish_in);
        zx40Last = (TextView) view5.findViewById(R.id.textv_zx40_mpcfinish_in);
        kx45Last = (TextView) view5.findViewById(R.id.textv_kx45_mpcfinish_in);
        zx45Last = (TextView) view5.findViewById(R.id.textv_zx45_mpcfinish_in);

        // Field numbers are one lower than the row ids: tbr1 is tableRow2mpc, through tbr5, which
        // is tableRow6mpc.
        tbr1 = (TableRow) view5.findViewById(R.id.tableRow2mpc);
        tbr2 = (TableRow) view5.findViewById(R.id.tableRow3mpc);
        tbr3 = (TableRow) view5.findViewById(R.id.tableRow4mpc);
        tbr4 = (TableRow) view5.findViewById(R.id.tableRow5mpc);
        tbr5 = (TableRow) view5.findViewById(R.id.tableRow6mpc);

        edtx_mpc_sbmm = (EditText) view5.findViewById(R.id.edtx_mpc_sbmm);

        btn_commit_mpc_in = (TextView) view5.findViewById(R.id.btn_commit_mpc_in);
        btn_commit_mpc_in.setOnClickListener(this);



        // 受理机构切换
        container_in_sljg_layout = (LinearLayout) view1.findViewById(R.id.container_in_sljg_layout);
        container_in_sljg_layout.setOnClickListener(this);
        container_in_changeyy_layout = (LinearLayout) view1.findViewById(R.id.container_in_changeyy_layout);
        ibtnSelect_yy = (ImageButton) view1.findViewById(R.id.ibtn_container_changeyy);

        textv_yy = (TextView) view1.findViewById(R.id.textv_container_change_yy);
        // This layout is on the fifth page and is made visible only for a change request.
        bgyy_mpcfinish_layout = (LinearLayout) view5.findViewById(R.id.bgyy_mpcfinish_layout);
        textv_bgyy_mpcfinish_in = (TextView) view5.findViewById(R.id.textv_bgyy_mpcfinish_in);

        // 变更申请时锁定受理机构并回填原申请数据
        if (bgyy != null) {
            bgyy_mpcfinish_layout.setVisibility(View.VISIBLE);

            // INVISIBLE rather than GONE keeps the button's space, so the surrounding layout does
            // not shift.
            ibtnSelectJG.setVisibility(View.INVISIBLE);
            container_in_sljg_layout.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.cxyy));
            // Turning off the click here is what stops the institution from being changed. Hiding
            // the button alone would leave the listener registered on this layout active.
            container_in_sljg_layout.setClickable(false);


            container_in_changeyy_layout.setVisibility(View.VISIBLE);

            textv_yy.setText(bgyy);
            // Set only for a change request, so the reason selector does nothing otherwise.
            ibtnSelect_yy.setOnClickListener(this);

            // The cargo selection area is hidden only for a change request.
            ll_xzhw_ck.setVisibility(View.GONE);

            // Runs before ifvoyage and voyage_time are read below. If this call is what sets them,
            // it has to finish first.
            getQZSQdata(old_sqdzj);

            // Only the value 1 selects yes and shows the voyage-time row. Any other value,
            // including 0, selects no and hides the row.
            if (ifvoyage == 1) {
                // Both buttons are set explicitly so neither keeps its layout default.
                rbtn_yes.setChecked(true);
                rbtn_no.setChecked(false);
                llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
            } else {
                rbtn_yes.setChecked(false);
                rbtn_no.setChecked(true);
                llayout_mpc_voyage_time.setVisibility(View.GONE);
            }
            // Written even when the voyage row is hidden, so switching to yes later shows the
            // value already set.
            edt_voyage_time.setText(voyage_time);

        }

    }


}
