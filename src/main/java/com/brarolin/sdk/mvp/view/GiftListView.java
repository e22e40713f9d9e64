/*
 * Paged gift list for one tab. GiftListRefreshListener asks the ListPresenter for pages, and
 * showGiftList merges each result into the shared gifts list and advances pageNo. Tapping an item
 * opens the detail page. The item button is throttled: on tab 0 it opens the game box, with
 * VIP-only gifts gated behind a VIP dialog; on any other tab it copies the gift's code. After a
 * claim, page 1 is reloaded and the code is shown in a reused dialog.
 */
package com.brarolin.sdk.mvp.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brarolin.sdk.adapter.GiftAdapter;
import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.GiftBean;
import com.brarolin.sdk.bean.StepBoxBean;
import com.brarolin.sdk.dialog.NormalDialog;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.GiftContract;
import com.brarolin.sdk.mvp.presenter.ListPresenter;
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

public class GiftListView extends BaseView implements GiftAdapter.BtnLister, GiftContract.GiftListView {
    private TwinklingRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView emptyText;

    /**
     * Package-private so GiftListRefreshListener can call it; it is set through setPresenter.
     */
    ListPresenter presenter;
    /**
     * Next page to request. GiftListRefreshListener reads and resets it, and showGiftList advances
     * it.
     */
    int pageNo = 1;
    private GiftAdapter adapter;
    /**
     * One list shared with the adapter; it is cleared and refilled in place, never replaced.
     */
    private ArrayList<GiftBean.Item> gifts = new ArrayList<>();
    int tabType;

    public GiftListView(Context mContext, int tabType) {
        super(mContext);
        this.tabType = tabType;
    }

    @Override
    public void initData() {
        emptyText.setText("暂无礼包");
        adapter = new GiftAdapter(mContext, gifts, tabType, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        refreshLayout.setHeaderView(new SinaRefreshView(mContext));
        refreshLayout.setBottomView(new LoadingView(mContext));
        // Only pull-to-refresh is enabled here; load-more starts switched off.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(new GiftListRefreshListener(this));
    }

    @Override
    public void initView() {
        refreshLayout = MResourceUtils.getView(mView, "refreshLayout");
        recyclerView = MResourceUtils.getView(mView, "recyclerview");
        emptyText = MResourceUtils.getView(mView, "empty_txt");
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (ListPresenter) presenter;
    }

    public void refreshGifts() {
        // Starts the refresh through the layout rather than calling the presenter directly.
        refreshLayout.startRefresh();
    }

    @Override
    public void showGiftList(GiftBean giftBean, int pageNo) {
        // Page 1 or lower replaces the list, and later pages append to it. For example, after page
        // 1 loads, pageNo becomes 2, and a page-2 result with items sets it to 3.
        if (pageNo <= 1) {
            gifts.clear();
        }
        // A null or empty page leaves pageNo unchanged, so the next load asks for the same page
        // again.
        if (giftBean != null && giftBean.getList() != null && giftBean.getList().size() > 0) {
            gifts.addAll(giftBean.getList());
            this.pageNo = pageNo + 1;
        }

        // The empty text shows only when no gifts remain after merging.
        if (gifts.size() > 0) {
            setEmptyVisible(false);
        } else {
            setEmptyVisible(true);
        }
        adapter.setData(gifts);
    }

    @Override
    public void itemClick(GiftBean.Item item) {
        // The detail page receives the item, with the tab passed along as para3.
        FloatBean floatBean = new FloatBean();
        floatBean.setGiftBean(item);
        floatBean.setPara3(tabType);
        PageOperaIm.getInstance().showView(PageType.GIFT_DETAIL_PAGE, false, floatBean, null, 4);
    }

    /**
     * 领取／复制礼包码按钮
     */
    @Override
    public void lingQuClick(GiftBean.Item giftBean) {
        // Same throttle as in GiftDetailView: when isFastClick returns false, the tap is ignored.
        if (!CommUtils.isFastClick()) {
            return;
        }
        if (tabType == 0) {
            // 跳到游戏盒里领取礼包
            if (giftBean.getIs_vip() == 1) {
                // 月卡专属礼包，判断用户是否是月卡用户
                if (CommUtils.userIsVip()) {
                    // 是月卡用户，去领取礼包
                    StepBoxBean stepBoxBean = new StepBoxBean();
                    stepBoxBean.setStepInFlag("GIFT_LING_PAGE");
                    CommUtils.startGameBox(mContext, stepBoxBean);
                } else {
                    showVipDialog();
                }
            } else {
                // 普通礼包
                StepBoxBean stepBoxBean = new StepBoxBean();
                stepBoxBean.setStepInFlag("GIFT_LING_PAGE");
                CommUtils.startGameBox(mContext, stepBoxBean);
            }
        } else {
            // 复制礼包码
            if (giftBean == null || TextUtils.isEmpty(giftBean.getCard_info())) {
                showToast("获取礼包码失败");
                return;
            }

            ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", giftBean.getCard_info());
            clipboard.setPrimaryClip(mClipData);
            showToast("复制成功，请尽快使用");
        }
    }

    private void setEmptyVisible(boolean b) {
        emptyText.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    /**
     * Reloads page 1 and, when a code is supplied, shows the claim-success
     * dialog with it.
     */
    @Override
    public void claimGiftSuccess(String giftCode) {
        // Reloads page 1 through the layout so the list reflects the claim. The dialog is shown
        // only if a non-empty code came back.
        presenter.loadGiftList(1, "" + tabType, refreshLayout);

        if (!TextUtils.isEmpty(giftCode)) {
            showReceiveDialog(giftCode);
        }
    }


    /**
     * Read by VipDialogListener to close it. Created once; its listener and arguments are replaced
     * on each show.
     */
    NormalDialog vipDialog;

    private void showVipDialog() {
        if (vipDialog == null) {
            vipDialog = new NormalDialog();
        }

        vipDialog.setLister(new VipDialogListener(this));
        vipDialog.setArguments(NormalDialog.getBundleCenter("温馨提示", "此礼包为月卡会员专属礼包，是否立即开通会员？", "取消", "立即开通", false, false));
        if (!vipDialog.isAdded()) {
            mActivity.getFragmentManager().beginTransaction().add(vipDialog, "VIP_DIALOG_NORMAL").commitAllowingStateLoss();
        }
    }

    /**
     * Read by GiftCopyCodeListener to close it, and reused across claims like vipDialog.
     */
    NormalDialog receiveDialog;

    private void showReceiveDialog(final String giftCode) {
        if (receiveDialog == null) {
            receiveDialog = new NormalDialog();
        }

        receiveDialog.setLister(new GiftCopyCodeListener(this, giftCode));
        receiveDialog.setArguments(NormalDialog.getBundleCenter("领取成功", giftCode, "返回", "复制礼包码", false, false));
        // A dialog that is already added is only updated, and commitAllowingStateLoss allows the
        // add after the activity has saved its state.
        if (!receiveDialog.isAdded()) {
            mActivity.getFragmentManager().beginTransaction().add(receiveDialog, "COPY_GIFT_CODE").commitAllowingStateLoss();
        }
    }
}
