/*
 * Handles the confirm button of the default-login dialog that XiaoHaoView shows. Only a dialog
 * opened with status true sets the captured username at its list position as default; otherwise
 * confirming just closes the dialog.
 */
package com.brarolin.sdk.mvp.view;

import com.brarolin.sdk.dialog.DeafaultLoginDialog;

class DefaultLoginListener implements DeafaultLoginDialog.BtnLister {
    final XiaoHaoView view;
    final boolean status;
    final String username;
    final int position;

    DefaultLoginListener(XiaoHaoView view, boolean status, String username, int position) {
        this.view = view;
        this.status = status;
        this.username = username;
        this.position = position;
    }

    @Override
    public void sure() {
        if (status){
            view.presenter.switchXiaoHaoStatus(username,position,true);
        }
        view.defaultLoginDialog.dismiss();
    }
}
