/*
 * Binds the shared parts of one chat message row: avatar, sender name, role flag, VIP badges,
 * bubble background, send spinner, failure marker and read label. layoutViews is the entry point.
 * It runs the base binding, then showHead, showVipAndManager, userNameShow, initLister and
 * bunbleAndVip in that order, then the read label, and last the abstract layoutVariableViews. Most
 * steps pick the right or left side from msg.isSelf(), showing one side's views and hiding the
 * other's. Holder views are reused for later messages, so every bind resets them. The constructor
 * resolves all views by resource name once, and the later methods change only their visibility,
 * content, layout rules and listeners.
 */
package com.brarolin.sdk.utils.tengxunim.otherpart;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarolin.sdk.weight.NewCircleView;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.json.JSONObject;

/**
 * Abstract base for message rows that show a sender and a bubble; a subclass fills the bubble's
 * content in layoutVariableViews, which runs last in every bind so the shared views are already
 * set when it runs.
 */
public abstract class MessageContentHolder extends MessageEmptyHolder {

    /**
     * 是否已读
     */
    public TextView isReadText;
    /**
     * 是否语音未读
     */
    public TextView unreadAudioText;

    // 头像
    public NewCircleView mLeftUserIcon;
    public NewCircleView mRightUserIcon;
    //消息状态栏
    public ImageView mStatusImage;
    /**
     * Looked up with the same id as mStatusImage, so both fields name one view; bunbleAndVip sets
     * it through mStatusImage and layoutViews through this field.
     */
    public ImageView statusImage;
    /**
     * Corner badge drawn over the bubble for text messages from a VIP owner; bunbleAndVip sets its
     * gravity per side and hides it in every other case.
     */
    public ImageView mGiftImg;
    // 消息发送中
    public ProgressBar mSendingProgress;
    public TextView mLeftUserName;
    public TextView mRightUserName;
    /**
     * Frames around the role flag text; showVipAndManager hides both and shows only the sender's
     * side when the role is 400 or 300.
     */
    public FrameLayout mLeftFlagFra;
    public FrameLayout mRightFlagFra;
    public TextView mLeftFlag;
    public TextView mRightFlag;
    /**
     * Badges beside the avatars; showHead hides both and changeHeadLong may show one again, so
     * those two must run in that order.
     */
    public ImageView mLeftVipImg;
    public ImageView mRightVipImg;
    /**
     * Moved within mContentLinear on each bind: it is appended last for own messages and inserted
     * first for others, which swaps its side relative to the other children.
     */
    public FrameLayout mContentOut;
    public LinearLayout mContentLinear;


    /**
     * Resolves every view by resource name through MResourceUtils at runtime; findViewById returns
     * null for a name not in this row's layout, and later methods use these fields directly, so
     * each name must exist in the layout.
     */
    public MessageContentHolder(View itemView) {
        super(itemView);
        // Stored before the lookups below, which all search from this view.
        rootView = itemView;
        mLeftUserIcon = rootView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "left_user_icon_view"));
        mRightUserIcon = rootView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "right_user_icon_view"));
        mLeftUserName = rootView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "left_user_name_tv"));
        mRightUserName = rootView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "right_user_name_tv"));
        mLeftFlagFra = rootView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "left_flag_fram"));
        mRightFlagFra = rootView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "right_flag_fram"));
        mLeftFlag = rootView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "left_flag"));
        mRightFlag = rootView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "right_flag"));
        mLeftVipImg = rootView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "left_vip_img"));
        mRightVipImg = rootView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "right_vip_img"));
        mContentOut = rootView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "msg_content_out"));
        mStatusImage = rootView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "message_status_iv"));
        mGiftImg = rootView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "gift_img"));
        mSendingProgress = rootView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "message_sending_pb"));

        mContentLinear = rootView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "msg_content_ll"));
        statusImage = rootView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "message_status_iv"));
        isReadText = rootView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "is_read_tv"));
        unreadAudioText = rootView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "audio_unread"));

    }

    /**
     * 设置消息气泡、VIP标识及发送状态
     *
     * @param msg      消息
     * @param position 位置
     */
    private void bunbleAndVip(final MessageInfo msg, final int position) {

        // type stays null unless the custom element holds JSON with a customMsg_type string.
        String type = null;
        boolean isxiazi = false;
        V2TIMCustomElem customElem = msg.getTimMessage().getCustomElem();
        // A null custom element, bytes that are not JSON, or a missing key all throw inside this
        // try and are caught, leaving type null so the message is handled as an ordinary one.
        try {
            JSONObject customJsonObject = new JSONObject(new String(customElem.getData()));
            type = customJsonObject.getString("customMsg_type");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // isxiazi is true only for custom-element messages whose type is packet or tradeShare; for
        // example, data {"customMsg_type":"packet"} on a custom message gives true, while a text
        // message gives false whatever the parse found.
        if (msg.getTimMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM
                && !TextUtils.isEmpty(type) && (type.equals("packet") || type.equals("tradeShare"))) {
            isxiazi = true;
        }

        // The holder is recycled, so the badge, background and container are reset first; each
        // branch below then sets only what its case needs.
        mGiftImg.setVisibility(View.GONE);
        msgContentFrame.setBackground(null);
        mContentLinear.setVisibility(View.GONE);

        // Overwrites any left and right alignment anchors left from an earlier bind, before one
        // side sets its own anchor below.
        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) mContentLinear.getLayoutParams();
        ll.addRule(RelativeLayout.ALIGN_LEFT, -1);
        ll.addRule(RelativeLayout.ALIGN_RIGHT, -1);

        // Both margins go to zero, then the branch gives 6dp to one side: the left margin for own
        // messages, the right margin for others.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) msgContentFrame.getLayoutParams();
        lp.leftMargin = 0;
        lp.rightMargin = 0;

        if (msg.isSelf()) {
            // The bubble is chosen from three cases in order: isxiazi gets a transparent
            // background, a text message from a VIP owner gets the VIP bubble and badge, and
            // anything else gets the configured right bubble or the default shape.
            if(isxiazi){
                msgContentFrame.setBackgroundResource(MResourceUtils.getColorId(SdkManager.getApplicationContext(), "transparent"));
            }else if (msg.getMsgType() == MessageInfo.MSG_TYPE_TEXT && msg.getCloudCustomData() != null && msg.getCloudCustomData().getOwnerIsVip() == 1){
                msgContentFrame.setBackgroundResource(MResourceUtils.getDrawableId(SdkManager.getApplicationContext(), "icon_buble_vip"));
                Glide.with(mGiftImg.getContext()).load(MResourceUtils.getDrawableId(SdkManager.getApplicationContext(), "icon_vip_type")).diskCacheStrategy(DiskCacheStrategy.ALL).into(mGiftImg);

                ((FrameLayout.LayoutParams)mGiftImg.getLayoutParams()).gravity = Gravity.LEFT | Gravity.TOP;
                mGiftImg.setVisibility(View.VISIBLE);
            }else {
                // newDrawable from the constant state gives this view its own Drawable object
                // instead of attaching one configured instance to many rows; without a constant
                // state the default resource is used.
                if(properties.getRightBubble() != null && properties.getRightBubble().getConstantState() != null) {
                    msgContentFrame.setBackground(properties.getRightBubble().getConstantState().newDrawable());
                } else {
                    msgContentFrame.setBackgroundResource(MResourceUtils.getDrawableId(SdkManager.getApplicationContext(), "shap_rightbubble_theme_8"));
                }
                mGiftImg.setVisibility(View.GONE);
            }

            // The spinner is hidden once the send has failed, succeeded or been read by the peer.
            // It shows in any other status, such as while the message is still sending.
            if(msg.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL || msg.getStatus() == MessageInfo.MSG_STATUS_SEND_SUCCESS || msg.isPeerRead()){
                mSendingProgress.setVisibility(View.GONE);
            } else {
                mSendingProgress.setVisibility(View.VISIBLE);
            }
            // addView throws if the child still has a parent, so mContentOut is removed first;
            // re-adding with no index puts it last.
            mContentLinear.removeView(mContentOut);
            mContentLinear.addView(mContentOut);

            // Content sits under the right name and lines up with its right edge; the left branch
            // mirrors this with the left name.
            ll.addRule(RelativeLayout.BELOW, MResourceUtils.getViewId(SdkManager.getApplicationContext(), "right_user_name_tv"));
            ll.addRule(RelativeLayout.ALIGN_RIGHT,MResourceUtils.getViewId(SdkManager.getApplicationContext(), "right_user_name_tv"));

            lp.leftMargin = CommUtils.dip2px(msgContentFrame.getContext(), 6);
        } else {

            if(isxiazi){
                msgContentFrame.setBackgroundResource(MResourceUtils.getColorId(SdkManager.getApplicationContext(), "transparent"));
            }else if (msg.getMsgType() == MessageInfo.MSG_TYPE_TEXT && msg.getCloudCustomData() != null && msg.getCloudCustomData().getOwnerIsVip() == 1){
                msgContentFrame.setBackgroundResource(MResourceUtils.getDrawableId(SdkManager.getApplicationContext(), "icon_buble_vip"));
                Glide.with(mGiftImg.getContext()).load(MResourceUtils.getDrawableId(SdkManager.getApplicationContext(), "icon_vip_type")).diskCacheStrategy(DiskCacheStrategy.ALL).into(mGiftImg);

                ((FrameLayout.LayoutParams)mGiftImg.getLayoutParams()).gravity = Gravity.RIGHT | Gravity.TOP;
                mGiftImg.setVisibility(View.VISIBLE);
            }else {
                if(properties.getLeftBubble() != null && properties.getLeftBubble().getConstantState() != null) {
                    msgContentFrame.setBackground(properties.getLeftBubble().getConstantState().newDrawable());
                } else {
                    msgContentFrame.setBackgroundResource(MResourceUtils.getDrawableId(SdkManager.getApplicationContext(), "shap_leftbubble_white_8"));
                }
                mGiftImg.setVisibility(View.GONE);
            }

            // Received messages never show the send spinner.
            mSendingProgress.setVisibility(View.GONE);
            mContentLinear.removeView(mContentOut);
            // Index 0 puts mContentOut before the other children of mContentLinear.
            mContentLinear.addView(mContentOut, 0);

            ll.addRule(RelativeLayout.BELOW, MResourceUtils.getViewId(SdkManager.getApplicationContext(), "left_user_name_tv"));
            ll.addRule(RelativeLayout.ALIGN_LEFT, MResourceUtils.getViewId(SdkManager.getApplicationContext(), "left_user_name_tv"));

            lp.rightMargin = CommUtils.dip2px(msgContentFrame.getContext(), 6);
        }
        // The container was hidden at the start of this method and is shown again only after its
        // children, rules and margins are set.
        mContentLinear.setVisibility(View.VISIBLE);
        // For a failed send, a plain tap on the bubble goes to onMessageLongClick, the same
        // callback as a long press; any other status clears the tap listener. layoutViews sets
        // this again right after this method returns.
        if (msg.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL) {
            mStatusImage.setVisibility(View.VISIBLE);
            msgContentFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onMessageLongClick(msgContentFrame, position, msg);
                    }
                }
            });
        } else {
            msgContentFrame.setOnClickListener(null);
            mStatusImage.setVisibility(View.GONE);
        }
    }

    //大佬头像判断
    private void changeHeadLong(boolean isSelf, int ownerIsVip) {
        // Only ownerIsVip == 1 shows the badge; any other value hides it, including the 0 passed
        // when there is no cloud data.
        if (isSelf){
            if (ownerIsVip == 1){
                mRightVipImg.setVisibility(View.VISIBLE);
                Glide.with(mLeftUserIcon.getContext()).load(MResourceUtils.getDrawableId(SdkManager.getApplicationContext(), "icon_yueka_head")).diskCacheStrategy(DiskCacheStrategy.ALL).into(mRightVipImg);
            }else {
                mRightVipImg.setVisibility(View.GONE);
            }
        }else {
            if (ownerIsVip == 1){
                mLeftVipImg.setVisibility(View.VISIBLE);
                Glide.with(mLeftVipImg.getContext()).load(MResourceUtils.getDrawableId(SdkManager.getApplicationContext(), "icon_yueka_head")).diskCacheStrategy(DiskCacheStrategy.ALL).into(mLeftVipImg);
            }else {
                mLeftVipImg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Listeners are set only when onItemLongClickListener is present; when it is null nothing is
     * set here, so the views keep whatever listeners they already had. position and msg are
     * captured, so each bind replaces the listeners with ones for the new row.
     */
    private void initLister(final MessageInfo msg, final int position){
        if (onItemLongClickListener != null) {
            msgContentFrame.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemLongClickListener.onMessageLongClick(v, position, msg);
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
            //点击头像监听
            mLeftUserIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemLongClickListener.onUserIconClick(v, position, msg);
                }
            });
            mRightUserIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemLongClickListener.onUserIconClick(v, position, msg);
                }
            });
            //长按头像监听
            mLeftUserIcon.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemLongClickListener.onUserIconLongClick(v, position, msg);
                    return true;
                }
            });
            mRightUserIcon.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemLongClickListener.onUserIconLongClick(v, position, msg);
                    return true;
                }
            });
        }
    }

    /**
     * Hides both VIP badges before switching avatars, and showVipAndManager runs next in
     * layoutViews and may show one again. The avatar loads from url with default_head passed as
     * the default image.
     */
    private void showHead(boolean isSelf, String url){
        mLeftVipImg.setVisibility(View.GONE);
        mRightVipImg.setVisibility(View.GONE);
        if (isSelf) {
            mLeftUserIcon.setVisibility(View.GONE);
            mRightUserIcon.setVisibility(View.VISIBLE);
            CommUtils.loadImgDefault(mRightUserIcon.getContext(), url, mRightUserIcon, MResourceUtils.getDrawableId(SdkManager.getApplicationContext(), "default_head"));
        } else {
            mRightUserIcon.setVisibility(View.GONE);
            mLeftUserIcon.setVisibility(View.VISIBLE);
            CommUtils.loadImgDefault(mLeftUserIcon.getContext(), url, mLeftUserIcon, MResourceUtils.getDrawableId(SdkManager.getApplicationContext(), "default_head"));
        }
    }
    /**
     * Role 400 shows the 群主 flag on a red background and role 300 shows the 管理员 flag on yellow.
     * Any other role, or missing cloud data, leaves the sender's flag hidden. The VIP avatar badge
     * follows ownerIsVip, or 0 when cloud data is missing.
     */
    private void showVipAndManager(MessageInfo msg){
        // Both flags start hidden so a recycled row never keeps a flag from the other side.
        mRightFlagFra.setVisibility(View.GONE);
        mLeftFlagFra.setVisibility(View.GONE);

        if(msg.isSelf()) {
            if (msg.getCloudCustomData() != null) {
                int Role = msg.getCloudCustomData().getOwnerRole();
                if (Role == 400) {
                    mRightFlag.setText("群主");
                    mRightFlag.setBackgroundResource(MResourceUtils.getDrawableId(
                            SdkManager.getApplicationContext(),
                            "shap_back_role_flag_red"));
                    mRightFlagFra.setVisibility(View.VISIBLE);
                } else if (Role == 300) {
                    mRightFlag.setText("管理员");
                    mRightFlag.setBackgroundResource(MResourceUtils.getDrawableId(
                            SdkManager.getApplicationContext(),
                            "shap_back_role_flag_yellow"));
                    mRightFlagFra.setVisibility(View.VISIBLE);
                } else {
                    mRightFlagFra.setVisibility(View.GONE);
                }

                int ownerIsVip = msg.getCloudCustomData().getOwnerIsVip();

                changeHeadLong(true, ownerIsVip );

            } else {
                mRightFlagFra.setVisibility(View.GONE);
                changeHeadLong(true, 0 );
            }
        } else {
            if (msg.getCloudCustomData() != null) {
                int Role = msg.getCloudCustomData().getOwnerRole();
                if (Role == 400) {
                    mLeftFlag.setText("群主");
                    mLeftFlag.setBackgroundResource(MResourceUtils.getDrawableId(
                            SdkManager.getApplicationContext(),
                            "shap_back_role_flag_red"));
                    mLeftFlagFra.setVisibility(View.VISIBLE);
                } else if (Role == 300) {
                    mLeftFlag.setText("管理员");
                    mLeftFlag.setBackgroundResource(MResourceUtils.getDrawableId(
                            SdkManager.getApplicationContext(),
                            "shap_back_role_flag_yellow"));
                    mLeftFlagFra.setVisibility(View.VISIBLE);
                } else {
                    mLeftFlagFra.setVisibility(View.GONE);
                }

                int ownerIsVip = msg.getCloudCustomData().getOwnerIsVip();
                //判断大佬头像
                changeHeadLong(false, ownerIsVip );

            } else {
                mLeftFlagFra.setVisibility(View.GONE);
                changeHeadLong(false, 0 );
            }

        }
    }

    /**
     * Both names are cleared first. The shown name is the first non-empty of name card, friend
     * remark and nickname, or else the sender ID. For example, an empty name card with a remark
     * set shows the remark even if a nickname exists.
     */
    private void userNameShow(boolean isSelf, V2TIMMessage data){
        mLeftUserName.setText("");
        mRightUserName.setText("");
        String senderName;
        if(!TextUtils.isEmpty(data.getNameCard())){
            senderName = data.getNameCard();
        } else if(!TextUtils.isEmpty(data.getFriendRemark())) {
            senderName = data.getFriendRemark();
        } else if (!TextUtils.isEmpty(data.getNickName())) {
            senderName = data.getNickName();
        } else {
            senderName = data.getSender();
        }
        if(isSelf){
            mRightUserName.setVisibility(View.VISIBLE);
            mRightUserName.setText(senderName+"");
            mLeftUserName.setVisibility(View.GONE);
        }else {
            mRightUserName.setVisibility(View.GONE);
            mLeftUserName.setVisibility(View.VISIBLE);
            mLeftUserName.setText(senderName+"");
        }

    }

    @Override
    public void layoutViews(final MessageInfo msg, final int position) {
        super.layoutViews(msg, position);
        V2TIMMessage data = msg.getTimMessage();

        showHead(msg.isSelf(), data.getFaceUrl());

        showVipAndManager(msg);

        userNameShow(msg.isSelf(), data);

        initLister(msg, position);

        bunbleAndVip(msg, position);

        // Same failed-send handling as at the end of bunbleAndVip, done here through statusImage,
        // which is the same view as mStatusImage.
        if (msg.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL) {
            statusImage.setVisibility(View.VISIBLE);
            msgContentFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onMessageLongClick(msgContentFrame,position, msg);
                    }
                }
            });
        } else {
            msgContentFrame.setOnClickListener(null);
            statusImage.setVisibility(View.GONE);
        }

        if (rightGroupLayout != null) {
            rightGroupLayout.setVisibility(View.VISIBLE);
        }
        // The read label appears only when the config enables it and the message is the user's
        // own, sent successfully and one-to-one; a successfully sent group message, for example,
        // hides it. When the config is off, this method leaves the label's visibility unchanged.
        if (TUIKitConfigs.getConfigs().getGeneralConfig().isShowRead()) {
            if (msg.isSelf() && MessageInfo.MSG_STATUS_SEND_SUCCESS == msg.getStatus() && !msg.isGroup()) {
                isReadText.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) isReadText.getLayoutParams();
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                isReadText.setLayoutParams(layoutParams);
                if (msg.isPeerRead()) {
                    isReadText.setText("已读");
                } else {
                    isReadText.setText("未读");
                }
            } else {
                isReadText.setVisibility(View.GONE);
            }
        }

        // The audio unread dot is hidden before the subclass hook runs, so each subclass starts
        // from a hidden dot.
        unreadAudioText.setVisibility(View.GONE);
        layoutVariableViews(msg, position);
    }
    
    /**
     * Called last in layoutViews with the same message and position, after all shared views are
     * bound; subclasses fill in the message body here.
     */
    public abstract void layoutVariableViews(MessageInfo msg, int position);
}
