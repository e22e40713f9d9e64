/*
 * Read-only generic reply holder with no setters, so its fields keep their defaults (0 and null)
 * unless deserialization fills them.
 */
package com.brarolin.sdk.bean;

/**
 * Reply envelope of the SDK server: {"code":..,"msg":..,"data":..}.
 */
public class JsonBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
