/*
 * Keeps one MyOutFloatView page overlay inside an activity's content FrameLayout and takes the
 * SmallViewIm view away while the overlay is up. attach stores the activity and a weak reference
 * to the container. showView hides the small view, then either feeds new data to the existing
 * overlay or builds one with that data and adds it to the container. remove, posted to the main
 * looper, shows the small view again for a logged-in user and drops the overlay, so the next
 * showView builds a new one. show and hide only toggle an existing overlay and never create it.
 */
package com.brarolin.sdk.utils.floatview;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.FloatSerBean;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.SdkConstants;
import androidx.core.view.ViewCompat;
import com.brarolin.sdk.weight.MyOutFloatView;

import java.lang.ref.WeakReference;

public class PageOperaIm implements IFloatingView {

    /**
     * Null until showView first runs and again after remove; show and hide do nothing while it is
     * null.
     */
    MyOutFloatView mMyOutFloatView;
    /**
     * Weak so a finished activity's layout is not held; once it is collected, showView builds the
     * overlay but cannot add it.
     */
    private WeakReference<FrameLayout> mContainer;
    private volatile static PageOperaIm mInstance;
    private Activity mActivity;

    public static PageOperaIm getInstance() {
        if (null == mInstance) {
            synchronized (PageOperaIm.class) {
                if (null == mInstance) {
                    mInstance = new PageOperaIm();
                }
            }
        }
        return mInstance;
    }

    private PageOperaIm() {
    }

    private FrameLayout.LayoutParams getParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        return params;
    }

    @Override
    public PageOperaIm attach(Activity activity) {
        mActivity = activity;
        final FrameLayout rootView = getActivityRoot(activity);
        this.attach(rootView);
        return this;
    }

    public PageOperaIm attach(FrameLayout container) {
        if (container != null && mMyOutFloatView != null) {
            /**
             * 相等说明被添加了，但是又提示添加
             * 说明是需要刷新view，刷新view操作交由调用者
             */
            if (mMyOutFloatView.getParent() == container) {
                return this;
            }
            /**
             * 说明已经被添加到其他地方了
             * 移除
             */
            if (mMyOutFloatView.getParent() != null) {
                ((ViewGroup) mMyOutFloatView.getParent()).removeView(mMyOutFloatView);
            }

            mContainer = new WeakReference<>(container);
            container.addView(mMyOutFloatView);
            return this;
        }

        // Reached with no overlay yet or a null container; showView adds the overlay to this
        // container later.
        mContainer = new WeakReference<>(container);
        return this;
    }

    @Override
    public PageOperaIm detach(Activity activity) {
        final FrameLayout rootView = getActivityRoot(activity);
        this.detach(rootView);
        return this;
    }

    public PageOperaIm detach(FrameLayout container) {
        if (mMyOutFloatView != null
                && container != null) {
            // Skips removal when the overlay is not in a window.
            if (ViewCompat.isAttachedToWindow(mMyOutFloatView)) {
                container.removeView(mMyOutFloatView);
            }

        }

        // Only forgets the container being detached, so detaching some other layout keeps the
        // current target.
        if (getContainer() == container) {
            mContainer = null;
        }

        return this;
    }

    /**
     * 在Activity里用，可能获取的是根FrameLayout
     */
    private FrameLayout getActivityRoot(Activity context) {
        if (context == null) {
            return null;
        }
        try {
            // A content view that is not a FrameLayout throws ClassCastException, which is caught
            // below and returned as null.
            return (FrameLayout) context.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    final FrameLayout getContainer() {
        return mContainer == null ? null : mContainer.get();
    }

    /**
     * 在主线程移除添加到Window上的浮窗视图
     */
    @Override
    public PageOperaIm remove(){
        // Runs later on the UI thread, so the overlay is still present when this method returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Pairs with showView hiding the small view: closing the page brings it back for a
                // logged-in user.
                if (SdkConstants.loginUser != null) {
                    SmallViewIm.getInstance().show();
                }
                if (mMyOutFloatView == null) {
                    return;
                }
                if (ViewCompat.isAttachedToWindow(mMyOutFloatView)) {
                    if (getContainer() != null) {
                        getContainer().removeView(mMyOutFloatView);
                    }
                }

                mMyOutFloatView = null;
            }
        });

        return this;
    }

    /**
     * 显示
     */
    public void show() {
        if (mMyOutFloatView != null) {
            mMyOutFloatView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏
     */
    public void hide() {
        if (mMyOutFloatView != null) {
            mMyOutFloatView.setVisibility(View.GONE);
        }
    }

    /**
     * 在浮窗中显示页面视图，已存在时更新数据
     */
    @Override
    public PageOperaIm showView(PageType showType, boolean isReload, FloatBean floatBean, FloatSerBean floatSerBean, int position) {
        // Locks on the instance so two concurrent calls cannot both see null and add two overlays.
        synchronized (this) {
            if (SmallViewIm.getInstance().getView() != null){
                SmallViewIm.getInstance().hide();
            }

            if (mMyOutFloatView != null) {
                // The existing overlay is reused, and the same five arguments replace its data
                // instead of creating a second view.
                mMyOutFloatView.setData(showType, isReload, floatBean, floatSerBean, position);
            } else {
                mMyOutFloatView = new MyOutFloatView(mActivity, showType, isReload, floatBean, floatSerBean, position);
                addViewToWindow(mMyOutFloatView);
            }
        }

        return this;
    }

    /**
     * 添加View到Window上
     */
    private void addViewToWindow(View view) {

        // Without a live container the new overlay stays only in the field; a later
        // attach(FrameLayout) adds it because its parent is null.
        if (getContainer() == null) {
            return;
        }
        getContainer().addView(view);
    }

}
