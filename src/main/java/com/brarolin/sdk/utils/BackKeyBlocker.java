package com.brarolin.sdk.utils;

import android.content.DialogInterface;
import android.view.KeyEvent;

// Consumes the back key so the dialog cannot be dismissed with it
final class BackKeyBlocker implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }
}
