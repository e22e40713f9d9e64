/*
 * Runs the SDK's account login screen. It binds the layout widgets, sends every click to one
 * onClick dispatcher, and hands login requests to a LoginPresenter, which answers through the
 * LoginContract.LoginView callbacks. initData reads fields that initView sets. It shows a dialog
 * that depends on mStatus, then asks for permissions, and only after they are granted does it fill
 * the form or schedule auto-login. Two panels share the screen: the manual form mLoginLin and the
 * auto-login panel mLoginingLin, and changeAcount fades from the second to the first. Saved
 * records from SharedPrefsStore feed the form, the record popup and its delete dialog.
 */
package com.brarolin.sdk.mvp.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarolin.sdk.adapter.LoginRecordAdapter;
import com.brarolin.sdk.bean.AcountPsdBean;
import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.dialog.NormalDialog;
import com.brarolin.sdk.dialog.QuickLoginDialog;
import com.brarolin.sdk.fragment.AccountLoginFragment;
import com.brarolin.sdk.interfaces.PermissionLister;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.LoginContract;
import com.brarolin.sdk.mvp.presenter.LoginPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.EventReporter;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.SharedPrefsStore;
import com.brarolin.sdk.utils.ThirdSdkReport;
import com.brarolin.sdk.utils.UMUtils;
import com.brarolin.sdk.utils.emulator.EmulatorChecker;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Login view that owns the widgets and dialogs of one login page; mPresenter must be set through
 * setPresenter before any click or the delayed auto-login reaches it.
 */
public class AccountLoginView extends BaseView implements View.OnClickListener,LoginContract.LoginView {
    private ScrollView mScrollView;
    private TextView mLoginBtn;
    EditText mAcountEdit,mPsdEdit;
    private ImageView mChaImg1,mChaImg2,mMoreImg,mEyeImg;
    private TextView mVersionTxt,mVersionAutoTxt;
    LoginPresenter mPresenter;
    LoginRecordAdapter mRecordAdapter;
    PopupWindow mRecordPopup;
    private AccountLoginFragment mFragment;
    NormalDialog mDeleteDialog;
    LinearLayout mLoginingLin,mLoginLin;
    private TextView mChangeAcount,mRandomLoginTxt,mRegisterTxt,mFindTxt,mAutoAccountTxt,mQuickLoginTxt;
    /**
     * Set to true only by the change-account click and never set back to false in this class, so
     * once the user leaves auto-login, a pending delayed auto-login request for this view is
     * skipped.
     */
    boolean mCanle = false;
    /**
     * Read in initData: 1 shows the anti-addiction dialog, 2 shows the ban dialog, and any other
     * value shows neither.
     */
    private int mStatus;
    private boolean mAutoLogin;

    public AccountLoginView(Context context, int status, boolean  autoLogin, AccountLoginFragment fragment) {
        super(context);
        mStatus = status;
        mFragment = fragment;
        mAutoLogin = autoLogin;
    }

    /**
     * Runs two 500 ms fades in sequence, so the full switch from the auto-login panel to the
     * manual form takes about 1000 ms.
     */
    private void changeAcount() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mLoginLin, "alpha", 0f, 1f);
        objectAnimator.setDuration(500);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(mLoginingLin, "alpha", 1f, 0f);
        objectAnimator2.setDuration(500);
        objectAnimator2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The form is made fully transparent before it is shown, so it does not flash at
                // full opacity while the other panel is still fading out.
                mLoginLin.setAlpha(0);
                mLoginLin.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mLoginingLin.setVisibility(View.GONE);
                // The fade-in starts only after the fade-out ends, so the two panels never overlap
                // on screen.
                objectAnimator.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        objectAnimator2.start();
    }

    /**
     * Reuses a single dialog instance but installs a new listener on every call, so sure() acts on
     * the list and position of the latest call.
     */
    final void deleteDialogShow(Context context,int position, final ArrayList<AcountPsdBean> list){
        if (mDeleteDialog == null){
            mDeleteDialog = new NormalDialog();
        }
        mDeleteDialog.setLister(new NormalDialog.BtnLister() {
            @Override
            public void cancle() {
                mDeleteDialog.dismiss();
            }

            @Override
            public void sure() {
                if (list != null){
                    int count = list.size();
                    // Guards the index. With 3 records, for example, position 3 removes nothing
                    // and the stored list stays unchanged.
                    if (count > position){
                        // remove(Object) deletes the first element that equals the entry at
                        // position, then the shortened list is written back as the saved record
                        // list.
                        list.remove(list.get(position));
                        SharedPrefsStore.getInstance().setLoginRecord(list);
                    }
                }
                if (mRecordAdapter != null){
                    // The popup list shares this list object through the adapter callback, so a
                    // redraw shows the removal without reloading.
                    mRecordAdapter.notifyDataSetChanged();
                }
                mDeleteDialog.dismiss();
            }
        });
        AcountPsdBean bean;
        String name = "";
        // If the index is out of range or the entry has no account, the name stays empty and the
        // message still reads correctly.
        if (list != null && list.size() > position && (bean = list.get(position)) != null && bean.getAcount() != null){
            name = bean.getAcount();
        }
        String content = "删除账号记录，账号将移出账号记录列表，确定删除账号 "+name+" 的记录？";
        mDeleteDialog.setArguments(NormalDialog.getBundle("删除账号记录",content,"取消","确定",false,false));
        // Skips the add if the dialog is already attached, so a second tap does not add the same
        // fragment twice; commitAllowingStateLoss lets the commit go through even after the
        // activity has saved its state.
        if (!mDeleteDialog.isAdded()){
            mActivity.getFragmentManager().beginTransaction().add(mDeleteDialog,"deleteDialogShow").commitAllowingStateLoss();
        }
    }

    NormalDialog mForceXiaXianDialog;
    /**
     * Shown when mStatus is 2. Its cancel text is empty and its confirm button closes the host
     * activity, which requires mContext to be an Activity.
     */
    private void forceXiaXianShow() {
        if (mForceXiaXianDialog == null){
            mForceXiaXianDialog = new NormalDialog();
        }
        mForceXiaXianDialog.setLister(new NormalDialog.BtnLister() {
            @Override
            public void cancle() {
                mForceXiaXianDialog.dismiss();
            }

            @Override
            public void sure() {
                mForceXiaXianDialog.dismiss();
                ((Activity)mContext).finish();
            }
        });
        mForceXiaXianDialog.setArguments(NormalDialog.getBundle("封禁提示","您的游戏小号已被封禁，请检查您的小号是否处于出售、违规、或者其他状况，若存在疑问请咨询官方微信公众号。","","我知道了",false,false));
        if (!mForceXiaXianDialog.isAdded()){
            mActivity.getFragmentManager().beginTransaction().add(mForceXiaXianDialog,"FORCEXIAXIANDIALOG").commitAllowingStateLoss();
        }
    }

    /**
     * Chooses between auto-login and the manual form. Auto-login needs a saved bean, a non-empty
     * auto token and mAutoLogin set; otherwise the manual form is shown. Both paths then fill the
     * fields with the last saved account and password.
     */
    final void initLoginView() {
        UserLoginBean bean = SharedPrefsStore.getInstance().getLastLoginBean();
        if (bean != null && !TextUtils.isEmpty(bean.getAuto_token()) && mAutoLogin){
            mLoginLin.setVisibility(View.GONE);
            mLoginingLin.setVisibility(View.VISIBLE);
            // Shows a placeholder until the account name is known.
            mAutoAccountTxt.setText(!TextUtils.isEmpty(bean.getUsername()) ? bean.getUsername() : "账号检测中...");
            // The auto login waits 1000 ms so the user can press "change account" first; that
            // click sets mCanle, and the check below then skips the request.
            mAutoAccountTxt.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!mCanle){
                        // The token does the authenticating; the username is passed only as a
                        // label and may be empty.
                        mPresenter.autoLogin(bean.getAuto_token(),!TextUtils.isEmpty(bean.getUsername()) ? bean.getUsername() : "");
                    }
                }
            },1000);
        }else{
            mLoginLin.setVisibility(View.VISIBLE);
            mLoginingLin.setVisibility(View.GONE);
        }
        AcountPsdBean bean2 = SharedPrefsStore.getInstance().getLastLogin();
        if (bean2 != null){
            // Null account or password values become empty strings, so setText never gets null.
            mAcountEdit.setText(bean2.getAcount() == null ? "" : bean2.getAcount());
            mPsdEdit.setText(bean2.getPsd()  == null ? "" : bean2.getPsd());
        }
    }

    /**
     * Checks the account first, then the password, and stops at the first empty one with a toast,
     * so at most one message appears per tap.
     */
    private void loginClick() {
        String account = mAcountEdit.getText().toString();
        if (TextUtils.isEmpty(account)){
            showToast("请输入账号或手机号");
            return;
        }
        String psd = mPsdEdit.getText().toString();
        if (TextUtils.isEmpty(psd)){
            showToast("请输入密码");
            return;
        }
        mPresenter.accountLogin(account,psd);
    }

    /**
     * initLoginView is called only from the success callback here, so the form is filled only
     * after the permissions are granted and the device id has been requested.
     */
    private void permissionOperate(){
        SdkManager.getInstance().stepInNeedPermission(mContext, new PermissionLister() {
            @Override
            public void permissionSuccess() {
                SdkManager.getInstance().getDeviceId(mContext);
                initLoginView();
            }
        });
    }

    /**
     * A null bean is passed on as is, with an empty name and password.
     */
    final void quickLoginNext(UserLoginBean bean) {
        String name = "";
        String psd = "";
        if (bean != null){
            name = bean.getUsername() == null ? "" : bean.getUsername();
            psd = bean.getPassWord() == null ? "" : bean.getPassWord();
        }
        CommUtils.loginNext(mContext,bean,name,psd);
    }

    QuickLoginDialog mQuickLoginDialog;
    /**
     * Builds the dialog text from the new guest account. For name "u1" and password "p1" it gives
     * a newline, an account line with u1 and a password line with p1. Login continues only when
     * the dialog button is clicked.
     */
    private void quickLoginShow(final UserLoginBean bean) {
        String name = "";
        String psd = "";
        if (bean != null){
            name = bean.getUsername() == null ? "" : bean.getUsername();
            psd = bean.getPassWord() == null ? "" : bean.getPassWord();
        }
        String content = "\n账号："+name+"\n密码："+psd;
        if (mQuickLoginDialog == null){
            mQuickLoginDialog = new QuickLoginDialog();
        }
        mQuickLoginDialog.setLister(new QuickLoginDialog.BtnLister() {
            @Override
            public void click() {
                mQuickLoginDialog.dismiss();
                quickLoginNext(bean);
            }
        });
        mQuickLoginDialog.setArguments(QuickLoginDialog.getBundle(content));
        if (!mQuickLoginDialog.isAdded()){
            ((Activity)mContext).getFragmentManager().beginTransaction().add(mQuickLoginDialog,"quickLoginShow").commitAllowingStateLoss();
        }
    }

    /**
     * The eye icon's content description holds the state. "yes" means the password is visible, so
     * a tap hides it; any other value, including the layout's first one, makes the password
     * visible.
     */
    private void showPassWord() {
        String status = mEyeImg.getContentDescription().toString();
        if (status.equals("yes")){
            mEyeImg.setContentDescription("no");
            mEyeImg.setImageResource(MResourceUtils.getDrawableId(mContext,"icon_eye_close"));
            mPsdEdit.setInputType(InputType.TYPE_CLASS_TEXT |InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }else{
            mEyeImg.setImageResource(MResourceUtils.getDrawableId(mContext,"icon_eye_open"));
            mEyeImg.setContentDescription("yes");
            mPsdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        Editable etable = mPsdEdit.getText();
        // Changing the input type can move the cursor, so it is put back at the end of the text.
        Selection.setSelection(etable, etable.length());
    }

    /**
     * Opens the saved-accounts popup centered over the login view; an empty or missing record list
     * shows a toast instead.
     */
    private void showRecordPop() {
        ArrayList<AcountPsdBean> list = SharedPrefsStore.getInstance().getLoginRecord();
        if (list == null || list.size() == 0){
            showToast("暂无账号记录");
            return;
        }
        // Integer math multiplies before dividing: a width of 801 gives 2403 / 4 = 600 pixels.
        int popW = mScrollView.getWidth() * 3/4;
        int popH = CommUtils.dip2px(mContext,190);

        // The adapter is created once. Its delete callback opens the confirm dialog, and picking a
        // row closes the popup and fills both fields, using empty strings for null values.
        if (mRecordAdapter == null){
            mRecordAdapter = new LoginRecordAdapter(mContext, new LoginRecordAdapter.BtnLister() {
                @Override
                public void delete(int position,ArrayList<AcountPsdBean> list) {
                    deleteDialogShow(mContext,position,list);
                }

                @Override
                public void itemClick(AcountPsdBean bean) {
                    if (mRecordPopup.isShowing()){
                        mRecordPopup.dismiss();
                    }
                    mAcountEdit.setText(bean != null && bean.getAcount() != null ? bean.getAcount() : "");
                    mPsdEdit.setText(bean != null && bean.getPsd() != null ? bean.getPsd() : "");
                }
            });
        }
        // The popup and its list are built only on the first call; later calls reuse them and
        // refresh the adapter with setData instead.
        if (mRecordPopup == null){

            View contentView = mInflater.inflate(MResourceUtils.getLayoutId(mContext,"pop_more_acount"),null);
            RecyclerView recyclerView = MResourceUtils.getView(contentView,"recycle");
            ImageView arrow = MResourceUtils.getView(contentView,"arrow_img");
            arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mRecordPopup.isShowing()){
                        mRecordPopup.dismiss();
                    }
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
            recyclerView.setAdapter(mRecordAdapter);
            mRecordPopup = new PopupWindow(contentView,popW,popH);
            // A background drawable together with setOutsideTouchable(true) lets a touch outside
            // the popup close it.
            mRecordPopup.setBackgroundDrawable(new ColorDrawable(0));
            mRecordPopup.setOutsideTouchable(true);
            mRecordPopup.setTouchable(true);
            mRecordPopup.setContentView(contentView);
        }else{
            mRecordAdapter.setData();
        }

        int[] location = new int[2];
        mView.getLocationOnScreen(location);
        // Centers the popup on mView. With a screen x of 0, a view width of 1080 and popW of 600,
        // xPos = 0 + 540 - 300 = 240; yPos is worked out the same way from the heights.
        int xPos = location[0] + mView.getWidth()/2 - popW/2;
        int yPos = location[1] + mView.getHeight()/2 - popH/2;
        mRecordPopup.showAtLocation(mView, Gravity.NO_GRAVITY,xPos,yPos);
    }

    NormalDialog mXiaXianDialog;
    /**
     * Shown when mStatus is 1. Like the ban dialog, it has an empty cancel text and its confirm
     * button finishes the activity.
     */
    private void xiaXianDialogShow() {
        if (mXiaXianDialog == null){
            mXiaXianDialog = new NormalDialog();
        }
        mXiaXianDialog.setLister(new NormalDialog.BtnLister() {
            @Override
            public void cancle() {
                mXiaXianDialog.dismiss();
            }

            @Override
            public void sure() {
                mXiaXianDialog.dismiss();
                ((Activity)mContext).finish();
            }
        });
        mXiaXianDialog.setArguments(NormalDialog.getBundle("防沉迷提示","根据国家规定，未成年玩家或未实名玩家每日在线时间受限，暂时无法登录游戏。","","我知道了",false,false));
        if (!mXiaXianDialog.isAdded()){
            mActivity.getFragmentManager().beginTransaction().add(mXiaXianDialog,"XIAXIANDIALOG").commitAllowingStateLoss();
        }
    }

    /**
     * The presenter supplies the typed account and password, which go on to CommUtils.loginNext
     * together with the server bean.
     */
    @Override
    public void acountLoginSuccess(UserLoginBean bean,String name,String psd) {
        CommUtils.loginNext(mContext,bean,name,psd);
    }

    /**
     * Falls back to manual entry by fading in the form, then shows a toast asking for the account
     * and password.
     */
    @Override
    public void autoLoginFail() {
        changeAcount();
        showToast("自动登陆失败，请输入账号密码登陆");
    }

    /**
     * Token login has no password to hand on, so an empty string is passed.
     */
    @Override
    public void autoLoginSuccess(UserLoginBean bean,String name) {
        CommUtils.loginNext(mContext,bean,name,"");
    }

    /**
     * The blocking dialog, if any, is shown first, and the permission step comes last because it
     * leads to initLoginView.
     */
    @Override
    public void initData() {
        if (mStatus == 1){
            xiaXianDialogShow();
        }else if (mStatus == 2){
            forceXiaXianShow();
        }
        String version = "版本号：1.3.1（"+CommUtils.getVersionName(mContext)+"）";
        mVersionTxt.setText(version);
        mVersionAutoTxt.setText(version);
        permissionOperate();
    }

    /**
     * Looks up every widget by resource name, gives the clickable ones this class as their
     * listener and starts on the manual form. The quick login button is visible only when
     * SdkConstants.isStarted is true.
     */
    @Override
    public void initView() {
        mScrollView =MResourceUtils.getView(mView,"scroll");
        mLoginBtn = MResourceUtils.getView(mView,"btn");
        mVersionTxt = MResourceUtils.getView(mView,"version_txt");
        mVersionAutoTxt = MResourceUtils.getView(mView,"version_auto");
        mAcountEdit = MResourceUtils.getView(mView,"acount_edit");
        mPsdEdit = MResourceUtils.getView(mView,"psd_edit");
        mChaImg1 = MResourceUtils.getView(mView,"cha_1");
        mChaImg2 = MResourceUtils.getView(mView,"cha_2");
        mMoreImg = MResourceUtils.getView(mView,"more_img");
        mEyeImg = MResourceUtils.getView(mView,"yanjing_img");
        mLoginingLin = MResourceUtils.getView(mView,"lin_logining");
        mLoginLin = MResourceUtils.getView(mView,"lin_login");
        mChangeAcount = MResourceUtils.getView(mView,"change_acount");
        mRandomLoginTxt = MResourceUtils.getView(mView,"random_login_txt");
        mRegisterTxt = MResourceUtils.getView(mView,"register_txt");
        mFindTxt = MResourceUtils.getView(mView,"find_psd");
        mAutoAccountTxt = MResourceUtils.getView(mView,"auto_account");
        mQuickLoginTxt = MResourceUtils.getView(mView,"quick_login_but");
        mLoginBtn.setOnClickListener(this);
        mChaImg1.setOnClickListener(this);
        mChaImg2.setOnClickListener(this);
        mMoreImg.setOnClickListener(this);
        mEyeImg.setOnClickListener(this);
        mChangeAcount.setOnClickListener(this);
        mRandomLoginTxt.setOnClickListener(this);
        mRegisterTxt.setOnClickListener(this);
        mFindTxt.setOnClickListener(this);
        mQuickLoginTxt.setOnClickListener(this);
        mLoginLin.setVisibility(View.VISIBLE);
        mLoginingLin.setVisibility(View.GONE);
        if (SdkConstants.isStarted){
            mQuickLoginTxt.setVisibility(View.VISIBLE);
        }else{
            mQuickLoginTxt.setVisibility(View.GONE);
        }
    }

    /**
     * Ignores the click whenever CommUtils.isFastClick returns false, then matches the view id
     * against each bound widget in turn.
     */
    @Override
    public void onClick(View v) {
        if (!CommUtils.isFastClick()){
            return;
        }

        if (v.getId() == mLoginBtn.getId()){
            loginClick();
        }else if(v.getId() == mChaImg1.getId()){
            mAcountEdit.setText("");
        }else if(v.getId() == mChaImg2.getId()){
            mPsdEdit.setText("");
        }else if (v.getId() == mMoreImg.getId()){
            showRecordPop();
        }else if (v.getId() == mEyeImg.getId()){
            showPassWord();
        }else if (v.getId() == mChangeAcount.getId()){
            // The presenter's login is cancelled and mCanle is set before the fade, so the delayed
            // auto-login runnable sees the flag and sends nothing.
            mPresenter.cancelLogin();
            mCanle = true;
            changeAcount();
        }else if (v.getId() == mRandomLoginTxt.getId()){
            PageOperaIm.getInstance().showView(PageType.RANDOM_LOGIN_FLOAT,false,null,null,1);
        }else if (v.getId() == mRegisterTxt.getId()){
            PageOperaIm.getInstance().showView(PageType.REGISTER_FLOAT,false,null,null,4);
        }else if (v.getId() == mFindTxt.getId()){
            PageOperaIm.getInstance().showView(PageType.FIND_PSD_ONE,false,null,null,4);
        }else if (v.getId() == mQuickLoginTxt.getId()){
            // On a device the checker reports as an emulator, the presenter is never asked for a
            // guest login.
            if ( EmulatorChecker.getInstance().checkEmulator(mContext,null)){
                showToast("模拟器无法游客登陆，请使用手机操作！");
                return;
            }
            mPresenter.quickLogin();
        }
    }

    /**
     * After a guest account is created, this reports a registration to the analytics helpers and
     * then shows the credentials dialog; the game login goes ahead from that dialog's button.
     */
    @Override
    public void quikLoginSuccess(UserLoginBean bean) {
        String name = "";
        if (bean != null && bean.getUsername() != null){
            name = bean.getUsername();
        }
        UMUtils.registerMaiDian(mContext,name,CommUtils.getDeviceId(),CommUtils.getChannelId());
        EventReporter.reportEvent(mContext,EventReporter.EVENT_REGISTER,"");
        //第三方数据上报
        ThirdSdkReport.dyRegisterReport("游客注册");
        ThirdSdkReport.ksRegister();
        quickLoginShow(bean);
    }

    /**
     * Casts the presenter, so passing anything other than a LoginPresenter throws
     * ClassCastException.
     */
    @Override
    public void setPresenter(BasePresenter presenter) {
        mPresenter = (LoginPresenter)presenter;
    }
}
