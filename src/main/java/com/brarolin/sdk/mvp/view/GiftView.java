/*
 * Builds a two-page ViewPager of GiftItemFragment instances (types 0 and 1) in the child fragment
 * manager of GiftFragment, and keeps the tab headers in step with it. selectTab is reached both
 * from header clicks and from the pager's page-change listener, so either way of switching styles
 * the same tab. initView must run before initData, which needs the pager and tab views.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarolin.sdk.adapter.MyPagerAdapter;
import com.brarolin.sdk.fragment.GiftFragment;
import com.brarolin.sdk.fragment.GiftItemFragment;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.utils.MResourceUtils;
import androidx.viewpager.widget.ViewPager;

/**
 * 礼包页：两个标签，0 可领取的礼包，1 已领取的礼包（复制礼包码），各是一个 GiftItemFragment
 */
public class GiftView extends BaseView implements View.OnClickListener {
    private GiftFragment giftFragment;
    private LinearLayout firstTabLayout, secondTabLayout;
    private TextView firstTabText, secondTabText;
    private View firstTabLine, secondTabLine;
    private ViewPager viewPager;
    /**
     * Raw SparseArray keyed by pager position and handed to MyPagerAdapter as its page source.
     */
    private SparseArray fragments = new SparseArray();

    public GiftView(Context context, GiftFragment giftFragment) {
        super(context);
        this.giftFragment = giftFragment;
    }

    private void selectTab(int index) {
        firstTabText.setTextColor(MResourceUtils.getColor(mContext, index == 0 ? "color_theme" : "color_white"));
        secondTabText.setTextColor(MResourceUtils.getColor(mContext, index == 1 ? "color_theme" : "color_white"));
        firstTabLine.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        secondTabLine.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        // When the pager itself triggered the call, its current item already equals index, so the
        // page is not set again.
        if (viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
        }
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
    public void initData() {
        // Clearing first means a repeated initData replaces both pages instead of mixing old and
        // new ones.
        fragments.clear();
        fragments.put(0, GiftItemFragment.newInstance(0));
        fragments.put(1, GiftItemFragment.newInstance(1));
        // A limit equal to the page count, here 2, keeps both pages alive when swiping between
        // them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        viewPager.setAdapter(new MyPagerAdapter(giftFragment.getChildFragmentManager(), fragments, null));
        // The pager already sits on page 0 here, so this call only styles the first header as
        // selected.
        selectTab(0);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == firstTabLayout.getId()) {
            selectTab(0);
        } else if (v.getId() == secondTabLayout.getId()) {
            selectTab(1);
        }
    }
}
