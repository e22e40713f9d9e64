/*
 * Forwards a tap on the voice-room apply button to the owning view's presenter by calling
 * applyVoiceRoom.
 */
package com.brarolin.sdk.mvp.view;

import android.view.View;

class ApplyButtonListener implements View.OnClickListener {

    final VoiceRoomApplyView owner;

    ApplyButtonListener(VoiceRoomApplyView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        owner.presenter.applyVoiceRoom();
    }
}
