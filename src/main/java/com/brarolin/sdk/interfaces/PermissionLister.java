/*
 * Callback with a single method, invoked when permission handling succeeds.
 */
package com.brarolin.sdk.interfaces;

public interface PermissionLister {

    void permissionSuccess();

}
