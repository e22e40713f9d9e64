// Replacement for the bundled TwinklingRefreshLayout kit (pull to refresh, load more; not served from Maven
// Central). Only the members the SDK calls: it wraps its child, a pull down past the threshold or
// startRefresh() calls onRefresh, a pull up at the end (or reaching the end with auto load-more) calls
// onLoadMore, and finishRefreshing() / finishLoadmore() end them.
package com.brarolin.sdk.utils.shangla;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The content and labels jump to their offset and back at once, with no animation; the
 * TwinklingRefreshLayout library animates the pull, the release and the return.
 */
public class TwinklingRefreshLayout extends FrameLayout {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PULLING = 1;
    public static final int STATE_RELEASE = 2;
    public static final int STATE_WORKING = 3;

    /**
     * The header's and footer's label: its text follows the state, one text for each STATE_ value.
     */
    public static class StateView extends TextView {
        private final String[] mTexts;

        protected StateView(Context context, String idle, String pulling, String release, String working) {
            super(context);
            mTexts = new String[]{idle, pulling, release, working};
            setGravity(Gravity.CENTER);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            setPadding(0, pad, 0, pad);
            onState(STATE_IDLE);
        }

        void onState(int state) {
            setText(mTexts[state]);
        }
    }

    private View mHeader;
    private View mFooter;
    private RefreshListenerAdapter mListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mAutoLoadMore = false;
    private boolean mRefreshing;
    private boolean mLoading;

    private final int mTouchSlop;
    private final int mThreshold;
    private float mDownY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mPull;
    private float mOffset;
    private View mWatched;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setHeaderView(View header) {
        mHeader = replace(mHeader, header, Gravity.TOP);
    }

    public void setBottomView(View footer) {
        mFooter = replace(mFooter, footer, Gravity.BOTTOM);
    }

    public void setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
    }

    public void setAutoLoadMore(boolean auto) {
        mAutoLoadMore = auto;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    public void startRefresh() {
        if (mRefreshing || mLoading) {
            return;
        }
        mRefreshing = true;
        show(mHeader, STATE_WORKING);
        View content = getContent();
        if (content != null && mHeader != null) {
            content.setTranslationY(mThreshold);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onRefresh(TwinklingRefreshLayout.this);
                }
            }
        });
    }

    public void finishRefreshing() {
        mRefreshing = false;
        reset();
    }

    public void finishLoadmore() {
        mLoading = false;
        reset();
    }

    private void startLoadMore(boolean pulled) {
        if (mRefreshing || mLoading) {
            return;
        }
        mLoading = true;
        show(mFooter, STATE_WORKING);
        View content = getContent();
        if (content != null && mFooter != null && pulled) {
            content.setTranslationY(-mThreshold);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onLoadMore(TwinklingRefreshLayout.this);
                }
            }
        });
    }

    private void reset() {
        mPull = 0;
        mOffset = 0;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(0);
        }
        hide(mHeader);
        hide(mFooter);
    }

    private View replace(View old, View view, int gravity) {
        if (old != null) {
            removeView(old);
        }
        if (view != null) {
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
            view.setVisibility(GONE);
            addView(view, params);
        }
        return view;
    }

    private static void show(View view, int state) {
        if (view != null) {
            view.setVisibility(VISIBLE);
            if (view instanceof StateView) {
                ((StateView) view).onState(state);
            }
        }
    }

    private static void hide(View view) {
        if (view != null) {
            if (view instanceof StateView) {
                ((StateView) view).onState(STATE_IDLE);
            }
            view.setVisibility(GONE);
        }
    }

    /**
     * The wrapped child: the first one that is neither header nor footer.
     */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                watch(child);
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getContent();
    }

    /**
     * Reaching the end of the list by scrolling loads more when auto load-more is on.
     */
    private void watch(View content) {
        if (mWatched == content) {
            return;
        }
        mWatched = content;
        content.setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (mAutoLoadMore && mEnableLoadmore && v.canScrollVertically(-1) && !v.canScrollVertically(1)) {
                    startLoadMore(false);
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (decide(ev.getY() - mDownY)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mPull == 0 && !decide(dy)) {
                    return true;
                }
                pullTo(dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPull != 0) {
                    boolean far = Math.abs(mOffset) >= mThreshold;
                    int pull = mPull;
                    mPull = 0;
                    if (far && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        if (pull > 0) {
                            startRefresh();
                        } else {
                            startLoadMore(true);
                        }
                    } else {
                        reset();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * Starts a pull when the finger moved past the slop towards an end the child can't scroll further to.
     */
    private boolean decide(float dy) {
        if (mRefreshing || mLoading) {
            return false;
        }
        View content = getContent();
        if (dy > mTouchSlop && mEnableRefresh && (content == null || !content.canScrollVertically(-1))) {
            mPull = 1;
            return true;
        }
        if (dy < -mTouchSlop && mEnableLoadmore && (content == null || !content.canScrollVertically(1))) {
            mPull = -1;
            return true;
        }
        return false;
    }

    private void pullTo(float dy) {
        float offset = mPull > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2);
        mOffset = Math.max(-mThreshold * 2, Math.min(mThreshold * 2, offset));
        View content = getContent();
        if (content != null) {
            content.setTranslationY(mOffset);
        }
        int state = Math.abs(mOffset) >= mThreshold ? STATE_RELEASE : STATE_PULLING;
        show(mPull > 0 ? mHeader : mFooter, state);
    }
}
