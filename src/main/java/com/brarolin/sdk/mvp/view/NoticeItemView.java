/*
 * Renders one notice's name and content into title_txt and content_txt; the item is fixed at
 * construction and no presenter is attached.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.widget.TextView;

import com.brarolin.sdk.bean.NoticeBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.utils.MResourceUtils;

public class NoticeItemView extends BaseView{
    private NoticeBean.Item item;
    private TextView titleText,contentText;

    public NoticeItemView(Context context, NoticeBean.Item item) {
        super(context);
        this.item = item;
    }

    @Override
    public void initData() {
        if(item != null) {
            // Nothing is written when the item is null; the empty-string prefix turns each value
            // into text before it is set.
            titleText.setText("" + item.getName());
            contentText.setText("" + item.getContent());
        }
    }

    @Override
    public void initView() {
        titleText = MResourceUtils.getView(mView,"title_txt");
        contentText = MResourceUtils.getView(mView,"content_txt");
    }

    @Override
    public void setPresenter(BasePresenter presenter) {

    }
}
