/*
 * Relays a tap on the confirm dialog's confirm button to the dialog's listener as applyYes, and
 * does nothing while no listener has been set.
 */
package com.brarolin.sdk.mvp.view;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final ConfirmDialogView owner;

    ConfirmClickListener(ConfirmDialogView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.applyYes();
        }
    }
}
