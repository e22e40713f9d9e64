/*
 * Handles the add dialog's buttons for XiaoHaoView the same way the manager page does. The dialog
 * is closed first, and the nickname reaches the presenter only if a user id exists.
 */
package com.brarolin.sdk.mvp.view;

import android.text.TextUtils;

import com.brarolin.sdk.dialog.XiaoHaoAddDialog;
import com.brarolin.sdk.utils.CommUtils;

class XiaoHaoAddListener implements XiaoHaoAddDialog.BtnLister {
    final XiaoHaoView view;

    XiaoHaoAddListener(XiaoHaoView view) {
        this.view = view;
    }

    @Override
    public void cancle() {
        view.addDialog.dismiss();
    }

    @Override
    public void sure(String nickName) {
        view.addDialog.dismiss();
        // An empty user id yields a toast instead of a request.
        if (!TextUtils.isEmpty(CommUtils.getUserId())){
            view.presenter.addXiaoHao(CommUtils.getUserId(),nickName);
        }else {
            view.showToast("获取用户信息失败，请稍后重试");
        }
    }
}
