/*
 * Callback that CustomMessageHandler implements to add a custom message's content view to its row.
 */
package com.brarolin.sdk.utils;

import com.brarolin.sdk.utils.tengxunim.otherpart.ICustomMessageViewGroup;
import com.brarolin.sdk.utils.tengxunim.otherpart.MessageInfo;

public interface CustomMessageListener {
    void onCustomMessage(ICustomMessageViewGroup parent, MessageInfo message, int position);
}
