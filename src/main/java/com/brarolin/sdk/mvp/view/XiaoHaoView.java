/*
 * Shows the user's XiaoHao items so one can be picked to log in with, marked as the default, or
 * added. Loading works as on the manager page: initData starts a refresh,
 * XiaoHaoViewRefreshListener requests pages using the page field, and showXiaoHaoPage fills the
 * shared items list for the adapter. Marking a default goes through defaultClick. It shows the
 * default-login dialog the first time and calls the presenter directly after that, and
 * showXiaoHaoStatus then applies the presenter's result to the list. Helper listener classes in
 * the package reach the presenter and dialogs through package-private fields.
 */
package com.brarolin.sdk.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarolin.sdk.adapter.XiaoHaoAdapter;
import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.dialog.DeafaultLoginDialog;
import com.brarolin.sdk.dialog.NormalDialog;
import com.brarolin.sdk.dialog.XiaoHaoAddDialog;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.XiaoHaoContract;
import com.brarolin.sdk.mvp.presenter.XiaoHaoSelectPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.UMUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.brarolin.sdk.utils.shangla.Footer.LoadingView;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;
import com.brarolin.sdk.utils.shangla.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

public class XiaoHaoView extends BaseView implements View.OnClickListener, XiaoHaoAdapter.BtnLister, XiaoHaoContract.XiaoHaoView {

    /**
     * Package-private so the refresh listener can pass it to the presenter and to
     * CommUtils.refreshOperate.
     */
    TwinklingRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView emptyText;
    private TextView addAccountText;
    private TextView accountDesText;
    private TextView defaultText;
    private LinearLayout switchLayout;

    XiaoHaoSelectPresenter presenter;

    private XiaoHaoAdapter adapter;

    /**
     * Package-private so XiaoHaoAddListener can dismiss it; xiaoHaoDesDialog below is open to
     * XiaoHaoDesListener for the same reason.
     */
    XiaoHaoAddDialog addDialog;

    NormalDialog xiaoHaoDesDialog;


    private NormalDialog switchDialog;

    NormalDialog switchAccountDialog;

    /**
     * Package-private so DefaultLoginListener can dismiss it after confirming.
     */
    DeafaultLoginDialog defaultLoginDialog;

    /**
     * Next page to load. It stays 1 until a non-empty page arrives, which keeps load-more from
     * requesting anything.
     */
    int page=1;

    private List<XiaoHaoBean.Item> items = new ArrayList<>();
    /**
     * Set by showDefaultLoginDialog from any path and never reset, so later default clicks skip
     * the dialog for the life of this view.
     */
    private boolean loginDialogShown = false;

    public XiaoHaoView(Context context) {
        super(context);
    }

    @Override
    public void showXiaoHaoPage(List<XiaoHaoBean.Item> listData, int nextPage) {
        // For example, nextPage 1 with 4 items clears the list, stores 4 and sets page to 2. An
        // empty or null list leaves page unchanged, though a first page still clears the list.
        // Unlike the manager list, no item is moved to the front here.
        if (nextPage<=1){
            items.clear();
        }
        if (listData!=null && listData.size()>0){
            items.addAll(listData);
            page=nextPage+1;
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
        UMUtils.activeMaiDian(mContext, username,
                CommUtils.getChannelId(), CommUtils.getDeviceId(), SdkConstants.userAgent, SdkConstants.channel, nickName);
        refreshLayout.startRefresh();
    }

    @Override
    public void showXiaoHaoStatus(int position, boolean isDefaultSelect) {
        String msg = "";
        if (isDefaultSelect){
            msg = "设置默认登陆小号成功";
        }else {
            msg = "取消默认登陆小号成功";
        }
        showToast(msg);
        // Only the item at position is marked when isDefaultSelect is true, and all others are
        // cleared. With three items, position 1 gives [false, true, false], while false clears all
        // three. Null entries are skipped.
        for (int i=0;i<items.size();i++){
            if (items.get(i)!=null){
                if (i == position && isDefaultSelect){
                    items.get(i).setDefaultSelect(true);
                }else {
                    items.get(i).setDefaultSelect(false);
                }
            }
        }
        adapter.setData(items);
    }

    @Override
    public void defaultClick(int position) {
        if (items.size()>position){
            if (items.get(position)!=null){
                XiaoHaoBean.Item item = items.get(position);
                // An item that is already default is cleared with an empty username and false, and
                // no dialog is shown.
                if (item.isDefaultSelect()){
                    presenter.switchXiaoHaoStatus("",position,false);
                    return;
                }else {
                    if (!TextUtils.isEmpty(item.getUsername())){
                        // The first default click shows the dialog, whose confirm makes this same
                        // presenter call; after that the presenter is called straight away.
                        if (!loginDialogShown){
                            showDefaultLoginDialog(true,items.get(position).getUsername(),position);
                        }else {
                            presenter.switchXiaoHaoStatus(items.get(position).getUsername(),position,true);
                        }
                        return;
                    }
                }
            }
        }
        // Reached for an out-of-range position, a null entry or an item without a username.
        showToast("获取小号信息失败，请稍后重试");
    }

    @Override
    public void itemClick(XiaoHaoBean.Item item) {
        // Tapping a row hands that item to CommUtils.loginXiaoHaoNext.
        CommUtils.loginXiaoHaoNext(mContext, item);
    }

    @Override
    public void initView() {
        refreshLayout = MResourceUtils.getView(mView, "refreshLayout");
        recyclerView = MResourceUtils.getView(mView, "recyclerview");
        emptyText = MResourceUtils.getView(mView, "empty_txt");
        addAccountText = MResourceUtils.getView(mView, "add_account");
        accountDesText = MResourceUtils.getView(mView, "account_des");
        switchLayout = MResourceUtils.getView(mView, "switch_lin");
        defaultText = MResourceUtils.getView(mView, "default_txt");
        // All four views share onClick, which tells them apart by id.
        addAccountText.setOnClickListener(this);
        accountDesText.setOnClickListener(this);
        switchLayout.setOnClickListener(this);
        defaultText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        emptyText.setText("暂无小号，请添加小号");
        adapter = new XiaoHaoAdapter(mContext, items, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        refreshLayout.setHeaderView(new SinaRefreshView(mContext));
        refreshLayout.setBottomView(new LoadingView(mContext));
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new XiaoHaoViewRefreshListener(this));
        refreshLayout.startRefresh();//进来直接刷新
    }

    @Override
    public void onClick(View v) {
        // Clicks for which isFastClick returns false are ignored.
        if (!CommUtils.isFastClick()) return;
        if (v.getId() == addAccountText.getId()){
            showAddDialog();
        }else if (v.getId() == accountDesText.getId()){
            showDesDialog();
        }else if (v.getId() == switchLayout.getId()){
            showSwitchDialog();
        }else if (v.getId() == defaultText.getId()){
            // Opened with status false, so confirming only closes the dialog, but it still sets
            // loginDialogShown.
            showDefaultLoginDialog(false,"",0);
        }
    }

    @Override
    public void setPresenter(BasePresenter pr) {
        // The cast fails with ClassCastException for any other presenter type.
        presenter = (XiaoHaoSelectPresenter) pr;
    }

    private void showAddDialog() {
        // Created lazily and reused. The listener and arguments are reset on every call, and the
        // isAdded check stops a second add of the same fragment.
        if (addDialog==null){
            addDialog = new XiaoHaoAddDialog();
        }
        addDialog.setLister(new XiaoHaoAddListener(this));
        addDialog.setArguments(XiaoHaoAddDialog.getBundle("增加小号", "取消", "确定", false,false));
        if (!addDialog.isAdded()){
            ((Activity) mContext).getFragmentManager().beginTransaction().add(addDialog, "add_xiaohao_dialog").commitAllowingStateLoss();
        }
    }

    private void showDesDialog() {
        if (xiaoHaoDesDialog == null){
            xiaoHaoDesDialog = new NormalDialog();
        }
        xiaoHaoDesDialog.setLister(new XiaoHaoDesListener(this));
        xiaoHaoDesDialog.setArguments(NormalDialog.getBundle("小号说明", "1、在每个游戏里最多可创建10个小号。\n" +
                "2、每个小号相互独立，小号出售、回收不影响其他小号。\n" +
                "3、换区时，建议创建新的小号进入。", "", "我知道了", false, false));
        if (!xiaoHaoDesDialog.isAdded()){
            ((Activity) mContext).getFragmentManager().beginTransaction().add(xiaoHaoDesDialog, "xiaohao_des_dialog").commitAllowingStateLoss();
        }
    }

    private void showSwitchDialog() {
        if (switchAccountDialog == null){
            switchAccountDialog = new NormalDialog();
        }
        // Confirmation here is handled by LogoutDialogListener, which is given this view.
        switchAccountDialog.setLister(new LogoutDialogListener(this));
        switchAccountDialog.setArguments(NormalDialog.getBundleCenter("切换账号", "确定切换账号？", "取消", "确定", false, false));
        if (!switchAccountDialog.isAdded()){
            ((Activity) mContext).getFragmentManager().beginTransaction().add(switchAccountDialog, "SwitchAccountShow").commitAllowingStateLoss();
        }
    }

    private void showDefaultLoginDialog(boolean status,String username,int position){
        // The flag is set before the dialog is created or added, so it holds even if the dialog
        // was already showing.
        loginDialogShown = true;
        if (defaultLoginDialog == null){
            defaultLoginDialog = new DeafaultLoginDialog();
        }
        // The listener carries status, username and position for DefaultLoginListener.sure. Unlike
        // the other dialogs, this one gets no arguments bundle.
        defaultLoginDialog.setLister(new DefaultLoginListener(this,status,username,position));
        if (!defaultLoginDialog.isAdded()){
            // Uses mActivity, while the other dialogs cast mContext to Activity.
            mActivity.getFragmentManager().beginTransaction().add(defaultLoginDialog, "DeafaultLoginDialog").commitAllowingStateLoss();
        }
    }

    /**
     * true shows only the empty text; false shows only the list.
     */
    private void setEmptyVisible(boolean show){
        if (!show){
            recyclerView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }else {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }
}
