/*
 * Shows an entry screen with one confirm text, and tapping it opens the coupon page through the
 * page manager. initView must run before initData, because initData registers this view as that
 * text's click listener.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

public class VoucherEntryView extends BaseView implements View.OnClickListener {

    private TextView confirmText;
    public VoucherEntryView(Context context) {
        super(context);
    }

    @Override
    public void initData() {
        confirmText.setOnClickListener(this);

    }

    @Override
    public void initView() {
        confirmText = MResourceUtils.getView(mView, "sure_txt");
    }

    /**
     * No presenter is kept, and the view only navigates.
     */
    @Override
    public void setPresenter(BasePresenter presenter) {

    }

    @Override
    public void onClick(View view) {
        // Matching by id keeps the navigation tied to the confirm text alone.
        if (confirmText.getId() == view.getId()) {
            PageOperaIm.getInstance().showView(PageType.YOUHUIQUAN_PAGE, true, null, null, 5);
        }
    }
}
