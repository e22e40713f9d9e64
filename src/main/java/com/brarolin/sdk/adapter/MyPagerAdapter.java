/*
 * Supplies a fixed set of fragments and their tab titles to a pager, with one page for each
 * SparseArray entry.
 */
package com.brarolin.sdk.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.util.SparseArray;

public class MyPagerAdapter extends MyFragmentPagerAdapter {
    private SparseArray<Fragment> mSparseArray;
    private String[] mStrs;

    public MyPagerAdapter(FragmentManager fm, SparseArray<Fragment> fragments, String[] strings) {
        super(fm);
        mSparseArray = fragments;
        mStrs = strings;

    }

    @Override
    public int getCount() {
        return mSparseArray.size();
    }


    @Override
    public Fragment getItem(int position) {
        // The position is used as an index into the SparseArray, so pages follow ascending key
        // order, not the key values.
        Fragment f = mSparseArray.valueAt(position);
        return f;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles the parent class's title is used. A position past the end of the array
        // gets the fixed text 标题.
        if(mStrs==null){
            return super.getPageTitle(position);
        }else if(position<mStrs.length){
            return mStrs[position];
        }else {
            return "标题";
        }
    }



}
