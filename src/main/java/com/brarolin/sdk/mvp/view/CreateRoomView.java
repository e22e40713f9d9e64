/*
 * Screen for creating a voice room. It checks the typed room name and passes it, with the
 * logged-in user's avatar, to the presenter, which answers through showCreateVoiceRoomResult. On
 * success it builds a room item naming the current user as owner, marks it as just created, and
 * asks PageOperaIm to show the voice room page; the back arrow goes to the first page.
 * setPresenter must be called before the confirm button is used, because createRoom calls the
 * presenter directly.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.bean.FloatSerBean;
import com.brarolin.sdk.bean.VoiceBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.CreateVoiceRoomContract;
import com.brarolin.sdk.mvp.presenter.CreateVoiceRoomPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.weight.NewCircleView;

public class CreateRoomView extends BaseView implements View.OnClickListener, CreateVoiceRoomContract.CreateVoiceRoomView {

    private NewCircleView headImage;
    private TextView sureButton;
    private TextView titleText;
    private ImageView returnImage;
    private EditText roomNameEdit;

    /**
     * Set by casting in setPresenter, so a presenter of any other type fails there with
     * ClassCastException.
     */
    private CreateVoiceRoomPresenter presenter;

    /**
     * Stays empty when there is no logged-in user or the user has no avatar; it is passed to
     * createVoiceRoom in either case.
     */
    private String avatarUrl = "";

    public CreateRoomView(Context context) {
        super(context);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (CreateVoiceRoomPresenter) presenter;
    }

    @Override
    public void initView() {
        returnImage = MResourceUtils.getView(mView, "top_return");
        titleText = MResourceUtils.getView(mView, "view_title");
        roomNameEdit = MResourceUtils.getView(mView, "add_edit");
        sureButton = MResourceUtils.getView(mView, "sure_btn");
        headImage = MResourceUtils.getView(mView, "head_img");

        returnImage.setOnClickListener(this);
        sureButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        titleText.setText("创建语音房间");
        // With no logged-in user or no avatar, the head image keeps what the layout gives it and
        // avatarUrl stays empty.
        if (SdkConstants.loginUser != null && !TextUtils.isEmpty(SdkConstants.loginUser.getAvatar())){
            avatarUrl = SdkConstants.loginUser.getAvatar();
            CommUtils.loadImgDefault(mContext, avatarUrl, headImage, MResourceUtils.getDrawableId(mContext, "default_head"));
        }
    }

    @Override
    public void showCreateVoiceRoomResult(String room_id, String room_id_show, String room_name, String cover) {
        // Only an empty room id counts as a failed creation; the other returned fields are used as
        // they come.
        if(TextUtils.isEmpty(room_id)) {
            showToast("创建房间失败，请重试");
            return;
        }
        FloatSerBean mBranchBean = new FloatSerBean();
        VoiceBean.Item item = new VoiceBean.Item();
        item.setCover(cover);
        item.setRoom_id(room_id);
        item.setRoom_id_show(room_id_show);
        item.setName(room_name);
        item.setOwner(CommUtils.getUserId());
        // Flags the room as created here by the current user, whose id was set as owner on the
        // line above.
        item.setCreatIn(true);
        mBranchBean.setVoiceRoomBean(item);
        PageOperaIm.getInstance().showView(PageType.VOICE_ROOM, false, null, mBranchBean,1);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == returnImage.getId()) {
            PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, true, null, null,5);
        }else if(v.getId() == sureButton.getId()) {
            // A false result means this click came too soon after the last one, so it only shows a
            // toast and no request is sent.
            if(!CommUtils.isFastClick()) {
                showToast("点击的太快了，我快更不上了");
                return;
            }
            createRoom();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // OTHER METHOD
    ///////////////////////////////////////////////////////////////////////////
    private void createRoom() {
        String roomName = roomNameEdit.getText().toString();
        if(TextUtils.isEmpty(roomName)) {
            showToast("请输入您的房间名");
            return;
        }
        // Length counts UTF-16 chars, so only 3 to 10 are accepted: a 2-character name stops here
        // and an 11-character name stops at the next check.
        if(roomName.length()<3) {
            showToast("房间名不能少于3个字符");
            return;
        }
        if(roomName.length()>10) {
            showToast("房间名不能多于10个字符");
            return;
        }
        presenter.createVoiceRoom(roomName,avatarUrl);
    }
}
