/*
 * Clips an ImageView's drawing to a rounded rectangle over its full bounds, with the corner radius
 * set through setRadius.
 */
package com.brarolin.sdk.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image with rounded corners of the radius set in pixels.
 */
public class ShadeImageView extends ImageView {

    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    /**
     * In pixels; 0 or less draws the plain image without clipping.
     */
    private int mRadius;

    public ShadeImageView(Context context) {
        super(context);
    }

    public ShadeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRadius(int radius) {
        mRadius = radius;
        // Redraws so the new radius shows at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        mPath.reset();
        // Covers the whole view bounds, padding included, so the padding area lies inside the clip
        // too.
        mRect.set(0, 0, getWidth(), getHeight());
        // The same radius on both axes gives circular corners.
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // save and restoreToCount limit the clip to the image draw alone.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
