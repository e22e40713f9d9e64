/*
 * Builds the recharge-centre coupon screen from a title, back and help buttons, two tab labels and
 * a ViewPager fed by MyPagerAdapter. initData fills a SparseArray with a single YhqPartFragment at
 * index 0 and attaches it through the parent fragment's child fragment manager. Tab taps and page
 * swipes both go through selectTab, which restyles the labels and moves the pager, and returns
 * early when the tab is already current. Back shows the pay page, and help opens the coupon
 * question page.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.adapter.MyPagerAdapter;
import com.brarolin.sdk.fragment.YhqFragment;
import com.brarolin.sdk.fragment.YhqPartFragment;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import androidx.viewpager.widget.ViewPager;

public class VoucherTabView extends BaseView implements View.OnClickListener {

    private TextView titleText;
    private ImageView backButton, helpButton;
    private TextView yesTab, noTab;
    private ViewPager pager;
    /**
     * Starts at 0 to match the first page, so selecting tab 0 at the start does nothing and the
     * initial label styles come from the layout.
     */
    private int currentTab = 0;

    /**
     * Keyed by tab index and passed to MyPagerAdapter as the source of pages.
     */
    private SparseArray fragments = new SparseArray();
    private YhqFragment parent;
    /**
     * The constructor's type and extra are passed unchanged to the tab fragment.
     */
    private String sourceType = "0", extra = "";

    public VoucherTabView(Context context, YhqFragment parent, String type, String extra) {
        super(context);
        this.parent = parent;

        this.sourceType = type;
        this.extra = extra;
    }

    @Override
    public void initData() {

        titleText.setText("充值中心");
        backButton.setOnClickListener(this);
        yesTab.setOnClickListener(this);
        noTab.setOnClickListener(this);
        helpButton.setOnClickListener(this);

        // Cleared first, so a repeated initData call does not keep fragments from an earlier one.
        fragments.clear();
        YhqPartFragment tabFragment1 = YhqPartFragment.newInstance(0, sourceType, extra);
        fragments.put(0, tabFragment1);
        // The offscreen limit equals the fragment count, which is 1 here.
        pager.setOffscreenPageLimit(fragments.size());
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int p1, float p2, int p3) {


            }

            @Override
            public void onPageSelected(int position) {

                // Swipes are routed through selectTab, so the labels follow the pager; the early
                // return there stops the loop back from setCurrentItem.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int p1) {


            }
        });
        // The child fragment manager ties the tab fragments to the parent YhqFragment's lifecycle.
        pager.setAdapter(new MyPagerAdapter(parent.getChildFragmentManager(), fragments, null));

        pager.setCurrentItem(0);

    }

    @Override
    public void initView() {
        titleText = MResourceUtils.getView(mView, "view_title");
        backButton = MResourceUtils.getView(mView, "top_return");
        helpButton = MResourceUtils.getView(mView, "right_img");
        yesTab = MResourceUtils.getView(mView, "yhq_yes");
        noTab = MResourceUtils.getView(mView, "yhq_no");
        pager = MResourceUtils.getView(mView, "viewpager");
    }

    @Override
    public void setPresenter(BasePresenter presenter) {

    }

    @Override
    public void onClick(View view) {

        // Matched by id because one listener serves the back and help buttons and both tab labels.
        if (view.getId() == backButton.getId()) {

            PageOperaIm.getInstance().showView(PageType.PAY_PAGE, true, null, null, 5);
        } else if (view.getId() == helpButton.getId()) {

            PageOperaIm.getInstance().showView(PageType.YHQ_QUESTION_PAGE, false, null, null, 4);
        } else if (view.getId() == yesTab.getId()) {

            selectTab(0);
        } else if (view.getId() == noTab.getId()) {

            selectTab(1);
        }
    }

    private void selectTab(int tabIndex) {

        // This early return makes repeated taps harmless and ends the onPageSelected callback
        // caused by a tap-triggered setCurrentItem.
        if (currentTab == tabIndex) {

            return;
        }
        // The chosen label gets the theme colour and fake bold, and the other gets white and
        // normal weight; for example, tabIndex 1 makes noTab theme-coloured and bold.
        yesTab.setTextColor(tabIndex == 0 ? MResourceUtils.getColor(mContext, "color_theme") : MResourceUtils.getColor(mContext, "color_white"));
        noTab.setTextColor(tabIndex == 0 ? MResourceUtils.getColor(mContext, "color_white") : MResourceUtils.getColor(mContext, "color_theme"));
        yesTab.getPaint().setFakeBoldText(tabIndex == 0);
        noTab.getPaint().setFakeBoldText(tabIndex != 0);
        // currentTab is updated before setCurrentItem, so the onPageSelected call that can follow
        // returns early.
        currentTab = tabIndex;
        pager.setCurrentItem(tabIndex);
    }
}
