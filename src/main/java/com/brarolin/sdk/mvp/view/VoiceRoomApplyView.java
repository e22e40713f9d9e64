/*
 * Shows the voice-room permission state given at construction and lets the user apply or go back.
 * initView binds the widgets by resource name and attaches ApplyButtonListener, which calls the
 * presenter's applyVoiceRoom, and BackButtonListener, which opens the mine page. initData then
 * sets the texts, title colour and action button for the status. When the presenter reports
 * success through applyVoiceRoomSuccess, the view navigates to the mine page as well.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.VoiceRoomApplyContract;
import com.brarolin.sdk.mvp.presenter.VoiceRoomApplyPresenter;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

public class VoiceRoomApplyView extends BaseView implements VoiceRoomApplyContract.VoiceRoomApplyView{

    private TextView titleText, descText, actionButton, headerTitle;
    private ImageView backButton;
    /**
     * Status read by initData; any value other than 0, 2 or 3 leaves the texts as the layout
     * inflated them.
     */
    private int status = 0;
    /**
     * Package-private so ApplyButtonListener can reach it; a tap before setPresenter finds it
     * null.
     */
    VoiceRoomApplyPresenter presenter;
    public VoiceRoomApplyView(Context context, int status) {
        super(context);
        this.status = status;
    }

    @Override
    public void initData() {

        // 0: not applied, 2: under review, 3: rejected
        if (status == 0) {
            titleText.setText("您还没有开通语音房权限");
            titleText.setTextColor(Color.parseColor("#FFFFFF"));
            descText.setText("立即申请开通语音房，和您的队员一起语音畅聊");
            actionButton.setText("立即申请");
            actionButton.setVisibility(View.VISIBLE);
            headerTitle.setText("语音房申请");
        } else if (status == 2) {
            titleText.setText("审核中");
            titleText.setTextColor(Color.parseColor("#64D2FF"));
            descText.setText("官方审核人员正在没日没夜的审核，请耐心等待");
            actionButton.setText("");
            actionButton.setVisibility(View.GONE);
            headerTitle.setText("语音房申请审核");
        } else if (status == 3) {
            titleText.setText("审核失败");
            titleText.setTextColor(Color.parseColor("#FF453A"));
            descText.setText("立即申请开通语音房，和您的队员一起语音畅聊");
            actionButton.setText("重新申请");
            actionButton.setVisibility(View.VISIBLE);
            headerTitle.setText("语音房申请审核");
        }
    }

    @Override
    public void initView() {

        titleText = MResourceUtils.getView(mView, "txt_1");
        descText = MResourceUtils.getView(mView, "txt_2");
        actionButton = MResourceUtils.getView(mView, "sure_btn");
        backButton = MResourceUtils.getView(mView, "top_return");
        headerTitle = MResourceUtils.getView(mView, "view_title");
        // Listeners are attached in initView, so they exist regardless of which status branch
        // initData takes.
        actionButton.setOnClickListener(new ApplyButtonListener(this));
        backButton.setOnClickListener(new BackButtonListener(this));
    }

    @Override
    public void setPresenter(BasePresenter presenter) {

        // The cast throws ClassCastException for any presenter that is not a
        // VoiceRoomApplyPresenter.
        this.presenter = (VoiceRoomApplyPresenter) presenter;
    }

    @Override
    public void applyVoiceRoomSuccess() {

        PageOperaIm.getInstance().showView(PageType.MINE_PAGE,true,null,null, 5);
    }
}
