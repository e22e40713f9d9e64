/*
 * Reads the WLAN hardware address by scanning java.net.NetworkInterface for an interface named
 * wlan0.
 */
package com.zalvidor.shentu.util;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;

public class MacUtil {

    /**
     * The hardware address of wlan0 as aa:bb:cc:dd:ee:ff, or "" when there is none to read.
     */
    public static String getAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // The name test ignores case, and the first interface that matches decides the
                // result, even if it has no address.
                if (!nif.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // Each byte becomes two lowercase, unsigned hex digits, so 0xAB prints as
                    // "ab".
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            Tools.printExceptionInfo(e);
        }
        return "";
    }
}
