package com.valravel.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.app.BaseActivity;
import com.valravel.business.ChangeVisaApply;
import com.valravel.business.InPortVisaApply;
import com.valravel.org.json.JSONException;
import com.valravel.org.json.JSONObject;
import com.valravel.utils.MyDBHelper;
import com.valravel.utils.VisaTools;

/**
 * Departure application form. When the "gqyy" extra is present, the form submits a change to an
 * existing application instead of a new one, and this choice drives both the local save and the
 * failure title.
 */
public class MPCShipOutActivity extends BaseActivity implements
		View.OnClickListener, ViewPager.OnPageChangeListener, CompoundButton.OnCheckedChangeListener {

	private View view1;
	private View view5;
	private RadioButton rbtn_yes;
	private RadioButton rbtn_no;
	private EditText edt_voyage_time;
	private TextView tip_voyage_time;
	private TextView txt_voyage_tip;
	private LinearLayout llayout_voyage_time;
	private View llayout_mpc_voyage_time;
	private LinearLayout back_from_mpc_jingang;
	private LinearLayout ll_select_cargos_mpc_in;
	private ImageButton ibtn_select_cargos_mpc;
	private ImageView iv_bottombar_mpc_in;
	private TextView textv_main_title;
	private Button btn1;
	private Button btn2;
	private Button btn3;
	private Button btn4;
	private Button btn5;
	private TextView btn_commit_mpc_in;
	private String jigouName;
	private String orgcode;
	private int ifvoyage;
	private String bgyy;
	private String old_sqdzj;
	private String yydm;
	private SharedPreferences sp;
	private ProgressDialog progressDialog;
	private TextView txt_mpc_voyage_in;
	private VisaTools vt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mpc_ship_in_main);


		textv_main_title = (TextView) findViewById(R.id.textv_main_title);
		textv_main_title.setText("出港"+gettype());

		// Stays null when the extra is absent, which is how the handler tells a new application
		// from a change.
		bgyy = getIntent().getStringExtra("gqyy");
		yydm = getIntent().getStringExtra("yydm");
		old_sqdzj = getIntent().getStringExtra("sqdzj");
		jigouName = getIntent().getStringExtra("sljgmc");
		orgcode = getIntent().getStringExtra("sljgdm");
		vt = new VisaTools(this);

		sp = getSharedPreferences("userInfo", 0);
		
		initUI();
		initContentView();
	}

	/**
	 * 初始化页面
	 */
	private void initUI() {
		back_from_mpc_jingang = (LinearLayout) findViewById(R.id.back_from_mpc_jingang);
		ll_select_cargos_mpc_in = (LinearLayout) findViewById(R.id.ll_select_cargos_mpc_in);
		ibtn_select_cargos_mpc = (ImageButton) findViewById(R.id.ibtn_select_cargos_mpc);
		// 底部横线（标识当前选的哪页）
		iv_bottombar_mpc_in = (ImageView) findViewById(R.id.iv_bottombar_mpc_in);
		
		textv_main_title = (TextView) findViewById(R.id.textv_main_title);
		textv_main_title.setText("出港"+gettype());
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
	 * 进出港航次
	 */
	public void initvoyage() {
		// Requires view1 and view5 to be inflated already, since both are dereferenced here.
		llayout_voyage_time = (LinearLayout) view1
				.findViewById(R.id.llayout_voyage_time);
		rbtn_yes = (RadioButton) view1.findViewById(R.id.rbtn_yes);
		rbtn_no = (RadioButton) view1.findViewById(R.id.rbtn_no);
		edt_voyage_time = (EditText) view1.findViewById(R.id.edt_voyage_time);
		tip_voyage_time = (TextView) view1.findViewById(R.id.tip_voyage_time);
		tip_voyage_time.setText(getvoyagetype2());

		txt_voyage_tip = (TextView) view1.findViewById(R.id.txt_voyage_tip);
		txt_voyage_tip.setText("如是" + getvoyagetype2() + "车客驳、货物、集装箱均输入平均数。");
		//tab5中航次页面
		txt_mpc_voyage_in = (TextView) view5.findViewById(R.id.txt_mpc_voyage_in);
		
		// Initial visibility follows the current radio state; ifvoyage is 1 when "yes" is checked,
		// otherwise 0.
		if (rbtn_yes.isChecked()) {
			llayout_voyage_time.setVisibility(View.VISIBLE);
			txt_voyage_tip.setVisibility(View.VISIBLE);
			ifvoyage = 1;
		} else {
			llayout_voyage_time.setVisibility(View.GONE);
			txt_voyage_tip.setVisibility(View.GONE);
			ifvoyage = 0;
		}
		// Listeners are attached after the initial state is applied, so only later toggles go
		// through onCheckedChanged.
		rbtn_yes.setOnCheckedChangeListener(this);
		rbtn_no.setOnCheckedChangeListener(this);
		
		// tab5中航次时间区域随选择显示或隐藏
		llayout_mpc_voyage_time= (LinearLayout)view5.findViewById(R.id.llayout_mpc_voyage_time);
		if (rbtn_yes.isChecked()) {
			llayout_mpc_voyage_time.setVisibility(View.VISIBLE);
		} else {
			llayout_mpc_voyage_time.setVisibility(View.GONE);
		}
	}



	/**
	 * Created during construction on the main thread, so handleMessage runs there and may touch
	 * views and start activities.
	 */
	Handler posthandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// String.valueOf turns a null obj into "null", which fails to parse and ends in the
			// catch block rather than a NullPointerException.
			String result = String.valueOf(msg.obj);
			int i = 0;
			try {
				// Dismissed before parsing so the dialog closes even when the reply is not valid
				// JSON.
				progressDialog.dismiss();
				JSONObject js = new JSONObject(result);
				Log.d("返回的json", "返回的json--->" + js.toString());
				i = js.getInt("result");
				String info = js.getString("info");
				// Only result 1 counts as success; any other value takes the failure path.
				if (i == 1) {
					JSONObject temp1 = js.getJSONObject("datas").getJSONObject(
							"table");
					JSONObject row = temp1.getJSONObject("row");
					String sqdbh = row.getString("SQDBH");
					String sljg = row.getString("SLJG");
					String lxdh = "";
					// LXDH is optional and defaults to empty; SQDBH, SLJG and ZT are required, and
					// a missing one throws before anything is saved or opened.
					if (row.has("LXDH")) {
						lxdh = row.getString("LXDH");
					} else {
						lxdh = "";
					}

					String zt = row.getString("ZT");
					MyDBHelper mdb = new MyDBHelper(MPCShipOutActivity.this);
					if (bgyy == null) {
						InPortVisaApply visaApply = new InPortVisaApply();
						visaApply.saveApplayForm(getBean(),
								mdb.getWritableDatabase());
					} else {
						ChangeVisaApply change = new ChangeVisaApply();
						change.saveApplayForm(getBean(),
								mdb.getWritableDatabase());
					}
					mdb.close();
					Intent intent = new Intent(MPCShipOutActivity.this,
							VisaTsSucceedActivity.class);
					intent.putExtra("SQDBH", sqdbh);
					intent.putExtra("SLJG", sljg);
					intent.putExtra("LXDH", lxdh);
					intent.putExtra("ZT", zt);
					intent.putExtra("INFO", info);
					startActivity(intent);
					// Finishing removes the form from the back stack after a successful submit.
					finish();

				} else {
					// On failure the form stays open and the commit button is re-enabled so the
					// user can resubmit.
					btn_commit_mpc_in.setClickable(true);
					String title;

					if (bgyy == null) {
						title = "船舶出港" + gettype() + "申请提交失败";
					} else {
						title = "船舶出港" + gettype() + "变更申请提交失败";
					}

					// 提交失败通用页面
					Intent intent2 = new Intent(MPCShipOutActivity.this,
							VisaTsFailActivity.class);
					intent2.putExtra("INFO", info);
					intent2.putExtra("TITLE", title);
					startActivity(intent2);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		};
	};


}
