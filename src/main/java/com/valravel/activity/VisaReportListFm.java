/*
 * Shows one page-by-page list of report records, with pull-to-refresh and load-more on scroll.
 * initviews reads the arguments and installs the footer, adapter and listeners. getlist runs on a
 * background thread to fetch a page, and analysis handles the response on the UI thread. analysis
 * replaces or appends rows in the shared data list, then getLvHandler sets the footer text and the
 * list tag. The tag is 1 when more can load, 2 while loading, 3 when full and 4 when empty.
 * CurrentPage and action must be set before each getlist call; a failed load-more is rolled back
 * by restoreListState.
 */
package com.valravel.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.adapter.ReportListAdapter;
import com.valravel.app.AppContext;
import com.valravel.model.ReportListBean;
import com.valravel.services.mclient.ServicesClient;
import com.valravel.utils.CustomListView;
import com.valravel.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EFragment(R.layout.fm_report_list)
public class VisaReportListFm extends Fragment {
	private AppContext appContext;
	@ViewById(R.id.listview)
	CustomListView listView;
	private int visatype;
	private View lv_footer;
	private TextView lv_footer_more;
	private ProgressBar lv_footer_progress;
	/**
	 * Shared with the adapter; analysis clears or appends it, and getLvHandler decides the footer
	 * state from its size.
	 */
	private List<ReportListBean> data = new ArrayList<ReportListBean>();
	/**
	 * 0 for the first load or a refresh, 1 for load-more; it decides whether analysis clears the
	 * data and whether restoreListState rolls back the page.
	 */
	private int action;
	private int CurrentPage;
	/**
	 * Page size sent with each request; analysis replaces it with the size the server returns.
	 */
	private int PageRecord = 14;

	private String shipid;
	private boolean is_divPage = false;
	private int PageCount;
	private int RecordCount;
	private ReportListAdapter adapter;
	private ReportListBean bean;
	private String TimeType = "0";

	@AfterViews
	void initviews() {
		appContext = AppContext.getInstance();
		Bundle bundle = this.getArguments();
		// The fragment must be created with an arguments bundle, otherwise this call throws
		// NullPointerException.
		TimeType = bundle.getString("TimeType");
		visatype = bundle.getInt("visaType");
		Log.i("TimeType", TimeType);
		Log.i("visatype", visatype + "");
		CurrentPage = 1;
		getlist();
		lv_footer = getActivity().getLayoutInflater().inflate(
				R.layout.listfooter_more, null);
		lv_footer_more = (TextView) lv_footer.findViewById(R.id.load_more);
		lv_footer_progress = (ProgressBar) lv_footer
				.findViewById(R.id.pull_to_refresh_progress);
		// The footer is added before setAdapter, which older ListView versions require.
		listView.addFooterView(lv_footer);
		adapter = new ReportListAdapter(getActivity(), data, visatype);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new CustomListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A refresh restarts at page 1 with action 0, so analysis replaces the rows
				// instead of appending.
				CurrentPage = 1;
				action = 0;
				getlist();
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view,
					int position, long arg3) {

				if (position == 0 || view == lv_footer) {
					return;
				}

			}
		});
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Forwarded so CustomListView keeps its own pull-to-refresh scroll handling.
				listView.onScroll(view, firstVisibleItem, visibleItemCount,
						totalItemCount);
				// True only when the last row is on screen, e.g. first visible 20 plus 8 visible
				// equals 28 total.
				if (firstVisibleItem + visibleItemCount == totalItemCount)
					is_divPage = true;
				else
					is_divPage = false;
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				listView.onScrollStateChanged(view, scrollState);
				// Fewer rows than one page means there is no further page to ask for.
				if (data.size() < PageRecord) {
					return;
				}
				int lvDataState = StringUtils.toInt(listView.getTag());
				// Only tag 1 allows a request; setting tag 2 blocks repeat requests until analysis
				// or restoreListState sets the tag again.
				if (is_divPage && lvDataState == 1) {
					// 加载更多
					listView.setTag(2);
					lv_footer_progress.setVisibility(View.VISIBLE);
					lv_footer_more.setVisibility(View.VISIBLE);
					lv_footer_more.setText(R.string.load_ing);
					CurrentPage = CurrentPage + 1;
					action = 1;
					getlist();
				}
			}
		});
		getLvHandler(listView, adapter, lv_footer_more, lv_footer_progress,
				PageRecord);
	}

	@Background
	void getlist() {
		// Reset on every request because analysis overwrites it with the server's value.
		PageRecord = 14;
		if(getActivity()!=null){
			// If the fragment is detached, shipid keeps its value from an earlier call.
			shipid = getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("CBSBH", "");
		}
		// Every value is sent as a JSON string, e.g. page 2 with size 14 gives
		// "DQY":"2","MYJLS":"14".
		String paramformat = "{\"DQY\":\"%s\",\"MYJLS\":\"%s\",\"CBSBH\":\"%s\",\"SQSJLX\":\"%s\"}";
		String param = String.format(paramformat, CurrentPage, PageRecord,
				shipid,TimeType);
		String result = "";
		String methodname = "";
		ServicesClient client = new ServicesClient();
		switch (visatype) {
		case 0:
			methodname = "DS040";
			result = client.getData(methodname, param);
			break;
		case 1:
			methodname = "DS041";
			result = client.getData(methodname, param);
			break;
		case 2:
			methodname = "DS042";
			result = client.getData(methodname, param);
			break;
		// Any other visatype leaves result empty, so analysis only restores the list state.
		default:
			break;
		}
		analysis(result);
	}

	@UiThread
	void analysis(String json) {
		if (!StringUtils.isEmpty(json)) {
			try {
				JSONObject jsonObject = new JSONObject(json);
				String result = jsonObject.optString("result");
				jsonObject.optString("info");
				// Any other result, or a missing datas key, counts as failure and only restores
				// the list state.
				if ("1".equals(result) && jsonObject.has("datas")) {
					if (action == 0) {
						data.clear();// 先清除原有数据
					}
					JSONObject rowjsonobject = jsonObject
							.getJSONObject("datas").getJSONObject("table")
							.getJSONObject("row");
					// The page number and size echoed by the server replace the local ones, and
					// optInt yields 0 if either is missing.
					CurrentPage = rowjsonobject.optInt("DQY");
					PageRecord = rowjsonobject.optInt("MYJLS");

					// Records sit under datas.table.row.table.row. A row that is not an array
					// throws JSONException, which is printed before the list state is restored.
					JSONArray rowjsonarray = rowjsonobject.getJSONObject(
							"table").getJSONArray("row");
					for (int i = 0; i < rowjsonarray.length(); i++) {
						// Missing fields become empty strings through optString.
						JSONObject listobject = rowjsonarray.getJSONObject(i);
						ReportListBean bean = new ReportListBean();
						bean.setQZLX(listobject.optString("QZLX"));
						bean.setSLJG(listobject.optString("SLJG"));
						bean.setSQDBH(listobject.optString("SQDBH"));
						bean.setSQDZJ(listobject.optString("SQDZJ"));
						bean.setSQSJ(listobject.optString("SQSJ"));
						bean.setXH(listobject.optString("XH"));
						bean.setZT(listobject.optString("ZT"));
						bean.setZTDM(listobject.optString("ZTDM"));
						data.add(bean);

					}
					adapter.notifyDataSetChanged();
				} else {
					restoreListState();
					return;
				}
				// The footer state is recomputed using the page size returned by the server.
				getLvHandler(listView, adapter, lv_footer_more,
						lv_footer_progress, PageRecord);
				listView.onRefreshComplete();
			} catch (JSONException e) {
				e.printStackTrace();
				restoreListState();
			}
		} else {
			restoreListState();
		}

	}

	private void restoreListState() {
		// Only a failed load-more is undone: a failed request for page 3 sets CurrentPage back to
		// 2 and re-enables loading with tag 1.
		if (action == 1) {
			CurrentPage = CurrentPage - 1;
			listView.setTag(1);
			lv_footer_progress.setVisibility(View.GONE);
			lv_footer_more.setText(R.string.load_more);
		}
		adapter.notifyDataSetChanged();
		listView.onRefreshComplete();
	}

	@UiThread
	void getLvHandler(final CustomListView lv, final BaseAdapter adapter,
			final TextView more, final ProgressBar progress, final int pageSize) {
		// With page size 14, 10 or 20 rows (a short last page) give tag 3 and 28 rows give tag 1.
		if (data.size() >= 0) {
			if (data.size() % pageSize != 0) {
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
		// After a refresh or first load, the list jumps back to the top.
		if (action == 0)
			lv.setSelection(0);
		if (PageCount > 0 && CurrentPage >= PageCount) {
			lv.setTag(3);
			lv_footer_progress.setVisibility(View.GONE);
			lv_footer_more.setVisibility(View.VISIBLE);
			lv_footer_more.setText(R.string.load_full);
		}
		// An empty adapter overrides the earlier states with tag 4 and the empty text.
		if (adapter.getCount() == 0) {
			lv.setTag(4);
			adapter.notifyDataSetChanged();
			more.setText(R.string.load_empty);
		}
	}

}
