/*
 * Shows an in-SDK group chat screen that either lists groups the user can join or opens the chat
 * of the group they are already in. Startup runs through loadStatus, which makes sure there is an
 * IM login and then asks GroupStatusPresenter for the status. The presenter answers through
 * setGroupStatus, which either builds a join list or calls showChatPart. showChatPart binds the
 * ChatLayout to one group and stores its id in SdkConstants.token; initLister then wires message,
 * mention, mute and scroll handling for that group through V2TIM calls. The host must call
 * thePause and theResume when the screen is hidden and shown.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarolin.sdk.adapter.ChatJoinAdapter;
import com.brarolin.sdk.adapter.JoinGroupAdapter;
import com.brarolin.sdk.bean.ChatStatusBean;
import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.FloatSerBean;
import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.dialog.NormalDialog;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.GroupStatusContract;
import com.brarolin.sdk.mvp.presenter.GroupStatusPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.MainHandler;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.brarolin.sdk.utils.tengxunim.TxImUtils;
import com.brarolin.sdk.utils.tengxunim.otherpart.AudioPlayer;
import com.brarolin.sdk.utils.tengxunim.otherpart.ChatInfo;
import com.brarolin.sdk.utils.tengxunim.otherpart.ChatLayout;
import com.brarolin.sdk.utils.tengxunim.otherpart.IOnNewMsgLister;
import com.brarolin.sdk.utils.tengxunim.otherpart.IUIKitCallBack;
import com.brarolin.sdk.utils.tengxunim.otherpart.InputLayout;
import com.brarolin.sdk.utils.tengxunim.otherpart.MessageInfo;
import com.brarolin.sdk.utils.tengxunim.otherpart.MessageLayout;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMManagerImpl;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

public class ChatView extends BaseView implements
        ChatJoinAdapter.BtnLister, GroupStatusContract.GroupStatusView {
    private RecyclerView mRecycle;
    private TextView mContentTitle;
    private LinearLayout mChatLin,mRecycleLin;
    private ImageView mTopReturn;
    private TextView mEmptyTxt;
    /**
     * Set once showChatPart has bound a group; refreshData does nothing until then.
     */
    private boolean mHasCreat=false;
    private ChatJoinAdapter mAdapter;
    /**
     * Chat widget whose title bar, input, message list and notice bars are configured here; the
     * views it returns are used without null checks after initView.
     */
    ChatLayout mChatLayout;
    NormalDialog mNormalDialog;
    /**
     * Assigned only through setPresenter, which must run before loadStatus or any join, since both
     * call it directly.
     */
    GroupStatusPresenter mPresenter;
    /**
     * Gate read by the member-select listener in initLister; getOtherInfo clears it around its own
     * input inserts so that, if those inserts fire the listener, it does nothing.
     */
    boolean mStepAtActivity=true;
    /**
     * Pending mentions for the current group's conversation; being static, it is shared by every
     * ChatView instance and replaced each time a conversation is fetched.
     */
    static List<V2TIMGroupAtInfo> mAtInfoList;
    public ChatView(Context con) {
        super(con);
    }

    @Override
    public void initView() {
        // Child views are looked up by resource name, so the inflated layout must contain every
        // one of these names.
        mChatLayout=MResourceUtils.getView(mView,"chat_layout");
        mChatLin=MResourceUtils.getView(mView, "chat_lin");
        mRecycle=MResourceUtils.getView(mView, "recycle");
        mTopReturn=MResourceUtils.getView(mView, "top_return");
        mContentTitle=MResourceUtils.getView(mView, "view_title");
        mRecycleLin=MResourceUtils.getView(mView, "recycle_lin");
        mEmptyTxt=MResourceUtils.getView(mView, "empty_txt");

        mTopReturn.setVisibility(View.GONE);
        mContentTitle.setText("群聊");

        mChatLayout.initDefault();
        mChatLayout.getTitleBar().getRightGroup().setVisibility(View.GONE);
        mChatLayout.getTitleBar().getLeftGroup().setVisibility(View.GONE);
        // The second right icon stays visible because initLister wires it to open
        // PageType.GONGGAO_PAGE for the bound group.
        mChatLayout.getTitleBar().getRight2Icon().setVisibility(View.VISIBLE);

        mChatLayout.getInputLayout().disableVideoRecordAction(true);
        mChatLayout.getInputLayout().disableSendFileAction(true);
    }
    @Override
    public void initData() {
        // Starts with an empty ChatJoinAdapter that has this view as its listener; setGroupStatus
        // swaps in a JoinGroupAdapter once real data arrives. Orientation 1 is
        // LinearLayoutManager.VERTICAL.
        mAdapter=new ChatJoinAdapter(mContext,null,this);
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext, 1,false));
        mRecycle.setAdapter(mAdapter);
    }

    @Override
    public void joinClick(XiaoHaoBean.Item item) {

    }
    /**
     * History is reloaded only after a group has been bound, because before showChatPart the chat
     * layout has no chat info.
     */
    public void refreshData(){
        if(mHasCreat){
            mChatLayout.historyDataNotify();
        }
    }
    /**
     * Call when the screen is hidden: it keeps unsent input as a draft, marks the chat as not
     * shown and stops any voice playback. Each step is null-guarded, so it does no harm before
     * initView.
     */
    public void thePause(){
        if(mChatLayout!=null){
            if(mChatLayout.getInputLayout()!=null){
                mChatLayout.getInputLayout().setDraft();
            }
            if(mChatLayout.getChatManager()!=null){
                mChatLayout.getChatManager().setChatFragmentShow(false);
            }
        }
        AudioPlayer.getInstance().stopPlay();
    }
    /**
     * Counterpart of thePause; it also sends a read report for the group in SdkConstants.token,
     * which showChatPart sets, so nothing is reported before a token is set.
     */
    public void theResume(){
        if(mChatLayout!=null&&mChatLayout.getChatManager()!=null){
            mChatLayout.getChatManager().setChatFragmentShow(true);
            if(!TextUtils.isEmpty(SdkConstants.token)){
                mChatLayout.getChatManager().groupReadReport(SdkConstants.token);
            }
        }
    }
    /**
     * Forwards the name and id to the same two-argument updateInputText that getOtherInfo uses to
     * insert a mention.
     */
    public void setData(String groupId,String groupName){
        if(mChatLayout!=null&&mChatLayout.getInputLayout()!=null){
            mChatLayout.getInputLayout().updateInputText(groupName,groupId);
        }
    }
    public void chatShowStatus(boolean show){
        if(mChatLin!=null){
            mChatLin.setVisibility(show?View.VISIBLE:View.GONE);
        }
    }
    /**
     * Group status is requested only with an IM session. Without one, login runs first and the
     * request follows in loginSuccess, so no request is sent if login never succeeds.
     */
    public void loadStatus(){
        if(TxImUtils.isImLogin()){
            mPresenter.loadGroupStatus(SdkConstants.userAgent);
        }else{
            TxImUtils.getInstance().loginIm(new TxImUtils.LoginCallBack() {
                @Override
                public void loginSuccess() {
                    mPresenter.loadGroupStatus(SdkConstants.userAgent);
                }
            });
        }
    }

    /**
     * Presenter callback. An isAdd of 0 means the user is not in a group: the chat is hidden and
     * either the joinable list or the empty text is shown. Any other value opens the chat of the
     * bean's group, and a null bean only shows a failure toast.
     */
    @Override
    public void setGroupStatus(final ChatStatusBean bean) {
        if(bean!=null){
            if(bean.getIsAdd()==0){
                mChatLin.setVisibility(View.GONE);
                if(bean.getList()!=null&&bean.getList().size()>0){
                    mEmptyTxt.setVisibility(View.GONE);
                    mRecycleLin.setVisibility(View.VISIBLE);
                    // The layout manager is recreated before the new adapter replaces the one from
                    // initData.
                    mRecycle.setLayoutManager(new LinearLayoutManager(mContext, 1,false));
                    JoinGroupAdapter jdapter=new JoinGroupAdapter(mContext, bean.getList(), new JoinGroupAdapter.BtnLister() {
                        // Checks run in order: an uninitialized SDK stops with a toast, a
                        // logged-in user with no mobile number gets the bind dialog, and otherwise
                        // the join runs now or after an IM login. If loginUser is null the mobile
                        // check is skipped.
                        @Override
                        public void itemClick(final ChatStatusBean.Item item) {
                            if(!SdkConstants.isInitialized){
                                CommUtils.showToast(mContext,"登陆失效或者未登录");
                                return;
                            }
                            if(SdkConstants.loginUser!=null&&TextUtils.isEmpty(SdkConstants.loginUser.getMobile())){
                                showBindDialog();
                                return;
                            }
                            if(TxImUtils.isImLogin()){
                                joinChat(item);
                            }else{
                                TxImUtils.getInstance().loginIm(new TxImUtils.LoginCallBack() {
                                    @Override
                                    public void loginSuccess() {
                                        joinChat(item);
                                    }
                                });
                            }
                        }
                    });
                    mRecycle.setAdapter(jdapter);
                }else{
                    mEmptyTxt.setText("暂无可加入群聊");
                    mEmptyTxt.setVisibility(View.VISIBLE);
                    mRecycleLin.setVisibility(View.GONE);
                }
            }else{
                showChatPart(bean.getGroupId(),bean.getName());
            }
        }else{
            CommUtils.showToast(mContext,"获取群组信息失败，请稍后重试");
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.mPresenter=(GroupStatusPresenter)presenter;
    }
    /**
     * Joins with an empty request message. On success the presenter records the join and the chat
     * opens on the main thread. On error the SDK message is toasted if it is not empty, and the
     * list stays as it is.
     */
    final void joinChat(final ChatStatusBean.Item item){
        V2TIMManager.getInstance().joinGroup(item.getGroupId(), "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                mPresenter.setGroupStatusValue(item.getGroupId(),"join");
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        showChatPart(item.getGroupId(),item.getName());
                    }
                });
            }

            @Override
            public void onError(int i, final String s) {
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if(!TextUtils.isEmpty(s)){
                            showToast(s);
                        }
                    }
                });
            }
        });
    }
    /**
     * One NormalDialog is reused across calls; its arguments and listener are replaced each time,
     * and the isAdded check stops a second tap from showing it twice. Confirming dismisses it and
     * opens the phone bind page.
     */
    final void showBindDialog(){
        if(mNormalDialog==null){
            mNormalDialog=new NormalDialog();
        }
        Bundle bd=new Bundle();
        bd.putString("title","提示");
        bd.putString("content","加入群聊需要绑定手机号，是否立即绑定？");
        bd.putString("cancle","取消");
        bd.putString("sure","去绑定");
        bd.putBoolean("canclelable",true);
        bd.putBoolean("outcancle",true);
        mNormalDialog.setArguments(bd);
        mNormalDialog.setLister(new NormalDialog.BtnLister() {
            @Override
            public void cancle() {
                if(mNormalDialog!=null){
                    mNormalDialog.dismiss();
                }
            }

            @Override
            public void sure() {
                if(mNormalDialog!=null){
                    mNormalDialog.dismiss();
                }
                PageOperaIm.getInstance().showView(PageType.PHONE_BIND_PAGE,
                        false,null,null, 4);
            }
        });
        if(!mNormalDialog.isAdded()){
            mNormalDialog.show(mActivity.getFragmentManager(),"BindPhone");
        }
    }
    /**
     * Always switches from the list to the chat, but binds a group only when groupId is not empty;
     * an empty id leaves mHasCreat and SdkConstants.token unchanged.
     */
    final void showChatPart(String groupId,String groupName){
        mRecycleLin.setVisibility(View.GONE);
        mChatLin.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(groupId)){
            // Kept globally because theResume uses it for the group read report.
            SdkConstants.token=groupId;
            ChatInfo info=new ChatInfo();
            info.setId(groupId);
            info.setType(2);
            if(!TextUtils.isEmpty(groupName)){
                info.setChatName(groupName);
            }
            mChatLayout.setChatInfo(info);
            // Set only after setChatInfo, so refreshData never reloads a layout with no chat info.
            mHasCreat=true;
            initLister(groupId);
        }
    }

    /**
     * Wires every handler that needs the group id. Each showChatPart call with an id runs it
     * again, which also fetches the group's mute state and its pending mentions.
     */
    private void initLister(final String groupId){
        mChatLayout.getInputLayout().setStartActivityListener(new InputLayout.OnStartActivityListener() {
            @Override
            public void onStartGroupMemberSelectActivity() {
                // When the @ member picker is requested, the current user's own member role
                // decides the mode. Role 400 or 300 opens the picker with the all-members option;
                // any other role, an empty result or an error opens it without that option. The
                // default of 200 sends an empty result to the plain case.
                if(mStepAtActivity){
                    List<String> dataList = new ArrayList<>();
                    dataList.add(V2TIMManager.getInstance().getLoginUser());
                    V2TIMManagerImpl.getGroupManager().getGroupMembersInfo(groupId, dataList, new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>(){
                        @Override
                        public void onSuccess(List<V2TIMGroupMemberFullInfo> v2TIMGroupMemberFullInfos) {
                            int role = 200;
                            if(v2TIMGroupMemberFullInfos != null && v2TIMGroupMemberFullInfos.size() > 0 && v2TIMGroupMemberFullInfos.get(0) != null){
                                role = v2TIMGroupMemberFullInfos.get(0).getRole();
                            }
                            if (role == 400
                                    || role == 300) {
                                stepAtPage(groupId,true);
                                //群主或管理员跳转到atActivity，@群所有人
                            } else {
                                stepAtPage(groupId,false);
                                //普通群成员跳转到普通activity（没有@所有群）
                            }
                        }

                        @Override
                        public void onError(int code, String desc) {
                            stepAtPage(groupId,false);
                        }
                    });
                }
            }
        });
        mChatLayout.getTitleBar().setOnRight2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group id travels to the page in para1.
                FloatBean bean=new FloatBean();
                bean.setPara1(groupId);
                PageOperaIm.getInstance().showView(PageType.GONGGAO_PAGE,false,bean,null,4);
            }
        });
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemLongClickListener() {
            // A long press first fetches the current user's role in this group so the popup menu
            // can depend on it; role 0 is used on an error or an empty result. The menu gets
            // position - 1, one less than the index the click reported.
            @Override
            public void onMessageLongClick(final View view, final int position, final MessageInfo messageInfo) {
                List<String> dataList = new ArrayList<>();
                dataList.add(CommUtils.getUserId());
                V2TIMManager.getGroupManager().getGroupMembersInfo(groupId, dataList, new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>(){
                    @Override
                    public void onSuccess(List<V2TIMGroupMemberFullInfo> v2TIMGroupMemberFullInfos) {
                        int role = 0;
                        if(v2TIMGroupMemberFullInfos != null && v2TIMGroupMemberFullInfos.size() > 0 && v2TIMGroupMemberFullInfos.get(0) != null) {
                            role = v2TIMGroupMemberFullInfos.get(0).getRole();
                        }
                        mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view,role);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view,0);
                    }
                });
            }
            // Tapping an avatar opens that sender's detail page only if they are still a member,
            // as getUserInfo checks.
            @Override
            public void onUserIconClick(View view, int position, MessageInfo info) {
                if(info==null){
                    return;
                }
                getUserInfo(info.getFromUser(),groupId);
            }
            // A long press on an avatar inserts an @ mention of that user into the input.
            @Override
            public void onUserIconLongClick(View view, int position, MessageInfo info) {
                getOtherInfo(info.getFromUser());
            }

        });
        /**
         * 是否显示收到的新消息
         */
        mChatLayout.getMessageLayout().setOnNewMsgLister(new IOnNewMsgLister() {
            @Override
            public void showNewMsg(boolean show) {
                // The message list decides when the new-message bar shows; tapping the bar scrolls
                // to the end and hides it.
                mChatLayout.getNewMsgLin().setVisibility(show?View.VISIBLE:View.GONE);
            }
        });
        mChatLayout.getNewMsgLin().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChatLayout.getMessageLayout().scrollToEnd();
                mChatLayout.getNewMsgLin().setVisibility(View.GONE);
            }
        });
        // Fetches whether the whole group is muted, so the notice text can be shown or hidden.
        List<String> grouplist = new ArrayList<>();
        grouplist.add(groupId);
        getGroupAllMute(grouplist);
        mChatLayout.getMessageLayout().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the check runs only when scrolling
                // stops. GridLayoutManager is tested first because it is a subclass of
                // LinearLayoutManager. Staggered grids report one last position per span, and
                // findMax picks the largest.
                if (newState == 0) {
                    int position = -1;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof GridLayoutManager) {
                        position = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        position = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                        ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                        position = findMax(lastPositions);
                    }
                    //滑到最后一个可见position的位置时，移除位置指示器
                    if (position == recyclerView.getLayoutManager().getItemCount() - 1){
                        // Reached when the last item is visible, for example last visible position
                        // 19 with 20 items. If no branch matched, position stays -1, which matches
                        // only when the list is empty.
                        mChatLayout.getNewMsgLin().setVisibility(View.GONE);
                    }
                }
            }
        });

        // V2TIM group conversation ids are "group_" followed by the group id, so group 123 is
        // looked up as group_123. A null conversation or an error leaves mAtInfoList and the
        // mention bar as they were.
        V2TIMManager.getInstance().getConversationManager().getConversation(String.format("group_%s", groupId), new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(final V2TIMConversation v2TIMConversation) {
                if (v2TIMConversation == null) {
                    return;
                }

                mAtInfoList = v2TIMConversation.getGroupAtInfoList();
                // The last message is captured once here and reused as the anchor for every later
                // mention jump.
                final V2TIMMessage lastMsg = v2TIMConversation.getLastMessage();
                updateAtInfoLayout();
                mChatLayout.getAtInfoLin().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap consumes the last entry of the list. It loads messages around
                        // that entry's seq, scrolls to the seq used as a list position, removes
                        // the entry and recomputes the bar. With two pending mentions, the first
                        // tap jumps to the second entry and leaves one, so the bar can reappear
                        // for the next tap. With an empty list the bar is just hidden.
                        if (mAtInfoList != null && !mAtInfoList.isEmpty()) {
                            mChatLayout.getAtInfoLin().setVisibility(View.GONE);
                            //消息定位
                            mChatLayout.getChatManager().getAtInfoChatMessages(mAtInfoList.get(mAtInfoList.size()-1).getSeq(), lastMsg, new IUIKitCallBack() {
                                @Override
                                public void onSuccess(Object v2TIMMessages) {
                                    if (mAtInfoList != null && mAtInfoList.size() >= 1) {
                                        mChatLayout.getMessageLayout().scrollToPosition((int) mAtInfoList.get(mAtInfoList.size() - 1).getSeq());
                                        ((LinearLayoutManager)(mChatLayout.getMessageLayout().getLayoutManager())).scrollToPositionWithOffset((int) mAtInfoList.get(mAtInfoList.size() - 1).getSeq(), 0);
                                        mAtInfoList.remove(mAtInfoList.size() - 1);
                                    }
                                    updateAtInfoLayout();
                                }

                                @Override
                                public void onError(String module, int errCode, String errMsg) {
                                    // A failed load is only logged, and the bar stays hidden
                                    // because it was hidden before the request.
                                    Log.e("Tag", "module:" + module + "  errCode:" + errCode + " errMsg" + errMsg);
                                }
                            });
                        }else{
                            mChatLayout.getAtInfoLin().setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }
    /**
     * Posted to the main thread because it is called from V2TIM callbacks. It hides the keyboard
     * and opens the member-select page, with para1 set to the group id and para5 set to whether
     * the all-members option is shown.
     */
    final void stepAtPage(final String groupId,final boolean showAll){
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                CommUtils.hideKeyboardForce(mActivity);
                FloatBean bean=new FloatBean();
                bean.setPara1(groupId);
                bean.setPara5(showAll);
                PageOperaIm.getInstance().showView(PageType.GROUP_AT_SELECT_PAGE,false,bean,null,4);
            }
        });
    }
    /**
     * Uses a group member lookup as a membership test. An empty result shows a toast that the user
     * has left the group; otherwise the user detail page opens with a ChatInfo holding the user id
     * and para1 set to the group id. Errors are ignored.
     */
    final void getUserInfo(final String userId,final String groupId){
        ArrayList<String> ids=new ArrayList<>();
        ids.add(userId);
        V2TIMManager.getGroupManager().getGroupMembersInfo(groupId, ids, new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
            @Override
            public void onError(int i, String s) {

            }
            @Override
            public void onSuccess(List<V2TIMGroupMemberFullInfo> v2TIMGroupMemberFullInfos) {
                if(v2TIMGroupMemberFullInfos==null||v2TIMGroupMemberFullInfos.size()<1){
                    showToast("该用户已退出或被踢出群聊");
                    return;
                }
                ChatInfo info=new ChatInfo();
                info.setId(userId);
                FloatSerBean bean=new FloatSerBean();
                bean.setChatInfo(info);
                bean.setPara1(groupId);
                PageOperaIm.getInstance().showView(PageType.USER_DETAIL_PAGE,false,
                        null,bean, 4);
            }
        });
    }
    /**
     * Inserts "@" and then the user's nickname, or the user id when the nickname is empty, paired
     * with the id. An error or a null entry shows a failure toast, and an empty list does nothing.
     */
    final void getOtherInfo(final String userId){
        ArrayList<String> identifiers = new ArrayList<>();
        identifiers.add(userId);
        V2TIMManager.getInstance().getUsersInfo(identifiers, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int code, String desc) {
                showToast("获取用户信息失败");
            }
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                if (v2TIMUserFullInfos != null && v2TIMUserFullInfos.size() > 0) {
                    V2TIMUserFullInfo info =  v2TIMUserFullInfos.get(0);
                    if (info != null) {
                        mStepAtActivity=false;
                        mChatLayout.getInputLayout().updateInputText("@");
                        mChatLayout.getInputLayout().updateInputText(TextUtils.isEmpty(info.getNickName())?""+info.getUserID():info.getNickName(),""+info.getUserID());
                        mStepAtActivity=true;
                    }else {
                        showToast("获取用户信息失败");
                    }
                }
            }
        });
    }
    /**
     * 计算最后可见 item在瀑布流中位置
     */
    final int findMax(int[] lastPositions) {
        // Expects a non-empty array, which the caller ensures by sizing it to the span count. For
        // last positions {4, 7, 5} it returns 7.
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }
    /**
     * Only the first result is read, matching the single id that initLister passes. Missing data
     * or an error leaves the notice unchanged; otherwise the notice shows when the group is all
     * muted and hides when it is not.
     */
    private  void getGroupAllMute(List<String> groupResultIDList){
        V2TIMManagerImpl.getGroupManager().getGroupsInfo(groupResultIDList, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                if (v2TIMGroupInfoResults == null || v2TIMGroupInfoResults.size() < 1 || v2TIMGroupInfoResults.get(0) == null || v2TIMGroupInfoResults.get(0).getGroupInfo() == null) {
                    return;
                }
                if(v2TIMGroupInfoResults.get(0).getGroupInfo().isAllMuted()){
                    mChatLayout.getJinYanNoticeTxt().setVisibility(View.VISIBLE);
                    mChatLayout.getJinYanNoticeTxt().setText("管理员开启了全体禁言");
                }else{
                    mChatLayout.getJinYanNoticeTxt().setVisibility(View.GONE);
                }
            }
            @Override
            public void onError(int code, String desc) {

            }
        });
    }
    /**
     * Folds the mention list into a code: 1 when some entry has at type 1, 2 when some entry has
     * type 2, 3 when both appear, and 0 for null, empty or neither. For types [1, 2] both flags
     * are set and the result is 3; for [2, 2] it is 2. Entries of any other type are ignored.
     */
    private int getAtInfoType(List<V2TIMGroupAtInfo> atInfoList) {
        int type = 0;
        if (atInfoList == null || atInfoList.isEmpty()) {
            return type;
        }
        boolean atMe = false;
        boolean atAll = false;
        for (V2TIMGroupAtInfo atInfo  : atInfoList) {
            if (atInfo.getAtType() == 1) {
                atMe = true;
            } else if (atInfo.getAtType() == 2) {
                atAll = true;
            }
        }
        if (atAll && atMe) {
            type = 3;
        } else if (atAll) {
            type = 2;
        } else if (atMe) {
            type = 1;
        }
        return type;
    }
    /**
     * Maps that code to the bar: 1, 2 and 3 show it with matching labels, and 0 hides it. It runs
     * after the conversation loads and after each jump consumes an entry.
     */
    final void updateAtInfoLayout(){
        int atInfoType = getAtInfoType(mAtInfoList);
        switch (atInfoType){
            case 1:
                mChatLayout.getAtInfoLin().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoText().setText("[有人@我]");
                break;
            case 2:
                mChatLayout.getAtInfoLin().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoText().setText("[@所有人]");
                break;
            case 3:
                mChatLayout.getAtInfoLin().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoText().setText("[有人@我][@所有人]");
                break;
            default:
                mChatLayout.getAtInfoLin().setVisibility(View.GONE);
                break;
        }

    }
}
