/*
 * Keeps the TabPagerView it was built with and reacts only to onPageSelected, passing the new page
 * index unchanged to switchTab. The scroll callbacks are left empty.
 */
package com.brarolin.sdk.mvp.view;

import androidx.viewpager.widget.ViewPager;

/**
 * Page-change listener of TabPagerView: a swiped-to page selects its tab.
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final TabPagerView owner;

    TabPageChangeListener(TabPagerView owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        owner.switchTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
