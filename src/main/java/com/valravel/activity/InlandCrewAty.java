/*
 * Shows the crew on board for the ship whose CBSBH is cached in user info. Data is fetched in the
 * background with "DS043", parsed through ResultList2Base into ShipCrewBean rows, and bound on the
 * UI thread. Pull-to-refresh, the refresh button and a RESULT_OK return from the crew edit screen
 * reload with action 0, which replaces the list. Scrolling to the end loads more with action 1,
 * which appends. CurrentPage, action and the list's tag (1 more, 2 loading, 3 full, 4 empty)
 * coordinate paging between the scroll listener, analisys and getLvHandler.
 */
package com.valravel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.adapter.InlandCrewAdapter;
import com.valravel.app.BaseActivity;
import com.valravel.model.ResultList2Base;
import com.valravel.model.ShipCrewBean;
import com.valravel.services.mclient.ServicesClient;
import com.valravel.utils.CustomListView;
import com.valravel.utils.GsonRequestUtils;
import com.valravel.utils.SharedPreferencesCache;
import com.valravel.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在船船员
 */
@EActivity(R.layout.aty_inland_crew_list)
public class InlandCrewAty extends BaseActivity {
	@ViewById(R.id.txt_title_tab)
	TextView txt_title_tab;
	@ViewById(R.id.listview)
	CustomListView listview;
	@ViewById(R.id.img_edit)
	ImageView img_edit;
	@ViewById(R.id.img_refresh)
	ImageView img_refresh;
	private View lv_footer;
	private TextView lv_footer_more;
	private ProgressBar lv_footer_progress;

	/**
	 * Created in initView. analisys clears it on action 0 and appends to it on action 1.
	 */
	private ArrayList<ShipCrewBean> data;

	private InlandCrewAdapter adapter;
	/**
	 * Page size: a list shorter than this is marked full.
	 */
	private int PageRecord = 14;
	/**
	 * Set by onScroll. It is true while the last row is visible.
	 */
	private boolean is_divPage = false;

	private int CurrentPage;// 当前页码
	private int PageCount;// 总页数
	/**
	 * 0 replaces the list and scrolls to the top. 1 appends a page.
	 */
	private int action;

	private ProgressDialog progressDialog;
	/**
	 * data is created before loadData starts, and the reply reaches the list only through analisys
	 * on the UI thread.
	 */
	@AfterViews
	void initView() {
		txt_title_tab.setText("在船船员");
		data = new ArrayList<ShipCrewBean>();
		lv_footer = getLayoutInflater().inflate(R.layout.listfooter_more, null);
		lv_footer_more = (TextView) lv_footer.findViewById(R.id.load_more);
		lv_footer_progress = (ProgressBar) lv_footer.findViewById(R.id.pull_to_refresh_progress);
		listview.addFooterView(lv_footer);
		loadData();
		adapter = new InlandCrewAdapter(this,data);
		listview.setAdapter(adapter);
		listview.setOnRefreshListener(new CustomListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				CurrentPage = 1;
				action = 0;
				loadData();
			}
		});
		listview.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Events are forwarded to the list's own handlers before the paging check.
				listview.onScrollStateChanged(view, scrollState);
				// Paging needs at least one full page and tag 1. Setting tag 2 blocks repeat
				// requests until getLvHandler resets it. With 14 rows and the last row visible,
				// CurrentPage goes from 1 to 2 and action becomes 1.
				if (data.size() >= PageRecord) {
					int lvDataState = StringUtils.toInt(listview.getTag());
					if (is_divPage && lvDataState == 1) {
						listview.setTag(2);
						lv_footer_progress.setVisibility(View.VISIBLE);
						lv_footer_more.setVisibility(View.VISIBLE);
						lv_footer_more.setText(R.string.load_ing);
						CurrentPage++;
						action = 1;
						loadData();
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				listview.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
				// For example, first 10 plus 5 visible equals a total of 15, which gives true.
				is_divPage = (firstVisibleItem + visibleItemCount == totalItemCount);
			}
		});

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
				// Position 0 and the footer are skipped. The row's bean is read from the name
				// TextView's tag.
				if (position != 0 && view != lv_footer) {
					TextView txt_crew_name = (TextView) view.findViewById(R.id.txt_crew_name);
					ShipCrewBean bean = (ShipCrewBean) txt_crew_name.getTag();
					bean.getZCCYZJ();
					Intent intent = new Intent(InlandCrewAty.this, InlandCrewInfoAty_.class);
					intent.putExtra("bean", bean);
					startActivity(intent);
				}
			}
		});

		getLvHandler(listview, adapter, lv_footer_more, lv_footer_progress, PageRecord);
	}

	/**
	 * The body is {"CBSBH": cached value}. A JSONException is only printed, so no analisys call
	 * follows.
	 */
	@Background
	void loadData() {
		ServicesClient service = new ServicesClient();
		String BC = "DS043";
		try {
			JSONObject json = new JSONObject();
			json.put("CBSBH", SharedPreferencesCache.UserInfocacheGet("CBSBH","",this));
			String result = service.getData(BC, json.toString());
			Log.i("船员列表>result",result);
			analisys(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Both branches close the dialog, end the refresh and recompute the footer. On failure with
	 * action 0 the list is cleared.
	 */
	@UiThread
	void analisys(String result) {
		if (!StringUtils.isEmpty(result)) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			try {
				ResultList2Base base = ResultList2Base.parse(result);
				if (base.Success()) {
					if (action == 0){
						data.clear();
					}
					// Rows go through Gson to JSON and then through ShipCrewBean.parse.
					String json = GsonRequestUtils.gson.toJson(base.getRow());
					data.addAll(ShipCrewBean.parse(json));
					adapter.notifyDataSetChanged();
				} else {
					if (action == 0){
						data.clear();
					}
				}
				listview.onRefreshComplete();
				getLvHandler(listview, adapter, lv_footer_more, lv_footer_progress, PageRecord);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			listview.onRefreshComplete();
			getLvHandler(listview, adapter, lv_footer_more, lv_footer_progress, PageRecord);
		}

	}

	/**
	 * Request 100. A RESULT_OK return reloads the list.
	 */
	@Click(R.id.img_edit)
	void img_edit() {
		Intent intent =new Intent(this,CrewSetAty_.class);
		startActivityForResult(intent,100);
	}

	@Click(R.id.img_refresh)
	void img_refresh() {
		// A new dialog is created on each refresh. It is dismissed when analisys gets the
		// response, empty or not.
		progressDialog = new ProgressDialog(InlandCrewAty.this);
		progressDialog.setTitle("信息验证中");
		progressDialog.setMessage("正在检查登录信息，请稍等...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		// Resets paging so the reply replaces the list.
		CurrentPage = 1;
		action = 0;
		loadData();
	}

	/**
	 * A RESULT_OK for request 100 reloads with action 0, replacing the list with the saved crew.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		switch (resultCode) {
			case Activity.RESULT_OK:
				switch (requestCode) {
					case 100:
						action = 0;
						loadData();
						break;
				}
		}
	}


	/**
	 * Later checks override earlier ones. With pageSize 14: 5 rows give tag 3, 28 rows give tag 1,
	 * and 20 rows (20 % 14 = 6) leave the tag unchanged. Then CurrentPage >= PageCount sets 3, and
	 * an empty adapter finally sets 4.
	 */
	@UiThread
	void getLvHandler(CustomListView lv, BaseAdapter adapter, TextView more, ProgressBar progress, int pageSize) {
		if (data.size() >= 0) {
			if (data.size() < pageSize) {
				lv.setTag(3);
				adapter.notifyDataSetChanged();
				more.setText(R.string.load_full);
			} else if (data.size() % pageSize == 0) {
				lv.setTag(1);
				adapter.notifyDataSetChanged();
				more.setText(R.string.load_more);
			}
		} else if (data.size() == -1) {
			lv.setTag(1);
			more.setText(R.string.load_error);
		}
		lv_footer.setVisibility(View.VISIBLE);
		progress.setVisibility(View.GONE);
		more.setVisibility(View.VISIBLE);
		if (action == 0){
			lv.setSelection(0);
		}
		if (CurrentPage >= PageCount){
			lv.setTag(3);
			lv_footer_progress.setVisibility(View.GONE);
			lv_footer_more.setVisibility(View.VISIBLE);
			lv_footer_more.setText(R.string.load_full);
		}

		if (adapter.getCount() == 0) {
			lv.setTag(4);
			adapter.notifyDataSetChanged();
			more.setText(R.string.load_empty);
		}
	}

}
