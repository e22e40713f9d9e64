/*
 * Lists the notices of one group in a RecyclerView inside a refresh layout and pages through them
 * with a page counter. The fields refreshLayout, presenter, pageNo and groupId are
 * package-visible, and NoticeRefreshListener is built with this view in initData. The presenter's
 * results arrive through showGongGaoList. initView must run before initData, since initData uses
 * the views it finds.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.adapter.GongGaoAdapter;
import com.brarolin.sdk.bean.GongGaoBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.GongGaoContract;
import com.brarolin.sdk.mvp.presenter.GroupNoticeListPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.brarolin.sdk.utils.shangla.Footer.LoadingView;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;
import com.brarolin.sdk.utils.shangla.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * Notice list with pull-to-refresh and automatic load-more, for the given group id.
 */
public class GroupNoticeListView extends BaseView implements View.OnClickListener, GongGaoContract.GongGaoView {
    private TextView titleText, emptyText;
    private ImageView backButton;
    TwinklingRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    GroupNoticeListPresenter presenter;

    private GongGaoAdapter adapter;
    /**
     * The adapter holds this same list, so the in-place changes made in showGongGaoList appear
     * after notifyDataSetChanged. This field must not be reassigned.
     */
    private List<GongGaoBean.GgBean> notices = new ArrayList<>();
    /**
     * Next page to request; reset to 1 by a refresh.
     */
    int pageNo = 1;
    /**
     * Kept exactly as given; a null or empty id is not checked here.
     */
    String groupId;

    public GroupNoticeListView(Context mContext, String groupId) {
        super(mContext);
        this.groupId = groupId;
    }

    @Override
    public void initData() {
        emptyText.setText("暂无公告");

        adapter = new GongGaoAdapter(mContext, notices);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        refreshLayout.setHeaderView(new SinaRefreshView(mContext));
        refreshLayout.setBottomView(new LoadingView(mContext));

        // Load-more is enabled alongside the pull header, so the listener receives both kinds of
        // request.
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new NoticeRefreshListener(this));
        // Triggers the first load right away through onRefresh.
        refreshLayout.startRefresh();
    }

    @Override
    public void initView() {
        backButton = MResourceUtils.getView(mView, "top_return");
        titleText = MResourceUtils.getView(mView, "view_title");

        refreshLayout = MResourceUtils.getView(mView, "refreshLayout");
        recyclerView = MResourceUtils.getView(mView, "recyclerview");
        emptyText = MResourceUtils.getView(mView, "empty_txt");

        backButton.setOnClickListener(this);
        titleText.setText("群公告");
    }

    @Override
    public void onClick(View v) {
        // A click is dropped whenever isFastClick returns false.
        if (!CommUtils.isFastClick()) {
            return;
        }
        if (v.getId() == backButton.getId()) {
            // 消失
            PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, true, null, null, 5);
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // Any other presenter type fails here with a ClassCastException.
        this.presenter = (GroupNoticeListPresenter) presenter;
    }

    /**
     * Clearing is keyed on the field pageNo, not the page number passed in; a refresh sets the
     * field to 1 first, so page-1 results replace the list.
     */
    @Override
    public void showGongGaoList(ArrayList<GongGaoBean.GgBean> ggLists, int p) {
        // Example: after a refresh pageNo is 1 and page 1 brings 10 notices, so the list is
        // replaced and pageNo becomes 2. A later page 2 with notices appends them, while a page 2
        // with none leaves pageNo at 2.
        if (pageNo == 1) {
            notices.clear();
        }
        if (ggLists != null && ggLists.size() > 0) {
            notices.addAll(ggLists);
            // Advances only when items come back, so an empty page is requested again next time.
            pageNo = p + 1;
        }

        // The empty state is judged on the whole list, so an empty later page keeps earlier
        // notices on screen.
        if (notices.size() > 0) {
            setEmptyVisible(false);
        } else {
            setEmptyVisible(true);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * An empty list hides the refresh layout itself, so pull-to-refresh is also unavailable until
     * it shows again.
     */
    private void setEmptyVisible(boolean b) {
        if (b) {
            emptyText.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }

    }
}
