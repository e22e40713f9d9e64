/*
 * Forwards a close-button click to the owning MemberSelectView's callback with that view's itemId;
 * nothing happens while the callback is null.
 */
package com.brarolin.sdk.mvp.view;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
        final MemberSelectView owner;

        CloseClickListener(MemberSelectView owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            if (owner.callback != null) {
                owner.callback.onCloseButtonClick(owner.itemId);
            }
        }
}
