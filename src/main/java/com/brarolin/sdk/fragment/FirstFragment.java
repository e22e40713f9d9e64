package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.BusBean;
import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.network.PlaceholderRequest;
import com.brarolin.sdk.mvp.presenter.DefaultPresenter;
import com.brarolin.sdk.mvp.view.FirstView;
import com.brarolin.sdk.utils.MResourceUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The view is kept in a static field so the static helpers can reach the latest screen without
 * holding a reference to the fragment.
 */
public class FirstFragment extends BaseFragment {

    private DefaultPresenter presenter;
    /**
     * Replaced on every initPresenters and never cleared, so it can outlive the fragment that
     * created it.
     */
    private static FirstView firstView;

    /**
     * Null until some instance has run initPresenters.
     */
    public static ChatFragment getChatFragment() {
        return firstView != null ? firstView.getChatFragment() : null;
    }

    public static FirstFragment newInstance(FloatBean bean) {
        FirstFragment fragment = new FirstFragment();
        Bundle bundle = new Bundle();
        if (bean != null && !TextUtils.isEmpty(bean.getPara1())) {
            bundle.putString("type", bean.getPara1());
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Dropped silently while no view exists.
     */
    public static void setUnreadNum(int num) {
        if (firstView != null) {
            firstView.setImUnReadNum(num);
        }
    }

    /**
     * Called by EventBus for the tag; the event payload is ignored, and the call is always with
     * false.
     */
    @Subscriber(tag = "LEFT_OR_RIGHT")
    private void leftOrRight(BusBean bean) {
        if (firstView != null) {
            firstView.leftOrRight(false);
        }
    }

    /**
     * Para2 goes first and para1 second: the argument order differs from the field order.
     */
    public void setFloatData(FloatBean bean) {
        if (bean != null) {
            String para1 = bean.getPara1();
            String para2 = bean.getPara2();
            if (firstView != null) {
                firstView.setData(para2, para1);
            }
        }
    }

    @Override
    protected void initPresenters() {
        Bundle arguments = getArguments();
        String type = "";
        if (arguments != null) {
            // Null if the type key was never stored, that is when para1 was empty.
            type = arguments.getString("type");
        }
        firstView = new FirstView(getActivity(), this, type);

        presenter = new DefaultPresenter();
        presenter.setContext(getActivity());
        presenter.setFragment(this);
        firstView.setPresenter(presenter);
        presenter.setViewAndModel(firstView, new PlaceholderRequest());
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = firstView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_first"));
        firstView.initView();
        firstView.initData();
        return view;
    }

    @Override
    public boolean loadData(boolean refresh) {
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and unregistration in onDestroy must stay paired, or the bus keeps a
        // reference to a dead fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
