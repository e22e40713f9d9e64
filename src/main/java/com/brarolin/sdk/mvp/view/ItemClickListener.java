/*
 * Bridges a row's View click to the adapter's item-click listener, reporting the ViewHolder's
 * current layout position.
 */
package com.brarolin.sdk.mvp.view;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
        final MemberSelectView.MemberAdapter.ViewHolder holder;
        final MemberSelectView.MemberAdapter.OnItemClickListener listener;

        ItemClickListener(MemberSelectView.MemberAdapter.ViewHolder holder, MemberSelectView.MemberAdapter.OnItemClickListener listener) {
            this.holder = holder;
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so the index matches the row's current place
            // after inserts or removals.
            listener.onItemClick(holder.getLayoutPosition());
        }
}
