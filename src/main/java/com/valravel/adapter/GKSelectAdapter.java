package com.valravel.adapter;

import android.content.Context;

import com.valravel.model.JC_GK;

import java.util.List;

/**
 * 港口选择（全部），显示港口名称
 */
public class GKSelectAdapter extends GridItemAdapter<JC_GK> {

	public GKSelectAdapter(Context context, List<JC_GK> data) {
		super(context, data);
	}

	@Override
	protected String getText(JC_GK bean) {
		return bean.getGKMC();
	}
}
