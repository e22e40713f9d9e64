/*
 * Loads notices through NoticePresenter when initData runs. Once getNoticeList answers, it builds
 * one NoticeItemFragment per notice in the child fragment manager of LatestNoticeFragment. The
 * sure button reports the notice on the current page, and setShowNoticeSuccess then moves to the
 * first page; an empty list goes there directly. setPresenter must run before initData.
 */
package com.brarolin.sdk.mvp.view;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.brarolin.sdk.adapter.MyPagerAdapter;
import com.brarolin.sdk.bean.NoticeBean;
import com.brarolin.sdk.fragment.LatestNoticeFragment;
import com.brarolin.sdk.fragment.NoticeItemFragment;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.NoticeContract;
import com.brarolin.sdk.mvp.presenter.NoticePresenter;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录后的最新公告：每条公告一页，"我知道了"上报已读后进入首页
 */
public class NoticeView extends BaseView implements View.OnClickListener, NoticeContract.NoticeView {
    private LatestNoticeFragment noticeFragment;
    private NoticePresenter presenter;
    private ViewPager viewPager;
    private TextView numText, sureBtn;
    /**
     * Starts empty, so a tap before the list arrives goes straight to the first page.
     */
    private List<NoticeBean.Item> notices = new ArrayList<>();

    public NoticeView(Activity activity, LatestNoticeFragment noticeFragment) {
        super(activity);
        this.noticeFragment = noticeFragment;
    }

    @Override
    public void initView() {
        viewPager = MResourceUtils.getView(mView, "viewpager");
        numText = MResourceUtils.getView(mView, "num_txt");
        sureBtn = MResourceUtils.getView(mView, "sure_btn");
        sureBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        presenter.loadNotices();
    }

    /**
     * With no notice there is nothing to read, so the first page opens at once.
     */
    @Override
    public void getNoticeList(List<NoticeBean.Item> noticeList) {
        // The given list is kept as it is and read later by the page listener and the click
        // handler.
        notices = noticeList;
        if (notices.isEmpty()) {
            toFirstPage();
            return;
        }
        SparseArray fragments = new SparseArray();
        for (int i = 0; i < notices.size(); i++) {
            fragments.put(i, NoticeItemFragment.newInstance(notices.get(i)));
        }
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pager positions start at 0, so the second of three pages shows 2/3.
                numText.setText((position + 1) + "/" + notices.size());
            }
        });
        viewPager.setAdapter(new MyPagerAdapter(noticeFragment.getChildFragmentManager(), fragments, null));
        // Set directly because onPageSelected does not fire for the starting page.
        numText.setText("1/" + notices.size());
    }

    @Override
    public void setShowNoticeSuccess(String noticeId) {
        // The returned notice id is not used; any success leaves the notice screen.
        toFirstPage();
    }

    private void toFirstPage() {
        PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, false, null, null, 3);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == sureBtn.getId()) {
            if (notices.isEmpty()) {
                toFirstPage();
            } else {
                // Only the notice on the current page is reported, and nothing moves until the
                // presenter reports success.
                presenter.setShowNotice(notices.get(viewPager.getCurrentItem()).getId());
            }
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (NoticePresenter) presenter;
    }
}
