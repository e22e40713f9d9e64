/*
 * Shows the customer-service screen. initData sets the title and asks the ServiceInfoPresenter to
 * load contact details, and the presenter answers through showKeFu. showKeFu stores the QQ number,
 * group, WeChat id and group key, and shows or hides each row. Taps on those rows then use the
 * stored values to open QQ, join the group or open WeChat, while the copy button puts a fixed
 * string on the clipboard. initView and setPresenter must both run before initData, which uses the
 * title widget and the presenter.
 */
package com.brarolin.sdk.mvp.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarolin.sdk.bean.KeFuBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.KeFuContract;
import com.brarolin.sdk.mvp.presenter.ServiceInfoPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

public class KeFuView extends BaseView implements View.OnClickListener, KeFuContract.KeFuView {
    private ImageView topReturn;
    private TextView titleTxt;
    private TextView copyBtn;
    private RelativeLayout qqLayout;
    private TextView qqTxt;
    private RelativeLayout qqGroupLayout;
    private TextView qqGroupTxt;
    private RelativeLayout wxLayout;
    private TextView wxTxt;
    private ImageView ewmImg;

    /**
     * Filled by showKeFu and read by onClick; these stay null until the presenter answers.
     */
    private String qq;
    private String qqGroup;
    private String weixin;
    /**
     * Key passed to CommUtils.joinQQGroup. The group row refuses to act while it is empty.
     */
    private String qqGroupKey;

    private ServiceInfoPresenter presenter;


    public KeFuView(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        topReturn = MResourceUtils.getView(mView, "top_return");
        titleTxt = MResourceUtils.getView(mView, "view_title");
        copyBtn = MResourceUtils.getView(mView, "btn");
        qqTxt = MResourceUtils.getView(mView, "txt_1_2");
        qqGroupTxt = MResourceUtils.getView(mView, "txt_2_2");
        wxTxt = MResourceUtils.getView(mView, "txt_3_2");
        ewmImg = MResourceUtils.getView(mView, "ewm_img");
        qqLayout = MResourceUtils.getView(mView, "qq_rel");
        qqGroupLayout = MResourceUtils.getView(mView, "qq_group_rel");
        wxLayout = MResourceUtils.getView(mView, "wx_rel");

        topReturn.setOnClickListener(this);
        copyBtn.setOnClickListener(this);
        qqLayout.setOnClickListener(this);
        qqGroupLayout.setOnClickListener(this);
        wxLayout.setOnClickListener(this);
    }

    @Override
    public void initData() {
        titleTxt.setText("客服");
        presenter.loadKeFu();
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // The cast throws ClassCastException for any presenter that is not a ServiceInfoPresenter.
        this.presenter = (ServiceInfoPresenter) presenter;
    }


    @Override
    public void onClick(View v) {
        if (!CommUtils.isFastClick()) return;
        if (v.getId() == topReturn.getId()) {
            PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, true, null, null, 5);
        } else if (v.getId() == qqLayout.getId()) {
            // Uses the value stored by showKeFu, which is null if no data has arrived yet.
            CommUtils.toQQ(mContext, qq);
        } else if (v.getId() == qqGroupLayout.getId()) {
            // The group name shown in the row and the key used to join come from different fields.
            // The row can therefore be visible while the key is still empty.
            if (TextUtils.isEmpty(qqGroupKey)) {
                showToast("获取群信息失败，请稍后重试");
                return;
            }
            CommUtils.joinQQGroup(mContext, qqGroupKey);
        } else if (v.getId() == wxLayout.getId()) {
            CommUtils.toWeChat(mContext);
        } else if (v.getId() == copyBtn.getId()) {
            //复制公众号
            ClipboardManager clipboardManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies a fixed text, not the WeChat id loaded into weixin.
            ClipData clipData = ClipData.newPlainText("Label", "示例手游");
            clipboardManager.setPrimaryClip(clipData);
            CommUtils.showToast(mContext, "复制公众号成功");
        }
    }

    @Override
    public void showKeFu(KeFuBean keFuBean) {
        if (keFuBean != null) {
            qq = keFuBean.getQq();
            qqGroup = keFuBean.getQqqun();
            weixin = keFuBean.getWeixin();
            qqGroupKey = keFuBean.getQunkeyan();
            // Each row is hidden when its value is null or empty, so a partial response shows only
            // the filled channels.
            if (TextUtils.isEmpty(qq)) {
                qqLayout.setVisibility(View.GONE);
            } else {
                qqTxt.setText(qq);
                qqLayout.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(qqGroup)) {
                qqGroupLayout.setVisibility(View.GONE);
            } else {
                qqGroupTxt.setText(qqGroup);
                qqGroupLayout.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(weixin)) {
                wxLayout.setVisibility(View.GONE);
            } else {
                wxTxt.setText(weixin);
                wxLayout.setVisibility(View.VISIBLE);
            }
            // The image is loaded only when a URL is present, with icon_gzh_ewm as the default
            // drawable. Otherwise the image already in the layout stays.
            if (!TextUtils.isEmpty(keFuBean.getOfficial())) {
                CommUtils.loadImgDefault(mContext, keFuBean.getOfficial(), ewmImg, MResourceUtils.getDrawableId(mContext, "icon_gzh_ewm"));
            }
        } else {
            // A null response hides all three contact rows but leaves the stored fields as they
            // were.
            qqLayout.setVisibility(View.GONE);
            qqGroupLayout.setVisibility(View.GONE);
            wxLayout.setVisibility(View.GONE);
        }
    }
}
