/*
 * Binds a two-button confirm dialog layout. initView looks up the confirm and cancel text views by
 * resource name, and initData then attaches listeners that forward each tap to a callback supplied
 * from outside. The callback is read at tap time, so setListener may be called before or after
 * initData, and taps are ignored until it is set.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.widget.TextView;

import com.brarolin.sdk.fragment.AudienceApplyFragment;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.utils.MResourceUtils;

public class ConfirmDialogView extends BaseView {

    private TextView confirmButton, cancelButton;
    /**
     * Package-private so ConfirmClickListener and CancelButtonListener can read it when a button
     * is tapped.
     */
    AudienceApplyFragment.AudienceApplyListener listener;
    public ConfirmDialogView(Context context) {
        super(context);
    }

    @Override
    public void initData() {
        // Both buttons must already be assigned by initView, or these calls fail on null.
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        cancelButton.setOnClickListener(new CancelButtonListener(this));
    }

    @Override
    public void initView() {
        confirmButton = MResourceUtils.getView(mView, "sure_btn");
        cancelButton = MResourceUtils.getView(mView, "cancle_btn");
    }

    /**
     * No presenter is kept, and the dialog reports choices only through the listener.
     */
    @Override
    public void setPresenter(BasePresenter presenter) {

    }

    public void setListener(AudienceApplyFragment.AudienceApplyListener listener) {
        this.listener = listener;
    }
}
