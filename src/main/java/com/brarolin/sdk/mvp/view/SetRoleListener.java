/*
 * Reports the outcome of setting a game role by showing a success or failure toast through the
 * owning GameTestView's context.
 */
package com.brarolin.sdk.mvp.view;

import com.brarolin.sdk.interfaces.RoleSetLister;
import com.brarolin.sdk.utils.CommUtils;

class SetRoleListener implements RoleSetLister {
    final GameTestView gameView;

    SetRoleListener(GameTestView _owner) {
        this.gameView = _owner;
    }

    @Override
    public void setRoleFail() {
        CommUtils.showToast(gameView.mContext, "设置角色失败");
    }

    @Override
    public void setRoleSuccess() {
        CommUtils.showToast(gameView.mContext, "设置角色成功");
    }
}
