/*
 * Receives login results for GameTestView. A successful login shows a toast on that view, and the
 * logout notification is ignored.
 */
package com.brarolin.sdk.mvp.view;

import com.brarolin.sdk.bean.LoginReturnBean;
import com.brarolin.sdk.interfaces.LoginCallBack;

class LoginCallbackListener implements LoginCallBack {
    final GameTestView view;

    LoginCallbackListener(GameTestView _view) {
        this.view = _view;
    }

    @Override
    public void onLoginSuccess(LoginReturnBean loginReturnBean) {
        view.showToast("登陆成功");
    }

    @Override
    public void onLoginOut(LoginReturnBean loginReturnBean, int i) {

    }
}
