/*
 * Click handler for the confirm button of DialogHelper.showConfirmDialog; it passes the stored
 * dialog to onConfirm, ignores a null listener and never dismisses the dialog itself.
 */
package com.brarolin.sdk.utils;

import android.app.Dialog;
import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final DialogHelper.DialogActionListener listener;
    final Dialog dialog;

    ConfirmClickListener(DialogHelper.DialogActionListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onConfirm(dialog);
        }
    }
}
