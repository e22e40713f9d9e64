/*
 * Real-name verification form. submitRealName requires a non-empty name, ID number and user id
 * before passing them to the VerifyPresenter, which reports back through showRealNameSubmitted to
 * open the status page. fromLogin decides navigation: when set, back logs out and the chosen item
 * is forwarded on success; otherwise back returns to the SELECT_XIAOHAO page. initData builds a
 * policy notice whose bracketed title opens ShiMingZcDialog.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.bean.FloatSerBean;
import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.dialog.ShiMingZcDialog;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.RealNameAuthContract;
import com.brarolin.sdk.mvp.presenter.VerifyPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

public class RealNameAuthView extends BaseView implements View.OnClickListener, RealNameAuthContract.RealNameAuthView {


    private ImageView returnImg;
    private TextView titleTxt;
    private TextView agreementTxt;
    private TextView sureBtn;
    private EditText nameEdit;
    private EditText cardEdit;
    private VerifyPresenter presenter;

    private XiaoHaoBean.Item item;
    private boolean fromLogin;

    /**
     * Created on the first tap of the policy link and reused afterwards.
     */
    private ShiMingZcDialog realNameDialog;//实名认证弹框
    public RealNameAuthView(Context context,XiaoHaoBean.Item item,boolean fromLogin){
        super(context);
        this.item = item;
        this.fromLogin = fromLogin;
    }

    @Override
    public void initView() {
        returnImg = MResourceUtils.getView(mView,"top_return");
        titleTxt = MResourceUtils.getView(mView,"view_title");
        agreementTxt = MResourceUtils.getView(mView,"txt_3");
        sureBtn = MResourceUtils.getView(mView,"sure_btn");
        nameEdit = MResourceUtils.getView(mView,"name_txt");
        cardEdit = MResourceUtils.getView(mView,"card_txt");

        titleTxt.setText("实名认证");

        returnImg.setOnClickListener(this);
        sureBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Clicks are handled only when isFastClick returns true.
        if (!CommUtils.isFastClick()){ return;}
        if (v.getId() == returnImg.getId()){
            if (fromLogin){
                SdkManager.getInstance().loginOut(false);
            }else {
                PageOperaIm.getInstance().showView(PageType.SELECT_XIAOHAO,true,null,null,5);
            }
        }else if (v.getId() == sureBtn.getId()){
            submitRealName();
        }
    }

    @Override
    public void initData() {
        // The span offsets below are lengths of prefixes of this same text. Any edit to the
        // sentence needs the same edit in those prefixes, or the spans land on the wrong
        // characters.
        String str = "3.应国家未成年防沉迷政策需求，将限制未成年人每日游戏时间、充值等，详细请查看" + "《防沉迷政策》" + "。";
        // The first span, with showDialog false, covers the clause after the first comma and
        // ignores taps. The second, with showDialog true, covers the bracketed policy title and
        // opens the dialog.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);

        //设置可点击
        spannableStringBuilder.setSpan(new PolicySpan(false), "3.应国家未成年防沉迷政策需求，".length(), "3.应国家未成年防沉迷政策需求，将限制未成年人每日游戏时间、充值等".length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //点击弹出实名弹框
        spannableStringBuilder.setSpan(new PolicySpan(true), "3.应国家未成年防沉迷政策需求，将限制未成年人每日游戏时间、充值等，详细请查看".length(), "3.应国家未成年防沉迷政策需求，将限制未成年人每日游戏时间、充值等，详细请查看".length() + "《防沉迷政策》".length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps to the ClickableSpans, so without it neither span's
        // onClick fires. A transparent highlight removes the pressed-state tint.
        agreementTxt.setMovementMethod(LinkMovementMethod.getInstance());
        agreementTxt.setHighlightColor(MResourceUtils.getColor(mContext,"transparent"));
        agreementTxt.setText(spannableStringBuilder);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (VerifyPresenter) presenter;
    }

    @Override
    public void showRealNameSubmitted() {

        if (fromLogin){
            FloatSerBean serBean = new FloatSerBean();
            serBean.setXiaoHaoBean(item);
            // Only in the login flow does the selected item travel to the status page inside a
            // FloatSerBean; otherwise no bean is passed.
            PageOperaIm.getInstance().showView(PageType.REAL_NAME_STATUS_PAGE,false,null,serBean,1);
        }else {
            PageOperaIm.getInstance().showView(PageType.REAL_NAME_STATUS_PAGE,false,null,null,1);
        }

    }

    private void showRealNameDialog(){

        if (realNameDialog == null){
            realNameDialog = new ShiMingZcDialog();
        }
        // isAdded keeps a second tap from adding the same fragment again while it is shown.
        // commitAllowingStateLoss lets the add proceed even after the activity has saved its
        // state.
        if (!realNameDialog.isAdded()){
            mActivity.getFragmentManager().beginTransaction().add(realNameDialog,"ShiMing_Zc_Dialog").commitAllowingStateLoss();
        }

    }

    private void submitRealName(){
        String name = nameEdit.getText().toString();
        if (TextUtils.isEmpty(name)){
            showToast("请输入真实姓名");
            return;
        }
        String card = cardEdit.getText().toString();
        if (TextUtils.isEmpty(card)){
            showToast("请输入身份证号码");
            return;
        }
        if (TextUtils.isEmpty(CommUtils.getUserId())){
            showToast("获取用户信息失败，请稍后重试");
            return;
        }
        // Name and card number go out exactly as typed, untrimmed; only emptiness is checked
        // above.
        presenter.submitRealName(CommUtils.getUserId(),name,card);
    }

    /**
     * showDialog selects both what a tap does and which color key applyDrawState uses.
     */
    private class PolicySpan extends ClickableSpan {

        boolean showDialog;

        public PolicySpan(boolean showDialog){
            this.showDialog = showDialog;
        }

        public void applyDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Uses color_theme for the dialog link and Red otherwise, with the underline turned
            // off.
            ds.setColor(MResourceUtils.getColor(mContext,showDialog?"color_theme":"Red"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            if (showDialog){
                showRealNameDialog();
            }
        }
    }

}
