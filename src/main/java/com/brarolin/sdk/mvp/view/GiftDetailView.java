/*
 * Detail page for one gift, whose behaviour depends on pageType. With 0 the button opens the game
 * box to claim the gift; with 1 it copies the gift's card_info code. initView must run before
 * initData, since initData writes into the views found there, and clicks are throttled through
 * CommUtils.isFastClick. When the presenter reports a successful claim, the button is disabled and
 * a reused NormalDialog shows the code, with CopyCodeListener handling its buttons.
 */
package com.brarolin.sdk.mvp.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarolin.sdk.bean.GiftBean;
import com.brarolin.sdk.bean.StepBoxBean;
import com.brarolin.sdk.dialog.NormalDialog;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.GiftClaimContract;
import com.brarolin.sdk.mvp.presenter.GiftCodePresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

public class GiftDetailView extends BaseView implements View.OnClickListener, GiftClaimContract.GiftClaimView {

    private TextView titleText, nameText, remainText, timeText, objText;
    private TextView sureButton,extendText;
    private ImageView backButton,giftImage;
    private LinearLayout objLayout,extendLayout;


    /**
     * Stays -1 until the constructor sets it; any value other than 0 or 1 leaves the button's
     * image, background and text as the layout defines them.
     */
    private int pageType = -1;
    private GiftBean.Item gift;
    private GiftCodePresenter presenter;

    public GiftDetailView(Context mContext, GiftBean.Item gift, int pageType) {
        super(mContext);
        this.gift = gift;
        this.pageType = pageType;
    }

    @Override
    public void initData() {
        titleText.setText("礼包详情");
        if (gift != null) {
            // Claim mode: the button is enabled only while stock remains. For example, remain_num
            // 0 shows the sold-out text and disables the button.
            if (pageType == 0) {
                giftImage.setVisibility(View.GONE);
                sureButton.setBackgroundResource(MResourceUtils.getDrawableId(mContext, "btn_theme_selector"));
                if (gift.getRemain_num() > 0) {
                    sureButton.setText("立即领取");
                    sureButton.setEnabled(true);
                    sureButton.setClickable(true);
                } else {
                    sureButton.setText("已领完");
                    sureButton.setEnabled(false);
                    sureButton.setClickable(false);
                }
            } else if (pageType == 1) {
                giftImage.setVisibility(View.VISIBLE);
                sureButton.setBackgroundResource(MResourceUtils.getDrawableId(mContext, "btn_back_select_blue"));
                sureButton.setText("复制礼包码");
            }

            nameText.setText(gift.getName() == null ? "" : gift.getName());

            // end_time is formatted by CommUtils, and an expiry suffix is appended to the result.
            String limitTime = CommUtils.getDateToString(gift.getEnd_time());
            timeText.setText(limitTime + " 过期");

            // The content section is hidden when card_context is null or empty.
            if (TextUtils.isEmpty(gift.getCard_context())) {
                objLayout.setVisibility(View.GONE);
            } else {
                objLayout.setVisibility(View.VISIBLE);
                objText.setText(gift.getCard_context() == null ? "" : gift.getCard_context());
            }

            // card_general 1 shows the server-wide badge; any other value hides it.
            if (gift.getCard_general() == 1) {
                // 全服通用
                extendLayout.setVisibility(View.VISIBLE);
                extendText.setText("全服通用");
            } else {
                extendLayout.setVisibility(View.GONE);
            }

            // Remaining share as a percentage with two decimals: remain_num 25 of card_num 200
            // gives 25*100/200 = "12.50". When remain_num is 0 or less, the text keeps its layout
            // value.
            if (gift.getRemain_num() > 0) {
                String layoutParams = String.format("%.2f", (double) (gift.getRemain_num() * 100.0F / gift.getCard_num()));
                remainText.setText("剩余：" + layoutParams + "%");
            }
        }
    }

    @Override
    public void initView() {
        // Views are looked up by resource name through MResourceUtils.
        nameText = MResourceUtils.getView(mView, "content_txt");
        remainText = MResourceUtils.getView(mView, "remain_txt");
        timeText = MResourceUtils.getView(mView, "time_txt");
        objText = MResourceUtils.getView(mView, "gift_obj_txt");
        objLayout = MResourceUtils.getView(mView, "gift_obj_lin");
        extendLayout = MResourceUtils.getView(mView, "extpand_lin");
        extendText = MResourceUtils.getView(mView, "extpand_txt");
        sureButton = MResourceUtils.getView(mView, "sure");
        backButton = MResourceUtils.getView(mView, "top_return");
        titleText = MResourceUtils.getView(mView, "view_title");
        giftImage = MResourceUtils.getView(mView, "ling_img");

        sureButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }


    private void onSureClick() {
        // Claim mode does not claim anything here; it only opens the game box at the gift-claim
        // page.
        if (pageType == 0) {
            // 立即领取按钮
            StepBoxBean stepBoxBean = new StepBoxBean();
            stepBoxBean.setStepInFlag("GIFT_LING_PAGE");
            CommUtils.startGameBox(mContext, stepBoxBean);
        } else {
            // 复制礼包码按钮
            if (gift == null || TextUtils.isEmpty(gift.getCard_info())) {
                showToast("获取礼包码失败");
                return;
            }
            // 获取系统剪切板
            ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建剪贴数据集
            ClipData mClipData = ClipData.newPlainText("Label", gift.getCard_info());
            clipboard.setPrimaryClip(mClipData);
            showToast("复制成功，请尽快使用");
        }
    }

    @Override
    public void onClick(View v) {
        // When isFastClick returns false, the tap is treated as a repeat and ignored.
        if (!CommUtils.isFastClick()) {
            return;
        }

        // The sure button runs onSureClick; the back button returns to the gift list page through
        // PageOperaIm.
        if (v.getId() == sureButton.getId()) {
            onSureClick();
        } else if (v.getId() == backButton.getId()) {
            // 消失
            PageOperaIm.getInstance().showView(PageType.GIFT_PAGE, true, null, null, 5);
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // The cast requires a GiftCodePresenter; any other BasePresenter throws a
        // ClassCastException.
        this.presenter = (GiftCodePresenter) presenter;
    }

    /**
     * 领取成功 显示复制码界面
     */
    @Override
    public void claimGiftSuccess(String giftCode) {
        // Disabling the button blocks a second claim before the code is shown in the dialog.
        sureButton.setEnabled(false);
        sureButton.setClickable(false);

        showCopyDialog(giftCode);
    }

    /**
     * Created once and reused. Each showCopyDialog call replaces its listener and arguments.
     */
    NormalDialog dialog;
    private void showCopyDialog(final String giftCode) {
        if (dialog == null) {
            dialog = new NormalDialog();
        }

        // A fresh listener on each call binds the latest code, so copying always uses the code
        // just shown.
        dialog.setLister(new CopyCodeListener(this, giftCode));
        dialog.setArguments(NormalDialog.getBundleCenter("领取成功", giftCode, "返回", "复制礼包码", false, false));
        // A dialog that is already added is only given new arguments, not added again.
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state.
        if (!dialog.isAdded()) {
            mActivity.getFragmentManager().beginTransaction().add(dialog, "COPY_GIFT_CODE").commitAllowingStateLoss();
        }
    }
}
