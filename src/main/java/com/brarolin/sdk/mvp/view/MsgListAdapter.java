/*
 * Adapter over a list of MsgEntity. Each row shows the optional user name before the content, plus
 * an agree button whose state follows the message type. Agree clicks report the row position to
 * OnItemClickListener. The list reference is kept as passed in, so callers change it and then
 * notify the adapter.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarolin.sdk.utils.MResourceUtils;
import androidx.recyclerview.widget.RecyclerView;
import com.brarolin.sdk.utils.tengxunim.trtc.MsgEntity;

import java.util.List;

/**
 * 语音房消息列表：type 1 为待处理的上麦申请（可同意），type 2 为已同意
 */
public class MsgListAdapter extends RecyclerView.Adapter<MsgListAdapter.MsgHolder> {
    private final Context mContext;
    private final List<MsgEntity> mList;
    private final OnItemClickListener mListener;

    public MsgListAdapter(Context context, List<MsgEntity> list, OnItemClickListener listener) {
        this.mContext = context;
        this.mList = list;
        this.mListener = listener;
    }

    @Override
    public MsgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(MResourceUtils.getLayoutId(mContext, "trtcvoiceroom_item_msg"), parent, false);
        return new MsgHolder(view);
    }

    @Override
    public void onBindViewHolder(MsgHolder holder, int position) {
        holder.bind(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    public class MsgHolder extends RecyclerView.ViewHolder {
        private final TextView mContent;
        private final TextView mAgree;

        MsgHolder(View itemView) {
            super(itemView);
            mContent = MResourceUtils.getView(itemView, "tv_msg_content");
            mAgree = MResourceUtils.getView(itemView, "btn_msg_agree");
        }

        void bind(MsgEntity msg, final int position) {
            String content = msg.content == null ? "" : msg.content;
            // Example: userName Tom and content 申请上麦 give "Tom 申请上麦". An empty name shows the
            // content alone, and a null content becomes empty.
            mContent.setText(TextUtils.isEmpty(msg.userName) ? content : msg.userName + " " + content);
            if (msg.type == 1) {
                mAgree.setVisibility(View.VISIBLE);
                mAgree.setEnabled(true);
                mAgree.setText("同意");
                // The click reports the position captured at bind time.
                mAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null listener leaves the button enabled but inert.
                        if (mListener != null) {
                            mListener.onAgreeClick(position);
                        }
                    }
                });
            } else if (msg.type == 2) {
                mAgree.setVisibility(View.VISIBLE);
                mAgree.setEnabled(false);
                mAgree.setText("已同意");
                // Clearing the listener matters because holders are reused and could otherwise
                // keep the agree action of an earlier type-1 row.
                mAgree.setOnClickListener(null);
            } else {
                // Any other type hides the button entirely.
                mAgree.setVisibility(View.GONE);
                mAgree.setOnClickListener(null);
            }
        }
    }

    public interface OnItemClickListener {
        void onAgreeClick(int position);
    }
}
