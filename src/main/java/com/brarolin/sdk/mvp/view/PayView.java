/*
 * Shows a payment page for one order: product name, original price, the amount due, five
 * selectable pay ways and a coupon row. The selected way lives in mOldPayWay and the coupon in
 * mYhqBean, and the amount-due text is recomputed whenever either changes. Pressing the next
 * button validates, asks for confirmation on the ptb and djq ways, then calls the presenter's
 * xiaDan; the presenter answers through xiaDanSuccess, which opens a result page or, for ptb and
 * djq, requests the order status. checkOrderStatusSuccess and the return button report a
 * PayBackBean to SdkManager.mPayCallLister, then remove the page and show the small floating view.
 * initData uses the views found by initView and the presenter set by setPresenter, so both must
 * run first.
 */
package com.brarolin.sdk.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.PayBackBean;
import com.brarolin.sdk.bean.PtbDjqBean;
import com.brarolin.sdk.bean.XiaDanBean;
import com.brarolin.sdk.bean.YhqBean;
import com.brarolin.sdk.dialog.NormalDialog;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.PayContract.PayContractView;
import com.brarolin.sdk.mvp.presenter.OrderPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.EventReporter;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.PayStatus;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.ThirdSdkReport;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.utils.floatview.SmallViewIm;

public class PayView extends BaseView implements View.OnClickListener, PayContractView {

    private ImageView mTopReturn, mZfbImg, mWxImg, mPtbImg, mDjqImg, mYlImg;
    private TextView mZfbTxt, mWxTxt, mPtbTxt, mDjqTxt, mYlTxt;
    private TextView mDaoJuTxt, mMoneyTxt, mNeedPayTxt, mContentTitle;
    private TextView mPtbYueTxt, mDjqYueTxt, mPtbNameTxt, mDanWeiTxt;
    private TextView mYhqTxt;
    private TextView mNext;
    private RelativeLayout mZfbRel, mWxRel, mPtbRel, mDjqRel, mYlRel, mYhqRel;
    /**
     * These codes are sent to the presenter as the pay way and compared against payType in the
     * callbacks, so their text must match on both sides.
     */
    public static final String PAYWAY_ZFB = "zfb";
    private static final String PAYWAY_WX = "wx";
    private static final String PAYWAY_PTB = "ptb";
    private static final String PAYWAY_DJQ = "djq";
    public static final String PAYWAY_YL = "yl";
    /**
     * Holds the currently selected way; setPayWayStatus reads it as the previous way and
     * overwrites it only at its end.
     */
    private String mOldPayWay = PAYWAY_ZFB;
    /**
     * Cleared at the start of each order request, then set from the returned trade number and
     * passed to result pages, the status check and maiDian.
     */
    private String mOrderNo;
    private FloatBean.PayBean mPayBean;
    private OrderPresenter mPresenter;
    /**
     * Set only by getDefaultDjqSuccess here and may be null; a coupon counts only when both its id
     * and its money are non-empty.
     */
    private YhqBean mYhqBean;

    /**
     * Created once and reused for every ptb or djq confirmation.
     */
    NormalDialog mNormalDialog;

    public PayView(Context context, FloatBean.PayBean args) {
        super(context);
        mPayBean = args;
    }

    @Override
    public void initData() {
        mContentTitle.setText("支付");
        // Without a pay bean the product and price texts keep whatever the layout shows.
        if (mPayBean != null) {
            mDaoJuTxt.setText(mPayBean.getProductName() == null ? "" : mPayBean.getProductName());
            mMoneyTxt.setText(mPayBean.getOriginalPrice() == null ? "￥0.00" : "￥" + mPayBean.getOriginalPrice());
            mNeedPayTxt.setText(mPayBean.getOriginalPrice() == null ? "0.00" : mPayBean.getOriginalPrice());
            // Asks for a default coupon for this price, "0" when the price is missing; the answer
            // arrives in getDefaultDjqSuccess.
            mPresenter.getDefaultDjq(mPayBean.getOriginalPrice() == null ? "0" : mPayBean.getOriginalPrice());
        }
        // Balance query runs even without a pay bean; its result arrives in checkPtbAndDjqSuccess.
        mPresenter.checkPtbAndDjq();
    }

    @Override
    public void initView() {
        mNext = MResourceUtils.getView(mView, "btn");
        mTopReturn = MResourceUtils.getView(mView, "top_return");
        mContentTitle = MResourceUtils.getView(mView, "view_title");
        mZfbRel = MResourceUtils.getView(mView, "zfb_rel");
        mWxRel = MResourceUtils.getView(mView, "wx_rel");
        mPtbRel = MResourceUtils.getView(mView, "ptb_rel");
        mDjqRel = MResourceUtils.getView(mView, "djq_rel");
        mYlRel = MResourceUtils.getView(mView, "yl_rel");
        mYhqRel = MResourceUtils.getView(mView, "yhq_rel");

        mZfbTxt = MResourceUtils.getView(mView, "zfb_txt");
        mZfbImg = MResourceUtils.getView(mView, "zfb_select_img");

        mWxTxt = MResourceUtils.getView(mView, "wx_txt");
        mWxImg = MResourceUtils.getView(mView, "wx_select_img");

        mPtbTxt = MResourceUtils.getView(mView, "ptb_txt");
        mPtbImg = MResourceUtils.getView(mView, "ptb_select_img");

        mDjqTxt = MResourceUtils.getView(mView, "djq_txt");
        mDjqImg = MResourceUtils.getView(mView, "djq_select_img");

        mYlTxt = MResourceUtils.getView(mView, "yl_txt");
        mYlImg = MResourceUtils.getView(mView, "yl_select_img");

        mDaoJuTxt = MResourceUtils.getView(mView, "daoju_name");
        mMoneyTxt = MResourceUtils.getView(mView, "money_txt");
        mNeedPayTxt = MResourceUtils.getView(mView, "need_money_txt");
        mPtbYueTxt = MResourceUtils.getView(mView, "ptb_yue");
        mDjqYueTxt = MResourceUtils.getView(mView, "djq_yue");
        mPtbNameTxt = MResourceUtils.getView(mView, "ptb_name");
        mDanWeiTxt = MResourceUtils.getView(mView, "danwei");
        mYhqTxt = MResourceUtils.getView(mView, "yhq_txt");

        // All clicks go to onClick, which tells the views apart by comparing ids.
        mNext.setOnClickListener(this);
        mTopReturn.setOnClickListener(this);
        mZfbRel.setOnClickListener(this);
        mWxRel.setOnClickListener(this);
        mPtbRel.setOnClickListener(this);
        mDjqRel.setOnClickListener(this);
        mYlRel.setOnClickListener(this);
        mYhqRel.setOnClickListener(this);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // Any presenter that is not an OrderPresenter throws ClassCastException here.
        mPresenter = (OrderPresenter) presenter;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == mTopReturn.getId()) {
            // Continues only when isFastClick returns true, so rapid repeated taps are dropped.
            if (!CommUtils.isFastClick()) {
                return;
            }
            //返回到悬浮窗
            SmallViewIm.getInstance().show();
            PageOperaIm.getInstance().remove();
            // Leaving the page is reported to the caller as a cancelled payment. With a null price
            // the concatenation gives the text "null".
            PayBackBean payBackBean = new PayBackBean();
            if (mPayBean != null) {
                payBackBean.setMoney("" + mPayBean.getOriginalPrice());
            }
            payBackBean.setStatus(PayStatus.NO_STATUS);
            payBackBean.setMsg("取消支付");
            if (SdkManager.mPayCallLister != null) {
                SdkManager.mPayCallLister.payBackResult(payBackBean);
            }

        } else if (v.getId() == mNext.getId()) {
            if (!CommUtils.isFastClick()) {
                return;
            }
            //下单
            xiaDanClick();

        } else if (v.getId() == mZfbRel.getId()) {
            setPayWayStatus(PAYWAY_ZFB);
        } else if (v.getId() == mWxRel.getId()) {
            setPayWayStatus(PAYWAY_WX);
        } else if (v.getId() == mPtbRel.getId()) {
            setPayWayStatus(PAYWAY_PTB);
        } else if (v.getId() == mDjqRel.getId()) {
            setPayWayStatus(PAYWAY_DJQ);
        } else if (v.getId() == mYlRel.getId()) {
            setPayWayStatus(PAYWAY_YL);
        } else if (v.getId() == mYhqRel.getId()) {
            FloatBean floatBean = new FloatBean();
            // The coupon page gets the price, "0" without a pay bean, and the current coupon id,
            // "" when none is chosen.
            floatBean.setPara1(mPayBean != null ? mPayBean.getOriginalPrice() : "0");
            floatBean.setPara2(mYhqBean != null ? mYhqBean.getId() : "");
            PageOperaIm.getInstance().showView(PageType.YOUHUIQUAN_PAGE, false, floatBean, null, 4);
        }
    }

    /**
     * 支付结果检查
     */
    @Override
    public void checkOrderStatusSuccess(int result, String payType) {
        // result 0 reports cancel, 1 success, 2 failure; any other value leaves status and message
        // unset, so no toast is shown but the callback still gets the bean.
        PayBackBean payBackBean = new PayBackBean();
        if (mPayBean != null) {
            payBackBean.setMoney("" + mPayBean.getOriginalPrice());
        }
        if (result == 0) {
            payBackBean.setStatus(PayStatus.NO_STATUS);
            payBackBean.setMsg("取消支付");
        } else if (result == 1) {
            // Tracking runs only for a successful payment.
            maiDian(payType);
            payBackBean.setStatus(PayStatus.SUCCESS);
            payBackBean.setMsg("支付成功");
        } else if (result == 2) {
            payBackBean.setStatus(PayStatus.FAIL);
            payBackBean.setMsg("支付失败");
        }
        if (!TextUtils.isEmpty(payBackBean.getMsg())) {
            showToast(payBackBean.getMsg());
        }
        if (SdkManager.mPayCallLister != null) {
            SdkManager.mPayCallLister.payBackResult(payBackBean);
        }
        //跳转到悬浮窗
        PageOperaIm.getInstance().remove();
        SmallViewIm.getInstance().show();
    }


    /**
     * 下单请求接口
     */
    final void xiaDan() {
        // Clearing first keeps a trade number from an earlier order from being reused.
        mOrderNo = "";
        String yhqId = "";
        // 代金券支付不使用优惠券
        if (!mOldPayWay.equals(PAYWAY_DJQ)) {
            // The coupon id is sent only when non-empty, so an id-less coupon orders at full
            // price.
            if (mYhqBean != null && !TextUtils.isEmpty(mYhqBean.getId())) {
                yhqId = mYhqBean.getId();
            }
        }

        // Needs a non-null mPayBean; xiaDanClick checks that before any path reaches here.
        mPresenter.xiaDan(mPayBean.getUserId(), mOldPayWay, mPayBean.getRoleId(), mPayBean.getServerId(),
                mPayBean.getAltAccount(), mPayBean.getProductName(), mPayBean.getProductDesc(),
                mPayBean.getOriginalPrice(), "1", mPayBean.getOriginalPrice(), mPayBean.getAttach(), yhqId);
    }

    /**
     * 下单成功回调
     */
    @Override
    public void xiaDanSuccess(XiaDanBean xiaDanBean, String payType) {
        // A null response only shows a toast; no callback is made and the page stays open.
        if (xiaDanBean == null) {
            showToast("获取订单失败，请稍后重试");
            return;
        }
        // A missing trade number becomes "", which the ptb and djq branch below tests.
        mOrderNo = xiaDanBean.getTradeNo() == null ? "" : xiaDanBean.getTradeNo();
        if (payType.equals(PAYWAY_ZFB)) {//支付宝
            if (TextUtils.isEmpty(xiaDanBean.getAliPay())) {
                showToast("获取订单失败，请稍后重试");
                return;
            }
            // The order is reported only once a pay string is present, just before the result page
            // opens.
            ThirdSdkReport.ksXiaDan("" + mPayBean.getOriginalPrice());

            //支付
            FloatBean floatBean = new FloatBean();
            floatBean.setPayBean(mPayBean);//支付信息
            floatBean.setPara1(payType);//支付方式
            floatBean.setPara2(mOrderNo);//订单号
            // The pay string travels in para4, with the pay way in para1 and the order number in
            // para2.
            floatBean.setPara4(xiaDanBean.getAliPay());
            //跳转到支付结果界面
            PageOperaIm.getInstance().showView(PageType.MY_PAY_RESULT_PAGE, false, floatBean, null, 3);

        } else if (payType.equals(PAYWAY_WX)) {//微信
            if (TextUtils.isEmpty(xiaDanBean.getWeChatPay())) {
                showToast("获取微信支付信息失败，请稍后重试");
                return;
            }
            ThirdSdkReport.ksXiaDan("" + mPayBean.getOriginalPrice());
            FloatBean floatBean = new FloatBean();
            floatBean.setPayBean(mPayBean);//支付信息
            // Unlike the zfb and yl branches, the pay string goes in para1 and no pay way is set.
            floatBean.setPara1(xiaDanBean.getWeChatPay());
            floatBean.setPara2(mOrderNo);//订单号
            //跳转到微信界面
            PageOperaIm.getInstance().showView(PageType.WX_PAY_RESULT_PAGE, false, floatBean, null, 3);
        } else if (payType.equals(PAYWAY_PTB) || payType.equals(PAYWAY_DJQ)) {//平台币、代金券
            //平台币支付是否成功状态检查
            if (!TextUtils.isEmpty(CommUtils.getUserId()) || !TextUtils.isEmpty(mOrderNo)) {
                // The status result comes back through checkOrderStatusSuccess, which closes the
                // page.
                mPresenter.checkOrderStatus(CommUtils.getUserId(), mOrderNo, payType);
            } else {
                // Reached only when both the user id and the order number are empty; the caller
                // gets an undetermined status.
                PayBackBean payBackBean = new PayBackBean();
                if (mPayBean != null) {
                    payBackBean.setMoney("" + mPayBean.getOriginalPrice());
                }
                payBackBean.setStatus(PayStatus.NO_STATUS);
                payBackBean.setMsg("无法判别支付是否成功，具体请查看后台数据");
                if (SdkManager.mPayCallLister != null) {
                    SdkManager.mPayCallLister.payBackResult(payBackBean);
                }
                //跳转到悬浮窗
                PageOperaIm.getInstance().remove();
                SmallViewIm.getInstance().show();
            }
        } else if (payType.equals(PAYWAY_YL)) {//银联支付
            // Builds the same fields as the zfb branch, with para4 taken from getUnionPay().
            ThirdSdkReport.ksXiaDan("" + mPayBean.getOriginalPrice());
            FloatBean floatBean = new FloatBean();
            floatBean.setPayBean(mPayBean);//支付信息
            floatBean.setPara1(payType);//支付方式
            floatBean.setPara2(mOrderNo);//订单号
            floatBean.setPara4(xiaDanBean.getUnionPay());
            //跳转到支付结果界面
            PageOperaIm.getInstance().showView(PageType.MY_PAY_RESULT_PAGE, false, floatBean, null, 3);
        }
    }

    /**
     * 平台币余额查询回调
     */
    @Override
    public void checkPtbAndDjqSuccess(PtbDjqBean bean) {
        // An empty balance or a null bean shows "0.00" after the label.
        if (bean != null) {
            mPtbYueTxt.setText(!TextUtils.isEmpty(bean.getPtb()) ? "平台币：" + bean.getPtb() : "平台币：0.00");
            mDjqYueTxt.setText(!TextUtils.isEmpty(bean.getDjq()) ? "代金券：" + bean.getDjq() : "代金券：0.00");
        } else {
            mPtbYueTxt.setText("平台币：0.00");
            mDjqYueTxt.setText("代金券：0.00");
        }
    }

    /**
     * 获取默认代金券优惠券
     */
    @Override
    public void getDefaultDjqSuccess(YhqBean bean) {
        // mYhqRel is found in initView; while it is null the coupon is not stored and nothing is
        // redrawn.
        if (mYhqRel == null) {
            return;
        }
        mYhqBean = bean;
        // Redraws the coupon text and amount due for whichever way is currently selected.
        djqYhqStatus(mOldPayWay.equals(PAYWAY_DJQ));
    }

    /**
     * 代金券优惠券状态更改
     *
     * @param isDjq true：选择了代金券状态
     */
    private void djqYhqStatus(boolean isDjq) {
        // With djq the coupon is shown as unusable and the full price is due, matching xiaDan,
        // which sends no coupon id for djq.
        if (isDjq) {
            mYhqTxt.setText("优惠券不可用");
            if (mPayBean == null) {
                return;
            }
            mNeedPayTxt.setText(mPayBean.getOriginalPrice() == null ? "0.00" : mPayBean.getOriginalPrice());
        } else {
            // A coupon missing id or money counts as none: "-￥0.00" and the full price.
            if (mYhqBean == null || TextUtils.isEmpty(mYhqBean.getId()) || TextUtils.isEmpty(mYhqBean.getMoney())) {
                mYhqTxt.setText("-￥0.00");
                if (mPayBean == null) {
                    return;
                }
                mNeedPayTxt.setText(mPayBean.getOriginalPrice() == null ? "0.00" : mPayBean.getOriginalPrice());
                return;
            }
            // This parse sits outside the try, so a non-numeric coupon amount throws from this
            // method. For example, money "5" shows "-￥5.00".
            mYhqTxt.setText("-￥" + String.format("%.2f", Double.parseDouble(mYhqBean.getMoney())));
            try {
                // The amount due floors at zero. For example, price "30" with coupon "5" gives
                // "25.00"; price "6" with coupon "10" gives -4, shown as "0.00". A failed parse
                // leaves the previous text.
                double needPay = Double.parseDouble(mPayBean.getOriginalPrice()) - Double.parseDouble(mYhqBean.getMoney());
                mNeedPayTxt.setText(needPay <= 0.00 ? "0.00" : String.format("%.2f", needPay));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 切换支付方式显示并更改实际支付金额
     */
    private void setPayWayStatus(String payWay) {
        // Choosing the way already selected changes nothing.
        if (payWay.equals(mOldPayWay)) {
            return;
        }
        // Uses 0 when the price is missing; a non-numeric price throws here, outside any try.
        double orderPrice = mPayBean != null && !TextUtils.isEmpty(mPayBean.getOriginalPrice()) ? Double.parseDouble(mPayBean.getOriginalPrice()) : 0.00;
        // This chain highlights the new way; the chain below then resets the old one, and both
        // read mOldPayWay before it is replaced.
        if (payWay.equals(PAYWAY_ZFB)) {
            mZfbImg.setImageResource(MResourceUtils.getDrawableId(mContext, "icon_oval_yes"));
            mZfbTxt.setTextColor(MResourceUtils.getColor(mContext, "color_theme"));
            mZfbTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (payWay.equals(PAYWAY_WX)) {
            mWxImg.setImageResource(MResourceUtils.getDrawableId(mContext, "icon_oval_yes"));
            mWxTxt.setTextColor(MResourceUtils.getColor(mContext, "color_theme"));
            mWxTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (payWay.equals(PAYWAY_PTB)) {
            // Platform-coin amounts are shown at ten coins per yuan with no decimals. For example,
            // price "6.00" with a coupon of "1" gives 60 − 10 = "50". A coupon whose amount does
            // not parse leaves this empty, which shows as "0.00". Coming from voucher, the coupon
            // text comes back first, so the yuan amount it sets is replaced below.
            if (mOldPayWay.equals(PAYWAY_DJQ)) {
                djqYhqStatus(false);
            }
            String needPayPtb = "";
            if (mYhqBean != null && !TextUtils.isEmpty(mYhqBean.getMoney()) && !TextUtils.isEmpty(mYhqBean.getId())) {
                try {
                    needPayPtb = String.format("%.0f", orderPrice * 10.00 - Double.parseDouble(mYhqBean.getMoney()) * 10.00);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                needPayPtb = String.format("%.0f", orderPrice * 10.00);
            }
            mNeedPayTxt.setText(TextUtils.isEmpty(needPayPtb) ? "0.00" : needPayPtb);
            // The coin name replaces the unit label while ptb is selected; the old-ptb branch
            // below swaps them back.
            mPtbNameTxt.setVisibility(View.VISIBLE);
            mDanWeiTxt.setVisibility(View.GONE);
            mPtbImg.setImageResource(MResourceUtils.getDrawableId(mContext, "icon_oval_yes"));
            mPtbTxt.setTextColor(MResourceUtils.getColor(mContext, "color_theme"));
            mPtbTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (payWay.equals(PAYWAY_DJQ)) {
            mDjqImg.setImageResource(MResourceUtils.getDrawableId(mContext, "icon_oval_yes"));
            mDjqTxt.setTextColor(MResourceUtils.getColor(mContext, "color_theme"));
            mDjqTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // Sets the coupon text to unusable and the amount due to the full price.
            djqYhqStatus(true);
        } else if (payWay.equals(PAYWAY_YL)) {
            mYlImg.setImageResource(MResourceUtils.getDrawableId(mContext, "icon_oval_yes"));
            mYlTxt.setTextColor(MResourceUtils.getColor(mContext, "color_theme"));
            mYlTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }


        if (mOldPayWay.equals(PAYWAY_ZFB)) {
            mZfbImg.setImageResource(MResourceUtils.getDrawableId(mContext, "icon_oval_no"));
            mZfbTxt.setTextColor(MResourceUtils.getColor(mContext, "color_white"));
            mZfbTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (mOldPayWay.equals(PAYWAY_WX)) {
            mWxImg.setImageResource(MResourceUtils.getDrawableId(mContext, "icon_oval_no"));
            mWxTxt.setTextColor(MResourceUtils.getColor(mContext, "color_white"));
            mWxTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (mOldPayWay.equals(PAYWAY_PTB)) {
            // Skipped for djq because djqYhqStatus(true) above already set the full price, which
            // the coupon-discounted price here would replace.
            if (!payWay.equals(PAYWAY_DJQ)) {
                String needPayPrice = "";
                if (mYhqBean != null && !TextUtils.isEmpty(mYhqBean.getMoney()) && !TextUtils.isEmpty(mYhqBean.getId())) {
                    try {
                        // The coin amount is turned back into yuan. For example, price 6 with
                        // coupon "1" gives "5.00"; a failed parse leaves the text empty.
                        needPayPrice = String.format("%.2f", orderPrice - Double.parseDouble(mYhqBean.getMoney()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // The raw price text is used unformatted, so "6" stays "6".
                    needPayPrice = mPayBean.getOriginalPrice() == null ? "0.00" : mPayBean.getOriginalPrice();
                }
                mNeedPayTxt.setText(needPayPrice);
            }
            mPtbNameTxt.setVisibility(View.GONE);
            mDanWeiTxt.setVisibility(View.VISIBLE);
            mPtbImg.setImageResource(MResourceUtils.getDrawableId(mContext, "icon_oval_no"));
            mPtbTxt.setTextColor(MResourceUtils.getColor(mContext, "color_white"));
            mPtbTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (mOldPayWay.equals(PAYWAY_DJQ)) {
            mDjqImg.setImageResource(MResourceUtils.getDrawableId(mContext, "icon_oval_no"));
            mDjqTxt.setTextColor(MResourceUtils.getColor(mContext, "color_white"));
            mDjqTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // Leaving the voucher way restores the coupon text and the discounted amount. For
            // platform coin the branch above has already done so before it set the coin amount.
            if (!payWay.equals(PAYWAY_PTB)) {
                djqYhqStatus(false);
            }
        } else if (mOldPayWay.equals(PAYWAY_YL)) {
            mYlImg.setImageResource(MResourceUtils.getDrawableId(mContext, "icon_oval_no"));
            mYlTxt.setTextColor(MResourceUtils.getColor(mContext, "color_white"));
            mYlTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // Updated last because both chains above need the previous way.
        mOldPayWay = payWay;
    }

    /**
     * 下单事件
     */
    private void xiaDanClick() {
        // Stops before any request when no pay bean was passed in, since xiaDan reads it without a
        // check.
        if (mPayBean == null) {
            showToast("获取用户信息失败，请稍后重试");
            return;
        }
        // The wx way requires the com.tencent.mm package to be installed on the device.
        if (mOldPayWay.equals(PAYWAY_WX) && !CommUtils.isInstallApp(mContext, "com.tencent.mm")) {
            showToast("请安装微信后再进行付款！");
            return;
        }
        // ptb and djq payments go through a confirmation dialog; other ways order at once.
        if (mOldPayWay.equals(PAYWAY_PTB) || mOldPayWay.equals(PAYWAY_DJQ)) {
            payNoticeShow();
        } else {
            xiaDan();
        }
    }

    /**
     * 平台币、代金券支付提示信息
     */
    private void payNoticeShow() {
        // Same coin arithmetic as setPayWayStatus. For example, price "6" with no coupon asks to
        // pay "60"; with coupon "1" it asks for "50".
        double orderPrice = mPayBean != null && !TextUtils.isEmpty(mPayBean.getOriginalPrice()) ? Double.parseDouble(mPayBean.getOriginalPrice()) : 0.00;
        String show = "";
        if (mOldPayWay.equals(PAYWAY_PTB)) {
            String payPtbS = "";
            if (mYhqBean != null && !TextUtils.isEmpty(mYhqBean.getMoney()) && !TextUtils.isEmpty(mYhqBean.getId())) {
                try {
                    payPtbS = String.format("%.0f", orderPrice * 10 - Double.parseDouble(mYhqBean.getMoney()) * 10);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                payPtbS = String.format("%.0f", orderPrice * 10);
            }
            show = "确定用" + payPtbS + "平台币进行支付？";
        } else if (mOldPayWay.equals(PAYWAY_DJQ)) {
            // The djq amount is the raw price text, with no coupon, matching what xiaDan sends for
            // djq.
            show = "确定用" + (mPayBean != null && !TextUtils.isEmpty(mPayBean.getOriginalPrice()) ? mPayBean.getOriginalPrice() : "0.00") + "代金券进行支付？";
        }
        // The listener and arguments are replaced on every call, so each showing uses the current
        // text.
        if (mNormalDialog == null) {
            mNormalDialog = new NormalDialog();
        }
        mNormalDialog.setLister(new NormalDialog.BtnLister() {

            @Override
            public void cancle() {
                mNormalDialog.dismiss();
            }

            @Override
            public void sure() {
                // Confirming places the order and then closes the dialog.
                xiaDan();
                mNormalDialog.dismiss();
            }
        });
        mNormalDialog.setArguments(NormalDialog.getBundleCenter("支付提醒", show, "取消", "确定", false, false));
        // Adds the dialog only when it is not already shown; mContext must be an Activity or the
        // cast fails.
        if (!mNormalDialog.isAdded()) {
            ((Activity) mContext).getFragmentManager().beginTransaction().add(mNormalDialog, "changeAccountShow").commitAllowingStateLoss();
        }
    }

    /**
     * 支付埋点
     */
    private void maiDian(String payType) {
        // Runs only when checkOrderStatusSuccess gets result 1.
        String money = "";
        String goodsName = "";
        if (mPayBean != null) {
            money = "" + mPayBean.getOriginalPrice();
            goodsName = "" + mPayBean.getProductName();
        }
        // wx gets no label here, and it matches neither report branch below, so for wx only the
        // event at the end is sent.
        String zf = "";
        if (payType.equals(PAYWAY_ZFB)) {
            zf = "支付宝";
        } else if (payType.equals(PAYWAY_PTB)) {
            zf = "平台币";
        } else if (payType.equals(PAYWAY_DJQ)) {
            zf = "代金券";
        } else if (payType.equals(PAYWAY_YL)) {
            zf = "银联在线";
        }

        // zfb, yl and djq report the raw price text as given.
        if (payType.equals(PAYWAY_ZFB) || payType.equals(PAYWAY_YL) || payType.equals(PAYWAY_DJQ)) {
            //抖音支付
            ThirdSdkReport.dyPayReport("", goodsName, mOrderNo, zf, "\u00A5", money);
            //发送到快手后台
            ThirdSdkReport.ksPay(money);
        } else if (payType.equals(PAYWAY_PTB)) {
            // For platform coin the amount sent is the yuan price with two decimals. For example,
            // "6" becomes "6.00". A value that does not parse leaves it empty.
            String xb = "";
            // An empty money string skips formatting and sends "".
            if (!TextUtils.isEmpty(money)) {
                try {
                    xb = String.format("%.2f", Float.parseFloat(money));
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            //抖音支付
            ThirdSdkReport.dyPayReport("", goodsName, mOrderNo, zf, "\u00A5", xb);
            //发送到快手后台
            ThirdSdkReport.ksPay(xb);
        }
        // Sent for every pay way, wx included, with the unformatted price text.
        EventReporter.reportEvent(mContext, EventReporter.EVENT_PAY, money + "");
    }

}
