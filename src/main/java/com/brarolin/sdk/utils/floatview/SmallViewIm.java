/*
 * Keeps one float ball for the whole app and moves it into the content frame of whichever activity
 * is attached. attach records the activity and holds its content frame weakly. show builds the
 * ball from that activity on first use and adds it to the recorded frame, while later attach calls
 * move an existing ball between frames. detach takes the ball out of a frame, and hide and show
 * only switch its visibility. remove drops the ball on the main thread so that the next show
 * builds a new one, and a tip passed to showNewGift is kept and replayed onto any ball built
 * later.
 */
package com.brarolin.sdk.utils.floatview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brarolin.sdk.bean.TipsBean;
import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;

/**
 * Singleton that keeps the float ball (SmallView) in the content FrameLayout of the current activity.
 */
public class SmallViewIm implements ISmallFloatingView {

    /**
     * Null until show builds the ball, and null again once the work posted by remove has run.
     */
    SmallView mSmallView;
    /**
     * Held weakly so a finished activity's view tree can be collected while this singleton lives.
     */
    private WeakReference<FrameLayout> mContainer;
    /**
     * volatile so the double-checked getInstance never hands another thread a half-built instance.
     */
    private volatile static SmallViewIm mInstance;
    private Activity mActivity;
    /**
     * The last tip, kept so a ball built later still shows it.
     */
    private TipsBean mTipsBean;

    public static SmallViewIm getInstance() {
        if (null == mInstance) {
            synchronized (SmallViewIm.class) {
                if (null == mInstance) {
                    mInstance = new SmallViewIm();
                }
            }
        }
        return mInstance;
    }

    private SmallViewIm() {
    }

    @Override
    public SmallView getView() {
        return mSmallView;
    }

    /**
     * Stores the activity strongly, because show builds the ball from it.
     */
    @Override
    public SmallViewIm attach(Activity activity) {
        mActivity = activity;
        // A null activity, or one whose frame lookup fails, gives a null frame, which
        // attach(FrameLayout) records as no container.
        final FrameLayout rootView = getActivityRoot(activity);
        this.attach(rootView);
        return this;
    }

    /**
     * If there is no ball yet, this only records the container; show adds the ball to it later.
     */
    @Override
    public SmallViewIm attach(FrameLayout container) {
        // When a ball exists and the frame is non-null, the ball is moved into that frame;
        // otherwise only the frame is recorded.
        if (container != null && mSmallView != null) {
            // The ball is already in this frame, so nothing moves and the recorded container stays
            // as it is.
            if (mSmallView.getParent() == container) {
                return this;
            }
            // A view can have only one parent, so it is taken out of the previous frame first;
            // addView would throw otherwise.
            if (mSmallView.getParent() != null) {
                ((ViewGroup) mSmallView.getParent()).removeView(mSmallView);
            }

            mContainer = new WeakReference<>(container);
            container.addView(mSmallView);
            return this;
        }

        // A null frame is wrapped too, so getContainer then returns null and show builds the ball
        // without adding it.
        mContainer = new WeakReference<>(container);
        return this;
    }

    @Override
    public SmallViewIm detach(Activity activity) {
        // Uses the same frame lookup as attach, so detaching an activity matches the frame
        // recorded for it; the stored activity itself is kept.
        final FrameLayout rootView = getActivityRoot(activity);
        this.detach(rootView);
        return this;
    }

    /**
     * The container is forgotten only when it is the one recorded.
     */
    @Override
    public SmallViewIm detach(FrameLayout container) {
        if (mSmallView != null
                && container != null) {
            // The ball is removed only while it is in a window, so a ball that was built but never
            // added is left alone.
            if (ViewCompat.isAttachedToWindow(mSmallView)) {
                container.removeView(mSmallView);
            }
        }

        // This is an identity check, so detaching some other frame keeps the recorded container
        // for a later show or attach.
        if (getContainer() == container) {
            mContainer = null;
        }

        return this;
    }

    private FrameLayout getActivityRoot(Activity context) {
        if (context == null) {
            return null;
        }
        try {
            // Returns the window's content frame, which holds the activity's own layout; any
            // failure, such as a missing window or a view that is not a FrameLayout, is printed
            // and gives null.
            return (FrameLayout) context.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    final FrameLayout getContainer() {
        // Null when nothing was recorded, when null was recorded, or when the frame has been
        // garbage-collected.
        return mContainer == null ? null : mContainer.get();
    }

    /**
     * The activity the ball was last attached to; the hide dialog opens on it.
     */
    final Activity getActivity() {
        return mActivity;
    }

    /**
     * 在主线程移除添加到Window上的浮球
     */
    @Override
    public SmallViewIm remove() {
        // Posted to the main looper so the view tree changes on the UI thread whatever thread
        // calls remove; until the post runs, getView still returns the old ball.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mSmallView == null) {
                    return;
                }
                if (ViewCompat.isAttachedToWindow(mSmallView)) {
                    // If the frame has been collected the view is not removed, but the reference
                    // is still dropped below.
                    if (getContainer() != null) {
                        getContainer().removeView(mSmallView);
                    }
                }
                // Clearing the reference makes the next show build a fresh ball from the stored
                // activity.
                mSmallView = null;
            }
        });

        return this;
    }

    /**
     * 显示；第一次显示时在记录的容器里建好浮球
     */
    @Override
    public void show() {
        // Once the ball exists, show takes this path without locking, and a hidden ball simply
        // becomes visible again.
        if (mSmallView != null) {
            mSmallView.setVisibility(View.VISIBLE);
            return;
        }
        // The lock and second null check let two concurrent first calls build only one ball.
        synchronized (this) {
            if (mSmallView == null) {
                // Without a prior attach(Activity) there is nothing to build from, so show does
                // nothing.
                if (mActivity == null) {
                    return;
                }
                mSmallView = new SmallView(mActivity);
                if (mTipsBean != null) {
                    // Replays the tip stored by showNewGift before the ball is added.
                    mSmallView.showNewGift(mTipsBean);
                }
                // With no live container the ball is built but not added; a later
                // attach(FrameLayout) adds it because it then has no parent.
                addViewToWindow(mSmallView);
            }
            mSmallView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏
     */
    @Override
    public void hide() {
        if (mSmallView != null) {
            mSmallView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNewGift(TipsBean newGiftBean) {
        // Stored even when no ball exists yet, so a ball built later by show gets it.
        mTipsBean = newGiftBean;
        if (mSmallView != null) {
            mSmallView.showNewGift(newGiftBean);
        }
    }

    /**
     * Called when the tip has been seen (the ball was tapped).
     */
    final void clearTips() {
        mTipsBean = null;
    }

    private void addViewToWindow(SmallView view) {
        if (getContainer() == null) {
            return;
        }
        // Added with the ball's own layout params from getParams.
        getContainer().addView(view, view.getParams());
    }
}
