/*
 * Asks whether to hide the floating view and offers a toggle that is written to SharedPrefsStore
 * on every tap. Cancel dismisses the dialog and shows the SmallViewIm singleton again. Sure
 * dismisses it, sets SdkConstants.isFloatVisible and hides that singleton. onCreateDialog inflates
 * mRootView first, and onActivityCreated then finds the views inside it and wires the three click
 * handlers.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.ScreenOrientation;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.SharedPrefsStore;
import com.brarolin.sdk.utils.floatview.SmallViewIm;

public class HideFloatDialog extends DialogFragment {
    private View mRootView;
    private TextView mCancle;
    private TextView mSure;

    View mSelectNo;
    ImageView mSelectYes;
    FrameLayout mSelectFram;

    /**
     * Public no-argument constructor that the framework needs to recreate the fragment.
     */
    public HideFloatDialog() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSelectNo = MResourceUtils.getView(mRootView, "select_no");
        mSelectYes = MResourceUtils.getView(mRootView, "select_yes");
        mCancle = MResourceUtils.getView(mRootView, "cancle");
        mSure = MResourceUtils.getView(mRootView, "sure");
        mSelectFram = MResourceUtils.getView(mRootView, "fram_default");

       
        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before showing the float view again. The toggle's stored value stays
                // as the last tap left it, because Cancel does not undo it.
                HideFloatDialog.this.dismiss();
                SmallViewIm.getInstance().show();
            }
        });

        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HideFloatDialog.this.dismiss();


                // The flag is set before hide() is called on the singleton.
                SdkConstants.isFloatVisible=true;
                SmallViewIm.getInstance().hide();
            }
        });

        mSelectFram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The frame's content description holds the toggle state. Only the exact text "no"
                // counts as unchecked: a tap then shows select_yes and stores true. Any other text
                // shows select_no and stores false, so a first tap on an unknown description sets
                // "no".
                if (mSelectFram.getContentDescription().toString().equals("no")){
                    mSelectNo.setVisibility(View.GONE);
                    mSelectYes.setVisibility(View.VISIBLE);
                    mSelectFram.setContentDescription("yes");
                    SharedPrefsStore.getInstance().setHideOrShow(true);
                }else {

                    mSelectNo.setVisibility(View.VISIBLE);
                    mSelectYes.setVisibility(View.GONE);
                    mSelectFram.setContentDescription("no");
                    SharedPrefsStore.getInstance().setHideOrShow(false);

                }
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog builder = new Dialog(getActivity(), MResourceUtils.getStyleId(getActivity(), "dialog"));
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        mRootView = inflater.inflate(MResourceUtils.getLayoutId(getActivity(), "dialog_float_hide"), null, false);
        builder.setContentView(mRootView);
        // Outside touches and cancellation cannot close this dialog, so only the two buttons
        // dismiss it.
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
        // Width is the screen value less 40 dp, for example 1080 - 120 = 960, and height wraps the
        // content.
        params.width = CommUtils.getScreenWith(ScreenOrientation.PORTRAIT) - CommUtils.dip2px(getActivity(), 40);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        return builder;

    }
}
