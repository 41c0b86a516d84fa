package com.valravel.interfaces;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/** 
 * @ClassName: ListItemClickHelp 
 * @Description: listView控件里item点击回调函数
 * @package com.valravel.interfaces 
 * @file ListItemClickHelp.java 
 *  
 */
public interface ListItemClickHelp {
	/**
	 * The implementer receives the clicked view, its parent, the row position and the adapter the
	 * caller passes in.
	 */
	void onListItemClick(View v, ViewGroup parent, int position, BaseAdapter adapter); // 这里定义的是一个接口回调 当listview中的组件被点击时会 设置position
}
