/*
 * Handles the two buttons of a switch-account dialog held by a XiaoHaoView. Both buttons dismiss
 * the owner's dialog, and only sure then calls the SDK manager's loginOut with false.
 */
package com.brarolin.sdk.mvp.view;

import com.brarolin.sdk.dialog.NormalDialog;
import com.brarolin.sdk.utils.SdkManager;

class LogoutDialogListener implements NormalDialog.BtnLister {

    final XiaoHaoView owner;

    LogoutDialogListener(XiaoHaoView owner) {
        this.owner = owner;
    }

    @Override
    public void cancle() {
        owner.switchAccountDialog.dismiss();
    }
    @Override
    public void sure() {
        // Dismisses the dialog before logging out, so it is closed before loginOut runs.
        owner.switchAccountDialog.dismiss();
        SdkManager.getInstance().loginOut(false);
    }
}
