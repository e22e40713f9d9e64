/*
 * Both buttons of XiaoHaoView's explanation dialog only dismiss it, so neither one changes any
 * state.
 */
package com.brarolin.sdk.mvp.view;

import com.brarolin.sdk.dialog.NormalDialog;

class XiaoHaoDesListener implements NormalDialog.BtnLister {
    final XiaoHaoView view;

    XiaoHaoDesListener(XiaoHaoView view) {
        this.view = view;
    }

    @Override
    public void cancle() {
        view.xiaoHaoDesDialog.dismiss();
    }

    @Override
    public void sure() {
        view.xiaoHaoDesDialog.dismiss();
    }
}
