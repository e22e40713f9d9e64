// Stand-in for a piece of Tencent's published IM UI kit that the SDK bundled under this package (not served).
// Written from this project's callers, with only the members they call.
package com.brarolin.sdk.utils.tengxunim.otherpart;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The message list of a chat. */
public class MessageLayout extends RecyclerView {
    private final MessageListAdapter adapter;
    private OnItemLongClickListener onItemClickListener;
    private IOnNewMsgLister onNewMsgLister;

    public interface OnItemLongClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);

        void onUserIconLongClick(View view, int position, MessageInfo messageInfo);
    }

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new MessageListAdapter(this);
        setAdapter(adapter);
    }

    MessageListAdapter getMessageAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(OnItemLongClickListener listener) {
        onItemClickListener = listener;
        adapter.notifyDataSetChanged();
    }

    public OnItemLongClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnNewMsgLister(IOnNewMsgLister lister) {
        onNewMsgLister = lister;
    }

    public void scrollToEnd() {
        scrollToPosition(adapter.getItemCount() - 1);
    }

    /** After a new message: follow it when the list shows its end, else tell the new-message strip. */
    void onNewMessage() {
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (last >= adapter.getItemCount() - 2) {
            scrollToEnd();
        } else if (onNewMsgLister != null) {
            onNewMsgLister.showNewMsg(true);
        }
    }

    /**
     * Menu for the message at index (in the message list): copy for a text, delete from this list for
     * one's own message or for a group owner (400) or admin (300).
     */
    public void showItemPopMenu(final int index, final MessageInfo messageInfo, View view, int role) {
        if (messageInfo == null) {
            return;
        }
        // This menu offers only copy and delete; the kit's menu also lets senders revoke their own
        // recent messages.
        PopupMenu menu = new PopupMenu(getContext(), view);
        if (messageInfo.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {
            menu.getMenu().add(0, 1, 0, "复制");
        }
        if (messageInfo.isSelf() || role == 400 || role == 300) {
            menu.getMenu().add(0, 2, 1, "删除");
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == 1) {
                    ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("message", String.valueOf(messageInfo.getExtra())));
                } else if (item.getItemId() == 2) {
                    // Only takes the row out of this list; in the kit, delete also removes the
                    // message from the IM SDK's local storage.
                    adapter.remove(index);
                }
                return true;
            }
        });
        menu.show();
    }
}
