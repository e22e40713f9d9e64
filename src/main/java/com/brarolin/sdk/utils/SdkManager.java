/*
 * Drives a host game's session with the SDK. init stores the application context, channel and
 * screen settings in SdkConstants, starts channel-based third-party reporting, and registers
 * lifecycle callbacks that attach and detach the floating views on each started or stopped
 * activity. showLoginView runs a force-update check; every result that does not show the update
 * page falls through to stepLogin, which opens the login page once per mHasIn flag. loginCallBack
 * stores the chosen sub-account, notifies the game and starts a handler chain that reports play
 * time every five minutes. The server's answer to that report can end the session through
 * loginOutWay, which clears the login fields in SdkConstants and stops the chain.
 */
package com.brarolin.sdk.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.LoginReturnBean;
import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.bean.ShangBaoTimeBean;
import com.brarolin.sdk.bean.TgBean;
import com.brarolin.sdk.bean.TipsBean;
import com.brarolin.sdk.bean.UpdateInfoBean;
import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.dialog.NormalDialog;
import com.brarolin.sdk.interfaces.LoginCallBack;
import com.brarolin.sdk.interfaces.PayCallLister;
import com.brarolin.sdk.interfaces.PermissionLister;
import com.brarolin.sdk.interfaces.RoleSetLister;
import com.brarolin.sdk.utils.floatview.HideIm;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.utils.floatview.ShakeUtils;
import com.brarolin.sdk.utils.floatview.SmallViewIm;
import com.brarolin.sdk.utils.network.ApiUrls;
import com.brarolin.sdk.utils.network.RetrofitClient;
import com.brarolin.sdk.utils.nohunxiao.DeviceUuidFactory;
import com.brarolin.sdk.utils.permissions.OnPermissionCallback;
import com.brarolin.sdk.utils.permissions.XXPermissions;
import com.brarolin.sdk.utils.tengxunim.TxImUtils;
import com.brarolin.sdk.utils.tengxunim.otherpart.IUIKitCallBack;
import com.brarolin.sdk.utils.tengxunim.otherpart.TUIKitListenerManager;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.google.gson.JsonPrimitive;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements SdkApi for the game. Most state lives in static fields or in SdkConstants, so every
 * instance sees the same session.
 */
public class SdkManager implements SdkApi {

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and JVM class initialisation
     * makes that creation thread-safe without locking.
     */
    private static class SingletonHolder {
        private static final SdkManager INSTANCE = new SdkManager();
    }

    /**
     * Public, so more instances can exist, but only the first construction creates the shared
     * static MyHandler. A no-argument Handler binds to the constructing thread's Looper, so that
     * first construction needs a thread with a Looper.
     */
    public SdkManager() {
        if (mMyHandler == null) {
            mMyHandler = new MyHandler();
        }
    }

    /**
     * Returns the holder's instance; the lifecycle callbacks and static helpers all route through
     * it.
     */
    public static final SdkManager getInstance() {
        return SdkManager.SingletonHolder.INSTANCE;
    }

    /**
     * Returns null until init has run, and loginOutWay reads it when recomputing the channel.
     */
    public static Context getApplicationContext() {
        return mApplicationContext;
    }

    /**
     * Set only by init from the Application, so it outlives any single activity.
     */
    public static Context mApplicationContext;

    /**
     * Set by loginCallBack after a successful login, handed to onLoginOut by loginOutWay, then
     * cleared to null there.
     */
    public static LoginReturnBean mLoginReturnBean;


    /**
     * Registered in init. Start and stop move the floating views between activities, while resume
     * and pause drive third-party reporting and shake detection.
     */
    public static Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {


        }

        @Override
        public void onActivityStarted(Activity activity) {
            getInstance().onActivityStarted(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            getInstance().onActivityResumed(activity);
            // Pairs with the onPause call below so shake listening follows the foreground
            // activity.
            ShakeUtils.getInstance().onResume();

        }

        @Override
        public void onActivityPaused(Activity activity) {
            getInstance().onActivityPaused(activity);
            ShakeUtils.getInstance().onPause();

        }

        @Override
        public void onActivityStopped(Activity activity) {
            getInstance().onActivityStopped(activity);

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    /**
     * Must run before the other entry points, since it sets mApplicationContext and the
     * SdkConstants values they read. The channelCode argument goes to SdkConstants.channel and
     * gameId to SdkConstants.userAgent, which later requests send as "gameId".
     */
    public static void init(Application mApplication, ScreenOrientation screenOrientation, String channelCode, String gameId) {
        mApplicationContext = mApplication.getApplicationContext();
        UMUtils.initUm(mApplication);
        SdkConstants.gameVersion = CommUtils.getVersionName(mApplicationContext);


        SdkConstants.channel = channelCode;
        SdkConstants.userAgent = gameId;
        String douYinChannel = CommUtils.getDyChannel();
        BoxLog.logErrorAlways("DouYinChannel:" + douYinChannel);
        // Channel resolution: the getDyChannel value wins, otherwise CommUtils.getChannel is used.
        // If both are empty, SdkConstants.channelCode keeps whatever value it already had.
        if (TextUtils.isEmpty(douYinChannel)) {
            douYinChannel = CommUtils.getChannel(getApplicationContext());
        }
        if (!TextUtils.isEmpty(douYinChannel)) {
            SdkConstants.channelCode = douYinChannel;
        }
        BoxLog.logErrorAlways("FinalChannel:" + douYinChannel);
        SdkConstants.orientation = screenOrientation;
        SdkConstants.screenWidth = CommUtils.getSystemScreenWith(mApplicationContext);
        SdkConstants.screenHeight = CommUtils.getSystemScreenHeight(mApplicationContext);

        // Receives the channel already resolved above, so tuiguangPart's fallback to getChannel
        // only matters when both lookups came back empty.
        tuiguangPart(douYinChannel);

        SharedPrefsStore.getInstance().init();

        TxImUtils.getInstance().initIm(mApplicationContext);
        TUIKitListenerManager.getInstance().addChatListener(new CustomChatListener());

        // Wrapped so that a failure in the download setup still lets the lifecycle callbacks and
        // shake listener below be registered. Downloads go to the external Download folder with a
        // core pool of 3 threads, and saved tasks are restored from DownloadManager.
        try {
            OkGo.getInstance().init(mApplication);
            OkDownload.getInstance().setFolder(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/");
            OkDownload.getInstance().getThreadPool().setCorePoolSize(3);
            OkDownload.restore(DownloadManager.getInstance().getAll());

        } catch (Exception e) {
            e.printStackTrace();
        }
        mApplication.registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
        ShakeUtils.getInstance().setOnShakeListener(new ShakeUtils.OnShakeListener() {
            @Override
            public void onShake() {
                // A shake only reopens the small floating view when a user is logged in, the
                // session is initialised and the float is meant to be visible.
                if (SdkConstants.loginUser != null && SdkConstants.isInitialized && SdkConstants.isFloatVisible) {
                    SmallViewIm.getInstance().show();
                }
            }
        });


    }

    /**
     * Platform codes matched against TgBean.getPlatform in tuiguangPart.
     */
    public static final String KUAISHOU = "ks";
    public static final String DOUYIN = "dy";

    /**
     * Decides which third-party SDK to start and sets SdkConstants.isStarted to show whether one
     * was matched. A non-empty getDyChannel value always marks it started, but dyInit runs only
     * when an app id is also present. Otherwise the first config entry whose channelStr equals the
     * channel ends the scan, even if its platform is unknown. Example: an entry with channelStr
     * "a1" and platform "ks", with channel "a1", runs ksInit and ksActive and sets isStarted to
     * true.
     */
    private static void tuiguangPart(String dyChannelCode) {
        SdkConstants.isStarted = false;
        String douYinChannel = CommUtils.getDyChannel();
        if (!TextUtils.isEmpty(douYinChannel)) {
            SdkConstants.isStarted = true;
            String douYinAppid = CommUtils.getDyAppid();
            BoxLog.logErrorAlways("DouYinAppid:" + douYinAppid);
            if (!TextUtils.isEmpty(douYinAppid)) {
                ThirdSdkReport.dyInit(mApplicationContext, CommUtils.getDyChannel(), douYinAppid);
            }
        } else {
            ArrayList<TgBean> tuiGuangConfig = CommUtils.getTuiGuangConfig(mApplicationContext);
            if (tuiGuangConfig != null && tuiGuangConfig.size() > 0) {
                String channelId;
                if (TextUtils.isEmpty(dyChannelCode)) {
                    channelId = CommUtils.getChannel(mApplicationContext);
                } else {
                    channelId = dyChannelCode;
                }

                // No channel means no entry can match, so the scan is skipped and isStarted stays
                // false.
                if (TextUtils.isEmpty(channelId)) {
                    return;
                }
                for (TgBean tgBean : tuiGuangConfig) {
                    if (tgBean != null && tgBean.getChannelStr() != null && channelId.equals(tgBean.getChannelStr())) {
                        if (tgBean.getPlatform() != null) {
                            if (tgBean.getPlatform().equals(DOUYIN)) {//抖音
                                SdkConstants.isStarted = true;
                                ThirdSdkReport.dyInit(mApplicationContext, channelId, tgBean.getAppId());
                            } else if (tgBean.getPlatform().equals(KUAISHOU)) {
                                SdkConstants.isStarted = true;
                                ThirdSdkReport.ksInit(mApplicationContext, channelId, tgBean.getAppId(), tgBean.getAppName());
                                ThirdSdkReport.ksActive();
                            }
                        }
                        return;
                    }
                }
            }
        }
    }

    /**
     * Ignored with a toast unless a user is logged in and the session is initialised. The JSON
     * body is encrypted with AesCrypto and sent on the io scheduler, and the listener runs on the
     * main thread. serverId and serverName are sent as zoneId and zoneName.
     */
    @Override
    public void setGameRole(Context mContext, String roleId, String roleName, String roleLevel, String serverId, String serverName, String ext, RoleSetLister mRoleSetLister) {
        if (SdkConstants.loginUser != null && SdkConstants.isInitialized) {
            JSONObject jsonObject = new JSONObject();
            String userId = "";
            // Falls back to an empty userId so the JSON field is always present.
            if (!TextUtils.isEmpty(CommUtils.getUserId())) {
                userId = CommUtils.getUserId();
            }
            try {
                jsonObject.put("userId", userId);
                jsonObject.put("gameId", SdkConstants.userAgent);
                jsonObject.put("roleId", roleId);
                jsonObject.put("roleName", roleName);
                jsonObject.put("roleLevel", roleLevel);
                jsonObject.put("zoneId", serverId);
                jsonObject.put("zoneName", serverName);
                jsonObject.put("ext", ext);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).setRole(AesCrypto.getInstance().encrypt(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JsonPrimitive>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(JsonPrimitive response) {
                            try {
                                JsonBean<NoBean> userLoginBeanJsonBean = new ParserUtils<NoBean>() {
                                }.parse(response);
                                // A null parse result or any non-success code counts as failure;
                                // an exception during parsing is only printed, and then the
                                // listener receives no callback.
                                if (userLoginBeanJsonBean != null) {
                                    if (userLoginBeanJsonBean.getCode() == SdkConstants.SUCCESS_CODE) {
                                        if (mRoleSetLister != null) {
                                            mRoleSetLister.setRoleSuccess();
                                        }
                                    } else {
                                        if (mRoleSetLister != null) {
                                            mRoleSetLister.setRoleFail();
                                        }
                                    }
                                } else {
                                    if (mRoleSetLister != null) {
                                        mRoleSetLister.setRoleFail();
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mRoleSetLister != null) {
                                mRoleSetLister.setRoleFail();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            CommUtils.showToast(mContext, "您还未登陆，请先登陆");
        }
    }


    /**
     * Shared by the first-request and retry permission dialogs; each show replaces its listener
     * and arguments.
     */
    NormalDialog mNormalDialog;
    /**
     * Kept apart from mNormalDialog so the device-failure dialog does not overwrite a permission
     * dialog's listener.
     */
    NormalDialog mDeviceInfoDialog;

    /**
     * The callback is stored statically before the update check because loginCallBack and
     * loginOutWay read it later, after the login page completes.
     */
    @Override
    public void showLoginView(Context context, LoginCallBack loginCallBack) {
        CommUtils.runtimeExceptionCommon(context, SdkConstants.channel, SdkConstants.userAgent);

        SdkManager.mLoginCallBack = loginCallBack;
        getUploadInfo(context);

    }

    /**
     * Asks for phone-state and external storage read and write. When XXPermissions reports them
     * all granted, the listener fires at once with no dialog; otherwise an explanation dialog
     * comes first. mPermissionLister is called without a null check.
     */
    public void stepInNeedPermission(Context context, PermissionLister mPermissionLister) {
        List<String> permissions = new ArrayList<>();
        permissions.add("android.permission.READ_PHONE_STATE");
        permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        permissions.add("android.permission.READ_EXTERNAL_STORAGE");


        if (!XXPermissions.isGranted(context, permissions)) {
            permissionDialogShow(context, permissions, mPermissionLister);
        } else {
            mPermissionLister.permissionSuccess();
        }


    }

    /**
     * Called after login. A gift notice is shown only for a success code whose data has both a
     * non-empty type and info. Failures are only logged.
     */
    private void checkTips() {
        BoxLog.logErrorAlways("开始检查Tips");
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("userId", CommUtils.getUserId());
        map.put("gameId", SdkConstants.userAgent);
        RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).getWelfareTips(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonBean<TipsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JsonBean<TipsBean> response) {
                        try {
                            if (response != null) {
                                if (response.getCode() == SdkConstants.SUCCESS_CODE) {
                                    BoxLog.logErrorAlways("检查Tips成功");
                                    if (response.getData() != null && !TextUtils.isEmpty(response.getData().getType()) && !TextUtils.isEmpty(response.getData().getInfo())) {
                                        SmallViewIm.getInstance().showNewGift(response.getData());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BoxLog.logErrorAlways("检查新礼包成功Exception");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        BoxLog.logErrorAlways("检查新礼包成功onError");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * canAgin is the never flag from onDenied. The message lists only READ_PHONE_STATE and
     * WRITE_EXTERNAL_STORAGE, so a denied list of [READ_PHONE_STATE, READ_EXTERNAL_STORAGE] yields
     * one bullet. context is cast to Activity, so it must be one.
     */
    final void aginPermissionShow(Context context, List<String> permissionList, boolean canAgin, PermissionLister mPermissionLister) {
        if (mNormalDialog == null) {
            mNormalDialog = new NormalDialog();
        }
        mNormalDialog.setLister(new NormalDialog.BtnLister() {
            @Override
            public void sure() {

                if (canAgin) {//被永久拒绝，跳转到设置页
                    // The dialog stays open here, so the user can tap again after returning from
                    // settings.
                    XXPermissions.startPermissionActivity(context, permissionList);
                } else {//只请求未授权
                    mNormalDialog.dismiss();
                    permissionRequest(context, permissionList, mPermissionLister);
                }
            }

            @Override
            public void cancle() {
                mNormalDialog.dismiss();
            }
        });
        StringBuilder mStringBuilder = new StringBuilder();
        mStringBuilder.append("以下权限未获得授权，严重影响游戏体验，无法进入游戏,请在设置里开启对应权限\n");
        for (String name : permissionList) {
            if (name.equals("android.permission.READ_PHONE_STATE")) {
                mStringBuilder.append("\n" + "· 设备信息权限");
            } else if (name.equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                mStringBuilder.append("\n" + "· 存储权限");
            }
        }

        mNormalDialog.setArguments(NormalDialog.getBundle("温馨提示", mStringBuilder.toString(), "", "去授权", false, false));
        // The isAdded check stops the same fragment instance from being added twice, and
        // commitAllowingStateLoss lets the add proceed even after the activity has saved its
        // state.
        if (!mNormalDialog.isAdded()) {
            Activity mActivity = (Activity) context;
            mActivity.getFragmentManager().beginTransaction().add(mNormalDialog, "aginPermissionShow").commitAllowingStateLoss();
        }
    }

    /**
     * Does nothing unless context is an Activity. Confirming finishes that activity and ends the
     * process through System.exit; cancelling only closes the dialog.
     */
    public void deviceInfoDialogShow(Context context) {
        if (context == null || !(context instanceof Activity)) return;
        if (mDeviceInfoDialog == null) {
            mDeviceInfoDialog = new NormalDialog();
        }
        mDeviceInfoDialog.setLister(new NormalDialog.BtnLister() {
            @Override
            public void sure() {
                mDeviceInfoDialog.dismiss();
                ((Activity) context).finish();
                System.exit(0);

            }

            @Override
            public void cancle() {
                mDeviceInfoDialog.dismiss();
            }
        });

        mDeviceInfoDialog.setArguments(NormalDialog.getBundleCenter("温馨提示", "获取设备信息失败，请重试", "", "退出游戏", false, false));
        if (!mDeviceInfoDialog.isAdded()) {
            Activity mActivity = (Activity) context;
            mActivity.getFragmentManager().beginTransaction().add(mDeviceInfoDialog, "deviceInfoDialogShow").commitAllowingStateLoss();
        }
    }


    /**
     * Gate for stepLogin: false until the login page is first shown. Within the shown code only
     * setmHasIn changes it.
     */
    private boolean mHasIn = false;

    /**
     * First-time explanation: confirming dismisses the dialog and starts the system request, and
     * cancelling leaves the permissions ungranted with no listener call.
     */
    private void permissionDialogShow(Context context, List<String> permissionList, PermissionLister mPermissionLister) {
        if (mNormalDialog == null) {
            mNormalDialog = new NormalDialog();
        }
        mNormalDialog.setLister(new NormalDialog.BtnLister() {
            @Override
            public void sure() {
                mNormalDialog.dismiss();
                permissionRequest(context, permissionList, mPermissionLister);
            }

            @Override
            public void cancle() {
                mNormalDialog.dismiss();
            }
        });

        mNormalDialog.setArguments(NormalDialog.getBundle("温馨提示", "为确保正常游戏，游戏将申请以下个权限：\n1.设备信息权限\n2.存储权限", "", "一键获取", false, false));
        if (!mNormalDialog.isAdded()) {
            Activity mActivity = (Activity) context;
            mActivity.getFragmentManager().beginTransaction().add(mNormalDialog, "permissionDialogShow").commitAllowingStateLoss();
        }
    }

    /**
     * permissionSuccess fires only when the all flag is true. A denial with a non-empty list
     * reopens the retry dialog with that list, so the loop continues until everything is granted
     * or the user cancels.
     */
    final void permissionRequest(Context context, List<String> permissionList, PermissionLister mPermissionLister) {
        XXPermissions.with(context)
                .permission(permissionList)

                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {//全部授权成功
                            mPermissionLister.permissionSuccess();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (permissions != null && permissions.size() > 0) {//授权失败
                            aginPermissionShow(context, permissions, never, mPermissionLister);
                        }
                    }
                });
    }

    /**
     * Overwritten by each showPay call that passes its login checks.
     */
    public static PayCallLister mPayCallLister;

    /**
     * Needs an initialised session, a logged-in user, a selected sub-account with a username and a
     * non-empty user id; otherwise a toast appears and the listener is not stored. amount is sent
     * as originalPrice and remarks as attach.
     */
    @Override
    public void showPay(Context context, String roleId, String serverId, String productName, String productDesc, String amount, String remarks, PayCallLister mPayCallLister) {
        if (SdkConstants.isInitialized && SdkConstants.loginUser != null && SdkConstants.selectedXiaoHao != null && !TextUtils.isEmpty(SdkConstants.selectedXiaoHao.getUsername()) && !TextUtils.isEmpty(CommUtils.getUserId())) {
            SdkManager.mPayCallLister = mPayCallLister;
            FloatBean pfb = new FloatBean();
            FloatBean.PayBean payBean = new FloatBean.PayBean();
            payBean.setUserId(CommUtils.getUserId());
            payBean.setAltAccount(SdkConstants.selectedXiaoHao.getUsername());
            payBean.setRoleId(roleId);
            payBean.setServerId(serverId);
            payBean.setProductName(productName);
            payBean.setProductDesc(productDesc);
            payBean.setOriginalPrice(amount);
            payBean.setAttach(remarks);
            pfb.setPayBean(payBean);
            PageOperaIm.getInstance().showView(PageType.PAY_PAGE, false, pfb, null, 4);
        } else {
            CommUtils.showToast(context, "获取登录信息失败，请检查是否登陆");
        }
    }

    @Override
    public void loginOut() {
        // Plain logout: same as loginOut(false), which reaches loginOutWay with way 0.
        loginOut(false);
    }

    @Override
    public void loginOut(boolean autholgin) {
        loginOutWay(0, autholgin);
    }

    /**
     * way reaches the login page and onLoginOut: 0 from loginOut, and 1 or 2 from shangBaoTime
     * when the server returns status 0 or 2. The IM logout result is ignored.
     */
    public void loginOutWay(int way, boolean autholgin) {
        TxImUtils.getInstance().logOutIm(new IUIKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
            }

            @Override
            public void onSuccess(Object data) {
            }
        });

        if (CommUtils.needReport()) {
            xiaXian();
        }

        // Clearing these flags makes setGameRole, showPay and the shake listener treat the user as
        // logged out.
        SdkConstants.isDebugMode = false;
        SdkConstants.isInitialized = false;
        SdkConstants.loginUser = null;
        SdkConstants.selectedXiaoHao = null;
        FloatBean pfb = new FloatBean();
        pfb.setPara3(way);
        pfb.setmAutiLogin(autholgin);

        PageOperaIm.getInstance().showView(PageType.ACCOUNT_LOGIN_FLOAT, false, pfb, null, 3);

        SmallViewIm.getInstance().hide();

        // Runs before mLoginReturnBean is cleared so the game receives the bean of the session
        // that ended.
        if (mLoginCallBack != null) {
            mLoginCallBack.onLoginOut(mLoginReturnBean, way);
        }
        mLoginReturnBean = null;

        // Unlike init, an empty result here falls back to the fixed code "cps001" rather than
        // keeping the old channelCode.
        String douYinChannel = CommUtils.getDyChannel();
        if (TextUtils.isEmpty(douYinChannel)) {
            douYinChannel = CommUtils.getChannel(getApplicationContext());
        }
        if (!TextUtils.isEmpty(douYinChannel)) {
            SdkConstants.channelCode = douYinChannel;
        } else {
            SdkConstants.channelCode = "cps001";
        }

        // Drops any pending five-minute message so the play-time chain stops with the session.
        if (mMyHandler != null) {
            mMyHandler.removeCallbacksAndMessages(null);
        }

    }


    /**
     * Returns with a toast when showLoginView was never called, so no session state, reporting or
     * timer starts. A null item still yields a bean, with empty fields. The local mLoginReturnBean
     * shadows the static field until the assignment below.
     */
    public void loginCallBack(Context context, XiaoHaoBean.Item item) {


        if (mLoginCallBack == null) {
            CommUtils.showToast(context, "获取回调接口失败");
            return;
        }
        LoginReturnBean mLoginReturnBean = new LoginReturnBean();
        if (item != null) {
            mLoginReturnBean.setLogin_time(item.getLogin_time());
            mLoginReturnBean.setSign(item.getSign());
            mLoginReturnBean.setUsername(item.getUsername());
        }
        SdkConstants.isInitialized = true;
        UMUtils.loginMaiDian(context, SdkConstants.loginUser != null ? SdkConstants.loginUser.getUsername() : "", CommUtils.getDeviceId(), CommUtils.getChannelId());
        SdkConstants.selectedXiaoHao = item;
        SdkManager.mLoginReturnBean = mLoginReturnBean;
        mLoginCallBack.onLoginSuccess(mLoginReturnBean);

        if (CommUtils.needReport()) {
            shangXian();
        }
        if (mMyHandler == null) {
            mMyHandler = new MyHandler();
        }
        // Clearing first means a repeated login restarts a single timer chain instead of running
        // two side by side.
        mMyHandler.removeCallbacksAndMessages(null);
        String userName = "";
        if (!TextUtils.isEmpty(mLoginReturnBean.getUsername())) {
            userName = mLoginReturnBean.getUsername();
        }
        // Sent without delay, so the first time report goes out at once; MyHandler then re-arms
        // every 300000 ms, which is five minutes.
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = userName;
        mMyHandler.sendMessage(msg);
        checkTips();
    }


    public void clearTimeShangBao() {
        if (mMyHandler != null) {
            mMyHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Runs only when no device id is stored yet. The DeviceUuidFactory UUID then becomes both
     * deviceId and appKey, replacing any OAID stored earlier, and a missing UUID opens the exit
     * dialog. The active event is reported in every case, even after that dialog.
     */
    final void getDeviceIdNext(Context context) {

        if (TextUtils.isEmpty(CommUtils.getDeviceId())) {


            UUID uuid = DeviceUuidFactory.getInstance(context).getDeviceUuid();


            if (uuid != null&&!TextUtils.isEmpty(uuid.toString())) {


                SdkConstants.deviceId =  SdkConstants.appKey = uuid.toString();
                BoxLog.logErrorAlways("获取uuid成功："+SdkConstants.deviceId);

            }else {

                deviceInfoDialogShow(context);
            }


        }
        EventReporter.reportEvent(context, EventReporter.EVENT_ACTIVE, "");
    }

    public void getDeviceId(final Context context) {
        BoxLog.logErrorAlways("开始获取oaid");
        // SDK_INT above 28 means API 29 or later, where the OAID path through MdidSdkHelper is
        // used. Below that, the IMEI is read from TelephonyManager.
        if (Build.VERSION.SDK_INT > 28) {

            MdidSdkHelper.InitSdk(context, true, new MyIdentifierListener(new MyIdentifierListener.AppIdsCallback() {
                @Override
                public void OnIdsAvalid(String OAID, boolean isLimited) {
                    SdkConstants.appKey = OAID;
                    BoxLog.logErrorAlways("获取oaid成功：" + OAID);
                    // The OAID callback may arrive off the main thread, and getDeviceIdNext can
                    // show a dialog, so the call is posted through MainHandler.
                    MainHandler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            getDeviceIdNext(context);
                        }
                    });

                }
            }));
        } else {
            try {
                // A failure here, such as missing phone-state permission, is only printed, and
                // execution still reaches getDeviceIdNext, which falls back to the UUID.
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                SdkConstants.deviceId = tm.getDeviceId();
                BoxLog.logErrorAlways("获取imei成功：" + SdkConstants.deviceId);

            } catch (Exception e) {
                e.printStackTrace();
            }
            getDeviceIdNext(context);
        }
    }

    /**
     * Offline report sent from loginOutWay when CommUtils.needReport is true. userType is fixed at
     * "0", and every result is only logged.
     */
    private void xiaXian() {
        JSONObject jsonObject = new JSONObject();
        String userId = "";
        if (!TextUtils.isEmpty(CommUtils.getUserId())) {
            userId = CommUtils.getUserId();
        }
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("gameId", SdkConstants.userAgent);
            jsonObject.put("userType", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).realNameLogout(AesCrypto.getInstance().encrypt(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonPrimitive>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JsonPrimitive response) {
                        try {
                            JsonBean<NoBean> userLoginBeanJsonBean = new ParserUtils<NoBean>() {
                            }.parse(response);
                            if (userLoginBeanJsonBean != null) {
                                if (userLoginBeanJsonBean.getCode() == SdkConstants.SUCCESS_CODE) {
                                    BoxLog.logError("防沉迷上报下线成功");

                                } else {
                                    if (!TextUtils.isEmpty(userLoginBeanJsonBean.getMsg())) {
                                        BoxLog.logError("防沉迷上报下线失败：（" + userLoginBeanJsonBean.getMsg() + "）");
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BoxLog.logError("防沉迷上报下线成功Exception");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        BoxLog.logError("防沉迷上报下线成功onError");
                        if (e != null) {
                            BoxLog.logError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Static and shared by all instances. The constructor and loginCallBack create it on demand,
     * and loginOutWay and clearTimeShangBao empty its queue.
     */
    public static MyHandler mMyHandler;

    /**
     * Each message posts one time report, then queues the next one 300000 ms (five minutes) later
     * with the same username. msg.what is set to 1 but not checked. The chain ends only when the
     * queue is cleared.
     */
    public class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String userName = (String) msg.obj;
            shangBaoTime(userName);
            Message msg2 = Message.obtain();
            msg2.obj = userName;
            msg2.what = 1;
            // The next message is queued before the report's answer arrives, which is why a
            // server-forced logout must also clear the queue.
            mMyHandler.sendMessageDelayed(msg2, 300000L);
        }
    }

    /**
     * Reports play time for the sub-account username, or an empty string when it is null. Status 0
     * forces loginOutWay(1) and status 2 forces loginOutWay(2); any other status, such as 1, keeps
     * the session and the timer running.
     */
    private void shangBaoTime(String username) {
        JSONObject jsonObject = new JSONObject();
        String userId = "";
        if (!TextUtils.isEmpty(CommUtils.getUserId())) {
            userId = CommUtils.getUserId();
        }
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("gameId", SdkConstants.userAgent);
            jsonObject.put("altAccount", username == null ? "" : username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).setRealNameTime(AesCrypto.getInstance().encrypt(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonPrimitive>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JsonPrimitive response) {
                        try {
                            JsonBean<ShangBaoTimeBean> userLoginBeanJsonBean = new ParserUtils<ShangBaoTimeBean>() {
                            }.parse(response);
                            if (userLoginBeanJsonBean != null) {
                                if (userLoginBeanJsonBean.getCode() == SdkConstants.SUCCESS_CODE) {
                                    BoxLog.logError("防沉迷上报时间成功");
                                    if (userLoginBeanJsonBean.getData() != null) {

                                        if (userLoginBeanJsonBean.getData().getStatus() == 0) {

                                            loginOutWay(1, false);
                                            clearTimeShangBao();
                                        } else if (userLoginBeanJsonBean.getData().getStatus() == 2) {
                                            loginOutWay(2, false);
                                            clearTimeShangBao();
                                        }

                                    }


                                } else {
                                    if (!TextUtils.isEmpty(userLoginBeanJsonBean.getMsg())) {
                                        BoxLog.logError("防沉迷上报时间失败：（" + userLoginBeanJsonBean.getMsg() + "）");
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BoxLog.logError("防沉迷上报时间成功Exception");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        BoxLog.logError("防沉迷上报时间成功onError");
                        if (e != null) {
                            BoxLog.logError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Online report from loginCallBack when needReport is true; it sends the same body as xiaXian
     * to the login endpoint and only logs the result.
     */
    private void shangXian() {
        JSONObject jsonObject = new JSONObject();
        String userId = "";
        if (!TextUtils.isEmpty(CommUtils.getUserId())) {
            userId = CommUtils.getUserId();
        }
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("gameId", SdkConstants.userAgent);
            jsonObject.put("userType", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).realNameLogin(AesCrypto.getInstance().encrypt(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonPrimitive>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JsonPrimitive response) {
                        try {
                            JsonBean<NoBean> userLoginBeanJsonBean = new ParserUtils<NoBean>() {
                            }.parse(response);
                            if (userLoginBeanJsonBean != null) {
                                if (userLoginBeanJsonBean.getCode() == SdkConstants.SUCCESS_CODE) {
                                    BoxLog.logError("防沉迷上报上线成功");

                                } else {
                                    if (!TextUtils.isEmpty(userLoginBeanJsonBean.getMsg())) {
                                        BoxLog.logError("防沉迷上报上线失败：（" + userLoginBeanJsonBean.getMsg() + "）");
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BoxLog.logError("防沉迷上报上线成功Exception");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        BoxLog.logError("防沉迷上报上线成功onError");
                        if (e != null) {
                            BoxLog.logError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends gameId, the channel id as cpsName, and deviceType "Android". Status 1 or 2 opens the
     * update page and does not call stepLogin; a null response, missing data, a non-success code,
     * another status, an exception or a network error all go to stepLogin.
     */
    public void getUploadInfo(Context context) {
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("gameId", SdkConstants.userAgent);
        map.put("cpsName", CommUtils.getChannelId());
        map.put("deviceType", "Android");
        RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).getForceUpdateInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonBean<UpdateInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JsonBean<UpdateInfoBean> response) {
                        try {
                            if (response != null) {
                                if (response.getCode() == SdkConstants.SUCCESS_CODE) {
                                    if (response.getData() != null) {
                                        BoxLog.logErrorAlways("获取游戏更新成功");
                                        if (response.getData().getStatus() == 1 || response.getData().getStatus() == 2) {
                                            FloatBean updateFloat = new FloatBean();
                                            updateFloat.setUpdateBean(response.getData());
                                            PageOperaIm.getInstance().showView(PageType.UPDATE_PAGE, false, updateFloat, null, 3);
                                        } else {
                                            stepLogin();
                                        }
                                    } else {
                                        stepLogin();
                                    }
                                } else {
                                    stepLogin();
                                }
                            } else {
                                stepLogin();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            stepLogin();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stepLogin();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Shows the login page with auto-login enabled the first time only; later calls do nothing
     * until setmHasIn(false) resets the gate.
     */
    public void stepLogin() {
        BoxLog.logErrorAlways("获取更新下一步，登陆");
        FloatBean pfb = new FloatBean();
        if (!ismHasIn()) {
            BoxLog.logErrorAlways("展示登陆");
            pfb.setmAutiLogin(true);
            setmHasIn(true);
            PageOperaIm.getInstance().showView(PageType.ACCOUNT_LOGIN_FLOAT, false, pfb, null, 3);
        }
    }


    /**
     * Skips null activities, those CommUtils.missTheActivity filters out, and any start while
     * SdkConstants.isBackgrounded is true. Otherwise the page, hide and small-view managers attach
     * to the activity.
     */
    public void onActivityStarted(Activity activity) {

        if (activity == null) {
            return;
        }
        if (CommUtils.missTheActivity(activity)) return;
        if (SdkConstants.isBackgrounded) {
            return;
        }
        PageOperaIm.getInstance().attach(activity);
        HideIm.getInstance().attach(activity);
        SmallViewIm.getInstance().attach(activity);

    }

    /**
     * Forwards the resume to both third-party report hooks.
     */
    public void onActivityResumed(Activity activity) {
        ThirdSdkReport.onResume(activity);
        ThirdSdkReport.ksOnResume(activity);

    }


    /**
     * Uses the same filters as onActivityStarted before detaching the three view managers.
     */
    public void onActivityStopped(Activity activity) {

        if (activity == null) {
            return;
        }
        if (CommUtils.missTheActivity(activity)) return;
        if (SdkConstants.isBackgrounded) {
            return;
        }
        PageOperaIm.getInstance().detach(activity);
        HideIm.getInstance().detach(activity);
        SmallViewIm.getInstance().detach(activity);


    }

    /**
     * Forwards the pause to both third-party report hooks.
     */
    public void onActivityPaused(Activity activity) {
        ThirdSdkReport.onPause(activity);
        ThirdSdkReport.ksOnPause(activity);
    }

    /**
     * Read by stepLogin to decide whether the login page was already shown.
     */
    public boolean ismHasIn() {
        return mHasIn;
    }

    public void setmHasIn(boolean mHasIn) {
        this.mHasIn = mHasIn;
    }

    /**
     * Static callback set by showLoginView; loginCallBack refuses to proceed while it is null, and
     * loginOutWay skips notification in that case.
     */
    public static LoginCallBack mLoginCallBack;
}
