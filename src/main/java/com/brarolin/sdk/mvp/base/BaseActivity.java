/*
 * Base for the SDK's activities. onCreate first lets the subclass build its presenters. Then,
 * unless default orientation was turned off, it maps the SDK-wide orientation setting to a
 * requested screen orientation. Each onStart hooks the soft keyboard helper into the activity. On
 * API 23 and above, with the status bar flag set, it also paints the status bar with the named
 * color resource and switches it to dark icons. Each flag is read only in its callback, so it must
 * be set before that callback runs, e.g. in a subclass onCreate before calling super.
 */
package com.brarolin.sdk.mvp.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.ScreenOrientation;
import com.brarolin.sdk.utils.SoftHideKeyBoardUtil;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.statusbar.StatusBarCompat;

public abstract class BaseActivity extends Activity {

    /**
     * 状态栏标志位
     */
    private boolean mStatusBar = false;
    private boolean mDefaultOrient = true;

    /**
     * 初始化presenter（必须实现）
     */
    protected abstract void initPresenters();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //初始化presenter
        initPresenters();

        // When SdkConstants.orientation matches none of the four values, no orientation is
        // requested and the activity keeps its manifest or system default.
        if (mDefaultOrient) {
            /**
             * 重力感应竖屏
             */
            if (SdkConstants.orientation == ScreenOrientation.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
            /**
             * 重力感应横屏
             */
            else if (SdkConstants.orientation == ScreenOrientation.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else if (SdkConstants.orientation == ScreenOrientation.PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else if (SdkConstants.orientation == ScreenOrientation.LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    @Override
    protected void onStart() {
        // Runs on every start, not only the first, so the keyboard helper is attached again each
        // time the activity returns to the foreground.
        super.onStart();

        //当软键盘弹起会压缩整个页面
        SoftHideKeyBoardUtil.assistActivity(this);

        //绘制状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mStatusBar) {
            // The light-status-bar call needs API 23, which is why both calls sit behind the
            // version check; with mStatusBar false the status bar is left as the theme sets it.
            StatusBarCompat.setStatusBarColor(this, MResourceUtils.getColor(this, "color_white"));
            //黑色字体(若需要修改状态栏字体颜色，必须Android6.0以上)
            StatusBarCompat.changeToLightStatusBar(BaseActivity.this);
        }
    }

    /**
     * Read only in onStart, so a change made after onStart has run takes effect at the next start.
     */
    public void setStatusBar(boolean statusBar) {
        mStatusBar = statusBar;
    }

    /**
     * Read only in onCreate; pass false before super.onCreate runs to leave orientation to the
     * manifest.
     */
    public void setmDefaultOrient(boolean mDefaultOrient) {
        this.mDefaultOrient = mDefaultOrient;
    }
}
