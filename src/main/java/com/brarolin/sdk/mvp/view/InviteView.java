/*
 * Lists invitations in a RecyclerView through ApplyAdapter and shows an empty-state view instead
 * when there are none. It relays each item's button click, with its status, to an InviteCallback.
 * initData creates the adapter, so setInvites must not be called before initData has run. The
 * adapter is given this view's own list, which setInvites clears and refills in place.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brarolin.sdk.adapter.ApplyAdapter;
import com.brarolin.sdk.bean.InviteBean;
import com.brarolin.sdk.fragment.ApplyFragment;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.utils.MResourceUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class InviteView extends BaseView implements ApplyAdapter.BtnClick {
    private RecyclerView recyclerView;
    private TextView noContentView;

    /**
     * Shared with the adapter, so it is cleared and refilled but never replaced.
     */
    private List<InviteBean> inviteList = new ArrayList<>();
    private ApplyAdapter adapter;

    private ApplyFragment.InviteCallback callback;

    public InviteView(Context context) {
        super(context);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {

    }

    @Override
    public void initView() {
        recyclerView = MResourceUtils.getView(mView, "recycleview");
        noContentView = MResourceUtils.getView(mView, "no_content");
    }

    @Override
    public void initData() {
        adapter = new ApplyAdapter(mContext, inviteList,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    public void setCallback(ApplyFragment.InviteCallback callback) {
        this.callback = callback;
    }

    public void setInvites(List<InviteBean> items) {
        inviteList.clear();
        // A null or empty argument leaves the list empty, which hides the list and shows the
        // no-content view.
        if (items != null && items.size() > 0) {
            inviteList.addAll(items);
        }
        adapter.setData(inviteList);
        if (inviteList.size() > 0) {
            noContentView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            noContentView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void click(InviteBean invite, int status) {
        // Clicks made before setCallback is called are dropped.
        if (callback != null) {
            callback.callBack(invite, status);
        }
    }
}
