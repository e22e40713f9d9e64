/*
 * Button handler for the claim-success dialog that GiftDetailView shows. Confirming puts the code
 * on the system clipboard as plain text, shows a toast and closes the dialog; cancelling only
 * closes it. Both buttons use the view's dialog field, so that dialog must already exist.
 */
package com.brarolin.sdk.mvp.view;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.brarolin.sdk.dialog.NormalDialog;

class CopyCodeListener implements NormalDialog.BtnLister {
    final GiftDetailView giftView;
    final String code;

    CopyCodeListener(GiftDetailView giftView, String s) {
        this.giftView = giftView;
        code = s;
    }

    public void cancle() {
        giftView.dialog.dismiss();
    }

    public void sure() {
        ClipData mClipData;
        ClipboardManager clipboard = (ClipboardManager)giftView.mActivity.getSystemService("clipboard");
        mClipData = ClipData.newPlainText("Label", code);
        clipboard.setPrimaryClip(mClipData);
        giftView.showToast("\u590D\u5236\u6210\u529F\uFF0C\u8BF7\u5C3D\u5FEB\u4F7F\u7528");
        giftView.dialog.dismiss();
    }
}
