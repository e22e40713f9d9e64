// Stand-in for the MSA OAID SDK (com.bun.miitmdid): answers at once, as a common device does, that OAID is supported,
// with an OAID of this device's own derived from its ANDROID_ID.
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class MdidSdkHelper {

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        // Unlike the MSA SDK, which asks the device maker's identifier service, this stub derives
        // the OAID from ANDROID_ID.
        final String oaid = UUID.nameUUIDFromBytes(("oaid:" + Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID)).getBytes(StandardCharsets.UTF_8)).toString();
        if (listener != null) {
            listener.OnSupport(true, new IdSupplier() {
                @Override
                public String getOAID() {
                    return oaid;
                }

                @Override
                public boolean isLimited() {
                    return false;
                }
            });
        }
        return 0;
    }
}
