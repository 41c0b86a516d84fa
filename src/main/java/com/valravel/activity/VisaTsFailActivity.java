/*
 * Shows a failure screen whose title and message come from the launching Intent's "TITLE" and
 * "INFO" string extras. Tapping either the close icon or the confirm button just finishes it. On
 * creation the activity registers itself with SysApplication, so that manager holds it alongside
 * the app's other screens.
 */
package com.valravel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.adapter.SysApplication;

public class VisaTsFailActivity extends Activity {
	private Button commint;
	private TextView txt_visa_fail_title;
	private ImageView xx;
	private TextView message;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.visa_ts_fail);
		//将本Activity放入管理器
		SysApplication.getInstance().addActivity(this);
		Intent in=getIntent();
		xx=(ImageView) findViewById(R.id.ts_xx);
		commint=(Button) findViewById(R.id.btn_ts_commint);
		message=(TextView) findViewById(R.id.tevt_ts_fail_message);
		txt_visa_fail_title=(TextView) findViewById(R.id.txt_visa_fail_title);
		// A missing extra gives null, which setText accepts, so the view stays blank.
		txt_visa_fail_title.setText(in.getStringExtra("TITLE"));
		message.setText(in.getStringExtra("INFO"));
		xx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				VisaTsFailActivity.this.finish();
			}
		});
		commint.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				VisaTsFailActivity.this.finish();
			}
		});
	}
}
