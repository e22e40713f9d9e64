/*
 * Builds the chat cards for two custom message kinds and runs the red packet claim flow.
 * CustomMessageHandler calls addTradeShareView or addRedPacketView to inflate a card into a
 * message row. Tapping a packet card calls requestPacketStatus, which posts the encrypted user and
 * packet ids and hands the reply to PacketReceiveObserver. That observer calls
 * showRedPacketResult, which shows a claim or record fragment inside the chat fragment and saves a
 * per-message status that addRedPacketView later receives as redStatus.
 */
package com.brarolin.sdk.utils;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.LingRedBean;
import com.brarolin.sdk.bean.StepBoxBean;
import com.brarolin.sdk.bean.TradeShareBean;
import com.brarolin.sdk.bean.TxMsgBean;
import com.brarolin.sdk.fragment.ChatFragment;
import com.brarolin.sdk.fragment.FirstFragment;
import com.brarolin.sdk.fragment.RedPacketFragment;
import com.brarolin.sdk.fragment.RedRecordFragment;
import com.brarolin.sdk.utils.network.ApiUrls;
import com.brarolin.sdk.utils.network.RetrofitClient;
import com.bumptech.glide.Glide;
import com.brarolin.sdk.utils.tengxunim.otherpart.ICustomMessageViewGroup;
import com.brarolin.sdk.utils.tengxunim.otherpart.SynthesizedImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessageViews {
    /**
     * Picks one of three outcomes and checks is_all_receive before is_receive: is_all_receive 1
     * gives the record fragment and status 2; otherwise is_receive 0 gives the claim fragment with
     * no status saved; anything else gives the record fragment and status 1. For example,
     * is_all_receive 1 with is_receive 0 still ends as status 2.
     */
    public static void showRedPacketResult(int is_log, int is_all_receive, int is_receive, final String packets_id, final String groupId, final String nickName, final String msgId, String blessStr) {
        LingRedBean lingRedBean = new LingRedBean();
        lingRedBean.setBlessStr(blessStr);
        lingRedBean.setGroupId(groupId);
        lingRedBean.setIs_log(is_log);
        lingRedBean.setMsgId(msgId);
        lingRedBean.setNickName(nickName);
        lingRedBean.setPackets_id(packets_id);
        FloatBean floatBean = new FloatBean();
        floatBean.setLingRedBean(lingRedBean);
        ChatFragment chatFragment = FirstFragment.getChatFragment();
        // Manager and transaction stay null when there is no chat fragment, so each branch skips
        // the fragment work, while the status writes in the two record branches still run.
        FragmentManager mFragmentManager = null;
        FragmentTransaction mFragmentTransaction = null;
        if (chatFragment != null) {
            mFragmentManager = chatFragment.getChildFragmentManager();
            mFragmentTransaction = mFragmentManager.beginTransaction();
        }
        if (is_all_receive == 1) {
            if (chatFragment != null && mFragmentManager != null && mFragmentTransaction != null) {
                RedRecordFragment redRecordFragment = RedRecordFragment.newInstance(floatBean);
                // An attached fragment is shown, otherwise it is added into the view named
                // red_container; the transaction is committed once either way.
                if (redRecordFragment.isAdded()) {
                    mFragmentTransaction = mFragmentTransaction.show(redRecordFragment);
                } else {
                    mFragmentTransaction = mFragmentTransaction.add(MResourceUtils.getViewId(chatFragment.getActivity(), "red_container"), redRecordFragment);
                }
                mFragmentTransaction.commit();
                chatFragment.setShowStatus(false);
            }
            // Status 2 is the value addRedPacketView draws as fully claimed; CustomMessageHandler
            // reads it back by message id through RedStatusUtils.getRedStatus.
            RedStatusUtils.saveRedStatus(msgId, 2);
            if (chatFragment != null) {
                // Refresh comes after the save, so any redraw it triggers sees the new status.
                chatFragment.refresh();
                return;
            }
            return;
        }
        // Claim branch: it only shows the packet fragment and saves no status, so the card keeps
        // its undimmed look.
        if (is_receive == 0) {
            if (chatFragment != null && mFragmentManager != null && mFragmentTransaction != null) {
                RedPacketFragment redPacketFragment = RedPacketFragment.newInstance(floatBean);
                if (redPacketFragment.isAdded()) {
                    mFragmentTransaction = mFragmentTransaction.show(redPacketFragment);
                } else {
                    mFragmentTransaction = mFragmentTransaction.add(MResourceUtils.getViewId(chatFragment.getActivity(), "red_container"), redPacketFragment);
                }
                mFragmentTransaction.commit();
                return;
            }
            return;
        }
        // Reached when is_all_receive is not 1 and is_receive is not 0; it repeats the first
        // branch but saves status 1.
        if (chatFragment != null && mFragmentManager != null && mFragmentTransaction != null) {
            RedRecordFragment redRecordFragment2 = RedRecordFragment.newInstance(floatBean);
            if (redRecordFragment2.isAdded()) {
                mFragmentTransaction = mFragmentTransaction.show(redRecordFragment2);
            } else {
                mFragmentTransaction = mFragmentTransaction.add(MResourceUtils.getViewId(chatFragment.getActivity(), "red_container"), redRecordFragment2);
            }
            mFragmentTransaction.commit();
            chatFragment.setShowStatus(false);
        }
        RedStatusUtils.saveRedStatus(msgId, 1);
        if (chatFragment != null) {
            chatFragment.refresh();
        }
    }

    static void hideRedPacketView() {
    }

    private static void openTradeDetail(TradeShareBean item, View rootLayout, View view) {
        // A share without a trade id does nothing; otherwise CommUtils.startGameBox gets the
        // detail page flag, the trade id as first parameter and "1" as second.
        if (!TextUtils.isEmpty(item.getTrade_id())) {
            StepBoxBean stepBoxBean = new StepBoxBean();
            stepBoxBean.setStepInFlag(IntentKeys.PAGE_XIAOHAO_DETAIL);
            stepBoxBean.setPara1(item.getTrade_id());
            stepBoxBean.setPara2("1");
            CommUtils.startGameBox(rootLayout.getContext(), stepBoxBean);
        }
    }

    private static void onPacketClicked(TxMsgBean item, String mGroupId, String mNickName, String mMsgId, TxMsgBean.Item dataBean, View view) {
        // The status request is sent only when CommUtils.isFastClick returns true; taps for which
        // it returns false send nothing.
        if (CommUtils.isFastClick()) {
            requestPacketStatus(item.getData().getPacket_id(), mGroupId, mNickName, mMsgId, dataBean.getBless_text());
        }
    }

    public static void addTradeShareView(ICustomMessageViewGroup parentLayout, final TradeShareBean item) {
        LayoutInflater mInflater = LayoutInflater.from(SdkManager.getApplicationContext());
        // The card is inflated with no parent and added to the row before the item is checked, so
        // a null item still leaves an empty card.
        final View rootLayout = mInflater.inflate(MResourceUtils.getLayoutId(SdkManager.getApplicationContext(), "layout_share_trade"), (ViewGroup) null, false);
        parentLayout.addMessageContentView(rootLayout);
        if (item != null) {
            TextView title = rootLayout.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "title"));
            SynthesizedImageView icon = rootLayout.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "img"));
            icon.setRadius(CommUtils.dip2px(SdkManager.getApplicationContext(), 8.0f));
            TextView name = rootLayout.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "name"));
            TextView money = rootLayout.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "money"));
            TextView text = rootLayout.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "say_text"));
            View line = rootLayout.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "line"));
            // An empty title hides the title view (GONE) instead of leaving a blank line.
            if (TextUtils.isEmpty(item.getTrade_title())) {
                title.setVisibility(8);
                title.setText("");
            } else {
                title.setVisibility(0);
                title.setText(item.getTrade_title() == null ? "" : item.getTrade_title());
            }
            // Glide shows default_img while loading and on failure.
            Glide.with(rootLayout.getContext()).load(item.getGame_icon() == null ? "" : item.getGame_icon()).error(MResourceUtils.getDrawableId(SdkManager.getApplicationContext(), "default_img")).placeholder(MResourceUtils.getDrawableId(SdkManager.getApplicationContext(), "default_img")).into(icon);
            name.setText(item.getGame_name() == null ? "" : item.getGame_name());
            money.setText(item.getTrade_price() == null ? "" : item.getTrade_price());
            // Divider and description are hidden or shown together, so a share with no text shows
            // no stray divider.
            if (TextUtils.isEmpty(item.getShare_desc())) {
                line.setVisibility(8);
                text.setVisibility(8);
                text.setText("");
            } else {
                line.setVisibility(0);
                text.setVisibility(0);
                text.setText(item.getShare_desc());
            }
            rootLayout.setOnClickListener(view -> openTradeDetail(item, rootLayout, view));
        }
    }

    public static void addRedPacketView(ICustomMessageViewGroup parentLayout, final TxMsgBean item, final String mGroupId, final String mNickName, final String msgId, int redStatus) {
        LayoutInflater mInflater = LayoutInflater.from(SdkManager.getApplicationContext());
        View rootLayout = mInflater.inflate(MResourceUtils.getLayoutId(SdkManager.getApplicationContext(), "layout_hongbao_show"), (ViewGroup) null, false);
        parentLayout.addMessageContentView(rootLayout);
        // When the message or its data block is null, the card stays as inflated, with no text set
        // and no click handler.
        if (item != null && item.getData() != null) {
            final TxMsgBean.Item dataBean = item.getData();
            TextView content = rootLayout.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "content"));
            TextView text2 = rootLayout.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "status_txt"));
            TextView type = rootLayout.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "hb_type"));
            LinearLayout all_lin = rootLayout.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "all_lin"));
            // Status 2 and status 1 both dim the card to 60% opacity and show a status label, each
            // with its own text; any other value shows the card at full opacity with the label
            // gone.
            if (redStatus == 2) {
                all_lin.setAlpha(0.6f);
                text2.setText("福包已领完");
                text2.setVisibility(0);
            } else if (redStatus == 1) {
                all_lin.setAlpha(0.6f);
                text2.setText("已领取");
                text2.setVisibility(0);
            } else {
                all_lin.setAlpha(1.0f);
                text2.setVisibility(8);
            }
            // An empty blessing falls back to a fixed greeting.
            content.setText(TextUtils.isEmpty(dataBean.getBless_text()) ? "恭喜发财，大吉大利" : dataBean.getBless_text());
            // Method "0" picks one type label and any other non-empty value picks the other; an
            // empty method leaves the layout's own text.
            if (!TextUtils.isEmpty(dataBean.getMethod())) {
                type.setText(dataBean.getMethod().equals("0") ? "拼手气福包" : "普通福包");
            }
            rootLayout.setOnClickListener(view -> onPacketClicked(item, mGroupId, mNickName, msgId, dataBean, view));
        }
    }

    private static void requestPacketStatus(String packetId, String mGroupId, String mNickName, String msgId, String blessStr) {
        JSONObject mJSONObject = new JSONObject();
        // A JSONException is only printed; the request is still sent with whichever fields were
        // added.
        try {
            mJSONObject.put("userId", CommUtils.getUserId());
            mJSONObject.put("packetsId", packetId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON body is encrypted by AesCrypto before sending; the call runs on the IO
        // scheduler and the observer on the main thread, where its handlers touch fragments and
        // toasts.
        RetrofitClient.getInstance().getApi(ApiUrls.getBaseUrl()).fetchPacketsInfo(AesCrypto.getInstance().encrypt(mJSONObject.toString()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PacketReceiveObserver(packetId, mGroupId, mNickName, msgId, blessStr));
    }
}
