// Stand-in for a piece of Tencent's published IM UI kit that the SDK bundled under this package (not served).
// Written from this project's callers, with only the members they call.
package com.brarolin.sdk.utils.tengxunim.otherpart;

import android.view.View;
import android.widget.TextView;

/** Row of a custom message: shows its summary until a chat listener puts its own view in the bubble. */
public class MessageCustomHolder extends MessageContentHolder implements ICustomMessageViewGroup, IBaseViewHolder {

    public MessageCustomHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        TextView summary = new TextView(rootView.getContext());
        summary.setText(msg.getExtra() == null ? "" : msg.getExtra().toString());
        addMessageContentView(summary);
    }

    @Override
    public void addMessageContentView(View view) {
        msgContentFrame.removeAllViews();
        if (view.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
        msgContentFrame.addView(view);
    }
}
