/*
 * Shared accelerometer listener. onResume registers it at normal rate with the SensorManager from
 * the application context, and onPause unregisters it. A reading past the threshold on any axis
 * calls the current OnShakeListener, at most once a second. onPause has to balance onResume, or
 * readings keep arriving after the activity leaves the screen.
 */
package com.brarolin.sdk.utils.floatview;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.brarolin.sdk.utils.SdkManager;

/**
 * Listens to the accelerometer while an activity is resumed and reports a shake of the phone.
 */
public class ShakeUtils implements SensorEventListener {

    public interface OnShakeListener {
        void onShake();
    }

    /**
     * Acceleration on one axis, in m/s², that counts as a shake (gravity alone is about 9.8).
     */
    private static final float SHAKE_THRESHOLD = 17f;
    /**
     * One shake is reported at most once in this many milliseconds.
     */
    private static final long SHAKE_INTERVAL = 1000;

    /**
     * volatile, paired with the double-checked lock in getInstance, so no thread sees a half-built
     * instance.
     */
    private volatile static ShakeUtils mInstance;
    private SensorManager mSensorManager;
    private OnShakeListener mOnShakeListener;
    private long mLastShakeTime;

    public static ShakeUtils getInstance() {
        if (null == mInstance) {
            synchronized (ShakeUtils.class) {
                if (null == mInstance) {
                    mInstance = new ShakeUtils();
                }
            }
        }
        return mInstance;
    }

    private ShakeUtils() {
    }

    public void setOnShakeListener(OnShakeListener onShakeListener) {
        mOnShakeListener = onShakeListener;
    }

    public void onResume() {
        Context context = SdkManager.getApplicationContext();
        // With no application context, onResume does nothing and no shake is reported.
        if (context == null) {
            return;
        }
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (mSensorManager == null) {
            return;
        }
        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            // A device without an accelerometer never registers, so no shake is ever reported
            // there.
            mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void onPause() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float[] values = event.values;
        // All three axes below 17 means no shake. A phone at rest, about (0, 9.8, 0), returns
        // here, while (3, 9.8, 18) goes on because z passes the threshold.
        if (Math.abs(values[0]) < SHAKE_THRESHOLD && Math.abs(values[1]) < SHAKE_THRESHOLD
                && Math.abs(values[2]) < SHAKE_THRESHOLD) {
            return;
        }
        long now = System.currentTimeMillis();
        // A reading 600 ms after the last report is dropped; one 1000 ms or more later is reported
        // and restarts the interval.
        if (now - mLastShakeTime < SHAKE_INTERVAL) {
            return;
        }
        mLastShakeTime = now;
        if (mOnShakeListener != null) {
            mOnShakeListener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
