/*
 * A panel for one seat that lists room members, with an invite, agree or on-seat button per row
 * and a button that opens or closes the seat. State set through the setters (seat index, members,
 * closed flag) may arrive before initView. For that reason setSeatClose and notifyDataChanged
 * guard against missing views, and initData reapplies the stored closed flag. Row clicks go
 * through ItemClickListener to the package MemberSelectListener built with this panel, and the
 * seat button goes through CloseClickListener. callback holds the listener the caller set.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.brarolin.sdk.utils.tengxunim.trtc.MemberEntity;

import java.util.List;

/**
 * 空麦位的成员选择板：列出房间里的听众，邀请其上麦（已申请的直接同意），并可关闭/打开该麦位
 */
public class MemberSelectView extends BaseView {
    MemberSelectListener callback;
    /**
     * 选择板对应的麦位（麦位列表下标）
     */
    int itemId;
    /**
     * Raw list read by the nested adapter and cast to MemberEntity per row; null gives an empty
     * list.
     */
    List members;

    private RecyclerView mPusherList;
    private TextView mCloseSeat;
    private MemberAdapter mAdapter;
    /**
     * Last value given to setSeatClose; false until set.
     */
    private boolean mSeatClose;
    private boolean mMultiSelect;
    private int mMode;

    public MemberSelectView(Context context, List<MemberEntity> members) {
        super(context);
        this.members = members;
    }

    public interface MemberSelectListener {
        void onSelected(int seatIndex, MemberEntity member);

        void onCancel();

        void onCloseButtonClick(int seatIndex);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {

    }

    @Override
    public void initView() {
        mPusherList = MResourceUtils.getView(mView, "rv_pusher_list");
        mCloseSeat = MResourceUtils.getView(mView, "tv_close_seat");
        mCloseSeat.setOnClickListener(new CloseClickListener(this));
    }

    @Override
    public void initData() {
        // Fully qualified because the nested interface MemberSelectListener shadows the package
        // class of the same name here.
        mAdapter = new MemberAdapter(mContext, new com.brarolin.sdk.mvp.view.MemberSelectListener(this));
        mPusherList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mPusherList.setAdapter(mAdapter);
        // Reapplies a closed flag that was set before the button existed, when setSeatClose could
        // only store it.
        setSeatClose(mSeatClose);
    }

    public void setListener(MemberSelectListener listener) {
        this.callback = listener;
    }

    /**
     * 选择方式，目前只保存
     */
    public void setMode(int mode) {
        this.mMode = mode;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.mMultiSelect = multiSelect;
    }

    public void setMembers(List<MemberEntity> members) {
        this.members = members;
        // The adapter reads members directly, so a refresh is enough. Before initData there is no
        // adapter and nothing happens.
        notifyDataChanged();
    }

    public void setSelectSeatIndex(int seatIndex) {
        this.itemId = seatIndex;
    }

    /**
     * 麦位已关闭时按钮为“打开麦位”，否则为“关闭麦位”
     */
    public void setSeatClose(boolean isClose) {
        this.mSeatClose = isClose;
        if (mCloseSeat != null) {
            mCloseSeat.setText(isClose ? "打开麦位" : "关闭麦位");
        }
    }

    public void notifyDataChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.ViewHolder> {
        private final Context mContext;
        private final OnItemClickListener mListener;

        MemberAdapter(Context context, OnItemClickListener listener) {
            this.mContext = context;
            this.mListener = listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(MResourceUtils.getLayoutId(mContext, "trtcvoiceroom_item_select"), parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // A list element that is not a MemberEntity fails here with a ClassCastException.
            holder.bind((MemberEntity) members.get(position), mListener);
        }

        @Override
        public int getItemCount() {
            return members == null ? 0 : members.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private final ImageView mAvatar;
            private final TextView mUserName;
            private final TextView mInvite;

            public ViewHolder(View itemView) {
                super(itemView);
                mAvatar = MResourceUtils.getView(itemView, "iv_avatar");
                mUserName = MResourceUtils.getView(itemView, "tv_user_name");
                mInvite = MResourceUtils.getView(itemView, "btn_invite_anchor");
            }

            /**
             * type 0：可邀请；1：已在麦上；2：已申请，点击即同意
             */
            void bind(MemberEntity member, OnItemClickListener listener) {
                // A null avatar and a null name become empty strings before use.
                CommUtils.loadImgDefault(mContext, member.userAvatar == null ? "" : member.userAvatar, mAvatar, MResourceUtils.getDrawableId(mContext, "default_head"));
                mUserName.setText(member.userName == null ? "" : member.userName);
                if (member.type == 1) {
                    mInvite.setText("已上麦");
                    mInvite.setEnabled(false);
                    // The listener is cleared because holders are reused. Otherwise a row now on
                    // the seat could keep a click handler from an earlier row.
                    mInvite.setOnClickListener(null);
                } else {
                    // Any type other than 1 or 2 is treated like 0 and shows 邀请.
                    mInvite.setText(member.type == 2 ? "同意" : "邀请");
                    mInvite.setEnabled(true);
                    // A new ItemClickListener is made on each bind, holding this holder and the
                    // adapter's listener.
                    mInvite.setOnClickListener(new ItemClickListener(this, listener));
                }
            }
        }

        public interface OnItemClickListener {
            void onItemClick(int position);
        }
    }
}
