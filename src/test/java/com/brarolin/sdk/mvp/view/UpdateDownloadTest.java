package com.brarolin.sdk.mvp.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brarolin.sdk.bean.UpdateInfoBean;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkManager;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.zalvidor.shentu.TestMainApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/** The update page downloads the package named in the update reply into the download folder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMainApplication.class)
public class UpdateDownloadTest {

    private final byte[] apk = new byte[200000];
    private HttpServer server;

    @Before
    public void serve() throws Exception {
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) (i * 31);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/game_v2.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** Starts the update as a tap on the update button does and waits until the button shows `until`. */
    private TextView update(String path, String until) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        UpdateInfoBean info = new Gson().fromJson("{\"status\":2,\"apkname\":\"com.example.game\",\"downUrl\":\"" + url + "\"}", UpdateInfoBean.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateView view = new UpdateView(activity, info);
        View root = view.obtainRootView(MResourceUtils.getLayoutId(activity, "fragment_update"));
        view.initView();
        view.initData();
        TextView downText = MResourceUtils.getView(root, "down_txt");
        // what the button does once past CommUtils.isFastClick
        SdkManager.getInstance().stepInNeedPermission(activity, new StepPermissionListener(view));
        long deadline = System.currentTimeMillis() + 10000;
        while (!downText.getText().toString().equals(until) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return downText;
    }

    @Test
    public void updateWritesTheServedPackageAndOffersToInstallIt() throws Exception {
        TextView downText = update("/game_v2.apk", "安装");

        assertEquals("安装", downText.getText().toString());
        File file = new File(Environment.getExternalStorageDirectory(), "Download/game_v2.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void missingPackageLeavesTheButtonOnContinue() throws Exception {
        TextView downText = update("/gone.apk", "继续");

        assertEquals("继续", downText.getText().toString());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Download/gone.apk").exists());
    }
}
