/*
 * Shows one notice passed in through the constructor. initView finds the title, time and content
 * views and wires the back arrow, and initData fills them from the item. Back returns to the
 * notice list page. No presenter is used.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.bean.NoticeBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

public class NoticeDetailView extends BaseView implements View.OnClickListener{
    private ImageView backButton;
    private TextView titleText,timeText,contentText;

    private NoticeBean.Item item;

    public NoticeDetailView(Context context, NoticeBean.Item item) {
        super(context);
        this.item = item;
    }

    @Override
    public void initData() {
        // A null item leaves all three views unfilled. A null name or content becomes an empty
        // string, and the add time is formatted by CommUtils.getDateForm.
        if(item != null) {
            titleText.setText(item.getName() == null ? "" : item.getName());
            contentText.setText(item.getContent() == null ? "" : item.getContent());
            timeText.setText(CommUtils.getDateForm(item.getAddtime()));
        }
    }

    @Override
    public void initView() {
        backButton = MResourceUtils.getView(mView,"top_return");
        titleText = MResourceUtils.getView(mView,"view_title");
        timeText = MResourceUtils.getView(mView,"time_txt");
        contentText = MResourceUtils.getView(mView,"content_txt");
        backButton.setOnClickListener(NoticeDetailView.this);
    }

    @Override
    public void onClick(View view) {
        // Back acts only when CommUtils.isFastClick() returns true, and goes to the list with true
        // and 5, like the other back actions.
        if (!CommUtils.isFastClick())return;
        if(view.getId() == backButton.getId()) {
            PageOperaIm.getInstance().showView(PageType.NOTICE_LIST_PAGE,true,null,null,5);
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {

    }
}
