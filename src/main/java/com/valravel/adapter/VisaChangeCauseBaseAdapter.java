/*
 * Adapts a list of XX_GQYY into single-choice rows. Each row shows its GQYY text; the row whose
 * position equals currentID gets the u48 background and all others get u50. Callers change the
 * choice with setCurrentID and then call notifyDataSetChanged, because the new marker is drawn
 * only when rows are rebound.
 */
package com.valravel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.model.XX_GQYY;

import java.util.List;

public class VisaChangeCauseBaseAdapter extends BaseAdapter {
	/**
	 * Position of the chosen row. It starts at 0, so the first row appears chosen before any call
	 * to setCurrentID.
	 */
	int currentID = 0;

	class ViewHolder {
		ImageView img;
		TextView text;
	}

	private Context mContext;
	private List<XX_GQYY> mlist;
	private LayoutInflater inflater;
	public VisaChangeCauseBaseAdapter(Context c,List<XX_GQYY> list) {
		mContext = c;
		mlist   = list;
		inflater = LayoutInflater.from(c);
	}
	
	
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}


	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows instead of failing.
		int count = 0;
		if(mlist != null)
			count = mlist.size();
		
		return count;
	}

	@Override
	public Object getItem(int position) {
		
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder myHolder = null;
		if (convertView == null) {
			myHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.list_visa_cause, null);
			myHolder.img = (ImageView) convertView.findViewById(R.id.list_image);
			myHolder.text = (TextView)convertView.findViewById(R.id.list_text);
			convertView.setTag(myHolder);
		}
		else
			myHolder = (ViewHolder) convertView.getTag();
		
		myHolder.text.setText(mlist.get(position).getGQYY());
		if(position == currentID)
		{
			myHolder.img.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.u48));
		}
		else
		{
			myHolder.img.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.u50));
		}
		
		return convertView;
	}
	
	public void setCurrentID(int id){
		currentID = id;
	}
	
}
