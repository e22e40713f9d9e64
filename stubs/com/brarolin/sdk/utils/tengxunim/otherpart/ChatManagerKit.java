// Stand-in for a piece of Tencent's published IM UI kit that the SDK bundled under this package (not served).
// Written from this project's callers, with only the members they call.
package com.brarolin.sdk.utils.tengxunim.otherpart;

import com.brarolin.sdk.bean.MsgExtraBean;
import com.brarolin.sdk.utils.SdkConstants;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The chat's core: history, sending, receiving, read reports and the jump to an @-message. */
public class ChatManagerKit {
    static final int PAGE = 20;
    private final MessageLayout layout;
    private ChatInfo chatInfo;
    private boolean chatShow;
    private int selfRole;
    private boolean listening;
    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            onNewMessage(msg);
        }
    };

    ChatManagerKit(MessageLayout layout) {
        this.layout = layout;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    void setChatInfo(ChatInfo info) {
        chatInfo = info;
        if (!listening) {
            V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
            listening = true;
        }
        selfRole = 0;
        V2TIMManager.getGroupManager().getGroupMembersInfo(info.getId(),
                Collections.singletonList(V2TIMManager.getInstance().getLoginUser()),
                new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
                    @Override
                    public void onSuccess(List<V2TIMGroupMemberFullInfo> infos) {
                        if (infos != null && !infos.isEmpty()) {
                            selfRole = infos.get(0).getRole();
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
        loadChatMessages(null);
    }

    /** The last page of the history, or the page before the given message. */
    public void loadChatMessages(final MessageInfo oldest) {
        final ChatInfo target = chatInfo;
        // This stub always asks for group history under the chat's ID, whatever ChatInfo's type
        // is, so a user chat (type 1) is read as a group here. The IM UI kit instead loads
        // one-to-one history for a user chat.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(target.getId(), PAGE,
                oldest == null ? null : oldest.getTimMessage(), new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> msgs) {
                        if (target != chatInfo) {
                            return;
                        }
                        List<V2TIMMessage> ordered = new ArrayList<>(msgs);
                        Collections.reverse(ordered);
                        List<MessageInfo> infos = MessageInfoUtil.createMessageInfos(ordered);
                        if (oldest == null) {
                            layout.getMessageAdapter().setData(infos);
                            layout.scrollToEnd();
                        } else {
                            layout.getMessageAdapter().addFirst(infos);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
    }

    void onNewMessage(V2TIMMessage msg) {
        // Only messages of the open group get through this check, so a user chat never shows
        // incoming messages in this stub. The IM UI kit also shows one-to-one messages for a user
        // chat.
        if (chatInfo == null || !chatInfo.getId().equals(msg.getGroupID())) {
            return;
        }
        MessageInfo info = MessageInfoUtil.createMessageInfo(msg);
        if (info == null) {
            return;
        }
        layout.getMessageAdapter().add(info);
        layout.onNewMessage();
        if (chatShow) {
            groupReadReport(chatInfo.getId());
        }
    }

    /** Sends to the current group with the sender's VIP flag and role as cloud custom data. */
    public void sendMessage(final MessageInfo info, final IUIKitCallBack callBack) {
        if (chatInfo == null) {
            return;
        }
        MsgExtraBean extra = new MsgExtraBean();
        boolean vip = SdkConstants.loginUser != null
                && SdkConstants.loginUser.getVip_expiry_time() > System.currentTimeMillis() / 1000;
        extra.setOwnerIsVip(vip ? 1 : 2);
        extra.setOwnerRole(selfRole);
        info.getTimMessage().setCloudCustomData(new Gson().toJson(extra));
        layout.getMessageAdapter().add(info);
        layout.scrollToEnd();
        // This stub always sends as a group message under the chat's ID, with no receiver user,
        // even for a user chat. The IM UI kit sends a user chat's message to that user.
        V2TIMManager.getMessageManager().sendMessage(info.getTimMessage(), null, chatInfo.getId(),
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage msg) {
                        MessageInfoUtil.setMessageInfoCommonAttributes(info, msg);
                        layout.getMessageAdapter().update(info);
                        if (callBack != null) {
                            callBack.onSuccess(info);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        info.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                        layout.getMessageAdapter().update(info);
                        if (callBack != null) {
                            callBack.onError("ChatManagerKit", code, desc);
                        }
                    }
                });
    }

    public void setChatFragmentShow(boolean show) {
        chatShow = show;
    }

    public void groupReadReport(String groupId) {
        V2TIMManager.getMessageManager().markGroupMessageAsRead(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /** Reloads the list from the message with the given sequence number up to the last one. */
    public void getAtInfoChatMessages(final long seq, V2TIMMessage lastMsg, final IUIKitCallBack callBack) {
        if (chatInfo == null) {
            return;
        }
        int count = lastMsg == null ? PAGE : (int) Math.max(PAGE, lastMsg.getSeq() - seq + 1);
        final ChatInfo target = chatInfo;
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(target.getId(), count, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> msgs) {
                        List<V2TIMMessage> ordered = new ArrayList<>(msgs);
                        Collections.reverse(ordered);
                        layout.getMessageAdapter().setData(MessageInfoUtil.createMessageInfos(ordered));
                        if (callBack != null) {
                            callBack.onSuccess(ordered);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callBack != null) {
                            callBack.onError("ChatManagerKit", code, desc);
                        }
                    }
                });
    }
}
