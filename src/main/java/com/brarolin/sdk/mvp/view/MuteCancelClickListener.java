/*
 * Keeps the MuteView it is built with and reads its target at click time, so a target set after
 * construction still gets the call.
 */
package com.brarolin.sdk.mvp.view;

import android.view.View;

/**
 * Calls cancle on the owner's target, and does nothing while no target is set.
 */
class MuteCancelClickListener implements View.OnClickListener {

    final MuteView owner;

    MuteCancelClickListener(MuteView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.target != null) {
            owner.target.cancle();
        }
    }
}
