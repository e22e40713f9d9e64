/*
 * Click handler that OptionListView.initView attaches to its cancel view; it keeps the owning view
 * as owner.
 */
package com.brarolin.sdk.mvp.view;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
        final OptionListView owner;

        CancelClickListener(OptionListView owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            // 取消按钮点击不做处理
            }
}
