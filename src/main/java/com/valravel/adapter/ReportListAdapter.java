/*
 * Adapts a list of ReportListBean into rows that show the SQDBH, QZLX, SQSJ, ZT and SLJG values of
 * each record. Rows are recycled through the ItemView tag, so each bind only sets text. QZLX is
 * the only field that is interpreted rather than copied: it chooses both the label and its color.
 */
package com.valravel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.model.ReportListBean;

import java.util.List;

/** 船员常规管理 申请管理  列表 */
@SuppressLint("ResourceAsColor")
public class ReportListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<ReportListBean> data;
	private int atytype;// 标记界面类型
	/**
	 * The data list is held by reference, so the caller edits it and then calls
	 * notifyDataSetChanged to refresh. The context is kept so getView can look up colors.
	 */
	public ReportListAdapter(Context context, List<ReportListBean> data,
			int atytype) {
		super();
		this.context = context;
		this.data = data;
		this.atytype = atytype;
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

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemView itemview = new ItemView();
		if (convertView == null) {
			itemview = new ItemView();
			convertView = inflater.inflate(R.layout.item_report_list,
					null);
			//申请单编号
			itemview.txt_report_no = (TextView) convertView.findViewById(R.id.txt_report_no);
			//签证类型
			itemview.txt_report_type = (TextView) convertView.findViewById(R.id.txt_report_type);
			//申请时间
			itemview.txt_report_time = (TextView) convertView.findViewById(R.id.txt_report_time);
			//当前状态
			itemview.txt_report_state = (TextView) convertView.findViewById(R.id.txt_report_state);
			//受理机构
			itemview.txt_report_org = (TextView) convertView.findViewById(R.id.txt_report_org);
			
			convertView.setTag(itemview); // 为view设置标签
		} else {
			itemview = (ItemView) convertView.getTag();
		}
		
		// Every field is set on every bind, because a recycled row keeps showing the previous
		// record's values until they are overwritten.
		ReportListBean bean = data.get(position);
		
		itemview.txt_report_no.setText(bean.getSQDBH());
		// QZLX "0" shows 进港 in green and "1" shows 出港 in blue. Any other value clears the
		// text, so a recycled row does not keep what it showed before.
		try {
			// Resources.getColor throws if the color id is not found. The catch only logs, so the
			// label text set just before stays in place.
			if("0".equals(bean.getQZLX())){
				itemview.txt_report_type.setText("进港");
				//SETTEXTCOLOR
				int green = context.getResources().getColor(R.color.green);
				itemview.txt_report_type.setTextColor(green);
			}else if("1".equals(bean.getQZLX())){
				itemview.txt_report_type.setText("出港");
				int blue = context.getResources().getColor(R.color.blue);
				itemview.txt_report_type.setTextColor(blue);
			}else{
				itemview.txt_report_type.setText("");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// ZT, SQSJ and SLJG are shown exactly as received, with no formatting.
		itemview.txt_report_state.setText(bean.getZT());
		itemview.txt_report_time.setText(bean.getSQSJ());
		itemview.txt_report_org.setText(bean.getSLJG());
		return convertView;
	}

	/**
	 * Holds the five views that are found once at inflation and kept as the row's tag.
	 */
	static class ItemView {
		//申请单编号
		public TextView txt_report_no;
		//签证类型
		public TextView txt_report_type;
		//申请时间
		public TextView txt_report_time;
		//当前状态
		public TextView txt_report_state;
		//受理机构
		public TextView txt_report_org;
		
	}
}
