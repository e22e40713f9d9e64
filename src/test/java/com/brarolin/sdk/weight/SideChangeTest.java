/*
 * Builds a bare activity holding a first-page float view and checks that the select_lin_land strip
 * sits in the left or right flag frame that matches the stored side. It then clicks the arrow and
 * expects the strip in the opposite frame. The starting side is read from SharedPrefsStore rather
 * than assumed, so the test holds whichever side an earlier run left stored.
 */
package com.brarolin.sdk.weight;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.SharedPrefsStore;
import com.zalvidor.shentu.TestMainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Sliding the float panel to the other side moves the first page's tab strip with it (through the event bus). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMainApplication.class)
public class SideChangeTest {

    @Test
    public void arrowClickMovesTheFirstPageTabsToTheOtherSide() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyOutFloatView floatView = new MyOutFloatView(activity, PageType.FIRST_PAGE, false, new FloatBean(), null, 3);
        activity.setContentView(floatView);
        // Runs the work posted during setContentView, so the strip is already attached to a frame
        // before its parent is read.
        shadowOf(Looper.getMainLooper()).idle();
        View tabs = MResourceUtils.getView(floatView, "select_lin_land");
        View left = MResourceUtils.getView(floatView, "left_flag_fram");
        View right = MResourceUtils.getView(floatView, "right_flag_fram");
        // Only 1 counts as left; any other stored value means the strip is expected in the right
        // frame.
        boolean wasLeft = SharedPrefsStore.getInstance().getLeftOrRight() == 1;
        assertSame(wasLeft ? left : right, tabs.getParent());

        Thread.sleep(500); // CommUtils.isFastClick drops a click within 500 ms of the last one
        MResourceUtils.getView(floatView, "arrow_img").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertSame(wasLeft ? right : left, tabs.getParent());
    }
}
