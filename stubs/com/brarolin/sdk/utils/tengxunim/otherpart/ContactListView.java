// Stand-in for a piece of Tencent's published IM UI kit that the SDK bundled under this package (not served).
// Written from this project's callers, with only the members they call.
package com.brarolin.sdk.utils.tengxunim.otherpart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarolin.sdk.utils.MResourceUtils;
import com.tencent.imsdk.v2.V2TIMGroupManager;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/** A group's members, each with a check box (layouts contact_list and contact_selecable_adapter_item). */
public class ContactListView extends LinearLayout {
    private final RecyclerView list;
    private final View loadingBar;
    private final List<ContactItemBean> data = new ArrayList<>();
    private final Adapter adapter = new Adapter();
    private OnSelectChangedListener listener;

    public interface OnSelectChangedListener {
        void onSelectChanged(ContactItemBean contact, boolean selected);
    }

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(MResourceUtils.getLayoutId(context, "contact_list"), this);
        list = MResourceUtils.getView(this, "contact_member_list");
        loadingBar = MResourceUtils.getView(this, "contact_loading_bar");
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
    }

    public void setOnSelectChangeListener(OnSelectChangedListener listener) {
        this.listener = listener;
    }

    public List<ContactItemBean> getData() {
        return data;
    }

    /** Loads all members of the group except the logged-in user. */
    public void loadGroupMembers(String groupId) {
        data.clear();
        adapter.notifyDataSetChanged();
        loadingBar.setVisibility(VISIBLE);
        loadPage(groupId, 0);
    }

    private void loadPage(final String groupId, long nextSeq) {
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, V2TIMGroupManager.V2TIM_GROUP_MEMBER_FILTER_ALL, nextSeq,
                new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                    @Override
                    public void onSuccess(V2TIMGroupMemberInfoResult result) {
                        String self = V2TIMManager.getInstance().getLoginUser();
                        for (V2TIMGroupMemberFullInfo m : result.getMemberInfoList()) {
                            if (!m.getUserID().equals(self)) {
                                String name = m.getNameCard() != null && !m.getNameCard().isEmpty() ? m.getNameCard() : m.getNickName();
                                data.add(new ContactItemBean(m.getUserID(), name));
                            }
                        }
                        adapter.notifyDataSetChanged();
                        if (result.getNextSeq() != 0) {
                            loadPage(groupId, result.getNextSeq());
                        } else {
                            loadingBar.setVisibility(GONE);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        loadingBar.setVisibility(GONE);
                    }
                });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            checkBox = MResourceUtils.getView(itemView, "contact_check_box");
            name = MResourceUtils.getView(itemView, "tvCity");
        }
    }

    class Adapter extends RecyclerView.Adapter<Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext())
                    .inflate(MResourceUtils.getLayoutId(parent.getContext(), "contact_selecable_adapter_item"), parent, false));
        }

        @Override
        public void onBindViewHolder(final Holder holder, int position) {
            final ContactItemBean item = data.get(position);
            holder.name.setText(item.getNickname() == null || item.getNickname().isEmpty() ? item.getId() : item.getNickname());
            holder.checkBox.setChecked(item.isSelected());
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setSelected(!item.isSelected());
                    holder.checkBox.setChecked(item.isSelected());
                    if (listener != null) {
                        listener.onSelectChanged(item, item.isSelected());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
