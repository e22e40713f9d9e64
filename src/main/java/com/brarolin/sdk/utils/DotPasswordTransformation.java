/*
 * Masks password text as bullets: getTransformation wraps the source in a sequence that keeps its
 * length but reports a bullet at every index.
 */
package com.brarolin.sdk.utils;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class DotPasswordTransformation extends PasswordTransformationMethod {
    // Masks every character as a bullet while keeping the source length
    private class MaskedCharSequence implements CharSequence {
        /**
         * Kept only for its length; its characters are never read.
         */
        private CharSequence source;

        public MaskedCharSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public char charAt(int index) {
            return (char) 8226;
        }

        @Override
        public int length() {
            return this.source.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Slices stay masked because the sub-range of the source is wrapped again.
            return new MaskedCharSequence(this.source.subSequence(start, end));
        }
    }

    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedCharSequence(source);
    }
}
