/*
 * Turns battery-change broadcasts into a percentage and a charging flag stored in PlatformSDK;
 * broadcasts with other actions are ignored.
 */
package com.zalvidor.shentu.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.zalvidor.shentu.PlatformSDK;

public class BatteryReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            return;
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);

        // Computes level over scale as a percent, so 45 of 50 gives 90; a missing level gives 0,
        // and a scale of 0 or less gives 0 instead of dividing by zero.
        PlatformSDK.setBatteryLevel(scale > 0 ? level * 100 / scale : 0);
        // A full battery still reported by the charger also counts as charging.
        PlatformSDK.setBatteryIsCharging(status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL);
    }
}
