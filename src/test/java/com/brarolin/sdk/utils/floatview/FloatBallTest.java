package com.brarolin.sdk.utils.floatview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.brarolin.sdk.activity.TheFirstActivity;
import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.fragment.FirstFragment;
import com.brarolin.sdk.mvp.network.LoginRequest;
import com.brarolin.sdk.server.SdkServer;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.ParserUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.SharedPrefsStore;
import com.zalvidor.shentu.TestMainApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/** The float ball after login: dragged to an edge, dropped on the hide target, shaken back, tapped open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMainApplication.class)
public class FloatBallTest {

    @After
    public void tearDown() {
        PageOperaIm.getInstance().remove();
        SmallViewIm.getInstance().remove();
        shadowOf(Looper.getMainLooper()).idle();
        SdkConstants.loginUser = null;
        SdkConstants.isFloatVisible = false;
    }

    @Test
    public void ballKeepsItsSideHidesOnTheTargetComesBackOnAShakeAndOpensTheHub() {
        SensorManager sensors = (SensorManager) SdkManager.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        SdkServer.start();
        ActivityController<TheFirstActivity> controller = Robolectric.buildActivity(TheFirstActivity.class).setup();
        String userName = "u" + System.nanoTime() % 100000000;
        UserLoginBean user = new ParserUtils<UserLoginBean>() { }.parse(
                new LoginRequest().normalRegister(userName, "secret1").blockingFirst()).getData();
        CommUtils.loginSuccess(user, userName, "secret1");
        SdkConstants.isInitialized = true; // set by SdkManager.loginCallBack once the alt account is chosen
        idle();
        PageOperaIm.getInstance().remove(); // closing the page the login opened shows the ball
        idle();
        SmallView ball = SmallViewIm.getInstance().getView();
        assertEquals(View.VISIBLE, ball.getVisibility());

        // Dragged to the right edge: the side is stored and a ball built after a restart takes it.
        View content = controller.get().findViewById(android.R.id.content);
        drag(ball, content.getWidth() - 2 - ball.getWidth() / 2 - ball.getLeft(), 0);
        assertEquals(0, SharedPrefsStore.getInstance().getLeftOrRight());
        SmallViewIm.getInstance().remove();
        idle();
        SmallViewIm.getInstance().show();
        ball = SmallViewIm.getInstance().getView();
        assertEquals(Gravity.RIGHT, ((FrameLayout.LayoutParams) ball.getLayoutParams()).gravity & Gravity.RIGHT);
        idle();

        // Dropped on the hide target: the dialog asks, and confirming hides the ball.
        int[] from = new int[2];
        ball.getLocationOnScreen(from);
        touch(ball, MotionEvent.ACTION_DOWN, 0, 0);
        touch(ball, MotionEvent.ACTION_MOVE, -40, -40);
        idle();
        int[] target = HideIm.getInstance().getLocation();
        touch(ball, MotionEvent.ACTION_MOVE, target[0] - from[0], target[1] - from[1]);
        touch(ball, MotionEvent.ACTION_UP, target[0] - from[0], target[1] - from[1]);
        idle();
        DialogFragment dialog = (DialogFragment) controller.get().getFragmentManager().findFragmentByTag("HideFloatDialog");
        MResourceUtils.getView(dialog.getDialog().getWindow().getDecorView(), "sure").performClick();
        idle();
        assertEquals(View.GONE, ball.getVisibility());

        // A shake shows it again; a tap opens the user centre.
        SensorEvent shake = SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                new float[] {25f, 0f, 9.8f}).build();
        shadowOf(sensors).sendSensorEventToListeners(shake);
        assertEquals(View.VISIBLE, ball.getVisibility());
        ball.performClick();
        idle();
        assertTrue(SdkConstants.fragmentStack.get(SdkConstants.fragmentStack.size() - 1) instanceof FirstFragment);
        assertEquals(View.GONE, ball.getVisibility());
    }

    private static void drag(View ball, float dx, float dy) {
        touch(ball, MotionEvent.ACTION_DOWN, 0, 0);
        touch(ball, MotionEvent.ACTION_MOVE, dx, dy);
        touch(ball, MotionEvent.ACTION_UP, dx, dy);
        idle();
    }

    /** A touch at the ball's centre moved by (dx, dy), in screen coordinates. */
    private static void touch(View ball, int action, float dx, float dy) {
        int[] at = new int[2];
        ((View) ball.getParent()).getLocationOnScreen(at);
        float x = at[0] + ball.getLeft() + ball.getWidth() / 2f + dx;
        float y = at[1] + ball.getTop() + ball.getHeight() / 2f + dy;
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        ball.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
    }
}
