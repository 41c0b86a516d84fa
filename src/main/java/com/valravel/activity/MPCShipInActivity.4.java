package com.valravel.activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.valravel.R;
import com.valravel.app.BaseActivity;
import com.valravel.model.XK_QZSQHW;
import com.valravel.model.XK_QZSQJZX;
import com.valravel.utils.CargoUtils;
import com.valravel.utils.ListviewUtil;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MPCShipInActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, CompoundButton.OnCheckedChangeListener {

	private String jigouName;
	private String portName;
	private String dockName;
	private String yudiTime;
	private String voyage_time;
	/**
	 * Created once per activity instance. Every container and cargo row built here gets it as
	 * SQDZJ, so all rows of one submission carry the same key.
	 */
	private String uuid = UUID.randomUUID().toString();
	private EditText edtqcs;
	private EditText edthcs;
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
	private ListView lv_finish_cargo;
	private TextView putintime;
    private EditText edt_voyage_time;
	private TextView textvJigou;
	private TextView textvPort;
	private TextView textvDock;
	private TextView jzxxzteuLast;
	public ArrayList<Integer> list = new ArrayList<Integer>();
	private Double szche;

	private Double xzche;

	private Double che_szh;
	private Double che_xzh;
	private EditText edtjzx_mpc_szh_in;
	private EditText edtjzx_mpc_xzh_in;
	private Double jzx_szh;
	private Double jzx_xzh;
	private EditText edt_mpc_bc_sz_in;
	private EditText edt_mpc_bc_xz_in;
	private EditText edt_mpc_szche_in;
	private EditText edt_mpc_xzche_in;
	private EditText edt_mpc_che_szhuo_in;
	private EditText edt_mpc_che_xzhuo_in;
	private int bc;
	private int jzbc;
	private EditText edtjzx_mpc_szteu_in;
	private EditText edtjzx_mpc_xzteu_in;
	private Double szteu;
	private Double xzteu;
	private int lvkesz;
	private EditText edt_mpc_lvke_sz;
	private EditText edt_mpc_lvke_xk;
	private int lvkexk;
	/**
	 * -11231127 is the value showListItem treats as no value. qianCS and houCS keep it until
	 * getSQDData reads a non-blank entry.
	 */
	private double qianCS = -11231127;
	private double houCS = -11231127;

	// 创建listview的方法
	public void showListItem(List<XK_QZSQHW> list) {
		List<Map<String, Object>> datas = new ArrayList<Map<String, Object>>();

		for (XK_QZSQHW qzsqhw : list) {
			// 0 leaves the image empty, so only rows with SFWXP == 1 show the icon.
			int img = 0;
			if (qzsqhw.getSFWXP() == 1) {
				//  判断是否是危险品
				img = R.drawable.u403;
			}
			Map<String, Object> elements = new HashMap<String, Object>();
			elements.put("img", img);
			elements.put("cargoName", CargoUtils.getCargoName(qzsqhw.getKHZLDM()));

			// The marker value -11231127 becomes null, so SimpleAdapter binds an empty string
			// instead of the number.
			if (qzsqhw.getSZHL() == -11231127) {
				elements.put("sz", null);
			} else {
				elements.put("sz", qzsqhw.getSZHL());
			}

			if (qzsqhw.getBGHL() == -11231127) {
				elements.put("xz", null);
			} else {
				elements.put("xz", qzsqhw.getBGHL());
			}
			datas.add(elements);
		}
		// The key array and the id array are paired by position. Reordering one without the other
		// binds data to the wrong view.
		SimpleAdapter adapter = new SimpleAdapter(MPCShipInActivity.this,
				datas, R.layout.cargo_finish_item, new String[] { "img",
						"cargoName", "sz", "xz" }, new int[] {
						R.id.iv_isWXP, R.id.tv_item_cargo_type,
						R.id.tv_sz, R.id.tv_xz });
		lv_finish_cargo.setAdapter(adapter);
		// Runs after setAdapter because the height is measured from the adapter's child views.
		new ListviewUtil().setListViewHeightBasedOnChildren(lv_finish_cargo);
	}


	/**
	 * Copies the header views into fields. qianCS and houCS change only when their boxes are
	 * non-blank.
	 */
	public void getSQDData() {
		jigouName = textvJigou.getText().toString();
		portName = textvPort.getText().toString();
		dockName = textvDock.getText().toString();
		yudiTime = putintime.getText().toString();
        voyage_time = edt_voyage_time.getText().toString();

		// The blank check trims, and Double.parseDouble also ignores leading and trailing
		// whitespace, so padded input parses. Non-numeric text is not caught and throws
		// NumberFormatException to the caller.
		if (!"".equals(edtqcs.getText().toString().trim())) {

			qianCS = Double.parseDouble(edtqcs.getText()
					.toString());
		}
		if (!"".equals(edthcs.getText().toString().trim())) {

			houCS = Double.parseDouble(edthcs.getText()
					.toString());
		}

	}

	public void getCKBData() {
		// Fields are read in a fixed order. The first invalid one shows a toast and returns, so
		// fields before it are already updated and fields after it keep their earlier values. A
		// blank box leaves its field as it was rather than resetting it.
		if (!"".equals(edt_mpc_lvke_sz.getText().toString().trim())) {
			try {
				lvkesz = Integer.parseInt(edt_mpc_lvke_sz.getText()
						.toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(this, "输入异常，实载客量数量值有误", Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		if (!"".equals(edt_mpc_lvke_xk.getText().toString().trim())) {
			try {
				lvkexk = Integer.parseInt(edt_mpc_lvke_xk.getText()
						.toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(this, "输入异常，本港下客数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		if (!"".equals(edt_mpc_bc_sz_in.getText().toString().trim())) {
			try {
				bc = Integer.parseInt(edt_mpc_bc_sz_in.getText()
						.toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(this, "输入异常，驳船数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		if (!"".equals(edt_mpc_bc_xz_in.getText().toString().trim())) {
			try {
				jzbc = Integer.parseInt(edt_mpc_bc_xz_in.getText()
						.toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(this, "输入异常，解载驳船数量值有误", Toast.LENGTH_LONG)
						.show();
				e.printStackTrace();
				return;
			}
		}
		if (!"".equals(edt_mpc_szche_in.getText().toString().trim())) {
			try {
				szche = Double.parseDouble(edt_mpc_szche_in.getText()
						.toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(this, "输入异常，实载车数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		if (!"".equals(edt_mpc_xzche_in.getText().toString().trim())) {
			try {
				xzche = Double.parseDouble(edt_mpc_xzche_in.getText()
						.toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(this, "输入异常，卸载车数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		if (!"".equals(edt_mpc_che_szhuo_in.getText().toString().trim())) {
			try {
				che_szh = Double.parseDouble(edt_mpc_che_szhuo_in.getText()
						.toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(this, "输入异常，车辆实载货数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		if (!"".equals(edt_mpc_che_xzhuo_in.getText().toString().trim())) {
			try {
				che_xzh = Double.parseDouble(edt_mpc_che_xzhuo_in.getText()
						.toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(this, "输入异常，车辆卸载货数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		if (!"".equals(edtjzx_mpc_szh_in.getText().toString().trim())) {
			try {
				jzx_szh = Double.parseDouble(edtjzx_mpc_szh_in.getText()
						.toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(this, "输入异常，集装箱实载货数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		if (!"".equals(edtjzx_mpc_xzh_in.getText().toString().trim())) {
			try {
				jzx_xzh = Double.parseDouble(edtjzx_mpc_xzh_in.getText()
						.toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(this, "输入异常，集装箱卸载货数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		if (!"".equals(edtjzx_mpc_szteu_in.getText().toString().trim())) {
			try {
				szteu = Double.parseDouble(edtjzx_mpc_szteu_in.getText()
						.toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(this, "输入异常，集装箱实载TEU数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		// Being the last field, a parse failure here only shows the toast; nothing after it is
		// skipped.
		if (!"".equals(edtjzx_mpc_xzteu_in.getText().toString().trim())) {
			try {
				xzteu = Double.parseDouble(edtjzx_mpc_xzteu_in.getText()
						.toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(this, "输入异常，集装箱卸载TEU数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		}

	}

	public List<XK_QZSQJZX> getJZXList() {
		// One timestamp is shared by every row built in this call. The two-digit suffix ("21" to
		// "25") keeps their JZXZJ keys apart: a stamp ending ...123 gives ...12321 for the first
		// size.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddhhmmssSSS");

		String jzxzj = format.format(System.currentTimeMillis());

		List<XK_QZSQJZX> jzxlist = new ArrayList<XK_QZSQJZX>();

		XK_QZSQJZX xk_jzx1 = new XK_QZSQJZX();
		XK_QZSQJZX xk_jzx2 = new XK_QZSQJZX();
		XK_QZSQJZX xk_jzx3 = new XK_QZSQJZX();
		XK_QZSQJZX xk_jzx4 = new XK_QZSQJZX();
		XK_QZSQJZX xk_jzx5 = new XK_QZSQJZX();

		// A size row is added when either its empty or its loaded box has text. The blank side is
		// never set and keeps the model's default. Parsing here has no try block, so non-numeric
		// text throws NumberFormatException to the caller.
		if (!"".equals(edtkx10.getText().toString().trim())|| !"".equals(edtzx10.getText().toString().trim())) {
			// The boxes ending 10, 20, 35, 40 and 45 map to codes "001" to "005" in that order.
			xk_jzx1.setJZXZLDM("001");
			xk_jzx1.setXH(12);
			xk_jzx1.setSQDZJ(uuid);
			xk_jzx1.setJZXZJ(jzxzj + "21");

			if (xk_jzx1.getJZXZLDM().equals("001")) {
				if (!"".equals(edtkx10.getText().toString().trim())) {
					xk_jzx1.setKXSL(Double.parseDouble(edtkx10.getText()
							.toString().trim()));
				}
				if (!"".equals(edtzx10.getText().toString().trim())) {
					xk_jzx1.setZXSL(Double.parseDouble(edtzx10.getText()
							.toString().trim()));
				}
			}
			jzxlist.add(xk_jzx1);
		}

		if (!"".equals(edtkx20.getText().toString().trim())|| !"".equals(edtzx20.getText().toString().trim())) {

			xk_jzx2.setJZXZLDM("002");
			xk_jzx2.setXH(12);
			xk_jzx2.setSQDZJ(uuid);
			xk_jzx2.setJZXZJ(jzxzj + "22");

			if (xk_jzx2.getJZXZLDM().equals("002")) {
				if (!"".equals(edtkx20.getText().toString().trim())) {
					xk_jzx2.setKXSL(Double.parseDouble(edtkx20.getText()
							.toString().trim()));
				}
				if (!"".equals(edtzx20.getText().toString().trim())) {
					xk_jzx2.setZXSL(Double.parseDouble(edtzx20.getText()
							.toString().trim()));
				}
			}
			jzxlist.add(xk_jzx2);
		}

		if (!"".equals(edtkx35.getText().toString().trim())|| !"".equals(edtzx35.getText().toString().trim())) {
			xk_jzx3.setJZXZLDM("003");
			xk_jzx3.setXH(12);
			xk_jzx3.setSQDZJ(uuid);
			xk_jzx3.setJZXZJ(jzxzj + "23");

			if (xk_jzx3.getJZXZLDM().equals("003")) {
				if (!"".equals(edtkx35.getText().toString().trim())) {
					xk_jzx3.setKXSL(Double.parseDouble(edtkx35.getText()
							.toString().trim()));
				}
				if (!"".equals(edtzx35.getText().toString().trim())) {
					xk_jzx3.setZXSL(Double.parseDouble(edtzx35.getText()
							.toString().trim()));
				}

			}
			jzxlist.add(xk_jzx3);
		}
		if (!"".equals(edtkx40.getText().toString().trim())|| !"".equals(edtzx40.getText().toString().trim())) {
			xk_jzx4.setJZXZLDM("004");
			xk_jzx4.setXH(12);
			xk_jzx4.setSQDZJ(uuid);
			xk_jzx4.setJZXZJ(jzxzj + "24");

			if (xk_jzx4.getJZXZLDM().equals("004")) {
				if (!"".equals(edtkx40.getText().toString().trim())) {
					xk_jzx4.setKXSL(Double.parseDouble(edtkx40.getText()
							.toString().trim()));
				}
				if (!"".equals(edtzx40.getText().toString().trim())) {
					xk_jzx4.setZXSL(Double.parseDouble(edtzx40.getText()
							.toString().trim()));
				}
			}

			jzxlist.add(xk_jzx4);
		}
		if (!"".equals(edtkx45.getText().toString().trim())|| !"".equals(edtzx45.getText().toString().trim())) {

			xk_jzx5.setJZXZLDM("005");
			xk_jzx5.setXH(12);
			xk_jzx5.setSQDZJ(uuid);
			xk_jzx5.setJZXZJ(jzxzj + "25");

			if (xk_jzx5.getJZXZLDM().equals("005")) {
				if (!"".equals(edtkx45.getText().toString().trim())) {
					xk_jzx5.setKXSL(Double.parseDouble(edtkx45.getText()
							.toString().trim()));
				}
				if (!"".equals(edtzx45.getText().toString().trim())) {
					xk_jzx5.setZXSL(Double.parseDouble(edtzx45.getText()
							.toString().trim()));
				}
			}
			jzxlist.add(xk_jzx5);
		}
		return jzxlist;
	}

	public List<XK_QZSQHW> getAllHW(){

		// Every row below shares one 17-character stamp. hwzj + 1 + "" is string concatenation,
		// not addition, so the keys are the stamp, then stamp plus "1", "2" and "3": a stamp
		// ending ...123 gives ...123, ...1231, ...1232 and ...1233.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddhhmmssSSS");

		String hwzj = format.format(System.currentTimeMillis());



		List<XK_QZSQHW> sqhwlist = new ArrayList<XK_QZSQHW>();

		XK_QZSQHW sqhw1 = new XK_QZSQHW();
		XK_QZSQHW sqhw2 = new XK_QZSQHW();
		XK_QZSQHW sqhw3 = new XK_QZSQHW();
		XK_QZSQHW sqhw4 = new XK_QZSQHW();

		// Rows from getFormData come first, followed by the vehicle and container summary rows.
		List<XK_QZSQHW> list = getFormData();

		for (XK_QZSQHW sqhw : list) {
			sqhwlist.add(sqhw);
		}


		if (!"".equals(edt_mpc_szche_in.getText().toString().trim())|| !"".equals(edt_mpc_xzche_in.getText().toString().trim())) {
			sqhw1.setKHZLDM("2000");// 车
			sqhw1.setSFWXP(0);
			sqhw1.setXH(11111);
			sqhw1.setSQDZJ(uuid);
			sqhw1.setHWZJ(hwzj);

			// These parses also overwrite szche, xzche, che_szh and the other fields. After this
			// call they hold the form's current values even where getCKBData returned early.
			if (!"".equals(edt_mpc_szche_in.getText().toString().trim())) {
				szche = Double.parseDouble(edt_mpc_szche_in.getText()
						.toString().trim());
				sqhw1.setSZHL(szche);
			}
			if (!"".equals(edt_mpc_xzche_in.getText().toString().trim())) {
				xzche = Double.parseDouble(edt_mpc_xzche_in.getText()
						.toString().trim());
				sqhw1.setBGHL(xzche);
			}
			sqhwlist.add(sqhw1);
		}

		if (!"".equals(edt_mpc_che_szhuo_in.getText().toString().trim())|| !"".equals(edt_mpc_che_xzhuo_in.getText().toString().trim())) {
			sqhw2.setKHZLDM("2100");// 车装货
			sqhw2.setSFWXP(0);
			sqhw2.setXH(11111);
			sqhw2.setSQDZJ(uuid);
			sqhw2.setHWZJ(hwzj + 1 + "");

			if (!"".equals(edt_mpc_che_szhuo_in.getText().toString().trim())) {
				che_szh = Double.parseDouble(edt_mpc_che_szhuo_in.getText()
						.toString().trim());
				sqhw2.setSZHL(che_szh);
			}

			if (!"".equals(edt_mpc_che_xzhuo_in.getText().toString().trim())) {
				che_xzh = Double.parseDouble(edt_mpc_che_xzhuo_in.getText()
						.toString().trim());
				sqhw2.setBGHL(che_xzh);
			}

			sqhwlist.add(sqhw2);
		}

		if (!"".equals(edtjzx_mpc_szh_in.getText().toString().trim())|| !"".equals(edtjzx_mpc_xzh_in.getText().toString().trim())) {
			sqhw3.setKHZLDM("1900");// 集装箱载货
			sqhw3.setSFWXP(0);
			sqhw3.setXH(11111);
			sqhw3.setSQDZJ(uuid);
			sqhw3.setHWZJ(hwzj + 2 + "");

			if (!"".equals(edtjzx_mpc_szh_in.getText().toString().trim())) {
				jzx_szh = Double.parseDouble(edtjzx_mpc_szh_in.getText()
						.toString().trim());
				sqhw3.setSZHL(jzx_szh);
			}


			if (!"".equals(edtjzx_mpc_xzh_in.getText().toString().trim())) {
				jzx_xzh = Double.parseDouble(edtjzx_mpc_xzh_in.getText()
						.toString().trim());
				sqhw3.setBGHL(jzx_xzh);
			}

			sqhwlist.add(sqhw3);
		}

		// This row is added when either TEU box has text, but its BGHL comes from jzxxzteuLast,
		// not edtjzx_mpc_xzteu_in, and is set only when that view is non-blank.
		if (!"".equals(edtjzx_mpc_szteu_in.getText().toString().trim())|| !"".equals(edtjzx_mpc_xzteu_in.getText().toString().trim())) {

			sqhw4.setKHZLDM("1800");// 集装箱总TEU
			sqhw4.setSFWXP(0);
			sqhw4.setXH(11111);
			sqhw4.setSQDZJ(uuid);
			sqhw4.setHWZJ(hwzj + 3 + "");

			if (!"".equals(edtjzx_mpc_szteu_in.getText().toString().trim())) {
				szteu = Double.parseDouble(edtjzx_mpc_szteu_in.getText()
						.toString().trim());
				sqhw4.setSZHL(szteu);
			}

			if (!"".equals(jzxxzteuLast.getText().toString().trim())) {
				xzteu = Double.parseDouble(jzxxzteuLast.getText()
						.toString().trim());
				sqhw4.setBGHL(xzteu);
			}

			sqhwlist.add(sqhw4);
		}
		return  sqhwlist;

	}




}
