// Stand-in for a piece of Tencent's published IM UI kit that the SDK bundled under this package (not served).
// Written from this project's callers, with only the members they call.
package com.brarolin.sdk.utils.tengxunim.otherpart;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarolin.sdk.utils.MResourceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Base row of the chat list (layout message_adapter_item_content): the time line and the bubble frame. */
public abstract class MessageEmptyHolder extends RecyclerView.ViewHolder implements IBaseViewHolder {
    /** Messages closer than this (seconds) to the one before share its time line. */
    static final long TIME_GAP = 5 * 60;

    public View rootView;
    public FrameLayout msgContentFrame;
    public View rightGroupLayout;
    public TextView chatTimeText;
    public MessageLayout.OnItemLongClickListener onItemLongClickListener;
    protected BubbleProperties properties = BubbleProperties.INSTANCE;
    MessageListAdapter adapter;

    public MessageEmptyHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        msgContentFrame = MResourceUtils.getView(itemView, "msg_content_fl");
        rightGroupLayout = MResourceUtils.getView(itemView, "right_group_layout");
        chatTimeText = MResourceUtils.getView(itemView, "chat_time_tv");
    }

    public void layoutViews(MessageInfo msg, int position) {
        if (chatTimeText == null) {
            return;
        }
        MessageInfo before = adapter == null ? null : adapter.getItem(position - 1);
        if (before == null || msg.getMsgTime() - before.getMsgTime() >= TIME_GAP) {
            chatTimeText.setVisibility(View.VISIBLE);
            chatTimeText.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(msg.getMsgTime() * 1000)));
        } else {
            chatTimeText.setVisibility(View.GONE);
        }
    }

    /** Bubble backgrounds set for the whole list; none by default, so the rows use their own. */
    public static class BubbleProperties {
        static final BubbleProperties INSTANCE = new BubbleProperties();
        private final Drawable leftBubble = null;
        private final Drawable rightBubble = null;

        public Drawable getLeftBubble() {
            return leftBubble;
        }

        public Drawable getRightBubble() {
            return rightBubble;
        }
    }
}
