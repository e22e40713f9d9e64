/*
 * Shows one group member's profile and whether the current user may see member IDs. initData
 * starts two asynchronous member lookups in group mGroupId: one for the member in mChatInfo and
 * one for the current user. Their callbacks pass results to initView(info) and initSelf(info),
 * which post widget updates to the main handler. Both lookups can finish in either order, because
 * the member path writes the ID text and the self path only sets its visibility. initView() must
 * bind the widgets before either posted update runs, and mUserInfo, filled by the member lookup,
 * drives the "zhuanzhang" click.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.bean.StepBoxBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.MainHandler;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarolin.sdk.utils.tengxunim.otherpart.ChatInfo;
import com.brarolin.sdk.utils.tengxunim.otherpart.LineControllerView;
import com.brarolin.sdk.weight.NewCircleView;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

public class UserDetailView extends BaseView implements View.OnClickListener {

    private String mGroupId ;
    private ChatInfo mChatInfo ;
    public UserDetailView(Context context , String groupId , ChatInfo chatInfo){
        super(context);
        mChatInfo = chatInfo;
        mGroupId = groupId;
    }

    private ImageView mTopReturn ;
    NewCircleView mHeadImg ;
    TextView mNameTxt ;
    TextView mUserIdTxt ;
    LineControllerView mAddTimeView ;
    LineControllerView mJInYanTimeView ;
    LineControllerView mActionTypeView ;
    String mHeadStr ;
    int mSelfRole = -1 ; // 自己的群身份
    int mMemberRole = -1 ;
    V2TIMGroupMemberFullInfo mUserInfo ;
    TextView mZhuanZhangTxt ;

    /**
     * Requests a single ID, so a successful reply is expected to hold exactly one entry. isSelf
     * chooses which handler receives that entry.
     */
    private void getUserInfo(String id , boolean isSelf){
        ArrayList<String> userIdList = new ArrayList<>();
        userIdList.add(id);
        V2TIMManager.getGroupManager()
                .getGroupMembersInfo(mGroupId, userIdList, new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
                    @Override
                    public void onSuccess(List<V2TIMGroupMemberFullInfo> v2TIMGroupMemberFullInfos) {

                        // Any other result size is dropped silently. If the member lookup fails or
                        // is dropped, the profile stays blank and mUserInfo stays null.
                        if (v2TIMGroupMemberFullInfos == null || v2TIMGroupMemberFullInfos.size() != 1){
                            return;
                        }
                        V2TIMGroupMemberFullInfo info = v2TIMGroupMemberFullInfos.get(0);
                        // 是成员
                        if (!isSelf){
                            // Assigned on the callback thread before the UI update is posted, so
                            // the click handler can use it once the lookup has returned.
                            mUserInfo = v2TIMGroupMemberFullInfos.get(0);
                            initView(info);
                        }else {
                            initSelf(info);
                        }
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
    }

    /**
     * The ID line is shown only when the current user's role is admin or super (owner); every
     * other role, including the initial -1, hides it.
     */
    final void initSelf(V2TIMGroupMemberFullInfo info){
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (info != null){
                    mSelfRole = info.getRole();
                    if (mSelfRole == -1){
                        mUserIdTxt.setVisibility(View.GONE);
                    }else {
                        if (mSelfRole == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN ||
                        mSelfRole == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_SUPER ){
                            mUserIdTxt.setVisibility(View.VISIBLE);
                        }else {
                            mUserIdTxt.setVisibility(View.GONE);
                        }
                    }

                }
            }
        });
    }

    /**
     * Fills the profile widgets from the member's info on the main thread, since the lookup
     * callback may not run there.
     */
    final void initView(V2TIMGroupMemberFullInfo info){
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (info != null){

                    // The "zhuanzhang" action is hidden when either user ID is unknown or the
                    // viewed member is the current user.
                    if (info.getUserID() == null || CommUtils.getUserId() == null
                            || CommUtils.getUserId().equals(info.getUserID())){
                        mZhuanZhangTxt.setVisibility(View.GONE);
                    }else {
                        mZhuanZhangTxt.setVisibility(View.VISIBLE);
                    }

                    // A missing face URL becomes an empty string, so Glide falls back to the named
                    // placeholder/error drawable.
                    mHeadStr = info.getFaceUrl() == null ? "" : info.getFaceUrl() ;
                    Glide.with(mContext).load(mHeadStr != null ? mHeadStr : "")
                            .placeholder(MResourceUtils.getDrawableId(mContext,"default_head"))
                            .error(MResourceUtils.getDrawableId(mContext,"default_head"))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(mHeadImg);

                    mNameTxt.setText(TextUtils.isEmpty(info.getNickName()) ? "暂无昵称" : info.getNickName());

                    mUserIdTxt.setText(info.getUserID() == null ? "ID:0" : "ID:"+info.getUserID());
                    mAddTimeView.setContent(CommUtils.getDateToStringTimeForm(info.getJoinTime() , true));
                    // The mute row is updated only for a positive mute value, which is multiplied
                    // by 1000 before formatting. When the value is zero or less, the row keeps
                    // whatever visibility it already had.
                    if (info.getMuteUntil() > 0){
                        String time = CommUtils.getJinYanTime(info.getMuteUntil() * 1000);
                        // A null result or "0" from the formatter hides the row.
                        if(time != null && !time.equals("0")){
                            mJInYanTimeView.setVisibility(View.VISIBLE);
                            mJInYanTimeView.setContent(time);
                        }else {
                            mJInYanTimeView.setVisibility(View.GONE);
                        }
                    }

                    // Maps the three known role constants to labels; any other value gets the
                    // unknown-role label.
                    if (info.getRole() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER){
                        mActionTypeView.setContent("普通成员");
                    }else if (info.getRole() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN){
                        mActionTypeView.setContent("群管理员");
                    }
                    else if (info.getRole() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_SUPER){
                        mActionTypeView.setContent("群主");
                    }else {
                        mActionTypeView.setContent("未知角色");
                    }
                    mMemberRole = info.getRole();
                }
            }
        });
    }



    @Override
    public void initData() {
        // Resets both roles to the -1 "unknown" state before a new pair of lookups, so roles from
        // an earlier display do not carry over.
        mSelfRole = -1 ;
        mMemberRole = -1 ;
        // The member lookup is skipped when there is no chat info or its ID is empty, but the self
        // lookup below always runs.
        if (mChatInfo != null && !TextUtils.isEmpty(mChatInfo.getId())){
            getUserInfo(mChatInfo.getId() , false);
        }
        // 获取自己的角色和ID
        getUserInfo(CommUtils.getUserId() , true);
    }



    @Override
    public void initView() {
        // Widgets are found by resource name inside mView; this must finish before any posted
        // update from the lookups touches them.
        mTopReturn = MResourceUtils.getView(mView,"top_return");
        mHeadImg = MResourceUtils.getView(mView,"img");
        mNameTxt = MResourceUtils.getView(mView,"name");
        mUserIdTxt = MResourceUtils.getView(mView,"userid");
        mAddTimeView = MResourceUtils.getView(mView,"join_time");
        mJInYanTimeView = MResourceUtils.getView(mView,"jinyan_time");
        mActionTypeView = MResourceUtils.getView(mView,"action_type");
        mZhuanZhangTxt = MResourceUtils.getView(mView,"zhuanzhang");
        mActionTypeView.setName("群成员角色");
        mAddTimeView.setName("加群日期");
        mJInYanTimeView.setName("禁言截止日期");

        // Both clickable views share onClick, which tells them apart by view ID.
        mTopReturn.setOnClickListener(this);
        mZhuanZhangTxt.setOnClickListener(this);

    }

    @Override
    public void setPresenter(BasePresenter presenter) {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == mTopReturn.getId()){
            // The back control switches the page host to PageType.FIRST_PAGE.
            PageOperaIm.getInstance().showView(PageType.FIRST_PAGE , true, null, null, 5);
        }else if (view.getId() == mZhuanZhangTxt.getId()){
            // The transfer flow continues only when CommUtils.isFastClick() returns true.
            if (CommUtils.isFastClick()){
                // mUserInfo stays null until the member lookup succeeds, so an early tap shows a
                // retry toast instead of opening the page.
                if (mUserInfo == null || TextUtils.isEmpty(mUserInfo.getUserID())){
                    showToast("获取用户信息失败，请稍后重试");
                    return ;
                }
                // Packs the target member's ID, nickname and face URL into para1 to para3 under
                // the "ZHAUNZHANG_PAGE" flag and hands them to CommUtils.startGameBox.
                StepBoxBean bean = new StepBoxBean();
                bean.setStepInFlag("ZHAUNZHANG_PAGE");
                bean.setPara1(mUserInfo.getUserID()); // 目标账户
                bean.setPara2(mUserInfo.getNickName());
                bean.setPara3(mUserInfo.getFaceUrl());
                CommUtils.startGameBox(mContext,bean);
            }
        }
    }

}
