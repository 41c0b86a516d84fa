/*
 * Activity that shows one panel for each cargo type listed in the "cargoTypes" integer extra of
 * its starting intent. Types 1 to 15 each reveal ll_cargo_type_N, and any other value reveals
 * ll_cargo_type_16. Panels are only ever made visible and never hidden, so running initUI again
 * just re-shows the same panels.
 */
package com.valravel.visa;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.app.BaseActivity;

import java.util.ArrayList;

public class GeneralCargo extends BaseActivity{

    private ArrayList<Integer> list;
    private TextView txt_back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jinggang_huowu_all);
        // initUI iterates this list directly, so the intent must carry "cargoTypes"; a missing
        // extra yields null.
        list = getIntent().getIntegerArrayListExtra("cargoTypes");
        txt_back = (TextView) findViewById(R.id.txt_back);
        // The title is "进港" followed by whatever the inherited gettype() returns.
        txt_back.setText("进港" + gettype());
        // Must follow setContentView, since findViewById looks the panels up in that layout.
        initUI(list);

    }
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so initUI runs twice on first start and the
        // second pass changes nothing. Reading the intent again picks up any intent set later
        // through setIntent.
        list = getIntent().getIntegerArrayListExtra("cargoTypes");
        initUI(list);
    }

    private void initUI(ArrayList<Integer> list) {
        // A duplicate type reveals the same panel again with no further effect; panels for types
        // missing from the list keep their layout visibility.
        for (Integer type : list) {
            // Each Integer is unboxed for the switch, e.g. 3 reveals ll_cargo_type_3.
            switch (type) {
            case 1:
                LinearLayout ll_cargo_type_1 = (LinearLayout) findViewById(R.id.ll_cargo_type_1);
                ll_cargo_type_1.setVisibility(View.VISIBLE);
                break;
            case 2:
                LinearLayout ll_cargo_type_2 = (LinearLayout) findViewById(R.id.ll_cargo_type_2);
                ll_cargo_type_2.setVisibility(View.VISIBLE);
                break;
            case 3:
                LinearLayout ll_cargo_type_3 = (LinearLayout) findViewById(R.id.ll_cargo_type_3);
                ll_cargo_type_3.setVisibility(View.VISIBLE);
                break;
            case 4:
                LinearLayout ll_cargo_type_4 = (LinearLayout) findViewById(R.id.ll_cargo_type_4);
                ll_cargo_type_4.setVisibility(View.VISIBLE);
                break;
            case 5:
                LinearLayout ll_cargo_type_5 = (LinearLayout) findViewById(R.id.ll_cargo_type_5);
                ll_cargo_type_5.setVisibility(View.VISIBLE);
                break;
            case 6:
                LinearLayout ll_cargo_type_6 = (LinearLayout) findViewById(R.id.ll_cargo_type_6);
                ll_cargo_type_6.setVisibility(View.VISIBLE);
                break;
            case 7:
                LinearLayout ll_cargo_type_7 = (LinearLayout) findViewById(R.id.ll_cargo_type_7);
                ll_cargo_type_7.setVisibility(View.VISIBLE);
                break;
            case 8:
                LinearLayout ll_cargo_type_8 = (LinearLayout) findViewById(R.id.ll_cargo_type_8);
                ll_cargo_type_8.setVisibility(View.VISIBLE);
                break;
        	case 9:
                LinearLayout ll_cargo_type_9 = (LinearLayout) findViewById(R.id.ll_cargo_type_9);
                ll_cargo_type_9.setVisibility(View.VISIBLE);
                break;
            case 10:
                LinearLayout ll_cargo_type_10 = (LinearLayout) findViewById(R.id.ll_cargo_type_10);
                ll_cargo_type_10.setVisibility(View.VISIBLE);
                break;
            case 11:
            	LinearLayout ll_cargo_type_11 = (LinearLayout) findViewById(R.id.ll_cargo_type_11);
            	ll_cargo_type_11.setVisibility(View.VISIBLE);
            	break;
            case 12:
            	LinearLayout ll_cargo_type_12 = (LinearLayout) findViewById(R.id.ll_cargo_type_12);
            	ll_cargo_type_12.setVisibility(View.VISIBLE);
            	break;
            case 13:
            	LinearLayout ll_cargo_type_13 = (LinearLayout) findViewById(R.id.ll_cargo_type_13);
            	ll_cargo_type_13.setVisibility(View.VISIBLE);
            	break;
            case 14:
            	LinearLayout ll_cargo_type_14 = (LinearLayout) findViewById(R.id.ll_cargo_type_14);
            	ll_cargo_type_14.setVisibility(View.VISIBLE);
            	break;
            case 15:
            	LinearLayout ll_cargo_type_15 = (LinearLayout) findViewById(R.id.ll_cargo_type_15);
            	ll_cargo_type_15.setVisibility(View.VISIBLE);
            	break;
            // Catches 0, negatives and anything from 16 up, e.g. 20 or -1 both reveal
            // ll_cargo_type_16.
            default:
            	LinearLayout ll_cargo_type_16 = (LinearLayout) findViewById(R.id.ll_cargo_type_16);
            	ll_cargo_type_16.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
