/*
 * Activity for choosing cargo categories by checkbox. Pressing the OK button reveals the panel
 * paired with each checked box and hides the ll_xuanzehuowu selection area. initUI looks up all
 * views once after setContentView, and the click handler reads the boxes' state at click time.
 */
package com.valravel.visa;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.valravel.R;

public class SanHuaHuoWu extends Activity {
    private Button btn_sanhuahuowu_ok;
    /**
     * Pairs with panels: cb_shiyoutianranqi with ll_cargo_type_sytrq, cb_ranyou with
     * ll_cargo_type_yuanyou, cb_huafei with ll_cargo_type_hfjny, cb_huagongyuanliao with
     * ll_cargo_type_hgyl, cb_qinggongyiyao with ll_cargo_type_qgyy.
     */
    private CheckBox cb_ranyou, cb_shiyoutianranqi, cb_huafei, cb_huagongyuanliao, cb_qinggongyiyao;
    private LinearLayout ll_xuanzehuowu, ll_cargo_type_sytrq, ll_cargo_type_yuanyou, ll_cargo_type_hfjny, ll_cargo_type_hgyl, ll_cargo_type_qgyy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sanhuahuowu);
        initUI();
    }

    private void initUI() {

        cb_shiyoutianranqi = (CheckBox) findViewById(R.id.cb_shiyoutianranqi);
        cb_ranyou = (CheckBox) findViewById(R.id.cb_ranyou);
        cb_huafei = (CheckBox) findViewById(R.id.cb_huafei);
        cb_huagongyuanliao = (CheckBox) findViewById(R.id.cb_huagongyuanliao);
        cb_qinggongyiyao = (CheckBox) findViewById(R.id.cb_qinggongyiyao);

        ll_xuanzehuowu = (LinearLayout) findViewById(R.id.ll_xuanzehuowu);
        ll_cargo_type_hfjny = (LinearLayout) findViewById(R.id.ll_cargo_type_hfjny);
        ll_cargo_type_hgyl = (LinearLayout) findViewById(R.id.ll_cargo_type_hgyl);
        ll_cargo_type_qgyy = (LinearLayout) findViewById(R.id.ll_cargo_type_qgyy);
        ll_cargo_type_sytrq = (LinearLayout) findViewById(R.id.ll_cargo_type_sytrq);
        ll_cargo_type_yuanyou = (LinearLayout) findViewById(R.id.ll_cargo_type_yuanyou);

        btn_sanhuahuowu_ok = (Button) findViewById(R.id.btn_sanhuahuowu_ok);

        btn_sanhuahuowu_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each check can only show a panel; an unchecked box leaves its panel as the
                // layout set it, and nothing here hides a panel again.
                if (cb_shiyoutianranqi.isChecked()) {
                    ll_cargo_type_sytrq.setVisibility(View.VISIBLE);
                }
                if (cb_ranyou.isChecked()) {
                    ll_cargo_type_yuanyou.setVisibility(View.VISIBLE);
                }
                if (cb_huafei.isChecked()) {
                    ll_cargo_type_hfjny.setVisibility(View.VISIBLE);
                }
                if (cb_huagongyuanliao.isChecked()) {
                    ll_cargo_type_hgyl.setVisibility(View.VISIBLE);
                }
                if (cb_qinggongyiyao.isChecked()) {
                    ll_cargo_type_qgyy.setVisibility(View.VISIBLE);
                }
                // The selection area is hidden whatever was chosen; with no box checked, this is
                // the only change on screen.
                ll_xuanzehuowu.setVisibility(View.GONE);
            }
        });
    }
}
