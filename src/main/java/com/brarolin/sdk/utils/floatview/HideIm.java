/*
 * Keeps one MyHideView overlay inside an activity's content FrameLayout and switches it between
 * visible and gone. attach stores the activity, which is later used to build the view, and holds
 * the container only weakly. show and hide create the view on first use and add it to that
 * container, so attach must come first or the new view stays unparented until a later attach adds
 * it. remove runs on the main looper, shows the SmallViewIm view again for a logged-in user and
 * drops the overlay, so the next show or hide builds a fresh one.
 */
package com.brarolin.sdk.utils.floatview;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brarolin.sdk.utils.SdkConstants;
import androidx.core.view.ViewCompat;
import com.brarolin.sdk.weight.MyHideView;

import java.lang.ref.WeakReference;

public class HideIm {

    /**
     * Null until the first show or hide and set back to null by remove; every other method checks
     * it before use.
     */
    MyHideView mMyHoidView;
    /**
     * Weak so a destroyed activity's layout can be collected; getContainer then yields null and
     * addViewToWindow skips the add.
     */
    private WeakReference<FrameLayout> mContainer;
    private volatile static HideIm mInstance;
    /**
     * Only attach(Activity) sets this, so a show or hide before it hands null to MyHideView.
     */
    private Activity mActivity;

    /**
     * The unlocked test skips the lock once the instance exists, and the locked retest stops two
     * first callers from both constructing one.
     */
    public static HideIm getInstance() {
        if (null == mInstance) {
            synchronized (HideIm.class) {
                if (null == mInstance) {
                    mInstance = new HideIm();
                }
            }
        }
        return mInstance;
    }

    private HideIm() {
    }

    private FrameLayout.LayoutParams getParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        return params;
    }

    public HideIm attach(Activity activity) {
        mActivity = activity;
        // Null for a null activity or a content view that is not a FrameLayout;
        // attach(FrameLayout) then stores an empty reference.
        final FrameLayout rootView = getActivityRoot(activity);
        this.attach(rootView);
        return this;
    }

    public HideIm attach(FrameLayout container) {
        if (container != null && mMyHoidView != null) {
            /**
             * 相等说明被添加了，但是又提示添加
             * 说明是需要刷新view，刷新view操作交由调用者
             */
            if (mMyHoidView.getParent() == container) {
                return this;
            }
            /**
             * 说明已经被添加到其他地方了
             * 移除
             */
            if (mMyHoidView.getParent() != null) {
                ((ViewGroup) mMyHoidView.getParent()).removeView(mMyHoidView);
            }

            mContainer = new WeakReference<>(container);
            container.addView(mMyHoidView);
            return this;
        }

        // Reached with no overlay yet or with a null container; a null container leaves
        // getContainer returning null.
        mContainer = new WeakReference<>(container);
        return this;
    }

    public HideIm detach(Activity activity) {
        final FrameLayout rootView = getActivityRoot(activity);
        this.detach(rootView);
        return this;
    }

    public HideIm detach(FrameLayout container) {
        if (mMyHoidView != null
                && container != null) {
            // Removal is skipped when the overlay is not in a window, for example when it was
            // created with no container.
            if (ViewCompat.isAttachedToWindow(mMyHoidView)) {
                container.removeView(mMyHoidView);
            }

        }

        // Forgets the stored container only when it is the one being detached, so detaching
        // another layout keeps the current target.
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
            // A missing window or a non-FrameLayout content view throws here and is turned into
            // null below.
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
    public HideIm remove() {
        // The removal runs later on the UI thread, so the overlay is still present when this
        // method returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The small view is shown for a logged-in user even when no overlay exists.
                if (SdkConstants.loginUser != null) {
                    SmallViewIm.getInstance().show();
                }
                if (mMyHoidView == null) {
                    return;
                }
                if (ViewCompat.isAttachedToWindow(mMyHoidView)) {
                    if (getContainer() != null) {
                        getContainer().removeView(mMyHoidView);
                    }
                }

                mMyHoidView = null;
            }
        });

        return this;
    }

    /**
     * 显示
     */
    public void show() {
        if (mMyHoidView != null) {
            mMyHoidView.setVisibility(View.VISIBLE);
        } else {
            // The locked recheck stops two callers that both saw null from creating and adding two
            // overlays.
            synchronized (this) {
                if (mMyHoidView != null) {
                    mMyHoidView.setVisibility(View.VISIBLE);
                } else {
                    mMyHoidView = new MyHideView(mActivity);
                    mMyHoidView.setVisibility(View.VISIBLE);
                    addViewToWindow(mMyHoidView);
                }
            }
        }
    }

    /**
     * 隐藏
     */
    public void hide() {
        if (mMyHoidView != null) {
            mMyHoidView.setVisibility(View.GONE);
        } else {
            synchronized (this) {
                //可能是某个线程已经添加了,因此再判断一次
                if (mMyHoidView != null) {
                    mMyHoidView.setVisibility(View.GONE);
                } else {
                    // Created as GONE, so a hide before any show still leaves an added but
                    // invisible overlay for show to reveal.
                    mMyHoidView = new MyHideView(mActivity);
                    mMyHoidView.setVisibility(View.GONE);
                    addViewToWindow(mMyHoidView);
                }
            }

        }

    }


    /**
     * Null when no overlay exists, so callers must handle it.
     */
    public int[] getLocation() {
        if (mMyHoidView != null) {
            return mMyHoidView.getLocation();
        }
        return null;
    }

    /**
     * 添加View到Window上
     */
    private void addViewToWindow(View view) {

        // Without a live container the view stays only in the field; a later attach(FrameLayout)
        // adds it because its parent is null.
        if (getContainer() == null) {
            return;
        }
        getContainer().addView(view);
    }

    /**
     * Ignored when no overlay exists; the setting is not kept for a view created later.
     */
    public void setBright(boolean isBright) {
        if (mMyHoidView != null) {
            mMyHoidView.setBright(isBright);
        }
    }
}
