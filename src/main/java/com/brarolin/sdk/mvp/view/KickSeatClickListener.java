/*
 * A click listener that keeps the MuteView it was built with and reads its target field at click
 * time, so a target set after construction is still used.
 */
package com.brarolin.sdk.mvp.view;

import android.view.View;

/**
 * Forwards clicks to partView.target with the fixed argument 1.
 */
class KickSeatClickListener implements View.OnClickListener {
    final MuteView partView;
    KickSeatClickListener(MuteView view) {
        this.partView = view;
    }

    @Override
    public void onClick(View v) {
        // A null target means the click is ignored.
        if (partView.target!=null){
            partView.target.partClick(1);
        }
    }
}
