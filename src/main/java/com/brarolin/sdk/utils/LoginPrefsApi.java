/*
 * Contract for the SDK's persisted settings: a left/right int, a first-location int, a hide/show
 * flag, the last login account and user bean, the login history, and the red-packet status JSON.
 * In SharedPrefsStore, init must run before any other call.
 */
package com.brarolin.sdk.utils;

import com.brarolin.sdk.bean.AcountPsdBean;
import com.brarolin.sdk.bean.UserLoginBean;

import java.util.ArrayList;

public interface LoginPrefsApi {
    void setLeftOrRight(int leftOrRight);

    void setLastLoginBean(UserLoginBean value);

    void setRedPackagesStatusList(String value);

    void setLastLogin(String value, String password);

    void setLoginRecord(ArrayList<AcountPsdBean> list);

    void setHideOrShow(boolean isHide);

    void init();

    void setFirstLocation(int location);

    int getLeftOrRight();

    ArrayList<AcountPsdBean> getLoginRecord();

    AcountPsdBean getLastLogin();

    UserLoginBean getLastLoginBean();

    int getFirstLocation();

    String getRedPackagesStatusList();

    boolean isHideOrShow();
}
