// Replacement for the load-more footer of the bundled TwinklingRefreshLayout kit (not served from Maven
// Central): a label that follows the layout's state.
package com.brarolin.sdk.utils.shangla.Footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

public class LoadingView extends TextView implements TwinklingRefreshLayout.StateView {

    public LoadingView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        onState(TwinklingRefreshLayout.STATE_IDLE);
    }

    @Override
    public void onState(int state) {
        if (state == TwinklingRefreshLayout.STATE_PULLING) {
            setText("上拉加载");
        } else if (state == TwinklingRefreshLayout.STATE_RELEASE) {
            setText("释放加载");
        } else if (state == TwinklingRefreshLayout.STATE_WORKING) {
            setText("正在加载");
        } else {
            setText("加载完成");
        }
    }
}
