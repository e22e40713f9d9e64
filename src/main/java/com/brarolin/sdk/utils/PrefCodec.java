/*
 * encode and decode are exact inverses over UTF-8, with no line breaks in the Base64. decode
 * throws IllegalArgumentException on text that isn't valid Base64.
 */
package com.brarolin.sdk.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encoding of SharedPrefsStore keys and values: Base64 of UTF-8, deterministic so keys can be looked up.
 */
class PrefCodec {

    static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    static String decode(String text) {
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
