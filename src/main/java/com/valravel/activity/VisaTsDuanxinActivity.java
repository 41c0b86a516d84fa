/*
 * Shows a message whose title and body come from the TITLE and CONTENT intent extras. Both the
 * close image and the confirm button open VisaReportRecordActivity_ and then finish this screen,
 * so pressing back from the record list does not return to the message.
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

public class VisaTsDuanxinActivity extends Activity {

	private ImageView xx;
	private Button commint;
	private TextView txt_tip_sms_title;
	private TextView txt_tip_sms_content;

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.visa_ts_duxin);
		xx = (ImageView) this.findViewById(R.id.ts_xx);
		commint = (Button) this.findViewById(R.id.btn_ts_commint);
		txt_tip_sms_title = (TextView) this.findViewById(R.id.txt_tip_sms_title);
		txt_tip_sms_content = (TextView) this.findViewById(R.id.txt_tip_sms_content);
		Intent in = this.getIntent();
		txt_tip_sms_title.setText(in.getStringExtra("TITLE"));
		txt_tip_sms_content.setText(in.getStringExtra("CONTENT"));

		xx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Finishing right after starting the record screen removes this message from the
				// back stack.
				Intent in = new Intent(VisaTsDuanxinActivity.this, VisaReportRecordActivity_.class);
				VisaTsDuanxinActivity.this.startActivity(in);
				VisaTsDuanxinActivity.this.finish();
			}
		});

		commint.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent in = new Intent(VisaTsDuanxinActivity.this, VisaReportRecordActivity_.class);
				VisaTsDuanxinActivity.this.startActivity(in);
				VisaTsDuanxinActivity.this.finish();
			}
		});

	}
}
