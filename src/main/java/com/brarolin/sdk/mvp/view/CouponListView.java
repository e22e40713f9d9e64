/*
 * Shows a paged, pull-to-refresh list of vouchers held in the coupons list, which the adapter
 * renders. initView finds the widgets, and initData wires the adapter, the header and footer
 * views, and a CouponListRefreshListener built on this view. The presenter delivers each page to
 * showDaiJinQuanList, which replaces or appends rows and tracks the next page number. A successful
 * claim updates one row in place through claimDaiJinQuanSuccess.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brarolin.sdk.adapter.DaiJinQuanAdapter;
import com.brarolin.sdk.bean.DaiJinQuanBean;
import com.brarolin.sdk.bean.StepBoxBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.DaiJinQuanContract.DaiJinQuanView;
import com.brarolin.sdk.mvp.presenter.CouponPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.brarolin.sdk.utils.shangla.Footer.LoadingView;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;
import com.brarolin.sdk.utils.shangla.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

public class CouponListView extends BaseView implements DaiJinQuanAdapter.BtnLister, DaiJinQuanView {
    TwinklingRefreshLayout refreshLayout;
    private TextView emptyText;
    private RecyclerView recyclerView;
    private DaiJinQuanAdapter adapter;
    /**
     * Holds the next page to request. It starts at 1 and advances only when a delivered page has
     * rows.
     */
    int page = 1;

    CouponPresenter presenter;
    /**
     * Shared with the adapter from initData onward. Every update mutates this list and then calls
     * setData again.
     */
    private List<DaiJinQuanBean.Item> coupons = new ArrayList<>();

    public CouponListView(Context context) {
        super(context);
    }

    private void toggleEmptyView(boolean empty) {
        if (empty) {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }
    }

    /**
     * Only starts the layout's refresh, which is handled by the listener set in initData rather
     * than loading here.
     */
    public void refreshData() {
        refreshLayout.startRefresh();
    }

    @Override
    public void claimDaiJinQuanSuccess(int position) {
        // Ignores positions at or past the end of the list, for example a claim for position 3
        // when only 3 rows are held.
        if (coupons.size() > position) {
            coupons.get(position).setIs_receive(1);
            adapter.setData(coupons);
        }
    }

    @Override
    public void showDaiJinQuanList(List<DaiJinQuanBean.Item> list, int page) {
        // Page 1 or lower replaces the list, and later pages append to it.
        if (page <= 1) coupons.clear();

        if (list != null && list.size() > 0) {
            coupons.addAll(list);
            // The next page is derived from the page argument, not from the field. Page 2 with 10
            // rows sets it to 3, while an empty page 2 leaves it unchanged.
            this.page = page + 1;
        }

        // Emptiness is judged on the accumulated list, so an empty later page keeps the earlier
        // rows visible.
        if (coupons.size() > 0) {
            toggleEmptyView(false);
        } else {
            toggleEmptyView(true);
        }

        adapter.setData(coupons);
    }

    @Override
    public void initData() {
        emptyText.setText("暂无代金券");
        adapter = new DaiJinQuanAdapter(mContext, coupons, this);
        // orientation 1: vertical
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, 1, false));
        recyclerView.setAdapter(adapter);
        refreshLayout.setHeaderView(new SinaRefreshView(mContext));
        refreshLayout.setBottomView(new LoadingView(mContext));
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new CouponListRefreshListener(this));
    }

    @Override
    public void initView() {
        refreshLayout = MResourceUtils.getView(mView, "refreshLayout");
        recyclerView = MResourceUtils.getView(mView, "recyclerview");
        emptyText = MResourceUtils.getView(mView, "empty_txt");
    }

    @Override
    public void itemClick(String goods_id, int position) {
        // The tapped goods id and position are not used. Every item opens the game box with the
        // same step-in flag.
        StepBoxBean stepBoxBean = new StepBoxBean();
        stepBoxBean.setStepInFlag("DJQ_LING_PAGE");
        CommUtils.startGameBox(mContext, stepBoxBean);
    }

    @Override
    public void setPresenter(BasePresenter present) {
        this.presenter = (CouponPresenter) present;
    }
}
