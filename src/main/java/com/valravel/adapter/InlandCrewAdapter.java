/*
 * Adapts a list of ShipCrewBean into rows of XM, CSZW and SCRQ text. It uses the ViewHolder
 * pattern so that recycled rows skip the findViewById lookups. Rows have no click handling here;
 * the bean is kept as the name view's tag for code outside this adapter to read.
 */
package com.valravel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.model.ShipCrewBean;
import com.valravel.utils.StringUtils;

import java.util.List;

/**
 * 内河船员补录
 */
public class InlandCrewAdapter extends BaseAdapter {
	private static class ViewHolder {
		TextView txt_crew_name;// 姓名
		TextView txt_skipper;// 船上职务
		TextView txt_aboard_date;// 上船日期
	}

	private List<ShipCrewBean> mlist;
	private LayoutInflater inflater;

	public InlandCrewAdapter(Context context, List<ShipCrewBean> list) {
		this.mlist = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_inland_crew, null);
			viewHolder.txt_crew_name = (TextView) convertView.findViewById(R.id.txt_crew_name);
			viewHolder.txt_skipper = (TextView) convertView.findViewById(R.id.txt_skipper);
			viewHolder.txt_aboard_date = (TextView) convertView.findViewById(R.id.txt_aboard_date);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		ShipCrewBean bean = mlist.get(position);
		viewHolder.txt_crew_name.setTag(bean);
		// Appending "" turns a null value into the text "null" instead of passing null to setText.
		viewHolder.txt_crew_name.setText(bean.getXM() + "");// 姓名
		viewHolder.txt_skipper.setText(bean.getCSZW() + "");// 船上职务
		// When StringUtils.isEmpty reports SCRQ empty, the cell is blank. Otherwise only its first
		// ten characters are shown, and everything after them is dropped.
		String date = StringUtils.isEmpty(bean.getSCRQ()) ? "" : bean.getSCRQ().substring(0, 10) + "";
		viewHolder.txt_aboard_date.setText(date);//上船时间
		return convertView;
	}

}
