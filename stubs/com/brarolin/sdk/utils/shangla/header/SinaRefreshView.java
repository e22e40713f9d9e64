// Replacement for the pull-to-refresh header of the bundled TwinklingRefreshLayout kit (not served from
// Maven Central): a label that follows the layout's state.
package com.brarolin.sdk.utils.shangla.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

public class SinaRefreshView extends TextView implements TwinklingRefreshLayout.StateView {

    public SinaRefreshView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        onState(TwinklingRefreshLayout.STATE_IDLE);
    }

    @Override
    public void onState(int state) {
        if (state == TwinklingRefreshLayout.STATE_PULLING) {
            setText("下拉刷新");
        } else if (state == TwinklingRefreshLayout.STATE_RELEASE) {
            setText("释放刷新");
        } else if (state == TwinklingRefreshLayout.STATE_WORKING) {
            setText("正在刷新");
        } else {
            setText("刷新完成");
        }
    }
}
