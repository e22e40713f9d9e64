/*
 * Forwards a click on the confirm control to the sure method of the owning ConfirmView's callback;
 * the click is ignored while no callback is set.
 */
package com.brarolin.sdk.mvp.view;

import android.view.View;

class ConfirmSureListener implements View.OnClickListener {
    final ConfirmView owner;

    ConfirmSureListener(ConfirmView ref) {
        owner = ref;
    }

    @Override
    public void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.sure();
        }
    }
}
