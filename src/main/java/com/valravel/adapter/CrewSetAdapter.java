/*
 * Adapts a list of ShipCrewBean into rows that show each crew member's XM and CSZW values, and
 * each row has a delete area. Clicks on that area are not handled here. They go to the
 * ListItemClickHelp callback with the clicked view, the list, the row position and this adapter,
 * so the callback decides what to remove and when to refresh. The list is held by reference, so
 * the caller's changes show after notifyDataSetChanged.
 */
package com.valravel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.interfaces.ListItemClickHelp;
import com.valravel.model.ShipCrewBean;

import java.util.List;

/**
 * 设置船员
 */
public class CrewSetAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<ShipCrewBean> data;
	private ListItemClickHelp callback; // 回调

	public CrewSetAdapter(Context context, List<ShipCrewBean> data,
			ListItemClickHelp callback) {
		super();
		this.context = context;
		this.data = data;
		this.callback = callback;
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
		ItemView itemview = new ItemView();
		if (convertView == null) {
			itemview = new ItemView();
			convertView = inflater.inflate(R.layout.item_add_sailor, null);
			itemview.llayout_delete = (LinearLayout) convertView
					.findViewById(R.id.llayout_delete);
			itemview.txt_crew_name = (TextView) convertView
					.findViewById(R.id.txt_crew_name);
			itemview.txt_duty = (TextView) convertView
					.findViewById(R.id.txt_duty);
			convertView.setTag(itemview); // 为view设置标签
		} else {
			itemview = (ItemView) convertView.getTag();
		}
		// The bean is stored as the tag of both the name view and the delete area, so a handler
		// given the delete view can read the row's bean through getTag without using the position.
		itemview.txt_crew_name.setTag(data.get(position));
		ShipCrewBean bean = data.get(position);
		itemview.txt_crew_name.setText(bean.getXM());
		itemview.txt_duty.setText(bean.getCSZW());
		itemview.llayout_delete.setTag(data.get(position));
		// A new listener is attached on every bind, so a recycled row reports its current position
		// rather than the one it had when first inflated.
		itemview.llayout_delete.setOnClickListener(new lvButtonListener(
				position, parent));
		return convertView;
	}

	static class ItemView {
		public TextView txt_crew_name;
		public TextView txt_duty;
		public LinearLayout llayout_delete;
	}

	class lvButtonListener implements View.OnClickListener {
		private int position;
		private ViewGroup parent;

		lvButtonListener(int pos, ViewGroup p) {
			position = pos;
			parent = p;
		}

		@Override
		public void onClick(View v) {
			callback.onListItemClick(v, parent, position, CrewSetAdapter.this);
		}
	}
}
