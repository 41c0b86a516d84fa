package com.valravel.adapter;

import android.content.Context;

import com.valravel.model.JC_BW;

import java.util.List;

/**
 * 泊位选择（全部），显示泊位名称
 */
public class BwSelectAdapter extends GridItemAdapter<JC_BW> {

	public BwSelectAdapter(Context context, List<JC_BW> data) {
		super(context, data);
	}

	@Override
	protected String getText(JC_BW bean) {
		return bean.getBWMC();
	}
}
