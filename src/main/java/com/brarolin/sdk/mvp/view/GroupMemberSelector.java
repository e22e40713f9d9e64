/*
 * Keeps the owner's selectedMembers list in step with selection changes in a contact list. A
 * selection appends a new GroupMemberInfo, and a deselection removes every entry whose account
 * matches the contact id.
 */
package com.brarolin.sdk.mvp.view;

import android.text.TextUtils;

import com.brarolin.sdk.utils.tengxunim.otherpart.ContactItemBean;
import com.brarolin.sdk.utils.tengxunim.otherpart.ContactListView;
import com.brarolin.sdk.utils.tengxunim.otherpart.GroupMemberInfo;

class GroupMemberSelector implements ContactListView.OnSelectChangedListener {
    final GroupMemberSelectView owner;

    GroupMemberSelector(GroupMemberSelectView _owner) {
        this.owner = _owner;
    }

    @Override
    public void onSelectChanged(ContactItemBean contact, boolean selected) {
        if (selected) {
            GroupMemberInfo groupMemberInfo = new GroupMemberInfo();
            groupMemberInfo.setAccount(contact.getId());
            // Falls back to the contact id when the nickname is null or empty.
            groupMemberInfo.setNameCard(TextUtils.isEmpty(contact.getNickname())? contact.getId() : contact.getNickname());
            owner.selectedMembers.add(groupMemberInfo);
        } else {
            // Walks backwards so that removing index i does not shift entries not yet visited.
            // Duplicates added by repeated selections are all removed.
            for (int i = owner.selectedMembers.size() - 1; i >= 0; i--) {
                if (owner.selectedMembers.get(i).getAccount().equals(contact.getId())) {
                    owner.selectedMembers.remove(i);
                }
            }
        }
    }
}
