// Replacement for the load-more footer of the bundled TwinklingRefreshLayout kit (not served from Maven
// Central): a label that follows the layout's state.
package com.brarolin.sdk.utils.shangla.Footer;

import android.content.Context;

import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

public class LoadingView extends TwinklingRefreshLayout.StateView {

    public LoadingView(Context context) {
        super(context, "加载完成", "上拉加载", "释放加载", "正在加载");
    }
}
