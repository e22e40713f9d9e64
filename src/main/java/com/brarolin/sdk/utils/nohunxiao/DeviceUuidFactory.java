/*
 * Gives each install one device UUID. A value already saved in the prefs file wins; otherwise the
 * UUID is derived from ANDROID_ID, or drawn at random when that id is empty or equals the known
 * shared value. The result is then saved so later launches read it back.
 */
package com.brarolin.sdk.utils.nohunxiao;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A per-install device UUID kept in SharedPreferences: from ANDROID_ID when it is usable, else random.
 */
public class DeviceUuidFactory {
    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";
    /** The ANDROID_ID many devices of one old model share. */
    private static final String BAD_ANDROID_ID = "9774d56d682e549c";

    private static DeviceUuidFactory instance;
    private final UUID uuid;

    public static synchronized DeviceUuidFactory getInstance(Context context) {
        if (instance == null) {
            // Built only once; the contexts passed in by later calls are ignored.
            instance = new DeviceUuidFactory(context.getApplicationContext());
        }
        return instance;
    }

    private DeviceUuidFactory(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, 0);
        String id = prefs.getString(PREFS_DEVICE_ID, null);
        if (id != null) {
            // A stored string that is not a valid UUID makes UUID.fromString throw out of the
            // constructor.
            uuid = UUID.fromString(id);
            return;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId) && !BAD_ANDROID_ID.equals(androidId)) {
            // This is a name-based UUID, so the same ANDROID_ID always maps to the same UUID, even
            // after the prefs are cleared.
            uuid = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
        } else {
            // A random UUID lasts only as long as the saved prefs value.
            uuid = UUID.randomUUID();
        }
        // apply writes in the background, and the in-memory uuid is usable at once.
        prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).apply();
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}
