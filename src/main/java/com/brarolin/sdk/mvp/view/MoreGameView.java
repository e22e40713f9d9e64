/*
 * Shows a paged list of more games. initView wires the widgets, and initData sets up the adapter
 * and refresh layout and then starts a refresh. MoreGameRefreshListener asks PageListPresenter for
 * pages using the shared pageIndex. Results arrive in showMoreGames, which either resets or
 * appends to items and advances pageIndex.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.adapter.MoreGameAdapter;
import com.brarolin.sdk.bean.MoreGameBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.MoreGameContract;
import com.brarolin.sdk.mvp.presenter.PageListPresenter;
import com.brarolin.sdk.utils.MResourceUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.brarolin.sdk.utils.shangla.Footer.LoadingView;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;
import com.brarolin.sdk.utils.shangla.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

public class MoreGameView extends BaseView implements MoreGameContract.MoreGameView{
    /**
     * refreshLayout, presenter and pageIndex are package-visible because MoreGameRefreshListener
     * reads and updates them.
     */
    TwinklingRefreshLayout refreshLayout;
    private RecyclerView recycler;
    private TextView titleText,emptyText;
    private ImageView backButton;

    PageListPresenter presenter;
    private MoreGameAdapter adapter;
    /**
     * The next page to request; it is reset to 1 on refresh.
     */
    int pageIndex = 1;
    /**
     * Backs the adapter; showMoreGames clears it for page 1 and appends to it for later pages.
     */
    private List<MoreGameBean.Item> items = new ArrayList<>();

    public MoreGameView(Context context) {
        super(context);
    }

    /**
     * 显示内容无数据
     * @param isShow
     */
    private void showEmptyState(boolean isShow) {
        if(!isShow) {
            recycler.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }else {
            recycler.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMoreGames(List<MoreGameBean.Item> list,int pageIndex) {
        // Page 1 replaces the list. For example, page 2 with ten items appends them after the ten
        // already loaded, giving twenty, and moves pageIndex to 3. An empty or null page leaves
        // pageIndex unchanged, so the same page is requested again.
        if(pageIndex <= 1) {
            items.clear();
        }
        if(list != null && list.size() > 0) {
            this.items.addAll(list);
            this.pageIndex = pageIndex + 1;
        }
        if(this.items.size() > 0) {
            showEmptyState(false);
        }else {
            showEmptyState(true);
        }
        // The empty text shows only when the whole accumulated list is empty, not when just this
        // page came back empty.
        adapter.setData(this.items);
    }

    @Override
    public void initData() {
        titleText.setText("更多游戏");
        adapter = new MoreGameAdapter(mContext,items);
        recycler.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        recycler.setAdapter(adapter);

        // 下拉刷新
        refreshLayout.setHeaderView(new SinaRefreshView(mContext));
        refreshLayout.setBottomView(new LoadingView(mContext));
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new MoreGameRefreshListener(this));
        // Called last, after the adapter and refresh listener exist, because showMoreGames
        // dereferences adapter.
        refreshLayout.startRefresh();
    }

    @Override
    public void initView() {
        refreshLayout = MResourceUtils.getView(mView,"refreshLayout");
        recycler = MResourceUtils.getView(mView,"recyclerview");
        emptyText = MResourceUtils.getView(mView,"empty_txt");
        titleText = MResourceUtils.getView(mView,"view_title");
        backButton = MResourceUtils.getView(mView,"top_return");
        backButton.setOnClickListener(new MoreGameBackListener(this));
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (PageListPresenter) presenter;
    }

}
