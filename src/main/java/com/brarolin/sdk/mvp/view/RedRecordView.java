/*
 * Paged list of red-packet records for one group and packet. initData binds the views, installs
 * BackClickListener and LoadMoreListener, and requests page 1. Those listeners read the
 * package-private refreshLayout, presenter, page, groupId and packetsId fields. The presenter
 * delivers each page to showRedRecords, which appends the items to the shared records list and
 * hands it to the adapter; load-more is enabled and pull-to-refresh is off.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brarolin.sdk.adapter.RedRecordAdapter;
import com.brarolin.sdk.bean.RedRecordBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.RedRecordContract;
import com.brarolin.sdk.mvp.presenter.RedRecordPresenter;
import com.brarolin.sdk.utils.MResourceUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RedRecordView extends BaseView implements RedRecordContract.RedRecordView{

    TwinklingRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    ImageView returnImg;
    ImageView ptbDetailImg;
    private FrameLayout frameAll;

    private RedRecordAdapter adapter;
    RedRecordPresenter presenter;
    private RedRecordBean recordBean;
    /**
     * The same list instance is given to the adapter. Pages are appended and never cleared, so it
     * holds every record loaded so far.
     */
    private ArrayList<RedRecordBean.Item> records = new ArrayList<>();
    /**
     * Next page to request, starting at 1; it advances only when a response contains items.
     */
    int page = 1;
    String groupId;
    String packetsId;

    public RedRecordView(Context context,String groupId,String packetsId){
        super(context);
        this.groupId = groupId;
        this.packetsId = packetsId;
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (RedRecordPresenter) presenter;
    }

    @Override
    public void initData() {
        refreshLayout = MResourceUtils.getView(mView,"refresh");
        recyclerView = MResourceUtils.getView(mView,"recycle");
        returnImg = MResourceUtils.getView(mView,"return_img");
        ptbDetailImg = MResourceUtils.getView(mView,"ptb_detail");
        frameAll = MResourceUtils.getView(mView,"fram_all");

        returnImg.setOnClickListener(new BackClickListener(this));
        // recordBean is still null at this point; the first response supplies it through setData.
        adapter = new RedRecordAdapter(mContext,records,recordBean);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        // Orientation 1 is vertical, and false keeps the layout unreversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,1,false));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new LoadMoreListener(this));
        presenter.loadRedRecords(groupId,packetsId,page,refreshLayout,false);

    }

    @Override
    public void initView() {

    }

    @Override
    public void showRedRecords(RedRecordBean redRecordBean,int page) {
        if (redRecordBean != null){
            List<RedRecordBean.Item> items = redRecordBean.getLogList();
            this.recordBean = redRecordBean;
            if (items != null && items.size() >0){
                records.addAll(items);
                // For example, page 1 with 10 items sets page to 2. An empty page 2 leaves it at
                // 2, so the next load-more requests page 2 again.
                this.page = page+1;
            }
            if (adapter == null){
                adapter = new RedRecordAdapter(mContext,records,recordBean);
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadmore(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext,1,false));
                recyclerView.setAdapter(adapter);
                refreshLayout.setOnRefreshListener(new RedRecordLoadMoreListener(this));
            }else {
                // Passes the whole accumulated list and the latest bean, not just the items from
                // this page.
                adapter.setData(records,recordBean);
            }
        }
    }



}
