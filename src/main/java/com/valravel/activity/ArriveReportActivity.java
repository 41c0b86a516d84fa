/*
 * Activity whose creation only runs the base Activity setup; it sets no content view and wires no
 * views.
 */
package com.valravel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

public class ArriveReportActivity extends Activity {
	
	private LinearLayout back;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
