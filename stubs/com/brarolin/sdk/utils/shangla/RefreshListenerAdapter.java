// Replacement for the refresh listener base class of the bundled TwinklingRefreshLayout kit (not served
// from Maven Central); only the members the SDK calls.
package com.brarolin.sdk.utils.shangla;

/**
 * Base listener of {@link TwinklingRefreshLayout}; subclasses override what they need and may call super.
 */
public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
