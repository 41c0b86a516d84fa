package com.valravel.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.adapter.SelectOperatorWindow;
import com.valravel.app.BaseActivity;
import com.valravel.business.ChangeVisaApply;
import com.valravel.business.InPortVisaApply;
import com.valravel.org.json.JSONObject;
import com.valravel.services.ChangeVisaServices;
import com.valravel.services.PostFormBySMS;
import com.valravel.services.VisaServices;
import com.valravel.utils.JTPMListUtil;
import com.valravel.utils.MyDBHelper;
import com.valravel.utils.String2ListUtil;
import com.valravel.utils.VisaTools;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;

public class MPCShipInActivity extends BaseActivity implements
		View.OnClickListener, ViewPager.OnPageChangeListener,
		CompoundButton.OnCheckedChangeListener {

	private static final int REQUESTCODE = 1;

	private Button btn1, btn2, btn3, btn4, btn5;

	private String bgyy;
	private EditText edt_mpc_bc_xz_in, edt_mpc_bc_sz_in, edt_mpc_szche_in,
			edt_mpc_che_xzhuo_in, edt_mpc_che_szhuo_in, edt_mpc_xzche_in,
			edt_mpc_lvke_xk, edt_mpc_lvke_sz, edtjzx_mpc_xzh_in,
			edtjzx_mpc_xzteu_in, edtjzx_mpc_szh_in, edtjzx_mpc_szteu_in,
			edt_mpc_jtpm_mc, edtx_mpc_sbmm, edt_mpc_jtpm_lk, edt_mpc_jtpm_mt,
			edt_mpc_jtpm_ysjs, edt_mpc_jtpm_ls, edt_mpc_jtpm_qt,
			edt_mpc_jtpm_kwcl, edt_mpc_jtpm_mh, edt_mpc_jtpm_sn,
			edt_mpc_jtpm_rygyp, edt_mpc_jtpm_nlym, edt_mpc_jtpm_qgyy,
			edt_mpc_jtpm_fjsks, edt_mpc_jtpm_gt,
			edt_mpc_jtpm_jxsb, edt_mpc_jtpm_hf, edt_mpc_jtpm_jsks,
			edt_mpc_jtpm_yy, edt_mpc_jtpm_yan, edt_mpc_jtpm_sy,
			edt_mpc_jtpm_hgyl;

	private View view1, view2, view3, view4, view5;
	private ViewPager viewPager;
	private List<View> views;

	/**
	 * A new random id for each instance of this activity.
	 */
	private String uuid = UUID.randomUUID().toString();

	private int qzlx;

	private String sbmm;
	private TextView cheszhLast, chexzhLast, szcheLast, xzcheLast, bcLast,
			ydTimeLast, gkLast, bwLast, szkLast, putintime, bgxkLast,
			bgyyLast, hcsLast, qcsLast, sljgLast, jzxszhLast, jzxxzhLast,
			jzxszteuLast, jzxxzteuLast, jzbcLast;

	private TextView zx10Last, zx20Last, zx35Last, zx40Last, zx45Last, kx10Last,
			kx20Last, kx35Last, kx40Last, kx45Last;

	private Double che_xzh, che_szh, szche, xzche, xzteu, szteu, jzx_szh,
			jzx_xzh;
	private int bc, jzbc;

	private int lvkesz, lvkexk, ifvoyage;

	private Double zxnum10, zxnum20, zxnum35, zxnum40, zxnum45, kxnum10,
			kxnum20, kxnum35, kxnum40, kxnum45, sumTEU;

	private EditText edthcs, edtqcs;
	private double qianCS = -1.1231127E07;
	private double houCS = -1.1231127E07;

	private TextView textv_main_title, textv_bgyy_mpcfinish_in, textvPort,
			textvDock, textvJigou, txt_voyage_tip, txt_mpc_voyage_in;

	private EditText edt_voyage_time;

	private RadioButton rbtn_yes, rbtn_no;

	private LinearLayout ll_sqd_bw_in, ll_sqd_gk_in, ll_sqd_timeselect_in,
			llayout_voyage_time, llayout_mpc_voyage_time;

	private String yydm, yudiTime, portName, dockName, jigouName, orgcode,
			bwcode, gkcode, voyage_time;

	private TextView textv_yy, tip_voyage_time, tv_sh_fjs_name,
			tv_sh_gt_name, tv_sh_hf_name, tv_sh_hgyl_name, tv_sh_jsks_name,
			tv_sh_jxsb_name, tv_sh_kwcl_name, tv_sh_lk_name, tv_sh_ls_name,
			tv_sh_mc_name, tv_sh_mh_name, tv_sh_mt_name, tv_sh_nlym_name,
			tv_sh_qgyy_name, tv_sh_qt_name, tv_sh_rygyp_name, tv_sh_sn_name,
			tv_sh_sy_name, tv_sh_yan_name, tv_sh_ysjs_name, tv_sh_yy_name;

	private TableRow tbr1, tbr2, tbr3, tbr4, tbr5;

	private LinearLayout container_in_changeyy_layout, container_in_sljg_layout,
			bgyy_mpcfinish_layout;

	private CheckBox cb_meitan, cb_linkuang, cb_shiyou, cb_jinshukuangshi,
			cb_feijinshukuangshi, cb_gangtie, cb_jianzhucailiao,
			cb_jixieshebei, cb_qinggongyiyao, cb_huagong, cb_liangshi,
			cb_shuini, cb_mucai, cb_yousejinshu, cb_riyonggongyeping,
			cb_nonglinyumuchanping, cb_mianhua, cb_huafei, cb_yuanyou,
			cb_qita, cb_yan;

	public ArrayList<Integer> list = new ArrayList<Integer>();
	private ArrayList<Integer> list_yy, list_yan, list_sy, list_hgyl,
			list_jxsb, list_hf, list_jsks, list_ysjs, list_ls, list_qt,
			list_kwcl, list_mh, list_sn, list_rygyp, list_nlym, list_qgyy,
			list_fjsks, list_gt, list_lk, list_mt, list_mc;

	private String pm_yy, pm_yan, pm_sy, pm_hgyl, pm_jxsb, pm_hf, pm_jsks,
			pm_ysjs, pm_ls, pm_qt, pm_kwcl, pm_mh, pm_sn, pm_rygyp, pm_nlym,
			pm_qgyy, pm_fjsks, pm_gt, pm_lk, pm_mt, pm_mc;

	private JTPMListUtil listUtil = new JTPMListUtil();
	private String2ListUtil sl = new String2ListUtil();

	private TextView btn_commit_mpc_in;

	private EditText et_sh_yy_xz, et_sh_yy_sz, et_sh_yan_xz, et_sh_yan_sz,
			et_sh_sy_xz, et_sh_sy_sz, et_sh_hgyl_xz, et_sh_hgyl_sz,
			et_sh_jxsb_xz, et_sh_jxsb_sz, et_sh_hf_xz, et_sh_hf_sz,
			et_sh_jsks_xz, et_sh_jsks_sz, et_sh_ysjs_xz, et_sh_ysjs_sz,
			et_sh_ls_xz, et_sh_ls_sz, et_sh_qt_xz, et_sh_qt_sz, et_sh_kwcl_xz,
			et_sh_kwcl_sz, et_sh_mh_xz, et_sh_mh_sz, et_sh_sn_xz, et_sh_sn_sz,
			et_sh_rygyp_xz, et_sh_rygyp_sz, et_sh_nlym_xz, et_sh_nlym_sz,
			et_sh_qgyy_xz, et_sh_qgyy_sz, et_sh_fjs_xz, et_sh_fjs_sz,
			et_sh_gt_xz, et_sh_gt_sz, et_sh_lk_xz, et_sh_lk_sz, et_sh_mt_xz,
			et_sh_mt_sz, et_sh_mc_xz, et_sh_mc_sz;

	private RadioGroup rg_sh_yy_wxp, rg_sh_yan_wxp, rg_sh_sy_wxp,
			rg_sh_hgyl_wxp, rg_sh_jxsb_wxp, rg_sh_hf_wxp, rg_sh_jsks_wxp,
			rg_sh_ysjs_wxp, rg_sh_ls_wxp, rg_sh_qt_wxp, rg_sh_kwcl_wxp,
			rg_sh_mh_wxp, rg_sh_sn_wxp, rg_sh_rygyp_wxp, rg_sh_nlym_wxp,
			rg_sh_qgyy_wxp, rg_sh_fjs_wxp, rg_sh_gt_wxp, rg_sh_lk_wxp,
			rg_sh_mt_wxp, rg_sh_mc_wxp;

	/** 返回按钮 **/
	private LinearLayout back_from_mpc_jingang;

	/** 进港预申请主界面主要控件 **/
	private ImageButton ibtnSelectJG, timeBtn, ibtn_select_cargos_mpc;
	private ImageButton ivSelectPort, ivSelectDock, ibtnSelect_yy;
	private ImageView iv_bottombar_mpc_in;
	private LinearLayout ll_xzhw_ck, ll_title_cargo_select;

	private EditText edtzx10, edtzx20, edtzx35, edtzx40, edtzx45, edtkx10,
			edtkx20, edtkx35, edtkx40, edtkx45;

	/** 货物类型弹出窗 **/
	private ListView lv_finish_cargo;
	private Button btn_select_cargo_ok;
	private LinearLayout ll_select_cargos_mpc_in;

	private String old_sqdzj;

	private VisaTools vt;
	private SharedPreferences sp;
	private ProgressDialog progressDialog;
	private SelectOperatorWindow popwindow;
	private PostFormBySMS postForm;

	/**
	 * Reads the intent extras and preferences before the views are built.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mpc_ship_in_main);

		textv_main_title = (TextView) findViewById(R.id.textv_main_title);
		// The title combines the fixed prefix with gettype(); the failure titles in posthandler
		// use the same value.
		textv_main_title.setText("进港" + gettype());

		// The "gqyy" extra decides whether this screen sends a new application (null) or a change
		// request (non-null).
		bgyy = getIntent().getStringExtra("gqyy");
		yydm = getIntent().getStringExtra("yydm");
		old_sqdzj = getIntent().getStringExtra("sqdzj");

		jigouName = getIntent().getStringExtra("sljgmc");
		orgcode = getIntent().getStringExtra("sljgdm");
		vt = new VisaTools(this);

		sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		initUI();
		initContentView();
	}

	/**
	 * Binds the controls of the activity's own layout. The page views are handled elsewhere, and
	 * this activity handles all of these clicks.
	 */
	private void initUI() {

		back_from_mpc_jingang = (LinearLayout) findViewById(R.id.back_from_mpc_jingang);

		ll_select_cargos_mpc_in = (LinearLayout) findViewById(R.id.ll_select_cargos_mpc_in);
		ibtn_select_cargos_mpc = (ImageButton) findViewById(R.id.ibtn_select_cargos_mpc);

		iv_bottombar_mpc_in = (ImageView) findViewById(R.id.iv_bottombar_mpc_in);

		btn1 = (Button) findViewById(R.id.btn1_mpc0);
		btn2 = (Button) findViewById(R.id.btn2_mpc0);
		btn3 = (Button) findViewById(R.id.btn3_mpc0);
		btn4 = (Button) findViewById(R.id.btn4_mpc0);
		btn5 = (Button) findViewById(R.id.btn5_mpc0);

		back_from_mpc_jingang.setOnClickListener(this);
		ll_select_cargos_mpc_in.setOnClickListener(this);
		ibtn_select_cargos_mpc.setOnClickListener(this);
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		btn3.setOnClickListener(this);
		btn4.setOnClickListener(this);
		btn5.setOnClickListener(this);
	}

	/**
	 * view1 and view5 must already be inflated; otherwise the findViewById calls throw a
	 * NullPointerException.
	 */
	public void initvoyage() {
		llayout_voyage_time = (LinearLayout) view1
				.findViewById(R.id.llayout_voyage_time);
		rbtn_yes = (RadioButton) view1.findViewById(R.id.rbtn_yes);
		rbtn_no = (RadioButton) view1.findViewById(R.id.rbtn_no);
		edt_voyage_time = (EditText) view1.findViewById(R.id.edt_voyage_time);
		tip_voyage_time = (TextView) view1.findViewById(R.id.tip_voyage_time);
		tip_voyage_time.setText(getvoyagetype2());
		txt_voyage_tip = (TextView) view1.findViewById(R.id.txt_voyage_tip);
		txt_voyage_tip.setText("如是" + getvoyagetype2() + "车客驳、货物、集装箱均输入平均数。");

		txt_mpc_voyage_in = (TextView) view5
				.findViewById(R.id.txt_mpc_voyage_in);

		// ifvoyage mirrors rbtn_yes: 1 when checked, 0 otherwise. It also controls whether the
		// time row and hint are shown.
		if (rbtn_yes.isChecked()) {
			llayout_voyage_time.setVisibility(View.VISIBLE);
			txt_voyage_tip.setVisibility(View.VISIBLE);
			ifvoyage = 1;
		} else {
			llayout_voyage_time.setVisibility(View.GONE);
			txt_voyage_tip.setVisibility(View.GONE);
			ifvoyage = 0;
		}
		// Listeners are attached after the first state is applied, so the initial setup above does
		// not rely on them.
		rbtn_yes.setOnCheckedChangeListener(this);
		rbtn_no.setOnCheckedChangeListener(this);

		llayout_mpc_voyage_time = (LinearLayout) view5
				.findViewById(R.id.llayout_mpc_voyage_time);
		// The summary page in view5 shows the voyage time row only when rbtn_yes is checked.
		if (rbtn_yes.isChecked()) {
			llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
		} else {
			llayout_mpc_voyage_time.setVisibility(View.GONE);
		}
	}

	/**
	 * Runs the network request off the UI thread and passes the raw reply to posthandler. A
	 * JSONException while building the request posts no message.
	 */
	Runnable postThread = new Runnable() {

		@Override
		public void run() {
			Message ms = new Message();
			try {
				String result;

				// The same bgyy null check as in posthandler picks the service, so the request and
				// the local save use the same path.
				if (bgyy == null) {
					result = new VisaServices().visa(getBean(), true, sbmm);
				} else {
					result = new ChangeVisaServices().visa(getBean(), true,
							sbmm);
				}

				ms.obj = result;
				posthandler.sendMessage(ms);

			} catch (JSONException e) {

				e.printStackTrace();
			}
		}
	};
	/**
	 * Created with the no-argument constructor while the activity is built on the main thread, so
	 * messages from postThread are handled on the UI thread, where the dialog, button and activity
	 * calls below are allowed.
	 */
	Handler posthandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			String title;
			// A null obj becomes the text "null", which fails to parse and ends in the catch
			// below.
			String result = String.valueOf(msg.obj);
			try {
				// Dismissed before parsing so the dialog closes even when the reply is not valid
				// JSON.
				progressDialog.dismiss();
				JSONObject js = new JSONObject(result);
				Log.d("返回的json", "返回的json--->" + js.toString());
				// A result of 1 means the server accepted the form; any other value takes the
				// failure path.
				int i = js.getInt("result");
				String info = js.getString("info");

				if (i == 1) {
					JSONObject temp1 = js.getJSONObject("datas").getJSONObject(
							"table");
					JSONObject row = temp1.getJSONObject("row");
					String sqdbh = row.getString("SQDBH");
					String sljg = row.getString("SLJG");
					String lxdh = "";
					// LXDH may be absent from the row; the success screen then receives an empty
					// string.
					if (row.has("LXDH")) {
						lxdh = row.getString("LXDH");
					}
					String zt = row.getString("ZT");

					MyDBHelper mdb = new MyDBHelper(MPCShipInActivity.this);
					// A null bgyy means a new application; otherwise this is a change request, and
					// the form is stored through the matching class.
					if (bgyy == null) {
						InPortVisaApply visaApply = new InPortVisaApply();
						// getBean() is built again from the current form, not reused from the
						// request.
						visaApply.saveApplayForm(getBean(),
								mdb.getWritableDatabase());
					} else {
						ChangeVisaApply change = new ChangeVisaApply();
						change.saveApplayForm(getBean(),
								mdb.getWritableDatabase());
					}
					mdb.close();

					Intent intent = new Intent(MPCShipInActivity.this,
							VisaTsSucceedActivity.class);
					intent.putExtra("SQDBH", sqdbh);
					intent.putExtra("SLJG", sljg);
					intent.putExtra("LXDH", lxdh);
					intent.putExtra("ZT", zt);
					intent.putExtra("INFO", info);
					startActivity(intent);
					// Finished after a success so Back does not return to the submitted form.
					finish();
				} else {
					// Re-enabled so the user can submit again; the form stays open under the
					// failure screen.
					btn_commit_mpc_in.setClickable(true);
					if (bgyy == null) {
						title = "船舶进港" + gettype() + "申请提交失败";
					} else {
						title = "船舶进港" + gettype() + "变更申请提交失败";
					}

					Intent intent2 = new Intent(MPCShipInActivity.this,
							VisaTsFailActivity.class);
					intent2.putExtra("INFO", info);
					intent2.putExtra("TITLE", title);
					startActivity(intent2);
				}
			} catch (com.valravel.org.json.JSONException e) {
				e.printStackTrace();
			}
		}

	};
}
