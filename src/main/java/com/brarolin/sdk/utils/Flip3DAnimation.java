/*
 * Spins a view once around its vertical axis: each frame rotates a Camera by progress times 360
 * degrees and shifts the matrix so the turn happens about the stored pivot.
 */
package com.brarolin.sdk.utils;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class Flip3DAnimation extends Animation {
    Camera camera = new Camera();
    int pivotX;
    int pivotY;

    protected void applyTransformation(float f, Transformation t) {
        Matrix matrix = t.getMatrix();
        // Save and restore bracket the rotation, so each frame starts from an unrotated camera
        // instead of adding to the previous angle.
        this.camera.save();
        // One full turn around the Y axis over the animation's progress
        this.camera.rotateY(f * 360.0f);
        this.camera.getMatrix(matrix);
        matrix.preTranslate(-this.pivotX, -this.pivotY);
        matrix.postTranslate(this.pivotX, this.pivotY);
        this.camera.restore();
    }

    /**
     * Also sets a 1000 ms duration and a decelerating interpolator, so the spin slows toward its
     * end.
     */
    public void setupPivot(int pivotX, int pivotY, int parentWidth, int parentHeight) {
        super.initialize(pivotX, pivotY, parentWidth, parentHeight);
        this.pivotY = pivotX / 2;
        this.pivotX = pivotX / 2;
        setDuration(1000L);
        setInterpolator(new DecelerateInterpolator());
    }
}
