package com.valravel.adapter;

import android.content.Context;

import com.valravel.model.XK_QZSQ;

import java.util.List;

/**
 * 港口选择（历史），显示申请过的港口名称
 */
public class HistoryGKAdapter extends GridItemAdapter<XK_QZSQ> {

	public HistoryGKAdapter(Context context, List<XK_QZSQ> data) {
		super(context, data);
	}

	@Override
	protected String getText(XK_QZSQ bean) {
		return bean.getGKMC();
	}
}
