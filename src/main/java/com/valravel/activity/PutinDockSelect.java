/*
 * Lets the user pick a berth, either from the ship's recent berths or from all berths of an
 * organisation, and returns the chosen name and code to the caller with result code 4. onCreate
 * reads the organisation code from the intent and the ship id from the userInfo preferences, loads
 * both lists from the local database, then builds the UI on the history tab. The refresh icon
 * fetches the organisation's berths on a background thread, and a handler then replaces the local
 * JC_BW rows and shows the all-berths tab. Search filters the all-berths list by name.
 */
package com.valravel.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valravel.R;
import com.valravel.adapter.BwSelectAdapter;
import com.valravel.adapter.HistoryBWAdapter;
import com.valravel.adapter.SysApplication;
import com.valravel.app.BaseActivity;
import com.valravel.dao.dml.JC_BW_DML;
import com.valravel.model.JC_BW;
import com.valravel.model.ResultList2Base;
import com.valravel.model.XK_QZSQ;
import com.valravel.services.DBHelperService;
import com.valravel.services.mclient.ServicesClient;
import com.valravel.utils.GsonRequestUtils;
import com.valravel.utils.MyDBHelper;
import com.valravel.utils.StringUtils;
import com.valravel.widget.EditTextWithDel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 计划编制靠泊选项卡
 */
public class PutinDockSelect extends BaseActivity implements View.OnClickListener {
	private TextView selectBack, lsSelectTv, allSelectTv;
	private EditTextWithDel edt_search;
	private Button btn_search;
	private GridView lsGridView;
	/**
	 * Recent berths of this ship; each entry holds only TKBW and TKBWDM, which are sent back as
	 * the docknam and bwcode extras.
	 */
	private ArrayList<XK_QZSQ> LsHSJGList;
	/**
	 * Berths on the all tab; searchByName replaces this reference while the refresh handler
	 * refills it in place, and click listeners read the field at click time, so both stay in step
	 * with the grid.
	 */
	private ArrayList<JC_BW> listBw;
	/**
	 * Used by the refresh handler for deletes and to reach a writable database for inserts.
	 */
	private DBHelperService ds;

	private BwSelectAdapter adapter;
	/**
	 * Organisation code from the orgcode extra; when it is null the all list starts empty.
	 */
	private String orgcode;

	private SharedPreferences sp;

	private ImageView img_refresh;// 刷新泊位

	/**
	 * Created on the first refresh and reused; dismissed by getBertHandler.
	 */
	private ProgressDialog progressDialog;// 刷新泊位DIA
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.putin_select_dock);
		SysApplication.getInstance().addActivity(this);
		orgcode = getIntent().getStringExtra("orgcode");
		sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		ds = new DBHelperService(this);
		if (orgcode == null) {
			listBw = new ArrayList<JC_BW>();
		} else {
			listBw = getBwList(orgcode);
		}

		// The ship id comes from the CBSBH preference, with an empty string when it is absent.
		LsHSJGList = getLsNames(sp.getString("CBSBH", ""), orgcode);
		// initUI must run after both loads, because it builds the history adapter from LsHSJGList.
		initUI();
	}

	/**
	 * 返回所有的泊位集合
	 * 
	 * @param orgcode
	 *            机构代码
	 * @return
	 */
	private ArrayList<JC_BW> getBwList(String orgcode) {
		ArrayList<JC_BW> listbw = new ArrayList<JC_BW>();
		MyDBHelper myDbHelper = new MyDBHelper(PutinDockSelect.this);
		// orgcode goes through escapeQuotes before being embedded in the WHERE text; rows come
		// back sorted by BWMC.
		Cursor cursor = myDbHelper.queryRecordByCondtion("JC_BW", " WHERE HSJGDM='" + escapeQuotes(orgcode) + "' ORDER BY BWMC ASC");
		// Walks every row by absolute position, copying only BWMC and BWBH into each JC_BW.
		for (int i = 0; i < cursor.getCount(); i++) {
			cursor.moveToPosition(i);
			JC_BW bw = new JC_BW();
			bw.setBWMC(cursor.getString(cursor.getColumnIndex("BWMC")));
			bw.setBWBH(cursor.getString(cursor.getColumnIndex("BWBH")));
			listbw.add(bw);
		}
		// Cursor and helper are closed before returning, so each call opens its own database
		// helper.
		cursor.close();
		myDbHelper.close();
		return listbw;
	}

	/**
	 * 返回历史泊位名称集合
	 * @param cbsbh 船舶识别号
	 * @param orgcode 受理机构代码
	 * @return	该船最多20个历史泊位
	 */
	private ArrayList<XK_QZSQ> getLsNames(String cbsbh, String orgcode) {
		MyDBHelper myDbHelper = new MyDBHelper(PutinDockSelect.this);
		ArrayList<XK_QZSQ> names = new ArrayList<XK_QZSQ>();
		// GROUP BY TKBW keeps one row per berth name, ordered by SQSJ ascending and cut by LIMIT
		// 0,20; with 25 distinct berths only the first 20 in that order are returned.
		Cursor cursor = myDbHelper.getCursor("SELECT * FROM XK_QZSQ WHERE SLJGDM='" + escapeQuotes(orgcode) + "' AND CBSBH='" + escapeQuotes(cbsbh) + "' GROUP BY(TKBW) ORDER BY SQSJ ASC limit 0,20");
		for (int i = 0; i < cursor.getCount(); i++) {
			cursor.moveToPosition(i);
			XK_QZSQ hsjg = new XK_QZSQ();
			hsjg.setTKBW(cursor.getString(cursor.getColumnIndex("TKBW")));
			hsjg.setTKBWDM(cursor.getString(cursor.getColumnIndex("TKBWDM")));
			names.add(hsjg);
		}
		cursor.close();
		myDbHelper.close();
		return names;
	}

	/**
	 * 根据条件（泊位NAME）返回泊位List
	 * 
	 * @param orgcode
	 *            机构代码
	 * @param name
	 *            泊位名称
	 * @return
	 */
	private ArrayList<JC_BW> getBwListByName(String orgcode, String name) {
		ArrayList<JC_BW> listbw = new ArrayList<JC_BW>();
		MyDBHelper myDbHelper = new MyDBHelper(PutinDockSelect.this);
		// 转义单引号，防止输入破坏SQL语句
		String safeName = name.replace("'", "''");
		// The text is wrapped in % on both sides, so it matches anywhere in BWMC; % or _ typed by
		// the user also act as LIKE wildcards.
		Cursor cursor = myDbHelper.queryRecordByCondtion("JC_BW", " WHERE HSJGDM='" + escapeQuotes(orgcode) + "' AND BWMC LIKE '%" + safeName + "%' ORDER BY BWMC ASC");
		for (int i = 0; i < cursor.getCount(); i++) {
			cursor.moveToPosition(i);
			JC_BW bw = new JC_BW();
			bw.setBWMC(cursor.getString(cursor.getColumnIndex("BWMC")));
			bw.setBWBH(cursor.getString(cursor.getColumnIndex("BWBH")));
			listbw.add(bw);
		}
		cursor.close();
		myDbHelper.close();
		return listbw;
	}

	/**
	 * Doubles each single quote so the value stays inside a SQL string literal, e.g. a'b becomes
	 * a''b; String.valueOf turns null into the text null instead of throwing.
	 */
	private static String escapeQuotes(String value) {
		return String.valueOf(value).replace("'", "''");
	}

	private void initUI() {
		img_refresh = (ImageView) findViewById(R.id.img_refresh);
		img_refresh.setOnClickListener(this);
		edt_search = (EditTextWithDel) findViewById(R.id.edt_search);
		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);

		lsSelectTv = (TextView) findViewById(R.id.textv_lsdock);
		lsSelectTv.setOnClickListener(this);
		allSelectTv = (TextView) findViewById(R.id.textv_alldock);
		allSelectTv.setOnClickListener(this);

		// The history tab starts highlighted, matching the history adapter installed below.
		lsSelectTv.setBackgroundColor(getResources().getColor(R.color.selected_bg));
		lsSelectTv.setTextColor(getResources().getColor(R.color.white));

		// TextView 返回
		selectBack = (TextView) findViewById(R.id.back_select_dock);
		selectBack.setOnClickListener(this);
		lsGridView = (GridView) findViewById(R.id.dock_gridview);
		// A freshly created activity has no grid adapter yet, so the history list is shown;
		// setSelectOption later replaces the adapter and listener for either tab.
		if (lsGridView.getAdapter() == null) {
			lsGridView.setAdapter(new HistoryBWAdapter(PutinDockSelect.this, LsHSJGList));
			lsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
					Intent intent = new Intent();
					intent.putExtra("docknam", LsHSJGList.get(position).getTKBW());
					intent.putExtra("bwcode", LsHSJGList.get(position).getTKBWDM());
					// The caller receives result code 4 with docknam and bwcode; this tab fills
					// them from TKBW and TKBWDM.
					setResult(4, intent);
					finish();
				}
			});
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_refresh:// 刷新泊位
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(this);
			}
			progressDialog.setTitle("提示");
			progressDialog.setMessage("正在刷新数据，请稍等...");
			// The dialog cannot be closed by touching outside it; it closes when getBertHandler
			// runs.
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
			getBerthByCode();
			break;
		case R.id.back_select_dock:
			finish();
			break;
		case R.id.btn_search:
			searchByName();
			break;
		case R.id.textv_lsdock:
			setSelectOption(0);
			break;
		case R.id.textv_alldock:
			setSelectOption(1);
			break;
		default:
			break;
		}
	}

	private void searchByName() {
		String name = edt_search.getText().toString().trim();
		// Both branches assign a new list from a fresh query and switch to the all tab, so a blank
		// search restores the organisation's full berth list.
		listBw.clear();
		if (!StringUtils.isEmpty(name)) {
			listBw = getBwListByName(orgcode, name);
			setSelectOption(1);
		} else {
			listBw = getBwList(orgcode);
			setSelectOption(1);
		}
	}

	/**
	 * 根据编号获取泊位信息
	 */
	private void getBerthByCode() {
		// Each tap starts a new thread; the result is posted to getBertHandler, which was created
		// on the UI thread while the activity was constructed, so its work runs there.
		new Thread(getBerthRun).start();
	}

	Runnable getBerthRun = new Runnable() {

		public void run() {
			ServicesClient service = new ServicesClient();
			Message msg = new Message();
			// FS002 is the service code passed to getData together with a JSON body holding SLJGDM
			// set to orgcode.
			String BC = "FS002";
			try {
				JSONObject json = new JSONObject();
				json.put("SLJGDM", orgcode);
				Log.i("刷新泊位请求json", json.toString());
				String result = service.getData(BC, json.toString());
				Log.i("刷新泊位result", result);
				msg.obj = result;
				// The raw response string is handed over as msg.obj; parsing, database and UI work
				// happen in the handler, not on this thread.
				PutinDockSelect.this.getBertHandler.sendMessage(msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};

	private Handler getBertHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			// String.valueOf turns a null obj into the text null; an empty result skips all
			// processing and leaves the list unchanged.
			String result = String.valueOf(msg.obj);
			if (StringUtils.isEmpty(result)) {
			} else {
				try {
					// On success the rows go through Gson to JSON text and are parsed again as a
					// JSONArray, so each field is read with optString, which gives an empty string
					// for a missing key.
					ResultList2Base base = ResultList2Base.parse(result);
					if (base.Success()) {
						// 接收返回的泊位集合
						String json = GsonRequestUtils.gson.toJson(base
								.getRow());
						JSONArray rowArry = new JSONArray(json);
						List<JC_BW> list = new ArrayList<JC_BW>();
						for (int i = 0; i < rowArry.length(); i++) {
							JSONObject row = rowArry.getJSONObject(i);
							JC_BW bw = new JC_BW();
							String BWBH = row.optString("BWBH");
							bw.setBWBH(BWBH);
							bw.setBWMC(row.optString("BWMC"));
							bw.setHSJGDM(orgcode);
							list.add(bw);
							String wheresql = "BWBH='" + escapeQuotes(BWBH) + "'";
							// Each incoming BWBH is deleted first, whatever its HSJGDM, so that
							// code is removed even when it is stored under another organisation.
							ds.deleteRecord("JC_BW", wheresql);
						}
						String wheresql = "HSJGDM = '" + escapeQuotes(orgcode) + "'";
						// Then every row of this organisation is deleted, and only after both
						// deletes is the new list saved, so no duplicates remain and berths the
						// server dropped vanish; local A, B, C with server B, D leaves B, D.
						ds.deleteRecord("JC_BW", wheresql);
						JC_BW_DML bwinsert = new JC_BW_DML();
						bwinsert.saveData(list, ds.helper.getWritableDatabase());
						// listBw is refilled in place from the database, so its order follows
						// BWMC, not the server order.
						listBw.clear();
						listBw.addAll(getBwList(orgcode));
						setSelectOption(1);
					} else {
						// Only this exact info text clears the organisation's local berths and
						// empties the all tab; any other failure leaves local data untouched.
						if ("未查找到相关数据".equals(base.getInfo())) {
							String wheresql = "HSJGDM = '" + escapeQuotes(orgcode) + "'";
							ds.deleteRecord("JC_BW", wheresql);
							listBw.clear();
							setSelectOption(1);
						}
					}
				} catch (IOException e) {
					e.printStackTrace();
					Toast.makeText(PutinDockSelect.this, "刷新泊位失败", Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(PutinDockSelect.this, "刷新泊位失败", Toast.LENGTH_SHORT).show();
				}
			}
		}
	};

	/**
	 * 选择选项卡下的所有泊位还是历史泊位
	 * 
	 * @param index
	 */
	private void setSelectOption(int index) {
		// Index 0 shows history and 1 shows all; other values change nothing. Each case swaps the
		// highlight colours and installs a fresh adapter and item listener.
		switch (index) {
		case 0:// 历史
			lsSelectTv.setBackgroundColor(getResources().getColor(R.color.selected_bg));
			lsSelectTv.setTextColor(getResources().getColor(R.color.white));
			allSelectTv.setBackgroundColor(getResources().getColor(R.color.white));
			allSelectTv.setTextColor(getResources().getColor(R.color.black));
			lsGridView.setAdapter(new HistoryBWAdapter(PutinDockSelect.this, LsHSJGList));
			lsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
					Intent intent = new Intent();
					intent.putExtra("docknam", LsHSJGList.get(position).getTKBW());
					intent.putExtra("bwcode", LsHSJGList.get(position).getTKBWDM());
					setResult(4, intent);
					finish();
				}
			});
			break;
		case 1:// 全部
			allSelectTv.setBackgroundColor(getResources().getColor(R.color.selected_bg));
			allSelectTv.setTextColor(getResources().getColor(R.color.white));
			lsSelectTv.setBackgroundColor(getResources().getColor(R.color.white));
			lsSelectTv.setTextColor(getResources().getColor(R.color.black));
			// A new adapter wraps the current listBw reference each time, so it picks up the new
			// list after searchByName.
			adapter = new BwSelectAdapter(this, listBw);
			lsGridView.setAdapter(adapter);
			lsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
					Intent intent = new Intent();
					// The all tab returns BWMC and BWBH under the same extras that the history tab
					// fills from TKBW and TKBWDM.
					intent.putExtra("docknam", listBw.get(position).getBWMC());
					intent.putExtra("bwcode", listBw.get(position).getBWBH());
					setResult(4, intent);
					finish();
				}
			});
			break;
		default:
			break;
		}
	}

}
