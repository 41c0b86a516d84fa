/*
 * Shows the position report screen and registers itself in the SysApplication activity list;
 * tapping the back area opens the visa menu screen.
 */
package com.valravel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.valravel.R;
import com.valravel.adapter.SysApplication;

public class PositionReportActivity extends Activity{
	private LinearLayout back;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.positionreport);
		SysApplication.getInstance().addActivity(this);
		back = (LinearLayout) findViewById(R.id.position_back);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// A new VisaMenuActivity is started without calling finish, so this screen stays
				// on the back stack beneath it.
				Intent in = new Intent(PositionReportActivity.this, VisaMenuActivity.class);
				startActivity(in);
			}
		});
	}
}
