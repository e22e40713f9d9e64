/*
 * Hosts a WeChat payment page in a WebView and then settles the order result. The constructor
 * keeps the fragment, page URL, trade number and product bean. initData loads the URL and hands
 * any non-web link to the system so another app can open it. Tapping back or confirm either
 * reports a cancel locally or asks OrderStatusPresenterImpl for the order status.
 * checkOrderStatusSuccess turns that status into a PayBackBean, sends it to
 * SdkManager.mPayCallLister, closes the page and shows the small floating view again.
 */
package com.brarolin.sdk.mvp.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.PayBackBean;
import com.brarolin.sdk.fragment.WxPayResultFragment;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.OrderStatusContract;
import com.brarolin.sdk.mvp.presenter.OrderStatusPresenterImpl;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.EventReporter;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PayStatus;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.ThirdSdkReport;
import com.brarolin.sdk.utils.UMUtils;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.utils.floatview.SmallViewIm;

import java.util.HashMap;
import java.util.Map;

public class WxPayResultView extends BaseView implements View.OnClickListener, OrderStatusContract.OrderStatusView {
    /**
     * Used to start external apps, so their result returns to this fragment under request code
     * 1001.
     */
    WxPayResultFragment mFragment;
    private ImageView mTopReturn;
    private TextView mContentTitle;
    private TextView mSureTxt;
    private WebView mWebView;

    private OrderStatusPresenterImpl mPresenter;

    /**
     * 订单号
     */
    private String mTradeNo;
    /**
     * 请求链接
     */
    private String mUrlStr;
    /**
     * May be null; the money and tracking fields are then left unset or empty.
     */
    private FloatBean.PayBean mBean;


    public WxPayResultView(WxPayResultFragment fragment, Context context, String urlStr, String tradeNo, FloatBean.PayBean bean) {
        super(context);
        mFragment = fragment;
        mUrlStr = urlStr;
        mTradeNo = tradeNo;
        mBean = bean;
    }

    @Override
    public void initView() {
        mTopReturn = MResourceUtils.getView(mView, "top_return");
        mContentTitle = MResourceUtils.getView(mView, "view_title");
        mSureTxt = MResourceUtils.getView(mView, "sure_txt");
        mWebView = MResourceUtils.getView(mView, "webview");

        mTopReturn.setOnClickListener(this);
        mSureTxt.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mContentTitle.setText("微信支付");

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setAppCacheEnabled(false);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {//证书校验失败时不继续加载
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //启动app
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // Set before launching so the SDK treats the switch to another app as
                    // backgrounding. It is reset when no activity can handle the link, since
                    // nothing left the foreground.
                    SdkConstants.isBackgrounded = true;//后台
                    try {
                        mFragment.startActivityForResult(intent, 1001);
                    } catch (ActivityNotFoundException e) {
                        SdkConstants.isBackgrounded = false;
                    }
                    return true;
                }
                return false;
            }
        });
        Map<String, String> header = new HashMap<>();
        header.put("Referer", "http://sdk.paysdk.example");
        // The extra headers apply to this load call only.
        mWebView.loadUrl(mUrlStr, header);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // Throws ClassCastException for any other presenter type. mPresenter stays null until this
        // runs, and onClick relies on it.
        mPresenter = (OrderStatusPresenterImpl) presenter;
    }


    @Override
    public void onClick(View v) {
        if (!CommUtils.isFastClick()) return;
        if (v.getId() == mTopReturn.getId() || v.getId() == mSureTxt.getId()) {
            // The local cancel path runs only when both the user id and the trade number are
            // empty. If either is present, the server is queried, even with an empty user id.
            if (TextUtils.isEmpty(CommUtils.getUserId()) && TextUtils.isEmpty(mTradeNo)) {
                PayBackBean payBackBean = new PayBackBean();
                if (mBean != null) {
                    payBackBean.setMoney(mBean.getOriginalPrice() + "");
                }
                payBackBean.setStatus(PayStatus.NO_STATUS);
                payBackBean.setMsg("取消支付");
                if (SdkManager.mPayCallLister != null) {
                    SdkManager.mPayCallLister.payBackResult(payBackBean);
                }
                // Removes the current page and brings back the small floating view, the same
                // ending as checkOrderStatusSuccess.
                PageOperaIm.getInstance().remove();
                SmallViewIm.getInstance().show();
            } else {
                mPresenter.checkOrderStatus(CommUtils.getUserId(), mTradeNo);
            }
        }
    }

    @Override
    public void checkOrderStatusSuccess(int status) {
        PayBackBean payBackBean = new PayBackBean();
        if (mBean != null) {
            payBackBean.setMoney(mBean.getOriginalPrice() + "");
        }
        // Status 0 maps to cancel, 1 to success with tracking, and 2 to failure. Any other value
        // leaves status and message unset, so no toast is shown, but the callback and page close
        // still happen.
        if (status == 0) {
            payBackBean.setStatus(PayStatus.NO_STATUS);
            payBackBean.setMsg("取消支付");
        } else if (status == 1) {
            // Tracking runs before the callback, and only for status 1.
            maiDian();
            payBackBean.setStatus(PayStatus.SUCCESS);
            payBackBean.setMsg("支付成功");
        } else if (status == 2) {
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
     * 支付成功打点日志
     */
    private void maiDian() {
        // Each value starts as an empty string and is appended to, so a null loginUser or mBean
        // leaves the matching fields empty rather than null.
        String name = "";
        if (SdkConstants.loginUser != null) {
            name += SdkConstants.loginUser.getUsername();
        }
        String money = "";
        String productName = "";
        String gameRoleId = "";
        String gameServerId = "";
        if (mBean != null) {
            money += mBean.getOriginalPrice();
            productName += mBean.getProductName();
            gameRoleId += mBean.getRoleId();
            gameServerId += mBean.getServerId();
        }

        //友盟
        UMUtils.payMaiDian(mContext, name, CommUtils.getChannelId(), CommUtils.getDeviceId(), "微信",
                money, productName, gameRoleId, gameServerId, mTradeNo); //普通支付
        // The regular payment event above and this first-payment event receive identical arguments
        // on every successful order.
        UMUtils.firstPayMaiDian(mContext, name, CommUtils.getChannelId(), CommUtils.getDeviceId(), "微信",
                money, productName, gameRoleId, gameServerId, mTradeNo); //首次支付
        // Passes an empty first argument and the ¥ currency symbol alongside the product name,
        // trade number and amount.
        ThirdSdkReport.dyPayReport("", productName, mTradeNo, "微信", "¥", money);

        ThirdSdkReport.ksPay(money);//快手上报

        // The amount goes to EventReporter as a string; it is empty when mBean was null.
        EventReporter.reportEvent(mContext, EventReporter.EVENT_PAY, "" + money);
    }
}
