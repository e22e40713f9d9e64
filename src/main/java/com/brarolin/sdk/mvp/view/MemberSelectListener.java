/*
 * Turns a member-list item click into the owner's onSelected callback, passing the owner's itemId
 * and the MemberEntity at that position of owner.members.
 */
package com.brarolin.sdk.mvp.view;

import com.brarolin.sdk.utils.tengxunim.trtc.MemberEntity;

class MemberSelectListener implements MemberSelectView.MemberAdapter.OnItemClickListener {
    final MemberSelectView owner;

    MemberSelectListener(MemberSelectView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int position) {
            if (owner.callback != null) {
                owner.callback.onSelected(owner.itemId, (MemberEntity) owner.members.get(position));
            }
        }
}
