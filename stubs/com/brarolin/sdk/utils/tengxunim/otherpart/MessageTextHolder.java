// Stand-in for a piece of Tencent's published IM UI kit that the SDK bundled under this package (not served).
// Written from this project's callers, with only the members they call.
package com.brarolin.sdk.utils.tengxunim.otherpart;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brarolin.sdk.utils.MResourceUtils;

/** Row of a text message (message_adapter_content_text in the bubble). */
public class MessageTextHolder extends MessageContentHolder {
    private final TextView msgBodyText;

    public MessageTextHolder(View itemView) {
        super(itemView);
        View content = LayoutInflater.from(itemView.getContext())
                .inflate(MResourceUtils.getLayoutId(itemView.getContext(), "message_adapter_content_text"), msgContentFrame, false);
        msgContentFrame.addView(content);
        msgBodyText = MResourceUtils.getView(content, "msg_body_tv");
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // Sets plain text; the kit's text row also turns emoji codes into face images.
        msgBodyText.setText(msg.getExtra() == null ? "" : msg.getExtra().toString());
    }
}
