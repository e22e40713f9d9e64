/*
 * Same copy-or-close handler as CopyCodeListener, but bound to GiftListView's receiveDialog.
 * Confirming copies the code, shows a toast and closes the dialog; cancelling only closes it.
 */
package com.brarolin.sdk.mvp.view;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.brarolin.sdk.dialog.NormalDialog;

class GiftCopyCodeListener implements NormalDialog.BtnLister {
    final GiftListView view;
    final String code;

    GiftCopyCodeListener(GiftListView view, String s) {
        this.view = view;
        code = s;
    }

    public void cancle() {
        view.receiveDialog.dismiss();
    }

    public void sure() {
        ClipData mClipData;
        ClipboardManager clipboard = (ClipboardManager)view.mActivity.getSystemService("clipboard");
        mClipData = ClipData.newPlainText("Label", code);
        clipboard.setPrimaryClip(mClipData);
        view.showToast("\u590D\u5236\u6210\u529F\uFF0C\u8BF7\u5C3D\u5FEB\u4F7F\u7528");
        // The dialog is closed after the toast is shown, on the same path as in CopyCodeListener.
        view.receiveDialog.dismiss();
    }
}
