/*
 * Lists activity notices. initView finds the widgets and sets the fixed title and empty text.
 * initData attaches a NoticeAdapter and asks AnnouncementPresenter to load the list, and
 * showNoticeList replaces the items. Tapping a notice wraps it in a FloatBean and opens the detail
 * page; back goes to the first page.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.adapter.NoticeAdapter;
import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.NoticeBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.NoticeListContract;
import com.brarolin.sdk.mvp.presenter.AnnouncementPresenter;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NoticeListView extends BaseView implements View.OnClickListener,NoticeAdapter.BtnLister,NoticeListContract.NoticeListView{
    private ImageView backButton;
    private TextView titleText,emptyText;
    private RecyclerView recycler;

    /**
     * Must be set through setPresenter before initData, which calls loadNoticeList on it.
     */
    private AnnouncementPresenter presenter;
    private NoticeAdapter adapter;
    /**
     * Shared with the adapter; showNoticeList refills it in place rather than appending.
     */
    private List<NoticeBean.Item> items = new ArrayList<>();

    public NoticeListView(Context context) {
        super(context);
    }

    @Override
    public void showNoticeList(List<NoticeBean.Item> list) {
        // Every call replaces the whole list, so there is no paging. Null or empty input leaves
        // the list empty and shows the empty text.
        items.clear();
        if(list != null && list.size() > 0) {
            items.addAll(list);
        }
        if(items.size() > 0) {
            recycler.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }else {
            recycler.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
        adapter.setData(items);
    }

    @Override
    public void initData() {
        // This view is passed as the adapter's listener, so item taps arrive in itemClick.
        adapter = new NoticeAdapter(mContext,items,NoticeListView.this);
        recycler.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        recycler.setAdapter(adapter);
        presenter.loadNoticeList();
    }

    @Override
    public void initView() {
        backButton = MResourceUtils.getView(mView,"top_return");
        titleText = MResourceUtils.getView(mView,"view_title");
        emptyText = MResourceUtils.getView(mView,"empty_txt");
        recycler = MResourceUtils.getView(mView,"recycle");

        backButton.setOnClickListener(NoticeListView.this);
        titleText.setText("活动公告");
        emptyText.setText("暂无公告");
    }

    @Override
    public void itemClick(NoticeBean.Item item) {
        FloatBean floatBean = new FloatBean();
        // The item is wrapped in a FloatBean, the form in which showView receives it here.
        floatBean.setNoticeBean(item);
        PageOperaIm.getInstance().showView(PageType.NOTICE_DETAIL_PAGE,false,floatBean,null,4);
    }

    @Override
    public void onClick(View view) {
        // backButton is the only view registered with this listener.
        if(view.getId() == backButton.getId()) {
            PageOperaIm.getInstance().showView(PageType.FIRST_PAGE,true,null,null,5);
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (AnnouncementPresenter) presenter;
    }
}
