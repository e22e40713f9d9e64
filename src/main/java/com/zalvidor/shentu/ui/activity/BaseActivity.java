/*
 * FragmentActivity base that keeps the screen in immersive full-screen mode. It hides the system
 * bars on create, on every system UI visibility change, when the window regains focus and after a
 * volume key is released. Hiding on create and on visibility changes goes through a posted
 * Runnable, so the flags are applied after the current UI event finishes.
 */
package com.zalvidor.shentu.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
    /**
     * The handler is static and each onCreate replaces it. Listeners from older instances then
     * post their own runnable to the newest handler.
     */
    private static Handler sHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sHandler = new Handler();
        sHandler.post(mHideRunnable);

        UIChangeListener();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hideNavigationBar();
        }
    };

    public void UIChangeListener() {
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener
                (new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        sHandler.post(mHideRunnable);
                    }
                });
    }

    public void hideNavigationBar() {
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;

        // API 19 and above add sticky immersive mode, so swiped-in bars hide again by themselves.
        // Older versions only dim the bars with low profile.
        if (Build.VERSION.SDK_INT >= 19) {
            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }

        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideNavigationBar();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        super.onKeyUp(keyCode, event);

        // Volume keys can bring up system UI, so their release re-hides the bars. The method
        // returns false whatever super returned, so the key-up is reported as not handled.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            hideNavigationBar();
        }
        return false;
    }
}
