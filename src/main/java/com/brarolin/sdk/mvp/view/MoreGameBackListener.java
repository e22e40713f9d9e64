/*
 * Back-arrow handler for MoreGameView: once CommUtils.isFastClick() returns true, it asks
 * PageOperaIm to show the first page with true and 5, where forward navigation uses false and 4.
 */
package com.brarolin.sdk.mvp.view;

import android.view.View;

import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

final class MoreGameBackListener implements View.OnClickListener {
    final MoreGameView owner;

    MoreGameBackListener(MoreGameView arg) {
        owner = arg;
    }

    @Override
    public void onClick(View v) {
        if(!CommUtils.isFastClick()) return;
        PageOperaIm.getInstance().showView(PageType.FIRST_PAGE,true,null,null,5);
    }
}
