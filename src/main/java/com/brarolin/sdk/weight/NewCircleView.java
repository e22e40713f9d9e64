/*
 * Clips an ImageView's drawing to the largest circle centered in its bounds.
 */
package com.brarolin.sdk.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Head image drawn inside the circle that fits its bounds.
 */
public class NewCircleView extends ImageView {

    /**
     * Reused on every draw so no path is allocated per frame.
     */
    private final Path mPath = new Path();

    public NewCircleView(Context context) {
        super(context);
        // Each constructor sets center-crop, so the image covers the whole view and the circle is
        // always full.
        setScaleType(ScaleType.CENTER_CROP);
    }

    public NewCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public NewCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 100x60 view the radius is 30 around (50, 30), so the left and right ends are cut
        // off.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        mPath.reset();
        mPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // save and restoreToCount keep the clip to this image draw, so anything drawn after onDraw
        // is not clipped.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
