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
 * Multi-page form hosted in a ViewPager. The activity is the single click, page-change and
 * checked-change listener for its widgets, so those callbacks must tell widgets apart by the view
 * they receive.
 */
public class MPCShipOutActivity extends BaseActivity implements View.OnClickListener,
		ViewPager.OnPageChangeListener, CompoundButton.OnCheckedChangeListener {
	
	/**
	 * These input fields span pages two, four and five. The page each one belongs to is set by the
	 * view it is looked up from in initContentView.
	 */
	private EditText edt_mpc_lvke_sz, edt_mpc_lvke_xk, edt_mpc_szche_in,
			edt_mpc_che_szhuo_in, edtjzx_mpc_szh_in, edtjzx_mpc_szteu_in,edtjzx_mpc_xzh_in,
			edtjzx_mpc_xzteu_in, edtx_mpc_sbmm, edt_mpc_bc_sz_in, edt_mpc_bc_xz_in,
			edt_mpc_xzche_in, edt_mpc_che_xzhuo_in;

	private TextView btn_commit_mpc_in;

	// 最终界面控件
	private TextView bwLast, cheszhLast, chexzhLast, bcLast, bgxkLast;

	private LinearLayout bgyy_mpcfinish_layout;

	/**
	 * These fields belong to the first page (edtQianCS, edtHouCS) and the fourth page (the kx/zx
	 * size inputs).
	 */
	private EditText edtQianCS, edtHouCS, edtkx10, edtkx20, edtkx35, edtkx40,
			edtkx45, edtzx10, edtzx20, edtzx35, edtzx40, edtzx45;

	private LinearLayout bowei_out_layout;
	private LinearLayout container_out_sljg_layout, container_out_changeyy_layout;

	/**
	 * This is one checkbox per cargo type on the third page, in the same order as the cargo label
	 * and input groups.
	 */
	private CheckBox cb_meitan, cb_shiyou, cb_yuanyou, cb_jinshukuangshi,
			cb_gangtie, cb_jianzhucailiao, cb_shuini, cb_mucai,
			cb_feijinshukuangshi, cb_linkuang, cb_huafei, cb_yan, cb_liangshi,
			cb_jixieshebei, cb_huagong, cb_yousejinshu, cb_qinggongyiyao,
			cb_riyonggongyeping, cb_nonglinyumuchanping, cb_mianhua, cb_qita;

	private Button btn_select_cargo_ok;

	/**
	 * A non-null value puts initContentView into change-reason mode. The text is also shown as the
	 * selected reason on the first page.
	 */
	private String bgyy;

	private EditText edt_voyage_time;

	private EditText et_sh_mt_sz, et_sh_mt_xz,
			et_sh_jsks_sz, et_sh_jsks_xz,
			et_sh_gt_sz, et_sh_gt_xz, et_sh_kwcl_sz, et_sh_kwcl_xz,
			et_sh_mc_sz, et_sh_mc_xz, et_sh_fjs_sz,
			et_sh_fjs_xz, et_sh_lk_sz, et_sh_lk_xz, et_sh_hf_sz, et_sh_hf_xz,
			et_sh_ls_sz, et_sh_ls_xz,
			et_sh_jxsb_sz, et_sh_jxsb_xz, et_sh_hgyl_sz, et_sh_hgyl_xz,
			et_sh_qgyy_sz, et_sh_qgyy_xz,
			et_sh_rygyp_sz, et_sh_nlym_sz, et_sh_nlym_xz,
			et_sh_mh_sz, et_sh_mh_xz, et_sh_qt_sz, et_sh_qt_xz;

	/**
	 * This is one jtpm input per cargo type. Each also routes taps to onClick.
	 */
	private EditText edt_mpc_jtpm_mt, edt_mpc_jtpm_jsks, edt_mpc_jtpm_gt,
			edt_mpc_jtpm_kwcl, edt_mpc_jtpm_sn, edt_mpc_jtpm_mc,
			edt_mpc_jtpm_fjsks, edt_mpc_jtpm_lk, edt_mpc_jtpm_yan,
			edt_mpc_jtpm_ls, edt_mpc_jtpm_jxsb, edt_mpc_jtpm_ysjs,
			edt_mpc_jtpm_rygyp, edt_mpc_jtpm_nlym, edt_mpc_jtpm_mh,
			edt_mpc_jtpm_qt, edt_mpc_jtpm_sy, edt_mpc_jtpm_yy,
			edt_mpc_jtpm_hf, edt_mpc_jtpm_hgyl, edt_mpc_jtpm_qgyy;

	/**
	 * Builds the five pager pages and binds every widget the activity uses. All lookups go through
	 * the inflated page roots, because the pages may not yet be attached to the activity window
	 * when this runs.
	 */
	private void initContentView() {
		viewPager = (ViewPager) findViewById(R.id.vPager_mpcship_in);
		views = new ArrayList<View>();
		LayoutInflater inflater = getLayoutInflater();
		// Inflated with a null parent, so the layout_* attributes on each page's root element are
		// not applied.
		view1 = inflater.inflate(R.layout.container_out_view1, null);
		view2 = inflater.inflate(R.layout.mpc_ship_in_view2, null);
		view3 = inflater.inflate(R.layout.mpc_cargos, null);
		view4 = inflater.inflate(R.layout.mpc_ship_in_view4, null);
		view5 = inflater.inflate(R.layout.mpc_ship_in_view5, null);
		// Add order is the page index: view1 is page 0 and view5 is page 4. Reordering these lines
		// changes which page any index-based handling sees.
		views.add(view1);
		views.add(view2);
		views.add(view3);
		views.add(view4);
		views.add(view5);
		viewPager.setAdapter(new MyPageAdapter(views));
		// The activity receives page changes itself, so its page-change callbacks cover all five
		// indices.
		viewPager.setOnPageChangeListener(this);

		// view1
		initvoyage();
		tvJigou = (TextView) view1.findViewById(R.id.textv_jigou_out);
		tvNextOrg = (TextView) view1.findViewById(R.id.textv_nextjigou_out);
		tvPort = (TextView) view1.findViewById(R.id.textv_gk_out);
		tvDock = (TextView) view1.findViewById(R.id.textv_bw_out);
		tvTime = (TextView) view1.findViewById(R.id.textv_time_out);
		edtQianCS = (EditText) view1.findViewById(R.id.edit_qcs_out);
		edtHouCS = (EditText) view1.findViewById(R.id.edit_hcs_out);

		ibtnSelectJG = (ImageButton) view1.findViewById(R.id.ibtn_jigou_out);
		ibtnSelectNextJG = (ImageButton) view1
				.findViewById(R.id.ibtn_nextjigou_out);
		ibtnSelectPort = (ImageButton) view1.findViewById(R.id.ibtn_gk_out);
		ibtnSelectDock = (ImageButton) view1.findViewById(R.id.ibtn_bw_out);
		ibtnTime = (ImageButton) view1.findViewById(R.id.ibtn_time_out);

		// Both the image buttons and the surrounding rows (wired below) send taps to onClick.
		// onClick can therefore receive either id for the same field.
		ibtnSelectJG.setOnClickListener(this);
		ibtnSelectNextJG.setOnClickListener(this);
		ibtnSelectPort.setOnClickListener(this);
		ibtnSelectDock.setOnClickListener(this);
		ibtnTime.setOnClickListener(this);

		next_sljg_layout = (LinearLayout) view1.findViewById(R.id.next_sljg_layout);
		yuligk_out_layout=(LinearLayout) view1.findViewById(R.id.yuligk_out_layout);
		bowei_out_layout=(LinearLayout) view1.findViewById(R.id.bowei_out_layout);
		yulitime_out_layout=(LinearLayout) view1.findViewById(R.id.yulitime_out_layout);

		next_sljg_layout.setOnClickListener(this);
		yuligk_out_layout.setOnClickListener(this);
		bowei_out_layout.setOnClickListener(this);
		yulitime_out_layout.setOnClickListener(this);

		// view2
		edt_mpc_lvke_sz = (EditText) view2.findViewById(R.id.edt_mpc_lvke_sz);
		edt_mpc_lvke_xk = (EditText) view2.findViewById(R.id.edt_mpc_lvke_xk);
		edt_mpc_szche_in = (EditText) view2
				.findViewById(R.id.edt_mpc_szche_in);
		edt_mpc_xzche_in = (EditText) view2.findViewById(R.id.edt_mpc_xzche_in);
		edt_mpc_che_szhuo_in = (EditText) view2
				.findViewById(R.id.edt_mpc_che_szhuo_in);
		edt_mpc_che_xzhuo_in = (EditText) view2
				.findViewById(R.id.edt_mpc_che_xzhuo_in);
		edt_mpc_bc_sz_in = (EditText) view2.findViewById(R.id.edt_mpc_bc_sz_in);
		edt_mpc_bc_xz_in = (EditText) view2.findViewById(R.id.edt_mpc_bc_xz_in);

		textv_mpc_bgsk = (TextView) view2.findViewById(R.id.textv_mpc_bgsk);
		textv_mpc_zzche = (TextView) view2.findViewById(R.id.textv_mpc_zzche);
		textv_mpc_zzhuo = (TextView) view2.findViewById(R.id.textv_mpc_zzhuo);
		textv_mpc_jjbc = (TextView) view2.findViewById(R.id.textv_mpc_jjbc);

		// These labels are set in code, so they override whatever the layout file holds. The
		// summary page sets matching labels below, and the two sets should be changed together.
		textv_mpc_bgsk.setText("本港上客：");
		textv_mpc_zzche.setText("装载车：");
		textv_mpc_zzhuo.setText("装载货：");
		textv_mpc_jjbc.setText("加载驳船：");

		// view3
		ll_xzhw_ck = (LinearLayout) view3.findViewById(R.id.ll_xzhw_ck);
		btn_select_cargo_ok = (Button) view3
				.findViewById(R.id.btn_select_cargo_ok);

		// There are twenty-one cargo checkboxes. Each cargo also has a name label, an _sz/_xz
		// input pair, a RadioGroup, a tag and a jtpm input below. Adding a cargo means adding one
		// of each, or the groups fall out of step.
		cb_meitan = (CheckBox) view3.findViewById(R.id.cb_meitan);
		cb_shiyou = (CheckBox) view3.findViewById(R.id.cb_shiyou);
		cb_yuanyou = (CheckBox) view3.findViewById(R.id.cb_yuanyou);
		cb_jinshukuangshi = (CheckBox) view3
				.findViewById(R.id.cb_jinshukuangshi);
		cb_gangtie = (CheckBox) view3.findViewById(R.id.cb_gangtie);
		cb_jianzhucailiao = (CheckBox) view3
				.findViewById(R.id.cb_jianzhucailiao);
		cb_shuini = (CheckBox) view3.findViewById(R.id.cb_shuini);
		cb_mucai = (CheckBox) view3.findViewById(R.id.cb_mucai);
		cb_feijinshukuangshi = (CheckBox) view3
				.findViewById(R.id.cb_feijinshukuangshi);
		cb_linkuang = (CheckBox) view3.findViewById(R.id.cb_linkuang);
		cb_huafei = (CheckBox) view3.findViewById(R.id.cb_huafei);
		cb_yan = (CheckBox) view3.findViewById(R.id.cb_yan);
		cb_liangshi = (CheckBox) view3.findViewById(R.id.cb_liangshi);
		cb_jixieshebei = (CheckBox) view3.findViewById(R.id.cb_jixieshebei);
		cb_huagong = (CheckBox) view3.findViewById(R.id.cb_huagong);
		cb_yousejinshu = (CheckBox) view3.findViewById(R.id.cb_yousejinshu);
		cb_qinggongyiyao = (CheckBox) view3.findViewById(R.id.cb_qinggongyiyao);
		cb_riyonggongyeping = (CheckBox) view3
				.findViewById(R.id.cb_riyonggongyeping);
		cb_nonglinyumuchanping = (CheckBox) view3
				.findViewById(R.id.cb_nonglinyumuchanping);
		cb_mianhua = (CheckBox) view3.findViewById(R.id.cb_mianhua);
		cb_qita = (CheckBox) view3.findViewById(R.id.cb_qita);
		btn_select_cargo_ok.setOnClickListener(this);
		tv_sh_mt_name = (TextView) view3.findViewById(R.id.tv_sh_mt_name);
		tv_sh_sy_name = (TextView) view3.findViewById(R.id.tv_sh_sy_name);
		tv_sh_yy_name = (TextView) view3.findViewById(R.id.tv_sh_yy_name);
		tv_sh_jsks_name = (TextView) view3.findViewById(R.id.tv_sh_jsks_name);
		tv_sh_gt_name = (TextView) view3.findViewById(R.id.tv_sh_gt_name);
		tv_sh_kwcl_name = (TextView) view3.findViewById(R.id.tv_sh_kwcl_name);
		tv_sh_sn_name = (TextView) view3.findViewById(R.id.tv_sh_sn_name);
		tv_sh_mc_name = (TextView) view3.findViewById(R.id.tv_sh_mc_name);
		tv_sh_fjs_name = (TextView) view3.findViewById(R.id.tv_sh_fjs_name);
		tv_sh_lk_name = (TextView) view3.findViewById(R.id.tv_sh_lk_name);
		tv_sh_hf_name = (TextView) view3.findViewById(R.id.tv_sh_hf_name);
		tv_sh_yan_name = (TextView) view3.findViewById(R.id.tv_sh_yan_name);
		tv_sh_ls_name = (TextView) view3.findViewById(R.id.tv_sh_ls_name);
		tv_sh_jxsb_name = (TextView) view3.findViewById(R.id.tv_sh_jxsb_name);
		tv_sh_hgyl_name = (TextView) view3.findViewById(R.id.tv_sh_hgyl_name);
		tv_sh_ysjs_name = (TextView) view3.findViewById(R.id.tv_sh_ysjs_name);
		tv_sh_qgyy_name = (TextView) view3.findViewById(R.id.tv_sh_qgyy_name);
		tv_sh_rygyp_name = (TextView) view3.findViewById(R.id.tv_sh_rygyp_name);
		tv_sh_nlym_name = (TextView) view3.findViewById(R.id.tv_sh_nlym_name);
		tv_sh_mh_name = (TextView) view3.findViewById(R.id.tv_sh_mh_name);
		tv_sh_qt_name = (TextView) view3.findViewById(R.id.tv_sh_qt_name);

		et_sh_mt_sz = (EditText) view3.findViewById(R.id.et_sh_mt_sz);
		et_sh_mt_xz = (EditText) view3.findViewById(R.id.et_sh_mt_xz);
		et_sh_sy_sz = (EditText) view3.findViewById(R.id.et_sh_sy_sz);
		et_sh_sy_xz = (EditText) view3.findViewById(R.id.et_sh_sy_xz);
		et_sh_yy_sz = (EditText) view3.findViewById(R.id.et_sh_yy_sz);
		et_sh_yy_xz = (EditText) view3.findViewById(R.id.et_sh_yy_xz);
		et_sh_jsks_sz = (EditText) view3.findViewById(R.id.et_sh_jsks_sz);
		et_sh_jsks_xz = (EditText) view3.findViewById(R.id.et_sh_jsks_xz);
		et_sh_gt_sz = (EditText) view3.findViewById(R.id.et_sh_gt_sz);
		et_sh_gt_xz = (EditText) view3.findViewById(R.id.et_sh_gt_xz);
		et_sh_kwcl_sz = (EditText) view3.findViewById(R.id.et_sh_kwcl_sz);
		et_sh_kwcl_xz = (EditText) view3.findViewById(R.id.et_sh_kwcl_xz);
		et_sh_sn_sz = (EditText) view3.findViewById(R.id.et_sh_sn_sz);
		et_sh_sn_xz = (EditText) view3.findViewById(R.id.et_sh_sn_xz);
		et_sh_mc_sz = (EditText) view3.findViewById(R.id.et_sh_mc_sz);
		et_sh_mc_xz = (EditText) view3.findViewById(R.id.et_sh_mc_xz);
		et_sh_fjs_sz = (EditText) view3.findViewById(R.id.et_sh_fjs_sz);
		et_sh_fjs_xz = (EditText) view3.findViewById(R.id.et_sh_fjs_xz);
		et_sh_lk_sz = (EditText) view3.findViewById(R.id.et_sh_lk_sz);
		et_sh_lk_xz = (EditText) view3.findViewById(R.id.et_sh_lk_xz);
		et_sh_hf_sz = (EditText) view3.findViewById(R.id.et_sh_hf_sz);
		et_sh_hf_xz = (EditText) view3.findViewById(R.id.et_sh_hf_xz);
		et_sh_yan_sz = (EditText) view3.findViewById(R.id.et_sh_yan_sz);
		et_sh_yan_xz = (EditText) view3.findViewById(R.id.et_sh_yan_xz);
		et_sh_ls_sz = (EditText) view3.findViewById(R.id.et_sh_ls_sz);
		et_sh_ls_xz = (EditText) view3.findViewById(R.id.et_sh_ls_xz);
		et_sh_jxsb_sz = (EditText) view3.findViewById(R.id.et_sh_jxsb_sz);
		et_sh_jxsb_xz = (EditText) view3.findViewById(R.id.et_sh_jxsb_xz);
		et_sh_hgyl_sz = (EditText) view3.findViewById(R.id.et_sh_hgyl_sz);
		et_sh_hgyl_xz = (EditText) view3.findViewById(R.id.et_sh_hgyl_xz);
		et_sh_ysjs_sz = (EditText) view3.findViewById(R.id.et_sh_ysjs_sz);
		et_sh_ysjs_xz = (EditText) view3.findViewById(R.id.et_sh_ysjs_xz);
		et_sh_qgyy_sz = (EditText) view3.findViewById(R.id.et_sh_qgyy_sz);
		et_sh_qgyy_xz = (EditText) view3.findViewById(R.id.et_sh_qgyy_xz);
		et_sh_rygyp_sz = (EditText) view3.findViewById(R.id.et_sh_rygyp_sz);
		et_sh_rygyp_xz = (EditText) view3.findViewById(R.id.et_sh_rygyp_xz);
		et_sh_nlym_sz = (EditText) view3.findViewById(R.id.et_sh_nlym_sz);
		et_sh_nlym_xz = (EditText) view3.findViewById(R.id.et_sh_nlym_xz);
		et_sh_mh_sz = (EditText) view3.findViewById(R.id.et_sh_mh_sz);
		et_sh_mh_xz = (EditText) view3.findViewById(R.id.et_sh_mh_xz);
		et_sh_qt_sz = (EditText) view3.findViewById(R.id.et_sh_qt_sz);
		et_sh_qt_xz = (EditText) view3.findViewById(R.id.et_sh_qt_xz);

		rg_sh_mt_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_mt_wxp);
		rg_sh_sy_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_sy_wxp);
		rg_sh_yy_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_yy_wxp);
		rg_sh_jsks_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_jsks_wxp);
		rg_sh_gt_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_gt_wxp);
		rg_sh_kwcl_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_kwcl_wxp);
		rg_sh_sn_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_sn_wxp);
		rg_sh_mc_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_mc_wxp);
		rg_sh_fjs_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_fjs_wxp);
		rg_sh_lk_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_lk_wxp);
		rg_sh_hf_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_hf_wxp);
		rg_sh_yan_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_yan_wxp);
		rg_sh_ls_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_ls_wxp);
		rg_sh_jxsb_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_jxsb_wxp);
		rg_sh_hgyl_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_hgyl_wxp);
		rg_sh_ysjs_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_ysjs_wxp);
		rg_sh_qgyy_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_qgyy_wxp);
		rg_sh_rygyp_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_rygyp_wxp);
		rg_sh_nlym_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_nlym_wxp);
		rg_sh_mh_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_mh_wxp);
		rg_sh_qt_wxp = (RadioGroup) view3.findViewById(R.id.rg_sh_qt_wxp);

		mt_xzh_tag = (TextView) view3.findViewById(R.id.mt_xzh_tag);
		sy_xzh_tag = (TextView) view3.findViewById(R.id.sy_xzh_tag);
		yy_xzh_tag = (TextView) view3.findViewById(R.id.yy_xzh_tag);
		jsks_xzh_tag = (TextView) view3.findViewById(R.id.jsks_xzh_tag);
		gt_xzh_tag = (TextView) view3.findViewById(R.id.gt_xzh_tag);
		kwcl_xzh_tag = (TextView) view3.findViewById(R.id.kwcl_xzh_tag);
		sn_xzh_tag = (TextView) view3.findViewById(R.id.sn_xzh_tag);
		mc_xzh_tag = (TextView) view3.findViewById(R.id.mc_xzh_tag);
		fjsks_xzh_tag = (TextView) view3.findViewById(R.id.fjsks_xzh_tag);
		lk_xzh_tag = (TextView) view3.findViewById(R.id.lk_xzh_tag);
		hf_xzh_tag = (TextView) view3.findViewById(R.id.hf_xzh_tag);
		yan_xzh_tag = (TextView) view3.findViewById(R.id.yan_xzh_tag);
		ls_xzh_tag = (TextView) view3.findViewById(R.id.ls_xzh_tag);
		jxsb_xzh_tag = (TextView) view3.findViewById(R.id.jxsb_xzh_tag);
		hgyl_xzh_tag = (TextView) view3.findViewById(R.id.hgyl_xzh_tag);
		ysjs_xzh_tag = (TextView) view3.findViewById(R.id.ysjs_xzh_tag);
		qgyy_xzh_tag = (TextView) view3.findViewById(R.id.qgyy_xzh_tag);
		rygyp_xzh_tag = (TextView) view3.findViewById(R.id.rygyp_xzh_tag);
		nlym_xzh_tag = (TextView) view3.findViewById(R.id.nlym_xzh_tag);
		mh_xzh_tag = (TextView) view3.findViewById(R.id.mh_xzh_tag);
		qt_xzh_tag = (TextView) view3.findViewById(R.id.qt_xzh_tag);

		// All twenty-one tags get the same text; there is no per-cargo wording.
		mt_xzh_tag.setText("装载货");
		sy_xzh_tag.setText("装载货");
		yy_xzh_tag.setText("装载货");
		jsks_xzh_tag.setText("装载货");
		gt_xzh_tag.setText("装载货");
		kwcl_xzh_tag.setText("装载货");
		sn_xzh_tag.setText("装载货");
		mc_xzh_tag.setText("装载货");
		fjsks_xzh_tag.setText("装载货");
		lk_xzh_tag.setText("装载货");
		hf_xzh_tag.setText("装载货");
		yan_xzh_tag.setText("装载货");
		ls_xzh_tag.setText("装载货");
		jxsb_xzh_tag.setText("装载货");
		hgyl_xzh_tag.setText("装载货");
		ysjs_xzh_tag.setText("装载货");
		qgyy_xzh_tag.setText("装载货");
		rygyp_xzh_tag.setText("装载货");
		nlym_xzh_tag.setText("装载货");
		mh_xzh_tag.setText("装载货");
		qt_xzh_tag.setText("装载货");

		edt_mpc_jtpm_mt = (EditText) view3.findViewById(R.id.edt_mpc_jtpm_mt);
		edt_mpc_jtpm_jsks = (EditText) view3
				.findViewById(R.id.edt_mpc_jtpm_jsks);
		edt_mpc_jtpm_gt = (EditText) view3.findViewById(R.id.edt_mpc_jtpm_gt);
		edt_mpc_jtpm_kwcl = (EditText) view3
				.findViewById(R.id.edt_mpc_jtpm_kwcl);
		edt_mpc_jtpm_sn = (EditText) view3.findViewById(R.id.edt_mpc_jtpm_sn);
		edt_mpc_jtpm_mc = (EditText) view3.findViewById(R.id.edt_mpc_jtpm_mc);
		edt_mpc_jtpm_fjsks = (EditText) view3
				.findViewById(R.id.edt_mpc_jtpm_fjsks);
		edt_mpc_jtpm_lk = (EditText) view3.findViewById(R.id.edt_mpc_jtpm_lk);
		edt_mpc_jtpm_yan = (EditText) view3
				.findViewById(R.id.edt_mpc_jtpm_yan);
		edt_mpc_jtpm_ls = (EditText) view3.findViewById(R.id.edt_mpc_jtpm_ls);
		edt_mpc_jtpm_jxsb = (EditText) view3
				.findViewById(R.id.edt_mpc_jtpm_jxsb);
		edt_mpc_jtpm_ysjs = (EditText) view3
				.findViewById(R.id.edt_mpc_jtpm_ysjs);
		edt_mpc_jtpm_rygyp = (EditText) view3
				.findViewById(R.id.edt_mpc_jtpm_rygyp);
		edt_mpc_jtpm_nlym = (EditText) view3
				.findViewById(R.id.edt_mpc_jtpm_nlym);
		edt_mpc_jtpm_mh = (EditText) view3.findViewById(R.id.edt_mpc_jtpm_mh);
		edt_mpc_jtpm_qt = (EditText) view3.findViewById(R.id.edt_mpc_jtpm_qt);
		edt_mpc_jtpm_sy = (EditText) view3.findViewById(R.id.edt_mpc_jtpm_sy);
		edt_mpc_jtpm_yy = (EditText) view3.findViewById(R.id.edt_mpc_jtpm_yy);
		edt_mpc_jtpm_hf = (EditText) view3.findViewById(R.id.edt_mpc_jtpm_hf);
		edt_mpc_jtpm_hgyl = (EditText) view3
				.findViewById(R.id.edt_mpc_jtpm_hgyl);
		edt_mpc_jtpm_qgyy = (EditText) view3
				.findViewById(R.id.edt_mpc_jtpm_qgyy);

		// Every jtpm input also sends taps to this activity's onClick. Dropping one of these lines
		// removes click handling for that input only.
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

		edtjzx_mpc_szh_in = (EditText) view4
				.findViewById(R.id.edtjzx_mpc_szh_in);
		edtjzx_mpc_xzh_in=(EditText) view4.findViewById(R.id.edtjzx_mpc_xzh_in);
		edtjzx_mpc_szteu_in = (EditText) view4
				.findViewById(R.id.edtjzx_mpc_szteu_in);
		edtjzx_mpc_xzteu_in = (EditText) view4
				.findViewById(R.id.edtjzx_mpc_xzteu_in);
		// The hint tells the user that a blank field is calculated automatically. Whatever reads
		// this input on submit has to supply a value when the text is empty.
		edtjzx_mpc_xzteu_in.setHint("不填将自动计算");

		// There are five sizes (10, 20, 35, 40, 45), each with a kx and a zx input. The summary
		// page has one matching kx/zx TextView per size.
		edtkx10 = (EditText) view4.findViewById(R.id.edt_10_kx);
		edtkx20 = (EditText) view4.findViewById(R.id.edt_20_kx);
		edtkx35 = (EditText) view4.findViewById(R.id.edt_35_kx);
		edtkx40 = (EditText) view4.findViewById(R.id.edt_40_kx);
		edtkx45 = (EditText) view4.findViewById(R.id.edt_45_kx);
		edtzx10 = (EditText) view4.findViewById(R.id.edt_10_zx);
		edtzx20 = (EditText) view4.findViewById(R.id.edt_20_zx);
		edtzx35 = (EditText) view4.findViewById(R.id.edt_35_zx);
		edtzx40 = (EditText) view4.findViewById(R.id.edt_40_zx);
		edtzx45 = (EditText) view4.findViewById(R.id.edt_45_zx);

		textv_mpc_jzxzzhuo_tag=(TextView) view4.findViewById(R.id.textv_mpc_jzxzzhuo_tag);
		textv_mpc_jzxzzteu_tag=(TextView) view4.findViewById(R.id.textv_mpc_jzxzzteu_tag);
		
		textv_mpc_jzxzzhuo_tag.setText("装载货");
		textv_mpc_jzxzzteu_tag.setText("装载TEU");
		// 最终界面控件
		// view5
		sljgLast = (TextView) view5.findViewById(R.id.textv_jigou_mpcfinish_in);
		gkLast = (TextView) view5.findViewById(R.id.textv_gk_mpcfinish_in);
		bwLast = (TextView) view5.findViewById(R.id.textv_bw_mpcfinish_in);
		ydTimeLast = (TextView) view5
				.findViewById(R.id.textv_yuditime_mpcfinish_in);
		qcsLast = (TextView) view5.findViewById(R.id.textv_qcs_mpcfinish_in);
		hcsLast = (TextView) view5.findViewById(R.id.textv_hcs_mpcfinish_in);
		szkLast = (TextView) view5.findViewById(R.id.textv_szklfinish_mpc_in);
		bgxkLast = (TextView) view5.findViewById(R.id.textv_bgxkfinish_mpc_in);
		szcheLast = (TextView) view5.findViewById(R.id.textv_szcfinish_mpc_in);
		xzcheLast = (TextView) view5.findViewById(R.id.textv_xzcfinish_mpc_in);
		cheszhLast = (TextView) view5
				.findViewById(R.id.textv_che_szhfinish_mpc_in);
		chexzhLast = (TextView) view5
				.findViewById(R.id.textv_che_xzhfinish_mpc_in);
		bcLast = (TextView) view5.findViewById(R.id.textv_bcfinish_mpc_in);
		jzbcLast = (TextView) view5.findViewById(R.id.textv_jzbcfinish_mpc_in);
		lv_finish_cargo = (ListView) view5
				.findViewById(R.id.listv_mpcfinish_cargo);
		jzxszhLast= (TextView) view5.findViewById(R.id.textv_jzxszh_mpcfinish_in);
		jzxxzhLast= (TextView) view5.findViewById(R.id.textv_jzxxzh_mpcfinish_in);

		

		jzxszteuLast = (TextView) view5
				.findViewById(R.id.textv_jzxszteu_mpcfinish_in);
		jzxxzteuLast = (TextView) view5
				.findViewById(R.id.textv_jzxxzteu_mpcfinish_in);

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

		tbr1 = (TableRow) view5.findViewById(R.id.tableRow2mpc);
		tbr2 = (TableRow) view5.findViewById(R.id.tableRow3mpc);
		tbr3 = (TableRow) view5.findViewById(R.id.tableRow4mpc);
		tbr4 = (TableRow) view5.findViewById(R.id.tableRow5mpc);
		tbr5 = (TableRow) view5.findViewById(R.id.tableRow6mpc);

		edtx_mpc_sbmm = (EditText) view5.findViewById(R.id.edtx_mpc_sbmm);

		// It is cast to TextView, so the layout may declare it as either a TextView or a Button,
		// since Button subclasses TextView.
		btn_commit_mpc_in = (TextView) view5
				.findViewById(R.id.btn_commit_mpc_in);
		btn_commit_mpc_in.setOnClickListener(this);

		layout_nextjg_mpcfinish = (LinearLayout) view5
				.findViewById(R.id.layout_nextjg_mpcfinish);
		// This row is always made visible in this activity, whatever the layout's default is.
		layout_nextjg_mpcfinish.setVisibility(View.VISIBLE);
		textv_nextjg_mpcfinish = (TextView) view5
				.findViewById(R.id.textv_nextjg_mpcfinish);

		// 提交预览最终信息
		textv_mpc_gkfinish_tag = (TextView) view5
				.findViewById(R.id.textv_mpc_gkfinish_tag);
		textv_mpc_gkfinish_tag.setText("预离港口：");
		textv_mpc_timefinishu_tag = (TextView) view5
				.findViewById(R.id.textv_mpc_timefinishu_tag);
		textv_mpc_timefinishu_tag.setText("预离时间：");

		textv_mpc_bgskfinish_tag = (TextView) view5
				.findViewById(R.id.textv_mpc_bgskfinish_tag);
		textv_mpc_bgskfinish_tag.setText("本港上客：");

		textv_mpc_zzchefinish_tag = (TextView) view5
				.findViewById(R.id.textv_mpc_zzchefinish_tag);
		textv_mpc_zzchefinish_tag.setText("装载车：");
		textv_mpc_zzhuofinish_tag = (TextView) view5
				.findViewById(R.id.textv_mpc_zzhuofinish_tag);
		textv_mpc_zzhuofinish_tag.setText("装载货：");
		textv_mpc_jjbcfinish_tag = (TextView) view5
				.findViewById(R.id.textv_mpc_jjbcfinish_tag);
		textv_mpc_jjbcfinish_tag.setText("加载驳船：");
		textv_mpc_jzxzzhfinishu_tag = (TextView) view5
				.findViewById(R.id.textv_mpc_jzxzzhfinishu_tag);
		textv_mpc_jzxzzhfinishu_tag.setText("装载货：");
		textv_mpc_zzteufinish_tag = (TextView) view5
				.findViewById(R.id.textv_mpc_zzteufinish_tag);
		textv_mpc_zzteufinish_tag.setText("装载TEU：");
		tx_wc_xzh_tag = (TextView) view5.findViewById(R.id.tx_wc_xzh_tag);
		tx_wc_xzh_tag.setText("装载货（吨）");

		// It is looked up from view1, not view5, even though it sits among the summary-page
		// lookups.
		container_out_sljg_layout = (LinearLayout) view1
				.findViewById(R.id.container_out_sljg_layout);
		// setOnClickListener makes the row clickable again, so the setClickable(false) in the
		// change-reason branch below only holds because it runs after this line. Moving that
		// branch above here would re-enable the row.
		container_out_sljg_layout.setOnClickListener(this);

		container_out_changeyy_layout = (LinearLayout) view1
				.findViewById(R.id.container_out_changeyy_layout);
		textv_yy = (TextView) view1.findViewById(R.id.textv_container_change_yy_out);
		ibtnSelect_yy = (ImageButton) view1.findViewById(R.id.ibtn_container_changeyy_out);
		// This summary row for the change reason is shown only by the branch below.
		bgyy_mpcfinish_layout = (LinearLayout) view5.findViewById(R.id.bgyy_mpcfinish_layout);
		textv_bgyy_mpcfinish_in = (TextView) view5
				.findViewById(R.id.textv_bgyy_mpcfinish_in);
		// 若有变更原因,则进去一切以变更原因为主
		if (bgyy != null) {
			bgyy_mpcfinish_layout.setVisibility(View.VISIBLE);
			// INVISIBLE rather than GONE keeps the button's space, so the row does not shift while
			// its picker is disabled.
			ibtnSelectJG.setVisibility(View.INVISIBLE);
			container_out_sljg_layout.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.cxyy));
			container_out_sljg_layout.setClickable(false);
			container_out_changeyy_layout.setVisibility(View.VISIBLE);
			textv_yy.setText(bgyy);
			// The reason picker gets a click handler only in this mode, so outside it, taps on
			// ibtnSelect_yy reach no listener.
			ibtnSelect_yy.setOnClickListener(this);
			// In change-reason mode the ll_xzhw_ck block on the third page is hidden as well.
			ll_xzhw_ck.setVisibility(View.GONE);
			
			getQZSQdata(old_sqdzj);
			// rbtn_yes, rbtn_no, llayout_mpc_voyage_time and edt_voyage_time are not looked up in
			// this method, so they must be assigned before this point. Only the value 1 checks yes
			// and shows the time row; 0 or any other number checks no and hides it.
			if(ifvoyage==1){
				rbtn_yes.setChecked(true);
				rbtn_no.setChecked(false);
				llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
			}else{
				rbtn_yes.setChecked(false);
				rbtn_no.setChecked(true);
				llayout_mpc_voyage_time.setVisibility(View.GONE);
			}
			
			// The time text is restored whichever button is checked, so a hidden time row can
			// still carry a value.
			edt_voyage_time.setText(voyage_time);
		}

	}

}
