package com.valravel.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valravel.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 下拉刷新的ListView：第0行为刷新头（widget_listview_head），在顶部下拉超过头部高度后松开即回调
 * OnRefreshListener.onRefresh()，数据加载完后由调用者调用onRefreshComplete()。
 * 调用者若自己设置了OnScrollListener，需把onScroll/onScrollStateChanged转给本控件。
 */
public class CustomListView extends ListView implements AbsListView.OnScrollListener {
	private static final int RELEASE_TO_REFRESH = 0;
	private static final int PULL_TO_REFRESH = 1;
	private static final int REFRESHING = 2;
	private static final int DONE = 3;
	/** 手指移动距离与头部露出距离之比 */
	private static final int RATIO = 3;

	private LinearLayout headView;
	private TextView tipsTextView;
	private TextView lastUpdatedTextView;
	private ImageView arrowImageView;
	private ProgressBar progressBar;
	private int headContentHeight;

	private int state = DONE;
	private boolean isRecored;
	private int startY;
	private int firstItemIndex;
	private boolean isRefreshable;
	private OnRefreshListener refreshListener;

	public interface OnRefreshListener {
		public void onRefresh();
	}

	public CustomListView(Context context) {
		super(context);
		init(context);
	}

	public CustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CustomListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		headView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.widget_listview_head, null);
		arrowImageView = (ImageView) headView.findViewById(R.id.head_arrowImageView);
		progressBar = (ProgressBar) headView.findViewById(R.id.head_progressBar);
		tipsTextView = (TextView) headView.findViewById(R.id.head_tipsTextView);
		lastUpdatedTextView = (TextView) headView.findViewById(R.id.head_lastUpdatedTextView);
		headView.setLayoutParams(new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		headView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headContentHeight = headView.getMeasuredHeight();
		headView.setPadding(0, -headContentHeight, 0, 0);
		addHeaderView(headView, null, false);
		setOnScrollListener(this);
	}

	public void setOnRefreshListener(OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
		isRefreshable = true;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		setLastUpdated();
		super.setAdapter(adapter);
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		firstItemIndex = firstVisibleItem;
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (isRefreshable) {
			int y = (int) event.getY();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (firstItemIndex == 0) {
					isRecored = true;
					startY = y;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (!isRecored && firstItemIndex == 0) {
					isRecored = true;
					startY = y;
				}
				if (state != REFRESHING && isRecored) {
					int pulled = (y - startY) / RATIO;
					if (y - startY <= 0) {
						setState(DONE);
					} else {
						// 拉出头部后保持在第0行，头部随手指露出
						setSelection(0);
						setState(pulled >= headContentHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH);
						headView.setPadding(0, pulled - headContentHeight, 0, 0);
					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (state == PULL_TO_REFRESH) {
					setState(DONE);
				} else if (state == RELEASE_TO_REFRESH) {
					setState(REFRESHING);
					if (refreshListener != null) {
						refreshListener.onRefresh();
					}
				}
				isRecored = false;
				break;
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 刷新完成，收起刷新头并记下更新时间
	 */
	public void onRefreshComplete() {
		setState(DONE);
		setLastUpdated();
	}

	private void setLastUpdated() {
		lastUpdatedTextView.setText(getContext().getString(R.string.p2refresh_refresh_lasttime)
				+ new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
	}

	private void setState(int newState) {
		state = newState;
		progressBar.setVisibility(state == REFRESHING ? View.VISIBLE : View.GONE);
		arrowImageView.setVisibility(state == REFRESHING ? View.GONE : View.VISIBLE);
		// 松开可刷新时箭头朝上
		arrowImageView.setRotation(state == RELEASE_TO_REFRESH ? 180 : 0);
		switch (state) {
		case RELEASE_TO_REFRESH:
			tipsTextView.setText(R.string.p2refresh_release_refresh);
			break;
		case PULL_TO_REFRESH:
			tipsTextView.setText(R.string.p2refresh_pull_to_refresh);
			break;
		case REFRESHING:
			headView.setPadding(0, 0, 0, 0);
			tipsTextView.setText(R.string.p2refresh_doing_head_refresh);
			break;
		case DONE:
			headView.setPadding(0, -headContentHeight, 0, 0);
			tipsTextView.setText(R.string.p2refresh_pull_to_refresh);
			break;
		}
	}
}
