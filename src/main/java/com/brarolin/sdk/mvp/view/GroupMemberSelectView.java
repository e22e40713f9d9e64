/*
 * Shows the members of the given group in a ContactListView and hands selection changes to a
 * GroupMemberSelector built with this view. The package-visible selectedMembers list is read only
 * when the confirm text is tapped, where it becomes the names and ids sent back. The return arrow
 * goes back to the first page with no data.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.utils.tengxunim.otherpart.ContactListView;
import com.brarolin.sdk.utils.tengxunim.otherpart.GroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The "@ member" picker of a group chat. The picked names and ids go back to the chat input as two
 * space-separated lists, through the first page (para1 the names, para2 the ids). A group owner or
 * admin (showAll) may also pick "@所有人".
 */
public class GroupMemberSelectView extends BaseView implements View.OnClickListener {
    private final String mGroupId;
    private final boolean mShowAll;
    /**
     * The order of this list sets the order of names and ids in the two returned strings.
     */
    List<GroupMemberInfo> selectedMembers = new ArrayList<>();
    private ImageView mTopReturn;
    private TextView mSureTxt;
    private TextView mAllMembers;
    private ContactListView mMemberList;

    public GroupMemberSelectView(Context context, String groupId, boolean showAll) {
        super(context);
        mGroupId = groupId;
        mShowAll = showAll;
    }

    @Override
    public void initView() {
        mTopReturn = MResourceUtils.getView(mView, "top_return");
        mSureTxt = MResourceUtils.getView(mView, "sure_txt");
        mAllMembers = MResourceUtils.getView(mView, "group_all_members");
        mMemberList = MResourceUtils.getView(mView, "group_create_member_list");
        mTopReturn.setOnClickListener(this);
        mSureTxt.setOnClickListener(this);
        mAllMembers.setOnClickListener(this);
        // Without showAll the @所有人 entry is removed from the layout, so it cannot be clicked.
        mAllMembers.setVisibility(mShowAll ? View.VISIBLE : View.GONE);
        mMemberList.setOnSelectChangeListener(new GroupMemberSelector(this));
    }

    @Override
    public void initData() {
        mMemberList.loadGroupMembers(mGroupId);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
    }

    @Override
    public void onClick(View v) {
        if (v == mTopReturn) {
            PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, true, null, null, 5);
        } else if (v == mAllMembers) {
            // The IM SDK's at-all tag is sent as the id, paired with the name 所有人.
            backWith("所有人", V2TIMGroupAtInfo.AT_ALL_TAG);
        } else if (v == mSureTxt) {
            StringBuilder names = new StringBuilder();
            StringBuilder ids = new StringBuilder();
            // A separator goes before every entry after the first. Members A (id a1) and B (id b2)
            // give names "A B" and ids "a1 b2", and an empty selection gives two empty strings.
            for (int i = 0; i < selectedMembers.size(); i++) {
                if (i > 0) {
                    names.append(' ');
                    ids.append(' ');
                }
                names.append(selectedMembers.get(i).getNameCard());
                ids.append(selectedMembers.get(i).getAccount());
            }
            backWith(names.toString(), ids.toString());
        }
    }

    /**
     * Each call makes a fresh FloatBean, so no earlier picks are carried along.
     */
    final void backWith(String names, String ids) {
        FloatBean bean = new FloatBean();
        bean.setPara1(names);
        bean.setPara2(ids);
        PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, true, bean, null, 5);
    }
}
