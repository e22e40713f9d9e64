/*
 * Relays a tap on the confirm dialog's cancel button to the dialog's listener as applyNo, and does
 * nothing while no listener has been set.
 */
package com.brarolin.sdk.mvp.view;

import android.view.View;

class CancelButtonListener implements View.OnClickListener {

    final ConfirmDialogView owner;

    CancelButtonListener(ConfirmDialogView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.applyNo();
        }
    }
}
