/*
 * Public entry points a game calls on the SDK: show login, show payment for a role on a server,
 * report role details after creation or entry, and log out either normally or silently. Results
 * come back through the LoginCallBack, PayCallLister and RoleSetLister passed in. Amounts, levels
 * and ids are all passed as strings.
 */
package com.brarolin.sdk.utils;

import android.content.Context;

import com.brarolin.sdk.interfaces.LoginCallBack;
import com.brarolin.sdk.interfaces.PayCallLister;
import com.brarolin.sdk.interfaces.RoleSetLister;

public interface SdkApi {

    /**
     * 登录页面加载接口
     *
     * @param context
     * @param callback
     */
    public void showLoginView(Context context, LoginCallBack callback);

    /**
     * 支付页面 加载
     *
     * @param context
     * @param roleId      角色id
     * @param serverId    服务器id
     * @param productName 商品名称
     * @param productDesc 商品描述
     * @param amount      充值金额
     * @param remarks     透传参数
     * @param callback    支付结果监听
     */
    public void showPay(Context context, String roleId, String serverId, String productName, String productDesc, String amount, String remarks, PayCallLister callback);


    /**
     * 设置角色信息 （创建、登录进入）
     *
     * @param context
     * @param roleId
     * @param roleName
     * @param roleLevel
     * @param serverId
     * @param serverName
     * @param VipLvl
     * @param mRoleSetLister
     */
    public void setGameRole(Context context, String roleId, String roleName, String roleLevel, String serverId, String serverName, String VipLvl, RoleSetLister mRoleSetLister);

    /**
     * 退出登录
     */
    public void loginOut();

    /**
     * 退出登录
     *
     * @param isSilent 是否静默退出
     */
    public void loginOut(boolean isSilent);

}
