/*
 * Gives the SDK an abstract pager adapter over framework fragments; subclasses still supply the
 * pages and their count.
 */
package com.brarolin.sdk.adapter;

import android.app.FragmentManager;

import androidx.legacy.app.FragmentPagerAdapter;

/**
 * Pager adapter over framework fragments (androidx.legacy FragmentPagerAdapter), base of MyPagerAdapter.
 */
public abstract class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Takes the framework FragmentManager, not the androidx one, and hands it to the base class
     * unchanged.
     */
    public MyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
