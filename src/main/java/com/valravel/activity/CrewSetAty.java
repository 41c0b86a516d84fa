/*
 * Loads the crew list for one ship, lets the user add and delete entries locally, and sends the
 * whole list back in one save. The ship id is read once from the "userInfo" preferences under
 * "CBSBH" and is used by both the load and the save. Each server call runs in a background method
 * that hands the raw reply to a UI-thread method: getlist passes it to bindview, and savecrew
 * passes it to analysis. The data list is the working copy. Reload, the add screen's result and
 * delete confirmation all change it in place, and each change is followed by notifyDataSetChanged
 * and getLvHandler so the footer text stays current.
 */
package com.valravel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.adapter.CrewSetAdapter;
import com.valravel.app.AppContext;
import com.valravel.app.BaseActivity;
import com.valravel.interfaces.ListItemClickHelp;
import com.valravel.model.ShipCrewBean;
import com.valravel.services.mclient.ServicesClient;
import com.valravel.utils.CustomListView;
import com.valravel.utils.GsonRequestUtils;
import com.valravel.utils.StringUtils;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 船员设置
 */
@EActivity(R.layout.aty_crew_set)
public class CrewSetAty extends BaseActivity implements ListItemClickHelp {
	@ViewById(R.id.lv_sailor)
	CustomListView lv_sailor;
	/**
	 * Footer views are inflated in initview. Their text shows only the full or empty state set by
	 * getLvHandler.
	 */
	private View lv_footer;
	private TextView lv_footer_more;
	private ProgressBar lv_footer_progress;
	@ViewById(R.id.img_left)
	ImageView img_left;

	/**
	 * Changed in place by reload, add and delete. savecrew serializes whatever it holds at commit
	 * time.
	 */
	@SuppressWarnings("unchecked")
	private ArrayList<ShipCrewBean> data = new ArrayList();
	private int PageRecord = 14;
	/**
	 * Refilled with the same bean objects as data on each load.
	 */
	@SuppressWarnings("unchecked")
	private ArrayList<ShipCrewBean> lastdata = new ArrayList();

	private AppContext appContext;
	private CrewSetAdapter adapter;
	private ProgressDialog progressDialog;

	/**
	 * Values stored as the list view's tag. In this class getLvHandler only ever sets FULL or
	 * EMPTY.
	 */
	public final static int LISTVIEW_DATA_MORE = 0x01;
	public final static int LISTVIEW_DATA_LOADING = 0x02;
	public final static int LISTVIEW_DATA_FULL = 0x03;
	public final static int LISTVIEW_DATA_EMPTY = 0x04;

	/**
	 * Set to this activity and passed to the adapter, so row control clicks come back to
	 * onListItemClick.
	 */
	private ListItemClickHelp clickHelp;
	private String ShipId;

	/**
	 * The ship id must be read before getlist, because the request is built from it.
	 */
	@AfterViews
	void initview() {
		appContext = AppContext.getInstance();
		clickHelp = this;
		SharedPreferences sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		// Defaults to an empty string when nothing is stored, and the request then carries an
		// empty CBSBH.
		ShipId = sp.getString("CBSBH", "");

		data.clear();
		lv_footer = getLayoutInflater().inflate(R.layout.listfooter_more, null);
		lv_footer_more = (TextView) lv_footer.findViewById(R.id.load_more);
		lv_footer_progress = (ProgressBar) lv_footer.findViewById(R.id.pull_to_refresh_progress);
		// The footer is added before setAdapter, which older Android ListView versions require.
		lv_sailor.addFooterView(lv_footer);

		adapter = new CrewSetAdapter(this, data, clickHelp);
		lv_sailor.setAdapter(adapter);
		getLvHandler(lv_sailor, adapter, lv_footer_more, lv_footer_progress);
		getlist();
	}



	/**
	 * Sends the current crew list to the add screen as a parcelable list. Request code 100 is
	 * matched in onActivityResult.
	 */
	@Click
		// 添加船员
	void llayout_left() {
		Intent intent = new Intent(this, CrewAddAty_.class);
		intent.putParcelableArrayListExtra("CrewData", data);
		startActivityForResult(intent, 100);
	}

	/**
	 * A single dialog is reused across commits. It is shown before savecrew starts and closed by
	 * analysis.
	 */
	@Click(R.id.btn_commit)
	void btn_commit() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(CrewSetAty.this);
		}
		progressDialog.setTitle("提示信息");
		progressDialog.setMessage("正在保存中");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		savecrew();
	}

	/**
	 * Runs off the UI thread. For a ship id of A1, params becomes {"CBSBH":"A1"}.
	 */
	@Background
	void getlist() {
		ServicesClient client = new ServicesClient();
		String paramformat = "{\"CBSBH\":\"%s\"}";
		String params = String.format(paramformat, ShipId);
		Log.i("船员列表param", params);
		String methodname = "DS043";
		String result = client.getData(methodname, params);
		Log.i("船员列表result", result);
		bindview(result);
	}

	/**
	 * Only a non-empty reply is handled. Rows are expected at datas.table.row.
	 */
	@UiThread
	void bindview(String json) {
		if (!StringUtils.isEmpty(json)) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			try {
				JSONObject jsonObject = new JSONObject(json);
				String result = jsonObject.optString("result");
				String info = jsonObject.optString("info");
				// Both lists are cleared before the result check, so a reply whose result is not
				// "1" also empties them.
				data.clear();
				lastdata.clear();
				if ("1".equals(result) && jsonObject.has("datas")) {
					JSONArray rowjsonarray = jsonObject.getJSONObject("datas").getJSONObject("table").getJSONArray("row");

					for (int i = 0; i < rowjsonarray.length(); i++) {
						JSONObject listobject = rowjsonarray.getJSONObject(i);
						ShipCrewBean bean = ShipCrewBean.parsebean(listobject.toString());
						// Every loaded bean is stamped with the ship id, so rows sent by savecrew
						// carry it.
						bean.setCBSBH(ShipId);
						data.add(bean);
						lastdata.add(bean);
					}
					adapter.notifyDataSetChanged();
					getLvHandler(lv_sailor, adapter, lv_footer_more, lv_footer_progress);
					lv_sailor.onRefreshComplete();
				} else {
					lv_sailor.onRefreshComplete();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Background
	void savecrew() {
		ServicesClient client = new ServicesClient();
		// With no crew left, one bean holding only the ship id is sent, so the request still names
		// the ship. That bean goes only into the request, not into data.
		ArrayList<ShipCrewBean> rows = new ArrayList<ShipCrewBean>(data);
		if (rows.size() == 0) {
			ShipCrewBean bean = new ShipCrewBean();
			bean.setCBSBH(ShipId);
			rows.add(bean);
		}
		String crewdata = GsonRequestUtils.gson.toJson(rows);
		// With one crew bean the body becomes {"table":{"tableName":"JC_ZCCB","row":[{...}]}}.
		String params = "{\"table\":{\"tableName\":\"JC_ZCCB\",\"row\":" + crewdata + "}}";

		Log.i("保存船员param", params);
		String methodname = "DU029";
		String result = client.setData(methodname, params);
		Log.i("保存船员result", result);
		analysis(result);
	}

	/**
	 * The dialog is closed before the empty check, so an empty reply still closes it. On result
	 * "1" the activity returns RESULT_OK, which makes InlandCrewAty reload. The info toast is
	 * shown on success and on failure.
	 */
	@UiThread
	void analysis(String json) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (!StringUtils.isEmpty(json)) {
			try {
				JSONObject jsonObject = new JSONObject(json);
				String result = jsonObject.optString("result");
				String info = jsonObject.optString("info");
				if ("1".equals(result)) {
					setResult(Activity.RESULT_OK);
					finish();
				}
				ToastMessage(info);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Handles only RESULT_OK for request 100. The returned beans are appended as they are, with no
	 * check against entries already in data.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		switch (resultCode) {
			case Activity.RESULT_OK:
				switch (requestCode) {
					case 100:
						Bundle bundle = intent.getExtras();
						ArrayList<ShipCrewBean> CrewData = new ArrayList();
						CrewData = (ArrayList<ShipCrewBean>) bundle.get("CrewData");
						data.addAll(CrewData);
						adapter.notifyDataSetChanged();
						getLvHandler(lv_sailor, adapter, lv_footer_more, lv_footer_progress);
						break;
				}
		}
	}

	/**
	 * Only the delete control is handled. The bean comes from the clicked view's tag, and removal
	 * changes only the local list until btn_commit saves it.
	 */
	@Override
	public void onListItemClick(View v, ViewGroup viewGroup, int position, BaseAdapter adapter) {
		switch (v.getId()) {
			case R.id.llayout_delete:
				final ShipCrewBean bean = (ShipCrewBean) v.getTag();
				appContext.showDialog(CrewSetAty.this, "是否确定删除该人员？", "取消", "删除", new lbtnclick(), new OnClickListener() {
					@Override
					public void onClick(View v) {
						// ArrayList.remove(Object) drops the first element equal to bean.
						data.remove(bean);
						CrewSetAty.this.adapter.notifyDataSetChanged();
						getLvHandler(lv_sailor, CrewSetAty.this.adapter, lv_footer_more, lv_footer_progress);
						appContext.getdialog().dismiss();
					}
				});
				break;
		}
	}

	/**
	 * Cancel button of the delete dialog, which closes the dialog and changes nothing.
	 */
	class lbtnclick implements OnClickListener {
		@Override
		public void onClick(View v) {
			appContext.getdialog().dismiss();
		}
	}


	/**
	 * Sets the tag to FULL first, then overrides it with EMPTY when the adapter has no rows. For
	 * example, after deleting the last crew member getCount is 0, so the footer shows the empty
	 * text.
	 */
	@UiThread
	void getLvHandler(CustomListView lv, BaseAdapter adapter, TextView more, ProgressBar progress) {
		lv_footer.setVisibility(View.VISIBLE);
		progress.setVisibility(View.GONE);
		more.setVisibility(View.VISIBLE);

		lv_sailor.setTag(LISTVIEW_DATA_FULL);
		lv_footer_more.setText(R.string.load_full);

		if (adapter.getCount() == 0) {
			lv.setTag(LISTVIEW_DATA_EMPTY);
			more.setText(R.string.load_empty);
		}
	}
}
