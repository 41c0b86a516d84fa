/*
 * Shows visa report records as a row of five time-range tabs over a ViewPager whose pages are list
 * fragments, one per range. Each page gets its range number and the visa type taken from this
 * fragment's arguments. initView runs once the views are injected: it sizes the tabs from the
 * screen width, builds tabs and pages together in one loop, then wires the pager. Tab clicks and
 * page changes both end in setstep, which recolors the tabs, while the page listener slides the
 * underline image img_hsv_bottom by one tab width per page.
 */
package com.valravel.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.adapter.MyFragmentPageAdapter;
import com.valravel.app.AppContext;
import com.valravel.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.aty_visa_report_list)
public class VisaReportRecordFm extends Fragment {

    @ViewById(R.id.vp_visareport_list)
    ViewPager vp_visareport_list;

    @ViewById(R.id.hsv_view_visa)
    HorizontalScrollView hsv_view_visa;
    @ViewById(R.id.img_hsv_bottom)
    ImageView img_hsv_bottom;
    @ViewById(R.id.hsv_content_visa)
    LinearLayout hsv_content_visa;

    /**
     * Tab labels in page order; setstep indexes into this list with the page number, so it must
     * stay parallel to fragments.
     */
    private ArrayList<TextView> textViews = new ArrayList<TextView>();
    private AppContext appContext;
    private int mScreenWidth;
    /**
     * 每个标签的宽度
     */
    private int item_width;

    /**
     * Number of tabs visible across the screen at once, 5, 4 or 2, chosen from the width in
     * initView; item_width is the screen width divided by it.
     */
    private int scale;

    private ArrayList<Fragment> fragments;

    private int TimeTye; //时间类型

    // 签证类型
    private int visaType = 0;

    @AfterViews
    void initView() {
        appContext = AppContext.getInstance();
        Bundle bd = getArguments();
        if (bd != null) {
            // Without arguments visaType stays 0, and that value is passed to every page.
            visaType = bd.getInt("visaType");
        }

        mScreenWidth = this.getResources().getDisplayMetrics().widthPixels; // 获取屏幕分辨率宽度

        // Width thresholds are in pixels: 720 px gives scale 5 and item_width (int)(144.0 + 0.5) =
        // 144, 540 px gives 4 and 135, and 400 px gives 2 and 200. The three branches cover every
        // width, so item_width is always set.
        if (mScreenWidth >= 620) {
            scale = 5;
        } else if (mScreenWidth < 620 && mScreenWidth >= 480) {
            scale = 4;
        } else if (mScreenWidth < 480) {
            scale = 2;
        }
        // 设置头部条目的宽度
        switch (scale) {
            case 2:
                item_width = (int) (mScreenWidth / 2.0 + 0.5);
                break;
            case 4:
                item_width = (int) (mScreenWidth / 4.0 + 0.5);
                break;
            case 5:
                item_width = (int) (mScreenWidth / 5.0 + 0.5);
                break;
        }
        // 设置滑动条的宽度
        img_hsv_bottom.getLayoutParams().width = item_width;
        // 头部条目
        List<String> titlelist = new ArrayList<String>();
        // Label index i becomes TimeType i + 1 for its page, so this order fixes which value, 1 to
        // 5, each page receives.
        titlelist.add("本周");
        titlelist.add("本月");
        titlelist.add("近一个月");
        titlelist.add("近二个月");
        titlelist.add("近三个月");
        // 设置头部条目
        fragments = new ArrayList<Fragment>();
        for (int i = 0; i < titlelist.size(); i++) {
            // 此处适用像素密度
            RelativeLayout rl = new RelativeLayout(getActivity());
            TextView tv = new TextView(getActivity());
            tv.setText(titlelist.get(i));
            tv.setTextColor(appContext.getResources().getColor(R.color.txt_normal));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textViews.add(tv);

            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp2.addRule(RelativeLayout.CENTER_IN_PARENT);
            rl.addView(tv, lp2);
            // Each tab cell is item_width wide, so tab boundaries fall on multiples of item_width,
            // which the underline offsets rely on.
            switch (scale) {
                case 2:
                    hsv_content_visa.addView(rl, (int) (mScreenWidth / 2.0 + 0.5), (int) (DensityUtil
                            .px2dip(getActivity(), DensityUtil.dip2px(getActivity(), 80))));
                    break;
                case 4:
                    hsv_content_visa.addView(rl, (int) (mScreenWidth / 4.0 + 0.5), (int) (DensityUtil
                            .px2dip(getActivity(), DensityUtil.dip2px(getActivity(), 80))));
                    break;
                case 5:
                    hsv_content_visa.addView(rl, (int) (mScreenWidth / 5.0 + 0.5), (int) (DensityUtil
                            .px2dip(getActivity(), DensityUtil.dip2px(getActivity(), 80))));
                    break;
            }

            rl.setOnClickListener(secondTabclick);
            // The tag holds the tab's index, which secondTabclick reads back as the page to show.
            rl.setTag(i);
            Log.d("visaType", visaType + "");
            Fragment myListFm = new VisaReportListFm_();

            Bundle typebd = new Bundle();
            // TimeType is passed as a string, 1 for the first tab through 5 for the last.
            typebd.putString("TimeType", (i + 1) + "");
            typebd.putInt("visaType", visaType);
            myListFm.setArguments(typebd);
            fragments.add(myListFm);

        }

        MyFragmentPageAdapter mAdapter = new MyFragmentPageAdapter(this.getChildFragmentManager(), titlelist, fragments);

        vp_visareport_list.setAdapter(mAdapter);
        mAdapter.setFragments(fragments);
        // A limit of 5 keeps all five pages attached, so switching tabs does not destroy their
        // fragments.
        vp_visareport_list.setOffscreenPageLimit(5);
        vp_visareport_list.setOnPageChangeListener(pageChangeListener);
        // Colors the tab of the pager's current page as selected before any user input arrives.
        setstep(vp_visareport_list.getCurrentItem());

    }

    private View.OnClickListener secondTabclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Highlights the tab first and then moves the pager; if the page changes,
            // onPageSelected calls setstep again and moves the underline.
            int position = (Integer) v.getTag();
            setstep(position);
            vp_visareport_list.setCurrentItem((Integer) v.getTag());
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        // endPosition and beginPosition are the underline's x offsets in pixels; each new
        // animation starts from beginPosition, so they must track where the image was last drawn.
        private int endPosition;
        private int beginPosition;
        private int currentFragmentIndex;
        private boolean isEnd;

        @Override
        public void onPageSelected(int position) {
            // Zero-duration animations with fillAfter make the underline jump and stay there; for
            // example, page 2 with item_width 144 lands at x = 288.
            Animation mAnimation = new TranslateAnimation(endPosition, item_width * position, 0, 0);
            beginPosition = item_width * position;
            currentFragmentIndex = position;
            if (mAnimation != null) {
                mAnimation.setFillAfter(true);
                mAnimation.setDuration(0);
                img_hsv_bottom.startAnimation(mAnimation);
                // Scrolls the strip so the tab before the selected one sits at the left edge,
                // which keeps its neighbour in view.
                hsv_view_visa.smoothScrollTo((currentFragmentIndex - 1) * item_width, 0);
            }
            setstep(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            // The underline follows the finger only while dragging; once settling begins, isEnd
            // blocks these updates and onPageScrollStateChanged places the underline instead.
            if (!isEnd) {
                if (currentFragmentIndex == position)// 左滑
                {
                    // Moving toward the next page: with item_width 144, index 1 and offset 0.25,
                    // endPosition = 144 + 36 = 180.
                    endPosition = item_width * currentFragmentIndex + (int) (item_width * positionOffset);
                }
                if (currentFragmentIndex == position + 1)// 向右
                {
                    // Moving back, position is one less than the index and the offset counts down:
                    // index 1 with offset 0.25 gives 144 - 108 = 36.
                    endPosition = item_width * currentFragmentIndex - (int) (item_width * (1 - positionOffset));
                }

                Animation mAnimation = new TranslateAnimation(beginPosition, endPosition, 0, 0);
                mAnimation.setFillAfter(true);
                mAnimation.setDuration(0);
                img_hsv_bottom.startAnimation(mAnimation);
                hsv_view_visa.invalidate();
                // The next frame starts where this one ended.
                beginPosition = endPosition;

            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // 1开始拖动，2松手后自动滑动
            if (state == 1) {
                isEnd = false;
            } else if (state == 2) {
                isEnd = true;
                beginPosition = currentFragmentIndex * item_width;
                // If the page did not change, the underline may have stopped part-way, so it is
                // snapped back onto the current tab; index 2 with width 144 gives x = 288.
                if (vp_visareport_list.getCurrentItem() == currentFragmentIndex) {
                    img_hsv_bottom.clearAnimation();
                    Animation animation = new TranslateAnimation(endPosition, currentFragmentIndex * item_width, 0, 0);
                    animation.setFillAfter(true);
                    animation.setDuration(1);
                    img_hsv_bottom.startAnimation(animation);
                    hsv_view_visa.invalidate();
                    endPosition = currentFragmentIndex * item_width;
                }
            }
        }
    };

    /**
     * 高亮当前选中的标签
     *
     * @param p
     */
    private void setstep(int p) {
        // Only the label at p gets the layout_head color; a p outside the list leaves every label
        // in txt_normal.
        for (int i = 0; i < textViews.size(); i++) {
            if (i == p) {
                textViews.get(i).setTextColor(appContext.getResources().getColor(R.color.layout_head));
            } else {
                textViews.get(i).setTextColor(appContext.getResources().getColor(R.color.txt_normal));
            }
        }
    }

}
