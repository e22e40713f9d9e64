/*
 * Hosts a group member selection view backed only by a GroupMemberSelectView, with no presenter.
 * newInstance copies a group id from para1 and a show-all flag from para5 into the arguments, and
 * initPresenters hands both to the view before getRootView inflates fragment_group_at_select.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.view.GroupMemberSelectView;
import com.brarolin.sdk.utils.MResourceUtils;

public class GroupAtSelectFragment extends BaseFragment {

    private GroupMemberSelectView view;

    public static GroupAtSelectFragment newInstance(FloatBean bean) {
        GroupAtSelectFragment fragment = new GroupAtSelectFragment();
        Bundle bundle = new Bundle();
        if (bean != null) {
            if (bean.getPara1() != null) {
                bundle.putString("group_id", bean.getPara1());
            }
            // showAll is stored only when a bean is given; with a null bean the bundle is empty
            // and getBoolean later yields false.
            bundle.putBoolean("showAll", bean.isPara5());
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenters() {
        Bundle arguments = getArguments();
        String groupId = "";
        boolean showAll = false;
        if (arguments != null) {
            // If group_id was never stored, getString returns null here, replacing the
            // empty-string default.
            groupId = arguments.getString("group_id");
            showAll = arguments.getBoolean("showAll");
        }
        view = new GroupMemberSelectView(getActivity(), groupId, showAll);
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view1 = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_group_at_select"));
        view.initView();
        view.initData();
        return view1;
    }

    @Override
    public boolean loadData(boolean refresh) {
        return false;
    }
}
