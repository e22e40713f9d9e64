/*
 * Builds the personal-center page. initView looks up the widgets, and initData fills the header
 * from SdkConstants.loginUser and rebuilds a grid of MineBean entries whose ids
 * MineItemClickListener matches. The three dialogs (switch account, bind phone, open box) are
 * created lazily and are package-visible so their listener classes can dismiss them. The realName
 * item goes through RealNameStatusPresenter, and showRealStatus turns its answer into a page
 * choice.
 */
package com.brarolin.sdk.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarolin.sdk.adapter.MineAdapter;
import com.brarolin.sdk.bean.MineBean;
import com.brarolin.sdk.bean.RealStatusBean;
import com.brarolin.sdk.dialog.NormalDialog;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.MineRealNameContract;
import com.brarolin.sdk.mvp.presenter.RealNameStatusPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.brarolin.sdk.weight.NewCircleView;

import java.util.ArrayList;
import java.util.List;

public class MineView extends BaseView implements View.OnClickListener, MineRealNameContract.RealNameView {
    private NewCircleView headImg;
    private TextView accountName,ptbText,djqText;
    private LinearLayout switchLayout;
    private RecyclerView recycler;
    private ImageView vipImg;

    /**
     * Package-visible so MineItemClickListener can request the real-name status; it is set by
     * setPresenter and stays null until then.
     */
    RealNameStatusPresenter presenter;
    private MineAdapter adapter;
    /**
     * Handed to MineAdapter on first use, then cleared and refilled in place by each later
     * initData.
     */
    private List<MineBean> mineList = new ArrayList<>();
    /**
     * Grid item ids; MineItemClickListener compares against the same literal strings, so renaming
     * one here breaks its routing.
     */
    private final String noticeKey = "gongGao";
    private final String accountKey = "accountManager";
    private final String passwordKey = "password";
    private final String phoneBindKey = "phoneBind";
    private final String realNameKey = "realName";
    private final String moreGameKey = "moreGame";
    private final String openAppKey = "openApp";

    /**
     * Each dialog is created on first show and then reused; the listener classes reach them
     * through these fields to dismiss them.
     */
    NormalDialog changeAccountDialog,bindPhoneDialog,downBoxDialog;

    public MineView(Context context) {
        super(context);
    }

    /**
     * 提示下载盒子
     */
    void showDownBoxDialog(String content) {
        // One instance is kept, but the listener and arguments are reset on every call so the
        // latest message is the one shown.
        if(downBoxDialog == null) {
            downBoxDialog = new NormalDialog();
        }
        downBoxDialog.setLister(new GameBoxOpenListener(this));
        downBoxDialog.setArguments(NormalDialog.getBundle("提示",content,"取消","确定",false,false));
        // The dialog is added only when it is not already added, so a second call does not attach
        // the same fragment twice. mContext must be an Activity or the cast throws
        // ClassCastException.
        if(!downBoxDialog.isAdded()) {
            ((Activity)mContext).getFragmentManager().beginTransaction().add(downBoxDialog,"downBoxDialog").commitAllowingStateLoss();
        }
    }

    /**
     *切换账号
     */
    private void showChangeAccountDialog()
    {
        if(changeAccountDialog == null) {
            changeAccountDialog = new NormalDialog();
        }
        changeAccountDialog.setLister(new ChangeAccountListener(this));
        changeAccountDialog.setArguments(NormalDialog.getBundleCenter("切换账号","确定切换账号？","取消","确定",false,false));
        if(!changeAccountDialog.isAdded()) {
            ((Activity)mContext).getFragmentManager().beginTransaction().add(changeAccountDialog,"changeAccountShow").commitAllowingStateLoss();
        }
    }

    /**
     *提示绑定手机号
     */
    final void showBindPhoneDialog()
    {
        // Uses the same create-once, reconfigure-each-time pattern as the other two dialogs;
        // MineItemClickListener calls this when no mobile number is on record.
        if(bindPhoneDialog == null) {
            bindPhoneDialog = new NormalDialog();
        }
        bindPhoneDialog.setLister(new BindPhoneListener(this));
        bindPhoneDialog.setArguments(NormalDialog.getBundleCenter("温馨提示","修改密码需要绑定手机号，您尚未绑定手机号，是否立即绑定？","暂不","立即绑定",false,false));
        if(!bindPhoneDialog.isAdded()) {
            ((Activity)mContext).getFragmentManager().beginTransaction().add(bindPhoneDialog,"bindPhoneDialog").commitAllowingStateLoss();
        }
    }

    /**
     * A default alt account set logs the user out, passing true to loginOut, unlike the
     * switch-account path which passes false.
     */
    @Override
    public void showDefaultXiaoHaoSet() {
        SdkManager.getInstance().loginOut(true);
    }

    @Override
    public void showRealStatus(RealStatusBean realNameBean) {
        // A null bean counts as a failed lookup and only shows a toast. Status 0 opens the
        // real-name entry page, and any other value opens the status page.
        if(realNameBean != null) {
            if(realNameBean.getStatus() == 0) { // 未认证
                PageOperaIm.getInstance().showView(PageType.REAL_NAME_PAGE,false,null,null,4);
            } else {
                PageOperaIm.getInstance().showView(PageType.REAL_NAME_STATUS_PAGE,false,null,null,4);
            }
        } else {
            showToast("获取实名状态失败，请稍后重试");
        }
    }

    @Override
    public void initData() {
        // 是否开通月卡
        if(CommUtils.userIsVip()) {
            // The badge is shown or hidden explicitly, so a repeated initData call leaves no stale
            // badge.
            vipImg.setVisibility(View.VISIBLE);
            CommUtils.loadImgLocal(mContext,MResourceUtils.getDrawableId(mContext,"icon_yueka_head"),vipImg);
        }else {
            vipImg.setVisibility(View.GONE);
        }
        // 加载头像
        if(SdkConstants.loginUser != null) {
            CommUtils.loadImgDefault(mContext,SdkConstants.loginUser.getAvatar(),headImg,MResourceUtils.getDrawableId(mContext,"default_head"));
            // Empty ptb and djq strings fall back to 0 and 0.00. With no logged-in user, the
            // avatar and account name are left untouched and only the two balances are reset.
            accountName.setText("账户：" + CommUtils.operatePhone(SdkConstants.loginUser.getUsername()));
            ptbText.setText("平台币：" + (TextUtils.isEmpty(SdkConstants.loginUser.getPtb()) ? "0" : SdkConstants.loginUser.getPtb()));
            djqText.setText("代金券：" + (TextUtils.isEmpty(SdkConstants.loginUser.getDjq()) ? "0.00" : SdkConstants.loginUser.getDjq()));
        } else {
            ptbText.setText("平台币：0");
            djqText.setText("代金券：0.00");
        }
        // The order here is the grid order, three per row. With the phoneBind entry there are
        // seven items; without it there are six.
        mineList.clear();
        mineList.add(new MineBean(accountKey,"小号管理",MResourceUtils.getDrawableId(mContext,"mine_account"),MResourceUtils.getDrawableId(mContext,"shap_mine_5")));
        mineList.add(new MineBean(passwordKey,"登录密码",MResourceUtils.getDrawableId(mContext,"mine_psd"),MResourceUtils.getDrawableId(mContext,"shap_mine_1")));
        mineList.add(new MineBean(openAppKey,"打开APP",MResourceUtils.getDrawableId(mContext,"mine_openapp"),MResourceUtils.getDrawableId(mContext,"shap_mine_7")));
        //判断手机是否绑定
        if(SdkConstants.loginUser == null || TextUtils.isEmpty(SdkConstants.loginUser.getMobile())) {
            mineList.add(new MineBean(phoneBindKey,"手机绑定",MResourceUtils.getDrawableId(mContext,"mine_bind_phone"),MResourceUtils.getDrawableId(mContext,"shap_mine_2")));
        }
        mineList.add(new MineBean(realNameKey,"实名认证",MResourceUtils.getDrawableId(mContext,"mine_realname"),MResourceUtils.getDrawableId(mContext,"shap_mine_3")));
        mineList.add(new MineBean(moreGameKey,"更多游戏",MResourceUtils.getDrawableId(mContext,"mine_game"),MResourceUtils.getDrawableId(mContext,"shap_mine_4")));
        mineList.add(new MineBean(noticeKey,"活动公告",MResourceUtils.getDrawableId(mContext,"mine_gonggao"),MResourceUtils.getDrawableId(mContext,"shap_mine_6")));
        // The layout manager and adapter are attached once; later calls push the refilled list
        // through setData instead.
        if(adapter == null) {
            recycler.setLayoutManager(new GridLayoutManager(mContext,3));
            adapter = new MineAdapter(mContext,mineList,new MineItemClickListener(this));
            recycler.setAdapter(adapter);
        }else {
            adapter.setData(mineList);
        }
    }


    @Override
    public void initView() {
        headImg = MResourceUtils.getView(mView,"head_img");
        accountName = MResourceUtils.getView(mView,"account_name");
        ptbText = MResourceUtils.getView(mView,"ptb_txt");
        djqText = MResourceUtils.getView(mView,"djq_txt");
        switchLayout = MResourceUtils.getView(mView,"switch_lin");
        recycler = MResourceUtils.getView(mView,"recycle");
        vipImg = MResourceUtils.getView(mView,"vip_img");
        // Only switchLayout gets this view as its click listener, so onClick handles just that id,
        // after the isFastClick check.
        switchLayout.setOnClickListener(MineView.this);
    }

    @Override
    public void onClick(View view) {
        if (!CommUtils.isFastClick())return;
        if(view.getId() == switchLayout.getId()) {
            showChangeAccountDialog();
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // The cast throws ClassCastException if any other presenter type is supplied.
        this.presenter = (RealNameStatusPresenter) presenter;
    }
}
