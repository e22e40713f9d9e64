package com.brarolin.sdk.mvp.view;

import android.view.View;

/**
 * Calls cancle on the owner's target, and does nothing while no target is set.
 */
class CancelClickListener2 implements View.OnClickListener {

    final MuteView owner;

    CancelClickListener2(MuteView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.target != null) {
            owner.target.cancle();
        }
    }
}
