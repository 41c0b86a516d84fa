package com.valravel.adapter;

import android.content.Context;

import com.valravel.model.XK_QZSQ;

import java.util.List;

/**
 * 海事机构选择（历史），显示申请过的受理机构名称
 */
public class HistoryJGAdapter extends GridItemAdapter<XK_QZSQ> {

	public HistoryJGAdapter(Context context, List<XK_QZSQ> data) {
		super(context, data);
	}

	@Override
	protected String getText(XK_QZSQ bean) {
		return bean.getSLJGMC();
	}
}
