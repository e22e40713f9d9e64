/*
 * Routes taps on MineView's grid items by comparing MineBean ids with literal strings, which must
 * stay identical to the keys MineView uses when building its list. Most ids open a page through
 * PageOperaIm. The password, realName and openApp ids first check login or install state, and may
 * hand off to the owner's dialogs, toast or presenter instead.
 */
package com.brarolin.sdk.mvp.view;

import android.text.TextUtils;

import com.brarolin.sdk.adapter.MineAdapter;
import com.brarolin.sdk.bean.MineBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

final class MineItemClickListener implements MineAdapter.BtnLister{
    final MineView owner;

    MineItemClickListener(MineView arg) {
        owner = arg;
    }

    @Override
    public void itemlick(MineBean item) {
        // Nothing happens unless CommUtils.isFastClick() returns true, so this filter runs before
        // any branch.
        if (!CommUtils.isFastClick())return;
        if(item.getId().equals("accountManager")) {
            PageOperaIm.getInstance().showView(PageType.XIAO_HAO_MANAGER,false,null,null,4);
        } else if(item.getId().equals("password")) {
            // 判断手机是否绑定
            if(SdkConstants.loginUser == null || TextUtils.isEmpty(SdkConstants.loginUser.getMobile())) {
                // With no logged-in user or an empty mobile number, the password page is not
                // opened and the bind-phone prompt is shown instead.
                owner.showBindPhoneDialog();
            } else {
                PageOperaIm.getInstance().showView(PageType.CHANGE_PSD_PAGE,false,null,null,4);
            }
        } else if(item.getId().equals("phoneBind")) {
            PageOperaIm.getInstance().showView(PageType.PHONE_BIND_PAGE,false,null,null,4);
        } else if(item.getId().equals("realName")) {
            if(!TextUtils.isEmpty(CommUtils.getUserId())) {
                // MineView implements showRealStatus from the real-name contract, and that method
                // chooses between the two real-name pages.
                owner.presenter.getRealStatus(CommUtils.getUserId());
            } else {
                owner.showToast("获取用户信息失败，请稍后重试");
            }
        } else if(item.getId().equals("moreGame")) {
            PageOperaIm.getInstance().showView(PageType.MORE_GAME_PAGE,false,null,null,4);
        } else if(item.getId().equals("gongGao")) {
            PageOperaIm.getInstance().showView(PageType.NOTICE_LIST_PAGE,false,null,null,4);
        } else if(item.getId().equals("openApp")) {
            // 根据盒子是否安装，提示下载或打开盒子
            String message;
            // Only the prompt text differs between the installed and missing cases; the same
            // dialog and GameBoxOpenListener handle both.
            if (!CommUtils.hasTheApp(owner.mContext, "com.g07072.gamebox")) {
                message = "当前操作需前往星辰游戏APP进行，是否下载并安装星辰游戏？";
            } else {
                message = "当前操作需前往星辰游戏APP进行，是否立即打开星辰游戏APP？";
            }
            owner.showDownBoxDialog(message);
        }
    }
}
