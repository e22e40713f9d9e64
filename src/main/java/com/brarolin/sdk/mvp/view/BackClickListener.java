/*
 * Handles the back tap on the red-packet record screen. It flags the chat fragment from
 * FirstFragment with setShowStatus(true), then hides the record fragment in that fragment's child
 * manager if the record fragment has been added.
 */
package com.brarolin.sdk.mvp.view;

import android.app.FragmentTransaction;
import android.view.View;

import com.brarolin.sdk.fragment.ChatFragment;
import com.brarolin.sdk.fragment.FirstFragment;
import com.brarolin.sdk.fragment.RedRecordFragment;

class BackClickListener implements View.OnClickListener{
    final RedRecordView view;

    BackClickListener(RedRecordView redRecordView) {
        view = redRecordView;
    }

    @Override
    public void onClick(View v) {
            ChatFragment fragment = FirstFragment.getChatFragment();
            // With no chat fragment the tap does nothing; with a record fragment that is not
            // added, only the show flag is set.
            if (fragment != null) {
                fragment.setShowStatus(true);
                FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
                RedRecordFragment recordFragment = RedRecordFragment.getInstance();
                if (recordFragment.isAdded()){
                    transaction.hide(recordFragment).commit();
                }
            }
    }
}
