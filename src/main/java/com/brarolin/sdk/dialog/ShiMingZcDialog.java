/*
 * Shows a fixed notice whose only button dismisses it, while Back, outside touches and
 * cancellation are all blocked. onCreateDialog inflates mRootView and sizes the window from the
 * SdkConstants screen dimensions. onActivityCreated runs after it and finds the sure button inside
 * that root.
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
import com.brarolin.sdk.utils.SdkConstants;

public class ShiMingZcDialog extends DialogFragment {
    private View mRootView;

    /**
     * Empty public constructor that the framework uses to recreate the fragment.
     */
    public ShiMingZcDialog() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TextView view = MResourceUtils.getView(mRootView, "sure");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing here is the only way out, since cancelling is disabled below.
                dismiss();
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog builder = new Dialog(getActivity(), MResourceUtils.getStyleId(getActivity(), "dialog"));
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        mRootView = inflater.inflate(MResourceUtils.getLayoutId(getActivity(), "dialog_shiming_zc"), null, false);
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
        // The shorter screen side sets the size. In landscape, for example 2340 x 1080 with dip2px
        // returning 240, the width is 1080 and the height 840. In portrait 1080 x 2340 the width
        // is 840 and the height 1080. Equal sides take the portrait branch.
        if(SdkConstants.screenWidth>SdkConstants.screenHeight){
            params.width = SdkConstants.screenHeight;
            params.height = SdkConstants.screenHeight - CommUtils.dip2px(getActivity(), 80);
        }else{
            params.width = SdkConstants.screenWidth - CommUtils.dip2px(getActivity(), 80);
            params.height = SdkConstants.screenWidth;
        }
        window.setAttributes(params);
        return builder;

    }

    
}
