package com.valravel.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.app.BaseActivity;
import com.valravel.model.XK_QZSQHW;
import com.valravel.utils.CargoUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for the ship-out form. Each cargo kind is one row with a name label, two amount boxes
 * (_sz and _xz) and a yes/no radio group for 危险品. A row is keyed by the same short name across the
 * et_, rg_, pm_ and list_ fields.
 */
public class MPCShipOutActivity extends BaseActivity implements View.OnClickListener,
		ViewPager.OnPageChangeListener, CompoundButton.OnCheckedChangeListener {

	/**
	 * Row labels. Their text is passed to CargoUtils.getCargoDM to get the row's cargo code.
	 */
	private TextView tv_sh_jsks_name, tv_sh_gt_name, tv_sh_kwcl_name,
			tv_sh_mc_name, tv_sh_fjs_name, tv_sh_lk_name,
			tv_sh_ls_name, tv_sh_jxsb_name;
	/**
	 * Two boxes per row. The _sz box fills SZHL and the _xz box fills BGHL; empty text means the
	 * row has no value for that amount.
	 */
	private EditText et_sh_mt_sz, et_sh_sy_sz, et_sh_yy_sz, et_sh_jsks_sz,
			et_sh_gt_sz, et_sh_kwcl_sz, et_sh_sn_sz, et_sh_mc_sz,
			et_sh_fjs_sz, et_sh_lk_sz, et_sh_hf_sz, et_sh_yan_sz,
			et_sh_ls_sz, et_sh_jxsb_sz, et_sh_hgyl_sz, et_sh_ysjs_sz,
			et_sh_qgyy_sz, et_sh_rygyp_sz, et_sh_nlym_sz, et_sh_mh_sz,
			et_sh_qt_sz, et_sh_mc_xz, et_sh_sy_xz, et_sh_yy_xz,
			et_sh_jsks_xz, et_sh_gt_xz, et_sh_kwcl_xz, et_sh_sn_xz,
			et_sh_fjs_xz, et_sh_lk_xz, et_sh_hf_xz, et_sh_yan_xz,
			et_sh_ls_xz, et_sh_jxsb_xz, et_sh_hgyl_xz, et_sh_ysjs_xz,
			et_sh_qgyy_xz, et_sh_rygyp_xz, et_sh_nlym_xz, et_sh_mh_xz,
			et_sh_qt_xz, et_sh_mt_xz;
	/**
	 * One group per row. Only the button with id rb_sh_<row>_wxp_y counts as yes; any other state
	 * counts as no.
	 */
	private RadioGroup rg_sh_mt_wxp, rg_sh_sy_wxp, rg_sh_yy_wxp, rg_sh_jsks_wxp,
			rg_sh_gt_wxp, rg_sh_kwcl_wxp, rg_sh_sn_wxp, rg_sh_mc_wxp,
			rg_sh_fjs_wxp, rg_sh_lk_wxp, rg_sh_hf_wxp, rg_sh_yan_wxp,
			rg_sh_ls_wxp, rg_sh_jxsb_wxp, rg_sh_hgyl_wxp, rg_sh_ysjs_wxp,
			rg_sh_qgyy_wxp, rg_sh_rygyp_wxp, rg_sh_nlym_wxp,
			rg_sh_mh_wxp, rg_sh_qt_wxp;
	
	/**
	 * Per-row text that getFormData copies into JTPM of the matching record.
	 */
	private String pm_mt, pm_sy, pm_yy, pm_jsks,
	pm_gt, pm_kwcl, pm_sn,
	pm_mc, pm_fjsks, pm_lk, pm_hf, pm_yan,
	pm_ls, pm_jxsb, pm_hgyl, pm_ysjs,
	pm_qgyy, pm_rygyp, pm_nlym, pm_mh, pm_qt;
	
	/**
	 * Per-row lists that listUtil.converPMDM2String joins into JTPMDM of the matching record.
	 */
	private ArrayList<Integer> list_mt, list_sy, list_yy, list_jsks,
	list_gt, list_kwcl, list_sn,
	list_mc, list_fjsks, list_lk, list_hf, list_yan,
	list_ls, list_jxsb, list_hgyl, list_ysjs,
	list_qgyy, list_rygyp, list_nlym,list_mh,list_qt;


	/**
	 * 从界面获取数据
	 */
	private List<XK_QZSQHW> getFormData() {
		// Builds one XK_QZSQHW for each row that has at least one amount filled in. All values are
		// read straight from the views, so every view field used here must already be assigned; a
		// null one throws NullPointerException.
		List<XK_QZSQHW> cargos = new ArrayList<XK_QZSQHW>();

		// A row becomes a record when either of its two amount boxes has text. A row with both
		// boxes empty adds nothing. The method therefore returns an empty list, never null, when
		// every row is empty.
		if (!"".equals(et_sh_mt_sz.getText().toString())
				|| !"".equals(et_sh_mt_xz.getText().toString())) {
			// -1.1231127E07 stands for an empty amount field
			double mt_sz = -1.1231127E07, mt_xz = -1.1231127E07;
			boolean mt_wxp;// 危险品
			// When no button in the group is checked, getCheckedRadioButtonId() returns -1. That
			// never equals the yes id, so an untouched group counts the same as "no" and the
			// record gets SFWXP 0.
			if (rg_sh_mt_wxp.getCheckedRadioButtonId() == R.id.rb_sh_mt_wxp_y) {
				mt_wxp = true;
			} else {
				mt_wxp = false;
			}
			if (!"".equals(et_sh_mt_sz.getText().toString())) {
				// parseDouble trims spaces, so " 12 " gives 12.0. Text such as "-", "." or only
				// spaces throws NumberFormatException, which this method does not catch, so one
				// such box ends the call and no list is returned.
				mt_sz = Double.parseDouble(et_sh_mt_sz.getText().toString());
			}
			if (!"".equals(et_sh_mt_xz.getText().toString())) {
				mt_xz = Double.parseDouble(et_sh_mt_xz.getText().toString());
			}

			XK_QZSQHW c1 = new XK_QZSQHW();
			// Every record from one call gets the same uuid value as SQDZJ.
			c1.setSQDZJ(uuid);
			// KHZLDM is looked up from the label text shown on this row, so changing a label's
			// wording changes what CargoUtils.getCargoDM receives. The sy, yy, hf, hgyl and qgyy
			// rows set a fixed code instead and ignore their labels.
			c1.setKHZLDM(CargoUtils.getCargoDM(tv_sh_mt_name.getText()
					.toString()));
			// SZHL always takes the _sz box and BGHL the _xz box. An empty box keeps the
			// -1.1231127E07 marker. For example, sz "35" with xz empty gives SZHL 35.0 and BGHL
			// -1.1231127E07. A box holding "0" is not empty and gives 0.0.
			c1.setSZHL(mt_sz);
			c1.setBGHL(mt_xz);
			// JTPMDM is list_mt joined into one string by listUtil, and JTPM is pm_mt. Both are
			// read as they stand when this runs, and nothing here checks that they agree with the
			// amounts.
			String jtpmdm = listUtil.converPMDM2String(list_mt);
			c1.setJTPMDM(jtpmdm);
			c1.setJTPM(pm_mt);
			// The flag is stored as the int 1 or 0, not as a boolean.
			if (mt_wxp) {
				c1.setSFWXP(1);
			} else {
				c1.setSFWXP(0);
			}
			// Records are appended in the order of the blocks below, mt first and qt last. Each
			// row adds at most one record, so the list holds at most 21 entries.
			cargos.add(c1);
		}
		if (!"".equals(et_sh_sy_sz.getText().toString())
				|| !"".equals(et_sh_sy_xz.getText().toString())) {
			double sy_sz = -1.1231127E07, sy_xz = -1.1231127E07;
			boolean sy_wxp;// 危险品
			if (rg_sh_sy_wxp.getCheckedRadioButtonId() == R.id.rb_sh_sy_wxp_y) {
				sy_wxp = true;
			} else {
				sy_wxp = false;
			}
			if (!"".equals(et_sh_sy_sz.getText().toString())) {
				sy_sz = Double.parseDouble(et_sh_sy_sz.getText().toString());
			}
			if (!"".equals(et_sh_sy_xz.getText().toString())) {
				sy_xz = Double.parseDouble(et_sh_sy_xz.getText().toString());
			}

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			// Fixed code: this row's KHZLDM stays the same whatever its label says, unlike the
			// rows that go through CargoUtils.getCargoDM.
			c2.setKHZLDM("0200");
			c2.setSZHL(sy_sz);
			c2.setBGHL(sy_xz);
			String jtpmdm = listUtil.converPMDM2String(list_sy);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_sy);
			if (sy_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		if (!"".equals(et_sh_yy_sz.getText().toString())
				|| !"".equals(et_sh_yy_xz.getText().toString())) {
			double yy_sz = -1.1231127E07, yy_xz = -1.1231127E07;
			boolean yy_wxp;// 危险品
			if (rg_sh_yy_wxp.getCheckedRadioButtonId() == R.id.rb_sh_yy_wxp_y) {
				yy_wxp = true;
			} else {
				yy_wxp = false;
			}
			if (!"".equals(et_sh_yy_sz.getText().toString())) {
				yy_sz = Double.parseDouble(et_sh_yy_sz.getText().toString());
			}
			if (!"".equals(et_sh_yy_xz.getText().toString())) {
				yy_xz = Double.parseDouble(et_sh_yy_xz.getText().toString());
			}

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			// Fixed code, not taken from a label.
			c2.setKHZLDM("0201");
			c2.setSZHL(yy_sz);
			c2.setBGHL(yy_xz);
			String jtpmdm = listUtil.converPMDM2String(list_yy);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_yy);
			if (yy_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}

		if (!"".equals(et_sh_jsks_sz.getText().toString())
				|| !"".equals(et_sh_jsks_xz.getText().toString())) {
			double jsks_sz = -1.1231127E07, jsks_xz = -1.1231127E07;
			boolean jsks_wxp;// 危险品
			if (rg_sh_jsks_wxp.getCheckedRadioButtonId() == R.id.rb_sh_jsks_wxp_y) {
				jsks_wxp = true;
			} else {
				jsks_wxp = false;
			}
			if (!"".equals(et_sh_jsks_sz.getText().toString())) {
				jsks_sz = Double
						.parseDouble(et_sh_jsks_sz.getText().toString());
			}
			if (!"".equals(et_sh_jsks_xz.getText().toString())) {
				jsks_xz = Double
						.parseDouble(et_sh_jsks_xz.getText().toString());
			}

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_jsks_name.getText()
					.toString()));
			c2.setSZHL(jsks_sz);
			c2.setBGHL(jsks_xz);
			String jtpmdm = listUtil.converPMDM2String(list_jsks);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_jsks);
			if (jsks_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		if (!"".equals(et_sh_gt_sz.getText().toString())
				|| !"".equals(et_sh_gt_xz.getText().toString())) {
			double gt_sz = -1.1231127E07, gt_xz = -1.1231127E07;
			// This row reads its amounts before its radio group. The order has no effect, because
			// both steps only read the views.
			if (!"".equals(et_sh_gt_sz.getText().toString())) {
				gt_sz = Double.parseDouble(et_sh_gt_sz.getText().toString());
			}
			if (!"".equals(et_sh_gt_xz.getText().toString())) {
				gt_xz = Double.parseDouble(et_sh_gt_xz.getText().toString());
			}
			boolean gt_wxp;// 危险品
			if (rg_sh_gt_wxp.getCheckedRadioButtonId() == R.id.rb_sh_gt_wxp_y) {
				gt_wxp = true;
			} else {
				gt_wxp = false;
			}

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_gt_name.getText()
					.toString()));
			c2.setSZHL(gt_sz);
			c2.setBGHL(gt_xz);
			String jtpmdm = listUtil.converPMDM2String(list_gt);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_gt);
			if (gt_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		if (!"".equals(et_sh_kwcl_sz.getText().toString())
				|| !"".equals(et_sh_kwcl_xz.getText().toString())) {
			double kwcl_sz = -1.1231127E07, kwcl_xz = -1.1231127E07;
			boolean kwcl_wxp;// 危险品
			if (rg_sh_kwcl_wxp.getCheckedRadioButtonId() == R.id.rb_sh_kwcl_wxp_y) {
				kwcl_wxp = true;
			} else {
				kwcl_wxp = false;
			}
			if (!"".equals(et_sh_kwcl_sz.getText().toString())) {
				kwcl_sz = Double.parseDouble(et_sh_kwcl_sz.getText().toString());
			}
			if (!"".equals(et_sh_kwcl_xz.getText().toString())) {
				kwcl_xz = Double.parseDouble(et_sh_kwcl_xz.getText().toString());
			}

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_kwcl_name.getText()
					.toString()));
			c2.setSZHL(kwcl_sz);
			c2.setBGHL(kwcl_xz);
			String jtpmdm = listUtil.converPMDM2String(list_kwcl);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_kwcl);
			if (kwcl_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		if (!"".equals(et_sh_sn_sz.getText().toString())
				|| !"".equals(et_sh_sn_xz.getText().toString())) {
			double sn_sz = -1.1231127E07, sn_xz = -1.1231127E07;
			boolean sn_wxp;// 危险品
			if (rg_sh_sn_wxp.getCheckedRadioButtonId() == R.id.rb_sh_sn_wxp_y) {
				sn_wxp = true;
			} else {
				sn_wxp = false;
			}
			if (!"".equals(et_sh_sn_sz.getText().toString())) {
				sn_sz = Double.parseDouble(et_sh_sn_sz.getText().toString());
			}
			if (!"".equals(et_sh_sn_xz.getText().toString())) {
				sn_xz = Double.parseDouble(et_sh_sn_xz.getText().toString());
			}

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_sn_name.getText()
					.toString()));
			c2.setSZHL(sn_sz);
			c2.setBGHL(sn_xz);
			String jtpmdm = listUtil.converPMDM2String(list_sn);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_sn);
			if (sn_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		if (!"".equals(et_sh_mc_sz.getText().toString())
				|| !"".equals(et_sh_mc_xz.getText().toString())) {
			double mc_sz = -1.1231127E07, mc_xz = -1.1231127E07;
			boolean mc_wxp;// 危险品
			if (rg_sh_mc_wxp.getCheckedRadioButtonId() == R.id.rb_sh_mc_wxp_y) {
				mc_wxp = true;
			} else {
				mc_wxp = false;
			}
			if (!"".equals(et_sh_mc_sz.getText().toString())) {
				mc_sz = Double.parseDouble(et_sh_mc_sz.getText().toString());
			}
			if (!"".equals(et_sh_mc_xz.getText().toString())) {
				mc_xz = Double.parseDouble(et_sh_mc_xz.getText().toString());
			}

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_mc_name.getText()
					.toString()));
			c2.setSZHL(mc_sz);
			c2.setBGHL(mc_xz);
			String jtpmdm = listUtil.converPMDM2String(list_mc);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_mc);
			if (mc_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		if (!"".equals(et_sh_fjs_sz.getText().toString())
				|| !"".equals(et_sh_fjs_xz.getText().toString())) {
			double fjs_sz = -1.1231127E07, fjs_xz = -1.1231127E07;
			boolean fjs_wxp;// 危险品
			if (rg_sh_fjs_wxp.getCheckedRadioButtonId() == R.id.rb_sh_fjs_wxp_y) {
				fjs_wxp = true;
			} else {
				fjs_wxp = false;
			}
			if (!"".equals(et_sh_fjs_sz.getText().toString())) {
				fjs_sz = Double.parseDouble(et_sh_fjs_sz.getText().toString());
			}
			if (!"".equals(et_sh_fjs_xz.getText().toString())) {
				fjs_xz = Double.parseDouble(et_sh_fjs_xz.getText().toString());
			}

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_fjs_name.getText()
					.toString()));
			c2.setSZHL(fjs_sz);
			c2.setBGHL(fjs_xz);
			// The fjs row takes its item data from list_fjsks and pm_fjsks.
			String jtpmdm = listUtil.converPMDM2String(list_fjsks);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_fjsks);
			if (fjs_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		if (!"".equals(et_sh_lk_sz.getText().toString())
				|| !"".equals(et_sh_lk_xz.getText().toString())) {
			double lk_sz = -1.1231127E07, lk_xz = -1.1231127E07;
			boolean lk_wxp;// 危险品
			if (rg_sh_lk_wxp.getCheckedRadioButtonId() == R.id.rb_sh_lk_wxp_y) {
				lk_wxp = true;
			} else {
				lk_wxp = false;
			}
			if (!"".equals(et_sh_lk_sz.getText().toString())) {
				lk_sz = Double.parseDouble(et_sh_lk_sz.getText().toString());
			}
			if (!"".equals(et_sh_lk_xz.getText().toString())) {
				lk_xz = Double.parseDouble(et_sh_lk_xz.getText().toString());
			}

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_lk_name.getText()
					.toString()));
			c2.setSZHL(lk_sz);
			c2.setBGHL(lk_xz);
			String jtpmdm = listUtil.converPMDM2String(list_lk);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_lk);
			if (lk_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		if (!"".equals(et_sh_hf_sz.getText().toString())
				|| !"".equals(et_sh_hf_xz.getText().toString())) {
			double hf_sz = -1.1231127E07, hf_xz = -1.1231127E07;
			boolean hf_wxp;// 危险品
			if (rg_sh_hf_wxp.getCheckedRadioButtonId() == R.id.rb_sh_hf_wxp_y) {
				hf_wxp = true;
			} else {
				hf_wxp = false;
			}
			if (!"".equals(et_sh_hf_sz.getText().toString())) {
				hf_sz = Double.parseDouble(et_sh_hf_sz.getText().toString());
			}
			if (!"".equals(et_sh_hf_xz.getText().toString())) {
				hf_xz = Double.parseDouble(et_sh_hf_xz.getText().toString());
			}

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			// Fixed code, not taken from a label.
			c2.setKHZLDM("0900");
			c2.setSZHL(hf_sz);
			c2.setBGHL(hf_xz);
			String jtpmdm = listUtil.converPMDM2String(list_hf);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_hf);
			if (hf_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		if (!"".equals(et_sh_yan_sz.getText().toString())
				|| !"".equals(et_sh_yan_xz.getText().toString())) {
			double yan_sz = -1.1231127E07, yan_xz = -1.1231127E07;
			boolean yan_wxp;// 危险品
			if (rg_sh_yan_wxp.getCheckedRadioButtonId() == R.id.rb_sh_yan_wxp_y) {
				yan_wxp = true;
			} else {
				yan_wxp = false;
			}
			if (!"".equals(et_sh_yan_sz.getText().toString())) {
				yan_sz = Double.parseDouble(et_sh_yan_sz.getText().toString());
			}
			if (!"".equals(et_sh_yan_xz.getText().toString())) {
				yan_xz = Double.parseDouble(et_sh_yan_xz.getText().toString());
			}

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_yan_name.getText()
					.toString()));
			c2.setSZHL(yan_sz);
			c2.setBGHL(yan_xz);
			String jtpmdm = listUtil.converPMDM2String(list_yan);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_yan);
			if (yan_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		if (!"".equals(et_sh_ls_sz.getText().toString())
				|| !"".equals(et_sh_ls_xz.getText().toString())) {
			double ls_sz = -1.1231127E07, ls_xz = -1.1231127E07;
			boolean ls_wxp;// 危险品
			if (rg_sh_ls_wxp.getCheckedRadioButtonId() == R.id.rb_sh_ls_wxp_y) {
				ls_wxp = true;
			} else {
				ls_wxp = false;
			}
			if (!"".equals(et_sh_ls_sz.getText().toString())) {
				ls_sz = Double.parseDouble(et_sh_ls_sz.getText().toString());
			}
			if (!"".equals(et_sh_ls_xz.getText().toString())) {
				ls_xz = Double.parseDouble(et_sh_ls_xz.getText().toString());
			}

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_ls_name.getText()
					.toString()));
			c2.setSZHL(ls_sz);
			c2.setBGHL(ls_xz);
			String jtpmdm = listUtil.converPMDM2String(list_ls);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_ls);
			if (ls_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		if (!"".equals(et_sh_jxsb_sz.getText().toString())
				|| !"".equals(et_sh_jxsb_xz.getText().toString())) {
			double jxsb_sz = -1.1231127E07, jxsb_xz = -1.1231127E07;
			boolean jxsb_wxp;// 危险品
			if (rg_sh_jxsb_wxp.getCheckedRadioButtonId() == R.id.rb_sh_jxsb_wxp_y) {
				jxsb_wxp = true;
			} else {
				jxsb_wxp = false;
			}
			if (!"".equals(et_sh_jxsb_sz.getText().toString())) {
				jxsb_sz = Double.parseDouble(et_sh_jxsb_sz.getText().toString());
			}
			if (!"".equals(et_sh_jxsb_xz.getText().toString())) {
				jxsb_xz = Double.parseDouble(et_sh_jxsb_xz.getText().toString());
			}

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_jxsb_name.getText()
					.toString()));
			c2.setSZHL(jxsb_sz);
			c2.setBGHL(jxsb_xz);
			String jtpmdm = listUtil.converPMDM2String(list_jxsb);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_jxsb);
			if (jxsb_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		if (!"".equals(et_sh_hgyl_sz.getText().toString())
				|| !"".equals(et_sh_hgyl_xz.getText().toString())) {
			double hgyl_sz = -1.1231127E07, hgyl_xz = -1.1231127E07;
			boolean hgyl_wxp;// 危险品
			if (rg_sh_hgyl_wxp.getCheckedRadioButtonId() == R.id.rb_sh_hgyl_wxp_y) {
				hgyl_wxp = true;
			} else {
				hgyl_wxp = false;
			}
			if (!"".equals(et_sh_hgyl_sz.getText().toString())) {
				hgyl_sz = Double.parseDouble(et_sh_hgyl_sz.getText().toString());
			}
			if (!"".equals(et_sh_hgyl_xz.getText().toString())) {
				hgyl_xz = Double.parseDouble(et_sh_hgyl_xz.getText().toString());
			}

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			// Fixed code, not taken from a label.
			c2.setKHZLDM("1300");
			c2.setSZHL(hgyl_sz);
			c2.setBGHL(hgyl_xz);
			String jtpmdm = listUtil.converPMDM2String(list_hgyl);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_hgyl);
			if (hgyl_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		if (!"".equals(et_sh_ysjs_sz.getText().toString())
				|| !"".equals(et_sh_ysjs_xz.getText().toString())) {
			double ysjs_sz = -1.1231127E07, ysjs_xz = -1.1231127E07;
			boolean ysjs_wxp;// 危险品
			if (rg_sh_ysjs_wxp.getCheckedRadioButtonId() == R.id.rb_sh_ysjs_wxp_y) {
				ysjs_wxp = true;
			} else {
				ysjs_wxp = false;
			}
			if (!"".equals(et_sh_ysjs_sz.getText().toString())) {
				ysjs_sz = Double.parseDouble(et_sh_ysjs_sz.getText().toString());
			}
			if (!"".equals(et_sh_ysjs_xz.getText().toString())) {
				ysjs_xz = Double.parseDouble(et_sh_ysjs_xz.getText().toString());
			}

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_ysjs_name.getText()
					.toString()));
			c2.setSZHL(ysjs_sz);
			c2.setBGHL(ysjs_xz);
			String jtpmdm = listUtil.converPMDM2String(list_ysjs);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_ysjs);
			if (ysjs_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		if (!"".equals(et_sh_qgyy_sz.getText().toString())
				|| !"".equals(et_sh_qgyy_xz.getText().toString())) {
			double qgyy_sz = -1.1231127E07, qgyy_xz = -1.1231127E07;
			boolean qgyy_wxp;// 危险品
			if (rg_sh_qgyy_wxp.getCheckedRadioButtonId() == R.id.rb_sh_qgyy_wxp_y) {
				qgyy_wxp = true;
			} else {
				qgyy_wxp = false;
			}
			if (!"".equals(et_sh_qgyy_sz.getText().toString())) {
				qgyy_sz = Double.parseDouble(et_sh_qgyy_sz.getText().toString());
			}
			if (!"".equals(et_sh_qgyy_xz.getText().toString())) {
				qgyy_xz = Double.parseDouble(et_sh_qgyy_xz.getText().toString());
			}

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			// Fixed code, not taken from a label.
			c2.setKHZLDM("1500");
			c2.setSZHL(qgyy_sz);
			c2.setBGHL(qgyy_xz);
			String jtpmdm = listUtil.converPMDM2String(list_qgyy);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_qgyy);
			if (qgyy_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		if (!"".equals(et_sh_rygyp_sz.getText().toString())
				|| !"".equals(et_sh_rygyp_xz.getText().toString())) {
			double rygyp_sz = -1.1231127E07, rygyp_xz = -1.1231127E07;
			boolean rygyp_wxp;// 危险品
			if (rg_sh_rygyp_wxp.getCheckedRadioButtonId() == R.id.rb_sh_rygyp_wxp_y) {
				rygyp_wxp = true;
			} else {
				rygyp_wxp = false;
			}
			if (!"".equals(et_sh_rygyp_sz.getText().toString())) {
				rygyp_sz = Double
						.parseDouble(et_sh_rygyp_sz.getText().toString());
			}
			if (!"".equals(et_sh_rygyp_xz.getText().toString())) {
				rygyp_xz = Double
						.parseDouble(et_sh_rygyp_xz.getText().toString());
			}

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_rygyp_name.getText()
					.toString()));
			c2.setSZHL(rygyp_sz);
			c2.setBGHL(rygyp_xz);
			String jtpmdm = listUtil.converPMDM2String(list_rygyp);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_rygyp);
			if (rygyp_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		if (!"".equals(et_sh_nlym_sz.getText().toString())
				|| !"".equals(et_sh_nlym_xz.getText().toString())) {
			double nlym_sz = -1.1231127E07, nlym_xz = -1.1231127E07;
			boolean nlym_wxp;// 危险品
			if (rg_sh_nlym_wxp.getCheckedRadioButtonId() == R.id.rb_sh_nlym_wxp_y) {
				nlym_wxp = true;
			} else {
				nlym_wxp = false;
			}
			if (!"".equals(et_sh_nlym_sz.getText().toString())) {
				nlym_sz = Double
						.parseDouble(et_sh_nlym_sz.getText().toString());
			}
			if (!"".equals(et_sh_nlym_xz.getText().toString())) {
				nlym_xz = Double
						.parseDouble(et_sh_nlym_xz.getText().toString());
			}

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_nlym_name.getText()
					.toString()));
			c2.setSZHL(nlym_sz);
			c2.setBGHL(nlym_xz);
			String jtpmdm = listUtil.converPMDM2String(list_nlym);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_nlym);
			if (nlym_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		if (!"".equals(et_sh_mh_sz.getText().toString())
				|| !"".equals(et_sh_mh_xz.getText().toString())) {
			double mh_sz = -1.1231127E07, mh_xz = -1.1231127E07;
			boolean mh_wxp;// 危险品
			if (rg_sh_mh_wxp.getCheckedRadioButtonId() == R.id.rb_sh_mh_wxp_y) {
				mh_wxp = true;
			} else {
				mh_wxp = false;
			}
			if (!"".equals(et_sh_mh_sz.getText().toString())) {
				mh_sz = Double.parseDouble(et_sh_mh_sz.getText().toString());
			}
			if (!"".equals(et_sh_mh_xz.getText().toString())) {
				mh_xz = Double.parseDouble(et_sh_mh_xz.getText().toString());
			}

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_mh_name.getText()
					.toString()));
			c2.setSZHL(mh_sz);
			c2.setBGHL(mh_xz);
			String jtpmdm = listUtil.converPMDM2String(list_mh);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_mh);
			if (mh_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}
		// 其他
		if (!"".equals(et_sh_qt_sz.getText().toString())
				|| !"".equals(et_sh_qt_xz.getText().toString())) {
			double qt_sz = -1.1231127E07, qt_xz = -1.1231127E07;
			boolean qt_wxp;// 危险品
			if (rg_sh_qt_wxp.getCheckedRadioButtonId() == R.id.rb_sh_qt_wxp_y) {
				qt_wxp = true;
			} else {
				qt_wxp = false;
			}
			if (!"".equals(et_sh_qt_sz.getText().toString())) {
				qt_sz = Double.parseDouble(et_sh_qt_sz.getText().toString());
			}
			if (!"".equals(et_sh_qt_xz.getText().toString())) {
				qt_xz = Double.parseDouble(et_sh_qt_xz.getText().toString());
			}

			XK_QZSQHW c2 = new XK_QZSQHW();
			c2.setSQDZJ(uuid);
			// The qt row also maps its label text through CargoUtils.getCargoDM.
			c2.setKHZLDM(CargoUtils.getCargoDM(tv_sh_qt_name.getText()
					.toString()));
			c2.setSZHL(qt_sz);
			c2.setBGHL(qt_xz);
			String jtpmdm = listUtil.converPMDM2String(list_qt);
			c2.setJTPMDM(jtpmdm);
			c2.setJTPM(pm_qt);
			if (qt_wxp) {
				c2.setSFWXP(1);
			} else {
				c2.setSFWXP(0);
			}
			cargos.add(c2);
		}

		// The returned list is a new ArrayList built on each call, so changing it does not affect
		// the form.
		return cargos;
	}
}
