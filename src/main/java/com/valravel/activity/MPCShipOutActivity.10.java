package com.valravel.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import com.valravel.app.BaseActivity;
import com.valravel.model.XK_QZSQHW;
import com.valravel.utils.CargoUtils;
import com.valravel.utils.StringUtils;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class MPCShipOutActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener,
		CompoundButton.OnCheckedChangeListener {

	private EditText edt_mpc_che_szhuo_in;
	private EditText edt_mpc_che_xzhuo_in;
	private EditText edt_mpc_bc_sz_in;
	private EditText edt_mpc_bc_xz_in;
	private EditText edtjzx_mpc_szh_in;
	private EditText edtjzx_mpc_xzh_in;
	private EditText edtjzx_mpc_szteu_in;
	private EditText edtjzx_mpc_xzteu_in;
	private EditText edt_mpc_lvke_sz;
	private EditText edt_mpc_lvke_xk;
	private EditText edt_mpc_szche_in;
	private EditText edt_mpc_xzche_in;

	private Double che_szh;
	private Double che_xzh;
	private Double szteu;
	private Double xzteu;
	private TextView jzxxzteuLast;
	private int lvkesz;
	private int lvkexk;
	private Double szche;
	private Double xzche;
	private Double jzx_szh;
	private Double jzx_xzh;
	private int bc;
	private int jzbc;
	private TextView ydTimeLast;
	private RadioButton rbtn_yes;
	private String jigouName;
	private String nextjgName;
	private String voyage_time;
	private String portName;
	private String dockName;
	private String yudiTime;
	/**
	 * -11231127 marks a draft that has not been entered; the checks compare against it, so it must
	 * never be a real input value.
	 */
	private double qianCS = -11231127;
	private double houCS = -11231127;

	/**
	 * Returns true only when every check passes; otherwise it shows one toast for the first failed
	 * rule and returns false. The form is read from cached fields, not re-parsed from the
	 * EditTexts, except the loaded TEU.
	 */
	public boolean dataVilidate() {

		boolean temp = true;
		List<XK_QZSQHW> ls = getFormData();
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		StringBuffer time = new StringBuffer();
		time.append(ydTimeLast.getText());
		// Adds the current second to the chosen departure time so Timestamp.valueOf gets a full
		// "HH:mm:ss" value. A time in the current minute then does not count as past: with 10:30
		// chosen and the clock at 10:30:45, both sides are 10:30:45. The label text must already
		// be "yyyy-MM-dd HH:mm", or valueOf throws IllegalArgumentException.
		time.append(String.format(":%02d", new Date().getSeconds()));

		if ("".equals(jigouName)) {
			Toast.makeText(this, "请选择受理机构", Toast.LENGTH_LONG).show();
			temp = false;

		} else if ("".equals(nextjgName)) {

			Toast.makeText(this, "请选择下一受理机构", Toast.LENGTH_LONG).show();
			temp = false;

		} else if ("".equals(portName)) {
			Toast.makeText(this, "请选择预离港口", Toast.LENGTH_LONG).show();
			temp = false;

		} else if ("".equals(dockName)) {
			Toast.makeText(this, "请选择停靠泊位", Toast.LENGTH_LONG).show();
			temp = false;

		} else if ("".equals(yudiTime)) {
			Toast.makeText(this, "请选择预离时间", Toast.LENGTH_LONG).show();
			temp = false;

		} else if (Timestamp.valueOf(time.toString()).before(
				Timestamp.valueOf(sdf2.format(new Date())))) {

			Toast.makeText(this, "预离时间不能小于当前时间", Toast.LENGTH_LONG).show();
			temp = false;

		} else if (qianCS == -11231127) {
			Toast.makeText(this, "请输入前吃水深度", Toast.LENGTH_LONG).show();
			temp = false;

		} else if (houCS == -11231127) {
			Toast.makeText(this, "请输入后吃水深度", Toast.LENGTH_LONG).show();
			temp = false;

		} else if ((qianCS == 0 || qianCS > 20)) {
			Toast.makeText(this, "前吃水范围应大于0小于20米！", Toast.LENGTH_LONG).show();
			temp = false;

		} else if ((houCS == 0 || houCS > 20)) {
			Toast.makeText(this, "后吃水范围应大于0小于20米！", Toast.LENGTH_LONG).show();
			temp = false;

		}

		else if ((rbtn_yes.isChecked() && StringUtils.isEmpty(voyage_time))) {

			Toast.makeText(this, "请填写航次数量", Toast.LENGTH_LONG).show();
			temp = false;

		} else if (!StringUtils.isEmpty(voyage_time)) {
			// parseInt throws NumberFormatException if the text is not a plain integer, so the
			// field must hold digits only.
			int voyagetime = Integer.parseInt(voyage_time);
			if (voyagetime == 0) {
				Toast.makeText(this, "航次数量不能为零", Toast.LENGTH_LONG).show();
				return false;
			}
		} else if (!"".equals(edt_mpc_lvke_sz.getText().toString().trim())
				|| !"".equals(edt_mpc_lvke_xk.getText().toString().trim())) {

			if ("".equals(edt_mpc_lvke_sz.getText().toString().trim())) {
				Toast.makeText(this, "实载客量不能为空", Toast.LENGTH_LONG).show();
				return false;
			} else if ("".equals(edt_mpc_lvke_xk.getText().toString().trim())) {

				Toast.makeText(this, "本港上客不能为空", Toast.LENGTH_LONG).show();
				return false;
			}

			if (lvkesz > 10000) {

				Toast.makeText(this, "实载客量必须大于等于0且不能大于10000",
						Toast.LENGTH_LONG).show();
				return false;

			} else if (lvkexk > 10000) {

				Toast.makeText(this, "本港上客必须大于等于0且不能大于10000",
						Toast.LENGTH_LONG).show();
				return false;

			} else if (lvkexk > lvkesz) {

				Toast.makeText(this, "旅客上客不能大于实载客量", Toast.LENGTH_LONG)
						.show();
				return false;
			}

		}

		// Stop at the first failed check so only one message is shown
		if (!temp) {
			return false;
		}

		// For each paired group, filling either field makes both required. The loaded figure may
		// not exceed the total. The Double fields are unboxed here, so they must be set whenever
		// their text is non-empty, or a NullPointerException follows.
		if (!"".equals(edt_mpc_szche_in.getText().toString().trim())
				|| !"".equals(edt_mpc_xzche_in.getText().toString().trim())) {

			if ("".equals(edt_mpc_szche_in.getText().toString().trim())) {
				Toast.makeText(this, "实载车量数不能为空", Toast.LENGTH_LONG).show();
				return false;
			} else if ("".equals(edt_mpc_xzche_in.getText().toString().trim())) {
				Toast.makeText(this, "装载车量数不能为空", Toast.LENGTH_LONG).show();
				return false;
			}

			if (szche > 10000) {

				Toast.makeText(this, "实载车量数不能大于10000", Toast.LENGTH_LONG)
						.show();
				return false;

			} else if (xzche > 10000) {
				Toast.makeText(this, "装载车量数不能大于10000", Toast.LENGTH_LONG)
						.show();
				return false;
			} else if (xzche > szche) {

				Toast.makeText(this, "装载车不能大于实载车量数", Toast.LENGTH_LONG)
						.show();
				return false;

			}
		}

		if (!"".equals(edt_mpc_che_szhuo_in.getText().toString().trim())
				|| !"".equals(edt_mpc_che_xzhuo_in.getText().toString().trim())) {

			if ("".equals(edt_mpc_che_szhuo_in.getText().toString().trim())) {
				Toast.makeText(this, "车辆实载货不能为空", Toast.LENGTH_LONG).show();
				return false;
			} else if ("".equals(edt_mpc_che_xzhuo_in.getText().toString()
					.trim())) {
				Toast.makeText(this, "车辆装载货不能为空", Toast.LENGTH_LONG).show();
				return false;
			}
			if (che_szh > 1000000) {

				Toast.makeText(this, "实载滚装车辆货运量必须大于等于0且不能大于1000000",
						Toast.LENGTH_LONG).show();
				return false;

			} else if (che_xzh > 1000000) {
				Toast.makeText(this, "本港装载滚装车辆货运量必须大于等于0且不能大于1000000",
						Toast.LENGTH_LONG).show();
				return false;
			} else if (che_xzh > che_szh) {

				Toast.makeText(this, "车辆装载货不能大于实载货", Toast.LENGTH_LONG)
						.show();
				return false;

			}

		}

		if (!"".equals(edt_mpc_bc_sz_in.getText().toString().trim())
				|| !"".equals(edt_mpc_bc_xz_in.getText().toString().trim())) {

			if ("".equals(edt_mpc_bc_sz_in.getText().toString().trim())) {

				Toast.makeText(this, "请输入驳船数量", Toast.LENGTH_LONG).show();
				return false;
			} else if ("".equals(edt_mpc_bc_xz_in.getText().toString().trim())) {

				Toast.makeText(this, "请输入加载驳船数量", Toast.LENGTH_LONG).show();
				return false;
			}

			if (bc > 100) {

				Toast.makeText(this, "驳船数量必须大于等于0且不能大于100", Toast.LENGTH_LONG)
						.show();
				return false;

			} else if (jzbc > 100) {

				Toast.makeText(this, "加载驳船数量必须大于等于0且不能大于100",
						Toast.LENGTH_LONG).show();
				return false;

			} else if (jzbc > bc) {

				Toast.makeText(this, "加载驳船数量不能大于驳船数量", Toast.LENGTH_LONG)
						.show();
				return false;
			}

		}

		if (!"".equals(edtjzx_mpc_szh_in.getText().toString().trim())
				|| !"".equals(edtjzx_mpc_xzh_in.getText().toString().trim())) {

			if ("".equals(edtjzx_mpc_szh_in.getText().toString().trim())) {
				Toast.makeText(this, "集装箱实载货不能为空", Toast.LENGTH_LONG).show();
				return false;

			} else if ("".equals(edtjzx_mpc_xzh_in.getText().toString().trim())) {
				Toast.makeText(this, "集装箱装载货不能为空", Toast.LENGTH_LONG).show();
				return false;
			}

			if (jzx_szh > 1000000) {

				Toast.makeText(this, "实载集装箱货运量必须大于等于0且不能大于1000000",
						Toast.LENGTH_LONG).show();
				return false;

			} else if (jzx_xzh > 1000000) {
				Toast.makeText(this, "本港装载集装箱货运量必须大于等于0且不能大于1000000",
						Toast.LENGTH_LONG).show();
				return false;
			} else if (jzx_xzh > jzx_szh) {

				Toast.makeText(this, "集装箱装载货不能大于实载货", Toast.LENGTH_LONG)
						.show();
				return false;
			}

		}

		// A label reading "0" counts as no loaded TEU. Any other value, including blank, brings
		// the TEU checks into play.
		if (!"".equals(edtjzx_mpc_szteu_in.getText().toString().trim())
				|| !"".equals(edtjzx_mpc_xzteu_in.getText().toString().trim())
				|| !"0".equals(jzxxzteuLast.getText().toString().trim())) {

			if ("".equals(edtjzx_mpc_szteu_in.getText().toString().trim())
					&& !"0".equals(jzxxzteuLast.getText().toString().trim())) {
				Toast.makeText(this, "集装箱实载TEU不能为空", Toast.LENGTH_LONG).show();
				return false;

			} else if ("".equals(jzxxzteuLast.getText().toString().trim())) {
				Toast.makeText(this, "集装箱装载TEU不能为空", Toast.LENGTH_LONG).show();
				return false;
			}

			if (szteu > 1000000) {

				Toast.makeText(this, "集装箱实载TEU必须大于等于0且不能大于1000000",
						Toast.LENGTH_LONG).show();
				return false;

			}

			// The loaded TEU is re-read from the label here and overwrites xzteu, so the
			// comparison uses what is shown and not an earlier value.
			xzteu = Double.parseDouble(jzxxzteuLast.getText().toString()
					.trim());

			if (xzteu > 1000000) {

				Toast.makeText(this, "集装箱装载TEU必须大于等于0且不能大于1000000",
						Toast.LENGTH_LONG).show();
				return false;

			} else if (xzteu > szteu) {

				Toast.makeText(this, "集装箱装载TEU不能大于实载TEU", Toast.LENGTH_LONG)
						.show();
				return false;
			}

		}

		if (!ls.isEmpty()) {

			for (XK_QZSQHW hw : ls) {
				// The draft-marker checks come before the numeric ones, so a blank entry gets the
				// "please fill in" message and not a misleading range or comparison error.
				if (hw.getSZHL() == -11231127) {
					Toast.makeText(
							this,
							CargoUtils.getCargoName(hw.getKHZLDM())
									+ "实载量为空，请填写具体数值！", Toast.LENGTH_LONG)
							.show();
					return false;
				} else if (hw.getBGHL() == -11231127) {
					Toast.makeText(
							this,
							CargoUtils.getCargoName(hw.getKHZLDM())
									+ "装载量为空，请填写具体数值！", Toast.LENGTH_LONG)
							.show();
					return false;
				} else if (hw.getBGHL() > hw.getSZHL()) {

					Toast.makeText(
							this,
							CargoUtils.getCargoName(hw.getKHZLDM())
									+ "装载量不能大于实载量！", Toast.LENGTH_LONG)
							.show();
					return false;

				} else if (hw.getSZHL() > 1000000) {

					Toast.makeText(
							this,
							CargoUtils.getCargoName(hw.getKHZLDM())
									+ "实载货量不能大于1000000！", Toast.LENGTH_LONG)
							.show();
					return false;
				} else if (hw.getSZHL() < 0) {

					Toast.makeText(
							this,
							CargoUtils.getCargoName(hw.getKHZLDM())
									+ "实载货量不能小于0！", Toast.LENGTH_LONG).show();
					return false;
				} else if (hw.getBGHL() > 1000000) {

					Toast.makeText(
							this,
							CargoUtils.getCargoName(hw.getKHZLDM())
									+ "装载货量不能大于1000000！", Toast.LENGTH_LONG)
							.show();
					return false;
				} else if (hw.getBGHL() < 0) {

					Toast.makeText(
							this,
							CargoUtils.getCargoName(hw.getKHZLDM())
									+ "装载货量不能小于0！", Toast.LENGTH_LONG).show();
					return false;
				}

			}

		}

		return temp;
	}

}
