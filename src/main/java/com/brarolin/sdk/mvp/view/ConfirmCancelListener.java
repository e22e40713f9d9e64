/*
 * Forwards a click on the cancel control to the owning ConfirmView's callback; the click is
 * ignored while no callback is set.
 */
package com.brarolin.sdk.mvp.view;

import android.view.View;

class ConfirmCancelListener implements View.OnClickListener {
    final ConfirmView owner;

    ConfirmCancelListener(ConfirmView ref) {
        owner = ref;
    }

    @Override
    public void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.cancle();
        }
    }
}
