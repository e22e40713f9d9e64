/*
 * Shows a UserDetailView for one ChatInfo and a group id string. newInstance puts the ChatInfo as
 * a Serializable under "data" and the FloatSerBean's para1 under "groupId". initPresenters reads
 * both back and passes them to the view.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.FloatSerBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.view.UserDetailView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.tengxunim.otherpart.ChatInfo;

public class UserDetailFragment extends BaseFragment {

    private UserDetailView detailView;

    public static UserDetailFragment newInstance(FloatSerBean floatBean) {
        ChatInfo bean= null;
        // With a null floatBean, "data" holds null and "groupId" holds an empty string; a non-null
        // bean can still supply null for either value.
        String para1= "";
        if(floatBean != null) {
            bean = floatBean.getChatInfo();
            para1 = floatBean.getPara1();
        }

        UserDetailFragment fragment = new UserDetailFragment();

        Bundle args = new Bundle();
        args.putSerializable("data", bean);
        args.putString("groupId", para1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater,
                            ViewGroup container,
                            Bundle savedInstanceState) {

        View rootView = detailView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_user_detail"));
        detailView.initView();
        detailView.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        // The arguments are read without a null check, so the fragment must be created through
        // newInstance.
        Bundle args = getArguments();
        ChatInfo infoBean = (ChatInfo) args.getSerializable("data");
        String para1 = args.getString("groupId");
        detailView = new UserDetailView(getActivity(), para1, infoBean);
    }

    @Override
    public boolean loadData(boolean isLoadMore) {
        return false;
    }
}
