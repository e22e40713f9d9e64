/*
 * Shows a confirmation prompt with a message and two tap targets, whose clicks the two listener
 * classes relay to an OperateCallback. initView must run before initData, because initData
 * attaches listeners to the views that initView looks up. Each listener reads the callback when it
 * is clicked, so the callback can be set or replaced after the listeners are attached.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.widget.TextView;

import com.brarolin.sdk.fragment.AudienceOperateFragment;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.utils.MResourceUtils;

public class ConfirmView extends BaseView {

    private TextView contentText, sureText, cancelText;
    /**
     * Package-private so the listener classes can read it on every click; while it is null, both
     * buttons do nothing.
     */
    AudienceOperateFragment.OperateCallback callback;

    public ConfirmView(Context context) {
        super(context);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {

    }

    @Override
    public void initView() {
        contentText = MResourceUtils.getView(mView, "content_txt");
        sureText = MResourceUtils.getView(mView, "sure_txt");
        cancelText = MResourceUtils.getView(mView, "cancle_txt");
    }

    @Override
    public void initData() {
        sureText.setOnClickListener(new ConfirmSureListener(this));
        cancelText.setOnClickListener(new ConfirmCancelListener(this));
    }

    ///////////////////////////////////////////////////////////////////////////
    // PUBLIC METHOD
    ///////////////////////////////////////////////////////////////////////////
    public void setContent(String content) {
        // Does nothing before initView has run; null content is shown as empty text rather than
        // passed to setText.
        if (contentText != null) {
            contentText.setText(content == null ? "" : content);
        }
    }

    public void setCallback(AudienceOperateFragment.OperateCallback callback) {
        this.callback = callback;
    }
}
