/*
 * Lets the user tick any of three checkboxes and returns the choice to the launching activity.
 * initUI binds the views, wires OK and pre-checks boxes from the "PMDM_YAN" extra. On OK, onClick
 * builds the code list with getPMDM and its comma-separated labels with getPM, then returns both
 * with result code 8 under "PMDM_YAN" and "PM_YAN".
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

public class JTPM_YAN extends Activity implements View.OnClickListener {
    private final int RESULTCODE = 8;
    /**
     * yan_1, yan_2 and yan_9 carry the codes 10, 20 and 90.
     */
    private CheckBox yan_1, yan_2, yan_9;
    private Button btn_yan_ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jtpm_yan);
        initUI();
    }

    private void initUI() {
        yan_1 = (CheckBox) findViewById(R.id.yan_1);
        yan_2 = (CheckBox) findViewById(R.id.yan_2);
        yan_9 = (CheckBox) findViewById(R.id.yan_9);
        btn_yan_ok = (Button) findViewById(R.id.btn_yan_ok);
        // Wired before the early return, so OK works even without a previous selection.
        btn_yan_ok.setOnClickListener(this);
        // A missing or empty extra leaves the boxes as the layout defines them; codes other than
        // 10, 20 and 90 are ignored.
        ArrayList<Integer> yanDMlist = getIntent().getIntegerArrayListExtra("PMDM_YAN");
        if (yanDMlist == null || yanDMlist.isEmpty()) {
            return;
        }
        for (int i : yanDMlist) {
            if (i == 10)
                yan_1.setChecked(true);
            else if (i == 20) {
                yan_2.setChecked(true);
            } else if (i == 90) {
                yan_9.setChecked(true);
            }
        }
    }

    /**
     * 将选中复选框对应的代码放在List中传出
     *
     * @return 代码List
     */
    public ArrayList<Integer> getPMDM() {
        // Each checked code is added once in the fixed order 10, 20, 90, so ticking yan_9 and
        // yan_1 gives [10, 90].
        ArrayList<Integer> list = new ArrayList<Integer>();

        if (yan_1.isChecked()) {
            if (!list.contains(10))
                list.add(10);
        } else if (list.contains(10)) {
            list.remove((Integer) 10);
        }
        if (yan_2.isChecked()) {
            if (!list.contains(20))
                list.add(20);
        } else if (list.contains(20)) {
            list.remove((Integer) 20);
        }
        if (yan_9.isChecked()) {
            if (!list.contains(90))
                list.add(90);
        } else if (list.contains(90)) {
            list.remove((Integer) 90);
        }
        return list;
    }

    /**
     * 根据类型代码获取对应的复选框文本
     *
     * @param code 类型代码List
     * @return 逗号分隔的文本
     */
    public String getPM(ArrayList<Integer> code) {
        // Both a null and an empty list give null, so PM_YAN is null when nothing is checked.
        String result = null;
        if (code != null && !code.isEmpty()) {
            StringBuffer sb = new StringBuffer();
            for (int i : code) {
                if (i == 10) {
                    sb.append(yan_1.getText() + ",");
                } else if (i == 20) {
                    sb.append(yan_2.getText() + ",");
                } else if (i == 90) {
                    sb.append(yan_9.getText() + ",");
                }
            }
            result = sb.toString();
            // Strips the comma left after the last label, so [10, 90] becomes "<text of
            // yan_1>,<text of yan_9>"; only unknown codes give an empty string.
            while (result.endsWith(",")) {
                result = result.substring(0, result.length() - 1);
            }
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yan_ok:
                Intent inte = new Intent();
                inte.putIntegerArrayListExtra("PMDM_YAN", getPMDM());
                inte.putExtra("PM_YAN", getPM(getPMDM()));
                setResult(RESULTCODE, inte);
                finish();
                break;
            default:
                break;
        }

    }
}
