/*
 * Builds two kinds of dialog from named resources: a loading dialog that is returned for the
 * caller to show, and a confirm dialog that is shown at once. In the confirm dialog each button
 * appears only when its text is non-empty, and its clicks reach DialogActionListener through
 * CancelClickListener or ConfirmClickListener. Touching outside and the back key do not close it,
 * so the listener has to end it.
 */
package com.brarolin.sdk.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brarolin.sdk.weight.MyScrollView;

public class DialogHelper {
    public static Dialog createLoadingDialog(Context context, String msg, boolean cancelable) {
        // The cancelable flag only picks between the dialog and dialog2 styles;
        // setCancelable(true) is applied either way.
        int winThemes = MResourceUtils.getStyleId(context, cancelable ? "dialog" : "dialog2");
        Dialog loadingDialog = new Dialog(context, winThemes);
        loadingDialog.setContentView(MResourceUtils.getLayoutId(context, "dialog_system_loading"));
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        // Only an empty message keeps the layout's default text; a null msg is not equal to the
        // empty string, so it reaches setText.
        if (!"".equals(msg)) {
            TextView txtProgressMsg = loadingDialog.findViewById(MResourceUtils.getViewId(context, "text"));
            txtProgressMsg.setText(msg);
        }
        return loadingDialog;
    }

    public static void showConfirmDialog(Context context, String title, String content, String scancelStr, String sureStr, DialogActionListener mDialogActionListener) {
        int winThemes = MResourceUtils.getStyleId(context, "dialog");
        Dialog resultDialog = new Dialog(context, winThemes);
        View mView = LayoutInflater.from(context).inflate(MResourceUtils.getLayoutId(context, "dialog_normal"), (ViewGroup) null, false);
        resultDialog.setContentView(mView);
        resultDialog.setCancelable(false);
        resultDialog.setCanceledOnTouchOutside(false);
        resultDialog.setOnKeyListener(new BackKeyBlocker());
        Window window = resultDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is the portrait screen width less 40dp, and height wraps its content (-2); the
        // scroll area's maximum height is the same portrait width less 215dp.
        lp.width = CommUtils.getScreenWith(ScreenOrientation.PORTRAIT) - CommUtils.dip2px(context, 40.0f);
        lp.height = -2;
        window.setAttributes(lp);
        TextView dialog_title = MResourceUtils.getView(mView, "title");
        TextView dialog_content = MResourceUtils.getView(mView, "content");
        TextView dialog_cancle = MResourceUtils.getView(mView, "cancle");
        TextView dialog_sure = MResourceUtils.getView(mView, "sure");
        MyScrollView mScrollView = MResourceUtils.getView(mView, "scroll");
        mScrollView.setMaxHeight(CommUtils.getScreenWith(ScreenOrientation.PORTRAIT) - CommUtils.dip2px(context, 215.0f));
        if (TextUtils.isEmpty(title)) {
            dialog_title.setVisibility(8);
        } else {
            dialog_title.setText(title);
            dialog_title.setVisibility(0);
        }
        if (!TextUtils.isEmpty(content)) {
            dialog_content.setText(content);
        }
        // An empty button text hides that button and attaches no listener to it, so with both
        // texts empty no click ever reaches the listener.
        if (TextUtils.isEmpty(scancelStr)) {
            dialog_cancle.setVisibility(8);
        } else {
            dialog_cancle.setText(scancelStr);
            dialog_cancle.setVisibility(0);
            dialog_cancle.setOnClickListener(new CancelClickListener(mDialogActionListener, resultDialog));
        }
        if (TextUtils.isEmpty(sureStr)) {
            dialog_sure.setVisibility(8);
        } else {
            dialog_sure.setText(sureStr);
            dialog_sure.setVisibility(0);
            dialog_sure.setOnClickListener(new ConfirmClickListener(mDialogActionListener, resultDialog));
        }
        resultDialog.show();
    }

    /**
     * Both callbacks receive the dialog, and neither button dismisses it, so implementations must
     * call dismiss themselves.
     */
    public interface DialogActionListener {
        void onCancel(Dialog dialog);

        void onConfirm(Dialog dialog);
    }
}
