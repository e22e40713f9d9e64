/*
 * Presents three tappable text options: a mute-or-unmute line, a second line and a cancel line. In
 * initData, each is wired to its own listener class, which receives this view.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.widget.TextView;

import com.brarolin.sdk.fragment.AnchorPermFragment;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.utils.MResourceUtils;

public class MuteView extends BaseView {
    private TextView cancelTxt;
    private TextView part1Txt;
    private TextView part2Txt;
    /**
     * Package-private, and null until setTarget is called.
     */
    AnchorPermFragment.AnchorPermListener target;

    public MuteView(Context context) {
        super(context);
    }

    public void setTarget(AnchorPermFragment.AnchorPermListener listener) {
        target = listener;
    }

    public void updateMuteText(boolean cancelMute) {
        String str = "对TA禁言";
        if (cancelMute) {
            str = "解除禁言";
        }
        // The null check lets callers switch the label before initView has bound the widgets; in
        // that case the call does nothing.
        if (part1Txt != null) {
            part1Txt.setText(str);
        }
    }

    @Override
    public void initView() {
        cancelTxt = MResourceUtils.getView(mView, "txt_part_cancle");
        part1Txt = MResourceUtils.getView(mView, "txt_part_1");
        part2Txt = MResourceUtils.getView(mView, "txt_part_2");
    }

    @Override
    public void initData() {
        // Listeners are attached here rather than in initView. initData must therefore follow
        // initView, or these calls throw NullPointerException.
        part1Txt.setOnClickListener(new PartClickListener(this));

        part2Txt.setOnClickListener(new KickSeatClickListener(this));

        cancelTxt.setOnClickListener(new MuteCancelClickListener(this));
    }

    @Override
    public void setPresenter(BasePresenter presenter) {

    }
}
