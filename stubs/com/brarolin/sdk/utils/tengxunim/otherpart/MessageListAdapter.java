// Stand-in for a piece of Tencent's published IM UI kit that the SDK bundled under this package (not served).
// Written from this project's callers, with only the members they call.
package com.brarolin.sdk.utils.tengxunim.otherpart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brarolin.sdk.utils.MResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat list: a header row (load-more) at position 0, then the messages oldest first. Custom
 * messages get their rows from the registered chat listeners.
 */
public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int TYPE_HEADER = -99;
    private final List<MessageInfo> data = new ArrayList<>();
    private final MessageLayout layout;

    MessageListAdapter(MessageLayout layout) {
        this.layout = layout;
    }

    /** The message at an adapter position (position 0 is the header), or null. */
    public MessageInfo getItem(int position) {
        if (position < 1 || position > data.size()) {
            return null;
        }
        return data.get(position - 1);
    }

    List<MessageInfo> getData() {
        return data;
    }

    void setData(List<MessageInfo> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    void addFirst(List<MessageInfo> older) {
        data.addAll(0, older);
        notifyDataSetChanged();
    }

    void add(MessageInfo info) {
        data.add(info);
        notifyItemInserted(data.size());
    }

    void update(MessageInfo info) {
        int i = data.indexOf(info);
        if (i >= 0) {
            notifyItemChanged(i + 1);
        }
    }

    void remove(int index) {
        if (index >= 0 && index < data.size()) {
            data.remove(index);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : data.get(position - 1).getMsgType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            View header = inflater.inflate(MResourceUtils.getLayoutId(parent.getContext(), "message_adapter_item_empty"), parent, false);
            return new RecyclerView.ViewHolder(header) {
            };
        }
        if (viewType != MessageInfo.MSG_TYPE_TEXT) {
            for (TUIChatControllerListener l : TUIKitListenerManager.getInstance().getChatListeners()) {
                IBaseViewHolder holder = l.createCommonViewHolder(parent, viewType);
                if (holder instanceof RecyclerView.ViewHolder) {
                    return (RecyclerView.ViewHolder) holder;
                }
            }
        }
        View item = inflater.inflate(MResourceUtils.getLayoutId(parent.getContext(), "message_adapter_item_content"), parent, false);
        return viewType == MessageInfo.MSG_TYPE_TEXT ? new MessageTextHolder(item) : new MessageCustomHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageInfo msg = getItem(position);
        if (msg == null || !(holder instanceof MessageEmptyHolder)) {
            return;
        }
        MessageEmptyHolder row = (MessageEmptyHolder) holder;
        row.adapter = this;
        row.onItemLongClickListener = layout.getOnItemClickListener();
        row.layoutViews(msg, position);
        if (msg.getMsgType() != MessageInfo.MSG_TYPE_TEXT) {
            for (TUIChatControllerListener l : TUIKitListenerManager.getInstance().getChatListeners()) {
                if (l.bindCommonViewHolder(row, msg, position)) {
                    break;
                }
            }
        }
    }
}
