package com.valravel.adapter;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.valravel.R;

/**
 * 短信申报时选择运营商的弹出窗口（移动、联通、电信），点击运营商交给调用者的监听处理
 */
public class SelectOperatorWindow extends PopupWindow {
	private View mMenuView;

	public SelectOperatorWindow(Activity context, View.OnClickListener itemsOnClick) {
		super(context);
		mMenuView = LayoutInflater.from(context).inflate(R.layout.operator_list, null);
		mMenuView.findViewById(R.id.btn_cmcc).setOnClickListener(itemsOnClick);
		mMenuView.findViewById(R.id.btn_cnunicom).setOnClickListener(itemsOnClick);
		mMenuView.findViewById(R.id.btn_cntelecom).setOnClickListener(itemsOnClick);
		// 取消按钮只关闭窗口
		mMenuView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
		setContentView(mMenuView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0x00000000));
		// 点击选择框以外的区域关闭窗口
		mMenuView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				int top = mMenuView.findViewById(R.id.layout_pop).getTop();
				if (event.getAction() == MotionEvent.ACTION_UP && event.getY() < top) {
					dismiss();
				}
				return true;
			}
		});
	}
}
