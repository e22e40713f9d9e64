/*
 * Once the permission step succeeds, runs the owning UpdateView's download action with the
 * download URL from its update info.
 */
package com.brarolin.sdk.mvp.view;

import com.brarolin.sdk.interfaces.PermissionLister;

class StepPermissionListener implements PermissionLister {
    final UpdateView owner;

    StepPermissionListener(UpdateView ref) {
        owner = ref;
    }

    @Override
    public void permissionSuccess() {
        owner.handleAction(owner.updateInfo.getDownUrl());
    }
}
