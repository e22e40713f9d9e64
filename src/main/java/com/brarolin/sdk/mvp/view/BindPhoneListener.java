/*
 * Handles the two buttons of the bind-phone prompt owned by MineView: both close that dialog, and
 * confirming then opens the phone-binding page through PageOperaIm.
 */
package com.brarolin.sdk.mvp.view;

import com.brarolin.sdk.dialog.NormalDialog;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

final class BindPhoneListener implements NormalDialog.BtnLister {
    final MineView owner;

    BindPhoneListener(MineView arg) {
        owner = arg;
    }

    @Override
    public void cancle() {
        owner.bindPhoneDialog.dismiss();
    }

    @Override
    public void sure() {
        owner.bindPhoneDialog.dismiss();
        PageOperaIm.getInstance().showView(PageType.PHONE_BIND_PAGE,false,null,null,4);
    }
}
