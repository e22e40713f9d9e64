/*
 * Presents a pageable list of coupons to pick for a payment and hands the choice back to the
 * payment screen below it. initView finds the widgets, and initData wires the adapter and a
 * refresh layout whose CouponRefreshListener calls the presenter. Results come back through
 * showCouponPartList, which merges pages and flags the item whose id equals the preselected id.
 * Picking an item, or tapping the no-use text, takes the second entry from the top of the shared
 * fragment stack, passes the coupon or null to the PayFragment found there, and shows the pay
 * page.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brarolin.sdk.adapter.YhqPartAdapter;
import com.brarolin.sdk.bean.YhqBean;
import com.brarolin.sdk.bean.YhqPartBean;
import com.brarolin.sdk.fragment.PayFragment;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.CouponPartListContract;
import com.brarolin.sdk.mvp.presenter.YhqRecordPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.brarolin.sdk.utils.shangla.Footer.LoadingView;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;
import com.brarolin.sdk.utils.shangla.header.SinaRefreshView;

import java.util.ArrayList;

public class CouponSelectView extends BaseView implements View.OnClickListener, YhqPartAdapter.BtnLister, CouponPartListContract.CouponPartListView{

    private TextView emptyText,noUseText;
    private RecyclerView recyclerView;
    private YhqPartAdapter adapter;
    /**
     * Package-private, like presenter, page, mode and amount, so CouponRefreshListener can read
     * and update them.
     */
    TwinklingRefreshLayout refreshLayout;
    YhqRecordPresenter presenter;
    /**
     * Id of the coupon already chosen, compared with every item id on each delivery to set the
     * selected flag.
     */
    private String selectedId;
    /**
     * page is the next page that load-more asks for; mode 0 selects the "normal" type and also
     * passes empty=true to the adapter.
     */
    int page = 1,mode;
    String amount;
    /**
     * A single list instance is shared with the adapter and refilled in place across pages.
     */
    private ArrayList<YhqPartBean.Item> items = new ArrayList<>();

    public CouponSelectView(Context context, int mode, String amount, String selectedId) {
        super(context);
        this.mode = mode;
        this.amount = amount;
        this.selectedId = selectedId;
    }

    @Override
    public void initData() {
        emptyText.setText("暂无优惠券");
        boolean empty = false;
        if (mode==0){
            empty = true;
        }
        // The adapter receives the same items instance that showCouponPartList later fills and
        // passes again through setData.
        adapter = new YhqPartAdapter(mContext,items,this,empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        refreshLayout.setHeaderView(new SinaRefreshView(mContext));
        refreshLayout.setBottomView(new LoadingView(mContext));
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new CouponRefreshListener(this));
    }

    @Override
    public void itemClick(YhqPartBean.Item item) {

        // When isFastClick reports false, the tap is dropped.
        if (!CommUtils.isFastClick()){

            return;
        }
        // Takes the entry just below the top of the stack, the screen beneath this one, so the
        // stack must hold at least two entries here.
        BaseFragment baseFragment = SdkConstants.fragmentStack.get(SdkConstants.fragmentStack.size() - 2);
        if (baseFragment instanceof PayFragment){

            YhqBean yhqBean = new YhqBean();
            // A null item still sends an empty bean, not null, which onClick reserves for no
            // coupon.
            if (item!=null){
                // An item without an id leaves the bean's id unset, but the money is still copied.
                if (!TextUtils.isEmpty(item.getId())){

                    yhqBean.setId(item.getId());
                }
                // Money is parsed as a double and formatted to two decimals, so "5" becomes
                // "5.00"; a non-numeric string throws NumberFormatException.
                yhqBean.setMoney(String.format("%.2f",Double.valueOf(item.getMoney())));
            }
            ((PayFragment)baseFragment).onVoucherSelected(yhqBean);
            PageOperaIm.getInstance().showView(PageType.PAY_PAGE,true,null,null, 5);
        } else{

            showToast("出现错误，请稍后重试");
        }
    }

    @Override
    public void initView() {

        refreshLayout = MResourceUtils.getView(mView,"refreshLayout");
        recyclerView = MResourceUtils.getView(mView,"recyclerview");
        emptyText = MResourceUtils.getView(mView,"empty_txt");
        noUseText = MResourceUtils.getView(mView,"txt_nouse");
        // Only the no-use text uses this view as its click listener, and onClick matches it by id.
        noUseText.setOnClickListener(this);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {

        this.presenter = (YhqRecordPresenter) presenter;
    }

    @Override
    public void onClick(View v) {

        if (v.getId()==noUseText.getId()){

            if (!CommUtils.isFastClick()){

                return;
            }
            // Guards the index below, because with fewer than two fragments there is no screen
            // beneath to report to.
            if (SdkConstants.fragmentStack.size()<2){

                showToast("出现错误，请稍后重试");
                return;
            }
            BaseFragment baseFragment = SdkConstants.fragmentStack.get(SdkConstants.fragmentStack.size() - 2);
            // Passing null to onVoucherSelected tells the pay screen that no coupon is used.
            if (baseFragment instanceof PayFragment){

                ((PayFragment)baseFragment).onVoucherSelected(null);
                PageOperaIm.getInstance().showView(PageType.PAY_PAGE,true,null,null, 5);
            }else {

                showToast("出现错误，请稍后重试");
            }
        }
    }

    @Override
    public void showCouponPartList(ArrayList<YhqPartBean.Item> itemArrayList, int pageNum) {

        // A pageNum of 1 replaces the list; other pages append, and page becomes pageNum+1 only when
        // results arrived.
        if(pageNum==1){
            items.clear();
        }

        if (itemArrayList!=null&&itemArrayList.size()>0){

            items.addAll(itemArrayList);
            page = pageNum + 1;
        }

        // Visibility follows the accumulated list, so an empty later page keeps earlier items
        // shown, while an empty first page shows the empty text.
        if (items.size()>0){

            refreshLayout.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        } else {

            refreshLayout.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }

        // Flags are recomputed over the whole list on every delivery. Only items whose id equals
        // selectedId are marked, and a null selectedId marks none because equals(null) is false.
        for (int i=0;i<items.size();i++){

            YhqPartBean.Item item = items.get(i);
            if (item!=null&&!TextUtils.isEmpty(item.getId())&&item.getId().equals(selectedId)){

                items.get(i).setSlect(true);
            } else {

                items.get(i).setSlect(false);
            }
        }

        adapter.setData(items);
    }

    public void refresh() {

        // Public entry point for reloading the list by starting the refresh layout's refresh.
        refreshLayout.startRefresh();
    }
}
