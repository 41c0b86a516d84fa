/*
 * Rebooking screen with four swipeable pages, each also reachable through its own button, and a
 * bottom bar image that follows the current page. The buttons call setCurrentItem, which fires
 * onPageSelected, so swiping and tapping both update the bar in one place. The title is gettype()
 * followed by a fixed suffix, and the back control reopens VisaMenuActivity and finishes this
 * screen.
 */
package com.valravel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.adapter.MyPageAdapter;
import com.valravel.app.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：改签页面
 */
public class VisaChangeJZXActivity extends BaseActivity implements View.OnClickListener,
		ViewPager.OnPageChangeListener {

	private TextView backToVisaMenu;
	private ImageView ivBottomBar;
	private Button btn1, btn2, btn3, btn4;
	private ViewPager viewPager;
	private View view1, view2, view3, view4;
	/**
	 * Pages in display order; an index in this list is the position used by the buttons and by
	 * onPageSelected.
	 */
	private List<View> views;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.visa_change_main);

		initUI();
	}

	/**
	 * 初始化函数，绑定控件
	 */
	private void initUI() {
		ivBottomBar = (ImageView) this
				.findViewById(R.id.iv_bottombar_visa_change);

		backToVisaMenu = (TextView) findViewById(R.id.back_from_visa_change);
		backToVisaMenu.setText(gettype()+"改签");
		btn1 = (Button) findViewById(R.id.btn1_visa_change);
		btn2 = (Button) findViewById(R.id.btn2_visa_change);
		btn3 = (Button) findViewById(R.id.btn3_visa_change);
		btn4 = (Button) findViewById(R.id.btn4_visa_change);
		viewPager = (ViewPager) findViewById(R.id.vPager_visa_change);
		views = new ArrayList<View>();
		// 引入window类的布局装载器
		LayoutInflater inflater = getLayoutInflater();
		// Pages are inflated without a parent; MyPageAdapter receives the list to page through.
		view1 = inflater.inflate(R.layout.visa_change_in_view1, null);
		view2 = inflater.inflate(R.layout.visa_change_in_view2, null);
		view3 = inflater.inflate(R.layout.visa_change_in_view3, null);
		view4 = inflater.inflate(R.layout.visa_change_in_view4, null);
		views.add(view1);
		views.add(view2);
		views.add(view3);
		views.add(view4);
		viewPager.setAdapter(new MyPageAdapter(views));
		viewPager.setOnPageChangeListener(this);

		backToVisaMenu.setOnClickListener(this);
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		btn3.setOnClickListener(this);
		btn4.setOnClickListener(this);
	
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		// Positions 0 to 3 match the four pages; any other position leaves the image unchanged.
		switch (position) {
		case 0:
			ivBottomBar.setImageResource(R.drawable.u533);
			break;
		case 1:
			ivBottomBar.setImageResource(R.drawable.u799);
			break;
		case 2:
			ivBottomBar.setImageResource(R.drawable.u115);
			break;
		case 3:
			ivBottomBar.setImageResource(R.drawable.u245);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_from_visa_change:
			// Starts a new VisaMenuActivity rather than going back, then finishes this one so it
			// does not stay in the back stack.
			Intent in = new Intent(this,VisaMenuActivity.class);
			startActivity(in);
			finish();
			break;
		case R.id.btn1_visa_change:
			// Changing the page fires onPageSelected, which swaps the bottom bar image.
			viewPager.setCurrentItem(0);
			break;
		case R.id.btn2_visa_change:
			viewPager.setCurrentItem(1);
			break;
		case R.id.btn3_visa_change:
			viewPager.setCurrentItem(2);
			break;
		case R.id.btn4_visa_change:
			viewPager.setCurrentItem(3);
			break;

		default:
			break;
		}

	}

}
