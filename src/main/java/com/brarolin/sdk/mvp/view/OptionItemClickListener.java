/*
 * Click handler for one option button built by OptionListView.createOptionView; it remembers the
 * option's index and text and forwards both to the owner.
 */
package com.brarolin.sdk.mvp.view;

import android.view.View;

class OptionItemClickListener implements View.OnClickListener {
        final OptionListView owner;
        final int position;
        final String text;

        OptionItemClickListener(OptionListView owner, int position, String text) {
            this.owner = owner;
            this.position = position;
            this.text = text;
        }

        @Override
        public void onClick(View v) {
            // The listener is read from the owner at click time, so a later showOptions call can
            // replace it; clicks are ignored while it is null.
            if (owner.optionListener != null) {
                owner.optionListener.onOptionClick(position, text);
            }
        }
}
