// Stand-in for a piece of Tencent's published IM UI kit that the SDK bundled under this package (not served).
// Written from this project's callers, with only the members they call.
package com.brarolin.sdk.utils.tengxunim.otherpart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarolin.sdk.utils.MResourceUtils;

/**
 * A group chat (layout chat_layout): title bar, message list, input bar, the new-message strip, the
 * @-strip and the mute notice.
 */
public class ChatLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private final View newMsgLin;
    private final View atInfoLin;
    private final TextView atInfoText;
    private final TextView jinYanNoticeTxt;
    private ChatManagerKit chatManager;

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(MResourceUtils.getLayoutId(context, "chat_layout"), this);
        titleBar = MResourceUtils.getView(this, "chat_title_bar");
        messageLayout = MResourceUtils.getView(this, "chat_message_layout");
        inputLayout = MResourceUtils.getView(this, "chat_input_layout");
        newMsgLin = MResourceUtils.getView(this, "lin_new_msg");
        atInfoLin = MResourceUtils.getView(this, "chat_at_lin");
        atInfoText = MResourceUtils.getView(this, "chat_at_text_view");
        jinYanNoticeTxt = MResourceUtils.getView(this, "jinyan_notice_txt");
    }

    public void initDefault() {
        chatManager = new ChatManagerKit(messageLayout);
        inputLayout.setChatManager(chatManager);
        newMsgLin.setVisibility(GONE);
        atInfoLin.setVisibility(GONE);
        jinYanNoticeTxt.setVisibility(GONE);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        if (chatInfo.getChatName() != null) {
            titleBar.setTitle(chatInfo.getChatName());
        }
        chatManager.setChatInfo(chatInfo);
        inputLayout.setChatInfo(chatInfo);
    }

    public void historyDataNotify() {
        messageLayout.getMessageAdapter().notifyDataSetChanged();
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public ChatManagerKit getChatManager() {
        return chatManager;
    }

    public View getNewMsgLin() {
        return newMsgLin;
    }

    public View getAtInfoLin() {
        return atInfoLin;
    }

    public TextView getAtInfoText() {
        return atInfoText;
    }

    public TextView getJinYanNoticeTxt() {
        return jinYanNoticeTxt;
    }
}
