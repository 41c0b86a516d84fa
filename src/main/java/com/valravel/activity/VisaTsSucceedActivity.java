/*
 * Shows a success screen filled from five string extras of the launching Intent (SQDBH, SLJG,
 * LXDH, ZT and INFO), each copied into its own TextView. Both the close icon and the confirm
 * button open VisaReportRecordActivity_ and then finish this screen, so pressing back there does
 * not return here.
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

public class VisaTsSucceedActivity extends Activity {
	private Button commint;
	private TextView jg,bh,zt,dh,txt_tip_info;
	private ImageView xx;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.visa_ts_succeed);
		//将本Activity放入管理器
		SysApplication.getInstance().addActivity(this);
		Intent in=getIntent();
		xx=(ImageView) findViewById(R.id.ts_xx);
		commint=(Button) findViewById(R.id.btn_ts_commint);
		bh=(TextView) findViewById(R.id.tevt_ts_sqdbh);
		jg=(TextView) findViewById(R.id.tevt_ts_sljg);
		dh=(TextView) findViewById(R.id.tevt_ts_lxdh);
		zt=(TextView) findViewById(R.id.tevt_ts_sqzt);
		txt_tip_info=(TextView) findViewById(R.id.txt_tip_info);
		// Extras are read by fixed key, so the sender must use these exact names or the matching
		// field stays empty.
		bh.setText(in.getStringExtra("SQDBH"));
		jg.setText(in.getStringExtra("SLJG"));
		dh.setText(in.getStringExtra("LXDH"));
		zt.setText(in.getStringExtra("ZT"));
		txt_tip_info.setText(in.getStringExtra("INFO"));
		xx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starting the record list before finishing makes the user land there rather than
				// on whatever screen launched this one.
				Intent in=new Intent(VisaTsSucceedActivity.this,VisaReportRecordActivity_.class);
				startActivity(in);
				VisaTsSucceedActivity.this.finish();
				
			}
		});
		commint.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in=new Intent(VisaTsSucceedActivity.this,VisaReportRecordActivity_.class);
				startActivity(in);
				VisaTsSucceedActivity.this.finish();
			}
		});
	}
}
