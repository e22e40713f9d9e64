/*
 * Hosts a GameTestView: initPresenters creates the view, then onCreate inflates its root layout,
 * sets that layout as the content and runs the view's initView followed by initData.
 */
package com.brarolin.sdk.activity;

import android.os.Bundle;

import com.brarolin.sdk.mvp.base.BaseActivity;
import com.brarolin.sdk.mvp.view.GameTestView;
import com.brarolin.sdk.utils.MResourceUtils;

public class TheFirstActivity extends BaseActivity {


    private GameTestView mView;

    @Override
    protected void initPresenters() {
        mView = new GameTestView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mView is used here without a null check, so initPresenters must already have run by this
        // point.
        setContentView(mView.obtainRootView(MResourceUtils.getLayoutId(this, "activity_the_demo_first")));
        mView.initView();
        mView.initData();



    }
}
