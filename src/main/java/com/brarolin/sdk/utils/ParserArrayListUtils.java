/*
 * T is read from the subclass's generic superclass, so it only works through a concrete subclass
 * that names T. A raw subclass makes the ParameterizedType cast throw. A null or empty json gives
 * null.
 */
package com.brarolin.sdk.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Reads a Gson list of T (T taken from the subclass).
 */
public abstract class ParserArrayListUtils<T> {

    public ArrayList<T> parse(String json) {
        Type t = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, t).getType());
    }
}
