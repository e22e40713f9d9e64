/*
 * Joins seven Build fields into one pipe-separated string and tests them against markers that
 * emulator builds report, where any single match counts. The callback receives that string only on
 * a match. The result is returned either way, and context is never read.
 */
package com.brarolin.sdk.utils.emulator;

import android.content.Context;
import android.os.Build;

/**
 * Tells an emulator from a phone by the build properties emulators report.
 */
public class EmulatorChecker {
    private static EmulatorChecker instance;

    public interface EmulatorCallback {
        void findEmulator(String info);
    }

    public static synchronized EmulatorChecker getInstance() {
        if (instance == null) {
            instance = new EmulatorChecker();
        }
        return instance;
    }

    public boolean checkEmulator(Context context, EmulatorCallback callback) {
        String info = Build.FINGERPRINT + "|" + Build.MODEL + "|" + Build.MANUFACTURER + "|" + Build.BRAND + "|"
                + Build.DEVICE + "|" + Build.PRODUCT + "|" + Build.HARDWARE;
        // Brand and device must both start with "generic" for that pair to count; a PRODUCT
        // containing "sdk" anywhere, such as "sdk_x86", matches on its own.
        boolean emulator = Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || Build.PRODUCT.contains("sdk")
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu")
                || Build.HARDWARE.contains("vbox86");
        if (emulator && callback != null) {
            callback.findEmulator(info);
        }
        return emulator;
    }

    /**
     * A second name for checkEmulator with identical behaviour and result.
     */
    public boolean isEmulator(Context context, EmulatorCallback callback) {
        return checkEmulator(context, callback);
    }
}
