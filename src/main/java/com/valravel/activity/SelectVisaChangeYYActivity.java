/*
 * Shows the change reasons (改签原因) stored in the local XX_GQYY table for one direction and routes
 * the user on once a reason is picked. onCreate reads the direction code qzlx and the application
 * key sqdzj from the launching Intent, fills mlist through initData, and only then builds the list
 * adapter from mlist. A click either opens a declaration form, chosen by direction and the FLDM
 * code saved in the userInfo preferences, through goActivity, or returns to VisaChangeSqActivity
 * with the reason. Both paths finish this screen.
 */
package com.valravel.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.adapter.SysApplication;
import com.valravel.adapter.VisaChangeCauseBaseAdapter;
import com.valravel.app.BaseActivity;
import com.valravel.model.XX_GQYY;
import com.valravel.utils.MyDBHelper;

import java.util.ArrayList;

/**
 * 选择改签原因
 */
public class SelectVisaChangeYYActivity extends BaseActivity {

	/* 声明控件 */

	private LinearLayout back;
	// 申请单证件
	private static String sqdzj;

	// 签证类型 0 入境改签 1出境改签
	private static String qzlx;
	private static String sljgdm;
	private static String sljgmc;
	private ListView yylist;

	private SharedPreferences sp;

	// 列表集合
	private ArrayList<XX_GQYY> mlist;

	// 改签列表适配器
	VisaChangeCauseBaseAdapter adapter;

	private TextView txt_title;
	/**
	 * Position of the last clicked row. It starts at -1, so the first click always passes the
	 * check in the click handler.
	 */
	int currentID = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.select_visa_change_yy);
		txt_title  = (TextView)findViewById(R.id.txt_title);
		txt_title.setText("选择"+gettypechange()+"原因");		
		// The FLDM category code used by the click handler to pick a form is read from these
		// preferences.
		sp = this.getSharedPreferences("userInfo",Context.MODE_PRIVATE);

		SysApplication.getInstance().addActivity(this);
		Intent intent = getIntent();
		// qzlx and sqdzj are static, so they are shared by every instance of this class, and each
		// onCreate overwrites them.
		qzlx = intent.getStringExtra("qzlx");
		sqdzj = intent.getStringExtra("sqdzj");
		// Must run before the adapter is created below, because the adapter receives mlist, which
		// initData assigns.
		initData(qzlx);

		back = (LinearLayout) findViewById(R.id.back_visa_change_info);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The back button returns the application key under the uppercase extra "SQDZJ",
				// while goActivity sends it as lowercase "sqdzj".
				Intent in = new Intent(SelectVisaChangeYYActivity.this,
						VisaChangeSqActivity.class);
				in.putExtra("SQDZJ", sqdzj);
				startActivity(in);		
				finish();
			}
		});
		yylist = (ListView) findViewById(R.id.change_yy_list);
		adapter = new VisaChangeCauseBaseAdapter(SelectVisaChangeYYActivity.this, mlist);
		yylist.setAdapter(adapter);

		yylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Clicking the row that was clicked last does nothing. currentID is updated below
				// whether or not the check passes.
				if(position != currentID){
				// A GQCZ value other than 0 or 1 starts no screen, but the row is still
				// highlighted.
				int k = mlist.get(position).getGQCZ();
				Log.i("改签原因--", "改签原因" + "----------》》》"
						+ mlist.get(position).getGQYY() + "<<<---改签操作--->>>>" + k);
				// 直接过签操作
				if (k == 0) {
					// 按分类代码打开对应的申报表单
					String fldm = sp.getString("FLDM", "");
					// Integer.parseInt throws if qzlx is null or not a decimal integer. A qzlx
					// other than 0 or 1, or an FLDM matching no branch (the default "" matches
					// none), opens nothing.
					if (Integer.parseInt(qzlx) == 0) {
						// 入境
						if ("01".equals(fldm)) {
							// Each branch maps one FLDM code to a form. For example, qzlx "0" with
							// FLDM "05" opens JinGangHuoWu, carrying the clicked row's reason and
							// code.
							Intent intent = new Intent(
									SelectVisaChangeYYActivity.this,
									PutinBasic01sqdActivity.class);
							goActivity(intent,position);

						} else if ("02".equals(fldm)) {
							Intent intent = new Intent(
									SelectVisaChangeYYActivity.this,
									PutinBasic02Activity.class);
							goActivity(intent,position);

						} else if ("05".equals(fldm)) {
							Intent intent = new Intent(
									SelectVisaChangeYYActivity.this,
									JinGangHuoWu.class);
							goActivity(intent,position);

						} else if ("03".equals(fldm)) {
							Intent intent = new Intent(
									SelectVisaChangeYYActivity.this,
									JingangKH.class);
							goActivity(intent,position);

						} else if ("09".equals(fldm)) {
							Intent intent = new Intent(
									SelectVisaChangeYYActivity.this,
									JinGangHuoWuST.class);
							goActivity(intent,position);

						} else if ("10".equals(fldm)) {
							Intent intent = new Intent(
									SelectVisaChangeYYActivity.this,
									JinGangHuoWuHG.class);
							goActivity(intent,position);

						} else if ("07".equals(fldm)) {
							Intent intent = new Intent(
									SelectVisaChangeYYActivity.this,
									PutinBasic06Activity.class);
							goActivity(intent,position);

						} else if ("06".equals(fldm)) {
							Intent intent = new Intent(
									SelectVisaChangeYYActivity.this,
									ContainerInActivity.class);
							goActivity(intent,position);

						} else if ("12".equals(fldm)) {
							Intent intent = new Intent(
									SelectVisaChangeYYActivity.this,
									PutinBasic08Activity.class);
							goActivity(intent,position);

						} else if ("04".equals(fldm)) {
							Intent intent = new Intent(
									SelectVisaChangeYYActivity.this,
									PutinBasic0206Activity.class);
							goActivity(intent,position);

						} else if ("08".equals(fldm)) {
							Intent intent = new Intent(
									SelectVisaChangeYYActivity.this,
									MPCShipInActivity.class);
							goActivity(intent,position);

						} else if ("11".equals(fldm)) {
							Intent intent = new Intent(
									SelectVisaChangeYYActivity.this,
									JinGangHuoWuSanHua.class);
							goActivity(intent,position);

						}
						
					} else if (Integer.parseInt(qzlx) == 1) {
						// 出境
						if ("01".equals(fldm)) {
							// The outbound branches use the same twelve FLDM codes as the inbound
							// ones, mapped to the departure-side forms.
							Intent intent = new Intent(
									SelectVisaChangeYYActivity.this,
									LeaveBasic01Activity.class);
							goActivity(intent,position);

						} else if ("02".equals(fldm)) {
							Intent intent = new Intent(
									SelectVisaChangeYYActivity.this,
									LeaveBasic02Activity.class);
							goActivity(intent,position);

						} else if ("03".equals(fldm)) {
							Intent intent = new Intent(
									SelectVisaChangeYYActivity.this,
									ChugangKH.class);
							goActivity(intent,position);

						} else if ("05".equals(fldm)) {
							Intent intent = new Intent(
									SelectVisaChangeYYActivity.this,
									ChuGangHuoWu.class);
							goActivity(intent,position);

						} else if ("09".equals(fldm)) {
							Intent intent = new Intent(
									SelectVisaChangeYYActivity.this,
									ChuGangHuoWuST.class);
							goActivity(intent,position);

						} else if ("10".equals(fldm)) {
							Intent intent = new Intent(
									SelectVisaChangeYYActivity.this,
									ChuGangHuoWuHG.class);
							goActivity(intent,position);

						} else if ("07".equals(fldm)) {
							Intent intent = new Intent(
									SelectVisaChangeYYActivity.this,
									LeaveBasic06Activity.class);
							goActivity(intent,position);

						} else if ("06".equals(fldm)) {
							Intent intent = new Intent(
									SelectVisaChangeYYActivity.this,
									ContainerOutActivity.class);
							goActivity(intent,position);

						} else if ("12".equals(fldm)) {
							Intent intent = new Intent(
									SelectVisaChangeYYActivity.this,
									LeaveBasic08Activity.class);
							goActivity(intent,position);

						} else if ("04".equals(fldm)) {
							Intent intent = new Intent(
									SelectVisaChangeYYActivity.this,
									LeaveBasic0206Activity.class);
							goActivity(intent,position);

						} else if ("08".equals(fldm)) {
							Intent intent = new Intent(
									SelectVisaChangeYYActivity.this,
									MPCShipOutActivity.class);
							goActivity(intent,position);

						} else if ("11".equals(fldm)) {
							Intent intent = new Intent(
									SelectVisaChangeYYActivity.this,
									ChuGangHuoWuSanHua.class);
							goActivity(intent,position);

						}
						
					}
				} else if (k == 1) {
					// 还需要录入改签原因相关信息
				  Intent in = new Intent(SelectVisaChangeYYActivity.this, VisaChangeSqActivity.class);
					// Sends the same reason text and reason code that goActivity sends, so
					// VisaChangeSqActivity can fill in the chosen reason.
					in.putExtra("gqyy", mlist.get(position).getGQYY());
					in.putExtra("yydm", mlist.get(position).getYYDM());
					in.putExtra("SQDZJ", sqdzj);
					startActivity(in);
					finish();

				}
				
					// Marks the clicked row in the adapter and redraws the list. This runs after
					// startActivity and finish, which do not stop the rest of this handler from
					// executing.
					adapter.setCurrentID(position);
					adapter.notifyDataSetChanged();
				}
				currentID = position;
			}
		});

	}
	/**
	 * Adds sqdzj plus the clicked row's GQYY text and YYDM code to the given Intent, starts it and
	 * finishes this screen so it is not left on the back stack. position must be a valid index
	 * into mlist.
	 */
	private void goActivity(Intent intent,int position){
		intent.putExtra("sqdzj", sqdzj);
		intent.putExtra("gqyy", mlist.get(position).getGQYY());
		intent.putExtra("yydm", mlist.get(position).getYYDM());
		startActivity(intent);
		finish();
	}

	/**
	 * Builds a fresh list of XX_GQYY rows whose QZLX column equals qzlx and replaces mlist with
	 * it, so earlier contents are dropped.
	 */
	public void initData(String qzlx) {

		ArrayList<XX_GQYY> list = new ArrayList<XX_GQYY>();
		MyDBHelper myDbHelper = new MyDBHelper(this);
		// 转义单引号，防止拼接进查询条件时被注入
		String safeQzlx = qzlx == null ? null : qzlx.replace("'", "''");
		Cursor cursor = myDbHelper.queryRecordByCondtion("XX_GQYY"," WHERE QZLX='"+safeQzlx+"'");
		
		// Rows are read by absolute position from 0 to getCount()-1, keeping the table's returned
		// order in the list and the adapter.
		for(int i=0;i<cursor.getCount();i++){

			cursor.moveToPosition(i);
			XX_GQYY gk = new XX_GQYY();
			// getColumnIndex returns -1 when a column is absent, and the getString or getInt call
			// with that index then fails.
			gk.setGQYY(cursor.getString(cursor.getColumnIndex("GQYY")));
			gk.setYYDM(cursor.getString(cursor.getColumnIndex("YYDM")));
			gk.setGQCZ(cursor.getInt(cursor.getColumnIndex("GQCZ")));
			list.add(gk);
		}
		// The cursor and the helper are closed only after every row has been copied into plain
		// objects, so mlist holds no live database reference.
		cursor.close();
		myDbHelper.close();
		mlist = list;
		
	}	
    
}
