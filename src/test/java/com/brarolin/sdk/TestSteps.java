/*
 * Helpers that the Robolectric page tests share, all kept in static state or static calls.
 * register sends the SDK's real register request, waits for its reply and parses it. idleUntil
 * drains the main looper in a loop until a condition holds or a wall-clock deadline passes. top
 * reads the last entry pushed onto SdkConstants.fragmentStack. A test typically registers and logs
 * in, opens a page, then waits on a condition about top() before it asserts.
 */
package com.brarolin.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.NormalRegisterRequest;
import com.brarolin.sdk.utils.ParserUtils;
import com.brarolin.sdk.utils.SdkConstants;

import java.util.function.BooleanSupplier;

/** Steps the SDK's page tests share: a user on the backend stand-in, the main-looper wait, the page on top. */
public final class TestSteps {
    private TestSteps() {
    }

    /** Registers the name with the password "secret1" through the SDK's own request and returns the reply's user. */
    public static UserLoginBean register(String name) {
        // blockingFirst waits on this thread for the request's first reply, so the user already
        // exists on the server when register returns.
        return new ParserUtils<UserLoginBean>() { }.parse(
                new NormalRegisterRequest().normalRegister(name, "secret1").blockingFirst()).getData();
    }

    /** Runs the main looper until done holds or 10 s have passed; the caller's assertion tells which. */
    public static void idleUntil(BooleanSupplier done) {
        idleUntil(10000, done);
    }

    public static void idleUntil(long millis, BooleanSupplier done) {
        // The looper is drained before each check, so a condition met by that drain returns at
        // once. The 20 ms sleep gives background threads, such as network replies, time to post
        // more work before the next pass.
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean() || System.currentTimeMillis() > end) return;
            SystemClock.sleep(20);
        }
    }

    /** The float panel's top page, or null when its stack is empty. */
    public static BaseFragment top() {
        // The stack's last element is the page pushed most recently.
        return SdkConstants.fragmentStack.isEmpty() ? null
                : SdkConstants.fragmentStack.get(SdkConstants.fragmentStack.size() - 1);
    }
}
