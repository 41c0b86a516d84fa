/*
 * Lets the user pick one port from the list the server returns for the GKBH passed in, and hands
 * the pick back as GKBH and GKMC with RESULT_OK. initviews shows a progress dialog and calls
 * getPortData, which AndroidAnnotations runs on a background thread. That method passes the raw
 * reply to analysis, which runs on the UI thread, fills the shared data list and refreshes the
 * adapter.
 */
package com.valravel.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.adapter.GKSelectAdapter;
import com.valravel.app.BaseActivity;
import com.valravel.model.JC_GK;
import com.valravel.services.mclient.ServicesClient;
import com.valravel.utils.StringUtils;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONObject;

@EActivity(R.layout.select_prvoince)
public class SelectPortAty extends BaseActivity {
	@ViewById(R.id.btn_visa_reports_back)
	Button btn_visa_reports_back;
	@ViewById(R.id.province_gridview)
	GridView province_gridview;
	private GKSelectAdapter province_adapter;
	private ArrayList<JC_GK> data = new ArrayList<JC_GK>();
	private ProgressDialog progressDialog;

	/**
	 * Port group code from the caller; without it no request is made and the grid stays empty.
	 */
	private String GKBH;

	@AfterViews
	void initviews() {
		btn_visa_reports_back.setText("选择港口");

		// The adapter is bound to data before any request, so analysis only has to refill that
		// same list and notify.
		province_adapter = new GKSelectAdapter(this, data);
		province_gridview.setAdapter(province_adapter);

		if (getIntent().getStringExtra("GKBH") != null) {
			GKBH = getIntent().getStringExtra("GKBH");
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(SelectPortAty.this);
			}
			progressDialog.setTitle("提示信息");
			progressDialog.setMessage("正在获取数据");
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
			getPortData();
		}

		province_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The bean is read from the tag of the tapped item's text view, not from data by
				// position.
				TextView tvTextView = (TextView) view.findViewById(R.id.textv_gridview_item);
				JC_GK bean = new JC_GK();
				bean = (JC_GK) tvTextView.getTag();
				Intent intent = new Intent();
				intent.putExtra("GKBH", bean.getGKBH());
				intent.putExtra("GKMC", bean.getGKMC());
				// RESULT_OK with the port code and name; SelectProvinceAty forwards this intent to
				// its own caller.
				setResult(RESULT_OK, intent);
				finish();
			}
		});

	}

	@Background
	void getPortData() {
		ServicesClient client = new ServicesClient();
		String paramformat = "{\"GKBH\":\"%s\"}";
		// String.format places GKBH inside the JSON body: a GKBH of 12 gives {"GKBH":"12"}.
		String params = String.format(paramformat, GKBH);
		Log.i("港口列表param", params);
		String methodname = "DS047";
		String result = client.getData(methodname, params);
		Log.i("港口列表result", result);
		analysis(result);
	}

	@UiThread
	void analysis(String json) {
		// The dialog is dismissed first so it closes on every outcome, including an empty reply.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (!StringUtils.isEmpty(json)) {
			try {
				JSONObject jsonObject = new JSONObject(json);
				String result = jsonObject.optString("result");
				String info = jsonObject.optString("info");
				// Cleared before the result check, so a failed reply leaves an empty grid with the
				// info text shown as a toast.
				data.clear();
				// Success needs result "1" and a datas.table.row path. A missing inner key throws
				// and is logged with a toast.
				if (("1").equals(result) && jsonObject.has("datas")) {
					JSONObject dataJsonObject = jsonObject.getJSONObject("datas");
					JSONObject tableJsonObject = dataJsonObject.getJSONObject("table");
					JSONArray rowjsonarray = tableJsonObject.getJSONArray("row");
					for (int i = 0; i < rowjsonarray.length(); i++) {
						JSONObject listobject = rowjsonarray.getJSONObject(i);
						JC_GK jc_gk = new JC_GK();
						jc_gk.setGKBH(listobject.optString("GKBH"));
						jc_gk.setGKMC(listobject.optString("GKMC"));
						data.add(jc_gk);
					}
					province_adapter.notifyDataSetChanged();
				} else {
					province_adapter.notifyDataSetChanged();
					ToastMessage(info);
				}
			} catch (Exception e) {
				e.printStackTrace();
				province_adapter.notifyDataSetChanged();
				ToastMessage("获取数据失败");
			}
		} else {
			ToastMessage("获取数据失败");
		}
	}

}
