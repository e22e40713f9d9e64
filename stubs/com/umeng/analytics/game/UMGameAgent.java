// Stand-in for Umeng's game analytics UMGameAgent (not served): records sign-in and payments, sends nothing.
package com.umeng.analytics.game;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UMGameAgent {

    public static String profileId;
    /** Recorded payments: money, coin, source. */
    public static final List<double[]> payments = Collections.synchronizedList(new ArrayList<double[]>());

    public static void onProfileSignIn(String userId) {
        profileId = userId;
    }

    public static void pay(double money, double coin, int source) {
        payments.add(new double[]{money, coin, source});
    }
}
