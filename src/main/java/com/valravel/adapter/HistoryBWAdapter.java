package com.valravel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.model.XK_QZSQ;

import java.util.List;

/**
 * 泊位选择（历史），显示申请过的停靠泊位
 */
public class HistoryBWAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<XK_QZSQ> data;

	public HistoryBWAdapter(Context context, List<XK_QZSQ> data) {
		super();
		this.data = data;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.gridview_item, null);
		}
		TextView textv_gridview_item = (TextView) convertView
				.findViewById(R.id.textv_gridview_item);
		XK_QZSQ bean = data.get(position);
		textv_gridview_item.setText(bean.getTKBW());
		// 选中时从文字控件的标签取回该条数据
		textv_gridview_item.setTag(bean);
		return convertView;
	}
}
