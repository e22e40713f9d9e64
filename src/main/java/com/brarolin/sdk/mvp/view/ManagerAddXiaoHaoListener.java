/*
 * Handles the add dialog's buttons for XiaoHaoManagerView. Cancel closes the dialog; confirm
 * closes it and then asks the presenter to add the nickname under the current user id.
 */
package com.brarolin.sdk.mvp.view;

import android.text.TextUtils;

import com.brarolin.sdk.dialog.XiaoHaoAddDialog;
import com.brarolin.sdk.utils.CommUtils;

class ManagerAddXiaoHaoListener implements XiaoHaoAddDialog.BtnLister {
    final XiaoHaoManagerView view;

    ManagerAddXiaoHaoListener(XiaoHaoManagerView view) {
        this.view = view;
    }

    @Override
    public void cancle() {
        view.addXiaoHaoDialog.dismiss();
    }

    @Override
    public void sure(String nickName) {
        view.addXiaoHaoDialog.dismiss();
        // With no user id from CommUtils, no request is made and only a toast is shown.
        if (!TextUtils.isEmpty(CommUtils.getUserId())){
            view.presenter.addXiaoHao(CommUtils.getUserId(),nickName);
        }else {
            view.showToast("获取用户信息失败，请稍后重试");
        }
    }
}
