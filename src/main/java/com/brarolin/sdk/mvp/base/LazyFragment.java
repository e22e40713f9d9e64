/*
 * Loads a fragment's data once, the first time it is both visible and has a view.
 * setUserVisibleHint handles hints that arrive after the view exists, and onActivityCreated
 * handles a hint that arrived before it. Only a true result from loadData marks the data as
 * loaded, so a false result lets the next visible hint try again. Destroying the view clears both
 * flags, so a rebuilt view loads again.
 */
package com.brarolin.sdk.mvp.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.RxFragment;

/**
 * viewpager切换时，fragment的懒加载模式
 */
public abstract class LazyFragment extends RxFragment {

    protected boolean isViewCreated;// 界面是否已创建完成
    protected boolean isVisibleToUser = false;// 是否对用户可见
    protected boolean isLoadData;// 数据是否已请求
    protected Activity activity;
    protected View rootView;// 缓存Fragment view

    /**
     * 返回child的布局文件
     * @return 布局文件view
     */
    public abstract View getRootView(LayoutInflater inflater,
                                     ViewGroup container, Bundle savedInstanceState);

    /**
     * fragment当前状态是否可见
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Already loaded, or becoming hidden: nothing to do.
        if (isLoadData || !isVisibleToUser) {
            return;
        }
        // Before onCreateView the hint is only stored; onActivityCreated picks it up later.
        if (isViewCreated) {
            isLoadData = loadData(false);
        }
    }

    /**
     * 在onActivityCreated中判断是否可见，处理第一次加载
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Catches a visible hint that arrived before the view was created; by now onCreateView has
        // run.
        if (isVisibleToUser && !isLoadData) {
            isLoadData = loadData(false);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = getRootView(inflater, container, savedInstanceState);
        // The root view is cached for subclasses; the flag set next lets a later visible hint load
        // straight away.
        rootView = v;
        isViewCreated = true;
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // Reset so the next view created for this fragment loads its data again.
        isLoadData = false;
    }

    /**
     * The result is stored as isLoadData, so return true only once the data counts as loaded; both
     * callers in this class pass false.
     */
    public abstract boolean loadData(boolean mustRefresh);

}
