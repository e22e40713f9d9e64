/*
 * Caps a ScrollView's measured height at mMaxHeight by rewriting the height spec before the normal
 * measure runs.
 */
package com.brarolin.sdk.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView whose height never passes the maximum set by the dialogs; 0 means no limit.
 */
public class MyScrollView extends ScrollView {

    /**
     * In pixels; 0 or less leaves measuring unchanged.
     */
    private int mMaxHeight;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        // Re-measures so that a new limit takes effect on the next layout pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMaxHeight > 0) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            // Example with a limit of 800: EXACTLY 1200 becomes AT_MOST 800, so the view is at
            // most 800 tall and shorter if its content is; UNSPECIFIED is capped the same way;
            // EXACTLY 600 passes unchanged.
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || size > mMaxHeight) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
