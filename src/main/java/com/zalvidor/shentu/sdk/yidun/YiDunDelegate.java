/*
 * Holds one application-context wrapper around the HTProtect SDK. init creates that instance once
 * under a class lock, initialises HTProtect with the app key and registers a YiDunInfoReceiver for
 * its callbacks. newInstance only returns the existing instance and throws if init has not run
 * first. Creating the instance also sets the static use flag to true.
 */
package com.zalvidor.shentu.sdk.yidun;

import android.content.Context;

import com.netease.htprotect.HTProtect;
import com.zalvidor.shentu.util.Tools;

public class YiDunDelegate {

    /**
     * Stores the application context, so the delegate never keeps a reference to an Activity that
     * was passed in.
     */
    private final Context context;

    private static YiDunDelegate INSTANCE;

    public static boolean use = false;

    private YiDunDelegate(Context context) {
        this.context = context.getApplicationContext();

        use = true;
    }

    public static YiDunDelegate newInstance() {
        if (INSTANCE == null) {
            throw new IllegalArgumentException("please call init method first");
        }

        return INSTANCE;
    }

    public static void init(Context context, String appKey) {
        if (INSTANCE == null) {
            synchronized (YiDunDelegate.class) {
                // The second check inside the lock means that concurrent first calls create only
                // one instance.
                if (INSTANCE == null) {
                    INSTANCE = new YiDunDelegate(context);
                }
            }
        }

        // This runs on every init call, even when the instance already exists. Each call also
        // registers a fresh receiver.
        HTProtect.init(context.getApplicationContext(), appKey);

        newInstance().registerInfoReceiver();
    }

    public void setRoleInfo(final String roleId, final String roleName, final String roleAccount, final String roleServer, final String gameJson) {
        checkContext();

        Tools.log("YidunDelegate setYidunRoleInfo "
                + "roleId:" + roleId + " roleName:" + roleName + " roleAccount:" + roleAccount + " roleServer:" + roleServer + " gameJson:" + gameJson);

        HTProtect.setRoleInfo(context, roleId, roleName, roleAccount, roleServer, gameJson);
    }

    public void setHTPImpIoctl(final int gamePlayId, final int sceneId) {
        Tools.log("setHTPImpIoctl gamePlayId:" + gamePlayId + " sceneId:" + sceneId);

        HTProtect.ImpIoctl(context);
    }

    public void registerInfoReceiver() {
        checkContext();
        // The receiver gets its own context and is not kept by this class after registration.
        HTProtect.registInfoReceiver(new YiDunInfoReceiver(context));
    }

    private void checkContext() {
        if (context == null) {
            throw new IllegalArgumentException("context is null!!!!!!");
        }
    }
}
