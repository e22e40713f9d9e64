/*
 * Binds each VoiceRoomSeatEntity, from a list shared with its owner, to one grid cell. Each seat
 * gets one of three looks, and taps are reported by list position to an OnItemClickListener. The
 * adapter never changes the list; the owner edits it and calls notifyDataSetChanged, which rebinds
 * every cell.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import androidx.recyclerview.widget.RecyclerView;
import com.brarolin.sdk.utils.tengxunim.trtc.VoiceRoomSeatEntity;

import java.util.List;

/**
 * 语音房麦位：有人显示头像和昵称（禁麦时显示禁麦标记），关闭的麦位显示锁，空麦位显示提示文字
 */
public class VoiceRoomSeatAdapter extends RecyclerView.Adapter<VoiceRoomSeatAdapter.SeatHolder> {
    private final Context mContext;
    private final List<VoiceRoomSeatEntity> mList;
    private final OnItemClickListener mListener;
    /**
     * Text for free seats. It is empty until setEmptyText runs, and since setEmptyText does not
     * notify, only cells bound afterwards show the new text.
     */
    private String mEmptyText = "";

    public VoiceRoomSeatAdapter(Context context, List<VoiceRoomSeatEntity> list, OnItemClickListener listener) {
        this.mContext = context;
        this.mList = list;
        this.mListener = listener;
    }

    public void setEmptyText(String emptyText) {
        this.mEmptyText = emptyText;
    }

    @Override
    public SeatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(MResourceUtils.getLayoutId(mContext, "trtcvoiceroom_item_seat_layout"), parent, false);
        return new SeatHolder(view);
    }

    @Override
    public void onBindViewHolder(SeatHolder holder, int position) {
        // The position indexes the shared list directly.
        holder.bind(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mList == null ? 0 : mList.size();
    }

    public class SeatHolder extends RecyclerView.ViewHolder {
        private final ImageView mHead;
        private final TextView mName;
        private final ImageView mMute;
        private final ImageView mClose;

        SeatHolder(View itemView) {
            super(itemView);
            mHead = MResourceUtils.getView(itemView, "img_head");
            mName = MResourceUtils.getView(itemView, "tv_name");
            mMute = MResourceUtils.getView(itemView, "iv_mute");
            mClose = MResourceUtils.getView(itemView, "iv_close_seat");
        }

        void bind(VoiceRoomSeatEntity seat, final int position) {
            // Occupied takes priority over closed, so a used seat never shows the lock even when
            // isClose is also true.
            if (seat.isUsed) {
                CommUtils.loadImgDefault(mContext, seat.userAvatar == null ? "" : seat.userAvatar, mHead, MResourceUtils.getDrawableId(mContext, "default_head"));
                mHead.setVisibility(View.VISIBLE);
                // A null userName falls back to showing the userId.
                mName.setText(seat.userName == null ? seat.userId : seat.userName);
                mClose.setVisibility(View.GONE);
            } else if (seat.isClose) {
                // INVISIBLE, rather than GONE, keeps the head's space, so every cell keeps the
                // same layout.
                mHead.setVisibility(View.INVISIBLE);
                mName.setText("已锁定");
                mClose.setVisibility(View.VISIBLE);
            } else {
                mHead.setVisibility(View.INVISIBLE);
                mName.setText(mEmptyText);
                mClose.setVisibility(View.GONE);
            }
            // The mute mark shows only on occupied seats; a muted empty seat shows nothing.
            mMute.setVisibility(seat.isUsed && seat.isSeatMute ? View.VISIBLE : View.GONE);
            // A new listener is set on each bind with the position of that bind. This stays
            // correct because VoiceBaseRoom rebinds every cell after each change.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener, taps are ignored.
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
