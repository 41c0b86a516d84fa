/*
 * Shows the visa cancellation screen. It labels the report type with the value of gettype()
 * followed by "类型", registers the activity with SysApplication, and opens VisaMenuActivity when
 * the back bar is tapped.
 */
package com.valravel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.adapter.SysApplication;
import com.valravel.app.BaseActivity;

public class Cancel_VisaActivity extends BaseActivity {

	private LinearLayout back;

	private TextView tip_report_type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.visa_cancel);
		tip_report_type = (TextView) this.findViewById(R.id.tip_report_type);
		tip_report_type
				.setText(new StringBuilder(String.valueOf(gettype())).append(
						"类型").toString());
		SysApplication.getInstance().addActivity(this);

		back = (LinearLayout) this.findViewById(R.id.visa_cancel_back);

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// This starts a new VisaMenuActivity and never calls finish, so this screen stays
				// on the back stack beneath it.
				Intent in = new Intent(Cancel_VisaActivity.this,
						VisaMenuActivity.class);
				startActivity(in);

			}
		});

	}
}
