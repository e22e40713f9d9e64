/*
 * Handles the switch dialog's buttons in XiaoHaoManagerView for the item captured at construction.
 * Confirming passes that item's username to the presenter's setDefaultXiaoHao before the dialog is
 * dismissed.
 */
package com.brarolin.sdk.mvp.view;

import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.dialog.NormalDialog;

class SwitchAccountListener implements NormalDialog.BtnLister {
    final XiaoHaoManagerView view;
    final XiaoHaoBean.Item item;
    SwitchAccountListener(XiaoHaoManagerView view, XiaoHaoBean.Item selectedItem) {
        this.view = view;
        item = selectedItem;
    }

    @Override
    public void cancle() {
        view.switchAccountDialog.dismiss();
    }

    @Override
    public void sure() {
        view.presenter.setDefaultXiaoHao(item.getUsername());
        view.switchAccountDialog.dismiss();
    }
}
