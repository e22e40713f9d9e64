/*
 * Handles the buttons of MineView's box-download dialog: both close it, and confirming builds a
 * StepBoxBean tagged MAIN_PAGE and passes it with the view's context to CommUtils.startGameBox.
 */
package com.brarolin.sdk.mvp.view;

import com.brarolin.sdk.bean.StepBoxBean;
import com.brarolin.sdk.dialog.NormalDialog;
import com.brarolin.sdk.utils.CommUtils;

final class GameBoxOpenListener implements NormalDialog.BtnLister{
    final MineView owner;

    GameBoxOpenListener(MineView arg) {
        owner = arg;
    }

    @Override
    public void cancle() {
        owner.downBoxDialog.dismiss();
    }

    @Override
    public void sure() {
        owner.downBoxDialog.dismiss();
        StepBoxBean stepBoxBean = new StepBoxBean();
        stepBoxBean.setStepInFlag("MAIN_PAGE");
        CommUtils.startGameBox(owner.mContext, stepBoxBean);
    }
}
