/*
 * Builds BOX_COUNT single-digit EditText boxes in a centered row and keeps them in mBoxes. Each
 * box's text watcher sends the box's new text to onBoxChanged. onBoxChanged spreads pasted digits
 * over the boxes, moves focus forward and calls the listener: onComplete with the joined code, or
 * onInput otherwise. A key listener handles delete in an empty box, and a focus listener swaps the
 * box background between the normal and selected drawables.
 */
package com.brarolin.sdk.weight;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brarolin.sdk.utils.MResourceUtils;

/**
 * A row of one-digit boxes for an SMS code. Focus moves on as digits are typed and back on delete;
 * the listener gets the whole code once every box is filled.
 */
public class VerificationCodeInputView extends LinearLayout {

    public interface OnInputListener {
        void onComplete(String code);

        void onInput();
    }

    /**
     * Length of the SMS codes the server sends.
     */
    private static final int BOX_COUNT = 6;

    private final EditText[] mBoxes = new EditText[BOX_COUNT];
    private OnInputListener mOnInputListener;
    /**
     * True while onBoxChanged sets other boxes' text itself, so their watchers do not start nested
     * onBoxChanged calls.
     */
    private boolean mUpdating;

    public VerificationCodeInputView(Context context) {
        super(context);
        initView();
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        mOnInputListener = onInputListener;
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        // Converts dp to px: at density 2 each box is 80 px square with an 8 px margin on each
        // side.
        int size = (int) (40 * density);
        int margin = (int) (4 * density);
        for (int i = 0; i < BOX_COUNT; i++) {
            // Copied into a final local so each listener captures its own box position.
            final int index = i;
            EditText box = new EditText(getContext());
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setSingleLine(true);
            box.setPadding(0, 0, 0, 0);
            box.setBackgroundResource(MResourceUtils.getDrawableId(getContext(), "shap_yzm_et_bg"));
            box.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The drawable is looked up by name on every focus change.
                    v.setBackgroundResource(MResourceUtils.getDrawableId(getContext(),
                            hasFocus ? "shap_yzm_et_select_bg" : "shap_yzm_et_bg"));
                }
            });
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Skipped while mUpdating is set, so setText calls made by onBoxChanged are
                    // not handled a second time.
                    if (!mUpdating) {
                        onBoxChanged(index, s.toString());
                    }
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Delete in an empty box clears the one before it and moves there.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && mBoxes[index].length() == 0 && index > 0) {
                        // Clearing the previous box also runs its watcher, so the listener
                        // receives onInput.
                        mBoxes[index - 1].setText("");
                        mBoxes[index - 1].requestFocus();
                        // Returning true consumes the key, so the empty box does not also handle
                        // the delete.
                        return true;
                    }
                    return false;
                }
            });
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            addView(box, params);
            mBoxes[i] = box;
        }
    }

    /**
     * One digit stays in the box; more (a paste) spread over the boxes that follow.
     */
    private void onBoxChanged(int index, String text) {
        mUpdating = true;
        // last is the box that received the final digit, and focus goes to the box after it.
        int last = index;
        if (text.length() > 1) {
            // A paste of "1234" into box 2 fills boxes 2 to 5 with "1", "2", "3" and "4", so last
            // is 5. Text "12" in box 0 keeps "1" there and moves "2" into box 1. Digits past the
            // last box are dropped.
            for (int i = 0; i < text.length() && index + i < BOX_COUNT; i++) {
                mBoxes[index + i].setText(String.valueOf(text.charAt(i)));
                last = index + i;
            }
        }
        // Cleared before requestFocus and the listener call so that later edits are handled again.
        mUpdating = false;
        // Empty text, as after a delete, leaves focus where it is, and focus stays put on the last
        // box.
        if (text.length() > 0 && last + 1 < BOX_COUNT) {
            mBoxes[last + 1].requestFocus();
        }

        StringBuilder code = new StringBuilder();
        for (EditText box : mBoxes) {
            code.append(box.getText());
        }
        if (mOnInputListener == null) {
            return;
        }
        // Each box holds at most one character by now, so a joined length of BOX_COUNT means every
        // box is filled.
        if (code.length() == BOX_COUNT) {
            mOnInputListener.onComplete(code.toString());
        } else {
            mOnInputListener.onInput();
        }
    }
}
