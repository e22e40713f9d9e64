/*
 * Shows a payment screen that starts an Alipay or UnionPay payment, chosen by a pay-type code, and
 * then checks the order with the server when the user taps return or confirm. The constructor
 * stores the pay type, trade number, pay string and product bean. initView binds the widgets, and
 * initData then launches the payment, so the widgets must already be bound. setPresenter supplies
 * a CheckOrderPresenter, which answers in checkOrderStatusSuccess. That method maps the status
 * code to a PayBackBean, reports a success to the tracking SDKs, hands the bean to the global pay
 * listener and closes the page back to the small floating view.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.PayBackBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.CheckOrderContract;
import com.brarolin.sdk.mvp.presenter.CheckOrderPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.EventReporter;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PayStatus;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.ThirdSdkReport;
import com.brarolin.sdk.utils.ThreadPoolManager;
import com.brarolin.sdk.utils.network.ApiUrls;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.utils.floatview.SmallViewIm;
import com.unionpay.UPPayAssistEx;

public class MyPayResultView extends BaseView implements View.OnClickListener, CheckOrderContract.OrderStatusView {

    private TextView mContentTitle, mSureTxt, mDesTxt;
    private ImageView mTopReturn;
    private String mPayType;
    String mPayNeed;
    private CheckOrderPresenter mPresenter;
    /**
     * Channel label passed to the purchase report in maiDian; it stays empty unless initData
     * recognises the pay type.
     */
    private String mMainDianPayWay = "";
    private String mTradeNo;
    /**
     * Product data, possibly null; when null, the result bean carries no money and maiDian reports
     * empty money and product strings.
     */
    private FloatBean.PayBean mBean;

    public MyPayResultView(Context context, String payType, String tradeNo, String payNeed, FloatBean.PayBean bean) {
        super(context);
        this.mBean = bean;
        mPayType = payType;
        mTradeNo = tradeNo;
        mPayNeed = payNeed;
    }

    @Override
    public void initView() {
        mTopReturn = MResourceUtils.getView(mView, "top_return");
        mContentTitle = MResourceUtils.getView(mView, "view_title");
        mSureTxt = MResourceUtils.getView(mView, "sure_txt");
        mDesTxt = MResourceUtils.getView(mView, "des_txt");

        mTopReturn.setOnClickListener(this);
        mSureTxt.setOnClickListener(this);
        mContentTitle.setText("支付");
        mDesTxt.setText("请进行支付");
    }

    @Override
    public void initData() {
        // An empty pay type stops here, so mMainDianPayWay stays empty and no payment starts.
        if (TextUtils.isEmpty(mPayType)) {
            showToast("获取支付方式失败，请返回重试");
            return;
        }

        // Codes other than "zfb" and "yl" match neither branch, so the titles keep the defaults
        // set in initView and no payment starts.
        if (mPayType.equals("zfb")) {
            mMainDianPayWay = "支付宝";
            mContentTitle.setText("支付宝支付");
            mDesTxt.setText("请在支付宝中进行支付");

            if (TextUtils.isEmpty(mPayNeed)) {
                showToast("获取支付信息失败，请稍后重试");
                return;
            }
            try {
                // Alipay's payV2 blocks until the payment ends, so it runs on a pool thread rather
                // than the UI thread; its return value is ignored, and the outcome is learned
                // later through the order check.
                ThreadPoolManager.getInstance().addTask(new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(mActivity);
                        String payNeed = "";
                        if (mPayNeed != null) {
                            payNeed = mPayNeed;
                        }
                        alipay.payV2(payNeed, true);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                showToast("支付失败" + e);
            }
        } else if (mPayType.equals("yl")) {
            mMainDianPayWay = "银联";
            mContentTitle.setText("银联支付");
            mDesTxt.setText("请在银联中进行支付");

            if (TextUtils.isEmpty(mPayNeed)) {
                showToast("获取支付信息失败，请稍后重试");
                return;
            }
            // UnionPay mode: "01" test environment, "00" production
            String payMode = ApiUrls.isDebug ? "01" : "00";
            // Unlike the Alipay branch, UnionPay is started directly on the calling thread with
            // the raw pay string.
            UPPayAssistEx.startPay(mContext, null, null, mPayNeed, payMode);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps rejected by CommUtils.isFastClick are ignored, which keeps rapid repeated taps from
        // sending several status checks.
        if (!CommUtils.isFastClick()) {
            return;
        }
        if (v.getId() == mTopReturn.getId() || v.getId() == mSureTxt.getId()) {
            // Either a user id or a trade number is enough to query the server; only when both are
            // empty is the payment treated as cancelled locally, without a server call.
            if (!TextUtils.isEmpty(CommUtils.getUserId()) || !TextUtils.isEmpty(mTradeNo)) {
                mPresenter.checkOrderStatus(CommUtils.getUserId(), mTradeNo);
            } else {
                PayBackBean payBackBean = new PayBackBean();
                if (mBean != null) {
                    payBackBean.setMoney(mBean.getOriginalPrice() + "");
                }
                payBackBean.setStatus(PayStatus.NO_STATUS);
                payBackBean.setMsg("取消支付");
                if (SdkManager.mPayCallLister != null) {
                    SdkManager.mPayCallLister.payBackResult(payBackBean);
                }
                // Closes this page and then brings back the small floating view;
                // checkOrderStatusSuccess ends with the same pair.
                PageOperaIm.getInstance().remove();
                SmallViewIm.getInstance().show();
            }

        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.mPresenter = (CheckOrderPresenter) presenter;
    }


    /**
     * Code 0 means cancelled, 1 success and 2 failed; any other code leaves the status and message
     * unset, so no toast appears, but the listener still receives the bean and the page still
     * closes.
     */
    @Override
    public void checkOrderStatusSuccess(int code) {
        PayBackBean payBackBean = new PayBackBean();
        if (mBean != null) {
            payBackBean.setMoney(mBean.getOriginalPrice() + "");
        }
        if (code == 0) {
            payBackBean.setStatus(PayStatus.NO_STATUS);
            payBackBean.setMsg("取消支付");
        } else if (code == 1) {
            // Only a successful payment is reported to the analytics SDKs.
            maiDian();
            payBackBean.setStatus(PayStatus.SUCCESS);
            payBackBean.setMsg("支付成功");
        } else if (code == 2) {
            payBackBean.setStatus(PayStatus.FAIL);
            payBackBean.setMsg("支付失败");
        }
        if (!TextUtils.isEmpty(payBackBean.getMsg())) {
            showToast(payBackBean.getMsg());
        }
        if (SdkManager.mPayCallLister != null) {
            SdkManager.mPayCallLister.payBackResult(payBackBean);
        }
        PageOperaIm.getInstance().remove();
        SmallViewIm.getInstance().show();
    }


    /**
     * Sends a paid-order event to the tracking SDKs; for example, a bean with original price 6 and
     * product name X sends money "6", and X travels in the local named currency.
     */
    private void maiDian() {
        String money = "", currency = "";
        if (mBean != null) {
            money = "" + mBean.getOriginalPrice();
            currency = "" + mBean.getProductName();
        }
        ThirdSdkReport.dyPayReport("", currency, mTradeNo, mMainDianPayWay, "¥", money);
        ThirdSdkReport.ksPay(money);
        EventReporter.reportEvent(mContext, EventReporter.EVENT_PAY, money + "");
    }


}
