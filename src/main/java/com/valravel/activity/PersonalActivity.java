/*
 * Shows the personal screen, registers itself in the SysApplication activity list, and closes when
 * the back area is tapped, which returns to the screen beneath it on the back stack.
 */
package com.valravel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.valravel.R;
import com.valravel.adapter.SysApplication;

public class PersonalActivity extends Activity{
	private LinearLayout btnBack;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal);
		SysApplication.getInstance().addActivity(this);
		btnBack = (LinearLayout) findViewById(R.id.personal_back);
		btnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
