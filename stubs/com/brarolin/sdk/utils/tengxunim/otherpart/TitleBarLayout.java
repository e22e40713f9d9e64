// Stand-in for a piece of Tencent's published IM UI kit that the SDK bundled under this package (not served).
// Written from this project's callers, with only the members they call.
package com.brarolin.sdk.utils.tengxunim.otherpart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarolin.sdk.utils.MResourceUtils;

/** Chat title bar (layout title_bar_layout): left group, title, right group and a second right icon. */
public class TitleBarLayout extends LinearLayout {
    private final View leftGroup;
    private final View rightGroup;
    private final View right2Icon;
    private final TextView title;

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(MResourceUtils.getLayoutId(context, "title_bar_layout"), this);
        leftGroup = MResourceUtils.getView(this, "page_title_left_group");
        rightGroup = MResourceUtils.getView(this, "page_title_right_group");
        right2Icon = MResourceUtils.getView(this, "right_img");
        title = MResourceUtils.getView(this, "page_title");
    }

    public View getLeftGroup() {
        return leftGroup;
    }

    public View getRightGroup() {
        return rightGroup;
    }

    public View getRight2Icon() {
        return right2Icon;
    }

    public void setOnRight2ClickListener(View.OnClickListener listener) {
        right2Icon.setOnClickListener(listener);
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}
