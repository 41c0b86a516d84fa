/*
 * Shows twelve checkboxes, restores an earlier selection from the launching intent and sends the
 * new selection back to the caller. initUI binds the views, wires the OK button to onClick and
 * checks each box whose code appears in the "PMDM_SYTRQ" integer-list extra. When OK is pressed,
 * onClick asks getPMDM for the codes of the checked boxes and passes that list to getPM to build
 * their comma-separated labels. It returns both under "PMDM_SYTRQ" and "PM_SYTRQ" with result code
 * 8, then finishes. The checkbox fields are shared by all three steps and are only usable after
 * initUI has run.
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

public class JTPM_SYTRQ extends Activity implements View.OnClickListener {
    /**
     * Result code passed to setResult on OK, so the launching activity receives it in
     * onActivityResult together with the returned intent.
     */
    private final int RESULTCODE = 8;
    private Button btn_sytrq_ok;
    /**
     * Each box stands for one integer code: a single-digit suffix is times ten (ck_sytrq_2 is 20,
     * ck_sytrq_8 is 80), while a two-digit suffix is the code itself (ck_sytrq_51 is 51).
     */
    private CheckBox ck_sytrq_2, ck_sytrq_3, ck_sytrq_4, ck_sytrq_6, ck_sytrq_7,
            ck_sytrq_8, ck_sytrq_51, ck_sytrq_52, ck_sytrq_53, ck_sytrq_91, ck_sytrq_92, ck_sytrq_93;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initUI, because findViewById looks the boxes up in it.
        setContentView(R.layout.jtpm_sytrqjzp);
        initUI();
    }

    private void initUI() {
        ck_sytrq_2 = (CheckBox) findViewById(R.id.sytrq_2);
        ck_sytrq_3 = (CheckBox) findViewById(R.id.sytrq_3);
        ck_sytrq_4 = (CheckBox) findViewById(R.id.sytrq_4);
        ck_sytrq_6 = (CheckBox) findViewById(R.id.sytrq_6);
        ck_sytrq_7 = (CheckBox) findViewById(R.id.sytrq_7);
        ck_sytrq_8 = (CheckBox) findViewById(R.id.sytrq_8);
        ck_sytrq_51 = (CheckBox) findViewById(R.id.sytrq_51);
        ck_sytrq_52 = (CheckBox) findViewById(R.id.sytrq_52);
        ck_sytrq_53 = (CheckBox) findViewById(R.id.sytrq_53);
        ck_sytrq_91 = (CheckBox) findViewById(R.id.sytrq_91);
        ck_sytrq_92 = (CheckBox) findViewById(R.id.sytrq_92);
        ck_sytrq_93 = (CheckBox) findViewById(R.id.sytrq_93);
        btn_sytrq_ok = (Button) findViewById(R.id.btn_sytrq_ok);
        // The listener is attached before the early return below, so OK still works when no
        // earlier selection was passed.
        btn_sytrq_ok.setOnClickListener(this);
        // The caller can hand back codes it got from an earlier OK so the same boxes start
        // checked; a missing or empty extra leaves every box at its layout default.
        ArrayList<Integer> list = getIntent().getIntegerArrayListExtra("PMDM_SYTRQ");
        if (list == null || list.isEmpty()) {
            return;
        }
        // Codes are matched one at a time; a code with no box, such as 50, is ignored, and a
        // repeated code just checks the same box again.
        for (int i : list) {
            if (i == 20) {
                ck_sytrq_2.setChecked(true);
            } else if (i == 30) {
                ck_sytrq_3.setChecked(true);
            } else if (i == 40) {
                ck_sytrq_4.setChecked(true);
            } else if (i == 60) {
                ck_sytrq_6.setChecked(true);
            } else if (i == 70) {
                ck_sytrq_7.setChecked(true);
            } else if (i == 80) {
                ck_sytrq_8.setChecked(true);
            } else if (i == 51) {
                ck_sytrq_51.setChecked(true);
            } else if (i == 52) {
                ck_sytrq_52.setChecked(true);
            } else if (i == 53) {
                ck_sytrq_53.setChecked(true);
            } else if (i == 91) {
                ck_sytrq_91.setChecked(true);
            } else if (i == 92) {
                ck_sytrq_92.setChecked(true);
            } else if (i == 93) {
                ck_sytrq_93.setChecked(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sytrq_ok:
                // getPMDM runs twice, but both calls read the same unchanged boxes, so the code
                // list and label string describe one selection; with nothing checked the list is
                // empty and PM_SYTRQ is stored as null.
                Intent inte = new Intent();
                inte.putIntegerArrayListExtra("PMDM_SYTRQ", getPMDM());
                inte.putExtra("PM_SYTRQ", getPM(getPMDM()));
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
        // The list starts empty and the boxes are read in a fixed order, so each checked code
        // appears once, ordered 20, 30, 40, 60, 70, 80, 51, 52, 53, 91, 92, 93 whatever order the
        // codes arrived in; checking ck_sytrq_91 and ck_sytrq_3 yields [30, 91].
        ArrayList<Integer> list = new ArrayList<Integer>();
        if (ck_sytrq_2.isChecked()) {
            if (!list.contains(20))
                list.add(20);
        } else if (list.contains(20)) {
            // The Integer cast makes remove drop the element equal to the code rather than the
            // element at that index.
            list.remove((Integer) 20);
        }
        if (ck_sytrq_3.isChecked()) {
            if (!list.contains(30))
                list.add(30);
        } else if (list.contains(30)) {
            list.remove((Integer) 30);
        }
        if (ck_sytrq_4.isChecked()) {
            if (!list.contains(40))
                list.add(40);
        } else if (list.contains(40)) {
            list.remove((Integer) 40);
        }
        if (ck_sytrq_6.isChecked()) {
            if (!list.contains(60))
                list.add(60);
        } else if (list.contains(60)) {
            list.remove((Integer) 60);
        }
        if (ck_sytrq_7.isChecked()) {
            if (!list.contains(70))
                list.add(70);
        } else if (list.contains(70)) {
            list.remove((Integer) 70);
        }
        if (ck_sytrq_8.isChecked()) {
            if (!list.contains(80))
                list.add(80);
        } else if (list.contains(80)) {
            list.remove((Integer) 80);
        }
        if (ck_sytrq_51.isChecked()) {
            if (!list.contains(51))
                list.add(51);
        } else if (list.contains(51)) {
            list.remove((Integer) 51);
        }
        if (ck_sytrq_52.isChecked()) {
            if (!list.contains(52))
                list.add(52);
        } else if (list.contains(52)) {
            list.remove((Integer) 52);
        }
        if (ck_sytrq_53.isChecked()) {
            if (!list.contains(53))
                list.add(53);
        } else if (list.contains(53)) {
            list.remove((Integer) 53);
        }
        if (ck_sytrq_91.isChecked()) {
            if (!list.contains(91))
                list.add(91);
        } else if (list.contains(91)) {
            list.remove((Integer) 91);
        }
        if (ck_sytrq_92.isChecked()) {
            if (!list.contains(92))
                list.add(92);
        } else if (list.contains(92)) {
            list.remove((Integer) 92);
        }
        if (ck_sytrq_93.isChecked()) {
            if (!list.contains(93))
                list.add(93);
        } else if (list.contains(93)) {
            list.remove((Integer) 93);
        }
        return list;

    }

    /**
     * 根据对应的代码拼接复选框文本，以逗号分隔
     *
     * @param code 上面传过来的代码List
     */
    public String getPM(List<Integer> code) {
        // Returns null, not an empty string, for an empty list; code must not be null, since
        // isEmpty is called on it directly.
        String result = null;
        if (!code.isEmpty()) {
            StringBuffer sb = new StringBuffer();
            // Labels follow the order of code and unknown codes are skipped, so [30, 91, 99]
            // builds "<text of ck_sytrq_3>,<text of ck_sytrq_91>,".
            for (int i : code) {
                if (i == 20) {
                    sb.append(ck_sytrq_2.getText() + ",");
                } else if (i == 30) {
                    sb.append(ck_sytrq_3.getText() + ",");
                } else if (i == 40) {
                    sb.append(ck_sytrq_4.getText() + ",");
                } else if (i == 60) {
                    sb.append(ck_sytrq_6.getText() + ",");
                } else if (i == 70) {
                    sb.append(ck_sytrq_7.getText() + ",");
                } else if (i == 80) {
                    sb.append(ck_sytrq_8.getText() + ",");
                } else if (i == 51) {
                    sb.append(ck_sytrq_51.getText() + ",");
                } else if (i == 52) {
                    sb.append(ck_sytrq_52.getText() + ",");
                } else if (i == 53) {
                    sb.append(ck_sytrq_53.getText() + ",");
                } else if (i == 91) {
                    sb.append(ck_sytrq_91.getText() + ",");
                } else if (i == 92) {
                    sb.append(ck_sytrq_92.getText() + ",");
                } else if (i == 93) {
                    sb.append(ck_sytrq_93.getText() + ",");
                }
            }
            result = sb.toString();
            // Each label is appended with a comma, so this strips the trailing ones; a list
            // holding only unknown codes ends as an empty string rather than null.
            while (result.endsWith(",")) {
                result = result.substring(0, result.length() - 1);
            }
        }
        return result;
    }
}
