package com.valravel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valravel.R;

import java.util.List;

/**
 * 选择界面的网格适配器：每项一个文字（gridview_item），标签上带该条数据
 */
public abstract class GridItemAdapter<T> extends BaseAdapter {
	private LayoutInflater inflater;
	private List<T> data;

	public GridItemAdapter(Context context, List<T> data) {
		super();
		this.data = data;
		inflater = LayoutInflater.from(context);
	}

	/** 该条数据显示的文字 */
	protected abstract String getText(T bean);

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
		T bean = data.get(position);
		textv_gridview_item.setText(getText(bean));
		// 选中时从文字控件的标签取回该条数据
		textv_gridview_item.setTag(bean);
		return convertView;
	}
}
