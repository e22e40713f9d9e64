/*
 * Hosts five tab buttons whose pages live in the child fragment manager of FirstFragment. Each
 * page is created the first time its tab is selected, and after that it is hidden or shown rather
 * than replaced. The tabs and pages arrays share indices (0 chat, 1 voice rooms, 2 gifts, 3
 * welfare, 4 mine), and currentTab records which one is in front. initView must run before
 * initData, because initData selects tab 0 and selectTab touches the tab views. The tab column
 * moves between the left and right holders according to the side stored in SharedPrefsStore.
 */
package com.brarolin.sdk.mvp.view;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarolin.sdk.fragment.ChatFragment;
import com.brarolin.sdk.fragment.FirstFragment;
import com.brarolin.sdk.fragment.GiftFragment;
import com.brarolin.sdk.fragment.MineFragment;
import com.brarolin.sdk.fragment.VoiceRoomsFragment;
import com.brarolin.sdk.fragment.WelfareFragment;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.EmptyContract;
import com.brarolin.sdk.mvp.presenter.DefaultPresenter;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SharedPrefsStore;

/**
 * 悬浮窗首页：聊天、语音房、礼包、福利、我的五个标签，页面放在 FirstFragment 的子 FragmentManager 里
 */
public class FirstView extends BaseView implements View.OnClickListener, EmptyContract.EmptyView {
    private final FirstFragment firstFragment;
    private DefaultPresenter presenter;

    private View[] tabs;
    private BaseFragment[] pages = new BaseFragment[5];
    /**
     * -1 means nothing is shown yet, so the first selectTab has no page to hide and no tab to
     * reset.
     */
    private int currentTab = -1;
    private ChatFragment chatFragment;

    private TextView unreadText;
    private FrameLayout leftFlagFram, rightFlagFram;
    private LinearLayout tabLin;

    /**
     * type (FloatBean.para1 of the opener) is unused.
     */
    public FirstView(Activity activity, FirstFragment firstFragment, String type) {
        super(activity);
        this.firstFragment = firstFragment;
    }

    public ChatFragment getChatFragment() {
        return chatFragment;
    }

    @Override
    public void initView() {
        tabs = new View[]{MResourceUtils.getView(mView, "chat_fram"), MResourceUtils.getView(mView, "voice_fram"),
                MResourceUtils.getView(mView, "gift_fram"), MResourceUtils.getView(mView, "coin_fram"),
                MResourceUtils.getView(mView, "user_fram")};
        for (View tab : tabs) {
            tab.setOnClickListener(this);
        }
        unreadText = MResourceUtils.getView(mView, "msg_total_unread");
        leftFlagFram = MResourceUtils.getView(mView, "left_flag_fram");
        rightFlagFram = MResourceUtils.getView(mView, "right_flag_fram");
        tabLin = MResourceUtils.getView(mView, "select_lin_land");
        setImUnReadNum(0);
        leftOrRight(true);
    }

    @Override
    public void initData() {
        chatFragment = ChatFragment.newInstance();
        pages[0] = chatFragment;
        selectTab(0);
    }

    /**
     * Shows the page of the tab, creating it on first use, and hides the one shown before. The chat
     * is paused while another tab is in front.
     */
    private void selectTab(int index) {
        if (index == currentTab) {
            return;
        }
        if (pages[index] == null) {
            // Index 0 is filled in initData. Any index other than 1, 2 or 3 gets a MineFragment,
            // which is how tab 4 is built.
            pages[index] = index == 1 ? VoiceRoomsFragment.newInstance() : index == 2 ? GiftFragment.newInstance()
                    : index == 3 ? WelfareFragment.newInstance() : MineFragment.newInstance();
        }
        FragmentTransaction transaction = firstFragment.getChildFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(pages[currentTab]);
            tabs[currentTab].setBackgroundColor(0);
        }
        // A page added earlier is only shown again, so it keeps its state and is never added twice
        // to the container.
        if (pages[index].isAdded()) {
            transaction.show(pages[index]);
        } else {
            transaction.add(MResourceUtils.getViewId(mContext, "contain_child"), pages[index]);
        }
        transaction.commitAllowingStateLoss();
        // A hosted page counts as visible to the user, so its lazy load runs as in a pager.
        pages[index].setUserVisibleHint(true);
        tabs[index].setBackgroundColor(MResourceUtils.getColor(mContext, "color_theme"));
        // Leaving tab 0 pauses the chat and entering it resumes it. The early return above rules
        // out going from 0 to 0.
        if (currentTab == 0) {
            chatFragment.pause();
        } else if (index == 0) {
            chatFragment.resume();
        }
        currentTab = index;
    }

    public void setImUnReadNum(int num) {
        if (unreadText == null) {
            return;
        }
        unreadText.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 are capped, so 150 shows 99+ while 5 shows 5. Zero or less hides the
        // badge.
        unreadText.setText(num > 99 ? "99+" : String.valueOf(num));
    }

    /**
     * Puts the tab column on the side the panel is docked to (the stored side, 1 is left); called
     * with true when the view is built and with false after the panel moved.
     */
    public void leftOrRight(boolean init) {
        if (tabLin == null) {
            return;
        }
        // Any stored value other than 1 puts the column on the right.
        boolean left = SharedPrefsStore.getInstance().getLeftOrRight() == 1;
        ViewGroup target = left ? leftFlagFram : rightFlagFram;
        // The column is moved only when it sits in the other holder. Its current parent is cast to
        // ViewGroup, so the column must already be attached somewhere.
        if (tabLin.getParent() != target) {
            ((ViewGroup) tabLin.getParent()).removeView(tabLin);
            target.addView(tabLin);
        }
        leftFlagFram.setVisibility(left ? View.VISIBLE : View.GONE);
        rightFlagFram.setVisibility(left ? View.GONE : View.VISIBLE);
    }

    /**
     * Back from the @-member picker: ids and names go into the chat input, and the chat comes to the
     * front.
     */
    public void setData(String ids, String names) {
        // Before initData has created the chat page, this call does nothing and the picked members
        // are dropped.
        if (chatFragment != null) {
            selectTab(0);
            chatFragment.setData(ids, names);
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (v == tabs[i]) {
                selectTab(i);
            }
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // Any presenter that is not a DefaultPresenter fails here with a ClassCastException.
        this.presenter = (DefaultPresenter) presenter;
    }
}
