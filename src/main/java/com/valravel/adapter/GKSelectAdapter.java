package com.valravel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.model.JC_GK;

import java.util.List;

/**
 * 港口选择（全部），显示港口名称
 */
public class GKSelectAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<JC_GK> data;

	public GKSelectAdapter(Context context, List<JC_GK> data) {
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
		JC_GK bean = data.get(position);
		textv_gridview_item.setText(bean.getGKMC());
		// 选中时从文字控件的标签取回该条数据
		textv_gridview_item.setTag(bean);
		return convertView;
	}
}
