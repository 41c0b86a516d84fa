/*
 * Shows the province list from the server and chains to the port screen. Tapping a province opens
 * that screen with the province's GKBH, and a RESULT_OK from it is passed straight back to this
 * screen's caller. initviews starts getProvinceData on a background thread; analysis, posted back
 * to the UI thread, fills data and refreshes the grid.
 */
package com.valravel.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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
public class SelectProvinceAty extends BaseActivity {

	@ViewById(R.id.province_gridview)
	GridView province_gridview;
	private GKSelectAdapter province_adapter;
	private ArrayList<JC_GK> data = new ArrayList<JC_GK>();
	private ProgressDialog progressDialog;

	@AfterViews
	void initviews() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(SelectProvinceAty.this);
		}
		progressDialog.setTitle("提示信息");
		progressDialog.setMessage("正在获取数据");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();

		// The adapter is set after the request starts but before any reply can be shown, since
		// analysis is queued on the UI thread and cannot run until initviews returns.
		getProvinceData();

		province_adapter = new GKSelectAdapter(this, data);
		province_gridview.setAdapter(province_adapter);

		province_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped bean comes from the tag of the item's text view.
				TextView tvTextView = (TextView) view.findViewById(R.id.textv_gridview_item);
				JC_GK bean = new JC_GK();
				bean = (JC_GK) tvTextView.getTag();
				// Request code 100 ties the port screen's answer to onActivityResult below.
				Intent intent = new Intent(SelectProvinceAty.this, SelectPortAty_.class);
				intent.putExtra("GKBH", bean.getGKBH());
				startActivityForResult(intent, 100);
			}
		});

	}

	@Background
	void getProvinceData() {
		ServicesClient client = new ServicesClient();
		// The province list takes no filter, so the body is an empty JSON object.
		String params = "{}";
		Log.i("省份列表param", params);
		String methodname = "DS046";
		String result = client.getData(methodname, params);
		Log.i("省份列表result", result);
		analysis(result);
	}

	@UiThread
	void analysis(String json) {
		// Dismissed on every reply, empty or not.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (!StringUtils.isEmpty(json)) {
			try {
				JSONObject jsonObject = new JSONObject(json);
				String result = jsonObject.optString("result");
				String info = jsonObject.optString("info");
				// Emptied before the result check, so a failed reply clears the grid and shows the
				// info text.
				data.clear();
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

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK with request 100 is handled: the port intent, carrying GKBH and GKMC,
		// becomes this screen's result and the screen closes. A cancelled port screen leaves the
		// province list open.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 100:
				setResult(RESULT_OK, data);
				finish();
				break;

			default:
				break;
			}
		}

	}
}
