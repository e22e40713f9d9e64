/*
 * Adds one global-layout listener to the first child of android.R.id.content. On each layout pass
 * the listener compares the bottom of the visible window frame with the root view's height. It
 * then sets the child's height to the visible part, or back to MATCH_PARENT. The WeakHashMap
 * records which views already have a listener without keeping them alive.
 */
package com.brarolin.sdk.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Full-screen activities don't resize for the soft keyboard; this shrinks the content child to the
 * visible area while the keyboard is up. Calling it again for the same content does nothing.
 */
public class SoftHideKeyBoardUtil {
    private static final Map<View, Boolean> ASSISTED = new WeakHashMap<>();

    private final View mChildOfContent;
    private final ViewGroup.LayoutParams mLayoutParams;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        View child = content.getChildAt(0);
        // put returns the previous value, so null means this view has no listener yet.
        if (ASSISTED.put(child, Boolean.TRUE) == null) {
            new SoftHideKeyBoardUtil(child);
        }
    }

    private SoftHideKeyBoardUtil(View child) {
        mChildOfContent = child;
        mLayoutParams = child.getLayoutParams();
        child.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        // Acts only when the visible bottom moved, so the requestLayout below, which triggers
        // another layout pass, doesn't keep resizing.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // More than a quarter hidden counts as the keyboard. Example: root 2000, visible
            // bottom 1200, difference 800 > 500, so the height becomes 1200. A 100-pixel gap
            // restores MATCH_PARENT.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                mLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                mLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
