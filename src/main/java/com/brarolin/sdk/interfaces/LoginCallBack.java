/*
 * Callback receiving a LoginReturnBean on login success, or with an int flag on logout.
 */
package com.brarolin.sdk.interfaces;

import com.brarolin.sdk.bean.LoginReturnBean;

/**
 * 登录获取用户数据倒口
 */

public interface LoginCallBack {
    void onLoginSuccess(LoginReturnBean loginReturnBean);
    void onLoginOut(LoginReturnBean loginReturnBean,int flag);
}
