/*
 * Walks SdkManager.stepInNeedPermission from its dialog, through the platform's permission result,
 * to the PermissionLister. setUp starts the step on a bare activity and taps sure in the dialog
 * tagged permissionDialogShow, which starts the system permission request. Each test then answers
 * that request through answer, which returns granted or denied codes for the three asked
 * permissions.
 */
package com.brarolin.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.brarolin.sdk.interfaces.PermissionLister;
import com.zalvidor.shentu.TestMainApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** SdkManager.stepInNeedPermission: its dialog, the system's permission answer, the listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMainApplication.class)
public class PermissionStepTest {

    /**
     * answer builds its result codes in this order and sends this array as the asked names.
     */
    private static final String[] ASKED = {"android.permission.READ_PHONE_STATE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    private Activity activity;
    /**
     * Counts permissionSuccess calls; the listener adds one per call.
     */
    private int successes;

    @Before
    public void setUp() {
        // The SDK keeps one permission dialog; an earlier test's login page may have left it added to its activity.
        SdkManager.getInstance().mNormalDialog = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkManager.getInstance().stepInNeedPermission(activity, new PermissionLister() {
            @Override
            public void permissionSuccess() {
                successes++;
            }
        });
        // The idle lets the dialog fragment be added before it is looked up by tag.
        idle();
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("permissionDialogShow");
        dialog.getDialog().findViewById(MResourceUtils.getViewId(activity, "sure")).performClick();
        idle();
    }

    @Test
    public void everyPermissionGrantedReportsSuccess() {
        answer(ASKED);
        assertEquals(1, successes);
    }

    @Test
    public void oneDeniedReportsNoSuccessAndAsksAgain() {
        // ASKED[1] is left out, so it comes back denied.
        answer(ASKED[0], ASKED[2]);
        assertEquals(0, successes);
        // A denial opens a second dialog, tagged aginPermissionShow.
        assertNotNull(activity.getFragmentManager().findFragmentByTag("aginPermissionShow"));
    }

    /** The user's answer in the system's permission screen. */
    private void answer(String... granted) {
        // The same grants are applied to the application, so permission checks agree with the
        // result codes.
        shadowOf(activity.getApplication()).grantPermissions(granted);
        // This is the permission request that the sure tap started.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        int[] results = new int[ASKED.length];
        for (int i = 0; i < ASKED.length; i++) {
            // Each asked permission gets GRANTED if it was passed in, otherwise DENIED. For
            // example, granting ASKED[0] and ASKED[2] gives GRANTED, DENIED, GRANTED.
            results[i] = java.util.Arrays.asList(granted).contains(ASKED[i])
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        Intent data = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, ASKED)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
