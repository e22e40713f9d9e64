/*
 * Handler for GiftListView's VIP prompt. Confirming opens the game box at its VIP-opening page and
 * then closes the dialog; cancelling only closes it. Both use the view's vipDialog field.
 */
package com.brarolin.sdk.mvp.view;

import com.brarolin.sdk.bean.StepBoxBean;
import com.brarolin.sdk.dialog.NormalDialog;
import com.brarolin.sdk.utils.CommUtils;

class VipDialogListener implements NormalDialog.BtnLister {
    final GiftListView view;

    VipDialogListener(GiftListView view) {
        this.view = view;
    }

    public void cancle() {
        view.vipDialog.dismiss();
    }

    public void sure() {
        StepBoxBean stepBoxBean = new StepBoxBean();
        stepBoxBean.setStepInFlag("VIP_OPEN_PAGE");
        CommUtils.startGameBox(view.mContext, stepBoxBean);
        view.vipDialog.dismiss();
    }
}
