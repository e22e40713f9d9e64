/*
 * Adapts the identifier library's support callback to AppIdsCallback: OnSupport reads the OAID and
 * the limit flag when the device supports them, then forwards them once.
 */
package com.brarolin.sdk.utils;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Receives the OAID answer and hands it on; an empty OAID when the device has none, so the caller
 * always goes on.
 */
public class MyIdentifierListener implements IIdentifierListener {

    public interface AppIdsCallback {
        void OnIdsAvalid(String oaid, boolean isLimited);
    }

    private final AppIdsCallback callback;

    public MyIdentifierListener(AppIdsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        // Defaults used when the device doesn't support the OAID or gives no supplier: an empty
        // OAID, not limited.
        String oaid = "";
        boolean isLimited = false;
        if (isSupport && supplier != null) {
            oaid = supplier.getOAID() == null ? "" : supplier.getOAID();
            isLimited = supplier.isLimited();
        }
        if (callback != null) {
            callback.OnIdsAvalid(oaid, isLimited);
        }
    }
}
