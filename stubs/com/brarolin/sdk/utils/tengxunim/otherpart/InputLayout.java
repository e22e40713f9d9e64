// Stand-in for a piece of Tencent's published IM UI kit that the SDK bundled under this package (not served).
// Written from this project's callers, with only the members they call.
package com.brarolin.sdk.utils.tengxunim.otherpart;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.brarolin.sdk.utils.MResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The input bar (layout chat_input_layout): text box and send button. Typing "@" in a group asks for
 * the member picker; the picked names are kept with their ids so the text goes out as a text-@ message.
 */
public class InputLayout extends LinearLayout {
    private static final Map<String, String> DRAFTS = new HashMap<>();
    private final EditText input;
    private final View sendBtn;
    private final Map<String, String> atUserInfoMap = new LinkedHashMap<>();
    private ChatManagerKit chatManager;
    private ChatInfo chatInfo;
    private OnStartActivityListener startActivityListener;
    private boolean videoRecordDisabled;
    private boolean sendFileDisabled;

    public interface OnStartActivityListener {
        void onStartGroupMemberSelectActivity();
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(MResourceUtils.getLayoutId(context, "chat_input_layout"), this);
        input = MResourceUtils.getView(this, "chat_message_input");
        sendBtn = MResourceUtils.getView(this, "send_btn");
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1 && s.charAt(start) == '@' && chatInfo != null && chatInfo.getType() == 2
                        && startActivityListener != null) {
                    startActivityListener.onStartGroupMemberSelectActivity();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        sendBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    void setChatManager(ChatManagerKit chatManager) {
        this.chatManager = chatManager;
    }

    void setChatInfo(ChatInfo info) {
        chatInfo = info;
        atUserInfoMap.clear();
        String draft = DRAFTS.remove(info.getId());
        input.setText(draft == null ? "" : draft);
    }

    private void send() {
        String text = input.getText().toString();
        if (chatManager == null || TextUtils.isEmpty(text.trim())) {
            return;
        }
        List<String> atIds = new ArrayList<>();
        for (Map.Entry<String, String> e : atUserInfoMap.entrySet()) {
            if (text.contains("@" + e.getKey()) && !atIds.contains(e.getValue())) {
                atIds.add(e.getValue());
            }
        }
        MessageInfo info = atIds.isEmpty() ? MessageInfoUtil.buildTextMessage(text)
                : MessageInfoUtil.buildTextAtMessage(atIds, text);
        chatManager.sendMessage(info, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Toast.makeText(getContext(), "发送失败: " + errMsg, Toast.LENGTH_SHORT).show();
            }
        });
        input.setText("");
        atUserInfoMap.clear();
    }

    public void disableVideoRecordAction(boolean disable) {
        // Only stores the flag, which nothing in this stub reads; the UI kit's InputLayout uses it
        // to leave the video-record action out of its more panel.
        videoRecordDisabled = disable;
    }

    public void disableSendFileAction(boolean disable) {
        // Only stores the flag, which nothing in this stub reads; the UI kit's InputLayout uses it
        // to leave the send-file action out of its more panel.
        sendFileDisabled = disable;
    }

    /** Keeps the unsent text of this chat until it is opened again. */
    public void setDraft() {
        if (chatInfo != null && !TextUtils.isEmpty(input.getText())) {
            DRAFTS.put(chatInfo.getId(), input.getText().toString());
        }
    }

    /** Inserts text at the cursor. */
    public void updateInputText(String text) {
        int at = Math.max(0, input.getSelectionStart());
        input.getText().insert(at, text);
    }

    /**
     * Inserts picked members after a typed "@": names and ids are space-separated lists of equal
     * length; each name after the first gets its own "@".
     */
    public void updateInputText(String names, String ids) {
        if (TextUtils.isEmpty(names) || TextUtils.isEmpty(ids)) {
            return;
        }
        String[] nameList = names.split(" ");
        String[] idList = ids.split(" ");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < nameList.length && i < idList.length; i++) {
            atUserInfoMap.put(nameList[i], idList[i]);
            sb.append(i == 0 ? "" : "@").append(nameList[i]).append(' ');
        }
        updateInputText(sb.toString());
    }

    public void setStartActivityListener(OnStartActivityListener listener) {
        startActivityListener = listener;
    }
}
