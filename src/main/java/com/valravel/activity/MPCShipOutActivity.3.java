package com.valravel.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import com.valravel.app.BaseActivity;
import java.util.ArrayList;

/*
 * Handles the results returned to the activity from other screens: it stores the selected
 * organisation, port and dock values, and fills in the matching text fields for each
 * selected item list.
 */
public class MPCShipOutActivity extends BaseActivity implements
        View.OnClickListener, ViewPager.OnPageChangeListener,
        CompoundButton.OnCheckedChangeListener {
    /**
     * gkcode and bwcode hold the codes of the chosen port and dock, and orgcode and nextorgcode
     * those of the two organisations. The matching names are the values written to the text views.
     */
    private String portName,dockName,gkcode,bwcode,jigouName,nextjgName;
    private String orgcode,nextorgcode;
    private TextView tvPort,tvDock,tvJigou,tvNextOrg;
    private EditText edt_mpc_jtpm_mt, edt_mpc_jtpm_jsks, edt_mpc_jtpm_gt,
            edt_mpc_jtpm_kwcl, edt_mpc_jtpm_sn, edt_mpc_jtpm_mc,
            edt_mpc_jtpm_fjsks, edt_mpc_jtpm_lk, edt_mpc_jtpm_yan,
            edt_mpc_jtpm_ls, edt_mpc_jtpm_jxsb, edt_mpc_jtpm_ysjs,
            edt_mpc_jtpm_rygyp, edt_mpc_jtpm_nlym, edt_mpc_jtpm_mh,
            edt_mpc_jtpm_qt, edt_mpc_jtpm_hf, edt_mpc_jtpm_hgyl,
            edt_mpc_jtpm_qgyy, edt_mpc_jtpm_sy, edt_mpc_jtpm_yy;
    // 物品类别列表(多个)
    private ArrayList<Integer> list_mt, list_jsks, list_gt, list_kwcl, list_sn,
            list_mc, list_fjsks, list_lk, list_yan, list_ls, list_jxsb,
            list_ysjs, list_rygyp, list_nlym, list_mh,list_qt,list_hf,list_hgyl,
            list_qgyy,list_sy,list_yy; // 大类所对应的小类列表
    /**
     * Each pm_ field holds the display text for its category's selection. Clearing a category sets
     * the matching list_ field to null but leaves this string as it was.
     */
    private String pm_mt, pm_jsks, pm_gt, pm_kwcl, pm_sn, pm_mc, pm_fjsks, pm_lk,
            pm_yan, pm_ls, pm_jxsb, pm_ysjs, pm_rygyp, pm_nlym, pm_mh,pm_qt,
            pm_hf,pm_hgyl,
            pm_qgyy,pm_sy,pm_yy; // 大类所对应的小类


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.v("123", "requestCode------>" + requestCode + "---recode:" + resultCode);
        // 物品类别返回
        if (resultCode == 8 && requestCode == 1) {
            // The checks form an else-if chain, so only the first non-null category key is
            // handled. Any further PMDM_ keys in the same Intent are ignored, so each result
            // should carry one category.
            if (data.getIntegerArrayListExtra("PMDM_MTJZP") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_MTJZP").isEmpty()) {
                    // The returned list replaces the previous selection for this category as a
                    // whole. Nothing is merged.
                    list_mt = data.getIntegerArrayListExtra("PMDM_MTJZP");
                    pm_mt = data.getStringExtra("PM_MTJZP");
                    edt_mpc_jtpm_mt.setText(pm_mt);
                } else {
                    // An empty list clears this category. The list becomes null and the field is
                    // emptied, but pm_mt keeps the text from the previous selection.
                    list_mt = null;
                    edt_mpc_jtpm_mt.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_JSKS") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_JSKS").isEmpty()) {
                    list_jsks = data.getIntegerArrayListExtra("PMDM_JSKS");
                    pm_jsks = data.getStringExtra("PM_JSKS");
                    edt_mpc_jtpm_jsks.setText(pm_jsks);
                } else {
                    list_jsks = null;
                    edt_mpc_jtpm_jsks.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_GT") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_GT").isEmpty()) {
                    list_gt = data.getIntegerArrayListExtra("PMDM_GT");
                    pm_gt = data.getStringExtra("PM_GT");
                    edt_mpc_jtpm_gt.setText(pm_gt);
                } else {
                    list_gt = null;
                    edt_mpc_jtpm_gt.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_KWXJZCL") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_KWXJZCL")
                        .isEmpty()) {
                    list_kwcl = data
                            .getIntegerArrayListExtra("PMDM_KWXJZCL");
                    pm_kwcl = data.getStringExtra("PM_KWXJZCL");
                    edt_mpc_jtpm_kwcl.setText(pm_kwcl);
                } else {
                    list_kwcl = null;
                    edt_mpc_jtpm_kwcl.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_SN") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_SN").isEmpty()) {
                    list_sn = data.getIntegerArrayListExtra("PMDM_SN");
                    pm_sn = data.getStringExtra("PM_SN");
                    edt_mpc_jtpm_sn.setText(pm_sn);
                } else {
                    list_sn = null;
                    edt_mpc_jtpm_sn.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_MC") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_MC").isEmpty()) {
                    list_mc = data.getIntegerArrayListExtra("PMDM_MC");
                    pm_mc = data.getStringExtra("PM_MC");
                    edt_mpc_jtpm_mc.setText(pm_mc);
                } else {
                    list_mc = null;
                    edt_mpc_jtpm_mc.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_FJSKS") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_FJSKS").isEmpty()) {
                    list_fjsks = data
                            .getIntegerArrayListExtra("PMDM_FJSKS");
                    pm_fjsks = data.getStringExtra("PM_FJSKS");
                    edt_mpc_jtpm_fjsks.setText(pm_fjsks);
                } else {
                    list_fjsks = null;
                    edt_mpc_jtpm_fjsks.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_LK") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_LK").isEmpty()) {
                    list_lk = data.getIntegerArrayListExtra("PMDM_LK");
                    pm_lk = data.getStringExtra("PM_LK");
                    edt_mpc_jtpm_lk.setText(pm_lk);
                } else {
                    list_lk = null;
                    edt_mpc_jtpm_lk.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_YAN") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_YAN").isEmpty()) {
                    list_yan = data.getIntegerArrayListExtra("PMDM_YAN");
                    pm_yan = data.getStringExtra("PM_YAN");
                    edt_mpc_jtpm_yan.setText(pm_yan);
                } else {
                    list_yan = null;
                    edt_mpc_jtpm_yan.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_LS") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_LS").isEmpty()) {
                    list_ls = data.getIntegerArrayListExtra("PMDM_LS");
                    pm_ls = data.getStringExtra("PM_LS");
                    edt_mpc_jtpm_ls.setText(pm_ls);
                } else {
                    list_ls = null;
                    edt_mpc_jtpm_ls.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_JXSB") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_JXSB").isEmpty()) {
                    list_jxsb = data
                            .getIntegerArrayListExtra("PMDM_JXSB");
                    pm_jxsb = data.getStringExtra("PM_JXSB");
                    edt_mpc_jtpm_jxsb.setText(pm_jxsb);
                } else {
                    list_jxsb = null;
                    edt_mpc_jtpm_jxsb.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_YSJS") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_YSJS").isEmpty()) {
                    list_ysjs = data
                            .getIntegerArrayListExtra("PMDM_YSJS");
                    pm_ysjs = data.getStringExtra("PM_YSJS");
                    edt_mpc_jtpm_ysjs.setText(pm_ysjs);
                } else {
                    list_ysjs = null;
                    edt_mpc_jtpm_ysjs.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_RYGYP") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_RYGYP")
                        .isEmpty()) {
                    list_rygyp = data
                            .getIntegerArrayListExtra("PMDM_RYGYP");
                    pm_rygyp = data.getStringExtra("PM_RYGYP");
                    edt_mpc_jtpm_rygyp.setText(pm_rygyp);
                } else {
                    list_rygyp = null;
                    edt_mpc_jtpm_rygyp.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_NLMY") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_NLMY")
                        .isEmpty()) {
                    list_nlym = data
                            .getIntegerArrayListExtra("PMDM_NLMY");
                    pm_nlym = data.getStringExtra("PM_NLMY");
                    edt_mpc_jtpm_nlym.setText(pm_nlym);
                } else {
                    list_nlym = null;
                    edt_mpc_jtpm_nlym.setText(null);
                }

            }
            else if (data.getIntegerArrayListExtra("PMDM_MH") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_MH").isEmpty()) {
                    list_mh = data.getIntegerArrayListExtra("PMDM_MH");
                    pm_mh = data.getStringExtra("PM_MH");
                    edt_mpc_jtpm_mh.setText(pm_mh);
                } else {
                    list_mh = null;
                    edt_mpc_jtpm_mh.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_QT") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_QT").isEmpty()) {
                    list_qt = data
                            .getIntegerArrayListExtra("PMDM_QT");
                    edt_mpc_jtpm_qt.setText(pm_qt);
                } else {
                    list_qt = null;
                    edt_mpc_jtpm_qt.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_FLJNY") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_FLJNY").isEmpty()) {
                    list_hf = data
                            .getIntegerArrayListExtra("PMDM_FLJNY");
                    pm_hf = data.getStringExtra("PM_FLJNY");
                    edt_mpc_jtpm_hf.setText(pm_hf);
                } else {
                    list_hf = null;
                    edt_mpc_jtpm_hf.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_HGYL") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_HGYL").isEmpty()) {
                    list_hgyl = data
                            .getIntegerArrayListExtra("PMDM_HGYL");
                    pm_hgyl = data.getStringExtra("PM_HGYL");
                    edt_mpc_jtpm_hgyl.setText(pm_hgyl);
                } else {
                    list_hgyl = null;
                    edt_mpc_jtpm_hgyl.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_QGYY") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_QGYY").isEmpty()) {
                    list_qgyy = data
                            .getIntegerArrayListExtra("PMDM_QGYY");
                    pm_qgyy = data.getStringExtra("PM_QGYY");
                    edt_mpc_jtpm_qgyy.setText(pm_qgyy);
                } else {
                    list_qgyy = null;
                    edt_mpc_jtpm_qgyy.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_SYTRQ") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_SYTRQ").isEmpty()) {
                    list_sy = data
                            .getIntegerArrayListExtra("PMDM_SYTRQ");
                    pm_sy = data.getStringExtra("PM_SYTRQ");
                    edt_mpc_jtpm_sy.setText(pm_sy);
                } else {
                    list_sy = null;
                    edt_mpc_jtpm_sy.setText(null);
                }
            }
            else if (data.getIntegerArrayListExtra("PMDM_YY") != null) {

                if (!data.getIntegerArrayListExtra("PMDM_YY").isEmpty()) {
                    list_yy = data
                            .getIntegerArrayListExtra("PMDM_YY");
                    pm_yy = data.getStringExtra("PM_YY");
                    edt_mpc_jtpm_yy.setText(pm_yy);
                } else {
                    list_yy = null;
                    edt_mpc_jtpm_yy.setText(null);
                }
            }
        }
        // 机构、港口、泊位返回
        if (resultCode == 4 && requestCode == 1) {
            // A result without jigouName skips the organisation step entirely, so a port-only or
            // dock-only result leaves both organisations unchanged.
            if (data.getStringExtra("jigouName")!=null) {
                // lx must be present whenever jigouName is, because equals is called on it
                // directly. Choosing the handling organisation ("shouli") clears the stored port
                // and dock names and their fields, so an earlier port or dock is not shown next to
                // the new organisation.
                if (data.getStringExtra("lx").equals("shouli")) {
                    jigouName = data.getStringExtra("jigouName");
                    orgcode = data.getStringExtra("jigouDM");
                    portName = null;
                    dockName = null;
                    tvPort.setText(null);
                    tvDock.setText(null);
                    tvJigou.setText(jigouName);
                }else if (data.getStringExtra("lx").equals("next")) {
                    nextjgName = data.getStringExtra("jigouName");
                    nextorgcode = data.getStringExtra("jigouDM");
                    tvPort.setText(portName);
                    tvDock.setText(dockName);
                    tvNextOrg.setText(nextjgName);
                }
            }
            // 港口
            if (data.getStringExtra("portnam")!=null) {
                portName = data.getStringExtra("portnam");
                gkcode = data.getStringExtra("gkcode");

                // Only the port name and code change here. An already chosen dock is kept.
                tvPort.setText(portName);
            }
            //泊位
            if (data.getStringExtra("docknam")!=null) {
                dockName = data.getStringExtra("docknam");
                bwcode = data.getStringExtra("bwcode");
                tvDock.setText(dockName);
            }
        }

    }

    /**
     * Required by ViewPager.OnPageChangeListener. Scrolling needs no handling here, so this
     * callback and onPageScrollStateChanged stay empty.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
