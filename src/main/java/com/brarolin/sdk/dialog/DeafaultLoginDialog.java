/*
 * Shows a login notice that cannot be cancelled, with one "sure" button that reports to a
 * BtnLister given through setLister. onCreateDialog builds the window and inflates the layout into
 * mRootView. onActivityCreated runs after it in the fragment lifecycle and finds the button and
 * scroll view inside that root, so the two steps must keep this order.
 */
package com.brarolin.sdk.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.ScreenOrientation;
import com.brarolin.sdk.weight.MyScrollView;

public class DeafaultLoginDialog extends DialogFragment {
    private View mRootView;
    private MyScrollView mMyScrollView;
    private TextView mSure;
    BtnLister mBtnLister;

    /**
     * Callback for the single button. The click handler never dismisses the dialog, so the
     * implementation decides whether to close it.
     */
    public static interface BtnLister {
        void sure();
    }


    /**
     * Kept empty and public so the framework can recreate the fragment. Plain fields such as
     * mBtnLister are not restored when that happens.
     */
    public DeafaultLoginDialog() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSure = MResourceUtils.getView(mRootView, "sure");
        mMyScrollView = MResourceUtils.getView(mRootView, "scroll");
        int width = CommUtils.getScreenWith(ScreenOrientation.PORTRAIT);
        int dip2px = CommUtils.dip2px(getActivity(), 215);
        // Caps the scroll area at the screen value less 215 dp. If getScreenWith returns 1080 and
        // dip2px returns 645, the maximum height is 435.
        int i = width - dip2px;
        mMyScrollView.setMaxHeight(i);
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBtnLister != null) {
                    mBtnLister.sure();
                }
            }
        });

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog builder = new Dialog(getActivity(), MResourceUtils.getStyleId(getActivity(), "dialog"));
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        mRootView = inflater.inflate(MResourceUtils.getLayoutId(getActivity(), "dialog_default_login"), null, false);
        builder.setContentView(mRootView);
        builder.setCanceledOnTouchOutside(false);
        builder.setCancelable(false);
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {//屏蔽返回键
                    return true;
                } else {
                    return false;
                }
            }
        });
        final Window window = builder.getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        // Width is the same screen value less 40 dp, for example 1080 - 120 = 960 when dip2px
        // returns 120. Height follows the content.
        params.width = CommUtils.getScreenWith(ScreenOrientation.PORTRAIT) - CommUtils.dip2px(getActivity(), 40);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        return builder;

    }

    /**
     * The listener is read at click time, so it may be set before or after the dialog is shown.
     */
    public void setLister(BtnLister listener) {
        mBtnLister = listener;
    }

}
