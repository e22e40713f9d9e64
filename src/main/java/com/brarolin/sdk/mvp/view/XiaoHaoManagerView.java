/*
 * Shows the user's paged XiaoHao list for management, with header buttons to go back, open two
 * game-box pages, add an item or clear the default. initData builds the adapter over the shared
 * items list and starts a refresh. XiaoHaoManagerRefreshListener then calls the presenter with the
 * page field, and the presenter's results come back through the show methods, which rebuild items
 * and hand them to the adapter. Dialogs are created once and reused, each time with a new
 * listener; those listeners reach back into the package-private presenter and dialog fields.
 */
package com.brarolin.sdk.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.adapter.XiaoHaoManagerAdapter;
import com.brarolin.sdk.bean.StepBoxBean;
import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.dialog.NormalDialog;
import com.brarolin.sdk.dialog.XiaoHaoAddDialog;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.XiaoHaoListContract;
import com.brarolin.sdk.mvp.presenter.XiaoHaoPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.UMUtils;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.brarolin.sdk.utils.shangla.Footer.LoadingView;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;
import com.brarolin.sdk.utils.shangla.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * description：游戏小号管理view
 */
public class XiaoHaoManagerView extends BaseView implements View.OnClickListener, XiaoHaoManagerAdapter.BtnLister, XiaoHaoListContract.XiaoHaoListView {

    private ImageView topReturnIcon;
    private TextView rightTopText;
    private TextView rightSecondText;
    private TextView addAccountText;
    /**
     * Package-private so the refresh listener can pass it to the presenter and to
     * CommUtils.refreshOperate.
     */
    TwinklingRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView emptyText;
    private TextView cancelDefaultText;

    /**
     * Assigned by setPresenter, which must run before any click or refresh reaches this field.
     */
    XiaoHaoPresenter presenter;

    private XiaoHaoManagerAdapter adapter;

    XiaoHaoAddDialog addXiaoHaoDialog;

    NormalDialog switchAccountDialog;

    /**
     * Next page to request. A value of 1 means no non-empty page has arrived yet, and the refresh
     * listener then skips load-more.
     */
    int page=1;

    /**
     * One list shared with the adapter; the show methods change it in place and then call setData.
     */
    private List<XiaoHaoBean.Item> items = new ArrayList<>();

    private NormalDialog noticeDialog;

    public XiaoHaoManagerView(Context context) {
        super(context);
    }

    @Override
    public void showDefaultXiaoHaoSet() {
        // Both default callbacks call loginOut(true).
        SdkManager.getInstance().loginOut(true);
    }

    @Override
    public void showXiaoHaoList(List<XiaoHaoBean.Item> listData, int nextPage) {
        // A first page replaces the list and later pages append. For example, nextPage 1 with 3
        // items gives 3 items and page 2; a following nextPage 2 with no items leaves both
        // unchanged.
        if (nextPage<=1){
            items.clear();
        }
        if (listData!=null && listData.size()>0){
            items.addAll(listData);
            page=nextPage+1;
        }
        // Moves the item whose id matches SdkConstants.selectedXiaoHao to the front, so [A, B, C]
        // with C selected becomes [C, A, B]. The break ends the scan right after the list changes,
        // so the shifted indexes are never read.
        for (int i=0;i<items.size();i++){
            XiaoHaoBean.Item item = items.get(i);
            if (SdkConstants.selectedXiaoHao!=null && item.getId()!=null && SdkConstants.selectedXiaoHao.getId()!=null){
                if (item.getId().equals(SdkConstants.selectedXiaoHao.getId())){
                    items.remove(items.get(i));
                    items.add(0,item);
                    break;
                }
            }
        }

        if (items.size()>0){
            setEmptyVisible(false);
        }else {
            setEmptyVisible(true);
        }
        adapter.setData(items);
    }

    @Override
    public void showAddResult(String userId, String nickName) {
        String username = "";
        if (SdkConstants.loginUser != null && !TextUtils.isEmpty(SdkConstants.loginUser.getUsername())){
            username = SdkConstants.loginUser.getUsername();
        }
        // Reports the new nickname with channel, device and the logged-in username, which stays
        // empty when no user is logged in.
        UMUtils.activeMaiDian(mContext, username,
                CommUtils.getChannelId(), CommUtils.getDeviceId(), SdkConstants.userAgent, SdkConstants.channel, nickName);
        // Starts the same refresh that initData uses for the first load, so the list is fetched
        // again and includes the new item.
        refreshLayout.startRefresh();
    }

    @Override
    public void showDefaultXiaoHaoCleared() {
        // Redraws the current list, without reloading it, before logging out.
        adapter.setData(items);
        SdkManager.getInstance().loginOut(true);
    }

    @Override
    public void defaultClick(int position) {
        // Only positions below items.size() are read. An out-of-range position, or an item without
        // a username, falls through to the failure toast.
        XiaoHaoBean.Item item = null;
        if (items.size()>position){
            item = items.get(position);
        }
        if (item!=null){
            if (!TextUtils.isEmpty(item.getUsername())){
                showSwitchDialog(item);
                return;
            }
        }
        showToast("获取小号信息失败，请稍后重试");
    }

    @Override
    public void initView() {
        topReturnIcon = MResourceUtils.getView(mView, "top_return");
        rightTopText = MResourceUtils.getView(mView, "right_txt_1");
        rightSecondText = MResourceUtils.getView(mView, "right_txt_2");
        addAccountText = MResourceUtils.getView(mView, "add_account");
        refreshLayout = MResourceUtils.getView(mView, "refreshLayout");
        recyclerView = MResourceUtils.getView(mView, "recyclerview");
        emptyText = MResourceUtils.getView(mView, "empty_txt");
        cancelDefaultText = MResourceUtils.getView(mView, "cancle_default");

        // All five views route to onClick, which tells them apart by id.
        topReturnIcon.setOnClickListener(this);
        rightSecondText.setOnClickListener(this);
        rightTopText.setOnClickListener(this);
        addAccountText.setOnClickListener(this);
        cancelDefaultText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        emptyText.setText("暂无小号，请添加小号");
        adapter = new XiaoHaoManagerAdapter(mContext, items, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        refreshLayout.setHeaderView(new SinaRefreshView(mContext));
        refreshLayout.setBottomView(new LoadingView(mContext));
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new XiaoHaoManagerRefreshListener(this));
        refreshLayout.startRefresh();//进来直接刷新
    }

    @Override
    public void onClick(View v) {
        // Clicks for which CommUtils.isFastClick returns false are dropped before any branch runs.
        if (!CommUtils.isFastClick()) return;
        if (v.getId() == topReturnIcon.getId()){
            PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, true,null,null,5);
        }else if (v.getId() == rightTopText.getId()){
            // The two right-hand texts both open the game box and differ only in the step-in flag
            // string.
            StepBoxBean stepBoxBean = new StepBoxBean();
            stepBoxBean.setStepInFlag("SELL_XIAO_HAO_PAGE");
            CommUtils.startGameBox(mContext, stepBoxBean);
        }else if (v.getId() == rightSecondText.getId()){
            StepBoxBean stepBoxBean = new StepBoxBean();
            stepBoxBean.setStepInFlag("RECYCLE_XIAO_HAO_PAGE");
            CommUtils.startGameBox(mContext, stepBoxBean);
        }else if (v.getId() == addAccountText.getId()){
            showAddDialog();
        }else if (v.getId() == cancelDefaultText.getId()){
            // Passes an empty username to setDefaultXiaoHao; SwitchAccountListener makes the same
            // call with a real username.
            presenter.setDefaultXiaoHao("");
        }
    }

    @Override
    public void setPresenter(BasePresenter pr) {
        // The cast throws ClassCastException if any other presenter type is passed.
        presenter = (XiaoHaoPresenter) pr;
    }

    private void showSwitchDialog(XiaoHaoBean.Item item) {
        // The dialog is made lazily and kept. Each call swaps in a listener bound to the new item
        // and fresh arguments, and the isAdded check keeps the same fragment from being added
        // twice.
        if (switchAccountDialog == null){
            switchAccountDialog = new NormalDialog();
        }
        switchAccountDialog.setLister(new SwitchAccountListener(this,item));
        switchAccountDialog.setArguments(NormalDialog.getBundle("切换账号", "确定切换小号\"" + item.getNickname() + "\"登陆吗？",
                "取消", "确定", false, false));
        if (!switchAccountDialog.isAdded()){
            ((Activity) mContext).getFragmentManager().beginTransaction().add(switchAccountDialog, "switch_account_dialog").commitAllowingStateLoss();
        }
    }

    /**
     * Uses the same reuse pattern as showSwitchDialog, with ManagerAddXiaoHaoListener handling the
     * buttons.
     */
    private void showAddDialog() {
        if (addXiaoHaoDialog==null){
            addXiaoHaoDialog = new XiaoHaoAddDialog();
        }
        addXiaoHaoDialog.setLister(new ManagerAddXiaoHaoListener(this));
        addXiaoHaoDialog.setArguments(XiaoHaoAddDialog.getBundle("增加小号", "取消", "确定", false,false));
        if (!addXiaoHaoDialog.isAdded()){
            ((Activity) mContext).getFragmentManager().beginTransaction().add(addXiaoHaoDialog, "add_xiaohao_dialog").commitAllowingStateLoss();
        }
    }

    /**
     * Exactly one of the list and the empty text is visible; true shows only the empty text.
     */
    private void setEmptyVisible(boolean visible){
        if (!visible){
            recyclerView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }else {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }
}
