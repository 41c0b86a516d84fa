package com.valravel.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import com.valravel.app.BaseActivity;
import com.valravel.model.XK_QZSQHW;
import com.valravel.model.XK_QZSQJZX;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MPCShipOutActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, CompoundButton.OnCheckedChangeListener {

	/** 申请单号 */
	private String uuid = UUID.randomUUID().toString();
	/**
	 * Set only by getCKBData from the passenger and barge fields. An empty input keeps the
	 * previous value, starting at 0.
	 */
	private int lvkesz, lvkexk, bc, jzbc;
	private EditText edt_mpc_lvke_sz,edt_mpc_lvke_xk,edt_mpc_bc_sz_in,edt_mpc_bc_xz_in
					,edtkx10,edtkx20,edtkx35,edtkx40,edtkx45,edtzx10,edtzx20,edtzx35,edtzx40,edtzx45
					,edt_mpc_szche_in,edt_mpc_xzche_in,edt_mpc_che_szhuo_in,edt_mpc_che_xzhuo_in
					,edtjzx_mpc_szh_in,edtjzx_mpc_xzh_in,edtjzx_mpc_szteu_in,edtjzx_mpc_xzteu_in;
	private TextView jzxxzteuLast;
	/**车、货、集装箱数量值*/
	private Double szche,xzche,che_szh,che_xzh,jzx_szh,jzx_xzh,szteu,xzteu;	

	/**
	 * Fields are parsed in order and parsing stops at the first bad one, after a toast. Fields
	 * before it keep their new values and fields after it keep their old ones. An empty field
	 * leaves its value untouched, so the ints stay 0 and the Doubles stay null unless set earlier.
	 */
	public void getCKBData() {
		/**实载客量数量值*/
		if (!"".equals(edt_mpc_lvke_sz.getText().toString().trim())) {
			try {
				lvkesz = Integer.parseInt(edt_mpc_lvke_sz.getText().toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(MPCShipOutActivity.this, "输入异常，实载客量数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		/**本港下客数量值*/
		if (!"".equals(edt_mpc_lvke_xk.getText().toString().trim())) {
			try {
				lvkexk = Integer.parseInt(edt_mpc_lvke_xk.getText().toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(MPCShipOutActivity.this, "输入异常，本港下客数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		/**驳船数量值*/
		if (!"".equals(edt_mpc_bc_sz_in.getText().toString().trim())) {
			try {
				bc = Integer.parseInt(edt_mpc_bc_sz_in.getText().toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(MPCShipOutActivity.this, "输入异常，驳船数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		/**解载驳船数量值*/
		if (!"".equals(edt_mpc_bc_xz_in.getText().toString().trim())) {
			try {
				jzbc = Integer.parseInt(edt_mpc_bc_xz_in.getText().toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(MPCShipOutActivity.this, "输入异常，解载驳船数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		/**实载车数量值*/
		if (!"".equals(edt_mpc_szche_in.getText().toString().trim())) {
			try {
				szche = Double.parseDouble(edt_mpc_szche_in.getText().toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(MPCShipOutActivity.this, "输入异常，实载车数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		/**卸载车数量值*/
		if (!"".equals(edt_mpc_xzche_in.getText().toString().trim())) {
			try {
				xzche = Double.parseDouble(edt_mpc_xzche_in.getText().toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(MPCShipOutActivity.this, "输入异常，卸载车数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		/**车辆实载货数量值*/
		if (!"".equals(edt_mpc_che_szhuo_in.getText().toString().trim())) {
			try {
				che_szh = Double.parseDouble(edt_mpc_che_szhuo_in.getText().toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(MPCShipOutActivity.this, "输入异常，车辆实载货数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		/**车辆装载货数量值*/
		if (!"".equals(edt_mpc_che_xzhuo_in.getText().toString().trim())) {
			try {
				che_xzh = Double.parseDouble(edt_mpc_che_xzhuo_in.getText().toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(MPCShipOutActivity.this, "输入异常，车辆装载货数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		
		/**集装箱实载货数量值*/
		if (!"".equals(edtjzx_mpc_szh_in.getText().toString().trim())) {
			try {
				jzx_szh = Double.parseDouble(edtjzx_mpc_szh_in.getText().toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(MPCShipOutActivity.this, "输入异常，集装箱实载货数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		/**集装箱卸载货数量值*/
		if (!"".equals(edtjzx_mpc_xzh_in.getText().toString().trim())) {
			try {
				jzx_xzh = Double.parseDouble(edtjzx_mpc_xzh_in.getText().toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(MPCShipOutActivity.this, "输入异常，集装箱卸载货数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		/**集装箱实载teu数量值*/
		if (!"".equals(edtjzx_mpc_szteu_in.getText().toString().trim())) {
			try {
				szteu = Double.parseDouble(edtjzx_mpc_szteu_in.getText().toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(MPCShipOutActivity.this, "输入异常，集装箱实载TEU数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
		/**集装箱卸载TEU数量值*/
		if (!"".equals(edtjzx_mpc_xzteu_in.getText().toString().trim())) {
			try {
				xzteu = Double.parseDouble(edtjzx_mpc_xzteu_in.getText().toString().trim());
			} catch (NumberFormatException e) {
				Toast.makeText(MPCShipOutActivity.this, "输入异常，集装箱卸载TEU数量值有误",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
				return;
			}
		}
	}
	
// 集装箱
	public List<XK_QZSQJZX> getJZXList() {
		// The key base is the current time to the millisecond, 17 digits. Each size row appends
		// its own two-digit suffix (21 to 25), so rows built in one call share a base but still
		// get distinct 19-character keys.
		String jzxzj = new SimpleDateFormat("yyyyMMddhhmmssSSS").format(System
				.currentTimeMillis());
		List<XK_QZSQJZX> list = new ArrayList<XK_QZSQJZX>();
		XK_QZSQJZX jzx1 = new XK_QZSQJZX();
		XK_QZSQJZX jzx2 = new XK_QZSQJZX();
		XK_QZSQJZX jzx3 = new XK_QZSQJZX();
		XK_QZSQJZX jzx4 = new XK_QZSQJZX();
		XK_QZSQJZX jzx5 = new XK_QZSQJZX();
		// A size row is built when either its empty-count field or its loaded-count field is
		// non-empty. In that case the blank field's count is left unset.
		if (!"".equals(edtkx10.getText().toString().trim()) || !"".equals(edtzx10.getText().toString().trim())) {
			jzx1.setJZXZLDM("001");
			jzx1.setXH(12);
			jzx1.setSQDZJ(uuid);
			jzx1.setJZXZJ(jzxzj + "21");
			if (jzx1.getJZXZLDM().equals("001")) {
				if (!"".equals(edtkx10.getText().toString().trim())) {
					// Unlike getCKBData, this parse has no catch, so non-numeric input throws out
					// of getJZXList.
					jzx1.setKXSL(Double.parseDouble(edtkx10.getText()
							.toString().trim()));
				}
				if (!"".equals(edtzx10.getText().toString())) {
					jzx1.setZXSL(Double.parseDouble(edtzx10.getText()
							.toString().trim()));
				}
			}
			// The list holds only filled sizes, in the fixed order 001 to 005. It is empty when no
			// size field has input.
			list.add(jzx1);
		}
		if (!"".equals(edtkx20.getText().toString().trim()) || !"".equals(edtzx20.getText().toString().trim())) {
			jzx2.setJZXZLDM("002");
			jzx2.setXH(12);
			jzx2.setSQDZJ(uuid);
			jzx2.setJZXZJ(jzxzj + "22");
			if (jzx2.getJZXZLDM().equals("002")) {
				if (!"".equals(edtkx20.getText().toString()
						.trim())) {
					jzx2.setKXSL(Double.parseDouble(edtkx20
							.getText().toString().trim()));
				}
				if (!"".equals(edtzx20.getText().toString())) {
					jzx2.setZXSL(Double.parseDouble(edtzx20
							.getText().toString().trim()));
				}
			}
			list.add(jzx2);
		}
		if (!"".equals(edtkx35.getText().toString().trim()) || !"".equals(edtzx35.getText().toString().trim())) {
			jzx3.setJZXZLDM("003");
			jzx3.setXH(12);
			jzx3.setSQDZJ(uuid);
			jzx3.setJZXZJ(jzxzj + "23");
			if (jzx3.getJZXZLDM().equals("003")) {
				if (!"".equals(edtkx35.getText().toString()
						.trim())) {
					jzx3.setKXSL(Double.parseDouble(edtkx35
							.getText().toString().trim()));
				}
				if (!"".equals(edtzx35.getText().toString())) {
					jzx3.setZXSL(Double.parseDouble(edtzx35
							.getText().toString().trim()));
				}
			}
			list.add(jzx3);
		}
		if (!"".equals(edtkx40.getText().toString().trim()) || !"".equals(edtzx40.getText().toString().trim())) {
			jzx4.setJZXZLDM("004");
			jzx4.setXH(12);
			jzx4.setSQDZJ(uuid);
			jzx4.setJZXZJ(jzxzj + "24");
			if (jzx4.getJZXZLDM().equals("004")) {
				if (!"".equals(edtkx40.getText().toString()
						.trim())) {
					jzx4.setKXSL(Double.parseDouble(edtkx40
							.getText().toString().trim()));
				}
				if (!"".equals(edtzx40.getText().toString())) {
					jzx4.setZXSL(Double.parseDouble(edtzx40
							.getText().toString().trim()));
				}
			}
			list.add(jzx4);
		}
		if (!"".equals(edtkx45.getText().toString().trim()) || !"".equals(edtzx45.getText().toString().trim())) {
			jzx5.setJZXZLDM("005");
			jzx5.setXH(12);
			jzx5.setSQDZJ(uuid);
			jzx5.setJZXZJ(jzxzj + "25");
			if (jzx5.getJZXZLDM().equals("005")) {
				if (!"".equals(edtkx45.getText().toString().trim())) {
					jzx5.setKXSL(Double.parseDouble(edtkx45
							.getText().toString().trim()));
				}
				if (!"".equals(edtzx45.getText().toString())) {
					jzx5.setZXSL(Double.parseDouble(edtzx45
							.getText().toString().trim()));
				}
			}
			list.add(jzx5);
		}
		return list;
	}
    /**货物总集*/
	public List<XK_QZSQHW> getAllHW() {
		// All fixed rows from one call share this time base. The suffixes "", "1", "2" and "3"
		// keep their HWZJ values apart.
		String hwzj = new SimpleDateFormat("yyyyMMddhhmmssSSS")
				.format(System.currentTimeMillis());
		List<XK_QZSQHW> hwjsList = new ArrayList<XK_QZSQHW>();
		XK_QZSQHW hw1 = new XK_QZSQHW();
		XK_QZSQHW hw2 = new XK_QZSQHW();
		XK_QZSQHW hw3 = new XK_QZSQHW();
		XK_QZSQHW hw4 = new XK_QZSQHW();
		// Rows from getFormData come first in the result. The fixed vehicle and container rows
		// follow, each added only when one of its two fields is filled.
		List<XK_QZSQHW> hwList = getFormData();
		for (XK_QZSQHW hw: hwList) {
			hwjsList.add(hw);
		}
		// Vehicle row: SZHL takes the loaded count and BGHL the unloaded count. A blank side is
		// left unset.
		if (!"".equals(edt_mpc_szche_in.getText().toString().trim()) || !"".equals(edt_mpc_xzche_in.getText().toString().trim())) {
			hw1.setKHZLDM("2000");
			hw1.setSFWXP(0);
			hw1.setXH(11111);
			hw1.setSQDZJ(uuid);
			hw1.setHWZJ(hwzj);
			if (!"".equals(edt_mpc_szche_in.getText().toString().trim())) {
				// This overwrites the field that getCKBData may have set, so after this call it
				// holds the value actually sent.
				szche = Double.parseDouble(edt_mpc_szche_in.getText()
						.toString().trim());
				hw1.setSZHL(szche);
			}
			if (!"".equals(edt_mpc_xzche_in.getText().toString().trim())) {
				xzche = Double.parseDouble(edt_mpc_xzche_in.getText()
						.toString().trim());
				hw1.setBGHL(xzche);
			}
			hwjsList.add(hw1);
		}
		if (!"".equals(edt_mpc_che_szhuo_in.getText().toString().trim()) || !"".equals(edt_mpc_che_xzhuo_in.getText().toString().trim())) {
			hw2.setKHZLDM("2100");
			hw2.setSFWXP(0);
			hw2.setXH(11111);
			hw2.setSQDZJ(uuid);
			hw2.setHWZJ(hwzj + "1");
			if (!"".equals(edt_mpc_che_szhuo_in.getText().toString().trim())) {
				che_szh = Double.parseDouble(edt_mpc_che_szhuo_in.getText()
						.toString().trim());
				hw2.setSZHL(che_szh);
			}
			if (!"".equals(edt_mpc_che_xzhuo_in.getText().toString().trim())) {
				che_xzh = Double.parseDouble(edt_mpc_che_xzhuo_in.getText()
						.toString().trim());
				hw2.setBGHL(che_xzh);
			}
			hwjsList.add(hw2);
		}
		if (!"".equals(edtjzx_mpc_szh_in.getText().toString().trim()) || !"".equals(edtjzx_mpc_xzh_in.getText().toString().trim())) {
			hw3.setKHZLDM("1900");
			hw3.setSFWXP(0);
			hw3.setXH(11111);
			hw3.setSQDZJ(uuid);
			hw3.setHWZJ(hwzj + "2");
			if (!"".equals(edtjzx_mpc_szh_in.getText().toString().trim())) {
				jzx_szh = Double.parseDouble(edtjzx_mpc_szh_in.getText()
						.toString().trim());
				hw3.setSZHL(jzx_szh);
			}
			if (!"".equals(edtjzx_mpc_xzh_in.getText().toString().trim())) {
				jzx_xzh = Double.parseDouble(edtjzx_mpc_xzh_in.getText()
						.toString().trim());
				hw3.setBGHL(jzx_xzh);
			}
			hwjsList.add(hw3);
		}
		if (!"".equals(edtjzx_mpc_szteu_in.getText().toString().trim()) || !"".equals(edtjzx_mpc_xzteu_in.getText().toString().trim())) {
			hw4.setKHZLDM("1800");
			hw4.setSFWXP(0);
			hw4.setXH(11111);
			hw4.setSQDZJ(uuid);
			hw4.setHWZJ(hwzj + "3");
			if (!"".equals(edtjzx_mpc_szteu_in.getText().toString().trim())) {
				szteu = Double.parseDouble(edtjzx_mpc_szteu_in.getText()
						.toString().trim());
				hw4.setSZHL(szteu);
			}
			// The unloaded TEU value is read from jzxxzteuLast, while whether this row exists at
			// all depends on the two TEU edit fields. The row can therefore be added with no BGHL
			// set.
			if (!"".equals(jzxxzteuLast.getText().toString().trim())) {
				xzteu = Double.parseDouble(jzxxzteuLast.getText()
						.toString().trim());
				hw4.setBGHL(xzteu);
			}
			hwjsList.add(hw4);
		}
		return hwjsList;
	}
	
}
