/*
 * Decrypts the reply string with AesCrypto, then hands the JSON to Gson with the type JsonBean<T>
 * built at run time. Any failure is logged and returned as null, such as a null primitive, text
 * that doesn't decrypt, or malformed JSON.
 */
package com.brarolin.sdk.utils;

import com.brarolin.sdk.bean.JsonBean;
import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Turns an "encode:1" reply (AesCrypto text) into JsonBean of T, T taken from the subclass.
 * Returns null when the reply can't be read.
 */
public abstract class ParserUtils<T> {

    public JsonBean<T> parse(JsonPrimitive primitive) {
        try {
            // The subclass must name T directly, as NoBeanParser extends ParserUtils<NoBean> does;
            // otherwise the cast throws and parse returns null.
            Type t = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            String json = AesCrypto.getInstance().decrypt(primitive.getAsString());
            return new Gson().fromJson(json, TypeToken.getParameterized(JsonBean.class, t).getType());
        } catch (Exception e) {
            BoxLog.logError("parse", e);
            return null;
        }
    }
}
