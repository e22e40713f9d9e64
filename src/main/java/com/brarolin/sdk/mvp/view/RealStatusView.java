/*
 * Shows the result of real-name review for the current user. initData hides the action button and
 * asks the RealNamePresenter for the status by user id. showRealStatus stores the returned bean
 * and fills the name, the ID text, an icon and a label for status 1, 2 or 3, revealing the action
 * button only on 3. The stored bean then decides where back leads when the page was reached from
 * login.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.bean.FloatSerBean;
import com.brarolin.sdk.bean.RealStatusBean;
import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.RealStatusContract;
import com.brarolin.sdk.mvp.presenter.RealNamePresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

public class RealStatusView extends BaseView implements View.OnClickListener, RealStatusContract.RealStatusView {

    private ImageView returnImg;
    private ImageView resultImg;
    private TextView statusTxt;
    private TextView realNameTxt;
    private TextView idCardTxt;
    private TextView actionBtn;
    private TextView titleTxt;

    private RealNamePresenter presenter;

    private boolean fromLogin;
    private RealStatusBean statusBean;
    private XiaoHaoBean.Item item;
    public RealStatusView(Context context,XiaoHaoBean.Item item,boolean fromLogin){
        super(context);
        this.item = item;
        this.fromLogin = fromLogin;
    }

    @Override
    public void initView() {
        returnImg = MResourceUtils.getView(mView,"top_return");
        titleTxt = MResourceUtils.getView(mView,"view_title");
        resultImg = MResourceUtils.getView(mView,"result_img");
        statusTxt = MResourceUtils.getView(mView,"txt_status");
        realNameTxt = MResourceUtils.getView(mView,"txt_real_name");
        idCardTxt = MResourceUtils.getView(mView,"txt_id_card");
        actionBtn = MResourceUtils.getView(mView,"btn");

        actionBtn.setOnClickListener(this);
        returnImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are handled only when isFastClick returns true.
        if (!CommUtils.isFastClick()){ return;}
        if (v.getId() == returnImg.getId()){
            if (fromLogin){
                // Status 1 or 2 lets login continue with the item. A null bean, because no status
                // has arrived yet or none was returned, or any other status such as 3, logs out
                // instead.
                if ((statusBean != null) && (statusBean.getStatus()==1 || statusBean.getStatus()==2)) {
                    CommUtils.loginNextOperate(mContext, item);
                } else {
                    SdkManager.getInstance().loginOut(false);
                }
            }else {
                FloatSerBean serBean = new FloatSerBean();
                serBean.setXiaoHaoBean(item);
                // Outside the login flow, back returns to the SELECT_XIAOHAO page without
                // arguments.
                PageOperaIm.getInstance().showView(PageType.SELECT_XIAOHAO, true, null, null, 5);
            }
        }else if (v.getId() == actionBtn.getId()){
            FloatSerBean serBean = new FloatSerBean();
            serBean.setXiaoHaoBean(item);
            // The action button, shown only after status 3, reopens the form with the item wrapped
            // in a FloatSerBean.
            PageOperaIm.getInstance().showView(PageType.REAL_NAME_PAGE,false,null,serBean, 1);
        }
    }

    @Override
    public void initData() {
        // Starts hidden on every initData and becomes visible only when showRealStatus sees status
        // 3.
        actionBtn.setVisibility(View.GONE);
        titleTxt.setText("实名认证");
        if (!TextUtils.isEmpty(CommUtils.getUserId())){
            // With no user id no request is made, so statusBean stays null and back from login
            // logs out.
            presenter.getRealStatus(CommUtils.getUserId());
        }else {
            showToast("获取用户信息失败，请稍后重试");
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (RealNamePresenter) presenter;
    }

    @Override
    public void showRealStatus(RealStatusBean realStatusBean) {
        // Stored even when null, so a null result clears any earlier status for the back-button
        // check.
        this.statusBean = realStatusBean;
        if (realStatusBean != null){
            // A null or empty name shows as blank text.
            realNameTxt.setText(TextUtils.isEmpty(realStatusBean.getRealname())?"":realStatusBean.getRealname());
            idCardTxt.setText(CommUtils.cardIdOperate(realStatusBean.getId_card()));
            // A status other than 1, 2 or 3 leaves the icon, label and button as they were.
            if (realStatusBean.getStatus() == 1){//通过
                resultImg.setImageResource(MResourceUtils.getDrawableId(mContext,"shiming_1"));
                statusTxt.setText("审核成功");
                statusTxt.setTextColor(MResourceUtils.getColor(mContext,"color_success"));
            }else if (realStatusBean.getStatus() == 2){//审核中
                resultImg.setImageResource(MResourceUtils.getDrawableId(mContext,"shiming_2"));
                statusTxt.setText("审核中");
                statusTxt.setTextColor(MResourceUtils.getColor(mContext,"color_ing"));
            }else if (realStatusBean.getStatus() == 3){//审核不通过
                resultImg.setImageResource(MResourceUtils.getDrawableId(mContext,"shiming_3"));
                statusTxt.setText("审核失败");
                statusTxt.setTextColor(MResourceUtils.getColor(mContext,"color_fail"));
                actionBtn.setVisibility(View.VISIBLE);
            }

        }
    }
}
