/*
 * Shows three titled tabs in a horizontally scrolling strip above a ViewPager of three record
 * fragments. A bottom indicator image slides under the selected tab. Tab width comes from the
 * screen width, and the indicator is given the same width, so every offset is a multiple of
 * item_width. Tapping a tab and swiping a page both move the ViewPager and recolor the titles
 * through setstep. The page listener moves the indicator with zero-length translate animations
 * that follow the swipe offset.
 */
package com.valravel.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.adapter.ContentViewPager;
import com.valravel.adapter.MyFragmentPageAdapter;
import com.valravel.app.AppContext;
import com.valravel.app.BaseActivity;
import com.valravel.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.aty_visa_report_record)
public class VisaReportRecordActivity extends BaseActivity{
	@ViewById(R.id.hsv_view_visa)
	HorizontalScrollView hsv_view_visa;
	@ViewById(R.id.hsv_content_visa)
	LinearLayout hsv_content_visa;
	@ViewById(R.id.vp_visareport_content)
	ContentViewPager vp_visareport_content;
	@ViewById(R.id.img_hsv_bottom)
	ImageView img_hsv_bottom;
	@ViewById(R.id.btn_visa_reports_back)Button btn_visa_reports_back;
	/**
	 * Indexed like the tabs and pages, so setstep can color the title at a page index.
	 */
	private ArrayList<TextView> textViews = new ArrayList<TextView>();
	private AppContext appContext;
	// fragment对象集合
	private ArrayList<Fragment> fragments;
	private int item_width; // 滑动指针的宽度
	private int mScreenWidth;
	private int scale;
	private int atytype = 0;
	private int TimeTye;
	
	@AfterViews
	void initView() {
		appContext=AppContext.getInstance();
		mScreenWidth = this.getResources().getDisplayMetrics().widthPixels;

		btn_visa_reports_back.setText(gettype() + "记录");

		// Tab width rules: 720 px wide gives scale 5 and 240 px tabs (720/3.0+0.5); 540 px gives
		// scale 4 and 270 px tabs; 400 px gives scale 2 and 200 px tabs.
		if (mScreenWidth >= 620) {
			scale = 5;
		} else if (mScreenWidth < 620 && mScreenWidth >= 480) {
			scale = 4;
		} else if (mScreenWidth < 480) {
			scale = 2;
		}

		switch (scale) {
		case 2:
			item_width = (int) ((mScreenWidth / 2.0) + 0.5);
			break;
		case 4:
			item_width = (int) ((mScreenWidth / 2.0) + 0.5);
			break;
		case 5:
			item_width = (int) ((mScreenWidth / 3.0) + 0.5);
			break;
		}
		// Matching the indicator to the tab width lets item_width * position line up with tab
		// position.
		img_hsv_bottom.getLayoutParams().width = item_width;

		
		List<String> titlelist = new ArrayList<String>();
		titlelist.add(gettype() + "记录");
		titlelist.add("变更记录");
		titlelist.add("撤销记录");
		fragments = new ArrayList<Fragment>();
		for (int i = 0; i < titlelist.size(); i++) {
			RelativeLayout layout = new RelativeLayout(this);
			TextView view1 = new TextView(this);
			view1.setText(titlelist.get(i));
			view1.setTextColor(appContext.getResources().getColor(
					R.color.txt_normal));
			view1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			textViews.add(view1);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			layout.addView(view1, params);
			switch (scale) {
			case 2:
				hsv_content_visa.addView(layout,
						(int) ((mScreenWidth / 2.0) + 0.5), DensityUtil.px2dip(
								this, DensityUtil.dip2px(this, 80)));
				break;
			case 4:
				hsv_content_visa.addView(layout,
						(int) ((mScreenWidth / 2.0) + 0.5), DensityUtil.px2dip(
								this, DensityUtil.dip2px(this, 80)));
				break;
			case 5:
				hsv_content_visa.addView(layout,
						(int) ((mScreenWidth / 3.0) + 0.5), DensityUtil.px2dip(
								this, DensityUtil.dip2px(this, 80)));
				break;
			}
			layout.setOnClickListener(secondTabclick);
			// The index read back by secondTabclick to pick the page.
			layout.setTag(i);
			// 实例化fragment 并将其放入数组中
			Fragment fragment = new VisaReportRecordFm_();
			Bundle bundle = new Bundle();
			// Each fragment receives its tab index, 0 to 2, as "visaType".
			bundle.putInt("visaType", i);
			fragment.setArguments(bundle);
			fragments.add(fragment);
		}

		MyFragmentPageAdapter fAdapter = new MyFragmentPageAdapter(
				getSupportFragmentManager(), titlelist, fragments);
		vp_visareport_content.setAdapter(fAdapter);
		fAdapter.setFragments(fragments);
		// Keeps all three pages created while switching between them.
		vp_visareport_content.setOffscreenPageLimit(3);
		vp_visareport_content.setOnPageChangeListener(pageChangeListener);
		// Highlights the first title at start, matching page 0.
		setstep(0);
	}
	
	
	@Override
	public void doBack(View view) {
		onBackPressed();
	}

	private View.OnClickListener secondTabclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int i = (Integer) v.getTag();
			setstep(i);
			vp_visareport_content.setCurrentItem(((Integer) v.getTag()));
		}
	};

	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		// beginPosition and endPosition are indicator x offsets in pixels; isEnd stops drag
		// tracking once the pager starts settling.
		private int currentFragmentIndex;
		private int beginPosition;
		private int endPosition;
		private boolean isEnd;

		@Override
		public void onPageSelected(int position) {
			// Jumps the indicator from its last tracked offset to the selected tab, e.g. width 270
			// and position 2 give 540. The strip then scrolls so one tab-width of space is left
			// before the selected tab.
			Animation mAnimation = new TranslateAnimation(endPosition,
					(item_width) * position, 0, 0);
			beginPosition = item_width * position;
			currentFragmentIndex = position;
			if (mAnimation != null) {
				mAnimation.setFillAfter(true);
				mAnimation.setDuration(0);
				img_hsv_bottom.startAnimation(mAnimation);
				hsv_view_visa.smoothScrollTo(
						(currentFragmentIndex - 1) * item_width, 0);
			}
			setstep(position);
		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
			if (!isEnd) {
				// Offset 0.5 with width 270 from tab 1 gives 270 + 135 = 405 going right, or 270 -
				// 135 = 135 going left.
				if (currentFragmentIndex == position) // 向右滑动
				{
					endPosition = (item_width) * currentFragmentIndex
							+ (int) ((item_width) * positionOffset);
				}
				if (currentFragmentIndex == position + 1) // 向左滑动
				{
					endPosition = (item_width) * currentFragmentIndex
							- (int) ((item_width) * (1 - positionOffset));
				}
				Animation mAnimation = new TranslateAnimation(beginPosition,
						endPosition, 0, 0);
				mAnimation.setFillAfter(true);
				mAnimation.setDuration(0);
				img_hsv_bottom.startAnimation(mAnimation);
				hsv_view_visa.invalidate();
				beginPosition = endPosition;
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// State 1 is dragging and 2 is settling, as defined by ViewPager.
			if (state == 1) {
				isEnd = false;
			} else if (state == 2) {
				isEnd = true;
				beginPosition = item_width * currentFragmentIndex;
				// When the swipe ends on the same page, the indicator snaps back to that tab's
				// offset.
				if (vp_visareport_content.getCurrentItem() == currentFragmentIndex)// 未跳入下一个界面
				{
					img_hsv_bottom.clearAnimation();
					Animation mAnimation = new TranslateAnimation(endPosition,
							item_width * currentFragmentIndex, 0, 0);// 平移动画
					mAnimation.setFillAfter(true);// 动画终止时停留在最后一帧，不然会回滚
					mAnimation.setDuration(1);
					img_hsv_bottom.startAnimation(mAnimation);
					hsv_view_visa.invalidate();
					endPosition = item_width * currentFragmentIndex;
				}
			}
		}
	};

	/**
	 * Colors the title at number as selected and all others as normal; a number out of range
	 * leaves every title normal.
	 */
	private void setstep(int number) {
		for (int i = 0; i < textViews.size(); i++) {
			if (i == number) {
				textViews.get(i).setTextColor(
						appContext.getResources().getColor(
								R.color.layout_head));
			} else {
				textViews.get(i).setTextColor(
						appContext.getResources().getColor(R.color.txt_normal));
			}
		}
	}

}
