/*
 * A single Handler, created on first use and bound to the main looper, so anything posted to it
 * runs on the UI thread whatever thread posts it.
 */
package com.brarolin.sdk.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler on the main looper.
 */
public class MainHandler extends Handler {
    private static MainHandler instance;

    private MainHandler() {
        super(Looper.getMainLooper());
    }

    public static synchronized MainHandler getInstance() {
        if (instance == null) {
            instance = new MainHandler();
        }
        return instance;
    }
}
