/*
 * Encrypts and decrypts the "encode:1" bodies with one shared instance, created on first use.
 * Every call builds a fresh AES/CBC cipher from the same fixed key and IV, so decrypt exactly
 * reverses encrypt. encrypt takes UTF-8 text and returns Base64 text without line breaks. decrypt
 * takes that text back to the original string.
 */
package com.brarolin.sdk.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encoding of the "encode:1" bodies: AES/CBC/PKCS5Padding over UTF-8, carried as Base64 text (NO_WRAP).
 * encrypt is used for request bodies, decrypt by ParserUtils for the replies.
 */
public class AesCrypto {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final byte[] KEY = "brarolinSdkKey16".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "brarolinSdkIv016".getBytes(StandardCharsets.UTF_8);

    private static AesCrypto instance;

    public static synchronized AesCrypto getInstance() {
        if (instance == null) {
            instance = new AesCrypto();
        }
        return instance;
    }

    /**
     * A new Cipher is built for each call because a Cipher keeps state between init and doFinal,
     * and the one shared AesCrypto may be used from several threads.
     */
    private Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }

    public String encrypt(String text) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Any failure is rethrown as IllegalArgumentException wrapping the cause, such as input that
     * is not Base64 or bytes that don't decrypt with valid padding; encrypt wraps its failures in
     * IllegalStateException.
     */
    public String decrypt(String text) {
        try {
            byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
