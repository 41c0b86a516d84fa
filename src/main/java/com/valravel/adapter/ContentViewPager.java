package com.valravel.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 内容ViewPager，在布局中使用（页内还嵌有按时间分页的ViewPager）
 */
public class ContentViewPager extends ViewPager {

	public ContentViewPager(Context context) {
		super(context);
	}

	public ContentViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
