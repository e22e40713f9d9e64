/*
 * Contract for the small floating view, whose methods return SmallViewIm for chaining: visibility,
 * attaching to an activity or FrameLayout, removal, and new-gift tips.
 */
package com.brarolin.sdk.utils.floatview;

import android.app.Activity;
import android.widget.FrameLayout;

import com.brarolin.sdk.bean.TipsBean;

public interface ISmallFloatingView {
    SmallView getView();

    /**
     * 显示
     */
    void show();

    /**
     * 隐藏
     */
    void hide();

    SmallViewIm attach(Activity context);
    SmallViewIm attach(FrameLayout container);
    SmallViewIm detach(Activity context);
    SmallViewIm detach(FrameLayout container);

    SmallViewIm remove();
    void showNewGift(TipsBean newGiftBean);
}
