package com.valravel.adapter;

import android.content.Context;

import com.valravel.model.XK_QZSQ;

import java.util.List;

/**
 * 泊位选择（历史），显示申请过的停靠泊位
 */
public class HistoryBWAdapter extends GridItemAdapter<XK_QZSQ> {

	public HistoryBWAdapter(Context context, List<XK_QZSQ> data) {
		super(context, data);
	}

	@Override
	protected String getText(XK_QZSQ bean) {
		return bean.getTKBW();
	}
}
