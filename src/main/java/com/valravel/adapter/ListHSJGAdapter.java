package com.valravel.adapter;

import android.content.Context;

import com.valravel.model.JC_HSJG;

import java.util.List;

/**
 * 海事机构选择（全部），显示机构中文简称
 */
public class ListHSJGAdapter extends GridItemAdapter<JC_HSJG> {

	public ListHSJGAdapter(Context context, List<JC_HSJG> data) {
		super(context, data);
	}

	@Override
	protected String getText(JC_HSJG bean) {
		return bean.getZWJC();
	}
}
