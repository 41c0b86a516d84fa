package com.valravel.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.valravel.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期时间选择：弹出日期+时间选择框，确定后把 "yyyy-MM-dd HH:mm" 写入给定的文本控件
 */
public class TimeSelect {
	private Context context;
	private TextView textView;
	private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

	public TimeSelect(Context context, TextView textView) {
		this.context = context;
		this.textView = textView;
	}

	public void selectTime() {
		Calendar calendar = Calendar.getInstance();
		// 控件已有时间时从该时间开始选择，否则从当前时间开始
		try {
			calendar.setTime(format.parse(textView.getText().toString()));
		} catch (ParseException e) {
			// 非时间文本（如空），用当前时间
		}
		View view = LayoutInflater.from(context).inflate(R.layout.time_selsect, null);
		final DatePicker datePicker = (DatePicker) view.findViewById(R.id.date_picker);
		final TimePicker timePicker = (TimePicker) view.findViewById(R.id.time_picker);
		datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH), null);
		timePicker.setIs24HourView(true);
		timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
		new AlertDialog.Builder(context)
				.setTitle("选择时间")
				.setView(view)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						datePicker.clearFocus();
						timePicker.clearFocus();
						Calendar selected = Calendar.getInstance();
						selected.set(datePicker.getYear(), datePicker.getMonth(),
								datePicker.getDayOfMonth(), timePicker.getCurrentHour(),
								timePicker.getCurrentMinute(), 0);
						textView.setText(format.format(selected.getTime()));
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}
}
