/*
 * Two-tab header over a ViewPager inside WelfareFragment: page 0 holds DanjinquanFragment and page
 * 1 holds YhqLingFragment. Header clicks and switchTab both go through selectTab, which restyles
 * the old and new tab and moves the pager. A TabPageChangeListener is attached as the pager's
 * page-change listener. currentTab alone records which tab is highlighted. initView must run
 * before initData, since initData uses the pager found there.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarolin.sdk.adapter.MyPagerAdapter;
import com.brarolin.sdk.fragment.DanjinquanFragment;
import com.brarolin.sdk.fragment.WelfareFragment;
import com.brarolin.sdk.fragment.YhqLingFragment;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.utils.MResourceUtils;
import androidx.viewpager.widget.ViewPager;

public class TabPagerView extends BaseView implements View.OnClickListener {
    private WelfareFragment hostFragment;
    private LinearLayout firstTabLayout, secondTabLayout;
    private TextView firstTabText, secondTabText;
    private View firstTabLine, secondTabLine;
    /**
     * Index of the highlighted tab. It starts at 0, matching the pager's first item.
     */
    private int currentTab = 0;
    private ViewPager viewPager;
    /**
     * Raw SparseArray mapping page index to fragment, handed to MyPagerAdapter.
     */
    private SparseArray fragments = new SparseArray();

    public TabPagerView(Context mContext, WelfareFragment hostFragment) {
        super(mContext);
        this.hostFragment = hostFragment;
    }

    private void selectTab(int selectIndex) {
        // Selecting the current tab returns before any restyling or pager change.
        if (currentTab == selectIndex) {
            return;
        }

        // The old tab is reset first: plain white text, with its underline hidden but still taking
        // space.
        if (currentTab == 0) {
            firstTabText.getPaint().setFakeBoldText(false);
            firstTabText.setTextColor(MResourceUtils.getColor(mContext, "color_white"));
            firstTabLine.setVisibility(View.INVISIBLE);
        } else if (currentTab == 1) {
            secondTabText.getPaint().setFakeBoldText(false);
            secondTabText.setTextColor(MResourceUtils.getColor(mContext, "color_white"));
            secondTabLine.setVisibility(View.INVISIBLE);
        }

        // An index other than 0 or 1 highlights no tab, but is still stored and passed to the
        // pager.
        if (selectIndex == 0) {
            firstTabText.getPaint().setFakeBoldText(true);
            firstTabText.setTextColor(MResourceUtils.getColor(mContext, "color_theme"));
            firstTabLine.setVisibility(View.VISIBLE);
        } else if (selectIndex == 1) {
            secondTabText.getPaint().setFakeBoldText(true);
            secondTabText.setTextColor(MResourceUtils.getColor(mContext, "color_theme"));
            secondTabLine.setVisibility(View.VISIBLE);
        }
        currentTab = selectIndex;
        // currentTab is set before setCurrentItem, so a page-change callback that reaches
        // selectTab with the same index stops at the guard.
        viewPager.setCurrentItem(selectIndex);
    }

    public void switchTab(int tab) {
        selectTab(tab);
    }

    @Override
    public void initData() {
        fragments.clear();
        fragments.put(0, DanjinquanFragment.newInstance());
        fragments.put(1, YhqLingFragment.newInstance());
        // The limit equals the page count (2), so both fragments stay alive while off screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
        // Pages are managed by the host's child fragment manager, which ties them to
        // WelfareFragment.
        viewPager.setAdapter(new MyPagerAdapter(hostFragment.getChildFragmentManager(), fragments, null));
        // selectTab is not called here, so the first tab keeps the look the inflated layout gives
        // it.
        viewPager.setCurrentItem(0);
    }

    @Override
    public void initView() {
        firstTabLayout = MResourceUtils.getView(mView, "lin_1");
        secondTabLayout = MResourceUtils.getView(mView, "lin_2");

        firstTabText = MResourceUtils.getView(mView, "txt_1");
        secondTabText = MResourceUtils.getView(mView, "txt_2");

        firstTabLine = MResourceUtils.getView(mView, "line_1");
        secondTabLine = MResourceUtils.getView(mView, "line_2");

        viewPager = MResourceUtils.getView(mView, "viewpager");

        firstTabLayout.setOnClickListener(this);
        secondTabLayout.setOnClickListener(this);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {

    }

    @Override
    public void onClick(View v) {
        int selectTab;
        if (v.getId() == firstTabLayout.getId()) {
            selectTab = 0;
        } else if (v.getId() == secondTabLayout.getId()) {
            selectTab = 1;
        } else {
            // Clicks from any other view are ignored.
            return;
        }
        selectTab(selectTab);
    }
}
