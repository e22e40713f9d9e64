/*
 * Drives the SDK's login, registration, password-recovery, role and logout flows end to end
 * through the demo activity's views, against the local SdkServer that setUp starts. Each step
 * clicks or types into a view found by resource name. The test then idles the main looper until
 * the expected fragment is on top or the expected toast appears, so steps run in the order a user
 * would tap them. Shared state lives in SDK statics (SdkConstants, SdkManager, the float-view
 * singletons) and in the preferences store, and setUp and tearDown reset both. The login helper
 * swaps in a LoginCallBack wrapper that records the logout way in outWay before passing each call
 * on to the game's callback.
 */
package com.brarolin.sdk.utils;

import static com.brarolin.sdk.TestSteps.idleUntil;
import static com.brarolin.sdk.TestSteps.register;
import static com.brarolin.sdk.TestSteps.top;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarolin.sdk.activity.TheFirstActivity;
import com.brarolin.sdk.bean.LoginReturnBean;
import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.fragment.AccountLoginFragment;
import com.brarolin.sdk.interfaces.LoginCallBack;
import com.brarolin.sdk.utils.floatview.SmallViewIm;
import com.brarolin.sdk.server.SdkServer;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.zalvidor.shentu.TestMainApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Login, role, logout and the play-time report from the demo screen's buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMainApplication.class)
public class LoginJobsTest {
    /**
     * Built fresh in each setUp. view() falls back to this activity's content when the top
     * fragment has no view with the id.
     */
    private Activity activity;

    @Before
    public void setUp() {
        tearDown(); // other test classes leave the SDK's statics behind
        // start() returns the server's base URL, which the update test appends a download path to.
        SdkServer.start();
        // Granted before the activity is built, so its creation already sees them. These are the
        // three permissions PermissionStepTest shows the SDK's permission step asking for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        // setup() takes the activity through create, start and resume, so its views exist before
        // the first click.
        activity = Robolectric.buildActivity(TheFirstActivity.class).setup().get();
        // the store keeps the first test's preferences: start each test as a new user
        SdkManager.getApplicationContext().getSharedPreferences("SharedPreferencesData", 0).edit().clear().commit();
    }

    @After
    public void tearDown() {
        // The page panel and float ball are removed before the idle so that work queued by their
        // removal runs before the statics below are reset.
        PageOperaIm.getInstance().remove();
        SmallViewIm.getInstance().remove();
        shadowOf(Looper.getMainLooper()).idle();
        SdkConstants.fragmentStack.clear();
        SdkManager.getInstance().setmHasIn(false);
        SdkConstants.isInitialized = false;
        SdkConstants.loginUser = null;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void newUserRegistersPassesRealNamePicksAltAccountAndIsLoggedIn() {
        // The server keeps reports from earlier steps, so this baseline lets the later checks
        // index only the two reports this flow adds.
        int reported = reports().size();
        click("login_float");
        waitTop(AccountLoginFragment.class);
        click("register_txt");
        waitTop(com.brarolin.sdk.fragment.RegisterFragment.class);
        click("right_txt");
        waitTop(com.brarolin.sdk.fragment.NormalRegisterFragment.class);
        // The random part keeps each run's name unused on the server. For example, nanoTime
        // 5123456789 % 90000000 is 83456789, plus 10000000 gives "u93456789".
        String name = "u" + (10000000 + System.nanoTime() % 90000000);
        type("account_edit", name);
        type("psd_edit", "secret1");
        type("psd_edit_2", "secret1");
        click("oval_img");
        // Registration succeeds only after all three fields are filled and oval_img is tapped,
        // ending on the real-name page.
        click("btn");
        waitTop(com.brarolin.sdk.fragment.RealNameFragment.class);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        idleUntil(() -> reports().size() == reported + 2); // the login page's active event, then the register event, with the OAID
        assertEquals("active", reports().get(reported).getAsJsonObject().get("event").getAsString());
        assertEquals("register", reports().get(reported + 1).getAsJsonObject().get("event").getAsString());
        assertEquals(SdkConstants.appKey, reports().get(reported + 1).getAsJsonObject().get("oaid").getAsString());

        type("name_txt", "张三");
        type("card_txt", "110101199001011234");
        click("sure_btn");
        waitTop(com.brarolin.sdk.fragment.RealNameStatusFragment.class);
        idleUntil(() -> "审核成功".equals(((TextView) view("txt_status")).getText().toString()));
        click("top_return");
        waitTop(com.brarolin.sdk.fragment.XiaohaoSelectFragment.class);
        // Because the condition never holds, idleUntil runs for its full 1500 ms before the add
        // button is tapped.
        idleUntil(1500, () -> false); // the first list load ends its refresh 200 ms after the reply
        click("add_account");
        // The add dialog is a platform DialogFragment, so its fields are reached through its
        // window's decor view rather than the activity's views.
        View dialog = ((android.app.DialogFragment) activity.getFragmentManager()
                .findFragmentByTag("add_xiaohao_dialog")).getDialog().getWindow().getDecorView();
        ((TextView) MResourceUtils.getView(dialog, "content")).setText("小号一");
        MResourceUtils.getView(dialog, "sure").performClick();
        // The new alt account shows as the list's single row once the server's reply is bound.
        idleUntil(() -> {
            RecyclerView list = view("recyclerview");
            return list.getAdapter().getItemCount() == 1;
        });
        RecyclerView list = view("recyclerview");
        // A holder is created and bound for position 0 directly, so row 0's all_rel view exists to
        // click whether or not the list has laid out its children.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).onBindViewHolder(row, 0);
        MResourceUtils.getView(row.itemView, "all_rel").performClick();
        idleUntil(() -> "登陆成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        // The alt-account pick logs in as the registered name, and the IM SDK then has a logged-in
        // user too.
        assertEquals(name, SdkConstants.loginUser.getUsername());
        assertNotNull(com.tencent.imsdk.v2.V2TIMManager.getInstance().getLoginUser());
        waitTop(com.brarolin.sdk.fragment.FirstFragment.class);
        click("all_rel"); // a tap beside the hub closes it, and the float ball shows
        idleUntil(() -> SmallViewIm.getInstance().getView() != null && SmallViewIm.getInstance().getView().isShown());
        assertTrue(SmallViewIm.getInstance().getView().isShown());
        // all_rel is gone from the activity, so the hub was removed rather than just hidden.
        assertNull(activity.findViewById(MResourceUtils.getViewId(activity, "all_rel")));
    }

    @Test
    public void accountLoginRefusesEmptyFieldsAndAWrongPasswordThenLogsInWithTheRegisteredOne() {
        String name = "a" + (10000000 + System.nanoTime() % 90000000);
        // register from TestSteps creates the account on the server. The later successful login
        // uses secret1, so that is the password it sets.
        register(name);
        click("login_float");
        waitTop(AccountLoginFragment.class);
        // Empty fields are refused before any request: the toast is asserted right after the
        // click, with no idleUntil.
        type("acount_edit", "");
        click("btn");
        assertEquals("请输入账号或手机号", ShadowToast.getTextOfLatestToast());
        type("acount_edit", name);
        type("psd_edit", "");
        click("btn");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type("psd_edit", "wrong1");
        click("btn");
        // A wrong password is only known from the server's reply, so this toast is polled for.
        idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        type("psd_edit", "secret1");
        click("btn");
        waitTop(com.brarolin.sdk.fragment.RealNameFragment.class);
        assertEquals(name, SdkConstants.loginUser.getUsername());
    }

    @Test
    public void normalRegisterFlagsATakenUserName() {
        String name = "t" + (10000000 + System.nanoTime() % 90000000);
        register(name);
        click("login_float");
        waitTop(AccountLoginFragment.class);
        click("register_txt");
        waitTop(com.brarolin.sdk.fragment.RegisterFragment.class);
        click("right_txt");
        waitTop(com.brarolin.sdk.fragment.NormalRegisterFragment.class);
        // Typing alone starts the name check; no button is tapped, and the error text appears once
        // the server answers.
        type("account_edit", name);
        idleUntil(() -> view("erro_txt").getVisibility() == View.VISIBLE);
        assertEquals("用户名已存在", ((TextView) view("erro_txt")).getText().toString());
    }

    @Test
    public void phoneRegisterRefusesAWrongSmsCodeAndTakesTheSentOne() {
        // "139" plus the eight-digit random part gives an 11-digit mobile number that is new to
        // the server.
        String mobile = "139" + (10000000 + System.nanoTime() % 90000000);
        click("login_float");
        waitTop(AccountLoginFragment.class);
        click("register_txt");
        waitTop(com.brarolin.sdk.fragment.RegisterFragment.class);
        type("acount_edit", mobile);
        String code = requestSmsCode(mobile, "register");
        // Picks a code sure to differ from the sent one: 111111 when the sent code is 000000,
        // otherwise 000000.
        type("random_edit", code.equals("000000") ? "111111" : "000000");
        type("psd_edit", "secret1");
        click("oval_img");
        click("btn");
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type("random_edit", code);
        click("btn");
        waitTop(com.brarolin.sdk.fragment.RealNameFragment.class);
        assertEquals(mobile, SdkConstants.loginUser.getUsername());
    }

    @Test
    public void forcedUpdateShowsTheUpdatePageInsteadOfLogin() throws Exception {
        // The first flag forces the update page. It is cleared in finally as soon as that page
        // shows, so a failed wait cannot leave later tests on the update path.
        SdkServer.setFlags(1, 0, "");
        try {
            click("login_float");
            waitTop(com.brarolin.sdk.fragment.UpdateFragment.class);
        } finally {
            SdkServer.setFlags(0, 0, "");
        }
        // sure_rel starts the download; down_txt switches to the install label when the file is
        // complete.
        click("sure_rel");
        idleUntil(() -> "安装".equals(((TextView) view("down_txt")).getText().toString()));
        assertEquals("安装", ((TextView) view("down_txt")).getText().toString());
        // The saved file must match the served bytes exactly, so a partial or altered download
        // fails here.
        byte[] served = new java.net.URL(SdkServer.start() + "down/game.apk").openStream().readAllBytes();
        java.io.File file = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Download/game.apk");
        assertArrayEquals(served, java.nio.file.Files.readAllBytes(file.toPath()));
        // After the download the SDK starts an activity whose intent carries the APK MIME type.
        android.content.Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void flaggedNoticeOpensTheNoticePageAndTheWelfareTipReachesTheBall() {
        // The second flag makes the login show the notice page, and the text is the welfare tip
        // the ball must display.
        SdkServer.setFlags(0, 1, "新礼包可领取");
        try {
            login();
            waitTop(com.brarolin.sdk.fragment.LatestNoticeFragment.class);
            SmallViewIm.getInstance().show();
            // textShown needs the tip both present in the window and shown, not just added hidden.
            idleUntil(() -> textShown("新礼包可领取"));
            assertTrue(textShown("新礼包可领取"));
        } finally {
            SdkServer.setFlags(0, 0, "");
        }
    }

    @Test
    public void nextStartRemembersTheAccountAndLogsInWithTheToken() {
        String name = "k" + (10000000 + System.nanoTime() % 90000000);
        UserLoginBean user = register(name);
        // loginSuccess stores the account and password. Nulling loginUser then leaves the SDK
        // logged out but holding remembered credentials.
        CommUtils.loginSuccess(user, name, "secret1");
        SdkConstants.loginUser = null;
        click("login_float");
        waitTop(AccountLoginFragment.class);
        // Both the remembered-account label and the account field are prefilled.
        assertEquals(name, ((TextView) view("auto_account")).getText().toString());
        assertEquals(name, ((EditText) view("acount_edit")).getText().toString());
        // No button is tapped, yet the flow reaches the real-name page, so opening the login page
        // logs in by itself.
        waitTop(com.brarolin.sdk.fragment.RealNameFragment.class);
        assertEquals(name, SdkConstants.loginUser.getUsername());
    }

    private boolean textShown(String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string. Only the first
        // match's visibility decides the result.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty() && found.get(0).isShown();
    }

    @Test
    public void phoneLoginTakesTheSmsCodeSent() {
        String mobile = "138" + (10000000 + System.nanoTime() % 90000000);
        click("login_float");
        waitTop(AccountLoginFragment.class);
        click("random_login_txt");
        waitTop(com.brarolin.sdk.fragment.RandomLoginFragment.class);
        type("acount_edit", mobile);
        type("random_edit", requestSmsCode(mobile, "login"));
        click("btn");
        waitTop(com.brarolin.sdk.fragment.RealNameFragment.class);
        // Phone login is checked by the user's mobile, not the username.
        assertEquals(mobile, SdkConstants.loginUser.getMobile());
    }

    @Test
    public void oneClickGuestShowsTheNewAccountThenLogsIn() {
        // isStarted is a static, so it is restored in finally to keep it from leaking into later
        // tests.
        SdkConstants.isStarted = true;
        try {
            click("login_float");
            waitTop(AccountLoginFragment.class);
            click("quick_login_but");
            idleUntil(() -> activity.getFragmentManager().findFragmentByTag("quickLoginShow") != null);
            View dialog = ((android.app.DialogFragment) activity.getFragmentManager()
                    .findFragmentByTag("quickLoginShow")).getDialog().getWindow().getDecorView();
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            // Exactly one view in the dialog shows the account line with a guest name starting
            // with g.
            dialog.findViewsWithText(found, "账号：g", View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, found.size());
            // the snapshot is saved, then the login goes on
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
            MResourceUtils.getView(dialog, "sure").performClick();
            waitTop(com.brarolin.sdk.fragment.RealNameFragment.class);
            // Confirming logs in as that same guest account.
            assertTrue(SdkConstants.loginUser.getUsername().startsWith("g"));
        } finally {
            SdkConstants.isStarted = false;
        }
    }

    @Test
    public void findPasswordByTheSmsCodeSetsANewOneThatLogsIn() {
        String mobile = "137" + (10000000 + System.nanoTime() % 90000000);
        // The SDK's own API client registers the phone directly, so this flow starts with an
        // existing mobile account without going through the register pages.
        com.brarolin.sdk.utils.network.ApiService api = com.brarolin.sdk.utils.network.RetrofitClient.getInstance()
                .getApi(com.brarolin.sdk.utils.network.ApiUrls.getBaseUrl());
        // blockingFirst waits for the reply, so the code exists on the server before it is read on
        // the next line.
        api.sendToolbox(AesCrypto.getInstance().encrypt("{\"mobile\":\"" + mobile + "\",\"event\":\"register\"}")).blockingFirst();
        api.registerByMobile(AesCrypto.getInstance().encrypt("{\"mobile\":\"" + mobile + "\",\"passWord\":\"secret1\",\"smsCode\":\""
                + SdkServer.smsCode(mobile, "register") + "\"}")).blockingFirst();
        click("login_float");
        waitTop(AccountLoginFragment.class);
        click("find_psd");
        waitTop(com.brarolin.sdk.fragment.FindPsdOneFragment.class);
        type("acount_edit", mobile);
        // On the first find-password page the code goes into psd_edit, with the code requested for
        // the change event.
        type("psd_edit", requestSmsCode(mobile, "change"));
        click("btn");
        waitTop(com.brarolin.sdk.fragment.FindPsdTwoFragment.class);
        type("new_psd", "newpass1");
        type("new_psd_again", "newpass1");
        click("btn");
        // Saving the new password returns to the account login page, where the new password must
        // log in.
        waitTop(AccountLoginFragment.class);
        type("acount_edit", mobile);
        type("psd_edit", "newpass1");
        click("btn");
        waitTop(com.brarolin.sdk.fragment.RealNameFragment.class);
        assertEquals(mobile, SdkConstants.loginUser.getMobile());
    }

    @Test
    public void roleIsRefusedBeforeLoginAndSetAfter() {
        // Before login the refusal is immediate: its toast is asserted right after the click.
        click("up_role");
        assertEquals("您还未登陆，请先登陆", ShadowToast.getTextOfLatestToast());
        login();
        click("up_role");
        idleUntil(() -> "设置角色成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("设置角色成功", ShadowToast.getTextOfLatestToast());
        // The server's state records the role that the up_role button sends.
        assertTrue(SdkServer.state().contains("caobawang11"));
    }

    @Test
    public void logoutEndsInOnLoginOutAndShowsTheLoginPageUnlessSilent() {
        login();
        SmallViewIm.getInstance().show();
        click("login_out_txt");
        // Way 0 is what a logout from login_out_txt passes to onLoginOut.
        assertEquals(Integer.valueOf(0), outWay[0]);
        assertEquals(android.view.View.GONE, SmallViewIm.getInstance().getView().getVisibility());
        assertTrue(top() instanceof AccountLoginFragment);
        assertEquals(null, com.tencent.imsdk.v2.V2TIMManager.getInstance().getLoginUser());

        // The first page is shown again so that loginOut(true) has a page to replace.
        PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, false, null, null, 3);
        SdkManager.getInstance().loginOut(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top() instanceof AccountLoginFragment);
        assertEquals(View.VISIBLE, view("lin_logining").getVisibility()); // true: the token logs in again
    }

    @Test
    public void playTimeReportThatSaysStopLogsTheUserOut() {
        // Status 0 makes the play-time report answer that play must stop. It is set back to 1 once
        // a logout has arrived.
        SdkServer.setPlayStatus(0);
        try {
            login();
            idleUntil(() -> outWay[0] != null);
        } finally {
            SdkServer.setPlayStatus(1);
        }
        // Way 1 marks the logout forced by the play-time report, unlike the 0 from the button.
        assertEquals(Integer.valueOf(1), outWay[0]);
        assertEquals(null, SdkConstants.loginUser);
        waitTop(AccountLoginFragment.class);
        // After the forced logout the login page also shows the dialog tagged XIAXIANDIALOG.
        idleUntil(() -> activity.getFragmentManager().findFragmentByTag("XIAXIANDIALOG") != null);
        assertNotNull(activity.getFragmentManager().findFragmentByTag("XIAXIANDIALOG"));
    }

    /**
     * Written only by the callback wrapper in login(). It is an array so the anonymous class can
     * assign it, and it stays null until a logout arrives. JUnit makes a new instance per test, so
     * each test starts with null.
     */
    private final Integer[] outWay = new Integer[1];

    /** Opens the login page from the demo button, then finishes the SDK's login join for a new account. */
    private void login() {
        click("login_float");
        waitTop(AccountLoginFragment.class);
        // The game's callback is kept so the wrapper still forwards every event to it.
        LoginCallBack game = SdkManager.mLoginCallBack;
        SdkManager.mLoginCallBack = new LoginCallBack() {
            @Override
            public void onLoginSuccess(LoginReturnBean bean) {
                game.onLoginSuccess(bean);
            }

            @Override
            public void onLoginOut(LoginReturnBean bean, int way) {
                outWay[0] = way;
                game.onLoginOut(bean, way);
            }
        };
        String name = "r" + (10000000 + System.nanoTime() % 90000000);
        UserLoginBean user = register(name);
        // These two calls finish the login and the alt-account step in code, skipping the pages
        // the first test taps through.
        CommUtils.loginSuccess(user, name, "secret1");
        CommUtils.loginXiaoHaoNext(activity, null);
        // isInitialized is set once the login has finished.
        assertTrue(SdkConstants.isInitialized);
    }

    private void click(String id) {
        try {
            Thread.sleep(510); // CommUtils.isFastClick drops clicks closer than 500 ms of wall time
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        View v = view(id);
        // The resource name is the assertion message, so a missing view reports which id was
        // looked up.
        assertNotNull(id, v);
        v.performClick();
        // Idling runs the work the click queued, so the next step sees its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the page's send-code button and returns the code the stand-in sent the phone for the event. */
    private String requestSmsCode(String mobile, String event) {
        // The send button is on the page currently on top, so the caller must already have typed
        // the mobile number.
        click("random_btn");
        // Polls until the server has recorded a code for this mobile and event, which happens
        // after the request round-trips.
        idleUntil(() -> SdkServer.smsCode(mobile, event) != null);
        return SdkServer.smsCode(mobile, event);
    }

    private void type(String id, String text) {
        ((EditText) view(id)).setText(text);
    }

    /**
     * Reparses the whole server state on each call, so the lambdas polling it always see the
     * latest list.
     */
    private static com.google.gson.JsonArray reports() {
        return com.google.gson.JsonParser.parseString(SdkServer.state()).getAsJsonObject().getAsJsonArray("reports");
    }

    private static void waitTop(Class<?> type) {
        idleUntil(() -> type.isInstance(top()));
        // The message names the fragment on top and the latest toast, showing where a flow
        // stopped.
        assertTrue("top is " + top() + ", toast " + ShadowToast.getTextOfLatestToast(), type.isInstance(top()));
    }

    private <T extends View> T view(String name) {
        // Several pages share ids such as btn and acount_edit, so the top fragment's view is
        // searched first. The activity is searched only if that view lacks the id or there is no
        // fragment.
        int id = MResourceUtils.getViewId(activity, name);
        View page = top() instanceof android.app.Fragment ? ((android.app.Fragment) top()).getView() : null;
        return page != null && page.findViewById(id) != null ? page.findViewById(id) : activity.findViewById(id);
    }
}
