/*
 * Shows eighteen checkboxes, restores an earlier selection from the launching intent and returns
 * the new one to the caller. initUI binds the views, wires the OK button to onClick and checks
 * each box whose code is in the "PMDM_YSJS" integer-list extra. On OK, onClick collects the
 * checked codes through getPMDM, turns them into comma-separated labels through getPM, and sends
 * both back under "PMDM_YSJS" and "PM_YSJS" with result code 8 before finishing. All three steps
 * share the checkbox fields, which are set only by initUI.
 */
package com.valravel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.valravel.R;

import java.util.ArrayList;
import java.util.List;

public class JTPM_YSJS extends Activity implements View.OnClickListener {
    /**
     * Result code handed to setResult on OK and seen by the launching activity in
     * onActivityResult.
     */
    private final int RESULTCODE = 8;
    /**
     * Despite its name, this field holds this layout's OK button, btn_ysjs_ok.
     */
    private Button btn_sytrq_ok;
    /**
     * A single-digit suffix is times ten (ysjs_2 is 20, ysjs_9 is 90) and a two-digit suffix is
     * the code itself (ysjs_31 is 31).
     */
    private CheckBox ysjs_2, ysjs_6, ysjs_4, ysjs_5, ysjs_7, ysjs_9, ysjs_11, ysjs_12,
            ysjs_13, ysjs_14, ysjs_15, ysjs_16, ysjs_31, ysjs_32, ysjs_33, ysjs_34, ysjs_35, ysjs_36;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initUI, since every findViewById there searches this layout.
        setContentView(R.layout.jtpm_ysjs);
        initUI();
    }

    private void initUI() {
        ysjs_2 = (CheckBox) findViewById(R.id.ysjs_2);
        ysjs_6 = (CheckBox) findViewById(R.id.ysjs_6);
        ysjs_4 = (CheckBox) findViewById(R.id.ysjs_4);
        ysjs_5 = (CheckBox) findViewById(R.id.ysjs_5);
        ysjs_7 = (CheckBox) findViewById(R.id.ysjs_7);
        ysjs_9 = (CheckBox) findViewById(R.id.ysjs_9);
        ysjs_11 = (CheckBox) findViewById(R.id.ysjs_11);
        ysjs_12 = (CheckBox) findViewById(R.id.ysjs_12);
        ysjs_13 = (CheckBox) findViewById(R.id.ysjs_13);
        ysjs_14 = (CheckBox) findViewById(R.id.ysjs_14);
        ysjs_15 = (CheckBox) findViewById(R.id.ysjs_15);
        ysjs_16 = (CheckBox) findViewById(R.id.ysjs_16);
        ysjs_31 = (CheckBox) findViewById(R.id.ysjs_31);
        ysjs_32 = (CheckBox) findViewById(R.id.ysjs_32);
        ysjs_33 = (CheckBox) findViewById(R.id.ysjs_33);
        ysjs_34 = (CheckBox) findViewById(R.id.ysjs_34);
        ysjs_35 = (CheckBox) findViewById(R.id.ysjs_35);
        ysjs_36 = (CheckBox) findViewById(R.id.ysjs_36);

        btn_sytrq_ok = (Button) findViewById(R.id.btn_ysjs_ok);
        // Attached before the early return below, so OK stays usable when no selection was passed
        // in.
        btn_sytrq_ok.setOnClickListener(this);
        // Codes from an earlier OK can be passed back so the same boxes start checked; a missing
        // or empty extra keeps the layout defaults.
        ArrayList<Integer> list = getIntent().getIntegerArrayListExtra("PMDM_YSJS");
        if (list == null || list.isEmpty()) {
            return;
        }
        // Each code checks at most one box; codes with no box, such as 30, are ignored and
        // duplicates check the same box again.
        for (int i : list) {
            if (i == 20) {
                ysjs_2.setChecked(true);
            } else if (i == 40) {
                ysjs_4.setChecked(true);
            } else if (i == 50) {
                ysjs_5.setChecked(true);
            } else if (i == 60) {
                ysjs_6.setChecked(true);
            } else if (i == 70) {
                ysjs_7.setChecked(true);
            } else if (i == 90) {
                ysjs_9.setChecked(true);
            } else if (i == 11) {
                ysjs_11.setChecked(true);
            } else if (i == 12) {
                ysjs_12.setChecked(true);
            } else if (i == 13) {
                ysjs_13.setChecked(true);
            } else if (i == 14) {
                ysjs_14.setChecked(true);
            } else if (i == 15) {
                ysjs_15.setChecked(true);
            } else if (i == 16) {
                ysjs_16.setChecked(true);
            } else if (i == 31) {
                ysjs_31.setChecked(true);
            } else if (i == 32) {
                ysjs_32.setChecked(true);
            } else if (i == 33) {
                ysjs_33.setChecked(true);
            } else if (i == 34) {
                ysjs_34.setChecked(true);
            } else if (i == 35) {
                ysjs_35.setChecked(true);
            } else if (i == 36) {
                ysjs_36.setChecked(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ysjs_ok:
                // Both getPMDM calls read the same box states, so the codes and labels match; with
                // nothing checked the code list is empty and PM_YSJS is null.
                Intent inte = new Intent();
                inte.putIntegerArrayListExtra("PMDM_YSJS", getPMDM());
                inte.putExtra("PM_YSJS", getPM(getPMDM()));
                setResult(RESULTCODE, inte);
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * 根据复选框选中的值将对应的代码加到List中传出
     *
     * @return 选中项对应的代码List
     */
    public ArrayList<Integer> getPMDM() {
        // The list starts empty and boxes are read in the order 20, 40, 50, 60, 70, 90, 11 to 16,
        // then 31 to 36, not the order the fields are declared or codes arrived; ticking ysjs_31
        // and ysjs_6 yields [60, 31].
        ArrayList<Integer> list = new ArrayList<Integer>();
        if (ysjs_2.isChecked()) {
            if (!list.contains(20))
                list.add(20);
        } else if (list.contains(20)) {
            // The Integer cast selects remove by value instead of remove by index.
            list.remove((Integer) 20);
        }
        if (ysjs_4.isChecked()) {
            if (!list.contains(40))
                list.add(40);
        } else if (list.contains(40)) {
            list.remove((Integer) 40);
        }
        if (ysjs_5.isChecked()) {
            if (!list.contains(50))
                list.add(50);
        } else if (list.contains(50)) {
            list.remove((Integer) 50);
        }
        if (ysjs_6.isChecked()) {
            if (!list.contains(60))
                list.add(60);
        } else if (list.contains(60)) {
            list.remove((Integer) 60);
        }
        if (ysjs_7.isChecked()) {
            if (!list.contains(70))
                list.add(70);
        } else if (list.contains(70)) {
            list.remove((Integer) 70);
        }
        if (ysjs_9.isChecked()) {
            if (!list.contains(90))
                list.add(90);
        } else if (list.contains(90)) {
            list.remove((Integer) 90);
        }
        if (ysjs_11.isChecked()) {
            if (!list.contains(11))
                list.add(11);
        } else if (list.contains(11)) {
            list.remove((Integer) 11);
        }
        if (ysjs_12.isChecked()) {
            if (!list.contains(12))
                list.add(12);
        } else if (list.contains(12)) {
            list.remove((Integer) 12);
        }
        if (ysjs_13.isChecked()) {
            if (!list.contains(13))
                list.add(13);
        } else if (list.contains(13)) {
            list.remove((Integer) 13);
        }
        if (ysjs_14.isChecked()) {
            if (!list.contains(14))
                list.add(14);
        } else if (list.contains(14)) {
            list.remove((Integer) 14);
        }
        if (ysjs_15.isChecked()) {
            if (!list.contains(15))
                list.add(15);
        } else if (list.contains(15)) {
            list.remove((Integer) 15);
        }
        if (ysjs_16.isChecked()) {
            if (!list.contains(16))
                list.add(16);
        } else if (list.contains(16)) {
            list.remove((Integer) 16);
        }
        if (ysjs_31.isChecked()) {
            if (!list.contains(31))
                list.add(31);
        } else if (list.contains(31)) {
            list.remove((Integer) 31);
        }
        if (ysjs_32.isChecked()) {
            if (!list.contains(32))
                list.add(32);
        } else if (list.contains(32)) {
            list.remove((Integer) 32);
        }
        if (ysjs_33.isChecked()) {
            if (!list.contains(33))
                list.add(33);
        } else if (list.contains(33)) {
            list.remove((Integer) 33);
        }
        if (ysjs_34.isChecked()) {
            if (!list.contains(34))
                list.add(34);
        } else if (list.contains(34)) {
            list.remove((Integer) 34);
        }
        if (ysjs_35.isChecked()) {
            if (!list.contains(35))
                list.add(35);
        } else if (list.contains(35)) {
            list.remove((Integer) 35);
        }
        if (ysjs_36.isChecked()) {
            if (!list.contains(36))
                list.add(36);
        } else if (list.contains(36)) {
            list.remove((Integer) 36);
        }
        return list;
    }

    /**
     * 根据对应的代码拼接复选框文本，以逗号分隔
     *
     * @param code 上面传过来的代码List
     */
    public String getPM(List<Integer> code) {
        // An empty list gives null rather than an empty string, and code must be non-null because
        // isEmpty is called on it directly.
        String result = null;
        if (!code.isEmpty()) {
            StringBuffer sb = new StringBuffer();
            // Labels come out in the order of code, unknown codes add nothing, so [60, 31, 99]
            // builds "<text of ysjs_6>,<text of ysjs_31>,".
            for (int i : code) {
                if (i == 20) {
                    sb.append(ysjs_2.getText() + ",");
                } else if (i == 40) {
                    sb.append(ysjs_4.getText() + ",");
                } else if (i == 50) {
                    sb.append(ysjs_5.getText() + ",");
                } else if (i == 60) {
                    sb.append(ysjs_6.getText() + ",");
                } else if (i == 70) {
                    sb.append(ysjs_7.getText() + ",");
                } else if (i == 90) {
                    sb.append(ysjs_9.getText() + ",");
                } else if (i == 11) {
                    sb.append(ysjs_11.getText() + ",");
                } else if (i == 12) {
                    sb.append(ysjs_12.getText() + ",");
                } else if (i == 13) {
                    sb.append(ysjs_13.getText() + ",");
                } else if (i == 14) {
                    sb.append(ysjs_14.getText() + ",");
                } else if (i == 15) {
                    sb.append(ysjs_15.getText() + ",");
                } else if (i == 16) {
                    sb.append(ysjs_16.getText() + ",");
                } else if (i == 31) {
                    sb.append(ysjs_31.getText() + ",");
                } else if (i == 32) {
                    sb.append(ysjs_32.getText() + ",");
                } else if (i == 33) {
                    sb.append(ysjs_33.getText() + ",");
                } else if (i == 34) {
                    sb.append(ysjs_34.getText() + ",");
                } else if (i == 35) {
                    sb.append(ysjs_35.getText() + ",");
                } else if (i == 36) {
                    sb.append(ysjs_36.getText() + ",");
                }
            }
            result = sb.toString();
            // Removes the comma left after the last label; if every code was unknown the buffer is
            // empty and the result is an empty string, not null.
            while (result.endsWith(",")) {
                result = result.substring(0, result.length() - 1);
            }
        }
        return result;
    }

}
