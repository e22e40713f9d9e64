/*
 * Paged voice-room list. initData sets up a refresh layout: pull-down resets pageNo to 1 and
 * reloads, and load-more asks the presenter for pageNo. The presenter answers through
 * getVoiceListSuccess, which replaces or extends rooms and advances pageNo only when a page brings
 * items. Tapping a room opens it with the item attached. The add button first asks for the user's
 * room permission, and the answer decides between the create page and the application page.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brarolin.sdk.adapter.VoiceRoomAdapter;
import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.FloatSerBean;
import com.brarolin.sdk.bean.VoiceBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.VoiceListContract;
import com.brarolin.sdk.mvp.presenter.VoiceListPresenterImpl;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.brarolin.sdk.utils.shangla.Footer.LoadingView;
import com.brarolin.sdk.utils.shangla.RefreshListenerAdapter;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;
import com.brarolin.sdk.utils.shangla.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音房列表：下拉刷新、上拉加载，点击进入房间，创建房间前先查开通权限
 */
public class VoiceRoomsView extends BaseView implements VoiceListContract.VoiceListView, View.OnClickListener, VoiceRoomAdapter.ItemClick {
    TwinklingRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView emptyText;
    private TextView addButton;

    VoiceListPresenterImpl presenter;

    private VoiceRoomAdapter adapter;
    /**
     * The adapter holds this same list, so it is cleared and extended in place.
     */
    private List<VoiceBean.Item> rooms = new ArrayList<>();
    /**
     * 下一次要加载的页码，刷新时回到1
     */
    int pageNo = 1;

    public VoiceRoomsView(Context context) {
        super(context);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (VoiceListPresenterImpl) presenter;
    }

    @Override
    public void initView() {
        refreshLayout = MResourceUtils.getView(mView, "refreshLayout");
        recyclerView = MResourceUtils.getView(mView, "recyclerview");
        emptyText = MResourceUtils.getView(mView, "empty_txt");
        addButton = MResourceUtils.getView(mView, "sure_btn");
        addButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        emptyText.setText("暂无语音房");
        adapter = new VoiceRoomAdapter(mContext, rooms, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        refreshLayout.setHeaderView(new SinaRefreshView(mContext));
        refreshLayout.setBottomView(new LoadingView(mContext));
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout layout) {
                // A refresh always goes back to page 1 before loading, with an empty string as the
                // first argument.
                pageNo = 1;
                presenter.loadVoiceList("", pageNo, refreshLayout);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout layout) {
                // pageNo is still 1 only while no page has brought items, so load-more is finished
                // with operation 2 instead of making a request.
                if (pageNo <= 1) {
                    CommUtils.refreshOperate(refreshLayout, 2);
                } else {
                    presenter.loadVoiceList("", pageNo, refreshLayout);
                }
            }
        });
        // 首次进入直接刷新
        refreshLayout.startRefresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == addButton.getId()) {
            // The fast-click check covers only the add button; room taps reach click without it.
            if (!CommUtils.isFastClick()) {
                return;
            }
            presenter.getAddRoomPermission();
        }
    }

    /**
     * 点击房间：进入语音房
     */
    @Override
    public void click(VoiceBean.Item item) {
        FloatSerBean floatSerBean = new FloatSerBean();
        // The tapped item travels to the room page inside the FloatSerBean.
        floatSerBean.setVoiceRoomBean(item);
        PageOperaIm.getInstance().showView(PageType.VOICE_ROOM, false, null, floatSerBean, 4);
    }

    @Override
    public void getVoiceListSuccess(List<VoiceBean.Item> voiceList, int pagenum) {
        // Page 1 or lower replaces the list and later pages append. For example, a refresh
        // returning 10 rooms sets pageNo to 2, and a load-more returning 10 more sets it to 3.
        if (pagenum <= 1) {
            rooms.clear();
        }
        // A null or empty page leaves pageNo unchanged.
        if (voiceList != null && voiceList.size() > 0) {
            rooms.addAll(voiceList);
            pageNo = pagenum + 1;
        }
        // The empty text shows only when no rooms remain after this update.
        emptyText.setVisibility(rooms.size() > 0 ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * 1：已开通，去创建房间；0 未申请、2 审核中、3 审核失败：去申请页
     */
    @Override
    public void getAddRoomPermissionSuccess(int permission) {
        if (permission == 1) {
            PageOperaIm.getInstance().showView(PageType.VOICE_ROOM_ADD_PAGE, false, null, null, 4);
        } else {
            FloatBean floatBean = new FloatBean();
            // The permission code is passed on as para3 to the application page.
            floatBean.setPara3(permission);
            PageOperaIm.getInstance().showView(PageType.VOICE_ROOM_PER, false, floatBean, null, 4);
        }
    }
}
