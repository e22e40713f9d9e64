/*
 * Shows one red packet and asks the presenter to claim it with the packet id and group id. The
 * presenter answers through lingRedSuccess or lingRedFail. Every outcome, and the close button
 * too, runs close, which hides RedPacketFragment inside the chat fragment's child manager. Only
 * success posts the claim record to the chat.
 */
package com.brarolin.sdk.mvp.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.brarolin.sdk.fragment.ChatFragment;
import com.brarolin.sdk.fragment.FirstFragment;
import com.brarolin.sdk.fragment.RedPacketFragment;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.LingRedContract;
import com.brarolin.sdk.mvp.presenter.RedPacketPresenter;
import com.brarolin.sdk.utils.ChatMessageViews;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;

/**
 * 拆红包页：显示发红包的人和祝福语，"开"领取；领到后换成领取记录，关闭回到聊天
 */
public class LingRedView extends BaseView implements View.OnClickListener, LingRedContract.LingRedView {
    /**
     * These values are fixed at construction and, on success, passed unchanged to
     * ChatMessageViews.
     */
    private final String packetsId, groupId, nickName, msgId, blessStr;
    private final int isLog;
    private RedPacketPresenter presenter;
    private View closeImg, lingBtn;

    public LingRedView(Activity activity, String packetsId, String groupId, String nickName, int isLog,
                       String msgId, String blessStr) {
        super(activity);
        this.packetsId = packetsId;
        this.groupId = groupId;
        this.nickName = nickName;
        this.isLog = isLog;
        this.msgId = msgId;
        this.blessStr = blessStr;
    }

    @Override
    public void initView() {
        closeImg = MResourceUtils.getView(mView, "close_img");
        lingBtn = MResourceUtils.getView(mView, "btn_ling");
        closeImg.setOnClickListener(this);
        lingBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        ((TextView) MResourceUtils.getView(mView, "name_txt")).setText(nickName + "的红包");
        ((TextView) MResourceUtils.getView(mView, "bless_txt")).setText(blessStr);
    }

    /**
     * Received: the packet closes and the chat shows its record, which also stores status 1 for the
     * message.
     */
    @Override
    public void lingRedSuccess() {
        close();
        // The record is posted after close, once the packet is hidden.
        ChatMessageViews.showRedPacketResult(isLog, 0, 1, packetsId, groupId, nickName, msgId, blessStr);
    }

    @Override
    public void lingRedFail() {
        // A failed claim closes the packet with no record and no message shown here.
        close();
    }

    /**
     * Hides this packet in the chat's child fragments and shows the chat again.
     */
    private void close() {
        // A null chat fragment skips everything, including setShowStatus.
        ChatFragment chatFragment = FirstFragment.getChatFragment();
        if (chatFragment != null) {
            chatFragment.setShowStatus(true);
            RedPacketFragment packetFragment = RedPacketFragment.getInstance();
            // The isAdded check means hide is only queued for a fragment that is attached.
            if (packetFragment != null && packetFragment.isAdded()) {
                chatFragment.getChildFragmentManager().beginTransaction().hide(packetFragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (!CommUtils.isFastClick()) return;
        if (v == closeImg) {
            close();
        } else if (v == lingBtn) {
            showLoadingView(MResourceUtils.getString(mContext, "loading"));
            // setPresenter must have run with a RedPacketPresenter before this click, or presenter
            // is null.
            presenter.requestLingRed(packetsId, groupId);
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (RedPacketPresenter) presenter;
    }
}
