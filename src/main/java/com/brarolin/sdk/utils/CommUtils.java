/*
 * Static helpers shared across the SDK: device and package queries, intents that open other apps
 * or install an APK, image loading, unit and date formatting, masking of id and phone numbers, and
 * reading channel data from entry names inside the installed APK. The login path runs through them
 * in order: loginNext calls loginSuccess, which stores the user in SdkConstants.loginUser and
 * saves the account record, then either starts a real-name check over the network or goes straight
 * to loginNextOperate, which leads to loginXiaoHaoNext or the SELECT_XIAOHAO page. getNeedFragment
 * maps each PageType to a new fragment, and canReturn answers false for a fixed set of them. Many
 * helpers read or write global state in SdkConstants (loginUser, channelCode, orientation, screen
 * size), so their results depend on what was set before the call. mLastClickTime is one static
 * shared by every caller of isFastClick.
 */
package com.brarolin.sdk.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.alipay.sdk.app.APayEntranceActivity;
import com.alipay.sdk.app.AlipayResultActivity;
import com.alipay.sdk.app.H5AuthActivity;
import com.alipay.sdk.app.H5OpenAuthActivity;
import com.alipay.sdk.app.H5PayActivity;
import com.alipay.sdk.app.PayResultActivity;
import com.brarolin.sdk.fragment.AccountLoginFragment;
import com.brarolin.sdk.fragment.RandomLoginFragment;
import com.brarolin.sdk.fragment.RealNameFragment;
import com.brarolin.sdk.fragment.RealNameStatusFragment;
import com.brarolin.sdk.fragment.RegisterFragment;
import com.brarolin.sdk.fragment.WebFragment;
import com.brarolin.sdk.fragment.UpdateFragment;
import com.brarolin.sdk.fragment.UserDetailFragment;
import com.brarolin.sdk.fragment.VoiceRoomAddFragment;
import com.brarolin.sdk.fragment.VoiceRoomFragment;
import com.brarolin.sdk.fragment.WxPayResultFragment;
import com.brarolin.sdk.fragment.XiaohaoManagerFragment;
import com.brarolin.sdk.fragment.XiaohaoSelectFragment;
import com.brarolin.sdk.fragment.YhqFragment;
import com.brarolin.sdk.fragment.YhqQuestionFragment;
import com.brarolin.sdk.fragment.YuyinPerFragment;
import com.brarolin.sdk.fragment.ChangePhoneFragment;
import com.brarolin.sdk.fragment.ChangePsdFragment;
import com.brarolin.sdk.fragment.FindPsdOneFragment;
import com.brarolin.sdk.fragment.FindPsdTwoFragment;
import com.brarolin.sdk.fragment.FirstFragment;
import com.brarolin.sdk.fragment.WelfareFragment;
import com.brarolin.sdk.fragment.GiftDetailFragment;
import com.brarolin.sdk.fragment.GiftFragment;
import com.brarolin.sdk.fragment.NoticeFragment;
import com.brarolin.sdk.fragment.GroupAtSelectFragment;
import com.brarolin.sdk.fragment.ServiceFragment;
import com.brarolin.sdk.fragment.RedPacketFragment;
import com.brarolin.sdk.fragment.MineFragment;
import com.brarolin.sdk.fragment.MoreGameFragment;
import com.brarolin.sdk.fragment.PayFragment;
import com.brarolin.sdk.fragment.PayResultFragment;
import com.brarolin.sdk.fragment.PhoneBindFragment;
import com.brarolin.sdk.fragment.NormalRegisterFragment;
import com.brarolin.sdk.fragment.NoticeDetailFragment;
import com.brarolin.sdk.fragment.LatestNoticeFragment;
import com.brarolin.sdk.fragment.NoticeListFragment;
import com.brarolin.sdk.bean.AcountPsdBean;
import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.FloatSerBean;
import com.brarolin.sdk.bean.StepBoxBean;
import com.brarolin.sdk.bean.TgBean;
import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.utils.network.ApiUrls;
import com.brarolin.sdk.utils.network.RetrofitClient;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.utils.nohunxiao.DeviceUuidFactory;
import com.bumptech.glide.Glide;
import androidx.core.content.FileProvider;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;
import com.brarolin.sdk.utils.tengxunim.TxImUtils;
import com.brarolin.sdk.utils.tengxunim.otherpart.PhotoViewActivity;
import com.brarolin.sdk.utils.tengxunim.otherpart.VideoViewActivity;
import com.bytedance.hume.readapk.HumeSDK;
import com.unionpay.UPPayWapActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 工具类
 */
public class CommUtils {


    /**
     * View受到点击之后，该View不能再次被点击的时间间隔，单位毫秒
     */
    private static final int mMinDelayTime = 500;

    /**
     * Time of the most recent isFastClick call, shared by every view in the process, so a click on
     * one view within 500 ms of a click on another is also rejected. It starts at 0, so the first
     * call always passes.
     */
    private static long mLastClickTime;

    //箭头距离边界的距离
    private static int mArrowMar=25;



    /**
     * Picks layout_kefu_por when isScreenPortrait is true and layout_kefu_land otherwise, looking
     * the id up by name through MResourceUtils at run time instead of through R.
     */
    public static int getOutViewId(Context context, PageType pageType){
        int layoutId = 0;
        if (CommUtils.isScreenPortrait()){
            layoutId = MResourceUtils.getLayoutId(context,"layout_kefu_por");

        }else {
            layoutId = MResourceUtils.getLayoutId(context,"layout_kefu_land");
        }
        return layoutId;
    }



    //禁止连续点击，距上次点击超过间隔时返回true
    public static boolean isFastClick() {
        // Returns true when at least mMinDelayTime (500 ms) has passed since the previous call.
        // The stored time is updated on every call, rejected ones included, so taps every 300 ms
        // keep failing: t=0 true, t=300 false (300 < 500), t=600 false (300 since the stored 300).
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - mLastClickTime) >= mMinDelayTime) {
            flag = true;
        }
        mLastClickTime = currentClickTime;
        return flag;
    }

    /**
     * Hides the keyboard using the window token of the focused view. Nothing happens when the
     * input method is not active, no view has focus, or the focused view has no window token yet.
     */
    public static void hideKeyboardForce(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && activity.getCurrentFocus() != null) {
            if (activity.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    //显示软键盘
    public static void showSoftInput(Context context, View view){
        // Requests the keyboard for the given view with SHOW_FORCED, so it stays up until it is
        // hidden explicitly, for example by hideKeyboardForce.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.showSoftInput(view,InputMethodManager.SHOW_FORCED);

    }


    /**
     * Launches the package com.g07072.gamebox when hasTheApp finds it, otherwise asks for its
     * download address through getDownUrl. The activity defaults to the SplashActivity named below
     * unless jumpBean supplies one. Each optional extra is added only when non-empty, while the
     * game id from SdkConstants.userAgent and this app's package name are added whenever jumpBean
     * is non-null; a null jumpBean gives an intent with no extras.
     */
    public static void startGameBox(Context context, StepBoxBean jumpBean) {

        boolean theApp = hasTheApp(context, "com.g07072.gamebox");
        if (theApp) {
            Intent intent = new Intent();
            //已安装,跳转到该App
            String mainActivityName = "com.g07072.gamebox.mvp.activity.SplashActivity";
            if (jumpBean!=null&&!TextUtils.isEmpty(jumpBean.getActivityName())){
                mainActivityName = jumpBean.getActivityName();
            }
            ComponentName componentName = new ComponentName("com.g07072.gamebox", mainActivityName);
            intent.setComponent(componentName);

            if (jumpBean!=null){
                if (!TextUtils.isEmpty(jumpBean.getStepInFlag())){
                    intent.putExtra("EXTRA_IN_KEY",jumpBean.getStepInFlag());
                }

                if (!TextUtils.isEmpty(jumpBean.getPara1())){
                    intent.putExtra("EXTRA_IN_PARA_1",jumpBean.getPara1());
                }

                if (!TextUtils.isEmpty(jumpBean.getPara2())){
                    intent.putExtra("EXTRA_IN_PARA_2",jumpBean.getPara2());
                }

                if (!TextUtils.isEmpty(jumpBean.getMini())){
                    intent.putExtra("EXTRA_IN_PARA_3",jumpBean.getMini());
                }

                intent.putExtra("EXTRA_IN_GID", SdkConstants.userAgent);
                intent.putExtra("EXTRA_IN_PACKAGE_NAME", getAppPackageName(context));

            }

            // FLAG_ACTIVITY_NEW_TASK lets the start succeed from a non-Activity context such as
            // the application context; Android rejects such a start without it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            context.startActivity(intent);
        } else {
            //未安装，去下载
            getDownUrl(context);
        }

    }

    /**
     * Reads this app's package name back through PackageManager; returns null only when the lookup
     * throws, after printing the stack trace.
     */
    public static String getAppPackageName(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Sends the channel id (getChannelId, cps001 by default) as cpsName to the download endpoint.
     * The request runs on the RxJava io scheduler and the answer arrives on the main thread in
     * DownBoxObserver, which holds the context, so this method returns before any result exists.
     */
    public static void getDownUrl(Context context){

        //获取游戏盒下载地址

        TreeMap<String, String> dataMap = new TreeMap<>();
        dataMap.put("cpsName",CommUtils.getChannelId());
        RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).getDownBox(dataMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DownBoxObserver(context));

    }



    /**
     * Records a completed login in a fixed order: marks whether the response carries an Altaccount
     * item with a username, stores the bean in SdkConstants.loginUser, takes the channel code from
     * cpsName when present, saves account and password through saveLoginRecord, caches the bean in
     * SharedPrefsStore and finally starts the IM login. getUserId, getImUserSign, needReport and
     * userIsVip all read SdkConstants.loginUser, so this must run before them.
     */
    public static void loginSuccess(UserLoginBean userLoginBean, String account, String psd){

        //是否有默认小号
        if (userLoginBean!=null&&userLoginBean.getAltaccount()!=null&& !TextUtils.isEmpty(userLoginBean.getAltaccount().getUsername())){
            userLoginBean.setmIsDefault(true);
        }else {
            userLoginBean.setmIsDefault(false);
        }
        SdkConstants.loginUser = userLoginBean;
        //渠道号
        if (userLoginBean!=null&&!TextUtils.isEmpty(userLoginBean.getCpsName())){
            // Only a non-empty cpsName replaces the channel code, so an earlier value survives a
            // response without one; getChannelId then returns it instead of cps001.
            SdkConstants.channelCode = userLoginBean.getCpsName();
        }
        //存储登录记录
        saveLoginRecord(account,psd);
        //用于缓存用户信息
        SharedPrefsStore.getInstance().setLastLoginBean(userLoginBean);
        //IM操作
        TxImUtils.getInstance().loginIm(null);
    }


    //是否安装了某个app
    public static boolean isAPPInstalled(Context context, String packageName) {
        // Walks every installed package and compares names ignoring case; hasTheApp makes the same
        // check with an exact, case-sensitive match.
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                if (packName.equalsIgnoreCase(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when either of the two package names below is installed, compared ignoring case; toQQ
     * checks this before building its chat intent.
     */
    public static boolean isQQClientAvailable(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                if (packName.equalsIgnoreCase("com.tencent.qqlite") || packName.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Starts the launch intent of the package named below. Any exception from the lookup or the
     * start is caught and printed, so a failed launch shows nothing to the user.
     */
    public static void toWeChat(Context context) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends key to a fixed deep-link URI and tries to open it. Returns true when the start
     * succeeds; if startActivity throws, for example because no installed app handles the scheme,
     * a toast is shown and false is returned.
     */
    public static boolean joinQQGroup(Context context, String key) {
        Intent intent = new Intent();

        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            showToast(context,"未安装手Q或安装的版本不支持");
            return false;
        }
    }

//打开Q
    public static void toQQ(Context context,String qq){
        // Builds a chat deep link with the given number appended and opens it with ACTION_VIEW
        // only after isQQClientAvailable finds a client; otherwise a toast is shown and nothing is
        // started.
        if (isQQClientAvailable(context)){
            String url = "mqqwpa://im/chat?chat_type=wpa&uin="+qq+"";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        }else {
            showToast(context,"未安装手机QQ");
        }
    }

    /**
     * Chooses the identifier by API level: above 28 it uses SdkConstants.appKey, at 28 and below
     * SdkConstants.deviceId. In both branches an empty value falls back to getUuid, which itself
     * returns an empty string when no UUID is available, so callers can receive an empty id.
     */
    public static String getDeviceId() {
        String deviceId;
        if (Build.VERSION.SDK_INT > 28) {
            if (!TextUtils.isEmpty(SdkConstants.appKey)) {
                deviceId = SdkConstants.appKey;
            } else {
                deviceId = getUuid();
            }
        } else {
            if (!TextUtils.isEmpty(SdkConstants.deviceId)) {
                deviceId = SdkConstants.deviceId;
            } else {
                deviceId = getUuid();
            }
        }

        return deviceId;
    }


    /**
     * Asks DeviceUuidFactory, built on the application context held by SdkManager, for the UUID
     * and returns its string form, logging it on success; a null UUID gives an empty string.
     */
    private static String getUuid(){
        UUID uuid = DeviceUuidFactory.getInstance(SdkManager.getApplicationContext()).getDeviceUuid();
        String uuidPart = "";
        if (uuid != null && !TextUtils.isEmpty(uuid.toString())) {
            uuidPart = uuid.toString();
            BoxLog.logErrorAlways("获取uuid成功："+uuidPart);
        }

        return uuidPart;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 获取系统版本号
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }


    /**
     * Returns an empty string instead of null when context is null or the setting has no value, so
     * callers can compare or concatenate without a null check.
     */
    public static String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        String androidId = Settings.System.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }


    /**
     * Returns this app's PackageInfo with no extra flags, or null after printing the stack trace
     * when the name is not found; getVersionCode and getVersionName rely on that null.
     */
    public static PackageInfo getPackageInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }

    /**
     * Returns -1 when package info cannot be read, otherwise the int versionCode field;
     * getPackageInfo is called twice, once for the check and once for the value.
     */
    public static int getVersionCode(Context context) {
        return getPackageInfo(context) != null ? getPackageInfo(context).versionCode : -1;
    }

    /**
     * Falls back to an empty string when package info cannot be read.
     */
    public static String getVersionName(Context context) {
        return getPackageInfo(context) != null ? getPackageInfo(context).versionName : "";
    }

    //是否拥有某个app
    public static boolean hasTheApp(Context context, String packageName) {
        // Collects every installed package name into a list and checks it with contains, which is
        // an exact, case-sensitive match. startGameBox relies on this to choose between launching
        // the app and fetching its download address.
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfos = null;
        packageInfos = pm.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                pName.add(packName);
            }
        }
        return pName.contains(packageName);
    }

    //覆盖安装app
    public static void installApk(Context context, File file) {
        if (!file.exists()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //判读版本是否在7.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(
                    context.getApplicationContext()
                    , context.getApplicationContext().getPackageName() + ".fileProvider"
                    , file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }



    /**
     * True only when something exists at that path; a directory also counts.
     */
    public static boolean isApkFileExit(String fileUrl) {
        File file = new File(fileUrl);
        if (file != null && file.exists()) {
            return true;
        }
        return false;
    }

    /**
     * Shows a short toast; a null context is ignored rather than throwing.
     */
    public static void showToast(Context context, String str){
        if (context==null){
            return;
        }
        Toast.makeText(context,str,Toast.LENGTH_SHORT).show();
    }
    //打开其他app
    public static void openOtherApp(Context context,String pageName){
        // Starts the launcher activity of the given package; an empty name or a package without a
        // launch intent is silently ignored.
        if (TextUtils.isEmpty(pageName)){
            return;
        }
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(pageName);
        if (launchIntentForPackage!=null){
            context.startActivity(launchIntentForPackage);
        }
    }


    /**
     * Converts dp to pixels and rounds to nearest by adding 0.5 before truncating: 3 dp at density
     * 1.5 is 4.5 + 0.5 = 5.0, giving 5 px, while 3 dp at density 1.0 is 3.5, truncated to 3.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Multiplies by scaledDensity, which includes the user's font-size setting, and returns the
     * unrounded float, unlike dip2px: 14 sp at 2.0 gives 28.0.
     */
    public static float sp2px(Context context, float sp) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return sp * scaledDensity;
    }

    /**
     * With a non-empty url Glide loads it, showing placeHolderId while loading and on error. With
     * an empty or null url the placeholder is set directly, and only when the id is positive, so 0
     * leaves the current image unchanged.
     */
    public static void loadImgDefault(Context context, String url, ImageView imageView, int placeHolderId){
        if (!TextUtils.isEmpty(url)){
            Glide.with(context).load(url).error(placeHolderId).placeholder(placeHolderId).into(imageView);
        }else {
            if (placeHolderId>0)
                imageView.setImageResource(placeHolderId);
        }

    }
    /**
     * Loads a local drawable through Glide; a non-positive resId does nothing and leaves the view
     * as it is.
     */
    public static void loadImgLocal(Context context,int resId,ImageView imageView){
        if (resId>0){
            Glide.with(context).load(resId).into(imageView);
        }

    }

    /**
     * SdkConstants may hold width and height in either order, so max and min normalise them: with
     * 1080 and 1920 stored in any order, the two portrait types give 1920 and every other value,
     * null included, gives 1080.
     */
    public static int getScreenHeight(ScreenOrientation screenOrientation){
        if (screenOrientation == ScreenOrientation.PORTRAIT || screenOrientation == ScreenOrientation.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
            //竖屏
            return Math.max(SdkConstants.screenWidth,SdkConstants.screenHeight);
        }else {
            //横屏
            return Math.min(SdkConstants.screenWidth,SdkConstants.screenHeight);
        }
    }

    /**
     * Mirror of getScreenHeight: with 1080 and 1920 stored, portrait types give 1080 and every
     * other value gives 1920.
     */
    public static int getScreenWith(ScreenOrientation screenOrientation){
        if (screenOrientation == ScreenOrientation.PORTRAIT || screenOrientation == ScreenOrientation.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
            //竖屏
            return Math.min(SdkConstants.screenWidth,SdkConstants.screenHeight);
        }else {
            //横屏
            return Math.max(SdkConstants.screenWidth,SdkConstants.screenHeight);
        }
    }

    /**
     * True only for PORTRAIT and SCREEN_ORIENTATION_SENSOR_PORTRAIT in SdkConstants.orientation;
     * any other value, including an unset one, counts as landscape in getOutViewId and
     * getChatLayoutWith.
     */
    public static boolean isScreenPortrait(){
        if (SdkConstants.orientation == ScreenOrientation.SCREEN_ORIENTATION_SENSOR_PORTRAIT || SdkConstants.orientation == ScreenOrientation.PORTRAIT) {
            return true;
        }else {
            return false;
        }
    }



    /**
     * 可以返回的界面
     */
    public static boolean canReturn(PageType type){

        // Returns false for each PageType named here, such as the login, register, FIND_PSD,
        // SELECT_XIAOHAO, real-name, pay and H5 pages, and true for every other type, including
        // null and any type not yet added to this list.
        return type != PageType.ACCOUNT_LOGIN_FLOAT && type != PageType.RANDOM_LOGIN_FLOAT &&  type != PageType.REGISTER_FLOAT && type != PageType.NORMAL_REGISTER_FLOAT
                && type != PageType.FIND_PSD_ONE && type != PageType.FIND_PSD_TWO && type != PageType.SELECT_XIAOHAO
                && type != PageType.REAL_NAME_PAGE && type != PageType.REAL_NAME_STATUS_PAGE && type != PageType.WX_PAY_RESULT_PAGE
                && type != PageType.UPDATE_PAGE && type != PageType.KEFU_PAGE && type != PageType.H5_PAGE && type != PageType.NOTICE_PAGE&&type != PageType.GROUP_AT_SELECT_PAGE&&type != PageType.MORE_GAME_PAGE
                && type != PageType.MY_PAY_RESULT_PAGE&&type != PageType.PAY_PAGE;
    }

    //获取跳转页面
    public static BaseFragment getNeedFragment(PageType type, FloatBean floatBean, FloatSerBean floatSerBean){
        // Builds a new fragment on every call, passing floatBean or floatSerBean only to the
        // factories that take one; the other argument is ignored and either may be null. Types
        // without a branch, and null, return null, so callers must handle a null fragment. Some
        // mappings differ from the type name: KEFU_PAGE gives ServiceFragment, NOTICE_PAGE gives
        // LatestNoticeFragment and GONGGAO_PAGE gives NoticeFragment.
        if (type==PageType.ACCOUNT_LOGIN_FLOAT){

            return AccountLoginFragment.newInstance(floatBean);
        }else if (type==PageType.RANDOM_LOGIN_FLOAT){
            return RandomLoginFragment.newInstance();
        }else if (type==PageType.REGISTER_FLOAT){
            return RegisterFragment.newInstance();
        } else if (type==PageType.NORMAL_REGISTER_FLOAT){
            return NormalRegisterFragment.newInstance();
        }else if (type==PageType.FIND_PSD_ONE){
            return FindPsdOneFragment.newInstance();
        } else if (type==PageType.FIND_PSD_TWO){
            return FindPsdTwoFragment.newInstance(floatBean);
        }
        else if (type==PageType.SELECT_XIAOHAO){
            return XiaohaoSelectFragment.newInstance();
        }
        else if (type==PageType.REAL_NAME_PAGE){

            return RealNameFragment.newInstance(floatSerBean);
        } else if (type==PageType.REAL_NAME_STATUS_PAGE){
            return RealNameStatusFragment.newInstance(floatSerBean);
        } else if (type==PageType.FIRST_PAGE){
            return FirstFragment.newInstance(floatBean);

        }
        else if (type==PageType.MINE_PAGE){
            return MineFragment.newInstance();

        }
        else if (type==PageType.CHANGE_PSD_PAGE){
            return ChangePsdFragment.newInstance();

        }
        else if (type==PageType.PHONE_BIND_PAGE){
            return PhoneBindFragment.newInstance(floatBean);

        }else if (type==PageType.CHANGE_PHONE_PAGE){
            return ChangePhoneFragment.newInstance();
        }
        else if (type==PageType.PAY_PAGE){
            return PayFragment.newInstance(floatBean);
        }
        else if (type==PageType.WX_PAY_RESULT_PAGE){
            return WxPayResultFragment.newInstance(floatBean);

        }
        else if (type==PageType.GIFT_PAGE){
            return GiftFragment.newInstance();

        }
        else if (type==PageType.GIFT_DETAIL_PAGE){
            return GiftDetailFragment.newInstance(floatBean);

        } else if (type==PageType.MORE_GAME_PAGE){
            return MoreGameFragment.newInstance();

        }
        else if (type==PageType.UPDATE_PAGE){
            return UpdateFragment.newInstance(floatBean);

        }
        else if (type==PageType.KEFU_PAGE){
            return ServiceFragment.newInstance();

        }
        else if (type==PageType.H5_PAGE){
            return WebFragment.newInstance(floatBean);

        }else if (type==PageType.XIAO_HAO_MANAGER){
            return XiaohaoManagerFragment.newInstance();
        }
        else if (type==PageType.NOTICE_PAGE){
            return LatestNoticeFragment.newInstance();
        }
        else if (type==PageType.NOTICE_LIST_PAGE){
            return NoticeListFragment.newInstance();
        }
        else if (type==PageType.NOTICE_DETAIL_PAGE){
            return NoticeDetailFragment.newInstance(floatBean);
        } else if (type==PageType.GONGGAO_PAGE){
            return NoticeFragment.newInstance(floatBean);
        }
        else if (type==PageType.USER_DETAIL_PAGE){
            return UserDetailFragment.newInstance(floatSerBean);
        }
        else if (type==PageType.GROUP_AT_SELECT_PAGE){
            return GroupAtSelectFragment.newInstance(floatBean);
        }
        else if (type==PageType.RED_LING_PAGE){
            return RedPacketFragment.newInstance(floatBean);
        }else if (type==PageType.VOICE_ROOM_ADD_PAGE){
            return VoiceRoomAddFragment.newInstance();
        }else if (type==PageType.VOICE_ROOM){
            return VoiceRoomFragment.newInstance(floatSerBean);
        }else if (type==PageType.VOICE_ROOM_PER){
            return YuyinPerFragment.newInstance(floatBean);
        }else if (type==PageType.MY_PAY_RESULT_PAGE){
            return PayResultFragment.newInstance(floatBean);
        }else if (type== PageType.YOUHUIQUAN_PAGE){
            return YhqFragment.newInstance(floatBean);
        }else if (type== PageType.YHQ_QUESTION_PAGE){
            return YhqQuestionFragment.newInstance();
        }else if (type== PageType.FULI_PAGE){
            return WelfareFragment.newInstance();
        } return null;
    }


    //游戏登陆后下一步
    public static void loginNext(Context context,UserLoginBean userLoginBean,String account,String psd){
        // loginSuccess runs first so SdkConstants.loginUser is set before its real type is read
        // here. A real type other than 2 goes through getRealNameWay, which continues
        // asynchronously in LoginRealStatusObserver; a type of 2 goes straight to loginNextOperate
        // with the Altaccount item from the response.
        CommUtils.loginSuccess(userLoginBean,account,psd);

        int realnameType = SdkConstants.loginUser==null?-1: SdkConstants.loginUser.getRealType();
        XiaoHaoBean.Item item = userLoginBean.getAltaccount();

        if (realnameType != 2){
            getRealNameWay(context,item);
        }else {
            loginNextOperate(context,item);
        }
    }

    //登录成功后的下一步操作
    public static void loginNextOperate(Context context,XiaoHaoBean.Item xiaohaoItem){
        //没有小号时去选择小号
        if (xiaohaoItem ==null|| TextUtils.isEmpty(xiaohaoItem.getUsername())){
            // With no Altaccount item or an empty username the SELECT_XIAOHAO page is shown and
            // the flow stops there; otherwise loginXiaoHaoNext completes the login with that item.
            PageOperaIm.getInstance().showView(PageType.SELECT_XIAOHAO,false,null,null,1);
        }else {
            loginXiaoHaoNext(context,xiaohaoItem);
        }
    }

    //登录成后下一步，（游戏名登录后）
    public static void loginXiaoHaoNext(Context context,XiaoHaoBean.Item xiaohaoItem){

        // The game is notified through SdkManager.loginCallBack before any page is shown. Then a
        // noticeStatus of 1 on the logged-in user opens NOTICE_PAGE; any other value, or no user,
        // opens FIRST_PAGE.
        SdkManager.getInstance().loginCallBack(context,xiaohaoItem);
        if (SdkConstants.loginUser!=null&& SdkConstants.loginUser.getNoticeStatus()==1){
            //去最新公告
            PageOperaIm.getInstance().showView(PageType.NOTICE_PAGE,false,null,null,3);
        }else {
            PageOperaIm.getInstance().showView(PageType.FIRST_PAGE,false,null,null,3);

        }


    }

    //获取实名认证方式
    public static void getRealNameWay(Context context,XiaoHaoBean.Item xiaohaoItem){
        // Builds a JSON body with the current user id (empty if nobody is logged in) and
        // SdkConstants.userAgent as gameId, encrypts it with AesCrypto and sends it. A
        // JSONException is only printed and the request still goes out with whatever fields were
        // added. LoginRealStatusObserver handles the answer on the main thread and carries
        // xiaohaoItem on to the next step.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",getUserId());
            jsonObject.put("gameId", SdkConstants.userAgent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).getRealName(AesCrypto.getInstance().encrypt(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginRealStatusObserver(context, xiaohaoItem));
    }


    /**
     * Returns the logged-in user's id, or an empty string when no user is stored or the id is
     * empty.
     */
    public static String getUserId(){
        String userId = "";
        if (SdkConstants.loginUser !=null&& !TextUtils.isEmpty(SdkConstants.loginUser.getId())){
            userId = SdkConstants.loginUser.getId();
        }
        return userId;
    }

    //保存登录记录
    public static void saveLoginRecord(String account,String psd){
        // Stores the last login, then keeps at most one saved entry per matching account. An entry
        // with the same password leaves the list unwritten; one with a different or null password
        // is removed and a new entry appended, so a changed password moves the account to the end.
        // The loop breaks right after remove, which avoids a ConcurrentModificationException from
        // continuing the iteration. A null psd is saved as an empty string, and an empty account
        // records nothing.
        if (TextUtils.isEmpty(account)){
            return;
        }
        SharedPrefsStore.getInstance().setLastLogin(account,psd);
        ArrayList<AcountPsdBean> items = SharedPrefsStore.getInstance().getLoginRecord();
        boolean has = false;
        if (items!=null&&items.size()>0){
            for (AcountPsdBean acountPsdBean:items){
                if (acountPsdBean!=null&&acountPsdBean.getAcount()!=null&&acountPsdBean.getAcount().equals(account)){
                    if (psd!=null&&acountPsdBean.getPsd()!=null&&psd.equals(acountPsdBean.getPsd())){
//                        账号密码都相同
                        has = true;
                    }else {
                        items.remove(acountPsdBean);
                    }
                    break;
                }
            }
        }
        if (!has){
            if (items==null){
                items = new ArrayList<>();
            }
            items.add(new AcountPsdBean(account,psd!=null?psd:""));
            SharedPrefsStore.getInstance().setLoginRecord(items);
        }

    }


    //是否需要上报游戏角色信息
    public static boolean needReport(){

        // Only a real type of 1 returns true; no logged-in user maps to -1 and returns false.
        int realnameType = SdkConstants.loginUser==null?-1: SdkConstants.loginUser.getRealType();
        if (realnameType == 1){
            return true;
        }else {
            return false;
        }
    }


    /**
     * Derives the chat area width in pixels. Portrait: screen width minus dip2px(25*2 + 32) = 82
     * dp of margins. Landscape: two fifths of the long side plus 30 dp. Both then subtract 155 dp.
     * At density 2 on a 1080x1920 screen, portrait gives 1080 - 164 - 310 = 606 and landscape
     * gives 1920*2/5 = 768, + 60 - 310 = 518.
     */
    public static int getChatLayoutWith(Context context){
        int edgewith ;
        int chatlayoutWith ;
        if (isScreenPortrait()){
            //竖屏
            edgewith = dip2px(context,mArrowMar * 2 + 32);
            chatlayoutWith = getScreenWith(ScreenOrientation.PORTRAIT) - edgewith;
        } else {
            //横屏2/5+30
            chatlayoutWith = getScreenWith(ScreenOrientation.LANDSCAPE) * 2 / 5 + dip2px(context,30);
        }

        chatlayoutWith =  chatlayoutWith - dip2px(context, 155);
        return chatlayoutWith;
    }



    /**
     * Masks an id longer than 8 characters as its first 4 characters, ten asterisks and its last
     * 4, so an 18-character id stays 18 long while a 9-character one grows to 18. Values of 8
     * characters or fewer are returned unchanged; empty or null gives an empty string.
     */
    public static String cardIdOperate(String cardId){

        if (TextUtils.isEmpty(cardId)){
            return "";
        }

        String result = cardId;
        if (cardId.length() > 8) {
            String lastFourNumber = cardId.substring(cardId.length() - 4);
            String firstFourNumber = cardId.substring(0, 4);
            result = firstFourNumber + "**********" + lastFourNumber;
        }
        return result;

    }

    /**
     * Masks a number accepted by matchPhoneStr by keeping the first three and last four digits:
     * 12345678901 becomes 123****8901. Anything else is returned as is, and empty or null gives an
     * empty string.
     */
    public static String operatePhone(String phone){
        if (TextUtils.isEmpty(phone)){
            return "";
        }
        return  matchPhoneStr(phone)?phone.substring(0,3)+"****"+phone.substring(7):phone;
    }


    /**
     * True for exactly 11 digits starting with 1; the anchors make find act as a full match, and
     * the pattern is compiled on every call.
     */
    public static boolean matchPhoneStr(String phone) {
        Pattern p = Pattern.compile("^1\\d{10}$");
        Matcher m = p.matcher(phone);
        if (m.find()) {
            return true;
        }
        return false;
    }
    /**
     * True for 1 to 5 characters, all in the range U+4E00 to U+9FA5; letters, digits, spaces or a
     * sixth character fail.
     */
    public static boolean matchStr(String username) {
        Pattern p = Pattern.compile("^[\\u4e00-\\u9fa5]{1,5}$");
        Matcher m = p.matcher(username);
        if (m.find()) {
            return true;
        }
        return false;
    }


    /**
     * Returns the IM user signature of the logged-in user, or an empty string when no user is
     * stored or the value is empty.
     */
    public static String getImUserSign(){
        String userSign = "";
        if (SdkConstants.loginUser !=null&& !TextUtils.isEmpty(SdkConstants.loginUser.getUserSig())){
            userSign = SdkConstants.loginUser.getUserSig();
        }
        return userSign;
    }

    //是否为需要忽略的Activity
    public static boolean missTheActivity(Activity context){
        // A null activity counts as one to skip. Otherwise true only for the image and video
        // viewer activities and the payment and auth activities listed, matched with instanceof,
        // so their subclasses are skipped too.
        if (context == null) return true;
        boolean miss = false;
        if (context instanceof PhotoViewActivity
                ||context instanceof VideoViewActivity
                ||context instanceof H5PayActivity
                ||context instanceof H5AuthActivity
                ||context instanceof PayResultActivity
                ||context instanceof AlipayResultActivity
                ||context instanceof H5OpenAuthActivity
                ||context instanceof APayEntranceActivity
                ||context instanceof com.unionpay.uppay.PayActivity
                ||context instanceof UPPayWapActivity){
            miss = true;
        }
        return miss;
    }


    /**
     * Returns SdkConstants.channelCode, which loginSuccess may set from the login response, or
     * cps001 while it is empty.
     */
    public static String getChannelId() {
        String str = "cps001";
        if (!TextUtils.isEmpty(SdkConstants.channelCode)) {
            str = SdkConstants.channelCode;
        }
        return str;
    }



    //获取apk的META-INF中设置的渠道号
    public static String getChannel(Context context){
        // Scans the installed APK as a zip for the first entry whose name starts with
        // META-INF/gamechannel and returns the text between the first and second underscore:
        // META-INF/gamechannel_abc gives abc, as does META-INF/gamechannel_abc_1. No such entry,
        // no underscore or an unreadable file gives an empty string. The zip is closed in finally
        // whether or not the scan succeeds.
        String channel = "";
        ApplicationInfo appInfo = context.getApplicationInfo();
        String sourceDir = appInfo.sourceDir;
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.startsWith("META-INF/gamechannel")){
                    channel = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (zipfile != null){
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        String tgChannel = "";
        String[] split = channel.split("_");
        if (split!=null&&split.length>=2){
            tgChannel = split[1];
        }

        return tgChannel;

    }


    //获取第三方渠道号
    public static String getDyChannel(){
        // Delegates to HumeSDK with the application context held by SdkManager.
        return HumeSDK.getChannel(SdkManager.getApplicationContext());
    }
    //获取dyappid
    public static String getDyAppid(){
        // Same zip scan as getChannel, over the APK of the application context, but for an entry
        // starting with META-INF/dyappid and splitting on plus signs: META-INF/dyappid+123 gives
        // 123, and so does META-INF/dyappid+123+x. Without such an entry or a plus sign the result
        // is empty.
        String dyappid = "";
        ApplicationInfo appInfo = SdkManager.getApplicationContext().getApplicationInfo();
        String sourceDir = appInfo.sourceDir;
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.startsWith("META-INF/dyappid")){
                    dyappid = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (zipfile != null){
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        String[] split = dyappid.split("\\+");
        if (split!=null&&split.length>=2){
            return split[1];
        }

        return "";

    }

    //获取推广数据
    public static ArrayList<TgBean> getTuiGuangConfig(Context context){

        // Turns the name of the first APK entry starting with META-INF/tuiguang into TgBean
        // records. The name is split on plus signs; a piece with a hyphen becomes a bean only when
        // it splits into exactly four non-empty parts, taken as platform, channelStr, appId and
        // appName. For META-INF/tuiguang+p-c-1-n+bad-x, the prefix splits at META-INF into two
        // parts and is skipped, p-c-1-n becomes one bean and bad-x is dropped. A missing entry
        // returns an empty list, never null.
        ArrayList<TgBean> tgBeans = new ArrayList<>();

        ApplicationInfo appInfo = context.getApplicationInfo();
        String sourceDir = appInfo.sourceDir;
        ZipFile zipfile = null;
        String pushInfo = "";
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.startsWith("META-INF/tuiguang")){
                    pushInfo = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (zipfile != null){
                //关闭
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (TextUtils.isEmpty(pushInfo)){
            return tgBeans;
        }
        BoxLog.logErrorAlways("pushInfo:"+pushInfo);
//        + 代表多个
        String [] splitChannel = pushInfo.split("\\+");
        if (splitChannel!=null&&splitChannel.length>0){
            int channelNum = splitChannel.length;
            BoxLog.logErrorAlways("channelNum:"+channelNum);
            for (String channelInfo:splitChannel){
                if (!TextUtils.isEmpty(channelInfo)&&channelInfo.contains("-")){
                    BoxLog.logErrorAlways("channelInfo:"+channelInfo);
                    String [] channelDetail = channelInfo.split("-");
                    if (channelDetail!=null&&channelDetail.length==4){

                        if (TextUtils.isEmpty(channelDetail[0])
                                ||TextUtils.isEmpty(channelDetail[1])
                                ||TextUtils.isEmpty(channelDetail[2])
                                ||TextUtils.isEmpty(channelDetail[3])){
                            continue;
                        }
                        BoxLog.logErrorAlways("channelDetail:"+channelDetail[0]+"*"+channelDetail[1]+"*"+channelDetail[2]+"*"+channelDetail[3]);
                        TgBean tgBean = new TgBean();
                        tgBean.setPlatform(channelDetail[0]);
                        tgBean.setChannelStr(channelDetail[1]);
                        tgBean.setAppId(channelDetail[2]);
                        tgBean.setAppName(channelDetail[3]);
                        tgBeans.add(tgBean);
                    }
                }
            }
            
            
        }

        return tgBeans;
    }


    //秒级时间戳转 yyyy-MM-dd
    public static String getDate(long time){
        // Converts Unix seconds to yyyy-MM-dd in the device's default time zone; zero or negative
        // input gives an empty string. A fresh SimpleDateFormat is built per call, so no formatter
        // instance is shared between threads.
        if (time <= 0){
            return "";
        }
        Date date = new Date(time * 1000);
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    //秒级时间戳转 yyyy-MM-dd HH:mm
    public static String getDateForm(long time){
        // Same seconds-based conversion as getDate with hours and minutes added; HH gives a
        // 24-hour clock.
        if (time <= 0){
            return "";
        }
        Date date = new Date(time * 1000);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }

    //秒级时间戳转 yyyy/MM/dd
    public static String getDateToString(long time){
        // Slash-separated variant of getDate; non-positive input gives an empty string.
        if (time <= 0){
            return "";
        }
        Date date = new Date(time * 1000);
        return new SimpleDateFormat("yyyy/MM/dd").format(date);
    }

    //秒级时间戳转 yyyy-MM-dd HH:mm:ss
    public static String getDateToStringTime(long time){
        // Full variant down to seconds, 24-hour clock, no AM/PM marker.
        if (time <= 0){
            return "";
        }
        Date date = new Date(time * 1000);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    //秒级时间戳转时间，今年的不显示年份
    public static String getDateToStringTimeForm(long time, boolean chineseForm){
        // Multiplies the seconds by 1000 before calling isNowYear, which expects milliseconds. A
        // time in the current year drops the year, as MM月dd日 HH:mm or MM-dd HH:mm depending on
        // chineseForm; any other year keeps it in the matching long pattern.
        if (time <= 0){
            return "";
        }
        long millis = time * 1000;
        Date date = new Date(millis);
        if (isNowYear(millis)){
            SimpleDateFormat format = chineseForm ? new SimpleDateFormat("MM月dd日 HH:mm") : new SimpleDateFormat("MM-dd HH:mm");
            return format.format(date);
        }
        SimpleDateFormat format = chineseForm ? new SimpleDateFormat("yyyy年MM月dd日 HH:mm") : new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    //友好的时间显示，如"3天前"
    public static String getFriendlyTime(String time){
        // Parses a yyyy-MM-dd HH:mm:ss string in the default time zone and reports elapsed seconds
        // in the largest whole unit, using 365-day years (31536000 s), 30-day months (2592000 s),
        // weeks, days, hours and minutes. Example: 90000 seconds ago is under a week but 90000 /
        // 86400 = 1, giving 1天前; under 60 seconds gives 刚刚. A time now or in the future returns
        // Date.toLocaleString, and empty input or a parse failure returns the input unchanged.
        try {
            if (TextUtils.isEmpty(time)){
                return time;
            }
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
            long diff = (new Date().getTime() - date.getTime()) / 1000;
            if (diff <= 0){
                return date.toLocaleString();
            }
            if (diff / 31536000 > 0){
                return diff / 31536000 + "年前";
            }
            if (diff / 2592000 > 0){
                return diff / 2592000 + "个月前";
            }
            if (diff / 604800 > 0){
                return diff / 604800 + "周前";
            }
            if (diff / 86400 > 0){
                return diff / 86400 + "天前";
            }
            if (diff / 3600 > 0){
                return diff / 3600 + "小时前";
            }
            if (diff / 60 > 0){
                return diff / 60 + "分钟前";
            }
            return "刚刚";
        } catch (Exception e) {
            e.printStackTrace();
            return time;
        }
    }

    //禁言截止时间（毫秒），已过期返回"0"
    public static String getJinYanTime(long time){
        // Unlike the other date helpers this takes milliseconds. A positive end time still in the
        // future is formatted, without the year when it falls in the current year; zero, negative
        // or already passed times return the string 0, as does any exception.
        if (time <= 0){
            return "0";
        }
        try {
            Date date = new Date(time);
            if (time > System.currentTimeMillis()){
                SimpleDateFormat format = isNowYear(time) ? new SimpleDateFormat("MM月dd日 HH:mm") : new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                return format.format(date);
            }
            return "0";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * Display.getRealSize reports the full physical display including system bars, and the values
     * follow the current rotation.
     */
    public static int getSystemScreenHeight(Context context){
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    /**
     * Width counterpart of getSystemScreenHeight from the same real display size, so in landscape
     * it returns the long side.
     */
    public static int getSystemScreenWith(Context context){
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    /**
     * Case-insensitive installed-package check, the same rule as isAPPInstalled.
     */
    public static boolean isInstallApp(Context context, String packageName) {
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                if (packageInfos.get(i).packageName.equalsIgnoreCase(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    //秒级时间戳是否为今天
    public static boolean isNowDay(long time){
        // Takes seconds, unlike isNowYear. Both times are formatted as yyyy-MM-dd in the default
        // time zone and compared as strings, so today means the same local calendar day, not the
        // last 24 hours.
        if (time <= 0){
            return false;
        }
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        Date date = new Date(time * 1000);
        return today.equals(new SimpleDateFormat("yyyy-MM-dd").format(date));
    }

    //毫秒级时间戳是否为今年
    public static boolean isNowYear(long time){
        // Takes milliseconds and compares only the year strings of now and the given time in the
        // default time zone; getDateToStringTimeForm and getJinYanTime call it with milliseconds.
        if (time <= 0){
            return false;
        }
        String year = new SimpleDateFormat("yyyy").format(new Date(System.currentTimeMillis()));
        Date date = new Date(time);
        return year.equals(new SimpleDateFormat("yyyy").format(date));
    }

    //两个页面是否都为客服页
    public static boolean isRuningPage(BaseFragment fragment, BaseFragment otherFragment){
        // True only when both arguments are ServiceFragment instances.
        return fragment != null && otherFragment != null && fragment instanceof ServiceFragment
                && otherFragment instanceof ServiceFragment;
    }

    /**
     * Ends the load-more animation through FinishLoadMoreTask after a 200 ms delay posted on the
     * layout, so it runs on the UI thread.
     */
    private static void loadComplete(TwinklingRefreshLayout refreshLayout){
        refreshLayout.postDelayed(new FinishLoadMoreTask(refreshLayout), 200);
    }

    /**
     * Refresh counterpart of loadComplete, posting FinishRefreshTask with the same 200 ms delay.
     */
    private static void refreshComplete(TwinklingRefreshLayout refreshLayout){
        refreshLayout.postDelayed(new FinishRefreshTask(refreshLayout), 200);
    }

    //第一页结束刷新，其余结束加载更多
    public static void refreshOperate(TwinklingRefreshLayout refreshLayout, int page){
        // Page 1 and anything lower, including 0, ends pull-to-refresh; page 2 and above ends
        // load-more.
        if (page <= 1){
            refreshComplete(refreshLayout);
        }else {
            loadComplete(refreshLayout);
        }
    }

    /**
     * Checks login arguments and throws RuntimeException on the first failure, in this order: null
     * context, a context that is not an Activity, then an empty appId or gameId. It returns
     * normally only when all checks pass.
     */
    public static void runtimeExceptionCommon(Context context, String appId, String gameId){
        if (context == null){
            throw new RuntimeException("Context is null，( SdkManager.init(Context) 登陆上下文不能为null)");
        }
        if (!(context instanceof Activity)){
            throw new RuntimeException("Context is not instanceof Activity(登陆需要在Activity中进行)");
        }
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(gameId)){
            throw new RuntimeException("appId 和 gameId 不能为空");
        }
    }

    //会员是否在有效期内
    public static boolean userIsVip(){
        // The expiry is stored in seconds and compared with the current time in milliseconds after
        // multiplying by 1000. No logged-in user or a non-positive expiry means not VIP, and an
        // expiry equal to now also counts as expired.
        long vipExpiryTime = 0;
        if (SdkConstants.loginUser != null && SdkConstants.loginUser.getVip_expiry_time() > 0){
            vipExpiryTime = SdkConstants.loginUser.getVip_expiry_time();
        }
        if (vipExpiryTime <= 0){
            return false;
        }
        return vipExpiryTime * 1000 > System.currentTimeMillis();
    }


}
