// Stand-in for a piece of Tencent's published IM UI kit that the SDK bundled under this package (not served).
// Written from this project's callers, with only the members they call.
package com.brarolin.sdk.utils.tengxunim.otherpart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarolin.sdk.utils.MResourceUtils;

/** A "label: value" row (layout line_controller_view). */
public class LineControllerView extends LinearLayout {
    private final TextView nameText;
    private final TextView contentText;

    public LineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attrs reach only LinearLayout here; the UI kit's view also reads its label and
        // options from them.
        LayoutInflater.from(context).inflate(MResourceUtils.getLayoutId(context, "line_controller_view"), this);
        nameText = MResourceUtils.getView(this, "name");
        contentText = MResourceUtils.getView(this, "content");
    }

    public void setName(String name) {
        nameText.setText(name);
    }

    public void setContent(String content) {
        contentText.setText(content);
    }
}
