/*
 * Exercises the float ball that SmallViewIm shows over a started activity. It covers dragging the
 * ball onto the hide target, the confirm dialog, the shake that brings it back, and the edge it
 * rests on after a drag, which also sets the side the page panel opens on. Touches go straight to
 * the ball, with idles between them because the hide target is placed on a later frame. tearDown
 * removes the panel and ball and resets the flags the tests change.
 */
package com.brarolin.sdk.utils.floatview;

import static com.brarolin.sdk.TestSteps.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.dialog.HideFloatDialog;
import com.brarolin.sdk.fragment.FirstFragment;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.zalvidor.shentu.TestMainApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** The float ball as the SDK's lifecycle callbacks attach it to a started activity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMainApplication.class)
public class FloatBallTest {

    private Activity activity;
    private SmallView ball;

    @Before
    public void setUp() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Added before the ball is shown, so getDefaultSensor(TYPE_ACCELEROMETER) finds it, both
        // for the SDK and for the shake event sent later.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmallViewIm.getInstance().show();
        idle();
        ball = SmallViewIm.getInstance().getView();
    }

    @After
    public void tearDown() {
        PageOperaIm.getInstance().remove();
        SmallViewIm.getInstance().remove();
        idle();
        SdkConstants.isFloatVisible = false;
        SdkConstants.isInitialized = false;
        SdkConstants.loginUser = null;
    }

    @Test
    public void droppedOnTheHideTargetItAsksTheConfirmKeepsItHiddenAndAShakeBringsItBack() {
        int[] start = locationOf(ball);
        touch(MotionEvent.ACTION_DOWN, start[0], start[1]);
        // The first move, then an idle, makes the hide target appear and get laid out before its
        // location is read.
        touch(MotionEvent.ACTION_MOVE, start[0] + 40, start[1] + 40);
        idle();
        int[] target = HideIm.getInstance().getLocation();
        touch(MotionEvent.ACTION_MOVE, target[0], target[1]);
        touch(MotionEvent.ACTION_UP, target[0], target[1]);
        idle();

        // Dropped on the target, the ball hides at once, before the confirm dialog is answered.
        assertEquals(View.GONE, ball.getVisibility());
        DialogFragment dialog = (HideFloatDialog) activity.getFragmentManager().findFragmentByTag("HideFloatDialog");
        dialog.getDialog().findViewById(MResourceUtils.getViewId(activity, "sure")).performClick();
        idle();
        // Confirming sets isFloatVisible and leaves the ball gone.
        assertTrue(SdkConstants.isFloatVisible);
        assertEquals(View.GONE, ball.getVisibility());

        // Logged in, a shake of the phone brings it back.
        SdkConstants.loginUser = new UserLoginBean();
        // A shake only restores the ball while a user is logged in and the SDK is initialized.
        SdkConstants.isInitialized = true;
        SensorManager sensors = (SensorManager) activity.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        // A sideways reading of 20 on x, on top of 9.8 on z, is enough to count as a shake.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{20f, 0f, 9.8f}).build());
        assertEquals(View.VISIBLE, ball.getVisibility());
    }

    @Test
    public void theSideItIsDraggedToIsTheSideItsPagePanelOpensOn() {
        // The parent's width is the edge the ball should snap to on the right.
        int width = ((View) ball.getParent()).getWidth();
        // Lifted in the frame the hide target appears in, before it is laid out, the ball stays.
        touch(MotionEvent.ACTION_DOWN, 0, 0);
        touch(MotionEvent.ACTION_MOVE, 40, 40);
        touch(MotionEvent.ACTION_UP, 40, 40);
        idle();
        assertEquals(View.VISIBLE, ball.getVisibility());
        touch(MotionEvent.ACTION_DOWN, 0, 0);
        touch(MotionEvent.ACTION_MOVE, 40, 40);
        idle();
        // Dropped 60 px from the right edge, the ball then rests on the right side.
        touch(MotionEvent.ACTION_MOVE, width - 60, 100);
        touch(MotionEvent.ACTION_UP, width - 60, 100);
        idle();
        int[] rested = locationOf(ball);
        // A down and up with no move is a tap, which opens the page panel.
        touch(MotionEvent.ACTION_DOWN, rested[0], rested[1]);
        touch(MotionEvent.ACTION_UP, rested[0], rested[1]);
        idle();

        // The ball's right edge meets the parent's width, so it rests flush on the right.
        assertEquals(width, rested[0] + ball.getWidth());
        View panel = activity.findViewById(MResourceUtils.getViewId(activity, "lin_all"));
        // A nonzero rule means the panel is aligned to the parent's right, the side the ball rests
        // on.
        assertTrue(((RelativeLayout.LayoutParams) panel.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_RIGHT) != 0);
        assertTrue(top() instanceof FirstFragment);

        // At the next start the ball is built again, on the side it was left on.
        PageOperaIm.getInstance().remove();
        SmallViewIm.getInstance().remove();
        idle();
        SmallViewIm.getInstance().show();
        idle();
        SmallView again = SmallViewIm.getInstance().getView();
        // A new view was built, so its side comes from saved state, not from the old view.
        assertTrue(again != ball);
        assertEquals(width, locationOf(again)[0] + again.getWidth());
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with no meta state.
        ball.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static int[] locationOf(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
