/*
 * Fragment base that builds the subclass's presenters in onCreate, after the lazy-loading base has
 * run its own onCreate, and holds a PageType value that stays null until setFloatType is called.
 */
package com.brarolin.sdk.mvp.base;

import android.os.Bundle;

import com.brarolin.sdk.utils.PageType;

public abstract class BaseFragment extends LazyFragment {

    private PageType mFloatType;

    /**
     * 初始化presenter（必须实现）
     */
    protected abstract void initPresenters();

    public PageType getFloatType() {
        return mFloatType;
    }

    public void setFloatType(PageType floatType) {
        mFloatType = floatType;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //初始化presenter
        initPresenters();
    }
}
