/*
 * Runs the update page's download against an address the local SdkServer does not serve, then
 * checks that the button text ends on 继续 and that no file was saved. The page comes from an
 * UpdateInfoBean parsed with Gson, is inflated from fragment_update and set up by initView and
 * initData. The download is started through the same permission step the button starts, which
 * skips its fast-click guard.
 */
package com.brarolin.sdk.mvp.view;

import static com.brarolin.sdk.TestSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.brarolin.sdk.bean.UpdateInfoBean;
import com.brarolin.sdk.server.SdkServer;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkManager;
import com.google.gson.Gson;
import com.zalvidor.shentu.TestMainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/** The update page leaves its button on 继续 when the package the update reply names is not served. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMainApplication.class)
public class UpdateDownloadTest {

    @Test
    public void missingPackageLeavesTheButtonOnContinue() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        // SdkServer.start returns the server's base address; gone.apk under it is a path it does
        // not serve.
        String url = SdkServer.start() + "gone.apk"; // a path the stand-in does not serve
        UpdateInfoBean info = new Gson().fromJson("{\"status\":2,\"apkname\":\"com.example.game\",\"downUrl\":\"" + url + "\"}", UpdateInfoBean.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateView view = new UpdateView(activity, info);
        // The root is inflated before initView and initData run, the order the page itself uses.
        View root = view.obtainRootView(MResourceUtils.getLayoutId(activity, "fragment_update"));
        view.initView();
        view.initData();
        TextView downText = MResourceUtils.getView(root, "down_txt");
        // what the button does once past CommUtils.isFastClick
        SdkManager.getInstance().stepInNeedPermission(activity, new StepPermissionListener(view));
        // Waits until the failed download puts the button back on 继续.
        idleUntil(() -> "继续".equals(downText.getText().toString()));

        assertEquals("继续", downText.getText().toString());
        // The failed download must leave no Download/gone.apk in external storage.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Download/gone.apk").exists());
    }
}
