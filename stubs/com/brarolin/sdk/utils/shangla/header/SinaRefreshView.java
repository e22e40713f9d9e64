// Replacement for the pull-to-refresh header of the bundled TwinklingRefreshLayout kit (not served from
// Maven Central): a label that follows the layout's state.
package com.brarolin.sdk.utils.shangla.header;

import android.content.Context;

import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

/**
 * This header is only a text label; the library's SinaRefreshView also shows an arrow and a
 * loading icon.
 */
public class SinaRefreshView extends TwinklingRefreshLayout.StateView {

    public SinaRefreshView(Context context) {
        super(context, "刷新完成", "下拉刷新", "释放刷新", "正在刷新");
    }
}
