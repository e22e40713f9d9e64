/*
 * Lists claimable coupons with pull-to-refresh and load-more paging. initData sets up the refresh
 * layout with VoucherRefreshListener, which asks YhqListPresenter for pages, and binds the items
 * list to YhqLingAdapter. Pages come back through showCouponPart, which replaces or appends items
 * and updates the next page number. Tapping any item opens the game box with the entry flag
 * YHQ_LING_PAGE.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brarolin.sdk.adapter.YhqLingAdapter;
import com.brarolin.sdk.bean.StepBoxBean;
import com.brarolin.sdk.bean.YhqPartBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.CouponPartContract;
import com.brarolin.sdk.mvp.presenter.YhqListPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.brarolin.sdk.utils.shangla.Footer.LoadingView;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;
import com.brarolin.sdk.utils.shangla.header.SinaRefreshView;

import java.util.ArrayList;

public class VoucherClaimView extends BaseView implements YhqLingAdapter.BtnLister, CouponPartContract.CouponPartView{

    private RecyclerView recyclerView;
    private YhqLingAdapter adapter;
    /**
     * A single list instance is handed to the adapter and refilled in place.
     */
    private ArrayList<YhqPartBean.Item> items = new ArrayList<>();
    /**
     * refreshLayout, presenter and page are package-private so VoucherRefreshListener can use
     * them.
     */
    TwinklingRefreshLayout refreshLayout;
    YhqListPresenter presenter;
    /**
     * Next page for load-more; it stays 1 until a page with items arrives, and the listener then
     * skips the request.
     */
    int page = 1;
    private TextView emptyText;
    public VoucherClaimView(Context context) {
        super(context);
    }

    @Override
    public void initData() {
        emptyText.setText("暂无优惠券");
        refreshLayout.setHeaderView(new SinaRefreshView(mContext));
        refreshLayout.setBottomView(new LoadingView(mContext));
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setAutoLoadMore(true);
        // The listener reads presenter at refresh time, so setPresenter must have run before the
        // first pull.
        refreshLayout.setOnRefreshListener(new VoucherRefreshListener(this));
        adapter = new YhqLingAdapter(mContext,items,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void itemClick(YhqPartBean.Item item) {

        // Each tap starts the game box with the same entry flag, whatever the item.
        StepBoxBean stepBoxBean = new StepBoxBean();
        stepBoxBean.setStepInFlag("YHQ_LING_PAGE");
        CommUtils.startGameBox(mContext,stepBoxBean);
    }

    @Override
    public void initView() {

        refreshLayout = MResourceUtils.getView(mView,"refreshLayout");
        recyclerView = MResourceUtils.getView(mView,"recyclerview");
        emptyText = MResourceUtils.getView(mView,"empty_txt");
    }

    @Override
    public void setPresenter(BasePresenter presenter) {

        // The cast throws ClassCastException for any presenter that is not a YhqListPresenter.
        this.presenter = (YhqListPresenter) presenter;
    }


    @Override
    public void showCouponPart(ArrayList<YhqPartBean.Item> itemArrayList, int pageNum) {

        // pageNum 1 comes from a refresh, so the old items are dropped before the new ones are
        // added.
        if(pageNum==1){
            items.clear();
        }
        if (itemArrayList!=null&&itemArrayList.size()>0){

            items.addAll(itemArrayList);
            // The next page is derived from pageNum, not from the page counter; for example, pageNum 1
            // with results makes page 2.
            page = pageNum + 1;
        }

        // Visibility follows the accumulated list, so an empty reply to load-more keeps earlier
        // items visible, while an empty first page shows the empty text.
        if (items.size()>0){

            refreshLayout.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        } else {

            refreshLayout.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }

        adapter.setData(items);
    }

    public void refresh() {

        // Public entry point for reloading the list by starting the refresh layout's refresh.
        refreshLayout.startRefresh();
    }
}
