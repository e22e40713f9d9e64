/*
 * Handles the back button on the voice-room apply screen by asking the page manager singleton to
 * show the mine page in place of the current one.
 */
package com.brarolin.sdk.mvp.view;

import android.view.View;

import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

class BackButtonListener implements View.OnClickListener {

    final VoiceRoomApplyView owner;

    BackButtonListener(VoiceRoomApplyView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        PageOperaIm.getInstance().showView(PageType.MINE_PAGE,true,null,null, 5);
    }
}
