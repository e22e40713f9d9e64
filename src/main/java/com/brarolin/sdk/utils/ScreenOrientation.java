/*
 * Four choices: fixed portrait, fixed landscape, and sensor-driven portrait or landscape.
 */
package com.brarolin.sdk.utils;

/**
 * Screen orientation the game asks the SDK to use.
 */
public enum ScreenOrientation {
    PORTRAIT,
    LANDSCAPE,
    SCREEN_ORIENTATION_SENSOR_PORTRAIT,
    SCREEN_ORIENTATION_SENSOR_LANDSCAPE
}
