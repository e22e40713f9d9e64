/*
 * Click handler that calls partClick(0) on the owning MuteView's target, doing nothing while
 * target is null.
 */
package com.brarolin.sdk.mvp.view;

import android.view.View;

class PartClickListener implements View.OnClickListener {
    final MuteView owner;

    PartClickListener(MuteView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
            if (owner.target != null) {
                owner.target.partClick(0);
            }
        }
}
