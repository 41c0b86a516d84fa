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
 * Screen holding one form row per cargo kind, each with two amount fields, a radio group and
 * picked item data. getFormData turns the filled rows into XK_QZSQHW records.
 */
public class MPCShipInActivity extends BaseActivity implements View.OnClickListener,
        ViewPager.OnPageChangeListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Amount fields come in pairs per row. The _sz field feeds SZHL and the _xz field feeds BGHL.
     * A row counts as filled when either field of its pair holds any text.
     */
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
    private EditText et_sh_sn_sz;
    private EditText et_sh_sn_xz;
    private EditText et_sh_sy_sz;
    private EditText et_sh_sy_xz;
    private EditText et_sh_yan_sz;
    private EditText et_sh_yan_xz;
    private EditText et_sh_ysjs_sz;
    private EditText et_sh_ysjs_xz;
    private EditText et_sh_yy_sz;
    private EditText et_sh_yy_xz;
    /**
     * Picked item data per row, passed to listUtil.converPMDM2String to build JTPMDM. The list is
     * read only when its row is filled. A row with picked items but both amounts empty yields no
     * record.
     */
    private ArrayList<Integer> list_fjsks;
    private ArrayList<Integer> list_gt;
    private ArrayList<Integer> list_hf;
    private ArrayList<Integer> list_hgyl;
    private ArrayList<Integer> list_jsks;
    private ArrayList<Integer> list_jxsb;
    private ArrayList<Integer> list_kwcl;
    private ArrayList<Integer> list_lk;
    private ArrayList<Integer> list_ls;
    private ArrayList<Integer> list_mc;
    private ArrayList<Integer> list_mh;
    private ArrayList<Integer> list_mt;
    private ArrayList<Integer> list_nlym;
    private ArrayList<Integer> list_qgyy;
    private ArrayList<Integer> list_qt;
    private ArrayList<Integer> list_rygyp;
    private ArrayList<Integer> list_sn;
    private ArrayList<Integer> list_sy;
    private ArrayList<Integer> list_yan;
    private ArrayList<Integer> list_ysjs;
    private ArrayList<Integer> list_yy;
    /**
     * Item names per row, copied unchanged into JTPM of that row's record.
     */
    private String pm_fjsks;
    private String pm_gt;
    private String pm_hf;
    private String pm_hgyl;
    private String pm_jsks;
    private String pm_jxsb;
    private String pm_kwcl;
    private String pm_lk;
    private String pm_ls;
    private String pm_mc;
    private String pm_mh;
    private String pm_mt;
    private String pm_nlym;
    private String pm_qgyy;
    private String pm_qt;
    private String pm_rygyp;
    private String pm_sn;
    private String pm_sy;
    private String pm_yan;
    private String pm_ysjs;
    private String pm_yy;
    /**
     * Radio group per row. Only the button whose id ends in _wxp_y sets SFWXP to 1. Any other
     * checked button, or none checked (id -1), gives 0.
     */
    private RadioGroup rg_sh_fjs_wxp;
    private RadioGroup rg_sh_gt_wxp;
    private RadioGroup rg_sh_hf_wxp;
    private RadioGroup rg_sh_hgyl_wxp;
    private RadioGroup rg_sh_jsks_wxp;
    private RadioGroup rg_sh_jxsb_wxp;
    private RadioGroup rg_sh_kwcl_wxp;
    private RadioGroup rg_sh_lk_wxp;
    private RadioGroup rg_sh_ls_wxp;
    private RadioGroup rg_sh_mc_wxp;
    private RadioGroup rg_sh_mh_wxp;
    private RadioGroup rg_sh_mt_wxp;
    private RadioGroup rg_sh_nlym_wxp;
    private RadioGroup rg_sh_qgyy_wxp;
    private RadioGroup rg_sh_qt_wxp;
    private RadioGroup rg_sh_rygyp_wxp;
    private RadioGroup rg_sh_sn_wxp;
    private RadioGroup rg_sh_sy_wxp;
    private RadioGroup rg_sh_yan_wxp;
    private RadioGroup rg_sh_ysjs_wxp;
    private RadioGroup rg_sh_yy_wxp;
    /**
     * Row labels. For most rows the label text is mapped to KHZLDM through CargoUtils.getCargoDM,
     * so changing a label's text changes the code that is sent.
     */
    private TextView tv_sh_fjs_name;
    private TextView tv_sh_gt_name;
    private TextView tv_sh_jsks_name;
    private TextView tv_sh_jxsb_name;
    private TextView tv_sh_kwcl_name;
    private TextView tv_sh_lk_name;
    private TextView tv_sh_ls_name;
    private TextView tv_sh_mc_name;

    /**
     * Builds one cargo record for every form row where at least one amount was entered.
     * An empty amount field is sent as -1.1231127E07.
     *
     * @return list the cargo records
     */
    private List<XK_QZSQHW> getFormData() {
        // The result is never null. It is empty when no row has any amount. Records appear in the
        // order of the blocks below (mt, sy, yy, jsks, gt, kwcl, sn, mc, fjs, lk, hf, yan, ls,
        // jxsb, hgyl, ysjs, qgyy, rygyp, nlym, mh, qt), not in field declaration order.
        List<XK_QZSQHW> list = new ArrayList<XK_QZSQHW>();

        // A record is built when at least one amount holds text. With both empty the row is
        // skipped whatever its radio button and item lists say. Example: sz "12.5", xz "" gives
        // one record with SZHL 12.5 and BGHL set to the empty-field value.
        if (!"".equals(et_sh_mt_sz.getText().toString()) ||
                !"".equals(et_sh_mt_xz.getText().toString())) {
            boolean mt_wxp;
            double mt_sz, mt_xz;
            // The radio state is read before the amounts. Nothing here has side effects, so the
            // order of these reads does not change the result.
            if (rg_sh_mt_wxp.getCheckedRadioButtonId() == R.id.rb_sh_mt_wxp_y) {
                mt_wxp = true;
            } else {
                mt_wxp = false;
            }
            // The empty test is exact. Text made only of spaces is not empty and goes on to
            // parseDouble, which trims it to nothing and throws NumberFormatException. This method
            // does not catch that.
            if ("".equals(et_sh_mt_sz.getText().toString())) {
                mt_sz = -1.1231127E07;
            } else {
                // Text must parse as a Java double. A comma decimal such as "1,5", or a lone "."
                // or "-", throws NumberFormatException out of getFormData, and no list is
                // returned. Leading and trailing spaces are trimmed by parseDouble.
                mt_sz = Double.parseDouble(et_sh_mt_sz.getText().toString());
            }
            if ("".equals(et_sh_mt_xz.getText().toString())) {
                mt_xz = -1.1231127E07;
            } else {
                mt_xz = Double.parseDouble(et_sh_mt_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            // Every record from one call carries the same uuid value, so all of them link to a
            // single SQDZJ.
            bean.setSQDZJ(uuid);
            // The code comes from the row label's current text, not from a constant.
            bean.setKHZLDM(CargoUtils.getCargoDM(tv_sh_mt_name.getText().toString()));
            bean.setSZHL(mt_sz);
            bean.setBGHL(mt_xz);
            // JTPMDM and JTPM are taken from the row's list and name as they stand at call time,
            // even if nothing was picked.
            String pmdm_mt = listUtil.converPMDM2String(list_mt);
            bean.setJTPMDM(pmdm_mt);
            bean.setJTPM(pm_mt);
            // SFWXP is sent as an int, 1 or 0, not as a boolean.
            if (mt_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            // One record per filled row. This block never adds more than one.
            list.add(bean);
        }

        if (!"".equals(et_sh_sy_sz.getText().toString()) ||
                !"".equals(et_sh_sy_xz.getText().toString())) {
            boolean sy_wxp;
            double sy_sz, sy_xz;
            if (rg_sh_sy_wxp.getCheckedRadioButtonId() == R.id.rb_sh_sy_wxp_y) {
                sy_wxp = true;
            } else {
                sy_wxp = false;
            }
            if ("".equals(et_sh_sy_sz.getText().toString())) {
                sy_sz = -1.1231127E07;
            } else {
                sy_sz = Double.parseDouble(et_sh_sy_sz.getText().toString());
            }
            if ("".equals(et_sh_sy_xz.getText().toString())) {
                sy_xz = -1.1231127E07;
            } else {
                sy_xz = Double.parseDouble(et_sh_sy_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            // Unlike most rows, this one sends a fixed KHZLDM and does not consult its label.
            bean.setKHZLDM("0200");
            bean.setSZHL(sy_sz);
            bean.setBGHL(sy_xz);
            String pmdm_sy = listUtil.converPMDM2String(list_sy);
            bean.setJTPMDM(pmdm_sy);
            bean.setJTPM(pm_sy);
            if (sy_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_yy_sz.getText().toString()) ||
                !"".equals(et_sh_yy_xz.getText().toString())) {
            boolean yy_wxp;
            double yy_sz, yy_xz;
            if (rg_sh_yy_wxp.getCheckedRadioButtonId() == R.id.rb_sh_yy_wxp_y) {
                yy_wxp = true;
            } else {
                yy_wxp = false;
            }
            if ("".equals(et_sh_yy_sz.getText().toString())) {
                yy_sz = -1.1231127E07;
            } else {
                yy_sz = Double.parseDouble(et_sh_yy_sz.getText().toString());
            }
            if ("".equals(et_sh_yy_xz.getText().toString())) {
                yy_xz = -1.1231127E07;
            } else {
                yy_xz = Double.parseDouble(et_sh_yy_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            // Fixed KHZLDM for this row; its label text is not used.
            bean.setKHZLDM("0201");
            bean.setSZHL(yy_sz);
            bean.setBGHL(yy_xz);
            String pmdm_yy = listUtil.converPMDM2String(list_yy);
            bean.setJTPMDM(pmdm_yy);
            bean.setJTPM(pm_yy);
            if (yy_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_jsks_sz.getText().toString()) ||
                !"".equals(et_sh_jsks_xz.getText().toString())) {
            boolean jsks_wxp;
            double jsks_sz, jsks_xz;
            if (rg_sh_jsks_wxp.getCheckedRadioButtonId() == R.id.rb_sh_jsks_wxp_y) {
                jsks_wxp = true;
            } else {
                jsks_wxp = false;
            }
            if ("".equals(et_sh_jsks_sz.getText().toString())) {
                jsks_sz = -1.1231127E07;
            } else {
                jsks_sz = Double.parseDouble(et_sh_jsks_sz.getText().toString());
            }
            if ("".equals(et_sh_jsks_xz.getText().toString())) {
                jsks_xz = -1.1231127E07;
            } else {
                jsks_xz = Double.parseDouble(et_sh_jsks_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            // Code taken from this row's label text through CargoUtils.getCargoDM.
            bean.setKHZLDM(CargoUtils.getCargoDM(tv_sh_jsks_name.getText().toString()));
            bean.setSZHL(jsks_sz);
            bean.setBGHL(jsks_xz);
            String pmdm_jsks = listUtil.converPMDM2String(list_jsks);
            bean.setJTPMDM(pmdm_jsks);
            bean.setJTPM(pm_jsks);
            if (jsks_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_gt_sz.getText().toString()) ||
                !"".equals(et_sh_gt_xz.getText().toString())) {
            boolean gt_wxp;
            double gt_sz, gt_xz;
            // This block parses the amounts before reading the radio group, the reverse of the
            // other blocks. The result is the same, but a bad amount throws before the radio is
            // read.
            if ("".equals(et_sh_gt_sz.getText().toString())) {
                gt_sz = -1.1231127E07;
            } else {
                gt_sz = Double.parseDouble(et_sh_gt_sz.getText().toString());
            }
            if ("".equals(et_sh_gt_xz.getText().toString())) {
                gt_xz = -1.1231127E07;
            } else {
                gt_xz = Double.parseDouble(et_sh_gt_xz.getText().toString());
            }
            if (rg_sh_gt_wxp.getCheckedRadioButtonId() == R.id.rb_sh_gt_wxp_y) {
                gt_wxp = true;
            } else {
                gt_wxp = false;
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            // Code taken from the gt row's label text.
            bean.setKHZLDM(CargoUtils.getCargoDM(tv_sh_gt_name.getText().toString()));
            bean.setSZHL(gt_sz);
            bean.setBGHL(gt_xz);
            String pmdm_gt = listUtil.converPMDM2String(list_gt);
            bean.setJTPMDM(pmdm_gt);
            bean.setJTPM(pm_gt);
            if (gt_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_kwcl_sz.getText().toString()) ||
                !"".equals(et_sh_kwcl_xz.getText().toString())) {
            boolean kwcl_wxp;
            double kwcl_sz, kwcl_xz;
            if (rg_sh_kwcl_wxp.getCheckedRadioButtonId() == R.id.rb_sh_kwcl_wxp_y) {
                kwcl_wxp = true;
            } else {
                kwcl_wxp = false;
            }
            if ("".equals(et_sh_kwcl_sz.getText().toString())) {
                kwcl_sz = -1.1231127E07;
            } else {
                kwcl_sz = Double.parseDouble(et_sh_kwcl_sz.getText().toString());
            }
            if ("".equals(et_sh_kwcl_xz.getText().toString())) {
                kwcl_xz = -1.1231127E07;
            } else {
                kwcl_xz = Double.parseDouble(et_sh_kwcl_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            // Code taken from the kwcl row's label text.
            bean.setKHZLDM(CargoUtils.getCargoDM(tv_sh_kwcl_name.getText().toString()));
            bean.setSZHL(kwcl_sz);
            bean.setBGHL(kwcl_xz);
            String pmdm_kwcl = listUtil.converPMDM2String(list_kwcl);
            bean.setJTPMDM(pmdm_kwcl);
            bean.setJTPM(pm_kwcl);
            if (kwcl_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_sn_sz.getText().toString()) ||
                !"".equals(et_sh_sn_xz.getText().toString())) {
            boolean sn_wxp;
            double sn_sz, sn_xz;
            if (rg_sh_sn_wxp.getCheckedRadioButtonId() == R.id.rb_sh_sn_wxp_y) {
                sn_wxp = true;
            } else {
                sn_wxp = false;
            }
            if ("".equals(et_sh_sn_sz.getText().toString())) {
                sn_sz = -1.1231127E07;
            } else {
                sn_sz = Double.parseDouble(et_sh_sn_sz.getText().toString());
            }
            if ("".equals(et_sh_sn_xz.getText().toString())) {
                sn_xz = -1.1231127E07;
            } else {
                sn_xz = Double.parseDouble(et_sh_sn_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            // Code taken from the sn row's label text.
            bean.setKHZLDM(CargoUtils.getCargoDM(tv_sh_sn_name.getText().toString()));
            bean.setSZHL(sn_sz);
            bean.setBGHL(sn_xz);
            String pmdm_sn = listUtil.converPMDM2String(list_sn);
            bean.setJTPMDM(pmdm_sn);
            bean.setJTPM(pm_sn);
            if (sn_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_mc_sz.getText().toString()) ||
                !"".equals(et_sh_mc_xz.getText().toString())) {
            boolean mc_wxp;
            double mc_sz, mc_xz;
            if (rg_sh_mc_wxp.getCheckedRadioButtonId() == R.id.rb_sh_mc_wxp_y) {
                mc_wxp = true;
            } else {
                mc_wxp = false;
            }
            if ("".equals(et_sh_mc_sz.getText().toString())) {
                mc_sz = -1.1231127E07;
            } else {
                mc_sz = Double.parseDouble(et_sh_mc_sz.getText().toString());
            }
            if ("".equals(et_sh_mc_xz.getText().toString())) {
                mc_xz = -1.1231127E07;
            } else {
                mc_xz = Double.parseDouble(et_sh_mc_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            // Code taken from the mc row's label text.
            bean.setKHZLDM(CargoUtils.getCargoDM(tv_sh_mc_name.getText().toString()));
            bean.setSZHL(mc_sz);
            bean.setBGHL(mc_xz);
            String pmdm_mc = listUtil.converPMDM2String(list_mc);
            bean.setJTPMDM(pmdm_mc);
            bean.setJTPM(pm_mc);
            if (mc_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_fjs_sz.getText().toString()) ||
                !"".equals(et_sh_fjs_xz.getText().toString())) {
            boolean fjs_wxp;
            double fjs_sz, fjs_xz;
            if (rg_sh_fjs_wxp.getCheckedRadioButtonId() == R.id.rb_sh_fjs_wxp_y) {
                fjs_wxp = true;
            } else {
                fjs_wxp = false;
            }
            if ("".equals(et_sh_fjs_sz.getText().toString())) {
                fjs_sz = -1.1231127E07;
            } else {
                fjs_sz = Double.parseDouble(et_sh_fjs_sz.getText().toString());
            }
            if ("".equals(et_sh_fjs_xz.getText().toString())) {
                fjs_xz = -1.1231127E07;
            } else {
                fjs_xz = Double.parseDouble(et_sh_fjs_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            // Code taken from the fjs row's label text.
            bean.setKHZLDM(CargoUtils.getCargoDM(tv_sh_fjs_name.getText().toString()));
            bean.setSZHL(fjs_sz);
            bean.setBGHL(fjs_xz);
            // The fjs row is paired with list_fjsks and pm_fjsks, whose names differ from the fjs
            // prefix used by its fields and radio group.
            String pmdm_fjsks = listUtil.converPMDM2String(list_fjsks);
            bean.setJTPMDM(pmdm_fjsks);
            bean.setJTPM(pm_fjsks);
            if (fjs_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_lk_sz.getText().toString()) ||
                !"".equals(et_sh_lk_xz.getText().toString())) {
            boolean lk_wxp;
            double lk_sz, lk_xz;
            if (rg_sh_lk_wxp.getCheckedRadioButtonId() == R.id.rb_sh_lk_wxp_y) {
                lk_wxp = true;
            } else {
                lk_wxp = false;
            }
            if ("".equals(et_sh_lk_sz.getText().toString())) {
                lk_sz = -1.1231127E07;
            } else {
                lk_sz = Double.parseDouble(et_sh_lk_sz.getText().toString());
            }
            if ("".equals(et_sh_lk_xz.getText().toString())) {
                lk_xz = -1.1231127E07;
            } else {
                lk_xz = Double.parseDouble(et_sh_lk_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            // Code taken from the lk row's label text.
            bean.setKHZLDM(CargoUtils.getCargoDM(tv_sh_lk_name.getText().toString()));
            bean.setSZHL(lk_sz);
            bean.setBGHL(lk_xz);
            String pmdm_lk = listUtil.converPMDM2String(list_lk);
            bean.setJTPMDM(pmdm_lk);
            bean.setJTPM(pm_lk);
            if (lk_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_hf_sz.getText().toString()) ||
                !"".equals(et_sh_hf_xz.getText().toString())) {
            boolean hf_wxp;
            double hf_sz, hf_xz;
            if (rg_sh_hf_wxp.getCheckedRadioButtonId() == R.id.rb_sh_hf_wxp_y) {
                hf_wxp = true;
            } else {
                hf_wxp = false;
            }
            if ("".equals(et_sh_hf_sz.getText().toString())) {
                hf_sz = -1.1231127E07;
            } else {
                hf_sz = Double.parseDouble(et_sh_hf_sz.getText().toString());
            }
            if ("".equals(et_sh_hf_xz.getText().toString())) {
                hf_xz = -1.1231127E07;
            } else {
                hf_xz = Double.parseDouble(et_sh_hf_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            // Fixed KHZLDM for this row; its label text is not used.
            bean.setKHZLDM("0900");
            bean.setSZHL(hf_sz);
            bean.setBGHL(hf_xz);
            String pmdm_hf = listUtil.converPMDM2String(list_hf);
            bean.setJTPMDM(pmdm_hf);
            bean.setJTPM(pm_hf);
            if (hf_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_yan_sz.getText().toString()) ||
                !"".equals(et_sh_yan_xz.getText().toString())) {
            boolean yan_wxp;
            double yan_sz, yan_xz;
            if (rg_sh_yan_wxp.getCheckedRadioButtonId() == R.id.rb_sh_yan_wxp_y) {
                yan_wxp = true;
            } else {
                yan_wxp = false;
            }
            if ("".equals(et_sh_yan_sz.getText().toString())) {
                yan_sz = -1.1231127E07;
            } else {
                yan_sz = Double.parseDouble(et_sh_yan_sz.getText().toString());
            }
            if ("".equals(et_sh_yan_xz.getText().toString())) {
                yan_xz = -1.1231127E07;
            } else {
                yan_xz = Double.parseDouble(et_sh_yan_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            // Code taken from the yan row's label text.
            bean.setKHZLDM(CargoUtils.getCargoDM(tv_sh_yan_name.getText().toString()));
            bean.setSZHL(yan_sz);
            bean.setBGHL(yan_xz);
            String pmdm_yan = listUtil.converPMDM2String(list_yan);
            bean.setJTPMDM(pmdm_yan);
            bean.setJTPM(pm_yan);
            if (yan_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_ls_sz.getText().toString()) ||
                !"".equals(et_sh_ls_xz.getText().toString())) {
            boolean ls_wxp;
            double ls_sz, ls_xz;
            if (rg_sh_ls_wxp.getCheckedRadioButtonId() == R.id.rb_sh_ls_wxp_y) {
                ls_wxp = true;
            } else {
                ls_wxp = false;
            }
            if ("".equals(et_sh_ls_sz.getText().toString())) {
                ls_sz = -1.1231127E07;
            } else {
                ls_sz = Double.parseDouble(et_sh_ls_sz.getText().toString());
            }
            if ("".equals(et_sh_ls_xz.getText().toString())) {
                ls_xz = -1.1231127E07;
            } else {
                ls_xz = Double.parseDouble(et_sh_ls_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            // Code taken from the ls row's label text.
            bean.setKHZLDM(CargoUtils.getCargoDM(tv_sh_ls_name.getText().toString()));
            bean.setSZHL(ls_sz);
            bean.setBGHL(ls_xz);
            String pmdm_ls = listUtil.converPMDM2String(list_ls);
            bean.setJTPMDM(pmdm_ls);
            bean.setJTPM(pm_ls);
            if (ls_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_jxsb_sz.getText().toString()) ||
                !"".equals(et_sh_jxsb_xz.getText().toString())) {
            boolean jxsb_wxp;
            double jxsb_sz, jxsb_xz;
            if (rg_sh_jxsb_wxp.getCheckedRadioButtonId() == R.id.rb_sh_jxsb_wxp_y) {
                jxsb_wxp = true;
            } else {
                jxsb_wxp = false;
            }
            if ("".equals(et_sh_jxsb_sz.getText().toString())) {
                jxsb_sz = -1.1231127E07;
            } else {
                jxsb_sz = Double.parseDouble(et_sh_jxsb_sz.getText().toString());
            }
            if ("".equals(et_sh_jxsb_xz.getText().toString())) {
                jxsb_xz = -1.1231127E07;
            } else {
                jxsb_xz = Double.parseDouble(et_sh_jxsb_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            // Code taken from the jxsb row's label text.
            bean.setKHZLDM(CargoUtils.getCargoDM(tv_sh_jxsb_name.getText().toString()));
            bean.setSZHL(jxsb_sz);
            bean.setBGHL(jxsb_xz);
            String pmdm_jxsb = listUtil.converPMDM2String(list_jxsb);
            bean.setJTPMDM(pmdm_jxsb);
            bean.setJTPM(pm_jxsb);
            if (jxsb_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_hgyl_sz.getText().toString()) ||
                !"".equals(et_sh_hgyl_xz.getText().toString())) {
            boolean hgyl_wxp;
            double hgyl_sz, hgyl_xz;
            if (rg_sh_hgyl_wxp.getCheckedRadioButtonId() == R.id.rb_sh_hgyl_wxp_y) {
                hgyl_wxp = true;
            } else {
                hgyl_wxp = false;
            }
            if ("".equals(et_sh_hgyl_sz.getText().toString())) {
                hgyl_sz = -1.1231127E07;
            } else {
                hgyl_sz = Double.parseDouble(et_sh_hgyl_sz.getText().toString());
            }
            if ("".equals(et_sh_hgyl_xz.getText().toString())) {
                hgyl_xz = -1.1231127E07;
            } else {
                hgyl_xz = Double.parseDouble(et_sh_hgyl_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            // Fixed KHZLDM for this row; its label text is not used.
            bean.setKHZLDM("1300");
            bean.setSZHL(hgyl_sz);
            bean.setBGHL(hgyl_xz);
            String pmdm_hgyl = listUtil.converPMDM2String(list_hgyl);
            bean.setJTPMDM(pmdm_hgyl);
            bean.setJTPM(pm_hgyl);
            if (hgyl_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_ysjs_sz.getText().toString()) ||
                !"".equals(et_sh_ysjs_xz.getText().toString())) {
            boolean ysjs_wxp;
            double ysjs_sz, ysjs_xz;
            if (rg_sh_ysjs_wxp.getCheckedRadioButtonId() == R.id.rb_sh_ysjs_wxp_y) {
                ysjs_wxp = true;
            } else {
                ysjs_wxp = false;
            }
            if ("".equals(et_sh_ysjs_sz.getText().toString())) {
                ysjs_sz = -1.1231127E07;
            } else {
                ysjs_sz = Double.parseDouble(et_sh_ysjs_sz.getText().toString());
            }
            if ("".equals(et_sh_ysjs_xz.getText().toString())) {
                ysjs_xz = -1.1231127E07;
            } else {
                ysjs_xz = Double.parseDouble(et_sh_ysjs_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            // Code taken from the ysjs row's label text.
            bean.setKHZLDM(CargoUtils.getCargoDM(tv_sh_ysjs_name.getText().toString()));
            bean.setSZHL(ysjs_sz);
            bean.setBGHL(ysjs_xz);
            String pmdm_ysjs = listUtil.converPMDM2String(list_ysjs);
            bean.setJTPMDM(pmdm_ysjs);
            bean.setJTPM(pm_ysjs);
            if (ysjs_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_qgyy_sz.getText().toString()) ||
                !"".equals(et_sh_qgyy_xz.getText().toString())) {
            boolean qgyy_wxp;
            double qgyy_sz, qgyy_xz;
            if (rg_sh_qgyy_wxp.getCheckedRadioButtonId() == R.id.rb_sh_qgyy_wxp_y) {
                qgyy_wxp = true;
            } else {
                qgyy_wxp = false;
            }
            if ("".equals(et_sh_qgyy_sz.getText().toString())) {
                qgyy_sz = -1.1231127E07;
            } else {
                qgyy_sz = Double.parseDouble(et_sh_qgyy_sz.getText().toString());
            }
            if ("".equals(et_sh_qgyy_xz.getText().toString())) {
                qgyy_xz = -1.1231127E07;
            } else {
                qgyy_xz = Double.parseDouble(et_sh_qgyy_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            // Fixed KHZLDM for this row; its label text is not used.
            bean.setKHZLDM("1500");
            bean.setSZHL(qgyy_sz);
            bean.setBGHL(qgyy_xz);
            String pmdm_qgyy = listUtil.converPMDM2String(list_qgyy);
            bean.setJTPMDM(pmdm_qgyy);
            bean.setJTPM(pm_qgyy);
            if (qgyy_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_rygyp_sz.getText().toString()) ||
                !"".equals(et_sh_rygyp_xz.getText().toString())) {
            boolean rygyp_wxp;
            double rygyp_sz, rygyp_xz;
            if (rg_sh_rygyp_wxp.getCheckedRadioButtonId() == R.id.rb_sh_rygyp_wxp_y) {
                rygyp_wxp = true;
            } else {
                rygyp_wxp = false;
            }
            if ("".equals(et_sh_rygyp_sz.getText().toString())) {
                rygyp_sz = -1.1231127E07;
            } else {
                rygyp_sz = Double.parseDouble(et_sh_rygyp_sz.getText().toString());
            }
            if ("".equals(et_sh_rygyp_xz.getText().toString())) {
                rygyp_xz = -1.1231127E07;
            } else {
                rygyp_xz = Double.parseDouble(et_sh_rygyp_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            // Code taken from the rygyp row's label text.
            bean.setKHZLDM(CargoUtils.getCargoDM(tv_sh_rygyp_name.getText().toString()));
            bean.setSZHL(rygyp_sz);
            bean.setBGHL(rygyp_xz);
            String pmdm_rygyp = listUtil.converPMDM2String(list_rygyp);
            bean.setJTPMDM(pmdm_rygyp);
            bean.setJTPM(pm_rygyp);
            if (rygyp_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_nlym_sz.getText().toString()) ||
                !"".equals(et_sh_nlym_xz.getText().toString())) {
            boolean nlym_wxp;
            double nlym_sz, nlym_xz;
            if (rg_sh_nlym_wxp.getCheckedRadioButtonId() == R.id.rb_sh_nlym_wxp_y) {
                nlym_wxp = true;
            } else {
                nlym_wxp = false;
            }
            if ("".equals(et_sh_nlym_sz.getText().toString())) {
                nlym_sz = -1.1231127E07;
            } else {
                nlym_sz = Double.parseDouble(et_sh_nlym_sz.getText().toString());
            }
            if ("".equals(et_sh_nlym_xz.getText().toString())) {
                nlym_xz = -1.1231127E07;
            } else {
                nlym_xz = Double.parseDouble(et_sh_nlym_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            // Code taken from the nlym row's label text.
            bean.setKHZLDM(CargoUtils.getCargoDM(tv_sh_nlym_name.getText().toString()));
            bean.setSZHL(nlym_sz);
            bean.setBGHL(nlym_xz);
            String pmdm_nlym = listUtil.converPMDM2String(list_nlym);
            bean.setJTPMDM(pmdm_nlym);
            bean.setJTPM(pm_nlym);
            if (nlym_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_mh_sz.getText().toString()) ||
                !"".equals(et_sh_mh_xz.getText().toString())) {
            boolean mh_wxp;
            double mh_sz, mh_xz;
            if (rg_sh_mh_wxp.getCheckedRadioButtonId() == R.id.rb_sh_mh_wxp_y) {
                mh_wxp = true;
            } else {
                mh_wxp = false;
            }
            if ("".equals(et_sh_mh_sz.getText().toString())) {
                mh_sz = -1.1231127E07;
            } else {
                mh_sz = Double.parseDouble(et_sh_mh_sz.getText().toString());
            }
            if ("".equals(et_sh_mh_xz.getText().toString())) {
                mh_xz = -1.1231127E07;
            } else {
                mh_xz = Double.parseDouble(et_sh_mh_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            // Code taken from the mh row's label text.
            bean.setKHZLDM(CargoUtils.getCargoDM(tv_sh_mh_name.getText().toString()));
            bean.setSZHL(mh_sz);
            bean.setBGHL(mh_xz);
            String pmdm_mh = listUtil.converPMDM2String(list_mh);
            bean.setJTPMDM(pmdm_mh);
            bean.setJTPM(pm_mh);
            if (mh_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        if (!"".equals(et_sh_qt_sz.getText().toString()) ||
                !"".equals(et_sh_qt_xz.getText().toString())) {
            boolean qt_wxp;
            double qt_sz, qt_xz;
            if (rg_sh_qt_wxp.getCheckedRadioButtonId() == R.id.rb_sh_qt_wxp_y) {
                qt_wxp = true;
            } else {
                qt_wxp = false;
            }
            if ("".equals(et_sh_qt_sz.getText().toString())) {
                qt_sz = -1.1231127E07;
            } else {
                qt_sz = Double.parseDouble(et_sh_qt_sz.getText().toString());
            }
            if ("".equals(et_sh_qt_xz.getText().toString())) {
                qt_xz = -1.1231127E07;
            } else {
                qt_xz = Double.parseDouble(et_sh_qt_xz.getText().toString());
            }

            XK_QZSQHW bean = new XK_QZSQHW();
            bean.setSQDZJ(uuid);
            // Code taken from the qt row's label text.
            bean.setKHZLDM(CargoUtils.getCargoDM(tv_sh_qt_name.getText().toString()));
            bean.setSZHL(qt_sz);
            bean.setBGHL(qt_xz);
            String pmdm_qt = listUtil.converPMDM2String(list_qt);
            bean.setJTPMDM(pmdm_qt);
            bean.setJTPM(pm_qt);
            if (qt_wxp) {
                bean.setSFWXP(1);
            } else {
                bean.setSFWXP(0);
            }
            list.add(bean);
        }

        // Returns a new list on each call. The records are newly built, so changing them does not
        // touch the form fields.
        return list;
    }
}
