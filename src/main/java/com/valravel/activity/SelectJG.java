/*
 * Shows an organization picker with two tabs and returns the chosen organization to the caller
 * with result code 4, together with the name, the code and the "lx" extra it was started with. The
 * history tab lists up to 20 distinct organizations taken from local XK_QZSQ rows for the stored
 * CBSBH. The all tab lists local JC_HSJG rows whose parent code is "000000"; tapping one opens
 * SelectJGFenzhi1 for the next level, and any data that screen returns is passed straight back.
 * The refresh icon fetches the top level through service DS045 on a worker thread, and the handler
 * then rewrites the local table and rebinds the grid.
 */
package com.valravel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valravel.R;
import com.valravel.adapter.HistoryJGAdapter;
import com.valravel.adapter.ListHSJGAdapter;
import com.valravel.dao.dml.JC_HSJG_DML;
import com.valravel.model.JC_HSJG;
import com.valravel.model.ResultList2Base;
import com.valravel.model.XK_QZSQ;
import com.valravel.services.DBHelperService;
import com.valravel.services.mclient.ServicesClient;
import com.valravel.utils.GsonRequestUtils;
import com.valravel.utils.MyDBHelper;
import com.valravel.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择机构
 */

public class SelectJG extends Activity implements View.OnClickListener {
	private TextView lsSelectTv, allSelectTv, selectBack;
	private ImageView img_refresh;
	private GridView lsGridView, allGridView;
	private HistoryJGAdapter historyAdapter;
	private ListHSJGAdapter allAdapter;
	/**
	 * Holds the "lx" extra and is put back into every result; being static, it is shared by all
	 * instances of this activity.
	 */
	private static String flag;
	private SharedPreferences sp;
	private DBHelperService ds;
	private SQLiteDatabase db;
	private ArrayList<XK_QZSQ> LsHSJGList;
	private ArrayList<JC_HSJG> HSJGList;
	// 初始化机构查询上级机构代码
	private String preORGCode = "000000";
	private ProgressDialog progressDialog;
	private boolean IsCrewAdd = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hsjg_select);
		flag = getIntent().getStringExtra("lx");
		IsCrewAdd = getIntent().getBooleanExtra("IsCrewAdd", false);
		getIntent().getStringExtra("orgcode");
		sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		ds = new DBHelperService(this);
		// Both lists are read before initUI because the adapters are built on these list objects.
		HSJGList = getNames(preORGCode);
		// CBSBH comes from the "userInfo" preferences; if it is missing, the query matches rows
		// whose CBSBH is the empty string.
		LsHSJGList = getLsNames(sp.getString("CBSBH", ""));
		initUI();
	}

	// 转义单引号，防止拼接SQL时出错
	private static String escapeSql(String value) {
		// Doubles each single quote so the value can sit inside a '...' SQL literal, e.g. O'Neil
		// becomes O''Neil; null is returned unchanged.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Reads the children of the given parent code, sorted by HSJGDM, and fills only ZWJC and
	 * HSJGDM; each call opens and closes its own helper, and no match gives an empty list.
	 */
	private ArrayList<JC_HSJG> getNames(String orgcode) {
		MyDBHelper myDbHelper = new MyDBHelper(this);
		ArrayList<JC_HSJG> names = new ArrayList<JC_HSJG>();
		Cursor cursor = myDbHelper.queryRecordByCondtion("JC_HSJG",
				" WHERE SJHSJGDM='" + escapeSql(orgcode) + "' ORDER BY HSJGDM ASC");
		for (int i = 0; i < cursor.getCount(); i++) {
			cursor.moveToPosition(i);
			JC_HSJG hsjg = new JC_HSJG();
			hsjg.setZWJC(cursor.getString(cursor.getColumnIndex("ZWJC")));
			hsjg.setHSJGDM(cursor.getString(cursor.getColumnIndex("HSJGDM")));
			names.add(hsjg);
		}
		cursor.close();
		myDbHelper.close();
		return names;
	}

	/**
	 * GROUP BY SLJGMC keeps one row per organization name, and limit 0,20 caps the history at 20
	 * entries.
	 */
	private ArrayList<XK_QZSQ> getLsNames(String cbsbh) {
		MyDBHelper myDbHelper = new MyDBHelper(this);
		ArrayList<XK_QZSQ> names = new ArrayList<XK_QZSQ>();
		Cursor cursor = myDbHelper
				.getCursor("select * from XK_QZSQ where CBSBH='" + escapeSql(cbsbh)
						+ "' GROUP BY(SLJGMC)"
						+ " ORDER BY SQSJ ASC limit 0,20");
		for (int i = 0; i < cursor.getCount(); i++) {
			cursor.moveToPosition(i);
			XK_QZSQ hsjg = new XK_QZSQ();
			hsjg.setSLJGMC(cursor.getString(cursor.getColumnIndex("SLJGMC")));
			hsjg.setSLJGDM(cursor.getString(cursor.getColumnIndex("SLJGDM")));
			names.add(hsjg);
		}
		cursor.close();
		myDbHelper.close();
		return names;
	}

	/**
	 * The history tab starts highlighted and bound; the all grid gets its adapter only when its
	 * tab is tapped.
	 */
	private void initUI() {
		img_refresh = (ImageView) findViewById(R.id.img_refresh);
		lsSelectTv = (TextView) findViewById(R.id.textv_lsjgselect);
		allSelectTv = (TextView) findViewById(R.id.textv_alljgselect);
		lsSelectTv.setBackgroundColor(getResources().getColor(
				R.color.selected_bg));
		lsSelectTv.setTextColor(getResources().getColor(R.color.white));
		selectBack = (TextView) findViewById(R.id.back_select_hsjg);
		lsSelectTv.setOnClickListener(this);
		allSelectTv.setOnClickListener(this);
		selectBack.setOnClickListener(this);
		img_refresh.setOnClickListener(this);

		lsGridView = (GridView) findViewById(R.id.sljg_gridview);
		allGridView = (GridView) findViewById(R.id.sljg_all_gridview);
		historyAdapter = new HistoryJGAdapter(this, LsHSJGList);
		allAdapter = new ListHSJGAdapter(this, HSJGList);
		if (lsGridView.getAdapter() == null) {
			lsGridView.setAdapter(historyAdapter);
			lsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View v,
						int position, long id) {
					Intent intent = new Intent();
					intent.putExtra("jigouName",
							LsHSJGList.get(position).getSLJGMC().toString());
					intent.putExtra("jigouDM",
							LsHSJGList.get(position).getSLJGDM().toString());
					intent.putExtra("lx", flag);
					// Result code 4 is what the caller receives for a direct pick; finish returns
					// control right away.
					setResult(4, intent);
					finish();
				}
			});
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_refresh:
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(this);
			}
			progressDialog.setTitle("提示");
			progressDialog.setMessage("正在刷新数据，请稍等...");
			progressDialog.setCanceledOnTouchOutside(false);
			// The dialog is created once and reused; the handler dismisses it when the download
			// answer arrives.
			progressDialog.show();
			getAllDatas();
			break;
		case R.id.back_select_hsjg:
			finish();
			break;
		case R.id.textv_lsjgselect:
			lsSelectTv.setBackgroundColor(getResources().getColor(
					R.color.selected_bg));
			lsSelectTv.setTextColor(getResources().getColor(R.color.white));
			allSelectTv.setBackgroundColor(getResources().getColor(
					R.color.white));
			allSelectTv.setTextColor(getResources().getColor(R.color.black));
			allGridView.setVisibility(View.INVISIBLE);
			lsGridView.setVisibility(View.VISIBLE);
			// Rebinds the same history adapter and a click listener identical to the one set in
			// initUI.
			lsGridView.setAdapter(historyAdapter);
			lsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View v,
						int position, long id) {
					Intent intent = new Intent();
					intent.putExtra("jigouName",
							LsHSJGList.get(position).getSLJGMC().toString());
					intent.putExtra("jigouDM",
							LsHSJGList.get(position).getSLJGDM().toString());
					intent.putExtra("lx", flag);
					setResult(4, intent);
					finish();
				}
			});
			break;
		case R.id.textv_alljgselect:
			allSelectTv.setBackgroundColor(getResources().getColor(
					R.color.selected_bg));
			allSelectTv.setTextColor(getResources().getColor(R.color.white));
			lsSelectTv.setBackgroundColor(getResources().getColor(
					R.color.white));
			lsSelectTv.setTextColor(getResources().getColor(R.color.black));
			lsGridView.setVisibility(View.GONE);
			allGridView.setVisibility(View.VISIBLE);
			// allAdapter may already have been replaced by a refresh, so the grid shows the latest
			// reloaded list.
			allGridView.setAdapter(allAdapter);
			allGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View v,
						int position, long id) {
					Intent intent = new Intent(SelectJG.this,
							SelectJGFenzhi1.class);
					intent.putExtra("preJGName", HSJGList.get(position)
							.getZWJC().toString());
					intent.putExtra("orgcode", HSJGList.get(position)
							.getHSJGDM().toString());
					intent.putExtra("lx", flag);
					// REQUESTCODE ties the answer from the next level to onActivityResult, which
					// forwards it.
					startActivityForResult(intent, REQUESTCODE);
				}
			});
			break;
		default:
			break;
		}
	}

	/**
	 * Runs off the main thread: calls DS045 with the body {"SJJGDM":"000000"} and posts the raw
	 * answer string to getdataHandler.
	 */
	Runnable getdataRun = new Runnable() {
		@Override
		public void run() {
			Message msg = new Message();
			ServicesClient service = new ServicesClient();
			// 导入海事机构代码
			String BC = "DS045";
			String result = service.getData(BC, "{\"SJJGDM\":\"" + preORGCode
					+ "\"}");
			Log.i("海事机构下载result", result);
			msg.obj = result;
			getdataHandler.sendMessage(msg);
		}
	};
	private static final int REQUESTCODE = 2;

	/**
	 * Built during activity construction, so handleMessage runs on the main thread and may update
	 * the grid.
	 */
	private Handler getdataHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (progressDialog != null)
				progressDialog.dismiss();
			String result = String.valueOf(msg.obj);
			if (!StringUtils.isEmpty(result)) {
				try {
					ResultList2Base base = ResultList2Base.parse(result);
					base.getInfo();
					if (base.Success()) {
						// 直接使用Gson转成List集合
						String json = GsonRequestUtils.gson.toJson(base
								.getRow());
						List<JC_HSJG> list = JC_HSJG.parse(json);
						String wheresql = "SJHSJGDM = '" + escapeSql(preORGCode) + "'";
						// All local rows under the root are deleted before the insert, so
						// organizations the server no longer sends disappear; reversing the order
						// would delete the fresh rows.
						ds.deleteRecord("JC_HSJG", wheresql);
						JC_HSJG_DML orginsert = new JC_HSJG_DML();
						orginsert.saveData(list, ds.helper.getWritableDatabase());
						HSJGList.clear();
						// The list is reloaded from the database rather than taken from the
						// download, so the grid shows the stored order by HSJGDM.
						HSJGList = getNames(preORGCode);
						allAdapter = new ListHSJGAdapter(SelectJG.this,
								HSJGList);
						allGridView.setAdapter(allAdapter);
					}
				} catch (IOException e) {
					e.printStackTrace();
					// A failed parse or save only shows a toast; an unsuccessful answer with no
					// exception shows nothing.
					Toast.makeText(SelectJG.this, "刷新数据失败，请稍后重试",
							Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(SelectJG.this, "刷新数据失败，请稍后重试",
							Toast.LENGTH_SHORT).show();
				}
			}
		};
	};

	private void getAllDatas() {
		// Each tap starts a new thread.
		Thread t1 = new Thread(getdataRun);
		t1.start();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A child that returns no data (for example after its back button) leaves this screen
		// open; any returned data is forwarded with code 4 whatever result code the child used.
		if (requestCode == REQUESTCODE && data != null) {
			setResult(4, data);
			finish();
		}
	}

}
