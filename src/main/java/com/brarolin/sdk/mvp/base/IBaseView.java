package com.brarolin.sdk.mvp.base;

import android.view.View;

/**
 * MVP模式中引入的接口
 * 负责操作View层
 */
public interface IBaseView {

    /**
     * 初始化view
     */
    void initView();

    /**
     * 初始化数据
     */
    void initData();

    /**
     * 加载View布局
     * @param viewId int类型的布局ID
     * @return 将布局文件转换为View并返回
     */
    View obtainRootView(int viewId);

    /**
     * 显示loading界面
     * @param loadingMsg loading界面的显示信息
     */
    void showLoadingView(String loadingMsg);

    /**
     * 取消loading界面
     */
    void dismissLoadingView();

    /**
     * 显示吐司显示信息
     * @param tipMsg 透出信息
     */
    void showToast(String tipMsg);


    /**
     * 当退出当前页面时，销毁一些控件
     */
    void onViewDestroy();
}
