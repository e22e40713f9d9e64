/*
 * Turns a TextView into a countdown label: the constructor saves the label and disables the view,
 * and each tick shows the whole seconds left. The owner must still call start().
 */
package com.brarolin.sdk.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on a "send code" button: disabled and showing the seconds left, restored at the end.
 */
public class CountDownTimerUtils extends CountDownTimer {
    private final TextView mTextView;
    private final CharSequence mText;

    public CountDownTimerUtils(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.mText = textView.getText();
        mTextView.setEnabled(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        // Rounds up, so 4500 ms left shows "5s" and 1 ms left shows "1s"; the label never reads
        // "0s" before onFinish.
        mTextView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        mTextView.setText(mText);
        mTextView.setEnabled(true);
    }
}
