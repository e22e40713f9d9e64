/*
 * Handles the two buttons of MineView's switch-account dialog: both close it, and confirming also
 * calls SdkManager.loginOut(false) after the dialog is dismissed.
 */
package com.brarolin.sdk.mvp.view;

import com.brarolin.sdk.dialog.NormalDialog;
import com.brarolin.sdk.utils.SdkManager;

final class ChangeAccountListener implements NormalDialog.BtnLister {
    final MineView owner;

    ChangeAccountListener(MineView arg) {
        owner = arg;
    }

    @Override
    public void cancle() {
        owner.changeAccountDialog.dismiss();
    }

    @Override
    public void sure() {
        owner.changeAccountDialog.dismiss();
        SdkManager.getInstance().loginOut(false);
    }
}
