/*
 * Exercises the user-centre pages that PageOperaIm opens in the float panel. Each test starts with
 * a freshly registered user logged in on SdkServer, and ends with the panel removed and loginUser
 * cleared. A test opens a page by PageType, then polls with idleUntil until top() or a child
 * fragment reaches the expected state. It acts on views found by resource name, by label text, or
 * inside dialogs looked up by fragment tag, and calls pause before most taps to clear the SDK's
 * click debounce. Results are checked on screen, in toasts, on the clipboard, in started intents,
 * and in SdkServer.state(), which holds what the backend stored.
 */
package com.brarolin.sdk.fragment;

import static com.brarolin.sdk.TestSteps.idleUntil;
import static com.brarolin.sdk.TestSteps.register;
import static com.brarolin.sdk.TestSteps.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import android.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brarolin.sdk.activity.TheFirstActivity;
import com.brarolin.sdk.bean.LoginReturnBean;
import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.interfaces.LoginCallBack;
import com.brarolin.sdk.server.SdkServer;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.zalvidor.shentu.TestMainApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The user-centre hub's tabs and the pages they open, logged in against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMainApplication.class)
public class HubPagesTest {
    private Activity activity;
    private String userName;

    @Before
    public void setUp() {
        SdkServer.start();
        activity = Robolectric.buildActivity(TheFirstActivity.class).setup().get();
        // nanoTime modulo 10^8 keeps user names distinct between tests on the same server. For
        // example, nanoTime 5000000123 gives u123.
        userName = "u" + System.nanoTime() % 100000000;
        UserLoginBean user = register(userName);
        // The user is logged in directly, not through the login page, so each test starts at the
        // page it opens.
        CommUtils.loginSuccess(user, userName, "secret1");
    }

    @After
    public void tearDown() {
        PageOperaIm.getInstance().remove();
        shadowOf(Looper.getMainLooper()).idle();
        // loginUser is static, so it is cleared here to keep the next test from starting logged
        // in.
        SdkConstants.loginUser = null;
    }

    @Test
    public void hubTabsShowVoiceRoomsGiftsAndWelfareAndTheVoiceButtonAsksForThenOpensRoomCreation() {
        PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, false, null, null, 3);
        // The hub's tabs are child fragments of FirstFragment. A visible chat child means the
        // first page has finished showing.
        idleUntil(() -> FirstFragment.getChatFragment() != null && FirstFragment.getChatFragment().isVisible());
        FirstFragment first = (FirstFragment) top();

        view("voice_fram").performClick();
        // The voice tab adds VoiceRoomsFragment under FirstFragment. Two rows mean the backend's
        // room list has loaded.
        idleUntil(() -> child(first, VoiceRoomsFragment.class) != null && itemCount(child(first, VoiceRoomsFragment.class)) == 2);
        Fragment voice = child(first, VoiceRoomsFragment.class);
        assertEquals(2, itemCount(voice));
        pause();
        // With no room permission yet, sure_btn opens the application page, YuyinPerFragment.
        MResourceUtils.getView(voice.getView(), "sure_btn").performClick();
        idleUntil(() -> top() instanceof YuyinPerFragment);
        assertEquals("语音房申请", ((TextView) onTop("view_title")).getText().toString());

        onTop("sure_btn").performClick(); // apply: the stand-in grants it
        // A granted application closes that page and returns the panel to the hub.
        idleUntil(() -> !(top() instanceof YuyinPerFragment));
        pause();
        // The same button pressed again, now with the permission, opens room creation instead.
        MResourceUtils.getView(voice.getView(), "sure_btn").performClick();
        idleUntil(() -> top() instanceof VoiceRoomAddFragment);
        assertTrue(top() instanceof VoiceRoomAddFragment);

        // The first page is shown again so the hub's tabs are back on top before the gift and
        // welfare tabs are tried.
        PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, true, null, null, 5);
        idleUntil(() -> top() instanceof FirstFragment);
        view("gift_fram").performClick();
        idleUntil(() -> child(first, GiftFragment.class) != null && child(first, GiftFragment.class).isVisible());
        // Switching tabs hides the previous child instead of removing it, so the voice fragment is
        // still found but is hidden.
        assertTrue(voice.isHidden());
        view("coin_fram").performClick();
        idleUntil(() -> child(first, WelfareFragment.class) != null && itemCount(child(first, WelfareFragment.class)) == 2);
        assertTrue(child(first, GiftFragment.class).isHidden());
        assertEquals(2, itemCount(child(first, WelfareFragment.class))); // the stand-in's two vouchers
    }

    @Test
    public void minePageBindsAPhoneWithTheSmsCodeThenChangesThePasswordWithAnother() {
        // This builds an 11-digit mobile. 10000000 plus nanoTime modulo 9×10^7 always falls in
        // 10000000..99999999. For example, a remainder of 123 gives 13910000123.
        String mobile = "139" + (10000000 + System.nanoTime() % 90000000);
        PageOperaIm.getInstance().showView(PageType.MINE_PAGE, false, null, null, 3);
        idleUntil(() -> view("account_name") != null);
        pause();
        ((View) textView("手机绑定").getParent()).performClick();
        idleUntil(() -> top() instanceof PhoneBindFragment);
        pause();
        onTop("random_btn").performClick(); // no phone yet: refused before any request
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        bindOnTheBindPage(mobile);
        // state() is the server's stored data as text, so finding the number in it shows the bind
        // reached the backend.
        assertTrue(SdkServer.state().contains(mobile));

        pause();
        ((View) textView("登录密码").getParent()).performClick();
        idleUntil(() -> top() instanceof ChangePsdFragment);
        pause();
        onTop("random_btn").performClick();
        // The server holds a code for this mobile under the change purpose once the code request
        // has gone through. The test reads it back from there.
        idleUntil(() -> SdkServer.smsCode(mobile, "change") != null);
        ((TextView) onTop("random_edit")).setText("000000"); // a wrong code is refused and the page stays
        ((TextView) onTop("new_psd")).setText("secret2");
        ((TextView) onTop("new_psd_again")).setText("secret2");
        pause();
        onTop("btn").performClick();
        // The refusal arrives as a toast after the server replies, so the toast is polled for.
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof ChangePsdFragment);
        ((TextView) onTop("random_edit")).setText(SdkServer.smsCode(mobile, "change"));
        pause();
        onTop("btn").performClick();
        idleUntil(() -> top() instanceof MineFragment); // back (isBack) returns to the page it came from
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The new password appears in the server's state only after a successful change.
        assertTrue(SdkServer.state().contains("secret2"));
    }

    @Test
    public void aGiftOpensItsDetailWithTheStandInsDataAndBackReturnsToTheList() {
        PageOperaIm.getInstance().showView(PageType.GIFT_PAGE, false, null, null, 3);
        // Two items is the number of gifts the backend returns for this user.
        idleUntil(() -> {
            RecyclerView list = view("recyclerview");
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        });
        RecyclerView list = view("recyclerview");
        laidOut(list);
        // rel_all is the row's clickable container, and tapping it opens that gift's detail.
        MResourceUtils.getView(list.getChildAt(0), "rel_all").performClick();
        idleUntil(() -> top() instanceof GiftDetailFragment);
        assertEquals("新手礼包", ((TextView) onTop("content_txt")).getText().toString());
        pause();
        // top_return pops the detail page and leaves the gift list on top.
        onTop("top_return").performClick();
        idleUntil(() -> top() instanceof GiftFragment);
        assertTrue(top() instanceof GiftFragment);
    }

    @Test
    public void mineOpensTheNoticeListAndADetailAndTheServiceStripCopiesTheFixedOfficialAccountName() {
        PageOperaIm.getInstance().showView(PageType.MINE_PAGE, false, null, null, 3);
        idleUntil(() -> view("account_name") != null);
        pause();
        ((View) textView("活动公告").getParent()).performClick();
        // The list has loaded once the notice page is on top and its adapter holds the backend's
        // two notices.
        idleUntil(() -> top() instanceof NoticeListFragment && ((RecyclerView) onTop("recycle")).getAdapter() != null
                && ((RecyclerView) onTop("recycle")).getAdapter().getItemCount() == 2);
        RecyclerView list = onTop("recycle");
        laidOut(list);
        MResourceUtils.getView(list.getChildAt(0), "rel_all").performClick();
        idleUntil(() -> top() instanceof NoticeDetailFragment);
        assertEquals("开服公告", ((TextView) onTop("view_title")).getText().toString());

        pause();
        // The service strip exists in a portrait and a landscape version, and whichever one is
        // shown is tapped.
        View strip = view("kefu_por_fram").isShown() ? view("kefu_por_fram") : view("kefu_land_fram");
        strip.performClick();
        // The wait lasts until the service page shows the number that the server sent.
        idleUntil(() -> top() instanceof ServiceFragment && "800000001".equals(((TextView) onTop("txt_1_2")).getText().toString()));
        assertEquals("800000001", ((TextView) onTop("txt_1_2")).getText().toString());
        pause();
        onTop("btn").performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The copied text is the fixed account name, not the number shown in txt_1_2.
        assertEquals("示例手游", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void altAccountManagerAddsANamedAccountToTheStandInsList() {
        PageOperaIm.getInstance().showView(PageType.MINE_PAGE, false, null, null, 3);
        idleUntil(() -> view("account_name") != null);
        pause();
        ((View) textView("小号管理").getParent()).performClick();
        idleUntil(() -> top() instanceof XiaohaoManagerFragment && ((RecyclerView) onTop("recyclerview")).getAdapter() != null
                && ((RecyclerView) onTop("recyclerview")).getAdapter().getItemCount() > 0);
        RecyclerView list = onTop("recyclerview");
        // The count is taken before adding, because the list already holds at least one row.
        int before = list.getAdapter().getItemCount();
        pause();
        onTop("add_account").performClick();
        idleUntil(() -> activity.getFragmentManager().findFragmentByTag("add_xiaohao_dialog") != null);
        // The dialog's views are searched in its own window's decor view, because they are not
        // part of the activity's view tree.
        View dialog = ((android.app.DialogFragment) activity.getFragmentManager().findFragmentByTag("add_xiaohao_dialog"))
                .getDialog().getWindow().getDecorView();
        ((TextView) MResourceUtils.getView(dialog, "content")).setText("二号");
        MResourceUtils.getView(dialog, "sure").performClick();
        // The list grows by one after the add request returns and the list reloads.
        idleUntil(() -> list.getAdapter().getItemCount() == before + 1);
        assertEquals(before + 1, list.getAdapter().getItemCount());
        assertTrue(SdkServer.state().contains("二号"));
    }

    @Test
    public void aClaimedGiftsCodeIsCopiedFromTheClaimedTab() throws Exception {
        // The claim itself happens in the game box; here it is made with the SDK's own request.
        new com.brarolin.sdk.mvp.network.GiftRequest().requestGiftClaim("1").blockingFirst();
        PageOperaIm.getInstance().showView(PageType.GIFT_PAGE, false, null, null, 3);
        idleUntil(() -> view("lin_2") != null);
        // lin_2 switches the gift page to its second tab, the claimed gifts.
        view("lin_2").performClick();
        idleUntil(() -> {
            return visibleList() != null;
        });
        RecyclerView list = visibleList();
        laidOut(list);
        pause();
        // On a claimed row, btn copies that gift's code to the clipboard.
        MResourceUtils.getView(list.getChildAt(0), "btn").performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        String code = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(code.startsWith("XS"));
        // The copied code must match one that the server stored for the claim.
        assertTrue(SdkServer.state().contains(code));
    }

    @Test
    public void realNameStatusShowsTheSetNameThenMoreGamesListsTheStandInsGamesAndTheWebPageLoadsItsUrl() {
        // The real-name data is submitted through the SDK's model first, so the mine page finds
        // the user already verified.
        new com.brarolin.sdk.mvp.network.RealNameModel().submitRealName(CommUtils.getUserId(), "张三", "110101199001011234").blockingFirst();
        PageOperaIm.getInstance().showView(PageType.MINE_PAGE, false, null, null, 3);
        idleUntil(() -> view("account_name") != null);
        // account_name shows the registered name after its prefix.
        assertEquals("账户：" + userName, ((TextView) view("account_name")).getText().toString());
        pause();
        ((View) textView("实名认证").getParent()).performClick(); // the backend says verified: the status page
        idleUntil(() -> top() instanceof RealNameStatusFragment && "张三".equals(((TextView) onTop("txt_real_name")).getText().toString()));
        assertEquals("张三", ((TextView) onTop("txt_real_name")).getText().toString());
        // The ID number is shown masked. The first four and last four characters are kept and the
        // ten between them are starred, 4 + 10 + 4 = 18 characters.
        assertEquals("1101**********1234", ((TextView) onTop("txt_id_card")).getText().toString());
        assertEquals("审核成功", ((TextView) onTop("txt_status")).getText().toString());

        PageOperaIm.getInstance().showView(PageType.MORE_GAME_PAGE, false, null, null, 4);
        // itemCount reads the top page's recyclerview. Two rows is the game list that the server
        // returns.
        idleUntil(() -> top() instanceof MoreGameFragment && itemCount((Fragment) top()) == 2);
        assertEquals(2, itemCount((Fragment) top()));
        TextView download = MResourceUtils.getView(laidOut(onTop("recyclerview")).getChildAt(0), "text_download");
        pause();
        download.performClick(); // the first game's package, through OkDownload, to done
        // The download runs in the background, so the button text is polled until it turns to the
        // install label.
        idleUntil(() -> "安装".equals(download.getText().toString()));
        assertEquals("安装", download.getText().toString());
        // The package must land in Download under external storage with the name jianying.apk.
        assertTrue(new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Download/jianying.apk").exists());
        PageOperaIm.getInstance().showView(PageType.MORE_GAME_PAGE, false, null, null, 4); // reopened: the task is found again
        idleUntil(() -> top() instanceof MoreGameFragment && itemCount((Fragment) top()) == 2);
        TextView reopened = MResourceUtils.getView(laidOut(onTop("recyclerview")).getChildAt(0), "text_download");
        // After reopening, the finished task still shows the install label instead of offering to
        // download again.
        assertEquals("安装", reopened.getText().toString());

        com.brarolin.sdk.bean.FloatBean page = new com.brarolin.sdk.bean.FloatBean();
        // start() is called again to get the server's base URL. The test relies on repeated calls
        // returning the same base, which ends so that a path can be appended directly.
        page.setPara1(SdkServer.start() + "help.html");
        page.setPara2("帮助");
        // para1 carries the URL and para2 carries the title of the H5 page.
        PageOperaIm.getInstance().showView(PageType.H5_PAGE, false, page, null, 4);
        idleUntil(() -> top() instanceof WebFragment);
        assertEquals("帮助", ((TextView) onTop("view_title")).getText().toString());
        // The shadow WebView records the last URL it was asked to load, so the test checks the
        // address without fetching it.
        assertEquals(SdkServer.start() + "help.html", shadowOf((android.webkit.WebView) onTop("webview")).getLastLoadedUrl());
    }

    @Test
    public void settingAnAltAccountAsDefaultLogsOutAndLogsBackInWithTheToken() {
        // The alt account itself is added with the SDK's own request (the add dialog has its own test).
        SdkManager.mLoginCallBack = new LoginCallBack() { // the game's, handed in at its login
            public void onLoginSuccess(LoginReturnBean bean) { }
            public void onLoginOut(LoginReturnBean bean, int flag) { }
        };
        // The alt account is added for the current user before the manager page opens, so the list
        // has a row to switch to.
        new com.brarolin.sdk.mvp.network.AltAccountRemote().requestAddXiaoHao(CommUtils.getUserId(), "三号").blockingFirst();
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"); // granted at an earlier login
        PageOperaIm.getInstance().showView(PageType.XIAO_HAO_MANAGER, false, null, null, 4);
        idleUntil(() -> top() instanceof XiaohaoManagerFragment && itemCount((Fragment) top()) > 0);
        RecyclerView list = onTop("recyclerview");
        laidOut(list);
        // switch_txt on the first row starts making that alt the default, and a confirm dialog
        // appears under its tag.
        MResourceUtils.getView(list.getChildAt(0), "switch_txt").performClick();
        idleUntil(() -> activity.getFragmentManager().findFragmentByTag("switch_account_dialog") != null);
        View dialog = ((android.app.DialogFragment) activity.getFragmentManager().findFragmentByTag("switch_account_dialog"))
                .getDialog().getWindow().getDecorView();
        MResourceUtils.getView(dialog, "sure").performClick();
        // Confirming logs the user out, so the panel moves to the login page.
        idleUntil(() -> top() instanceof AccountLoginFragment);
        assertTrue(top() instanceof AccountLoginFragment);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000)); // the auto login waits a second
        idleUntil(() -> top() instanceof RealNameFragment); // logged in, the real-name check comes next
        assertEquals(userName, SdkConstants.loginUser.getUsername()); // logged back in with the stored token
        // The alt's username is the main name plus _1, whatever nickname it was added with.
        assertEquals(userName + "_1", SdkConstants.loginUser.getAltaccount().getUsername());
        assertTrue(SdkConstants.loginUser.ismIsDefault());
        ((TextView) onTop("name_txt")).setText("张三");
        ((TextView) onTop("card_txt")).setText("110101199001011234");
        // Submitting the real-name form leads to the status page once the server accepts it.
        onTop("sure_btn").performClick();
        idleUntil(() -> top() instanceof RealNameStatusFragment && "审核成功".equals(((TextView) onTop("txt_status")).getText().toString()));
        pause();
        onTop("top_return").performClick();
        idleUntil(() -> SdkConstants.selectedXiaoHao != null); // logged in as the default alt

        // Reopened, the current default row keeps its name's room with its switch button gone.
        PageOperaIm.getInstance().showView(PageType.XIAO_HAO_MANAGER, false, null, null, 4);
        idleUntil(() -> top() instanceof XiaohaoManagerFragment && itemCount((Fragment) top()) > 0);
        View row = laidOut(onTop("recyclerview")).getChildAt(0);
        // After reopening, the default row hides its switch button, and the name view is still
        // laid out with a width.
        assertEquals(View.GONE, MResourceUtils.getView(row, "switch_txt").getVisibility());
        assertTrue(MResourceUtils.getView(row, "name").getWidth() > 0);
    }

    @Test
    public void changePhoneChecksTheOldPhonesSmsCodeThenBindsTheNewPhone() {
        String old = "137" + (10000000 + System.nanoTime() % 90000000);
        // The prefixes 137 and 136 keep the two numbers apart even when their nanoTime parts
        // match.
        String mobile = "136" + (10000000 + System.nanoTime() % 90000000);
        // The old phone is bound with the SDK's own requests (the bind page has its own test).
        com.brarolin.sdk.mvp.network.PhoneBindRequest bind = new com.brarolin.sdk.mvp.network.PhoneBindRequest();
        bind.sendBindCode(old, "mobile").blockingFirst();
        // The old phone is bound with the code read straight from the server for the mobile
        // purpose.
        bind.bindMobileWithCode(CommUtils.getUserId(), old, SdkServer.smsCode(old, "mobile")).blockingFirst();
        // The bound number is also set on the in-memory login user, which the change page starts
        // from.
        SdkConstants.loginUser.setMobile(old);
        PageOperaIm.getInstance().showView(PageType.CHANGE_PHONE_PAGE, false, null, null, 4);
        idleUntil(() -> top() instanceof ChangePhoneFragment);
        pause();
        // btn asks the server for a code for the old phone.
        onTop("btn").performClick();
        idleUntil(() -> SdkServer.smsCode(old, "mobile") != null);
        android.view.ViewGroup boxes = onTop("yzm_view");
        String code = SdkServer.smsCode(old, "mobile");
        // Each digit goes into its own box in yzm_view. No button is pressed: once the boxes are
        // filled, the page is expected to move on to the bind page.
        for (int i = 0; i < code.length(); i++) {
            ((TextView) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        idleUntil(() -> top() instanceof PhoneBindFragment);
        assertTrue(top() instanceof PhoneBindFragment);
        bindOnTheBindPage(mobile);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SdkServer.state().contains(mobile));
        assertTrue(!SdkServer.state().contains(old)); // the new phone replaced the old one
    }

    @Test
    public void theMinePagesAppItemAsksFirstThenFetchesTheDownloadOrOpensTheInstalledGameBox() {
        PageOperaIm.getInstance().showView(PageType.MINE_PAGE, false, null, null, 3);
        idleUntil(() -> view("account_name") != null);
        pause();
        ((View) textView("打开APP").getParent()).performClick();
        // Without the game box installed, the dialog offers to download and install it.
        View dialog = dialog("downBoxDialog");
        assertTrue(((TextView) MResourceUtils.getView(dialog, "content")).getText().toString().contains("是否下载并安装"));
        MResourceUtils.getView(dialog, "sure").performClick();
        // Confirming starts a view intent. The test polls until one has been recorded as started.
        idleUntil(() -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);
        android.content.Intent download = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, download.getAction());
        assertEquals(SdkServer.start() + "down/gamebox.apk", download.getDataString()); // the stand-in's downBox address

        // With the box's package registered in the package manager, the same item offers to open
        // it instead.
        installGameBox();
        pause();
        ((View) textView("打开APP").getParent()).performClick();
        dialog = dialog("downBoxDialog");
        assertTrue(((TextView) MResourceUtils.getView(dialog, "content")).getText().toString().contains("是否立即打开"));
        MResourceUtils.getView(dialog, "sure").performClick();
        // The started intent targets the box's splash activity and carries MAIN_PAGE plus this
        // app's package name as extras.
        android.content.Intent box = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("com.g07072.gamebox.mvp.activity.SplashActivity", box.getComponent().getClassName());
        assertEquals("MAIN_PAGE", box.getStringExtra("EXTRA_IN_KEY"));
        assertEquals(activity.getPackageName(), box.getStringExtra("EXTRA_IN_PACKAGE_NAME"));
    }

    @Test
    public void welfareAndGiftClaimsOpenTheGameBoxAtTheirPagesAndAVipGiftOffersVipFirst() {
        // The game box is installed before any claim, so the claim buttons open the box instead of
        // offering a download.
        installGameBox();
        PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, false, null, null, 3);
        idleUntil(() -> FirstFragment.getChatFragment() != null && FirstFragment.getChatFragment().isVisible());
        FirstFragment first = (FirstFragment) top();
        view("coin_fram").performClick();
        idleUntil(() -> child(first, WelfareFragment.class) != null && itemCount(child(first, WelfareFragment.class)) == 2);
        Fragment welfare = child(first, WelfareFragment.class);
        // btn_ling on the first voucher row opens the box at DJQ_LING_PAGE.
        MResourceUtils.getView(laidOut(itemList(child(welfare, DanjinquanFragment.class))).getChildAt(0), "btn_ling").performClick();
        assertEquals("DJQ_LING_PAGE", shadowOf(activity.getApplication()).getNextStartedActivity().getStringExtra("EXTRA_IN_KEY"));
        // lin_2 switches welfare to its second tab, whose YhqLingFragment list must reach two
        // rows.
        view("lin_2").performClick();
        idleUntil(() -> itemCount(child(welfare, YhqLingFragment.class)) == 2);
        assertEquals("优惠券", ((TextView) MResourceUtils.getView(welfare.getView(), "txt_2")).getText().toString());
        MResourceUtils.getView(laidOut(itemList(child(welfare, YhqLingFragment.class))).getChildAt(0), "btn_ling").performClick();
        assertEquals("YHQ_LING_PAGE", shadowOf(activity.getApplication()).getNextStartedActivity().getStringExtra("EXTRA_IN_KEY"));

        PageOperaIm.getInstance().showView(PageType.GIFT_PAGE, false, null, null, 3);
        idleUntil(() -> top() instanceof GiftFragment && itemCount(child((Fragment) top(), GiftItemFragment.class)) == 2);
        RecyclerView gifts = laidOut(itemList(child((Fragment) top(), GiftItemFragment.class)));
        pause();
        MResourceUtils.getView(gifts.getChildAt(0), "btn").performClick();
        assertEquals("GIFT_LING_PAGE", shadowOf(activity.getApplication()).getNextStartedActivity().getStringExtra("EXTRA_IN_KEY"));
        pause();
        MResourceUtils.getView(gifts.getChildAt(1), "btn").performClick(); // the VIP gift, and the user has no VIP
        // No activity starts. A VIP dialog, found by its tag, has to be confirmed first.
        assertEquals(null, shadowOf(activity.getApplication()).getNextStartedActivity());
        MResourceUtils.getView(dialog("VIP_DIALOG_NORMAL"), "sure").performClick();
        assertEquals("VIP_OPEN_PAGE", shadowOf(activity.getApplication()).getNextStartedActivity().getStringExtra("EXTRA_IN_KEY"));
    }

    @Test
    public void loginNoticeIsMarkedReadThenTheFirstPageOpens() {
        PageOperaIm.getInstance().showView(PageType.NOTICE_PAGE, false, null, null, 3);
        // num_txt shows the current notice over the total, 1 of 2 on the first load.
        idleUntil(() -> view("num_txt") != null && "1/2".equals(((TextView) view("num_txt")).getText().toString()));
        assertEquals("1/2", ((TextView) view("num_txt")).getText().toString());

        // sure_btn marks the notice read and moves on to the first page.
        view("sure_btn").performClick();
        idleUntil(() -> top() instanceof FirstFragment);
        assertTrue(top() instanceof FirstFragment);
    }

    /**
     * Fills the bind page's mobile, requests a code and enters the code the server issued for the
     * mobile purpose. It then submits and waits until MineFragment is on top. Callers must have
     * PhoneBindFragment on top first.
     */
    private static void bindOnTheBindPage(String mobile) {
        ((TextView) onTop("acount_edit")).setText(mobile);
        pause();
        onTop("random_btn").performClick();
        idleUntil(() -> SdkServer.smsCode(mobile, "mobile") != null);
        ((TextView) onTop("random_edit")).setText(SdkServer.smsCode(mobile, "mobile"));
        pause();
        onTop("btn").performClick();
        idleUntil(() -> top() instanceof MineFragment);
    }

    private void installGameBox() {
        android.content.pm.PackageInfo box = new android.content.pm.PackageInfo();
        // A PackageInfo with only the package name is enough for the shadow package manager to
        // report the game box as installed.
        box.packageName = SdkConstants.GAME_BOX_PACKAGE;
        shadowOf(activity.getPackageManager()).installPackage(box);
    }

    private View dialog(String tag) {
        // The dialog is added through the activity's fragment manager, so it is found by tag there
        // after waiting for it to appear.
        idleUntil(() -> activity.getFragmentManager().findFragmentByTag(tag) != null);
        return ((android.app.DialogFragment) activity.getFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    private static RecyclerView itemList(Fragment page) {
        return MResourceUtils.getView(page.getView(), "recyclerview");
    }

    /** Lays a list out off screen so that its rows exist to be tapped. */
    private static RecyclerView laidOut(RecyclerView list) {
        // An exact 480×800 size gives the list room to bind several rows. The tests tap only rows
        // 0 and 1.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /** The claimed tab's list: the gift page's list holding one gift (the first tab holds two). */
    private static RecyclerView visibleList() {
        // Only the top page's own child fragments are searched, and a child whose view is not
        // created yet is skipped.
        for (Fragment f : ((Fragment) top()).getChildFragmentManager().getFragments()) {
            RecyclerView r = f.getView() == null ? null : MResourceUtils.getView(f.getView(), "recyclerview");
            // A count of 1 tells the claimed tab apart from the first tab, which holds two gifts.
            if (r != null && r.getAdapter() != null && r.getAdapter().getItemCount() == 1) return r;
        }
        return null;
    }

    /** CommUtils.isFastClick drops a click within 500 ms (wall clock) of the last one. */
    private static void pause() {
        try {
            // 600 ms leaves a 100 ms margin over the 500 ms window. A real sleep is needed because
            // advancing the looper clock does not move wall time.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the first child of the given type, or null until that tab has been added.
     */
    private static Fragment child(Fragment parent, Class<?> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }

    private static int itemCount(Fragment page) {
        // It returns -1 while the page, its view, the list or its adapter is missing. A wait for
        // == 2 or > 0 then stays false instead of throwing.
        if (page == null || page.getView() == null) return -1;
        RecyclerView list = MResourceUtils.getView(page.getView(), "recyclerview");
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private TextView textView(String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The first match is taken even if it only contains the text. An empty result throws
        // IndexOutOfBoundsException.
        return (TextView) found.get(0);
    }

    private static <T extends View> T onTop(String name) {
        // The search runs inside the top page's view, so it finds views of whatever page is on
        // top. It throws when no page is open.
        return MResourceUtils.getView(((Fragment) top()).getView(), name);
    }

    private <T extends View> T view(String name) {
        return activity.findViewById(MResourceUtils.getViewId(activity, name));
    }
}
