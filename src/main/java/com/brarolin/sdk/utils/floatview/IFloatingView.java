/*
 * Contract for the page floating view: attach to and detach from an activity, remove it, and show
 * a page, each returning PageOperaIm for chaining.
 */
package com.brarolin.sdk.utils.floatview;

import android.app.Activity;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.FloatSerBean;
import com.brarolin.sdk.utils.PageType;

public interface IFloatingView {

    PageOperaIm attach(Activity context);
    PageOperaIm detach(Activity context);
    PageOperaIm remove();
    /**
     * 在浮窗中显示页面视图，已存在时更新数据
     */
    PageOperaIm showView(PageType showType, boolean isReload, FloatBean floatBean, FloatSerBean floatSerBean, int position);

}
