/*
 * Shows the notice list of one group: newInstance records the group id from the bean's para1 in
 * the arguments, initPresenters reads it back into a GroupNoticeListView, and that view is wired
 * to a GroupNoticeListPresenter with an AnnouncementRequest model. getRootView inflates the
 * fragment_gonggao layout through the view.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.AnnouncementRequest;
import com.brarolin.sdk.mvp.presenter.GroupNoticeListPresenter;
import com.brarolin.sdk.mvp.view.GroupNoticeListView;
import com.brarolin.sdk.utils.MResourceUtils;

public class NoticeFragment extends BaseFragment {

    private GroupNoticeListView view;
    private GroupNoticeListPresenter presenter;

    public static NoticeFragment newInstance(FloatBean bean) {
        String groupId = "";
        if (bean != null && !TextUtils.isEmpty(bean.getPara1())) {
            groupId = bean.getPara1();
        }

        NoticeFragment fragment = new NoticeFragment();
        Bundle bundle = new Bundle();
        // The key is always written, holding an empty string when the bean is null or its para1 is
        // empty.
        bundle.putString("groupId", groupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenters() {
        Bundle arguments = getArguments();
        String groupId = "";
        // The empty check is repeated on read, so the groupId reaching the view is never null:
        // with no arguments or an empty stored value it stays an empty string.
        if (arguments != null && !TextUtils.isEmpty(arguments.getString("groupId"))) {
            groupId = arguments.getString("groupId");
        }

        view = new GroupNoticeListView(getActivity(), groupId);

        presenter = new GroupNoticeListPresenter();
        presenter.setContext(getActivity());
        presenter.setFragment(this);
        view.setPresenter(presenter);
        presenter.setViewAndModel(view, new AnnouncementRequest());
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view1 = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_gonggao"));
        view.initView();
        view.initData();
        return view1;
    }

    @Override
    public boolean loadData(boolean refresh) {
        return false;
    }

}
