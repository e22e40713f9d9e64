// Replacement for the callback of the bundled XXPermissions kit (not served from Maven Central).
package com.brarolin.sdk.utils.permissions;

import java.util.List;

/**
 * onDenied is abstract here, so every implementer must write it; the XXPermissions library's
 * interface gives onDenied an empty default body.
 */
public interface OnPermissionCallback {

    /**
     * @param permissions the granted ones
     * @param all         whether every requested permission is granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param permissions the denied ones
     * @param never       whether one of them was denied for good (the system no longer asks)
     */
    void onDenied(List<String> permissions, boolean never);
}
